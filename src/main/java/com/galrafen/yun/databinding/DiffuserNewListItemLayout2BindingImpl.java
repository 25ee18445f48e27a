/*
 * Implements the diffuser list-item binding: it finds the layout's views once, tracks which inputs
 * changed in a bit set, and on rebind writes the item text and an image's visibility. Each setter
 * stores its value, registers for change events under its own local field id and sets one dirty
 * bit, and onFieldChange routes later events to the same bit. executeBindings takes and clears the
 * bits under the lock. It computes the text with MediaPlayNewListUtil.getName2(bean, channelName)
 * and the visibility from show, then applies only the parts whose mask was hit.
 */
package com.galrafen.yun.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.util.MediaPlayNewListUtil;

public class DiffuserNewListItemLayout2BindingImpl extends DiffuserNewListItemLayout2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the im view is found by resource id, into slot 3 of the bindings array. The root,
        // the text view and the second image fill slots 0 to 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.im, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView2;
    // dirty flag
    private long mDirtyFlags = -1L;

    public DiffuserNewListItemLayout2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Sizes the bindings array at 4, one slot for each view the private constructor reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DiffuserNewListItemLayout2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , bindingComponent
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Each view that the rebind writes has its lookup tag cleared once the array is filled.
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.t2.setTag(null);
        setRootTag(root);
        // Sets bit 0x8, which lies in both masks that executeBindings() tests (0xb and 0xc). The first pass
        // therefore writes the text and the visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, which drops any single-variable bits; 0x8 alone
                // already hits both masks in executeBindings.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including bits from setters whose values have not been applied
            // yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not declare, so the caller can tell the value
        // was not taken.
        boolean variableSet = true;
        if (35 == variableId) {
            setChannelName((ObservableField<String>) variable);
        }
        else if (29 == variableId) {
            setBean((DeviceInfoBean) variable);
        }
        else if (182 == variableId) {
            setShow((ObservableField<Boolean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChannelName(@Nullable ObservableField<String> ChannelName) {
        // Local field id 0 is the one onFieldChange() routes to onChangeChannelName. Bean uses 1 and show uses
        // 2.
        updateRegistration(0, ChannelName);
        this.mChannelName = ChannelName;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public void setBean(@Nullable DeviceInfoBean Bean) {
        // Registers under local id 1, the case that onFieldChange sends to onChangeBean.
        updateRegistration(1, Bean);
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Override
    public void setShow(@Nullable ObservableField<Boolean> Show) {
        updateRegistration(2, Show);
        this.mShow = Show;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(182);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeChannelName((ObservableField<String>) object, fieldId);
        case 1 :
            return onChangeBean((DeviceInfoBean) object, fieldId);
        case 2 :
            return onChangeShow((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeChannelName(ObservableField<String> ChannelName, int fieldId) {
        // Field id 0 means the whole value changed. Any other id returns false, meaning no rebind
        // is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBean(DeviceInfoBean Bean, int fieldId) {
        // For the bean, only a whole-object notification marks it dirty. A change reported for one
        // property returns false and leaves the text as it was.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShow(ObservableField<Boolean> Show, int fieldId) {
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
            // Copying and zeroing in one locked step means a change that arrives during this pass
            // sets fresh bits and gets its own pass instead of being cleared unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<String> channelName = mChannelName;
        com.galrafen.yun.bean.DeviceInfoBean bean = mBean;
        androidx.databinding.ObservableField<java.lang.Boolean> show = mShow;
        // 0 is View.VISIBLE, so the image stays shown unless show resolves to false.
        int showVisibility = 0;
        java.lang.String beanName2 = null;

        // 0xb covers channelName, bean and invalidateAll. For example, setBean alone gives 0x2:
        // 0x2 & 0xb = 0x2, so the text is recomputed, while 0x2 & 0xc = 0 leaves the visibility
        // untouched.
        if ((dirtyFlags & 0xbL) != 0) {
            // read MediaPlayNewListUtil.getName2(bean, channelName)
            beanName2 = MediaPlayNewListUtil.getName2(bean, channelName);
        }
        if ((dirtyFlags & 0xcL) != 0) {
                // read show.get()
                boolean showGet = ViewDataBinding.safeUnbox((show != null) ? show.get() : null);
                if((dirtyFlags & 0xcL) != 0) {
                    if(showGet) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                // read show.get() ? View.VISIBLE : View.GONE
                if (!showGet) {
                    showVisibility = android.view.View.GONE;
                }
        }
        // 0xc covers show and invalidateAll. setShow alone gives 0x4, which updates only the
        // visibility and skips the text.
        if ((dirtyFlags & 0xcL) != 0) {
            this.mboundView2.setVisibility(showVisibility);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.t2, beanName2);
        }
    }
    /* flag mapping
        flag 0 (0x1L): channelName
        flag 1 (0x2L): bean
        flag 2 (0x4L): show
        flag 3 (0x8L): invalidateAll
        flag 4 (0x10L): show.get() is false
        flag 5 (0x20L): show.get() is true
    flag mapping end*/
}
