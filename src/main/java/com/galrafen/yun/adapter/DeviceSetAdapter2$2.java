/*
 * Handles a tap on a whole DeviceSetAdapter2 row. Without an item listener on the adapter the tap
 * is ignored; otherwise the listener runs only outside the adapter's tap guard, and a selectable
 * row then flips its check state.
 */
package com.galrafen.yun.adapter;

import android.view.View;

import com.galrafen.yun.R;
import com.galrafen.yun.bean.TitleItemBean2;

class DeviceSetAdapter2$2 implements View.OnClickListener {
    public final DeviceSetAdapter2 adapter;
    public final TitleItemBean2 bean;
    public final int position;

    public DeviceSetAdapter2$2(DeviceSetAdapter2 adapter, TitleItemBean2 bean, int position) {
        this.adapter = adapter;
        this.bean = bean;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (adapter.listener != null) {
            long currentTimeMillis = System.currentTimeMillis();
            long elapsed = currentTimeMillis - DeviceSetAdapter2.getLastClickTime(adapter);
            long interval = DeviceSetAdapter2.getTimeInterval(adapter);
            // E.g. last accepted tap at 5000 ms and this one at 5400 ms with interval 300: 400 is
            // above 300, so the call runs and 5400 becomes the new last time.
            if (elapsed > interval) {
                adapter.listener.OnItemViewClick(this.bean, this.position);
                DeviceSetAdapter2.setLastClickTime(adapter, currentTimeMillis);
            }
            // The flip runs whether or not the tap passed the guard, after the listener has seen
            // the old state.
            if (this.bean.getRightImIsSelect()) {
                this.bean.setSelectStatus(!this.bean.getSelectStatus());
                int i = R.mipmap.check_select_false;
                if (this.bean.getSelectStatus()) {
                    i = R.mipmap.check_select_true;
                }
                this.bean.setRightImageResId(i);
                this.adapter.notifyItemChanged(this.position);
            }
        }
    }
}
