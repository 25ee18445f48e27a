/*
 * Shows a device's live video with two PTZ correction buttons and a remote-control pad that turns
 * the camera. init registers with LiveDataBusController, starts the player and wires the buttons
 * and the pad to this fragment. The buttons send correction mode 1 or 2, and pad moves send
 * coordinates, both through the view model. handleMessage only opens and closes the activity's
 * loading dialog. setDeviceInfoBean must run before init, since initPlay, the click handlers and
 * onRemoteListener read mDeviceInfoBean.
 */
package com.galrafen.yun.ui.fragment2;

import android.annotation.SuppressLint;
import android.os.Message;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.controller.AppHelper;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.databinding.DevicePtzCorrectionLayoutBinding;
import com.galrafen.yun.ui.activity.MainAcitivty;
import com.galrafen.yun.ui.dialog.TypeSelectFragment;
import com.galrafen.yun.util.ToastUtils;
import com.galrafen.yun.view.PlayView.VideoPlayHelper;
import com.galrafen.yun.view.RemoteControlView;
import com.galrafen.yun.view.TitleViewForStandard;
import com.galrafen.yun.viewhelp.PreviewFragmentHelp;
import com.galrafen.yun.viewmodel.DevicePtzCorrectionModel;

public class DevicePtzCorrectionFragment extends BaseViewModelFragment<DevicePtzCorrectionModel, DevicePtzCorrectionLayoutBinding>
                    implements LiveDataBusController.LiveDataBusCallBack, TitleViewForStandard.TitleClick, VideoPlayHelper.PlayStatusListener,
                    VideoPlayHelper.GetScreenListener  , RemoteControlView.RemoteListener{
    public static final String TAG = "DevicePtzCorrectionFragment";
    /**
     * Bound to the layout in init.
     */
    private ObservableField<Integer> speed = new ObservableField<>();
    private DeviceInfoBean mDeviceInfoBean;
    private VideoPlayHelper videoPlayHelper;
    /**
     * Helper that receives each pad move's centerX together with the player after the move is
     * sent.
     */
    private PreviewFragmentHelp previewFragmentHelp = new PreviewFragmentHelp();
    @Override
    public int getLayoutId() {
        return R.layout.device_ptz_correction_layout;
    }

    @Override
    public Class<DevicePtzCorrectionModel> getModelClass() {
        return DevicePtzCorrectionModel.class;
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()){
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.tvCorrection1:
                // Each button selects correction mode 1 or 2 for this device id.
                baseViewModel.setPTZCorrection(mDeviceInfoBean.deviceId,1);
                break;
            case R.id.tvCorrection2:
                baseViewModel.setPTZCorrection(mDeviceInfoBean.deviceId,2);
                break;
        }
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }
    @SuppressLint("LongLogTag")
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // Opens the activity's loading dialog; 65593 closes it, both passing arg1 through.
            case 65592:
                ((MainAcitivty)mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), msg.arg1);
                break;
            case 65593:
                ((MainAcitivty)mActivity).cancleLoadDialog(msg.arg1);
                break;
        }
        return false;
    }

    @Override
    public void init() {
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.ptz_correction), this);
        initPlay();
        getViewDataBinding().setSpeed(speed);
        getViewDataBinding().tvCorrection1.setOnClickListener(this);
        getViewDataBinding().tvCorrection2.setOnClickListener(this);
        getViewDataBinding().ptzPosition.setRemoteListener(this);
    }

    /**
     * Listeners and the texture view are attached before videoPrepare, and the device is set
     * before startVideo.
     */
    private void initPlay(){
        videoPlayHelper =new VideoPlayHelper(AApplication.getInstance());
        videoPlayHelper.setPlayStatusListener(this);
        videoPlayHelper.setScreenListener(this);
        videoPlayHelper.setTextureView(getViewDataBinding().video);
        videoPlayHelper.videoPrepare();
        videoPlayHelper.setIotid(mDeviceInfoBean);
        videoPlayHelper.setFromType(1);
        videoPlayHelper.startVideo();
    }
    @Override
    public void moveVideo(boolean isMove) {

    }

    @Override
    public void changePlayStatus(String filePath, VideoPlayHelper.PlayStatus status) {

    }

    @Override
    public void offlineHelp() {

    }

    @Override
    public int getScreen() {
        return 0;
    }

    @Override
    public int getNowScreenSpil() {
        return 0;
    }

    @Override
    public boolean onBackPressed() {
        // Back is consumed whenever any fragment sits in R.id.fl; only a TypeSelectFragment is
        // removed.
        Fragment f = getFragment(R.id.fl);
        if (f != null) {   //当前有fragment显示
            if (f instanceof TypeSelectFragment) {
                removeFragment(f, R.anim.slide_down_in, R.anim.slide_down_out);
            }
            return true;
        }
        return false;
    }

    public void setSpeed(Integer speed) {
        this.speed.set(speed);
        this.speed.notifyChange();
    }

    @Override
    public void onCloseViewImage() {

    }

    @Override
    public void onRemoteListener(int centerX, int centerY, int direction) {
        // status 3: device offline
        if(mDeviceInfoBean.getStatus() == 3){
            AppHelper.showToastResource(R.string.device_offline,ToastUtils.getToastUtils(),AApplication.getInstance());
            return;
        }
        // The move uses the player's iot id rather than mDeviceInfoBean, sends a centerY of 0 as 5
        // and fixes the last argument at 1. Example: a pad event with centerX 40 and centerY 0
        // sends 40 and 5.
        if(videoPlayHelper!=null){
            baseViewModel.onRemoteListener(videoPlayHelper.getIotid(),centerX,centerY==0?5:centerY,1);
            showImgTag(centerX,videoPlayHelper);
        }
    }

    private void showImgTag(int centerX,VideoPlayHelper videoPlayHelper){
        previewFragmentHelp.showImgTag(centerX,videoPlayHelper);
    }

    @Override
    public void onDestroyView() {
        // Unregisters from the bus first, then stops and releases the player.
        LiveDataBusController.getInstance().removeRegister(TAG, this,null);
        videoPlayHelper.stop();
        videoPlayHelper.release();
        super.onDestroyView();
    }

    public void setDeviceInfoBean(DeviceInfoBean deviceInfoBean) {
        mDeviceInfoBean = deviceInfoBean;
    }

}
