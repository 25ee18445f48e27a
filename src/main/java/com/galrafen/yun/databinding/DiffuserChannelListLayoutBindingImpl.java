/*
 * Keeps the select label of the channel list layout in step with one observable boolean. setSelect
 * and the field's change notifications set bit 0x1. executeBindings then reads the field, treats
 * null as false, and picks one of two string resources for the label. The other views are only
 * passed into the base class's fields and receive no bound values.
 */
package com.galrafen.yun.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;

import com.galrafen.yun.R;

public class DiffuserChannelListLayoutBindingImpl extends DiffuserChannelListLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 to 7 hold views found by id, and 8 is the array size. Slots 0 and 1 are the root
        // and the select label, whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.root2, 2);
        sViewsWithIds.put(R.id.gl, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.rv, 5);
        sViewsWithIds.put(R.id.sure, 6);
        sViewsWithIds.put(R.id.cancle, 7);
    }
    // bit 0x1: select, bit 0x2: full rebind
    private long mDirtyFlags = -1L;

    public DiffuserChannelListLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DiffuserChannelListLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.root.setTag(null);
        this.select.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone is enough, since the single mask executeBindings tests, 0x3, includes
                // it.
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
        // 177 is the id setSelect passes to notifyPropertyChanged; any other id returns false.
        if (177 == variableId) {
            setSelect((ObservableField) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelect(@Nullable ObservableField<Boolean> Select) {
        // Local id 0 must match case 0 in onFieldChange().
        updateRegistration(0, Select);
        this.selectState = Select;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSelect((ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSelect(ObservableField<Boolean> Select, int fieldId) {
        // fieldId 0 is what an ObservableField sends on set(); returning true asks the framework
        // for a rebind.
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
        synchronized(this) {
            // Snapshotting and clearing under the setters' lock keeps changes made mid-pass for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean selectGet = null;
        ObservableField select = selectState;
        java.lang.String selectText = null;


        // 0x3 means select changed or a full rebind is pending.
        if ((dirtyFlags & 0x3L) != 0) {



                if (select != null) {
                    // read select.get()
                    selectGet = (java.lang.Boolean) select.get();
                }
                // read safeUnbox(select.get())
                boolean selectGetJavaLangObjectNullFalseJavaLangBooleanSelectGet = androidx.databinding.ViewDataBinding.safeUnbox(selectGet);
            if((dirtyFlags & 0x3L) != 0) {
                if(selectGetJavaLangObjectNullFalseJavaLangBooleanSelectGet) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

            // Example: no field set, or a field holding null or false, gives false and the label
            // shows R.string.select_all; true gives R.string.no_select_all. Both strings are
            // resolved through the root view's Context.
            selectText = selectGetJavaLangObjectNullFalseJavaLangBooleanSelectGet ? getRoot().getContext().getString(R.string.no_select_all) : getRoot().getContext().getString(R.string.select_all);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The same 0x3 mask guards the computation above, so selectText is always computed
            // before it is applied.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.select, selectText);
        }
    }
}
