/*
 * Plays playback audio from PlaybackAudioBean items, using the same queue, lock and thread
 * lifecycle as AudioPlayUtil. Each item's content is cut into plain 320-byte frames with no
 * header, and every frame is decoded with G711Decode mode 2. The thread ignores mAudioPlay, so
 * sound comes out whenever data is queued, playback is not paused and the speed is 0. While
 * decoding it also writes the static CloudEyeAPI.mG711Model, which AudioRecordUtil2 reads as its
 * encode mode.
 */
package com.i8h.ipconnection.util;

import android.content.Context;
import android.media.AudioTrack;

import com.i8h.ipconnection.bean.PlaybackAudioBean;
import com.i8hsdk.I8H.I8HAPI;
import com.p2p.cloudclientsdk.CloudEyeAPI;

import java.util.Arrays;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.locks.ReentrantLock;

public class AudioPlayUtil2 {
    private Context mContext = null;
    private AudioTrack mPlayAudioTrack = null;
    private AudioPlayUtil2.PlayAudioThread mPlayAudioThread = null;
    private boolean mPause = false;
    private boolean mAudioPlay = false;
    private volatile boolean mAudioThreadFlag = false;
    private volatile boolean mAudioThreadExitFlag = true;
    /**
     * Guarded together with mAudioDataCacheSize by mLock4AudioDataCache; the counter must change
     * with every add and poll.
     */
    private final ConcurrentLinkedQueue<PlaybackAudioBean> mAudioDataCache = new ConcurrentLinkedQueue<>();
    private ReentrantLock mLock4AudioDataCache = new ReentrantLock(true);
    private int mPlayNo = 0;
    private int mAudioDataCacheSize = 0;
    private int mAudioDataCacheMaxNum = 50;
    private int mSpeed = 0;

    public AudioPlayUtil2(Context context) {
        this.mContext = context;
        this.mPlayAudioTrack = null;
        this.mPlayAudioThread = null;
        this.mPause = false;
        this.mAudioPlay = false;
        this.mAudioThreadFlag = false;
        this.mAudioThreadExitFlag = true;
        this.mAudioDataCacheSize = 0;
        this.mSpeed = 0;
        this.mAudioDataCacheMaxNum = 50;
    }

    private void createPlayAudio() {
        try {
            if (this.mPlayAudioTrack == null) {
                // The track is built only when none exists, with the platform minimum buffer for
                // these arguments, and starts playing at once so the thread's writes sound as they
                // arrive.
                int audioTrackCacheBufSize = AudioTrack.getMinBufferSize(8000, 2, 2);
                this.mPlayAudioTrack = new AudioTrack(3, 8000, 2, 2, audioTrackCacheBufSize, 1);
                this.mPlayAudioTrack.play();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Clearing the field lets the next startThread build a fresh track.
     */
    private void destroyPlayAudio() {
        if (this.mPlayAudioTrack != null) {
            try {
                this.mPlayAudioTrack.stop();
                this.mPlayAudioTrack.release();
                this.mPlayAudioTrack = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    public void cleanBuf() {
        this.mLock4AudioDataCache.lock();
        this.mAudioDataCache.clear();
        this.mAudioDataCacheSize = 0;
        this.mLock4AudioDataCache.unlock();
    }

    public boolean inputPacket(PlaybackAudioBean audioData) {
        this.mLock4AudioDataCache.lock();
        // At 50 queued items the new item is refused and false is returned.
        if (this.mAudioDataCacheSize >= this.mAudioDataCacheMaxNum) {
            this.mLock4AudioDataCache.unlock();
            return false;
        } else {
            this.mAudioDataCache.add(audioData);
            ++this.mAudioDataCacheSize;
            this.mLock4AudioDataCache.unlock();
            return true;
        }
    }

    public void setAudioPlay(boolean isAudioPlay) {
        this.mAudioPlay = isAudioPlay;
    }

    public void setPause(boolean param) {
        this.mPause = param;
    }

    public void setPlayNo(int playNo) {
        this.mPlayNo = playNo;
    }

    public void setSpeed(int speed) {
        this.mSpeed = speed;
    }

    /**
     * Clears leftovers and resets pause and speed; while a thread already exists, no new one is
     * started.
     */
    public void startThread() {
        this.cleanBuf();
        this.mPause = false;
        this.mSpeed = 0;
        this.mAudioPlay = false;
        this.createPlayAudio();
        if (this.mPlayAudioThread == null) {
            this.mAudioPlay = false;
            this.mAudioThreadFlag = true;
            this.mAudioThreadExitFlag = false;
            this.mPlayAudioThread = new AudioPlayUtil2.PlayAudioThread();
            this.mPlayAudioThread.start();
        }

    }

    public void stopThread() {
        this.mAudioPlay = false;
        if (this.mPlayAudioThread != null) {
            this.mAudioThreadFlag = false;

            // Waits in 40 ms steps until the thread sets the exit flag, so the track is released
            // only after the last write.
            while (!this.mAudioThreadExitFlag) {
                try {
                    Thread.sleep(40L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            this.mAudioThreadFlag = false;
            this.mAudioThreadExitFlag = true;
            this.mPlayAudioThread = null;
        }

        this.destroyPlayAudio();
        this.cleanBuf();
        this.mPause = false;
        this.mSpeed = 0;
        this.mPlayNo = 0;
        this.mAudioPlay = false;
    }

    public class PlayAudioThread extends Thread {
        public void run() {
            super.run();

            // The outer loop runs only once: when mAudioThreadFlag turns false, the thread marks
            // its exit and returns.
            while (true) {
                while (mAudioThreadFlag) {
                    // While paused, items remain queued and the loop sleeps 5 ms.
                    if (mPause) {
                        try {
                            Thread.sleep(5L);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    } else {
                        mLock4AudioDataCache.lock();
                        PlaybackAudioBean audioPacket = mAudioDataCache.poll();
                        if (audioPacket != null) {
                            // Clamped so the counter never goes below zero.
                            --mAudioDataCacheSize;
                            if (mAudioDataCacheSize < 0) {
                                mAudioDataCacheSize = 0;
                            }
                        }

                        mLock4AudioDataCache.unlock();
                        // An item polled while mSpeed is non-zero is dropped, so fast/slow play
                        // drains the queue without sound.
                        if (audioPacket != null && mSpeed == 0) {
                            int contentLen = audioPacket.getByteSize();
                            byte[] conteng = audioPacket.getAudioContent();
                            audioPacket.getAudioType();
                            int frameLen = 320;
                            // A trailing remainder is ignored: 700 bytes yield 2 frames and 60
                            // unused bytes.
                            int frameNumber = contentLen / frameLen;
                            int subscript = 0;

                            for(int i = 0; i < frameNumber; ++i) {
                                // subscript advances by 320 inside the copy call, so it always
                                // points at the next frame.
                                byte[] audioData = Arrays.copyOfRange(conteng, subscript, subscript += 320);
                                if (audioData != null) {
                                    // Written on every frame; AudioRecordUtil2 passes this static
                                    // to G711Encode.
                                    CloudEyeAPI.mG711Model = 2;
                                    short[] I8HOutPutData = new short[audioData.length];
                                    int[] ret = new int[]{0};
                                    // ret[0] holds the decoded sample count; nothing is written if
                                    // decoding fails or the track is null.
                                    if (1 == I8HAPI.G711Decode(2, audioData, audioData.length, I8HOutPutData, ret) && mPlayAudioTrack != null) {
                                        mPlayAudioTrack.write(I8HOutPutData, 0, ret[0]);
                                    }
                                }
                            }
                        } else {
                            try {
                                Thread.sleep(5L);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }

                // Tells stopThread that no more writes will happen.
                AudioPlayUtil2.this.mAudioThreadExitFlag = true;
                return;
            }
        }
    }
}
