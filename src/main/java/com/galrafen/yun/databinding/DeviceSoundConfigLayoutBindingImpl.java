/*
 * Keeps two seek bars and their percentage labels in step with two observable integers, mic and
 * trumpet. The setters and the observer callbacks each set one bit in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits in one locked step, then rewrites only
 * the views whose bit, or the full-refresh bit 4, is set. Flags are only touched under the
 * instance lock, while the view writes run outside it.
 */
package com.galrafen.yun.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galrafen.yun.R;
import com.galrafen.yun.util.AppUtils;
import com.galrafen.yun.view.TitleViewForStandard;

public class DeviceSoundConfigLayoutBindingImpl extends DeviceSoundConfigLayoutBinding {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots for views found by id rather than by binding tag; slots 0 to 4 are
     * left for the root and the four tagged views (micTv2 1, seekbarMic 2, trumpetTv2 3,
     * seekbarTrumpet 4).
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.mic_cl, 6);
        sViewsWithIds.put(R.id.mic_tv, 7);
        sViewsWithIds.put(R.id.trumpet_cl, 8);
        sViewsWithIds.put(R.id.trumpet_tv, 9);
    }

    /**
     * Bit 1 marks mic, bit 2 marks trumpet and bit 4 asks for a full refresh; zero means the views
     * are current.
     */
    private long mDirtyFlags;

    public DeviceSoundConfigLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the size of the bindings array, one slot for each index 0 to 9 read by the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private DeviceSoundConfigLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ConstraintLayout) bindings[6], (TextView) bindings[7], (TextView) bindings[1], (ConstraintLayout) bindings[0], (SeekBar) bindings[2], (SeekBar) bindings[4], (TitleViewForStandard) bindings[5], (ConstraintLayout) bindings[8], (TextView) bindings[9], (TextView) bindings[3]);
        // -1 sets every bit, so the first pass in executeBindings() updates both seek bars and both labels.
        mDirtyFlags = -1L;

        // Tags on the root and the tagged views are cleared once they are mapped; setRootTag then
        // links the root to this binding, and invalidateAll queues the first full pass.
        micTv2.setTag(null);
        this.root.setTag(null);
        seekbarMic.setTag(null);
        seekbarTrumpet.setTag(null);
        trumpetTv2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * True from any setter, observed change or invalidateAll until executeBindings takes the
     * flags.
     */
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
            // Assigns rather than ORs: bit 4 lies in both masks 5 and 6, so every view is
            // rewritten whatever bits were set before.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldIndex, Object observable, int localFieldId) {
        // localFieldIndex is the slot passed to updateRegistration(...) in the setters: 0 for mic, 1 for trumpet.
        // Any other index reports no change.
        switch (localFieldIndex) {
            case 0:
                return onChangeMic((ObservableField<Integer>) observable, localFieldId);
            case 1:
                return onChangeTrumpet((ObservableField<Integer>) observable, localFieldId);
        }
        return false;
    }

    /**
     * Only id 0, the whole-field notice an ObservableField gives on set(), sets the mic bit;
     * returning true tells the caller a rebind is needed, and any other id causes none.
     */
    private boolean onChangeMic(ObservableField<Integer> observableField, int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule as onChangeMic, but sets bit 2 for the trumpet views.
     */
    private boolean onChangeTrumpet(ObservableField<Integer> observableField, int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags together means a change that arrives while the views are
        // being written sets fresh bits and gets its own pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<Integer> mic = this.mic;
        Integer microphoneValue = null;
        int mic_mic = 0;
        ObservableField<Integer> trumpet = this.trumpet;
        Integer boxingValue = null;
        int trumpetProgress = 0;
        String javaLangStringMicMic = null;
        String javaLangStringBoxingBoxing = null;


        // Mask 5 is mic (1) or full refresh (4). A null field or a null value unboxes to 0, so the
        // bar goes to 0 and the label is built from "0"; a value of 75 gives progress 75 and a
        // label built from "75" and '%'.
        if ((dirtyFlags & 5) != 0) {


            if (mic != null) {
                // read mic.get()
                microphoneValue = mic.get();
            }


            mic_mic = safeUnbox(microphoneValue);
            javaLangStringMicMic = AppUtils.concat(String.valueOf(mic_mic), '%');
        }
        // Mask 6 is trumpet (2) or full refresh (4); a trumpet-only change, flags 2, skips the mic
        // branch above because 2 & 5 is 0.
        if ((dirtyFlags & 6) != 0) {


            if (trumpet != null) {
                // read trumpet.get()
                boxingValue = trumpet.get();
            }


            trumpetProgress = safeUnbox(boxingValue);
            javaLangStringBoxingBoxing = AppUtils.concat(String.valueOf(trumpetProgress), '%');
        }
        // Views are written only after both values are read, under the same masks as the reads.
        if ((dirtyFlags & 5) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.micTv2, javaLangStringMicMic);
            SeekBarBindingAdapter.setProgress(this.seekbarMic, mic_mic);
        }
        if ((dirtyFlags & 6) != 0) {

            SeekBarBindingAdapter.setProgress(this.seekbarTrumpet, trumpetProgress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.trumpetTv2, javaLangStringBoxingBoxing);
        }
    }

    @Override
    public void setMic(@Nullable ObservableField<Integer> Mic) {
        // Slot 0 here must match case 0 in onFieldChange().
        updateRegistration(0, Mic);
        this.mic = Mic;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // 116 is the id setVariable routes to setMic; the two must agree.
        notifyPropertyChanged(116);
        requestRebind();
    }

    @Override
    public void setTrumpet(@Nullable ObservableField<Integer> Trumpet) {
        // Slot 1 here must match case 1 in onFieldChange().
        updateRegistration(1, Trumpet);
        this.trumpet = Trumpet;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        // 246 is the id setVariable routes to setTrumpet; the two must agree.
        notifyPropertyChanged(246);
        requestRebind();
    }

    /**
     * Routes a variable by id to its typed setter and returns false for ids this layout lacks; a
     * value that is not an ObservableField fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (116 == variableId) {
            setMic((ObservableField<Integer>) variable);
        } else if (246 == variableId) {
            setTrumpet((ObservableField<Integer>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
