/*
 * Drives one LVLivePlayer for a device stream and mirrors its state onto a SmartLinkPlayLayout.
 * The caller sets the layout with setTextureView and the stream id with setIotid. It then calls
 * videoPrepare to create and configure the player, and startVideo to begin playback; stop, pause,
 * refreshVideo and release act on that same player. Player callbacks update currentStatus, toggle
 * the layout's progress bar, reset and error views, and pass each state to the optional
 * PlayStatusListener. The no-video overlay is switched through a main-looper Handler rather than
 * directly.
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

/**
 * 视频播放管理
 */
public class SmartLinkVideoPlayHelper implements PlayLayout2.PlayLayoutListener, SmartLinkPlayLayout.PlayLayoutListener {
    private static final String TAG = "VideoPlayHelper";

    Context mContext;

    boolean isShowToast = true;

    private SmartLinkPlayLayout mTextureView;

    private String path;//视频播放路径

    private String recordPath = "";//录屏路径

    private boolean recordFlag = false;//录屏标志

    PlayStatusListener mPlayStatusListener = null;//播放状态监听

    private playStatus currentStatus = playStatus.NO_PALY;//当前播放状态

    /**
     * The minor stream is the default; this value is passed to setLiveDataSource on every
     * startVideo and refreshVideo.
     */
    private LVStreamType stream = LVStreamType.LV_STREAM_TYPE_MINOR;//播放质量

    private LVLivePlayer mLivePlayer = null;

    /**
     * Holds width at index 0 and height at index 1, written by onVideoSizeChanged.
     * getVideoResolution hands out this same array, so callers see later size changes.
     */
    private int[] videoResolution = {0, 0};//视频分辨率

    /**
     * Set back to zero when the player reports READY and when it reports an error.
     */
    private int resetConnationCount = 0;//重连计数

    private static final int HIDE_NO_VIDEO = 1;//隐藏无视频

    private static final int SHOW_NO_VIDEO = 2;//显示无视频

    //状态渲染
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The Handler is bound to the main Looper, so showHideNoVideo always runs on the main
            // thread, whichever thread sent the message.
            switch (msg.what) {
                case HIDE_NO_VIDEO:
                    mTextureView.showHideNoVideo(false);
                    break;
                case SHOW_NO_VIDEO:
                    mTextureView.showHideNoVideo(true);
                    break;
                default:
                    break;
            }

        }
    };

    public SmartLinkVideoPlayHelper(Context mContext) {
        this.mContext = mContext;
    }

    public String getRecordPath() {
        return recordPath;
    }

    public LVStreamType getStream() {
        return stream;
    }

    public int[] getVideoResolution() {
        return videoResolution;
    }


    /**
     * 播放状态
     */
    public enum playStatus {
        /**
         * The player callbacks never overwrite PREPARE, and pause does nothing while in PREPARE.
         * The other values follow the player's reported state.
         */
        NO_PALY, PREPARE, PREPARE_PLAY, BUFFING_PLAY, STOP_PLAY
    }

    /**
     * 开始播放
     * @return
     */
    public boolean startVideo() {
        // Both conditions must hold: videoPrepare must already have created the player, and
        // setIotid must have given a non-empty path. If either is missing, nothing starts and
        // false is returned.
        if (mLivePlayer != null && !TextUtils.isEmpty(path)) {
            mLivePlayer.setLiveDataSource(path, stream);
            // The status is marked as buffering before start; the READY callback later moves it to
            // PREPARE_PLAY.
            currentStatus = playStatus.BUFFING_PLAY;
            mLivePlayer.start();
            mTextureView.showProgressbar();
            return true;
        }
        return false;
    }

    /**
     * 停止播放和缓冲
     */
    public void stop() {
        if (mLivePlayer != null) {
            mLivePlayer.stop();
            handler.sendEmptyMessage(HIDE_NO_VIDEO);
            // Stop followed by reset is the same order that videoPrepare and refreshVideo use
            // before a new data source is set.
            mLivePlayer.reset();
        }
    }

    /**
     * 播放暂停
     */
    public void pause() {
        // Unlike stop, this does not reset the player. It sets NO_PALY directly instead of waiting
        // for the IDLE callback, and it is skipped entirely in PREPARE.
        if (mLivePlayer != null && currentStatus != playStatus.PREPARE) {
            mLivePlayer.stop();
            handler.sendEmptyMessage(HIDE_NO_VIDEO);
            currentStatus = playStatus.NO_PALY;
        }
    }

    /**
     * 释放播放资源
     */
    public void release() {
        mContext = null;
        if (mLivePlayer != null) {
            // The listener is detached before release so the player's callbacks are unhooked from
            // this helper. Because the field is then nulled, a later videoPrepare builds a fresh
            // player.
            mLivePlayer.setPlayerListener(null);
            mLivePlayer.release();
        }
        mLivePlayer = null;
    }


    /**
     * 申请播放
     */
    public boolean videoPrepare() {
        // Without a layout there is no TextureView to render into, so preparation is refused.
        if (mTextureView == null) {
            return false;
        }
        // Any status other than NO_PALY means a stream may be active, so it is stopped and reset
        // before the player is reused.
        if (currentStatus != playStatus.NO_PALY) {
            if (mLivePlayer != null) {
                mLivePlayer.stop();
                handler.sendEmptyMessage(HIDE_NO_VIDEO);
                mLivePlayer.reset();
            }
        }
        if (mLivePlayer == null) {

            // The player is built from the AApplication instance rather than mContext, and it is
            // reused on later prepares until release.
            mLivePlayer = new LVLivePlayer(AApplication.getInstance());
        }
        // Audio is muted on every prepare.
        mLivePlayer.mute(true);
        mLivePlayer.setTextureView(mTextureView.getTextureView());
        // Decoder strategy, stopped-drawing mode, scaling and the listener are all reapplied on
        // each prepare.
        playerListener();
        return true;
    }


    public void setIotid(String iotid) {
        // This id is stored as the play path. It is given to setLiveDataSource and reported back
        // through changePlayStatus.
        this.path = iotid;
    }

    public void setPlayStatusListener(PlayStatusListener status) {
        this.mPlayStatusListener = status;
    }


    public String getIotid() {
        return path;
    }


    public SmartLinkPlayLayout getPlayLayout() {
        return mTextureView;
    }

    public playStatus getPlayStatus() {
        return currentStatus;
    }

    public void showReset() {
        if (mTextureView != null) {
            mTextureView.showReset();
        }
    }

    public void setShowToast(boolean showToast) {
        isShowToast = showToast;
    }

    public void setTextureView(SmartLinkPlayLayout mTextureView) {
        this.mTextureView = mTextureView;
        // Registers this helper for the layout's callbacks, such as PlayLayoutRefreshVideo.
        this.mTextureView.setClick(this);
    }

    public interface PlayStatusListener {
        void changePlayStatus(String iotid, playStatus status);
        void moveVideo(boolean isHorizontalMovement);
    }


    @Override
    public void calculateDistanceTraveled(float disX, float disY, float downx, float downy) {

    }


    @Override
    public void PlayLayoutRefreshVideo() {
        refreshVideo();
    }


    public void refreshVideo() {
        // Uses mLivePlayer directly, so videoPrepare must have run first. It restarts the same
        // path and stream after a stop and reset, showing the progress bar again.
        mLivePlayer.stop();
        handler.sendEmptyMessage(HIDE_NO_VIDEO);
        mLivePlayer.reset();
        mLivePlayer.setLiveDataSource(path, stream);
        currentStatus = playStatus.BUFFING_PLAY;
        mLivePlayer.start();
        mTextureView.showProgressbar();
    }

    public String playerror(int errorcode) {
        // Maps the player error subcode to a message; for example, 1005 gives play_failed_reset3.
        // The code 1100 and any code not listed both fall back to play_failed_reset.
        switch (errorcode) {
            case 1000:
                return AliyunRequestHelper.getString(R.string.play_failed_reset2);
            case 1005:
                return AliyunRequestHelper.getString(R.string.play_failed_reset3);
            case 1008:
                return AliyunRequestHelper.getString(R.string.play_failed_reset6);
            case 1009:
                return AliyunRequestHelper.getString(R.string.play_failed_reset7);
            case 1100:
                return AliyunRequestHelper.getString(R.string.play_failed_reset);
            default:
                return AliyunRequestHelper.getString(R.string.play_failed_reset);

        }

    }

    /**
     * 播放监听
     */
    private void playerListener() {
        // When the soft-decode preference is true, software decoding is forced; otherwise hardware
        // decoding is tried first.
        mLivePlayer.setDecoderStrategy(softDecode() ? LVDecoderStrategy.LV_DECODER_STRATEGY_FORCE_SOFT :
                LVDecoderStrategy.LV_DECODER_STRATEGY_HARDWARE_FIRST);
        mLivePlayer.setPlayerStoppedDrawingMode(LVPlayerStoppedDrawingMode.LV_ALWAYS_BLACK);
        mLivePlayer.setVideoScalingMode(LVVideoScalingMode.LV_VIDEO_SCALING_MODE_FILL);
        mLivePlayer.setPlayerListener(new ILVPlayerListener() {

            @Override
            public void onVideoJitterBufferEmpty() {

            }

            /**
             * 播放状态改变回调
             */
            @Override
            public void onPlayerStateChange(LVPlayerState state) {
                switch (state) {
                    case STATE_READY:
                        // A successful READY clears the reconnect count.
                        resetConnationCount = 0;
                        mTextureView.hideProgressbar();
                        // A PREPARE status is kept as it is, but the listener is still told
                        // PREPARE_PLAY.
                        if (currentStatus != playStatus.PREPARE) {
                            currentStatus = playStatus.PREPARE_PLAY;
                        }
                        if (mPlayStatusListener != null) {
                            mPlayStatusListener.changePlayStatus(path, playStatus.PREPARE_PLAY);
                        }
                        break;
                    case STATE_IDLE:
                        if (currentStatus != playStatus.PREPARE) {
                            currentStatus = playStatus.NO_PALY;
                        }
                        mTextureView.hideProgressbar();
                        if (mPlayStatusListener != null) {
                            mPlayStatusListener.changePlayStatus(path, playStatus.NO_PALY);
                        }
                        break;
                    case STATE_BUFFERING:
                        if (currentStatus != playStatus.PREPARE) {
                            currentStatus = playStatus.BUFFING_PLAY;
                        }
                        mTextureView.showProgressbar();
                        if (mPlayStatusListener != null) {
                            mPlayStatusListener.changePlayStatus(path, playStatus.BUFFING_PLAY);
                        }
                        break;
                    case STATE_ENDED:
                        mTextureView.hideProgressbar();
                        // Unlike IDLE, ENDED also hides the error view.
                        mTextureView.hideError();
                        if (currentStatus != playStatus.PREPARE) {
                            currentStatus = playStatus.NO_PALY;
                        }

                        if (mPlayStatusListener != null) {
                            mPlayStatusListener.changePlayStatus(path, playStatus.NO_PALY);
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onVideoSizeChanged(int width, int height) {
                videoResolution[0] = width;
                videoResolution[1] = height;
            }

            /**
             * 直播流播放出现异常
             */
            @Override
            public void onError(LVPlayerError error) {
                handler.sendEmptyMessage(HIDE_NO_VIDEO);
                // Unlike the state callbacks, an error sets NO_PALY even when the status is
                // PREPARE.
                currentStatus = playStatus.NO_PALY;
                if (mPlayStatusListener != null) {
                    mPlayStatusListener.changePlayStatus(path, currentStatus);
                }
                if (isShowToast) {
                    // The toast text comes from playerror using the error subcode, and it is shown
                    // only while isShowToast is true.
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), playerror(error.getSubCode()));
                }
                mTextureView.hideProgressbar();
                resetConnationCount = 0;
                // The reset control is shown only if the layout is not already showing it.
                if (!mTextureView.isShowResetFlag()) {
                    mTextureView.showReset();
                }
            }

            /*此回调通常代表渲染过程开始了*/
            @Override
            public void onRenderedFirstFrame(int sum) {
                // The first rendered frame removes both the reset control and the spinner.
                mTextureView.hideReset();
                mTextureView.hideProgressbar();
            }

            @Override
            public void onSeiInfoUpdate(byte[] bytes, int i, long l) {

            }

            @Override
            public void onStandardSeiInfoUpdate(byte[] seiInfo, int size, long timeStamp) {

            }
        });
    }

    /**是否开启软解*/
    private boolean softDecode() {
        // The preference is read on each videoPrepare, so a changed setting takes effect the next
        // time the player is configured.
        return SharedPreferencesUtils.getSharedPreferencesDataBoolDefultReturnTrue(StringConstantResource.SHAREDPREFERENCES_NAME, "soft_decod");
    }

}
