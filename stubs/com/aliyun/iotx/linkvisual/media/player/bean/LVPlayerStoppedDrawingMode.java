// Stand-in for LinkVisual's drawing mode once the player stops.
package com.aliyun.iotx.linkvisual.media.player.bean;

public enum LVPlayerStoppedDrawingMode { LV_ALWAYS_BLACK, LV_ALWAYS_KEEP_LAST_FRAME }
