/*
 * Builder collects texts, flags and two listeners, and show() builds a non-cancelable AlertDialog
 * from them, displays it and returns it. Each button passes the check box state to its listener
 * when one is set. With the check box hidden, that state is always false.
 */
package com.aliyun.aiot.lv.netdetect.ui.view;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.aliyun.aiot.lv.netdetect.R;

/**
 * The detection screens' dialog: a message, an optional "don't remind me again" check box, and
 * two buttons whose listeners receive the check box state.
 */
public class DetectView {

    /**
     * Receives whether the check box was ticked when a button was pressed.
     */
    public interface SwitchChangeListener {
        void onFlag(boolean checked);
    }

    public static class Builder {
        private final Context context;
        /**
         * These defaults apply to any text left unset.
         */
        private int message = R.string.lv_task_dialog_run_tip;
        private int positiveText = R.string.lv_task_dialog_exit_confirm;
        private int negativeText = R.string.lv_task_dialog_cancel;
        /**
         * A color resource; 0 leaves the theme's button color.
         */
        private int positiveTextColor;
        private boolean showCheckBox = true;
        private boolean showNegativeButton = true;
        private SwitchChangeListener positiveListener;
        private SwitchChangeListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(int message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveText(int positiveText) {
            this.positiveText = positiveText;
            return this;
        }

        public Builder setNegativeText(int negativeText) {
            this.negativeText = negativeText;
            return this;
        }

        public Builder setPositiveTextColor(int colorRes) {
            this.positiveTextColor = colorRes;
            return this;
        }

        public Builder setShowCheckBox(boolean showCheckBox) {
            this.showCheckBox = showCheckBox;
            return this;
        }

        public Builder setShowNegativeButton(boolean showNegativeButton) {
            this.showNegativeButton = showNegativeButton;
            return this;
        }

        public Builder setPositiveListener(SwitchChangeListener listener) {
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeListener(SwitchChangeListener listener) {
            this.negativeListener = listener;
            return this;
        }

        public AlertDialog show() {
            // Built anew on each show, so every dialog starts unchecked.
            final CheckBox checkBox = new CheckBox(context);
            checkBox.setText(R.string.lv_task_dialog_no_remind);
            // Not cancelable: back and outside touches do not close it, so one of the buttons must
            // be pressed.
            AlertDialog.Builder builder = new AlertDialog.Builder(context)
                    .setTitle(R.string.lv_task_hint)
                    .setMessage(message)
                    .setCancelable(false)
                    .setPositiveButton(positiveText, (dialog, which) -> {
                        if (positiveListener != null) {
                            positiveListener.onFlag(checkBox.isChecked());
                        }
                    });
            // Without the negative button, only the positive one can close the dialog.
            if (showNegativeButton) {
                builder.setNegativeButton(negativeText, (dialog, which) -> {
                    if (negativeListener != null) {
                        negativeListener.onFlag(checkBox.isChecked());
                    }
                });
            }
            if (showCheckBox) {
                FrameLayout container = new FrameLayout(context);
                // 20 dp of side padding in pixels, for example 60 at density 3.
                int padding = (int) (20 * context.getResources().getDisplayMetrics().density);
                container.setPadding(padding, 0, padding, 0);
                container.addView(checkBox);
                builder.setView(container);
            }
            AlertDialog dialog = builder.show();
            // getButton needs a dialog that is already shown, so the color is applied after
            // show().
            if (positiveTextColor != 0) {
                dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                        .setTextColor(ContextCompat.getColor(context, positiveTextColor));
            }
            // Returned so the caller can dismiss it.
            return dialog;
        }
    }
}
