/*
 * Binds a light-strategy screen: the tvLightStrategy view shows the string in the model
 * observable, and the speed view shows the integer in the speed observable after
 * PlayLayoutUtils.calculateInternetSpeed formats it. Each setter registers its ObservableField in
 * a listener slot, sets a bit in mDirtyFlags and requests a rebind, and onFieldChange sets the
 * same bit when a registered field changes. executeBindings takes and clears the bits under the
 * object lock, then rewrites only the text views whose own bit or the full-refresh bit 0x4 is set.
 */
package com.galrafen.yun.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrafen.yun.R;

public class DeviceLightStrategyLayoutBindingImpl extends DeviceLightStrategyLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // sViewsWithIds maps views found only by id to slots 3 to 7 of the array mapBindings
        // fills; slots 0 to 2 hold the root and two TextViews.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.video, 4);
        sViewsWithIds.put(R.id.cl_light_strategy, 5);
        sViewsWithIds.put(R.id.ivLightStrategy, 6);
        sViewsWithIds.put(R.id.fl, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DeviceLightStrategyLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is given 8 slots, one more than the highest index in sViewsWithIds, so any
        // larger index added there needs this count raised too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DeviceLightStrategyLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.galrafen.yun.view.NewMediaPlayLayout) bindings[4]
            , (com.galrafen.yun.view.TitleViewForStandard) bindings[3]
            , bindingComponent
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags on the root and on the two text views this binding writes to, then tags
        // the root with this binding and marks everything dirty so the first executeBindings fills
        // both texts.
        this.mboundView0.setTag(null);
        this.speed.setTag(null);
        this.tvLightStrategy.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 alone matches both masks 0x5 and 0x6 in
                // executeBindings, so both texts are rewritten.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 119 and 203 are the same ids that setModel and setSpeed pass to notifyPropertyChanged;
        // any other id leaves the binding untouched and returns false.
        if (119 == variableId) {
            setModel((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (203 == variableId) {
            setSpeed((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable androidx.databinding.ObservableField<java.lang.String> Model) {
        // Slot 0 must match case 0 in onFieldChange so that later changes to this field set bit
        // 0x1.
        updateRegistration(0, Model);
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }
    @Override
    public void setSpeed(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Speed) {
        // Slot 1 pairs with case 1 in onFieldChange and bit 0x2.
        updateRegistration(1, Speed);
        this.speedValue = Speed;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(203);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change from a registered field by the slot it was registered under; returning
        // true lets ViewDataBinding schedule a rebind, while false leaves the views as they are.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeSpeed((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(androidx.databinding.ObservableField<java.lang.String> Model, int fieldId) {
        // Only field id 0, which ObservableField reports when its whole value is set, marks model
        // dirty; other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSpeed(androidx.databinding.ObservableField<java.lang.Integer> Speed, int fieldId) {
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
        synchronized(this) {
            // Copies and clears the flags under the lock, so a setter or field change that arrives
            // while the views are being written sets a fresh bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> model = this.model;
        java.lang.Integer speedValueGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> speedValue = this.speedValue;
        java.lang.String modelGet = null;
        java.lang.String speedInternetSpeed = null;

        // 0x5 means model or full refresh; for example, after only setSpeed the flags are 0x2, so
        // this block and the tvLightStrategy update are skipped while the speed text is
        // recomputed.
        if ((dirtyFlags & 0x5L) != 0) {
                if (model != null) {
                    // read model.get()
                    modelGet = model.get();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // speedValueGet stays null when no speed field is set or the field holds null, and
                // it is still passed to calculateInternetSpeed.
                if (speedValue != null) {
                    // read speed.get()
                    speedValueGet = speedValue.get();
                }


                // read com.galrafen.yun.util.PlayLayoutUtils.calculateInternetSpeed(speedValueGet)
                speedInternetSpeed = com.galrafen.yun.util.PlayLayoutUtils.calculateInternetSpeed(speedValueGet);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.speed, speedInternetSpeed);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLightStrategy, modelGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): speed
        flag 2 (0x4L): null
    flag mapping end*/
}
