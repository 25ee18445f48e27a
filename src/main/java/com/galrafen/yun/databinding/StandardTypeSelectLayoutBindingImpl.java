/*
 * Fills two text views from two observable String fields. setTitle() and setContext() register
 * their field under slots 0 and 1, store it and set dirty bits 0x1 and 0x2, and onFieldChange()
 * sets the same bits when a registered field reports a new value. executeBindings() takes and
 * clears the bits under the lock and reads only the fields whose own bit or the full-invalidation
 * bit 0x4 is set. It passes each value to TextViewBindingAdapter.setText(), so a null field gives
 * the text view a null value.
 */
package com.galrafen.yun.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;

import com.galrafen.yun.R;

public class StandardTypeSelectLayoutBindingImpl extends StandardTypeSelectLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 3 to 8; slots 0, 1 and 2 (root, title and context) are located by their binding
        // tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cancle, 3);
        sViewsWithIds.put(R.id.cl, 4);
        sViewsWithIds.put(R.id.re_title, 5);
        sViewsWithIds.put(R.id.gl, 6);
        sViewsWithIds.put(R.id.v1, 7);
        sViewsWithIds.put(R.id.rv, 8);
    }

    public StandardTypeSelectLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the highest index, 8, plus one.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private StandardTypeSelectLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // The three tagged views have their binding tags removed once mapping is done.
        this.context.setTag(null);
        this.root.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside both masks in executeBindings(), 0x5 and 0x6, so a full invalidation sets
                // both the title text and the context text.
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
        boolean variableSet = true;
        // 240 selects title and 46 selects context; any other id returns false.
        if (240 == variableId) {
            setTitle((ObservableField) variable);
        }
        else if (46 == variableId) {
            setContext((ObservableField) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContext(@Nullable ObservableField<String> Context) {
        // Context uses local field id 1 and title uses 0; onFieldChange() dispatches on these same ids.
        updateRegistration(1, Context);
        this.mContext = Context;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(46);
        requestRebind();
    }
    @Override
    public void setTitle(@Nullable ObservableField<String> Title) {
        // Slot 0 matches case 0 in onFieldChange(); registering a new field in a slot drops the
        // listener on the field held there before.
        updateRegistration(0, Title);
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(240);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes by slot: 0 to title, 1 to context; any other slot returns false and causes no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((ObservableField) object, fieldId);
            case 1 :
                return onChangeContext((ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(ObservableField<String> Title, int fieldId) {
        // Only fieldId 0, a change of the whole value, marks the title dirty; other ids return
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContext(ObservableField<String> Context, int fieldId) {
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
        synchronized(this) {
            // Taking and zeroing the bits under the lock keeps a change made during this pass for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local so the checks and reads below use the same object.
        androidx.databinding.ObservableField titleField = mTitle;
        androidx.databinding.ObservableField contextField = mContext;
        java.lang.String titleFieldGet = null;
        java.lang.String contextFieldGet = null;

        // 0x5 is title bit 0x1 plus the full-invalidation bit 0x4; after only setContext(),
        // dirtyFlags is 0x2 and 0x2 & 0x5 = 0, so the title is neither read nor set.
        if ((dirtyFlags & 0x5L) != 0) {



                if (titleField != null) {
                    // read title.get()
                    titleFieldGet = (java.lang.String) titleField.get();
                }
        }
        // 0x6 is context bit 0x2 plus 0x4, mirroring the title check.
        if ((dirtyFlags & 0x6L) != 0) {



                if (contextField != null) {
                    // read context.get()
                    contextFieldGet = (java.lang.String) contextField.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.context, contextFieldGet);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, titleFieldGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): context
        flag 2 (0x4L): null
    flag mapping end*/
}
