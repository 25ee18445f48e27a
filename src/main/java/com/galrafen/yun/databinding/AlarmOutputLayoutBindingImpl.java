/*
 * Shows a checkbox-style icon on the left of one TextView according to an observable integer. A
 * value of 1 draws check_select_true; any other value, or none, draws check_select_false_gray.
 * setSwich registers the field in slot 0 and sets bit 0x1, onFieldChange sets the same bit when
 * the value changes, and invalidateAll sets 0x2. executeBindings takes and clears the bits under
 * the lock and, if either is set, picks and applies the drawable.
 */
package com.galrafen.yun.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;

public class AlarmOutputLayoutBindingImpl extends AlarmOutputLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are looked up by id; both bound views are found through their layout tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AlarmOutputLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: the root at position 0 and the text view at position 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private AlarmOutputLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; the single mask 0x3 in executeBindings includes it.
                mDirtyFlags = 0x2L;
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
        // Any other id returns false and leaves the field as it is.
        if (222 == variableId) {
            setSwich((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSwich(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Swich) {
        // Slot 0 must agree with case 0 in onFieldChange.
        updateRegistration(0, Swich);
        this.mSwich = Swich;
        synchronized(this) {
            // Bit 0x1 makes the next executeBindings pick the drawable again;
            // notifyPropertyChanged informs listeners before requestRebind schedules the pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(222);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSwich((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSwich(androidx.databinding.ObservableField<java.lang.Integer> Swich, int fieldId) {
        // field id 0 stands for a change of the whole observable
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits under the lock, so a change arriving during this pass starts
        // another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.Integer> swich = this.mSwich;
        android.graphics.drawable.Drawable androidxDatabindingViewDataBindingSafeUnboxSwichMR1CheckSelectTrueDrawableMR1CheckSelectFalseGrayDrawable = null;
        java.lang.Integer viewBindingInput = null;
        java.lang.Integer androidxDatabindingViewDataBindingSafeUnboxSwichMR1 = null;

        if ((dirtyFlags & 0x3L) != 0) {



			if (swich != null) {
				viewBindingInput = swich.get();
			}

			androidxDatabindingViewDataBindingSafeUnboxSwichMR1 = viewBindingInput;

			int solarValue = 0;


			// A null field or null value unboxes to 0. For example, value 1 picks
			// check_select_true, while 0, null or 2 picks check_select_false_gray.
			solarValue = androidx.databinding.ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxSwichMR1);

			boolean androidxDatabindingViewDataBindingSafeUnboxSwichMR1Int1Boolean = false;


				androidxDatabindingViewDataBindingSafeUnboxSwichMR1Int1Boolean = solarValue == 1;

                if((dirtyFlags & 0x3L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxSwichMR1Int1Boolean) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                // The drawable is loaded from the root's context on every pass where the switch
                // bit or the full-refresh bit is set.
                androidxDatabindingViewDataBindingSafeUnboxSwichMR1CheckSelectTrueDrawableMR1CheckSelectFalseGrayDrawable = getRoot().getContext().getDrawable(androidxDatabindingViewDataBindingSafeUnboxSwichMR1Int1Boolean ? R.mipmap.check_select_true : R.mipmap.check_select_false_gray);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.tv, androidxDatabindingViewDataBindingSafeUnboxSwichMR1CheckSelectTrueDrawableMR1CheckSelectFalseGrayDrawable);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): swich
        flag 1 (0x2L): null
        flag 2 (0x4L): swich != 1
        flag 3 (0x8L): swich == 1
    flag mapping end*/
}
