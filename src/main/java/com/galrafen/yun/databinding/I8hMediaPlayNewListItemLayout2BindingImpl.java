/*
 * Binds one list-item layout to three variables: an observable channel name, a device info bean
 * and an observable show flag. Each setter, and each whole-object change notice from a registered
 * variable, ORs a bit into mDirtyFlags and asks for a rebind. executeBindings takes and clears
 * those bits under the same lock, then writes only the views those bits cover. The text view t2
 * gets MediaPlayNewListUtil.getNameI8H(bean, channelName), and showImageView is made visible or
 * gone from show. Bit 3, set by invalidateAll, forces both writes.
 */
package com.galrafen.yun.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ObservableField;

import com.galrafen.yun.R;

public class I8hMediaPlayNewListItemLayout2BindingImpl extends I8hMediaPlayNewListItemLayout2Binding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only R.id.im is found by id; mapBindings stores it in bindings[3], which the constructor
        // hands to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.im, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView showImageView;

    public I8hMediaPlayNewListItemLayout2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the size of the bindings array: the root, t2, showImageView and the id-mapped image
        // sit at indexes 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private I8hMediaPlayNewListItemLayout2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, (AppCompatImageView) bindings[3], (AppCompatTextView) bindings[1], bindingComponent);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.showImageView = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.showImageView.setTag(null);
        this.t2.setTag(null);
        setRootTag(root);
        // invalidateAll sets bit 3, which lies in both masks executeBindings tests, so the first
        // pass fills text and visibility even before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR, because bit 3 already covers every
                // expression, so pending bits would add nothing.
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
        // Ids 35, 29 and 182 are the same ids the setters pass to notifyPropertyChanged. Any other
        // id returns false and changes nothing, and a value of the wrong type throws
        // ClassCastException at the cast.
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
        // The index given here must match the case in onFieldChange that handles this object. The dirty bit is
        // set before requestRebind so the scheduled pass sees it.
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
        // localFieldId is the slot the setters gave to updateRegistration. Returning true tells
        // the caller a bit was set and a rebind is due.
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
        // Only fieldId 0, the whole-object notice that ObservableField.set sends, marks the
        // variable dirty; any other field id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBean(com.i8h.ipconnection.bean.I8HDeviceInfo Bean, int fieldId) {
        // For the bean too only fieldId 0 counts, so a change reported under a single property id
        // does not refresh the name text.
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
            // Reading and clearing under one lock means a setter running during this pass sets a
            // fresh bit for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> channelName = this.channelName;
        com.i8h.ipconnection.bean.I8HDeviceInfo bean = this.bean;
        androidx.databinding.ObservableField<java.lang.Boolean> show = this.show;
        java.lang.String beanNameI8H = null;
        java.lang.Boolean showGet = null;
        int showImageViewVisibility1 = 0;

        // 0xb is bits 0, 1 and 3: channel name, bean or full invalidate. For example, setShow
        // alone leaves 0x4, and 0x4 & 0xb is 0, so the name is not recomputed.
        if ((dirtyFlags & 0xbL) != 0) {
            // read MediaPlayNewListUtil.getNameI8H(bean, channelName)
            beanNameI8H = com.galrafen.yun.util.MediaPlayNewListUtil.getNameI8H(bean, channelName);
        }
        // 0xc is bits 2 and 3: show changed or full invalidate.
        if ((dirtyFlags & 0xcL) != 0) {

                // With show null, showGet stays null and safeUnbox turns it into false, so the
                // image becomes GONE.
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

            // TextViewBindingAdapter.setText leaves the view untouched when the new text equals
            // the current one.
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
