/*
 * Keeps three views of the dialog in step with three observable fields: the title's visibility,
 * the left text's visibility and the content text. Each setter or observed change ORs one bit into
 * mDirtyFlags under the object lock and asks for a rebind. executeBindings then takes the flags,
 * zeroes them under the same lock and updates only the views whose bits were set. Bits 0x1, 0x2
 * and 0x4 belong to titleShow, gropShow and context. Bit 0x8 comes from invalidateAll and forces
 * all three views to refresh.
 */
package com.galrafen.yun.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;

public class WhiteBlueDlogLayoutBindingImpl extends WhiteBlueDlogLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 6 are found by id. Slots 0 to 3 (the root and the three bound views) are not
        // listed here; mapBindings finds them by their tags, which the constructor then clears.
        sViewsWithIds.put(R.id.gline1, 4);
        sViewsWithIds.put(R.id.dialog_cl, 5);
        sViewsWithIds.put(R.id.text_right, 6);
    }

    public WhiteBlueDlogLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private WhiteBlueDlogLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, so bindings[3] becomes the text view
        // named context and bindings[1] becomes textLeft.
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        this.context.setTag(null);
        this.dialogClRoot.setTag(null);
        this.textLeft.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies outside every per-field bit, and each mask in executeBindings (0x9,
                // 0xa, 0xc) includes it, so one call refreshes all three views.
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
        // Ids other than these three leave all state unchanged and return false, which tells the
        // caller the variable does not belong to this layout.
        if (241 == variableId) {
            setTitleShow((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else if (83 == variableId) {
            setGropShow((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else if (46 == variableId) {
            setContext((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitleShow(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> TitleShow) {
        // Slot 0 must match case 0 in onFieldChange. A null observable is accepted and later reads as null.
        updateRegistration(0, TitleShow);
        this.titleShowObservable = TitleShow;
        synchronized(this) {
            // Bit 0x1 marks only the title for refresh; notifyPropertyChanged then informs
            // listeners on this binding about the new observable.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(241);
        super.requestRebind();
    }
    @Override
    public void setGropShow(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> GropShow) {
        updateRegistration(1, GropShow);
        this.gropShowObservable = GropShow;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }
    @Override
    public void setContext(@Nullable androidx.databinding.ObservableField<java.lang.String> Context) {
        updateRegistration(2, Context);
        this.contextObservable = Context;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true makes the base class request a rebind; an unknown slot returns false and
        // causes none.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleShow((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeGropShow((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeContext((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleShow(androidx.databinding.ObservableField<java.lang.Boolean> TitleShow, int fieldId) {
        // fieldId 0 is the whole-object notification that an ObservableField sends when its value
        // is set; any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGropShow(androidx.databinding.ObservableField<java.lang.Boolean> GropShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContext(androidx.databinding.ObservableField<java.lang.String> Context, int fieldId) {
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
            // Copying and zeroing under the lock means a setter that runs during the view writes
            // leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.Boolean> titleShow = titleShowObservable;
        androidx.databinding.ObservableField<java.lang.Boolean> gropShow = gropShowObservable;
        androidx.databinding.ObservableField<java.lang.String> context = contextObservable;

        java.lang.Boolean titleShowGet = null;
        int titleShowAndroidViewViewGONEAndroidViewViewVISIBLE = 0;
        int gropShowAndroidViewViewGONEAndroidViewViewVISIBLE = 0;
        java.lang.String contextGet = null;
        java.lang.Boolean gropShowGet = null;

        // Example: after only setGropShow, dirtyFlags is 0x2. Both 0x2 & 0x9 and 0x2 & 0xc are 0,
        // so only textLeft's visibility is recomputed and written.
        if ((dirtyFlags & 0x9L) != 0) {



                if (titleShow != null) {
                    // read titleShow.get()
                    titleShowGet = titleShow.get();
                }
            // safeUnbox turns a null value into false, so the title is GONE unless the field holds
            // true.
            titleShowAndroidViewViewGONEAndroidViewViewVISIBLE = ViewDataBinding.safeUnbox(titleShowGet) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0xaL) != 0) {



                if (gropShow != null) {
                    // read gropShow.get()
                    gropShowGet = gropShow.get();
                }
            gropShowAndroidViewViewGONEAndroidViewViewVISIBLE = ViewDataBinding.safeUnbox(gropShowGet) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0xcL) != 0) {



                if (context != null) {
                    // read context.get()
                    contextGet = context.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {

            // this.context is the text view; the local named context above is the observable and
            // shadows the field name.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.context, contextGet);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.textLeft.setVisibility(gropShowAndroidViewViewGONEAndroidViewViewVISIBLE);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.title.setVisibility(titleShowAndroidViewViewGONEAndroidViewViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
