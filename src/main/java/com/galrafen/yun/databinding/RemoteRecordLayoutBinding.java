/*
 * Declares the views and ten observable variables of the remote_record_layout binding, with static
 * factories that inflate that layout or bind an existing view of it. The constructor only stores
 * the views it is given, and every setter is abstract, so a subclass decides how variables reach
 * the views. The variables mix types: Integer for day, month, year and videotime, Boolean for
 * fullscreen, landfunction, pause and showshot, Float for speed and String for videotype. Each
 * inflate and bind overload funnels into inflateInternal or ViewDataBinding.bind with the same
 * layout id, supplying DataBindingUtil's default component when none is passed.
 */
package com.galrafen.yun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrafen.yun.R;
import com.galrafen.yun.view.NewMediaPlayLayout2;
import com.galrafen.yun.view.timebar.TimeRuleView2;

public abstract class RemoteRecordLayoutBinding extends ViewDataBinding {
    /**
     * Views are public and final, so callers reach them directly but cannot replace them after
     * construction.
     */
    @NonNull
    public final ConstraintLayout dayCl;
    @NonNull
    public final ImageView fullScreen;
    @NonNull
    public final ConstraintLayout functionCl;
    @NonNull
    public final ImageView im;
    @NonNull
    public final ImageView landscapeBack;
    @NonNull
    public final ImageView lastMonth;
    @NonNull
    public final ImageView monitorL;
    @NonNull
    public final ImageView monitorLand;
    @NonNull
    public final TextView monthDay;
    @NonNull
    public final ImageView nextMonth;
    @NonNull
    public final AppCompatImageView pause;
    @NonNull
    public final ImageView pause2;
    @NonNull
    public final RecyclerView rv;
    @NonNull
    public final ImageView shotL;
    @NonNull
    public final ImageView shotLand;
    @NonNull
    public final ImageView showshot;
    @NonNull
    public final TextView speed;
    @NonNull
    public final TextView speed2;
    @NonNull
    public final ImageView speedAdd;
    @NonNull
    public final ImageView speedAdd2;
    @NonNull
    public final ImageView speedRemove;
    @NonNull
    public final ImageView speedRemove2;
    @NonNull
    public final TimeRuleView2 timeRule;
    @NonNull
    public final View v1;
    @NonNull
    public final View v2;
    @NonNull
    public final NewMediaPlayLayout2 video;
    @NonNull
    public final ConstraintLayout videoCl;
    @NonNull
    public final ImageView videoL;
    @NonNull
    public final ImageView videoLand;
    @NonNull
    public final TextView videoTime;
    @NonNull
    public final ConstraintLayout videoType;
    /**
     * Raw-typed storage for the ten variables; each getter returns its field typed, and each is
     * null until something assigns it.
     */
    public ObservableField mDay;
    public ObservableField mFullscreen;
    public ObservableField mLandfunction;
    public ObservableField mMonth;
    public ObservableField mPause;
    public ObservableField mShowshot;
    public ObservableField mSpeed;
    public ObservableField mVideotime;
    public ObservableField mVideotype;
    public ObservableField mYear;

    /**
     * Parameters follow the alphabetical order of the view names, so adding a view shifts every
     * later position and any caller must be changed to match.
     */
    public RemoteRecordLayoutBinding(Object _bindingComponent, View _root
        , ConstraintLayout dayCl, ImageView fullScreen, ConstraintLayout functionCl, ImageView im
        , ImageView landscapeBack, ImageView lastMonth, ImageView monitorL, ImageView monitorLand
        , TextView monthDay, ImageView nextMonth, AppCompatImageView pause, ImageView pause2
        , RecyclerView rv, ImageView shotL, ImageView shotLand, ImageView showshot, TextView speed
        , TextView speed2, ImageView speedAdd, ImageView speedAdd2, ImageView speedRemove
        , ImageView speedRemove2, TimeRuleView2 timeRule, View v1, View v2, NewMediaPlayLayout2 video
        , ConstraintLayout videoCl, ImageView videoL, ImageView videoLand, TextView videoTime
        , ConstraintLayout videoType) {
        // 10 reserves one observable-field slot per variable, one for each of the ten m-fields
        // declared above.
        super(_bindingComponent, _root, 10);
        this.dayCl = dayCl;
        this.fullScreen = fullScreen;
        this.functionCl = functionCl;
        this.im = im;
        this.landscapeBack = landscapeBack;
        this.lastMonth = lastMonth;
        this.monitorL = monitorL;
        this.monitorLand = monitorLand;
        this.monthDay = monthDay;
        this.nextMonth = nextMonth;
        this.pause = pause;
        this.pause2 = pause2;
        this.rv = rv;
        this.shotL = shotL;
        this.shotLand = shotLand;
        this.showshot = showshot;
        this.speed = speed;
        this.speed2 = speed2;
        this.speedAdd = speedAdd;
        this.speedAdd2 = speedAdd2;
        this.speedRemove = speedRemove;
        this.speedRemove2 = speedRemove2;
        this.timeRule = timeRule;
        this.v1 = v1;
        this.v2 = v2;
        this.video = video;
        this.videoCl = videoCl;
        this.videoL = videoL;
        this.videoLand = videoLand;
        this.videoTime = videoTime;
        this.videoType = videoType;
    }
    /**
     * Each setter is abstract; the getter beside it returns the stored field as it stands.
     */
    public abstract void setDay(@Nullable ObservableField<Integer> day);
    @Nullable
    public ObservableField<Integer> getDay() {
        // Callers receive the shared observable instance, not a copy.
        return mDay;
    }
    public abstract void setFullscreen(@Nullable ObservableField<Boolean> fullscreen);
    @Nullable
    public ObservableField<Boolean> getFullscreen() {
        return mFullscreen;
    }
    public abstract void setLandfunction(@Nullable ObservableField<Boolean> landfunction);
    @Nullable
    public ObservableField<Boolean> getLandfunction() {
        return mLandfunction;
    }
    public abstract void setMonth(@Nullable ObservableField<Integer> month);
    @Nullable
    public ObservableField<Integer> getMonth() {
        return mMonth;
    }
    public abstract void setPause(@Nullable ObservableField<Boolean> pause);
    @Nullable
    public ObservableField<Boolean> getPause() {
        return mPause;
    }
    public abstract void setShowshot(@Nullable ObservableField<Boolean> showshot);
    @Nullable
    public ObservableField<Boolean> getShowshot() {
        return mShowshot;
    }
    /**
     * speed is the only Float variable and its getter returns the field unconverted.
     */
    public abstract void setSpeed(@Nullable ObservableField<Float> speed);
    @Nullable
    public ObservableField<Float> getSpeed() {
        return mSpeed;
    }
    public abstract void setVideotime(@Nullable ObservableField<Integer> videotime);
    @Nullable
    public ObservableField<Integer> getVideotime() {
        return mVideotime;
    }
    public abstract void setVideotype(@Nullable ObservableField<String> videotype);
    @Nullable
    public ObservableField<String> getVideotype() {
        return mVideotype;
    }
    public abstract void setYear(@Nullable ObservableField<Integer> year);
    @Nullable
    public ObservableField<Integer> getYear() {
        return mYear;
    }
    @NonNull
    public static RemoteRecordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RemoteRecordLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RemoteRecordLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Both inflate paths end in inflateInternal with R.layout.remote_record_layout, so each
        // returns a binding for that one layout.
        return androidx.databinding.ViewDataBinding.<RemoteRecordLayoutBinding>inflateInternal(inflater, R.layout.remote_record_layout, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static RemoteRecordLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<RemoteRecordLayoutBinding>inflateInternal(inflater, R.layout.remote_record_layout, null, false, component);
    }

    public static RemoteRecordLayoutBinding bind(@NonNull View view) {
        // For a view already inflated from remote_record_layout; the bound result is cast to this
        // type.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RemoteRecordLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (RemoteRecordLayoutBinding)ViewDataBinding.bind(component, view, R.layout.remote_record_layout);
    }
}
