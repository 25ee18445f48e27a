/*
 * Maps the seven views of the type-selection layout into the base class and tracks one observable
 * slot for type. A change notice on that slot, or invalidateAll, sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings only clears the bits, so this class writes to no view.
 */
package com.galrafen.yun.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrafen.yun.R;

public class RemoteRecordTypeSelectionLayoutBindingImpl extends RemoteRecordTypeSelectionLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 6 are found by id; slot 0 is the root ConstraintLayout, whose tag the
        // constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cancle, 1);
        sViewsWithIds.put(R.id.cl, 2);
        sViewsWithIds.put(R.id.re_title, 3);
        sViewsWithIds.put(R.id.gl, 4);
        sViewsWithIds.put(R.id.v1, 5);
        sViewsWithIds.put(R.id.rv, 6);
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces them with 0x2, and bit
     * 0x1 marks a change of type.
     */
    private long mDirtyFlags = -1L;

    public RemoteRecordTypeSelectionLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the number of slots, 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RemoteRecordTypeSelectionLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, so slot 4 (the Guideline) comes before
        // slot 3, and slot 0 becomes the field root.
        super(bindingComponent, root
            , (TextView) bindings[1]
            , (ConstraintLayout) bindings[2]
            , (Guideline) bindings[4]
            , (ConstraintLayout) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (RecyclerView) bindings[6]
            , (View) bindings[5]
            );
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeType((ObservableField<Integer>) object, fieldId);
            }
        }
        return false;
    }
    /**
     * Only fieldId 0, which ObservableField sends when its value is set, marks the bit; other ids
     * return false.
     */
    private boolean onChangeType(ObservableField<Integer> Type, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setType(@Nullable ObservableField<Integer> Type) {
        // Stores the reference in the base field that getType returns.
        this.type = Type;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings runs, and again after a type change or
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        switch (variableId) {
            // 250 is the only variable id accepted here; any other id returns false, and a value
            // that is not an ObservableField throws ClassCastException.
            case 250:
                setType((ObservableField<Integer>) variable);
                return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flags makes hasPendingBindings false until the next change notice or
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
