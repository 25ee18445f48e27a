/*
 * Drives disk operations on a device by sending TransControlv2 requests through
 * DeviceListController.aliyunService, then turns the replies in CallBack into messages for the
 * view. Every request method builds the same six-field JSON body from its arguments. They differ
 * only in Opt (0 for the two format calls, 1 otherwise) and in the request code, which alone
 * selects the CallBack branch that handles the reply. Most request methods post a 65592 notice
 * with the code in arg1 after sending, and the matching branch posts 65593 with the code before it
 * looks at the result. On failure, branches 66304, 66306, 66308 and 66310 send the request code
 * with arg1 1, while 66305, 66309 and 65685 only toast the error.
 */
package com.galrafen.yun.presenter;

import android.os.Bundle;
import android.os.Message;
import android.os.Parcelable;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.AliyunIoTResponse;
import com.galrafen.yun.bean.OSDPayloadBean;
import com.galrafen.yun.bean.ResultBean;
import com.galrafen.yun.controller.AppHelper;
import com.galrafen.yun.controller.DeviceListController;
import com.galrafen.yun.request.location.HttpResultCallBack;
import com.galrafen.yun.request.parcelabledata.ParcelablePoolObject;
import com.galrafen.yun.util.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class DiskInfomationPersenter extends BaseFragmentPersenter implements HttpResultCallBack {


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
    public void CallBack(Message msg) {
        // The cast is unchecked, so every reply must carry a ParcelablePoolObject whose Bundle
        // holds success_msg or error_msg.
        ParcelablePoolObject object = (ParcelablePoolObject) msg.obj;
        Bundle data = object.getData();
        switch (msg.what) {
            // Reply to getDiskInfo. On success, the success_msg parcelable is passed on as obj
            // with arg1 0 and no type check. On failure, the view gets arg1 1 with no obj,
            // followed by a toast if an AliyunIoTResponse is present.
            case 66304:
                MessageToView(Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0) {
                    Message message = Message.obtain(null, msg.what, 0, 0, data.getParcelable("success_msg"));
                    MessageToView(message);
                } else {
                    MessageToView(Message.obtain(null, msg.what, 1, 0));
                    AliyunIoTResponse aliyunIoTResponse = data.getParcelable("error_msg");
                    if (aliyunIoTResponse != null)
                        ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), aliyunIoTResponse);
                }
                break;
            // Reply to getDiskProgress. It works like 66304, except a failure sends arg1 1 with no
            // toast.
            case 66306:
                MessageToView(Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0) {
                    Message message = Message.obtain(null, msg.what, 0, 0, data.getParcelable("success_msg"));
                    MessageToView(message);
                } else {
                    MessageToView(Message.obtain(null, msg.what, 1, 0));
                    AliyunIoTResponse aliyunIoTResponse = data.getParcelable("error_msg");
                }
                break;
            // disk format (single disk and NVR)
            case 66305:
            case 66309:
                MessageToView(Message.obtain(null, 65593, msg.what, 0));
                // On success the parcelable may be either a ResultBean or an OSDPayloadBean. A
                // code or result of 0 sends the request code with arg1 0, and a nonzero value
                // shows string_dev_diskformat6. Any other type produces nothing beyond the 65593
                // notice. For example, a ResultBean with code 3 gives only the toast and no
                // message to the view.
                if (msg.arg1 == 0) {
                    Parcelable parcelable = data.getParcelable("success_msg");
                    if (parcelable instanceof ResultBean) {
                        ResultBean resultBean = (ResultBean) parcelable;
                        if (resultBean == null || resultBean.getCode() != 0) {
                            AppHelper.showToastResource(R.string.string_dev_diskformat6, ToastUtils.getToastUtils(), AApplication.getInstance());
                        } else {
                            Message message = Message.obtain(null, msg.what, 0, 0);
                            MessageToView(message);
                        }
                    } else if (parcelable instanceof OSDPayloadBean) {
                        OSDPayloadBean osdPayloadBean = (OSDPayloadBean) parcelable;
                        if (osdPayloadBean == null || osdPayloadBean.getResult() != 0) {
                            AppHelper.showToastResource(R.string.string_dev_diskformat6, ToastUtils.getToastUtils(), AApplication.getInstance());
                        } else {
                            Message message = Message.obtain(null, msg.what, 0, 0);
                            MessageToView(message);
                        }
                    }
                } else {
                    AliyunIoTResponse aliyunIoTResponse = data.getParcelable("error_msg");
                    if (aliyunIoTResponse != null)
                        ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), aliyunIoTResponse);
                }
                break;
            // The reply to deviceReboot produces no notice, which matches deviceReboot posting no
            // 65592.
            case 66307:
                break;
            // Reply to getDiskInfoForUpdata. Its own code brings it here, where a failure only
            // toasts and never sends arg1 1.
            case 65685:
                MessageToView(Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0) {
                    Message message = Message.obtain(null, 65685, 0, 0, data.getParcelable("success_msg"));
                    MessageToView(message);
                } else {
                    AliyunIoTResponse aliyunIoTResponse = data.getParcelable("error_msg");
                    if (aliyunIoTResponse != null)
                        ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), aliyunIoTResponse);
                }
                break;

            // Reply to getDiskNVRInfo, handled the same way as 66304, including the arg1 1 message
            // and the toast on failure.
            case 66308:
                MessageToView(Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0) {
                    Message message = Message.obtain(null, msg.what, 0, 0, data.getParcelable("success_msg"));
                    MessageToView(message);
                } else {
                    MessageToView(Message.obtain(null, msg.what, 1, 0));
                    AliyunIoTResponse aliyunIoTResponse = data.getParcelable("error_msg");
                    if (aliyunIoTResponse != null)
                        ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), aliyunIoTResponse);
                }
                break;
            // Reply to getDiskNVRProgress. No 65593 notice is sent here, which matches
            // getDiskNVRProgress posting no 65592. A failure sends arg1 1 without a toast.
            case 66310:
                if (msg.arg1 == 0) {
                    Message message = Message.obtain(null, msg.what, 0, 0, data.getParcelable("success_msg"));
                    MessageToView(message);
                } else {
                    MessageToView(Message.obtain(null, msg.what, 1, 0));
                    AliyunIoTResponse aliyunIoTResponse = data.getParcelable("error_msg");
                }
                break;
        }

    }

    /**
     * Example: sasUrl "u", ServerIP "h" and ServerPort 80 give TransType 1, Opt 1, TransUrl "u",
     * PayloadType 0, PayloadLen 80 and Payload "h".
     */
    public void getDiskInfo(String ID, String sasUrl, String ServerIP, int ServerPort) {
        JSONObject jsonObject2 = new JSONObject();
        try {
            jsonObject2.put("TransType", 1);
            jsonObject2.put("Opt", 1);
            jsonObject2.put("TransUrl", sasUrl);
            jsonObject2.put("PayloadType", 0);
            jsonObject2.put("PayloadLen", ServerPort);
            jsonObject2.put("Payload", ServerIP);
            // The request and the 65592 notice sit inside the try, so a JSONException while
            // building the body skips both.
            DeviceListController.getInstance().aliyunService(66304, ID, "TransControlv2", jsonObject2, this);
            MessageToView(Message.obtain(null, 65592, 66304, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the same body as getDiskInfo but code 65685, so the reply is handled by the 65685
     * branch instead of 66304.
     */
    public void getDiskInfoForUpdata(String ID, String sasUrl, String ServerIP, int ServerPort) {
        JSONObject jsonObject2 = new JSONObject();
        try {
            jsonObject2.put("TransType", 1);
            jsonObject2.put("Opt", 1);
            jsonObject2.put("TransUrl", sasUrl);
            jsonObject2.put("PayloadType", 0);
            jsonObject2.put("PayloadLen", ServerPort);
            jsonObject2.put("Payload", ServerIP);
            DeviceListController.getInstance().aliyunService(65685, ID, "TransControlv2", jsonObject2, this);
            MessageToView(Message.obtain(null, 65592, 65685, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opt 0 sets this apart from the query calls. The reply is handled together with
     * setDiskNVRFormat in the shared format branch.
     */
    public void setDiskFormat(String ID, String sasUrl, String ServerIP, int ServerPort) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("TransType", 1);
            jsonObject.put("Opt", 0);
            jsonObject.put("TransUrl", sasUrl);
            jsonObject.put("PayloadType", 0);
            jsonObject.put("PayloadLen", ServerPort);
            jsonObject.put("Payload", ServerIP);
            DeviceListController.getInstance().aliyunService(66305, ID, "TransControlv2", jsonObject, this);
            MessageToView(Message.obtain(null, 65592, 66305, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the same body as getDiskInfo under code 66306, whose failure reports arg1 1 to the view
     * without a toast.
     */
    public void getDiskProgress(String ID, String sasUrl, String ServerIP, int ServerPort) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("TransType", 1);
            jsonObject.put("Opt", 1);
            jsonObject.put("TransUrl", sasUrl);
            jsonObject.put("PayloadType", 0);
            jsonObject.put("PayloadLen", ServerPort);
            jsonObject.put("Payload", ServerIP);
            DeviceListController.getInstance().aliyunService(66306, ID, "TransControlv2", jsonObject, this);
            MessageToView(Message.obtain(null, 65592, 66306, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends under 66307 without posting a 65592 notice, and the 66307 branch in CallBack does
     * nothing.
     */
    public void deviceReboot(String ID, String sasUrl, String ServerIP, int ServerPort) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("TransType", 1);
            jsonObject.put("Opt", 1);
            jsonObject.put("TransUrl", sasUrl);
            jsonObject.put("PayloadType", 0);
            jsonObject.put("PayloadLen", ServerPort);
            jsonObject.put("Payload", ServerIP);
            DeviceListController.getInstance().aliyunService(66307, ID, "TransControlv2", jsonObject, this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses Opt 0 under code 66309. The reply shares the 66305 branch, so a ResultBean or an
     * OSDPayloadBean result is accepted.
     */
    public void setDiskNVRFormat(String ID, String sasUrl, String ServerIP, int ServerPort) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("TransType", 1);
            jsonObject.put("Opt", 0);
            jsonObject.put("TransUrl", sasUrl);
            jsonObject.put("PayloadType", 0);
            jsonObject.put("PayloadLen", ServerPort);
            jsonObject.put("Payload", ServerIP);
            DeviceListController.getInstance().aliyunService(66309, ID, "TransControlv2", jsonObject, this);
            MessageToView(Message.obtain(null, 65592, 66309, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses code 66308, whose reply is handled like getDiskInfo's, with the arg1 1 message and the
     * toast on failure.
     */
    public void getDiskNVRInfo(String ID, String sasUrl, String ServerIP, int ServerPort) {
        JSONObject jsonObject2 = new JSONObject();
        try {
            jsonObject2.put("TransType", 1);
            jsonObject2.put("Opt", 1);
            jsonObject2.put("TransUrl", sasUrl);
            jsonObject2.put("PayloadType", 0);
            jsonObject2.put("PayloadLen", ServerPort);
            jsonObject2.put("Payload", ServerIP);
            DeviceListController.getInstance().aliyunService(66308, ID, "TransControlv2", jsonObject2, this);
            MessageToView(Message.obtain(null, 65592, 66308, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts no 65592 notice, matching the 66310 branch, which posts no 65593.
     */
    public void getDiskNVRProgress(String ID, String sasUrl, String ServerIP, int ServerPort) {
        JSONObject jsonObject2 = new JSONObject();
        try {
            jsonObject2.put("TransType", 1);
            jsonObject2.put("Opt", 1);
            jsonObject2.put("TransUrl", sasUrl);
            jsonObject2.put("PayloadType", 0);
            jsonObject2.put("PayloadLen", ServerPort);
            jsonObject2.put("Payload", ServerIP);
            DeviceListController.getInstance().aliyunService(66310, ID, "TransControlv2", jsonObject2, this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
