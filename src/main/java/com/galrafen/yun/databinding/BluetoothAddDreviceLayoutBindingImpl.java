/*
 * Fills BluetoothAddDreviceLayoutBinding's views and keeps the text of tv3 in step with the time
 * variable. setTime registers the field as observed slot 0, sets dirty bit 0x1 and requests a
 * rebind, and a later change inside the field arrives through onFieldChange and sets the same bit.
 * invalidateAll sets bit 0x2 instead. executeBindings takes and clears the flags under the lock,
 * and when either bit is set it formats the time value through TimeUtils.countdownFormat and
 * writes it to tv3.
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

import com.galrafen.yun.R;
import com.galrafen.yun.util.TimeUtils;
import com.galrafen.yun.view.RadarView;
import com.galrafen.yun.view.TitleViewForStandard;

public class BluetoothAddDreviceLayoutBindingImpl extends BluetoothAddDreviceLayoutBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout mboundView0;

    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 has no entry here: it is tv3, which mapBindings fills from its binding tag
        // because its text is bound.
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.line, 3);
        sViewsWithIds.put(R.id.tv, 4);
        sViewsWithIds.put(R.id.tv2, 5);
        sViewsWithIds.put(R.id.radar, 6);
        sViewsWithIds.put(R.id.fl, 7);
    }

    public BluetoothAddDreviceLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private BluetoothAddDreviceLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // tv3 comes from slot 1, the one slot not listed in sViewsWithIds.
        super(bindingComponent, root, (FrameLayout) bindings[7], (View) bindings[3], (RadarView) bindings[6], (TitleViewForStandard) bindings[2], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[1]);
        this.mDirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag(null);
        // Clears tv3's tag, like the root's, once mapping has used it.
        this.tv3.setTag(null);
        setRootTag(root);
        // Replaces the -1 with 2, the invalidate-all bit, so the first executeBindings writes tv3
        // even if setTime was never called.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Integer timeValue = null;
        String timeText = null;
        ObservableField<Integer> time = this.time;
        // 0x3 covers both bits. After only setTime the flags are 0x1, and 0x1 & 0x3 = 1; after
        // invalidateAll they are 0x2, giving 2; both are nonzero, so the text is recomputed.
        if ((dirtyFlags & 0x3L) != 0L) {
            // With no field set, timeValue stays null and the text is still formatted rather than
            // skipped.
            if (time != null) {
                timeValue = time.get();
            } else {
                timeValue = null;
            }
            // p unboxes safely, turning null into 0
            timeText = TimeUtils.countdownFormat(safeUnbox(timeValue));
        }
        // Same mask as above, so timeText is always computed before it is written; with neither
        // bit set, tv3 keeps its current text.
        if ((dirtyFlags & 0x3L) != 0L)
            TextViewBindingAdapter.setText(this.tv3, timeText);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        boolean changed;
        // Only local field 0 is registered, the slot setTime passes to updateRegistration; any
        // other id reports no change.
        switch (localFieldId) {
            default:
                changed = false;
                break;
            case 0:
                changed = onChangeTime((ObservableField<Integer>)obj, fieldId);
                break;
        }
        return changed;
    }

    private boolean onChangeTime(ObservableField<Integer> time, int fieldId) {
        // ObservableField.set notifies with field id 0, so a new value inside time sets bit 0x1
        // and returns true, which lets the library schedule a rebind; other field ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L)
                return true;
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 is dropped, but 0x2 alone still passes the
            // 0x3 mask and rebinds tv3.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void setTime(@Nullable ObservableField<Integer> time) {
        // Moves the listener from any previous field to this one, so changes in the old field stop
        // reaching tv3; a null field just removes the listener.
        updateRegistration(0, time);
        this.time = time;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        // 226 is the same id setVariable matches for time, so property listeners on this binding
        // learn that time was replaced.
        notifyPropertyChanged(226);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 226 is handled; other ids return false so the caller learns the variable is not
        // part of this binding.
        if (226 == variableId) {
            setTime((ObservableField)variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
