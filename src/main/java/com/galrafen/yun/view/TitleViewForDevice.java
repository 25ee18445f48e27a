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
import com.galrafen.yun.databinding.TitleViewDeviceLayoutBinding;

/**
 * Title bar of the device list (title_view_device_layout): the title row (scan, add, search buttons) or, in search
 * mode, the search box with clear and cancel. Clicks reach the listener of setClick.
 */
public class TitleViewForDevice extends FrameLayout {

    private final TitleViewDeviceLayoutBinding mBinding;
    private final ObservableField<String> searchText = new ObservableField<>("");
    private final ObservableField<Boolean> type = new ObservableField<>(true);
    private boolean isSearch;
    private final ObservableField<Boolean> dropDown = new ObservableField<>(false);
    private int selectType;

    public TitleViewForDevice(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.title_view_device_layout, this, true);
        mBinding.setSearch(searchText);
        mBinding.setType(type);
        mBinding.setDropDown(dropDown);
        showSearch();
    }

    public void setClick(View.OnClickListener click) {
        mBinding.sacnQrCode.setOnClickListener(click);
        mBinding.addDevice.setOnClickListener(click);
        mBinding.searchDevice.setOnClickListener(click);
        mBinding.dropdown.setOnClickListener(click);
        mBinding.cancle.setOnClickListener(click);
        mBinding.clear.setOnClickListener(click);
        mBinding.ipModel.setOnClickListener(click);
        mBinding.p2pModel.setOnClickListener(click);
    }

    /**
     * Flips the arrow of the list filter (open / closed).
     */
    public void changeDropDown() {
        changeDropDown(!getDropDown());
    }

    public void changeDropDown(boolean open) {
        dropDown.set(open);
        mBinding.executePendingBindings();
    }

    public boolean getDropDown() {
        return Boolean.TRUE.equals(dropDown.get());
    }

    /**
     * The list tab shown below (0 IPC, 1 NVR, ...): a new tab closes the filter.
     */
    public void selectType(int selectType) {
        if (this.selectType != selectType) {
            this.selectType = selectType;
            changeDropDown(false);
        }
    }

    public void setTextWatcher(TextWatcher textWatcher) {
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

    /**
     * true: P2P mode, false: IP mode.
     */
    public void changeType(boolean p2p) {
        type.set(p2p);
        mBinding.executePendingBindings();
    }

    public void setEdit(String text) {
        searchText.set(text);
        mBinding.search.setText(text);
        mBinding.search.setSelection(mBinding.search.getText().length());
    }

    public String getEdit() {
        return mBinding.search.getText().toString();
    }

    public ImageView getAddDevice() {
        return mBinding.addDevice;
    }

    private void showSearch() {
        mBinding.titleTv.setVisibility(isSearch ? GONE : VISIBLE);
        mBinding.searchCl.setVisibility(isSearch ? VISIBLE : GONE);
    }
}
