package com.galrafen.yun.ui.fragment;

import androidx.fragment.app.Fragment;

import com.galrafen.yun.ui.fragment2.AudioRecordBaseFragment;

/**
 * Records the custom alarm voice of a Wi-Fi device / NVR channel; WifiDeviceAlarmConfigFragment uploads it
 * (frmIotSetCustomAudio).
 */
public class WifiDeviceAlarmConfigRecordFragment extends AudioRecordBaseFragment {

    @Override
    protected void onAudioRecorded(String audioData, String audioDataMd5) {
        Fragment parent = getParentFragment();
        if (parent instanceof WifiDeviceAlarmConfigFragment) {
            ((WifiDeviceAlarmConfigFragment) parent).setAudio(audioData, audioDataMd5);
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
