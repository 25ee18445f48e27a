/*
 * Shows operation entries, each an icon with text, and passes the tapped entry's bean to the
 * listener. Rows with view type 1 are entries, and every other view type is drawn by the inherited
 * showLoadState.
 */
package com.i8h.ipconnection.adapter;

import android.view.View;

import com.i8h.ipconnection.bean.OperationItemBean;
import com.galrafen.yun.R;
import com.galrafen.yun.adapter.BaseLoadAdapter;
import com.galrafen.yun.adapter.SmipleLoadViewHolder;
import com.galrafen.yun.databinding.DeviceOperationItemLayoutBinding;

public class I8HOperationAdapter extends BaseLoadAdapter<OperationItemBean, I8HOperationAdapter.ItemClick> {
    public interface ItemClick{
        public void onClick(OperationItemBean bean);
    }

    @Override
    public final void bindItem(SmipleLoadViewHolder holder, int position) {

        // View type 1 marks an entry row; any other type is a loading or status row handled by the
        // base class.
        if (holder.getViewType()==1){
            final OperationItemBean bean = list.get(position);
            DeviceOperationItemLayoutBinding binding = (DeviceOperationItemLayoutBinding) holder.getViewDataBingding();
            // A null bean leaves the recycled row's icon, text and click handler as they were.
            if (bean!=null){
                binding.iconTextView.setIcon(bean.getIcon());
                binding.iconTextView.setText(bean.getContext());
                binding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener is checked when the click happens rather than when the row
                        // is bound.
                        if (listener!=null){
                            listener.onClick(bean);
                        }
                    }
                });
            }
        }else {
            showLoadState(holder,position);
        }

    }

    @Override
    public int getLayoutId(int viewType) {
        // Falls back to the operation item layout when the base class reports 0 for this view
        // type.
        int layoutId = super.getLayoutId(viewType);
        if (layoutId == 0) {
            layoutId = R.layout.device_operation_item_layout;
        }
        return layoutId;
    }
}
