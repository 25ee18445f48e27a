/*
 * Lists VirtuaDeviceBean entries with data binding, binding the bean to each row. Taps on the
 * whole row and on its im2 and set views all go to the single itemClick callback with that row's
 * bean. The listener tells these apart by the View it receives.
 */
package com.galrafen.yun.adapter;

import android.view.View;

import com.galrafen.yun.R;
import com.galrafen.yun.bean.VirtuaDeviceBean;
import com.galrafen.yun.databinding.VirtuaDeviceItemLayoutBinding;

public class VirtuaDeviceAdapter extends BaseLoadAdapter<VirtuaDeviceBean, VirtuaDeviceAdapter.itemClick> {


    @Override
    public final void bindItem(SmipleLoadViewHolder holder, int i) {
        // A null entry skips binding, so a recycled row would keep whatever it showed before.
        VirtuaDeviceBean bean = list.get(i);
        if (bean != null) {
            VirtuaDeviceItemLayoutBinding dataBingding = (VirtuaDeviceItemLayoutBinding) holder.getViewDataBingding();
            dataBingding.setBean(bean);
            // All three click targets share the same callback and differ only in the view passed
            // to it.
            dataBingding.im2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onClick(view, bean);
                    }
                }
            });
            dataBingding.set.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onClick(view, bean);
                    }
                }
            });
            dataBingding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onClick(view, bean);
                    }
                }
            });
        }
    }

    @Override
    public int getLayoutId(int position) {
        // Every position uses the same layout; the base adapter's choice is not consulted.
        return R.layout.virtua_device_item_layout;
    }

    public interface itemClick {
        void onClick(View v, VirtuaDeviceBean devInfo);
    }
}
