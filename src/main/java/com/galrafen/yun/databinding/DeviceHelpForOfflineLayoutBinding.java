/*
 * Exposes the offline help layout's ConstraintLayout and RecyclerView as public final fields, set
 * once by the constructor while ViewDataBinding keeps the root view.
 */
package com.galrafen.yun.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for R.layout.device_help_for_offline_layout: the views DeviceHelpForOfflineFragment.java reads.
 */
public abstract class DeviceHelpForOfflineLayoutBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout root;
  @NonNull
  public final RecyclerView rv;

  /**
   * _root is the inflated root passed to ViewDataBinding, and the root field is a separate
   * ConstraintLayout argument. In DeviceHelpForOfflineLayoutBindingImpl, both come from the same
   * slot.
   */
  public DeviceHelpForOfflineLayoutBinding(Object bindingComponent, View _root,
      ConstraintLayout root,
      RecyclerView rv) {
    // The zero registers no observable fields.
    super(bindingComponent, _root, 0);
    this.root = root;
    this.rv = rv;
  }
}
