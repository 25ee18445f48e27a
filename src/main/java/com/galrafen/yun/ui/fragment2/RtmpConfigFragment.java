/*
 * Shows and edits a device's RTMP settings: an enable flag and a port, held in two observable
 * fields bound to the layout. setInfo must run before init, because init hands the stored config
 * bean to the view model and copies its enable and port values into the fields. Tapping the port
 * row opens a text-entry dialog, whose result comes back through typeSelectResult. The title's
 * save button sends the current enable value and the parsed port to the view model. Do-not-disturb
 * data arrives as bus message 20836 and opens a further screen through the hosting activity, which
 * is cast to MainAcitivty.
 */
package com.galrafen.yun.ui.fragment2;

import android.os.Message;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

import com.aliyun.alink.linksdk.alcs.jsengine.AliyunRequestHelper;
import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.bean.NotDisturbBean;
import com.galrafen.yun.bean.RtmpConfigBean;
import com.galrafen.yun.controller.AppHelper;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.databinding.RtmpConfigLayoutBinding;
import com.galrafen.yun.other.SeeApplication;
import com.galrafen.yun.ui.activity.MainAcitivty;
import com.galrafen.yun.ui.dialog.EditHasTitleDialogFragment;
import com.galrafen.yun.ui.dialog.StandardTypeSelectFragment;
import com.galrafen.yun.util.FragmentCheckUtil;
import com.galrafen.yun.util.ToastUtils;
import com.galrafen.yun.view.TitleViewForStandard;
import com.galrafen.yun.viewmodel.RtmpConfigViewModel;

public class RtmpConfigFragment extends BaseViewModelFragment<RtmpConfigViewModel, RtmpConfigLayoutBinding> implements TitleViewForStandard.TitleClick, LiveDataBusController.LiveDataBusCallBack, StandardTypeSelectFragment.SelectResult {
    public static final String TAG = "RtmpConfigFragment";
    private EditHasTitleDialogFragment mEditHasTitleDlogFragment;
    /**
     * Holds 0 or 1 as toggled in onSingleClick, and starts at 0 until init copies the bean's
     * value.
     */
    ObservableField<Integer> enable=new ObservableField<>(0);
    /**
     * The port is kept as text because the edit dialog returns a string; it is parsed to an int
     * only on save.
     */
    ObservableField<String>rtmpPort=new ObservableField<>("");
    /**
     * Device record passed unchanged to view-model calls and to screens opened from here; it is
     * set only by setInfo.
     */
    DeviceInfoBean info=null;
    RtmpConfigBean rtmpConfigBean;
    @Override
    public int getLayoutId() {
        return R.layout.rtmp_config_layout;
    }


    @Override
    public void onFastClick(View v) {

    }

    /**
     * Reuses one dialog instance and adds it only when it is not already attached, so repeated
     * taps do not stack copies.
     */
    private void creatEditHasTitleDlogFragment(View v) {
        if (mEditHasTitleDlogFragment == null) {
            mEditHasTitleDlogFragment = EditHasTitleDialogFragment.getInstance();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mEditHasTitleDlogFragment)) {
            int requestCode;
            switch (v.getId()) {
                case R.id.rtmp_ly:
                    // typeSelectResult matches this code to route the entered text into rtmpPort;
                    // any other view gets -1, which typeSelectResult ignores.
                    requestCode = 20830;
                    break;
                default:
                    requestCode = -1;
            }
            // Width and height in pixels, in that order.
            int[] size = new int[]{getResources().getDimensionPixelSize(R.dimen.dp_315), getResources().getDimensionPixelSize(R.dimen.dp_176)};
            // The current port text prefills the input.
            mEditHasTitleDlogFragment.setInit(AliyunRequestHelper.getString(R.string.port2), rtmpPort.get(), AliyunRequestHelper.getString(R.string.please_enter_the_port), size, requestCode, this);
            addNoAnimFragment(mEditHasTitleDlogFragment, R.id.edit_fl, EditHasTitleDialogFragment.TAG);
        }
    }
    @Override
    public void init() {
        // rtmpConfigBean must be non-null here, since its enable and port values are read a few
        // lines below.
        baseViewModel.setRtmpConfigBean(rtmpConfigBean);
        // Registering under this key is what delivers bus messages to handleMessage; onDestroyView
        // removes the same key.
        LiveDataBusController.getInstance().addRegister("RtmpConfigFragment", this, null);
        getViewDataBinding().title.setInit(AliyunRequestHelper.getString(R.string.rtmp_configuration),SeeApplication.getResourcesContext().getResources().getString(R.string.light_bord_save),this);
        getViewDataBinding().setEnable(enable);
        getViewDataBinding().setRtmpPort(rtmpPort);
        setEnable(rtmpConfigBean.getEnable());
        setRtmpPort(rtmpConfigBean.getrTMPPort().toString());
        getViewDataBinding().rtmpEnable.setOnClickListener(this);
        getViewDataBinding().rtmpLy.setOnClickListener(this);
        getViewDataBinding().clientLy.setOnClickListener(this);
        getViewDataBinding().notDisturbLy.setOnClickListener(this);
    }

    @Override
    public void onSingleClick(View view) {
        switch (view.getId()){
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.tv_right:
                // Each action is skipped while the view model has no config bean; only save warns
                // the user.
                if (baseViewModel.getRtmpConfigBean()==null){
                    AppHelper.showToast(R.string.data_error, ToastUtils.getToastUtils(), AApplication.getInstance());
                    return;
                }
                // rtmpPort must hold digits at this point, because Integer.parseInt throws on
                // empty or non-numeric text.
                baseViewModel.setRtmpInfo(enable.get(),Integer.parseInt(rtmpPort.get()),info);
                break;
            case R.id.rtmp_enable:
                if (baseViewModel.getRtmpConfigBean()==null){
                    return;
                }
                // A value of 0 becomes 1, and any other value becomes 0.
                setEnable(enable.get()==0? 1:0);
                break;
            case R.id.rtmp_ly:
                if (baseViewModel.getRtmpConfigBean()==null){
                    return;
                }
                creatEditHasTitleDlogFragment(view);
                break;
            case R.id.client_ly:
                if (baseViewModel.getRtmpConfigBean()==null){
                    return;
                }
                creatRtmpClienConfigFragment();
                break;
            case R.id.not_disturb_ly:
                if (baseViewModel.getRtmpConfigBean()==null){
                    return;
                }
                // The result does not return here; it arrives later as bus message 20836, handled
                // in handleMessage.
                baseViewModel.getNotDisturbInfo(info);
                break;
                default:

        }
    }
    private void creatNotDisturbFragment(NotDisturbBean notDisturbBean){
        ((MainAcitivty)mActivity).creatNotDisturbFragment(notDisturbBean,info);
    }
    private void creatRtmpClienConfigFragment(){
        ((MainAcitivty)mActivity).creatRtmpClienConfigFragment(baseViewModel,info);
    }
    public void setEnable(Integer enable){
        this.enable.set(enable);
        this.enable.notifyChange();
    }
    public void setRtmpPort(String rtmpPort){
        this.rtmpPort.set(rtmpPort);
        this.rtmpPort.notifyChange();
    }
    public void setInfo(DeviceInfoBean info, RtmpConfigBean rtmpConfigBean) {
        this.info=info;
        this.rtmpConfigBean=rtmpConfigBean;
    }
    @Override
    public boolean handleMessage(Message msg) {
        // Returns false for every message, including the one it acts on.
        if(msg.what== 20836){
            creatNotDisturbFragment((NotDisturbBean)msg.obj);
        }
        return false;
    }

    @Override
    public void typeSelectResult(int requestCode, int res, String name) {
        switch (requestCode) {
            case 20830:
                setRtmpPort(name);
                break;
        }
    }

    @Override
    public boolean onBackPressed() {
        // A dialog open in edit_fl is closed first and the back press is consumed; false lets the
        // back press go on to the caller.
        Fragment rtmpClienConfigFragment=getFragment(R.id.edit_fl);
        if (rtmpClienConfigFragment != null) {
            removeNoAnimFragment(rtmpClienConfigFragment);
            return true;
        }
        return false;
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

    @Override
    public Class<RtmpConfigViewModel> getModelClass() {
        return RtmpConfigViewModel.class;
    }

    @Override
    public void onDestroyView() {
        // Unregisters before the view is torn down, so the bus stops calling handleMessage.
        LiveDataBusController.getInstance().removeRegister("RtmpConfigFragment",this,null);
        super.onDestroyView();
    }
}
