/*
 * Declares the binding for media_file_new_item_layout. It holds the four views the layout exposes,
 * the MediaFileListBean variable, and static helpers that inflate the layout or attach to an
 * existing view. Setting the bean is left to a subclass, and getBean only returns whatever mBean
 * holds.
 */
package com.galrafen.yun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrafen.yun.R;
import com.galrafen.yun.bean.MediaFileListBean;

public abstract class MediaFileNewItemLayoutBinding extends ViewDataBinding {
  /**
   * Stays null until a subclass setBean assigns it; getBean has no other source.
   */
  public MediaFileListBean mBean;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView time;

  @NonNull
  public final ConstraintLayout titleCl;

  @NonNull
  public final ImageView toback;

  public MediaFileNewItemLayoutBinding(Object _bindingComponent, View _root, RecyclerView rv,
      TextView time, ConstraintLayout titleCl, ImageView toback) {
    // The 1 reserves a single observable registration slot for this binding's one variable.
    super(_bindingComponent, _root, 1);
    this.rv = rv;
    this.time = time;
    this.titleCl = titleCl;
    this.toback = toback;
  }

  public abstract void setBean(@Nullable MediaFileListBean bean);

  @Nullable
  public MediaFileListBean getBean() {
    return mBean;
  }

  @NonNull
  public static MediaFileNewItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Each overload without a component falls back to DataBindingUtil's default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MediaFileNewItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MediaFileNewItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot keep their LayoutInflater meaning: root supplies the layout parameters
    // and, when attachToRoot is true, also receives the inflated view.
    return ViewDataBinding.<MediaFileNewItemLayoutBinding>inflateInternal(inflater, R.layout.media_file_new_item_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MediaFileNewItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must add the returned root view itself.
    return ViewDataBinding.<MediaFileNewItemLayoutBinding>inflateInternal(inflater, R.layout.media_file_new_item_layout, null, false, component);
  }

  /**
   * Attaches a binding to a view already inflated from this layout, using the default component.
   */
  public static MediaFileNewItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MediaFileNewItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (MediaFileNewItemLayoutBinding)bind(component, view, R.layout.media_file_new_item_layout);
  }
}
