/*
 * Lets the user pick a device's alarm push interval with a seek bar and sends it through the view
 * model. setInfo must supply the device before init, which registers for bus messages, binds bean
 * to the layout, wires the seek bar and requests the stored interval. The reply, message 65659,
 * puts the value in bean. Dragging updates bean at every step, and releasing the bar sends the
 * interval plus a device property level derived from it. onDestroyView removes the bus
 * registration.
 */
package com.galrafen.yun.ui.fragment2;

import android.os.Message;
import android.view.View;
import android.widget.SeekBar;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModelStoreOwner;

import com.aliyun.alink.linksdk.alcs.jsengine.AliyunRequestHelper;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.databinding.AlarmPushTimeLayoutBinding;
import com.galrafen.yun.ui.activity.MainAcitivty;
import com.galrafen.yun.util.ToastUtils;
import com.galrafen.yun.view.TitleViewForStandard;
import com.galrafen.yun.viewmodel.AlarmPushTimeViewModel;

/**
 * @ClassName: AlarmPushTimeFragment
 * @Description: 告警推送时间间隔设置页面
 */
public class AlarmPushTimeFragment extends BaseViewModelFragment<AlarmPushTimeViewModel, AlarmPushTimeLayoutBinding> implements TitleViewForStandard.TitleClick, LiveDataBusController.LiveDataBusCallBack {
    public static final String TAG = "AlarmPushTimeFragment";
    private DeviceInfoBean info;

    /**
     * Current interval, taken from the seek bar's progress; it is shared by the binding, the
     * change listener and the release handler.
     */
    ObservableField<Integer> bean = new ObservableField<>(0);

    @Override
    public int getLayoutId() {
        return R.layout.alarm_push_time_layout;
    }


    @Override
    public Class<AlarmPushTimeViewModel> getModelClass() {
        return AlarmPushTimeViewModel.class;
    }

    @Override
    public void init() {
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        getViewDataBinding().title.setInit(this.mActivity.getResources().getString(R.string.device_push_time), this);
        getViewDataBinding().setBean(bean);
        getViewDataBinding().seekbarMic.setOnClickListener(this);
        getViewDataBinding().seekbarMic.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Follows every progress step, so the release handler reads the final position
                // from bean.
                setBean(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

                if (info != null) {

                    //设置告警时间间隔
                    baseViewModel.setPushTime(info.getDeviceId(), bean.get());
                    // Level rule by interval: up to 30 sends 2, 31 to 60 sends 1, 61 to 90 sends
                    // no level, and above 90 sends 0. For example, releasing at 45 sends interval
                    // 45 and level 1, while releasing at 75 sends only interval 75.
                    if (bean.get() <= 30) {
                        baseViewModel.setDeviceProperty(info.getDeviceId(), 2);
                    } else if (bean.get() > 30 && bean.get() <= 60) {
                        baseViewModel.setDeviceProperty(info.getDeviceId(), 1);
                    } else if (bean.get() <= 90) {
                        return;
                    } else {
                        baseViewModel.setDeviceProperty(info.getDeviceId(), 0);
                    }
                } else {
                    AliyunRequestHelper.showToast(mActivity, R.string.data_error, ToastUtils.getToastUtils(), mActivity);
                }
            }

        });


        if (info != null) {
            // Without a device the interval is not requested and an error toast is shown.
            baseViewModel.getPushTime(info.getDeviceId());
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
        bean.notifyChange();
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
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
            case 65659:
                // obj must hold an Integer with the interval; it moves bean and, through the
                // binding, the displayed value.
                int time = (int) msg.obj;
                setBean(time);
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
