/*
 * Displays a help title and text through data binding with one i_see button, where a Show mode
 * decides whether the title, the text or both stay visible. Create it with getInstance so that
 * initData sets the texts and mode before init binds them and adjusts constraints. Pressing i_see
 * reports to the FragmentListener passed to setListener.
 */
package com.i8h.ipconnection.ui;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;

import com.galrafen.yun.R;
import com.galrafen.yun.databinding.WifiHelpLayoutBinding;
import com.galrafen.yun.ui.fragment2.BaseFragment;

public class WifiHelpFragment extends BaseFragment<WifiHelpLayoutBinding> {

    public static final String TAG = "WifiHelpFragment";


    private FragmentListener listener;

    public ObservableField titleText;

    public ObservableField contentText;
    public Show showMode = Show.SHOW_TITLE_CONTENT;


    /**
     * Using the plain constructor leaves titleText and contentText null, and init then binds them
     * as they are.
     */
    public static WifiHelpFragment getInstance(String title, String desc, Show showMode) {
        WifiHelpFragment fragment = new WifiHelpFragment();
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
        return R.layout.wifi_help_layout;
    }

    @Override
    public final void init() {
        getViewDataBinding().setContext(contentText);
        getViewDataBinding().setTitle(titleText);

        getViewDataBinding().iSee.setOnClickListener(this);

        // Hiding the title would leave sc constrained below a GONE view, so sc is pinned to the
        // parent's top instead, with the dp_15 pixel offset as its margin.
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
                // The fragment does not remove itself; it relies on the listener, and with none
                // set the button has no effect.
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
