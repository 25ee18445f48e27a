/*
 * Shows a device's microphone and speaker volumes and lets the user change and save them. A device
 * type decides which request path is used. init registers with the bus and asks for the current
 * values: a direct volume query for IPC and Wi-Fi devices, a ball query for ball devices, and a
 * JSON command sent through the parent recorder for the rest. Replies arrive in handleMessage,
 * which copies the volumes into two observable fields bound to the layout. The seek bars write
 * into the same fields, and the save button sends them back along the path that matches the type.
 */
package com.galrafen.yun.ui.fragment2;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.SeekBar;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModelStoreOwner;

import com.aliyun.alink.linksdk.alcs.jsengine.AliyunRequestHelper;
import com.galrafen.yun.util.AppUtils;
import com.google.gson.Gson;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.bean.MicrophoneVolumeBean;
import com.galrafen.yun.bean.SoundConfigBallBean;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.databinding.DeviceSoundConfigLayoutBinding;
import com.galrafen.yun.ui.activity.MainAcitivty;
import com.galrafen.yun.util.DevicePkTypeUtil;
import com.galrafen.yun.util.ToastUtils;
import com.galrafen.yun.view.TitleViewForStandard;
import com.galrafen.yun.viewmodel.DeviceSoundConfigViewModel;

import java.util.HashMap;

import org.json.JSONObject;

public class DeviceSoundConfigFragment extends BaseViewModelFragment<DeviceSoundConfigViewModel, DeviceSoundConfigLayoutBinding>
implements LiveDataBusController.LiveDataBusCallBack, TitleViewForStandard.TitleClick, SeekBar.OnSeekBarChangeListener {

    public static final String TAG = "DeviceSoundConfigFragment";
    /**
     * Must be set through one of the setDeviceInfoBean overloads before init runs, since init
     * reads its device id or channel number straight away.
     */
    DeviceInfoBean mDeviceInfoBean;
    /**
     * Starts as IPC. The one-argument setDeviceInfoBean only picks NVR, WIFI or IPC, so BALL and
     * NVR_WIFI can only come from the two-argument overload.
     */
    private int type = TYPE_IPC;
    public static final int TYPE_WIFI = 0;
    public static final int TYPE_IPC = 1;
    public static final int TYPE_NVR = 2;
    public static final int TYPE_NVR_WIFI = 3;
    public static final int TYPE_BALL = 4;

    public DeviceSoundConfigFragment() {

    }
    @Override
    public Class<DeviceSoundConfigViewModel> getModelClass() {
        return DeviceSoundConfigViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.device_sound_config_layout;
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

    @Override
    public void init() {
        // Registered under TAG here and removed under the same TAG in onDestroyView, so bus
        // messages reach handleMessage only while the view exists.
        LiveDataBusController.getInstance().addRegister(
                TAG
                , this
                , null);
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.sound_configuration), mActivity.getResources().getString(R.string.light_bord_save), this);
        getViewDataBinding().setMic(mic);
        getViewDataBinding().setTrumpet(trumpet);
        getViewDataBinding().seekbarMic.setOnClickListener(this);
        getViewDataBinding().seekbarTrumpet.setOnClickListener(this);
        getViewDataBinding().seekbarMic.setOnSeekBarChangeListener(this);
        getViewDataBinding().seekbarTrumpet.setOnSeekBarChangeListener(this);
        if (type == TYPE_IPC || type == TYPE_WIFI){
            baseViewModel.getMicrophoneVolume(mDeviceInfoBean.getDeviceId());
        }else if (type == TYPE_BALL){
            baseViewModel.getBallSoundConfig(mDeviceInfoBean.getDeviceId());
        } else {
            // Every type other than IPC, WIFI and BALL reaches this branch, NVR_WIFI included, and
            // is queried by channel through the parent device.
            getNVRSoundConfig(mDeviceInfoBean.getChannelNo());
        }
    }

    @Override
    public void onFastClick(View v) {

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

    /**
     * Holds the microphone volume shared by the layout binding, the seek bar callback and the save
     * action.
     */
    ObservableField<Integer> mic = new ObservableField<>(0);
    public void setMic(Integer mic) {
        this.mic.set(mic);
        // Forces a notification so bound views refresh even when set() treats the value as
        // unchanged and skips its own.
        this.mic.notifyChange();
    }
    ObservableField<Integer> trumpet = new ObservableField<>(0);


    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what){
            // Reply to the ball query. Only arg1 == 0 updates the fields, and any other value
            // leaves the shown volumes as they were.
            case 20868:{
                if (msg.arg1 == 0) {
                    SoundConfigBallBean soundConfigBallBean = (SoundConfigBallBean) msg.obj;
                    setMic(soundConfigBallBean.getAudioInVol());
                    setTrumpet(soundConfigBallBean.getAudioOutVol());
                }
                break;
            }
            case 65709: {
                if (msg.arg1 == 0) {
                    // The whole bean is kept because saving copies its source, encoding format,
                    // enable flag and frame length. The NVR query also asks for this same message
                    // id, so both paths fill it.
                    mMicrophoneVolumeBean = (MicrophoneVolumeBean)msg.obj;
                    setMic(mMicrophoneVolumeBean.getAudioInVol());
                    setTrumpet(mMicrophoneVolumeBean.getAudioOutVol());
                }
                break;
            }
            // Shows or hides the loading dialog, passing arg1 through. This needs the hosting
            // activity to be a MainAcitivty.
            case 65592:
                ((MainAcitivty)mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), msg.arg1);
                break;
            case 65593:
                ((MainAcitivty)mActivity).cancleLoadDialog(msg.arg1);
                break;
        }
        return false;
    }
    public void setTrumpet(Integer trumpet) {
        this.trumpet.set(trumpet);
        this.trumpet.notifyChange();
    }



    @Override
    public void onProgressChanged(final SeekBar seekBar, int progress, final boolean b) {
        // Any seek bar that is not the microphone one is treated as the speaker. The progress is
        // stored whether or not the user made the change.
        if (seekBar.getId() == R.id.seekbar_mic){
            setMic(progress);
        }else {
            setTrumpet(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()){
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.tv_right:
                // Ball devices save the two field values directly, so they need no earlier reply.
                if (type == TYPE_BALL){
                    baseViewModel.setBallSoundConfig(mDeviceInfoBean.getDeviceId(), mic.get(), trumpet.get());
                } else {
                    // Other types can save only after a successful volume reply has cached a bean.
                    // Until then a toast is shown instead.
                    if (mMicrophoneVolumeBean != null) {
                        // A fresh bean is built so the cached reply stays unchanged. For example,
                        // with mic 40 and trumpet 60, it carries 40 and 60 plus the cached source,
                        // format, enable flag and frame length.
                        MicrophoneVolumeBean temp = new MicrophoneVolumeBean();
                        temp.setAudioOutVol(trumpet.get());
                        temp.setAudioInVol(mic.get());
                        temp.setAudioSource(mMicrophoneVolumeBean.getAudioSource());
                        temp.setAudioEncFormat(mMicrophoneVolumeBean.getAudioEncFormat());
                        temp.setAudioEnable(mMicrophoneVolumeBean.getAudioEnable());
                        temp.setFrameLen(mMicrophoneVolumeBean.getFrameLen());
                        if (type == TYPE_IPC || type == TYPE_WIFI){
                            baseViewModel.setMicrophoneVolume(mDeviceInfoBean.getDeviceId(), temp);
                        }else {
                            setNVRSoundConfig(temp, mDeviceInfoBean.getChannelNo());
                        }
                    } else {
                        AliyunRequestHelper.showToast(mActivity, R.string.current_parameter_cannot_set, ToastUtils.getToastUtils(), mActivity);
                    }
                }
                break;
            default:
                break;
        }
    }

    public void setDeviceInfoBean(DeviceInfoBean deviceInfoBean) {
        this.mDeviceInfoBean = deviceInfoBean;
        // A non-empty parent device id means the device sits behind a recorder. Otherwise
        // DevicePkTypeUtil decides between WIFI and IPC.
        if (!TextUtils.isEmpty(deviceInfoBean.getFatherDeviceId())){
            type = TYPE_NVR;
        }else {
            if (DevicePkTypeUtil.isWIFI(deviceInfoBean)){
                type = TYPE_WIFI;
            }else {
                type = TYPE_IPC;
            }
        }
    }
    private MicrophoneVolumeBean mMicrophoneVolumeBean;
    /**
     * Builds a map with Type, Dev, channel, command name and an empty Data object, then serializes
     * it with Gson. It sends the JSON along with its character length. Nothing is sent if the view
     * model is not ready yet.
     */
    public void getNVRSoundConfig(final int ch) {
        if (baseViewModel != null){
            Gson gson = new Gson();
            HashMap<String, Object> stringObjectMap = new HashMap<>();
            // fills the "Type" and "Dev" entries of the request
            AppUtils.putPairs(0, stringObjectMap, "Type", 1, "Dev");
            stringObjectMap.put("Ch", ch);
            stringObjectMap.put("Command", "frmAudioPara");
            stringObjectMap.put("Data", new HashMap<>());
            String json = gson.toJson(stringObjectMap);
            baseViewModel.getOSDConfigForNvr(mDeviceInfoBean.getDeviceId(), "frmTranIPCCmd",  json, json.length(), 65709);
        }
    }
    public void setNVRSoundConfig(MicrophoneVolumeBean microphoneVolumeBean, int ch) {
        if (baseViewModel != null){
            Gson gson = new Gson();
            HashMap<String, Object> stringObjectMap = new HashMap<>();
            // fills the "Type" and "Dev" entries of the request
            AppUtils.putPairs(1, stringObjectMap, "Type", 1, "Dev");
            stringObjectMap.put("Ch", ch);
            stringObjectMap.put("Command", "frmAudioPara");
            // Gson serializes the bean's fields as the Data object. Apart from that and the
            // different leading argument to putPairs, the request has the same shape as the query.
            stringObjectMap.put("Data", microphoneVolumeBean);
            String json = gson.toJson(stringObjectMap);
            baseViewModel.setOSDConfigForNvr(mDeviceInfoBean.getDeviceId(), "frmTranIPCCmd", json, json.length(), 65710);
        }
    }


    /**
     * Sets the type directly without looking at the parent id, and is the only way to select BALL
     * or NVR_WIFI.
     */
    public void setDeviceInfoBean(DeviceInfoBean deviceInfoBean, int type){
        this.mDeviceInfoBean = deviceInfoBean;
        this.type = type;
    }
}
