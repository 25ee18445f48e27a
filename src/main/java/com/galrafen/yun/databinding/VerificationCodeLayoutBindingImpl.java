/*
 * Ties the observable context string to the edit field in both directions. A change to the field
 * sets flag 0x1 and a rebind, and executeBindings copies the value into the edit field. Edits in
 * the field reach etandroidTextAttrChanged, which writes the text back into the field. The text
 * watcher carrying that listener is attached only on a full refresh, flag 0x2, which the
 * constructor's invalidateAll sets for the first pass.
 */
package com.galrafen.yun.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrafen.yun.R;

public class VerificationCodeLayoutBindingImpl extends VerificationCodeLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The five id-mapped views take slots 2 to 6. Slot 0 is the root and slot 1 is the edit
        // field, found by their tags.
        sViewsWithIds.put(R.id.cl, 2);
        sViewsWithIds.put(R.id.tv1, 3);
        sViewsWithIds.put(R.id.im, 4);
        sViewsWithIds.put(R.id.refuse, 5);
        sViewsWithIds.put(R.id.argee, 6);
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of context.get()
            //         is context.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(et);
            androidx.databinding.ObservableField<java.lang.String> context = contextValue;
            boolean androidxDatabindingViewDataBindingSafeUnboxMContextJavaLangObjectNull = false;


            // context != null
            androidxDatabindingViewDataBindingSafeUnboxMContextJavaLangObjectNull = (context) != (null);
            // When no context field is set, the typed text is dropped.
            if (androidxDatabindingViewDataBindingSafeUnboxMContextJavaLangObjectNull) {
                // set reports fieldId 0, so onChangeContext sets 0x1 and a rebind follows.
                // executeBindings then passes the same text back to setText, which skips writing
                // it because the text is unchanged. For example, typing 12 ends with setText(et,
                // "12") doing nothing.
                context.set(callbackArg_0);
            }
        }
    };

    public VerificationCodeLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, indices 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private VerificationCodeLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // The root ConstraintLayout is kept in the public field root, so this class has no
        // separate root view field.
        this.et.setTag(null);
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Here 0x2 is the full-refresh bit. It passes the 0x3 text mask and the 0x2
                // watcher mask.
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
        // 46 is the same id that setContext passes to notifyPropertyChanged. Other ids return
        // false.
        if (46 == variableId) {
            setContext((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContext(@Nullable androidx.databinding.ObservableField<java.lang.String> Context) {
        // Slot 0 and flag 0x1 must match case 0 in onFieldChange and mask 0x3 in executeBindings.
        updateRegistration(0, Context);
        this.contextValue = Context;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(46);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot.
        switch (localFieldId) {
            case 0 :
                return onChangeContext((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContext(androidx.databinding.ObservableField<java.lang.String> Context, int fieldId) {
        // Only whole-value changes, fieldId 0, mark the text dirty.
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
        // Clearing under the lock means a write-back from the watcher during this pass sets 0x1
        // again for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> context_1 = contextValue;
        java.lang.String contextGet = null;

        // Mask 0x3 is the context bit plus full refresh.
        if ((dirtyFlags & 0x3L) != 0) {

                if (context_1 != null) {
                    // read context.get()
                    contextGet = context_1.get();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.et, contextGet);
        }
        // Runs only on a full refresh, so ordinary context changes, flag 0x1 only, never attach
        // the watcher again.
        if ((dirtyFlags & 0x2L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.et, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): context
        flag 1 (0x2L): all bindings
    flag mapping end*/
}
