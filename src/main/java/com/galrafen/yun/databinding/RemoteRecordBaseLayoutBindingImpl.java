/*
 * Drives two mode labels and their indicator icons from the observable Boolean type. setType or a
 * change inside the observable sets dirty bit 0x1, invalidateAll sets bit 0x2, and either bit
 * makes executeBindings read the value and then recolor, show or hide the four bound views.
 * mDirtyFlags is shared by these callers and read and written under a lock on this binding.
 */
package com.galrafen.yun.databinding;

import android.content.res.Resources;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;

import com.galrafen.yun.R;

public class RemoteRecordBaseLayoutBindingImpl extends RemoteRecordBaseLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only views reached by layout id are listed; slots 1 to 4 hold the four views whose tags
        // the constructor clears and whose color and visibility executeBindings sets.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.type_cl, 6);
        sViewsWithIds.put(R.id.gl, 7);
        sViewsWithIds.put(R.id.set_yun, 8);
        sViewsWithIds.put(R.id.video_cl, 9);
        sViewsWithIds.put(R.id.fl, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RemoteRecordBaseLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots cover the root at 0 plus slots 1 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private RemoteRecordBaseLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.FrameLayout) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (com.galrafen.yun.view.TitleViewForMediaPlay) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        this.cardModel.setTag(null);
        this.cardModelIm.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.yunModel.setTag(null);
        this.yunModelIm.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // 250 is the same id setType passes to notifyPropertyChanged; any other id returns false
        // and changes nothing.
        if (250 == variableId) {
            setType((ObservableField) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setType(@Nullable ObservableField<Boolean> Type) {
        // Registering under local id 0 routes later changes of this observable to onFieldChange
        // case 0 and drops the listener on any previously set field.
        updateRegistration(0, Type);
        this.mType = Type;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(250);
        // Setting bit 0x1 before requestRebind makes the scheduled executeBindings pick up the new
        // value.
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeType((ObservableField) object, fieldId);
        }
        return false;
    }
    /**
     * Any fieldId other than 0 returns false and sets no dirty bit, so no rebind follows from it.
     */
    private boolean onChangeType(ObservableField<Boolean> Type, int fieldId) {
        // 0 means every property of the observable changed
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
            // Copying and clearing the flags under the lock lets a change arriving during this
            // pass set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField type = mType;
        int typeCardModelIm = 0;
        int typeYunModelIm = 0;
        int typeCardModelColor = 0;
        int typeYunModelColor = 0;
        java.lang.Boolean typeBoolean = null;
        boolean typeBooleanBooleanFalse = false;

        if ((dirtyFlags & 0x3L) != 0) {
                if (type != null) {
                    // read type.get()
                    typeBoolean = ((java.lang.Boolean) type.get());
                }
                // A null observable or a null value unboxes to false, so the false branch below is
                // taken.
                typeBooleanBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(typeBoolean);
            if((dirtyFlags & 0x3L) != 0) {
                if(typeBooleanBooleanFalse) {
                        dirtyFlags |= 0x2a8L;
                }
                else {
                        dirtyFlags |= 0x154L;
                }
            }
                Resources resources = getRoot().getContext().getResources();
                // Example: type true gives yunModel base_blue, cardModel font_base_color_gray_new,
                // yunModelIm VISIBLE and cardModelIm GONE; false or null swaps each of these four.
                typeYunModelColor = ((typeBooleanBooleanFalse) ? (resources.getColor(R.color.base_blue)) : (resources.getColor(R.color.font_base_color_gray_new)));
                typeCardModelColor = ((typeBooleanBooleanFalse) ? (getRoot().getContext().getResources().getColor(R.color.font_base_color_gray_new)) : (getRoot().getContext().getResources().getColor(R.color.base_blue)));
                typeCardModelIm = ((typeBooleanBooleanFalse) ? View.GONE : View.VISIBLE);
                typeYunModelIm = ((typeBooleanBooleanFalse) ? View.VISIBLE : View.GONE);
        }
        // Setters run only when bit 0x1 or 0x2 was set, the same condition under which the values
        // above were computed; otherwise they keep their zero defaults and are not applied.
        if ((dirtyFlags & 0x3L) != 0) {
            this.cardModel.setTextColor(typeCardModelColor);
            this.cardModelIm.setVisibility(typeCardModelIm);
            this.yunModel.setTextColor(typeYunModelColor);
            this.yunModelIm.setVisibility(typeYunModelIm);
        }
    }
    /**
     * All bits set until the constructor's invalidateAll replaces them with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
