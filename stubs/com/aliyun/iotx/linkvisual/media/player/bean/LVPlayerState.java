// Stand-in for LinkVisual's player state.
package com.aliyun.iotx.linkvisual.media.player.bean;

public enum LVPlayerState { STATE_IDLE, STATE_BUFFERING, STATE_READY, STATE_ENDED }
