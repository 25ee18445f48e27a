/*
 * Lists TypeSelectBean values as text rows on top of BaseLoadAdapter and reports each tap to the
 * OnItemClick listener along with the row's position and bean. The row whose position equals
 * selectedPosition is drawn in base blue, and every other row in the normal font colour. Tapping
 * does not move the highlight itself; the caller decides and calls setSelect.
 */
package com.galrafen.yun.adapter;

import android.view.View;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.TypeSelectBean;
import com.galrafen.yun.databinding.TextItemLayoutBinding;

public class TypeSelectAdapter extends BaseLoadAdapter<TypeSelectBean, TypeSelectAdapter.OnItemClick> {
    @Override
    public final void bindItem(SmipleLoadViewHolder holder, int position) {
        // Only item rows are bound; other view types supplied by the base adapter are left as they
        // are.
        if (holder.getViewType() == TYPE_ITEM) {
            TypeSelectBean bean = list.get(position);
            TextItemLayoutBinding dataBingding = (TextItemLayoutBinding) holder.getViewDataBingding();
            dataBingding.tv.setText(bean.getValue());
            if (selectedPosition == position) {
                dataBingding.tv.setTextColor(AApplication.getInstance().getResources().getColor(R.color.base_blue));
            } else {
                dataBingding.tv.setTextColor(AApplication.getInstance().getResources().getColor(R.color.font_base_color_new));
            }
            dataBingding.tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.OnClick(position, bean);
                    }
                }
            });
        }
    }

    @Override
    public int getLayoutId(int pos) {
        // Keeps any layout the base adapter chooses for a position, and uses the text row layout
        // when it returns 0.
        int id = super.getLayoutId(pos);
        if (id == 0) {
            id = R.layout.text_item_layout;
        }
        return id;
    }

    public interface OnItemClick {
        void OnClick(int pos, TypeSelectBean bean);
    }

    /**
     * -1 means no row is highlighted; setSelect only stores the value, so the caller has to
     * refresh the list for the colours to change.
     */
    public int selectedPosition = -1;

    public void setSelect(int position) {
        selectedPosition = position;
    }
}
