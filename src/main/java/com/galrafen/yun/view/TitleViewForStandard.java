/*
 * Inflates its layout with data binding and binds four observable fields: the title, the right
 * text, and show flags for the right text and the right icon. Each setter writes its field and
 * runs executePendingBindings, so the change shows at once. The setInit overloads set the title
 * and attach one listener; the three-argument one also shows the right text. getBack and
 * getImRight expose views for direct changes.
 */
package com.galrafen.yun.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;

import com.galrafen.yun.R;
import com.galrafen.yun.databinding.TitleViewForStandardLayoutBinding;

/**
 * Standard title bar of the data-binding screens (title_view_for_standard_layout): back, title text, a right text
 * (R.id.tv_right) and a right icon (R.id.im_right). Their clicks reach the TitleClick's onClick.
 */
public class TitleViewForStandard extends FrameLayout {

    public interface TitleClick extends View.OnClickListener {
    }

    private final TitleViewForStandardLayoutBinding mBinding;
    private final ObservableField<String> title = new ObservableField<>("");
    private final ObservableField<String> tvRight = new ObservableField<>("");
    /**
     * Both show flags start false, so only back and the title show until a caller turns the others
     * on.
     */
    private final ObservableField<Boolean> tvRightShow = new ObservableField<>(false);
    private final ObservableField<Boolean> imRightShow = new ObservableField<>(false);

    public TitleViewForStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.title_view_for_standard_layout, this, true);
        mBinding.setTitle(title);
        mBinding.setTvright(tvRight);
        mBinding.setTvrightshow(tvRightShow);
        mBinding.setImrightshow(imRightShow);
    }

    public void setInit(String titleText, View.OnClickListener click) {
        setTitle(titleText);
        // Leaves the right text and icon as they were.
        setClick(click);
    }

    /**
     * @param rightText text of the right button (save, next ...), shown at once
     */
    public void setInit(String titleText, String rightText, View.OnClickListener click) {
        setTitle(titleText);
        setTvRight(rightText);
        setTvRightShow(true);
        setClick(click);
    }

    public void setClick(View.OnClickListener click) {
        // One listener serves three views; it tells them apart by view id.
        mBinding.back.setOnClickListener(click);
        mBinding.tvRight.setOnClickListener(click);
        mBinding.imRight.setOnClickListener(click);
    }

    public void setTitle(String titleText) {
        title.set(titleText);
        mBinding.executePendingBindings();
    }

    public void setTvRight(String rightText) {
        tvRight.set(rightText);
        mBinding.executePendingBindings();
    }

    public void setTvRightShow(boolean show) {
        tvRightShow.set(show);
        mBinding.executePendingBindings();
    }

    public void setImRightShow(boolean show) {
        imRightShow.set(show);
        mBinding.executePendingBindings();
    }

    /**
     * Shows the right icon with this picture.
     */
    public void setImRightShow(int resId) {
        // The picture is set on the view directly, not through a binding; only visibility goes
        // through the flag.
        mBinding.imRight.setImageResource(resId);
        setImRightShow(true);
    }

    public View getBack() {
        return mBinding.back;
    }

    public ImageView getImRight() {
        return mBinding.imRight;
    }
}
