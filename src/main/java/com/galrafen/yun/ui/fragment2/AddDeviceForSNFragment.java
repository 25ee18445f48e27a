/*
 * Lets the user type a serial or product key, checks it locally and passes it to
 * AddDeviceController.parseNewQR, then reacts to the asynchronous results that arrive in
 * handleMessage. Results are routed to MainAcitivty screens: the add-failure screen, the first
 * name-edit screen, or a success toast plus a bus message to "DeviceListNewFragment". init
 * registers the fragment with LiveDataBusController and AddDeviceController, and onDestroyView
 * removes both registrations, so the two calls must stay paired.
 */
package com.galrafen.yun.ui.fragment2;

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
import com.galrafen.yun.databinding.AddDeviceForSnLayoutBinding;
import com.galrafen.yun.request.parcelabledata.ParcelablePoolObject;
import com.galrafen.yun.ui.activity.MainAcitivty;
import com.galrafen.yun.util.DevicePkTypeUtil;
import com.galrafen.yun.util.ToastUtils;
import com.galrafen.yun.util.Utils;
import com.galrafen.yun.view.TitleViewForStandard;

public class AddDeviceForSNFragment extends BaseFragment<AddDeviceForSnLayoutBinding> implements TitleViewForStandard.TitleClick, LiveDataBusController.LiveDataBusCallBack, AcceptFromController {
    public static final String TAG = "AddDeviceForSNFragment";

    private ObservableField<String> sn;

    public AddDeviceForSNFragment() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.add_device_for_sn_layout;
    }

    @Override
    public void init() {
        // Registers under TAG so bus messages sent to this fragment reach handleMessage until
        // onDestroyView removes it.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        AddDeviceController.getInstance().addAcceptFromController(this);
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.add_device), this);
        // The field must exist before addDevice runs, because addDevice calls sn.get() without a
        // null check; binding it lets the layout's input write into it.
        sn = new ObservableField<>("");
        getViewDataBinding().setSn(sn);
        getViewDataBinding().adddeviceLayoutAddSure.setOnClickListener(this);
        getViewDataBinding().adddeviceLayoutNoProductKeyFound.setOnClickListener(this);
    }


    @Override
    public void onFastClick(View view) {

    }


    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.adddevice_layout_no_product_key_found:
                // Hides the keyboard and drops input focus before the explanation screen covers
                // this one.
                cancleFous();
                ((MainAcitivty) mActivity).creatAddDeviceExplainFragment();
                break;
            case R.id.adddevice_layout_add_sure:
                addDevice();
                break;
            default:
                break;
        }
    }

    private void cancleFous() {
        Utils.HideKeyboard(mActivity);
        getViewDataBinding().adddeviceLayoutProductKey.clearFocus();
    }


    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // When arg1 is 0, the bean and its bound-user info are read without null checks, so
            // the sender must supply both; otherwise a null bean is passed on as a null response
            // with blank account and vendor.
            case 1048658: {
                AliyunDevice_IoTResponseBean mAliyunDevice_IoTResponseBean = (AliyunDevice_IoTResponseBean) msg.obj;
                if (msg.arg1 == 0) {
                    String account = mAliyunDevice_IoTResponseBean.getmDeviceBindedUserInfoBean().getAccount();
                    String vendor = mAliyunDevice_IoTResponseBean.getmDeviceBindedUserInfoBean().getVendor();
                    ((MainAcitivty) mActivity).creatAddDeviceFail(mAliyunDevice_IoTResponseBean.aliyunIoTResponse, account, vendor);
                } else {
                    ((MainAcitivty) mActivity).creatAddDeviceFail(mAliyunDevice_IoTResponseBean != null ? mAliyunDevice_IoTResponseBean.aliyunIoTResponse : null, "", "");
                }
            }
            break;
            // arg1 0 is success; arg2 then picks the form of msg.obj: an AliyunDeviceBean for
            // 10006, otherwise a ParcelablePoolObject.
            case 65544: {
                if (msg.arg1 == 0) {
                    if (msg.arg2 == 10006) {
                        AliyunDeviceBean mAliyunDeviceBean = (AliyunDeviceBean) msg.obj;
                        // arg1 is 1 for a non-NVR product key and 0 for an NVR key, arg2 is always
                        // 1; the list fragments are cleared before the naming screen opens.
                        LiveDataBusController.getInstance().sendBusMessage("DeviceListNewFragment", Message.obtain(null, 65707, (!DevicePkTypeUtil.isNvrDevice(mAliyunDeviceBean.pk)) ? 1 : 0, 1));
                        ((MainAcitivty) mActivity).removeListNoBaseAllFragment();
                        ((MainAcitivty) mActivity).creatFristEditName(mAliyunDeviceBean);
                    } else {
                        // The bundle entry "success_msg" holds an AliyunIoTResponse whose data
                        // string is JSON for a DeviceInfoBean.
                        DeviceInfoBean mDeviceInfoBean = JSON.parseObject(((AliyunIoTResponse) ((ParcelablePoolObject) msg.obj).getData().getParcelable("success_msg")).getData(), DeviceInfoBean.class);
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.add_device_success));
                        // The list switches to the new device's tab, with the same arg encoding as
                        // the bus message above: 1 unless NVR, then 1.
                        LiveDataBusController.getInstance().sendBusMessage("DeviceListNewFragment", Message.obtain(null, 1048664, (!DevicePkTypeUtil.isNvrDevice(mDeviceInfoBean.getProductKey())) ? 1 : 0, 1, mDeviceInfoBean));
                    }
                } else {
                    // arg2 -1 means msg.obj is a ready-made message String that is shown as is.
                    if (msg.arg2 == -1) {
                        ToastUtils.getToastUtils().showToast(mActivity, (String) msg.obj);
                    } else {
                        AliyunDevice_IoTResponseBean mAliyunDevice_IoTResponseBean = (AliyunDevice_IoTResponseBean) msg.obj;
                        AliyunIoTResponse mIoTResponse = mAliyunDevice_IoTResponseBean.getAliyunIoTResponse();

                        if (mIoTResponse != null) {
                            // Code 2064 is deliberately ignored, with no screen or toast; every
                            // other code opens the failure screen with blank account and vendor.
                            switch (mIoTResponse.getCode()) {
                                case 2064:
                                    break;
                                default:
                                    ((MainAcitivty) mActivity).creatAddDeviceFail(mIoTResponse, "", "");
                            }

                        } else {
                            // Without a response object only a generic failure toast appears.
                            AliyunRequestHelper.showToast(mActivity, R.string.add_device_fail, ToastUtils.getToastUtils(), mActivity);
                        }

                    }
                }
            }
            break;
            default:
                break;

        }
        return false;
    }

    private void addDevice() {
        // Trimming means input made only of spaces counts as empty and is rejected.
        String sn = this.sn.get().trim();
        String check = checkAddInfo(sn);
        if (TextUtils.isEmpty(check)) {
            AddDeviceController.getInstance().parseNewQR(sn);
        } else {
            ToastUtils.getToastUtils().showToast(mActivity, check);
        }
    }

    /**
     * 本地验证添加设备信息（产品key）
     */
    private String checkAddInfo(String productKey) {

        // An empty result means the input passed, and addDevice tests exactly that with
        // TextUtils.isEmpty.
        String msg = "";
        if (TextUtils.isEmpty(productKey))
            msg = mActivity.getResources().getString(R.string.product_key_not_empty);
        return msg;
    }

    @Override
    public void onDestroyView() {
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        AddDeviceController.getInstance().removeAcceptFromController(this);
        super.onDestroyView();
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
