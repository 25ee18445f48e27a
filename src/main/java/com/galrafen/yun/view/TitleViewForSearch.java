/*
 * Inflates its layout with data binding and wires its own clear button and text watcher in the
 * constructor. Callers add a listener for back and the search icon, and their own watchers. The
 * inner watcher shows clear only while the box holds text. Clear empties the box through setEdit,
 * which fires that watcher again and hides clear.
 */
package com.galrafen.yun.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.galrafen.yun.R;
import com.galrafen.yun.databinding.TitleViewForSearchLayoutBinding;

/**
 * Title bar with a search box (title_view_for_search_layout): back, the search text and its clear button
 * (shown while there is text). Clicks reach the TitleClick's onClick, text changes the TextWatcher.
 */
public class TitleViewForSearch extends FrameLayout {

    public interface TitleClick extends View.OnClickListener {
    }

    private final TitleViewForSearchLayoutBinding mBinding;

    public TitleViewForSearch(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.title_view_for_search_layout, this, true);
        // Hidden at first, to match an empty box until text arrives.
        mBinding.clear.setVisibility(GONE);
        mBinding.clear.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setEdit("");
            }
        });
        mBinding.search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // TextUtils.isEmpty counts both null and zero length as empty.
                mBinding.clear.setVisibility(TextUtils.isEmpty(s) ? GONE : VISIBLE);
            }
        });
    }

    public void setClick(View.OnClickListener click) {
        mBinding.back.setOnClickListener(click);
        // Clear is handled here, so the caller's listener covers only back and the search icon.
        mBinding.searchIm.setOnClickListener(click);
    }

    public void setTextWatcher(TextWatcher textWatcher) {
        // Caller watchers are added after the inner one, and all of them run on each change.
        mBinding.search.addTextChangedListener(textWatcher);
    }

    public void setEdit(String text) {
        // setText notifies every watcher, so a clear also reaches the caller's watcher with empty
        // text.
        mBinding.search.setText(text);
        mBinding.search.setSelection(mBinding.search.getText().length());
    }
}
