/*
 * Edits a per-weekday schedule of up to eight start and stop time slots inside a linked
 * configuration and hands the edited configuration back to the parent fragment. initCreat
 * registers the click handlers, fills the seven weekday names and asks the parent to fetch the
 * configuration for AIHumanSetNVRFragment.mCurChannel. handleMessage with code 65795 takes the
 * returned PersonLinkBean and copies each day's slot list into mWeekMap and mWeekSaveMap, keyed by
 * position 0 to 6. setWeek draws the chosen day's used slots into the first rows, and getWeek
 * checks the visible rows and writes them back into mWeekSaveMap as that day's eight slots.
 * getWeek must succeed before the day changes or a save runs, so the day being left is stored
 * first; save then puts every stored day into the configuration and passes it to the parent.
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

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.google.gson.Gson;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.PersonLinkBean;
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
 * As the SelectResult callback it receives the weekday chosen in the StandardTypeSelectionFragment
 * list through typeSelectResult, and as the click listener it is registered on every tappable view
 * in initCreat.
 */
public class AIHumanArmTimeNVRFragment extends BaseFragment<DeviceConfigForAIFragment>
        implements View.OnClickListener
        , StandardTypeSelectionFragment.SelectResult {


    public static final String TAG = "AIHumanArmTimeNVRFragment";

    @BindView(R.id.theirtime_back)
    ImageView theirtimeBack;
    @BindView(R.id.theirtime_week_ly)
    LinearLayout theirtimeWeekLy;
    @BindView(R.id.theirtime_subtract)
    RelativeLayout theirtimeSubtract;
    @BindView(R.id.theirtime_add)
    RelativeLayout theirtimeAdd;
    /**
     * Rows 0 to 7, one per time slot; a row's visibility decides whether getWeek validates and
     * saves its times or stores four zeros for it instead.
     */
    @BindView(R.id.theirtime_ly0)
    LinearLayout theirtimeLy0;
    @BindView(R.id.theirtime_ly1)
    LinearLayout theirtimeLy1;
    @BindView(R.id.theirtime_ly2)
    LinearLayout theirtimeLy2;
    @BindView(R.id.theirtime_ly3)
    LinearLayout theirtimeLy3;
    @BindView(R.id.theirtime_ly4)
    LinearLayout theirtimeLy4;
    @BindView(R.id.theirtime_ly5)
    LinearLayout theirtimeLy5;
    @BindView(R.id.theirtime_ly6)
    LinearLayout theirtimeLy6;
    @BindView(R.id.theirtime_ly7)
    LinearLayout theirtimeLy7;
    /**
     * Tappable cells per row: the one ending in 0 opens the picker for that row's start time and
     * the one ending in 1 for its stop time, as mapped in setChioseTime.
     */
    @BindView(R.id.theirtime_ly00)
    LinearLayout theirtimeLy00;
    @BindView(R.id.theirtime_ly01)
    LinearLayout theirtimeLy01;
    @BindView(R.id.theirtime_ly10)
    LinearLayout theirtimeLy10;
    @BindView(R.id.theirtime_ly11)
    LinearLayout theirtimeLy11;
    @BindView(R.id.theirtime_ly20)
    LinearLayout theirtimeLy20;
    @BindView(R.id.theirtime_ly21)
    LinearLayout theirtimeLy21;
    @BindView(R.id.theirtime_ly30)
    LinearLayout theirtimeLy30;
    @BindView(R.id.theirtime_ly31)
    LinearLayout theirtimeLy31;
    @BindView(R.id.theirtime_ly40)
    LinearLayout theirtimeLy40;
    @BindView(R.id.theirtime_ly41)
    LinearLayout theirtimeLy41;
    @BindView(R.id.theirtime_ly50)
    LinearLayout theirtimeLy50;
    @BindView(R.id.theirtime_ly51)
    LinearLayout theirtimeLy51;
    @BindView(R.id.theirtime_ly60)
    LinearLayout theirtimeLy60;
    @BindView(R.id.theirtime_ly61)
    LinearLayout theirtimeLy61;
    @BindView(R.id.theirtime_ly70)
    LinearLayout theirtimeLy70;
    @BindView(R.id.theirtime_ly71)
    LinearLayout theirtimeLy71;
    @BindView(R.id.theirtime_save)
    TextView theirtimeSave;
    /**
     * Shows the current weekday name; its text, looked up in mWeekLists, selects the day key used
     * by getWeek and setWeek.
     */
    @BindView(R.id.theirtime_weekday)
    TextView mWeekTextView;
    /**
     * Start and stop labels hold times as zero-padded HH:mm text; getWeek parses them back, so
     * each label must always contain a colon-separated pair of integers, hidden rows included.
     */
    @BindView(R.id.theirtime_start0)
    TextView theirtimeStart0;
    @BindView(R.id.theirtime_stop0)
    TextView theirtimeStop0;
    @BindView(R.id.theirtime_start1)
    TextView theirtimeStart1;
    @BindView(R.id.theirtime_stop1)
    TextView theirtimeStop1;
    @BindView(R.id.theirtime_start2)
    TextView theirtimeStart2;
    @BindView(R.id.theirtime_stop2)
    TextView theirtimeStop2;
    @BindView(R.id.theirtime_start3)
    TextView theirtimeStart3;
    @BindView(R.id.theirtime_stop3)
    TextView theirtimeStop3;
    @BindView(R.id.theirtime_start4)
    TextView theirtimeStart4;
    @BindView(R.id.theirtime_stop4)
    TextView theirtimeStop4;
    @BindView(R.id.theirtime_start5)
    TextView theirtimeStart5;
    @BindView(R.id.theirtime_stop5)
    TextView theirtimeStop5;
    @BindView(R.id.theirtime_start6)
    TextView theirtimeStart6;
    @BindView(R.id.theirtime_stop6)
    TextView theirtimeStop6;
    @BindView(R.id.theirtime_start7)
    TextView theirtimeStart7;
    @BindView(R.id.theirtime_stop7)
    TextView theirtimeStop7;

    /**
     * Holds the weekday list created most recently by chooseChannelFragment; a new instance
     * replaces it on every open.
     */
    private StandardTypeSelectionFragment mChannelEncodeSetDialogFragment;
    /**
     * Stays null until a message with code 65795 carries non-null data; save refuses to run while
     * it is null, and a later message without data keeps the previous value.
     */
    PersonLinkBean.DataBean mLinkConfigParam;//NVRIPC关联参数
    /**
     * Kept between 0 and 8 by the add and subtract handlers and by setWeek, and passed to
     * formatTimeadd, which shows exactly rows 0 up to this count minus 1.
     */
    int showTimeQuantum = 0;//展示的时间段数
    /**
     * Weekday names in display order, Monday first; a name's position is the day key in both maps,
     * so the day at position i of the loaded alarm times is shown under the i-th name.
     */
    List<String> mWeekLists = new ArrayList<>();
    /**
     * Filled only from loaded data; while it is empty nothing counts as loaded, which makes
     * getWeek return false and setWeek do nothing.
     */
    ConcurrentHashMap<Integer, List<List<Integer>>> mWeekMap = new ConcurrentHashMap<>();//周,时间段,起始时分
    /**
     * Edited schedule that save sends; it starts with the same inner lists as mWeekMap, and
     * getWeek replaces a day's entry with new lists instead of changing the shared ones, so
     * mWeekMap keeps the loaded values.
     */
    ConcurrentHashMap<Integer, List<List<Integer>>> mWeekSaveMap = new ConcurrentHashMap<>();//周,时间段,起始时分

    @Override
    public int getLayoutId() {
        return R.layout.channel_human_arm_time_layout;
    }

    /**
     * Handles results posted to the fragment: code 65795 brings the loaded configuration and code
     * 65796 a text that is shown after a fixed prefix. Returns false in every case.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 65795:
                // A null payload is skipped entirely, so the rows and both maps keep their current
                // state.
                if (msg.obj != null) {
                    // When the bean has no data the error toast is shown, but processing continues
                    // with whatever mLinkConfigParam already held.
                    if (((PersonLinkBean) msg.obj) == null || ((PersonLinkBean) msg.obj).getData() == null
                            || ((PersonLinkBean) msg.obj).getData() == null)
                     {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance()
                                , SeeApplication.getResourcesContext().getResources().getString(R.string.data_error));
                    } else {
                        mLinkConfigParam = ((PersonLinkBean) msg.obj).getData();
                    }
                    List<List<List<Integer>>> alarmTime = null;
                    if (mLinkConfigParam != null && mLinkConfigParam.getAlarmTime() != null) {
                        alarmTime = mLinkConfigParam.getAlarmTime();
                    }
                    // Entry i becomes the slots of weekday i in mWeekLists; ConcurrentHashMap
                    // rejects null values, so a null day entry would throw on put.
                    if (alarmTime != null && alarmTime.size() > 0) {
                        for (int i = 0; i < alarmTime.size(); i++) {
                            mWeekMap.put(i, alarmTime.get(i));
                        }
                        // Both maps now hold the same inner list objects; getWeek later swaps in
                        // new lists rather than editing these.
                        mWeekSaveMap.putAll(mWeekMap);
                    }
                    // The first weekday is always shown after a load, whatever day was on screen
                    // before.
                    mWeekTextView.setText(getString(R.string.monday));
                    // setWeek draws Monday's used slots and sets the visible row count; getWeek
                    // then reads those rows straight back and stores them as Monday's compact
                    // entry in mWeekSaveMap, so a loaded slot whose start is not before its stop
                    // shows the error toast at once.
                    setWeek();
                    getWeek();
                    String json = new Gson().toJson(mLinkConfigParam);
                }
                break;

            case 65796:
                // The payload must be a String, or the cast throws ClassCastException.
                Object sendOrderEnum = msg.obj;
                String s = (String) sendOrderEnum;
                ToastUtils.getToastUtils().showToast(
                        AApplication.getInstance()
                        , SeeApplication.getResourcesContext().getResources().getString(R.string.smart_string_theirtime) + s);
                break;

            default:
                break;
        }
        return false;
    }

    /**
     * Dispatches taps on the registered views by id. The eight start cells and eight stop cells
     * all go to the time picker with their own id, which later selects the label to update.
     */
    @Override
    public void onSingleClick(View clickview) {
        switch (clickview.getId()) {
            case R.id.theirtime_ly01:
            case R.id.theirtime_ly11:
            case R.id.theirtime_ly21:
            case R.id.theirtime_ly31:
            case R.id.theirtime_ly41:
            case R.id.theirtime_ly51:
            case R.id.theirtime_ly61:
            case R.id.theirtime_ly71:

            case R.id.theirtime_ly00:
            case R.id.theirtime_ly10:
            case R.id.theirtime_ly20:
            case R.id.theirtime_ly30:
            case R.id.theirtime_ly40:
            case R.id.theirtime_ly50:
            case R.id.theirtime_ly60:
            case R.id.theirtime_ly70:
                showTimeChoiceFragment(clickview.getId());
                break;

            case R.id.theirtime_back:
                // flagLeftClick comes from the base class; only when it returns false is the press
                // passed on to the activity.
                if (!flagLeftClick()) {
                    mActivity.onBackPressed();
                }
                break;
            case R.id.theirtime_week_ly:
                // Stores the day on screen before the list opens; if nothing was loaded or a
                // visible row has a start not before its stop, the list is not opened and the user
                // stays on that day.
                if (!getWeek()) {
                    return;
                }
                chooseChannelFragment(clickview.getId(), getString(R.string.week), mWeekLists);
                break;
            case R.id.theirtime_subtract:
                // At 0 the count cannot drop further. Example: with 3 rows shown a tap gives 2,
                // and formatTimeadd hides row 2 and resets rows 2 to 7 to the default times.
                if (showTimeQuantum > 0) {
                    showTimeQuantum--;
                    formatTimeadd(showTimeQuantum);
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.min_0_time));
                }
                break;
            case R.id.theirtime_add:
                // The upper limit is the eight bound rows. Example: going from 2 to 3 makes row 2
                // visible with whatever its labels held and resets rows 3 to 7.
                if (showTimeQuantum < 8) {
                    showTimeQuantum++;
                    formatTimeadd(showTimeQuantum);
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.max_add_8_time));
                }
                break;

            case R.id.theirtime_save:
                // The current day must validate and be stored in mWeekSaveMap before save copies
                // the map.
                if (!getWeek()) {
                    return;
                }
                save();
                break;
        }
    }

    /**
     * Writes every day stored in mWeekSaveMap into the loaded configuration and hands it to the
     * parent for the current channel. Callers run getWeek first so the day on screen is included.
     */
    public void save() {
        if (mLinkConfigParam == null) {
            ToastUtils.getToastUtils().showToast(AApplication.getInstance()
                    , SeeApplication.getResourcesContext().getResources().getString(R.string.data_error));
            return;
        }
        // Days never stored are absent from the list; after a load every loaded day is present,
        // because mWeekSaveMap starts as a copy of mWeekMap.
        ArrayList<List<List<Integer>>> alarmTimes = new ArrayList<>();

        for (Map.Entry entry : mWeekSaveMap.entrySet()) {
            alarmTimes.add((List<List<Integer>>) entry.getValue());
        }
        mLinkConfigParam.setAlarmTime(alarmTimes);
        // These fixed type values are set on every save, overriding whatever was loaded.
        mLinkConfigParam.setDetectLinkType(16);
        mLinkConfigParam.setAlarmTimeType(1);
        String json = new Gson().toJson(mLinkConfigParam);


        // The parent receives the same bean object that this fragment keeps in mLinkConfigParam,
        // so later edits here act on that object too.
        getMyParentFragment().setNVRPersonLinkBean(mLinkConfigParam, AIHumanSetNVRFragment.mCurChannel);
    }

    /**
     * @des 将整型的分时转化为textview的显示样子
     *
     */
    public String transTime2String(int hour, int min) {
        // Each part below 10 gets a leading zero: (9, 5) gives "09:05" and (12, 30) gives "12:30";
        // transTime2Int reads this format back.
        String s = "";
        s = s + ((hour < 10) ? "0" + hour : hour + "");
        s = s + ":";
        s = s + ((min < 10) ? "0" + min : min + "");
        return s;
    }

    /**
     * Packs HH:mm into hours times 100 plus minutes, so "09:05" gives 905 and "17:30" gives 1730;
     * since minutes stay below 100, comparing the numbers compares the times. Text without a colon
     * throws ArrayIndexOutOfBoundsException and non-numeric parts throw NumberFormatException.
     */
    public int transTime2Int(String time) {
        String[] split = time.split(":");
        return Integer.valueOf(split[0]) * 100 + Integer.valueOf(split[1]);
    }

    /**
     * Opens the weekday list in container R.id.fl with the current weekday preselected; fromType
     * is the tapped view id and is passed to the list through initData.
     */
    private void chooseChannelFragment(int fromType, String title, List<String> orderList) {
        // A fresh instance is made and stored in the field on every call, and FragmentCheckUtil is
        // asked about that instance before anything is added.
        boolean fragmentIsAdd = FragmentCheckUtil.fragmentIsAdd(mChannelEncodeSetDialogFragment = new StandardTypeSelectionFragment());
        if (!fragmentIsAdd) {
            // Stays -1 when the shown text matches no entry in orderList.
            int selectPosition = -1;
            for (int i = 0; i < orderList.size(); i++) {
                if (mWeekTextView.getText().toString().equals(orderList.get(i))) {
                    selectPosition = i;
                    break;
                }
            }
            mChannelEncodeSetDialogFragment.initData(fromType, title, "", orderList, selectPosition, this);
            // Added under the tag "StandardTypeSelectionFragment"; onBackPressed removes a
            // fragment of this type when it sits in R.id.fl.
            addFragment(mChannelEncodeSetDialogFragment, R.id.fl, "StandardTypeSelectionFragment");
        }
    }


    /**
     * Validates the visible rows for the weekday on screen and, if all pass, stores that day's
     * eight slots in mWeekSaveMap. Returns false without storing when nothing was loaded or a
     * visible row fails; the failing row is reported through showErrorInfo.
     */
    public boolean getWeek() {
        if (mWeekMap == null || mWeekMap.size() == 0) {
            return false;
        }
        //String : week
        String weekStr = mWeekTextView.getText().toString();
        // Text that matches no weekday falls back to index 0, the first weekday.
        int index = 0;
        for (int i = 0; i < mWeekLists.size(); i++) {
            if (mWeekLists.get(i).equals(weekStr)) {
                index = i;
                break;
            }
        }
        int lstartTime0 = 0;
        int lstopTime0 = 0;
        // Hidden rows are parsed too, so their labels must still hold valid HH:mm text; resetTime
        // keeps them at the default strings.
        lstartTime0 = transTime2Int(theirtimeStart0.getText().toString());
        lstopTime0 = transTime2Int(theirtimeStop0.getText().toString());
        if (theirtimeLy0.getVisibility() == View.VISIBLE) {
            // A slot must start strictly before it stops: 08:00 to 08:00 gives 800 >= 800 and
            // fails as slot 1, while 08:00 to 17:30 gives 800 < 1730 and passes. Checks run in row
            // order and stop at the first failure.
            if (lstartTime0 >= lstopTime0) {
                showErrorInfo(index, 0);
                return false;
            }
        }

        int lstartTime1 = 0;
        int lstopTime1 = 0;
        lstartTime1 = transTime2Int(theirtimeStart1.getText().toString());
        lstopTime1 = transTime2Int(theirtimeStop1.getText().toString());
        if (theirtimeLy1.getVisibility() == View.VISIBLE) {
            if (lstartTime1 >= lstopTime1) {
                showErrorInfo(index, 1);
                return false;
            }
        }

        int lstartTime2 = 0;
        int lstopTime2 = 0;
        lstartTime2 = transTime2Int(theirtimeStart2.getText().toString());
        lstopTime2 = transTime2Int(theirtimeStop2.getText().toString());
        if (theirtimeLy2.getVisibility() == View.VISIBLE) {
            if (lstartTime2 >= lstopTime2) {
                showErrorInfo(index, 2);
                return false;
            }
        }

        int lstartTime3 = 0;
        int lstopTime3 = 0;
        lstartTime3 = transTime2Int(theirtimeStart3.getText().toString());
        lstopTime3 = transTime2Int(theirtimeStop3.getText().toString());
        if (theirtimeLy3.getVisibility() == View.VISIBLE) {
            if (lstartTime3 >= lstopTime3) {
                showErrorInfo(index, 3);
                return false;
            }
        }

        int lstartTime4 = 0;
        int lstopTime4 = 0;
        lstartTime4 = transTime2Int(theirtimeStart4.getText().toString());
        lstopTime4 = transTime2Int(theirtimeStop4.getText().toString());
        if (theirtimeLy4.getVisibility() == View.VISIBLE) {
            if (lstartTime4 >= lstopTime4) {
                showErrorInfo(index, 4);
                return false;
            }
        }

        int lstartTime5 = 0;
        int lstopTime5 = 0;
        lstartTime5 = transTime2Int(theirtimeStart5.getText().toString());
        lstopTime5 = transTime2Int(theirtimeStop5.getText().toString());
        if (theirtimeLy5.getVisibility() == View.VISIBLE) {
            if (lstartTime5 >= lstopTime5) {
                showErrorInfo(index, 5);
                return false;
            }
        }

        int lstartTime6 = 0;
        int lstopTime6 = 0;
        lstartTime6 = transTime2Int(theirtimeStart6.getText().toString());
        lstopTime6 = transTime2Int(theirtimeStop6.getText().toString());
        if (theirtimeLy6.getVisibility() == View.VISIBLE) {
            if (lstartTime6 >= lstopTime6) {
                showErrorInfo(index, 6);
                return false;
            }
        }

        int lstartTime7 = 0;
        int lstopTime7 = 0;
        lstartTime7 = transTime2Int(theirtimeStart7.getText().toString());
        lstopTime7 = transTime2Int(theirtimeStop7.getText().toString());
        if (theirtimeLy7.getVisibility() == View.VISIBLE) {
            if (lstartTime7 >= lstopTime7) {
                showErrorInfo(index, 7);
                return false;
            }
        }
        // Each slot is stored as four integers: start hour, start minute, stop hour, stop minute.
        List<Integer> startAndStopTime0 = new ArrayList<>();
        List<Integer> startAndStopTime1 = new ArrayList<>();
        List<Integer> startAndStopTime2 = new ArrayList<>();
        List<Integer> startAndStopTime3 = new ArrayList<>();
        List<Integer> startAndStopTime4 = new ArrayList<>();
        List<Integer> startAndStopTime5 = new ArrayList<>();
        List<Integer> startAndStopTime6 = new ArrayList<>();
        List<Integer> startAndStopTime7 = new ArrayList<>();
        List<List<Integer>> startAndStopTime = new ArrayList<>();
        // A visible row showing 08:00 to 17:30 becomes [8, 0, 17, 30].
        if (theirtimeLy0.getVisibility() == View.VISIBLE) {
            startAndStopTime0.add(Integer.valueOf(theirtimeStart0.getText().toString().split(":")[0]));
            startAndStopTime0.add(Integer.valueOf(theirtimeStart0.getText().toString().split(":")[1]));
            startAndStopTime0.add(Integer.valueOf(theirtimeStop0.getText().toString().split(":")[0]));
            startAndStopTime0.add(Integer.valueOf(theirtimeStop0.getText().toString().split(":")[1]));
        } else {
            // A hidden row becomes [0, 0, 0, 0], which setWeek treats as an unused slot.
            startAndStopTime0.add(0);
            startAndStopTime0.add(0);
            startAndStopTime0.add(0);
            startAndStopTime0.add(0);
        }
        if (theirtimeLy1.getVisibility() == View.VISIBLE) {
            startAndStopTime1.add(Integer.valueOf(theirtimeStart1.getText().toString().split(":")[0]));
            startAndStopTime1.add(Integer.valueOf(theirtimeStart1.getText().toString().split(":")[1]));
            startAndStopTime1.add(Integer.valueOf(theirtimeStop1.getText().toString().split(":")[0]));
            startAndStopTime1.add(Integer.valueOf(theirtimeStop1.getText().toString().split(":")[1]));
        } else {
            startAndStopTime1.add(0);
            startAndStopTime1.add(0);
            startAndStopTime1.add(0);
            startAndStopTime1.add(0);
        }
        if (theirtimeLy2.getVisibility() == View.VISIBLE) {
            startAndStopTime2.add(Integer.valueOf(theirtimeStart2.getText().toString().split(":")[0]));
            startAndStopTime2.add(Integer.valueOf(theirtimeStart2.getText().toString().split(":")[1]));
            startAndStopTime2.add(Integer.valueOf(theirtimeStop2.getText().toString().split(":")[0]));
            startAndStopTime2.add(Integer.valueOf(theirtimeStop2.getText().toString().split(":")[1]));
        } else {
            startAndStopTime2.add(0);
            startAndStopTime2.add(0);
            startAndStopTime2.add(0);
            startAndStopTime2.add(0);
        }
        if (theirtimeLy3.getVisibility() == View.VISIBLE) {
            startAndStopTime3.add(Integer.valueOf(theirtimeStart3.getText().toString().split(":")[0]));
            startAndStopTime3.add(Integer.valueOf(theirtimeStart3.getText().toString().split(":")[1]));
            startAndStopTime3.add(Integer.valueOf(theirtimeStop3.getText().toString().split(":")[0]));
            startAndStopTime3.add(Integer.valueOf(theirtimeStop3.getText().toString().split(":")[1]));
        } else {
            startAndStopTime3.add(0);
            startAndStopTime3.add(0);
            startAndStopTime3.add(0);
            startAndStopTime3.add(0);
        }
        if (theirtimeLy4.getVisibility() == View.VISIBLE) {
            startAndStopTime4.add(Integer.valueOf(theirtimeStart4.getText().toString().split(":")[0]));
            startAndStopTime4.add(Integer.valueOf(theirtimeStart4.getText().toString().split(":")[1]));
            startAndStopTime4.add(Integer.valueOf(theirtimeStop4.getText().toString().split(":")[0]));
            startAndStopTime4.add(Integer.valueOf(theirtimeStop4.getText().toString().split(":")[1]));
        } else {
            startAndStopTime4.add(0);
            startAndStopTime4.add(0);
            startAndStopTime4.add(0);
            startAndStopTime4.add(0);
        }
        if (theirtimeLy5.getVisibility() == View.VISIBLE) {
            startAndStopTime5.add(Integer.valueOf(theirtimeStart5.getText().toString().split(":")[0]));
            startAndStopTime5.add(Integer.valueOf(theirtimeStart5.getText().toString().split(":")[1]));
            startAndStopTime5.add(Integer.valueOf(theirtimeStop5.getText().toString().split(":")[0]));
            startAndStopTime5.add(Integer.valueOf(theirtimeStop5.getText().toString().split(":")[1]));
        } else {
            startAndStopTime5.add(0);
            startAndStopTime5.add(0);
            startAndStopTime5.add(0);
            startAndStopTime5.add(0);
        }
        if (theirtimeLy6.getVisibility() == View.VISIBLE) {
            startAndStopTime6.add(Integer.valueOf(theirtimeStart6.getText().toString().split(":")[0]));
            startAndStopTime6.add(Integer.valueOf(theirtimeStart6.getText().toString().split(":")[1]));
            startAndStopTime6.add(Integer.valueOf(theirtimeStop6.getText().toString().split(":")[0]));
            startAndStopTime6.add(Integer.valueOf(theirtimeStop6.getText().toString().split(":")[1]));
        } else {
            startAndStopTime6.add(0);
            startAndStopTime6.add(0);
            startAndStopTime6.add(0);
            startAndStopTime6.add(0);
        }
        if (theirtimeLy7.getVisibility() == View.VISIBLE) {
            startAndStopTime7.add(Integer.valueOf(theirtimeStart7.getText().toString().split(":")[0]));
            startAndStopTime7.add(Integer.valueOf(theirtimeStart7.getText().toString().split(":")[1]));
            startAndStopTime7.add(Integer.valueOf(theirtimeStop7.getText().toString().split(":")[0]));
            startAndStopTime7.add(Integer.valueOf(theirtimeStop7.getText().toString().split(":")[1]));
        } else {
            startAndStopTime7.add(0);
            startAndStopTime7.add(0);
            startAndStopTime7.add(0);
            startAndStopTime7.add(0);
        }
        // The day always gets exactly eight slots in row order; since only leading rows can be
        // visible, used slots come first.
        startAndStopTime.add(startAndStopTime0);
        startAndStopTime.add(startAndStopTime1);
        startAndStopTime.add(startAndStopTime2);
        startAndStopTime.add(startAndStopTime3);
        startAndStopTime.add(startAndStopTime4);
        startAndStopTime.add(startAndStopTime5);
        startAndStopTime.add(startAndStopTime6);
        startAndStopTime.add(startAndStopTime7);
        // Both branches leave a new list object under the day key; the loaded lists in mWeekMap
        // are not modified.
        if (mWeekSaveMap.get(index) == null) {
            mWeekSaveMap.put(index, startAndStopTime);
        } else {
            mWeekSaveMap.replace(index, startAndStopTime);
        }
        return true;
    }

    /**
     * Shows the first showTimeQuantum rows and hides the rest, after resetting the times of the
     * rows that will be hidden. Values outside 0 to 8 change neither visibility nor times, though
     * the subtract button is still updated.
     */
    private void formatTimeadd(int showTimeQuantum) {
        // With fewer than two rows the subtract button is hidden, so the user cannot remove the
        // last remaining row by tapping.
        if (showTimeQuantum < 2) {
            theirtimeSubtract.setVisibility(View.GONE);
        } else {
            theirtimeSubtract.setVisibility(View.VISIBLE);
        }
        // The reset runs before the visibility change, so rows that become hidden lose their times
        // and visible rows keep theirs; for 8 nothing is reset.
        resetTime(showTimeQuantum);
        switch (showTimeQuantum) {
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

            default:
                break;
        }
    }

    /**
     * Resets rows from showTimeQuantum through 7 to the default start and stop strings.
     */
    private void resetTime(int showTimeQuantum) {
        switch (showTimeQuantum) {
            // The cases fall through: entering at case n runs every later case down to 7, so 5
            // resets rows 5, 6 and 7, while 8 and other values reset nothing.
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
                break;

            default:
                break;
        }
    }


    /**
     * Builds the message from the weekday name at index, a comma, and the wrong_time_setting text
     * with "%d" replaced by the 1-based slot number; i = 2 puts "3" there.
     */
    private void showErrorInfo(Integer index, int i) {
        String errorstr = mActivity.getResources().getString(R.string.wrong_time_setting);
        errorstr = mWeekLists.get(index) + "," + errorstr.replace("%d", "" + (i + 1));
        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), errorstr);
    }


    /**
     * Returns true after removing a weekday list shown in R.id.fl, so the back press is used up
     * there; otherwise returns false.
     */
    @Override
    public boolean onBackPressed() {
        if (getFragment(R.id.fl) instanceof StandardTypeSelectionFragment) {
            removeFragment(R.id.fl);
            return true;
        }
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        return super.onCreateView(inflater, parent, savedInstanceState);
    }

    /**
     * Sets up the screen with no rows counted, registers listeners, fills the weekday names, then
     * asks the parent to fetch the configuration for AIHumanSetNVRFragment.mCurChannel.
     */
    @Override
    public void initCreat() {
        showTimeQuantum = 0;
        // Matches what formatTimeadd does for a count below 2; the rows themselves keep their
        // layout visibility until setWeek or a tap calls formatTimeadd.
        theirtimeSubtract.setVisibility(View.GONE);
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
        // Cleared first so a repeated setup does not append a second set of names; the order here
        // fixes which position maps to which weekday.
        mWeekLists.clear();
        mWeekLists.add(getString(R.string.monday));
        mWeekLists.add(getString(R.string.tuesday));
        mWeekLists.add(getString(R.string.wednesday));
        mWeekLists.add(getString(R.string.thursday));
        mWeekLists.add(getString(R.string.friday));
        mWeekLists.add(getString(R.string.saturday));
        mWeekLists.add(getString(R.string.sunday));

        // Requested last, after mWeekLists is filled, since handling the loaded data looks weekday
        // names up in that list.
        getMyParentFragment().getNVRPersonLinkBean(AIHumanSetNVRFragment.mCurChannel);
    }

    @Override
    public void onFastClick(View fastClickview) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Shows the chosen weekday and draws its stored slots; the day left behind was already stored
     * by getWeek before the list opened. fromType and selectPosition are not used here.
     */
    @Override
    public void typeSelectResult(int fromType, int selectPosition, String resultStr) {
        mWeekTextView.setText(resultStr);
        setWeek();
    }

    /**
     * @description 切换时间段
     */
    private void showTimeChoiceFragment(int selectTimeType) {
        // A new dialog is created on each tap and shown through the child fragment manager under a
        // fixed tag, with the tapped cell id set as its fromType; setChioseTime accepts the same
        // cell ids to pick the label to update.
        TimeSelectionDialogFragment timeSelectionDialogFragment = new TimeSelectionDialogFragment();
        if (!FragmentCheckUtil.dialogFragmentIsShow(timeSelectionDialogFragment)) {
            timeSelectionDialogFragment.setFromType(selectTimeType);
            timeSelectionDialogFragment.show(getChildFragmentManager(), "TimeSelectionDialogFragment");
        }
    }

    /**
     * @description 设置时间
     */
    public void setChioseTime(int selectTimeType, int startHour, int startMinute) {
        // Writes the picked time into the label matching the cell id: ids ending in 0 set the
        // row's start and ids ending in 1 its stop, though both parameters are named start.
        // Unknown ids are ignored and nothing is validated here; getWeek checks the order later.
        switch (selectTimeType) {
            case R.id.theirtime_ly00:
                theirtimeStart0.setText(transTime2String(startHour, startMinute));
                break;
            case R.id.theirtime_ly01:
                theirtimeStop0.setText(transTime2String(startHour, startMinute));
                break;
            case R.id.theirtime_ly10:
                theirtimeStart1.setText(transTime2String(startHour, startMinute));
                break;
            case R.id.theirtime_ly11:
                theirtimeStop1.setText(transTime2String(startHour, startMinute));
                break;
            case R.id.theirtime_ly20:
                theirtimeStart2.setText(transTime2String(startHour, startMinute));
                break;
            case R.id.theirtime_ly21:
                theirtimeStop2.setText(transTime2String(startHour, startMinute));
                break;
            case R.id.theirtime_ly30:
                theirtimeStart3.setText(transTime2String(startHour, startMinute));
                break;
            case R.id.theirtime_ly31:
                theirtimeStop3.setText(transTime2String(startHour, startMinute));
                break;
            case R.id.theirtime_ly40:
                theirtimeStart4.setText(transTime2String(startHour, startMinute));
                break;
            case R.id.theirtime_ly41:
                theirtimeStop4.setText(transTime2String(startHour, startMinute));
                break;
            case R.id.theirtime_ly50:
                theirtimeStart5.setText(transTime2String(startHour, startMinute));
                break;
            case R.id.theirtime_ly51:
                theirtimeStop5.setText(transTime2String(startHour, startMinute));
                break;
            case R.id.theirtime_ly60:
                theirtimeStart6.setText(transTime2String(startHour, startMinute));
                break;
            case R.id.theirtime_ly61:
                theirtimeStop6.setText(transTime2String(startHour, startMinute));
                break;
            case R.id.theirtime_ly70:
                theirtimeStart7.setText(transTime2String(startHour, startMinute));
                break;
            case R.id.theirtime_ly71:
                theirtimeStop7.setText(transTime2String(startHour, startMinute));
                break;
        }
    }

    /**
     * Fills one row's labels from a slot [start hour, start minute, stop hour, stop minute]; [8,
     * 0, 17, 30] gives 08:00 and 17:30. row must be 0 to 7 and slot must hold at least four
     * values, or the access throws.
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
     * @description 设置当前周已保存的时间
     */
    public void setWeek() {
        // Draws the stored slots of the weekday on screen. Nothing changes when nothing was loaded
        // or the day has no entry in either map.
        if (mWeekMap == null || mWeekMap.size() == 0) {
            return;
        }
        //String : week
        String weekStr = mWeekTextView.getText().toString();
        // Text that matches no weekday falls back to day 0, as in getWeek.
        int index = 0;
        for (int i = 0; i < mWeekLists.size(); i++) {
            if (mWeekLists.get(i).equals(weekStr)) {
                index = i;
                break;
            }
        }
        ConcurrentHashMap<Integer, List<List<Integer>>> tempSave = new ConcurrentHashMap<>();
        // The edited map is used when it has this day, otherwise the loaded map; the copy is
        // shallow, so the day's slot lists are the same objects either way.
        tempSave.putAll((mWeekSaveMap.get(index) != null) ? mWeekSaveMap : mWeekMap);

        if (tempSave.size() == 0 || tempSave.get(index) == null) {
            return;
        }
        // The count restarts at 0 and serves as the next free row while used slots are written.
        showTimeQuantum = 0;

        // true when any value of the time slot is non-zero, then the slot is shown
        boolean isInvalid = false;
        // Each day must hold eight slots, and each slot at least as many values as slot 0, or the
        // lookups throw.
        for (int i = 0; i < tempSave.get(index).get(0).size(); i++) {
            if (tempSave.get(index).get(0).get(i) != 0) {
                isInvalid = true;
            }
        }
        if (isInvalid) {
            // Example: slots [0,0,0,0], [8,0,12,0], [0,0,0,0], [13,0,18,0] and four zero slots
            // fill row 0 with 08:00 to 12:00 and row 1 with 13:00 to 18:00, leaving the count at
            // 2.
            setRowTime(showTimeQuantum, tempSave.get(index).get(0));
            showTimeQuantum++;
        }


        isInvalid = false;
        for (int i = 0; i < tempSave.get(index).get(0).size(); i++) {
            if (tempSave.get(index).get(1).get(i) != 0) {
                isInvalid = true;
            }
        }
        if (isInvalid) {
            setRowTime(showTimeQuantum, tempSave.get(index).get(1));
            showTimeQuantum++;
        }


        isInvalid = false;
        for (int i = 0; i < tempSave.get(index).get(0).size(); i++) {
            if (tempSave.get(index).get(2).get(i) != 0) {
                isInvalid = true;
            }
        }
        if (isInvalid) {
            setRowTime(showTimeQuantum, tempSave.get(index).get(2));
            showTimeQuantum++;
        }

        isInvalid = false;
        for (int i = 0; i < tempSave.get(index).get(0).size(); i++) {
            if (tempSave.get(index).get(3).get(i) != 0) {
                isInvalid = true;
            }
        }
        if (isInvalid) {
            setRowTime(showTimeQuantum, tempSave.get(index).get(3));
            showTimeQuantum++;
        }


        isInvalid = false;
        for (int i = 0; i < tempSave.get(index).get(0).size(); i++) {
            if (tempSave.get(index).get(4).get(i) != 0) {
                isInvalid = true;
            }
        }
        if (isInvalid) {
            setRowTime(showTimeQuantum, tempSave.get(index).get(4));
            showTimeQuantum++;
        }


        isInvalid = false;
        for (int i = 0; i < tempSave.get(index).get(0).size(); i++) {
            if (tempSave.get(index).get(5).get(i) != 0) {
                isInvalid = true;
            }
        }
        if (isInvalid) {
            setRowTime(showTimeQuantum, tempSave.get(index).get(5));
            showTimeQuantum++;
        }


        isInvalid = false;
        for (int i = 0; i < tempSave.get(index).get(0).size(); i++) {
            if (tempSave.get(index).get(6).get(i) != 0) {
                isInvalid = true;
            }
        }
        if (isInvalid) {
            setRowTime(showTimeQuantum, tempSave.get(index).get(6));
            showTimeQuantum++;
        }


        isInvalid = false;
        for (int i = 0; i < tempSave.get(index).get(0).size(); i++) {
            if (tempSave.get(index).get(7).get(i) != 0) {
                isInvalid = true;
            }
        }
        if (isInvalid) {
            // After the last slot the count lies between 0 and 8 and equals the number of rows
            // that received times.
            setRowTime(showTimeQuantum, tempSave.get(index).get(7));
            showTimeQuantum++;
        }


        // Rows are shown as a prefix. The first showTimeQuantum rows stay visible, and rows from
        // that count onward are reset to the defaults. Used slots are therefore written into the
        // rows in order, one after another, skipping unused slots.
        formatTimeadd(showTimeQuantum);

    }
}
