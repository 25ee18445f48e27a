/*
 * Binds one shared-user row. mapBindings fills a 6-slot array: the root at 0, four id-mapped
 * images at 1 to 4 passed to the parent, and a tag-found text view at 5 kept privately. setUser
 * stores the user, sets the dirty bit and requests a rebind; executeBindings then writes the
 * display name. setVariable handles no id, so the user can only be supplied through setUser.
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
 * Finds the views of R.layout.share_new_item_layout by id and the root by its tag, and shows the user's name.
 */
public class ShareNewItemLayoutBindingImpl extends ShareNewItemLayoutBinding {

    /**
     * No included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.delete, 1);
        sViewsWithIds.put(R.id.edit, 2);
        sViewsWithIds.put(R.id.edit_nick, 3);
        sViewsWithIds.put(R.id.im, 4);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * All bits start set, so the binding reports pending work before its first pass.
     */
    private long mDirtyFlags = -1L;

    public ShareNewItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots means the root, the four images, and the tagged name view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ShareNewItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[4]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 5 is absent from the id table; it is found by its binding tag, which is then
        // cleared.
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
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
        // Every id returns false, including the user's.
        return false;
    }

    @Override
    public void setUser(@Nullable com.galrafen.yun.bean.UserInfoBean user) {
        this.user = user;
        synchronized (this) {
            // OR-ing keeps any bit already set, though only bit 0 is ever used.
            mDirtyFlags |= 0x1L;
        }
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
        // The row names the user the device is shared with: the nickname, else the account.
        if (user != null) {
            // TextUtils.isEmpty treats null and an empty string alike. A null or empty nickname
            // with account "user01" shows "user01"; a non-empty nickname is shown instead of the
            // account.
            mboundView5.setText(android.text.TextUtils.isEmpty(user.getUserNick()) ? user.getAccount() : user.getUserNick());
        }
    }
}
