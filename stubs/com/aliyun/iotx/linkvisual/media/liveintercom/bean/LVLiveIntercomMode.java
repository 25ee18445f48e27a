// Stand-in for LinkVisual's talk mode.
package com.aliyun.iotx.linkvisual.media.liveintercom.bean;

public enum LVLiveIntercomMode { DoubleTalk }
