/*
 * Turns four observable inputs into text colours and visibilities on the device list layout, using
 * a word of dirty bits so that each pass touches only the views whose inputs changed. A setter
 * stores its ObservableField, registers it under a local id, sets that field's bit and requests a
 * rebind. Later set() calls on a registered field come back through onFieldChange, which sets the
 * same bit. executeBindings snapshots and clears the bits under the instance lock, computes values
 * for each dirty group and then applies them. The constructor maps the inflated tree into an array
 * indexed by slot and forces a full first pass.
 */
package com.galrafen.yun.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galrafen.yun.R;
import com.galrafen.yun.view.TitleViewForDevice;

/**
 * Dirty-flag bits read by executeBindings(): 0x1 hasCustomizeType, 0x2 selectType, 0x4 hasNvrType, 0x8
 * hasIpcType and 0x10 full invalidation. Every group mask includes 0x10, so invalidateAll
 * recomputes all of them.
 */
public class DeviceListNewLayoutBindingImpl extends DeviceListNewLayoutBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * The root of the inflated layout. Only its tag is touched here, and no binding pass changes
     * it.
     */
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Only the visibility of views 2, 4, 6 and 8 is driven. Each one is VISIBLE for exactly one
     * selectType value: 0, 1, 2 and 3 in that order.
     */
    @NonNull
    private final View mboundView2;

    @NonNull
    private final View mboundView4;

    @NonNull
    private final View mboundView6;

    @NonNull
    private final View mboundView8;

    /**
     * Every method except the constructor reads and writes this under synchronized(this), so
     * setters, change callbacks and binding passes can run on different threads.
     */
    private long mDirtyFlags;

    static  {
        sIncludes = null;
        // Views that have only an id go to fixed slots 9 to 17 of the bindings array. mapBindings
        // finds the bound views in slots 0 to 8 by their tags, and the constructor clears those
        // tags afterwards.
        sViewsWithIds = new SparseIntArray();
        DeviceListNewLayoutBindingImpl.sViewsWithIds.put(R.id.title, 9);
        DeviceListNewLayoutBindingImpl.sViewsWithIds.put(R.id.sl, 10);
        DeviceListNewLayoutBindingImpl.sViewsWithIds.put(R.id.device_type, 11);
        DeviceListNewLayoutBindingImpl.sViewsWithIds.put(R.id.rv, 12);
        DeviceListNewLayoutBindingImpl.sViewsWithIds.put(R.id.virtua_device_fl, 13);
        DeviceListNewLayoutBindingImpl.sViewsWithIds.put(R.id.no_data, 14);
        DeviceListNewLayoutBindingImpl.sViewsWithIds.put(R.id.no_data_im, 15);
        DeviceListNewLayoutBindingImpl.sViewsWithIds.put(R.id.retry_get_list, 16);
        DeviceListNewLayoutBindingImpl.sViewsWithIds.put(R.id.fl, 17);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a change that arrives while the views are being
        // updated sets a fresh bit and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ObservableField<Boolean> hasCustomizeType = this.mHasCustomizeType;
        ObservableField<Integer> selectType = this.mSelectType;
        boolean androidxDatabindingViewDataBindingSafeUnboxHasCustomizeTypeGet = false;
        ObservableField<Boolean> hasNvrType = this.mHasNvrType;
        ObservableField<Boolean> hasIpcType = this.mHasIpcType;
        boolean booleanTypeThree = false;
        int colorDeviceNvrManyBase_blueColorDeviceNvr = 0;
        int colorDeviceIpcManyBase_blueColorDeviceIpc = 0;
        boolean booleanTypeOne = false;
        boolean booleanTypeTwo = false;
        int colorDeviceCustomManyBase_blueColorDeviceCustom = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxHasIpcTypeGet = false;
        int viewVISIBLEMboundView2View8 = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxHasNvrTypeGet = false;
        int viewVISIBLEMboundView6View4 = 0;
        int mboundView8Visibility = 0;
        boolean booleanTypeZero = false;
        int customizeVisibility = 0;
        int tvToBeAddedColorTvToBeAddedColor = 0;
        int fontColorDeviceListButtonSelect = 0;
        int nvrVisibility = 0;
        int typeKey = 0;
        int ipcVisibility = 0;
        // Runs for bit 0x1 or for a full invalidation. A null field and a null value both unbox to
        // false, which makes deviceCustom GONE.
        if ((0x11L & dirtyFlags) != 0) {
            Boolean booleanSafeUnboxHasCustomizeTypeGet = null;
            if (hasCustomizeType != null) {
                booleanSafeUnboxHasCustomizeTypeGet = hasCustomizeType.get();
            }
            androidxDatabindingViewDataBindingSafeUnboxHasCustomizeTypeGet = ViewDataBinding.safeUnbox(booleanSafeUnboxHasCustomizeTypeGet);
            if ((dirtyFlags & 0x11L) != 0) {
                dirtyFlags |= androidxDatabindingViewDataBindingSafeUnboxHasCustomizeTypeGet ? 0x100L : 0x80L;
            }
            customizeVisibility = androidxDatabindingViewDataBindingSafeUnboxHasCustomizeTypeGet ? View.VISIBLE : View.GONE;
        }
        // Example: selectType holding 2 gives typeKey 2, so only booleanTypeTwo is true.
        // deviceCustom turns base_blue and mboundView6 becomes VISIBLE, while the other three
        // labels get font_base_color_new and mboundView2, 4 and 8 are GONE. A value outside 0 to
        // 3, such as 5, leaves all four labels in font_base_color_new and all four views GONE.
        if ((0x12L & dirtyFlags) != 0) {
            Integer typeKeyInt = null;
            if (selectType != null) {
                typeKeyInt = selectType.get();
            }
            typeKey = ViewDataBinding.safeUnbox(typeKeyInt);
            booleanTypeOne = typeKey == 1;
            booleanTypeZero = typeKey == 0;
            booleanTypeThree = typeKey == 3;
            booleanTypeTwo = typeKey == 2;
            if ((dirtyFlags & 0x12L) != 0) {
                dirtyFlags |= booleanTypeOne ? 0x100040L : 0x80020L;
            }
            if ((dirtyFlags & 0x12L) != 0) {
                dirtyFlags |= booleanTypeZero ? 0x404000L : 0x202000L;
            }
            if ((dirtyFlags & 0x12L) != 0) {
                dirtyFlags |= booleanTypeThree ? 0x1001000L : 0x800800L;
            }
            if ((dirtyFlags & 0x12L) != 0) {
                dirtyFlags |= booleanTypeTwo ? 0x4040000L : 0x2020000L;
            }
            // Colours are looked up from the root view's context resources on every pass that
            // includes this group.
            colorDeviceNvrManyBase_blueColorDeviceNvr = booleanTypeOne ? getRoot().getContext().getResources().getColor(R.color.base_blue) : getRoot().getContext().getResources().getColor(R.color.font_base_color_new);
            fontColorDeviceListButtonSelect = booleanTypeOne ? View.VISIBLE : View.GONE;
            viewVISIBLEMboundView2View8 = booleanTypeZero ? View.VISIBLE : View.GONE;
            colorDeviceIpcManyBase_blueColorDeviceIpc = booleanTypeZero ? getRoot().getContext().getResources().getColor(R.color.base_blue) : getRoot().getContext().getResources().getColor(R.color.font_base_color_new);
            Resources resources = getRoot().getContext().getResources();
            tvToBeAddedColorTvToBeAddedColor = booleanTypeThree ? resources.getColor(R.color.base_blue) : resources.getColor(R.color.font_base_color_new);
            mboundView8Visibility = booleanTypeThree ? View.VISIBLE : View.GONE;
            viewVISIBLEMboundView6View4 = booleanTypeTwo ? View.VISIBLE : View.GONE;
            colorDeviceCustomManyBase_blueColorDeviceCustom = booleanTypeTwo ? getRoot().getContext().getResources().getColor(R.color.base_blue) : getRoot().getContext().getResources().getColor(R.color.font_base_color_new);
        }
        // Same pattern as the customize group: a null field or a false value hides deviceNvr.
        if ((0x14L & dirtyFlags) != 0) {
            Boolean booleanSafeUnboxHasNvrTypeGet = null;
            if (hasNvrType != null) {
                booleanSafeUnboxHasNvrTypeGet = hasNvrType.get();
            }
            androidxDatabindingViewDataBindingSafeUnboxHasNvrTypeGet = ViewDataBinding.safeUnbox(booleanSafeUnboxHasNvrTypeGet);
            if ((dirtyFlags & 0x14L) != 0) {
                dirtyFlags |= androidxDatabindingViewDataBindingSafeUnboxHasNvrTypeGet ? 0x10000L : 0x8000L;
            }
            nvrVisibility = androidxDatabindingViewDataBindingSafeUnboxHasNvrTypeGet ? View.VISIBLE : View.GONE;
        }
        // Same pattern for deviceIpc, keyed on bit 0x8.
        if ((0x18L & dirtyFlags) != 0) {
            Boolean booleanSafeUnboxHasIpcTypeGet = null;
            if (hasIpcType != null) {
                booleanSafeUnboxHasIpcTypeGet = hasIpcType.get();
            }
            androidxDatabindingViewDataBindingSafeUnboxHasIpcTypeGet = ViewDataBinding.safeUnbox(booleanSafeUnboxHasIpcTypeGet);
            if ((dirtyFlags & 0x18L) != 0) {
                dirtyFlags |= androidxDatabindingViewDataBindingSafeUnboxHasIpcTypeGet ? 0x400L : 0x200L;
            }
            ipcVisibility = androidxDatabindingViewDataBindingSafeUnboxHasIpcTypeGet ? View.VISIBLE : View.GONE;
        }
        // Applying values per group leaves views whose inputs did not change as they are.
        // deviceCustom, deviceIpc and deviceNvr take their colour here but their visibility in the
        // groups below, so a selectType change never shows or hides those labels.
        if ((0x12L & dirtyFlags) != 0) {
            this.deviceCustom.setTextColor(colorDeviceCustomManyBase_blueColorDeviceCustom);
            this.deviceIpc.setTextColor(colorDeviceIpcManyBase_blueColorDeviceIpc);
            this.deviceNvr.setTextColor(colorDeviceNvrManyBase_blueColorDeviceNvr);
            this.mboundView2.setVisibility(viewVISIBLEMboundView2View8);
            this.mboundView4.setVisibility(fontColorDeviceListButtonSelect);
            this.mboundView6.setVisibility(viewVISIBLEMboundView6View4);
            this.mboundView8.setVisibility(mboundView8Visibility);
            this.tvToBeAdded.setTextColor(tvToBeAddedColorTvToBeAddedColor);
        }
        if ((0x11L & dirtyFlags) != 0) {
            this.deviceCustom.setVisibility(customizeVisibility);
        }
        if ((0x18L & dirtyFlags) != 0) {
            this.deviceIpc.setVisibility(ipcVisibility);
        }
        if ((0x14L & dirtyFlags) != 0) {
            this.deviceNvr.setVisibility(nvrVisibility);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 16 is 0x10, which every group mask in executeBindings() matches.
            this.mDirtyFlags = 16;
        }
        // requestRebind schedules executeBindings instead of running it here, so several
        // invalidations before the next frame lead to one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any bit, including the 0x10 from invalidateAll, is still waiting for
        // executeBindings to clear it.
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean variableSet = false;
        // localFieldId is the id each setter passed to updateRegistration: 0 for customize, 1 for
        // selectType, 2 for NVR and 3 for IPC. Any other id returns false, so no rebind is
        // requested.
        if (localFieldId == 0) {
            variableSet = this.onChangeHasCustomizeType((ObservableField<Boolean>) object, fieldId);
        } else if (localFieldId == 1) {
            variableSet = this.onChangeSelectType((ObservableField<Integer>) object, fieldId);
        } else if (localFieldId == 2) {
            variableSet = this.onChangeHasNvrType((ObservableField<Boolean>) object, fieldId);
        } else if (localFieldId == 3) {
            variableSet = this.onChangeHasIpcType((ObservableField<Boolean>) object, fieldId);
        }
        return variableSet;
    }

    private boolean onChangeHasCustomizeType(ObservableField<Boolean> object, int fieldId) {
        // An ObservableField reports fieldId 0 when its value is set, and any other id is ignored
        // here.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            this.mDirtyFlags |= 0x1L;
        }
        return true;
    }

    private boolean onChangeSelectType(ObservableField<Integer> object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            this.mDirtyFlags |= 0x2L;
        }
        return true;
    }

    private boolean onChangeHasNvrType(ObservableField<Boolean> object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            this.mDirtyFlags |= 0x4L;
        }
        return true;
    }

    private boolean onChangeHasIpcType(ObservableField<Boolean> object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            this.mDirtyFlags |= 0x8L;
        }
        return true;
    }

    public DeviceListNewLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the length of the bindings array, which covers slots 0 to 17 across both the
        // tagged views and the id-only views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, DeviceListNewLayoutBindingImpl.sIncludes, DeviceListNewLayoutBindingImpl.sViewsWithIds));
    }

    private DeviceListNewLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type that mapBindings placed in that slot, or construction
        // fails with a ClassCastException.
        super(bindingComponent, root, (AppCompatTextView)bindings[5], (AppCompatTextView)bindings[1], (AppCompatTextView)bindings[3], (ConstraintLayout)bindings[11], (FrameLayout)bindings[17], (ConstraintLayout)bindings[14], (AppCompatImageView)bindings[15], (AppCompatTextView)bindings[16], (RecyclerView)bindings[12], (SwipeRefreshLayout)bindings[10], (TitleViewForDevice)bindings[9], (AppCompatTextView)bindings[7], (FrameLayout)bindings[13]
        );
        // invalidateAll below replaces the -1 with 0x10, so the first pass sets every colour and
        // visibility.
        this.mDirtyFlags = -1;
        this.deviceCustom.setTag(null);
        this.deviceIpc.setTag(null);
        this.deviceNvr.setTag(null);
        this.mboundView0 = (ConstraintLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (View)bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (View)bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (View)bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (View)bindings[8];
        this.mboundView8.setTag(null);
        this.tvToBeAdded.setTag(null);
        // Marks the root as belonging to this binding, and DataBindingUtil.getBinding reads that
        // mark.
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void setHasCustomizeType(@Nullable ObservableField<Boolean> HasCustomizeType) {
        // Local id 0 must match the branch in onFieldChange(), so that later changes to this field set bit 0x1
        // again.
        this.updateRegistration(0, HasCustomizeType);
        this.mHasCustomizeType = HasCustomizeType;
        synchronized(this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(85);
        requestRebind();
    }

    @Override
    public void setSelectType(@Nullable ObservableField<Integer> SelectType) {
        // Registering under id 1 drops the listener on any previously registered field, so only
        // the current field's changes reach onChangeSelectType.
        this.updateRegistration(1, SelectType);
        this.mSelectType = SelectType;
        synchronized(this) {
            this.mDirtyFlags |= 0x2L;
        }
        // 180 is the id that setVariable routes to setSelectType, so observers of this binding
        // learn that the variable itself was replaced.
        this.notifyPropertyChanged(180);
        requestRebind();
    }

    @Override
    public void setHasNvrType(@Nullable ObservableField<Boolean> HasNvrType) {
        this.updateRegistration(2, HasNvrType);
        this.mHasNvrType = HasNvrType;
        synchronized(this) {
            this.mDirtyFlags |= 0x4L;
        }
        // 87 is the id that setVariable routes to setHasNvrType.
        this.notifyPropertyChanged(87);
        requestRebind();
    }

    @Override
    public void setHasIpcType(@Nullable ObservableField<Boolean> HasIpcType) {
        this.updateRegistration(3, HasIpcType);
        this.mHasIpcType = HasIpcType;
        synchronized(this) {
            this.mDirtyFlags |= 0x8L;
        }
        // 86 is the id that setVariable routes to setHasIpcType.
        this.notifyPropertyChanged(86);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The ids match the notifyPropertyChanged values in the setters. A value that is not an
        // ObservableField fails the cast with a ClassCastException.
        if (85 == variableId) {
            this.setHasCustomizeType((ObservableField<Boolean>)variable);
        } else if (180 == variableId) {
            this.setSelectType((ObservableField<Integer>)variable);
        } else if (87 == variableId) {
            this.setHasNvrType((ObservableField<Boolean>)variable);
        } else if (86 == variableId) {
            this.setHasIpcType((ObservableField<Boolean>)variable);
        } else {
            // Returning false tells the caller that this layout has no variable with that id.
            variableSet = false;
        }
        return variableSet;
    }
}
