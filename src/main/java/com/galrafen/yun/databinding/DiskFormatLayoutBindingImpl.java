/*
 * Implements the disk-format binding: it looks up the layout's six views once, tracks changed
 * inputs as dirty bits, and rebinds two texts plus four display properties that depend on the
 * showProgress flag. Setters and onFieldChange only set bits 0x1, 0x2 or 0x4 and request a rebind.
 * executeBindings takes the bits under the lock, reads each changed ObservableField and writes
 * only the matching views. invalidateAll sets 0x8, which lies in every mask tested, so the
 * constructor's call makes the first pass write everything.
 */
package com.galrafen.yun.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;

public class DiskFormatLayoutBindingImpl extends DiskFormatLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the title is found by resource id, into slot 5. Slots 0 to 4 hold the root, the
        // circle, the progress text, the status text and the image.
        sViewsWithIds.put(R.id.title, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView4;

    // dirty flag
    private long mDirtyFlags = -1L;

    public DiskFormatLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has 6 slots, indices 0 to 5, all read by the constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DiskFormatLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.galrafen.yun.view.CircleProgressView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (com.galrafen.yun.view.TitleViewForStandard) bindings[5]
            );
        // Each view that the rebind writes has its tag cleared. The title, found by id, is left
        // alone.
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
                // Plain assignment is enough, because 0x8 alone falls in the masks 0x9, 0xa and
                // 0xc, so earlier bits add nothing.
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
        // Returns false for any id other than the three handled here.
        if (213 == variableId) {
            setStatus((ObservableField<String>) variable);
        }
        else if (148 == variableId) {
            setProgress((ObservableField<String>) variable);
        }
        else if (190 == variableId) {
            setShowProgress((ObservableField<Boolean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStatus(@Nullable ObservableField<String> Status) {
        // Local id 0 pairs with case 0 of onFieldChange. Id 1 is used for progress and id 2 for
        // showProgress.
        updateRegistration(0, Status);
        this.mStatus = Status;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(213);
        super.requestRebind();
    }
    @Override
    public void setProgress(@Nullable ObservableField<String> Progress) {
        updateRegistration(1, Progress);
        this.mProgress = Progress;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(148);
        super.requestRebind();
    }
    @Override
    public void setShowProgress(@Nullable ObservableField<Boolean> ShowProgress) {
        updateRegistration(2, ShowProgress);
        this.mShowProgress = ShowProgress;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(190);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeStatus((ObservableField<String>) object, fieldId);
        case 1 :
            return onChangeProgress((ObservableField<String>) object, fieldId);
        case 2 :
            return onChangeShowProgress((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStatus(ObservableField<String> Status, int fieldId) {
        // Only a whole-value change (field id 0) marks status dirty. Returning true asks for a
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProgress(ObservableField<String> Progress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowProgress(ObservableField<Boolean> ShowProgress, int fieldId) {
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
        synchronized(this) {
            // Taking and zeroing the bits together means changes that arrive mid-pass schedule a
            // new pass instead of being wiped unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<String> status = mStatus;
        androidx.databinding.ObservableField<String> progress = mProgress;
        java.lang.String statusGet = null;
        java.lang.String progressGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> showProgress = mShowProgress;
        boolean showProgressGetBoolean = false;
        int circleVisibility = 0;
        int progressVisibility = 0;
        int statusTextColor = 0;
        int imageVisibility = 0;

        // 0x9 covers status and invalidateAll. A null status field leaves statusGet null, so the
        // text is set to null.
        if ((dirtyFlags & 0x9L) != 0) {
            if (status != null) {
                // read status.get()
                statusGet = status.get();
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            if (progress != null) {
                // read progress.get()
                progressGet = progress.get();
            }
        }
        // 0xc covers showProgress and invalidateAll, and a null field or null value unboxes to
        // false. When false, the circle is INVISIBLE, the progress text GONE, the image VISIBLE
        // and the status colour font_base_color_new. When true, those are VISIBLE, VISIBLE, GONE
        // and font_base_color_gray_new_second.
        if ((dirtyFlags & 0xcL) != 0) {
                    // read showProgress.get()
                    showProgressGetBoolean = ViewDataBinding.safeUnbox((showProgress != null) ? showProgress.get() : null);
                    if((dirtyFlags & 0xcL) != 0) {
                        if(showProgressGetBoolean) {
                                dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x800L;
                                dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x400L;
                                dirtyFlags |= 0x40L;
                                dirtyFlags |= 0x10L;
                        }
                    }

                    // read showProgress.get() ? View.VISIBLE : View.INVISIBLE
                    circleVisibility = ((showProgressGetBoolean) ? (View.VISIBLE) : (View.INVISIBLE));
                    // read showProgress.get() ? View.VISIBLE : View.GONE
                    progressVisibility = ((showProgressGetBoolean) ? (View.VISIBLE) : (View.GONE));
                    // read showProgress.get() ? resources.getColor(R.color.font_base_color_gray_new_second) : resources.getColor(R.color.font_base_color_new)
                    statusTextColor = ((showProgressGetBoolean) ? (getRoot().getContext().getResources().getColor(R.color.font_base_color_gray_new_second)) : (getRoot().getContext().getResources().getColor(R.color.font_base_color_new)));
                    // read showProgress.get() ? View.GONE : View.VISIBLE
                    imageVisibility = ((showProgressGetBoolean) ? (View.GONE) : (View.VISIBLE));
        }
        // INVISIBLE keeps the circle's space in the layout, while GONE removes the progress text's
        // space.
        if ((dirtyFlags & 0xcL) != 0) {
            this.circle.setVisibility(circleVisibility);
            this.mboundView4.setVisibility(imageVisibility);
            this.progress.setVisibility(progressVisibility);
            // The colour is looked up from the root view's resources on every pass that hits the
            // flag bits.
            this.status.setTextColor(statusTextColor);
        }
        // 0xa covers progress and invalidateAll. setProgress alone gives 0x2, so only the progress
        // text changes, and its visibility stays as the last flag pass left it.
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.progress, progressGet);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.status, statusGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): status
        flag 1 (0x2L): progress
        flag 2 (0x4L): showProgress
        flag 3 (0x8L): invalidateAll
        flag 4 (0x10L): showProgress.get() is false
        flag 5 (0x20L): showProgress.get() is true
        flag 6 (0x40L): showProgress.get() is false
        flag 7 (0x80L): showProgress.get() is true
        flag 8 (0x100L): showProgress.get() is false
        flag 9 (0x200L): showProgress.get() is true
        flag 10 (0x400L): showProgress.get() is false
        flag 11 (0x800L): showProgress.get() is true
    flag mapping end*/
}
