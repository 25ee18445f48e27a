package com.galrafen.yun.ui.fragment2.gunballDeviceSet;

import android.os.Message;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

import com.aliyun.alink.linksdk.alcs.jsengine.a_2;
import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.bean.MinorModeBean;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.databinding.DeviceVideoFlipGunballLayoutBinding;
import com.galrafen.yun.ui.activity.MainAcitivty;
import com.galrafen.yun.ui.dialog.StandardTypeSelectFragment;
import com.galrafen.yun.ui.fragment2.BaseViewModelFragment;
import com.galrafen.yun.util.FragmentCheckUtil;
import com.galrafen.yun.util.ToastUtils;
import com.galrafen.yun.view.PlayView.VideoPlayHelper;
import com.galrafen.yun.view.TitleViewForStandard;
import com.galrafen.yun.viewmodel.DeviceVideoFlipViewModel;

import java.util.Arrays;
import java.util.List;

/**
 * Mirror / flip mode of a gun-ball (LightConfig MinorMode through DeviceVideoFlipViewModel, replies on
 * "DeviceVideoFlipFragment"): the device row picks the ball (child 0) or the gun (child 1).
 */
public class DeviceVideoFlipByGunBallFragment extends BaseViewModelFragment<DeviceVideoFlipViewModel, DeviceVideoFlipGunballLayoutBinding>
        implements LiveDataBusController.LiveDataBusCallBack, TitleViewForStandard.TitleClick, StandardTypeSelectFragment.SelectResult,
        VideoPlayHelper.PlayStatusListener, VideoPlayHelper.GetScreenListener {
    public static final String TAG = "DeviceVideoFlipFragment";
    private static final int DEVICE_SELECT = 594;
    private List<DeviceInfoBean> list;
    private final ObservableField<Integer> type = new ObservableField<>(0);
    private final ObservableField<Integer> mirror = new ObservableField<>(0);
    private final ObservableField<Integer> speed = new ObservableField<>(0);
    private VideoPlayHelper videoPlayHelper;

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
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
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
        videoPlayHelper = new VideoPlayHelper(AApplication.getInstance());
        videoPlayHelper.setPlayStatusListener(this);
        videoPlayHelper.setScreenListener(this);
        videoPlayHelper.setTextureView(getViewDataBinding().video);
        videoPlayHelper.videoPrepare();
        selectDevice(0);
    }

    private void selectDevice(int index) {
        type.set(index);
        type.notifyChange();
        setClickRepson(false);
        videoPlayHelper.stop();
        videoPlayHelper.setIotid(list.get(index));
        videoPlayHelper.setFromType(1);
        videoPlayHelper.startVideo();
        baseViewModel.getFilp(list.get(index).getDeviceId(), 1);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 65592:
                ((MainAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), msg.arg1);
                break;
            case 65593:
                ((MainAcitivty) mActivity).cancleLoadDialog(msg.arg1);
                break;
            case 20576:
                if (msg.obj instanceof MinorModeBean) {
                    mirror.set(((MinorModeBean) msg.obj).getMinorMode());
                    mirror.notifyChange();
                    setClickRepson(true);
                }
                break;
        }
        return false;
    }

    @Override
    public void onSingleClick(View v) {
        if (v.getId() == R.id.back) {
            mActivity.onBackPressed();
        } else if (v.getId() == R.id.device_name_cl) {
            List<String> devices = Arrays.asList(a_2.h(R.string.ball), a_2.h(R.string.gun));
            showSelect(DEVICE_SELECT, a_2.h(R.string.device), devices.subList(0, Math.min(devices.size(), list.size())), type.get());
        } else if (!isClickRepson()) {
            a_2.r(mActivity, R.string.current_parameter_cannot_set, ToastUtils.getToastUtils(), mActivity);
        } else if (v.getId() == R.id.cl_mirror_mode) {
            showSelect(v.getId(), mActivity.getResources().getString(R.string.mirror_mode),
                    Arrays.asList(mActivity.getResources().getStringArray(R.array.mirror_model)), mirror.get());
        }
    }

    private void showSelect(int id, String title, List<String> items, int selected) {
        StandardTypeSelectFragment select = new StandardTypeSelectFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(select)) {
            select.initData(id, title, "", items, selected, this);
            addFragment(select, R.id.fl, "StandardTypeSelectFragment", R.anim.slide_down_in, R.anim.slide_down_out);
        }
    }

    @Override
    public void typeSelectResult(int id, int index, String value) {
        if (id == DEVICE_SELECT) {
            if (index != type.get()) {
                selectDevice(index);
            }
        } else {
            mirror.set(index);
            mirror.notifyChange();
            baseViewModel.setFilp(list.get(type.get()).getDeviceId(), index);
        }
    }

    @Override
    public void onFastClick(View v) {
    }

    @Override
    public boolean onBackPressed() {
        Fragment fragment = getFragment(R.id.fl);
        if (fragment != null) {
            removeFragment(fragment, R.anim.slide_down_in, R.anim.slide_down_out);
            return true;
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        videoPlayHelper.stop();
        videoPlayHelper.release();
        super.onDestroyView();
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
    public void moveVideo(boolean moveUp) {
    }

    @Override
    public void changePlayStatus(String deviceId, VideoPlayHelper.PlayStatus playStatus) {
    }

    @Override
    public void offlineHelp() {
    }
}
