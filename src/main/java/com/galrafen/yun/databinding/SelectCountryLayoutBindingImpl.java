/*
 * Writes the selected country's area name, passed through Utils.taiWanName, into tv4 from an
 * observable Country field. setCountry() and changes to the field raise bit 0x1, invalidateAll()
 * sets 0x2, and executeBindings() takes and clears the bits under the lock before writing. tv4 is
 * the only view this class writes to; the other views are only mapped so the parent class can
 * expose them.
 */
package com.galrafen.yun.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;

/**
 * Dirty bits: 0x1 country, 0x2 full rebind. The 0x3 mask in executeBindings() fires on either.
 */
public class SelectCountryLayoutBindingImpl extends SelectCountryLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // tv4 has no entry here: it sits in slot 1 and has its tag cleared in the constructor.
        // Slot 6 holds the view with id R.id.tv5.
        sViewsWithIds.put(R.id.country_title, 2);
        sViewsWithIds.put(R.id.tv1, 3);
        sViewsWithIds.put(R.id.tv2, 4);
        sViewsWithIds.put(R.id.tv3, 5);
        sViewsWithIds.put(R.id.tv5, 6);
        sViewsWithIds.put(R.id.country_rv, 7);
        sViewsWithIds.put(R.id.complete, 8);
        sViewsWithIds.put(R.id.fl, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SelectCountryLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots, 0 to 9, matching the highest index cast below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private SelectCountryLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's order, not slot order: slot 1 is passed as tv4
        // and slot 6 as tv5.
        super(bindingComponent, root
            , (android.widget.TextView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.galrafen.yun.view.TitleViewForSearch) bindings[2]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            );
        // The root layout is kept only so its tag can be cleared; no binding writes to it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tv4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns, so a pending bit 0x1 is replaced, but mask 0x3 still covers the
                // country read.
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
        // 53 is the same id that setCountry() passes to notifyPropertyChanged().
        if (53 == variableId) {
            setCountry((androidx.databinding.ObservableField<com.aliyun.iot.aep.sdk.IoTSmart.Country>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCountry(@Nullable androidx.databinding.ObservableField<com.aliyun.iot.aep.sdk.IoTSmart.Country> Country) {
        // Slot 0 here must match case 0 in onFieldChange().
        updateRegistration(0, Country);
        this.country = Country;
        synchronized(this) {
            // Replacing the field object, even with one holding the same country, sets bit 0x1 and
            // rewrites tv4.
            mDirtyFlags |= 0x1l;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCountry((androidx.databinding.ObservableField<com.aliyun.iot.aep.sdk.IoTSmart.Country>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCountry(androidx.databinding.ObservableField<com.aliyun.iot.aep.sdk.IoTSmart.Country> country, int fieldId) {
        // Only fieldId 0 dirties the binding; other ids return false.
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
            // Clearing under the lock lets a change made during the pass schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<com.aliyun.iot.aep.sdk.IoTSmart.Country> country = this.country;
        java.lang.String countryAreaName = null;
        java.lang.String taiWanNameCountryAreaName = null;
        com.aliyun.iot.aep.sdk.IoTSmart.Country countryGet = null;

        if ((dirtyFlags & 0x3l) != 0) {

                    // read country.get()
                    countryGet = (country != null? country.get() : null);

                // A missing field or a null country leaves countryAreaName null, and
                // Utils.taiWanName is still called, with null.
                if (countryGet != null) {
                    // read country.get().areaName
                    countryAreaName = countryGet.areaName;
                }


                // read Utils.taiWanName(country.get().areaName)
                taiWanNameCountryAreaName = com.galrafen.yun.util.Utils.taiWanName(countryAreaName);
        }
        if ((dirtyFlags & 0x3l) != 0) {

            // tv4 is written on a country change or a full rebind, using the same mask as the read
            // above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv4, taiWanNameCountryAreaName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
