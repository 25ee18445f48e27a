/*
 * Shows the string array device_link_break as a list through DeviceHelpForOfflineAdapter, and
 * closes when the root view is tapped.
 */
package com.galrafen.yun.ui.fragment2;

import android.view.View;

import com.galrafen.yun.R;
import com.galrafen.yun.adapter.BaseLoadAdapter;
import com.galrafen.yun.adapter.DeviceHelpForOfflineAdapter;
import com.galrafen.yun.databinding.DeviceHelpForOfflineLayoutBinding;

import java.util.Arrays;
import java.util.List;

public class DeviceHelpForOfflineFragment extends BaseFragment<DeviceHelpForOfflineLayoutBinding> {
    public static final String TAG = "DeviceOfflineHelpFragment";


    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.device_help_for_offline_layout;
    }

    @Override
    public void init() {
        getViewDataBinding().root.setOnClickListener(this);
        String [] datas = mActivity.getResources().getStringArray(R.array.device_link_break);
        // Arrays.asList gives a fixed-size list backed by the resource array, which the adapter
        // receives as its data.
        List<String> data = Arrays.asList(datas);
        BaseLoadAdapter<String, DeviceHelpForOfflineAdapter.itemClick> adapter = new DeviceHelpForOfflineAdapter();
        adapter.setData(data);
        getViewDataBinding().rv.setAdapter(adapter);
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()){
            // A tap on the root view goes back through the activity; other ids do nothing.
            case R.id.root:
                mActivity.onBackPressed();
                break;
        }
    }

    @Override
    public void onFastClick(View v) {

    }
}
