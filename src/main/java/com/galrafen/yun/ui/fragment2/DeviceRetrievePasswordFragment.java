/*
 * Password-recovery screen whose Next button starts the QR scanner: startQRCode asks MainAcitivty
 * for camera permission and, when it is granted, launches ScanCodeActivity for a result.
 */
package com.galrafen.yun.ui.fragment2;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import com.galrafen.yun.R;
import com.galrafen.yun.databinding.DeviceRetrievePasswordLayoutBinding;
import com.galrafen.yun.ui.activity.MainAcitivty;
import com.galrafen.yun.ui.activity.ScanCodeActivity;
import com.galrafen.yun.view.TitleViewForStandard;

public class DeviceRetrievePasswordFragment extends BaseFragment<DeviceRetrievePasswordLayoutBinding>
                    implements TitleViewForStandard.TitleClick {
    public static final String TAG = "DeviceRetrievePasswordFragment";
    @Override
    public int getLayoutId() {
        return R.layout.device_retrieve_password_layout;
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()){
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.next:
                startQRCode();
                break;
        }
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void init() {
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.recover_password), this);
        getViewDataBinding().next.setOnClickListener(this);
    }

    /**
     * Never consumes back, leaving it to the host activity.
     */
    @Override
    public boolean onBackPressed() {
        return false;
    }


    private void startQRCode(){
        // Nothing is launched when checkAppPermission returns false.
        if(((MainAcitivty)mActivity).checkAppPermission(true, Manifest.permission.CAMERA)){
            Intent intent = new Intent(mActivity, ScanCodeActivity.class);
            // 11005 goes both into the extra and in as the request code; because mActivity starts
            // the scanner, the activity rather than this fragment receives the result.
            intent.putExtra("requestCode",11005);
            mActivity.startActivityForResult(intent, 11005);
        }
    }


}
