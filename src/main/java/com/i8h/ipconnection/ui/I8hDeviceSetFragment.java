/*
 * Shows the settings menu for one directly connected device or one of its channels, and carries
 * out the delete, reboot, restore and channel-restart actions chosen from it. setDevice has to run
 * before init, because init reads the device bean straight away. init then shows a loading dialog
 * and requests the device type; the bus reply in handleMessage refines the type field and rebuilds
 * the adapter list. A menu tap in onClick either opens a child page in container R.id.fl or shows
 * a confirmation dialog whose code comes back through selectTrue, which calls the view model. The
 * outcomes of those requests are handled as bus messages in handleMessage, which toasts, notifies
 * other screens and closes pages, while onBackPressed pops whatever sits in R.id.fl.
 */
package com.i8h.ipconnection.ui;

import android.os.Message;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.i8h.ipconnection.ViewModel.I8hDeviceSetViewModel;
import com.i8h.ipconnection.bean.I8HChildDeviceInfoBean;
import com.i8h.ipconnection.bean.I8HDeviceInfo;
import com.i8h.ipconnection.bean.I8HReplayRequsetBean;
import com.i8h.ipconnection.bean.I8HSettingsRequestBean;
import com.i8h.ipconnection.controller.IPDirectConnectionController;
import com.i8h.ipconnection.util.I8HPermissionUtils;
import com.galrafen.yun.R;
import com.galrafen.yun.adapter.AdvancedConfigAdapter;
import com.galrafen.yun.bean.DeviceSetItemBean;
import com.galrafen.yun.bean.Disk4NVRParam;
import com.galrafen.yun.bean.DiskParam;
import com.galrafen.yun.controller.AppHelper;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.databinding.I8hDeviceSetLayoutBinding;
import com.galrafen.yun.other.SeeApplication;
import com.galrafen.yun.ui.dialog.ContextDialogFragment;
import com.galrafen.yun.ui.dialog.ContextScrollDialogFragment;
import com.galrafen.yun.ui.fragment2.BaseFragment;
import com.galrafen.yun.ui.fragment2.BaseViewModelFragment;
import com.galrafen.yun.util.FragmentCheckUtil;
import com.galrafen.yun.util.ToastUtils;
import com.galrafen.yun.view.LoadDialog;
import com.galrafen.yun.view.TitleViewForMediaPlay;
import com.galrafen.yun.viewhelp.DeviceSetFragmentHelp;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself on LiveDataBusController under TAG in init, so messages sent to that tag reach
 * handleMessage until onDestroyView unregisters it. It is also the listener for the title bar, the
 * menu adapter, both confirmation dialog kinds and the load dialog.
 */
public class I8hDeviceSetFragment extends BaseViewModelFragment<I8hDeviceSetViewModel, I8hDeviceSetLayoutBinding> implements TitleViewForMediaPlay.TitleClick,
        AdvancedConfigAdapter.ItemClick, ContextDialogFragment.Click, ContextScrollDialogFragment.Click,
        LiveDataBusController.LiveDataBusCallBack, LoadDialog.LoadDialogListener {
    /**
     * Key under which init registers and onDestroyView unregisters this fragment on the bus;
     * senders address it by this string.
     */
    public static final String TAG = "I8hDeviceSetFragment";

    private AdvancedConfigAdapter adapter;

    //0 IPC 1 IPC无线 2 NVR 3 NVR+IPC 4 NVR+无线 5 未知
    public static final int TYPE_IPC = 0;
    public static final int TYPE_WIFI = 1;
    public static final int TYPE_NVR = 2;
    public static final int TYPE_NVR_IPC = 3;
    public static final int TYPE_NVR_WIFI = 4;
    public static final int TYPE_UNKNOWN = 5;
    /**
     * Menu kind that drives initItemBean and getAdvancedDataList. It starts as TYPE_IPC, setDevice
     * recomputes it from the device bean, and a failed device-type reply sets TYPE_UNKNOWN. Once
     * TYPE_UNKNOWN, setDevice no longer changes it, so the fallback menu stays for the life of
     * this instance.
     */
    private int type = TYPE_IPC;

    /**
     * Must be set through setDevice before init runs; init and nearly every handler dereference it
     * without a null check.
     */
    private I8HDeviceInfo deviceInfoBean;
    /**
     * Created on the first showLoadDialog call and reused afterwards.
     */
    private LoadDialog dialog;
    private I8HDevcieBaseInfoFragment i8HDevcieBaseInfoFragment;
    private I8hEditDeviceNickNameFragment editDeviceNickNameFragment;
    private DeviceSetFragmentHelp devcieBaseInfoFragmentHelp;
    /**
     * Becomes true only when the 20774 reply carries one of five listed type strings, and stays
     * false until that reply arrives. It selects the Wi-Fi menus via setDevice, the Wi-Fi video
     * management page, the wording of the full-restore prompt and whether a full restore also
     * deletes the device locally.
     */
    private boolean isXhrDevice = false;

    @Override
    public int getLayoutId() {
        return R.layout.i8h_device_set_layout;
    }

    @Override
    public final void init() {
        // Registration happens before the device-type request at the end of init, so that
        // request's reply is not missed.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        getViewDataBinding().title.setInit(
                mActivity.getResources().getString(R.string.device_setting), this);
        getViewDataBinding().delete.setOnClickListener(this);
        // Only a main device (channel number -1) can be deleted here; for a channel the button is
        // hidden.
        getViewDataBinding().delete.setVisibility(
                deviceInfoBean.getChannelNO() == -1 ? View.VISIBLE : View.GONE);
        adapter = new AdvancedConfigAdapter();
        adapter.setListener(this);
        devcieBaseInfoFragmentHelp = new DeviceSetFragmentHelp();
        // Builds a first menu from whatever type setDevice chose; it is rebuilt once the
        // device-type reply comes back.
        initItemBean();
        getViewDataBinding().baseBody.setAdapter(adapter);
        // Not cancelable, so the user waits; the 20774 case in handleMessage dismisses it for
        // either outcome.
        showLoadDialog(mActivity.getResources().getString(R.string.loading_data), 0, false);
        // The answer is handled in handleMessage case 20774, where the type is refined and the
        // menu rebuilt.
        baseViewModel.intiDeviceType(deviceInfoBean);
    }

    /**
     * Picks the menu enum matching the current type and replaces the adapter's whole list with it.
     * For TYPE_UNKNOWN the helper is told whether this is a channel: channel number -1 passes
     * false, any other number passes true. A type outside the six constants leaves the list empty.
     */
    private void initItemBean() {
        List<DeviceSetItemBean> list = new ArrayList<>();
        switch (type) {
            case TYPE_IPC:
                list = devcieBaseInfoFragmentHelp.createI8hBaseBean(devcieBaseInfoFragmentHelp.createI8hEnum());
                break;
            case TYPE_WIFI:
                list = devcieBaseInfoFragmentHelp.createI8hBaseBean(devcieBaseInfoFragmentHelp.createI8hWifiEnum());
                break;
            case TYPE_NVR:
                list = devcieBaseInfoFragmentHelp.createI8hBaseBean(devcieBaseInfoFragmentHelp.createI8hNvrEnum());
                break;
            case TYPE_NVR_IPC:
                list = devcieBaseInfoFragmentHelp.createI8hBaseBean(devcieBaseInfoFragmentHelp.createI8hNvrSonEnum());
                break;
            case TYPE_NVR_WIFI:
                list = devcieBaseInfoFragmentHelp.createI8hBaseBean(devcieBaseInfoFragmentHelp.createI8hNvrSonWifiEnum());
                break;
            case TYPE_UNKNOWN:
                list = devcieBaseInfoFragmentHelp.createI8hBaseBean(devcieBaseInfoFragmentHelp.createI8hOtherEnum(deviceInfoBean.getChannelNO() == -1 ? false : true));
                break;
        }
        adapter.setData(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public Class<I8hDeviceSetViewModel> getModelClass() {
        return I8hDeviceSetViewModel.class;
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

    /**
     * Back goes to the activity. Delete asks for confirmation with code -1, which selectTrue turns
     * into deleting the device.
     */
    @Override
    public void onSingleClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.delete:
                creatSureCancleDialog(mActivity.getResources().getString(R.string.is_delet_device), -1);
                break;
        }
    }

    /**
     * Shows a 260 by 120 dp confirmation dialog in R.id.fl. The given code is handed back
     * unchanged to selectTrue when the user confirms.
     */
    public void creatSureCancleDialog(String content, int type) {
        ContextDialogFragment dialogFragment = ContextDialogFragment.getInstance();
        int[] screen = new int[]{mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_260), mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_120)};
        dialogFragment.setInit(mActivity.getResources().getString(R.string.kind_tips), new SpannableString(content), screen,
                true, true, false, this, type);
        addNoAnimFragment(dialogFragment, R.id.fl, ContextDialogFragment.TAG);
    }

    /**
     * Confirmation codes map to actions: -1 deletes (from creatSureCancleDialog); 0 reboots, 1
     * restores defaults and 4 restarts the channel (from creatDialog); 2 and 3 run the simple and
     * full restore (from createDialog160). Any other code does nothing.
     */
    @Override
    public void selectTrue(int type) {
        switch (type) {
            case -1:
                // The device is removed through the controller and pages are closed at once; no
                // bus reply is awaited for deletion.
                IPDirectConnectionController.getInstance().deletI8hDeivce(deviceInfoBean);
                ((IpConnectionActivity) mActivity).removeListNoBaseAllFragment();
                break;
            case 0:
                deviceReboot();
                break;
            case 1:
                //恢复出厂化
                baseViewModel.deviceRestoreDefault(deviceInfoBean.getOperator(), deviceInfoBean.getChanNum());
                break;
            case 2:
                restoreDevice("Simple");
                break;
            case 3:
                restoreDevice("All");
                break;
            case 4:
                resetChannel();
                break;
        }
    }

    /**
     * Bus replies arrive here, with msg.what naming the operation and arg1 == 0 meaning success.
     * Every case first notifies IpConnectionActivity with 65593, whatever the result.
     * The method always returns false.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 20517://设备重启
                LiveDataBusController.getInstance().sendBusMessage("IpConnectionActivity", Message.obtain(null, 65593, msg.what, 0));
                // Marks the stored device's login state as 3 in the controller, sends 65701 to the
                // device list fragment, closes pages and toasts success. This case never checks
                // arg1, and an exception in any step is caught, skipping the steps after it.
                try {
                    IPDirectConnectionController.getInstance().getDeviceInfo(
                            deviceInfoBean.getSerialNo()).setIsLogin(3);
                    LiveDataBusController.getInstance().sendBusMessage("I8H_DeviceListFragment", Message.obtain(null, 65701, 0, -1));
                    ((IpConnectionActivity) mActivity).removeListNoBaseAllFragment();
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(),
                            SeeApplication.getResourcesContext().getResources().getString(R.string.device_reset_success));
                } catch (Exception e) {

                }
                break;
            case 20614://恢复出厂设置
                LiveDataBusController.getInstance().sendBusMessage("IpConnectionActivity", Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0) {
                    // A success reply whose result data is Boolean false ends the case after the
                    // activity notice, with no page change and no toast.
                    if (!(Boolean) ((I8HReplayRequsetBean) msg.obj).getResultData()) {
                        break;
                    }
                    // Same follow-up as the reboot case: login state 3, list notice 65701, pages
                    // closed.
                    IPDirectConnectionController.getInstance().getDeviceInfo(
                            deviceInfoBean.getSerialNo()).setIsLogin(3);
                    LiveDataBusController.getInstance().sendBusMessage("I8H_DeviceListFragment", Message.obtain(null, 65701, 0, -1));
                    ((IpConnectionActivity) mActivity).removeListNoBaseAllFragment();
                    AppHelper.showToastResource(R.string.device_restore_default_success, ToastUtils.getToastUtils(), AApplication.getInstance());
                } else {
                    AppHelper.showToastResource(R.string.http_error_code_1001, ToastUtils.getToastUtils(), AApplication.getInstance());
                }
                break;
            case 20774://获取设备类型
                LiveDataBusController.getInstance().sendBusMessage("IpConnectionActivity", Message.obtain(null, 65593, msg.what, 0));
                // The load dialog is non-null here because init showed it before sending the
                // request.
                dialog.dismiss();
                if (msg.arg1 == 0) {
                    I8HSettingsRequestBean bean = (I8HSettingsRequestBean) msg.obj;
                    I8HChildDeviceInfoBean i8HChildDeviceInfoBean = (I8HChildDeviceInfoBean) bean.getResultData();
                    String str = i8HChildDeviceInfoBean.getDeviceTypeString();
                    // Example: the type string "ipc_guard_wifi" gives true, while null, an empty
                    // string or any string outside the five gives false.
                    isXhrDevice = !TextUtils.isEmpty(str)
                            && ("ipc_iot4g_dome".equals(str) || "ipc_iotwifi_dome".equals(str) || "ipc_guard_wifi".equals(str) || "ipc_guard_4g".equals(str) || "ipc_guard".equals(str));
                    // Stored on the bean before setDevice, because setDevice reads isXhr from the
                    // bean to choose between the Wi-Fi and wired menu kinds.
                    deviceInfoBean.setDeviceTypeStr(str);
                    deviceInfoBean.setXhr(isXhrDevice);
                    setDevice(deviceInfoBean);
                } else {
                    // A failed reply switches to the fallback menu; setDevice will not change the
                    // type after this.
                    type = TYPE_UNKNOWN;
                }
                // Rebuilt for both outcomes so the list matches the new type.
                initItemBean();
                break;
            case 20792://恢复常规配置
                LiveDataBusController.getInstance().sendBusMessage("IpConnectionActivity", Message.obtain(null, 65593, msg.what, 0));
                // On success the pages close; on failure only a toast appears and this menu stays
                // open.
                if (msg.arg1 == 0) {
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(),
                            SeeApplication.getResourcesContext().getResources().getString(R.string.device_simple_restore_default_success));
                    ((IpConnectionActivity) mActivity).removeListNoBaseAllFragment();
                } else {
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(),
                            SeeApplication.getResourcesContext().getResources().getString(R.string.device_simple_restore_default_failed));
                }
                break;
            case 20793://恢复全部配置
                LiveDataBusController.getInstance().sendBusMessage("IpConnectionActivity", Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0) {
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(),
                            SeeApplication.getResourcesContext().getResources().getString(R.string.device_full_restore_default_success));
                    ((IpConnectionActivity) mActivity).removeListNoBaseAllFragment();
                    // For Xhr devices a successful full restore also deletes the device through
                    // the controller; other devices stay in the list.
                    if (isXhrDevice) {
                        IPDirectConnectionController.getInstance().deletI8hDeivce(deviceInfoBean);
                    }
                } else {
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(),
                            SeeApplication.getResourcesContext().getResources().getString(R.string.device_full_restore_default_failed));
                }
                break;
            case 20794://通道重启
                LiveDataBusController.getInstance().sendBusMessage("IpConnectionActivity", Message.obtain(null, 65593, msg.what, 0));
                // Same pattern as the restore cases: success closes pages, failure only toasts.
                if (msg.arg1 == 0) {
                    AppHelper.showToastResource(R.string.device_channel_restart_success, ToastUtils.getToastUtils(), AApplication.getInstance());
                    ((IpConnectionActivity) mActivity).removeListNoBaseAllFragment();
                } else {
                    AppHelper.showToastResource(R.string.device_channel_restart_failed, ToastUtils.getToastUtils(), AApplication.getInstance());
                }
                break;
            case 20812://->视频管理
                LiveDataBusController.getInstance().sendBusMessage("IpConnectionActivity", Message.obtain(null, 65593, msg.what, 0));
                // Opens a page only when the reply holds at least one disk. DiskParam data with
                // disks opens the Wi-Fi video management page for Xhr devices and the video set
                // page otherwise, and an empty disk list toasts the no-disk message. Example: a
                // DiskParam reply with one disk on a non-Xhr device opens I8HVideoSetFragment.
                if (msg.arg1 == 0) {
                    I8HSettingsRequestBean bean = (I8HSettingsRequestBean) msg.obj;
                    if (bean != null && bean.getResultData() instanceof DiskParam.DataBean) {
                        DiskParam.DataBean bb = (DiskParam.DataBean) bean.getResultData();
                        if (bb != null && bb.getHDInfoList() != null && bb.getHDInfoList().size() > 0) {
                            if (isXhrDevice) {
                                createWifiDeviceVideoManageFragment();
                            } else {
                                createVideoSetFragment();
                            }
                        } else {
                            AppHelper.showToastResource(R.string.device_not_connected_disk_check, ToastUtils.getToastUtils(), AApplication.getInstance());
                        }
                    } else if (bean != null && bean.getResultData() instanceof Disk4NVRParam.DataBean) {
                        Disk4NVRParam.DataBean bb = (Disk4NVRParam.DataBean) bean.getResultData();
                        if (bb != null && bb.getHDInfoList() != null && bb.getHDInfoList().size() > 0) {
                            createVideoSetFragment();
                        } else {
                            AppHelper.showToastResource(R.string.device_not_connected_disk_check, ToastUtils.getToastUtils(), AApplication.getInstance());
                        }
                    } else {
                        AppHelper.showToastResource(R.string.failed_get_information_try_again, ToastUtils.getToastUtils(), AApplication.getInstance());
                    }
                } else {
                    AppHelper.showToastResource(R.string.failed_get_information_try_again, ToastUtils.getToastUtils(), AApplication.getInstance());
                }
                break;
        }
        return false;
    }

    /**
     * Opens the Wi-Fi video management page for the current device. In this fragment it is reached
     * only from case 20812, for Xhr devices whose disk list is non-empty.
     */
    public void createWifiDeviceVideoManageFragment(){
        I8HWifiDeviceVideoManageFragment wifiDeviceVideoManageFragment = new I8HWifiDeviceVideoManageFragment();
        wifiDeviceVideoManageFragment.setInfoBean(deviceInfoBean);
        if (!FragmentCheckUtil.fragmentIsAdd(wifiDeviceVideoManageFragment)) {
            addFragment(wifiDeviceVideoManageFragment, R.id.fl, "WifiDeviceVideoManageFragment");
        }
    }

    /**
     * Reached from case 20812 for non-Xhr DiskParam replies and for any NVR disk reply with at
     * least one disk.
     */
    public void createVideoSetFragment() {
        I8HVideoSetFragment videoSetFragment = new I8HVideoSetFragment();
        videoSetFragment.setDeviceInfoBean(deviceInfoBean);
        if (!FragmentCheckUtil.fragmentIsAdd(videoSetFragment)) {
            addFragment(videoSetFragment, R.id.fl, "DeviceConfigVideoSetFragment");
        }
    }

    /**
     * Opened by the advanced_set menu item; the page gets the same shared device bean.
     */
    public void createAdvancedConfigFragment() {
        I8HAdvancedConfigFragment fragment = new I8HAdvancedConfigFragment();
        fragment.setDeviceInfo(deviceInfoBean);
        if (!FragmentCheckUtil.fragmentIsAdd(fragment)) {
            addFragment(fragment, R.id.fl, "I8HAdvancedConfigFragment");
        }
    }

    /*创建磁盘管理页面*/
    private void createDiskManageFragment() {
        ((IpConnectionActivity) mActivity).createDiskManageFragment(deviceInfoBean, null);
    }

    /*创建时间设置页面*/
    private void createTimeZoneFragment() {
        ((IpConnectionActivity) mActivity).createDeviceTimeSetFragment(deviceInfoBean);
    }

    /*创建图像设置页面*/
    private void createImageConfigFragment() {
        // Same pattern as the other page builders: a fresh page receives the shared device bean
        // and is added to R.id.fl under a tag naming its class.
        I8HDeviceVideoFlipFragment fragment = new I8HDeviceVideoFlipFragment();
        fragment.setDeviceInfo(deviceInfoBean);
        if (!FragmentCheckUtil.fragmentIsAdd(fragment)) {
            addFragment(fragment, R.id.fl, "I8HDeviceVideoFlipFragment");
        }
    }

    /*创建声音设置页面*/
    private void createSoundConfigFragment() {
        I8HDeviceSoundConfigFragment soundConfigFragment = new I8HDeviceSoundConfigFragment();
        soundConfigFragment.setDeviceInfo(deviceInfoBean);
        if (!FragmentCheckUtil.fragmentIsAdd(soundConfigFragment)) {
            addFragment(soundConfigFragment, R.id.fl, "I8HDeviceSoundConfigFragment");
        }
    }

    /*创建灯光设置页面*/
    private void createLightingConfigFragment() {
        // Same builder pattern, used for the light_set item.
        I8HDeviceLightingConfigFragment fragment = new I8HDeviceLightingConfigFragment();
        fragment.setDeviceInfo(deviceInfoBean);
        if (!FragmentCheckUtil.fragmentIsAdd(fragment)) {
            addFragment(fragment, R.id.fl, "I8HDeviceLightingConfigFragment");
        }
    }

    /*创建osd设置页面*/
    private void createOsdFragment() {
        I8HDeviceOsdConfigFragment fragment = new I8HDeviceOsdConfigFragment();
        fragment.setDeviceInfo(deviceInfoBean);
        if (!FragmentCheckUtil.fragmentIsAdd(fragment)) {
            addFragment(fragment, R.id.fl, "I8HDeviceOsdConfigFragment");
        }
    }

    /*创建通道信息页面*/
    private void createAboutChannel() {
        // Same builder pattern, used for the channel_info item.
        I8HDeviceChannelInfoFragment fragment = new I8HDeviceChannelInfoFragment();
        fragment.setDeviceInfo(deviceInfoBean);
        if (!FragmentCheckUtil.fragmentIsAdd(fragment)) {
            addFragment(fragment, R.id.fl, "I8HDeviceChannelInfoFragment");
        }
    }

    /*创建驱动设置页面*/
    private void createDriveSetFragment() {
        I8HDriveSetFragment fragment = new I8HDriveSetFragment();
        fragment.setDeviceInfo(deviceInfoBean);
        if (!FragmentCheckUtil.fragmentIsAdd(fragment)) {
            addFragment(fragment, R.id.fl, "I8HDriveSetFragment");
        }
    }

    /*创建更改设备名称页面*/
    private void createDeviceName() {
        // One instance is kept for this fragment's lifetime. The bean is handed over only when the
        // page is not already added, so a repeated tap while it is shown changes nothing.
        if (editDeviceNickNameFragment == null) {
            editDeviceNickNameFragment = new I8hEditDeviceNickNameFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(editDeviceNickNameFragment)) {
            editDeviceNickNameFragment.setInfo(deviceInfoBean);
            addFragment(editDeviceNickNameFragment, R.id.fl, "I8hEditDeviceNickNameFragment");
        }
    }

    /**
     * Left empty: closing a dialog needs no follow-up here.
     */
    @Override
    public void dismiss() {

    }

    /**
     * Left empty, so only onSingleClick reacts to title and delete taps.
     */
    @Override
    public void onFastClick(View view) {

    }

    @Override
    public void onClick(DeviceSetItemBean itemBean) {
        if (itemBean.getType() == DeviceSetFragmentHelp.BaseType.device_name_set) {//设备名称不需要设备在线即可修改
            createDeviceName();
            return;
        }
        // Every item except the name needs a main device to be logged in, with isLogin equal to 1;
        // channel entries (channel number not -1) skip this check. Example: a main device whose
        // login state was set to 3 after a reboot gets the offline toast.
        if (deviceInfoBean.getChannelNO() == -1 && deviceInfoBean.getIsLogin() != 1) {
            ToastUtils.getToastUtils().showToast(SeeApplication.getResourcesContext(), SeeApplication.getResourcesContext().getString(R.string.device_offline));
            return;
        } else {
            switch (itemBean.getType()) {
                case about_device:
                    creatI8HDevcieBaseInfoFragment();
                    break;
                case time_set:
                    createTimeZoneFragment();
                    break;
                case osd_set:
                    createOsdFragment();
                    break;
                case channel_info:
                    createAboutChannel();
                    break;
                case image_set:
                    createImageConfigFragment();
                    break;
                case sound_set:
                    createSoundConfigFragment();
                    break;
                case light_set:
                    createLightingConfigFragment();
                    break;
                case drive_set:
                    createDriveSetFragment();
                    break;
                case disinfo:
                    createDiskManageFragment();
                    break;
                case video_set://->视频设置
                    // Both video items request disk info; the second argument differs: always
                    // false here, isXhrDevice for video_manage.
                    baseViewModel.getDiskInfo(deviceInfoBean, false);
                    break;
                case channel_restart:
                    creatDialog(4, mActivity.getResources().getString(R.string.is_reset_channel));
                    break;
                case video_manage://->视频管理
                    baseViewModel.getDiskInfo(deviceInfoBean, isXhrDevice);
                    break;
                case reoot_set://重启
                    // A non-empty user name other than "admin" blocks reboot; an empty name passes
                    // on to the permission check. Example: "guest" gets the no-permission toast,
                    // while "" or "admin" shows confirmation code 0 only if I8HPermissionUtils
                    // allows a reset.
                    if (!TextUtils.isEmpty(deviceInfoBean.getUserName()) && !deviceInfoBean.getUserName().equals("admin")) {
                        AppHelper.showToastResource(R.string.no_reset_permission, ToastUtils.getToastUtils(), AApplication.getInstance());
                        return;
                    }
                    if (I8HPermissionUtils.checkPermissionHasReset(deviceInfoBean)) {
                        creatDialog(0, mActivity.getResources().getString(R.string.is_reset_device));
                    }
                    break;
                case reset_set:
                    // Factory reset runs the permission check but, unlike reboot, no user-name
                    // check.
                    if (I8HPermissionUtils.checkPermissionHasReset(deviceInfoBean)) {
                        creatDialog(1, mActivity.getResources().getString(R.string.is_restore_default_device));
                    }
                    break;
                case simple_restore:
                    // Simple restore has no permission check and uses the taller 160 dp dialog for
                    // its long text.
                    createDialog160(2, mActivity.getResources().getString(R.string.only_restores_general_configuration_data_and_not_involve_restoring_network_unbinding_device));
                    break;
                case fully_restore:
                    String datCurrent;
                    // The full-restore prompt for Xhr devices also warns about unbinding, matching
                    // the local delete done in case 20793.
                    if (isXhrDevice) {
                        datCurrent = getResources().getString(R.string.restore_all_configuration_data_device_and_actively_unbind_user_relationship);
                    } else {
                        datCurrent = getResources().getString(R.string.restore_all_configuration_data_device);
                    }
                    createDialog160(3, datCurrent);
                    break;
                case advanced_set:
                    createAdvancedConfigFragment();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Scrollable variant of the confirmation dialog, 260 by 120 dp. It is added under
     * ContextDialogFragment.TAG like the plain dialog, and onBackPressed recognizes both kinds by
     * class.
     */
    private void creatDialog(int type, String content) {
        ContextScrollDialogFragment dialogFragment = ContextScrollDialogFragment.getInstance();
        int[] screen = new int[]{mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_260), mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_120)};
        dialogFragment.setInit(mActivity.getResources().getString(R.string.kind_tips), new SpannableString(content), screen,
                true, true, false, this, type);
        addNoAnimFragment(dialogFragment, R.id.fl, ContextDialogFragment.TAG);
    }

    /**
     * Same as creatSureCancleDialog except for the 160 dp height, used for the two restore
     * prompts.
     */
    private void createDialog160(int type, String content) {
        ContextDialogFragment dialogFragment = ContextDialogFragment.getInstance();
        int[] screen = new int[]{mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_260), mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_160)};
        dialogFragment.setInit(mActivity.getResources().getString(R.string.kind_tips), new SpannableString(content), screen,
                true, true, false, this, type);
        addNoAnimFragment(dialogFragment, R.id.fl, ContextDialogFragment.TAG);
    }

    /**
     * Always replaces the bean, then derives the menu kind unless it is already TYPE_UNKNOWN.
     * Example: channel -1 and IPC not Xhr gives TYPE_IPC; channel -1 and a non-IPC device gives
     * TYPE_NVR whatever isXhr says; channel 2 with isXhr true gives TYPE_NVR_WIFI.
     */
    public void setDevice(I8HDeviceInfo infoBean) {
        this.deviceInfoBean = infoBean;
        if (type == TYPE_UNKNOWN) {
            return;
        }
        if (infoBean.getChannelNO() == -1) {//主设备
            if (deviceInfoBean.getDeviceType() == I8HDeviceInfo.I8HDeviceType.IPC) {
                type = deviceInfoBean.isXhr() ? TYPE_WIFI : TYPE_IPC;
            } else {
                type = TYPE_NVR;
            }

        } else {
            type = deviceInfoBean.isXhr() ? TYPE_NVR_WIFI : TYPE_NVR_IPC;
        }
    }

    /**
     * Returns the advanced item list for the current type. TYPE_NVR and TYPE_UNKNOWN have no
     * advanced list and get an empty one. It needs the helper that init creates.
     */
    public List<DeviceSetItemBean> getAdvancedDataList() {
        List<DeviceSetItemBean> list = new ArrayList<>();
        switch (type) {
            case TYPE_IPC:
                list = devcieBaseInfoFragmentHelp.createI8hBaseBean(devcieBaseInfoFragmentHelp.createI8hAdvancedIpcEnum());
                break;
            case TYPE_WIFI:
                list = devcieBaseInfoFragmentHelp.createI8hBaseBean(devcieBaseInfoFragmentHelp.createI8hAdvancedWifiEnum());
                break;
            case TYPE_NVR_IPC:
                list = devcieBaseInfoFragmentHelp.createI8hBaseBean(devcieBaseInfoFragmentHelp.createI8hAdvancedNvrIpcEnum());
                break;
            case TYPE_NVR_WIFI:
                list = devcieBaseInfoFragmentHelp.createI8hBaseBean(devcieBaseInfoFragmentHelp.createI8hAdvancedNvrWifiEnum());
                break;
        }
        return list;
    }

    /*主设备返回 0/1，通道返回 6/7，按是否 Xhr 设备区分*/
    public int getType(I8HDeviceInfo info) {
        // Reads the isXhrDevice field, not info.isXhr, so the answer reflects this fragment's last
        // device-type reply. Example: a channel entry on an Xhr device gives 7.
        return info.getChannelNO() == -1 ? isXhrDevice ? 1 : 0 : isXhrDevice ? 7 : 6;
    }

    public void deviceReboot() {
        // Sent by selectTrue code 0; the result is handled in handleMessage case 20517.
        baseViewModel.deviceReboot(deviceInfoBean.getOperator());
    }

    /*恢复出厂设置，value 为 Simple 或 All*/
    public void restoreDevice(String value) {
        // "Simple" results come back as case 20792 and "All" as case 20793.
        baseViewModel.restoreDevice(deviceInfoBean, value);
    }

    /*通道重启*/
    public void resetChannel() {
        // Sent by selectTrue code 4; the result is handled in handleMessage case 20794.
        baseViewModel.resetChannel(deviceInfoBean);
    }

    /**
     * Returns true whenever R.id.fl holds a fragment, so the caller handles back itself only when
     * the container is empty. Dialogs are removed without animation. A BaseFragment page may
     * consume back itself and is removed otherwise. Any other page is removed unless it is an
     * I8HAdvancedConfigFragment whose own onBackPressed returns true.
     */
    @Override
    public boolean onBackPressed() {
        Fragment fragment = getFragment(R.id.fl);
        if (null != fragment) {
            if (fragment instanceof ContextDialogFragment || fragment instanceof ContextScrollDialogFragment) {
                removeNoAnimFragment(R.id.fl);
                return true;
            } else if (fragment instanceof BaseFragment) {
                if (!((BaseFragment) fragment).onBackPressed()) {
                    removeFragment(R.id.fl);
                }
            } else if (!(fragment instanceof I8HAdvancedConfigFragment)
                    || !((I8HAdvancedConfigFragment) fragment).onBackPressed()) {
                removeFragment(R.id.fl);
            }
            return true;
        }
        return false;
    }


    /**
     * The tip, theme and cancelable values take effect only on the first call; later calls reshow
     * the existing dialog unchanged.
     */
    public void showLoadDialog(String tip, int theme, boolean cancelable) {
        if (null == dialog) {
            dialog = new LoadDialog(mActivity, tip, theme);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setDialogListener(this);
        }
        dialog.show();
    }

    @Override
    public void onDestroyView() {
        // Unregisters first so the bus stops delivering to this fragment, then sends 65727 to the
        // preview fragment before the view is torn down.
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        LiveDataBusController.getInstance().sendBusMessage("I8hPreviewFragment", Message.obtain(null, 65727));
        super.onDestroyView();
    }

    /**
     * Creates a new page on each tap; the field only keeps the most recent one.
     */
    private void creatI8HDevcieBaseInfoFragment() {
        i8HDevcieBaseInfoFragment = new I8HDevcieBaseInfoFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(i8HDevcieBaseInfoFragment)) {
            i8HDevcieBaseInfoFragment.setInfo(deviceInfoBean);
            addFragment(i8HDevcieBaseInfoFragment, R.id.fl, "DevcieBaseInfoFragment");
        }
    }
}
