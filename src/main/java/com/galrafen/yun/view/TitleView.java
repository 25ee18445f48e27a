/*
 * Builds a title bar entirely in code: a FrameLayout at least 48 dp high holding a left icon, a
 * centred single-line title, and at the right end a text and an icon that share one slot and start
 * hidden. The initTitleView overloads set what is shown and store the listener. onClick routes
 * taps from the four children to that listener and ignores them until one is set.
 * setTitleViewGravity moves only the title, by rewriting its layout params.
 */
package com.galrafen.yun.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Title bar of the ButterKnife screens: a left (back) icon, the title text and an optional right text; taps go to the
 * titleClick as leftClick, centerTvClick and rigthClick.
 */
public class TitleView extends FrameLayout implements View.OnClickListener {

    public interface titleClick {
        void leftClick();

        void centerTvClick();

        void rigthClick();
    }

    private final ImageView mLeft;
    private final TextView mTitle;
    private final TextView mRight;
    private final ImageView mRightIm;
    private titleClick mClick;

    public TitleView(Context context) {
        this(context, null);
    }

    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Converts dp to pixels for the current screen: 48 dp for the bar and each child's height,
        // 12 dp for side padding. The cast drops the fraction.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        setMinimumHeight(height);

        mLeft = new ImageView(context);
        mLeft.setPadding(padding, 0, padding, 0);
        mLeft.setScaleType(ImageView.ScaleType.CENTER);
        // Every child spans the full bar height, so its tap area is as tall as the bar.
        addView(mLeft, new LayoutParams(LayoutParams.WRAP_CONTENT, height, Gravity.START | Gravity.CENTER_VERTICAL));

        mTitle = new TextView(context);
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        mTitle.setSingleLine(true);
        mTitle.setEllipsize(TextUtils.TruncateAt.END);
        mTitle.setGravity(Gravity.CENTER);
        // The title is centred on the whole bar width, whatever the side views hold.
        addView(mTitle, new LayoutParams(LayoutParams.WRAP_CONTENT, height, Gravity.CENTER));

        mRight = new TextView(context);
        mRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mRight.setGravity(Gravity.CENTER);
        mRight.setPadding(padding, 0, padding, 0);
        mRight.setVisibility(GONE);
        // mRight and mRightIm take the same END slot; the overloads below keep at most one of them
        // visible when used as intended.
        addView(mRight, new LayoutParams(LayoutParams.WRAP_CONTENT, height, Gravity.END | Gravity.CENTER_VERTICAL));

        mRightIm = new ImageView(context);
        mRightIm.setPadding(padding, 0, padding, 0);
        mRightIm.setScaleType(ImageView.ScaleType.CENTER);
        mRightIm.setVisibility(GONE);
        addView(mRightIm, new LayoutParams(LayoutParams.WRAP_CONTENT, height, Gravity.END | Gravity.CENTER_VERTICAL));

        mLeft.setOnClickListener(this);
        mTitle.setOnClickListener(this);
        mRight.setOnClickListener(this);
        mRightIm.setOnClickListener(this);
    }

    public void initTitleView(int leftRes, String title, titleClick click) {
        initTitleView(leftRes, title, null, click);
    }

    /**
     * @param rightText shown at the right when not empty
     */
    public void initTitleView(int leftRes, String title, String rightText, titleClick click) {
        mClick = click;
        // A resource id of 0 means no left icon, and the icon is hidden.
        if (leftRes != 0) {
            mLeft.setImageResource(leftRes);
            mLeft.setVisibility(VISIBLE);
        } else {
            mLeft.setVisibility(GONE);
        }
        mTitle.setText(title);
        // Both null and "" hide the right text.
        if (TextUtils.isEmpty(rightText)) {
            mRight.setVisibility(GONE);
        } else {
            mRight.setText(rightText);
            mRight.setVisibility(VISIBLE);
        }
    }

    /**
     * Title with a right icon instead of a right text.
     *
     * @param rightGone true: the right icon stays hidden
     */
    public void initTitleView(int leftRes, String title, int rightRes, boolean rightGone, titleClick click) {
        // Passing null here hides the right text, so only the icon can take the right slot.
        initTitleView(leftRes, title, null, click);
        // The icon shows only when it has a non-zero resource and rightGone is false; otherwise it
        // is hidden.
        if (rightRes != 0 && !rightGone) {
            mRightIm.setImageResource(rightRes);
            mRightIm.setVisibility(VISIBLE);
        } else {
            mRightIm.setVisibility(GONE);
        }
    }

    /**
     * Changes the title text alone.
     */
    public void olnyModificationTitleName(String title) {
        mTitle.setText(title);
    }

    public void setLayoutBg(int colorRes) {
        // Takes a color resource id, not a color value.
        setBackgroundColor(getResources().getColor(colorRes));
    }

    public void setTitleColor(int colorRes) {
        int color = getResources().getColor(colorRes);
        mTitle.setTextColor(color);
        // The right text follows the title color; the right icon keeps its own.
        mRight.setTextColor(color);
    }

    /**
     * Places the title text; Gravity.CENTER_VERTICAL puts it next to the left icon.
     */
    public void setTitleViewGravity(int gravity) {
        LayoutParams params = (LayoutParams) mTitle.getLayoutParams();
        // Runs only when no horizontal gravity is given. For example, CENTER_VERTICAL becomes
        // START|CENTER_VERTICAL, with a start margin equal to the visible left icon's drawable
        // width plus its two paddings, or 0 if there is no icon. With an explicit horizontal
        // gravity, the earlier margin stays.
        if ((gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == 0) {
            gravity |= Gravity.START;
            params.setMarginStart(mLeft.getVisibility() == VISIBLE && mLeft.getDrawable() != null
                    ? mLeft.getDrawable().getIntrinsicWidth() + mLeft.getPaddingLeft() + mLeft.getPaddingRight() : 0);
        }
        params.gravity = gravity;
        mTitle.setLayoutParams(params);
    }

    @Override
    public void onClick(View v) {
        // Taps made before initTitleView has stored a listener are dropped.
        if (mClick == null) {
            return;
        }
        if (v == mLeft) {
            mClick.leftClick();
        } else if (v == mTitle) {
            mClick.centerTvClick();
        } else if (v == mRight || v == mRightIm) {
            mClick.rigthClick();
        }
    }
}
