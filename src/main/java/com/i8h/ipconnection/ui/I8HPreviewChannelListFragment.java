package com.i8h.ipconnection.ui;

import androidx.fragment.app.Fragment;

import com.i8h.ipconnection.bean.I8HDeviceInfo;

import java.util.List;

/**
 * Channel chooser of the direct-IP playback: the channel list of the live view, and a tap
 * switches the playback to that channel.
 */
public class I8HPreviewChannelListFragment extends I8hMediaPlayChannelFragment {

    public void setData(List<I8HDeviceInfo> list, I8HDeviceInfo device) {
        setData(list, device, device.getDeviceType() == I8HDeviceInfo.I8HDeviceType.NVR ? TYPE_NVR : TYPE_IPC);
    }

    @Override
    public String itemClick(I8HDeviceInfo device, int pos) {
        Fragment fragment = getParentFragment();
        if (fragment instanceof MediaPlayVideo4DirectFragment) {
            return String.valueOf(((MediaPlayVideo4DirectFragment) fragment).changePlaySrc(device));
        }
        return null;
    }
}
