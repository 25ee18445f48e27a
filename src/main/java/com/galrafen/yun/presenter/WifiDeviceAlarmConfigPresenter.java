/*
 * Builds device transfer-control requests and handles their cloud replies for a presenter that is
 * also the HttpResultCallBack. Each request method packs its arguments into a TransControlv2 JSON
 * payload and passes it with the caller's opCode to DeviceListController.aliyunService. Two of the
 * three methods also post message 65592 to the view. Replies come back through CallBack, which
 * switches on msg.what and reads the result from the Bundle inside a ParcelablePoolObject. It
 * posts 0x10039 to the view, shows a success, failure or cloud-error toast, and for some codes
 * forwards the outcome to the view.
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

public class WifiDeviceAlarmConfigPresenter extends BaseFragmentPersenter implements HttpResultCallBack {
    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onCreat() {

    }

    /**
     * TransType and Opt are fixed at 1 and PayloadType at 0. The transType argument goes into
     * TransUrl, textName into Payload and ssize into PayloadLen. Unlike the two methods below,
     * this one posts no 65592 message to the view, so the view hears only what CallBack sends
     * later.
     */
    public void setAudio(String devid, String transType, String textName,int ssize,int opCode){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("TransType", 1);
            jsonObject.put("Opt", 1);
            jsonObject.put("TransUrl",transType);
            jsonObject.put("PayloadType", 0);
            jsonObject.put("PayloadLen",ssize);
            jsonObject.put("Payload", textName);
            DeviceListController.getInstance().aliyunService(opCode,devid,"TransControlv2",jsonObject,this);
        } catch (JSONException e) {
            // A JSONException from any put skips the service call, and in the methods below the
            // view message too, leaving only a stack trace.
            e.printStackTrace();
        }

    }

    /**
     * Builds the same payload as setAudio. After handing the request to aliyunService it posts
     * 65592 to the view with opCode in arg1. The boolean that aliyunService returns is not
     * checked, so the view is notified even if the request was not accepted.
     */
    public void setAudioDefault(String devid, String transType, String textName, int ssize, int opCode) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("TransType", 1);
            jsonObject.put("Opt", 1);
            jsonObject.put("TransUrl",transType);
            jsonObject.put("PayloadType", 0);
            jsonObject.put("PayloadLen",ssize);
            jsonObject.put("Payload", textName);
            DeviceListController.getInstance().aliyunService(opCode,devid,"TransControlv2",jsonObject,this);
            // This runs after the service call, so the view is told only once the request has been
            // handed over.
            MessageToView(Message.obtain(null, 65592,opCode, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
    /**
     * Field for field this matches setAudioDefault. Only the TransUrl and Payload values the
     * caller passes decide what the device is asked, and the same 65592 notice carrying opCode
     * follows.
     */
    public void getAlarmConfig(String devid, String transType, String textName,int ssize,int opCode){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("TransType", 1);
            jsonObject.put("Opt", 1);
            jsonObject.put("TransUrl",transType);
            jsonObject.put("PayloadType", 0);
            jsonObject.put("PayloadLen",ssize);
            jsonObject.put("Payload", textName);
            DeviceListController.getInstance().aliyunService(opCode,devid,"TransControlv2",jsonObject,this);
            MessageToView(Message.obtain(null, 65592,opCode, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void CallBack(Message msg) {
        ParcelablePoolObject parcelablePoolObject = (ParcelablePoolObject) msg.obj;
        Bundle bundle = parcelablePoolObject.getData();
        switch (msg.what) {
            // For these two codes the 0x10039 message carries msg.what in arg1.
            case 0x100090:
            case 0x505F:
                MessageToView(Message.obtain(null, 0x10039, msg.what, 0));
                if (msg.arg1 == 0) {
                    // A ResultBean counts as success when its code is 0, an OSDPayloadBean when
                    // its result is 0. A missing entry or any other Parcelable type shows no toast
                    // at all, because instanceof is false for null.
                    Parcelable resultBean = bundle.getParcelable("success_msg");
                        if (resultBean instanceof ResultBean) {
                            if (resultBean != null && ((ResultBean) resultBean).getCode() == 0) {
                                AppHelper.showToastResource(R.string.SET_SUCCESS, ToastUtils.getToastUtils(), AApplication.getInstance());
                            } else {
                                AppHelper.showToastResource(R.string.set_failed, ToastUtils.getToastUtils(), AApplication.getInstance());
                            }
                        } else if (resultBean instanceof OSDPayloadBean) {
                            if (resultBean != null && ((OSDPayloadBean) resultBean).getResult() == 0) {
                                AppHelper.showToastResource(R.string.SET_SUCCESS, ToastUtils.getToastUtils(), AApplication.getInstance());
                            } else {
                                AppHelper.showToastResource(R.string.set_failed, ToastUtils.getToastUtils(), AApplication.getInstance());
                            }
                        }
                }else {
                    AliyunIoTResponse ioTResponse = bundle.getParcelable("error_msg");
                    if (null == ioTResponse) {
                        // With no error_msg stored, the method returns without any toast.
                        return;
                    }
                    // 根据云端错误码提示
                    ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), ioTResponse);
                }
                break;
            case 0x505E:
            case 0x100089:
                // Here arg1 is -1 instead of msg.what, so from this message alone the view cannot
                // tell whether 0x505E or 0x100089 finished.
                MessageToView(Message.obtain(null, 0x10039, -1, 0));
                if (msg.arg1 == 0) {
                    Parcelable resultBean = bundle.getParcelable("success_msg");
                    if (resultBean instanceof ResultBean) {
                        if (resultBean != null && ((ResultBean) resultBean).getCode() == 0) {
                            AppHelper.showToastResource(R.string.SET_SUCCESS, ToastUtils.getToastUtils(), AApplication.getInstance());

                        } else {
                            AppHelper.showToastResource(R.string.set_failed, ToastUtils.getToastUtils(), AApplication.getInstance());
                        }
                    } else if (resultBean instanceof OSDPayloadBean) {
                        if (resultBean != null && ((OSDPayloadBean) resultBean).getResult() == 0) {
                            AppHelper.showToastResource(R.string.SET_SUCCESS, ToastUtils.getToastUtils(), AApplication.getInstance());
                        } else {
                            AppHelper.showToastResource(R.string.set_failed, ToastUtils.getToastUtils(), AApplication.getInstance());
                        }
                    }
                } else {
                    AliyunIoTResponse ioTResponse = bundle.getParcelable("error_msg");
                    if (null == ioTResponse) {
                        return;
                    }
                    // 根据云端错误码提示
                    ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), ioTResponse);
                }
                break;
            case 0x505D:
            case 0x100088:
                // For these codes the success toast comes only after the bean has been checked,
                // and the result is then also forwarded to the view.
                MessageToView(Message.obtain(null, 0x10039,msg.what, 0));
                if (msg.arg1 == 0) {
                    // Each failing branch shows set_failed and returns at once. An unrecognised or
                    // missing success_msg returns with no toast. So the lines after this block run
                    // only when the code or result equals 0.
                    Parcelable resultBean = bundle.getParcelable("success_msg");
                    if (resultBean instanceof ResultBean) {
                        if (resultBean != null && ((ResultBean) resultBean).getCode() == 0) {


                        } else {
                            AppHelper.showToastResource(R.string.set_failed, ToastUtils.getToastUtils(), AApplication.getInstance());
                            return;
                        }
                    } else if (resultBean instanceof OSDPayloadBean) {
                        if (resultBean != null && ((OSDPayloadBean) resultBean).getResult() == 0) {

                        } else {
                            AppHelper.showToastResource(R.string.set_failed, ToastUtils.getToastUtils(), AApplication.getInstance());
                            return;
                        }
                    } else {
                        return;
                    }
                    AppHelper.showToastResource(R.string.SET_SUCCESS, ToastUtils.getToastUtils(), AApplication.getInstance());

                    // Only what, arg1 and arg2 are copied into the new message. The success bean
                    // is not attached, so the view learns that the operation succeeded but gets no
                    // data.
                    MessageToView(Message.obtain(null, msg.what, msg.arg1, msg.arg2));
                } else {

                    AliyunIoTResponse ioTResponse = bundle.getParcelable("error_msg");
                    if (null == ioTResponse) {
                        return;
                    }
                    // 根据云端错误码提示
                    ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), ioTResponse);
                }
                break;
            case 0x100087:
                // For this code the view always gets a second message. On success it has arg1 0
                // and the success_msg Parcelable as obj. On failure it has arg1 1 and no obj, and
                // it is sent even when error_msg is missing.
                MessageToView(Message.obtain(null, 0x10039,msg.what, 0));
                if (msg.arg1 == 0) {
                    // msg is reassigned in both branches so that the single MessageToView call
                    // after the if/else sends whichever outcome applies.
                    msg = Message.obtain(null, msg.what, 0, 0,
                            bundle.getParcelable("success_msg"));
                } else {
                    AliyunIoTResponse ioTResponse = bundle.getParcelable("error_msg");
                    if (ioTResponse != null) {
                        // 根据云端错误码提示
                        ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), ioTResponse);
                    }

                    msg = Message.obtain(null, msg.what, 1, 0);
                }

                MessageToView(msg);
                break;
        }

    }
}
