/*
 * Concrete binding that shows a switch image according to the bean value. Views are collected into
 * a four-slot array, with the ImageView in slot 1. Bean changes, whether through setBean or the
 * field listener, set bit 0x1 in mDirtyFlags, while invalidateAll sets bit 0x2. executeBindings
 * snapshots those bits and reads the Integer. It picks switch_open only when the value is exactly
 * 1 and switch_close otherwise, then applies the image as the ImageView background.
 */
package com.galrafen.yun.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrafen.yun.R;

public class AlarmPushSwitchLayoutBindingImpl extends AlarmPushSwitchLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Id-mapped views take slots 2 and 3; slot 1 is the ImageView, which has no entry here and
        // is located by its tag instead.
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.sound_alarm_cl, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;

    public AlarmPushSwitchLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AlarmPushSwitchLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.galrafen.yun.view.TitleViewForStandard) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidation bit; the 0x3 mask in executeBindings covers it, so a
                // full rebind recomputes the drawable even when bean has not changed.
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
        // Only id 29 maps to bean; any other id yields false so the caller knows the variable does
        // not belong to this layout.
        if (29 == variableId) {
            setBean((androidx.databinding.ObservableField) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable androidx.databinding.ObservableField<Integer> bean) {
        // Moves the slot-0 listener onto the new field before storing it, so later set() calls on
        // that field reach onChangeBean; with null the slot is left without a field.
        updateRegistration(0, bean);
        this.mBean = bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the binding itself, then schedules the view update.
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBean((androidx.databinding.ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBean(androidx.databinding.ObservableField<Integer> BeanObservableField, int fieldId) {
        // field id 0 means the whole observable changed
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
        java.lang.Integer beanGet = null;
        androidx.databinding.ObservableField bean = mBean;
        boolean beanBoolean = false;
        android.graphics.drawable.Drawable beanSwitchDrawable = null;
        int beanInt = 0;

        // Copying and clearing under the lock means a change arriving while views are being
        // updated sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {



                if (bean != null) {
                    // read bean.get()
                    beanGet = (java.lang.Integer) bean.get();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(bean.get())
                beanInt = androidx.databinding.ViewDataBinding.safeUnbox(beanGet);


                // read (androidx.databinding.ViewDataBinding.safeUnbox(bean.get())) == (1)
                beanBoolean = (beanInt) == (1);
            if((dirtyFlags & 0x3L) != 0) {
                if(beanBoolean) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // The drawable is resolved through the root's context on every dirty pass, not cached
            // between passes.
            beanSwitchDrawable = getRoot().getContext().getDrawable((beanBoolean) ? (R.mipmap.switch_open) : (R.mipmap.switch_close));
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // The image goes in as background, not as source, so it is stretched to the
            // ImageView's bounds.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, beanSwitchDrawable);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
