/*
 * Keeps the add-device form views in step with eight ObservableField inputs, in both directions.
 * Each setter registers its field in its own observer slot and marks one dirty bit, and later
 * changes to that field reach onFieldChange, which marks the same bit. executeBindings takes and
 * clears the bits under the lock, reads only the inputs whose bits are set, and writes text,
 * visibility and the password icon into the views. In the other direction, text watchers installed
 * on the first full rebind copy edited text back into the matching field. After construction,
 * every read and write of mDirtyFlags happens while synchronized on the binding.
 */
package com.galrafen.yun.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galrafen.yun.R;
import com.galrafen.yun.util.Utils;

public class I8hAddDeviceLayoutBindingImpl extends I8hAddDeviceLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that carry no binding expressions to slots 9 to 16 of the bindings
        // array. Slots 0 to 8 hold the views that do carry bindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 9);
        sViewsWithIds.put(R.id.ip, 10);
        sViewsWithIds.put(R.id.port, 11);
        sViewsWithIds.put(R.id.rtsp_port, 12);
        sViewsWithIds.put(R.id.user_name, 13);
        sViewsWithIds.put(R.id.password, 14);
        sViewsWithIds.put(R.id.add, 15);
        sViewsWithIds.put(R.id.fl, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener etSerialNumberandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of serialNumber.get() is serialNumber.set(callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etSerialNumber);
            ObservableField serialNumber = mSerialNumber;
            if (serialNumber != null) {
                serialNumber.set(callbackArg_0);
            }
        }
    };
    /**
     * Same write-back for the IP editor into mIp. The field is first copied into a local, so the
     * null check and the set act on the same object even if a setter replaces mIp meanwhile.
     */
    private InverseBindingListener ipEandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of ip.get() is ip.set(callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(ipE);
            ObservableField ip = mIp;
            if (ip != null) {
                ip.set(callbackArg_0);
            }
        }
    };
    /**
     * Writing into mPassword fires onChangePassword, which marks bit 0x20. The next pass then
     * rewrites the password text and recomputes the toggle icon's visibility, for example showing
     * it once the first character is typed.
     */
    private InverseBindingListener passwordEandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of password.get() is password.set(callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(passwordE);
            ObservableField password = mPassword;
            if (password != null) {
                password.set(callbackArg_0);
            }
        }
    };
    /**
     * Port text is stored as a String with no parsing or range check, so any typed characters
     * reach mPort unchanged.
     */
    private InverseBindingListener portEandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of port.get() is port.set(callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(portE);
            ObservableField port = mPort;
            if (port != null) {
                port.set(callbackArg_0);
            }
        }
    };
    /**
     * Feeds mRtspport, which is observed in slot 2 and marks dirty bit 0x4.
     */
    private InverseBindingListener rtspPortEandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of rtspport.get() is rtspport.set(callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(rtspPortE);
            ObservableField rtspport = mRtspport;
            if (rtspport != null) {
                rtspport.set(callbackArg_0);
            }
        }
    };
    /**
     * Feeds mUserName, which is observed in slot 3 and marks dirty bit 0x8.
     */
    private InverseBindingListener userNameEandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of userName.get() is userName.set(callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(userNameE);
            ObservableField userName = mUserName;
            if (userName != null) {
                userName.set(callbackArg_0);
            }
        }
    };

    /**
     * 17 is the length of the bindings array, covering slots 0 to 16. sIncludes is null, so no
     * nested binding layouts are mapped.
     */
    public I8hAddDeviceLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot index must match the view's place in the layout; for example, slot 15 becomes add
     * and slot 2 becomes etSerialNumber. A wrong index would hand the wrong view to a field or
     * throw ClassCastException.
     */
    private I8hAddDeviceLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.FrameLayout) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (android.widget.EditText) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (android.widget.EditText) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (android.widget.EditText) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (com.galrafen.yun.view.TitleViewForStandard) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (android.widget.EditText) bindings[6]
            );
        // Clears the tags of the bound views once they are mapped. setRootTag then stores this
        // binding on the root view, and invalidateAll schedules the first full bind.
        this.etSerialNumber.setTag(null);
        this.ipE.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.passwordE.setTag(null);
        this.portE.setTag(null);
        this.rtspPortE.setTag(null);
        this.showHidePassword.setTag(null);
        this.tvSerialNumber.setTag(null);
        this.userNameE.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the bits instead of ORing them in, because 0x100 alone means
                // everything. Every view-update check in executeBindings also tests 0x100, and
                // only this bit installs the text watchers.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * Stays true while any dirty bit remains; executeBindings clears all of them at once.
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
     * Routes a variable id to its typed setter and returns false for ids this layout does not
     * declare. A value that is not an ObservableField throws ClassCastException. A field with the
     * wrong element type passes the unchecked cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (97 == variableId) {
            setIsReAdd((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else if (94 == variableId) {
            setIp((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (159 == variableId) {
            setRtspport((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (252 == variableId) {
            setUserName((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (146 == variableId) {
            setPort((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (141 == variableId) {
            setPassword((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (187 == variableId) {
            setShowPassword((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else if (181 == variableId) {
            setSerialNumber((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsReAdd(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> IsReAdd) {
        // updateRegistration moves the slot-0 listener from the previous field to this one, so
        // only the current field drives onFieldChange. Passing null just unsubscribes, and the
        // rebind then unboxes false and sets both serial-number views to GONE.
        updateRegistration(0, IsReAdd);
        this.mIsReAdd = IsReAdd;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }
    @Override
    public void setIp(@Nullable androidx.databinding.ObservableField<java.lang.String> Ip) {
        updateRegistration(1, Ip);
        this.mIp = Ip;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // notifyPropertyChanged tells outside observers of this binding that the variable object
        // was replaced. This is separate from the view refresh requested on the next line.
        notifyPropertyChanged(94);
        super.requestRebind();
    }
    @Override
    public void setRtspport(@Nullable androidx.databinding.ObservableField<java.lang.String> Rtspport) {
        updateRegistration(2, Rtspport);
        this.mRtspport = Rtspport;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(159);
        super.requestRebind();
    }
    @Override
    public void setUserName(@Nullable androidx.databinding.ObservableField<java.lang.String> UserName) {
        updateRegistration(3, UserName);
        this.mUserName = UserName;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(252);
        super.requestRebind();
    }
    @Override
    public void setPort(@Nullable androidx.databinding.ObservableField<java.lang.String> Port) {
        updateRegistration(4, Port);
        this.mPort = Port;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(146);
        super.requestRebind();
    }
    @Override
    public void setPassword(@Nullable androidx.databinding.ObservableField<java.lang.String> Password) {
        updateRegistration(5, Password);
        this.mPassword = Password;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(141);
        super.requestRebind();
    }
    @Override
    public void setShowPassword(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> ShowPassword) {
        // Uses slot 6 and bit 0x40. Only the toggle icon's image depends on this field.
        updateRegistration(6, ShowPassword);
        this.mShowPassword = ShowPassword;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(187);
        super.requestRebind();
    }
    @Override
    public void setSerialNumber(@Nullable androidx.databinding.ObservableField<java.lang.String> SerialNumber) {
        // Uses slot 7 and bit 0x80. Only the serial-number text depends on this field.
        updateRegistration(7, SerialNumber);
        this.mSerialNumber = SerialNumber;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(181);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot number passed to updateRegistration, so slot n routes to the n-th
     * onChange method. Unknown slots return false and cause no rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIsReAdd((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeIp((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeRtspport((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeUserName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangePort((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangePassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeShowPassword((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeSerialNumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIsReAdd(androidx.databinding.ObservableField<java.lang.Boolean> ObservableField, int fieldId) {
        // ObservableField.set reports property id 0, so only whole-value changes mark the bit.
        // Returning true makes the base class request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIp(androidx.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRtspport(androidx.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserName(androidx.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePort(androidx.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePassword(androidx.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowPassword(androidx.databinding.ObservableField<java.lang.Boolean> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSerialNumber(androidx.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Takes a snapshot of the bits and clears them under the lock. A change arriving during
        // this pass then sets fresh bits and triggers a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is copied into a local once, so a setter running during the pass cannot swap
        // the object between the null check and get().
        androidx.databinding.ObservableField<java.lang.Boolean> isReAdd = mIsReAdd;
        androidx.databinding.ObservableField<java.lang.String> ip = mIp;
        java.lang.String ipJavaLangStringViewModelIpGet = null;
        androidx.databinding.ObservableField<java.lang.String> rtspport = mRtspport;
        java.lang.String rtspportJavaLangStringViewModelRtspportGet = null;
        androidx.databinding.ObservableField<java.lang.String> userName = mUserName;
        java.lang.String userNameJavaLangStringViewModelUserNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> port = mPort;
        java.lang.String portJavaLangStringViewModelPortGet = null;
        androidx.databinding.ObservableField<java.lang.String> password = mPassword;
        boolean passwordJavaLangStringViewModelPasswordGet = false;
        java.lang.String passwordJavaLangStringViewModelPassword = null;
        androidx.databinding.ObservableField<java.lang.Boolean> showPassword = mShowPassword;
        androidx.databinding.ObservableField<java.lang.String> serialNumber = mSerialNumber;
        java.lang.String serialNumberJavaLangStringViewModelSerialNumberGet = null;
        int viewModelPasswordViewGONEViewVISIBLE = 0;
        boolean javaLangBooleanViewModelShowPasswordGet = false;
        int viewModelIsReAddViewVISIBLEViewGONE = 0;
        boolean javaLangBooleanViewModelIsReAddGet = false;
        java.lang.Boolean javaLangBooleanViewModelShowPassword = null;
        int viewModelShowPasswordMipmapShowPasswordMipmapHidePassword = 0;
        java.lang.Boolean javaLangBooleanViewModelIsReAdd = null;
        int viewModelIsReAddViewVISIBLEViewGONE2 = 0;

        // Recomputed when isReAdd changed or on a full bind. A missing field or a null value
        // unboxes to false.
        if ((dirtyFlags & 0x101L) != 0) {



                if (isReAdd != null) {
                    // read isReAdd.get()
                    javaLangBooleanViewModelIsReAdd = isReAdd.get();
                }


                // read ViewDataBinding.safeUnbox(isReAdd.get())
                javaLangBooleanViewModelIsReAddGet = ViewDataBinding.safeUnbox(javaLangBooleanViewModelIsReAdd);
            if((dirtyFlags & 0x101L) != 0) {
                if(javaLangBooleanViewModelIsReAddGet) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


            // serial number fields are only shown when re-adding
            viewModelIsReAddViewVISIBLEViewGONE = ((javaLangBooleanViewModelIsReAddGet) ? (View.VISIBLE) : (View.GONE));
            // Both serial-number views follow the same rule. isReAdd holding true makes
            // etSerialNumber and tvSerialNumber VISIBLE, and false or null makes both GONE.
            viewModelIsReAddViewVISIBLEViewGONE2 = ((javaLangBooleanViewModelIsReAddGet) ? (View.VISIBLE) : (View.GONE));
        }

        // Each text input is read only when its own bit or the full-bind bit is set. A null field
        // leaves the text null, which is then written to the view.
        if ((dirtyFlags & 0x102L) != 0) {



                if (ip != null) {
                    // read ip.get()
                    ipJavaLangStringViewModelIpGet = ip.get();
                }
        }

        if ((dirtyFlags & 0x104L) != 0) {



                if (rtspport != null) {
                    // read rtspport.get()
                    rtspportJavaLangStringViewModelRtspportGet = rtspport.get();
                }
        }

        if ((dirtyFlags & 0x108L) != 0) {



                if (userName != null) {
                    // read userName.get()
                    userNameJavaLangStringViewModelUserNameGet = userName.get();
                }
        }

        if ((dirtyFlags & 0x110L) != 0) {



                if (port != null) {
                    // read port.get()
                    portJavaLangStringViewModelPortGet = port.get();
                }
        }

        // One read of the password feeds both the text and the toggle's visibility. When
        // Utils.textIsEmpty returns true for the current value (null is passed when the field is
        // missing), the toggle becomes GONE; otherwise it is VISIBLE.
        if ((dirtyFlags & 0x120L) != 0) {



                if (password != null) {
                    // read password.get()
                    passwordJavaLangStringViewModelPassword = password.get();
                }


                // read Utils.textIsEmpty(password.get())
                passwordJavaLangStringViewModelPasswordGet = Utils.textIsEmpty(passwordJavaLangStringViewModelPassword);
            if((dirtyFlags & 0x120L) != 0) {
                if(passwordJavaLangStringViewModelPasswordGet) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


            // read Utils.textIsEmpty(password.get()) ? View.GONE : View.VISIBLE
            viewModelPasswordViewGONEViewVISIBLE = ((passwordJavaLangStringViewModelPasswordGet) ? (View.GONE) : (View.VISIBLE));
        }

        // True selects R.mipmap.show_password, and false or null selects R.mipmap.hide_password.
        // The same icon's visibility is driven by the password field, not by this one.
        if ((dirtyFlags & 0x140L) != 0) {



                if (showPassword != null) {
                    // read showPassword.get()
                    javaLangBooleanViewModelShowPassword = showPassword.get();
                }


                // read ViewDataBinding.safeUnbox(showPassword.get())
                javaLangBooleanViewModelShowPasswordGet = ViewDataBinding.safeUnbox(javaLangBooleanViewModelShowPassword);
            if((dirtyFlags & 0x140L) != 0) {
                if(javaLangBooleanViewModelShowPasswordGet) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }


            // read ViewDataBinding.safeUnbox(showPassword.get()) ? R.mipmap.show_password : R.mipmap.hide_password
            viewModelShowPasswordMipmapShowPasswordMipmapHidePassword = ((javaLangBooleanViewModelShowPasswordGet) ? (R.mipmap.show_password) : (R.mipmap.hide_password));
        }

        if ((dirtyFlags & 0x180L) != 0) {



                if (serialNumber != null) {
                    // read serialNumber.get()
                    serialNumberJavaLangStringViewModelSerialNumberGet = serialNumber.get();
                }
        }
        // All view writes come after the reads, and each uses the same mask as the read that
        // produced its value. A view is therefore written only when its input may have changed.
        if ((dirtyFlags & 0x180L) != 0) {

            TextViewBindingAdapter.setText(this.etSerialNumber, serialNumberJavaLangStringViewModelSerialNumberGet);
        }
        if ((dirtyFlags & 0x101L) != 0) {

            this.etSerialNumber.setVisibility(viewModelIsReAddViewVISIBLEViewGONE);
            this.tvSerialNumber.setVisibility(viewModelIsReAddViewVISIBLEViewGONE2);
        }
        // Watchers are attached only on a full bind. Passes without 0x100 leave the existing
        // watchers in place.
        if ((dirtyFlags & 0x100L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.etSerialNumber, null, null, null, etSerialNumberandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.ipE, null, null, null, ipEandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.passwordE, null, null, null, passwordEandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.portE, null, null, null, portEandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.rtspPortE, null, null, null, rtspPortEandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.userNameE, null, null, null, userNameEandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x102L) != 0) {

            TextViewBindingAdapter.setText(this.ipE, ipJavaLangStringViewModelIpGet);
        }
        // Text and toggle visibility are written together because both come from the single
        // password read.
        if ((dirtyFlags & 0x120L) != 0) {

            TextViewBindingAdapter.setText(this.passwordE, passwordJavaLangStringViewModelPassword);
            this.showHidePassword.setVisibility(viewModelPasswordViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x110L) != 0) {

            TextViewBindingAdapter.setText(this.portE, portJavaLangStringViewModelPortGet);
        }
        if ((dirtyFlags & 0x104L) != 0) {

            TextViewBindingAdapter.setText(this.rtspPortE, rtspportJavaLangStringViewModelRtspportGet);
        }
        if ((dirtyFlags & 0x140L) != 0) {

            this.showHidePassword.setImageResource(viewModelShowPasswordMipmapShowPasswordMipmapHidePassword);
        }
        if ((dirtyFlags & 0x108L) != 0) {

            TextViewBindingAdapter.setText(this.userNameE, userNameJavaLangStringViewModelUserNameGet);
        }
    }
    // dirty flags
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
