/*
 * Sends a tap on a search row's edit icon to the ChannelSearchListAdapter's Click listener,
 * together with the position and bean captured when the row was bound.
 */
package com.galrafen.yun.adapter;

import android.view.View;

import com.galrafen.yun.bean.ChannelManageBean;

class EditClickListener implements View.OnClickListener {

    public final ChannelSearchListAdapter adapter;
    public final ChannelManageBean bean;
    final int position;

    public EditClickListener(int position, ChannelSearchListAdapter adapter, ChannelManageBean bean){
        this.adapter = adapter;
        this.position = position;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        // The listener is read at tap time; while it is null the tap does nothing.
        ChannelSearchListAdapter.Click listener = adapter.listener;
        if (listener != null) {
            listener.onClickItem(position, bean);
        }
    }
}
