/*
 * Inflates its layout with data binding and binds an observable type flag, where true means the
 * left tab, and a right-icon flag that starts false. updataType writes the type and runs pending
 * bindings so the tab change shows at once; getType reads it back. setInit sets the starting tab
 * and attaches one listener to four views.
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
import com.galrafen.yun.databinding.TitleViewForSelectLayoutBinding;

/**
 * Title bar with two tabs (title_view_for_select_layout): type true selects the left tab (pictures), false the right
 * one (videos). Clicks on the tabs, R.id.tv_left and R.id.tv_right reach the TitleClick's onClick.
 */
public class TitleViewForSelect extends FrameLayout {

    public interface TitleClick extends View.OnClickListener {
    }

    private final TitleViewForSelectLayoutBinding mBinding;
    private final ObservableField<Boolean> type = new ObservableField<>(true);
    private final ObservableField<Boolean> imRightShow = new ObservableField<>(false);

    public TitleViewForSelect(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.title_view_for_select_layout, this, true);
        mBinding.setType(type);
        mBinding.setImrightshow(imRightShow);
    }

    public void setInit(boolean leftSelected, View.OnClickListener click) {
        updataType(leftSelected);
        // Clicks do not change the tab here; the listener has to call updataType itself.
        mBinding.selectTvLeft.setOnClickListener(click);
        mBinding.selectTvRight.setOnClickListener(click);
        mBinding.tvLeft.setOnClickListener(click);
        mBinding.tvRight.setOnClickListener(click);
    }

    public boolean getType() {
        // Boolean.TRUE.equals reads a null value as false.
        return Boolean.TRUE.equals(type.get());
    }

    public void updataType(boolean leftSelected) {
        type.set(leftSelected);
        mBinding.executePendingBindings();
    }
}
