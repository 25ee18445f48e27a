// Stand-in for the wheel picker view library (com.itheima.wheelpicker.WheelPicker): a small working wheel that
// shows the items around the selected one; dragging scrolls it, a fling keeps it turning, and where it settles
// becomes the selection, reported to the OnItemSelectedListener.
package com.itheima.wheelpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

public class WheelPicker extends View {
    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    private static final int VISIBLE_ITEMS = 5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Scroller scroller;
    private final int minFling;
    private final int maxFling;
    private List<?> data = new ArrayList<>();
    private int selected;
    /** Scroll offset in pixels from item 0 at the centre. */
    private int offset;
    private float lastY;
    private VelocityTracker tracker;
    private OnItemSelectedListener listener;

    /**
     * The attrs go only to View and the item text size is fixed at 16sp here, whereas the
     * library's WheelPicker reads its styled layout attributes.
     */
    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        minFling = configuration.getScaledMinimumFlingVelocity();
        maxFling = configuration.getScaledMaximumFlingVelocity();
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(16 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setData(List data) {
        this.data = data == null ? new ArrayList<>() : data;
        setSelectedItemPosition(Math.min(selected, Math.max(0, this.data.size() - 1)));
    }

    public void setSelectedItemPosition(int position) {
        scroller.forceFinished(true);
        selected = Math.max(0, Math.min(position, Math.max(0, data.size() - 1)));
        offset = selected * itemHeight();
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    private int itemHeight() {
        return Math.max(1, (int) (paint.getTextSize() * 2));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize(itemHeight() * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int itemHeight = itemHeight();
        int centreY = getHeight() / 2;
        int first = offset / itemHeight - VISIBLE_ITEMS / 2 - 1;
        for (int i = Math.max(0, first); i < data.size() && i <= first + VISIBLE_ITEMS + 2; i++) {
            int y = centreY + i * itemHeight - offset;
            paint.setColor(i == Math.round(offset / (float) itemHeight) ? Color.BLACK : Color.GRAY);
            canvas.drawText(String.valueOf(data.get(i)), getWidth() / 2f, y - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data.isEmpty()) return false;
        if (tracker == null) tracker = VelocityTracker.obtain();
        tracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                offset = clamp(offset + (int) (lastY - event.getY()));
                lastY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                tracker.computeCurrentVelocity(1000, maxFling);
                int velocity = (int) tracker.getYVelocity();
                tracker.recycle();
                tracker = null;
                if (Math.abs(velocity) > minFling) {
                    scroller.fling(0, offset, 0, -velocity, 0, 0, 0, (data.size() - 1) * itemHeight());
                    int end = Math.round(scroller.getFinalY() / (float) itemHeight()) * itemHeight();
                    scroller.setFinalY(clamp(end));
                } else {
                    settle();
                }
                invalidate();
                return true;
            default:
                return true;
        }
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            offset = scroller.getCurrY();
            if (scroller.isFinished()) {
                settle();
            }
            invalidate();
        }
    }

    private int clamp(int value) {
        return Math.max(0, Math.min(value, (data.size() - 1) * itemHeight()));
    }

    /** Snaps to the nearest item and reports it when the selection changed. */
    private void settle() {
        int position = Math.round(offset / (float) itemHeight());
        position = Math.max(0, Math.min(position, data.size() - 1));
        offset = position * itemHeight();
        if (position != selected) {
            selected = position;
            if (listener != null) listener.onItemSelected(this, data.get(position), position);
        }
    }
}
