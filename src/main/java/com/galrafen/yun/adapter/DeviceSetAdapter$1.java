/*
 * Forwards a tap on a settings row's right-hand icon to DeviceSetAdapter's OnRightClick listener,
 * read at click time, with the row's item and the position captured when the row was bound.
 */
package com.galrafen.yun.adapter;

import android.view.View;

import com.galrafen.yun.bean.TitleItemBean;

class DeviceSetAdapter$1 implements View.OnClickListener {
    public final DeviceSetAdapter adapter;
    public final TitleItemBean bean;
    public final int position;

    public DeviceSetAdapter$1(DeviceSetAdapter adapter, TitleItemBean bean, int position) {
        this.adapter = adapter;
        this.bean = bean;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        DeviceSetAdapter.OnRightClick obj = this.adapter.rightClickListener;
        if (obj != null) {
            obj.OnRightClick(this.bean, this.position);
        }
    }
}
