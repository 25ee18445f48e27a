// Stand-in for the Tencent Cloud TTS SDK's Opus decoder (native). Decoding is handed to Concentus, the pure-Java
// Opus codec (Maven Central io.github.jaredmdobson:concentus). A packet that can't be decoded gives
// second == null, which the caller handles. Speech is 16 kHz mono; each block is one Opus packet.
package com.tencent.qcloudtts.RealtimeTTS.opus;

import android.util.Pair;

import io.github.jaredmdobson.concentus.OpusDecoder;

import java.util.Arrays;

public class QCloudOpusDecoder {
    private static final int SAMPLE_RATE = 16000;
    private static final int CHANNELS = 1;
    /** 120 ms at 16 kHz, the longest Opus frame. */
    private static final int MAX_FRAME = SAMPLE_RATE * 120 / 1000;

    private OpusDecoder decoder;

    public void config() {
        try {
            decoder = new OpusDecoder(SAMPLE_RATE, CHANNELS);
        } catch (Exception e) {
            decoder = null;
        }
    }

    /** first: the sequence number given; second: the PCM samples, or null when the packet could not be decoded. */
    public Pair<Integer, short[]> decodeTTSData(int sequence, byte[] opus) {
        if (decoder == null || opus == null || opus.length == 0) {
            return new Pair<>(sequence, null);
        }
        try {
            short[] pcm = new short[MAX_FRAME * CHANNELS];
            int samples = decoder.decode(opus, 0, opus.length, pcm, 0, MAX_FRAME, false);
            return new Pair<>(sequence, Arrays.copyOf(pcm, samples * CHANNELS));
        } catch (Exception e) {
            return new Pair<>(sequence, null);
        }
    }
}
