/*
 * Forwards a tap on a min-layout device row to the adapter's itemClick listener, read at click
 * time, with the tapped view and the device; a null listener drops the tap.
 */
package com.galrafen.yun.adapter;

import android.view.View;

import com.galrafen.yun.bean.DeviceInfoBean;

class DeviceListAdapter$2 implements View.OnClickListener {
    public final DeviceListAdapter adapter;
    public final DeviceInfoBean bean;

    public DeviceListAdapter$2(DeviceListAdapter adapter, DeviceInfoBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        DeviceListAdapter.itemClick obj = this.adapter.listener;
        if (obj != null) {
            obj.onClick(view, this.bean);
        }
    }
}
