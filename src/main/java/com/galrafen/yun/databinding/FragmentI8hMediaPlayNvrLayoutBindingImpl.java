/*
 * Implements the binding by locating the layout's views once, observing five Boolean
 * ObservableFields, and mapping their values to visibility on five views. Setters and field-change
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the lock, computes each visibility, and updates only the views whose
 * mask meets the taken bits. landscapeBack, mboundView4 and landscapePtz form a chain gated first
 * by fullscreen, then by landfunction, onespil and showPtz2. Each later field is read only when
 * every earlier one was true.
 */
package com.galrafen.yun.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.i8h.ipconnection.view.I8hPlayLayout;
import com.galrafen.yun.R;
import com.galrafen.yun.view.PTZPositionView2;

public class FragmentI8hMediaPlayNvrLayoutBindingImpl extends FragmentI8hMediaPlayNvrLayoutBinding  {

    /**
     * Null tells mapBindings that no included layouts are mapped.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each view id to its slot in the bindings array. Slots 0 to 5 are left for views found
     * by binding tag, so these entries run from 6 to 29, which is why mapBindings is asked for 30
     * slots.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.full_screen, 6);
        sViewsWithIds.put(R.id.media_play_cl, 7);
        sViewsWithIds.put(R.id.video_cl, 8);
        sViewsWithIds.put(R.id.mediaplaylayoutvideo1, 9);
        sViewsWithIds.put(R.id.mediaplaylayoutvideo2, 10);
        sViewsWithIds.put(R.id.mediaplaylayoutvideo3, 11);
        sViewsWithIds.put(R.id.mediaplaylayoutvideo4, 12);
        sViewsWithIds.put(R.id.mediaplaylayoutvideo5, 13);
        sViewsWithIds.put(R.id.mediaplaylayoutvideo6, 14);
        sViewsWithIds.put(R.id.mediaplaylayoutvideo7, 15);
        sViewsWithIds.put(R.id.mediaplaylayoutvideo8, 16);
        sViewsWithIds.put(R.id.mediaplaylayoutvideo9, 17);
        sViewsWithIds.put(R.id.mediaplaylayoutvideo10, 18);
        sViewsWithIds.put(R.id.mediaplaylayoutvideo11, 19);
        sViewsWithIds.put(R.id.mediaplaylayoutvideo12, 20);
        sViewsWithIds.put(R.id.mediaplaylayoutvideo13, 21);
        sViewsWithIds.put(R.id.mediaplaylayoutvideo14, 22);
        sViewsWithIds.put(R.id.mediaplaylayoutvideo15, 23);
        sViewsWithIds.put(R.id.mediaplaylayoutvideo16, 24);
        sViewsWithIds.put(R.id.clarity_l, 25);
        sViewsWithIds.put(R.id.video_l, 26);
        sViewsWithIds.put(R.id.shot_l, 27);
        sViewsWithIds.put(R.id.monitor_l, 28);
        sViewsWithIds.put(R.id.talk_l, 29);
    }

    /**
     * This ConstraintLayout in slot 4 has no public field, and only executeBindings drives it: it
     * is visible when fullscreen, landfunction and onespil are all true.
     */
    @NonNull
    private final ConstraintLayout mboundView4;
    /**
     * The initial -1 marks every bit dirty, but the constructor's invalidateAll replaces it with
     * 0x20 before any binding runs.
     */
    private long mDirtyFlags = -1L;

    public FragmentI8hMediaPlayNvrLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Views are found in a single pass over the tree, and the filled 30-slot array feeds the
        // private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private FragmentI8hMediaPlayNvrLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example,
        // bindings[25] becomes clarityL and bindings[6] becomes fullScreen.
        super(bindingComponent, root
            , (ConstraintLayout) bindings[1]
            , (AppCompatImageView) bindings[25]
            , (AppCompatImageView) bindings[6]
            , (AppCompatImageView) bindings[2]
            , (PTZPositionView2) bindings[3]
            , (ConstraintLayout) bindings[7]
            , (ConstraintLayout) bindings[0]
            , (I8hPlayLayout) bindings[9]
            , (I8hPlayLayout) bindings[18]
            , (I8hPlayLayout) bindings[19]
            , (I8hPlayLayout) bindings[20]
            , (I8hPlayLayout) bindings[21]
            , (I8hPlayLayout) bindings[22]
            , (I8hPlayLayout) bindings[23]
            , (I8hPlayLayout) bindings[24]
            , (I8hPlayLayout) bindings[10]
            , (I8hPlayLayout) bindings[11]
            , (I8hPlayLayout) bindings[12]
            , (I8hPlayLayout) bindings[13]
            , (I8hPlayLayout) bindings[14]
            , (I8hPlayLayout) bindings[15]
            , (I8hPlayLayout) bindings[16]
            , (I8hPlayLayout) bindings[17]
            , (AppCompatImageView) bindings[28]
            , (AppCompatImageView) bindings[27]
            , (AppCompatImageView) bindings[5]
            , (AppCompatImageView) bindings[29]
            , (ConstraintLayout) bindings[8]
            , (AppCompatImageView) bindings[26]
            );
        // The views in slots 0 to 5 were found by their binding tags; clearing those tags here
        // leaves the tag free for other use.
        this.bottomCl.setTag(null);
        this.landscapeBack.setTag(null);
        this.landscapePtz.setTag(null);
        this.mboundView4 = (ConstraintLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mediaplayLayoutNvr.setTag(null);
        this.showshot.setTag(null);
        // Storing the binding on the root lets a later bind on the same root return this instance
        // instead of mapping the views again.
        setRootTag(root);
        // This schedules the first executeBindings, so every view gets a visibility even if no
        // variable is ever set; unset fields are null and unbox to false.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including the 0x20 left by invalidateAll.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs. 0x20 is part of every mask tested in executeBindings(), so this one
            // bit reaches every bound view.
            mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Each id checked here is the one the matching setter passes to notifyPropertyChanged. An
        // unknown id returns false so the caller can tell the variable is not part of this layout,
        // while a value of another type fails at the cast.
        if (104 == variableId) {
            setLandfunction((ObservableField) variable);
        } else if (198 == variableId) {
            setShowshot((ObservableField) variable);
        } else if (81 == variableId) {
            setFullscreen((ObservableField) variable);
        } else if (138 == variableId) {
            setOnespil((ObservableField) variable);
        } else if (193 == variableId) {
            setShowPtz2((ObservableField) variable);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Only fieldId 0, which ObservableField reports when its value is replaced, sets the
     * landfunction bit. Any other id returns false, so no rebind follows.
     */
    private boolean onChangeLandfunction(ObservableField<Boolean> Landfunction, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * This follows the same rule as onChangeLandfunction, for bit 0x2.
     */
    private boolean onChangeShowshot(ObservableField<Boolean> Showshot, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFullscreen(ObservableField<Boolean> Fullscreen, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOnespil(ObservableField<Boolean> Onespil, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowPtz2(ObservableField<Boolean> ShowPtz2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot each setter passed to updateRegistration, so slot numbers here
        // must stay paired with those setters.
        switch (localFieldId) {
            case 0 :
                return onChangeLandfunction((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeShowshot((ObservableField<Boolean>) object, fieldId);
            case 2 :
                return onChangeFullscreen((ObservableField<Boolean>) object, fieldId);
            case 3 :
                return onChangeOnespil((ObservableField<Boolean>) object, fieldId);
            case 4 :
                return onChangeShowPtz2((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLandfunction(@Nullable ObservableField<Boolean> Landfunction) {
        // This moves the slot 0 listener from the old field to the new one. Null leaves the slot
        // unobserved, and executeBindings then reads false. Bit 0x1 reaches landscapeBack,
        // mboundView4 and landscapePtz.
        updateRegistration(0, Landfunction);
        this.mLandfunction = Landfunction;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(104);
        requestRebind();
    }
    @Override
    public void setShowshot(@Nullable ObservableField<Boolean> Showshot) {
        // Bit 0x2 reaches only the showshot view, through mask 0x22.
        updateRegistration(1, Showshot);
        this.mShowshot = Showshot;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(198);
        requestRebind();
    }
    @Override
    public void setFullscreen(@Nullable ObservableField<Boolean> Fullscreen) {
        // Bit 0x4 reaches bottomCl and every view in the fullscreen chain.
        updateRegistration(2, Fullscreen);
        this.mFullscreen = Fullscreen;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(81);
        requestRebind();
    }
    @Override
    public void setOnespil(@Nullable ObservableField<Boolean> Onespil) {
        // Bit 0x8 reaches mboundView4 and landscapePtz.
        updateRegistration(3, Onespil);
        this.mOnespil = Onespil;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(138);
        requestRebind();
    }
    @Override
    public void setShowPtz2(@Nullable ObservableField<Boolean> ShowPtz2) {
        // Bit 0x10 reaches only landscapePtz, through mask 0x3d.
        updateRegistration(4, ShowPtz2);
        this.mShowPtz2 = ShowPtz2;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(193);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the flags in one locked step means a change that arrives while
        // bindings run sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Bits 0x1-0x10 mark the five observed fields, 0x20 a full rebind;
        // the higher bits record which branch each condition took.
        ObservableField landfunction = mLandfunction;
        // Local copies keep every read below on the same objects even if a setter runs during this
        // pass.
        ObservableField showshot = mShowshot;
        ObservableField fullscreen = mFullscreen;
        ObservableField onespil = mOnespil;
        ObservableField showPtz2 = mShowPtz2;

        int showshotVisibility = 0;
        // Mask 0x22 is the showshot bit or a full rebind. A null or false value gives GONE, and
        // true gives VISIBLE.
        if ((dirtyFlags & 0x22L) != 0) {
            boolean showshotGet = safeUnbox(showshot != null ? (Boolean) showshot.get() : null);
            dirtyFlags |= showshotGet ? 0x2000L : 0x1000L;
            showshotVisibility = showshotGet ? View.VISIBLE : View.GONE;
        }

        boolean fullscreenGet = false;
        int bottomClVisibility = 0;
        // Mask 0x3d covers every bit except showshot, because fullscreen feeds bottomCl and heads
        // the chain that the other three fields sit behind.
        if ((dirtyFlags & 0x3dL) != 0) {
            fullscreenGet = safeUnbox(fullscreen != null ? (Boolean) fullscreen.get() : null);
            if ((dirtyFlags & 0x24L) != 0) {
                dirtyFlags |= fullscreenGet ? 0x80L : 0x40L;
            }
            if ((dirtyFlags & 0x3dL) != 0) {
                // Bit 0x8000 is set only when fullscreen is true, and it gates the landfunction
                // read below. With fullscreen false, landfunction is never read and stays false.
                dirtyFlags |= fullscreenGet ? 0x8000L : 0x4000L;
            }
            if ((dirtyFlags & 0x24L) != 0) {
                // This is the inverse of fullscreen: true hides bottomCl, while false or null
                // shows it.
                bottomClVisibility = fullscreenGet ? View.GONE : View.VISIBLE;
            }
        }

        boolean landfunctionGet = false;
        if ((dirtyFlags & 0x8000L) != 0) {
            landfunctionGet = safeUnbox(landfunction != null ? (Boolean) landfunction.get() : null);
        }

        // fullscreen && landfunction
        boolean landfunctionShown = false;
        int landscapeBackVisibility = 0;
        if ((dirtyFlags & 0x3dL) != 0) {
            landfunctionShown = fullscreenGet && landfunctionGet;
            if ((dirtyFlags & 0x25L) != 0) {
                dirtyFlags |= landfunctionShown ? 0x20000L : 0x10000L;
            }
            if ((dirtyFlags & 0x3dL) != 0) {
                // Bit 0x80000 is set only when fullscreen and landfunction are both true, and it
                // gates the onespil read.
                dirtyFlags |= landfunctionShown ? 0x80000L : 0x40000L;
            }
            if ((dirtyFlags & 0x25L) != 0) {
                landscapeBackVisibility = landfunctionShown ? View.VISIBLE : View.GONE;
            }
        }

        boolean onespilGet = false;
        if ((dirtyFlags & 0x80000L) != 0) {
            onespilGet = safeUnbox(onespil != null ? (Boolean) onespil.get() : null);
        }

        // fullscreen && landfunction && onespil
        boolean onespilShown = false;
        int mboundView4Visibility = 0;
        if ((dirtyFlags & 0x3dL) != 0) {
            onespilShown = landfunctionShown && onespilGet;
            if ((dirtyFlags & 0x3dL) != 0) {
                // Bit 0x800 is set only when the first three fields are true, and it gates the
                // showPtz2 read.
                dirtyFlags |= onespilShown ? 0x800L : 0x400L;
            }
            if ((dirtyFlags & 0x2dL) != 0) {
                dirtyFlags |= onespilShown ? 0x200000L : 0x100000L;
            }
            if ((dirtyFlags & 0x2dL) != 0) {
                mboundView4Visibility = onespilShown ? View.VISIBLE : View.GONE;
            }
        }

        boolean showPtz2Get = false;
        if ((dirtyFlags & 0x800L) != 0) {
            showPtz2Get = safeUnbox(showPtz2 != null ? (Boolean) showPtz2.get() : null);
        }

        // fullscreen && landfunction && onespil && showPtz2
        int landscapePtzVisibility = 0;
        if ((dirtyFlags & 0x3dL) != 0) {
            boolean ptzShown = onespilShown && showPtz2Get;
            if ((dirtyFlags & 0x3dL) != 0) {
                dirtyFlags |= ptzShown ? 0x200L : 0x100L;
            }
            // Example: fullscreen, landfunction and showPtz2 are true but onespil is false. Bit
            // 0x800 stays clear, so showPtz2 is never read; landscapePtz and mboundView4 go GONE,
            // landscapeBack turns VISIBLE, and bottomCl goes GONE.
            landscapePtzVisibility = ptzShown ? View.VISIBLE : View.GONE;
        }

        // Each view is set only when its mask meets the taken bits. A lone showPtz2 change (0x10)
        // meets only 0x3d, so only landscapePtz is touched.
        if ((dirtyFlags & 0x24L) != 0) {
            this.bottomCl.setVisibility(bottomClVisibility);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            this.landscapeBack.setVisibility(landscapeBackVisibility);
        }
        if ((dirtyFlags & 0x3dL) != 0) {
            this.landscapePtz.setVisibility(landscapePtzVisibility);
        }
        if ((dirtyFlags & 0x2dL) != 0) {
            this.mboundView4.setVisibility(mboundView4Visibility);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            this.showshot.setVisibility(showshotVisibility);
        }
    }
}
