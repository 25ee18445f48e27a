package com.i8h.ipconnection.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Message;
import android.util.AttributeSet;

import com.galrafen.yun.controller.LiveDataBusController;
import com.i8h.ipconnection.util.SaveSystemMediaFileUtil;
import com.i8hsdk.I8H.RealPlayPacket;

import java.io.OutputStream;

/**
 * Playback pane of the direct-IP playback screen: decodes the packets the screen hands it, keeps
 * the time of the last frame shown (ms), pauses, changes speed and takes snapshots.
 */
public class PlayLayout4Direct extends I8hPlayLayout2 {
    private final I8HVideoPlayHelper.FrameDecoder decoder = new I8HVideoPlayHelper.FrameDecoder();
    private boolean showProgress;
    private int channel = 1;
    private int playNo;

    public PlayLayout4Direct(Context context, AttributeSet attrs) {
        super(context, attrs);
        decoder.setTextureView(getTextureView());
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public void setPlayNo(int playNo) {
        this.playNo = playNo;
    }

    public void startThread() {
        decoder.start();
    }

    public void stopThread() {
        decoder.stop();
    }

    public boolean inputPacket(RealPlayPacket packet) {
        if (packet == null || packet.getBody() == null || packet.getBodySize() < 36) {
            return true;
        }
        boolean accepted = decoder.inputPacket(packet);
        if (accepted && showProgress) {
            post(new Runnable() {
                @Override
                public void run() {
                    hideLoadAnimation();
                }
            });
        }
        return accepted;
    }

    public void cleanBuf() {
        decoder.cleanBuf();
    }

    /**
     * Clears the picture: queued packets go, decoding starts again at the next key frame.
     */
    public void cleanYUV() {
        decoder.reset();
    }

    /**
     * Drops what is queued, for a seek.
     */
    public void stopProcessingData() {
        decoder.cleanBuf();
    }

    public long getFrameTime() {
        return decoder.frameTime;
    }

    public void setFrameTime(long frameTime) {
        decoder.frameTime = frameTime;
    }

    public void setPause(boolean pause) {
        decoder.setPause(pause);
    }

    /**
     * Speed level: 0 normal, each level doubles the pace.
     */
    public void setSpeed(int speed) {
        decoder.setSpeed(speed);
    }

    public void showLoadAnimation() {
        showProgress = true;
        showProgressbar();
    }

    public void hideLoadAnimation() {
        showProgress = false;
        hideProgressbar();
    }

    public boolean isShowProgress() {
        return showProgress;
    }

    public void setRecordTime(String time) {
        showHideRecord(time);
    }

    /**
     * Clears the message shown over the picture.
     */
    public void cleanShot() {
        setError("");
    }

    /**
     * Saves the picture under the display name into the album and reports 20764 (obj = Uri) to
     * the playback screen.
     */
    public void screenShot(String displayName) {
        Bitmap bitmap = getTextureView() == null ? null : getTextureView().getBitmap();
        Uri uri = bitmap == null ? null : SaveSystemMediaFileUtil.getI8hShotImageUri(displayName);
        boolean ok = false;
        if (uri != null) {
            try (OutputStream out = getContext().getContentResolver().openOutputStream(uri)) {
                ok = bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        LiveDataBusController.getInstance().sendBusMessage("I8HPlayBackFragment",
                Message.obtain(null, 20764, ok ? 0 : 1, 0, uri));
    }
}
