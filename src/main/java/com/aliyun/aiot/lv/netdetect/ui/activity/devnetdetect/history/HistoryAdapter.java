/*
 * Binds DevNetHistoryItem rows to HistoryViewHolder views through a ListAdapter, which diffs each
 * submitted list with DiffCallback. The click handler is attached once per holder when it is
 * created and looks up the holder's current position at click time, then reports the item and
 * position to the listener set with setClickListener.
 */
package com.aliyun.aiot.lv.netdetect.ui.activity.devnetdetect.history;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.aiot.lv.netdetect.ui.activity.devnetdetect.listener.SafeClickListener;
import com.aliyun.aiot.lv.netdetect.ui.activity.devnetdetect.room.DevNetHistoryItem;

public class HistoryAdapter extends ListAdapter<DevNetHistoryItem, HistoryViewHolder> {

    /**
     * Null until setClickListener is called; clicks are ignored while it is null.
     */
    private OnItemClickListener<DevNetHistoryItem> clickListener;

    public void setClickListener(OnItemClickListener<DevNetHistoryItem> listener) {
        this.clickListener = listener;
    }

    public HistoryAdapter(@NonNull DiffUtil.ItemCallback<DevNetHistoryItem> diffCallback) {
        super(diffCallback);
    }

    @NonNull
    @Override
    public HistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        HistoryViewHolder holder = HistoryViewHolder.create(parent);

        // Attached at creation rather than in onBindViewHolder so a recycled holder keeps one
        // listener; the item is read at click time, so it matches the row currently bound.
        holder.itemView.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                if (clickListener != null) {
                    int adapterPosition = holder.getAdapterPosition();
                    // NO_POSITION means the holder was removed or its position is not yet known,
                    // so the click is dropped instead of calling getItem with -1.
                    if (adapterPosition == RecyclerView.NO_POSITION) {
                        return;
                    }
                    clickListener.onItemClick(getItem(adapterPosition), adapterPosition);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull HistoryViewHolder holder, int position) {
        DevNetHistoryItem current = getItem(position);
        holder.bind(current);
    }



    public interface OnItemClickListener<M> {
        void onItemClick(M item, int position);
    }

    public static class DiffCallback extends DiffUtil.ItemCallback<DevNetHistoryItem> {

        @Override
        public boolean areItemsTheSame(@NonNull DevNetHistoryItem oldItem, @NonNull DevNetHistoryItem newItem) {
            // Rows are the same task when their group task ids match; getGroupTaskId of the old
            // item must not be null because equals is called on it.
            return oldItem.getGroupTaskId().equals(newItem.getGroupTaskId());
        }

        @Override
        public boolean areContentsTheSame(@NonNull DevNetHistoryItem oldItem, @NonNull DevNetHistoryItem newItem) {
            // Only the title is compared because bind shows only the title; changes to other
            // fields do not rebind a row.
            return oldItem.getTitle().equals(newItem.getTitle());
        }
    }
}
