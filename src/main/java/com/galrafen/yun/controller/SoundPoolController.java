/*
 * Hands out a single SoundPool through a double-checked singleton. The pool is built on the first
 * getSoundPool call and the same instance is returned afterwards.
 */
package com.galrafen.yun.controller;

import android.media.AudioAttributes;
import android.media.SoundPool;

/**
 * One SoundPool shared by the screens that play voice prompts.
 */
public class SoundPoolController {

    private static SoundPoolController mSoundPoolController;
    private SoundPool soundPool;

    public static SoundPoolController getInstance() {
        if (mSoundPoolController == null) {
            synchronized (SoundPoolController.class) {
                if (mSoundPoolController == null) {
                    mSoundPoolController = new SoundPoolController();
                }
            }
        }
        return mSoundPoolController;
    }

    public SoundPool getSoundPool() {
        if (soundPool == null) {
            // The pool allows at most one stream, so when a new sound starts while one is playing,
            // SoundPool stops a running stream by its priority rule. The audio attributes mark the
            // sounds as media usage with speech content.
            soundPool = new SoundPool.Builder()
                    .setMaxStreams(1)
                    .setAudioAttributes(new AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_MEDIA)
                            .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                            .build())
                    .build();
        }
        return soundPool;
    }
}
