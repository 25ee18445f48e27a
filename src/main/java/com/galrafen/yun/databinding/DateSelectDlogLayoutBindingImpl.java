/*
 * Binds date_select_dlog_layout, which has no variables. The constructor fills the view fields
 * from the mapped array, and a binding pass has no views to update. The dirty mask only records
 * that a pass is pending, so hasPendingBindings is true from construction until the first
 * executeBindings.
 */
package com.galrafen.yun.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;

public class DateSelectDlogLayoutBindingImpl extends DateSelectDlogLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The views with ids take slots 1 to 6, and slot 0 is the root, so mapBindings is given 7
    // slots.
    sViewsWithIds.put(R.id.gline1, 1);
    sViewsWithIds.put(R.id.cl, 2);
    sViewsWithIds.put(R.id.v1, 3);
    sViewsWithIds.put(R.id.time_picker, 4);
    sViewsWithIds.put(R.id.v, 5);
    sViewsWithIds.put(R.id.dialog_sure, 6);
  }

  public DateSelectDlogLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private DateSelectDlogLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.constraintlayout.widget.Guideline) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.DatePicker) bindings[4]
        , (android.view.View) bindings[5]
        , (android.view.View) bindings[3]
        );
    // Slot 0 is the root view, exposed as the root field. Its mapping tag is cleared before
    // setRootTag stores this binding on it.
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1 is the only bit used, and it only marks a pass as pending.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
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
    boolean variableSet = true;
      return variableSet;
  }


  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observable slots there is never a change to record.
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // Clearing the mask is the whole pass. After it, hasPendingBindings returns false until
      // invalidateAll runs again.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
