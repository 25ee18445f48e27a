/*
 * Inflates its layout with data binding and binds two observable fields: the title and a show flag
 * for the right icon, which starts false. Each setter writes its field and runs
 * executePendingBindings, so the change shows at once. setInit sets the title and gives the back
 * and right views one shared listener.
 */
package com.galrafen.yun.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;

import com.galrafen.yun.R;
import com.galrafen.yun.databinding.TitleViewForMediaPlayLayoutBinding;

/**
 * Title bar of the play screens (title_view_for_media_play_layout): back, title and a right icon (R.id.im_right),
 * their clicks reaching the TitleClick's onClick.
 */
public class TitleViewForMediaPlay extends FrameLayout {

    /**
     * Adds nothing to View.OnClickListener; setInit accepts any listener.
     */
    public interface TitleClick extends View.OnClickListener {
    }

    private final TitleViewForMediaPlayLayoutBinding mBinding;
    private final ObservableField<String> title = new ObservableField<>("");
    private final ObservableField<Boolean> imRightShow = new ObservableField<>(false);

    public TitleViewForMediaPlay(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.title_view_for_media_play_layout, this, true);
        mBinding.setTitle(title);
        mBinding.setImrightshow(imRightShow);
    }

    public void setInit(String titleText, View.OnClickListener click) {
        setTitle(titleText);
        mBinding.back.setOnClickListener(click);
        // One listener serves both views; it tells them apart by view id.
        mBinding.imRight.setOnClickListener(click);
    }

    public void setTitle(String titleText) {
        title.set(titleText);
        mBinding.executePendingBindings();
    }

    public void setImRightShow(boolean show) {
        imRightShow.set(show);
        mBinding.executePendingBindings();
    }
}
