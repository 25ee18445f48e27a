package com.galrafen.yun.ui.fragment2;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.aliyun.alink.linksdk.alcs.jsengine.AliyunRequestHelper;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.RecordPlanTime;
import com.galrafen.yun.databinding.SmartLinkTimeTimeListLayoutBinding;
import com.galrafen.yun.ui.dialog.TimeSelectDialogFragment;
import com.galrafen.yun.util.ToastUtils;
import com.galrafen.yun.view.TitleViewForStandard;

import java.util.ArrayList;
import java.util.List;

/**
 * Four time periods (start and stop) of a daily plan. The periods are edited on copies; save checks that each
 * period that is set ends after it starts and writes the four back into the given list, then closes.
 */
public class SmartLinkTimeTimeListFragment extends BaseFragment<SmartLinkTimeTimeListLayoutBinding> implements TitleViewForStandard.TitleClick {
    public static final String TAG = "SmartLinkTimeTimeListFragment";
    public static final int SIZE = 4;
    private TextView[] starts;
    private TextView[] stops;
    private List<RecordPlanTime> list = new ArrayList<>();
    protected final List<RecordPlanTime> times = new ArrayList<>();

    public void setData(List<RecordPlanTime> list) {
        this.list = list;
    }

    @Override
    public int getLayoutId() {
        return R.layout.smart_link_time_time_list_layout;
    }

    @Override
    public void init() {
        getViewDataBinding().title.setInit(AliyunRequestHelper.getString(R.string.set_guard_time), mActivity.getResources().getString(R.string.light_bord_save), this);
        times.clear();
        for (int i = 0; i < SIZE; i++) {
            RecordPlanTime time = new RecordPlanTime();
            if (list != null && i < list.size()) {
                RecordPlanTime old = list.get(i);
                time.setStartHour(old.getStartHour());
                time.setStartMinute(old.getStartMinute());
                time.setEndHour(old.getEndHour());
                time.setEndMinute(old.getEndMinute());
            }
            times.add(time);
        }
        SmartLinkTimeTimeListLayoutBinding b = getViewDataBinding();
        starts = new TextView[]{b.start1, b.start2, b.start3, b.start4};
        stops = new TextView[]{b.stop1, b.stop2, b.stop3, b.stop4};
        for (int i = 0; i < SIZE; i++) {
            starts[i].setOnClickListener(this);
            stops[i].setOnClickListener(this);
        }
        showTimes();
    }

    private void showTimes() {
        getViewDataBinding().setTime1(times.get(0));
        getViewDataBinding().setTime2(times.get(1));
        getViewDataBinding().setTime3(times.get(2));
        getViewDataBinding().setTime4(times.get(3));
        for (int i = 0; i < SIZE; i++) {
            RecordPlanTime time = times.get(i);
            starts[i].setText(format(time.getStartHour(), time.getStartMinute()));
            stops[i].setText(format(time.getEndHour(), time.getEndMinute()));
        }
    }

    public static String format(int hour, int minute) {
        return (hour < 10 ? "0" + hour : "" + hour) + ":" + (minute < 10 ? "0" + minute : "" + minute);
    }

    /**
     * The time chosen in TimeSelectDialogFragment; id is the period's index, plus 4 for its stop.
     */
    public void setChioseTime(int id, int hourOfDay, int minute) {
        setTime(times, SIZE, id, hourOfDay, minute);
        showTimes();
    }

    /**
     * Sets the start of period id, or the stop of period id - size, among the first size periods.
     */
    public static void setTime(List<RecordPlanTime> times, int size, int id, int hourOfDay, int minute) {
        for (int i = 0; i < size; i++) {
            if (id == i) {
                times.get(i).setStartHour(hourOfDay);
                times.get(i).setStartMinute(minute);
            } else if (id == size + i) {
                times.get(i).setEndHour(hourOfDay);
                times.get(i).setEndMinute(minute);
            }
        }
    }

    /**
     * A tap on the start or stop text of a period opens the time picker on its time (id: the index, plus the
     * number of periods for a stop).
     */
    static void selectTime(BaseFragment<?> fragment, TextView[] starts, TextView[] stops, List<RecordPlanTime> times, View v) {
        for (int i = 0; i < starts.length; i++) {
            if (v == starts[i] || v == stops[i]) {
                RecordPlanTime time = times.get(i);
                boolean start = v == starts[i];
                TimeSelectDialogFragment timeSelect = new TimeSelectDialogFragment();
                timeSelect.setHourMinute(start ? time.getStartHour() : time.getEndHour(), start ? time.getStartMinute() : time.getEndMinute());
                timeSelect.setFromType(start ? i : starts.length + i);
                fragment.addNoAnimFragment(timeSelect, R.id.fl, TimeSelectDialogFragment.TAG);
            }
        }
    }

    /**
     * A period is wrong when it is set (not all zero) and does not end after it starts.
     */
    public static boolean isError(RecordPlanTime time) {
        int start = time.getStartHour() * 60 + time.getStartMinute();
        int end = time.getEndHour() * 60 + time.getEndMinute();
        return (start != 0 || end != 0) && end <= start;
    }

    protected boolean checkTimes() {
        for (RecordPlanTime time : times) {
            if (isError(time)) {
                AliyunRequestHelper.showToast(mActivity, R.string.abnormal_time_selection, ToastUtils.getToastUtils(), mActivity);
                return false;
            }
        }
        return true;
    }

    /**
     * Writes the edited periods back; subclasses write them to their own bean.
     */
    protected void saveTimes() {
        list.clear();
        list.addAll(times);
    }

    protected void close() {
        Fragment parent = getParentFragment();
        if (parent instanceof BaseFragment) {
            ((BaseFragment<?>) parent).removeFragment(this);
        } else {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }

    @Override
    public void onSingleClick(View v) {
        if (v.getId() == R.id.back) {
            close();
        } else if (v.getId() == R.id.tv_right) {
            if (checkTimes()) {
                saveTimes();
                close();
            }
        } else {
            selectTime(this, starts, stops, times, v);
        }
    }

    @Override
    public void onFastClick(View v) {
    }

    @Override
    public boolean onBackPressed() {
        Fragment fragment = getFragment(R.id.fl);
        if (fragment != null) {
            removeNoAnimFragment(fragment);
            return true;
        }
        return false;
    }
}
