package com.galrafen.yun.view.timebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import androidx.annotation.Nullable;

import com.galrafen.yun.ui.fragment2.RemoteRecordTypeSelectionFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Time ruler of one day (0 to 86399 seconds) for playback: the recorded parts lie on the ruler, the line in the
 * middle is the current time. Dragging moves the time, pinching zooms. On release the listener hears of the part
 * under the line (onReflashVideoPath when it is another part, then onTimeChanged) or that there is none
 * (onTimeNotTimePart).
 */
public class TimeRuleView2 extends View {

    public static final int MAX_TIME = 24 * 60 * 60 - 1;

    /**
     * A recorded piece of the day, in seconds from the day's start. type is its record kind
     * (0 timing, 1 alarm, 3 motion, 4 smart; -1 unknown).
     */
    public static class TimePart implements Comparable<TimePart> {
        public int startTime;
        public int endTime;
        public String iotid;
        public int type;
        public String path;

        public int hasTiming() {
            return indexOfType(0);
        }

        public int hasAlarm() {
            return indexOfType(1);
        }

        public int hasMd() {
            return indexOfType(3);
        }

        public int hasAi() {
            return indexOfType(4);
        }

        /**
         * Parts sort by their start.
         */
        @Override
        public int compareTo(TimePart other) {
            return Integer.compare(startTime, other.startTime);
        }

        /**
         * 0 when the part is of the kind, -1 when it is not.
         */
        private int indexOfType(int kind) {
            return type == kind ? 0 : -1;
        }
    }

    /**
     * Listener of the ruler. Screens use either the seek form (ruleOnTouch, onReflashVideoPath, onTimeChanged(int),
     * onTimeNotTimePart) or the tracking form (onStartTrackingTouch, onTimeChanged(view, time),
     * onStopTrackingTouch); the ruler calls both.
     */
    public interface OnTimeChangedListener {
        default void onReflashVideoPath(TimePart timePart) {
        }

        default void onTimeChanged(int time) {
        }

        default void onTimeNotTimePart() {
        }

        default void ruleOnTouch(MotionEvent event, int time) {
        }

        default void onTimeChanged(TimeRuleView2 timeRuleView2, int time) {
        }

        default void onStartTrackingTouch(TimeRuleView2 timeRuleView2) {
        }

        default void onStopTrackingTouch(TimeRuleView2 timeRuleView2, int time) {
        }
    }

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint partPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ScaleGestureDetector scaleGestureDetector;
    private final float density;

    private List<TimePart> mTimePartList = new ArrayList<>();
    private int currentTime;
    /**
     * Seconds one pixel stands for.
     */
    private float secondsPerPixel;
    private final float minSecondsPerPixel;
    private final float maxSecondsPerPixel;
    private long offset;
    private int nowRecordType = 99;
    private RemoteRecordTypeSelectionFragment.FromType formType = RemoteRecordTypeSelectionFragment.FromType.CARD;
    private OnTimeChangedListener listener;
    private boolean touching;
    private boolean scaling;
    private float lastX;
    private TimePart lastPart;

    public TimeRuleView2(Context context) {
        this(context, null);
    }

    public TimeRuleView2(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        // One hour spans 120 dp at first; zoom runs from 10 minutes to 6 hours on that span.
        secondsPerPixel = 3600f / (120 * density);
        minSecondsPerPixel = 600f / (120 * density);
        maxSecondsPerPixel = 6 * 3600f / (120 * density);
        linePaint.setColor(Color.GRAY);
        linePaint.setStrokeWidth(density);
        textPaint.setColor(Color.GRAY);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));
        textPaint.setTextAlign(Paint.Align.CENTER);
        indicatorPaint.setColor(0xFF2E7CF6);
        indicatorPaint.setStrokeWidth(2 * density);
        scaleGestureDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                secondsPerPixel = Math.max(minSecondsPerPixel, Math.min(maxSecondsPerPixel, secondsPerPixel / detector.getScaleFactor()));
                invalidate();
                return true;
            }
        });
    }

    public void setOnTimeChangedListener(OnTimeChangedListener listener) {
        this.listener = listener;
    }

    public void setTimePartList(List<TimePart> timePartList) {
        mTimePartList = timePartList == null ? new ArrayList<TimePart>() : timePartList;
        lastPart = null;
        invalidate();
    }

    public List<TimePart> getmTimePartList() {
        return mTimePartList;
    }

    /**
     * Moves the line to this time (playback progress); ignored while the user drags the ruler.
     */
    public void setCurrentTime(int time) {
        if (touching) {
            return;
        }
        forceCurrentTime(time);
    }

    /**
     * Moves the line to this time whatever the user is doing.
     */
    public void forceCurrentTime(int time) {
        currentTime = clamp(time);
        invalidate();
    }

    public int getCurrentTime() {
        return currentTime;
    }

    /**
     * Colour resource of the scale and its hours.
     */
    public void setGradationColor(int colorRes) {
        int color = getResources().getColor(colorRes);
        linePaint.setColor(color);
        textPaint.setColor(color);
        invalidate();
    }

    /**
     * Seconds the shown clock differs from the device's (daylight saving): the hours are labelled shifted by it.
     */
    public void setOffset(long offset) {
        this.offset = offset;
        invalidate();
    }

    /**
     * The record kind the screen lists (1 alarm, 0 timing, 3 motion, 4 smart, 99 all events); parts holding it are
     * drawn in the event colour.
     */
    public void setNowRecordType(int nowRecordType) {
        this.nowRecordType = nowRecordType;
        invalidate();
    }

    public void setFormType(RemoteRecordTypeSelectionFragment.FromType formType) {
        this.formType = formType;
        invalidate();
    }

    private int clamp(int time) {
        return Math.max(0, Math.min(MAX_TIME, time));
    }

    private float timeToX(float time) {
        return getWidth() / 2f + (time - currentTime) / secondsPerPixel;
    }

    private boolean isEvent(TimePart part) {
        switch (nowRecordType) {
            case 1:
                return part.hasAlarm() > -1;
            case 3:
                return part.hasMd() > -1;
            case 4:
                return part.hasAi() > -1;
            case 0:
                return false;
            default:
                return part.hasAlarm() > -1 || part.hasMd() > -1 || part.hasAi() > -1;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        float partTop = height * 0.55f;
        // recorded parts
        for (TimePart part : mTimePartList) {
            float left = Math.max(0, timeToX(part.startTime));
            float right = Math.min(width, timeToX(part.endTime));
            if (right < 0 || left > width || right <= left) {
                continue;
            }
            partPaint.setColor(isEvent(part) ? 0xFFFF6A3D
                    : formType == RemoteRecordTypeSelectionFragment.FromType.YUN ? 0xFF4FC3A1 : 0xFF8CB8FA);
            canvas.drawRect(left, partTop, right, height, partPaint);
        }
        // scale: a mark every 10 minutes (zoomed out: every hour), an hour label where there is room
        int step = secondsPerPixel * 10 * density > 600 ? 3600 : 600;
        int first = currentTime - (int) (width / 2f * secondsPerPixel);
        int firstMark = (int) (Math.floor((first - offset) / (double) step) * step + offset);
        float labelSpace = textPaint.measureText("00:00") * 1.5f;
        for (long t = firstMark; ; t += step) {
            float x = timeToX(t);
            if (x > width) {
                break;
            }
            if (t < 0 || t > MAX_TIME + 1) {
                continue;
            }
            long shown = t - offset;
            boolean hour = shown % 3600 == 0;
            float length = hour ? height * 0.3f : height * 0.15f;
            canvas.drawLine(x, 0, x, length, linePaint);
            if (hour && 3600 / secondsPerPixel >= labelSpace) {
                long h = ((shown / 3600) % 24 + 24) % 24;
                canvas.drawText(String.format(Locale.US, "%02d:00", h), x, length + textPaint.getTextSize(), textPaint);
            }
        }
        canvas.drawLine(0, 0, width, 0, linePaint);
        // current time
        canvas.drawLine(width / 2f, 0, width / 2f, height, indicatorPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleGestureDetector.onTouchEvent(event);
        if (event.getPointerCount() > 1 || scaleGestureDetector.isInProgress()) {
            scaling = true;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touching = true;
                scaling = false;
                lastX = event.getX();
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) {
                    listener.onStartTrackingTouch(this);
                    listener.ruleOnTouch(event, currentTime);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (scaling) {
                    lastX = event.getX();
                    return true;
                }
                float dx = event.getX() - lastX;
                lastX = event.getX();
                int time = clamp(Math.round(currentTime - dx * secondsPerPixel));
                if (time != currentTime) {
                    currentTime = time;
                    invalidate();
                    if (listener != null) {
                        listener.ruleOnTouch(event, currentTime);
                        listener.onTimeChanged(this, currentTime);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                getParent().requestDisallowInterceptTouchEvent(false);
                if (listener != null) {
                    listener.ruleOnTouch(event, currentTime);
                    listener.onStopTrackingTouch(this, currentTime);
                    TimePart part = findTimePart(currentTime);
                    if (part != null) {
                        if (part != lastPart) {
                            lastPart = part;
                            listener.onReflashVideoPath(part);
                        }
                        listener.onTimeChanged(currentTime);
                    } else {
                        listener.onTimeNotTimePart();
                    }
                }
                return true;
            default:
                return true;
        }
    }

    private TimePart findTimePart(int time) {
        for (TimePart part : mTimePartList) {
            if (time >= part.startTime && time <= part.endTime) {
                return part;
            }
        }
        return null;
    }
}
