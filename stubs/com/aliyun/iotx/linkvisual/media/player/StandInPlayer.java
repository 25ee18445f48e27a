// Stand-in for the common part of LinkVisual's players: plays the stream of an online device of the
// in-memory cloud (standin.AliyunCloud) by reporting buffering, ready, the video size and the first frame
// on the main thread, and its seeded SEI data once a second; writes snapshots as JPEG (Bitmap.compress) and
// recordings as an MP4 file header where the caller asks.
package com.aliyun.iotx.linkvisual.media.player;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.TextureView;

import com.alibaba.fastjson.JSONObject;
import com.aliyun.iotx.linkvisual.media.player.bean.LVDecoderStrategy;
import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayerCode;
import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayerError;
import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayerState;
import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayerStoppedDrawingMode;
import com.aliyun.iotx.linkvisual.media.player.bean.LVVideoScalingMode;
import com.aliyun.iotx.linkvisual.media.player.listener.ILVPlayerListener;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Base64;

import standin.AliyunCloud;

abstract class StandInPlayer {
    static final int WIDTH = 1280, HEIGHT = 720;
    final Handler main = new Handler(Looper.getMainLooper());
    ILVPlayerListener listener;
    TextureView textureView;
    String iotId;
    boolean playing;
    /** A live stream needs the device online; a cloud recording does not. */
    boolean live = true;
    private int generation;
    private boolean mute;
    private String recordPath;

    public void setPlayerListener(ILVPlayerListener listener) {
        this.listener = listener;
    }

    public void setTextureView(TextureView textureView) {
        this.textureView = textureView;
    }

    /**
     * This stub ignores the decoder strategy, and the two setters below ignore the scaling and
     * stopped-drawing modes, whereas LinkVisual's player applies them when it decodes and draws
     * video.
     */
    public void setDecoderStrategy(LVDecoderStrategy strategy) {
    }

    public void setVideoScalingMode(LVVideoScalingMode mode) {
    }

    public void setPlayerStoppedDrawingMode(LVPlayerStoppedDrawingMode mode) {
    }

    public void start() {
        final String source = iotId;
        final int started = ++generation;
        // Nothing is decoded or drawn into the TextureView here: the stub only reports buffering,
        // a fixed 1280x720 size, ready and a first frame, whereas LinkVisual's player renders the
        // device's video.
        main.post(() -> {
            if (started != generation) return;
            JSONObject device = AliyunCloud.device(source);
            if (live && (device == null || device.containsKey("status") && device.getIntValue("status") != 1)) {
                if (listener == null) return;
                listener.onError(new LVPlayerError(3, "device offline: " + source));
                listener.onPlayerStateChange(LVPlayerState.STATE_IDLE);
                return;
            }
            playing = true;
            if (listener == null) return;
            listener.onPlayerStateChange(LVPlayerState.STATE_BUFFERING);
            listener.onVideoSizeChanged(WIDTH, HEIGHT);
            listener.onPlayerStateChange(LVPlayerState.STATE_READY);
            listener.onRenderedFirstFrame(100);
            sei(started);
        });
    }

    /** Sends the device's seeded SEI payloads (key "sei", base64) once a second while this stream plays. */
    private void sei(final int started) {
        JSONObject device = AliyunCloud.device(iotId);
        if (started != generation || !playing || listener == null || device == null || device.getJSONArray("sei") == null) return;
        for (Object text : device.getJSONArray("sei")) {
            byte[] payload = Base64.getDecoder().decode((String) text);
            listener.onSeiInfoUpdate(payload, payload.length, System.currentTimeMillis());
        }
        main.postDelayed(() -> sei(started), 1000);
    }

    public void stop() {
        stopRecordingContent();
        generation++;
        boolean was = playing;
        playing = false;
        main.post(() -> {
            if (was && listener != null) listener.onPlayerStateChange(LVPlayerState.STATE_IDLE);
        });
    }

    public void reset() {
        stop();
        iotId = null;
    }

    public void release() {
        stop();
        listener = null;
    }

    public void mute(boolean mute) {
        this.mute = mute;
    }

    public boolean isMute() {
        return mute;
    }

    public LVPlayerCode snapShotToFile(String path) {
        if (!playing) return LVPlayerCode.LV_PLAYER_ERROR;
        Bitmap frame = textureView == null ? null : textureView.getBitmap();
        // With no TextureView frame the stub saves a blank dark-grey 1280x720 picture, whereas
        // LinkVisual's player saves the current video frame.
        if (frame == null) {
            frame = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
            frame.eraseColor(Color.DKGRAY);
        }
        try (OutputStream out = new FileOutputStream(path)) {
            return frame.compress(Bitmap.CompressFormat.JPEG, 90, out) ? LVPlayerCode.LV_PLAYER_SUCCESS : LVPlayerCode.LV_PLAYER_ERROR;
        } catch (Exception e) {
            return LVPlayerCode.LV_PLAYER_ERROR;
        }
    }

    public LVPlayerCode startRecordingContent(String path) {
        if (!playing || recordPath != null) return LVPlayerCode.LV_PLAYER_ERROR;
        recordPath = path;
        return LVPlayerCode.LV_PLAYER_SUCCESS;
    }

    /** Closes the recording: an MP4 file type box (no samples, the stand-in gets no frames). */
    public LVPlayerCode stopRecordingContent() {
        if (recordPath == null) return LVPlayerCode.LV_PLAYER_ERROR;
        String path = recordPath;
        recordPath = null;
        byte[] ftyp = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0, 'i', 's', 'o', 'm', 'm', 'p', '4', '1'};
        try (OutputStream out = new FileOutputStream(path)) {
            out.write(ftyp);
            return LVPlayerCode.LV_PLAYER_SUCCESS;
        } catch (Exception e) {
            return LVPlayerCode.LV_PLAYER_ERROR;
        }
    }
}
