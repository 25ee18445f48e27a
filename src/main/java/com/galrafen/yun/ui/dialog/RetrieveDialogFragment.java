/*
 * getInstence stores the message and callback on a new instance. initCreat shows the message and
 * relabels sure as retry. onSingleClick closes the box on either button, then reports which one
 * was tapped through retrieveData.
 */
package com.galrafen.yun.ui.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.galrafen.yun.R;
import com.galrafen.yun.ui.base.BaseDialogFragment;

import butterknife.BindView;

/**
 * Shown when a screen could not read its data: the message with sure (try again: retrieveData(true)) and cancel
 * (give up: retrieveData(false)). It uses the standard confirm layout.
 */
public class RetrieveDialogFragment extends BaseDialogFragment {

    public interface RetrieveData {
        void retrieveData(boolean isInitiative);
    }

    @BindView(R.id.dialog_layout_sure)
    TextView sure;
    @BindView(R.id.dialog_layout_cancel)
    TextView cancle;
    @BindView(R.id.dialog_layout_content)
    TextView content;

    private String text = "";
    /**
     * When null, the buttons close the box with no report.
     */
    private RetrieveData retrieveData;

    public static RetrieveDialogFragment getInstence(String text, RetrieveData retrieveData) {
        RetrieveDialogFragment fragment = new RetrieveDialogFragment();
        fragment.text = text;
        fragment.retrieveData = retrieveData;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.LoadWindowEditDialogStyle);
        // Only the two buttons close it, so the screen always hears the answer.
        setCancelable(false);
    }

    @Override
    public int[] getDialogWH() {
        // Width from dp_260 and height from step_dialog_fragment_h, in pixels.
        return new int[]{mActivity.getResources().getDimensionPixelSize(R.dimen.dp_260),
                mActivity.getResources().getDimensionPixelSize(R.dimen.step_dialog_fragment_h)};
    }

    @Override
    public int getLayoutId() {
        return R.layout.standard_dlog_layout;
    }

    @Override
    public void initCreat() {
        content.setText(text);
        // Only the label changes; the button keeps its id, so onSingleClick still treats it as
        // sure.
        sure.setText(R.string.retry);
        sure.setOnClickListener(this);
        cancle.setOnClickListener(this);
    }

    @Override
    public void onSingleClick(View v) {
        int id = v.getId();
        if (id == R.id.dialog_layout_sure || id == R.id.dialog_layout_cancel) {
            // The box closes before the callback runs. Sure reports true and cancel false, and
            // other views do nothing.
            dismissAllowingStateLoss();
            if (retrieveData != null) {
                retrieveData.retrieveData(id == R.id.dialog_layout_sure);
            }
        }
    }

    @Override
    public void onFastClick(View v) {
    }
}
