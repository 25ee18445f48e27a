/*
 * Concrete binding that pushes the model string into tvUsageScenarios. The constructor maps the
 * root's views into a six-slot array, hands the typed slots to the parent, resets two tags and
 * calls invalidateAll. setModel and the field-change callback both set bit 0x1 in mDirtyFlags, and
 * invalidateAll sets 0x2. executeBindings takes and clears the flags, then reads model.get() and
 * sets the text. Every read and write of the flags happens inside synchronized(this).
 */
package com.galrafen.yun.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;

public class DeviceUsageScenariosLayoutBindingImpl extends DeviceUsageScenariosLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to array slots for mapBindings; slots 0 and 1, the root and
        // tvUsageScenarios, are not listed in this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.cl, 3);
        sViewsWithIds.put(R.id.ivUsageScenarios, 4);
        sViewsWithIds.put(R.id.fl, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public DeviceUsageScenariosLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six is the slot count, indexes 0 to 5, one for each view the class reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DeviceUsageScenariosLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (com.galrafen.yun.view.TitleViewForStandard) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Slot 0 is the root layout; it is kept here because the parent has no field for it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Resets the tags on the root and on the bound text view once their slots are filled.
        this.mboundView0.setTag(null);
        this.tvUsageScenarios.setTag(null);
        // Stores this binding on the root so the bind overloads can find it again for the same
        // view.
        setRootTag(root);
        // Requests a first pass, so the text is set even if no model is ever supplied; with no
        // model it is set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-refresh bit. executeBindings() tests it through mask 0x3, so the text is
                // rewritten even when the model is unchanged.
                mDirtyFlags = 0x2L;
        }
        // requestRebind schedules executeBindings rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from a setter, a field change or the refresh bit, counts as
            // pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 119 is the model variable's id; any other id returns false and changes nothing.
        if (119 == variableId) {
            setModel((ObservableField<String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable ObservableField<String> Model) {
        // Slot 0 moves the change listener from the old field to the new one, or drops it when
        // Model is null.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that variable 119 changed, then schedules the rebind.
        notifyPropertyChanged(119);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(ObservableField<String> Model, int fieldId) {
        // fieldId 0 means the whole field changed, as sent by ObservableField.set; returning true
        // makes the base class rebind.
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
        // Copying and then clearing under the lock means a change that arrives during the view
        // update sets fresh bits and gets another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelGet = null;
        androidx.databinding.ObservableField<java.lang.String> model = mModel;

        // Mask 0x3 joins the model bit 0x1 and the refresh bit 0x2; for example, after setModel
        // only 0x1 is set, 0x1 & 0x3 = 1, so the text is read and set, and a null model sets it to
        // null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (model != null) {
                    // read model.get()
                    modelGet = model.get();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUsageScenarios, modelGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
