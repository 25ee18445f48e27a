/*
 * Maps an integer type observable onto the text colors of three text views. The view matching the
 * current value (0, 1 or 2) gets the base blue color and the other two get the gray one. Setting
 * the observable through setType() or setVariable(), or changing its value, ORs bit 0x1 into
 * mDirtyFlags and schedules a rebind; invalidateAll() sets bit 0x2 instead. executeBindings() then
 * takes and clears the flags under the lock and, if either bit is set, reads the value once and
 * applies all three colors. The lock on this guards mDirtyFlags only, and the views are changed
 * outside it.
 */
package com.galrafen.yun.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;

public class PtzNewLayoutBindingImpl extends PtzNewLayoutBinding  {

    /**
     * No included layouts, so mapBindings() only fills slots for views of this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots of the bindings array: close to slot 4 and fl to slot 5. Slots 0 to 3
     * are not listed here; the constructor reads them as the root layout and three text views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close, 4);
        sViewsWithIds.put(R.id.fl, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings() fills an array of 6 slots, which must reach the highest slot used (5).
     */
    public PtzNewLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the view type at that slot, in the order of the superclass constructor
     * parameters: slot 4 is an image view, slot 5 a frame layout, and slots 2, 1 and 3 are text
     * views. A layout change that moves a view to another slot fails here with ClassCastException.
     */
    private PtzNewLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags on the root and the three colored views are reset to null once they are held in
        // fields.
        this.mboundView0.setTag(null);
        this.presetModel.setTag(null);
        this.ptzModel.setTag(null);
        this.trajectoryModel.setTag(null);
        setRootTag(root);
        // Runs last, so the first pass finds every view field set and applies colors even if
        // setType() is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, because bit 0x2 alone already lies inside the
                // 0x3 mask that drives every step of executeBindings().
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings() instead of running it now, so several flag changes in a row
        // merge into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts as all ones, so any leftover bit counts as pending until executeBindings() clears
            // it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 250 is the same id setType() passes to notifyPropertyChanged(). Any other id changes
        // nothing and returns false, telling the caller the variable is not on this layout.
        if (250 == variableId) {
            setType((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setType(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Type) {
        // Local field id 0 is the id onFieldChange() switches on for type, and the two must stay equal.
        updateRegistration(0, Type);
        this.type = Type;
        synchronized(this) {
            // Bit 0x1 lies inside the 0x3 mask executeBindings() tests, so a new observable
            // recolors all three views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(250);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration(); returning true makes the base
        // class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeType((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeType(androidx.databinding.ObservableField<java.lang.Integer> Type, int fieldId) {
        // Field id 0 is what ObservableField reports when set() replaces its value; any other id
        // leaves the flags alone.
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
        // Copying and clearing under the lock means a change arriving during the pass sets a fresh
        // bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // One local snapshot, so all three colors come from the same observable even if setType()
        // runs mid-pass.
        androidx.databinding.ObservableField<java.lang.Integer> Type = type;
        java.lang.Integer typeGet = null;
        int typeGetAndroidxDatabindingViewDataBindingSafeUnboxInt = 0;
        boolean typeGetAndroidxDatabindingViewDataBindingSafeUnboxIntG2 = false;
        boolean typeGetAndroidxDatabindingViewDataBindingSafeUnboxIntG1 = false;
        boolean typeGetAndroidxDatabindingViewDataBindingSafeUnboxIntInt1 = false;
        int trajectoryModelRootContextResourcesGetColorRColorBaseBlueRColorFontBaseColorGrayNew = 0;
        int ptzModelRootContextResourcesGetColorRColorBaseBlueRColorFontBaseColorGrayNew = 0;
        int presetModelRootContextResourcesGetColorRColorBaseBlueRColorFontBaseColorGrayNew = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // safeUnbox turns a null observable or a null value into 0, so with no type set
                // ptzModel turns blue and the other two gray.
                if (Type != null) {
                    // read Type.get()
                    typeGet = Type.get();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(Type.get())
                typeGetAndroidxDatabindingViewDataBindingSafeUnboxInt = androidx.databinding.ViewDataBinding.safeUnbox(typeGet);
            // read (androidx.databinding.ViewDataBinding.safeUnbox(Type.get()) == 2)
            typeGetAndroidxDatabindingViewDataBindingSafeUnboxIntG2 = (typeGetAndroidxDatabindingViewDataBindingSafeUnboxInt) == (2);
            // read (androidx.databinding.ViewDataBinding.safeUnbox(Type.get()) == 0)
            typeGetAndroidxDatabindingViewDataBindingSafeUnboxIntG1 = (typeGetAndroidxDatabindingViewDataBindingSafeUnboxInt) == (0);
            // read (androidx.databinding.ViewDataBinding.safeUnbox(Type.get()) == 1)
            typeGetAndroidxDatabindingViewDataBindingSafeUnboxIntInt1 = (typeGetAndroidxDatabindingViewDataBindingSafeUnboxInt) == (1);
            if((dirtyFlags & 0x3L) != 0) {
                if(typeGetAndroidxDatabindingViewDataBindingSafeUnboxIntG2) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(typeGetAndroidxDatabindingViewDataBindingSafeUnboxIntG1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(typeGetAndroidxDatabindingViewDataBindingSafeUnboxIntInt1) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read (androidx.databinding.ViewDataBinding.safeUnbox(Type.get()) == 2) ? @color/base_blue : @color/font_base_color_gray_new
                trajectoryModelRootContextResourcesGetColorRColorBaseBlueRColorFontBaseColorGrayNew = ((typeGetAndroidxDatabindingViewDataBindingSafeUnboxIntG2) ? (getRoot().getContext().getResources().getColor(R.color.base_blue)) : (getRoot().getContext().getResources().getColor(R.color.font_base_color_gray_new)));
                // read (androidx.databinding.ViewDataBinding.safeUnbox(Type.get()) == 0) ? @color/base_blue : @color/font_base_color_gray_new
                ptzModelRootContextResourcesGetColorRColorBaseBlueRColorFontBaseColorGrayNew = ((typeGetAndroidxDatabindingViewDataBindingSafeUnboxIntG1) ? (getRoot().getContext().getResources().getColor(R.color.base_blue)) : (getRoot().getContext().getResources().getColor(R.color.font_base_color_gray_new)));
                // read (androidx.databinding.ViewDataBinding.safeUnbox(Type.get()) == 1) ? @color/base_blue : @color/font_base_color_gray_new
                presetModelRootContextResourcesGetColorRColorBaseBlueRColorFontBaseColorGrayNew = ((typeGetAndroidxDatabindingViewDataBindingSafeUnboxIntInt1) ? (getRoot().getContext().getResources().getColor(R.color.base_blue)) : (getRoot().getContext().getResources().getColor(R.color.font_base_color_gray_new)));
        }
        // Example: a value of 1 gives presetModel blue and ptzModel and trajectoryModel gray,
        // while a value such as 5 leaves all three gray.
        if ((dirtyFlags & 0x3L) != 0) {

            this.presetModel.setTextColor(presetModelRootContextResourcesGetColorRColorBaseBlueRColorFontBaseColorGrayNew);
            this.ptzModel.setTextColor(ptzModelRootContextResourcesGetColorRColorBaseBlueRColorFontBaseColorGrayNew);
            this.trajectoryModel.setTextColor(trajectoryModelRootContextResourcesGetColorRColorBaseBlueRColorFontBaseColorGrayNew);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): type
        flag 1 (0x2L): null
    flag mapping end*/
}
