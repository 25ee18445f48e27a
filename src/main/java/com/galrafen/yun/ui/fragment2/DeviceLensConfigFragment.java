/*
 * Binds the lens screen to DeviceLensConfigViewModel: both abstract hooks pass the device id, and
 * for saves the prepared JSON arguments, to the view model's matching calls.
 */
package com.galrafen.yun.ui.fragment2;

import com.galrafen.yun.viewmodel.DeviceLensConfigViewModel;

import org.json.JSONObject;

/**
 * Lens config screen on DeviceLensConfigViewModel (Advanced menu).
 */
public class DeviceLensConfigFragment extends DeviceLensConfigBaseFragment<DeviceLensConfigViewModel> {

    @Override
    public Class<DeviceLensConfigViewModel> getModelClass() {
        return DeviceLensConfigViewModel.class;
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
