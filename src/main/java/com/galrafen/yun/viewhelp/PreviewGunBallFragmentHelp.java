package com.galrafen.yun.viewhelp;

import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.controller.DeviceListController;

import java.util.List;

/**
 * The device list, permission and PTZ marks of the gun-ball live view: those of the live view, with the
 * gun-ball's lenses (its child devices, the ball first) as its devices.
 */
public class PreviewGunBallFragmentHelp extends PreviewFragmentHelp {

    @Override
    public void setDeviceType(DeviceInfoBean enterDevice) {
        super.setDeviceType(enterDevice);
        // Only the gun-ball's own lenses play, never other devices of the list it was opened from.
        if (enterDevice != null)
            setData(DeviceListController.getInstance().getChildDeviceInfoBean(enterDevice.getDeviceId()));
    }
}
