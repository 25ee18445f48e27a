/*
 * Binds ShareAdapterItemBean entries into a channel item layout. A tap on a row toggles the bean's
 * selection flag, reports the bean and its position to the ItemClick callback, and redraws that
 * row. The selection state lives in the beans themselves, so callers read it back from the list.
 */
package com.galrafen.yun.adapter;

import android.view.View;

import com.galrafen.yun.R;
import com.galrafen.yun.bean.ShareAdapterItemBean;
import com.galrafen.yun.databinding.ShareTimeContextChannelItemLayoutBinding;

public class ShareDeviceForChannelAdapter  extends BaseLoadAdapter<ShareAdapterItemBean, ShareDeviceForChannelAdapter.ItemClick> {
    @Override
    public final void bindItem(SmipleLoadViewHolder holder, int position) {
        ShareAdapterItemBean bean = list.get(position);
        if (bean == null){
            return;
        }
        ShareTimeContextChannelItemLayoutBinding viewDataBingding =
                (ShareTimeContextChannelItemLayoutBinding) holder.getViewDataBingding();
        viewDataBingding.setBean(bean);

        viewDataBingding.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // With no listener set, taps change nothing, not even the selection flag.
                if (listener != null) {
                    // a type 2 item in the first row can only be selected, never deselected
                    if (bean.getType() == 2&&position==0){
                        // For example, an unselected type 2 bean at position 0 becomes selected
                        // and is reported. A second tap on it does nothing.
                        if (!bean.isIsselect()){
                            bean.setIsselect(!bean.isIsselect());
                            listener.OnItemClick(bean,position);
                            notifyItemChanged(position);
                        }
                    }else {
                        // Every other row flips its flag both ways, so two taps return it to its
                        // starting state and report twice.
                        bean.setIsselect(!bean.isIsselect());
                        listener.OnItemClick(bean,position);
                        notifyItemChanged(position);
                    }
                }
            }
        });
    }

    public interface ItemClick{
        void OnItemClick(ShareAdapterItemBean bean,int position);
    }

    @Override
    public int getLayoutId(int position) {
        int layoutId = super.getLayoutId(position);
        if(layoutId == 0){
            return R.layout.share_time_context_channel_item_layout;
        }
        return layoutId;

    }
}
