/*
 * Drives the filter bar: sort picks one of three sort buttons, mode picks one of two mode buttons,
 * and total supplies the text of the total view. Each setter registers its ObservableField in a
 * listener slot, sets a dirty bit and requests a rebind, and onFieldChange sets the same bit when
 * a registered field changes. executeBindings takes and clears the bits and turns each integer
 * into one boolean per button. It then gives the chosen button the secondary-color drawable and
 * base_blue text, and gives the others the ui_bg drawable and the gray font color.
 */
package com.galrafen.yun.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrafen.yun.R;

public class DeviceListFilterLayoutBindingImpl extends DeviceListFilterLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // tv, gl and tv2 are found by id into slots 7 to 9; slots 1 to 6 are total, modeBig,
        // modeSmall, sortDefault, sortOnline and sortUser, in the order the constructor passes
        // them on.
        sViewsWithIds.put(R.id.tv, 7);
        sViewsWithIds.put(R.id.gl, 8);
        sViewsWithIds.put(R.id.tv2, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DeviceListFilterLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots cover the root at index 0 and the indices up to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DeviceListFilterLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags on the root and on the six views this binding writes to; tv, gl and tv2
        // are only held and never written.
        this.mboundView0.setTag(null);
        this.modeBig.setTag(null);
        this.modeSmall.setTag(null);
        this.sortDefault.setTag(null);
        this.sortOnline.setTag(null);
        this.sortUser.setTag(null);
        this.total.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone matches each of the masks 0x9, 0xa and 0xc, so the first pass after
                // construction sets every button and the total text.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // sIncludes is null, so pending work means only a non-zero flag word.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // These ids match the ones the setters pass to notifyPropertyChanged: 202 for sort, 118
        // for mode and 243 for total; any other id returns false.
        if (202 == variableId) {
            setSort((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else if (118 == variableId) {
            setMode((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else if (243 == variableId) {
            setTotal((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMode(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Mode) {
        // Slot 1 must match the mode case in onFieldChange, just as sort uses 0 and total uses 2.
        updateRegistration(1, Mode);
        this.mode = Mode;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(118);
        super.requestRebind();
    }
    @Override
    public void setSort(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Sort) {
        // Slot 0 pairs with case 0 of onFieldChange and with bit 0x1.
        updateRegistration(0, Sort);
        this.sort = Sort;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(202);
        super.requestRebind();
    }
    @Override
    public void setTotal(@Nullable androidx.databinding.ObservableField<java.lang.String> Total) {
        // Slot 2 pairs with case 2 of onFieldChange and with bit 0x4; the value goes into
        // totalValue, which getTotal reads.
        updateRegistration(2, Total);
        this.totalValue = Total;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(243);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the setters' updateRegistration calls; returning true lets ViewDataBinding
        // schedule executeBindings, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeSort((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeMode((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeTotal((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSort(androidx.databinding.ObservableField<java.lang.Integer> Sort, int fieldId) {
        // ObservableField reports field id 0 when its value is set, so each new sort value sets
        // bit 0x1; other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMode(androidx.databinding.ObservableField<java.lang.Integer> Mode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTotal(androidx.databinding.ObservableField<java.lang.String> Total, int fieldId) {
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
            // Copies and clears the flags under the lock, so a change that arrives mid-pass sets a
            // new bit and is applied on the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.Integer> sort = this.sort;
        androidx.databinding.ObservableField<java.lang.Integer> mode = this.mode;
        androidx.databinding.ObservableField<java.lang.String> totalValue = this.totalValue;
        java.lang.String totalGet = null;
        android.graphics.drawable.Drawable sortUserBackground = null;
        int sortUserTextColor = 0;
        android.graphics.drawable.Drawable sortDefaultBackground = null;
        int sortDefaultTextColor = 0;
        android.graphics.drawable.Drawable sortOnlineBackground = null;
        int sortOnlineTextColor = 0;
        android.graphics.drawable.Drawable modeBigBackground = null;
        int modeBigTextColor = 0;
        int modeSmallTextColor = 0;
        android.graphics.drawable.Drawable modeSmallBackground = null;

        // Runs when sort changed or on a full refresh (0x9 = 0x1 | 0x8).
        if ((dirtyFlags & 0x9L) != 0) {
                java.lang.Integer sortGet = null;
                if (sort != null) {
                    // read sort.get()
                    sortGet = sort.get();
                }


                // read safeUnbox(sort.get())
                int sortType = safeUnbox(sortGet);


                // sort type 2 is user, 0 is default, 1 is online
                boolean sortIsUser = sortType == 2;
                // A missing sort field or a null value unboxes to 0, so with nothing set the
                // default button is highlighted.
                boolean sortIsDefault = sortType == 0;
                boolean sortIsOnline = sortType == 1;
            if((dirtyFlags & 0x9L) != 0) {
                if(sortIsUser) {
                        dirtyFlags |= 0x820L;
                }
                else {
                        dirtyFlags |= 0x410L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(sortIsDefault) {
                        dirtyFlags |= 0x800080L;
                }
                else {
                        dirtyFlags |= 0x400040L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(sortIsOnline) {
                        dirtyFlags |= 0x82000L;
                }
                else {
                        dirtyFlags |= 0x41000L;
                }
            }

                // Each sort button is styled from its own boolean; for example, sort 1 gives
                // sortOnline the secondary-color drawable and base_blue text while sortDefault and
                // sortUser get the ui_bg drawable and gray text, and a value such as 5 leaves all
                // three unselected.
                sortUserBackground = sortIsUser ? getRoot().getContext().getDrawable(R.drawable.rounded_rectangle_secondary_color) : getRoot().getContext().getDrawable(R.drawable.rounded_rectangle_ui_bg_color);
                sortUserTextColor = sortIsUser ? getRoot().getContext().getResources().getColor(R.color.base_blue) : getRoot().getContext().getResources().getColor(R.color.font_base_color_gray_new_second);

                sortDefaultBackground = sortIsDefault ? getRoot().getContext().getDrawable(R.drawable.rounded_rectangle_secondary_color) : getRoot().getContext().getDrawable(R.drawable.rounded_rectangle_ui_bg_color);
                sortDefaultTextColor = sortIsDefault ? getRoot().getContext().getResources().getColor(R.color.base_blue) : getRoot().getContext().getResources().getColor(R.color.font_base_color_gray_new_second);

                sortOnlineBackground = sortIsOnline ? getRoot().getContext().getDrawable(R.drawable.rounded_rectangle_secondary_color) : getRoot().getContext().getDrawable(R.drawable.rounded_rectangle_ui_bg_color);
                sortOnlineTextColor = sortIsOnline ? getRoot().getContext().getResources().getColor(R.color.base_blue) : getRoot().getContext().getResources().getColor(R.color.font_base_color_gray_new_second);
        }
        // Runs for a mode change or a full refresh (0xa = 0x2 | 0x8); for example, mode 1
        // highlights modeSmall and clears modeBig, and a missing value unboxes to 0 and highlights
        // modeBig.
        if ((dirtyFlags & 0xaL) != 0) {
                java.lang.Integer modeGet = null;
                if (mode != null) {
                    // read mode.get()
                    modeGet = mode.get();
                }


                // read safeUnbox(mode.get())
                int modeType = safeUnbox(modeGet);


                // mode type 0 is big, 1 is small
                boolean modeIsBig = modeType == 0;
                // A mode other than 0 or 1, such as 2, leaves both booleans false and both buttons
                // unselected.
                boolean modeIsSmall = modeType == 1;
            if((dirtyFlags & 0xaL) != 0) {
                if(modeIsBig) {
                        dirtyFlags |= 0x200200L;
                }
                else {
                        dirtyFlags |= 0x100100L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(modeIsSmall) {
                        dirtyFlags |= 0x28000L;
                }
                else {
                        dirtyFlags |= 0x14000L;
                }
            }

                modeBigBackground = modeIsBig ? getRoot().getContext().getDrawable(R.drawable.rounded_rectangle_secondary_color) : getRoot().getContext().getDrawable(R.drawable.rounded_rectangle_ui_bg_color);
                modeBigTextColor = modeIsBig ? getRoot().getContext().getResources().getColor(R.color.base_blue) : getRoot().getContext().getResources().getColor(R.color.font_base_color_gray_new_second);
                modeSmallTextColor = modeIsSmall ? getRoot().getContext().getResources().getColor(R.color.base_blue) : getRoot().getContext().getResources().getColor(R.color.font_base_color_gray_new_second);
                modeSmallBackground = modeIsSmall ? getRoot().getContext().getDrawable(R.drawable.rounded_rectangle_secondary_color) : getRoot().getContext().getDrawable(R.drawable.rounded_rectangle_ui_bg_color);
        }
        // Total is only read, not transformed; a missing field leaves totalGet null, and that null
        // is then passed to setText.
        if ((dirtyFlags & 0xcL) != 0) {
                if (totalValue != null) {
                    // read total.get()
                    totalGet = totalValue.get();
                }
        }

        // Views are written only after every value is computed, and each group uses the same mask
        // that computed it, so a group whose bits are clear keeps what it showed before.
        if ((dirtyFlags & 0xaL) != 0) {
            this.modeBig.setTextColor(modeBigTextColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.modeBig, modeBigBackground);
            this.modeSmall.setTextColor(modeSmallTextColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.modeSmall, modeSmallBackground);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.sortDefault.setTextColor(sortDefaultTextColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.sortDefault, sortDefaultBackground);
            this.sortOnline.setTextColor(sortOnlineTextColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.sortOnline, sortOnlineBackground);
            this.sortUser.setTextColor(sortUserTextColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.sortUser, sortUserBackground);
        }
        // Only bit 0x4 or 0x8 rewrites the total text; a sort or mode change leaves it as it is.
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.total, totalGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sort
        flag 1 (0x2L): mode
        flag 2 (0x4L): total
        flag 3 (0x8L): null
    flag mapping end*/
}
