package com.galrafen.yun.request.location;

import android.os.Message;

/**
 * Reads a reply like HttpResultObserver, for background (push) requests: a void token or server
 * maintenance is only reported to the callback, not to the main screen.
 */
public class HttpResultPushObserver extends HttpResultObserver {

    public HttpResultPushObserver(Message msg, HttpResultCallBack callBack) {
        super(msg, callBack);
    }

    @Override
    protected void reportSessionError(int code) {
    }
}
