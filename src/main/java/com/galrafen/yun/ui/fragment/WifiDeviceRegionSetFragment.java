/*
 * Lets the user mark a region over live video from a device and hands that region back to the
 * parent fragment. initDeviceInfoBean must supply the device, a type and the existing region
 * before initCreat runs. Only when both the device and the region are present does initCreat start
 * playback, load the region into PlayLayout2 and wire the clear and complete buttons. Pressing
 * complete sends the region read back from the player, together with type, to the parent's
 * setMinionsRegion, then closes the screen. The player helper is stopped and released in
 * onDestroyView.
 */
package com.galrafen.yun.ui.fragment;

import android.os.Message;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.aliyun.alink.linksdk.alcs.jsengine.AliyunRequestHelper;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.bean.MinionsRegionBean;
import com.galrafen.yun.ui.base.BaseFragment;
import com.galrafen.yun.util.ToastUtils;
import com.galrafen.yun.view.PlayLayout2;
import com.galrafen.yun.view.SimpleVideoPlayHelper;
import com.galrafen.yun.view.TitleView;

public class WifiDeviceRegionSetFragment extends BaseFragment<WifiDeviceAlarmConfigFragment> {
    public static final String TAG = "WifiDeviceRegionSetFragment";


    @BindView(R.id.title)
    TitleView title;
    DeviceInfoBean mDeviceInfoBean;
    @BindView(R.id.clear)
    TextView clear;
    @BindView(R.id.complete)
    TextView complete;
    @BindView(R.id.play)
    PlayLayout2 play;
    private SimpleVideoPlayHelper simpleVideoPlayHelper;
    MinionsRegionBean mMinionsRegionBean;


    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.clear:
                if (play!=null) {

                    // Clears the region drawn in the player; the parent is not told anything until
                    // complete is pressed.
                    play.clearMinionsRegionBean();
                }
                break;
            case R.id.complete:
                // Does nothing when no starting region was given. This matches initCreat, which
                // leaves the buttons unwired in that case.
                if (mMinionsRegionBean == null) return;
                PlayLayout2 play = this.play;
                if (play!=null) {
                    MinionsRegionBean minionsRegionBean = play.getMinionsRegionBean();
                    // A null region from the player means nothing usable was marked, so the user
                    // is warned and the screen stays open.
                    if (minionsRegionBean == null) {
                        AliyunRequestHelper.showToast(mActivity, R.string.make_sure_locale_setting_correct, ToastUtils.getToastUtils(), mActivity);
                        return;
                    }
                    if (getMyParentFragment()!=null) {
                        getMyParentFragment().setMinionsRegion(minionsRegionBean, type);
                        mActivity.onBackPressed();
                    }
                }
                break;
        }
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.wifi_device_region_set_layout;
    }

    @Override
    public void initCreat() {
        title.setLayoutBg(R.color.white);
        title.setTitleColor(R.color.black);
        title.initTitleView(R.mipmap.arrow_left, mActivity.getResources().getString(R.string.smart_string_zoneset), this);
        if (mDeviceInfoBean != null && mMinionsRegionBean != null) {
            simpleVideoPlayHelper = new SimpleVideoPlayHelper(mActivity);
            //设置播放view
            simpleVideoPlayHelper.setTextureView(play);
            if (mMinionsRegionBean!=null) {
                // The starting region is drawn over the video before playback is prepared and
                // started.
                play.setMinionsRegionBean(mMinionsRegionBean);
            }
            simpleVideoPlayHelper.setIotid(mDeviceInfoBean.deviceId);
            simpleVideoPlayHelper.videoPrepare();
            simpleVideoPlayHelper.startVideo();
            clear.setOnClickListener(this);
            complete.setOnClickListener(this);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

    public void initDeviceInfoBean(DeviceInfoBean device, int type, MinionsRegionBean mMinionsRegionBean) {
        this.mDeviceInfoBean = device;
        this.type = type;
        this.mMinionsRegionBean = mMinionsRegionBean;
    }

    @Override
    public void leftClick() {
        if (mActivity != null) {
            mActivity.onBackPressed();
        }
        super.leftClick();
    }

    /**
     * Passed unchanged to the parent along with the region; it stays 1 unless initDeviceInfoBean
     * sets another value.
     */
    int type = 1;

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onDestroyView() {
        if (simpleVideoPlayHelper != null) {
            // Playback is stopped first, then the helper is released, before the base view
            // teardown runs.
            simpleVideoPlayHelper.stop();
            simpleVideoPlayHelper.release();
        }
        super.onDestroyView();
    }

    @Override
    public void rigthClick() {
        super.rigthClick();
    }
}
