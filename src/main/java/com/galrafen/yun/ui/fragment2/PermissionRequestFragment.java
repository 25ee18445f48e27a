/*
 * Shows a permission prompt whose message text and two buttons are bound through data binding, and
 * forwards the button taps to a PermissionApplication callback. The static factory stores the
 * callback and the text before the view exists. init then attaches the text field to the layout
 * and wires the click listeners, and onDestroyView blanks the text.
 */
package com.galrafen.yun.ui.fragment2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;

import com.galrafen.yun.R;
import com.galrafen.yun.databinding.PermissionRequestLayoutBinding;
import com.galrafen.yun.util.LanguageUtil;

public class PermissionRequestFragment extends BaseFragment<PermissionRequestLayoutBinding> {

    public static PermissionRequestFragment newInstancePermissionApplicationFragment(PermissionApplication permissionApplication, String context) {
        PermissionRequestFragment fragment = new PermissionRequestFragment();
        fragment.setInit(permissionApplication, context);
        return fragment;
    }

    public static final String TAG = "PermissionRequestFragment";

    @Override
    public int getLayoutId() {
        return R.layout.permission_request_layout;
    }

    @Override
    public void onFastClick(View v) {
    }

    @Override
    public void onSingleClick(View v) {
        // Taps on dialogClRoot also arrive here but match neither id, so they do nothing; with a
        // null listener both buttons are inert too.
        int id = v.getId();
        if (id == R.id.cancle) {
            if (null != listen) {
                listen.cancle();
            }
        } else if (id == R.id.to_open) {
            if (null != listen) {
                listen.sure();
            }
        }
    }

    PermissionApplication listen;

    /**
     * Created at declaration, so setInit can store text from the factory before init hands this
     * field to the binding.
     */
    ObservableField<String> context = new ObservableField<>();

    @Override
    public void init() {
        getViewDataBinding().setContext(context);
        getViewDataBinding().toOpen.setOnClickListener(this);
        getViewDataBinding().cancle.setOnClickListener(this);
        getViewDataBinding().dialogClRoot.setOnClickListener(this);
        // When the language check does not give "CN", the dialog container's height is forced to
        // dp_200, overriding the layout's height.
        if (LanguageUtil.getLanguageToCN_EN() != "CN") {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) getViewDataBinding().dialogCl.getLayoutParams();
            layoutParams.height = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_200);
            getViewDataBinding().dialogCl.setLayoutParams(layoutParams);
        }
    }

    @Override
    public boolean onBackPressed() {
        // Always returns true, reporting every back press as consumed while this prompt is shown.
        return true;
    }

    public void setInit(PermissionApplication permissionApplication, String context) {
        this.listen = permissionApplication;
        setContext(context);
    }

    public void setContext(String s) {
        // notifyChange is needed because ObservableField.set only notifies when the value differs,
        // so setting the same text again still refreshes bound views.
        this.context.set(s);
        this.context.notifyChange();
    }

    @Override
    public void onDestroyView() {
        setContext("");
        super.onDestroyView();
    }

    public interface PermissionApplication {
        void cancle();

        void sure();
    }
}
