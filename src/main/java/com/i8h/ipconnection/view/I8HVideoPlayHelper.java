/*
 * Drives one live window. openRealPlay asks the SDK for a real-play handle with a JSON request.
 * The SDK hands each packet to StreamDataCB, where audio goes to an AudioPlayUtil and video goes
 * through writeMP4 into the FrameDecoder queue. The decoder's own thread feeds MediaCodec and
 * renders to the window's TextureView. The AudioPlayUtil exists only while sound or talk is on.
 * The first accepted frame moves the status from PREPARE to PREPARE_PLAY, which hides the progress
 * bar and notifies listeners on the main thread. ownPlayId is this window's handle and realPlayId
 * the one shared by an NVR preview.
 */
package com.i8h.ipconnection.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.util.FileNameUtils;
import com.galrafen.yun.view.SimpleVideoPlayHelper;
import com.i8h.ipconnection.bean.I8HDeviceInfo;
import com.i8h.ipconnection.controller.IPDirectConnectionController;
import com.i8h.ipconnection.util.AudioPlayUtil;
import com.i8h.ipconnection.util.DataConvertUtil;
import com.i8hsdk.I8H.I8HAPI;
import com.i8hsdk.I8H.RealPlayPacket;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * One live window of the direct-IP preview: opens the device's real play, takes the SDK's
 * StreamDataCB packets (36-byte header + payload), decodes the video with MediaCodec into the
 * window's TextureView, plays the audio, records MP4 and takes snapshots.
 */
public class I8HVideoPlayHelper {
    private static final String TAG = "I8HVideoPlayHelper";

    /**
     * MAIN_STREAM is sent as StreamType 0 and SUB_STREAM as 1, both in the real-play JSON and in
     * changeChannelVideo.
     */
    public enum StreamType {
        MAIN_STREAM,
        SUB_STREAM
    }

    public interface ChannelVideoChang {
        void changeChannelVideo(int index, long streamType, boolean isUpData);
    }

    private final Context mContext;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private I8hPlayLayout mTextureView;
    private I8HDeviceInfo deviceInfoBean;
    /**
     * The sub stream is the default. A change takes effect at the next openRealPlay.
     */
    private StreamType streamType = StreamType.SUB_STREAM;
    private SimpleVideoPlayHelper.playStatus playStatus = SimpleVideoPlayHelper.playStatus.NO_PALY;
    private SimpleVideoPlayHelper.PlayStatusListener mPlayStatusListener;
    private ChannelVideoChang mChannelVideoChang;
    /**
     * The handle shared by the windows of an NVR preview. It is set from outside or taken from
     * this window's first successful open.
     */
    private long realPlayId;
    /**
     * The handle this window opened itself, 0 when it holds none. Video packets are accepted only
     * from this handle.
     */
    private long ownPlayId;
    /**
     * When false, video packets are dropped before recording and decoding; audio still passes.
     */
    private boolean streamBound = true;
    private boolean showProgress;
    private boolean smartRuleFlag;
    /**
     * volume and talking each keep the audio player alive. updateAudio releases the player only
     * when both are false.
     */
    private boolean volume;
    private boolean talking;
    private AudioPlayUtil audioPlayUtil;
    /**
     * A value of 0 means no recording. writeMP4 and stopMP4 are synchronized, so a stop cannot
     * destroy the file between the check and the write.
     */
    private long mp4Handle;
    /**
     * False until the first key frame of a recording is written. Non-key frames before that frame
     * are skipped.
     */
    private boolean mp4KeyFrameWritten;
    private long recordStartTime;
    private final FrameDecoder decoder = new FrameDecoder();

    public I8HVideoPlayHelper(Context context) {
        this.mContext = context;
        // The decoder thread runs this after every frame it accepts. onFirstFrame acts only while
        // the status is PREPARE.
        decoder.firstFrameListener = new Runnable() {
            @Override
            public void run() {
                onFirstFrame();
            }
        };
    }

    public void setPlayStatusListener(SimpleVideoPlayHelper.PlayStatusListener playStatusListener) {
        this.mPlayStatusListener = playStatusListener;
    }

    public void setChannelVideoChang(ChannelVideoChang channelVideoChang) {
        this.mChannelVideoChang = channelVideoChang;
    }

    public void setTextureView(I8hPlayLayout textureView) {
        this.mTextureView = textureView;
        // The decoder draws into the inner TextureView. A null layout leaves the decoder without a
        // view, so its next codec is configured without a surface.
        decoder.setTextureView(textureView == null ? null : textureView.getTextureView());
    }

    public I8hPlayLayout getPlayLayout() {
        return mTextureView;
    }

    public I8HDeviceInfo getDeviceInfoBean() {
        return deviceInfoBean;
    }

    public void setDeviceInfoBean(I8HDeviceInfo deviceInfoBean) {
        this.deviceInfoBean = deviceInfoBean;
    }

    /**
     * The device channel of this window; a standalone device (channel -1) plays channel 1.
     */
    public int getChannel() {
        if (deviceInfoBean == null) return 1;
        return deviceInfoBean.getChannelNO() == -1 ? 1 : deviceInfoBean.getChannelNO();
    }

    public StreamType getStreamType() {
        return streamType;
    }

    public void setStreamType(StreamType streamType) {
        this.streamType = streamType;
    }

    public SimpleVideoPlayHelper.playStatus getPlayStatus() {
        return playStatus;
    }

    public long getRealPlayId() {
        return realPlayId;
    }

    public void setRealPlayId(Long realPlayId) {
        // A null Long clears the shared handle to 0.
        this.realPlayId = realPlayId == null ? 0 : realPlayId;
    }

    /**
     * Opens the real play of this window's channel. For an NVR the first channel's handle is
     * handed to the preview (20760), which then starts the other windows with startVideo2.
     */
    public boolean startVideo() {
        // With no device, shows the reset state and reports failure without calling the SDK.
        if (deviceInfoBean == null) {
            showRest();
            return false;
        }
        boolean started = openRealPlay();
        // Only a channel of an NVR (channel not -1) reports to the preview, with arg1 0 on success
        // and 1 on failure. obj is the handle just opened, or 0 after a failure, because
        // openRealPlay leaves ownPlayId at 0 then.
        if (deviceInfoBean.getChannelNO() != -1) {
            Message message = Message.obtain(null, 20760, started ? 0 : 1, 0, Long.valueOf(ownPlayId));
            LiveDataBusController.getInstance().sendBusMessage("I8hPreviewFragment", message);
        }
        return started;
    }

    /**
     * Starts an NVR window once the shared real play exists.
     */
    public boolean startVideo2() {
        // Refused while this window already holds its own handle, so a second call cannot open a
        // second stream. Stop the window first to restart it.
        if (deviceInfoBean == null || ownPlayId != 0) {
            return false;
        }
        return openRealPlay();
    }

    private boolean openRealPlay() {
        // Any previous handle is stopped first, so reopening replaces the old stream instead of
        // adding another.
        stopRealPlay();
        showProgressbar();
        setPlayStatus(SimpleVideoPlayHelper.playStatus.PREPARE);
        // The decoder thread is started before RealPlay, so packets that arrive at once find a
        // queue. start also empties any old packets.
        decoder.start();
        // For example, channel 3 on the sub stream gives {"Channel":
        // 3,"LinkMode":0,"StreamType":1}. The same string is passed for both request arguments.
        String streamJson = "{\"Channel\": " + getChannel() + ",\"LinkMode\":0,\"StreamType\":"
                + (streamType == StreamType.MAIN_STREAM ? 0 : 1) + "}";
        // This helper is handed to the SDK with the request. A result of 0 means no play was
        // opened.
        ownPlayId = I8HAPI.RealPlay(deviceInfoBean.getOperator(), deviceInfoBean.getSerialNo(), streamJson, streamJson, this);
        if (ownPlayId == 0) {
            decoder.stop();
            setPlayStatus(SimpleVideoPlayHelper.playStatus.NO_PALY);
            showRest();
            return false;
        }
        // The first window to open becomes the shared handle unless one was already set. For
        // example, a fresh window that opens handle 5 also gets realPlayId 5.
        if (realPlayId == 0) {
            realPlayId = ownPlayId;
        }
        return true;
    }

    private void stopRealPlay() {
        if (ownPlayId != 0) {
            IPDirectConnectionController.getInstance().stopRealPlay(ownPlayId);
            // The shared handle is cleared only when it was this window's own, so stopping another
            // NVR window keeps it.
            if (realPlayId == ownPlayId) {
                realPlayId = 0;
            }
            ownPlayId = 0;
        }
    }

    /**
     * SDK stream callback: type 2 video, 3 audio (G.711), both with the 36-byte header.
     */
    public void StreamDataCB(long handle, int channel, int type, byte[] data, int size, Object context, String errorInfo) {
        // Each packet must hold at least the 36-byte header, and size must fit inside data;
        // anything else is dropped.
        if (data == null || size < 36 || size > data.length) {
            return;
        }
        // Audio skips the handle and binding checks. It is played from any handle delivered here
        // whenever sound or talk is on.
        if (type == 3) {
            if (volume || talking) {
                RealPlayPacket packet = new RealPlayPacket();
                // A copy trimmed to size is queued, so later writes into data do not reach the
                // queued packet.
                packet.setBody(Arrays.copyOf(data, size), size);
                // The field is read once into a local, because updateAudio may null it between the
                // check and the call.
                AudioPlayUtil player = audioPlayUtil;
                if (player != null) player.inputPacket(packet);
            }
            return;
        }
        // Video from any other handle, or arriving while the window is unbound, is ignored.
        if (handle != ownPlayId || !streamBound) {
            return;
        }
        // Recording happens before decoding, so the file still gets the packet when the decoder
        // queue is full and drops it.
        writeMP4(data, size);
        RealPlayPacket packet = new RealPlayPacket();
        packet.setBody(Arrays.copyOf(data, size), size);
        decoder.inputPacket(packet);
    }

    public void bindStreamView() {
        streamBound = true;
        // The queue is emptied on both bind and unbind, so frames queued under the previous
        // binding are never shown.
        decoder.cleanBuf();
    }

    public void unbindStreamView() {
        streamBound = false;
        decoder.cleanBuf();
    }

    /**
     * Stops the stream and clears the window.
     */
    public void stopClean() {
        stopVideo(true);
        // The device is cleared after stopping, so onResume and startVideo no longer reopen this
        // window.
        deviceInfoBean = null;
    }

    public void stopVideo(boolean hideProgress) {
        // Stops recording, then the stream, then the decoder. The resulting NO_PALY status lets
        // onResume reopen the window while a device is still set.
        stopMP4();
        stopRealPlay();
        decoder.stop();
        setPlayStatus(SimpleVideoPlayHelper.playStatus.NO_PALY);
        if (hideProgress) {
            hideProgressbar();
        }
    }

    public void stopVideo2(boolean hideProgress) {
        stopVideo(hideProgress);
        // Also drops the shared handle, even when another window opened it.
        realPlayId = 0;
    }

    public void pause() {
        stopVideo(true);
    }

    public void onResume() {
        // Only a stopped window with a device reopens; a window still preparing or playing is left
        // alone.
        if (deviceInfoBean != null && playStatus == SimpleVideoPlayHelper.playStatus.NO_PALY) {
            openRealPlay();
        }
    }

    public void release() {
        stopVideo(true);
        // Sound is turned off as well, which releases the audio player unless talk is still on.
        opentCloseAudio2(false);
    }

    /**
     * For an NVR the shared real play is stopped once by the preview; each window only drops
     * its own part.
     */
    public void releaseForchannel() {
        // When this window holds the shared handle, its own handle is forgotten first, so
        // stopRealPlay inside release does not stop it. A window with a separate handle of its own
        // still stops that handle.
        if (ownPlayId == realPlayId) {
            ownPlayId = 0;
        }
        release();
        // The shared handle is cleared afterwards as well.
        realPlayId = 0;
    }

    public void showTextureView() {
        if (mTextureView != null) mTextureView.getTextureView().setVisibility(View.VISIBLE);
    }

    public void showHide(boolean isShow) {
        if (mTextureView != null) mTextureView.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    public void showRest() {
        showProgress = false;
        if (mTextureView != null) mTextureView.showReset();
    }

    public void showNoPermission() {
        showProgress = false;
        if (mTextureView != null) mTextureView.showError();
    }

    public void showProgressbar() {
        showProgress = true;
        if (mTextureView != null) mTextureView.showProgressbar();
    }

    private void hideProgressbar() {
        showProgress = false;
        if (mTextureView != null) mTextureView.hideProgressbar();
    }

    public boolean isShowProgress() {
        return showProgress;
    }

    public void showHidePlayVideoRootPadding(boolean isPadding) {
        if (mTextureView != null) mTextureView.showHidePlayVideoRootPadding(isPadding);
    }

    public int[] getVideoResolution() {
        // Reads 0 x 0 until the decoder has started a codec, and again after the codec stops.
        return new int[]{decoder.videoWidth, decoder.videoHeight};
    }

    public void setSmartRuleFlag(boolean smartRuleFlag) {
        this.smartRuleFlag = smartRuleFlag;
        // The overlay shows only while the flag is on. showSmartView checks the flag again because
        // setPlayStatus also calls it on every start.
        if (smartRuleFlag) showSmartView();
        else hideSmartView();
    }

    public void showSmartView() {
        if (mTextureView != null && smartRuleFlag) mTextureView.showSmartView();
    }

    public void hideSmartView() {
        if (mTextureView != null) mTextureView.hideSmartView();
    }

    /**
     * Turns the window's sound on or off.
     */
    public void opentCloseAudio2(boolean open) {
        volume = open;
        updateAudio();
    }

    public boolean getVolume() {
        return volume;
    }

    public void startVoicecom() {
        talking = true;
        updateAudio();
    }

    public void stopVoicecom() {
        talking = false;
        updateAudio();
    }

    private void updateAudio() {
        // The player is created on the first of sound or talk and stopped when the last one goes
        // off. For example, sound on then talk on keeps one player, which stops only after both
        // are off.
        if ((volume || talking) && audioPlayUtil == null) {
            audioPlayUtil = new AudioPlayUtil(mContext);
            audioPlayUtil.setPlayNo(0);
            audioPlayUtil.startThread();
            audioPlayUtil.setAudioPlay(true);
        } else if (!volume && !talking && audioPlayUtil != null) {
            audioPlayUtil.stopThread();
            audioPlayUtil = null;
        }
    }

    public boolean getIsVideo() {
        // Counts as recording as soon as the MP4 handle is open, even before its first key frame
        // is written.
        return mp4Handle != 0;
    }

    /**
     * Starts a local MP4 of this window; the file begins at the next key frame.
     */
    public boolean creatMP4() {
        // Only a window already showing video (PREPARE_PLAY) can start recording.
        if (deviceInfoBean == null || playStatus != SimpleVideoPlayHelper.playStatus.PREPARE_PLAY) {
            return false;
        }
        String path = FileNameUtils.creatI8HRecordFileName(deviceInfoBean.getSerialNo(), deviceInfoBean.getDeviceName());
        // Reset before the file opens, so the first packet written is a key frame.
        mp4KeyFrameWritten = false;
        mp4Handle = I8HAPI.CreateMP4File(path);
        recordStartTime = System.currentTimeMillis();
        return mp4Handle != 0;
    }

    private synchronized void writeMP4(byte[] data, int size) {
        if (mp4Handle == 0) return;
        if (!mp4KeyFrameWritten) {
            // The frame kind sits at offset 4. Values 1 and 0x12 are taken as key frames, the same
            // test decode uses.
            short videoType = DataConvertUtil.byteArray2Short(data, 4);
            if (videoType != 1 && videoType != 0x12) return;
            mp4KeyFrameWritten = true;
        }
        I8HAPI.WriteMP4File(mp4Handle, data, size);
    }

    public synchronized void stopMP4() {
        if (mp4Handle != 0) {
            I8HAPI.DestroyMP4File(mp4Handle);
            mp4Handle = 0;
        }
    }

    /**
     * A recording must last at least 3 seconds before it can be stopped.
     */
    public boolean recordTime() {
        // For example, a recording started at t gives false when checked at t+2500 ms and true at
        // t+3000 ms.
        return System.currentTimeMillis() - recordStartTime >= 3000;
    }

    /**
     * Saves the current picture as JPEG and reports 20764 (obj = path) to the preview.
     */
    public void screenShot(String filePath) {
        // arg1 is 0 on success and 1 on failure.
        boolean ok = saveBitmap(new File(filePath));
        LiveDataBusController.getInstance().sendBusMessage("I8hPreviewFragment",
                Message.obtain(null, 20764, ok ? 0 : 1, 0, filePath));
    }

    /**
     * Saves the current picture as the device's cover.
     */
    public boolean screenShotCover(File file) {
        return saveBitmap(file);
    }

    private boolean saveBitmap(File file) {
        // With no view or no bitmap, nothing is written and false is returned.
        if (mTextureView == null || mTextureView.getTextureView() == null) return false;
        Bitmap bitmap = mTextureView.getTextureView().getBitmap();
        if (bitmap == null) return false;
        // Parent directories are created as needed. The mkdirs result is not checked, so a failure
        // surfaces as the stream's exception and returns false.
        if (file.getParentFile() != null) file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Saved as JPEG at quality 90; compress's own result is returned.
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private void setPlayStatus(final SimpleVideoPlayHelper.playStatus status) {
        playStatus = status;
        // Only reaching PREPARE_PLAY changes the view. The progress bar is hidden and the smart
        // overlay restored on the main thread, because the status can change on the decoder
        // thread.
        if (status == SimpleVideoPlayHelper.playStatus.PREPARE_PLAY) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    hideProgressbar();
                    showSmartView();
                }
            });
        }
        if (mPlayStatusListener != null) {
            // The serial is captured now, so the listener gets the device of this change even if
            // the device is cleared before the post runs.
            final String serial = deviceInfoBean == null ? "" : deviceInfoBean.getSerialNo();
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Checked again because the listener may be removed between posting and
                    // running.
                    if (mPlayStatusListener != null) mPlayStatusListener.changePlayStatus(serial, status);
                }
            });
        }
    }

    private void onFirstFrame() {
        // Every accepted frame calls this, but only a frame seen during PREPARE changes the
        // status. Listeners therefore hear PREPARE_PLAY once per open.
        if (playStatus == SimpleVideoPlayHelper.playStatus.PREPARE) {
            setPlayStatus(SimpleVideoPlayHelper.playStatus.PREPARE_PLAY);
            if (mChannelVideoChang != null && deviceInfoBean != null) {
                final int channel = getChannel();
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mChannelVideoChang != null) {
                            // The stream value sent is 0 for main and 1 for sub, read when the
                            // post runs.
                            mChannelVideoChang.changeChannelVideo(channel, streamType == StreamType.MAIN_STREAM ? 0 : 1, false);
                        }
                    }
                });
            }
        }
    }

    /**
     * Decoding thread over a small packet queue: codec 16 HEVC, 1/3/4/8/9 AVC, 2 MJPEG; output
     * goes to the TextureView's surface when it has one. Also used by PlayLayout4Direct.
     */
    static class FrameDecoder {
        /**
         * Once 25 packets are queued, inputPacket drops new ones instead of waiting.
         */
        private static final int MAX_PACKETS = 25;
        private final ConcurrentLinkedQueue<RealPlayPacket> packets = new ConcurrentLinkedQueue<>();
        private TextureView textureView;
        private volatile boolean running;
        private volatile boolean paused;
        private volatile int speedLevel;
        /**
         * The single live decode thread. A thread ends its loop once it is no longer this
         * reference or running is false.
         */
        private volatile Thread thread;
        /**
         * Set by reset from any thread and acted on by the decode thread. Every MediaCodec call in
         * this class runs on the decode thread.
         */
        private volatile boolean resetRequested;
        private MediaCodec mediaCodec;
        private Surface outputSurface;
        /**
         * codecType, videoWidth and videoHeight describe the running codec. A packet that differs
         * in any of them restarts the codec.
         */
        private int codecType;
        volatile int videoWidth;
        volatile int videoHeight;
        /**
         * False after every codec stop until a key frame is decoded; non-key frames before that
         * are dropped.
         */
        private boolean keyFrameReceived;
        /**
         * Whether the current codec renders to a surface. While false, each key frame checks again
         * for one.
         */
        private boolean withSurface;
        /**
         * Milliseconds taken from the header time of the last accepted frame.
         */
        volatile long frameTime;
        Runnable firstFrameListener;

        FrameDecoder() {
        }

        void setTextureView(TextureView textureView) {
            this.textureView = textureView;
        }

        boolean inputPacket(RealPlayPacket packet) {
            // A full queue returns false and loses the packet; StreamDataCB ignores the result.
            if (packets.size() >= MAX_PACKETS) {
                return false;
            }
            packets.add(packet);
            return true;
        }

        void cleanBuf() {
            packets.clear();
        }

        synchronized void start() {
            // Old packets are dropped even when the thread is already running, so a restart shows
            // only new data.
            cleanBuf();
            // A live thread is reused. start and stop are synchronized, so they cannot interleave
            // while creating or clearing the thread.
            if (thread != null) return;
            running = true;
            thread = new Thread(TAG) {
                @Override
                public void run() {
                    // The thread == this test ends the loop once stop has cleared the reference.
                    while (running && thread == this) {
                        if (resetRequested) {
                            resetRequested = false;
                            stopDecoder();
                        }
                        // While paused, the queue is kept but not read.
                        RealPlayPacket packet = paused ? null : packets.poll();
                        if (packet == null) {
                            // With an empty queue, the loop polls again after 10 ms.
                            FrameDecoder.sleep(10);
                            continue;
                        }
                        decode(packet.getBody(), packet.getBodySize());
                        // Paces frames by speed: 40 ms shifted right by the level, with the level
                        // clamped to 0..5 and the delay at least 1 ms. Level 0 gives 40 ms, 1
                        // gives 20 ms, 3 gives 5 ms and 5 gives 1 ms; negative levels count as 0.
                        FrameDecoder.sleep(Math.max(1, 40 >> Math.min(5, Math.max(0, speedLevel))));
                    }
                    // When stop has cleared the reference, the codec is released here, on the
                    // decode thread itself.
                    if (thread == null) {
                        stopDecoder();
                    }
                }
            };
            thread.start();
        }

        synchronized void stop() {
            running = false;
            Thread old = thread;
            thread = null;
            // Waits up to 500 ms for the thread to finish, and skips the join when stop is called
            // from the decode thread itself.
            if (old != null && old != Thread.currentThread()) {
                try {
                    old.join(500);
                } catch (InterruptedException e) {
                    // The interrupt flag is restored for the caller instead of being swallowed.
                    Thread.currentThread().interrupt();
                }
            }
            cleanBuf();
        }

        /**
         * Drops the queued packets and restarts decoding at the next key frame.
         */
        void reset() {
            cleanBuf();
            // The decode thread stops the codec at its next loop. keyFrameReceived then becomes
            // false, so decoding waits for a key frame.
            resetRequested = true;
        }

        void setPause(boolean pause) {
            paused = pause;
        }

        /**
         * Speed level: 0 normal, each level doubles the pace.
         */
        void setSpeed(int speedLevel) {
            // Levels outside 0..5 are clamped when the loop paces frames.
            this.speedLevel = speedLevel;
        }

        private static void sleep(long millis) {
            try {
                Thread.sleep(millis);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }

        private void decode(byte[] body, int size) {
            // Header fields, little-endian: frame kind at 4, seconds at 12, microseconds at 16,
            // width at 24, height at 26 and codec byte at 28. The payload starts at 36.
            int videoType = DataConvertUtil.byteArray2Short(body, 4);
            int seconds = DataConvertUtil.byteArray2Int(body, 12);
            int micros = DataConvertUtil.byteArray2Int(body, 16);
            int type = DataConvertUtil.byteArray2Byte(body, 28);
            int width = DataConvertUtil.byteArray2Short(body, 24);
            int height = DataConvertUtil.byteArray2Short(body, 26);
            boolean key = videoType == 1 || videoType == 0x12;
            byte[] data = Arrays.copyOfRange(body, 36, size);
            // A codec byte of 0 is skipped.
            if (type == 0) return;
            if (!keyFrameReceived && !key) return;
            // A key frame that finds a surface the current codec lacks forces a restart, so a view
            // whose surface arrives late starts showing picture.
            boolean surfaceCame = key && !withSurface && textureView != null && textureView.getSurfaceTexture() != null;
            // Any change of codec, width or height rebuilds the codec from this packet's payload.
            // For example, a stream going from 1280x720 to 1920x1080 stops the codec and starts a
            // new one.
            if (type != codecType || width != videoWidth || height != videoHeight || surfaceCame) {
                stopDecoder();
                videoWidth = width;
                videoHeight = height;
                codecType = type;
                startDecoder(type, width, height, data);
            }
            keyFrameReceived = true;
            // For example, seconds 100 and micros 250000 give a frameTime of 100250 ms.
            frameTime = seconds * 1000L + micros / 1000;
            // Called for every accepted frame; the listener decides what counts as first.
            if (firstFrameListener != null) {
                firstFrameListener.run();
            }
            if (mediaCodec == null) return;
            try {
                // Waits up to 10 ms for an input buffer; when none is free, the frame is lost.
                int index = mediaCodec.dequeueInputBuffer(10000);
                if (index >= 0) {
                    ByteBuffer buffer = mediaCodec.getInputBuffer(index);
                    buffer.clear();
                    buffer.put(data);
                    // The presentation time uses whole seconds only, converted to microseconds.
                    mediaCodec.queueInputBuffer(index, 0, data.length, (long) seconds * 1000000L, 0);
                }
                MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
                int out = mediaCodec.dequeueOutputBuffer(info, 1000);
                // Drains every ready output and renders each one to the surface. The first wait is
                // 1 ms, and later ones do not wait.
                while (out >= 0) {
                    mediaCodec.releaseOutputBuffer(out, true);
                    out = mediaCodec.dequeueOutputBuffer(info, 0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        private void startDecoder(int type, int width, int height, byte[] data) {
            String mime;
            // Parameter sets of up to 512 bytes each are parsed from the payload to configure the
            // codec.
            byte[] sps = new byte[512];
            byte[] pps = new byte[512];
            int[] spsLen = new int[1];
            int[] ppsLen = new int[1];
            // Every value other than 16 and 2 falls through to AVC, not only the listed ones.
            if (type == 16) {
                mime = MediaFormat.MIMETYPE_VIDEO_HEVC;
                I8HAPI.ParseSPS4HEVC(data, data.length, sps, spsLen);
                I8HAPI.ParsePPS4HEVC(data, data.length, pps, ppsLen);
            } else if (type == 2) {
                mime = "video/mjpeg";
            } else {
                mime = MediaFormat.MIMETYPE_VIDEO_AVC;
                I8HAPI.ParseSPS(data, data.length, sps, spsLen);
                I8HAPI.ParsePPS(data, data.length, pps, ppsLen);
            }
            try {
                MediaFormat format = MediaFormat.createVideoFormat(mime, width, height);
                // The csd buffers are set only when both sets were found; otherwise, as for MJPEG,
                // the codec is configured without them.
                if (spsLen[0] > 0 && ppsLen[0] > 0) {
                    format.setByteBuffer("csd-0", ByteBuffer.wrap(Arrays.copyOf(sps, spsLen[0])));
                    format.setByteBuffer("csd-1", ByteBuffer.wrap(Arrays.copyOf(pps, ppsLen[0])));
                }
                Surface surface = null;
                SurfaceTexture texture = textureView == null ? null : textureView.getSurfaceTexture();
                if (texture != null) {
                    surface = new Surface(texture);
                }
                // Recorded so that decode can tell when a surface appears later.
                withSurface = surface != null;
                outputSurface = surface;
                mediaCodec = MediaCodec.createDecoderByType(mime);
                mediaCodec.configure(format, surface, null, 0);
                mediaCodec.start();
            } catch (Exception e) {
                e.printStackTrace();
                // A failed create or configure leaves mediaCodec null. decode then drops frames
                // until a packet triggers another restart.
                if (mediaCodec != null) mediaCodec.release();
                mediaCodec = null;
            }
        }

        private void stopDecoder() {
            if (mediaCodec != null) {
                try {
                    mediaCodec.stop();
                    mediaCodec.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mediaCodec = null;
            }
            if (outputSurface != null) {
                outputSurface.release();
                outputSurface = null;
            }
            // Zeroing the codec type means the next key frame always starts a new codec, because a
            // codec byte of 0 never reaches that check.
            codecType = 0;
            videoWidth = 0;
            videoHeight = 0;
            keyFrameReceived = false;
            withSurface = false;
        }
    }
}
