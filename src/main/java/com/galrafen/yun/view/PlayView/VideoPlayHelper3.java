/*
 * Plays a device's cloud recordings on a timeline of seconds made of time segments, and drives a
 * player layout and a status callback. The caller sets the layout with setTextureView, builds and
 * configures the player with videoPrepare, then supplies the device id, segments, min/max bounds
 * and a nonzero reference time before calling playVideo or seekTo. startVideo maps a timeline
 * second to a segment and starts it at an offset in milliseconds. Player state, error and
 * completion listeners rewrite playStatus, which playVideo and seekTo branch on. A 500 ms handler
 * loop reports the timeline position, and a separate one-second loop counts recording time between
 * startRecord and stopRecord.
 */
package com.galrafen.yun.view.PlayView;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.aliyun.iotx.linkvisual.media.player.LVVodPlayer;
import com.aliyun.iotx.linkvisual.media.player.bean.LVDecoderStrategy;
import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayerCode;
import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayerError;
import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayerState;
import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayerStoppedDrawingMode;
import com.aliyun.iotx.linkvisual.media.player.bean.LVVideoScalingMode;
import com.aliyun.iotx.linkvisual.media.player.listener.ILVPlayerListener;
import com.aliyun.iotx.linkvisual.media.player.listener.ILVVodPlayerCompletionListener;
import com.galrafen.yun.R;
import com.galrafen.yun.other.StringConstantResource;
import com.galrafen.yun.util.CacheUtil;
import com.galrafen.yun.util.SharedPreferencesUtils;
import com.galrafen.yun.util.TimeUtils;
import com.galrafen.yun.util.ToastUtils;
import com.galrafen.yun.view.NewMediaPlayLayout2;
import com.galrafen.yun.view.timebar.TimeRuleView2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class VideoPlayHelper3 {

    private static final String TAG = "VideoPlayHelper3";
    /**
     * Used to create the player and show toasts; release sets it to null.
     */
    Context mContext;

    /**
     * Most methods call this layout without a null check, so setTextureView must run before
     * playback; videoPrepare returns false while it is null.
     */
    private NewMediaPlayLayout2 mTextureView;
    /**
     * Created lazily by videoPrepare and set to null by release.
     */
    protected LVVodPlayer mLivePlayer;
    private String iotId;//设备id
    private String filename;//当前播放文件名称
    /**
     * Bounds of the segment being played, in timeline seconds; startVideo replaces them with the
     * bounds of the segment it matches.
     */
    private int startTime; //当前文件的开始播放时间
    private int endTime;//当前文件的结束播放时间
    /**
     * List order decides which segment seekTo treats as first and last, and which one onCompletion
     * plays next.
     */
    private List<TimeRuleView2.TimePart> timeParts = new ArrayList<TimeRuleView2.TimePart>();
    /**
     * Timeline bounds: seekTo restarts outside them, and the fallback search in startVideo runs
     * only for times inside them.
     */
    private int minTime = 0;
    private int maxTime = 0;

    //录像相关
    private String recordPath = "";
    private boolean recordFlag = false;
    /**
     * Compared with stopClickTime to enforce the 10-second minimum recording length.
     */
    private long curClickTime;//开始录制时间
    private long stopClickTime;//结束点击录制按钮时间
    public final int UPDATE_RECORD_TIME = 0x0;

    /**
     * Bound to the main looper so the record icon can be updated from any thread. Each message
     * reschedules itself one second later with arg1 + 1, so arg1 counts elapsed recording seconds
     * from 0. The chain ends only when stopRecord removes UPDATE_RECORD_TIME.
     */
    Handler recordHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == UPDATE_RECORD_TIME) {
                //更新录制时间,显示录制图标
                String time = TimeUtils.intTo_ms(msg.arg1);
                getPlayLayout().showHideRecord(time);
                Message msg_suffix = Message.obtain(null, UPDATE_RECORD_TIME, msg.arg1 + 1, 0);
                recordHandler.sendMessageDelayed(msg_suffix, 1000);
            }
        }
    };

    /**
     * videoStausCallBack is fired from playVideo, pauseVideo, stopVideo, stop, seekTo and the
     * player listeners; videoCurrent receives timeline seconds, not player milliseconds.
     */
    public interface VideoCallBack {
        /**
         * 播放状态回调
         *
         * @param playStatus
         */
        void videoStausCallBack(VideoPlayHelper3.PlayStatus playStatus);

        /**
         * 当前播放位置回调
         *
         * @param position
         */
        void videoCurrent(long position);

        /**
         * 播放到该片段最后一秒，通知到外层，做下一片段处理
         *
         * @param startTime
         * @param endTime
         */
        void playNextTimePart(int startTime, int endTime);
    }

    /**
     * May be null; every call through it is guarded.
     */
    VideoCallBack mListen = null;

    public void setVideoCurrentListen(VideoCallBack listen) {
        this.mListen = listen;
    }


    final int GET_VIDEO_CURRENT = 0x1;

    //播放速度
    float[] mPlaybackSpeed = new float[]{0.0625f, 0.125f, 0.25f, 0.5f, 1.0f, 2.0f, 4.0f, 8.0f, 16.0f};
    /**
     * Set back to 4 by resetSpeed, stopVideo and stop.
     */
    int nowSpeedIndex = 4;

    /**
     * Created with no looper argument, so it runs on the looper of the thread that constructs this
     * helper.
     */
    Handler hand = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            //获取进度
            if (msg.what == GET_VIDEO_CURRENT) {
                getVideoCurrent();
            }
        }
    };

    /**
     * Turns player milliseconds into timeline seconds, e.g. startTime 3600 and 125400 ms gives 125
     * + 3600 = 3725. Positions of 0 ms and values of a day (86400) or more are not reported.
     */
    private void getVideoCurrent() {
        long videoCurrentPosition = getVideoCurrentPosition();
        if (mListen != null) {
            long position = videoCurrentPosition / 1000 + startTime;
            //防止position超过一天
            if (position < 24 * 60 * 60 && videoCurrentPosition != 0) {
                mListen.videoCurrent(position);
            }
        }
        // Reschedules itself unconditionally. The loop ends only when hand's messages are removed
        // by pauseVideo, stopVideo, stop, onError, buffering, ended or release.
        hand.sendEmptyMessageDelayed(GET_VIDEO_CURRENT, 500);

    }


    public Float getSpeed() {
        return mPlaybackSpeed[nowSpeedIndex];
    }


    /**
     * There is no bounds check, so an index outside 0..8 throws ArrayIndexOutOfBoundsException.
     */
    public void setPlaybackSpeed(int index) {
        nowSpeedIndex = index;
        mLivePlayer.setPlaybackSpeed(mPlaybackSpeed[nowSpeedIndex]);
    }

    /**
     * If nothing is playing, it first starts at startTime and returns -1 if that fails. Stepping
     * up stops at index 7 (8x), and stepping down stops at index 0. For example, index 4 (1x)
     * stepped up becomes index 5 and returns 2.0.
     */
    public float setPlaybackSpeed(boolean isAdd) {
        if (playStatus == PlayStatus.NO_PALY) {//如果没有播放，就先去播放
            if (!startVideo(startTime)) {
                return -1.0f;
            }
        }
        float speedResult;
        if (isAdd) {//快放
            if (nowSpeedIndex >= mPlaybackSpeed.length - 2) return mPlaybackSpeed[nowSpeedIndex];//最大值，不变
            else {
                nowSpeedIndex++;
                speedResult = mPlaybackSpeed[nowSpeedIndex];
            }
        } else {
            if (nowSpeedIndex > 0) {
                nowSpeedIndex--;
                speedResult = mPlaybackSpeed[nowSpeedIndex];
            } else {
                return mPlaybackSpeed[nowSpeedIndex];//最小值，不变
            }
        }
        mLivePlayer.setPlaybackSpeed(speedResult);
        return speedResult;
    }

    public void resetSpeed() {
        nowSpeedIndex = 4;
        mLivePlayer.setPlaybackSpeed(mPlaybackSpeed[nowSpeedIndex]);
    }

    public boolean playVideo() {
        return playVideo(0);
    }

    public boolean playVideo(int time) {
        return playVideo(time, false);
    }

    public boolean startVideo(int time) {
        return startVideo(time, false);
    }

    public boolean startVideo() {
        return startVideo(0);
    }

    /**
     * Requires a player, a device id, a nonzero start or end time and a nonzero reference time;
     * otherwise it shows a toast and returns false. With isPlayNext, only a segment starting
     * exactly at time matches; without it, the segment containing time matches. Example: segment
     * 3600-4200 and time 3700 gives an offset of 100000 ms.
     */
    public boolean startVideo(int time, boolean isPlayNext) {
        if (mLivePlayer != null
                && (!TextUtils.isEmpty(iotId))
                && (startTime != 0 || endTime != 0)
                && mRecordReferenceTime != 0
        ) {
            boolean found = false;
            for (int i = 0; i < timeParts.size(); i++) {
                int startTime = timeParts.get(i).startTime;
                if (isPlayNext ? (time == startTime) : (time >= startTime && time < timeParts.get(i).endTime)) {
                    filename = timeParts.get(i).path;
                    endTime = timeParts.get(i).endTime;
                    this.startTime = timeParts.get(i).startTime;
                    found = true;
                    break;
                }
            }
            //没有匹配的片段时，取第一个在该时间之后结束的片段
            if (!found) {
                for (int i = 0; i < timeParts.size(); i++) {
                    if (time >= minTime && time <= maxTime && time < timeParts.get(i).endTime) {
                        filename = timeParts.get(i).path;
                        this.startTime = timeParts.get(i).startTime;
                        endTime = timeParts.get(i).endTime;
                        break;
                    }
                }
            }
            //开始播放  传过去的是与文件开始时间的差值  单位 毫秒
            mLivePlayer.setDataSourceByCloudRecordFileName(iotId, filename, (time - this.startTime) * 1000);
            mLivePlayer.start();

            // PREPARE lasts until the player's STATE_READY moves it to PREPARE_PLAY.
            playStatus = PlayStatus.PREPARE;
            mTextureView.showProgressbar();
            mTextureView.hideReset();
            return true;
        } else {
            ToastUtils.getToastUtils().showToast(mContext, mContext.getResources().getString(R.string.play_info_error));
            return false;
        }
    }


    /**
     * 播放视频：未播放时调用startVideo，暂停时恢复播放，播放中则暂停
     */
    public boolean playVideo(int time, boolean isPlayNext) {
        // Without a device id nothing can play, so only the reset control is shown.
        if (TextUtils.isEmpty(iotId)) {
            showReset();
            playStatus = PlayStatus.NO_PALY;
            return false;
        }
        showProgressBar();
        // The listener is told NO_PALY before startVideo moves the status to PREPARE.
        if (playStatus == PlayStatus.NO_PALY) {
            if (mListen != null) {
                mListen.videoStausCallBack(playStatus);
            }
            return startVideo(time, isPlayNext);
        } else if (playStatus == PlayStatus.PAUSE_PLAY) { //暂停
            // Resuming restarts the position loop that pauseVideo stopped.
            if (mLivePlayer != null) {
                mLivePlayer.start();
                mLivePlayer.resume();
                playStatus = PlayStatus.PREPARE_PLAY;
                //开始获取,当前播放位置
                getVideoCurrent();
                if (mListen != null) {
                    mListen.videoStausCallBack(playStatus);
                }
                return true;
            } else {
                if (mListen != null) {
                    mListen.videoStausCallBack(playStatus);
                }
                return false;
            }
        } else {
            // Any other status (preparing, playing, buffering, error) is toggled to paused, and
            // false is returned.
            pauseVideo();
            if (mListen != null) {
                mListen.videoStausCallBack(playStatus);
            }
            return false;
        }
    }


    /**
     * Does nothing without a player or while NO_PALY. A time before minTime restarts at the first
     * segment, and a time at or after maxTime restarts at the last segment. A time inside the
     * current segment seeks by offset, e.g. 3660 in 3600-4200 gives 60000 ms. Any other time
     * restarts playback at that time.
     */
    public void seekTo(int time) {
        if (mLivePlayer != null) {
            if (playStatus != PlayStatus.NO_PALY) {
                if (time < minTime) { //拖到最小时间之前,停止当前视频,转到第一个片段开始播放

                    stopVideo();
                    resetSpeed();
                    int start = timeParts.get(0).startTime;
                    // stopVideo leaves PAUSE_PLAY, so forcing NO_PALY makes playVideo call
                    // startVideo instead of resuming.
                    playStatus = PlayStatus.NO_PALY;
                    playVideo(start);
                    if (mListen != null) {
                        mListen.videoStausCallBack(playStatus);
                    }
                } else if (time >= maxTime) {//拖到最大时间,停止当前视频,转到最后一个片段开始播放
                    stopVideo();
                    resetSpeed();
                    int endStart = timeParts.get(timeParts.size() - 1).startTime;
                    playStatus = PlayStatus.NO_PALY;
                    playVideo(endStart);
                    if (mListen != null) {
                        mListen.videoStausCallBack(playStatus);
                    }
                } else {
                    //在同一个片段就继续拖
                    if (time >= startTime && time <= endTime) {
                        int playTime = (time - startTime) * 1000;
                        mLivePlayer.seekTo(playTime);
                    } else {
                        stopVideo();
                        resetSpeed();
                        playStatus = PlayStatus.NO_PALY;
                        playVideo(time);
                    }
                }
            }
        }
    }

    /**
     * startVideo checks only that it is nonzero, so it must be set before playing.
     */
    int mRecordReferenceTime;

    public void setRecordReferenceTime(int recordReferenceTime) {
        mRecordReferenceTime = recordReferenceTime;
    }

    public enum PlayStatus {
        NO_PALY,//未在播放
        PREPARE,//准备中
        PREPARE_PLAY,//准备完毕，开始播放
        BUFFING_PLAY,//缓冲中
        PAUSE_PLAY,//暂停
        ERROR_PLAY,//出错
    }

    protected PlayStatus playStatus = PlayStatus.NO_PALY;
    /**
     * onError copies this value into playStatus, so with its initial value an error leaves the
     * helper in NO_PALY.
     */
    PlayStatus errorStatus = PlayStatus.NO_PALY;//出错后的状态


    public PlayStatus getPlayStatus() {
        return playStatus;
    }

    public VideoPlayHelper3(Context context) {
        mContext = context;
    }


    /**
     * Returns true when muted.
     */
    public boolean getVolume() {
        return mLivePlayer.isMute();
    }

    //是否静音 true 静音
    public void setVolume(boolean muted) {
        mLivePlayer.mute(muted);
    }


    /**
     * Requires a player and a layout. It also stops the position loop, which a later resume in
     * playVideo restarts.
     */
    public void pauseVideo() {
        //暂停当前视频
        mLivePlayer.pause();
        playStatus = PlayStatus.PAUSE_PLAY;
        mTextureView.hideProgressbar();
        hand.removeCallbacksAndMessages(null);
        if (mListen != null) {
            mListen.videoStausCallBack(playStatus);
        }
    }

    /**
     * Unlike stop, this leaves PAUSE_PLAY and does not reset the player, and it resets only the
     * speed index. seekTo calls resetSpeed right after it to apply normal speed to the player.
     */
    public void stopVideo() {
        //停止当前视频
        mLivePlayer.stop();
        nowSpeedIndex = 4;
        playStatus = PlayStatus.PAUSE_PLAY;
        mTextureView.hideProgressbar();
        hand.removeCallbacksAndMessages(null);
        if (mListen != null) {
            mListen.videoStausCallBack(playStatus);
        }
    }


    public void setTextureView(NewMediaPlayLayout2 view) {
        mTextureView = view;
    }

    public void setTextureViewClick(NewMediaPlayLayout2.PlayLayoutListener listener) {
        if (mTextureView != null) {
            mTextureView.setClick(listener);
        }

    }

    public NewMediaPlayLayout2 getPlayLayout() {
        return mTextureView;
    }

    /**
     * 隐藏加载动画
     */
    public void hideProgressBar() {
        mTextureView.hideProgressbar();
    }

    /**
     * 显示加载动画
     */
    public void showProgressBar() {
        mTextureView.showProgressbar();
    }


    /**
     * A true value forces software decoding; false lets playerListener choose hardware first.
     */
    private boolean softDecode() {
        return SharedPreferencesUtils.getSharedPreferencesDataBoolDefultReturnTrue(StringConstantResource.SHAREDPREFERENCES_NAME, "soft_decod");
    }

    /**
     * Returns -1 when nothing is playing, because the player is only queried in other states.
     */
    public long getVideoCurrentPosition() {
        if (playStatus != PlayStatus.NO_PALY) {
            return mLivePlayer.getCurrentPositionMs();
        }
        return -1;
    }

    public void setPath(String iotId, String filename, int start, int end) {
        this.iotId = iotId;
        this.filename = filename;
        this.startTime = start;
        this.endTime = end;
    }

    /**
     * 更新时间片段
     *
     * @param timeParts
     */
    public void setTimeParts(List<TimeRuleView2.TimePart> timeParts) {
        // Stores the caller's list object itself, so later changes the caller makes to it are seen
        // here.
        this.timeParts = timeParts;
    }

    /**
     * Stops and resets any earlier playback but reuses an existing player. It rebinds the surface,
     * mutes the player and registers the listeners again. It must run before any method that uses
     * mLivePlayer.
     */
    public boolean videoPrepare() {
        if (mTextureView == null)
            return false;
        //释放一下原有视频
        if (playStatus != PlayStatus.NO_PALY) {
            if (mLivePlayer != null) {
                mLivePlayer.stop();
                mLivePlayer.reset();
            }
        }
        if (mLivePlayer == null) {
            mLivePlayer = new LVVodPlayer(mContext);
        }
        //绑定TextureView
        mLivePlayer.setTextureView(mTextureView.getTextureView());
        // Playback starts muted; setVolume(false) unmutes it.
        mLivePlayer.mute(true);
        playerListener();
        return true;
    }

    /**
     * Applies the decoder, stopped-frame and scaling settings, then registers the state listener
     * and the completion listener that advances through timeParts.
     */
    private void playerListener() {

        mLivePlayer.setDecoderStrategy(softDecode() ? LVDecoderStrategy.LV_DECODER_STRATEGY_FORCE_SOFT : LVDecoderStrategy.LV_DECODER_STRATEGY_HARDWARE_FIRST);
        //黑色填充
        mLivePlayer.setPlayerStoppedDrawingMode(LVPlayerStoppedDrawingMode.LV_ALWAYS_BLACK);
        //全屏拉伸
        mLivePlayer.setVideoScalingMode(LVVideoScalingMode.LV_VIDEO_SCALING_MODE_FILL);

        //设置播放监听事件
        ILVPlayerListener playerListener = new ILVPlayerListener() {
            @Override
            public void onError(LVPlayerError error) {
                // Clears the position loop so no positions are reported after a failure.
                mTextureView.showReset();
                mTextureView.hideProgressbar();
                hand.removeCallbacksAndMessages(null);
                playStatus = errorStatus;
                if (mListen != null) {
                    mListen.videoStausCallBack(playStatus);
                }
            }

            @Override
            public void onPlayerStateChange(LVPlayerState currState) {
                // The spinner is hidden on every state change; only STATE_BUFFERING shows it
                // again.
                hideProgressBar();
                switch (currState) {
                    case STATE_IDLE: {
                        playStatus = PlayStatus.NO_PALY;
                        mTextureView.hideProgressbar();
                        if (mListen != null) {
                            mListen.videoStausCallBack(playStatus);
                        }
                        break;
                    }
                    case STATE_BUFFERING: {
                        playStatus = PlayStatus.BUFFING_PLAY;
                        if (mListen != null) {
                            mListen.videoStausCallBack(playStatus);
                        }
                        mTextureView.showProgressbar();
                        hand.removeCallbacksAndMessages(null);
                        break;
                    }
                    case STATE_READY: {
                        mTextureView.hideProgressbar();
                        // A READY event that arrives while paused keeps PAUSE_PLAY and does not
                        // restart the position loop.
                        if (playStatus != PlayStatus.PAUSE_PLAY) {
                            playStatus = PlayStatus.PREPARE_PLAY;
                            if (mListen != null) {
                                mListen.videoStausCallBack(playStatus);
                            }
                            //开始获取,当前播放位置
                            getVideoCurrent();
                        }
                        break;
                    }
                    case STATE_ENDED: {
                        mTextureView.hideProgressbar();
                        mTextureView.hideError();
                        mTextureView.showReset();
                        playStatus = PlayStatus.NO_PALY;
                        hand.removeCallbacksAndMessages(null);
                        if (mListen != null) {
                            mListen.videoStausCallBack(playStatus);
                        }
                        break;
                    }
                }
            }


            @Override
            public void onSeiInfoUpdate(byte[] data, int size, long secretTimestamp) {

            }

            @Override
            public void onStandardSeiInfoUpdate(byte[] data, int size, long secretTimestamp) {

            }

            @Override
            public void onVideoJitterBufferEmpty() {

            }

            @Override
            public void onVideoSizeChanged(int width, int height) {

            }

            @Override
            public void onRenderedFirstFrame(int costTimeMs) {
                mTextureView.hideReset();
                mTextureView.hideProgressbar();
            }
        };
        mLivePlayer.setPlayerListener(playerListener);
        // Finds the finished segment by its start time and an end time at or past the segment's
        // end, then plays the next segment's start, wrapping to the first. For example, with
        // segments at 3600 and 5000, finishing 3600 plays 5000, and finishing 5000 plays 3600.
        mLivePlayer.setVodCompletionListener(new ILVVodPlayerCompletionListener() {
            @Override
            public void onCompletion() {
                int index = -1;
                //列表中当前播放片段索引
                for (int i = 0; i < timeParts.size(); i++) {
                    if (startTime == timeParts.get(i).startTime && endTime >= timeParts.get(i).endTime) {
                        index = i;
                        break;
                    }
                }
                //当前片段不在列表中，不做处理
                if (index < 0) {
                    return;
                }
                //下一片段起始时间，没有下一片段时回到第一个片段
                int nextStartTime = timeParts.size() > (index + 1) ? timeParts.get(index + 1).startTime : timeParts.get(0).startTime;
                // NO_PALY makes playVideo take the startVideo path, and isPlayNext requires an
                // exact start match.
                playStatus = PlayStatus.NO_PALY;
                //自动播放下一片段
                playVideo(nextStartTime, true);
                if (mListen != null) {
                    mListen.videoStausCallBack(playStatus);
                }
            }
        });
    }

    /**
     * 截屏
     *
     * @return
     */
    public boolean screenShot(File file) {
        // Returns true only when the player reports LV_PLAYER_SUCCESS for the snapshot.
        LVPlayerCode state = mLivePlayer.snapShotToFile(file.getAbsolutePath());
        if (state == LVPlayerCode.LV_PLAYER_SUCCESS) {
            return true;
        } else {
            return false;
        }
    }

    public void showReset() {
        if (mTextureView != null) {
            mTextureView.showReset();
        }
    }


    /**
     * Acts only when a player exists and something is playing. It restores 1x on the player and
     * ends in NO_PALY, so the next playVideo starts from scratch.
     */
    public void stop() {
        if (mLivePlayer != null && playStatus != PlayStatus.NO_PALY) {
            nowSpeedIndex = 4;
            mLivePlayer.setPlaybackSpeed(mPlaybackSpeed[nowSpeedIndex]);
            mLivePlayer.stop();
            mLivePlayer.reset();
            playStatus = PlayStatus.NO_PALY;
            mTextureView.hideProgressbar();
            hand.removeCallbacksAndMessages(null);
            if (mListen != null) {
                mListen.videoStausCallBack(playStatus);
            }
        }
    }

    /**
     * Clears the progress handler and the record timer. After
     * this, mContext is null and every method that uses mLivePlayer directly throws until
     * videoPrepare builds a new player.
     */
    public void release() {
        mContext = null;
        hand.removeCallbacksAndMessages(null);
        recordHandler.removeMessages(UPDATE_RECORD_TIME);
        //释放一次视屏
        if (mLivePlayer != null) {
            mLivePlayer.stop();
            mLivePlayer.setPlayerListener(null);
            mLivePlayer.release();
        }
        mLivePlayer = null;
    }


    /**
     * Sets the lower timeline bound used by seekTo and the startVideo fallback.
     */
    public void setMinTime(int time) {
        minTime = time;
    }

    public void setMaxTime(int time) {
        maxTime = time;
    }

    public int getMinTime() {
        return minTime;
    }

    public int getMaxTime() {
        return maxTime;
    }


    public String getIotid() {
        return iotId;
    }

    /**
     * startVideo and playVideo refuse to play while this id is empty.
     */
    public void setIotid(String iotid) {
        this.iotId = iotid;
    }

    /**
     * 开始录制
     *
     * @param videoPath 本地地址
     * @return
     */
    public boolean startRecord(String videoPath) {
        try {
            recordFlag = (mLivePlayer.startRecordingContent(videoPath) == LVPlayerCode.LV_PLAYER_SUCCESS);
            if (recordFlag) {
                setRecordPath(videoPath);
                // arg1 0 starts the seconds counter at zero.
                Message msg = Message.obtain(null, UPDATE_RECORD_TIME, 0, 0);
                recordHandler.sendMessage(msg);
                curClickTime = System.currentTimeMillis();
            }
            return recordFlag;
        } catch (Exception e) {
            e.printStackTrace();
            recordFlag = false;
            return false;
        }
    }


    /**
     * 录制时间是否超过10s
     *
     * @return
     */
    public boolean recordTime() {
        // Also updates stopClickTime. For example, 9500 ms since start returns false and 10000 ms
        // returns true.
        stopClickTime = System.currentTimeMillis();
        return (stopClickTime - curClickTime) >= 10 * 1000;
    }

    /**
     * 结束录制
     *
     * @return 视频路径
     */
    public String stopRecord() {
        // Always stops the counter and clears the record icon. Recordings under 10 s are deleted
        // and return an empty string. Longer ones return their path only if the player stopped
        // successfully. The stored path is cleared in every case.
        recordFlag = false;
        recordHandler.removeMessages(UPDATE_RECORD_TIME);
        getPlayLayout().showHideRecord("");
        stopClickTime = System.currentTimeMillis();

        LVPlayerCode state = mLivePlayer.stopRecordingContent();
        boolean stop = (state == LVPlayerCode.LV_PLAYER_SUCCESS);
        String recordTimePath = "";
        if ((stopClickTime - curClickTime) < 10 * 1000) {//小于10，删除
            CacheUtil.deleteFile(recordPath);
        } else {
            if (stop) {
                recordTimePath = getRecordPath();
            }
        }
        setRecordPath("");
        return recordTimePath;
    }

    public boolean isRecordFlag() {
        return recordFlag;
    }

    private void setRecordPath(String recordPath) {
        this.recordPath = recordPath;
    }

    public String getRecordPath() {
        return recordPath;
    }

    /**
     * Returns the same list object held here, not a copy.
     */
    public List<TimeRuleView2.TimePart> getTimeParts() {
        return timeParts;
    }

    /**
     * 获取当前视频播放开始时间
     *
     * @return 当前视频开始时间
     */
    public int getStartTime() {
        return startTime;
    }

    /**
     * 获取当前视频播放结束时间
     */
    public int getEndTime() {
        return endTime;
    }

}
