/*
 * Shows a title and a content text with a dismiss button. The Show mode given to getInstance can
 * hide either the title or the content, and the remaining view's constraints are then adjusted so
 * it still sits correctly. Tapping the i_see button hands dismissal to the activity's back
 * handling.
 */
package com.galrafen.yun.ui.fragment2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;

import com.galrafen.yun.R;
import com.galrafen.yun.databinding.ISeeLayoutBinding;

public class ISeeFragment extends BaseFragment<ISeeLayoutBinding> {
    public final static String TAG = "ISeeFragment";
    /**
     * Both are null unless the fragment is built through getInstance, and init binds them as they
     * are.
     */
    ObservableField<String> title, content;
    Show show = Show.SHOW_TITLE_CONTENT;

    /**
     * The data is set before the fragment is attached, so it is ready by the time init runs.
     */
    public static ISeeFragment getInstance(String title, String content, Show show) {
        ISeeFragment fragment = new ISeeFragment();
        fragment.initData(title, content, show);
        return fragment;
    }

    public enum Show {
        SHOW_TITLE_CONTENT, SHOW_TITLE_HIDE_CONTENT, SHOW_CONTENT_HIDE_TITLE
    }

    private void initData(String title, String content, Show show) {
        this.title = new ObservableField<>(title);
        this.content = new ObservableField<>(content);
        this.show = show;
    }

    @Override
    public int getLayoutId() {
        return R.layout.i_see_layout;
    }

    @Override
    public void init() {
        getViewDataBinding().setContext(content);
        getViewDataBinding().setTitle(title);
        getViewDataBinding().iSee.setOnClickListener(this);
        // The scroll view is re-anchored to the parent top because the title it hangs below is
        // gone. UNSET clears the topToBottom constraint.
        if (show == Show.SHOW_CONTENT_HIDE_TITLE) {
            getViewDataBinding().title.setVisibility(View.GONE);
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) getViewDataBinding().sc.getLayoutParams();
            params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            params.topToBottom = ConstraintLayout.LayoutParams.UNSET;
            params.topMargin = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_15);
            getViewDataBinding().sc.setLayoutParams(params);
        } else if (show == Show.SHOW_TITLE_HIDE_CONTENT) {
            getViewDataBinding().sc.setVisibility(View.GONE);
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) getViewDataBinding().title.getLayoutParams();
            params.bottomToTop = R.id.i_see;
            params.topMargin = 0;
            getViewDataBinding().title.setLayoutParams(params);
        }
    }

    @Override
    public boolean onBackPressed() {
        // Never consumes back, so the press passes on to the host.
        return false;
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.i_see:
                // Dismissal goes through the activity's back handling rather than removing the
                // fragment here.
                mActivity.onBackPressed();
                break;
        }
    }

}
