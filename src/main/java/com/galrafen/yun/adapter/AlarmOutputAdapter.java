/*
 * Shows one switch row per alarm output, labeled with a fixed string and its 1-based index, with
 * each list entry holding that output's on/off value. Tapping a row flips the stored value, passes
 * it to the listener with the index, and redraws the row only when the listener returns true.
 */
package com.galrafen.yun.adapter;

import android.view.View;

import androidx.databinding.ObservableField;

import com.galrafen.yun.R;
import com.galrafen.yun.databinding.AlarmOutputLayoutBinding;
import com.galrafen.yun.other.SeeApplication;

public class AlarmOutputAdapter extends BaseLoadAdapter<Integer, AlarmOutputAdapter.ItemClick> {

    @Override
    public final void bindItem(SmipleLoadViewHolder holder, int position) {
        if (holder.getViewType() == TYPE_ITEM) {
            // The entry is the output's switch state, read as 0 for off and any other value for
            // on.
            Integer integer = list.get(position);
            AlarmOutputLayoutBinding bingding = (AlarmOutputLayoutBinding) holder.getViewDataBingding();
            // The label is the string followed by position + 1, so the row at position 0 ends in
            // "1".
            bingding.tv.setText(SeeApplication.getResourcesContext().getString(R.string.ai_config_string7)+(position+1));
            // A new observable is made on each bind, so a later change to the list is shown only
            // after the row is rebound.
            ObservableField<Integer> observableField = new ObservableField<>(integer);
            bingding.setSwich(observableField);
            bingding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // 0 becomes 1 and any other value becomes 0. The list is updated before
                        // the listener is called, so when the listener returns false the new value
                        // stays stored but the row is not redrawn.
                        int status = list.get(position)==0?1:0;
                        list.set(position,status);
                        if (listener.onItmeClick(list.get(position),position)) {
                            notifyItemChanged(position);
                        }
                    }
                }
            });
        }
    }

    @Override
    public int getLayoutId(int viewtype) {
        // A nonzero layout id from the base class is kept; zero falls back to the output row
        // layout.
        int layoutid = super.getLayoutId(viewtype);
        if (layoutid == 0) {
            layoutid = R.layout.alarm_output_layout;
        }
        return layoutid;
    }

    public interface ItemClick {
        boolean onItmeClick(Integer integer,int index);
    }
}
