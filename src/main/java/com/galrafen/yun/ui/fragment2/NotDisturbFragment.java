/*
 * Edits a do-not-disturb configuration made of four client toggles, a week selection and eight
 * start/end time slots. setData must run before init, because init reads client entries 0 to 3
 * from mNotDisturbBean. Clicks are dispatched by view id in onSingleClick: toggles flip a client
 * flag, the week row opens a selection list whose answer returns through typeSelectResult, and
 * each time label opens a time picker tagged with that label's id. setChioseTime writes an hour
 * and minute into the slot list picked by number, and every change edits the shared bean in place
 * before the bean is rebound to the layout. The save action hands that bean and the device info to
 * the view model's setNotDisturbInfo.
 */
package com.galrafen.yun.ui.fragment2;

import android.os.Message;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

import com.aliyun.alink.linksdk.alcs.jsengine.AliyunRequestHelper;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.bean.NotDisturbBean;
import com.galrafen.yun.bean.RecordPlanTime;
import com.galrafen.yun.controller.AppHelper;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.databinding.NotDisturbLayoutBinding;
import com.galrafen.yun.other.SeeApplication;
import com.galrafen.yun.ui.dialog.StandardTypeSelectFragment;
import com.galrafen.yun.ui.dialog.TimeSelectDialogFragment;
import com.galrafen.yun.util.FragmentCheckUtil;
import com.galrafen.yun.view.TitleViewForStandard;
import com.galrafen.yun.viewmodel.NotDisturbViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class NotDisturbFragment extends BaseViewModelFragment<NotDisturbViewModel, NotDisturbLayoutBinding> implements TitleViewForStandard.TitleClick, LiveDataBusController.LiveDataBusCallBack, StandardTypeSelectFragment.SelectResult {
    public static final String TAG = "NotDisturbFragment";
    /**
     * Shared with the layout binding and edited in place; after each edit the bean is passed to
     * setNotDistur again so the bound labels refresh.
     */
    NotDisturbBean mNotDisturbBean;
    /**
     * Read only when saving, where it is passed to the view model together with the bean.
     */
    DeviceInfoBean info;
    /**
     * Index chosen in the week list. 0 is the "all week" entry that creatSelectClient inserts at
     * the front, so week entries start at 1. It is also the key passed, with offset 1, to
     * AppHelper.getMapValueByOffset when a time is written.
     */
    ObservableField<Integer> number = new ObservableField(1);
    /**
     * client1 to client4 mirror indexes 0 to 3 of the bean's client list; the setClientN methods
     * keep the two in step.
     */
    ObservableField<Boolean> client1 = new ObservableField(false);
    ObservableField<Boolean> client2 = new ObservableField(false);
    ObservableField<Boolean> client3 = new ObservableField(false);
    ObservableField<Boolean> client4 = new ObservableField(false);
    /**
     * Replaced with a new instance each time the week row is clicked.
     */
    private StandardTypeSelectFragment mStandardTypeSelectionFragment;

    @Override
    public int getLayoutId() {
        return R.layout.not_disturb_layout;

    }

    @Override
    public void init() {

        // Registered under TAG; onDestroyView removes the same registration, so the two calls must
        // stay paired.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        // The right-hand title text is the save label, and this fragment is passed as the title
        // click handler.
        getViewDataBinding().title.setInit(AliyunRequestHelper.getString(R.string.do_not_disturb_configuration), SeeApplication.getResourcesContext().getResources().getString(R.string.light_bord_save), this);
        // Assumes setData has already supplied a bean whose client list holds at least four
        // entries; otherwise this throws. Writing through the setters also writes the same value
        // back into the list, leaving it unchanged.
        setClient1(mNotDisturbBean.getClientBoolean().get(0));
        setClient2(mNotDisturbBean.getClientBoolean().get(1));
        setClient3(mNotDisturbBean.getClientBoolean().get(2));
        setClient4(mNotDisturbBean.getClientBoolean().get(3));
        // The layout reads these observables, so later set/notifyChange calls redraw the bound
        // views.
        getViewDataBinding().setNumber(number);
        getViewDataBinding().setClient1(client1);
        getViewDataBinding().setClient2(client2);
        getViewDataBinding().setClient3(client3);
        getViewDataBinding().setClient4(client4);
        getViewDataBinding().setNotDistur(mNotDisturbBean);
        // All clickable rows and labels share this fragment as their listener, and onSingleClick
        // tells them apart by view id.
        getViewDataBinding().weekLy.setOnClickListener(this);
        getViewDataBinding().client1.setOnClickListener(this);
        getViewDataBinding().client2.setOnClickListener(this);
        getViewDataBinding().client3.setOnClickListener(this);
        getViewDataBinding().client4.setOnClickListener(this);
        getViewDataBinding().time1Start.setOnClickListener(this);
        getViewDataBinding().time1End.setOnClickListener(this);
        getViewDataBinding().time2Start.setOnClickListener(this);
        getViewDataBinding().time2End.setOnClickListener(this);
        getViewDataBinding().time3Start.setOnClickListener(this);
        getViewDataBinding().time3End.setOnClickListener(this);
        getViewDataBinding().time4Start.setOnClickListener(this);
        getViewDataBinding().time4End.setOnClickListener(this);
        getViewDataBinding().time5Start.setOnClickListener(this);
        getViewDataBinding().time5End.setOnClickListener(this);
        getViewDataBinding().time6Start.setOnClickListener(this);
        getViewDataBinding().time6End.setOnClickListener(this);
        getViewDataBinding().time7Start.setOnClickListener(this);
        getViewDataBinding().time7End.setOnClickListener(this);
        getViewDataBinding().time8Start.setOnClickListener(this);
        getViewDataBinding().time8End.setOnClickListener(this);

    }

    @Override
    public boolean handleMessage(Message msg) {


        // Returning false reports that no message was handled here.
        return false;
    }

    @Override
    public boolean onBackPressed() {
        // The week list and the time picker are both shown in the fl container. If one is present,
        // back removes it and consumes the event; otherwise false lets the caller run its normal
        // back handling.
        Fragment mfragment = getFragment(R.id.fl);
        if (mfragment != null) {
            removeNoAnimFragment(mfragment);
            return true;
        } else return false;
    }


    @Override
    public void onDestroyView() {
        // Unregisters before the base class tears down the view, matching the registration made in
        // init.
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }

    @Override
    public void onSingleClick(View view) {
        AppCompatTextView textView;
        int vid;
        switch (view.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.tv_right:
                // Saves the bean as it stands, including every toggle, week reset and time edit
                // applied in place so far.
                baseViewModel.setNotDisturbInfo(mNotDisturbBean, info);
                break;
            case R.id.week_ly:
                creatSelectClient();
                break;
            case R.id.client1:
                // Inverts the current flag; the setter updates both the bound field and the bean's
                // list entry.
                setClient1(!client1.get());
                break;
            case R.id.client2:
                setClient2(!client2.get());
                break;
            case R.id.client3:
                setClient3(!client3.get());
                break;
            case R.id.client4:
                setClient4(!client4.get());
                break;
            // Each time label passes its own id and its current text, which the picker parses as
            // its starting hour and minute.
            case R.id.time1_start:
                vid = view.getId();
                textView = getViewDataBinding().time1Start;
                showTimeChoiceFragment(vid, textView.getText().toString());
                break;
            case R.id.time1_end:
                vid = view.getId();
                textView = getViewDataBinding().time1End;
                showTimeChoiceFragment(vid, textView.getText().toString());
                break;
            case R.id.time2_start:
                vid = view.getId();
                textView = getViewDataBinding().time2Start;
                showTimeChoiceFragment(vid, textView.getText().toString());
                break;
            case R.id.time2_end:
                vid = view.getId();
                textView = getViewDataBinding().time2End;
                showTimeChoiceFragment(vid, textView.getText().toString());
                break;
            case R.id.time3_start:
                vid = view.getId();
                textView = getViewDataBinding().time3Start;
                showTimeChoiceFragment(vid, textView.getText().toString());
                break;
            case R.id.time3_end:
                vid = view.getId();
                textView = getViewDataBinding().time3End;
                showTimeChoiceFragment(vid, textView.getText().toString());
                break;
            case R.id.time4_start:
                vid = view.getId();
                textView = getViewDataBinding().time4Start;
                showTimeChoiceFragment(vid, textView.getText().toString());
                break;
            case R.id.time4_end:
                vid = view.getId();
                textView = getViewDataBinding().time4End;
                showTimeChoiceFragment(vid, textView.getText().toString());
                break;
            case R.id.time5_start:
                vid = view.getId();
                textView = getViewDataBinding().time5Start;
                showTimeChoiceFragment(vid, textView.getText().toString());
                break;
            case R.id.time5_end:
                vid = view.getId();
                textView = getViewDataBinding().time5End;
                showTimeChoiceFragment(vid, textView.getText().toString());
                break;
            case R.id.time6_start:
                vid = view.getId();
                textView = getViewDataBinding().time6Start;
                showTimeChoiceFragment(vid, textView.getText().toString());
                break;
            case R.id.time6_end:
                vid = view.getId();
                textView = getViewDataBinding().time6End;
                showTimeChoiceFragment(vid, textView.getText().toString());
                break;
            case R.id.time7_start:
                vid = view.getId();
                textView = getViewDataBinding().time7Start;
                showTimeChoiceFragment(vid, textView.getText().toString());
                break;
            case R.id.time7_end:
                vid = view.getId();
                textView = getViewDataBinding().time7End;
                showTimeChoiceFragment(vid, textView.getText().toString());
                break;
            case R.id.time8_start:
                vid = view.getId();
                textView = getViewDataBinding().time8Start;
                showTimeChoiceFragment(vid, textView.getText().toString());
                break;
            case R.id.time8_end:
                vid = view.getId();
                textView = getViewDataBinding().time8End;
                showTimeChoiceFragment(vid, textView.getText().toString());
                break;

        }
    }

    @Override
    public void onFastClick(View view) {

    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        // Scopes the view model to this fragment, so it lives and ends with the fragment rather
        // than the activity.
        return this;
    }

    @Override
    public Class<NotDisturbViewModel> getModelClass() {
        return NotDisturbViewModel.class;
    }

    /**
     * ObservableField.set notifies only when the value differs, so notifyChange forces a redraw
     * even when the same value is set again. The list write requires an entry at index 0.
     */
    public void setClient1(Boolean b) {
        client1.set(b);
        client1.notifyChange();
        mNotDisturbBean.getClientBoolean().set(0, b);
    }

    public void setClient2(Boolean b) {
        client2.set(b);
        client2.notifyChange();
        mNotDisturbBean.getClientBoolean().set(1, b);
    }

    public void setClient3(Boolean b) {
        client3.set(b);
        client3.notifyChange();
        mNotDisturbBean.getClientBoolean().set(2, b);
    }

    public void setClient4(Boolean b) {
        client4.set(b);
        client4.notifyChange();
        mNotDisturbBean.getClientBoolean().set(3, b);
    }

    /**
     * Same forced notification as the client setters. The bean is not touched here; number only
     * steers later slot lookups.
     */
    public void setNumber(Integer i) {
        number.set(i);
        number.notifyChange();
    }

    /**
     * Must be called before the fragment's init runs; both references are stored, not copied.
     */
    public void setData(NotDisturbBean mNotDisturbBean, DeviceInfoBean info) {
        this.mNotDisturbBean = mNotDisturbBean;
        this.info = info;
    }

    /**
     * Builds the list from week_array with the "all week" text inserted at index 0. For a
     * seven-entry array the list has eight items: 0 means all week and 1 to 7 are the days in
     * array order.
     */
    private void creatSelectClient() {
        mStandardTypeSelectionFragment = new StandardTypeSelectFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(mStandardTypeSelectionFragment)) {
            String[] weeks = AliyunRequestHelper.getStringArray(R.array.week_array);
            List<String> list = new ArrayList<>();
            for (int i = 0; i < weeks.length; i++) {
                list.add(weeks[i]);
            }
            // Inserting at index 0 shifts every week entry by one, which is why number 0 means
            // "all week".
            list.add(0, SeeApplication.getResourcesContext().getResources().getString(R.string.all_week));
            // 20837 tags this request, and typeSelectResult only acts on results carrying the same
            // code. The current number is passed as the preselected entry.
            mStandardTypeSelectionFragment.initData(20837, AliyunRequestHelper.getString(R.string.week), AliyunRequestHelper.getString(R.string.please_set_week), list, number.get(), this);
            // Placed in the fl container, so onBackPressed can close it.
            addFragment(mStandardTypeSelectionFragment, R.id.fl, "StandardTypeSelectionFragment", R.anim.slide_down_in, R.anim.slide_down_out);
        }
    }

    @Override
    public void typeSelectResult(int fromType, int value, String textValue) {
        // Results carrying any other request code are ignored.
        if (fromType == 20837) {
            setNumber(value);
            boolean isAll = false;
            // Choosing "all week" rewrites every stored slot through formatAllWeek and hides the
            // per-slot rows. Any other value leaves the stored times as they are and shows the
            // rows again.
            if (value == 0) {
                formatAllWeek();
                isAll = true;
            }

            resetLayout(isAll);
        }
    }

    /**
     * The divider line is re-anchored below week_ly when the slot group is hidden, and below time8
     * when it is shown, so the line follows the last visible row.
     */
    public void resetLayout(boolean isAll) {
        if (isAll) {
            getViewDataBinding().weekGp.setVisibility(View.GONE);
            ConstraintLayout.LayoutParams lineParam = (ConstraintLayout.LayoutParams) getViewDataBinding().line.getLayoutParams();
            lineParam.topToBottom = R.id.week_ly;
            getViewDataBinding().line.setLayoutParams(lineParam);
        } else {
            getViewDataBinding().weekGp.setVisibility(View.VISIBLE);
            ConstraintLayout.LayoutParams lineParam = (ConstraintLayout.LayoutParams) getViewDataBinding().line.getLayoutParams();
            lineParam.topToBottom = R.id.time8;
            getViewDataBinding().line.setLayoutParams(lineParam);

        }
    }

    /**
     * 应用于本周所有天
     */
    private void formatAllWeek() {
        // Does nothing if the bean or its map is null, and skips days whose list is null.
        // Otherwise every slot starts at 00:00, the first slot ends at 23:59 and all later slots
        // end at 00:00. For example, an eight-slot day becomes 00:00-23:59 for slot 0 and seven
        // empty 00:00-00:00 slots.
        if (mNotDisturbBean != null && mNotDisturbBean.getmRecordSchedMap() != null) {
            Iterator<Map.Entry<Integer, List<RecordPlanTime>>> iterator = mNotDisturbBean.getmRecordSchedMap().entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<Integer, List<RecordPlanTime>> entry = iterator.next();
                if (entry.getValue() != null) {
                    for (int i = 0; i < entry.getValue().size(); i++) {
                        RecordPlanTime recordPlanTime = entry.getValue().get(i);
                        recordPlanTime.setEndMinute(i == 0 ? 59 : 0);
                        recordPlanTime.setEndHour(i == 0 ? 23 : 0);
                        recordPlanTime.setStartMinute(0);
                        recordPlanTime.setStartHour(0);
                    }
                }
            }
            // Rebinding is needed because the RecordPlanTime objects were changed without any
            // notification.
            getViewDataBinding().setNotDistur(mNotDisturbBean);
        }

    }

    /**
     * Maps the label id to a slot index, with timeN giving index N-1, and writes into the list
     * returned for the current number. Example: time3_end with 22 and 30 sets slot index 2 to end
     * at 22:30. The list is looked up again for each setter call, and time8 requires at least
     * eight slots.
     */
    public void setChioseTime(int id, int hourOfDay, int minute) {
        switch (id) {
            case R.id.time1_start:
                ((List<RecordPlanTime>) AppHelper.getMapValueByOffset(number.get(), 1, mNotDisturbBean.getmRecordSchedMap())).get(0).setStartHour(hourOfDay);
                ((List<RecordPlanTime>) AppHelper.getMapValueByOffset(number.get(), 1, mNotDisturbBean.getmRecordSchedMap())).get(0).setStartMinute(minute);


                break;
            case R.id.time1_end:
                ((List<RecordPlanTime>) AppHelper.getMapValueByOffset(number.get(), 1, mNotDisturbBean.getmRecordSchedMap())).get(0).setEndHour(hourOfDay);
                ((List<RecordPlanTime>) AppHelper.getMapValueByOffset(number.get(), 1, mNotDisturbBean.getmRecordSchedMap())).get(0).setEndMinute(minute);


                break;
            case R.id.time2_start:
                ((List<RecordPlanTime>) AppHelper.getMapValueByOffset(number.get(), 1, mNotDisturbBean.getmRecordSchedMap())).get(1).setStartHour(hourOfDay);
                ((List<RecordPlanTime>) AppHelper.getMapValueByOffset(number.get(), 1, mNotDisturbBean.getmRecordSchedMap())).get(1).setStartMinute(minute);


                break;
            case R.id.time2_end:
                ((List<RecordPlanTime>) AppHelper.getMapValueByOffset(number.get(), 1, mNotDisturbBean.getmRecordSchedMap())).get(1).setEndHour(hourOfDay);
                ((List<RecordPlanTime>) AppHelper.getMapValueByOffset(number.get(), 1, mNotDisturbBean.getmRecordSchedMap())).get(1).setEndMinute(minute);


                break;

            case R.id.time3_start:
                ((List<RecordPlanTime>) AppHelper.getMapValueByOffset(number.get(), 1, mNotDisturbBean.getmRecordSchedMap())).get(2).setStartHour(hourOfDay);
                ((List<RecordPlanTime>) AppHelper.getMapValueByOffset(number.get(), 1, mNotDisturbBean.getmRecordSchedMap())).get(2).setStartMinute(minute);


                break;
            case R.id.time3_end:
                ((List<RecordPlanTime>) AppHelper.getMapValueByOffset(number.get(), 1, mNotDisturbBean.getmRecordSchedMap())).get(2).setEndHour(hourOfDay);
                ((List<RecordPlanTime>) AppHelper.getMapValueByOffset(number.get(), 1, mNotDisturbBean.getmRecordSchedMap())).get(2).setEndMinute(minute);


                break;

            case R.id.time4_start:
                ((List<RecordPlanTime>) AppHelper.getMapValueByOffset(number.get(), 1, mNotDisturbBean.getmRecordSchedMap())).get(3).setStartHour(hourOfDay);
                ((List<RecordPlanTime>) AppHelper.getMapValueByOffset(number.get(), 1, mNotDisturbBean.getmRecordSchedMap())).get(3).setStartMinute(minute);


                break;
            case R.id.time4_end:
                ((List<RecordPlanTime>) AppHelper.getMapValueByOffset(number.get(), 1, mNotDisturbBean.getmRecordSchedMap())).get(3).setEndHour(hourOfDay);
                ((List<RecordPlanTime>) AppHelper.getMapValueByOffset(number.get(), 1, mNotDisturbBean.getmRecordSchedMap())).get(3).setEndMinute(minute);


                break;

            case R.id.time5_start:
                ((List<RecordPlanTime>) AppHelper.getMapValueByOffset(number.get(), 1, mNotDisturbBean.getmRecordSchedMap())).get(4).setStartHour(hourOfDay);
                ((List<RecordPlanTime>) AppHelper.getMapValueByOffset(number.get(), 1, mNotDisturbBean.getmRecordSchedMap())).get(4).setStartMinute(minute);


                break;
            case R.id.time5_end:
                ((List<RecordPlanTime>) AppHelper.getMapValueByOffset(number.get(), 1, mNotDisturbBean.getmRecordSchedMap())).get(4).setEndHour(hourOfDay);
                ((List<RecordPlanTime>) AppHelper.getMapValueByOffset(number.get(), 1, mNotDisturbBean.getmRecordSchedMap())).get(4).setEndMinute(minute);


                break;

            case R.id.time6_start:
                ((List<RecordPlanTime>) AppHelper.getMapValueByOffset(number.get(), 1, mNotDisturbBean.getmRecordSchedMap())).get(5).setStartHour(hourOfDay);
                ((List<RecordPlanTime>) AppHelper.getMapValueByOffset(number.get(), 1, mNotDisturbBean.getmRecordSchedMap())).get(5).setStartMinute(minute);


                break;
            case R.id.time6_end:
                ((List<RecordPlanTime>) AppHelper.getMapValueByOffset(number.get(), 1, mNotDisturbBean.getmRecordSchedMap())).get(5).setEndHour(hourOfDay);
                ((List<RecordPlanTime>) AppHelper.getMapValueByOffset(number.get(), 1, mNotDisturbBean.getmRecordSchedMap())).get(5).setEndMinute(minute);


                break;

            case R.id.time7_start:
                ((List<RecordPlanTime>) AppHelper.getMapValueByOffset(number.get(), 1, mNotDisturbBean.getmRecordSchedMap())).get(6).setStartHour(hourOfDay);
                ((List<RecordPlanTime>) AppHelper.getMapValueByOffset(number.get(), 1, mNotDisturbBean.getmRecordSchedMap())).get(6).setStartMinute(minute);


                break;
            case R.id.time7_end:
                ((List<RecordPlanTime>) AppHelper.getMapValueByOffset(number.get(), 1, mNotDisturbBean.getmRecordSchedMap())).get(6).setEndHour(hourOfDay);
                ((List<RecordPlanTime>) AppHelper.getMapValueByOffset(number.get(), 1, mNotDisturbBean.getmRecordSchedMap())).get(6).setEndMinute(minute);


                break;

            case R.id.time8_start:
                ((List<RecordPlanTime>) AppHelper.getMapValueByOffset(number.get(), 1, mNotDisturbBean.getmRecordSchedMap())).get(7).setStartHour(hourOfDay);
                ((List<RecordPlanTime>) AppHelper.getMapValueByOffset(number.get(), 1, mNotDisturbBean.getmRecordSchedMap())).get(7).setStartMinute(minute);


                break;
            case R.id.time8_end:
                ((List<RecordPlanTime>) AppHelper.getMapValueByOffset(number.get(), 1, mNotDisturbBean.getmRecordSchedMap())).get(7).setEndHour(hourOfDay);
                ((List<RecordPlanTime>) AppHelper.getMapValueByOffset(number.get(), 1, mNotDisturbBean.getmRecordSchedMap())).get(7).setEndMinute(minute);


                break;

            default:
                // An unrecognised id leaves the bean untouched and skips the rebind.
                return;
        }
        // Rebinding the edited bean updates the shown start and end texts.
        getViewDataBinding().setNotDistur(mNotDisturbBean);
    }

    /**
     * fromType is the clicked label's view id and is stored on the picker. The text must have
     * digits on each side of a colon: "07:05" gives hour 7 and minute 5. Text without a colon, or
     * with a non-numeric part, throws before the picker is added.
     */
    private void showTimeChoiceFragment(int fromType, String s) {
        TimeSelectDialogFragment mSelectTimeDialog = new TimeSelectDialogFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(mSelectTimeDialog)) {
            String[] strings = s.split(":");
            mSelectTimeDialog.setHourMinute(Integer.parseInt(strings[0]), Integer.parseInt(strings[1]));
            mSelectTimeDialog.setFromType(fromType);
            // Added without animation into fl, the container that onBackPressed clears.
            addNoAnimFragment(mSelectTimeDialog, R.id.fl, "TimeSelectDialogFragment");
        }
    }
}
