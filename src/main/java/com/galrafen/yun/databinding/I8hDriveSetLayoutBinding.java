/*
 * Gives typed access to the views of the drive settings layout and holds a nullable DriveSetBean
 * variable. The static bind and inflate methods resolve R.layout.i8h_drive_set_layout through
 * ViewDataBinding and cast the result to this type. Each default-component overload delegates to
 * the overload that takes an explicit component. setBean is abstract, so the subclass decides how
 * assigning a bean marks views for refresh.
 */
package com.galrafen.yun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;
import com.galrafen.yun.bean.DriveSetBean;
import com.galrafen.yun.view.TitleViewForStandard;

public abstract class I8hDriveSetLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout alarmTimeCl;
    /**
     * Read through getBean and assigned by the subclass's setBean; writing it directly skips
     * observer registration and rebinding.
     */
    public DriveSetBean bean;
    @NonNull
    public final ConstraintLayout lightAlarmCl;
    @NonNull
    public final TextView micTv;
    @NonNull
    public final TextView micTv2;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final SeekBar seekbarMic;
    @NonNull
    public final ConstraintLayout soundAlarmCl;
    @NonNull
    public final TitleViewForStandard title;

    public I8hDriveSetLayoutBinding(Object bindingComponent, View view, ConstraintLayout alarmTimeCl, ConstraintLayout lightAlarmCl, TextView micTv, TextView micTv2, ConstraintLayout root, SeekBar seekbarMic, ConstraintLayout soundAlarmCl, TitleViewForStandard title) {
        // The 1 reserves one observed-field slot in ViewDataBinding, which the bean occupies.
        super(bindingComponent, view, 1);
        this.alarmTimeCl = alarmTimeCl;
        this.lightAlarmCl = lightAlarmCl;
        this.micTv = micTv;
        this.micTv2 = micTv2;
        this.root = root;
        this.seekbarMic = seekbarMic;
        this.soundAlarmCl = soundAlarmCl;
        this.title = title;
    }

    public static I8hDriveSetLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static I8hDriveSetLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public DriveSetBean getBean() {
        return this.bean;
    }

    /**
     * Implementations must register the bean for change callbacks as well as store it; null is
     * accepted and renders the unbound defaults.
     */
    public abstract void setBean(@Nullable DriveSetBean driveSetBean);

    @Deprecated
    public static I8hDriveSetLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the binding that ViewDataBinding maps to this layout id is this
        // class.
        return (I8hDriveSetLayoutBinding) ViewDataBinding.bind(component, view, R.layout.i8h_drive_set_layout);
    }

    @NonNull
    public static I8hDriveSetLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static I8hDriveSetLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object component) {
        return (I8hDriveSetLayoutBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.i8h_drive_set_layout, viewGroup, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static I8hDriveSetLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        // Inflates with no parent and no attach, so a parent's layout params are not applied to
        // the root.
        return (I8hDriveSetLayoutBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.i8h_drive_set_layout, null, false, component);
    }
}
