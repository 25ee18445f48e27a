/*
 * Holds the region as view fractions and draws it after the children as a translucent red box with
 * a red outline. Touch editing starts once setMinionsRegionBean has been called. A touch down
 * picks a drag mode from where it lands, each move rebuilds the region from the copy taken at
 * touch down, and up or cancel lets the parents intercept again. The bean holds x, y, width and
 * height, and the field holds edges.
 */
package com.galrafen.yun.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.galrafen.yun.bean.MinionsRegionBean;

/**
 * The play pane of PlayLayout with a detection region over the picture: setMinionsRegionBean shows a region (x, y,
 * width and height as parts 0..1 of the picture), which a drag moves (or, from its lower right corner, resizes);
 * after clearMinionsRegionBean a drag draws a new one. getMinionsRegionBean hands it back, null when there is none.
 */
public class PlayLayout2 extends PlayLayout {

    /**
     * The smallest width and height, as a part of the view, that a resize leaves or that a new
     * drawing needs before it appears.
     */
    private static final float MIN_SIZE = 0.05f;

    private final Paint regionPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint regionFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The reach around the lower right corner, 32 dp in pixels, within which a touch down starts a
     * resize.
     */
    private final float cornerTouch;
    /**
     * The region as parts of the view: left, top, right, bottom; null when none is set.
     */
    private float[] region;
    /**
     * Stays false until setMinionsRegionBean is called, and until then touches go to PlayLayout;
     * nothing here sets it back, and clearMinionsRegionBean leaves editing on.
     */
    private boolean editRegion;
    /**
     * 0 draws a new region, 1 moves the region, and 2 resizes it from its lower right corner.
     */
    private int dragMode;
    private float downX;
    private float downY;
    /**
     * The region as it was at touch down; each move is worked out from it plus the finger offset,
     * so errors don't add up across move events.
     */
    private float[] downRegion;

    public PlayLayout2(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        float density = getResources().getDisplayMetrics().density;
        regionPaint.setStyle(Paint.Style.STROKE);
        regionPaint.setStrokeWidth(2 * density);
        regionPaint.setColor(Color.RED);
        regionFillPaint.setColor(0x33FF0000);
        cornerTouch = 32 * density;
    }

    public void setMinionsRegionBean(MinionsRegionBean bean) {
        editRegion = true;
        if (bean == null || bean.getX() == null || bean.getY() == null || bean.getW() == null || bean.getH() == null) {
            region = null;
        } else {
            // With x 0.2, y 0.1, w 0.5 and h 0.3, the edges are left 0.2, top 0.1, right 0.7 and
            // bottom 0.4.
            region = new float[]{bean.getX(), bean.getY(), bean.getX() + bean.getW(), bean.getY() + bean.getH()};
        }
        invalidate();
    }

    public MinionsRegionBean getMinionsRegionBean() {
        if (region == null) {
            return null;
        }
        MinionsRegionBean bean = new MinionsRegionBean();
        bean.setX(region[0]);
        bean.setY(region[1]);
        bean.setW(region[2] - region[0]);
        bean.setH(region[3] - region[1]);
        return bean;
    }

    public void clearMinionsRegionBean() {
        region = null;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Nothing is drawn before layout; each fraction times the view size gives pixels.
        if (region != null && getWidth() > 0) {
            float l = region[0] * getWidth();
            float t = region[1] * getHeight();
            float r = region[2] * getWidth();
            float b = region[3] * getHeight();
            canvas.drawRect(l, t, r, b, regionFillPaint);
            canvas.drawRect(l, t, r, b, regionPaint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!editRegion || getWidth() == 0 || getHeight() == 0) {
            return super.onTouchEvent(event);
        }
        // The fractions are clamped to 0..1, so a finger dragged past the edge keeps the region
        // inside the view.
        float x = clamp(event.getX() / getWidth());
        float y = clamp(event.getY() / getHeight());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                downRegion = region == null ? null : region.clone();
                // The corner test comes before the inside test, so a touch down near the lower
                // right corner resizes even when it lands inside the box.
                if (region == null) {
                    dragMode = 0;
                } else if (Math.abs(event.getX() - region[2] * getWidth()) < cornerTouch
                        && Math.abs(event.getY() - region[3] * getHeight()) < cornerTouch) {
                    dragMode = 2;
                } else if (x >= region[0] && x <= region[2] && y >= region[1] && y <= region[3]) {
                    dragMode = 1;
                } else {
                    dragMode = 0;
                }
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragMode == 1 && downRegion != null) {
                    float w = downRegion[2] - downRegion[0];
                    float h = downRegion[3] - downRegion[1];
                    // A move keeps the size and clamps the left edge to 0..1-w: with w 0.5 and
                    // left 0.4, a drag of +0.3 stops at 0.5.
                    float l = Math.max(0, Math.min(1 - w, downRegion[0] + x - downX));
                    float t = Math.max(0, Math.min(1 - h, downRegion[1] + y - downY));
                    region = new float[]{l, t, l + w, t + h};
                } else if (dragMode == 2 && downRegion != null) {
                    // A resize keeps the top left fixed; the new corner stays at least MIN_SIZE
                    // from it and at most 1.
                    region = new float[]{downRegion[0], downRegion[1],
                            Math.max(downRegion[0] + MIN_SIZE, x), Math.max(downRegion[1] + MIN_SIZE, y)};
                    region[2] = Math.min(1, region[2]);
                    region[3] = Math.min(1, region[3]);
                } else if (Math.abs(x - downX) >= MIN_SIZE && Math.abs(y - downY) >= MIN_SIZE) {
                    region = new float[]{Math.min(x, downX), Math.min(y, downY), Math.max(x, downX), Math.max(y, downY)};
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                return true;
            default:
                return true;
        }
    }

    private static float clamp(float value) {
        return Math.max(0, Math.min(1, value));
    }
}
