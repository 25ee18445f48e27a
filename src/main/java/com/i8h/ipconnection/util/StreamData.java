package com.i8h.ipconnection.util;

import com.i8h.ipconnection.view.I8HVideoPlayHelper;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The one callback object handed to StartVoiceCom: the SDK delivers the device's talk audio here,
 * and it goes on to the live window registered under the talk handle.
 */
public class StreamData {
    private static final StreamData INSTANCE = new StreamData();
    private final ConcurrentHashMap<Long, I8HVideoPlayHelper> helperMap = new ConcurrentHashMap<>();

    public static StreamData getInstance() {
        return INSTANCE;
    }

    public void addMap(long talkHandle, I8HVideoPlayHelper helper) {
        helperMap.put(talkHandle, helper);
    }

    public void removeMap(long talkHandle) {
        helperMap.remove(talkHandle);
    }

    public void removeAll() {
        helperMap.clear();
    }

    public void StreamDataCB(long handle, int channel, int type, byte[] data, int size, Object context, String errorInfo) {
        I8HVideoPlayHelper helper = helperMap.get(handle);
        if (helper != null) {
            helper.StreamDataCB(handle, channel, type, data, size, context, errorInfo);
        }
    }
}
