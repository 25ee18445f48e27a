/*
 * Keeps the account layout in step with five observable inputs by using a 64-bit dirty mask. Each
 * setter registers its observable in a numbered slot, stores it and sets that slot's bit. Later
 * changes inside a registered observable arrive through onFieldChange() and set the same bit.
 * requestRebind() schedules executeBindings(), which takes and clears the mask under the lock and
 * updates only the views whose masks meet it. The two inverse listeners work the other way,
 * copying text typed into loginName and verificationCode back into account and verification.
 */
package com.galrafen.yun.databinding;

import com.galrafen.yun.util.AppUtils;
import util.ListUtils;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrafen.yun.R;
import com.galrafen.yun.util.Utils;

public class OtherLoginBindAccountLayoutBindingImpl extends OtherLoginBindAccountLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views without binding expressions are found by id and placed in slots 5 to 14. Slots 0
        // to 4 hold the root and the four views with expressions (country, loginName,
        // verificationCode, agreeIm), which mapBindings() finds by tag.
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.tv, 6);
        sViewsWithIds.put(R.id.tv2, 7);
        sViewsWithIds.put(R.id.tv4, 8);
        sViewsWithIds.put(R.id.verification_code_cl, 9);
        sViewsWithIds.put(R.id.get_verification_code, 10);
        sViewsWithIds.put(R.id.gl, 11);
        sViewsWithIds.put(R.id.complete, 12);
        sViewsWithIds.put(R.id.agree, 13);
        sViewsWithIds.put(R.id.fl, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener loginNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Called after the user edits loginName: it reads the current text and stores it in
        // account, and if account is null the text is dropped. The set fires onChangeAccount(), so
        // a rebind follows and writes the text back, which the text adapter skips when the content
        // is unchanged.
        @Override
        public void onChange() {
            // Inverse of account.get()
            //         is account.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(loginName);
            // localize variables for thread safety
            // account != null
            boolean accountJavaLangObjectNull = false;
            // account
            androidx.databinding.ObservableField<java.lang.String> account = null;
            // account
            account = mAccount;
            // account != null
            accountJavaLangObjectNull = (account) != (null);
            if (accountJavaLangObjectNull) {
                account.set(callbackArg_0);
            }
        }
    };
    private androidx.databinding.InverseBindingListener verificationCodeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same flow as the login-name listener, from verificationCode into verification.
        @Override
        public void onChange() {
            // Inverse of verification.get()
            //         is verification.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(verificationCode);
            // localize variables for thread safety
            // verification != null
            boolean verificationJavaLangObjectNull = false;
            // verification
            androidx.databinding.ObservableField<java.lang.String> verification = null;
            // verification
            verification = mVerification;
            // verification != null
            verificationJavaLangObjectNull = (verification) != (null);
            if (verificationJavaLangObjectNull) {
                verification.set(callbackArg_0);
            }
        }
    };

    public OtherLoginBindAccountLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is one more than the highest slot (14) in the id map above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private OtherLoginBindAccountLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (android.widget.EditText) bindings[2]
            , (com.galrafen.yun.view.TitleViewForStandard) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.EditText) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            );
        // Clears the tags that mapBindings() used to find these views by slot.
        this.agreeIm.setTag(null);
        this.country.setTag(null);
        this.loginName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.verificationCode.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting mask with flag 5 alone and schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is flag 5. Every mask in executeBindings() includes it (0x21, 0x22, 0x24, 0x28), so
                // setting it alone refreshes every view and also attaches the text watchers.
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
        // Each id here is the same number its setter passes to notifyPropertyChanged(); an unknown
        // id returns false and changes nothing. A value that is not an ObservableField throws
        // ClassCastException at the cast, while one with the wrong element type is accepted and
        // fails only when executeBindings() reads it.
        if (20 == variableId) {
            setAgree((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else if (253 == variableId) {
            setVerification((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (53 == variableId) {
            setCountry((androidx.databinding.ObservableField<com.aliyun.iot.aep.sdk.IoTSmart.Country>) variable);
        }
        else if (18 == variableId) {
            setAccount((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (250 == variableId) {
            setType((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAgree(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> Agree) {
        // The 0 here, case 0 in onFieldChange() and bit 0x1 must all refer to agree. Each setter below follows
        // the same slot-to-bit pairing.
        updateRegistration(0, Agree);
        this.mAgree = Agree;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Passes the id that setVariable() matches for agree, so property listeners on this
        // binding hear of the swap. requestRebind() then schedules executeBindings(), and several
        // setters called in a row share one pass.
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setVerification(@Nullable androidx.databinding.ObservableField<java.lang.String> Verification) {
        updateRegistration(1, Verification);
        this.mVerification = Verification;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(253);
        super.requestRebind();
    }
    @Override
    public void setCountry(@Nullable androidx.databinding.ObservableField<com.aliyun.iot.aep.sdk.IoTSmart.Country> Country) {
        updateRegistration(2, Country);
        this.mCountry = Country;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    @Override
    public void setAccount(@Nullable androidx.databinding.ObservableField<java.lang.String> Account) {
        updateRegistration(3, Account);
        this.mAccount = Account;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setType(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Type) {
        this.mType = Type;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration(), so each case must match
        // the slot its setter uses. Returning true makes the library schedule a rebind, and false
        // ignores the change.
        switch (localFieldId) {
            case 0 :
                return onChangeAgree((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVerification((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeCountry((androidx.databinding.ObservableField<com.aliyun.iot.aep.sdk.IoTSmart.Country>) object, fieldId);
            case 3 :
                return onChangeAccount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeType((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        // Unknown slots report no change.
        return false;
    }
    private boolean onChangeAgree(androidx.databinding.ObservableField<java.lang.Boolean> Agree, int fieldId) {
        // fieldId 0 is what ObservableField.set() reports when the whole value changes; any other
        // id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVerification(androidx.databinding.ObservableField<java.lang.String> Verification, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCountry(androidx.databinding.ObservableField<com.aliyun.iot.aep.sdk.IoTSmart.Country> Country, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAccount(androidx.databinding.ObservableField<java.lang.String> Account, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeType(androidx.databinding.ObservableField<java.lang.Integer> Type, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a change that arrives during this pass sets
            // a fresh bit and is handled by the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The observable references are read once, so every branch below sees the same objects
        // even if a setter runs meanwhile.
        androidx.databinding.ObservableField<java.lang.Boolean> agree = mAgree;
        androidx.databinding.ObservableField<java.lang.String> verification = mVerification;
        androidx.databinding.ObservableField<com.aliyun.iot.aep.sdk.IoTSmart.Country> country = mCountry;
        androidx.databinding.ObservableField<java.lang.String> account = mAccount;

        java.lang.String countryNameToString = null;
        java.lang.String countryAreaNameTaiWanCountryJavaLangString = null;
        java.lang.String verificationGet = null;
        android.graphics.drawable.Drawable agreeIsAgreeDoubleRootGetContextGetDrawableCheckTrueRootGetContextGetDrawableCheckFalseBlack = null;
        java.lang.String accountGet = null;
        boolean isAgree = false;
        com.aliyun.iot.aep.sdk.IoTSmart.Country countryNameValue = null;

        // Each mask pairs one input bit with 0x20, so a full invalidate refreshes everything while
        // a single change touches only its own views. For example, after setAccount() alone
        // dirtyFlags is 0x8: only 0x28 matches, so loginName gets account's text and nothing else
        // is reread.
        if ((dirtyFlags & 0x21L) != 0) {
            // safeUnbox turns a null Boolean into false, so a null agree field or an unset value
            // shows check_false_black.
            isAgree = safeUnbox(agree != null ? agree.get() : null);
            if((dirtyFlags & 0x21L) != 0) {
                if(isAgree) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

            // read isAgree ? @mipmap/check_true : @mipmap/check_false_black
            agreeIsAgreeDoubleRootGetContextGetDrawableCheckTrueRootGetContextGetDrawableCheckFalseBlack = ((isAgree) ? (getRoot().getContext().getDrawable(R.mipmap.check_true)) : (getRoot().getContext().getDrawable(R.mipmap.check_false_black)));
        }
        // verificationGet stays null when no verification field is set, and setText() then leaves
        // the field empty.
        if ((dirtyFlags & 0x22L) != 0) {
            // read verification.get()
            verificationGet = (verification != null ? verification.get() : null);
        }
        // A null country, or a null value inside it, passes null for both the code and the area
        // name to the helpers below.
        if ((dirtyFlags & 0x24L) != 0) {
            if (country != null) {
                // read country.get()
                countryNameValue = country.get();
            }

                // "+" followed by the country code
                countryNameToString = ListUtils.join("+", ((countryNameValue != null) ? countryNameValue.code : null));
                // read com.galrafen.yun.util.Utils.taiWanName(country.areaName)
                countryAreaNameTaiWanCountryJavaLangString = Utils.taiWanName(((countryNameValue != null) ? countryNameValue.areaName : null));
        }
        // account's text is reread when the account field is replaced or changes (0x8), or on a
        // full invalidate (0x20).
        if ((dirtyFlags & 0x28L) != 0) {
            // read account.get()
            accountGet = (account != null ? account.get() : null);
        }
        // batch finished
        if ((dirtyFlags & 0x21L) != 0) {
            // The drawable is fetched again from the root's context, and replaces the image, on
            // every pass that matches 0x21.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.agreeIm, agreeIsAgreeDoubleRootGetContextGetDrawableCheckTrueRootGetContextGetDrawableCheckFalseBlack);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // The label is the code text and the area-name text with a single space character
            // between them.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.country, AppUtils.concat(AppUtils.concat(countryNameToString, ' ') , countryAreaNameTaiWanCountryJavaLangString));
        }
        if ((dirtyFlags & 0x28L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loginName, accountGet);
        }
        // The watchers are not attached again on each value change. loginName's text is already
        // set above when both run, while verificationCode's text is set after its watcher.
        if ((dirtyFlags & 0x20L) != 0) {
            // Passing null for the three plain callbacks leaves only the inverse listener, which
            // pushes edits back into account.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.loginName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, loginNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.verificationCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, verificationCodeandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.verificationCode, verificationGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): agree
        flag 1 (0x2L): verification
        flag 2 (0x4L): country
        flag 3 (0x8L): account
        flag 4 (0x10L): type
        flag 5 (0x20L): null
        flag 6 (0x40L): isAgree ? @mipmap/check_true : @mipmap/check_false_black
        flag 7 (0x80L): isAgree ? @mipmap/check_true : @mipmap/check_false_black
    flag mapping end*/
}
