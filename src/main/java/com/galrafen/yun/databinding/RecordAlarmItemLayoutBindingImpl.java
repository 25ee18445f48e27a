/*
 * Fills one record-alarm list item: an ImageView marker and a TextView whose color and background
 * follow a Boolean select field, and whose text comes from Utils.recordAlarmTv applied to the
 * bean, type and showType. Each setter and each observed-field change ORs its own bit into
 * mDirtyFlags (select 0x1, type 0x2, showType 0x4, bean 0x8), and invalidateAll sets 0x10.
 * executeBindings takes and clears those flags under the lock. It recomputes the selection styling
 * when the flags meet 0x11 and the text when they meet 0x1e, then applies only those parts to the
 * views.
 */
package com.galrafen.yun.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.galrafen.yun.R;
import com.galrafen.yun.util.Utils;
import com.galrafen.yun.view.timebar.TimeRuleView2;

public class RecordAlarmItemLayoutBindingImpl extends RecordAlarmItemLayoutBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static  {
    sViewsWithIds = new SparseIntArray();
    // Only bg gets an id entry, at slot 3; the root, porint and the text view fill slots 0, 1 and
    // 2 without one.
    sViewsWithIds.put(R.id.bg, 3);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  @NonNull
  private final TextView mboundView2;

  private long mDirtyFlags = -1L;

  public RecordAlarmItemLayoutBindingImpl(@Nullable DataBindingComponent _bindingComponent,
      @NonNull View _root) {
    // 4 is the array size, covering slots 0 through 3.
    this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 4, sIncludes, sViewsWithIds));
  }

  private RecordAlarmItemLayoutBindingImpl(DataBindingComponent _bindingComponent, View _root,
      Object[] _bindings) {
      super(_bindingComponent, _root
      , (ImageView) _bindings[3]
      , (ImageView) _bindings[1]
      );
    this.mboundView0 = (ConstraintLayout) _bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (TextView) _bindings[2];
    this.mboundView2.setTag(null);
    // porint's tag is cleared as well, because executeBindings sets its background.
    this.porint.setTag(null);
    setRootTag(_root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 falls inside both masks 0x11 and 0x1e, so the next pass rebuilds color, marker and
        // text together.
        mDirtyFlags = 0x10L;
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
    // Four ids are accepted, each routed to its own setter; any other id returns false.
    if (177 == variableId) {
        setSelect((ObservableField) variable);
    }
    else if (250 == variableId) {
        setType((ObservableField) variable);
    }
    else if (29 == variableId) {
        setBean((TimeRuleView2.TimePart) variable);
    }
    else if (195 == variableId) {
        setShowType((ObservableField) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSelect(@Nullable ObservableField<Boolean> Select) {
    // Slot 0 routes later changes of the select field to onChangeSelect.
    updateRegistration(0, Select);
    this.mSelect = Select;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(177);
    super.requestRebind();
  }

  @Override
  public void setBean(@Nullable TimeRuleView2.TimePart Bean) {
    // The bean has no registration slot, so only this call marks it dirty, with bit 0x8.
    this.mBean = Bean;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(29);
    super.requestRebind();
  }

  @Override
  public void setType(@Nullable ObservableField<String> Type) {
    // Slot 1 routes later changes of the type field to onChangeType.
    updateRegistration(1, Type);
    this.mType = Type;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(250);
    super.requestRebind();
  }

  @Override
  public void setShowType(@Nullable ObservableField<Integer> ShowType) {
    // Slot 2 routes later changes of the showType field to onChangeShowType.
    updateRegistration(2, ShowType);
    this.mShowType = ShowType;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(195);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The slot number given at registration picks the handler, and each handler sets the same bit
    // as the matching setter.
    switch (localFieldId) {
      case 0 :
        return onChangeSelect((ObservableField) object, fieldId);
      case 1 :
        return onChangeType((ObservableField) object, fieldId);
      case 2 :
        return onChangeShowType((ObservableField) object, fieldId);
    }
    return false;
  }
  private boolean onChangeSelect(ObservableField<Boolean> Select, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeType(ObservableField<String> Type, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeShowType(ObservableField<Integer> ShowType, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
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
      // Reading and clearing under one lock keeps flags set during this pass for the next pass.
      mDirtyFlags = 0;
    }
    ObservableField select = mSelect;
    ObservableField type = mType;
    TimeRuleView2.TimePart bean = mBean;
    ObservableField showType = mShowType;
    String recordAlarmText = null;
    Drawable selectAndroidGraphicsDrawableDrawbleOvalBaseBlueGetRootGetContextGetDrawableSelectR_drawable_oval_base_blueRDrawableGetRootGetContextGetDrawableR_drawable_oval_gray = null;
    int selectAndroidxDatabindingViewDataBindingQSelectGetSelectGetRootGetContextGetColorSelectR_color_base_blueRColorGetRootGetContextGetColorSelectR_color_font_base_color_gray_new_second = 0;

    // Example: after only setSelect the flags are 0x1, which meets 0x11 but not 0x1e, so color and
    // marker change and the text is left as it was.
    if ((dirtyFlags & 0x11L) != 0) {

        // A null field or a null value unboxes to false, which shows the gray style.
        boolean androidxDatabindingViewDataBindingQSelectGet = ViewDataBinding.safeUnbox(select != null ? (Boolean) select.get() : null);
        if((dirtyFlags & 0x11L) != 0) {
          if(androidxDatabindingViewDataBindingQSelectGet) {
                dirtyFlags |= 0x140L;
          }
          else {
                dirtyFlags |= 0xa0L;
          }
        }

        // selected items are drawn in blue, the others in gray
        selectAndroidxDatabindingViewDataBindingQSelectGetSelectGetRootGetContextGetColorSelectR_color_base_blueRColorGetRootGetContextGetColorSelectR_color_font_base_color_gray_new_second = getRoot().getContext().getResources().getColor(androidxDatabindingViewDataBindingQSelectGet ? R.color.base_blue : R.color.font_base_color_gray_new_second);

        selectAndroidGraphicsDrawableDrawbleOvalBaseBlueGetRootGetContextGetDrawableSelectR_drawable_oval_base_blueRDrawableGetRootGetContextGetDrawableR_drawable_oval_gray = androidxDatabindingViewDataBindingQSelectGet ? getRoot().getContext().getDrawable(R.drawable.oval_base_blue) : getRoot().getContext().getDrawable(R.drawable.oval_gray);
    }
    if ((dirtyFlags & 0x1eL) != 0) {
        // Example: a setType alone leaves 0x2, which is inside 0x1e, so the text is rebuilt from
        // the current bean, type and showType, any of which may be null.
        recordAlarmText = Utils.recordAlarmTv(bean, type, showType);
    }

    if ((dirtyFlags & 0x11L) != 0) {
      this.mboundView2.setTextColor(selectAndroidxDatabindingViewDataBindingQSelectGetSelectGetRootGetContextGetColorSelectR_color_base_blueRColorGetRootGetContextGetColorSelectR_color_font_base_color_gray_new_second);
      // The marker's oval background uses the same select result as the text color, so the two
      // always change together.
      ViewBindingAdapter.setBackground(this.porint, selectAndroidGraphicsDrawableDrawbleOvalBaseBlueGetRootGetContextGetDrawableSelectR_drawable_oval_base_blueRDrawableGetRootGetContextGetDrawableR_drawable_oval_gray);
    }
    if ((dirtyFlags & 0x1eL) != 0) {
      TextViewBindingAdapter.setText(this.mboundView2, recordAlarmText);
    }
  }
}
