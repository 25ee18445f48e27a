/*
 * Binds the permission value to the switch image of the context-sharing screen. setPermission, or
 * setVariable with id 144, stores an ObservableField<Integer>, subscribes to it and requests a
 * rebind. A later set on that field arrives through onFieldChange and marks the binding dirty
 * again. executeBindings reads the value, passes it to
 * ShareWeekAndContentUtils.hasAllPermissionBoolean and sets the image view's background to
 * switch_open or switch_close. These steps coordinate through mDirtyFlags, which is changed under
 * synchronized(this) so that a change from another thread is not lost.
 */
package com.galrafen.yun.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrafen.yun.R;

public class ShareDeviceForContextLayoutBindingImpl extends ShareDeviceForContextLayoutBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 2 to 8 are located by view id; slots 0 and 1, the root and the image view, are
        // located by tag, which is why the constructor clears their tags afterwards.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.cl, 3);
        sViewsWithIds.put(R.id.v1, 4);
        sViewsWithIds.put(R.id.select_all_time, 5);
        sViewsWithIds.put(R.id.v2, 6);
        sViewsWithIds.put(R.id.rv, 7);
        sViewsWithIds.put(R.id.share_device_for_share_layout_tv, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;

    public ShareDeviceForContextLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Resolves each view once into a 9-entry array, one entry per slot 0 to 8, and the private
        // constructor casts each slot to its field's type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ShareDeviceForContextLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (com.galrafen.yun.view.TitleViewForStandard) bindings[2]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root so a later bind(root) returns this instance instead of
        // building another.
        setRootTag(root);
        // Must come last: it marks everything dirty and schedules the first binding pass, which
        // needs every view field assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x2 alone means a full refresh, and since
                // executeBindings tests the mask 0x3, the image is recomputed even when permission
                // is unchanged.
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
        // Any id other than 144 returns false, so the caller learns that this binding has no such
        // variable.
        if (144 == variableId) {
            setPermission((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPermission(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Permission) {
        // Moves the listener at local slot 0 from the previous field to the new one, so edits to
        // an old field stop affecting this view.
        updateRegistration(0, Permission);
        this.permission = Permission;
        synchronized(this) {
            // OR-ed in, so a pending full refresh (0x2) is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(144);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePermission((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePermission(androidx.databinding.ObservableField<java.lang.Integer> Permission, int fieldId) {
        // ObservableField.set reports fieldId 0 for a whole-value change; only then is permission
        // marked dirty, and returning true lets the library schedule a rebind.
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
        // Copies and clears the flags under the lock, so a change that lands during the pass sets
        // fresh bits and triggers another pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer permissionGet = null;
        int permissionAndroidxDatabindingViewDataBindingUnboxIntegerPermissionGetHasAllPermissionBooleanInt0 = 0;
        boolean permissionAndroidxDatabindingViewDataBindingUnboxIntegerPermissionGetHasAllPermissionBooleanInt1 = false;
        android.graphics.drawable.Drawable mboundView1AndroidGraphicsDrawableDrawable = null;

        // Example: with permission left null, permissionGet is null, safeUnbox turns it into 0,
        // and hasAllPermissionBoolean(0) alone chooses between the two drawables.
        if ((dirtyFlags & 0x3L) != 0) {

                    // read permission.get()
                    permissionGet = (permission != null) ? (java.lang.Integer) permission.get() : null;


                    // read androidx.databinding.ViewDataBinding.unbox(permission.get())
                    permissionAndroidxDatabindingViewDataBindingUnboxIntegerPermissionGetHasAllPermissionBooleanInt0 = androidx.databinding.ViewDataBinding.safeUnbox(permissionGet);


                // read com.galrafen.yun.util.ShareWeekAndContentUtils.hasAllPermissionBoolean(androidx.databinding.ViewDataBinding.unbox(permission.get()))
                permissionAndroidxDatabindingViewDataBindingUnboxIntegerPermissionGetHasAllPermissionBooleanInt1 = com.galrafen.yun.util.ShareWeekAndContentUtils.hasAllPermissionBoolean(permissionAndroidxDatabindingViewDataBindingUnboxIntegerPermissionGetHasAllPermissionBooleanInt0);

                if((dirtyFlags & 0x3L) != 0) {
                    if(permissionAndroidxDatabindingViewDataBindingUnboxIntegerPermissionGetHasAllPermissionBooleanInt1) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
            if(permissionAndroidxDatabindingViewDataBindingUnboxIntegerPermissionGetHasAllPermissionBooleanInt1) {
                // read com.galrafen.yun.R.mipmap.switch_open
                mboundView1AndroidGraphicsDrawableDrawable = getRoot().getContext().getDrawable(R.mipmap.switch_open);
            }
            else {
                // read com.galrafen.yun.R.mipmap.switch_close
                mboundView1AndroidGraphicsDrawableDrawable = getRoot().getContext().getDrawable(R.mipmap.switch_close);
            }
        }
        // When neither 0x1 nor 0x2 was set, this is skipped and the background stays as it was.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, mboundView1AndroidGraphicsDrawableDrawable);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): permission
        flag 1 (0x2L): null
        flag 2 (0x4L): com.galrafen.yun.util.ShareWeekAndContentUtils.hasAllPermissionBoolean(androidx.databinding.ViewDataBinding.unbox(permission.get())) == false ? com.galrafen.yun.R.mipmap.switch_close
        flag 3 (0x8L): com.galrafen.yun.util.ShareWeekAndContentUtils.hasAllPermissionBoolean(androidx.databinding.ViewDataBinding.unbox(permission.get())) == true ? com.galrafen.yun.R.mipmap.switch_open
    flag mapping end*/
}
