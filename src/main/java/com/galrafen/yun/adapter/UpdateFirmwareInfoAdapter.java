/*
 * Lists firmware upgrade log entries as text rows, and a tap on a row passes that row's log text
 * to the OnItemClick listener.
 */
package com.galrafen.yun.adapter;

import android.view.View;

import com.galrafen.yun.R;
import com.galrafen.yun.bean.FirmwareUpgradeBean;
import com.galrafen.yun.databinding.FirmwareUpgradeInfoItemLayoutBinding;

public class UpdateFirmwareInfoAdapter extends BaseLoadAdapter<FirmwareUpgradeBean.LogListBean, UpdateFirmwareInfoAdapter.OnItemClick> {


    @Override
    public final void bindItem(SmipleLoadViewHolder holder, int position) {
        // Only item rows are bound; other view types from the base adapter are left untouched.
        if (holder.getViewType() == TYPE_ITEM) {
            FirmwareUpgradeBean.LogListBean bean = list.get(position);
            FirmwareUpgradeInfoItemLayoutBinding dataBingding = (FirmwareUpgradeInfoItemLayoutBinding) holder.getViewDataBingding();
            dataBingding.tv.setText(bean.getLog());
            dataBingding.tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.OnClick(bean.getLog());
                    }
                }
            });
        }
    }

    @Override
    public int getLayoutId(int pos) {
        // Falls back to the log row layout when the base adapter returns 0 for this position.
        int id = super.getLayoutId(pos);
        if (id == 0) {
            id = R.layout.firmware_upgrade_info_item_layout;
        }
        return id;
    }

    public interface OnItemClick {
        void OnClick(String data);
    }
}
