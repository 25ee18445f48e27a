/*
 * Drives a dialog through its life cycle: onAttach keeps the host activity, onCreateView strips
 * the title and routes keys here before inflating, onViewCreated hands over to the subclass,
 * onStart sizes and optionally undims the window, and onDestroyView releases the bindings. Clicks
 * share one timestamp, so the gap is always measured from the last single click.
 */
package com.galrafen.yun.ui.base;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the ButterKnife dialogs: inflates getLayoutId(), binds the @BindView fields and calls initCreat();
 * the window takes the size getDialogWH() gives. Keys reach onKey, clicks onSingleClick / onFastClick.
 */
public abstract class BaseDialogFragment extends DialogFragment implements View.OnClickListener, DialogInterface.OnKeyListener {

    private static final long MIN_CLICK_DELAY_TIME = 500;
    /**
     * Starts one delay back, so the first click is always single: at elapsedRealtime 0, 0 − (−500)
     * = 500 passes the check.
     */
    private long lastClickTime = -MIN_CLICK_DELAY_TIME;

    public FragmentActivity mActivity;
    private Unbinder mUnbinder;
    private boolean transparentBg;

    public abstract int getLayoutId();

    public abstract void initCreat();

    public abstract void onSingleClick(View v);

    public abstract void onFastClick(View v);

    /**
     * Width and height of the window in pixels; null keeps the layout's own size.
     */
    public int[] getDialogWH() {
        return null;
    }

    /**
     * true: the page behind the dialog is not dimmed.
     */
    public void setTransparentBg(boolean transparentBg) {
        this.transparentBg = transparentBg;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must be a FragmentActivity; any other context makes this cast throw.
        mActivity = (FragmentActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Requested here because a window feature must be asked for before the dialog gets its
            // content, which is set after this method returns.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setOnKeyListener(this);
        }
        View view = inflater.inflate(getLayoutId(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initCreat();
    }

    @Override
    public void onStart() {
        super.onStart();
        int[] wh = getDialogWH();
        Dialog dialog = getDialog();
        // An array shorter than two is ignored; for example {600, 400} makes the window 600 by 400
        // pixels.
        if (wh != null && wh.length >= 2 && dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setLayout(wh[0], wh[1]);
        }
        if (transparentBg && dialog != null && dialog.getWindow() != null) {
            // The flag is read only here, so setTransparentBg must be called before the dialog
            // starts.
            dialog.getWindow().setDimAmount(0f);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Returning false lets the dialog handle the key itself, so Back still closes it unless a
        // subclass overrides this.
        return false;
    }

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        // A fast click leaves lastClickTime unchanged: clicks at 1000, 1300 and 1600 ms give
        // single, fast, single, because 1600 − 1000 = 600.
        if (now - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = now;
            onSingleClick(v);
        } else {
            onFastClick(v);
        }
    }
}
