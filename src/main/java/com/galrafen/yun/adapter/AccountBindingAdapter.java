/*
 * Binds account-binding entries into data-bound rows and reports a row tap to the listener with
 * that row's bean. The base load adapter supplies the list, the listener and the view types; only
 * item rows are bound here.
 */
package com.galrafen.yun.adapter;

import android.view.View;

import com.galrafen.yun.R;
import com.galrafen.yun.bean.AccountBindingBean;
import com.galrafen.yun.databinding.AccountBindingItemLayoutBinding;

public class AccountBindingAdapter extends BaseLoadAdapter<AccountBindingBean, AccountBindingAdapter.OnItemClick> {

    @Override
    public final void bindItem(SmipleLoadViewHolder holder, int position) {
        // Rows of any other view type get no binding from this method.
        if (holder.getViewType() == TYPE_ITEM) {
            AccountBindingBean accountBindingBean = list.get(position);
            AccountBindingItemLayoutBinding bingding = (AccountBindingItemLayoutBinding) holder.getViewDataBingding();
            bingding.setBean(accountBindingBean);
            bingding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.OnClick(accountBindingBean);
                    }
                }
            });
        }
    }

    @Override
    public int getLayoutId(int viewtype) {
        // A nonzero layout id from the base class is kept; zero falls back to the account row
        // layout.
        int layoutid = super.getLayoutId(viewtype);
        if (layoutid == 0) {
            layoutid = R.layout.account_binding_item_layout;
        }
        return layoutid;
    }

    public interface OnItemClick {
        void OnClick(AccountBindingBean accountBindingBean);
    }


}
