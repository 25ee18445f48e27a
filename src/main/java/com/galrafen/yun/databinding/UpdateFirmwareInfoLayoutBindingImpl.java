/*
 * Shows two firmware version strings, each prefixed with a localized label, in two text views of
 * an update screen. The setters and the change callbacks set bits in mDirtyFlags and request a
 * rebind: 0x1 for the new version, 0x2 for the current version, and 0x4 for a full refresh.
 * executeBindings takes the flags and clears them under the lock, then rewrites only the text
 * views whose own bit or the full-refresh bit is set. The constructor places the inflated views
 * into slots, hands them to the superclass and calls invalidateAll, so the first pass writes both
 * texts.
 */
package com.galrafen.yun.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrafen.yun.R;

public class UpdateFirmwareInfoLayoutBindingImpl extends UpdateFirmwareInfoLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps ids of views that carry no binding expression to their slot. Slots 0 to 2 are left
        // for the root and the two text views the constructor untags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.update_log, 4);
        sViewsWithIds.put(R.id.rv, 5);
        sViewsWithIds.put(R.id.tv, 6);
        sViewsWithIds.put(R.id.fl, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public UpdateFirmwareInfoLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight is the slot count, indices 0 to 7: the root, two bound text views and the five
        // id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private UpdateFirmwareInfoLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.FrameLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.galrafen.yun.view.TitleViewForStandard) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags on the root and the two bound text views once mapBindings has placed
        // them in slots.
        this.mboundView0.setTag(null);
        this.newVersion.setTag(null);
        this.nowVersion.setTag(null);
        // Links this binding to the root view so the library's lookup from a view finds it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 alone passes both masks 0x5 and 0x6 in
                // executeBindings, so every text is redone.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the all-ones value the field starts
            // with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 128 and 131 are the same ids the setters pass to notifyPropertyChanged. Any other id
        // returns false and stores nothing.
        if (128 == variableId) {
            setNewVersion((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (131 == variableId) {
            setNowVersion((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNewVersion(@Nullable androidx.databinding.ObservableField<java.lang.String> NewVersion) {
        // Slot 0 and flag 0x1 belong to newVersion. They must match case 0 in onFieldChange and mask 0x5
        // below.
        updateRegistration(0, NewVersion);
        this.newVersionValue = NewVersion;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports the variable change to property listeners on this binding. requestRebind then
        // schedules executeBindings.
        notifyPropertyChanged(128);
        requestRebind();
    }
    @Override
    public void setNowVersion(@Nullable androidx.databinding.ObservableField<java.lang.String> NowVersion) {
        // Slot 1 and flag 0x2 belong to nowVersion and must match case 1 in onFieldChange and mask
        // 0x6. Passing null drops the listener on the old field.
        updateRegistration(1, NowVersion);
        this.nowVersionValue = NowVersion;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(131);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. A true result tells the framework
        // to rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeNewVersion((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeNowVersion((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNewVersion(androidx.databinding.ObservableField<java.lang.String> NewVersion, int fieldId) {
        // fieldId 0 is what ObservableField.set reports for a whole-value change. Other ids leave
        // the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNowVersion(androidx.databinding.ObservableField<java.lang.String> NowVersion, int fieldId) {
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
        // Copying and clearing the flags together means a change that arrives during this pass
        // sets fresh bits for another pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> newVersion = newVersionValue;
        androidx.databinding.ObservableField<java.lang.String> nowVersion = nowVersionValue;
        java.lang.String newVersionGet = null;
        java.lang.String newVersionText = null;
        java.lang.String nowVersionGet = null;
        java.lang.String nowVersionText = null;

        // 0x5 is the newVersion bit plus the full-refresh bit. After only setNowVersion,
        // dirtyFlags is 0x2, 0x2 & 0x5 is 0, and this text is skipped.
        if ((dirtyFlags & 0x5L) != 0) {

                if (newVersion != null) {
                    // read newVersion.get()
                    newVersionGet = newVersion.get();
                }
                // Java string concatenation turns a null field or null value into the label, a
                // space and the word null.
                newVersionText = getRoot().getContext().getString(R.string.latest_firmware_version) + " " + newVersionGet;
        }
        if ((dirtyFlags & 0x6L) != 0) {

                if (nowVersion != null) {
                    // read nowVersion.get()
                    nowVersionGet = nowVersion.get();
                }
                nowVersionText = getRoot().getContext().getString(R.string.current_firmware_version) + " " + nowVersionGet;
        }
        // setText from TextViewBindingAdapter returns early when the new text matches what is
        // already shown.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newVersion, newVersionText);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nowVersion, nowVersionText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): newVersion
        flag 1 (0x2L): nowVersion
        flag 2 (0x4L): all bindings
    flag mapping end*/
}
