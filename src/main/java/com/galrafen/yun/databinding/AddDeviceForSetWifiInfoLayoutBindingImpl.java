/*
 * Keeps two EditTexts on a Wi-Fi setup screen in step with two ObservableField<String> values, in
 * both directions. setName, setPassword and changes inside either field set bits in mDirtyFlags,
 * which is guarded by synchronized(this). executeBindings then takes and clears those bits and
 * pushes the current strings into the views. The two InverseBindingListener fields work the other
 * way, copying typed text into whichever field is held at that moment. The constructor must call
 * invalidateAll so that the first executeBindings also attaches the text watchers.
 */
package com.galrafen.yun.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;

public class AddDeviceForSetWifiInfoLayoutBindingImpl extends AddDeviceForSetWifiInfoLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings returns. Slot 0 is the root,
        // and slots 1 and 2 are missing here because the two EditTexts are found through their
        // layout tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.add_device_set_wifi_layout_wifi_name_im, 3);
        sViewsWithIds.put(R.id.add_device_set_wifi_layout_wifi_password_im, 4);
        sViewsWithIds.put(R.id.add_device_set_wifi_layout_im1, 5);
        sViewsWithIds.put(R.id.add_device_set_wifi_layout_tv1, 6);
        sViewsWithIds.put(R.id.add_device_set_wifi_layout_check_wifi, 7);
        sViewsWithIds.put(R.id.add_device_set_wifi_layout_tv2, 8);
        sViewsWithIds.put(R.id.add_device_set_wifi_layout_no_find, 9);
        sViewsWithIds.put(R.id.add_device_set_wifi_layout_next, 10);
        sViewsWithIds.put(R.id.add_device_set_wifi_layout_line2, 11);
        sViewsWithIds.put(R.id.add_device_set_wifi_layout_line3, 12);
        sViewsWithIds.put(R.id.add_device_set_wifi_layout_title, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AddDeviceForSetWifiInfoLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the slot count: the root at 0, the two EditTexts at 1 and 2, and the eleven
        // id-mapped views at 3 through 13.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private AddDeviceForSetWifiInfoLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast takes a slot fixed by sViewsWithIds; for example, slot 7 is the check_wifi
        // view. The argument order must match the base constructor's parameter order, or views end
        // up in the wrong fields.
        super(bindingComponent, root
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (com.galrafen.yun.view.TitleViewForStandard) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[4]
            );
        this.addDeviceSetWifiLayoutWifiName.setTag(null);
        this.addDeviceSetWifiLayoutWifiPassword.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x4, so the first pass sets
        // both texts and installs the watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any pending 0x1 or 0x2 bits are dropped. 0x4
                // alone still passes both the 0x5 and 0x6 masks in executeBindings, so both texts
                // are rewritten anyway.
                mDirtyFlags = 0x4L;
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
        // An unknown id leaves both fields alone and returns false, which tells the caller the
        // variable belongs elsewhere.
        if (141 == variableId) {
            setPassword((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (125 == variableId) {
            setName((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPassword(@Nullable androidx.databinding.ObservableField<java.lang.String> Password) {
        // Local field id 0 is the key that onFieldChange uses to reach onChangePassword.
        // Registering a new field replaces the registration of the one held before under that id.
        updateRegistration(0, Password);
        this.password = Password;
        synchronized(this) {
            // Bit 0x1 matches the 0x5 mask but not 0x6 or 0x4, so only the password text is
            // rewritten on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(141);
        super.requestRebind();
    }
    @Override
    public void setName(@Nullable androidx.databinding.ObservableField<java.lang.String> Name) {
        updateRegistration(1, Name);
        this.name = Name;
        synchronized(this) {
            // Example: with only 0x2 pending, 0x2 & 0x6 is non-zero, so the name text is
            // rewritten. 0x2 & 0x5 and 0x2 & 0x4 are zero, so the password text and the watchers
            // are left alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(125);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the number that was passed to updateRegistration, so 0 is password and 1
        // is name. A true return asks the base class for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangePassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePassword(androidx.databinding.ObservableField<java.lang.String> Password, int fieldId) {
        // ObservableField reports a changed value with field id 0. Any other id returns false and
        // schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeName(androidx.databinding.ObservableField<java.lang.String> Name, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a change that arrives during this pass
        // sets fresh bits, which the next pass handles.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> password = this.password;
        java.lang.String javaLangStringName = null;
        androidx.databinding.ObservableField<java.lang.String> name = this.name;
        java.lang.String passwordGet = null;

        if ((dirtyFlags & 0x5L) != 0) {



                if (password != null) {
                    // read password.get()
                    passwordGet = password.get();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {



                if (name != null) {
                    // read name.get()
                    javaLangStringName = name.get();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addDeviceSetWifiLayoutWifiName, javaLangStringName);
        }
        // Only the setup bit installs the watchers, so they are attached after invalidateAll and
        // not on every value change.
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.addDeviceSetWifiLayoutWifiName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, addDeviceSetWifiLayoutWifiNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.addDeviceSetWifiLayoutWifiPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, addDeviceSetWifiLayoutWifiPasswordandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addDeviceSetWifiLayoutWifiPassword, passwordGet);
        }
    }
    // callback impl #0
    private InverseBindingListener addDeviceSetWifiLayoutWifiNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of name.get()
            //         is name.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(addDeviceSetWifiLayoutWifiName);
            // localize variables for thread safety
            // name != null
            boolean nameJavaLangObjectNull = false;
            // name
            androidx.databinding.ObservableField<java.lang.String> name = null;



            // The field is read at the moment of the edit. Text typed before setName runs, or
            // while name is null, is kept only in the view.
            name = AddDeviceForSetWifiInfoLayoutBindingImpl.this.name;
            nameJavaLangObjectNull = (name) != (null);
            if (nameJavaLangObjectNull) {




                // This set call fires onChangeName, which marks 0x2 and schedules a rebind that
                // writes the same text back into the EditText.
                name.set(callbackArg_0);
            }
        }
    };
    // callback impl #1
    private InverseBindingListener addDeviceSetWifiLayoutWifiPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of password.get()
            //         is password.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(addDeviceSetWifiLayoutWifiPassword);
            // localize variables for thread safety
            // password
            androidx.databinding.ObservableField<java.lang.String> password = null;
            // password != null
            boolean passwordJavaLangObjectNull = false;



            password = AddDeviceForSetWifiInfoLayoutBindingImpl.this.password;
            passwordJavaLangObjectNull = (password) != (null);
            if (passwordJavaLangObjectNull) {




                password.set(callbackArg_0);
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): password
        flag 1 (0x2L): name
        flag 2 (0x4L): null
    flag mapping end*/
}
