/*
 * Concrete binding that locates the row's views in the inflated hierarchy and copies four strings
 * derived from the bean into ip2, password2, sn2 and username2. Calling setBean, or setVariable
 * with id 29, stores the bean, sets dirty bit 0x1 and requests a rebind; invalidateAll instead
 * sets bit 0x2. Later, executeBindings swaps the dirty mask for zero under the instance lock. If
 * either bit was set, it reads the four values through I8hSearchUtil and pushes them to the text
 * views. The remaining mapped views are exposed only as fields and are never written here.
 */
package com.galrafen.yun.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.i8h.ipconnection.bean.IPConnnectionSearchBean;
import com.i8h.ipconnection.util.I8hSearchUtil;
import com.galrafen.yun.R;

public class I8hSearchAdapterLayoutBindingImpl extends I8hSearchAdapterLayoutBinding  {

    /**
     * sViewsWithIds maps view ids to slots 5 to 14 of the bindings array. Slots 0 to 4 (the root
     * plus username2, ip2, sn2 and password2) are found by their binding tags instead, which is
     * why the constructor clears exactly those tags.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ip_search_adapter_layout_type, 5);
        sViewsWithIds.put(R.id.sn, 6);
        sViewsWithIds.put(R.id.sn1, 7);
        sViewsWithIds.put(R.id.ip, 8);
        sViewsWithIds.put(R.id.ip1, 9);
        sViewsWithIds.put(R.id.username, 10);
        sViewsWithIds.put(R.id.username1, 11);
        sViewsWithIds.put(R.id.password, 12);
        sViewsWithIds.put(R.id.password1, 13);
        sViewsWithIds.put(R.id.ip_search_adapter_layout_select, 14);
    }

    public I8hSearchAdapterLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the array size: slots 0 through 14, so the highest index in sViewsWithIds still
        // fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private I8hSearchAdapterLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the super constructor's parameter order, not slot order. For example,
        // ip takes slot 8, ip2 takes slot 2 and the root layout takes slot 0.
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Clearing the tags removes the layout's binding markers from the tagged views once they
        // have been mapped.
        this.ip2.setTag(null);
        this.ipSearchAdapterLayoutRoot.setTag(null);
        this.password2.setTag(null);
        this.sn2.setTag(null);
        this.username2.setTag(null);
        // Stores this binding on the root view, so a later bind or lookup on that view returns
        // this instance.
        setRootTag(root);
        // Marks the initial state dirty, so the first executeBindings fills the text views even
        // before setBean is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the mask rather than OR-ing into it. Bit 0x2 alone is enough, because
                // executeBindings tests 0x3 and either bit refreshes all four views.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero mask counts as pending, including the all-ones value the field starts
            // with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 29 is the same id that setBean passes to notifyPropertyChanged. Any other id returns
        // false, and a non-bean value fails the cast with ClassCastException.
        if (29 == variableId) {
            setBean((IPConnnectionSearchBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable IPConnnectionSearchBean Bean) {
        // The field is written before the flag is raised, so executeBindings, which reads
        // this.bean after clearing the mask, sees the new bean.
        this.bean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners on this binding that the bean changed. requestRebind then
        // schedules executeBindings rather than running it inline.
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so no field change ever marks this binding dirty.
        // To refresh after the bean's contents change, setBean must be called again.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the mask in one locked step means a setBean that arrives during the
        // rest of this pass sets a fresh bit and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        IPConnnectionSearchBean bean = this.bean;
        java.lang.String beanS = null;
        java.lang.String beanPassword = null;
        java.lang.String beanUserName = null;
        java.lang.String beanIp = null;

        // 0x3 covers bit 0x1 (bean set) and bit 0x2 (invalidateAll). For example, right after
        // construction the mask is 0x2 with no bean, so all four util methods are called with
        // null.
        if ((dirtyFlags & 0x3L) != 0) {
                // read I8hSearchUtil.getSn(bean)
                beanS = I8hSearchUtil.getSn(bean);
                // read I8hSearchUtil.getPassword(bean)
                beanPassword = I8hSearchUtil.getPassword(bean);
                // read I8hSearchUtil.getUserName(bean)
                beanUserName = I8hSearchUtil.getUserName(bean);
                // read I8hSearchUtil.getIp(bean)
                beanIp = I8hSearchUtil.getIp(bean);
        }
        // Uses the same mask as the read block, so the views never receive the null defaults
        // without the values first being recomputed.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ip2, beanIp);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.password2, beanPassword);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sn2, beanS);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.username2, beanUserName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
