/*
 * Implements the layout's bindings by recording which holders changed in one bit mask and turning
 * their values into view state on the next pass. Each setter and each change event ORs a bit into
 * mDirtyFlags, and requestRebind then schedules executeBindings. That pass takes and clears the
 * mask under the lock, computes drawables, texts and visibilities only for the groups whose bits
 * are set, and writes them to the views. Registration slot n of each holder matches dirty bit 1 <<
 * n, which keeps onFieldChange, the onChange methods and the setters in step.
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

import com.galrafen.yun.util.AppUtils;
import com.i8h.ipconnection.view.I8hPlayLayout2;
import com.galrafen.yun.R;
import com.galrafen.yun.util.MediaPlayVideoNewFragmentUtil;
import com.galrafen.yun.util.Utils;
import com.galrafen.yun.view.TitleViewForMediaPlay;
import com.galrafen.yun.view.timebar.TimeRuleView2;

/**
 * Dirty bits: 1 pause, 2 landfunction, 4 videotype, 8 showshot, 16 month, 32 fullscreen, 64 year,
 * 128 speed, 256 day, 512 videotime, and 1024 for a full refresh. Every view update in executeBindings() tests
 * its own bits plus 1024. Bits above 1024 only record which branch a condition took.
 */
public class I8hRemoteRecordLayoutBindingImpl extends I8hRemoteRecordLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its index in the array that mapBindings returns. Views 11 to 34 are
     * found only by id, while indices 0 to 10 are views located through tags, which the
     * constructor later clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.title, 11);
        sViewsWithIds.put(R.id.video_cl, 12);
        sViewsWithIds.put(R.id.function_cl, 13);
        sViewsWithIds.put(R.id.full_screen, 14);
        sViewsWithIds.put(R.id.monitor_l, 15);
        sViewsWithIds.put(R.id.shot_l, 16);
        sViewsWithIds.put(R.id.video_l, 17);
        sViewsWithIds.put(R.id.speed_remove, 18);
        sViewsWithIds.put(R.id.speed_add, 19);
        sViewsWithIds.put(R.id.video, 20);
        sViewsWithIds.put(R.id.speed_remove2, 21);
        sViewsWithIds.put(R.id.speed_add2, 22);
        sViewsWithIds.put(R.id.shot_land, 23);
        sViewsWithIds.put(R.id.video_land, 24);
        sViewsWithIds.put(R.id.monitor_land, 25);
        sViewsWithIds.put(R.id.day_cl, 26);
        sViewsWithIds.put(R.id.v1, 27);
        sViewsWithIds.put(R.id.v2, 28);
        sViewsWithIds.put(R.id.next_month, 29);
        sViewsWithIds.put(R.id.last_month, 30);
        sViewsWithIds.put(R.id.video_type, 31);
        sViewsWithIds.put(R.id.im, 32);
        sViewsWithIds.put(R.id.time_rule, 33);
        sViewsWithIds.put(R.id.rv, 34);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ConstraintLayout mboundView4;
    @NonNull
    private final TextView mboundView9;
    private long mDirtyFlags;

    public I8hRemoteRecordLayoutBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 35 is the length of the view array and must exceed the highest index used, which is 34.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 35, sIncludes, sViewsWithIds));
    }

    private I8hRemoteRecordLayoutBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Each index picks the view for the matching base-constructor parameter; for example,
        // objArr[26] becomes dayCl and objArr[1] the pause button. Indices 0, 4 and 9 have no base
        // field and are kept in the mboundView fields.
        super(dataBindingComponent, view, (ConstraintLayout) objArr[26], (ImageView) objArr[14], (ConstraintLayout) objArr[13], (ImageView) objArr[32], (ImageView) objArr[3], (ImageView) objArr[30], (ImageView) objArr[15], (ImageView) objArr[25], (TextView) objArr[8], (ImageView) objArr[29], (AppCompatImageView) objArr[1], (ImageView) objArr[5], (RecyclerView) objArr[34], (ImageView) objArr[16], (ImageView) objArr[23], (ImageView) objArr[7], (TextView) objArr[2], (TextView) objArr[6], (ImageView) objArr[19], (ImageView) objArr[22], (ImageView) objArr[18], (ImageView) objArr[21], (TimeRuleView2) objArr[33], (TitleViewForMediaPlay) objArr[11], (View) objArr[27], (View) objArr[28], (I8hPlayLayout2) objArr[20], (ConstraintLayout) objArr[12], (ImageView) objArr[17], (ImageView) objArr[24], (TextView) objArr[10], (ConstraintLayout) objArr[31]);
        // All bits are set here. invalidateAll below narrows this to 1024, which still satisfies
        // every mask in executeBindings().
        this.mDirtyFlags = -1;
        // Views 0 to 10 were found through their tags, and each of them gets setTag(null) here,
        // leaving those tags empty once binding is set up.
        this.landscapeBack.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag(null);
        ConstraintLayout constraintLayout2 = (ConstraintLayout) objArr[4];
        this.mboundView4 = constraintLayout2;
        constraintLayout2.setTag(null);
        TextView textView = (TextView) objArr[9];
        this.mboundView9 = textView;
        textView.setTag(null);
        this.monthDay.setTag(null);
        this.pause.setTag(null);
        this.pause2.setTag(null);
        this.showshot.setTag(null);
        this.speed.setTag(null);
        this.speed2.setTag(null);
        this.videoTime.setTag(null);
        // Stores this binding on the root view so the library can find it from that view later.
        setRootTag(view);
        // Must come after every field is assigned: it sets the full-refresh bit and schedules the
        // first executeBindings pass, which fills every bound view.
        invalidateAll();
    }

    /**
     * i is the property id the holder reports. ObservableField.set reports 0, meaning all
     * properties, so only that id sets bit 256 and returns true, and the base class then requests
     * a rebind. Any other id is ignored and returns false.
     */
    private boolean onChangeDay(ObservableField<Integer> observableField, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        return true;
    }

    /**
     * Bit 32 feeds the combined fullscreen and landfunction visibility, not a view of its own.
     */
    private boolean onChangeFullscreen(ObservableField<Boolean> observableField, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    private boolean onChangeLandfunction(ObservableField<Boolean> observableField, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeMonth(ObservableField<Integer> observableField, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    private boolean onChangePause(ObservableField<Boolean> observableField, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeShowshot(ObservableField<Boolean> observableField, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeSpeed(ObservableField<Float> observableField, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        return true;
    }

    private boolean onChangeVideotime(ObservableField<Integer> observableField, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 512;
        }
        return true;
    }

    private boolean onChangeVideotype(ObservableField<String> observableField, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeYear(ObservableField<Integer> observableField, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        Drawable drawable;
        String videoTime_Int;
        String str;
        boolean z;
        int i;
        int i2;
        boolean q3;
        long j;
        // Taking and zeroing the mask under the lock means a change that arrives mid-pass sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Holders are read once into locals. A holder replaced during this pass is picked up on
        // the next one, because its setter also sets a dirty bit.
        ObservableField<Boolean> observableField = this.mPause;
        ObservableField<Boolean> observableField2 = this.mLandfunction;
        ObservableField<String> observableField3 = this.mVideotype;
        ObservableField<Boolean> observableField4 = this.mShowshot;
        ObservableField<Integer> observableField5 = this.mMonth;
        ObservableField<Boolean> observableField6 = this.mFullscreen;
        ObservableField<Integer> observableField7 = this.mYear;
        ObservableField<Float> observableField8 = this.mSpeed;
        ObservableField<Integer> observableField9 = this.mDay;
        ObservableField<Integer> observableField10 = this.mVideotime;
        // Pause group, mask 1025. safeUnbox turns a null holder or null value into false. True
        // gives pause playback_function_pause and pause2 playback_function_resume_w; false gives
        // pause playback_function_resume and pause2 video_stop.
        long j2 = j & 1025;
        Drawable drawable2 = null;
        if (j2 != 0) {
            boolean q = safeUnbox(observableField != null ? observableField.get() : null);
            if (j2 != 0) {
                j |= q ? 1052672L : 526336L;
            }
            drawable = q ? getRoot().getContext().getDrawable(R.mipmap.playback_function_resume_w) : getRoot().getContext().getDrawable(R.mipmap.video_stop);
            drawable2 = q ? getRoot().getContext().getDrawable(R.mipmap.playback_function_pause) : getRoot().getContext().getDrawable(R.mipmap.playback_function_resume);
        } else {
            drawable = null;
        }
        // The video type text is used as-is; a null holder leaves str null, which setText shows as
        // empty text.
        long j3 = j & 1028;
        if (j3 != 0) {
            str = observableField3 != null ? observableField3.get() : null;
        } else {
            str = null;
        }
        long j4 = j & 1032;
        if (j4 != 0) {
            boolean q2 = safeUnbox(observableField4 != null ? observableField4.get() : null);
            if (j4 != 0) {
                j |= q2 ? 16384L : 8192L;
            }
            // 0 and 8 are View.VISIBLE and View.GONE: the screenshot view shows only when showshot
            // is true, and is gone when it is false or null.
            i = q2 ? 0 : 8;
        } else {
            i = 0;
        }
        // 1872 covers year, month, day, videotime and full refresh, so the time text is rebuilt
        // whenever any date part changes. The month-day text uses the narrower mask 1360, which
        // leaves out videotime. Both helpers receive the holders themselves, so null handling is
        // up to them.
        long j5 = j & 1872;
        String str2 = null;
        if (j5 != 0) {
            if ((j & 1360) != 0) {
                str2 = MediaPlayVideoNewFragmentUtil.monthDay(observableField7, observableField5, observableField9);
            }
            videoTime_Int = MediaPlayVideoNewFragmentUtil.updateTime(observableField7, observableField5, observableField9, observableField10);
        } else {
            videoTime_Int = null;
        }
        // Fullscreen and landfunction share mask 1058 because a single visibility depends on both.
        long j6 = j & 1058;
        if (j6 != 0) {
            q3 = safeUnbox(observableField6 != null ? observableField6.get() : null);
            if (j6 != 0) {
                j = q3 ? j | 65536 : j | 32768;
            }
        } else {
            q3 = false;
        }
        // The speed text is Utils.speed of the holder joined with 'X' by AppUtils.concat, and both
        // speed labels get the same string.
        String i3 = (j & 1152) != 0 ? AppUtils.concat(Utils.speed(observableField8), 'X') : null;
        // Landfunction is read only when branch bit 65536 was set just above, meaning fullscreen
        // was true; otherwise z stays false. For example, fullscreen true and landfunction true
        // give 0 (visible), while fullscreen false gives 8 (gone) whatever landfunction holds.
        if ((j & 65536) != 0) {
            z = safeUnbox(observableField2 != null ? observableField2.get() : null);
        } else {
            z = false;
        }
        long j7 = j & 1058;
        if (j7 != 0) {
            if (!q3) {
                z = false;
            }
            if (j7 != 0) {
                j |= z ? 262144L : 131072L;
            }
            i2 = z ? 0 : 8;
        } else {
            z = false;
            i2 = 0;
        }
        // Writes begin only after every value is computed, and each write is gated by the same
        // mask as its computation, so a view whose group is clean keeps its current state.
        if ((j & 1058) != 0) {
            this.landscapeBack.setVisibility(i2);
            this.mboundView4.setVisibility(i2);
        }
        if ((j & 1028) != 0) {
            TextViewBindingAdapter.setText(this.mboundView9, str);
        }
        if ((j & 1360) != 0) {
            TextViewBindingAdapter.setText(this.monthDay, str2);
        }
        if ((j & 1025) != 0) {
            ViewBindingAdapter.setBackground(this.pause, drawable2);
            ViewBindingAdapter.setBackground(this.pause2, drawable);
        }
        if ((j & 1032) != 0) {
            this.showshot.setVisibility(i);
        }
        if ((j & 1152) != 0) {
            TextViewBindingAdapter.setText(this.speed, i3);
            TextViewBindingAdapter.setText(this.speed2, i3);
        }
        if ((j & 1872) != 0) {
            TextViewBindingAdapter.setText(this.videoTime, videoTime_Int);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, including bits set after a pass has started.
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        // Replaces rather than ORs the mask: bit 1024 alone satisfies every mask in
        // executeBindings, so any pending single bits are still covered.
        synchronized (this) {
            this.mDirtyFlags = 1024;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // i is the slot each setter passes to updateRegistration, and slot n corresponds to dirty
        // bit 1 << n; for example, slot 8 (day) maps to 256. Unknown slots return false, so no
        // rebind follows.
        switch (i) {
            case 0:
                return onChangePause((ObservableField) obj, i2);
            case 1:
                return onChangeLandfunction((ObservableField) obj, i2);
            case 2:
                return onChangeVideotype((ObservableField) obj, i2);
            case 3:
                return onChangeShowshot((ObservableField) obj, i2);
            case 4:
                return onChangeMonth((ObservableField) obj, i2);
            case 5:
                return onChangeFullscreen((ObservableField) obj, i2);
            case 6:
                return onChangeYear((ObservableField) obj, i2);
            case 7:
                return onChangeSpeed((ObservableField) obj, i2);
            case 8:
                return onChangeDay((ObservableField) obj, i2);
            case 9:
                return onChangeVideotime((ObservableField) obj, i2);
            default:
                return false;
        }
    }

    @Override
    public void setDay(@Nullable ObservableField<Integer> observableField) {
        // Moves the listener from any old day holder to the new one in slot 8; with null, nothing
        // is observed in that slot. The bit is set even when the same holder is passed again, so
        // both date texts are recomputed on the next pass.
        updateRegistration(8, observableField);
        this.mDay = observableField;
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        // 54 is the id that setVariable maps back to setDay, and this call tells observers of this
        // binding that the variable changed.
        notifyPropertyChanged(54);
        requestRebind();
    }

    @Override
    public void setFullscreen(@Nullable ObservableField<Boolean> observableField) {
        updateRegistration(5, observableField);
        this.mFullscreen = observableField;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(81);
        requestRebind();
    }

    @Override
    public void setLandfunction(@Nullable ObservableField<Boolean> observableField) {
        updateRegistration(1, observableField);
        this.mLandfunction = observableField;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(104);
        requestRebind();
    }

    @Override
    public void setMonth(@Nullable ObservableField<Integer> observableField) {
        updateRegistration(4, observableField);
        this.mMonth = observableField;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(121);
        requestRebind();
    }

    @Override
    public void setPause(@Nullable ObservableField<Boolean> observableField) {
        updateRegistration(0, observableField);
        this.mPause = observableField;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(143);
        // super.requestRebind() runs the same base method the other setters call, because this
        // class does not override it.
        super.requestRebind();
    }

    @Override
    public void setShowshot(@Nullable ObservableField<Boolean> observableField) {
        updateRegistration(3, observableField);
        this.mShowshot = observableField;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(198);
        requestRebind();
    }

    @Override
    public void setSpeed(@Nullable ObservableField<Float> observableField) {
        updateRegistration(7, observableField);
        this.mSpeed = observableField;
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        notifyPropertyChanged(203);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        // Routes a variable id to its setter, using the same ids the setters pass to
        // notifyPropertyChanged. obj must be an ObservableField or null.
        if (143 == i) {
            setPause((ObservableField) obj);
        } else if (104 == i) {
            setLandfunction((ObservableField) obj);
        } else if (258 == i) {
            setVideotype((ObservableField) obj);
        } else if (198 == i) {
            setShowshot((ObservableField) obj);
        } else if (121 == i) {
            setMonth((ObservableField) obj);
        } else if (81 == i) {
            setFullscreen((ObservableField) obj);
        } else if (263 == i) {
            setYear((ObservableField) obj);
        } else if (203 == i) {
            setSpeed((ObservableField) obj);
        } else if (54 == i) {
            setDay((ObservableField) obj);
        } else if (257 != i) {
            return false;
        } else {
            setVideotime((ObservableField) obj);
        }
        return true;
    }

    @Override
    public void setVideotime(@Nullable ObservableField<Integer> observableField) {
        updateRegistration(9, observableField);
        this.mVideotime = observableField;
        synchronized (this) {
            this.mDirtyFlags |= 512;
        }
        notifyPropertyChanged(257);
        requestRebind();
    }

    @Override
    public void setVideotype(@Nullable ObservableField<String> observableField) {
        // Slot 2 and bit 4 feed only the video type label, so this change rebinds nothing else.
        updateRegistration(2, observableField);
        this.mVideotype = observableField;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(258);
        requestRebind();
    }

    @Override
    public void setYear(@Nullable ObservableField<Integer> observableField) {
        updateRegistration(6, observableField);
        this.mYear = observableField;
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        notifyPropertyChanged(263);
        requestRebind();
    }
}
