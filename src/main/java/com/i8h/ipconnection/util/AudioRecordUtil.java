/*
 * Captures 8000 Hz mono 16-bit audio from the voice-communication source in 640-byte chunks. The
 * chunks pass through a blocking queue to a second thread, which turns each one into 320
 * little-endian shorts. startRecordThread opens the AudioRecord and starts both threads with
 * capture paused. setAudioRecordPlay(true) wakes the capture thread, and setAudioRecordPlay(false)
 * pauses it at the top of its next pass. stopRecordThread wakes a paused thread, waits for capture
 * to end, queues a one-byte marker to unblock the converter and then releases the recorder.
 */
package com.i8h.ipconnection.util;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.concurrent.LinkedBlockingQueue;

// 録音类...
public class AudioRecordUtil {
    public static final String TAG = "AudioRecordUtil";
    public AudioRecord audioRecord = null;// 创建AudioRecord
    public final int audioSource = MediaRecorder.AudioSource.VOICE_COMMUNICATION;// 音频获取源
    public final int sampleRate = 8000;// 采样率
    public final int channelConfig = AudioFormat.CHANNEL_CONFIGURATION_MONO;// 单声道
    public final int audioFormat = AudioFormat.ENCODING_PCM_16BIT;// 音频的格式
    public int bufferSize = 0;// 缓冲区字节大小
    public boolean recording = false;// 开始录制的标志
    public AudioRecordThread audioRecordThread = null;// 录制音频的线程
    private Thread mSendThread;
    public boolean threadStopped = true;// 录音线程停止的标志
    /**
     * Holds byte arrays: either 640-byte captured chunks or a one-byte marker that only wakes the
     * converter.
     */
    public final LinkedBlockingQueue sendQueue = new LinkedBlockingQueue();
    /**
     * Starts true, so a new capture thread waits in wait() until setAudioRecordPlay(true).
     */
    public boolean paused = true; // 录音线程是否暂停

    // 构造方法
    public AudioRecordUtil(Context context) {
    }

    /**
     * Does nothing unless the thread exists and is alive; otherwise clears paused and notifies
     * under the thread's own monitor.
     */
    private void awakenThread() {
        if ((audioRecordThread == null) || !audioRecordThread.isAlive()) {
            return;
        } else {
            synchronized (audioRecordThread) {
                paused = false;
                audioRecordThread.notify();
            }
        }
    }

    // 创建audioRecord
    private void createAudioRecord() {
        // Builds the recorder only when none exists; if construction or startRecording throws, any
        // partly built object is released and the field stays null, which startRecordThread treats
        // as failure.
        if (audioRecord == null) {
            try {
                // 获得缓冲区字节大小
                bufferSize = AudioRecord.getMinBufferSize(sampleRate, channelConfig, audioFormat);
                // 创建AudioRecord对象
                audioRecord = new AudioRecord(audioSource, sampleRate, channelConfig, audioFormat, bufferSize);
                audioRecord.startRecording();
            } catch (Exception e) {
                e.printStackTrace();
                if (audioRecord != null) {
                    audioRecord.release();
                    audioRecord = null;
                }
            }
        }
    }

    // 停止audioRecord
    private void destroyAudioRecord() {
        if (audioRecord != null) {
            try {
                audioRecord.stop();
                audioRecord.release();
                audioRecord = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private byte[] packContent(int len) {
        return new byte[20];
    }

    public class AudioRecordThread extends Thread {
        @Override
        public void run() {
            super.run();
            while (recording) {
                // paused is checked a second time under the same monitor that awakenThread uses,
                // so a resume between the two checks is not lost.
                if (paused) synchronized (this) { // 挂起线程
                    try {
                        if (paused) this.wait();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                // 能够容纳最小帧的bites数组
                byte[] recordArray = new byte[640];
                // 从bufferSize中读取字节
                int bufferReadResult = audioRecord.read(recordArray, 0, recordArray.length);
                // The two error results are skipped; any other result queues the full 640-byte
                // array.
                if (AudioRecord.ERROR_INVALID_OPERATION != bufferReadResult && AudioRecord.ERROR_BAD_VALUE != bufferReadResult) {
                    sendQueue.add(recordArray);// 将数据添加到发送队列中
                }
            }
            // 标记当前线程处于退出状态
            threadStopped = true;
        }
    }

    // 开启线程
    public void startRecordThread() {
        createAudioRecord();
        if (audioRecord == null) return;
        // The threads are created only once; flags are set before start so the capture loop sees
        // recording true and begins paused.
        if (audioRecordThread == null) {
            paused = true;
            recording = true;
            threadStopped = false;
            audioRecordThread = new AudioRecordThread();
            audioRecordThread.start();

            sendQueue.clear();
            mSendThread = new Thread() {
                public void run() {
                    super.run();
                    short[] shortI8HInData = new short[320];
                    while (recording) {
                        try {
                            byte[] sendData = (byte[]) sendQueue.take();
                            // The one-byte stop marker fails this length check; a 640-byte chunk
                            // fills exactly the 320 shorts of shortI8HInData.
                            if (sendData != null && sendData.length > 1) {
                                // 音频出数据转换
                                ByteBuffer.wrap(sendData).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(shortI8HInData);
                            }
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
            };
            mSendThread.start();
        }
    }

    // 暂停或者继续
    public void setAudioRecordPlay(boolean isPlay) {
        if (isPlay) {
            awakenThread();
            // Emptying the queue right after the wake-up drops chunks left over from before the
            // pause.
            sendQueue.clear();
        } else {
            suspendThread();
        }
    }

    // 挂起线程
    private void suspendThread() {
        // Only the flag is set; the thread blocks when it next reaches the check at the top of its
        // loop.
        if ((audioRecordThread == null) || !audioRecordThread.isAlive()) return;
        else paused = true;
    }

    // 停止线程
    private void sendThreadStop() {
        sendQueue.clear();
        // take() blocks on an empty queue, so this marker wakes the converter to see that
        // recording is false and exit.
        sendQueue.add(new byte[1]);
    }

    public void stopRecordThread() {
        if (audioRecordThread != null) {
            // A paused thread must be woken first, or it would stay in wait() and threadStopped
            // would never become true.
            awakenThread();
            recording = false;
            // Polls every 40 ms until the capture thread marks its exit, before the recorder is
            // released.
            while (true) {
                if (threadStopped) {
                    break;
                } else {
                    try {
                        Thread.sleep(40);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
            threadStopped = true;
            audioRecordThread = null;
            sendThreadStop();
        }
        destroyAudioRecord();
    }
}
