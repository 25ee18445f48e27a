package com.galrafen.yun.request.location;

import android.os.Message;

/**
 * Receives the result of one request: msg.what is the request's code, arg1 is 0 on success and
 * 1 on failure, and msg.obj is the ParcelablePoolObject whose data holds "success_msg" or
 * "error_msg"/"error_code".
 */
public interface HttpResultCallBack {
    void CallBack(Message msg);
}
