/*
 * Lets the user view and edit one device's recording plan: record mode, pre-record and delay
 * times, and up to eight start/end periods for each weekday, all held in a RecordPlanBean whose
 * schedule map is keyed by weekday. init wires the rows and, after a short delay, asks the view
 * model for the plan; handleMessage receives it and initData fills the screen. The visible period
 * rows act as the working copy of one weekday. Switching weekday or saving first writes those rows
 * back into the map. Saving then validates every day, packs the periods into the bean and hands it
 * to the view model.
 */
package com.i8h.ipconnection.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.i8h.ipconnection.ViewModel.I8HVideoSetViewModel;
import com.i8h.ipconnection.bean.I8HDeviceInfo;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.RecordPlanBean;
import com.galrafen.yun.bean.RecordPlanTime;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.databinding.I8hVideoSetLayoutBinding;
import com.galrafen.yun.ui.activity.MainAcitivty;
import com.galrafen.yun.ui.dialog.StandardDialogFragment;
import com.galrafen.yun.ui.dialog.StandardTypeSelectFragment;
import com.galrafen.yun.ui.dialog.TimeSelectionDialogFragment;
import com.galrafen.yun.ui.fragment2.BaseViewModelFragment;
import com.galrafen.yun.util.FragmentCheckUtil;
import com.galrafen.yun.util.TimeUtils;
import com.galrafen.yun.util.ToastUtils;
import com.galrafen.yun.view.TitleViewForStandard;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Hosts the selection list in R.id.fl and receives its choices through SelectResult. It registers
 * with LiveDataBusController and receives title taps through TitleClick.
 */
public class I8HVideoSetFragment extends BaseViewModelFragment<I8HVideoSetViewModel, I8hVideoSetLayoutBinding> implements
        StandardTypeSelectFragment.SelectResult, LiveDataBusController.LiveDataBusCallBack, TitleViewForStandard.TitleClick {

    /**
     * Key under which init registers this fragment with LiveDataBusController and onDestroyView
     * removes it; both calls must pass the same key or the registration is left behind.
     */
    public static final String TAG = "DeviceConfigVideoSetFragment";
    /**
     * Number of period rows currently shown, kept in step with formatTimeQuantum; the add button
     * stops it at 8. initDataTime counts up from its current value, so each caller sets it to 0
     * before loading a weekday.
     */
    public int timeQuantumCount = 0;

    /**
     * Plan being edited; null until handleMessage delivers one and again after onDestroyView.
     * Choices and times are written straight into this object, and every path that reaches the
     * storage and parse helpers checks it for null first.
     */
    private RecordPlanBean mRecordPlanBean;
    /**
     * Most recent selection list opened by chooseChannelFragment; a new one replaces it on each
     * open, and its choice comes back through typeSelectResult.
     */
    private StandardTypeSelectFragment standardTypeSelectionFragment;
    /**
     * Device whose plan is shown. A channel number of -1 selects the plain option arrays and
     * converters and shows the device name; any other number selects the nvr_ arrays and
     * converters and a CH label.
     */
    private I8HDeviceInfo mInfoBean;


    @Override
    public int getLayoutId() {
        // Layout whose generated binding supplies every row and label used below.
        return R.layout.i8h_video_set_layout;
    }


    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        // Gives this fragment itself as the view model store owner, not the host activity.
        return this;
    }



    @Override
    public final void init() {
        // INVISIBLE hides the selection layout but, unlike GONE, keeps its space in the layout.
        getViewDataBinding().channelVideoSetLayoutSelect.setVisibility(View.INVISIBLE);
        // Paired with removeRegister in onDestroyView under the same TAG.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        // The view model is set up here, before the delayed plan request further down uses it.
        baseViewModel.onCreat();
        showHideRemove(false);
        // Starts with no period rows. formatTimeQuantum(0) below hides all eight rows and the
        // remove button until a plan arrives.
        timeQuantumCount = 0;
        // 初始化显示
        getViewDataBinding().channelVideoSetLayoutTitle.setInit(mActivity.getResources().getString(R.string.video_set),
                mActivity.getResources().getString(R.string.light_bord_save), this);

        // The ids registered here are the ones onSingleClick branches on; a row added to the
        // layout needs both a listener here and a case there.
        getViewDataBinding().channelVideoSetLayoutVideoModelCl.setOnClickListener(this);
        getViewDataBinding().channelVideoSetLayoutWeekCl.setOnClickListener(this);
        getViewDataBinding().channelVideoSetLayoutTimeQuantumClStart1.setOnClickListener(this);
        getViewDataBinding().channelVideoSetLayoutTimeQuantumClEnd1.setOnClickListener(this);
        getViewDataBinding().channelVideoSetLayoutTimeQuantumClStart2.setOnClickListener(this);
        getViewDataBinding().channelVideoSetLayoutTimeQuantumClEnd2.setOnClickListener(this);
        getViewDataBinding().channelVideoSetLayoutTimeQuantumClStart3.setOnClickListener(this);
        getViewDataBinding().channelVideoSetLayoutTimeQuantumClEnd3.setOnClickListener(this);
        getViewDataBinding().channelVideoSetLayoutTimeQuantumClStart4.setOnClickListener(this);
        getViewDataBinding().channelVideoSetLayoutTimeQuantumClEnd4.setOnClickListener(this);
        getViewDataBinding().channelVideoSetLayoutTimeQuantumClStart5.setOnClickListener(this);
        getViewDataBinding().channelVideoSetLayoutTimeQuantumClEnd5.setOnClickListener(this);
        getViewDataBinding().channelVideoSetLayoutTimeQuantumClStart6.setOnClickListener(this);
        getViewDataBinding().channelVideoSetLayoutTimeQuantumClEnd6.setOnClickListener(this);
        getViewDataBinding().channelVideoSetLayoutTimeQuantumClStart7.setOnClickListener(this);
        getViewDataBinding().channelVideoSetLayoutTimeQuantumClEnd7.setOnClickListener(this);
        getViewDataBinding().channelVideoSetLayoutTimeQuantumClStart8.setOnClickListener(this);
        getViewDataBinding().channelVideoSetLayoutTimeQuantumClEnd8.setOnClickListener(this);
        // Add and remove change how many period rows are visible, and timeQuantumCount changes
        // with them.
        getViewDataBinding().channelVideoSetLayoutAddTimeQuantum.setOnClickListener(this);
        getViewDataBinding().channelVideoSetLayoutRemoveTimeQuantum.setOnClickListener(this);
        getViewDataBinding().channelVideoSetLayoutPrerecordTimeCl.setOnClickListener(this);
        getViewDataBinding().channelVideoSetLayoutVideoDelayCl.setOnClickListener(this);

        // Applies the zero count set above so the screen shows no periods before the plan loads.
        formatTimeQuantum(timeQuantumCount);
        if (baseViewModel != null) {
            // The Handler uses the current thread's looper and runs the request 100 ms later.
            // Because getInfoBean reads mInfoBean only when the runnable runs, a device set
            // shortly after init is still used. The second argument is passed through unchanged.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    baseViewModel.deviceRecordingPlan(getInfoBean(I8HVideoSetFragment.this), 1);
                }
            }, 100);
        }
    }

    /**
     * Static accessor the delayed runnable in init uses to read this fragment's device when it
     * runs.
     */
    public static I8HDeviceInfo getInfoBean(I8HVideoSetFragment videoSetFragment) {
        return videoSetFragment.mInfoBean;
    }
    @Override
    public void onFastClick(View view) {

    }

    /**
     * Dispatches taps by view id. List rows open a selection list, period rows open the time
     * picker at the row's current time, add and remove change the row count, and the title's right
     * action saves.
     */
    @Override
    public void onSingleClick(View view) {
        ArrayList<String> arrayList;
        switch (view.getId()) {
            // Back hands the press to the activity, which may in turn call this fragment's
            // onBackPressed.
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.channel_video_set_layout_video_model_cl:
                // Options come from the record_mode array; chooseChannelFragment preselects the
                // entry equal to the label currently shown.
                arrayList = new ArrayList<>();
                arrayList.addAll(Arrays.asList(mActivity.getResources().getStringArray(R.array.record_mode)));
                chooseChannelFragment(R.id.channel_video_set_layout_video_model_cl,
                        getViewDataBinding().channelVideoSetLayoutVideoModelTvRight.getText().toString(),
                        mActivity.getResources().getString(R.string.video_model), arrayList);

                break;
            case R.id.channel_video_set_layout_week_cl:
                // The chosen weekday label is later turned into a map key with
                // TimeUtils.stringToWeek2, so the labels in week_array must be ones it
                // understands.
                arrayList = new ArrayList<>();
                arrayList.addAll(Arrays.asList(
                        mActivity.getResources().getStringArray(R.array.week_array)));
                chooseChannelFragment(R.id.channel_video_set_layout_week_cl,
                        getViewDataBinding().channelVideoSetLayoutWeekTvRight.getText().toString(),
                        mActivity.getResources().getString(R.string.week), arrayList);

                break;
            case R.id.channel_video_set_layout_time_quantum_cl_start1:
                // Each start or end row passes its own id and its current label. The same id is
                // what setChioseTime uses to find the label to update.
                showTimeChoiceFragment(view.getId(), getViewDataBinding().channelVideoSetLayoutTimeQuantumClStart1TvRight.getText().toString());
                break;
            case R.id.channel_video_set_layout_time_quantum_cl_end1:
                showTimeChoiceFragment(view.getId(), getViewDataBinding().channelVideoSetLayoutTimeQuantumClEnd1TvRight.getText().toString());
                break;
            case R.id.channel_video_set_layout_time_quantum_cl_start2:
                showTimeChoiceFragment(view.getId(), getViewDataBinding().channelVideoSetLayoutTimeQuantumClStart2TvRight.getText().toString());
                break;
            case R.id.channel_video_set_layout_time_quantum_cl_end2:
                showTimeChoiceFragment(view.getId(), getViewDataBinding().channelVideoSetLayoutTimeQuantumClEnd2TvRight.getText().toString());
                break;
            case R.id.channel_video_set_layout_time_quantum_cl_start3:
                showTimeChoiceFragment(view.getId(), getViewDataBinding().channelVideoSetLayoutTimeQuantumClStart3TvRight.getText().toString());
                break;
            case R.id.channel_video_set_layout_time_quantum_cl_end3:
                showTimeChoiceFragment(view.getId(), getViewDataBinding().channelVideoSetLayoutTimeQuantumClEnd3TvRight.getText().toString());
                break;
            case R.id.channel_video_set_layout_time_quantum_cl_start4:
                showTimeChoiceFragment(view.getId(), getViewDataBinding().channelVideoSetLayoutTimeQuantumClStart4TvRight.getText().toString());
                break;
            case R.id.channel_video_set_layout_time_quantum_cl_end4:
                showTimeChoiceFragment(view.getId(), getViewDataBinding().channelVideoSetLayoutTimeQuantumClEnd4TvRight.getText().toString());
                break;
            case R.id.channel_video_set_layout_time_quantum_cl_start5:
                showTimeChoiceFragment(view.getId(), getViewDataBinding().channelVideoSetLayoutTimeQuantumClStart5TvRight.getText().toString());
                break;
            case R.id.channel_video_set_layout_time_quantum_cl_end5:
                showTimeChoiceFragment(view.getId(), getViewDataBinding().channelVideoSetLayoutTimeQuantumClEnd5TvRight.getText().toString());
                break;
            case R.id.channel_video_set_layout_time_quantum_cl_start6:
                showTimeChoiceFragment(view.getId(), getViewDataBinding().channelVideoSetLayoutTimeQuantumClStart6TvRight.getText().toString());
                break;
            case R.id.channel_video_set_layout_time_quantum_cl_end6:
                showTimeChoiceFragment(view.getId(), getViewDataBinding().channelVideoSetLayoutTimeQuantumClEnd6TvRight.getText().toString());
                break;
            case R.id.channel_video_set_layout_time_quantum_cl_start7:
                showTimeChoiceFragment(view.getId(), getViewDataBinding().channelVideoSetLayoutTimeQuantumClStart7TvRight.getText().toString());
                break;
            case R.id.channel_video_set_layout_time_quantum_cl_end7:
                showTimeChoiceFragment(view.getId(), getViewDataBinding().channelVideoSetLayoutTimeQuantumClEnd7TvRight.getText().toString());
                break;
            case R.id.channel_video_set_layout_time_quantum_cl_start8:
                showTimeChoiceFragment(view.getId(), getViewDataBinding().channelVideoSetLayoutTimeQuantumClStart8TvRight.getText().toString());
                break;
            case R.id.channel_video_set_layout_time_quantum_cl_end8:
                showTimeChoiceFragment(view.getId(), getViewDataBinding().channelVideoSetLayoutTimeQuantumClEnd8TvRight.getText().toString());
                break;
            case R.id.channel_video_set_layout_add_time_quantum:
                // Caps the rows at 8. For example, with 3 rows shown a tap sets the count to 4 and
                // shows rows 1–4. The newly shown row keeps whatever text it last had.
                if (timeQuantumCount < 8) {
                    timeQuantumCount++;
                    formatTimeQuantum(timeQuantumCount);
                } else {
                    // At 8 rows the count is left unchanged and only a toast is shown.
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getString(R.string.max_add_8_time));
                }
                break;
            case R.id.channel_video_set_layout_remove_time_quantum:
                // Removes the highest visible row; the remove button is shown only while two or
                // more rows are visible.
                checkIsRemoloveCustomTime();
                break;
            case R.id.channel_video_set_layout_prerecord_time_cl:
                arrayList = new ArrayList<>();
                // The pre-record options depend on the device. Channel -1 uses record_pre_time and
                // any other channel uses nvr_record_pre_time. typeSelectResult converts the chosen
                // label with the matching converter, so the array and converter must stay paired.
                if (mInfoBean.getChannelNO() == -1) {
                    arrayList.addAll(Arrays.asList(mActivity.getResources().getStringArray(R.array.record_pre_time)));
                } else {
                    arrayList.addAll(Arrays.asList(mActivity.getResources().getStringArray(R.array.nvr_record_pre_time)));
                }
                chooseChannelFragment(R.id.channel_video_set_layout_prerecord_time_cl,
                        getViewDataBinding().channelVideoSetLayoutPrerecordTimeTvRight.getText().toString(),
                        mActivity.getResources().getString(R.string.prerecord_time), arrayList);
                break;
            case R.id.channel_video_set_layout_video_delay_cl:
                arrayList = new ArrayList<>();
                // Same device split as pre-record: record_delay_time for channel -1,
                // nvr_record_delay_time otherwise, matched by the converters in typeSelectResult.
                if (mInfoBean.getChannelNO() == -1) {
                    arrayList.addAll(Arrays.asList(mActivity.getResources().getStringArray(R.array.record_delay_time)));
                } else {
                    arrayList.addAll(Arrays.asList(mActivity.getResources().getStringArray(R.array.nvr_record_delay_time)));
                }

                chooseChannelFragment(R.id.channel_video_set_layout_video_delay_cl,
                        getViewDataBinding().channelVideoSetLayoutVideoDelayTvRight.getText().toString(),
                        mActivity.getResources().getString(R.string.video_delay), arrayList);
                break;
            // Save action from the title's right side.
            case R.id.tv_right:
                if (mRecordPlanBean != null) {
                    // Stores the visible rows into the weekday named by the label now shown. Other
                    // weekdays were stored when the user switched away from them, so without this
                    // step the edits on the current day would not reach parseData.
                    temporaryStorageTimeQuantum(TimeUtils.stringToWeek2(getViewDataBinding().channelVideoSetLayoutWeekTvRight.getText().toString()));
                    parseData(mRecordPlanBean);
                } else {
                    // With no plan loaded there is nothing to save, so a dialog is shown instead,
                    // with key 0.
                    CreatDialog(0);
                }
                break;
        }
    }

    private void CreatDialog(int key) {
        // Builds a standard dialog with the error text and the given key, and shows it through the
        // child fragment manager under a fixed tag.
        StandardDialogFragment dialog = new StandardDialogFragment();
        dialog.initContent(mActivity.getString(R.string.record_plan_info_error_is_reopen_view), key);
        dialog.show(getChildFragmentManager(), "StandardDialogFragment");
    }

    /**
     * 返回true表示有移除了
     */
    private boolean checkIsRemoloveCustomTime() {
        // Hides the highest visible row, checking from row 8 downward, and lowers the count to
        // match. For example, with rows 1–5 shown it finds row 5 visible and leaves rows 1–4. Row
        // 1 is never removed: with only row 1 shown no check matches and false is returned. A
        // hidden row keeps its text, but the storage step later records it as a zero period.
        if (getViewDataBinding().channelVideoSetLayoutTimeQuantumCl8.getVisibility() == View.VISIBLE) {
            formatTimeQuantum(7);
            timeQuantumCount = 7;
            showHideRemove(true);
            return true;
        }
        if (getViewDataBinding().channelVideoSetLayoutTimeQuantumCl7.getVisibility() == View.VISIBLE) {
            formatTimeQuantum(6);
            timeQuantumCount = 6;
            showHideRemove(true);
            return true;
        }
        if (getViewDataBinding().channelVideoSetLayoutTimeQuantumCl6.getVisibility() == View.VISIBLE) {
            formatTimeQuantum(5);
            timeQuantumCount = 5;
            showHideRemove(true);
            return true;
        }
        if (getViewDataBinding().channelVideoSetLayoutTimeQuantumCl5.getVisibility() == View.VISIBLE) {
            formatTimeQuantum(4);
            timeQuantumCount = 4;
            showHideRemove(true);
            return true;
        }
        if (getViewDataBinding().channelVideoSetLayoutTimeQuantumCl4.getVisibility() == View.VISIBLE) {
            formatTimeQuantum(3);
            timeQuantumCount = 3;
            showHideRemove(true);
            return true;
        }
        if (getViewDataBinding().channelVideoSetLayoutTimeQuantumCl3.getVisibility() == View.VISIBLE) {
            formatTimeQuantum(2);
            timeQuantumCount = 2;
            showHideRemove(true);
            return true;
        }
        // Going down to a single row also hides the remove button, which agrees with
        // formatTimeQuantum showing it only for two or more rows.
        if (getViewDataBinding().channelVideoSetLayoutTimeQuantumCl2.getVisibility() == View.VISIBLE) {
            formatTimeQuantum(1);
            timeQuantumCount = 1;
            showHideRemove(false);
            return true;
        }
        return false;
    }

    /**
     * Receives a list choice under the id given to chooseChannelFragment. It converts the label to
     * the bean's numeric value, stores it, and then copies the label into that row. With no plan
     * loaded nothing is stored and the label stays as it was.
     */
    @Override
    public void typeSelectResult(int id, int position, String text) {
        TextView textView = null;
        switch (id) {
            case R.id.channel_video_set_layout_video_model_cl:
                if (  mRecordPlanBean != null) {
                    // recordModeToInt turns the chosen label into the number the bean stores, and
                    // recordModeToString turns it back when initData shows it.
                    int recordMode = mRecordPlanBean.recordModeToInt(text);
                    mRecordPlanBean.setRecordMode(recordMode);
                    textView = getViewDataBinding().channelVideoSetLayoutVideoModelTvRight;
                }
                break;
            case R.id.channel_video_set_layout_week_cl:
                if (mRecordPlanBean != null) {
                    // i is the newly chosen weekday key. The week label still names the old day
                    // until the setText at the end of this method, which is why the store call
                    // below reads that label first.
                    int i = TimeUtils.stringToWeek2(text);
                    // Saves the old weekday's visible rows into the map before they are cleared;
                    // otherwise switching days would discard them.
                    temporaryStorageTimeQuantum(TimeUtils.stringToWeek2(getViewDataBinding().channelVideoSetLayoutWeekTvRight.getText().toString()));
                    //展示数据
                    clearTimeQuantum();
                    // Reset so initDataTime counts the new day's periods from zero rows.
                    timeQuantumCount = 0;
                    initDataTime(mRecordPlanBean.getRecordSchedMap(), i);
                    textView = getViewDataBinding().channelVideoSetLayoutWeekTvRight;
                }
                break;
            case R.id.channel_video_set_layout_prerecord_time_cl:
                if (mRecordPlanBean != null) {
                    int preRecord;
                    // Uses the converter that matches the array offered for this device in
                    // onSingleClick; a label from one array need not be known to the other
                    // converter.
                    if (mInfoBean.getChannelNO() == -1) {
                        preRecord = mRecordPlanBean.preRecordTimeToInt(text);
                    } else {
                        preRecord = mRecordPlanBean.preRecordTimeNvrToInt(text);
                    }
                    mRecordPlanBean.setPreRecordTime(preRecord);
                    textView = getViewDataBinding().channelVideoSetLayoutPrerecordTimeTvRight;
                }
                break;
            case R.id.channel_video_set_layout_video_delay_cl:
                if (mRecordPlanBean != null) {
                    int record;
                    if (mInfoBean.getChannelNO() == -1) {
                        // The same device split applies to the delay value.
                        record = mRecordPlanBean.recordTimeToInt(text);
                    } else {
                        record = mRecordPlanBean.recordTimeNvrToInt(text);
                    }
                    mRecordPlanBean.setRecordTime(record);
                    textView = getViewDataBinding().channelVideoSetLayoutVideoDelayTvRight;
                }
                break;
        }
        // textView stays null for ids not handled here or when no plan is loaded, so the label is
        // only updated when the bean was.
        if (null != textView) {
            textView.setText(text);
        }
    }

    /**
     * Shows a loading dialog on the host activity and requests the plan again; the reply arrives
     * in handleMessage, just like the first load. The cast means this only works when the host is
     * MainAcitivty; any other host throws ClassCastException.
     */
    public void selectSure(int position) {
        ((MainAcitivty) mActivity).creatLoadDialog("", 65581);
        baseViewModel.deviceRecordingPlan(mInfoBean, 1);
    }

    @Override
    public boolean onBackPressed() {
        // If a selection list is open in R.id.fl it is removed without animation and true consumes
        // the press. Otherwise false lets the host handle back.
        Fragment f = getFragment(R.id.fl);
        if (null != f) {
            removeNoAnimFragment(f);
            return  true;
        }
        return false;
    }

    /**
     * 根据指定的id向id对应的提示框弹出时间选择弹框
     */
    private void showTimeChoiceFragment(int id, String sdate) {
        // A new picker dialog is created on each call and checked with FragmentCheckUtil before
        // showing.
        TimeSelectionDialogFragment dialogFragment = new TimeSelectionDialogFragment();
        boolean bl = FragmentCheckUtil.dialogFragmentIsShow(dialogFragment);
        if (bl == false) {
            // The row label is split on ':' and parsed, so it must hold an hour and a minute in
            // digits; for example "07:30" presets the picker to 7 and 30. Any other text throws.
            String[] strings = sdate.split(":");
            int startHour = Integer.parseInt(strings[0]);
            int startMinute = Integer.parseInt(strings[1]);
            dialogFragment.setHourMinute(startHour, startMinute);
            // The row id is stored on the picker so its result can name the row whose label
            // setChioseTime updates.
            dialogFragment.setFromType(id);
            dialogFragment.show(getChildFragmentManager(), "TimeSelectionDialogFragment");
        }
    }

    public void setChioseTime(int id, int hour, int minute) {
        // Formats first and then writes into the label for the id; for example 9 and 5 become
        // "09:05". Ids not listed leave every label unchanged. initDataTime also fills rows
        // through this method.
        String formatTime = formatTime(hour, minute);
        switch (id) {
            case R.id.channel_video_set_layout_time_quantum_cl_start1:
                getViewDataBinding().channelVideoSetLayoutTimeQuantumClStart1TvRight.setText(formatTime);
                break;
            case R.id.channel_video_set_layout_time_quantum_cl_end1:
                getViewDataBinding().channelVideoSetLayoutTimeQuantumClEnd1TvRight.setText(formatTime);
                break;
            case R.id.channel_video_set_layout_time_quantum_cl_start2:
                getViewDataBinding().channelVideoSetLayoutTimeQuantumClStart2TvRight.setText(formatTime);
                break;
            case R.id.channel_video_set_layout_time_quantum_cl_end2:
                getViewDataBinding().channelVideoSetLayoutTimeQuantumClEnd2TvRight.setText(formatTime);
                break;
            case R.id.channel_video_set_layout_time_quantum_cl_start3:
                getViewDataBinding().channelVideoSetLayoutTimeQuantumClStart3TvRight.setText(formatTime);
                break;
            case R.id.channel_video_set_layout_time_quantum_cl_end3:
                getViewDataBinding().channelVideoSetLayoutTimeQuantumClEnd3TvRight.setText(formatTime);
                break;
            case R.id.channel_video_set_layout_time_quantum_cl_start4:
                getViewDataBinding().channelVideoSetLayoutTimeQuantumClStart4TvRight.setText(formatTime);
                break;
            case R.id.channel_video_set_layout_time_quantum_cl_end4:
                getViewDataBinding().channelVideoSetLayoutTimeQuantumClEnd4TvRight.setText(formatTime);
                break;
            case R.id.channel_video_set_layout_time_quantum_cl_start5:
                getViewDataBinding().channelVideoSetLayoutTimeQuantumClStart5TvRight.setText(formatTime);
                break;
            case R.id.channel_video_set_layout_time_quantum_cl_end5:
                getViewDataBinding().channelVideoSetLayoutTimeQuantumClEnd5TvRight.setText(formatTime);
                break;
            case R.id.channel_video_set_layout_time_quantum_cl_start6:
                getViewDataBinding().channelVideoSetLayoutTimeQuantumClStart6TvRight.setText(formatTime);
                break;
            case R.id.channel_video_set_layout_time_quantum_cl_end6:
                getViewDataBinding().channelVideoSetLayoutTimeQuantumClEnd6TvRight.setText(formatTime);
                break;
            case R.id.channel_video_set_layout_time_quantum_cl_start7:
                getViewDataBinding().channelVideoSetLayoutTimeQuantumClStart7TvRight.setText(formatTime);
                break;
            case R.id.channel_video_set_layout_time_quantum_cl_end7:
                getViewDataBinding().channelVideoSetLayoutTimeQuantumClEnd7TvRight.setText(formatTime);
                break;
            case R.id.channel_video_set_layout_time_quantum_cl_start8:
                getViewDataBinding().channelVideoSetLayoutTimeQuantumClStart8TvRight.setText(formatTime);
                break;
            case R.id.channel_video_set_layout_time_quantum_cl_end8:
                getViewDataBinding().channelVideoSetLayoutTimeQuantumClEnd8TvRight.setText(formatTime);
                break;
        }
    }
    private void clearTimeQuantum() {
        // Resets all sixteen labels to the zero_hour and end_hour strings without changing
        // visibility. These defaults are read back by the same ':'-splitting parsers once their
        // row is shown, so they must keep that form.
        getViewDataBinding().channelVideoSetLayoutTimeQuantumClStart1TvRight.setText(mActivity.getResources().getString(R.string.zero_hour));
        getViewDataBinding().channelVideoSetLayoutTimeQuantumClStart2TvRight.setText(mActivity.getResources().getString(R.string.zero_hour));
        getViewDataBinding().channelVideoSetLayoutTimeQuantumClStart3TvRight.setText(mActivity.getResources().getString(R.string.zero_hour));
        getViewDataBinding().channelVideoSetLayoutTimeQuantumClStart4TvRight.setText(mActivity.getResources().getString(R.string.zero_hour));
        getViewDataBinding().channelVideoSetLayoutTimeQuantumClStart5TvRight.setText(mActivity.getResources().getString(R.string.zero_hour));
        getViewDataBinding().channelVideoSetLayoutTimeQuantumClStart6TvRight.setText(mActivity.getResources().getString(R.string.zero_hour));
        getViewDataBinding().channelVideoSetLayoutTimeQuantumClStart7TvRight.setText(mActivity.getResources().getString(R.string.zero_hour));
        getViewDataBinding().channelVideoSetLayoutTimeQuantumClStart8TvRight.setText(mActivity.getResources().getString(R.string.zero_hour));
        getViewDataBinding().channelVideoSetLayoutTimeQuantumClEnd1TvRight.setText(mActivity.getResources().getString(R.string.end_hour));
        getViewDataBinding().channelVideoSetLayoutTimeQuantumClEnd2TvRight.setText(mActivity.getResources().getString(R.string.end_hour));
        getViewDataBinding().channelVideoSetLayoutTimeQuantumClEnd3TvRight.setText(mActivity.getResources().getString(R.string.end_hour));
        getViewDataBinding().channelVideoSetLayoutTimeQuantumClEnd4TvRight.setText(mActivity.getResources().getString(R.string.end_hour));
        getViewDataBinding().channelVideoSetLayoutTimeQuantumClEnd5TvRight.setText(mActivity.getResources().getString(R.string.end_hour));
        getViewDataBinding().channelVideoSetLayoutTimeQuantumClEnd6TvRight.setText(mActivity.getResources().getString(R.string.end_hour));
        getViewDataBinding().channelVideoSetLayoutTimeQuantumClEnd7TvRight.setText(mActivity.getResources().getString(R.string.end_hour));
        getViewDataBinding().channelVideoSetLayoutTimeQuantumClEnd8TvRight.setText(mActivity.getResources().getString(R.string.end_hour));
    }

    /**
     * 根据当前时间段的数量自动隐藏或展示时间段相关的显示操作 会自动显示最后一个时间段的修改，与增加相关的
     *
     * @param time
     */
    private void formatTimeQuantum(int time) {
        // Shows the first n rows and hides the rest with GONE. The remove button is visible only
        // when n is 2 or more. For example, n = 3 shows rows 1–3. The default branch handles n of
        // 8 or more, and also any negative n, by showing all eight rows.
        switch (time) {
            case 0:
                getViewDataBinding().channelVideoSetLayoutTimeQuantumCl1.setVisibility(View.GONE);
                getViewDataBinding().channelVideoSetLayoutTimeQuantumCl2.setVisibility(View.GONE);
                getViewDataBinding().channelVideoSetLayoutTimeQuantumCl3.setVisibility(View.GONE);
                getViewDataBinding().channelVideoSetLayoutTimeQuantumCl4.setVisibility(View.GONE);
                getViewDataBinding().channelVideoSetLayoutTimeQuantumCl5.setVisibility(View.GONE);
                getViewDataBinding().channelVideoSetLayoutTimeQuantumCl6.setVisibility(View.GONE);
                getViewDataBinding().channelVideoSetLayoutTimeQuantumCl7.setVisibility(View.GONE);
                getViewDataBinding().channelVideoSetLayoutTimeQuantumCl8.setVisibility(View.GONE);
                // With no rows there is nothing to remove.
                showHideRemove(false);
                break;
            case 1:
                getViewDataBinding().channelVideoSetLayoutTimeQuantumCl1.setVisibility(View.VISIBLE);
                getViewDataBinding().channelVideoSetLayoutTimeQuantumCl2.setVisibility(View.GONE);
                getViewDataBinding().channelVideoSetLayoutTimeQuantumCl3.setVisibility(View.GONE);
                getViewDataBinding().channelVideoSetLayoutTimeQuantumCl4.setVisibility(View.GONE);
                getViewDataBinding().channelVideoSetLayoutTimeQuantumCl5.setVisibility(View.GONE);
                getViewDataBinding().channelVideoSetLayoutTimeQuantumCl6.setVisibility(View.GONE);
                getViewDataBinding().channelVideoSetLayoutTimeQuantumCl7.setVisibility(View.GONE);
                getViewDataBinding().channelVideoSetLayoutTimeQuantumCl8.setVisibility(View.GONE);
                // One row is the minimum checkIsRemoloveCustomTime keeps, so the remove button is
                // hidden here.
                showHideRemove(false);
                break;
            case 2:
                getViewDataBinding().channelVideoSetLayoutTimeQuantumCl1.setVisibility(View.VISIBLE);
                getViewDataBinding().channelVideoSetLayoutTimeQuantumCl2.setVisibility(View.VISIBLE);
                getViewDataBinding().channelVideoSetLayoutTimeQuantumCl3.setVisibility(View.GONE);
                getViewDataBinding().channelVideoSetLayoutTimeQuantumCl4.setVisibility(View.GONE);
                getViewDataBinding().channelVideoSetLayoutTimeQuantumCl5.setVisibility(View.GONE);
                getViewDataBinding().channelVideoSetLayoutTimeQuantumCl6.setVisibility(View.GONE);
                getViewDataBinding().channelVideoSetLayoutTimeQuantumCl7.setVisibility(View.GONE);
                getViewDataBinding().channelVideoSetLayoutTimeQuantumCl8.setVisibility(View.GONE);
                showHideRemove(true);
                break;
            case 3:
                getViewDataBinding().channelVideoSetLayoutTimeQuantumCl1.setVisibility(View.VISIBLE);
                getViewDataBinding().channelVideoSetLayoutTimeQuantumCl2.setVisibility(View.VISIBLE);
                getViewDataBinding().channelVideoSetLayoutTimeQuantumCl3.setVisibility(View.VISIBLE);
                getViewDataBinding().channelVideoSetLayoutTimeQuantumCl4.setVisibility(View.GONE);
                getViewDataBinding().channelVideoSetLayoutTimeQuantumCl5.setVisibility(View.GONE);
                getViewDataBinding().channelVideoSetLayoutTimeQuantumCl6.setVisibility(View.GONE);
                getViewDataBinding().channelVideoSetLayoutTimeQuantumCl7.setVisibility(View.GONE);
                getViewDataBinding().channelVideoSetLayoutTimeQuantumCl8.setVisibility(View.GONE);
                showHideRemove(true);
                break;
            case 4:
                getViewDataBinding().channelVideoSetLayoutTimeQuantumCl1.setVisibility(View.VISIBLE);
                getViewDataBinding().channelVideoSetLayoutTimeQuantumCl2.setVisibility(View.VISIBLE);
                getViewDataBinding().channelVideoSetLayoutTimeQuantumCl3.setVisibility(View.VISIBLE);
                getViewDataBinding().channelVideoSetLayoutTimeQuantumCl4.setVisibility(View.VISIBLE);
                getViewDataBinding().channelVideoSetLayoutTimeQuantumCl5.setVisibility(View.GONE);
                getViewDataBinding().channelVideoSetLayoutTimeQuantumCl6.setVisibility(View.GONE);
                getViewDataBinding().channelVideoSetLayoutTimeQuantumCl7.setVisibility(View.GONE);
                getViewDataBinding().channelVideoSetLayoutTimeQuantumCl8.setVisibility(View.GONE);
                showHideRemove(true);
                break;
            case 5:
                getViewDataBinding().channelVideoSetLayoutTimeQuantumCl1.setVisibility(View.VISIBLE);
                getViewDataBinding().channelVideoSetLayoutTimeQuantumCl2.setVisibility(View.VISIBLE);
                getViewDataBinding().channelVideoSetLayoutTimeQuantumCl3.setVisibility(View.VISIBLE);
                getViewDataBinding().channelVideoSetLayoutTimeQuantumCl4.setVisibility(View.VISIBLE);
                getViewDataBinding().channelVideoSetLayoutTimeQuantumCl5.setVisibility(View.VISIBLE);
                getViewDataBinding().channelVideoSetLayoutTimeQuantumCl6.setVisibility(View.GONE);
                getViewDataBinding().channelVideoSetLayoutTimeQuantumCl7.setVisibility(View.GONE);
                getViewDataBinding().channelVideoSetLayoutTimeQuantumCl8.setVisibility(View.GONE);
                showHideRemove(true);
                break;
            case 6:
                getViewDataBinding().channelVideoSetLayoutTimeQuantumCl1.setVisibility(View.VISIBLE);
                getViewDataBinding().channelVideoSetLayoutTimeQuantumCl2.setVisibility(View.VISIBLE);
                getViewDataBinding().channelVideoSetLayoutTimeQuantumCl3.setVisibility(View.VISIBLE);
                getViewDataBinding().channelVideoSetLayoutTimeQuantumCl4.setVisibility(View.VISIBLE);
                getViewDataBinding().channelVideoSetLayoutTimeQuantumCl5.setVisibility(View.VISIBLE);
                getViewDataBinding().channelVideoSetLayoutTimeQuantumCl6.setVisibility(View.VISIBLE);
                getViewDataBinding().channelVideoSetLayoutTimeQuantumCl7.setVisibility(View.GONE);
                getViewDataBinding().channelVideoSetLayoutTimeQuantumCl8.setVisibility(View.GONE);
                showHideRemove(true);
                break;
            case 7:
                getViewDataBinding().channelVideoSetLayoutTimeQuantumCl1.setVisibility(View.VISIBLE);
                getViewDataBinding().channelVideoSetLayoutTimeQuantumCl2.setVisibility(View.VISIBLE);
                getViewDataBinding().channelVideoSetLayoutTimeQuantumCl3.setVisibility(View.VISIBLE);
                getViewDataBinding().channelVideoSetLayoutTimeQuantumCl4.setVisibility(View.VISIBLE);
                getViewDataBinding().channelVideoSetLayoutTimeQuantumCl5.setVisibility(View.VISIBLE);
                getViewDataBinding().channelVideoSetLayoutTimeQuantumCl6.setVisibility(View.VISIBLE);
                getViewDataBinding().channelVideoSetLayoutTimeQuantumCl7.setVisibility(View.VISIBLE);
                getViewDataBinding().channelVideoSetLayoutTimeQuantumCl8.setVisibility(View.GONE);
                showHideRemove(true);

                break;
            // Reached for 8 and also for 9, the count initDataTime can reach when a day holds more
            // than eight non-empty periods.
            default:
                getViewDataBinding().channelVideoSetLayoutTimeQuantumCl1.setVisibility(View.VISIBLE);
                getViewDataBinding().channelVideoSetLayoutTimeQuantumCl2.setVisibility(View.VISIBLE);
                getViewDataBinding().channelVideoSetLayoutTimeQuantumCl3.setVisibility(View.VISIBLE);
                getViewDataBinding().channelVideoSetLayoutTimeQuantumCl4.setVisibility(View.VISIBLE);
                getViewDataBinding().channelVideoSetLayoutTimeQuantumCl5.setVisibility(View.VISIBLE);
                getViewDataBinding().channelVideoSetLayoutTimeQuantumCl6.setVisibility(View.VISIBLE);
                getViewDataBinding().channelVideoSetLayoutTimeQuantumCl7.setVisibility(View.VISIBLE);
                getViewDataBinding().channelVideoSetLayoutTimeQuantumCl8.setVisibility(View.VISIBLE);
                showHideRemove(true);
                break;

        }

    }

    public void showHideRemove(boolean isShow) {
        // Switches the remove button between VISIBLE and GONE. The early returns skip
        // setVisibility when the button is already in the wanted state.
        if (isShow) {
            if (getViewDataBinding().channelVideoSetLayoutRemoveTimeQuantum.getVisibility() == View.VISIBLE) {
                return;
            }
            getViewDataBinding().channelVideoSetLayoutRemoveTimeQuantum.setVisibility(View.VISIBLE);
        } else {
            if (getViewDataBinding().channelVideoSetLayoutRemoveTimeQuantum.getVisibility() != View.VISIBLE) {
                return;
            }
            getViewDataBinding().channelVideoSetLayoutRemoveTimeQuantum.setVisibility(View.GONE);
        }
    }

    /**
     * 用来存储更改前的数据
     *
     * @param date
     */
    private void temporaryStorageTimeQuantum(int date) {
        // Writes the visible rows back into one weekday's list by position: entry i takes row
        // i+1's start and end when that row is visible, and is zeroed otherwise. Only indexes
        // below the list size are visited. For example, a list [A, zero, B] is shown as rows 1–2
        // holding A and B; storing writes A to index 0, B to index 1 and zeroes index 2.
        if (mRecordPlanBean.getRecordSchedMap() == null) {
            return;
        }
        // The key comes from TimeUtils.stringToWeek2 on the week label; a key missing from the map
        // leaves it unchanged.
        List<RecordPlanTime> recordPlanList = mRecordPlanBean.getRecordSchedMap().get(date);
        if (recordPlanList == null) {
            return;
        }
        for (int i = 0; i < recordPlanList.size(); i++) {
            RecordPlanTime recordPlanTime = recordPlanList.get(i);
            switch (i) {
                case 0:
                    if (getViewDataBinding().channelVideoSetLayoutTimeQuantumCl1.getVisibility() == View.VISIBLE) {
                        // The labels are parsed by formatTime(String), so visible rows must hold
                        // hour:minute text.
                        int[] ints = formatTime(getViewDataBinding().channelVideoSetLayoutTimeQuantumClStart1TvRight.getText().toString());
                        recordPlanTime.setStartHour(ints[0]);
                        recordPlanTime.setStartMinute(ints[1]);
                        int[] ints2 = formatTime(getViewDataBinding().channelVideoSetLayoutTimeQuantumClEnd1TvRight.getText().toString());
                        recordPlanTime.setEndHour(ints2[0]);
                        recordPlanTime.setEndMinute(ints2[1]);
                    } else {
                        // A hidden row becomes an all-zero period, which parseData accepts and
                        // initDataTime skips as empty.
                        recordPlanTime.setEndHour(0);
                        recordPlanTime.setEndMinute(0);
                        recordPlanTime.setStartHour(0);
                        recordPlanTime.setStartMinute(0);
                    }
                    break;
                case 1:
                    if (getViewDataBinding().channelVideoSetLayoutTimeQuantumCl2.getVisibility() == View.VISIBLE) {
                        int[] ints = formatTime(getViewDataBinding().channelVideoSetLayoutTimeQuantumClStart2TvRight.getText().toString());
                        recordPlanTime.setStartHour(ints[0]);
                        recordPlanTime.setStartMinute(ints[1]);
                        int[] ints2 = formatTime(getViewDataBinding().channelVideoSetLayoutTimeQuantumClEnd2TvRight.getText().toString());
                        recordPlanTime.setEndHour(ints2[0]);
                        recordPlanTime.setEndMinute(ints2[1]);
                    } else {
                        recordPlanTime.setEndHour(0);
                        recordPlanTime.setEndMinute(0);
                        recordPlanTime.setStartHour(0);
                        recordPlanTime.setStartMinute(0);
                    }
                    break;
                case 2:
                    if (getViewDataBinding().channelVideoSetLayoutTimeQuantumCl3.getVisibility() == View.VISIBLE) {
                        int[] ints = formatTime(getViewDataBinding().channelVideoSetLayoutTimeQuantumClStart3TvRight.getText().toString());
                        recordPlanTime.setStartHour(ints[0]);
                        recordPlanTime.setStartMinute(ints[1]);
                        int[] ints2 = formatTime(getViewDataBinding().channelVideoSetLayoutTimeQuantumClEnd3TvRight.getText().toString());
                        recordPlanTime.setEndHour(ints2[0]);
                        recordPlanTime.setEndMinute(ints2[1]);
                    } else {
                        recordPlanTime.setEndHour(0);
                        recordPlanTime.setEndMinute(0);
                        recordPlanTime.setStartHour(0);
                        recordPlanTime.setStartMinute(0);
                    }
                    break;
                case 3:
                    if (getViewDataBinding().channelVideoSetLayoutTimeQuantumCl4.getVisibility() == View.VISIBLE) {
                        int[] ints = formatTime(getViewDataBinding().channelVideoSetLayoutTimeQuantumClStart4TvRight.getText().toString());
                        recordPlanTime.setStartHour(ints[0]);
                        recordPlanTime.setStartMinute(ints[1]);
                        int[] ints2 = formatTime(getViewDataBinding().channelVideoSetLayoutTimeQuantumClEnd4TvRight.getText().toString());
                        recordPlanTime.setEndHour(ints2[0]);
                        recordPlanTime.setEndMinute(ints2[1]);
                    } else {
                        recordPlanTime.setEndHour(0);
                        recordPlanTime.setEndMinute(0);
                        recordPlanTime.setStartHour(0);
                        recordPlanTime.setStartMinute(0);
                    }
                    break;
                case 4:
                    if (getViewDataBinding().channelVideoSetLayoutTimeQuantumCl5.getVisibility() == View.VISIBLE) {
                        int[] ints = formatTime(getViewDataBinding().channelVideoSetLayoutTimeQuantumClStart5TvRight.getText().toString());
                        recordPlanTime.setStartHour(ints[0]);
                        recordPlanTime.setStartMinute(ints[1]);
                        int[] ints2 = formatTime(getViewDataBinding().channelVideoSetLayoutTimeQuantumClEnd5TvRight.getText().toString());
                        recordPlanTime.setEndHour(ints2[0]);
                        recordPlanTime.setEndMinute(ints2[1]);
                    } else {
                        recordPlanTime.setEndHour(0);
                        recordPlanTime.setEndMinute(0);
                        recordPlanTime.setStartHour(0);
                        recordPlanTime.setStartMinute(0);
                    }
                    break;
                case 5:
                    if (getViewDataBinding().channelVideoSetLayoutTimeQuantumCl6.getVisibility() == View.VISIBLE) {
                        int[] ints = formatTime(getViewDataBinding().channelVideoSetLayoutTimeQuantumClStart6TvRight.getText().toString());
                        recordPlanTime.setStartHour(ints[0]);
                        recordPlanTime.setStartMinute(ints[1]);
                        int[] ints2 = formatTime(getViewDataBinding().channelVideoSetLayoutTimeQuantumClEnd6TvRight.getText().toString());
                        recordPlanTime.setEndHour(ints2[0]);
                        recordPlanTime.setEndMinute(ints2[1]);
                    } else {
                        recordPlanTime.setEndHour(0);
                        recordPlanTime.setEndMinute(0);
                        recordPlanTime.setStartHour(0);
                        recordPlanTime.setStartMinute(0);
                    }
                    break;
                case 6:
                    if (getViewDataBinding().channelVideoSetLayoutTimeQuantumCl7.getVisibility() == View.VISIBLE) {
                        int[] ints = formatTime(getViewDataBinding().channelVideoSetLayoutTimeQuantumClStart7TvRight.getText().toString());
                        recordPlanTime.setStartHour(ints[0]);
                        recordPlanTime.setStartMinute(ints[1]);
                        int[] endInts = formatTime(getViewDataBinding().channelVideoSetLayoutTimeQuantumClEnd7TvRight.getText().toString());
                        recordPlanTime.setEndHour(endInts[0]);
                        recordPlanTime.setEndMinute(endInts[1]);
                    } else {
                        recordPlanTime.setEndHour(0);
                        recordPlanTime.setEndMinute(0);
                        recordPlanTime.setStartHour(0);
                        recordPlanTime.setStartMinute(0);
                    }
                    break;
                case 7:
                    if (getViewDataBinding().channelVideoSetLayoutTimeQuantumCl8.getVisibility() == View.VISIBLE) {
                        int[] ints = formatTime(getViewDataBinding().channelVideoSetLayoutTimeQuantumClStart8TvRight.getText().toString());
                        recordPlanTime.setStartHour(ints[0]);
                        recordPlanTime.setStartMinute(ints[1]);
                        int[] endInts = formatTime(getViewDataBinding().channelVideoSetLayoutTimeQuantumClEnd8TvRight.getText().toString());
                        recordPlanTime.setEndHour(endInts[0]);
                        recordPlanTime.setEndMinute(endInts[1]);
                    } else {
                        recordPlanTime.setEndHour(0);
                        recordPlanTime.setEndMinute(0);
                        recordPlanTime.setStartHour(0);
                        recordPlanTime.setStartMinute(0);
                    }
                    break;
            }

        }
    }

    private int[] formatTime(String text) {
        // Splits hour:minute text into {hour, minute}; for example "08:30" gives {8, 30}. Text
        // without ':' throws ArrayIndexOutOfBoundsException, and non-digit parts throw
        // NumberFormatException.
        int[] ints = new int[2];
        String[] strings = text.split(":");
        ints[0] = Integer.parseInt(strings[0]);
        ints[1] = Integer.parseInt(strings[1]);
        return ints;
    }

    private String formatTime(int hour, int minute) {
        String shour = "";
        String sminute = "";
        // Pads single digits with a zero: 7 and 5 give "07:05", and 23 and 45 give "23:45". No
        // range is checked, so values outside a day pass through as written.
        if (hour < 10) {
            shour += "0";
        }
        shour = shour + hour;

        if (minute < 10) {
            sminute += ":0";
        } else {
            sminute += ":";
        }
        sminute = sminute + minute;
        return shour + sminute;
    }

    /**
     * 初始化设备修改数据
     */
    private void initData(RecordPlanBean recordPlanBean) {
        // Builds the name label. With no device it shows device_name, with channel -1 the device's
        // own name, and otherwise "CH" plus at least two digits, e.g. 3 gives "CH03" and 12 gives
        // "CH12".
        String s = "";
        if (mInfoBean == null) {
            s = mActivity.getResources().getString(R.string.device_name);
        } else {
            if (mInfoBean.getChannelNO() == -1) {
                s = mInfoBean.getDeviceName();
            } else {
                try {
                    s = "CH" + (mInfoBean.getChannelNO() > 9 ? mInfoBean.getChannelNO() : "0" + mInfoBean.getChannelNO());
                } catch (Exception e) {
                    s = mActivity.getResources().getString(R.string.device_name);
                }
            }
        }
        getViewDataBinding().channelVideoSetLayoutTvRight.setText(s);//名称
        getViewDataBinding().channelVideoSetLayoutVideoModelTvRight.setText(recordPlanBean.recordModeToString());//录像方式
        // The screen always opens on weekday key 0, and the rows below are loaded for the same
        // key. The label and rows must agree because the later store calls use the label to pick
        // the day.
        getViewDataBinding().channelVideoSetLayoutWeekTvRight.setText(TimeUtils.intToWeek2(0));//周
        // The device split seen in onSingleClick also decides which converter turns the stored
        // values back into labels.
        getViewDataBinding().channelVideoSetLayoutPrerecordTimeTvRight.setText(mInfoBean.getChannelNO() == -1 ? recordPlanBean.preRecordTimeToString() : recordPlanBean.preRecordTimeNvrToString());//预录时间
        getViewDataBinding().channelVideoSetLayoutVideoDelayTvRight.setText(mInfoBean.getChannelNO() == -1 ? recordPlanBean.recordTimeToString() : recordPlanBean.recordTimeNvrToString());//延录时间
        // Expects timeQuantumCount to be 0 already, as handleMessage sets it before calling here.
        initDataTime(recordPlanBean.getRecordSchedMap(), 0);//时间数据
    }

    /**
     * 根据指定的id向id对应的提示框弹出操作类型选择弹框
     */
    private void chooseChannelFragment(int id, String text, String title, List<String> list) {
        // Opens the selection list in R.id.fl with slide animations. It preselects the entry equal
        // to the current label, or -1 when none matches or the list is empty, and passes this
        // fragment as callback so the choice returns through typeSelectResult with the same id.
        standardTypeSelectionFragment = new StandardTypeSelectFragment();
        boolean bl = FragmentCheckUtil.fragmentIsAdd(standardTypeSelectionFragment);
        if (bl == false) {
            int selectPosition = -1;
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    String s = list.get(i);
                    if (s.equals(text)) {
                        selectPosition = i;
                        break;
                    }
                }
            }
            standardTypeSelectionFragment.initData(id, title, "", list, selectPosition, this);
            addFragment(standardTypeSelectionFragment, R.id.fl, "StandardTypeSelectFragment", R.anim.slide_down_in, R.anim.slide_down_out);
        }
    }

    @Override
    public Class<I8HVideoSetViewModel> getModelClass() {
        // The view model class the base fragment is given for this screen.
        return I8HVideoSetViewModel.class;
    }

    @Override
    public boolean handleMessage(Message message) {

        // Only this what code is handled. With arg1 of 0 the obj is taken as the plan, the count
        // is reset and the screen rebuilt from zero rows. Any other arg1 leaves the screen through
        // onBackPressed. The method always returns false.
        if (message.what == 20595) {
            if (message.arg1 == 0) {
                setRecordPlanBean((RecordPlanBean) message.obj);
                timeQuantumCount = 0;
                initData(mRecordPlanBean);
            } else {
                mActivity.onBackPressed();
            }
        }

        return false;
    }

    /**
     * 传递过来的数据处理
     *
     * @param recordPlanBean
     */
    private void parseData(RecordPlanBean recordPlanBean) {
        // Validates every weekday's periods and packs them into int[7][8][4] as start hour, start
        // minute, end hour and end minute. Unfilled slots stay all zero because Java arrays start
        // zeroed. The first null or bad period stops the whole save with a toast and nothing is
        // sent.
        if (recordPlanBean.getRecordSchedMap() == null) {
            return;
        }
        Map<Integer, List<RecordPlanTime>> map = recordPlanBean.getRecordSchedMap();
        int[][][] recordPlanTime = new int[7][8][4];
        for (Map.Entry<Integer, List<RecordPlanTime>> integerListEntry : map.entrySet()) {
            List<RecordPlanTime> list = integerListEntry.getValue();
            for (int i = 0; i < list.size(); i++) {
                RecordPlanTime recordPlanTime1 = list.get(i);
                if (recordPlanTime1 == null) {
                    showErrorInfo(integerListEntry.getKey(), i);
                    return;
                }
                // A period passes if the end hour is later than the start hour, or the hours match
                // and the end minute is later, or all four values are zero, which marks an empty
                // slot. For example, 08:50–09:10 passes, 09:00–09:00 fails, and 10:30–09:00 fails.
                if (recordPlanTime1.getEndHour() - recordPlanTime1.getStartHour() > 0
                        || (recordPlanTime1.getEndHour() - recordPlanTime1.getStartHour() == 0
                        && recordPlanTime1.getEndMinute() - recordPlanTime1.getStartMinute() > 0)
                        || (recordPlanTime1.getStartMinute() == 0
                        && recordPlanTime1.getEndMinute() == 0
                        && recordPlanTime1.getStartHour() == 0
                        && recordPlanTime1.getEndHour() == 0)) {
                    int[] ints = new int[4];
                    ints[0] = recordPlanTime1.getStartHour();
                    ints[1] = recordPlanTime1.getStartMinute();
                    ints[2] = recordPlanTime1.getEndHour();
                    ints[3] = recordPlanTime1.getEndMinute();
                    // Map keys must be 0–6 and list positions 0–7; anything outside these ranges
                    // throws ArrayIndexOutOfBoundsException here.
                    recordPlanTime[integerListEntry.getKey()][i] = ints;
                } else {
                    showErrorInfo(integerListEntry.getKey(), i);
                    return;
                }
            }
        }
        try {
            // JSONArray nests the int arrays, giving text of the form [[[8,0,12,0],…],…], which is
            // stored on the bean as its schedule string.
            recordPlanBean.setRecordSched(new JSONArray(recordPlanTime).toString());
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("Method", 2);//操作类型
            jsonObject.put("RecordTime", recordPlanBean.getRecordTime());//录像时长
            jsonObject.put("PreRecordTime", recordPlanBean.getPreRecordTime());//预录时长
            jsonObject.put("RecordMode", recordPlanBean.getRecordMode());//录像方式
            jsonObject.put("RecordSched", recordPlanBean.getRecordSched());//数组
            // The bean, now carrying the new schedule string, goes to the view model together with
            // the device.
            baseViewModel.setDeviceRecordingPlan(mInfoBean, recordPlanBean);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据对应的周对应的给出提示,第几个时间段数据错误
     *
     * @param integer
     * @param i
     */
    private void showErrorInfo(Integer integer, int i) {
        // Builds the toast as the weekday label for the map key, a comma, then wrong_time_setting
        // with "%d" replaced by the 1-based period number; for example i = 2 inserts 3. The key
        // must be a valid index into week_array.
        String[] weeks = mActivity.getResources().getStringArray(R.array.week_array);
        String s = mActivity.getResources().getString(R.string.wrong_time_setting);
        String format = s.replace("%d", "" + (i + 1));
        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), weeks[integer] + "," +
                (format));
    }

    @Override
    public void onDestroyView() {
        // Unregisters from the bus before the view is torn down, and clears the plan after super
        // so a recreated view waits for a fresh bean.
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        baseViewModel.onDestroyView();
        super.onDestroyView();
        mRecordPlanBean = null;
    }

    /**
     * 每次点击展示时立刻展示设备原有的时间段
     */
    private void initDataTime(Map<Integer, List<RecordPlanTime>> map, int week) {
        // Shows one weekday's non-empty periods in rows from 1 upward. A null map returns before
        // anything is cleared. Each non-zero period raises the count and fills the next row, and
        // zero periods are skipped; for example [zero, 08:00–12:00] fills only row 1.
        if (map == null) {
            return;
        }
        List<RecordPlanTime> recordPlanTimes = map.get(week);
        clearTimeQuantum();
        // Rows are hidden first, so a day with no periods shows none.
        formatTimeQuantum(timeQuantumCount);
        // A weekday missing from the map leaves timeQuantumCount at 0.
        if (recordPlanTimes != null) {
            for (RecordPlanTime recordPlanTime : recordPlanTimes) {
                if (recordPlanTime.getEndHour() == 0
                        && recordPlanTime.getEndMinute() == 0
                        && recordPlanTime.getStartHour() == 0
                        && recordPlanTime.getStartMinute() == 0) {
                    continue;
                }

                // The count is raised before the switch, so the first shown period lands in case
                // 1. A ninth non-empty period raises it to 9, matches no case and is not
                // displayed.
                timeQuantumCount++;
                formatTimeQuantum(timeQuantumCount);
                switch (timeQuantumCount) {
                    case 1:
                        setChioseTime(R.id.channel_video_set_layout_time_quantum_cl_start1, recordPlanTime.getStartHour(), recordPlanTime.getStartMinute());
                        setChioseTime(R.id.channel_video_set_layout_time_quantum_cl_end1, recordPlanTime.getEndHour(), recordPlanTime.getEndMinute());
                        break;
                    case 2:
                        setChioseTime(R.id.channel_video_set_layout_time_quantum_cl_start2, recordPlanTime.getStartHour(), recordPlanTime.getStartMinute());
                        setChioseTime(R.id.channel_video_set_layout_time_quantum_cl_end2, recordPlanTime.getEndHour(), recordPlanTime.getEndMinute());
                        break;
                    case 3:
                        setChioseTime(R.id.channel_video_set_layout_time_quantum_cl_start3, recordPlanTime.getStartHour(), recordPlanTime.getStartMinute());
                        setChioseTime(R.id.channel_video_set_layout_time_quantum_cl_end3, recordPlanTime.getEndHour(), recordPlanTime.getEndMinute());
                        break;
                    case 4:
                        setChioseTime(R.id.channel_video_set_layout_time_quantum_cl_start4, recordPlanTime.getStartHour(), recordPlanTime.getStartMinute());
                        setChioseTime(R.id.channel_video_set_layout_time_quantum_cl_end4, recordPlanTime.getEndHour(), recordPlanTime.getEndMinute());
                        break;
                    case 5:
                        setChioseTime(R.id.channel_video_set_layout_time_quantum_cl_start5, recordPlanTime.getStartHour(), recordPlanTime.getStartMinute());
                        setChioseTime(R.id.channel_video_set_layout_time_quantum_cl_end5, recordPlanTime.getEndHour(), recordPlanTime.getEndMinute());
                        break;
                    case 6:
                        setChioseTime(R.id.channel_video_set_layout_time_quantum_cl_start6, recordPlanTime.getStartHour(), recordPlanTime.getStartMinute());
                        setChioseTime(R.id.channel_video_set_layout_time_quantum_cl_end6, recordPlanTime.getEndHour(), recordPlanTime.getEndMinute());
                        break;
                    case 7:
                        setChioseTime(R.id.channel_video_set_layout_time_quantum_cl_start7, recordPlanTime.getStartHour(), recordPlanTime.getStartMinute());
                        setChioseTime(R.id.channel_video_set_layout_time_quantum_cl_end7, recordPlanTime.getEndHour(), recordPlanTime.getEndMinute());
                        break;
                    case 8:
                        setChioseTime(R.id.channel_video_set_layout_time_quantum_cl_start8, recordPlanTime.getStartHour(), recordPlanTime.getStartMinute());
                        setChioseTime(R.id.channel_video_set_layout_time_quantum_cl_end8, recordPlanTime.getEndHour(), recordPlanTime.getEndMinute());
                        break;
                }
            }
        }
    }

    public void setDeviceInfoBean(I8HDeviceInfo deviceInfoBean) {
        // Must be called before init's delayed request and before the pre-record or delay rows are
        // tapped, since those read the device without a null check.
        mInfoBean = deviceInfoBean;
    }

    public void setRecordPlanBean(RecordPlanBean recordPlanBean) {
        // The same object is kept and edited in place by the handlers above.
        mRecordPlanBean = recordPlanBean;
    }
}
