// Stand-in for LinkVisual's talk error.
package com.aliyun.iotx.linkvisual.media.liveintercom.bean;

public class LVLiveIntercomError extends Exception {
    public LVLiveIntercomError(String message) {
        super(message);
    }
}
