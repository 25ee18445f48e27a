/*
 * Binds the GB28181 device screen. The constructor maps 18 slots: the root, nine views found by
 * id, then eight text views found by tag, which it keeps in values. setParameterBean stores the
 * bean, marks the binding dirty and queues a rebind. executeBindings then builds eight strings
 * from the bean and writes string i into values[i]. Coded numbers become names through pick, which
 * falls back to the number itself, and nothing inside the bean is observed.
 */
package com.galrafen.yun.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;

/**
 * Finds the views of R.layout.gb28181_device_layout by id (the root by its tag) and shows the parameter bean's values
 * beside their captions (views tagged binding_10..17, in the rows' order).
 */
public class Gb28181DeviceLayoutBindingImpl extends Gb28181DeviceLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 9 come from these ids; slots 10 to 17 hold the value views, which have no
        // entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.device_number_ly, 1);
        sViewsWithIds.put(R.id.heartbeat_period_ly, 2);
        sViewsWithIds.put(R.id.local_port_ly, 3);
        sViewsWithIds.put(R.id.number_heartbeat_timeouts_ly, 4);
        sViewsWithIds.put(R.id.registration_validity_period_ly, 5);
        sViewsWithIds.put(R.id.signaling_transmission_mode_ly, 6);
        sViewsWithIds.put(R.id.stream_type_ly, 7);
        sViewsWithIds.put(R.id.streaming_mode_ly, 8);
        sViewsWithIds.put(R.id.title, 9);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starting at -1L keeps the binding pending until its first executeBindings.
     */
    private long mDirtyFlags = -1L;
    /**
     * Slot 10 + i fills values[i]. The texts array in executeBindings must keep the same order and
     * a length of 8, because the loop there indexes both arrays with the same i.
     */
    private final android.widget.TextView[] values = new android.widget.TextView[8];

    public Gb28181DeviceLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 = the root, nine ids and eight value views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private Gb28181DeviceLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
                , (com.galrafen.yun.view.TitleViewForStandard) bindings[9]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        for (int i = 0; i < values.length; i++) {
            values[i] = (android.widget.TextView) bindings[10 + i];
            // Each tag is cleared once its view is found; the cast fails if slot 10 + i is not a
            // TextView.
            values[i].setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 140 is the parameter bean's variable id, also reported by notifyPropertyChanged; any
        // other id returns false.
        if (140 == variableId) {
            setParameterBean((com.galrafen.yun.bean.GB28181ParameterBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setParameterBean(@Nullable com.galrafen.yun.bean.GB28181ParameterBean parameterBean) {
        this.mParameterBean = parameterBean;
        synchronized (this) {
            // OR keeps any bit that is already set.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(140);
        // requestRebind queues executeBindings rather than running it here, so several setter
        // calls can end in a single pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is no change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        com.galrafen.yun.bean.GB28181ParameterBean b = mParameterBean;
        // With no bean the flags are still cleared, and the views keep their last text.
        if (b == null) return;
        android.content.res.Resources res = getRoot().getResources();
        // The index is the code: talkOverTCP 0 reads light_cofig_automatic, 1 reads "UDP", 2 reads
        // tcp_active and 3 reads tcp_passive.
        String[] streaming = {res.getString(R.string.light_cofig_automatic), "UDP", res.getString(R.string.tcp_active), res.getString(R.string.tcp_passive)};
        String[] signaling = {"UDP", "TCP"};
        String[] stream = {res.getString(R.string.stream_type_main), res.getString(R.string.stream_type_child)};
        // The order here is the order of values. Example: cmdTranType 1 gives "TCP", and
        // streamType 5, which has no entry, shows "5".
        String[] texts = {b.getsIPDeviceID(), pick(streaming, b.talkOverTCP), pick(signaling, b.cmdTranType), pick(stream, b.streamType),
                String.valueOf(b.getLocalPort()), String.valueOf(b.getKeepalive()), String.valueOf(b.getKeepaliveCnt()), String.valueOf(b.getExpires())};
        for (int i = 0; i < values.length; i++) {
            // TextViewBindingAdapter.setText leaves a view untouched when the new text equals what
            // it already shows.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(values[i], texts[i]);
        }
    }

    private static String pick(String[] names, int i) {
        // An out-of-range code, negative or too large, comes back as its decimal text; for
        // example, pick(signaling, -1) gives "-1".
        return i >= 0 && i < names.length ? names[i] : String.valueOf(i);
    }
}
