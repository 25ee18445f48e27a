/*
 * Supplies the concrete binding for the alarm type selection layout. The constructor collects the
 * layout's views into an array in one pass and hands them to the abstract parent. Because
 * executeBindings evaluates nothing, the dirty flag is the only state. invalidateAll sets it,
 * executeBindings clears it and hasPendingBindings reads it, all under the instance lock.
 */
package com.galrafen.yun.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;

public class AlarmTypeSelectionLayoutBindingImpl extends AlarmTypeSelectionLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array. Slot 0 is left for the root view, so
    // mapBindings below asks for 7 slots: one root plus six ids.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cancle, 1);
    sViewsWithIds.put(R.id.cl, 2);
    sViewsWithIds.put(R.id.re_title, 3);
    sViewsWithIds.put(R.id.gl, 4);
    sViewsWithIds.put(R.id.v1, 5);
    sViewsWithIds.put(R.id.rv, 6);
  }

  /**
   * Starts at -1, so the binding counts as pending even before invalidateAll sets it to 1.
   */
  private long mDirtyFlags = -1L;

  public AlarmTypeSelectionLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private AlarmTypeSelectionLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots follow the id map, not the parameter order; for example gl sits in slot 4 and reTitle
    // in slot 3.
    super(bindingComponent, root
      , (android.widget.TextView) bindings[1]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
      , (androidx.constraintlayout.widget.Guideline) bindings[4]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
      , (androidx.recyclerview.widget.RecyclerView) bindings[6]
      , (android.view.View) bindings[5]
      );
    // Clears the plain tag on the root view; setRootTag then attaches this binding to the same
    // view.
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    // The flag is written under the instance lock, so invalidateAll on another thread and
    // executeBindings on the UI thread see a consistent value.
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
    // No observable fields are registered, so no field change ever marks this binding dirty.
    return false;
  }

}
