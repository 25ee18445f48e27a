/*
 * Builds the preview binding. The public constructor has ViewDataBinding.mapBindings walk the root
 * into a 25-slot array, and the private constructor hands slots 1 to 24 to the parent in the same
 * order. Dirty state is a single bit: invalidateAll sets it and schedules a rebind, and
 * executeBindings only clears it because no view reads the variables. Of the two variables, only
 * fullscreen can be set through setVariable, and only its setter announces a property change.
 */
package com.galrafen.yun.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;

/**
 * Finds the views of R.layout.preview_gun_ball_layout by id (the root by its tag); the layout binds no expressions, so the
 * variables are only kept for the screen.
 */
public class PreviewGunBallLayoutBindingImpl extends PreviewGunBallLayoutBinding {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array, and each slot must match the cast at
     * the same index in the private constructor. For example, R.id.ptz_position goes to slot 17,
     * which is cast to PTZPositionView.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.calibration, 1);
        sViewsWithIds.put(R.id.cl_ptz, 2);
        sViewsWithIds.put(R.id.clarity, 3);
        sViewsWithIds.put(R.id.drive, 4);
        sViewsWithIds.put(R.id.fl, 5);
        sViewsWithIds.put(R.id.focus_add, 6);
        sViewsWithIds.put(R.id.focus_reduce, 7);
        sViewsWithIds.put(R.id.gl, 8);
        sViewsWithIds.put(R.id.gl2, 9);
        sViewsWithIds.put(R.id.ivClose, 10);
        sViewsWithIds.put(R.id.media_play, 11);
        sViewsWithIds.put(R.id.media_play_layout_loding, 12);
        sViewsWithIds.put(R.id.monitor, 13);
        sViewsWithIds.put(R.id.open_list, 14);
        sViewsWithIds.put(R.id.playback, 15);
        sViewsWithIds.put(R.id.ptz, 16);
        sViewsWithIds.put(R.id.ptz_position, 17);
        sViewsWithIds.put(R.id.shot, 18);
        sViewsWithIds.put(R.id.smart_rlue, 19);
        sViewsWithIds.put(R.id.talk, 20);
        sViewsWithIds.put(R.id.title, 21);
        sViewsWithIds.put(R.id.video, 22);
        sViewsWithIds.put(R.id.zoom_add, 23);
        sViewsWithIds.put(R.id.zoom_reduce, 24);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starts with all bits set, so hasPendingBindings is true even before the constructor's
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public PreviewGunBallLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 slots means slot 0 for the root plus the 24 id-mapped views; adding an id to the
        // table requires raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    private PreviewGunBallLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (com.galrafen.yun.view.IconTextView) bindings[1]
                , (android.view.View) bindings[2]
                , (com.galrafen.yun.view.IconTextView) bindings[3]
                , (com.galrafen.yun.view.IconTextView) bindings[4]
                , (android.widget.FrameLayout) bindings[5]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[7]
                , (androidx.constraintlayout.widget.Guideline) bindings[8]
                , (androidx.constraintlayout.widget.Guideline) bindings[9]
                , (android.widget.ImageView) bindings[10]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
                , (com.galrafen.yun.view.IconTextView) bindings[13]
                , (android.widget.ImageView) bindings[14]
                , (com.galrafen.yun.view.IconTextView) bindings[15]
                , (com.galrafen.yun.view.IconTextView) bindings[16]
                , (com.galrafen.yun.view.PTZPositionView) bindings[17]
                , (com.galrafen.yun.view.IconTextView) bindings[18]
                , (com.galrafen.yun.view.IconTextView) bindings[19]
                , (com.galrafen.yun.view.IconTextView) bindings[20]
                , (com.galrafen.yun.view.TitleViewForStandard) bindings[21]
                , (com.galrafen.yun.view.IconTextView) bindings[22]
                , (android.widget.ImageView) bindings[23]
                , (android.widget.ImageView) bindings[24]
        );
        // Slot 0 is the root found through its layout tag; clearing that tag frees it, and
        // setRootTag then records this binding on the root view.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces one initial binding pass, which here only resets the dirty bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are read and written only under the instance lock, so a set from one thread
        // and a clear in executeBindings cannot interleave.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from invalidateAll until executeBindings resets the flags to zero.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 81 is recognised. Every other id returns false so the caller knows it was not
        // handled, which means setShowPtz can only be called directly.
        if (81 == variableId) {
            setFullscreen((androidx.databinding.ObservableField<Boolean>) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFullscreen(@Nullable androidx.databinding.ObservableField<Boolean> fullscreen) {
        this.mFullscreen = fullscreen;
        // Announces the change under id 81, the same id setVariable maps to this setter; no rebind
        // is requested because no view depends on the value.
        notifyPropertyChanged(81);
    }

    @Override
    public void setShowPtz(@Nullable androidx.databinding.ObservableField<Boolean> showPtz) {
        // Only stores the field: no property notification and no rebind follow.
        this.mShowPtz = showPtz;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered (the local field count is 0), so no field change can
        // ever mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears the pending state; there are no expressions to apply to views.
            mDirtyFlags = 0;
        }
    }
}
