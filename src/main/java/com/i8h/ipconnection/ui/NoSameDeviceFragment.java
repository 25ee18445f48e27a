/*
 * Shows a title and a body text through data binding, with a single i_see button, and lets the
 * caller hide either text through a Show mode. getInstance stores the texts and the mode. init
 * then binds them, registers this as the button's click handler and rewires constraints for the
 * chosen mode. A click on i_see calls the FragmentListener given to setListener.
 */
package com.i8h.ipconnection.ui;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;

import com.galrafen.yun.R;
import com.galrafen.yun.databinding.NoSameDeviceLayoutBinding;
import com.galrafen.yun.ui.fragment2.BaseFragment;

public class NoSameDeviceFragment extends BaseFragment<NoSameDeviceLayoutBinding> {

    public static final String TAG = "NoSameDeviceFragment";


    private FragmentListener listener;

    public ObservableField titleText;

    public ObservableField contentText;
    public Show showMode = Show.SHOW_TITLE_CONTENT;


    /**
     * This is the only path that fills titleText and contentText; a fragment built with the plain
     * constructor keeps both null and the default SHOW_TITLE_CONTENT mode.
     */
    public static NoSameDeviceFragment getInstance(String title, String desc, Show showMode) {
        NoSameDeviceFragment fragment = new NoSameDeviceFragment();
        fragment.initData(title, desc, showMode);
        return fragment;
    }

    private void initData(String title, String desc, Show showMode) {
        this.titleText = new ObservableField(title);
        this.contentText = new ObservableField(desc);
        this.showMode = showMode;
    }

    @Override
    public int getLayoutId() {
        return R.layout.no_same_device_layout;
    }

    @Override
    public final void init() {
        getViewDataBinding().setContext(contentText);
        getViewDataBinding().setTitle(titleText);

        getViewDataBinding().iSee.setOnClickListener(this);

        // With the title GONE, sc is re-anchored from the title's bottom to the parent's top, with
        // a dp_15 margin, so it does not hang on a hidden view.
        if (showMode == Show.SHOW_CONTENT_HIDE_TITLE) {
            getViewDataBinding().title.setVisibility(View.GONE);
            ConstraintLayout.LayoutParams param = (ConstraintLayout.LayoutParams) getViewDataBinding().sc.getLayoutParams();
            param.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            param.topToBottom = ConstraintLayout.LayoutParams.UNSET;
            param.topMargin = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_15);
            getViewDataBinding().sc.setLayoutParams(param);
        } else if (showMode == Show.SHOW_TITLE_HIDE_CONTENT) {
            getViewDataBinding().sc.setVisibility(View.GONE);
            ConstraintLayout.LayoutParams param = (ConstraintLayout.LayoutParams) getViewDataBinding().title.getLayoutParams();
            param.bottomToTop = R.id.i_see;
            param.topMargin = 0;
            getViewDataBinding().title.setLayoutParams(param);
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }


    @Override
    public void onFastClick(View v) {

    }


    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.i_see:
                // Without a listener the click does nothing and the fragment stays shown.
                if (listener != null) {
                    listener.remove();
                }
                break;
        }
    }


    public void setListener(FragmentListener listener) {
        this.listener = listener;
    }

    public enum Show {
        SHOW_TITLE_CONTENT,
        SHOW_TITLE_HIDE_CONTENT,
        SHOW_CONTENT_HIDE_TITLE
    }

    public interface FragmentListener {
        public void remove();
    }
}
