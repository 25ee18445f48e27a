/*
 * Turns five observable integer fields into the texts of five text views. Luminance, contrast,
 * saturability and chroma are formatted by PlayLayoutUtils.videoColor() into SpannableStrings, and
 * speed is formatted by PlayLayoutUtils.calculateInternetSpeed() into a String. Each setter
 * registers its field under a local slot id, sets one dirty bit and requests a rebind.
 * onFieldChange() sets the same bit when an observed field reports a change. executeBindings()
 * takes and clears the bits, then recomputes and writes only the texts whose bit, or the
 * full-rebind bit 0x20, is set. mDirtyFlags is the shared state, and the setters, change handlers
 * and executeBindings() change it under synchronized(this).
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

public class I8hPreviewImageConfigLayoutBindingImpl extends I8hPreviewImageConfigLayoutBinding {

    /**
     * There are no included sub-layouts, so mapBindings() has no include slots to fill.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 6 to 21 of the bindings array. Slots 0 to 5 are not listed here; the
     * constructor reads them as the root and the five text views whose tags it clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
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
    /**
     * Starts with every bit set, so hasPendingBindings() reports true even before the
     * constructor's invalidateAll() narrows the value to 0x20.
     */
    private long mDirtyFlags = -1L;

    public I8hPreviewImageConfigLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the size of the bindings array: slots 0 to 21, one more than the highest index in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private I8hPreviewImageConfigLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is cast from a fixed slot, so the slot numbers must stay in step with
        // sViewsWithIds and with the parameter order of the base constructor. For example, slot 18
        // is the view with id chroma_cl, passed first as a ConstraintLayout.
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
            , (com.i8h.ipconnection.view.I8hPlayLayout) bindings[8]
            );
        // Clears the tags of the root and of the five text views that executeBindings() writes to.
        this.chromaTv2.setTag(null);
        this.contrastTv2.setTag(null);
        this.luminanceTv2.setTag(null);
        this.root.setTag(null);
        this.saturabilityTv2.setTag(null);
        this.speed.setTag(null);
        // Stores this binding on the root view; invalidateAll() then asks for the first full pass,
        // which fills all five texts.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 appears in every mask tested in executeBindings(), so this bit alone runs every block.
                // For example, 0x20 & 0x24 = 0x20, which is non-zero.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock that the setters and executeBindings() use to write them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variable ids are matched to setters by number: 110 luminance, 203 speed, 52 contrast, 38
        // chroma, 174 saturability. These are the same ids each setter passes to
        // notifyPropertyChanged(). An unknown id returns false and sets nothing. A known id given
        // an object that is not an ObservableField fails the cast with ClassCastException.
        if (110 == variableId) {
            setLuminance((ObservableField<Integer>) variable);
        } else if (203 == variableId) {
            setSpeed((ObservableField<Integer>) variable);
        } else if (52 == variableId) {
            setContrast((ObservableField<Integer>) variable);
        } else if (38 == variableId) {
            setChroma((ObservableField<Integer>) variable);
        } else {
            if (174 != variableId) {
                return false;
            }
            setSaturability((ObservableField<Integer>) variable);
        }
        return true;
    }

    @Override
    public void setLuminance(@Nullable ObservableField<Integer> luminance) {
        // Local field id 0 must pair with case 0 in onFieldChange() and with bit 0x1. The five setters use ids
        // 0..4 and bits 0x1..0x10 in the same order.
        updateRegistration(0, luminance);
        this.mLuminance = luminance;
        synchronized(this) {
            // Only luminance's bit is set, so executeBindings() rebuilds only luminanceTv2 and leaves the other
            // four texts alone.
            mDirtyFlags |= 0x1L;
        }
        // Reports the change under the id that setVariable() maps to luminance, then schedules
        // executeBindings().
        notifyPropertyChanged(110);
        requestRebind();
    }

    @Override
    public void setSpeed(@Nullable ObservableField<Integer> speed) {
        // Id 1 and bit 0x2 pair with case 1 in onFieldChange() and with the 0x22 mask in executeBindings().
        updateRegistration(1, speed);
        this.mSpeed = speed;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(203);
        requestRebind();
    }

    @Override
    public void setContrast(@Nullable ObservableField<Integer> contrast) {
        // Id 2 and bit 0x4 pair with case 2 in onFieldChange() and with the 0x24 mask in
        // executeBindings().
        updateRegistration(2, contrast);
        this.mContrast = contrast;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(52);
        requestRebind();
    }

    @Override
    public void setChroma(@Nullable ObservableField<Integer> chroma) {
        // Id 3 and bit 0x8 pair with case 3 in onFieldChange() and with the 0x28 mask.
        updateRegistration(3, chroma);
        this.mChroma = chroma;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(38);
        requestRebind();
    }

    @Override
    public void setSaturability(@Nullable ObservableField<Integer> saturability) {
        // Id 4 and bit 0x10 pair with case 4 in onFieldChange() and with the 0x30 mask.
        updateRegistration(4, saturability);
        this.mSaturability = saturability;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(174);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Receives the slot id given to updateRegistration(), so case n must stay matched with the
        // setter that uses id n. A true result means a bit was set and a rebind is due; an unknown
        // slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLuminance((androidx.databinding.ObservableField<java.lang.Integer>) variable, fieldId);
            case 1 :
                return onChangeSpeed((androidx.databinding.ObservableField<java.lang.Integer>) variable, fieldId);
            case 2 :
                return onChangeContrast((androidx.databinding.ObservableField<java.lang.Integer>) variable, fieldId);
            case 3 :
                return onChangeChroma((androidx.databinding.ObservableField<java.lang.Integer>) variable, fieldId);
            case 4 :
                return onChangeSaturability((androidx.databinding.ObservableField<java.lang.Integer>) variable, fieldId);
        }
        return false;
    }
    private boolean onChangeLuminance(androidx.databinding.ObservableField<java.lang.Integer> LuminanceObj, int fieldId) {
        // ObservableField reports a change of its value with field id 0, which marks luminance
        // dirty. Any other field id leaves the flags untouched and returns false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeSpeed(androidx.databinding.ObservableField<java.lang.Integer> SpeedObj, int fieldId) {
        // Same as onChangeLuminance(), with speed's bit 0x2.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeContrast(androidx.databinding.ObservableField<java.lang.Integer> ContrastObj, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeChroma(androidx.databinding.ObservableField<java.lang.Integer> ChromaObj, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeSaturability(androidx.databinding.ObservableField<java.lang.Integer> SaturabilityObj, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Copies and zeroes the flags in one locked step. A setter or change event that runs while
        // the views are being written then sets a fresh bit and triggers another pass, instead of
        // being wiped by this one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.Integer> luminance = null;
        java.lang.String speedInferredJavaLangString = null;
        androidx.databinding.ObservableField<java.lang.Integer> speed = null;
        androidx.databinding.ObservableField<java.lang.Integer> contrast = null;
        androidx.databinding.ObservableField<java.lang.Integer> chroma = null;
        android.text.SpannableString videoColorBindingUtilColorSourceChroma = null;
        android.text.SpannableString videoColorBindingUtilColorSourceContrast = null;
        androidx.databinding.ObservableField<java.lang.Integer> saturability = null;
        android.text.SpannableString videoColorBindingUtilColorSourceSaturability = null;
        android.text.SpannableString videoColorBindingUtilColorSourceLuminance = null;
        java.lang.Integer speedGet = null;

        // The five fields are read once into locals, and the rest of the pass uses only these
        // locals.
        luminance = mLuminance;
        speed = mSpeed;
        contrast = mContrast;
        chroma = mChroma;
        saturability = mSaturability;

        // Each mask joins one field's bit with the full-rebind bit 0x20; here 0x21 = 0x1 | 0x20.
        // After setLuminance() alone the flags are 0x1, so 0x1 & 0x21 = 0x1 runs this block, while
        // 0x1 & 0x24 = 0 skips contrast.
        long dirtyFlagsAndKeySeekBarAndplayScaleAndRatioVideoColorBindingUtilLuminance = dirtyFlags & 0x21L;
        if (dirtyFlagsAndKeySeekBarAndplayScaleAndRatioVideoColorBindingUtilLuminance != 0) {



                // read PlayLayoutUtils.videoColor(luminance)
                videoColorBindingUtilColorSourceLuminance = PlayLayoutUtils.videoColor(luminance);
        }
        // Speed is the only field unwrapped here: its Integer goes to calculateInternetSpeed(),
        // while the four color fields pass the ObservableField itself to videoColor().
        long dirtyFlagsAndKeySeekBarAndplayScaleAndRatioNetworkSpeed = dirtyFlags & 0x22L;
        if (dirtyFlagsAndKeySeekBarAndplayScaleAndRatioNetworkSpeed != 0) {



                // With no speed field set, speedGet stays null, and that null is what
                // calculateInternetSpeed() receives.
                if (speed != null) {
                    // read speed.get()
                    speedGet = speed.get();
                }


                // read PlayLayoutUtils.calculateInternetSpeed(speed.get())
                speedInferredJavaLangString = PlayLayoutUtils.calculateInternetSpeed(speedGet);
        }
        // 0x24 = contrast bit 0x4 | 0x20.
        long dirtyFlagsAndKeySeekBarAndplayScaleAndRatioVideoColorBindingUtilContrast = dirtyFlags & 0x24L;
        if (dirtyFlagsAndKeySeekBarAndplayScaleAndRatioVideoColorBindingUtilContrast != 0) {



                // read PlayLayoutUtils.videoColor(contrast)
                videoColorBindingUtilColorSourceContrast = PlayLayoutUtils.videoColor(contrast);
        }
        // 0x28 = chroma bit 0x8 | 0x20.
        long dirtyFlagsAndKeySeekBarAndplayScaleAndRatioVideoColorBindingUtilChroma = dirtyFlags & 0x28L;
        if (dirtyFlagsAndKeySeekBarAndplayScaleAndRatioVideoColorBindingUtilChroma != 0) {



                // read PlayLayoutUtils.videoColor(chroma)
                videoColorBindingUtilColorSourceChroma = PlayLayoutUtils.videoColor(chroma);
        }
        // 0x30 = saturability bit 0x10 | 0x20.
        long dirtyFlagsAndKeySeekBarAndplayScaleAndRatioVideoColorBindingUtilSaturability = dirtyFlags & 0x30L;
        if (dirtyFlagsAndKeySeekBarAndplayScaleAndRatioVideoColorBindingUtilSaturability != 0) {



                // read PlayLayoutUtils.videoColor(saturability)
                videoColorBindingUtilColorSourceSaturability = PlayLayoutUtils.videoColor(saturability);
        }
        // Each text is written under the same mask that computed its value. A local left null
        // because its block was skipped is therefore never written, and only views whose field
        // changed are touched.
        if ((dirtyFlags & 0x28L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chromaTv2, videoColorBindingUtilColorSourceChroma);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contrastTv2, videoColorBindingUtilColorSourceContrast);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.luminanceTv2, videoColorBindingUtilColorSourceLuminance);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.saturabilityTv2, videoColorBindingUtilColorSourceSaturability);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            // Speed is set as a plain String, while the other four texts are SpannableStrings.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.speed, speedInferredJavaLangString);
        }
    }
    /* flag mapping
        flag 0 (0x1L): luminance
        flag 1 (0x2L): speed
        flag 2 (0x4L): contrast
        flag 3 (0x8L): chroma
        flag 4 (0x10L): saturability
        flag 5 (0x20L): null
    flag mapping end*/
}
