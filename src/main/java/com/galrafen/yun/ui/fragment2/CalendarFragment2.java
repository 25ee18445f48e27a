/*
 * A month picker like CalendarFragment but with no bus messages, parent requests or device time
 * zone. init opens on the month of nowDate, or on the current month when nowDate is not positive.
 * Each month step only refreshes the header text, and a tapped day goes to Click as local midnight
 * in ms.
 */
package com.galrafen.yun.ui.fragment2;

import android.view.View;

import androidx.databinding.ObservableField;

import com.galrafen.yun.R;
import com.galrafen.yun.databinding.CalendarNewLayout2Binding;

import java.util.Calendar;
import java.util.Locale;

/**
 * Month calendar of the media filter: a tap on a day hands its local midnight (ms) to the Click.
 */
public class CalendarFragment2 extends BaseFragment<CalendarNewLayout2Binding> {
    private final ObservableField<String> time = new ObservableField<>("");
    private Click click;
    /**
     * -1 means no selected day, and the current month is shown first.
     */
    private long nowDate = -1;

    public interface Click {
        void setDate(Long date);
    }

    @Override
    public int getLayoutId() {
        return R.layout.calendar_new_layout2;
    }

    @Override
    public void init() {
        getViewDataBinding().setTime(time);
        getViewDataBinding().last.setOnClickListener(this);
        getViewDataBinding().next.setOnClickListener(this);
        getViewDataBinding().exit.setOnClickListener(this);
        getViewDataBinding().root2.setOnClickListener(this);
        Calendar calendar = Calendar.getInstance();
        // A positive nowDate both picks the first month and marks its day as selected.
        if (nowDate > 0)
            calendar.setTimeInMillis(nowDate);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        getViewDataBinding().calendarViewLayoutCalendarView.setMonth(year, month);
        if (nowDate > 0)
            getViewDataBinding().calendarViewLayoutCalendarView.setSelectDay(year, month, calendar.get(Calendar.DAY_OF_MONTH));
        getViewDataBinding().calendarViewLayoutCalendarView.setOnDateSelectListener((y, m, d) -> {
            Calendar day = Calendar.getInstance();
            day.clear();
            // clear() drops the time of day, so the value is local midnight. m runs 1 to 12 while
            // Calendar months start at 0.
            day.set(y, m - 1, d);
            if (click != null)
                click.setDate(day.getTimeInMillis());
        });
        showMonth();
    }

    private void showMonth() {
        time.set(String.format(Locale.US, "%d-%02d", getViewDataBinding().calendarViewLayoutCalendarView.getYear(),
                getViewDataBinding().calendarViewLayoutCalendarView.getMonth()));
        // Notifies even when the text is unchanged, since ObservableField.set alone skips equal
        // values.
        time.notifyChange();
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.last:
                getViewDataBinding().calendarViewLayoutCalendarView.lastMonth();
                showMonth();
                break;
            case R.id.next:
                getViewDataBinding().calendarViewLayoutCalendarView.nextMonth();
                showMonth();
                break;
            case R.id.exit:
            // root2 closes the page the same way as exit.
            case R.id.root2:
                mActivity.onBackPressed();
                break;
        }
    }

    @Override
    public void onFastClick(View v) {

    }

    public void setClick(Click click) {
        this.click = click;
    }

    /** The day shown selected (ms), or -1 for none. */
    public void setNowDate(long nowDate) {
        this.nowDate = nowDate;
    }
}
