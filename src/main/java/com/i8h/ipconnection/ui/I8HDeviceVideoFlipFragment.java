/*
 * Shows a live sub-stream preview of an I8H device and lets the user read and change its image
 * flip mode. init registers on the LiveDataBus, binds the speed and model fields, starts playback
 * and asks the view model for the current flip setting. Replies come back through handleMessage,
 * which fills in the mode, builds the labels the user can pick from and unlocks the click
 * handling. Tapping the mode row opens a StandardTypeSelectFragment in container fl, and its
 * choice returns through typeSelectResult, which updates the shown mode and sends the set request.
 * A failed read opens a retry dialog whose positive answer repeats the read.
 */
package com.i8h.ipconnection.ui;

import android.os.Message;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

import com.aliyun.alink.linksdk.alcs.jsengine.AliyunRequestHelper;
import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.i8h.ipconnection.ViewModel.I8HDeviceVideoFlipViewModel;
import com.i8h.ipconnection.bean.I8HDeviceInfo;
import com.i8h.ipconnection.bean.I8HSettingsRequestBean;
import com.i8h.ipconnection.view.I8HSimpleVideoPlayHelper;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.MinorModeBean;
import com.galrafen.yun.controller.AppHelper;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.databinding.I8hDeviceVideoFlipLayoutBinding;
import com.galrafen.yun.other.SeeApplication;
import com.galrafen.yun.ui.dialog.RetrieveDialogFragment;
import com.galrafen.yun.ui.dialog.StandardTypeSelectFragment;
import com.galrafen.yun.ui.fragment2.BaseViewModelFragment;
import com.galrafen.yun.util.FragmentCheckUtil;
import com.galrafen.yun.util.ToastUtils;
import com.galrafen.yun.view.TitleViewForStandard;

import java.util.ArrayList;
import java.util.List;

public class I8HDeviceVideoFlipFragment extends BaseViewModelFragment<I8HDeviceVideoFlipViewModel, I8hDeviceVideoFlipLayoutBinding> implements LiveDataBusController.LiveDataBusCallBack, TitleViewForStandard.TitleClick, StandardTypeSelectFragment.SelectResult, RetrieveDialogFragment.RetrieveData {

    public static final String TAG = "I8HDeviceVideoFlipFragment";

    /**
     * Bound to the layout in init; this class only ever sets it to 0.
     */
    private ObservableField<Integer> speed = new ObservableField<>();
    /**
     * Current flip mode id, shown through data binding and passed to the selector as the
     * preselected value.
     */
    private ObservableField<Integer> model = new ObservableField<>();
    /**
     * Used by playback and by every view model request, so it should be set through setDeviceInfo
     * before init runs.
     */
    private I8HDeviceInfo mDeviceInfoBean;
    private I8HSimpleVideoPlayHelper videoPlayHelper;
    private StandardTypeSelectFragment standardTypeSelectFragment;
    /**
     * Labels of the supported modes in the order the device reports them; stays null until a read
     * succeeds.
     */
    private ArrayList<String> list;


    public void setDeviceInfo(I8HDeviceInfo deviceInfoBean){
        this.mDeviceInfoBean = deviceInfoBean;
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void onSingleClick(View v) {
        // Back always works; the mode views act only once isClickRepson() is true, which
        // handleMessage sets after a successful read, and until then a toast is shown.
        if (v.getId() == R.id.back || isClickRepson()) {
            switch (v.getId()) {
                case R.id.back:
                    mActivity.onBackPressed();
                    break;
                // The text and the image of the mode row both open the same selector.
                case R.id.light_open_tv:
                case R.id.light_open_im:
                    creatModelFragment(v.getId());
                    break;
                default:
                    break;

            }
        } else {
            AliyunRequestHelper.showToast(mActivity, R.string.current_parameter_cannot_set, ToastUtils.getToastUtils(), mActivity);
        }
    }


    /**
     * ObservableField.set notifies only when the value changes, so the explicit notifyChange
     * refreshes the binding even when the same value is set again.
     */
    public void setSpeed(Integer speed) {
        this.speed.set(speed);
        this.speed.notifyChange();
    }

    public void setModel(Integer model) {
        this.model.set(model);
        this.model.notifyChange();
    }


    @Override
    public boolean onBackPressed() {
        // Any fragment in container fl consumes the back press, but only a
        // StandardTypeSelectFragment is removed, with the slide-down animation.
        Fragment fragment = getFragment(R.id.fl);
        if (fragment != null) {
            if (fragment instanceof StandardTypeSelectFragment)
                removeFragment(fragment, R.anim.slide_down_in, R.anim.slide_down_out);
            return true;
        } else {
            return false;
        }
    }


    /**
     * The clicked view id goes to the selector and comes back as fragmentId in typeSelectResult;
     * the current model value preselects an entry.
     */
    private void creatModelFragment(int id) {
        standardTypeSelectFragment = new StandardTypeSelectFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(standardTypeSelectFragment)) {
            standardTypeSelectFragment.initData(id, mActivity.getResources().getString(R.string.mirror_mode), mActivity.getResources().getString(R.string.please_select_mirror_mode), list, model.get(), this);
            addFragment(standardTypeSelectFragment, R.id.fl, "StandardTypeSelectFragment", R.anim.slide_down_in, R.anim.slide_down_out);
        }
    }

    @Override
    public void retrieveData(boolean isRetry) {
        if (isRetry) {
            baseViewModel.getVideoFlip(mDeviceInfoBean);
        }
    }

    private void createRetrieveDataDialogFragment() {
        RetrieveDialogFragment retrieveDialogFragment = RetrieveDialogFragment.getInstence(mActivity.getResources().getString(R.string.failed_get_video_rollover_information), this);
        retrieveDialogFragment.show(getChildFragmentManager(), "RetrieveDialogFragment");


    }


    @Override
    public boolean handleMessage(Message msg) {
        // arg1 of 0 means the request succeeded; both replies first pass their own what code as
        // arg1 on a 65593 bus message to IpConnectionActivity.
        switch (msg.what) {
            case 20797:
                LiveDataBusController.getInstance().sendBusMessage("IpConnectionActivity", Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0) {
                    // Assumes the reply object is an I8HSettingsRequestBean whose result data is a
                    // MinorModeBean.
                    MinorModeBean bean = (MinorModeBean) ((I8HSettingsRequestBean) msg.obj).getResultData();
                    setModel(bean.getMinorMode());
                    createSupportList(bean.getSupportMinors());
                    // Set only after the label list is built, so the selector gets a filled list.
                    setClickRepson(true);
                } else {
                    createRetrieveDataDialogFragment();
                }
                break;
            case 20798:
                // Reply to the set request: it only shows a toast, and the mode already set in
                // typeSelectResult is kept either way.
                LiveDataBusController.getInstance().sendBusMessage("IpConnectionActivity", Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0) {
                    AppHelper.showToastResource(R.string.SET_SUCCESS, ToastUtils.getToastUtils(), AApplication.getInstance());
                } else {
                    AppHelper.showToastResource(R.string.set_failed, ToastUtils.getToastUtils(), AApplication.getInstance());
                }
                break;
        }
        // Always returns false, whether or not the message was handled.
        return false;
    }

    private void createSupportList(List<Integer> supports) {
        // A new list replaces the old one on each read, so repeated reads never duplicate labels.
        list = new ArrayList<>();
        if (supports != null) {
            for (Integer i : supports) {
                String des = null;
                // Ids 0 to 5 map to labels and any other id is skipped, so for supports [0, 2, 7]
                // the list holds two labels, none and vertical.
                switch (i) {
                    case 0:
                        des = mActivity.getResources().getString(R.string.pic_flip_none);
                        break;
                    case 1:
                        des = mActivity.getResources().getString(R.string.pic_flip_horizontal);
                        break;
                    case 2:
                        des = mActivity.getResources().getString(R.string.pic_flip_vertical);
                        break;
                    case 3:
                        des = mActivity.getResources().getString(R.string.pic_flip_180);
                        break;
                    case 4:
                        des = mActivity.getResources().getString(R.string.pic_flip_90);
                        break;
                    case 5:
                        des = mActivity.getResources().getString(R.string.pic_flip_270);
                        break;
                }
                if (des != null)
                    list.add(des);
            }
        }
    }

    @Override
    public void typeSelectResult(int fragmentId, int id, String model) {
        setModel(id);
        baseViewModel.setVideoFlip(mDeviceInfoBean, id);
    }

    private void initPlay() {
        // The helper is created once and reused; it plays the sub stream into the binding's
        // texture view.
        if (videoPlayHelper == null)
            videoPlayHelper = new I8HSimpleVideoPlayHelper(SeeApplication.getMyApplication());
        videoPlayHelper.setDeviceInfoBean(mDeviceInfoBean);
        videoPlayHelper.setTextureView(getViewDataBinding().video);
        videoPlayHelper.setStreamType(I8HSimpleVideoPlayHelper.StreamType.SUB_STREAM);
        videoPlayHelper.startVideo();
    }

    @Override
    public int getLayoutId() {
        return R.layout.i8h_device_video_flip_layout;
    }

    @Override
    public Class<I8HDeviceVideoFlipViewModel> getModelClass() {
        return I8HDeviceVideoFlipViewModel.class;
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

    @Override
    public final void init() {
        LiveDataBusController.getInstance().addRegister(I8HDeviceVideoFlipFragment.TAG,this,null);
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.video_flip), this);
        setSpeed(0);
        // Mode 0 is shown until the device's real value arrives in handleMessage.
        setModel(0);
        initPlay();
        getViewDataBinding().setModel(model);
        getViewDataBinding().setSpeed(speed);
        getViewDataBinding().lightOpenIm.setOnClickListener(this);
        getViewDataBinding().lightOpenTv.setOnClickListener(this);
        baseViewModel.getVideoFlip(mDeviceInfoBean);
    }

    @Override
    public void onDestroyView() {
        if (list != null)list.clear();
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        videoPlayHelper.stopVideo(true);
        videoPlayHelper.release();
        videoPlayHelper = null;
        super.onDestroyView();

    }

}
