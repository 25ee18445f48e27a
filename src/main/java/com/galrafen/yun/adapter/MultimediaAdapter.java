/*
 * Shows groups of media files, each row binding a group bean and hosting a nested
 * MultimediaChildAdapter for the group's files. Taps on a group header go to this adapter's
 * listener. Taps on individual files go to the child callback stored here, which is passed down to
 * every nested adapter.
 */
package com.galrafen.yun.adapter;

import android.view.View;

import com.galrafen.yun.R;
import com.galrafen.yun.bean.MediaFileListBean;
import com.galrafen.yun.bean.MediaFileNewBean;
import com.galrafen.yun.databinding.MediaFileNewItemLayoutBinding;

public class MultimediaAdapter extends BaseLoadAdapter<MediaFileListBean, MultimediaAdapter.itemClick> {
    /**
     * Handed to each nested child adapter at bind time, so it must be set before rows are bound to
     * reach them.
     */
    public MultimediaChildAdapter.itemClick multimediaChildAdapter;

    @Override
    public final void bindItem(SmipleLoadViewHolder holder, int position) {

        MediaFileListBean bean = list.get(position);

        MediaFileNewItemLayoutBinding binding = (MediaFileNewItemLayoutBinding) holder.getViewDataBingding();

        if (binding == null) {
            return;
        }
        if (bean == null) {
            return;
        }

        binding.setBean(bean);

        // A fresh child adapter is built on every bind, replacing whatever adapter the recycled
        // row's inner list had.
        BaseLoadAdapter<MediaFileNewBean, MultimediaChildAdapter.itemClick> multimediaChildAdapter = new MultimediaChildAdapter();
        binding.rv.setAdapter(multimediaChildAdapter);
        multimediaChildAdapter.setData(bean.getList());
        if (this.multimediaChildAdapter != null) {
            multimediaChildAdapter.setListener(this.multimediaChildAdapter);
        }


        // Header taps report the whole group bean, not a single file.
        binding.titleCl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v, bean);
                }
            }
        });


    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.media_file_new_item_layout;
    }

    public void setMediaFileChildAdapterItemClick(MultimediaChildAdapter.itemClick multimediaChildAdapterItemClick) {
        multimediaChildAdapter = multimediaChildAdapterItemClick;
    }

    public interface itemClick {
        void onClick(View v, MediaFileListBean item);
    }

}
