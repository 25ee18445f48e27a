/*
 * Binds the multicast settings screen to a GB28181ParameterBean. The setter and the bean's change
 * notifications set bits in mDirtyFlags: 0x1 for a new bean, 0x2, 0x4 and 0x8 for single-property
 * notifications, and 0x10 for a full refresh. executeBindings snapshots and clears the bits, then
 * recomputes each output group only when its mask matches. The groups are the enable switch
 * drawable and the visibility of the address and port rows from multicastEnable, the address text
 * from multicastAddr, and the port text from multicastPort. A new bean or a full refresh rewrites
 * all three groups.
 */
package com.galrafen.yun.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrafen.yun.R;

public class MulticastConfigurationLayoutBindingImpl extends MulticastConfigurationLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with ids but no expressions take slots 6 through 12, and the constructor reads
        // them back by these slot numbers.
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.enble_ly, 7);
        sViewsWithIds.put(R.id.multicast_address_text, 8);
        sViewsWithIds.put(R.id.multicast_address_im, 9);
        sViewsWithIds.put(R.id.multicast_port_text, 10);
        sViewsWithIds.put(R.id.multicast_port_im, 11);
        sViewsWithIds.put(R.id.edit_fl, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView5;

    public MulticastConfigurationLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 sizes the bindings array for slots 0 through 12, the highest being edit_fl.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private MulticastConfigurationLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order, not slot order: slot 12 goes
        // first as editFl, and slot 6 goes last as title.
        super(bindingComponent, root
            , (android.widget.FrameLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.galrafen.yun.view.TitleViewForStandard) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        // Only the root and the views written by executeBindings have their tags cleared; views
        // found through sViewsWithIds keep theirs.
        this.multicastAddressLy.setTag(null);
        this.multicastPortLy.setTag(null);
        this.rtmpEnable.setTag(null);
        setRootTag(root);
        // Called last, so the first pass finds every view assigned and writes all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 appears in all three masks that executeBindings tests (0x13, 0x15, 0x19),
                // so a full refresh recomputes every output.
                mDirtyFlags = 0x10L;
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
        // 140 matches the id setParameterBean passes to notifyPropertyChanged; any other id
        // returns false.
        if (140 == variableId) {
            setParameterBean((com.galrafen.yun.bean.GB28181ParameterBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setParameterBean(@Nullable com.galrafen.yun.bean.GB28181ParameterBean ParameterBean) {
        // Slot 0 must match case 0 in onFieldChange and stay below the count of 1 given to the parent
        // constructor.
        updateRegistration(0, ParameterBean);
        this.parameterBean = ParameterBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(140);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeParameterBean((com.galrafen.yun.bean.GB28181ParameterBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeParameterBean(com.galrafen.yun.bean.GB28181ParameterBean ParameterBean, int fieldId) {
        // Id 0 marks 0x1, which all three masks contain, so a whole-bean notification refreshes
        // every view. Each other accepted id marks one bit that only one mask contains: 123 sets
        // 0x2 for the enable group, 122 sets 0x4 for the address text and 124 sets 0x8 for the
        // port text. For example, a notification with id 122 yields 0x4, and only 0x15 matches, so
        // only mboundView3 is rewritten. Unrecognised ids return false and change nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 123) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 122) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 124) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a notification that arrives mid-pass sets a
            // new bit and triggers another pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galrafen.yun.bean.GB28181ParameterBean parameterBean = this.parameterBean;
        java.lang.Integer parameterBeanMulticastEnable = null;
        java.lang.String parameterBeanMulticastPortJavaLangStringValueOfAndroidxDatabindingViewDataBindingSafeUnboxParameterBeanMulticastPort = null;
        java.lang.Integer parameterBeanMulticastPort = null;
        int parameterBeanMulticastPort2 = 0;
        boolean parameterBeanMulticastEnableEqualsOne = false;
        int multicastAddressLyVISIBLEMulticastAddressLyGONE = 0;
        int parameterBeanMulticastEnable2 = 0;
        int multicastPortLyVISIBLEMulticastPortLyGONE = 0;
        android.graphics.drawable.Drawable rtmpEnableAndroidGraphicsDrawableDrawableRtmpEnableContextGetDrawableRtmpEnableGetContextParameterBeanMulticastEnableEqualsOneGetDrawableSwitchOpenSwitchClose = null;
        java.lang.String parameterBeanMulticastAddr = null;

        // 0x19 is 0x10|0x8|0x1: a full refresh, a new bean or a port change. A null bean or null
        // port leaves the Integer null, safeUnbox turns it into 0, and the text becomes "0".
        if ((dirtyFlags & 0x19L) != 0) {

                if (parameterBean != null) {
                    // read parameterBean.multicastPort
                    parameterBeanMulticastPort = parameterBean.getMulticastPort();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(parameterBean.multicastPort)
                parameterBeanMulticastPort2 = androidx.databinding.ViewDataBinding.safeUnbox(parameterBeanMulticastPort);
                // read String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(parameterBean.multicastPort))
                parameterBeanMulticastPortJavaLangStringValueOfAndroidxDatabindingViewDataBindingSafeUnboxParameterBeanMulticastPort = java.lang.String.valueOf(parameterBeanMulticastPort2);
        }
        // 0x13 is 0x10|0x2|0x1. Only an unboxed value of exactly 1 counts as enabled, and null
        // unboxes to 0. For example, multicastEnable 1 shows both rows and uses switch_open, while
        // 0, 2 or null hides both rows with GONE and uses switch_close.
        if ((dirtyFlags & 0x13L) != 0) {

                if (parameterBean != null) {
                    // read parameterBean.multicastEnable
                    parameterBeanMulticastEnable = parameterBean.getMulticastEnable();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(parameterBean.multicastEnable)
                parameterBeanMulticastEnable2 = androidx.databinding.ViewDataBinding.safeUnbox(parameterBeanMulticastEnable);
                // read (androidx.databinding.ViewDataBinding.safeUnbox(parameterBean.multicastEnable) == 1)
                parameterBeanMulticastEnableEqualsOne = (parameterBeanMulticastEnable2) == (1);
            // These branch bits go only into the local copy; the stored mDirtyFlags stays cleared
            // after the snapshot.
            if((dirtyFlags & 0x13L) != 0) {
                if(parameterBeanMulticastEnableEqualsOne) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x13L) != 0) {
                if(parameterBeanMulticastEnableEqualsOne) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read parameterBean.multicastEnable == 1 ? View.VISIBLE : View.GONE
                multicastAddressLyVISIBLEMulticastAddressLyGONE = (parameterBeanMulticastEnableEqualsOne) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                // read parameterBean.multicastEnable == 1 ? View.VISIBLE : View.GONE
                multicastPortLyVISIBLEMulticastPortLyGONE = (parameterBeanMulticastEnableEqualsOne) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                // read (parameterBean.multicastEnable == 1) ? context.getDrawable(R.mipmap.switch_open) : context.getDrawable(R.mipmap.switch_close)
                rtmpEnableAndroidGraphicsDrawableDrawableRtmpEnableContextGetDrawableRtmpEnableGetContextParameterBeanMulticastEnableEqualsOneGetDrawableSwitchOpenSwitchClose = ((parameterBeanMulticastEnableEqualsOne) ? (getRoot().getContext().getDrawable(R.mipmap.switch_open)) : (getRoot().getContext().getDrawable(R.mipmap.switch_close)));
        }
        // 0x15 is 0x10|0x4|0x1. With a null bean the address stays null and is passed to setText
        // as it is.
        if ((dirtyFlags & 0x15L) != 0) {

                if (parameterBean != null) {
                    // read parameterBean.multicastAddr
                    parameterBeanMulticastAddr = parameterBean.getMulticastAddr();
                }
        }
        // Views are written only after all values are computed. The two row visibilities and the
        // switch background change together because they share mask 0x13.
        if ((dirtyFlags & 0x13L) != 0) {

            this.multicastAddressLy.setVisibility(multicastAddressLyVISIBLEMulticastAddressLyGONE);
            this.multicastPortLy.setVisibility(multicastPortLyVISIBLEMulticastPortLyGONE);
            // ViewBindingAdapter.setBackground puts the switch image in the view's background, not
            // its image source.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rtmpEnable, rtmpEnableAndroidGraphicsDrawableDrawableRtmpEnableContextGetDrawableRtmpEnableGetContextParameterBeanMulticastEnableEqualsOneGetDrawableSwitchOpenSwitchClose);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, parameterBeanMulticastAddr);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The port text is always a decimal string, since String.valueOf receives the unboxed
            // int.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, parameterBeanMulticastPortJavaLangStringValueOfAndroidxDatabindingViewDataBindingSafeUnboxParameterBeanMulticastPort);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): parameterBean
        flag 1 (0x2L): parameterBean.multicastEnable
        flag 2 (0x4L): parameterBean.multicastAddr
        flag 3 (0x8L): parameterBean.multicastPort
        flag 4 (0x10L): null
        flags 5-8 (0x20L-0x100L): parameterBean.multicastEnable == 1 branches
        flag mapping end*/
}
