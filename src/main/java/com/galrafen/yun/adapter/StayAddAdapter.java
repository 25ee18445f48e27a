/*
 * Shows pending device additions from StayAddBean, picking the status background, icon and label
 * from the bean's state. Taps on the row or its close button go to one itemClick callback,
 * together with the tapped view.
 */
package com.galrafen.yun.adapter;

import android.view.View;

import com.galrafen.yun.R;
import com.galrafen.yun.bean.StayAddBean;
import com.galrafen.yun.databinding.StayAddItemLayoutBinding;

public class StayAddAdapter extends BaseLoadAdapter<StayAddBean, StayAddAdapter.itemClick> {
    @Override
    public final void bindItem(SmipleLoadViewHolder holder, int position) {
        final StayAddBean bean = list.get(position);
        StayAddItemLayoutBinding viewDataBingding = (StayAddItemLayoutBinding) holder.getViewDataBingding();
        viewDataBingding.setBean(bean);
        // State -1 shows as failed and 0 as still adding. Any other value, positive or below -1,
        // shows as success.
        if (bean.state == -1) {
            viewDataBingding.clState.setBackgroundResource(R.drawable.stay_add_ic_red_tlbr_8);
            viewDataBingding.ivState.setImageResource(R.mipmap.ic_stay_add_n);
            viewDataBingding.tvState.setText(R.string.added_failed);
        } else if (bean.state == 0) {
            viewDataBingding.clState.setBackgroundResource(R.drawable.stay_add_ic_blue_tlbr_8);
            viewDataBingding.ivState.setImageResource(R.mipmap.ic_stay_add_stay);
            viewDataBingding.tvState.setText(R.string.adding);
        } else {
            viewDataBingding.clState.setBackgroundResource(R.drawable.stay_add_ic_green_tlbr_8);
            viewDataBingding.ivState.setImageResource(R.mipmap.ic_stay_add_y);
            viewDataBingding.tvState.setText(R.string.added_successfully);
        }
        // One listener serves both views, so the receiver compares the view it gets to tell a
        // close tap from a row tap.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v, bean);
                }
            }
        };
        viewDataBingding.root.setOnClickListener(onClickListener);
        viewDataBingding.ivClose.setOnClickListener(onClickListener);
    }

    @Override
    public int getLayoutId(int position) {
        return R.layout.stay_add_item_layout;
    }

    public interface itemClick {
        void onClick(View v, StayAddBean bean);
    }
}
