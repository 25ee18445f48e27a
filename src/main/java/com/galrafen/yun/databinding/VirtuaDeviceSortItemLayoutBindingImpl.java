/*
 * Keeps the sort row's texts in step with two observable inputs: the sort field, shown in
 * deviceNo, and the bean, whose name text and color go to deviceName. setS and setBean register
 * their value with ViewDataBinding, store it, set their own dirty bit and request a rebind. Later
 * changes inside either value arrive in onFieldChange and set the same bits. executeBindings
 * snapshots and clears mDirtyFlags under the lock and recomputes only the views whose bits are
 * set, while 0x4 from invalidateAll forces both. Inside methods, every access to mDirtyFlags is
 * synchronized on this.
 */
package com.galrafen.yun.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;

public class VirtuaDeviceSortItemLayoutBindingImpl extends VirtuaDeviceSortItemLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // cl and iv_sort have ids but no expressions, so they take slots 3 and 4, after the root
        // and the two text views.
        sViewsWithIds.put(R.id.cl, 3);
        sViewsWithIds.put(R.id.iv_sort, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public VirtuaDeviceSortItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 5 views: the root at 0, deviceNo at 1 and deviceName at 2 from
        // layout tags, and the two id views from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private VirtuaDeviceSortItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            );
        // Clears the tags that were used to find the bound views.
        this.deviceName.setTag(null);
        this.deviceNo.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with 0x4, so the first pass writes both text views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 160 selects setS and id 29 selects setBean; any other id returns false.
        if (160 == variableId) {
            setS((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else if (29 == variableId) {
            setBean((com.galrafen.yun.bean.DeviceInfoBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setS(@Nullable androidx.databinding.ObservableField<java.lang.Integer> S) {
        // Local field 0 moves its listener to the new field and drops the one on any earlier
        // field, so only changes to the current value reach onFieldChange.
        updateRegistration(0, S);
        this.sortIndex = S;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(160);
        super.requestRebind();
    }
    @Override
    public void setBean(@Nullable com.galrafen.yun.bean.DeviceInfoBean Bean) {
        // Local field 1 does the same for the bean; these slot numbers must match the cases in
        // onFieldChange.
        updateRegistration(1, Bean);
        this.bean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was given to updateRegistration: 0 for the sort field and
        // 1 for the bean.
        switch (localFieldId) {
            case 0 :
                return onChangeS((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeBean((com.galrafen.yun.bean.DeviceInfoBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeS(androidx.databinding.ObservableField<java.lang.Integer> S, int fieldId) {
        // fieldId 0 is BR._all, which ObservableField.set sends as a whole-object change. Any
        // other id returns false and marks nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBean(com.galrafen.yun.bean.DeviceInfoBean Bean, int fieldId) {
        // Only a whole-object change marks the bean dirty; a notification for a single bean
        // property returns false and causes no rebind.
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
        synchronized(this) {
            // The copy and the clear happen under one lock, so a change that arrives mid-pass sets
            // new bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.Integer> s = this.sortIndex;
        com.galrafen.yun.bean.DeviceInfoBean bean = this.bean;
        java.lang.String ViewDataBindingSafeUnboxorSGet = null;
        java.lang.String VirtuaDeviceUtilVirtuaDeviceNameTextBeanString = null;
        boolean VirtuaDeviceUtilVirtuaDeviceNameColorBean = false;
        int deviceNameAndroidColorColorFontBaseColorNewDeviceNameAndroidColorColorFontBaseColorGrayNew2 = 0;

        // Mask 0x5 covers the sort field bit or the full-refresh bit.
        if ((dirtyFlags & 0x5L) != 0) {


                // read String.valueOf(ViewDataBinding.safeUnbox(s.get()))
                ViewDataBindingSafeUnboxorSGet = java.lang.String.valueOf(ViewDataBinding.safeUnbox((s != null) ? s.get() : null));
        }
        // Mask 0x6 covers the bean bit or the full-refresh bit, so setBean alone leaves deviceNo
        // untouched.
        if ((dirtyFlags & 0x6L) != 0) {



                // read com.galrafen.yun.util.VirtuaDeviceUtil.virtuaDeviceNameText(bean)
                VirtuaDeviceUtilVirtuaDeviceNameTextBeanString = com.galrafen.yun.util.VirtuaDeviceUtil.virtuaDeviceNameText(bean);
                // read com.galrafen.yun.util.VirtuaDeviceUtil.virtuaDeviceNameColor(bean)
                VirtuaDeviceUtilVirtuaDeviceNameColorBean = com.galrafen.yun.util.VirtuaDeviceUtil.virtuaDeviceNameColor(bean);
            if((dirtyFlags & 0x6L) != 0) {
                if(VirtuaDeviceUtilVirtuaDeviceNameColorBean) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read VirtuaDeviceUtil.virtuaDeviceNameColor(bean) ? @color/font_base_color_new : @color/font_base_color_gray_new2
                deviceNameAndroidColorColorFontBaseColorNewDeviceNameAndroidColorColorFontBaseColorGrayNew2 = VirtuaDeviceUtilVirtuaDeviceNameColorBean ? getRoot().getContext().getResources().getColor(R.color.font_base_color_new) : getRoot().getContext().getResources().getColor(R.color.font_base_color_gray_new2);
        }
        // Text and color are written together whenever the bean bit or the full-refresh bit is
        // set. The color is font_base_color_new when virtuaDeviceNameColor returns true, and
        // font_base_color_gray_new2 otherwise.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deviceName, VirtuaDeviceUtilVirtuaDeviceNameTextBeanString);
            this.deviceName.setTextColor(deviceNameAndroidColorColorFontBaseColorNewDeviceNameAndroidColorColorFontBaseColorGrayNew2);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Runs independently of the bean block. After setS alone, 0x1 & 0x5 is nonzero while
            // 0x1 & 0x6 is zero, so only deviceNo changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deviceNo, ViewDataBindingSafeUnboxorSGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): s
        flag 1 (0x2L): bean
        flag 2 (0x4L): null
        flag 3 (0x8L): VirtuaDeviceUtil.virtuaDeviceNameColor(bean) ? @color/font_base_color_new : @color/font_base_color_gray_new2
        flag 4 (0x10L): VirtuaDeviceUtil.virtuaDeviceNameColor(bean) ? @color/font_base_color_new : @color/font_base_color_gray_new2
    flag mapping end*/
}
