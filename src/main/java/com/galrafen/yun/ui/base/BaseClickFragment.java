package com.galrafen.yun.ui.base;

import android.app.Activity;
import android.content.Context;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.galrafen.yun.R;

/**
 * What both base fragments (ButterKnife and data-binding) share: the activity, and clicks that go through onClick to
 * onSingleClick, or to onFastClick when they come too soon after the last one.
 */
public abstract class BaseClickFragment extends Fragment implements View.OnClickListener {

    private static final long MIN_CLICK_DELAY_TIME = 500;
    private long lastClickTime = -MIN_CLICK_DELAY_TIME;

    public FragmentActivity mActivity;
    private boolean clickRepson;
    private boolean noClickEvent;

    public abstract int getLayoutId();

    public abstract void onSingleClick(View v);

    public abstract void onFastClick(View v);

    /**
     * Messages of the bus or the presenter; false when not handled.
     */
    public boolean handleMessage(Message msg) {
        return false;
    }

    /**
     * @return true when the fragment has handled Back itself
     */
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mActivity = (FragmentActivity) context;
    }

    @Override
    public void onClick(View v) {
        if (noClickEvent && v.getId() != R.id.back) {
            String info = noClickInfo();
            if (!TextUtils.isEmpty(info) && mActivity != null) {
                Toast.makeText(mActivity, info, Toast.LENGTH_SHORT).show();
            }
            return;
        }
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = now;
            onSingleClick(v);
        } else {
            onFastClick(v);
        }
    }

    /**
     * true: clicks (but the back button) only show noClickInfo(), the screen has nothing to act on.
     */
    public void setNoClickEvent(boolean noClickEvent) {
        this.noClickEvent = noClickEvent;
    }

    /**
     * Message shown for a click while clicks are off; none by default.
     */
    public String noClickInfo() {
        return null;
    }

    public boolean isClickRepson() {
        return clickRepson;
    }

    public void setClickRepson(boolean clickRepson) {
        this.clickRepson = clickRepson;
    }

    public void hideSoftInput() {
        if (mActivity == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View focus = mActivity.getCurrentFocus();
        if (imm != null) {
            imm.hideSoftInputFromWindow(focus != null ? focus.getWindowToken() : getView() != null ? getView().getWindowToken() : null, 0);
        }
    }
}
