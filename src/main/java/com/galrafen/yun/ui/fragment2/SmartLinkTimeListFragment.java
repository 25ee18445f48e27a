/*
 * Edits a caller-owned map from day index to periods in place. day() pads the shown day to eight
 * entries, showDay binds them and writes their start and stop texts, and picked times come back
 * through setChioseTime. Save checks every stored period of every day with
 * SmartLinkTimeTimeListFragment.isError and closes only if none fails. Nothing is copied, so edits
 * stay in the caller's map even when the screen is left with back.
 */
package com.galrafen.yun.ui.fragment2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;

import com.aliyun.alink.linksdk.alcs.jsengine.AliyunRequestHelper;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.RecordPlanTime;
import com.galrafen.yun.databinding.SmartLinkTimeListLayoutBinding;
import com.galrafen.yun.ui.dialog.StandardTypeSelectFragment;
import com.galrafen.yun.util.FragmentCheckUtil;
import com.galrafen.yun.util.ToastUtils;
import com.galrafen.yun.view.TitleViewForStandard;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Week plan with eight periods a day (map key 0 = Monday, as R.array.week_array). The day row picks the day shown;
 * the periods are edited in the given map itself, and save checks them and closes.
 */
public class SmartLinkTimeListFragment extends BaseFragment<SmartLinkTimeListLayoutBinding> implements TitleViewForStandard.TitleClick, StandardTypeSelectFragment.SelectResult {
    /**
     * Must match the eight start and stop views and the binding's setTime1 to setTime8.
     */
    private static final int SIZE = 8;
    /**
     * Index i in starts and stops is period i of the shown day.
     */
    private TextView[] starts;
    private TextView[] stops;
    private Map<Integer, List<RecordPlanTime>> weekMap;
    /**
     * Bound to the layout; its value is both the index into R.array.week_array and the key into
     * weekMap.
     */
    private final ObservableField<Integer> weekType = new ObservableField<>(0);

    /**
     * Must be called before init, which reads weekMap at once through showDay.
     */
    public void setData(Map<Integer, List<RecordPlanTime>> weekMap) {
        this.weekMap = weekMap;
    }

    @Override
    public int getLayoutId() {
        return R.layout.smart_link_time_list_layout;
    }

    @Override
    public void init() {
        getViewDataBinding().title.setInit(AliyunRequestHelper.getString(R.string.set_guard_time), mActivity.getResources().getString(R.string.light_bord_save), this);
        getViewDataBinding().setWeekType(weekType);
        getViewDataBinding().selectWeek.setOnClickListener(this);
        SmartLinkTimeListLayoutBinding b = getViewDataBinding();
        // The order matters: the view at index i is paired with times.get(i) in showDay and in the
        // time helper.
        starts = new TextView[]{b.start1, b.start2, b.start3, b.start4, b.start5, b.start6, b.start7, b.start8};
        stops = new TextView[]{b.stop1, b.stop2, b.stop3, b.stop4, b.stop5, b.stop6, b.stop7, b.stop8};
        for (int i = 0; i < SIZE; i++) {
            starts[i].setOnClickListener(this);
            stops[i].setOnClickListener(this);
        }
        showDay();
    }

    private List<RecordPlanTime> day() {
        // A missing day is created and put into the map, so just viewing a day adds it. A day with
        // 3 periods gets 5 default RecordPlanTime entries, making 8; a longer list keeps all its
        // entries, but only the first 8 are shown.
        List<RecordPlanTime> times = weekMap.get(weekType.get());
        if (times == null) {
            times = new ArrayList<>();
            weekMap.put(weekType.get(), times);
        }
        while (times.size() < SIZE) {
            times.add(new RecordPlanTime());
        }
        return times;
    }

    private void showDay() {
        List<RecordPlanTime> times = day();
        // Binds the eight period objects themselves, so the layout and the map share them.
        getViewDataBinding().setTime1(times.get(0));
        getViewDataBinding().setTime2(times.get(1));
        getViewDataBinding().setTime3(times.get(2));
        getViewDataBinding().setTime4(times.get(3));
        getViewDataBinding().setTime5(times.get(4));
        getViewDataBinding().setTime6(times.get(5));
        getViewDataBinding().setTime7(times.get(6));
        getViewDataBinding().setTime8(times.get(7));
        for (int i = 0; i < SIZE; i++) {
            RecordPlanTime time = times.get(i);
            // Texts are written by hand from the same objects, using the shared formatter of
            // SmartLinkTimeTimeListFragment.
            starts[i].setText(SmartLinkTimeTimeListFragment.format(time.getStartHour(), time.getStartMinute()));
            stops[i].setText(SmartLinkTimeTimeListFragment.format(time.getEndHour(), time.getEndMinute()));
        }
    }

    /**
     * The time chosen in TimeSelectDialogFragment; id is the period's index, plus 8 for its stop.
     */
    public void setChioseTime(int id, int hourOfDay, int minute) {
        // Picks and ranges are handled by the shared helper; following the id rule above, id 10
        // sets the stop of the third period.
        SmartLinkTimeTimeListFragment.setTime(day(), SIZE, id, hourOfDay, minute);
        showDay();
    }

    @Override
    public void typeSelectResult(int id, int index, String value) {
        // The picked index becomes the map key of the shown day; notifyChange refreshes the day
        // row even when the value is unchanged.
        weekType.set(index);
        weekType.notifyChange();
        showDay();
    }

    @Override
    public void onSingleClick(View v) {
        if (v.getId() == R.id.back) {
            mActivity.onBackPressed();
        } else if (v.getId() == R.id.tv_right) {
            // All days in the map are checked, padded ones included, and one failing period on any
            // day blocks closing and shows a toast.
            for (List<RecordPlanTime> times : weekMap.values()) {
                for (RecordPlanTime time : times) {
                    if (SmartLinkTimeTimeListFragment.isError(time)) {
                        AliyunRequestHelper.showToast(mActivity, R.string.abnormal_time_selection, ToastUtils.getToastUtils(), mActivity);
                        return;
                    }
                }
            }
            mActivity.onBackPressed();
        } else if (v.getId() == R.id.select_week) {
            StandardTypeSelectFragment select = new StandardTypeSelectFragment();
            if (!FragmentCheckUtil.fragmentIsAdd(select)) {
                // The picker opens on the day now shown and reports back through typeSelectResult.
                select.initData(v.getId(), AliyunRequestHelper.getString(R.string.week), "", Arrays.asList(AliyunRequestHelper.getStringArray(R.array.week_array)), weekType.get(), this);
                addFragment(select, R.id.fl, "StandardTypeSelectFragment", R.anim.slide_down_in, R.anim.slide_down_out);
            }
        } else {
            // Any other click is a start or stop view; the helper finds which one by looking it up
            // in the two arrays.
            SmartLinkTimeTimeListFragment.selectTime(this, starts, stops, day(), v);
        }
    }

    @Override
    public void onFastClick(View v) {
    }

    @Override
    public boolean onBackPressed() {
        Fragment fragment = getFragment(R.id.fl);
        if (fragment != null) {
            // The picker is removed without animation, although it was added with a slide
            // animation.
            removeNoAnimFragment(fragment);
            return true;
        }
        return false;
    }
}
