package com.galrafen.yun.ui.fragment2;

import com.galrafen.yun.viewmodel.DeviceLensConfigViewModel2;

import org.json.JSONObject;

/**
 * Lens config screen on DeviceLensConfigViewModel2 (opened from the image item of the settings menu; a failed read also toasts).
 */
public class DeviceLensConfigFragment2 extends DeviceLensConfigBaseFragment<DeviceLensConfigViewModel2> {

    @Override
    public Class<DeviceLensConfigViewModel2> getModelClass() {
        return DeviceLensConfigViewModel2.class;
    }

    @Override
    protected void getLensConfig(String iotId) {
        baseViewModel.getLensConfig(iotId);
    }

    @Override
    protected void setLensConfig(String iotId, JSONObject args) {
        baseViewModel.setLensConfig(iotId, args);
    }
}
