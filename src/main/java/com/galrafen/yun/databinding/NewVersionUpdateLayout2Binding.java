/*
 * Exposes the six views of new_version_update_layout2 (two plain Views, line and line1, and four
 * TextViews) as public final fields. The static bind and inflate methods create a binding for that
 * layout. The non-deprecated overloads fetch the default DataBindingComponent and pass it to the
 * deprecated ones, which call ViewDataBinding.bind or inflateInternal with
 * R.layout.new_version_update_layout2.
 */
package com.galrafen.yun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;

public abstract class NewVersionUpdateLayout2Binding extends ViewDataBinding {

  @NonNull
  public final View line;
  @NonNull
  public final View line1;
  @NonNull
  public final TextView updataVersionCancle;
  @NonNull
  public final TextView updataVersionLog;
  @NonNull
  public final TextView updataVersionSure;
  @NonNull
  public final TextView updataVersionTitle;

  public NewVersionUpdateLayout2Binding(Object bindingComponent, View root,
      View line, View line1, TextView updataVersionCancle, TextView updataVersionLog,
      TextView updataVersionSure, TextView updataVersionTitle) {
    // The 0 means this binding watches no observable fields, since no variable is bound.
    super(bindingComponent, root, 0);
    this.line = line;
    this.line1 = line1;
    this.updataVersionCancle = updataVersionCancle;
    this.updataVersionLog = updataVersionLog;
    this.updataVersionSure = updataVersionSure;
    this.updataVersionTitle = updataVersionTitle;
  }

  public static NewVersionUpdateLayout2Binding bind(@NonNull View view) {
    // Uses the default component. The view is expected to be the root of
    // new_version_update_layout2.
    return bind( view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NewVersionUpdateLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewVersionUpdateLayout2Binding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast depends on the library returning the concrete binding registered for this layout
    // id.
    return (NewVersionUpdateLayout2Binding) ViewDataBinding.bind(bindingComponent, view, R.layout.new_version_update_layout2);
  }

  @Deprecated
  @NonNull
  public static NewVersionUpdateLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // root and attachToRoot behave as in LayoutInflater.inflate.
    return (NewVersionUpdateLayout2Binding) ViewDataBinding.inflateInternal(inflater, R.layout.new_version_update_layout2, root, attachToRoot,
        bindingComponent);
  }

  @NonNull
  public static NewVersionUpdateLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so most callers can avoid the deprecated overloads.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewVersionUpdateLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent is given, so the caller must attach getRoot() to a view hierarchy itself.
    return (NewVersionUpdateLayout2Binding) ViewDataBinding.inflateInternal(inflater, R.layout.new_version_update_layout2,
        null, false, bindingComponent);
  }
}
