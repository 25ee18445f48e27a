package com.aliyun.alink.linksdk.alcs.jsengine;

import android.os.Handler;
import android.os.Message;

import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.util.ToastUtils;

/**
 * The app's own helper that sends a bare message code to a bus tag.
 */
public class BusMessageHelper {

    public static ToastUtils sendBusMessage(Handler target, int what, LiveDataBusController bus, String tag) {
        bus.sendBusMessage(tag, Message.obtain(target, what));
        return ToastUtils.getToastUtils();
    }
}
