/*
 * Binds settings entries into data-bound rows, each with an icon, a name and an optional red-point
 * marker, and reports a row tap with its bean. Other view types from the base load adapter are
 * given to showLoadState.
 */
package com.galrafen.yun.adapter;

import android.view.View;

import com.galrafen.yun.R;
import com.galrafen.yun.bean.DeviceSetItemBean;
import com.galrafen.yun.databinding.DeviceSetNewItemLayoutBinding;

public class AdvancedConfigAdapter extends BaseLoadAdapter<DeviceSetItemBean, AdvancedConfigAdapter.ItemClick> {

    @Override
    public final void bindItem(SmipleLoadViewHolder holder, int position) {
        if (holder.getViewType() == TYPE_ITEM) {
            DeviceSetItemBean infoBean = list.get(position);
            DeviceSetNewItemLayoutBinding bingding = (DeviceSetNewItemLayoutBinding) holder.getViewDataBingding();
            // A null entry leaves the row unbound, with no click listener set.
            if (infoBean != null) {
                bingding.im.setBackgroundResource(infoBean.getIcon());
                bingding.tv.setText(infoBean.getName());
                // GONE rather than INVISIBLE, so a hidden marker takes up no space.
                bingding.im2.setVisibility(infoBean.isShowRedPoint() ? View.VISIBLE : View.GONE);
                bingding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onClick(infoBean);
                        }
                    }
                });
            }
        } else {
            showLoadState(holder, position);
        }

    }


    @Override
    public int getLayoutId(int viewtype) {
        // A nonzero layout id from the base class is kept; zero falls back to the settings row
        // layout.
        int layoutid = super.getLayoutId(viewtype);
        if (layoutid == 0) {
            layoutid = R.layout.device_set_new_item_layout;
        }
        return layoutid;
    }

    public interface ItemClick {
        void onClick(DeviceSetItemBean bean);
    }
}
