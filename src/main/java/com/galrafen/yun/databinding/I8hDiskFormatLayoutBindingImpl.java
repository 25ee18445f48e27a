/*
 * Binds the disk-format layout to three observable fields: status text, progress text, and a
 * Boolean that chooses which of the circle, the progress text and an image are shown. Each setter
 * or in-field change raises its own dirty bit: 0x1 for status, 0x2 for progress and 0x4 for
 * showProgress. invalidateAll sets 0x8. executeBindings takes the bits under the object lock and
 * updates only the views tied to them. In that pass, visibility and the status colour are applied
 * before the two text values are written.
 */
package com.galrafen.yun.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;

public class I8hDiskFormatLayoutBindingImpl extends I8hDiskFormatLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the title is found by id, at slot 5. Slots 0 to 4 are the root, circle, progress,
        // status and an image, which mapBindings locates through their binding tags.
        sViewsWithIds.put(R.id.title, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The image at slot 4 has no public field in the base class, so it is held here so that its
     * visibility can be set.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView4;

    public I8hDiskFormatLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, numbered 0 to 5; the title's slot 5 is the highest.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private I8hDiskFormatLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.galrafen.yun.view.CircleProgressView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (com.galrafen.yun.view.TitleViewForStandard) bindings[5]
            );
        // Clears the binding tags that mapBindings read to find these views.
        this.circle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.progress.setTag(null);
        this.status.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 selects every branch, because the masks 0x9, 0xa and 0xc each include it.
                mDirtyFlags = 0x8L;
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
        // Each id must equal the one the matching setter passes to notifyPropertyChanged: 213 for
        // status, 148 for progress and 190 for showProgress.
        if (213 == variableId) {
            setStatus((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (148 == variableId) {
            setProgress((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (190 == variableId) {
            setShowProgress((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStatus(@Nullable androidx.databinding.ObservableField<java.lang.String> Status) {
        // Status is local field 0, progress 1 and showProgress 2. These must match the cases in onFieldChange
        // and stay below 3.
        updateRegistration(0, Status);
        this.statusValue = Status;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(213);
        super.requestRebind();
    }
    @Override
    public void setProgress(@Nullable androidx.databinding.ObservableField<java.lang.String> Progress) {
        updateRegistration(1, Progress);
        this.progressValue = Progress;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(148);
        super.requestRebind();
    }
    @Override
    public void setShowProgress(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> ShowProgress) {
        // Registering slot 2 makes in-place set calls on this field reach onChangeShowProgress,
        // which redraws the visibilities and the colour.
        updateRegistration(2, ShowProgress);
        this.showProgressValue = ShowProgress;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(190);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots above 2 are not registered here and fall through to false.
        switch (localFieldId) {
        case 0 :
            return onChangeStatus((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        case 1 :
            return onChangeProgress((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        case 2 :
            return onChangeShowProgress((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStatus(androidx.databinding.ObservableField<java.lang.String> Status, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProgress(androidx.databinding.ObservableField<java.lang.String> Progress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowProgress(androidx.databinding.ObservableField<java.lang.Boolean> ShowProgress, int fieldId) {
        // Only a whole-value change (fieldId 0) marks showProgress dirty. Returning true asks the
        // base class to schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and zeroed under the lock, so a change that arrives during this pass
        // is kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> statusValue = this.statusValue;
        androidx.databinding.ObservableField<java.lang.String> progressValue = this.progressValue;
        // Values start as null or false, so a null field yields null text, and a null showProgress
        // takes the false case.
        java.lang.String statusValueGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> showProgressValue = this.showProgressValue;
        java.lang.Boolean showProgressAndroidDatabindingViewDataBingandroidDatabindingDynamicUtilGetBoolshowProgress = null;
        java.lang.String progressValueGet = null;
        boolean showProgressAndroidDatabindingViewDataBingndroidDatabindingDynamicUtilGetBoolshowProgress = false;
        int showProgressViewVISIBLEViewGONE = 0;
        int showProgressCircleVISIBLEViewINVISIBLE = 0;
        int showProgressViewGONEViewVISIBLE = 0;
        int colorR = 0;

        // Example: a status-only change gives flags 0x1. Then 0x1 & 0x9 is nonzero, so status is
        // read, while 0x1 & 0xa and 0x1 & 0xc are 0, so progress and the visibilities are left as
        // they are.
        if ((dirtyFlags & 0x9L) != 0) {

                if (statusValue != null) {
                    // read status.get()
                    statusValueGet = statusValue.get();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {

                if (progressValue != null) {
                    // read progress.get()
                    progressValueGet = progressValue.get();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

                // safeUnbox maps a null Boolean to false, so a null field or a field holding null
                // takes the same path as false.
                if (showProgressValue != null) {
                    // read showProgress.get()
                    showProgressAndroidDatabindingViewDataBingandroidDatabindingDynamicUtilGetBoolshowProgress = showProgressValue.get();
                }
                // read ViewDataBinding.safeUnbox(showProgress.get())
                showProgressAndroidDatabindingViewDataBingndroidDatabindingDynamicUtilGetBoolshowProgress = androidx.databinding.ViewDataBinding.safeUnbox(showProgressAndroidDatabindingViewDataBingandroidDatabindingDynamicUtilGetBoolshowProgress);
            if((dirtyFlags & 0xcL) != 0) {
                if(showProgressAndroidDatabindingViewDataBingndroidDatabindingDynamicUtilGetBoolshowProgress) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
            }

                // read showProgress.get() ? View.VISIBLE : View.GONE
                showProgressViewVISIBLEViewGONE = ((showProgressAndroidDatabindingViewDataBingndroidDatabindingDynamicUtilGetBoolshowProgress) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read showProgress.get() ? View.VISIBLE : View.INVISIBLE
                showProgressCircleVISIBLEViewINVISIBLE = ((showProgressAndroidDatabindingViewDataBingndroidDatabindingDynamicUtilGetBoolshowProgress) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));

                // read showProgress.get() ? @color/font_base_color_gray_new_second : @color/font_base_color_new
                colorR = ((showProgressAndroidDatabindingViewDataBingndroidDatabindingDynamicUtilGetBoolshowProgress) ? (getRoot().getContext().getResources().getColor(R.color.font_base_color_gray_new_second)) : (getRoot().getContext().getResources().getColor(R.color.font_base_color_new)));
            // read showProgress.get() ? View.GONE : View.VISIBLE
            showProgressViewGONEViewVISIBLE = ((showProgressAndroidDatabindingViewDataBingndroidDatabindingDynamicUtilGetBoolshowProgress) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // With showProgress true, the circle and the progress text are visible, the image is gone,
        // and status is coloured font_base_color_gray_new_second. With false, the circle is
        // invisible but keeps its space, the progress text is gone, the image is visible, and
        // status is coloured font_base_color_new.
        if ((dirtyFlags & 0xcL) != 0) {
            this.circle.setVisibility(showProgressCircleVISIBLEViewINVISIBLE);
            this.mboundView4.setVisibility(showProgressViewGONEViewVISIBLE);
            this.progress.setVisibility(showProgressViewVISIBLEViewGONE);
            this.status.setTextColor(colorR);
        }
        // Each text value is written under its own mask, so a showProgress change alone rewrites
        // neither text.
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.progress, progressValueGet);
        }
        // The status text and the status colour update separately: the colour only under 0xc and
        // the text only under 0x9.
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.status, statusValueGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): status
        flag 1 (0x2L): progress
        flag 2 (0x4L): showProgress
        flag 3 (0x8L): null
    flag mapping end*/
}
