/*
 * Implements two-way text binding for three edit texts: userName shows mIp, password shows mNet
 * and gateway shows mGat, and typing in each one writes back into the same ObservableField.
 * Setters register their observable in a slot (Ip 0, Net 1, Gat 2), set its dirty bit and schedule
 * a rebind, and set calls on the observables come back through onFieldChange to set the same bit.
 * executeBindings takes a snapshot of the bits, clears them, reads only the flagged fields and
 * pushes them into the edit texts. The text watchers that carry the inverse listeners are attached
 * only on a full pass, bit 0x8, which invalidateAll sets.
 */
package com.galrafen.yun.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrafen.yun.R;

public class SearchEditIpLayoutBindingImpl extends SearchEditIpLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 4 to 9 hold views without binding expressions. Slots 0 to 3 hold the root and the
     * three edit texts found by tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.tv1, 5);
        sViewsWithIds.put(R.id.tv2, 6);
        sViewsWithIds.put(R.id.tv3, 7);
        sViewsWithIds.put(R.id.sure, 8);
        sViewsWithIds.put(R.id.cancle, 9);
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener gatewayandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on each text change in gateway and copies the current text into mGat; the copy is
        // skipped when mGat is null, so text typed before setGat is dropped. The set reports field
        // id 0, so onChangeGat marks bit 0x4 and a rebind follows. The text adapter then sees
        // equal text and leaves the view unchanged, which stops the loop.
        @Override
        public void onChange() {
            // Inverse of mGat.get()
            //         is mGat.set((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(gateway);
            // mGat
            androidx.databinding.ObservableField<java.lang.String> mGat = SearchEditIpLayoutBindingImpl.this.mGat;
            // mGat != null
            boolean mGatJavaLangObjectNull = false;



            mGatJavaLangObjectNull = (mGat) != (null);
            if (mGatJavaLangObjectNull) {




                mGat.set(callbackArg_0);
            }
        }
    };
    /**
     * Uses the same pattern for password: its text goes into mNet, the field that setNet sets.
     */
    private androidx.databinding.InverseBindingListener passwordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mNet.get()
            //         is mNet.set((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(password);
            // mNet != null
            boolean mNetJavaLangObjectNull = false;
            // mNet
            androidx.databinding.ObservableField<java.lang.String> mNet = SearchEditIpLayoutBindingImpl.this.mNet;



            mNetJavaLangObjectNull = (mNet) != (null);
            if (mNetJavaLangObjectNull) {




                mNet.set(callbackArg_0);
            }
        }
    };
    /**
     * Uses the same pattern for userName: its text goes into mIp, the field that setIp sets.
     */
    private androidx.databinding.InverseBindingListener userNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mIp.get()
            //         is mIp.set((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(userName);
            // mIp
            androidx.databinding.ObservableField<java.lang.String> mIp = SearchEditIpLayoutBindingImpl.this.mIp;
            // mIp != null
            boolean mIpJavaLangObjectNull = false;



            mIpJavaLangObjectNull = (mIp) != (null);
            if (mIpJavaLangObjectNull) {




                mIp.set(callbackArg_0);
            }
        }
    };

    /**
     * mapBindings fills ten slots from the view tree. The private constructor casts them into the
     * argument order of the base constructor, which differs from slot order (cancle is slot 9,
     * root is slot 0).
     */
    public SearchEditIpLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private SearchEditIpLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.widget.EditText) bindings[1]
            );
        this.gateway.setTag(null);
        this.password.setTag(null);
        this.root.setTag(null);
        this.userName.setTag(null);
        // invalidateAll replaces the all-ones start value with 0x8, so the first pass sets all
        // three texts and attaches the watchers.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x8 is part of each mask 0x9, 0xa and 0xc and is also tested alone, so one pass
     * refreshes every text and reattaches the watchers.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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

    /**
     * Ids 94, 126 and 82 are the ids the setters pass to notifyPropertyChanged. An unknown id
     * returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (94 == variableId) {
            setIp((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (126 == variableId) {
            setNet((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (82 == variableId) {
            setGat((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGat(@Nullable androidx.databinding.ObservableField<java.lang.String> Gat) {
        // Slot 2 must match case 2 in onFieldChange. Ip uses slot 0 and Net uses slot 1.
        updateRegistration(2, Gat);
        this.mGat = Gat;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }
    @Override
    public void setIp(@Nullable androidx.databinding.ObservableField<java.lang.String> Ip) {
        // Registering slot 0 again drops the listener on any earlier Ip observable, so only the
        // newest one triggers rebinds.
        updateRegistration(0, Ip);
        this.mIp = Ip;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }
    @Override
    public void setNet(@Nullable androidx.databinding.ObservableField<java.lang.String> Net) {
        updateRegistration(1, Net);
        this.mNet = Net;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(126);
        super.requestRebind();
    }

    /**
     * Dispatches by the slot number given to updateRegistration. A slot outside 0 to 2 returns
     * false and causes no rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIp((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeNet((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeGat((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0, the id that ObservableField.set reports, marks bit 0x1; any other id
     * returns false.
     */
    private boolean onChangeIp(androidx.databinding.ObservableField<java.lang.String> Ip, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNet(androidx.databinding.ObservableField<java.lang.String> Net, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGat(androidx.databinding.ObservableField<java.lang.String> Gat, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Taking and zeroing the flags under the lock lets a change that lands during the pass set a
     * new bit and schedule another pass.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> ip = null;
        androidx.databinding.ObservableField<java.lang.String> net = null;
        java.lang.String netGet = null;
        java.lang.String ipGet = null;
        androidx.databinding.ObservableField<java.lang.String> gat = null;
        java.lang.String gatGet = null;

        ip = mIp;
        net = mNet;
        gat = mGat;

        // For example, after setNet alone the flags are 0x2, so 0x9 and 0xc fail, 0xa passes and
        // only the password text is rewritten. After invalidateAll, the flags are 0x8 and all
        // three masks pass.
        if ((dirtyFlags & 0x9L) != 0) {



                if (ip != null) {
                    // read mIp.get()
                    ipGet = ip.get();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {



                if (net != null) {
                    // read mNet.get()
                    netGet = net.get();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {



                if (gat != null) {
                    // read mGat.get()
                    gatGet = gat.get();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gateway, gatGet);
        }
        // setTextWatcher replaces the watcher it attached before, so running this block on each
        // full pass does not stack listeners.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.gateway, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, gatewayandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.password, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.userName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, userNameandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.password, netGet);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // A null ipGet, which comes from a null mIp, is passed to setText unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userName, ipGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
