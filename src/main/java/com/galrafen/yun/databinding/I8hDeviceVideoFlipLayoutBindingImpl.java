/*
 * Drives two text views on the video-flip layout from the model and speed fields. The model text
 * comes from LightingConfigFragmentUtil.videoFilp and the speed text from
 * PlayLayoutUtils.calculateInternetSpeed. Setters and field-change callbacks raise dirty bits 0x1
 * and 0x2, and invalidateAll sets 0x4. executeBindings consumes the bits under the object lock and
 * updates only the matching view. The root ConstraintLayout is kept in a private field because the
 * base class exposes none for it.
 */
package com.galrafen.yun.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;

public class I8hDeviceVideoFlipLayoutBindingImpl extends I8hDeviceVideoFlipLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with ids but no expressions go to slots 3 to 7. Slots 0 to 2 are the root, speed
        // and light_open_tv, which mapBindings finds through their binding tags.
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.video, 4);
        sViewsWithIds.put(R.id.light_open_cl, 5);
        sViewsWithIds.put(R.id.light_open_im, 6);
        sViewsWithIds.put(R.id.fl, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public I8hDeviceVideoFlipLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots, numbered 0 to 7. Slot 7 for fl is the highest and must stay below this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private I8hDeviceVideoFlipLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot index and cast must line up with the base constructor's parameter order: fl,
        // lightOpenCl, lightOpenIm, lightOpenTv, speed, title, video.
        super(bindingComponent, root
            , (android.widget.FrameLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (com.galrafen.yun.view.TitleViewForStandard) bindings[3]
            , (com.i8h.ipconnection.view.I8hPlayLayout) bindings[4]
            );
        // Clears the binding tags that mapBindings read to find the tagged views.
        this.lightOpenTv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.speed.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone reaches both branches through masks 0x5 and 0x6, so the first pass
                // fills both text views.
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
        // The ids 119 and 203 must equal those passed to notifyPropertyChanged in setModel and
        // setSpeed.
        if (119 == variableId) {
            setModel((androidx.databinding.ObservableField<java.lang.Integer>) variable);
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
    public void setModel(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Model) {
        // Local field id 0 must match case 0 in onFieldChange. setSpeed uses 1, and both stay below the count
        // of 2 given to the base constructor.
        updateRegistration(0, Model);
        this.modelValue = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }
    @Override
    public void setSpeed(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Speed) {
        // Passing null unregisters slot 1, so later changes in the previous speed field no longer
        // reach onChangeSpeed.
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
        switch (localFieldId) {
        case 0 :
            return onChangeModel((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        case 1 :
            return onChangeSpeed((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(androidx.databinding.ObservableField<java.lang.Integer> Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSpeed(androidx.databinding.ObservableField<java.lang.Integer> Speed, int fieldId) {
        // Only a whole-value change (fieldId 0) marks speed dirty. The return value tells the base
        // class whether to schedule a rebind.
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
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a notification arriving mid-pass sets bits that a
            // later pass will see.
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.Integer> modelValue = this.modelValue;
        androidx.databinding.ObservableField<java.lang.Integer> speedValue = this.speedValue;
        java.lang.String modelInt = null;
        java.lang.Integer speedValueGet = null;
        java.lang.String speedInt = null;

        // The whole field object, possibly null, goes to videoFilp rather than its value, so
        // handling of a null field or value is left to that method.
        if ((dirtyFlags & 0x5L) != 0) {

            // read LightingConfigFragmentUtil.videoFilp(model)
            modelInt = com.galrafen.yun.util.LightingConfigFragmentUtil.videoFilp(modelValue);
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // speedValueGet stays an Integer and is not unboxed. It is null when the field is
                // null or holds null, and it is passed to calculateInternetSpeed as is.
                if (speedValue != null) {
                    // read speed.get()
                    speedValueGet = speedValue.get();
                }

                // read PlayLayoutUtils.calculateInternetSpeed(speed.get())
                speedInt = com.galrafen.yun.util.PlayLayoutUtils.calculateInternetSpeed(speedValueGet);
        }
        // Example: if only setSpeed ran, the flags are 0x2. Then 0x2 & 0x5 is 0, so lightOpenTv
        // keeps its text, while 0x2 & 0x6 is nonzero, so speed is rewritten.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lightOpenTv, modelInt);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.speed, speedInt);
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
