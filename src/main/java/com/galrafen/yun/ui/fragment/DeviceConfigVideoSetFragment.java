/*
 * Edits a device's recording plan on one screen: the recording mode, the pre-record time, the
 * delay, and up to eight start/end periods for each weekday. initCreat asks the presenter for the
 * plan. handleMessage receives it, setRecordPlanBean keeps it with a snapshot, and initData fills
 * the labels for day 0. The row labels are the working state: switching days or saving copies the
 * visible rows back into that day's RecordPlanTime objects, and showTimeQuantum tracks how many
 * rows are shown. On save, the edited plan is compared with the snapshot and every period is
 * checked. The whole week is then packed into a 7×8×4 int array and sent as JSON through the
 * presenter.
 */
package com.galrafen.yun.ui.fragment;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.bean.RecordPlanBean;
import com.galrafen.yun.bean.RecordPlanTime;
import com.galrafen.yun.controller.DeviceListController;
import com.galrafen.yun.controller.AppHelper;
import com.galrafen.yun.presenter.DeviceConfigVideoSetPersenter;
import com.galrafen.yun.ui.base.BaseFragment;
import com.galrafen.yun.ui.base.BasePresenterFragment;
import com.galrafen.yun.ui.dialog.StandardDialogFragment;
import com.galrafen.yun.ui.dialog.StandardTypeSelectionFragment;
import com.galrafen.yun.ui.dialog.TimeSelectionDialogFragment;
import com.galrafen.yun.util.DataPropertyComparUtil;
import com.galrafen.yun.util.FragmentCheckUtil;
import com.galrafen.yun.util.TimeUtils;
import com.galrafen.yun.util.ToastUtils;
import com.galrafen.yun.view.TitleView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Passes itself as the listener to every StandardTypeSelectionFragment it opens, and
 * typeSelectResult applies the chosen text to the plan using the view id of the row that opened
 * the list.
 */
public class DeviceConfigVideoSetFragment extends BasePresenterFragment<DeviceConfigVideoSetPersenter> implements StandardTypeSelectionFragment.SelectResult {
    public static final String TAG = "DeviceConfigVideoSetFragment";
    /**
     * Title bar whose left arrow and right save text are handled by leftClick and rigthClick
     * below.
     */
    @BindView(R.id.channel_video_set_layout_title)
    TitleView channelVideoSetLayoutTitle;
    /**
     * Select arrow next to the header text; initCreat hides it, so the header row only displays
     * the name from getTitleName.
     */
    @BindView(R.id.channel_video_set_layout_select)
    ImageView channelVideoSetLayoutIVRight;
    @BindView(R.id.channel_video_set_layout_tv_right)
    TextView channelVideoSetLayoutTvRight;
    /**
     * Recording mode row; its label holds the mode as text and is converted to the plan's int
     * through RecordPlanBean when a choice is made.
     */
    @BindView(R.id.channel_video_set_layout_video_model_cl)
    ConstraintLayout channelVideoSetLayoutVideoModelCl;
    @BindView(R.id.channel_video_set_layout_video_model_tv_right)
    TextView channelVideoSetLayoutVideoModelTvRight;
    /**
     * Weekday row; its label text is what stringToWeek2 reads to decide which day the on-screen
     * rows belong to, so it must always name the day last loaded by initDataTime.
     */
    @BindView(R.id.channel_video_set_layout_week_cl)
    ConstraintLayout channelVideoSetLayoutWeekCl;
    @BindView(R.id.channel_video_set_layout_week_tv_right)
    TextView channelVideoSetLayoutWeekTvRight;
    @BindView(R.id.channel_video_set_layout_choose_channel_cl)
    ConstraintLayout channelVideoSetLayoutChooseChannelCl;
    /**
     * Each period row has a start cell and an end cell. Tapping a cell opens a time picker seeded
     * from its paired TextView. That TextView's H:M text is the only place an edited time lives
     * until temporaryStorageTimeQuantum parses it back.
     */
    @BindView(R.id.channel_video_set_layout_time_quantum_cl_start1)
    ConstraintLayout channelVideoSetLayoutTimeQuantumClStart1;
    @BindView(R.id.channel_video_set_layout_time_quantum_cl_start1_tv_right)
    TextView channelVideoSetLayoutTimeQuantumClStart1TvRight;
    @BindView(R.id.channel_video_set_layout_time_quantum_cl_end1)
    ConstraintLayout channelVideoSetLayoutTimeQuantumClEnd1;
    @BindView(R.id.channel_video_set_layout_time_quantum_cl_end1_tv_right)
    TextView channelVideoSetLayoutTimeQuantumClEnd1TvRight;
    @BindView(R.id.channel_video_set_layout_time_quantum_cl_start2)
    ConstraintLayout channelVideoSetLayoutTimeQuantumClStart2;
    @BindView(R.id.channel_video_set_layout_time_quantum_cl_start2_tv_right)
    TextView channelVideoSetLayoutTimeQuantumClStart2TvRight;
    @BindView(R.id.channel_video_set_layout_time_quantum_cl_end2)
    ConstraintLayout channelVideoSetLayoutTimeQuantumClEnd2;
    @BindView(R.id.channel_video_set_layout_time_quantum_cl_end2_tv_right)
    TextView channelVideoSetLayoutTimeQuantumClEnd2TvRight;
    @BindView(R.id.channel_video_set_layout_time_quantum_cl_start3)
    ConstraintLayout channelVideoSetLayoutTimeQuantumClStart3;
    @BindView(R.id.channel_video_set_layout_time_quantum_cl_start3_tv_right)
    TextView channelVideoSetLayoutTimeQuantumClStart3TvRight;
    @BindView(R.id.channel_video_set_layout_time_quantum_cl_end3)
    ConstraintLayout channelVideoSetLayoutTimeQuantumClEnd3;
    @BindView(R.id.channel_video_set_layout_time_quantum_cl_end3_tv_right)
    TextView channelVideoSetLayoutTimeQuantumClEnd3TvRight;
    @BindView(R.id.channel_video_set_layout_time_quantum_cl_start4)
    ConstraintLayout channelVideoSetLayoutTimeQuantumClStart4;
    @BindView(R.id.channel_video_set_layout_time_quantum_cl_start4_tv_right)
    TextView channelVideoSetLayoutTimeQuantumClStart4TvRight;
    @BindView(R.id.channel_video_set_layout_time_quantum_cl_end4)
    ConstraintLayout channelVideoSetLayoutTimeQuantumClEnd4;
    @BindView(R.id.channel_video_set_layout_time_quantum_cl_end4_tv_right)
    TextView channelVideoSetLayoutTimeQuantumClEnd4TvRight;
    @BindView(R.id.channel_video_set_layout_time_quantum_cl_start5)
    ConstraintLayout channelVideoSetLayoutTimeQuantumClStart5;
    @BindView(R.id.channel_video_set_layout_time_quantum_cl_start5_tv_right)
    TextView channelVideoSetLayoutTimeQuantumClStart5TvRight;
    @BindView(R.id.channel_video_set_layout_time_quantum_cl_end5)
    ConstraintLayout channelVideoSetLayoutTimeQuantumClEnd5;
    @BindView(R.id.channel_video_set_layout_time_quantum_cl_end5_tv_right)
    TextView channelVideoSetLayoutTimeQuantumClEnd5TvRight;
    @BindView(R.id.channel_video_set_layout_time_quantum_cl_start6)
    ConstraintLayout channelVideoSetLayoutTimeQuantumClStart6;
    @BindView(R.id.channel_video_set_layout_time_quantum_cl_start6_tv_right)
    TextView channelVideoSetLayoutTimeQuantumClStart6TvRight;
    @BindView(R.id.channel_video_set_layout_time_quantum_cl_end6)
    ConstraintLayout channelVideoSetLayoutTimeQuantumClEnd6;
    @BindView(R.id.channel_video_set_layout_time_quantum_cl_end6_tv_right)
    TextView channelVideoSetLayoutTimeQuantumClEnd6TvRight;
    @BindView(R.id.channel_video_set_layout_time_quantum_cl_start7)
    ConstraintLayout channelVideoSetLayoutTimeQuantumClStart7;
    @BindView(R.id.channel_video_set_layout_time_quantum_cl_start7_tv_right)
    TextView channelVideoSetLayoutTimeQuantumClStart7TvRight;
    @BindView(R.id.channel_video_set_layout_time_quantum_cl_end7)
    ConstraintLayout channelVideoSetLayoutTimeQuantumClEnd7;
    @BindView(R.id.channel_video_set_layout_time_quantum_cl_end7_tv_right)
    TextView channelVideoSetLayoutTimeQuantumClEnd7TvRight;
    @BindView(R.id.channel_video_set_layout_time_quantum_cl_start8)
    ConstraintLayout channelVideoSetLayoutTimeQuantumClStart8;
    @BindView(R.id.channel_video_set_layout_time_quantum_cl_start8_tv_right)
    TextView channelVideoSetLayoutTimeQuantumClStart8TvRight;
    @BindView(R.id.channel_video_set_layout_time_quantum_cl_end8)
    ConstraintLayout channelVideoSetLayoutTimeQuantumClEnd8;
    @BindView(R.id.channel_video_set_layout_time_quantum_cl_end8_tv_right)
    TextView channelVideoSetLayoutTimeQuantumClEnd8TvRight;
    /**
     * Pre-record row; its choices come from the plain or nvr_ list depending on whether the device
     * has a father id.
     */
    @BindView(R.id.channel_video_set_layout_prerecord_time_cl)
    ConstraintLayout channelVideoSetLayoutPrerecordTimeCl;
    @BindView(R.id.channel_video_set_layout_prerecord_time_tv_right)
    TextView channelVideoSetLayoutPrerecordTimeTvRight;
    /**
     * Delay row, using the same plain or nvr_ list split as the pre-record row.
     */
    @BindView(R.id.channel_video_set_layout_video_delay_cl)
    ConstraintLayout channelVideoSetLayoutVideoDelayCl;
    @BindView(R.id.channel_video_set_layout_video_delay_tv_right)
    TextView channelVideoSetLayoutVideoDelayTvRight;
    /**
     * Groups 1 to 8 show or hide whole period rows. Their visibility, set by formatTimeQuantum, is
     * what temporaryStorageTimeQuantum and checkIsRemoloveCustomTime read to decide which rows
     * count.
     */
    @BindView(R.id.channel_video_set_layout_time_quantum_cl_1)
    Group channelVideoSetLayoutTimeQuantumCl1;
    @BindView(R.id.channel_video_set_layout_time_quantum_cl_2)
    Group channelVideoSetLayoutTimeQuantumCl2;
    @BindView(R.id.channel_video_set_layout_time_quantum_cl_3)
    Group channelVideoSetLayoutTimeQuantumCl3;
    @BindView(R.id.channel_video_set_layout_time_quantum_cl_4)
    Group channelVideoSetLayoutTimeQuantumCl4;
    @BindView(R.id.channel_video_set_layout_time_quantum_cl_5)
    Group channelVideoSetLayoutTimeQuantumCl5;
    @BindView(R.id.channel_video_set_layout_time_quantum_cl_6)
    Group channelVideoSetLayoutTimeQuantumCl6;
    @BindView(R.id.channel_video_set_layout_time_quantum_cl_7)
    Group channelVideoSetLayoutTimeQuantumCl7;
    @BindView(R.id.channel_video_set_layout_time_quantum_cl_8)
    Group channelVideoSetLayoutTimeQuantumCl8;
    /**
     * Add button; onSingleClick raises the shown row count up to 8.
     */
    @BindView(R.id.channel_video_set_layout_add_time_quantum)
    RelativeLayout channelVideoSetLayoutAddTimeQuantum;
    /**
     * Remove button; only showHideRemove changes its visibility, and it is shown only while two or
     * more rows are visible.
     */
    @BindView(R.id.channel_video_set_layout_remove_time_quantum)
    RelativeLayout channelVideoSetLayoutRemoveTimeQuantum;
    /**
     * Plan being edited. Its day lists are changed in place whenever rows are stored.
     * onDestroyView sets it to null, which the null checks in typeSelectResult and rigthClick rely
     * on.
     */
    private RecordPlanBean mRecordPlanBean;
    /**
     * Snapshot taken in setRecordPlanBean before any edit; rigthClick compares the edited plan
     * with it before sending.
     */
    private RecordPlanBean copyRecordPlanBean;
    /**
     * Device whose plan is shown; it must be set through setDeviceInfoBean before initCreat, which
     * reads its id at once. An empty father id selects the plain pre-record and delay conversions
     * instead of the Nvr ones.
     */
    private DeviceInfoBean mInfoBean;
    //显示的时间段的数量
    int showTimeQuantum=0;
    //选择框
    private StandardTypeSelectionFragment standardTypeSelectionFragment;

    /**
     * Supplies the presenter that loads the plan in initCreat and selectSure and sends it in
     * parseData.
     */
    @Override
    public DeviceConfigVideoSetPersenter creatPersenter() {
        return new DeviceConfigVideoSetPersenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.device_config_video_set_layout;
    }

    /**
     * Must run before initCreat, since the load request and every father-id check read this bean.
     */
    public void setDeviceInfoBean(DeviceInfoBean mInfoBean) {
        this.mInfoBean=mInfoBean;
    }

    //格式化 00：00
    private String formatTime(int hour,int min){
        // Pads hour and minute to two digits each: (9, 5) gives "09:05" and (14, 30) gives
        // "14:30". The result is the H:M form that formatTime(String) and showTimeChoiceFragment
        // later split on the colon.
        return (hour< 10 ? "0":"")+hour +(min< 10 ? ":0":":")+min;
    }
    //解析字符
    private int[] formatTime(String strTime){
        // Reverse of the method above: "08:30" becomes {8, 30}. Text without a colon throws
        // ArrayIndexOutOfBoundsException, and non-digit parts throw NumberFormatException, so row
        // labels must always hold H:M text.
        int[] data=new int[2];
        String beforView[]=strTime.split(":");
        data[0]=Integer.parseInt(beforView[0]);
        data[1]=Integer.parseInt(beforView[1]);
        return data;
    }
    @Override
    public void initCreat() {
        // The remove button starts hidden because no rows are shown until the plan arrives.
        channelVideoSetLayoutIVRight.setVisibility(View.INVISIBLE);
        showHideRemove(false);
        // Count reset so formatTimeQuantum below hides all eight rows; handleMessage fills them
        // once the plan loads.
        showTimeQuantum=0;
        channelVideoSetLayoutTitle.setTitleColor(R.color.font_base_color_new);
        channelVideoSetLayoutTitle.setLayoutBg(R.color.white);
        // The fragment is passed as the title listener, and leftClick and rigthClick below are its
        // back and save handlers.
        channelVideoSetLayoutTitle.initTitleView(R.mipmap.arrow_left,mActivity.getResources().getString(R.string.video_set),
                mActivity.getResources().getString(R.string.light_bord_save),this);
        // Every row and both add/remove buttons use this fragment as their listener; onSingleClick
        // switches on these same view ids.
        channelVideoSetLayoutVideoModelCl.setOnClickListener(this);
        channelVideoSetLayoutWeekCl.setOnClickListener(this);
        channelVideoSetLayoutTimeQuantumClStart1.setOnClickListener(this);
        channelVideoSetLayoutTimeQuantumClEnd1.setOnClickListener(this);
        channelVideoSetLayoutTimeQuantumClStart2.setOnClickListener(this);
        channelVideoSetLayoutTimeQuantumClEnd2.setOnClickListener(this);
        channelVideoSetLayoutTimeQuantumClStart3.setOnClickListener(this);
        channelVideoSetLayoutTimeQuantumClEnd3.setOnClickListener(this);
        channelVideoSetLayoutTimeQuantumClStart4.setOnClickListener(this);
        channelVideoSetLayoutTimeQuantumClEnd4.setOnClickListener(this);
        channelVideoSetLayoutTimeQuantumClStart5.setOnClickListener(this);
        channelVideoSetLayoutTimeQuantumClEnd5.setOnClickListener(this);
        channelVideoSetLayoutTimeQuantumClStart6.setOnClickListener(this);
        channelVideoSetLayoutTimeQuantumClEnd6.setOnClickListener(this);
        channelVideoSetLayoutTimeQuantumClStart7.setOnClickListener(this);
        channelVideoSetLayoutTimeQuantumClEnd7.setOnClickListener(this);
        channelVideoSetLayoutTimeQuantumClStart8.setOnClickListener(this);
        channelVideoSetLayoutTimeQuantumClEnd8.setOnClickListener(this);
        channelVideoSetLayoutAddTimeQuantum.setOnClickListener(this);
        channelVideoSetLayoutRemoveTimeQuantum.setOnClickListener(this);
        channelVideoSetLayoutPrerecordTimeCl.setOnClickListener(this);
        channelVideoSetLayoutVideoDelayCl.setOnClickListener(this);
        // Applies the zero count so every period row is hidden while the request runs.
        formatTimeQuantum(showTimeQuantum);
        // The load runs only when a presenter exists, and mInfoBean must already be set or
        // getDeviceId throws a NullPointerException; the result arrives in handleMessage.
        if (mPersenter!=null){
            mPersenter.deviceRecordingPlan(mInfoBean.getDeviceId(),1);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Only message code 65580 is handled. With arg1 0, obj is taken as the plan; any other
        // arg1 leaves the screen through onBackPressed.
        if (msg.what==65580){
            if (msg.arg1==0){
                // setRecordPlanBean both stores the plan and takes the comparison snapshot, so it
                // must run before initData and before any edit.
                setRecordPlanBean((RecordPlanBean) msg.obj);
                // Reset before initData so initDataTime counts rows from zero. Without it, a count
                // of 3 left from an earlier load would put the first period in row 4.
                showTimeQuantum=0;
                initData(mRecordPlanBean);
            }else {
                mActivity.onBackPressed();
            }
        }
        // Returns false in every case, so the message is never reported as consumed here.
        return false;
    }

    /**
     * Writes a formatted time into the label paired with the given start or end cell. The ids are
     * those of the cell layouts, the same viewId passed to showTimeChoiceFragment, so a picked
     * time can be routed back to the tapped cell. For example, (start3 id, 7, 5) sets row 3's
     * start label to "07:05"; an unknown id changes nothing.
     */
    public void setChioseTime(int viewId, int hour, int min){
        String timeStr=formatTime(hour,min);
        switch (viewId){
            case R.id.channel_video_set_layout_time_quantum_cl_start1:
                channelVideoSetLayoutTimeQuantumClStart1TvRight.setText(timeStr);
                break;
            case R.id.channel_video_set_layout_time_quantum_cl_start2:
                channelVideoSetLayoutTimeQuantumClStart2TvRight.setText(timeStr);
                break;
            case R.id.channel_video_set_layout_time_quantum_cl_start3:
                channelVideoSetLayoutTimeQuantumClStart3TvRight.setText(timeStr);
                break;
            case R.id.channel_video_set_layout_time_quantum_cl_start4:
                channelVideoSetLayoutTimeQuantumClStart4TvRight.setText(timeStr);
                break;
            case R.id.channel_video_set_layout_time_quantum_cl_start5:
                channelVideoSetLayoutTimeQuantumClStart5TvRight.setText(timeStr);
                break;
            case R.id.channel_video_set_layout_time_quantum_cl_start6:
                channelVideoSetLayoutTimeQuantumClStart6TvRight.setText(timeStr);
                break;
            case R.id.channel_video_set_layout_time_quantum_cl_start7:
                channelVideoSetLayoutTimeQuantumClStart7TvRight.setText(timeStr);
                break;
            case R.id.channel_video_set_layout_time_quantum_cl_start8:
                channelVideoSetLayoutTimeQuantumClStart8TvRight.setText(timeStr);
                break;
            case R.id.channel_video_set_layout_time_quantum_cl_end1:
                channelVideoSetLayoutTimeQuantumClEnd1TvRight.setText(timeStr);
                break;
            case R.id.channel_video_set_layout_time_quantum_cl_end2:
                channelVideoSetLayoutTimeQuantumClEnd2TvRight.setText(timeStr);
                break;
            case R.id.channel_video_set_layout_time_quantum_cl_end3:
                channelVideoSetLayoutTimeQuantumClEnd3TvRight.setText(timeStr);
                break;
            case R.id.channel_video_set_layout_time_quantum_cl_end4:
                channelVideoSetLayoutTimeQuantumClEnd4TvRight.setText(timeStr);
                break;
            case R.id.channel_video_set_layout_time_quantum_cl_end5:
                channelVideoSetLayoutTimeQuantumClEnd5TvRight.setText(timeStr);
                break;
            case R.id.channel_video_set_layout_time_quantum_cl_end6:
                channelVideoSetLayoutTimeQuantumClEnd6TvRight.setText(timeStr);
                break;
            case R.id.channel_video_set_layout_time_quantum_cl_end7:
                channelVideoSetLayoutTimeQuantumClEnd7TvRight.setText(timeStr);
                break;
            case R.id.channel_video_set_layout_time_quantum_cl_end8:
                channelVideoSetLayoutTimeQuantumClEnd8TvRight.setText(timeStr);
                break;
            default:break;
        }
    }

    /**
     * Ignores type and repeats the load request from initCreat. A successful answer in
     * handleMessage replaces the plan, the snapshot and every label, dropping unsaved edits.
     */
    public void selectSure(int type) {
        mPersenter.deviceRecordingPlan(mInfoBean.getDeviceId(),1);
    }

    //显示消息框
    private void CreatDialog(int index){
        // Shows record_plan_info_error_is_reopen_view in a StandardDialogFragment; index is handed
        // to the dialog unchanged, and rigthClick passes 0 when no plan is loaded.
        StandardDialogFragment dialogFragment=new StandardDialogFragment();
        dialogFragment.initContent(mActivity.getString(R.string.record_plan_info_error_is_reopen_view),index);
        dialogFragment.show(getChildManager(), "StandardDialogFragment");
    }
    //设置标题
    public String getTitleName(){
        // Default text is the device_name string, which is kept if the child-device branch below
        // throws.
        String returnStr=mActivity.getResources().getString(R.string.device_name);
        if (TextUtils.isEmpty(mInfoBean.getFatherDeviceId())){
            // No father id: the device's own nickname is used, or its name when the nickname is
            // empty.
            returnStr=TextUtils.isEmpty(mInfoBean.getDeviceNickName())?mInfoBean.getDeviceName():mInfoBean.getDeviceNickName();
        }else {
            try {
                // Child device: the parent's nickname (or name, when the nickname is empty) joined
                // with the second "-" part of the child's name, so a child named "CH-2" under a
                // parent called "Hall" gives "Hall-2". A null parent, or a name without "-",
                // throws; the exception is swallowed and the default is kept.
                DeviceInfoBean deviceInfoBean = DeviceListController.getInstance().getDeviceInfoBean(mInfoBean.getFatherDeviceId());
                String n[] = mInfoBean.getDeviceName().split("-");
                returnStr = TextUtils.isEmpty(deviceInfoBean.getDeviceNickName()) ? deviceInfoBean.getDeviceName()+"-"+n[1] : deviceInfoBean.getDeviceNickName() + "-" + n[1];
            }catch (Exception e){
            }
        }
        return returnStr;
    }
    //初始化信息
    private void initData(RecordPlanBean mRecordPlanBean){
        // Fills the screen from a freshly loaded plan: the header, the mode, the day label set to
        // day 0, and day 0's rows. The day label is later read back with stringToWeek2, so it must
        // match what intToWeek2 produces.
        channelVideoSetLayoutTvRight.setText(getTitleName());
        channelVideoSetLayoutVideoModelTvRight.setText(mRecordPlanBean.recordModeToString());
        channelVideoSetLayoutWeekTvRight.setText(TimeUtils.intToWeek2(0));
        // Devices with a father id use the Nvr conversions for pre-record and delay. onSingleClick
        // and typeSelectResult make the same split, so the label text can be found in the list
        // that is shown.
        channelVideoSetLayoutPrerecordTimeTvRight.setText(TextUtils.isEmpty(mInfoBean.getFatherDeviceId())?mRecordPlanBean.preRecordTimeToString():mRecordPlanBean.preRecordTimeNvrToString());
        channelVideoSetLayoutVideoDelayTvRight.setText(TextUtils.isEmpty(mInfoBean.getFatherDeviceId())?mRecordPlanBean.recordTimeToString():mRecordPlanBean.recordTimeNvrToString());
        // Day 0 matches the label set above; showTimeQuantum was already reset to zero by
        // handleMessage.
        initDataTime(mRecordPlanBean.getRecordSchedMap(),0);

    }
    //初始化指定时戳数据
    private void initDataTime(Map<Integer, List<RecordPlanTime>> recordSchedMap,int week){
        // Fills the rows from one day's list. Entries with all four fields zero are unused and
        // skipped without taking a row, so later entries move up: [00:00-00:00, 08:00-09:00] shows
        // 08:00-09:00 in row 1. Each shown entry raises showTimeQuantum, so callers reset it to
        // zero first. Nothing is written past row 8. A null map returns before the texts are
        // cleared. The rows are hidden first, so a day with no periods shows none.
        if (recordSchedMap==null) return;
        List<RecordPlanTime> weekPlans=recordSchedMap.get(week);
        // Texts are cleared before counting, so rows that are not refilled show the resource
        // defaults if the user adds them later.
        clearTimeQuantum();
        formatTimeQuantum(showTimeQuantum);
        if (weekPlans!=null){
            for (RecordPlanTime timeItem:weekPlans){
                if (timeItem.getEndHour()==0&&timeItem.getEndMinute()==0&&timeItem.getStartHour()==0&&timeItem.getStartMinute()==0){//空数据
                    continue;
                }
                showTimeQuantum++;
                formatTimeQuantum(showTimeQuantum);
                // The row number equals the running count, so the Nth non-empty entry goes to row
                // N. A ninth or later entry still raises the count past 8; formatTimeQuantum then
                // keeps all eight rows shown, and the add button shows the limit toast.
                switch (showTimeQuantum){
                    case 1:
                        setChioseTime(R.id.channel_video_set_layout_time_quantum_cl_start1,timeItem.getStartHour(),timeItem.getStartMinute());
                        setChioseTime(R.id.channel_video_set_layout_time_quantum_cl_end1,timeItem.getEndHour(),timeItem.getEndMinute());
                        break;
                    case 2:
                        setChioseTime(R.id.channel_video_set_layout_time_quantum_cl_start2,timeItem.getStartHour(),timeItem.getStartMinute());
                        setChioseTime(R.id.channel_video_set_layout_time_quantum_cl_end2,timeItem.getEndHour(),timeItem.getEndMinute());
                        break;
                    case 3:
                        setChioseTime(R.id.channel_video_set_layout_time_quantum_cl_start3,timeItem.getStartHour(),timeItem.getStartMinute());
                        setChioseTime(R.id.channel_video_set_layout_time_quantum_cl_end3,timeItem.getEndHour(),timeItem.getEndMinute());
                        break;
                    case 4:
                        setChioseTime(R.id.channel_video_set_layout_time_quantum_cl_start4,timeItem.getStartHour(),timeItem.getStartMinute());
                        setChioseTime(R.id.channel_video_set_layout_time_quantum_cl_end4,timeItem.getEndHour(),timeItem.getEndMinute());
                        break;
                    case 5:
                        setChioseTime(R.id.channel_video_set_layout_time_quantum_cl_start5,timeItem.getStartHour(),timeItem.getStartMinute());
                        setChioseTime(R.id.channel_video_set_layout_time_quantum_cl_end5,timeItem.getEndHour(),timeItem.getEndMinute());
                        break;
                    case 6:
                        setChioseTime(R.id.channel_video_set_layout_time_quantum_cl_start6,timeItem.getStartHour(),timeItem.getStartMinute());
                        setChioseTime(R.id.channel_video_set_layout_time_quantum_cl_end6,timeItem.getEndHour(),timeItem.getEndMinute());
                        break;
                    case 7:
                        setChioseTime(R.id.channel_video_set_layout_time_quantum_cl_start7,timeItem.getStartHour(),timeItem.getStartMinute());
                        setChioseTime(R.id.channel_video_set_layout_time_quantum_cl_end7,timeItem.getEndHour(),timeItem.getEndMinute());
                        break;
                    case 8:
                        setChioseTime(R.id.channel_video_set_layout_time_quantum_cl_start8,timeItem.getStartHour(),timeItem.getStartMinute());
                        setChioseTime(R.id.channel_video_set_layout_time_quantum_cl_end8,timeItem.getEndHour(),timeItem.getEndMinute());
                        break;
                }
            }
        }
    }

    @Override
    public void typeSelectResult(int viewId, int which, String selectTextContent) {
        // Stays null only on the default branch, which returns before it is used; every other
        // branch sets it so the chosen text is shown at the end.
        TextView textView=null;
        switch (viewId){
            case R.id.channel_video_set_layout_week_cl://选择周
                if (mRecordPlanBean==null) return;
                // Order matters here. The week label still names the old day when
                // temporaryStorageTimeQuantum runs, because the label is only updated at the end
                // of this method. So the visible rows are saved into the old day before the new
                // day's rows replace them. Switching from day 0 to day 2 writes the rows into list
                // 0, then loads list 2.
                int week= TimeUtils.stringToWeek2(selectTextContent);
                //存储之前的数据
                temporaryStorageTimeQuantum(TimeUtils.stringToWeek2(channelVideoSetLayoutWeekTvRight.getText().toString()));
                //显示新数据
                clearTimeQuantum();
                // Reset so initDataTime numbers the new day's rows from 1.
                showTimeQuantum=0;
                initDataTime(mRecordPlanBean.getRecordSchedMap(),week);
                textView=channelVideoSetLayoutWeekTvRight;
                break;
            case R.id.channel_video_set_layout_video_model_cl:
                if (mRecordPlanBean==null) return;
                // The chosen mode text is converted back to the plan's int by RecordPlanBean,
                // while the label gets the text unchanged.
                int recordModeToInt=mRecordPlanBean.recordModeToInt(selectTextContent);
                mRecordPlanBean.setRecordMode(recordModeToInt);
                textView=channelVideoSetLayoutVideoModelTvRight;
                break;
            case R.id.channel_video_set_layout_prerecord_time_cl:
                if (mRecordPlanBean==null) return;
                // Same father-id split as initData and onSingleClick, so the text is converted
                // with the table that matches the list it came from.
                int preRecordTime=  TextUtils.isEmpty(mInfoBean.getFatherDeviceId())?mRecordPlanBean.preRecordTimeToInt(selectTextContent):mRecordPlanBean.preRecordTimeNvrToInt(selectTextContent);
                mRecordPlanBean.setPreRecordTime(preRecordTime);
                textView=channelVideoSetLayoutPrerecordTimeTvRight;
                break;
            case R.id.channel_video_set_layout_video_delay_cl:
                if (mRecordPlanBean==null) return;
                int recordTime=TextUtils.isEmpty(mInfoBean.getFatherDeviceId())?mRecordPlanBean.recordTimeToInt(selectTextContent):mRecordPlanBean.recordTimeNvrToInt(selectTextContent);
                mRecordPlanBean.setRecordTime(recordTime);
                textView=channelVideoSetLayoutVideoDelayTvRight;
                break;
            default:
                return;
        }
        // The label is updated only after the plan has changed; any branch that returned early
        // leaves it as it was.
        textView.setText(selectTextContent);
    }

    //选择框
    private void chooseChannelFragment(int viewId, String selectContent,String titleStr, List<String> data){
        // Only one selection list at a time: a tap while one is still added does nothing.
        if (standardTypeSelectionFragment!=null&&FragmentCheckUtil.fragmentIsAdd(standardTypeSelectionFragment)){return;}
        standardTypeSelectionFragment=new StandardTypeSelectionFragment();
        // Index of the item equal to the current label, or -1 when the list is empty or no item
        // matches. For example, a label equal to data.get(2) gives 2.
        int selectPostion=-1;//设置默认位置
        if (data!=null&&data.size()>0){
            for (int index=0;index<data.size();index++){
                if (data.get(index).equals(selectContent)){
                    selectPostion=index;
                    break;
                }
            }
        }

        // This fragment is passed as the result listener, with the row's view id as the key that
        // typeSelectResult switches on.
        standardTypeSelectionFragment.initData(viewId,titleStr,"",data,selectPostion,this);
        // Added into the R.id.fl container, which onBackPressed checks so that the back key closes
        // the list first.
        addFragment(standardTypeSelectionFragment, R.id.fl, "StandardTypeSelectionFragment",R.anim.slide_down_in,R.anim.slide_down_out);
    }

    //选择时间
    private void showTimeChoiceFragment(int viewId, String timeStr){
        TimeSelectionDialogFragment dialogFragment=new TimeSelectionDialogFragment();
        // A picker already shown under this tag blocks a second one; the instance built above is
        // then dropped without being shown.
        if (getChildFragmentManager().findFragmentByTag("TimeSelectionDialogFragment")!=null) return;
        // The current label seeds the picker, so it must hold H:M text or the parsing throws.
        String selectTime[]=timeStr.split(":");
        dialogFragment.setHourMinute(Integer.parseInt(selectTime[0]),Integer.parseInt(selectTime[1]));
        // The cell's view id travels with the dialog, in the form setChioseTime takes, so the
        // picked time can be written back to the same cell.
        dialogFragment.setFromType(viewId);
        dialogFragment.show(getChildFragmentManager(), "TimeSelectionDialogFragment");
    }
    //校验数据，全为零的时间段不算错误
    public boolean checkTimeIsError(RecordPlanTime item){
        // A period is an error when its end is not after its start and it is not all zero. Hours
        // decide first: 09:00-08:59 has a lower end hour and is an error, while 08:50-09:10 has a
        // later end hour and passes whatever the minutes. With equal hours the end minute must be
        // greater: 08:30-08:30 and 08:40-08:10 are errors, 08:00-08:01 passes. 00:00-00:00 passes
        // as an unused slot, and null is an error.
        if (item==null||((item.getEndHour()-item.getStartHour()<=0)&&(item.getEndHour()-item.getStartHour()!=0||(item.getEndMinute()-item.getStartMinute())<=0)
                &&(item.getStartMinute()!=0||item.getEndMinute()!=0||item.getStartHour()!=0||item.getEndHour()!=0))) return  true;
            return false;
    }

    @Override
    public void onFastClick(View v) {

    }
    @Override
    public void leftClick() {
        // Leaves the screen only when flagLeftClick() returns false; super.leftClick runs in
        // either case, after any back press.
        if (!flagLeftClick()){
            mActivity.onBackPressed();
        }
        super.leftClick();
    }

    @Override
    public boolean onBackPressed() {
        // Back closes a BaseFragment open in R.id.fl, such as the selection list, and reports the
        // key as used. With nothing there it returns false, so the key is not consumed here.
        Fragment fragment=getFragment(R.id.fl);
        if (fragment instanceof BaseFragment){
            BaseFragment baseFragment= (BaseFragment) fragment;
            removeFragment(baseFragment);
            return true;
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The plan is dropped with the view. After that, typeSelectResult's branches return early
        // and rigthClick shows the reload dialog.
        mRecordPlanBean=null;
    }

    @Override
    public void onSingleClick(View v) {
        // A new list for each click, filled only by the four selection rows.
        List<String> itemList =new ArrayList<>();
        switch (v.getId()){
            case R.id.channel_video_set_layout_week_cl://选择周
                itemList.addAll(Arrays.asList(mActivity.getResources().getStringArray(R.array.week_array)));
                chooseChannelFragment(R.id.channel_video_set_layout_week_cl,channelVideoSetLayoutWeekTvRight.getText().toString(),mActivity.getResources().getString(R.string.week),itemList);
                break;
            case R.id.channel_video_set_layout_video_model_cl:
                itemList.addAll(Arrays.asList(mActivity.getResources().getStringArray(R.array.record_mode)));
                chooseChannelFragment(R.id.channel_video_set_layout_video_model_cl,channelVideoSetLayoutVideoModelTvRight.getText().toString(),mActivity.getResources().getString(R.string.video_model),itemList);
                break;
            case R.id.channel_video_set_layout_prerecord_time_cl:
                // Devices with a father id get the nvr_ pre-record choices, the rest the plain
                // list, matching the conversion typeSelectResult applies.
                itemList.addAll(TextUtils.isEmpty(mInfoBean.getFatherDeviceId())?Arrays.asList(mActivity.getResources().getStringArray(R.array.record_pre_time)):Arrays.asList(mActivity.getResources().getStringArray(R.array.nvr_record_pre_time)));
                chooseChannelFragment(R.id.channel_video_set_layout_prerecord_time_cl,channelVideoSetLayoutPrerecordTimeTvRight.getText().toString(),mActivity.getResources().getString(R.string.prerecord_time),itemList);
                break;
            case R.id.channel_video_set_layout_video_delay_cl:
                // Same split for the delay choices.
                itemList.addAll(TextUtils.isEmpty(mInfoBean.getFatherDeviceId())?Arrays.asList(mActivity.getResources().getStringArray(R.array.record_delay_time)):Arrays.asList(mActivity.getResources().getStringArray(R.array.nvr_record_delay_time)));
                chooseChannelFragment(R.id.channel_video_set_layout_video_delay_cl,channelVideoSetLayoutVideoDelayTvRight.getText().toString(),mActivity.getResources().getString(R.string.video_delay),itemList);
                break;
            // Each time cell opens the picker with its own label's text and its own view id.
            case R.id.channel_video_set_layout_time_quantum_cl_start1:
                showTimeChoiceFragment(v.getId(),channelVideoSetLayoutTimeQuantumClStart1TvRight.getText().toString());
                break;
            case R.id.channel_video_set_layout_time_quantum_cl_end1:
                showTimeChoiceFragment(v.getId(),channelVideoSetLayoutTimeQuantumClEnd1TvRight.getText().toString());
                break;
            case R.id.channel_video_set_layout_time_quantum_cl_start2:
                showTimeChoiceFragment(v.getId(),channelVideoSetLayoutTimeQuantumClStart2TvRight.getText().toString());
                break;
            case R.id.channel_video_set_layout_time_quantum_cl_end2:
                showTimeChoiceFragment(v.getId(),channelVideoSetLayoutTimeQuantumClEnd2TvRight.getText().toString());
                break;
            case R.id.channel_video_set_layout_time_quantum_cl_start3:
                showTimeChoiceFragment(v.getId(),channelVideoSetLayoutTimeQuantumClStart3TvRight.getText().toString());
                break;
            case R.id.channel_video_set_layout_time_quantum_cl_end3:
                showTimeChoiceFragment(v.getId(),channelVideoSetLayoutTimeQuantumClEnd3TvRight.getText().toString());
                break;
            case R.id.channel_video_set_layout_time_quantum_cl_start4:
                showTimeChoiceFragment(v.getId(),channelVideoSetLayoutTimeQuantumClStart4TvRight.getText().toString());
                break;
            case R.id.channel_video_set_layout_time_quantum_cl_end4:
                showTimeChoiceFragment(v.getId(),channelVideoSetLayoutTimeQuantumClEnd4TvRight.getText().toString());
                break;
            case R.id.channel_video_set_layout_time_quantum_cl_start5:
                showTimeChoiceFragment(v.getId(),channelVideoSetLayoutTimeQuantumClStart5TvRight.getText().toString());
                break;
            case R.id.channel_video_set_layout_time_quantum_cl_end5:
                showTimeChoiceFragment(v.getId(),channelVideoSetLayoutTimeQuantumClEnd5TvRight.getText().toString());
                break;
            case R.id.channel_video_set_layout_time_quantum_cl_start6:
                showTimeChoiceFragment(v.getId(),channelVideoSetLayoutTimeQuantumClStart6TvRight.getText().toString());
                break;
            case R.id.channel_video_set_layout_time_quantum_cl_end6:
                showTimeChoiceFragment(v.getId(),channelVideoSetLayoutTimeQuantumClEnd6TvRight.getText().toString());
                break;
            case R.id.channel_video_set_layout_time_quantum_cl_start7:
                showTimeChoiceFragment(v.getId(),channelVideoSetLayoutTimeQuantumClStart7TvRight.getText().toString());
                break;
            case R.id.channel_video_set_layout_time_quantum_cl_end7:
                showTimeChoiceFragment(v.getId(),channelVideoSetLayoutTimeQuantumClEnd7TvRight.getText().toString());
                break;
            case R.id.channel_video_set_layout_time_quantum_cl_start8:
                showTimeChoiceFragment(v.getId(),channelVideoSetLayoutTimeQuantumClStart8TvRight.getText().toString());
                break;
            case R.id.channel_video_set_layout_time_quantum_cl_end8:
                showTimeChoiceFragment(v.getId(),channelVideoSetLayoutTimeQuantumClEnd8TvRight.getText().toString());
                break;
            case R.id.channel_video_set_layout_add_time_quantum:
                // Adds a row up to a total of 8. The new row shows whatever its labels hold: the
                // cleared defaults, or text left from before a removal.
                if (showTimeQuantum<8){
                    showTimeQuantum++;
                    formatTimeQuantum(showTimeQuantum);
                }else {
                    ToastUtils.getToastUtils().showToast(mActivity,mActivity.getResources().getString(R.string.max_add_8_time));
                }
                break;
            case R.id.channel_video_set_layout_remove_time_quantum:
                // Hides the last visible row; the first row can never be removed this way.
                checkIsRemoloveCustomTime();
                break;
            default:break;
        }
    }
    //操作需要隐藏或者显示的layout
    private void formatTimeQuantum(int time) {
        // Shows rows 1 to time and hides the rest; the remove button is shown from two rows up. 0
        // hides every row. 8, and any value past the listed cases, including a count above 8 from
        // initDataTime, shows all eight.
        switch (time){
            case 0:
                channelVideoSetLayoutTimeQuantumCl1.setVisibility(View.GONE);
                channelVideoSetLayoutTimeQuantumCl2.setVisibility(View.GONE);
                channelVideoSetLayoutTimeQuantumCl3.setVisibility(View.GONE);
                channelVideoSetLayoutTimeQuantumCl4.setVisibility(View.GONE);
                channelVideoSetLayoutTimeQuantumCl5.setVisibility(View.GONE);
                channelVideoSetLayoutTimeQuantumCl6.setVisibility(View.GONE);
                channelVideoSetLayoutTimeQuantumCl7.setVisibility(View.GONE);
                channelVideoSetLayoutTimeQuantumCl8.setVisibility(View.GONE);
                showHideRemove(false);
                break;
            case 1:
                channelVideoSetLayoutTimeQuantumCl1.setVisibility(View.VISIBLE);
                channelVideoSetLayoutTimeQuantumCl2.setVisibility(View.GONE);
                channelVideoSetLayoutTimeQuantumCl3.setVisibility(View.GONE);
                channelVideoSetLayoutTimeQuantumCl4.setVisibility(View.GONE);
                channelVideoSetLayoutTimeQuantumCl5.setVisibility(View.GONE);
                channelVideoSetLayoutTimeQuantumCl6.setVisibility(View.GONE);
                channelVideoSetLayoutTimeQuantumCl7.setVisibility(View.GONE);
                channelVideoSetLayoutTimeQuantumCl8.setVisibility(View.GONE);
                showHideRemove(false);
                break;
            case 2:
                channelVideoSetLayoutTimeQuantumCl1.setVisibility(View.VISIBLE);
                channelVideoSetLayoutTimeQuantumCl2.setVisibility(View.VISIBLE);
                channelVideoSetLayoutTimeQuantumCl3.setVisibility(View.GONE);
                channelVideoSetLayoutTimeQuantumCl4.setVisibility(View.GONE);
                channelVideoSetLayoutTimeQuantumCl5.setVisibility(View.GONE);
                channelVideoSetLayoutTimeQuantumCl6.setVisibility(View.GONE);
                channelVideoSetLayoutTimeQuantumCl7.setVisibility(View.GONE);
                channelVideoSetLayoutTimeQuantumCl8.setVisibility(View.GONE);
                showHideRemove(true);
                break;
            case 3:
                channelVideoSetLayoutTimeQuantumCl1.setVisibility(View.VISIBLE);
                channelVideoSetLayoutTimeQuantumCl2.setVisibility(View.VISIBLE);
                channelVideoSetLayoutTimeQuantumCl3.setVisibility(View.VISIBLE);
                channelVideoSetLayoutTimeQuantumCl4.setVisibility(View.GONE);
                channelVideoSetLayoutTimeQuantumCl5.setVisibility(View.GONE);
                channelVideoSetLayoutTimeQuantumCl6.setVisibility(View.GONE);
                channelVideoSetLayoutTimeQuantumCl7.setVisibility(View.GONE);
                channelVideoSetLayoutTimeQuantumCl8.setVisibility(View.GONE);
                showHideRemove(true);
                break;
            case 4:
                channelVideoSetLayoutTimeQuantumCl1.setVisibility(View.VISIBLE);
                channelVideoSetLayoutTimeQuantumCl2.setVisibility(View.VISIBLE);
                channelVideoSetLayoutTimeQuantumCl3.setVisibility(View.VISIBLE);
                channelVideoSetLayoutTimeQuantumCl4.setVisibility(View.VISIBLE);
                channelVideoSetLayoutTimeQuantumCl5.setVisibility(View.GONE);
                channelVideoSetLayoutTimeQuantumCl6.setVisibility(View.GONE);
                channelVideoSetLayoutTimeQuantumCl7.setVisibility(View.GONE);
                channelVideoSetLayoutTimeQuantumCl8.setVisibility(View.GONE);
                showHideRemove(true);
                break;
            case 5:
                channelVideoSetLayoutTimeQuantumCl1.setVisibility(View.VISIBLE);
                channelVideoSetLayoutTimeQuantumCl2.setVisibility(View.VISIBLE);
                channelVideoSetLayoutTimeQuantumCl3.setVisibility(View.VISIBLE);
                channelVideoSetLayoutTimeQuantumCl4.setVisibility(View.VISIBLE);
                channelVideoSetLayoutTimeQuantumCl5.setVisibility(View.VISIBLE);
                channelVideoSetLayoutTimeQuantumCl6.setVisibility(View.GONE);
                channelVideoSetLayoutTimeQuantumCl7.setVisibility(View.GONE);
                channelVideoSetLayoutTimeQuantumCl8.setVisibility(View.GONE);
                showHideRemove(true);
                break;
            case 6:
                channelVideoSetLayoutTimeQuantumCl1.setVisibility(View.VISIBLE);
                channelVideoSetLayoutTimeQuantumCl2.setVisibility(View.VISIBLE);
                channelVideoSetLayoutTimeQuantumCl3.setVisibility(View.VISIBLE);
                channelVideoSetLayoutTimeQuantumCl4.setVisibility(View.VISIBLE);
                channelVideoSetLayoutTimeQuantumCl5.setVisibility(View.VISIBLE);
                channelVideoSetLayoutTimeQuantumCl6.setVisibility(View.VISIBLE);
                channelVideoSetLayoutTimeQuantumCl7.setVisibility(View.GONE);
                channelVideoSetLayoutTimeQuantumCl8.setVisibility(View.GONE);
                showHideRemove(true);
                break;
            case 7:
                channelVideoSetLayoutTimeQuantumCl1.setVisibility(View.VISIBLE);
                channelVideoSetLayoutTimeQuantumCl2.setVisibility(View.VISIBLE);
                channelVideoSetLayoutTimeQuantumCl3.setVisibility(View.VISIBLE);
                channelVideoSetLayoutTimeQuantumCl4.setVisibility(View.VISIBLE);
                channelVideoSetLayoutTimeQuantumCl5.setVisibility(View.VISIBLE);
                channelVideoSetLayoutTimeQuantumCl6.setVisibility(View.VISIBLE);
                channelVideoSetLayoutTimeQuantumCl7.setVisibility(View.VISIBLE);
                channelVideoSetLayoutTimeQuantumCl8.setVisibility(View.GONE);
                showHideRemove(true);
                break;
            default:
                channelVideoSetLayoutTimeQuantumCl1.setVisibility(View.VISIBLE);
                channelVideoSetLayoutTimeQuantumCl2.setVisibility(View.VISIBLE);
                channelVideoSetLayoutTimeQuantumCl3.setVisibility(View.VISIBLE);
                channelVideoSetLayoutTimeQuantumCl4.setVisibility(View.VISIBLE);
                channelVideoSetLayoutTimeQuantumCl5.setVisibility(View.VISIBLE);
                channelVideoSetLayoutTimeQuantumCl6.setVisibility(View.VISIBLE);
                channelVideoSetLayoutTimeQuantumCl7.setVisibility(View.VISIBLE);
                channelVideoSetLayoutTimeQuantumCl8.setVisibility(View.VISIBLE);
                showHideRemove(true);
                break;
        }
    }

    private boolean checkIsRemoloveCustomTime() {
        // Looks for the highest visible row from 8 down to 2, hides it and sets the count one
        // lower; the remove button is hidden again once only row 1 is left. With only row 1 or no
        // row visible, nothing changes and false is returned. A hidden row keeps its label text,
        // but temporaryStorageTimeQuantum zeroes the matching entry in the plan.
        if (channelVideoSetLayoutTimeQuantumCl8.getVisibility()==View.VISIBLE){
            formatTimeQuantum(7);
            showTimeQuantum=7;
            showHideRemove(true);
            return  true;
        }else if (channelVideoSetLayoutTimeQuantumCl7.getVisibility()==View.VISIBLE){
            formatTimeQuantum(6);
            showTimeQuantum=6;
            showHideRemove(true);
            return  true;
        }else if (channelVideoSetLayoutTimeQuantumCl6.getVisibility()==View.VISIBLE){
            formatTimeQuantum(5);
            showTimeQuantum=5;
            showHideRemove(true);
            return  true;
        }else if (channelVideoSetLayoutTimeQuantumCl5.getVisibility()==View.VISIBLE){
            formatTimeQuantum(4);
            showTimeQuantum=4;
            showHideRemove(true);
            return  true;
        }else if (channelVideoSetLayoutTimeQuantumCl4.getVisibility()==View.VISIBLE){
            formatTimeQuantum(3);
            showTimeQuantum=3;
            showHideRemove(true);
            return  true;
        }else if (channelVideoSetLayoutTimeQuantumCl3.getVisibility()==View.VISIBLE){
            formatTimeQuantum(2);
            showTimeQuantum=2;
            showHideRemove(true);
            return  true;
        }else if (channelVideoSetLayoutTimeQuantumCl2.getVisibility()==View.VISIBLE){
            formatTimeQuantum(1);
            showTimeQuantum=1;
            showHideRemove(false);
            return  true;
        }
        return false;
    }

    //是否显示移除时间段按钮
    public void showHideRemove(boolean isShow){
        // Checks the current state first so a repeated call does not set the visibility again.
        // Hiding uses GONE, and a button that is INVISIBLE counts as hidden and is left as it is.
        if(isShow){
            if (channelVideoSetLayoutRemoveTimeQuantum.getVisibility()==View.VISIBLE) return;
            channelVideoSetLayoutRemoveTimeQuantum.setVisibility(View.VISIBLE);
        }else {
            if (channelVideoSetLayoutRemoveTimeQuantum.getVisibility()!=View.VISIBLE) return;
            channelVideoSetLayoutRemoveTimeQuantum.setVisibility(View.GONE);
        }
    }

    //清空 时间段
    private void clearTimeQuantum() {
        // Resets all sixteen labels to the zero_hour and end_hour resource texts without changing
        // which rows are shown. formatTimeQuantum and the add button decide visibility, and these
        // texts are later parsed by formatTime(String).
        AppHelper.setTextFromResource(mActivity,R.string.zero_hour,channelVideoSetLayoutTimeQuantumClStart1TvRight);
        AppHelper.setTextFromResource(mActivity,R.string.zero_hour,channelVideoSetLayoutTimeQuantumClStart2TvRight);
        AppHelper.setTextFromResource(mActivity,R.string.zero_hour,channelVideoSetLayoutTimeQuantumClStart3TvRight);
        AppHelper.setTextFromResource(mActivity,R.string.zero_hour,channelVideoSetLayoutTimeQuantumClStart4TvRight);
        AppHelper.setTextFromResource(mActivity,R.string.zero_hour,channelVideoSetLayoutTimeQuantumClStart5TvRight);
        AppHelper.setTextFromResource(mActivity,R.string.zero_hour,channelVideoSetLayoutTimeQuantumClStart6TvRight);
        AppHelper.setTextFromResource(mActivity,R.string.zero_hour,channelVideoSetLayoutTimeQuantumClStart7TvRight);
        AppHelper.setTextFromResource(mActivity,R.string.zero_hour,channelVideoSetLayoutTimeQuantumClStart8TvRight);
        AppHelper.setTextFromResource(mActivity,R.string.end_hour,channelVideoSetLayoutTimeQuantumClEnd1TvRight);
        AppHelper.setTextFromResource(mActivity,R.string.end_hour,channelVideoSetLayoutTimeQuantumClEnd2TvRight);
        AppHelper.setTextFromResource(mActivity,R.string.end_hour,channelVideoSetLayoutTimeQuantumClEnd3TvRight);
        AppHelper.setTextFromResource(mActivity,R.string.end_hour,channelVideoSetLayoutTimeQuantumClEnd4TvRight);
        AppHelper.setTextFromResource(mActivity,R.string.end_hour,channelVideoSetLayoutTimeQuantumClEnd5TvRight);
        AppHelper.setTextFromResource(mActivity,R.string.end_hour,channelVideoSetLayoutTimeQuantumClEnd6TvRight);
        AppHelper.setTextFromResource(mActivity,R.string.end_hour,channelVideoSetLayoutTimeQuantumClEnd7TvRight);
        AppHelper.setTextFromResource(mActivity,R.string.end_hour,channelVideoSetLayoutTimeQuantumClEnd8TvRight);
    }

    /**
     * Copies the shown rows back into the day's existing RecordPlanTime objects by position: row N
     * writes entry N-1, and a hidden row zeroes its entry. Only existing entries are written, so a
     * three-entry list keeps at most three rows, and entries past the eighth are left alone. A day
     * loaded as [00:00-00:00, 08:00-09:00] shows one row, and storing writes 08:00-09:00 into
     * entry 0 and zeroes entry 1. A null map or day list stores nothing.
     */
    private void temporaryStorageTimeQuantum(int week) {
        if (mRecordPlanBean.getRecordSchedMap()==null) return;
        List<RecordPlanTime> datas = mRecordPlanBean.getRecordSchedMap().get(week);
        if (datas==null) return;
        for (int z=0;z<datas.size();z++){
            RecordPlanTime item=datas.get(z);
            switch (z){
                case 0://1
                    // A visible row's start and end labels are parsed back from H:M text, so a
                    // label holding anything else throws here.
                    if (channelVideoSetLayoutTimeQuantumCl1.getVisibility()==View.VISIBLE){//如果选择显示
                        //设置开始时间
                        int[] data=formatTime(channelVideoSetLayoutTimeQuantumClStart1TvRight.getText().toString());
                        item.setStartHour(data[0]);
                        item.setStartMinute(data[1]);
                        //设置结束时间
                        data=formatTime(channelVideoSetLayoutTimeQuantumClEnd1TvRight.getText().toString());
                        item.setEndHour(data[0]);
                        item.setEndMinute(data[1]);
                    }else {//没有选择的地方，相应的数据置零
                        item.setStartHour(0);
                        item.setStartMinute(0);
                        item.setEndHour(0);
                        item.setEndMinute(0);
                    }
                    break;
                case 1://2
                    if (channelVideoSetLayoutTimeQuantumCl2.getVisibility()==View.VISIBLE){//如果选择显示
                        //设置开始时间
                        int[] data=formatTime(channelVideoSetLayoutTimeQuantumClStart2TvRight.getText().toString());
                        item.setStartHour(data[0]);
                        item.setStartMinute(data[1]);
                        //设置结束时间
                        data=formatTime(channelVideoSetLayoutTimeQuantumClEnd2TvRight.getText().toString());
                        item.setEndHour(data[0]);
                        item.setEndMinute(data[1]);
                    }else {//没有选择的地方，相应的数据置零
                        item.setStartHour(0);
                        item.setStartMinute(0);
                        item.setEndHour(0);
                        item.setEndMinute(0);
                    }
                    break;
                case 2://3
                    if (channelVideoSetLayoutTimeQuantumCl3.getVisibility()==View.VISIBLE){//如果选择显示
                        //设置开始时间
                        int[] data=formatTime(channelVideoSetLayoutTimeQuantumClStart3TvRight.getText().toString());
                        item.setStartHour(data[0]);
                        item.setStartMinute(data[1]);
                        //设置结束时间
                        data=formatTime(channelVideoSetLayoutTimeQuantumClEnd3TvRight.getText().toString());
                        item.setEndHour(data[0]);
                        item.setEndMinute(data[1]);
                    }else {//没有选择的地方，相应的数据置零
                        item.setStartHour(0);
                        item.setStartMinute(0);
                        item.setEndHour(0);
                        item.setEndMinute(0);
                    }
                    break;
                case 3://4
                    if (channelVideoSetLayoutTimeQuantumCl4.getVisibility()==View.VISIBLE){//如果选择显示
                        //设置开始时间
                        int[] data=formatTime(channelVideoSetLayoutTimeQuantumClStart4TvRight.getText().toString());
                        item.setStartHour(data[0]);
                        item.setStartMinute(data[1]);
                        //设置结束时间
                        data=formatTime(channelVideoSetLayoutTimeQuantumClEnd4TvRight.getText().toString());
                        item.setEndHour(data[0]);
                        item.setEndMinute(data[1]);
                    }else {//没有选择的地方，相应的数据置零
                        item.setStartHour(0);
                        item.setStartMinute(0);
                        item.setEndHour(0);
                        item.setEndMinute(0);
                    }
                    break;
                case 4://5
                    if (channelVideoSetLayoutTimeQuantumCl5.getVisibility()==View.VISIBLE){//如果选择显示
                        //设置开始时间
                        int[] data=formatTime(channelVideoSetLayoutTimeQuantumClStart5TvRight.getText().toString());
                        item.setStartHour(data[0]);
                        item.setStartMinute(data[1]);
                        //设置结束时间
                        data=formatTime(channelVideoSetLayoutTimeQuantumClEnd5TvRight.getText().toString());
                        item.setEndHour(data[0]);
                        item.setEndMinute(data[1]);
                    }else {//没有选择的地方，相应的数据置零
                        item.setStartHour(0);
                        item.setStartMinute(0);
                        item.setEndHour(0);
                        item.setEndMinute(0);
                    }
                    break;
                case 5://6
                    if (channelVideoSetLayoutTimeQuantumCl6.getVisibility()==View.VISIBLE){//如果选择显示
                        //设置开始时间
                        int[] data=formatTime(channelVideoSetLayoutTimeQuantumClStart6TvRight.getText().toString());
                        item.setStartHour(data[0]);
                        item.setStartMinute(data[1]);
                        //设置结束时间
                        data=formatTime(channelVideoSetLayoutTimeQuantumClEnd6TvRight.getText().toString());
                        item.setEndHour(data[0]);
                        item.setEndMinute(data[1]);
                    }else {//没有选择的地方，相应的数据置零
                        item.setStartHour(0);
                        item.setStartMinute(0);
                        item.setEndHour(0);
                        item.setEndMinute(0);
                    }
                    break;
                case 6://7
                    if (channelVideoSetLayoutTimeQuantumCl7.getVisibility()==View.VISIBLE){//如果选择显示
                        //设置开始时间
                        int[] data=formatTime(channelVideoSetLayoutTimeQuantumClStart7TvRight.getText().toString());
                        item.setStartHour(data[0]);
                        item.setStartMinute(data[1]);
                        //设置结束时间
                        data=formatTime(channelVideoSetLayoutTimeQuantumClEnd7TvRight.getText().toString());
                        item.setEndHour(data[0]);
                        item.setEndMinute(data[1]);
                    }else {//没有选择的地方，相应的数据置零
                        item.setStartHour(0);
                        item.setStartMinute(0);
                        item.setEndHour(0);
                        item.setEndMinute(0);
                    }
                    break;
                case 7://8
                    if (channelVideoSetLayoutTimeQuantumCl8.getVisibility()==View.VISIBLE){//如果选择显示
                        //设置开始时间
                        int[] data=formatTime(channelVideoSetLayoutTimeQuantumClStart8TvRight.getText().toString());
                        item.setStartHour(data[0]);
                        item.setStartMinute(data[1]);
                        //设置结束时间
                        data=formatTime(channelVideoSetLayoutTimeQuantumClEnd8TvRight.getText().toString());
                        item.setEndHour(data[0]);
                        item.setEndMinute(data[1]);
                    }else {//没有选择的地方，相应的数据置零
                        item.setStartHour(0);
                        item.setStartMinute(0);
                        item.setEndHour(0);
                        item.setEndMinute(0);
                    }
                    break;
            }
        }
    }
    //提交数据
    @Override
    public void rigthClick() {
        // super.rigthClick runs first, even when nothing ends up being sent.
        super.rigthClick();
        if (mRecordPlanBean!=null){
            // Stores the day shown now, since its edited rows exist only in the labels until this
            // call.
            temporaryStorageTimeQuantum(TimeUtils.stringToWeek2(channelVideoSetLayoutWeekTvRight.getText().toString()));
            // The edited plan is submitted only when moreConsistent returns true for it and the
            // snapshot; otherwise a modify_data_before_submitting toast is shown and nothing is
            // sent.
            if (DataPropertyComparUtil.moreConsistent(mRecordPlanBean,copyRecordPlanBean)){
                parseData(mRecordPlanBean);
            }else {
                ToastUtils.getToastUtils().showToast(mActivity,mActivity.getResources().getString(R.string.modify_data_before_submitting));
            }
        }else {
            // No plan is loaded, or the view was rebuilt: shows the reopen dialog with index 0.
            CreatDialog(0);
        }
    }

    public void setRecordPlanBean(RecordPlanBean recordPlanBean) {
        // The snapshot has to be taken here, before any edit, because edits change
        // mRecordPlanBean's RecordPlanTime objects in place; rigthClick compares against it.
        this.mRecordPlanBean = recordPlanBean;
        copyRecordPlanBean= DataPropertyComparUtil.copyData(recordPlanBean,RecordPlanBean.class);
    }

    //提交数据
    private void parseData(RecordPlanBean recordPlanBean) {
        // A plan with no schedule map is dropped without any message.
        if (recordPlanBean.getRecordSchedMap()==null) return;
        Map<Integer, List<RecordPlanTime>> timeMap=recordPlanBean.getRecordSchedMap();
        // Seven days by eight slots by four ints {startHour, startMinute, endHour, endMinute}. The
        // map key is used as the day index and list position as the slot; slots not filled from
        // the map stay all zero.
        int returnData[][][]=new int[7][8][4];
        for (Map.Entry<Integer, List<RecordPlanTime>> entry : timeMap.entrySet()) {
            List<RecordPlanTime> mData=entry.getValue();
            for (int z = 0; z<mData.size(); z++){
                RecordPlanTime timeItem=mData.get(z);
                // The first bad period stops the whole save: an error toast names its day and
                // 1-based slot, and nothing is sent.
                if (checkTimeIsError(timeItem)){
                    showErrorInfo(entry.getKey(),z);
                    return;
                }
                int data[]={timeItem.getStartHour(),timeItem.getStartMinute(),timeItem.getEndHour(),timeItem.getEndMinute()};
                // For example, day 1, slot 0 at 08:00-09:30 stores {8, 0, 9, 30} in
                // returnData[1][0]; all-zero entries are stored as zeros.
                returnData[entry.getKey()][z]=data;
            }
        }

        try {
            // The nested int array becomes nested JSON arrays such as
            // [[[8,0,9,30],[0,0,0,0],...],...], and the same text is written into the plan's
            // RecordSched before sending.
            JSONArray jsonArray=new JSONArray(returnData);

            recordPlanBean.setRecordSched(jsonArray.toString());

            JSONObject params = new JSONObject();
            // Request body: Method 2 with the plan's record time, pre-record time, mode and
            // schedule JSON string, sent by the presenter for this device id.
            params.put("Method",2);
            params.put("RecordTime",recordPlanBean.getRecordTime());
            params.put("PreRecordTime",recordPlanBean.getPreRecordTime());
            params.put("RecordMode",recordPlanBean.getRecordMode());
            params.put("RecordSched",recordPlanBean.getRecordSched());

            mPersenter.setDeviceRecordingPlan(mInfoBean.getDeviceId(),params);
        } catch (JSONException e) {
            // A JSON failure is only printed, and no request is made.
            e.printStackTrace();
        }
    }

    private void showErrorInfo(Integer week, int z) {
        //弹出 显示错误数据
        String weeks[]=mActivity.getResources().getStringArray(R.array.week_array);
        String errorInfo=mActivity.getResources().getString(R.string.wrong_time_setting);
        // "%d" in wrong_time_setting is replaced with the 1-based slot, so slot index 2 is shown
        // as 3; the text is the day name, a comma, then that message.
        StringBuilder rightInfo=new StringBuilder(weeks[week]).append(",").append(errorInfo.replace("%d",""+(z+1)));
        // The toast uses the application instance rather than mActivity.
        ToastUtils.getToastUtils().showToast(AApplication.getInstance(),rightInfo.toString());
    }
}
