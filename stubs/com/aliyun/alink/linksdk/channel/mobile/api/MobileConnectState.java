// Stand-in for the Aliyun link SDK's push-channel connection state.
package com.aliyun.alink.linksdk.channel.mobile.api;

public enum MobileConnectState { CONNECTED }
