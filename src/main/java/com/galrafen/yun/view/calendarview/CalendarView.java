/*
 * Draws a month as seven equal columns and rows of 44 dp, working out the layout with
 * java.util.Calendar from year and month. The selected date is stored apart from the shown month,
 * so it is highlighted only while its month is shown. onMeasure takes the height from the row
 * count, onDraw places each day at cell first weekday + day - 1, and onTouchEvent turns a tap back
 * into a day with the same maths. setMonth clears recordDays, so the recording dots must be
 * supplied again after every month change.
 */
package com.galrafen.yun.view.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.galrafen.yun.util.MonthBinaryUtils;

import java.util.Calendar;

/**
 * Month grid (a row of seven days, Sunday first) of the playback calendar. Days with recordings (setRecordDays,
 * one bit a day as MonthBinaryUtils keeps them) carry a dot, the selected day a filled circle; days after today are
 * grey. A tap on a day up to today selects it and tells the OnDateSelectListener.
 */
public class CalendarView extends View {

    public interface OnDateSelectListener {
        void onDateSelect(int year, int month, int day);
    }

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Pixels per dp, used for the row height and the dot size.
     */
    private final float density;
    private int year;
    /**
     * 1 to 12.
     */
    private int month;
    private int selectYear;
    private int selectMonth;
    private int selectDay;
    /**
     * Bit mask for the shown month only, read through MonthBinaryUtils.daySeparation.
     */
    private int recordDays;
    private OnDateSelectListener onDateSelectListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
        selectPaint.setColor(0xFF2E7CF6);
        dotPaint.setColor(0xFF2E7CF6);
        Calendar calendar = Calendar.getInstance();
        // Starts on the current month with today selected.
        year = selectYear = calendar.get(Calendar.YEAR);
        month = selectMonth = calendar.get(Calendar.MONTH) + 1;
        selectDay = calendar.get(Calendar.DAY_OF_MONTH);
    }

    public void setOnDateSelectListener(OnDateSelectListener onDateSelectListener) {
        this.onDateSelectListener = onDateSelectListener;
    }

    /**
     * Shows this month (1 to 12); its recording marks are cleared until setRecordDays.
     */
    public void setMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        // Calendar is lenient by default, so an out-of-range month rolls over: (2024, 0) becomes
        // December 2023. lastMonth and nextMonth rely on this.
        calendar.set(year, month - 1, 1);
        this.year = calendar.get(Calendar.YEAR);
        // Reads the normalised year and month back.
        this.month = calendar.get(Calendar.MONTH) + 1;
        recordDays = 0;
        // The row count can change between 4 and 6, and with it the height, so a new layout is
        // needed as well as a redraw.
        requestLayout();
        invalidate();
    }

    public void lastMonth() {
        setMonth(year, month - 1);
    }

    public void nextMonth() {
        setMonth(year, month + 1);
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public void setSelectDay(int year, int month, int day) {
        selectYear = year;
        selectMonth = month;
        selectDay = day;
        // Only redraws; the listener is not called here.
        invalidate();
    }

    /**
     * Days of the shown month that hold recordings, one bit a day (MonthBinaryUtils.dayPolymerization).
     */
    public void setRecordDays(int recordDays) {
        this.recordDays = recordDays;
        invalidate();
    }

    private int firstWeekday() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month - 1, 1);
        // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7, so subtracting 1 gives the column 0 to
        // 6 of day 1.
        return calendar.get(Calendar.DAY_OF_WEEK) - 1;
    }

    private int daysInMonth() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month - 1, 1);
        // Gives 28 to 31 and takes leap years into account.
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private int rows() {
        // Rounds the cell count up to whole weeks: a 31-day month starting on Saturday (6) needs
        // (6 + 31 + 6) / 7 = 6 rows, and a 28-day February starting on Sunday needs 34 / 7 = 4.
        return (firstWeekday() + daysInMonth() + 6) / 7;
    }

    private float rowHeight() {
        return 44 * density;
    }

    private boolean isFuture(int day) {
        Calendar today = Calendar.getInstance();
        Calendar date = Calendar.getInstance();
        // Midnight of the day is after now only for days after today, so today itself still counts
        // as past.
        date.set(year, month - 1, day, 0, 0, 0);
        return date.after(today);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // resolveSize fits the wanted height to an exact or at-most limit from the parent.
        int height = resolveSize((int) (rows() * rowHeight()), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cellWidth = getWidth() / 7f;
        float rowHeight = rowHeight();
        int first = firstWeekday();
        int days = daysInMonth();
        float radius = Math.min(cellWidth, rowHeight) * 0.38f;
        for (int day = 1; day <= days; day++) {
            // Cell index for the day: with first = 3, day 5 is index 7, which is column 0 of row
            // 1.
            int index = first + day - 1;
            float cx = cellWidth * (index % 7) + cellWidth / 2;
            float cy = rowHeight * (index / 7) + rowHeight / 2;
            boolean selected = year == selectYear && month == selectMonth && day == selectDay;
            if (selected) {
                canvas.drawCircle(cx, cy, radius, selectPaint);
            }
            textPaint.setColor(selected ? Color.WHITE : isFuture(day) ? Color.LTGRAY : Color.DKGRAY);
            // Moving the baseline by half of ascent + descent centres the digits vertically on cy.
            canvas.drawText(String.valueOf(day), cx, cy - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
            // The dot sits below the number and is left off the selected day, which has its filled
            // circle instead.
            if (MonthBinaryUtils.daySeparation(day, recordDays) && !selected) {
                canvas.drawCircle(cx, cy + radius * 0.8f, 2 * density, dotPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Claiming ACTION_DOWN is what makes the matching ACTION_UP arrive.
            return true;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            int column = (int) (event.getX() / (getWidth() / 7f));
            int row = (int) (event.getY() / rowHeight());
            // Reverses the drawing layout: with first = 3, a tap in row 1, column 0 gives 7 + 0 -
            // 3 + 1 = 5.
            int day = row * 7 + column - firstWeekday() + 1;
            // Rejects the blank cells before and after the month, x positions that give column 7
            // or more, and future days.
            if (column >= 0 && column < 7 && day >= 1 && day <= daysInMonth() && !isFuture(day)) {
                setSelectDay(year, month, day);
                if (onDateSelectListener != null) {
                    onDateSelectListener.onDateSelect(year, month, day);
                }
            }
            return true;
        }
        // Other actions go to View's default handling.
        return super.onTouchEvent(event);
    }
}
