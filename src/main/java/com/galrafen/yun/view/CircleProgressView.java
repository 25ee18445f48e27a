/*
 * Draws a grey full ring, a blue arc from the top covering progress percent of it, and the whole
 * percent in the centre. setProgress clamps the value and either sets it at once or animates the
 * field over 300 ms, redrawing each frame. Only one animator runs at a time, and detaching the
 * view cancels it.
 */
package com.galrafen.yun.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * Ring that fills clockwise with a progress of 0 to 100 and shows it as a percentage in the middle.
 */
public class CircleProgressView extends View {

    private final Paint backPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    /**
     * The value drawn, kept within 0..100 by setProgress and changed frame by frame while the
     * animator runs.
     */
    private float progress;
    private ValueAnimator animator;

    public CircleProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        float stroke = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
        backPaint.setStyle(Paint.Style.STROKE);
        backPaint.setStrokeWidth(stroke);
        backPaint.setColor(0xFFE6E6E6);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(0xFF2E7CF6);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, getResources().getDisplayMetrics()));
    }

    public void setProgress(int progress, boolean anim) {
        setProgress((float) progress, anim);
    }

    /**
     * @param anim true: the ring runs from the present value to the new one
     */
    public void setProgress(float progress, boolean anim) {
        // The value is clamped, so 130 becomes 100 and -5 becomes 0, and the arc never passes a
        // full turn.
        float target = Math.max(0, Math.min(100, progress));
        // Cancelling the earlier animation stops it from writing progress after this call; an
        // animated call then starts from wherever the cancelled one stopped.
        if (animator != null) {
            animator.cancel();
        }
        if (anim) {
            animator = ValueAnimator.ofFloat(this.progress, target);
            animator.setDuration(300);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    CircleProgressView.this.progress = (float) animation.getAnimatedValue();
                    invalidate();
                }
            });
            animator.start();
        } else {
            this.progress = target;
            invalidate();
        }
    }

    public float getProgress() {
        return progress;
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A stroke is centred on the oval's edge, so the oval is inset by half the stroke to keep
        // the ring inside a square of the smaller side, centred in the view.
        float half = backPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2 + half;
        float top = (getHeight() - size) / 2 + half;
        oval.set(left, top, left + size - 2 * half, top + size - 2 * half);
        canvas.drawArc(oval, 0, 360, false, backPaint);
        // The arc starts at -90 degrees (the top) and sweeps clockwise; progress 25 gives a 90
        // degree arc.
        canvas.drawArc(oval, -90, 360 * progress / 100, false, progressPaint);
        // The baseline is moved by the midpoint of ascent and descent so the text sits vertically
        // centred.
        float y = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText((int) progress + "%", getWidth() / 2f, y, textPaint);
    }
}
