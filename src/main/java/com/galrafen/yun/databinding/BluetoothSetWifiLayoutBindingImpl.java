/*
 * Keeps the two EditText fields of a Wi-Fi setup form and two ObservableField<String> holders in
 * step, in both directions. setName and setPassword register a holder under local slot 1 or 0, set
 * its dirty bit and request a rebind. After that, updateRegistration's listener reports each set()
 * on the holder through onFieldChange, which sets the same bits. executeBindings takes and clears
 * mDirtyFlags under the instance lock, reads only the holders whose bit or the full-rebind bit is
 * set, and writes their text. On a full rebind it also attaches text watchers whose two
 * InverseBindingListener fields copy user edits back into the holders.
 */
package com.galrafen.yun.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.galrafen.yun.R;

/**
 * Binds two ObservableField<String> values, name and password, two-way to the two EditText fields.
 * Bits in mDirtyFlags record which texts need rewriting on the next pass of executeBindings().
 */
public class BluetoothSetWifiLayoutBindingImpl extends BluetoothSetWifiLayoutBinding  {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to fixed slots of the bindings array. Slots 0 to 2 (the root and the two
        // EditTexts) are not listed here, because mapBindings finds those views by their binding
        // tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.add_device_set_wifi_layout_wifi_name_im, 3);
        sViewsWithIds.put(R.id.add_device_set_wifi_layout_wifi_password_im, 4);
        sViewsWithIds.put(R.id.wifi, 5);
        sViewsWithIds.put(R.id.cl1, 6);
        sViewsWithIds.put(R.id.tv1, 7);
        sViewsWithIds.put(R.id.add_device_set_wifi_layout_next, 8);
        sViewsWithIds.put(R.id.add_device_set_wifi_layout_line2, 9);
        sViewsWithIds.put(R.id.add_device_set_wifi_layout_line3, 10);
        sViewsWithIds.put(R.id.add_device_set_wifi_layout_title, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks the view tree from root and fills an array of 12 slots, indices 0 to 11,
     * which reaches the highest slot 11 in sViewsWithIds.
     */
    public BluetoothSetWifiLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast takes one slot for the superclass field in its declared order. Slots 1 and 2 are
     * the name and password EditTexts that executeBindings writes to.
     */
    private BluetoothSetWifiLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (com.galrafen.yun.view.TitleViewForStandard) bindings[11]
            , (android.widget.EditText) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            );
        // These tags only served to locate the views in mapBindings, so they are cleared once the
        // views are held in fields.
        this.addDeviceSetWifiLayoutWifiName.setTag(null);
        this.addDeviceSetWifiLayoutWifiPassword.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag records this binding on the root view so it can be looked up from that view
        // later.
        setRootTag(root);
        // Schedules the first pass. Without it neither field would get its text or its text
        // watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, leaving only the full-rebind bit. The masks 0x5
                // and 0x6 in executeBindings() both include 0x4, so this one bit rewrites both texts.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * True from any change or invalidateAll until executeBindings clears the bits.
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
     * localFieldId is the slot given to updateRegistration: 0 for password, 1 for name. A true
     * result makes the base class schedule a rebind; any other slot returns false and changes
     * nothing.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePassword((androidx.databinding.ObservableField<java.lang.String>) variable, fieldId);
            case 1 :
                return onChangeName((androidx.databinding.ObservableField<java.lang.String>) variable, fieldId);
        }
        return false;
    }
    private boolean onChangePassword(androidx.databinding.ObservableField<java.lang.String> Password, int fieldId) {
        // ObservableField reports a new value with field id 0, so only that id sets the password
        // bit and any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
        }
    private boolean onChangeName(androidx.databinding.ObservableField<java.lang.String> Name, int fieldId) {
        // Same rule as onChangePassword, but it sets the name bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
        }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // The ids 141 and 125 are the ones setPassword and setName pass to
            // notifyPropertyChanged. An unknown id leaves everything unchanged and returns false,
            // so the caller can tell the variable was not taken.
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
        // Moves this binding's listener from the previous holder in slot 0 to the new one, so
        // set() on the old holder no longer marks this binding dirty. A null argument just drops
        // the registration.
        updateRegistration(0, Password);
        this.password = Password;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its password variable changed, then schedules a
        // pass that picks up the new holder's value.
        notifyPropertyChanged(141);
        requestRebind();
    }
    @Override
    public void setName(@Nullable androidx.databinding.ObservableField<java.lang.String> Name) {
        // Uses slot 1, which matches case 1 in onFieldChange.
        updateRegistration(1, Name);
        this.name = Name;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(125);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Copying and clearing under the lock means a change that arrives during the pass sets a
        // fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copies keep one holder for the whole pass even if a setter swaps the field in the
        // meantime.
        androidx.databinding.ObservableField<java.lang.String> password = this.password;
        androidx.databinding.ObservableField<java.lang.String> name = this.name;
        java.lang.String passwordGet = null;
        java.lang.String nameGet = null;

        // Example: after setName alone the flags are 0x2. Then 0x5 & 0x2 is 0, so the password is
        // neither read nor rewritten, while 0x6 & 0x2 is 2, so the name is. After invalidateAll
        // the flags are 0x4 and both masks match.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null holder passwordGet stays null, and that null is still written to the
                // field below.
                if (password != null) {
                    // read Password.get()
                    passwordGet = password.get();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {



                if (name != null) {
                    // read Name.get()
                    nameGet = name.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addDeviceSetWifiLayoutWifiName, nameGet);
        }
        // The watchers are fixed listener fields, so they are attached on each full rebind, not on
        // every value change.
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
        // A user edit lands here. set() then fires onChangeName, whose 0x2 bit schedules a pass
        // that writes the same text back. TextViewBindingAdapter.setText skips text equal to what
        // the field already shows, which ends the round trip.
        @Override
        public void onChange() {
            // writes the edited text back into name
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(BluetoothSetWifiLayoutBindingImpl.this.addDeviceSetWifiLayoutWifiName);
            // localize variables for thread safety
            // name
            androidx.databinding.ObservableField<java.lang.String> name = BluetoothSetWifiLayoutBindingImpl.this.name;
            // name != null
            boolean nameJavaLangObjectNull = false;



            // With no name holder the edit is not stored anywhere.
            nameJavaLangObjectNull = (name) != (null);
            if (nameJavaLangObjectNull) {




                name.set(callbackArg_0);
            }
        }
    };
    // callback impl #1
    private InverseBindingListener addDeviceSetWifiLayoutWifiPasswordandroidTextAttrChanged = new InverseBindingListener() {
        // Mirrors the name callback for the password field and holder, feeding onChangePassword
        // and the 0x1 bit.
        @Override
        public void onChange() {
            // writes the edited text back into password
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(BluetoothSetWifiLayoutBindingImpl.this.addDeviceSetWifiLayoutWifiPassword);
            // localize variables for thread safety
            // password
            androidx.databinding.ObservableField<java.lang.String> password = BluetoothSetWifiLayoutBindingImpl.this.password;
            // password != null
            boolean passwordJavaLangObjectNull = false;



            // A null password holder drops the edit.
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
        flag 2 (0x4L): full rebind
    flag mapping end*/
}
