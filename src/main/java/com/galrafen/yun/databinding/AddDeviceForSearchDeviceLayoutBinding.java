/*
 * Typed view holder for add_device_for_search_device_layout, which, unlike the other add-device
 * layouts, tracks three observable fields: schedule (Integer), status (String) and sureshow
 * (Boolean). The six views are final fields fixed in the constructor, while the observables sit in
 * public mutable fields that start null. Subclasses supply the abstract setters, and the getters
 * simply return the current field. The static bind and inflate overloads route through
 * ViewDataBinding.bind or ViewDataBinding.inflateInternal with this layout id, using
 * DataBindingUtil.getDefaultComponent() as the default component.
 */
package com.galrafen.yun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;
import com.galrafen.yun.view.RadarView;
import com.galrafen.yun.view.TitleViewForStandard;

public abstract class AddDeviceForSearchDeviceLayoutBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout fl;

    @NonNull
    public final RadarView ratingBar;

    @NonNull
    public final AppCompatTextView schedule;

    @NonNull
    public final AppCompatTextView status;

    @NonNull
    public final AppCompatTextView sure;

    @NonNull
    public final TitleViewForStandard title;

    /**
     * Raw ObservableField types; the typed getters below return them through an unchecked
     * conversion.
     */
    public ObservableField scheduleObservable;

    public ObservableField statusObservable;

    public ObservableField sureshowObservable;

    public AddDeviceForSearchDeviceLayoutBinding(Object _bindingComponent, View _root,
            FrameLayout fl, RadarView ratingBar, AppCompatTextView schedule,
            AppCompatTextView status, AppCompatTextView sure, TitleViewForStandard title) {
        // 3 is the local field count, one slot for each observable field (schedule, status,
        // sureshow) that ViewDataBinding can listen to.
        super(_bindingComponent, _root, 3);
        this.fl = fl;
        this.ratingBar = ratingBar;
        this.schedule = schedule;
        this.status = status;
        this.sure = sure;
        this.title = title;
    }

    public static AddDeviceForSearchDeviceLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AddDeviceForSearchDeviceLayoutBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AddDeviceForSearchDeviceLayoutBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (AddDeviceForSearchDeviceLayoutBinding)ViewDataBinding.bind(component, view, R.layout.add_device_for_search_device_layout);
    }

    @NonNull
    public static AddDeviceForSearchDeviceLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AddDeviceForSearchDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (AddDeviceForSearchDeviceLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.add_device_for_search_device_layout, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static AddDeviceForSearchDeviceLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflated with no parent and not attached, so the caller must add the root view.
        return (AddDeviceForSearchDeviceLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.add_device_for_search_device_layout, null, false, component);
    }

    /**
     * Abstract: the concrete binding decides how the new field is stored and whether a rebind
     * follows. The annotation allows null.
     */
    public abstract void setSchedule(@Nullable ObservableField<Integer> schedule);

    @Nullable
    public ObservableField<Integer> getSchedule() {
        // Returns null until a setter or a direct assignment has stored a field.
        return scheduleObservable;
    }

    public abstract void setStatus(@Nullable ObservableField<String> status);

    @Nullable
    public ObservableField<String> getStatus() {
        return statusObservable;
    }

    /**
     * Same contract as setSchedule, for the Boolean field read back by getSureshow.
     */
    public abstract void setSureshow(@Nullable ObservableField<Boolean> sureshow);

    @Nullable
    public ObservableField<Boolean> getSureshow() {
        return sureshowObservable;
    }
}
