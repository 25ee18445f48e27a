package com.galrafen.yun.ui.fragment;

import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.ui.fragment2.gunballDeviceSet.ChannelEncodeConfigByGunBallFragment;

import java.util.Collections;

/**
 * Encoding of one device or NVR channel: the gun-ball encoding screen with a single device in its list, so every
 * request goes to that device (EncodeConfigAbility / EncodeConfig, main and sub stream).
 */
public class ChannelEncodeConfigFragment extends ChannelEncodeConfigByGunBallFragment {

    public void setDeviceInfoBean(DeviceInfoBean deviceInfoBean) {
        setDeviceInfoBean(Collections.singletonList(deviceInfoBean));
    }
}
