package com.galrafen.yun.view.PlayView;

import android.content.Context;
import android.text.TextUtils;

import com.aliyun.iotx.linkvisual.media.player.listener.ILVVodPlayerCompletionListener;
import com.galrafen.yun.R;
import com.galrafen.yun.util.ToastUtils;

/**
 * Plays a device's SD-card recordings of one day (LVVodPlayer by time) in a NewMediaPlayLayout2: the path is the day's
 * span in seconds after the reference time (the day's start); at the end of a piece the screen is asked for the next.
 * An error leaves ERROR_PLAY, which the next playVideo loads anew like NO_PALY.
 */
public class VideoPlayHelper2 extends VideoPlayHelper3 {

    public VideoPlayHelper2(Context context) {
        super(context);
        errorStatus = PlayStatus.ERROR_PLAY;
    }

    /**
     * Preconditions: a player exists, iotId is set, startTime or endTime is non-zero, and a
     * reference time is set. Otherwise a toast is shown and false is returned. Times are seconds.
     */
    @Override
    public boolean startVideo(int time, boolean isPlayNext) {
        if (mLivePlayer != null
                && (!TextUtils.isEmpty(getIotid()))
                && (getStartTime() != 0 || getEndTime() != 0)
                && mRecordReferenceTime != 0
        ) {
            //开始播放  设备录像按时间取流, 传过去的是与片段开始时间的差值  单位 毫秒
            mLivePlayer.setDataSourceByLocalRecordTime(getIotid(), mRecordReferenceTime + getStartTime(), mRecordReferenceTime + getEndTime(), (time - getStartTime()) * 1000);
            mLivePlayer.start();

            // BUFFING_PLAY until the listener reports STATE_READY.
            playStatus = PlayStatus.BUFFING_PLAY;
            getPlayLayout().showProgressbar();
            getPlayLayout().hideReset();
            return true;
        } else {
            ToastUtils.getToastUtils().showToast(mContext, mContext.getResources().getString(R.string.play_info_error));
            return false;
        }
    }

    @Override
    public boolean playVideo(int time, boolean isPlayNext) {
        if (playStatus == PlayStatus.ERROR_PLAY) {
            playStatus = PlayStatus.NO_PALY;
        }
        return super.playVideo(time, isPlayNext);
    }

    /**
     * Ignored while idle. Inside the path's span the player seeks; outside it the piece at time is started.
     */
    @Override
    public void seekTo(int time) {
        if (mLivePlayer != null) {
            if (playStatus != PlayStatus.NO_PALY) {
                if (time >= getStartTime() && time <= getEndTime()) {
                    mLivePlayer.seekTo((time - getStartTime()) * 1000);
                } else {
                    stopVideo();
                    resetSpeed();
                    playStatus = PlayStatus.NO_PALY;
                    playVideo(time);
                }
            }
        }
    }

    /** The gun-ball playback's form of seekTo: both panes seek to the same second. */
    public void seekTo2(int time) {
        seekTo(time);
    }

    /** The gun-ball playback's form of stop. */
    public void stop2() {
        stop();
    }

    /** The gun-ball playback's form of setPlaybackSpeed. */
    public float setPlaybackSpeed2(boolean isAdd) {
        return setPlaybackSpeed(isAdd);
    }

    public void clearScale() {
        if (getPlayLayout() != null)
            getPlayLayout().clearScale();
    }

    /**
     * @param start seconds after the reference time (the day's start) where the recordings begin
     * @param end   seconds after the reference time where they end
     */
    public void setPath(String iotId, int start, int end) {
        setPath(iotId, null, start, end);
    }

    @Override
    public boolean videoPrepare() {
        if (!super.videoPrepare())
            return false;
        mLivePlayer.setVodCompletionListener(new ILVVodPlayerCompletionListener() {
            @Override
            public void onCompletion() {
                // The piece has played to its end: the screen picks the next piece on the time rule.
                playStatus = PlayStatus.NO_PALY;
                if (mListen != null) {
                    mListen.videoStausCallBack(playStatus);
                    mListen.playNextTimePart(getStartTime(), getEndTime());
                }
            }
        });
        return true;
    }
}
