/*
 * Shows a 24-hour TimePicker on a BaseFragment screen and reports the chosen hour and minute to
 * whichever known parent fragment hosts it. setHourMinute supplies the starting time and
 * setFromType a type value, and both need to be called before init so the picker opens on that
 * time. onTimeChanged keeps the hour and minute fields in step with the picker. The confirm button
 * passes those fields with the type value to the matching parent's setChioseTime, then closes the
 * screen through the activity's back handling.
 */
package com.galrafen.yun.ui.dialog;

import android.view.View;
import android.widget.TimePicker;

import androidx.fragment.app.Fragment;

import com.i8h.ipconnection.ui.I8HDeviceLightingConfigFragment;
import com.i8h.ipconnection.ui.I8HVideoDownloadFragment;
import com.galrafen.yun.R;
import com.galrafen.yun.databinding.TimeSelectDlogLayoutBinding;
import com.galrafen.yun.ui.fragment2.AutomaticMaintenanceFragment;
import com.galrafen.yun.ui.fragment2.BaseFragment;
import com.galrafen.yun.ui.fragment2.DeviceLightBoardConfigFragment;
import com.galrafen.yun.ui.fragment2.NotDisturbFragment;
import com.galrafen.yun.ui.fragment2.ShareDeviceForTimeFragment;
import com.galrafen.yun.ui.fragment2.SmartLinkTimeListFragment;
import com.galrafen.yun.ui.fragment2.SmartLinkTimeTimeListFragment;

public class TimeSelectDialogFragment extends BaseFragment<TimeSelectDlogLayoutBinding> implements TimePicker.OnTimeChangedListener{
    public static final String TAG = "TimeSelectDialogFragment";
    public TimeSelectDialogFragment() {}
    /**
     * Start values 0 and 1 give 00:01 when setHourMinute is never called; after init they follow
     * every change the picker reports.
     */
    int hour = 0;
    int minute = 1;
    /**
     * Set by setFromType and passed back unchanged as the first argument of the parent's
     * setChioseTime.
     */
    private int mFromType;

    @Override
    public int getLayoutId() {
        return R.layout.time_select_dlog_layout;
    }

    @Override
    public void init() {
        getViewDataBinding().timePicker.setOnTimeChangedListener(this);
        int currentHour = Integer.parseInt(String.valueOf(hour));
        int currentMinute = Integer.parseInt(String.valueOf(minute));
        getViewDataBinding().timePicker.setCurrentHour(currentHour);
        getViewDataBinding().timePicker.setCurrentMinute(currentMinute);
        // 24-hour mode keeps the reported hour in the range 0 to 23 with no AM/PM toggle.
        getViewDataBinding().timePicker.setIs24HourView(true);

        // Tapping the background closes the screen through the activity's back handling without
        // reporting a time.
        getViewDataBinding().root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.onBackPressed();
            }
        });
        getViewDataBinding().dialogSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The parent is tested against a fixed list of fragment types and the first match
                // gets mFromType, hour and minute; any other parent, or none, receives nothing,
                // yet the screen still closes below.
                Fragment fragment = getParentFragment();
                if (fragment instanceof ShareDeviceForTimeFragment) {
                    ((ShareDeviceForTimeFragment)fragment).setChioseTime(mFromType,hour,minute);
                }else if (fragment instanceof DeviceLightBoardConfigFragment) {
                    ((DeviceLightBoardConfigFragment)fragment).setChioseTime(mFromType,hour,minute);
                }else if (fragment instanceof SmartLinkTimeTimeListFragment) {
                    ((SmartLinkTimeTimeListFragment)fragment).setChioseTime(mFromType,hour,minute);
                }else if (fragment instanceof SmartLinkTimeListFragment) {
                    ((SmartLinkTimeListFragment)fragment).setChioseTime(mFromType,hour,minute);
                }else if (fragment instanceof I8HVideoDownloadFragment){
                    ((I8HVideoDownloadFragment)fragment).setChioseTime(mFromType,hour,minute);
                }else if (fragment instanceof I8HDeviceLightingConfigFragment){
                    ((I8HDeviceLightingConfigFragment)fragment).setChioseTime(mFromType,hour,minute);
                }else if (fragment instanceof NotDisturbFragment){
                    ((NotDisturbFragment)fragment).setChioseTime(mFromType,hour,minute);
                }else if (fragment instanceof AutomaticMaintenanceFragment){
                    ((AutomaticMaintenanceFragment)fragment).setChioseTime(mFromType,hour,minute);
                }
                mActivity.onBackPressed();
            }
        });
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void onSingleClick(View v) {

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onTimeChanged(TimePicker timePicker, int hourOfDay, int minute) {
        this.hour =  hourOfDay;
        this.minute = minute;
    }

    /**
     * For example, setHourMinute(7, 30) before init opens the picker on 07:30, and if the user
     * does not move it, confirm sends 7 and 30.
     */
    public void setHourMinute(int hourOfDay, int minute){
        this.hour = hourOfDay;
        this.minute = minute;
    }

    public void setFromType(int type){
        mFromType = type;
    }


}
