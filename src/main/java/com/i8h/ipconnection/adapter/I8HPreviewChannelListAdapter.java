/*
 * Lists device channels for picking which one to play, and marks channels that are already open.
 * The shared channelIndexMap, supplied through setSelect, maps a channel number to the adapter
 * position of its row; it drives each row's show flag and is updated when a click opens a channel.
 * Tapping an open channel only shows a toast. Otherwise playback permission is checked, and
 * listener.itemClick decides which channel the new one replaces.
 */
package com.i8h.ipconnection.adapter;

import android.view.View;

import androidx.databinding.ObservableField;

import com.aliyun.alink.linksdk.alcs.jsengine.AliyunRequestHelper;
import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.i8h.ipconnection.bean.I8HDeviceInfo;
import com.i8h.ipconnection.util.I8HPermissionUtils;
import com.galrafen.yun.R;
import com.galrafen.yun.adapter.BaseLoadAdapter;
import com.galrafen.yun.adapter.SmipleLoadViewHolder;
import com.galrafen.yun.bean.ChannelListInfoBean;
import com.galrafen.yun.controller.AppHelper;
import com.galrafen.yun.databinding.I8hMediaPlayNewListItemLayout2Binding;
import com.galrafen.yun.other.SeeApplication;
import com.galrafen.yun.util.ToastUtils;

import java.util.Map;

public class I8HPreviewChannelListAdapter extends BaseLoadAdapter<I8HDeviceInfo, I8HPreviewChannelListAdapter.ItemClick> {
    private ChannelListInfoBean mChannelListInfoBean;

    @Override
    public final void bindItem(SmipleLoadViewHolder holder, int position) {
        final I8HDeviceInfo bean = list.get(position);
        if (bean!=null){
            I8hMediaPlayNewListItemLayout2Binding binding = (I8hMediaPlayNewListItemLayout2Binding) holder.getViewDataBingding();
            binding.setBean(bean);
            // The channel name is reset to an empty field on each bind.
            binding.setChannelName(new ObservableField<String>(""));
            binding.im.setBackgroundResource(R.mipmap.sub_device_online);

            // With no map set, the show flag is never bound for the row.
            if (channelIndexMap!=null){
                ObservableField<Boolean> filed = new ObservableField<>();
                if(channelIndexMap.get(bean.getChannelNO())!=null){
                    filed.set(true);
                    // Rewrites the stored position with the current one, so the map follows the
                    // row if the channel has moved in the list.
                    channelIndexMap.put(bean.getChannelNO(),position);
                }else {
                    filed.set(false);
                }
                binding.setShow(filed);
            }
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener!=null){

                        if (channelIndexMap!=null&&channelIndexMap.get(bean.getChannelNO())!=null){
                            AppHelper.showToast(R.string.device_is_open, ToastUtils.getToastUtils(), AApplication.getInstance());
                            return;
                        }
                        if (I8HPermissionUtils.checkPermissionHasPlayback(bean,bean.getChannelNO())) {
                            // The listener returns the channel number being replaced; null or -1
                            // means nothing opened. For example, with map {2→5}, tapping row 7 for
                            // channel 4 while the listener returns 2 removes 2, redraws row 5,
                            // stores 4→7 and redraws row 7.
                            Integer selectT = listener.itemClick(bean,position);
                            if (selectT != null && selectT != -1) {
                                Integer old = (Integer) channelIndexMap.remove(selectT);
                                if (old != null) {
                                    notifyItemChanged(old);
                                }
                                channelIndexMap.put(bean.getChannelNO(), position);
                                notifyItemChanged(position);
                            }
                        }else {
                            //没有回放权限
                            AliyunRequestHelper.showToast(R.string.no_playback_permission, ToastUtils.getToastUtils(), SeeApplication.getResourcesContext());
                        }
                    }
                }
            });
        }
    }

    /**
     * A raw Map shared with the caller, with Integer channel-number keys and Integer row-position
     * values; entries are read and written here and in the click handlers.
     */
    public Map channelIndexMap;

    public void setSelect(Map<Integer,Integer> channelIndexMap){
        this.channelIndexMap=channelIndexMap;
    }

    public interface ItemClick{
        /**
         * Returns the channel number of the slot the tapped channel took over, or null or -1 when
         * nothing changed.
         */
        public Integer itemClick(I8HDeviceInfo bean, int position);
    }
    @Override
    public int getLayoutId(int viewType) {
        // Falls back to the playback channel item layout when the base class reports 0 for this
        // view type.
        int layoutId = super.getLayoutId(viewType);

        if (layoutId == 0) {
            layoutId = R.layout.i8h_media_play_new_list_item_layout2;
        }

        return layoutId;
    }
}
