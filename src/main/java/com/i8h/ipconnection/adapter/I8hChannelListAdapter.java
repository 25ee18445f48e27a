/*
 * Lists channels with an open marker in the same way as the preview channel list, but keys the
 * shared map with string channel keys that combine serial number and channel. That way channels
 * from several devices can sit in one map. The listener returns the key of the channel being
 * replaced, and an empty result means the selection is unchanged.
 */
package com.i8h.ipconnection.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableField;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.i8h.ipconnection.bean.I8HDeviceInfo;
import com.galrafen.yun.R;
import com.galrafen.yun.adapter.BaseLoadAdapter;
import com.galrafen.yun.adapter.SmipleLoadViewHolder;
import com.galrafen.yun.controller.AppHelper;
import com.galrafen.yun.databinding.I8hPlayNewListItemLayout2Binding;
import com.galrafen.yun.util.FileNameUtils;
import com.galrafen.yun.util.ToastUtils;

import java.util.Map;

public class I8hChannelListAdapter extends BaseLoadAdapter<I8HDeviceInfo, I8hChannelListAdapter.ItemClick> {
    @Override
    public final void bindItem(SmipleLoadViewHolder holder, int position) {
        final I8HDeviceInfo bean = list.get(position);
        if (bean!=null){
            I8hPlayNewListItemLayout2Binding binding = (I8hPlayNewListItemLayout2Binding) holder.getViewDataBingding();
            binding.setBean(bean);
            binding.im.setBackgroundResource(R.mipmap.sub_device_online);

            if (channelIndexMap!=null){
                ObservableField<Boolean> filed = new ObservableField<>();
                // A row shows as open when its key is in the map, and the stored position is then
                // refreshed to this row.
                if(channelIndexMap.get(getChannelKey(bean))!=null){
                    filed.set(true);
                    channelIndexMap.put(getChannelKey(bean),position);
                }else {
                    filed.set(false);
                }
                binding.setShow(filed);
            }
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener!=null){

                        // Tapping a channel that is already open only shows a toast and does not
                        // call the listener.
                        if (channelIndexMap!=null&&channelIndexMap.get(getChannelKey(bean))!=null){
                            AppHelper.showToast(R.string.device_is_open, ToastUtils.getToastUtils(), AApplication.getInstance());
                            return;
                        }
                        String selectT = listener.itemClick(bean, position);
                        // For example, with map {"A"+interval+"1"→2}, tapping row 6 for A channel
                        // 3 while the listener returns the first key removes that key, redraws row
                        // 2, stores the new key at 6 and redraws row 6.
                        if (!TextUtils.isEmpty(selectT)) {
                            Integer old = (Integer) channelIndexMap.remove(selectT);
                            if (old != null) {
                                notifyItemChanged(old);
                            }
                            channelIndexMap.put(getChannelKey(bean),position);
                            notifyItemChanged(position);
                        }
                    }
                }
            });
        }
    }

    public static String getChannelKey(I8HDeviceInfo i8HDeviceInfo){
        // A channel number of -1 means the device itself, so the key is just the serial. Otherwise
        // the key is the serial, then FileNameUtils.FILE_NAME_INTERVAL, then the channel number.
        if (i8HDeviceInfo.getChannelNO()!=-1){
            return i8HDeviceInfo.getSerialNo()+ FileNameUtils.FILE_NAME_INTERVAL+i8HDeviceInfo.getChannelNO();
        }else {
            return i8HDeviceInfo.getSerialNo();
        }
    }

    /**
     * A raw Map shared with the caller, with String channel keys from getChannelKey and Integer
     * row-position values.
     */
    public Map channelIndexMap;

    public void setSelect(Map<String,Integer> channelIndexMap){
        this.channelIndexMap=channelIndexMap;
    }

    public void setType(int type) {
    }

    public interface ItemClick{
        /**
         * Returns the channel key the tapped channel replaced, or null or an empty string when
         * nothing changed.
         */
        public String itemClick(I8HDeviceInfo bean, int position);
    }
    @Override
    public int getLayoutId(int viewType) {
        // Falls back to the channel item layout when the base class reports 0 for this view type.
        int layoutId = super.getLayoutId(viewType);

        if (layoutId == 0) {
            layoutId = R.layout.i8h_play_new_list_item_layout2;
        }

        return layoutId;
    }
}
