/*
 * Fills each station message row with a ServerNotifyBean's title, message and start time, looking
 * up the text views by id in the recycled view. A tap on the row passes the bean to the callback.
 */
package com.galrafen.yun.adapter;

import android.view.View;
import android.widget.TextView;

import com.galrafen.yun.R;
import com.galrafen.yun.bean.ServerNotifyBean;
import com.galrafen.yun.util.TimeUtils;

public class StationMsgAdapter extends BaseAdapter<ServerNotifyBean, StationMsgAdapter.StationLetterAdapterClick> {
    @Override
    public final void bindItem(SmipleViewHolder holder, int position) {
        final ServerNotifyBean bean = list.get(position);
        // A null entry returns early and leaves the row untouched.
        if (bean == null) {
            return;
        }
        TextView title = (TextView) holder.getView(R.id.title);
        TextView context = (TextView) holder.getView(R.id.context);
        TextView time = (TextView) holder.getView(R.id.time);
        title.setText(bean.title);
        context.setText(bean.message);
        // beginTime is in seconds
        time.setText(TimeUtils.millisecondToTime(Long.parseLong(bean.beginTime) * 1000));
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    listener.adapeterClick(bean);
                }
            }
        });
    }

    public interface StationLetterAdapterClick {
        void adapeterClick(ServerNotifyBean bean);
    }

    @Override
    public int getLayoutId(int position) {
        return R.layout.station_letter_item_layout;
    }
}
