/*
 * Shows a dialog built from a layout resource whose single confirm view reports taps as a
 * positive-button click through a DialogInterface listener. The constructor inflates and installs
 * the view, so setOnSureListener can be called right after construction. onCreate later sizes the
 * window to 70% of the screen width, makes its background transparent and lets touches outside
 * dismiss it.
 */
package com.aliyun.iot.aep.page.rn;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.aliyun.alink.page.rn.R;

public class ConfirmDialog extends Dialog {
    private TextView confirmButton;

    public ConfirmDialog(Context context) {
        // Theme id 0 makes Dialog fall back to the default dialog theme of the context.
        this(context, 0);
    }

    private void initView(Context context) {
        View view = View.inflate(context, R.layout.page_rn_layout_dialog, null);
        confirmButton = (TextView) view.findViewById(R.id.btn_sure);
        setContentView(view);
    }

    public ConfirmDialog(final Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }


    /**
     * Replaces any earlier click handler on the confirm view; nothing here dismisses the dialog,
     * so a null listener leaves taps with no effect.
     */
    public void setOnSureListener(final DialogInterface.OnClickListener listener) {
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onClick(ConfirmDialog.this, DialogInterface.BUTTON_POSITIVE);
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // For a screen 1080 px wide this gives (int)(1080 * 0.7f) = 756 px.
        params.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.7f);
        window.setAttributes(params);

        window.setBackgroundDrawableResource(android.R.color.transparent);    //将Window的背景设置成透明

        //设置关闭对话框的选项
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }
}
