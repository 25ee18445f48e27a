/*
 * Binds two observable strings to an EditText: `name` supplies its text and receives the user's
 * edits back, while `hint` supplies its hint. The setters and the observable change callbacks set
 * bits in `mDirtyFlags` and request a rebind. `executeBindings` takes and clears those bits under
 * the lock, then pushes only the values whose bits were set. The listener that writes edits back
 * is attached only on a full-invalidate pass (bit 0x4), which the constructor starts.
 */
package com.galrafen.yun.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrafen.yun.R;

public class EditDeviceNicknameLayoutBindingImpl extends EditDeviceNicknameLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a layout id to a slot in the array that `mapBindings` fills. Slot 0 is
        // the root and slot 1 is `search`; neither has an entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.clear, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener searchandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the EditText's text changes, once `executeBindings` has registered this
        // listener. If `name` is null at that moment, the edit is not stored anywhere.
        @Override
        public void onChange() {
            // writes the edited text back into name
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(search);
            // Reads the field at call time, so a field installed later by `setName` receives the
            // edits.
            androidx.databinding.ObservableField<java.lang.String> name = EditDeviceNicknameLayoutBindingImpl.this.name;
            if (name != null) {
                name.set(textString);
            }
        }
    };

    public EditDeviceNicknameLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the slot count: 0 root, 1 `search`, 2 `title`, 3 `clear`, matching the casts in the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private EditDeviceNicknameLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (com.galrafen.yun.view.TitleViewForStandard) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.search.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so the first pass pushes both values and attaches the text
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit suffices, because both the 0x5 and 0x6 masks in `executeBindings`
                // include 0x4.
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
        // The same two ids are passed to `notifyPropertyChanged` in the setters; any other id
        // returns false, so the caller learns the variable is not in this layout.
        if (125 == variableId) {
            setName((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (88 == variableId) {
            setHint((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setName(@Nullable androidx.databinding.ObservableField<java.lang.String> Name) {
        // Slot 0 switches observation from the previous field to this one, so later `set` calls on
        // it arrive in `onFieldChange` as `localFieldId` 0.
        updateRegistration(0, Name);
        this.name = Name;
        synchronized(this) {
            // Uses the lock that `executeBindings` holds while taking and clearing the flags, so a
            // bit set during a pass survives to the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(125);
        super.requestRebind();
    }
    @Override
    public void setHint(@Nullable androidx.databinding.ObservableField<java.lang.String> Hint) {
        updateRegistration(1, Hint);
        this.hint = Hint;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the `updateRegistration` slots: 0 for name, 1 for hint.
        switch (localFieldId) {
            case 0 :
                return onChangeName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeHint((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeName(androidx.databinding.ObservableField<java.lang.String> Name, int fieldId) {
        // Only `fieldId` 0, a whole-value change, marks the flag; any other id returns false and
        // triggers no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHint(androidx.databinding.ObservableField<java.lang.String> Hint, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> name = this.name;
        androidx.databinding.ObservableField<java.lang.String> hint = this.hint;
        java.lang.String nameGet = null;
        java.lang.String hintGet = null;

        // Example: after `setHint` alone the flags are 0x2, so 0x2 & 0x5 = 0 leaves the text
        // untouched while 0x2 & 0x6 = 2 refreshes the hint.
        if ((dirtyFlags & 0x5L) != 0) {
            if (name != null) {
                // read name.get()
                nameGet = name.get();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            if (hint != null) {
                // read hint.get()
                hintGet = hint.get();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.search.setHint(hintGet);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.search, nameGet);
        }
        // Only the full-invalidate bit attaches the listener, so a `setName` or `setHint` call
        // never re-registers it.
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.search, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, searchandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): name
        flag 1 (0x2L): hint
        flag 2 (0x4L): null
    flag mapping end*/
}
