/*
 * Thin front end that hands messages to the shared HttpUtil2 and picks the observer type per call:
 * HttpResultObserver for plain requests and HttpResultPushObserver for push requests.
 */
package com.galrafen.yun.request.location;

import android.os.Message;

public class Request {

    public void request(Message msg) {
        HttpUtil2.getIntance().httpHelp(msg, new HttpResultObserver(msg));
    }

    public void request(Message msg, HttpResultCallBack callBack) {
        HttpUtil2.getIntance().httpHelp(msg, new HttpResultObserver(msg, callBack));
    }

    public void requestPush(Message msg, HttpResultCallBack callBack) {
        HttpUtil2.getIntance().httpHelp(msg, new HttpResultPushObserver(msg, callBack));
    }

    public void cancelHttp(HttpResultCallBack callBack) {
        HttpUtil2.getIntance().cancelHttp(callBack);
    }

    public void cancelHttp(HttpResultCallBack callBack, int what) {
        HttpUtil2.getIntance().cancelHttp(callBack, what);
    }
}
