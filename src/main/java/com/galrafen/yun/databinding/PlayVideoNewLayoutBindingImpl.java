/*
 * Implements the play-video binding. It maps the inflated views into the typed fields, records in
 * the bit mask mDirtyFlags which of the eight ObservableField variables changed, and copies their
 * values into the views. A setter, or a change notification from an observed field, sets that
 * variable's bit under synchronized(this) and asks for a rebind. executeBindings later takes and
 * clears the mask, reads each dirty variable, derives a visibility from it and writes text and
 * visibility to the views. Bits 0–7 belong to the variables in setter order, and bit 8 forces
 * every block to run.
 */
package com.galrafen.yun.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.aliyun.iotx.linkvisual.media.video.views.ZoomableTextureView;
import com.galrafen.yun.R;
import com.galrafen.yun.util.Utils;

public class PlayVideoNewLayoutBindingImpl extends PlayVideoNewLayoutBinding  {

    /**
     * The layout has no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 9–21 of the bindings array for views that have an id but no binding
     * expression. Slots 0–8 are filled from the binding tags on the root and on the eight views
     * that expressions drive.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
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

    public PlayVideoNewLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 22 covers the nine tagged slots plus the thirteen id-only slots.
        // mapBindings walks the view tree under root and puts each view it finds into its slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private PlayVideoNewLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order, so each argument picks its own index. For
        // example, channelName is slot 5 and the texture view is slot 9 from the id map. A wrong
        // index would fail the cast or bind the wrong view.
        super(bindingComponent, root
            , (AppCompatTextView) bindings[5]
            , (Guideline) bindings[11]
            , (AppCompatTextView) bindings[10]
            , (ConstraintLayout) bindings[0]
            , (ProgressBar) bindings[1]
            , (AppCompatImageView) bindings[15]
            , (AppCompatImageView) bindings[16]
            , (AppCompatImageView) bindings[20]
            , (AppCompatImageView) bindings[18]
            , (AppCompatImageView) bindings[17]
            , (AppCompatImageView) bindings[21]
            , (AppCompatImageView) bindings[19]
            , (AppCompatImageView) bindings[14]
            , (AppCompatTextView) bindings[8]
            , (ZoomableTextureView) bindings[9]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[7]
            , (ConstraintLayout) bindings[4]
            , (AppCompatTextView) bindings[12]
            , (AppCompatImageView) bindings[3]
            , (AppCompatImageView) bindings[2]
            , (AppCompatTextView) bindings[13]
            );
        // Resets the binding tags that mapBindings read to find these nine views. The id-only
        // views carry no such tag, so they are not reset.
        this.channelName.setTag(null);
        this.playVideoRoot.setTag(null);
        this.progressbar.setTag(null);
        this.record.setTag(null);
        this.tv.setTag(null);
        this.tvNetworkType.setTag(null);
        this.videoOffline.setTag(null);
        this.videoPause.setTag(null);
        this.videoReset.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        // invalidateAll then marks everything dirty and schedules the first executeBindings, which
        // runs only after every field above has been set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags rather than ORing them. 0x100 alone is enough because
                // every block in executeBindings() tests its field bit together with 0x100, e.g. 0x101 for
                // channelName.
                mDirtyFlags = 0x100L;
        }
        // requestRebind schedules executeBindings rather than running it immediately, so several
        // changes made before the next frame share one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones start value before
            // invalidateAll has replaced it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id dispatches to the setter that passes that same id to notifyPropertyChanged. A
        // non-null value that is not an ObservableField fails the cast with a ClassCastException.
        // A null value is accepted and clears the variable.
        if (35 == variableId) {
            setChannelName((ObservableField<String>) variable);
        }
        else if (127 == variableId) {
            setNetworkType((ObservableField<String>) variable);
        }
        else if (136 == variableId) {
            setOffLine((ObservableField<Boolean>) variable);
        }
        else if (191 == variableId) {
            setShowProgressbar((ObservableField<Boolean>) variable);
        }
        else if (75 == variableId) {
            setError((ObservableField<String>) variable);
        }
        else if (255 == variableId) {
            setVideoReset((ObservableField<Boolean>) variable);
        }
        else if (254 == variableId) {
            setVideoPause((ObservableField<Boolean>) variable);
        }
        else if (256 == variableId) {
            setVideoTime((ObservableField<String>) variable);
        }
        else {
            // An unknown id leaves every field untouched and returns false, so the caller can tell
            // this layout does not declare that variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChannelName(@Nullable ObservableField<String> ChannelName) {
        // The second argument is the local field id that onFieldChange() switches on. It equals the bit index
        // set below: 0 gives 0x1 here, and 7 gives 0x80 in setVideoTime.
        updateRegistration(0, ChannelName);
        this.mChannelName = ChannelName;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The dirty bit is set under the lock before notifying, so executeBindings() sees this field as changed
        // whenever it next runs.
        notifyPropertyChanged(35);
        // A rebind that is already scheduled absorbs this request, so calling several setters in a
        // row still leads to a single executeBindings.
        requestRebind();
    }
    @Override
    public void setNetworkType(@Nullable ObservableField<String> NetworkType) {
        // Same pattern as setChannelName, with local id 1 and bit 0x2. Passing a different
        // ObservableField drops the listener on the old one, so later changes to the old field no
        // longer mark this binding dirty.
        updateRegistration(1, NetworkType);
        this.mNetworkType = NetworkType;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(127);
        requestRebind();
    }
    @Override
    public void setOffLine(@Nullable ObservableField<Boolean> OffLine) {
        // Local id 2 and bit 0x4. A null argument unsubscribes, and executeBindings then treats
        // offline as false.
        updateRegistration(2, OffLine);
        this.mOffLine = OffLine;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(136);
        requestRebind();
    }
    @Override
    public void setShowProgressbar(@Nullable ObservableField<Boolean> ShowProgressbar) {
        updateRegistration(3, ShowProgressbar);
        this.mShowProgressbar = ShowProgressbar;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(191);
        requestRebind();
    }
    @Override
    public void setError(@Nullable ObservableField<String> Error) {
        // Local id 4 and bit 0x10. Both the error text and its visibility come from this one
        // variable.
        updateRegistration(4, Error);
        this.mError = Error;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(75);
        requestRebind();
    }
    @Override
    public void setVideoReset(@Nullable ObservableField<Boolean> VideoReset) {
        updateRegistration(5, VideoReset);
        this.mVideoReset = VideoReset;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(255);
        requestRebind();
    }
    @Override
    public void setVideoPause(@Nullable ObservableField<Boolean> VideoPause) {
        updateRegistration(6, VideoPause);
        this.mVideoPause = VideoPause;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(254);
        requestRebind();
    }
    @Override
    public void setVideoTime(@Nullable ObservableField<String> VideoTime) {
        // Local id 7 and bit 0x80. Together with 0x100, this forms the 0x180 mask that
        // executeBindings tests for the record view.
        updateRegistration(7, VideoTime);
        this.mVideoTime = VideoTime;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(256);
        requestRebind();
    }

    /**
     * localFieldId is the id passed to updateRegistration() in the setters, 0–7; any other id returns false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeChannelName((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeNetworkType((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeOffLine((ObservableField<Boolean>) object, fieldId);
            case 3 :
                return onChangeShowProgressbar((ObservableField<Boolean>) object, fieldId);
            case 4 :
                return onChangeError((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeVideoReset((ObservableField<Boolean>) object, fieldId);
            case 6 :
                return onChangeVideoPause((ObservableField<Boolean>) object, fieldId);
            case 7 :
                return onChangeVideoTime((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeChannelName(ObservableField<String> ChannelName, int fieldId) {
        // Field id 0 is the whole-object change that ObservableField.set() reports. On that id the
        // channel-name bit is set, and returning true tells the base class to request a rebind.
        // Any other field id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNetworkType(ObservableField<String> NetworkType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOffLine(ObservableField<Boolean> OffLine, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowProgressbar(ObservableField<Boolean> ShowProgressbar, int fieldId) {
        // As with the other handlers, only field id 0 sets bit 0x8.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeError(ObservableField<String> Error, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideoReset(ObservableField<Boolean> VideoReset, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideoPause(ObservableField<Boolean> VideoPause, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideoTime(ObservableField<String> VideoTime, int fieldId) {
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
        // The mask is copied and cleared under the lock. A change that arrives while the views are
        // being written therefore sets a fresh bit and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local keeps its default (null, false, or 0, which equals View.VISIBLE) when its
        // block below is skipped. A view is written only under the same mask as the block that
        // computes its value, so a skipped default is never applied.
        String channelNameGet = null;
        ObservableField<String> channelName = this.mChannelName;
        Boolean showProgressbarGet = null;
        boolean safeUnboxShowProgressbarGet = false;
        Boolean offLineGet = null;
        boolean utilsTextIsEmptyNetworkTypeGet = false;
        boolean safeUnboxOffLineGet = false;
        int offLineVisibility = 0;
        String videoTimeGet = null;
        boolean utilsTextIsEmptyVideoTimeGet = false;
        int videoTimeVisibility = 0;
        String errorGet = null;
        boolean utilsTextIsEmptyErrorGet = false;
        int errorVisibility = 0;
        int safeUnboxVideoPauseGetVisibility = 0;
        int networkTypeVisibility = 0;
        int safeUnboxVideoResetGetVisibility = 0;
        Boolean videoPauseGet = null;
        Boolean videoResetGet = null;
        boolean safeUnboxVideoResetGet = false;
        ObservableField<String> videoTime = this.mVideoTime;
        ObservableField<Boolean> videoPause = this.mVideoPause;
        boolean safeUnboxVideoPauseGet = false;
        int showProgressbarVisibility = 0;
        ObservableField<String> error = this.mError;
        ObservableField<Boolean> videoReset = this.mVideoReset;
        String networkTypeGet = null;
        ObservableField<String> networkType = this.mNetworkType;
        ObservableField<Boolean> offLine = this.mOffLine;
        ObservableField<Boolean> showProgressbar = this.mShowProgressbar;

        // Worked example: after only setVideoTime, dirtyFlags is 0x80. 0x80 & 0x101 is 0, so this
        // block and the channel-name write are skipped. 0x80 & 0x180 is nonzero, so only the
        // record text and visibility are recomputed. After invalidateAll, the 0x100 bit matches
        // every mask.
        if ((dirtyFlags & 0x101L) != 0) {
                // A null ObservableField leaves channelNameGet null, and that null is what gets
                // passed to setText.
                if (channelName != null) {
                    channelNameGet = channelName.get();
                }
        }
        if ((dirtyFlags & 0x102L) != 0) {
                if (networkType != null) {
                    networkTypeGet = networkType.get();
                }
                // Whether a null or blank type hides the view depends entirely on what
                // Utils.textIsEmpty returns for it.
                utilsTextIsEmptyNetworkTypeGet = Utils.textIsEmpty(networkTypeGet);
            if((dirtyFlags & 0x102L) != 0) {
                if(utilsTextIsEmptyNetworkTypeGet) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
                // hidden while the network type is empty
                networkTypeVisibility = ((utilsTextIsEmptyNetworkTypeGet) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x104L) != 0) {
                if (offLine != null) {
                    offLineGet = offLine.get();
                }
                // safeUnbox turns a null Boolean into false. So a null offLine field, or one
                // holding null, gives offLineGet null, then false, then View.GONE.
                safeUnboxOffLineGet = ViewDataBinding.safeUnbox(offLineGet);
            if((dirtyFlags & 0x104L) != 0) {
                if(safeUnboxOffLineGet) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
                offLineVisibility = ((safeUnboxOffLineGet) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x108L) != 0) {
                if (showProgressbar != null) {
                    showProgressbarGet = showProgressbar.get();
                }
                // The progress bar uses the same unboxing: true gives View.VISIBLE, while false or
                // null gives View.GONE.
                safeUnboxShowProgressbarGet = ViewDataBinding.safeUnbox(showProgressbarGet);
            if((dirtyFlags & 0x108L) != 0) {
                if(safeUnboxShowProgressbarGet) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
                showProgressbarVisibility = ((safeUnboxShowProgressbarGet) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x110L) != 0) {
                if (error != null) {
                    errorGet = error.get();
                }
                utilsTextIsEmptyErrorGet = Utils.textIsEmpty(errorGet);
            if((dirtyFlags & 0x110L) != 0) {
                if(utilsTextIsEmptyErrorGet) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
                // hidden while there is no error text
                errorVisibility = ((utilsTextIsEmptyErrorGet) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x120L) != 0) {
                if (videoReset != null) {
                    videoResetGet = videoReset.get();
                }
                // Reset and pause follow that rule independently. Each icon is visible only while
                // its own Boolean is true, so both can be shown at once.
                safeUnboxVideoResetGet = ViewDataBinding.safeUnbox(videoResetGet);
            if((dirtyFlags & 0x120L) != 0) {
                if(safeUnboxVideoResetGet) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
                safeUnboxVideoResetGetVisibility = ((safeUnboxVideoResetGet) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x140L) != 0) {
                if (videoPause != null) {
                    videoPauseGet = videoPause.get();
                }
                safeUnboxVideoPauseGet = ViewDataBinding.safeUnbox(videoPauseGet);
            if((dirtyFlags & 0x140L) != 0) {
                if(safeUnboxVideoPauseGet) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
                safeUnboxVideoPauseGetVisibility = ((safeUnboxVideoPauseGet) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x180L) != 0) {
                if (videoTime != null) {
                    videoTimeGet = videoTime.get();
                }
                utilsTextIsEmptyVideoTimeGet = Utils.textIsEmpty(videoTimeGet);
            if((dirtyFlags & 0x180L) != 0) {
                if(utilsTextIsEmptyVideoTimeGet) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
                // shown only while there is a recording time to display
                videoTimeVisibility = ((!utilsTextIsEmptyVideoTimeGet) ? (View.VISIBLE) : (View.GONE));
        }

        // View writes start only after every value has been computed. For the paired text views,
        // the text is set before the visibility.
        if ((dirtyFlags & 0x101L) != 0) {
            TextViewBindingAdapter.setText(this.channelName, channelNameGet);
        }
        if ((dirtyFlags & 0x108L) != 0) {
            this.progressbar.setVisibility(showProgressbarVisibility);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            // The record view takes both its time text and its visibility from the single
            // videoTime variable.
            TextViewBindingAdapter.setText(this.record, videoTimeGet);
            this.record.setVisibility(videoTimeVisibility);
        }
        if ((dirtyFlags & 0x110L) != 0) {
            TextViewBindingAdapter.setText(this.tv, errorGet);
            this.tv.setVisibility(errorVisibility);
        }
        if ((dirtyFlags & 0x102L) != 0) {
            TextViewBindingAdapter.setText(this.tvNetworkType, networkTypeGet);
            this.tvNetworkType.setVisibility(networkTypeVisibility);
        }
        if ((dirtyFlags & 0x104L) != 0) {
            this.videoOffline.setVisibility(offLineVisibility);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            this.videoPause.setVisibility(safeUnboxVideoPauseGetVisibility);
        }
        if ((dirtyFlags & 0x120L) != 0) {
            this.videoReset.setVisibility(safeUnboxVideoResetGetVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): channelName
        flag 1 (0x2L): networkType
        flag 2 (0x4L): offLine
        flag 3 (0x8L): showProgressbar
        flag 4 (0x10L): error
        flag 5 (0x20L): videoReset
        flag 6 (0x40L): videoPause
        flag 7 (0x80L): videoTime
        flag 8 (0x100L): invalidateAll
        flag 9 (0x200L): !Utils.textIsEmpty(error.get())
        flag 10 (0x400L): Utils.textIsEmpty(error.get())
        flag 11 (0x800L): !Utils.textIsEmpty(networkType.get())
        flag 12 (0x1000L): Utils.textIsEmpty(networkType.get())
        flag 13 (0x2000L): !offLine.get()
        flag 14 (0x4000L): offLine.get()
        flag 15 (0x8000L): !Utils.textIsEmpty(videoTime.get())
        flag 16 (0x10000L): Utils.textIsEmpty(videoTime.get())
        flag 17 (0x20000L): !showProgressbar.get()
        flag 18 (0x40000L): showProgressbar.get()
        flag 19 (0x80000L): !videoReset.get()
        flag 20 (0x100000L): videoReset.get()
        flag 21 (0x200000L): !videoPause.get()
        flag 22 (0x400000L): videoPause.get()
    flag mapping end*/
}
