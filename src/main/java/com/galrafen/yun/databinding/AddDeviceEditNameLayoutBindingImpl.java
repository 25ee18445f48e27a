/*
 * Concrete binding for the edit-name layout that copies the name observable into deviceNameEt, the
 * EditText. setName and the observable's change callbacks set bit 0x1, and invalidateAll sets 0x2.
 * executeBindings sets the text when either bit is set, so a full invalidation and a name change
 * each cost one setText. The copy runs one way only: no listener on the EditText is registered
 * here, so typed text never reaches the observable.
 */
package com.galrafen.yun.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galrafen.yun.R;

public class AddDeviceEditNameLayoutBindingImpl extends AddDeviceEditNameLayoutBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is the root and slot 1 the EditText, which is bound but needs no entry here; the ids
    // fill 2 to 18, giving the 19 slots passed to mapBindings.
    sViewsWithIds.put(R.id.ivClean, 2);
    sViewsWithIds.put(R.id.bind_im, 3);
    sViewsWithIds.put(R.id.sure, 4);
    sViewsWithIds.put(R.id.tv, 5);
    sViewsWithIds.put(R.id.bind_tv, 6);
    sViewsWithIds.put(R.id.tv2, 7);
    sViewsWithIds.put(R.id.v1, 8);
    sViewsWithIds.put(R.id.gl1, 9);
    sViewsWithIds.put(R.id.living_room, 10);
    sViewsWithIds.put(R.id.door, 11);
    sViewsWithIds.put(R.id.bedroom, 12);
    sViewsWithIds.put(R.id.corridor, 13);
    sViewsWithIds.put(R.id.shop, 14);
    sViewsWithIds.put(R.id.storehouse, 15);
    sViewsWithIds.put(R.id.garage, 16);
    sViewsWithIds.put(R.id.garden, 17);
    sViewsWithIds.put(R.id.title, 18);
  }

  private long mDirtyFlags;

  @NonNull
  private final ConstraintLayout mboundView0;

  public AddDeviceEditNameLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }

  private AddDeviceEditNameLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the parent constructor's order, not slot order: bedroom comes first from
    // slot 12, and the EditText comes from slot 1.
    super(bindingComponent, root
        , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
        , (android.widget.EditText) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
        , (androidx.constraintlayout.widget.Guideline) bindings[9]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (com.galrafen.yun.view.TitleViewForStandard) bindings[18]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (android.view.View) bindings[8]
        );
    // All bits stay set until invalidateAll below narrows them to 0x2.
    this.mDirtyFlags = -1L;
    // Clears the EditText's tag now that the reference is held in deviceNameEt.
    this.deviceNameEt.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // 125 is the id tied to name, and notifyPropertyChanged in setName uses the same value; other
    // ids return false.
    if (125 == variableId) {
      setName((ObservableField<String>) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setName(@Nullable ObservableField<String> Name) {
    // Local field id 0 here must match case 0 in onFieldChange.
    updateRegistration(0, Name);
    this.mName = Name;
    synchronized(this) {
      // Marks the name dirty; requestRebind then schedules executeBindings rather than running it
      // inline.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(125);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeName((ObservableField<String>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeName(ObservableField<String> Name, int fieldId) {
    switch (fieldId) {
      // Field id 0 is what ObservableField sends on set, so each new name flags the text.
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
    String name = null;

    synchronized(this) {
      // Take and reset the flags under the lock, so a name change during the pass leaves a new bit
      // for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
      ObservableField<String> name1 = mName;

      // Mask 0x3 covers both a name change and a full invalidation; a null observable or a null
      // value leaves name null.
      if ((dirtyFlags & 0x3L) != 0) {
        if (name1 != null) {
          name = name1.get();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // TextViewBindingAdapter.setText skips the call when the text is unchanged, which keeps the
      // cursor where the user left it; a null name empties the field.
      TextViewBindingAdapter.setText(this.deviceNameEt, name);
    }
  }
}
