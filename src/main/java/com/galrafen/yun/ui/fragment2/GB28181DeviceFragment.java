/*
 * Lets the user view and edit a device's GB28181 parameters, all held in one GB28181ParameterBean
 * that setData supplies before init binds it to the layout. Tapping a text row opens a reused
 * EditHasTitleDialogFragment, and tapping a choice row opens a reused StandardTypeSelectFragment,
 * both in the edit_fl container. Each dialog reports back through typeSelectResult, using the
 * row's view id as the request code; that method writes the value into the bean and rebinds it.
 * The save button first corrects two counts, then passes the bean and the DeviceInfoBean from
 * setData to the view model. Back presses first close whichever dialog occupies edit_fl.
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
import com.galrafen.yun.databinding.Gb28181DeviceLayoutBinding;
import com.galrafen.yun.other.SeeApplication;
import com.galrafen.yun.ui.dialog.EditHasTitleDialogFragment;
import com.galrafen.yun.ui.dialog.StandardTypeSelectFragment;
import com.galrafen.yun.util.FragmentCheckUtil;
import com.galrafen.yun.view.TitleViewForStandard;
import com.galrafen.yun.viewmodel.GB28181ParameterViewModel;

import java.util.ArrayList;

/**
 * 设备设置界面
 */
public class GB28181DeviceFragment extends BaseViewModelFragment<GB28181ParameterViewModel, Gb28181DeviceLayoutBinding>
        implements LiveDataBusController.LiveDataBusCallBack, TitleViewForStandard.TitleClick, StandardTypeSelectFragment.SelectResult {

    /**
     * tag
     */
    public static final String TAG = "GB28181DeviceFragment";

    /**
     * 国标配置参数
     */
    GB28181ParameterBean mGB28181ParameterBean = null;

    @Override
    public void init() {
        // Registers under TAG; onDestroyView removes the registration with the same TAG, so the
        // two keys must stay matched.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        // Sets the title caption and the save label, passing this fragment as the click target.
        getViewDataBinding().title.setInit(AliyunRequestHelper.getString(R.string.device_setting), SeeApplication.getResourcesContext().getResources().getString(R.string.light_bord_save)
                , this);
        // Binds the bean supplied by setData, so setData must run before init or the layout is
        // bound to null.
        getViewDataBinding().setParameterBean(mGB28181ParameterBean);
        // All eight rows share this fragment as listener; onSingleClick sorts them by view id into
        // text-edit or list-select dialogs.
        getViewDataBinding().deviceNumberLy.setOnClickListener(this);
        getViewDataBinding().streamingModeLy.setOnClickListener(this);
        getViewDataBinding().registrationValidityPeriodLy.setOnClickListener(this);
        getViewDataBinding().localPortLy.setOnClickListener(this);
        getViewDataBinding().heartbeatPeriodLy.setOnClickListener(this);
        getViewDataBinding().numberHeartbeatTimeoutsLy.setOnClickListener(this);
        getViewDataBinding().streamTypeLy.setOnClickListener(this);
        getViewDataBinding().signalingTransmissionModeLy.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.gb28181_device_layout;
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
     *
     * @param v
     */
    private void creatEditHasTitleDlogFragment(View v) {
        // One dialog instance is created lazily and reused for every text row, with setInit
        // reconfiguring it on each open.
        if (mEditHasTitleDlogFragment == null)
            mEditHasTitleDlogFragment = EditHasTitleDialogFragment.getInstance();
        // Returns when the dialog is already added, so a repeated tap cannot add it a second time.
        if (FragmentCheckUtil.fragmentIsAdd(mEditHasTitleDlogFragment))
            return;
        String mTitle = "";
        String mHint = "";
        String mNameInput = "";
        // Two pixel dimensions are read from resources and passed to the dialog as its size.
        int[] size = new int[]{getResources().getDimensionPixelSize(R.dimen.dp_315), getResources().getDimensionPixelSize(R.dimen.dp_176)};
        if (v.getId() == R.id.device_number_ly) {
            mTitle = AliyunRequestHelper.getString(R.string.device_number);
            mHint = AliyunRequestHelper.getString(R.string.please_enter_device_number);
            // The device ID is passed as is, while the numeric fields below are turned into text
            // with String.valueOf, e.g. a keepalive of 60 shows "60".
            mNameInput = String.valueOf(mGB28181ParameterBean.getsIPDeviceID());
            // The row id doubles as the request code that typeSelectResult switches on, and this
            // fragment is the result callback.
            mEditHasTitleDlogFragment.setInit(mTitle, mNameInput, mHint, size, R.id.device_number_ly, this);
        } else if (v.getId() == R.id.heartbeat_period_ly) {
            mTitle = AliyunRequestHelper.getString(R.string.heartbeat_period);
            mHint = AliyunRequestHelper.getString(R.string.please_enter_the_heartbeat_period);
            mNameInput = String.valueOf(mGB28181ParameterBean.getKeepalive());
            mEditHasTitleDlogFragment.setInit(mTitle, mNameInput, mHint, size, R.id.heartbeat_period_ly, this);
        } else if (v.getId() == R.id.number_heartbeat_timeouts_ly) {
            mTitle = AliyunRequestHelper.getString(R.string.number_heartbeat_timeouts);
            mHint = AliyunRequestHelper.getString(R.string.please_enter_the_number_heartbeat_timeouts);
            mNameInput = String.valueOf(mGB28181ParameterBean.getKeepaliveCnt());
            mEditHasTitleDlogFragment.setInit(mTitle, mNameInput, mHint, size, R.id.number_heartbeat_timeouts_ly, this);
        } else if (v.getId() == R.id.registration_validity_period_ly) {
            mTitle = AliyunRequestHelper.getString(R.string.registration_validity_period);
            mHint = AliyunRequestHelper.getString(R.string.please_enter_registration_validity_period);
            mNameInput = String.valueOf(mGB28181ParameterBean.getExpires());
            mEditHasTitleDlogFragment.setInit(mTitle, mNameInput, mHint, size, R.id.registration_validity_period_ly, this);
        } else if (v.getId() == R.id.local_port_ly) {
            mTitle = AliyunRequestHelper.getString(R.string.local_port);
            mHint = AliyunRequestHelper.getString(R.string.please_enter_local_port);
            mNameInput = String.valueOf(mGB28181ParameterBean.getLocalPort());
            mEditHasTitleDlogFragment.setInit(mTitle, mNameInput, mHint, size, R.id.local_port_ly, this);
        } else {
            // Any id other than the five text rows returns without adding the dialog.
            return;
        }
        // Added without animation into edit_fl, the same container that onBackPressed checks.
        addNoAnimFragment(mEditHasTitleDlogFragment, R.id.edit_fl, EditHasTitleDialogFragment.TAG);
    }

    /**
     * 创建选项选择并展示
     *
     * @param v
     */
    private void creatSelectClient(View v) {
        // Built lazily and reused like the text dialog, and the fragmentIsAdd check below stops a
        // second add.
        if (mStandardTypeSelectionFragment == null)
            mStandardTypeSelectionFragment = new StandardTypeSelectFragment();
        if (FragmentCheckUtil.fragmentIsAdd(mStandardTypeSelectionFragment))
            return;
        String mTitle = "";
        String hint = "";
        ArrayList<String> mListData = new ArrayList<>();
        // Position of the pre-selected entry in mListData; it stays -1 only for an id not matched
        // below.
        int selectItem = -1;
        if (v.getId() == R.id.stream_type_ly) {
            mTitle = AliyunRequestHelper.getString(R.string.stream_type);
            hint = AliyunRequestHelper.getString(R.string.please_select_stream_type);
            mListData.add(SeeApplication.getResourcesContext().getResources().getString(R.string.stream_type_main));
            mListData.add(SeeApplication.getResourcesContext().getResources().getString(R.string.stream_type_child));
            // The bean's field is used directly as the list position, so streamType 0 marks the
            // first entry and 1 the second.
            selectItem = mGB28181ParameterBean.streamType;
        } else if (v.getId() == R.id.streaming_mode_ly) {
            mTitle = AliyunRequestHelper.getString(R.string.streaming_mode);
            hint = AliyunRequestHelper.getString(R.string.please_select_streaming_mode);
            mListData.add(SeeApplication.getResourcesContext().getResources().getString(R.string.light_cofig_automatic));
            mListData.add("UDP");
            mListData.add(SeeApplication.getResourcesContext().getResources().getString(R.string.tcp_active));
            mListData.add(SeeApplication.getResourcesContext().getResources().getString(R.string.tcp_passive));
            // Four entries in the order automatic, UDP, TCP active, TCP passive, so for example
            // talkOverTCP 2 pre-selects TCP active.
            selectItem = mGB28181ParameterBean.talkOverTCP;
        } else if (v.getId() == R.id.signaling_transmission_mode_ly) {
            mTitle = AliyunRequestHelper.getString(R.string.signaling_transmission_mode);
            hint = SeeApplication.getResourcesContext().getResources().getString(R.string.please_select_signaling_transmission_mode);
            mListData.add("UDP");
            mListData.add("TCP");
            // cmdTranType 0 pre-selects UDP and 1 pre-selects TCP.
            selectItem = mGB28181ParameterBean.cmdTranType;
        }
        // The row id goes in as the request code, so the result comes back to typeSelectResult
        // under the same id.
        mStandardTypeSelectionFragment.initData(v.getId(), mTitle, hint, mListData, selectItem, this);
        // Unlike the text dialog, this one is added with slide animations and under its own tag
        // string.
        addFragment(mStandardTypeSelectionFragment, R.id.edit_fl, "StandardTypeSelectionFragment", R.anim.slide_down_in, R.anim.slide_down_out);
    }

    @Override
    public void onSingleClick(View v) {
        // Back closes the screen through the activity; the other cases open a dialog for the
        // tapped row or save.
        switch (v.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.device_number_ly:
            case R.id.heartbeat_period_ly:
            case R.id.number_heartbeat_timeouts_ly:
            case R.id.registration_validity_period_ly:
            case R.id.local_port_ly:
                creatEditHasTitleDlogFragment(v);
                break;
            case R.id.signaling_transmission_mode_ly:
            case R.id.streaming_mode_ly:
            case R.id.stream_type_ly:
                creatSelectClient(v);
                break;
            case R.id.tv_right:
                //这里修改下 保证数量
                if (mGB28181ParameterBean.getAlarmInfo().size() != mGB28181ParameterBean.alarmNum) {
                    mGB28181ParameterBean.setAlarmNum(mGB28181ParameterBean.getAlarmInfo().size());
                }
                if (mGB28181ParameterBean.getChanInfo().size() != mGB28181ParameterBean.chanNum) {
                    mGB28181ParameterBean.setChanNum(mGB28181ParameterBean.getChanInfo().size());
                }
                // Sends the edited bean together with the DeviceInfoBean from setData to the view
                // model.
                baseViewModel.setGB28181Parameter(mGB28181ParameterBean, info);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Unregisters before the base teardown, matching the registration made in init.
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }

    /**
     * 编辑修改后的回调    修改对应的国标配置参数
     *
     * @param requestCode
     * @param result
     * @param resultData
     */
    @Override
    public void typeSelectResult(int requestCode, int result, String resultData) {
        // Text rows store resultData, while list rows store the int result into the same field
        // that seeded selectItem in creatSelectClient.
        switch (requestCode) {
            case R.id.device_number_ly:
                // The device ID is kept as text, with no parsing.
                mGB28181ParameterBean.setsIPDeviceID(resultData);
                break;
            case R.id.heartbeat_period_ly:
                // Integer.parseInt needs resultData to be a decimal integer string; any other text
                // throws NumberFormatException, and the same holds for the three cases below.
                mGB28181ParameterBean.setKeepalive(Integer.parseInt(resultData));
                break;
            case R.id.number_heartbeat_timeouts_ly:
                mGB28181ParameterBean.setKeepaliveCnt(Integer.parseInt(resultData));
                break;
            case R.id.registration_validity_period_ly:
                mGB28181ParameterBean.setExpires(Integer.parseInt(resultData));
                break;
            case R.id.local_port_ly:
                mGB28181ParameterBean.setLocalPort(Integer.parseInt(resultData));
                break;
            case R.id.streaming_mode_ly:
                mGB28181ParameterBean.setTalkOverTCP(result);
                break;
            case R.id.stream_type_ly:
                mGB28181ParameterBean.setStreamType(result);
                break;
            case R.id.signaling_transmission_mode_ly:
                mGB28181ParameterBean.setCmdTranType(result);
                break;
            default:
                // An unknown request code returns before rebinding, leaving the bean and the view
                // untouched.
                return;
        }
        // Rebinding the same bean refreshes the displayed values after each edit.
        getViewDataBinding().setParameterBean(mGB28181ParameterBean);
    }

    /**
     * 编辑文本对话框
     */
    private EditHasTitleDialogFragment mEditHasTitleDlogFragment;

    /**
     * 流类型/流传输方式 选择界面
     */
    private StandardTypeSelectFragment mStandardTypeSelectionFragment;


    @Override
    public boolean handleMessage(Message msg) {
        // Returns false, handling no message here.
        return false;
    }

    @Override
    public boolean onBackPressed() {
        // Both dialogs live in edit_fl, so whatever is shown there is removed first and the back
        // press is consumed; false lets the caller handle back normally.
        Fragment mFragment = getFragment(R.id.edit_fl);
        if (null != mFragment) {
            removeFragment(mFragment);
            return true;
        }
        return false;
    }

    DeviceInfoBean info = null;

    /**
     * Keeps references to both objects, so dialog edits change the caller's bean itself; this must
     * be called before init.
     */
    public void setData(GB28181ParameterBean data, DeviceInfoBean mInfo) {
        info = mInfo;
        mGB28181ParameterBean = data;
    }
}
