/*
 * Edits the multicast part of a GB28181 parameter bean supplied by setData. The enable row toggles
 * a flag in place. The address and port rows open a reused text dialog in edit_fl, whose result
 * comes back through typeSelectResult keyed by the row's view id. Save passes the bean and the
 * DeviceInfoBean to the view model, and back first closes an open dialog.
 */
package com.galrafen.yun.ui.fragment2;

import android.os.Message;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

import com.aliyun.alink.linksdk.alcs.jsengine.AliyunRequestHelper;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.bean.GB28181ParameterBean;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.databinding.MulticastConfigurationLayoutBinding;
import com.galrafen.yun.other.SeeApplication;
import com.galrafen.yun.ui.dialog.EditHasTitleDialogFragment;
import com.galrafen.yun.ui.dialog.StandardTypeSelectFragment;
import com.galrafen.yun.util.FragmentCheckUtil;
import com.galrafen.yun.view.TitleViewForStandard;
import com.galrafen.yun.viewmodel.GB28181ParameterViewModel;

/**
 * 组播配置界面
 */
public class GB28181MulticastConfigurationFragment extends BaseViewModelFragment<GB28181ParameterViewModel,MulticastConfigurationLayoutBinding>
    implements  LiveDataBusController.LiveDataBusCallBack, TitleViewForStandard.TitleClick,StandardTypeSelectFragment.SelectResult {
    /**
     * tag
     */
    public static final String TAG  = "MulticastConfigurationFragment";

    @Override
    public void init() {
        // Paired with removeRegister under the same TAG in onDestroyView.
        LiveDataBusController.getInstance().addRegister(TAG,this,null);
        getViewDataBinding().title.setInit(AliyunRequestHelper.getString(R.string.multicast_configuration), SeeApplication.getResourcesContext().getResources()
                .getString(R.string.light_bord_save),this);
        // setData must have run first, otherwise the layout is bound to null.
        getViewDataBinding().setParameterBean(mGB28181ParameterBean);
        getViewDataBinding().enbleLy.setOnClickListener(this);
        getViewDataBinding().multicastAddressLy.setOnClickListener(this);
        getViewDataBinding().multicastPortLy.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.multicast_configuration_layout;
    }

    @Override
    public Class<GB28181ParameterViewModel> getModelClass() {
        return GB28181ParameterViewModel.class;
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

    @Override
    public void onFastClick(View v) {

    }

    /**
     * 创建对话框并展示
     * @param v
     */
    private void creatEditHasTitleDlogFragment(View v) {
        // Created once and reused; the check below returns if it is already added, so repeated
        // taps add it only once.
        if (mEditHasTitleDlogFragment == null)
            mEditHasTitleDlogFragment = EditHasTitleDialogFragment.getInstance();
        if (FragmentCheckUtil.fragmentIsAdd(mEditHasTitleDlogFragment))
            return;
        String mTitle = "";
        String mHint = "";
        String mNameInput = "";
        // Two pixel dimensions from resources, passed as the dialog size.
        int[] size = new int[]{getResources().getDimensionPixelSize(R.dimen.dp_315), getResources().getDimensionPixelSize(R.dimen.dp_176)};
        if (v.getId() == R.id.multicast_address_ly) {
            mTitle = AliyunRequestHelper.getString(R.string.multicast_address);
            mHint = AliyunRequestHelper.getString(R.string.please_enter_multicast_address);
            // The address is passed as stored text, while the port below is converted with
            // String.valueOf, e.g. 5000 becomes "5000".
            mNameInput = mGB28181ParameterBean.multicastAddr;
            // The row id serves as the request code that typeSelectResult switches on.
            mEditHasTitleDlogFragment.setInit(mTitle, mNameInput, mHint, size, R.id.multicast_address_ly, this);
        } else if (v.getId() == R.id.multicast_port_ly) {
            mTitle =AliyunRequestHelper.getString(R.string.port2);
            mHint = AliyunRequestHelper.getString(R.string.please_enter_the_port);
            mNameInput = String.valueOf(mGB28181ParameterBean.multicastPort);
            mEditHasTitleDlogFragment.setInit(mTitle, mNameInput, mHint, size, R.id.multicast_port_ly, this);
        }else{
            // Any other id returns without showing the dialog.
            return;
        }
        addNoAnimFragment(mEditHasTitleDlogFragment, R.id.edit_fl, EditHasTitleDialogFragment.TAG);
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()){
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.enble_ly:
                // Flips between 1 and 0: 1 becomes 0, and any other value, not only 0, becomes 1.
                mGB28181ParameterBean.setMulticastEnable(mGB28181ParameterBean.multicastEnable==1? 0 : 1);
                break;
            case R.id.multicast_address_ly:
            case R.id.multicast_port_ly:
                creatEditHasTitleDlogFragment(v);
                break;
            case R.id.tv_right:
                // Sends the bean and the DeviceInfoBean from setData to the view model, with no
                // counts adjusted first.
                baseViewModel.setGB28181Parameter(mGB28181ParameterBean,info);
                break;
        }
    }

    /**
     * 编辑修改后的回调    修改对应的国标配置参数
     * @param requestCode
     * @param result
     * @param resultData
     */
    @Override
    public void typeSelectResult(int requestCode, int result, String resultData) {
        // The address is stored as typed; the port needs resultData to be a decimal integer
        // string, otherwise Integer.parseInt throws NumberFormatException.
        switch (requestCode){
            case R.id.multicast_address_ly:
                mGB28181ParameterBean.setMulticastAddr(resultData);
                break;
            case R.id.multicast_port_ly:
                mGB28181ParameterBean.setMulticastPort(Integer.parseInt(resultData));
                break;
            default:
                // An unknown request code changes nothing.
                return;
        }
    }

    /**
     * 编辑文本对话框
     */
    private EditHasTitleDialogFragment mEditHasTitleDlogFragment;

    /**
     * 国标配置参数
     */
    GB28181ParameterBean  mGB28181ParameterBean  = null;

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

    @Override
    public boolean onBackPressed() {
        // The dialog lives in edit_fl; if something is shown there it is removed and the back
        // press consumed, otherwise false lets the caller handle it.
        Fragment mFragment = getFragment(R.id.edit_fl);
        if(null != mFragment){
            removeFragment(mFragment);
            return true;
        }
        return false;
    }

    DeviceInfoBean  info = null;
    /**
     * Stores references, so edits here change the caller's bean object; this must be called before
     * init.
     */
    public void setData(GB28181ParameterBean data, DeviceInfoBean mInfo) {
        info = mInfo;
        mGB28181ParameterBean = data;
    }

    @Override
    public void onDestroyView() {
        // Unregisters before the base class tears down the view.
        LiveDataBusController.getInstance().removeRegister(TAG,this,null);
        super.onDestroyView();
    }
}
