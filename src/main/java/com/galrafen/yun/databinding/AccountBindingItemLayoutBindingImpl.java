/*
 * Concrete account-item binding that shows an AccountBindingBean as an icon in im, a title in tv
 * and a bound or unbound label in tv2, leaving im1 alone. Changes are kept as bits in mDirtyFlags:
 * 0x1 for a new bean, 0x2, 0x4 and 0x8 for bean properties 89, 240 and 213, and 0x10 for a full
 * invalidation. executeBindings clears the bits under lock and updates each view only when its own
 * property bit, the bean bit or the invalidate bit is set.
 */
package com.galrafen.yun.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;
import com.galrafen.yun.bean.AccountBindingBean;

public class AccountBindingItemLayoutBindingImpl extends AccountBindingItemLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // im1 has no bound expression, so mapBindings locates it by its id and puts it in slot 4,
        // while the other views are found by binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.im1, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AccountBindingItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 the root, 1 im, 2 tv, 3 tv2 and 4 im1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AccountBindingItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // im1 keeps its tag because it was located by id rather than by a binding tag.
        this.im.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tv.setTag(null);
        this.tv2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies inside all three view masks, 0x13, 0x15 and 0x19, so every view is
                // refilled.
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
        // Variable id 29 is the only one accepted, and it goes to setBean.
        if (29 == variableId) {
            setBean((AccountBindingBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable AccountBindingBean Bean) {
        // The bean is registered in observed slot 0 before being stored, so its later changes
        // arrive through onFieldChange().
        updateRegistration(0, Bean);
        this.mBean = Bean;
        synchronized(this) {
            // 0x1 lies in every view mask, so a new bean refreshes all three views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBean((AccountBindingBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBean(AccountBindingBean Bean, int fieldId) {
        // Each property id maps to one bit: 89 to 0x2 for the icon, 240 to 0x4 for the title and
        // 213 to 0x8 for the status, while 0 means all properties and acts like a new bean.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 89) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 240) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 213) {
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
            // The flags are taken and cleared under the lock, so changes arriving during this pass
            // set new bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanTitle = null;
        java.lang.String tvAndroidStringBound = null;
        com.galrafen.yun.bean.AccountBindingBean bean = mBean;
        int beanIcon = 0;
        int androidxDatabindingViewDataBindingSafeUnboxBeanStatus = 0;

        if ((dirtyFlags & 0x1fL) != 0) {






                // 0x15 covers the bean, property 240 and invalidation, and only these rebind the
                // title.
                if ((dirtyFlags & 0x15L) != 0) {

                        if (bean != null) {
                            // read bean.title
                            beanTitle = bean.getTitle();
                        }
                }


                // Status 0 selects R.string.bound and any other status R.string.unbound; with a
                // null bean the status stays 0, so the bound text is shown.
                if ((dirtyFlags & 0x19L) != 0) {

                        if (bean != null) {
                            // read bean.status
                            androidxDatabindingViewDataBindingSafeUnboxBeanStatus = bean.getStatus();
                        }


                        // read (bean.status) == (0)
                        boolean androidxDatabindingViewDataBindingSafeUnboxBeanStatus0 = (androidxDatabindingViewDataBindingSafeUnboxBeanStatus) == (0);
                    if((dirtyFlags & 0x19L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxBeanStatus0) {
                                // 0x40 and 0x20 record which label branch was taken.
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }


                    // read (bean.status) == (0) ? @string/bound : @string/unbound
                    tvAndroidStringBound = ((androidxDatabindingViewDataBindingSafeUnboxBeanStatus0) ? (getRoot().getContext().getString(R.string.bound)) : (getRoot().getContext().getString(R.string.unbound)));
                }


                // 0x13 covers the bean, property 89 and invalidation; the icon id read here is
                // turned into a drawable below.
                if ((dirtyFlags & 0x13L) != 0) {

                        if (bean != null) {
                            // read bean.icon
                            beanIcon = bean.getIcon();
                        }
            }
        }
        if ((dirtyFlags & 0x13L) != 0) {
            // The icon is a resource id that getDrawable resolves through the root view's context,
            // so the drawable follows that context's theme.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.im, getRoot().getContext().getDrawable(beanIcon));
        }
        if ((dirtyFlags & 0x15L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv, beanTitle);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv2, tvAndroidStringBound);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
