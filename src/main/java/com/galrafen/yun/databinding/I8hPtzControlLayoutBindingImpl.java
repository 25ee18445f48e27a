/*
 * Keeps an edit box and a panel of sibling views in step with two observable fields of the host
 * screen. A setter registers the field, sets a dirty bit under the object's lock and asks for a
 * rebind. When the base class later runs executeBindings, that pass takes and clears the bits,
 * writes the preset text, attaches the edit listener on a full pass and splits the panel's
 * children into two visible groups. Typing in the box flows back through the inverse listener into
 * the preset field, and that field's change notice sets the text bit again.
 */
package com.galrafen.yun.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galrafen.yun.R;

/**
 * Finds the views of R.layout.i8h_ptz_control_layout by id (the root by its tag) and binds the preset field to
 * presetEt both ways (dirty bit 0x1; 0x2 is the first pass, which attaches the text watcher) and, by the type
 * (dirty bit 0x4), shows the PTZ or the preset rows. The speed is only kept for the screen.
 */
public class I8hPtzControlLayoutBindingImpl extends I8hPtzControlLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each id gets a fixed slot in the array that mapBindings fills; slot 0 is the root, so
        // the ids run from 1 to 23 and must match the casts in the private constructor one for
        // one.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.close, 2);
        sViewsWithIds.put(R.id.delete, 3);
        sViewsWithIds.put(R.id.diaphragm_add, 4);
        sViewsWithIds.put(R.id.diaphragm_reduce, 5);
        sViewsWithIds.put(R.id.dropdown, 6);
        sViewsWithIds.put(R.id.focus_add, 7);
        sViewsWithIds.put(R.id.focus_reduce, 8);
        sViewsWithIds.put(R.id.full_screen, 9);
        sViewsWithIds.put(R.id.gl1, 10);
        sViewsWithIds.put(R.id.im_right, 11);
        sViewsWithIds.put(R.id.preset_et, 12);
        sViewsWithIds.put(R.id.preset_et_cl, 13);
        sViewsWithIds.put(R.id.preset_model, 14);
        sViewsWithIds.put(R.id.ptz, 15);
        sViewsWithIds.put(R.id.ptz_model, 16);
        sViewsWithIds.put(R.id.seekbar, 17);
        sViewsWithIds.put(R.id.set, 18);
        sViewsWithIds.put(R.id.touch_view, 19);
        sViewsWithIds.put(R.id.transfer, 20);
        sViewsWithIds.put(R.id.yun_service, 21);
        sViewsWithIds.put(R.id.zoom_add, 22);
        sViewsWithIds.put(R.id.zoom_reduce, 23);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starts with every bit set, until the constructor's invalidateAll replaces it with the single
     * full-pass bit 0x2.
     */
    private long mDirtyFlags = -1L;
    // writes the typed preset number back into the preset field
    private final androidx.databinding.InverseBindingListener presetEtandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // With no field bound, the edit is dropped and the text stays only in the box.
            if (mPreset != null) {
                // set() fires the field's change callback, which sets bit 0x1 through
                // onFieldChange; the next setText sees the same text, and the adapter skips
                // unchanged text, so the round trip stops there.
                mPreset.set(TextViewBindingAdapter.getTextString(presetEt));
            }
        }
    };

    public I8hPtzControlLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private I8hPtzControlLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (android.view.View) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[5]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[8]
                , (android.view.View) bindings[9]
                , (androidx.constraintlayout.widget.Guideline) bindings[10]
                , (android.view.View) bindings[11]
                , (android.widget.EditText) bindings[12]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
                , (com.galrafen.yun.view.PTZPositionView) bindings[15]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
                , (android.widget.SeekBar) bindings[17]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
                , (android.view.View) bindings[19]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
                , (android.view.View) bindings[21]
                , (android.widget.ImageView) bindings[22]
                , (android.widget.ImageView) bindings[23]
        );
        // Slot 0 holds the root; its tag is cleared once mapping is done, and setRootTag records
        // this binding on the root view.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x2 is set, yet each mask in executeBindings (0x3, 0x2, 0x6) includes it, so
            // this one bit redoes every step.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // These are the only ids accepted, and each setter reports the same id to property
        // listeners; a value that is not an ObservableField fails at the cast with
        // ClassCastException.
        if (147 == variableId) {
            setPreset((androidx.databinding.ObservableField<String>) variable);
        }
        else if (203 == variableId) {
            setSpeed((androidx.databinding.ObservableField<String>) variable);
        }
        else if (250 == variableId) {
            setType((androidx.databinding.ObservableField<Boolean>) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPreset(@Nullable androidx.databinding.ObservableField<String> preset) {
        // Moves observer slot 0 to the new field (null just drops it), so later set() calls on it
        // reach onFieldChange as localFieldId 0.
        updateRegistration(0, preset);
        this.mPreset = preset;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }

    @Override
    public void setSpeed(@Nullable androidx.databinding.ObservableField<String> speed) {
        // No registration and no dirty bit: executeBindings never reads the speed, so changing it
        // touches no view.
        this.mSpeed = speed;
        notifyPropertyChanged(203);
    }

    @Override
    public void setType(@Nullable androidx.databinding.ObservableField<Boolean> type) {
        updateRegistration(1, type);
        this.mType = type;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(250);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // fieldId 0 is the whole-object change that an ObservableField sends from set(); slots 0
        // and 1 are the only ones registered.
        if (localFieldId > 1 || fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Returning true lets the base class request the rebind, so no requestRebind is needed
            // here.
            mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x4L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing the bits in one locked step means a change that lands during
            // this pass sets fresh bits and gets a pass of its own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ObservableField<String> preset = mPreset;
            TextViewBindingAdapter.setText(this.presetEt, preset != null ? preset.get() : null);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Only full passes attach the listener; the adapter removes the watcher it added
            // before, so repeated invalidateAll calls do not stack listeners.
            TextViewBindingAdapter.setTextWatcher(this.presetEt, null, null, null, presetEtandroidTextAttrChanged);
        }
        // A null field or a null value counts as the PTZ tab; only an explicit false selects the
        // preset group.
        if ((dirtyFlags & 0x6L) != 0) {
            // The PTZ tab (type true) shows the pad and its rows above the preset field, the Preset tab the field and its buttons.
            boolean pad = mType == null || !Boolean.FALSE.equals(mType.get());
            android.view.ViewGroup panel = (android.view.ViewGroup) this.presetEtCl.getParent();
            // Children are split by position around presetEtCl. For example, with five children
            // and presetEtCl at index 3, pad true shows 0 to 2 and hides 3 and 4, while pad false
            // does the reverse. The order of the children in the layout therefore decides which
            // group each view belongs to.
            int split = panel.indexOfChild(this.presetEtCl);
            for (int i = 0; i < panel.getChildCount(); i++) {
                panel.getChildAt(i).setVisibility((i < split) == pad ? View.VISIBLE : View.GONE);
            }
        }
    }
}
