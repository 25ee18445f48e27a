/*
 * Binds each UserInfoBean in the adapter's list into a share item layout and sends taps on its
 * edit, delete and nick-editing views to one ItemClick callback. The callback gets the tapped
 * view, so the receiver tells the three actions apart by that view.
 */
package com.galrafen.yun.adapter;

import android.view.View;

import com.galrafen.yun.R;
import com.galrafen.yun.bean.UserInfoBean;
import com.galrafen.yun.databinding.ShareNewItemLayoutBinding;

public class ShareDeviceAdapter extends BaseLoadAdapter<UserInfoBean, ShareDeviceAdapter.ItemClick> {
    @Override
    public final void bindItem(SmipleLoadViewHolder holder, int position) {
        UserInfoBean bean = list.get(position);
        // A null entry leaves the row's binding and click handlers untouched.
        if (bean == null){
            return;
        }
        ShareNewItemLayoutBinding viewDataBingding =
                (ShareNewItemLayoutBinding) holder.getViewDataBingding();
        viewDataBingding.setUser(bean);
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(view, bean);
                }
            }
        };
        viewDataBingding.edit.setOnClickListener(onClickListener);
        viewDataBingding.delete.setOnClickListener(onClickListener);
        viewDataBingding.editNick.setOnClickListener(onClickListener);
    }

    public interface ItemClick{
        void onItemClick(View v,UserInfoBean bean);
    }

    @Override
    public int getLayoutId(int position) {
        int layoutId = super.getLayoutId(position);
        // Zero from the base class falls back to the share item layout; any other id passes
        // through unchanged.
        if(layoutId == 0){
            return R.layout.share_new_item_layout;
        }
        return layoutId;

    }
}
