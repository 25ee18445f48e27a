/*
 * Concrete binding for the aliyun search layout that turns the selectAll observable into the text
 * of one unnamed TextView, mboundView1. setSelectAll and callbacks from the observable set bit
 * 0x1, and invalidateAll sets bit 0x2. executeBindings takes both bits atomically and redoes only
 * the parts whose bits are set. The drawable and colour of that TextView are fixed and applied
 * only on a full invalidation, while its text follows the Boolean on every change.
 */
package com.galrafen.yun.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galrafen.yun.R;

public class AddDeviceAliyunSearchLayoutBindingImpl extends AddDeviceAliyunSearchLayoutBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The root lands in slot 0 and the id-less bound TextView in slot 1, so the ids start at 2 and
    // mapBindings needs 8 slots.
    sViewsWithIds.put(R.id.title, 2);
    sViewsWithIds.put(R.id.rv, 3);
    sViewsWithIds.put(R.id.no_data, 4);
    sViewsWithIds.put(R.id.select_all, 5);
    sViewsWithIds.put(R.id.reset_search, 6);
    sViewsWithIds.put(R.id.fl, 7);
  }

  private long mDirtyFlags;

  @NonNull
  private final ConstraintLayout mboundView0;

  @NonNull
  private final TextView mboundView1;

  public AddDeviceAliyunSearchLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private AddDeviceAliyunSearchLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root
        , (android.widget.FrameLayout) bindings[7]
        , (android.widget.TextView) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (com.galrafen.yun.view.TitleViewForStandard) bindings[2]
        );
    this.mDirtyFlags = -1L;
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 marks a full rebind, which makes executeBindings redo both the fixed drawable and
        // colour and the text.
        mDirtyFlags = 0x2L;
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
    // 178 is the id this binding answers to for selectAll, the same one it passes to
    // notifyPropertyChanged; any other id returns false.
    if (178 == variableId) {
      setSelectAll((ObservableField<Boolean>) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSelectAll(@Nullable ObservableField<Boolean> SelectAll) {
    // Local field id 0 here must match case 0 in onFieldChange.
    updateRegistration(0, SelectAll);
    this.mSelectAll = SelectAll;
    synchronized(this) {
      // Bit 0x1 alone skips the drawable and colour work and only refreshes the text.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(178);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeSelectAll((ObservableField<Boolean>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeSelectAll(ObservableField<Boolean> SelectAll, int fieldId) {
    switch (fieldId) {
      // Field id 0 is the whole-object notification an ObservableField sends from set, so each new
      // value marks the text dirty.
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    Boolean selectAll = null;
    String selectAllText = null;

    synchronized(this) {
      // Snapshot and clear under the lock, so a change that arrives mid-pass sets a fresh bit and
      // earns another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
      ObservableField<Boolean> selectAll1 = mSelectAll;

      if ((dirtyFlags & 0x3L) != 0) {
        if (selectAll1 != null) {
          selectAll = selectAll1.get();
        }
        // safeUnbox maps null to false, so a null field or a null value shows the select_all
        // string, while true shows no_select_all instead.
        boolean selected = ViewDataBinding.safeUnbox(selectAll);
        dirtyFlags |= selected ? 0x8L : 0x4L;
        selectAllText = selected ? (mboundView1.getResources().getString(R.string.no_select_all)) : (mboundView1.getResources().getString(R.string.select_all));
    }
    // For example, after only setSelectAll, dirtyFlags is 0x1, so this block is skipped and only
    // the text below is set.
    if ((dirtyFlags & 0x2L) != 0) {
      TextViewBindingAdapter.setDrawableLeft(this.mboundView1, getRoot().getContext().getDrawable(R.mipmap.alarm_select_no));
      this.mboundView1.setTextColor(getRoot().getContext().getResources().getColor(R.color.font_base_color_new));
    }
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.mboundView1, selectAllText);
    }
  }
}
