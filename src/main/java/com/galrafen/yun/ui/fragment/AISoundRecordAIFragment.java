/*
 * When a recording finishes, passes its data and MD5 to the parent DeviceConfigForAIFragment and
 * removes this fragment from the parent's fragment manager.
 */
package com.galrafen.yun.ui.fragment;

import androidx.fragment.app.Fragment;

import com.galrafen.yun.ui.fragment2.AudioRecordBaseFragment;

/**
 * Records the custom alarm voice of an AI camera; DeviceConfigForAIFragment uploads it.
 */
public class AISoundRecordAIFragment extends AudioRecordBaseFragment {

    @Override
    protected void onAudioRecorded(String audioData, String audioDataMd5) {
        Fragment parent = getParentFragment();
        // With any other parent the recording is not passed on and this screen stays open.
        if (parent instanceof DeviceConfigForAIFragment) {
            ((DeviceConfigForAIFragment) parent).setAudio(audioData, audioDataMd5);
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
