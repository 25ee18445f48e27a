/*
 * Declares the view fields and the observable Boolean type variable of the
 * remote_record_base_layout binding, plus static factories that inflate that layout or bind an
 * existing view of it. The constructor only stores each view it is given, and setType is abstract,
 * so applying the variable to the views happens in a subclass such as the Impl below. Every
 * inflate and bind overload funnels into inflateInternal or ViewDataBinding.bind with the same
 * layout id, filling in DataBindingUtil's default component when none is passed.
 */
package com.galrafen.yun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;
import com.galrafen.yun.view.TitleViewForMediaPlay;

public abstract class RemoteRecordBaseLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView cardModel;
    @NonNull
    public final ImageView cardModelIm;
    @NonNull
    public final FrameLayout fl;
    @NonNull
    public final Guideline gl;
    @NonNull
    public final ImageView setYun;
    @NonNull
    public final TitleViewForMediaPlay title;
    @NonNull
    public final ConstraintLayout typeCl;
    @NonNull
    public final FrameLayout videoCl;
    @NonNull
    public final TextView yunModel;
    @NonNull
    public final ImageView yunModelIm;
    /**
     * Raw-typed here but returned by getType as ObservableField<Boolean>; it stays null until
     * setType assigns it.
     */
    public ObservableField mType;

    public RemoteRecordBaseLayoutBinding(Object _bindingComponent, View _root
        , TextView cardModel, ImageView cardModelIm, FrameLayout fl, Guideline gl, ImageView setYun
        , TitleViewForMediaPlay title, ConstraintLayout typeCl, FrameLayout videoCl, TextView yunModel
        , ImageView yunModelIm) {
        // The final 1 reserves one observable-field slot for change tracking, matching the single
        // variable mType.
        super(_bindingComponent, _root, 1);
        this.cardModel = cardModel;
        this.cardModelIm = cardModelIm;
        this.fl = fl;
        this.gl = gl;
        this.setYun = setYun;
        this.title = title;
        this.typeCl = typeCl;
        this.videoCl = videoCl;
        this.yunModel = yunModel;
        this.yunModelIm = yunModelIm;
    }
    public abstract void setType(@Nullable ObservableField<Boolean> type);
    @Nullable
    public ObservableField<Boolean> getType() {
        return mType;
    }
    @NonNull
    public static RemoteRecordBaseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is not attached and no parent layout params are
        // applied.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RemoteRecordBaseLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With a parent given, attachToRoot decides whether the inflated root is added to it.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RemoteRecordBaseLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<RemoteRecordBaseLayoutBinding>inflateInternal(inflater, R.layout.remote_record_base_layout, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static RemoteRecordBaseLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<RemoteRecordBaseLayoutBinding>inflateInternal(inflater, R.layout.remote_record_base_layout, null, false, component);
    }

    /**
     * For a view already inflated from remote_record_base_layout; the bound result is cast to this
     * type.
     */
    public static RemoteRecordBaseLayoutBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RemoteRecordBaseLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (RemoteRecordBaseLayoutBinding)ViewDataBinding.bind(component, view, R.layout.remote_record_base_layout);
    }
}
