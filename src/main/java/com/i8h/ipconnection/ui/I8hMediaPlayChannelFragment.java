/*
 * Lists devices as channels in an I8hChannelListAdapter and passes taps on to the parent preview.
 * setData and setSelectData must be called before init, which hands the stored list, type and
 * selection to the adapter. A tap reaches itemClick, which asks the parent I8hPreviewFragment to
 * change the playing source and returns that call's string. Tapping the close button or the root
 * view backs out.
 */
package com.i8h.ipconnection.ui;

import android.os.Message;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.i8h.ipconnection.adapter.I8hChannelListAdapter;
import com.i8h.ipconnection.bean.I8HDeviceInfo;
import com.galrafen.yun.R;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.databinding.PreviewChannelListLayoutBinding;
import com.galrafen.yun.ui.fragment2.BaseFragment;

import java.util.List;
import java.util.Map;

/**
 * 通道列表
 */
public class I8hMediaPlayChannelFragment extends BaseFragment<PreviewChannelListLayoutBinding> implements LiveDataBusController.LiveDataBusCallBack, I8hChannelListAdapter.ItemClick {


    public static final String TAG = "I8hMediaPlayChannelFragment";
    /**
     * Values for type, passed unchanged to the adapter.
     */
    public static final int TYPE_IPC = 0;
    public static final int TYPE_NVR = 1;

    /**
     * Selection map stored as given and handed to the adapter in init; updataAdapter redraws the
     * list after the map changes.
     */
    public Map selection;
    //通道列表适配器
    private I8hChannelListAdapter previewChannelListAdapter;

    public int type;
    private List<I8HDeviceInfo> list;


    public I8hMediaPlayChannelFragment() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.preview_channel_list_layout;
    }

    @Override
    public boolean handleMessage(Message msg) {

        return false;
    }


    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void onSingleClick(View v) {

        switch (v.getId()) {
            // Both the root view and the close button back out of the list.
            case R.id.root2:
            case R.id.close_list:
                mActivity.onBackPressed();
                break;
        }
    }

    @Override
    public final void init() {
        LiveDataBusController.getInstance().addRegister(TAG, this, null);


        getViewDataBinding().closeList.setOnClickListener(this);
        getViewDataBinding().root2.setOnClickListener(this);

        //设置通道列表适配器
        previewChannelListAdapter = new I8hChannelListAdapter();
        getViewDataBinding().rv.setAdapter(previewChannelListAdapter);
        previewChannelListAdapter.setType(type);
        previewChannelListAdapter.setListener(this);
        previewChannelListAdapter.setData(list);
        previewChannelListAdapter.setSelect(selection);

    }


    @Override
    public boolean onBackPressed() {

        return false;
    }



    @Override
    public void onDestroyView() {

        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }


    /**
     * These values are read only in init, so setting them after the view exists does not change
     * the adapter.
     */
    public void setData(List<I8HDeviceInfo> list, I8HDeviceInfo device, int type) {
        this.list = list;
        this.type = type;
    }


    public void setSelectData(Map selection) {
        this.selection = selection;
    }

    @Override
    public String itemClick(I8HDeviceInfo device, int pos) {
        // Returns null when this list is not hosted inside an I8hPreviewFragment.
        Fragment fragment = getParentFragment();
        if (fragment instanceof I8hPreviewFragment) {
            return ((I8hPreviewFragment) fragment).changePlaySrc(device);
        }
        return null;
    }

    /**
     * Does nothing before init has created the adapter.
     */
    public void updataAdapter() {
        if (previewChannelListAdapter != null) {
            previewChannelListAdapter.notifyDataSetChanged();
        }

    }


}
