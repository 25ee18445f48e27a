/*
 * Shows a fixed informational dialog about sharing permissions, with a title, a body text and an
 * acknowledge button. initCreat fills both texts from string resources, and tapping the
 * acknowledge button dismisses the dialog. A DeviceInfoBean can be attached through the setter and
 * read back by callers.
 */
package com.galrafen.yun.ui.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.galrafen.yun.R;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.controller.AppHelper;
import com.galrafen.yun.ui.base.BaseDialogFragment;

public class SharePermissionDescribeDialogFragment extends BaseDialogFragment {
    public static final String TAG = SharePermissionDescribeDialogFragment.class
            .getSimpleName();
    @BindView(R.id.sharing_permission_description_title)
    TextView sharingPermissionDescriptionTitle;
    @BindView(R.id.sharing_permission_description_log)
    TextView sharingPermissionDescriptionLog;
    @BindView(R.id.i_see)
    TextView iSee;
    DeviceInfoBean deviceInfoBean;

    @Override
    public int[] getDialogWH() {
        // Width reuses the encode-settings dialog width resource; height comes from the dp_336
        // dimension.
        return new int[]{AppHelper.getDimensionSize(R.dimen.encode_set_dialog_fragment_w), AppHelper.getDimensionSize(R.dimen.dp_336)};
    }

    @Override
    public void initCreat() {
        iSee.setOnClickListener(this);
        // Title and body are loaded from string resources each time the view is created, so
        // callers cannot change them.
        AppHelper.setTextFromResource(mActivity,R.string.sharing_permission_description,sharingPermissionDescriptionTitle);
        AppHelper.setTextFromResource(mActivity,R.string.sharing_permission_description_context1,sharingPermissionDescriptionLog);
    }

    public DeviceInfoBean getDeviceInfoBean() {
        return deviceInfoBean;
    }

    @Override
    public int getLayoutId() {
        return R.layout.share_permission_describe_layout;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.i_see:
                // Allowing state loss lets the dialog close even after the host has saved its
                // state, where a plain dismiss would throw.
                dismissAllowingStateLoss();
                break;
        }
    }

    public void setDeviceInfoBean(DeviceInfoBean deviceInfoBean) {
        this.deviceInfoBean = deviceInfoBean;
    }
}
