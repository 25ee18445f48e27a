package com.galrafen.yun.request.aliyun;

import android.os.Message;

import com.galrafen.yun.request.location.HttpResultCallBack;

/**
 * Sends an Aliyun API request: msg.obj is a ParcelablePoolObject whose data holds the
 * "AliyunIoTRequest"; the reply comes back to callBack with msg.what unchanged.
 */
public class YunRequest {

    public void request(Message msg, HttpResultCallBack callBack) {
        AliyunHttpResult result = new AliyunHttpResult(msg, callBack);
        if (!YunRequestUtils.getIntance().httpHelp(msg, result)) {
            // Nothing could be sent (no request in the bundle): report a failure at once.
            result.formatErrorMsg(msg, "AliyunIoTRequest missing");
            result.callBack(msg);
        }
    }

    public void cancelHttp(HttpResultCallBack callBack) {
        YunRequestUtils.getIntance().cancelHttp(callBack);
    }

    public void cancelHttp(HttpResultCallBack callBack, int what) {
        YunRequestUtils.getIntance().cancelHttp(callBack, what);
    }
}
