package com.galrafen.yun.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;

/**
 * Finds the views of R.layout.forgot_password_layout by id (the root by its tag); the layout binds no expressions, so the
 * variables are only kept for the screen.
 */
public class ForgotPasswordLayoutBindingImpl extends ForgotPasswordLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.complete, 2);
        sViewsWithIds.put(R.id.get_verification_code, 3);
        sViewsWithIds.put(R.id.login_name, 4);
        sViewsWithIds.put(R.id.login_password, 5);
        sViewsWithIds.put(R.id.show_hidePassword, 6);
        sViewsWithIds.put(R.id.verification_code, 7);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ForgotPasswordLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ForgotPasswordLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.EditText) bindings[5]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.TextView) bindings[7]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (18 == variableId) {
            setAccount((androidx.databinding.ObservableField<String>) variable);
        }
        else if (141 == variableId) {
            setPassword((androidx.databinding.ObservableField<String>) variable);
        }
        else if (187 == variableId) {
            setShowPassword((androidx.databinding.ObservableField<Boolean>) variable);
        }
        else if (250 == variableId) {
            setType((androidx.databinding.ObservableField<Integer>) variable);
        }
        else if (253 == variableId) {
            setVerification((androidx.databinding.ObservableField<String>) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAccount(@Nullable androidx.databinding.ObservableField<String> account) {
        this.mAccount = account;
        notifyPropertyChanged(18);
    }

    @Override
    public void setPassword(@Nullable androidx.databinding.ObservableField<String> password) {
        this.mPassword = password;
        notifyPropertyChanged(141);
    }

    @Override
    public void setShowPassword(@Nullable androidx.databinding.ObservableField<Boolean> showPassword) {
        this.mShowPassword = showPassword;
        notifyPropertyChanged(187);
    }

    @Override
    public void setType(@Nullable androidx.databinding.ObservableField<Integer> type) {
        this.mType = type;
        notifyPropertyChanged(250);
    }

    @Override
    public void setVerification(@Nullable androidx.databinding.ObservableField<String> verification) {
        this.mVerification = verification;
        notifyPropertyChanged(253);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
