/*
 * Binds a screen of playback controls to ten observable fields. Their values become button
 * drawables, visibilities, and date, time and speed text on views found in the inflated layout.
 * Each setter registers its observable under a local index and marks a matching bit in
 * mDirtyFlags, and later value changes arrive through onFieldChange, which marks the same bit.
 * executeBindings takes and clears those bits under the object lock, computes only the values
 * whose inputs are marked, and writes them to the views. Bit 0x400 stands for everything, so the
 * constructor's call to invalidateAll makes the first pass fill every bound view.
 */
package com.galrafen.yun.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;
import com.galrafen.yun.util.AppUtils;
import com.galrafen.yun.util.MediaPlayVideoNewFragmentUtil;
import com.galrafen.yun.util.Utils;

public class BallRemoteRecordLayoutBindingImpl extends BallRemoteRecordLayoutBinding  {

    /**
     * Null because the layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout view IDs to slots in the bindings array. These views take slots 12 to 35, while
     * slots 0 to 11 hold the root and the views that carry expressions, which mapBindings finds by
     * their tags instead of by ID.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.video_cl, 12);
        sViewsWithIds.put(R.id.function_cl, 13);
        sViewsWithIds.put(R.id.day_cl, 14);
        sViewsWithIds.put(R.id.last_month, 15);
        sViewsWithIds.put(R.id.v1, 16);
        sViewsWithIds.put(R.id.v2, 17);
        sViewsWithIds.put(R.id.next_month, 18);
        sViewsWithIds.put(R.id.full_screen, 19);
        sViewsWithIds.put(R.id.video, 20);
        sViewsWithIds.put(R.id.video2, 21);
        sViewsWithIds.put(R.id.ivPicInPic2, 22);
        sViewsWithIds.put(R.id.speed_remove2, 23);
        sViewsWithIds.put(R.id.speed_add2, 24);
        sViewsWithIds.put(R.id.shot_land, 25);
        sViewsWithIds.put(R.id.video_land, 26);
        sViewsWithIds.put(R.id.monitor_land, 27);
        sViewsWithIds.put(R.id.ivPicInPic, 28);
        sViewsWithIds.put(R.id.time_rule, 29);
        sViewsWithIds.put(R.id.function, 30);
        sViewsWithIds.put(R.id.shot_l, 31);
        sViewsWithIds.put(R.id.video_l, 32);
        sViewsWithIds.put(R.id.monitor_l, 33);
        sViewsWithIds.put(R.id.speed_l, 34);
        sViewsWithIds.put(R.id.fl_s, 35);
    }
    /**
     * The layout's root, taken from slot 0; it is kept so its tag can be cleared in the
     * constructor.
     */
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * mapBindings walks the view tree under root and fills an array of 36 slots, indices 0 through
     * 35, which the private constructor then casts into typed views.
     */
    public BallRemoteRecordLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot goes to the superclass in the order its constructor declares its view fields, so
     * slot numbers and parameter positions must stay matched with the layout; a mismatched slot
     * fails with ClassCastException here.
     */
    private BallRemoteRecordLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.FrameLayout) bindings[35]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[28]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (com.galrafen.yun.view.IconTextView) bindings[33]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (com.galrafen.yun.view.IconTextView) bindings[31]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
            , (com.galrafen.yun.view.IconTextView) bindings[34]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (com.galrafen.yun.view.timebar.TimeRuleView2) bindings[29]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (com.galrafen.yun.view.NewMediaPlayLayout2) bindings[20]
            , (com.galrafen.yun.view.NewMediaPlayLayout2) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (com.galrafen.yun.view.IconTextView) bindings[32]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            );
        // Clears the tags that mapBindings used to locate these expression views and the root,
        // then setRootTag links the root back to this binding.
        this.clVideoOperation.setTag(null);
        this.landscapeBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.monthDay.setTag(null);
        this.pause.setTag(null);
        this.pause2.setTag(null);
        this.showshot.setTag(null);
        this.speed2.setTag(null);
        this.vBlack.setTag(null);
        this.vWhite.setTag(null);
        this.videoPause.setTag(null);
        this.videoTime.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first bind, so every bound view gets a value
        // even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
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
        if (143 == variableId) {
            setPause((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else if (104 == variableId) {
            setLandfunction((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else if (198 == variableId) {
            setShowshot((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else if (121 == variableId) {
            setMonth((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else if (81 == variableId) {
            setFullscreen((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else if (263 == variableId) {
            setYear((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else if (203 == variableId) {
            setSpeed((androidx.databinding.ObservableField<java.lang.Float>) variable);
        }
        else if (54 == variableId) {
            setDay((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else if (257 == variableId) {
            setVideotime((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else if (183 == variableId) {
            setShowBlack((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPause(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> Pause) {
        updateRegistration(0, Pause);
        this.mPause = Pause;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports the change under the same ID that setVariable maps to this setter.
        notifyPropertyChanged(143);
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
    public void setMonth(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Month) {
        updateRegistration(3, Month);
        this.mMonth = Month;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(121);
        super.requestRebind();
    }
    @Override
    public void setFullscreen(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> Fullscreen) {
        updateRegistration(4, Fullscreen);
        this.mFullscreen = Fullscreen;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }
    @Override
    public void setYear(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Year) {
        updateRegistration(5, Year);
        this.mYear = Year;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(263);
        super.requestRebind();
    }
    @Override
    public void setSpeed(@Nullable androidx.databinding.ObservableField<java.lang.Float> Speed) {
        updateRegistration(6, Speed);
        this.mSpeed = Speed;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(203);
        super.requestRebind();
    }
    @Override
    public void setDay(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Day) {
        updateRegistration(7, Day);
        this.mDay = Day;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    @Override
    public void setVideotime(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Videotime) {
        updateRegistration(8, Videotime);
        this.mVideotime = Videotime;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(257);
        super.requestRebind();
    }
    @Override
    public void setShowBlack(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> ShowBlack) {
        updateRegistration(9, ShowBlack);
        this.mShowBlack = ShowBlack;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(183);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePause((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeLandfunction((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeShowshot((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeMonth((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeFullscreen((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeYear((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeSpeed((androidx.databinding.ObservableField<java.lang.Float>) object, fieldId);
            case 7 :
                return onChangeDay((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeVideotime((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 9 :
                return onChangeShowBlack((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is what an ObservableField sends when its whole value is set. Any other property
     * ID is ignored and returns false, so no rebind follows; the nine handlers below follow the
     * same rule with their own bits.
     */
    private boolean onChangePause(androidx.databinding.ObservableField<java.lang.Boolean> pauseField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLandfunction(androidx.databinding.ObservableField<java.lang.Boolean> landfunctionField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowshot(androidx.databinding.ObservableField<java.lang.Boolean> showshotField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMonth(androidx.databinding.ObservableField<java.lang.Integer> monthField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFullscreen(androidx.databinding.ObservableField<java.lang.Boolean> fullscreenField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeYear(androidx.databinding.ObservableField<java.lang.Integer> yearField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSpeed(androidx.databinding.ObservableField<java.lang.Float> speedField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDay(androidx.databinding.ObservableField<java.lang.Integer> dayField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideotime(androidx.databinding.ObservableField<java.lang.Integer> videotimeField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowBlack(androidx.databinding.ObservableField<java.lang.Boolean> showBlackField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change that arrives while views are
        // being written sets a fresh bit and causes a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the fields into locals once, so a setter running on another thread cannot swap an
        // observable between two computations in the same pass.
        androidx.databinding.ObservableField<java.lang.Boolean> pauseField = this.mPause;
        androidx.databinding.ObservableField<java.lang.Boolean> landfunctionField = this.mLandfunction;
        androidx.databinding.ObservableField<java.lang.Boolean> showshotField = this.mShowshot;
        androidx.databinding.ObservableField<java.lang.Integer> monthField = this.mMonth;
        androidx.databinding.ObservableField<java.lang.Boolean> fullscreenField = this.mFullscreen;
        androidx.databinding.ObservableField<java.lang.Integer> yearField = this.mYear;
        androidx.databinding.ObservableField<java.lang.Float> speedField = this.mSpeed;
        androidx.databinding.ObservableField<java.lang.Integer> dayField = this.mDay;
        androidx.databinding.ObservableField<java.lang.Integer> videotimeField = this.mVideotime;
        androidx.databinding.ObservableField<java.lang.Boolean> showBlackField = this.mShowBlack;
        android.graphics.drawable.Drawable pauseBackground = null;
        android.graphics.drawable.Drawable pause2Background = null;
        int videoPauseVisibility = 0;
        int showshotVisibility = 0;
        java.lang.String monthDayText = null;
        java.lang.String videoTimeText = null;
        boolean fullscreenValue = false;
        int vWhiteVisibility = 0;
        java.lang.String speedText = null;
        int vBlackVisibility = 0;
        boolean landfunctionValue = false;
        int operationVisibility = 0;

        // Mask 0x401 means pause changed or everything is invalidated.
        if ((dirtyFlags & 0x401L) != 0) {
            // safeUnbox turns a null observable or a null value into false.
            boolean pauseValue = ViewDataBinding.safeUnbox(pauseField != null ? pauseField.get() : null);
            if ((dirtyFlags & 0x401L) != 0) {
                if (pauseValue) {
                        dirtyFlags |= 0x4041000L;
                }
                else {
                        dirtyFlags |= 0x2020800L;
                }
            }
            // Example: pause true gives videoPause VISIBLE, a pause2 background of
            // playback_function_resume_w and a pause background of playback_function_pause; false
            // or null gives GONE, video_stop and playback_function_resume.
            videoPauseVisibility = pauseValue ? View.VISIBLE : View.GONE;
            pause2Background = pauseValue ? getRoot().getContext().getDrawable(R.mipmap.playback_function_resume_w) : getRoot().getContext().getDrawable(R.mipmap.video_stop);
            pauseBackground = pauseValue ? getRoot().getContext().getDrawable(R.mipmap.playback_function_pause) : getRoot().getContext().getDrawable(R.mipmap.playback_function_resume);
        }
        if ((dirtyFlags & 0x404L) != 0) {
            // showshot true makes the showshot view VISIBLE, and false or null makes it GONE.
            boolean showshotValue = ViewDataBinding.safeUnbox(showshotField != null ? showshotField.get() : null);
            if ((dirtyFlags & 0x404L) != 0) {
                if (showshotValue) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
            showshotVisibility = showshotValue ? View.VISIBLE : View.GONE;
        }
        // 0x5a8 covers everything, month, year, day or videotime. The inner mask 0x4a8 leaves out
        // videotime, so a videotime change alone rebuilds only the time text, and monthDay is
        // neither computed nor written because its write uses that same mask.
        if ((dirtyFlags & 0x5a8L) != 0) {
            if ((dirtyFlags & 0x4a8L) != 0) {
                // The observables themselves, any of which may be null, are passed to the util
                // methods rather than their values.
                monthDayText = MediaPlayVideoNewFragmentUtil.monthDay(yearField, monthField, dayField);
            }
            videoTimeText = MediaPlayVideoNewFragmentUtil.updateTime(yearField, monthField, dayField, videotimeField);
        }
        // 0x412 covers everything, fullscreen or landfunction. fullscreen is read here for both
        // the vWhite value and the operation views.
        if ((dirtyFlags & 0x412L) != 0) {
            fullscreenValue = ViewDataBinding.safeUnbox(fullscreenField != null ? fullscreenField.get() : null);
            if ((dirtyFlags & 0x410L) != 0) {
                if (fullscreenValue) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x412L) != 0) {
                if (fullscreenValue) {
                        // Bit 0x400000 records that fullscreen is true, and it gates the
                        // landfunction read further down.
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
            if ((dirtyFlags & 0x410L) != 0) {
                // Inverse of fullscreen: true hides vWhite, while false or null shows it. It is
                // computed only under 0x410, so a landfunction change alone leaves vWhite
                // untouched.
                vWhiteVisibility = fullscreenValue ? View.GONE : View.VISIBLE;
            }
        }
        // 0x440 means speed changed or everything is invalidated. The speed observable goes to
        // Utils.speed, and AppUtils.concat joins that result with the character 'X'.
        if ((dirtyFlags & 0x440L) != 0) {
            speedText = AppUtils.concat(Utils.speed(speedField), 'X');
        }
        if ((dirtyFlags & 0x600L) != 0) {
            // showBlack true shows vBlack, and false or null gives GONE.
            boolean showBlackValue = ViewDataBinding.safeUnbox(showBlackField != null ? showBlackField.get() : null);
            if ((dirtyFlags & 0x600L) != 0) {
                if (showBlackValue) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            vBlackVisibility = showBlackValue ? View.VISIBLE : View.GONE;
        }
        // landfunction is only read while fullscreen is set
        if ((dirtyFlags & 0x400000L) != 0) {
            landfunctionValue = ViewDataBinding.safeUnbox(landfunctionField != null ? landfunctionField.get() : null);
        }
        if ((dirtyFlags & 0x412L) != 0) {
            // Example: fullscreen true with landfunction true gives VISIBLE. fullscreen true with
            // landfunction false, or fullscreen false whatever landfunction holds, gives GONE,
            // since landfunctionValue keeps its false default when bit 0x400000 is clear.
            boolean showOperation = fullscreenValue ? landfunctionValue : false;
            if ((dirtyFlags & 0x412L) != 0) {
                if (showOperation) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
            operationVisibility = showOperation ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x412L) != 0) {
            // clVideoOperation and landscapeBack always share the one visibility value.
            this.clVideoOperation.setVisibility(operationVisibility);
            this.landscapeBack.setVisibility(operationVisibility);
        }
        // Each view write uses the same mask as its computation, so a view is touched only when
        // one of its inputs changed or everything was invalidated.
        if ((dirtyFlags & 0x4a8L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.monthDay, monthDayText);
        }
        if ((dirtyFlags & 0x401L) != 0) {
            // The background adapter applies the drawables picked from the pause value.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.pause, pauseBackground);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.pause2, pause2Background);
            this.videoPause.setVisibility(videoPauseVisibility);
        }
        if ((dirtyFlags & 0x404L) != 0) {
            this.showshot.setVisibility(showshotVisibility);
        }
        if ((dirtyFlags & 0x440L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.speed2, speedText);
        }
        if ((dirtyFlags & 0x600L) != 0) {
            this.vBlack.setVisibility(vBlackVisibility);
        }
        if ((dirtyFlags & 0x410L) != 0) {
            this.vWhite.setVisibility(vWhiteVisibility);
        }
        if ((dirtyFlags & 0x5a8L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.videoTime, videoTimeText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pause
        flag 1 (0x2L): landfunction
        flag 2 (0x4L): showshot
        flag 3 (0x8L): month
        flag 4 (0x10L): fullscreen
        flag 5 (0x20L): year
        flag 6 (0x40L): speed
        flag 7 (0x80L): day
        flag 8 (0x100L): videotime
        flag 9 (0x200L): showBlack
        flag 10 (0x400L): invalidate all
    flag mapping end*/
}
