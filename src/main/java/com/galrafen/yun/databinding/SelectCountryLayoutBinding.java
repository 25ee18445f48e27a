package com.galrafen.yun.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aliyun.iot.aep.sdk.IoTSmart;
import com.galrafen.yun.R;

/**
 * Holds the views of select_country_layout and the country field. SelectCountryLayoutBindingImpl
 * supplies setCountry and the binding logic.
 */
public abstract class SelectCountryLayoutBinding extends ViewDataBinding {

    /**
     * Each view argument is stored unchanged in a final field. The subclass passes them from its
     * slot array in this parameter order, so any reordering here must be mirrored there.
     */
    public SelectCountryLayoutBinding(Object _bindingComponent, View _root
        , android.widget.TextView complete, androidx.recyclerview.widget.RecyclerView countryRv
        , com.galrafen.yun.view.TitleViewForSearch countryTitle, android.widget.FrameLayout fl
        , android.widget.TextView tv1, android.widget.TextView tv2
        , android.widget.TextView tv3, android.widget.TextView tv4
        , android.widget.TextView tv5) {
        super(_bindingComponent, _root, 1);
        this.complete = complete;
        this.countryRv = countryRv;
        this.countryTitle = countryTitle;
        this.fl = fl;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tv3 = tv3;
        this.tv4 = tv4;
        this.tv5 = tv5;
    }
    // variables
    public androidx.databinding.ObservableField<IoTSmart.Country> country;
    /**
     * This may return null until setCountry has been called with a field.
     */
    @Nullable
    public androidx.databinding.ObservableField<IoTSmart.Country> getCountry() {
        return country;
    }
    //getters and abstract setters
    public abstract void setCountry(@Nullable androidx.databinding.ObservableField<IoTSmart.Country> Country);
    @NonNull
    public final android.widget.TextView complete;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView countryRv;
    @NonNull
    public final com.galrafen.yun.view.TitleViewForSearch countryTitle;
    @NonNull
    public final android.widget.FrameLayout fl;
    @NonNull
    public final android.widget.TextView tv1;
    @NonNull
    public final android.widget.TextView tv2;
    @NonNull
    public final android.widget.TextView tv3;
    @NonNull
    public final android.widget.TextView tv4;
    @NonNull
    public final android.widget.TextView tv5;
    //Static Methods
    /**
     * Inflates the view hierarchy represented by the specified XML layout and binds to it.
     *
     * @return a binding to the view hierarchy represented by the layout.
     */
    @NonNull
    public static SelectCountryLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Uses the default component and inflates with no parent, attaching nothing.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the view hierarchy represented by the specified XML layout and binds to it.
     *
     * @param parent optional view to be the parent of the generated hierarchy if and only if
     *     <code>attachToParent</code> is true.
     * @return a binding to the view hierarchy represented by the layout.
     */
    @NonNull
    public static SelectCountryLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // parent is attached to only when attachToParent is true. Otherwise it may be null.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the view hierarchy represented by the specified XML layout and binds to it.
     *
     * @return a binding to the view hierarchy represented by the layout.
     */
    @Deprecated
    @NonNull
    public static SelectCountryLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // The layout id is fixed to select_country_layout. Any result other than this type or null
        // fails the cast.
        return ((SelectCountryLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.select_country_layout, null, false, component));
    }
    /**
     * Inflates the view hierarchy represented by the specified XML layout and binds to it.
     *
     * @param parent optional view to be the parent of the generated hierarchy if and only if
     *     <code>attachToParent</code> is true.
     * @return a binding to the view hierarchy represented by the layout.
     */
    @Deprecated
    @NonNull
    public static SelectCountryLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return ((SelectCountryLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.select_country_layout, parent, attachToParent, component));
    }
    /**
     * For a view already inflated from select_country_layout. Uses the default component.
     */
    public static SelectCountryLayoutBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SelectCountryLayoutBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return ((SelectCountryLayoutBinding)ViewDataBinding.bind(component, view, R.layout.select_country_layout));
    }
}
