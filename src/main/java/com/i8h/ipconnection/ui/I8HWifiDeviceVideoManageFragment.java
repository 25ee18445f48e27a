/*
 * Shows and edits a device's recording mode and its start/end recording schedule, and offers SD
 * card formatting. init registers this fragment on the live-data bus under TAG. It then either
 * asks the view model for the settings after a short delay, or replays a bean that was set
 * beforehand through handleMessage. handleMessage binds the loaded data to the layout or leaves
 * the screen; after a successful save it messages the device list and closes. Clicks open time,
 * mode and confirm dialogs in R.id.fl, whose callbacks edit the shared videoManageBean in place.
 * infoBean should be set before init, as each view-model request passes it.
 */
package com.i8h.ipconnection.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.SpannableString;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

import com.aliyun.alink.linksdk.alcs.jsengine.AliyunRequestHelper;
import com.i8h.ipconnection.ViewModel.I8HWifiDeviceVideoManageViewModel;
import com.i8h.ipconnection.bean.I8HDeviceInfo;
import com.i8h.ipconnection.controller.IPDirectConnectionController;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.VideoManageBean;
import com.galrafen.yun.controller.AppHelper;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.databinding.WifiDeviceVideoManageLayoutBinding;
import com.galrafen.yun.ui.dialog.ContextDialogFragment;
import com.galrafen.yun.ui.dialog.ContextScrollDialogFragment;
import com.galrafen.yun.ui.dialog.StandardTypeSelectFragment;
import com.galrafen.yun.ui.dialog.TimeSelectionDialogFragment;
import com.galrafen.yun.ui.fragment2.BaseViewModelFragment;
import com.galrafen.yun.util.FragmentCheckUtil;
import com.galrafen.yun.util.SpanUtil;
import com.galrafen.yun.util.ToastUtils;
import com.galrafen.yun.view.TitleViewForStandard;

import java.util.ArrayList;
import java.util.List;

public class I8HWifiDeviceVideoManageFragment extends BaseViewModelFragment<I8HWifiDeviceVideoManageViewModel, WifiDeviceVideoManageLayoutBinding> implements TitleViewForStandard.TitleClick, LiveDataBusController.LiveDataBusCallBack, ContextDialogFragment.Click, StandardTypeSelectFragment.SelectResult, ContextScrollDialogFragment.Click {
    public static final String TAG = "WifiDeviceVideoManageFragment";
    /**
     * Used only for the delayed first fetch in init; onDestroyView empties its queue so that fetch
     * cannot run after the view is gone.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    private I8HDeviceInfo infoBean;
    /**
     * Shared by every handler here: the time and mode callbacks change its data in place, and the
     * save button sends that same data, so edits reach the device only when save is pressed.
     */
    private VideoManageBean videoManageBean;
    private StandardTypeSelectFragment standardTypeSelectFragment;
    /**
     * Kept across calls so creatDialog reuses one scroll dialog rather than building a new one
     * each time.
     */
    private ContextScrollDialogFragment instance;

    /**
     * Handles two message codes, where arg1 of 0 marks success in both branches; the method
     * returns false in every path.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1048706:
                if (msg.arg1 == 0) {
                    videoManageBean = (VideoManageBean) msg.obj;
                    if (videoManageBean == null) {
                        return false;
                    }
                    if (videoManageBean.getData() == null) {
                        return false;
                    }
                    // Status -1 shows a toast and leaves the screen; status -2 still binds the
                    // data below, but first shows a dialog asking the user to confirm formatting.
                    if (videoManageBean.getData().getSDStatus() != null && videoManageBean.getData().getSDStatus() == -1) {
                        AliyunRequestHelper.showToast(mActivity, R.string.device_without_sd_card, ToastUtils.getToastUtils(), mActivity);
                        mActivity.onBackPressed();
                    } else {
                        if (videoManageBean.getData().getSDStatus() != null && videoManageBean.getData().getSDStatus() == -2) {
                            String s = mActivity.getResources().getString(R.string.sd_needs_formatted_please_confirm);
                            String s1 = AppHelper.concatThree(s, "\n", mActivity.getResources().getString(R.string.formatting_sd_card_requires_restarting_device_expected_resume_work_2_minutes));
                            // Example: if s has 10 characters, the range from 10 to s1.length()
                            // covers the newline and the second sentence, so only that tail is
                            // made smaller and red.
                            SpannableString spannableString = SpanUtil.getSpannableStringSize(s1, s.length(), s1.length(), R.dimen.font_size_12);
                            SpannableString spannableString1 = SpanUtil.getSpannableStringColor(spannableString, s.length(), s1.length(), R.color.red_base);
                            creatDialog(spannableString1);
                        }
                        // A missing schedule becomes four zeros so the reads of indexes 0 to 3
                        // below have values, and the all-zero case passes the save check. Indexes
                        // 0 and 1 hold the start hour and minute, and 2 and 3 the end ones, as
                        // setChioseTime writes them.
                        if (videoManageBean.getData().getRecordSched() == null) {
                            List<Integer> schedule = new ArrayList<>();
                            schedule.add(0);
                            schedule.add(0);
                            schedule.add(0);
                            schedule.add(0);
                            videoManageBean.getData().setRecordSched(schedule);
                        }
                        getViewDataBinding().setDto(videoManageBean.getData());
                    }
                } else {
                    // Any nonzero arg1 leaves the screen without binding anything.
                    mActivity.onBackPressed();
                }
                break;
            case 1048708:
                if (msg.arg1 == 0) {
                    if (infoBean != null) {
                        // For channel number -1, the controller's cached entry for the same serial
                        // number gets login state 3 before the device list is messaged.
                        if (infoBean.getChannelNO() == -1) {
                            I8HDeviceInfo deviceInfoOrPut = IPDirectConnectionController.getInstance().getDeviceInfo(infoBean.getSerialNo());
                            if (deviceInfoOrPut != null) {
                                deviceInfoOrPut.setIsLogin(3);
                            }
                        }
                    }
                    // The cast below requires the host activity to be an IpConnectionActivity.
                    LiveDataBusController.getInstance().sendBusMessage("I8H_DeviceListFragment", Message.obtain(null, 65701, 0, -1));
                    ((IpConnectionActivity) mActivity).removeListNoBaseAllFragment();
                }
                break;
        }
        return false;
    }

    @Override
    public void onFastClick(View v) {
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.tv_right:
                String s = mActivity.getResources().getString(R.string.video_manage_string10);
                // Every '2' in the second resource string becomes '1' before it is joined, so that
                // sentence reads 1 wherever the text had 2; the span range then styles that
                // sentence as in handleMessage.
                String s1 = AppHelper.concatThree(s, "\n", mActivity.getResources().getString(R.string.formatting_cause_data_loss_reboot_device_expect_back_work_2_minutes).replace("2", "1"));
                SpannableString spannableString = SpanUtil.getSpannableStringSize(s1, s.length(), s1.length(), R.dimen.font_size_12);
                SpannableString spannableString1 = SpanUtil.getSpannableStringColor(spannableString, s.length(), s1.length(), R.color.red_base);
                creatDialog(spannableString1);
                break;
            case R.id.video_manage_sd_format:
                if (videoManageBean != null) {
                    if (videoManageBean.getData() != null) {
                        try {
                            // Saving is allowed when the end is later than the start, or when all
                            // four values are zero. Examples: [8,30,8,45] passes on the minutes,
                            // [9,0,8,0] fails and shows face_lib_string49, and [0,0,0,0] passes.
                            // Any exception while reading the list, such as fewer than four
                            // entries, ends in the data_error toast.
                            if (videoManageBean.getData().getRecordSched().get(2) - videoManageBean.getData().getRecordSched().get(0) > 0
                                    || (videoManageBean.getData().getRecordSched().get(2)-videoManageBean.getData().getRecordSched().get(0)==0&&videoManageBean.getData().getRecordSched().get(3)-videoManageBean.getData().getRecordSched().get(1)>0)
                            ||(videoManageBean.getData().getRecordSched().get(1)==0&&videoManageBean.getData().getRecordSched().get(2)==0&&videoManageBean.getData().getRecordSched().get(3)==0&&videoManageBean.getData().getRecordSched().get(0)==0)
                            ) {
                                setVideoManage(videoManageBean.getData().getRecordMode(), videoManageBean.getData().getRecordSched());
                            } else {
                                ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.face_lib_string49));
                            }
                        } catch (Exception e) {
                            AliyunRequestHelper.showToast(mActivity, R.string.data_error, ToastUtils.getToastUtils(), mActivity);
                        }
                    } else {
                        AliyunRequestHelper.showToast(mActivity, R.string.data_error, ToastUtils.getToastUtils(), mActivity);
                    }
                } else {
                    AliyunRequestHelper.showToast(mActivity, R.string.data_error, ToastUtils.getToastUtils(), mActivity);
                }
                break;
            case R.id.video_manage_stime:
                if (videoManageBean != null) {
                    if (videoManageBean.getData() != null) {
                        // Opens the picker on the current start hour and minute; the view id goes
                        // along so the picked time can be written back to the matching pair.
                        showTimeChoiceFragment(v.getId(), videoManageBean.getData().getRecordSched().get(0), videoManageBean.getData().getRecordSched().get(1));
                    }
                }
                break;
            case R.id.video_manage_etime:
                if (videoManageBean != null) {
                    if (videoManageBean.getData() != null) {
                        // Same as the start button, but for the end hour and minute at indexes 2
                        // and 3.
                        showTimeChoiceFragment(v.getId(), videoManageBean.getData().getRecordSched().get(2), videoManageBean.getData().getRecordSched().get(3));
                    }
                }
                break;
            case R.id.im1:
            case R.id.video_model:
                if (videoManageBean != null) {
                    if (videoManageBean.getData() != null) {
                        if (videoManageBean.getData().getRecordMode() != null) {
                            creatModelTypeFragment(v.getId());
                        }
                    }
                }
                break;
        }
    }

    /**
     * Only entries 1 to 3 of record_mode are offered and entry 0 is left out, so the preselected
     * position is recordMode minus 1. For example, recordMode 2 preselects position 1, which is
     * array entry 2; typeSelectResult maps the position back by adding 1.
     */
    private void creatModelTypeFragment(int id) {
        List<String> r = new ArrayList<>();
        String[] string = AliyunRequestHelper.getStringArray(R.array.record_mode);
        r.add(string[1]);
        r.add(string[2]);
        r.add(string[3]);
        standardTypeSelectFragment = new StandardTypeSelectFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(standardTypeSelectFragment)) {
            standardTypeSelectFragment.initData(id, mActivity.getResources().getString(R.string.video_model), "", r, videoManageBean.getData().getRecordMode() - 1, this);
            addFragment(standardTypeSelectFragment, R.id.fl, "StandardTypeSelectFragment", R.anim.slide_down_in, R.anim.slide_down_out);
        }
    }

    /**
     * Shows the tip dialog with the given styled text, sized from the dp_260 and dp_150
     * dimensions, in R.id.fl only when it is not already added; this fragment is passed as its
     * click listener.
     */
    private void creatDialog(SpannableString spannableString) {
        if (instance == null) {
            instance = ContextScrollDialogFragment.getInstance();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(instance)) {
            int[] r = {mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_260), mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_150)};
            instance.setInit(mActivity.getResources().getString(R.string.kind_tips), spannableString, r, true, true, false, this, 0);
            addNoAnimFragment(instance, R.id.fl, ContextDialogFragment.TAG);
        }
    }

    /**
     * Opens the hour and minute picker as a child dialog; setFromType records which button opened
     * it.
     */
    private void showTimeChoiceFragment(int id, int hour, int min) {
        TimeSelectionDialogFragment dialogFragment = new TimeSelectionDialogFragment();
        if (FragmentCheckUtil.dialogFragmentIsShow(dialogFragment)) return;
        dialogFragment.setHourMinute(hour, min);
        dialogFragment.setFromType(id);
        dialogFragment.show(getChildFragmentManager(), "TimeSelectionDialogFragment");
    }

    /**
     * Shows a confirm dialog with no title, sized from the dp_260 and dp_120 dimensions; t is
     * passed through setInit together with this fragment as its listener.
     */
    public void creatSureCancleDialog(String s, int t) {
        ContextDialogFragment instance = ContextDialogFragment.getInstance();
        int[] r = {mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_260), mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_120)};
        instance.setInit("", new SpannableString(s), r, true, false, false, this, t);
        addNoAnimFragment(instance, R.id.fl, ContextDialogFragment.TAG);
    }

    @Override
    public int getLayoutId() {
        return R.layout.wifi_device_video_manage_layout;
    }

    @Override
    public Class<I8HWifiDeviceVideoManageViewModel> getModelClass() {
        return I8HWifiDeviceVideoManageViewModel.class;
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

    @Override
    public final void init() {
        // Registering first lets bus messages for TAG reach this fragment before any request is
        // sent.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        baseViewModel.onCreat();
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.video_manage_string1), mActivity.getResources().getString(R.string.string_dev_disk_format), this);
        getViewDataBinding().videoManageStime.setOnClickListener(this);
        getViewDataBinding().videoManageEtime.setOnClickListener(this);
        getViewDataBinding().videoManageSdFormat.setOnClickListener(this);
        getViewDataBinding().videoModel.setOnClickListener(this);
        getViewDataBinding().im1.setOnClickListener(this);
        // With no preset bean, the settings are fetched after 300 ms; a preset bean is replayed as
        // a successful result, so it is checked and bound by the same path as fetched data.
        if (videoManageBean == null) {
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    getVideoManage();
                }
            }, 300);
        } else {
            handleMessage(Message.obtain(null, 1048706, 0, 0, videoManageBean));
        }
    }

    public void getVideoManage() {
        if (baseViewModel != null) {
            baseViewModel.getVideoManage(infoBean);
        }
    }

    /**
     * Back first closes any child shown in R.id.fl and consumes the event; it returns false only
     * when that container is empty, leaving back to the host.
     */
    @Override
    public boolean onBackPressed() {
        Fragment fragment = getFragment(R.id.fl);
        if (fragment != null) {
            removeNoAnimFragment(fragment);
            return true;
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        // Cancels the delayed fetch, clears the bean so the next init fetches again, and lets the
        // view model clean up. It then unregisters from the bus before the base class tears down
        // the view.
        mainHandler.removeCallbacksAndMessages(null);
        videoManageBean = null;
        baseViewModel.onDestroyView();
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }

    public void setInfoBean(I8HDeviceInfo infoBean) {
        this.infoBean = infoBean;
    }

    /**
     * Writes the picked time into the schedule: the start button fills indexes 0 and 1, the end
     * button fills 2 and 3, and other ids are ignored. The layout is rebound so it shows the new
     * time, but nothing is sent to the device here.
     */
    public void setChioseTime(int id, int hour, int min) {
        switch (id) {
            case R.id.video_manage_stime:
                if (videoManageBean != null) {
                    if (videoManageBean.getData() != null) {
                        videoManageBean.getData().getRecordSched().set(0, hour);
                        videoManageBean.getData().getRecordSched().set(1, min);
                        getViewDataBinding().setDto(videoManageBean.getData());
                    }
                }
                break;
            case R.id.video_manage_etime:
                if (videoManageBean != null) {
                    if (videoManageBean.getData() != null) {
                        videoManageBean.getData().getRecordSched().set(2, hour);
                        videoManageBean.getData().getRecordSched().set(3, min);
                        getViewDataBinding().setDto(videoManageBean.getData());
                    }
                }
                break;
        }
    }

    /**
     * Sends the mode and schedule for infoBean; nothing happens while the view model is null.
     */
    public void setVideoManage(int runType, List<Integer> list) {
        if (baseViewModel != null) {
            baseViewModel.setVideoManage(infoBean, runType, list);
        }
    }

    public void setVideoManageSDFormat() {
        if (baseViewModel != null) {
            baseViewModel.setVideoManageSDFormat(infoBean);
        }
    }

    /**
     * Positions 0 and 1 both start SD formatting; any other position is ignored.
     */
    @Override
    public void selectTrue(int position) {
        if (position == 1 || position == 0) {
            setVideoManageSDFormat();
        }
    }

    /**
     * position is zero-based over the three offered modes, so recordMode becomes position + 1. The
     * layout is not rebound here.
     */
    @Override
    public void typeSelectResult(int type, int position, String name) {
        if (videoManageBean != null) {
            if (videoManageBean.getData() != null) {
                videoManageBean.getData().setRecordMode(position + 1);
            }
        }

    }

    /**
     * Lets a caller hand over already loaded settings so that init skips the fetch; onDestroyView
     * clears the bean again.
     */
    public void setVideoManageBean(VideoManageBean videoManageBean) {
        this.videoManageBean = videoManageBean;
    }
}
