/*
 * Binds the alarm list screen's views to four observable fields: a select-all flag, an edit-mode
 * flag, a type label and a time value. Each setter registers its field in a numbered observer
 * slot, sets a dirty bit and requests a rebind, and onFieldChange maps later value changes in
 * those slots back to the same bits. executeBindings takes and clears the dirty bits under the
 * object lock. It then derives texts and visibilities only for the dirty groups and writes them to
 * the views. Bit 0x10 marks a full refresh that pulls in every group, including a one-time
 * drawable and text colour on the select-all view.
 */
package com.galrafen.yun.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;

public class AlarmListLayoutBindingImpl extends AlarmListLayoutBinding {

    /**
     * No included layouts, so null is passed through to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to positions in the bindings array; positions 6 to 18 are found by id,
        // while 0 to 5 are not listed and are the views whose tags the private constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.cl, 7);
        sViewsWithIds.put(R.id.sl, 8);
        sViewsWithIds.put(R.id.rv, 9);
        sViewsWithIds.put(R.id.cl3, 10);
        sViewsWithIds.put(R.id.gl, 11);
        sViewsWithIds.put(R.id.gl1, 12);
        sViewsWithIds.put(R.id.gl2, 13);
        sViewsWithIds.put(R.id.clear, 14);
        sViewsWithIds.put(R.id.edit, 15);
        sViewsWithIds.put(R.id.delete, 16);
        sViewsWithIds.put(R.id.read, 17);
        sViewsWithIds.put(R.id.fl, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView4;
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView5;

    public AlarmListLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the size of the bindings array, one slot for each position 0 to 18 read by the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private AlarmListLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes the views to the superclass in its parameter order, so each cast must match the
        // type of the view at that position or construction fails with ClassCastException.
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.FrameLayout) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (com.galrafen.yun.view.TitleViewForStandard) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        // The root and the two Group views are kept here because executeBindings sets the Groups'
        // visibility directly.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (androidx.constraintlayout.widget.Group) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.constraintlayout.widget.Group) bindings[5];
        this.mboundView5.setTag(null);
        this.selectAll.setTag(null);
        this.time.setTag(null);
        this.type.setTag(null);
        // setRootTag links the root view back to this binding; invalidateAll then schedules the
        // first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones start value with just the
                // refresh bit; every group mask in executeBindings includes 0x10, so all groups
                // are recomputed.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a rebind is still owed; executeBindings resets the field to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by numeric variable id to the typed setter. An object that is not an
        // ObservableField throws ClassCastException here, and one with the wrong element type
        // fails later when executeBindings reads it. Ids this layout does not use return false and
        // change nothing.
        boolean variableSet = true;
        if (177 == variableId) {
            setSelect((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else if (66 == variableId) {
            setEdit((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else if (250 == variableId) {
            setType((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (226 == variableId) {
            setTime((androidx.databinding.ObservableField<java.lang.Long>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelect(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> Select) {
        // Slot 0 must agree with case 0 in onFieldChange and with dirty bit 0x1. setEdit, setType and setTime
        // use slots 1, 2 and 3.
        updateRegistration(0, Select);
        this.mSelect = Select;
        synchronized(this) {
            // Bit 0x1 makes the next executeBindings recompute the select-all text;
            // notifyPropertyChanged informs listeners on this binding before requestRebind
            // schedules the pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }
    @Override
    public void setEdit(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> Edit) {
        updateRegistration(1, Edit);
        this.mEdit = Edit;
        synchronized(this) {
            // Bit 0x2 reruns the Group visibility step.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    @Override
    public void setType(@Nullable androidx.databinding.ObservableField<java.lang.String> Type) {
        updateRegistration(2, Type);
        this.mType = Type;
        synchronized(this) {
            // Bit 0x4 reruns the type text.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(250);
        super.requestRebind();
    }
    @Override
    public void setTime(@Nullable androidx.databinding.ObservableField<java.lang.Long> Time) {
        updateRegistration(3, Time);
        this.mTime = Time;
        synchronized(this) {
            // Bit 0x8 reruns the time text.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(226);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, so case n handles the field
        // registered by the matching setter; unknown slots return false and mark nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeSelect((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeEdit((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeType((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeTime((androidx.databinding.ObservableField<java.lang.Long>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEdit(androidx.databinding.ObservableField<java.lang.Boolean> Edit, int fieldId) {
        // field id 0 stands for a change of the whole observable
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSelect(androidx.databinding.ObservableField<java.lang.Boolean> Select, int fieldId) {
        // Returning true tells the base class a rebind is needed; other field ids leave the bits
        // alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTime(androidx.databinding.ObservableField<java.lang.Long> Time, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeType(androidx.databinding.ObservableField<java.lang.String> Type, int fieldId) {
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
        // Copies and clears the dirty bits under the lock, so a change arriving during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        java.lang.String viewBindingInput = null;
        androidx.databinding.ObservableField<java.lang.Boolean> select = this.mSelect;
        androidx.databinding.ObservableField<java.lang.Boolean> edit = this.mEdit;
        boolean viewBindingInput1 = false;
        androidx.databinding.ObservableField<java.lang.String> type = this.mType;
        java.lang.String heightIntString = null;
        androidx.databinding.ObservableField<java.lang.Long> time = this.mTime;
        java.lang.String time1 = null;
        int groupEditVisibility;
        int groupCheckVisibility;
        java.lang.String checkTex = null;
        java.lang.Long time1JavaLangObjectNull = null;
        boolean viewBindingInput2 = false;
        boolean trueText2 = false;

        // Mask 0x11 is select or full refresh. A null field or null value unboxes to false, so the
        // text falls back to select_all; true shows no_select_all.
        if ((dirtyFlags & 0x11L) != 0) {
            viewBindingInput2 = androidx.databinding.ViewDataBinding.safeUnbox(select != null ? select.get() : null);

                if((dirtyFlags & 0x11L) != 0) {
                    if(viewBindingInput2) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                if(viewBindingInput2) {
                        trueText2 = viewBindingInput2;
                }
                else {
                        trueText2 = viewBindingInput2;
                }

                if(trueText2) {
                        checkTex = this.selectAll.getResources().getString(R.string.no_select_all);
                }
                else {
                        checkTex = this.selectAll.getResources().getString(R.string.select_all);
                }
        }

        if ((dirtyFlags & 0x12L) != 0) {
            // Edit mode hides one Group and shows the other (8 is View.GONE, 0 is View.VISIBLE).
            // For example, edit true gives mboundView4 GONE and mboundView5 VISIBLE; false or null
            // swaps them.
            viewBindingInput1 = androidx.databinding.ViewDataBinding.safeUnbox(edit != null ? edit.get() : null);

                if((dirtyFlags & 0x12L) != 0) {
                    if(viewBindingInput1) {
                            dirtyFlags |= 0x140L;
                    }
                    else {
                            dirtyFlags |= 0xa0L;
                    }
                }


                if(viewBindingInput1) {
                        groupEditVisibility = 8;
                }
                else {
                        groupEditVisibility = 0;
                }

                if(viewBindingInput1) {
                        groupCheckVisibility = 0;
                }
                else {
                        groupCheckVisibility = 8;
                }
        }
        else {
            // Needed only so the locals are definitely assigned; the visibility writes below use
            // the same 0x12 mask, so these values never reach the views.
            groupEditVisibility = 0;
            groupCheckVisibility = 0;
        }

		// A null field leaves the text null, so the type view's text is set to null.
		if ((dirtyFlags & 0x14L) != 0) {

			if (type != null) {
				heightIntString = type.get();
			}
			viewBindingInput = heightIntString;
		}
        if ((dirtyFlags & 0x18L) != 0) {

			if (time != null) {
				time1JavaLangObjectNull = time.get();
			}


				// A null field or null value becomes 0, which is not negative, so it is formatted
				// by TimeUtils rather than shown as all_date.
				long viewBindingInput1JavaLangObjectNullLong = 0;


				if(time1JavaLangObjectNull != null) {
					viewBindingInput1JavaLangObjectNullLong = time1JavaLangObjectNull;
				}


				// -1 is "any date" (the list's default), which has no calendar date to show.
				time1 = viewBindingInput1JavaLangObjectNullLong < 0 ? getRoot().getResources().getString(R.string.all_date) : com.galrafen.yun.util.TimeUtils.alarmMillisecondToDate(viewBindingInput1JavaLangObjectNullLong);
		}
        // batch finished
        if ((dirtyFlags & 0x12L) != 0) {

            // Each write is guarded by the same mask as its computation, so views whose inputs did
            // not change are not touched.
            this.mboundView4.setVisibility(groupEditVisibility);
            this.mboundView5.setVisibility(groupCheckVisibility);
        }
        // Only a full refresh applies the select-all drawable and colour, so calling the setters
        // never reapplies them.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.selectAll, getRoot().getContext().getDrawable(R.mipmap.alarm_select_no));
            this.selectAll.setTextColor(getRoot().getContext().getResources().getColor(R.color.font_base_color_new));
        }
        if ((dirtyFlags & 0x11L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.selectAll, checkTex);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.time, time1);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.type, viewBindingInput);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): select
        flag 1 (0x2L): edit
        flag 2 (0x4L): type
        flag 3 (0x8L): time
        flag 4 (0x10L): null
        flag 5 (0x20L): !edit
        flag 6 (0x40L): edit
        flag 7 (0x80L): !edit
        flag 8 (0x100L): edit
        flag 9 (0x200L): !select
        flag 10 (0x400L): select
    flag mapping end*/
}
