/*
 * Shows an empty-state message bound to the layout through an observable field. The message
 * defaults to the no-data string unless setText supplied other text before init.
 */
package com.galrafen.yun.ui.fragment2;

import android.view.View;

import androidx.databinding.ObservableField;

import com.galrafen.yun.R;
import com.galrafen.yun.databinding.NoDataLayoutBinding;

public class NoDataFragment extends BaseFragment<NoDataLayoutBinding> {
    public final static String TAG = "NoDataFragment";
    /**
     * Starts empty so that init can tell whether text was set before the view was built.
     */
    ObservableField text = new ObservableField("");


    public static NoDataFragment getInstance() {
        return new NoDataFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.no_data_layout;
    }

    @Override
    public void init() {
        getViewDataBinding().setText(text);
        // Falls back to the default message when nothing was passed to setText before init.
        if (text.get() == null || "".equals(text.get())) {
            setText(mActivity.getResources().getString(R.string.no_data));
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onFastClick(View v) {

    }

    public void setText(String str) {
        text.set(str);
        // notifyChange forces the bound view to update even when the new text equals the old text.
        text.notifyChange();
    }

    @Override
    public void onSingleClick(View view) {

    }
}
