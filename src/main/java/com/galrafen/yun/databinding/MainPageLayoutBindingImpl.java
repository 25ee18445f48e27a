/*
 * Drives the selected look of a five-tab bottom bar from one observable integer. setType or
 * setVariable stores the ObservableField and subscribes to it. Field changes and invalidateAll
 * raise bits in mDirtyFlags and request a rebind, and executeBindings later snapshots and clears
 * those bits and restyles the tabs. Values 0 to 4 select the device, file, discover, position and
 * my tab in that order: the selected tab's image view gets its _select mipmap as background and
 * its text view base_blue, and every other tab gets its plain mipmap and font_base_color_gray_new.
 * Every method here touches mDirtyFlags only under the instance lock.
 */
package com.galrafen.yun.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;

public class MainPageLayoutBindingImpl extends MainPageLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no binding expression are found by id and put at slots 11 to 17 of the
        // bindings array. Slots 0 to 10 (the root and the ten label views) are found by
        // mapBindings through their binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.homepage_layout_my, 11);
        sViewsWithIds.put(R.id.homepage_layout_device, 12);
        sViewsWithIds.put(R.id.homepage_layout_file, 13);
        sViewsWithIds.put(R.id.homepage_layout_discover, 14);
        sViewsWithIds.put(R.id.homepage_layout_position, 15);
        sViewsWithIds.put(R.id.homepage_layout_vp, 16);
        sViewsWithIds.put(R.id.bottom_bar, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks root and fills an 18-slot array, one slot for each index 0 to 17 used
     * below, which the private constructor then unpacks.
     */
    public MainPageLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private MainPageLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot goes to the superclass in its declared parameter order; a slot whose view does
        // not match its cast fails with ClassCastException during construction.
        super(bindingComponent, root, ((androidx.constraintlayout.widget.Group) bindings[17]) //bottom_bar
            , ((androidx.constraintlayout.widget.ConstraintLayout) bindings[12]) //homepage_layout_device
            , ((android.widget.ImageView) bindings[3]) //homepage_layout_device_label
            , ((android.widget.TextView) bindings[4]) //homepage_layout_device_label_txt
            , ((androidx.constraintlayout.widget.ConstraintLayout) bindings[14]) //homepage_layout_discover
            , ((android.widget.ImageView) bindings[7]) //homepage_layout_discover_label
            , ((android.widget.TextView) bindings[8]) //homepage_layout_discover_label_txt
            , ((androidx.constraintlayout.widget.ConstraintLayout) bindings[13]) //homepage_layout_file
            , ((android.widget.ImageView) bindings[5]) //homepage_layout_file_label
            , ((android.widget.TextView) bindings[6]) //homepage_layout_file_label_txt
            , ((androidx.constraintlayout.widget.ConstraintLayout) bindings[11]) //homepage_layout_my
            , ((android.widget.ImageView) bindings[1]) //homepage_layout_my_label
            , ((android.widget.TextView) bindings[2]) //homepage_layout_my_label_txt
            , ((androidx.constraintlayout.widget.ConstraintLayout) bindings[15]) //homepage_layout_position
            , ((android.widget.ImageView) bindings[9]) //homepage_layout_position_label
            , ((android.widget.TextView) bindings[10]) //homepage_layout_position_label_txt
            , ((androidx.viewpager.widget.ViewPager) bindings[16]) //homepage_layout_vp
            );
        // Clears the binding tags on the ten label views and on the root once mapBindings has used
        // them; the id-only views keep their tags untouched.
        this.homepageLayoutDeviceLabel.setTag(null);
        this.homepageLayoutDeviceLabelTxt.setTag(null);
        this.homepageLayoutDiscoverLabel.setTag(null);
        this.homepageLayoutDiscoverLabelTxt.setTag(null);
        this.homepageLayoutFileLabel.setTag(null);
        this.homepageLayoutFileLabelTxt.setTag(null);
        this.homepageLayoutMyLabel.setTag(null);
        this.homepageLayoutMyLabelTxt.setTag(null);
        this.homepageLayoutPositionLabel.setTag(null);
        this.homepageLayoutPositionLabelTxt.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so a later lookup from that view can return it.
        setRootTag(root);
        // The field initializer has already set mDirtyFlags to all ones; this call replaces that
        // with 0x2, so the first executeBindings pass styles every tab even if setType is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x2 is the invalidate-all bit. Assigning instead of OR-ing drops any other pending bit,
        // and executeBindings treats 0x1 and 0x2 alike through its 0x3 mask.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones initial value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 250 maps to setType, and any other id returns false. An object that is
        // not an ObservableField under id 250 throws ClassCastException.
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
        // observe the new field as local field 0
        updateRegistration(0, Type);
        // Registration comes before the field is stored, so the new field's changes reach
        // onFieldChange from here on. A null field drops the subscription, and the next pass then
        // reads typeValue 0, which selects the device tab.
        this.type = Type;
        synchronized(this) {
            // Bit 0x1 marks the type variable dirty. notifyPropertyChanged informs observers of
            // this binding about id 250, and requestRebind schedules executeBindings instead of
            // running it now.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(250);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only registered observable, so any other id returns false and
        // requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeType((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeType(androidx.databinding.ObservableField<java.lang.Integer> Type, int fieldId) {
        // ObservableField reports set() with field id 0, the whole-object id, and any other field
        // id is ignored. Returning true makes the base class request a rebind.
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
        synchronized(this) {
            // Snapshot and clear under the lock, so a change arriving during this pass sets fresh
            // bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.Integer> type = this.type;
        java.lang.Integer typeGet = null;
        int typeValue = 0;
        boolean deviceSelected = false;
        boolean fileSelected = false;
        boolean discoverSelected = false;
        boolean positionSelected = false;
        boolean mySelected = false;
        Drawable deviceLabelBackground = null;
        Drawable discoverLabelBackground = null;
        Drawable fileLabelBackground = null;
        Drawable myLabelBackground = null;
        Drawable positionLabelBackground = null;
        int deviceLabelTxtColor = 0;
        int discoverLabelTxtColor = 0;
        int fileLabelTxtColor = 0;
        int myLabelTxtColor = 0;
        int positionLabelTxtColor = 0;

        // Runs for the type bit 0x1 or the invalidate-all bit 0x2; a pass with neither changes no
        // view.
        if ((dirtyFlags & 0x3L) != 0) {

                    if (type != null) {
                        // read type.get()
                        typeGet = type.get();
                    }


                    // read ViewDataBinding.safeUnbox(type.get())
                    typeValue = ViewDataBinding.safeUnbox(typeGet);
                    // safeUnbox turns a null field or a null value into 0, which selects the
                    // device tab. Example: a value of 3 makes only positionSelected true, while a
                    // value such as 7 or -1 matches none and leaves all five tabs unselected.
                    discoverSelected = (typeValue)==(2);
                    fileSelected = (typeValue)==(1);
                    mySelected = (typeValue)==(4);
                    deviceSelected = (typeValue)==(0);
                    positionSelected = (typeValue)==(3);
                // The branch bits below are ORed into the local copy only, so mDirtyFlags does not
                // change from them.
                if((dirtyFlags & 0x3L) != 0) {
                    if(discoverSelected) {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(fileSelected) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(mySelected) {
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x1000L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(deviceSelected) {
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x4L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(positionSelected) {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read type == 2 ? R.mipmap.discover_label_select : R.mipmap.discover_label
                    discoverLabelBackground = getRoot().getContext().getDrawable(discoverSelected ? R.mipmap.discover_label_select : R.mipmap.discover_label);

                    // read type == 2 ? R.color.base_blue : R.color.font_base_color_gray_new
                    discoverLabelTxtColor = ((discoverSelected) ? (getRoot().getContext().getResources().getColor(R.color.base_blue)) : (getRoot().getContext().getResources().getColor(R.color.font_base_color_gray_new)));

                    // read type == 1 ? R.color.base_blue : R.color.font_base_color_gray_new
                    fileLabelTxtColor = ((fileSelected) ? (getRoot().getContext().getResources().getColor(R.color.base_blue)) : (getRoot().getContext().getResources().getColor(R.color.font_base_color_gray_new)));

                    // read type == 1 ? R.mipmap.media_label_select : R.mipmap.media_label
                    fileLabelBackground = ((fileSelected) ? (getRoot().getContext().getDrawable(R.mipmap.media_label_select)) : (getRoot().getContext().getDrawable(R.mipmap.media_label)));

                    // read type == 4 ? R.mipmap.my_label_select : R.mipmap.my_label
                    myLabelBackground = getRoot().getContext().getDrawable(mySelected ? R.mipmap.my_label_select : R.mipmap.my_label);

                    // read type == 4 ? R.color.base_blue : R.color.font_base_color_gray_new
                    myLabelTxtColor = ((mySelected) ? (getRoot().getContext().getResources().getColor(R.color.base_blue)) : (getRoot().getContext().getResources().getColor(R.color.font_base_color_gray_new)));

                    // read type == 0 ? R.mipmap.device_label_select : R.mipmap.device_label
                    deviceLabelBackground = ((deviceSelected) ? (getRoot().getContext().getDrawable(R.mipmap.device_label_select)) : (getRoot().getContext().getDrawable(R.mipmap.device_label)));

                    // read type == 0 ? R.color.base_blue : R.color.font_base_color_gray_new
                    deviceLabelTxtColor = ((deviceSelected) ? (getRoot().getContext().getResources().getColor(R.color.base_blue)) : (getRoot().getContext().getResources().getColor(R.color.font_base_color_gray_new)));

                    // read type == 3 ? R.color.base_blue : R.color.font_base_color_gray_new
                    positionLabelTxtColor = ((positionSelected) ? (getRoot().getContext().getResources().getColor(R.color.base_blue)) : (getRoot().getContext().getResources().getColor(R.color.font_base_color_gray_new)));

                    // read type == 3 ? R.mipmap.position_label_select : R.mipmap.position_label
                    positionLabelBackground = getRoot().getContext().getDrawable(positionSelected ? R.mipmap.position_label_select : R.mipmap.position_label);
        }
        // Drawables and colors are resolved from the root view's Context on each qualifying pass.
        // With typeValue 1, the file tab gets media_label_select and base_blue, and the other four
        // get their plain mipmap and the gray color.
        if ((dirtyFlags & 0x3L) != 0) {

            // ViewBindingAdapter.setBackground puts each drawable on a label image view, and each
            // text view receives a resolved color int.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.homepageLayoutDeviceLabel, deviceLabelBackground);
            this.homepageLayoutDeviceLabelTxt.setTextColor(deviceLabelTxtColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.homepageLayoutDiscoverLabel, discoverLabelBackground);
            this.homepageLayoutDiscoverLabelTxt.setTextColor(discoverLabelTxtColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.homepageLayoutFileLabel, fileLabelBackground);
            this.homepageLayoutFileLabelTxt.setTextColor(fileLabelTxtColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.homepageLayoutMyLabel, myLabelBackground);
            this.homepageLayoutMyLabelTxt.setTextColor(myLabelTxtColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.homepageLayoutPositionLabel, positionLabelBackground);
            this.homepageLayoutPositionLabelTxt.setTextColor(positionLabelTxtColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
