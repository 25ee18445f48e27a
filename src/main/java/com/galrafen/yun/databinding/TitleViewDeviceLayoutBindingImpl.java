/*
 * Keeps the device title bar's views in step with three observable fields: dropDown, the search
 * text and type. Setters and observable callbacks mark bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits under the lock, computes only the values whose
 * inputs changed, and writes them to the views. dropDown picks the arrow image's background, the
 * search text drives the clear button and the EditText, and type decides which of the ip and p2p
 * labels is blue. Text typed into the search box is copied back into the search field by an
 * inverse listener, attached on initial-binding passes.
 */
package com.galrafen.yun.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.galrafen.yun.R;
import com.galrafen.yun.util.Utils;

public class TitleViewDeviceLayoutBindingImpl extends TitleViewDeviceLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 6 to 13 hold the views found by id. Slots 0 to 5 hold the tagged views cast in the
        // private constructor: root, p2pModel, ipModel, the arrow image, search and clear.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sacn_qr_code, 6);
        sViewsWithIds.put(R.id.add_device, 7);
        sViewsWithIds.put(R.id.search_device, 8);
        sViewsWithIds.put(R.id.title_tv, 9);
        sViewsWithIds.put(R.id.dropdown, 10);
        sViewsWithIds.put(R.id.cancle, 11);
        sViewsWithIds.put(R.id.search_cl, 12);
        sViewsWithIds.put(R.id.search_im, 13);
    }
    
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * The arrow image whose background follows dropDown. It is private, so only executeBindings
     * changes it.
     */
    @NonNull
    private final ImageView mboundView3;
    // Writes the edited text back into the bound search field
    private InverseBindingListener searchandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Copies the EditText's text into the field last given to setSearch. With no field
            // bound, the edit is not stored.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(search);
            ObservableField localSearch = searchText;
            if (localSearch != null) {
                localSearch.set(callbackArg_0);
            }
        }
    };
    // bit 0: dropDown, bit 1: search, bit 2: type, bit 3: initial binding
    private long mDirtyFlags = -1L;

    public TitleViewDeviceLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 14 slots cover every tagged or id-mapped view of this layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private TitleViewDeviceLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. Each index must name a
        // view of the cast type.
        super(bindingComponent, root
            , (ImageView) bindings[7]
            , (TextView) bindings[11]
            , (ImageView) bindings[5]
            , (ConstraintLayout) bindings[10]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (ImageView) bindings[6]
            , (EditText) bindings[4]
            , (ConstraintLayout) bindings[12]
            , (ImageView) bindings[8]
            , (ImageView) bindings[13]
            , (ConstraintLayout) bindings[9]
            );
        this.clear.setTag(null);
        this.ipModel.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.p2pModel.setTag(null);
        this.search.setTag(null);
        setRootTag(root);
        // Must come last, because the first executeBindings it schedules reads the view fields
        // assigned above. It also replaces the all-ones start value of mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 3 is kept. Each branch mask in executeBindings (0x9, 0xa, 0xc) includes
                // it, so one invalidation recomputes dropDown, search and type and reattaches the
                // text watcher.
                mDirtyFlags = 0x8L;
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
    public void setDropDown(@Nullable ObservableField<Boolean> dropDown) {
        // Dropdown is local field 0, matching case 0 in onFieldChange and bit 0 (0x1).
        updateRegistration(0, dropDown);
        this.dropDownState = dropDown;
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        // 61, 176 and 250 are the ids that setVariable routes to these setters, and the two lists
        // must stay in agreement.
        notifyPropertyChanged(61);
        requestRebind();
    }

    @Override
    public void setSearch(@Nullable ObservableField<String> searchText) {
        // Here search is local field 1 and bit 1, matching onFieldChange case 1. In the i8h
        // binding it is slot 0.
        updateRegistration(1, searchText);
        this.searchText = searchText;
        synchronized(this) {
                mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(176);
        requestRebind();
    }

    @Override
    public void setType(@Nullable ObservableField<Boolean> type) {
        updateRegistration(2, type);
        this.type = type;
        synchronized(this) {
                mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(250);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Unknown ids return false, so the caller can tell the variable is not part of this
        // layout.
        if (61 == variableId) {
            setDropDown((ObservableField) variable);
        } else if (176 == variableId) {
            setSearch((ObservableField) variable);
        } else if (250 == variableId) {
            setType((ObservableField) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes observable callbacks by the slot passed to updateRegistration: 0 is dropDown, 1
        // is search and 2 is type.
        switch (localFieldId) {
            case 0 :
                return onChangeDropDown((ObservableField) object, fieldId);
            case 1 :
                return onChangeSearch((ObservableField) object, fieldId);
            case 2 :
                return onChangeType((ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDropDown(ObservableField<Boolean> DropDown, int fieldId) {
        // Only fieldId 0, the whole-value notice from ObservableField.set, marks the bit.
        // Returning true lets the base binding schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearch(ObservableField<String> Search, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeType(ObservableField<Boolean> Type, int fieldId) {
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
        // The flags are read and reset together, so changes that arrive during the pass are kept
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Drawable dropDownBackground = null;
        ObservableField dropDown = dropDownState;
        ObservableField localSearch = searchText;
        ObservableField localType = type;
        String localSearchGet = null;
        int clearVisibility = 0;
        int ipModelTextColor = 0;
        int p2pModelTextColor = 0;

        // Example: setDropDown with a field holding true gives flags 0x1. 0x1 & 0x9 is nonzero, so
        // the arrow gets drop_down_blue. 0x1 & 0xa and 0x1 & 0xc are 0, so the search and color
        // blocks are skipped.
        if ((dirtyFlags & 0x9L) != 0) {
                // A null field or a null value unboxes to false, which gives the plain drop_down
                // image.
                boolean dropDownQDropDown = ViewDataBinding.safeUnbox(dropDown != null ? (Boolean) dropDown.get() : null);
            if((dirtyFlags & 0x9L) != 0) {
                if(dropDownQDropDown) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                dropDownBackground = ((dropDownQDropDown) ? (getRoot().getContext().getDrawable(R.mipmap.drop_down_blue)) : (getRoot().getContext().getDrawable(R.mipmap.drop_down)));
        }
        if ((dirtyFlags & 0xaL) != 0) {
                localSearchGet = (localSearch != null) ? (String) localSearch.get() : null;

                boolean searchIsEmpty = Utils.textIsEmpty(localSearchGet);
            if((dirtyFlags & 0xaL) != 0) {
                if(searchIsEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // the clear button is hidden while the search text is empty
                clearVisibility = searchIsEmpty ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0xcL) != 0) {
                // With type null or false, ipModel is blue and p2pModel is gray. True swaps them.
                boolean typeQType = ViewDataBinding.safeUnbox(localType != null ? (Boolean) localType.get() : null);
            if((dirtyFlags & 0xcL) != 0) {
                if(typeQType) {
                        dirtyFlags |= 0xa00L;
                }
                else {
                        dirtyFlags |= 0x500L;
                }
            }

                // the selected mode is shown in blue, the other one in gray
                p2pModelTextColor = ((typeQType) ? (getRoot().getContext().getResources().getColor(R.color.base_blue)) : (getRoot().getContext().getResources().getColor(R.color.font_base_color_gray_new)));
                ipModelTextColor = ((typeQType) ? (getRoot().getContext().getResources().getColor(R.color.font_base_color_gray_new)) : (getRoot().getContext().getResources().getColor(R.color.base_blue)));
        }

        if ((dirtyFlags & 0xaL) != 0) {
            this.clear.setVisibility(clearVisibility);
            // setText skips the EditText when its text already matches, so a value echoed back
            // from searchandroidTextAttrChanged does not set off another change.
            TextViewBindingAdapter.setText(this.search, localSearchGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.ipModel.setTextColor(ipModelTextColor);
            this.p2pModel.setTextColor(p2pModelTextColor);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // ViewBindingAdapter.setBackground sets the drawable as the ImageView's background,
            // not as its image source.
            ViewBindingAdapter.setBackground(this.mboundView3, dropDownBackground);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Attached only on passes with bit 3, so plain data changes leave the existing watcher
            // in place.
            TextViewBindingAdapter.setTextWatcher(this.search, (TextViewBindingAdapter.BeforeTextChanged)null
                , (TextViewBindingAdapter.OnTextChanged)null
                , (TextViewBindingAdapter.AfterTextChanged)null
                , searchandroidTextAttrChanged);
        }
    }
}
