/*
 * Base for device setting screens that keep a live video running under their controls. A subclass
 * calls preparePreview and then startPreview in its init, and registers its own bus listener under
 * the tag it gives the constructor. Its handleMessage falls back to this one for the loading
 * dialog codes. onDestroyView removes that registration, then stops and releases the player.
 */
package com.galrafen.yun.ui.fragment2;

import android.os.Message;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.ui.activity.MainAcitivty;
import com.galrafen.yun.ui.dialog.StandardTypeSelectFragment;
import com.galrafen.yun.util.FragmentCheckUtil;
import com.galrafen.yun.view.NewMediaPlayLayout;
import com.galrafen.yun.view.PlayView.VideoPlayHelper;
import com.galrafen.yun.view.TitleViewForStandard;
import com.galrafen.yun.viewmodel.BaseFragmentViewModel;

import java.util.List;

/**
 * Settings screen of a device above its live view: replies come on the bus tag it gives (with the loading dialog's
 * 65592 / 65593), the choices open in a StandardTypeSelectFragment on R.id.fl, Back closes that first.
 */
public abstract class DeviceLivePreviewBaseFragment<VM extends BaseFragmentViewModel, B extends ViewDataBinding> extends BaseViewModelFragment<VM, B>
        implements LiveDataBusController.LiveDataBusCallBack, TitleViewForStandard.TitleClick, StandardTypeSelectFragment.SelectResult,
        VideoPlayHelper.PlayStatusListener, VideoPlayHelper.GetScreenListener {
    /**
     * Used only to remove the registration on destroy; it must be the tag the subclass registered
     * with, or that listener stays registered.
     */
    private final String busTag;
    /**
     * Created in preparePreview; startPreview and onDestroyView use it without a null check, so
     * preparePreview has to run first.
     */
    protected VideoPlayHelper videoPlayHelper;

    protected DeviceLivePreviewBaseFragment(String busTag) {
        this.busTag = busTag;
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

    protected void preparePreview(NewMediaPlayLayout video) {
        videoPlayHelper = new VideoPlayHelper(AApplication.getInstance());
        videoPlayHelper.setPlayStatusListener(this);
        videoPlayHelper.setScreenListener(this);
        videoPlayHelper.setTextureView(video);
        videoPlayHelper.videoPrepare();
    }

    protected void startPreview(DeviceInfoBean device) {
        videoPlayHelper.setIotid(device);
        videoPlayHelper.setFromType(1);
        videoPlayHelper.startVideo();
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // 65592 opens and 65593 closes the activity's loading dialog, with arg1 passed through
            // to both; mActivity must be a MainAcitivty.
            case 65592:
                ((MainAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), msg.arg1);
                break;
            case 65593:
                ((MainAcitivty) mActivity).cancleLoadDialog(msg.arg1);
                break;
        }
        // Returns false for every code, as the subclasses do.
        return false;
    }

    /**
     * id is handed to the picker and comes back unchanged in typeSelectResult, which lets one
     * screen tell its pickers apart.
     */
    protected void showSelect(int id, String title, List<String> items, int selected) {
        StandardTypeSelectFragment select = new StandardTypeSelectFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(select)) {
            select.initData(id, title, "", items, selected, this);
            addFragment(select, R.id.fl, "StandardTypeSelectFragment", R.anim.slide_down_in, R.anim.slide_down_out);
        }
    }

    @Override
    public void onFastClick(View v) {
    }

    @Override
    public boolean onBackPressed() {
        // A child on R.id.fl is an open picker: it is closed and true reports Back as handled;
        // otherwise false lets the normal back handling run.
        Fragment fragment = getFragment(R.id.fl);
        if (fragment != null) {
            removeFragment(fragment, R.anim.slide_down_in, R.anim.slide_down_out);
            return true;
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        // The listener is removed first, then the player is stopped before it is released.
        LiveDataBusController.getInstance().removeRegister(busTag, this, null);
        videoPlayHelper.stop();
        videoPlayHelper.release();
        super.onDestroyView();
    }

    /**
     * The split and screen index are fixed at 0 for this single preview; the other play callbacks
     * below do nothing.
     */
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
