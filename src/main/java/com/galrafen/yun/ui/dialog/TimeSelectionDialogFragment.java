/*
 * Shows a 24-hour TimePicker in a dialog sized from dimension resources and reports the chosen
 * hour and minute to whichever known parent fragment opened it. setHourMinute gives the starting
 * time and setFromType a type value, and both need to be set before initCreat runs. onTimeChanged
 * copies every picker change into the hour and minute fields. The confirm button hands those
 * fields with the type value to the matching parent's setChioseTime and then dismisses the dialog.
 */
package com.galrafen.yun.ui.dialog;

import android.view.View;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.i8h.ipconnection.ui.I8HVideoSetFragment;
import com.i8h.ipconnection.ui.I8HWifiDeviceVideoManageFragment;
import com.galrafen.yun.R;
import com.galrafen.yun.ui.base.BaseDialogFragment;
import com.galrafen.yun.ui.fragment.AIHumanArmTimeFragment;
import com.galrafen.yun.ui.fragment.AIHumanArmTimeNVRFragment;
import com.galrafen.yun.ui.fragment.AISoundArmTimeFragment;
import com.galrafen.yun.ui.fragment.AIVideoHumanArmTimeFragment;
import com.galrafen.yun.ui.fragment.DeviceConfigVideoSetFragment;
import com.galrafen.yun.ui.fragment.WifiDeviceAlarmConfigTimeFragment;
import com.galrafen.yun.ui.fragment2.ShareDeviceForTimeFragment;
import com.galrafen.yun.ui.fragment2.WifiDeviceVideoManageFragment;

public class TimeSelectionDialogFragment extends BaseDialogFragment implements TimePicker.OnTimeChangedListener {
    public static final String TAG = "TimeSelectionDialogFragment";
    public TimeSelectionDialogFragment() {}
    /**
     * Start values 0 and 1 give 00:01 when setHourMinute is not called; after initCreat they track
     * the picker.
     */
    int hour = 0;
    int minute = 1;
    private int mFromType;


    /**
     * Both views are bound by ButterKnife from time_selection_dlog_layout and are used in
     * initCreat.
     */
    @BindView(R.id.time_picker)
    TimePicker timePicker;
    @BindView(R.id.dialog_sure)
    TextView dialogSure;

    @Override
    public int getLayoutId() {
        return R.layout.time_selection_dlog_layout;
    }

    @Override
    public void onSingleClick(View v) {

    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public int[] getDialogWH() {
        // Index 0 holds the width and index 1 the height, each read from a dimension resource and
        // converted to whole pixels.
        int[] dialogW = new int[2];
        dialogW[0] = mActivity.getResources().getDimensionPixelSize(R.dimen.time_chioce_dialog_fragment_w);
        dialogW[1] = mActivity.getResources().getDimensionPixelSize(R.dimen.time_chioce_dialog_fragment_h);
        return dialogW;

    }

    @Override
    public void initCreat() {
        timePicker.setOnTimeChangedListener(this);
        int currentHour = Integer.parseInt(String.valueOf(hour));
        int currentMinute = Integer.parseInt(String.valueOf(minute));
        timePicker.setCurrentHour(currentHour);
        timePicker.setCurrentMinute(currentMinute);
        // 24-hour mode keeps the reported hour between 0 and 23, with no AM/PM toggle.
        timePicker.setIs24HourView(true);

        dialogSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ten parent types are checked in order, and only the first instanceof match
                // receives mFromType, hour and minute. The order decides the branch only if one
                // listed type extends another. A parent that matches none gets nothing, but the
                // dialog still closes.
                Fragment fragment = getParentFragment();
                if (fragment instanceof AIHumanArmTimeNVRFragment) {
                    ((AIHumanArmTimeNVRFragment)fragment).setChioseTime(mFromType, hour, minute);
                }else if (fragment instanceof AISoundArmTimeFragment) {
                    ((AISoundArmTimeFragment)fragment).setChioseTime(mFromType, hour, minute);
                }else if (fragment instanceof WifiDeviceAlarmConfigTimeFragment) {
                    ((WifiDeviceAlarmConfigTimeFragment)fragment).setChioseTime(mFromType, hour, minute);
                }else if (fragment instanceof AIVideoHumanArmTimeFragment) {
                    ((AIVideoHumanArmTimeFragment)fragment).setChioseTime(mFromType, hour, minute);
                }else if (fragment instanceof ShareDeviceForTimeFragment) {
                    ((ShareDeviceForTimeFragment)fragment).setChioseTime(mFromType, hour, minute);
                }else if (fragment instanceof WifiDeviceVideoManageFragment) {
                    ((WifiDeviceVideoManageFragment)fragment).setChioseTime(mFromType, hour, minute);
                }else if (fragment instanceof DeviceConfigVideoSetFragment) {
                    ((DeviceConfigVideoSetFragment)fragment).setChioseTime(mFromType, hour, minute);
                }else if (fragment instanceof AIHumanArmTimeFragment) {
                    ((AIHumanArmTimeFragment)fragment).setChioseTime(mFromType, hour, minute);
                }else if (fragment instanceof I8HVideoSetFragment) {
                    ((I8HVideoSetFragment)fragment).setChioseTime(mFromType, hour, minute);
                }else if (fragment instanceof I8HWifiDeviceVideoManageFragment) {
                    ((I8HWifiDeviceVideoManageFragment)fragment).setChioseTime(mFromType, hour, minute);
                }
                // dismissAllowingStateLoss closes the dialog even after the host has saved its
                // state, where a plain dismiss would throw. In that case the dismissal itself can
                // be lost if the state is restored.
                dismissAllowingStateLoss();
            }
        });

    }

    @Override
    public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
        this.hour =  hourOfDay;
        this.minute = minute;
    }

    /**
     * Call this before initCreat. For example, setHourMinute(22, 5) opens on 22:05, and that is
     * sent back if the picker is untouched.
     */
    public void setHourMinute(int hourOfDay, int minute){
        this.hour = hourOfDay;
        this.minute = minute;
    }

    /**
     * The value is not read here; it is only echoed to the parent so the parent knows which of its
     * requests the time answers.
     */
    public void setFromType(int type){
        mFromType = type;
    }


}
