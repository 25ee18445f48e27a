/*
 * Binds single media files inside a group row. For MP4 files it shows a duration read from the
 * local file. A tap reports the position together with the adapter's whole list to the listener.
 */
package com.galrafen.yun.adapter;

import android.view.View;

import com.galrafen.yun.R;
import com.galrafen.yun.bean.MediaFileNewBean;
import com.galrafen.yun.databinding.MediaFileChildItemLayoutBinding;
import com.galrafen.yun.util.VideoTimeUtil;

import java.util.List;

public class MultimediaChildAdapter extends BaseLoadAdapter<MediaFileNewBean, MultimediaChildAdapter.itemClick> {
    @Override
    public final void bindItem(SmipleLoadViewHolder holder, int position) {

        MediaFileNewBean bean = list.get(position);

        MediaFileChildItemLayoutBinding binding = (MediaFileChildItemLayoutBinding) holder.getViewDataBingding();


        if (binding == null) {
            return;
        }

        if (bean == null) {
            return;
        }

        binding.setBean(bean);

        // Duration is filled only for the MP4 type. For other types the duration view keeps
        // whatever the data binding or an earlier bind left in it.
        if (bean.getFileType() == MediaFileNewBean.MediaFileTypeMP4) {
           String duration = VideoTimeUtil.getLocalVideoDurationStr(bean.getFilePath());
            binding.mediaFileItemLayoutDuration.setText(duration);
        }


        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Passes the full list so the receiver can page through siblings starting at
                    // the tapped index.
                    listener.onClick(position, list);
                }
            }
        });

    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.media_file_child_item_layout;
    }

    public interface itemClick {
        void onClick(int position, List<MediaFileNewBean> list);
    }
}
