/*
 * Shows an open or closed switch image on an ImageView, depending on whether one watched
 * ObservableField<Integer> equals 1. setBean and any change of that field set bit 0x1 of
 * mDirtyFlags, invalidateAll sets 0x2, and each of them asks for a rebind. executeBindings then
 * takes and clears the flags under the object lock. When either bit is set, it reads the value and
 * applies the matching drawable as the image's background.
 */
package com.galrafen.yun.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.galrafen.yun.R;
import com.galrafen.yun.view.TitleViewForStandard;

public class ReceiveAlarmSwitchLayoutBindingImpl extends ReceiveAlarmSwitchLayoutBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static  {
    // Maps view ids to slots in the array that mapBindings fills; slots 0 and 1 stay for the root
    // and the switch image, which have no entry here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title, 2);
    sViewsWithIds.put(R.id.cl, 3);
    sViewsWithIds.put(R.id.sound_alarm_cl, 4);
    sViewsWithIds.put(R.id.tv, 5);
    sViewsWithIds.put(R.id.goto1, 6);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  @NonNull
  private final ImageView mboundView1;

  /**
   * Starts with every bit set; the constructor's invalidateAll narrows it to 0x2 before any pass
   * runs.
   */
  private long mDirtyFlags = -1L;

  public ReceiveAlarmSwitchLayoutBindingImpl(@Nullable DataBindingComponent _bindingComponent,
      @NonNull View _root) {
    // 7 is the array size, covering slots 0 through 6.
    this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 7, sIncludes, sViewsWithIds));
  }

  private ReceiveAlarmSwitchLayoutBindingImpl(DataBindingComponent _bindingComponent, View _root,
      Object[] _bindings) {
      super(_bindingComponent, _root
      , (ConstraintLayout) _bindings[3]
      , (AppCompatTextView) _bindings[6]
      , (ConstraintLayout) _bindings[4]
      , (TitleViewForStandard) _bindings[2]
      , (TextView) _bindings[5]
      );
    this.mboundView0 = (ConstraintLayout) _bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (ImageView) _bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(_root);
    // Makes the first pass draw the closed switch even if no bean is ever set, since safeUnbox
    // turns the null value into 0.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs; a pending 0x1 is dropped, but 0x2 passes the same 0x3 test, so
        // the drawable step still runs.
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
    // 29 is the only id accepted; any other id returns false so the caller knows the value was
    // ignored.
    if (29 == variableId) {
      setBean((ObservableField) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setBean(@Nullable ObservableField<Integer> Bean) {
    // Slot 0 routes later changes of this field to onFieldChange with localFieldId 0.
    updateRegistration(0, Bean);
    this.mBean = Bean;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(29);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeBean((ObservableField) object, fieldId);
    }
    return false;
  }
  private boolean onChangeBean(ObservableField<Integer> Bean, int fieldId) {
    // Only fieldId 0, the whole-value change, marks the bean dirty; returning true asks the base
    // class for a rebind.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Reading and clearing under one lock keeps a flag set during this pass for the next pass
      // instead of losing it.
      mDirtyFlags = 0;
    }
    ObservableField bean = mBean;
    Integer Bean = null;
    Drawable beanSwitchCameraAndroidGraphicsDrawableDrawable = null;

    if ((dirtyFlags & 0x3L) != 0) {

        if (bean != null) {
          Bean = (Integer) bean.get();
        }

        // the switch shows as open only when the value is 1
        boolean androidxDatabindingViewDataBindingPBeanGet1 = (ViewDataBinding.safeUnbox(Bean) == 1);
        if((dirtyFlags & 0x3L) != 0) {
          if(androidxDatabindingViewDataBindingPBeanGet1) {
                dirtyFlags |= 0x8L;
          }
          else {
                dirtyFlags |= 0x4L;
          }
        }

        // Example: a value of 1 picks switch_open; a value of 0 or 2, or a null bean that
        // safeUnbox turns into 0, picks switch_close.
        beanSwitchCameraAndroidGraphicsDrawableDrawable = androidxDatabindingViewDataBindingPBeanGet1 ? getRoot().getContext().getDrawable(R.mipmap.switch_open) : getRoot().getContext().getDrawable(R.mipmap.switch_close);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      ViewBindingAdapter.setBackground(this.mboundView1, beanSwitchCameraAndroidGraphicsDrawableDrawable);
    }
  }
}
