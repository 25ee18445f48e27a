/*
 * Drives one live-video player for one device and keeps a NewMediaPlayLayout view in step with it.
 * Callers bind a layout with setTextureView and a device with setIotid, call videoPrepare to
 * create and configure the player, then start with startVideo, showHide(true, true) or
 * refreshVideo, and end with stop, pause or release. The player listener turns LVPlayerState
 * changes into PlayStatus values, reports them to the PlayStatusListener and updates progress,
 * error and offline views, while the SEI callbacks decode smart-analysis data into overlay
 * drawings. Main-looper handlers run a 5-second network-label poll, a 1-second recording clock,
 * no-video messages and a 2-second overlay timeout, all sharing playStatus, switchStream,
 * recordFlag and isRed.
 */
package com.galrafen.yun.view.PlayView;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.aliyun.alink.linksdk.alcs.jsengine.AliyunRequestHelper;
import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.aliyun.iotx.linkvisual.media.player.LVLivePlayer;
import com.aliyun.iotx.linkvisual.media.player.bean.LVDecoderStrategy;
import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayerCode;
import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayerError;
import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayerState;
import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayerStoppedDrawingMode;
import com.aliyun.iotx.linkvisual.media.player.bean.LVStreamConnectType;
import com.aliyun.iotx.linkvisual.media.player.bean.LVStreamType;
import com.aliyun.iotx.linkvisual.media.player.bean.LVVideoScalingMode;
import com.aliyun.iotx.linkvisual.media.player.listener.ILVPlayerListener;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.controller.DeviceListController;
import com.galrafen.yun.controller.UserInfoController;
import com.galrafen.yun.other.StringConstantResource;
import com.galrafen.yun.util.CacheUtil;
import com.galrafen.yun.util.DevicePkTypeUtil;
import com.galrafen.yun.util.EventType;
import com.galrafen.yun.util.SharedPreferencesUtils;
import com.galrafen.yun.util.SmartUtils;
import com.galrafen.yun.util.TimeUtils;
import com.galrafen.yun.util.ToastUtils;
import com.galrafen.yun.view.NewMediaPlayLayout;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the layout's listener so the layout can forward its refresh button, horizontal
 * swipes, offline-help taps and split-screen queries here; setTextureView registers this object
 * with the layout.
 */
public class VideoPlayHelper implements NewMediaPlayLayout.PlayLayoutListener {
    public static final String TAG = "VideoPlayHelper";
    private final int cacheDurationInMs = 2 * 1000;
    /**
     * Values for mFromType: only PREVIEW lets the network-type label show and keeps its poll
     * running.
     */
    public static final int PREVIEW = 0;
    public static final int SETTING = 1;
    long startTime = 0;
    private int mFromType = 0;
    /**
     * True while a caller-initiated stream switch is pending; it stops buffering from showing the
     * progress bar and is cleared by the first frame, an error or a fresh start.
     */
    boolean switchStream = false;
    Context mContext;
    private String recordPath = "";
    private boolean recordFlag = false;
    PlayStatusListener mPlayStatusListener = null;
    /**
     * Player callbacks never overwrite PREPARE, and pause does nothing while it is set.
     */
    PlayStatus playStatus = PlayStatus.NO_PALY;
    /**
     * Sub stream by default; getStream, setStream and setInitiativeStream change it, and the new
     * value takes effect on the next setLiveDataSource call.
     */
    private LVStreamType stream = LVStreamType.LV_STREAM_TYPE_MINOR;
    DeviceInfoBean bean;
    NewMediaPlayLayout mTextureView;
    LVLivePlayer mLivePlayer = null;
    /**
     * Width and height from onVideoSizeChanged; both stay 0 until the player reports a size.
     */
    int[] videoResolution = {0, 0};

    int resetConnationCount = 0;
    /**
     * True when no rule-point colour reset is pending, so a burst of P frames without motion
     * queues at most one 500 ms reset at a time.
     */
    boolean isRed = true;

    /**
     * Its queue holds the SHOW/HIDE_NO_VIDEO messages and refreshVideo's delayed offline runnable,
     * so removeCallbacksAndMessages(null) on it clears both kinds.
     */
    Handler noVideoHandler = new Handler(Looper.getMainLooper());
    private GetScreenListener mScreenListener;

    /**
     * curClickTime is set when a recording starts and stopClickTime when it is checked or stopped;
     * their difference is compared with 10 seconds.
     */
    private long curClickTime, stopClickTime;
    private final static int GET_NETWORK_TYPE = 1;

    /**
     * Returns one fixed localized poor-network message whatever error code it is given.
     */
    public String playerror(int error) {
        String errorTips = AliyunRequestHelper.getString(R.string.current_network_environment_poor_please_check_try_again);
        return errorTips;
    }

    /**
     * Only GET_NETWORK_TYPE is handled here; since setNetworkType re-posts that message, each
     * delivery starts the next 5-second poll. The same handler also runs the 500 ms rule-point
     * reset.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case GET_NETWORK_TYPE: {
                    setNetworkType();
                    break;
                }
            }
        }
    };

    /**
     * Removing first keeps at most one poll pending. The next poll is posted before getNetworkType
     * runs, so when getNetworkType removes the message (not in PREVIEW, or the preference is off)
     * the loop ends after this call.
     */
    public void setNetworkType() {
        handler.removeMessages(GET_NETWORK_TYPE);
        handler.sendEmptyMessageDelayed(GET_NETWORK_TYPE, 5 * 1000);
        String networkType = getNetworkType();
        getPlayLayout().showNetworkType(networkType);
    }

    /**
     * Shows the given text without scheduling a poll; the IDLE and ENDED callbacks pass "" to
     * blank the label after stopping the poll.
     */
    public void setNetworkType(String networkType) {
        getPlayLayout().showNetworkType(networkType);
    }

    /**
     * Shows or hides the view only; nothing is started or stopped.
     */
    public void showHide(boolean isShow) {
        showHide(isShow, false);
    }

    /**
     * Showing with isPlay starts streaming without checking the device status, so mLivePlayer
     * (from videoPrepare) and bean must already be set. Hiding with isPlay stops the player before
     * the view goes away.
     */
    public void showHide(boolean isShow, boolean isPlay) {
        if (isShow) {
            mTextureView.setVisibility(View.VISIBLE);
            mTextureView.showSmartView(getSmartRule());
            if (isPlay) {
                splitScreenOrOtherDecoder();
                isShow4gReminder();
                mLivePlayer.setLiveDataSource(bean.getDeviceId(), stream, 2000);
                // Marked as buffering before start(), so the state callbacks that follow replace
                // it with their own status.
                playStatus = PlayStatus.BUFFING_PLAY;
                mLivePlayer.start();
                getStartTime();
                setNetworkType();
                // Cleared so a buffering state on the new stream shows the progress bar again.
                switchStream = false;
                setPlayerStoppedDrawingMode(LVPlayerStoppedDrawingMode.LV_ALWAYS_BLACK);
                mTextureView.showProgressbar();
            }
        } else {
            if (isPlay) {
                stop();
            }
            mTextureView.setVisibility(View.GONE);
            mTextureView.hideSmartView();
        }
    }

    public VideoPlayHelper(Context mContext) {
        this.mContext = mContext;
    }

    private void changeDecoderStrategy(boolean isHardware) {
        if (isHardware) {
            mLivePlayer.setDecoderStrategy(LVDecoderStrategy.LV_DECODER_STRATEGY_HARDWARE_FIRST);
        } else {
            mLivePlayer.setDecoderStrategy(LVDecoderStrategy.LV_DECODER_STRATEGY_FORCE_SOFT);
        }
    }

    private float starY = -1f;
    private float starX = -1f;

    /**
     * Only horizontal travel counts: x2 - x of 100 or more asks for moveVideo(false), -100 or less
     * for moveVideo(true); e.g. x=50, x2=200 gives 150 and moveVideo(false). A start point of (-1,
     * -1) means no touch began, and true is returned only when the listener was notified.
     */
    @Override
    public boolean calculateDistanceTraveled(float x, float y, float x2, float y2) {
        if (x == -1 && y == -1)
            return false;
        float mDistanceX = x2 - x;
        if (mPlayStatusListener != null) {
            if (mDistanceX >= 100.0f) {
                mPlayStatusListener.moveVideo(false);
                return true;
            } else if (mDistanceX <= -100.0f) {
                mPlayStatusListener.moveVideo(true);
                return true;
            }
        }
        return false;
    }

    /**
     * Maps the player's connection type to LOCAL, P2P, RELAY or IPV6 and gives "" for any other
     * type; outside PREVIEW or with the network_type preference off it also cancels the pending
     * poll. Any exception, such as a null player, gives "".
     */
    private String getNetworkType() {
        try {
            if (mFromType != PREVIEW) {
                handler.removeMessages(GET_NETWORK_TYPE);
                return "";
            }
            if (!SharedPreferencesUtils.getSharedPreferencesDataBool(StringConstantResource.SHAREDPREFERENCES_NAME, "network_type")) {
                handler.removeMessages(GET_NETWORK_TYPE);
                return "";
            }
            if (mLivePlayer.getStreamConnectType() == LVStreamConnectType.LV_STREAM_CONNECT_TYPE_LOCAL) {
                return "LOCAL";
            } else if (mLivePlayer.getStreamConnectType() == LVStreamConnectType.LV_STREAM_CONNECT_TYPE_SRFLX) {
                return "P2P";
            } else if (mLivePlayer.getStreamConnectType() == LVStreamConnectType.LV_STREAM_CONNECT_TYPE_RELAY) {
                return "RELAY";
            } else if (mLivePlayer.getStreamConnectType() == LVStreamConnectType.LV_STREAM_CONNECT_TYPE_IPV6) {
                return "IPV6";
            } else {
                return "";
            }
        } catch (Exception exception) {

        }
        return "";
    }

    /**
     * Timestamp used by onRenderedFirstFrame to report how long the first frame took.
     */
    private void getStartTime() {
        startTime = System.currentTimeMillis();
    }

    /**
     * Only for 4G devices whose property bean has both the default and the LTE network configs;
     * the data-usage toast shows when the default config's net type equals 3.
     */
    private void isShow4gReminder() {
        if (bean != null && DevicePkTypeUtil.is4G(bean)) {
            if (bean.getDevicePropertyBean() != null
                    && bean.getDevicePropertyBean().getNetDefaultConfigBean() != null
                    && bean.getDevicePropertyBean().getNetLteConfigBean() != null) {
                if (bean.getDevicePropertyBean().getNetDefaultConfigBean().getNetType() == 3) {
                    ToastUtils.getToastUtils().showToast(mContext,
                            mContext.getResources().getString(R.string.device_4g_mode_pay_attention_data_consumption));
                }
            }
        }
    }

    /**
     * Gates only the toast shown in onError; views and status still change.
     */
    boolean isShowToast = true;

    public void setShowToast(boolean isShowToast) {
        this.isShowToast = isShowToast;
    }

    public void showSmartView() {
        mTextureView.showSmartView(getSmartRule());
    }

    public void hideSmartView() {
        mTextureView.hideSmartView();
    }

    public void clearSmartView() {
        mTextureView.clearSmartView();
    }

    public void creatSmartView() {
        mTextureView.creatSmartView(getSmartRule());
    }

    /**
     * Applies the decoder choice (forced software when softDecode() is true, hardware-first
     * otherwise), 15 buffered frames, black when stopped and fill scaling, then installs the
     * listener. videoPrepare calls this each time, so the listener is replaced on every prepare.
     */
    private void playerListener() {
        LVDecoderStrategy decoder;
        if (softDecode()) {
            decoder = LVDecoderStrategy.LV_DECODER_STRATEGY_FORCE_SOFT;
        } else {
            decoder = LVDecoderStrategy.LV_DECODER_STRATEGY_HARDWARE_FIRST;
        }
        decoder.getValue();
        mLivePlayer.setDecoderStrategy(decoder);
        mLivePlayer.setBufferedFrameCount(15);
        mLivePlayer.setPlayerStoppedDrawingMode(LVPlayerStoppedDrawingMode.LV_ALWAYS_BLACK);
        mLivePlayer.setVideoScalingMode(LVVideoScalingMode.LV_VIDEO_SCALING_MODE_FILL);
        mLivePlayer.setBufferedFrameCount(15);
        mLivePlayer.setPlayerListener(new ILVPlayerListener() {
            // Resets status to NO_PALY, stops any recording and reports the status (both only when
            // a status listener is set), then shows the offline view when the device status is 3
            // or the reset button otherwise.
            @Override
            public void onError(LVPlayerError error) {
                error.getLocalizedMessage();
                playStatus = PlayStatus.NO_PALY;
                switchStream = false;
                setPlayerStoppedDrawingMode(LVPlayerStoppedDrawingMode.LV_ALWAYS_BLACK);
                if (mPlayStatusListener != null) {
                    if (isRecordFlag()) {
                        stopRecord();
                    }
                    if (bean != null)
                        mPlayStatusListener.changePlayStatus(bean.getDeviceId(), playStatus);
                }

                if (isShowToast)
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), playerror(error.getSubCode()));
                mTextureView.hideProgressbar();
                resetConnationCount = 0;
                if (bean != null && bean.getStatus() == 3) {
                    mTextureView.showOffline();
                } else {
                    mTextureView.showReset();
                }
            }

            // Reports wall-clock time since getStartTime rather than the cost argument; a start at
            // 1000 ms and a first frame at 3500 ms shows 2500.
            @Override
            public void onRenderedFirstFrame(final int cost) {
                Objects.toString(mLivePlayer.getDecoderType());
                mTextureView.setOpenVideoTime(System.currentTimeMillis() - startTime);
                switchStream = false;
                setPlayerStoppedDrawingMode(LVPlayerStoppedDrawingMode.LV_ALWAYS_BLACK);
                mTextureView.hideReset();
                mTextureView.hideProgressbar();
            }

            // Writes into the array that getVideoResolution hands out, so earlier callers see the
            // new size.
            @Override
            public void onVideoSizeChanged(int width, int height) {
                videoResolution[0] = width;
                videoResolution[1] = height;
            }

            // Cleans the payload with deletSpecialByte and reads the frame type as a little-endian
            // int from bytes 4 to 7. Any exception, such as a payload too short for that read, is
            // swallowed and the frame is skipped.
            @Override
            public void onSeiInfoUpdate(byte[] info, int sei_t, long pts) {
                try {
                    ByteBuffer byteBuffer = deletSpecialByte(info);
                    byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
                    int FRAMES_SMART_TYPE = byteBuffer.getInt(4);
                    if (FRAMES_SMART_TYPE == EventType.FRAMES_SMART_I) {
                        if (!isSmartRuleFlag()) {
                            return;
                        }
                        // Each decoder gets the buffer from position 0, whatever an earlier call
                        // did to the position.
                        byteBuffer.position(0);
                        SmartUtils.decodeIFrame(byteBuffer, byteBuffer.capacity(), mTextureView.getVmjDrawViewT());
                    } else if (FRAMES_SMART_TYPE == EventType.FRAMES_MAIN_I || FRAMES_SMART_TYPE == EventType.FRAMES_SUB_I || FRAMES_SMART_TYPE == EventType.FRAMES_MAIN_P || FRAMES_SMART_TYPE == EventType.FRAMES_SUB_P) {
                        byteBuffer.position(0);
                        if (SmartUtils.showNoVideo(byteBuffer) && playStatus == PlayStatus.PREPARE_PLAY) {
                            // This also drops the delayed offline runnable that refreshVideo posts
                            // on noVideoHandler.
                            noVideoHandler.removeCallbacksAndMessages(null);
                            noVideoHandler.sendEmptyMessage(SHOW_NO_VIDEO);
                            noVideoHandler.sendEmptyMessageDelayed(HIDE_NO_VIDEO, 10 * 1000);
                        }
                        return;
                    } else if (FRAMES_SMART_TYPE == EventType.FRAMES_SMART_P) {
                        if (!isSmartRuleFlag()) {
                            return;
                        }
                        if (mTextureView != null && mTextureView.getVmjDrawViewT() != null) {
                            mTextureView.getVmjDrawViewT().resultRectsDic.clear();
                        }
                        // Clear the drawn results if no further smart frame arrives within 2 seconds
                        smartFrameHandler.removeCallbacksAndMessages(null);
                        smartFrameHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (mTextureView != null && mTextureView.getVmjDrawViewT() != null) {
                                    mTextureView.getVmjDrawViewT().resultRectsDic.clear();
                                }
                                if (mTextureView != null) {
                                    mTextureView.setSmartframe();
                                }
                            }
                        }, 2000);
                        byteBuffer.position(0);
                        int ret = SmartUtils.decodePFrame(byteBuffer, byteBuffer.capacity(), mTextureView.getVmjDrawViewT());
                        boolean isMotionDetection = false;
                        // Only the low 16 bits of the result mark motion; e.g. 0x10000 gives 0 and
                        // counts as none.
                        if ((ret & 0xffff) != 0) {
                            isMotionDetection = true;
                        }
                        // With no motion and no reset pending, the rule points are recoloured at
                        // once and set back after 500 ms; isRed stays false until then, so further
                        // frames add no more resets.
                        if (!isMotionDetection && isRed) {
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mTextureView.setRulePointColor(false, true);
                                    isRed = true;
                                }
                            }, 500);
                            isRed = false;
                            mTextureView.setRulePointColor(true);
                        }
                        byteBuffer.position(0);
                        SmartUtils.decodeFacePFrame(byteBuffer, byteBuffer.capacity(), mTextureView.getVmjDrawViewT());
                    } else {
                        return;
                    }
                    mTextureView.setSmartframe();
                } catch (Exception e) {

                }
            }

            // Same dispatch as onSeiInfoUpdate, except that the payload is cleaned with
            // deletSpecialByteNew, which drops the first input byte.
            @Override
            public void onStandardSeiInfoUpdate(byte[] bytes, int seiType, long l) {
                try {
                    ByteBuffer byteBuffer = deletSpecialByteNew(bytes);
                    byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
                    int FRAMES_SMART_TYPE = byteBuffer.getInt(4);
                    if (FRAMES_SMART_TYPE == EventType.FRAMES_SMART_I) {
                        if (!isSmartRuleFlag()) {
                            return;
                        }
                        byteBuffer.position(0);
                        SmartUtils.decodeIFrame(byteBuffer, byteBuffer.capacity(), mTextureView.getVmjDrawViewT());
                    } else if (FRAMES_SMART_TYPE == EventType.FRAMES_MAIN_I || FRAMES_SMART_TYPE == EventType.FRAMES_SUB_I || FRAMES_SMART_TYPE == EventType.FRAMES_MAIN_P || FRAMES_SMART_TYPE == EventType.FRAMES_SUB_P) {
                        byteBuffer.position(0);
                        if (SmartUtils.showNoVideo(byteBuffer) && playStatus == PlayStatus.PREPARE_PLAY) {
                            noVideoHandler.removeCallbacksAndMessages(null);
                            noVideoHandler.sendEmptyMessage(SHOW_NO_VIDEO);
                            noVideoHandler.sendEmptyMessageDelayed(HIDE_NO_VIDEO, 10 * 1000);
                        }
                        return;
                    } else if (FRAMES_SMART_TYPE == EventType.FRAMES_SMART_P) {
                        if (!isSmartRuleFlag()) {
                            return;
                        }
                        if (mTextureView != null && mTextureView.getVmjDrawViewT() != null) {
                            mTextureView.getVmjDrawViewT().resultRectsDic.clear();
                        }
                        smartFrameHandler.removeCallbacksAndMessages(null);
                        smartFrameHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (mTextureView != null && mTextureView.getVmjDrawViewT() != null) {
                                    mTextureView.getVmjDrawViewT().resultRectsDic.clear();
                                }
                                if (mTextureView != null) {
                                    mTextureView.setSmartframe();
                                }
                            }
                        }, 2000);
                        byteBuffer.position(0);
                        int ret = SmartUtils.decodePFrame(byteBuffer, byteBuffer.capacity(), mTextureView.getVmjDrawViewT());
                        boolean isMotionDetection = false;
                        if ((ret & 0xffff) != 0) {
                            isMotionDetection = true;
                        }
                        if (!isMotionDetection && isRed) {
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mTextureView.setRulePointColor(false, true);
                                    isRed = true;
                                }
                            }, 500);
                            isRed = false;
                            mTextureView.setRulePointColor(true);
                        }
                        byteBuffer.position(0);
                        SmartUtils.decodeFacePFrame(byteBuffer, byteBuffer.capacity(), mTextureView.getVmjDrawViewT());
                    } else {
                        return;
                    }
                    mTextureView.setSmartframe();
                } catch (Exception e) {

                }
            }

            @Override
            public void onVideoJitterBufferEmpty() {

            }

            // Maps player states to PlayStatus unless it is PREPARE, but the listener always
            // receives the mapped value. IDLE and ENDED stop the network poll, blank the label,
            // and stop recording and clear the overlay only when a status listener is set;
            // BUFFERING shows the progress bar unless a stream switch is pending; READY reports
            // PREPARE_PLAY.
            @Override
            public void onPlayerStateChange(LVPlayerState playerState) {
                switch (playerState) {
                    case STATE_IDLE:
                        if (playStatus != PlayStatus.PREPARE) {
                            playStatus = PlayStatus.NO_PALY;
                        }
                        mTextureView.hideProgressbar();
                        handler.removeMessages(GET_NETWORK_TYPE);
                        setNetworkType("");
                        if (mPlayStatusListener != null) {
                            if (isRecordFlag()) {
                                stopRecord();
                            }
                            if (bean != null) {
                                mPlayStatusListener.changePlayStatus(bean.getDeviceId(), PlayStatus.NO_PALY);
                                clearSmartView();
                            } else
                                clearSmartView();
                        }
                        break;
                    case STATE_BUFFERING:
                        if (playStatus != PlayStatus.PREPARE) {
                            playStatus = PlayStatus.BUFFING_PLAY;
                        }
                        if (!switchStream) {
                            mTextureView.showProgressbar();
                        }
                        if (mPlayStatusListener != null && bean != null) {
                            mPlayStatusListener.changePlayStatus(bean.getDeviceId(), PlayStatus.BUFFING_PLAY);
                        } else {
                            return;
                        }
                        break;
                    case STATE_ENDED:
                        mTextureView.hideProgressbar();
                        mTextureView.hideError();
                        handler.removeMessages(GET_NETWORK_TYPE);
                        setNetworkType("");
                        if (playStatus != PlayStatus.PREPARE) {
                            playStatus = PlayStatus.NO_PALY;
                        }
                        if (mPlayStatusListener != null) {
                            if (isRecordFlag()) {
                                stopRecord();
                            }
                            if (bean != null && mPlayStatusListener != null) {
                                mPlayStatusListener.changePlayStatus(bean.getDeviceId(), PlayStatus.NO_PALY);
                                clearSmartView();
                            } else
                                clearSmartView();
                        }
                        break;
                    case STATE_READY: {
                        resetConnationCount = 0;
                        mTextureView.hideProgressbar();
                        if (playStatus != PlayStatus.PREPARE) {
                            playStatus = PlayStatus.PREPARE_PLAY;
                        }
                        if (mPlayStatusListener != null && bean != null) {
                            mPlayStatusListener.changePlayStatus(bean.getDeviceId(), PlayStatus.PREPARE_PLAY);
                        } else {
                            return;
                        }
                        break;
                    }
                }
            }
        });
    }

    /**
     * Holds only the 2-second overlay-clearing runnable, which each smart P frame cancels and
     * re-posts.
     */
    Handler smartFrameHandler = new Handler(Looper.getMainLooper());

    /**
     * Message codes for noVideoHandler; HIDE_NO_VIDEO has the same value as GET_NETWORK_TYPE, but
     * the two go to different handlers.
     */
    private static final int HIDE_NO_VIDEO = 1;
    private static final int SHOW_NO_VIDEO = 2;

    /**
     * PREVIEW enables the network-type label; any other value makes the next poll cancel itself.
     */
    public void setFromType(int mFromType) {
        this.mFromType = mFromType;
    }

    public int getFromType() {
        return mFromType;
    }

    private void splitScreenOrOtherDecoder() {
    }

    /**
     * True selects forced software decoding when playerListener configures the player.
     */
    private boolean softDecode() {
        return SharedPreferencesUtils.getSharedPreferencesDataBoolDefultReturnTrue(StringConstantResource.SHAREDPREFERENCES_NAME, "soft_decod");
    }

    /**
     * Restarts playback only if a player exists, and startVideoForOnResume further requires
     * NO_PALY.
     */
    public void onResume() {
        if (mLivePlayer != null) {
            startVideoForOnResume();
        }
    }

    /**
     * Returns false when there is no player, device or device id. Status 1 starts the stream; any
     * other status shows the offline and reset views with no progress bar, and still returns true.
     */
    public boolean startVideo() {
        if (mLivePlayer == null || bean == null || TextUtils.isEmpty(bean.getDeviceId())) {
            return false;
        }
        if (bean.getStatus() == 1) {
            isShow4gReminder();
            splitScreenOrOtherDecoder();
            mLivePlayer.setLiveDataSource(bean.getDeviceId(), stream, 2000);
            playStatus = PlayStatus.BUFFING_PLAY;
            mLivePlayer.start();
            getStartTime();
            setNetworkType();
            if (!switchStream)
                mTextureView.showProgressbar();
        } else {
            playStatus = PlayStatus.NO_PALY;
            mTextureView.setOffLine(true);
            mTextureView.setVideoReset(true);
            mTextureView.setShowProgressbar(false);
        }
        return true;
    }

    /**
     * Starts only from NO_PALY, so a stream that is buffering, ready or in PREPARE is left alone.
     * It skips the device-status check and shows the progress bar even during a stream switch.
     */
    public boolean startVideoForOnResume() {
        if (mLivePlayer == null || bean == null || TextUtils.isEmpty(bean.getDeviceId())) {
            return false;
        }
        if (playStatus != PlayStatus.NO_PALY) {
            return false;
        }
        isShow4gReminder();
        mLivePlayer.setLiveDataSource(bean.getDeviceId(), stream, 2000);
        playStatus = PlayStatus.BUFFING_PLAY;
        mLivePlayer.start();
        getStartTime();
        setNetworkType();
        mTextureView.showProgressbar();
        return true;
    }

    /**
     * NO_PALY means idle; starts set BUFFING_PLAY and the READY state sets PREPARE_PLAY. PREPARE
     * survives player callbacks.
     */
    public enum PlayStatus {
        NO_PALY,
        PREPARE,
        PREPARE_PLAY,
        BUFFING_PLAY,
        STOP_PLAY
    }

    /**
     * Receives status changes keyed by device id, swipe directions from calculateDistanceTraveled,
     * offline-help taps and the current split count.
     */
    public interface PlayStatusListener {
        void changePlayStatus(String iotId, PlayStatus playStatus);

        void moveVideo(boolean next);

        void offlineHelp();

        int getNowScreenSpil();
    }

    public interface GetScreenListener {
        int getScreen();
    }

    public void setPlayStatusListener(PlayStatusListener playStatusListener) {
        this.mPlayStatusListener = playStatusListener;
    }

    public PlayStatus getPlayStatus() {
        return playStatus;
    }

    public boolean isRecordFlag() {
        return recordFlag;
    }

    /**
     * Stops the player and unbinds the device; with a null device showChannelName returns at once.
     */
    public void stopClean() {
        stop();
        setIotid(null);
    }

    /**
     * Stops and resets the player and sends the hide-no-video message; playStatus is not changed
     * here.
     */
    public void stop() {
        if (mLivePlayer != null) {
            mLivePlayer.stop();
            noVideoHandler.sendEmptyMessage(HIDE_NO_VIDEO);
            mLivePlayer.reset();
        }
    }

    /**
     * Same as stop but without the null check, so a player must exist.
     */
    public void clearVideo() {
        mLivePlayer.stop();
        noVideoHandler.sendEmptyMessage(HIDE_NO_VIDEO);
        mLivePlayer.reset();
        splitScreenOrOtherDecoder();
    }

    /**
     * Restarts the stream: stop and reset, then for status 1 the same start sequence as
     * showHide(true, true); for any other status the offline views appear after 100 ms. Player and
     * device must both be set.
     */
    public void refreshVideo() {
        mLivePlayer.stop();
        noVideoHandler.sendEmptyMessage(HIDE_NO_VIDEO);
        mLivePlayer.reset();
        splitScreenOrOtherDecoder();
        if (bean.getStatus() == 1) {
            isShow4gReminder();
            mLivePlayer.setLiveDataSource(bean.getDeviceId(), stream, 2000);
            playStatus = PlayStatus.BUFFING_PLAY;
            mLivePlayer.start();
            getStartTime();
            setNetworkType();
            switchStream = false;
            setPlayerStoppedDrawingMode(LVPlayerStoppedDrawingMode.LV_ALWAYS_BLACK);
            mTextureView.showProgressbar();
        } else {
            // Runs after 100 ms on noVideoHandler, so clearing noVideoHandler before then (release or a
            // no-video SEI frame) cancels the offline display.
            noVideoHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    playStatus = PlayStatus.NO_PALY;
                    mTextureView.setOffLine(true);
                    mTextureView.setVideoReset(true);
                    mTextureView.setShowProgressbar(false);
                }
            }, 100);
        }
    }

    /**
     * Stops without reset and sets NO_PALY at once, which lets startVideoForOnResume restart
     * later; in PREPARE the call does nothing.
     */
    public void pause() {
        if (mLivePlayer != null) {
            if (playStatus == PlayStatus.PREPARE) {
                return;
            }
            mLivePlayer.stop();
            noVideoHandler.sendEmptyMessage(HIDE_NO_VIDEO);
            playStatus = PlayStatus.NO_PALY;
        }
    }

    /**
     * The listener is detached before release so no callbacks reach this object afterwards. Once
     * mLivePlayer is null, methods with null checks do nothing, and pending network, record and
     * no-video work is dropped.
     */
    public void release() {
        mContext = null;
        if (mLivePlayer != null) {
            mLivePlayer.setPlayerListener(null);
            mLivePlayer.release();
        }
        mLivePlayer = null;
        noVideoHandler.removeCallbacksAndMessages(null);
        handler.removeMessages(GET_NETWORK_TYPE);
        recordHandler.removeMessages(UPDATE_RECORD_TIME);
        if (mTextureView != null) {
            mTextureView.clearSmartView();
        }
        System.currentTimeMillis();
    }

    /**
     * Must run before any start method. Returns false only when no layout is bound. A player that
     * is not idle is stopped and reset first; a player is created only if none exists, then muted,
     * bound to the layout's texture and reconfigured.
     */
    public boolean videoPrepare() {
        if (mTextureView == null) {
            return false;
        }
        if (playStatus != PlayStatus.NO_PALY) {
            if (mLivePlayer != null) {
                mLivePlayer.stop();
                noVideoHandler.sendEmptyMessage(HIDE_NO_VIDEO);
                mLivePlayer.reset();
            }
        }
        if (mLivePlayer == null) {
            mLivePlayer = new LVLivePlayer(mContext);
        }
        mLivePlayer.mute(true);
        mLivePlayer.setTextureView(mTextureView.getTextureView());
        playerListener();
        return true;
    }

    /**
     * On success the path is kept, the recording clock starts at second 0 and curClickTime is set
     * for the 10-second minimum. Any exception, including a null player, gives false with
     * recordFlag cleared.
     */
    public boolean startRecord(String recordPath) {
        try {
            recordFlag = mLivePlayer.startRecordingContent(recordPath) == LVPlayerCode.LV_PLAYER_SUCCESS;
            if (recordFlag) {
                setRecordPath(recordPath);
                recordHandler.sendMessage(Message.obtain(null, UPDATE_RECORD_TIME, 0, 0));
                curClickTime = System.currentTimeMillis();
            }
            return recordFlag;
        } catch (Exception e) {
            e.printStackTrace();
            recordFlag = false;
            return false;
        }
    }

    public final int UPDATE_RECORD_TIME = 0;
    // Updates the displayed recording time once per second
    Handler recordHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == UPDATE_RECORD_TIME) {
                // arg1 holds elapsed seconds; each tick shows it and re-posts itself with arg1 + 1
                // after 1000 ms, so the display counts 0, 1, 2 and so on until stopRecord removes
                // the message.
                getPlayLayout().showHideRecord(TimeUtils.intTo_ms(msg.arg1));
                recordHandler.sendMessageDelayed(Message.obtain(null, UPDATE_RECORD_TIME, msg.arg1 + 1, 0), 1000);
            }
        }
    };

    /**
     * False when fewer than 10 seconds have passed since recording began; e.g. a start at 0 and a
     * check at 9500 ms gives false.
     */
    public boolean recordTime() {
        stopClickTime = System.currentTimeMillis();
        if (stopClickTime - curClickTime < 10 * 1000) {
            return false;
        }
        return true;
    }


    /**
     * Does nothing and returns "" unless recording. The path is returned only for recordings of at
     * least 10 seconds whose stop succeeded; e.g. 12 seconds gives the path, 8 seconds deletes the
     * file and gives "". The stored path is cleared either way.
     */
    public String stopRecord() {
        String path = "";
        if (recordFlag) {
            recordFlag = false;
            boolean stop;
            recordHandler.removeMessages(UPDATE_RECORD_TIME);
            getPlayLayout().showHideRecord("");
            stopClickTime = System.currentTimeMillis();
            if (mLivePlayer != null) {
                stop = mLivePlayer.stopRecordingContent() == LVPlayerCode.LV_PLAYER_SUCCESS;
                // Recordings shorter than 10 seconds are discarded
                if (stopClickTime - curClickTime < 10 * 1000) {
                    CacheUtil.deleteFile(recordPath);
                } else if (stop) {
                    path = getRecordPath();
                }
            }
            setRecordPath("");
        }
        return path;
    }

    /**
     * True only when the player reports LV_PLAYER_SUCCESS; a player must exist.
     */
    public boolean screenShot(File file) {
        return mLivePlayer.snapShotToFile(file.getAbsolutePath()) == LVPlayerCode.LV_PLAYER_SUCCESS;
    }

    /**
     * The argument goes straight to mute, so true silences audio; getVolume likewise returns the
     * mute state, and false when there is no player.
     */
    public void setVolume(boolean isVolume) {
        if (mLivePlayer != null)
            mLivePlayer.mute(isVolume);
    }

    public boolean getVolume() {
        if (mLivePlayer != null)
            return mLivePlayer.isMute();
        return false;
    }

    /**
     * Bit rate divided by 1024 with integer division; a result of 0 or less becomes 32, e.g.
     * 2048000 gives 2000 and 500 gives 32. Any exception gives 0.
     */
    public int getVideoTraffic() {
        try {
            int KBPS = mLivePlayer.getCurrentPlayInfo().bitRate / 1024;
            return KBPS > 0 ? KBPS : 32;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Requests audio focus only when the player does not already hold it; a player must exist.
     */
    public void setAudioFocus() {
        if (!mLivePlayer.isAudioFocus()) {
            mLivePlayer.audioFocus();
        }
    }

    /**
     * Replaces the bound device and refreshes the channel label; it does not restart playback.
     */
    public void setIotid(DeviceInfoBean bean) {
        this.bean = bean;
        showChannelName();
    }

    public String getIotid() {
        return bean == null ? "" : bean.getDeviceId();
    }

    public DeviceInfoBean getDeviceInfoBean() {
        return bean;
    }

    /**
     * Reads the preference on every call; setSmartRuleFlag does not write it, it only rebuilds or
     * clears the overlay.
     */
    public boolean isSmartRuleFlag() {
        return getSmartRule();
    }

    public void setSmartRuleFlag(boolean smartRuleFlag) {
        if (!smartRuleFlag) {
            clearSmartView();
        } else {
            creatSmartView();
        }
    }

    public String getRecordPath() {
        return recordPath;
    }

    private void setRecordPath(String recordPath) {
        this.recordPath = recordPath;
    }

    /**
     * The key is smartrule_ plus the user id plus the parent device id, or the device's own id
     * when it has no parent, so channels share their parent's setting. Any exception, such as no
     * bound device or user, gives false.
     */
    public boolean getSmartRule() {
        boolean smartRule = false;
        try {
            String fatherDeviceId = TextUtils.isEmpty(getDeviceInfoBean().getFatherDeviceId()) ? getDeviceInfoBean().getDeviceId() : getDeviceInfoBean().getFatherDeviceId();
            smartRule = SharedPreferencesUtils.getSharedPreferencesDataBool(StringConstantResource.SHAREDPREFERENCES_NAME, "smartrule_" + UserInfoController.getInstance().getUserInfoBean().getUserId() + "_" + fatherDeviceId);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return smartRule;
    }

    @Override
    public void PlayLayoutRefreshVideo() {
        refreshVideo();
    }

    @Override
    public void offlineHelp() {
        if (mPlayStatusListener != null) {
            mPlayStatusListener.offlineHelp();
        }
    }

    /**
     * Returns 0 when no status listener is set.
     */
    @Override
    public int getNowScreenSpil() {
        if (mPlayStatusListener != null) {
            return mPlayStatusListener.getNowScreenSpil();
        }
        return 0;
    }

    public NewMediaPlayLayout getPlayLayout() {
        return mTextureView;
    }

    public void hideOffline() {
        if (mTextureView != null)
            mTextureView.hideOffline();
    }

    public void showOffline() {
        if (mTextureView != null)
            mTextureView.showOffline();
    }

    public void showReset() {
        if (mTextureView != null)
            mTextureView.showReset();
    }

    public void showHidePlayVideoRootPadding(boolean isPadding) {
        if (mTextureView != null) {
            mTextureView.showHidePlayVideoRootPadding(isPadding);
        }
    }

    public int[] getVideoResolution() {
        return videoResolution;
    }

    // Removes emulation prevention bytes (00 00 03), keeping the first two bytes as they are
    public ByteBuffer deletSpecialByte(byte[] info) {
        // For example 01 02 00 00 03 05 becomes 01 02 00 00 05. The check reads the input bytes,
        // not the output, and needs at least two bytes or it throws.
        List<Byte> list = new ArrayList<>();
        list.add(info[0]);
        list.add(info[1]);
        for (int i = 2; i < info.length; i++) {
            if (info[i - 2] != 0 || info[i - 1] != 0 || info[i] != 0x03) {
                list.add(info[i]);
            }
        }
        byte[] bytes = new byte[list.size()];
        for (int i = 0; i < list.size(); i++) {
            bytes[i] = list.get(i);
        }
        return ByteBuffer.wrap(bytes);
    }

    // Same as deletSpecialByte, but skips the first byte of the input
    public ByteBuffer deletSpecialByteNew(byte[] info) {
        // The first kept pair is input bytes 1 and 2, and the scan from index 3 still looks back
        // at them, so at least three bytes are needed.
        List<Byte> list = new ArrayList<>();
        list.add(info[1]);
        list.add(info[2]);
        for (int i = 3; i < info.length; i++) {
            if (info[i - 2] != 0 || info[i - 1] != 0 || info[i] != 0x03) {
                list.add(info[i]);
            }
        }
        byte[] bytes = new byte[list.size()];
        for (int i = 0; i < list.size(); i++) {
            bytes[i] = list.get(i);
        }
        return ByteBuffer.wrap(bytes);
    }

    /**
     * Also registers this helper as the layout's listener, which refreshLayout does not do.
     */
    public void setTextureView(NewMediaPlayLayout mTextureView) {
        this.mTextureView = mTextureView;
        this.mTextureView.setClick(this);
    }

    /**
     * Swaps the layout and rebinds the player's texture without registering the listener again.
     */
    public void refreshLayout(NewMediaPlayLayout mTextureView) {
        this.mTextureView = mTextureView;
        if (mLivePlayer != null)
            mLivePlayer.setTextureView(mTextureView.getTextureView());
    }


    public void setScreenListener(GetScreenListener mScreenListener) {
        this.mScreenListener = mScreenListener;
    }

    /**
     * Reloads the stream from the key stream_ plus user id plus device id: 0 gives the sub stream
     * and any other value the main one, and the field is updated for the next start. Without a
     * device it returns the sub stream and leaves the field alone.
     */
    public LVStreamType getStream() {
        if (getDeviceInfoBean() == null) {
            return LVStreamType.LV_STREAM_TYPE_MINOR;
        }
        stream = SharedPreferencesUtils.getSharedPreferencesDataInt(StringConstantResource.SHAREDPREFERENCES_NAME, "stream_" + UserInfoController.getInstance().getUserInfoBean().getUserId() + "_" + getDeviceInfoBean().getDeviceId()) == 0 ? LVStreamType.LV_STREAM_TYPE_MINOR : LVStreamType.LV_STREAM_TYPE_MAJOR;
        return stream;
    }

    /**
     * Sets switchStream so buffering on the new stream does not show the progress bar; the stream
     * applies on the next start.
     */
    public void setInitiativeStream(LVStreamType lvStreamType) {
        switchStream = true;
        setStream(lvStreamType);
    }

    public void setStream(boolean isMain) {
        stream = isMain ? LVStreamType.LV_STREAM_TYPE_MAJOR : LVStreamType.LV_STREAM_TYPE_MINOR;
    }

    public void setStream(LVStreamType stream) {
        this.stream = stream;
    }

    /**
     * Requires a player; it is called without a null check from the start paths and from
     * callbacks.
     */
    public void setPlayerStoppedDrawingMode(LVPlayerStoppedDrawingMode mode) {
        mLivePlayer.setPlayerStoppedDrawingMode(mode);
    }

    /**
     * Only for devices whose parent is an NVR: the name is split at "-CH" and the second part is
     * shown, e.g. "Gate-CH3" shows "3".
     */
    public void showChannelName() {
        if (bean == null || TextUtils.isEmpty(bean.getFatherDeviceId())) {
            return;
        }
        if (DevicePkTypeUtil.isNvrDevice(DeviceListController.getInstance().getDeviceInfoBean(bean.getFatherDeviceId()))) {
            String[] split = bean.getDeviceName().split("-CH");
            if (mTextureView != null) {
                mTextureView.setChannelName(split[1]);
            }
        }
    }

    /**
     * Does nothing without a player. Commands 115, 116 and 117 send the channel, Cmd and speed as
     * PersetIndex; other commands also send index as Speed. CmdType is always 1, and JSON errors
     * are printed and ignored.
     */
    public void testPtz(int ptzCmds, int index, int speed) {
        try {
            if (null != mLivePlayer) {
                JSONObject jsonObject = new JSONObject();
                if (ptzCmds == 115 || ptzCmds == 116 || ptzCmds == 117) {
                    jsonObject.put("channel", getDeviceInfoBean().getChannelNo());
                    jsonObject.put("PersetIndex", speed);
                    jsonObject.put("Cmd", ptzCmds);
                } else {
                    jsonObject.put("channel", getDeviceInfoBean().getChannelNo());
                    jsonObject.put("Cmd", ptzCmds);
                    jsonObject.put("Speed", index);
                    jsonObject.put("PersetIndex", speed);
                }
                jsonObject.put("CmdType", 1);
                Object object = mLivePlayer.sendExtendedCommand(jsonObject.toString());
                Objects.toString(object);
                jsonObject.toString();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
