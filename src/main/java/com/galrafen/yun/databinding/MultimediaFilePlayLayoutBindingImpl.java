/*
 * Binds four observable fields (current time text, total time text, a playing flag and a show
 * flag) to the views of a media playback layout. The setters and field-change callbacks each set
 * one bit in mDirtyFlags under the object lock: 0x1 nowTime, 0x2 totalTime, 0x4 isPlay and 0x8
 * show, while 0x10 means refresh everything. They then ask for a rebind. executeBindings takes a
 * snapshot of those bits, clears them, reads only the fields whose masks match and then writes the
 * matching views. The listener index that each setter passes to updateRegistration must equal its
 * case in onFieldChange.
 */
package com.galrafen.yun.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;

public class MultimediaFilePlayLayoutBindingImpl extends MultimediaFilePlayLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views that have ids but no binding expressions go into slots 6 to 8 of the bindings
        // array. Slots 0 to 5 hold the root and the views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textureview, 6);
        sViewsWithIds.put(R.id.back, 7);
        sViewsWithIds.put(R.id.seekbar, 8);
    }

    @NonNull
    private final Group mboundView5;
    /**
     * Starts at -1, with every bit set, so that hasPendingBindings reports work before the first
     * pass. The constructor's invalidateAll then replaces it with 0x10.
     */
    private long mDirtyFlags = -1L;

    public MultimediaFilePlayLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the size of the bindings array, covering slots 0 to 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private MultimediaFilePlayLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to its view type in the order of the superclass parameters. A slot
        // number that differs from the layout or from sViewsWithIds causes a ClassCastException or
        // binds the wrong view.
        super(bindingComponent, root
                , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.SeekBar) bindings[8]
                , (android.view.TextureView) bindings[6]
                , (android.widget.TextView) bindings[4]
        );
        // Once the views are mapped, their tags are cleared, and setRootTag links the root view to
        // this binding.
        this.bigPlay.setTag(null);
        this.mboundView5 = (androidx.constraintlayout.widget.Group) bindings[5];
        this.mboundView5.setTag(null);
        this.nowTime.setTag(null);
        this.play.setTag(null);
        this.root.setTag(null);
        this.totalTime.setTag(null);
        setRootTag(root);
        // Schedules the first full pass, so the views show the field values as soon as the fields
        // are set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // mDirtyFlags is read and written only while holding this lock, because setters and change
        // callbacks write to it as well.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every mask in executeBindings includes 0x10 (0x11, 0x12, 0x14, 0x18), so this one bit forces all
            // four views to refresh.
            mDirtyFlags = 0x10L;
        }
        // Asks the library to run executeBindings later, so several changes in a row collapse into
        // one pass.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateRegistration: 0 nowTime, 1 totalTime, 2
        // isPlay, 3 show. Any other id returns false, and no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeNowTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeTotalTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeIsPlay((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeShow((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNowTime(androidx.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
        // ObservableField.set reports fieldId 0 for a whole-value change. Returning true tells the
        // library that a rebind is needed.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTotalTime(androidx.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsPlay(androidx.databinding.ObservableField<java.lang.Boolean> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShow(androidx.databinding.ObservableField<java.lang.Boolean> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // The snapshot and the clear happen together under the lock. A change that arrives while
        // the views are being written sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String nowTimeGet = null;
        androidx.databinding.ObservableField<java.lang.String> nowTime = this.mNowTime;
        java.lang.String totalTimeGet = null;
        androidx.databinding.ObservableField<java.lang.String> totalTime = this.mTotalTime;
        androidx.databinding.ObservableField<java.lang.Boolean> isPlay = this.mIsPlay;
        androidx.databinding.ObservableField<java.lang.Boolean> show = this.mShow;
        int bigPlayVisibility = 0;
        int show2Get = 0;
        Drawable playBackground = null;

        // Each mask pairs the field's own bit with 0x10. For example, after only setNowTime the
        // flags are 0x1, which matches 0x11 but not 0x12, 0x14 or 0x18, so only the nowTime text
        // is read and written.
        if ((dirtyFlags & 0x11L) != 0) {
                    // If the field is null, nowTimeGet stays null and that null is what is passed
                    // to the text view.
                    if (nowTime != null) {
                        nowTimeGet = nowTime.get();
                    }
        }
        if ((dirtyFlags & 0x12L) != 0) {
                    if (totalTime != null) {
                        totalTimeGet = totalTime.get();
                    }
        }
        if ((dirtyFlags & 0x14L) != 0) {
                // safeUnbox turns a null field or a null value into false. With no isPlay set, the
                // big play button stays visible and the play drawable is used.
                boolean isPlayGet = ViewDataBinding.safeUnbox(isPlay != null ? isPlay.get() : null);

                if((dirtyFlags & 0x14L) != 0) {
                    if(isPlayGet) {
                            dirtyFlags |= 0x500L;
                        }
                        else {
                            dirtyFlags |= 0x280L;
                        }
                    }

                // the big play button is hidden while playing
                bigPlayVisibility = (isPlayGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
                // When true, the drawable is video_stop, and when false it is video_play. It is
                // loaded from the root view's context on every isPlay change.
                Context context = getRoot().getContext();
                playBackground = (isPlayGet) ? context.getDrawable(R.mipmap.video_stop) : context.getDrawable(R.mipmap.video_play);
        }
        if ((dirtyFlags & 0x18L) != 0) {
                // A null show field or a null value unboxes to false, which hides the group.
                boolean showGet = ViewDataBinding.safeUnbox(show != null ? show.get() : null);

                if((dirtyFlags & 0x18L) != 0) {
                    if(showGet) {
                            dirtyFlags |= 0x40L;
                        }
                        else {
                            dirtyFlags |= 0x20L;
                        }
                    }

                    show2Get = (showGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        // View writes use the same masks as the reads, so a view is touched only when its input
        // changed or after invalidateAll.
        if ((dirtyFlags & 0x14L) != 0) {
            this.bigPlay.setVisibility(bigPlayVisibility);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.play, playBackground);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // mboundView5 is a ConstraintLayout Group, so its visibility applies to every view it
            // references.
            this.mboundView5.setVisibility(show2Get);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nowTime, nowTimeGet);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalTime, totalTimeGet);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Maps each numeric variable id to its setter. The same numbers are passed to
        // notifyPropertyChanged in those setters. A value of the wrong type throws
        // ClassCastException at the cast, and an unknown id returns false without changing
        // anything.
        boolean variableSet = true;
        if (130 == variableId) {
            setNowTime((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (244 == variableId) {
            setTotalTime((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (96 == variableId) {
            setIsPlay((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else if (182 == variableId) {
            setShow((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNowTime(@Nullable androidx.databinding.ObservableField<java.lang.String> NowTime) {
        // The listener index 0 here must match case 0 in onFieldChange.
        updateRegistration(0, NowTime);
        // Registration comes first, so later set calls on the new field reach onFieldChange. The
        // 0x1 bit then refreshes only the nowTime text on the next pass.
        this.mNowTime = NowTime;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(130);
        super.requestRebind();
    }
    @Override
    public void setTotalTime(@Nullable androidx.databinding.ObservableField<java.lang.String> TotalTime) {
        // Index 1 must match case 1 in onFieldChange. Bit 0x2 limits the next pass to the
        // totalTime text.
        updateRegistration(1, TotalTime);
        this.mTotalTime = TotalTime;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(244);
        super.requestRebind();
    }
    @Override
    public void setIsPlay(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> IsPlay) {
        // Index 2 must match case 2 in onFieldChange. Bit 0x4 refreshes both the bigPlay
        // visibility and the play background.
        updateRegistration(2, IsPlay);
        this.mIsPlay = IsPlay;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }
    @Override
    public void setShow(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> Show) {
        // Index 3 must match case 3 in onFieldChange. Bit 0x8 refreshes only the group's
        // visibility.
        updateRegistration(3, Show);
        this.mShow = Show;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(182);
        super.requestRebind();
    }
}
