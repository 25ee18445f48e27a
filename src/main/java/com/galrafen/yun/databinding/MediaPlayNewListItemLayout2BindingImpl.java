/*
 * Binds one list-item layout to a channel-name observable, a DeviceInfoBean and a show observable.
 * Setters and change callbacks OR bits into mDirtyFlags and request a rebind. executeBindings then
 * takes and clears the bits under the lock and rewrites only the views whose inputs changed: t2's
 * text from MediaPlayNewListUtil.getName2(bean, channelName), and the visibility of the image at
 * binding index 2 from show. The constructor maps views first and calls invalidateAll last, so the
 * first pass writes both views.
 */
package com.galrafen.yun.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrafen.yun.R;

public class MediaPlayNewListItemLayout2BindingImpl extends MediaPlayNewListItemLayout2Binding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The view with id im lands in slot 3 of the array mapBindings builds, which is where the
        // private constructor reads it back.
        sViewsWithIds.put(R.id.im, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView2;

    public MediaPlayNewListItemLayout2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 sizes the bindings array for slots 0 through 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MediaPlayNewListItemLayout2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , bindingComponent);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.t2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit and sits in both masks that executeBindings tests,
                // 0xb for the text and 0xc for visibility, so one pass rewrites t2 and the image.
                // Plain assignment is enough because this bit already covers every branch.
                mDirtyFlags = 0x8L;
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
        // Each id matches the one its setter passes to notifyPropertyChanged. An unknown id
        // returns false and stores nothing, and a value that is not of the expected class fails at
        // the cast.
        if (35 == variableId) {
            setChannelName((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (29 == variableId) {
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
    public void setChannelName(@Nullable androidx.databinding.ObservableField<java.lang.String> ChannelName) {
        // The slot given here (0, 1 or 2) must equal the case in onFieldChange that routes changes for this
        // field. Otherwise its changes mark the wrong dirty bit.
        updateRegistration(0, ChannelName);
        this.channelName = ChannelName;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public void setBean(@Nullable com.galrafen.yun.bean.DeviceInfoBean Bean) {
        // Registering at slot 1 makes later bean notifications arrive in onFieldChange as case 1.
        // Passing null drops the listener on the previous bean.
        updateRegistration(1, Bean);
        this.bean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Override
    public void setShow(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> Show) {
        // Slot 2 ties show to case 2. A new ObservableField replaces the listener on the old one,
        // so later set() calls on the old field no longer mark this binding dirty.
        updateRegistration(2, Show);
        this.show = Show;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(182);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. A true result tells the base class
        // the change was taken and a rebind is due; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeChannelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeBean((com.galrafen.yun.bean.DeviceInfoBean) object, fieldId);
            case 2 :
                return onChangeShow((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeChannelName(androidx.databinding.ObservableField<java.lang.String> ChannelName, int fieldId) {
        // ObservableField.set reports its change with field id 0, so that id is the only one that
        // marks the channelName bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBean(com.galrafen.yun.bean.DeviceInfoBean Bean, int fieldId) {
        // Only a whole-object notification (id 0) from the bean marks bit 0x2. A notification for
        // a single bean property returns false and leaves t2 unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShow(androidx.databinding.ObservableField<java.lang.Boolean> Show, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives while views are
            // being written sets a fresh bit and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> channelName = this.channelName;
        com.galrafen.yun.bean.DeviceInfoBean bean = this.bean;
        java.lang.String channelNameGet = null;
        java.lang.Boolean showIntGetShow = null;
        androidx.databinding.ObservableField<java.lang.Boolean> show = this.show;
        boolean showAndroidxDatabindingViewDataBindingSafeUnboxShow = false;
        int showViewGONEViewVISIBLE = 0;

        // 0xb is 0x8|0x2|0x1: a full refresh, a new bean or a new channel name. For example,
        // setShow alone leaves only 0x4, and 0x4 & 0xb is 0, so getName2 is skipped and t2 keeps
        // its text.
        if ((dirtyFlags & 0xbL) != 0) {

                channelNameGet = com.galrafen.yun.util.MediaPlayNewListUtil.getName2(bean, channelName);
        }
        if ((dirtyFlags & 0xcL) != 0) {

                // A null show leaves showIntGetShow null. safeUnbox then yields false, so the
                // image is set to GONE instead of failing.
                if (show != null) {
                    // read show.get()
                    showIntGetShow = show.get();
                }
            showAndroidxDatabindingViewDataBindingSafeUnboxShow = androidx.databinding.ViewDataBinding.safeUnbox(showIntGetShow);
            if((dirtyFlags & 0xcL) != 0) {
                if(showAndroidxDatabindingViewDataBindingSafeUnboxShow) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read showAndroidxDatabindingViewDataBindingSafeUnboxShow ? View.VISIBLE : View.GONE
                showViewGONEViewVISIBLE = ((showAndroidxDatabindingViewDataBindingSafeUnboxShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.mboundView2.setVisibility(showViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // TextViewBindingAdapter.setText returns early when the text is unchanged, so repeated
            // passes with the same name leave the view alone.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.t2, channelNameGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): channelName
        flag 1 (0x2L): bean
        flag 2 (0x4L): show
        flag 3 (0x8L): null
        flags 4-5 (0x10L, 0x20L): show ? View.VISIBLE : View.GONE
        flag mapping end*/
}
