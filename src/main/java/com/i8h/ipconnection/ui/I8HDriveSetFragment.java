/*
 * Edits a device's alarm output settings: a light alarm, a sound alarm and a duration set by a
 * seek bar. init loads the current DriveSetBean through the view model, and handleMessage binds
 * the reply, or zeroed defaults on failure, to the layout. The click and seek-bar handlers then
 * change that same bean in place, and the save button sends it back. setDeviceInfo has to be
 * called before init, or nothing is loaded and saving is refused.
 */
package com.i8h.ipconnection.ui;

import android.os.Message;
import android.view.View;
import android.widget.SeekBar;

import androidx.lifecycle.ViewModelStoreOwner;

import com.aliyun.alink.linksdk.alcs.jsengine.AliyunRequestHelper;
import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.i8h.ipconnection.bean.I8HDeviceInfo;
import com.i8h.ipconnection.bean.I8HDriveSetViewModel;
import com.i8h.ipconnection.bean.I8HSettingsRequestBean;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.DriveSetBean;
import com.galrafen.yun.controller.AppHelper;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.databinding.I8hDriveSetLayoutBinding;
import com.galrafen.yun.ui.fragment2.BaseViewModelFragment;
import com.galrafen.yun.util.ToastUtils;
import com.galrafen.yun.view.TitleViewForStandard;

public class I8HDriveSetFragment extends BaseViewModelFragment<I8HDriveSetViewModel, I8hDriveSetLayoutBinding> implements TitleViewForStandard.TitleClick, LiveDataBusController.LiveDataBusCallBack {
    public static final String TAG= "I8HDriveSetFragment";

    /**
     * Settings being edited; the seek bar, the toggle clicks and the save path all share it, and
     * it stays null until the load reply arrives.
     */
    private DriveSetBean bean;
    private I8HDeviceInfo  mDeviceInfo; // 设备数据类

    @Override
    public int getLayoutId() {
        return R.layout.i8h_drive_set_layout;
    }

    @Override
    public Class<I8HDriveSetViewModel> getModelClass() {
        return I8HDriveSetViewModel.class;
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        // The fragment itself owns the view model, so the view model lasts only as long as this
        // fragment.
        return this;
    }

    @Override
    public final void init() {
        LiveDataBusController.getInstance().addRegister(TAG,this,null);
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.drive_set),
                mActivity.getResources().getString(R.string.light_bord_save),this);
        getViewDataBinding().lightAlarmCl.setOnClickListener(this);
        getViewDataBinding().soundAlarmCl.setOnClickListener(this);
        getViewDataBinding().alarmTimeCl.setOnClickListener(this);
        getViewDataBinding().root.setOnClickListener(this);
        getViewDataBinding().seekbarMic.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress goes straight into the bean, so dragging to 30 sets a duration of 30;
                // moves made before the reply arrives are dropped.
                if (bean!=null) bean.setDuration(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Without device info only a toast is shown and no request is made.
        if (mDeviceInfo!= null)baseViewModel.getDriveSetBean(mDeviceInfo); // 获取数据
        else AliyunRequestHelper.showToast(mActivity, R.string.data_error, ToastUtils.getToastUtils(), mActivity);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what){
            case 20806: // 获取状态结果
                // Both cases forward a message to the "IpConnectionActivity" bus target, with
                // msg.what as its first argument, before looking at the result.
                LiveDataBusController.getInstance().sendBusMessage("IpConnectionActivity", Message.obtain(null, 65593,msg.what, 0));
                if (msg.arg1==0) {
                    I8HSettingsRequestBean responseBean = (I8HSettingsRequestBean) msg.obj;
                    bean = (DriveSetBean) responseBean.getResultData();
                    getViewDataBinding().setBean(bean);
                }else {
                    // A failed load binds a bean with the duration and both alarms set to 0, so
                    // the screen still has something to edit; saving then needs at least one alarm
                    // switched on.
                    bean = new DriveSetBean();
                    bean.setDuration(0);
                    bean.setEnableAudio(0);
                    bean.setEnableLight(0);
                    getViewDataBinding().setBean(bean);
                    AppHelper.showToastResource(R.string.data_error,ToastUtils.getToastUtils(),AApplication.getInstance());
                }
                break;
            case 20807:// 返回保存状态
                LiveDataBusController.getInstance().sendBusMessage("IpConnectionActivity", Message.obtain(null, 65593,msg.what, 0));
                if(msg.arg1 == 0){
                    AppHelper.showToastResource(R.string.SET_SUCCESS,ToastUtils.getToastUtils(),AApplication.getInstance());
                }
                else {
                    AppHelper.showToastResource(R.string.set_failed,ToastUtils.getToastUtils(),AApplication.getInstance());
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onBackPressed() {
        // Returning false leaves back handling to the host.
        return false;
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()){
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.tv_right: // 保存设置
                if(bean !=null && mDeviceInfo !=null) {
                    // Saving with both alarms off is refused with a toast and no request is sent.
                    if(bean.getEnableAudio()==0 && bean.getEnableLight()==0){
                        AliyunRequestHelper.showToast(mActivity, R.string.least_one_sound_alarm_light_alarm_must_selected, ToastUtils.getToastUtils(), mActivity);
                        return;
                    }
                    baseViewModel.setDriveSetBean(mDeviceInfo, bean);
                }else {
                    // Reached when the load has not produced a bean or no device was set.
                    AliyunRequestHelper.showToast(mActivity, R.string.current_parameter_cannot_set, ToastUtils.getToastUtils(), mActivity);
                    return;
                }
                break;
            case R.id.light_alarm_cl:  //警报光
                // Each toggle flips between 0 and 1; any non-zero value counts as on and becomes
                // 0.
                if (bean !=null) bean.setEnableLight(bean.getEnableLight() == 0 ? 1 : 0);
                break;
            case R.id.sound_alarm_cl: //声音报警
                if (bean !=null)  bean.setEnableAudio(bean.getEnableAudio() ==0?1:0);
                break;
            default:
                break;
        }
    }

    public void setDeviceInfo(I8HDeviceInfo deviceInfo){
        this.mDeviceInfo = deviceInfo;
    }


    @Override
    public void onDestroyView() {
        // With the bean dropped, later seek-bar moves and toggles do nothing; the bus registration
        // from init is also removed.
        bean = null;
        LiveDataBusController.getInstance().removeRegister(TAG,this,null);
        super.onDestroyView();
    }
}
