/*
 * Shows and edits a device's recording settings (recording mode, a daily start and end time, and
 * SD card formatting) and sends changes back through the view model. A request is built in one of
 * two wire formats depending on the device type set with setInfoBean, and replies come back to
 * handleMessage by message code. A successful read is cached in videoManageBean, which is bound to
 * the layout. Picker and dialog callbacks edit that cached object in place, and the format button
 * sends it back. setInfoBean, or a cached bean from setVideoManageBean, must be supplied before
 * init runs, because the request methods read the device id from infoBean.
 */
package com.galrafen.yun.ui.fragment2;

import android.os.Message;
import android.text.SpannableString;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

import com.google.gson.Gson;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.bean.VideoManageBean;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.databinding.WifiDeviceVideoManageLayoutBinding;
import com.galrafen.yun.ui.activity.MainAcitivty;
import com.galrafen.yun.ui.dialog.ContextDialogFragment;
import com.galrafen.yun.ui.dialog.ContextScrollDialogFragment;
import com.galrafen.yun.ui.dialog.StandardTypeSelectFragment;
import com.galrafen.yun.ui.dialog.TimeSelectionDialogFragment;
import com.galrafen.yun.util.FragmentCheckUtil;
import com.galrafen.yun.util.SpanUtil;
import com.galrafen.yun.util.ToastUtils;
import com.galrafen.yun.view.TitleViewForStandard;
import com.galrafen.yun.viewmodel.WifiDeviceVideoManageViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WifiDeviceVideoManageFragment extends BaseViewModelFragment<WifiDeviceVideoManageViewModel, WifiDeviceVideoManageLayoutBinding> implements TitleViewForStandard.TitleClick, LiveDataBusController.LiveDataBusCallBack, ContextDialogFragment.Click, StandardTypeSelectFragment.SelectResult, ContextScrollDialogFragment.Click {

    public static final String TAG = "WifiDeviceVideoManageFragment";

    /**
     * Supplies the device id for every request; it is dereferenced without a null check.
     */
    private DeviceInfoBean infoBean;

    /**
     * Last configuration read from the device. Its record schedule holds four integers: start
     * hour, start minute, end hour, end minute. Pickers and the mode selector change it in place
     * until it is sent.
     */
    private VideoManageBean videoManageBean;

    /**
     * Created once and reused for both the formatting prompt and the unformatted-card warning.
     */
    private ContextScrollDialogFragment instance;

    private StandardTypeSelectFragment standardTypeSelectFragment;

    /**
     * Chooses which request format and view model calls are used. It defaults to the WiFi format
     * when only the single-argument setInfoBean is called.
     */
    private DeviceType type = DeviceType.TYPE_WIFI;

    /**
     * The selector lists entries 1 to 3 of the record_mode array, so record mode N is preselected
     * at list index N-1. For example, mode 2 preselects index 1, which is recordModeNames[2].
     * typeSelectResult reverses this with position+1. fromType is the clicked view id.
     */
    private void creatModelTypeFragment(int fromType) {
        ArrayList<String> list = new ArrayList<>();
        String[] recordModeNames = mActivity.getResources().getStringArray(R.array.record_mode);
        list.add(recordModeNames[1]);
        list.add(recordModeNames[2]);
        list.add(recordModeNames[3]);
        standardTypeSelectFragment = new StandardTypeSelectFragment();
        if (FragmentCheckUtil.fragmentIsAdd(standardTypeSelectFragment))
            return;
        standardTypeSelectFragment.initData(fromType, mActivity.getResources().getString(R.string.video_model), "", list, videoManageBean.getData().getRecordMode() - 1, this);
        addFragment(standardTypeSelectFragment, R.id.fl, "StandardTypeSelectFragment", R.anim.slide_down_in, R.anim.slide_down_out);
    }

    public void getVideoManage() {
        if (baseViewModel == null)
            return;
        // The WiFi path sends a Gson-encoded map with Type 0, an empty Data object and device and
        // channel fixed at 1, passing the string length alongside. The gun-ball path sends the
        // request info of a fresh DataDTO instead.
        if (type == DeviceType.TYPE_WIFI) {
            Gson gson = new Gson();
            HashMap<String, Object> objectObjectHashMap = new HashMap<>();
            objectObjectHashMap.put("Type", 0);
            objectObjectHashMap.put("Dev", 1);
            objectObjectHashMap.put("Ch", 1);
            objectObjectHashMap.put("Data", new HashMap<>());
            String json = gson.toJson(objectObjectHashMap);
            baseViewModel.getVideoManage(infoBean.getDeviceId(), "frmIotRecordCfg", json, json.length(), 0x100082);
        }else{
            baseViewModel.getVideoManageForGunBall(infoBean.getDeviceId(), new VideoManageBean.DataDTO(1, new ArrayList<>()).getRequestInfo());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.wifi_device_video_manage_layout;
    }

    @Override
    public Class<WifiDeviceVideoManageViewModel> getModelClass() {
        return WifiDeviceVideoManageViewModel.class;
    }

    /**
     * Always returns false. An arg1 of 0 marks success on reply codes, while on loading-dialog
     * codes arg1 is passed straight through to the activity.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // Both read-reply codes share one path. A failed read (arg1 not 0) leaves the screen.
            case 0x100082:
            case 0x5174:
                if (msg.arg1 == 0) {
                    videoManageBean = (VideoManageBean) msg.obj;
                    if (videoManageBean == null) {
                        break;
                    }
                    if (videoManageBean.getData() == null) {
                        break;
                    }
                    // SDStatus -1 ends the screen with a toast. SDStatus -2 only warns and offers
                    // formatting, then still binds the data.
                    if (videoManageBean.getData().getSDStatus() != null && videoManageBean.getData().getSDStatus() == -1) {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.device_without_sd_card));
                        mActivity.onBackPressed();
                    } else {
                        if (videoManageBean.getData().getSDStatus() != null && videoManageBean.getData().getSDStatus() == -2) {
                            String sd_needs_formatted = mActivity.getResources().getString(R.string.sd_needs_formatted_please_confirm);
                            String sd_needs_formatted_str = sd_needs_formatted + "\n" + mActivity.getResources().getString(R.string.formatting_sd_card_requires_restarting_device_expected_resume_work_2_minutes);
                            // The second line, from the end of the first sentence to the end of
                            // the text, is shrunk to 12-size font and coloured red.
                            SpannableString s = SpanUtil.getSpannableStringSize(sd_needs_formatted_str, sd_needs_formatted.length(), sd_needs_formatted_str.length(), R.dimen.font_size_12);
                            s = SpanUtil.getSpannableStringColor(s, sd_needs_formatted.length(), sd_needs_formatted_str.length(), R.color.red_base);
                            creatDialog(s);
                        }
                        // A missing schedule becomes 0:00 to 0:00, so the index 0 to 3 lookups in
                        // the time pickers and the save check cannot fail on a null list.
                        if (videoManageBean.getData().getRecordSched() == null) {
                            List<Integer> list = new ArrayList<>();
                            list.add(0);
                            list.add(0);
                            list.add(0);
                            list.add(0);
                            videoManageBean.getData().setRecordSched(list);
                        }
                        getViewDataBinding().setDto(videoManageBean.getData());
                    }
                }else{
                    mActivity.onBackPressed();
                }
                break;
            // Format replies: on success the activity clears its fragment list through
            // removeListNoBaseAllFragment.
            case 0x100084:
            case 0x5188:
                if (msg.arg1 == 0) {
                    ((MainAcitivty) mActivity).removeListNoBaseAllFragment();
                }
                break;
            case 0x10038:
                ((MainAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), msg.arg1);
                break;
            case 0x10039:
                ((MainAcitivty) mActivity).cancleLoadDialog(msg.arg1);
                break;
        }
        return false;
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.video_manage_sd_format:
                if(videoManageBean == null || videoManageBean.getData ()== null){
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.data_error));
                    return;
                }
                try {
                    // Rejects an end time that is not after the start time, unless all four values
                    // are zero. For example, 8:30 to 8:15 has equal hours and end minute minus
                    // start minute is -15, so it is refused. 8:00 to 9:00 fails the outer test and
                    // is saved. 0:00 to 0:00 is allowed.
                    if ((videoManageBean.getData().getRecordSched().get(2) - videoManageBean.getData().getRecordSched().get(0)) <= 0){
                        if ((videoManageBean.getData().getRecordSched().get(2) - videoManageBean.getData().getRecordSched().get(0) != 0)||(videoManageBean.getData().getRecordSched().get(3) - videoManageBean.getData().getRecordSched().get(1) <= 0)){
                            if (!(videoManageBean.getData().getRecordSched().get(1) == 0
                                  && videoManageBean.getData().getRecordSched().get(2) == 0
                                  && videoManageBean.getData().getRecordSched().get(3) == 0
                                  && videoManageBean.getData().getRecordSched().get(0) == 0)){
                                ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.face_lib_string49));
                                return;
                            }
                        }
                    }
                    // A null record mode, a null schedule entry or a schedule shorter than four
                    // entries throws here or above, and the catch reports it as a data error.
                    setVideoManage(videoManageBean.getData().getRecordMode(),videoManageBean.getData().getRecordSched());
                } catch (Exception e) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.data_error));
                }
                break;
            case R.id.video_manage_stime:
                if(videoManageBean == null||videoManageBean.getData() == null){
                    return;
                }
                // Passes the view id so the chosen time can be routed back to setChioseTime, which
                // switches on the same ids.
                showTimeChoiceFragment(v.getId(),videoManageBean.getData().getRecordSched().get(0),videoManageBean.getData().getRecordSched().get(1));
                break;
            case R.id.video_manage_etime:
                if(videoManageBean == null||videoManageBean.getData() == null){
                    return;
                }
                showTimeChoiceFragment(v.getId(),videoManageBean.getData().getRecordSched().get(2),videoManageBean.getData().getRecordSched().get(3));
                break;
            case R.id.tv_right:
                //格式化SD卡
                String sd_format_hint = mActivity.getResources().getString(R.string.video_manage_string10);
                // Builds the formatting confirmation. Confirming it reaches selectTrue, which
                // starts the format.
                String sd_format_hint_str = sd_format_hint + "\n" + mActivity.getResources().getString(R.string.formatting_cause_data_loss_reboot_device_expect_back_work_2_minutes).replace("2","1");
                SpannableString s = SpanUtil.getSpannableStringSize(sd_format_hint_str, sd_format_hint.length(), sd_format_hint_str.length(), R.dimen.font_size_12);
                s = SpanUtil.getSpannableStringColor(s, sd_format_hint.length(), sd_format_hint_str.length(), R.color.red_base);
                creatDialog(s);
                break;
            case R.id.video_model:
            case R.id.im1:
                // The mode selector needs a current record mode, because it preselects from it.
                if(videoManageBean == null||videoManageBean.getData() == null||videoManageBean.getData().getRecordMode() == null){
                    return;
                }
                creatModelTypeFragment(v.getId());
                break;
        }
    }

    public void setInfoBean(DeviceInfoBean infoBean){
        setInfoBean(infoBean, DeviceType.TYPE_WIFI);
    }

    /**
     * On the WiFi path the arguments are sent as a Type 1 map. The gun-ball path ignores both
     * arguments and sends the cached bean's data. This matches here only because onSingleClick
     * passes that same data.
     */
    public void setVideoManage(int recordMode, List<Integer> recordSched){
        if (baseViewModel == null)
            return;
        if (type == DeviceType.TYPE_WIFI) {
            Gson gson = new Gson();
            HashMap<String, Object> objectObjectHashMap = new HashMap<>();
            objectObjectHashMap.put("Type", 1);
            objectObjectHashMap.put("Dev", 1);
            objectObjectHashMap.put("Ch", 1);
            VideoManageBean.DataDTO dataDTO = new VideoManageBean.DataDTO();
            dataDTO.setRecordMode(recordMode);
            dataDTO.setRecordSched(recordSched);
            objectObjectHashMap.put("Data", dataDTO);
            String json = gson.toJson(objectObjectHashMap);
            baseViewModel.setVideoManage(infoBean.getDeviceId(), "frmIotRecordCfg", json, json.length(), 0x100083);
        }else{
            baseViewModel.setVideoManageForGunBall(infoBean.getDeviceId(),videoManageBean.getData().setRequestInfo());
        }
    }

    public void setVideoManageSDFormat() {
        if (baseViewModel == null)
            return;
        // Gun-ball devices receive a JSONObject with Type 1 under SDCardConfig. Other devices
        // receive the same Gson map shape as a read, with Type 1. Both reply codes are handled in
        // handleMessage.
        if (type == DeviceType.TYPE_GUN_BALL) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("Type", 1);
                baseViewModel.setVideoManageSDFormatByGunBall(infoBean.getDeviceId(), "SDCardConfig",jsonObject , 0x5188);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else{
            Gson gson = new Gson();
            HashMap<String, Object> objectObjectHashMap = new HashMap<>();
            objectObjectHashMap.put("Type", 1);
            objectObjectHashMap.put("Dev", 1);
            objectObjectHashMap.put("Ch", 1);
            objectObjectHashMap.put("Data", new HashMap<>());
            String json = gson.toJson(objectObjectHashMap);
            baseViewModel.setVideoManageSDFormat(infoBean.getDeviceId(), "frmIotSDFormat", json, json.length(), 0x100084);
        }
    }

    /**
     * Must be called before init or any request, since getVideoManage, setVideoManage and
     * setVideoManageSDFormat read infoBean.
     */
    public void setInfoBean(DeviceInfoBean infoBean,DeviceType type) {
        this.infoBean = infoBean;
        this.type = type;
    }

    private void creatDialog(SpannableString spannableString) {
        if(instance == null)
            instance = ContextScrollDialogFragment.getInstance();
        // Does nothing while the shared dialog is already added, so repeated triggers do not stack
        // prompts.
        if (FragmentCheckUtil.fragmentIsAdd(instance))
            return;
        int[] dialogSize = {mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_260),
                mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_150)};
        // The request code 0 is what selectTrue later receives context for. The dialog is 260 by
        // 150 dp.
        instance.setInit(mActivity.getResources().getString(R.string.kind_tips), spannableString, dialogSize, true, true, false, this, 0);
        addNoAnimFragment(instance, R.id.fl, ContextDialogFragment.TAG);
    }

    /**
     * A new picker is created on each call. hourOfDay and minute seed the picker, and viewId
     * travels with it as its from-type.
     */
    private void showTimeChoiceFragment(int viewId, int hourOfDay, int minute) {
        TimeSelectionDialogFragment fragment = new TimeSelectionDialogFragment();
        if (FragmentCheckUtil.dialogFragmentIsShow(fragment))
            return;
        fragment.setHourMinute(hourOfDay, minute);
        fragment.setFromType(viewId);
        fragment.show(getChildFragmentManager(), "TimeSelectionDialogFragment");
    }


    @Override
    public void onFastClick(View v) {

    }

    public enum DeviceType {
        TYPE_WIFI,
        TYPE_GUN_BALL,
    }

    /**
     * Untitled confirm dialog, 260 by 120 dp. requestCode is handed to the dialog so the Click
     * callback can tell prompts apart.
     */
    public void creatSureCancleDialog(String hint, int requestCode) {
        ContextDialogFragment instance = ContextDialogFragment.getInstance();
        int[] dialogSize = {mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_260), mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_120)};
        instance.setInit("", new SpannableString(hint), dialogSize, true, false, false, this, requestCode);
        addNoAnimFragment(instance, R.id.fl, ContextDialogFragment.TAG);
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

    @Override
    public void init() {
        // Registers under TAG; onDestroyView removes the registration with the same key.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.video_manage_string1), mActivity.getResources().getString(R.string.string_dev_disk_format), this);
        getViewDataBinding().videoManageStime.setOnClickListener(this);
        getViewDataBinding().videoManageEtime.setOnClickListener(this);
        getViewDataBinding().videoManageSdFormat.setOnClickListener(this);
        getViewDataBinding().videoModel.setOnClickListener(this);
        getViewDataBinding().im1.setOnClickListener(this);
        // A bean supplied through setVideoManageBean is replayed as a successful read reply
        // instead of asking the device again.
        if (videoManageBean == null){
            getVideoManage();
        }else {
            handleMessage(Message.obtain(null, 0x100082, 0, 0, videoManageBean));
        }
    }

    @Override
    public boolean onBackPressed() {
        // A child shown in the fl container is closed first and the back press is consumed. Only
        // when none is shown does the screen itself handle back.
        Fragment fragment = getFragment(R.id.fl);
        if (fragment != null) {
            removeNoAnimFragment(fragment);
            return true;
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        // Clearing the cache makes the next init fetch fresh data rather than replay stale
        // settings.
        videoManageBean = null;
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }

    @Override
    public void selectTrue(int position) {
        // Positions 0 and 1 both confirm formatting, so either accepted dialog choice starts the
        // format for the current device type.
        if (position == 1 ||position == 0){
            setVideoManageSDFormat();
        }
    }

    /**
     * type is the view id given to the time picker. Start writes schedule indexes 0 and 1, end
     * writes 2 and 3, and any other id changes nothing. The view is rebound so the new time shows,
     * but nothing is sent until the format button is pressed.
     */
    public void setChioseTime(int type,int hourOfDay, int minute) {
        switch (type){
            case R.id.video_manage_stime:
                if(videoManageBean == null||videoManageBean.getData()== null)
                    return;
                videoManageBean.getData().getRecordSched().set(0, hourOfDay);
                videoManageBean.getData().getRecordSched().set(1, minute);
                break;
            case R.id.video_manage_etime:
                if(videoManageBean == null||videoManageBean.getData() == null)
                    return;
                videoManageBean.getData().getRecordSched().set(2, hourOfDay);
                videoManageBean.getData().getRecordSched().set(3, minute);

                break;
            default:
                return;
        }
        getViewDataBinding().setDto(videoManageBean.getData());
    }

    /**
     * Lets a caller preload configuration so init skips the device read.
     */
    public void setVideoManageBean(VideoManageBean videoManageBean) {
        this.videoManageBean = videoManageBean;
    }

    @Override
    public void typeSelectResult(int type, int position, String value) {
        if(videoManageBean == null ||videoManageBean.getData() == null)
            return;
        // Converts the selector's zero-based position back to a record mode, so position 0 becomes
        // mode 1. The view is not rebound here.
        videoManageBean.getData().setRecordMode(position+1);
    }
}
