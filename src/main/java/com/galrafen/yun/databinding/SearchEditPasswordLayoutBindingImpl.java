/*
 * Keeps a user name box and a password box in two-way step with two observable string fields, and
 * picks the show/hide icon's image from an observable boolean. Setters and field-change callbacks
 * only raise dirty bits and request a rebind. executeBindings() later takes and clears the bits
 * under the lock, reads the fields and writes only the views whose masks match. Text typed into
 * either box goes back through an inverse listener into whichever field object is held at that
 * moment. The password text also sets the icon's visibility, hiding it when Utils.textIsEmpty
 * reports the password empty.
 */
package com.galrafen.yun.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;

/**
 * Binds three observable fields to the user name box, the password box and the show/hide icon.
 * Dirty bits: 0x1 showPassword, 0x2 userName, 0x4 password, 0x8 full rebind. The masks in executeBindings() pair
 * one variable bit with 0x8, so 0x9, 0xa and 0xc each fire on that variable or on a full rebind.
 */
public class SearchEditPasswordLayoutBindingImpl extends SearchEditPasswordLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the array that mapBindings() fills. Slots 4 to 8 are the views
        // reached by id, while slots 0 to 3 are the four views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.tv1, 5);
        sViewsWithIds.put(R.id.tv2, 6);
        sViewsWithIds.put(R.id.sure, 7);
        sViewsWithIds.put(R.id.cancle, 8);
    }

    public SearchEditPasswordLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the array length, slots 0 through 8, which must cover the highest slot cast below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private SearchEditPasswordLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order, not slot order: slot 8,
        // registered for R.id.cancle, is passed first, and slot 0, the root layout, third.
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.widget.EditText) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.EditText) bindings[1]
            );
        this.password.setTag(null);
        this.root.setTag(null);
        this.showHidePassword.setTag(null);
        this.userName.setTag(null);
        setRootTag(root);
        // The constructor ends with a full rebind pending, so the first executeBindings() pass sets every view
        // and attaches the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so pending variable bits are dropped. Nothing is
                // lost, because 0x8 lies inside every mask (0x9, 0xa, 0xc), so all views are
                // rewritten and the watchers reattached.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the all-ones starting value of mDirtyFlags, which the
            // constructor's invalidateAll() replaces with 0x8.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than the three handled here. A value that is not an
        // ObservableField fails its cast with a ClassCastException.
        boolean variableSet = true;
        if (187 == variableId) {
            setShowPassword((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else if (252 == variableId) {
            setUserName((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (141 == variableId) {
            setPassword((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowPassword(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> ShowPassword) {
        // The slot number here must match the case in onFieldChange(): 0 showPassword, 1 userName, 2 password.
        updateRegistration(0, ShowPassword);
        this.showPasswordValue = ShowPassword;
        synchronized(this) {
            // Bit 0x1 falls only in mask 0x9, so the next pass changes the icon image and nothing
            // else.
            mDirtyFlags |= 0x1L;
        }
        // Property listeners hear the same id that setVariable() maps to this setter.
        notifyPropertyChanged(187);
        super.requestRebind();
    }
    @Override
    public void setUserName(@Nullable androidx.databinding.ObservableField<java.lang.String> UserName) {
        updateRegistration(1, UserName);
        this.userNameValue = UserName;
        synchronized(this) {
            // Bit 0x2 falls only in mask 0xa, so the next pass rewrites just the user name text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(252);
        super.requestRebind();
    }
    @Override
    public void setPassword(@Nullable androidx.databinding.ObservableField<java.lang.String> Password) {
        updateRegistration(2, Password);
        this.passwordValue = Password;
        synchronized(this) {
            // Bit 0x4 falls only in mask 0xc, which rewrites the password text and the icon's
            // visibility but not its image.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(141);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration(). A true result means the change
        // dirtied this binding, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeShowPassword((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeUserName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangePassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeShowPassword(androidx.databinding.ObservableField<java.lang.Boolean> ShowPassword, int fieldId) {
        // Only fieldId 0 raises the bit; any other id returns false and leaves the flags alone.
        // The two handlers below keep the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserName(androidx.databinding.ObservableField<java.lang.String> UserName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePassword(androidx.databinding.ObservableField<java.lang.String> Password, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Because the flags are copied and zeroed under the lock, a change that lands during
            // this pass sets fresh bits and asks for another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.Boolean> showPassword = this.showPasswordValue;
        androidx.databinding.ObservableField<java.lang.String> userName = this.userNameValue;
        // These defaults stay put when their mask does not fire. In that case the matching write
        // below is skipped as well, since each write uses the same mask as its read.
        int passwordVisibility = 0;
        androidx.databinding.ObservableField<java.lang.String> password = this.passwordValue;
        int showPasswordShowHidePasswordMipmapHidePasswordShowHidePasswordDefaultMm = 0;
        boolean passwordValueIsEmpty = false;
        java.lang.String userNameValueGet = null;
        java.lang.String passwordValueGet = null;

        // safeUnbox turns a missing field or a null value into false, so with no showPassword set
        // the icon gets R.mipmap.hide_password.
        if ((dirtyFlags & 0x9l) != 0) {

                    // read showPassword.get()
                    boolean showPasswordGet = safeUnbox(showPassword != null? showPassword.get() : null);
                if((dirtyFlags & 0x9l) != 0) {
                    if(showPasswordGet) {
                            dirtyFlags |= 0x80l;
                    }
                    else {
                            dirtyFlags |= 0x40l;
                    }
                }

                    // For example, showPassword holding true gives R.mipmap.show_password.
                    showPasswordShowHidePasswordMipmapHidePasswordShowHidePasswordDefaultMm = ((showPasswordGet) ? (R.mipmap.show_password) : (R.mipmap.hide_password));
        }
        // The password text and the icon's visibility come from one read of password.get(), so
        // they agree within a pass. A missing field yields null text.
        if ((dirtyFlags & 0xcl) != 0) {

                    // read password.get()
                    passwordValueGet = (password != null? password.get() : null);

                    // read Utils.textIsEmpty(password.get())
                    passwordValueIsEmpty = com.galrafen.yun.util.Utils.textIsEmpty(passwordValueGet);
                if((dirtyFlags & 0xcl) != 0) {
                    if(passwordValueIsEmpty) {
                            dirtyFlags |= 0x20l;
                    }
                    else {
                            dirtyFlags |= 0x10l;
                    }
                }

                    // read Utils.textIsEmpty(password.get()) ? View.GONE : View.VISIBLE
                    passwordVisibility = ((passwordValueIsEmpty) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0xal) != 0) {

                    // read userName.get()
                    userNameValueGet = (userName != null? userName.get() : null);
        }

        if ((dirtyFlags & 0xcl) != 0) {

            // TextViewBindingAdapter.setText leaves the box alone when its text already matches,
            // so text that came from the user's own typing is not written back over itself.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.password, passwordValueGet);
                this.showHidePassword.setVisibility(passwordVisibility);
        }
        if ((dirtyFlags & 0x8l) != 0) {

            // Watchers are attached only on a full rebind (bit 0x8), which means the first pass
            // and each invalidateAll(). Passes for a single variable do not add them again.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.password, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.userName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, userNameandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x9l) != 0) {

            this.showHidePassword.setImageResource(showPasswordShowHidePasswordMipmapHidePasswordShowHidePasswordDefaultMm);
        }
        if ((dirtyFlags & 0xal) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userName, userNameValueGet);
        }
    }
    /**
     * This is created by an instance initializer, which runs before the constructor body, so it
     * already exists when the first full rebind attaches it to the password box.
     */
    private androidx.databinding.InverseBindingListener passwordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of ObservableField password.get()
            //         is ObservableField passwordValue.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(password);
            // passwordValue
            androidx.databinding.ObservableField<java.lang.String> passwordValue = SearchEditPasswordLayoutBindingImpl.this.passwordValue;
            // passwordValue != null
            boolean passwordValueJavaLangObjectNull = false;



            // With no password field set, the typed text is dropped. Otherwise set() notifies the
            // slot-2 registration, which raises bit 0x4, and the next setText finds the text
            // already in place.
            passwordValueJavaLangObjectNull = (passwordValue) != (null);
            if (passwordValueJavaLangObjectNull) {




                passwordValue.set(callbackArg_0);
            }
        }
    };
    /**
     * Mirrors the password listener for the user name box; its writes come back as bit 0x2.
     */
    private androidx.databinding.InverseBindingListener userNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of ObservableField userName.get()
            //         is ObservableField userNameValue.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(userName);
            // userNameValue
            androidx.databinding.ObservableField<java.lang.String> userNameValue = SearchEditPasswordLayoutBindingImpl.this.userNameValue;
            // userNameValue != null
            boolean userNameValueJavaLangObjectNull = false;



            // With no user name field set, the typed text is not stored anywhere.
            userNameValueJavaLangObjectNull = (userNameValue) != (null);
            if (userNameValueJavaLangObjectNull) {




                userNameValue.set(callbackArg_0);
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
