/*
 * Shows a titled single-field edit dialog inside a fragment; setInit fills it before display, and
 * the entered text goes back through the StandardTypeSelectFragment.SelectResult callback. init
 * binds the text, hint, title and visibility flags to the layout and switches the field to numeric
 * input for some typeFrom values. After 200 ms it moves the cursor to the end and opens the
 * keyboard. On the right button, onSingleClick checks the text according to typeFrom and stops
 * with a toast if the check fails. Otherwise it reports the text and falls through to the
 * left-button case, so both buttons close through the activity's back handling.
 */
package com.galrafen.yun.ui.dialog;

import android.content.Context;
import android.os.Handler;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.databinding.ObservableField;

import com.aliyun.alink.linksdk.alcs.jsengine.AliyunRequestHelper;
import com.galrafen.yun.R;
import com.galrafen.yun.databinding.EditDeviceNameDlogLayoutBinding;
import com.galrafen.yun.ui.fragment2.BaseFragment;
import com.galrafen.yun.util.ToastUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EditHasTitleDialogFragment extends BaseFragment<EditDeviceNameDlogLayoutBinding> {
    public static String TAG = "EditHasTitleDialogFragment";

    public interface SelectResult {
        void typeSelectResult(int typeFrom, int selectIndex, String name);
    }

    /**
     * Two-way text of the edit field, created by the first setInit and then updated in place so
     * the object bound in init stays the same; onSingleClick reads it without a null check, so
     * setInit must run before any click.
     */
    private ObservableField<String> contextName;
    /**
     * Visibility flags bound into the layout; setInit resets both to true.
     */
    private ObservableField<Boolean> gropShow = new ObservableField<>(true), titleShow
            = new ObservableField<>(true);
    /**
     * Value returned from onBackPressed; setInit sets it to true and nothing else in this class
     * changes it.
     */
    private boolean outSide = true;
    String title = "", hint = "";
    /**
     * Optional dialog width and height in pixels, as ints[0] and ints[1], applied by resetView.
     */
    public int[] ints;
    Handler handler = new Handler();
    StandardTypeSelectFragment.SelectResult back = null;
    /**
     * Identifies which setting is being edited; it chooses numeric input in init, the check in
     * onSingleClick and the message in getRemindString, and is passed back unchanged to the
     * callback.
     */
    int typeFrom = 0;

    /**
     * Loads everything init and onSingleClick read, so it has to run before the view is created;
     * on a reused instance it overwrites the text in place and resets both flags and outSide to
     * true.
     */
    public void setInit(String title, String name, String hint, int[] ints, int typeFrom, StandardTypeSelectFragment.SelectResult back) {
        this.title = title;
        if (this.contextName == null)
            this.contextName = new ObservableField<>(name);
        else
            this.contextName.set(name);
        setInts(ints);
        this.hint = hint;
        gropShow.set(true);
        titleShow.set(true);
        outSide = true;
        this.typeFrom = typeFrom;
        this.back = back;
    }

    /**
     * Same as the six-argument form with an empty hint.
     */
    public void setInit(String title, String name, int[] ints, int typeFrom, StandardTypeSelectFragment.SelectResult back) {
        setInit(title, name, "", ints, typeFrom, back);
    }

    public static EditHasTitleDialogFragment getInstance() {
        return new EditHasTitleDialogFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.edit_device_name_dlog_layout;
    }

    @Override
    public void init() {
        // Applies the optional size from ints before the rest of the view is filled.
        resetView();
        getViewDataBinding().context.setHint(hint);
        getViewDataBinding().title.setText(title);
        getViewDataBinding().setContext(contextName);
        getViewDataBinding().textLeft.setOnClickListener(this);
        getViewDataBinding().textRight.setOnClickListener(this);
        getViewDataBinding().clear.setOnClickListener(this);
        // Number-only keyboard for 20830 and the listed port, level and period settings; every
        // other typeFrom keeps the layout's input type.
        if (typeFrom == 20830 ||
                typeFrom == R.id.sip_server_port_ly
                || typeFrom == R.id.multicast_port_ly
                || typeFrom == R.id.alarm_level_ly
                || typeFrom == R.id.video_channel_level_ly
                || typeFrom == R.id.heartbeat_period_ly
                || typeFrom == R.id.number_heartbeat_timeouts_ly
                || typeFrom == R.id.registration_validity_period_ly
        )
            getViewDataBinding().context.setInputType(InputType.TYPE_CLASS_NUMBER);

        getViewDataBinding().setGropShow(gropShow);
        getViewDataBinding().setTitleShow(titleShow);
        // Deferred by 200 ms, this places the cursor after the last character and opens the
        // keyboard; onDestroyView removes the task if the view goes away first.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getViewDataBinding().context.setSelection(getViewDataBinding().context.getText().length());
                showInputTips(getViewDataBinding().context);
            }
        }, 200);
    }

    @Override
    public boolean onBackPressed() {
        return outSide;
    }

    @Override
    public void onDestroyView() {
        // Drops the delayed keyboard task so it cannot touch the binding after the view is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
        hideSoftInput();
        super.onDestroyView();
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.clear:
                // Clearing the observable empties the bound field.
                contextName.set("");
                break;
            case R.id.text_right:
                // Stays true unless the check for this typeFrom fails; a false value returns early
                // and leaves the dialog open.
                boolean isGo = true;
                switch (typeFrom) {
                    case 20639:
                    case 20736:
                    case 20737:
                        // Accepts whole numbers from 10 to 3600 inclusive: "9" or "3601" show the
                        // range toast, while text parseInt rejects, including empty text, shows
                        // the same message through AliyunRequestHelper.
                        try {
                            int minutes = Integer.parseInt(contextName.get());
                            if (minutes < 10
                                    || minutes > 3600) {
                                ToastUtils.getToastUtils().showToast(mActivity,
                                        mActivity.getResources().getString(R.string.please_enter_words_between_10_3600));
                                isGo = false;
                            }
                        } catch (Exception e) {
                            AliyunRequestHelper.showToast(mActivity, R.string.please_enter_words_between_10_3600, ToastUtils.getToastUtils(), mActivity);
                            isGo = false;
                        }

                        break;
                    case 20830:
                        // Accepts 1 to 65535; "0" fails the range test and "" fails parsing, both
                        // with the port range message.
                        try {
                            int minutes = Integer.parseInt(contextName.get());
                            if (minutes < 1
                                    || minutes > 65535) {
                                isGo = false;
                                ToastUtils.getToastUtils().showToast(mActivity,
                                        mActivity.getResources().getString(R.string.port_value_range_is_1_65535));
                            }
                        } catch (Exception e) {
                            AliyunRequestHelper.showToast(mActivity, R.string.port_value_range_is_1_65535, ToastUtils.getToastUtils(), mActivity);
                            isGo = false;
                        }
                        break;
                    case R.id.alarm_level_ly:

                    case R.id.video_channel_level_ly:

                    case R.id.registration_validity_period_ly:
                        // For these three settings any text that parses as an int passes; a failed
                        // parse shows the setting's message from getRemindString.
                        try {
                            int minutes = Integer.parseInt(contextName.get());

                            if (minutes < Integer.MIN_VALUE
                                    || minutes > Integer.MAX_VALUE) {
                                isGo = false;
                                ToastUtils.getToastUtils().showToast(mActivity,
                                        getRemindString(typeFrom));
                            }
                        } catch (Exception e) {
                            ToastUtils.getToastUtils().showToast(mActivity,
                                    getRemindString(typeFrom));
                            isGo = false;
                        }
                        break;
                    case R.id.sip_server_port_ly:
                    case R.id.multicast_port_ly:
                    case R.id.heartbeat_period_ly:
                    case R.id.number_heartbeat_timeouts_ly:

                    case R.id.local_port_ly:
                        // Ports and heartbeat settings accept 0 to 65535, so "-1" or "70000" are
                        // rejected with the setting's message.
                        try {
                            int minutes = Integer.parseInt(contextName.get());

                            if (minutes < 0
                                    || minutes > 65535) {
                                isGo = false;
                                ToastUtils.getToastUtils().showToast(mActivity,
                                        getRemindString(typeFrom));
                            }
                        } catch (Exception e) {
                            ToastUtils.getToastUtils().showToast(mActivity,
                                    getRemindString(typeFrom));
                            isGo = false;
                        }
                        break;
                    case 20754:
                        // Weighted length: count*2 + length - count equals length + count, so each
                        // character in U+4E00 to U+9FA5 counts twice; five Latin letters plus ten
                        // such characters give 15 + 10 = 25 and pass, while 21 such characters
                        // give 42 and exceed 30.
                        if (getChina(contextName.get()) * 2 + contextName.get().length() - getChina(contextName.get()) > 30) {
                            isGo = false;
                            AliyunRequestHelper.showToast(mActivity, R.string.please_limit_to_30_characters, ToastUtils.getToastUtils(), mActivity);
                        }
                        break;
                    default:
                        break;
                }
                if (!isGo) return;
                // With no callback the text is discarded, but the dialog still closes below.
                if (back != null) {
                    back.typeSelectResult(typeFrom, -1, contextName.get());
                }
            // Reached by the left button and, with no break above, by the right button once the
            // check passes.
            case R.id.text_left:
                mActivity.onBackPressed();
                break;

        }
    }

    /**
     * @param typeFrom
     * @return 获取提示字符串
     */
    private String getRemindString(int typeFrom) {
        // Maps a setting to its range message; any other typeFrom yields an empty string, which is
        // then what the toast shows.
        String string = "";
        if (typeFrom == R.id.alarm_level_ly) {
            string = mActivity.getResources().getString(R.string.out_of_alarm_channel_level_value_range);
        } else if (typeFrom == R.id.video_channel_level_ly) {
            string = mActivity.getResources().getString(R.string.video_alarm_level_value_range_exceeded);
        } else if (typeFrom == R.id.registration_validity_period_ly) {
            string = mActivity.getResources().getString(R.string.exceeds_registration_validity_period_value_range);
        } else if (typeFrom == R.id.sip_server_port_ly
                || typeFrom == R.id.local_port_ly
                || typeFrom == R.id.multicast_port_ly) {
            // Each '1' in the port message becomes '0', so the text matches the 0 lower bound
            // these settings accept in onSingleClick.
            string = mActivity.getResources().getString(R.string.port_value_range_is_1_65535).replace("1", "0");
        } else if (typeFrom == R.id.heartbeat_period_ly) {
            string = mActivity.getResources().getString(R.string.heartbeat_period_value_range_is_0_65535);
        } else if (typeFrom == R.id.number_heartbeat_timeouts_ly) {
            string = mActivity.getResources().getString(R.string.range_heartbeat_timeout_times_is_0_65535);
        }
        return string;
    }

    @Override
    public void onFastClick(View v) {

    }

    public void setInts(int[] ints) {
        this.ints = ints;
    }

    private void resetView() {
        // Null ints, or a zero width or height, keeps the layout's own size; a non-null array
        // needs at least two elements.
        if (ints == null || ints[0] == 0 || ints[1] == 0) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = getViewDataBinding().dialogCl.getLayoutParams();
        layoutParams.width = ints[0];
        layoutParams.height = ints[1];
        getViewDataBinding().dialogCl.setLayoutParams(layoutParams);
    }

    /**
     * 显示键盘
     */
    private void showInputTips(EditText editText) {
        // The field is made focusable and focused first, because showSoftInput acts on the focused
        // view.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) editText.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, 0);
    }

    /**
     * Counts characters in U+4E00 to U+9FA5, one per regex match; an empty string gives 0.
     */
    public int getChina(String chinese) {
        int count = 0;
        Pattern compile = Pattern.compile("[\\u4e00-\\u9fa5]");
        Matcher matcher = compile.matcher(chinese);
        while (matcher.find()) {
            count++;
        }
        return count;
    }
}
