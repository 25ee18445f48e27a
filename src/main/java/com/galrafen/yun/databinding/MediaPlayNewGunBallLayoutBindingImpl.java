/*
 * Drives the views of a media-play screen from eight inputs: seven observable fields and a device
 * bean. It switches the views' visibility, sets their texts and picks their drawables. Setters and
 * observable change callbacks OR bits into a shared dirty mask, and requestRebind schedules a
 * pass. executeBindings takes and clears that mask, then updates only the views whose inputs have
 * bits set. Bits 0x1 to 0x80 mark the eight inputs, and 0x100 marks a full rebind that every view
 * mask includes. Some higher bits are set during a pass so that a later value is read only when an
 * earlier condition held.
 */
package com.galrafen.yun.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrafen.yun.R;

/**
 * The setters store their inputs in the fields m<Name> of the parent class. executeBindings reads
 * them back only through local copies.
 */
public class MediaPlayNewGunBallLayoutBindingImpl extends MediaPlayNewGunBallLayoutBinding  {

    /**
     * Stays null because the layout has no included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to a fixed slot in the 32-slot bindings array. These views take slots
        // 16 to 31, and the constructor takes the views in slots 0 to 15 and clears their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.im, 16);
        sViewsWithIds.put(R.id.tv2, 17);
        sViewsWithIds.put(R.id.full_screen, 18);
        sViewsWithIds.put(R.id.tvRemind, 19);
        sViewsWithIds.put(R.id.media_play_cl, 20);
        sViewsWithIds.put(R.id.video_cl, 21);
        sViewsWithIds.put(R.id.mediaplaylayoutvideo1, 22);
        sViewsWithIds.put(R.id.mediaplaylayoutvideo2, 23);
        sViewsWithIds.put(R.id.llBallMove, 24);
        sViewsWithIds.put(R.id.ivBallMove, 25);
        sViewsWithIds.put(R.id.ptz_l, 26);
        sViewsWithIds.put(R.id.clarity_l, 27);
        sViewsWithIds.put(R.id.video_l, 28);
        sViewsWithIds.put(R.id.shot_l, 29);
        sViewsWithIds.put(R.id.monitor_l, 30);
        sViewsWithIds.put(R.id.talk_l, 31);
    }
    // dirty flags
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Slot 13 is a container whose visibility follows landscapeBack. Slot 3 holds the drive row,
     * slot 5 shows the speed text, and slot 0 is the root.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView13;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView3;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView5;

    public MediaPlayNewGunBallLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an array of 32 views, one slot for each index used by
        // this class. A null sIncludes means no included layouts are expanded.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private MediaPlayNewGunBallLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type the parent expects and passed in the parent's parameter
        // order. A slot holding a view of another type fails here with ClassCastException.
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (com.galrafen.yun.view.PTZPositionView2) bindings[12]
            , (android.widget.LinearLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (com.galrafen.yun.view.NewMediaPlayLayout) bindings[22]
            , (com.galrafen.yun.view.NewMediaPlayLayout) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[29]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // These views were placed in the array through their layout tags. Once the field holds the
        // view, the tag is cleared.
        this.bottomCl.setTag(null);
        this.flow.setTag(null);
        this.landscapeBack.setTag(null);
        this.landscapePtz.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView13 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.operator.setTag(null);
        this.picInPicL.setTag(null);
        this.picInPicL2.setTag(null);
        this.showshot.setTag(null);
        this.signal.setTag(null);
        this.topCl.setTag(null);
        this.tv.setTag(null);
        this.yunService.setTag(null);
        // Links the root view to this binding instance so the binding can be found again from the
        // view.
        setRootTag(root);
        // The mask starts at -1L, so hasPendingBindings is true even before this call.
        // invalidateAll replaces it with 0x100, so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR is enough here. 0x100 alone satisfies every test
                // in executeBindings, so any bits it discards would not change the pass.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit set, from an input or from invalidateAll, counts as pending until
            // executeBindings clears the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not use, so the caller can tell that nothing
        // was set.
        boolean variableSet = true;
        if (60 == variableId) {
            // The unchecked cast trusts the caller to pass the right type for the id. A wrong type
            // fails later, when a method is called on the value, not at this cast.
            setDirvecount((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (104 == variableId) {
            setLandfunction((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else if (198 == variableId) {
            setShowshot((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else if (81 == variableId) {
            setFullscreen((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else if (152 == variableId) {
            setPtzShow((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else if (203 == variableId) {
            setSpeed((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else if (145 == variableId) {
            setPicInPicShow((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else if (29 == variableId) {
            // Id 29 is the only non-ObservableField input. The bean feeds the network, signal,
            // cloud and drive views.
            setBean((com.galrafen.yun.bean.DeviceInfoBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDirvecount(@Nullable androidx.databinding.ObservableField<java.lang.String> Dirvecount) {
        // Local field id 0 pairs with dirty bit 0x1. In every setter, id n pairs with bit 1 << n,
        // and the same ids are dispatched in onFieldChange.
        updateRegistration(0, Dirvecount);
        this.mDirvecount = Dirvecount;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces the change under the same variable id that setVariable matches, here 60.
        // Listeners on this binding then see which variable changed.
        notifyPropertyChanged(60);
        // Only schedules a pass. The views change when executeBindings runs, not inside the
        // setter.
        super.requestRebind();
    }
    @Override
    public void setLandfunction(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> Landfunction) {
        updateRegistration(1, Landfunction);
        this.mLandfunction = Landfunction;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }
    @Override
    public void setShowshot(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> Showshot) {
        updateRegistration(2, Showshot);
        this.mShowshot = Showshot;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(198);
        super.requestRebind();
    }
    @Override
    public void setFullscreen(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> Fullscreen) {
        updateRegistration(3, Fullscreen);
        this.mFullscreen = Fullscreen;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }
    @Override
    public void setPtzShow(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> PtzShow) {
        updateRegistration(4, PtzShow);
        this.mPtzShow = PtzShow;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(152);
        super.requestRebind();
    }
    @Override
    public void setSpeed(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Speed) {
        updateRegistration(5, Speed);
        this.mSpeed = Speed;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(203);
        super.requestRebind();
    }
    @Override
    public void setPicInPicShow(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> PicInPicShow) {
        updateRegistration(6, PicInPicShow);
        this.mPicInPicShow = PicInPicShow;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(145);
        super.requestRebind();
    }
    @Override
    public void setBean(@Nullable com.galrafen.yun.bean.DeviceInfoBean Bean) {
        // Passing null unregisters the old bean. executeBindings then hands null to the
        // PlayLayoutUtils helpers.
        updateRegistration(7, Bean);
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when a registered observable notifies. Returning true tells the binding that a
        // rebind is needed, while an unknown localFieldId returns false and changes nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeDirvecount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeLandfunction((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeShowshot((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeFullscreen((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangePtzShow((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeSpeed((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangePicInPicShow((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeBean((com.galrafen.yun.bean.DeviceInfoBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDirvecount(androidx.databinding.ObservableField<java.lang.String> Dirvecount, int fieldId) {
        // Field id 0 is the notification that the whole value changed, which ObservableField.set
        // sends. Any other field id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLandfunction(androidx.databinding.ObservableField<java.lang.Boolean> Landfunction, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowshot(androidx.databinding.ObservableField<java.lang.Boolean> Showshot, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFullscreen(androidx.databinding.ObservableField<java.lang.Boolean> Fullscreen, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePtzShow(androidx.databinding.ObservableField<java.lang.Boolean> PtzShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSpeed(androidx.databinding.ObservableField<java.lang.Integer> Speed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePicInPicShow(androidx.databinding.ObservableField<java.lang.Boolean> PicInPicShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * For the bean, only whole-object notifications mark it dirty. A notification naming one
     * specific property id returns false and triggers no rebind.
     */
    private boolean onChangeBean(com.galrafen.yun.bean.DeviceInfoBean Bean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under the lock. A setter that runs during this pass sets
        // fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copies keep every read in this pass on the same objects, even if a setter replaces
        // a field meanwhile.
        androidx.databinding.ObservableField<java.lang.String> dirvecount = mDirvecount;
        androidx.databinding.ObservableField<java.lang.Boolean> landfunction = mLandfunction;
        androidx.databinding.ObservableField<java.lang.Boolean> showshot = mShowshot;
        androidx.databinding.ObservableField<java.lang.Boolean> fullscreen = mFullscreen;
        androidx.databinding.ObservableField<java.lang.Boolean> ptzShow = mPtzShow;
        androidx.databinding.ObservableField<java.lang.Integer> speed = mSpeed;
        androidx.databinding.ObservableField<java.lang.Boolean> picInPicShow = mPicInPicShow;
        com.galrafen.yun.bean.DeviceInfoBean bean = mBean;
        java.lang.String operatorText = null;
        android.graphics.drawable.Drawable signalDrawable = null;
        int yunVisibility = 0;
        int driveVisibility = 0;
        int networkVisibility = 0;
        java.lang.String cloudText = null;
        java.lang.String dirvecountText = null;

        // 0x181 covers dirvecount (0x1), bean (0x80) and the full-rebind bit (0x100). The drive
        // row depends on both inputs.
        if ((dirtyFlags & 0x181L) != 0) {
            // A null dirvecount field leaves the text null, so the tv view is set to null text.
            if ((dirtyFlags & 0x101L) != 0 && dirvecount != null) {
                dirvecountText = dirvecount.get();
            }
            if ((dirtyFlags & 0x180L) != 0) {
                // The five bean-derived values are computed together. They all feed the views
                // updated under mask 0x180.
                boolean show4g = com.galrafen.yun.util.PlayLayoutUtils.show4g(bean);
                int signalStrength = com.galrafen.yun.util.PlayLayoutUtils.signalStrength(bean);
                operatorText = com.galrafen.yun.util.PlayLayoutUtils.getOperator(bean);
                boolean showYun = com.galrafen.yun.util.PlayLayoutUtils.showYun(bean);
                cloudText = com.galrafen.yun.util.PlayLayoutUtils.getCloud(bean);
                if ((dirtyFlags & 0x180L) != 0) {
                    if (show4g) {
                        dirtyFlags |= 0x1000L;
                    }
                    else {
                        dirtyFlags |= 0x800L;
                    }
                }
                if ((dirtyFlags & 0x180L) != 0) {
                    if (showYun) {
                        dirtyFlags |= 0x100000L;
                    }
                    else {
                        dirtyFlags |= 0x80000L;
                    }
                }
                // One visibility value serves flow, operator and signal, so these three always
                // appear or hide together.
                networkVisibility = (show4g) ? android.view.View.VISIBLE : android.view.View.GONE;
                // signal strength is a drawable resource id
                signalDrawable = getRoot().getContext().getDrawable(signalStrength);
                yunVisibility = (showYun) ? android.view.View.VISIBLE : android.view.View.GONE;
            }

            // Runs whenever dirvecount or the bean changed. Its result decides the visibility of
            // the slot-3 row.
            boolean showDrive = com.galrafen.yun.util.PlayLayoutUtils.isShowDrive(bean, dirvecount);
            if ((dirtyFlags & 0x181L) != 0) {
                if (showDrive) {
                    dirtyFlags |= 0x100000000L;
                }
                else {
                    dirtyFlags |= 0x80000000L;
                }
            }
            driveVisibility = (showDrive) ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        int showshotVisibility = 0;
        if ((dirtyFlags & 0x104L) != 0) {
            // safeUnbox turns a null field, or a null value in it, into false, so the screenshot
            // view ends up GONE.
            boolean showshotBoolean = safeUnbox(showshot != null ? showshot.get() : null);
            if ((dirtyFlags & 0x104L) != 0) {
                if (showshotBoolean) {
                    dirtyFlags |= 0x400000L;
                }
                else {
                    dirtyFlags |= 0x200000L;
                }
            }
            showshotVisibility = (showshotBoolean) ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        boolean fullscreenBoolean = false;
        int barVisibility = 0;
        // 0x15a joins the bits of every view whose visibility depends on fullscreen: landfunction,
        // fullscreen, ptzShow, picInPicShow and full rebind.
        if ((dirtyFlags & 0x15aL) != 0) {
            // The fullscreen value is read once here and reused by the three gated checks below.
            fullscreenBoolean = safeUnbox(fullscreen != null ? fullscreen.get() : null);
            if ((dirtyFlags & 0x108L) != 0) {
                if (fullscreenBoolean) {
                    dirtyFlags |= 0x4000L;
                }
                else {
                    dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x148L) != 0) {
                if (fullscreenBoolean) {
                    dirtyFlags |= 0x40000L;
                }
                else {
                    dirtyFlags |= 0x20000L;
                }
            }
            if ((dirtyFlags & 0x11aL) != 0) {
                if (fullscreenBoolean) {
                    // This bit is set only when fullscreen is true. It makes the landfunction read
                    // below happen only in that case.
                    dirtyFlags |= 0x10000000L;
                }
                else {
                    dirtyFlags |= 0x8000000L;
                }
            }
            if ((dirtyFlags & 0x108L) != 0) {
                // The bars are inverted from fullscreen. For example, fullscreen true gives GONE
                // for topCl and bottomCl.
                barVisibility = (fullscreenBoolean) ? android.view.View.GONE : android.view.View.VISIBLE;
            }
        }

        java.lang.String speedText = null;
        if ((dirtyFlags & 0x120L) != 0) {
            // Receives null when the field or its value is null. The helper decides what text to
            // show then.
            speedText = com.galrafen.yun.util.PlayLayoutUtils.calculateInternetSpeed(speed != null ? speed.get() : null);
        }

        java.lang.Boolean picInPicShowValue = null;
        boolean picInPicShowBoolean = false;
        android.graphics.drawable.Drawable picInPicDrawable = null;
        if ((dirtyFlags & 0x140L) != 0) {
            if (picInPicShow != null) {
                picInPicShowValue = picInPicShow.get();
            }
            picInPicShowBoolean = safeUnbox(picInPicShowValue);
            if ((dirtyFlags & 0x140L) != 0) {
                if (picInPicShowBoolean) {
                    dirtyFlags |= 0x10000L;
                }
                else {
                    dirtyFlags |= 0x8000L;
                }
            }
            // Picks the open or the closed mipmap from the unboxed flag. For example, a null value
            // picks pic_within_pic_close.
            picInPicDrawable = (picInPicShowBoolean) ? getRoot().getContext().getDrawable(R.mipmap.pic_within_pic_open) : getRoot().getContext().getDrawable(R.mipmap.pic_within_pic_close);
        }

        boolean landfunctionBoolean = false;
        // Bit 0x10000000 was set above only when fullscreen is true. Otherwise landfunctionBoolean
        // stays false without reading the field.
        if ((dirtyFlags & 0x10000000L) != 0) {
            landfunctionBoolean = safeUnbox(landfunction != null ? landfunction.get() : null);
        }
        if ((dirtyFlags & 0x40000L) != 0) {
            // This read runs only when fullscreen is true, under bit 0x40000. It gives the
            // picture-in-picture value even when only fullscreen changed and the block at 458 was
            // skipped.
            picInPicShowBoolean = safeUnbox(picInPicShow != null ? picInPicShow.get() : picInPicShowValue);
            if ((dirtyFlags & 0x140L) != 0) {
                if (picInPicShowBoolean) {
                    dirtyFlags |= 0x10000L;
                }
                else {
                    dirtyFlags |= 0x8000L;
                }
            }
        }

        // second picture-in-picture button only shows in fullscreen
        int picInPicL2Visibility = 0;
        if ((dirtyFlags & 0x148L) != 0) {
            // Forces the flag false outside fullscreen, so picInPicL2 is VISIBLE only when
            // fullscreen and picInPicShow are both true.
            if (!fullscreenBoolean) {
                picInPicShowBoolean = false;
            }
            if ((dirtyFlags & 0x148L) != 0) {
                if (picInPicShowBoolean) {
                    dirtyFlags |= 0x400L;
                }
                else {
                    dirtyFlags |= 0x200L;
                }
            }
            picInPicL2Visibility = (picInPicShowBoolean) ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        int landscapeBackVisibility = 0;
        if ((dirtyFlags & 0x11aL) != 0) {
            // Landscape functions count only in fullscreen. With fullscreen false,
            // landfunctionBoolean is false whatever the field holds.
            if (!fullscreenBoolean) {
                landfunctionBoolean = false;
            }
            if ((dirtyFlags & 0x11aL) != 0) {
                if (landfunctionBoolean) {
                    dirtyFlags |= 0x1000000L;
                }
                else {
                    dirtyFlags |= 0x800000L;
                }
            }
            if ((dirtyFlags & 0x10aL) != 0) {
                if (landfunctionBoolean) {
                    dirtyFlags |= 0x40000000L;
                }
                else {
                    dirtyFlags |= 0x20000000L;
                }
            }
            // Outside the 0x10a check the result is VISIBLE, but the value is applied only under
            // 0x10a. In effect it is VISIBLE only when fullscreen and landfunction are both true.
            // For example, fullscreen true with landfunction false gives GONE.
            landscapeBackVisibility = ((dirtyFlags & 0x10aL) != 0 && !landfunctionBoolean) ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        else {
            // Keeps the ptz check below false when none of its inputs changed.
            landfunctionBoolean = false;
        }

        boolean ptzShowBoolean = false;
        // Bit 0x1000000 is set only when landfunction survived the fullscreen gate. ptzShow is
        // read only in that case.
        if ((dirtyFlags & 0x1000000L) != 0) {
            ptzShowBoolean = safeUnbox(ptzShow != null ? ptzShow.get() : null);
        }

        int landscapePtzVisibility = 0;
        if ((dirtyFlags & 0x11aL) != 0) {
            // Chains the gates. landscapePtz is VISIBLE only when fullscreen, landfunction and
            // ptzShow are all true.
            if (!landfunctionBoolean) {
                ptzShowBoolean = false;
            }
            if ((dirtyFlags & 0x11aL) != 0) {
                if (ptzShowBoolean) {
                    dirtyFlags |= 0x4000000L;
                }
                else {
                    dirtyFlags |= 0x2000000L;
                }
            }
            landscapePtzVisibility = (ptzShowBoolean) ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        // From here the computed values are written to the views. Each write runs only under the
        // same mask that guarded its computation, so unchanged views are left alone.
        if ((dirtyFlags & 0x108L) != 0) {
            this.bottomCl.setVisibility(barVisibility);
            this.topCl.setVisibility(barVisibility);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            this.flow.setVisibility(networkVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.operator, operatorText);
            this.operator.setVisibility(networkVisibility);
            // Sets the drawable as the view's background, not as an image. It is loaded from the
            // resource id the bean helper returned.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.signal, signalDrawable);
            this.signal.setVisibility(networkVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.yunService, cloudText);
            this.yunService.setVisibility(yunVisibility);
        }
        if ((dirtyFlags & 0x10aL) != 0) {
            this.landscapeBack.setVisibility(landscapeBackVisibility);
            // The slot-13 container shares landscapeBack's visibility, so the two always hide and
            // show together.
            this.mboundView13.setVisibility(landscapeBackVisibility);
        }
        if ((dirtyFlags & 0x11aL) != 0) {
            this.landscapePtz.setVisibility(landscapePtzVisibility);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            // The slot-3 row follows showDrive, which is recomputed when either the bean or
            // dirvecount changes.
            this.mboundView3.setVisibility(driveVisibility);
        }
        if ((dirtyFlags & 0x120L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, speedText);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.picInPicL, picInPicDrawable);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // Runs only on a full rebind. picInPicL2 always gets the closed icon here, and only
            // its visibility follows the inputs later.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.picInPicL2, getRoot().getContext().getDrawable(R.mipmap.pic_within_pic_close));
        }
        if ((dirtyFlags & 0x148L) != 0) {
            this.picInPicL2.setVisibility(picInPicL2Visibility);
        }
        if ((dirtyFlags & 0x104L) != 0) {
            this.showshot.setVisibility(showshotVisibility);
        }
        // tv shows the dirvecount string as it is, including null when the field or its value is
        // absent.
        if ((dirtyFlags & 0x101L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv, dirvecountText);
        }
    }

}
