/*
 * Shows a list of plain strings as offline help rows, putting each string in the row's text view.
 */
package com.galrafen.yun.adapter;

import android.text.TextUtils;
import android.view.View;

import com.galrafen.yun.R;
import com.galrafen.yun.databinding.OfflineHelpItemLayoutBinding;

public class DeviceHelpForOfflineAdapter extends BaseLoadAdapter<String, DeviceHelpForOfflineAdapter.itemClick> {

    @Override
    public final void bindItem(SmipleLoadViewHolder holder, int position) {
        String item_text = list.get(position);

        // A null or empty string returns early and leaves the row's text as it was, so a recycled
        // row can keep an earlier item's text.
        if (!TextUtils.isEmpty(item_text)) {
            OfflineHelpItemLayoutBinding viewDataBingding = (OfflineHelpItemLayoutBinding) holder.getViewDataBingding();
            viewDataBingding.itemDialogMsgListSTxt.setText(item_text);
        }
    }

    @Override
    public int getLayoutId(int viewType) {
        // A non-zero layout from the base class wins; 0 falls back to the help item layout.
        int tempLayoutId = super.getLayoutId(viewType);
        if (tempLayoutId == 0) {
            tempLayoutId = R.layout.offline_help_item_layout;
        }
        return tempLayoutId;
    }

    /**
     * Callback type given to the base adapter; it receives the tapped view and the item text.
     */
    public interface itemClick {

        void onClick(View view, String item_text);
    }

}
