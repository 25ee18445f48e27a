package com.galrafen.yun.ui.dialog;

import android.view.View;

import androidx.databinding.ObservableField;

import com.galrafen.yun.R;
import com.galrafen.yun.databinding.PermissionInstructionsLayoutBinding;
import com.galrafen.yun.ui.fragment2.BaseFragment;

/**
 * Note at the top of the screen telling what a runtime permission is for while the system asks for it; MainAcitivty
 * puts it on permission_ly and removes it when the answer comes.
 */
public class PermissionInstructionsFragment extends BaseFragment<PermissionInstructionsLayoutBinding> {

    private final ObservableField<String> permission = new ObservableField<>("");
    private final ObservableField<String> context = new ObservableField<>("");

    /**
     * @param permission  what is asked for (its name)
     * @param description what it is used for
     */
    public static PermissionInstructionsFragment getInstance(String permission, String description) {
        PermissionInstructionsFragment fragment = new PermissionInstructionsFragment();
        fragment.permission.set(permission);
        fragment.context.set(description);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.permission_instructions_layout;
    }

    @Override
    public void init() {
        getViewDataBinding().setPermission(permission);
        getViewDataBinding().setContext(context);
    }

    @Override
    public void onSingleClick(View v) {
    }

    @Override
    public void onFastClick(View v) {
    }
}
