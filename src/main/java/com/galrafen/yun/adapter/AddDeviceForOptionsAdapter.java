/*
 * Fills each option row with a title, a description and an icon, and passes the tapped option's
 * bean to the listener. Every row uses the same layout.
 */
package com.galrafen.yun.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galrafen.yun.R;
import com.galrafen.yun.bean.AddDeviceChooseBean;

public class AddDeviceForOptionsAdapter extends BaseAdapter<AddDeviceChooseBean, AddDeviceForOptionsAdapter.onClick> {

    @Override
    public final void bindItem(SmipleViewHolder holder, int position) {
        // A null list or a null entry leaves the row unbound, with no click listener set.
        if (list == null || list.get(position) == null) {
            return;
        }
        AddDeviceChooseBean bean = list.get(position);
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(bean);
                }
            }
        });

        TextView title = holder.getView(R.id.title);
        TextView context = holder.getView(R.id.context);
        ImageView icon = holder.getView(R.id.icon);

        // An empty title or description leaves the view's current text as it is.
        if (!TextUtils.isEmpty(bean.getTitle())) {
            title.setText(bean.getTitle());
        }
        if (!TextUtils.isEmpty(bean.getContext())) {
            context.setText(bean.getContext());
        }
        // An icon id of 0 means no resource, so the background is not changed.
        if (bean.getIcon() != 0) {
            icon.setBackgroundResource(bean.getIcon());
        }
    }

    @Override
    public int getLayoutId(int viewtype) {
        return R.layout.add_device_choose_item_layout;
    }

    public interface onClick {
        void onItemClick(AddDeviceChooseBean bean);
    }

}
