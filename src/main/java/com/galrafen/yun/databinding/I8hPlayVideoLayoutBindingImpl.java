/*
 * Binds a video playback screen to seven observable fields. The constructor maps the layout's
 * views into an array, and the class keeps a bit set of which inputs have changed; on rebind it
 * turns four of those inputs into view visibility and text. Setters and observer callbacks only
 * mark bits in mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits
 * under the object lock, then updates only the views whose bits are set. Bit 0x80 means a full
 * refresh and is part of every mask, so the constructor's invalidateAll makes the first pass touch
 * every bound view.
 */
package com.galrafen.yun.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;

public class I8hPlayVideoLayoutBindingImpl extends I8hPlayVideoLayoutBinding  {

    /**
     * No included sub-layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have ids but no binding expression, each mapped to its slot in the bindings
     * array, 5 through 14.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textureview, 5);
        sViewsWithIds.put(R.id.channel_name, 6);
        sViewsWithIds.put(R.id.ptz_direction_up, 7);
        sViewsWithIds.put(R.id.ptz_direction_down, 8);
        sViewsWithIds.put(R.id.ptz_direction_left, 9);
        sViewsWithIds.put(R.id.ptz_direction_right, 10);
        sViewsWithIds.put(R.id.ptz_direction_left_up, 11);
        sViewsWithIds.put(R.id.ptz_direction_right_up, 12);
        sViewsWithIds.put(R.id.ptz_direction_left_down, 13);
        sViewsWithIds.put(R.id.ptz_direction_right_down, 14);
    }
    /**
     * One bit per input: 0x1 videoReset, 0x2 channelName, 0x4 videoPause, 0x8 videoTime, 0x10
     * offLine, 0x20 showProgressbar, 0x40 error, and 0x80 full refresh. It starts with all bits
     * set until the constructor's invalidateAll replaces it with 0x80. Every read and write
     * happens under synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public I8hPlayVideoLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 15 slots. Slots 5 to 14 come from sViewsWithIds, and slots 0 to 4 are
        // views that mapBindings finds through their layout tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private I8hPlayVideoLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (com.aliyun.iotx.linkvisual.media.video.views.ZoomableTextureView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            );
        // The five views in slots 0 to 4 carried tags only so that mapBindings could find them.
        // The tags are cleared now that the views are held in fields.
        this.playVideoRoot.setTag(null);
        this.progressbar.setTag(null);
        this.record.setTag(null);
        this.tv.setTag(null);
        this.videoReset.setTag(null);
        setRootTag(root);
        // Schedules the first full bind; hasPendingBindings reports true until it runs.
        invalidateAll();
    }

    /**
     * Replaces all pending bits with the full-refresh bit 0x80, which every mask in
     * executeBindings includes, then schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set by a setter, an observer callback or invalidateAll, until
     * executeBindings clears the bits.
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

    /**
     * Routes a variable id to its setter and returns false for an id this layout does not handle.
     * The element type in the cast is unchecked, and a value that is not an ObservableField throws
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (255 == variableId) {
            setVideoReset((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else if (35 == variableId) {
            setChannelName((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (254 == variableId) {
            setVideoPause((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else if (256 == variableId) {
            setVideoTime((androidx.databinding.ObservableField<java.lang.String>) variable);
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
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registers an observer on the field in local slot 0, which onFieldChange maps back to
     * onChangeVideoReset, then marks bit 0x1 and schedules a rebind. Passing null drops the
     * observer, and the next pass then reads a null field.
     */
    @Override
    public void setVideoReset(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> VideoReset) {
        updateRegistration(0, VideoReset);
        this.videoResetField = VideoReset;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(255);
        super.requestRebind();
    }
    /**
     * Only stores the field. No observer is registered, no bit is set, and executeBindings never
     * reads it, so no view here changes because of it.
     */
    @Override
    public void setChannelName(@Nullable androidx.databinding.ObservableField<java.lang.String> ChannelName) {
        this.channelNameField = ChannelName;
    }
    /**
     * Like setChannelName, this only stores the field.
     */
    @Override
    public void setVideoPause(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> VideoPause) {
        this.videoPause = VideoPause;
    }
    /**
     * Same pattern as setVideoReset, using slot 3 and bit 0x8. executeBindings uses the value for
     * the text and visibility of record.
     */
    @Override
    public void setVideoTime(@Nullable androidx.databinding.ObservableField<java.lang.String> VideoTime) {
        updateRegistration(3, VideoTime);
        this.videoTimeField = VideoTime;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(256);
        super.requestRebind();
    }
    /**
     * Like setChannelName, this only stores the field.
     */
    @Override
    public void setOffLine(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> OffLine) {
        this.offLine = OffLine;
    }
    @Override
    public void setShowProgressbar(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> ShowProgressbar) {
        // Slot 5 and bit 0x20; this value drives the progress bar's visibility.
        updateRegistration(5, ShowProgressbar);
        this.showProgressbarField = ShowProgressbar;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(191);
        super.requestRebind();
    }
    @Override
    public void setError(@Nullable androidx.databinding.ObservableField<java.lang.String> Error) {
        // Slot 6 and bit 0x40; this value drives only the visibility of tv.
        updateRegistration(6, Error);
        this.errorField = Error;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    /**
     * Called when a registered observable reports a change; localFieldId is the slot that was
     * passed to updateRegistration. Returning true, after a bit has been set, tells the base class
     * to schedule a rebind. An unknown slot returns false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVideoReset((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeChannelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVideoPause((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeVideoTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeOffLine((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeShowProgressbar((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeError((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the notification an ObservableField sends when its whole value changes. Any
     * other id is ignored and returns false, so no rebind follows. Each onChange method below
     * works the same way with its own bit.
     */
    private boolean onChangeVideoReset(androidx.databinding.ObservableField<java.lang.Boolean> MVideoReset, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChannelName(androidx.databinding.ObservableField<java.lang.String> MChannelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideoPause(androidx.databinding.ObservableField<java.lang.Boolean> MVideoPause, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideoTime(androidx.databinding.ObservableField<java.lang.String> MVideoTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOffLine(androidx.databinding.ObservableField<java.lang.Boolean> MOffLine, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowProgressbar(androidx.databinding.ObservableField<java.lang.Boolean> MShowProgressbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeError(androidx.databinding.ObservableField<java.lang.String> MError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending changes to the views. It works on a local copy of the bits, so a change that
     * arrives during the pass sets a fresh bit in mDirtyFlags and leads to another pass instead of
     * being lost.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads each field once into a local, so a setter running meanwhile cannot swap a field
        // partway through the pass.
        androidx.databinding.ObservableField<java.lang.Boolean> videoReset = videoResetField;
        androidx.databinding.ObservableField<java.lang.String> videoTime = videoTimeField;
        androidx.databinding.ObservableField<java.lang.Boolean> showProgressbar = showProgressbarField;
        androidx.databinding.ObservableField<java.lang.String> error = errorField;

        boolean androidxDatabindingViewDataBindingSafeUnboxVideoResetGetBooleanVideoReset7 = false;
        java.lang.Boolean videoResetGet = null;
        java.lang.String videoTimeGet = null;
        boolean utilsTextIsEmptyVideoTimeTvDstRecordAndroidStringEmptyAndroidStringEmpty = false;
        java.lang.Boolean showProgressbarGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxShowProgressbar3 = false;
        java.lang.String errorGet = null;
        boolean utilsTextIsEmptyError1TvDstTvAndroidStringEmptyAndroidStringEmpty = false;

        // Mask 0x81 runs this block when videoReset changed or on a full refresh. safeUnbox turns
        // a null field or a null value into false. Example: a field holding null leaves
        // videoResetGet null, the flag false, and the videoReset view GONE.
        if ((dirtyFlags & 0x81L) != 0) {
                if (videoReset != null) {
                    // read videoReset.get()
                    videoResetGet = videoReset.get();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(videoReset.get())
                androidxDatabindingViewDataBindingSafeUnboxVideoResetGetBooleanVideoReset7 = androidx.databinding.ViewDataBinding.safeUnbox(videoResetGet);
            // The branch taken is recorded only in bits 0x100 or 0x200 of the local copy;
            // mDirtyFlags is not touched.
            if((dirtyFlags & 0x81L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxVideoResetGetBooleanVideoReset7) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        // Mask 0xc0 covers a change to error or a full refresh. Only the result of
        // Utils.textIsEmpty is used; the error string itself is never written to a view.
        if ((dirtyFlags & 0xc0L) != 0) {
                if (error != null) {
                    // read error.get()
                    errorGet = error.get();
                }


                // read Utils.textIsEmpty(error.get())
                utilsTextIsEmptyError1TvDstTvAndroidStringEmptyAndroidStringEmpty = com.galrafen.yun.util.Utils.textIsEmpty(errorGet);


                if ((dirtyFlags & 0xc0L) != 0) {
                    if(utilsTextIsEmptyError1TvDstTvAndroidStringEmptyAndroidStringEmpty) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
        }
        // Mask 0x88 covers a change to videoTime or a full refresh. The value read here is kept
        // for the text set on record below.
        if ((dirtyFlags & 0x88L) != 0) {
                if (videoTime != null) {
                    // read videoTime.get()
                    videoTimeGet = videoTime.get();
                }


                // read Utils.textIsEmpty(videoTime.get())
                utilsTextIsEmptyVideoTimeTvDstRecordAndroidStringEmptyAndroidStringEmpty = com.galrafen.yun.util.Utils.textIsEmpty(videoTimeGet);
            if((dirtyFlags & 0x88L) != 0) {
                if(utilsTextIsEmptyVideoTimeTvDstRecordAndroidStringEmptyAndroidStringEmpty) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
        }
        // Mask 0xa0 covers a change to showProgressbar or a full refresh; a null field or null
        // value unboxes to false.
        if ((dirtyFlags & 0xa0L) != 0) {
                if (showProgressbar != null) {
                    // read showProgressbar.get()
                    showProgressbarGet = showProgressbar.get();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(showProgressbar.get())
                androidxDatabindingViewDataBindingSafeUnboxShowProgressbar3 = androidx.databinding.ViewDataBinding.safeUnbox(showProgressbarGet);
            if((dirtyFlags & 0xa0L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxShowProgressbar3) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
        }

        // Visibilities are computed first and then applied under the same masks. A view is touched
        // only when its input's bit or 0x80 is set, so views for unchanged inputs keep their
        // current state.
        int androidxDatabindingViewDataBindingSafeUnboxShowProgressbar3View = 0;
        int videoTimeTvDstRecordAndroidViewViewGONEAndroidViewViewVISIBLE = 0;
        int error1TvDstTvAndroidViewViewGONEAndroidViewViewVISIBLE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxVideoResetGetBooleanVideoReset7VideoResetAndroidViewViewGONEAndroidViewViewVISIBLE = 0;

        if ((dirtyFlags & 0xa0L) != 0) {

            // true gives VISIBLE; false or null gives GONE.
            androidxDatabindingViewDataBindingSafeUnboxShowProgressbar3View = ((androidxDatabindingViewDataBindingSafeUnboxShowProgressbar3) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x88L) != 0) {

            // Reversed sense: if textIsEmpty returns true for the time, record is GONE; otherwise
            // it is VISIBLE.
            videoTimeTvDstRecordAndroidViewViewGONEAndroidViewViewVISIBLE = ((utilsTextIsEmptyVideoTimeTvDstRecordAndroidStringEmptyAndroidStringEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // tv is GONE when textIsEmpty returns true for the error, and VISIBLE otherwise.
            error1TvDstTvAndroidViewViewGONEAndroidViewViewVISIBLE = ((utilsTextIsEmptyError1TvDstTvAndroidStringEmptyAndroidStringEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x81L) != 0) {

            androidxDatabindingViewDataBindingSafeUnboxVideoResetGetBooleanVideoReset7VideoResetAndroidViewViewGONEAndroidViewViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxVideoResetGetBooleanVideoReset7) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xa0L) != 0) {

            this.progressbar.setVisibility(androidxDatabindingViewDataBindingSafeUnboxShowProgressbar3View);
        }
        if ((dirtyFlags & 0x88L) != 0) {

            // The text is set even when the same pass is about to hide the view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.record, videoTimeGet);
            this.record.setVisibility(videoTimeTvDstRecordAndroidViewViewGONEAndroidViewViewVISIBLE);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            this.tv.setVisibility(error1TvDstTvAndroidViewViewGONEAndroidViewViewVISIBLE);
        }
        if ((dirtyFlags & 0x81L) != 0) {

            this.videoReset.setVisibility(androidxDatabindingViewDataBindingSafeUnboxVideoResetGetBooleanVideoReset7VideoResetAndroidViewViewGONEAndroidViewViewVISIBLE);
        }
    }

}
