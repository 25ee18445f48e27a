/*
 * Shows and edits a device's scheduled reboot. init registers on the bus, draws an empty form and
 * asks the view model for the current settings, which arrive in handleMessage as bean. Each edit
 * (mode, time, once-day) changes that one bean in place and redraws through showBean, which picks
 * the visible rows and day grid from the mode. Pickers are stacked as child pages in R.id.fl and
 * report back through the callback methods. Nothing reaches the device until the confirm button
 * sends the whole bean.
 */
package com.galrafen.yun.ui.fragment2;

import android.os.Message;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.GridLayoutManager;

import com.aliyun.alink.linksdk.alcs.jsengine.AliyunRequestHelper;
import com.galrafen.yun.R;
import com.galrafen.yun.adapter.AutomaticMaintenanceAdapter;
import com.galrafen.yun.bean.AutomaticMaintenanceBean;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.databinding.AutomaticMaintenanceLayoutBinding;
import com.galrafen.yun.ui.dialog.StandardTypeSelectFragment;
import com.galrafen.yun.ui.dialog.TimeSelectDialogFragment;
import com.galrafen.yun.util.FragmentCheckUtil;
import com.galrafen.yun.util.ToastUtils;
import com.galrafen.yun.util.viewutil.AutomaticMaintenanceUtil;
import com.galrafen.yun.view.TitleViewForStandard;
import com.galrafen.yun.viewmodel.AutomaticMaintenanceViewModel;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * Scheduled reboot of a device (AutoReboot, read 20886 / write 20887 through AutomaticMaintenanceViewModel). Modes
 * 0 off, 1 every day, 2 weekly, 3 once, 4 monthly; the time is packed as hour &lt;&lt; 8 | minute for modes 1, 2 and 4,
 * the once mode keeps year, month, day, hour and minute in its day list. Weekly and monthly pick their days in the
 * grid (AutomaticMaintenanceAdapter flags).
 */
public class AutomaticMaintenanceFragment extends BaseViewModelFragment<AutomaticMaintenanceViewModel, AutomaticMaintenanceLayoutBinding>
        implements LiveDataBusController.LiveDataBusCallBack, TitleViewForStandard.TitleClick, StandardTypeSelectFragment.SelectResult,
        AutomaticMaintenanceAdapter.Click, CalendarFragment.Click {
    /**
     * Key under which this fragment registers on LiveDataBusController; onDestroyView unregisters
     * with the same key.
     */
    public static final String TAG = "AutomaticMaintenanceFragment";
    /**
     * Must be set through setInfo before the view is created, because init reads its device id.
     */
    private DeviceInfoBean mDeviceInfoBean;
    /**
     * Settings last received from the device and edited since. Null until the first successful
     * read; while null, every row except back only shows a toast.
     */
    private AutomaticMaintenanceBean bean;
    /**
     * Day grid shared by the weekly and monthly modes. It is created in init, so showBean must not
     * run before init.
     */
    private AutomaticMaintenanceAdapter adapter;

    public void setInfo(DeviceInfoBean deviceInfoBean) {
        this.mDeviceInfoBean = deviceInfoBean;
    }

    @Override
    public int getLayoutId() {
        return R.layout.automatic_maintenance_layout;
    }

    @Override
    public Class<AutomaticMaintenanceViewModel> getModelClass() {
        return AutomaticMaintenanceViewModel.class;
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

    @Override
    public void init() {
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        getViewDataBinding().title.setInit(AliyunRequestHelper.getString(R.string.automatic_maintenance), this);
        adapter = new AutomaticMaintenanceAdapter();
        adapter.setListener(this);
        getViewDataBinding().rl.setLayoutManager(new GridLayoutManager(mActivity, 7));
        getViewDataBinding().rl.setAdapter(adapter);
        getViewDataBinding().maintenanceModeCl.setOnClickListener(this);
        getViewDataBinding().maintenanceTimeCl.setOnClickListener(this);
        getViewDataBinding().maintenanceDayCl.setOnClickListener(this);
        getViewDataBinding().sure.setOnClickListener(this);
        // Draws the empty form first. bean is still null, so the mode counts as 0 and only the
        // mode row shows.
        showBean();
        baseViewModel.getAutomaticMaintenance(mDeviceInfoBean.getDeviceId());
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Only a successful reply (arg1 0) that carries a bean is taken. Any other message leaves
        // the bean and the screen as they are.
        if (msg.what == 20886 && msg.arg1 == 0 && msg.obj instanceof AutomaticMaintenanceBean) {
            bean = (AutomaticMaintenanceBean) msg.obj;
            showBean();
        }
        return false;
    }

    /**
     * Redraws every row from bean, treating a null bean as mode 0. Mode 3 shows the time and day
     * rows and hides the grid. Mode 2 shows the time row and fills the grid with the week list. In
     * modes 0, 1 and 3 the adapter keeps its old data but is hidden.
     */
    private void showBean() {
        getViewDataBinding().setMaintain(bean);
        getViewDataBinding().maintenanceModeTv.setText(AutomaticMaintenanceUtil.getModelName(bean));
        getViewDataBinding().maintenanceTimeTv.setText(AutomaticMaintenanceUtil.getMaintenanceTime(bean));
        getViewDataBinding().maintenanceDayTv.setText(AutomaticMaintenanceUtil.getMaintenanceDay(bean));
        int mode = bean == null ? 0 : bean.getAutoRebootMode();
        getViewDataBinding().maintenanceTimeCl.setVisibility(mode == 0 ? View.GONE : View.VISIBLE);
        getViewDataBinding().maintenanceDayCl.setVisibility(mode == 3 ? View.VISIBLE : View.GONE);
        getViewDataBinding().rl.setVisibility(mode == 2 || mode == 4 ? View.VISIBLE : View.GONE);
        if (mode == 2) {
            adapter.setType(AutomaticMaintenanceAdapter.AUTOMATIC_MAINTENANCE_TYPE_WEEK);
            adapter.setData(bean.getWeekList());
        } else if (mode == 4) {
            adapter.setType(AutomaticMaintenanceAdapter.AUTOMATIC_MAINTENANCE_TYPE_MONTH);
            adapter.setData(bean.getMonList());
        }
    }

    /**
     * Back is handled before the null check, so the page can be left while the settings are still
     * loading.
     */
    @Override
    public void onSingleClick(View v) {
        if (v.getId() == R.id.back) {
            mActivity.onBackPressed();
            return;
        }
        if (bean == null) {
            AliyunRequestHelper.showToast(mActivity, R.string.current_parameter_cannot_set, ToastUtils.getToastUtils(), mActivity);
            return;
        }
        switch (v.getId()) {
            case R.id.maintenance_mode_cl: {
                // The five names are listed in mode order, so a picked position is the new mode
                // number.
                List<String> modes = Arrays.asList(AliyunRequestHelper.getString(R.string.forbidden), AliyunRequestHelper.getString(R.string.everyDay), AliyunRequestHelper.getString(R.string.weekly),
                        AliyunRequestHelper.getString(R.string.single), AliyunRequestHelper.getString(R.string.per_month));
                StandardTypeSelectFragment select = new StandardTypeSelectFragment();
                if (!FragmentCheckUtil.fragmentIsAdd(select)) {
                    // The current mode is passed as the preselected position; the choice comes
                    // back through typeSelectResult.
                    select.initData(v.getId(), AliyunRequestHelper.getString(R.string.automatic_maintenance), "", modes, bean.getAutoRebootMode(), this);
                    addFragment(select, R.id.fl, "StandardTypeSelectFragment", R.anim.slide_down_in, R.anim.slide_down_out);
                }
                break;
            }
            case R.id.maintenance_time_cl: {
                // Starts the picker at the time shown. This relies on getMaintenanceTime giving
                // hour:minute text whose two parts parse as integers.
                String[] time = AutomaticMaintenanceUtil.getMaintenanceTime(bean).split(":");
                TimeSelectDialogFragment timeSelect = new TimeSelectDialogFragment();
                timeSelect.setHourMinute(Integer.parseInt(time[0]), Integer.parseInt(time[1]));
                timeSelect.setFromType(v.getId());
                addNoAnimFragment(timeSelect, R.id.fl, TimeSelectDialogFragment.TAG);
                break;
            }
            case R.id.maintenance_day_cl: {
                CalendarFragment calendarFragment = new CalendarFragment();
                calendarFragment.setClick(this);
                // Opens the calendar on today, with today selected, rather than on the day already
                // stored. The pick returns through setDate.
                calendarFragment.setNowDate(System.currentTimeMillis());
                addNoAnimFragment(calendarFragment, R.id.fl, CalendarFragment.TAG);
                break;
            }
            case R.id.sure:
                baseViewModel.setAutomaticMaintenance(mDeviceInfoBean.getDeviceId(), bean);
                break;
        }
    }

    /**
     * Stores the picked position as the mode. For example, the third name (index 2) sets mode 2,
     * so showBean reveals the time row and the week grid.
     */
    @Override
    public void typeSelectResult(int id, int index, String value) {
        bean.setAutoRebootMode(index);
        showBean();
    }

    /**
     * The time picked in TimeSelectDialogFragment.
     */
    public void setChioseTime(int fromType, int hourOfDay, int minute) {
        // Puts the hour in the high byte and the minute in the low one: 14:30 gives (14 << 8) | 30
        // = 3584 + 30 = 3614. The once mode instead writes hour and minute to positions 3 and 4 of
        // its day list, which must already hold five entries. Mode 0 stores nothing.
        int packed = (hourOfDay << 8) | minute;
        switch (bean.getAutoRebootMode()) {
            case 1:
                bean.setDayTime(packed);
                break;
            case 2:
                bean.setWeekTime(packed);
                break;
            case 3:
                bean.getDayList().set(3, hourOfDay);
                bean.getDayList().set(4, minute);
                break;
            case 4:
                bean.setMonTime(packed);
                break;
        }
        showBean();
    }

    /**
     * The day picked in the calendar (local midnight, ms) for the once mode.
     */
    @Override
    public void setDate(Long date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(date);
        List<Integer> day = bean.getDayList();
        day.set(0, calendar.get(Calendar.YEAR));
        // Calendar months start at 0, so adding one stores 1 to 12. Positions 0 to 2 take year,
        // month and day; setChioseTime fills positions 3 and 4.
        day.set(1, calendar.get(Calendar.MONTH) + 1);
        day.set(2, calendar.get(Calendar.DAY_OF_MONTH));
        showBean();
        mActivity.onBackPressed();
    }

    @Override
    public void onclick(View v, Integer i, int position) {
    }

    @Override
    public void onFastClick(View v) {
    }

    /**
     * If a child page is open in R.id.fl, closes the top one without animation and reports the
     * press as handled. Otherwise returns false so the host can leave this page.
     */
    @Override
    public boolean onBackPressed() {
        Fragment fragment = getFragment(R.id.fl);
        if (fragment != null) {
            removeNoAnimFragment(fragment);
            return true;
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }
}
