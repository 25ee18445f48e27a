/*
 * Shows the image view in slot 1 when an observable boolean holds true, and hides it with
 * View.GONE otherwise, including when the field or its value is null. setSelect() and changes to
 * the field raise bit 0x1, and invalidateAll() sets 0x2. executeBindings() takes and clears both
 * under the lock before setting the visibility.
 */
package com.galrafen.yun.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;

/**
 * Dirty bits: 0x1 select, 0x2 full rebind. The 0x3 mask in executeBindings() fires on either.
 */
public class ShareDeviceForChannelLayoutBindingImpl extends ShareDeviceForChannelLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 6 are reached by id. Slot 0 (the root) and slot 1 (the image view) are absent
        // here and have their tags cleared in the constructor.
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.v1, 3);
        sViewsWithIds.put(R.id.select_all_time, 4);
        sViewsWithIds.put(R.id.v2, 5);
        sViewsWithIds.put(R.id.rv, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;

    public ShareDeviceForChannelLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots, 0 to 6, matching the highest index cast below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ShareDeviceForChannelLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's order: slot 6 goes first as rv, and slot 4
        // second as selectAllTime.
        super(bindingComponent, root
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.galrafen.yun.view.TitleViewForStandard) bindings[2]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // This image view is held here rather than in the parent. It is the only view whose state
        // this binding changes.
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2, dropping any pending 0x1; mask 0x3 still includes the select read.
                mDirtyFlags = 0x2l;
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
        // 177 matches the id that setSelect() sends to notifyPropertyChanged().
        if (177 == variableId) {
            setSelect((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelect(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> Select) {
        // Slot 0 here must match case 0 in onFieldChange().
        updateRegistration(0, Select);
        this.select = Select;
        synchronized(this) {
            // Bit 0x1 alone satisfies mask 0x3, so only the visibility is rewritten.
            mDirtyFlags |= 0x1l;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSelect((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSelect(androidx.databinding.ObservableField<java.lang.Boolean> select, int fieldId) {
        // Only fieldId 0 dirties the binding; other ids return false without touching the flags.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1l;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change during this pass
            // schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.Boolean> select = this.select;
        boolean selectGet = false;
        int mboundView1VisibilityAndroidViewViewVISIBLEAndroidViewViewGONE = 0;

        // safeUnbox turns a missing field or a null value into false.
        if ((dirtyFlags & 0x3l) != 0) {



                    // read select.get()
                    selectGet = ViewDataBinding.safeUnbox(select != null? select.get() : null);
            if((dirtyFlags & 0x3l) != 0) {
                if(selectGet) {
                        dirtyFlags |= 0x8l;
                }
                else {
                        dirtyFlags |= 0x4l;
                }
            }


                    // read select.get() ? View.VISIBLE : View.GONE
                    mboundView1VisibilityAndroidViewViewVISIBLEAndroidViewViewGONE = ((selectGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // For example, select holding true gives View.VISIBLE, while false or null gives
        // View.GONE. The write uses the same mask as the read.
        if ((dirtyFlags & 0x3l) != 0) {

            this.mboundView1.setVisibility(mboundView1VisibilityAndroidViewViewVISIBLEAndroidViewViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
