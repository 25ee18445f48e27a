/*
 * Toggles the pick of a channel-manage row tapped in selection mode, changing the bean's flag and
 * the adapter's list of picked positions together, then redraws only that row.
 */
package com.galrafen.yun.adapter;

import android.text.TextUtils;
import android.view.View;

import com.galrafen.yun.bean.ChannelManageBean;

class RootClickListener implements View.OnClickListener {

    final ChannelListAdapter adapter;
    final ChannelManageBean bean;
    final int position;

    public RootClickListener(int position, ChannelListAdapter adapter
            , ChannelManageBean info) {
        this.adapter = adapter;
        this.bean = info;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Outside selection mode a row tap does nothing.
        if (!ChannelListAdapter.isSelecting(adapter)) {
            return;
        }

        // An empty slot (no MAC) can never be picked, which matches the check icon being hidden
        // for it.
        if (TextUtils.isEmpty(bean.getMac())) {
            return;
        }

        bean.setSelect(!bean.isSelect());
        if (bean.isSelect()) {
            ChannelListAdapter.peekSelectIndexList(adapter).add(Integer.valueOf(position));
        } else {
            // Integer.valueOf makes this call remove(Object), which deletes the stored position
            // value rather than the element at that index.
            ChannelListAdapter.peekSelectIndexList(adapter).remove(Integer.valueOf(position));
        }
        adapter.notifyItemChanged(position);
    }
}
