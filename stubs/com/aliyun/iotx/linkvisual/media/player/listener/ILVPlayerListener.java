// Stand-in for LinkVisual's player listener.
package com.aliyun.iotx.linkvisual.media.player.listener;

import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayerError;
import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayerState;

public interface ILVPlayerListener {
    void onError(LVPlayerError error);

    void onPlayerStateChange(LVPlayerState state);

    void onVideoSizeChanged(int width, int height);

    void onRenderedFirstFrame(int costTimeMs);

    void onVideoJitterBufferEmpty();

    void onSeiInfoUpdate(byte[] data, int size, long timestamp);

    void onStandardSeiInfoUpdate(byte[] data, int size, long timestamp);
}
