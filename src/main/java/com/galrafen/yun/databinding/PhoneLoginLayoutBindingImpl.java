/*
 * Locates the layout's views, pushes the account, verification, agree and country values into
 * them, and writes edits of the two text fields back into the account and verification fields.
 * Setters and field-change callbacks OR bits into mDirtyFlags and request a rebind;
 * executeBindings takes and clears the mask under a lock and updates only the views whose bits are
 * set. Bit 0x20 is the full-refresh bit from invalidateAll and also gates one-time setup of the
 * hint, the welcome text and both text watchers.
 */
package com.galrafen.yun.databinding;

import common.ListUtils;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.aliyun.iot.aep.sdk.IoTSmart;
import com.galrafen.yun.R;
import com.galrafen.yun.util.Utils;

public class PhoneLoginLayoutBindingImpl extends PhoneLoginLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 7 to 22 of the bindings array are found by view id; slots 0 to 6 hold the root and
        // the six views that receive bound values.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.logo, 7);
        sViewsWithIds.put(R.id.gl3, 8);
        sViewsWithIds.put(R.id.gl4, 9);
        sViewsWithIds.put(R.id.gl1, 10);
        sViewsWithIds.put(R.id.tv, 11);
        sViewsWithIds.put(R.id.tv0, 12);
        sViewsWithIds.put(R.id.tv2, 13);
        sViewsWithIds.put(R.id.v1, 14);
        sViewsWithIds.put(R.id.tv4, 15);
        sViewsWithIds.put(R.id.verification_code_cl, 16);
        sViewsWithIds.put(R.id.get_verification_code, 17);
        sViewsWithIds.put(R.id.gl, 18);
        sViewsWithIds.put(R.id.complete, 19);
        sViewsWithIds.put(R.id.agree, 20);
        sViewsWithIds.put(R.id.back, 21);
        sViewsWithIds.put(R.id.fl, 22);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener loginNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back into mAccount
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(loginName);
            // Reads mAccount at call time, so a field swapped in by setAccount receives later
            // edits; if no account field is set, the edit is not stored anywhere.
            ObservableField account = mAccount;

            if (account != null) {
                // Setting the field notifies this binding through registration id 4, so the next
                // pass writes the value back into loginName through the 0x30 branch.
                account.set(callbackArg_0);
            }
        }
    };
    private androidx.databinding.InverseBindingListener verificationCodeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back into mVerification
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(verificationCode);
            // Same pattern as the account listener; the set returns through registration id 0 and
            // the 0x21 branch.
            ObservableField verification = mVerification;

            if (verification != null) {
                verification.set(callbackArg_0);
            }
        }
    };

    public PhoneLoginLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the size of the bindings array, one slot for each index 0 to 22 used by the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private PhoneLoginLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[22]
            , (android.widget.TextView) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[14]
            , (android.widget.EditText) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            );
        // Clears the tags of the views located by binding index, slots 0 to 6.
        this.agreeIm.setTag(null);
        this.country.setTag(null);
        this.countryCode.setTag(null);
        this.loginName.setTag(null);
        this.logoTv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.verificationCode.setTag(null);
        setRootTag(root);
        // The mask is narrowed to 0x20; every branch mask in executeBindings includes 0x20, so the
        // first pass runs them all.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id matches the one its setter passes to notifyPropertyChanged, apart from 187,
        // whose setter only stores the field; an unknown id changes nothing and returns false.
        if (253 == variableId) {
            setVerification((androidx.databinding.ObservableField) variable);
        }
        else if (20 == variableId) {
            setAgree((androidx.databinding.ObservableField) variable);
        }
        else if (187 == variableId) {
            setShowPassword((androidx.databinding.ObservableField) variable);
        }
        else if (53 == variableId) {
            setCountry((androidx.databinding.ObservableField) variable);
        }
        else if (18 == variableId) {
            setAccount((androidx.databinding.ObservableField) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVerification(@Nullable androidx.databinding.ObservableField<java.lang.String> Verification) {
        // Local ids 0, 1, 3 and 4 belong to the verification, agree, country and account setters,
        // and each id is the onFieldChange case that handles that field.
        updateRegistration(0, Verification);
        this.mVerification = Verification;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(253);
        super.requestRebind();
    }
    @Override
    public void setAgree(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> Agree) {
        updateRegistration(1, Agree);
        this.mAgree = Agree;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setShowPassword(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> ShowPassword) {
        this.mShowPassword = ShowPassword;
    }
    @Override
    public void setCountry(@Nullable androidx.databinding.ObservableField<IoTSmart.Country> Country) {
        updateRegistration(3, Country);
        this.mCountry = Country;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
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

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps a registration id to the handler that sets that value's dirty bit; an id outside 0
        // to 4 returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVerification((androidx.databinding.ObservableField) object, fieldId);
            case 1 :
                return onChangeAgree((androidx.databinding.ObservableField) object, fieldId);
            case 2 :
                return onChangeShowPassword((androidx.databinding.ObservableField) object, fieldId);
            case 3 :
                return onChangeCountry((androidx.databinding.ObservableField) object, fieldId);
            case 4 :
                return onChangeAccount((androidx.databinding.ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVerification(androidx.databinding.ObservableField<java.lang.String> field, int fieldId) {
        // Only field id 0, reported when the ObservableField's value is set, marks the bit; the
        // handlers below follow the same rule with their own bits.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAgree(androidx.databinding.ObservableField<java.lang.Boolean> field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowPassword(androidx.databinding.ObservableField<java.lang.Boolean> field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCountry(androidx.databinding.ObservableField<IoTSmart.Country> field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAccount(androidx.databinding.ObservableField<java.lang.String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Each value is read only when its branch mask matches; for example after setCountry the
        // mask is 0x8, so 0x8 & 0x28 is non-zero and both country views update, while the 0x21,
        // 0x22, 0x30 and 0x20 checks all give zero.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String verificationGet = null;
        ObservableField verification = mVerification;
        ObservableField agree = mAgree;
        ObservableField country = mCountry;
        ObservableField account = mAccount;
        boolean agreeGet = false;
        Drawable agreeDrawable = null;
        IoTSmart.Country countryGet = null;
        java.lang.String countryCodeCode = null;
        java.lang.String countryAreaName = null;
        java.lang.String countryCodeConcat = null;
        java.lang.String countryAreaNameTaiWanName = null;
        java.lang.String accountGet = null;

        // 0x21 means the verification field changed or a full refresh is due; with no field,
        // verificationGet stays null and the view's text is set to null.
        if ((dirtyFlags & 0x21L) != 0) {
            if (verification != null) {
                // read verification.get()
                verificationGet = (java.lang.String) verification.get();
            }
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // read agree.get()
            agreeGet = safeUnbox(agree != null ? (java.lang.Boolean) agree.get() : null);
            if ((dirtyFlags & 0x22L) != 0) {
                if (agreeGet) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // read agree.get() ? @mipmap/check_true : @mipmap/check_false_black
            agreeDrawable = getRoot().getContext().getDrawable(agreeGet ? R.mipmap.check_true : R.mipmap.check_false_black);
        }
        // 0x28 covers a new country field, a changed country value and the full refresh.
        if ((dirtyFlags & 0x28L) != 0) {
            if (country != null) {
                // read country.get()
                countryGet = (IoTSmart.Country) country.get();
            }
            // With a null country both code and areaName stay null and are still passed on: the
            // code label is built from "+" and the code through ListUtils.concat, and the area
            // name goes through Utils.taiWanName.
            if (countryGet != null) {
                // read country.get().code and country.get().areaName
                countryCodeCode = countryGet.code;
                countryAreaName = countryGet.areaName;
            }
            // read "+" + country.get().code
            countryCodeConcat = ListUtils.concat("+", countryCodeCode);
            // read Utils.taiWanName(country.get().areaName)
            countryAreaNameTaiWanName = Utils.taiWanName(countryAreaName);
        }
        // 0x30 covers the account field and the full refresh.
        if ((dirtyFlags & 0x30L) != 0) {
            if (account != null) {
                // read account.get()
                accountGet = (java.lang.String) account.get();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x22L) != 0) {
            // Views are written only after all needed values are read, each under the same mask
            // that guarded its computation.
            ImageViewBindingAdapter.setImageDrawable(this.agreeIm, agreeDrawable);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.country, countryAreaNameTaiWanName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countryCode, countryCodeConcat);
        }
        // Runs only on a full refresh: sets the phone hint, sets logoTv to welcome_to followed by
        // app_name, and attaches the two inverse listeners as text watchers on loginName and
        // verificationCode.
        if ((dirtyFlags & 0x20L) != 0) {
            this.loginName.setHint(this.loginName.getResources().getString(com.galrafen.yun.R.string.please_enter_phone));
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.loginName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, loginNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.logoTv, this.logoTv.getResources().getString(com.galrafen.yun.R.string.welcome_to) + this.logoTv.getResources().getString(com.galrafen.yun.R.string.app_name));
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.verificationCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, verificationCodeandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loginName, accountGet);
        }
        // The verification text is written last, under the same 0x21 mask used when it was read.
        if ((dirtyFlags & 0x21L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.verificationCode, verificationGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): verification
        flag 1 (0x2L): agree
        flag 2 (0x4L): showPassword
        flag 3 (0x8L): country
        flag 4 (0x10L): account
        flag 5 (0x20L): null
        flag 6 (0x40L): agree.get() is false
        flag 7 (0x80L): agree.get() is true
    flag mapping end*/
}
