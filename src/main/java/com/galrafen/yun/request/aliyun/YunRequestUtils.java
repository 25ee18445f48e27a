/*
 * Keeps a lazily created shared registry of in-flight Aliyun requests, mapping each
 * AliyunHttpResult to its Message. httpHelp registers an entry and sends it through the app's IoT
 * API client. AliyunHttpResult removes its own entry when a result arrives, while cancelHttp
 * removes entries for a caller and clears their callBack so their results are dropped.
 */
package com.galrafen.yun.request.aliyun;

import android.os.Message;

import com.aliyun.iot.aep.sdk.apiclient.callback.IoTTimeOutCallback;
import com.galrafen.yun.request.location.HttpResultCallBack;

import com.galrafen.yun.util.AppUtils;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class YunRequestUtils {
    public static YunRequestUtils htp;

    public static YunRequestUtils getIntance() {
        // Created on first use, and later calls return the same instance and therefore the same
        // httpMap.
        if (htp == null) htp = new YunRequestUtils();
        return htp;
    }


    public HashMap<AliyunHttpResult, Message> httpMap;

    public YunRequestUtils() {
        httpMap = new HashMap<>();
    }

    public void removeMsg(AliyunHttpResult callBack) {
            httpMap.remove(callBack);
    }

    public boolean httpHelp(Message msg, AliyunHttpResult iotResponse) {
        // A result from the one-argument constructor, or one built without a request parcelable,
        // has no mIoTRequest and is neither registered nor sent.
        if (iotResponse == null || iotResponse.mIoTRequest == null) return false;
        // Registered before sending, so cancelHttp can find the entry while the call is pending.
        httpMap.put(iotResponse, msg);
        // 超时15s后，回调onFailure
        IoTTimeOutCallback timeOutCallback = new IoTTimeOutCallback(iotResponse, 15000);
        AppUtils.getIoTAPIClient().send(iotResponse.mIoTRequest, timeOutCallback);
        return true;
    }

    public void cancelHttp(HttpResultCallBack callBack) {
        if (callBack == null) return;
        // Removes every pending entry for this caller whatever its msg.what, using the iterator so
        // removal inside the loop is allowed.
        Iterator iter = httpMap.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<AliyunHttpResult, Message> entry = (Map.Entry) iter.next();
            if (callBack.equals(entry.getKey().callBack)) {
                entry.getKey().callBack = null;
                iter.remove();
            }
        }
    }

    public void cancelHttp(HttpResultCallBack callBack, int msgWhat) {
        // A msgWhat of zero or below is rejected outright rather than treated as matching
        // everything.
        if (callBack == null || msgWhat <= 0) return;
        Iterator iter = httpMap.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<AliyunHttpResult, Message> entry = (Map.Entry) iter.next();
            if (callBack.equals(entry.getKey().callBack))
                if (msgWhat == entry.getKey().msg.what) {
                    // Removes only the first matching entry and clears its callBack, so a
                    // later response is dropped.
                    entry.getKey().callBack = null;
                    iter.remove();
                    return;
                }
        }
    }
}
