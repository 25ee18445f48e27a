package com.galrafen.yun.view.calendarview2;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

/**
 * The month grid of the second calendar page (calendar_new_layout2); it is calendarview.CalendarView.
 */
public class CalendarView extends com.galrafen.yun.view.calendarview.CalendarView {

    public CalendarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
