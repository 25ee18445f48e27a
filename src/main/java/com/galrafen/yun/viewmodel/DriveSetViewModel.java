/*
 * Reads and writes a device's drive configuration through two request paths and receives every
 * reply in CallBack as the HttpResultCallBack. The first path wraps a TransControlV2DataBean (Ch
 * 1, Dev 1, Type 0 to read or 1 to write) in a TransControlV2Bean addressed to "frmOneKeyDriveCfg"
 * and sends it over "TransControlv2" as codes 65713 and 65714. The second path sends a small
 * Method-based JSON over "OneKeyDriveCfg" as codes 20870 and 20871. For every handled reply,
 * CallBack posts 65593 with the request code in arg1 to the "DriveSetFragment" bus key, then
 * forwards read results or shows toasts for writes.
 */
package com.galrafen.yun.viewmodel;

import android.os.Bundle;
import android.os.Message;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.AliyunIoTResponse;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.bean.DriveConfigBallBean;
import com.galrafen.yun.bean.DriveSetBean;
import com.galrafen.yun.bean.OSDPayloadBean;
import com.galrafen.yun.bean.TransControlV2Bean;
import com.galrafen.yun.bean.TransControlV2DataBean;
import com.galrafen.yun.controller.AppHelper;
import com.galrafen.yun.controller.DeviceListController;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.request.location.HttpResultCallBack;
import com.galrafen.yun.request.parcelabledata.ParcelablePoolObject;
import com.galrafen.yun.util.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class DriveSetViewModel extends BaseFragmentViewModel implements HttpResultCallBack {
    @Override
    public void CallBack(Message msg) {
        // The Bundle carries "success_msg" when arg1 is 0 and "error_msg" otherwise.
        ParcelablePoolObject object = (ParcelablePoolObject) msg.obj;
        Bundle params = object.getData();
        switch (msg.what) {
            case 20870://球机获取驱动配置 20870
                LiveDataBusController.getInstance().sendBusMessage("DriveSetFragment",
                        Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0) {
                    DriveConfigBallBean resultBean = params.getParcelable("success_msg");
                    // A success reply that has no bean is reported to subscribers as a failure
                    // (arg1 1), together with a data_error toast.
                    if (resultBean == null) {
                        LiveDataBusController.getInstance().sendBusMessage("DriveSetFragment",
                                Message.obtain(null, msg.what, 1, 0));
                        AppHelper.showToastResource(R.string.data_error, ToastUtils.getToastUtils(), AApplication.getInstance());
                    } else {
                        LiveDataBusController.getInstance().sendBusMessage("DriveSetFragment",
                                Message.obtain(null, msg.what, 0, 0, resultBean));
                    }
                } else {
                    // On a failed request this case shows the error text but posts no 20870 result
                    // message.
                    Object object1 = params.get("error_msg");
                    if (object1 instanceof String) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), (String) object1);
                    } else {
                        // A non-String error is cast to AliyunIoTResponse and passed whole to
                        // showToastAliyunError, not reduced to its localized message.
                        AliyunIoTResponse aliyunIoTResponse = (AliyunIoTResponse) object1;
                        ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), aliyunIoTResponse);
                    }
                }
                break;
            case 20871://球机设置驱动配置 20871
                LiveDataBusController.getInstance().sendBusMessage("DriveSetFragment",
                        Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0) {
                    DriveConfigBallBean resultBean = params.getParcelable("success_msg");
                    // Success needs both a non-null bean and result code 0. A reply with result
                    // code 1, for example, shows set_failed and posts no 20871 message.
                    if (resultBean != null && resultBean.getResultCode() == 0) {
                        LiveDataBusController.getInstance().sendBusMessage("DriveSetFragment",
                                Message.obtain(null, msg.what, msg.arg1, msg.arg2));
                        AppHelper.showToastResource(R.string.SET_SUCCESS, ToastUtils.getToastUtils(), AApplication.getInstance());
                    } else {
                        AppHelper.showToastResource(R.string.set_failed, ToastUtils.getToastUtils(), AApplication.getInstance());
                    }
                } else {
                    Object object1 = params.get("error_msg");
                    if (object1 instanceof String) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), (String) object1);
                    } else {
                        AliyunIoTResponse aliyunIoTResponse = (AliyunIoTResponse) object1;
                        ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), aliyunIoTResponse);
                    }
                }
                break;
            case 65713://获取驱动配置 65713
                LiveDataBusController.getInstance().sendBusMessage("DriveSetFragment",
                        Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0) {
                    DriveSetBean resultBean = params.getParcelable("success_msg");
                    if (resultBean != null) {
                        LiveDataBusController.getInstance().sendBusMessage("DriveSetFragment",
                                Message.obtain(null, msg.what, 0, 0, resultBean));
                        // Only a non-null success bean leaves the switch here. A null bean on
                        // success, or any failure, falls through to the arg1 1 message below.
                        break;
                    }
                } else {
                    // A null error object is tolerated: no toast is shown, but the failure message
                    // below is still posted.
                    AliyunIoTResponse aliyunIoTResponse = (AliyunIoTResponse) params.getParcelable("error_msg");
                    if (aliyunIoTResponse != null) {
                        ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), aliyunIoTResponse);
                    }
                }
                // Example: arg1 0 with no "success_msg" skips the break above and reaches this
                // line, so subscribers receive 65713 with arg1 1.
                LiveDataBusController.getInstance().sendBusMessage("DriveSetFragment",
                        Message.obtain(null, 65713, 1, 0));
                break;
            case 65714://设置驱动配置 65714
                LiveDataBusController.getInstance().sendBusMessage("DriveSetFragment",
                        Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0) {
                    OSDPayloadBean resultBean = params.getParcelable("success_msg");
                    // Success requires OSDPayloadBean.getResult() to be 0, checked the same way as
                    // in the 20871 case.
                    if (resultBean != null && resultBean.getResult() == 0) {
                        LiveDataBusController.getInstance().sendBusMessage("DriveSetFragment",
                                Message.obtain(null, msg.what, msg.arg1, msg.arg2));
                        AppHelper.showToastResource(R.string.SET_SUCCESS, ToastUtils.getToastUtils(), AApplication.getInstance());
                    } else {
                        AppHelper.showToastResource(R.string.set_failed, ToastUtils.getToastUtils(), AApplication.getInstance());
                    }
                } else {
                    Object errMsgObject = params.get("error_msg");
                    if (errMsgObject instanceof String) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), (String) errMsgObject);
                    } else {
                        AliyunIoTResponse aliyunIoTResponse = (AliyunIoTResponse) errMsgObject;
                        ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), aliyunIoTResponse);
                    }
                }
                break;
        }
    }

    /**
     * 查询驱动配置
     */
    public void getDriveSetBean(DeviceInfoBean deviceInfoBean) {
        // Ch 1, Dev 1 and Type 0 with an empty Data object make up the read payload;
        // setDriveSetBean differs only in Type 1 and a filled Data.
        TransControlV2DataBean dataBean = new TransControlV2DataBean();
        dataBean.setCh(1);
        dataBean.setDev(1);
        dataBean.setType(0);
        dataBean.setData(new JsonObject());

        TransControlV2Bean bean = new TransControlV2Bean();
        bean.setTransType(1);
        bean.setOpt(1);
        bean.setPayloadType(0);
        String json1 = new Gson().toJson(dataBean);
        // PayloadLen is the character count of the serialized payload string, so it matches
        // Payload as sent; a 60-character payload gives 60.
        bean.setPayloadLen(json1.length());
        bean.setPayload(json1);
        bean.setTransUrl("frmOneKeyDriveCfg");
        // The outer bean is serialized with Gson and then parsed back into an org.json JSONObject
        // before being handed to aliyunService.
        String beanJson = new Gson().toJson(bean);
        try {
            JSONObject jsonObject = new JSONObject(beanJson);
            DeviceListController.getInstance().aliyunService(65713, deviceInfoBean.getDeviceId(), "TransControlv2", jsonObject, this);
            // The 65592 message with 65713 in arg1 is posted only after the request is dispatched,
            // and it is skipped if the parse throws.
            LiveDataBusController.getInstance().sendBusMessage("DriveSetFragment", Message.obtain(null, 65592, 65713, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置驱动配置
     */
    public void setDriveSetBean(DriveSetBean bean, DeviceInfoBean deviceInfoBean) {
        TransControlV2DataBean dataBean = new TransControlV2DataBean();
        dataBean.setCh(1);
        dataBean.setDev(1);
        dataBean.setType(1);
        // The whole DriveSetBean becomes the Data object through Gson's tree form, so its Gson
        // field names appear inside Payload.
        dataBean.setData(new Gson().toJsonTree(bean).getAsJsonObject());

        TransControlV2Bean v2Bean = new TransControlV2Bean();
        v2Bean.setTransType(1);
        v2Bean.setOpt(1);
        v2Bean.setPayloadType(0);
        String json1 = new Gson().toJson(dataBean);
        v2Bean.setPayloadLen(json1.length());
        v2Bean.setPayload(json1);
        v2Bean.setTransUrl("frmOneKeyDriveCfg");
        String beanJson = new Gson().toJson(v2Bean);
        try {
            JSONObject jsonObject = new JSONObject(beanJson);
            // The reply returns as 65714, and CallBack treats it as a success only when the
            // OSDPayloadBean result is 0.
            DeviceListController.getInstance().aliyunService(65714, deviceInfoBean.getDeviceId(), "TransControlv2", jsonObject, this);
            LiveDataBusController.getInstance().sendBusMessage("DriveSetFragment", Message.obtain(null, 65592, 65714, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 球机获取驱动配置 20870
     *
     * @param deviceId
     */
    public void getBallDriveConfig(String deviceId) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Method 1 reads; the request is sent after the try block even if building the JSON
            // threw.
            jsonObject.put("Method", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        DeviceListController.getInstance().aliyunService(20870, deviceId, "OneKeyDriveCfg", jsonObject, this);
    }

    /**
     * 球机设置驱动配置 20871
     *
     * @param deviceId
     * @param bean
     */
    public void setBallDriveConfig(String deviceId, DriveSetBean bean) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Method", 2);
            // Method 2 writes, and only Duration, EnableAudio and EnableLight are copied from the
            // bean alongside Method.
            jsonObject.put("Duration", bean.getDuration());
            jsonObject.put("EnableAudio", bean.getEnableAudio());
            jsonObject.put("EnableLight", bean.getEnableLight());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Unlike the TransControlv2 path, neither getBallDriveConfig nor setBallDriveConfig posts
        // 65592 before the reply arrives.
        DeviceListController.getInstance().aliyunService(20871, deviceId, "OneKeyDriveCfg", jsonObject, this);
    }

    @Override
    public void clearDataFor0nDestroyView() {

    }
}
