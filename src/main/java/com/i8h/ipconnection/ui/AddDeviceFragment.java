/*
 * Shows the add-device choice screen and sends each tap to the host IpConnectionActivity. The
 * choices are LAN search, manual entry starting from a new empty I8HDeviceInfo, and hotspot setup.
 * The back button is passed to the activity. Every branch casts mActivity, so the host activity
 * must be an IpConnectionActivity.
 */
package com.i8h.ipconnection.ui;

import android.view.View;

import com.i8h.ipconnection.bean.I8HDeviceInfo;
import com.galrafen.yun.R;
import com.galrafen.yun.databinding.I8hAddDeviceTypeLayoutBinding;
import com.galrafen.yun.ui.fragment2.BaseFragment;
import com.galrafen.yun.view.TitleViewForStandard;

public class AddDeviceFragment extends BaseFragment<I8hAddDeviceTypeLayoutBinding> implements TitleViewForStandard.TitleClick {

    public static final String TAG = "AddDeviceFragment";

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.lan_cl:
                ((IpConnectionActivity) mActivity).creatLanSearchAdddDeviceFragment(false);
                break;
            case R.id.manully_cl:
                ((IpConnectionActivity) mActivity).creatI8hAddDeviceFragment(new I8HDeviceInfo());
                break;
            case R.id.clHotspotDirect:
                ((IpConnectionActivity) mActivity).createAddInitDeviceFragment();
                break;
        }
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.i8h_add_device_type_layout;
    }

    @Override
    public final void init() {
        // The title reports clicks to this fragment as TitleClick, which is why R.id.back is
        // handled in onSingleClick next to the three rows.
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.add_device), this);
        getViewDataBinding().lanCl.setOnClickListener(this);
        getViewDataBinding().manullyCl.setOnClickListener(this);
        getViewDataBinding().clHotspotDirect.setOnClickListener(this);
    }

    @Override
    public boolean onBackPressed() {


        // Returning false leaves back handling to the host.
        return false;
    }
}
