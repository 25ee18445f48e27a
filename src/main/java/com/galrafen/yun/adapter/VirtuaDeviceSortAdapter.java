/*
 * Shows devices in list order, binding each bean and its one-based position so that every row
 * displays its place in the order.
 */
package com.galrafen.yun.adapter;

import android.view.View;

import androidx.databinding.ObservableField;

import com.galrafen.yun.R;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.bean.VirtuaDeviceBean;
import com.galrafen.yun.databinding.VirtuaDeviceSortItemLayoutBinding;

public class VirtuaDeviceSortAdapter extends BaseLoadAdapter<DeviceInfoBean, VirtuaDeviceSortAdapter.itemClick> {


    @Override
    public final void bindItem(SmipleLoadViewHolder holder, int i) {
        DeviceInfoBean bean = list.get(i);
        if (bean != null) {
            VirtuaDeviceSortItemLayoutBinding dataBingding = (VirtuaDeviceSortItemLayoutBinding) holder.getViewDataBingding();
            dataBingding.setBean(bean);
            // The number comes from the position at bind time, so the first row shows 1, and a
            // reordered list renumbers when its rows are rebound.
            dataBingding.setS(new ObservableField<Integer>(i + 1));
        }
    }

    @Override
    public int getLayoutId(int position) {
        return R.layout.virtua_device_sort_item_layout;
    }


    public interface itemClick {
        void onClick(View v, VirtuaDeviceBean devInfo);
    }
}
