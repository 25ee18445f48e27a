/*
 * Exposes the views of share_device_with_initiative_layout together with one bindable value, text,
 * an ObservableField<String>. The concrete binding keeps that field in sync with the search
 * EditText. Callers get instances from bind or inflate, which resolve the layout id through the
 * data binding runtime, and then hand a field to setText. getText returns the field that is
 * currently held.
 */
package com.galrafen.yun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;
import com.galrafen.yun.view.TitleViewForStandard;

/**
 * Unlike the share type layout, this binding tracks one observable, the text field, in addition to
 * its views.
 */
public abstract class ShareDeviceWithInitiativeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ImageView clear;

  @NonNull
  public final ImageView scan;

  @NonNull
  public final EditText search;

  @NonNull
  public final TextView share;

  @NonNull
  public final TitleViewForStandard title;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  /**
   * Null until setText is called; the concrete binding accepts null and then binds a null string
   * to the search view.
   */
  @Nullable
  public ObservableField<String> text;

  public ShareDeviceWithInitiativeLayoutBinding(Object _bindingComponent, View _root,
      ConstraintLayout cl, ImageView clear, ImageView scan, EditText search,
      TextView share, TitleViewForStandard title, TextView tv1, TextView tv2) {
    // Reserves one observable slot, and setText registers the text field in slot 0.
    super(_bindingComponent, _root, 1);
    this.cl = cl;
    this.clear = clear;
    this.scan = scan;
    this.search = search;
    this.share = share;
    this.title = title;
    this.tv1 = tv1;
    this.tv2 = tv2;
  }

  public static ShareDeviceWithInitiativeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShareDeviceWithInitiativeLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The binding class is chosen from the layout id, so the view must be the root of
    // share_device_with_initiative_layout.
    return (ShareDeviceWithInitiativeLayoutBinding)ViewDataBinding.bind(component, view, R.layout.share_device_with_initiative_layout);
  }

  @NonNull
  public static ShareDeviceWithInitiativeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShareDeviceWithInitiativeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShareDeviceWithInitiativeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or in the parentless variant below, and attachToRoot
    // follows LayoutInflater rules.
    return (ShareDeviceWithInitiativeLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.share_device_with_initiative_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ShareDeviceWithInitiativeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parentless inflate: the returned root is not attached, and the caller must add it to a
    // container.
    return (ShareDeviceWithInitiativeLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.share_device_with_initiative_layout, null, false, component);
  }

  @Nullable
  public ObservableField<String> getText() {
    // Returns the held field itself, so calling set on it updates the search view on the next
    // rebind.
    return this.text;
  }

  /**
   * Abstract so that the concrete binding can register the field for change callbacks and schedule
   * a rebind whenever it is replaced.
   */
  public abstract void setText(@Nullable ObservableField<String> text);
}
