/*
 * Binds the day view of the multimedia details layout to three observable fields and a bean. Each
 * field setter registers its field in a numbered slot, sets a dirty bit and asks for a rebind.
 * Change callbacks from registered fields come back through onFieldChange and set the same bits.
 * executeBindings later takes and clears the bits under the object's lock, then updates only the
 * views whose bits are set: the edit view's visibility from titleShow, the select background and
 * text color from selectAll, and the total text from selectTotal. Bits 0x1, 0x2 and 0x4 track the
 * three fields, 0x8 the bean, and 0x10 a full refresh from invalidateAll.
 */
package com.galrafen.yun.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrafen.yun.R;

public class MultimediaFileDetailsDayLayoutBindingImpl extends MultimediaFileDetailsDayLayoutBinding {

    /**
     * The layout has no included sub-layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to their slots in the bindings array, here slots 5 through 18. Slots 0
        // to 4 hold the views that carry bound expressions, and those are located by their binding
        // tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.rv, 6);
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

    public MultimediaFileDetailsDayLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 19 covers slots 0 to 18, one past the highest slot in sViewsWithIds. Adding an
        // id with a higher slot needs this count raised to match.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private MultimediaFileDetailsDayLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Hands the views found by mapBindings to the parent in its parameter order and casts each
        // slot to its widget type. A slot that points at the wrong widget throws
        // ClassCastException here.
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.FrameLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (com.galrafen.yun.view.TitleViewForStandard) bindings[5]
            );
        // Clears the binding tags on the five expression-bound views once the fields hold them,
        // since the tags were only needed to find the views during mapping.
        this.edit.setTag(null);
        this.root.setTag(null);
        this.select.setTag(null);
        this.selectTotalTv.setTag(null);
        this.selectTv.setTag(null);
        // Tags the root with this binding so it can be looked up from the view later.
        // invalidateAll then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x10 alone. 0x10 falls inside each of the masks 0x11,
                // 0x12 and 0x14 tested in executeBindings, so the next pass rebinds every view.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including the 0x10 from invalidateAll, means executeBindings still has work
        // to do.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id not listed, so a caller setting variables generically can tell
        // the value was not taken. Each listed id is also the id its setter passes to
        // notifyPropertyChanged.
        boolean variableSet = true;
        if (178 == variableId) {
            setSelectAll((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else if (241 == variableId) {
            setTitleShow((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else if (179 == variableId) {
            setSelectTotal((androidx.databinding.ObservableField<android.text.SpannableString>) variable);
        }
        else if (29 == variableId) {
            setBean((com.galrafen.yun.bean.MediaFileListBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSelectAll(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> selectAll) {
        // Slot 0 here must match case 0 in onFieldChange, so that changes to the field come back as
        // onChangeSelectAll.
        updateRegistration(0, selectAll);
        this.mSelectAll = selectAll;
        // Bit 0x1 makes the next executeBindings re-read selectAll and refresh the select image
        // and the text color.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(178);
        requestRebind();
    }

    @Override
    public void setTitleShow(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> titleShow) {
        // Slot 1 pairs with case 1 in onFieldChange. updateRegistration drops the listener on any
        // field held in this slot before it listens to the new one.
        updateRegistration(1, titleShow);
        this.mTitleShow = titleShow;
        synchronized(this) {
            // Bit 0x2 feeds the 0x12 mask, which controls only the edit view's visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(241);
        requestRebind();
    }

    @Override
    public void setSelectTotal(@Nullable androidx.databinding.ObservableField<android.text.SpannableString> selectTotal) {
        // Slot 2 pairs with case 2 in onFieldChange, and bit 0x4 feeds the 0x14 mask used for the
        // total text.
        updateRegistration(2, selectTotal);
        this.mSelectTotal = selectTotal;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(179);
        requestRebind();
    }

    @Override
    public void setBean(@Nullable com.galrafen.yun.bean.MediaFileListBean bean) {
        this.mBean = bean;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches a change callback by the slot number the field was registered under.
        // Returning true tells the binding that a rebind is needed; false means the change is
        // ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeSelectAll((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeTitleShow((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeSelectTotal((androidx.databinding.ObservableField<android.text.SpannableString>) object, fieldId);
            case 3 :
                return onChangeBean((com.galrafen.yun.bean.MediaFileListBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSelectAll(androidx.databinding.ObservableField<java.lang.Boolean> SelectAll, int fieldId) {
        // Only a whole-field change marks bit 0x1, and ObservableField reports a set as BR._all.
        // Any other field id is ignored and returns false.
        if (fieldId == com.galrafen.yun.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleShow(androidx.databinding.ObservableField<java.lang.Boolean> TitleShow, int fieldId) {
        // Follows the same rule as selectAll, but marks bit 0x2.
        if (fieldId == com.galrafen.yun.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSelectTotal(androidx.databinding.ObservableField<android.text.SpannableString> SelectTotal, int fieldId) {
        if (fieldId == com.galrafen.yun.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBean(com.galrafen.yun.bean.MediaFileListBean Bean, int fieldId) {
        if (fieldId == com.galrafen.yun.BR._all) {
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
        // Copies and clears the bits under the lock. A change that arrives while views are being
        // updated then sets fresh bits for another pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.Boolean> selectAll = mSelectAll;
        boolean selectAllGet = false;
        androidx.databinding.ObservableField<java.lang.Boolean> titleShow = mTitleShow;
        androidx.databinding.ObservableField<android.text.SpannableString> selectTotal = mSelectTotal;
        android.graphics.drawable.Drawable selectjavaLangObjectNullSelectMipmapMultimediaSelectBMipmapMultimediaSelect = null;
        int selectTvColor = 0;
        android.text.SpannableString selectTotalGet = null;
        int titleShowViewGONEViewVISIBLE = 0;
        boolean titleShowGetBooleanTrueBooleanFalse = false;

        // Mask 0x11 matches selectAll's bit or the full-refresh bit. A null field or a null value
        // unboxes to false, which gives the unselected image and the gray color.
        if ((dirtyFlags & 0x11L) != 0) {
                // read selectAll.get()
                selectAllGet = safeUnbox(selectAll != null ? selectAll.get() : null);

                if((dirtyFlags & 0x11L) != 0) {
                    if(selectAllGet) {
                            dirtyFlags |= 0x500L;
                    }
                    else {
                            dirtyFlags |= 0x280L;
                    }
                }

                // read selectAll.get() ? mipmap/multimedia_select_b : mipmap/multimedia_select
                selectjavaLangObjectNullSelectMipmapMultimediaSelectBMipmapMultimediaSelect = getRoot().getContext().getDrawable(selectAllGet ? R.mipmap.multimedia_select_b : R.mipmap.multimedia_select);
                // read selectAll.get() ? color/base_blue : color/font_base_color_gray_new_second
                selectTvColor = selectAllGet ? getRoot().getContext().getResources().getColor(R.color.base_blue) : getRoot().getContext().getResources().getColor(R.color.font_base_color_gray_new_second);
        }
        // Mask 0x12 matches titleShow's bit or the full-refresh bit, and a null field or value
        // counts as false, leaving the edit view VISIBLE. For example, if only setTitleShow ran,
        // the bits are 0x2, and since 0x2 & 0x11 and 0x2 & 0x14 are zero, only the edit view is
        // touched.
        if ((dirtyFlags & 0x12L) != 0) {
                // read titleShow.get()
                titleShowGetBooleanTrueBooleanFalse = safeUnbox(titleShow != null ? titleShow.get() : null);

                if((dirtyFlags & 0x12L) != 0) {
                    if(titleShowGetBooleanTrueBooleanFalse) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                // read titleShow.get() ? View.GONE : View.VISIBLE
                titleShowViewGONEViewVISIBLE = (titleShowGetBooleanTrueBooleanFalse ? android.view.View.GONE : android.view.View.VISIBLE);
        }
        // If the field itself is null, selectTotalGet stays null and the total view receives null
        // text.
        if ((dirtyFlags & 0x14L) != 0) {
            if (selectTotal != null) {
                // read selectTotal.get()
                selectTotalGet = selectTotal.get();
            }
        }
        // Views are written only after all values are read. Each write uses the same mask as the
        // read that produced its value, so a view changes only when its input changed or a full
        // refresh was requested.
        if ((dirtyFlags & 0x12L) != 0) {
            this.edit.setVisibility(titleShowViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.select, selectjavaLangObjectNullSelectMipmapMultimediaSelectBMipmapMultimediaSelect);
            this.selectTv.setTextColor(selectTvColor);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.selectTotalTv, selectTotalGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
