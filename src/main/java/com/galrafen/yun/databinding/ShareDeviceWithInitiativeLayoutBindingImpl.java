/*
 * Keeps the search EditText and the ObservableField<String> text in two-way sync, and shows or
 * hides the clear view depending on whether the text is empty. In the outward direction, setText
 * registers the field in observer slot 0 and sets dirty bit 1. A later change to the field reaches
 * onFieldChange and sets the same bit, and executeBindings then pushes the value into the EditText
 * and sets the clear view's visibility. In the inward direction, the inverse listener copies what
 * the user typed back into the field. Bit 2, set only by invalidateAll, also attaches the text
 * watcher that drives that listener.
 */
package com.galrafen.yun.databinding;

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
import com.galrafen.yun.util.Utils;
import com.galrafen.yun.view.TitleViewForStandard;

public class ShareDeviceWithInitiativeLayoutBindingImpl extends ShareDeviceWithInitiativeLayoutBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Called through the text watcher installed in executeBindings when the EditText content
     * changes; writing into the field then raises onFieldChange and schedules a rebind.
     */
    private InverseBindingListener searchandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(ShareDeviceWithInitiativeLayoutBindingImpl.this.search);
            ObservableField<String> observableField = ShareDeviceWithInitiativeLayoutBindingImpl.this.text;
            // While no field is set, user input is not stored anywhere.
            if (observableField != null) {
                observableField.set(callbackArg_0);
            }
        }
    };
    /**
     * Bit 1 means text changed and bit 2 means a full rebind; the initial all-ones value is
     * replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Only views without bound values get id slots, 3 to 8. search and clear use slots 1 and
        // 2, which mapBindings fills from their layout tags, and with the root at 0 that gives 9
        // slots.
        sparseIntArray.put(R.id.title, 3);
        sparseIntArray.put(R.id.cl, 4);
        sparseIntArray.put(R.id.scan, 5);
        sparseIntArray.put(R.id.tv1, 6);
        sparseIntArray.put(R.id.tv2, 7);
        sparseIntArray.put(R.id.share, 8);
    }

    public ShareDeviceWithInitiativeLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ShareDeviceWithInitiativeLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes search and slot 2 becomes clear, matching the parent's parameter order.
        super(bindingComponent, root, (ConstraintLayout) bindings[4], (ImageView) bindings[2], (ImageView) bindings[5], (EditText) bindings[1], (TextView) bindings[8], (TitleViewForStandard) bindings[3], (TextView) bindings[6], (TextView) bindings[7]);
        // The tags used to find clear, the root and search are cleared once the views have been
        // captured.
        this.clear.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag(null);
        this.search.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 2 asks for a full rebind, so the next executeBindings both refreshes the views
            // and installs the text watcher.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 225 is the only id accepted and is also the id announced in setText; any other id
        // returns false.
        if (225 == variableId) {
            setText((ObservableField) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setText(@Nullable ObservableField<String> Text) {
        // Moves the slot 0 listener to the new field and drops it from any previous one; a null
        // field only unregisters.
        updateRegistration(0, Text);
        this.text = Text;
        synchronized (this) {
            // The OR keeps a pending full-rebind bit 2 intact.
            this.mDirtyFlags |= 1;
        }
        // Announces the replaced text to observers of this binding, then schedules
        // executeBindings.
        notifyPropertyChanged(225);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is used, so changes from any other slot are ignored.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeText((ObservableField) object, fieldId);
    }

    private boolean onChangeText(ObservableField<String> observableField, int fieldId) {
        // ObservableField.set notifies with field id 0, and other ids are not tracked.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Returning true tells the base class to schedule a rebind.
        return true;
    }

    @Override
    public final void executeBindings() {
        long shouldClose;
        int textViewsearchAndroidVisibility;
        String textViewsearchModelGet;
        synchronized (this) {
            // Reads and clears the flags in one locked step, so a change flagged while the views
            // are being updated is kept for the next pass.
            shouldClose = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ObservableField<String> observableField = this.text;
        long dirtyFlags = shouldClose;
        String textViewsearchModelGet2 = null;
        // Example: after setText the flags are 1, 1 & 3 is nonzero so text and visibility are
        // refreshed, and 1 & 2 is zero so the watcher is left as it is; after invalidateAll the
        // flags are 2 and both branches run.
        if ((shouldClose & 3) != 0) {
            if (observableField != null) {
                textViewsearchModelGet2 = observableField.get();
            }
            // A null field leaves the value null, and that null is what gets checked here and
            // later written to the EditText.
            boolean shouldClose2 = Utils.textIsEmpty(textViewsearchModelGet2);
            if ((dirtyFlags & 3) != 0) {
                if (shouldClose2) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
            // hide the clear button while the search text is empty
            if (shouldClose2) {
                // 8 is View.GONE and 0 is View.VISIBLE.
                textViewsearchAndroidVisibility = 8;
            } else {
                textViewsearchAndroidVisibility = 0;
            }
            textViewsearchModelGet = textViewsearchModelGet2;
        } else {
            textViewsearchModelGet = null;
            textViewsearchAndroidVisibility = 0;
        }
        if ((dirtyFlags & 3) != 0) {
            this.clear.setVisibility(textViewsearchAndroidVisibility);
            // TextViewBindingAdapter.setText leaves the EditText alone when its content already
            // equals the value, so the round trip from the inverse listener does not loop.
            TextViewBindingAdapter.setText(this.search, textViewsearchModelGet);
        }
        if ((dirtyFlags & 2) != 0) {
            // Passes only the inverse listener, and the three null callbacks install no before, on
            // or after hooks.
            TextViewBindingAdapter.setTextWatcher(this.search, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.searchandroidTextAttrChanged);
        }
    }
}
