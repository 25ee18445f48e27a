package com.galrafen.yun.ui.dialog;

import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ObservableField;

import com.galrafen.yun.R;
import com.galrafen.yun.databinding.ContextScrollDlogLayoutBinding;
import com.galrafen.yun.ui.fragment2.BaseFragment;

/**
 * Message box that the caller adds on a container above its page (context_scroll_dlog_layout): an optional title, the text and
 * the buttons, the box sized by setInit. The right button closes it and calls selectTrue(type), the left one closes
 * it and calls selectFalse(type); a tap beside the box or Back closes it unless outSide was set.
 */
public class ContextScrollDialogFragment extends BaseFragment<ContextScrollDlogLayoutBinding> {

    public static final String TAG = "ContextScrollDialogFragment";

    /**
     * The same answers as the plain message box: selectTrue for the right button, selectFalse for the left one.
     */
    public interface Click extends ContextDialogFragment.Click {
    }

    private String title = "";
    private SpannableString content;
    private int[] wh;
    private final ObservableField<Boolean> titleShow = new ObservableField<>(true);
    private final ObservableField<Boolean> gropShow = new ObservableField<>(true);
    private boolean outSide;
    private Click click;
    private int type;
    private String leftText;
    private String rightText;
    private int leftColor;
    private int rightColor;

    public static ContextScrollDialogFragment getInstance() {
        return new ContextScrollDialogFragment();
    }

    /**
     * @param wh        width and height of the box in pixels
     * @param titleShow shows the title
     * @param gropShow  shows the left (cancel) button
     * @param outSide   true: a tap beside the box or Back does not close it
     */
    public void setInit(String title, SpannableString content, int[] wh, boolean titleShow, boolean gropShow, boolean outSide, Click click) {
        setInit(title, content, wh, titleShow, gropShow, outSide, click, 0);
    }

    public void setInit(String title, SpannableString content, int[] wh, boolean titleShow, boolean gropShow, boolean outSide, Click click, int type) {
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
    public int getLayoutId() {
        return R.layout.context_scroll_dlog_layout;
    }

    @Override
    public void init() {
        ContextScrollDlogLayoutBinding binding = getViewDataBinding();
        binding.setTitleShow(titleShow);
        binding.setGropShow(gropShow);
        binding.title.setText(title);
        binding.context.setText(content);
        if (wh != null && wh.length >= 2) {
            ViewGroup.LayoutParams params = binding.dialogCl.getLayoutParams();
            params.width = wh[0];
            params.height = wh[1];
            binding.dialogCl.setLayoutParams(params);
        }
        if (!TextUtils.isEmpty(leftText)) {
            binding.textLeft.setText(leftText);
        }
        if (!TextUtils.isEmpty(rightText)) {
            binding.textRight.setText(rightText);
        }
        if (leftColor != 0) {
            binding.textLeft.setTextColor(mActivity.getResources().getColor(leftColor));
        }
        if (rightColor != 0) {
            binding.textRight.setTextColor(mActivity.getResources().getColor(rightColor));
        }
        binding.textLeft.setOnClickListener(this);
        binding.textRight.setOnClickListener(this);
        binding.dialogClRoot.setOnClickListener(this);
        binding.dialogCl.setOnClickListener(this);
    }

    @Override
    public void onSingleClick(View v) {
        int id = v.getId();
        if (id == R.id.text_right) {
            close();
            if (click != null) {
                click.selectTrue(type);
            }
        } else if (id == R.id.text_left) {
            close();
            if (click != null) {
                click.selectFalse(type);
            }
        } else if (v == getViewDataBinding().dialogClRoot && !outSide) {
            close();
        }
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
