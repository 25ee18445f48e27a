/*
 * Shows a confirm dialog with a message and sure/cancel buttons. It reports the choice to a
 * SelectResult listener together with a caller-chosen type code, so one listener can tell dialogs
 * apart. Callers set the message, labels, size, listener and optional countdown before showing,
 * since initCreat reads them when the view is built. With a countdown, a main-thread Handler
 * relabels the sure button every second and clicks it when the count runs out. onDestroyView
 * removes pending ticks.
 */
package com.galrafen.yun.ui.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.galrafen.yun.R;
import com.galrafen.yun.controller.AppHelper;
import com.galrafen.yun.other.SeeApplication;
import com.galrafen.yun.ui.base.BaseDialogFragment;

public class StandardInterfaceDialogFragment<T> extends BaseDialogFragment {
    public static final String TAG = "StandardInterfaceDialogFragment";
    String content = "";
    /**
     * When non-null, this styled text is shown instead of content.
     */
    SpannableString spannableStringSizeColor = null;
    int type = 0;
    @BindView(R.id.dialog_layout_cancel)
    TextView sureCancleDialogLayoutCancle;
    @BindView(R.id.dialog_layout_content)
    TextView sureCancleDialogLayoutContent;
    @BindView(R.id.dialog_layout_sure)
    TextView sureCancleDialogLayoutSure;
    private String sure = "";
    private String cancle = "";
    /**
     * Dialog size in pixels, width then height; setInts replaces it.
     */
    private int[] ints = new int[]{AppHelper.getDimensionSize(R.dimen.dp_260), AppHelper.getDimensionSize(R.dimen.step_dialog_fragment_h)};
    /**
     * May stay null, in which case the buttons only close the dialog.
     */
    private SelectResult mInterface = null;
    private boolean hideCancle;
    private boolean mOutSide;
    private T t;

    /**
     * Each initContent overload sets the message and the type code; the boolean, when given, sets
     * mOutSide, and the shorter overloads pass false.
     */
    public void initContent(SpannableString spannableStringSizeColor, int type) {
        this.initContent(spannableStringSizeColor, type, false);
    }

    public void initContent(SpannableString spannableStringSizeColor, int type, boolean sure) {
        this.spannableStringSizeColor = spannableStringSizeColor;
        this.type = type;
        this.mOutSide = sure;
    }

    public void initContent(String content) {
        this.initContent(content, 0);
    }

    public void initContent(String content, int type) {
        this.initContent(content, type, false);
    }

    public void initContent(String content, int type, boolean sure) {
        this.content = content;
        this.type = type;
        this.mOutSide = sure;
    }

    /**
     * Plain factory; the result is raw-typed, so T is not fixed by this call.
     */
    public static StandardInterfaceDialogFragment getInstence() {
        return new StandardInterfaceDialogFragment();
    }

    @Override
    public void onFastClick(View view) {

    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_layout_cancel:
                // Dismissal comes first, so the dialog closes even with no listener; a listener
                // then gets false and the type code.
                dismissAllowingStateLoss();
                if (mInterface == null) {
                    return;
                }
                mInterface.selectResult(false, type);
                break;
            case R.id.dialog_layout_sure:
                dismissAllowingStateLoss();
                if (mInterface == null) {
                    return;
                }
                // Confirm reports true with the same type code; when the countdown runs out, the
                // handler ends up here by calling onSingleClick directly.
                mInterface.selectResult(true, type);
                break;
        }
    }

    @Override
    public int[] getDialogWH() {
        return ints;
    }

    public SelectResult getInterface() {
        return mInterface;
    }

    @Override
    public int getLayoutId() {
        return R.layout.standard_dlog_layout;
    }

    public void hideCanle() {
        hideCancle = true;
    }

    @Override
    public void initCreat() {
        if (mOutSide) {
            getDialog().setCanceledOnTouchOutside(false);
        }
        // Styled text takes priority over plain content when both are set.
        if (spannableStringSizeColor != null) {
            sureCancleDialogLayoutContent.setText(spannableStringSizeColor);
        } else {
            sureCancleDialogLayoutContent.setText(content);
        }
        // With cancel hidden, the sure button takes the background for a lone bottom button;
        // otherwise it takes the one for the right-hand side.
        if (hideCancle) {
            sureCancleDialogLayoutCancle.setVisibility(View.GONE);
            sureCancleDialogLayoutSure.setBackgroundResource(R.drawable.shape_dialog_bg_bottom_selector);
        } else {
            sureCancleDialogLayoutCancle.setVisibility(View.VISIBLE);
            sureCancleDialogLayoutSure.setBackgroundResource(R.drawable.shape_dialog_bg_bottom_right_selector);

        }
        // The first tick is posted one second after the view is built; the label is not changed
        // until then.
        if (mCountdown > 0) {
            handler.sendEmptyMessageDelayed(0, 1000);
        }
        sureCancleDialogLayoutSure.setOnClickListener(this);
        sureCancleDialogLayoutCancle.setOnClickListener(this);
        // Empty labels leave the layout's own button texts in place.
        if (!TextUtils.isEmpty(sure)) {
            sureCancleDialogLayoutSure.setText(sure);
        }
        if (!TextUtils.isEmpty(cancle)) {
            sureCancleDialogLayoutCancle.setText(cancle);
        }

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getDialog().getWindow().setDimAmount(0.5f);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(0, R.style.LoadWindowEditDialogStyle);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        hideCancle = false;
        // Zeroing the count and removing every queued message stops the handler from updating
        // views or confirming after the view is destroyed.
        mCountdown = 0;
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (mOutSide) {
            // Returning true consumes every key, including back, while mOutSide is set.
            return true;
        }
        return super.onKey(dialog, keyCode, event);
    }

    public void setCancle(String cancle) {
        this.cancle = cancle;
    }

    public void setInterface(SelectResult aInterface) {
        mInterface = aInterface;
    }

    public void setInts(int[] ints) {
        this.ints = ints;
    }

    public void setOutSide(boolean outSide) {
        mOutSide = outSide;
    }

    public void setSure(String sure) {
        this.sure = sure;
    }

    public T getT() {
        return t;
    }

    public void setT(T t) {
        this.t = t;
    }

    public interface SelectResult {
        /**
         * isSure is true for the sure button and false for cancel; type is the value passed to
         * initContent.
         */
        void selectResult(boolean isSure, int type);
    }

    int mCountdown = 0;

    /**
     * Seconds before the automatic confirm; 0 or less turns the countdown off, and it must be set
     * before the view is built.
     */
    public void setCountdown(int countdown) {
        mCountdown = countdown;
    }

    // Counts the sure button down once a second, then confirms automatically.
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Example with setCountdown(3): the first tick sets the count to 2 and shows it, and
            // the second sets it to 1. The third finds 1, which is not above 1, and clicks sure
            // about three seconds after display.
            if (mCountdown > 1) {
                sureCancleDialogLayoutSure.setText(SeeApplication.getResourcesContext().getResources().getString(R.string.sure) + "(" + (--mCountdown) + ")");
                handler.sendEmptyMessageDelayed(0, 1000);
            } else {
                onSingleClick(sureCancleDialogLayoutSure);
            }

        }
    };
}
