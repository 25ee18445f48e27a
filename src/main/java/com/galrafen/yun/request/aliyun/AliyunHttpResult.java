/*
 * Bridges an Aliyun IoT API call to a Handler-style Message. The two-argument constructor reads an
 * AliyunIoTRequest parcelable from the Bundle of the Message's ParcelablePoolObject and builds
 * mIoTRequest, which YunRequestUtils.httpHelp then sends. When the SDK calls onResponse or
 * onFailure, the outcome is written into msg.arg1, msg.arg2 and that same Bundle.
 * callBack(Message) then unregisters this object and delivers the Message on the main thread. The
 * callBack field acts as the shared switch: once it is null, whether after delivery or from
 * cancelHttp, later results are ignored.
 */
package com.galrafen.yun.request.aliyun;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;
import com.galrafen.yun.bean.AliyunIoTRequest;
import com.galrafen.yun.bean.AliyunIoTResponse;
import com.galrafen.yun.presenter.DeviceConfigForAIPersenter;
import com.galrafen.yun.request.Model;
import com.galrafen.yun.request.location.ApiException;
import com.galrafen.yun.request.location.HttpResultCallBack;
import com.galrafen.yun.request.parcelabledata.ParcelablePoolObject;

/**
 * 阿里云请求结果监听
 */

public class AliyunHttpResult implements IoTCallback {
    /**
     * Its obj must be a ParcelablePoolObject, because creatIoTRequest and every formatter cast it
     * without checking.
     */
    public Message msg;
    public HttpResultCallBack callBack;
    /**
     * Stays null with the one-argument constructor or when the Bundle holds no AliyunIoTRequest,
     * and httpHelp then refuses to send.
     */
    public IoTRequest mIoTRequest;

    public AliyunHttpResult(Message msg) {
        this.msg = msg;
    }

    public AliyunHttpResult(Message msg, HttpResultCallBack callBack) {
        this.msg = msg;
        this.callBack = callBack;
        creatIoTRequest();
    }

    public void formatErrorMsg(Message msg, String error_msg) {
        msg.arg1 = 1;  // 1:操作失败  0:成功
        msg.arg2 = -1; // -1:普通错误  2:需要重置
        Bundle bundle = ((ParcelablePoolObject) msg.obj).getData();
        bundle.putString("error_msg", error_msg);
    }

    /**
     * Unlike the String overload, this leaves arg2 as it was and stores the whole response under
     * the same "error_msg" key as a Parcelable.
     */
    public void formatErrorMsg(Message msg, AliyunIoTResponse error_msg) {
        msg.arg1 = 1;  // 1:操作失败  0:成功
        Bundle bundle = ((ParcelablePoolObject) msg.obj).getData();
        bundle.putParcelable("error_msg", error_msg);
    }

    public void formatSuccessMsg(Message msg, AliyunIoTResponse message) {
        msg.arg1 = 0;  // 1:操作失败  0:成功
        Bundle bundle = ((ParcelablePoolObject) msg.obj).getData();
        bundle.putParcelable("success_msg", message);
    }

    public void callBack(final Message msg) {
        try {
            // Drops this entry from the pending map first, so cancelHttp no longer sees it once a
            // result has arrived.
            YunRequestUtils.getIntance().removeMsg(AliyunHttpResult.this);
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // callBack is read again on the main thread, so if cancelHttp cleared it after
                    // the post, nothing is delivered.
                    if (callBack != null) {
                        try {
                            callBack.CallBack(msg);
                            // Clearing it makes any second result for this object a no-op, and the
                            // pool object is freed only after the caller has read the Message.
                            callBack = null;
                            Model.peekInstance().freePoolObject((ParcelablePoolObject) msg.obj);
                        } catch (Exception e) {

                        }
                    }
                }
            });
        } catch (Exception e) {
            // If posting fails, the pooled object is freed without any delivery.
            Model.peekInstance().freePoolObject((ParcelablePoolObject) msg.obj);
        }
    }

    private void formatMsg(Message msg, AliyunIoTResponse iotResponse) {
        // Any code other than 200, e.g. 401, is reported with arg1 = 1, and the full response
        // still reaches the caller under "error_msg".
        if (iotResponse.getCode() != 200) {
            formatErrorMsg(msg, iotResponse);
        } else {
            formatSuccessMsg(msg, iotResponse);
        }
        callBack(msg);
    }

    @Override
    public void onFailure(IoTRequest ioTRequest, Exception e) {
        if (callBack != null) {
            String error = ApiException.whatException(e);
            formatErrorMsg(msg, error);
            // This must run after formatErrorMsg, which sets arg2 to -1. Only a msg.what of 65546
            // from a DeviceConfigForAIPersenter has arg2 raised to 2, and only when isReset
            // accepts the exception.
            if (msg.what == 65546){
                if (callBack instanceof DeviceConfigForAIPersenter){
                    if (ApiException.isReset(e)){
                        msg.arg2 = 2;
                    }
                }
            }

            callBack(msg);
        }
    }

    @Override
    public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
        // A result that arrives after delivery or cancellation finds callBack null and is ignored.
        if (callBack != null) {
            formatMsg(msg, AliyunIoTResponse.IoTResponseToAliyunIoTResponse(ioTResponse));
        }
    }

    private void creatIoTRequest() {
        Bundle bundle = ((ParcelablePoolObject) msg.obj).getData();
        AliyunIoTRequest aliyunIoTRequest = bundle.getParcelable("AliyunIoTRequest");
        if (aliyunIoTRequest == null) return;
        IoTRequestBuilder ioTRequestBuilder = new IoTRequestBuilder();
        // Each field is copied only when present, so an absent one leaves the builder's own value
        // in place.
        if (aliyunIoTRequest.getScheme() != null)
            ioTRequestBuilder.setScheme(aliyunIoTRequest.getScheme());
        if (!TextUtils.isEmpty(aliyunIoTRequest.getAPIVersion()))
            ioTRequestBuilder.setApiVersion(aliyunIoTRequest.getAPIVersion());
        if (!TextUtils.isEmpty(aliyunIoTRequest.getHost()))
            ioTRequestBuilder.setHost(aliyunIoTRequest.getHost());
        if (!TextUtils.isEmpty(aliyunIoTRequest.getPath()))
            ioTRequestBuilder.setPath(aliyunIoTRequest.getPath());
        if (aliyunIoTRequest.getAuthType() != null)
            ioTRequestBuilder.setAuthType(aliyunIoTRequest.getAuthType());
        if (aliyunIoTRequest.getParams() != null)
            ioTRequestBuilder.setParams(aliyunIoTRequest.getParams());
        mIoTRequest = ioTRequestBuilder.build();
    }
}
