/*
 * Gives typed access to the views of the remote-record playback layout and to ten observable
 * values that drive them. The static bind and inflate methods pass the work to the data binding
 * library with this layout's id. The library returns the concrete subclass, which fills the view
 * fields through this class's constructor. Callers then hand ObservableField holders to the
 * abstract setters, and later changes to those holders flow back into the views. The getters only
 * return the holder last set, or null before any setter has run.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.i8h.ipconnection.view.I8hPlayLayout2;
import com.galrafen.yun.R;
import com.galrafen.yun.view.TitleViewForMediaPlay;
import com.galrafen.yun.view.timebar.TimeRuleView2;

public abstract class I8hRemoteRecordLayoutBinding extends ViewDataBinding {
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
    public final TitleViewForMediaPlay title;

    @NonNull
    public final View v1;

    @NonNull
    public final View v2;

    @NonNull
    public final I8hPlayLayout2 video;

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
     * Set only through setDay in the subclass and null until then; the other nine holders below
     * follow the same rule. The subclass reads each holder afresh every time bindings run, so
     * replacing a holder takes effect on the next pass.
     */
    public ObservableField<Integer> mDay;

    public ObservableField<Boolean> mFullscreen;

    public ObservableField<Boolean> mLandfunction;

    public ObservableField<Integer> mMonth;

    public ObservableField<Boolean> mPause;

    public ObservableField<Boolean> mShowshot;

    public ObservableField<Float> mSpeed;

    public ObservableField<Integer> mVideotime;

    public ObservableField<String> mVideotype;

    public ObservableField<Integer> mYear;

    /**
     * Arguments are assigned in field order, so the subclass must pass views in exactly this
     * order; swapping two views of the same type would compile but bind the wrong widget. The 10
     * given to the base constructor sizes its table of observed holders and matches the
     * registration slots 0 to 9 that the subclass uses.
     */
    public I8hRemoteRecordLayoutBinding(Object object, View view, ConstraintLayout constraintLayout, ImageView imageView, ConstraintLayout constraintLayout2, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, ImageView imageView6, TextView textView, ImageView imageView7, AppCompatImageView appCompatImageView, ImageView imageView8, RecyclerView recyclerView, ImageView imageView9, ImageView imageView10, ImageView imageView11, TextView textView2, TextView textView3, ImageView imageView12, ImageView imageView13, ImageView imageView14, ImageView imageView15, TimeRuleView2 timeRuleView2, TitleViewForMediaPlay titleViewForMediaPlay, View view2, View view3, I8hPlayLayout2 i8hPlayLayout2, ConstraintLayout constraintLayout3, ImageView imageView16, ImageView imageView17, TextView textView4, ConstraintLayout constraintLayout4) {
        super(object, view, 10);
        this.dayCl = constraintLayout;
        this.fullScreen = imageView;
        this.functionCl = constraintLayout2;
        this.im = imageView2;
        this.landscapeBack = imageView3;
        this.lastMonth = imageView4;
        this.monitorL = imageView5;
        this.monitorLand = imageView6;
        this.monthDay = textView;
        this.nextMonth = imageView7;
        this.pause = appCompatImageView;
        this.pause2 = imageView8;
        this.rv = recyclerView;
        this.shotL = imageView9;
        this.shotLand = imageView10;
        this.showshot = imageView11;
        this.speed = textView2;
        this.speed2 = textView3;
        this.speedAdd = imageView12;
        this.speedAdd2 = imageView13;
        this.speedRemove = imageView14;
        this.speedRemove2 = imageView15;
        this.timeRule = timeRuleView2;
        this.title = titleViewForMediaPlay;
        this.v1 = view2;
        this.v2 = view3;
        this.video = i8hPlayLayout2;
        this.videoCl = constraintLayout3;
        this.videoL = imageView16;
        this.videoLand = imageView17;
        this.videoTime = textView4;
        this.videoType = constraintLayout4;
    }

    /**
     * Binds an already inflated root of this layout using the app's default binding component.
     */
    public static I8hRemoteRecordLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static I8hRemoteRecordLayoutBinding bind(@NonNull View view, @Nullable Object obj) {
        // The view is looked up through the library's generated mapper for
        // i8h_remote_record_layout, and the cast relies on that mapper producing this class for
        // that layout id.
        return (I8hRemoteRecordLayoutBinding) ViewDataBinding.bind(obj, view, R.layout.i8h_remote_record_layout);
    }

    @NonNull
    public static I8hRemoteRecordLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static I8hRemoteRecordLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static I8hRemoteRecordLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // Inflates the layout and creates its binding in one step, so the returned object already
        // holds every view reference.
        return (I8hRemoteRecordLayoutBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.i8h_remote_record_layout, viewGroup, z, obj);
    }

    @NonNull
    @Deprecated
    public static I8hRemoteRecordLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // With a null parent, LayoutInflater builds no layout params for the root from its layout_
        // attributes, and the root is not attached anywhere; the caller must add it itself.
        return (I8hRemoteRecordLayoutBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.i8h_remote_record_layout, null, false, obj);
    }

    @Nullable
    public ObservableField<Integer> getDay() {
        return this.mDay;
    }

    @Nullable
    public ObservableField<Boolean> getFullscreen() {
        return this.mFullscreen;
    }

    @Nullable
    public ObservableField<Boolean> getLandfunction() {
        return this.mLandfunction;
    }

    @Nullable
    public ObservableField<Integer> getMonth() {
        return this.mMonth;
    }

    @Nullable
    public ObservableField<Boolean> getPause() {
        return this.mPause;
    }

    @Nullable
    public ObservableField<Boolean> getShowshot() {
        return this.mShowshot;
    }

    @Nullable
    public ObservableField<Float> getSpeed() {
        return this.mSpeed;
    }

    @Nullable
    public ObservableField<Integer> getVideotime() {
        return this.mVideotime;
    }

    @Nullable
    public ObservableField<String> getVideotype() {
        return this.mVideotype;
    }

    @Nullable
    public ObservableField<Integer> getYear() {
        return this.mYear;
    }

    /**
     * Implementations register the holder for change events, store it, mark its dirty bit and
     * schedule a rebind. Passing null stops listening, and the next pass treats the value as
     * absent.
     */
    public abstract void setDay(@Nullable ObservableField<Integer> observableField);

    public abstract void setFullscreen(@Nullable ObservableField<Boolean> observableField);

    public abstract void setLandfunction(@Nullable ObservableField<Boolean> observableField);

    public abstract void setMonth(@Nullable ObservableField<Integer> observableField);

    public abstract void setPause(@Nullable ObservableField<Boolean> observableField);

    public abstract void setShowshot(@Nullable ObservableField<Boolean> observableField);

    public abstract void setSpeed(@Nullable ObservableField<Float> observableField);

    public abstract void setVideotime(@Nullable ObservableField<Integer> observableField);

    public abstract void setVideotype(@Nullable ObservableField<String> observableField);

    public abstract void setYear(@Nullable ObservableField<Integer> observableField);
}
