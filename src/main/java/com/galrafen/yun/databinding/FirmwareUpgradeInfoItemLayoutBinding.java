/*
 * Declares typed references to the two views of `firmware_upgrade_info_item_layout`, and offers
 * static `bind` and `inflate` entry points that obtain an instance through `ViewDataBinding`.
 * Without a component argument, each entry point forwards to its fuller overload with the default
 * component from `DataBindingUtil`.
 */
package com.galrafen.yun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;

public abstract class FirmwareUpgradeInfoItemLayoutBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tv;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView v1;

    /**
     * The parameter order here is root, `v1`, `tv`, component, unlike most `ViewDataBinding`
     * subclasses, which take the component first; callers must pass arguments in exactly this
     * order.
     */
    public FirmwareUpgradeInfoItemLayoutBinding(View _root
        , androidx.appcompat.widget.AppCompatImageView v1
        , androidx.appcompat.widget.AppCompatTextView tv
        , Object _bindingComponent
        ) {
        // 0 is the count of observable fields this binding tracks; it observes none.
        super(_bindingComponent, _root, 0);
        this.tv = tv;
        this.v1 = v1;
    }
    //bind
    public static FirmwareUpgradeInfoItemLayoutBinding bind(@NonNull View view) {
        // Takes the default component, so the result matches binding with no component given.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FirmwareUpgradeInfoItemLayoutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Attaches a binding to a view already inflated from this layout and casts the result to
        // this type.
        return (FirmwareUpgradeInfoItemLayoutBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.firmware_upgrade_info_item_layout);
    }
    //inflate
    @NonNull
    public static FirmwareUpgradeInfoItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FirmwareUpgradeInfoItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and no attachment, so the returned root view stands alone.
        return inflate(inflater, null, false, bindingComponent);
    }
    @NonNull
    public static FirmwareUpgradeInfoItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FirmwareUpgradeInfoItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates this layout and builds its binding in one step; `root` and `attachToRoot`
        // behave as in `LayoutInflater.inflate`.
        return (FirmwareUpgradeInfoItemLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.firmware_upgrade_info_item_layout, root, attachToRoot, bindingComponent);
    }
}
