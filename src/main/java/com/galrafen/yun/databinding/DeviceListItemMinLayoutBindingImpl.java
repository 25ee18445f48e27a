/*
 * Binds one small device-list row. The public constructor has mapBindings fill a 20-slot array,
 * with the root in slot 0 and the views whose ids sViewsWithIds lists in slots 1 to 19. The
 * private constructor then passes them to DeviceListItemMinLayoutBinding in parameter order and
 * marks everything dirty. setInfo, called directly or through setVariable with id 92, stores the
 * bean in mInfo, sets the one dirty bit and requests a rebind, after which executeBindings clears
 * the bits and writes the device name.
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
 * Finds the views of R.layout.device_list_item_min_layout by id and shows info's name.
 */
public class DeviceListItemMinLayoutBindingImpl extends DeviceListItemMinLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers here must match the casts in the private constructor. R.id.alarm goes to slot 1
     * and becomes the first view argument, and slot 0 is left for the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.alarm, 1);
        sViewsWithIds.put(R.id.alarm_tv, 2);
        sViewsWithIds.put(R.id.alarmread, 3);
        sViewsWithIds.put(R.id.deivce_nick_name, 4);
        sViewsWithIds.put(R.id.device_arm, 5);
        sViewsWithIds.put(R.id.device_type, 6);
        sViewsWithIds.put(R.id.offline_time_ly, 7);
        sViewsWithIds.put(R.id.offline_time_tv, 8);
        sViewsWithIds.put(R.id.play, 9);
        sViewsWithIds.put(R.id.play2, 10);
        sViewsWithIds.put(R.id.playback, 11);
        sViewsWithIds.put(R.id.playback_tv, 12);
        sViewsWithIds.put(R.id.set, 13);
        sViewsWithIds.put(R.id.set_tv, 14);
        sViewsWithIds.put(R.id.share, 15);
        sViewsWithIds.put(R.id.share_tv, 16);
        sViewsWithIds.put(R.id.view_help, 17);
        sViewsWithIds.put(R.id.yun, 18);
        sViewsWithIds.put(R.id.yun_tv, 19);
    }

    /**
     * All bits stay set until the constructor's invalidateAll narrows them to 0x1.
     */
    private long mDirtyFlags = -1L;

    public DeviceListItemMinLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 slots: the root plus the 19 ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private DeviceListItemMinLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root in slot 0 is passed in the seventh position, where the superclass expects
        // itemMinRoot, and the other slots follow in order.
        super(bindingComponent, root
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
                , (android.widget.ImageView) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.ImageView) bindings[10]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
                , (android.widget.TextView) bindings[12]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
                , (android.widget.TextView) bindings[14]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[17]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
                , (android.widget.TextView) bindings[19]
        );
        // Clearing the root's tag and then calling setRootTag(root) leaves the root tagged with
        // this binding for later lookup from the view.
        this.itemMinRoot.setTag(null);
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
            // True from any setInfo call until executeBindings zeroes the flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 92 is accepted. Other ids return false and change nothing, and a value that is
        // not a DeviceInfoBean fails the cast.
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
        // Stored before the bit is set, so the rebind that follows reads the new bean.
        this.mInfo = info;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(92);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared first, so a setInfo arriving during the write below sets the bit again. With
            // mInfo null, as on the constructor's first rebind, the text stays as it was.
            mDirtyFlags = 0;
        }
        // The row shows the nickname, else the device name.
        if (mInfo != null) {
            // Example: a null or "" nickname shows getDeviceName(), and any non-empty nickname
            // wins.
            deivceNickName.setText(android.text.TextUtils.isEmpty(mInfo.getDeviceNickName()) ? mInfo.getDeviceName() : mInfo.getDeviceNickName());
        }
    }
}
