/*
 * Binds a single ObservableField<String> variable to the text of the unnamed TextView in slot 1 of
 * no_data_layout. setText and onChangeText set bit 0x1 in mDirtyFlags under the object lock, and
 * invalidateAll sets 0x2. executeBindings takes a snapshot of the flags, clears them, and updates
 * the text when either bit is set. The slot-1 TextView and the slot-0 root ConstraintLayout stay
 * private here, and only im is passed to the superclass.
 */
package com.galrafen.yun.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;

public class NoDataLayoutBindingImpl extends NoDataLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only im is looked up by id, in slot 2. The root and the TextView take slots 0 and 1, and
        // their tags are cleared in the constructor.
        sViewsWithIds.put(R.id.im, 2);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * -1 keeps hasPendingBindings true until the first pass. invalidateAll in the constructor
     * replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public NoDataLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the size of the bindings array, covering slots 0 to 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private NoDataLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (android.widget.ImageView) bindings[2]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The text view is in slot 1 and has no id of its own, so it is kept as a private field
        // rather than exposed.
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The mask 0x3 in executeBindings includes 0x2, so this bit alone forces the text to refresh.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the index setText registers. Any other id returns false and triggers
        // no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeText(androidx.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
        // ObservableField.set notifies with fieldId 0. Returning true makes the library schedule
        // executeBindings.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // The snapshot and the clear happen under the lock, so a change made while the text is
        // written sets a new bit for the following pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String textGet = null;
        androidx.databinding.ObservableField<java.lang.String> text = mText;

        // 0x3 is the field bit 0x1 combined with the refresh-all bit 0x2. For example,
        // invalidateAll sets 0x2, and 0x2 & 0x3 is nonzero, so the text is read.
        if ((dirtyFlags & 0x3L) != 0) {
                    // If setText has not been called or was given null, textGet stays null and
                    // null is passed to the text view.
                    if (text != null) {
                        textGet = text.get();
                    }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, textGet);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 225 is the id that setText also passes to notifyPropertyChanged. Any other id returns
        // false, and a value of the wrong type throws ClassCastException at the cast.
        if (225 == variableId) {
            setText((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setText(@Nullable androidx.databinding.ObservableField<java.lang.String> Text) {
        // Index 0 ties this field to case 0 in onFieldChange.
        updateRegistration(0, Text);
        // The field is stored after registration and before the rebind request, so the scheduled
        // pass reads the new field.
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding, under id 225, that the variable was replaced, and
        // then schedules a pass to refresh the text.
        notifyPropertyChanged(225);
        super.requestRebind();
    }
}
