/*
 * Captures microphone audio at 8000 Hz in 640-byte chunks, encodes it with I8HAPI.G711Encode and
 * sends it with I8HAPI.VoiceComSendData on the sessionId given to the constructor. A capture
 * thread reads the AudioRecord and queues the chunks. A send thread takes each chunk, turns it
 * into 320 little-endian shorts, encodes them in the mode held by the static
 * CloudEyeAPI.mG711Model and sends the encoded bytes. There is no pause: startRecordThread starts
 * both threads recording at once. stopRecordThread waits for capture to end, queues a one-byte
 * marker to unblock the sender and then releases the recorder.
 */
package com.i8h.ipconnection.util;

import android.content.Context;
import android.media.AudioRecord;

import com.i8h.ipconnection.controller.IPDirectConnectionController;
import com.i8hsdk.I8H.I8HAPI;
import com.p2p.cloudclientsdk.CloudEyeAPI;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.concurrent.LinkedBlockingQueue;

public class AudioRecordUtil2 {
    public static final String TAG = "AudioRecordUtil";
    public AudioRecord audioRecord = null;
    public final int audioSource = 7;
    public final int sampleRate = 8000;
    public final int channelConfig = 2;
    public final int audioFormat = 2;
    public int bufferSize = 0;
    public boolean recording = false;
    public AudioRecordUtil2.AudioRecordThread audioRecordThread = null;
    private Thread mSendThread;
    public boolean threadStopped = true;
    public final LinkedBlockingQueue sendQueue = new LinkedBlockingQueue();
    /**
     * Session handle passed with every VoiceComSendData call.
     */
    public final long sessionId;

    public AudioRecordUtil2(Context context, long sessionId, int channelNumber) {
        this.sessionId = sessionId;
    }

    /**
     * Built only when none exists; on failure any partial recorder is released and the field stays
     * null, so startRecordThread starts nothing.
     */
    private void createAudioRecord() {
        if (this.audioRecord == null) {
            try {
                this.bufferSize = AudioRecord.getMinBufferSize(8000, this.channelConfig, this.audioFormat);
                this.audioRecord = new AudioRecord(this.audioSource, 8000, this.channelConfig, this.audioFormat, this.bufferSize);
                this.audioRecord.startRecording();
            } catch (Exception e) {
                e.printStackTrace();
                if (this.audioRecord != null) {
                    this.audioRecord.release();
                    this.audioRecord = null;
                }
            }
        }

    }

    private void destroyAudioRecord() {
        if (this.audioRecord != null) {
            try {
                this.audioRecord.stop();
                this.audioRecord.release();
                this.audioRecord = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Returns the fixed type 2 that is sent with each encoded chunk.
     */
    private int packContent() {
        int resultCode = CloudEyeAPI.CLOUDEYE_RESULTCODE_SUCC;
        return 2;
    }

    public void startRecordThread() {
        this.createAudioRecord();
        if (this.audioRecord == null) {
            return;
        }
        // Only one pair of threads is started; recording and threadStopped are set before start so
        // the capture loop runs.
        if (this.audioRecordThread == null) {
            this.recording = true;
            this.threadStopped = false;
            this.audioRecordThread = new AudioRecordUtil2.AudioRecordThread();
            this.audioRecordThread.start();
            this.sendQueue.clear();
            this.mSendThread = new Thread() {
                public void run() {
                    super.run();
                    int[] shortI8HOutLen = new int[1];
                    short[] shortI8HInData = new short[320];
                    // These buffers are reused for every chunk; one 640-byte chunk fills the 320
                    // shorts.
                    byte[] byteI8HOutData = new byte[320];

                    while (true) {
                        while (AudioRecordUtil2.this.recording) {
                            try {
                                byte[] sendData = (byte[]) AudioRecordUtil2.this.sendQueue.take();
                                // The one-byte stop marker fails the length check and is skipped.
                                if (sendData != null && sendData.length > 1) {
                                    ByteBuffer.wrap(sendData).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(shortI8HInData);
                                    shortI8HOutLen[0] = 0;
                                    IPDirectConnectionController.getInstance().getI8HApi();
                                    // Encodes 320 samples in the mode held by
                                    // CloudEyeAPI.mG711Model, which AudioPlayUtil2 sets to 2 while
                                    // decoding; shortI8HOutLen[0] bytes are sent only when
                                    // encoding succeeds.
                                    if (1 == I8HAPI.G711Encode(CloudEyeAPI.mG711Model, shortI8HInData, 320, byteI8HOutData, shortI8HOutLen)) {
                                        int type = AudioRecordUtil2.this.packContent();
                                        IPDirectConnectionController.getInstance().getI8HApi();
                                        I8HAPI.VoiceComSendData(AudioRecordUtil2.this.sessionId, type, byteI8HOutData, shortI8HOutLen[0]);
                                    }
                                }
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }

                        // Reached once recording is false; the send thread then ends.
                        return;
                    }
                }
            };
            this.mSendThread.start();
        }

    }

    private void sendThreadStop() {
        this.sendQueue.clear();
        // Unsent chunks are dropped, and the marker wakes the blocked take() so the sender sees
        // that recording is false.
        this.sendQueue.add(new byte[1]);
    }

    public void stopRecordThread() {
        if (this.audioRecordThread != null) {
            this.recording = false;

            // Waits in 40 ms steps for the capture thread to exit, so the recorder is not released
            // during a read.
            while (!this.threadStopped) {
                try {
                    Thread.sleep(40L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            this.threadStopped = true;
            this.audioRecordThread = null;
            this.sendThreadStop();
        }

        this.destroyAudioRecord();
    }

    public class AudioRecordThread extends Thread {
        public void run() {
            super.run();

            while (AudioRecordUtil2.this.recording) {
                byte[] recordArray = new byte[640];
                int bufferReadResult = AudioRecordUtil2.this.audioRecord.read(recordArray, 0, recordArray.length);
                // The two listed negative results are skipped; otherwise the whole 640-byte array
                // is queued.
                if (-3 != bufferReadResult && -2 != bufferReadResult) {
                    AudioRecordUtil2.this.sendQueue.add(recordArray);
                }
            }

            // Lets stopRecordThread stop polling.
            AudioRecordUtil2.this.threadStopped = true;
        }
    }
}
