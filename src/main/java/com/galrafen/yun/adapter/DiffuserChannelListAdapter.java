/*
 * Shows a device's channels as a selectable list, drawing each row's icon, text colour, channel
 * name and check mark from three maps: online status by device name, supported channel numbers,
 * and selected device ids. setOnline, setsupportList, setChannelListInfoBean and setSelectAll
 * replace that state and redraw the whole list. Channel numbers come from the part of a device
 * name after "-CH". A row can be clicked only when its channel is online (status 1) and supported.
 * Clicking toggles the row in selectedMap and then calls the ItemClick listener. getSelect and
 * isSelect read the selection back.
 */
package com.galrafen.yun.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableField;

import com.galrafen.yun.R;
import com.galrafen.yun.bean.AliyunDevicePropertyBean;
import com.galrafen.yun.bean.ChannelListInfoBean;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.databinding.MediaPlayNewListItemLayout2Binding;
import com.galrafen.yun.other.SeeApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DiffuserChannelListAdapter extends BaseLoadAdapter<DeviceInfoBean, DiffuserChannelListAdapter.ItemClick> {
    /**
     * Raw map from device id to the row position last seen for it; a key's presence alone means
     * selected.
     */
    public final HashMap selectedMap = new HashMap();
    /**
     * Stays null until setOnline is called, and while null every row is drawn offline and cannot
     * be clicked.
     */
    public HashMap onlineMap = null;
    /**
     * Raw map whose keys and values are both the supported channel numbers from setsupportList.
     */
    public HashMap supportMap;
    private ChannelListInfoBean mChannelListInfoBean;

    @Override
    public final void bindItem(SmipleLoadViewHolder smipleViewHolder, int position) {

        DeviceInfoBean bean = list.get(position);
        if (bean != null) {
            MediaPlayNewListItemLayout2Binding viewDataBingding = (MediaPlayNewListItemLayout2Binding) smipleViewHolder
                    .getViewDataBingding();
            viewDataBingding.setBean(bean);

            AliyunDevicePropertyBean.ChannelStatusBean channelStatus = null;
            // A fresh empty name is bound each time, so a row shows a channel name only when both
            // onlineMap and the channel list info are set.
            ObservableField<String> channelName = new ObservableField<>("");
            viewDataBingding.setChannelName(channelName);
            if (onlineMap != null) {
                channelStatus = (AliyunDevicePropertyBean.ChannelStatusBean) onlineMap.get(bean.deviceName);
                boolean isOnline = channelStatus != null && channelStatus.getStatus() == 1;

                if (mChannelListInfoBean != null) {
                    try {
                        // Any exception is ignored here, for example a non-numeric suffix after
                        // "-CH", leaving the name empty.
                        channelName.set(getChannelName(mChannelListInfoBean.getChannelStatus(), bean));
                        channelName.notifyChange();
                    } catch (Exception e) {
                    }
                }
                int imRes = R.mipmap.sub_device_offline_gray;
                int colorRes = R.color.font_base_color_gray;

                // Offline rows get the grey offline icon and grey text; online supported rows get
                // the online icon and the other grey; online unsupported rows get the grey online
                // icon with the offline text colour.
                if (isOnline) {
                    boolean isSupported = isSupport(bean);
                    if (isSupported) {
                        imRes = R.mipmap.sub_device_online;
                        colorRes = R.color.font_base_color_gray_new;
                    } else {
                        imRes = R.mipmap.sub_device_online_gray;
                    }
                }

                viewDataBingding.im.setBackgroundResource(imRes);
                viewDataBingding.t2.setTextColor(SeeApplication.getResourcesContext().getResources().getColor(colorRes));
            } else {
                viewDataBingding.im.setBackgroundResource(R.mipmap.sub_device_offline_gray);
                viewDataBingding.t2.setTextColor(SeeApplication.getResourcesContext().getResources().getColor(R.color.font_base_color_gray));
            }

            if (selectedMap != null) {
                ObservableField<Boolean> isShow = new ObservableField<>();
                Object o = selectedMap.get(bean.getDeviceId());
                if (o != null) {
                    isShow.set(true);
                    // Rebinding stores the current position, so the click handler can refresh the
                    // right row after items shift.
                    selectedMap.put(bean.getDeviceId(), position);
                } else {
                    isShow.set(false);
                }
                viewDataBingding.setShow(isShow);
            }

            AliyunDevicePropertyBean.ChannelStatusBean finalChannelStatus = channelStatus;
            viewDataBingding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The status is captured at bind time; a later setOnline only takes effect
                    // here after that call's redraw rebinds the row.
                    if (status(finalChannelStatus, bean)) {
                        // remove returns the stored position when the row was selected, which
                        // deselects it; otherwise the row is added. The full redraw that follows
                        // repaints every row either way.
                        Integer remove = (Integer) selectedMap.remove(bean.getDeviceId());
                        if (remove != null) {
                            notifyItemChanged(remove);
                        } else {
                            selectedMap.put(bean.getDeviceId(), position);
                        }
                        notifyDataSetChanged();

                        if (listener != null) {
                            listener.itemClick(bean, position);
                        }
                    }
                }
            });
        }
    }

    private String getChannelName(List<ChannelListInfoBean.ChannelStatusBean> channelListInfoBean, DeviceInfoBean bean) {
        if (channelListInfoBean != null) {
            for (ChannelListInfoBean.ChannelStatusBean statusBean : channelListInfoBean) {
                if (bean != null) {
                    // For "Diffuser-CH3", split gives ["Diffuser", "3"] and channel 3 is looked
                    // up. The name is re-parsed for every entry, and the first entry with that
                    // channel number wins.
                    String[] split = bean.getDeviceName().split("-CH");
                    if (split != null && split.length >= 2) {
                        int ch = Integer.parseInt(split[1]);
                        if (ch == statusBean.getChannel()) {
                            return statusBean.getChannelName();
                        }
                    }
                }
            }
        }
        return "";
    }

    private boolean isSupport(DeviceInfoBean bean) {
        if (bean == null || TextUtils.isEmpty(bean.getDeviceName()) || supportMap == null) {
            return false;
        }
        Object o;
        try {
            // getChannelNo returns -1 for names without "-CH", which only matches if -1 was listed
            // as supported. A non-numeric suffix throws and counts as unsupported.
            o = supportMap.get(getChannelNo(bean));
        } catch (NumberFormatException e) {
            return false;
        }
        return o != null;
    }

    public int getChannelNo(DeviceInfoBean bean) {
        if (bean != null) {
            if (TextUtils.isEmpty(bean.getDeviceName())) {
                return -1;
            }

            // Only split[1] is used, so in "a-CH2-CH5" the channel is 2. A name ending in "-CH"
            // yields one element because trailing empty strings are dropped.
            String[] split = bean.getDeviceName().split("-CH");
            if (split == null || split.length < 2) {
                return -1;
            }
            return Integer.parseInt(split[1]);

        }
        return -1;
    }

    @Override
    public int getLayoutId(int itemViewType) {
        int layoutId = super.getLayoutId(itemViewType);
        // A zero from the base class means no layout of its own for that view type, so the channel
        // row layout is used; any nonzero layout is kept.
        if (layoutId == 0) {
            return R.layout.media_play_new_list_item_layout2;
        }
        return layoutId;
    }

    public List<Integer> getSelect() {
        ArrayList<Integer> chennal = new ArrayList<>();
        if (list != null) {
            // Entries iterate in HashMap order, not list order. A selected id with no matching
            // bean in the list adds nothing. The channel number here comes from the bean's own
            // getChannelNo, not this adapter's parser.
            Set<Map.Entry<String, Integer>> entries = selectedMap.entrySet();
            for (Map.Entry<String, Integer> item : entries) {
                for (DeviceInfoBean bean : list) {
                    if (item.getKey().equals(bean.getDeviceId())) {
                        chennal.add(bean.getChannelNo());
                        break;
                    }
                }
            }
        }
        return chennal;
    }

    public Boolean isSelect() {
        try {
            // Compares counts only: two selected rows against two supported channels gives true. A
            // null supportMap throws inside the try and gives false.
            int size = selectedMap.size();
            int size1 = supportMap.size();
            return size == size1;
        } catch (Exception e) {
            return false;
        }
    }

    public void setChannelListInfoBean(ChannelListInfoBean channelListInfoBean) {
        mChannelListInfoBean = channelListInfoBean;
        notifyDataSetChanged();
    }

    public void setOnline(ArrayList<AliyunDevicePropertyBean.ChannelStatusBean> channelStatus_) {
        if (onlineMap != null) {
            onlineMap.clear();
        } else {
            onlineMap = new HashMap();
        }
        // The map is rebuilt from the list each call, and a later entry with a repeated device
        // name replaces the earlier one.
        for (AliyunDevicePropertyBean.ChannelStatusBean statusBean : channelStatus_) {
            onlineMap.put(statusBean.getDeviceName(), statusBean);
        }
        notifyDataSetChanged();
    }

    public void setSelectAll(Boolean isAll) {
        if (isAll) {
            if (list == null) {
                return;
            }
            // Existing selections are kept. Each supported channel selects only the first list row
            // with that channel number, recording its index. Channels with no row are skipped.
            Set<Map.Entry<Integer, Integer>> entryset1 = supportMap.entrySet();
            for (Map.Entry<Integer, Integer> item2 : entryset1) {
                for (int i = 0; i < list.size(); i++) {
                    DeviceInfoBean bean = list.get(i);
                    if (item2.getKey() == bean.getChannelNo()) {
                        selectedMap.put(bean.getDeviceId(), i);
                        break;
                    }
                }
            }
        } else {
            selectedMap.clear();
        }
        notifyDataSetChanged();
    }

    public void setsupportList(List<Integer> supportList_) {
        if (supportMap == null) {
            supportMap = new HashMap();
        } else {
            supportMap.clear();
        }
        if (supportList_ != null) {
            // A null list leaves the map empty, so isSupport is false for every row and none can
            // be clicked.
            for (Integer chennal : supportList_) {
                supportMap.put(chennal, chennal);
            }
        }
        notifyDataSetChanged();
    }

    public boolean status(AliyunDevicePropertyBean.ChannelStatusBean finalChannelStatus, DeviceInfoBean bean) {
        // The same test gates clicks, and together with isSupport it decides the
        // online-and-supported icon in bindItem.
        return finalChannelStatus != null && finalChannelStatus.getStatus() == 1 && (bean != null && isSupport(bean));
    }

    public interface ItemClick {
        String itemClick(DeviceInfoBean t, int position);
    }
}
