/*
 * Shows a device's live video beside its mirror-mode setting and lets the user change that mode.
 * init starts the player, starts a two-second speed refresh on speedHandler and asks the view
 * model for the mode. handleMessage takes the reply, stores the device's mode code, builds
 * parallel label and code lists and enables clicks. The labels feed a StandardTypeSelectFragment
 * opened over R.id.fl, and the position chosen there is turned back into a code and sent through
 * setFilp. onDestroyView stops the refresh loop, unregisters from the bus and releases the player;
 * setDeviceInfoBean must run before init.
 */
package com.galrafen.yun.ui.fragment2;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

import com.aliyun.alink.linksdk.alcs.jsengine.AliyunRequestHelper;
import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.bean.MinorModeBean;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.databinding.DeviceVideoFlipLayoutBinding;
import com.galrafen.yun.ui.activity.MainAcitivty;
import com.galrafen.yun.ui.dialog.RetrieveDialogFragment;
import com.galrafen.yun.ui.dialog.StandardTypeSelectFragment;
import com.galrafen.yun.util.FragmentCheckUtil;
import com.galrafen.yun.util.ToastUtils;
import com.galrafen.yun.view.PlayView.VideoPlayHelper;
import com.galrafen.yun.view.TitleViewForStandard;
import com.galrafen.yun.viewmodel.DeviceVideoFlipViewModel;

import java.util.ArrayList;
import java.util.List;

public class DeviceVideoFlipFragment extends BaseViewModelFragment<DeviceVideoFlipViewModel, DeviceVideoFlipLayoutBinding> implements
        LiveDataBusController.LiveDataBusCallBack, TitleViewForStandard.TitleClick,
        VideoPlayHelper.PlayStatusListener,
        VideoPlayHelper.GetScreenListener,
        StandardTypeSelectFragment.SelectResult,
        RetrieveDialogFragment.RetrieveData {
    public static final String TAG = "DeviceVideoFlipFragment";
    private DeviceInfoBean mDeviceInfoBean;
    /**
     * Traffic figure shown by the binding. speedHandler refreshes it, and it is 0 whenever the
     * player is not in PREPARE_PLAY.
     */
    private ObservableField<Integer> speed = new ObservableField<>();
    /**
     * Holds the device's mode code, not a picker position; the position is derived from
     * supportCodes when the picker opens.
     */
    private ObservableField<Integer> model = new ObservableField<>();

    private VideoPlayHelper videoPlayHelper;
    /**
     * Labels shown by the picker. This is null until a reply with a non-empty support list
     * arrives.
     */
    private ArrayList<String> list;
    /**
     * Mode codes in the same order as list, so a picker position maps back to its mode code.
     */
    private ArrayList<Integer> supportCodes;
    
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // The loading dialog is shown and later cancelled through the activity, with arg1
            // passed along unchanged.
            case 65592:
                ((MainAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), msg.arg1);
                break;
            case 65593:
                ((MainAcitivty) mActivity).cancleLoadDialog(msg.arg1);
                break;
            case 20576:
                // An obj that is null or not a MinorModeBean opens the retry dialog. A bean with a
                // null or empty support list changes nothing, so clicks stay as they were.
                if (msg.obj != null && msg.obj instanceof MinorModeBean) {
                    MinorModeBean bean = (MinorModeBean) msg.obj;
                    if (bean.getSupportMinors() != null && bean.getSupportMinors().size() != 0) {
                        // The device's mode code is kept; the picker position is looked up from it.
                        setModel(((MinorModeBean) msg.obj).getMinorMode());
                        creatSupportList(bean.getSupportMinors());
                        // Clicks are enabled only after both lists exist, so creatModelFragment
                        // and typeSelectResult can read supportCodes.
                        setClickRepson(true);
                    }
                } else {
                    creatRetrieveDataDialogFragment();
                }
                break;
        }
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.device_video_flip_layout;
    }

    @Override
    public void init() {
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.video_flip), this);
        // Both fields start at 0, so the bound views have a value before the first refresh and the
        // first reply.
        setSpeed(0);
        setModel(0);
        // initPlay reads mDeviceInfoBean, so the bean must already be set.
        initPlay();
        getViewDataBinding().setModel(model);
        getViewDataBinding().setSpeed(speed);
        // Starts the refresh loop. Message what 3 is handled two seconds later by speedHandler,
        // which posts the next one.
        speedHandler.sendMessageDelayed(Message.obtain(null, 3, 0), 2000);
        getViewDataBinding().lightOpenIm.setOnClickListener(this);
        getViewDataBinding().lightOpenTv.setOnClickListener(this);
        baseViewModel.getFilp(mDeviceInfoBean.deviceId,1);
    }

    @Override
    public void onSingleClick(View v) {
        // Any view other than back is refused with a toast while isClickRepson() reports false;
        // this fragment sets it true only after a valid mode reply.
        if (v.getId() != R.id.back && !isClickRepson()){
            ToastUtils toastUtils = ToastUtils.getToastUtils();
            AliyunRequestHelper.showToast(mActivity, R.string.current_parameter_cannot_set, toastUtils, mActivity);
            return;
        }
        switch (v.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.light_open_tv:
            case R.id.light_open_im:
                creatModelFragment(v.getId());
                break;
        }
    }

    @Override
    public void onFastClick(View v) {

    }

    public void setDeviceInfoBean(DeviceInfoBean deviceInfoBean) {
        this.mDeviceInfoBean = deviceInfoBean;
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

    @Override
    public Class<DeviceVideoFlipViewModel> getModelClass() {
        return DeviceVideoFlipViewModel.class;
    }

    @Override
    public int getNowScreenSpil() {
        return 0;
    }

    @Override
    public int getScreen() {
        return 0;
    }

    @Override
    public boolean onBackPressed() {
        Fragment fragment = getFragment(R.id.fl);
        // Any fragment in R.id.fl consumes the back press, but only a StandardTypeSelectFragment
        // is removed. With no child there, the press is left to the caller.
        if (fragment != null) {
            if (fragment instanceof StandardTypeSelectFragment) {
                removeFragment(fragment, R.anim.slide_down_in, R.anim.slide_down_out);
            }
            return true;
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        // list is still null when no valid reply has arrived.
        if (list != null) {
            list.clear();
        }
        // Each refresh posts the next one, so pending messages must be removed here or the loop
        // would keep running against a released player.
        speedHandler.removeCallbacksAndMessages(null);
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        videoPlayHelper.stop();
        videoPlayHelper.release();
        super.onDestroyView();
    }

    @Override
    public void moveVideo(boolean moveUp) {

    }

    @Override
    public void changePlayStatus(String deviceId, VideoPlayHelper.PlayStatus playStatus) {

    }

    @Override
    public void offlineHelp() {

    }

    private StandardTypeSelectFragment standardTypeSelectFragment;

    private void creatModelFragment(int id) {
        // A fresh picker is created on each tap. Math.max falls back to position 0 when the
        // current code is not listed: model 3 with supportCodes [0, 2] gives indexOf -1 and opens
        // at position 0.
        standardTypeSelectFragment = new StandardTypeSelectFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(standardTypeSelectFragment)) {
            // The position of the current model code in the supported list is the picker's selected position.
            standardTypeSelectFragment.initData(id, mActivity.getResources().getString(R.string.mirror_mode), mActivity.getResources().getString(R.string.please_select_mirror_mode), list,Math.max(0, supportCodes.indexOf(model.get())),this);
            addFragment(standardTypeSelectFragment, R.id.fl, "StandardTypeSelectFragment", R.anim.slide_down_in, R.anim.slide_down_out);
        }
    }

    private void creatRetrieveDataDialogFragment(){
        RetrieveDialogFragment.getInstence(mActivity.getResources().getString(R.string.failed_get_video_rollover_information),this).show(getChildFragmentManager(), "RetrieveDialogFragment");
    }

    @Override
    public void retrieveData(boolean isInitiative) {
        // Only an explicit retry fetches again; otherwise nothing happens here and the screen
        // stays open.
        if (isInitiative) {
            baseViewModel.getFilp(mDeviceInfoBean.deviceId, 1);
        }
    }

    @Override
    public void typeSelectResult(int id, int index, String typeSelectBean) {
        // The chosen position is mapped to its mode code, which is stored and sent as the mode.
        setModel(supportCodes.get(index));
        // setFilp receives the stored code, so picking position 1 with supportCodes [0, 2] sends
        // 2.
        baseViewModel.setFilp(mDeviceInfoBean.deviceId,model.get());
    }

    public void setModel(Integer value) {
        // notifyChange forces the binding to refresh even when the same code is set again, since
        // set alone notifies only on a change.
        model.set(value);
        model.notifyChange();
    }

    // Refreshes the shown traffic speed every two seconds
    Handler speedHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 3:
                    // Traffic is shown only while the status is PREPARE_PLAY, and 0 is shown
                    // otherwise. The message is then posted again after 2000 ms, so the loop runs
                    // until onDestroyView removes it.
                    setSpeed(videoPlayHelper.getPlayStatus() == VideoPlayHelper.PlayStatus.PREPARE_PLAY ? videoPlayHelper.getVideoTraffic() : 0);
                    speedHandler.sendMessageDelayed(Message.obtain(null, 3, 0), 2000);
                    break;
            }
        }
    };

    public void setSpeed(Integer value) {
        speed.set(value);
        speed.notifyChange();
    }

    private void initPlay() {
        // Listeners and the TextureView are attached before videoPrepare, and the device and
        // setFromType(1) are set before startVideo.
        videoPlayHelper = new VideoPlayHelper(AApplication.getInstance());
        videoPlayHelper.setPlayStatusListener(this);
        videoPlayHelper.setScreenListener(this);
        videoPlayHelper.setTextureView(getViewDataBinding().video);
        videoPlayHelper.videoPrepare();
        videoPlayHelper.setIotid(mDeviceInfoBean);
        videoPlayHelper.setFromType(1);
        videoPlayHelper.startVideo();
    }

    /**
     * Replaces list and supportCodes with new parallel lists built from the device's codes. Codes
     * 0 to 5 each map to a flip label, and any other code is skipped in both lists so positions
     * stay aligned: [0, 2, 7] gives two labels and codes [0, 2]. A null input leaves both lists
     * empty.
     */
    private void creatSupportList(List<Integer> supportList) {
        list = new ArrayList<>();
        supportCodes = new ArrayList<>();
        if (supportList!=null) {
            for (Integer in : supportList) {
                String i = null;
                switch (in) {
                    case 0:
                        i = mActivity.getResources().getString(R.string.pic_flip_none);
                        break;
                    case 1:
                        i = mActivity.getResources().getString(R.string.pic_flip_horizontal);
                        break;
                    case 2:
                        i = mActivity.getResources().getString(R.string.pic_flip_vertical);
                        break;
                    case 3:
                        i = mActivity.getResources().getString(R.string.pic_flip_180);
                        break;
                    case 4:
                        i = mActivity.getResources().getString(R.string.pic_flip_90);
                        break;
                    case 5:
                        i = mActivity.getResources().getString(R.string.pic_flip_270);
                        break;
                }
                if (i != null) {
                    list.add(i);
                    supportCodes.add(in);
                }
            }
        }
    }
}
