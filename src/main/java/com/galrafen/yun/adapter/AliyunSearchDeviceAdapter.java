/*
 * Shows devices found by a search, each with IP, device name, a type icon and a status mark, and
 * lets the user pick which ones to add. Each bean's status works as a small state: 0 unselected, 1
 * selected, 2 added, 3 failed, as the getStatus icons show. Tapping a row toggles 0 and 1 and
 * reports whether everything is now selected, while tapping a row in any other status hands the
 * bean to onClickItem. setSelectAll, refreshAddStatus and getListStatus read or change these
 * statuses across the whole list.
 */
package com.galrafen.yun.adapter;

import android.view.View;

import com.galrafen.yun.R;
import com.galrafen.yun.bean.AddSearchDeviceResultBean;
import com.galrafen.yun.bean.AliyunSearchBean;
import com.galrafen.yun.databinding.AliyunSearchDeviceItemBinding;
import com.galrafen.yun.util.DevicePkTypeUtil;

import java.util.ArrayList;

public class AliyunSearchDeviceAdapter extends BaseLoadAdapter<AliyunSearchBean,AliyunSearchDeviceAdapter.Click> {

    @Override
    public final void bindItem(SmipleLoadViewHolder holder, int position) {
        // Any type other than TYPE_ITEM is the footer, drawn by showLoadState.
        if (holder.getViewType()==TYPE_ITEM){
            AliyunSearchDeviceItemBinding binding= (AliyunSearchDeviceItemBinding) holder.getViewDataBingding();
            AliyunSearchBean bean=list.get(position);
            binding.tvIp.setText(getIpString(bean));
            binding.tvDN.setText(getDNString(bean));
            binding.im.setBackgroundResource(getIcon(bean));
            binding.im2.setBackgroundResource(getStatus(bean));
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Statuses 0 and 1 flip in place and redraw only this row; any other status,
                    // such as 2 or 3, goes to onClickItem instead.
                    if (bean.getStatus()==0){
                        bean.setStatus(1);
                        notifyItemChanged(position);
                        if (listener!=null){
                           listener.selectStatusChange(isSelectAll());
                        }
                    }else if (bean.getStatus()==1){
                        bean.setStatus(0);
                        notifyItemChanged(position);
                        if (listener!=null){
                            listener.selectStatusChange(isSelectAll());
                        }
                    }else {
                        if (listener!=null){
                            listener.onClickItem(bean);
                        }
                    }
                }
            });
        }else {
            showLoadState(holder,position);
        }
    }

    /**
     * Falls back to the IPC icon when the bean or its info is null, or when the product key maps
     * to none of the listed types.
     */
    private int getIcon(AliyunSearchBean bean){
        int resId= R.mipmap.device_type_ipc_online;
        if (bean!=null&&bean.getInfo()!=null){
            DevicePkTypeUtil.DeviceType type= DevicePkTypeUtil.getPkDeviceType(bean.getInfo().getProductKey());
           if (type==DevicePkTypeUtil.DeviceType.DEVICE_TYPE_IPC){
               resId=R.mipmap.device_type_ipc_online;
           }else if (type== DevicePkTypeUtil.DeviceType.DEVICE_TYPE_NVR){
               resId= R.mipmap.deivce_type_nvr;
           }else if (type== DevicePkTypeUtil.DeviceType.DEVICE_TYPE_WIFI){
               resId=R.mipmap.wifi_online;
           }else if (type== DevicePkTypeUtil.DeviceType.DEVICE_TYPE_4G||type== DevicePkTypeUtil.DeviceType.DEVICE_TYPE_WIFI_4G){
               resId=R.mipmap.device_type_4g;
           }
        }
       return resId;
    }

    /**
     * Status 1 gives the selected mark, 2 success and 3 fail; status 0, any other value, or a bean
     * without info gives the unselected mark.
     */
    public static int getStatus(AliyunSearchBean bean){
        int resId=R.mipmap.search_add_no_select;
        if (bean!=null&&bean.getInfo()!=null){
            int state=bean.getStatus();
            if (state==1){
                resId=R.mipmap.search_add_select;
            }else {
                if (state==2){
                    resId=R.mipmap.search_add_success;
                }else if (state==3){
                    resId=R.mipmap.search_add_fail;
                }
            }
        }else {
            resId=R.mipmap.search_add_no_select;
        }
        return resId;
    }

    @Override
    public int getLayoutId(int type) {
        int layoutId=super.getLayoutId(type);
        if (layoutId==0){
          return R.layout.aliyun_search_device_item;
        }
        return layoutId;
    }

    /**
     * True when no bean has status 0, so added (2) and failed (3) rows count as selected; an empty
     * list also gives true.
     */
    private boolean isSelectAll(){
        boolean isSelect=true;
        for (AliyunSearchBean bean:list){
            if (bean.getStatus()==0){
                isSelect=false;
                break;
            }
        }
        return isSelect;
    }

    /**
     * Creates the list on first use, then appends the bean and redraws every row.
     */
    public void addData( AliyunSearchBean bean){
        if (list==null){
            list=new ArrayList<>();
        }
        list.add(bean);
        notifyDataSetChanged();
    }

    /**
     * Gives an empty string when the bean or its info is missing, otherwise the device name
     * prefixed with "DN:".
     */
    public String getDNString(AliyunSearchBean bean){
        String str="";
        if (bean!=null&&bean.getInfo()!=null){
            str="DN:"+bean.getInfo().DeviceName;
        }
        return  str;
    }

    /**
     * Gives an empty string when the bean or its info is missing, otherwise the local IP prefixed
     * with "IP:".
     */
    public String getIpString(AliyunSearchBean bean){
        String str="";
        if (bean!=null&&bean.getInfo()!=null){
            str="IP:"+bean.getInfo().LocalIP;
        }
        return  str;
    }

    /**
     * Selecting all moves only status 0 to 1, and clearing moves only 1 to 0, so rows already
     * added or failed keep their status.
     */
    public  void setSelectAll(boolean isAll){
        int state=0;
        for (AliyunSearchBean bean :list){
            if (isAll){
                state=1;
                if (bean.getStatus()==0){
                    bean.setStatus(state);
                }
            }else {
                state=0;
                if (bean.getStatus()==1){
                    bean.setStatus(state);
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Results of getListStatus: ALL_ADD when every row is 2 or 3, NO_DATA for a null or empty
     * list, HAS_NO_DATA when some row is still 0 or 1.
     */
    public static final int ALL_ADD = 1;
    public static final int NO_DATA = 2;
    public static final int HAS_NO_DATA = 3;
    public int getListStatus(){
        if (list==null||list.size()==0){
            return NO_DATA;
        }else {
           //判断是否都是添加过的
            boolean isAllAdd=true;
            // Example: statuses [2,3] give ALL_ADD, while [2,1] stops at the 1 and gives
            // HAS_NO_DATA.
            for (AliyunSearchBean s:list){
                if (s.getStatus()==0||s.getStatus()==1){
                    isAllAdd=false;
                    break;
                }
            }
            if (isAllAdd){
                return ALL_ADD;
            }else {
                return HAS_NO_DATA;
            }
        }
    }

    /**
     * Matches the first row whose device name equals the result's dn, stores the new status and
     * error text, then redraws. If no row matches, nothing changes.
     */
    public void refreshAddStatus(int state, AddSearchDeviceResultBean  bean){
        for (AliyunSearchBean bean1:list){
            if (bean1.getInfo().getDeviceName().equals(bean.dn)){
                bean1.setStatus(state);
                bean1.setErrorString(bean.getError());
                notifyDataSetChanged();
                break;
            }
        }
    }

       /**
        * onClickItem fires for rows whose status is neither 0 nor 1; selectStatusChange fires
        * after each toggle and carries the result of isSelectAll.
        */
       public interface Click{
        void onClickItem(AliyunSearchBean bean);
        void selectStatusChange(boolean isAll);
    }
}
