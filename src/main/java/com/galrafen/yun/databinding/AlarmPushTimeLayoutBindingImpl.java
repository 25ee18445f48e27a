/*
 * Concrete binding that mirrors the bean value into the seek bar position and the micTv2 text. The
 * constructor fills a six-slot view array: slots 3 to 5 come from the id table, and slots 1 and 2,
 * micTv2 and seekbarMic, are found by tag. setBean and the field listener raise bit 0x1, and
 * invalidateAll raises bit 0x2. executeBindings consumes both and rewrites the two views.
 */
package com.galrafen.yun.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrafen.yun.R;

public class AlarmPushTimeLayoutBindingImpl extends AlarmPushTimeLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 and 2 are left for micTv2 and seekbarMic, which are found by their tags rather
        // than through this table.
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.alarm_time_cl, 4);
        sViewsWithIds.put(R.id.mic_tv, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AlarmPushTimeLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AlarmPushTimeLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.SeekBar) bindings[2]
            , (com.galrafen.yun.view.TitleViewForStandard) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tags that were used to find these two views during mapping.
        this.micTv2.setTag(null);
        this.seekbarMic.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the invalidation bit is set, yet it falls inside the 0x3 mask, so a full
                // rebind still rewrites text and progress.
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
        // Only id 29 maps to bean; other ids return false.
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
        // Rebinds slot 0 to the new field before storing it, so set() on that field later triggers
        // onChangeBean.
        updateRegistration(0, bean);
        this.mBean = bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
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
        int beanInt = 0;
        androidx.databinding.ObservableField bean = mBean;
        android.text.SpannableString micTv2Text = null;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and reset happen together under the lock, so a bean change arriving during
            // this pass raises a new bit instead of being cleared.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {



                if (bean != null) {
                    // read bean.get()
                    beanGet = (java.lang.Integer) bean.get();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(bean.get())
                beanInt = androidx.databinding.ViewDataBinding.safeUnbox(beanGet);
            // The helper receives the observable itself rather than the unboxed number, so it gets
            // null when no bean is set.
            micTv2Text = com.galrafen.yun.util.PlayLayoutUtils.seekbarTextColor2(bean);
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // Both views are written only when a bit in 0x3 was set, so a pass with no pending
            // change leaves them untouched.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.micTv2, micTv2Text);
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.seekbarMic, beanInt);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
