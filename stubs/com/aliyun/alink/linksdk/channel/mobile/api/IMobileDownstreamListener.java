// Stand-in for the Aliyun link SDK's push-channel message listener.
package com.aliyun.alink.linksdk.channel.mobile.api;

public interface IMobileDownstreamListener {
    void onCommand(String topic, String payload);

    boolean shouldHandle(String topic);
}
