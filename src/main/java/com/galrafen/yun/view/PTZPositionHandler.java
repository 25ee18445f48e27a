/*
 * A Handler subclass bound to the Looper it is given, adding no behaviour of its own.
 */
package com.galrafen.yun.view;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

class PTZPositionHandler extends Handler {

    public PTZPositionHandler(@NonNull Looper looper) {
        super(looper);
    }

}
