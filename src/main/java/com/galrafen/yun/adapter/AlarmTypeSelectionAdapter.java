/*
 * Lists plain strings in a load-more list and colors the string equal to `selected` differently
 * from the others. Tapping a row passes its string to OnItemClick. setSelect only stores the value
 * without notifying the adapter, so colors change the next time rows are bound.
 */
package com.galrafen.yun.adapter;

import android.text.TextUtils;
import android.view.View;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.galrafen.yun.R;
import com.galrafen.yun.databinding.TextItemLayoutBinding;

public class AlarmTypeSelectionAdapter extends BaseLoadAdapter<String, AlarmTypeSelectionAdapter.OnItemClick> {

    public String selected;

    @Override
    public final void bindItem(SmipleLoadViewHolder smipleLoadViewHolder, int position) {
        // Footer rows from BaseLoadAdapter get no binding here, because showLoadState is never
        // called.
        if (smipleLoadViewHolder.getViewType() == TYPE_ITEM) {
            String item = list.get(position);
            TextItemLayoutBinding binding = (TextItemLayoutBinding) smipleLoadViewHolder.getViewDataBingding();
            binding.tv.setText(item);
            //字体颜色
            if (!TextUtils.isEmpty(selected)) {
                if (selected.equals(item)) {
                    //当前选中颜色
                    binding.tv.setTextColor(AApplication.getInstance().getResources().getColor(R.color.base_blue));
                } else {
                    //未选择颜色
                    binding.tv.setTextColor(AApplication.getInstance().getResources().getColor(R.color.font_base_color_new));
                }
            }
            binding.tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.OnClick(item);
                    }
                }
            });
        }
    }

    @Override
    public int getLayoutId(int type) {
        // The base class gives the footer layout for TYPE_FOOTER and 0 for anything else, and 0 is
        // swapped for the text row layout.
        int layoutId = super.getLayoutId(type);
        if (layoutId == 0) {
            return R.layout.text_item_layout;
        }
        return layoutId;
    }

    public void setSelect(String selected) {
        this.selected = selected;
    }

    public interface OnItemClick {
        void OnClick(String data);
    }
}
