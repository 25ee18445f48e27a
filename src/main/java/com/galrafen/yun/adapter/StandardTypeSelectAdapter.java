/*
 * Lists plain strings in a text item layout and passes a tapped row's text to the OnItemClick
 * callback. The string at selectedPosition is coloured base blue and the rest use the normal font
 * colour. setSelect only records the index, so colours change when rows are next bound.
 */
package com.galrafen.yun.adapter;

import android.view.View;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.galrafen.yun.R;
import com.galrafen.yun.databinding.TextItemLayoutBinding;

public class StandardTypeSelectAdapter extends BaseLoadAdapter<String, StandardTypeSelectAdapter.OnItemClick> {
    /**
     * -1 matches no row, so nothing is highlighted until setSelect gives a real index.
     */
    public int selectedPosition = -1;

    @Override
    public final void bindItem(SmipleLoadViewHolder holder, int position) {
        if (holder.getViewType() == TYPE_ITEM) {
            final String text = list.get(position);
            TextItemLayoutBinding viewDataBingding = (TextItemLayoutBinding) holder.getViewDataBingding();
            viewDataBingding.tv.setText(text);
            if (selectedPosition == position) {
                viewDataBingding.tv.setTextColor(AApplication.getInstance().getResources().getColor(R.color.base_blue));
            } else {
                viewDataBingding.tv.setTextColor(AApplication.getInstance().getResources().getColor(R.color.font_base_color_new));
            }
            viewDataBingding.tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(listener!=null){
                        // The callback receives the text rather than the position, so two rows
                        // with equal strings report the same value.
                        listener.OnClick(text);
                    }
                }
            });
        }
    }

    public interface OnItemClick {
        void OnClick(String text);
    }

    @Override
    public int getLayoutId(int position) {
        int layoutId = super.getLayoutId(position);
        if (layoutId == 0) {
            return R.layout.text_item_layout;
        }
        return layoutId;
    }

    public void setSelect(int position) {
        selectedPosition = position;
    }
}
