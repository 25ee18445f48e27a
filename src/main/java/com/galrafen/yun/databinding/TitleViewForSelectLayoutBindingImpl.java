/*
 * Styles a two-option selector title. setType() observes its field as local id 1 and sets dirty
 * bit 0x2. The next executeBindings() reads the field's Boolean once, then sets the background and
 * text colour of both option views from it together.
 */
package com.galrafen.yun.databinding;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.galrafen.yun.R;

/**
 * Binds the selector title. Only mType drives the views, and executeBindings() never reads imRightShow.
 */
public class TitleViewForSelectLayoutBindingImpl extends TitleViewForSelectLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the non-bound views are looked up by id, into slots 3 to 6. mapBindings fills slots
        // 0, 1 and 2 itself.
        sViewsWithIds.put(R.id.select, 3);
        sViewsWithIds.put(R.id.guideline, 4);
        sViewsWithIds.put(R.id.tv_right, 5);
        sViewsWithIds.put(R.id.tv_left, 6);
    }

    @NonNull
    private final ConstraintLayout mboundView0;

    public TitleViewForSelectLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root, the two option views and the four id lookups.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private TitleViewForSelectLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The super parameter order is guideline, select, selectTvLeft, selectTvRight, tvLeft,
        // tvRight, which maps to slots 4, 3, 1, 2, 6, 5.
        super(bindingComponent, root
            , (Guideline) bindings[4]
            , (ConstraintLayout) bindings[3]
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[5]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.selectTvLeft.setTag(null);
        this.selectTvRight.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside the 0x6 mask tested by executeBindings(), so a full invalidate restyles both
                // options.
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

    // 90 and 250 are the binding variable ids of imrightshow and type
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (90 == variableId) {
            setImrightshow((ObservableField) variable);
        }
        else if (250 == variableId) {
            setType((ObservableField) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setImrightshow(@Nullable ObservableField<Boolean> ImRightShow) {
        // Only the reference is stored: no updateRegistration, dirty bit or rebind. No listener is
        // attached to local field 0, so this setter never leads to onChangeImrightshow.
        this.imRightShow = ImRightShow;
    }
    @Override
    public void setType(@Nullable ObservableField<Boolean> Type) {
        // The 1 passed here matches case 1 in onFieldChange(), which routes to onChangeType.
        updateRegistration(1, Type);
        this.mType = Type;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(250);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeImrightshow((ObservableField) object, fieldId);
            case 1 :
                return onChangeType((ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeImrightshow(ObservableField<Boolean> ImrightshowObj, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 lies outside the 0x6 mask, so even when it is set this bit restyles
                    // nothing.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeType(ObservableField<Boolean> typeObj, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read into a local once, so both options in a pass are styled from the same
        // value.
        ObservableField type = mType;
        Drawable leftBackground = null;
        Drawable rightBackground = null;
        int leftTextColor = 0;
        int rightTextColor = 0;

        // After setType() the flags are 0x2, and 0x2 & 0x6 is nonzero. After invalidateAll() they
        // are 0x4, which also matches. Either way both options are restyled together.
        if ((dirtyFlags & 0x6L) != 0) {
                // A null field, or a null value inside it, unboxes to false and selects the right
                // option.
                boolean typeGetBoxed = ViewDataBinding.safeUnbox(type != null ? (Boolean) type.get() : null);
                if(typeGetBoxed) {
                        dirtyFlags |= 0x550L;
                }
                else {
                        dirtyFlags |= 0x2a8L;
                }
            // With true, the left option gets the blue rounded background and white text, and the
            // right gets no background and font_base_color_new text. False gives the mirror image.
            rightBackground = ((typeGetBoxed) ? (null) : (AppCompatResources.getDrawable(selectTvRight.getContext(), R.drawable.rounded_rectangle_blue_base_8)));
            Resources resources = getRoot().getContext().getResources();
            leftTextColor = ((typeGetBoxed) ? (resources.getColor(R.color.white)) : (resources.getColor(R.color.font_base_color_new)));
            rightTextColor = ((typeGetBoxed) ? (getRoot().getContext().getResources().getColor(R.color.font_base_color_new)) : (getRoot().getContext().getResources().getColor(R.color.white)));
            // On false, leftBackground stays null, so the left option's background is cleared
            // rather than kept from an earlier pass.
            if (typeGetBoxed) {
                leftBackground = AppCompatResources.getDrawable(selectTvLeft.getContext(), R.drawable.rounded_rectangle_blue_base_8);
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // All four setters run together, so the two options never show mixed states.
            ViewBindingAdapter.setBackground(this.selectTvLeft, leftBackground);
            this.selectTvLeft.setTextColor(leftTextColor);
            ViewBindingAdapter.setBackground(this.selectTvRight, rightBackground);
            this.selectTvRight.setTextColor(rightTextColor);
        }
    }
    /**
     * Replaced by 0x4 when the constructor calls invalidateAll().
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
