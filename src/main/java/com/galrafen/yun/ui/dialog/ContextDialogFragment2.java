package com.galrafen.yun.ui.dialog;

import com.galrafen.yun.R;
import com.galrafen.yun.databinding.ContextDlogLayoutBinding;

/**
 * Message box with two labelled buttons (context_dlog_layout) that the caller adds on a container above its page and removes
 * itself in its callbacks: the right button calls selectTrue(type), the left one selectFalse(type). Back or a tap
 * beside the box closes it unless outSide was set.
 */
public class ContextDialogFragment2 extends ContextDialogBaseFragment<ContextDlogLayoutBinding> {

    public static final String TAG = "ContextDialogFragment2";

    public interface Click extends ContextDialogFragment.Click {
        void selectFalse(int type);
    }

    public static ContextDialogFragment2 getInstance() {
        return new ContextDialogFragment2();
    }

    public void setInitLeftRight(String leftText, String rightText) {
        setInitLeftRight(leftText, 0, rightText, 0);
    }

    /**
     * Labels and text colours (colour resources, 0 keeps the layout's) of the two buttons; both are shown.
     */
    public void setInitLeftRight(String leftText, int leftColor, String rightText, int rightColor) {
        this.leftText = leftText;
        this.leftColor = leftColor;
        this.rightText = rightText;
        this.rightColor = rightColor;
        this.gropShow.set(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.context_dlog_layout;
    }

    /**
     * The caller removes the box itself in its callbacks.
     */
    @Override
    void onAnswer() {
    }
}
