/*
 * Declares the typed view holder for the smart_link_regional_set_layout screen. Each public final
 * field is one view of the inflated layout, handed in by a subclass constructor. Three variables,
 * a BaseType and two ObservableField<Integer> values, drive what those views show. The setters are
 * abstract so the subclass can mark what changed and schedule a rebind, while the getters only
 * return the stored fields. Callers get an instance through the static inflate or bind factories,
 * which pass this layout's resource id to ViewDataBinding along with the given or default binding
 * component.
 */
package com.galrafen.yun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;
import com.galrafen.yun.view.SmartLinkPlayLayout;
import com.galrafen.yun.view.TitleViewForStandard;
import com.galrafen.yun.viewhelp.DeviceSetFragmentHelp;

/**
 * Holds each view as a public final field so a screen can reach them without findViewById; the
 * fields are set once in the constructor and never reassigned.
 */
public abstract class SmartLinkRegionalSetLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout areaType;

  @NonNull
  public final AppCompatTextView clear;

  @NonNull
  public final ConstraintLayout direction;

  @NonNull
  public final AppCompatTextView directionSwitch;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final Guideline gl;

  @NonNull
  public final AppCompatImageView im;

  @NonNull
  public final AppCompatImageView im2;

  @NonNull
  public final SmartLinkPlayLayout play;

  @NonNull
  public final AppCompatTextView precautionsText;

  @NonNull
  public final AppCompatTextView precautionsTitle;

  @NonNull
  public final ConstraintLayout regionalSelect;

  @NonNull
  public final AppCompatTextView save;

  @NonNull
  public final ConstraintLayout testLine;

  @NonNull
  public final AppCompatTextView testLineSwitch;

  @NonNull
  public final TitleViewForStandard title;

  @NonNull
  public final ConstraintLayout video;

  /**
   * Backing value for getType; set it through setType, because the setter is where the subclass
   * schedules a rebind, and assigning the public field directly does not.
   */
  public DeviceSetFragmentHelp.BaseType mType;

  /**
   * Observable read by getName; it stays null until setName stores one.
   */
  public ObservableField<Integer> mName;

  /**
   * Observable read by getAreaType; it stays null until setAreaType stores one.
   */
  public ObservableField<Integer> mAreaType;

  public SmartLinkRegionalSetLayoutBinding(Object _bindingComponent, View _root,
      ConstraintLayout areaType, AppCompatTextView clear,
      ConstraintLayout direction, AppCompatTextView directionSwitch, FrameLayout fl, Guideline gl,
      AppCompatImageView im, AppCompatImageView im2, SmartLinkPlayLayout play,
      AppCompatTextView precautionsText, AppCompatTextView precautionsTitle,
      ConstraintLayout regionalSelect, AppCompatTextView save, ConstraintLayout testLine,
      AppCompatTextView testLineSwitch, TitleViewForStandard title, ConstraintLayout video) {
    // The 2 makes ViewDataBinding reserve two slots for watched observables, one for each
    // ObservableField variable; type has no slot.
    super(_bindingComponent, _root, 2);
    this.areaType = areaType;
    this.clear = clear;
    this.direction = direction;
    this.directionSwitch = directionSwitch;
    this.fl = fl;
    this.gl = gl;
    this.im = im;
    this.im2 = im2;
    this.play = play;
    this.precautionsText = precautionsText;
    this.precautionsTitle = precautionsTitle;
    this.regionalSelect = regionalSelect;
    this.save = save;
    this.testLine = testLine;
    this.testLineSwitch = testLineSwitch;
    this.title = title;
    this.video = video;
  }

  /**
   * Unlike the other two setters, this one takes a plain object, so the subclass does not watch it
   * for later changes.
   */
  public abstract void setType(@Nullable DeviceSetFragmentHelp.BaseType type);

  @Nullable
  public DeviceSetFragmentHelp.BaseType getType() {
    return mType;
  }

  public abstract void setName(@Nullable ObservableField<Integer> info);

  @Nullable
  public ObservableField<Integer> getName() {
    return mName;
  }

  public abstract void setAreaType(@Nullable ObservableField<Integer> info);

  @Nullable
  public ObservableField<Integer> getAreaType() {
    return mAreaType;
  }

  @NonNull
  public static SmartLinkRegionalSetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default binding component and inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmartLinkRegionalSetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false mean the inflated view is not attached anywhere; the caller must add
    // it to a parent itself.
    return ViewDataBinding.<SmartLinkRegionalSetLayoutBinding>inflateInternal(inflater, R.layout.smart_link_regional_set_layout, null, false, component);
  }

  @NonNull
  public static SmartLinkRegionalSetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Routes through the deprecated overload with the default component so every path ends in one
    // inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmartLinkRegionalSetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root during this call; when
    // false, root only supplies layout params.
    return ViewDataBinding.<SmartLinkRegionalSetLayoutBinding>inflateInternal(inflater, R.layout.smart_link_regional_set_layout, root, attachToRoot, component);
  }

  /**
   * Binds to a view already inflated from this layout instead of inflating a new one.
   */
  public static SmartLinkRegionalSetLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SmartLinkRegionalSetLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the shared bind helper returns the general ViewDataBinding type.
    return (SmartLinkRegionalSetLayoutBinding)bind(component, view, R.layout.smart_link_regional_set_layout);
  }
}
