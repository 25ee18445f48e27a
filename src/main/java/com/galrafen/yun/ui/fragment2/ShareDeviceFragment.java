/*
 * Manages sharing of one device: it shows the share counter and shared-user list, walks new and
 * edited shares through child step fragments in the container R.id.fl, and confirms actions
 * through a tip dialog. Data loads in a chain of view-model requests whose answers return to
 * handleMessage as numbered codes: the share count, then the share rules, then the shared users,
 * which fill the adapter. Each request that starts opens a loading dialog keyed by a code, and the
 * answer closes the dialog with the same key. Which load failed is kept in nowErrorType, so the
 * refresh dialog retries only that one. setDeviceInfoBean must be called before init runs.
 */
package com.galrafen.yun.ui.fragment2;

import android.os.Message;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.galrafen.yun.R;
import com.galrafen.yun.adapter.ShareDeviceAdapter;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.bean.ShareRuleHasPowerBean;
import com.galrafen.yun.bean.UserInfoBean;
import com.galrafen.yun.controller.DeviceListController;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.controller.UserInfoController;
import com.galrafen.yun.databinding.ShareDeviceLayoutBinding;
import com.galrafen.yun.downfile.MD5Util;
import com.galrafen.yun.other.SeeApplication;
import com.galrafen.yun.request.location.Retrofit;
import com.galrafen.yun.ui.activity.MainAcitivty;
import com.galrafen.yun.ui.dialog.ContextDialogFragment;
import com.galrafen.yun.util.DevicePkTypeUtil;
import com.galrafen.yun.util.FragmentCheckUtil;
import com.galrafen.yun.util.ShareFileUtils;
import com.galrafen.yun.util.ShareWeekAndContentUtils;
import com.galrafen.yun.util.ToastUtils;
import com.galrafen.yun.view.TitleViewForStandard;
import com.galrafen.yun.viewmodel.ShareDeviceViewModel;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;

/**
 * The fragment listens to its own title bar, list adapter, tip dialogs and the live data bus, so
 * all their callbacks return to the methods of this class.
 */
public class ShareDeviceFragment extends BaseViewModelFragment<ShareDeviceViewModel, ShareDeviceLayoutBinding> implements LiveDataBusController.LiveDataBusCallBack, TitleViewForStandard.TitleClick, ContextDialogFragment.Click, ShareDeviceAdapter.ItemClick {
    public static final String TAG = "ShareDeviceFragment";
    /**
     * Values for shareType, which decide in the key handler whether the returned key is shown as a
     * QR code or sent as a link.
     */
    public static final int SHARE_TYPE_QR = 1;
    public static final int SHARE_TYPE_FRIEND = 2;
    public static final int SHARE_TYPE_URL = 3;
    /**
     * Mode passed to the time, content and channel step fragments: CHILD_TYPE_CREAT builds a new
     * rule, while CHILD_TYPE_EDIT_USER changes the rule of an existing shared user.
     */
    public static final int CHILD_TYPE_CREAT = 1;
    public static final int CHILD_TYPE_EDIT_USER = 3;

    /**
     * Source-only annotation with no members, so it is dropped at compile time and has no effect
     * at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SHARE_TYPE {
    }

    private DeviceInfoBean deviceInfoBean;

    /**
     * Null until the shared-user list first loads, and empty when it loaded with no users; the
     * delete-all button shows a different toast for each case.
     */
    private ArrayList<UserInfoBean> shareInfoBeans;
    /**
     * Bound to the layout, it holds the counter text; it exists only after init has run with a
     * device.
     */
    private ObservableField<String> str;
    private ShareDeviceWithQRFragment shareDeviceShowQRFragment;
    private ShareDeviceWithInitiativeFragment shareDeviceWithInitiativeFragment;
    private ShareDeviceSelectShareTypeFragment shareDeviceSelectShareTypeFragment;
    private ShareDeviceForTimeFragment shareDeviceForDayFragment;
    private ShareDeviceForChannelFragment shareDeviceForChannelFragment;
    private ShareDeviceForContextFragment shareDeviceForContextFragment;
    private ShareDeviceModifySelectFragment shareDeviceModifySelectFragment;
    private ShareDeviceAdapter shareDeviceAdapter;
    /**
     * Cached channel devices of an NVR; its size sets how many channels creatRule covers for
     * list-type-0 devices.
     */
    private List<DeviceInfoBean> mChildList = new ArrayList<>();
    /**
     * Raw "used/max" text from the count answer; it stays empty until the first answer arrives.
     */
    private String surplusShareCount = "";
    /**
     * Free share slots, taken as max minus used from the count answer, or 32 when the count
     * request fails.
     */
    int mShareRemainNumber = 8;

    /**
     * Records which load in the chain failed, so the retry in selectTrue repeats only that step.
     */
    public enum ErrorType {
        NONE,
        GET_SHARE_COUNT,
        GET_SHARE_RULE,
        GET_SHARE_USER_INFO
    }

    ErrorType nowErrorType = ErrorType.NONE;
    /**
     * User picked for a single delete; it is kept until the flag-5 dialog is confirmed.
     */
    private UserInfoBean deleteUser = null;

    @Override
    public int getLayoutId() {
        return R.layout.share_device_layout;
    }

    @Override
    public Class<ShareDeviceViewModel> getModelClass() {
        return ShareDeviceViewModel.class;
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

    @Override
    public void init() {
        // A re-run of init starts with no list loaded and no share type, so stale values from an
        // earlier visit are not used.
        shareInfoBeans=null;
        // Registers under TAG so bus events reach this fragment as its LiveDataBusCallBack.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        shareType = -1;
        if (deviceInfoBean != null) {
            str = new ObservableField<String>("");
            // The title shows the nickname when one is set and falls back to the device name.
            getViewDataBinding().title.setInit(TextUtils.isEmpty(deviceInfoBean.getDeviceNickName()) ? deviceInfoBean.getDeviceName() : deviceInfoBean.getDeviceNickName(), this);
            getViewDataBinding().deleteAll.setOnClickListener(this);
            getViewDataBinding().addShare.setOnClickListener(this);

            shareDeviceAdapter = new ShareDeviceAdapter();
            shareDeviceAdapter.setListener(this);
            getViewDataBinding().rv.setAdapter(shareDeviceAdapter);
            getViewDataBinding().setStr(str);

            // The loading dialog opens only when the view model reports that the count request
            // started; the 65562 answer closes it again.
            if (baseViewModel.shareCountUser(deviceInfoBean)) {
                handleMessage(Message.obtain(null, 65592, 65562, 0));
            }
            // An NVR uses cached channel children when there are any; otherwise it asks for them,
            // and the answer arrives as 65550.
            if (DevicePkTypeUtil.isNvrDevice(deviceInfoBean)) {
                List<DeviceInfoBean> deviceInfoBeans = DeviceListController.getInstance().getDeviceChild(deviceInfoBean.getDeviceId());

                if (deviceInfoBeans != null && deviceInfoBeans.size() > 0) {
                    mChildList.clear();
                    mChildList.addAll(deviceInfoBeans);
                } else {
                    baseViewModel.getChildDevice(deviceInfoBean);
                }
            }
        } else {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.deviceInfo_error));
            mActivity.onBackPressed();
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // child devices of the NVR loaded
            case 65550: {
                // On success the children are read again from the controller cache rather than
                // from the message.
                if (msg.arg1 == 0) {
                    List<DeviceInfoBean> deviceInfos = DeviceListController.getInstance().getDeviceChild(deviceInfoBean.getDeviceId());
                    mChildList.clear();
                    mChildList.addAll(deviceInfos);
                    // With no channels, clicks are blocked and the flag-0 dialog is shown;
                    // confirming it asks for the children again.
                    if (mChildList == null || mChildList.size() == 0) {
                        setNoClickEvent(true);
                        creatDialog(0, mActivity.getResources().getString(R.string.device_child_dismiss));
                    } else {
                        setNoClickEvent(false);
                    }
                } else {
                    setNoClickEvent(true);
                    creatDialog(0, mActivity.getResources().getString(R.string.device_child_dismiss));
                }
                break;
            }
            // used / maximum share count, e.g. "3/32"
            case 65562: {
                // The counter text is shown first, then split on "/" to work out the free slots
                // and whether any shares exist.
                if (msg.arg1 == 0) {
                    surplusShareCount = msg.obj.toString();
                    updataShowSurplusShareCount();
                    String[] shareCount = msg.obj.toString().split("/");
                    String currentShareCount = shareCount.length >= 1 ? shareCount[0] : "";
                    String shareMaxCount = shareCount.length >= 2 ? shareCount[1] : "";
                    // For "3/32" the parts are "3" and "32", so mShareRemainNumber becomes 29, and
                    // because 3 is not 0 the rules are then loaded.
                    mShareRemainNumber = Integer.valueOf(shareMaxCount) - Integer.valueOf(currentShareCount);
                    // Both branches close the count loading dialog; only a non-zero count goes on
                    // to load rules, so with zero shares shareInfoBeans stays null.
                    if (Integer.valueOf(currentShareCount) != 0) {
                        getShareRule();
                        handleMessage(Message.obtain(null, 65593, 65562, 0));
                    } else {
                        handleMessage(Message.obtain(null, 65593, 65562, 0));
                    }
                } else {
                    handleMessage(Message.obtain(null, 65593, 65562, 0));
                    // A failed count shows "0/32", assumes all 32 slots are free and offers a
                    // refresh that repeats the count request.
                    surplusShareCount = "0/32";
                    updataShowSurplusShareCount();
                    mShareRemainNumber = 32;
                    nowErrorType = ErrorType.GET_SHARE_COUNT;
                    creatRefreshDialog();
                }
                break;
            }
            // share QR key received
            case 65554: {
                // The key-request loading dialog opened by creatRule is closed before the result
                // is handled, whether it succeeded or failed.
                handleMessage(Message.obtain(null, 65593, 65553, 0));
                if (msg.arg1 == 0) {
                    String shareUrl = "";
                    String qrKey = (String) msg.obj;
                    // In QR mode the step fragments are removed and the key is shown as a QR code;
                    // any other share type sends it as a link.
                    if (shareType == SHARE_TYPE_QR) {
                        removeListFragment(R.id.fl);
                        creatShareQRShowFragment(qrKey);
                    } else {
                        // The link expires 1800 seconds after now, in epoch seconds: a clock at
                        // 1000 s gives expireTime 2800.
                        long time = 1800;
                        time = (System.currentTimeMillis() / 1000) + time;
                        shareUrl = Retrofit.getInstence().getBaseAccountUrl() + "/static/share/seeEasy.html?appVendor=" + SeeApplication.getResourcesContext().getResources().getString(R.string.app_vendor) + "&qrKey=" + qrKey + "&expireTime=" + time;
                        ShareFileUtils.shareLink(mActivity, shareUrl);
                    }
                } else {
                    if (msg.obj instanceof String) {
                        ToastUtils.getToastUtils().showToast(mActivity, (String) msg.obj);
                    }
                }
                break;
            }
            case 65553: {
                // Only arg1 1 is acted on, by closing the key loading dialog and showing the
                // message text when it is a String.
                if (msg.arg1 == 1) {
                    Message message = Message.obtain(null, 65593, 65553, 0);
                    handleMessage(message);
                    if (msg.obj instanceof String) {
                        ToastUtils.getToastUtils().showToast(mActivity, (String) msg.obj);
                    }
                }
                break;
            }
            // shared users deleted
            case 65561: {
                handleMessage(Message.obtain(null, 65593, 65561, 0));
                if (msg.arg1 == 0) {
                    // The cache drops the deleted users, then the count is fetched again, which
                    // reloads rules and users through the same chain as init.
                    DeviceListController.getInstance().deletSharedInfoList(deviceInfoBean.getDeviceId(), (HashMap) msg.obj);
                    baseViewModel.shareCountUser(deviceInfoBean);
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, (String) msg.obj);
                }

                break;
            }
            // share rules loaded
            case 65558: {
                handleMessage(Message.obtain(null, 65593, 65558, 0));
                if (msg.arg1 == 0) {
                    // When the rules load, the shared users are requested next; their answer comes
                    // back as 65601.
                    DeviceListController.getInstance().getSharedInfo(deviceInfoBean.getDeviceId());
                    break;
                } else {
                    // A failure whose text contains the network-anomaly string shows no refresh
                    // dialog.
                    if(msg.obj instanceof String
                    &&!((String) msg.obj).contains(mActivity.getResources().getString(R.string.network_anomaly))) {
                        nowErrorType = ErrorType.GET_SHARE_RULE;
                        creatRefreshDialog();
                    }
                    break;
                }
            }

            // show the loading dialog, arg1 identifies the request
            case 65592: {
                ((MainAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), msg.arg1);
                break;
            }
            // hide the loading dialog of the request in arg1
            case 65593: {
                ((MainAcitivty) mActivity).cancleLoadDialog(msg.arg1);
                break;
            }
            // share rule modified
            case 65559: {
                // On success only the modify-select fragment, found by its tag, is removed.
                handleMessage(Message.obtain(null, 65593, 65559, 0));
                if (msg.arg1 == 0) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.modify_success));
                    removeListFragment("ShareDeviceModifySelectFragment", R.id.fl);
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, (String) msg.obj);
                }
                break;
            }
            // shared users loaded
            case 65601: {
                // This closes the dialog keyed 65558, the one opened by getShareRule, so a single
                // loading dialog covers both the rule load and the user load.
                handleMessage(Message.obtain(null, 65593, 65558, 0));
                if (msg.arg1 == 0) {
                    nowErrorType = ErrorType.NONE;
                    shareInfoBeans = DeviceListController.getInstance().getSharedInfoList(deviceInfoBean.getDeviceId());
                    // The adapter gets the list from the controller cache, and NONE marks the
                    // whole load chain as done.
                    shareDeviceAdapter.setData(shareInfoBeans);
                } else {
                    nowErrorType = ErrorType.GET_SHARE_USER_INFO;
                    creatRefreshDialog();
                }
                break;
            }
            // devices shared
            case 65811: {
                // The message text is shown as a toast whether the share succeeded or failed; only
                // success clears the step fragments.
                handleMessage(Message.obtain(null, 65593, 65811, 0));
                if (msg.arg1 == 0) {
                    removeListFragment(R.id.fl);
                }
                ToastUtils.getToastUtils().showToast(mActivity, (String) msg.obj);
                break;
            }
        }
        return false;
    }

    @Override
    public void onSingleClick(View view) {
        switch (view.getId()) {
            case R.id.back: {
                mActivity.onBackPressed();
                break;
            }
            case R.id.delete_all: {
                // Null means no list has loaded, for example after a zero share count, which gives
                // a different toast from an empty list.
                if (shareInfoBeans != null) {
                    if (shareInfoBeans.size() > 0) {
                        creatDialog(4, mActivity.getResources().getString(R.string.confirm_delete_all_shared_users));
                    } else {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.confirm_device_shared));
                    }
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.device_has_no_sharers));
                }
                break;
            }
            case R.id.add_share: {
                // A new share starts from a rule for every day that the time, content and channel steps fill
                // (no step chooses the weekdays).
                ShareRuleHasPowerBean newShare = new ShareRuleHasPowerBean();
                newShare.setrule(new com.galrafen.yun.bean.ShareRuleBean());
                newShare.rule.week = ShareWeekAndContentUtils.WEEK_ALL;
                // A new share starts at the time step with no user; later steps get the same rule
                // object.
                creatShareNewTimeFragment(CHILD_TYPE_CREAT, null, newShare);
                break;
            }
        }
    }

    public void setDeviceInfoBean(DeviceInfoBean deviceInfoBean) {
        this.deviceInfoBean = deviceInfoBean;
    }

    public void shareDevicesAndScenes(String shareDevices) {
        // List type 0 shares the device together with every cached channel child; any other type
        // shares only the device id.
        if (deviceInfoBean.getDeviceListType() == 0) {
            ArrayList<String> devices = new ArrayList<>();
            devices.add(deviceInfoBean.getDeviceId());
            List<DeviceInfoBean> channels = DeviceListController.getInstance().getDeviceChild(deviceInfoBean.getDeviceId());
            if (channels != null) {
                for (DeviceInfoBean info : channels) {
                    devices.add(info.getDeviceId());
                }
            }
            // The limit counts the device itself, so an NVR with 32 channels gives 33 ids and is
            // turned down before any request is sent.
            if (devices.size() > 32) {
                ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.share_can_not_over_64));
                handleMessage(Message.obtain(null, 65593, 65817, 0));
                return;
            }
            // When the view model does not start the request, no loading dialog is opened.
            if (!baseViewModel.shareDevicesAndScenes(shareDevices,devices)) {
                return;
            }
        } else {
            ArrayList<String> devices = new ArrayList<>();
            devices.add(deviceInfoBean.getDeviceId());
            if (!baseViewModel.shareDevicesAndScenes(shareDevices,devices)) {
                return;
            }
        }
        // Opens the loading dialog keyed 65811; the 65811 answer closes it.
        handleMessage(Message.obtain(null, 65592, 65811, 0));
    }

    private void getShareRule() {
        // The rules loading dialog opens only when the request actually started.
        if (baseViewModel.getShareRule(deviceInfoBean.deviceId)) {
            handleMessage(Message.obtain(null, 65592, 65558, 0));
        }
    }

    public void deletShare(DeviceInfoBean deviceInfoBean, ArrayList<UserInfoBean> infoBeans) {
        List<String> deviceIds = new ArrayList<>();
        deviceIds.add(deviceInfoBean.getDeviceId());
        // If the delete request cannot start, a toast is shown through the application context and
        // no loading dialog opens.
        if (!baseViewModel.deletShareDevice(deviceInfoBean, infoBeans)) {
            ToastUtils.getToastUtils().showToast(AApplication.getInstance(), AApplication.getInstance().getResources().getString(R.string.delet_device_share_error));
            return;
        }
        handleMessage(Message.obtain(null, 65592, 65561, 0));
    }

    private void creatShareNewTimeFragment(int type, UserInfoBean shareUser, ShareRuleHasPowerBean shareRuleHasPowerBean) {
        // Each step fragment is created once and reused; the fragmentIsAdd check stops a second
        // add, and setInit is skipped while the fragment is already added, so it keeps its earlier
        // arguments.
        if (shareDeviceForDayFragment == null) {
            shareDeviceForDayFragment = new ShareDeviceForTimeFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(shareDeviceForDayFragment)) {
            shareDeviceForDayFragment.setInit(type, shareUser, shareRuleHasPowerBean);
            addFragment(shareDeviceForDayFragment, R.id.fl, "ShareDeviceForTimeFragment");
        }
    }

    public void creatShareNewChannelFragment(int type, UserInfoBean shareUser, ShareRuleHasPowerBean shareRuleHasPowerBean) {
        if (shareDeviceForChannelFragment == null) {
            shareDeviceForChannelFragment = new ShareDeviceForChannelFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(shareDeviceForChannelFragment)) {
            shareDeviceForChannelFragment.setInit(type, shareUser, shareRuleHasPowerBean);
            addFragment(shareDeviceForChannelFragment, R.id.fl, "ShareDeviceForChannelFragment");
        }
    }

    private void creatShareEditChooseFragment(UserInfoBean shareUser, ShareRuleHasPowerBean shareRuleHasPowerBean) {
        if (shareDeviceModifySelectFragment == null) {
            shareDeviceModifySelectFragment = new ShareDeviceModifySelectFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(shareDeviceModifySelectFragment)) {
            shareDeviceModifySelectFragment.setInit(shareUser, shareRuleHasPowerBean);
            addFragment(shareDeviceModifySelectFragment, R.id.fl, "ShareDeviceModifySelectFragment");
        }
    }


    public void creatShareNewContextFragment(int type, UserInfoBean shareUser, ShareRuleHasPowerBean shareRuleHasPowerBean) {
        if (shareDeviceForContextFragment == null) {
            shareDeviceForContextFragment = new ShareDeviceForContextFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(shareDeviceForContextFragment)) {
            shareDeviceForContextFragment.setInit(type, shareUser, shareRuleHasPowerBean);
            addFragment(shareDeviceForContextFragment, R.id.fl, "ShareDeviceForContextFragment");
        }
    }

    public void creatShareNewType(ShareRuleHasPowerBean shareRuleHasPowerBean) {
        if (shareDeviceSelectShareTypeFragment == null) {
            shareDeviceSelectShareTypeFragment = new ShareDeviceSelectShareTypeFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(shareDeviceSelectShareTypeFragment)) {
            shareDeviceSelectShareTypeFragment.setShareRuleHasPowerBean(shareRuleHasPowerBean);
            addFragment(shareDeviceSelectShareTypeFragment, R.id.fl, "ShareDeviceSelectShareTypeFragment");
        }
    }

    private void creatShareQRShowFragment(String qrKey) {
        if (shareDeviceShowQRFragment == null) {
            shareDeviceShowQRFragment = new ShareDeviceWithQRFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(shareDeviceShowQRFragment)) {
            shareDeviceShowQRFragment.setQrKey(qrKey);
            addFragment(shareDeviceShowQRFragment, R.id.fl, "ShareDeviceWithQRFragment");
        }
    }

    public void creatShareToFriendFragment(ShareRuleHasPowerBean shareRuleHasPowerBean) {
        if (shareDeviceWithInitiativeFragment == null) {
            shareDeviceWithInitiativeFragment = new ShareDeviceWithInitiativeFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(shareDeviceWithInitiativeFragment)) {
            // The earlier step fragments are removed from the container before the share-to-friend
            // screen is added.
            removeListFragment(R.id.fl);
            shareDeviceWithInitiativeFragment.setShareRuleHasPowerBean(shareRuleHasPowerBean);
            addFragment(shareDeviceWithInitiativeFragment, R.id.fl, "ShareDeviceWithInitiativeFragment");
        }
    }

    public void creatShareRule2(ShareRuleHasPowerBean shareRuleHasPowerBean, String remark_name) {
        // As in creatRule, list-type-0 rules cover mChildList.size() channels, while other types
        // pass 0.
        if (deviceInfoBean.getDeviceListType() == 0) {
            JSONArray jsonArray = baseViewModel.creatRule(deviceInfoBean, shareRuleHasPowerBean, mChildList.size());
            List<String> devices = new ArrayList<>();
            devices.add(deviceInfoBean.getDeviceId());
            List<DeviceInfoBean> channels = DeviceListController.getInstance().getDeviceChild(deviceInfoBean.getDeviceId());
            if (channels != null) {
                for (DeviceInfoBean info : channels) {
                    devices.add(info.getDeviceId());
                }
            }
            // The code is the lowercase MD5 of nick_deviceName_remark_vendor, so the same user,
            // device, remark and vendor always give the same code.
            String randomCode = MD5Util.getStringMD5Lower(UserInfoController.getInstance().getUserInfoBean().getUserNick() + "_" + deviceInfoBean.getDeviceName() + "_" + remark_name + "_" + getString(R.string.app_vendor));
            if (!baseViewModel.submitSharingRules(jsonArray, randomCode, 65817)) {
                return;
            }
        } else {
            JSONArray jsonArray = baseViewModel.creatRule(deviceInfoBean, shareRuleHasPowerBean, 0);
            List<String> devices = new ArrayList<>();
            devices.add(deviceInfoBean.getDeviceId());
            String randomCode = MD5Util.getStringMD5Lower(UserInfoController.getInstance().getUserInfoBean().getUserNick() + "_" + deviceInfoBean.getDeviceName() + "_" + remark_name + "_" + getString(R.string.app_vendor));
            if (!baseViewModel.submitSharingRules(jsonArray, randomCode, 65817)) {
                return;
            }
        }
        // Reached only when submitSharingRules accepted the request; it opens the loading dialog
        // keyed 65817.
        handleMessage(Message.obtain(null, 65592, 65817, 0));
    }


    public void creatRule(ShareRuleHasPowerBean shareRuleHasPowerBean) {
        // The device id goes first, then each cached channel id; the rule and device list are sent
        // to get a share key, which comes back as 65554.
        if (deviceInfoBean.getDeviceListType() == 0) {
            JSONArray jsonArray = baseViewModel.creatRule(deviceInfoBean, shareRuleHasPowerBean, mChildList.size());
            ArrayList<String> devices = new ArrayList<>();
            devices.add(deviceInfoBean.getDeviceId());
            List<DeviceInfoBean> channels = DeviceListController.getInstance().getDeviceChild(deviceInfoBean.getDeviceId());
            if (channels != null) {
                for (DeviceInfoBean info : channels) {
                    devices.add(info.getDeviceId());
                }
            }
            if (!baseViewModel.getSharerQrCode(devices, jsonArray)) {
                return;
            }
        } else {
            JSONArray jsonArray = baseViewModel.creatRule(deviceInfoBean, shareRuleHasPowerBean, 0);
            ArrayList<String> devices = new ArrayList<>();
            devices.add(deviceInfoBean.getDeviceId());
            if (!baseViewModel.getSharerQrCode(devices, jsonArray)) {
                return;
            }
        }
        // Opens the loading dialog keyed 65553, which the 65554 answer or a 65553 failure closes.
        handleMessage(Message.obtain(null, 65592, 65553, 0));
    }

    public void getIdentityFromServer(String phone) {
        // The loading dialog keyed 65816 opens only when the phone lookup request started.
        if (baseViewModel.getIdentityFromServer(phone)) {
            handleMessage(Message.obtain(null, 65592, 65816, 0));
        }
    }

    public void setStr(String str) {
        // set alone does not notify when handed the same value, so notifyChange forces the bound
        // text to refresh.
        this.str.set(str);
        this.str.notifyChange();
    }

    private void updataShowSurplusShareCount() {
        setStr(mActivity.getResources().getString(R.string.shared) + "(" + surplusShareCount + ")");
    }

    public void creatRefreshDialog() {
        // Any type other than count or rule, NONE included, shows the user-info failure text.
        if (nowErrorType == ErrorType.GET_SHARE_COUNT) {
            creatDialog(3, mActivity.getResources().getString(R.string.get_share_count_fail));
        } else if (nowErrorType == ErrorType.GET_SHARE_RULE) {
            creatDialog(3, mActivity.getResources().getString(R.string.get_share_rule_fail));
        } else {
            creatDialog(3, mActivity.getResources().getString(R.string.get_share_user_info_fail));
        }
    }

    public String getSurplusShareCount() {
        return surplusShareCount;
    }

    /**
     * The flag goes to the dialog with this fragment as its Click listener; selectTrue handles
     * flags 0, 3, 4 and 5 to decide what confirming does.
     */
    private void creatDialog(int clickShareDeviceDeleteAll, String tip) {
        ContextDialogFragment contextDialogFragment = ContextDialogFragment.getInstance();
        int width = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_260);
        int height = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_120);
        contextDialogFragment.setInit(mActivity.getResources().getString(R.string.kind_tips), new SpannableString(tip), new int[]{width, height}, true, true, false, this, clickShareDeviceDeleteAll);
        addNoAnimFragment(contextDialogFragment, R.id.fl, ContextDialogFragment.TAG);
    }

    public void editShare(UserInfoBean shareUser, ShareRuleHasPowerBean shareRuleHasPowerBean, ArrayList<String> shareTime) {
        ArrayList<UserInfoBean> userInfoBeans = new ArrayList<>();
        userInfoBeans.add(shareUser);
        // The loading dialog keyed 65559 opens only when editRule started the request; the 65559
        // answer closes it.
        if (baseViewModel.editRule(deviceInfoBean, userInfoBeans, shareRuleHasPowerBean, shareTime)) {
            handleMessage(Message.obtain(null, 65592, 65559, 0));
        }
    }

    public void editRule(UserInfoBean shareUser, ShareRuleHasPowerBean shareRuleHasPowerBean) {
        // Editing reuses the content step in CHILD_TYPE_EDIT_USER mode with the existing user and
        // rule; editChannel and editTime below do the same for their steps.
        creatShareNewContextFragment(CHILD_TYPE_EDIT_USER, shareUser, shareRuleHasPowerBean);
    }

    public void editChannel(UserInfoBean shareUser, ShareRuleHasPowerBean shareRuleHasPowerBean) {
        creatShareNewChannelFragment(CHILD_TYPE_EDIT_USER, shareUser, shareRuleHasPowerBean);
    }

    public void editTime(UserInfoBean shareUser, ShareRuleHasPowerBean shareRuleHasPowerBean) {
        creatShareNewTimeFragment(CHILD_TYPE_EDIT_USER, shareUser, shareRuleHasPowerBean);
    }

    public DeviceInfoBean getDeviceInfoBean() {
        return deviceInfoBean;
    }

    public void getChildDeivce() {
    }


    @Override
    public boolean onBackPressed() {
        // The top fragment in the container decides what back does; the time step may handle back
        // itself first.
        Fragment fragment = getFragment(R.id.fl);
        if (fragment != null) {
            if (fragment instanceof ContextDialogFragment) {
                removeNoAnimFragment(ContextDialogFragment.TAG);
            } else if (fragment instanceof ShareDeviceForTimeFragment) {
                if (((ShareDeviceForTimeFragment) fragment).onBackPressed()) {
                    return true;
                }
                removeFragment(R.id.fl);
            } else if (fragment instanceof ShareDeviceSelectShareTypeFragment) {
                removeListFragment(R.id.fl);
            } else {
                removeFragment(R.id.fl);
            }
            // Back is consumed whenever a child fragment was present; false is returned only when
            // the container is empty.
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onFastClick(View view) {

    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    /**
     * Set by setShareType before a key is requested and reset to -1 by init; -1 makes the key
     * handler build a link.
     */
    int shareType = -1;

    @Override
    public void selectTrue(int flag) {
        // Flag 0 retries loading the NVR children; the baseViewModel null check guards against a
        // confirm arriving before it exists.
        if (flag == 0) {
            if (baseViewModel != null) {
                baseViewModel.getChildDevice(deviceInfoBean);
            }
        } else if (flag == 3) {
            // Flag 3 repeats only the failed step; each step continues the chain on success.
            if (nowErrorType == ErrorType.GET_SHARE_COUNT) {
                baseViewModel.shareCountUser(deviceInfoBean);
            } else if (nowErrorType == ErrorType.GET_SHARE_RULE) {
                getShareRule();
            } else {
                DeviceListController.getInstance().getSharedInfo(deviceInfoBean.getDeviceId());
            }
        } else if (flag == 4) {
            // The list is checked again because it may have changed while the dialog was open.
            if (shareInfoBeans != null && shareInfoBeans.size() > 0) {
                deletShare(deviceInfoBean, shareInfoBeans);
            } else {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.confirm_device_shared));
            }
        } else if (flag == 5) {
            // Flag 5 deletes only the user chosen in onItemClick, wrapped as a one-element list.
            if (deleteUser != null) {
                ArrayList<UserInfoBean> userInfoBeans = new ArrayList<>();
                userInfoBeans.add(deleteUser);
                deletShare(deviceInfoBean, userInfoBeans);
            } else {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.confirm_device_shared));
            }
        }

    }


    private void creatDialog(int clickShareDeviceDeleteAll, String title, SpannableString tip) {
        ContextDialogFragment contextDialogFragment = ContextDialogFragment.getInstance();
        int width = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_260);
        // This overload takes its own title and uses a taller dp_185 box.
        int height = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_185);
        contextDialogFragment.setInit(title, new SpannableString(tip), new int[]{width, height}, true, true, false, this, clickShareDeviceDeleteAll);
        addNoAnimFragment(contextDialogFragment, R.id.fl, ContextDialogFragment.TAG);
    }


    public void editShare(UserInfoBean shareUser, ShareRuleHasPowerBean shareRuleHasPowerBean) {
        ArrayList<String> date = new ArrayList<>();
        // An edit with an empty time list, for edits that change no share times.
        editShare(shareUser, shareRuleHasPowerBean, date);
    }

    @Override
    public void onItemClick(View itemView, UserInfoBean userInfoBean) {
        switch (itemView.getId()) {
            case R.id.edit: {
                // The rule comes from the controller cache; when none is cached for this user the
                // edit click does nothing.
                ShareRuleHasPowerBean shareRuleHasPowerBean = DeviceListController.getInstance().getShareRule(deviceInfoBean.deviceId, userInfoBean.getUserId());
                if (shareRuleHasPowerBean != null) {
                    creatShareEditChooseFragment(userInfoBean, shareRuleHasPowerBean);
                }
                break;
            }
            case R.id.delete: {
                // The user is stored first so the flag-5 confirm knows whom to delete.
                deleteUser = userInfoBean;
                creatDialog(5, mActivity.getResources().getString(R.string.confirm_delete_current_sharing_user));
                break;
            }
        }
    }
}
