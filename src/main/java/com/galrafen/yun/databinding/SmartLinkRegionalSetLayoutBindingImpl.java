/*
 * Implements the regional-settings binding by recording what changed as bits in mDirtyFlags and
 * updating only the affected views when the framework calls executeBindings. Setting name or
 * areaType also registers that ObservableField, so its later set calls mark the same bit through
 * onFieldChange, while type is stored but not watched. In each pass, type decides whether four
 * sections are visible and supplies the regional name and precautions texts, name together with
 * type gives the regional context text, and areaType alone gives the area-type text, all computed
 * by SmartLinkRegionalSetUtil. Apart from its initializer, mDirtyFlags is only read or written
 * inside synchronized(this) blocks.
 */
package com.galrafen.yun.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;
import com.galrafen.yun.util.SmartLinkRegionalSetUtil;

public class SmartLinkRegionalSetLayoutBindingImpl extends SmartLinkRegionalSetLayoutBinding  {

    /**
     * Null because the layout is mapped with no included sub-layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps views that have an id but no bound expression to their slot in the bindings array,
        // slots 9 to 20; slots 0 to 8 hold the expression-bound views, which are found by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 9);
        sViewsWithIds.put(R.id.im, 10);
        sViewsWithIds.put(R.id.video, 11);
        sViewsWithIds.put(R.id.play, 12);
        sViewsWithIds.put(R.id.im2, 13);
        sViewsWithIds.put(R.id.direction_switch, 14);
        sViewsWithIds.put(R.id.test_line_switch, 15);
        sViewsWithIds.put(R.id.precautions_title, 16);
        sViewsWithIds.put(R.id.gl, 17);
        sViewsWithIds.put(R.id.clear, 18);
        sViewsWithIds.put(R.id.save, 19);
        sViewsWithIds.put(R.id.fl, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView5;

    public SmartLinkRegionalSetLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the total slot count: nine expression-bound views plus twelve id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private SmartLinkRegionalSetLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must match its slot in the table above or its tag number; for example, title
        // is at 9 and the id-only clear view is at 18, and a mismatched index would make the cast
        // fail or wire the wrong view.
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (android.widget.FrameLayout) bindings[20]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (com.galrafen.yun.view.SmartLinkPlayLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (com.galrafen.yun.view.TitleViewForStandard) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            );
        // Clears the lookup tags on the views in slots 0 to 8 once they are stored, so the tags
        // are not left on the live views.
        this.areaType.setTag(null);
        this.direction.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.precautionsText.setTag(null);
        this.regionalSelect.setTag(null);
        this.testLine.setTag(null);
        // Stores this binding on the root so a later bind call on the same view can find it.
        setRootTag(root);
        // Requests the first full pass; without it, the views would show layout defaults until
        // some variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit and appears in each of the masks 0xd, 0xc and 0xa
                // used by executeBindings, so every view is updated. Plain assignment is enough
                // because a full pass covers any bits already pending.
                mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True for any set bit, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These are the same ids each setter passes to notifyPropertyChanged. An unknown id
        // returns false so the caller knows the variable does not belong to this layout, and an
        // object of the wrong type for a known id throws ClassCastException.
        if (125 == variableId) {
            setName((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else if (24 == variableId) {
            setAreaType((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else if (250 == variableId) {
            setType((com.galrafen.yun.viewhelp.DeviceSetFragmentHelp.BaseType) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setName(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Name) {
        // Slot 0 now watches this observable; passing a different one or null moves the listener
        // off the previous one.
        updateRegistration(0, Name);
        this.mName = Name;
        synchronized(this) {
            // Bit 0x1 marks name as dirty; it only affects the regional context text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(125);
        super.requestRebind();
    }
    @Override
    public void setAreaType(@Nullable androidx.databinding.ObservableField<java.lang.Integer> AreaType) {
        updateRegistration(1, AreaType);
        this.mAreaType = AreaType;
        synchronized(this) {
            // Bit 0x2 marks areaType as dirty; it only affects the area-type text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setType(@Nullable com.galrafen.yun.viewhelp.DeviceSetFragmentHelp.BaseType Type) {
        // No updateRegistration here, so changes made inside the type object do not trigger a
        // rebind; call setType again to refresh.
        this.mType = Type;
        synchronized(this) {
            // Bit 0x4 is shared by everything type drives: four visibilities, two texts and the
            // regional context.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(250);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, 0 for name and 1 for areaType; any
        // other slot is ignored and reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeName((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeAreaType((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeName(androidx.databinding.ObservableField<java.lang.Integer> Name, int fieldId) {
        // ObservableField reports a value change with field id 0; other ids leave the flags alone
        // and return false, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAreaType(androidx.databinding.ObservableField<java.lang.Integer> AreaType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change arriving while views are being
        // written sets new bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read into a local once, so the whole pass works from one snapshot even
        // if a setter runs meanwhile.
        androidx.databinding.ObservableField<java.lang.Integer> name = mName;
        java.lang.String regionalName = null;
        java.lang.String regionalContext = null;
        androidx.databinding.ObservableField<java.lang.Integer> areaType = mAreaType;
        java.lang.String areaTypeText = null;
        com.galrafen.yun.viewhelp.DeviceSetFragmentHelp.BaseType type = mType;
        java.lang.String precautions = null;
        boolean showDirection = false;
        int directionVisibility = 0;
        boolean showTestLine = false;
        int testLineVisibility = 0;
        int regionalVisibility = 0;
        boolean showAreaType = false;
        boolean showRegional = false;
        int areaTypeVisibility = 0;

        // 0xd is name (0x1), type (0x4) or full refresh (0x8), the inputs of the regional context;
        // inside it, 0xc, type or full refresh, gates the work that depends only on type. Example:
        // after only setName the flags are 0x1, and 0x1 & 0xd is nonzero, so the context is
        // recomputed, but 0x1 & 0xc is zero, so visibilities and the other texts keep their
        // values.
        if ((dirtyFlags & 0xdL) != 0) {
            if ((dirtyFlags & 0xcL) != 0) {
                showAreaType = SmartLinkRegionalSetUtil.showAreaType(type);
                precautions = SmartLinkRegionalSetUtil.precautions(type);
                showTestLine = SmartLinkRegionalSetUtil.showTestLine(type);
                showRegional = SmartLinkRegionalSetUtil.showRegional(type);
                regionalName = SmartLinkRegionalSetUtil.regionalName(type);
                showDirection = SmartLinkRegionalSetUtil.showDirection(type);

                if((dirtyFlags & 0xcL) != 0) {
                    if(showAreaType) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0xcL) != 0) {
                    if(showTestLine) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0xcL) != 0) {
                    if(showRegional) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0xcL) != 0) {
                    if(showDirection) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                // 0 and 8 are View.VISIBLE and View.GONE, so a hidden section takes no space in
                // the layout.
                areaTypeVisibility = ((showAreaType) ? (0) : (8));
                testLineVisibility = ((showTestLine) ? (0) : (8));
                regionalVisibility = ((showRegional) ? (0) : (8));
                directionVisibility = ((showDirection) ? (0) : (8));
            }
            // Passes the ObservableField itself, which may be null, rather than its current
            // Integer.
            regionalContext = SmartLinkRegionalSetUtil.regionalContext(type, name);
        }
        // 0xa is areaType (0x2) or full refresh (0x8); after setAreaType alone, flags are 0x2, so
        // only this text and mboundView5 change.
        if ((dirtyFlags & 0xaL) != 0) {
            areaTypeText = SmartLinkRegionalSetUtil.areaType(areaType);
        }
        // The view writes repeat the masks of the computations, so a view is only touched when its
        // value was just recomputed in this pass.
        if ((dirtyFlags & 0xcL) != 0) {
            this.areaType.setVisibility(areaTypeVisibility);
            this.direction.setVisibility(directionVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, regionalName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.precautionsText, precautions);
            this.regionalSelect.setVisibility(regionalVisibility);
            this.testLine.setVisibility(testLineVisibility);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, regionalContext);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, areaTypeText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): name
        flag 1 (0x2L): areaType
        flag 2 (0x3L): type
        flag 3 (0x4L): null
        flag 4 (0x5L): SmartLinkRegionalSetUtil.showDirection(type) ? View.VISIBLE : View.GONE
        flag 5 (0x6L): SmartLinkRegionalSetUtil.showDirection(type) ? View.VISIBLE : View.GONE
        flag 6 (0x7L): SmartLinkRegionalSetUtil.showTestLine(type) ? View.VISIBLE : View.GONE
        flag 7 (0x8L): SmartLinkRegionalSetUtil.showTestLine(type) ? View.VISIBLE : View.GONE
        flag 8 (0x9L): SmartLinkRegionalSetUtil.showAreaType(type) ? View.VISIBLE : View.GONE
        flag 9 (0xaL): SmartLinkRegionalSetUtil.showAreaType(type) ? View.VISIBLE : View.GONE
        flag 10 (0xbL): SmartLinkRegionalSetUtil.showRegional(type) ? View.VISIBLE : View.GONE
        flag 11 (0xcL): SmartLinkRegionalSetUtil.showRegional(type) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
