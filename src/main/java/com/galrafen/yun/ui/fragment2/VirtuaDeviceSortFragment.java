/*
 * Lets the user reorder the devices of one virtual group by long-press dragging, then submits the
 * new order. The caller supplies the device list and the group id and name through setData, which
 * must run before init so the adapter receives the list. The ItemTouchHelper then swaps entries
 * directly in the adapter's list. Pressing sure sends that list through the view model. On a
 * success message, this screen asks VirtuaDeviceFragment to reload over LiveDataBus and calls the
 * activity's removeListToTagFragment.
 */
package com.galrafen.yun.ui.fragment2;

import android.os.BaseBundle;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.alink.linksdk.alcs.jsengine.AliyunRequestHelper;
import com.galrafen.yun.R;
import com.galrafen.yun.adapter.VirtuaDeviceSortAdapter;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.databinding.VirtuaDeviceSortLayoutBinding;
import com.galrafen.yun.request.parcelabledata.ParcelablePoolObject;
import com.galrafen.yun.ui.activity.MainAcitivty;
import com.galrafen.yun.util.ToastUtils;
import com.galrafen.yun.view.TitleViewForStandard;
import com.galrafen.yun.viewmodel.VirtuaDeviceAddViewModel;

import java.util.Collections;
import java.util.List;

public class VirtuaDeviceSortFragment extends BaseViewModelFragment<VirtuaDeviceAddViewModel, VirtuaDeviceSortLayoutBinding> implements TitleViewForStandard.TitleClick, LiveDataBusController.LiveDataBusCallBack {

    public static final String TAG = "VirtuaDeviceSortFragment";
    private VirtuaDeviceSortAdapter virtuaDeviceSortAdapter;
    List<DeviceInfoBean> list = null;

    /**
     * Both are set by setData. A groupId of "0" selects the added-successfully toast after saving,
     * and any other id selects the modified one.
     */
    String groupName = "";
    String groupId = "";


    @Override
    public int getLayoutId() {
        return R.layout.virtua_device_sort_layout;
    }

    @Override
    public Class<VirtuaDeviceAddViewModel> getModelClass() {
        return VirtuaDeviceAddViewModel.class;
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

    @Override
    public void onFastClick(View view) {

    }

    @Override
    public void onSingleClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
            // Saves the order as currently shown, because drags reorder adapter.getList() in
            // place. handleMessage acts on the reply under code 20821.
            case R.id.sure:
                if (baseViewModel != null) {
                    baseViewModel.updata(groupName, groupId, virtuaDeviceSortAdapter.getList());
                }
                break;
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void init() {
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.channel_sorting), this);
        virtuaDeviceSortAdapter = new VirtuaDeviceSortAdapter();
        // Uses whatever setData stored beforehand. The helper is attached to the same
        // RecyclerView, so drags act on this adapter's list.
        virtuaDeviceSortAdapter.setData(list);
        getViewDataBinding().rv.setAdapter(virtuaDeviceSortAdapter);
        helper.attachToRecyclerView(getViewDataBinding().rv);
        getViewDataBinding().sure.setOnClickListener(this);
    }

    @Override
    public void onDestroyView() {
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }

    public void setData(List<DeviceInfoBean> list, String groupId, String groupName) {
        this.list = list;
        this.groupName = groupName;
        this.groupId = groupId;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // msg.obj is read as a ParcelablePoolObject before the code is checked. Its bundle
        // supplies error_msg when arg1 is not 0.
        Object temp = msg.obj;
        BaseBundle bundle = ((ParcelablePoolObject) temp).getData();
        switch (msg.what) {
            case 20821:
                if (msg.arg1 == 0) {
                    if ("0".equals(groupId)) {
                        AliyunRequestHelper.showToast(mActivity, R.string.added_successfully, ToastUtils.getToastUtils(), mActivity);
                    } else {
                        AliyunRequestHelper.showToast(mActivity, R.string.successfully_modified, ToastUtils.getToastUtils(), mActivity);
                    }
                    // Sending code 20825 to VirtuaDeviceFragment.TAG makes that fragment reload
                    // its groups, so the saved order shows there.
                    LiveDataBusController.getInstance().sendBusMessage(VirtuaDeviceFragment.TAG, Message.obtain(null, 20825));
                    ((MainAcitivty) mActivity).removeListToTagFragment(R.id.home, "MainPageFragment");
                } else {
                    String msgString = bundle.getString("error_msg");
                    ToastUtils.getToastUtils().showToast(mActivity, msgString);
                }
                break;
        }
        return false;
    }

    ItemTouchHelper helper = new ItemTouchHelper(new ItemTouchHelper.Callback() {

        /**
         * 设置滑动类型的标记
         */
        @Override
        public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            // Grid layouts may drag in four directions and linear ones only up and down. Any other
            // layout manager gets 0 and cannot drag. Swipe flags stay 0, so swiping is disabled
            // and onSwiped does nothing.
            int dragFlag = 0;
            if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                dragFlag = ItemTouchHelper.LEFT |
                        ItemTouchHelper.UP | ItemTouchHelper.RIGHT |
                        ItemTouchHelper.DOWN;
            } else if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                dragFlag = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            }

            int swipeFlag = 0;
            return makeMovementFlags(dragFlag, swipeFlag);
        }

        /**
         * 当用户拖拽或者滑动Item的时候需要我们的拖拽位置和滑动位置
         */
        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder
                viewHolder, @NonNull RecyclerView.ViewHolder target) {
            // Moves the item by adjacent swaps so the items in between shift by one. For example,
            // dragging from 1 to 3 swaps (1,2) and then (2,3), which turns A B C D into A C D B.
            int draPos = viewHolder.getAdapterPosition();
            int tarPos = target.getAdapterPosition();

            if (draPos < tarPos) {
                for (int i = draPos; i < tarPos; i++) {
                    //交换集合里面的数据
                    Collections.swap(virtuaDeviceSortAdapter.getList(), i, i + 1);
                }
            } else {
                for (int i = draPos; i > tarPos; i--) {
                    Collections.swap(virtuaDeviceSortAdapter.getList(), i, i - 1);
                }
            }

            //更新数据变化的位置
            virtuaDeviceSortAdapter.notifyItemMoved(draPos, tarPos);
            return true;
        }

        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        }

        /**
         * 长按即可拖拽
         */
        @Override
        public boolean isLongPressDragEnabled() {
            return true;
        }

        /**
         * 拖拽或滑动结束后刷新列表
         */
        @Override
        public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            // Rebinds every row after the drop, since notifyItemMoved only moved the rows without
            // rebinding them.
            virtuaDeviceSortAdapter.notifyDataSetChanged();
        }

        @Override
        public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
            super.onSelectedChanged(viewHolder, actionState);
        }
    });
}
