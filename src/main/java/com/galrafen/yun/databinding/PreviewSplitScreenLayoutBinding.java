/*
 * Declares the split-screen preview binding: public references to the layout's root, an inner
 * constraint layout and four icon text views, plus static factories that either inflate the layout
 * or attach to one already inflated. The factories without a component argument pass
 * DataBindingUtil's default component to the overloads marked deprecated, which hand the layout
 * resource to ViewDataBinding. No variables are declared, so the constructor reports zero
 * observable slots.
 */
package com.galrafen.yun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;
import com.galrafen.yun.view.IconTextView;

public abstract class PreviewSplitScreenLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout deviceSplitScreenLayoutRoot2;

  @NonNull
  public final IconTextView deviceSplitScreenLayoutTv1;

  @NonNull
  public final IconTextView deviceSplitScreenLayoutTv2;

  @NonNull
  public final IconTextView deviceSplitScreenLayoutTv3;

  @NonNull
  public final IconTextView deviceSplitScreenLayoutTv4;

  /**
   * The layout's own root view, not the parent ViewGroup that is also named root in the inflate
   * methods.
   */
  @NonNull
  public final ConstraintLayout root;

  public PreviewSplitScreenLayoutBinding(Object _bindingComponent, View _root,
      ConstraintLayout deviceSplitScreenLayoutRoot2,
      IconTextView deviceSplitScreenLayoutTv1, IconTextView deviceSplitScreenLayoutTv2,
      IconTextView deviceSplitScreenLayoutTv3, IconTextView deviceSplitScreenLayoutTv4,
      ConstraintLayout root) {
    // Zero local field slots: nothing in this layout is observed.
    super(_bindingComponent, _root, 0);
    this.deviceSplitScreenLayoutRoot2 = deviceSplitScreenLayoutRoot2;
    this.deviceSplitScreenLayoutTv1 = deviceSplitScreenLayoutTv1;
    this.deviceSplitScreenLayoutTv2 = deviceSplitScreenLayoutTv2;
    this.deviceSplitScreenLayoutTv3 = deviceSplitScreenLayoutTv3;
    this.deviceSplitScreenLayoutTv4 = deviceSplitScreenLayoutTv4;
    this.root = root;
  }

  /**
   * root is the optional parent; with attachToRoot false it only supplies layout parameters to the
   * inflated view.
   */
  @NonNull
  public static PreviewSplitScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PreviewSplitScreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PreviewSplitScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.preview_split_screen_layout through ViewDataBinding, which returns the
    // binding registered for that layout.
    return ViewDataBinding.<PreviewSplitScreenLayoutBinding>inflateInternal(inflater, R.layout.preview_split_screen_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PreviewSplitScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated view is returned detached.
    return ViewDataBinding.<PreviewSplitScreenLayoutBinding>inflateInternal(inflater, R.layout.preview_split_screen_layout, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static PreviewSplitScreenLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PreviewSplitScreenLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (PreviewSplitScreenLayoutBinding)ViewDataBinding.bind(component, view, R.layout.preview_split_screen_layout);
  }
}
