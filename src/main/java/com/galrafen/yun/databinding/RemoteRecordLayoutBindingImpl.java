/*
 * Binds a remote-record playback screen to ten ObservableField variables. Each setter registers
 * its field in a numbered slot and sets one bit in mDirtyFlags. onFieldChange routes later change
 * notices from a slot to a handler that sets the same bit. executeBindings takes and clears the
 * bits, then updates only the views whose masks those bits hit. Bit 0x400 stands for a full
 * refresh, and invalidateAll sets it alone, so the first pass after construction writes every
 * bound view. Every read and write of mDirtyFlags happens under the object's lock, while the view
 * updates run outside it.
 */
package com.galrafen.yun.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.galrafen.yun.R;
import com.galrafen.yun.util.AppUtils;
import com.galrafen.yun.util.MediaPlayVideoNewFragmentUtil;
import com.galrafen.yun.util.Utils;
import com.galrafen.yun.view.NewMediaPlayLayout2;
import com.galrafen.yun.view.timebar.TimeRuleView2;

/**
 * Passes 31 mapped views to the base constructor and keeps the remaining three slots, 0, 4 and 9,
 * as private fields of its own.
 */
public class RemoteRecordLayoutBindingImpl extends RemoteRecordLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps view ids to slots 11 to 33 of the bindings array for views reached only by id.
        // Slots 0 to 10 belong to the views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.video_cl, 11);
        sViewsWithIds.put(R.id.function_cl, 12);
        sViewsWithIds.put(R.id.full_screen, 13);
        sViewsWithIds.put(R.id.monitor_l, 14);
        sViewsWithIds.put(R.id.shot_l, 15);
        sViewsWithIds.put(R.id.video_l, 16);
        sViewsWithIds.put(R.id.speed_remove, 17);
        sViewsWithIds.put(R.id.speed_add, 18);
        sViewsWithIds.put(R.id.video, 19);
        sViewsWithIds.put(R.id.speed_remove2, 20);
        sViewsWithIds.put(R.id.speed_add2, 21);
        sViewsWithIds.put(R.id.shot_land, 22);
        sViewsWithIds.put(R.id.video_land, 23);
        sViewsWithIds.put(R.id.monitor_land, 24);
        sViewsWithIds.put(R.id.day_cl, 25);
        sViewsWithIds.put(R.id.v1, 26);
        sViewsWithIds.put(R.id.v2, 27);
        sViewsWithIds.put(R.id.next_month, 28);
        sViewsWithIds.put(R.id.last_month, 29);
        sViewsWithIds.put(R.id.video_type, 30);
        sViewsWithIds.put(R.id.im, 31);
        sViewsWithIds.put(R.id.time_rule, 32);
        sViewsWithIds.put(R.id.rv, 33);
    }

    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows it to 0x400. Bits 0x1 to 0x200 mark the ten variables in the order of
     * their local slots 0 to 9: pause, landfunction, videotype, showshot, month, fullscreen, year,
     * speed, day and videotime.
     */
    private long mDirtyFlags = -1;

    /**
     * Root ConstraintLayout from slot 0, kept here so its tag can be cleared.
     */
    private final ConstraintLayout mboundView0;

    /**
     * Container from slot 4 whose visibility follows landfunctionVisibility together with
     * landscapeBack.
     */
    private final ConstraintLayout mboundView4;

    /**
     * Text view from slot 9 that shows the videotype string.
     */
    private final TextView mboundView9;

    /**
     * 34 is the size of the bindings array, one entry for each slot from 0 to 33 that the private
     * constructor reads.
     */
    public RemoteRecordLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(
                bindingComponent,
                root,
                mapBindings(
                        bindingComponent,
                        root,
                        34,
                        sIncludes,
                        sViewsWithIds
                )
        );
    }

    private RemoteRecordLayoutBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // Each cast must match the view type at that slot in the layout; a mismatch throws
        // ClassCastException as soon as the binding is created.
        super(
                bindingComponent,
                root,
                ((ConstraintLayout) bindings[25]),
                ((ImageView) bindings[13]),
                ((ConstraintLayout) bindings[12]),
                ((ImageView) bindings[31]),
                ((ImageView) bindings[3]),
                ((ImageView) bindings[29]),
                ((ImageView) bindings[14]),
                ((ImageView) bindings[24]),
                ((TextView) bindings[8]),
                ((ImageView) bindings[28]),
                ((AppCompatImageView) bindings[1]),
                ((ImageView) bindings[5]),
                ((RecyclerView) bindings[33]),
                ((ImageView) bindings[15]),
                ((ImageView) bindings[22]),
                ((ImageView) bindings[7]),
                ((TextView) bindings[2]),
                ((TextView) bindings[6]),
                ((ImageView) bindings[18]),
                ((ImageView) bindings[21]),
                ((ImageView) bindings[17]),
                ((ImageView) bindings[20]),
                ((TimeRuleView2) bindings[32]),
                ((android.view.View) bindings[26]),
                ((android.view.View) bindings[27]),
                ((NewMediaPlayLayout2) bindings[19]),
                ((ConstraintLayout) bindings[11]),
                ((ImageView) bindings[16]),
                ((ImageView) bindings[23]),
                ((TextView) bindings[10]),
                ((ConstraintLayout) bindings[30])
        );
        // Tags are cleared on the eleven views in slots 0 to 10, which are the views written by
        // executeBindings plus the root.
        this.landscapeBack.setTag(null);
        this.mboundView0 = ((ConstraintLayout) bindings[0]);
        this.mboundView0.setTag(null);
        this.mboundView4 = ((ConstraintLayout) bindings[4]);
        this.mboundView4.setTag(null);
        this.mboundView9 = ((TextView) bindings[9]);
        this.mboundView9.setTag(null);
        this.monthDay.setTag(null);
        this.pause.setTag(null);
        this.pause2.setTag(null);
        this.showshot.setTag(null);
        this.speed.setTag(null);
        this.speed2.setTag(null);
        this.videoTime.setTag(null);
        setRootTag(root);
        // Replaces the initial all-ones flags with 0x400 and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1024 is 0x400, a bit that every mask in executeBindings includes. The next pass
            // therefore rewrites all ten bound views, and the assignment drops any variable bits
            // set before, which 0x400 already covers.
            mDirtyFlags = 1024;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            case 143:
                setPause((ObservableField<Boolean>) variable);
                return true;
            case 104:
                setLandfunction((ObservableField<Boolean>) variable);
                return true;
            case 258:
                setVideotype((ObservableField<String>) variable);
                return true;
            case 198:
                setShowshot((ObservableField<Boolean>) variable);
                return true;
            case 121:
                setMonth((ObservableField<Integer>) variable);
                return true;
            case 81:
                setFullscreen((ObservableField<Boolean>) variable);
                return true;
            case 263:
                setYear((ObservableField<Integer>) variable);
                return true;
            case 203:
                setSpeed((ObservableField<Float>) variable);
                return true;
            case 54:
                setDay((ObservableField<Integer>) variable);
                return true;
            case 257:
                setVideotime((ObservableField<Integer>) variable);
                return true;
            default:
                return false;
        }
    }

    @Override
    public final boolean onFieldChange(
            int localFieldId,
            Object object,
            int fieldId
    ) {
        // localFieldId is the slot that each setter gave to updateRegistration, 0 for pause up to
        // 9 for videotime. A true result tells the caller that a rebind is needed.
        switch (localFieldId) {
            case 0:

                return onChangePause((ObservableField<Boolean>) object, fieldId);
            case 1:

                return onChangeLandfunction((ObservableField<Boolean>) object, fieldId);
            case 2:

                return onChangeVideotype((ObservableField<String>) object, fieldId);
            case 3:

                return onChangeShowshot((ObservableField<Boolean>) object, fieldId);
            case 4:

                return onChangeMonth((ObservableField<Integer>) object, fieldId);
            case 5:

                return onChangeFullscreen((ObservableField<Boolean>) object, fieldId);
            case 6:

                return onChangeYear((ObservableField<Integer>) object, fieldId);
            case 7:

                return onChangeSpeed((ObservableField<Float>) object, fieldId);
            case 8:

                return onChangeDay((ObservableField<Integer>) object, fieldId);
            case 9:

                return onChangeVideotime((ObservableField<Integer>) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * ObservableField reports a new value with fieldId 0, so only that case marks pause dirty; any
     * other fieldId returns false and leaves the flags alone.
     */
    private boolean onChangePause(ObservableField<Boolean> pause, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLandfunction(ObservableField<Boolean> landfunction, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x2 lies in mask 0x422, so a landfunction change reruns the full-screen
                // visibility step.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVideotype(ObservableField<String> videotype, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeShowshot(ObservableField<Boolean> showshot, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMonth(ObservableField<Integer> month, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x10 lies in both 0x750 and 0x550, so a month change rewrites both the
                // monthDay and videoTime texts.
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFullscreen(ObservableField<Boolean> fullscreen, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeYear(ObservableField<Integer> year, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSpeed(ObservableField<Float> speed, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDay(ObservableField<Integer> day, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVideotime(ObservableField<Integer> videotime, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x200 lies only in 0x750, so a videotime change rewrites videoTime but not
                // monthDay.
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setPause(@Nullable ObservableField<Boolean> Pause) {
        // The 0 is pause's slot and must match case 0 in onFieldChange so that later changes reach
        // onChangePause.
        updateRegistration(0, Pause);
        // Registration comes first so that the listener moves from the previous field in slot 0 to
        // the new one before the reference is replaced.
        this.mPause = Pause;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces variable 143 to listeners of this binding; requestRebind then schedules
        // executeBindings, which reads the bit set just above.
        notifyPropertyChanged(143);
        requestRebind();
    }

    @Override
    public void setLandfunction(@Nullable ObservableField<Boolean> Landfunction) {
        updateRegistration(1, Landfunction);
        this.mLandfunction = Landfunction;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(104);
        requestRebind();
    }

    @Override
    public void setVideotype(@Nullable ObservableField<String> Videotype) {
        updateRegistration(2, Videotype);
        this.mVideotype = Videotype;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(258);
        requestRebind();
    }

    @Override
    public void setShowshot(@Nullable ObservableField<Boolean> Showshot) {
        updateRegistration(3, Showshot);
        this.mShowshot = Showshot;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(198);
        requestRebind();
    }

    @Override
    public void setMonth(@Nullable ObservableField<Integer> Month) {
        updateRegistration(4, Month);
        this.mMonth = Month;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(121);
        requestRebind();
    }

    @Override
    public void setFullscreen(@Nullable ObservableField<Boolean> Fullscreen) {
        // A new fullscreen field sets 0x20, which lies in mask 0x422, so landscape visibility is
        // recomputed from both fullscreen and landfunction.
        updateRegistration(5, Fullscreen);
        this.mFullscreen = Fullscreen;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(81);
        requestRebind();
    }

    @Override
    public void setYear(@Nullable ObservableField<Integer> Year) {
        updateRegistration(6, Year);
        this.mYear = Year;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(263);
        requestRebind();
    }

    @Override
    public void setSpeed(@Nullable ObservableField<Float> Speed) {
        updateRegistration(7, Speed);
        this.mSpeed = Speed;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(203);
        requestRebind();
    }

    @Override
    public void setDay(@Nullable ObservableField<Integer> Day) {
        updateRegistration(8, Day);
        this.mDay = Day;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(54);
        requestRebind();
    }

    @Override
    public void setVideotime(@Nullable ObservableField<Integer> Videotime) {
        updateRegistration(9, Videotime);
        this.mVideotime = Videotime;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(257);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copies and clears the flags under the lock, so a change that arrives while views are
            // being updated sets a bit again and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable reference is read once into a local, so the whole pass works from one set
        // of fields even if a setter runs meanwhile.
        ObservableField<Boolean> pause = this.mPause;
        ObservableField<Boolean> landfunction = this.mLandfunction;
        ObservableField<String> videotype = this.mVideotype;
        ObservableField<Boolean> showshot = this.mShowshot;
        ObservableField<Integer> month = this.mMonth;
        ObservableField<Boolean> fullscreen = this.mFullscreen;
        ObservableField<Integer> year = this.mYear;
        ObservableField<Float> speed = this.mSpeed;
        ObservableField<Integer> day = this.mDay;
        ObservableField<Integer> videotime = this.mVideotime;
        Drawable pauseDrawable = null;
        Drawable pause2Drawable = null;
        String videotypeGet = null;
        int showshotVisibility = 0;
        String monthDayText = null;
        String videoTimeText = null;
        boolean fullscreenGet = false;
        String speedText = null;
        boolean landfunctionGet = false;
        int landfunctionVisibility = 0;

        // Mask 0x401 means a pause change or a full rebind. safeUnbox turns a null field or null
        // value into false, so a missing pause picks the playback_function_resume and video_stop
        // drawables.
        if ((dirtyFlags & 0x401L) != 0) {
            // read safeUnbox(pause.get())
            boolean pauseGet = safeUnbox(pause != null ? pause.get() : null);
            if ((dirtyFlags & 0x401L) != 0) {
                if (pauseGet) {
                    dirtyFlags |= 0x101000L;
                } else {
                    dirtyFlags |= 0x80800L;
                }
            }

            // Drawables come from the root view's Context and its theme; pause and pause2 receive
            // different images for the same state.
            pause2Drawable = pauseGet ? getRoot().getContext().getDrawable(R.mipmap.playback_function_resume_w) : getRoot().getContext().getDrawable(R.mipmap.video_stop);
            pauseDrawable = pauseGet ? getRoot().getContext().getDrawable(R.mipmap.playback_function_pause) : getRoot().getContext().getDrawable(R.mipmap.playback_function_resume);
        }
        if ((dirtyFlags & 0x404L) != 0) {
            if (videotype != null) {
                // read videotype.get()
                videotypeGet = videotype.get();
            }
        }
        // As with pause, a null showshot field or value gives false, which hides showshot with
        // GONE rather than INVISIBLE, so it frees its space.
        if ((dirtyFlags & 0x408L) != 0) {
            // read safeUnbox(showshot.get())
            boolean showshotGet = safeUnbox(showshot != null ? showshot.get() : null);
            if ((dirtyFlags & 0x408L) != 0) {
                if (showshotGet) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
            // read safeUnbox(showshot.get()) ? View.VISIBLE : View.GONE
            showshotVisibility = showshotGet ? View.VISIBLE : View.GONE;
        }
        // Mask 0x750 covers year, month, day, videotime and a full rebind, while monthDay depends
        // only on year, month and day (0x550). For example, a videotime change alone sets 0x200:
        // videoTime is rebuilt, but monthDayText stays null and monthDay keeps its text because
        // its setText below also needs 0x550.
        if ((dirtyFlags & 0x750L) != 0) {
            if ((dirtyFlags & 0x550L) != 0) {
                // Both helpers receive the ObservableField objects rather than their values, so
                // null fields reach them unchanged.
                monthDayText = MediaPlayVideoNewFragmentUtil.monthDay(year, month, day);
            }
            videoTimeText = MediaPlayVideoNewFragmentUtil.updateTime(year, month, day, videotime);
        }
        if ((dirtyFlags & 0x422L) != 0) {
            // read safeUnbox(fullscreen.get())
            fullscreenGet = safeUnbox(fullscreen != null ? fullscreen.get() : null);
            if ((dirtyFlags & 0x422L) != 0) {
                if (fullscreenGet) {
                    // Setting 0x10000 when full screen is on is what lets the next block read
                    // landfunction; with full screen off, landfunction is never read.
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
        }
        if ((dirtyFlags & 0x480L) != 0) {
            // speed text with an 'X' suffix
            speedText = AppUtils.concat(Utils.speed(speed), 'X');
        }
        if ((dirtyFlags & 0x10000L) != 0) {
            // read safeUnbox(landfunction.get())
            landfunctionGet = safeUnbox(landfunction != null ? landfunction.get() : null);
        }
        if ((dirtyFlags & 0x422L) != 0) {
            // landscape controls are only shown in full screen
            if (!fullscreenGet) {
                landfunctionGet = false;
            }
            if ((dirtyFlags & 0x422L) != 0) {
                if (landfunctionGet) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
            // Example: fullscreen true and landfunction true give VISIBLE; fullscreen false gives
            // GONE whatever landfunction holds, and a null field or value counts as false.
            landfunctionVisibility = landfunctionGet ? View.VISIBLE : View.GONE;
        }
        // Each view is written only when its mask was hit, so views tied to unchanged variables
        // are left as they are.
        if ((dirtyFlags & 0x422L) != 0) {
            this.landscapeBack.setVisibility(landfunctionVisibility);
            this.mboundView4.setVisibility(landfunctionVisibility);
        }
        if ((dirtyFlags & 0x404L) != 0) {
            // A null videotype field leaves videotypeGet null, and that null goes to setText as it
            // is.
            TextViewBindingAdapter.setText(this.mboundView9, videotypeGet);
        }
        if ((dirtyFlags & 0x550L) != 0) {
            TextViewBindingAdapter.setText(this.monthDay, monthDayText);
        }
        if ((dirtyFlags & 0x401L) != 0) {
            ViewBindingAdapter.setBackground(this.pause, pauseDrawable);
            ViewBindingAdapter.setBackground(this.pause2, pause2Drawable);
        }
        if ((dirtyFlags & 0x408L) != 0) {
            this.showshot.setVisibility(showshotVisibility);
        }
        if ((dirtyFlags & 0x480L) != 0) {
            // speed and speed2 always receive the same text.
            TextViewBindingAdapter.setText(this.speed, speedText);
            TextViewBindingAdapter.setText(this.speed2, speedText);
        }
        if ((dirtyFlags & 0x750L) != 0) {
            TextViewBindingAdapter.setText(this.videoTime, videoTimeText);
        }
    }
}
