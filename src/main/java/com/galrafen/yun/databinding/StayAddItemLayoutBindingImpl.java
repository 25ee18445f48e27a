/*
 * Shows a StayAddBean's name and time in two text views. setBean() stores the bean, sets dirty bit
 * 0x2 and requests a rebind. executeBindings() then takes and clears the dirty bits under the
 * lock. When bit 0x2 or the full-invalidation bit 0x4 is set, it reads getName() and getTime() and
 * passes them to TextViewBindingAdapter.setText(). No listener is placed on the bean, so edits
 * inside it show only after setBean() is called again or the binding is invalidated.
 */
package com.galrafen.yun.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;

import com.galrafen.yun.R;
import com.galrafen.yun.bean.StayAddBean;

public class StayAddItemLayoutBindingImpl extends StayAddItemLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 3 to 9; slots 0, 1 and 2 (root, tvName and tvTime) are found by their binding
        // tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clState, 3);
        sViewsWithIds.put(R.id.ivState, 4);
        sViewsWithIds.put(R.id.ivIcon, 5);
        sViewsWithIds.put(R.id.ivTime, 6);
        sViewsWithIds.put(R.id.ivInfo, 7);
        sViewsWithIds.put(R.id.tvState, 8);
        sViewsWithIds.put(R.id.ivClose, 9);
    }

    public StayAddItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the highest index, 9, plus one.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private StayAddItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Binding tags on the three tagged views are removed once mapping is done.
        this.root.setTag(null);
        this.tvName.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is inside the 0x6 mask in executeBindings(), so the first pass sets both texts.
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
        // 29 selects the bean and 226 the time field; any other id returns false.
        if (29 == variableId) {
            setBean((com.galrafen.yun.bean.StayAddBean) variable);
        }
        else if (226 == variableId) {
            setTime((ObservableField) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable StayAddBean Bean) {
        // A null bean is accepted; executeBindings() then gives both text views null.
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(29);
        requestRebind();
    }
    @Override
    public void setTime(@Nullable ObservableField<String> Time) {
        this.mTime = Time;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is routed to the time handler; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTime((ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTime(ObservableField<String> Time, int fieldId) {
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
            // Copying then zeroing under the lock keeps changes made during this pass for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The bean is read once so both getters below run on the same object.
        com.galrafen.yun.bean.StayAddBean bean = mBean;
        java.lang.String beanName = null;
        java.lang.String beanTime = null;

        // 0x6 is bean bit 0x2 plus 0x4; after setBean(b) the flags are 0x2 and 0x2 & 0x6 = 0x2, so
        // both texts are read and set.
        if ((dirtyFlags & 0x6L) != 0) {



                if (bean != null) {
                    // read bean.getTime()
                    beanTime = bean.getTime();
                    // read bean.getName()
                    beanName = bean.getName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // Both texts are always set together, since one check guards both.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, beanName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, beanTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): time
        flag 1 (0x2L): bean
        flag 2 (0x4L): null
    flag mapping end*/
}
