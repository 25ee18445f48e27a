/*
 * Lets the user choose when a shared device may be used: either all day, or up to four custom
 * start–stop periods, each shown as a pair of "HH:mm" buttons. The buttons open a
 * TimeSelectDialogFragment inside R.id.fl, and the chosen time comes back through setChioseTime.
 * When the title's right button is pressed, the visible rows are validated and turned into a list
 * of ShareTimeBean periods. That list is written into the ShareRuleHasPowerBean supplied by
 * setInit and handed to the parent ShareDeviceFragment. The fields model (all-day or custom) and
 * showTime (the last visible row) drive button visibility and the data-bound layout, so they must
 * always be changed through setModel and setShowTime.
 */
package com.galrafen.yun.ui.fragment2;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;

import com.galrafen.yun.R;
import com.galrafen.yun.bean.ShareRuleBean;
import com.galrafen.yun.bean.ShareRuleHasPowerBean;
import com.galrafen.yun.bean.ShareTimeBean;
import com.galrafen.yun.bean.UserInfoBean;
import com.galrafen.yun.databinding.ShareDeviceForTimeLayoutBinding;
import com.galrafen.yun.ui.dialog.TimeSelectDialogFragment;
import com.galrafen.yun.util.FragmentCheckUtil;
import com.galrafen.yun.util.TimeZoneUtil;
import com.galrafen.yun.util.ToastUtils;
import com.galrafen.yun.view.TitleViewForStandard;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class ShareDeviceForTimeFragment extends BaseFragment<ShareDeviceForTimeLayoutBinding> implements TitleViewForStandard.TitleClick {

    public final static String TAG = "ShareDeviceForTimeFragment";

    /**
     * Mode chosen by setInit. 1 creates a new share and labels the right button "next"; 3 first
     * loads the periods already stored in shareRule; any other value edits an existing share and
     * labels the right button "complete".
     */
    private int type = 1;
    UserInfoBean user = null;
    /**
     * Zero-based index of the last visible period row, from 0 to 3. For example, 2 means rows 1–3
     * are shown, and formatCustomTimeQuantum reads three periods.
     */
    private ObservableField<Integer> showTime;
    /**
     * True for the all-day mode and false for custom periods. It holds null until init calls
     * setModel, so setShowTime must not run before that.
     */
    private ObservableField<Boolean> model;
    private Calendar mCalendar;
    private SimpleDateFormat mSimpleDateFormat;
    ShareRuleHasPowerBean shareRule = null;

    @Override
    public int getLayoutId() {
        return R.layout.share_device_for_time_layout;
    }

    @Override
    public void init() {
        mCalendar = Calendar.getInstance();
        // Parses only hour and minute. validityInspectionTime therefore compares times that all
        // fall on the same default day.
        mSimpleDateFormat = new SimpleDateFormat("HH:mm");
        if (type == 1) {
            getViewDataBinding().title.setInit(
                    mActivity.getResources().getString(R.string.share_time), mActivity.getResources().getString(R.string.next), this);
        } else {
            getViewDataBinding().title.setInit(
                    mActivity.getResources().getString(R.string.share_time), mActivity.getResources().getString(R.string.complete), this);
        }
        model = new ObservableField<>();
        showTime = new ObservableField<>(0);
        getViewDataBinding().setShowTime(showTime);

        getViewDataBinding().allTimeModel.setOnClickListener(this);
        getViewDataBinding().add.setOnClickListener(this);
        getViewDataBinding().remove.setOnClickListener(this);
        getViewDataBinding().start1.setOnClickListener(this);
        getViewDataBinding().stop1.setOnClickListener(this);
        getViewDataBinding().start2.setOnClickListener(this);
        getViewDataBinding().stop2.setOnClickListener(this);
        getViewDataBinding().start3.setOnClickListener(this);
        getViewDataBinding().stop3.setOnClickListener(this);
        getViewDataBinding().start4.setOnClickListener(this);
        getViewDataBinding().stop4.setOnClickListener(this);
        getViewDataBinding().customTimePeriodModel.setOnClickListener(this);

        getViewDataBinding().setModel(model);

        // Loads the stored periods only for an existing rule. Other types start in all-day mode,
        // which also resets row 1 and showTime.
        if (type == 3) {
            parseTime(shareRule.rule.time);
        } else {
            setModel(true);
        }
    }

    /**
     * Pads both parts to two digits, for example (9, 5) gives "09:05" and (14, 30) gives "14:30",
     * so the text can later be split back into numbers and parsed as "HH:mm".
     */
    private String formatTime(int hour, int minute) {
        return (hour < 10 ? "0" : "") + hour + (minute < 10 ? ":0" : ":") + minute;
    }

    @Override
    public boolean onBackPressed() {
        // A time picker or other child opened in R.id.fl is closed first, and the back press
        // counts as handled. The host only handles back when no child is shown.
        Fragment fragment = getFragment(R.id.fl);
        if (fragment != null) {
            if (fragment instanceof TimeSelectDialogFragment) {
                removeNoAnimFragment("TimeSelectDialogFragment");
            } else {
                removeFragment(fragment);
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.tv_right:
                // A null result means a custom period failed validation. checkShareBean turns that
                // into the share_time_info_error text.
                ShareRuleBean ruleBean = creatShareRuleTime();
                String errorMessage = checkShareBean(ruleBean);
                if (TextUtils.isEmpty(errorMessage)) {
                    // Both branches assume this fragment is hosted by a ShareDeviceFragment;
                    // any other parent throws
                    // ClassCastException. Type 1 creates a new share, every other type edits the
                    // existing one.
                    if (type == 1) {
                        if (shareRule != null) {
                            shareRule.rule.time = ruleBean.time;
                            ((ShareDeviceFragment) getParentFragment()).
                                    creatShareNewContextFragment(1, user, shareRule);
                        } else {
                            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.data_error));
                        }
                    } else {
                        if (shareRule != null) {
                            shareRule.rule.time = ruleBean.time;
                            ((ShareDeviceFragment) getParentFragment()).
                                    editShare(user, shareRule);
                        } else {
                            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.data_error));
                        }
                    }
                } else {
                    // the per-period check already showed its own message
                    if (!mActivity.getResources().getString(R.string.share_time_info_error).equals(errorMessage)) {
                        ToastUtils.getToastUtils().showToast(mActivity, errorMessage);
                    }
                }
                break;
            case R.id.all_time_model:
                setModel(true);
                break;
            case R.id.custom_time_period_model:
                setModel(false);
                break;
            case R.id.add:
                // Row 4 is the last, so at index 3 no row is added and the maximum-period message
                // is shown instead.
                if (showTime.get() == 3) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.max_add_4_time));
                } else {
                    int num = showTime.get() + 1;
                    setShowTime(num);
                    // A newly revealed row always starts at the zero_hour to end_hour defaults,
                    // not at whatever text it held before it was hidden.
                    switch (num) {
                        case 1:
                            getViewDataBinding().start2.setText(mActivity.getResources().getString(R.string.zero_hour));
                            getViewDataBinding().stop2.setText(mActivity.getResources().getString(R.string.end_hour));
                            break;
                        case 2:
                            getViewDataBinding().start3.setText(mActivity.getResources().getString(R.string.zero_hour));
                            getViewDataBinding().stop3.setText(mActivity.getResources().getString(R.string.end_hour));
                            break;
                        case 3:
                            getViewDataBinding().start4.setText(mActivity.getResources().getString(R.string.zero_hour));
                            getViewDataBinding().stop4.setText(mActivity.getResources().getString(R.string.end_hour));
                            break;
                        default:
                            break;
                    }
                }
                break;
            case R.id.remove:
                // No lower bound is checked here. setShowTime hides the remove button when
                // showTime reaches 0.
                setShowTime(showTime.get() - 1);
                break;
            case R.id.stop1:
                // Only row 1 checks the mode, because it is the row shown in all-day mode with
                // fixed text. The rows below it open the picker without checking.
                if (model.get()) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.no_need_select_time_at_all_times));
                } else {
                    showTimeChoiceFragment(v.getId(), getViewDataBinding().stop1.getText().toString());
                }
                break;
            case R.id.stop2:
                showTimeChoiceFragment(v.getId(), getViewDataBinding().stop2.getText().toString());
                break;
            case R.id.stop3:
                showTimeChoiceFragment(v.getId(), getViewDataBinding().stop3.getText().toString());
                break;
            case R.id.stop4:
                showTimeChoiceFragment(v.getId(), getViewDataBinding().stop4.getText().toString());
                break;
            case R.id.start1:
                if (model.get()) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.no_need_select_time_at_all_times));
                } else {
                    showTimeChoiceFragment(v.getId(), getViewDataBinding().start1.getText().toString());
                }
                break;
            case R.id.start2:
                showTimeChoiceFragment(v.getId(), getViewDataBinding().start2.getText().toString());
                break;
            case R.id.start3:
                showTimeChoiceFragment(v.getId(), getViewDataBinding().start3.getText().toString());
                break;
            case R.id.start4:
                showTimeChoiceFragment(v.getId(), getViewDataBinding().start4.getText().toString());
                break;
            default:
                break;
        }
    }

    /**
     * Returns an empty string for a valid bean, and share_time_info_error only when the bean is
     * null. onSingleClick compares against that exact text to avoid showing a second toast.
     */
    private String checkShareBean(ShareRuleBean bean) {
        String errorMessage = "";
        if (bean == null) {
            errorMessage = mActivity.getResources().getString(R.string.share_time_info_error);
        }
        return errorMessage;
    }

    /**
     * Returns null only when a custom period is invalid. All-day mode cannot fail.
     */
    private ShareRuleBean creatShareRuleTime() {
        ShareRuleBean bean = new ShareRuleBean();
        if (!model.get()) {
            bean.time = formatCustomTimeQuantum();
            if (bean.time == null) {
                return null;
            }
        } else {
            bean.time = formatAllTimeQuantum();
        }
        return bean;
    }

    /**
     * Uses zero_hour as both start and end to mean all day. parseTime reads this same pair as the
     * all-day marker, even though row 1 shows zero_hour to end_hour.
     */
    private ArrayList<ShareTimeBean> formatAllTimeQuantum() {
        ArrayList<ShareTimeBean> times = new ArrayList<>();
        ShareTimeBean time = new ShareTimeBean();
        time.start = mActivity.getResources().getString(R.string.zero_hour);
        time.end = mActivity.getResources().getString(R.string.zero_hour);
        times.add(time);
        return times;
    }

    /**
     * Reads rows 1 to showTime+1 in order and stops at the first invalid row, returning null;
     * validityInspectionTime has already shown that row's message. Valid start and end texts are
     * stored after TimeZoneUtil.localTimeToGMT, whereas the all-day pair is stored unconverted.
     */
    private ArrayList<ShareTimeBean> formatCustomTimeQuantum() {
        ArrayList<ShareTimeBean> times = new ArrayList<>();
        for (int i = 0; i <= showTime.get(); i++) {
            switch (i) {
                case 0:
                    if (validityInspectionTime(getViewDataBinding().start1.getText().toString(),
                            getViewDataBinding().stop1.getText().toString(), 1) > 0) {
                        ShareTimeBean time = new ShareTimeBean();
                        time.start = TimeZoneUtil.localTimeToGMT(getViewDataBinding().start1.getText().toString());
                        time.end = TimeZoneUtil.localTimeToGMT(getViewDataBinding().stop1.getText().toString());
                        times.add(time);
                    } else {
                        return null;
                    }
                    break;
                case 1:
                    if (validityInspectionTime(getViewDataBinding().start2.getText().toString(),
                            getViewDataBinding().stop2.getText().toString(), 2) > 0) {
                        ShareTimeBean time = new ShareTimeBean();
                        time.start = TimeZoneUtil.localTimeToGMT(getViewDataBinding().start2.getText().toString());
                        time.end = TimeZoneUtil.localTimeToGMT(getViewDataBinding().stop2.getText().toString());
                        times.add(time);
                    } else {
                        return null;
                    }
                    break;
                case 2:
                    if (validityInspectionTime(getViewDataBinding().start3.getText().toString(),
                            getViewDataBinding().stop3.getText().toString(), 3) > 0) {
                        ShareTimeBean time = new ShareTimeBean();
                        time.start = TimeZoneUtil.localTimeToGMT(getViewDataBinding().start3.getText().toString());
                        time.end = TimeZoneUtil.localTimeToGMT(getViewDataBinding().stop3.getText().toString());
                        times.add(time);
                    } else {
                        return null;
                    }
                    break;
                case 3:
                    if (validityInspectionTime(getViewDataBinding().start4.getText().toString(),
                            getViewDataBinding().stop4.getText().toString(), 4) > 0) {
                        ShareTimeBean time = new ShareTimeBean();
                        time.start = TimeZoneUtil.localTimeToGMT(getViewDataBinding().start4.getText().toString());
                        time.end = TimeZoneUtil.localTimeToGMT(getViewDataBinding().stop4.getText().toString());
                        times.add(time);
                    } else {
                        return null;
                    }
                    break;
                default:
                    break;

            }
        }
        return times;

    }

    /**
     * A null list means all day. Otherwise it switches to custom mode and fills one row per
     * period. An empty list leaves custom mode with the rows as they were.
     */
    private void parseTime(ArrayList<ShareTimeBean> times) {
        if (times == null) {
            setModel(true);
            return;
        }
        setModel(false);
        for (int i = 0; i < times.size(); i++) {
            ShareTimeBean time = times.get(i);
            // A zero_hour–zero_hour period marks all day, so the mode switches back and the
            // remaining periods are ignored.
            if (mActivity.getResources().getString(R.string.zero_hour).equals(time.start) && mActivity.getResources().getString(R.string.zero_hour).equals(time.end)) {
                setModel(true);
                break;
            } else {
                // Sets the same count on each pass; for example, three periods give index 2, which
                // shows rows 1–3. In custom mode this also updates the remove button.
                setShowTime(times.size() - 1);
                switch (i) {
                    case 0:
                        getViewDataBinding().start1.setText(time.start);
                        getViewDataBinding().stop1.setText(time.end);
                        break;
                    case 1:
                        getViewDataBinding().start2.setText(time.start);
                        getViewDataBinding().stop2.setText(time.end);
                        break;
                    case 2:
                        getViewDataBinding().start3.setText(time.start);
                        getViewDataBinding().stop3.setText(time.end);
                        break;
                    // The fifth period and any later ones also fall here, so each one overwrites
                    // row 4 and only the last is kept.
                    default:
                        getViewDataBinding().start4.setText(time.start);
                        getViewDataBinding().stop4.setText(time.end);
                        break;

                }
            }
        }
    }


    /**
     * The current button text is split at ":" to preset the picker. Text without a colon, or with
     * non-numeric parts, makes the split or parseInt throw. fromType is the tapped view's id,
     * which setChioseTime later uses to pick the row.
     */
    private void showTimeChoiceFragment(int fromType, String time) {
        TimeSelectDialogFragment fragment = new TimeSelectDialogFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(fragment)) {
            String[] split = time.split(":");
            fragment.setHourMinute(Integer.parseInt(split[0]), Integer.parseInt(split[1]));
            fragment.setFromType(fromType);
            addNoAnimFragment(fragment, R.id.fl, "TimeSelectDialogFragment");
        }
    }

    @Override
    public void onFastClick(View v) {

    }

    /**
     * Writes the picked time, formatted as "HH:mm", into the button whose view id was passed to
     * showTimeChoiceFragment. Ids that don't match a button are ignored.
     */
    public void setChioseTime(int fromType, int hour, int minute) {
        String time = formatTime(hour, minute);
        switch (fromType) {
            case R.id.start1:
                getViewDataBinding().start1.setText(time);
                break;
            case R.id.stop1:
                getViewDataBinding().stop1.setText(time);
                break;
            case R.id.start2:
                getViewDataBinding().start2.setText(time);
                break;
            case R.id.stop2:
                getViewDataBinding().stop2.setText(time);
                break;
            case R.id.start3:
                getViewDataBinding().start3.setText(time);
                break;
            case R.id.stop3:
                getViewDataBinding().stop3.setText(time);
                break;
            case R.id.start4:
                getViewDataBinding().start4.setText(time);
                break;
            case R.id.stop4:
                getViewDataBinding().stop4.setText(time);
                break;
            default:
                break;

        }
    }

    /**
     * Must run before init, which reads type and shareRule. Without it, type stays 1, and tv_right
     * only shows data_error because shareRule is null.
     */
    public void setInit(int type, UserInfoBean user, ShareRuleHasPowerBean shareRuleHasPowerBean) {
        this.type = type;
        this.user = user;
        this.shareRule = shareRuleHasPowerBean;
    }

    /**
     * All-day mode hides add and remove and resets row 1 and showTime to 0. Custom mode shows add
     * unless four rows are already visible, and shows remove unless only one row is visible.
     */
    public void setModel(Boolean modelPara) {
        model.set(modelPara);
        // ObservableField.set notifies only when the value changes. The explicit notifyChange
        // makes bound views refresh even when the same mode is set again.
        model.notifyChange();
        if (modelPara) {
            getViewDataBinding().add.setVisibility(View.GONE);
            getViewDataBinding().remove.setVisibility(View.GONE);
            if (getViewDataBinding().start1 != null && getViewDataBinding().stop1 != null) {
                getViewDataBinding().start1.setText(mActivity.getResources().getString(R.string.zero_hour));
                getViewDataBinding().stop1.setText(mActivity.getResources().getString(R.string.end_hour));
            }
            setShowTime(0);
        } else {
            if (showTime.get() == 3) {
                getViewDataBinding().add.setVisibility(View.GONE);
            } else {
                getViewDataBinding().add.setVisibility(View.VISIBLE);
            }
            if (showTime.get() == 0) {
                getViewDataBinding().remove.setVisibility(View.GONE);
            } else {
                getViewDataBinding().remove.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Sets and forces a refresh, as in setModel. Only custom mode updates the remove button, and
     * the add button's visibility is left as it was.
     */
    public void setShowTime(Integer showCount) {
        showTime.set(showCount);
        showTime.notifyChange();
        if (!model.get()) {
            if (showTime.get() == 0) {
                getViewDataBinding().remove.setVisibility(View.GONE);
            } else {
                getViewDataBinding().remove.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Returns 1 when end is strictly later than start, and otherwise shows wrong_time_setting with
     * its %d replaced by the 1-based row number, then returns -1. For example, 08:00–08:00 gives a
     * difference of 0 and 22:00–06:00 gives a negative one, so neither equal times nor periods
     * crossing midnight are accepted.
     */
    public int validityInspectionTime(String start, String end, int totalNum) {
        long endTime;
        long beginTime;
        try {
            // The Calendar step gives the same milliseconds as the parsed Date. Both times are
            // parsed with one shared format, so their difference depends only on hour and minute.
            mCalendar.setTime(mSimpleDateFormat.parse(start));
            beginTime = mCalendar.getTimeInMillis();

            mCalendar.setTime(mSimpleDateFormat.parse(end));
            endTime = mCalendar.getTimeInMillis();

            if ((endTime - beginTime) > 0) {
                return 1;
            } else {
                String s = mActivity.getResources().getString(R.string.wrong_time_setting).replace("%d", "" + totalNum);
                ToastUtils.getToastUtils().showToast(mActivity, s);
                return -1;
            }
        } catch (ParseException e) {
            // Text that cannot be parsed is only logged and falls through to return 1, which the
            // caller treats as valid.
            e.printStackTrace();
        }
        return 1;
    }
}
