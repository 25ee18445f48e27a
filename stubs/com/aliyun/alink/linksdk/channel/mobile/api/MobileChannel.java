// Stand-in for the Aliyun link SDK's cloud push channel: reports the channel connected; the in-memory
// cloud pushes nothing, so downstream listeners are taken and kept.
package com.aliyun.alink.linksdk.channel.mobile.api;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MobileChannel {
    private static final MobileChannel INSTANCE = new MobileChannel();
    private final List<IMobileDownstreamListener> downstream = new CopyOnWriteArrayList<>();

    public static MobileChannel getInstance() {
        return INSTANCE;
    }

    public void registerDownstreamListener(boolean sticky, IMobileDownstreamListener listener) {
        downstream.add(listener);
    }

    public void registerConnectListener(boolean sticky, IMobileConnectListener listener) {
        listener.onConnectStateChange(MobileConnectState.CONNECTED);
    }
}
