/*
 * Implements the item binding. The constructor collects the row's views into an array, passes them
 * to the parent constructor and marks everything dirty so that the first rebind fills both texts.
 * setBean, which setVariable also reaches with id 29, stores the bean, sets a dirty bit and
 * requests a rebind. executeBindings later reads and clears the dirty bits, then writes the group
 * name to tv1 and VirtuaDeviceUtil.channelNo(bean) to tv2. The shared state is mDirtyFlags, and
 * every method touches it inside synchronized(this).
 */
package com.galrafen.yun.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;

public class VirtuaDeviceItemLayoutBindingImpl extends VirtuaDeviceItemLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. im, im2 and set have ids but no
        // expressions, so they sit at slots 3 to 5, after the root and the two text views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.im, 3);
        sViewsWithIds.put(R.id.im2, 4);
        sViewsWithIds.put(R.id.set, 5);
    }

    public VirtuaDeviceItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and returns an array of 6 views. Slots 0 to 2 are found
        // by their tags in the layout, and slots 3 to 5 are found through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private VirtuaDeviceItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Clears the tags that mapBindings used to find these views.
        this.root.setTag(null);
        this.tv1.setTag(null);
        this.tv2.setTag(null);
        // setRootTag links the root view back to this binding, so that DataBindingUtil.getBinding
        // on that view can find it.
        setRootTag(root);
        // This runs after the field initializer, so it replaces the all-ones start value with 0x2.
        // The first executeBindings therefore sets both texts even if no bean has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full refresh and setBean uses 0x1; executeBindings treats
                // either bit the same way.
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
        // 29 is the id for the bean variable. Any other id is ignored and reported with false, so
        // the caller knows the variable was not set here.
        if (29 == variableId) {
            setBean((com.galrafen.yun.bean.VirtuaDeviceBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBean(@Nullable com.galrafen.yun.bean.VirtuaDeviceBean Bean) {
        // The field is written before the dirty bit, so the rebind requested below reads the new
        // bean.
        this.bean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged tells listeners on this binding that the bean variable changed.
        // requestRebind then schedules executeBindings rather than running it at once.
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step, so a setBean that arrives during the
            // update sets fresh bits and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanGroupName = null;
        com.galrafen.yun.bean.VirtuaDeviceBean bean = this.bean;
        java.lang.String beanChannelTotalnoVirtuaDeviceUtilChannelNoBeanChannelTotalnoString = null;

        // Mask 0x3 covers the bean bit or the full-refresh bit. Example: after setBean alone the
        // flags are 0x1, and 0x1 & 0x3 is nonzero, so both texts are recomputed.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean the group name stays null, while channelNo is still called with
                // the null bean.
                if (bean != null) {
                    // read bean.groupName
                    beanGroupName = bean.getGroupName();
                }
                // read com.galrafen.yun.util.VirtuaDeviceUtil.channelNo(bean)
                beanChannelTotalnoVirtuaDeviceUtilChannelNoBeanChannelTotalnoString = com.galrafen.yun.util.VirtuaDeviceUtil.channelNo(bean);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText skips the update when the text is unchanged, which
            // avoids needless layout work.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv1, beanGroupName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv2, beanChannelTotalnoVirtuaDeviceUtilChannelNoBeanChannelTotalnoString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
        flag mapping end*/
}
