/*
 * Draws an animated loading spinner made of two arcs on opposite sides of a circle, which rotate
 * together while their length grows and shrinks. onMeasure recomputes the square arc bounds from
 * the measured size and padding. The first onDraw starts an endlessly repeating ValueAnimator
 * whose updates set the rotation offset progress and the sweep arcW and then call postInvalidate.
 * onDetachedFromWindow cancels the animator and clears isStart, so the next draw after reattaching
 * starts a new one.
 */
package com.galrafen.yun.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.Nullable;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.galrafen.yun.R;

/**
 * getRotation() getRotationX() getRotationY() setRotation() setRotationX() setRotationY()
 * getTranslationX() getTranslationY() setTranslationX() setTranslationY()
 * getScaleX() getScaleY() setScaleX() setScaleY()
 * getAlpha() setAlpha()
 */

public class LoadingView extends View {

    public static final String TAG = "LoadingView";

    private boolean isStart = false;
    private long rotatTime = 2500;
    public Paint paint;
    private RectF arcRectF;
    private float radian = 0.5f;//360度之外的弧长为360度内弧长的radian倍
    /**
     * Half the minimum sweep: arcW is never drawn below minRadian * 2, that is 30 degrees.
     */
    private float minRadian = 15f;
    private float progress;//每次展示的时候动画角度

    private ValueAnimator valueAnimator;

    float lineW = 10;//线宽
    float star1 = 165;//尾部开始滑动位置1
    float star2 = -15;//尾部开始滑动位置2
    float arcW = 30;//弧长
    private ObjectAnimator rotationAnimator;

    public LoadingView(Context context) {
        super(context);
        init();
    }

    public LoadingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LoadingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public LoadingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        paint = new Paint();
        paint.setColor(AApplication.getInstance().getResources().getColor(R.color.base_blue));
        paint.setStrokeWidth(lineW);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
    }

    /**
     * 初始化配置參數
     */
    private void initParams() {
        // The circle's diameter is the smaller inner side, and every edge is inset by half of
        // lineW so the stroke stays inside the bounds.
        int innerWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int innerHeight = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        float radius = Math.min(innerWidth, innerHeight) / 2.0f;

        arcRectF = new RectF();
        arcRectF.left = getPaddingLeft() + lineW / 2;
        // Only the vertical position is centred; horizontally the circle starts at the left
        // padding. For a 200x100 view with no padding, radius is 50 and the rectangle is (5, 5,
        // 95, 95).
        arcRectF.top = getPaddingTop() + (innerHeight / 2.0f - radius) + lineW / 2;
        arcRectF.right = getPaddingLeft() + radius * 2 - lineW / 2;
        arcRectF.bottom = getPaddingTop() + (innerHeight / 2.0f + radius) - lineW / 2;
    }

    /**
     * 开始动画
     */

    private void startAnim() {
        valueAnimator = ValueAnimator.ofFloat(0, 720);
        valueAnimator.setDuration(rotatTime);
        valueAnimator.setRepeatMode(ValueAnimator.RESTART);
        valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float tempProgress = (float) animation.getAnimatedValue();
                progress = tempProgress;
                // Mirroring after 360 makes the length rise and then fall within each 0 to 720
                // cycle. A value of 600 maps to 120, giving a sweep of 60; 40 gives 20, clamped up
                // to 30; and 300 gives 150, clamped down to 120.
                tempProgress = progress > 360 ? Math.abs(progress - 720) : progress;
                arcW = radian * tempProgress;
                if (arcW < minRadian * 2) {
                    arcW = minRadian * 2;
                } else if (arcW > 120) {
                    arcW = 120;
                }
                postInvalidate();
            }
        });
        valueAnimator.start();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The second arc starts 180 degrees after the first, and both move by the same progress.
        canvas.drawArc(arcRectF, star1 + progress, arcW, false, paint);
        canvas.drawArc(arcRectF, star2 + progress, arcW, false, paint);

        // isStart makes only the first draw after creation or reattachment start an animator.
        if (!isStart) {
            startAnim();
            isStart = true;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        initParams();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        isStart = false;
    }

}
