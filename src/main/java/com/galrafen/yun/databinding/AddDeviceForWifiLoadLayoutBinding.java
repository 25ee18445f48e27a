/*
 * Holds typed references to the six views of the add_device_for_wifi_load_layout resource: a
 * CircleProgressView, a TitleViewForStandard and four TextViews. It also offers static bind and
 * inflate entry points. Every entry point ends in ViewDataBinding.bind or
 * ViewDataBinding.inflateInternal with that one layout id and casts the result to this type. The
 * overloads without a component argument first fetch DataBindingUtil.getDefaultComponent() and
 * pass it on. The fields are final and set once by the constructor, so callers can read them as
 * soon as bind or inflate returns.
 */
package com.galrafen.yun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;
import com.galrafen.yun.view.CircleProgressView;
import com.galrafen.yun.view.TitleViewForStandard;

public abstract class AddDeviceForWifiLoadLayoutBinding extends ViewDataBinding {

    @NonNull
    public final CircleProgressView addDeviceProcessLayoutCircleprogressview;

    @NonNull
    public final TitleViewForStandard addDeviceProcessLayoutTitle;

    @NonNull
    public final TextView addDeviceProcessLayoutTv;

    @NonNull
    public final TextView addDeviceProcessLayoutTv2;

    @NonNull
    public final TextView addDeviceProcessLayoutTv3;

    @NonNull
    public final TextView addDeviceProcessLayoutTv4;

    public AddDeviceForWifiLoadLayoutBinding(Object _bindingComponent, View _root,
        CircleProgressView addDeviceProcessLayoutCircleprogressview,
        TitleViewForStandard addDeviceProcessLayoutTitle,
        TextView addDeviceProcessLayoutTv,
        TextView addDeviceProcessLayoutTv2,
        TextView addDeviceProcessLayoutTv3,
        TextView addDeviceProcessLayoutTv4) {
        // The 0 is the number of observable fields this binding watches, so no change listeners
        // are ever registered for it.
        super(_bindingComponent, _root, 0);
        this.addDeviceProcessLayoutCircleprogressview = addDeviceProcessLayoutCircleprogressview;
        this.addDeviceProcessLayoutTitle = addDeviceProcessLayoutTitle;
        this.addDeviceProcessLayoutTv = addDeviceProcessLayoutTv;
        this.addDeviceProcessLayoutTv2 = addDeviceProcessLayoutTv2;
        this.addDeviceProcessLayoutTv3 = addDeviceProcessLayoutTv3;
        this.addDeviceProcessLayoutTv4 = addDeviceProcessLayoutTv4;
    }

    /**
     * Wraps a view that was already inflated from this layout rather than inflating a new one.
     */
    public static AddDeviceForWifiLoadLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AddDeviceForWifiLoadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AddDeviceForWifiLoadLayoutBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The component goes first in this call and the view second, the reverse of this method's
        // own parameter order.
        return (AddDeviceForWifiLoadLayoutBinding)ViewDataBinding.bind(component, view, R.layout.add_device_for_wifi_load_layout);
    }

    @NonNull
    public static AddDeviceForWifiLoadLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. When root is non-null and attachToRoot is false,
        // LayoutInflater uses root only to build layout parameters and does not add the view to
        // it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AddDeviceForWifiLoadLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        return (AddDeviceForWifiLoadLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.add_device_for_wifi_load_layout, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static AddDeviceForWifiLoadLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller must add the returned root view
        // to a hierarchy itself.
        return (AddDeviceForWifiLoadLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.add_device_for_wifi_load_layout, null, false, component);
    }
}
