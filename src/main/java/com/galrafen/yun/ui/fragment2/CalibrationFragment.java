/*
 * Drives a two-point PTZ calibration screen shown inside a PreviewGunBallFragment. init registers
 * with the LiveDataBus, sizes the layout and wires the clicks, and each add or exit click sends
 * setCorrectionConfig through the view model. The result arrives in handleMessage, which moves
 * state from NO_CALIBRATION through CALIBRATION_1 and CALIBRATION_2 to CALIBRATION_COMPLETE. It
 * then shows a toast and redraws the point icons, or asks the parent to remove this fragment.
 * Joystick events are passed on to the parent, and setDeviceInfoBean must run before any add or
 * exit click, since those read the first child device's id.
 */
package com.galrafen.yun.ui.fragment2;

import android.os.Message;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.controller.DeviceListController;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.databinding.CalibrationLayoutBinding;
import com.galrafen.yun.ui.activity.MainAcitivty;
import com.galrafen.yun.util.ScreenUtil;
import com.galrafen.yun.util.ShowLoadWindowUtil;
import com.galrafen.yun.util.ToastUtils;
import com.galrafen.yun.view.RemoteControlView;
import com.galrafen.yun.viewmodel.CalibrationViewModel;

import java.util.List;

public class CalibrationFragment extends BaseViewModelFragment<CalibrationViewModel, CalibrationLayoutBinding> implements RemoteControlView.RemoteListener, LiveDataBusController.LiveDataBusCallBack {
    public static final String TAG = "CalibrationFragment";

    /**
     * The four steps are ordered 0 to 3, and setCalibrationView relies on that order when it
     * compares with >=.
     */
    private static final int NO_CALIBRATION = 0; //未添加校正点
    private static final int CALIBRATION_1 = 1;
    private static final int CALIBRATION_2 = 2;
    private static final int CALIBRATION_COMPLETE = 3;

    /**
     * Only a successful 20872 result in handleMessage changes this; clicks only send requests.
     */
    private int state = 0;
    /**
     * deviceInfoBean1 and deviceInfoBean2 are the first two children found by setDeviceInfoBean,
     * and they stay null until it finds at least two.
     */
    private DeviceInfoBean deviceInfoBean, deviceInfoBean1, deviceInfoBean2;

    /**
     * This fixed value is sent with every joystick event instead of the speed the control reports.
     */
    private int speed = 2;
    /**
     * Set by the exit button so that the next successful result closes the fragment instead of
     * prompting; cleared on a failed result and in onDestroyView.
     */
    private boolean isBack = false;
    /**
     * Pixel height of one video area, computed in initView and clamped on short screens.
     */
    private int videoHeight = 0;
    /**
     * Time of the last accepted add click, used for the one-second debounce.
     */
    private long mLastMoveTime;
    /**
     * False while a setCorrectionConfig request is pending; any 20872 result, success or not, sets
     * it back so the add button works again.
     */
    private boolean isOperation = true;

    @Override
    public int getLayoutId() {
        return R.layout.calibration_layout;
    }

    @Override
    public Class<CalibrationViewModel> getModelClass() {
        return CalibrationViewModel.class;
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // show loading dialog
            case 65592:
                ((MainAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), msg.arg1);
                break;
            // hide loading dialog
            case 65593:
                ((MainAcitivty) mActivity).cancleLoadDialog(msg.arg1);
                break;
            // result of setCorrectionConfig
            case 20872:
                isOperation = true;
                // arg1 of 0 means success. Example: from NO_CALIBRATION the add click sent (id, 1,
                // 1), and success here moves to CALIBRATION_1 and prompts for the second point.
                if (msg.arg1 == 0) {
                    if (state == NO_CALIBRATION) {
                        state = CALIBRATION_1;
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), getResources().getString(R.string.please_start_adding_the_second_calibration_point));
                    } else if (state == CALIBRATION_1) {
                        state = CALIBRATION_2;
                        // Reached after the second add (id, 1, 2) or after an exit (id, 3, 0) from
                        // CALIBRATION_1; after an exit the state still advances, but the fragment
                        // closes at once.
                        if (isBack) {
                            ((PreviewGunBallFragment) getParentFragment()).removeCalibrationFragment();
                        } else {
                            ToastUtils.getToastUtils().showToast(AApplication.getInstance(), getResources().getString(R.string.the_second_calibration_point_successfully_added));
                        }

                    } else if (state == CALIBRATION_2) {
                        state = CALIBRATION_COMPLETE;
                        if (!isBack)
                            ToastUtils.getToastUtils().showToast(AApplication.getInstance(), getResources().getString(R.string.calibration_successful));
                        ((PreviewGunBallFragment) getParentFragment()).removeCalibrationFragment();
                        // Skips setCalibrationView because the fragment is being removed.
                        break;
                    }
                    setCalibrationView();
                } else {
                    // State is left unchanged so the same step can be retried, and isBack is
                    // cleared so a later add is not treated as an exit.
                    isBack = false;
                    if (state == NO_CALIBRATION) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), getResources().getString(R.string.the_first_calibration_point_failed_to_be_added));
                    } else if (state == CALIBRATION_1) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), getResources().getString(R.string.the_second_calibration_point_failed_to_be_added));
                    } else if (state == CALIBRATION_2) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), getResources().getString(R.string.calibration_fail));
                    }
                }
                break;
        }
        // Returns false for every message.
        return false;
    }

    @Override
    public void init() {
        // Paired with removeRegister under the same TAG in onDestroyView.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        initView();
        getViewDataBinding().ptz.setRemoteListener(this);
        getViewDataBinding().vBack.setOnClickListener(this);
        getViewDataBinding().vSet.setOnClickListener(this);
        getViewDataBinding().ivHelp.setOnClickListener(this);
        getViewDataBinding().tvAddCalibration.setOnClickListener(this);
        getViewDataBinding().tvExitCalibration.setOnClickListener(this);
        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), getResources().getString(R.string.please_start_adding_the_first_calibration_point), 2000);
    }

    private void initView() {
        int screenWidth = ScreenUtil.getSrceenWidth(mActivity);
        int screenHeight = ScreenUtil.getSrceenHeight(mActivity);
        int marginNumber = 16;
        int videoWidth = screenWidth - ScreenUtil.dp2px(mActivity, marginNumber);
        ConstraintLayout.LayoutParams layoutParamsGl = (ConstraintLayout.LayoutParams) getViewDataBinding().gl.getLayoutParams();
        ConstraintLayout.LayoutParams layoutParamsIv1 = (ConstraintLayout.LayoutParams) getViewDataBinding().ivPosition1.getLayoutParams();
        ConstraintLayout.LayoutParams layoutParamsIv2 = (ConstraintLayout.LayoutParams) getViewDataBinding().view.getLayoutParams();
        ConstraintLayout.LayoutParams layoutParamsClPoint2 = (ConstraintLayout.LayoutParams) getViewDataBinding().clPointPosition2.getLayoutParams();
        ConstraintLayout.LayoutParams layoutParamsClPoint3 = (ConstraintLayout.LayoutParams) getViewDataBinding().clPointPosition3.getLayoutParams();
        // The video area is 16:9 of the usable width. Example: 1080 px wide at density 3 gives
        // videoWidth 1080 - 48 = 1032 and videoHeight 580.
        videoHeight = (int) (0.5625 * videoWidth);
        int widht = ScreenUtil.dp2px(mActivity, 333);
        // Tall screens fit 333dp plus two video areas. With the example, a height of 2340 ≥ 999 +
        // 1160 gives guideBegin 294 + 1160 = 1454.
        if (screenHeight >= widht + (videoHeight * 2)) {
            layoutParamsGl.guideBegin = ScreenUtil.dp2px(mActivity, 98) + (videoHeight * 2);
            getViewDataBinding().gl.setLayoutParams(layoutParamsGl);
        } else {
            // Compact case example: a height of 1920 gives viewHeight (1920 - 810) / 2 = 555, so
            // videoHeight drops from 580 to 555 and guideBegin becomes 252 + 1110 = 1362.
            int viewHeight = (screenHeight - ScreenUtil.dp2px(mActivity, 270)) / 2;
            if (videoHeight > viewHeight) {
                videoHeight = viewHeight;
            }

            layoutParamsGl.guideBegin = ScreenUtil.dp2px(mActivity, 84) + videoHeight * 2;
            getViewDataBinding().gl.setLayoutParams(layoutParamsGl);

            // On short screens the joystick moves to the left and the add and exit buttons stack
            // to its right, add above exit.
            ConstraintLayout.LayoutParams layoutParamsPtz = (ConstraintLayout.LayoutParams) getViewDataBinding().ptz.getLayoutParams();
            layoutParamsPtz.bottomMargin = 0;
            layoutParamsPtz.leftMargin = ScreenUtil.dp2px(mActivity, 20);
            // UNSET clears a constraint, so each button is re-anchored to the PTZ control and the
            // parent.
            layoutParamsPtz.rightToRight = ConstraintLayout.LayoutParams.UNSET;
            getViewDataBinding().ptz.setLayoutParams(layoutParamsPtz);

            ConstraintLayout.LayoutParams layoutParamsAdd = (ConstraintLayout.LayoutParams) getViewDataBinding().tvAddCalibration.getLayoutParams();
            layoutParamsAdd.leftToRight = R.id.ptz;
            layoutParamsAdd.bottomToTop = R.id.tvExitCalibration;
            layoutParamsAdd.rightMargin = ScreenUtil.dp2px(mActivity, 20);
            layoutParamsAdd.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParamsAdd.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParamsAdd.leftToLeft = ConstraintLayout.LayoutParams.UNSET;
            layoutParamsAdd.rightToLeft = ConstraintLayout.LayoutParams.UNSET;
            layoutParamsAdd.topToBottom = ConstraintLayout.LayoutParams.UNSET;
            getViewDataBinding().tvAddCalibration.setLayoutParams(layoutParamsAdd);

            ConstraintLayout.LayoutParams layoutParamsExit = (ConstraintLayout.LayoutParams) getViewDataBinding().tvExitCalibration.getLayoutParams();
            layoutParamsExit.leftToRight = R.id.ptz;
            layoutParamsExit.topToBottom = R.id.tvAddCalibration;
            layoutParamsExit.topMargin = ScreenUtil.dp2px(mActivity, 14);
            layoutParamsExit.leftMargin = ScreenUtil.dp2px(mActivity, 30);
            layoutParamsExit.rightMargin = ScreenUtil.dp2px(mActivity, 20);
            getViewDataBinding().tvExitCalibration.setLayoutParams(layoutParamsExit);
        }
        // Calibration markers are placed relative to the video size. Example: 1032 × 0.15 = 154,
        // so imageMarginHeight is 154 + 24 = 178 and bottomMargin is 580 / 4 = 145.
        int rightMargin = (int) (videoWidth * 0.15);
        int imageMarginHeight = rightMargin + ScreenUtil.dp2px(mActivity, 8);
        int bottomMargin = (int) (0.25 * videoHeight);
        layoutParamsIv2.bottomMargin = videoHeight;
        getViewDataBinding().view.setLayoutParams(layoutParamsIv2);
        // (videoHeight - 30dp) / 2. Example: (580 - 90) / 2 = 245.
        layoutParamsIv1.bottomMargin = (videoHeight - ScreenUtil.dp2px(mActivity, 30)) / 2;
        getViewDataBinding().ivPosition1.setLayoutParams(layoutParamsIv1);

        // Example: leftMargin 178 - 45 = 133 and bottomMargin 145 - 45 = 100.
        layoutParamsClPoint3.leftMargin = imageMarginHeight - ScreenUtil.dp2px(mActivity, 15);
        layoutParamsClPoint3.bottomMargin = bottomMargin - ScreenUtil.dp2px(mActivity, 15);
        getViewDataBinding().clPointPosition3.setLayoutParams(layoutParamsClPoint3);

        // Example: rightMargin 178 - 75 = 103 and topMargin 145 - 75 = 70.
        layoutParamsClPoint2.rightMargin = imageMarginHeight - ScreenUtil.dp2px(mActivity, 25);
        layoutParamsClPoint2.topMargin = bottomMargin - ScreenUtil.dp2px(mActivity, 25);
        getViewDataBinding().clPointPosition2.setLayoutParams(layoutParamsClPoint2);
    }

    @Override
    public void onRemoteListener(int status, int speed, int direction) {
        // Events are passed on only when the parent is a PreviewGunBallFragment; otherwise they
        // are dropped.
        Fragment fragment = getParentFragment();
        if (fragment instanceof PreviewGunBallFragment) {
            ((PreviewGunBallFragment) fragment).onRemoteListener(status, this.speed, direction);
        }
    }

    @Override
    public void onCloseViewImage() {

    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.ivHelp:
                ShowLoadWindowUtil.showMsg(mActivity, getResources().getString(R.string.calibration),
                        getResources().getString(R.string.calibration_help),
                        true,
                        mActivity.getResources().getString(R.string.string_privary_read),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ShowLoadWindowUtil.dismiss();
                            }
                        });
                break;
            case R.id.vBack:
            case R.id.vSet:
                // The activity handles the back press first, then the parent repeats the same
                // click id itself.
                mActivity.onBackPressed();
                ((PreviewGunBallFragment) getParentFragment()).performViewClick(v.getId());
                break;
            case R.id.tvAddCalibration:
                // Taps less than 1000 ms after the last accepted add are ignored.
                long curTime = System.currentTimeMillis();
                if (curTime - mLastMoveTime < 1000){
                    break;
                }
                // A request is still pending, so a second one is not sent.
                if (!isOperation)break;
                isOperation = false;
                // The time is recorded only after both guards pass, so rejected taps do not extend
                // the wait.
                mLastMoveTime = curTime;
                // The arguments depend on the state: NO_CALIBRATION sends (1, CALIBRATION_1),
                // CALIBRATION_1 sends (1, CALIBRATION_2), and CALIBRATION_2 sends (2, 0) to
                // complete.
                if (state == NO_CALIBRATION) {
                    baseViewModel.setCorrectionConfig(deviceInfoBean1.getDeviceId(), 1, CALIBRATION_1);
                } else if (state == CALIBRATION_1) {
                    baseViewModel.setCorrectionConfig(deviceInfoBean1.getDeviceId(), 1, CALIBRATION_2);
                } else if (state == CALIBRATION_2) {
                    baseViewModel.setCorrectionConfig(deviceInfoBean1.getDeviceId(), 2, 0);
                } else {
                    mActivity.onBackPressed();
                    break;
                }
                // The redraw still uses the old state, because state changes only when the result
                // arrives.
                setCalibrationView();
                break;
            case R.id.tvExitCalibration:
                // With one or two points added, exit sends (id, 3, 0) and waits for handleMessage
                // to close the fragment; with none added, it closes right away.
                isBack = true;
                if (state == CALIBRATION_2 || state == CALIBRATION_1) {
                    baseViewModel.setCorrectionConfig(deviceInfoBean1.getDeviceId(), 3, 0);
                } else {
                    ((PreviewGunBallFragment) getParentFragment()).removeCalibrationFragment();
                }
                break;
        }
    }

    public void setCalibrationView() {
        // ivPoint2 shows as selected from CALIBRATION_1 on, and ivPoint3 from CALIBRATION_2 on.
        getViewDataBinding().ivPoint2.setImageResource(state == NO_CALIBRATION ? R.mipmap.ic_calibration_1 : R.mipmap.ic_calibration_selection);
        getViewDataBinding().ivPoint3.setImageResource(state == NO_CALIBRATION || state == CALIBRATION_1 ? R.mipmap.ic_calibration_2 : R.mipmap.ic_calibration_selection);

        // From CALIBRATION_2 the next add sends (id, 2, 0), so the label changes to complete.
        getViewDataBinding().tvAddCalibration.setText(getResources().getString(state >= CALIBRATION_2 ? R.string.complete_calibration : R.string.add_calibration));
    }

    @Override
    public boolean onBackPressed() {
        // Returns false in every case.
        return false;
    }

    public void setDeviceInfoBean(DeviceInfoBean deviceInfoBean) {
        this.deviceInfoBean = deviceInfoBean;
        List<DeviceInfoBean> deviceInfoBeanList = DeviceListController.getInstance().getChildDeviceInfoBean(deviceInfoBean.deviceId);
        // With fewer than two children, or no list, deviceInfoBean1 and deviceInfoBean2 keep their
        // previous values.
        if (deviceInfoBeanList != null && deviceInfoBeanList.size() >= 2) {
            deviceInfoBean1 = deviceInfoBeanList.get(0);
            deviceInfoBean2 = deviceInfoBeanList.get(1);
        }
    }

    @Override
    public void onDestroyView() {
        ((PreviewGunBallFragment) getParentFragment()).resetFlLayout(false, 150);
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        isOperation = true;
        isBack = false;
        super.onDestroyView();
    }
}
