/*
 * Lets the user pick a month, week, day, hour and minute on five wheel pickers, starting from
 * presets given through setDefaultValue. The result goes, tagged with callerId, to a parent
 * time-setting fragment's daylightSavingTime. initCreat fills the wheels, turns each preset into a
 * wheel position and installs listeners that record the newly selected value and raise a flag for
 * that wheel. On confirm, each wheel contributes its selected value if its flag is set and its
 * preset otherwise. setDefaultValue and setCallerId need to be called before initCreat so the
 * wheels open on the presets.
 */
package com.galrafen.yun.ui.dialog;

import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.i8h.ipconnection.ui.I8HDeviceTimeSetFragment;
import com.itheima.wheelpicker.WheelPicker;
import com.galrafen.yun.R;
import com.galrafen.yun.ui.base.BaseFragment;
import com.galrafen.yun.ui.fragment.DeviceTimeSetFragment;
import com.galrafen.yun.util.TimeUtils;

import java.util.ArrayList;
import java.util.Arrays;

public class TimeSelectionFragment extends BaseFragment {
    public static final String TAG = "TimeSelectionFragment";

    @BindView(R.id.time_choose_layout_month)
    WheelPicker timeChooseLayoutMonth;
    @BindView(R.id.time_choose_layout_week)
    WheelPicker timeChooseLayoutWeek;
    @BindView(R.id.time_choose_layout_day)
    WheelPicker timeChooseLayoutDay;
    @BindView(R.id.time_choose_layout_hour)
    WheelPicker timeChooseLayoutHour;
    @BindView(R.id.time_choose_layout_minute)
    WheelPicker timeChooseLayoutMinute;
    @BindView(R.id.time_choose_layout_cancel)
    TextView timeChooseLayoutCancel;
    @BindView(R.id.time_choose_layout_sure)
    TextView timeChooseLayoutSure;
    @BindView(R.id.time_choose_layout_root)
    ConstraintLayout timeChooseLayoutRoot;

    /**
     * The ItemValue fields hold presets from setDefaultValue; the Position fields hold the wheel
     * indices that initCreat derives from them.
     */
    int mMonthPosition, mMonthItemValue;
    int mHourPosition,  mHourItemValue;
    int mMinutePosition, mMinuteItemValue;

    int mDayPosition, mDayItemValue;
    int mWeekPosition, mWeekItemValue;
    /**
     * These hold the value last picked on each wheel. Each flag becomes 1 once its wheel reports a
     * selection, and from then on confirm uses the picked value instead of the preset.
     */
    int month, day, hour, minute,week, monthFlag=0, weekFlag=0, dayFlag=0, hourFlag=0, minuteFlag=0;
    /**
     * Values sent to the parent, recomputed from the flags each time confirm is pressed.
     */
    int monthUserChoose=0, weekUserChoose=0, dayUserChoose=0, hourUserChoose=0, minuteUserChoose=0;
    private ArrayList<String> list;
    /**
     * Set by setCallerId and passed back unchanged as the last argument of daylightSavingTime.
     */
    private int callerId;

    @Override
    public int getLayoutId() {
        return R.layout.time_selection_layout;
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void onSingleClick(View v) {
        int id = v.getId();
        // Cancel closes the screen without calling the parent. A click on the root matches neither
        // id and does nothing.
        if (id == R.id.time_choose_layout_cancel){
            mActivity.onBackPressed();
        }else if(id == R.id.time_choose_layout_sure){
            // A picked day of 7 is sent as 0, which is the same 0 the day preset switch in
            // initCreat accepts.
            if (day==7){
                day = 0;
            }
            // Example: with a preset hour of 8 and the hour wheel untouched, hourFlag stays 0 and
            // 8 is sent. Scrolling to "15" sets hour to 15 and hourFlag to 1, so 15 is sent
            // instead.
            monthUserChoose = monthFlag==1?month:mMonthItemValue;
            weekUserChoose = weekFlag == 1?week:mWeekItemValue;
            dayUserChoose = (dayFlag == 1?day:mDayItemValue);
            hourUserChoose = hourFlag == 1?hour:mHourItemValue;
            minuteUserChoose = minuteFlag == 1?minute:mMinuteItemValue;
            Fragment fragment = getParentFragment();
            // Both accepted parents receive the six values in the same order: month, week, day,
            // hour, minute, callerId.
            if (fragment instanceof DeviceTimeSetFragment){
                ((DeviceTimeSetFragment)fragment).daylightSavingTime(monthUserChoose,weekUserChoose,dayUserChoose,hourUserChoose,minuteUserChoose,callerId);
            }else if(fragment instanceof I8HDeviceTimeSetFragment){
                ((I8HDeviceTimeSetFragment)fragment).daylightSavingTime(monthUserChoose,weekUserChoose,dayUserChoose,hourUserChoose,minuteUserChoose,callerId);
            }else {
                // no known parent to receive the choice: stay open
                return;
            }

            // The screen closes only after a parent has received the values.
            mActivity.onBackPressed();
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

    @Override
    public void initCreat() {
        // Working values and flags are reset on every creation, so the presets decide the result
        // until a wheel is moved again.
        monthFlag = 0; weekFlag = 0; dayFlag = 0; hourFlag = 0; minuteFlag = 0;
        month = 1; day = 1; hour=0; minute=0; week=1;
        // Month entries come from a string-array resource, and the month listener parses them as
        // integers, so each entry must be numeric text or parseInt throws.
        list = new ArrayList<>(Arrays.asList(mActivity.getResources().getStringArray(R.array.month_array)));
        timeChooseLayoutRoot.setOnClickListener(this);
        timeChooseLayoutSure.setOnClickListener(this);
        timeChooseLayoutCancel.setOnClickListener(this);
        timeChooseLayoutMonth.setData(list);
        // The day wheel is filled from creatWeekList and the week wheel from creaWeekList. Day
        // items are converted with stringToWeek2 instead of being parsed as numbers.
        timeChooseLayoutDay.setData(TimeUtils.creatWeekList());
        timeChooseLayoutHour.setData(TimeUtils.creatHourList());
        timeChooseLayoutMinute.setData(TimeUtils.creaMintueList());
        timeChooseLayoutWeek.setData(TimeUtils.creaWeekList());
        // The loop finds the first month entry whose text equals the preset and breaks with its
        // index. Every non-matching pass resets the position to 0, so a preset missing from the
        // list, such as 13, leaves position 0.
        for (int i=0; i<list.size(); i++){
            if (list.get(i).equals(String.valueOf(mMonthItemValue))){
                mMonthPosition = i;
                break;
            }

            mMonthPosition = 0;
        }
        // The week preset is located the same way, with creaWeekList rebuilt for each check.
        for (int i = 0; i< TimeUtils.creaWeekList().size(); i++){
            if (TimeUtils.creaWeekList().get(i).equals(String.valueOf(mWeekItemValue))){
                mWeekPosition = i;
                break;
            }

            mWeekPosition = 0;
        }
        // Day presets 0 to 6 map to the same wheel position. Any other value leaves mDayPosition
        // unchanged, which is 0 the first time.
        switch(mDayItemValue) {
            case 1:
                mDayPosition = 1;
                break;
            case 2:
                mDayPosition = 2;
                break;
            case 3:
                mDayPosition = 3;
                break;
            case 4:
                mDayPosition = 4;
                break;
            case 5:
                mDayPosition = 5;
                break;
            case 6:
                mDayPosition = 6;
                break;
            case 0:
                mDayPosition = 0;
                break;
        }
        // Hour and minute presets match only an entry whose text equals String.valueOf of the
        // value; for example, 8 matches "8", not "08". When nothing matches, the position is 0.
        for (int i=0; i< TimeUtils.creatHourList().size(); i++){
            if (TimeUtils.creatHourList().get(i).equals(String.valueOf(mHourItemValue))){
                mHourPosition = i;
                break;
            }

            mHourPosition = 0;
        }
        for (int i=0; i< TimeUtils.creaMintueList().size(); i++){
            if (TimeUtils.creaMintueList().get(i).equals(String.valueOf(mMinuteItemValue))){
                mMinutePosition = i;
                break;
            }

            mMinutePosition = 0;
        }
        // Positions are applied before any listener is attached, so setting them raises no flag
        // and does not overwrite the working values.
        timeChooseLayoutMonth.setSelectedItemPosition(mMonthPosition);
        timeChooseLayoutWeek.setSelectedItemPosition(mWeekPosition);
        timeChooseLayoutDay.setSelectedItemPosition(mDayPosition);
        timeChooseLayoutHour.setSelectedItemPosition(mHourPosition);
        timeChooseLayoutMinute.setSelectedItemPosition(mMinutePosition);
        timeChooseLayoutMonth.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                month =  Integer.parseInt((String)data);
                monthFlag = 1;
            }
        });
        timeChooseLayoutWeek.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                week = Integer.parseInt((String) data);
                weekFlag = 1;
            }
        });
        timeChooseLayoutDay.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                // The day is one more than stringToWeek2's result for the picked label. A result
                // of 6 gives 7, which confirm turns into 0.
                day =  1+ TimeUtils.stringToWeek2((String) data);
                dayFlag = 1;
            }
        });
        timeChooseLayoutHour.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                hour =  Integer.parseInt((String)data);
                hourFlag = 1;
            }
        });
        timeChooseLayoutMinute.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                minute =  Integer.parseInt((String)data);
                minuteFlag = 1;
            }
        });
    }
    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Takes the month, week, day, hour and minute presets in that order, the same order
     * daylightSavingTime receives them. Call it before initCreat, because only initCreat turns
     * them into wheel positions.
     */
    public void setDefaultValue(int defaultvl1,int defaultvl2,int defaultvl3,
                                int defaultvl4,int defaultvl5){
        mMonthItemValue = defaultvl1;
        mWeekItemValue = defaultvl2;
        mDayItemValue = defaultvl3;
        mHourItemValue = defaultvl4;
        mMinuteItemValue = defaultvl5;
    }

    public void setCallerId(int callerId){
        this.callerId = callerId;
    }
}
