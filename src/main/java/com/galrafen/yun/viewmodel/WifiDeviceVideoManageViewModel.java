/*
 * Reads and writes recording settings and formats SD cards on devices through
 * DeviceListController.aliyunService, and reports results to WifiDeviceVideoManageFragment over
 * LiveDataBusController. Gun and ball cameras use the RecordConfig service, or a service the
 * caller names, with JSON from the caller; the other methods use TransControlv2 with a body built
 * here. Each request method posts code 65592 with the request code in arg1 after handing off the
 * call. For each listed code, CallBack posts 65593 with that code in arg1, then handles success or
 * failure by forwarding a message, showing a toast, or both.
 */
package com.galrafen.yun.viewmodel;

import android.os.Bundle;
import android.os.Message;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.AliyunIoTResponse;
import com.galrafen.yun.bean.ResultBean;
import com.galrafen.yun.controller.AppHelper;
import com.galrafen.yun.controller.DeviceListController;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.request.location.HttpResultCallBack;
import com.galrafen.yun.request.parcelabledata.ParcelablePoolObject;
import com.galrafen.yun.util.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class WifiDeviceVideoManageViewModel extends BaseFragmentViewModel implements HttpResultCallBack {
    @Override
    public void clearDataFor0nDestroyView() {

    }


    @Override
    public void CallBack(Message callbackMessage) {
        // The cast happens before the switch, so every message needs a ParcelablePoolObject in
        // obj; an unlisted code posts nothing, not even 65593.
        ParcelablePoolObject parcelablePoolObject = (ParcelablePoolObject) callbackMessage.obj;
        Bundle bundle = parcelablePoolObject.getData();
        switch (callbackMessage.what) {
            // On success the fragment receives 20852 with arg1 0 and the "success_msg" parcelable;
            // on failure it receives arg1 1 with no obj.
            case 20852:
                LiveDataBusController.getInstance().sendBusMessage("WifiDeviceVideoManageFragment", Message.obtain(null, 65593, callbackMessage.what, 0));
                if (callbackMessage.arg1 == 0) {
                    LiveDataBusController.getInstance().sendBusMessage("WifiDeviceVideoManageFragment", Message.obtain(null, callbackMessage.what, 0, 0, bundle.getParcelable("success_msg")));
                } else {
                    LiveDataBusController.getInstance().sendBusMessage("WifiDeviceVideoManageFragment", Message.obtain(null, callbackMessage.what, 1, 0));
                    AliyunIoTResponse aliyunIoTResponse = bundle.getParcelable("error_msg");
                    if (null == aliyunIoTResponse) {
                        return;
                    }
                    ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), aliyunIoTResponse);
                }
                break;
            // Success here shows only a SET_SUCCESS toast; apart from 65593 the fragment gets no
            // result message.
            case 20853:
                LiveDataBusController.getInstance().sendBusMessage("WifiDeviceVideoManageFragment", Message.obtain(null, 65593, callbackMessage.what, 0));
                if (callbackMessage.arg1 == 0) {
                    AppHelper.showToast(R.string.SET_SUCCESS, ToastUtils.getToastUtils(), AApplication.getInstance());
                } else {
                    AliyunIoTResponse aliyunIoTResponse = bundle.getParcelable("error_msg");
                    if (null == aliyunIoTResponse) {
                        return;
                    }
                    ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), aliyunIoTResponse);
                }
                break;
            // Success shows the string_dev_diskformat5 toast and forwards the message on the bus
            // that showToastAndGetBus returns; unlike 1048708, no ResultBean code is checked.
            case 20872:
                LiveDataBusController.getInstance().sendBusMessage("WifiDeviceVideoManageFragment", Message.obtain(null, 65593, callbackMessage.what, 0));
                if (callbackMessage.arg1 == 0) {
                    AppHelper.showToastAndGetBus(R.string.string_dev_diskformat5, ToastUtils.getToastUtils(), AApplication.getInstance())
                            .sendBusMessage("WifiDeviceVideoManageFragment", Message.obtain(null, callbackMessage.what, callbackMessage.arg1, callbackMessage.arg2));
                } else {
                    AliyunIoTResponse aliyunIoTResponse = bundle.getParcelable("error_msg");
                    if (null == aliyunIoTResponse) {
                        return;
                    }
                    ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), aliyunIoTResponse);
                }
                break;
            // Handled like 20852: success forwards the "success_msg" parcelable with arg1 0, and
            // failure posts arg1 1 and then toasts the error.
            case 1048706: {
                LiveDataBusController.getInstance().sendBusMessage("WifiDeviceVideoManageFragment", Message.obtain(null, 65593, callbackMessage.what, 0));
                if (callbackMessage.arg1 == 0) {
                    LiveDataBusController.getInstance().sendBusMessage("WifiDeviceVideoManageFragment", Message.obtain(null, callbackMessage.what, 0, 0, bundle.getParcelable("success_msg")));
                } else {
                    LiveDataBusController.getInstance().sendBusMessage("WifiDeviceVideoManageFragment", Message.obtain(null, callbackMessage.what, 1, 0));
                    AliyunIoTResponse aliyunIoTResponse = bundle.getParcelable("error_msg");
                    if (null == aliyunIoTResponse) {
                        return;
                    }
                    ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), aliyunIoTResponse);
                }
            }
            break;
            case 1048707: {
                LiveDataBusController.getInstance().sendBusMessage("WifiDeviceVideoManageFragment", Message.obtain(null, 65593, callbackMessage.what, 0));
                if (callbackMessage.arg1 == 0) {
                    // A successful call still counts only when the ResultBean is present and its
                    // code is 0; otherwise set_failed is toasted.
                    ResultBean resultBean = (ResultBean) bundle.getParcelable("success_msg");
                    if (null != resultBean && 0 == resultBean.getCode()) {
                        AppHelper.showToast(R.string.SET_SUCCESS, ToastUtils.getToastUtils(), AApplication.getInstance());
                    } else {
                        AppHelper.showToast(R.string.set_failed, ToastUtils.getToastUtils(), AApplication.getInstance());
                    }
                } else {
                    AliyunIoTResponse aliyunIoTResponse = bundle.getParcelable("error_msg");
                    if (null == aliyunIoTResponse) {
                        return;
                    }
                    ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), aliyunIoTResponse);
                }
            }
            break;
            case 1048708: {
                LiveDataBusController.getInstance().sendBusMessage("WifiDeviceVideoManageFragment", Message.obtain(null, 65593, callbackMessage.what, 0));
                if (callbackMessage.arg1 == 0) {
                    // As with 1048707, the ResultBean must exist with code 0 before the message is
                    // forwarded; otherwise string_dev_diskformat6 is toasted and the fragment gets
                    // no forwarded message.
                    ResultBean resultBean = (ResultBean) bundle.getParcelable("success_msg");
                    if (null != resultBean && 0 == resultBean.getCode()) {
                        AppHelper.showToastAndGetBus(R.string.string_dev_diskformat5, ToastUtils.getToastUtils(), AApplication.getInstance())
                                .sendBusMessage("WifiDeviceVideoManageFragment", Message.obtain(null, callbackMessage.what, callbackMessage.arg1, callbackMessage.arg2));
                    } else {
                        AppHelper.showToast(R.string.string_dev_diskformat6, ToastUtils.getToastUtils(), AApplication.getInstance());
                    }
                } else {
                    AliyunIoTResponse aliyunIoTResponse = bundle.getParcelable("error_msg");
                    if (null == aliyunIoTResponse) {
                        return;
                    }
                    ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), aliyunIoTResponse);
                }
            }
            break;
        }
    }

    //获取手枪机和球机录像配置数据
    public void getVideoManageForGunBall(String iotId, JSONObject jsonData) {
        try {
            // The read and the write differ only in request code; both pass the caller's jsonData
            // to the RecordConfig service unchanged.
            DeviceListController.getInstance().aliyunService(20852, iotId, "RecordConfig", jsonData, this);
            // 65592 is posted only after aliyunService returns; if it throws, the catch skips the
            // post.
            LiveDataBusController.getInstance().sendBusMessage("WifiDeviceVideoManageFragment", Message.obtain(null, 65592, 20852, 0));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //设置手枪机和球机录像配置数据
    public void setVideoManageForGunBall(String iotId, JSONObject jsonData) {
        try {
            DeviceListController.getInstance().aliyunService(20853, iotId, "RecordConfig", jsonData, this);
            LiveDataBusController.getInstance().sendBusMessage("WifiDeviceVideoManageFragment", Message.obtain(null, 65592, 20853, 0));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //获取wifi设备录像配置数据
    public void getVideoManage(String iotId, String datatype, String packageId, int ch, int callBack) {
        // getVideoManage, setVideoManage and setVideoManageSDFormat build the same TransControlv2
        // body; callBack alone decides which CallBack case handles the reply, so it must be a code
        // that CallBack lists.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("TransType", 1);
            jsonObject.put("Opt", 1);
            jsonObject.put("TransUrl", datatype);
            jsonObject.put("PayloadType", 0);
            // PayloadLen takes ch, Payload takes packageId and TransUrl takes datatype, while
            // TransType, Opt and PayloadType are fixed at 1, 1 and 0.
            jsonObject.put("PayloadLen", ch);
            jsonObject.put("Payload", packageId);
            DeviceListController.getInstance().aliyunService(callBack, iotId, "TransControlv2", jsonObject, this);
            LiveDataBusController.getInstance().sendBusMessage("WifiDeviceVideoManageFragment", Message.obtain(null, 65592, callBack, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //设置wifi设备录像配置数据
    public void setVideoManage(String iotId, String datatype, String packageId, int ch, int callBack) {
        // Same body as getVideoManage; whether it reads or writes depends only on datatype,
        // packageId and the callBack code the caller chooses.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("TransType", 1);
            jsonObject.put("Opt", 1);
            jsonObject.put("TransUrl", datatype);
            jsonObject.put("PayloadType", 0);
            jsonObject.put("PayloadLen", ch);
            jsonObject.put("Payload", packageId);
            DeviceListController.getInstance().aliyunService(callBack, iotId, "TransControlv2", jsonObject, this);
            LiveDataBusController.getInstance().sendBusMessage("WifiDeviceVideoManageFragment", Message.obtain(null, 65592, callBack, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //格式化wifi设备SD卡
    public void setVideoManageSDFormat(String iotId, String datatype, String packageId, int ch, int callBack) {
        // Same body again; the caller's datatype, packageId and callBack decide what the device
        // does.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("TransType", 1);
            jsonObject.put("Opt", 1);
            jsonObject.put("TransUrl", datatype);
            jsonObject.put("PayloadType", 0);
            jsonObject.put("PayloadLen", ch);
            jsonObject.put("Payload", packageId);
            DeviceListController.getInstance().aliyunService(callBack, iotId, "TransControlv2", jsonObject, this);
            LiveDataBusController.getInstance().sendBusMessage("WifiDeviceVideoManageFragment", Message.obtain(null, 65592, callBack, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //格式化手枪机和球机SD卡
    public void setVideoManageSDFormatByGunBall(String iotId, String serverIdentifier, JSONObject jsonData, int callBack) {
        // There is no try block here, so an exception from aliyunService reaches the caller and
        // 65592 is not posted.
        DeviceListController.getInstance().aliyunService(callBack, iotId, serverIdentifier, jsonData, this);
        LiveDataBusController.getInstance().sendBusMessage("WifiDeviceVideoManageFragment", Message.obtain(null, 65592, callBack, 0));
    }
}
