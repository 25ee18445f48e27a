/*
 * Abstract binding for the i8h_search_adapter_layout row. It holds fifteen view references, which
 * a subclass constructor passes in, and one nullable IPConnnectionSearchBean variable. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with that layout, and every bind
 * overload ends in ViewDataBinding.bind; each result is cast to this type. Callers hand over the
 * bean through the abstract setBean. The implementation below stores the bean, marks it dirty and
 * schedules a rebind, while getBean only reads the field back.
 */
package com.galrafen.yun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.i8h.ipconnection.bean.IPConnnectionSearchBean;
import com.galrafen.yun.R;

public abstract class I8hSearchAdapterLayoutBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView ip;

    @NonNull
    public final AppCompatTextView ip1;

    @NonNull
    public final AppCompatTextView ip2;

    @NonNull
    public final ConstraintLayout ipSearchAdapterLayoutRoot;

    @NonNull
    public final AppCompatImageView ipSearchAdapterLayoutSelect;

    @NonNull
    public final AppCompatImageView ipSearchAdapterLayoutType;

    @NonNull
    public final AppCompatTextView password;

    @NonNull
    public final AppCompatTextView password1;

    @NonNull
    public final AppCompatTextView password2;

    @NonNull
    public final AppCompatTextView sn;

    @NonNull
    public final AppCompatTextView sn1;

    @NonNull
    public final AppCompatTextView sn2;

    @NonNull
    public final AppCompatTextView username;

    @NonNull
    public final AppCompatTextView username1;

    @NonNull
    public final AppCompatTextView username2;

    /**
     * Written by setBean in the subclass. Assigning this public field directly skips the dirty
     * flag and the rebind request, so the text views would keep their old values.
     */
    public IPConnnectionSearchBean bean;

    public I8hSearchAdapterLayoutBinding(Object _bindingComponent, View _root,
            AppCompatTextView ip, AppCompatTextView ip1,
            AppCompatTextView ip2, ConstraintLayout ipSearchAdapterLayoutRoot,
            AppCompatImageView ipSearchAdapterLayoutSelect,
            AppCompatImageView ipSearchAdapterLayoutType, AppCompatTextView password,
            AppCompatTextView password1, AppCompatTextView password2, AppCompatTextView sn,
            AppCompatTextView sn1, AppCompatTextView sn2, AppCompatTextView username,
            AppCompatTextView username1, AppCompatTextView username2) {
        // The 0 is the count of observed local fields. The bean is a plain object, so no change
        // listeners are registered and nothing inside it is watched.
        super(_bindingComponent, _root, 0);
        this.ip = ip;
        this.ip1 = ip1;
        this.ip2 = ip2;
        this.ipSearchAdapterLayoutRoot = ipSearchAdapterLayoutRoot;
        this.ipSearchAdapterLayoutSelect = ipSearchAdapterLayoutSelect;
        this.ipSearchAdapterLayoutType = ipSearchAdapterLayoutType;
        this.password = password;
        this.password1 = password1;
        this.password2 = password2;
        this.sn = sn;
        this.sn1 = sn1;
        this.sn2 = sn2;
        this.username = username;
        this.username1 = username1;
        this.username2 = username2;
    }

    /**
     * Accepts null. A null bean still marks the binding dirty, and the four text views are then
     * filled from whatever the search util returns for null.
     */
    public abstract void setBean(@Nullable IPConnnectionSearchBean bean);

    @Nullable
    public IPConnnectionSearchBean getBean() {
        return bean;
    }

    @NonNull
    public static I8hSearchAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the component registered with DataBindingUtil as the default, which is null when
        // none has been set.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static I8hSearchAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout params. With true, the inflated view
        // is also added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static I8hSearchAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (I8hSearchAdapterLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.i8h_search_adapter_layout, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static I8hSearchAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and no attach, so the returned root view gets no layout params
        // from a container.
        return (I8hSearchAdapterLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.i8h_search_adapter_layout, null, false, component);
    }

    public static I8hSearchAdapterLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static I8hSearchAdapterLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view that already exists instead of inflating a new one. The view must come from
        // i8h_search_adapter_layout for the mapping and the cast to match.
        return (I8hSearchAdapterLayoutBinding) ViewDataBinding.bind(component, view, R.layout.i8h_search_adapter_layout);
    }
}
