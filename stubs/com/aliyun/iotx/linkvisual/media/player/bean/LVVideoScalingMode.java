// Stand-in for LinkVisual's video scaling mode.
package com.aliyun.iotx.linkvisual.media.player.bean;

public enum LVVideoScalingMode { LV_VIDEO_SCALING_MODE_FILL }
