/*
 * Binds the group name text box both ways to an observable string and refreshes the confirm text
 * when an observable type is set. Setters register each field under a local id, set a dirty bit
 * and request a rebind, and onFieldChange maps later notices back to the same bits.
 * executeBindings copies and clears the bits and writes only the affected views. Typing in the box
 * runs the inverse listener, which pushes the text into the group name field. That field's change
 * notice then schedules the text to be written back to the box.
 */
package com.galrafen.yun.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;

public class VirtuaDeviceAddLayoutBindingImpl extends VirtuaDeviceAddLayoutBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slots 3 to 8 are found by view id. Slots 0 to 2, used for the root, the group name box and
    // the confirm text, are not in this table.
    sViewsWithIds.put(R.id.title, 3);
    sViewsWithIds.put(R.id.tv, 4);
    sViewsWithIds.put(R.id.tv2, 5);
    sViewsWithIds.put(R.id.im2, 6);
    sViewsWithIds.put(R.id.rv, 7);
    sViewsWithIds.put(R.id.fl, 8);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  // writes the edited text back into the bound group name field
  private InverseBindingListener groupNameandroidTextAttrChanged = new InverseBindingListener() {

    @Override
    public void onChange() {
      // The text is read from the box at the moment of the change. If no group name field is
      // bound, the edit stays only in the view.
      java.lang.String capturedText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(groupName);
      androidx.databinding.ObservableField<java.lang.String> groupNameState = groupNameValue;

      if (groupNameState != null) {
        groupNameState.set(capturedText);
      }
    }
  };
  private long mDirtyFlags = -1L;

  public VirtuaDeviceAddLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 9 is the size of the bindings array, one slot for each mapped view.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private VirtuaDeviceAddLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings
) {
    super(bindingComponent, root, (android.widget.FrameLayout) bindings[8]
, (android.widget.EditText) bindings[1]
, (androidx.appcompat.widget.AppCompatImageView) bindings[6]
, (androidx.recyclerview.widget.RecyclerView) bindings[7]
, (androidx.appcompat.widget.AppCompatTextView) bindings[2]
, (com.galrafen.yun.view.TitleViewForStandard) bindings[3]
, (androidx.appcompat.widget.AppCompatTextView) bindings[4]
, (androidx.appcompat.widget.AppCompatTextView) bindings[5]
);
    // initialize components
    this.groupName.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.sure.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object data, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeGroupName((androidx.databinding.ObservableField<java.lang.String>) data, fieldId);
      case 1 :
        return onChangeType((androidx.databinding.ObservableField<java.lang.Integer>) data, fieldId);
      default: 
        return false;
    }
  }
  /**
   * Only a fieldId 0 notice, which ObservableField.set sends, marks the name dirty. Other ids
   * return false and request nothing.
   */
  private boolean onChangeGroupName(androidx.databinding.ObservableField<java.lang.String> GroupName, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeType(androidx.databinding.ObservableField<java.lang.Integer> Type, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    // Taking and clearing the flags in one locked step keeps bits that setters set during this
    // pass for the next pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.databinding.ObservableField<java.lang.String> groupNameGet = groupNameValue;
    androidx.databinding.ObservableField<java.lang.Integer> typeGet = type;
    java.lang.String groupNameGetGet = null;
    int typeGetGetInt0 = 0;
    java.lang.String rootContextResourcesGetStringNext = null;
    boolean intValueOfTypeGetGetIntValue0H = false;

    // 0x5 is the name bit 0x1 plus 0x4 from invalidateAll. A null field gives null text.
    if ((dirtyFlags & 0x5L) != 0) {
        // read groupName.get()
        groupNameGetGet = groupNameGet != null ? groupNameGet.get() : null;
    }
    // 0x6 is the type bit 0x2 plus 0x4. A null field or a null value unboxes to 0, so the type ==
    // 0 test is true, just as it is for an actual 0.
    if ((dirtyFlags & 0x6L) != 0) {
        // read type.get()
        typeGetGetInt0 = androidx.databinding.ViewDataBinding.safeUnbox(typeGet != null ? typeGet.get() : null);
        // read type.get() == 0
        intValueOfTypeGetGetIntValue0H = ((typeGetGetInt0) == (0));
      if((dirtyFlags & 0x6L) != 0) {
        if(intValueOfTypeGetGetIntValue0H) {
            dirtyFlags |= 0x10L;
        }
        else {
            dirtyFlags |= 0x8L;
        }
      }

        // read root.context.resources.getString(R.string.next)
        rootContextResourcesGetStringNext = getRoot().getContext().getResources().getString(R.string.next);
    }
    if ((dirtyFlags & 0x5L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.groupName, groupNameGetGet);
    }
    // The watcher is attached only on a full rebind (bit 0x4, which invalidateAll sets in the
    // constructor), not on each name change, so it is installed once per invalidation.
    if ((dirtyFlags & 0x4L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.groupName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, groupNameandroidTextAttrChanged);
    }
    if ((dirtyFlags & 0x6L) != 0) {
        // The confirm text is loaded from R.string.next through the root view's resources whenever
        // a type change or a full rebind is pending.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sure, rootContextResourcesGetStringNext);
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
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 84 and 250 match the ids that the setters pass to notifyPropertyChanged. An unknown id
    // returns false.
    if (84 == variableId) {
      setGroupName((androidx.databinding.ObservableField<java.lang.String>) variable);
    }
    else if (250 == variableId) {
      setType((androidx.databinding.ObservableField<java.lang.Integer>) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setGroupName(@Nullable androidx.databinding.ObservableField<java.lang.String> GroupName) {
    // Local field id 0 must match case 0 in onFieldChange, so later edits reach onChangeGroupName.
    updateRegistration(0, GroupName);
    this.groupNameValue = GroupName;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(84);
    requestRebind();
  }
  @Override
  public void setType(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Type) {
    // Local field id 1 must match case 1 in onFieldChange, so later changes reach onChangeType.
    updateRegistration(1, Type);
    this.type = Type;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(250);
    requestRebind();
  }
}
