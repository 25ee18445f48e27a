/*
 * Draws three evenly spaced rings and, while running, a sweep-gradient disc rotated by degrees. A
 * Runnable posted to the view's queue advances the angle and redraws every 16 ms until stop or
 * detach.
 */
package com.galrafen.yun.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * Searching animation: rings with a beam that turns while started.
 */
public class RadarView extends View {

    private static final long FRAME_MS = 16;
    private static final float DEGREES_PER_FRAME = 4;

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint beamPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float degrees;
    private boolean running;

    /**
     * The Runnable posts itself again on each run; the running check turns any run still queued
     * after stop into a no-op.
     */
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            // At 4 degrees per 16 ms frame, one full turn takes 90 frames, about 1.44 s.
            degrees = (degrees + DEGREES_PER_FRAME) % 360;
            invalidate();
            postDelayed(this, FRAME_MS);
        }
    };

    public RadarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics()));
        ringPaint.setColor(0x662E7CF6);
    }

    public void start() {
        // The guard keeps a second start from posting a second loop, which would double the
        // turning speed.
        if (!running) {
            running = true;
            post(turn);
        }
    }

    public void stop() {
        running = false;
        removeCallbacks(turn);
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The outer ring's radius is half the smaller side less one stroke width, so the ring
        // isn't clipped at the edge.
        float radius = Math.min(cx, cy) - ringPaint.getStrokeWidth();
        for (int i = 1; i <= 3; i++) {
            canvas.drawCircle(cx, cy, radius * i / 3, ringPaint);
        }
        if (running) {
            // The beam stays transparent until 75% of the turn, then fades to blue at the end, so
            // it trails behind the rotating edge.
            beamPaint.setShader(new SweepGradient(cx, cy, new int[]{Color.TRANSPARENT, 0xAA2E7CF6}, new float[]{0.75f, 1f}));
            canvas.save();
            canvas.rotate(degrees, cx, cy);
            canvas.drawCircle(cx, cy, radius, beamPaint);
            canvas.restore();
        }
    }
}
