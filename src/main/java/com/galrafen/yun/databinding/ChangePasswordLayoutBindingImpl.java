/*
 * Keeps a change-password screen in step with six observable fields: verification, password,
 * password2, showPassword, showPassword2 and account. Each setter registers its observable under
 * an index, raises that index's bit and requests a rebind, and onFieldChange raises the same bit
 * when an observable's value later changes. executeBindings() takes and clears the pending bits
 * under the lock, reads only the observables those bits name, and writes text, eye-icon images and
 * icon visibility to the views. The three inverse listeners carry typed text from the edit fields
 * back into verification, password and password2, which makes those three fields two-way.
 */
package com.galrafen.yun.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.InverseBindingListener;

import com.galrafen.yun.R;
import com.galrafen.yun.view.TitleViewForStandard;

/**
 * Binding for the change-password layout. Every pending change is one bit in mDirtyFlags, and executeBindings()
 * turns the set bits into view updates.
 */
public class ChangePasswordLayoutBindingImpl extends ChangePasswordLayoutBinding {

    /**
     * No included layouts are used, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 7 to 18 are found by id,
        // while slots 0 to 6 are the tagged bound views set up in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.cl, 8);
        sViewsWithIds.put(R.id.account_cl, 9);
        sViewsWithIds.put(R.id.account, 10);
        sViewsWithIds.put(R.id.verification_code_cl, 11);
        sViewsWithIds.put(R.id.get_verification_code, 12);
        sViewsWithIds.put(R.id.gl, 13);
        sViewsWithIds.put(R.id.tv3, 14);
        sViewsWithIds.put(R.id.tv4, 15);
        sViewsWithIds.put(R.id.tv5, 16);
        sViewsWithIds.put(R.id.complete, 17);
        sViewsWithIds.put(R.id.fl, 18);
    }
    /**
     * Root view from slot 0; only its tag is touched here.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Text view from slot 1 that shows the account value, written when bit 0x10 or 0x40 is set.
     */
    private final android.widget.TextView mboundView1;
    /**
     * Fires when the loginPassword text changes, once the watcher has been attached in
     * executeBindings, and copies the text into mPassword. If no password observable is set, the
     * null check skips the write and the typed text is not kept. A successful set reaches
     * onChangePassword, which raises 0x2 and schedules another pass.
     */
    private InverseBindingListener loginPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of password.get()
            //         is password.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(loginPassword);
            // password
            androidx.databinding.ObservableField<java.lang.String> password = mPassword;
            // password != null
            boolean passwordJavaLangObjectNull = (password) != (null);
            if (passwordJavaLangObjectNull) {
                password.set(callbackArg_0);
            }
        }
    };
    /**
     * Same pattern as the password listener, copying loginPassword2 into mPassword2.
     */
    private InverseBindingListener loginPassword2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of password2.get()
            //         is password2.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(loginPassword2);
            // password2
            androidx.databinding.ObservableField<java.lang.String> password2 = mPassword2;
            // password2 != null
            boolean password2JavaLangObjectNull = (password2) != (null);
            if (password2JavaLangObjectNull) {
                password2.set(callbackArg_0);
            }
        }
    };
    /**
     * Same pattern, copying verificationCode into mVerification.
     */
    private InverseBindingListener verificationCodeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of verification.get()
            //         is verification.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(verificationCode);
            // verification itself
            androidx.databinding.ObservableField<java.lang.String> verification = mVerification;
            // verification != null
            boolean verificationJavaLangObjectNull = (verification) != (null);
            if (verificationJavaLangObjectNull) {
                verification.set(callbackArg_0);
            }
        }
    };

    /**
     * Walks the inflated tree into a 19-slot array, one more than the highest index, 18, in
     * sViewsWithIds, then hands that array to the private constructor.
     */
    public ChangePasswordLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ChangePasswordLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts each slot to its view type. The argument order has to match the base class
        // constructor, so a slot changed in sViewsWithIds must be changed here too.
        super(bindingComponent, root
            , (TextView) bindings[10]
            , (ConstraintLayout) bindings[9]
            , (ConstraintLayout) bindings[8]
            , (TextView) bindings[17]
            , (FrameLayout) bindings[18]
            , (TextView) bindings[12]
            , (Guideline) bindings[13]
            , (EditText) bindings[3]
            , (EditText) bindings[5]
            , (ImageView) bindings[4]
            , (ImageView) bindings[6]
            , (TitleViewForStandard) bindings[7]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (EditText) bindings[2]
            , (ConstraintLayout) bindings[11]
            );
        // Clears the tags on the seven bound views in slots 0 to 6, then tags the root with this
        // binding.
        this.loginPassword.setTag(null);
        this.loginPassword2.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.showHidePassword.setTag(null);
        this.showHidePassword2.setTag(null);
        this.verificationCode.setTag(null);
        setRootTag(root);
        // Sets only the all-bindings bit, so the first executeBindings() pass fills every view and attaches the
        // text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Any pending bits are replaced, but 0x40 is part of
                // every mask tested in executeBindings(), so nothing is skipped; for example, 0x41 & 0x40 is
                // nonzero.
                mDirtyFlags = 0x40L;
        }
        // Schedules executeBindings(); the 0x40 value reaches the views only once that pass runs.
        requestRebind();
    }

    /**
     * Reports true while any bit is set. Right after construction the value is 0x40, so a fresh
     * binding stays pending until its first pass.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable id to the matching setter; each setter sends the same id back through
     * notifyPropertyChanged. An object that is not an ObservableField throws ClassCastException at
     * the cast, and null is passed through. An unknown id changes nothing and returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (253 == variableId) {
            setVerification((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (141 == variableId) {
            setPassword((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (188 == variableId) {
            setShowPassword2((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else if (187 == variableId) {
            setShowPassword((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else if (18 == variableId) {
            setAccount((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (142 == variableId) {
            setPassword2((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Replaces the verification observable and marks bit 0x1, so the next pass rewrites
     * verificationCode. A null observable is stored as is, and executeBindings then writes null
     * text.
     */
    @Override
    public void setVerification(@Nullable androidx.databinding.ObservableField<java.lang.String> Verification) {
        // The index passed here (0 for verification, up to 5 for password2) must match the case
        // numbers in onFieldChange() and the bit in the flag mapping, 1 << index.
        updateRegistration(0, Verification);
        this.mVerification = Verification;
        synchronized(this) {
            // The bit is raised after the field is stored, so the next executeBindings() pass reads the new
            // observable.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(253);
        super.requestRebind();
    }
    /**
     * Index 1 and bit 0x2; a pass with that bit rewrites loginPassword and the visibility of
     * showHidePassword.
     */
    @Override
    public void setPassword(@Nullable androidx.databinding.ObservableField<java.lang.String> Password) {
        updateRegistration(1, Password);
        this.mPassword = Password;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(141);
        super.requestRebind();
    }
    /**
     * Index 2 and bit 0x4; this drives only the showHidePassword2 image.
     */
    @Override
    public void setShowPassword2(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> ShowPassword2) {
        updateRegistration(2, ShowPassword2);
        this.mShowPassword2 = ShowPassword2;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(188);
        super.requestRebind();
    }
    /**
     * Index 3 and bit 0x8; this drives only the showHidePassword image.
     */
    @Override
    public void setShowPassword(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> ShowPassword) {
        updateRegistration(3, ShowPassword);
        this.mShowPassword = ShowPassword;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(187);
        super.requestRebind();
    }
    /**
     * Index 4 and bit 0x10; this drives the account text in mboundView1.
     */
    @Override
    public void setAccount(@Nullable androidx.databinding.ObservableField<java.lang.String> Account) {
        updateRegistration(4, Account);
        this.mAccount = Account;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    /**
     * Index 5 and bit 0x20; a pass with that bit rewrites loginPassword2 and the visibility of
     * showHidePassword2.
     */
    @Override
    public void setPassword2(@Nullable androidx.databinding.ObservableField<java.lang.String> Password2) {
        updateRegistration(5, Password2);
        this.mPassword2 = Password2;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    /**
     * Called with the index given to updateRegistration, so case n must stay paired with the
     * setter that registers index n. Returns true only when a bit was raised; an index outside 0
     * to 5 returns false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVerification((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangePassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeShowPassword2((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeShowPassword((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeAccount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangePassword2((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means the whole observable changed
    private boolean onChangeVerification(androidx.databinding.ObservableField<java.lang.String> Verification, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Any other fieldId is ignored and raises no bit; the other five handlers behave the same
        // way.
        return false;
    }
    private boolean onChangePassword(androidx.databinding.ObservableField<java.lang.String> Password, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowPassword2(androidx.databinding.ObservableField<java.lang.Boolean> ShowPassword2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowPassword(androidx.databinding.ObservableField<java.lang.Boolean> ShowPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAccount(androidx.databinding.ObservableField<java.lang.String> Account, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePassword2(androidx.databinding.ObservableField<java.lang.String> Password2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Copies and clears the flags under the lock. A change that arrives while the views are
        // being written sets a fresh bit and gets its own later pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each observable is read once into a local, so this pass works with the objects that were
        // present at its start.
        androidx.databinding.ObservableField<java.lang.String> verification = mVerification;
        androidx.databinding.ObservableField<java.lang.String> password = mPassword;
        androidx.databinding.ObservableField<java.lang.Boolean> showPassword2 = mShowPassword2;
        androidx.databinding.ObservableField<java.lang.Boolean> showPassword = mShowPassword;
        androidx.databinding.ObservableField<java.lang.String> account = mAccount;
        androidx.databinding.ObservableField<java.lang.String> password2 = mPassword2;

        // These defaults apply when an observable is null: null text, and false for both eye
        // flags.
        java.lang.String verificationGet = null;
        java.lang.String passwordGet = null;
        int passwordGetEmptyBooleanViewGONEViewVISIBLE = 0;
        boolean showPassword2Get = false;
        java.lang.String accountGet = null;
        int password2GetEmptyBooleanViewGONEViewVISIBLE = 0;
        int showPasswordGetShowPasswordMipmapHidePasswordMipmapShowPassword = 0;
        java.lang.Boolean showPasswordGet = null;
        java.lang.String password2Get = null;
        int showPassword2GetShowPassword2MipmapHidePassword2MipmapShowPassword2 = 0;
        boolean passwordGetEmpty = false;
        boolean password2GetEmpty = false;
        boolean showPasswordGetBooleanViewVISIBLEViewGONE = false;

        // Each mask pairs a field's own bit with 0x40. For example, flags of 0x1 from
        // setVerification or 0x40 from invalidateAll both pass here, while 0x2 alone does not.
        if ((dirtyFlags & 0x41L) != 0) {



                if (verification != null) {
                    // read verification.get()
                    verificationGet = verification.get();
                }
        }
        if ((dirtyFlags & 0x42L) != 0) {



                if (password != null) {
                    // read password.get()
                    passwordGet = password.get();
                }


                // The eye icon for loginPassword is set to GONE when textIsEmpty reports the
                // password empty, and to VISIBLE otherwise. A null observable leaves passwordGet
                // null before this check.
                passwordGetEmpty = com.galrafen.yun.util.Utils.textIsEmpty(passwordGet);
            if((dirtyFlags & 0x42L) != 0) {
                if(passwordGetEmpty) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


                // read EmptyBoolean(PasswordGet) ? View.GONE : View.VISIBLE
                passwordGetEmptyBooleanViewGONEViewVISIBLE = ((passwordGetEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // safeUnbox turns a null Boolean into false, so a missing observable and an unset value
        // both give hide_password. For example, showPassword2 holding TRUE gives show_password.
        if ((dirtyFlags & 0x44L) != 0) {



                if (showPassword2 != null) {
                    // read ViewDataBinding.safeUnbox(showPassword2.get())
                    showPassword2Get = androidx.databinding.ViewDataBinding.safeUnbox(showPassword2.get());
                }
            if((dirtyFlags & 0x44L) != 0) {
                if(showPassword2Get) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read showPassword2.get() ? @mipmap/show_password : @mipmap/hide_password
                showPassword2GetShowPassword2MipmapHidePassword2MipmapShowPassword2 = ((showPassword2Get) ? (R.mipmap.show_password) : (R.mipmap.hide_password));
        }

        // Makes the same choice for showPassword, except that the Boolean is read first and
        // unboxed afterwards, with the same null-to-false result.
        if ((dirtyFlags & 0x48L) != 0) {



                if (showPassword != null) {
                    // read showPassword.get()
                    showPasswordGet = showPassword.get();
                }


                // read ViewDataBinding.safeUnbox(showPasswordGet)
                showPasswordGetBooleanViewVISIBLEViewGONE = androidx.databinding.ViewDataBinding.safeUnbox(showPasswordGet);
            if((dirtyFlags & 0x48L) != 0) {
                if(showPasswordGetBooleanViewVISIBLEViewGONE) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }


                // read ViewDataBinding.safeUnbox(showPassword.get()) ? @mipmap/show_password : @mipmap/hide_password
                showPasswordGetShowPasswordMipmapHidePasswordMipmapShowPassword = ((showPasswordGetBooleanViewVISIBLEViewGONE) ? (R.mipmap.show_password) : (R.mipmap.hide_password));
        }

        // Only the account text is read; no visibility or icon depends on it.
        if ((dirtyFlags & 0x50L) != 0) {



                if (account != null) {
                    // read account.get()
                    accountGet = account.get();
                }
        }
        // Mirrors the password block for password2 and showHidePassword2.
        if ((dirtyFlags & 0x60L) != 0) {



                if (password2 != null) {
                    // read password2.get()
                    password2Get = password2.get();
                }


                password2GetEmpty = com.galrafen.yun.util.Utils.textIsEmpty(password2Get);
            if((dirtyFlags & 0x60L) != 0) {
                if(password2GetEmpty) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read EmptyBoolean(password2Get) ? View.GONE : View.VISIBLE
                password2GetEmptyBooleanViewGONEViewVISIBLE = ((password2GetEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // The write phase uses the same masks as the read phase, so a view is touched only when a
        // value it shows may have changed.
        if ((dirtyFlags & 0x42L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loginPassword, passwordGet);
                this.showHidePassword.setVisibility(passwordGetEmptyBooleanViewGONEViewVISIBLE);
        }
        // Watchers are attached only in passes that carry 0x40, meaning the first pass after
        // construction and any pass after invalidateAll. Without this step, typed text would never
        // reach the observables.
        if ((dirtyFlags & 0x40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.loginPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, loginPasswordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.loginPassword2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, loginPassword2androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.verificationCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, verificationCodeandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loginPassword2, password2Get);
                this.showHidePassword2.setVisibility(password2GetEmptyBooleanViewGONEViewVISIBLE);
        }
        // The account text goes to mboundView1, slot 1.
        if ((dirtyFlags & 0x50L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, accountGet);
        }
        // The image comes from the showPassword choice above; this icon's visibility is set
        // separately under mask 0x42.
        if ((dirtyFlags & 0x48L) != 0) {

            this.showHidePassword.setImageResource(showPasswordGetShowPasswordMipmapHidePasswordMipmapShowPassword);
        }
        // Does the same for showHidePassword2, whose visibility is set under mask 0x60.
        if ((dirtyFlags & 0x44L) != 0) {

            this.showHidePassword2.setImageResource(showPassword2GetShowPassword2MipmapHidePassword2MipmapShowPassword2);
        }
        // verificationCode is written last; its only input is the verification observable.
        if ((dirtyFlags & 0x41L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.verificationCode, verificationGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): verification
        flag 1 (0x2L): password
        flag 2 (0x4L): showPassword2
        flag 3 (0x8L): showPassword
        flag 4 (0x10L): account
        flag 5 (0x20L): password2
        flag 6 (0x40L): all bindings
        flag 7 (0x80L): Utils.textIsEmpty(password2) ? View.GONE : View.VISIBLE
        flag 8 (0x100L): Utils.textIsEmpty(password2) ? View.GONE : View.VISIBLE
        flag 9 (0x200L): showPassword2 ? @mipmap/show_password : @mipmap/hide_password
        flag 10 (0x400L): showPassword2 ? @mipmap/show_password : @mipmap/hide_password
        flag 11 (0x800L): Utils.textIsEmpty(password) ? View.GONE : View.VISIBLE
        flag 12 (0x1000L): Utils.textIsEmpty(password) ? View.GONE : View.VISIBLE
        flag 13 (0x2000L): showPassword ? @mipmap/show_password : @mipmap/hide_password
        flag 14 (0x4000L): showPassword ? @mipmap/show_password : @mipmap/hide_password
    */
}
