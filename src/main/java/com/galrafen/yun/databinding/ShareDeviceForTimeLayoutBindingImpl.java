/*
 * Binds two observable values onto the share-by-time screen. A Boolean switches between two time
 * modes, and an Integer decides how many of four start/stop/time rows are visible. Setters and
 * field-change callbacks only mark bits in mDirtyFlags and request a rebind. executeBindings later
 * copies and clears those bits under the object lock, computes colours and visibility from the
 * current values, and writes only to the views whose inputs were marked. Bit 0x1 tracks the
 * Boolean, 0x2 the Integer and 0x4 a full refresh from invalidateAll, so the masks 0x5 and 0x6
 * each mean one value changed or everything must be redrawn.
 */
package com.galrafen.yun.databinding;

import android.content.res.Resources;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;

public class ShareDeviceForTimeLayoutBindingImpl extends ShareDeviceForTimeLayoutBinding {

    /**
     * Null because this layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each id-only view to its slot, 17 to 33, in the array mapBindings fills; the root
        // takes slot 0 and the bound views slots 1 to 16. Each slot number here must match the
        // index the constructor reads, or the wrong view or a ClassCastException results.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 17);
        sViewsWithIds.put(R.id.choose_model, 18);
        sViewsWithIds.put(R.id.v1, 19);
        sViewsWithIds.put(R.id.start_tv1, 20);
        sViewsWithIds.put(R.id.stop_tv1, 21);
        sViewsWithIds.put(R.id.v2, 22);
        sViewsWithIds.put(R.id.start_tv2, 23);
        sViewsWithIds.put(R.id.stop_tv2, 24);
        sViewsWithIds.put(R.id.v3, 25);
        sViewsWithIds.put(R.id.start_tv3, 26);
        sViewsWithIds.put(R.id.stop_tv3, 27);
        sViewsWithIds.put(R.id.v4, 28);
        sViewsWithIds.put(R.id.start_tv4, 29);
        sViewsWithIds.put(R.id.stop_tv4, 30);
        sViewsWithIds.put(R.id.add, 31);
        sViewsWithIds.put(R.id.remove, 32);
        sViewsWithIds.put(R.id.fl, 33);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Only this class holds the two icon views from slots 2 and 4; executeBindings shows exactly
     * one of them, chosen by the Boolean.
     */
    @NonNull
    private final android.widget.ImageView imageView2;
    @NonNull
    private final android.widget.ImageView imageView4;

    /**
     * Public entry for an inflated root: mapBindings walks the view tree into a 34-slot array, one
     * slot per indexed view, before the private constructor unpacks it.
     */
    public ShareDeviceForTimeLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }

    private ShareDeviceForTimeLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast fixes the view type expected at that slot, so a view of another type at a slot
        // fails here with ClassCastException. The arguments follow the superclass constructor's
        // parameter order, not slot order, so they must be kept in step with it.
        super(bindingComponent, root
                , (android.widget.TextView) bindings[31]
                , (android.widget.TextView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
                , (android.widget.TextView) bindings[3]
                , (android.widget.FrameLayout) bindings[33]
                , (android.widget.TextView) bindings[32]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[26]
                , (android.widget.TextView) bindings[29]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[27]
                , (android.widget.TextView) bindings[30]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
                , (com.galrafen.yun.view.TitleViewForStandard) bindings[17]
                , (android.view.View) bindings[19]
                , (android.view.View) bindings[22]
                , (android.view.View) bindings[25]
                , (android.view.View) bindings[28]
                );
        // Clears the tag on the root and on every view that executeBindings writes to, once the
        // views have been captured.
        this.allTimeModel.setTag(null);
        this.customTimePeriodModel.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView2 = (android.widget.ImageView) bindings[2];
        this.imageView2.setTag(null);
        this.imageView4 = (android.widget.ImageView) bindings[4];
        this.imageView4.setTag(null);
        this.start1.setTag(null);
        this.start2.setTag(null);
        this.start3.setTag(null);
        this.start4.setTag(null);
        this.stop1.setTag(null);
        this.stop2.setTag(null);
        this.stop3.setTag(null);
        this.stop4.setTag(null);
        this.time1.setTag(null);
        this.time2.setTag(null);
        this.time3.setTag(null);
        this.time4.setTag(null);
        // Stores this binding on the root view so the library can find it again from that view.
        setRootTag(root);
        // Sets the full-refresh bit and schedules the first executeBindings, which draws both
        // groups even while both values are still null.
        invalidateAll();
    }

    /**
     * Replaces the dirty bits with 0x4 instead of OR-ing into them; both masks that
     * executeBindings tests include 0x4, so the next pass rewrites both groups of views.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Any set bit, including the full-refresh bit, counts as pending work; the check takes the
     * same lock the writers use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable by numeric id to its typed setter and returns false for any other id, so
     * the caller knows the value was not taken. A value that is not an ObservableField throws
     * ClassCastException here, while an ObservableField of the wrong element type is accepted and
     * only fails when executeBindings reads it.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (119 == variableId) {
            setModel((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else if (194 == variableId) {
            setShowTime((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Moves the change listener from the old Boolean field to the new one under local field id 0,
     * so later set calls on that field reach onFieldChange. It then stores the field, marks bit
     * 0x1, announces id 119 to property listeners and requests a rebind. A null field drops the
     * registration, and later passes treat the value as false.
     */
    @Override
    public void setModel(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> Model) {
        updateRegistration(0, Model);
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }
    /**
     * Same sequence as setModel, for the Integer field: local field id 1, dirty bit 0x2 and id
     * 194. A null field later binds as 0.
     */
    @Override
    public void setShowTime(@Nullable androidx.databinding.ObservableField<java.lang.Integer> ShowTime) {
        updateRegistration(1, ShowTime);
        this.showTime = ShowTime;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(194);
        super.requestRebind();
    }

    /**
     * Dispatches a change from a registered observable by the local field id given at
     * registration: 0 is the Boolean and 1 the Integer. True tells the library a rebind is needed,
     * and an unknown id returns false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeShowTime((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * ObservableField reports a replaced value with field id 0, which sets bit 0x1; any other
     * field id is ignored.
     */
    private boolean onChangeModel(androidx.databinding.ObservableField<java.lang.Boolean> model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same as onChangeModel, but a replaced Integer sets bit 0x2.
     */
    private boolean onChangeShowTime(androidx.databinding.ObservableField<java.lang.Integer> showTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the pending bits in one locked step, so a change that arrives while
        // this pass runs sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each observable field is read once into a local, so a setter running meanwhile cannot
        // mix an old and a new field within one pass.
        ObservableField<Boolean> model = this.model;
        ObservableField<Integer> showTime = this.showTime;
        int androidxDatabindingViewDataBindingSafeUnboxShowTimeGet = 0;
        Integer showTimeGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxShowTimeGet1 = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxShowTimeGet2 = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxShowTimeGet3 = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxShowTimeGet4 = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelGet2 = false;
        Boolean modelGet = null;
        Resources modelViewContextResources = null;
        int ModelViewGetResourcesGetColorRBaseBlueViewGetResourcesGetColorRColorFontBaseColorGrayNew = 0;
        int buildViewGetContextGetResourcesGetColorRColorFontBaseColorGrayNewViewGetResourcesGetColorRBaseBlue = 0;
        int modelViewVisibility = 0;
        int modelViewVisibility1 = 0;
        int androidxDatabindingViewDataBindingSafeUnboxShowTimeGet1TimeViewDataBindingSafeUnboxShowTime = 0;
        int androidxDatabindingViewDataBindingSafeUnboxShowTimeGet2Time2ViewDataBindingSafeUnboxShowTime = 0;
        int androidxDatabindingViewDataBindingSafeUnboxShowTimeGet3Time3ViewDataBindingSafeUnboxShowTime = 0;
        int androidxDatabindingViewDataBindingSafeUnboxShowTimeGet4Time4ViewDataBindingSafeUnboxShowTime = 0;

        // Recomputed only when the Boolean changed or a full refresh is due.
        if ((dirtyFlags & 0x5L) != 0) {
            if (model != null) {
                modelGet = model.get();
            }
            // safeUnbox turns a null field or a null value into false, so an unset model shows the
            // false branch.
            androidxDatabindingViewDataBindingSafeUnboxModelGet2 = ViewDataBinding.safeUnbox(modelGet);
            if((dirtyFlags & 0x5L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxModelGet2) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x8L;
                }
            }

            // Both colours are looked up through the root view's context on every pass that
            // touches the Boolean.
            modelViewContextResources = getRoot().getContext().getResources();
            // the highlighted mode uses the blue text colour, the other one the gray one
            ModelViewGetResourcesGetColorRBaseBlueViewGetResourcesGetColorRColorFontBaseColorGrayNew = androidxDatabindingViewDataBindingSafeUnboxModelGet2 ? modelViewContextResources.getColor(R.color.base_blue) : modelViewContextResources.getColor(R.color.font_base_color_gray_new);
            // Takes the opposite colour of the line above: for true the first label is blue and
            // the second gray, and for false the reverse.
            buildViewGetContextGetResourcesGetColorRColorFontBaseColorGrayNewViewGetResourcesGetColorRBaseBlue = androidxDatabindingViewDataBindingSafeUnboxModelGet2 ? modelViewContextResources.getColor(R.color.font_base_color_gray_new) : modelViewContextResources.getColor(R.color.base_blue);
            // The two visibility values are complements: with true the icon from slot 2 becomes
            // VISIBLE and the one from slot 4 GONE, and with false they swap.
            modelViewVisibility = androidxDatabindingViewDataBindingSafeUnboxModelGet2 ? View.GONE : View.VISIBLE;
            modelViewVisibility1 = androidxDatabindingViewDataBindingSafeUnboxModelGet2 ? View.VISIBLE : View.GONE;
        }
        // Recomputed only when the Integer changed or a full refresh is due.
        if ((dirtyFlags & 0x6L) != 0) {
            if (showTime != null) {
                showTimeGet = showTime.get();
            }
            // A null field or null value unboxes to 0, which leaves only the first row visible.
            androidxDatabindingViewDataBindingSafeUnboxShowTimeGet = ViewDataBinding.safeUnbox(showTimeGet);
            // rows 1 to 4 are shown once showTime reaches 0 to 3
            androidxDatabindingViewDataBindingSafeUnboxShowTimeGet1 = androidxDatabindingViewDataBindingSafeUnboxShowTimeGet >= 0;
            androidxDatabindingViewDataBindingSafeUnboxShowTimeGet2 = androidxDatabindingViewDataBindingSafeUnboxShowTimeGet >= 1;
            androidxDatabindingViewDataBindingSafeUnboxShowTimeGet3 = androidxDatabindingViewDataBindingSafeUnboxShowTimeGet >= 2;
            androidxDatabindingViewDataBindingSafeUnboxShowTimeGet4 = androidxDatabindingViewDataBindingSafeUnboxShowTimeGet >= 3;

            if((dirtyFlags & 0x6L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxShowTimeGet1) {
                    dirtyFlags |= 0x40000L;
                }
                else {
                    dirtyFlags |= 0x20000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxShowTimeGet2) {
                    dirtyFlags |= 0x10000L;
                }
                else {
                    dirtyFlags |= 0x8000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxShowTimeGet3) {
                    dirtyFlags |= 0x4000L;
                }
                else {
                    dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxShowTimeGet4) {
                    dirtyFlags |= 0x1000L;
                }
                else {
                    dirtyFlags |= 0x800L;
                }
            }

            // Worked example: showTime 2 gives VISIBLE, VISIBLE, VISIBLE, GONE for rows 1 to 4.
            // Any negative value hides all four rows, and 3 or more shows all four.
            androidxDatabindingViewDataBindingSafeUnboxShowTimeGet1TimeViewDataBindingSafeUnboxShowTime = androidxDatabindingViewDataBindingSafeUnboxShowTimeGet1 ? View.VISIBLE : View.GONE;
            androidxDatabindingViewDataBindingSafeUnboxShowTimeGet2Time2ViewDataBindingSafeUnboxShowTime = androidxDatabindingViewDataBindingSafeUnboxShowTimeGet2 ? View.VISIBLE : View.GONE;
            androidxDatabindingViewDataBindingSafeUnboxShowTimeGet3Time3ViewDataBindingSafeUnboxShowTime = androidxDatabindingViewDataBindingSafeUnboxShowTimeGet3 ? View.VISIBLE : View.GONE;
            androidxDatabindingViewDataBindingSafeUnboxShowTimeGet4Time4ViewDataBindingSafeUnboxShowTime = androidxDatabindingViewDataBindingSafeUnboxShowTimeGet4 ? View.VISIBLE : View.GONE;
        }
        // Views are written only after every value is computed, and only for the group whose mask
        // matched, so an Integer-only change leaves the labels and icons untouched.
        if ((dirtyFlags & 0x5L) != 0) {
            this.allTimeModel.setTextColor(ModelViewGetResourcesGetColorRBaseBlueViewGetResourcesGetColorRColorFontBaseColorGrayNew);
            this.customTimePeriodModel.setTextColor(buildViewGetContextGetResourcesGetColorRColorFontBaseColorGrayNewViewGetResourcesGetColorRBaseBlue);
            this.imageView2.setVisibility(modelViewVisibility1);
            this.imageView4.setVisibility(modelViewVisibility);
        }
        // The start, stop and time views of one row share a single visibility value, so the three
        // always appear and disappear together.
        if ((dirtyFlags & 0x6L) != 0) {
            this.start1.setVisibility(androidxDatabindingViewDataBindingSafeUnboxShowTimeGet1TimeViewDataBindingSafeUnboxShowTime);
            this.start2.setVisibility(androidxDatabindingViewDataBindingSafeUnboxShowTimeGet2Time2ViewDataBindingSafeUnboxShowTime);
            this.start3.setVisibility(androidxDatabindingViewDataBindingSafeUnboxShowTimeGet3Time3ViewDataBindingSafeUnboxShowTime);
            this.start4.setVisibility(androidxDatabindingViewDataBindingSafeUnboxShowTimeGet4Time4ViewDataBindingSafeUnboxShowTime);
            this.stop1.setVisibility(androidxDatabindingViewDataBindingSafeUnboxShowTimeGet1TimeViewDataBindingSafeUnboxShowTime);
            this.stop2.setVisibility(androidxDatabindingViewDataBindingSafeUnboxShowTimeGet2Time2ViewDataBindingSafeUnboxShowTime);
            this.stop3.setVisibility(androidxDatabindingViewDataBindingSafeUnboxShowTimeGet3Time3ViewDataBindingSafeUnboxShowTime);
            this.stop4.setVisibility(androidxDatabindingViewDataBindingSafeUnboxShowTimeGet4Time4ViewDataBindingSafeUnboxShowTime);
            this.time1.setVisibility(androidxDatabindingViewDataBindingSafeUnboxShowTimeGet1TimeViewDataBindingSafeUnboxShowTime);
            this.time2.setVisibility(androidxDatabindingViewDataBindingSafeUnboxShowTimeGet2Time2ViewDataBindingSafeUnboxShowTime);
            this.time3.setVisibility(androidxDatabindingViewDataBindingSafeUnboxShowTimeGet3Time3ViewDataBindingSafeUnboxShowTime);
            this.time4.setVisibility(androidxDatabindingViewDataBindingSafeUnboxShowTimeGet4Time4ViewDataBindingSafeUnboxShowTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): showTime
        flag 2 (0x4L): null
    flag mapping end*/
}
