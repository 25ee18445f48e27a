/*
 * Shows and edits a device's speaker and microphone volumes. init registers with
 * LiveDataBusController, binds the two observable values to seekbars and asks the view model for
 * the current volumes. The reply arrives in handleMessage, which stores the full volume bean and
 * fills both values. Seekbar moves only update the values. The title's save button builds a new
 * bean from the current values plus the settings that came back, then sends it as JSON. The
 * outcome is shown as a toast. setDeviceInfo must be called before init.
 */
package com.i8h.ipconnection.ui;

import android.os.Message;
import android.view.View;
import android.widget.SeekBar;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModelStoreOwner;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.google.gson.Gson;
import com.i8h.ipconnection.ViewModel.I8HDeviceSoundConfigViewModel;
import com.i8h.ipconnection.bean.I8HDeviceInfo;
import com.i8h.ipconnection.bean.I8HSettingsRequestBean;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.MicrophoneVolumeBean;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.controller.AliyunRequestHelper;
import com.galrafen.yun.databinding.I8hDeviceSoundConfigLayoutBinding;
import com.galrafen.yun.ui.fragment2.BaseViewModelFragment;
import com.galrafen.yun.util.ToastUtils;
import com.galrafen.yun.view.TitleViewForStandard;

public class I8HDeviceSoundConfigFragment extends BaseViewModelFragment<I8HDeviceSoundConfigViewModel, I8hDeviceSoundConfigLayoutBinding>
        implements LiveDataBusController.LiveDataBusCallBack, TitleViewForStandard.TitleClick, SeekBar.OnSeekBarChangeListener {
    public static final String TAG = "I8HDeviceSoundConfigFragment";
    /**
     * Both volumes start at 0 until the query reply replaces them.
     */
    public final ObservableField<Integer> trumpetVolume = new ObservableField(0);
    public final ObservableField<Integer> micVolume = new ObservableField(0);
    public static final int TYPE_WIFI = 0;//wifi
    public static final int TYPE_IPC = 1; //ipc
    public static final int TYPE_NVR = 2;//NVR
    public static final int TYPE_NVR_WIFI = 3;//NVR_WiFi
    /**
     * Device category worked out by setDeviceInfo. It starts as TYPE_IPC and can become -1 for an
     * unrecognised single-channel device.
     */
    private int type = TYPE_IPC;
    public I8HDeviceInfo deviceInfo;
    /**
     * Last volume settings read from the device. It stays null until a successful query, and while
     * it is null the save button only shows a toast.
     */
    private MicrophoneVolumeBean mMicrophoneVolumeBean;

    @Override
    public int getLayoutId() {
        return R.layout.i8h_device_sound_config_layout;
    }

    @Override
    public Class<I8HDeviceSoundConfigViewModel> getModelClass() {
        return I8HDeviceSoundConfigViewModel.class;
    }

    @Override
    public final void init() {
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        //设置title
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.sound_configuration), mActivity.getResources().getString(R.string.light_bord_save), this);

        getViewDataBinding().setMic(micVolume);
        getViewDataBinding().setTrumpet(trumpetVolume);
        getViewDataBinding().seekbarMic.setOnClickListener(this);
        getViewDataBinding().seekbarTrumpet.setOnClickListener(this);
        getViewDataBinding().seekbarMic.setOnSeekBarChangeListener(this);
        getViewDataBinding().seekbarTrumpet.setOnSeekBarChangeListener(this);

        // deviceInfo must already be set here. The reply is delivered to handleMessage.
        baseViewModel.getMicrophoneVolume(deviceInfo);

    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // result of setting the volume
            case 20796:

                // Forwards a bus message to the "IpConnectionActivity" registration, carrying this
                // message's what as arg1, on success or failure.
                LiveDataBusController.getInstance().sendBusMessage("IpConnectionActivity", Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0) {
                    AliyunRequestHelper.showToastResource(R.string.SET_SUCCESS, ToastUtils.getToastUtils(), AApplication.getInstance());
                } else {
                    AliyunRequestHelper.showToastResource(R.string.set_failed, ToastUtils.getToastUtils(), AApplication.getInstance());
                }
                break;
            // query result of the volume
            case 20795:

                LiveDataBusController.getInstance().sendBusMessage("IpConnectionActivity", Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0) {//0获取成功
                    I8HSettingsRequestBean i8HSettingsRequestBean = (I8HSettingsRequestBean) msg.obj;
                    // Kept so that a later save can copy the fields this screen does not edit.
                    mMicrophoneVolumeBean = (MicrophoneVolumeBean) i8HSettingsRequestBean.getResultData();
                    setMic(mMicrophoneVolumeBean.getAudioInVol());
                    setTrumpet(mMicrophoneVolumeBean.getAudioOutVol());
                } else {
                    AliyunRequestHelper.showToastResource(R.string.failed_get_sound_configuration_information, ToastUtils.getToastUtils(), AApplication.getInstance());
                }
                break;
        }
        return false;
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

    @Override
    public void onDestroyView() {
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.tv_right:
                // A new bean takes the two volumes from the current seekbar values and copies
                // source, encoding format, enable flag and frame length from the fetched bean. It
                // is then sent as a Gson JSON string.
                if (mMicrophoneVolumeBean != null) {
                    MicrophoneVolumeBean microphone = new MicrophoneVolumeBean();
                    microphone.setAudioOutVol(trumpetVolume.get());//喇叭音量
                    microphone.setAudioInVol(micVolume.get());//麦克风音量
                    microphone.setAudioSource(mMicrophoneVolumeBean.getAudioSource());
                    microphone.setAudioEncFormat(mMicrophoneVolumeBean.getAudioEncFormat());
                    microphone.setAudioEnable(mMicrophoneVolumeBean.getAudioEnable());
                    microphone.setFrameLen(mMicrophoneVolumeBean.getFrameLen());
                    baseViewModel.setMicrophoneVolume(deviceInfo, new Gson().toJson(microphone));
                } else {
                    com.aliyun.alink.linksdk.alcs.jsengine.AliyunRequestHelper.showToast(mActivity, R.string.current_parameter_cannot_set, ToastUtils.getToastUtils(), mActivity);
                }
        }
    }

    @Override
    public void onFastClick(View v) {

    }


    /**
     * @description 喇叭音量
     **/
    public void setTrumpet(Integer speed) {
        trumpetVolume.set(speed);
        trumpetVolume.notifyChange();
    }

    public void setMic(Integer speed) {
        micVolume.set(speed);
        micVolume.notifyChange();
    }


    /**
     * @description 设置设备信息及设备类型
     **/
    public void setDeviceInfo(I8HDeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
        // A channel number of -1 with device type IPC gives TYPE_IPC, or TYPE_WIFI when isXhr() is
        // true. Any other type with -1 gives -1. Any other channel gives TYPE_NVR, or
        // TYPE_NVR_WIFI when isXhr() is true; for example, channel 2 with isXhr() true gives 3.
        if (deviceInfo.getChannelNO() == -1) {
            if (deviceInfo.getDeviceType() == I8HDeviceInfo.I8HDeviceType.IPC) {
                type = !deviceInfo.isXhr() ? TYPE_IPC : TYPE_WIFI;
            } else {
                type = -1;
            }
        } else {
            type = deviceInfo.isXhr() ? TYPE_NVR_WIFI : TYPE_NVR;
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Any seekbar other than seekbar_mic is treated as the speaker bar. Nothing is sent until
        // the save button is pressed.
        if (seekBar.getId() == R.id.seekbar_mic) {
            setMic(progress);
        } else {
            setTrumpet(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
