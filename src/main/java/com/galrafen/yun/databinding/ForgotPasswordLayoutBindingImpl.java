/*
 * Keeps the three text inputs and their ObservableFields in step in both directions. A setter
 * registers its field in an observer slot, sets that field's dirty bit and requests a rebind. A
 * later set on the field comes back through onFieldChange as the same bit. executeBindings then
 * copies the field's value into the EditText. Typing flows the other way, as each watcher's
 * listener writes the view text into the field, provided a field is set.
 */
package com.galrafen.yun.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galrafen.yun.R;

/**
 * Finds the views of R.layout.forgot_password_layout by id (the root by its tag) and binds the account,
 * password and verification fields two-way to loginName, loginPassword and verificationCode. Dirty bits
 * 0x1, 0x2 and 0x4 mark those fields; 0x8 is the first pass, which also attaches the text watchers.
 */
public class ForgotPasswordLayoutBindingImpl extends ForgotPasswordLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Seven views take slots 1 to 7 in the order the private constructor casts them, and slot 0 is
     * the root, which is why mapBindings gets 8.
     */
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
    /**
     * Every bit is set until the constructor's invalidateAll replaces the flags with 0x8, the
     * first-pass bit.
     */
    private long mDirtyFlags = -1L;

    /**
     * Called when loginName's text changes. It reads mAccount once into a local so the null check
     * and the set use the same object. If no account field is set yet, the typed text is not
     * stored anywhere.
     */
    private final InverseBindingListener loginNameTextChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            ObservableField<String> account = mAccount;
            if (account != null) {
                account.set(TextViewBindingAdapter.getTextString(loginName));
            }
        }
    };
    /**
     * Same round trip for loginPassword into mPassword; nothing is written while no password field
     * is set.
     */
    private final InverseBindingListener loginPasswordTextChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            ObservableField<String> password = mPassword;
            if (password != null) {
                password.set(TextViewBindingAdapter.getTextString(loginPassword));
            }
        }
    };
    /**
     * Same round trip for verificationCode into mVerification; the edit is dropped while no
     * verification field is set.
     */
    private final InverseBindingListener verificationCodeTextChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            ObservableField<String> verification = mVerification;
            if (verification != null) {
                verification.set(TextViewBindingAdapter.getTextString(verificationCode));
            }
        }
    };

    public ForgotPasswordLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ForgotPasswordLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.EditText) bindings[4]
                , (android.widget.EditText) bindings[5]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.EditText) bindings[7]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The first pass uses bit 0x8, which executeBindings counts as dirty for all three texts
        // and also uses to attach the watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x8 is set, yet the masks in executeBindings all include 0x8, so a full pass
            // still refreshes every text view.
            mDirtyFlags = 0x8L;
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
        // Each id is tested in turn. Types, showPassword and the rest go to their setters, and an
        // id outside these five returns false. A value of the wrong class throws
        // ClassCastException at the cast.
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
        // Drops the observer on the previous account field and watches the new one in slot 0, so a
        // later set on it reaches onFieldChange with localFieldId 0. Passing null only stops
        // watching.
        updateRegistration(0, account);
        this.mAccount = account;
        synchronized (this) {
            // Bit 0x1 is account's bit, so the next pass rewrites loginName.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        // Schedules executeBindings; several setters in a row still set their bits before that
        // pass runs.
        super.requestRebind();
    }

    @Override
    public void setPassword(@Nullable androidx.databinding.ObservableField<String> password) {
        updateRegistration(1, password);
        this.mPassword = password;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(141);
        super.requestRebind();
    }

    @Override
    public void setShowPassword(@Nullable androidx.databinding.ObservableField<Boolean> showPassword) {
        // Stored and announced only: with no registration and no dirty bit, a change starts no
        // rebind.
        this.mShowPassword = showPassword;
        notifyPropertyChanged(187);
    }

    @Override
    public void setType(@Nullable androidx.databinding.ObservableField<Integer> type) {
        this.mType = type;
        // Like showPassword, type is stored and announced but never drives a view here.
        notifyPropertyChanged(250);
    }

    @Override
    public void setVerification(@Nullable androidx.databinding.ObservableField<String> verification) {
        // Slot 2 and bit 0x4 belong to verification, mirroring account's slot 0 and password's
        // slot 1.
        updateRegistration(2, verification);
        this.mVerification = verification;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(253);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // fieldId 0 is the whole-object change that ObservableField.set reports. Other field ids,
        // or a slot outside the three registered ones, return false and leave the flags alone.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 2) {
            return false;
        }
        synchronized (this) {
            // The slot number maps straight to its dirty bit: slot 1, password, gives 1L << 1 =
            // 0x2. Returning true makes the base schedule a rebind.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a change that arrives during this pass
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<String> account = mAccount;
        ObservableField<String> password = mPassword;
        ObservableField<String> verification = mVerification;
        // 0x9 is account's 0x1 plus the first-pass 0x8. After setPassword alone the flags are 0x2:
        // 0x2 & 0x9 is 0, so loginName is left untouched, while 0x2 & 0xa refreshes loginPassword.
        if ((dirtyFlags & 0x9L) != 0) {
            // A missing field yields null, which setText shows as empty text. setText leaves the
            // view alone when the text is unchanged, which keeps watcher, field and view from
            // bouncing the same value back and forth.
            TextViewBindingAdapter.setText(this.loginName, account != null ? account.get() : null);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.loginPassword, password != null ? password.get() : null);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.verificationCode, verification != null ? verification.get() : null);
        }
        // Watchers are attached only on the 0x8 pass, so later field changes do not rewire them.
        if ((dirtyFlags & 0x8L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.loginName, null, null, null, loginNameTextChanged);
            TextViewBindingAdapter.setTextWatcher(this.loginPassword, null, null, null, loginPasswordTextChanged);
            TextViewBindingAdapter.setTextWatcher(this.verificationCode, null, null, null, verificationCodeTextChanged);
        }
    }
}
