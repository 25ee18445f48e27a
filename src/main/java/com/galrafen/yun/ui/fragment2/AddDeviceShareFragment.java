/*
 * Lets the user add a device shared from another account, either by entering a share link as text
 * or by starting the scanner activity. A click on tv checks the link's form, vendor and expiry,
 * then passes a rebuilt query to AddDeviceController. The result comes back through handleMessage,
 * which refreshes the device list on success or shows a failure screen or toast. The text lives in
 * an ObservableField that setContextString creates lazily and init binds to the layout, so
 * setContextString must run before init for the binding to see it.
 */
package com.galrafen.yun.ui.fragment2;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableField;

import com.alibaba.fastjson.JSON;
import com.aliyun.alink.linksdk.alcs.jsengine.AliyunRequestHelper;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.AliyunDeviceBean;
import com.galrafen.yun.bean.AliyunDevice_IoTResponseBean;
import com.galrafen.yun.bean.AliyunIoTResponse;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.controller.AcceptFromController;
import com.galrafen.yun.controller.AddDeviceController;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.databinding.AddDeviceShareLayoutBinding;
import com.galrafen.yun.request.parcelabledata.ParcelablePoolObject;
import com.galrafen.yun.ui.activity.MainAcitivty;
import com.galrafen.yun.ui.activity.ScanCodeActivity;
import com.galrafen.yun.util.ClipboardManagerUtil;
import com.galrafen.yun.util.DevicePkTypeUtil;
import com.galrafen.yun.util.DeviceQrUtil2;
import com.galrafen.yun.util.ToastUtils;
import com.galrafen.yun.util.Utils;
import com.galrafen.yun.view.TitleViewForStandard;

import java.util.Map;

public class AddDeviceShareFragment extends BaseFragment<AddDeviceShareLayoutBinding> implements TitleViewForStandard.TitleClick, LiveDataBusController.LiveDataBusCallBack, AcceptFromController {
    public final static String TAG = "AddDeviceShareFragment";
    /**
     * Null until setContextString runs; while it is null, setContext does nothing and the tv
     * click's context.get() throws, which the catch reports as an invalid link.
     */
    private ObservableField<String> context;

    @Override
    public int getLayoutId() {
        return R.layout.add_device_share_layout;
    }

    @Override
    public void init() {
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        AddDeviceController.getInstance().addAcceptFromController(this);
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.device_sharing_added), this);
        getViewDataBinding().title.setImRightShow(R.mipmap.title_scan_qr_code);
        getViewDataBinding().tv.setOnClickListener(this);
        getViewDataBinding().clean.setOnClickListener(this);
        // Binds the field reference held at this moment; a field created later by setContextString
        // is not bound by this call.
        getViewDataBinding().setContext(context);
    }

    @Override
    public boolean onBackPressed() {
        // Returns false, so this fragment does not consume the back press.
        return false;
    }

    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {
            // add device result
            case 65556:
            // Both message codes share this handler. An arg1 of 0 is success, and arg2 then picks
            // the payload: 10006 carries an AliyunDeviceBean, and any other value carries a
            // ParcelablePoolObject.
            case 65544:
                if (message.arg1 == 0) {
                    int index = message.arg2;
                    Object obj = message.obj;
                    if (index == 10006) {
                        AliyunDeviceBean device = (AliyunDeviceBean) obj;
                        LiveDataBusController.getInstance().sendBusMessage("DeviceListNewFragment", Message.obtain(null, 65707, !DevicePkTypeUtil.isNvrDevice(device.pk) ? 1 : 0, 1));
                        ((MainAcitivty) mActivity).removeListNoBaseAllFragment();
                        ((MainAcitivty) mActivity).creatFristEditName(device);
                    } else {
                        // The pool object's Bundle holds the AliyunIoTResponse under success_msg,
                        // and its data string is parsed with fastjson into a DeviceInfoBean. The
                        // list fragment then gets what 1048664 with arg1 1 for non-NVR or 0 for
                        // NVR, arg2 1, and the bean as obj.
                        ParcelablePoolObject poolObject = (ParcelablePoolObject) obj;
                        Bundle data = poolObject.getData();
                        AliyunIoTResponse aliyunIoTResponse = data.getParcelable("success_msg");
                        String deviceJson = aliyunIoTResponse.getData();
                        DeviceInfoBean deviceInfoBean = JSON.parseObject(deviceJson, DeviceInfoBean.class);
                        AliyunRequestHelper.showToast(mActivity,
                                R.string.add_device_success, ToastUtils.getToastUtils(), mActivity);
                        ((MainAcitivty) mActivity).removeListNoBaseAllFragment();
                        LiveDataBusController.getInstance().sendBusMessage("DeviceListNewFragment", Message.obtain(null, 1048664, !DevicePkTypeUtil.isNvrDevice(deviceInfoBean.getProductKey()) ? 1 : 0, 1, deviceInfoBean));
                    }
                } else if (message.arg2 == -1) {
                    ToastUtils.getToastUtils().showToast(mActivity, (String) message.obj);
                } else {
                    // Otherwise obj is cast straight to AliyunDevice_IoTResponseBean. A response
                    // coded 2064 shows nothing, any other non-null response opens the failure
                    // screen, and a null response gives a failure toast.
                    AliyunDevice_IoTResponseBean object = (AliyunDevice_IoTResponseBean) message.obj;
                    AliyunIoTResponse aliyunIoTResponse = object.getAliyunIoTResponse();
                    if (aliyunIoTResponse != null) {
                        if (aliyunIoTResponse.getCode() != 2064) {
                            ((MainAcitivty) mActivity).creatAddDeviceFail(aliyunIoTResponse, "", "");
                        }
                    } else {
                        AliyunRequestHelper.showToast(mActivity,
                                R.string.add_device_fail, ToastUtils.getToastUtils(), mActivity);
                    }
                }
                break;
        }
        return false;
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.tv:
                try {
                    // Whitespace is stripped before validating. Any exception in this block, such
                    // as a null field or a non-numeric expireTime, is caught and the link is
                    // reported as invalid.
                    String data = Utils.replaceBlank(context.get());
                    if (DeviceQrUtil2.checkIsShareUrl(data)) {
                        Map<String, String> urlMap = DeviceQrUtil2.seviceShareUrl(data);
                        // The vendor is read from app-vendor first, with appVendor as the
                        // fallback; it must equal the app_vendor string resource, or a toast is
                        // shown and the click ends.
                        String app_vendor = "";
                        if (!TextUtils.isEmpty(urlMap.get("app-vendor"))) {
                            app_vendor = urlMap.get("app-vendor");
                        } else if (!TextUtils.isEmpty(urlMap.get("appVendor"))) {
                            app_vendor = urlMap.get("appVendor");
                        }
                        if (!app_vendor.equals(mActivity.getResources().getString(R.string.app_vendor))) {
                            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.app_does_not_support_adding_sharing_links));
                            return;
                        }
                        // expireTime is in seconds and is compared with the current time in
                        // seconds; timeOut is true while the link is still valid, including the
                        // expiry second itself. For example, expireTime 1000 passes at 999 or 1000
                        // and fails at 1001.
                        boolean timeOut = Long.parseLong(urlMap.get("expireTime")) >= (System.currentTimeMillis() / 1000);
                        if (timeOut) {
                            // Only the vendor and qrKey are forwarded, rebuilt as a query string;
                            // the result arrives later in handleMessage.
                            AddDeviceController.getInstance().addDeviceForQr("app-vendor=" + app_vendor + "&qrKey=" + urlMap.get("qrKey"));
                        } else {
                            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.the_sharing_link_has_expired));
                        }
                    } else {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.share_link_content_invalid));
                    }
                } catch (Exception e) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.share_link_content_invalid));
                }
                break;
            case R.id.im_right:
                startQRCode();
                break;
            case R.id.clean:
                // Clearing goes through setContext, so it has no effect while the field is null.
                setContext("");
                break;
        }
    }

    public void setContext(String context) {
        if (this.context != null) {
            String s = Utils.replaceBlank(context);
            this.context.set(s);
        }
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void onDestroyView() {
        AddDeviceController.getInstance().removeAcceptFromController(this);
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        ClipboardManagerUtil.clearClipboard();
        super.onDestroyView();
    }


    private void startQRCode() {
        // The scanner starts only when the permission check returns true. It is launched from the
        // activity with request code 11004, so the result goes to the activity.
        if (((MainAcitivty) mActivity).checkAppPermission(true, "android.permission.CAMERA")) {
            Intent intent = new Intent(mActivity, ScanCodeActivity.class);
            intent.putExtra("requestCode", 11004);
            mActivity.startActivityForResult(intent, 11004);
        }
    }

    public void setContextString(String context) {
        // Creates the field on first use and keeps it afterwards, so repeated calls update the
        // same observable.
        if (this.context == null) {
            this.context = new ObservableField<>();
        }
        setContext(context);
    }
}
