/*
 * Records from the microphone on a background thread until the button is pressed again or 10 s of
 * audio is held, posting elapsed seconds to the main thread. The finished PCM is stored in audio,
 * which the main thread reads to play back or save. The recording flag is shared between the two
 * threads: the UI clears it and joins the thread, and the thread clears it itself when the limit
 * is reached. Subclasses receive the result through onAudioRecorded.
 */
package com.galrafen.yun.ui.fragment2;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.view.View;

import androidx.databinding.ObservableField;

import com.aliyun.alink.linksdk.alcs.jsengine.AliyunRequestHelper;
import com.galrafen.yun.R;
import com.galrafen.yun.databinding.SmartLinkAudioLayoutBinding;
import com.galrafen.yun.util.ToastUtils;
import com.galrafen.yun.view.TitleViewForStandard;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;

/**
 * Records a custom alarm voice: the record button starts and stops a recording (8 kHz mono 16-bit PCM, at most
 * 10 s, the seconds shown in "time"), audition plays it back, and save hands it on as Base64 text with the MD5 of
 * that text (onAudioRecorded). Used by the alarm-config, AI and smart-link voice screens.
 */
public abstract class AudioRecordBaseFragment extends BaseFragment<SmartLinkAudioLayoutBinding> implements TitleViewForStandard.TitleClick {
    /**
     * At 16-bit mono, each second is 8000 × 2 = 16000 bytes; the length limits and the playback
     * duration are worked out from this.
     */
    static final int SAMPLE_RATE = 8000;
    /**
     * Caps a recording at 16000 × 10 = 160000 bytes.
     */
    private static final int MAX_SECONDS = 10;
    /**
     * Whole seconds recorded, updated on the main thread through handler.
     */
    private final ObservableField<Integer> time = new ObservableField<>(0);
    private final ObservableField<Boolean> type = new ObservableField<>(false);
    private final ObservableField<Boolean> audioType = new ObservableField<>(false);
    private final ObservableField<String> text = new ObservableField<>("");
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Volatile because the UI thread and the record thread both write it and read it.
     */
    private volatile boolean recording;
    /**
     * Set once at the end of each recording by the record thread and replaced by the next one;
     * null until the first recording ends.
     */
    private volatile byte[] audio;
    private Thread recordThread;

    /**
     * The recorded voice, Base64 text and its MD5 (lower-case hex).
     */
    protected abstract void onAudioRecorded(String audioData, String audioDataMd5);

    @Override
    public int getLayoutId() {
        return R.layout.smart_link_audio_layout;
    }

    @Override
    public void init() {
        getViewDataBinding().title.setInit(AliyunRequestHelper.getString(R.string.custom_voice), this);
        getViewDataBinding().setTime(time);
        getViewDataBinding().setType(type);
        getViewDataBinding().setAudioType(audioType);
        getViewDataBinding().setText(text);
        getViewDataBinding().voiceRecordRecord.setOnClickListener(this);
        getViewDataBinding().audition.setOnClickListener(this);
        getViewDataBinding().save.setOnClickListener(this);
    }

    @Override
    public void onSingleClick(View v) {
        if (v.getId() == R.id.back) {
            mActivity.onBackPressed();
        } else if (v.getId() == R.id.voice_record_record) {
            if (recording) {
                // Clearing the flag ends the loop after its current read, and the join makes sure
                // audio is stored and the recorder released before the next tap is handled.
                recording = false;
                try {
                    recordThread.join();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            } else {
                startRecord();
            }
        } else if (v.getId() == R.id.audition) {
            if (audio != null) {
                play(audio);
            }
        } else if (v.getId() == R.id.save) {
            // At least one second (16000 bytes) is needed; half a second gives 8000 bytes and is
            // refused, as is a press before any recording.
            if (audio == null || audio.length < SAMPLE_RATE * 2) {
                AliyunRequestHelper.showToast(mActivity, R.string.recording_time_too_short, ToastUtils.getToastUtils(), mActivity);
                return;
            }
            // NO_WRAP keeps the Base64 on one line, and the MD5 is taken over this text, not over
            // the raw PCM.
            String data = Base64.encodeToString(audio, Base64.NO_WRAP);
            onAudioRecorded(data, md5(data));
        }
    }

    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            // Signum 1 reads the digest as a positive number, and %032x puts back leading zeros,
            // always giving 32 hex characters; any exception returns an empty string.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            return "";
        }
    }

    private void startRecord() {
        // At least the platform minimum and at least 640 bytes (320 samples, 40 ms); an error code
        // from getMinBufferSize is negative, so 640 is used.
        int bufferSize = Math.max(AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT), 640);
        AudioRecord created = null;
        try {
            created = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
            created.startRecording();
        } catch (Exception e) {
            if (created != null) {
                created.release();
            }
            AliyunRequestHelper.showToast(mActivity, R.string.lack_microphone_permissions_please_open_corresponding_permissions_phone_system_settings, ToastUtils.getToastUtils(), mActivity);
            return;
        }
        final AudioRecord audioRecord = created;
        // Set before the thread starts, so a quick second tap stops this recording instead of
        // starting another.
        recording = true;
        recordThread = new Thread(() -> {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[bufferSize];
            // The last read can overshoot the limit by up to one buffer.
            while (recording && out.size() < SAMPLE_RATE * 2 * MAX_SECONDS) {
                int read = audioRecord.read(buffer, 0, buffer.length);
                // Negative error codes from read are skipped and add no bytes.
                if (read > 0) {
                    out.write(buffer, 0, read);
                }
                // Integer division, so 24000 bytes show as 1 second.
                final int seconds = out.size() / (SAMPLE_RATE * 2);
                handler.post(() -> time.set(seconds));
            }
            // Stored before the flag is cleared and the recorder released, so a stop that joins
            // the thread always finds the new audio.
            audio = out.toByteArray();
            recording = false;
            audioRecord.stop();
            audioRecord.release();
        });
        recordThread.start();
    }

    private void play(byte[] pcm) {
        new Thread(() -> {
            // A static track sized to the data (at least 1024 bytes) plays on its own thread.
            AudioTrack track = new AudioTrack(AudioManager.STREAM_MUSIC, SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, Math.max(pcm.length, 1024), AudioTrack.MODE_STATIC);
            try {
                track.write(pcm, 0, pcm.length);
                track.play();
                // Waits out the playback before releasing: bytes × 1000 / 16000 ms, so 160000
                // bytes wait 10000 ms.
                Thread.sleep(pcm.length * 1000L / (SAMPLE_RATE * 2));
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            } finally {
                track.release();
            }
        }).start();
    }

    @Override
    public void onFastClick(View v) {
    }

    @Override
    public void onDestroyView() {
        // Clearing the flag makes a running record thread stop and release the recorder; time
        // updates already queued are dropped.
        recording = false;
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }
}
