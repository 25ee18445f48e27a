/*
 * Implements the select-all and selected-count binding. It maps the inflated views into the parent
 * class's fields, records which variables changed in a bit mask, and pushes their values into the
 * views when executeBindings runs. The setters and the change callbacks only set bits and request
 * a rebind. executeBindings reads and clears the mask under the object lock, then updates the
 * select icon and label colour for bit 0x1 and the count text for bit 0x2. Bit 0x4, set by
 * invalidateAll, stands for a full refresh and falls inside both checks.
 */
package com.galrafen.yun.databinding;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.galrafen.yun.R;

public class MultimediaFileDetailsAllLayoutBindingImpl extends MultimediaFileDetailsAllLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views found by id go to slots 4 to 18 of the bindings array. Slots 0 to 3 hold the root
        // and the three views that receive bound values.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.rv, 5);
        sViewsWithIds.put(R.id.edit, 6);
        sViewsWithIds.put(R.id.selectCl, 7);
        sViewsWithIds.put(R.id.deletCl, 8);
        sViewsWithIds.put(R.id.delete, 9);
        sViewsWithIds.put(R.id.delete_tv, 10);
        sViewsWithIds.put(R.id.downCl, 11);
        sViewsWithIds.put(R.id.down, 12);
        sViewsWithIds.put(R.id.down_tv, 13);
        sViewsWithIds.put(R.id.shareCl, 14);
        sViewsWithIds.put(R.id.share, 15);
        sViewsWithIds.put(R.id.share_tv, 16);
        sViewsWithIds.put(R.id.fl2, 17);
        sViewsWithIds.put(R.id.fl, 18);
    }

    @NonNull
    private final ConstraintLayout mboundView0;

    public MultimediaFileDetailsAllLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the size of the bindings array, one entry for each slot from 0 to 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private MultimediaFileDetailsAllLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.FrameLayout) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (com.galrafen.yun.view.TitleViewForStandard) bindings[4]
            );
        // The tags that marked the bound views during mapping are cleared. The root is then tagged
        // with this binding, and invalidateAll schedules the first full pass.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.select.setTag(null);
        this.selectTotalTv.setTag(null);
        this.selectTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask rather than ORing into it, since 0x4 alone already satisfies
                // both the 0x5 and 0x6 checks in executeBindings.
                mDirtyFlags = 0x4L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, telling the caller that this layout has no such variable.
        if (178 == variableId) {
            setSelectAll((ObservableField) variable);
        }
        else if (179 == variableId) {
            setSelectTotal((ObservableField) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelectAll(@Nullable ObservableField<Boolean> SelectAll) {
        // Slot 0 now listens to the new field, replacing any earlier registration. Later set calls
        // on that field arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, SelectAll);
        this.mSelectAll = SelectAll;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(178);
        super.requestRebind();
    }

    @Override
    public void setSelectTotal(@Nullable ObservableField<SpannableString> SelectTotal) {
        // Uses slot 1 and bit 0x2, in the same way setSelectAll uses slot 0 and bit 0x1.
        updateRegistration(1, SelectTotal);
        this.mSelectTotal = SelectTotal;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(179);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Returning true tells the base
        // class that the binding is now dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeSelectAll((ObservableField) object, fieldId);
            case 1 :
                return onChangeSelectTotal((ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSelectAll(ObservableField<Boolean> SelectAll, int fieldId) {
        // fieldId 0 is what ObservableField sends when its value is replaced. Any other id is
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSelectTotal(ObservableField<SpannableString> SelectTotal, int fieldId) {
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
        // Copying and clearing under the lock means a change that arrives while views are updating
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField selectAll = mSelectAll;
        androidx.databinding.ObservableField selectTotal = mSelectTotal;
        java.lang.Boolean boolGet = null;
        int selectTvTextColor = 0;
        boolean boolGetJavaLangBooleanTrue = false;
        Drawable selectAndroidDrawableSelect = null;
        android.text.SpannableString selectTotalGet = null;

        if ((dirtyFlags & 0x5L) != 0) {

                // A null field leaves boolGet null, which safeUnbox turns into false, so the gray
                // colour and the multimedia_select icon are chosen.
                if (selectAll != null) {
                    // read selectAll.get()
                    boolGet = (java.lang.Boolean) selectAll.get();
                }

                // read safeUnbox(selectAll.get())
                boolGetJavaLangBooleanTrue = androidx.databinding.ViewDataBinding.safeUnbox(boolGet);
            if((dirtyFlags & 0x5L) != 0) {
                if(boolGetJavaLangBooleanTrue) {
                        dirtyFlags |= 0x50L;
                }
                else {
                        dirtyFlags |= 0x28L;
                }
            }

                // selected: base_blue, otherwise font_base_color_gray_new_second
                selectTvTextColor = getRoot().getContext().getResources().getColor((boolGetJavaLangBooleanTrue) ? R.color.base_blue : R.color.font_base_color_gray_new_second);
                // selected: multimedia_select_b, otherwise multimedia_select
                selectAndroidDrawableSelect = getRoot().getContext().getDrawable((boolGetJavaLangBooleanTrue) ? R.mipmap.multimedia_select_b : R.mipmap.multimedia_select);
            }
        // Example: after only setSelectTotal, dirtyFlags is 0x2. Then 0x2 & 0x5 is 0, so the
        // select views are left alone, while 0x2 & 0x6 is nonzero, so the text is read.
        if ((dirtyFlags & 0x6L) != 0) {

                if (selectTotal != null) {
                    // read selectTotal.get()
                    selectTotalGet = (android.text.SpannableString) selectTotal.get();
                }
        }
        // Views are written only after every value is read. If selectAll holds true, select gets
        // multimedia_select_b as its background and selectTv turns base_blue.
        if ((dirtyFlags & 0x5L) != 0) {

            ViewBindingAdapter.setBackground(this.select, selectAndroidDrawableSelect);
            this.selectTv.setTextColor(selectTvTextColor);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // A null selectTotal, or a null value inside it, passes null text to the adapter.
            TextViewBindingAdapter.setText(this.selectTotalTv, selectTotalGet);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll then replaces it with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
