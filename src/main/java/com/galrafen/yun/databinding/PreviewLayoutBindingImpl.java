/*
 * Binds the preview screen's layout to three variables, two observable Boolean fields and a device
 * info bean, by turning each into view visibility. Setters and observable change callbacks only
 * set bits in a shared dirty-flag word under a lock and ask for a rebind. executeBindings later
 * takes and clears that word, recomputes only the values whose bits are set, and applies them to
 * the views. Bit 0x1 tracks the fullscreen field, 0x2 the showptz field, 0x4 the bean and 0x8 a
 * full invalidation, so each mask tested in executeBindings (0x9, 0xa, 0xc) is one variable's bit
 * combined with 0x8.
 */
package com.galrafen.yun.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;

public class PreviewLayoutBindingImpl extends PreviewLayoutBinding  {

    /**
     * No included layouts are declared, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slots 10 to 32 come from here,
        // while slots 0 to 9 hold the root and the bound views found by their binding tags, the
        // same ten views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.media_play, 10);
        sViewsWithIds.put(R.id.gl, 11);
        sViewsWithIds.put(R.id.function_cl, 12);
        sViewsWithIds.put(R.id.shot, 13);
        sViewsWithIds.put(R.id.video, 14);
        sViewsWithIds.put(R.id.talk, 15);
        sViewsWithIds.put(R.id.monitor, 16);
        sViewsWithIds.put(R.id.clarity, 17);
        sViewsWithIds.put(R.id.split_screen, 18);
        sViewsWithIds.put(R.id.playback, 19);
        sViewsWithIds.put(R.id.ptz, 20);
        sViewsWithIds.put(R.id.smart_rlue, 21);
        sViewsWithIds.put(R.id.v2, 22);
        sViewsWithIds.put(R.id.zoom_reduce, 23);
        sViewsWithIds.put(R.id.zoom_add, 24);
        sViewsWithIds.put(R.id.v3, 25);
        sViewsWithIds.put(R.id.focus_reduce, 26);
        sViewsWithIds.put(R.id.focus_add, 27);
        sViewsWithIds.put(R.id.open_list, 28);
        sViewsWithIds.put(R.id.fl, 29);
        sViewsWithIds.put(R.id.media_play_layout_loding, 30);
        sViewsWithIds.put(R.id.progress, 31);
        sViewsWithIds.put(R.id.tv, 32);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Constraint group from slot 2; its visibility follows the fullscreen flag, and in
     * ConstraintLayout a group's visibility also applies to the views it references.
     */
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView2;

    /**
     * mapBindings walks the view tree under root once and fills a 33-slot array (indices 0 to 32),
     * which the private constructor then casts into typed view references.
     */
    public PreviewLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private PreviewLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order must match the superclass constructor's parameters; a slot holding a view
        // of another class fails here with ClassCastException.
        super(bindingComponent, root
            , (com.galrafen.yun.view.IconTextView) bindings[17]
            , (com.galrafen.yun.view.IconTextView) bindings[3]
            , (android.widget.FrameLayout) bindings[29]
            , (android.widget.ImageView) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (com.galrafen.yun.view.IconTextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (com.galrafen.yun.view.IconTextView) bindings[16]
            , (android.widget.ImageView) bindings[28]
            , (com.galrafen.yun.view.IconTextView) bindings[19]
            , (android.widget.ProgressBar) bindings[31]
            , (com.galrafen.yun.view.IconTextView) bindings[20]
            , (com.galrafen.yun.view.PTZPositionView) bindings[5]
            , (com.galrafen.yun.view.IconTextView) bindings[13]
            , (com.galrafen.yun.view.IconTextView) bindings[21]
            , (com.galrafen.yun.view.IconTextView) bindings[18]
            , (com.galrafen.yun.view.IconTextView) bindings[15]
            , (com.galrafen.yun.view.TitleViewForStandard) bindings[1]
            , (android.widget.TextView) bindings[32]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[25]
            , (com.galrafen.yun.view.IconTextView) bindings[14]
            , (android.widget.ImageView) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        // Clears the tags that marked these views for mapping; the root is then tagged with this
        // binding before the first rebind is requested.
        this.drive.setTag(null);
        this.focusCl.setTag(null);
        this.focusTv.setTag(null);
        this.intercomRadio.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.Group) bindings[2];
        this.mboundView2.setTag(null);
        this.ptzPosition.setTag(null);
        this.title.setTag(null);
        this.zoomCl.setTag(null);
        this.zoomTv.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings pass applies all visibilities even
        // if no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags with 0x8, the bit contained in every mask in
                // executeBindings, so every visibility is recomputed.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Routes a variable to its setter by id; the same ids are sent by notifyPropertyChanged in
        // those setters. Any other id returns false so the caller knows this layout has no such
        // variable, and a value of the wrong type fails at the cast.
        if (81 == variableId) {
            setFullscreen((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        } else if (197 == variableId) {
            setShowptz((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        } else if (29 == variableId) {
            setBean((com.galrafen.yun.bean.DeviceInfoBean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object _all, int fieldId) {
        // localFieldId is the slot the setters pass to updateRegistration: 0 for fullscreen, 1 for
        // showptz, 2 for the bean.
        switch (localFieldId) {
            case 0 :
                return onChangeFullscreen((androidx.databinding.ObservableField<java.lang.Boolean>) _all, fieldId);
            case 1 :
                return onChangeShowptz((androidx.databinding.ObservableField<java.lang.Boolean>) _all, fieldId);
            case 2 :
                return onChangeBean((com.galrafen.yun.bean.DeviceInfoBean) _all, fieldId);
        }
        return false;
    }
    private boolean onChangeFullscreen(androidx.databinding.ObservableField<java.lang.Boolean> Fullscreen, int fieldId) {
        // Only field id 0 marks fullscreen dirty and returns true so a rebind follows; any other
        // field id is ignored and returns false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeShowptz(androidx.databinding.ObservableField<java.lang.Boolean> Showptz, int fieldId) {
        // Same pattern as fullscreen, setting bit 0x2.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeBean(com.galrafen.yun.bean.DeviceInfoBean Bean, int fieldId) {
        // Same pattern for the bean, setting bit 0x4.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setFullscreen(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> Fullscreen) {
        // Registers the new observable in slot 0, replacing the listener on the previous one, so
        // later set() calls on it reach onFieldChange. The field is stored and the bit set before
        // requestRebind, so the scheduled pass sees the new value.
        updateRegistration(0, Fullscreen);
        this.fullscreenState = Fullscreen;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }
    @Override
    public void setShowptz(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> Showptz) {
        // Same order as setFullscreen, using slot 1, bit 0x2 and id 197.
        updateRegistration(1, Showptz);
        this.showptzState = Showptz;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(197);
        super.requestRebind();
    }
    @Override
    public void setBean(@Nullable com.galrafen.yun.bean.DeviceInfoBean Bean) {
        // Same order as setFullscreen, using slot 2, bit 0x4 and id 29.
        updateRegistration(2, Bean);
        this.bean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Swaps the dirty word out under the lock and works on the copy; a setter that runs during
        // this pass sets bits in the cleared word and gets its own later pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        androidx.databinding.ObservableField<java.lang.Boolean> fullscreenState = this.fullscreenState;
        androidx.databinding.ObservableField<java.lang.Boolean> showptzState = this.showptzState;
        com.galrafen.yun.bean.DeviceInfoBean bean = this.bean;
        boolean bGoneUnbox = false;
        int beanIsShowDriveViewVISIBLEViewGONE = 0;
        boolean bComSeeYunUtilUtilsIsShowDriveBean = false;
        int bComSeeYunUtilUtilsIsShowIntercomRadioBeanViewVISIBLEViewGONE = 0;
        boolean showptzStateGetShowptzStateGet = false;
        int bGoneUnboxViewGONEViewVISIBLE = 0;
        int showptzViewVISIBLEViewGONE = 0;
        boolean beanIsShowIntercomRadioBean = false;

        // Example: fullscreen holding true gives GONE for the group and title. A null field or a
        // null value unboxes to false, which gives VISIBLE.
        if ((dirtyFlags & 0x9L) != 0) {
                    // read ViewDataBinding.safeUnbox(fullscreen.get())
                    bGoneUnbox = ViewDataBinding.safeUnbox(fullscreenState != null ? fullscreenState.get() : null);

                if((dirtyFlags & 0x9L) != 0) {
                    if(bGoneUnbox) {
                            // Bits from 0x10 upward only record, in the local copy, which branch
                            // was taken; they never reach mDirtyFlags.
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                    // read ViewDataBinding.safeUnbox(fullscreen.get()) ? View.GONE : View.VISIBLE
                    bGoneUnboxViewGONEViewVISIBLE = ((bGoneUnbox) ? (View.GONE) : (View.VISIBLE));
        }
        // showptz is the reverse of fullscreen: true shows the views, while false or null hides
        // them, so with nothing set the zoom and focus controls start GONE.
        if ((dirtyFlags & 0xaL) != 0) {
                    // read ViewDataBinding.safeUnbox(showptz.get())
                    showptzStateGetShowptzStateGet = ViewDataBinding.safeUnbox(showptzState != null ? showptzState.get() : null);

                if((dirtyFlags & 0xaL) != 0) {
                    if(showptzStateGetShowptzStateGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                    // read ViewDataBinding.safeUnbox(showptz.get()) ? View.VISIBLE : View.GONE
                    showptzViewVISIBLEViewGONE = ((showptzStateGetShowptzStateGet) ? (View.VISIBLE) : (View.GONE));
        }
        // Drive and intercom visibility both come from Utils checks on the bean and are recomputed
        // together whenever bit 0x4 or 0x8 is set; a null bean is passed to the checks unchanged.
        if ((dirtyFlags & 0xcL) != 0) {
                    // read com.galrafen.yun.util.Utils.isShowDrive(bean)
                    bComSeeYunUtilUtilsIsShowDriveBean = com.galrafen.yun.util.Utils.isShowDrive(bean);
                    // read com.galrafen.yun.util.Utils.isShowIntercomRadio(bean)
                    beanIsShowIntercomRadioBean = com.galrafen.yun.util.Utils.isShowIntercomRadio(bean);

                if((dirtyFlags & 0xcL) != 0) {
                    if(bComSeeYunUtilUtilsIsShowDriveBean) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0xcL) != 0) {
                    if(beanIsShowIntercomRadioBean) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                    // read com.galrafen.yun.util.Utils.isShowDrive(bean) ? View.VISIBLE : View.GONE
                    beanIsShowDriveViewVISIBLEViewGONE = (bComSeeYunUtilUtilsIsShowDriveBean) ? (View.VISIBLE) : (View.GONE);
                    // read com.galrafen.yun.util.Utils.isShowIntercomRadio(bean) ? View.VISIBLE : View.GONE
                    bComSeeYunUtilUtilsIsShowIntercomRadioBeanViewVISIBLEViewGONE = (beanIsShowIntercomRadioBean) ? (View.VISIBLE) : (View.GONE);
        }
        // Views are touched only when their own variable's bit is set, so a change to one variable
        // leaves the visibility driven by the others untouched.
        if ((dirtyFlags & 0xcL) != 0) {
            this.drive.setVisibility(beanIsShowDriveViewVISIBLEViewGONE);
            this.intercomRadio.setVisibility(bComSeeYunUtilUtilsIsShowIntercomRadioBeanViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // One value drives the zoom and focus panels, their labels and the position view
            // together.
            this.focusCl.setVisibility(showptzViewVISIBLEViewGONE);
            this.focusTv.setVisibility(showptzViewVISIBLEViewGONE);
            this.ptzPosition.setVisibility(showptzViewVISIBLEViewGONE);
            this.zoomCl.setVisibility(showptzViewVISIBLEViewGONE);
            this.zoomTv.setVisibility(showptzViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.mboundView2.setVisibility(bGoneUnboxViewGONEViewVISIBLE);
            this.title.setVisibility(bGoneUnboxViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
