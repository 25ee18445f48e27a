/*
 * Declares the views and two String ObservableField variables for
 * R.layout.update_firmware_info_layout. It also provides static factories that inflate that layout
 * or bind an existing view. Subclasses implement the setters, and the getters return the stored
 * values.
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
import androidx.recyclerview.widget.RecyclerView;

import com.galrafen.yun.R;
import com.galrafen.yun.view.TitleViewForStandard;

public abstract class UpdateFirmwareInfoLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final AppCompatTextView newVersion;

  @NonNull
  public final AppCompatTextView nowVersion;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TitleViewForStandard title;

  @NonNull
  public final AppCompatTextView tv;

  @NonNull
  public final AppCompatTextView updateLog;

  /**
   * Backs getNewVersion; the newVersion field above is a text view, so the two hold different
   * things.
   */
  public ObservableField newVersionValue;

  /**
   * Likewise backs getNowVersion, while nowVersion is the text view.
   */
  public ObservableField nowVersionValue;

  public UpdateFirmwareInfoLayoutBinding(Object _bindingComponent, View _root,
      FrameLayout fl, AppCompatTextView newVersion,
      AppCompatTextView nowVersion, RecyclerView rv, TitleViewForStandard title,
      AppCompatTextView tv, AppCompatTextView updateLog) {
    // Two observer slots are reserved, one per observable variable.
    super(_bindingComponent, _root, 2);
    this.fl = fl;
    this.newVersion = newVersion;
    this.nowVersion = nowVersion;
    this.rv = rv;
    this.title = title;
    this.tv = tv;
    this.updateLog = updateLog;
  }

  /**
   * The parameter shares its name with the newVersion view field, while getNewVersion reads
   * newVersionValue.
   */
  public abstract void setNewVersion(@Nullable ObservableField<String> newVersion);

  @Nullable
  public ObservableField<String> getNewVersion() {
    return newVersionValue;
  }

  public abstract void setNowVersion(@Nullable ObservableField<String> nowVersion);

  @Nullable
  public ObservableField<String> getNowVersion() {
    return nowVersionValue;
  }

  @NonNull
  public static UpdateFirmwareInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil.getDefaultComponent() as the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UpdateFirmwareInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UpdateFirmwareInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.update_firmware_info_layout, attaches it to root only if
    // attachToRoot is true, and returns the binding.
    return ViewDataBinding.inflateInternal(inflater, R.layout.update_firmware_info_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static UpdateFirmwareInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching.
    return ViewDataBinding.inflateInternal(inflater, R.layout.update_firmware_info_layout, null, false, component);
  }

  public static UpdateFirmwareInfoLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UpdateFirmwareInfoLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view holds R.layout.update_firmware_info_layout.
    return (UpdateFirmwareInfoLayoutBinding)bind(component, view, R.layout.update_firmware_info_layout);
  }
}
