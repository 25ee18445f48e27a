/*
 * Lets the user view a device's live video and adjust four image parameters (luminance, contrast,
 * saturation and chroma) with seek bars, then sends the chosen values to the device through the
 * view model. On init it starts the player, locks the seek bars and requests the current
 * parameters. A result message either fills and unlocks the bars or opens a retry dialog. Each
 * time a drag ends, or the defaults are restored, all four current values are sent together. A
 * main-looper handler polls the player every two seconds to show traffic speed until the view is
 * destroyed.
 */
package com.galrafen.yun.ui.fragment2;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModelStoreOwner;

import com.aliyun.alink.linksdk.alcs.jsengine.AliyunRequestHelper;
import com.aliyun.alink.linksdk.securesigner.crypto.AndroidApiCompat;
import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.bean.VideoeffectBean;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.databinding.PreviewImageConfigLayoutBinding;
import com.galrafen.yun.ui.activity.MainAcitivty;
import com.galrafen.yun.ui.dialog.RetrieveDialogFragment;
import com.galrafen.yun.util.ToastUtils;
import com.galrafen.yun.view.PlayView.VideoPlayHelper;
import com.galrafen.yun.view.TitleViewForStandard;
import com.galrafen.yun.viewmodel.DeviceImageConfigViewModel;

public class DeviceImageConfigFragment extends BaseViewModelFragment<DeviceImageConfigViewModel, PreviewImageConfigLayoutBinding> implements
        VideoPlayHelper.PlayStatusListener, VideoPlayHelper.GetScreenListener, LiveDataBusController.LiveDataBusCallBack, SeekBar.OnSeekBarChangeListener, TitleViewForStandard.TitleClick, RetrieveDialogFragment.RetrieveData {
    public static final String TAG = "PreviewImageConfigFragment";
    /**
     * Each value is held in an ObservableField that the layout binding reads; the setters below
     * keep these fields and the matching seek bar progress in step.
     */
    private ObservableField<Integer> speed = new ObservableField<>();
    private ObservableField<Integer> luminance = new ObservableField<>();
    private ObservableField<Integer> contrast = new ObservableField<>();
    private ObservableField<Integer> saturability = new ObservableField<>();
    private ObservableField<Integer> chroma = new ObservableField<>();
    private VideoPlayHelper videoPlayHelper;
    private DeviceInfoBean mDeviceInfoBean;

    @Override
    public void onSingleClick(View v) {
        int i = v.getId();
        // Until valid parameters have arrived, clickRepson stays false, so any click other than
        // back, root or root2 (for example restore_default or a tap on a seek bar) only shows a
        // toast and stops here.
        if (!(i == R.id.back || i == R.id.root || i == R.id.root2) && !isClickRepson()) {//页面不可点击，则弹出提示，并直接返回
            ToastUtils toastUtils = ToastUtils.getToastUtils();
            AliyunRequestHelper.showToast(mActivity, R.string.current_parameter_cannot_set, toastUtils, mActivity);
            return;
        }
        switch (v.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.restore_default:
                setColorDefult();
                break;
        }
    }

    /**
     * 获取图像参数失败，弹框提示
     */
    private void creatRetrieveDataDialogFragment() {
        // The callback passed as this lands in retrieveData, which either asks again or leaves the
        // page.
        RetrieveDialogFragment fragment = RetrieveDialogFragment.getInstence(mActivity.getResources().getString(R.string.failed_get_image_information), this);
        fragment.show(getChildFragmentManager(), "RetrieveDialogFragment");
    }

    /**
     * Locks or unlocks touch on every bar passed, so all four always switch state together.
     */
    private void enalbSeekBar(boolean b, SeekBar... seekBars) {
        for (SeekBar seekBar : seekBars) {
            setSeekBarTouch(seekBar, b);
        }
    }

    private void initPlay() {
        videoPlayHelper = new VideoPlayHelper(AApplication.getInstance());
        videoPlayHelper.setPlayStatusListener(this);
        videoPlayHelper.setScreenListener(this);
        videoPlayHelper.setTextureView(getViewDataBinding().video);
        // The player gets its listeners and texture view first, and its device and source type are
        // set before startVideo is called.
        videoPlayHelper.videoPrepare();
        videoPlayHelper.setIotid(mDeviceInfoBean);
        videoPlayHelper.setFromType(1);
        videoPlayHelper.startVideo();
    }

    /**
     * Sets all four values to 128, which also moves the bars, then sends the four values to the
     * device in one call.
     */
    private void setColorDefult() {
        setLuminance(128);
        setContrast(128);
        setSaturability(128);
        setChroma(128);
        changeColour(luminance.get(), contrast.get(), saturability.get(), chroma.get());
    }
    /**
     * Parameter order matters: callers pass luminance, contrast, saturability and chroma, which
     * become lightness, decompressionValue, saturation and sharpenValue in the view model call;
     * nothing is sent while baseViewModel is null.
     */
    public void changeColour(int lightness, int decompressionValue, int saturation, int sharpenValue) {
        if (baseViewModel != null) {
            baseViewModel.changeColour(mDeviceInfoBean.getDeviceId(), lightness, decompressionValue, saturation, sharpenValue);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.preview_image_config_layout;
    }

    @Override
    public Class<DeviceImageConfigViewModel> getModelClass() {
        return DeviceImageConfigViewModel.class;
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

    @Override
    public int getNowScreenSpil() {
        return 1;
    }

    @Override
    public void init() {
        // mDeviceInfoBean must be set through setDeviceInfoBean before this runs, because it is
        // read several times here without a null check.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.image_set), this);
        setSpeed(0);
        // An empty father device id takes this branch, which starts every value at 0; otherwise
        // each starts at 1.
        if (TextUtils.isEmpty(mDeviceInfoBean.getFatherDeviceId())) {//父机
            setLuminance(0);
            setContrast(0);
            setSaturability(0);
            setChroma(0);
            // The compat helper is only called on API 26 and later, the first level where SeekBar
            // has a settable minimum.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                AndroidApiCompat.setMinToZero(getViewDataBinding().seekbarLuminance);
                AndroidApiCompat.setMinToZero(getViewDataBinding().seekbarSaturability);
                AndroidApiCompat.setMinToZero(getViewDataBinding().seekbarContrast);
                AndroidApiCompat.setMinToZero(getViewDataBinding().seekbarChroma);
            }
        } else {//子机
            setLuminance(1);
            setContrast(1);
            setSaturability(1);
            setChroma(1);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                AndroidApiCompat.setMinToOne(getViewDataBinding().seekbarLuminance);
                AndroidApiCompat.setMinToOne(getViewDataBinding().seekbarSaturability);
                AndroidApiCompat.setMinToOne(getViewDataBinding().seekbarContrast);
                AndroidApiCompat.setMinToOne(getViewDataBinding().seekbarChroma);
            }
        }
        initPlay();
        getViewDataBinding().setSpeed(speed);
        getViewDataBinding().restoreDefault.setOnClickListener(this);
        getViewDataBinding().root.setOnClickListener(this);
        getViewDataBinding().root2.setOnClickListener(this);
        getViewDataBinding().setContrast(contrast);
        getViewDataBinding().setChroma(chroma);
        getViewDataBinding().setSaturability(saturability);
        getViewDataBinding().setLuminance(luminance);
        getViewDataBinding().seekbarLuminance.setOnSeekBarChangeListener(this);
        getViewDataBinding().seekbarSaturability.setOnSeekBarChangeListener(this);
        getViewDataBinding().seekbarContrast.setOnSeekBarChangeListener(this);
        getViewDataBinding().seekbarChroma.setOnSeekBarChangeListener(this);

        getViewDataBinding().seekbarLuminance.setOnClickListener(this);
        getViewDataBinding().seekbarSaturability.setOnClickListener(this);
        getViewDataBinding().seekbarContrast.setOnClickListener(this);
        getViewDataBinding().seekbarChroma.setOnClickListener(this);
        // Bars stay locked until handleMessage gets a complete parameter set, so the user cannot
        // send values based on the placeholder 0 or 1.
        enalbSeekBar(false, getViewDataBinding().seekbarLuminance, getViewDataBinding().seekbarSaturability, getViewDataBinding().seekbarContrast, getViewDataBinding().seekbarChroma);
        baseViewModel.getColorInfo(mDeviceInfoBean.getDeviceId());
        // Starts the speed poll: the first reading comes after 2000 ms and each one schedules the
        // next, so readings arrive at 2 s, 4 s, 6 s and so on.
        h.sendMessageDelayed(Message.obtain(null, 3, 0), 2000);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // Message 65592 shows the activity's loading dialog and 65593 cancels it, with arg1
            // passed to both.
            case 65592:
                ((MainAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), msg.arg1);
                break;
            case 65593:
                ((MainAcitivty) mActivity).cancleLoadDialog(msg.arg1);
                break;
            case 35:
                // An arg1 of 0 means the request succeeded and obj holds the values; any other
                // arg1 opens the retry dialog.
                if (msg.arg1 == 0) {  //图像参数
                    VideoeffectBean bean = (VideoeffectBean) msg.obj;
                    // A null bean, or -1 in any of the four fields, is ignored entirely: the bars
                    // stay locked and no dialog is shown, so the page stays read-only.
                    if (bean != null && bean.getBrigthness() != -1 && bean.getContrast() != -1 && bean.getHue() != -1 && bean.getSaturation() != -1) {
                        setLuminance(bean.getBrigthness());
                        setContrast(bean.getContrast());
                        setSaturability(bean.getSaturation());
                        setChroma(bean.getHue());
                        // Only this line sets clickRepson to true, which lifts the click gate in
                        // onSingleClick.
                        setClickRepson(true);
                        enalbSeekBar(true, getViewDataBinding().seekbarLuminance, getViewDataBinding().seekbarSaturability, getViewDataBinding().seekbarContrast, getViewDataBinding().seekbarChroma);
                    }
                } else {  //失败的情况
                    creatRetrieveDataDialogFragment();
                }
                break;
        }
        return false;
    }

    @Override
    public void moveVideo(boolean move) {

    }

    @Override
    public int getScreen() {
        return 1;
    }

    @Override
    public void offlineHelp() {
        ((MainAcitivty) mActivity).creatDeviceOfflineHelpFragment();
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void changePlayStatus(String iotid, VideoPlayHelper.PlayStatus playStatus) {

    }

    Handler h = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 3) {
                // The real traffic figure is shown only while the player reports PREPARE_PLAY; in
                // every other state the speed shown is 0.
                setSpeed(videoPlayHelper.getPlayStatus() == VideoPlayHelper.PlayStatus.PREPARE_PLAY ? videoPlayHelper.getVideoTraffic() : 0);
                // Reposts itself, so the loop runs until onDestroyView clears the handler queue.
                h.sendMessageDelayed(Message.obtain(null, 3, 0), 2000);
            }
        }
    };


    @Override
    public void onDestroyView() {
        // Pending poll messages are removed before the player is released, so a queued poll cannot
        // read traffic from a released player.
        h.removeCallbacksAndMessages(null);
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        // The player is stopped before it is released.
        videoPlayHelper.stop();
        videoPlayHelper.release();
        super.onDestroyView();
    }

    public void setSpeed(Integer obj) {
        speed.set(obj);
        // ObservableField.set only notifies when the value changes, so notifyChange forces the
        // binding to refresh even when the same value is set again.
        speed.notifyChange();
    }

    public void setLuminance(Integer obj) {
        luminance.set(obj);
        luminance.notifyChange();
        // Also moves the bar to the new value; when the change began on the bar itself,
        // setProgress with an unchanged value does not call onProgressChanged again, so the update
        // ends after one round.
        if (getViewDataBinding().seekbarLuminance != null) {
            getViewDataBinding().seekbarLuminance.setProgress(obj);
        }
    }

    public void setContrast(Integer obj) {
        contrast.set(obj);
        contrast.notifyChange();
        if (getViewDataBinding().seekbarContrast != null) {
            getViewDataBinding().seekbarContrast.setProgress(obj);
        }
    }

    public void setSaturability(Integer obj) {
        saturability.set(obj);
        saturability.notifyChange();
        if (getViewDataBinding().seekbarSaturability != null) {
            getViewDataBinding().seekbarSaturability.setProgress(obj);
        }
    }

    public void setChroma(Integer obj) {
        chroma.set(obj);
        chroma.notifyChange();
        if (getViewDataBinding().seekbarChroma != null) {
            getViewDataBinding().seekbarChroma.setProgress(obj);
        }
    }

    /**
     * Must be called before the fragment's init, which uses this bean to start the player and to
     * request the parameters.
     */
    public void setDeviceInfoBean(DeviceInfoBean deviceInfoBean) {
        mDeviceInfoBean = deviceInfoBean;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (seekBar.getId()) {
            case R.id.seekbar_luminance:
                setLuminance(progress);
                break;
            case R.id.seekbar_saturability:
                setSaturability(progress);
                break;
            case R.id.seekbar_contrast:
                setContrast(progress);
                break;
            case R.id.seekbar_chroma:
                setChroma(progress);
                break;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {//拖动结束的时候记录数据
        switch (seekBar.getId()) {
            case R.id.seekbar_luminance:
                setLuminance(seekBar.getProgress());
                break;
            case R.id.seekbar_saturability:
                setSaturability(seekBar.getProgress());
                break;
            case R.id.seekbar_contrast:
                setContrast(seekBar.getProgress());
                break;
            case R.id.seekbar_chroma:
                setChroma(seekBar.getProgress());
                break;
            default:
                // A bar with an unknown id returns before changeColour, so nothing is sent for it.
                return;
        }
        changeColour(luminance.get(), contrast.get(), saturability.get(), chroma.get());
    }

    @Override
    public void retrieveData(boolean retrieve) {
        // true repeats the parameter request, whose result again arrives as message 35; false
        // leaves the page through the activity's back handling.
        if (retrieve) {
            baseViewModel.getColorInfo(mDeviceInfoBean.getDeviceId());
        } else {
            mActivity.onBackPressed();
        }

    }
}
