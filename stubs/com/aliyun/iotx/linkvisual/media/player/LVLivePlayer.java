// Stand-in for LinkVisual's live player (see StandInPlayer): live stream of one device, with the
// decoder, buffer and connection facts the screens show.
package com.aliyun.iotx.linkvisual.media.player;

import android.content.Context;

import com.aliyun.iotx.linkvisual.media.player.bean.LVDecoderStrategy;
import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayerCode;
import com.aliyun.iotx.linkvisual.media.player.bean.LVStreamConnectType;
import com.aliyun.iotx.linkvisual.media.player.bean.LVStreamType;

public class LVLivePlayer extends StandInPlayer {
    private LVDecoderStrategy decoder = LVDecoderStrategy.LV_DECODER_STRATEGY_HARDWARE_FIRST;
    private boolean audioFocus;

    /** What getCurrentPlayInfo reports. */
    public static class PlayInfo {
        public int bitRate;
    }

    public LVLivePlayer(Context context) {
    }

    public void setLiveDataSource(String iotId, LVStreamType streamType) {
        this.iotId = iotId;
    }

    public void setLiveDataSource(String iotId, LVStreamType streamType, int timeoutMs) {
        this.iotId = iotId;
    }

    @Override
    public void setDecoderStrategy(LVDecoderStrategy strategy) {
        decoder = strategy;
    }

    public LVDecoderStrategy getDecoderType() {
        return decoder;
    }

    public void setBufferedFrameCount(int count) {
    }

    public LVStreamConnectType getStreamConnectType() {
        return LVStreamConnectType.LV_STREAM_CONNECT_TYPE_RELAY;
    }

    public PlayInfo getCurrentPlayInfo() {
        PlayInfo info = new PlayInfo();
        // A fixed 512 * 1024 while playing and 0 otherwise, not a measured rate as the real player
        // reports.
        info.bitRate = playing ? 512 * 1024 : 0;
        return info;
    }

    public boolean isAudioFocus() {
        return audioFocus;
    }

    public void audioFocus() {
        audioFocus = true;
    }

    public Object sendExtendedCommand(String command) {
        return playing ? LVPlayerCode.LV_PLAYER_SUCCESS : LVPlayerCode.LV_PLAYER_ERROR;
    }
}
