/*
 * Fills an RTMP client screen from two variables. setNumber and setPushCfg store their value and
 * call invalidateAll, which marks the binding dirty and schedules executeBindings. That pass
 * writes the client label from the number, then the two stream URLs and the four switch
 * backgrounds from the push configuration. mapBindings fills a 12-slot array: the root at 0, the
 * eight id-mapped views at 1 to 8, and three tag-found text views at 9 to 11 that have no public
 * field.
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
 * Finds the views of R.layout.rtmp_clien_config_layout by id (the root by its tag); the layout binds no expressions, so the
 * variables are only kept for the screen.
 */
public class RtmpClienConfigLayoutBindingImpl extends RtmpClienConfigLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.client_ly, 1);
        sViewsWithIds.put(R.id.main_audio_enable, 2);
        sViewsWithIds.put(R.id.main_enable, 3);
        sViewsWithIds.put(R.id.main_rtmp_address_ly, 4);
        sViewsWithIds.put(R.id.sub_audio_enable, 5);
        sViewsWithIds.put(R.id.sub_enable, 6);
        sViewsWithIds.put(R.id.sub_rtmp_address_ly, 7);
        sViewsWithIds.put(R.id.title, 8);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /** The client number and the main and sub stream URLs (views tagged binding_9, 10, 11). */
    private final android.widget.TextView[] texts = new android.widget.TextView[3];
    private long mDirtyFlags = -1L;

    public RtmpClienConfigLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots means the root, the 8 id-mapped views, and the 3 tagged text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private RtmpClienConfigLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.view.View) bindings[2]
                , (android.view.View) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (android.view.View) bindings[5]
                , (android.view.View) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (com.galrafen.yun.view.TitleViewForStandard) bindings[8]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Copies slots 9, 10 and 11 into texts[0] to texts[2]. The order matters because
        // executeBindings writes the number to index 0, the main URL to index 1 and the sub URL to
        // index 2.
        for (int i = 0; i < texts.length; i++) {
            texts[i] = (android.widget.TextView) bindings[9 + i];
            texts[i].setTag(null);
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
        // Only id 132 is handled; the push configuration can be set only through setPushCfg.
        if (132 == variableId) {
            setNumber((androidx.databinding.ObservableField<Integer>) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setNumber(@Nullable androidx.databinding.ObservableField<Integer> number) {
        this.mNumber = number;
        // Notifies listeners and then invalidates, so the label is rebuilt on the next binding
        // pass.
        notifyPropertyChanged(132);
        invalidateAll();
    }

    @Override
    public void setPushCfg(@Nullable com.galrafen.yun.bean.RtmpConfigBean.PushCfgDTO pushCfg) {
        this.mPushCfg = pushCfg;
        // No property notification is sent here; the rebind alone redraws the URLs and switches.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Reads the observable's value at bind time. A null field or a null value leaves the label
        // as it was.
        Integer number = mNumber == null ? null : mNumber.get();
        if (number != null) {
            // Shown one-based: number 0 becomes the client string followed by " 1", and number 3
            // gives " 4".
            texts[0].setText(getRoot().getResources().getString(R.string.client) + " " + (number + 1));
        }
        com.galrafen.yun.bean.RtmpConfigBean.PushCfgDTO cfg = mPushCfg;
        // Without a configuration, the method returns after the label, so the URLs and switches
        // keep whatever they showed before.
        if (cfg == null) return;
        texts[1].setText(cfg.getMainUrl());
        texts[2].setText(cfg.getSubUrl());
        // Switches pair by index with the values in on[]: mainEnable with getMainEnable,
        // mainAudioEnable with getMainEnableAudio, and likewise for the sub stream.
        View[] switches = {mainEnable, mainAudioEnable, subEnable, subAudioEnable};
        int[] on = {cfg.getMainEnable(), cfg.getMainEnableAudio(), cfg.getSubEnable(), cfg.getSubEnableAudio()};
        for (int i = 0; i < switches.length; i++) {
            // Any non-zero value counts as on: 1 or 2 shows switch_open, and only 0 shows
            // switch_close.
            switches[i].setBackgroundResource(on[i] != 0 ? R.mipmap.switch_open : R.mipmap.switch_close);
        }
    }
}
