/*
 * Keeps a title bar's views in step with four ObservableField values: a title text, a right-hand
 * text with its own visibility switch, and a right-hand image visibility switch. Each setter
 * registers its observable in a listener slot, sets one dirty bit and requests a rebind. A later
 * change inside an observable comes back through onFieldChange and sets the same bit.
 * executeBindings takes and clears the bits under the instance lock and writes only the views
 * whose masks match. The invalidate-all bit 0x10 is part of every mask, so invalidating refreshes
 * all four views.
 */
package com.galrafen.yun.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galrafen.yun.R;

public class TitleViewForStandardLayoutBindingImpl extends TitleViewForStandardLayoutBinding  {

    /**
     * Null tells mapBindings there are no included layouts to bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the id of back to slot 4 of the bindings array so mapBindings can place that view
        // by id; mapBindings locates the other slots itself.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public TitleViewForStandardLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 5 slots, indices 0 to 4, the highest being the slot given to back.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TitleViewForStandardLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Views that were not placed through sViewsWithIds have their tags cleared once mapped;
        // back keeps its own.
        this.imRight.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        this.tvRight.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings writes every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, because bit 0x10 is in every mask in executeBindings
                // and covers any bits already pending. Example: pending 0x2 becomes 0x10, and 0x10
                // & 0x12 is still non-zero.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, so the all-ones starting value also reads as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Each id checked here is the one the matching setter passes to notifyPropertyChanged, and
        // an unmatched id returns false without changing anything. A value that is not an
        // ObservableField throws ClassCastException, but the element type is not checked.
        if (249 == variableId) {
            setTvrightshow((ObservableField<Boolean>) variable);
        }
        else if (248 == variableId) {
            setTvright((ObservableField<String>) variable);
        }
        else if (90 == variableId) {
            setImrightshow((ObservableField<Boolean>) variable);
        }
        else {
            if (240 != variableId) {
                return false;
            }
            setTitle((ObservableField<String>) variable);
        }
        return true;
    }

    @Override
    public void setImrightshow(@Nullable ObservableField<Boolean> imRightShow) {
        // Slot 2 must match case 2 in onFieldChange. updateRegistration moves the listener from
        // the old observable to the new one, and null leaves the slot without a listener.
        updateRegistration(2, imRightShow);
        this.mImrightshow = imRightShow;
        synchronized(this) {
            // Bit 0x4 feeds only mask 0x14 in executeBindings, so only imRight's visibility is
            // recomputed.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(90);
        requestRebind();
    }

    @Override
    public void setTitle(@Nullable ObservableField<String> titleText) {
        // Slot 3 and bit 0x8 pair with case 3 and mask 0x18, which refresh only the title text.
        updateRegistration(3, titleText);
        this.mTitle = titleText;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(240);
        requestRebind();
    }

    @Override
    public void setTvright(@Nullable ObservableField<String> tvRightText) {
        // Slot 1 and bit 0x2 pair with case 1 and mask 0x12, which cover only the right-hand text.
        updateRegistration(1, tvRightText);
        this.mTvright = tvRightText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(248);
        requestRebind();
    }

    @Override
    public void setTvrightshow(@Nullable ObservableField<Boolean> tvRightShow) {
        // Slot 0 and bit 0x1 pair with case 0 and mask 0x11, which cover only the right-hand
        // text's visibility.
        updateRegistration(0, tvRightShow);
        this.mTvrightshow = tvRightShow;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(249);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Cases follow the slot numbers the setters pass to updateRegistration. A true result
        // reports that a rebind is needed, and an unknown slot gives false.
        switch (localFieldId) {
            case 0 :
                return onChangeTvrightshow((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeTvright((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeImrightshow((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means the whole observable changed
    private boolean onChangeTvrightshow(androidx.databinding.ObservableField<java.lang.Boolean> TvRightShow, int fieldId) {
        // Any other fieldId leaves the flags alone and reports no change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTvright(androidx.databinding.ObservableField<java.lang.String> TvRightText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeImrightshow(androidx.databinding.ObservableField<java.lang.Boolean> ImRightShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(androidx.databinding.ObservableField<java.lang.String> TitleText, int fieldId) {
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
        // Reading and clearing the bits under the setters' lock means a change that arrives during
        // this pass sets fresh bits and gets its own pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals, so the whole pass works from one set of observables
        // even if a setter runs meanwhile.
        ObservableField<Boolean> tvRightShow = mTvrightshow;
        ObservableField<String> tvRightText = mTvright;
        ObservableField<Boolean> imRightShow = mImrightshow;
        ObservableField<String> titleText = mTitle;
        int tvRightShowViewVISIBLEViewGONE = 0;
        java.lang.String tvRightTextGet = null;
        int androidxDatabindingViewDataBindingSafeUnboxImRightShowInt0 = 0;
        java.lang.String titleTextGet = null;

        // Mask 0x11 is this value's own bit plus the invalidate-all bit.
        if ((dirtyFlags & 0x11L) != 0) {

                    // read ViewDataBinding.safeUnbox(tvRightShow.get())
                    boolean androidxDatabindingViewDataBindingSafeUnboxTvRightShowBooleanFalse = ViewDataBinding.safeUnbox(tvRightShow != null ? tvRightShow.get() : null);
                if((dirtyFlags & 0x11L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxTvRightShowBooleanFalse) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                    // read ViewDataBinding.safeUnbox(tvRightShow.get()) ? View.VISIBLE : View.GONE
                    tvRightShowViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxTvRightShowBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        if ((dirtyFlags & 0x12L) != 0) {

                // read tvRightText.get()
                if (tvRightText != null) {
                    // With a null observable the text stays null, and setText receives null.
                    tvRightTextGet = tvRightText.get();
                }
        }
        if ((dirtyFlags & 0x14L) != 0) {

                    // read ViewDataBinding.safeUnbox(imRightShow.get())
                    boolean androidxDatabindingViewDataBindingSafeUnboxImRightShowBooleanFalse = ViewDataBinding.safeUnbox(imRightShow != null ? imRightShow.get() : null);
                if((dirtyFlags & 0x14L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxImRightShowBooleanFalse) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                        // read ViewDataBinding.safeUnbox(imRightShow.get()) ? 0 : View.GONE
                        androidxDatabindingViewDataBindingSafeUnboxImRightShowInt0 = ((androidxDatabindingViewDataBindingSafeUnboxImRightShowBooleanFalse) ? (0) : (android.view.View.GONE));
            }
        if ((dirtyFlags & 0x18L) != 0) {

                // read titleText.get()
                if (titleText != null) {
                    titleTextGet = titleText.get();
                }
        }

        // All values are read before any view is written, and each write runs only when its own
        // mask matched above.
        if ((dirtyFlags & 0x14L) != 0) {
            this.imRight.setVisibility(androidxDatabindingViewDataBindingSafeUnboxImRightShowInt0);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.title, titleTextGet);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.tvRight.setVisibility(tvRightShowViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.tvRight, tvRightTextGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): tvRightShow
        flag 1 (0x2L): tvRightText
        flag 2 (0x4L): imRightShow
        flag 3 (0x8L): titleText
        flag 4 (0x10L): invalidate all
        flag 5 (0x20L): ViewDataBinding.safeUnbox(imRightShow.get()) is false
        flag 6 (0x40L): ViewDataBinding.safeUnbox(imRightShow.get()) is true
        flag 7 (0x80L): ViewDataBinding.safeUnbox(tvRightShow.get()) is false
        flag 8 (0x100L): ViewDataBinding.safeUnbox(tvRightShow.get()) is true
    flag mapping end*/
}
