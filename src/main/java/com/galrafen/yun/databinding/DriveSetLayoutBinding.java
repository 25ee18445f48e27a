/*
 * Declares the typed binding for the drive settings layout: eight view fields (four
 * ConstraintLayouts, two TextViews, a SeekBar and a title view) plus one bindable DriveSetBean
 * variable. setBean is abstract, so a subclass registers the bean and rebinds, and getBean returns
 * the stored value. The static factories inflate or bind R.layout.drive_set_layout and cast the
 * result to this type.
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

public abstract class DriveSetLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout alarmTimeCl;

    @NonNull
    public final ConstraintLayout lightAlarmCl;

    @NonNull
    public final TextView micTv;

    @NonNull
    public final TextView micTv2;

    /**
     * A view field of the layout, held apart from getRoot(), which returns the binding's top view.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final SeekBar seekbarMic;

    @NonNull
    public final ConstraintLayout soundAlarmCl;

    @NonNull
    public final TitleViewForStandard title;

    /**
     * The only bindable variable, set only through setBean.
     */
    public DriveSetBean mBean;

    public DriveSetLayoutBinding(Object _bindingComponent, View _root,
                                 ConstraintLayout alarmTimeCl, ConstraintLayout lightAlarmCl, TextView micTv,
                                 TextView micTv2, ConstraintLayout root, SeekBar seekbarMic,
                                 ConstraintLayout soundAlarmCl, TitleViewForStandard title) {
        // One observable slot, for the bean alone.
        super(_bindingComponent, _root, 1);
        this.alarmTimeCl = alarmTimeCl;
        this.lightAlarmCl = lightAlarmCl;
        this.micTv = micTv;
        this.micTv2 = micTv2;
        this.root = root;
        this.seekbarMic = seekbarMic;
        this.soundAlarmCl = soundAlarmCl;
        this.title = title;
    }

    public abstract void setBean(@Nullable DriveSetBean bean);

    @Nullable
    public DriveSetBean getBean() {
        return mBean;
    }

    @NonNull
    public static DriveSetLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component and passes the parent and the attach flag through.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DriveSetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment, so the caller must add the root view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DriveSetLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only while the layout resolves to a subclass of this type.
        return (DriveSetLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.drive_set_layout,
                root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static DriveSetLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (DriveSetLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.drive_set_layout,
                null, false, component);
    }

    /**
     * Binds an existing view of this layout instead of inflating a new one.
     */
    public static DriveSetLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DriveSetLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (DriveSetLayoutBinding)ViewDataBinding.bind(component, view, R.layout.drive_set_layout);
    }
}
