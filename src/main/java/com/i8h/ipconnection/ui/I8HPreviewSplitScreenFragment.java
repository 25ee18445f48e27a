/*
 * Offers four split choices for the live view. A tap on one of the four entries sends the chosen
 * window count on the bus to the preview's tag. Any tap, including one on the background root,
 * then asks the parent to remove this chooser. Removal works only when the parent is a
 * BaseFragment.
 */
package com.i8h.ipconnection.ui;

import android.os.Message;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.galrafen.yun.R;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.databinding.PreviewSplitScreenLayoutBinding;
import com.galrafen.yun.ui.fragment2.BaseFragment;

/**
 * Split choice of the direct-IP live view: 1, 4, 9 or 16 windows, sent to the preview as 20750
 * (arg1 = windows).
 */
public class I8HPreviewSplitScreenFragment extends BaseFragment<PreviewSplitScreenLayoutBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.preview_split_screen_layout;
    }

    @Override
    public void init() {
        getViewDataBinding().deviceSplitScreenLayoutTv1.setOnClickListener(this);
        getViewDataBinding().deviceSplitScreenLayoutTv2.setOnClickListener(this);
        getViewDataBinding().deviceSplitScreenLayoutTv3.setOnClickListener(this);
        getViewDataBinding().deviceSplitScreenLayoutTv4.setOnClickListener(this);
        // The root also listens, so a tap outside the four choices closes the chooser without
        // sending anything, because spil stays 0.
        getViewDataBinding().root.setOnClickListener(this);
    }

    @Override
    public void onSingleClick(View v) {
        int spil = 0;
        if (v.getId() == R.id.device_split_screen_layout_tv1) {
            spil = 1;
        } else if (v.getId() == R.id.device_split_screen_layout_tv2) {
            spil = 4;
        } else if (v.getId() == R.id.device_split_screen_layout_tv3) {
            spil = 9;
        } else if (v.getId() == R.id.device_split_screen_layout_tv4) {
            spil = 16;
        }
        // A spil of 0 means the tap missed every choice. Nothing is sent in that case, but the
        // chooser still closes below.
        if (spil != 0) {
            LiveDataBusController.getInstance().sendBusMessage(I8hPreviewFragment.TAG, Message.obtain(null, 20750, spil, 0));
        }
        Fragment parent = getParentFragment();
        if (parent instanceof BaseFragment) {
            ((BaseFragment) parent).removeFragment(this);
        }
    }

    @Override
    public void onFastClick(View v) {
    }
}
