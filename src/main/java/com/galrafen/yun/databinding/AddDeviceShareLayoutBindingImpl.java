/*
 * Binds the share layout's EditText two ways to the context ObservableField and hides the clean
 * ImageView when the text is empty. setContext registers the field in observer slot 0 and marks
 * bit 0x1 dirty, and a later set on that field reaches onFieldChange, which marks the same bit.
 * invalidateAll marks bit 0x2. executeBindings then pushes the field's value into the EditText and
 * sets the ImageView's visibility. On a full rebind it also installs a text watcher whose listener
 * writes user edits back into the field.
 */
package com.galrafen.yun.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galrafen.yun.R;
import com.galrafen.yun.view.TitleViewForStandard;

public class AddDeviceShareLayoutBindingImpl extends AddDeviceShareLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only title and tv are mapped by id. et and clean carry bound expressions, so mapBindings
        // finds them through their binding tags in slots 1 and 2. The 5 slots passed to
        // mapBindings cover the root plus these four views.
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.tv, 4);
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener etandroidTextAttrChanged = new InverseBindingListener() {
        // Runs after each text change in et. It reads the text as a String and writes it into
        // whatever field context holds at that moment; with no field set, the edit is dropped. The
        // set call notifies observers, which marks 0x1 dirty and leads back to setText on et. At
        // that point the adapter finds the text unchanged and skips the write.
        @Override
        public void onChange() {
            // Inverse of context.get()
            //         is context.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(et);
            // context != null
            boolean contextJavaLangObjectNull = false;
            // context
            androidx.databinding.ObservableField context = AddDeviceShareLayoutBindingImpl.this.context;

            contextJavaLangObjectNull = (context) != (null);
            if (contextJavaLangObjectNull) {
                context.set(callbackArg_0);
            }
        }
    };
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public AddDeviceShareLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AddDeviceShareLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (com.galrafen.yun.view.TitleViewForStandard) bindings[3]
            , (android.widget.TextView) bindings[4]
        );
        // Clears the tags that mapBindings used to find these views; setRootTag then ties this
        // binding to root.
        this.clean.setTag(null);
        this.et.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 means a full rebind. It lies inside the 0x3 mask, so executeBindings
            // refreshes text and visibility as well as installing the text watcher.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // context
        androidx.databinding.ObservableField context = this.context;
        // int TextUtils.isEmpty(context.get()) ? 8 : 0
        int contextGetEmptyVisibility = 0;
        // Bit 0x1 (context or its value changed) or bit 0x2 (full rebind) means the text and
        // visibility must be recomputed.
        long contextDirty = dirtyFlags & 0x3L;
        // context.get()
        java.lang.String contextGet;
        if (contextDirty != 0) {
            if (context != null) {
                contextGet = (java.lang.String) context.get();
            } else {
                contextGet = null;
            }
            // TextUtils.isEmpty(context.get())
            boolean contextGetEmpty = TextUtils.isEmpty(contextGet);
            if (contextDirty != 0) {
                // Records the branch taken in bit 0x8 (empty) or bit 0x4 (not empty); nothing
                // later in this method reads these bits.
                dirtyFlags |= contextGetEmpty ? 0x8L : 0x4L;
            }
            // 8 is View.GONE and 0 is View.VISIBLE. A value of "abc" leaves clean shown, while ""
            // hides it. TextUtils.isEmpty treats null as empty, so a null value or an unset field
            // also hides clean.
            if (contextGetEmpty) {
                contextGetEmptyVisibility = 8;
            }
        } else {
            contextGet = null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.clean.setVisibility(contextGetEmptyVisibility);
            TextViewBindingAdapter.setText(this.et, contextGet);
        }
        // The watcher is installed only when bit 0x2 is set, which the constructor's invalidateAll
        // guarantees for the first bind. Plain context changes leave the existing watcher in
        // place.
        if ((dirtyFlags & 0x2L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.et, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etandroidTextAttrChanged);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 46 is the same id that setContext passes to notifyPropertyChanged. Any other id returns
        // false, telling the caller this layout has no such variable.
        if (46 == variableId) {
            setContext((androidx.databinding.ObservableField) variable);
        }
        else  {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContext(@Nullable ObservableField<String> context) {
        // Moves observer slot 0 to the new field, so changes on the previous field no longer mark
        // this binding dirty; passing null just clears the slot.
        updateRegistration(0, context);
        this.context = context;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(46);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered slot, and it holds context.
                return onChangeContext((androidx.databinding.ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContext(ObservableField<String> ContextObject, int fieldId) {
        // ObservableField reports a change of its held value with field id 0. Returning true tells
        // the framework that a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

}
