/*
 * Binds a list of device or channel entries into one of two row layouts and reports row taps to an
 * ItemClick listener; the layout is chosen by the viewType mode. Each row shows an online or
 * offline icon. In modes 0 and 2 the icon comes from the entry's own status; in other modes it
 * comes from onlineMap, filled by setOnline, and a channel name is taken from the
 * ChannelListInfoBean. selectMap, given by setSelect, marks entries that are already open. A tap
 * on an open entry shows a toast, and a tap on any other entry lets the listener name an entry to
 * replace, after which both rows are redrawn. setType does not refresh the list, and bindItem
 * casts the binding by the current mode, so the mode should be set before rows are created.
 */
package com.galrafen.yun.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableField;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.AliyunDevicePropertyBean;
import com.galrafen.yun.bean.ChannelListInfoBean;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.controller.AppHelper;
import com.galrafen.yun.databinding.MediaPlayNewListItemLayout2Binding;
import com.galrafen.yun.databinding.MediaPlayNewListItemLayoutBinding;
import com.galrafen.yun.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PreviewChannelListAdapter extends BaseLoadAdapter<DeviceInfoBean, PreviewChannelListAdapter.ItemClick> {

    private ChannelListInfoBean mChannelListInfoBean;
    /**
     * Maps a channel's device name to its status bean. It stays null until setOnline runs, and
     * setSelect sets it back to null, which makes every layout-2 row show offline.
     */
    public HashMap onlineMap = null;
    /**
     * Keys are device ids of entries already open, and values are the adapter position last seen
     * for each one. bindItem refreshes the position, and the click handler uses it to redraw the
     * row that loses its place.
     */
    public Map selectMap;
    // 0 和 2 使用普通布局，其他值使用布局2
    public int viewType = 0;


    @Override
    public int getLayoutId(int viewType) {
        // A non-zero layout from the base class takes precedence; only zero falls through to the
        // choice by mode.
        int value = super.getLayoutId(viewType);
        if (value == 0) {
            if (this.viewType == 0 || this.viewType == 2)
                value = R.layout.media_play_new_list_item_layout;
            else value = R.layout.media_play_new_list_item_layout2;
        }
        return value;
    }

    @Override
    public final void bindItem(SmipleLoadViewHolder holder, int position) {
        DeviceInfoBean bean = list.get(position);
        // Null entries are left unbound.
        if (bean == null) return;
        if (viewType == 0 || viewType == 2) {
            MediaPlayNewListItemLayoutBinding layoutBinding = (MediaPlayNewListItemLayoutBinding) holder.getViewDataBingding();
            layoutBinding.setBean(bean);
            // Status 3 is drawn as offline, and every other status as online.
            if (bean.getStatus() == 3) {
                layoutBinding.im.setBackgroundResource(R.mipmap.sub_device_offline);
            } else {
                layoutBinding.im.setBackgroundResource(R.mipmap.sub_device_online);
            }
            if (selectMap != null) {
                ObservableField<Boolean> show = new ObservableField<>();
                // Storing the position again keeps the value in step with where the entry sits
                // now, so a later replacement redraws the right row.
                if (selectMap.get(bean.getDeviceId()) != null) {
                    show.set(true);
                    selectMap.put(bean.getDeviceId(), position);
                } else {
                    show.set(false);
                }
                layoutBinding.setShow(show);
            }


            layoutBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Entries that are already open never reach the listener.
                        if (selectMap != null && selectMap.get(bean.getDeviceId()) != null) {
                            AppHelper.showToastResource(R.string.device_is_open, ToastUtils.getToastUtils(), AApplication.getInstance());
                            return;
                        }
                        // The listener returns the id of the entry this one replaces, and only a
                        // non-empty value updates selectMap. Example: map {A:0}, tap B at position
                        // 2, listener returns "A": A is removed and row 0 redrawn, then B is
                        // stored as 2 and row 2 redrawn.
                        String value = listener.itemClick(bean, position);
                        if (!TextUtils.isEmpty(value) && selectMap != null) {
                            Integer oldPosition = (Integer) selectMap.remove(value);
                            if (oldPosition != null) {
                                notifyItemChanged(oldPosition);
                            }
                            selectMap.put(bean.getDeviceId(), position);
                            notifyItemChanged(position);
                        }
                    }
                }
            });
        } else {
            MediaPlayNewListItemLayout2Binding layoutBinding = (MediaPlayNewListItemLayout2Binding) holder.getViewDataBingding();
            layoutBinding.setBean(bean);
            // A fresh empty name field is made on each bind, so a row with no matching channel
            // shows nothing rather than a name left from a recycled row.
            ObservableField<String> name2 = new ObservableField<>("");
            layoutBinding.setChannelName(name2);
            if (onlineMap != null) {
                // Status is looked up by device name here, while selectMap is keyed by device id.
                AliyunDevicePropertyBean.ChannelStatusBean statusBean = (AliyunDevicePropertyBean.ChannelStatusBean) onlineMap.get(bean.deviceName);

                if (mChannelListInfoBean != null) {
                    // Any exception while resolving the name, such as a channel suffix that is not
                    // a number, leaves the name empty.
                    try {
                        String name = getChannelName(mChannelListInfoBean.getChannelStatus(), bean);
                        name2.set(name);
                        name2.notifyChange();
                    } catch (Exception e) {

                    }
                }
                if (statusBean != null)
                    if (statusBean.getStatus() == 1) {
                        layoutBinding.im.setBackgroundResource(R.mipmap.sub_device_online);
                    } else {
                        layoutBinding.im.setBackgroundResource(R.mipmap.sub_device_offline);
                    }
                else
                    layoutBinding.im.setBackgroundResource(R.mipmap.sub_device_offline);
            } else {
                layoutBinding.im.setBackgroundResource(R.mipmap.sub_device_offline);
            }
            // Same selection marking and tap handling as the first layout.
            if (selectMap != null) {
                ObservableField<Boolean> show = new ObservableField<>();
                if (selectMap.get(bean.getDeviceId()) != null) {
                    show.set(true);
                    selectMap.put(bean.getDeviceId(), position);
                } else {
                    show.set(false);
                }
                layoutBinding.setShow(show);
            }
            layoutBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        if (selectMap != null && selectMap.get(bean.getDeviceId()) != null) {
                            AppHelper.showToastResource(R.string.device_is_open, ToastUtils.getToastUtils(), AApplication.getInstance());
                            return;
                        }
                        String value = listener.itemClick(bean, position);
                        if (!TextUtils.isEmpty(value) && selectMap != null) {
                            Integer oldPosition = (Integer) selectMap.remove(value);
                            if (oldPosition != null) {
                                notifyItemChanged(oldPosition);
                            }
                            selectMap.put(bean.getDeviceId(), position);
                            notifyItemChanged(position);
                        }
                    }
                }
            });
        }
    }

    /**
     * Takes the number after "-CH" in the device name and returns the name of the channel with
     * that number, or an empty string. Example: "cam-CH3" splits into "cam" and "3", so channel
     * 3's name is returned. A name without "-CH" gives one piece and never matches.
     */
    private String getChannelName(List<ChannelListInfoBean.ChannelStatusBean> name2, DeviceInfoBean bean) {
        if (name2 != null)
            for (ChannelListInfoBean.ChannelStatusBean statusBean : name2) {
                if (bean != null) {
                    String[] val = bean.getDeviceName().split("-CH");
                    if (val != null && val.length >= 2) {
                        // parseInt throws on a suffix that is not digits; the exception goes up to
                        // the try block in bindItem.
                        int channel = Integer.parseInt(val[1]);
                        if (channel == statusBean.getChannel()) {
                            return statusBean.getChannelName();
                        }
                    }
                }
            }
        return "";
    }

    public interface ItemClick {
        String itemClick(DeviceInfoBean bean, int index);
    }

    /**
     * Redraws all rows so the layout-2 channel names pick up the new bean.
     */
    public void setChannelListInfoBean(ChannelListInfoBean channelListInfoBean) {
        this.mChannelListInfoBean = channelListInfoBean;
        notifyDataSetChanged();
    }

    /**
     * Reuses the existing map when there is one. Beans with the same device name overwrite each
     * other, so the last one wins.
     */
    public void setOnline(ArrayList<AliyunDevicePropertyBean.ChannelStatusBean> onLineBeans) {
        if (onlineMap != null) {
            onlineMap.clear();
        } else {
            onlineMap = new HashMap();
        }
        for (AliyunDevicePropertyBean.ChannelStatusBean bean : onLineBeans) {
            onlineMap.put(bean.getDeviceName(), bean);
        }
        notifyDataSetChanged();
    }

    /**
     * Does not redraw the list. Setting onlineMap to null makes layout-2 rows show offline until
     * setOnline is called again.
     */
    public void setSelect(Map<String, Integer> selectMap) {
        this.selectMap = selectMap;
        onlineMap = null;
    }

    /**
     * Only stores the mode; existing rows keep their layout until they are created again.
     */
    public void setType(int type) {
        this.viewType = type;
    }
}
