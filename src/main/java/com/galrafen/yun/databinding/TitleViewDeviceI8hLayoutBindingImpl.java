/*
 * Keeps the i8h device title bar's views in step with three observable fields: the search text,
 * isSearch and type. Setters and observable callbacks only record which inputs changed, as bits in
 * mDirtyFlags, and then ask for a rebind. executeBindings later takes and clears those bits under
 * the lock and updates only the views that depend on them. The search text drives the clear button
 * and the EditText, isSearch picks which of two Groups is shown, and type picks the p2pModel text
 * color. Text typed into the search box flows back into the search field through an inverse
 * listener, which is attached on passes that carry the initial-binding bit.
 */
package com.galrafen.yun.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galrafen.yun.R;
import com.galrafen.yun.util.Utils;

public class TitleViewDeviceI8hLayoutBindingImpl extends TitleViewDeviceI8hLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * sViewsWithIds maps view ids to slots 6 to 12 of the bindings array, for views found by id.
     * Slots 0 to 5 hold the tagged views cast in the private constructor: root, p2pModel, the two
     * Groups, search and clear.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.add_device, 6);
        sViewsWithIds.put(R.id.to_p2p, 7);
        sViewsWithIds.put(R.id.search_device, 8);
        sViewsWithIds.put(R.id.title_tv, 9);
        sViewsWithIds.put(R.id.cancle, 10);
        sViewsWithIds.put(R.id.search_cl, 11);
        sViewsWithIds.put(R.id.search_im, 12);
    }
    
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final Group mboundView2;
    @NonNull
    private final Group mboundView3;
    // Writes the edited text back into the bound search field
    private InverseBindingListener searchandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the EditText's current text and stores it in the field that setSearch last
            // gave. searchText is copied into a local so that the null check and the set use the
            // same reference. With no field bound, the edit is not stored anywhere.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(search);
            ObservableField localSearch = searchText;
            if (localSearch != null) {
                localSearch.set(callbackArg_0);
            }
        }
    };
    // bit 0: search, bit 1: isSearch, bit 2: type, bit 3: initial binding
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated tree and fills a 13-slot array, which the private constructor
     * then unpacks.
     */
    public TitleViewDeviceI8hLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * The superclass takes views in its own parameter order, not in slot order. Each index must
     * name a view of the cast type, or the cast fails.
     */
    private TitleViewDeviceI8hLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[6]
            , (TextView) bindings[10]
            , (ImageView) bindings[5]
            , (TextView) bindings[1]
            , (EditText) bindings[4]
            , (ConstraintLayout) bindings[11]
            , (AppCompatImageView) bindings[8]
            , (ImageView) bindings[12]
            , (ConstraintLayout) bindings[9]
            , (AppCompatImageView) bindings[7]
            );
        // Views found by tag get a null tag once mapped. setRootTag then records this binding on
        // the root view.
        this.clear.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (Group) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (Group) bindings[3];
        this.mboundView3.setTag(null);
        this.p2pModel.setTag(null);
        this.search.setTag(null);
        setRootTag(root);
        // Must run after every view field above is assigned, because the first executeBindings it
        // schedules reads them. It also replaces the all-ones start value of mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Bit 3 alone is enough because every branch mask in
                // executeBindings() (0x9, 0xa, 0xc) contains it, so the next pass recomputes every view.
                mDirtyFlags = 0x8L;
        }
        // Asks the base binding to schedule executeBindings instead of updating the views inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // A nonzero value means a change was recorded but not yet applied. executeBindings resets
        // the flags to 0.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setIsSearch(@Nullable ObservableField<Boolean> isSearch) {
        // The 1 must match case 1 in onFieldChange and bit 1 (0x2) below. Here isSearch is local field 1,
        // unlike in the plain device binding.
        updateRegistration(1, isSearch);
        this.isSearch = isSearch;
        synchronized(this) {
                mDirtyFlags |= 0x2L;
        }
        // 98 is the id that setVariable routes to setIsSearch. The ids in the three setters and in
        // setVariable must agree.
        notifyPropertyChanged(98);
        requestRebind();
    }

    @Override
    public void setSearch(@Nullable ObservableField<String> searchText) {
        // Registers searchText as local field 0, so later set calls on it reach onFieldChange case
        // 0. The setter also sets bit 0 itself, because swapping the field object changes what the
        // views should show.
        updateRegistration(0, searchText);
        this.searchText = searchText;
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(176);
        requestRebind();
    }

    @Override
    public void setType(@Nullable ObservableField<Boolean> type) {
        // type is local field 2 and bit 2 (0x4), matching onFieldChange case 2.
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
        if (176 == variableId) {
            setSearch((ObservableField) variable);
        } else if (98 == variableId) {
            setIsSearch((ObservableField) variable);
        } else if (250 == variableId) {
            setType((ObservableField) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSearch((ObservableField) object, fieldId);
            case 1 :
                return onChangeIsSearch((ObservableField) object, fieldId);
            case 2 :
                return onChangeType((ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSearch(ObservableField<String> Search, int fieldId) {
        // Only fieldId 0, the whole-value notice that ObservableField.set sends, marks the bit.
        // Returning true tells the base binding that a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsSearch(ObservableField<Boolean> IsSearch, int fieldId) {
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
        // The flags are snapshotted and cleared together under the lock. A change that arrives
        // while the views are being written then sets fresh bits for the next pass instead of
        // being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so a setter running during the pass cannot swap
        // the object between the null check and the get.
        ObservableField localSearch = searchText;
        ObservableField localIsSearch = isSearch;
        ObservableField localType = type;
        String localSearchGet = null;
        int clearVisibility = 0;
        int mboundView2Visibility = 0;
        int mboundView3Visibility = 0;
        int p2pModelTextColor = 0;
    
        // Mask 0x9 is bit 0 (search) plus bit 3 (initial). Example: after setSearch alone the
        // flags are 0x1. This block runs, but 0x1 & 0xa and 0x1 & 0xc are 0, so the other two
        // blocks and the text watcher are skipped.
        if ((dirtyFlags & 0x9L) != 0) {
                    // With no field bound, the text is null and is passed on as null to setText
                    // below.
                    localSearchGet = (localSearch != null) ? (String) localSearch.get() : null;

                    boolean searchIsEmpty = Utils.textIsEmpty(localSearchGet);
                if((dirtyFlags & 0x9L) != 0) {
                    if(searchIsEmpty) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                    // the clear button is hidden while the search text is empty
                    clearVisibility = searchIsEmpty ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0xaL) != 0) {
                    // safeUnbox turns a missing field or a null value into false. By default,
                    // then, mboundView2 is shown and mboundView3 is hidden.
                    boolean isSearchValue = ViewDataBinding.safeUnbox(localIsSearch != null ? (Boolean) localIsSearch.get() : null);
                if((dirtyFlags & 0xaL) != 0) {
                    if(isSearchValue) {
                            dirtyFlags |= 0x220L;
                    }
                    else {
                            dirtyFlags |= 0x110L;
                    }
                }

                    // Exactly one Group is visible. isSearch true hides mboundView2 and shows
                    // mboundView3, and false does the reverse.
                    mboundView2Visibility = isSearchValue ? View.GONE : View.VISIBLE;
                    mboundView3Visibility = isSearchValue ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0xcL) != 0) {
                    boolean typeValue = ViewDataBinding.safeUnbox(localType != null ? (Boolean) localType.get() : null);
                if((dirtyFlags & 0xcL) != 0) {
                    if(typeValue) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

                    // The color is resolved from the root view's context on every pass. A null or
                    // false type yields font_base_color_gray_new, and true yields base_blue.
                    p2pModelTextColor = getRoot().getContext().getResources().getColor(typeValue ? R.color.base_blue : R.color.font_base_color_gray_new);
        }

        // View writes use the same masks as the computations above, so each view is touched only
        // when one of its inputs or the initial bit changed.
        if ((dirtyFlags & 0x9L) != 0) {
            this.clear.setVisibility(clearVisibility);
            // TextViewBindingAdapter.setText leaves the EditText alone when its text already
            // matches. A value echoed back from searchandroidTextAttrChanged therefore does not
            // set off another change.
            TextViewBindingAdapter.setText(this.search, localSearchGet);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.mboundView2.setVisibility(mboundView2Visibility);
            this.mboundView3.setVisibility(mboundView3Visibility);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.p2pModel.setTextColor(p2pModelTextColor);
        }
        // The watcher is attached only when bit 3 is set, that is after invalidateAll, so ordinary
        // data changes do not reinstall it.
        if ((dirtyFlags & 0x8L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.search, (TextViewBindingAdapter.BeforeTextChanged)null
                , (TextViewBindingAdapter.OnTextChanged)null
                , (TextViewBindingAdapter.AfterTextChanged)null
                , searchandroidTextAttrChanged);
        }
    }
}
