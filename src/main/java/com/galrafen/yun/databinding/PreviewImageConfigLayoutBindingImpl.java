/*
 * Implements the preview image configuration binding by mapping the inflated views into an array
 * of slots, watching five ObservableField<Integer> variables and writing formatted text into five
 * text views. Each setter sets one bit in mDirtyFlags and asks for a rebind, and so does each
 * change a watched field reports through onFieldChange. executeBindings then takes and clears
 * those bits under the instance lock. It refreshes only the text views whose own bit, or the
 * rebind-all bit, is set. Colour text comes from PlayLayoutUtils.videoColor and speed text from
 * PlayLayoutUtils.calculateInternetSpeed. setVariable lets generic code assign the same variables
 * by numeric id.
 */
package com.galrafen.yun.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;
import com.galrafen.yun.util.PlayLayoutUtils;

public class PreviewImageConfigLayoutBindingImpl extends PreviewImageConfigLayoutBinding  {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps id-bearing views that have no binding expression to array slots 6–21. Slots 0–5
        // hold the root and the five bound text views, which the constructor reads from
        // bindings[0] through bindings[5].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.root2, 7);
        sViewsWithIds.put(R.id.video, 8);
        sViewsWithIds.put(R.id.luminance_cl, 9);
        sViewsWithIds.put(R.id.luminance_tv, 10);
        sViewsWithIds.put(R.id.seekbar_luminance, 11);
        sViewsWithIds.put(R.id.contrast_cl, 12);
        sViewsWithIds.put(R.id.contrast_tv, 13);
        sViewsWithIds.put(R.id.seekbar_contrast, 14);
        sViewsWithIds.put(R.id.saturability_cl, 15);
        sViewsWithIds.put(R.id.saturability_tv, 16);
        sViewsWithIds.put(R.id.seekbar_saturability, 17);
        sViewsWithIds.put(R.id.chroma_cl, 18);
        sViewsWithIds.put(R.id.chroma_tv, 19);
        sViewsWithIds.put(R.id.seekbar_chroma, 20);
        sViewsWithIds.put(R.id.restore_default, 21);
    }

    public PreviewImageConfigLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the array size: one slot for each index 0–21 used in the map above and in the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private PreviewImageConfigLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each bindings index must match its view. For example, chromaCl takes slot 18 as put for
        // R.id.chroma_cl, and speed takes slot 1 among the bound views. Any layout change needs
        // these indices, the map above and the size 22 kept in step.
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (android.widget.SeekBar) bindings[20]
            , (android.widget.SeekBar) bindings[14]
            , (android.widget.SeekBar) bindings[11]
            , (android.widget.SeekBar) bindings[17]
            , (android.widget.TextView) bindings[1]
            , (com.galrafen.yun.view.TitleViewForStandard) bindings[6]
            , (com.galrafen.yun.view.NewMediaPlayLayout) bindings[8]
            );
        // Clears the tags on the root and on the five bound text views after mapBindings has
        // located them.
        this.chromaTv2.setTag(null);
        this.contrastTv2.setTag(null);
        this.luminanceTv2.setTag(null);
        this.root.setTag(null);
        this.saturabilityTv2.setTag(null);
        this.speed.setTag(null);
        // Records this binding on the root view, so that a later bind of the same view can find
        // it.
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings fills all five text views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags rather than ORing into them. 0x20 is the rebind-all bit and
                // every mask in executeBindings includes it. For example, 0x20 & 0x22 = 0x20, so
                // the speed text is refreshed even though bit 0x2 is clear.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do. The check uses the same lock
            // that every writer of the flags takes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for the five ids handled below. An unknown id leaves the binding
        // untouched and returns false. A value that is not an ObservableField fails at the cast
        // with ClassCastException.
        boolean variableSet = true;
        if (110 == variableId) {
            setLuminance((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else if (203 == variableId) {
            setSpeed((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else if (52 == variableId) {
            setContrast((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else if (38 == variableId) {
            setChroma((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else if (174 == variableId) {
            setSaturability((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLuminance(@Nullable ObservableField<Integer> Luminance) {
        // Registers the new field in listener slot 0, replacing any earlier field in that slot.
        // Later changes on it arrive at onFieldChange with localFieldId 0. The other setters
        // follow the same pattern with slots 1–4 and bits 0x2–0x10.
        updateRegistration(0, Luminance);
        this.mLuminance = Luminance;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that variable id 110 changed. This is the same id
        // that setVariable routes to setLuminance.
        notifyPropertyChanged(110);
        // Schedules executeBindings instead of running it now, so several setters called in a row
        // can share one pass.
        super.requestRebind();
    }
    @Override
    public void setSpeed(@Nullable ObservableField<Integer> speed) {
        updateRegistration(1, speed);
        this.mSpeed = speed;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(203);
        super.requestRebind();
    }
    @Override
    public void setContrast(@Nullable ObservableField<Integer> contrast) {
        updateRegistration(2, contrast);
        this.mContrast = contrast;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }
    @Override
    public void setChroma(@Nullable ObservableField<Integer> chroma) {
        updateRegistration(3, chroma);
        this.mChroma = chroma;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    @Override
    public void setSaturability(@Nullable ObservableField<Integer> Saturability) {
        updateRegistration(4, Saturability);
        this.mSaturability = Saturability;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(174);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that the matching setter gave to updateRegistration. Returning
        // true tells the base class a rebind is needed. An unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLuminance((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeSpeed((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeContrast((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeChroma((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeSaturability((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLuminance(androidx.databinding.ObservableField<java.lang.Integer> Luminance, int fieldId) {
        // Only fieldId 0, the id an ObservableField reports when its value is set, marks the
        // variable dirty. Any other id is ignored and returns false. The four handlers below do
        // the same with their own bits.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSpeed(androidx.databinding.ObservableField<java.lang.Integer> speed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContrast(androidx.databinding.ObservableField<java.lang.Integer> contrast, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChroma(androidx.databinding.ObservableField<java.lang.Integer> chroma, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSaturability(androidx.databinding.ObservableField<java.lang.Integer> Saturability, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step. A change that arrives while the
            // views are being updated then sets fresh bits for the next pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads each field once into a local, so the whole pass works from one set of references.
        androidx.databinding.ObservableField<java.lang.Integer> luminance = mLuminance;
        androidx.databinding.ObservableField<java.lang.Integer> speed = mSpeed;
        androidx.databinding.ObservableField<java.lang.Integer> contrast = mContrast;
        androidx.databinding.ObservableField<java.lang.Integer> chroma = mChroma;
        androidx.databinding.ObservableField<java.lang.Integer> Saturability = mSaturability;
        android.text.SpannableString saturaColor = null;

        // Each mask is the variable's own bit plus 0x20. With dirtyFlags 0x4, only contrastDirty
        // is nonzero, so only the contrast text is recomputed and set.
        long luminanceDirty = dirtyFlags & 0x21L;
        // videoColor receives the field itself, which is null if no luminance field was set. The
        // call is skipped entirely when the mask is zero.
        android.text.SpannableString luminanceColor = luminanceDirty != 0 ? PlayLayoutUtils.videoColor(luminance) : null;
        long speedDirty = dirtyFlags & 0x22L;
        // Unlike the colour values, speed is unwrapped first. A null field passes null to
        // calculateInternetSpeed; otherwise the Integer it currently holds is passed.
        java.lang.String speedVideoStr = speedDirty != 0
                ? PlayLayoutUtils.calculateInternetSpeed(speed != null ? speed.get() : null) : null;
        long contrastDirty = dirtyFlags & 0x24L;
        android.text.SpannableString contrastColor = contrastDirty != 0 ? PlayLayoutUtils.videoColor(contrast) : null;
        long chromaDirty = dirtyFlags & 0x28L;
        android.text.SpannableString chromeColor = chromaDirty != 0 ? PlayLayoutUtils.videoColor(chroma) : null;
        long saturabilityDirty = dirtyFlags & 0x30L;
        if (saturabilityDirty != 0) {
            saturaColor = PlayLayoutUtils.videoColor(Saturability);
        }

        // Text views are written only when their mask is nonzero. Views that are not dirty keep
        // their current text instead of receiving the null placeholders.
        if (chromaDirty != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chromaTv2, chromeColor);
        }
        if (contrastDirty != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contrastTv2, contrastColor);
        }
        if (luminanceDirty != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.luminanceTv2, luminanceColor);
        }
        if (saturabilityDirty != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.saturabilityTv2, saturaColor);
        }
        if (speedDirty != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.speed, speedVideoStr);
        }
    }
    /**
     * Starts with every bit set, and the constructor's invalidateAll replaces this with 0x20. All
     * other reads and writes happen inside synchronized(this) blocks.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Luminance
        flag 1 (0x2L): speed
        flag 2 (0x4L): Contrast
        flag 3 (0x8L): Chroma
        flag 4 (0x10L): Saturability
        flag 5 (0x20L): rebind all
    flag mapping end*/
}
