// Stand-in for the Aliyun link SDK's thing-model enums.
package com.aliyun.alink.linksdk.tmp.utils;

public class TmpEnum {
    public enum ChannelStrategy { CLOUD_CHANNEL_ONLY }
}
