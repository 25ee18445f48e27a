/*
 * Declares the binding for the fragment_i8h_media_play_nvr_layout layout. It holds final
 * references to that layout's views, including sixteen I8hPlayLayout panes, and five
 * ObservableField<Boolean> variables whose setters are left abstract. Callers get an instance
 * through the static inflate or bind factories, which go through ViewDataBinding and cast the
 * result to this type. FragmentI8hMediaPlayNvrLayoutBindingImpl then stores and observes each
 * variable and turns the values into view visibility. Each getter returns whatever the last setter
 * stored, so it yields null until that setter has run.
 */
package com.galrafen.yun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.i8h.ipconnection.view.I8hPlayLayout;
import com.galrafen.yun.R;
import com.galrafen.yun.view.PTZPositionView2;

public abstract class FragmentI8hMediaPlayNvrLayoutBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout bottomCl;

    @NonNull
    public final AppCompatImageView clarityL;

    @NonNull
    public final AppCompatImageView fullScreen;

    @NonNull
    public final AppCompatImageView landscapeBack;

    @NonNull
    public final PTZPositionView2 landscapePtz;

    @NonNull
    public final ConstraintLayout mediaPlayCl;

    @NonNull
    public final ConstraintLayout mediaplayLayoutNvr;

    @NonNull
    public final I8hPlayLayout mediaplaylayoutvideo1;

    @NonNull
    public final I8hPlayLayout mediaplaylayoutvideo10;

    @NonNull
    public final I8hPlayLayout mediaplaylayoutvideo11;

    @NonNull
    public final I8hPlayLayout mediaplaylayoutvideo12;

    @NonNull
    public final I8hPlayLayout mediaplaylayoutvideo13;

    @NonNull
    public final I8hPlayLayout mediaplaylayoutvideo14;

    @NonNull
    public final I8hPlayLayout mediaplaylayoutvideo15;

    @NonNull
    public final I8hPlayLayout mediaplaylayoutvideo16;

    @NonNull
    public final I8hPlayLayout mediaplaylayoutvideo2;

    @NonNull
    public final I8hPlayLayout mediaplaylayoutvideo3;

    @NonNull
    public final I8hPlayLayout mediaplaylayoutvideo4;

    @NonNull
    public final I8hPlayLayout mediaplaylayoutvideo5;

    @NonNull
    public final I8hPlayLayout mediaplaylayoutvideo6;

    @NonNull
    public final I8hPlayLayout mediaplaylayoutvideo7;

    @NonNull
    public final I8hPlayLayout mediaplaylayoutvideo8;

    @NonNull
    public final I8hPlayLayout mediaplaylayoutvideo9;

    @NonNull
    public final AppCompatImageView monitorL;

    @NonNull
    public final AppCompatImageView shotL;

    @NonNull
    public final AppCompatImageView showshot;

    @NonNull
    public final AppCompatImageView talkL;

    @NonNull
    public final ConstraintLayout videoCl;

    @NonNull
    public final AppCompatImageView videoL;

    /**
     * These are raw-typed holders for the five bound variables. Only the subclass setters write
     * them, after registering a listener on the new value, and the getters return them unchecked
     * as ObservableField<Boolean>.
     */
    public ObservableField mLandfunction;

    public ObservableField mShowshot;

    public ObservableField mFullscreen;

    public ObservableField mOnespil;

    public ObservableField mShowPtz2;

    /**
     * The parameter order must match the order of the casts in the subclass constructor. Swapping
     * two views of the same type would not be caught, and the wrong view would silently end up in
     * a field.
     */
    public FragmentI8hMediaPlayNvrLayoutBinding(Object _bindingComponent, View _root,
            ConstraintLayout bottomCl, AppCompatImageView clarityL,
            AppCompatImageView fullScreen, AppCompatImageView landscapeBack,
            PTZPositionView2 landscapePtz, ConstraintLayout mediaPlayCl,
            ConstraintLayout mediaplayLayoutNvr, I8hPlayLayout mediaplaylayoutvideo1,
            I8hPlayLayout mediaplaylayoutvideo10, I8hPlayLayout mediaplaylayoutvideo11,
            I8hPlayLayout mediaplaylayoutvideo12, I8hPlayLayout mediaplaylayoutvideo13,
            I8hPlayLayout mediaplaylayoutvideo14, I8hPlayLayout mediaplaylayoutvideo15,
            I8hPlayLayout mediaplaylayoutvideo16, I8hPlayLayout mediaplaylayoutvideo2,
            I8hPlayLayout mediaplaylayoutvideo3, I8hPlayLayout mediaplaylayoutvideo4,
            I8hPlayLayout mediaplaylayoutvideo5, I8hPlayLayout mediaplaylayoutvideo6,
            I8hPlayLayout mediaplaylayoutvideo7, I8hPlayLayout mediaplaylayoutvideo8,
            I8hPlayLayout mediaplaylayoutvideo9, AppCompatImageView monitorL, AppCompatImageView shotL,
            AppCompatImageView showshot, AppCompatImageView talkL, ConstraintLayout videoCl,
            AppCompatImageView videoL) {
        // The 5 tells ViewDataBinding how many observable slots to reserve. The subclass registers
        // its variables in slots 0 to 4, so this count must grow with any added variable.
        super(_bindingComponent, _root, 5);
        this.bottomCl = bottomCl;
        this.clarityL = clarityL;
        this.fullScreen = fullScreen;
        this.landscapeBack = landscapeBack;
        this.landscapePtz = landscapePtz;
        this.mediaPlayCl = mediaPlayCl;
        this.mediaplayLayoutNvr = mediaplayLayoutNvr;
        this.mediaplaylayoutvideo1 = mediaplaylayoutvideo1;
        this.mediaplaylayoutvideo10 = mediaplaylayoutvideo10;
        this.mediaplaylayoutvideo11 = mediaplaylayoutvideo11;
        this.mediaplaylayoutvideo12 = mediaplaylayoutvideo12;
        this.mediaplaylayoutvideo13 = mediaplaylayoutvideo13;
        this.mediaplaylayoutvideo14 = mediaplaylayoutvideo14;
        this.mediaplaylayoutvideo15 = mediaplaylayoutvideo15;
        this.mediaplaylayoutvideo16 = mediaplaylayoutvideo16;
        this.mediaplaylayoutvideo2 = mediaplaylayoutvideo2;
        this.mediaplaylayoutvideo3 = mediaplaylayoutvideo3;
        this.mediaplaylayoutvideo4 = mediaplaylayoutvideo4;
        this.mediaplaylayoutvideo5 = mediaplaylayoutvideo5;
        this.mediaplaylayoutvideo6 = mediaplaylayoutvideo6;
        this.mediaplaylayoutvideo7 = mediaplaylayoutvideo7;
        this.mediaplaylayoutvideo8 = mediaplaylayoutvideo8;
        this.mediaplaylayoutvideo9 = mediaplaylayoutvideo9;
        this.monitorL = monitorL;
        this.shotL = shotL;
        this.showshot = showshot;
        this.talkL = talkL;
        this.videoCl = videoCl;
        this.videoL = videoL;
    }

    /**
     * Setting a new object moves observation to it, so later changes to the ObservableField passed
     * earlier no longer reach this binding.
     */
    public abstract void setLandfunction(@Nullable ObservableField<Boolean> landfunction);

    /**
     * This is null until setLandfunction is called; the same holds for the other four getters.
     */
    @Nullable
    public ObservableField<Boolean> getLandfunction() {
        return mLandfunction;
    }

    public abstract void setShowshot(@Nullable ObservableField<Boolean> showshot);

    @Nullable
    public ObservableField<Boolean> getShowshot() {
        return mShowshot;
    }

    public abstract void setFullscreen(@Nullable ObservableField<Boolean> fullscreen);

    @Nullable
    public ObservableField<Boolean> getFullscreen() {
        return mFullscreen;
    }

    public abstract void setOnespil(@Nullable ObservableField<Boolean> onespil);

    @Nullable
    public ObservableField<Boolean> getOnespil() {
        return mOnespil;
    }

    public abstract void setShowPtz2(@Nullable ObservableField<Boolean> showPtz2);

    @Nullable
    public ObservableField<Boolean> getShowPtz2() {
        return mShowPtz2;
    }

    /**
     * This overload inflates with no parent, so the root view is detached and gets no layout
     * params from a container.
     */
    @NonNull
    public static FragmentI8hMediaPlayNvrLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passing the future parent with attachToRoot false lets the inflater apply the parent's
     * layout params while leaving attachment to the caller.
     */
    @NonNull
    public static FragmentI8hMediaPlayNvrLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This overload takes an explicit binding component. inflateInternal inflates the layout with
     * that component, and the cast assumes the result is this layout's binding.
     */
    @Deprecated
    @NonNull
    public static FragmentI8hMediaPlayNvrLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentI8hMediaPlayNvrLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_i8h_media_play_nvr_layout, root, attachToRoot, component);
    }

    /**
     * The parent is null and attachToRoot is false, matching the one-argument inflate that
     * delegates here.
     */
    @Deprecated
    @NonNull
    public static FragmentI8hMediaPlayNvrLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (FragmentI8hMediaPlayNvrLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_i8h_media_play_nvr_layout, null, false, component);
    }

    /**
     * The view must be the root of a tree inflated from fragment_i8h_media_play_nvr_layout,
     * because the binding is resolved by that layout id.
     */
    public static FragmentI8hMediaPlayNvrLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentI8hMediaPlayNvrLayoutBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (FragmentI8hMediaPlayNvrLayoutBinding)ViewDataBinding.bind(component, view, R.layout.fragment_i8h_media_play_nvr_layout);
    }
}
