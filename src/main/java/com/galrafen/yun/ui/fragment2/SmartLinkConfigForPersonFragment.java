package com.galrafen.yun.ui.fragment2;

import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.viewhelp.DeviceSetFragmentHelp;

/**
 * Alarm linkage of the person detection: the linkage screen for the alarm kind smart_persondetect (AlarmType 9).
 */
public class SmartLinkConfigForPersonFragment extends SmartLinkConfigFragment {

    public void setData(DeviceInfoBean deviceInfoBean, String title, int position) {
        setData(deviceInfoBean, DeviceSetFragmentHelp.BaseType.smart_persondetect, title, position);
    }
}
