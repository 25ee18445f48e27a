/*
 * Concrete binding that keeps the download screen in step with four ObservableFields. Each setter
 * registers a listener under a local id (status 0, btStr 1, showProgress 2, progressStr 3), stores
 * the field, sets the matching dirty bit and requests a rebind. Later value changes come back
 * through onFieldChange, which sets the same bit. executeBindings takes and clears the dirty mask
 * and reads only the fields whose bit, or the 0x10 invalidate bit, is set. It then writes text,
 * visibility and text colour to circle, ivImg, progress, status and tvDownload.
 */
package com.galrafen.yun.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrafen.yun.R;

public class I8hVideoDownloadLayoutBindingImpl extends I8hVideoDownloadLayoutBinding  {

    /**
     * Slots 6 to 25 come from view ids. Slots 0 to 5 (root, circle, progress, status, ivImg,
     * tvDownload) are found by binding tags instead, and exactly these six have their tags cleared
     * in the constructor.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.cl_timing, 7);
        sViewsWithIds.put(R.id.time1, 8);
        sViewsWithIds.put(R.id.start_tv1, 9);
        sViewsWithIds.put(R.id.start1, 10);
        sViewsWithIds.put(R.id.drop1, 11);
        sViewsWithIds.put(R.id.start2, 12);
        sViewsWithIds.put(R.id.drop2, 13);
        sViewsWithIds.put(R.id.start3, 14);
        sViewsWithIds.put(R.id.im1, 15);
        sViewsWithIds.put(R.id.time2, 16);
        sViewsWithIds.put(R.id.stop_tv1, 17);
        sViewsWithIds.put(R.id.stop1, 18);
        sViewsWithIds.put(R.id.drop3, 19);
        sViewsWithIds.put(R.id.stop2, 20);
        sViewsWithIds.put(R.id.drop4, 21);
        sViewsWithIds.put(R.id.stop3, 22);
        sViewsWithIds.put(R.id.im2, 23);
        sViewsWithIds.put(R.id.cl_progress, 24);
        sViewsWithIds.put(R.id.fl, 25);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public I8hVideoDownloadLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 slots cover indexes 0 through 25, the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private I8hVideoDownloadLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the super constructor's parameter order. For example, circle comes from
        // slot 1, clProgress from slot 24 and tvDownload from slot 5.
        super(bindingComponent, root
            , (com.galrafen.yun.view.CircleProgressView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.FrameLayout) bindings[25]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (com.galrafen.yun.view.TitleViewForStandard) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.circle.setTag(null);
        this.ivImg.setTag(null);
        // Read from slot 0 only after super returns, since the base class has no place for the
        // root layout.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progress.setTag(null);
        this.status.setTag(null);
        this.tvDownload.setTag(null);
        // Stores this binding on the root view, so later lookups on that view return this
        // instance.
        setRootTag(root);
        // Bit 0x10 is tested by every read block, so the first pass refreshes all views even with
        // no variables set. With all fields null, the text becomes null and showProgress counts as
        // false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask, which drops bits set by earlier setters. That is harmless
                // here, because 0x10 alone makes every block run.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero mask means a pass is still due, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id equals the one its setter passes to notifyPropertyChanged: 213 status, 30 btStr,
        // 190 showProgress, 148 progress. Unknown ids return false. The casts check only that the
        // value is an ObservableField, because the element type is erased.
        if (213 == variableId) {
            setStatus((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (30 == variableId) {
            setBtStr((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (190 == variableId) {
            setShowProgress((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else if (148 == variableId) {
            setProgress((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBtStr(@Nullable androidx.databinding.ObservableField<java.lang.String> BtStr) {
        // updateRegistration moves the slot 1 listener from the previous field to the new one, or
        // removes it on null. As a result, only the current field's changes mark btStr dirty.
        updateRegistration(1, BtStr);
        this.btStr = BtStr;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setProgress(@Nullable androidx.databinding.ObservableField<java.lang.String> ProgressStr) {
        // Slot 3 and bit 0x8 belong to progressStr. The slot number must match the case in
        // onFieldChange, or changes would set the wrong bit.
        updateRegistration(3, ProgressStr);
        this.progressStr = ProgressStr;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(148);
        super.requestRebind();
    }
    @Override
    public void setShowProgress(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> ShowProgress) {
        // Slot 2 and bit 0x4 belong to showProgress. That bit drives visibility for three views
        // and the status colour.
        updateRegistration(2, ShowProgress);
        this.showProgress = ShowProgress;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(190);
        super.requestRebind();
    }
    @Override
    public void setStatus(@Nullable androidx.databinding.ObservableField<java.lang.String> Status) {
        // Slot 0 and bit 0x1 belong to status.
        updateRegistration(0, Status);
        this.statusStr = Status;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(213);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration and picks the dirty bit to set.
        // Returning true makes the base class request a rebind; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeStatus((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeBtStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeShowProgress((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeProgress((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStatus(androidx.databinding.ObservableField<java.lang.String> Status, int fieldId) {
        // fieldId 0 is the whole-value change that ObservableField reports from set(). Other ids
        // leave the mask alone and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBtStr(androidx.databinding.ObservableField<java.lang.String> BtStr, int fieldId) {
        // Same pattern for btStr: a set() on the field marks bit 0x2, so tvDownload's text is
        // refreshed on the next pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowProgress(androidx.databinding.ObservableField<java.lang.Boolean> ShowProgress, int fieldId) {
        // A showProgress change marks bit 0x4, which recomputes all three visibilities and the
        // status colour together.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProgress(androidx.databinding.ObservableField<java.lang.String> ProgressStr, int fieldId) {
        // A progressStr change marks bit 0x8, which rewrites only the progress text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swapping the mask under the lock lets a change that arrives during the rest of this
            // pass set a new bit and trigger another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied into locals once, so a setter running on another thread cannot
        // swap a field halfway through this pass.
        androidx.databinding.ObservableField<java.lang.String> status = this.statusStr;
        androidx.databinding.ObservableField<java.lang.String> btStr = this.btStr;
        androidx.databinding.ObservableField<java.lang.Boolean> showProgress = this.showProgress;
        androidx.databinding.ObservableField<java.lang.String> progressStr = this.progressStr;

        java.lang.String statusGet = null;
        java.lang.String btStrGet = null;
        java.lang.Boolean showProgressGet = null;
        int showProgressCircleVisibleInt = 0;
        int showProgressIvImgViewGONEInt = 0;
        java.lang.String progressStrGet = null;
        int showProgressProgressViewGONEInt = 0;
        int showProgressStatusResourcesGetColorInt = 0;
        boolean showProgressGetBoolean = false;

        // 0x11 is status's bit together with the invalidate bit. Each read block pairs its own bit
        // with 0x10 the same way: 0x12, 0x14, 0x18.
        if ((dirtyFlags & 0x11L) != 0) {


                if (status != null) {
                    // read status.get()
                    statusGet = status.get();
                }

        }
        if ((dirtyFlags & 0x12L) != 0) {


                if (btStr != null) {
                    // read btStr.get()
                    btStrGet = btStr.get();
                }

        }
        // Worked case: showProgress true gives circle VISIBLE, ivImg GONE, progress VISIBLE and
        // the gray-second status colour. False, or a null field or value, gives circle INVISIBLE
        // (it keeps its space), ivImg VISIBLE, progress GONE and the base colour.
        if ((dirtyFlags & 0x14L) != 0) {

                    // A null field leaves showProgressGet null, and safeUnbox below turns that
                    // null into false.
                    if (showProgress != null) {
                        // read showProgress.get()
                        showProgressGet = showProgress.get();
                    }


                // read safeUnbox(showProgress.get())
                showProgressGetBoolean = androidx.databinding.ViewDataBinding.safeUnbox(showProgressGet);
            if((dirtyFlags & 0x14L) != 0) {
                // record which branch of the showProgress conditionals is taken
                if(showProgressGetBoolean) {
                        dirtyFlags |= 0x1540L;
                }
                else {
                        dirtyFlags |= 0xaa0L;
                }
            }
                // read safeUnbox(safeUnbox(showProgress.get())) ? View.VISIBLE : View.INVISIBLE
                showProgressCircleVisibleInt = ((showProgressGetBoolean) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // read safeUnbox(safeUnbox(showProgress.get())) ? View.GONE : View.VISIBLE
                showProgressIvImgViewGONEInt = ((showProgressGetBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read safeUnbox(safeUnbox(showProgress.get())) ? View.VISIBLE : View.GONE
                showProgressProgressViewGONEInt = ((showProgressGetBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

            // The colour is looked up through the root view's context on every pass that touches
            // showProgress, rather than being cached.
            showProgressStatusResourcesGetColorInt = getRoot().getContext().getResources().getColor(showProgressGetBoolean ? R.color.font_base_color_gray_new_second : R.color.font_base_color_new);
        }
        // The progress text is read whenever progressStr or the invalidate bit is set, whatever
        // the visibility state.
        if ((dirtyFlags & 0x18L) != 0) {


                if (progressStr != null) {
                    // read progressStr.get()
                    progressStrGet = progressStr.get();
                }

        }
        // All views are written after all reads, so every view reflects the same snapshot of the
        // mask and fields.
        if ((dirtyFlags & 0x14L) != 0) {
            this.circle.setVisibility(showProgressCircleVisibleInt);
            this.ivImg.setVisibility(showProgressIvImgViewGONEInt);
            this.progress.setVisibility(showProgressProgressViewGONEInt);
            this.status.setTextColor(showProgressStatusResourcesGetColorInt);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Sets only the text. Its visibility comes from the showProgress block, so new text on
            // a GONE progress view stays hidden.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.progress, progressStrGet);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // status shows statusStr's value, and a null value leaves the view with empty text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.status, statusGet);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // tvDownload shows btStr's value. It is written only when bit 0x2 or 0x10 was set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDownload, btStrGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): status
        flag 1 (0x2L): btStr
        flag 2 (0x4L): showProgress
        flag 3 (0x8L): progressStr
        flag 4 (0x10L): null
    flag mapping end*/
}
