/*
 * Holds one history row inflated from lv_item_view_dev_history and shows the item's title in its
 * title_tv view.
 */
package com.aliyun.aiot.lv.netdetect.ui.activity.devnetdetect.history;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.aiot.lv.netdetect.R;
import com.aliyun.aiot.lv.netdetect.ui.activity.devnetdetect.room.DevNetHistoryItem;

public class HistoryViewHolder extends RecyclerView.ViewHolder {
    private TextView titleView;

    public HistoryViewHolder(@NonNull View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.title_tv);
    }

    public void bind(DevNetHistoryItem history) {
        titleView.setText(history.getTitle());
    }

    public static HistoryViewHolder create(ViewGroup parent) {
        // The parent supplies layout parameters, while attachToRoot is false because RecyclerView
        // adds the view itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.lv_item_view_dev_history, parent, false);
        return new HistoryViewHolder(view);
    }
}
