package com.galrafen.yun.ui.dialog;

import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.BR;
import com.galrafen.yun.R;
import com.galrafen.yun.ui.fragment2.BaseFragment;

/**
 * Message box that the caller adds on a container above its page: an optional title, the text and the buttons, the
 * box sized by setInit. The right button calls selectTrue(type), the left one selectFalse(type), each after onAnswer()
 * (closes it); a tap beside the box or Back closes it unless outSide was set. The subclasses give the layout.
 */
public abstract class ContextDialogBaseFragment<B extends ViewDataBinding> extends BaseFragment<B> {

    private String title = "";
    private SpannableString content;
    private int[] wh;
    private final ObservableField<Boolean> titleShow = new ObservableField<>(true);
    final ObservableField<Boolean> gropShow = new ObservableField<>(true);
    private boolean outSide;
    private ContextDialogFragment.Click click;
    private int type;
    String leftText;
    String rightText;
    int leftColor;
    int rightColor;

    /**
     * @param wh        width and height of the box in pixels (a box whose text does not scroll grows to show it)
     * @param titleShow shows the title
     * @param gropShow  shows the left (cancel) button
     * @param outSide   true: a tap beside the box or Back does not close it
     */
    public void setInit(String title, SpannableString content, int[] wh, boolean titleShow, boolean gropShow, boolean outSide, ContextDialogFragment.Click click) {
        setInit(title, content, wh, titleShow, gropShow, outSide, click, 0);
    }

    public void setInit(String title, SpannableString content, int[] wh, boolean titleShow, boolean gropShow, boolean outSide, ContextDialogFragment.Click click, int type) {
        this.title = title;
        this.content = content;
        this.wh = wh;
        this.titleShow.set(titleShow);
        this.gropShow.set(gropShow);
        this.outSide = outSide;
        this.click = click;
        this.type = type;
    }

    @Override
    public void init() {
        B binding = getViewDataBinding();
        View root = binding.getRoot();
        TextView textLeft = root.findViewById(R.id.text_left);
        TextView textRight = root.findViewById(R.id.text_right);
        View dialogCl = root.findViewById(R.id.dialog_cl);
        binding.setVariable(BR.titleShow, titleShow);
        binding.setVariable(BR.gropShow, gropShow);
        ((TextView) root.findViewById(R.id.title)).setText(title);
        ((TextView) root.findViewById(R.id.context)).setText(content);
        if (wh != null && wh.length >= 2) {
            ViewGroup.LayoutParams params = dialogCl.getLayoutParams();
            params.width = wh[0];
            if (root.findViewById(R.id.scrollview_context) != null) {
                params.height = wh[1];
            } else {
                // The box is at least that high and grows to show its whole message (a scrolling one keeps the height).
                ((androidx.constraintlayout.widget.ConstraintLayout) dialogCl).setMinHeight(wh[1]);
            }
            dialogCl.setLayoutParams(params);
        }
        if (!TextUtils.isEmpty(leftText)) {
            textLeft.setText(leftText);
        }
        if (!TextUtils.isEmpty(rightText)) {
            textRight.setText(rightText);
        }
        if (leftColor != 0) {
            textLeft.setTextColor(mActivity.getResources().getColor(leftColor));
        }
        if (rightColor != 0) {
            textRight.setTextColor(mActivity.getResources().getColor(rightColor));
        }
        textLeft.setOnClickListener(this);
        textRight.setOnClickListener(this);
        root.setOnClickListener(this);
        dialogCl.setOnClickListener(this);
    }

    @Override
    public void onSingleClick(View v) {
        int id = v.getId();
        if (id == R.id.text_right) {
            onAnswer();
            if (click != null) {
                click.selectTrue(type);
            }
        } else if (id == R.id.text_left) {
            onAnswer();
            if (click != null) {
                click.selectFalse(type);
            }
        } else if (v == getViewDataBinding().getRoot() && !outSide) {
            close();
        }
    }

    /**
     * A button was pressed: the box closes before it answers.
     */
    void onAnswer() {
        close();
    }

    @Override
    public void onFastClick(View v) {
    }

    @Override
    public boolean onBackPressed() {
        if (!outSide) {
            close();
        }
        return true;
    }

    private void close() {
        if (isAdded()) {
            getParentFragmentManager().beginTransaction().remove(this).commitNowAllowingStateLoss();
        }
    }
}
