// Stand-in for the Tencent Cloud TTS SDK's PCM player: its own thread plays the queued 16-bit mono PCM through
// android.media.AudioTrack, starting with the first enqueue, until the packet marked last or forceStop.
package com.tencent.qcloudtts.RealtimeTTS.opus;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import com.tencent.qcloudtts.callback.QCloudPlayerCallback;

import java.util.concurrent.LinkedBlockingQueue;

public class QCloudTTSPlayer extends Thread {
    public static class PcmData {
        public final short[] pcm;
        public final boolean last;

        public PcmData(short[] pcm, boolean last) {
            this.pcm = pcm;
            this.last = last;
        }
    }

    private final LinkedBlockingQueue<PcmData> queue = new LinkedBlockingQueue<>();
    private int sampleRate = 16000;
    private QCloudPlayerCallback callback;
    private volatile boolean stopped;
    private volatile boolean notifyStop;

    public QCloudTTSPlayer() {
        super("QCloudTTSPlayer");
    }

    public void setPcmSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
    }

    public void setqCloudTTSPlayerCallback(QCloudPlayerCallback callback) {
        this.callback = callback;
    }

    public synchronized void enqueue(PcmData data) {
        queue.offer(data);
        if (getState() == State.NEW && !stopped) {
            start();
        }
    }

    public void forceStop(boolean notify) {
        notifyStop = notify;
        stopped = true;
        interrupt();
    }

    @Override
    public void run() {
        int minBuffer = AudioTrack.getMinBufferSize(sampleRate, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT);
        AudioTrack track = new AudioTrack(AudioManager.STREAM_MUSIC, sampleRate, AudioFormat.CHANNEL_OUT_MONO,
                AudioFormat.ENCODING_PCM_16BIT, Math.max(minBuffer, sampleRate / 5), AudioTrack.MODE_STREAM);
        try {
            track.play();
            if (callback != null) callback.onTTSPlayStart();
            while (!stopped) {
                PcmData data;
                try {
                    data = queue.take();
                } catch (InterruptedException e) {
                    break;
                }
                if (data.pcm.length > 0) track.write(data.pcm, 0, data.pcm.length);
                if (data.last) {
                    if (callback != null) callback.onTTSPlayEnd();
                    return;
                }
            }
            if (notifyStop && callback != null) callback.onTTSPlayStop();
        } finally {
            if (track.getPlayState() != AudioTrack.PLAYSTATE_STOPPED) track.stop();
            track.release();
        }
    }
}
