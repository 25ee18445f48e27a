/*
 * Shows the notice list SystemController holds and reloads it when message 65633 arrives from
 * LiveDataBusController, for as long as the view exists. Each tap builds a new SystemMsgFragment
 * with the tapped bean and shows it through this fragment's child fragment manager.
 */
package com.galrafen.yun.ui.fragment;

import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galrafen.yun.R;
import com.galrafen.yun.adapter.StationMsgAdapter;
import com.galrafen.yun.bean.ServerNotifyBean;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.controller.SystemController;
import com.galrafen.yun.ui.base.BaseFragment;
import com.galrafen.yun.ui.dialog.SystemMsgFragment;
import com.galrafen.yun.view.TitleView;

/**
 * System notices (station messages) of the server, from My: the list SystemController keeps (65633), refreshed when
 * a new list arrives on the bus; a tap shows the notice in SystemMsgFragment.
 */
public class StationMsgFragment extends BaseFragment implements LiveDataBusController.LiveDataBusCallBack, StationMsgAdapter.StationLetterAdapterClick {
    public static final String TAG = "StationMsgFragment";

    @BindView(R.id.station_msg_title)
    TitleView title;
    @BindView(R.id.station_msg_rv)
    RecyclerView rv;

    private StationMsgAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.station_msg_layout;
    }

    @Override
    public void initCreat() {
        // Registered before the adapter exists, which is why handleMessage checks the adapter for
        // null.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        title.initTitleView(R.mipmap.arrow_left, mActivity.getResources().getString(R.string.notice), this);
        adapter = new StationMsgAdapter();
        adapter.setListener(this);
        rv.setLayoutManager(new LinearLayoutManager(mActivity));
        rv.setAdapter(adapter);
        // First fill from whatever SystemController already holds, so the list appears without
        // waiting for a bus message.
        adapter.setData(SystemController.getInstance().getServerMaintenanceBean());
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 65633 && adapter != null) {
            // The list is read again from SystemController, not taken from the message.
            adapter.setData(SystemController.getInstance().getServerMaintenanceBean());
        }
        return false;
    }

    @Override
    public void adapeterClick(ServerNotifyBean bean) {
        SystemMsgFragment dialog = new SystemMsgFragment();
        dialog.setData(bean);
        // Showing the dialog through the child manager ties it to this screen.
        dialog.show(getChildFragmentManager(), SystemMsgFragment.TAG);
    }

    @Override
    public void leftClick() {
        mActivity.onBackPressed();
    }

    @Override
    public void onSingleClick(View v) {
    }

    @Override
    public void onFastClick(View v) {
    }

    @Override
    public void onDestroyView() {
        // Removed under the same TAG used to register.
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }
}
