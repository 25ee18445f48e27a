/*
 * Concrete binding for context_dlog_layout. It fills a nine-slot view array, tracks titleShow and
 * gropShow, and turns their Boolean values into visibility. Setters and field-change callbacks set
 * bit 0x1 or 0x2 in mDirtyFlags and request a rebind. executeBindings takes and clears the flags,
 * then updates title when 0x1 or 0x4 is set, and textLeft and line2 when 0x2 or 0x4 is set.
 */
package com.galrafen.yun.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;

public class ContextDlogLayoutBindingImpl extends ContextDlogLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only views with no bound property are listed here. Slots 0 to 3 are the root, line2,
        // textLeft and title, which the constructor reads by index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gline1, 4);
        sViewsWithIds.put(R.id.dialog_cl, 5);
        sViewsWithIds.put(R.id.line3, 6);
        sViewsWithIds.put(R.id.text_right, 7);
        sViewsWithIds.put(R.id.context, 8);
    }

    // dirty bits: 0x1 titleShow, 0x2 gropShow, 0x4 everything
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root into a nine-element array before the private constructor casts it.
     */
    public ContextDlogLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * The casts must follow the slot numbers. context at 8 and textRight at 7 are both TextView,
     * so swapping them would compile but bind the wrong views.
     */
    private ContextDlogLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[8]
            , (ConstraintLayout) bindings[5]
            , (ConstraintLayout) bindings[0]
            , (Guideline) bindings[4]
            , (View) bindings[1]
            , (View) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            );
        // Clears the tags on the four views read from slots 0 to 3. setRootTag then links root to
        // this binding.
        this.dialogClRoot.setTag(null);
        this.line2.setTag(null);
        this.textLeft.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Runs an initial full pass. With no holders set, title and textLeft become GONE and line2
        // INVISIBLE, since safeUnbox reads null as false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x4 alone is enough here, because both masks in executeBindings include it.
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Accepts only ids 83 and 241, the same ids the setters notify; any other id returns false
        // and changes nothing.
        boolean variableSet = true;
        if (83 == variableId) {
            setGropShow((ObservableField<Boolean>) variable);
        }
        else if (241 == variableId) {
            setTitleShow((ObservableField<Boolean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGropShow(@Nullable ObservableField<Boolean> GropShow) {
        // Local id 1 must match case 1 in onFieldChange. titleShow uses id 0.
        updateRegistration(1, GropShow);
        this.gropShow = GropShow;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
}
    @Override
    public void setTitleShow(@Nullable ObservableField<Boolean> TitleShow) {
        // Registration moves the listener to the new holder under local id 0 before the bit is
        // set, so set() on the previous holder no longer refreshes title.
        updateRegistration(0, TitleShow);
        this.titleShow = TitleShow;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(241);
        super.requestRebind();
}

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The cases follow the local ids passed to updateRegistration. A true result from a
        // handler makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleShow((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeGropShow((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleShow(ObservableField<Boolean> object, int fieldId) {
        // Only fieldId 0, which ObservableField reports from set(), marks the bit; any other id
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGropShow(ObservableField<Boolean> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Takes and clears the flags under the lock, so changes arriving during the pass set new
        // bits and trigger another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<Boolean> titleShow = this.titleShow;
        ObservableField<Boolean> gropShow = this.gropShow;
        // The VISIBLE defaults are written only when the matching mask runs, because each write
        // uses the same mask as its computation.
        int titleVisibility = View.VISIBLE;
        int line2Visibility = View.VISIBLE;
        int textLeftVisibility = View.VISIBLE;

        // 0x5 covers titleShow's bit 0x1 and the all-bit 0x4. For example, flags of 0x2 from a
        // gropShow change skip this block and leave title untouched.
        if ((dirtyFlags & 0x5L) != 0) {

                    // read androidx.databinding.ViewDataBinding.safeUnbox(titleShow.get())
                    boolean titleShowGet = ViewDataBinding.safeUnbox(titleShow != null ? titleShow.get() : null);
            if((dirtyFlags & 0x5L) != 0) {
                if(titleShowGet) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

                    titleVisibility = titleShowGet ? View.VISIBLE : View.GONE;
        }
        // For example, gropShow holding false gives line2 INVISIBLE and textLeft GONE, so line2
        // keeps its space while textLeft's space collapses.
        if ((dirtyFlags & 0x6L) != 0) {

                    // read androidx.databinding.ViewDataBinding.safeUnbox(gropShow.get())
                    boolean gropShowGet = ViewDataBinding.safeUnbox(gropShow != null ? gropShow.get() : null);
            if((dirtyFlags & 0x6L) != 0) {
                if(gropShowGet) {
                        dirtyFlags |= 0x50L;
                }
                else {
                        dirtyFlags |= 0x28L;
                }
            }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(gropShow.get()) ? View.VISIBLE : View.INVISIBLE
                    line2Visibility = gropShowGet ? View.VISIBLE : View.INVISIBLE;


                    // read androidx.databinding.ViewDataBinding.safeUnbox(gropShow.get()) ? View.VISIBLE : View.GONE
                    textLeftVisibility = gropShowGet ? View.VISIBLE : View.GONE;
        }
        // textLeft and line2 are written together because both derive from the single gropShow
        // read.
        if ((dirtyFlags & 0x6L) != 0) {

            this.line2.setVisibility(line2Visibility);
            this.textLeft.setVisibility(textLeftVisibility);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.title.setVisibility(titleVisibility);
        }
    }
}
