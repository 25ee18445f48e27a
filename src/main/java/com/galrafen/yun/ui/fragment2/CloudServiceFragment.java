/*
 * Shows a device's service screen with up to three panels (cloud-storage switch, cloud package and
 * 4G card), each shown or hidden by feature flags, device type and ownership. Their text comes
 * from the DeviceInfoBean passed through setDeviceInfoBean before init runs. The panel texts live
 * in four ObservableField strings and one boolean bound into the layout, so the setters update the
 * screen directly. Requests go through CloudServiceViewModel, and replies arrive as Messages
 * through the LiveDataBusController registration made in init and removed in onDestroyView.
 * handleMessage turns each reply into field updates, toasts, loading dialogs or a WebViewActivity
 * launch.
 */
package com.galrafen.yun.ui.fragment2;

import com.aliyun.alink.linksdk.alcs.jsengine.AliyunRequestHelper;
import util.ListUtils;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModelStoreOwner;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.Card4GFlowInfoBean;
import com.galrafen.yun.bean.CloudNewBean;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.bean.H5PayURL;
import com.galrafen.yun.bean.YunInfoBean;
import com.galrafen.yun.controller.CustomVersionFeaturesController;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.controller.UserInfoController;
import com.galrafen.yun.databinding.CloudServiceLayoutBinding;
import com.galrafen.yun.request.location.Retrofit;
import com.galrafen.yun.ui.activity.MainAcitivty;
import com.galrafen.yun.ui.activity.WebViewActivity;
import com.galrafen.yun.util.AndroidDes3Util;
import com.galrafen.yun.util.ClipboardManagerUtil;
import com.galrafen.yun.util.DevicePkTypeUtil;
import com.galrafen.yun.util.LanguageUtil;
import com.galrafen.yun.util.TimeUtils;
import com.galrafen.yun.util.ToastUtils;
import com.galrafen.yun.view.TitleViewForStandard;
import com.galrafen.yun.viewmodel.CloudServiceViewModel;

public class CloudServiceFragment extends BaseViewModelFragment<CloudServiceViewModel, CloudServiceLayoutBinding> implements TitleViewForStandard.TitleClick, LiveDataBusController.LiveDataBusCallBack {
    /**
     * Used as the key for both registering and removing this fragment on the bus.
     */
    public static final String TAG = "CloudServiceFragment";
    /**
     * Bound texts: str1 holds the cloud package name, str2 and str3 the carrier or plan name and
     * the ICCID or expiry line, and str4 the cloud package expiry line; all start empty.
     */
    ObservableField<String> str1 = new ObservableField<>("");
    ObservableField<String> str2 = new ObservableField<>("");
    ObservableField<String> str3 = new ObservableField<>("");
    ObservableField<String> str4 = new ObservableField<>("");
    /**
     * Cloud-storage switch state shown in the layout; it stays false until a state reply arrives
     * in handleMessage.
     */
    ObservableField<Boolean> yunOpen = new ObservableField<>(false);
    /**
     * Must be set through setDeviceInfoBean before init runs, because init, the click handler and
     * the show helpers all read it.
     */
    DeviceInfoBean mDeviceInfoBean = null;

    @Override
    public void init() {
        // Registers under TAG so replies reach handleMessage; the matching removal is in
        // onDestroyView.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.service), this);
        // The switch panel appears only for owners, and its state is requested immediately; the
        // reply is handled in handleMessage.
        if (showYunOpen()) {
            getViewDataBinding().yunOpenCl.setVisibility(View.VISIBLE);
            getYunOpen();
        } else {
            getViewDataBinding().yunOpenCl.setVisibility(View.GONE);
        }

        if (showYun()) {
            getViewDataBinding().yunCl.setVisibility(View.VISIBLE);
            CloudNewBean cloudNewBean = mDeviceInfoBean.getCloudNewBean();
            String str4 = "";
            // Name and expiry are shown only when the whole working-product chain is non-null; the
            // end time is in seconds and is multiplied by 1000, so 1700000000 becomes
            // 1700000000000 ms before formatting.
            if (cloudNewBean != null && cloudNewBean.getWorkingProduct() != null && cloudNewBean.getWorkingProduct().getProduct() != null) {
                setStr1(cloudNewBean.getWorkingProduct().getProduct().getName());
                str4 = mActivity.getResources().getString(R.string.valid_until)
                        + ":" + TimeUtils.millisecondToDate2(cloudNewBean.getWorkingProduct().getEndTime() * 1000L);
            } else {
                // Without a working product the name slot shows a purchase prompt and the expiry
                // stays empty.
                setStr1(mActivity.getResources().getString(R.string.currently_cloud_service_package_please_purchase_first));
            }
            setStr4(str4);
        } else {
            getViewDataBinding().yunCl.setVisibility(View.GONE);
        }

        if (showG4Open()) {
            getViewDataBinding().g4Cl.setVisibility(View.VISIBLE);
            // If any part of the LTE config is missing, the 4G panel stays visible with empty
            // texts; only an empty CCID hides it.
            if (mDeviceInfoBean != null && mDeviceInfoBean.getDevicePropertyBean() != null && mDeviceInfoBean.getDevicePropertyBean().getNetLteConfigBean() != null) {
                if (!TextUtils.isEmpty(mDeviceInfoBean.getDevicePropertyBean().getNetLteConfigBean().getCCID())) {
                    String isp = AliyunRequestHelper.getString(R.string.no_information);
                    // The carrier name reported by the device is compared with three fixed
                    // operator names and mapped to a localized label; any other value keeps the
                    // no-information text.
                    if ("中国移动".equals(mDeviceInfoBean.getDevicePropertyBean().getNetLteConfigBean().getServiceInfo())) {
                        isp = AliyunRequestHelper.getString(R.string.china_mobile);
                    } else if ("中国电信".equals(mDeviceInfoBean.getDevicePropertyBean().getNetLteConfigBean().getServiceInfo())) {
                        isp = AliyunRequestHelper.getString(R.string.china_telecom);
                    } else if ("中国联通".equals(mDeviceInfoBean.getDevicePropertyBean().getNetLteConfigBean().getServiceInfo())) {
                        isp = AliyunRequestHelper.getString(R.string.china_unicom);
                    }
                    setStr2(isp);
                    setStr3(mDeviceInfoBean.getDevicePropertyBean().getNetLteConfigBean().getCCID());
                } else {
                    getViewDataBinding().g4Cl.setVisibility(View.GONE);
                }
            }
        } else {
            getViewDataBinding().g4Cl.setVisibility(View.GONE);
        }

        // Hands the observable fields to the binding, so later set calls refresh the views without
        // rebinding.
        getViewDataBinding().setSt1(str1);
        getViewDataBinding().setSt2(str2);
        getViewDataBinding().setSt3(str3);
        getViewDataBinding().setSt4(str4);
        getViewDataBinding().setYunOpen(yunOpen);

        getViewDataBinding().yunCl.setOnClickListener(this);
        getViewDataBinding().g4Cl.setOnClickListener(this);
        getViewDataBinding().yunOpenCl.setOnClickListener(this);
        getViewDataBinding().im6.setOnClickListener(this);
        // The no-data view appears only when no panel qualifies; the 4G panel counts only if a
        // CCID was stored in str3 above.
        if (showYunOpen() || showYun() || (showG4Open() && !TextUtils.isEmpty(str3.get()))){
            getViewDataBinding().noData.setVisibility(View.GONE);
        } else {
            getViewDataBinding().noData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.cloud_service_layout;
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void onSingleClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.yun_cl:
                // Only owners (getOwned() == 1) may open the cloud page; everyone else gets a
                // no-permission toast.
                if (mDeviceInfoBean.getOwned() == 1) {
                    creatShowWebFragment2(mDeviceInfoBean);
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, getResources().getString(R.string.no_have_this_right));
                }
                break;
            case R.id.g4_cl:
                // Requests the 4G purchase URL; the reply is handled as 20754 in handleMessage,
                // which opens the page.
                baseViewModel.get4gURL(mDeviceInfoBean);
                break;
            case R.id.yun_open_cl:
                // Requests the opposite of the current state; yunOpen itself changes only when the
                // change reply arrives.
                setIsYunOpen(!yunOpen.get());
                break;
            case R.id.im6:
                // Copies whatever str3 currently holds, which init sets to the CCID.
                ClipboardManagerUtil.copy(str3.get());
                AliyunRequestHelper.showToast(mActivity, R.string.iccid_copied, ToastUtils.getToastUtils(), mActivity);
                break;
        }
    }

    /**
     * Opens the 4G plan page in WebViewActivity with type 3, the card's customer ID and the given
     * URL; any exception, such as one from a missing LTE config, is caught and nothing opens.
     */
    private void creatShowWeb4GFragment2(DeviceInfoBean deviceInfoBean, String url) {
        try {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putInt("type", 3);
            bundle.putString("title", mActivity.getResources().getString(R.string.g4_data_plan));
            bundle.putString("cardType4g", deviceInfoBean.getDevicePropertyBean().getNetLteConfigBean().getCustomerID());
            bundle.putString("url", url);
            intent.putExtras(bundle);
            intent.setClass(mActivity, WebViewActivity.class);
            mActivity.startActivity(intent);
        } catch (Exception e) {
        }
    }



    /**
     * 云服务
     */
    private void creatShowWebFragment2(DeviceInfoBean deviceInfoBean) {
        Intent intent = new Intent();

        Bundle bundle = ListUtils.createBundle("type", 3);

        bundle.putString("title", mActivity.getResources().getString(R.string.video_cloud_storage));
        String nickName = deviceInfoBean.getDeviceNickName();
        if (TextUtils.isEmpty(nickName)) {
            nickName = deviceInfoBean.getDeviceName();
        }
        // Uses the nickname, or the device name when the nickname is empty, and passes it through
        // toURLEncoded twice before it goes into the query.
        String nickNameCode = AndroidDes3Util.toURLEncoded(AndroidDes3Util.toURLEncoded(nickName));

        // Builds the H5 cloud page URL from the user ID, serial number, online flag (1 when status
        // is 1, else 0), server site, owner flag, nickname, application id and language; without
        // property data a data-error toast appears instead.
        if (mDeviceInfoBean != null && mDeviceInfoBean.getDevicePropertyBean() != null) {
            bundle.putString("url", Retrofit.getInstence().getH5Url() + "/cloudService/index.html?userId=" + UserInfoController.getInstance().getUserInfoBean().getUserId() + "&serialNo="
                    + mDeviceInfoBean.getDevicePropertyBean().getSerialNo() + "&online=" + (mDeviceInfoBean.getStatus() == 1 ? "1" : "0")
                    + "&site=" + UserInfoController.getInstance().getUserInfoBean().getServerSite() + "&owner=" + mDeviceInfoBean.getOwned() + "&nickName=" + nickNameCode
                    + "&package=" + AApplication.getInstance().getResources().getString(R.string.application_id) + "&language=" + LanguageUtil.getLanguage()
            );
            intent.putExtras(bundle);
            intent.setClass(mActivity, WebViewActivity.class);
            mActivity.startActivity(intent);
        } else {
            AliyunRequestHelper.showToast(mActivity, R.string.data_error, ToastUtils.getToastUtils(), mActivity);
        }
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

    @Override
    public Class<CloudServiceViewModel> getModelClass() {
        return CloudServiceViewModel.class;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Must be called before init, since init reads this bean at once.
     */
    public void setDeviceInfoBean(DeviceInfoBean deviceInfoBean) {
        mDeviceInfoBean = deviceInfoBean;
    }

    /**
     * Each setter also calls notifyChange, which refreshes bound views even when the value is
     * equal, because set alone notifies only on a change.
     */
    public void setStr1(String str1) {
        this.str1.set(str1);
        this.str1.notifyChange();
    }

    public void setStr2(String str2) {
        this.str2.set(str2);
        this.str2.notifyChange();
    }

    public void setStr3(String str3) {
        this.str3.set(str3);
        this.str3.notifyChange();
    }

    public void setStr4(String str4) {
        this.str4.set(str4);
        this.str4.notifyChange();
    }

    public void setYunOpen(boolean yunOpen) {
        this.yunOpen.set(yunOpen);
        this.yunOpen.notifyChange();
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // cloud storage switch state received
            case 20616:
                // An arg1 of 0 marks success; an arg2 of 1 turns the switch on and any other value
                // turns it off, while a non-zero arg1 leaves the state unchanged.
                if (msg.arg1 == 0) {
                    if (msg.arg2 == 1) {
                        setYunOpen(true);
                    } else {
                        setYunOpen(false);
                    }
                }
                break;
            // cloud storage switch state changed
            case 20617:
                if (msg.arg1 == 0) {
                    if (msg.arg2 == 1) {
                        setYunOpen(true);
                    } else {
                        setYunOpen(false);
                    }
                    // Only a successful change shows the confirmation toast.
                    AliyunRequestHelper.showToast(mActivity, R.string.set_cloud_storage_control_status_successfully, ToastUtils.getToastUtils(), mActivity);
                }
                break;
            // cloud service package received
            case 20579:
                if (msg.arg1 == 0) {
                    // On success with a YunInfoBean, the package name and expiry are shown and the
                    // break skips the fallback; a failure or any other payload falls through to
                    // the purchase prompt.
                    if (msg.obj instanceof YunInfoBean) {
                        YunInfoBean cloudNewBean = (YunInfoBean) msg.obj;
                        setStr1(cloudNewBean.getOrderName());
                        setStr4(mActivity.getResources().getString(R.string.valid_until) + ":"
                                + TimeUtils.millisecondToDate2(cloudNewBean.endTime * 1000L));
                        break;
                    }
                }
                setStr1(mActivity.getResources().getString(R.string.currently_cloud_service_package_please_purchase_first));
                setStr4("");
                break;
            // 4G data plan received
            case 20753:
                Card4GFlowInfoBean card4GFlowInfoBean = (Card4GFlowInfoBean) msg.obj;
                // A null bean or an expiry time of 0 means no plan; otherwise the expiry seconds
                // are multiplied by 1000 before formatting.
                if (card4GFlowInfoBean == null || card4GFlowInfoBean.getExpiredTime() == 0) {
                    setStr2(mActivity.getResources().getString(R.string.no_4G_data_plan_please_purchase_first));
                    setStr3("");
                } else {
                    setStr2(card4GFlowInfoBean.getPackageName());
                    setStr3(mActivity.getResources().getString(R.string.valid_until) + ":"
                            + TimeUtils.millisecondToDate2(card4GFlowInfoBean.getExpiredTime() * 1000L));
                }
                break;
            // 4G purchase page url received
            case 20754:
                H5PayURL h5PayURL = (H5PayURL) msg.obj;
                // Opens the plan page with the URL taken from the reply.
                creatShowWeb4GFragment2(mDeviceInfoBean, h5PayURL.purchaseUrl);
                break;
            // 65592 opens the shared loading dialog in MainAcitivty and 65593 cancels it; arg1
            // names the request it belongs to, such as the 20617 passed by setIsYunOpen.
            case 65592:
                ((MainAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), msg.arg1);
                break;
            case 65593:
                ((MainAcitivty) mActivity).cancleLoadDialog(msg.arg1);
                break;
        }
        // Returns false in every case.
        return false;
    }

    private void getYunOpen() {
        baseViewModel.getYunOpen(mDeviceInfoBean.getDeviceId());
    }

    private void setIsYunOpen(boolean isOpen) {
        // The loading dialog opens only when the view model's setYunOpen returns true; arg1 20617
        // ties the dialog to the switch change reply.
        if (baseViewModel.setYunOpen(mDeviceInfoBean.getDeviceId(), isOpen)) {
            // show the loading dialog for the switch request
            handleMessage(Message.obtain(null, 65592, 20617, 0));
        }
    }

    private boolean showG4Open() {
        // The 4G panel needs the 4G feature and a device for which is4G or isGunBall4G is true.
        if (CustomVersionFeaturesController.getInstance().getFeatures().isHas4G()) {
            return DevicePkTypeUtil.is4G(mDeviceInfoBean) || DevicePkTypeUtil.isGunBall4G(mDeviceInfoBean);
        }
        return false;
    }

    /**
     * The cloud panel needs the cloud feature and excludes devices for which isGunBall4G is true.
     */
    public boolean showYun() {
        return CustomVersionFeaturesController.getInstance().getFeatures().isHasYun()
                && !DevicePkTypeUtil.isGunBall4G(mDeviceInfoBean);
    }

    /**
     * Same as showYun but also requires ownership, so the switch never shows for non-owners.
     */
    public boolean showYunOpen() {
        return CustomVersionFeaturesController.getInstance().getFeatures().isHasYun()
                && !DevicePkTypeUtil.isGunBall4G(mDeviceInfoBean)
                && mDeviceInfoBean.getOwned() == 1;
    }

    @Override
    public void onDestroyView() {
        // Clears the bound fields before unregistering, so a later init on this instance starts
        // with empty texts and the switch off.
        setStr1("");
        setStr2("");
        setStr3("");
        setStr4("");
        setYunOpen(false);
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }
}
