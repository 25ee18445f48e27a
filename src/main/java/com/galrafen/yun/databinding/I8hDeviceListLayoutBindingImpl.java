/*
 * Implements the device list binding: three Boolean observables decide which of deviceIpc and
 * deviceNvr gets the highlight colour, which of mboundView3 and mboundView5 shows, whether each
 * label is visible and whether deviceType shows at all. Each setter and each observable change ORs
 * in its own bit (0x1 selectType, 0x2 hasNvrType, 0x4 hasIpcType, 0x8 invalidate all) and requests
 * a rebind. executeBindings() takes and clears the bits, reads only the observables its masks
 * need, and then updates only the matching views. A null observable or a null value counts as
 * false.
 */
package com.galrafen.yun.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;

public class I8hDeviceListLayoutBindingImpl extends I8hDeviceListLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id but no binding expression go to slots 6 to 10; slots 1 to 5 hold the
        // views found in the layout, and slots 3 and 5 are kept only in this class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.sl, 7);
        sViewsWithIds.put(R.id.tv, 8);
        sViewsWithIds.put(R.id.no_data, 9);
        sViewsWithIds.put(R.id.no_data_im, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.view.View mboundView3;
    @NonNull
    private final android.view.View mboundView5;

    public I8hDeviceListLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array size for slots 0 to 10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private I8hDeviceListLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[7]
            , (com.galrafen.yun.view.TitleViewForDeviceI8H) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            );
        this.deviceIpc.setTag(null);
        this.deviceNvr.setTag(null);
        this.deviceType.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // mboundView3 and mboundView5 are plain Views kept only so executeBindings() can toggle them from
        // selectType.
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with the invalidate bit and requests
        // the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the invalidate bit 0x8 is set. It is in every mask executeBindings() tests (0x9, 0xe,
                // 0xa, 0xc), so every view is rebound.
                mDirtyFlags = 0x8L;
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
        // Ids 180, 87 and 86 match the ids that the matching setters pass to
        // notifyPropertyChanged; an unknown id changes nothing and returns false.
        if (180 == variableId) {
            setSelectType((androidx.databinding.ObservableField) variable);
        }
        else if (87 == variableId) {
            setHasNvrType((androidx.databinding.ObservableField) variable);
        }
        else if (86 == variableId) {
            setHasIpcType((androidx.databinding.ObservableField) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelectType(@Nullable ObservableField<Boolean> SelectType) {
        // The local field ids 0, 1 and 2 used in the three setters must match the cases in onFieldChange().
        updateRegistration(0, SelectType);
        this.selectType = SelectType;
        synchronized(this) {
            // Bit 0x1 only meets mask 0x9, so a new selectType recolours the labels and swaps
            // mboundView3 and mboundView5 but leaves the visibility of deviceIpc, deviceNvr and
            // deviceType alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(180);
        requestRebind();
    }
    @Override
    public void setHasNvrType(@Nullable ObservableField<Boolean> HasNvrType) {
        updateRegistration(1, HasNvrType);
        this.hasNvrType = HasNvrType;
        synchronized(this) {
            // Bit 0x2 meets masks 0xa and 0xe, so deviceNvr's visibility and deviceType's
            // visibility are recomputed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(87);
        requestRebind();
    }
    @Override
    public void setHasIpcType(@Nullable ObservableField<Boolean> HasIpcType) {
        updateRegistration(2, HasIpcType);
        this.hasIpcType = HasIpcType;
        synchronized(this) {
            // Bit 0x4 meets masks 0xc and 0xe, so deviceIpc's visibility and deviceType's
            // visibility are recomputed.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(86);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers here are the ones the setters pass to updateRegistration; any other
        // slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeSelectType((androidx.databinding.ObservableField) object, fieldId);
            case 1 :
                return onChangeHasNvrType((androidx.databinding.ObservableField) object, fieldId);
            case 2 :
                return onChangeHasIpcType((androidx.databinding.ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSelectType(ObservableField<Boolean> SelectType, int fieldId) {
        // ObservableField reports a new value with fieldId 0, so only that id marks the field
        // dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHasNvrType(ObservableField<Boolean> HasNvrType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHasIpcType(ObservableField<Boolean> HasIpcType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
            // Clearing under the lock lets a change made during this pass set fresh bits and
            // schedule another pass.
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField selectType = this.selectType;
        androidx.databinding.ObservableField hasNvrType = this.hasNvrType;
        androidx.databinding.ObservableField hasIpcType = this.hasIpcType;
        boolean selectTypeSafeUnbox = false;
        int selectTypeViewColorFontBaseColorNewViewColorBaseBlue = 0;
        int selectTypeViewColorBaseBlueViewColorFontBaseColorNew = 0;
        int selectTypeViewVISIBLEViewGONE = 0;
        int selectTypeViewGONEViewVISIBLE = 0;
        boolean hasNvrTypeSafeUnbox = false;
        int hasNvrTypeViewVISIBLEViewGONE = 0;
        java.lang.Boolean hasIpcTypeGet = null;
        boolean hasIpcTypeSafeUnbox = false;
        int hasIpcTypeViewVISIBLEViewGONE = 0;
        int hasNvrTypeHasIpcTypeViewVISIBLEViewGONE = 0;

        // safeUnbox turns a null field or a null value into false.
        if ((dirtyFlags & 0x9L) != 0) {
                // read selectType.get()
                selectTypeSafeUnbox = ViewDataBinding.safeUnbox(selectType != null ? (java.lang.Boolean) selectType.get() : null);
            if((dirtyFlags & 0x9L) != 0) {
                if(selectTypeSafeUnbox) {
                        dirtyFlags |= 0x208a0L;
                }
                else {
                        dirtyFlags |= 0x10450L;
                }
            }


                // read selectType.get() ? View.VISIBLE : View.GONE
                selectTypeViewVISIBLEViewGONE = ((selectTypeSafeUnbox) ? (View.VISIBLE) : (View.GONE));
                // read selectType.get() ? View.GONE : View.VISIBLE
                selectTypeViewGONEViewVISIBLE = ((selectTypeSafeUnbox) ? (View.GONE) : (View.VISIBLE));
                // Example: selectType holds true, so mboundView3 is VISIBLE, mboundView5 is GONE,
                // deviceIpc gets base_blue and deviceNvr gets font_base_color_new; false or null
                // gives the opposite.
                selectTypeViewColorFontBaseColorNewViewColorBaseBlue = ((selectTypeSafeUnbox) ? (getRoot().getContext().getResources().getColor(R.color.font_base_color_new)) : (getRoot().getContext().getResources().getColor(R.color.base_blue)));
                selectTypeViewColorBaseBlueViewColorFontBaseColorNew = ((selectTypeSafeUnbox) ? (getRoot().getContext().getResources().getColor(R.color.base_blue)) : (getRoot().getContext().getResources().getColor(R.color.font_base_color_new)));
        }

        // hasNvrType is read whenever bit 0x2, 0x4 or 0x8 is set, because the deviceType result
        // below needs it even when only hasIpcType changed.
        if ((dirtyFlags & 0xeL) != 0) {
                // read hasNvrType.get()
                hasNvrTypeSafeUnbox = ViewDataBinding.safeUnbox(hasNvrType != null ? (java.lang.Boolean) hasNvrType.get() : null);
            // The GONE choice for deviceNvr is made only when bit 0x2 or 0x8 is set; if only 0x4
            // is dirty the value stays VISIBLE, but deviceNvr is then not updated because its
            // visibility is set only under mask 0xa.
            if((dirtyFlags & 0xaL) != 0) {
                if(hasNvrTypeSafeUnbox) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0xeL) != 0) {
                if(hasNvrTypeSafeUnbox) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        // 0x40000 records that hasNvrType is false, which lets the block below
                        // read hasIpcType when mask 0xc did not.
                        dirtyFlags |= 0x40000L;
                }
            }


                // read hasNvrType.get() ? View.VISIBLE : View.GONE
                hasNvrTypeViewVISIBLEViewGONE = (((dirtyFlags & 0xaL) != 0 && !hasNvrTypeSafeUnbox) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0xcL) != 0) {
                if (hasIpcType != null) {
                    // read hasIpcType.get()
                    hasIpcTypeGet = (java.lang.Boolean) hasIpcType.get();
                }


                // A null hasIpcType leaves hasIpcTypeGet null, which unboxes to false and hides
                // deviceIpc.
                hasIpcTypeSafeUnbox = ViewDataBinding.safeUnbox(hasIpcTypeGet);
            if((dirtyFlags & 0xcL) != 0) {
                if(hasIpcTypeSafeUnbox) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }


                // read hasIpcType.get() ? View.VISIBLE : View.GONE
                hasIpcTypeViewVISIBLEViewGONE = ((hasIpcTypeSafeUnbox) ? (View.VISIBLE) : (View.GONE));
        }
        // hasIpcType is only needed for the type bar when there is no NVR type
        if ((dirtyFlags & 0x40000L) != 0) {
                // Example: only bit 0x2 is dirty and hasNvrType is false, so hasIpcType is read
                // only here; hasIpcTypeGet is still null then, so a null field gives false.
                hasIpcTypeSafeUnbox = ViewDataBinding.safeUnbox(hasIpcType != null ? (java.lang.Boolean) hasIpcType.get() : hasIpcTypeGet);
            if((dirtyFlags & 0xcL) != 0) {
                if(hasIpcTypeSafeUnbox) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
        }
        // Must run after both reads above, since it turns hasIpcTypeSafeUnbox into hasNvrType ||
        // hasIpcType.
        if ((dirtyFlags & 0xeL) != 0) {
                // read hasNvrType.get() || hasIpcType.get()
                if (hasNvrTypeSafeUnbox) {
                    hasIpcTypeSafeUnbox = true;
                }
            if((dirtyFlags & 0xeL) != 0) {
                if(hasIpcTypeSafeUnbox) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // Example: hasNvrType false and hasIpcType true give VISIBLE; both false or null
                // give GONE, hiding deviceType.
                hasNvrTypeHasIpcTypeViewVISIBLEViewGONE = ((hasIpcTypeSafeUnbox) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // The label colours depend only on mask 0x9, and their visibilities are set separately
            // under 0xc and 0xa, so each change touches only the properties that depend on it.
            this.deviceIpc.setTextColor(selectTypeViewColorBaseBlueViewColorFontBaseColorNew);
            this.deviceNvr.setTextColor(selectTypeViewColorFontBaseColorNewViewColorBaseBlue);
            this.mboundView3.setVisibility(selectTypeViewVISIBLEViewGONE);
            this.mboundView5.setVisibility(selectTypeViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.deviceIpc.setVisibility(hasIpcTypeViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.deviceNvr.setVisibility(hasNvrTypeViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.deviceType.setVisibility(hasNvrTypeHasIpcTypeViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): selectType
        flag 1 (0x2L): hasNvrType
        flag 2 (0x4L): hasIpcType
        flag 3 (0x8L): null
    flag mapping end*/
}
