/*
 * Binds one large device-list row. The public constructor has mapBindings fill a 28-slot array,
 * with the root ConstraintLayout in slot 0 and the views whose ids sViewsWithIds lists in slots 1
 * to 27. The private constructor then hands those views to the superclass in slot order and marks
 * the binding dirty. setInfo, called directly or through setVariable with id 92, stores the device
 * bean, sets the one dirty bit and requests a rebind; executeBindings later clears the bits and
 * writes the name and the online-state visibility. mDirtyFlags is the state these methods share,
 * and each method reads or writes it under the object's lock.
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
 * Finds the views of R.layout.device_list_item_big_layout by id and the root by its tag, and shows info's name and online state.
 */
public class DeviceListItemBigLayoutBindingImpl extends DeviceListItemBigLayoutBinding {

    /**
     * Null because the layout is mapped without any included sub-layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns, and the slot numbers
     * must match the casts in the private constructor. For example, R.id.alarm goes to slot 1 and
     * becomes the first view argument passed to the superclass, while slot 0 stays reserved for
     * the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.alarm, 1);
        sViewsWithIds.put(R.id.alarm1, 2);
        sViewsWithIds.put(R.id.alarm_tv, 3);
        sViewsWithIds.put(R.id.alarmread, 4);
        sViewsWithIds.put(R.id.deivce_nick_name, 5);
        sViewsWithIds.put(R.id.device_arm, 6);
        sViewsWithIds.put(R.id.device_type, 7);
        sViewsWithIds.put(R.id.offline_bg, 8);
        sViewsWithIds.put(R.id.offline_time, 9);
        sViewsWithIds.put(R.id.offline_time_ly, 10);
        sViewsWithIds.put(R.id.offline_time_tv, 11);
        sViewsWithIds.put(R.id.play, 12);
        sViewsWithIds.put(R.id.play2, 13);
        sViewsWithIds.put(R.id.playback, 14);
        sViewsWithIds.put(R.id.playback1, 15);
        sViewsWithIds.put(R.id.playback_tv, 16);
        sViewsWithIds.put(R.id.set, 17);
        sViewsWithIds.put(R.id.set1, 18);
        sViewsWithIds.put(R.id.set_tv, 19);
        sViewsWithIds.put(R.id.share, 20);
        sViewsWithIds.put(R.id.share1, 21);
        sViewsWithIds.put(R.id.share_tv, 22);
        sViewsWithIds.put(R.id.view_help, 23);
        sViewsWithIds.put(R.id.yun, 24);
        sViewsWithIds.put(R.id.yun1, 25);
        sViewsWithIds.put(R.id.yun_im, 26);
        sViewsWithIds.put(R.id.yun_tv, 27);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to the single bit 0x1.
     */
    private long mDirtyFlags = -1L;

    public DeviceListItemBigLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 is the slot count: the root in slot 0 plus the 27 ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }

    private DeviceListItemBigLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.ImageView) bindings[13]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.TextView) bindings[16]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
                , (android.widget.ImageView) bindings[18]
                , (android.widget.TextView) bindings[19]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
                , (android.widget.ImageView) bindings[21]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[23]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
                , (android.widget.ImageView) bindings[25]
                , (android.widget.ImageView) bindings[26]
                , (android.widget.TextView) bindings[27]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the root's tag and then calling setRootTag(root) leaves the root tagged with
        // this binding, so the binding can be looked up again from the view.
        this.mboundView0.setTag(null);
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
            // Stays true from any setInfo call until executeBindings zeroes the flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 92 is accepted and routed to setInfo, and any other id returns false
        // and changes nothing. A value of the wrong type for id 92 fails the cast with a
        // ClassCastException.
        if (92 == variableId) {
            setInfo((com.galrafen.yun.bean.DeviceInfoBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setInfo(@Nullable com.galrafen.yun.bean.DeviceInfoBean info) {
        // The bean is stored before the bit is set, so the rebind that follows reads the new
        // value.
        this.info = info;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(92);
        requestRebind();
    }

    @Override
    public void setInfoProperty(@Nullable com.galrafen.yun.bean.DevicePropertyBean infoProperty) {
        this.infoProperty = infoProperty;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered here, so a field change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing first means that a setInfo landing while the views below are written sets
            // the bit again and gets its own rebind. When info is null, as it can be on the
            // constructor's first rebind, nothing below is written and every view keeps what it
            // showed.
            mDirtyFlags = 0;
        }
        // The row shows the nickname (else the device name); an offline device (status other than 1) shows the
        // offline cover and the help link in place of the play button.
        if (info != null) {
            // TextUtils.isEmpty treats null and "" alike, so either one falls back to
            // getDeviceName.
            deivceNickName.setText(android.text.TextUtils.isEmpty(info.getDeviceNickName()) ? info.getDeviceName() : info.getDeviceNickName());
            // Example: status 1 makes offlineBg and viewHelp GONE and play2 VISIBLE, while status
            // 0 or 2 gives the reverse.
            boolean online = info.getStatus() == 1;
            offlineBg.setVisibility(online ? View.GONE : View.VISIBLE);
            viewHelp.setVisibility(online ? View.GONE : View.VISIBLE);
            play2.setVisibility(online ? View.VISIBLE : View.GONE);
        }
    }
}
