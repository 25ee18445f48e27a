/*
 * Concrete binding for the search device item. The constructor gathers the root and five id-tagged
 * views into an array, passes the five views to the parent and keeps the root in a private field.
 * No expression is evaluated, so the only remaining work is a single dirty flag. invalidateAll
 * raises it, executeBindings clears it and hasPendingBindings reads it, all under the instance
 * lock.
 */
package com.galrafen.yun.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;

public class AliyunSearchDeviceItemBindingImpl extends AliyunSearchDeviceItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot 0 belongs to the root, so the ids start at 1 and mapBindings asks for 6 slots in total.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.im, 1);
    sViewsWithIds.put(R.id.im2, 2);
    sViewsWithIds.put(R.id.gl, 3);
    sViewsWithIds.put(R.id.tvIp, 4);
    sViewsWithIds.put(R.id.tvDN, 5);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;

  public AliyunSearchDeviceItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private AliyunSearchDeviceItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the parent's parameter order, so slots are taken out of order; for example
    // gl comes from slot 3 and tvDN from slot 5.
    super(bindingComponent, root
      , (androidx.constraintlayout.widget.Guideline) bindings[3]
      , (android.widget.ImageView) bindings[1]
      , (android.widget.ImageView) bindings[2]
      , (android.widget.TextView) bindings[5]
      , (android.widget.TextView) bindings[4]
      );
    // The root view from slot 0 is kept only here, since the parent has no field for it.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      return true;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object variable, int index) {
    // With no observable fields registered, a field change never triggers a rebind.
    return false;
  }

}
