// Stand-in for LinkVisual's player call result.
package com.aliyun.iotx.linkvisual.media.player.bean;

public enum LVPlayerCode { LV_PLAYER_SUCCESS, LV_PLAYER_ERROR }
