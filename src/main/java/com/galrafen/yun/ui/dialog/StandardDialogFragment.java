/*
 * Shows a small confirm dialog inside a parent fragment or directly from an activity. The caller
 * first sets the body, a type code, button labels, an optional countdown and whether outside
 * touches and keys are blocked. initCreat copies that state into the bound views. When a countdown
 * is set, it also starts a once-per-second main-thread timer that relabels the confirm button and
 * finally confirms on its own. onSingleClick picks a callback from the concrete parent fragment
 * class, or from the host activity when no listed parent matches, and then dismisses.
 * onDestroyView clears the hidden-cancel flag, the countdown and pending timer messages, so those
 * start fresh on the next show.
 */
package com.galrafen.yun.ui.dialog;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.i8h.ipconnection.ui.AddWifiConnectionFragment;
import com.galrafen.yun.R;
import com.galrafen.yun.controller.AppHelper;
import com.galrafen.yun.other.SeeApplication;
import com.galrafen.yun.ui.activity.MainAcitivty;
import com.galrafen.yun.ui.activity.WelcomeActivity;
import com.galrafen.yun.ui.base.BaseDialogFragment;
import com.galrafen.yun.ui.fragment.CacheClearFragment;
import com.galrafen.yun.ui.fragment.DetectionToolFragment;
import com.galrafen.yun.ui.fragment.DeviceConfigVideoSetFragment;
import com.galrafen.yun.ui.fragment.PersonalCenterFragment;
import com.galrafen.yun.ui.fragment.UserInfomationFragment;
import com.galrafen.yun.ui.fragment2.AddDeviceForSetWifiInfoFragment;
import com.galrafen.yun.ui.fragment2.PresetFragment;
import com.galrafen.yun.ui.fragment2.PtzControlFragment;

public class StandardDialogFragment<T> extends BaseDialogFragment {
    public static final String TAG = StandardDialogFragment.class
            .getSimpleName();
    @BindView(R.id.dialog_layout_sure)
    TextView sureCancleDialogLayoutSure;
    @BindView(R.id.dialog_layout_cancel)
    TextView sureCancleDialogLayoutCancle;
    @BindView(R.id.dialog_layout_content)
    TextView sureCancleDialogLayoutContent;
    private T t;
    String content="";
    private String sure="";
    private String cancle="";
    SpannableString spannableStringSizeColor=null;
    /**
     * Caller's code passed unchanged to the parent's confirm callback; defaults to 0.
     */
    int type=0;
    private boolean hideCancle;
    private boolean mOutSide;
    /**
     * The size pair returned by getDialogWH is resolved at construction and replaced whole by
     * setInts.
     */
    private int[] ints={AppHelper.getDimensionSize(R.dimen.dp_260), AppHelper.getDimensionSize(R.dimen.step_dialog_fragment_h)};
    /**
     * Seconds before the dialog confirms itself; 0 or less means no timer. Set through
     * setCountdown before showing.
     */
    int mCountdown = 0;

    public static StandardDialogFragment getInstence(){
     return new StandardDialogFragment<>();
    }

    public void initContent(String content){
        initContent(content,0);
    }

    public void initContent(String content,int type){
        initContent(content,type,false);
    }

    /**
     * Leaves any earlier spannable body in place, and that spannable still wins over this plain
     * text in initCreat.
     */
    public void initContent(String content,int type,boolean mOutSide){
        this.content=content;
        this.type=type;
        this.mOutSide=mOutSide;
    }

    public void initContent(SpannableString spannableStringSizeColor, int type){
        initContent(spannableStringSizeColor,type,false);
    }

    public void initContent(SpannableString spannableStringSizeColor, int type,boolean mOutSide){
        this.spannableStringSizeColor=spannableStringSizeColor;
        this.type=type;
        this.mOutSide=mOutSide;
    }

    @Override
    public int[] getDialogWH() {
        return ints;
    }

    @Override
    public int getLayoutId() {
        return R.layout.standard_dlog_layout;
    }

    public void hideCanle(){
        hideCancle=true;
    }

    @Override
    public void initCreat() {
        if (mOutSide){
            getDialog().setCanceledOnTouchOutside(false);
        }
        if (spannableStringSizeColor!=null){
            sureCancleDialogLayoutContent.setText(spannableStringSizeColor);
        }else {
            sureCancleDialogLayoutContent.setText(content);
        }
        // The confirm button's background depends on whether cancel is shown, so both branches set
        // it, and a reused view never keeps the other drawable.
        if (hideCancle) {
            sureCancleDialogLayoutCancle.setVisibility(View.GONE);
            sureCancleDialogLayoutSure.setBackgroundResource(R.drawable.shape_dialog_bg_bottom_selector);
        }else{
            sureCancleDialogLayoutCancle.setVisibility(View.VISIBLE);
            sureCancleDialogLayoutSure.setBackgroundResource(R.drawable.shape_dialog_bg_bottom_right_selector);
        }
        // The first tick fires after one second, and the label shows no count until then. With a
        // countdown of 3, the label shows (2) at 1 s and (1) at 2 s, and the dialog confirms
        // itself at 3 s.
        if (mCountdown > 0) {
            countdownHandler.sendEmptyMessageDelayed(0, 1000);
        }
        sureCancleDialogLayoutSure.setOnClickListener(this);
        sureCancleDialogLayoutCancle.setOnClickListener(this);
        // Empty or null labels keep the layout's text.
        if (!TextUtils.isEmpty(sure)) {
            sureCancleDialogLayoutSure.setText(sure);
        }
        if (!TextUtils.isEmpty(cancle)) {
            sureCancleDialogLayoutCancle.setText(cancle);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getDialog().getWindow().setDimAmount(0.5f);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.LoadWindowEditDialogStyle);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the count and removing pending messages stops a queued tick from touching the
        // views or auto-confirming after the view is gone.
        hideCancle=false;
        mCountdown = 0;
        countdownHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Returning true reports every key as handled, so the base class's key handling is skipped
        // while mOutSide is set.
        if (mOutSide){
            return true;
        }


        return super.onKey(dialog, keyCode, event);
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_layout_cancel:
                // Cancel notifies only when the dialog was shown directly from an activity, and
                // then calls the host's select(), the same method the confirm fallback uses. With
                // a parent fragment, cancel just dismisses.
                if (getParentFragment()==null){
                    if (mActivity instanceof WelcomeActivity){
                        ((WelcomeActivity)mActivity).select();
                    }else if (mActivity instanceof MainAcitivty){
                        ((MainAcitivty)mActivity).select();
                    }
                }
                break;
            case R.id.dialog_layout_sure:
                // Dispatch is by the parent's concrete class, and the first matching branch wins.
                Fragment fragment=getParentFragment();
                if (fragment instanceof CacheClearFragment) {
                    ((CacheClearFragment)fragment).clearSure(type);
                }else if (fragment instanceof PersonalCenterFragment){
                    ((PersonalCenterFragment)fragment).selectSure(type);
                } else if (fragment instanceof DeviceConfigVideoSetFragment) {
                    ((DeviceConfigVideoSetFragment)fragment).selectSure(type);
                } else if (fragment instanceof UserInfomationFragment) {
                    ((UserInfomationFragment)fragment).selectSure(type);
                } else if (fragment instanceof AddDeviceForSetWifiInfoFragment) {
                    // Both Wi-Fi setup parents open the system location settings screen from the
                    // host activity with request code 0, so the result returns to the activity
                    // rather than the fragment.
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    mActivity.startActivityForResult(intent, 0);
                } else if (fragment instanceof AddWifiConnectionFragment) {
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    mActivity.startActivityForResult(intent, 0);
                }else if (fragment instanceof PtzControlFragment) {
                    ((PtzControlFragment) fragment).selectSure(type);
                }else if (fragment instanceof PresetFragment) {
                    ((PresetFragment) fragment).selectSure(type);
                }else if (fragment instanceof DetectionToolFragment) {
                    // nothing to notify, the dialog is only dismissed
                }

                else {
                    // Reached with no parent or an unlisted one; only WelcomeActivity and
                    // MainAcitivty hosts are notified.
                    if (mActivity instanceof WelcomeActivity){
                        ((WelcomeActivity)mActivity).select();
                    }else if (mActivity instanceof MainAcitivty){
                        ((MainAcitivty)mActivity).select();
                    }
                }
                break;
            default:
                // Clicks from other views return before the dismiss below, so the dialog stays
                // open.
                return;
        }
        // Dismiss runs after the callback and allows state loss, so it also works once the host
        // has saved its state, including when triggered by a countdown tick.
        dismissAllowingStateLoss();
    }

    public T getT() {
        return t;
    }

    public void setT(T t) {
        this.t = t;
    }

    public void setOutSide(boolean mOutSide) {
        this.mOutSide = mOutSide;
    }

    public void setInts(int[] ints) {
        this.ints = ints;
    }

    public void setSure(String sure) {
        this.sure = sure;
    }

    public void setCancle(String cancle) {
        this.cancle = cancle;
    }

    public void setCountdown(int countdown) {
        mCountdown = countdown;
    }

    /**
     * Runs on the main looper so ticks can update the button. Each message either decrements
     * mCountdown and schedules the next one, or, once the count is down to 1, simulates a confirm
     * click that notifies and dismisses.
     */
    Handler countdownHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (mCountdown > 1) {
                // Pre-decrement, so the label shows the seconds left after this tick: a count of 5
                // becomes 4 and the button reads the sure string followed by (4).
                sureCancleDialogLayoutSure.setText(SeeApplication.getResourcesContext().getResources().getString(R.string.sure) + "(" + (--mCountdown) + ")");
                countdownHandler.sendEmptyMessageDelayed(0, 1000);
            } else {
                onSingleClick(sureCancleDialogLayoutSure);
            }
        }
    };
}
