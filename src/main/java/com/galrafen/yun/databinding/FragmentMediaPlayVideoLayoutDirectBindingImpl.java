/*
 * Binds the views of a video playback screen to ten observable fields. Each setter stores its
 * field, registers a change listener under its own slot and sets one dirty bit. A later change to
 * a field's value sets the same bit through onFieldChange. executeBindings then takes and clears
 * the dirty bits under the lock, recomputes only the values whose inputs are dirty, and writes
 * them to the views: the pause drawables, screenshot and landscape visibility, the type label, the
 * speed text and the date and time text. Bit 0x400 asks for a full rebind and is part of every
 * block's mask, so the first pass fills every view.
 */
package com.galrafen.yun.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;
import com.galrafen.yun.util.AppUtils;
import com.galrafen.yun.util.MediaPlayVideoNewFragmentUtil;
import com.galrafen.yun.util.Utils;

/**
 * Holds the three views the parent binding has no field for (the root and the views in slots 4 and
 * 9), plus the dirty bits that drive executeBindings; the other views and the ten field references
 * are fields of the parent.
 */
public class FragmentMediaPlayVideoLayoutDirectBindingImpl extends FragmentMediaPlayVideoLayoutDirectBinding {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 11 to 36 hold views that mapBindings finds by id. Slots 0 to 10 are not in this
        // map: they hold the root and the ten views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 11);
        sViewsWithIds.put(R.id.video_cl, 12);
        sViewsWithIds.put(R.id.function_cl, 13);
        sViewsWithIds.put(R.id.full_screen, 14);
        sViewsWithIds.put(R.id.monitor_l, 15);
        sViewsWithIds.put(R.id.shot_l, 16);
        sViewsWithIds.put(R.id.video_l, 17);
        sViewsWithIds.put(R.id.download, 18);
        sViewsWithIds.put(R.id.speed_remove, 19);
        sViewsWithIds.put(R.id.speed_add, 20);
        sViewsWithIds.put(R.id.video, 21);
        sViewsWithIds.put(R.id.speed_remove2, 22);
        sViewsWithIds.put(R.id.speed_add2, 23);
        sViewsWithIds.put(R.id.shot_land, 24);
        sViewsWithIds.put(R.id.video_land, 25);
        sViewsWithIds.put(R.id.monitor_land, 26);
        sViewsWithIds.put(R.id.day_cl, 27);
        sViewsWithIds.put(R.id.v1, 28);
        sViewsWithIds.put(R.id.v2, 29);
        sViewsWithIds.put(R.id.next_month, 30);
        sViewsWithIds.put(R.id.last_month, 31);
        sViewsWithIds.put(R.id.video_type, 32);
        sViewsWithIds.put(R.id.im, 33);
        sViewsWithIds.put(R.id.time_rule, 34);
        sViewsWithIds.put(R.id.rv, 35);
        sViewsWithIds.put(R.id.fl, 36);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView4;
    @NonNull
    private final android.widget.TextView mboundView9;
    /**
     * Starts at -1 with every bit set, so hasPendingBindings is true even before the constructor
     * resets it. Bits 0x1 to 0x200 map one per field, in setter order, and 0x400 means rebind
     * everything. Every read and write holds the lock on this.
     */
    private  long mDirtyFlags = -1L;

    public FragmentMediaPlayVideoLayoutDirectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills an array of 37 slots, indexes 0 to 36, one per view the layout exposes; the
        // private constructor then reads views from it by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private FragmentMediaPlayVideoLayoutDirectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument's index fixes which view becomes which parent field, so it must match the
        // slot numbers in sViewsWithIds and the layout's binding tags.
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.FrameLayout) bindings[36]
            , (android.widget.ImageView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[30]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[35]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[22]
            , (com.galrafen.yun.view.timebar.TimeRuleView2) bindings[34]
            , (com.galrafen.yun.view.TitleViewForMediaPlay) bindings[11]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[29]
            , (com.i8h.ipconnection.view.PlayLayout4Direct) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            );
        // Clears the tag by which each bound view was located, leaving the view's tag unset after
        // binding.
        this.landscapeBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.monthDay.setTag(null);
        this.pause.setTag(null);
        this.pause2.setTag(null);
        this.showshot.setTag(null);
        this.speed.setTag(null);
        this.speed2.setTag(null);
        this.videoTime.setTag(null);
        // Marks the root view with this binding; invalidateAll runs last, so the first pass starts
        // only after every view field has been assigned.
        setRootTag(root);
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
            setPause((ObservableField<Boolean>) variable);
        }
        else if (104 == variableId) {
            setLandfunction((ObservableField<Boolean>) variable);
        }
        else if (258 == variableId) {
            setVideotype((ObservableField<String>) variable);
        }
        else if (198 == variableId) {
            setShowshot((ObservableField<Boolean>) variable);
        }
        else if (121 == variableId) {
            setMonth((ObservableField<Integer>) variable);
        }
        else if (81 == variableId) {
            setFullscreen((ObservableField<Boolean>) variable);
        }
        else if (263 == variableId) {
            setYear((ObservableField<Integer>) variable);
        }
        else if (203 == variableId) {
            setSpeed((ObservableField<Integer>) variable);
        }
        else if (54 == variableId) {
            setDay((ObservableField<Integer>) variable);
        }
        else if (257 == variableId) {
            setVideotime((ObservableField<Integer>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPause(@Nullable ObservableField<Boolean> Pause) {
        // 0 is the localFieldId that m routes to onChangePause. Each setter uses its own index
        // from 0 to 9, in the same order as the cases in onFieldChange.
        updateRegistration(0, Pause);
        this.mPause = Pause;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(143);
        super.requestRebind();
    }
    @Override
    public void setLandfunction(@Nullable ObservableField<Boolean> Landfunction) {
        updateRegistration(1, Landfunction);
        this.mLandfunction = Landfunction;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }
    @Override
    public void setVideotype(@Nullable ObservableField<String> Videotype) {
        updateRegistration(2, Videotype);
        this.mVideotype = Videotype;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(258);
        super.requestRebind();
    }
    @Override
    public void setShowshot(@Nullable ObservableField<Boolean> Showshot) {
        updateRegistration(3, Showshot);
        this.mShowshot = Showshot;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(198);
        super.requestRebind();
    }
    @Override
    public void setMonth(@Nullable ObservableField<Integer> Month) {
        updateRegistration(4, Month);
        this.mMonth = Month;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(121);
        super.requestRebind();
    }
    @Override
    public void setFullscreen(@Nullable ObservableField<Boolean> Fullscreen) {
        updateRegistration(5, Fullscreen);
        this.mFullscreen = Fullscreen;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }
    @Override
    public void setYear(@Nullable ObservableField<Integer> Year) {
        updateRegistration(6, Year);
        this.mYear = Year;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(263);
        super.requestRebind();
    }
    @Override
    public void setSpeed(@Nullable ObservableField<Integer> Speed) {
        updateRegistration(7, Speed);
        this.mSpeed = Speed;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(203);
        super.requestRebind();
    }
    @Override
    public void setDay(@Nullable ObservableField<Integer> Day) {
        updateRegistration(8, Day);
        this.mDay = Day;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    @Override
    public void setVideotime(@Nullable ObservableField<Integer> Videotime) {
        updateRegistration(9, Videotime);
        this.mVideotime = Videotime;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(257);
        super.requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePause((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeLandfunction((ObservableField<Boolean>) object, fieldId);
            case 2 :
                return onChangeVideotype((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeShowshot((ObservableField<Boolean>) object, fieldId);
            case 4 :
                return onChangeMonth((ObservableField<Integer>) object, fieldId);
            case 5 :
                return onChangeFullscreen((ObservableField<Boolean>) object, fieldId);
            case 6 :
                return onChangeYear((ObservableField<Integer>) object, fieldId);
            case 7 :
                return onChangeSpeed((ObservableField<Integer>) object, fieldId);
            case 8 :
                return onChangeDay((ObservableField<Integer>) object, fieldId);
            case 9 :
                return onChangeVideotime((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * ObservableField.set notifies with property id 0, so only that id marks Pause dirty;
     * returning true makes the base class request a rebind, and any other id is ignored.
     */
    private boolean onChangePause(ObservableField<Boolean> PauseObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLandfunction(ObservableField<Boolean> LandfunctionObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideotype(ObservableField<String> VideotypeObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowshot(ObservableField<Boolean> ShowshotObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 sits in both the 0x550 and 0x750 masks, so a month change redraws both the monthDay
     * and videoTime texts.
     */
    private boolean onChangeMonth(ObservableField<Integer> MonthObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFullscreen(ObservableField<Boolean> FullscreenObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeYear(ObservableField<Integer> YearObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSpeed(ObservableField<Integer> SpeedObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDay(ObservableField<Integer> DayObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideotime(ObservableField<Integer> VideotimeObservableField, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean pauseGet = false;
        // The field references are read once into locals, so a setter called during the pass
        // cannot change which field a block reads.
        androidx.databinding.ObservableField<java.lang.Boolean> Pause = mPause;
        boolean landfunctionGet = false;
        java.lang.String monthDayMonthAndroidDatabindingCollectionsObservableIntegerDayAndroidDatabindingCollectionsObservableInteger = null;
        android.graphics.drawable.Drawable mboundView8AndroidDrawableMipmapPauseWAndroidDrawableMipmapVideoStop = null;
        androidx.databinding.ObservableField<java.lang.Boolean> Landfunction = mLandfunction;
        boolean showshotGet = false;
        androidx.databinding.ObservableField<java.lang.String> Videotype = mVideotype;
        java.lang.String stringValue = null;
        androidx.databinding.ObservableField<java.lang.Boolean> Showshot = mShowshot;
        int showshotGetViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.Integer> Month = mMonth;
        androidx.databinding.ObservableField<java.lang.Boolean> Fullscreen = mFullscreen;
        boolean fullscreenGet = false;
        boolean fullscreenGetLandfunctionGet = false;
        int fullscreenGetLandfunctionGetViewVISIBLEViewGONE = 0;
        java.lang.String updateTimeYearMonthDayVideotime = null;
        androidx.databinding.ObservableField<java.lang.Integer> Year = mYear;
        androidx.databinding.ObservableField<java.lang.Integer> Speed = mSpeed;
        androidx.databinding.ObservableField<java.lang.Integer> Day = mDay;
        java.lang.String fieldSpeed2SpeedAndroidDatabindingCollectionsObservableIntegerX = null;
        androidx.databinding.ObservableField<java.lang.Integer> Videotime = mVideotime;
        android.graphics.drawable.Drawable mboundView8AndroidDrawableMipmapPauseMboundView8AndroidDrawableMipmapPauseW = null;

        // 0x401 is the Pause bit plus full rebind. For example, after setPause only, dirtyFlags is
        // 0x1, and 0x1 & 0x401 is nonzero, so both drawables are recomputed. True selects pause
        // and resume_w; false or a null field selects resume and video_stop.
        if ((dirtyFlags & 0x401L) != 0) {
                if (Pause != null) {
                    // read Pause.get()
                    pauseGet = ViewDataBinding.safeUnbox(Pause.get());
                }
            if (((dirtyFlags & 0x401L) != 0)) {
                if (pauseGet) {
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x800L;
                }
            }


                // read Pause.get() ? playback_function_resume_w : video_stop
                mboundView8AndroidDrawableMipmapPauseWAndroidDrawableMipmapVideoStop = ((pauseGet) ? (getRoot().getContext().getDrawable(R.mipmap.playback_function_resume_w)) : (getRoot().getContext().getDrawable(R.mipmap.video_stop)));
                // read Pause.get() ? playback_function_pause : playback_function_resume
                mboundView8AndroidDrawableMipmapPauseMboundView8AndroidDrawableMipmapPauseW = ((pauseGet) ? (getRoot().getContext().getDrawable(R.mipmap.playback_function_pause)) : (getRoot().getContext().getDrawable(R.mipmap.playback_function_resume)));
        }
        // With a null Videotype field, stringValue stays null and the label's text is set from
        // null.
        if ((dirtyFlags & 0x404L) != 0) {

                if (Videotype != null) {
                    // read Videotype.get()
                    stringValue = Videotype.get();
                }
        }
        // 0x408 covers Showshot or full rebind; true maps to View.VISIBLE (0) and false or null to
        // View.GONE (8).
        if ((dirtyFlags & 0x408L) != 0) {

                if (Showshot != null) {
                    // read Showshot.get()
                    showshotGet = ViewDataBinding.safeUnbox(Showshot.get());
                }
            if (((dirtyFlags & 0x408L) != 0)) {
                if (showshotGet) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }


                // read Showshot.get() ? View.VISIBLE : View.GONE
                showshotGetViewVISIBLEViewGONE = ((showshotGet) ? (0x0) : (0x8));
        }
        // 0x750 is 0x400 | 0x200 | 0x100 | 0x40 | 0x10, which covers full rebind, Videotime, Day,
        // Year and Month, because the time text depends on all four fields. The inner 0x550 leaves
        // out 0x200. For example, a change to Videotime alone gives 0x200: 0x200 & 0x750 is
        // nonzero but 0x200 & 0x550 is 0, so only updateTime runs and the monthDay text is left as
        // it was.
        if ((dirtyFlags & 0x750L) != 0) {


            if (((dirtyFlags & 0x550L) != 0)) {

                        // read MediaPlayVideoNewFragmentUtil.monthDay(Year, Month, Day)
                        monthDayMonthAndroidDatabindingCollectionsObservableIntegerDayAndroidDatabindingCollectionsObservableInteger = MediaPlayVideoNewFragmentUtil.monthDay(Year, Month, Day);
            }

                        // read MediaPlayVideoNewFragmentUtil.updateTime(Year, Month, Day, Videotime)
                        updateTimeYearMonthDayVideotime = MediaPlayVideoNewFragmentUtil.updateTime(Year, Month, Day, Videotime);
        }
        // 0x422 is 0x400 | 0x20 | 0x2. A Landfunction change alone also re-reads Fullscreen,
        // because the visibility below needs both values.
        if ((dirtyFlags & 0x422L) != 0) {
                if (Fullscreen != null) {
                    // read Fullscreen.get()
                    fullscreenGet = ViewDataBinding.safeUnbox(Fullscreen.get());
                }
            if (((dirtyFlags & 0x422L) != 0)) {
                if (fullscreenGet) {
                        // Local bit 0x10000 records that Fullscreen is true; it is the only
                        // condition under which Landfunction is read below.
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
        }
        // 0x480 covers Speed or full rebind. The ObservableField itself is passed to Utils.speed2,
        // and the 'X' suffix is appended to its result.
        if ((dirtyFlags & 0x480L) != 0) {


                // read Utils.speed2(Speed) with the 'X' suffix
                fieldSpeed2SpeedAndroidDatabindingCollectionsObservableIntegerX = AppUtils.concat(Utils.speed2(Speed), 'X');
        }
        // Reading Landfunction only when Fullscreen is true gives the && its short-circuit.
        // Otherwise landfunctionGet stays false, so Fullscreen false with Landfunction true still
        // yields GONE.
        if ((dirtyFlags & 0x10000L) != 0) {
                if (Landfunction != null) {
                    // read Landfunction.get()
                    landfunctionGet = ViewDataBinding.safeUnbox(Landfunction.get());
                }
        }
        // Visible only when both values are true. For example, Fullscreen true with Landfunction
        // false gives false, which maps to 8, or GONE.
        if ((dirtyFlags & 0x422L) != 0) {
                // read (Fullscreen.get()) && (Landfunction.get())
                fullscreenGetLandfunctionGet = (fullscreenGet) ? (landfunctionGet) : (false);
            if (((dirtyFlags & 0x422L) != 0)) {
                if (fullscreenGetLandfunctionGet) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }


                // read (Fullscreen.get()) && (Landfunction.get()) ? View.VISIBLE : View.GONE
                fullscreenGetLandfunctionGetViewVISIBLEViewGONE = ((fullscreenGetLandfunctionGet) ? (0x0) : (0x8));
        }

        // Writes begin only after every value is computed. Each write uses the same mask as the
        // block that produced its value, so a view is left untouched when none of its inputs is
        // dirty.
        if ((dirtyFlags & 0x422L) != 0) {

                this.landscapeBack.setVisibility(fullscreenGetLandfunctionGetViewVISIBLEViewGONE);
                this.mboundView4.setVisibility(fullscreenGetLandfunctionGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x404L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, stringValue);
        }
        // Uses 0x550, not 0x750, matching the block that computes monthDay, so a Videotime-only
        // change does not rewrite this text.
        if ((dirtyFlags & 0x550L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.monthDay, monthDayMonthAndroidDatabindingCollectionsObservableIntegerDayAndroidDatabindingCollectionsObservableInteger);
        }
        // The two buttons receive different drawables from the same Pause value.
        if ((dirtyFlags & 0x401L) != 0) {

                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.pause, mboundView8AndroidDrawableMipmapPauseMboundView8AndroidDrawableMipmapPauseW);
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.pause2, mboundView8AndroidDrawableMipmapPauseWAndroidDrawableMipmapVideoStop);
        }
        if ((dirtyFlags & 0x408L) != 0) {

                this.showshot.setVisibility(showshotGetViewVISIBLEViewGONE);
        }
        // speed and speed2 receive the same string.
        if ((dirtyFlags & 0x480L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.speed, fieldSpeed2SpeedAndroidDatabindingCollectionsObservableIntegerX);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.speed2, fieldSpeed2SpeedAndroidDatabindingCollectionsObservableIntegerX);
        }
        // Rewritten whenever Year, Month, Day or Videotime changes, or on a full rebind.
        if ((dirtyFlags & 0x750L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.videoTime, updateTimeYearMonthDayVideotime);
        }
    }
}
