/*
 * Shows a live preview of one lens of a two-lens camera and lets the user read and change that
 * lens's mirror mode. init registers the fragment on the live-data bus under TAG, binds the
 * observable fields to the layout and selects lens 0. Selecting a lens stops playback, previews
 * that list entry and asks the view model for its mirror mode. Setting clicks stay blocked until
 * the reply (message 20576) fills mirror. A picked mirror mode is written to the selected device
 * through setFilp. setDeviceInfoBean must run before init, since selectDevice reads list.
 */
package com.galrafen.yun.ui.fragment2.gunballDeviceSet;

import android.os.Message;
import android.view.View;

import androidx.databinding.ObservableField;

import com.aliyun.alink.linksdk.alcs.jsengine.AliyunRequestHelper;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.bean.MinorModeBean;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.databinding.DeviceVideoFlipGunballLayoutBinding;
import com.galrafen.yun.ui.fragment2.DeviceLivePreviewBaseFragment;
import com.galrafen.yun.util.ToastUtils;
import com.galrafen.yun.viewmodel.DeviceVideoFlipViewModel;

import java.util.Arrays;
import java.util.List;

/**
 * Mirror / flip mode of a gun-ball (LightConfig MinorMode through DeviceVideoFlipViewModel, replies on
 * "DeviceVideoFlipFragment"): the device row picks the ball (child 0) or the gun (child 1).
 */
public class DeviceVideoFlipByGunBallFragment extends DeviceLivePreviewBaseFragment<DeviceVideoFlipViewModel, DeviceVideoFlipGunballLayoutBinding> {
    public static final String TAG = "DeviceVideoFlipFragment";
    /**
     * Id of the lens picker, which tells its result apart from the mirror picker (opened with the
     * view id cl_mirror_mode) in typeSelectResult.
     */
    private static final int DEVICE_SELECT = 594;
    private List<DeviceInfoBean> list;
    /**
     * Index into list of the lens shown; it follows the picker order, so 0 is the ball and 1 is
     * the gun.
     */
    private final ObservableField<Integer> type = new ObservableField<>(0);
    /**
     * Index into the mirror_model array, set from the device reply or from the user's pick.
     */
    private final ObservableField<Integer> mirror = new ObservableField<>(0);
    private final ObservableField<Integer> speed = new ObservableField<>(0);

    public DeviceVideoFlipByGunBallFragment() {
        super(TAG);
    }

    public void setDeviceInfoBean(List<DeviceInfoBean> list) {
        this.list = list;
    }

    @Override
    public int getLayoutId() {
        return R.layout.device_video_flip_gunball_layout;
    }

    @Override
    public Class<DeviceVideoFlipViewModel> getModelClass() {
        return DeviceVideoFlipViewModel.class;
    }

    @Override
    public void init() {
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.video_flip), this);
        getViewDataBinding().setType(type);
        getViewDataBinding().setMirror(mirror);
        getViewDataBinding().setSpeed(speed);
        getViewDataBinding().deviceNameCl.setOnClickListener(this);
        getViewDataBinding().clMirrorMode.setOnClickListener(this);
        preparePreview(getViewDataBinding().video);
        // list must hold at least one device here.
        selectDevice(0);
    }

    private void selectDevice(int index) {
        type.set(index);
        // Forces a rebind even when set left the value unchanged.
        type.notifyChange();
        // Blocks the setting rows until handleMessage gets the new lens's mirror mode.
        setClickRepson(false);
        videoPlayHelper.stop();
        startPreview(list.get(index));
        baseViewModel.getFilp(list.get(index).getDeviceId(), 1);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 20576:
                // Only a MinorModeBean payload updates mirror and unblocks settings; any other
                // payload under this code is consumed with no effect.
                if (msg.obj instanceof MinorModeBean) {
                    mirror.set(((MinorModeBean) msg.obj).getMinorMode());
                    mirror.notifyChange();
                    setClickRepson(true);
                }
                break;
            default:
                return super.handleMessage(msg);
        }
        // Returns false even for a handled message.
        return false;
    }

    @Override
    public void onSingleClick(View v) {
        if (v.getId() == R.id.back) {
            mActivity.onBackPressed();
        } else if (v.getId() == R.id.device_name_cl) {
            List<String> devices = Arrays.asList(AliyunRequestHelper.getString(R.string.ball), AliyunRequestHelper.getString(R.string.gun));
            // The choices are cut to the number of devices: with list.size() 1, min(2, 1) = 1, so
            // only the ball is offered.
            showSelect(DEVICE_SELECT, AliyunRequestHelper.getString(R.string.device), devices.subList(0, Math.min(devices.size(), list.size())), type.get());
        } else if (!isClickRepson()) {
            AliyunRequestHelper.showToast(mActivity, R.string.current_parameter_cannot_set, ToastUtils.getToastUtils(), mActivity);
        } else if (v.getId() == R.id.cl_mirror_mode) {
            showSelect(v.getId(), mActivity.getResources().getString(R.string.mirror_mode),
                    Arrays.asList(mActivity.getResources().getStringArray(R.array.mirror_model)), mirror.get());
        }
    }

    @Override
    public void typeSelectResult(int id, int index, String value) {
        if (id == DEVICE_SELECT) {
            // Re-picking the current lens does nothing, so the preview is not restarted.
            if (index != type.get()) {
                selectDevice(index);
            }
        } else {
            // mirror is updated locally as soon as the request is sent.
            mirror.set(index);
            mirror.notifyChange();
            baseViewModel.setFilp(list.get(type.get()).getDeviceId(), index);
        }
    }
}
