/*
 * Binds a list-item layout to a DeviceInfoBean and a show observable. Setters and change callbacks
 * OR bits into mDirtyFlags and request a rebind. executeBindings takes and clears those bits under
 * the lock, then sets t2's text from MediaPlayNewListUtil.getName(bean) and sets the image at
 * binding index 2 to VISIBLE or GONE from show, each only when its bits are set. The constructor
 * maps views first and calls invalidateAll last, so the first pass writes both views.
 */
package com.galrafen.yun.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrafen.yun.R;

public class MediaPlayNewListItemLayoutBindingImpl extends MediaPlayNewListItemLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Id im lands in slot 3, which the constructor reads back as the first view passed to the
        // parent.
        sViewsWithIds.put(R.id.im, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView2;

    public MediaPlayNewListItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 covers slots 0 through 3 of the bindings array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MediaPlayNewListItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.t2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit and sits in both masks, 0x5 for the text and 0x6 for
                // visibility, so one pass rewrites both views.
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
        // The ids must match those the setters pass to notifyPropertyChanged. An unknown id
        // returns false and nothing is stored.
        if (29 == variableId) {
            setBean((com.galrafen.yun.bean.DeviceInfoBean) variable);
        }
        else if (182 == variableId) {
            setShow((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.galrafen.yun.bean.DeviceInfoBean Bean) {
        // Slot 0 here and slot 1 in setShow must match the cases in onFieldChange. They must also stay below
        // the count of 2 given to the parent constructor.
        updateRegistration(0, Bean);
        this.bean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Override
    public void setShow(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> Show) {
        // Replacing show moves the listener from the old ObservableField to the new one, so set()
        // on the old field no longer reaches this binding.
        updateRegistration(1, Show);
        this.show = Show;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(182);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers come from updateRegistration. Only slots 0 and 1 exist here, and any other
        // slot falls through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeBean((com.galrafen.yun.bean.DeviceInfoBean) object, fieldId);
            case 1 :
                return onChangeShow((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBean(com.galrafen.yun.bean.DeviceInfoBean Bean, int fieldId) {
        // Only id 0, a whole-object notification, marks the bean bit. A single-property
        // notification returns false, and t2 is not refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShow(androidx.databinding.ObservableField<java.lang.Boolean> Show, int fieldId) {
        // ObservableField.set notifies with id 0, so every set() on the current show field marks
        // bit 0x2.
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
            // Snapshot and clear under the lock, so a change during this pass sets a new bit and
            // schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galrafen.yun.bean.DeviceInfoBean bean = this.bean;
        java.lang.String beanChannelName = null;
        java.lang.Boolean showIntGetShow = null;
        androidx.databinding.ObservableField<java.lang.Boolean> show = this.show;
        boolean showAndroidxDatabindingViewDataBindingSafeUnboxShow = false;
        int showViewGONEViewVISIBLE = 0;

        // 0x5 is 0x4|0x1. For example, setShow alone leaves 0x2, and 0x2 & 0x5 is 0, so getName is
        // not called and t2 keeps its text.
        if ((dirtyFlags & 0x5L) != 0) {

                beanChannelName = com.galrafen.yun.util.MediaPlayNewListUtil.getName(bean);
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // A null show stays null here. safeUnbox turns it into false, so the image becomes
                // GONE.
                if (show != null) {
                    // read show.get()
                    showIntGetShow = show.get();
                }
            showAndroidxDatabindingViewDataBindingSafeUnboxShow = androidx.databinding.ViewDataBinding.safeUnbox(showIntGetShow);
            if((dirtyFlags & 0x6L) != 0) {
                if(showAndroidxDatabindingViewDataBindingSafeUnboxShow) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read showAndroidxDatabindingViewDataBindingSafeUnboxShow ? View.VISIBLE : View.GONE
                showViewGONEViewVISIBLE = ((showAndroidxDatabindingViewDataBindingSafeUnboxShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Runs when show was set or changed, or on a full refresh, because all three share
            // mask 0x6.
            this.mboundView2.setVisibility(showViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.t2, beanChannelName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): show
        flag 2 (0x4L): null
        flags 3-4 (0x8L, 0x10L): show ? View.VISIBLE : View.GONE
        flag mapping end*/
}
