/*
 * Builds simple message dialogs in code: a centred title, a content view (message text or an edit
 * field) and a row of up to two equally wide buttons. Every public method goes through show, which
 * first closes any dialog still open, so the static field holds at most one dialog at a time. The
 * buttons run only the caller's listeners and do not close the dialog themselves; a listener must
 * call dismiss() for that.
 */
package com.galrafen.yun.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One message window at a time: a title, a text (or an edit field) and one or two buttons whose
 * listeners the caller gives; dismiss() closes it.
 */
public class ShowLoadWindowUtil {

    /**
     * The dialog currently shown, or null; it is shared by all callers.
     */
    private static AlertDialog dialog;

    public static void dismiss() {
        if (dialog != null) {
            // A dialog cancelled by back or an outside tap is no longer showing but is still held
            // here, hence the check before dismissing and the reset to null.
            if (dialog.isShowing()) dialog.dismiss();
            dialog = null;
        }
    }

    private static void show(Activity activity, String title, View content, boolean cancelable,
                             String leftText, View.OnClickListener left, String rightText, View.OnClickListener right) {
        dismiss();
        // Because dismiss runs first, an earlier dialog is closed even when no new one can be
        // shown on a finishing activity.
        if (activity == null || activity.isFinishing()) return;
        int pad = ScreenUtil.dp2px(activity, 16);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        TextView titleView = new TextView(activity);
        titleView.setText(title);
        titleView.setGravity(Gravity.CENTER);
        // The size is in sp.
        titleView.setTextSize(17);
        root.addView(titleView);
        root.addView(content);
        LinearLayout buttons = new LinearLayout(activity);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        // A width of 0 with weight 1 splits the row equally; with only one button, that button
        // takes the full width.
        LinearLayout.LayoutParams weight = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        // A null text leaves that button out; showMsg passes null for the left one.
        if (leftText != null) {
            Button button = new Button(activity);
            button.setText(leftText);
            button.setOnClickListener(left);
            buttons.addView(button, weight);
        }
        if (rightText != null) {
            Button button = new Button(activity);
            button.setText(rightText);
            button.setOnClickListener(right);
            buttons.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(buttons);
        // cancelable decides whether back or a tap outside closes the dialog, which happens
        // without any button listener running.
        dialog = new AlertDialog.Builder(activity).setView(root).setCancelable(cancelable).create();
        dialog.show();
    }

    private static TextView message(Activity activity, CharSequence text) {
        TextView view = new TextView(activity);
        view.setText(text);
        int pad = ScreenUtil.dp2px(activity, 12);
        view.setPadding(0, pad, 0, pad);
        return view;
    }

    public static void showMsg(Activity activity, String title, CharSequence msg, boolean cancelable,
                               String buttonText, View.OnClickListener listener) {
        show(activity, title, message(activity, msg), cancelable, null, null, buttonText, listener);
    }

    public static void showMsgCS(Activity activity, String title, CharSequence msg, boolean cancelable,
                                 String cancelText, View.OnClickListener cancel, String sureText, View.OnClickListener sure) {
        show(activity, title, message(activity, msg), cancelable, cancelText, cancel, sureText, sure);
    }

    /** An edit field holding text, reporting changes to watcher. */
    public static void showMsgEditCS(Activity activity, String title, String text, boolean cancelable, TextWatcher watcher,
                                     String cancelText, View.OnClickListener cancel, String sureText, View.OnClickListener sure) {
        EditText edit = new EditText(activity);
        edit.setText(text);
        // The watcher is the only way the caller learns the edited text.
        edit.addTextChangedListener(watcher);
        show(activity, title, edit, cancelable, cancelText, cancel, sureText, sure);
    }

    public static void showDialogUpdateApp(Activity activity, boolean cancelable, String title, CharSequence logs,
                                           String laterText, View.OnClickListener later, String updateText, View.OnClickListener update) {
        show(activity, title, message(activity, logs), cancelable, laterText, later, updateText, update);
    }
}
