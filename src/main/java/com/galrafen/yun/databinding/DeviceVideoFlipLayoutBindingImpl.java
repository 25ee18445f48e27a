/*
 * Keeps two text labels of a flip-video layout in step with two observable integer fields, model
 * and speed. The setters and field-change callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings then takes those bits and clears them under the lock, and rewrites only
 * the labels whose bits are set. The light-open label gets its text from
 * LightingConfigFragmentUtil.videoFilp, which is passed the model field itself. The speed label
 * gets its text from PlayLayoutUtils.calculateInternetSpeed, which is passed the speed field's
 * current value.
 */
package com.galrafen.yun.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;

import com.galrafen.yun.R;
import com.galrafen.yun.util.LightingConfigFragmentUtil;
import com.galrafen.yun.util.PlayLayoutUtils;

public class DeviceVideoFlipLayoutBindingImpl extends DeviceVideoFlipLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 3 to 7 hold views found by id, and the 8 passed to mapBindings is the array size,
        // so any new id needs a free slot below that size or a larger count.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.video, 4);
        sViewsWithIds.put(R.id.light_open_cl, 5);
        sViewsWithIds.put(R.id.light_open_im, 6);
        sViewsWithIds.put(R.id.fl, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // bit 0x1: model, bit 0x2: speed, bit 0x4: full rebind
    private long mDirtyFlags = -1L;

    public DeviceVideoFlipLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DeviceVideoFlipLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.galrafen.yun.view.NewMediaPlayLayout) bindings[4]
            , (com.galrafen.yun.view.TitleViewForStandard) bindings[3]
            , bindingComponent
            );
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
                // The value is assigned rather than OR-ed, because 0x4 alone is enough: both masks
                // tested in executeBindings (0x5 and 0x6) include it.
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
        // These ids match the ones each setter passes to notifyPropertyChanged. An unknown id
        // changes nothing and returns false.
        if (119 == variableId) {
            setModel((ObservableField) variable);
        }
        else if (203 == variableId) {
            setSpeed((ObservableField) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable ObservableField<Integer> Model) {
        // The second argument is the local field id that onFieldChange() switches on. Keep it in step with
        // case 0 there.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }
    @Override
    public void setSpeed(@Nullable ObservableField<Integer> Speed) {
        // Registration 1 pairs with case 1 in onFieldChange, so a later set() on this field marks
        // bit 0x2.
        updateRegistration(1, Speed);
        this.mSpeed = Speed;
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
                return onChangeModel((ObservableField) object, fieldId);
            case 1 :
                return onChangeSpeed((ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(ObservableField<Integer> Model, int fieldId) {
        // An ObservableField reports its own set() with field id 0. Returning true asks the
        // framework to rebind, while any other id leaves the flags untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSpeed(ObservableField<Integer> Speed, int fieldId) {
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
            // The snapshot and clear use the same lock as the setters, so a change that arrives
            // mid-pass sets a fresh bit for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String lightOpenText = null;
        java.lang.String speedText = null;
        ObservableField model = mModel;
        ObservableField speed = mSpeed;

        // 0x5 means model or full rebind. Example: after only setSpeed, dirtyFlags is 0x2; 0x2 &
        // 0x5 is 0, so the light-open text is left alone, while 0x2 & 0x6 is non-zero and the
        // speed text is rebuilt.
        if ((dirtyFlags & 0x5L) != 0) {
            lightOpenText = LightingConfigFragmentUtil.videoFilp(model);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // When no speed field is set, null is passed through as an Integer instead of being
            // unboxed, so nothing is dereferenced here.
            speedText = PlayLayoutUtils.calculateInternetSpeed(speed != null ? (Integer) speed.get() : null);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lightOpenTv, lightOpenText);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.speed, speedText);
        }
    }
}
