/*
 * Binds alarm push messages into rows that show a device name, a cover image and a selection box,
 * and keeps a multi-select set in selectedMap keyed by each message's keyId. The edit flag is
 * bound into the layout and also decides what a row tap does: in edit mode it toggles the
 * message's selection, otherwise it goes to the listener's onclick. The listener also supplies
 * cover pictures through hasPic and is told of every selection change. setData clears the
 * selection and setDataKeepSelect keeps it. The getSelectList methods read the selection back,
 * either whole or filtered by message title.
 */
package com.galrafen.yun.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableField;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.bumptech.glide.request.RequestOptions;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.AlarmEventIdPicBean;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.bean.PushMessageBean;
import com.galrafen.yun.controller.DeviceListController;
import com.galrafen.yun.databinding.AlarmNewItemLayoutBinding;
import com.galrafen.yun.other.SeeApplication;
import com.galrafen.yun.util.DevicePkTypeUtil;
import com.galrafen.yun.util.GlideUtils;
import com.galrafen.yun.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AlarmListMsgAdapter extends BaseLoadAdapter<PushMessageBean, AlarmListMsgAdapter.AlarmMessageNewAdapterLongClick> {

    /**
     * Raw map from a message's keyId to the message; a key is present only while that message is
     * selected.
     */
    public final HashMap selectedMap = new HashMap();
    /**
     * Starts false and is given to every bound row; setEdit changes it and redraws.
     */
    public ObservableField<Boolean> edit = new ObservableField<>(false);
    /**
     * Used only to choose between the gun-ball and the non-gun-ball naming paths for gateway
     * messages.
     */
    public DeviceInfoBean deviceInfo;
    @Override
    public final void bindItem(SmipleLoadViewHolder holder, int position) {
        if (holder.getViewType() == TYPE_ITEM) {
            PushMessageBean infoBean = list.get(position);
            if (infoBean != null) {
                AlarmNewItemLayoutBinding bingding = (AlarmNewItemLayoutBinding) holder.getViewDataBingding();
                bingding.setInfo(infoBean);
                bingding.setEdit(edit);
                /**
                 * 名称显示
                 */
                if (TextUtils.isEmpty(infoBean.getGatewayId())) {
                    // Without a gateway id the name is looked up by the message's iotId: the
                    // nickname, else the device name, else the product name from the push data
                    // when the device is not in the device list.
                    DeviceInfoBean deviceInfoBean = DeviceListController.getInstance().getDeviceInfoBean(infoBean.getExtData().getIotId());
                    if (deviceInfoBean == null) {
                        bingding.name.setText(infoBean.getExtData().getProductName());
                    } else {
                        if (TextUtils.isEmpty(deviceInfoBean.getDeviceNickName())) {
                            bingding.name.setText(deviceInfoBean.getDeviceName());
                        } else {
                            bingding.name.setText(deviceInfoBean.getDeviceNickName());
                        }
                    }
                } else {
                    // For gateway messages, the non-gun-ball path builds "device name(child name)"
                    // and caches it in nvrDeviceName, so later binds of the same message skip the
                    // lookup.
                    if (!DevicePkTypeUtil.isGunBall(deviceInfo)) {
                        if (TextUtils.isEmpty(infoBean.getNvrDeviceName())) {
                            DeviceInfoBean deviceInfoBean = DeviceListController.getInstance().getDeviceInfoBean(infoBean.getExtData().getIotId());
                            String titleName = "";
                            if (deviceInfoBean == null) {
                                titleName = infoBean.getExtData().getProductName();
                            } else {
                                if (TextUtils.isEmpty(deviceInfoBean.getDeviceNickName())) {
                                    titleName = deviceInfoBean.getDeviceName();
                                } else {
                                    titleName = deviceInfoBean.getDeviceNickName();
                                }
                            }
                            // The built name is shown and cached only when a child with the
                            // message's iotId is found. If the child list exists but has no match,
                            // the device's display name is shown without a child name.
                            List<DeviceInfoBean> list = DeviceListController.getInstance().getDeviceChild(infoBean.getGatewayId());
                            if (list != null) {
                                bingding.name.setText(titleName);
                                for (DeviceInfoBean bean : list) {
                                    if (bean.getDeviceId().equals(infoBean.getExtData().getIotId())) {
                                        // For example, a titleName of "Hall" and a child name
                                        // turned into "Cam1" by Utils.childDeviceInfoBeanName give
                                        // "Hall(Cam1)".
                                        titleName += ("(" + Utils.childDeviceInfoBeanName(bean.getDeviceName()) + ")");
                                        bingding.name.setText(titleName);
                                        infoBean.setNvrDeviceName(titleName);
                                        break;
                                    }
                                }
                            } else {
                                bingding.name.setText(titleName);
                            }
                        } else {
                            // A name cached by an earlier bind.
                            bingding.name.setText(infoBean.getNvrDeviceName());
                        }
                    } else {
                        // The gun-ball path looks up the gateway id instead of the iotId and adds
                        // no child suffix.
                        DeviceInfoBean deviceInfoBean = DeviceListController.getInstance().getDeviceInfoBean(infoBean.getGatewayId());
                        String showName = "";
                        if (deviceInfoBean == null) {
                            showName = infoBean.getExtData().getProductName();
                        } else {
                            if (TextUtils.isEmpty(deviceInfoBean.getDeviceNickName())) {
                                showName = deviceInfoBean.getDeviceName();
                            } else {
                                showName = deviceInfoBean.getDeviceNickName();
                            }
                        }
                        bingding.name.setText(showName);
                    }

                }

                /**
                 * 封面图显示
                 */
                if (infoBean.getExtData() != null && listener != null && listener.hasPic(infoBean) != null) {
                    // The cover comes from the listener's hasPic result, which is asked for twice,
                    // and uses rounded corners with the default device image as the placeholder
                    // and as the error image.
                    RequestOptions options = GlideUtils.optionsAddDefultErrorImage(GlideUtils.optionsRoundedCorners(), R.mipmap.defult_device_im, R.mipmap.defult_device_im);
                    GlideUtils.loadImageCache(AApplication.getInstance(), listener.hasPic(infoBean).getPicUrl(), options, bingding.im);

                } else {
                    if (infoBean.getExtData() != null) {
                        if (TextUtils.isEmpty(infoBean.getExtData().getIcon())) {
                        }
                    }
                    // With no picture, push data or listener, the default device image is shown.
                    RequestOptions options = GlideUtils.creatRequestOptions().error(R.mipmap.defult_device_im);
                    GlideUtils.loadImage(AApplication.getInstance(), Integer.valueOf(R.mipmap.defult_device_im), options, bingding.im);
                }
                /**
                 * 选中
                 */
                if (selectedMap.get(infoBean.getKeyId()) != null) {
                    // The box is set again on every bind because rows are recycled, and its state
                    // follows selectedMap membership only.
                    bingding.select.setBackgroundResource(R.mipmap.check_true);
                } else {
                    bingding.select.setBackgroundResource(R.mipmap.check_false);
                }
                // The play button always goes to onclick, even in edit mode.
                bingding.play.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onclick(view, infoBean);
                        }
                    }
                });
                // Outside edit mode a row tap opens the alarm (R.id.root), and in edit mode it
                // toggles selection instead. Nothing happens while no listener is set.
                bingding.root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            // edit is only ever set through setEdit or its initial value false, so
                            // get() does not return null here.
                            if (edit.get()) {
                                if (selectedMap.get(infoBean.getKeyId()) != null) {
                                    bingding.select.setBackgroundResource(R.mipmap.check_false);
                                    selectedMap.remove(infoBean.getKeyId());
                                } else {
                                    bingding.select.setBackgroundResource(R.mipmap.check_true);
                                    selectedMap.put(infoBean.getKeyId(), infoBean);
                                }
                                listener.selsectChange();
                            } else {
                                listener.onclick(view, infoBean);
                            }
                        }
                    }
                });
                // Tapping the box toggles selection in any mode, but only while a listener is set,
                // since selsectChange must be reported.
                bingding.select.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            if (selectedMap.get(infoBean.getKeyId()) != null) {
                                bingding.select.setBackgroundResource(R.mipmap.check_false);
                                selectedMap.remove(infoBean.getKeyId());
                            } else {
                                bingding.select.setBackgroundResource(R.mipmap.check_true);
                                selectedMap.put(infoBean.getKeyId(), infoBean);
                            }
                            listener.selsectChange();
                        }
                    }
                });
            }
        } else {
            // Rows that are not items are passed to the base class's load-state display.
            showLoadState(holder, position);
        }
    }

    @Override
    public int getLayoutId(int viewtype) {
        int layoutid = super.getLayoutId(viewtype);
        if (layoutid == 0) {
            layoutid = R.layout.alarm_new_item_layout;
        }
        return layoutid;
    }

    /**
     * Should be set before rows bind, because the gateway naming path reads it on each bind.
     */
    public void setDeviceInfo(DeviceInfoBean deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public interface AlarmMessageNewAdapterLongClick {

        void selsectChange();

        void onclick(View view, PushMessageBean infoBean);

        /**
         * A null result makes the row show the default device image.
         */
        AlarmEventIdPicBean hasPic(PushMessageBean infoBean);

    }
    /**
     * Returns the selected keyIds. An empty type or the localized "all" label returns all of them;
     * any other type keeps only messages whose title equals it exactly, so "Motion" returns only
     * selected messages titled "Motion". The order follows the HashMap, not the row order.
     */
    public List<String> getSelectList(String type) {
        List<String> list = new ArrayList<>();
        if (TextUtils.isEmpty(type) || SeeApplication.getResourcesContext().getResources().getString(R.string.all_type).equals(type)) {//全部
            list.addAll(selectedMap.keySet());
        } else {
            for (Object o : selectedMap.entrySet()) {
                Map.Entry item = (Map.Entry) o;
                if (((PushMessageBean) item.getValue()).getTitle().equals(type)) {
                    list.add((String) item.getKey());
                }
            }
        }
        return list;
    }
    /**
     * Same filter as getSelectList, but returns the selected messages rather than their keys.
     */
    public List<PushMessageBean> getSelectList2(String type) {
        List<PushMessageBean> list = new ArrayList<>();
        if (TextUtils.isEmpty(type) || SeeApplication.getResourcesContext().getResources().getString(R.string.all_type).equals(type)) {//全部
            list.addAll(selectedMap.values());
        } else {
            for (Object o : selectedMap.entrySet()) {
                Map.Entry item = (Map.Entry) o;
                if (((PushMessageBean) item.getValue()).getTitle().equals(type)) {
                    list.add((PushMessageBean) item.getValue());
                }
            }
        }
        return list;
    }

    /**
     * Adds every loaded message to the existing selection; with a null list it does nothing, not
     * even a redraw.
     */
    public void selectAll() {
        if (list != null) {
            for (PushMessageBean temp : list) {
                selectedMap.put(temp.getKeyId(), temp);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Checks that every loaded message is selected, and an empty list never counts as all selected.
     */
    public boolean checkIsSelectAll() {
        if (selectedMap != null && list != null && list.size() != 0) {
            for (PushMessageBean temp : list) {
                // Selected keys that are not in the current list do not affect the result.
                if (!selectedMap.containsKey(temp.getKeyId())) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }
    /**
     * Clears the selection and redraws so every box shows unchecked.
     */
    public void setSelectAllNo() {
        selectedMap.clear();
        notifyDataSetChanged();
    }

    /**
     * New data drops any selection, because the old keys may not match the new rows.
     */
    @Override
    public void setData(List<PushMessageBean> list) {
        super.setData(list);
        selectedMap.clear();
    }

    /**
     * Keeps selectedMap as it is, so keys of messages no longer in the list stay selected and
     * still appear in getSelectList.
     */
    public void setDataKeepSelect(List<PushMessageBean> list) {
        super.setData(list);
    }

    /**
     * Redraws so every row rebinds its tap behavior for the new mode; the selection is not
     * cleared.
     */
    public void setEdit(boolean b) {
        edit.set(b);
        notifyDataSetChanged();
    }
}
