/*
 * Implements the dialog binding: it maps the inflated views into an array, tracks changed inputs
 * in a bit mask, and turns the two Boolean fields into visibility values. A setter or an observed
 * field change sets a bit under the object lock and requests a rebind. executeBindings then takes
 * and clears the mask, and updates only the views whose bits were set. TitleShow drives title, and
 * GropShow drives line2 and textLeft.
 */
package com.galrafen.yun.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;

public class ContextScrollDlogLayoutBindingImpl extends ContextScrollDlogLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps the six views with ids to slots 4 to 9 of the bindings array. Slot 0 is the root, and
    // slots 1 to 3 are line2, textLeft and title, which have no entry here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.gline1, 4);
    sViewsWithIds.put(R.id.dialog_cl, 5);
    sViewsWithIds.put(R.id.line3, 6);
    sViewsWithIds.put(R.id.text_right, 7);
    sViewsWithIds.put(R.id.scrollview_context, 8);
    sViewsWithIds.put(R.id.context, 9);
  }

  public ContextScrollDlogLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Allocates 10 slots, indices 0 to 9, which matches the highest index read in the private
    // constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ContextScrollDlogLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (android.widget.TextView) bindings[9]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.constraintlayout.widget.Guideline) bindings[4]
        , (android.view.View) bindings[1]
        , (android.view.View) bindings[6]
        , (android.widget.ScrollView) bindings[8]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[3]
        );
    // These four views have no sViewsWithIds entry, so mapBindings locates them by their tags, and
    // the tags are cleared once they are mapped.
    this.dialogClRoot.setTag(null);
    this.line2.setTag(null);
    this.textLeft.setTag(null);
    this.title.setTag(null);
    // Stores this binding on the root view, so DataBindingUtil.getBinding on that view can return
    // it.
    setRootTag(root);
    // Replaces the all-ones initial mask with 0x4, so the first pass sets every view from the
    // still-null fields: title GONE, textLeft GONE, line2 INVISIBLE.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x1 is TitleShow, 0x2 is GropShow and 0x4 is "everything". executeBindings() tests the masks 0x5 and
      // 0x6, so 0x4 alone makes both branches run.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // True while any dirty bit is set. Only executeBindings() clears the bits.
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
    // Only ids 241 and 83 are accepted, and any other id returns false with nothing stored. A
    // non-null value that is not an ObservableField throws ClassCastException at the cast.
    if (241 == variableId) {
      setTitleShow((androidx.databinding.ObservableField) variable);
    }
    else if (83 == variableId) {
      setGropShow((androidx.databinding.ObservableField) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTitleShow(@Nullable androidx.databinding.ObservableField<Boolean> TitleShow) {
    // Local id 0 must match case 0 in onFieldChange(). Otherwise change events would set the GropShow bit
    // instead.
    updateRegistration(0, TitleShow);
    // The field is stored before the dirty bit is raised, so the next executeBindings() reads the new field.
    this.mTitleShow = TitleShow;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies listeners on this binding under id 241, the same id setVariable routes here, and
    // then schedules a pass.
    notifyPropertyChanged(241);
    super.requestRebind();
  }
  @Override
  public void setGropShow(@Nullable androidx.databinding.ObservableField<Boolean> GropShow) {
    // Slot 1 pairs with case 1 in onFieldChange. The 0x2 bit set below is the one executeBindings
    // tests with mask 0x6.
    updateRegistration(1, GropShow);
    this.mGropShow = GropShow;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(83);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeTitleShow((androidx.databinding.ObservableField) object, fieldId);
      case 1 :
        return onChangeGropShow((androidx.databinding.ObservableField) object, fieldId);
    }
    return false;
  }
  private boolean onChangeTitleShow(androidx.databinding.ObservableField<Boolean> TitleShow, int fieldId) {
    // ObservableField.set reports property id 0, so a value change sets bit 0x1. Any other id is
    // ignored and returns false.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeGropShow(androidx.databinding.ObservableField<Boolean> GropShow, int fieldId) {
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
    // Taking and clearing the mask in one locked step means a change during the view updates sets
    // a fresh bit and causes another pass, so it is not lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The fields are read once into locals, so each branch works on one reference even if a setter
    // runs during the pass.
    androidx.databinding.ObservableField titleShow = mTitleShow;
    androidx.databinding.ObservableField gropShow = mGropShow;
    boolean androidxDatabindingViewDataBindingSafeUnboxTitleShowGet = false;
    int gropShowViewVISIBLEViewINVISIBLE = 0;
    java.lang.Boolean gropShowGet = null;
    int titleShowViewVISIBLEViewGONE = 0;
    boolean gropShowGetAndroidxDatabindingViewDataBindingSafeUnboxGropShowGet = false;
    java.lang.Boolean titleShowGet = null;
    int gropShowViewVISIBLEViewGONE = 0;

    if ((dirtyFlags & 0x5L) != 0) {



        if (titleShow != null) {
          // read titleShow.get()
          titleShowGet = (java.lang.Boolean) titleShow.get();
        }


        // safeUnbox yields false for a null field or a null value, so an unset TitleShow hides
        // title.
        androidxDatabindingViewDataBindingSafeUnboxTitleShowGet = androidx.databinding.ViewDataBinding.safeUnbox(titleShowGet);
      if((dirtyFlags & 0x5L) != 0) {
        if(androidxDatabindingViewDataBindingSafeUnboxTitleShowGet) {
            dirtyFlags |= 0x40L;
        }
        else {
            dirtyFlags |= 0x20L;
        }
      }


        // GONE takes the title out of the layout entirely, rather than leaving its space empty.
        titleShowViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxTitleShowGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    if ((dirtyFlags & 0x6L) != 0) {



        if (gropShow != null) {
          // read gropShow.get()
          gropShowGet = (java.lang.Boolean) gropShow.get();
        }


        gropShowGetAndroidxDatabindingViewDataBindingSafeUnboxGropShowGet = androidx.databinding.ViewDataBinding.safeUnbox(gropShowGet);
      if((dirtyFlags & 0x6L) != 0) {
        if(gropShowGetAndroidxDatabindingViewDataBindingSafeUnboxGropShowGet) {
            dirtyFlags |= 0x100L;
        }
        else {
            dirtyFlags |= 0x80L;
        }
      }


        // For example, gropShow.get() false gives line2 INVISIBLE, still taking its space, and
        // textLeft GONE. A true value makes both VISIBLE.
        gropShowViewVISIBLEViewINVISIBLE = ((gropShowGetAndroidxDatabindingViewDataBindingSafeUnboxGropShowGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));


        gropShowViewVISIBLEViewGONE = ((gropShowGetAndroidxDatabindingViewDataBindingSafeUnboxGropShowGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    // Views change only when their bit is in the snapshot. After setTitleShow alone the mask is
    // 0x1, and 0x1 & 0x6 is 0, so line2 and textLeft keep their current visibility.
    if ((dirtyFlags & 0x6L) != 0) {

        this.line2.setVisibility(gropShowViewVISIBLEViewINVISIBLE);
        this.textLeft.setVisibility(gropShowViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x5L) != 0) {

        // Runs for mask 0x1 or 0x4, which covers a TitleShow change or a full invalidation.
        this.title.setVisibility(titleShowViewVISIBLEViewGONE);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
