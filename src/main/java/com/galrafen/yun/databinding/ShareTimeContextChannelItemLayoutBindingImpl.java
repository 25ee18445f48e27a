/*
 * Binds one channel row. The 3-slot array holds the root at 0, which also becomes the public root
 * field, and two tag-found views at 1 and 2 for the title and the check mark. setBean, reached
 * directly or through setVariable with id 29, stores the bean, marks the binding dirty, notifies
 * listeners and requests a rebind. executeBindings then writes the title and picks the checked or
 * unchecked icon.
 */
package com.galrafen.yun.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;

/**
 * Finds the views of R.layout.share_time_context_channel_item_layout and shows the bean's title and selection.
 */
public class ShareTimeContextChannelItemLayoutBindingImpl extends ShareTimeContextChannelItemLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The table stays empty because every view this binding needs is found by its tag rather
        // than by an id.
        sViewsWithIds = new SparseIntArray();
    }

    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    private long mDirtyFlags = -1L;

    public ShareTimeContextChannelItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots means the root, the title text and the check image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ShareTimeContextChannelItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
        // Here root is the parent's field, the ConstraintLayout from slot 0; on the setRootTag
        // line below, root is the constructor parameter, which is the same view.
        this.root.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (29 == variableId) {
            setBean((com.galrafen.yun.bean.ShareAdapterItemBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBean(@Nullable com.galrafen.yun.bean.ShareAdapterItemBean bean) {
        this.mBean = bean;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notification and rebind both follow the bean change, so listeners and views see the new
        // row together.
        notifyPropertyChanged(29);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // The row shows the item's title and whether it is selected.
        if (mBean != null) {
            mboundView1.setText(mBean.getTitle());
            // isIsselect true shows check_true, otherwise check_false. A null bean skips both
            // lines and leaves the row as it was.
            mboundView2.setImageResource(mBean.isIsselect() ? com.galrafen.yun.R.mipmap.check_true : com.galrafen.yun.R.mipmap.check_false);
        }
    }
}
