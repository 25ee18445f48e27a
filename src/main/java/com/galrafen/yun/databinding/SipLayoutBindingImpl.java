/*
 * Keeps six text views in step with the number observable and the GB28181ParameterBean by
 * recording each change as a bit in mDirtyFlags and updating only the views those bits affect. The
 * setters and onFieldChange set the bits, and executeBindings later reads and clears them under
 * the instance lock. When the number is 0, five views show the bean's SIP1 values; for any other
 * number they show the SIP2 values. The sixth view shows a string built from the number. The bean
 * is registered as an observable, so each of its property ids maps to its own bit, and a change to
 * one property updates only the views that use it.
 */
package com.galrafen.yun.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;

public class SipLayoutBindingImpl extends SipLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array built by mapBindings. Slots 0 to 6
        // are left to the views found by binding tags, so these ids start at 7, and the
        // constructor's casts rely on these exact slot numbers.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.line1, 8);
        sViewsWithIds.put(R.id.client_ly, 9);
        sViewsWithIds.put(R.id.client_eidt, 10);
        sViewsWithIds.put(R.id.sip_server_no_ly, 11);
        sViewsWithIds.put(R.id.sip_server_no_text, 12);
        sViewsWithIds.put(R.id.sip_server_domain_ly, 13);
        sViewsWithIds.put(R.id.sip_server_domain_text, 14);
        sViewsWithIds.put(R.id.sip_server_ip_ly, 15);
        sViewsWithIds.put(R.id.sip_server_ip_text, 16);
        sViewsWithIds.put(R.id.sip_server_port_ly, 17);
        sViewsWithIds.put(R.id.sip_server_port_text, 18);
        sViewsWithIds.put(R.id.login_password_ly, 19);
        sViewsWithIds.put(R.id.login_password_text, 20);
        sViewsWithIds.put(R.id.edit_fl, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * mboundView1 to mboundView6 have no id and exist only as binding targets; executeBindings
     * writes to each of them.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView4;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView5;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView6;

    public SipLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 22 is the size of the bindings array, covering slots 0 to 21: the seven tagged views
        // plus the fifteen id-mapped views above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private SipLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast picks the slot that sIncludes/sViewsWithIds assigned to that view, for example
        // slot 10 for client_eidt and slot 7 for title.
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[21]
            , (android.view.View) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (com.galrafen.yun.view.TitleViewForStandard) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tag that mapBindings used to find this view, so later lookups by tag
        // do not match it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
        this.mboundView6.setTag(null);
        // Marks the root as owned by this binding, which lets the static bind and getBinding
        // lookups return this instance for that view.
        setRootTag(root);
        // Runs last so the first rebind finds every view field already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1000 is included in every mask that executeBindings tests, so this one bit
                // makes the next pass refresh all six views; it replaces any bits that were set
                // before rather than adding to them.
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a change that executeBindings has not applied yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids 132 and 140 are the ids the layout uses for number and parameterBean; any
        // other id returns false so the caller knows this binding does not handle it.
        if (132 == variableId) {
            setNumber((androidx.databinding.ObservableField) variable);
        }
        else if (140 == variableId) {
            setParameterBean((com.galrafen.yun.bean.GB28181ParameterBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNumber(@Nullable androidx.databinding.ObservableField<Integer> Number) {
        // Moves the listener at slot 0 from the old observable to this one, so that later set
        // calls on it reach onFieldChange with localFieldId 0; passing null only removes the old
        // listener.
        updateRegistration(0, Number);
        this.mNumber = Number;
        synchronized(this) {
            // Bit 0x1 marks the number as changed; it is part of every view mask, so all six views
            // refresh.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on the binding itself that the number variable was replaced; this is
        // separate from the view update that requestRebind schedules.
        notifyPropertyChanged(132);
        super.requestRebind();
    }
    @Override
    public void setParameterBean(@Nullable com.galrafen.yun.bean.GB28181ParameterBean ParameterBean) {
        // Registers at slot 1, so property changes in the bean arrive in onFieldChange with
        // localFieldId 1.
        updateRegistration(1, ParameterBean);
        this.mParameterBean = ParameterBean;
        synchronized(this) {
            // Like 0x1, bit 0x2 appears in every mask except the sipServer one (0x1001), so a new
            // bean refreshes the five SIP views but leaves the server text alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(140);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, so 0 means the number observable
        // and 1 means the bean; returning true asks the library to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeNumber((androidx.databinding.ObservableField) object, fieldId);
            case 1 :
                return onChangeParameterBean((com.galrafen.yun.bean.GB28181ParameterBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNumber(androidx.databinding.ObservableField Number, int fieldId) {
        // Field id 0 means the whole observable changed, which is what a set call on the
        // ObservableField reports.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each bean property id sets one bit, and two ids feed each view: 165 and 169 (0x4 and 0x8)
     * feed mboundView2, 168 and 172 feed mboundView3, 199 and 200 feed mboundView4, 167 and 171
     * feed mboundView5, and 166 and 170 feed mboundView6.
     */
    private boolean onChangeParameterBean(com.galrafen.yun.bean.GB28181ParameterBean ParameterBean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 165) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 169) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 168) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 172) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 199) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 200) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 167) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 171) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 166) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 170) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        // An unlisted property id returns false and triggers no rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so any change that arrives while views
        // are being updated sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField number = mNumber;
        com.galrafen.yun.bean.GB28181ParameterBean parameterBean = mParameterBean;
        boolean numberPInt0 = false;
        java.lang.String sipServer = null;
        java.lang.String parameterBeanSip1code = null;
        java.lang.String parameterBeanSip2code = null;
        java.lang.String parameterBeanSip1ip = null;
        java.lang.String parameterBeanSip2ip = null;
        java.lang.String parameterBeanSip1port = null;
        java.lang.String parameterBeanSip2port = null;
        java.lang.String parameterBeanSip1zone = null;
        java.lang.String parameterBeanSip2zone = null;
        java.lang.String parameterBeanSip1password = null;
        java.lang.String parameterBeanSip2password = null;

        // 0x1fff covers every input bit, 0x1 to 0x800 plus 0x1000, so the selection step is
        // skipped only when nothing is dirty.
        if ((dirtyFlags & 0x1fffL) != 0) {

                    // read number.get() == 0
                    numberPInt0 = ViewDataBinding.safeUnbox(number != null ? (java.lang.Integer) number.get() : null) == 0;

            // mark which of the SIP1 / SIP2 values have to be read
            if ((dirtyFlags & 0x100fL) != 0) {
                // These bits exist only in the local copy and choose which bean field to read.
                // Example: the number is 0 and property 165 changes, so the dirty value is 0x4,
                // which matches 0x100f; numberPInt0 is true, so 0x4000 is added and only sIP1Code
                // is read below.
                if (numberPInt0) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x10c3L) != 0) {
                if (numberPInt0) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            if ((dirtyFlags & 0x1303L) != 0) {
                if (numberPInt0) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            if ((dirtyFlags & 0x1033L) != 0) {
                if (numberPInt0) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
            if ((dirtyFlags & 0x1c03L) != 0) {
                if (numberPInt0) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
            // Bit 0x1001 means only a new number or a full refresh recomputes the server text;
            // bean changes leave it alone.
            if ((dirtyFlags & 0x1001L) != 0) {
                    sipServer = com.galrafen.yun.util.GB28181Util.formatSIPServer(number);
            }
        }
        // 0x7fe000 covers the ten selection bits from 0x2000 to 0x400000, so the bean is read only
        // when at least one view needs a SIP1 or SIP2 value.
        if ((dirtyFlags & 0x7fe000L) != 0) {
            if ((dirtyFlags & 0x2000L) != 0 && parameterBean != null) {
                parameterBeanSip2code = parameterBean.sIP2Code;
            }
            if ((dirtyFlags & 0x40000L) != 0) {
                // The port is read even when the bean is null: safeUnbox turns a null Integer into
                // 0, so a missing bean or port shows "0", while the other fields stay null.
                parameterBeanSip1port = java.lang.String.valueOf(ViewDataBinding.safeUnbox(parameterBean != null ? parameterBean.sIP1Port : null));
            }
            if ((dirtyFlags & 0x4000L) != 0 && parameterBean != null) {
                parameterBeanSip1code = parameterBean.sIP1Code;
            }
            if ((dirtyFlags & 0x10000L) != 0 && parameterBean != null) {
                parameterBeanSip1ip = parameterBean.getSip1ip();
            }
            if ((dirtyFlags & 0x80000L) != 0 && parameterBean != null) {
                parameterBeanSip2zone = parameterBean.sIP2Zone;
            }
            if ((dirtyFlags & 0x8000L) != 0 && parameterBean != null) {
                parameterBeanSip2ip = parameterBean.getSip2ip();
            }
            if ((dirtyFlags & 0x400000L) != 0 && parameterBean != null) {
                parameterBeanSip1password = parameterBean.sIP1Password;
            }
            if ((dirtyFlags & 0x20000L) != 0) {
                parameterBeanSip2port = java.lang.String.valueOf(ViewDataBinding.safeUnbox(parameterBean != null ? parameterBean.sIP2Port : null));
            }
            if ((dirtyFlags & 0x100000L) != 0 && parameterBean != null) {
                parameterBeanSip1zone = parameterBean.sIP1Zone;
            }
            if ((dirtyFlags & 0x200000L) != 0 && parameterBean != null) {
                parameterBeanSip2password = parameterBean.sIP2Password;
            }
        }
        java.lang.String parameterBeanSip1codeParameterBeanSip2code = null;
        java.lang.String parameterBeanSip1ipParameterBeanSip2ip = null;
        java.lang.String parameterBeanSip1portParameterBeanSip2port = null;
        java.lang.String parameterBeanSip1zoneParameterBeanSip2zone = null;
        java.lang.String parameterBeanSip1passwordParameterBeanSip2password = null;
        // Repeats the mask tests from the selection step, so each view takes the SIP1 value when
        // the number is 0, and otherwise the SIP2 value read above.
        if ((dirtyFlags & 0x100fL) != 0) {
                    parameterBeanSip1codeParameterBeanSip2code = numberPInt0 ? parameterBeanSip1code : parameterBeanSip2code;
        }
        if ((dirtyFlags & 0x10c3L) != 0) {
                    parameterBeanSip1ipParameterBeanSip2ip = numberPInt0 ? parameterBeanSip1ip : parameterBeanSip2ip;
        }
        if ((dirtyFlags & 0x1303L) != 0) {
                    parameterBeanSip1portParameterBeanSip2port = numberPInt0 ? parameterBeanSip1port : parameterBeanSip2port;
        }
        if ((dirtyFlags & 0x1033L) != 0) {
                    parameterBeanSip1zoneParameterBeanSip2zone = numberPInt0 ? parameterBeanSip1zone : parameterBeanSip2zone;
        }
        if ((dirtyFlags & 0x1c03L) != 0) {
                    parameterBeanSip1passwordParameterBeanSip2password = numberPInt0 ? parameterBeanSip1password : parameterBeanSip2password;
        }
        // Each view is written only when its own mask matched; mboundView3 uses the zone mask
        // 0x1033, even though the zone value was computed after the ip value.
        if ((dirtyFlags & 0x1001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, sipServer);
        }
        if ((dirtyFlags & 0x100fL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, parameterBeanSip1codeParameterBeanSip2code);
        }
        if ((dirtyFlags & 0x1033L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, parameterBeanSip1zoneParameterBeanSip2zone);
        }
        if ((dirtyFlags & 0x10c3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, parameterBeanSip1ipParameterBeanSip2ip);
        }
        if ((dirtyFlags & 0x1303L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, parameterBeanSip1portParameterBeanSip2port);
        }
        if ((dirtyFlags & 0x1c03L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, parameterBeanSip1passwordParameterBeanSip2password);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
