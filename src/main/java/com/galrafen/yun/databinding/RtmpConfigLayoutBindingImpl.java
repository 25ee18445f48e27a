/*
 * Binds two observable values into the RTMP config layout: the rtmpPort string fills a text view,
 * and the enable integer sets the visibility of three layouts and the switch background. Each
 * setter registers its observable in a numbered slot, sets a dirty bit and schedules a rebind.
 * When an observable changes later, the call comes back through onFieldChange and sets the same
 * bit. executeBindings takes a snapshot of the bits, clears them under the lock, reads only the
 * values whose bits are set and pushes them to the views. Bit 0x4, set by invalidateAll, forces
 * both branches to run.
 */
package com.galrafen.yun.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrafen.yun.R;

public class RtmpConfigLayoutBindingImpl extends RtmpConfigLayoutBinding  {

    /**
     * There are no included layouts, so null is passed to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that have no binding expressions to slots 6 to 9, after slots 0 to 5 taken by
     * tagged views, so that mapBindings can place every view in the ten-slot array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.enble_ly, 7);
        sViewsWithIds.put(R.id.rtmp_eidt, 8);
        sViewsWithIds.put(R.id.edit_fl, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;

    /**
     * mapBindings walks the view tree under root once and fills a ten-element array indexed by
     * slot. The private constructor then casts each slot to the view type the base class expects.
     */
    public RtmpConfigLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private RtmpConfigLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.galrafen.yun.view.TitleViewForStandard) bindings[6]
            );
        // Clearing these tags removes the markers that mapBindings used to find the views in slots
        // 0 to 5.
        this.clientLy.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.notDisturbLy.setTag(null);
        this.rtmpEnable.setTag(null);
        this.rtmpLy.setTag(null);
        // setRootTag links the root view back to this binding. invalidateAll then replaces the
        // all-ones start value with 0x4, so the first executeBindings pushes both values.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x4 means everything is stale, and executeBindings tests it through the masks 0x5 and
     * 0x6, so both the port text and the enable-driven views refresh.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit, including bits set by observable changes, is still waiting
     * for executeBindings to clear it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable by id to the matching setter; 158 and 67 are the same ids the setters pass
     * to notifyPropertyChanged. Any other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (158 == variableId) {
            setRtmpPort((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (67 == variableId) {
            setEnable((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRtmpPort(@Nullable androidx.databinding.ObservableField<java.lang.String> RtmpPort) {
        // The 0 here must match case 0 in onFieldChange, which routes changes to onChangeRtmpPort. The 1 in
        // setEnable must match case 1.
        updateRegistration(0, RtmpPort);
        this.rtmpPort = RtmpPort;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The views themselves only change later, when executeBindings runs after the requested
        // rebind.
        notifyPropertyChanged(158);
        super.requestRebind();
    }
    @Override
    public void setEnable(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Enable) {
        // Slot 1 ties changes of Enable to onChangeEnable. A null argument is accepted and later
        // reads as 0, which means off.
        updateRegistration(1, Enable);
        this.enable = Enable;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    /**
     * The base class calls this when a registered observable fires; localFieldId is the slot
     * number given to updateRegistration.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRtmpPort((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeEnable((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * ObservableField.set reports field id 0, which marks bit 0x1, and returning true tells the
     * base class a rebind is needed. Any other id is ignored.
     */
    private boolean onChangeRtmpPort(androidx.databinding.ObservableField<java.lang.String> RtmpPort, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEnable(androidx.databinding.ObservableField<java.lang.Integer> Enable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copying and zeroing mDirtyFlags under the lock means a change that arrives while the views
     * are being updated sets a fresh bit and triggers another pass instead of being lost.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> rtmpPort = null;
        androidx.databinding.ObservableField<java.lang.Integer> enable = null;
        java.lang.String rtmpPortGet = null;
        java.lang.Integer enableGet = null;
        int androidxDatabindingViewDataBindingSafeUnboxEnable = 0;
        boolean enableBoolean1 = false;
        android.graphics.drawable.Drawable rtmpEnableAndroidDrawableRtmpEnableJavaLangObjectNullRtmpEnableGetContextGetDrawableEnableBoolean1RtmpEnableAndroidDrawableSwitchCloseRtmpEnableAndroidDrawableSwitchOpen = null;
        int rtmpEnableVISIBLERtmpEnableGONE = 0;

        // The variables are read once, so every view in this pass sees the same pair of values.
        rtmpPort = this.rtmpPort;
        enable = this.enable;

        // 0x5 is the port bit plus the full-invalidate bit. A null rtmpPort leaves the text null.
        if ((dirtyFlags & 0x5L) != 0) {



                if (rtmpPort != null) {
                    // read rtmpPort.get()
                    rtmpPortGet = rtmpPort.get();
                }
        }
        // safeUnbox turns a null Integer into 0, so a missing or null enable counts as off. For
        // example, enable holding 1 gives VISIBLE and switch_open, while 0, 2 or null gives GONE
        // and switch_close.
        if ((dirtyFlags & 0x6L) != 0) {



                if (enable != null) {
                    // read enable.get()
                    enableGet = enable.get();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(enable.get())
                androidxDatabindingViewDataBindingSafeUnboxEnable = androidx.databinding.ViewDataBinding.safeUnbox(enableGet);


                // read androidx.databinding.ViewDataBinding.safeUnbox(enable.get()) == 1
                enableBoolean1 = (androidxDatabindingViewDataBindingSafeUnboxEnable) == (1);
            if((dirtyFlags & 0x6L) != 0) {
                if(enableBoolean1) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(enable.get()) == 1 ? View.VISIBLE : View.GONE
                rtmpEnableVISIBLERtmpEnableGONE = ((enableBoolean1)) ? (android.view.View.VISIBLE) : (android.view.View.GONE);


                // read androidx.databinding.ViewDataBinding.safeUnbox(enable.get()) == 1 ? com.galrafen.yun.R.mipmap.switch_open : com.galrafen.yun.R.mipmap.switch_close
                rtmpEnableAndroidDrawableRtmpEnableJavaLangObjectNullRtmpEnableGetContextGetDrawableEnableBoolean1RtmpEnableAndroidDrawableSwitchCloseRtmpEnableAndroidDrawableSwitchOpen = getRoot().getContext().getDrawable(enableBoolean1 ? R.mipmap.switch_open : R.mipmap.switch_close);
        }
        // The same visibility goes to the client, not-disturb and rtmp layouts, so all three show
        // or hide together with the switch image.
        if ((dirtyFlags & 0x6L) != 0) {

            this.clientLy.setVisibility(rtmpEnableVISIBLERtmpEnableGONE);
            this.notDisturbLy.setVisibility(rtmpEnableVISIBLERtmpEnableGONE);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rtmpEnable, rtmpEnableAndroidDrawableRtmpEnableJavaLangObjectNullRtmpEnableGetContextGetDrawableEnableBoolean1RtmpEnableAndroidDrawableSwitchCloseRtmpEnableAndroidDrawableSwitchOpen);
            this.rtmpLy.setVisibility(rtmpEnableVISIBLERtmpEnableGONE);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the text has not changed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, rtmpPortGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
