// Stand-in for LinkVisual's stream connection type.
package com.aliyun.iotx.linkvisual.media.player.bean;

public enum LVStreamConnectType { LV_STREAM_CONNECT_TYPE_LOCAL, LV_STREAM_CONNECT_TYPE_SRFLX, LV_STREAM_CONNECT_TYPE_RELAY, LV_STREAM_CONNECT_TYPE_IPV6 }
