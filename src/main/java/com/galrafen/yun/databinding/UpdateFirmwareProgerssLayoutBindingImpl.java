/*
 * Mirrors the progress and status observable strings into two text views, writing the raw values
 * with no label. Each setter moves the change listener to the new field, sets its dirty bit (0x1
 * for status, 0x2 for progress) and requests a rebind. onFieldChange sets the same bits when a
 * registered field changes. executeBindings snapshots and clears the flags, reads only the fields
 * whose bit or the full-refresh bit 0x4 is set, and updates the matching views.
 */
package com.galrafen.yun.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrafen.yun.R;

public class UpdateFirmwareProgerssLayoutBindingImpl extends UpdateFirmwareProgerssLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the circle is found by id, in slot 3. Slots 1 and 2 are the two text views, found
        // by their binding tags.
        sViewsWithIds.put(R.id.circle, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public UpdateFirmwareProgerssLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root, the two text views and the circle.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private UpdateFirmwareProgerssLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.galrafen.yun.view.CircleProgressView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progress.setTag(null);
        this.status.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone passes both masks 0x5 and 0x6, so a full refresh rewrites both texts.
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
        // 213 selects status and 148 selects progress, the same ids the setters notify. Any other
        // id returns false.
        if (213 == variableId) {
            setStatus((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (148 == variableId) {
            setProgress((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProgress(@Nullable androidx.databinding.ObservableField<java.lang.String> Progress) {
        // Slot 1 and flag 0x2 belong to progress and must match case 1 in onFieldChange and mask
        // 0x6. Status uses slot 0 and 0x1, the reverse of the setter order here.
        updateRegistration(1, Progress);
        this.progressValue = Progress;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(148);
        requestRebind();
    }
    @Override
    public void setStatus(@Nullable androidx.databinding.ObservableField<java.lang.String> Status) {
        updateRegistration(0, Status);
        this.statusValue = Status;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(213);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number picks the handler: 0 is status and 1 is progress, the same order as the
        // updateRegistration calls.
        switch (localFieldId) {
            case 0 :
                return onChangeStatus((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeProgress((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStatus(androidx.databinding.ObservableField<java.lang.String> Status, int fieldId) {
        // Only fieldId 0, a whole-value change, marks the text dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProgress(androidx.databinding.ObservableField<java.lang.String> Progress, int fieldId) {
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
        // Taking and clearing the flags under the lock keeps changes made during this pass for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> status = statusValue;
        androidx.databinding.ObservableField<java.lang.String> progress = progressValue;
        java.lang.String progressGet = null;
        java.lang.String statusGet = null;

        // Mask 0x5 is the status bit plus full refresh. For example, a progress change alone gives
        // 0x2, and 0x2 & 0x5 is 0, so status is not read.
        if ((dirtyFlags & 0x5L) != 0) {

                // A null field leaves statusGet null, and setText then gets null, which a TextView
                // shows as empty.
                if (status != null) {
                    // read status.get()
                    statusGet = status.get();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

                if (progress != null) {
                    // read progress.get()
                    progressGet = progress.get();
                }
        }
        // Each text view is written only when its own mask matches. The order of the two writes
        // does not matter because they touch different views.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.progress, progressGet);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.status, statusGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): status
        flag 1 (0x2L): progress
        flag 2 (0x4L): all bindings
    flag mapping end*/
}
