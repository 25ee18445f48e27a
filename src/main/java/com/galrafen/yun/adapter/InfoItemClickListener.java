/*
 * Routes a tap on an about-device row to the adapter's Click callbacks by the tapped view's id.
 * The im view goes to onImClick and the sw view goes to onSwitchClick, while any other view, such
 * as the row root, goes to onItemClick.
 */
package com.galrafen.yun.adapter;

import android.view.View;

import com.galrafen.yun.R;
import com.galrafen.yun.bean.AboutDeviceItemBean;

class InfoItemClickListener implements View.OnClickListener {

    public final DevcieBaseInfoAdapter adapter;
    public final AboutDeviceItemBean info;
    public final int position;

    public InfoItemClickListener(DevcieBaseInfoAdapter devcieBaseInfoAdapter, AboutDeviceItemBean info, int position) {
        this.adapter = devcieBaseInfoAdapter;
        this.info = info;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        final int pos = position;
        final DevcieBaseInfoAdapter basicAdapter = adapter;
        final AboutDeviceItemBean bean = info;
        if (id == R.id.im) {
            basicAdapter.listener.onImClick(bean, pos);
        } else if (id == R.id.sw) {
            // Only 0 becomes 1; every other state becomes 0, so 1 gives 0 and 3 also gives 0. The
            // bean is updated before the callback, so onSwitchClick sees the new value.
            int newType = bean.getSwitchState() == 0 ? 1 : 0;
            bean.setSwitchState(newType);
            basicAdapter.listener.onSwitchClick(bean, pos);
        } else {
            basicAdapter.listener.onItemClick(bean, pos);
        }
    }
}
