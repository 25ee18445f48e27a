/*
 * Turns two ObservableField<Boolean> inputs into the text of one AppCompatTextView and the
 * visibility of another. setSelectAll and setTvShow register each field in its own observed slot
 * and set a dirty bit, and onFieldChange routes later value changes from those slots to the same
 * bits. executeBindings clears the flags under the instance lock and updates only the views whose
 * bits are set. Bit 1 is select-all, bit 2 is tvShow, and bit 4, set by invalidateAll, also
 * applies a fixed left drawable and text colour that nothing else changes.
 */
package com.galrafen.yun.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.galrafen.yun.R;
import com.galrafen.yun.view.TitleViewForStandard;

public class I8hLanSearchAddDeviceLayoutBindingImpl extends I8hLanSearchAddDeviceLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;

    @NonNull
    private final ConstraintLayout mboundView0;

    @NonNull
    private final AppCompatTextView mboundView1;

    @NonNull
    private final AppCompatTextView mboundView2;

    static {
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.select_all, 4);
        sViewsWithIds.put(R.id.reset_search, 5);
        sViewsWithIds.put(R.id.edits, 6);
        sViewsWithIds.put(R.id.rl, 7);
        sViewsWithIds.put(R.id.fl, 8);
    }

    public I8hLanSearchAddDeviceLayoutBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // mapBindings fills 9 slots; slots 0 to 2 are the root and the two text views that this
        // class keeps privately.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        String selectText;
        synchronized (this) {
            // Swapping the flags to zero under the lock keeps changes that arrive mid-pass for the
            // next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ObservableField observableField = this.selectAllField;
        ObservableField tvShowField = this.tvShow;
        int visibility = 0;
        Boolean bool = null;
        // 5 is 4 | 1. safeUnbox turns a null field or a null value into false, so the label reads
        // select_all unless the field holds true, in which case it reads no_select_all.
        if ((dirtyFlags & 5) != 0) {
            boolean allSelected = ViewDataBinding.safeUnbox(observableField != null ? (Boolean) observableField.get() : null);
            if ((dirtyFlags & 5) != 0) {
                if (allSelected) {
                    dirtyFlags |= 64;
                } else {
                    dirtyFlags |= 32;
                }
            }
            if (allSelected) {
                selectText = this.mboundView1.getResources().getString(R.string.no_select_all);
            } else {
                selectText = this.mboundView1.getResources().getString(R.string.select_all);
            }
        } else {
            selectText = null;
        }
        // 6 is 4 | 2. visibility starts at 0 (VISIBLE) and becomes 8 (GONE) when tvShow is null,
        // holds null or holds false.
        long tvShowFlags = dirtyFlags & 6;
        if (tvShowFlags != 0) {
            if (tvShowField != null) {
                bool = (Boolean) tvShowField.get();
            }
            boolean shown = ViewDataBinding.safeUnbox(bool);
            if (tvShowFlags != 0) {
                if (shown) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }
            if (!shown) {
                visibility = 8;
            }
        }
        // Bit 4 comes only from invalidateAll, so the drawable and colour are applied on the first
        // pass and on full invalidations, not on select-all changes.
        if ((dirtyFlags & 4) != 0) {
            TextViewBindingAdapter.setDrawableLeft(this.mboundView1, getRoot().getContext().getDrawable(R.mipmap.alarm_select_no));
            this.mboundView1.setTextColor(getRoot().getContext().getResources().getColor(R.color.font_base_color_new));
        }
        if ((dirtyFlags & 5) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, selectText);
        }
        if ((dirtyFlags & 6) != 0) {
            this.mboundView2.setVisibility(visibility);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit, including the constructor's all-ones value, counts as pending.
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assigned, not ORed; because masks 5 and 6 both include 4, this refreshes everything.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is selectAllField and slot 1 is tvShow, matching the updateRegistration calls in
        // the setters; any other slot returns false.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            return onChangeTvShow((ObservableField) object, fieldId);
        }
        return onChangeSelectAll((ObservableField) object, fieldId);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object value) {
        // 178 selects select-all and 247 selects tvShow; any other id returns false so the caller
        // knows the variable is not in this layout.
        if (178 == variableId) {
            setSelectAll((ObservableField) value);
        } else if (247 != variableId) {
            return false;
        } else {
            setTvShow((ObservableField) value);
        }
        return true;
    }

    private I8hLanSearchAddDeviceLayoutBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (ConstraintLayout) bindings[6], (FrameLayout) bindings[8], (ConstraintLayout) bindings[5], (RecyclerView) bindings[7], (ConstraintLayout) bindings[4], (TitleViewForStandard) bindings[3]);
        // Set to all ones before invalidateAll replaces it with 4.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    private boolean onChangeSelectAll(ObservableField observableField, int fieldId) {
        // ObservableField reports value changes with field id 0, so only that id marks the label
        // dirty.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTvShow(ObservableField observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override // com.galrafen.yun.databinding.I8hLanSearchAddDeviceLayoutBinding
    public void setSelectAll(@Nullable ObservableField<Boolean> observableField) {
        // Registering before storing moves the listener to the new field; bit 1 then refreshes
        // only the label.
        updateRegistration(0, observableField);
        this.selectAllField = observableField;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(178);
        requestRebind();
    }

    @Override // com.galrafen.yun.databinding.I8hLanSearchAddDeviceLayoutBinding
    public void setTvShow(@Nullable ObservableField<Boolean> observableField) {
        // Same order as setSelectAll; bit 2 refreshes only the second text view's visibility.
        updateRegistration(1, observableField);
        this.tvShow = observableField;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(247);
        requestRebind();
    }
}
