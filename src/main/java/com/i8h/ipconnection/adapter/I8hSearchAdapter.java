/*
 * Lists devices found by a search and lets the user check which ones to add. A bean's select value
 * drives its icon: 0 unchecked, 1 checked, 2 added, 3 add failed. Values 2 and 3 are locked: taps
 * do not toggle them, and the bulk helpers skip them. Tap toggling, selectAll and cleanMap change
 * the beans in place and refresh the rows, while the query methods scan the same list.
 */
package com.i8h.ipconnection.adapter;

import android.view.View;

import com.i8h.ipconnection.bean.IPConnnectionSearchBean;
import com.galrafen.yun.R;
import com.galrafen.yun.adapter.BaseLoadAdapter;
import com.galrafen.yun.adapter.SmipleLoadViewHolder;
import com.galrafen.yun.databinding.I8hSearchAdapterLayoutBinding;

import java.util.ArrayList;
import java.util.List;

public class I8hSearchAdapter extends BaseLoadAdapter<IPConnnectionSearchBean, I8hSearchAdapter.ItemClick> {
    @Override
    public final void bindItem(SmipleLoadViewHolder holder, final int position) {

        if (holder.getViewType()==1){
            final IPConnnectionSearchBean bean = list.get(position);
            if (bean!=null){

                I8hSearchAdapterLayoutBinding binding = (I8hSearchAdapterLayoutBinding) holder.getViewDataBingding();
                binding.setBean(bean);

                // A DRVType of 3 gets the IPC icon, and every other value gets the NVR icon.
                if (bean.getDRVType()==3){
                    binding.ipSearchAdapterLayoutType.setBackgroundResource(R.mipmap.device_type_ipc_online);
                }else {
                    binding.ipSearchAdapterLayoutType.setBackgroundResource(R.mipmap.deivce_type_nvr);

                }
                // A select value outside 0 to 3 sets no icon, so the recycled row keeps its
                // previous one.
                if (bean.getSelect()==1){
                    binding.ipSearchAdapterLayoutSelect.setBackgroundResource(R.mipmap.check_select_true);
                }else if (bean.getSelect()==0){
                    binding.ipSearchAdapterLayoutSelect.setBackgroundResource(R.mipmap.check_select_false);

                }else if (bean.getSelect()==2){
                    binding.ipSearchAdapterLayoutSelect.setBackgroundResource(R.mipmap.search_add_success);

                }else if (bean.getSelect()==3){
                    binding.ipSearchAdapterLayoutSelect.setBackgroundResource(R.mipmap.search_add_fail);


                }
                binding.ipSearchAdapterLayoutRoot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only rows not locked at 2 or 3 toggle: a 1 becomes 0 and any other value
                        // becomes 1. The listener is still called for locked rows.
                        if (bean.getSelect()!=2&&bean.getSelect()!=3) {
                            if (bean.getSelect() == 1){
                                bean.setSelect(0);
                            }else {
                                bean.setSelect(1);
                            }
                            // Position is the value captured at bind time, so the refresh targets
                            // the slot where the row was bound.
                            notifyItemChanged(position);
                        }
                        if (listener!=null){
                            listener.onClickItem(bean);
                        }
                    }
                });


            }
        }else {
            showLoadState(holder,position);
        }

    }

    @Override
    public int getLayoutId(int viewType) {
        int layoutId = super.getLayoutId(viewType);
        if (layoutId == 0) {
            layoutId = R.layout.i8h_search_adapter_layout;
        }
        return layoutId;
    }

    /**
     * True as soon as one unlocked row is checked; an empty or null list gives false.
     */
    public boolean getIsSelectOne(){
        if (list==null||list.size()==0){
            return false;
        }
        for (IPConnnectionSearchBean bean:list){
            if (bean.getSelect()==2||bean.getSelect()==3){
                continue;
            }
            if (bean.getSelect()==1){
                return true;
            }
        }
        return false;
    }

    /**
     * Locked rows are counted and skipped, and any unchecked row gives false. If every row is
     * locked, the result is false, which also covers an empty list where 0 equals 0. For example,
     * [1,2,1] gives count 1 of 3, so true, while [2,3] gives false.
     */
    public boolean getIsSelectAll(){
        int count = 0;
        for (IPConnnectionSearchBean bean:list){
            if (bean.getSelect()==2||bean.getSelect()==3){
                count++;
                continue;
            }
            if (bean.getSelect()==0){
                return false;
            }
        }

        return count==list.size()?false:true;
    }

    public ArrayList<IPConnnectionSearchBean> getIsSelect(){
        // The local list shadows the field, so the loop reads this.list and the checked rows are
        // collected into the new list.
        ArrayList<IPConnnectionSearchBean> list = new ArrayList<>();
        for (IPConnnectionSearchBean bean:this.list){
            if (bean.getSelect()==2||bean.getSelect()==3){
                continue;
            }
            if (bean.getSelect()==1){
                list.add(bean);
            }
        }
        return list;
    }


    /**
     * Sets every unlocked row to 1 or 0 and refreshes all rows; an empty or null list does
     * nothing.
     */
    public void selectAll(boolean isSelect){
        if (list==null||list.size()==0){
            return ;
        }
        for (IPConnnectionSearchBean bean:list){
            if (bean.getSelect()==2||bean.getSelect()==3){
                continue;
            }
            bean.setSelect(isSelect?1:0);
        }
        notifyDataSetChanged();

    }

    public interface ItemClick{
        public void onClickItem(IPConnnectionSearchBean bean);
    }

    /**
     * Unchecks every unlocked row and redraws the whole list.
     */
    public void cleanMap(){
        for (IPConnnectionSearchBean bean:list){
            if (bean.getSelect()==2||bean.getSelect()==3){
                continue;
            }
            bean.setSelect(0);
        }
        notifyDataSetChanged();

    }

    /**
     * Returns the rows with select 1. This matches getIsSelect, since 1 is never a locked value,
     * but here a null list gives an empty result.
     */
    public List<IPConnnectionSearchBean> getMap() {
        ArrayList<IPConnnectionSearchBean> list = new ArrayList<>();
        if (this.list != null) {
            for (IPConnnectionSearchBean bean : this.list) {
                if (bean.getSelect() == 1) {
                    list.add(bean);
                }
            }
        }
            return list;
    }


}
