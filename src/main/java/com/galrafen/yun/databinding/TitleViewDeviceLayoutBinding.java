/*
 * Declares the device title bar binding: public references to the layout's views, three observable
 * variables, and the ways to obtain an instance. The views are handed in once through the
 * constructor and are final. The variables are set only through the abstract setters, which the
 * implementation class uses to register them for change tracking and schedule a rebind. Every
 * static inflate and bind method resolves to R.layout.title_view_device_layout. The overloads
 * without a component pass DataBindingUtil's default component.
 */
package com.galrafen.yun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;

public abstract class TitleViewDeviceLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ImageView addDevice;
    @NonNull
    public final TextView cancle;
    @NonNull
    public final ImageView clear;
    @NonNull
    public final ConstraintLayout dropdown;
    @NonNull
    public final TextView ipModel;
    @NonNull
    public final TextView p2pModel;
    @NonNull
    public final ImageView sacnQrCode;
    @NonNull
    public final EditText search;
    @NonNull
    public final ConstraintLayout searchCl;
    @NonNull
    public final ImageView searchDevice;
    @NonNull
    public final ImageView searchIm;
    @NonNull
    public final ConstraintLayout titleTv;
    /**
     * These are raw-typed holders read back by the getters. Assigning them directly skips the
     * observer registration and rebind that the setters perform, so the views would not follow the
     * new value.
     */
    public ObservableField dropDownState;
    public ObservableField searchText;
    public ObservableField type;
    public TitleViewDeviceLayoutBinding(Object _bindingComponent, View _root, ImageView addDevice
        , TextView cancle
        , ImageView clear
        , ConstraintLayout dropdown
        , TextView ipModel
        , TextView p2pModel
        , ImageView sacnQrCode
        , EditText search
        , ConstraintLayout searchCl
        , ImageView searchDevice
        , ImageView searchIm
        , ConstraintLayout titleTv
    ) {
        // 3 is the number of observable slots the base class reserves. The implementation
        // registers its fields as local ids 0 to 2, so this count must grow with any new
        // observable variable.
        super(_bindingComponent, _root, 3);
        this.addDevice = addDevice;
        this.cancle = cancle;
        this.clear = clear;
        this.dropdown = dropdown;
        this.ipModel = ipModel;
        this.p2pModel = p2pModel;
        this.sacnQrCode = sacnQrCode;
        this.search = search;
        this.searchCl = searchCl;
        this.searchDevice = searchDevice;
        this.searchIm = searchIm;
        this.titleTv = titleTv;
    }
    public abstract void setDropDown(@Nullable ObservableField<Boolean> dropDown);
    @Nullable
    public ObservableField<Boolean> getDropDown() {
        // The getter names differ from their backing fields. Each getter returns whatever its
        // setter last stored, or null before any set.
        return dropDownState;
    }
    public abstract void setSearch(@Nullable ObservableField<String> search);
    @Nullable
    public ObservableField<String> getSearch() {
        return searchText;
    }
    public abstract void setType(@Nullable ObservableField<Boolean> type);
    @Nullable
    public ObservableField<Boolean> getType() {
        return type;
    }
    @Deprecated
    @NonNull
    public static TitleViewDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (TitleViewDeviceLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.title_view_device_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static TitleViewDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the deprecated overload with the default component, which inflates with no
        // parent and no attachment.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TitleViewDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies layout parameters, and the view is added to root only when attachToRoot is
        // true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static TitleViewDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (TitleViewDeviceLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.title_view_device_layout, null, false, bindingComponent);
    }
    public static TitleViewDeviceLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static TitleViewDeviceLayoutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id tells the base class which binding to build, and the result is cast to
        // this base type.
        return (TitleViewDeviceLayoutBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.title_view_device_layout);
    }
}
