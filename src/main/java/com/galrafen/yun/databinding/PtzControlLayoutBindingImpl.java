/*
 * Binds the PTZ control layout's views and keeps some of them in step with observable fields for
 * mode type, preset text and speed. Each setter registers its field for change callbacks and sets
 * a dirty bit. A later change to a registered field reaches onFieldChange, which sets the same
 * bit. executeBindings then reads and clears the bits and updates only the views that depend on
 * changed inputs. The bits are 0x1 wifi, 0x2 preset, 0x4 type, 0x8 speed and 0x10 full refresh,
 * and every read or write of them is synchronized on this binding.
 */
package com.galrafen.yun.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;
import com.galrafen.yun.util.PtzFragmentUtil;
import com.galrafen.yun.view.PTZPositionView;

public class PtzControlLayoutBindingImpl extends PtzControlLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives each layout id a fixed slot in the bindings array, slots 7 to 46. Slots 0 to 6 are
        // kept for the root and for the views that carry binding expressions, which mapBindings
        // finds through their tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back, 7);
        sViewsWithIds.put(R.id.yun_service, 8);
        sViewsWithIds.put(R.id.im_right, 9);
        sViewsWithIds.put(R.id.full_screen, 10);
        sViewsWithIds.put(R.id.touch_view, 11);
        sViewsWithIds.put(R.id.gl1, 12);
        sViewsWithIds.put(R.id.gl, 13);
        sViewsWithIds.put(R.id.title_cl, 14);
        sViewsWithIds.put(R.id.close, 15);
        sViewsWithIds.put(R.id.ptz, 16);
        sViewsWithIds.put(R.id.tv, 17);
        sViewsWithIds.put(R.id.seekbar, 18);
        sViewsWithIds.put(R.id.diaphragm_tv, 19);
        sViewsWithIds.put(R.id.diaphragm_cl, 20);
        sViewsWithIds.put(R.id.diaphragm, 21);
        sViewsWithIds.put(R.id.v1, 22);
        sViewsWithIds.put(R.id.v2, 23);
        sViewsWithIds.put(R.id.diaphragm_reduce, 24);
        sViewsWithIds.put(R.id.diaphragm_add, 25);
        sViewsWithIds.put(R.id.focus_tv, 26);
        sViewsWithIds.put(R.id.focus_cl, 27);
        sViewsWithIds.put(R.id.focus, 28);
        sViewsWithIds.put(R.id.v5, 29);
        sViewsWithIds.put(R.id.v6, 30);
        sViewsWithIds.put(R.id.focus_reduce, 31);
        sViewsWithIds.put(R.id.focus_add, 32);
        sViewsWithIds.put(R.id.zoom_tv, 33);
        sViewsWithIds.put(R.id.zoom_cl, 34);
        sViewsWithIds.put(R.id.zoom, 35);
        sViewsWithIds.put(R.id.v3, 36);
        sViewsWithIds.put(R.id.v4, 37);
        sViewsWithIds.put(R.id.zoom_reduce, 38);
        sViewsWithIds.put(R.id.zoom_add, 39);
        sViewsWithIds.put(R.id.preset_model_no_wifi, 40);
        sViewsWithIds.put(R.id.preset_et_cl, 41);
        sViewsWithIds.put(R.id.dropdown, 42);
        sViewsWithIds.put(R.id.delete, 43);
        sViewsWithIds.put(R.id.set, 44);
        sViewsWithIds.put(R.id.transfer, 45);
        sViewsWithIds.put(R.id.fl, 46);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView5;

    public PtzControlLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 47 is the slot count, one more than the highest index 46 in sViewsWithIds. mapBindings
        // fills the array from the view tree before the private constructor unpacks it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 47, sIncludes, sViewsWithIds));
    }
    private PtzControlLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes each slot to the base class, cast to its widget type, in the order of the base
        // constructor's parameters. A wrong index here fails with ClassCastException at inflation.
        super(bindingComponent, root
            , (View) bindings[7], (AppCompatImageView) bindings[15], (AppCompatTextView) bindings[43]
            , (AppCompatTextView) bindings[21], (AppCompatImageView) bindings[25], (ConstraintLayout) bindings[20]
            , (AppCompatImageView) bindings[24], (AppCompatTextView) bindings[19], (AppCompatImageView) bindings[42]
            , (FrameLayout) bindings[46], (AppCompatTextView) bindings[28], (AppCompatImageView) bindings[32]
            , (ConstraintLayout) bindings[27], (AppCompatImageView) bindings[31], (AppCompatTextView) bindings[26]
            , (View) bindings[10], (Guideline) bindings[13], (Guideline) bindings[12], (View) bindings[9]
            , (EditText) bindings[6], (ConstraintLayout) bindings[41], (AppCompatTextView) bindings[2]
            , (ConstraintLayout) bindings[40], (PTZPositionView) bindings[16], (AppCompatTextView) bindings[1]
            , (SeekBar) bindings[18], (AppCompatTextView) bindings[44], (AppCompatTextView) bindings[4]
            , (ConstraintLayout) bindings[14], (View) bindings[11], (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[45], (AppCompatTextView) bindings[17], (View) bindings[22]
            , (View) bindings[23], (View) bindings[36], (View) bindings[37], (View) bindings[29]
            , (View) bindings[30], (View) bindings[8], (AppCompatTextView) bindings[35]
            , (AppCompatImageView) bindings[39], (ConstraintLayout) bindings[34], (AppCompatImageView) bindings[38]
            , (AppCompatTextView) bindings[33]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Slots 0 to 6 were found through binding tags; those tags are cleared once the views are
        // captured.
        this.mboundView0.setTag(null);
        this.mboundView5 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.presetEt.setTag(null);
        this.presetModel.setTag(null);
        this.ptzModel.setTag(null);
        this.speed.setTag(null);
        this.trajectoryModel.setTag(null);
        // setRootTag links this binding to the root view so a later bind on that view can find it.
        // invalidateAll then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which also overwrites the all-ones start value. 0x10
                // alone is enough, because each mask in executeBindings (0x12, 0x14, 0x18)
                // includes it, so every bound view is refreshed.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x1, which no view write in executeBindings
            // depends on.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a variable id to its typed setter. The ids for preset, type and speed are the
        // same ones those setters pass to notifyPropertyChanged. A value that is not an
        // ObservableField fails the cast with ClassCastException. Unknown ids return false and
        // change nothing.
        boolean variableSet = true;
        if (262 == variableId) {
            setWifi((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else if (147 == variableId) {
            setPreset((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (250 == variableId) {
            setType((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else if (203 == variableId) {
            setSpeed((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWifi(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> Wifi) {
        // Only stores the reference: no registration, no dirty bit and no rebind request follow.
        this.wifi = Wifi;
    }
    @Override
    public void setPreset(@Nullable androidx.databinding.ObservableField<java.lang.String> Preset) {
        // Registers a listener on the new field under local slot 1, which onFieldChange maps back
        // to preset. Passing null drops that registration, and the next pass sets the text from a
        // null value.
        updateRegistration(1, Preset);
        this.preset = Preset;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(147);
        // Schedules executeBindings; the 0x2 bit set above limits that pass to the preset
        // EditText.
        super.requestRebind();
    }
    @Override
    public void setType(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Type) {
        // Slot 2 routes changes to onChangeType. Bit 0x4 makes the next pass recolor the three
        // mode labels and reset the container's visibility.
        updateRegistration(2, Type);
        this.type = Type;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(250);
        super.requestRebind();
    }
    @Override
    public void setSpeed(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Speed) {
        // Slot 3 and bit 0x8 drive the speed text; the field is kept in speedField.
        updateRegistration(3, Speed);
        this.speedField = Speed;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(203);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 wifi, 1 preset, 2 type, 3 speed.
        // Returning true makes the base class schedule a rebind; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeWifi((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangePreset((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeType((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeSpeed((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeWifi(androidx.databinding.ObservableField<java.lang.Boolean> Wifi, int fieldId) {
        // fieldId 0 is the whole-value notification an ObservableField sends from set(). Any other
        // id is ignored and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePreset(androidx.databinding.ObservableField<java.lang.String> Preset, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeType(androidx.databinding.ObservableField<java.lang.Integer> Type, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSpeed(androidx.databinding.ObservableField<java.lang.Integer> Speed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the flags and clears them in one locked step. A change that arrives during
            // this pass sets fresh bits and gets its own later pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied to locals, so the whole pass uses one set of references even if a
        // setter runs meanwhile.
        androidx.databinding.ObservableField<java.lang.String> preset = this.preset;
        androidx.databinding.ObservableField<java.lang.Integer> type = this.type;
        java.lang.Integer typeGet = null;
        boolean typei2 = false;
        boolean typei1 = false;
        java.lang.String presetGet = null;
        int androidxDatabindingViewDataBindingSafeUnboxTypeGet = 0;
        int trajectoryModelColor = 0;
        androidx.databinding.ObservableField<java.lang.Integer> speedField = this.speedField;
        boolean typei0 = false;
        int presetModelColor = 0;
        int mboundView5Visibility = 0;
        int ptzModelColor = 0;
        java.lang.Integer speedGet = null;
        java.lang.String specSpeedGet = null;

        if ((dirtyFlags & 0x12L) != 0) {
                    // read preset.get()
                    if (preset != null) {
                        // A null field leaves presetGet null.
                        presetGet = preset.get();
                    }
        }
        if ((dirtyFlags & 0x14L) != 0) {
                // read type.get()
                if (type != null) {
                    // A null field leaves typeGet null, which safeUnbox below turns into 0. A
                    // missing type is therefore treated as mode 0.
                    typeGet = type.get();
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(type.get())
                    androidxDatabindingViewDataBindingSafeUnboxTypeGet = androidx.databinding.ViewDataBinding.safeUnbox(typeGet);


                // At most one of these three is true. For type 1, only typei1 holds: presetModel
                // gets base_blue, ptzModel and trajectoryModel get font_base_color_gray_new, and
                // the container becomes GONE. A value outside 0 to 2 grays all three labels and
                // hides the container.
                typei2 = (androidxDatabindingViewDataBindingSafeUnboxTypeGet) == (2);
                typei1 = (androidxDatabindingViewDataBindingSafeUnboxTypeGet) == (1);
                typei0 = (androidxDatabindingViewDataBindingSafeUnboxTypeGet) == (0);
                // These extra bits go only into the local copy, which is never written back to
                // mDirtyFlags.
                if((dirtyFlags & 0x14L) != 0) {
                    if(typei2) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if((dirtyFlags & 0x14L) != 0) {
                    if(typei1) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if((dirtyFlags & 0x14L) != 0) {
                    if(typei0) {
                            dirtyFlags |= 0x1400L;
                    }
                    else {
                            dirtyFlags |= 0xa00L;
                    }
                }


                    // read (androidx.databinding.ViewDataBinding.safeUnbox(type.get())) == (2)
                    trajectoryModelColor = ((typei2) ? (getRoot().getContext().getResources().getColor(R.color.base_blue)) : (getRoot().getContext().getResources().getColor(R.color.font_base_color_gray_new)));


                    // read (androidx.databinding.ViewDataBinding.safeUnbox(type.get())) == (1)
                    presetModelColor = ((typei1) ? (getRoot().getContext().getResources().getColor(R.color.base_blue)) : (getRoot().getContext().getResources().getColor(R.color.font_base_color_gray_new)));


                    // read (androidx.databinding.ViewDataBinding.safeUnbox(type.get())) == (0)
                    ptzModelColor = ((typei0) ? (getRoot().getContext().getResources().getColor(R.color.base_blue)) : (getRoot().getContext().getResources().getColor(R.color.font_base_color_gray_new)));


                // read (androidx.databinding.ViewDataBinding.safeUnbox(type.get())) == (0) ? View.VISIBLE : View.GONE
                mboundView5Visibility = ((typei0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The speed text comes from PtzFragmentUtil.getSpeed, which receives null when either the
        // field or its value is null.
        if ((dirtyFlags & 0x18L) != 0) {
                // read speed.get()
                if (speedField != null) {
                    speedGet = speedField.get();
                }


                    // read PtzFragmentUtil.getSpeed(speed.get())
                    specSpeedGet = PtzFragmentUtil.getSpeed(speedGet);
        }
        // View writes come after all reads, and each is gated by the same mask as its read, so
        // only the views tied to a changed input are touched.
        if ((dirtyFlags & 0x14L) != 0) {
            this.mboundView5.setVisibility(mboundView5Visibility);
            this.presetModel.setTextColor(presetModelColor);
            this.ptzModel.setTextColor(ptzModelColor);
            this.trajectoryModel.setTextColor(trajectoryModelColor);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // The adapter skips text that equals the current contents, which keeps the EditText
            // cursor in place when the preset value is unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.presetEt, presetGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.speed, specSpeedGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
