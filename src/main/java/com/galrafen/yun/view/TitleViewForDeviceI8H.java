/*
 * Inflates its layout with data binding into this FrameLayout and binds three observable fields:
 * the search text, a type flag starting true, and isSearchShow. isSearch holds the mode, and
 * showSearch copies it into isSearchShow. Click listeners and text watchers are attached straight
 * to the bound child views.
 */
package com.galrafen.yun.view;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;

import com.galrafen.yun.R;
import com.galrafen.yun.databinding.TitleViewDeviceI8hLayoutBinding;

/**
 * Title bar of the device list (title_view_device_i8h_layout): the title row (scan, add, search buttons) or, in search
 * mode, the search box with clear and cancel. Clicks reach the listener of setClick.
 */
public class TitleViewForDeviceI8H extends FrameLayout {

    private final TitleViewDeviceI8hLayoutBinding mBinding;
    private final ObservableField<String> searchText = new ObservableField<>("");
    private final ObservableField<Boolean> type = new ObservableField<>(true);
    private boolean isSearch;
    private final ObservableField<Boolean> isSearchShow = new ObservableField<>(false);

    public TitleViewForDeviceI8H(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToParent true adds the inflated layout as this view's child.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.title_view_device_i8h_layout, this, true);
        mBinding.setSearch(searchText);
        mBinding.setType(type);
        mBinding.setIsSearch(isSearchShow);
        // Syncs the bound flag with isSearch (false) from the start, so the bar opens in title
        // mode.
        showSearch();
    }

    public void setClick(View.OnClickListener click) {
        mBinding.toP2p.setOnClickListener(click);
        mBinding.addDevice.setOnClickListener(click);
        mBinding.searchDevice.setOnClickListener(click);
        // One listener serves all five views; it has to tell them apart by view id.
        mBinding.cancle.setOnClickListener(click);
        mBinding.clear.setOnClickListener(click);
    }

    public void setTextWatcher(TextWatcher textWatcher) {
        // Each call adds another watcher, and earlier ones keep firing.
        mBinding.search.addTextChangedListener(textWatcher);
    }

    /**
     * Switches between the title row and the search box.
     */
    public void changeIsSearch() {
        isSearch = !isSearch;
        showSearch();
    }

    public boolean getIsSearch() {
        return isSearch;
    }

    public void setEdit(String text) {
        searchText.set(text);
        // setText notifies every added watcher, so callers also hear text they set themselves.
        mBinding.search.setText(text);
        // Puts the cursor after the new text.
        mBinding.search.setSelection(mBinding.search.getText().length());
    }

    public String getEdit() {
        return mBinding.search.getText().toString();
    }

    public ImageView getAddDevice() {
        return mBinding.addDevice;
    }

    private void showSearch() {
        isSearchShow.set(isSearch);
        // Applies the binding now, not on the next frame, so the mode switch shows at once.
        mBinding.executePendingBindings();
    }
}
