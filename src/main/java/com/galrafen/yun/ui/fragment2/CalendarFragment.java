/*
 * init picks the first month from the setters called before the page is added, then registers on
 * the bus. Each month step refreshes the header text and asks the parent page for that month's
 * recording days. Replies reach handleMessage and are drawn only if they are for the month still
 * on screen. A tapped day goes to whichever of Click and Click2 is set, as milliseconds or as
 * text.
 */
package com.galrafen.yun.ui.fragment2;

import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;

import com.galrafen.yun.R;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.databinding.CalendarNewLayoutBinding;
import com.galrafen.yun.util.MonthBinaryUtils;
import com.i8h.ipconnection.ui.MediaPlayVideo4DirectFragment;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Month calendar over the playback and alarm screens. Days with recordings are marked from the month flags that
 * come over the bus as "CalendarFragment" (65617: arg1 the day bits, obj the year and month); a playback parent is
 * asked for them whenever another month shows. A tap on a day hands its local midnight (ms) to the Click.
 */
public class CalendarFragment extends BaseFragment<CalendarNewLayoutBinding> implements LiveDataBusController.LiveDataBusCallBack {
    public static final String TAG = "CalendarFragment";
    /**
     * Header text "year-month", bound to the layout in init.
     */
    private final ObservableField<String> time = new ObservableField<>("");
    private Click click;
    private Click2 click2;
    /**
     * -1 means no selected day. Any positive value wins over timeZone when the first month is
     * chosen.
     */
    private long nowDate = -1;
    private int type;
    /**
     * Integer.MIN_VALUE means no device offset was given; the first month then comes from the
     * phone's own clock.
     */
    private int timeZone = Integer.MIN_VALUE;
    /**
     * A positive value replaces the layout height of root3 in init; 0 keeps the layout's own
     * height.
     */
    private int height;

    public interface Click {
        void setDate(Long date);
    }

    /** The picked day as "yyyy-MM-dd" text (the direct playback screen). */
    public interface Click2 {
        void setDateChange(String date);
    }

    @Override
    public int getLayoutId() {
        return R.layout.calendar_new_layout;
    }

    @Override
    public void init() {
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        getViewDataBinding().setTime(time);
        getViewDataBinding().last.setOnClickListener(this);
        getViewDataBinding().next.setOnClickListener(this);
        getViewDataBinding().exit.setOnClickListener(this);
        getViewDataBinding().root2.setOnClickListener(this);
        if (height > 0) {
            ViewGroup.LayoutParams params = getViewDataBinding().root3.getLayoutParams();
            params.height = height;
            getViewDataBinding().root3.setLayoutParams(params);
        }
        Calendar calendar = Calendar.getInstance();
        if (nowDate > 0) {
            calendar.setTimeInMillis(nowDate);
        } else if (timeZone != Integer.MIN_VALUE) {
            // Builds the zone name from the hour offset: 8 gives "GMT+8", -5 gives "GMT-5" and 0
            // gives "GMT+0".
            calendar = Calendar.getInstance(TimeZone.getTimeZone(String.format(Locale.US, "GMT%+d", timeZone)));
        }
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        getViewDataBinding().calendarViewLayoutCalendarView.setMonth(year, month);
        if (nowDate > 0)
            getViewDataBinding().calendarViewLayoutCalendarView.setSelectDay(year, month, calendar.get(Calendar.DAY_OF_MONTH));
        getViewDataBinding().calendarViewLayoutCalendarView.setOnDateSelectListener((y, m, d) -> {
            Calendar day = Calendar.getInstance();
            // clear() drops the time of day, so the value is local midnight of the tapped day. m
            // runs 1 to 12 while Calendar months start at 0, hence m - 1.
            day.clear();
            day.set(y, m - 1, d);
            if (click != null)
                click.setDate(day.getTimeInMillis());
            if (click2 != null)
                click2.setDateChange(String.format(Locale.US, "%d-%02d-%02d", y, m, d));
        });
        monthChanged();
    }

    private void monthChanged() {
        int year = getViewDataBinding().calendarViewLayoutCalendarView.getYear();
        int month = getViewDataBinding().calendarViewLayoutCalendarView.getMonth();
        time.set(String.format(Locale.US, "%d-%02d", year, month));
        // ObservableField.set notifies only when the value changes, so this notify makes the
        // header redraw every time.
        time.notifyChange();
        Fragment parent = getParentFragment();
        // Only these two parent pages are asked for recording days. Under any other parent no
        // request is made here.
        if (parent instanceof RemoteRecordBaseFragment) {
            ((RemoteRecordBaseFragment) parent).getHasFileDay(year, month);
        } else if (parent instanceof MediaPlayVideo4DirectFragment) {
            ((MediaPlayVideo4DirectFragment) parent).getHasFileDay(year, month);
        }
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.last:
                getViewDataBinding().calendarViewLayoutCalendarView.lastMonth();
                monthChanged();
                break;
            case R.id.next:
                getViewDataBinding().calendarViewLayoutCalendarView.nextMonth();
                monthChanged();
                break;
            case R.id.exit:
            case R.id.root2:
                mActivity.onBackPressed();
                break;
        }
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public boolean handleMessage(Message msg) {
        // Ignores messages without a Long year-month or arriving with no binding. The month check
        // drops replies for a month already left, so they cannot mark the wrong days.
        if (msg.what == 65617 && msg.obj instanceof Long && getViewDataBinding() != null) {
            int[] yearMonth = MonthBinaryUtils.yearMonthSeparation((Long) msg.obj);
            if (yearMonth[0] == getViewDataBinding().calendarViewLayoutCalendarView.getYear()
                    && yearMonth[1] == getViewDataBinding().calendarViewLayoutCalendarView.getMonth()) {
                getViewDataBinding().calendarViewLayoutCalendarView.setRecordDays(msg.arg1);
            }
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }

    public void setClick(Click click) {
        this.click = click;
    }

    public void setClick2(Click2 click2) {
        this.click2 = click2;
    }

    /** The day shown selected (ms), or -1 for none. */
    public void setNowDate(long nowDate) {
        this.nowDate = nowDate;
    }

    public void setType(int type) {
        this.type = type;
    }

    /** The device's offset from UTC in hours: the month shown first is the device's when no day is selected. */
    public void setTimeZone(long timeZone) {
        this.timeZone = (int) timeZone;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
