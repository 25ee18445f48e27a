/*
 * Shows or hides parts of a preview screen based on two observable booleans. When fullscreen holds
 * true, the title and the group in slot 2 are set GONE, otherwise VISIBLE. The ptzPosition view is
 * VISIBLE only when showptz holds true and fullscreen does not. Setters and field-change handlers
 * record what changed as bits in mDirtyFlags under synchronized(this) and request a rebind.
 * executeBindings() takes and clears those bits and writes only the visibilities that depend on
 * them, while the bean variable is stored but drives no view.
 */
package com.galrafen.yun.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;
import com.galrafen.yun.bean.DeviceInfoBean;

public class I8hPreviewLayoutBindingImpl extends I8hPreviewLayoutBinding {

    /**
     * There are no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 4 to 12 are found by id. Slots 0 to 3 hold the root, the title, the group and
     * ptzPosition, which are the four views the constructor clears tags on.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.media_play, 4);
        sViewsWithIds.put(R.id.gl, 5);
        sViewsWithIds.put(R.id.function_cl, 6);
        sViewsWithIds.put(R.id.rv_operation, 7);
        sViewsWithIds.put(R.id.open_list, 8);
        sViewsWithIds.put(R.id.fl, 9);
        sViewsWithIds.put(R.id.media_play_layout_loding, 10);
        sViewsWithIds.put(R.id.progress, 11);
        sViewsWithIds.put(R.id.tv, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * A ConstraintLayout Group, whose visibility ConstraintLayout applies to the views it
     * references. It is toggled together with the title.
     */
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView2;
    /**
     * All bits are set until the constructor's invalidateAll() replaces them with 0x8.
     */
    private long mDirtyFlags = -1L;

    public I8hPreviewLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots, 0 to 12, one more than the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private I8hPreviewLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.FrameLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.widget.ProgressBar) bindings[11]
            , (com.galrafen.yun.view.PTZPositionView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.galrafen.yun.view.TitleViewForStandard) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            );
        // The root and the group are kept in private fields here; the base class has no field for
        // them.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.Group) bindings[2];
        this.mboundView2.setTag(null);
        this.ptzPosition.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Requests the first full pass, so all three visibilities start from the current values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit. It is part of both masks tested in executeBindings(), 0x9 and 0xb,
                // so every visibility is recomputed.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids 81 and 197 match the ids that fullscreen and showptz pass to
        // notifyPropertyChanged(), and 29 goes to setBean(). Unknown ids return false.
        if (81 == variableId) {
            setFullscreen((ObservableField<Boolean>) variable);
        } else if (197 == variableId) {
            setShowptz((ObservableField<Boolean>) variable);
        } else {
            if (29 != variableId) {
                return false;
            }
            setBean((DeviceInfoBean) variable);
        }
        return true;
    }

    @Override
    public void setBean(@Nullable DeviceInfoBean bean) {
        // Only stores the bean, with no registration, dirty bit, notification or rebind. A new
        // bean therefore changes no view, and slot 2 is not registered by this code.
        this.bean = bean;
    }

    @Override
    public void setFullscreen(@Nullable ObservableField<Boolean> fullscreen) {
        // Local id 0 and bit 0x1 pair with case 0 in onFieldChange().
        updateRegistration(0, fullscreen);
        this.fullscreen = fullscreen;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(81);
        // Reports the change under id 81, then schedules executeBindings().
        requestRebind();
    }

    @Override
    public void setShowptz(@Nullable ObservableField<Boolean> showptz) {
        // Id 1 and bit 0x2 pair with case 1 in onFieldChange() and with the 0xb mask in
        // executeBindings().
        updateRegistration(1, showptz);
        this.showptz = showptz;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(197);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Slot ids follow the updateRegistration() numbering: 0 fullscreen, 1 showptz, 2 bean.
        // True means a bit was set and a rebind is due.
        switch (localFieldId) {
            case 0 :
                return onChangeFullscreen((androidx.databinding.ObservableField<java.lang.Boolean>) variable, fieldId);
            case 1 :
                return onChangeShowptz((androidx.databinding.ObservableField<java.lang.Boolean>) variable, fieldId);
            case 2 :
                return onChangeBean((com.galrafen.yun.bean.DeviceInfoBean) variable, fieldId);
        }
        return false;
    }
    private boolean onChangeFullscreen(androidx.databinding.ObservableField<java.lang.Boolean> FullscreenObj, int fieldId) {
        // ObservableField reports a change of its value with field id 0; other ids are ignored and
        // return false.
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
    private boolean onChangeShowptz(androidx.databinding.ObservableField<java.lang.Boolean> ShowptzObj, int fieldId) {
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
    /**
     * fieldId 0 sets bit 0x4. No mask tested in executeBindings() includes that bit.
     */
    private boolean onChangeBean(com.galrafen.yun.bean.DeviceInfoBean Bean, int fieldId) {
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
    public final void executeBindings() {
        // Copies and zeroes the flags under the lock, so changes that arrive during the view
        // writes set new bits and cause another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.Boolean> fullscreen = null;
        java.lang.Boolean fullscreenGet = null;
        java.lang.Boolean showptzGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxFullscreenGet = false;
        androidx.databinding.ObservableField<java.lang.Boolean> showptz = null;
        int androidxDatabindingViewDataBindingSafeUnboxFullscreenGetViewGONEViewVISIBLE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxShowptzGet = false;
        boolean notAndroidxDatabindingViewDataBindingSafeUnboxFullscreenGet = false;
        boolean showptzAndNotFullscreen = false;
        int androidxDatabindingViewDataBindingSafeUnboxShowptzGetViewVISIBLEViewGONE = 0;
        fullscreen = this.fullscreen;
        showptz = this.showptz;

        // 0x9 = fullscreen bit 0x1 | full-rebind bit 0x8, which are the only inputs to the title
        // and group visibility.
        long dirtyFlagsAndKeySeekBarAndplayScaleAndRatioFullscreen = dirtyFlags & 0x9L;
        if (dirtyFlagsAndKeySeekBarAndplayScaleAndRatioFullscreen != 0) {



                // A missing fullscreen field leaves fullscreenGet null. safeUnbox() turns null
                // into false, so the title and the group become VISIBLE.
                if (fullscreen != null) {
                    // read fullscreen.get()
                    fullscreenGet = fullscreen.get();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(fullscreen.get())
                androidxDatabindingViewDataBindingSafeUnboxFullscreenGet = androidx.databinding.ViewDataBinding.safeUnbox(fullscreenGet);
            // Bits 0x80 and 0x40 only note, in the local copy, which way fullscreen went. No later
            // test reads them, so they do not change which views are written.
            if((dirtyFlagsAndKeySeekBarAndplayScaleAndRatioFullscreen) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxFullscreenGet) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(fullscreen.get()) ? View.GONE : View.VISIBLE
                androidxDatabindingViewDataBindingSafeUnboxFullscreenGetViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxFullscreenGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // 0xb = 0x1 | 0x2 | 0x8, because ptzPosition depends on both fields; a change to either
        // one recomputes it.
        long dirtyFlagsAndKeySeekBarAndplayScaleAndRatioShowptz = dirtyFlags & 0xbL;
        if (dirtyFlagsAndKeySeekBarAndplayScaleAndRatioShowptz != 0) {



                if (showptz != null) {
                    // read showptz.get()
                    showptzGet = showptz.get();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(showptz.get())
                androidxDatabindingViewDataBindingSafeUnboxShowptzGet = androidx.databinding.ViewDataBinding.safeUnbox(showptzGet);
            if((dirtyFlagsAndKeySeekBarAndplayScaleAndRatioShowptz) != 0) {
                // Bit 0x200 marks showptz as true and gates the block that reads fullscreen for
                // the ptz result. When showptz is false, that block is skipped and the ptz result
                // is false without reading fullscreen.
                if(androidxDatabindingViewDataBindingSafeUnboxShowptzGet) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        // Example: flags 0x2, with showptz true and fullscreen false. 0x2 & 0x9 = 0 skips the
        // first block, and 0x2 & 0xb = 0x2 reads showptz and sets 0x200. This block then reads
        // fullscreen, so the result is true and ptzPosition becomes VISIBLE, while the title and
        // the group are left alone.
        if ((dirtyFlags & 0x200L) != 0) {

                if (fullscreen != null) {
                    // read fullscreen.get()
                    fullscreenGet = fullscreen.get();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(fullscreen.get())
                androidxDatabindingViewDataBindingSafeUnboxFullscreenGet = androidx.databinding.ViewDataBinding.safeUnbox(fullscreenGet);
            // As above, 0x80 and 0x40 are branch notes that no later test reads.
            if((dirtyFlags & 0x9L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxFullscreenGet) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read !androidx.databinding.ViewDataBinding.safeUnbox(fullscreen.get())
                notAndroidxDatabindingViewDataBindingSafeUnboxFullscreenGet = !androidxDatabindingViewDataBindingSafeUnboxFullscreenGet;
        }
        // If showptz is false, the result is false no matter what fullscreen holds, so ptzPosition
        // goes GONE.
        if ((dirtyFlags & 0xbL) != 0) {

                // read safeUnbox(showptz.get()) ? !safeUnbox(fullscreen.get()) : false
                showptzAndNotFullscreen = ((androidxDatabindingViewDataBindingSafeUnboxShowptzGet) ? (notAndroidxDatabindingViewDataBindingSafeUnboxFullscreenGet) : (false));
            // Bits 0x20 and 0x10 likewise only record the branch taken.
            if((dirtyFlags & 0xbL) != 0) {
                if(showptzAndNotFullscreen) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read (safeUnbox(showptz.get()) && !safeUnbox(fullscreen.get())) ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxShowptzGetViewVISIBLEViewGONE = ((showptzAndNotFullscreen) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The title and the group share one value: fullscreen true makes both GONE.
        if ((dirtyFlags & 0x9L) != 0) {

            this.mboundView2.setVisibility(androidxDatabindingViewDataBindingSafeUnboxFullscreenGetViewGONEViewVISIBLE);
            this.title.setVisibility(androidxDatabindingViewDataBindingSafeUnboxFullscreenGetViewGONEViewVISIBLE);
        }
        // Written whenever either field or the full-rebind bit is marked, even if the result
        // equals the current visibility.
        if ((dirtyFlags & 0xbL) != 0) {

            this.ptzPosition.setVisibility(androidxDatabindingViewDataBindingSafeUnboxShowptzGetViewVISIBLEViewGONE);
        }
    }
    /* flag mapping
        flag 0 (0x1L): fullscreen
        flag 1 (0x2L): showptz
        flag 2 (0x4L): bean
        flag 3 (0x8L): null
        flag 4 (0x10L): (safeUnbox(showptz.get()) && !safeUnbox(fullscreen.get())) ? View.VISIBLE : View.GONE
        flag 5 (0x20L): (safeUnbox(showptz.get()) && !safeUnbox(fullscreen.get())) ? View.VISIBLE : View.GONE
        flag 6 (0x40L): safeUnbox(fullscreen.get()) ? View.GONE : View.VISIBLE
        flag 7 (0x80L): safeUnbox(fullscreen.get()) ? View.GONE : View.VISIBLE
        flag 8 (0x100L): safeUnbox(showptz.get()) ? !safeUnbox(fullscreen.get()) : false
        flag 9 (0x200L): safeUnbox(showptz.get()) ? !safeUnbox(fullscreen.get()) : false
    flag mapping end*/
}
