/*
 * Plays live audio packets through one 8000 Hz, 16-bit mono AudioTrack. Producers call inputPacket
 * to queue RealPlayPacket objects, and a single PlayAudioThread drains the queue, splits each body
 * into 356-byte frames, decodes their payloads with I8HAPI.G711Decode and writes the samples to
 * the track. The queue and its counter are shared by inputPacket, cleanBuf and the thread under
 * one fair lock. startThread turns pause, speed and the play flag off, so nothing is heard until
 * setAudioPlay(true). stopThread waits for the thread to end before it releases the track.
 */
package com.i8h.ipconnection.util;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import com.i8hsdk.I8H.I8HAPI;
import com.i8hsdk.I8H.RealPlayPacket;

import java.util.Arrays;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 音频播放工具类
 */
public class AudioPlayUtil {
    private Context mContext = null; // 运行环境
    private AudioTrack mPlayAudioTrack = null; // 用于播放视频流的音频流
    private PlayAudioThread mPlayAudioThread = null; // 播放视频时，用于播放音频的播放线程
    private boolean mPause = false; // 当前是否处于暂停状态
    private boolean mAudioPlay = false; //记录音频播放状态
    /**
     * Loop condition of PlayAudioThread; volatile so that a false written by stopThread is seen by
     * the running thread.
     */
    private volatile boolean mAudioThreadFlag = false; //当前线程的控制标识
    /**
     * Set to true by the thread as its last step; stopThread polls it to learn that the loop has
     * ended.
     */
    private volatile boolean mAudioThreadExitFlag = true; // 音频播放线程的退出标识
    /**
     * mAudioDataCacheSize counts the packets in this queue, and both change only while
     * mLock4AudioDataCache is held.
     */
    private final ConcurrentLinkedQueue<RealPlayPacket> mAudioDataCache = new ConcurrentLinkedQueue<RealPlayPacket>(); // 音频缓冲链表
    private ReentrantLock mLock4AudioDataCache = new ReentrantLock(true); // 音频数据缓冲区的控制锁对象
    private int mPlayNo = 0; // 回放的序号
    private int mAudioDataCacheSize = 0; // 音频缓冲数据的数量
    private int mAudioDataCacheMaxNum = 50; //音频缓存大小的最大值
    private int mSpeed = 0; // 当前的快慢放速度

    /**
     * 播放音频的线程
     */
    public class PlayAudioThread extends Thread {
        public void run() {
            super.run();
            while (mAudioThreadFlag) { // 只要播放没有停止，就一直进行循环
                // While paused, packets stay queued and the loop only sleeps 5 ms per pass.
                if (mPause) {
                    try {
                        Thread.sleep(5);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                } else {
                    RealPlayPacket audioPacket = null;
                    mLock4AudioDataCache.lock(); // 锁定音频数据缓存...
                    audioPacket = mAudioDataCache.poll();
                    if (audioPacket != null) {
                        // Clamping keeps the counter non-negative even if it ever drifts from the
                        // queue.
                        mAudioDataCacheSize--;
                        if (mAudioDataCacheSize < 0) {
                            mAudioDataCacheSize = 0;
                        }
                    }
                    mLock4AudioDataCache.unlock(); // 解除锁定的音频数据缓存
                    // 判断当前快慢放倍数是否为0
                    if (audioPacket != null && mSpeed == 0 && mAudioPlay) {
                        // 取出数据
                        int contentLen = audioPacket.getBodySize();
                        byte[] conteng = audioPacket.getBody();
                        // Each frame is a 36-byte header followed by 320 bytes of encoded audio,
                        // 356 bytes in all.
                        int frameLen = 36 + 320;
                        // The value at offset 24 of the body picks the decode mode for every frame
                        // in the packet; values other than 1 and 2 produce no output.
                        short type = DataConvertUtil.byteArray2Byte(conteng, 24);
                        // Integer division drops a trailing partial frame: an 800-byte body gives
                        // 800 / 356 = 2 frames, and its last 88 bytes are ignored.
                        int frameNumber = contentLen / frameLen;
                        for (int i = 0, subscript = 0; i < frameNumber; i++) {
                            // subscript advances by 36 and then by 320 inside the copy calls, so
                            // after frame i it points at (i + 1) * 356.
                            byte[] frameHead = Arrays.copyOfRange(conteng, subscript, subscript += 36);
                            byte[] audioData = Arrays.copyOfRange(conteng, subscript, subscript += 320);
                            if(audioData != null){
                                if (type == 1) {
                                    // 对音频数据进行解码操作
                                    short[] I8HOutPutData = new short[audioData.length];
                                    // G711Decode puts the number of decoded samples in ret[0], and
                                    // that count limits how many shorts are written.
                                    int[] ret = new int[]{0};
                                    if ((1 == I8HAPI.G711Decode(1, audioData, audioData.length, I8HOutPutData, ret))){
                                        // The track is null if createPlayAudio failed; frames are
                                        // then decoded but not played.
                                        if(mPlayAudioTrack != null){
                                            mPlayAudioTrack.write(I8HOutPutData, 0, ret[0]);
                                        }
                                    }
                                }else if (type == 2) {
                                    // 对音频数据进行解码操作
                                    short[] I8HOutPutData = new short[audioData.length];
                                    int[] ret = new int[]{0};
                                    if ((1 == I8HAPI.G711Decode(2, audioData, audioData.length, I8HOutPutData, ret))){
                                        if(mPlayAudioTrack != null){
                                            mPlayAudioTrack.write(I8HOutPutData, 0, ret[0]);
                                        }
                                    }
                                }
                            }
                        }
                    }else {
                        // Reached when the queue was empty or when the polled packet failed the
                        // speed or play check; a rejected packet is dropped, not requeued, so
                        // muted or fast/slow play still drains the queue.
                        try {
                            Thread.sleep(5);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            // 标记当前播放线程处于退出状态
            mAudioThreadExitFlag = true;
        }
    }

    /**
     * AudioPlayUtil的构造函数
     * @param context   运行环境
     */
    public AudioPlayUtil(Context context) {
        mContext = context;
        mPlayAudioTrack = null; // 用于播放视频流的音频流
        mPlayAudioThread = null; // 播放视频时，用于播放音频的播放线程
        mPause = false; // 当前是否处于暂停状态
        mAudioPlay = false; //记录音频播放状态
        mAudioThreadFlag = false; //当前线程的控制标识
        mAudioThreadExitFlag = true; // 音频播放线程的退出标识
        mAudioDataCacheSize = 0; // 音频缓冲数据的数量
        mSpeed = 0; // 当前的快慢放速度
        mAudioDataCacheMaxNum = 50; // 音频缓冲区大小的最大值
    }

    /**
     * Builds and starts the track only when none exists; an exception is only printed, so the
     * track can stay null.
     */
    private void createPlayAudio() {
        try {
            // 初始化音频播放器
            /**
             * StreamType: 即stream type 可取值为以下常数(均在AudioManager类中定义):
             *    STREAM_ALARM:警告声
             *    STREAM_MUSCI:音乐声，例如music等
             *    STREAM_RING:铃声
             *    STREAM_SYSTEM:系统声音
             *    STREAM_VOCIE_CALL 电话声音
             *
             */
            if (mPlayAudioTrack == null) {
                /**
                 * STREAM_MUSIC : 音乐声。
                 * AudioTrack.MODE_STREAM : 以流的方式持续写入播放缓冲区
                 */
                int audioTrackCacheBufSize = AudioTrack.getMinBufferSize(8000, AudioFormat.CHANNEL_CONFIGURATION_MONO, AudioFormat.ENCODING_PCM_16BIT);
                // Uses the platform minimum buffer for 8000 Hz mono 16-bit PCM, the format of the
                // short samples the thread writes.
                mPlayAudioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, 8000, AudioFormat.CHANNEL_CONFIGURATION_MONO, AudioFormat.ENCODING_PCM_16BIT, audioTrackCacheBufSize, AudioTrack.MODE_STREAM);
                mPlayAudioTrack.play();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clearing the field lets a later createPlayAudio build a new track.
     */
    private void destroyPlayAudio() {
        if (mPlayAudioTrack != null) {
            try {
                mPlayAudioTrack.stop();
                mPlayAudioTrack.release();
                mPlayAudioTrack = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // 音频数据缓冲区的清洗
    public void cleanBuf() {
        // Queue and counter are reset together under the lock, so the thread never sees them
        // disagree.
        mLock4AudioDataCache.lock(); // 锁定音频数据缓存...
        mAudioDataCache.clear();
        mAudioDataCacheSize = 0;
        mLock4AudioDataCache.unlock(); // 解除锁定的音频数据缓存
    }

    /**
     * 将音频数据对象放入到缓存队列中
     * @param playPacket    音频数据对象
     * @return  true:放入成功
     */
    public boolean inputPacket(RealPlayPacket playPacket) {
        mLock4AudioDataCache.lock(); // 锁定音频数据缓存...
        // When 50 packets are waiting, the new packet is not kept and false is returned.
        if (mAudioDataCacheSize >= mAudioDataCacheMaxNum) {
            mLock4AudioDataCache.unlock();
            return false;
        }
        mAudioDataCache.add(playPacket);
        mAudioDataCacheSize++;
        mLock4AudioDataCache.unlock();
        return true;
    }

    /**
     * 设置音频播放参数
     * @param isAudioPlay   是否播放音频
     */
    public void setAudioPlay(boolean isAudioPlay) {
        mAudioPlay = isAudioPlay;
    }

    public void setPause(boolean param) {
        mPause = param;
    }

    public void setPlayNo(int playNo) {
        mPlayNo = playNo;
    }

    public void setSpeed(int speed) {
        mSpeed = speed;
    }

    /**
     * 开启音频播放线程
     */
    public void startThread(){
        // Drops stale packets and turns off pause, speed and the play flag, so audio stays silent
        // until setAudioPlay(true).
        cleanBuf();
        mPause = false;
        mSpeed = 0;
        mAudioPlay = false;
        createPlayAudio();
        // While a thread already exists no second one is started; the flags are set before start
        // so the new loop runs.
        if (mPlayAudioThread == null) {
            mAudioPlay = false;
            mAudioThreadFlag = true;
            mAudioThreadExitFlag = false;
            mPlayAudioThread = new PlayAudioThread();
            mPlayAudioThread.start();
        }
    }

    /**
     * 停止音频播放
     */
    public void stopThread(){
        // 一次播放已经完成
        mAudioPlay = false;
        // 关闭语音播放线程
        if (mPlayAudioThread != null) {
            // Ends the loop, then polls every 40 ms until the thread reports its exit, so the
            // track is not released while the thread may still write to it.
            mAudioThreadFlag = false;
            while (true) {
                if (!mAudioThreadExitFlag) {
                    try {
                        Thread.sleep(40);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                } else {
                    break;
                }
            }
            mAudioThreadFlag = false;
            mAudioThreadExitFlag = true;
            mPlayAudioThread = null;
        }
        destroyPlayAudio();
        cleanBuf();
        mPause = false; // 取消暂停...
        mSpeed = 0;
        mPlayNo = 0;
        mAudioPlay = false;
    }
}
