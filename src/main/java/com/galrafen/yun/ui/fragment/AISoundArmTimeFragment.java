/*
 * Edits a device's weekly alarm schedule: for each of seven days, up to eight start/stop time
 * rows, loaded from and saved through the parent DeviceConfigForAIFragment. initCreat asks the
 * parent for the bean with code 65920, and handleMessage copies its alarm time lists into mWeekMap
 * and mWeekSaveMap and then shows Monday. setWeek draws a day's used slots into the first rows,
 * and getWeek checks the visible rows and writes the day back into mWeekSaveMap. Switching day and
 * saving both run getWeek first, so edits to the shown day are kept before anything else happens.
 * save turns mWeekSaveMap into the bean's alarm time list and hands it to the parent with code
 * 65921, which handleMessage reports with a toast. showTimeQuantum, the number of visible rows, is
 * shared by the add and subtract buttons, setWeek and formatTimeadd.
 */
package com.galrafen.yun.ui.fragment;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.aliyun.alink.linksdk.alcs.jsengine.AliyunRequestHelper;
import helper.ListUtils;
import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.google.gson.Gson;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.VoiceLinkTimeBean;
import com.galrafen.yun.controller.AppHelper;
import com.galrafen.yun.other.SeeApplication;
import com.galrafen.yun.ui.base.BaseFragment;
import com.galrafen.yun.ui.dialog.StandardTypeSelectionFragment;
import com.galrafen.yun.ui.dialog.TimeSelectionDialogFragment;
import com.galrafen.yun.util.FragmentCheckUtil;
import com.galrafen.yun.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 设备报警时间管理页面
 */
public class AISoundArmTimeFragment extends BaseFragment<DeviceConfigForAIFragment> implements View.OnClickListener{
    public final static  String TAG = "AISoundArmTimeFragment" ;
    /**
     * Views bound by ButterKnife. Rows 0 to 7 each have a container theirtimeLyN whose visibility
     * marks the row as in use. Each row also has a start picker LyN0 showing StartN and a stop
     * picker LyN1 showing StopN. The texts hold times as "HH:MM".
     */
    @BindView(R.id.theirtime_back)
    ImageView theirtimeBack;
    @BindView(R.id.theirtime_week_ly)
    LinearLayout theirtimeWeekLy;
    @BindView(R.id.theirtime_weekday)
    TextView mWeekTextView;
    @BindView(R.id.theirtime_ly0)
    LinearLayout theirtimeLy0;
    @BindView(R.id.theirtime_ly00)
    LinearLayout theirtimeLy00;
    @BindView(R.id.theirtime_start0)
    TextView theirtimeStart0;
    @BindView(R.id.theirtime_ly01)
    LinearLayout theirtimeLy01;
    @BindView(R.id.theirtime_stop0)
    TextView theirtimeStop0;
    @BindView(R.id.theirtime_ly1)
    LinearLayout theirtimeLy1;
    @BindView(R.id.theirtime_ly10)
    LinearLayout theirtimeLy10;
    @BindView(R.id.theirtime_start1)
    TextView theirtimeStart1;
    @BindView(R.id.theirtime_ly11)
    LinearLayout theirtimeLy11;
    @BindView(R.id.theirtime_stop1)
    TextView theirtimeStop1;
    @BindView(R.id.theirtime_ly2)
    LinearLayout theirtimeLy2;
    @BindView(R.id.theirtime_ly20)
    LinearLayout theirtimeLy20;
    @BindView(R.id.theirtime_start2)
    TextView theirtimeStart2;
    @BindView(R.id.theirtime_ly21)
    LinearLayout theirtimeLy21;
    @BindView(R.id.theirtime_stop2)
    TextView theirtimeStop2;
    @BindView(R.id.theirtime_ly3)
    LinearLayout theirtimeLy3;
    @BindView(R.id.theirtime_ly30)
    LinearLayout theirtimeLy30;
    @BindView(R.id.theirtime_start3)
    TextView theirtimeStart3;
    @BindView(R.id.theirtime_ly31)
    LinearLayout theirtimeLy31;
    @BindView(R.id.theirtime_stop3)
    TextView theirtimeStop3;
    @BindView(R.id.theirtime_ly4)
    LinearLayout theirtimeLy4;
    @BindView(R.id.theirtime_ly40)
    LinearLayout theirtimeLy40;
    @BindView(R.id.theirtime_start4)
    TextView theirtimeStart4;
    @BindView(R.id.theirtime_ly41)
    LinearLayout theirtimeLy41;
    @BindView(R.id.theirtime_stop4)
    TextView theirtimeStop4;
    @BindView(R.id.theirtime_ly5)
    LinearLayout theirtimeLy5;
    @BindView(R.id.theirtime_ly50)
    LinearLayout theirtimeLy50;
    @BindView(R.id.theirtime_start5)
    TextView theirtimeStart5;
    @BindView(R.id.theirtime_ly51)
    LinearLayout theirtimeLy51;
    @BindView(R.id.theirtime_stop5)
    TextView theirtimeStop5;
    @BindView(R.id.theirtime_ly6)
    LinearLayout theirtimeLy6;
    @BindView(R.id.theirtime_ly60)
    LinearLayout theirtimeLy60;
    @BindView(R.id.theirtime_start6)
    TextView theirtimeStart6;
    @BindView(R.id.theirtime_ly61)
    LinearLayout theirtimeLy61;
    @BindView(R.id.theirtime_stop6)
    TextView theirtimeStop6;
    @BindView(R.id.theirtime_ly7)
    LinearLayout theirtimeLy7;
    @BindView(R.id.theirtime_ly70)
    LinearLayout theirtimeLy70;
    @BindView(R.id.theirtime_start7)
    TextView theirtimeStart7;
    @BindView(R.id.theirtime_ly71)
    LinearLayout theirtimeLy71;
    @BindView(R.id.theirtime_stop7)
    TextView theirtimeStop7;
    /**
     * Add and subtract change showTimeQuantum by one and redraw the rows through formatTimeadd.
     */
    @BindView(R.id.theirtime_add)
    RelativeLayout theirtimeAdd;
    @BindView(R.id.theirtime_subtract)
    RelativeLayout theirtimeSubtract;
    /**
     * Save runs getWeek and then save; the page's data is only sent from here.
     */
    @BindView(R.id.theirtime_save)
    TextView theirtimeSave;
    /* 时间段个数 */
    int showTimeQuantum = 0;
    /**
     * Localized day names from Monday to Sunday. A name's position is the day index used as the
     * key in both maps, and handleMessage pairs position i with entry i of the loaded alarm time
     * list. getWeek and setWeek find the shown day by matching the week TextView's text against
     * these names.
     */
    List<String> mWeekLists = new ArrayList<String>();
    /**
     * Maps a day index to eight slots of [start hour, start minute, stop hour, stop minute] as
     * loaded. It is only written in handleMessage, and setWeek falls back to it when mWeekSaveMap
     * lacks the day. While it is empty, getWeek and setWeek return at once, which blocks saving
     * and day switching before data arrives.
     */
    ConcurrentHashMap<Integer, List<List<Integer>>> mWeekMap = new ConcurrentHashMap<>();
    /**
     * Edited copy of the schedule. It starts with the loaded entries, and each successful getWeek
     * replaces the shown day's entry with new lists read from the rows. save sends the days held
     * here.
     */
    ConcurrentHashMap<Integer, List<List<Integer>>> mWeekSaveMap = new ConcurrentHashMap<>();
    /**
     * Bean from the last load reply that carried data. save stops with a data error toast while it
     * is null; otherwise save writes the alarm times into it before sending it.
     */
    VoiceLinkTimeBean.DataBean mLinkConfigParam;

    @Override
    public int getLayoutId() {
        // The layout must contain every view id bound above.
        return R.layout.channel_human_arm_time_layout;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void initCreat() {
        // Counting starts at zero rows, and subtract stays hidden until formatTimeadd shows at
        // least two rows.
        showTimeQuantum = 0;
        theirtimeSubtract.setVisibility(View.GONE);
        // The ids registered here are the ones onSingleClick switches on; each of the sixteen row
        // pickers (start and stop for eight rows) leads to the time dialog.
        theirtimeBack.setOnClickListener(this);
        theirtimeSave.setOnClickListener(this);
        theirtimeWeekLy.setOnClickListener(this);
        theirtimeSubtract.setOnClickListener(this);
        theirtimeAdd.setOnClickListener(this);
        theirtimeLy00.setOnClickListener(this);
        theirtimeLy01.setOnClickListener(this);
        theirtimeLy10.setOnClickListener(this);
        theirtimeLy11.setOnClickListener(this);
        theirtimeLy20.setOnClickListener(this);
        theirtimeLy21.setOnClickListener(this);
        theirtimeLy30.setOnClickListener(this);
        theirtimeLy31.setOnClickListener(this);
        theirtimeLy40.setOnClickListener(this);
        theirtimeLy41.setOnClickListener(this);
        theirtimeLy50.setOnClickListener(this);
        theirtimeLy51.setOnClickListener(this);
        theirtimeLy60.setOnClickListener(this);
        theirtimeLy61.setOnClickListener(this);
        theirtimeLy70.setOnClickListener(this);
        theirtimeLy71.setOnClickListener(this);

        // The list is cleared first so that a repeated initCreat does not append a second set of
        // names and shift the day indexes.
        mWeekLists.clear();
        mWeekLists.add(getString(R.string.monday));
        mWeekLists.add(getString(R.string.tuesday));
        mWeekLists.add(getString(R.string.wednesday));
        mWeekLists.add(getString(R.string.thursday));
        mWeekLists.add(getString(R.string.friday));
        mWeekLists.add(getString(R.string.saturday));
        mWeekLists.add(getString(R.string.sunday));
        // Asks the parent for the alarm time bean. 65920 is the what value that handleMessage
        // treats as that bean, so the rows stay empty until it arrives.
        getMyParentFragment().getAIVoiceLinkBean(65920);
    }

    /**
     * Handles two results: the loaded bean (65920) and the text returned for a save (65921). It
     * returns false in every case.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 65920:
                if (msg != null && msg.obj != null) {
                    // If the reply has no data, a toast is shown but the code continues with
                    // whatever mLinkConfigParam already held, so an empty reply keeps an earlier
                    // bean.
                    if (((VoiceLinkTimeBean) msg.obj) != null && ((VoiceLinkTimeBean) msg.obj).getData() != null) {
                        mLinkConfigParam = ((VoiceLinkTimeBean) msg.obj).getData();
                    } else {
                        AppHelper.showToastResource(R.string.data_error, ToastUtils.getToastUtils(), AApplication.getInstance());
                    }
                    List<List<List<Integer>>> mData = null;
                    if (mLinkConfigParam != null && mLinkConfigParam.getAlarmTime() != null) {
                        mData = mLinkConfigParam.getAlarmTime();
                    }
                    // Entry i of the alarm time list becomes day key i. putAll copies references,
                    // so both maps first share the same slot lists; getWeek later replaces entries
                    // and does not modify those lists.
                    if (mData != null && mData.size() > 0) {
                        for (int i = 0; i < mData.size(); i++) {
                            mWeekMap.put(i, mData.get(i));
                        }
                        mWeekSaveMap.putAll(mWeekMap);
                    }
                    // Monday is always shown first after a load. setWeek draws its slots and
                    // getWeek reads them straight back, so mWeekSaveMap holds Monday in row form,
                    // with used slots moved together (e.g. [empty, 08:00–09:00, …] becomes
                    // [08:00–09:00, empty, …]). If a loaded slot's start is not before its stop,
                    // the row error toast appears right after loading.
                    mWeekTextView.setText(getString(R.string.monday));
                    setWeek();
                    getWeek();
                    Gson gson = new Gson();
                    gson.toJson(mLinkConfigParam);
                }
                break;
            case 65921:
                // The text sent back for a save is appended to the localized
                // smart_string_theirtime prefix and shown as a toast.
                String res = (String) msg.obj;
                ToastUtils utils = ToastUtils.getToastUtils();
                String s = SeeApplication.getResourcesContext().getResources().getString(R.string.smart_string_theirtime);
                utils.showToast(AApplication.getInstance(), s + res);
                break;
            default:
                break;
        }
        return false;
    }
    @Override
    public void onSingleClick(View view) {
        switch (view.getId()) {
            case R.id.theirtime_back:
                if (!flagLeftClick()) {
                    mActivity.onBackPressed();
                }
                break;
            case R.id.theirtime_save:
                // getWeek checks the shown day and stores it into mWeekSaveMap. A bad row stops
                // the save with its error toast. Data that has not loaded yet (empty mWeekMap)
                // also stops the save, but without a toast.
                if (!getWeek()) {
                    return;
                }
                save();
                break;
            // The picked day goes to editChange, which stores the shown day's rows before it
            // switches.
            case R.id.theirtime_week_ly:
                StandardTypeSelectionFragment weekFragment = new StandardTypeSelectionFragment();
                // The picker opens with the currently shown day selected. Its callback passes the
                // chosen name on as week.
                weekFragment.initData(view.getId(), getString(R.string.week), "", mWeekLists,
                        mWeekLists.indexOf(mWeekTextView.getText().toString()), (id, index, week) -> editChange(week, index));
                addFragment(weekFragment, R.id.fl, "StandardTypeSelectionFragment");
                break;
            case R.id.theirtime_add:
                // The cap of 8 matches the eight row views and the eight slots stored per day.
                // formatTimeadd then shows the next row, which holds default times because hidden
                // rows are always reset.
                if (showTimeQuantum < 8) {
                    showTimeQuantum = showTimeQuantum + 1;
                    formatTimeadd(showTimeQuantum);
                } else {
                    AliyunRequestHelper.showToast(mActivity, R.string.max_add_8_time, ToastUtils.getToastUtils(), mActivity);
                }
                break;
            case R.id.theirtime_subtract:
                // Removing a row resets it as well, because formatTimeadd calls resetTime with the
                // new count. For example, going from 3 rows to 2 runs resetTime(2), so row 2 loses
                // its times and will show defaults if it is added again.
                if (showTimeQuantum > 0) {
                    showTimeQuantum = showTimeQuantum - 1;
                    formatTimeadd(showTimeQuantum);
                } else {
                    AliyunRequestHelper.showToast(mActivity, R.string.min_0_time, ToastUtils.getToastUtils(), mActivity);
                }
                break;
            case R.id.theirtime_ly00:
            case R.id.theirtime_ly10:
            case R.id.theirtime_ly20:
            case R.id.theirtime_ly30:
            case R.id.theirtime_ly40:
            case R.id.theirtime_ly50:
            case R.id.theirtime_ly60:
            case R.id.theirtime_ly70:
            case R.id.theirtime_ly01:
            case R.id.theirtime_ly11:
            case R.id.theirtime_ly21:
            case R.id.theirtime_ly31:
            case R.id.theirtime_ly41:
            case R.id.theirtime_ly51:
            case R.id.theirtime_ly61:
            case R.id.theirtime_ly71:
                // Each start or stop container opens the time dialog with its own id.
                // setChioseTime accepts these same ids to pick which TextView to update.
                showTimeChoiceFragment(view.getId());
                break;
        }
    }
    /**
     * Writes every day held in mWeekSaveMap into the bean and passes it to the parent. The shown
     * day's edits reach mWeekSaveMap only through getWeek, which the save click runs first. Days
     * that never loaded are not in the map and so are not sent.
     */
    public void save() {
        if (mLinkConfigParam == null) {
            AppHelper.showToastResource(R.string.data_error, ToastUtils.getToastUtils(), AApplication.getInstance());
            return;
        }
        List<List<List<Integer>>> alarmTimeList = new ArrayList<>();
        // Adds one slot list per stored day, in the map's iteration order.
        for (Map.Entry<Integer, List<List<Integer>>> entry : mWeekSaveMap.entrySet()) {
            alarmTimeList.add(entry.getValue());
        }
        mLinkConfigParam.setAlarmTime(alarmTimeList);
        // setActionType(1) is set on every save, before the bean is handed over.
        mLinkConfigParam.setActionType(1);
        Gson gson = new Gson();
        gson.toJson(mLinkConfigParam);
        // The parent sends the bean. 65921 is the what value whose handleMessage case shows the
        // returned text.
        getMyParentFragment().setAIVoiceLinkBean(mLinkConfigParam, 65921);
    }


    /**
     * Checks the visible rows of the shown day and stores all eight rows as that day's slots in
     * mWeekSaveMap. It returns false without storing anything when no data has loaded or a visible
     * row fails the check.
     */
    public boolean getWeek() {
        if (mWeekMap == null || mWeekMap.size() == 0) {
            return false;
        }
        String dayOfWeek = mWeekTextView.getText().toString();
        // The day index stays 0 (Monday) when the shown text matches none of the day names.
        int index = 0;
        for (int i = 0; i < mWeekLists.size(); i++) {
            if (mWeekLists.get(i).equals(dayOfWeek)) {
                index = i;
                break;
            }
        }
        // Each row's times are compared as HHMM numbers from transTime2Int. Texts are parsed for
        // every row, but only visible rows are checked. The first row whose start is not before
        // its stop gives an error; for example, 09:00–08:30 compares 900 >= 830. Equal times fail
        // too.
        int start0 = transTime2Int(theirtimeStart0.getText().toString());
        int stop0 = transTime2Int(theirtimeStop0.getText().toString());
        if (theirtimeLy0.getVisibility() == View.VISIBLE) {
            if (start0 >= stop0) {
                showErrorInfo(index, 0);
                return false;
            }
        }
        int start1 = transTime2Int(theirtimeStart1.getText().toString());
        int stop1 = transTime2Int(theirtimeStop1.getText().toString());
        if (theirtimeLy1.getVisibility() == View.VISIBLE) {
            if (start1 >= stop1) {
                showErrorInfo(index, 1);
                return false;
            }
        }
        int start2 = transTime2Int(theirtimeStart2.getText().toString());
        int stop2 = transTime2Int(theirtimeStop2.getText().toString());
        if (theirtimeLy2.getVisibility() == View.VISIBLE) {
            if (start2 >= stop2) {
                showErrorInfo(index, 2);
                return false;
            }
        }
        int start3 = transTime2Int(theirtimeStart3.getText().toString());
        int stop3 = transTime2Int(theirtimeStop3.getText().toString());
        if (theirtimeLy3.getVisibility() == View.VISIBLE) {
            if (start3 >= stop3) {
                showErrorInfo(index, 3);
                return false;
            }
        }
        int start4 = transTime2Int(theirtimeStart4.getText().toString());
        int stop4 = transTime2Int(theirtimeStop4.getText().toString());
        if (theirtimeLy4.getVisibility() == View.VISIBLE) {
            if (start4 >= stop4) {
                showErrorInfo(index, 4);
                return false;
            }
        }
        int start5 = transTime2Int(theirtimeStart5.getText().toString());
        int stop5 = transTime2Int(theirtimeStop5.getText().toString());
        if (theirtimeLy5.getVisibility() == View.VISIBLE) {
            if (start5 >= stop5) {
                showErrorInfo(index, 5);
                return false;
            }
        }
        int start6 = transTime2Int(theirtimeStart6.getText().toString());
        int stop6 = transTime2Int(theirtimeStop6.getText().toString());
        if (theirtimeLy6.getVisibility() == View.VISIBLE) {
            if (start6 >= stop6) {
                showErrorInfo(index, 6);
                return false;
            }
        }
        int start7 = transTime2Int(theirtimeStart7.getText().toString());
        int stop7 = transTime2Int(theirtimeStop7.getText().toString());
        if (theirtimeLy7.getVisibility() == View.VISIBLE) {
            if (start7 >= stop7) {
                showErrorInfo(index, 7);
                return false;
            }
        }
        // Eight slot lists are always built, one per row view. Every stored day therefore has
        // eight slots of four values, the shape setWeek reads.
        List<List<Integer>> timeList = new ArrayList<>();
        List<Integer> timeList0 = new ArrayList<>();
        List<Integer> timeList1 = new ArrayList<>();
        List<Integer> timeList2 = new ArrayList<>();
        List<Integer> timeList3 = new ArrayList<>();
        List<Integer> timeList4 = new ArrayList<>();
        List<Integer> timeList5 = new ArrayList<>();
        List<Integer> timeList6 = new ArrayList<>();
        List<Integer> timeList7 = new ArrayList<>();
        // A visible row stores [start hour, start minute, stop hour, stop minute], split at ':'
        // from its two texts. A hidden row is given 0,0,0,0 through AppHelper.addFourIntegers, and
        // setWeek treats an all-zero slot as empty.
        if (theirtimeLy0.getVisibility() == View.VISIBLE) {
            timeList0.add(Integer.valueOf(AppHelper.splitViewText(theirtimeStart0, ":")[0]));
            timeList0.add(Integer.valueOf(AppHelper.splitViewText(theirtimeStart0, ":")[1]));
            timeList0.add(Integer.valueOf(AppHelper.splitViewText(theirtimeStop0, ":")[0]));
            timeList0.add(Integer.valueOf(AppHelper.splitViewText(theirtimeStop0, ":")[1]));
        } else {
            AppHelper.addFourIntegers(timeList0, 0, 0, 0, 0);
        }
        if (theirtimeLy1.getVisibility() == View.VISIBLE) {
            timeList1.add(Integer.valueOf(AppHelper.splitViewText(theirtimeStart1, ":")[0]));
            timeList1.add(Integer.valueOf(AppHelper.splitViewText(theirtimeStart1, ":")[1]));
            timeList1.add(Integer.valueOf(AppHelper.splitViewText(theirtimeStop1, ":")[0]));
            timeList1.add(Integer.valueOf(AppHelper.splitViewText(theirtimeStop1, ":")[1]));
        } else {
            AppHelper.addFourIntegers(timeList1, 0, 0, 0, 0);
        }
        if (theirtimeLy2.getVisibility() == View.VISIBLE) {
            timeList2.add(Integer.valueOf(AppHelper.splitViewText(theirtimeStart2, ":")[0]));
            timeList2.add(Integer.valueOf(AppHelper.splitViewText(theirtimeStart2, ":")[1]));
            timeList2.add(Integer.valueOf(AppHelper.splitViewText(theirtimeStop2, ":")[0]));
            timeList2.add(Integer.valueOf(AppHelper.splitViewText(theirtimeStop2, ":")[1]));
        }
        else {
            AppHelper.addFourIntegers(timeList2, 0, 0, 0, 0);
        }
        if (theirtimeLy3.getVisibility() == View.VISIBLE) {
            timeList3.add(Integer.valueOf(AppHelper.splitViewText(theirtimeStart3, ":")[0]));
            timeList3.add(Integer.valueOf(AppHelper.splitViewText(theirtimeStart3, ":")[1]));
            timeList3.add(Integer.valueOf(AppHelper.splitViewText(theirtimeStop3, ":")[0]));
            timeList3.add(Integer.valueOf(AppHelper.splitViewText(theirtimeStop3, ":")[1]));
        } else {
            AppHelper.addFourIntegers(timeList3, 0, 0, 0, 0);
        }
        if (theirtimeLy4.getVisibility() == View.VISIBLE) {
            timeList4.add(Integer.valueOf(AppHelper.splitViewText(theirtimeStart4, ":")[0]));
            timeList4.add(Integer.valueOf(AppHelper.splitViewText(theirtimeStart4, ":")[1]));
            timeList4.add(Integer.valueOf(AppHelper.splitViewText(theirtimeStop4, ":")[0]));
            timeList4.add(Integer.valueOf(AppHelper.splitViewText(theirtimeStop4, ":")[1]));
        } else {
            AppHelper.addFourIntegers(timeList4, 0, 0, 0, 0);
        }
        if (theirtimeLy5.getVisibility() == View.VISIBLE) {
            timeList5.add(Integer.valueOf(AppHelper.splitViewText(theirtimeStart5, ":")[0]));
            timeList5.add(Integer.valueOf(AppHelper.splitViewText(theirtimeStart5, ":")[1]));
            timeList5.add(Integer.valueOf(AppHelper.splitViewText(theirtimeStop5, ":")[0]));
            timeList5.add(Integer.valueOf(AppHelper.splitViewText(theirtimeStop5, ":")[1]));
        }
        else {
            AppHelper.addFourIntegers(timeList5, 0, 0, 0, 0);
        }
        if (theirtimeLy6.getVisibility() == View.VISIBLE) {
            timeList6.add(Integer.valueOf(AppHelper.splitViewText(theirtimeStart6, ":")[0]));
            timeList6.add(Integer.valueOf(AppHelper.splitViewText(theirtimeStart6, ":")[1]));
            timeList6.add(Integer.valueOf(AppHelper.splitViewText(theirtimeStop6, ":")[0]));
            timeList6.add(Integer.valueOf(AppHelper.splitViewText(theirtimeStop6, ":")[1]));
        } else {
            AppHelper.addFourIntegers(timeList6, 0, 0, 0, 0);
        }
        if (theirtimeLy7.getVisibility() == View.VISIBLE) {
            timeList7.add(Integer.valueOf(AppHelper.splitViewText(theirtimeStart7, ":")[0]));
            timeList7.add(Integer.valueOf(AppHelper.splitViewText(theirtimeStart7, ":")[1]));
            timeList7.add(Integer.valueOf(AppHelper.splitViewText(theirtimeStop7, ":")[0]));
            timeList7.add(Integer.valueOf(AppHelper.splitViewText(theirtimeStop7, ":")[1]));
        } else {
            AppHelper.addFourIntegers(timeList7, 0, 0, 0, 0);
        }
        // Rows keep their screen order, so visible row k always lands in slot k and empty slots
        // follow the used ones.
        timeList.add(timeList0);
        timeList.add(timeList1);
        timeList.add(timeList2);
        timeList.add(timeList3);
        timeList.add(timeList4);
        timeList.add(timeList5);
        timeList.add(timeList6);
        timeList.add(timeList7);
        // Both branches end with timeList stored under the day index. The new lists replace any
        // earlier entry, including lists still shared with mWeekMap.
        if (mWeekSaveMap.get(index) == null) {
            mWeekSaveMap.put(index, timeList);
        }
        else {
            mWeekSaveMap.replace(index, timeList);
        }
        return true;
    }

    /**
     * Shows exactly the first num rows and resets every row from num onward to default times.
     * Hidden rows therefore always hold defaults, and a row shown later starts from them. The
     * subtract button is visible only with two or more rows.
     */
    private void formatTimeadd(int num) {
        if (num < 2) {
            theirtimeSubtract.setVisibility(View.GONE);
        }
        else {
            theirtimeSubtract.setVisibility(View.VISIBLE);
        }
        // The reset runs before visibility changes so that rows about to be hidden lose their
        // times. For example, num 2 resets rows 2 to 7 and then shows rows 0 and 1. With num 8
        // nothing is reset.
        resetTime(num);
        switch (num) {
            case 0:
                theirtimeLy0.setVisibility(View.GONE);
                theirtimeLy1.setVisibility(View.GONE);
                theirtimeLy2.setVisibility(View.GONE);
                theirtimeLy3.setVisibility(View.GONE);
                theirtimeLy4.setVisibility(View.GONE);
                theirtimeLy5.setVisibility(View.GONE);
                theirtimeLy6.setVisibility(View.GONE);
                theirtimeLy7.setVisibility(View.GONE);
                break;
            case 1:
                theirtimeLy0.setVisibility(View.VISIBLE);
                theirtimeLy1.setVisibility(View.GONE);
                theirtimeLy2.setVisibility(View.GONE);
                theirtimeLy3.setVisibility(View.GONE);
                theirtimeLy4.setVisibility(View.GONE);
                theirtimeLy5.setVisibility(View.GONE);
                theirtimeLy6.setVisibility(View.GONE);
                theirtimeLy7.setVisibility(View.GONE);
                break;
            case 2:
                theirtimeLy0.setVisibility(View.VISIBLE);
                theirtimeLy1.setVisibility(View.VISIBLE);
                theirtimeLy2.setVisibility(View.GONE);
                theirtimeLy3.setVisibility(View.GONE);
                theirtimeLy4.setVisibility(View.GONE);
                theirtimeLy5.setVisibility(View.GONE);
                theirtimeLy6.setVisibility(View.GONE);
                theirtimeLy7.setVisibility(View.GONE);
                break;
            case 3:
                theirtimeLy0.setVisibility(View.VISIBLE);
                theirtimeLy1.setVisibility(View.VISIBLE);
                theirtimeLy2.setVisibility(View.VISIBLE);
                theirtimeLy3.setVisibility(View.GONE);
                theirtimeLy4.setVisibility(View.GONE);
                theirtimeLy5.setVisibility(View.GONE);
                theirtimeLy6.setVisibility(View.GONE);
                theirtimeLy7.setVisibility(View.GONE);
                break;
            case 4:
                theirtimeLy0.setVisibility(View.VISIBLE);
                theirtimeLy1.setVisibility(View.VISIBLE);
                theirtimeLy2.setVisibility(View.VISIBLE);
                theirtimeLy3.setVisibility(View.VISIBLE);
                theirtimeLy4.setVisibility(View.GONE);
                theirtimeLy5.setVisibility(View.GONE);
                theirtimeLy6.setVisibility(View.GONE);
                theirtimeLy7.setVisibility(View.GONE);
                break;
            case 5:
                theirtimeLy0.setVisibility(View.VISIBLE);
                theirtimeLy1.setVisibility(View.VISIBLE);
                theirtimeLy2.setVisibility(View.VISIBLE);
                theirtimeLy3.setVisibility(View.VISIBLE);
                theirtimeLy4.setVisibility(View.VISIBLE);
                theirtimeLy5.setVisibility(View.GONE);
                theirtimeLy6.setVisibility(View.GONE);
                theirtimeLy7.setVisibility(View.GONE);
                break;
            case 6:
                theirtimeLy0.setVisibility(View.VISIBLE);
                theirtimeLy1.setVisibility(View.VISIBLE);
                theirtimeLy2.setVisibility(View.VISIBLE);
                theirtimeLy3.setVisibility(View.VISIBLE);
                theirtimeLy4.setVisibility(View.VISIBLE);
                theirtimeLy5.setVisibility(View.VISIBLE);
                theirtimeLy6.setVisibility(View.GONE);
                theirtimeLy7.setVisibility(View.GONE);
                break;
            case 7:
                theirtimeLy0.setVisibility(View.VISIBLE);
                theirtimeLy1.setVisibility(View.VISIBLE);
                theirtimeLy2.setVisibility(View.VISIBLE);
                theirtimeLy3.setVisibility(View.VISIBLE);
                theirtimeLy4.setVisibility(View.VISIBLE);
                theirtimeLy5.setVisibility(View.VISIBLE);
                theirtimeLy6.setVisibility(View.VISIBLE);
                theirtimeLy7.setVisibility(View.GONE);
                break;
            case 8:
                theirtimeLy0.setVisibility(View.VISIBLE);
                theirtimeLy1.setVisibility(View.VISIBLE);
                theirtimeLy2.setVisibility(View.VISIBLE);
                theirtimeLy3.setVisibility(View.VISIBLE);
                theirtimeLy4.setVisibility(View.VISIBLE);
                theirtimeLy5.setVisibility(View.VISIBLE);
                theirtimeLy6.setVisibility(View.VISIBLE);
                theirtimeLy7.setVisibility(View.VISIBLE);
                break;
        }
    }
    /**
     * The cases have no break, so case type resets that row and every later row to the zero_hour
     * and end_hour texts. For example, resetTime(5) sets rows 5, 6 and 7, and a type of 8 matches
     * no case and changes nothing.
     */
    private void resetTime(int type) {
        switch (type) {
            case 0:
                theirtimeStart0.setText(getString(R.string.zero_hour));
                theirtimeStop0.setText(getString(R.string.end_hour));
            case 1:
                theirtimeStart1.setText(getString(R.string.zero_hour));
                theirtimeStop1.setText(getString(R.string.end_hour));
            case 2:
                theirtimeStart2.setText(getString(R.string.zero_hour));
                theirtimeStop2.setText(getString(R.string.end_hour));
            case 3:
                theirtimeStart3.setText(getString(R.string.zero_hour));
                theirtimeStop3.setText(getString(R.string.end_hour));
            case 4:
                theirtimeStart4.setText(getString(R.string.zero_hour));
                theirtimeStop4.setText(getString(R.string.end_hour));
            case 5:
                theirtimeStart5.setText(getString(R.string.zero_hour));
                theirtimeStop5.setText(getString(R.string.end_hour));
            case 6:
                theirtimeStart6.setText(getString(R.string.zero_hour));
                theirtimeStop6.setText(getString(R.string.end_hour));
            case 7:
                theirtimeStart7.setText(getString(R.string.zero_hour));
                theirtimeStop7.setText(getString(R.string.end_hour));
        }
    }

    /**
     * Builds "<day name>,<message>", where the %d in the message is replaced by the 1-based row
     * number. For example, day index 2 and row index 0 give the Wednesday name followed by the
     * message containing 1.
     */
    private void showErrorInfo(Integer index, int mIndex) {
        String toastError = mActivity.getResources().getString(R.string.wrong_time_setting).replace("%d", (mIndex + 1) + "");
        ToastUtils utils = ToastUtils.getToastUtils();
        toastError = mWeekLists.get(index) + "," + toastError;
        utils.showToast(AApplication.getInstance(), toastError);
    }

    /**
     * Opens the time dialog as a child fragment and passes the clicked container id through
     * setFromType.
     */
    private void showTimeChoiceFragment(int id) {
        TimeSelectionDialogFragment delFragment = new TimeSelectionDialogFragment();
        boolean isShow = FragmentCheckUtil.dialogFragmentIsShow(delFragment);
        if (!isShow) {
            delFragment.setFromType(id);
            delFragment.show(getChildFragmentManager(), "TimeSelectionDialogFragment");
        }
    }

    /**
     * Formats hour and minute as "hour:minute". Values under 10 go through AppHelper.appendInt
     * with a "0" prefix, and larger values through ListUtils.intToPaddedString. The two parts are
     * joined with ":", the same separator that transTime2Int and getWeek split on.
     */
    public String transTime2String(int hour, int minutes) {
        String hourStr = "";
        String minStr = "";
        if (hour < 10) {
            hourStr = AppHelper.appendInt("0", hour);
        } else {
            hourStr = ListUtils.intToPaddedString(hour, "");
        }
        if (minutes < 10) {
            minStr = AppHelper.appendInt("0", minutes);
        } else {
            minStr = ListUtils.intToPaddedString(minutes, "");
        }
        return AppHelper.concat(hourStr, ":", minStr);
    }

    /**
     * Parses "H:M" to hour * 100 + minute; for example, "08:30" gives 830 and "23:59" gives 2359.
     * Minutes stay below 100, so these numbers order like clock times, which is what getWeek's
     * start/stop check relies on. Text with no ':' or with non-digit parts throws.
     */
    public int transTime2Int(String timeStr) {
        String[] split = timeStr.split(":");
        return Integer.valueOf(split[0]) * 100 + Integer.valueOf(split[1]);
    }

    /**
     * Callback of the week picker: it shows the chosen day and draws its stored slots.
     */
    public void editChange(String week, int index) {
        // The shown day's rows are stored first; if they fail validation the switch is skipped.
        if (!getWeek()) {
            return;
        }
        // The text must be set before setWeek, because setWeek finds the day by reading this
        // TextView.
        mWeekTextView.setText(week);
        setWeek();
    }

    /**
     * Draws the shown day's used slots into consecutive rows starting at row 0 and sets
     * showTimeQuantum to their count. It returns early, leaving the rows as they are, when nothing
     * has loaded or the day is in neither map.
     */
    public void setWeek() {
        if (mWeekMap == null || mWeekMap.size() == 0) {
            return;
        }
        String dayOfWeek = mWeekTextView.getText().toString();
        int index = 0;
        for (int i = 0; i < mWeekLists.size(); i++) {
            if (mWeekLists.get(i).equals(dayOfWeek)) {
                index = i;
                break;
            }
        }
        ConcurrentHashMap<Integer, List<List<Integer>>> tempMap = new ConcurrentHashMap<>();
        // Edited slots take priority over loaded ones. The whole map is copied, but only this
        // day's entry is read afterwards.
        if (mWeekSaveMap.get(index) != null) {
            tempMap.putAll(mWeekSaveMap);
        } else {
            tempMap.putAll(mWeekMap);
        }
        if (tempMap.size() == 0) {
            return;
        }
        if (tempMap.get(index) == null) {
            return;
        }
        // A slot counts as used when any of its values is non-zero, so 00:00–00:00 (all zeros) is
        // empty. Used slots are packed together: [empty, 08:00–09:00, empty, 12:00–13:30, …] gives
        // row 0 = 08:00–09:00, row 1 = 12:00–13:30 and a count of 2. Every loop takes its length
        // from slot 0, so the day needs eight slots, each with at least that many values.
        showTimeQuantum = 0;
        boolean show1 = false;
        for (int i = 0; i < tempMap.get(index).get(0).size(); i++) {
            if (tempMap.get(index).get(0).get(i) != 0) {
                show1 = true;
            }
        }
        if (show1) {
            setRowTime(showTimeQuantum, tempMap.get(index).get(0));
            showTimeQuantum = showTimeQuantum + 1;
        }
        boolean show2 = false;
        for (int i = 0; i < tempMap.get(index).get(0).size(); i++) {
            if (tempMap.get(index).get(1).get(i) != 0) {
                show2 = true;
            }
        }
        if (show2) {
            setRowTime(showTimeQuantum, tempMap.get(index).get(1));
            showTimeQuantum = showTimeQuantum + 1;
        }
        boolean show3 = false;
        for (int i = 0; i < tempMap.get(index).get(0).size(); i++) {
            if (tempMap.get(index).get(2).get(i) != 0) {
                show3 = true;
            }
        }
        if (show3) {
            setRowTime(showTimeQuantum, tempMap.get(index).get(2));
            showTimeQuantum = showTimeQuantum + 1;
        }
        boolean show4 = false;
        for (int i = 0; i < tempMap.get(index).get(0).size(); i++) {
            if (tempMap.get(index).get(3).get(i) != 0) {
                show4 = true;
            }
        }
        if (show4) {
            setRowTime(showTimeQuantum, tempMap.get(index).get(3));
            showTimeQuantum = showTimeQuantum + 1;
        }
        boolean show5 = false;
        for (int i = 0; i < tempMap.get(index).get(0).size(); i++) {
            if (tempMap.get(index).get(4).get(i) != 0) {
                show5 = true;
            }
        }
        if (show5) {
            setRowTime(showTimeQuantum, tempMap.get(index).get(4));
            showTimeQuantum = showTimeQuantum + 1;
        }
        boolean show6 = false;
        for (int i = 0; i < tempMap.get(index).get(0).size(); i++) {
            if (tempMap.get(index).get(5).get(i) != 0) {
                show6 = true;
            }
        }
        if (show6) {
            setRowTime(showTimeQuantum, tempMap.get(index).get(5));
            showTimeQuantum = showTimeQuantum + 1;
        }
        boolean show7 = false;
        for (int i = 0; i < tempMap.get(index).get(0).size(); i++) {
            if (tempMap.get(index).get(6).get(i) != 0) {
                show7 = true;
            }
        }
        if (show7) {
            setRowTime(showTimeQuantum, tempMap.get(index).get(6));
            showTimeQuantum = showTimeQuantum + 1;
        }
        // Slot 7 is the last one, so the count can reach at most 8, the highest case formatTimeadd
        // handles.
        boolean show8 = false;
        for (int i = 0; i < tempMap.get(index).get(0).size(); i++) {
            if (tempMap.get(index).get(7).get(i) != 0) {
                show8 = true;
            }
        }
        if (show8) {
            setRowTime(showTimeQuantum, tempMap.get(index).get(7));
            showTimeQuantum = showTimeQuantum + 1;
        }
        // Passing the final count shows the drawn rows and resets every row after them, so times
        // left over from the previous day disappear.
        formatTimeadd(showTimeQuantum);
    }
    /**
     * Writes a slot [start hour, start minute, stop hour, stop minute] into one row. row must be
     * between 0 and 7, since it indexes the two eight-element arrays.
     */
    private void setRowTime(int row, List<Integer> slot) {
        TextView[] starts = {theirtimeStart0, theirtimeStart1, theirtimeStart2, theirtimeStart3,
                theirtimeStart4, theirtimeStart5, theirtimeStart6, theirtimeStart7};
        TextView[] stops = {theirtimeStop0, theirtimeStop1, theirtimeStop2, theirtimeStop3,
                theirtimeStop4, theirtimeStop5, theirtimeStop6, theirtimeStop7};
        starts[row].setText(transTime2String(slot.get(0), slot.get(1)));
        stops[row].setText(transTime2String(slot.get(2), slot.get(3)));
    }
    /**
     * Puts a picked time into the start or stop text matching a container id from the pickers; any
     * other id is ignored. Nothing is checked or stored here, because getWeek checks and stores
     * the row later.
     */
    public void setChioseTime(int id, int hour, int minutes) {
        String transTime2String = transTime2String(hour, minutes);
        TextView textView = null;
        switch (id) {
            case R.id.theirtime_ly00:
                textView = theirtimeStart0;
                break;
            case R.id.theirtime_ly01:
                textView = theirtimeStop0;
                break;
            case R.id.theirtime_ly10:
                textView = theirtimeStart1;
                break;
            case R.id.theirtime_ly11:
                textView = theirtimeStop1;
                break;
            case R.id.theirtime_ly20:
                textView = theirtimeStart2;
                break;
            case R.id.theirtime_ly21:
                textView = theirtimeStop2;
                break;
            case R.id.theirtime_ly30:
                textView = theirtimeStart3;
                break;
            case R.id.theirtime_ly31:
                textView = theirtimeStop3;
                break;
            case R.id.theirtime_ly40:
                textView = theirtimeStart4;
                break;
            case R.id.theirtime_ly41:
                textView = theirtimeStop4;
                break;
            case R.id.theirtime_ly50:
                textView = theirtimeStart5;
                break;
            case R.id.theirtime_ly51:
                textView = theirtimeStop5;
                break;
            case R.id.theirtime_ly60:
                textView = theirtimeStart6;
                break;
            case R.id.theirtime_ly61:
                textView = theirtimeStop6;
                break;
            case R.id.theirtime_ly70:
                textView = theirtimeStart7;
                break;
            case R.id.theirtime_ly71:
                textView = theirtimeStop7;
                break;
            default:
                return;
        }
        textView.setText(transTime2String);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onFastClick(View view) {

    }
}
