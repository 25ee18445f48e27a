/*
 * Shows a single on/off alarm switch for one device and sends each change through the view model.
 * setInfo must supply the device before init, which registers for bus messages, binds bean to the
 * layout and requests the current value. The reply, message 1048661, stores the value in bean. A
 * tap on the sound alarm row flips the value and sends it at once, and the title's right button
 * resends the current value. onDestroyView removes the bus registration.
 */
package com.galrafen.yun.ui.fragment2;

import android.os.Message;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModelStoreOwner;

import com.aliyun.alink.linksdk.alcs.jsengine.AliyunRequestHelper;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.databinding.AlarmPushSwitchLayoutBinding;
import com.galrafen.yun.ui.activity.MainAcitivty;
import com.galrafen.yun.util.ToastUtils;
import com.galrafen.yun.view.TitleViewForStandard;
import com.galrafen.yun.viewmodel.AlarmPushSwitchViewModel;

/**
 * @ClassName: AlarmPushSwitchFragment
 * @Description: 告警推送开关设置页面
 */
public class AlarmPushSwitchFragment extends BaseViewModelFragment<AlarmPushSwitchViewModel, AlarmPushSwitchLayoutBinding> implements TitleViewForStandard.TitleClick, LiveDataBusController.LiveDataBusCallBack {
    public static final String TAG = "AlarmPushSwitchFragment";
    private DeviceInfoBean info;
    /**
     * Switch state bound to the layout; it holds 0 until the device's value arrives, and taps flip
     * it between 0 and 1.
     */
    ObservableField<Integer> bean = new ObservableField<>(0);

    @Override
    public int getLayoutId() {
        return R.layout.alarm_push_switch_layout;
    }


    @Override
    public Class<AlarmPushSwitchViewModel> getModelClass() {
        return AlarmPushSwitchViewModel.class;
    }

    @Override
    public void init() {
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        getViewDataBinding().title.setInit(this.mActivity.getResources().getString(R.string.alarm_switch), this);
        getViewDataBinding().soundAlarmCl.setOnClickListener(this);
        getViewDataBinding().setBean(bean);
        if (info != null) {
            baseViewModel.getAlarmSwitchValue(info.getDeviceId());
        }else {
            AliyunRequestHelper.showToast(mActivity, R.string.data_error, ToastUtils.getToastUtils(), mActivity);
        }

    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

    public void setBean(Integer type) {
        this.bean.set(type);
        // ObservableField.set only notifies when it is given a different reference, so
        // notifyChange makes the binding refresh in every case.
        bean.notifyChange();
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.sound_alarm_cl:
                // 0 becomes 1 and any non-zero value becomes 0. The on-screen state flips even
                // when no device is set, in which case only the toast follows.
                setBean(bean.get() == 0 ? 1 : 0);
                if (info != null) {
                    baseViewModel.setAlarmSwitchValue(info.getDeviceId(), bean.get());
                }else {
                    AliyunRequestHelper.showToast(mActivity, R.string.current_parameter_cannot_set, ToastUtils.getToastUtils(), mActivity);
                }
                break;
            case R.id.tv_right:
                //点击保存

                if (info != null) {
                    // Resends the value already on screen; the row tap has already sent each
                    // change by itself.
                    baseViewModel.setAlarmSwitchValue(info.getDeviceId(), bean.get());
                }else {
                    AliyunRequestHelper.showToast(mActivity, R.string.current_parameter_cannot_set, ToastUtils.getToastUtils(), mActivity);
                }

                break;
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
    @Override
    public void onDestroyView() {
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }

    @Override
    public boolean handleMessage(Message msg) {

        switch (msg.what) {
            case 65592:
                ((MainAcitivty) mActivity).creatLoadDialog(this.mActivity.getResources().getString(R.string.loading_data), msg.arg1);
                break;
            case 65593:
                ((MainAcitivty) mActivity).cancleLoadDialog(msg.arg1);
                break;
            case 1048661:
                // obj must hold an Integer; unboxing a null obj throws.
                int state = (int) msg.obj;
                setBean(state);
                break;
        }
        return false;
    }

    @Override
    public void onFastClick(View v) {

    }

    public void setInfo(DeviceInfoBean info) {
        this.info = info;
    }
}
