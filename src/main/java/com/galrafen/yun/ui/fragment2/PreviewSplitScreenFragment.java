/*
 * Offers four split choices. Any tap closes the panel through the activity's back handling. A tap
 * on a split button also posts the pane count to PreviewFragment's bus tag.
 */
package com.galrafen.yun.ui.fragment2;

import android.os.Message;
import android.view.View;

import com.galrafen.yun.R;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.databinding.PreviewSplitScreenLayoutBinding;

/**
 * Picks the live view's split (1, 4, 9 or 16 panes) and tells PreviewFragment (bus 20750, arg1 the split).
 */
public class PreviewSplitScreenFragment extends BaseFragment<PreviewSplitScreenLayoutBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.preview_split_screen_layout;
    }

    @Override
    public void init() {
        // root2 gets the same listener but matches no case, so split stays 0 and the tap only
        // closes the panel.
        getViewDataBinding().deviceSplitScreenLayoutRoot2.setOnClickListener(this);
        getViewDataBinding().deviceSplitScreenLayoutTv1.setOnClickListener(this);
        getViewDataBinding().deviceSplitScreenLayoutTv2.setOnClickListener(this);
        getViewDataBinding().deviceSplitScreenLayoutTv3.setOnClickListener(this);
        getViewDataBinding().deviceSplitScreenLayoutTv4.setOnClickListener(this);
    }

    @Override
    public void onSingleClick(View v) {
        int split = 0;
        switch (v.getId()) {
            case R.id.device_split_screen_layout_tv1:
                split = 1;
                break;
            case R.id.device_split_screen_layout_tv2:
                split = 4;
                break;
            case R.id.device_split_screen_layout_tv3:
                split = 9;
                break;
            case R.id.device_split_screen_layout_tv4:
                split = 16;
                break;
        }
        // Runs for every click, root2 included, and before the message is sent.
        mActivity.onBackPressed();
        if (split != 0) {
            // Message.obtain with a null target carries what 20750, the split in arg1 and 0 in
            // arg2; delivery is left to the bus.
            LiveDataBusController.getInstance().sendBusMessage(PreviewFragment.TAG, Message.obtain(null, 20750, split, 0));
        }
    }

    @Override
    public void onFastClick(View v) {

    }
}
