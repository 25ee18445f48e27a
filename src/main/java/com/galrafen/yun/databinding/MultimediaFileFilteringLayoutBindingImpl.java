/*
 * Fills the filter layout's start-time and device-name texts from a MediaFileFilterBean. setBean
 * registers the bean in the single observable slot and sets bit 0x1. The bean's own change
 * callbacks arrive through onFieldChange and set 0x1 for a whole-bean change, 0x2 for the start
 * time or 0x4 for the device name, while invalidateAll uses 0x8. executeBindings takes and clears
 * these bits under the lock. It rewrites each text only when its mask matches: 0xd (0x1, 0x4, 0x8)
 * for the device name and 0xb (0x1, 0x2, 0x8) for the start time.
 */
package com.galrafen.yun.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrafen.yun.R;

public class MultimediaFileFilteringLayoutBindingImpl extends MultimediaFileFilteringLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 to 12 come from layout ids. Slots 0 to 2 (root, startTime, filterDeviceName) are
        // the expression-bound views found by tag.
        sViewsWithIds.put(R.id.filter_time, 3);
        sViewsWithIds.put(R.id.filter_time_cl, 4);
        sViewsWithIds.put(R.id.start_time_cl, 5);
        sViewsWithIds.put(R.id.start_time_im, 6);
        sViewsWithIds.put(R.id.filter_device, 7);
        sViewsWithIds.put(R.id.filter1, 8);
        sViewsWithIds.put(R.id.filter_device_cl, 9);
        sViewsWithIds.put(R.id.filter_device_im, 10);
        sViewsWithIds.put(R.id.sure, 11);
        sViewsWithIds.put(R.id.fl, 12);
    }

    public MultimediaFileFilteringLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses 13 slots, one more than the highest slot, 12, in the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private MultimediaFileFilteringLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the parent constructor: for example, slot 0 becomes root,
        // slot 1 startTime and slot 2 filterDeviceName.
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            );
        // These three views are exactly slots 0 to 2, and their binding tags are no longer needed
        // once the fields hold them.
        this.filterDeviceName.setTag(null);
        this.root.setTag(null);
        this.startTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies inside both 0xd and 0xb, so the next pass sets both texts.
                mDirtyFlags = 0x8L;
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
        // Only id 29 is accepted, the same id setBean passes to notifyPropertyChanged; any other
        // id returns false.
        if (29 == variableId) {
            setBean((com.galrafen.yun.bean.MediaFileFilterBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBean(@Nullable com.galrafen.yun.bean.MediaFileFilterBean bean) {
        // Registers the bean in slot 0, which case 0 in onFieldChange sends to onChangeBean.
        updateRegistration(0, bean);
        this.mBean = bean;
        synchronized(this) {
            // Bit 0x1 lies in both masks, so a new bean, or null, refreshes both texts.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBean((com.galrafen.yun.bean.MediaFileFilterBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBean(com.galrafen.yun.bean.MediaFileFilterBean Bean, int fieldId) {
        // A BR._all notice means the whole bean may have changed, so it sets 0x1, which refreshes
        // both texts. The two specific ids below each touch only one text.
        if (fieldId == com.galrafen.yun.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 210) {
            // start time changed
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 79) {
            // filter device name changed
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galrafen.yun.bean.MediaFileFilterBean bean = mBean;
        java.lang.String beanJavaLangStringNullBeanFilterDeviceName = null;
        java.lang.String beanJavaLangStringNullBeanStartTime = null;

        // 0xf catches any of the four bits, and each read is further gated by its own mask. For
        // example, with only 0x2 set, 0x2 & 0xd is zero, so only getStartTime is read and the
        // device-name value stays null but is not applied.
        if ((dirtyFlags & 0xfL) != 0) {
                // read (bean != null) ? bean.filterDeviceName : null
                beanJavaLangStringNullBeanFilterDeviceName = (((dirtyFlags & 0xdL) != 0) && (bean != null)) ? bean.getFilterDeviceName() : null;
                // read (bean != null) ? bean.startTime : null
                beanJavaLangStringNullBeanStartTime = (((dirtyFlags & 0xbL) != 0) && (bean != null)) ? bean.getStartTime() : null;
        }
        // With a null bean, a refresh passes null to the text and leaves it empty.
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.filterDeviceName, beanJavaLangStringNullBeanFilterDeviceName);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.startTime, beanJavaLangStringNullBeanStartTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
