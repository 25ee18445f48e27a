/*
 * Turns the bean and the selected flag into view state for one device row. setSelect and setBean
 * store the value, register it under local id 0 or 1, set dirty bit 0x1 or 0x2 and request a
 * rebind. Later notices from the registered objects arrive through onFieldChange and set the same
 * bits. executeBindings takes and clears the bits, then updates the icon visibility from the flag
 * and the name text and colour through VirtuaDeviceUtil. Bit 0x4, which invalidateAll sets, forces
 * both updates.
 */
package com.galrafen.yun.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;

public class VirtuaDeviceAddItemLayoutBindingImpl extends VirtuaDeviceAddItemLayoutBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * With no id table, the constructor's slots come from the layout's binding tags: 0 is the root,
   * 1 the name text and 2 the select icon.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;

  public VirtuaDeviceAddItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private VirtuaDeviceAddItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings
) {
    super(root, (androidx.appcompat.widget.AppCompatImageView) bindings[2]
, (androidx.appcompat.widget.AppCompatTextView) bindings[1]
, bindingComponent);
    // initialize components
    this.deviceName.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.select.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object data, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeSelect((androidx.databinding.ObservableField<java.lang.Boolean>) data, fieldId);
      case 1 :
        return onChangeBean((com.galrafen.yun.bean.DeviceInfoBean) data, fieldId);
      default: 
        return false;
    }
  }
  /**
   * ObservableField.set notifies with fieldId 0, which marks a whole-object change. Any other id
   * returns false and requests no rebind.
   */
  private boolean onChangeSelect(androidx.databinding.ObservableField<java.lang.Boolean> Select, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  /**
   * The bean is marked dirty only on a whole-object notice (fieldId 0), so a change to a single
   * bean property leaves the row as it is.
   */
  private boolean onChangeBean(com.galrafen.yun.bean.DeviceInfoBean Bean, int fieldId) {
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
    // Copying and zeroing the flags under the lock keeps bits that setters set during this pass
    // for the next pass, instead of losing them.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.databinding.ObservableField<java.lang.Boolean> selectGet = selected;
    com.galrafen.yun.bean.DeviceInfoBean beanGet = bean;
    java.lang.String deviceNameVirtuaDeviceNameText = null;
    boolean boolean_selectGetGet = false;

    int selectAndroidxDatabindingViewDataBindingSafeUnboxSelectGetInt0선택됨ElseAndroidxDatabindingViewDataBindingSafeUnboxSelectGetInt0 = 0;
    int colorFontBaseColorNewColorFontBaseColorGrayNew2 = 0;
    boolean virtuadevicenameColoBeanInt0 = false;

    // 0x5 is the select bit 0x1 plus the full-rebind bit 0x4. After setSelect alone the flags are
    // 0x1, so only this block and the visibility update run.
    if ((dirtyFlags & 0x5L) != 0) {
        // read select.get()
        boolean_selectGetGet = androidx.databinding.ViewDataBinding.safeUnbox(selectGet != null ? selectGet.get() : null);
      if((dirtyFlags & 0x5L) != 0) {
        // A null field or a null value unboxes to false, so the icon becomes GONE (8). Only true
        // makes it VISIBLE (0).
        if(boolean_selectGetGet) {
            dirtyFlags |= 0x40L;
        }
        else {
            dirtyFlags |= 0x20L;
        }
      }

        // read select.get() ? View.VISIBLE : View.GONE
        selectAndroidxDatabindingViewDataBindingSafeUnboxSelectGetInt0선택됨ElseAndroidxDatabindingViewDataBindingSafeUnboxSelectGetInt0 = boolean_selectGetGet ? 0 : 8;
    }
    // 0x6 is the bean bit 0x2 plus 0x4. The name text and the colour are both recomputed from the
    // current bean, which is passed even when it is null.
    if ((dirtyFlags & 0x6L) != 0) {
        // read VirtuaDeviceUtil.virtuaDeviceNameText(bean)
        deviceNameVirtuaDeviceNameText = com.galrafen.yun.util.VirtuaDeviceUtil.virtuaDeviceNameText(beanGet);
        // read VirtuaDeviceUtil.virtuaDeviceNameColor(bean)
        virtuadevicenameColoBeanInt0 = com.galrafen.yun.util.VirtuaDeviceUtil.virtuaDeviceNameColor(beanGet);
      if((dirtyFlags & 0x6L) != 0) {
        if(virtuadevicenameColoBeanInt0) {
            dirtyFlags |= 0x10L;
        }
        else {
            dirtyFlags |= 0x8L;
        }
      }

        // read VirtuaDeviceUtil.virtuaDeviceNameColor(bean) ? @color/font_base_color_new : @color/font_base_color_gray_new2
        colorFontBaseColorNewColorFontBaseColorGrayNew2 = virtuadevicenameColoBeanInt0 ? getRoot().getContext().getResources().getColor(R.color.font_base_color_new) : getRoot().getContext().getResources().getColor(R.color.font_base_color_gray_new2);
    }
    if ((dirtyFlags & 0x6L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deviceName, deviceNameVirtuaDeviceNameText);
        this.deviceName.setTextColor(colorFontBaseColorNewColorFontBaseColorGrayNew2);
    }
    if ((dirtyFlags & 0x5L) != 0) {
        this.select.setVisibility(selectAndroidxDatabindingViewDataBindingSafeUnboxSelectGetInt0선택됨ElseAndroidxDatabindingViewDataBindingSafeUnboxSelectGetInt0);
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
    // 177 and 29 are the same ids that the setters pass to notifyPropertyChanged. Any other id
    // returns false, telling the caller the variable isn't part of this layout.
    if (177 == variableId) {
      setSelect((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
    }
    else if (29 == variableId) {
      setBean((com.galrafen.yun.bean.DeviceInfoBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSelect(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> Select) {
    // Local field id 0 must match case 0 in onFieldChange, so later changes reach onChangeSelect.
    updateRegistration(0, Select);
    this.selected = Select;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(177);
    requestRebind();
  }
  @Override
  public void setBean(@Nullable com.galrafen.yun.bean.DeviceInfoBean Bean) {
    // Registering under local id 1 routes this bean's notices to onChangeBean and replaces any
    // earlier registration for that id.
    updateRegistration(1, Bean);
    this.bean = Bean;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(29);
    requestRebind();
  }
}
