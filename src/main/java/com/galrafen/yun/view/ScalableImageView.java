/*
 * Shows a drawable through an image matrix built from two parts: baseMatrix fits the picture,
 * centred, into the view, and drawMatrix holds the user's zoom and pan on top of it. fit rebuilds
 * the base part whenever the drawable or the view size changes, then drops the user part through
 * clearScale. Pinches go through onScale and one-finger drags through onTouchEvent, and both end
 * in keepInside, which corrects drawMatrix before apply writes the combined matrix. The scale
 * field tracks the total zoom held in drawMatrix, so the two must be reset together.
 */
package com.galrafen.yun.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * Picture that fits the view and can be pinched up to four times larger and moved while enlarged; clearScale fits
 * it again.
 */
public class ScalableImageView extends AppCompatImageView {

    /**
     * Upper limit, relative to the fitted size; onScale clamps the lower limit to 1.
     */
    private static final float MAX_SCALE = 4f;

    private final Matrix baseMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final ScaleGestureDetector scaleGestureDetector;
    /**
     * Total zoom held in drawMatrix, from 1 to MAX_SCALE; the drag test in onTouchEvent reads it.
     */
    private float scale = 1f;
    /**
     * Last pointer position, used to turn each move into a drag distance.
     */
    private float lastX;
    private float lastY;

    public ScalableImageView(Context context) {
        this(context, null);
    }

    public ScalableImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // ImageView uses the matrix from setImageMatrix only with the MATRIX scale type, so apply
        // would have no effect without this line.
        super.setScaleType(ScaleType.MATRIX);
        scaleGestureDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                // Clamps the new total, then turns it back into a step: with scale 3.5 and a pinch
                // factor of 1.5, the target 5.25 becomes 4, and the factor becomes 4 / 3.5 ≈ 1.14.
                float target = Math.max(1f, Math.min(MAX_SCALE, scale * factor));
                factor = target / scale;
                scale = target;
                // Scales around the pinch focus so the spot under the fingers stays in place;
                // keepInside then removes any gap this opens at the edges.
                drawMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                keepInside();
                return true;
            }
        });
    }

    /**
     * Current enlargement, 1 when the picture just fits.
     */
    public float getScale() {
        return scale;
    }

    public void clearScale() {
        scale = 1f;
        // Zoom and pan are both held only in drawMatrix, so resetting it returns the picture to
        // the fitted base.
        drawMatrix.reset();
        apply();
    }

    @Override
    public void setImageDrawable(@Nullable Drawable drawable) {
        super.setImageDrawable(drawable);
        fit();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit();
    }

    private void fit() {
        if (baseMatrix == null) {
            // called by the super constructor, before this view's fields exist
            return;
        }
        Drawable drawable = getDrawable();
        baseMatrix.reset();
        // A missing drawable, a view not yet laid out (size 0) or a drawable with no intrinsic
        // size (-1) leaves the base as identity.
        if (drawable != null && getWidth() > 0 && getHeight() > 0 && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            // CENTER keeps the aspect ratio: a 400×200 picture in a 1000×1000 view is scaled 2.5
            // to 1000×500 and moved down 250.
            baseMatrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                    new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        }
        // Any new picture or new view size also drops the user's zoom.
        clearScale();
    }

    private void apply() {
        Matrix matrix = new Matrix(baseMatrix);
        // The user transform is applied after the fit, so focus points and drag distances can be
        // used directly in view pixels.
        matrix.postConcat(drawMatrix);
        setImageMatrix(matrix);
    }

    /**
     * Keeps the enlarged picture covering the view where it can.
     */
    private void keepInside() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            apply();
            return;
        }
        Matrix matrix = new Matrix(baseMatrix);
        matrix.postConcat(drawMatrix);
        RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        // Gives the picture's current bounds in view pixels.
        matrix.mapRect(rect);
        float dx = 0;
        float dy = 0;
        // A picture narrower than the view is centred. A wider one has its nearer edge pulled out:
        // with view width 1000 and bounds 50 to 2050, dx is -50.
        if (rect.width() <= getWidth()) {
            dx = getWidth() / 2f - rect.centerX();
        } else if (rect.left > 0) {
            dx = -rect.left;
        } else if (rect.right < getWidth()) {
            dx = getWidth() - rect.right;
        }
        // The same rule applies vertically.
        if (rect.height() <= getHeight()) {
            dy = getHeight() / 2f - rect.centerY();
        } else if (rect.top > 0) {
            dy = -rect.top;
        } else if (rect.bottom < getHeight()) {
            dy = getHeight() - rect.bottom;
        }
        drawMatrix.postTranslate(dx, dy);
        apply();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees each event first, so isInProgress below already reflects this event.
        scaleGestureDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // A pan runs only with one finger, outside a pinch and while zoomed in. The last
                // position is updated even when no pan runs, so the next pan does not jump.
                if (!scaleGestureDetector.isInProgress() && event.getPointerCount() == 1 && scale > 1f) {
                    drawMatrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    keepInside();
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // When a finger lifts, tracking moves to another finger that stays down (index 1
                // if index 0 lifted, otherwise index 0), so the pan goes on without a jump.
                int index = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(index);
                lastY = event.getY(index);
                break;
            default:
                break;
        }
        // Returning true keeps the rest of the gesture coming to this view.
        return true;
    }
}
