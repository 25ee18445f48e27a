/*
 * Concrete about-device item binding that pushes an AboutDeviceItemBean into the views: title and
 * context text, the right image im and the switch image sw. setInfo and observed bean changes only
 * set bits in mDirtyFlags and request a rebind, and executeBindings later takes and clears those
 * bits under lock and updates only the views whose bits are set. Bit 0x1 means a new bean, 0x2
 * bean property 223, which refreshes only sw, and 0x4 a full invalidation; higher bits are set
 * inside executeBindings to record which branch each conditional value took.
 */
package com.galrafen.yun.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;
import com.galrafen.yun.bean.AboutDeviceItemBean;

public class AboutDeviceItemLayoutBindingImpl extends AboutDeviceItemLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no included layouts and no views listed by id, mapBindings finds all five views by
        // their binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public AboutDeviceItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the number of view slots mapBindings fills: 0 the root, 1 title, 2 the context
        // text, 3 im and 4 sw.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AboutDeviceItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags that mapBindings used to locate each view.
        this.im.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.sw.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings fills every view even before
        // setInfo is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidate bit; it lies inside both the 0x5 and the 0x7 mask, so
                // every view is rebound.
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
        // Variable id 92 is the only one handled, and it goes to setInfo; any other id returns
        // false.
        if (92 == variableId) {
            setInfo((AboutDeviceItemBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfo(@Nullable AboutDeviceItemBean Info) {
        // The bean is registered in observed slot 0 before being stored, so its later changes
        // arrive through onFieldChange().
        updateRegistration(0, Info);
        this.mInfo = Info;
        synchronized(this) {
            // 0x1 lies in both masks, so a new bean refreshes every view on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInfo((AboutDeviceItemBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInfo(AboutDeviceItemBean Info, int fieldId) {
        // Property id 0 means all properties changed and is treated like a new bean, 223 sets only
        // bit 0x2, and any other id is ignored with false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 223) {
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
            // The flags are copied and cleared together under the lock, so a change arriving
            // during the update sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String infoContext = null;
        java.lang.String infoTitle = null;
        int infoRightImage = 0;
        boolean infoRightImageNotNeg1 = false;
        int infoRightImageVisibility = 0;
        int infoSwitchState = 0;
        boolean infoSwitchStateOn = false;
        boolean infoSwitchStateNotNeg1 = true;
        int infoSwitchStateVisibility = 0;
        android.graphics.drawable.Drawable swBackground = null;
        android.graphics.drawable.Drawable infoRightImageDrawable = null;
        android.graphics.drawable.Drawable imBackground = null;
        com.galrafen.yun.bean.AboutDeviceItemBean info = mInfo;

        if ((dirtyFlags & 0x7L) != 0) {

                if ((dirtyFlags & 0x5L) != 0) {

                        // With a null bean both texts stay null and rightImage stays 0, so the
                        // test 0 != -1 takes the visible branch.
                        if (info != null) {
                            // read info.context
                            infoContext = info.getContext();
                            // read info.title
                            infoTitle = info.getTitle();
                            // read info.rightImage
                            infoRightImage = info.getRightImage();
                        }

                        // read info.rightImage != -1
                        infoRightImageNotNeg1 = (infoRightImage) != (-1);
                    if ((dirtyFlags & 0x5L) != 0) {
                        if(infoRightImageNotNeg1) {
                                // 0x140 and 0xa0 record which branch rightImage took; bit 0x40 is
                                // read below to decide whether the right image drawable is loaded.
                                dirtyFlags |= 0x140L;
                        }
                        else {
                                dirtyFlags |= 0xa0L;
                        }
                    }

                    // read info.rightImage != -1 ? 0 : 8
                    infoRightImageVisibility = (infoRightImageNotNeg1) ? (0) : (8);
                }

                // The switch state is read on any dirty bit, so a change to property 223 alone
                // updates sw without touching the texts or im.
                if (info != null) {
                    // read info.switchState
                    infoSwitchState = info.getSwitchState();
                }

                // read info.switchState == 1
                infoSwitchStateOn = (infoSwitchState) == (1);
                // read info.switchState != -1
                infoSwitchStateNotNeg1 = (infoSwitchState) != (-1);
                // switchState 1 shows switch_open, -1 hides sw, and any other value shows
                // switch_close; e.g. 0 gives a visible closed switch.
                if((dirtyFlags & 0x7L) != 0) {
                    if(infoSwitchStateOn) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(infoSwitchStateNotNeg1) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                // read (info.switchState == 1) ? (@mipmap/switch_open) : (@mipmap/switch_close)
                swBackground = getRoot().getContext().getDrawable(infoSwitchStateOn ? R.mipmap.switch_open : R.mipmap.switch_close);
                // read info.switchState != -1 ? 0 : 8
                infoSwitchStateVisibility = (infoSwitchStateNotNeg1) ? (0) : (8);
        }
        // The right image is loaded only when branch bit 0x40 is set, meaning rightImage was not
        // -1, so getDrawable is never called with -1.
        if ((dirtyFlags & 0x40L) != 0) {
            infoRightImageDrawable = getRoot().getContext().getDrawable(infoRightImage);
        }
        // When rightImage is -1 the background falls back to mipmap add, even though im is GONE in
        // that case.
        if ((dirtyFlags & 0x5L) != 0) {
            // read info.rightImage != -1 ? info.rightImage : @mipmap/add
            imBackground = infoRightImageNotNeg1 ? infoRightImageDrawable : getRoot().getContext().getDrawable(R.mipmap.add);
        }
        // The texts and im are written only on the bean or full-invalidate bits, while sw below is
        // written on any dirty bit.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.im, imBackground);
            this.im.setVisibility(infoRightImageVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, infoContext);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, infoTitle);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.sw, swBackground);
            this.sw.setVisibility(infoSwitchStateVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
