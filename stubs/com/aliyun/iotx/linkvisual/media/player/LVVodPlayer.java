// Stand-in for LinkVisual's cloud-recording player (see StandInPlayer): plays a recording file of one
// device from an offset, keeping the position, speed and pause state in memory, and reports the end
// (STATE_ENDED, then the completion listener) when the position reaches the recording's length.
// A device's SD-card recordings are played the same way by their time span.
package com.aliyun.iotx.linkvisual.media.player;

import android.content.Context;
import android.os.SystemClock;

import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayerState;
import com.aliyun.iotx.linkvisual.media.player.listener.ILVVodPlayerCompletionListener;

import standin.AliyunCloud;

public class LVVodPlayer extends StandInPlayer {
    private long positionMs;
    private long resumedAt = -1;
    private long lengthMs = -1;
    private float speed = 1f;
    private ILVVodPlayerCompletionListener completionListener;
    private final Runnable end = () -> {
        if (!playing) return;
        positionMs = lengthMs;
        resumedAt = -1;
        playing = false;
        if (listener != null) listener.onPlayerStateChange(LVPlayerState.STATE_ENDED);
        if (completionListener != null) completionListener.onCompletion();
    };

    public LVVodPlayer(Context context) {
        live = false;
    }

    public void setDataSourceByCloudRecordFileName(String iotId, String fileName, int seekToMs) {
        this.iotId = iotId;
        positionMs = seekToMs;
        resumedAt = -1;
        lengthMs = AliyunCloud.recordingLengthMs(fileName);
    }

    /** A device's (SD-card) recordings by time: from beginTime to endTime (epoch seconds), starting seekToMs in. */
    public void setDataSourceByLocalRecordTime(String iotId, int beginTime, int endTime, int seekToMs) {
        this.iotId = iotId;
        positionMs = seekToMs;
        resumedAt = -1;
        lengthMs = Math.max(0, (long) (endTime - beginTime) * 1000);
    }

    public void setVodCompletionListener(ILVVodPlayerCompletionListener listener) {
        completionListener = listener;
    }

    /** Moves the end report to when the position reaches the length at the current speed. */
    private void scheduleEnd() {
        main.removeCallbacks(end);
        if (resumedAt >= 0 && lengthMs >= 0) {
            main.postDelayed(end, Math.max(0, (long) ((lengthMs - getCurrentPositionMs()) / speed)));
        }
    }

    @Override
    public void start() {
        super.start();
        resumedAt = SystemClock.elapsedRealtime();
        scheduleEnd();
    }

    public void pause() {
        positionMs = getCurrentPositionMs();
        resumedAt = -1;
        scheduleEnd();
    }

    public void resume() {
        if (resumedAt < 0) resumedAt = SystemClock.elapsedRealtime();
        scheduleEnd();
    }

    public void seekTo(int positionMs) {
        this.positionMs = positionMs;
        if (resumedAt >= 0) resumedAt = SystemClock.elapsedRealtime();
        scheduleEnd();
    }

    public void setPlaybackSpeed(float speed) {
        positionMs = getCurrentPositionMs();
        if (resumedAt >= 0) resumedAt = SystemClock.elapsedRealtime();
        this.speed = speed;
        scheduleEnd();
    }

    public long getCurrentPositionMs() {
        return resumedAt < 0 ? positionMs : positionMs + (long) ((SystemClock.elapsedRealtime() - resumedAt) * speed);
    }

    @Override
    public void stop() {
        positionMs = getCurrentPositionMs();
        resumedAt = -1;
        main.removeCallbacks(end);
        super.stop();
    }
}
