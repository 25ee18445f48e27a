/*
 * Shows the advanced settings list for one direct-connected device and runs the chosen action. The
 * item list comes from the parent I8hDeviceSetFragment, and setDeviceInfo must be called before
 * the user can tap an item. Screens such as encoding, video flip, time and disk settings open as
 * child fragments in R.id.fl or through IpConnectionActivity. Reboot, restore and channel restart
 * first show a confirm dialog carrying a command code, and selectTrue forwards that code to the
 * parent fragment. The results come back over the bus into handleMessage, which shows a toast and
 * closes the settings fragments on success.
 */
package com.i8h.ipconnection.ui;

import android.os.Message;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.i8h.ipconnection.ViewModel.I8HAdvancedConfigViewModel;
import com.i8h.ipconnection.bean.I8HDeviceInfo;
import com.i8h.ipconnection.util.I8HPermissionUtils;
import com.galrafen.yun.R;
import com.galrafen.yun.adapter.AdvancedConfigAdapter;
import com.galrafen.yun.bean.DeviceSetItemBean;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.controller.AppHelper;
import com.galrafen.yun.databinding.AdvancedConfigLayoutBinding;
import com.galrafen.yun.other.SeeApplication;
import com.galrafen.yun.ui.dialog.ContextDialogFragment;
import com.galrafen.yun.ui.fragment2.BaseViewModelFragment;
import com.galrafen.yun.ui.fragment2.UpdateFirmwareInfoFragment;
import com.galrafen.yun.util.FragmentCheckUtil;
import com.galrafen.yun.util.ToastUtils;
import com.galrafen.yun.view.TitleViewForStandard;

import java.util.List;

public class I8HAdvancedConfigFragment extends BaseViewModelFragment<I8HAdvancedConfigViewModel, AdvancedConfigLayoutBinding> implements TitleViewForStandard.TitleClick, AdvancedConfigAdapter.ItemClick, LiveDataBusController.LiveDataBusCallBack, ContextDialogFragment.Click {
    public static final String TAG = "I8HAdvancedConfigFragment";

    //0 ipc有线
    public static final int TYPE_IPC = 0;
    //1 ipc 无线
    public static final int TYPE_WIFI = 1;
    //2 nvr通道-有线
    public static final int TYPE_NVR_IPC = 2;
    //3 nvr通道-无线
    public static final int TYPE_NVR_WIFI = 3;

    private int type = TYPE_IPC;
    private AdvancedConfigAdapter adapter;
    private I8HDeviceInfo deviceInfo;

    private List<DeviceSetItemBean> list;


    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // simple / full restore result
            case 20792:
            case 20793:
                LiveDataBusController.getInstance().sendBusMessage("IpConnectionActivity", Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0) {
                    String tips = msg.what == 20792 ? SeeApplication.getResourcesContext().getResources().getString(R.string.device_simple_restore_default_success) : SeeApplication.getResourcesContext().getResources().getString(R.string.device_full_restore_default_success);
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), tips);

                } else {
                    String tips = msg.what == 20792 ? SeeApplication.getResourcesContext().getResources().getString(R.string.device_simple_restore_default_failed) : SeeApplication.getResourcesContext().getResources().getString(R.string.device_full_restore_default_failed);
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), tips);
                    // On failure it returns early, so the settings fragments stay open and the
                    // user can try again.
                    return false;
                }
                break;
            // channel restart result
            case 20794:
                LiveDataBusController.getInstance().sendBusMessage("IpConnectionActivity", Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0) {
                    AppHelper.showToastResource(R.string.device_channel_restart_success, ToastUtils.getToastUtils(), AApplication.getInstance());
                } else {
                    AppHelper.showToastResource(R.string.device_channel_restart_failed, ToastUtils.getToastUtils(), AApplication.getInstance());
                    return false;
                }
                break;
            default:
                return false;

        }
        ((IpConnectionActivity) mActivity).removeListNoBaseAllFragment();
        return false;
    }

    @Override
    public void onClick(DeviceSetItemBean item) {
        // Every item needs the device online (login state 1), so an offline device only gets a
        // toast, whichever item was tapped.
        if (deviceInfo.getIsLogin() != 1) {
            AppHelper.showToastResource(R.string.device_offline, ToastUtils.getToastUtils(), AApplication.getInstance());
            return;
        }
        String tips = "";
        // Command codes used here and switched on in selectTrue: 0 reboot, 2 simple restore, 3
        // full restore, 4 channel restart; code 1 is not used.
        int cmd = 0;
        switch (item.getType()) {
            case coding_set:
                createChannelEncodeSetNewFragment(getType());
                break;
            case video_flip_set:
                createVideoFlipFragment();
                break;
            case time_set:
                ((IpConnectionActivity) mActivity).createDeviceTimeSetFragment(deviceInfo);
                break;
            case disinfo:
                ((IpConnectionActivity) mActivity).createDiskManageFragment(deviceInfo,null);
                break;
            case reoot_set:
                // Reboot is refused when a user name is set and is not "admin"; an empty name goes
                // on to the reset permission check.
                if (!TextUtils.isEmpty(deviceInfo.getUserName())&&!deviceInfo.getUserName().equals("admin")) {
                    AppHelper.showToastResource(R.string.no_reset_permission, ToastUtils.getToastUtils(), AApplication.getInstance());
                    return;
                } else {
                    if (I8HPermissionUtils.checkPermissionHasReset(deviceInfo)) {
                        tips = mActivity.getResources().getString(R.string.is_reset_device);
                        cmd = 0;
                    } else {
                        return;
                    }
                }
                createDialog(cmd, tips);
                break;
            case simple_restore:
                tips = mActivity.getResources()
                        .getString(R.string.only_restores_general_configuration_data_and_not_involve_restoring_network_unbinding_device);
                cmd = 2;
                createDialog160(cmd, tips);
                break;
            case fully_restore:
                // For a device where isXhr is true, the full-restore warning also states that the
                // user binding is removed.
                if (deviceInfo.isXhr())
                    tips = getResources()
                            .getString(R.string.restore_all_configuration_data_device_and_actively_unbind_user_relationship);
                else
                    tips = getResources().getString(R.string.restore_all_configuration_data_device);
                cmd = 3;
                createDialog160(cmd, tips);
                break;
            case channel_restart:
                tips = mActivity.getResources().getString(R.string.is_reset_channel);
                cmd = 4;
                createDialog(cmd, tips);
                break;
        }

    }

    /**
     * Dialog size is a 260dp width by 160dp high for TYPE_WIFI, or 120dp high for any other type.
     * The result comes back to selectTrue with cmd.
     */
    private void createDialog(int cmd, String s) {
        ContextDialogFragment contextDialog = ContextDialogFragment.getInstance();

        boolean isShowImage = true;

        contextDialog.setInit(mActivity.getResources().getString(R.string.kind_tips), new SpannableString(s),
                new int[]{mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_260), type == TYPE_WIFI ? mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_160) : mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_120)}, isShowImage, true, false, this, cmd);
        this.addNoAnimFragment(contextDialog, R.id.fl, ContextDialogFragment.TAG);
    }


    /**
     * Same as createDialog but always 160dp high, leaving room for the longer restore warnings.
     */
    private void createDialog160(int cmd, String s) {
        ContextDialogFragment contextDialog = ContextDialogFragment.getInstance();

        boolean isShowImage = true;
        contextDialog.setInit(mActivity.getResources().getString(R.string.kind_tips), new SpannableString(s),
                new int[]{mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_260), mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_160)}, isShowImage, true, false, this, cmd);
        this.addNoAnimFragment(contextDialog, R.id.fl, ContextDialogFragment.TAG);
    }


    @Override
    public int getLayoutId() {
        return R.layout.advanced_config_layout;
    }

    @Override
    public Class<I8HAdvancedConfigViewModel> getModelClass() {
        return I8HAdvancedConfigViewModel.class;
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

    /**
     * Registers on the bus under TAG; the registration is removed in onDestroyView. If the parent
     * is not an I8hDeviceSetFragment, list stays null and that null is passed to the adapter.
     */
    @Override
    public final void init() {
        //添加消息监听
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.device_set2_string4), this);
        adapter = new AdvancedConfigAdapter();
        getViewDataBinding().rv.setAdapter(adapter);
        adapter.setListener(this);

        Fragment fragment = getParentFragment();
        if (fragment instanceof I8hDeviceSetFragment) {
            list = ((I8hDeviceSetFragment) fragment).getAdvancedDataList();
        }
        adapter.setData(list);

    }


    @Override
    public void onDestroyView() {
        //删除消息监听
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }


    /**
     * Back goes first to any child shown in R.id.fl: a child that consumes back keeps it,
     * otherwise the child is removed. The method returns true whenever a child existed, and false
     * only when R.id.fl is empty.
     */
    @Override
    public boolean onBackPressed() {
        Fragment fragment = getFragment(R.id.fl);
        if (fragment != null) {
            if (fragment instanceof I8HDeviceVideoFlipFragment) {
                if (((I8HDeviceVideoFlipFragment) fragment).onBackPressed()) {
                    return true;
                }
                removeFragment(R.id.fl);
                return true;
            } else if (fragment instanceof I8HChannelEncodeConfigFragment) {
                if (((I8HChannelEncodeConfigFragment) fragment).onBackPressed()) {
                    return true;
                }
                removeFragment(R.id.fl);
                return true;
            } else if (fragment instanceof UpdateFirmwareInfoFragment) {
                if (((UpdateFirmwareInfoFragment) fragment).onBackPressed()) {
                    return true;
                }
                removeFragment(fragment);
                return true;
            }
            removeFragment(fragment);
            return true;
        }
        return false;
    }

    @Override
    public void onFastClick(View view) {

    }

    @Override
    public void onSingleClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
        }
    }

    @Override
    public void selectTrue(int cmd) {
        switch (cmd) {
            case 0:
                Fragment fragment = getParentFragment();
                if (fragment instanceof I8hDeviceSetFragment) {
                    ((I8hDeviceSetFragment) fragment).deviceReboot();
                }
                break;
            case 2:
                fragment = getParentFragment();
                if (fragment instanceof I8hDeviceSetFragment) {
                    ((I8hDeviceSetFragment) fragment).restoreDevice("Simple");
                }
                break;
            case 3:
                fragment = getParentFragment();
                if (fragment instanceof I8hDeviceSetFragment) {
                    ((I8hDeviceSetFragment) fragment).restoreDevice("All");
                }
                break;
            case 4:
                fragment = getParentFragment();
                if (fragment instanceof I8hDeviceSetFragment) {
                    ((I8hDeviceSetFragment) fragment).resetChannel();
                }
                break;
        }
    }

    public void createChannelEncodeSetNewFragment(int type) {
        I8HChannelEncodeConfigFragment fragmentNew = new I8HChannelEncodeConfigFragment();
        fragmentNew.setDeviceInfoBean(deviceInfo);
        fragmentNew.setType(type);
        // When the check reports the new fragment as already added, nothing is shown.
        if (FragmentCheckUtil.fragmentIsAdd(fragmentNew)) {
            return;
        }
        this.addFragment(fragmentNew, R.id.fl, "I8HChannelEncodeConfigFragment");
    }


    /**
     * Code passed to the encoding screen, different from the type field. A device with channel -1
     * gives 0, or 1 when isXhr is true. Any other channel gives 6, or 7 when isXhr is true. For
     * example, channel 3 with isXhr false gives 6.
     */
    public int getType() {
        return deviceInfo.getChannelNO() == -1 ? (deviceInfo.isXhr() ? 1 : 0) : (deviceInfo.isXhr() ? 7 : 6);
    }

    /**
     * Sets the dialog type field. Channel -1 with type IPC gives TYPE_WIFI or TYPE_IPC depending
     * on isXhr, and channel -1 with any other type gives -1. Any real channel number gives
     * TYPE_NVR_WIFI or TYPE_NVR_IPC. The argument must not be null.
     */
    public void setDeviceInfo(I8HDeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
        if (this.deviceInfo.getChannelNO() == -1) {
            if (deviceInfo.getDeviceType() == I8HDeviceInfo.I8HDeviceType.IPC) {
                type = deviceInfo.isXhr() ? TYPE_WIFI : TYPE_IPC;
            } else {
                type = -1;
            }

        } else {
            type = deviceInfo.isXhr() ? TYPE_NVR_WIFI : TYPE_NVR_IPC;
        }
    }

    /**
     * Opens the flip settings in R.id.fl for the current device; onBackPressed lets that screen
     * handle back first.
     */
    private void createVideoFlipFragment() {
        I8HDeviceVideoFlipFragment fragmentNew = new I8HDeviceVideoFlipFragment();
        fragmentNew.setDeviceInfo(deviceInfo);
        if (FragmentCheckUtil.fragmentIsAdd(fragmentNew)) {
            return;
        }
        this.addFragment(fragmentNew, R.id.fl, "I8HDeviceVideoFlipFragment");
    }
}
