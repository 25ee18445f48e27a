/*
 * Keeps two text views in step with the title and context ObservableField values. Each setter
 * registers its observable in a listener slot, sets one dirty bit and requests a rebind. Changes
 * inside an observable arrive through onFieldChange and set the same bit. executeBindings takes
 * and clears the bits under the instance lock and writes only the text views whose mask matched.
 * Bit 0x4 from invalidateAll matches both masks.
 */
package com.galrafen.yun.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;

public class TypeSelectLayoutBindingImpl extends TypeSelectLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Six views are placed by id into slots 3 to 8; mapBindings fills slots 0 to 2 itself.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cancle, 3);
        sViewsWithIds.put(R.id.cl, 4);
        sViewsWithIds.put(R.id.re_title, 5);
        sViewsWithIds.put(R.id.gl, 6);
        sViewsWithIds.put(R.id.v1, 7);
        sViewsWithIds.put(R.id.rv, 8);
    }

    public TypeSelectLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, indices 0 to 8, the highest being rv.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private TypeSelectLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[7]
            );
        // Only views not listed in sViewsWithIds have their tags cleared; the views placed by id
        // keep theirs.
        this.context.setTag(null);
        this.root.setTag(null);
        this.title.setTag(null);
        // Here root is the constructor parameter, the View passed in, not the this.root field set
        // from slot 0.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is part of both masks 0x5 and 0x6, so both text views refresh.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 240 and 46 are the same ids the setters pass to notifyPropertyChanged; any other id
        // returns false and sets nothing.
        if (240 == variableId) {
            setTitle((ObservableField<String>) variable);
        }
        else {
            if (46 != variableId) {
                return false;
            }
            setContext((ObservableField<String>) variable);
        }
        return true;
    }

    @Override
    public void setContext(@Nullable ObservableField<String> context) {
        // Slot 1 matches case 1 in onFieldChange, and bit 0x2 selects mask 0x6, which covers only
        // the context text.
        updateRegistration(1, context);
        this.mContext = context;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(46);
        requestRebind();
    }

    @Override
    public void setTitle(@Nullable ObservableField<String> title) {
        // Slot 0 pairs with case 0, and bit 0x1 selects mask 0x5, which covers only the title
        // text.
        updateRegistration(0, title);
        this.mTitle = title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(240);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeContext((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means the whole observable changed
    private boolean onChangeTitle(androidx.databinding.ObservableField<java.lang.String> Title, int fieldId) {
        // Any other fieldId is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContext(androidx.databinding.ObservableField<java.lang.String> Context, int fieldId) {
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
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change arriving mid-pass sets new bits for a
        // later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> title = mTitle;
        java.lang.String titleTextGet = null;
        java.lang.String contextTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> context = mContext;

        // Example: after only setContext the bits are 0x2. 0x2 & 0x5 is 0, so the title is
        // skipped, while 0x2 & 0x6 is non-zero, so the context text is rewritten.
        if ((dirtyFlags & 0x5L) != 0) {

                // read title.get()
                if (title != null) {
                    titleTextGet = title.get();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // read context.get()
                if (context != null) {
                    // A null observable leaves contextTextGet null, and setText then receives
                    // null.
                    contextTextGet = context.get();
                }
        }

        if ((dirtyFlags & 0x6L) != 0) {
            // this.context is the TextView field; the local context above is the observable.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.context, contextTextGet);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, titleTextGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): context
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
