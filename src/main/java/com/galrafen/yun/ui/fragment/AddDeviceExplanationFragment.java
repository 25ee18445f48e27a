/*
 * Shows the text given to setExplainType, or an empty text if none was set, and goes back when the
 * sure button is tapped. The text must be set before the view is built, because initCreat reads it
 * only once.
 */
package com.galrafen.yun.ui.fragment;

import android.view.View;
import android.widget.TextView;

import com.galrafen.yun.R;
import com.galrafen.yun.ui.base.BaseFragment;

/**
 * 添加设备说明: shows a help text (for instance when no product key was found for a serial number).
 */
public class AddDeviceExplanationFragment extends BaseFragment {
    private String explainType = "";

    public void setExplainType(String explainType) {
        this.explainType = explainType;
    }

    @Override
    public int getLayoutId() {
        return R.layout.add_device_explanation_layout;
    }

    @Override
    public void initCreat() {
        ((TextView) getView().findViewById(R.id.tv)).setText(explainType);
        getView().findViewById(R.id.sure).setOnClickListener(this);
    }

    @Override
    public void onSingleClick(View v) {
        if (v.getId() == R.id.sure) {
            mActivity.onBackPressed();
        }
    }

    @Override
    public void onFastClick(View v) {
    }
}
