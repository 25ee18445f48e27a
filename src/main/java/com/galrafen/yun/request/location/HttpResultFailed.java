package com.galrafen.yun.request.location;

import android.os.Message;

/**
 * Marks a request failure into the request message.
 */
public interface HttpResultFailed {
    void formatErrorMsg(Message msg, String str);
}
