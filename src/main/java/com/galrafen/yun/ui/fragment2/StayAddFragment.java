package com.galrafen.yun.ui.fragment2;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.galrafen.yun.R;
import com.galrafen.yun.adapter.StayAddAdapter;
import com.galrafen.yun.bean.AliyunDeviceBean;
import com.galrafen.yun.bean.AliyunDevice_IoTResponseBean;
import com.galrafen.yun.bean.StayAddBean;
import com.galrafen.yun.controller.AcceptFromController;
import com.galrafen.yun.controller.AddDeviceController;
import com.galrafen.yun.controller.DeviceListController;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.databinding.StayAddLayoutBinding;
import com.galrafen.yun.util.TimeUtils;

/**
 * 待添加列表: the device list's pending-adds tab. Shows DeviceListController.getStayAddList() and
 * reloads on 65635, which the controller sends on every change; the close icon drops an entry.
 * Tapping a failed entry that holds the token the camera was given checks that token again
 * (65704, then the token bind 65672): the entry reads "Adding…" meanwhile and is dropped once
 * the device is added. Each row shows beside its clock when its add last changed state.
 */
public class StayAddFragment extends BaseFragment<StayAddLayoutBinding> implements LiveDataBusController.LiveDataBusCallBack, StayAddAdapter.itemClick, AcceptFromController {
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
        } else if (msg.what == 65704 && msg.arg1 == 1) {
            DeviceListController.getInstance().upStayAddBean((String) msg.obj, -1, now());
        } else if (msg.what == 65672 && msg.obj instanceof AliyunDeviceBean) {
            DeviceListController.getInstance().removeStayAddBean(((AliyunDeviceBean) msg.obj).token);
            LiveDataBusController.getInstance().sendBusMessage("DeviceListNewFragment", Message.obtain(null, 65707));
        } else if (msg.what == 65672 && msg.obj instanceof AliyunDevice_IoTResponseBean) {
            DeviceListController.getInstance().upStayAddBean(((AliyunDevice_IoTResponseBean) msg.obj).getAliyunDeviceBean().token, -1, now());
        }
        return false;
    }

    @Override
    public void onClick(View v, StayAddBean bean) {
        if (v.getId() == R.id.ivClose) {
            DeviceListController.getInstance().removeStayAddBean(bean.id);
        } else if (bean.state == -1 && !TextUtils.isEmpty(bean.tokenstr)) {
            DeviceListController.getInstance().upStayAddBean(bean.id, 0, now());
            AddDeviceController.getInstance().addAcceptFromController(this);
            AddDeviceController.getInstance().getPKDNtoTaken(bean.tokenstr);
        }
    }

    /** The time a row's state changes, as the row shows it ("yyyy-MM-dd HH:mm"). */
    private static String now() {
        return TimeUtils.millisecondToTime2(System.currentTimeMillis());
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
        AddDeviceController.getInstance().removeAcceptFromController(this);
        super.onDestroyView();
    }
}
