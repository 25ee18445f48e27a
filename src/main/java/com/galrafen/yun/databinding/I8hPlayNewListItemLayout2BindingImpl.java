/*
 * Concrete binding for i8h_play_new_list_item_layout2 that keeps a bit mask of what changed among
 * channelName, bean and show. Setters and registered-observable notices set bits and schedule a
 * rebind. executeBindings snapshots the mask, then recomputes the t2 text from
 * MediaPlayNewListUtil.getNameI8H and the showImageView visibility from show, each only when its
 * bits are present. All access to mDirtyFlags is done while holding this object's lock.
 */
package com.galrafen.yun.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ObservableField;

import com.galrafen.yun.R;

public class I8hPlayNewListItemLayout2BindingImpl extends I8hPlayNewListItemLayout2Binding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // R.id.im is the only view located by id, placed in slot 3 of the bindings array.
        sViewsWithIds.put(R.id.im, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView showImageView;

    public I8hPlayNewListItemLayout2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array holds 4 entries: root layout at 0, t2 at 1, showImageView at 2, the im image
        // at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private I8hPlayNewListItemLayout2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, (AppCompatImageView) bindings[3], (AppCompatTextView) bindings[1], bindingComponent);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.showImageView = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.showImageView.setTag(null);
        this.t2.setTag(null);
        setRootTag(root);
        // Starting from bit 3 guarantees the first executeBindings writes both the text and the
        // visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 3 alone is enough, since both masks in executeBindings include it.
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
        // Unknown ids yield false and nothing is stored; a mistyped value fails at the cast with
        // ClassCastException.
        boolean variableSet = true;
        if (35 == variableId) {
            setChannelName((ObservableField<java.lang.String>) variable);
        }
        else if (29 == variableId) {
            setBean((com.i8h.ipconnection.bean.I8HDeviceInfo) variable);
        }
        else if (182 == variableId) {
            setShow((ObservableField<java.lang.Boolean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChannelName(@Nullable ObservableField<java.lang.String> ChannelName) {
        // The second argument must match the case in onFieldChange for this variable. The bit is set before
        // requestRebind.
        updateRegistration(0, ChannelName);
        this.channelName = ChannelName;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public void setBean(@Nullable com.i8h.ipconnection.bean.I8HDeviceInfo Bean) {
        // Slot 1 here pairs with case 1 in onFieldChange, so bean notices set bit 0x2.
        updateRegistration(1, Bean);
        this.bean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Override
    public void setShow(@Nullable ObservableField<java.lang.Boolean> Show) {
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
        // The cases mirror the slots 0, 1 and 2 registered by the setters; an unknown slot returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeChannelName((ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeBean((com.i8h.ipconnection.bean.I8HDeviceInfo) object, fieldId);
            case 2 :
                return onChangeShow((ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeChannelName(ObservableField<java.lang.String> ChannelName, int fieldId) {
        // A whole-object notice, fieldId 0, sets the bit; other field ids are ignored and return
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBean(com.i8h.ipconnection.bean.I8HDeviceInfo Bean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShow(ObservableField<java.lang.Boolean> Show, int fieldId) {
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
            // Copy-and-clear in one lock keeps changes made during this pass for the following
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> channelName = this.channelName;
        com.i8h.ipconnection.bean.I8HDeviceInfo bean = this.bean;
        androidx.databinding.ObservableField<java.lang.Boolean> show = this.show;
        java.lang.String beanNameI8H = null;
        java.lang.Boolean showGet = null;
        int showImageViewVisibility1 = 0;

        // Mask 0xb covers channelName, bean and invalidate. For example, a dirty value of 0x2 from
        // setBean gives 0x2 & 0xb = 0x2, so the name is rebuilt.
        if ((dirtyFlags & 0xbL) != 0) {
            // read MediaPlayNewListUtil.getNameI8H(bean, channelName)
            beanNameI8H = com.galrafen.yun.util.MediaPlayNewListUtil.getNameI8H(bean, channelName);
        }
        // Mask 0xc covers show and invalidate; a channelName-only change (0x1) skips this block.
        if ((dirtyFlags & 0xcL) != 0) {

                if (show != null) {
                    // read show.get()
                    showGet = show.get();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(show.get())
                boolean showGetSafe = androidx.databinding.ViewDataBinding.safeUnbox(showGet);
                dirtyFlags |= showGetSafe ? 0x20L : 0x10L;
                showImageViewVisibility1 = (showGetSafe)? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.showImageView.setVisibility(showImageViewVisibility1);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // The adapter skips setText when the text is unchanged, avoiding a redundant relayout.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.t2, beanNameI8H);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): channelName
        flag 1 (0x2L): bean
        flag 2 (0x4L): show
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
