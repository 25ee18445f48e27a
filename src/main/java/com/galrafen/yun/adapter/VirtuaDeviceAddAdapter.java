/*
 * Multi-select list of devices, with selected devices kept in selectMap under their device id.
 * Tapping a row toggles its entry, and at most 16 devices can be selected by tapping. setSelect
 * seeds the map from a list of virtual device entries before display. getSelect returns the
 * selected devices that appear in the current list, in list order.
 */
package com.galrafen.yun.adapter;

import android.view.View;

import androidx.databinding.ObservableField;

import com.galrafen.yun.R;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.bean.VirtuaDeviceBean;
import com.galrafen.yun.databinding.VirtuaDeviceAddItemLayoutBinding;
import com.galrafen.yun.other.SeeApplication;
import com.galrafen.yun.util.ToastUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class VirtuaDeviceAddAdapter extends BaseLoadAdapter<DeviceInfoBean, VirtuaDeviceAddAdapter.itemClick> {


    /**
     * Keyed by device id; the map's insertion order is not what getSelect returns.
     */
    private Map<String, DeviceInfoBean> selectMap = new LinkedHashMap<>();

    @Override
    public final void bindItem(SmipleLoadViewHolder holder, int i) {
        DeviceInfoBean bean = list.get(i);
        if (bean != null) {
            VirtuaDeviceAddItemLayoutBinding dataBingding = (VirtuaDeviceAddItemLayoutBinding) holder.getViewDataBingding();
            dataBingding.setBean(bean);
            // A fresh observable is built on each bind from the map, so a recycled row shows the
            // map's state and not the previous row's.
            ObservableField<Boolean> select = new ObservableField<>(selectMap.get(bean.getDeviceId()) != null);
            dataBingding.setSelect(select);
            dataBingding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Object o = selectMap.get(bean.getDeviceId());
                    if (o == null) {
                        // The 16-device limit applies only when adding; once 16 are selected, a
                        // 17th tap shows a toast and nothing is added, while deselecting always
                        // works.
                        if (selectMap.size() < 16) {
                            selectMap.put(bean.getDeviceId(), bean);
                            select.set(true);
                            select.notifyChange();
                        } else {
                            ToastUtils.getToastUtils().showToast(SeeApplication.getResourcesContext(), SeeApplication.getResourcesContext().getString(R.string.only_up_16_devices_selected));
                        }
                    } else {
                        selectMap.remove(bean.getDeviceId());
                        select.set(false);
                        select.notifyChange();
                    }
                }
            });
        }
    }

    @Override
    public int getLayoutId(int position) {
        return R.layout.virtua_device_add_item_layout;
    }

    /**
     * Walks the current list rather than the map, so a selected device built from a DTO with no
     * matching list entry is not returned.
     */
    public List<DeviceInfoBean> getSelect() {
        ArrayList<DeviceInfoBean> list = new ArrayList<>();
        for (DeviceInfoBean bean : this.list) {
            if (selectMap.get(bean.getDeviceId()) != null) {
                list.add(bean);
            }
        }
        return list;
    }

    /**
     * Clears the selection, then for each DTO uses the list device whose id equals its subId, or
     * else the bean the DTO builds itself; null beans are skipped and the 16 limit is not checked
     * here.
     */
    public void setSelect(List<VirtuaDeviceBean.VirtuaDeviceListDTO> data) {
        selectMap.clear();
        if (data != null && data.size() > 0) {
            for (Iterator<VirtuaDeviceBean.VirtuaDeviceListDTO> iterator = data.iterator(); iterator.hasNext(); ) {
                VirtuaDeviceBean.VirtuaDeviceListDTO select = iterator.next();
                if (getList() != null && getList().size() > 0) {
                    DeviceInfoBean selectInfo = null;
                    for (DeviceInfoBean bean : getList()) {
                        if (select.getSubId().equals(bean.getDeviceId())) {
                            selectInfo = bean;
                            break;
                        }
                    }
                    if (selectInfo != null) {
                        selectMap.put(selectInfo.getDeviceId(), selectInfo);
                    } else {
                        DeviceInfoBean bean = select.creatDeviceInfoBean();
                        if (bean != null) {
                            selectMap.put(bean.getDeviceId(), bean);
                        }
                    }
                } else {
                    DeviceInfoBean bean = select.creatDeviceInfoBean();
                    if (bean != null) {
                        selectMap.put(bean.getDeviceId(), bean);
                    }
                }
                // Each DTO is removed from data once it has been handled, so the caller's list is
                // empty when this returns.
                iterator.remove();
            }
        }
    }


    public interface itemClick {
        void onClick(View v, VirtuaDeviceBean devInfo);
    }
}
