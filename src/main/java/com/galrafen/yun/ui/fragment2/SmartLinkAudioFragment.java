package com.galrafen.yun.ui.fragment2;

import androidx.lifecycle.ViewModelProvider;

import com.galrafen.yun.bean.AudioCfgLinkConfigPersonBean;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.viewhelp.DeviceSetFragmentHelp;
import com.galrafen.yun.viewmodel.SmartLinkConfigViewModel;

/**
 * Records the prompt voice of one smart alarm kind and sends it to the device (SmartLinkConfigViewModel
 * .setCustomAudio); the link screen then selects the custom voice.
 */
public class SmartLinkAudioFragment extends AudioRecordBaseFragment {
    private DeviceInfoBean info;
    private DeviceSetFragmentHelp.BaseType type;
    private AudioCfgLinkConfigPersonBean.Audio audio;

    public void setData(DeviceInfoBean info, DeviceSetFragmentHelp.BaseType type, AudioCfgLinkConfigPersonBean.Audio audio) {
        this.info = info;
        this.type = type;
        this.audio = audio;
    }

    @Override
    protected void onAudioRecorded(String audioData, String audioDataMd5) {
        new ViewModelProvider(mActivity).get(SmartLinkConfigViewModel.class).setCustomAudio(info.getDeviceId(), type, audioData, audioDataMd5);
        mActivity.onBackPressed();
    }
}
