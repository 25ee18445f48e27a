/*
 * Lists Bluetooth devices by name, or by address when the name is empty, and hands the tapped
 * device together with its row view to itemClick.
 */
package com.galrafen.yun.adapter;

import android.bluetooth.BluetoothDevice;
import android.text.TextUtils;
import android.view.View;

import com.galrafen.yun.R;
import com.galrafen.yun.databinding.BluetoothItemLayoutBinding;

public class BluetoothDeviceAdapter extends BaseLoadAdapter<BluetoothDevice, BluetoothDeviceAdapter.itemClick> {

    @Override
    public final void bindItem(SmipleLoadViewHolder smipleViewHolder, int position) {
        BluetoothDevice bluetoothDevice = list.get(position);
        if (bluetoothDevice != null) {
            BluetoothItemLayoutBinding b = (BluetoothItemLayoutBinding) smipleViewHolder.getViewDataBingding();
            // TextUtils.isEmpty covers both a null and an empty name.
            b.name.setText(TextUtils.isEmpty(bluetoothDevice.getName()) ? bluetoothDevice.getAddress() : bluetoothDevice.getName());
            b.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(b.getRoot(), bluetoothDevice);
                    }
                }
            });
        }
    }

    /**
     * The position doubles as the item id, so an id belongs to a list slot rather than to a
     * particular device.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getLayoutId(int type) {
        return R.layout.bluetooth_item_layout;
    }

    public interface itemClick {
        void onClick(View v, BluetoothDevice device);
    }
}
