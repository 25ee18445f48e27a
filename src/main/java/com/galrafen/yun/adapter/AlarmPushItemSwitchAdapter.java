/*
 * Shows one row per push-setting bean, with its name and an on/off switch, and reports each switch
 * flip through the ItemClick listener along with the row position.
 */
package com.galrafen.yun.adapter;

import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import com.galrafen.yun.R;
import com.galrafen.yun.bean.DevicePushSetItemBean;

public class AlarmPushItemSwitchAdapter extends BaseAdapter<DevicePushSetItemBean, AlarmPushItemSwitchAdapter.ItemClick> {

    @Override
    public final void bindItem(SmipleViewHolder holder, int position) {
        DevicePushSetItemBean bean = list.get(position);
        if (bean != null) {
            TextView textView = (TextView) holder.getView(R.id.device_push_popu_item_layout_tv);
            Switch pushSwitch = (Switch) holder.getView(R.id.device_push_set_item_switch);
            textView.setText(bean.getPushItemName());
            // The old listener is cleared before setChecked, so restoring a recycled row's switch
            // state does not fire the previous bean's callback or write that state back into a
            // bean.
            pushSwitch.setOnCheckedChangeListener(null);
            pushSwitch.setChecked(bean.isPushItemIsOpen());
            pushSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (listener != null) {
                        // The bean only takes the new value when a listener is set; with no
                        // listener the switch moves on screen but the bean keeps its old flag.
                        bean.setPushItemIsOpen(isChecked);
                        listener.onItemClick(bean, position);
                    }
                }
            });
        }
    }


    @Override
    public int getLayoutId(int viewType) {
        return R.layout.device_push_popu_item_layout2;
    }

    public interface ItemClick {
        void onItemClick(DevicePushSetItemBean bean, int position);
    }
}
