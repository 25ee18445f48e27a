/*
 * Concrete binding for the video tutorial layout that finds the title and video frame views by id
 * and hands them to the base class. It keeps a single dirty flag, although no variables or
 * observable fields are bound. invalidateAll sets the flag and requests a rebind, executeBindings
 * only clears it, and hasPendingBindings reports whether it is set.
 */
package com.galrafen.yun.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;

public class VideoTutorialLayoutBindingImpl extends VideoTutorialLayoutBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slot numbers index the array from mapBindings: slot 0 is the root, 1 the title and 2 the
    // video frame, so the constructor asks for 3 slots.
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(R.id.fl_video, 2);
  }

  private long mDirtyFlags = -1L;

  public VideoTutorialLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private VideoTutorialLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings
) {
    super(bindingComponent, root, (android.widget.FrameLayout) bindings[2], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
, (com.galrafen.yun.view.TitleViewForStandard) bindings[1]
);
    // initialize components
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object data, int fieldId) {
    switch (localFieldId) {
      // No local fields are registered, so every change notification is ignored and requests no
      // rebind.
      default: 
        return false;
    }
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0L;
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
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }
}
