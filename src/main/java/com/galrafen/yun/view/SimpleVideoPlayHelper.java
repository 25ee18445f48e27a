/*
 * Wraps a single LVLivePlayer so a screen can play one device's live stream in a PlayLayout2 view.
 * The caller sets the layout with setTextureView and the device id with setIotid, then calls
 * videoPrepare, which creates the player and installs the listener, and then startVideo. Player
 * callbacks update currentPlayStatus, drive the layout's progress bar and reset button, and
 * forward each state to the optional PlayStatusListener. Tapping the layout's reset control comes
 * back through PlayLayoutRefreshVideo into refreshVideo, and release ends the cycle by dropping
 * the player.
 */
package com.galrafen.yun.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.aliyun.alink.linksdk.alcs.jsengine.AliyunRequestHelper;
import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.aliyun.iotx.linkvisual.media.player.LVLivePlayer;
import com.aliyun.iotx.linkvisual.media.player.bean.LVDecoderStrategy;
import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayerError;
import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayerState;
import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayerStoppedDrawingMode;
import com.aliyun.iotx.linkvisual.media.player.bean.LVStreamType;
import com.aliyun.iotx.linkvisual.media.player.bean.LVVideoScalingMode;
import com.aliyun.iotx.linkvisual.media.player.listener.ILVPlayerListener;
import com.galrafen.yun.R;
import com.galrafen.yun.other.StringConstantResource;
import com.galrafen.yun.util.SharedPreferencesUtils;
import com.galrafen.yun.util.ToastUtils;

public class SimpleVideoPlayHelper implements PlayLayout2.PlayLayoutListener {

    private static final String TAG = "VideoPlayHelper";

    /**
     * Message codes for the main-thread handler; both currently go to PlayLayout2.showHideNoVideo.
     */
    private static final int HIDE_NO_VIDEO = 1;
    private static final int SHOW_NO_VIDEO = 2;

    public enum playStatus {
        NO_PALY,
        PREPARE,//准备
        PREPARE_PLAY,//准备好了
        BUFFING_PLAY,//缓存
        STOP_PLAY,
    }

    private String path;
    /**
     * Once this is PREPARE, the state callbacks and pause leave it unchanged, although the
     * callbacks still report their own state to the listener.
     */
    private playStatus currentPlayStatus = playStatus.NO_PALY;
    Context mContext;

    private LVLivePlayer mLivePlayer = null;

    private PlayLayout2 mTextureView;
    PlayStatusListener mPlayStatusListener = null;

    /**
     * Passed to every setLiveDataSource call, so each start or refresh requests the same stream.
     */
    private LVStreamType stream = LVStreamType.LV_STREAM_TYPE_MINOR;//MINOR:小流
    /**
     * Filled in place by onVideoSizeChanged as {width, height}; it stays {0, 0} until the player
     * reports a size.
     */
    private int[] videoResolution = new int[]{0, 0};
    private int resetConnationCount = 0;

    /**
     * 是否显示提示语，默认显示
     */
    boolean isShowToast = true;

    /**
     * Bound to the main looper so the no-video toggle runs on the UI thread whichever thread posts
     * the message.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case HIDE_NO_VIDEO:
                    mTextureView.showHideNoVideo(false);
                    break;
                case SHOW_NO_VIDEO:
                    mTextureView.showHideNoVideo(true);
                    break;
            }
        }
    };

    /**
     * 播放错误处理
     */
    public String playerror(int w) {
        String ret;
        switch (w) {
            case 1000:
                ret = AliyunRequestHelper.getString(R.string.play_failed_reset2);
                break;
            case 1005:
                ret = AliyunRequestHelper.getString(R.string.play_failed_reset3);
                break;
            case 1008:
                ret = AliyunRequestHelper.getString(R.string.play_failed_reset6);
                break;
            case 1009:
                ret = AliyunRequestHelper.getString(R.string.play_failed_reset7);
                break;
            case 1100:
            default:
                ret = AliyunRequestHelper.getString(R.string.play_failed_reset);
                break;
        }
        return ret;
    }

    /**
     *
     * @param context 上下文
     */
    public SimpleVideoPlayHelper(Context context) {
        mContext = context;
    }

    /**
     * 播放器消息
     */
    private void playerListener() {

        // Forces software decoding when the stored preference is true, otherwise lets the player
        // try hardware first.
        mLivePlayer.setDecoderStrategy(softDecode() ? LVDecoderStrategy.LV_DECODER_STRATEGY_FORCE_SOFT : LVDecoderStrategy.LV_DECODER_STRATEGY_HARDWARE_FIRST);
        mLivePlayer.setPlayerStoppedDrawingMode(LVPlayerStoppedDrawingMode.LV_ALWAYS_BLACK);
        mLivePlayer.setVideoScalingMode(LVVideoScalingMode.LV_VIDEO_SCALING_MODE_FILL);

        mLivePlayer.setPlayerListener(new ILVPlayerListener() {
            @Override
            public void onError(LVPlayerError e) {
                handler.sendEmptyMessage(HIDE_NO_VIDEO);
                // The error path sets NO_PALY even when the status is PREPARE, unlike the state
                // callbacks below.
                currentPlayStatus = playStatus.NO_PALY;

                if (mPlayStatusListener != null) {
                    mPlayStatusListener.changePlayStatus(path, currentPlayStatus);
                }

                if (isShowToast) {
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), playerror(e.getSubCode()));
                }
                mTextureView.hideProgressbar();
                resetConnationCount = 0;
                // Shows the reset control only when the layout does not report it as already
                // shown.
                if (!mTextureView.isShowResetFlag()) {
                    mTextureView.showReset();
                }
            }

            @Override
            public void onPlayerStateChange(LVPlayerState newState) {
                switch (newState) {
                    case STATE_IDLE:
                        if (currentPlayStatus != playStatus.PREPARE) {
                            currentPlayStatus = playStatus.NO_PALY;// 非连接状态
                        }
                        mTextureView.hideProgressbar();
                        if (mPlayStatusListener != null) {
                            // The listener gets NO_PALY here even when currentPlayStatus stayed
                            // PREPARE.
                            mPlayStatusListener.changePlayStatus(path, playStatus.NO_PALY);
                        }
                        break;
                    case STATE_READY:
                        resetConnationCount = 0;
                        mTextureView.hideProgressbar();
                        if (currentPlayStatus != playStatus.PREPARE) {
                            currentPlayStatus = playStatus.PREPARE_PLAY;// 已连接
                        }
                        if (mPlayStatusListener != null) {
                            mPlayStatusListener.changePlayStatus(path, playStatus.PREPARE_PLAY);
                        }
                        break;
                    case STATE_BUFFERING:
                        if (currentPlayStatus != playStatus.PREPARE) {
                            currentPlayStatus = playStatus.BUFFING_PLAY;
                        }
                        mTextureView.showProgressbar();
                        if (mPlayStatusListener != null) {
                            mPlayStatusListener.changePlayStatus(path, playStatus.BUFFING_PLAY);
                        }
                        break;
                    case STATE_ENDED:
                        mTextureView.hideProgressbar();
                        mTextureView.hideError();
                        if (currentPlayStatus != playStatus.PREPARE) {
                            currentPlayStatus = playStatus.NO_PALY;
                        }
                        if (mPlayStatusListener != null) {
                            mPlayStatusListener.changePlayStatus(path, playStatus.NO_PALY);
                        }
                        break;
                }
            }

            @Override
            public void onVideoSizeChanged(int width, int height) {
                videoResolution[0] = width;
                videoResolution[1] = height;
            }

            @Override
            public void onRenderedFirstFrame(int videoWidth) {
                // The first decoded frame means the stream is live, so the reset and loading
                // indicators are cleared.
                mTextureView.hideReset();
                mTextureView.hideProgressbar();
            }

            @Override
            public void onVideoJitterBufferEmpty() {

            }

            @Override
            public void onSeiInfoUpdate(byte[] bytes, int i, long l) {

            }

            @Override
            public void onStandardSeiInfoUpdate(byte[] bytes, int i, long l) {

            }
        });
    }

    /**
     * 获取播放layout
     */
    public PlayLayout2 getPlayLayout() {
        return mTextureView;
    }

    private boolean softDecode() {
        // Reads the boolean preference "soft_decod" from the app's shared-preferences file.
        return SharedPreferencesUtils.getSharedPreferencesDataBoolDefultReturnTrue(StringConstantResource.SHAREDPREFERENCES_NAME, "soft_decod");
    }

    /**
     * 设备的iotid
     */
    public String getIotid() {
        // The device id set by setIotid, which is also the live data source passed to the player.
        return path;
    }

    /**
     * 播放状态改变监听
     */
    public void setPlayStatusListener(PlayStatusListener p) {
        mPlayStatusListener = p;
    }

    @Override
    public void PlayLayoutRefreshVideo() {
        // Reached when the layout's reset control is tapped, after setTextureView registered this
        // helper as the layout's click listener.
        refreshVideo();
    }

    @Override
    public void calculateDistanceTraveled(float startX, float startY, float lastX, float lastY) {

    }

    /**
     * 播放状态改变监听
     */
    public interface PlayStatusListener {
        /**
         * 播放状态已经改变
         *
         * @param iotid 设备id
         * @param s     状态s
         */
        void changePlayStatus(String iotid, playStatus s);

        /**
         * 移动view
         *
         * @param isMove 是否移动，只能在正常状态
         */
        void moveVideo(boolean isMove);
    }

    /**
     * 返回可用视频流的分辨率
     * 返回整型数组
     * 返回0时，数组值为：{ 0 ,0}
     * 返回非0时，0号下标是视频的宽，1号下标是视频的高
     */
    public int[] getVideoResolution() {
        return videoResolution;
    }

    /**
     * 刷新视频，即重连
     */
    public void refreshVideo() {
        // Does nothing until videoPrepare has created the player, and again after release().
        // The stop, reset, set source and start order is the same as stop() followed by
        // startVideo().
        if (mLivePlayer == null) {
            return;
        }
        mLivePlayer.stop();
        handler.sendEmptyMessage(HIDE_NO_VIDEO);
        mLivePlayer.reset();
        mLivePlayer.setLiveDataSource(path, stream);
        currentPlayStatus = playStatus.BUFFING_PLAY;
        mLivePlayer.start();
        mTextureView.showProgressbar();
    }

    /**
     * 播放视频
     *
     * @return 是否成功
     */
    public boolean startVideo() {
        if (mLivePlayer == null) {
            return false;
        }

        if (TextUtils.isEmpty(path)) {
            return false;
        }

        mLivePlayer.setLiveDataSource(path, stream);

        // Set before start so that callbacks fired during start can overwrite it.
        currentPlayStatus = playStatus.BUFFING_PLAY;
        mLivePlayer.start();

        mTextureView.showProgressbar();

        return true;
    }

    /**
     * 停止并重置播放器
     */
    public void stop() {
        // Leaves currentPlayStatus unchanged; the status only moves when the player reports a new
        // state.
        if (mLivePlayer != null) {
            mLivePlayer.stop();
            handler.sendEmptyMessage(HIDE_NO_VIDEO);
            mLivePlayer.reset();
        }
    }

    public boolean isNoVideo() {
        // Requires setTextureView to have been called first.
        return mTextureView.getNoVideo();
    }

    /**
     * 销毁资源
     */
    public void release() {
        mContext = null;

        if (mLivePlayer != null) {
            // The listener is cleared before release so no callback reaches this helper after it
            // is torn down.
            mLivePlayer.setPlayerListener(null);
            mLivePlayer.release();
        }
        // With the player null, refreshVideo, stop and pause do nothing, startVideo returns false,
        // and a later videoPrepare builds a new player.
        mLivePlayer = null;
    }

    /**
     * 设置是否显示提示语
     */
    public void setShowToast(boolean show) {
        isShowToast = show;
    }

    /**
     * 设置设备的iotid
     */
    public void setIotid(String id) {
        path = id;
    }

    /**
     * 播放准备，视频播放之前需要执行这个方法
     */
    public boolean videoPrepare() {
        // setTextureView must come first, because the player draws onto the layout's texture view.
        if (mTextureView == null) {
            return false;
        }

        // A player that is still active is stopped and reset before it is configured again; the
        // instance is reused, not recreated.
        if (currentPlayStatus != playStatus.NO_PALY) {
            if (mLivePlayer != null) {
                mLivePlayer.stop();
                handler.sendEmptyMessage(HIDE_NO_VIDEO);
                mLivePlayer.reset();
            }
        }
        if (mLivePlayer == null) {
            mLivePlayer = new LVLivePlayer(AApplication.getInstance());
        }
        // 静音
        mLivePlayer.mute(true);

        mLivePlayer.setTextureView(mTextureView.getTextureView());
        // 监听
        playerListener();
        return true;
    }

    public void showReset() {
        if (mTextureView != null) {
            mTextureView.showReset();
        }
    }

    /**
     * 暂停
     */
    public void pause() {
        // Stops without reset, so a later startVideo sets the source again and restarts; the
        // status becomes NO_PALY unless it was PREPARE.
        if (mLivePlayer != null && currentPlayStatus != playStatus.PREPARE) {
            mLivePlayer.stop();
            handler.sendEmptyMessage(HIDE_NO_VIDEO);
            currentPlayStatus = playStatus.NO_PALY;
        }
    }

    /**
     * 设置textureview
     */
    public void setTextureView(PlayLayout2 texture) {
        mTextureView = texture;
        // Registers this helper for reset taps, which then route to refreshVideo.
        mTextureView.setClick(this);
    }

    public playStatus getPlayStatus() {
        return currentPlayStatus;
    }

    public LVStreamType getStream() {
        return stream;
    }

    private String recordPath = "";
    private boolean recordFlag = false;

    /**
     * Returns the field's initial empty string unless the field is changed elsewhere.
     */
    public String getRecordPath() {
        return recordPath;
    }
}
