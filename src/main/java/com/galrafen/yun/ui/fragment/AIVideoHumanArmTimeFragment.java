/*
 * Edits a weekly alarm schedule held in mLinkConfigParam: seven weekdays, each stored as eight
 * slots of [startHour, startMinute, stopHour, stopMinute]. Loading, from initCreat or message
 * 65795, copies the schedule into mWeekMap and mWeekSaveMap. setWeek then draws the chosen day's
 * non-zero slots into the visible rows, and getWeek reads the rows back into mWeekSaveMap. Edits
 * exist only in the rows until getWeek runs, so the code calls it before the shown day changes
 * through the weekday list and before save. save writes the stored days back into mLinkConfigParam
 * and hands it to the parent fragment.
 */
package com.galrafen.yun.ui.fragment;

import android.content.res.Resources;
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
 * Shows one weekday at a time in eight fixed rows. A row counts as in use only while its container
 * is VISIBLE, and both validation and saving read that flag rather than the row text.
 */
public class AIVideoHumanArmTimeFragment extends BaseFragment<DeviceConfigForAIFragment>
        implements View.OnClickListener, StandardTypeSelectionFragment.SelectResult {


	public static final String TAG = "AIVideoHumanArmTimeFragment";

	/**
	 * Schedule being edited; initCreat, handleMessage and setLinkConfigParam set it, and save
	 * writes into it. While it is null nothing is loaded and save only shows a toast.
	 */
	PersonLinkBean.DataBean mLinkConfigParam;

	@BindView(R.id.theirtime_add)
	RelativeLayout theirtimeAdd;
	@BindView(R.id.theirtime_back)
	ImageView theirtimeBack;
	/**
	 * theirtimeLy0 to theirtimeLy7 are the row containers whose visibility marks a slot in use.
	 * Each theirtimeLyN0 and theirtimeLyN1 is the tappable start and stop cell of row N, and its
	 * id is what showTimeChoiceFragment and setChioseTime pass around.
	 */
	@BindView(R.id.theirtime_ly0)
	LinearLayout theirtimeLy0;
	@BindView(R.id.theirtime_ly00)
	LinearLayout theirtimeLy00;
	@BindView(R.id.theirtime_ly01)
	LinearLayout theirtimeLy01;
	@BindView(R.id.theirtime_ly1)
	LinearLayout theirtimeLy1;
	@BindView(R.id.theirtime_ly10)
	LinearLayout theirtimeLy10;
	@BindView(R.id.theirtime_ly11)
	LinearLayout theirtimeLy11;
	@BindView(R.id.theirtime_ly2)
	LinearLayout theirtimeLy2;
	@BindView(R.id.theirtime_ly20)
	LinearLayout theirtimeLy20;
	@BindView(R.id.theirtime_ly21)
	LinearLayout theirtimeLy21;
	@BindView(R.id.theirtime_ly3)
	LinearLayout theirtimeLy3;
	@BindView(R.id.theirtime_ly30)
	LinearLayout theirtimeLy30;
	@BindView(R.id.theirtime_ly31)
	LinearLayout theirtimeLy31;
	@BindView(R.id.theirtime_ly4)
	LinearLayout theirtimeLy4;
	@BindView(R.id.theirtime_ly40)
	LinearLayout theirtimeLy40;
	@BindView(R.id.theirtime_ly41)
	LinearLayout theirtimeLy41;
	@BindView(R.id.theirtime_ly5)
	LinearLayout theirtimeLy5;
	@BindView(R.id.theirtime_ly50)
	LinearLayout theirtimeLy50;
	@BindView(R.id.theirtime_ly51)
	LinearLayout theirtimeLy51;
	@BindView(R.id.theirtime_ly6)
	LinearLayout theirtimeLy6;
	@BindView(R.id.theirtime_ly60)
	LinearLayout theirtimeLy60;
	@BindView(R.id.theirtime_ly61)
	LinearLayout theirtimeLy61;
	@BindView(R.id.theirtime_ly7)
	LinearLayout theirtimeLy7;
	@BindView(R.id.theirtime_ly70)
	LinearLayout theirtimeLy70;
	@BindView(R.id.theirtime_ly71)
	LinearLayout theirtimeLy71;
	@BindView(R.id.theirtime_save)
	TextView theirtimeSave;
	/**
	 * Start and stop texts hold times as HH:MM. getWeek parses every row, shown or not, so hidden
	 * rows must keep parseable text too; resetTime writes the zero_hour and end_hour strings into
	 * them.
	 */
	@BindView(R.id.theirtime_start0)
	TextView theirtimeStart0;
	@BindView(R.id.theirtime_start1)
	TextView theirtimeStart1;
	@BindView(R.id.theirtime_start2)
	TextView theirtimeStart2;
	@BindView(R.id.theirtime_start3)
	TextView theirtimeStart3;
	@BindView(R.id.theirtime_start4)
	TextView theirtimeStart4;
	@BindView(R.id.theirtime_start5)
	TextView theirtimeStart5;
	@BindView(R.id.theirtime_start6)
	TextView theirtimeStart6;
	@BindView(R.id.theirtime_start7)
	TextView theirtimeStart7;
	@BindView(R.id.theirtime_stop0)
	TextView theirtimeStop0;
	@BindView(R.id.theirtime_stop1)
	TextView theirtimeStop1;
	@BindView(R.id.theirtime_stop2)
	TextView theirtimeStop2;
	@BindView(R.id.theirtime_stop3)
	TextView theirtimeStop3;
	@BindView(R.id.theirtime_stop4)
	TextView theirtimeStop4;
	@BindView(R.id.theirtime_stop5)
	TextView theirtimeStop5;
	@BindView(R.id.theirtime_stop6)
	TextView theirtimeStop6;
	@BindView(R.id.theirtime_stop7)
	TextView theirtimeStop7;
	@BindView(R.id.theirtime_subtract)
	RelativeLayout theirtimeSubtract;
	@BindView(R.id.theirtime_week_ly)
	LinearLayout theirtimeWeekLy;
	@BindView(R.id.theirtime_weekday)
	TextView mWeekTextView;

	/**
	 * Number of rows in use, 0 to 8. Rows 0 to showTimeQuantum-1 are visible, and after
	 * formatTimeadd every row above them holds the default start and stop text.
	 */
	int showTimeQuantum = 0;
	/**
	 * Latest weekday list dialog; each chooseChannelFragment call replaces it with a new instance.
	 */
	private StandardTypeSelectionFragment mChannelEncodeSetDialogFragment;
	/**
	 * Weekday labels, Monday first. A label's index is the day key in both maps, and getWeek and
	 * setWeek find the current day by matching mWeekTextView's text against this list.
	 */
	List<String> mWeekLists = new ArrayList<>();
	/**
	 * Days as loaded from mLinkConfigParam, keyed 0 upward in getAlarmTime order. Loading puts
	 * keys without clearing, so keys from an earlier, longer list stay. While it is empty getWeek
	 * fails and setWeek draws nothing.
	 */
	ConcurrentHashMap<Integer, List<List<Integer>>> mWeekMap = new ConcurrentHashMap<>();
	/**
	 * Working copy that holds the edits: getWeek writes the shown day into it, setWeek prefers it
	 * over mWeekMap, and save sends only its values.
	 */
	ConcurrentHashMap<Integer, List<List<Integer>>> mWeekSaveMap = new ConcurrentHashMap<>();

	@Override
	public int getLayoutId() {
		return R.layout.channel_human_arm_time_layout;
	}


	@Override
	public void initCreat() {
		// Starts with no rows counted and the remove button hidden; the real row count comes from
		// setWeek once a schedule is present.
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

		// Cleared first so repeated calls keep exactly seven labels for the day list.
		mWeekLists.clear();
		mWeekLists.add(getString(R.string.monday));
		mWeekLists.add(getString(R.string.tuesday));
		mWeekLists.add(getString(R.string.wednesday));
		mWeekLists.add(getString(R.string.thursday));
		mWeekLists.add(getString(R.string.friday));
		mWeekLists.add(getString(R.string.saturday));
		mWeekLists.add(getString(R.string.sunday));

		List<List<List<Integer>>> list = null;

		// Rows are loaded here only when a schedule was set beforehand, for example through
		// setLinkConfigParam; otherwise they stay empty until message 65795 delivers one.
		if (mLinkConfigParam != null) {
			if (mLinkConfigParam!=null && mLinkConfigParam.getAlarmTime() != null) {
				list = mLinkConfigParam.getAlarmTime();
			}
			// Each outer element is one day's slots. Copying into mWeekSaveMap as well lets
			// setWeek and save work before any edit, and overwrites earlier edits for the same
			// keys.
			if (list != null && list.size()>0){
				for (int i = 0; i < list.size(); i++) {
					mWeekMap.put(i,list.get(i));
				}
				mWeekSaveMap.putAll(mWeekMap);
			}
			// Monday is shown first. setWeek draws its slots, and getWeek then stores the drawn
			// rows as day 0 in mWeekSaveMap, with hidden rows as four zeros. If a loaded slot has
			// a start not before its stop, getWeek shows the error toast and stores nothing.
			mWeekTextView.setText(getString(R.string.monday));
			setWeek();
			getWeek();
			Gson gson = new Gson();
			String jsonString = gson.toJson(mLinkConfigParam);
		}
	}

	@Override
	public void onFastClick(View v) {

	}

	@Override
	public void onSingleClick(View view) {
		switch (view.getId()) {
			case R.id.theirtime_back:
				// Back goes to the activity only when flagLeftClick returns false.
				if (!flagLeftClick()) {
					mActivity.onBackPressed();
				}
				break;
			// All sixteen start and stop cells open the same time dialog, which learns from the id
			// which cell was tapped.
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
				showTimeChoiceFragment(view.getId());
				break;
			case R.id.theirtime_save:
				// Save first captures and checks the shown day; a visible row with start not
				// before stop, or no loaded schedule, stops the save.
				if (!getWeek()){
					return;
				}
				save();
				break;
			case R.id.theirtime_subtract:
				// Removal is refused at zero rows; formatTimeadd resets the removed row's text to
				// the defaults.
				if (showTimeQuantum > 0) {
					formatTimeadd(--showTimeQuantum);
				} else {
					ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.min_0_time));
				}
				break;
			case R.id.theirtime_add:
				// Adding stops at eight rows. Example: from 2 the count becomes 3, and row 2,
				// which still holds default text from the last reset, becomes visible.
				if (showTimeQuantum < 8) {
					formatTimeadd(++showTimeQuantum);
				} else {
					ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.max_add_8_time));
				}
				break;
			case R.id.theirtime_week_ly:
				// The current day is stored before the day list opens, so typeSelectResult can
				// redraw another day without losing edits; a failed check keeps the list closed.
				if (!getWeek()){
					return;
				}
				chooseChannelFragment(view.getId(), getString(R.string.week), mWeekLists);
				break;
		}
	}
	/**
	 * Reads the shown day's rows into mWeekSaveMap and returns true, or returns false without
	 * storing when no schedule is loaded or a visible row is invalid. Times compare as
	 * hour*100+minute, so 08:30 (830) against 08:15 (815) fails, and so does an equal start and
	 * stop.
	 */
	public boolean getWeek(){
		if (mWeekMap == null || mWeekMap.size() == 0) {
			return false;
		}

		String channelNameString = mWeekTextView.getText().toString();
		// An unmatched label falls back to day 0, Monday.
		int channelIndex = 0;
		for (int i = 0; i < mWeekLists.size(); i++) {
			if (mWeekLists.get(i).equals(channelNameString)) {
				channelIndex = i;
				break;
			}
		}
		// Every row is parsed here, hidden ones included, but only visible rows are checked; the
		// first failing row reports its 1-based number and ends the method.
		int start_0 = transTime2Int(theirtimeStart0.getText().toString());
		int stop_0 = transTime2Int(theirtimeStop0.getText().toString());
		if (theirtimeLy0.getVisibility() == View.VISIBLE && start_0 >= stop_0 ) {
			showErrorInfo(channelIndex, 0);
			return false;
		}
		int start_1 = transTime2Int(theirtimeStart1.getText().toString());
		int stop_1 = transTime2Int(theirtimeStop1.getText().toString());
		if (theirtimeLy1.getVisibility() == View.VISIBLE && start_1 >= stop_1) {
			showErrorInfo(channelIndex, 1);
			return false;
		}
		int start_2 = transTime2Int(theirtimeStart2.getText().toString());
		int stop_2 = transTime2Int(theirtimeStop2.getText().toString());
		if (theirtimeLy2.getVisibility() == View.VISIBLE && start_2 >= stop_2) {
			showErrorInfo(channelIndex, 2);
			return false;
		}
		int start_3 = transTime2Int(theirtimeStart3.getText().toString());
		int stop_3 = transTime2Int(theirtimeStop3.getText().toString());
		if (theirtimeLy3.getVisibility() == View.VISIBLE && start_3 >= stop_3) {
			showErrorInfo(channelIndex, 3);
			return false;
		}
		int start_4 = transTime2Int(theirtimeStart4.getText().toString());
		int stop_4 = transTime2Int(theirtimeStop4.getText().toString());
		if (theirtimeLy4.getVisibility() == View.VISIBLE && start_4 >= stop_4) {
			showErrorInfo(channelIndex, 4);
			return false;
		}
		int start_5 = transTime2Int(theirtimeStart5.getText().toString());
		int stop_5 = transTime2Int(theirtimeStop5.getText().toString());
		if (theirtimeLy5.getVisibility() == View.VISIBLE && start_5 >= stop_5) {
			showErrorInfo(channelIndex, 5);
			return false;
		}
		int start_6 = transTime2Int(theirtimeStart6.getText().toString());
		int stop_6 = transTime2Int(theirtimeStop6.getText().toString());
		if (theirtimeLy6.getVisibility() == View.VISIBLE && start_6 >= stop_6) {
			showErrorInfo(channelIndex, 6);
			return false;
		}
		int start_7 = transTime2Int(theirtimeStart7.getText().toString());
		int stop_7 = transTime2Int(theirtimeStop7.getText().toString());
		if (theirtimeLy7.getVisibility() == View.VISIBLE && start_7 >= stop_7) {
			showErrorInfo(channelIndex, 7);
			return false;
		}

		// Builds the day as eight slots in row order. A hidden row becomes four zeros, which
		// setWeek later treats as an unused slot.
		List<List<Integer>> timeList = new ArrayList<>();

		List<Integer> listtime0 = new ArrayList<Integer>();
		List<Integer> listtime1 = new ArrayList<Integer>();
		List<Integer> listtime2 = new ArrayList<Integer>();
		List<Integer> listtime3 = new ArrayList<Integer>();
		List<Integer> listtime4 = new ArrayList<Integer>();
		List<Integer> listtime5 = new ArrayList<Integer>();
		List<Integer> listtime6 = new ArrayList<Integer>();
		List<Integer> listtime7 = new ArrayList<Integer>();
		if (theirtimeLy0.getVisibility() == View.VISIBLE) {
			listtime0.add(Integer.valueOf(AppHelper.splitViewText(theirtimeStart0, ":")[0]));
			listtime0.add(Integer.valueOf(AppHelper.splitViewText(theirtimeStart0, ":")[1]));
			listtime0.add(Integer.valueOf(AppHelper.splitViewText(theirtimeStop0, ":")[0]));
			listtime0.add(Integer.valueOf(AppHelper.splitViewText(theirtimeStop0, ":")[1]));
		} else {
			AppHelper.addFourIntegers(listtime0, 0, 0, 0, 0);
		}
		if (theirtimeLy1.getVisibility() == View.VISIBLE) {
			listtime1.add(Integer.valueOf(AppHelper.splitViewText(theirtimeStart1, ":")[0]));
			listtime1.add(Integer.valueOf(AppHelper.splitViewText(theirtimeStart1, ":")[1]));
			listtime1.add(Integer.valueOf(AppHelper.splitViewText(theirtimeStop1, ":")[0]));
			listtime1.add(Integer.valueOf(AppHelper.splitViewText(theirtimeStop1, ":")[1]));
		} else {
			AppHelper.addFourIntegers(listtime1, 0, 0, 0, 0);
		}
		if (theirtimeLy2.getVisibility() == View.VISIBLE) {
			listtime2.add(Integer.valueOf(AppHelper.splitViewText(theirtimeStart2, ":")[0]));
			listtime2.add(Integer.valueOf(AppHelper.splitViewText(theirtimeStart2, ":")[1]));
			listtime2.add(Integer.valueOf(AppHelper.splitViewText(theirtimeStop2, ":")[0]));
			listtime2.add(Integer.valueOf(AppHelper.splitViewText(theirtimeStop2, ":")[1]));
		} else {
			AppHelper.addFourIntegers(listtime2, 0, 0, 0, 0);
		}
		if (theirtimeLy3.getVisibility() == View.VISIBLE) {
			listtime3.add(Integer.valueOf(AppHelper.splitViewText(theirtimeStart3, ":")[0]));
			listtime3.add(Integer.valueOf(AppHelper.splitViewText(theirtimeStart3, ":")[1]));
			listtime3.add(Integer.valueOf(AppHelper.splitViewText(theirtimeStop3, ":")[0]));
			listtime3.add(Integer.valueOf(AppHelper.splitViewText(theirtimeStop3, ":")[1]));
		} else {
			AppHelper.addFourIntegers(listtime3, 0, 0, 0, 0);
		}
		if (theirtimeLy4.getVisibility() == View.VISIBLE) {
			listtime4.add(Integer.valueOf(AppHelper.splitViewText(theirtimeStart4, ":")[0]));
			listtime4.add(Integer.valueOf(AppHelper.splitViewText(theirtimeStart4, ":")[1]));
			listtime4.add(Integer.valueOf(AppHelper.splitViewText(theirtimeStop4, ":")[0]));
			listtime4.add(Integer.valueOf(AppHelper.splitViewText(theirtimeStop4, ":")[1]));
		} else {
			AppHelper.addFourIntegers(listtime4, 0, 0, 0, 0);
		}
		if (theirtimeLy5.getVisibility() == View.VISIBLE) {
			listtime5.add(Integer.valueOf(AppHelper.splitViewText(theirtimeStart5, ":")[0]));
			listtime5.add(Integer.valueOf(AppHelper.splitViewText(theirtimeStart5, ":")[1]));
			listtime5.add(Integer.valueOf(AppHelper.splitViewText(theirtimeStop5, ":")[0]));
			listtime5.add(Integer.valueOf(AppHelper.splitViewText(theirtimeStop5, ":")[1]));
		} else {
			AppHelper.addFourIntegers(listtime5, 0, 0, 0, 0);
		}
		if (theirtimeLy6.getVisibility() == View.VISIBLE) {
			listtime6.add(Integer.valueOf(AppHelper.splitViewText(theirtimeStart6, ":")[0]));
			listtime6.add(Integer.valueOf(AppHelper.splitViewText(theirtimeStart6, ":")[1]));
			listtime6.add(Integer.valueOf(AppHelper.splitViewText(theirtimeStop6, ":")[0]));
			listtime6.add(Integer.valueOf(AppHelper.splitViewText(theirtimeStop6, ":")[1]));
		} else {
			AppHelper.addFourIntegers(listtime6, 0, 0, 0, 0);
		}
		if (theirtimeLy7.getVisibility() == View.VISIBLE) {
			listtime7.add(Integer.valueOf(AppHelper.splitViewText(theirtimeStart7, ":")[0]));
			listtime7.add(Integer.valueOf(AppHelper.splitViewText(theirtimeStart7, ":")[1]));
			listtime7.add(Integer.valueOf(AppHelper.splitViewText(theirtimeStop7, ":")[0]));
			listtime7.add(Integer.valueOf(AppHelper.splitViewText(theirtimeStop7, ":")[1]));
		} else {
			AppHelper.addFourIntegers(listtime7, 0, 0, 0, 0);
		}
		timeList.add(listtime0);
		timeList.add(listtime1);
		timeList.add(listtime2);
		timeList.add(listtime3);
		timeList.add(listtime4);
		timeList.add(listtime5);
		timeList.add(listtime6);
		timeList.add(listtime7);
		// put and replace have the same effect here: the day's entry becomes the freshly built
		// list, while mWeekMap keeps the loaded values.
		if (mWeekSaveMap.get(channelIndex) == null) {
			mWeekSaveMap.put(channelIndex, timeList);
		} else {
			mWeekSaveMap.replace(channelIndex, timeList); // 存入保存修改信息的集合
		}
		return true;
	}
	/**
	 * Builds the toast as day label, comma, then the wrong_time_setting text with its literal %d
	 * replaced by index+1. Example: pos 2 and index 0 give the third label, a comma, and the
	 * message with 1 in it.
	 */
	private void showErrorInfo(Integer pos, int index) {
		final Resources resources = mActivity.getResources();
		String infoString = resources.getString(R.string.wrong_time_setting);
		int nameId = pos.intValue();
		int timeNo = index;
		String tempString = infoString.replace("%d", timeNo + 1 + "");
		tempString = mWeekLists.get(nameId) + "," + tempString;
		ToastUtils.getToastUtils().showToast(AApplication.getInstance(), tempString);
	}

	/**
	 * Turns mWeekSaveMap into the alarm time list, sets two fixed numeric fields, and passes the
	 * object to the parent fragment.
	 */
	public void save() {
		if (mLinkConfigParam == null) {
			ToastUtils.getToastUtils().showToast(AApplication.getInstance(), AApplication.getInstance().getResources().getString(R.string.current_parameter_cannot_set));
			return;
		}
		// One entry per day key in mWeekSaveMap, in the map's iteration order; days absent from
		// the map are absent from the list, so it can hold fewer than seven.
		List<List<List<Integer>>> listAlarm = new ArrayList<>();
		for (Map.Entry<Integer, List<List<Integer>>> entry : mWeekSaveMap.entrySet()) {
			List<List<Integer>> value = entry.getValue();
			listAlarm.add(value);
		}
		mLinkConfigParam.setAlarmTime(listAlarm);
		mLinkConfigParam.setDetectLinkType(14);
		mLinkConfigParam.setAlarmTimeType(1);
		Gson gson = new Gson();
		String jsonString = gson.toJson(mLinkConfigParam);
		// The parent receives the same mLinkConfigParam reference that was just updated.
		getMyParentFragment().setVideoPersonLinkBean(mLinkConfigParam);
	}

	/**
	 * Opens the weekday list in container R.id.fl with the shown day preselected; temp stays -1
	 * when the label is not in the list. The list reports back through typeSelectResult, and
	 * onBackPressed removes it.
	 */
	private void chooseChannelFragment(int fromTypeId, String title, List<String> stringList) {
		mChannelEncodeSetDialogFragment = new StandardTypeSelectionFragment();
		if (!FragmentCheckUtil.fragmentIsAdd(mChannelEncodeSetDialogFragment)) {
			int temp = -1;
			for (int j = 0; j < stringList.size(); j++) {
				if (mWeekTextView.getText().toString().equals(stringList.get(j))) {
					temp = j;
					break;
				}
			}
			mChannelEncodeSetDialogFragment.initData(fromTypeId, title, "", stringList, temp, this);
			addFragment(mChannelEncodeSetDialogFragment, R.id.fl, "StandardTypeSelectionFragment");
		}
	}

	/**
	 * Shows rows 0 to a-1 and hides the rest, after resetTime has reset row a and every row above
	 * it. The remove button shows only from two rows up, so it cannot take the count below one.
	 * Values outside 0 to 8 reset no text and change no row.
	 */
	private void formatTimeadd(int a) {
		if (a < 2) {
			theirtimeSubtract.setVisibility(View.GONE);
		} else {
			theirtimeSubtract.setVisibility(View.VISIBLE);
		}
		resetTime(a);
		// Cases 0 to 7 set rows 0 to 6 and leave through break, so the statement after the switch
		// hides row 7; case 8 returns before reaching it.
		switch (a) {
			case 0:
				theirtimeLy0.setVisibility(View.GONE);
				theirtimeLy1.setVisibility(View.GONE);
				theirtimeLy2.setVisibility(View.GONE);
				theirtimeLy3.setVisibility(View.GONE);
				theirtimeLy4.setVisibility(View.GONE);
				theirtimeLy5.setVisibility(View.GONE);
				theirtimeLy6.setVisibility(View.GONE);
				break;
			case 1:
				theirtimeLy0.setVisibility(View.VISIBLE);
				theirtimeLy1.setVisibility(View.GONE);
				theirtimeLy2.setVisibility(View.GONE);
				theirtimeLy3.setVisibility(View.GONE);
				theirtimeLy4.setVisibility(View.GONE);
				theirtimeLy5.setVisibility(View.GONE);
				theirtimeLy6.setVisibility(View.GONE);
				break;
			case 2:
				theirtimeLy0.setVisibility(View.VISIBLE);
				theirtimeLy1.setVisibility(View.VISIBLE);
				theirtimeLy2.setVisibility(View.GONE);
				theirtimeLy3.setVisibility(View.GONE);
				theirtimeLy4.setVisibility(View.GONE);
				theirtimeLy5.setVisibility(View.GONE);
				theirtimeLy6.setVisibility(View.GONE);
				break;
			case 3:
				theirtimeLy0.setVisibility(View.VISIBLE);
				theirtimeLy1.setVisibility(View.VISIBLE);
				theirtimeLy2.setVisibility(View.VISIBLE);
				theirtimeLy3.setVisibility(View.GONE);
				theirtimeLy4.setVisibility(View.GONE);
				theirtimeLy5.setVisibility(View.GONE);
				theirtimeLy6.setVisibility(View.GONE);
				break;
			case 4:
				theirtimeLy0.setVisibility(View.VISIBLE);
				theirtimeLy1.setVisibility(View.VISIBLE);
				theirtimeLy2.setVisibility(View.VISIBLE);
				theirtimeLy3.setVisibility(View.VISIBLE);
				theirtimeLy4.setVisibility(View.GONE);
				theirtimeLy5.setVisibility(View.GONE);
				theirtimeLy6.setVisibility(View.GONE);
				break;
			case 5:
				theirtimeLy0.setVisibility(View.VISIBLE);
				theirtimeLy1.setVisibility(View.VISIBLE);
				theirtimeLy2.setVisibility(View.VISIBLE);
				theirtimeLy3.setVisibility(View.VISIBLE);
				theirtimeLy4.setVisibility(View.VISIBLE);
				theirtimeLy5.setVisibility(View.GONE);
				theirtimeLy6.setVisibility(View.GONE);
				break;
			case 6:
				theirtimeLy0.setVisibility(View.VISIBLE);
				theirtimeLy1.setVisibility(View.VISIBLE);
				theirtimeLy2.setVisibility(View.VISIBLE);
				theirtimeLy3.setVisibility(View.VISIBLE);
				theirtimeLy4.setVisibility(View.VISIBLE);
				theirtimeLy5.setVisibility(View.VISIBLE);
				theirtimeLy6.setVisibility(View.GONE);
				break;
			case 7:
				theirtimeLy0.setVisibility(View.VISIBLE);
				theirtimeLy1.setVisibility(View.VISIBLE);
				theirtimeLy2.setVisibility(View.VISIBLE);
				theirtimeLy3.setVisibility(View.VISIBLE);
				theirtimeLy4.setVisibility(View.VISIBLE);
				theirtimeLy5.setVisibility(View.VISIBLE);
				theirtimeLy6.setVisibility(View.VISIBLE);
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
				return;
			default:
				return;
		}
		// the eighth slot is only shown when all eight are in use
		theirtimeLy7.setVisibility(View.GONE);
	}

	/**
	 * The missing breaks make each case fall through: starting at row a, every row up to 7 gets
	 * the zero_hour start and end_hour stop text. Example: a = 3 resets rows 3 to 7 and leaves
	 * rows 0 to 2 as they are; a = 8 resets nothing.
	 */
	private void resetTime(int a) {
		switch (a) {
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
	 * Opens a time picker as a child dialog; the tapped cell id is handed over with setFromType,
	 * and setChioseTime maps those same ids back to their start or stop text.
	 */
	private void showTimeChoiceFragment(int fromTypeId) {
		TimeSelectionDialogFragment channelEncodeSetDialogFragment = new TimeSelectionDialogFragment();
		if (!FragmentCheckUtil.dialogFragmentIsShow(channelEncodeSetDialogFragment)) {
			channelEncodeSetDialogFragment.setFromType(fromTypeId);
			channelEncodeSetDialogFragment.show(getChildFragmentManager(), "TimeSelectionDialogFragment");
		}
	}

	/**
	 * Encodes HH:MM as hour*100+minute, which keeps time order because minutes stay below 100:
	 * 23:59 gives 2359 and 09:05 gives 905. Text without a colon or with non-digit parts throws.
	 */
	public int transTime2Int(String timeText) {
		String[] timeArray = timeText.split(":");
		int hour = Integer.valueOf(timeArray[0]);
		int minute = Integer.valueOf(timeArray[1]);

		return hour * 100 + minute;
	}
	/**
	 * Picks the day's slots from mWeekSaveMap when that map has the day, else from mWeekMap. It
	 * returns early, leaving the rows as they are, when no schedule is loaded or neither map has
	 * the day.
	 */
	public void setWeek(){
		if (mWeekMap == null || mWeekMap.size() == 0) {
			return;
		}

		String channelNameString = mWeekTextView.getText().toString();
		int channelIndex = 0;
		for (int i = 0; i < mWeekLists.size(); i++) {
			if (mWeekLists.get(i).equals(channelNameString)) {
				channelIndex = i;
				break;
			}
		}
		// Copies the whole chosen map, then reads only this day from it.
		ConcurrentHashMap<Integer, List<List<Integer>>> tempMap = new ConcurrentHashMap<>();
		if (mWeekSaveMap.get(channelIndex) != null) {
			tempMap.putAll(mWeekSaveMap);
		} else {
			tempMap.putAll(mWeekMap);
		}
		if (tempMap.size() == 0) {
			return;
		}
		if (tempMap.get(channelIndex) == null) {
			return;
		}
		// Each day needs at least eight slots, and each slot at least four values and as many as
		// slot 0, since these indexes are read without checks. A slot of all zeros, such as 00:00
		// to 00:00, counts as unused. Example: [8,0,12,0], [0,0,0,0], [13,30,18,0] fill rows 0 and
		// 1 and leave a count of 2.
		boolean bRet = false;
		// Counts how many rows contain any non-zero number and writes them into rows 0, 1, ... in
		// order. formatTimeadd then shows that many rows and resets the rest. For example, three
		// filled rows give showTimeQuantum = 3, which shows rows 0 to 2 and resets rows 3 to 7.
		showTimeQuantum = 0;
		{
			// 如果该时间段有改动,在显示上反映出来
			for (int i = 0; i < tempMap.get(channelIndex).get(0).size(); i++) {
				if (tempMap.get(channelIndex).get(0).get(i) != 0) {
					bRet = true;
				}
			}
			if (bRet){
				setRowTime(showTimeQuantum, tempMap.get(channelIndex).get(0));
				showTimeQuantum += 1;
			}
		}

		{
			// bRet is cleared before each slot's check so one non-zero slot does not mark the
			// next.
			bRet = false;
			// 如果该时间段有改动,在显示上反映出来
			for (int i = 0; i < tempMap.get(channelIndex).get(0).size(); i++) {
				if (tempMap.get(channelIndex).get(1).get(i) != 0) {
					bRet = true;
				}
			}
			if (bRet){
				setRowTime(showTimeQuantum, tempMap.get(channelIndex).get(1));
				showTimeQuantum += 1;
			}
		}

		{
			bRet = false;
			// 如果该时间段有改动,在显示上反映出来
			for (int i = 0; i < tempMap.get(channelIndex).get(0).size(); i++) {
				if (tempMap.get(channelIndex).get(2).get(i) != 0) {
					bRet = true;
				}
			}
			if (bRet){
				setRowTime(showTimeQuantum, tempMap.get(channelIndex).get(2));
				showTimeQuantum += 1;
			}
		}

		{
			bRet = false;
			// 如果该时间段有改动,在显示上反映出来
			for (int i = 0; i < tempMap.get(channelIndex).get(0).size(); i++) {
				if (tempMap.get(channelIndex).get(3).get(i) != 0) {
					bRet = true;
				}
			}
			if (bRet){
				setRowTime(showTimeQuantum, tempMap.get(channelIndex).get(3));
				showTimeQuantum += 1;
			}
		}

		{
			bRet = false;
			// 如果该时间段有改动,在显示上反映出来
			for (int i = 0; i < tempMap.get(channelIndex).get(0).size(); i++) {
				if (tempMap.get(channelIndex).get(4).get(i) != 0) {
					bRet = true;
				}
			}
			if (bRet){
				setRowTime(showTimeQuantum, tempMap.get(channelIndex).get(4));
				showTimeQuantum += 1;
			}
		}

		{
			bRet = false;
			// 如果该时间段有改动,在显示上反映出来
			for (int i = 0; i < tempMap.get(channelIndex).get(0).size(); i++) {
				if (tempMap.get(channelIndex).get(5).get(i) != 0) {
					bRet = true;
				}
			}
			if (bRet){
				setRowTime(showTimeQuantum, tempMap.get(channelIndex).get(5));
				showTimeQuantum += 1;
			}
		}

		{
			bRet = false;
			// 如果该时间段有改动,在显示上反映出来
			for (int i = 0; i < tempMap.get(channelIndex).get(0).size(); i++) {
				if (tempMap.get(channelIndex).get(6).get(i) != 0) {
					bRet = true;
				}
			}
			if (bRet){
				setRowTime(showTimeQuantum, tempMap.get(channelIndex).get(6));
				showTimeQuantum += 1;
			}
		}

		{
			bRet = false;
			// 如果该时间段有改动,在显示上反映出来
			for (int i = 0; i < tempMap.get(channelIndex).get(0).size(); i++) {
				if (tempMap.get(channelIndex).get(7).get(i) != 0) {
					bRet = true;
				}
			}
			if (bRet){
				setRowTime(showTimeQuantum, tempMap.get(channelIndex).get(7));
				showTimeQuantum += 1;
			}
		}

		// formatTimeadd resets and hides every row from this count up, which clears text left over
		// from the previously shown day.
		formatTimeadd(showTimeQuantum);

	}

	/**
	 * Writes a stored slot into a row: start from values 0 and 1, stop from values 2 and 3. row
	 * must be 0 to 7.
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
	 * Zero-pads hour and minute to two digits each: (7, 5) gives 07:05 and (13, 45) gives 13:45.
	 * Values of 100 or more keep all their digits.
	 */
	public String transTime2String(int hour, int minute) {
		String result = "";
		if (hour < 10) {
			result += "0";
			result = AppHelper.concatWithInt(result, hour);
		} else {
			result = result + hour;
		}
		result += ":";
		if (minute < 10) {
			result += "0";
			result = AppHelper.concatWithInt(result, minute);
		} else {
			result = result + minute;
		}
		return result;
	}

	/**
	 * Puts a picked time into the cell named by viewId: theirtime_lyN0 sets the start of row N and
	 * theirtime_lyN1 its stop, so theirtime_ly30 sets the start of row 3. Unknown ids change
	 * nothing, and the row is not checked until getWeek runs.
	 */
	public void setChioseTime(int viewId, int hour, int minute){
		String temp = transTime2String(hour, minute);
		switch (viewId) {
			case R.id.theirtime_ly00:
				theirtimeStart0.setText(temp);
				break;
			case R.id.theirtime_ly01:
				theirtimeStop0.setText(temp);
				break;
			case R.id.theirtime_ly10:
				theirtimeStart1.setText(temp);
				break;
			case R.id.theirtime_ly11:
				theirtimeStop1.setText(temp);
				break;
			case R.id.theirtime_ly20:
				theirtimeStart2.setText(temp);
				break;
			case R.id.theirtime_ly21:
				theirtimeStop2.setText(temp);
				break;
			case R.id.theirtime_ly30:
				theirtimeStart3.setText(temp);
				break;
			case R.id.theirtime_ly31:
				theirtimeStop3.setText(temp);
				break;
			case R.id.theirtime_ly40:
				theirtimeStart4.setText(temp);
				break;
			case R.id.theirtime_ly41:
				theirtimeStop4.setText(temp);
				break;
			case R.id.theirtime_ly50:
				theirtimeStart5.setText(temp);
				break;
			case R.id.theirtime_ly51:
				theirtimeStop5.setText(temp);
				break;
			case R.id.theirtime_ly60:
				theirtimeStart6.setText(temp);
				break;
			case R.id.theirtime_ly61:
				theirtimeStop6.setText(temp);
				break;
			case R.id.theirtime_ly70:
				theirtimeStart7.setText(temp);
				break;
			case R.id.theirtime_ly71:
				theirtimeStop7.setText(temp);
				break;
		}
	}


	/**
	 * Back first closes the weekday list if it sits in R.id.fl and reports the press as handled;
	 * otherwise false leaves it to the caller.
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
	public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
		return super.onCreateView(layoutInflater, container, savedInstanceState);
	}


	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	/**
	 * Message 65795 carries a PersonLinkBean whose data replaces mLinkConfigParam and is loaded as
	 * in initCreat, starting again at Monday. If the bean has no data, a toast shows but the load
	 * still runs with whatever mLinkConfigParam held before.
	 */
	@Override
	public boolean handleMessage(Message message) {
		switch (message.what) {

			case 65795: {
				Object obj = message.obj;
				if (obj != null) {
					// A non-null obj of another type makes this cast throw.
					PersonLinkBean linkBean = (PersonLinkBean) obj;
					if (linkBean != null && linkBean.getData() != null) {
						mLinkConfigParam = ((PersonLinkBean) message.obj).getData();
					} else {
						ToastUtils.getToastUtils().showToast(AApplication.getInstance(), AApplication.getInstance().getResources().getString(R.string.data_error));
					}

					List<List<List<Integer>>> list = null;

					if (mLinkConfigParam!=null && mLinkConfigParam.getAlarmTime() != null) {
						list = mLinkConfigParam.getAlarmTime();
					}
					if (list != null && list.size()>0){
						for (int i = 0; i < list.size(); i++) {
							mWeekMap.put(i,list.get(i));
						}
						// This overwrites any edits in mWeekSaveMap for the days just loaded.
						mWeekSaveMap.putAll(mWeekMap);
					}
					mWeekTextView.setText(getString(R.string.monday));
					setWeek();
					getWeek();
					Gson gson = new Gson();
					String jsonString = gson.toJson(mLinkConfigParam);
				}
			}
			break;
			// Message 65796 shows its String obj after the smart_string_theirtime prefix.
			case 65796:
				ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.smart_string_theirtime) + (String) message.obj);
				break;
		}
		return false;
	}

	/**
	 * Called by the weekday list with the picked label; the previous day was already stored by the
	 * getWeek call made before the list opened, so only the redraw is needed here.
	 */
	@Override
	public void typeSelectResult(int fromType, int index, String typeName) {
		mWeekTextView.setText(typeName);
		setWeek();
	}

	/**
	 * Same redraw as typeSelectResult; the shown day's rows are not stored through getWeek first
	 * on this path.
	 */
	public void editChange(String typeName, int index){
		mWeekTextView.setText(typeName);
		setWeek();
	}

	/**
	 * initCreat loads rows only if this was set before it runs; setting it later stores the object
	 * without redrawing.
	 */
	public void setLinkConfigParam(PersonLinkBean.DataBean linkPersonParam) {
		mLinkConfigParam = linkPersonParam ;
	}

	/**
	 * Returns the same object that save updates in place.
	 */
	public PersonLinkBean.DataBean getLinkConfigParam() {
		return mLinkConfigParam;
	}
}
