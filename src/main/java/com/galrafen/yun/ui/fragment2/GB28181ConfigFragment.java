/*
 * Shows the GB28181 enable switch and four rows that lead to parameter pages for one device.
 * Toggling the switch flips a local 0/1 value and sends it through the view model. The other rows
 * first request the device's parameter configuration, and handleMessage opens the matching page
 * through MainAcitivty when the reply arrives. setInfo must run before init, which reads
 * rtmpConfigBean directly. clickId carries the clicked row from the request to the reply.
 */
package com.galrafen.yun.ui.fragment2;

import android.os.Message;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModelStoreOwner;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.bean.GB28181ConfigBean;
import com.galrafen.yun.bean.GB28181ParameterBean;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.controller.AppHelper;
import com.galrafen.yun.databinding.Gb28181ConfigLayoutBinding;
import com.galrafen.yun.other.SeeApplication;
import com.galrafen.yun.ui.activity.MainAcitivty;
import com.galrafen.yun.util.ToastUtils;
import com.galrafen.yun.view.TitleViewForStandard;
import com.galrafen.yun.viewmodel.GB28181ConfigViewModel;

public class GB28181ConfigFragment extends BaseViewModelFragment<GB28181ConfigViewModel, Gb28181ConfigLayoutBinding>
        implements LiveDataBusController.LiveDataBusCallBack, TitleViewForStandard.TitleClick {
    public static final String TAG = "GB28181ConfigFragment";
    /**
     * Holds 0 or 1; the layout binds to it and the toggle flips it.
     */
    ObservableField<Integer> enable = new ObservableField<>(0);
    DeviceInfoBean info = null;
    GB28181ConfigBean rtmpConfigBean;
    /**
     * Starts at 0, so a parameter reply that arrives before any row click matches no case and
     * opens nothing.
     */
    int clickId = 0;

    @Override
    public int getLayoutId() {
        return R.layout.gb28181_config_layout;
    }

    @Override
    public Class<GB28181ConfigViewModel> getModelClass() {
        return GB28181ConfigViewModel.class;
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 20839://获取到了开关状态
                // Refreshes the switch from the view model's bean, not from the field set in
                // setInfo.
                setEnable(baseViewModel.getRtmpConfigBean().getEnable());
                break;
            case 20841://获取到了GB28181参数配置
                // The reply is routed by the row recorded in clickId, and msg.obj is cast to the
                // parameter bean passed to the page.
                switch (clickId) {
                    case R.id.sip_ly://sip参数配置页面
                        creatSipFragment((GB28181ParameterBean) msg.obj);
                        break;
                    case R.id.device_config_ly:
                        creatGB28181DeviceFragment((GB28181ParameterBean) msg.obj);
                        break;
                    case R.id.multicast_configuration_ly://多播配置页面
                        creatMulticastConfigurationFragment((GB28181ParameterBean) msg.obj);
                        break;
                    case R.id.channel_alarm_config_ly://通道报警配置
                        creatGB28181ChannelAlarmFragment((GB28181ParameterBean) msg.obj);
                        break;
                }
                break;
        }
        return false;
    }

    @Override
    public void init() {
        // The bean is handed to the view model first, because the click paths check the view
        // model's copy for null.
        baseViewModel.setRtmpConfigBean(rtmpConfigBean);
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        getViewDataBinding().title.setInit(SeeApplication.getResourcesContext().getResources().getString(R.string.gb28181_configuration), this);
        setEnable(rtmpConfigBean.getEnable());
        getViewDataBinding().setEnable(enable);
        getViewDataBinding().rtmpEnable.setOnClickListener(this);
        getViewDataBinding().sipLy.setOnClickListener(this);
        getViewDataBinding().deviceConfigLy.setOnClickListener(this);
        getViewDataBinding().channelAlarmConfigLy.setOnClickListener(this);
        getViewDataBinding().multicastConfigurationLy.setOnClickListener(this);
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
    public void onFastClick(View view) {

    }

    @Override
    public void onSingleClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.rtmp_enable:
                if (baseViewModel.getRtmpConfigBean() == null) return;
                // Flips locally before sending: 0 becomes 1, and any other value becomes 0.
                setEnable(enable.get() == 0 ? 1 : 0);
                if (baseViewModel.getRtmpConfigBean() != null) {
                    baseViewModel.setGB28181Data(enable.get(), info);
                } else {
                    AppHelper.showToastResource(R.string.data_error, ToastUtils.getToastUtils(), AApplication.getInstance());
                }
                break;
            case R.id.device_config_ly://设备配置
            case R.id.channel_alarm_config_ly://通道配置报警配置
            case R.id.multicast_configuration_ly://多播配置
            case R.id.sip_ly:
                //获取GB28181参数配置
                if (baseViewModel.getRtmpConfigBean() == null)
                    return;
                // The row id must be stored before the request, because handleMessage reads it
                // when the reply comes back.
                clickId = view.getId();
                baseViewModel.getGB28181ParameterConfiguration(info);
                break;
        }
    }

    /**
     * 创建通道报警配置
     *
     * @param gb28181ParameterBean
     */
    private void creatGB28181ChannelAlarmFragment(GB28181ParameterBean gb28181ParameterBean) {
        ((MainAcitivty) mActivity).creatGB28181ChannelAlarmFragment(gb28181ParameterBean, info);
    }

    /**
     * 多播配置
     */
    private void creatMulticastConfigurationFragment(GB28181ParameterBean gb28181ParameterBean) {
        ((MainAcitivty) mActivity).creatMulticastConfigurationFragment(gb28181ParameterBean, info);
    }

    /**
     * 创建设备配置页面
     *
     * @param gb28181ParameterBean
     */
    private void creatGB28181DeviceFragment(GB28181ParameterBean gb28181ParameterBean) {
        ((MainAcitivty) mActivity).creatGB28181DeviceFragment(gb28181ParameterBean, info);
    }

    /**
     * 进入sip配置页面
     */
    private void creatSipFragment(GB28181ParameterBean gb28181ParameterBean) {
        ((MainAcitivty) mActivity).creatSipFragment(gb28181ParameterBean, info);
    }

    public void setEnable(Integer value) {
        enable.set(value);
        // notifyChange makes the bound switch refresh even when the value set is unchanged.
        enable.notifyChange();
    }

    /**
     * Both values are needed by init and by later view model calls, so call this before the
     * fragment is shown.
     */
    public void setInfo(DeviceInfoBean info, GB28181ConfigBean rtmpConfigBean) {
        this.info = info;
        this.rtmpConfigBean = rtmpConfigBean;
    }
}
