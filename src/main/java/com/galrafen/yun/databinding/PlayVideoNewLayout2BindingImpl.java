/*
 * Keeps the player overlay's views in step with eight ObservableField values, using a long of
 * dirty bits so only changed work is redone. Each setter moves the change listener to the new
 * observable through updateRegistration with a slot id, marks that slot's bit and requests a
 * rebind; a later change in a registered observable reaches onFieldChange, which sets the same
 * bit. executeBindings takes and clears the bits under the object lock, reads each dirty
 * observable, turns its value into text and visibility, and writes only the views tied to those
 * bits. The constructor forces a full first pass.
 */
package com.galrafen.yun.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrafen.yun.R;

public class PlayVideoNewLayout2BindingImpl extends PlayVideoNewLayout2Binding  {

    /**
     * No included layouts, so mapBindings has no nested bindings to build.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 9 to 21 for views that are only looked up and never written by
     * executeBindings; slots 0 to 8 hold the root and the eight views that executeBindings
     * updates.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textureview, 9);
        sViewsWithIds.put(R.id.open_time, 10);
        sViewsWithIds.put(R.id.gl, 11);
        sViewsWithIds.put(R.id.video_offline2, 12);
        sViewsWithIds.put(R.id.view_help, 13);
        sViewsWithIds.put(R.id.ptz_direction_up, 14);
        sViewsWithIds.put(R.id.ptz_direction_down, 15);
        sViewsWithIds.put(R.id.ptz_direction_left, 16);
        sViewsWithIds.put(R.id.ptz_direction_right, 17);
        sViewsWithIds.put(R.id.ptz_direction_left_up, 18);
        sViewsWithIds.put(R.id.ptz_direction_right_up, 19);
        sViewsWithIds.put(R.id.ptz_direction_left_down, 20);
        sViewsWithIds.put(R.id.ptz_direction_right_down, 21);
    }

    // dirty flags: 0x1..0x80 mark the eight variables in field-id order, 0x100 requests a full rebind
    private long mDirtyFlags = -1L;

    /**
     * Maps the inflated hierarchy into a 22-slot array, indices 0 through 21, and hands it to the
     * private constructor below.
     */
    public PlayVideoNewLayout2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private PlayVideoNewLayout2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: slot 5 becomes
        // channelName and slot 0, the root, becomes playVideoRoot. A wrong index here passes the
        // wrong view or throws ClassCastException.
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (com.galrafen.yun.yuv.GLTextureView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            );
        // Clears the tags of the nine views in slots 0 to 8, which mapBindings located by tag
        // because they have no entry in sViewsWithIds.
        this.channelName.setTag(null);
        this.playVideoRoot.setTag(null);
        this.progressbar.setTag(null);
        this.record.setTag(null);
        this.tv.setTag(null);
        this.tvNetworkType.setTag(null);
        this.videoOffline.setTag(null);
        this.videoPause.setTag(null);
        this.videoReset.setTag(null);
        // Attaches this binding to the root view so later lookups on that view find it.
        setRootTag(root);
        // Sets the full-rebind bit so the first pass writes every bound view even though no setter
        // has run yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: 0x100 is part of every mask tested in executeBindings, so it
                // alone makes every block run; for example 0x100 & 0x140 is nonzero.
                mDirtyFlags = 0x100L;
        }
        // Schedules executeBindings instead of running it here.
        requestRebind();
    }

    /**
     * Any bit, including the full-rebind bit, counts as pending; only executeBindings resets the
     * field to 0.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (35 == variableId) {
            setChannelName((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (127 == variableId) {
            setNetworkType((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (136 == variableId) {
            setOffLine((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else if (191 == variableId) {
            setShowProgressbar((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else if (75 == variableId) {
            setError((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (255 == variableId) {
            setVideoReset((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else if (254 == variableId) {
            setVideoPause((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else if (256 == variableId) {
            setVideoTime((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Order matters: updateRegistration detaches the listener from the previous observable and
     * attaches it to the new one, then the field and bit are set, so the pass scheduled by
     * requestRebind reads the new observable.
     */
    @Override
    public void setChannelName(@Nullable androidx.databinding.ObservableField<java.lang.String> ChannelName) {
        // The 0 must match case 0 in onFieldChange and the dirty bit 0x1.
        updateRegistration(0, ChannelName);
        this.channelNameObservable = ChannelName;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding object itself, apart from the view update that
        // requestRebind schedules.
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    /**
     * The other setters repeat this pattern with slot n and bit 1 << n, from network type at slot
     * 1 and 0x2 to video time at slot 7 and 0x80; a slot and its bit must change together here, in
     * onFieldChange and in the masks of executeBindings.
     */
    @Override
    public void setNetworkType(@Nullable androidx.databinding.ObservableField<java.lang.String> NetworkType) {
        updateRegistration(1, NetworkType);
        this.networkType = NetworkType;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }
    @Override
    public void setOffLine(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> OffLine) {
        updateRegistration(2, OffLine);
        this.offLine = OffLine;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }
    @Override
    public void setShowProgressbar(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> ShowProgressbar) {
        updateRegistration(3, ShowProgressbar);
        this.showProgressbar = ShowProgressbar;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(191);
        super.requestRebind();
    }
    @Override
    public void setError(@Nullable androidx.databinding.ObservableField<java.lang.String> Error) {
        updateRegistration(4, Error);
        this.error = Error;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }
    @Override
    public void setVideoReset(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> VideoReset) {
        updateRegistration(5, VideoReset);
        this.videoResetObservable = VideoReset;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(255);
        super.requestRebind();
    }
    @Override
    public void setVideoPause(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> VideoPause) {
        updateRegistration(6, VideoPause);
        this.videoPauseObservable = VideoPause;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(254);
        super.requestRebind();
    }
    @Override
    public void setVideoTime(@Nullable androidx.databinding.ObservableField<java.lang.String> VideoTime) {
        updateRegistration(7, VideoTime);
        this.videoTime = VideoTime;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(256);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeChannelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeNetworkType((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeOffLine((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeShowProgressbar((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeError((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeVideoReset((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeVideoPause((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeVideoTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // Slot ids outside 0 to 7 are ignored.
        return false;
    }
    private boolean onChangeChannelName(androidx.databinding.ObservableField<java.lang.String> ChannelName, int fieldId) {
        // ObservableField.set reports its change with field id 0, the whole-object id, so only
        // that id marks the bit; the handlers below differ only in the bit they set.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNetworkType(androidx.databinding.ObservableField<java.lang.String> NetworkType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOffLine(androidx.databinding.ObservableField<java.lang.Boolean> OffLine, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowProgressbar(androidx.databinding.ObservableField<java.lang.Boolean> ShowProgressbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeError(androidx.databinding.ObservableField<java.lang.String> Error, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideoReset(androidx.databinding.ObservableField<java.lang.Boolean> VideoReset, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideoPause(androidx.databinding.ObservableField<java.lang.Boolean> VideoPause, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideoTime(androidx.databinding.ObservableField<java.lang.String> VideoTime, int fieldId) {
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
        // Takes and clears the bits under the same lock the setters and handlers use, so a change
        // arriving during this pass sets fresh bits for a later pass instead of being erased.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copies keep each observable fixed for the whole pass even if a setter swaps it on
        // another thread meanwhile.
        androidx.databinding.ObservableField<java.lang.String> channelNameObservable = this.channelNameObservable;
        androidx.databinding.ObservableField<java.lang.String> networkType = this.networkType;
        androidx.databinding.ObservableField<java.lang.Boolean> offLine = this.offLine;
        androidx.databinding.ObservableField<java.lang.Boolean> showProgressbar = this.showProgressbar;
        androidx.databinding.ObservableField<java.lang.String> error = this.error;
        androidx.databinding.ObservableField<java.lang.Boolean> videoResetObservable = this.videoResetObservable;
        androidx.databinding.ObservableField<java.lang.Boolean> videoPauseObservable = this.videoPauseObservable;
        androidx.databinding.ObservableField<java.lang.String> videoTime = this.videoTime;
        // These defaults matter only when a block is skipped, and each is read only by a write
        // block guarded by the same mask, so a skipped default never reaches a view.
        java.lang.String channelNameGet = null;
        java.lang.String networkTypeGet = null;
        boolean textEmptyNetworkTypeBoolean1 = false;
        int networkTypeVisibility = 0;
        boolean offLineGet = false;
        int offLineVisibility = 0;
        boolean showProgressbarGet = false;
        int showProgressbarVisibility = 0;
        java.lang.String errorGet = null;
        boolean textEmptyError1Boolean = false;
        int errorVisibility = 0;
        boolean videoResetGet = false;
        int videoResetVisibility = 0;
        boolean videoPauseGet = false;
        int videoPauseVisibility = 0;
        java.lang.String videoTimeGet = null;
        boolean textEmptyVideoTimeBoolean = false;
        int videoTimeVisibility = 0;

        // Each read block runs when its own bit or the full-rebind bit is set: 0x101 is 0x1
        // combined with 0x100. A null observable leaves the text null.
        if ((dirtyFlags & 0x101L) != 0) {
                if (channelNameObservable != null) {
                    // read ChannelName.get()
                    channelNameGet = channelNameObservable.get();
                }
        }
        // Network type label: when Utils.textIsEmpty reports the text empty the label is GONE,
        // otherwise VISIBLE with the text shown.
        if ((dirtyFlags & 0x102L) != 0) {
                if (networkType != null) {
                    // read NetworkType.get()
                    networkTypeGet = networkType.get();
                }


                // read com.galrafen.yun.util.Utils.textIsEmpty(NetworkType.get())
                textEmptyNetworkTypeBoolean1 = com.galrafen.yun.util.Utils.textIsEmpty(networkTypeGet);
            if((dirtyFlags & 0x102L) != 0) {
                if(textEmptyNetworkTypeBoolean1) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


                // read com.galrafen.yun.util.Utils.textIsEmpty(NetworkType.get()) ? View.GONE : View.VISIBLE
                networkTypeVisibility = ((textEmptyNetworkTypeBoolean1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x104L) != 0) {
                // read OffLine.get()
                offLineGet = androidx.databinding.ViewDataBinding.safeUnbox(offLine != null ? offLine.get() : null);
            if((dirtyFlags & 0x104L) != 0) {
                if(offLineGet) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }


                // read OffLine.get() ? View.VISIBLE : View.GONE
                offLineVisibility = ((offLineGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x108L) != 0) {
                // read ShowProgressbar.get()
                showProgressbarGet = androidx.databinding.ViewDataBinding.safeUnbox(showProgressbar != null ? showProgressbar.get() : null);
            if((dirtyFlags & 0x108L) != 0) {
                if(showProgressbarGet) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }


                // read ShowProgressbar.get() ? View.VISIBLE : View.GONE
                showProgressbarVisibility = ((showProgressbarGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Error text goes to tv, and tv is GONE whenever Utils.textIsEmpty reports the error
        // empty.
        if ((dirtyFlags & 0x110L) != 0) {
                if (error != null) {
                    // read Error.get()
                    errorGet = error.get();
                }


                // read com.galrafen.yun.util.Utils.textIsEmpty(Error.get())
                textEmptyError1Boolean = com.galrafen.yun.util.Utils.textIsEmpty(errorGet);
            if((dirtyFlags & 0x110L) != 0) {
                if(textEmptyError1Boolean) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read com.galrafen.yun.util.Utils.textIsEmpty(Error.get()) ? View.GONE : View.VISIBLE
                errorVisibility = ((textEmptyError1Boolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x120L) != 0) {
                // read VideoReset.get()
                videoResetGet = androidx.databinding.ViewDataBinding.safeUnbox(videoResetObservable != null ? videoResetObservable.get() : null);
            if((dirtyFlags & 0x120L) != 0) {
                if(videoResetGet) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }


                // read VideoReset.get() ? View.VISIBLE : View.GONE
                videoResetVisibility = ((videoResetGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x140L) != 0) {
                // read VideoPause.get()
                videoPauseGet = androidx.databinding.ViewDataBinding.safeUnbox(videoPauseObservable != null ? videoPauseObservable.get() : null);
            if((dirtyFlags & 0x140L) != 0) {
                if(videoPauseGet) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }


                // read VideoPause.get() ? View.VISIBLE : View.GONE
                videoPauseVisibility = ((videoPauseGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x180L) != 0) {
                // The emptiness test is negated here, giving the same result as the other text
                // blocks: the record view is VISIBLE only when the time text is not empty.
                if (videoTime != null) {
                    // read VideoTime.get()
                    videoTimeGet = videoTime.get();
                }


                // read com.galrafen.yun.util.Utils.textIsEmpty(VideoTime.get())
                textEmptyVideoTimeBoolean = com.galrafen.yun.util.Utils.textIsEmpty(videoTimeGet);
            if((dirtyFlags & 0x180L) != 0) {
                if(textEmptyVideoTimeBoolean) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }


                // read !com.galrafen.yun.util.Utils.textIsEmpty(VideoTime.get()) ? View.VISIBLE : View.GONE
                videoTimeVisibility = ((!textEmptyVideoTimeBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Writes come after all reads, each guarded by its read block's mask, so a pass touches
        // only views whose state changed; after setError alone only 0x10 is set and only tv is
        // written.
        if ((dirtyFlags & 0x101L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.channelName, channelNameGet);
        }
        if ((dirtyFlags & 0x108L) != 0) {
            this.progressbar.setVisibility(showProgressbarVisibility);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            // record takes both its text and its visibility from the single video time value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.record, videoTimeGet);
            this.record.setVisibility(videoTimeVisibility);
        }
        if ((dirtyFlags & 0x110L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv, errorGet);
            this.tv.setVisibility(errorVisibility);
        }
        if ((dirtyFlags & 0x102L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNetworkType, networkTypeGet);
            this.tvNetworkType.setVisibility(networkTypeVisibility);
        }
        if ((dirtyFlags & 0x104L) != 0) {
            // One call shows or hides the whole offline container, children included.
            this.videoOffline.setVisibility(offLineVisibility);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            this.videoPause.setVisibility(videoPauseVisibility);
        }
        if ((dirtyFlags & 0x120L) != 0) {
            this.videoReset.setVisibility(videoResetVisibility);
        }
    }
}
