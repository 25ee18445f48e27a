/*
 * Firmware upgrade result screen: it supplies only its layout, does no setup in init, ignores
 * clicks and returns false from onBackPressed.
 */
package com.galrafen.yun.ui.fragment2;

import android.view.View;

import com.galrafen.yun.R;
import com.galrafen.yun.databinding.UpdateFirmwareResultLayoutBinding;

public class UpdateFirmwareResultFragment extends BaseFragment<UpdateFirmwareResultLayoutBinding> {
public static final String TAG = "UpdateFirmwareResultFragment";
    @Override
    public int getLayoutId() {
        return R.layout.update_firmware_result_layout;
    }

    @Override
    public void init() {

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onSingleClick(View view) {

    }

    @Override
    public void onFastClick(View view) {

    }
}
