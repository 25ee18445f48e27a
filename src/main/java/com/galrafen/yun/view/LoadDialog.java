/*
 * Shows a modal loading dialog with a spinning progress bar and a message that counts down whole
 * seconds, closing itself when the count runs out. show() and onCreate() each start a DownTimer
 * for mCount seconds, but only if mCount is non-zero and no timer is running. The timer writes
 * "text(n)" into tvMessage on each tick and calls dismiss() when it finishes. dismiss() stops and
 * drops the timer and then notifies the optional LoadDialogListener, so the listener is told of
 * dismissals from the timer, from cancelCount() or from the caller.
 */
package com.galrafen.yun.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.LinearInterpolator;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galrafen.yun.R;

public class LoadDialog extends Dialog {

    private String text;
    private LoadDialogListener dialogListener;
    private TextView tvMessage;
    private Context mContext;
    private static final int DEFAULT_MSG = 0;
    /**
     * Countdown length in seconds; 0 means no timer is started, so the dialog stays until
     * something dismisses it.
     */
    private int mCount = 10;
    private DownTimer downTimer;
    private boolean isCancelable = false;

    public LoadDialog(Context context, String text, int count) {
        super(context, R.style.AlertDialogStyle);
        this.mContext = context;
        this.text = text;
        this.mCount = count;
    }

    public LoadDialog(Context context, int themeResId, String text, int count) {
        super(context, themeResId);
        this.mContext = context;
        this.text = text;
        this.mCount = count;
    }

    public LoadDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener, String text, int count) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
        this.text = text;
        this.mCount = count;
    }

    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(final Message msg) {
            if (msg.what == 0) {
                String str = text + "(" + (mCount--) + ")";
                tvMessage.setText(str);
                if (mCount <= 0) {
                    dismiss();
                } else {
                    sendEmptyMessageDelayed(0, 1000);
                }
            } else if (msg.what == 1) {
                tvMessage.setText((String) msg.obj);
            }
        }
    };

    /**
     * Stops the countdown and dismisses the dialog. Setting mCount to 0 keeps a later
     * show() from starting a new countdown.
     */
    public void cancelCount() {
        mCount = 0;
        dismiss();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (downTimer != null) {
            downTimer.cancel();
        }
        // Clearing the field lets a later show() build a fresh timer of the full mCount length.
        downTimer = null;
        if (dialogListener != null) {
            dialogListener.dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(mContext).inflate(R.layout.load_dialog_layout, null);
        ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progress);
        tvMessage = (TextView) view.findViewById(R.id.tvText);
        ViewPropertyAnimator animate = progressBar.animate();
        // 36000 degrees over 100000 ms with a linear interpolator gives one full turn per second
        // for 100 seconds.
        animate.rotation(360 * 100)
                .setDuration(1000 * 100)
                .setInterpolator(new LinearInterpolator());

        setContentView(view);
        // When show() runs first it has already built the timer, so this check keeps Dialog's
        // first-show onCreate from starting a second one.
        if (mCount != 0 && downTimer == null) {
            downTimer = new DownTimer(1000 * mCount, 1000);
            downTimer.start();
        }
    }

    public void setDialogListener(LoadDialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    public class DownTimer extends CountDownTimer {

        public DownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            dismiss();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so with 9500 ms left the message reads "text(9)".
            String str = text + "(" + (millisUntilFinished / 1000) + ")";
            tvMessage.setText(str);
        }
    }

    /**
     * tvMessage is only assigned in onCreate, so this must not run before the dialog has first
     * been shown.
     */
    public void setText(String str) {
        tvMessage.setText(str);
    }

    @Override
    public void show() {
        if (mCount != 0 && downTimer == null) {
            downTimer = new DownTimer(1000 * mCount, 1000);
            downTimer.start();
        }
        super.show();
    }

    /**
     * Called from dismiss() after the timer has been stopped.
     */
    public interface LoadDialogListener {
        void dismiss();
    }
}
