/*
 * Binds one alarm item row to an edit-mode flag and a message bean. Only the edit flag is
 * observed: setEdit registers it in slot 0 so its value changes mark bit 0x1. setInfo only stores
 * the bean and marks 0x2, so changes inside the bean appear only after setInfo is called again or
 * the binding is invalidated. executeBindings snapshots and clears the bits, then updates the read
 * marker, time and title from the bean and the select icon from the edit flag.
 */
package com.galrafen.yun.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;

public class AlarmNewItemLayoutBindingImpl extends AlarmNewItemLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // im, play and name are found by id at positions 5 to 7; positions 0 to 4 are the views
        // whose tags the private constructor clears.
        sViewsWithIds.put(R.id.im, 5);
        sViewsWithIds.put(R.id.play, 6);
        sViewsWithIds.put(R.id.name, 7);
    }

    public AlarmNewItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the bindings array size, covering positions 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AlarmNewItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.read.setTag(null);
        this.root.setTag(null);
        this.select.setTag(null);
        this.time.setTag(null);
        this.type.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4 is set; both group masks, 0x6 and 0x5, include it, so a full
                // refresh recomputes everything.
                mDirtyFlags = 0x4L;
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
        // Ids this layout does not use return false and leave both variables as they are.
        if (66 == variableId) {
            setEdit((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else if (92 == variableId) {
            setInfo((com.galrafen.yun.bean.PushMessageBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEdit(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> Edit) {
        updateRegistration(0, Edit);
        this.mEdit = Edit;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    @Override
    public void setInfo(@Nullable com.galrafen.yun.bean.PushMessageBean Info) {
        // No updateRegistration here: the bean is not watched, so only this call marks bit 0x2.
        this.mInfo = Info;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEdit((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEdit(androidx.databinding.ObservableField<java.lang.Boolean> Edit, int fieldId) {
        // field id 0 stands for a change of the whole observable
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
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        com.galrafen.yun.bean.PushMessageBean info = this.mInfo;
        androidx.databinding.ObservableField<java.lang.Boolean> edit = this.mEdit;
        int infoIsRead = 0;
        java.lang.Boolean viewBindingInput2BooleanNull = null;
        java.lang.String alarmToTime = null;
        java.lang.String infoTitle = null;
        int viewBindingInput2 = 0;
        int selectVisibility = 0;

        // Mask 0x6 covers info or full refresh. With a null bean, isRead stays 0 and the title
        // stays null, so the read icon shows and the title text is set to null.
        if ((dirtyFlags & 0x6L) != 0) {

                    alarmToTime = com.galrafen.yun.util.TimeUtils.alarmToTime(info);

            if (info != null) {
                // read info.getIsRead()
                infoIsRead = info.getIsRead();
            }

			boolean infoIsReadInt1Boolean = false;


				// Only exactly 1 counts as read. isRead 1 hides the read icon (8, View.GONE); 0, 2
				// or any other value shows it (0, View.VISIBLE).
				infoIsReadInt1Boolean = infoIsRead == 1;

                if((dirtyFlags & 0x6L) != 0) {
                    if(infoIsReadInt1Boolean) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                if(infoIsReadInt1Boolean) {
                        viewBindingInput2 = 8;
                }
                else {
                        viewBindingInput2 = 0;
                }
            if (info != null) {
                // read info.getTitle()
                infoTitle = info.getTitle();
            }
        }

		// Mask 0x5 covers edit or full refresh. A null field or null value unboxes to false and
		// hides the select icon, while true shows it.
		if ((dirtyFlags & 0x5L) != 0) {

			if (edit != null) {
				viewBindingInput2BooleanNull = edit.get();
			}

			boolean editViewBooleanEditViewBoolean = false;


			editViewBooleanEditViewBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewBindingInput2BooleanNull);


				if((dirtyFlags & 0x5L) != 0) {
					if(editViewBooleanEditViewBoolean) {
							dirtyFlags |= 0x10L;
					}
					else {
							dirtyFlags |= 0x8L;
					}
				}


				if(editViewBooleanEditViewBoolean) {
						selectVisibility = 0;
				}
				else {
						selectVisibility = 8;
				}


		}
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // Time and title share the 0x6 mask with the read icon because all three come from the
            // bean.
            this.read.setVisibility(viewBindingInput2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.time, alarmToTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.type, infoTitle);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.select.setVisibility(selectVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): edit
        flag 1 (0x2L): info
        flag 2 (0x4L): null
        flag 3 (0x8L): !edit
        flag 4 (0x10L): edit
        flag 5 (0x20L): getIsRead() != 1
        flag 6 (0x40L): getIsRead() == 1
    flag mapping end*/
}
