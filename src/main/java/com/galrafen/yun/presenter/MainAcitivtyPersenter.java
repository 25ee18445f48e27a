/*
 * Handles app-version checks, server notices and the app share link for the main activity. Each is
 * started through UserInfoController with this presenter as the callback and answered in CallBack.
 * Every successful reply overwrites the versionBean field, so getVersion can serve the share link
 * from memory once a version has loaded and only asks the server otherwise. compreVersion compares
 * the installed package's versionCode and the upgrade-type bits with the server version to decide
 * whether an update is offered. Results go to the view as 69638 messages or over
 * LiveDataBusController to named fragments, and onDestory asks Model to cancel HTTP work tied to
 * this presenter.
 */
package com.galrafen.yun.presenter;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.AliyunIoTResponse;
import com.galrafen.yun.bean.ComprehensiveBean;
import com.galrafen.yun.bean.ServerNotifyBean;
import com.galrafen.yun.bean.VersionBean;
import com.galrafen.yun.controller.AppHelper;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.controller.SystemController;
import com.galrafen.yun.controller.UserInfoController;
import com.galrafen.yun.other.SeeApplication;
import com.galrafen.yun.other.StringConstantResource;
import com.galrafen.yun.request.Model;
import com.galrafen.yun.request.location.HttpResultCallBack;
import com.galrafen.yun.request.parcelabledata.ParcelablePoolObject;
import com.galrafen.yun.util.ToastUtils;

import java.util.ArrayList;

public class MainAcitivtyPersenter extends BaseActivityPersenter implements HttpResultCallBack {

    /**
     * Holds the last VersionBean received. It stays null until a reply succeeds, and getVersion
     * reads its URI.
     */
    private VersionBean versionBean;

    @Override
    public void onCreat() {

    }


    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onDestory() {
        // Uses the Model instance from peekInstance, and passes this presenter so only the calls
        // registered with it as callback are named.
        Model.peekInstance().cancelHttp(this);

    }

    @Override
    public void CallBack(Message msg) {
        ParcelablePoolObject object = (ParcelablePoolObject) msg.obj;
        Bundle data = object.getData();

        switch (msg.what) {
            // Failures are dropped silently. On success the version is stored even when null.
            // AboutAppFragment gets a 20810 bus message only when compreVersion returns true, and
            // showToast false means no up-to-date toast appears here.
            case 20810:
                if (msg.arg1 != 0)
                    return;
                ComprehensiveBean comprehensiveBean2 = data.getParcelable("success_msg");
                VersionBean versionInfo = comprehensiveBean2.getVersionInfo();
                versionBean = versionInfo;
                if (versionInfo != null && compreVersion(versionInfo, false))
                    LiveDataBusController.getInstance().sendBusMessage("AboutAppFragment", Message.obtain(null, 20810, versionBean));
                break;
            case 69651:
                if (msg.arg1 == 0) {
                    ComprehensiveBean comprehensiveBeanResponse = (ComprehensiveBean) data.getParcelable("success_msg");
                    versionBean = comprehensiveBeanResponse.getVersionInfo();
                    // A server notice is kept only when it has both a non-empty title and a
                    // non-empty message. It is handed to SystemController as a one-element list.
                    if (comprehensiveBeanResponse.getNotifyInfo() != null && !TextUtils.isEmpty(comprehensiveBeanResponse.getNotifyInfo().title) && !TextUtils.isEmpty(comprehensiveBeanResponse.getNotifyInfo().message)) {
                        ArrayList<ServerNotifyBean> serverNotifyBeanList = new ArrayList<>();
                        serverNotifyBeanList.add(comprehensiveBeanResponse.getNotifyInfo());
                        SystemController.getInstance().setServerNotifyBean(serverNotifyBeanList);
                    }
                    boolean showToast = data.getBoolean("showtoast");
                    // arg2 is 1 when an update is offered and -1 otherwise. For example, installed
                    // versionCode 5 and server version "7" with a permitting bit set give 1.
                    Message message = Message.obtain(null, 69638, msg.arg1, compreVersion(versionBean, showToast) ? 1 : -1, versionBean);
                    MessageToView(message);
                } else {
                    boolean showtoast = data.getBoolean("showtoast");
                    if (showtoast) {
                        Object error_msg = data.get("error_msg");
                        int errorCode = data.getInt("error_code");
                        // error_code 1018 shows the up-to-date string instead of the server
                        // message. Other codes show error_msg when it is a String, or the
                        // localized message when it is an AliyunIoTResponse, and nothing for any
                        // other type.
                        if (errorCode != 1018) {
                            if (error_msg instanceof String)
                                ToastUtils.getToastUtils().showToast(AApplication.getInstance(), (String) error_msg);
                            else if (error_msg instanceof AliyunIoTResponse)
                                ToastUtils.getToastUtils().showToast(AApplication.getInstance(), ((AliyunIoTResponse) error_msg).getLocalizedMsg());
                        } else
                            AppHelper.showToastResource(R.string.YOU_ARE_UP_TO_DATE, ToastUtils.getToastUtils(), AApplication.getInstance());
                    }
                    // Failure always reaches the view as 69638 with the nonzero arg1 and arg2 0,
                    // whether or not a toast was shown.
                    Message message = Message.obtain(null, 69638, msg.arg1, 0);
                    MessageToView(message);
                }
                break;
            // Handled the same way as 69651, except success_msg is itself the VersionBean and no
            // server notice is read.
            case 69638:
                if (msg.arg1 == 0) {
                    versionBean = data.getParcelable("success_msg");
                    boolean showToast = data.getBoolean("showtoast");
                    Message message = Message.obtain(null, 69638, msg.arg1, compreVersion(versionBean, showToast) ? 1 : -1, versionBean);
                    MessageToView(message);
                } else {
                    boolean showtoast = data.getBoolean("showtoast");
                    if (showtoast) {
                        Object error_msg = data.get("error_msg");
                        int errorCode = data.getInt("error_code");
                        if (errorCode != 1018) {
                            if (error_msg instanceof String)
                                ToastUtils.getToastUtils().showToast(AApplication.getInstance(), (String) error_msg);
                            else if (error_msg instanceof AliyunIoTResponse)
                                ToastUtils.getToastUtils().showToast(AApplication.getInstance(), ((AliyunIoTResponse) error_msg).getLocalizedMsg());
                        } else
                            AppHelper.showToastResource(R.string.YOU_ARE_UP_TO_DATE, ToastUtils.getToastUtils(), AApplication.getInstance());
                    }
                    Message message = Message.obtain(null, 69638, msg.arg1, 0);
                    MessageToView(message);
                }
                break;
            case 65622:
                if (msg.arg1 == 0) {
                    versionBean = data.getParcelable("success_msg");
                    // Sends the download URI to AppSharingFragment as obj of a 65622 message with
                    // arg1 0. A failure sends arg1 1 with no obj.
                    LiveDataBusController.getInstance().sendBusMessage("AppSharingFragment", Message.obtain(null, 65622, 0, 0, versionBean.getUri()));

                } else {
                    LiveDataBusController.getInstance().sendBusMessage("AppSharingFragment", Message.obtain(null, 65622, 1, 0));
                }
                break;
        }
    }

    /**
     * Reads the versionCode of the package named by LOCAL_FILE_ADDRESS. With UPDATA_FOR_GOOGLE,
     * bits 0x10 or 0x08 of upgradeType permit an update, otherwise bits 0x04 or 0x02 do. For
     * example, upgradeType 0x06 on the non-Google path gives 0x04 > 0, so the result is true.
     */
    private boolean compreVersion(VersionBean versionBean, boolean showToast) {
        PackageManager pm = AApplication.getInstance().getPackageManager();
        try {
            PackageInfo pkInfo = pm.getPackageInfo(StringConstantResource.LOCAL_FILE_ADDRESS, 0);
            boolean updataType;
            if (StringConstantResource.UPDATA_FOR_GOOGLE)
                updataType = (versionBean.getUpgradeType() & 0x10) > 0 || (versionBean.getUpgradeType() & 0x08) > 0;
            else
                updataType = (versionBean.getUpgradeType() & 0x04) > 0 || (versionBean.getUpgradeType() & 0x02) > 0;
            // A non-numeric version makes parseInt throw, and a missing package or a null
            // versionBean also throws. The catch turns every such case into false with no toast.
            if (versionBean.getVersion() != null && pkInfo.versionCode < Integer.parseInt(versionBean.getVersion()) && updataType) {
                return true;
            } else {
                if (showToast)
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.YOU_ARE_UP_TO_DATE));
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private boolean appStoreUpdate(VersionBean versionBean) {
        return false;
    }

    /**
     * Passes showToast on to the controller. CallBack later reads a showtoast flag from the reply
     * Bundle to decide whether to toast.
     */
    public void checkUpdataVersion(String iotId, String token, boolean showToast) {
        UserInfoController.getInstance().checkUpdataVersion2(iotId, token, showToast, this);
    }

    /**
     * Answers from the stored versionBean when present, the same way the 65622 branch does.
     * Otherwise it requests the download link, and that reply arrives in CallBack.
     */
    public void getVersion() {
        if (versionBean != null) {
            LiveDataBusController.getInstance().sendBusMessage("AppSharingFragment", Message.obtain(null, 65622, 0, 0, versionBean.getUri()));
        } else {
            UserInfoController.getInstance().getAppDownLoadLink(StringConstantResource.PACKAGE_NAME, StringConstantResource.AILYUN_CN, false, this);
        }

    }

    /**
     * The reply is handled in CallBack under whatever code the controller attaches.
     */
    public void hasUpdataVersion(String ProductKey, String DeviceName) {
        UserInfoController.getInstance().hasUpdataVersion(ProductKey, DeviceName, this);
    }
}
