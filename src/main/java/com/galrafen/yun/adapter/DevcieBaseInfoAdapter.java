/*
 * Binds AboutDeviceItemBean entries to about-device rows through data binding, and leaves rows of
 * any other view type to the base adapter's load-state display. Each item row gets one
 * InfoItemClickListener, shared by its im view, its sw view and its root view, which sends the tap
 * to one of the three Click callbacks according to the view id.
 */
package com.galrafen.yun.adapter;

import com.galrafen.yun.R;
import com.galrafen.yun.bean.AboutDeviceItemBean;
import com.galrafen.yun.databinding.AboutDeviceItemLayoutBinding;

public class DevcieBaseInfoAdapter extends BaseLoadAdapter<AboutDeviceItemBean, DevcieBaseInfoAdapter.Click> {

    @Override
    public final void bindItem(SmipleLoadViewHolder holder, int position) {
        // Only TYPE_ITEM rows read the list; every other type goes to showLoadState.
        final int viewType = holder.getViewType();
        if (viewType == TYPE_ITEM) {
            AboutDeviceItemBean info = list.get(position);
            // A null entry returns early, so a recycled row keeps the binding and listeners it had
            // before.
            if (info == null) {
                return;
            }

            AboutDeviceItemLayoutBinding viewDataBingding = (AboutDeviceItemLayoutBinding) holder.getViewDataBingding();
            viewDataBingding.setInfo(info);
            // One listener serves all three views and tells them apart by view id.
            InfoItemClickListener infoItemClickListener = new InfoItemClickListener(this, info, position);
            viewDataBingding.im.setOnClickListener(infoItemClickListener);
            viewDataBingding.sw.setOnClickListener(infoItemClickListener);
            viewDataBingding.getRoot().setOnClickListener(infoItemClickListener);
        } else {
            showLoadState(holder, position);
        }
    }

    @Override
    public int getLayoutId(int viewType) {
        // A non-zero layout from the base class is used as is; 0 falls back to the about-device
        // item layout.
        int tempLayoutId = super.getLayoutId(viewType);
        if (tempLayoutId == 0) {
            tempLayoutId = R.layout.about_device_item_layout;
        }
        return tempLayoutId;
    }

    public interface Click {

        void onSwitchClick(AboutDeviceItemBean info, int position);

        void onImClick(AboutDeviceItemBean info, int position);

        void onItemClick(AboutDeviceItemBean info, int position);
    }

}
