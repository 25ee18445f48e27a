/*
 * Toggles the pick of a search-result row while enforcing the adapter's cap on picks. Entries
 * already added ignore taps. The bean's flag and the position in the adapter's list change
 * together, and then only that row is redrawn.
 */
package com.galrafen.yun.adapter;

import android.view.View;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.ChannelManageBean;
import com.galrafen.yun.util.ToastUtils;

class RowClickListener implements View.OnClickListener {

    public final ChannelSearchListAdapter adapter;
    final ChannelManageBean bean;
    final int position;

    public RowClickListener(int position, ChannelSearchListAdapter adapter,ChannelManageBean bean) {
        this.adapter = adapter;
        this.bean = bean;
        this.position = position;
    }


    @Override
    public void onClick(View v) {

        if (bean.isAdded()) {
            return;
        }

        if (!bean.isSelect()) {
            // Only a new pick is checked against the cap. With a cap of 1 and one row picked,
            // tapping another unpicked row shows the toast and changes nothing, while tapping the
            // picked row still unpicks it.
            if (ChannelSearchListAdapter.peekSelectIndexList(adapter).size() == ChannelSearchListAdapter.getSelectLimit(adapter)) {
                String msg = AApplication.getInstance().getResources().getString(R.string.select_up_to);
                // The "%d" in the string resource is replaced as plain text with the cap, so a cap
                // of 3 puts "3" in its place.
                ToastUtils.getToastUtils().showToast(AApplication.getInstance(), msg.replace("%d", "" +ChannelSearchListAdapter.getSelectLimit(adapter)));
                return;
            }


        }

        bean.setSelect(!bean.isSelect());
        if (bean.isSelect()) {
            ChannelSearchListAdapter.peekSelectIndexList(adapter).add(Integer.valueOf(position));
        } else {
            // Boxing the position makes this remove(Object), so it deletes the value and not the
            // element at that index.
            ChannelSearchListAdapter.peekSelectIndexList(adapter).remove(Integer.valueOf(position));
        }
        adapter.notifyItemChanged(position);

    }

}
