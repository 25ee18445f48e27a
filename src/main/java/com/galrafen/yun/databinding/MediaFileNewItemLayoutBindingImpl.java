/*
 * Binds a media-file group header. A MediaFileListBean supplies the title shown in time and the
 * item count shown in mboundView3, while toback gets a fixed arrow image. setBean and the bean's
 * change notices set bit 0x1 under a lock and request a rebind. executeBindings copies and clears
 * the bits, updates both text views when 0x1 or 0x2 is set, and sets the arrow only on a full
 * refresh (0x2).
 */
package com.galrafen.yun.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrafen.yun.R;
import com.galrafen.yun.bindingAdapter.ImageViewAdapter;

public class MediaFileNewItemLayoutBindingImpl extends MediaFileNewItemLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // title_cl and rv have ids but no binding expressions, so this table places them at
        // indices 4 and 5 of the six-slot array that mapBindings fills.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_cl, 4);
        sViewsWithIds.put(R.id.rv, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;

    public MediaFileNewItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MediaFileNewItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // rv and titleCl come from indices 5 and 4 set in the table above; indices 1 to 3 are the
        // tagged views and 0 is the root.
        super(bindingComponent, root
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.time.setTag(null);
        this.toback.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-refresh bit; executeBindings tests 0x3 for the text, so 0x2
                // alone still refreshes the title and the count.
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
        // Variable id 29 is the bean; every other id returns false so the caller knows the
        // variable does not belong to this layout.
        if (29 == variableId) {
            setBean((com.galrafen.yun.bean.MediaFileListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.galrafen.yun.bean.MediaFileListBean Bean) {
        // Slot 0 is the only observable slot, matching the count of 1 passed to the super
        // constructor.
        updateRegistration(0, Bean);
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBean((com.galrafen.yun.bean.MediaFileListBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBean(com.galrafen.yun.bean.MediaFileListBean object, int fieldId) {
        // Only fieldId 0 marks the bean dirty; other property ids return false and cause no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanTitle = null;
        java.util.List<com.galrafen.yun.bean.MediaFileNewBean> beanList = null;
        java.lang.String beanListSizeZeroJavaLangStringValueOfBeanListSize = null;
        com.galrafen.yun.bean.MediaFileListBean bean = mBean;
        int beanListSize = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean leaves both the title and the list null.
                if (bean != null) {
                    // read bean.title
                    beanTitle = bean.getTitle();
                    // read bean.list
                    beanList = bean.getList();
                }


                    // read bean.list != null ? bean.list.size() : 0
                    beanListSize = ((beanList) != (null)) ? (beanList.size()) : (0);


                    // read java.lang.String.valueOf(bean.list != null ? bean.list.size() : 0)
                    beanListSizeZeroJavaLangStringValueOfBeanListSize = java.lang.String.valueOf(beanListSize);
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // Both text views update together whenever the bean bit or the full-refresh bit is
                // set.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, beanListSizeZeroJavaLangStringValueOfBeanListSize);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.time, beanTitle);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // The arrow image never changes, so only a full refresh sets it.
            ImageViewAdapter.setMipMapImage(this.toback, com.galrafen.yun.R.mipmap.arrow_right_gray);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
