/*
 * Concrete binding for the QR-display layout, which has no bound variables, so it only locates its
 * views. The constructor maps seven view slots, passes them to the base class and clears the root
 * tag. After that, executeBindings just zeroes the flag, because there is no data to push into the
 * views.
 */
package com.galrafen.yun.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;

public class AddDeviceForShowQrLayoutBindingImpl extends AddDeviceForShowQrLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root layout, and these six ids fill slots 1 to 6.
        sViewsWithIds.put(R.id.add_deicce_lan_qr_layout_tv2, 1);
        sViewsWithIds.put(R.id.add_deicce_lan_qr_layout_im, 2);
        sViewsWithIds.put(R.id.add_deicce_lan_qr_layout_tv, 3);
        sViewsWithIds.put(R.id.add_deicce_lan_qr_layout_tv3, 4);
        sViewsWithIds.put(R.id.next, 5);
        sViewsWithIds.put(R.id.add_deicce_lan_qr_layout_title, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AddDeviceForShowQrLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the root plus the six id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AddDeviceForShowQrLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers come from sViewsWithIds; for example, slot 2 is the image view and slot 6
        // the title. The order must match the base constructor's parameter order.
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[2]
            , (com.galrafen.yun.view.TitleViewForStandard) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is the only flag bit. It keeps hasPendingBindings true until the next
                // executeBindings clears it.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing was registered through updateRegistration, so there is never a field change to
        // report.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
