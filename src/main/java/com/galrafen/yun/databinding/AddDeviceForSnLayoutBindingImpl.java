/*
 * Keeps the product key EditText and an ObservableField<String> sn in step, in both directions.
 * setSn and changes inside the field set bit 0x1, and invalidateAll sets bit 0x2. executeBindings
 * takes and clears the bits: either bit rewrites the text, but only 0x2 attaches the text watcher.
 * The watcher's listener writes each edit back into whichever field is held at that moment.
 */
package com.galrafen.yun.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;

public class AddDeviceForSnLayoutBindingImpl extends AddDeviceForSnLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root and slot 1 the EditText, which is found by its layout tag rather than
        // by id. These ids fill slots 2 to 7.
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.adddevice_layout_product_icon, 3);
        sViewsWithIds.put(R.id.adddevice_layout_product_scan, 4);
        sViewsWithIds.put(R.id.adddevice_layout_line1, 5);
        sViewsWithIds.put(R.id.adddevice_layout_no_product_key_found, 6);
        sViewsWithIds.put(R.id.adddevice_layout_add_sure, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AddDeviceForSnLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AddDeviceForSnLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers come from sViewsWithIds; for example, slot 7 is the add_sure view. The
        // order must match the base constructor's parameters.
        super(bindingComponent, root
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (com.galrafen.yun.view.TitleViewForStandard) bindings[2]
            );
        // Clears the tag that mapBindings used to find the EditText.
        this.adddeviceLayoutProductKey.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones starting flags with 0x2, so the first pass sets the text and
        // installs the watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // An unknown id returns false and leaves mSn unchanged.
        if (201 == variableId) {
            setSn((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSn(@Nullable androidx.databinding.ObservableField<java.lang.String> Sn) {
        // Local id 0 is the case that onFieldChange routes to onChangeSn. Registering a different
        // field replaces the previous field's registration.
        updateRegistration(0, Sn);
        this.mSn = Sn;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(201);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSn((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSn(androidx.databinding.ObservableField<java.lang.String> Sn, int fieldId) {
        // ObservableField reports a changed value with field id 0. Any other id causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags under the lock means a change that arrives during this
        // pass sets new bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> sn = mSn;
        java.lang.String snGet = null;

        // Example: after setSn, only 0x1 is pending. 0x1 & 0x3 is non-zero, so the text is
        // rewritten, but 0x1 & 0x2 is zero, so no second watcher is attached.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null field leaves snGet null, and that null is what setText receives.
                if (sn != null) {
                    // read sn.get()
                    snGet = sn.get();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.adddeviceLayoutProductKey, snGet);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // The watcher is attached only when the setup bit is set, so value changes alone never
            // add another.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.adddeviceLayoutProductKey, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, adddeviceLayoutProductKeyandroidTextAttrChanged);
        }
    }
    // callback impl #0
    private InverseBindingListener adddeviceLayoutProductKeyandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mSn.get()
            //         is mSn.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(adddeviceLayoutProductKey);
            // localize variables for thread safety
            // mSn != null
            boolean mSnJavaLangObjectNull = false;
            // mSn
            androidx.databinding.ObservableField<java.lang.String> mSn = null;



            // The field is read at edit time, so edits made before setSn runs, or while mSn is
            // null, stay only in the view.
            mSn = AddDeviceForSnLayoutBindingImpl.this.mSn;
            mSnJavaLangObjectNull = (mSn) != (null);
            if (mSnJavaLangObjectNull) {




                // This set call fires onChangeSn, which marks 0x1 and schedules a rebind that
                // writes the same text back.
                mSn.set(callbackArg_0);
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sn
        flag 1 (0x2L): null
    flag mapping end*/
}
