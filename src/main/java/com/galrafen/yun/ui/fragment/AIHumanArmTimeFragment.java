/*
 * Edits a weekly alarm schedule of up to eight start/stop time rows per day and hands the result
 * back to the parent fragment. Loaded schedule lists are copied into mWeekMap keyed by day index,
 * and mWeekSaveMap holds the edited copy that is later sent. setWeek writes the selected day's
 * non-empty slots into the on-screen rows, and getWeek validates the visible rows and stores them
 * back as that day's eight slots. Switching day and saving both run getWeek first, so the current
 * day's edits are kept before the label changes or the bean is sent. save copies mWeekSaveMap's
 * day lists into the settings bean and passes it to the parent fragment.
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
import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.google.gson.Gson;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.PersonLinkBean;
import com.galrafen.yun.controller.AppHelper;
import com.galrafen.yun.other.SeeApplication;
import com.galrafen.yun.ui.base.BaseFragment;
import com.galrafen.yun.ui.dialog.StandardTypeSelectionFragment;
import com.galrafen.yun.ui.dialog.TimeSelectionDialogFragment;
import com.galrafen.yun.util.FragmentCheckUtil;
import com.galrafen.yun.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Screen that shows one day at a time. The day label's text is the key that ties the rows on
 * screen to an entry in the day maps.
 */
public class AIHumanArmTimeFragment extends BaseFragment<DeviceConfigForAIFragment> implements View.OnClickListener, StandardTypeSelectionFragment.SelectResult {
    public static final String TAG = "AIHumanArmTimeFragment";

    /**
     * Settings bean from the last load that carried data. save writes the alarm times into it and
     * hands it to the parent. While it is null, save only shows the data error toast.
     */
    PersonLinkBean.DataBean mLinkConfigParam;
    /**
     * Shows the selected day's name. setWeek and getWeek find the day index by comparing this text
     * with mWeekLists, so it must hold one of those strings exactly.
     */
    @BindView(R.id.theirtime_weekday)
    TextView mWeekTextView;
    @BindView(R.id.theirtime_back)
    ImageView theirtimeBack;
    /**
     * Clickable start/stop cells. The first digit is the row (0 to 7) and the second is 0 for
     * start or 1 for stop, matching the mapping in setChioseTime.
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
    /**
     * Row containers. Their visibility alone decides which rows getWeek validates and stores, and
     * formatTimeadd shows the first showTimeQuantum of them.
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
     * Start and stop texts in "HH:mm" form. transTime2Int and the splitting in getWeek parse them
     * on ":", so any other text breaks validation with a parse exception.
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
     * Add and subtract buttons that change how many rows are visible, between 0 and 8.
     */
    @BindView(R.id.theirtime_add)
    RelativeLayout theirtimeAdd;
    @BindView(R.id.theirtime_subtract)
    RelativeLayout theirtimeSubtract;
    @BindView(R.id.theirtime_week_ly)
    LinearLayout theirtimeWeekLy;
    @BindView(R.id.theirtime_save)
    TextView theirtimeSave;
    /**
     * Number of visible rows, from 0 to 8. setWeek recomputes it from the stored slots, and the
     * add and subtract clicks change it by one.
     */
    int showTimeQuantum = 0;
    /**
     * Day names in Monday-to-Sunday order, so list index 0 is Monday. The same index is the key
     * into mWeekMap and mWeekSaveMap.
     */
    List<String> mWeekLists = new ArrayList<>();
    /**
     * Alarm times as loaded, keyed by day index. Each value holds eight slots, and each slot holds
     * four integers: start hour, start minute, stop hour, stop minute.
     */
    ConcurrentHashMap<Integer, List<List<Integer>>> mWeekMap = new ConcurrentHashMap<>();
    /**
     * Edited schedule, seeded from mWeekMap on load and overwritten per day by getWeek. It is the
     * only source save reads, and setWeek prefers it over mWeekMap.
     */
    ConcurrentHashMap<Integer, List<List<Integer>>> mWeekSaveMap = new ConcurrentHashMap<>();
    /**
     * Day selection fragment shown in the R.id.fl container. Its result comes back through
     * typeSelectResult.
     */
    private StandardTypeSelectionFragment mChannelEncodeSetDialogFragment;

    /**
     * Handles the load result for the link settings. It fills the day maps, shows Monday and
     * commits Monday's rows. It returns false in every case.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // link settings loaded
            case 65795:
                if (msg.obj != null) {
                    PersonLinkBean personLinkBean = (PersonLinkBean) msg.obj;
                    // If the payload has no data, a toast is shown, but processing continues with
                    // whatever mLinkConfigParam already held, which may be null.
                    if (personLinkBean != null && personLinkBean.getData() != null && personLinkBean.getData() != null) {
                        mLinkConfigParam = ((PersonLinkBean) msg.obj).getData();
                    } else {
                        AppHelper.showToastResource(R.string.data_error, ToastUtils.getToastUtils(), AApplication.getInstance());
                    }
                    List<List<List<Integer>>> mTempList = null;
                    if (mLinkConfigParam != null && mLinkConfigParam.getAlarmTime() != null) {
                        mTempList = mLinkConfigParam.getAlarmTime();
                    }
                    // Outer index i is taken as the day, so the first list becomes Monday. An
                    // empty or missing list leaves both maps as they were.
                    if (mTempList != null && mTempList.size() > 0) {

                        for (int i = 0; i < mTempList.size(); i++) {
                            mWeekMap.put(i, mTempList.get(i));
                        }
                        // Both maps start out equal, so setWeek shows loaded times until getWeek
                        // overwrites a day in mWeekSaveMap.
                        mWeekSaveMap.putAll(mWeekMap);
                    }
                    // The label must be set before setWeek and getWeek, because both locate the
                    // day by this text. Monday resolves to index 0.
                    mWeekTextView.setText(getString(R.string.monday));
                    setWeek();
                    // Validates the freshly filled rows and stores Monday back into mWeekSaveMap
                    // in the same eight-slot form that getWeek produces.
                    getWeek();
                    Gson gson = new Gson();
                    String tempJson = gson.toJson(mLinkConfigParam);
                }
                break;
            // loading link settings failed, obj carries the error text
            case 65796:
                // The error case expects obj to be a String, and the toast appends it to the
                // localized prefix.
                String errorMessage = (String) msg.obj;
                ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.smart_string_theirtime) + errorMessage);

                break;
            default:
                break;

        }
        return false;
    }

    /**
     * Starts with no rows and a hidden subtract button, then wires every clickable view to this
     * fragment's click handling.
     */
    @Override
    public void initCreat() {
        showTimeQuantum = 0;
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
        // Clearing first keeps the seven names from being appended again if initCreat runs more
        // than once.
        mWeekLists.clear();
        mWeekLists.add(getString(R.string.monday));
        mWeekLists.add(getString(R.string.tuesday));
        mWeekLists.add(getString(R.string.wednesday));
        mWeekLists.add(getString(R.string.thursday));
        mWeekLists.add(getString(R.string.friday));
        mWeekLists.add(getString(R.string.saturday));
        mWeekLists.add(getString(R.string.sunday));
        // The week names are already in place when the settings are requested, since the day
        // lookups in setWeek and getWeek depend on them.
        getMyParentFragment().getPersonLinkBean();
    }

    @Override
    public int getLayoutId() {
        return R.layout.channel_human_arm_time_layout;
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void onSingleClick(View v) {

        // Dispatches clicks. The week picker and save both require the current day's rows to pass
        // getWeek, so invalid rows block switching day and saving.
        switch (v.getId()) {
            case R.id.theirtime_week_ly:
                // Commits the visible rows to mWeekSaveMap before the picker can change the label.
                // Otherwise the edits would be filed under the wrong day or lost.
                if (!getWeek()) return;
                chooseChannelFragment(v.getId(), getString(R.string.week), mWeekLists);
                break;
            case R.id.theirtime_back:
                // Leaves the screen only when flagLeftClick returns false.
                if (!flagLeftClick())
                    mActivity.onBackPressed();
                break;
            case R.id.theirtime_save:
                // save reads only mWeekSaveMap, so getWeek must store the current day first.
                if (!getWeek()) return;
                save();
                break;
            case R.id.theirtime_subtract:
                // Removing a row lowers the count. formatTimeadd then resets that row and the ones
                // after it to the default texts, so a row added back later starts from the
                // defaults.
                if (showTimeQuantum > 0) {
                    showTimeQuantum--;
                    formatTimeadd(showTimeQuantum);
                } else {
                    AliyunRequestHelper.showToast(mActivity, R.string.min_0_time, ToastUtils.getToastUtils(), mActivity);
                }
                break;
            case R.id.theirtime_add:
                // Caps the rows at 8, the number of slot views and of slots stored per day.
                if (showTimeQuantum < 8) {
                    showTimeQuantum++;
                    formatTimeadd(showTimeQuantum);
                } else {
                    AliyunRequestHelper.showToast(mActivity, R.string.max_add_8_time, ToastUtils.getToastUtils(), mActivity);
                }
                break;
            case R.id.theirtime_ly00:
            case R.id.theirtime_ly01:
            case R.id.theirtime_ly10:
            case R.id.theirtime_ly11:
            case R.id.theirtime_ly20:
            case R.id.theirtime_ly21:
            case R.id.theirtime_ly30:
            case R.id.theirtime_ly31:
            case R.id.theirtime_ly40:
            case R.id.theirtime_ly41:
            case R.id.theirtime_ly50:
            case R.id.theirtime_ly51:
            case R.id.theirtime_ly60:
            case R.id.theirtime_ly61:
            case R.id.theirtime_ly70:
            case R.id.theirtime_ly71:
                // Each of the sixteen cells opens the time dialog tagged with its own id.
                showTimeChoiceFragment(v.getId());
                break;
        }
    }

    /**
     * Builds the alarm time list from mWeekSaveMap, sets two fixed type values, and passes the
     * bean to the parent fragment.
     */
    public void save() {
        if (mLinkConfigParam == null) {
            AppHelper.showToastResource(R.string.data_error, ToastUtils.getToastUtils(), AApplication.getInstance());
            return;
        }
        Gson gson = new Gson();

        List<List<List<Integer>>> mPostList = new ArrayList<>();
        // Only the day lists are copied, not their keys, so each day's position in mPostList
        // follows the map's iteration order.
        for (ConcurrentHashMap.Entry<Integer, List<List<Integer>>> entry : mWeekSaveMap.entrySet()) {
            mPostList.add(entry.getValue());
        }
        mLinkConfigParam.setAlarmTime(mPostList);
        // These type values are written unconditionally on every save, whatever the bean held
        // before.
        mLinkConfigParam.setDetectLinkType(16);
        mLinkConfigParam.setAlarmTimeType(1);
        String tempJson = gson.toJson(mLinkConfigParam);
        // Hands the same bean instance back to the parent fragment.
        getMyParentFragment().setPersonLinkBean(mLinkConfigParam);

    }

    /**
     * Zero-pads each part to two digits. For example, hour 7 and minute 5 give "07:05", and 12 and
     * 30 give "12:30".
     */
    public String transTime2String(int hour, int mine) {
        String format = "";
        if (hour < 10) {
            format += "0" + hour;
        } else {
            format += hour;
        }
        format += ":";
        if (mine < 10) {
            format += "0" + mine;
        } else {
            format += mine;
        }
        return format;
    }

    /**
     * Opens the day selection fragment with the option matching the current label preselected, and
     * registers this fragment as the result callback.
     */
    private void chooseChannelFragment(int id, String title1, List<String> lits) {
        mChannelEncodeSetDialogFragment = new StandardTypeSelectionFragment();
        boolean fragmentIsAdd = FragmentCheckUtil.fragmentIsAdd(mChannelEncodeSetDialogFragment);
        if (fragmentIsAdd)
            return;
        // Stays at -1 when the label matches none of the options, so no option is preselected.
        int mNowCheck = -1;
        for (int i = 0; i < lits.size(); i++) {
            if (mWeekTextView.getText().toString().equals(lits.get(i))) {
                mNowCheck = i;
                break;
            }
        }
        mChannelEncodeSetDialogFragment.initData(id, title1, "", lits, mNowCheck, this);
        // Placed in R.id.fl, which is the container onBackPressed checks in order to close it.
        addFragment(mChannelEncodeSetDialogFragment, R.id.fl, "StandardTypeSelectionFragment");
    }

    /**
     * Shows exactly the first "number" rows and hides the others. The subtract button appears only
     * when two or more rows are visible.
     */
    private void formatTimeadd(int number) {
        if (number < 2) {
            theirtimeSubtract.setVisibility(View.GONE);
        } else {
            theirtimeSubtract.setVisibility(View.VISIBLE);
        }
        // Resetting before changing visibility clears rows "number" through 7. Rows below
        // "number", including any that setRowTime just filled, keep their text.
        resetTime(number);
        switch (number) {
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
            // The case for 0 falls through to default, which only breaks, so all rows end up
            // hidden.
            case 0:
                theirtimeLy0.setVisibility(View.GONE);
                theirtimeLy1.setVisibility(View.GONE);
                theirtimeLy2.setVisibility(View.GONE);
                theirtimeLy3.setVisibility(View.GONE);
                theirtimeLy4.setVisibility(View.GONE);
                theirtimeLy5.setVisibility(View.GONE);
                theirtimeLy6.setVisibility(View.GONE);
                theirtimeLy7.setVisibility(View.GONE);
            default:
                break;
        }
    }

    // Resets the times of slot "number" and of every slot after it.
    private void resetTime(int number) {
        switch (number) {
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
     * index is the day index into mWeekLists and i is the 0-based slot. The message shows the day name
     * followed by the slot number.
     */
    private void showErrorInfo(Integer index, int i) {
        String time = mActivity.getResources().getString(R.string.wrong_time_setting);
        // A literal "%d" in the resource is replaced with the 1-based slot number, so i = 2 shows
        // "3".
        time = time.replace("%d", "" + (i + 1));
        // index must lie in 0 to 6. getWeek passes 0 when the label is not found.
        time = mWeekLists.get(index) + "," + time;
        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), time);
    }

    /**
     * Shows the time dialog and passes the clicked cell's id through setFromType. setChioseTime
     * takes the same ids and maps each one to its start or stop text.
     */
    private void showTimeChoiceFragment(int id) {
        TimeSelectionDialogFragment mTimeSelectionDialogFragment = new TimeSelectionDialogFragment();
        boolean fragmentIsAdd = FragmentCheckUtil.dialogFragmentIsShow(mTimeSelectionDialogFragment);
        if (fragmentIsAdd)
            return;
        mTimeSelectionDialogFragment.setFromType(id);
        mTimeSelectionDialogFragment.show(getChildFragmentManager(), "TimeSelectionDialogFragment");
    }

    /**
     * Validates every visible row and, if all pass, stores the current day's eight slots in
     * mWeekSaveMap. It returns false without storing anything when nothing has been loaded or when
     * a row fails validation.
     */
    public boolean getWeek() {
        // Until a load puts at least one day into mWeekMap, this returns false, so the week picker
        // and save stay blocked.
        if (mWeekMap == null || mWeekMap.size() == 0) {
            return false;
        }
        String weekStr = mWeekTextView.getText().toString();
        // If the label matches no day name, the rows are stored and reported as Monday.
        int weekIndex = 0;
        for (int i = 0; i < mWeekLists.size(); i++) {
            if (mWeekLists.get(i).equals(weekStr)) {
                weekIndex = i;
                break;
            }
        }
        int preTimeStart, preTimeStop;
        // Times compare as HHmm numbers. For example, "08:30" is 830 and "17:05" is 1705, so a row
        // passes only when start is strictly before stop. Equal times fail.
        preTimeStart = transTime2Int(theirtimeStart0.getText().toString());
        preTimeStop = transTime2Int(theirtimeStop0.getText().toString());
        // Hidden rows are skipped, so stale text in them never blocks validation.
        if (theirtimeLy0.getVisibility() == View.VISIBLE && preTimeStart >= preTimeStop) {
            showErrorInfo(weekIndex, 0);
            return false;
        }
        preTimeStart = transTime2Int(theirtimeStart1.getText().toString());
        preTimeStop = transTime2Int(theirtimeStop1.getText().toString());
        if (theirtimeLy1.getVisibility() == View.VISIBLE && preTimeStart >= preTimeStop) {
            showErrorInfo(weekIndex, 1);
            return false;
        }
        preTimeStart = transTime2Int(theirtimeStart2.getText().toString());
        preTimeStop = transTime2Int(theirtimeStop2.getText().toString());
        if (theirtimeLy2.getVisibility() == View.VISIBLE && preTimeStart >= preTimeStop) {
            showErrorInfo(weekIndex, 2);
            return false;
        }
        preTimeStart = transTime2Int(theirtimeStart3.getText().toString());
        preTimeStop = transTime2Int(theirtimeStop3.getText().toString());
        if (theirtimeLy3.getVisibility() == View.VISIBLE && preTimeStart >= preTimeStop) {
            showErrorInfo(weekIndex, 3);
            return false;
        }
        preTimeStart = transTime2Int(theirtimeStart4.getText().toString());
        preTimeStop = transTime2Int(theirtimeStop4.getText().toString());
        if (theirtimeLy4.getVisibility() == View.VISIBLE && preTimeStart >= preTimeStop) {
            showErrorInfo(weekIndex, 4);
            return false;
        }
        preTimeStart = transTime2Int(theirtimeStart5.getText().toString());
        preTimeStop = transTime2Int(theirtimeStop5.getText().toString());
        if (theirtimeLy5.getVisibility() == View.VISIBLE && preTimeStart >= preTimeStop) {
            showErrorInfo(weekIndex, 5);
            return false;
        }
        preTimeStart = transTime2Int(theirtimeStart6.getText().toString());
        preTimeStop = transTime2Int(theirtimeStop6.getText().toString());
        if (theirtimeLy6.getVisibility() == View.VISIBLE && preTimeStart >= preTimeStop) {
            showErrorInfo(weekIndex, 6);
            return false;
        }
        preTimeStart = transTime2Int(theirtimeStart7.getText().toString());
        preTimeStop = transTime2Int(theirtimeStop7.getText().toString());
        if (theirtimeLy7.getVisibility() == View.VISIBLE && preTimeStart >= preTimeStop) {
            showErrorInfo(weekIndex, 7);
            return false;
        }
        // Builds all eight slots in row order, so the stored list always has eight entries of four
        // values each.
        List<List<Integer>> mPost = new ArrayList<>();
        List<Integer> mDay0 = new ArrayList<>();
        List<Integer> mDay1 = new ArrayList<>();
        List<Integer> mDay2 = new ArrayList<>();
        List<Integer> mDay3 = new ArrayList<>();
        List<Integer> mDay4 = new ArrayList<>();
        List<Integer> mDay5 = new ArrayList<>();
        List<Integer> mDay6 = new ArrayList<>();
        List<Integer> mDay7 = new ArrayList<>();
        // A hidden row is stored as four zeros. setWeek treats an all-zero slot as empty and does
        // not show it.
        if (theirtimeLy0.getVisibility() == View.VISIBLE) {
            mDay0.add(Integer.valueOf(AppHelper.splitViewText(theirtimeStart0, ":")[0]));
            mDay0.add(Integer.valueOf(AppHelper.splitViewText(theirtimeStart0, ":")[1]));
            mDay0.add(Integer.valueOf(AppHelper.splitViewText(theirtimeStop0, ":")[0]));
            mDay0.add(Integer.valueOf(AppHelper.splitViewText(theirtimeStop0, ":")[1]));
        } else {
            AppHelper.addFourIntegers(mDay0, 0, 0, 0, 0);
        }
        if (theirtimeLy1.getVisibility() == View.VISIBLE) {
            mDay1.add(Integer.valueOf(AppHelper.splitViewText(theirtimeStart1, ":")[0]));
            mDay1.add(Integer.valueOf(AppHelper.splitViewText(theirtimeStart1, ":")[1]));
            mDay1.add(Integer.valueOf(AppHelper.splitViewText(theirtimeStop1, ":")[0]));
            mDay1.add(Integer.valueOf(AppHelper.splitViewText(theirtimeStop1, ":")[1]));
        } else {
            AppHelper.addFourIntegers(mDay1, 0, 0, 0, 0);
        }
        if (theirtimeLy2.getVisibility() == View.VISIBLE) {
            mDay2.add(Integer.valueOf(AppHelper.splitViewText(theirtimeStart2, ":")[0]));
            mDay2.add(Integer.valueOf(AppHelper.splitViewText(theirtimeStart2, ":")[1]));
            mDay2.add(Integer.valueOf(AppHelper.splitViewText(theirtimeStop2, ":")[0]));
            mDay2.add(Integer.valueOf(AppHelper.splitViewText(theirtimeStop2, ":")[1]));
        } else {
            AppHelper.addFourIntegers(mDay2, 0, 0, 0, 0);
        }
        if (theirtimeLy3.getVisibility() == View.VISIBLE) {
            mDay3.add(Integer.valueOf(AppHelper.splitViewText(theirtimeStart3, ":")[0]));
            mDay3.add(Integer.valueOf(AppHelper.splitViewText(theirtimeStart3, ":")[1]));
            mDay3.add(Integer.valueOf(AppHelper.splitViewText(theirtimeStop3, ":")[0]));
            mDay3.add(Integer.valueOf(AppHelper.splitViewText(theirtimeStop3, ":")[1]));
        } else {
            AppHelper.addFourIntegers(mDay3, 0, 0, 0, 0);
        }
        if (theirtimeLy4.getVisibility() == View.VISIBLE) {
            mDay4.add(Integer.valueOf(AppHelper.splitViewText(theirtimeStart4, ":")[0]));
            mDay4.add(Integer.valueOf(AppHelper.splitViewText(theirtimeStart4, ":")[1]));
            mDay4.add(Integer.valueOf(AppHelper.splitViewText(theirtimeStop4, ":")[0]));
            mDay4.add(Integer.valueOf(AppHelper.splitViewText(theirtimeStop4, ":")[1]));
        } else {
            AppHelper.addFourIntegers(mDay4, 0, 0, 0, 0);
        }
        if (theirtimeLy5.getVisibility() == View.VISIBLE) {
            mDay5.add(Integer.valueOf(AppHelper.splitViewText(theirtimeStart5, ":")[0]));
            mDay5.add(Integer.valueOf(AppHelper.splitViewText(theirtimeStart5, ":")[1]));
            mDay5.add(Integer.valueOf(AppHelper.splitViewText(theirtimeStop5, ":")[0]));
            mDay5.add(Integer.valueOf(AppHelper.splitViewText(theirtimeStop5, ":")[1]));
        } else {
            AppHelper.addFourIntegers(mDay5, 0, 0, 0, 0);
        }
        if (theirtimeLy6.getVisibility() == View.VISIBLE) {
            mDay6.add(Integer.valueOf(AppHelper.splitViewText(theirtimeStart6, ":")[0]));
            mDay6.add(Integer.valueOf(AppHelper.splitViewText(theirtimeStart6, ":")[1]));
            mDay6.add(Integer.valueOf(AppHelper.splitViewText(theirtimeStop6, ":")[0]));
            mDay6.add(Integer.valueOf(AppHelper.splitViewText(theirtimeStop6, ":")[1]));
        } else {
            AppHelper.addFourIntegers(mDay6, 0, 0, 0, 0);

        }
        if (theirtimeLy7.getVisibility() == View.VISIBLE) {
            mDay7.add(Integer.valueOf(AppHelper.splitViewText(theirtimeStart7, ":")[0]));
            mDay7.add(Integer.valueOf(AppHelper.splitViewText(theirtimeStart7, ":")[1]));
            mDay7.add(Integer.valueOf(AppHelper.splitViewText(theirtimeStop7, ":")[0]));
            mDay7.add(Integer.valueOf(AppHelper.splitViewText(theirtimeStop7, ":")[1]));
        } else {
            AppHelper.addFourIntegers(mDay7, 0, 0, 0, 0);
        }
        mPost.add(mDay0);
        mPost.add(mDay1);
        mPost.add(mDay2);
        mPost.add(mDay3);
        mPost.add(mDay4);
        mPost.add(mDay5);
        mPost.add(mDay6);
        mPost.add(mDay7);
        // Either branch leaves mPost as the day's entry and replaces whatever was stored for it
        // before.
        if (mWeekSaveMap.get(weekIndex) == null) {
            mWeekSaveMap.put(weekIndex, mPost);
        } else {
            mWeekSaveMap.replace(weekIndex, mPost);
        }

        return true;
    }

    // "HH:mm" -> HH * 100 + mm
    public int transTime2Int(String time) {
        int hour, min;
        // A text without ":" throws ArrayIndexOutOfBoundsException, and non-digit parts throw
        // NumberFormatException.
        String[] split = time.split(":");
        hour = Integer.valueOf(split[0]);
        min = Integer.valueOf(split[1]);
        return hour * 100 + min;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Writes a chosen time into the start or stop text named by the cell id, formatted as "HH:mm".
     */
    public void setChioseTime(int id, int iHour, int iMinus) {
        String iTime = transTime2String(iHour, iMinus);
        TextView tempTextView = null;
        switch (id) {
            case R.id.theirtime_ly00:
                tempTextView = theirtimeStart0;
                break;
            case R.id.theirtime_ly01:
                tempTextView = theirtimeStop0;
                break;
            case R.id.theirtime_ly10:
                tempTextView = theirtimeStart1;
                break;
            case R.id.theirtime_ly11:
                tempTextView = theirtimeStop1;
                break;
            case R.id.theirtime_ly20:
                tempTextView = theirtimeStart2;
                break;
            case R.id.theirtime_ly21:
                tempTextView = theirtimeStop2;
                break;
            case R.id.theirtime_ly30:
                tempTextView = theirtimeStart3;
                break;
            case R.id.theirtime_ly31:
                tempTextView = theirtimeStop3;
                break;
            case R.id.theirtime_ly40:
                tempTextView = theirtimeStart4;
                break;
            case R.id.theirtime_ly41:
                tempTextView = theirtimeStop4;
                break;
            case R.id.theirtime_ly50:
                tempTextView = theirtimeStart5;
                break;
            case R.id.theirtime_ly51:
                tempTextView = theirtimeStop5;
                break;
            case R.id.theirtime_ly60:
                tempTextView = theirtimeStart6;
                break;
            case R.id.theirtime_ly61:
                tempTextView = theirtimeStop6;
                break;
            case R.id.theirtime_ly70:
                tempTextView = theirtimeStart7;
                break;
            case R.id.theirtime_ly71:
                tempTextView = theirtimeStop7;
                break;
        }
        // An id outside the sixteen cells leaves every text unchanged.
        if (tempTextView != null)
            tempTextView.setText(iTime);
    }

    /**
     * Shows the chosen day and loads its rows. The previous day was already stored, because the
     * picker opens only after getWeek succeeds.
     */
    @Override
    public void typeSelectResult(int type, int position, String eventhint) {
        mWeekTextView.setText(eventhint);
        setWeek();
    }

    /**
     * Closes the day selection fragment if it is showing and consumes the back press. Otherwise it
     * lets the caller handle back.
     */
    @Override
    public boolean onBackPressed() {
        if (getFragment(R.id.fl) instanceof StandardTypeSelectionFragment) {
            removeFragment(R.id.fl);
            return true;
        }
        return false;
    }

    /**
     * Loads the labelled day's stored slots into the rows and sets the row count. It returns early
     * when nothing is loaded or the day has no entry.
     */
    public void setWeek() {
        if (mWeekMap == null || mWeekMap.size() == 0) {
            return;
        }
        String weekStr = mWeekTextView.getText().toString();
        int weekIndex = 0;
        for (int i = 0; i < mWeekLists.size(); i++) {
            if (mWeekLists.get(i).equals(weekStr)) {
                weekIndex = i;
                break;
            }
        }
        // Reads from the edited map when it has this day, and otherwise from the loaded map.
        ConcurrentHashMap<Integer, List<List<Integer>>> mTemMap = new ConcurrentHashMap<>();
        if (mWeekSaveMap.get(weekIndex) != null) {
            mTemMap.putAll(mWeekSaveMap);
        } else {
            mTemMap.putAll(mWeekMap);
        }
        if (mTemMap.size() == 0) {
            return;
        }
        if (mTemMap.get(weekIndex) == null) {
            return;
        }
        // A slot counts as filled when any of its values is non-zero. This matches getWeek()
        // storing hidden slots as zeros. Only the first showTimeQuantum rows are shown, so filled
        // slots are written into the rows in order, skipping empty slots.
        boolean noHaveTime = true;
        showTimeQuantum = 0;
        // Each slot loop uses slot 0's length as its bound, so every slot is expected to hold at
        // least as many values as slot 0.
        for (int i = 0; i < mTemMap.get(weekIndex).get(0).size(); i++) {
            if (mTemMap.get(weekIndex).get(0).get(i) != 0) {
                noHaveTime = false;
            }
        }
        // Filled slots are packed into the rows in order. For example, if slots 0 and 2 are filled
        // and slot 1 is all zeros, rows 0 and 1 show slots 0 and 2 and the count becomes 2.
        if (!noHaveTime) {
            setRowTime(showTimeQuantum, mTemMap.get(weekIndex).get(0));
            showTimeQuantum++;
        }
        noHaveTime = true;
        for (int i = 0; i < mTemMap.get(weekIndex).get(0).size(); i++) {
            if (mTemMap.get(weekIndex).get(1).get(i) != 0) {
                noHaveTime = false;
            }
        }
        if (!noHaveTime) {
            setRowTime(showTimeQuantum, mTemMap.get(weekIndex).get(1));
            showTimeQuantum++;
        }
        noHaveTime = true;
        for (int i = 0; i < mTemMap.get(weekIndex).get(0).size(); i++) {
            if (mTemMap.get(weekIndex).get(2).get(i) != 0) {
                noHaveTime = false;
            }
        }
        if (!noHaveTime) {
            setRowTime(showTimeQuantum, mTemMap.get(weekIndex).get(2));
            showTimeQuantum++;
        }
        noHaveTime = true;
        for (int i = 0; i < mTemMap.get(weekIndex).get(0).size(); i++) {
            if (mTemMap.get(weekIndex).get(3).get(i) != 0) {
                noHaveTime = false;
            }
        }
        if (!noHaveTime) {
            setRowTime(showTimeQuantum, mTemMap.get(weekIndex).get(3));
            showTimeQuantum++;
        }
        noHaveTime = true;
        for (int i = 0; i < mTemMap.get(weekIndex).get(0).size(); i++) {
            if (mTemMap.get(weekIndex).get(4).get(i) != 0) {
                noHaveTime = false;
            }
        }
        if (!noHaveTime) {
            setRowTime(showTimeQuantum, mTemMap.get(weekIndex).get(4));
            showTimeQuantum++;
        }
        noHaveTime = true;
        for (int i = 0; i < mTemMap.get(weekIndex).get(0).size(); i++) {
            if (mTemMap.get(weekIndex).get(5).get(i) != 0) {
                noHaveTime = false;
            }
        }
        if (!noHaveTime) {
            setRowTime(showTimeQuantum, mTemMap.get(weekIndex).get(5));
            showTimeQuantum++;
        }

        noHaveTime = true;
        for (int i = 0; i < mTemMap.get(weekIndex).get(0).size(); i++) {
            if (mTemMap.get(weekIndex).get(6).get(i) != 0) {
                noHaveTime = false;
            }
        }
        if (!noHaveTime) {
            setRowTime(showTimeQuantum, mTemMap.get(weekIndex).get(6));
            showTimeQuantum++;
        }
        noHaveTime = true;
        for (int i = 0; i < mTemMap.get(weekIndex).get(0).size(); i++) {
            if (mTemMap.get(weekIndex).get(7).get(i) != 0) {
                noHaveTime = false;
            }
        }
        if (!noHaveTime) {
            setRowTime(showTimeQuantum, mTemMap.get(weekIndex).get(7));
            showTimeQuantum++;
        }
        // Runs after the rows are filled, so only the rows from showTimeQuantum onward are reset
        // and hidden.
        formatTimeadd(showTimeQuantum);
    }

    /**
     * Writes one slot into start/stop row "row", which must be 0 to 7. The slot must hold at least
     * four values, read as start hour, start minute, stop hour, stop minute.
     */
    private void setRowTime(int row, List<Integer> slot) {
        TextView[] starts = {theirtimeStart0, theirtimeStart1, theirtimeStart2, theirtimeStart3,
                theirtimeStart4, theirtimeStart5, theirtimeStart6, theirtimeStart7};
        TextView[] stops = {theirtimeStop0, theirtimeStop1, theirtimeStop2, theirtimeStop3,
                theirtimeStop4, theirtimeStop5, theirtimeStop6, theirtimeStop7};
        starts[row].setText(transTime2String(slot.get(0), slot.get(1)));
        stops[row].setText(transTime2String(slot.get(2), slot.get(3)));
    }
}
