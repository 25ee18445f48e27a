/*
 * Sends a tap on a channel row's add icon to the ChannelListAdapter's Click listener, together
 * with the row position and bean captured when the row was bound.
 */
package com.galrafen.yun.adapter;

import android.view.View;

import com.galrafen.yun.bean.ChannelManageBean;

class AddClickListener implements View.OnClickListener {

    final int position;

    public final ChannelListAdapter adapter;
    public final ChannelManageBean bean;

    public AddClickListener(int position, ChannelListAdapter adapter
            , ChannelManageBean info) {
        this.adapter = adapter;
        this.position = position;
        this.bean = info;
    }

    @Override
    public void onClick(View v) {
        // The listener is read at click time, so one set after binding still gets the call; while
        // it is null the tap does nothing.
        ChannelListAdapter.Click listener = adapter.listener;
        if (listener != null) {
            listener.onClickItem(position, bean);
        }
    }
}
