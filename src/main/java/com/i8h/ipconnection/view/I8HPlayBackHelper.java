/*
 * Plays recorded video from an I8H device on an Android texture view, one playback session at a
 * time. startVideo builds a JSON time-range request and queues it on messageQueue. The background
 * loop set up by taskRun opens the replay through I8HAPI and hands the resulting replay id back to
 * the main thread. Packets that reach StreamDataCB go into a bounded cache, and PlayVideoThread
 * drains it, paces the frames and feeds them through Decode into a MediaCodec that renders to the
 * texture view's surface. playStatus, mReplayId and the two Handlers tie the UI calls (play,
 * pause, stop, speed) to that pipeline; release must be called to end the task loop and the
 * decoder and audio threads started by the constructor.
 */
package com.i8h.ipconnection.view;

import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Surface;

import androidx.annotation.NonNull;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.i8h.ipconnection.bean.I8HDeviceInfo;
import com.i8h.ipconnection.bean.I8HReplayRequsetBean;
import com.i8h.ipconnection.controller.IPDirectConnectionController;
import com.i8h.ipconnection.util.AudioPlayUtil;
import com.i8h.ipconnection.util.DataConvertUtil;
import com.i8hsdk.I8H.I8HAPI;
import com.i8hsdk.I8H.RealPlayPacket;
import com.galrafen.yun.R;
import com.galrafen.yun.controller.AppHelper;
import com.galrafen.yun.other.SeeApplication;
import com.galrafen.yun.other.StringConstantResource;
import com.galrafen.yun.util.SharedPreferencesUtils;
import com.galrafen.yun.util.TimeUtils;
import com.galrafen.yun.util.ToastUtils;
import com.galrafen.yun.util.Utils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;
import org.json.JSONObject;

public class I8HPlayBackHelper {
    private static final String TAG = "VideoPlayHelper2";

    /**
     * Passed by startVideo as the nRecordType argument of startReplay, so it ends up in the
     * request's "FileType" field, not in "StreamType".
     */
    public final int streamType = 255;
    /**
     * Replay handle returned by PlayBackByTimev2 and stored on the main thread in taskRun's
     * observer; 0 means no open replay, and playVideo, setPlaybackSpeed, stop and StreamDataCB all
     * check it before acting.
     */
    private long mReplayId;
    /**
     * Replay start in seconds, set by setPath; startReplay4IPC and startReplayNvr multiply it by
     * 1000 before formatting it into date fields.
     */
    private int startTime;
    private long openTime = 1;
    private String recordPath = "";
    private boolean recordFlag = false;
    public VideoCallBack videoCallBack = null;
    public static final int RECORD_TYPE_TIMING = 0;// 定时录像
    public static final int RECORD_TYPE_ALARM = 1;// 报警录像
    public static final int RECORD_TYPE_MD = 3; // 移动侦测报警录像
    public static final int RECORD_TYPE_AI = 4; // 智能侦测报警录像
    public static final int RECORD_TYPE_ALL = 99; // 所有录像

    /**
     * Milliseconds between progress reports; getVideoCurrent re-posts itself on currentTimeHandler
     * with this delay.
     */
    private int videoCurrentDelayed = 1000;
    /**
     * Playback rates indexed by speedIndex; index 4 is 1x, so speedIndex - 4 gives the offset from
     * -4 to 4 that setSpeed sends to the device.
     */
    public final float[] speedSteps = {1 / 16f, 1 / 8f, 1 / 4f, 1 / 2f, 1f, 2f, 4f, 8f, 16f};
    public int speedIndex = 4; // 默认速度为 1f


    /**
     * Created with the no-argument constructor, so it runs on the looper of the thread that builds
     * this helper; message 1 drives the repeating progress callback, and pauseVideo and stopVideo
     * end that loop by removing all its messages.
     */
    public final Handler currentTimeHandler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                getVideoCurrent();
            }
        }
    };

    /**
     * State used by playVideo to choose between starting a new replay, resuming a paused one or
     * pausing; stop returns it to NO_PALY so the next play opens a fresh replay.
     */
    private PlayStatus playStatus = PlayStatus.NO_PALY;
    private long stopClickTime;
    private long curClickTime;

    /**
     * Listener for UI state: status changes, the current frame time in seconds from
     * getVideoCurrent, and a slot for moving to the next time segment.
     */
    public interface VideoCallBack {
        void videoStausCallBack(PlayStatus status);

        void videoCurrent(long time);

        void playNextTimePart(int position, int code);
    }

    private I8HDeviceInfo mI8HDeviceInfo;
    private I8hPlayLayout2 mTextureView;
    /**
     * Loop flag for PlayVideoThread and for StreamDataCB's retry loop; clearing it in stopThread
     * lets both exit.
     */
    private boolean mVideoThreadFlag;

    private void showProgressBar() {
        mTextureView.showProgressbar();
    }

    /**
     * @param mI8HDeviceInfo 设备信息
     * @param startTimeS     播放开始时间（秒）
     */
    public void setPath(I8HDeviceInfo mI8HDeviceInfo, int startTimeS) {
        // Only stores the values; nothing is requested until startVideo or playVideo runs.
        this.mI8HDeviceInfo = mI8HDeviceInfo;
        this.startTime = startTimeS;
    }

    public I8HDeviceInfo getIotid() {
        return mI8HDeviceInfo;
    }

    public I8hPlayLayout2 getPlayLayout() {
        return this.mTextureView;
    }

    public void setTextureViewClick(I8hPlayLayout2.PlayLayoutListener playLayoutListenern) {
        if (mTextureView != null) {
            mTextureView.setClick(playLayoutListenern);
        }
    }


    public PlayStatus getPlayStatus() {
        return this.playStatus;
    }

    public void setVideoCurrentListen(VideoCallBack videoCallBack) {
        this.videoCallBack = videoCallBack;
    }

    /**
     * 刷新进度时间的时间间隔,默认为 1000毫秒
     *
     * @param videoCurrentDelayed 刷新进度时间的时间间隔，单位毫秒
     */

    public void setVideoCurrentDelayed(int videoCurrentDelayed) {
        this.videoCurrentDelayed = videoCurrentDelayed;
    }

    /**
     * PREPARE is set once a replay request is queued, PREPARE_PLAY when a paused replay resumes,
     * and PAUSE_PLAY by pauseVideo and stopVideo.
     */
    public enum PlayStatus {
        NO_PALY, PREPARE,// 没有开始播放
        PREPARE_PLAY, BUFFING_PLAY,
        PAUSE_PLAY // 暂停播放
    }

    /**
     * Starts the request loop, then the video decoder thread and the audio player, so a helper
     * that is never released keeps those threads alive; the context argument is not used.
     */
    public I8HPlayBackHelper(Context context) {
        setTaskRunFlag(true);
        taskRun();
        startDecoderThread();
    }


    /**
     * 暂停播放
     */
    public void pauseVideo() {
        // The replay itself keeps running on the device; this changes the state, hides the spinner
        // and stops the progress timer.
        playStatus = PlayStatus.PAUSE_PLAY;
        mTextureView.hideProgressbar();
        currentTimeHandler.removeCallbacksAndMessages(null);
        if (videoCallBack != null) {
            videoCallBack.videoStausCallBack(playStatus);
        }
    }


    /**
     * 播放视频
     */
    public boolean playVideo() {
        return playVideo(0);
    }

    /**
     * 播放视频
     */
    public boolean startVideo() {
        return startVideo(0);
    }

    /**
     * 播放视频
     *
     * @param position 拖动播放的位置（如果直接播放则为0）
     * @return true 开始播放，false 未开始播放
     */
    public boolean playVideo(int position) {
        // Without device info there is nothing to request, so the reset view is shown and the
        // state forced back to NO_PALY.
        if (mI8HDeviceInfo == null) {
            showReset();
            playStatus = PlayStatus.NO_PALY;
            return false;
        }
        // The spinner is shown before the state check, including in the branch that ends up
        // pausing.
        showProgressBar();
        if (PlayStatus.NO_PALY == playStatus) { // 如果播放的时候没有初始化，就进行初始化并播放
            if (videoCallBack != null) {
                videoCallBack.videoStausCallBack(playStatus);
            }
            return startVideo(position);
        } else if (PlayStatus.PAUSE_PLAY == playStatus) {
            // Resuming needs an open replay; with mReplayId still 0 (request pending or failed)
            // the call reports the unchanged status and returns false.
            if (mReplayId != 0) {
                playStatus = PlayStatus.PREPARE_PLAY;
                getVideoCurrent();
                if (videoCallBack != null) {
                    videoCallBack.videoStausCallBack(playStatus);
                }
                // getVideoCurrent above restarts the progress timer, and the layout is told to
                // refresh after the pause.
                mTextureView.setVideoPauseRefush(true);
                return true;
            } else {
                if (videoCallBack != null) {
                    videoCallBack.videoStausCallBack(playStatus);
                }
                return false;
            }
        } else {
            // Any state other than NO_PALY or PAUSE_PLAY counts as playing, so this call acts as a
            // toggle and pauses.
            pauseVideo();
            if (videoCallBack != null) {
                videoCallBack.videoStausCallBack(playStatus);
            }
            return false;
        }

    }

    /**
     * 开始播放视频
     *
     * @param position 拖动播放的位置（如果直接播放则为0）
     * @return true 开始回放，false 设备信息为空
     */
    public boolean startVideo(int position) {
        // Returns after showing a toast, without touching playStatus or the layout.
        if (mI8HDeviceInfo == null) {
            AppHelper.showToastResource(R.string.play_info_error, ToastUtils.getToastUtils(), AApplication.getInstance());
            return false;
        }
        long operator = mI8HDeviceInfo.getOperator();
        long sTimeNormal = startTime;
        // A channel of -1 is sent as channel 1, while startReplay still checks the raw -1 to pick
        // the IPC request over the NVR one.
        int nChannelNO = mI8HDeviceInfo.getChannelNO() == -1 ? 1 : mI8HDeviceInfo.getChannelNO();
        String serverUserName = mI8HDeviceInfo.getUserName();
        String serverUserPassword = mI8HDeviceInfo.getPassWord();
        int regflag = 0;
        // Passes this helper as the context object; startReplay builds and queues the request, and
        // the replay id arrives later through taskRun, so mReplayId is not yet set when this
        // returns.
        startReplay(operator, sTimeNormal, nChannelNO, streamType, regflag, serverUserName, serverUserPassword, this);
        getStartTime();
        // The state becomes PREPARE as soon as the request is queued; a failed open is turned back
        // into NO_PALY in taskRun's onNext.
        playStatus = PlayStatus.PREPARE;

        mTextureView.showProgressbar();
        mTextureView.hideReset();
        return true;
    }


    public final int UPDATE_RECORD_TIME = 0;

    /**
     * Bound to the main looper; each message carries the elapsed seconds in arg1, shows them as a
     * formatted time and posts the next message one second later with arg1 + 1, so the count keeps
     * running until its pending message is removed.
     */
    public final Handler recordTimeHandler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == UPDATE_RECORD_TIME) {
                getPlayLayout().showHideRecord(TimeUtils.intTo_ms(msg.arg1));
                recordTimeHandler.sendMessageDelayed(Message.obtain(null, UPDATE_RECORD_TIME, msg.arg1 + 1, 0), 1000);
            }
        }
    };


    public void showReset() {
        if (null != mTextureView) {
            mTextureView.showReset();
        }
    }

    public Float getSpeed() {
        // Returns the rate for the current index, 1.0 by default.
        return speedSteps[speedIndex];
    }

    /**
     * 重置播放速度为 1.0f
     */
    public void resetSpeed() {
        speedIndex = 4; // 重置为默认速度
    }


    /**
     * 切换播放速度
     *
     * @param speed true 加速播放	false 减速播放
     * @return 当前速度档位下标
     */
    public int setPlaybackSpeed(boolean speed) {
        // 状态为 NO_PALY 时，先执行 startVideo
        if (playStatus == PlayStatus.NO_PALY) {
            if (!startVideo()) {
                return 0;
            }
        }

        // 加速，提高速度
        if (speed) {
            // At the fastest step the index stays at 8 but the +4 offset is sent again.
            if (speedIndex < speedSteps.length - 1) {
                speedIndex++;
                // Example: from index 4, speeding up gives index 5 and sends offset 1, the 2x
                // step.
                setSpeed(mReplayId, speedIndex-4);
            }else {
                setSpeed(mReplayId, speedIndex-4);
            }
        }
        // 减速，降低速度
        else {
            // At index 0 nothing is sent and 0 is returned.
            if (speedIndex > 0) { // 确保不会减速到小于 0
                speedIndex--;
                setSpeed(mReplayId, speedIndex-4);
            }
        }
        return speedIndex;
    }

    public void setSpeed(long mReplayId, int speed) {
        // The speed offset travels in the bean's channel field and the replay id in its user
        // handle; task code 20537 goes to IPDirectConnectionController rather than to this
        // helper's own queue.
        I8HReplayRequsetBean<Object> microRcTask = new I8HReplayRequsetBean<>();
        microRcTask.setUserHandler(mReplayId);
        microRcTask.setChannel(speed);
        IPDirectConnectionController.getInstance().addTask(Message.obtain(null, 20537, microRcTask));
    }

    public void setVolume(boolean toLoud) {

    }

    public boolean getVolume() {
        return false;
    }

    private void onRecord(int timestamp, int equipType, int isVideo, int width, byte[] date, int dateSize, int flag) {
    }

    private void onCaptureJpeg() {

    }

    private void playerListener() {

    }

    public void seekTo(int progress) {
    }

    /**
     * ***********************************************音声解码播放***************************************
     */
    private AudioPlayUtil mAudioPlayUtil;

    /**
     * 解码线程
     */
    public void startDecoderThread() {
        // The video thread is started before the audio player; the audio player is created once,
        // with audio output turned off.
        startThread();
        if (mAudioPlayUtil == null) {
            mAudioPlayUtil = new AudioPlayUtil(SeeApplication.getMyApplication());
            mAudioPlayUtil.setPlayNo(0);
            mAudioPlayUtil.startThread();
            mAudioPlayUtil.setAudioPlay(false);
        }
    }

    public void stopDecoderThread() {
        stopThread();
        if (mAudioPlayUtil != null) {
            mAudioPlayUtil.stopThread();
            mAudioPlayUtil = null;
        }
    }

    public void startThread() {
        // Empties the packet cache before starting, so packets from an earlier session are not
        // decoded.
        cleanBuf();
        // A running thread is kept, so repeated calls start only one decoder thread.
        if (videoThread == null) {
            mVideoThreadFlag = true;
            videoThreadStopped = false;
            videoThread = new PlayVideoThread();
            videoThread.start();
        }
    }

    public void stopThread() {
        if (videoThread != null) {
            mVideoThreadFlag = false;
            // Blocks the caller, polling every 40 ms, until PlayVideoThread leaves its loop and
            // sets videoThreadStopped; this can take as long as one pacing sleep in that loop.
            while (!videoThreadStopped) {
                try {
                    Thread.sleep(40);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            mVideoThreadFlag = false;
            videoThreadStopped = true;
            videoThread = null;
        }
        // The codec is released only after the thread that feeds it has stopped, and the cache is
        // emptied last.
        stopDecoder();
        cleanBuf();
    }

    /**
     * Packets waiting for PlayVideoThread, filled by StreamDataCB through inputPacket.
     */
    private ConcurrentLinkedQueue<RealPlayPacket> mVideoDataCache = new ConcurrentLinkedQueue<>();// 视频数据缓存
    /**
     * Fair lock that keeps the queue and mVideoDataCacheSize in step; the size is counted
     * separately so the capacity check does not rely on the queue's size method.
     */
    private ReentrantLock mLock4VideoDataCache = new ReentrantLock(true);
    private int mVideoDataCacheSize = 0;
    /**
     * Capacity of the cache; once 25 packets are waiting, inputPacket refuses more and
     * StreamDataCB waits.
     */
    private int mVideoDataCacheMaxNum = 25;

    public void cleanBuf() {
        mLock4VideoDataCache.lock();
        mVideoDataCache.clear();
        mVideoDataCacheSize = 0;
        mLock4VideoDataCache.unlock();
    }

    /**
     * Takes packets from the cache, reads the 36-byte header, decodes the payload and sleeps
     * between frames so playback follows the stream's timing.
     */
    public class PlayVideoThread extends Thread {
        @Override
        public void run() {
            super.run();
            // Per-thread pacing state: previous decoded sequence, previous header time, previous
            // presentation time, estimated fps and the previous sequence used to spot consecutive
            // packets.
            int lastDecodedSeq = 0;
            long nTimeTick = 0;
            long pts_us = 0;
            int fps = 0;
            int baseTime = 0;
            long startTime = 0;
            while (mVideoThreadFlag) {
                // Start of this iteration, used later to subtract decoding time from the pacing
                // sleep.
                startTime = System.currentTimeMillis();
                // Polling and the size decrement happen under the lock so inputPacket sees an
                // accurate count; the size is clamped at 0.
                mLock4VideoDataCache.lock();
                RealPlayPacket pack = mVideoDataCache.poll();
                if (pack != null) {
                    mVideoDataCacheSize--;
                    mVideoDataCacheSize = mVideoDataCacheSize < 0 ? 0 : mVideoDataCacheSize;
                }
                mLock4VideoDataCache.unlock();

                if (pack != null) {
                    int nPackSize = pack.getBodySize();
                    byte[] body = pack.getBody();
                    // Packets too short for the 36-byte header, or with a declared size larger
                    // than the buffer, are skipped.
                    if (body == null || nPackSize < 36 || nPackSize > body.length) {
                        continue;
                    }
                    // Header layout read here: frame type at 4, sequence at 8, seconds at 12 and a
                    // sub-second part at 16, width and height at 24 and 26, codec type at 28, a
                    // time value at 32, payload from 36.
                    int nVideoType = DataConvertUtil.byteArray2Short(body, 4);
                    int nTimeS = DataConvertUtil.byteArray2Int(body, 12);
                    int nTimeMS = DataConvertUtil.byteArray2Int(body, 16);
                    int nDataSeq = DataConvertUtil.byteArray2Int(body, 8);
                    short nCodeType = DataConvertUtil.byteArray2Byte(body, 28);
                    byte[] data = Arrays.copyOfRange(body, 36, nPackSize);
                    // The seconds field is scaled by 1,000,000 and the sub-second field added;
                    // this value becomes the codec presentation time and, divided back down, the
                    // progress time.
                    long timestamp = (long) nTimeS * 1000000 + nTimeMS;
                    int nResolutionW = DataConvertUtil.byteArray2Short(body, 24);
                    int nResolutionH = DataConvertUtil.byteArray2Short(body, 26);
                    long time = DataConvertUtil.byteArray2Int(body, 32);
                    // The frame rate is estimated only when this packet directly follows the
                    // previous one by sequence number.
                    if (baseTime + 1 == nDataSeq) {
                        // Example: header times 3600 apart give ts = 3600 / 90 = 40 and fps = 1000
                        // / 40 = 25; a zero difference falls back to 25.
                        int ts = (int) (time - nTimeTick) / 90;
                        if (ts != 0) {
                            fps = 1000 / ts;
                        } else {
                            fps = 25;
                        }
                    }
                    // Payload length is the declared size minus the 36 header bytes; when Decode
                    // returns false there is no sleep and only the timing references move on.
                    if (Decode(nCodeType, nResolutionW, nResolutionH, data, nPackSize - 36, nDataSeq, nVideoType, timestamp)) {
                        long ts = 0;
                        // For codec types 8, 9 and 16 the gap comes from the header time field
                        // divided by 90, and that field replaces timestamp as the stored
                        // reference; other types use the microsecond timestamp difference.
                        if (nCodeType == 8 || nCodeType == 9 || nCodeType == 16) {
                            if (time > pts_us) {
                                ts = (time - pts_us) / 90;
                            } else {
                                ts = (pts_us - time) / 90;
                            }
                            timestamp = time;
                        } else {
                            // Reached for codec types other than 8, 9 and 16: the gap is the raw
                            // difference of the combined timestamps, which the clamps below bring
                            // down to at most one frame.
                            ts = (timestamp - pts_us);
                        }
                        long pts_ms;
                        // One frame's duration in ms: 1000 / 25 = 40 when no rate is known yet,
                        // otherwise 1000 / fps.
                        if (fps == 0) {
                            pts_ms = 1000 / 25;
                        } else {
                            pts_ms = 1000 / fps;
                        }
                        // The gap is clamped to one frame: longer gaps, gaps of zero or less, and
                        // sequence numbers that went backwards all sleep exactly one frame.
                        if (ts > pts_ms) {
                            ts = pts_ms;
                        }
                        if (ts <= 0) {
                            ts = pts_ms;
                        }
                        if (nDataSeq < lastDecodedSeq) {
                            ts = pts_ms;
                        }
                        // Decoding time is taken out of the wait; example: a 40 ms frame that took
                        // 15 ms to decode sleeps 25 ms, and one that took 50 ms sleeps not at all.
                        long endTime = System.currentTimeMillis();
                        ts = ts - (endTime - startTime);
                        if (ts < 0) {
                            ts = 0;
                        }
                        if (ts > 0) {
                            try {
                                Thread.sleep(ts);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                        // References for the next packet are updated only after a frame was
                        // decoded.
                        pts_us = timestamp;
                        nTimeTick = time;
                        lastDecodedSeq = nDataSeq;
                        baseTime = nDataSeq;
                    } else {
                        // A frame that did not decode still moves the fps reference so the next
                        // consecutive packet measures from here.
                        nTimeTick = time;
                        baseTime = nDataSeq;
                    }
                } else {
                    // Empty cache: wait 10 ms before polling again.
                    try {
                        Thread.sleep(10);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
            // Set after the loop ends; stopThread waits for this flag.
            videoThreadStopped = true;
        }
    }

    public PlayVideoThread videoThread;
    public boolean videoThreadStopped;

    /**
     * Copies each incoming buffer into a RealPlayPacket and hands it to the decoder thread's
     * cache; the length and time read from the first bytes are not used further.
     */
    public void StreamDataCB(long nUserHandle, int nDataLen, int nDataType, byte[] pData, int nSize, Object pContext, String errorinfo) {
        // Fewer than 12 bytes cannot hold the fields read here, so such buffers are dropped.
        if (pData == null || pData.length < 12) {
            return;
        }
        int nPackSize = DataConvertUtil.byteArray2Int(pData, 4);
        int nTimeSS = DataConvertUtil.byteArray2Int(pData, 8);

        RealPlayPacket packet = new RealPlayPacket();
        packet.setBody(pData, nSize);

        // 类型为 3 的数据包不放入队列，其余数据包放入队列，由解码线程处理
        if (nDataType != 3) {
            // Packets are cached only while a replay id is set; when the cache is full this thread
            // keeps retrying every 10 ms, which slows the delivering thread until PlayVideoThread
            // makes room or mVideoThreadFlag is cleared.
            if (mReplayId != 0) {
                // 队列已满时等待后重试
                while (mVideoThreadFlag && !inputPacket(packet)) {
                    try {
                        Thread.sleep(10);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * MediaCodec timeouts are in microseconds: 10000 for input buffers, and one tenth of it for
     * output in Decode.
     */
    private long BUFFER_TIMEOUT = 10000;

    // 解码
    private boolean Decode(int codeType, int width, int height, byte[] data, int nDataSize, int dataIndex, int type, long ts) {
        // Codec type 0 cannot be decoded, so the packet is rejected before any codec setup.
        if (codeType == 0) {
            return false;
        }
        try {
            // A change of codec type or resolution tears the codec down so the next step builds
            // one that matches the new stream.
            if (codecType != codeType || videoWidth != width || videoHeight != height) {
                stopDecoder();
            }
            // startDecoder needs SPS/PPS from this very frame and a ready texture view; if either
            // is missing the packet is dropped and the next one tries again.
            if (mediaCodec == null) {
                if (!startDecoder(codeType, width, height, data, nDataSize)) {
                    return false;
                }
            }
            // Until a key frame arrives, other frames are dropped and any output still in the
            // codec is rendered out by releaseOutputBuffer.
            if (!keyFrameReceived) {
                if (type == 0x01 || type == 0x12) { // 关键帧
                    keyFrameReceived = true;
                } else {
                    keyFrameReceived = false;
                    releaseOutputBuffer();
                    return false;
                }
            }
            // ts is the header timestamp, and dividing by 1000000 stores whole seconds for
            // getVideoCurrent. Example: 10000500 becomes 10.
            setFrameTime(ts / 1000000);
            if (keyFrameReceived) {
                if (mediaCodec != null) {
                    // Waits up to 10 ms for a free input buffer; a successful dequeue resets the
                    // stall count and the whole payload is queued with ts as presentation time.
                    int index = mediaCodec.dequeueInputBuffer(BUFFER_TIMEOUT);
                    if (index >= 0) {
                        inputStallCount = 0;
                        ByteBuffer buffer = mediaCodec.getInputBuffer(index);
                        if (buffer != null) {
                            buffer.clear();
                            buffer.put(data, 0, nDataSize);
                            mediaCodec.queueInputBuffer(index, 0, nDataSize, ts, 0);
                        }
                    }
                    // At most one decoded frame is rendered per input, and the output wait is 1
                    // ms.
                    MediaCodec.BufferInfo mBufferInfo = new MediaCodec.BufferInfo();
                    int outIndex = mediaCodec.dequeueOutputBuffer(mBufferInfo, BUFFER_TIMEOUT / 10);
                    // 每次只取出一帧输出
                    if (outIndex >= 0) {
                        mediaCodec.releaseOutputBuffer(outIndex, true);
                    }
                    // When no input buffer was free the stall is counted, and while fewer than 125
                    // stalls have been counted the key-frame flag is cleared so decoding waits for
                    // the next key frame.
                    if (index < 0) {
                        inputStallCount++;
                        if (inputStallCount < (25 * 5)) {
                            keyFrameReceived = false;
                        }
                    }
                }
            }

        } catch (Exception ex) {
            // Any codec error drops the codec and fails this packet; the next packet rebuilds the
            // codec and waits for a key frame.
            ex.printStackTrace();
            mCount++;
            if (mCount > 50) {
                mCount = 0;
            }
            stopDecoder();
            return false;


        }
        return true;
    }

    private int mCount;

    public void setIotid(I8HDeviceInfo mI8HDeviceInfo) {
        this.mI8HDeviceInfo = mI8HDeviceInfo;
    }


    /**
     * Non-blocking add: returns false when the cache already holds mVideoDataCacheMaxNum packets,
     * leaving the retry to the caller.
     */
    public boolean inputPacket(RealPlayPacket packet) {
        if (firstPacket) {


            firstPacket = false;
        }
        mLock4VideoDataCache.lock();
        // The lock is released on both paths before returning.
        if (mVideoDataCacheSize >= mVideoDataCacheMaxNum) {
            mLock4VideoDataCache.unlock();
            return false;
        }
        mVideoDataCache.add(packet);
        mVideoDataCacheSize++;
        mLock4VideoDataCache.unlock();
        return true;
    }

    public long getFrameTime() {
        return frameTime;
    }

    public void setFrameTime(long frameTime) {
        this.frameTime = frameTime;
    }

    /**
     * Seconds value from the last decoded frame, written by the decoder thread and read by
     * getVideoCurrent on the handler thread.
     */
    public long frameTime;
    public int videoHeight;
    public int videoWidth;
    public int codecType;
    public MediaCodec mediaCodec;
    public MediaFormat mediaFormat;
    public MediaCodec.BufferInfo bufferInfo;
    /**
     * Requests waiting for the taskRun loop; take() blocks the io thread until something is added.
     */
    public final LinkedBlockingDeque messageQueue = new LinkedBlockingDeque();
    /**
     * Controls the taskRun loop; it is checked only after take() returns, which is why release
     * adds a dummy message after clearing it.
     */
    public boolean taskRunning = false;
    /**
     * Cleared whenever a codec is created or dropped, so each new codec starts decoding at a key
     * frame.
     */
    public boolean keyFrameReceived = false;
    public boolean firstPacket = true;

    public int inputStallCount = 0; // 统计 dequeueInputBuffer 返回 -1 的次数

    // 开启解码器
    @SuppressWarnings("MismatchedReadAndWriteOfArray")
    private boolean startDecoder(int codeType, int width, int height, byte[] data, int nSize) {
        // The SPS and PPS lengths are in/out values: they start at the 512-byte buffer size and
        // the I8HAPI parse calls set the real lengths; for codec type 2 and unknown types no parse
        // runs and both stay at 512.
        int[] pLenPPS = new int[1];
        int[] pLenSPS = new int[1];
        pLenSPS[0] = 512;
        pLenPPS[0] = 512;
        String mime;
        byte[] pSPS = new byte[512];
        byte[] pPPS = new byte[512];

        // A null frame gives nothing to parse, so no codec is created.
        if (data == null) {
            return false;
        }
        // Codec type to MIME: 16 is HEVC, 1, 3, 4, 8 and 9 are AVC, 2 is MJPEG, anything else
        // MPEG-4.
        switch (codeType) {
            case 2:
                mime = "video/mjpeg";
                break;
            case 16:
                mime = MediaFormat.MIMETYPE_VIDEO_HEVC;
                I8HAPI.ParseSPS4HEVC(data, nSize, pSPS, pLenSPS);
                I8HAPI.ParsePPS4HEVC(data, nSize, pPPS, pLenPPS);
                break;
            case 1:
            case 3:
            case 4:
            case 8:
            case 9:
                mime = MediaFormat.MIMETYPE_VIDEO_AVC;
                I8HAPI.ParseSPS(data, nSize, pSPS, pLenSPS);
                I8HAPI.ParsePPS(data, nSize, pPPS, pLenPPS);
                break;
            default:
                mime = "video/mp4v-es";
                break;
        }
        // A parse that reports zero or less fails the setup, and Decode drops the frame.
        if (pLenSPS[0] <= 0 || pLenPPS[0] <= 0) {
            return false;
        }
        byte[] sps = Arrays.copyOfRange(pSPS, 0, pLenSPS[0]);
        byte[] pps = Arrays.copyOfRange(pPPS, 0, pLenPPS[0]);
        // The codec renders to a Surface made from the view's SurfaceTexture, so the view must
        // already be attached.
        if (mTextureView == null || mTextureView.getTextureView() == null) {
            return false;
        }
        try {
            bufferInfo = new MediaCodec.BufferInfo();
            // Throws if the device has no decoder for the MIME type; the catch below then leaves
            // mediaCodec null.
            mediaCodec = MediaCodec.createDecoderByType(mime);
            mediaFormat = MediaFormat.createVideoFormat(mime, width, height);
            // When Utils.isSamsung() is true, the SPS/PPS config buffers are set only for AVC;
            // otherwise they are set for every type.
            if (Utils.isSamsung()) { // 三星手机解码解决
                if (mime.equalsIgnoreCase(MediaFormat.MIMETYPE_VIDEO_AVC)) {
                    mediaFormat.setByteBuffer("csd-0", ByteBuffer.wrap(sps));
                    mediaFormat.setByteBuffer("csd-1", ByteBuffer.wrap(pps));
                }
            } else {
                mediaFormat.setByteBuffer("csd-0", ByteBuffer.wrap(sps));
                mediaFormat.setByteBuffer("csd-1", ByteBuffer.wrap(pps));
            }
            // The frame rate and bitrate keys are fixed values and do not come from the stream.
            mediaFormat.setInteger(MediaFormat.KEY_MAX_HEIGHT, height);
            mediaFormat.setInteger(MediaFormat.KEY_MAX_WIDTH, width);
            mediaFormat.setInteger(MediaFormat.KEY_FRAME_RATE, 25);
            //关键帧间隔
            mediaFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1);
            mediaFormat.setInteger(MediaFormat.KEY_BITRATE_MODE, MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_CBR);
            mediaCodec.configure(mediaFormat, new Surface(mTextureView.getTextureView().getSurfaceTexture()), null, 0);

            mediaCodec.start();
            // Resolution and codec type are stored only after start succeeds; Decode compares them
            // with each packet to decide when to rebuild the codec.
            videoHeight = height;
            videoWidth = width;
            this.codecType = codeType;
            keyFrameReceived = false;
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            if (mediaCodec != null) {
                mediaCodec.release();
                mediaCodec = null;
            }
            return false;
        }
    }

    /**
     * Releases the codec and zeroes the stored resolution and type; the true return value is not
     * used by the shown callers.
     */
    private boolean stopDecoder() {
        if (mediaCodec != null) {
            try {
                mediaCodec.stop();
                mediaCodec.release();
                mediaCodec = null;
            } catch (IllegalStateException ex) {
                ex.printStackTrace();
            }
        }
        this.videoWidth = 0;
        this.videoHeight = 0;
        this.codecType = 0;
        keyFrameReceived = false;
        return true;
    }

    private void getStartTime() {
        openTime = System.currentTimeMillis();
    }

    /**
     * Reports frameTime to the listener only when it is below 86400 (one day in seconds), then
     * schedules itself again after videoCurrentDelayed ms.
     */
    private void getVideoCurrent() {
        if (videoCallBack != null) {
            long time = getFrameTime();
            if (time < 86400) {
                videoCallBack.videoCurrent(time);
            }
        }
        // Pending messages are removed first so that resuming twice does not start two timers.
        currentTimeHandler.removeCallbacksAndMessages(null);
        currentTimeHandler.sendEmptyMessageDelayed(1, videoCurrentDelayed);
    }

    private boolean softDecode() {
        return SharedPreferencesUtils.getSharedPreferencesDataBoolDefultReturnTrue(StringConstantResource.SHAREDPREFERENCES_NAME,
                "soft_decod");
    }

    /**
     * Renders every output frame the codec has ready, waiting up to 10 ms for each, until dequeue
     * returns a negative index.
     */
    private void releaseOutputBuffer() {
        try {
            if (mediaCodec != null && bufferInfo != null) {
                int index = mediaCodec.dequeueOutputBuffer(bufferInfo, BUFFER_TIMEOUT);
                while (index >= 0) {
                    mediaCodec.releaseOutputBuffer(index, true);
                    index = mediaCodec.dequeueOutputBuffer(bufferInfo, BUFFER_TIMEOUT);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void resetDecoder() {
        try {
            if (mediaCodec != null) {
                mediaCodec.reset();
                mediaCodec = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int taskPerformSize() {
        return messageQueue.size();
    }

    /**
     * Runs on the io thread inside taskRun: for codes 20547 and 20548 it opens the replay and
     * stores the returned id in the request bean; other messages, including the dummy from
     * release, pass through unchanged.
     */
    private Message takeRunMessage(Message task) {
        try {
            switch (task.what) {
                case 20547:
                case 20548:
                    I8HReplayRequsetBean i8HMicroRcTask = (I8HReplayRequsetBean) task.obj;
                    I8HAPI api =
                            IPDirectConnectionController.getInstance().getI8HApi();
                    // The bean's requestData is the helper passed as pContext by startVideo, and
                    // its context is the JSON request string.
                    Long replayId;
                    replayId = api.PlayBackByTimev2(
                            i8HMicroRcTask.getUserHandler(),
                            i8HMicroRcTask.getContext(),
                            i8HMicroRcTask.getRequstData());

                    task.arg1 = 0;
                    i8HMicroRcTask.setResultData(replayId);
                    break;
                default:
                    break;
            }
        } catch (Exception ex) {
            ex.getMessage();
            // A failed open is stored as result 0, which onNext treats as failure and turns into
            // the reset view.
            if (task.what == 20547 || task.what == 20548) {
                ((I8HReplayRequsetBean) task.obj).setResultData(0L);
            }
        }
        return task;
    }

    /**
     * 设置录制路径
     *
     * @param path 录制路径
     */
    private void setRecordPath(String path) {
        this.recordPath = path;
    }

    public String getRecordPath() {
        return recordPath;
    }

    public boolean isRecordFlag() {
        return recordFlag;
    }

    private void setTaskRunFlag(boolean taskRunFlag) {
        this.taskRunning = taskRunFlag;
    }

    /**
     * The loop blocks on messageQueue in an io thread and delivers each processed message to the
     * main thread, where the replay id is stored.
     */
    private void taskRun() {
        CompositeDisposable compositeDisposable = new CompositeDisposable();

        Observable.create((new ObservableOnSubscribe<Message>() {
                    @Override
                    public void subscribe(ObservableEmitter<Message> emitter) throws Exception {
                        // When release clears taskRunning, the dummy message it adds wakes the
                        // blocked take() so this loop can exit and complete.
                        while (taskRunning) {
                            Message mag = takeRunMessage((Message) messageQueue.take());
                            if (mag != null) {
                                emitter.onNext(mag);
                            }
                        }
                        emitter.onComplete();
                    }
                })).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Message>() {
                    private Disposable disposable;

                    // The subscription is kept so onError and onComplete can dispose it.
                    public void onSubscribe(@NonNull Disposable disposable) {
                        compositeDisposable.add(disposable);
                        this.disposable = disposable;
                    }

                    // Runs on the main thread, so mReplayId and the layout are changed from the UI
                    // thread; messages other than 20547 and 20548 are ignored.
                    public void onNext(@NonNull Message message) {
                        switch (message.what) {
                            case 20547:
                            case 20548:
                                // 把回放Id保存到本地变量中
                                mReplayId = (long) (Long) ((I8HReplayRequsetBean) message.obj).getResultData();
                                if (mReplayId == 0) {// 0 表示开启回放失败
                                    mTextureView.showReset();
                                    hideProgressBar();
                                    playStatus = PlayStatus.NO_PALY;
                                }
                                break;

                        }
                    }

                    // An exception from take or the replay call ends the loop; the request queue
                    // is then no longer processed.
                    public void onError(@NonNull Throwable throwable) {
                        this.disposable.dispose();
                        compositeDisposable.remove(this.disposable);
                    }

                    public void onComplete() {
                        this.disposable.dispose();
                        compositeDisposable.remove(this.disposable);
                    }
                });
    }

    /**
     * Unlike showReset, this does not check mTextureView for null.
     */
    public void hideProgressBar() {
        mTextureView.hideProgressbar();
    }

    private int videoTypeToFileType(int nVideoType) {
        int nFileType = 99;

        switch (nVideoType) {
            case 0: // 定时录像
                return 1;
            case 1: // 报警录像
                return 8;
            case 3:
                return 2;
            case 4:
                return 4;
            case 99: // 所有录像
            default:
                break;
        }

        return nFileType;
    }

    /**
     * 停止回放并进入暂停状态
     */
    public void stopVideo() {

        // A stop request is sent only if a replay was opened; the speed resets to 1x and the state
        // becomes PAUSE_PLAY, while mReplayId keeps its value.
        if (mReplayId != 0) {
            stopReplay(mReplayId);
        }
        speedIndex = 4; // 重置为默认速度
        playStatus = PlayStatus.PAUSE_PLAY;
        mTextureView.hideProgressbar();
        currentTimeHandler.removeCallbacksAndMessages(null);
        if (videoCallBack != null) {
            videoCallBack.videoStausCallBack(playStatus);
        }

    }

    /**
     * 释放资源
     */
    public void release() {
        // Pending requests are dropped before stopping; the flag is cleared next and then a dummy
        // message (what 0) is added so the blocked take() returns and the loop sees the flag.
        messageQueue.clear();
        //停止任务线程
        setTaskRunFlag(false);
        messageQueue.add(Message.obtain(null, 0));
        // Blocks until the decoder thread has stopped, then releases the codec and the audio
        // player.
        stopDecoderThread();

    }

    public void setTextureView(I8hPlayLayout2 i8hPlayLayout2) {
        this.mTextureView = i8hPlayLayout2;
    }

    /**
     * 开启回放
     */
    public long startReplay(long userhandle, long timeStmap, int nChannelNo, int nRecordType, int nProtocol, String serverUserName, String serverUserPassword, Object pContext) {
        // Device info with a channel of -1 gets the IPC request (code 20547), any other channel
        // the NVR request (code 20548); both queue a message and return at once, and the returned
        // 0 is not the replay id.
        if (mI8HDeviceInfo.getChannelNO() != -1) {
            startReplayNvr(userhandle, timeStmap, nChannelNo, 0, nRecordType, nProtocol, serverUserName, serverUserPassword, pContext, 20548);
        } else {
            startReplay4IPC(userhandle, timeStmap, nChannelNo, 0, nRecordType, nProtocol, serverUserName, serverUserPassword, pContext, 20547);
        }
        return 0;
    }

    public void startReplay4IPC(long userhandle, long timeStmap, int nChannelNo, int nStreamType, int nRecordType, int nProtocol, String serverUserName, String serverUserPassword, Object pContext, int operatorEvent) {
        JSONObject startTime = new JSONObject();
        JSONObject endTime = new JSONObject();
        JSONObject allparams = new JSONObject();
        // The start time in seconds is converted to milliseconds for formatting.
        long timeStmap2 = timeStmap * 1000;
        try {
            // Example: a start formatted with year, month and day fields joined by dashes gives
            // times[0..2], and appending "235959" asks for the last second of that same day.
            String[] times = TimeUtils.millisecondToTimev2(timeStmap2).split("-");
            // The result is multiplied by 1000 before formatting below, so it is treated as
            // seconds.
            long endTimeV2 = TimeUtils.dateToMillisecondv2(times[0] + times[1] + times[2] + "235959");

            // Both start and end subtract the default time zone's raw offset before being split
            // into fields, and the request then sets ZoneTime 0, unlike the NVR request, which
            // keeps local fields with ZoneTime 8.
            String[] times2 = TimeUtils.millisecondToTimev2(timeStmap2 - TimeZone.getDefault().getRawOffset()).split("-");

            String[] endTimes =TimeUtils.millisecondToTimev2(endTimeV2*1000- TimeZone.getDefault().getRawOffset()).split("-");

            String sYear = "0", eYear = "0";
            String sMonth = "0", eMonth = "0";
            String sDay = "0", eDay = "0";
            String sHour = "0", eHour = "0";
            String sMinute = "0", eMinute = "0";
            String sSecond = "0", eSecond = "0";
            // Up to six dash-separated fields are read; missing or empty ones stay "0".
            if (times2.length > 0) {
                sYear = times2[0];
            }
            if (times2.length > 1) {
                // A leading zero is removed from month and day; example: "05" becomes "5".
                sMonth = times2[1].startsWith("0") ? times2[1].replace("0", "") : times2[1];
            }
            if (times2.length > 2) {
                sDay = times2[2].startsWith("0") ? times2[2].replace("0", "") : times2[2];
            }
            if (times2.length > 3) {
                sHour = times2[3];
                if (TextUtils.isEmpty(sHour)) sHour = "0";
            }
            if (times2.length > 4) {
                sMinute = times2[4];
                if (TextUtils.isEmpty(sMinute)) sMinute = "0";

            }
            if (times2.length > 5) {
                sSecond = times2[5];
                if (TextUtils.isEmpty(sSecond)) sSecond = "0";

            }

            if (endTimes.length > 0) {
                eYear = endTimes[0];
            }
            if (endTimes.length > 1) {
                eMonth = endTimes[1].startsWith("0") ? endTimes[1].replace("0", "") : endTimes[1];
            }
            if (endTimes.length > 2) {
                eDay = endTimes[2].startsWith("0") ? endTimes[2].replace("0", "") : endTimes[2];
            }
            if (endTimes.length > 3) {
                eHour = endTimes[3];
                if (TextUtils.isEmpty(eHour)) eHour = "0";

            }
            if (endTimes.length > 4) {
                eMinute = endTimes[4] ;
                if (TextUtils.isEmpty(eMinute)) eMinute = "0";

            }
            if (endTimes.length > 5) {
                eSecond = endTimes[5];
                if (TextUtils.isEmpty(eSecond)) eSecond = "0";
            }


            // Integer.valueOf throws NumberFormatException for text that is not a number, which
            // the JSONException catch does not handle.
            startTime.put("Year", Integer.valueOf(sYear));
            startTime.put("Month", Integer.valueOf(sMonth));
            startTime.put("Day", Integer.valueOf(sDay));
            startTime.put("Hour", Integer.valueOf(sHour));
            startTime.put("Minute", Integer.valueOf(sMinute));
            startTime.put("Second", Integer.valueOf(sSecond));
            startTime.put("ZoneTime", 0);

            endTime.put("Year", Integer.valueOf(eYear));
            endTime.put("Month", Integer.valueOf(eMonth));
            endTime.put("Day", Integer.valueOf(eDay));
            endTime.put("Hour", Integer.valueOf(eHour));
            endTime.put("Minute", Integer.valueOf(eMinute));
            endTime.put("Second", Integer.valueOf(eSecond));
            endTime.put("ZoneTime", 0);


            // Channel, stream type, protocol flag, file type and credentials go into the same JSON
            // object as both time ranges.
            allparams.put("Channel", nChannelNo);
            allparams.put("StreamType", nStreamType);
            allparams.put("LinkMode", 0);
            allparams.put("IsAnd", nProtocol);
            allparams.put("FileType", nRecordType);
            allparams.put("Username", serverUserName);
            allparams.put("Password", serverUserPassword);
            allparams.put("SelfClean", 1);
            allparams.put("StartTime", startTime);
            allparams.put("StopTime", endTime);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The request is queued even if building the JSON failed, with whatever fields were set
        // before the exception.
        I8HReplayRequsetBean<Object> i8HMicroRcTask = new I8HReplayRequsetBean<>();
        i8HMicroRcTask.setUserHandler(userhandle);
        i8HMicroRcTask.setChannel(nChannelNo);
        i8HMicroRcTask.setContext(allparams.toString());
        i8HMicroRcTask.setRequstData(pContext);
        // The taskRun loop picks this up on its io thread and calls PlayBackByTimev2 with it.
        messageQueue.add(Message.obtain(null, operatorEvent, i8HMicroRcTask));
    }

    public void startReplayNvr(long userhandle, long timeStmap, int nChannelNo, int nStreamType, int nRecordType, int nProtocol, String serverUserName, String serverUserPassword, Object pContext, int operatorEvent) {
        JSONObject startTime = new JSONObject();
        JSONObject endTime = new JSONObject();
        JSONObject allparams = new JSONObject();
        //时间拆分参数
        String[] times = TimeUtils.millisecondToTimev2(timeStmap * 1000).split("-");

        // Fields missing from the formatted start time default to "0".
        String sYear = "0";
        String sMonth = "0";
        String sDay = "0";
        String sHour = "0";
        String sMinute = "0";
        String sSecond = "0";
        if (times.length > 0) {
            sYear = times[0];
        }
        if (times.length > 1) {
            sMonth = times[1].startsWith("0") ? times[1].replace("0", "") : times[1];
        }
        if (times.length > 2) {
            sDay = times[2].startsWith("0") ? times[2].replace("0", "") : times[2];
        }
        if (times.length > 3) {
            sHour = times[3];
            if (TextUtils.isEmpty(sHour)) sHour = "0";
        }
        if (times.length > 4) {
            sMinute = times[4];
            if (TextUtils.isEmpty(sMinute)) sMinute = "0";

        }
        if (times.length > 5) {
            sSecond = times[5];
            if (TextUtils.isEmpty(sSecond)) sSecond = "0";


        }

        try {
            startTime.put("Year", Integer.valueOf(sYear));
            startTime.put("Month", Integer.valueOf(sMonth));
            startTime.put("Day", Integer.valueOf(sDay));
            startTime.put("Hour", Integer.valueOf(sHour));
            startTime.put("Minute", Integer.valueOf(sMinute));
            startTime.put("Second", Integer.valueOf(sSecond));
            // Unlike the IPC request, the fields here come straight from the local formatted time
            // and ZoneTime is 8.
            startTime.put("ZoneTime", 8);

            // The end is the same date at 23:59:59, so a request never spans past midnight of the
            // start day.
            endTime.put("Year", Integer.valueOf(sYear));
            endTime.put("Month", Integer.valueOf(sMonth));
            endTime.put("Day", Integer.valueOf(sDay));
            endTime.put("Hour", 23);
            endTime.put("Minute", 59);
            endTime.put("Second", 59);
            endTime.put("ZoneTime", 8);


            allparams.put("Channel", nChannelNo);
            allparams.put("StreamType", nStreamType);
            allparams.put("LinkMode", 0);
            allparams.put("IsAnd", nProtocol);
            allparams.put("FileType", nRecordType);
            allparams.put("Username", serverUserName);
            allparams.put("Password", serverUserPassword);
            allparams.put("SelfClean", 1);
            allparams.put("StartTime", startTime);
            allparams.put("StopTime", endTime);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Same bean layout as the IPC request: user handle, channel, JSON context and requester
        // object.
        I8HReplayRequsetBean<Object> i8HMicroRcTask = new I8HReplayRequsetBean<>();
        i8HMicroRcTask.setUserHandler(userhandle);
        i8HMicroRcTask.setChannel(nChannelNo);
        i8HMicroRcTask.setContext(allparams.toString());
        i8HMicroRcTask.setRequstData(pContext);
        messageQueue.add(Message.obtain(null, operatorEvent, i8HMicroRcTask));
    }

    /**
     * 停止回放
     */
    public void stopReplay(long replayId) {
        // The replay id goes in the user-handle field and the channel is fixed at 1; task code
        // 20536 goes to IPDirectConnectionController, not to this helper's queue.
        I8HReplayRequsetBean<Object> i8HMicroRcTask = new I8HReplayRequsetBean<>();
        i8HMicroRcTask.setUserHandler(replayId);
        i8HMicroRcTask.setChannel(1);
        IPDirectConnectionController.getInstance().addTask(Message.obtain(null, 20536, i8HMicroRcTask));
    }

    public void stop() {
        // Acts only when a replay was opened and playback is not already NO_PALY.
        if (mReplayId != 0) {
            if (playStatus != PlayStatus.NO_PALY) {
                speedIndex = 4;
                stopReplay(mReplayId);
                // Going back to NO_PALY makes the next playVideo open a new replay instead of
                // resuming; the stale mReplayId is left until a new id arrives.
                playStatus = PlayStatus.NO_PALY;
                mTextureView.hideProgressbar();
                if (videoCallBack != null) {
                    videoCallBack.videoStausCallBack(playStatus);
                }
            }
        }
    }
}
