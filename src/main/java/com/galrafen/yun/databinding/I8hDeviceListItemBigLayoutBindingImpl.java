/*
 * Binds one I8HDeviceInfo to a device list item: the nickname text comes from getDeviceName(), and
 * getIsLogin() == 1 decides whether play2 shows or offlineBg and tvReAdd show instead. setInfo()
 * and change callbacks from the bean OR bits into mDirtyFlags and request a rebind.
 * executeBindings() later takes and clears those bits under the lock and pushes values only into
 * the views whose masks match. The constructor maps the inflated views, clears their tags and
 * calls invalidateAll(), so the first pass binds every view.
 */
package com.galrafen.yun.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;

/**
 * Adds setInfo() and the ViewDataBinding rebind hooks to the abstract binding; the mutable state
 * here is mDirtyFlags plus the info field the superclass declares.
 */
public class I8hDeviceListItemBigLayoutBindingImpl extends I8hDeviceListItemBigLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id but no binding expression go to slots 6 to 9 of the bindings array;
        // slot 0 is the root and slots 1 to 5 hold the other views passed to the super
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.play, 6);
        sViewsWithIds.put(R.id.view_help, 7);
        sViewsWithIds.put(R.id.device_type, 8);
        sViewsWithIds.put(R.id.set, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public I8hDeviceListItemBigLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the size of the bindings array, covering every index from 0 to 9 that the private
        // constructor reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private I8hDeviceListItemBigLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (ConstraintLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        // The tags read during mapping are cleared, and setRootTag(root) then ties this binding to
        // the root view.
        this.deivceNickName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.offlineBg.setTag(null);
        this.play2.setTag(null);
        this.set1.setTag(null);
        this.tvReAdd.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with the invalidate bit and
        // schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the invalidate bit 0x4 is set. Both masks executeBindings() tests (0x7, 0x5) contain it,
                // so every view is rebound.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the invalidate bit, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 92 is the only variable id this binding accepts; any other id changes nothing and
        // returns false, so the caller knows the value was not applied.
        if (92 == variableId) {
            setInfo((com.i8h.ipconnection.bean.I8HDeviceInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfo(@Nullable com.i8h.ipconnection.bean.I8HDeviceInfo Info) {
        // 0 is the local field id that onFieldChange() routes to onChangeInfo.
        updateRegistration(0, Info);
        this.info = Info;
        synchronized(this) {
            // Bit 0x1 is in both masks 0x7 and 0x5, so a new info rebinds the nickname, the three
            // visibilities and the set1 background.
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 92 as setVariable(), so listeners on this binding hear about the new
        // info.
        notifyPropertyChanged(92);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0 is ever registered, so any other id reports no change.
                return onChangeInfo((com.i8h.ipconnection.bean.I8HDeviceInfo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInfo(com.i8h.ipconnection.bean.I8HDeviceInfo Info, int fieldId) {
        // fieldId 0 means the observable reported that all its properties changed, so it is
        // handled like a new info.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the library that this change needs a rebind.
            return true;
        }
        else if (fieldId == 56) {
            // Property 56 sets only bit 0x2, which is in 0x7 but not 0x5, so only the nickname
            // text is rebound and the login-dependent views keep their values.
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
            // Taking and zeroing the flags inside the lock means a change that arrives during this
            // pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so every view in this pass is bound from the same object.
        com.i8h.ipconnection.bean.I8HDeviceInfo info = this.info;
        java.lang.String infoDeviceName = null;
        android.graphics.drawable.Drawable setAndroidDrawableItemSetOnline = null;
        int infoIsLoginInt0 = 0;
        int infoIsLoginInt01 = 0;
        boolean infoIsLogin = false;
        boolean infoDeviceNameUtilsTextIsEmpty = false;

        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {
                // A null info leaves infoIsLogin false, so the item is shown as offline.
                if (info != null) {
                    // read info.isLogin == 1
                    infoIsLogin = info.getIsLogin() == 1;
                }
                // Example: getIsLogin() returns 1, so play2 gets 0 (VISIBLE) while offlineBg and
                // tvReAdd get 8 (GONE); any other value, such as 0, swaps them.
                if(infoIsLogin) {
                        dirtyFlags |= 0x450L;
                }
                else {
                        dirtyFlags |= 0x228L;
                }

                // read info.isLogin == 1 ? View.VISIBLE : View.GONE
                infoIsLoginInt0 = ((infoIsLogin) ? (0) : (8));
                // read info.isLogin == 1 ? View.GONE : View.VISIBLE
                infoIsLoginInt01 = ((infoIsLogin) ? (8) : (0));
                // The same drawable is loaded whatever the login state, so set1's background does
                // not vary with it.
                setAndroidDrawableItemSetOnline = getRoot().getContext().getDrawable(R.mipmap.item_set_online);
            }

                // This read sits outside the 0x5 check, so it also runs when only bit 0x2 is
                // dirty; a null info gives a null name.
                if (info != null) {
                    // read info.deviceName
                    infoDeviceName = info.getDeviceName();
                }


                // read Utils.textIsEmpty(info.deviceName)
                infoDeviceNameUtilsTextIsEmpty = com.galrafen.yun.util.Utils.textIsEmpty(infoDeviceName);
            if((dirtyFlags & 0x7L) != 0) {
                if(infoDeviceNameUtilsTextIsEmpty) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Applied for bit 0x1, 0x2 or 0x4, and a null name is passed straight to the adapter.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deivceNickName, infoDeviceName);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.offlineBg.setVisibility(infoIsLoginInt01);
            this.play2.setVisibility(infoIsLoginInt0);
            // Applied in the same step as the visibilities, whenever bit 0x1 or 0x4 is dirty.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.set1, setAndroidDrawableItemSetOnline);
            this.tvReAdd.setVisibility(infoIsLoginInt01);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): info
        flag 1 (0x2L): info property 56
        flag 2 (0x4L): null
    flag mapping end*/
}
