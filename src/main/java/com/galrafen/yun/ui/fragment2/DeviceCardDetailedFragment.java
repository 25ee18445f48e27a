/*
 * Shows a detailed card for one device and hands most taps back to the caller's listener. setInit
 * must run before init, because init reads the stored DeviceInfoBean without a null check. init
 * binds the bean, picks the arm icon, labels, unread-alarm dot, type icon, offline-time row,
 * playback-or-service entry and cover image. Clicks go through onSingleClick, which often closes
 * the card with mActivity.onBackPressed before forwarding to the listener. While the view exists
 * the fragment is registered on the live data bus, so handleMessage can show the dot, close the
 * card or refresh the arm icon.
 */
package com.galrafen.yun.ui.fragment2;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.aliyun.alink.linksdk.alcs.jsengine.AliyunRequestHelper;
import com.galrafen.yun.R;
import com.galrafen.yun.adapter.DeviceListAdapter;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.bean.ShareRuleHasPowerBean;
import com.galrafen.yun.controller.CustomVersionFeaturesController;
import com.galrafen.yun.controller.DeviceListController;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.controller.UserInfoController;
import com.galrafen.yun.databinding.DeviceCasdDetailedLayoutBinding;
import com.galrafen.yun.other.SeeApplication;
import com.galrafen.yun.other.StringConstantResource;
import com.galrafen.yun.util.DevicePkTypeUtil;
import com.galrafen.yun.util.FileNameUtils;
import com.galrafen.yun.util.GlideUtils;
import com.galrafen.yun.util.SharedPreferencesUtils;
import com.galrafen.yun.util.TimeZoneUtil;
import com.galrafen.yun.util.ToastUtils;

/**
 * Registers on the live data bus under TAG, so handleMessage only gets broadcasts between init and
 * onDestroyView.
 */
public class DeviceCardDetailedFragment extends BaseFragment<DeviceCasdDetailedLayoutBinding> implements LiveDataBusController.LiveDataBusCallBack{
    public static final  String TAG = "DeviceCardDetailedFragment";

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.device_casd_detailed_layout;
    }

    @Override
    public void init() {
        // This registration is paired with removeRegister in onDestroyView; until then
        // handleMessage may run against this view.
        LiveDataBusController.getInstance().addRegister(TAG,this,null);
        // info comes from setInit; if setInit was not called first, info is null and the calls
        // below fail.
        getViewDataBinding().setInfo(info);
        getViewDataBinding().setInfoProperty(info.getDevicePropertyBean());
        // The arm icon is set only when a property bean exists. Status 1 uses the disarm/arm pair
        // and any other status uses disarm2/arm2; armState 0 picks the disarm image and any other
        // value the arm image. handleMessage repeats this for code 20608.
        if (info.getDevicePropertyBean() != null) {
            if (info.getStatus() == 1) {
                getViewDataBinding().deviceArm.setBackgroundResource(info.getDevicePropertyBean().getArmState() == 0 ? R.mipmap.disarm : R.mipmap.arm);
            }else{
                getViewDataBinding().deviceArm.setBackgroundResource(info.getDevicePropertyBean().getArmState() == 0 ? R.mipmap.disarm2 : R.mipmap.arm2);
            }
        }
        // Label texts are read from the resources of SeeApplication.getResourcesContext(), not
        // from the fragment's own context.
        getViewDataBinding().playbackTv.setText(SeeApplication.getResourcesContext().getResources().getString(R.string.playback));
        getViewDataBinding().alarmTv.setText(SeeApplication.getResourcesContext().getResources().getString(R.string.alarm));
        getViewDataBinding().shareTv.setText(SeeApplication.getResourcesContext().getResources().getString(R.string.share));
        getViewDataBinding().yunTv.setText(SeeApplication.getResourcesContext().getResources().getString(R.string.service));
        getViewDataBinding().setTv.setText(SeeApplication.getResourcesContext().getResources().getString(R.string.settings));
        getViewDataBinding().viewHelp.setText(SeeApplication.getResourcesContext().getResources().getString(R.string.view_help));
        getViewDataBinding().setTv.setText(SeeApplication.getResourcesContext().getResources().getString(R.string.settings));
        getViewDataBinding().offlineTimeTv.setText(SeeApplication.getResourcesContext().getResources().getString(R.string.offline_time)+":");
        // The preference key joins user id, device id and a suffix, so user "u1" with device "d9"
        // reads "u1*d9*notice_num". A true value shows the unread dot and a false value hides it.
        if (SharedPreferencesUtils.getSharedPreferencesDataBool(StringConstantResource.SHAREDPREFERENCES_NAME, UserInfoController.getInstance().getUserInfoBean().getUserId() + "*"+ info.getDeviceId()+"*notice_num")) {
            getViewDataBinding().alarmread.setVisibility(View.VISIBLE);

        } else {
            getViewDataBinding().alarmread.setVisibility(View.GONE);
        }

        // The fragment itself is the click listener for each of these views, and onSingleClick
        // switches on their ids.
        getViewDataBinding().set.setOnClickListener(this);
        getViewDataBinding().rootView.setOnClickListener(this);
        getViewDataBinding().rootView2.setOnClickListener(this);
        getViewDataBinding().yun.setOnClickListener(this);
        getViewDataBinding().share.setOnClickListener(this);
        getViewDataBinding().alarm.setOnClickListener(this);
        getViewDataBinding().playback.setOnClickListener(this);
        getViewDataBinding().viewHelp.setOnClickListener(this);
        getViewDataBinding().play.setOnClickListener(this);
        getViewDataBinding().play2.setOnClickListener(this);
        getViewDataBinding().rootView.setOnClickListener(this);
        getViewDataBinding().deviceArm.setOnClickListener(this);

        DevicePkTypeUtil.DeviceType devicePkType = DevicePkTypeUtil.getDeviceType(info);
        setDeviceListTypeIcon(getViewDataBinding().deviceType, devicePkType, info.getStatus());

        // The offline-time row needs all three conditions: a property bean, a non-empty last
        // online time, and a status other than 1.
        if (info.getDevicePropertyBean() != null && !TextUtils.isEmpty(info.getDevicePropertyBean().getLastOnlineTime()) && info.getStatus()!=1) {
            getViewDataBinding().offlineTimeLy.setVisibility(View.VISIBLE);
        }else{
            getViewDataBinding().offlineTimeLy.setVisibility(View.GONE);
        }
        // These are the defaults: playback is INVISIBLE, so it keeps its layout space, and the
        // service entry is shown. The check below may swap them.
        getViewDataBinding().playback.setVisibility(View.INVISIBLE);
        getViewDataBinding().playbackTv.setVisibility(View.INVISIBLE);
        getViewDataBinding().yun.setVisibility(View.VISIBLE);
        getViewDataBinding().yunTv.setVisibility(View.VISIBLE);
        // Shared devices and tab type 5 show playback instead of the cloud service entry
        if (info.getOwned() != 1 || 5 == DevicePkTypeUtil.getDeviceTabType(info)) {
            getViewDataBinding().playback.setVisibility(View.VISIBLE);
            getViewDataBinding().playbackTv.setVisibility(View.VISIBLE);
            getViewDataBinding().yun.setVisibility(View.GONE);
            getViewDataBinding().yunTv.setVisibility(View.GONE);
        }

        // With status 1, a non-empty cover file name is loaded through loadFillet with 8 passed
        // in, and an empty one falls back to the default device image. Any other status always
        // gets the gray rectangle, even if a cover exists.
        String screenShotCoverFileName = getFileImage(info.getDeviceId());
        if (info.getStatus() == 1){
            if (!TextUtils.isEmpty(screenShotCoverFileName)){
                GlideUtils.loadFillet(getViewDataBinding().play, screenShotCoverFileName, 8, R.mipmap.defult_device_im);
            }else {
                GlideUtils.load(getViewDataBinding().play, R.mipmap.defult_device_im, R.mipmap.defult_device_im);
            }
        }else{
            GlideUtils.load(getViewDataBinding().play, R.drawable.rounded_rectangle_new_gray, R.drawable.rounded_rectangle_new_gray);
        }
    }

    /**
     * Returns what FileNameUtils reports for this device id; init treats an empty or null result
     * as no cover.
     */
    public String getFileImage(String deviceId){
        return FileNameUtils.containScreenShotCoverFileName(deviceId);
    }
    DeviceListAdapter.itemClick listener;
    DeviceInfoBean info;
    /**
     * Stores the device and click listener for init and onSingleClick. The listener may be null,
     * and then only a root_view click is handled, by closing the card.
     */
    public void setInit(final DeviceInfoBean info,DeviceListAdapter.itemClick listener ){
        this.info = info;
        this.listener = listener;
    }
    @Override
    public void onFastClick(View v) {

    }
    /**
     * Routing depends on the id: some taps close the card and then forward, some only forward, and
     * the play and service entries are gated first.
     */
    @Override
    public void onSingleClick(View v) {
        // With no listener, a root_view tap just closes the card and returns before the switch.
        if (listener == null && v.getId() == R.id.root_view){
            mActivity.onBackPressed();
            return;
        }
        switch (v.getId()){
            // These ids close the card first and then pass the view and device to the listener.
            case R.id.alarm:
            case R.id.deivce_nick_name:
            case R.id.set:
            case R.id.share:
                mActivity.onBackPressed();
                listener.onClick(v, info);
                break;
            // Playback and arm taps forward without closing, so the card stays on screen.
            case R.id.playback:
            case R.id.device_arm:
                listener.onClick(v, info);
                break;
            case R.id.play:
            case R.id.play2:
                // An owned device is always forwarded. A shared device is forwarded only if a
                // share rule exists and TimeZoneUtil.checkRuleTime accepts its rule; otherwise a
                // no-permission toast shows. In both forwarded cases the card closes only when
                // status is 1.
                if (info.getOwned() == 1) {
                    if (info.getStatus() ==1){
                        mActivity.onBackPressed();
                    }
                    listener.onClick(v, info);
                }else{
                    ShareRuleHasPowerBean shareRule = DeviceListController.getInstance().getShareRule(info);
                    if (shareRule!=null&& TimeZoneUtil.checkRuleTime(shareRule.rule)){
                        if (info.getStatus() ==1){
                            mActivity.onBackPressed();
                        }
                        listener.onClick(v, info);
                    }else{
                        ToastUtils.getToastUtils().showToast(mActivity, getResources().getString(R.string.not_have_permission_view));
                    }
                }

                break;
            case R.id.yun:
                // The service entry works only when the custom version features report 4G or cloud
                // support. Otherwise a not-supported toast shows and the card stays open.
                if (CustomVersionFeaturesController.getInstance().getFeatures().isHas4G() || CustomVersionFeaturesController.getInstance().getFeatures().isHasYun()){
                    mActivity.onBackPressed();
                    listener.onClick(v, info);
                }else {
                    AliyunRequestHelper.showToast(mActivity, R.string.not_supported_yet, ToastUtils.getToastUtils(), mActivity);
                }
                break;
            // Reached only with a non-null listener, because the null case already returned above.
            case R.id.root_view:
                mActivity.onBackPressed();
                break;
            // Ids without their own case, such as rootView2 and viewHelp, are forwarded without
            // closing the card.
            default:
                listener.onClick(v, info);
                break;
        }
    }


    @Override
    public boolean handleMessage(Message msg) {
        // Code 1048660 shows the unread dot only when the payload equals this device's id. Code
        // 20567 closes the card. Code 20608 redraws the arm icon from the current info, after
        // checking for a null binding, info or property bean. The method returns false in every
        // case.
        switch (msg.what){
            case 1048660:
                if (info.getDeviceId().equals(msg.obj)){
                    if (getViewDataBinding().alarmread.getVisibility() == View.GONE){
                        getViewDataBinding().alarmread.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case 20567:
                mActivity.onBackPressed();
                break;
            case 20608:
                if (getViewDataBinding() == null){
                    return false;
                }
                if (info == null || info.getDevicePropertyBean() == null)return false;
                if (info.getStatus() == 1) {
                    getViewDataBinding().deviceArm.setBackgroundResource(info.getDevicePropertyBean().getArmState() == 0 ? R.mipmap.disarm : R.mipmap.arm);
                }else{
                    getViewDataBinding().deviceArm.setBackgroundResource(info.getDevicePropertyBean().getArmState() == 0 ? R.mipmap.disarm2 : R.mipmap.arm2);
                }
                break;
        }
        return false;
    }

    /**
     * Maps each device type and status to a background icon; status 1 takes the first resource of
     * each pair. A type not listed returns early, leaving the view's earlier background unchanged.
     */
    public void setDeviceListTypeIcon(ImageView imageView, DevicePkTypeUtil.DeviceType devicePkType, int status){
        // a keeps its initial 0 only on the default branch, which returns before
        // setBackgroundResource is reached.
        int a = 0;
        switch (devicePkType){
            case DEVICE_TYPE_IPC:
            case DEVICE_TYPE_UNKNOWN:
            case DEVICE_TYPE_IPC_GUN_BALL_ETH0:
            case DEVICE_TYPE_IPC_GUN_BALL_WIFI:
            case DEVICE_TYPE_T41_WIRED:
                a = status == 1 ? R.mipmap.device_type_ipc_online : R.mipmap.device_type_ipc_offline;
                break;
            case DEVICE_TYPE_NVR:
                a = status == 1 ? R.mipmap.deivce_type_nvr : R.mipmap.deivce_type_nvr_offline;
                break;
            case DEVICE_TYPE_WIFI_4G:
            case DEVICE_TYPE_IPC_GUN_BALL_4G:
            case DEVICE_TYPE_T41_4G:
            case DEVICE_TYPE_4G:
                a = status == 1 ? R.mipmap.device_type_4g : R.mipmap.device_type_4g_offline;
                break;
            case DEVICE_TYPE_LADDER_CONTROL:
                a = status == 1 ? R.mipmap.deivce_type_ladder_control : R.mipmap.deivce_type_ladder_control_offline;
                break;
            case DEVICE_TYPE_T41_WIFI:
            case DEVICE_TYPE_WIFI:
                a = status == 1 ? R.mipmap.wifi_online : R.mipmap.wifi_offline;
                break;
            case DEVICE_TYPE_BINOCULAR:
                a = status == 1 ? R.mipmap.device_type_double_eye : R.mipmap.device_type_double_eye_offline;
                break;
            default:
                return;
        }
        imageView.setBackgroundResource(a);
    }
    @Override
    public void onDestroyView() {
        // Unregisters from the bus before the base class tears down the view, so later broadcasts
        // no longer reach handleMessage.
        LiveDataBusController.getInstance().removeRegister(TAG,this,null);
        super.onDestroyView();
    }
}
