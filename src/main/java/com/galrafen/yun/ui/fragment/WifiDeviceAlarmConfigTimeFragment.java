/*
 * Loads one block's arming periods from the shared alarm config into four editable period objects,
 * shows their ends on start and stop text views, lets a time picker change one end at a time, and
 * on confirm checks all periods and writes them back into the same config object. The value given
 * to setFrom picks the block both when reading and when writing. setFrom and setAlarmConfigBean
 * must be called before the view is created, since initCreat reads through both. Leaving by Back
 * or by declining keeps the config untouched, because only saveTimes writes to it.
 */
package com.galrafen.yun.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.aliyun.alink.linksdk.alcs.jsengine.AliyunRequestHelper;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.AlarmConfigBean;
import com.galrafen.yun.bean.RecordPlanTime;
import com.galrafen.yun.databinding.SmartLinkTimeTimeListLayoutBinding;
import com.galrafen.yun.ui.base.BaseFragment;
import com.galrafen.yun.ui.dialog.TimeSelectionDialogFragment;
import com.galrafen.yun.ui.fragment2.SmartLinkTimeTimeListFragment;
import com.galrafen.yun.util.FragmentCheckUtil;
import com.galrafen.yun.util.ToastUtils;
import com.galrafen.yun.view.TitleViewForStandard;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Arming periods of one block of the Wi-Fi alarm config (from: 1 push, 2 light, 3 audio, 4 alarm output). The
 * block's AlarmTime is a list of {startHour, startMinute, endHour, endMinute}; the four periods are edited on the
 * smart-link period layout, picked in TimeSelectionDialogFragment, and written back into the shared AlarmConfigBean,
 * which WifiDeviceAlarmConfigFragment saves. A ButterKnife-side fragment, as WifiDeviceAlarmConfigFragment's back
 * handling takes its screens.
 */
public class WifiDeviceAlarmConfigTimeFragment extends BaseFragment<WifiDeviceAlarmConfigFragment> implements TitleViewForStandard.TitleClick {
    /**
     * The code binds exactly four start views and four stop views and reads times.get(0) to
     * times.get(3), so it relies on this shared count being four.
     */
    private static final int SIZE = SmartLinkTimeTimeListFragment.SIZE;
    /**
     * 1, 2 and 3 select the push, light and audio blocks; any other value, 0 included, falls to
     * the alarm-output block in both switches.
     */
    private int from;
    /**
     * The setter keeps the caller's reference, so saveTimes changes the parent's bean in place and
     * no result needs to be passed back.
     */
    private AlarmConfigBean alarmConfigBean;
    /**
     * Index i holds period i; the list is refilled on every initCreat and is written to the bean
     * only by saveTimes.
     */
    private final List<RecordPlanTime> times = new ArrayList<>();
    /**
     * Both arrays share their indices with times, which lets onSingleClick find a period by the
     * view that was tapped.
     */
    private TextView[] starts;
    private TextView[] stops;

    public void setFrom(int from) {
        this.from = from;
    }

    public void setAlarmConfigBean(AlarmConfigBean alarmConfigBean) {
        this.alarmConfigBean = alarmConfigBean;
    }

    @Override
    public int getLayoutId() {
        return R.layout.smart_link_time_time_list_layout;
    }

    @Override
    public void initCreat() {
        SmartLinkTimeTimeListLayoutBinding b = DataBindingUtil.bind(getView());
        b.title.setInit(AliyunRequestHelper.getString(R.string.set_guard_time), mActivity.getResources().getString(R.string.light_bord_save), this);
        // Without the clear, a recreated view would append another four periods after the old
        // ones, and indices 0 to 3 would keep pointing at the stale objects.
        times.clear();
        List<List<Integer>> alarmTime = getAlarmTime();
        for (int i = 0; i < SIZE; i++) {
            RecordPlanTime time = new RecordPlanTime();
            // A stored list shorter than four, or null, leaves the remaining periods at
            // RecordPlanTime's defaults; for example, two stored entries give defaults for periods
            // 3 and 4.
            List<Integer> period = alarmTime != null && i < alarmTime.size() ? alarmTime.get(i) : null;
            // Entries with fewer than four numbers are skipped the same way, and any numbers after
            // the fourth are ignored.
            if (period != null && period.size() >= 4) {
                time.setStartHour(period.get(0));
                time.setStartMinute(period.get(1));
                time.setEndHour(period.get(2));
                time.setEndMinute(period.get(3));
            }
            times.add(time);
        }
        b.setTime1(times.get(0));
        b.setTime2(times.get(1));
        b.setTime3(times.get(2));
        b.setTime4(times.get(3));
        starts = new TextView[]{b.start1, b.start2, b.start3, b.start4};
        stops = new TextView[]{b.stop1, b.stop2, b.stop3, b.stop4};
        for (int i = 0; i < SIZE; i++) {
            starts[i].setOnClickListener(this);
            stops[i].setOnClickListener(this);
        }
        // The texts are set here by showTimes as well as through the binding, and showTimes runs
        // again after every change.
        showTimes();
    }

    private void showTimes() {
        for (int i = 0; i < SIZE; i++) {
            RecordPlanTime time = times.get(i);
            starts[i].setText(SmartLinkTimeTimeListFragment.format(time.getStartHour(), time.getStartMinute()));
            stops[i].setText(SmartLinkTimeTimeListFragment.format(time.getEndHour(), time.getEndMinute()));
        }
    }

    /**
     * This switch must map from to the same block as the one in saveTimes; otherwise periods would
     * be read from one block and saved into another.
     */
    private List<List<Integer>> getAlarmTime() {
        AlarmConfigBean.DataDTO data = alarmConfigBean.getData();
        switch (from) {
            case 1:
                return data.getPushCfg().getAlarmTime();
            case 2:
                return data.getLightCfg().getAlarmTime();
            case 3:
                return data.getAudioCfg().getAlarmTime();
            default:
                return data.getIOAlarmCfg().getAlarmTime();
        }
    }

    /**
     * The time chosen in TimeSelectionDialogFragment; id is the period's index, plus 4 for its stop.
     */
    public void setChioseTime(int id, int hourOfDay, int minute) {
        // The shared helper decodes id (below SIZE for a start, SIZE plus the index for a stop)
        // and updates that entry of times; only the display changes here, and the bean stays as it
        // was until the periods are saved.
        SmartLinkTimeTimeListFragment.setTime(times, SIZE, id, hourOfDay, minute);
        showTimes();
    }

    /**
     * The check stops at the first period the shared isError rejects and shows one toast, so
     * nothing is saved and the screen stays open.
     */
    private boolean checkTimes() {
        for (RecordPlanTime time : times) {
            if (SmartLinkTimeTimeListFragment.isError(time)) {
                AliyunRequestHelper.showToast(mActivity, R.string.abnormal_time_selection, ToastUtils.getToastUtils(), mActivity);
                return false;
            }
        }
        return true;
    }

    /**
     * Each period becomes [startHour, startMinute, endHour, endMinute], the layout initCreat reads
     * back; the ArrayList copy makes each entry growable, which Arrays.asList alone would not. The
     * block's whole list is replaced, so stored periods beyond four are dropped.
     */
    private void saveTimes() {
        List<List<Integer>> alarmTime = new ArrayList<>();
        for (RecordPlanTime time : times) {
            alarmTime.add(new ArrayList<>(Arrays.asList(time.getStartHour(), time.getStartMinute(), time.getEndHour(), time.getEndMinute())));
        }
        AlarmConfigBean.DataDTO data = alarmConfigBean.getData();
        switch (from) {
            case 1:
                data.getPushCfg().setAlarmTime(alarmTime);
                break;
            case 2:
                data.getLightCfg().setAlarmTime(alarmTime);
                break;
            case 3:
                data.getAudioCfg().setAlarmTime(alarmTime);
                break;
            default:
                data.getIOAlarmCfg().setAlarmTime(alarmTime);
                break;
        }
    }

    /**
     * A BaseFragment parent removes the screen through its own removeFragment; any other host gets
     * a plain remove committed with state loss allowed, so closing still works after the state has
     * been saved.
     */
    private void close() {
        Fragment parent = getParentFragment();
        if (parent instanceof BaseFragment) {
            ((BaseFragment<?>) parent).removeFragment(this);
        } else {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }

    /**
     * Confirmed in StandardBigDialogFragment: keep the periods.
     */
    public void selectSure2(int type) {
        // Saving and closing happen only after every period passes the check.
        if (checkTimes()) {
            saveTimes();
            close();
        }
    }

    /**
     * Declined in StandardBigDialogFragment: leave without keeping them.
     */
    public void selectCancle(int type) {
        // Closing without saveTimes discards every edit, since only saveTimes copies the periods
        // into the bean.
        close();
    }

    @Override
    public void onSingleClick(View v) {
        if (v.getId() == R.id.back) {
            close();
        } else if (v.getId() == R.id.tv_right) {
            selectSure2(0);
        } else {
            for (int i = 0; i < SIZE; i++) {
                // The tapped view is matched by identity; start is true for starts[i] and false
                // for stops[i].
                if (v == starts[i] || v == stops[i]) {
                    boolean start = v == starts[i];
                    RecordPlanTime time = times.get(i);
                    TimeSelectionDialogFragment picker = new TimeSelectionDialogFragment();
                    if (FragmentCheckUtil.dialogFragmentIsShow(picker)) return;
                    // The picker opens on the tapped end's current time.
                    picker.setHourMinute(start ? time.getStartHour() : time.getEndHour(), start ? time.getStartMinute() : time.getEndMinute());
                    // Starts use the index and stops use SIZE plus the index; for example, the
                    // stop of the third period gives 4 + 2 = 6, which setChioseTime decodes.
                    picker.setFromType(start ? i : SIZE + i);
                    picker.show(getChildFragmentManager(), TimeSelectionDialogFragment.TAG);
                }
            }
        }
    }

    @Override
    public void onFastClick(View v) {
    }
}
