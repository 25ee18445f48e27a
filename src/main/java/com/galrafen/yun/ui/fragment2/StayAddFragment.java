package com.galrafen.yun.ui.fragment2;

import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.galrafen.yun.R;
import com.galrafen.yun.adapter.StayAddAdapter;
import com.galrafen.yun.bean.StayAddBean;
import com.galrafen.yun.controller.DeviceListController;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.databinding.StayAddLayoutBinding;

/**
 * 待添加列表: the device list's pending-adds tab. Shows DeviceListController.getStayAddList() and
 * reloads on 65635, which the controller sends on every change; the close icon drops an entry.
 */
public class StayAddFragment extends BaseFragment<StayAddLayoutBinding> implements LiveDataBusController.LiveDataBusCallBack, StayAddAdapter.itemClick {
    public static final String TAG = "StayAddFragment";
    private StayAddAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.stay_add_layout;
    }

    @Override
    public void init() {
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        adapter = new StayAddAdapter();
        adapter.setListener(this);
        getViewDataBinding().rv.setLayoutManager(new LinearLayoutManager(mActivity));
        getViewDataBinding().rv.setAdapter(adapter);
        adapter.setData(DeviceListController.getInstance().getStayAddList());
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 65635 && adapter != null) {
            adapter.setData(DeviceListController.getInstance().getStayAddList());
        }
        return false;
    }

    @Override
    public void onClick(View v, StayAddBean bean) {
        if (v.getId() == R.id.ivClose) {
            DeviceListController.getInstance().removeStayAddBean(bean.id);
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onSingleClick(View v) {
    }

    @Override
    public void onFastClick(View v) {
    }

    @Override
    public void onDestroyView() {
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }
}
