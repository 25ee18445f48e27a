/*
 * Binds channel search results to rows: entries already added show their channel label, icon and
 * an added tag, while the rest show a select box and an edit icon. Tapping a row goes to
 * RowClickListener, which toggles the bean's selection and records its position in
 * selectIndexList, refusing a new pick once the count reaches the cap set by setSize. The edit
 * icon reaches the Click listener through EditClickListener.
 */
package com.galrafen.yun.adapter;

import android.view.View;

import com.galrafen.yun.R;
import com.galrafen.yun.bean.ChannelManageBean;
import com.galrafen.yun.databinding.ChannelSearchListItemBinding;

import java.util.ArrayList;
import java.util.List;

public class ChannelSearchListAdapter extends BaseLoadAdapter<ChannelManageBean,ChannelSearchListAdapter.Click> {

    /**
     * Cap on how many rows may be picked at once; it is 1 until setSize changes it.
     */
    private int size = 1;
    /**
     * Positions of picked rows; RowClickListener changes them and setSelect(true) empties them.
     */
    private List<Integer> selectIndexList = new ArrayList<>();

    /**
     * Static accessors give RowClickListener the private selection list and cap.
     */
    public static List peekSelectIndexList(ChannelSearchListAdapter adapter) {
        return adapter.selectIndexList;
    }

    public static int getSelectLimit(ChannelSearchListAdapter adapter) {
        return adapter.size;
    }

    @Override
    public final void bindItem(SmipleLoadViewHolder holder, int position) {
        ChannelSearchListItemBinding binding = (ChannelSearchListItemBinding) holder.getViewDataBingding();
        ChannelManageBean info = list.get(position);

        // For entries not yet added, INVISIBLE keeps the space of the icon and channel label so
        // columns stay aligned, while GONE drops the select and edit icons from rows already
        // added.
        binding.tvAdded.setVisibility(info.isAdded() ? View.VISIBLE : View.GONE);
        binding.ivIcon.setVisibility(info.isAdded() ? View.VISIBLE : View.INVISIBLE);
        binding.tvChannel.setVisibility(info.isAdded() ? View.VISIBLE : View.INVISIBLE);

        binding.ivSelect.setVisibility(info.isAdded() ? View.GONE : View.VISIBLE);
        binding.ivEdit.setVisibility(info.isAdded() ? View.GONE : View.VISIBLE);

        binding.ivSelect.setBackgroundResource(info.isSelect() ? R.mipmap.check_true : R.mipmap.search_add_no_select);

        // Unlike ChannelListAdapter, the label uses the bean's own channel number rather than the
        // row position.
        binding.tvChannel.setText("CH" + info.getChannel());
        binding.tvSerialNumberText.setText(info.getDescription());
        binding.ivIcon.setBackgroundResource(getIcon(info.getConnState()));
        binding.tvAgreementText.setText(getAgreement(info.getProtocolType()));
        binding.tvIPText.setText(info.getIp());
        binding.tvMacText.setText(info.getMac());
        binding.tvUserNameText.setText(info.getUserName());

        binding.ivEdit.setOnClickListener(new EditClickListener(position,this,info));

        binding.clRoot.setOnClickListener(new RowClickListener(position,this,info));
    }

    /**
     * Protocol type to label: -1 gives an empty string, 22 gives "RTSP", 2 gives "I9", 25 gives
     * "SLNK", and any other value gives "ONVIF".
     */
    public String getAgreement(int encryption) {
        String agreement = "";
        switch (encryption) {

            case -1:
                agreement = "";
                break;

            case 22:
                agreement = "RTSP";
                break;

            case 2:
                agreement = "I9";
                break;
            case 25:
                agreement = "SLNK";
                break;
            default:
                agreement = "ONVIF";
                break;
        }

        return agreement;
    }

    /**
     * State 1 gives the red icon and 2 the manage icon; any other value keeps the grey one.
     */
    public int getIcon(int type) {
        int iid = R.mipmap.ic_channel_grey;
        switch (type) {
            case 1:
                iid = R.mipmap.ic_channel_red;
                break;
            case 2:
                iid = R.mipmap.ic_channel_manage;
                break;
        }
        return iid;
    }

    /**
     * No mode is stored here: true clears the picks and every bean's flag, and false only redraws.
     * The list must be non-null when true is passed.
     */
    public void setSelect(boolean isSelect) {
        if(isSelect){
            selectIndexList.clear();
            for (ChannelManageBean bean : list) {
                bean.setSelect(false);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<Integer> getSelectIndexList() {
        return selectIndexList;
    }


    /**
     * Creates the list on first use, then redraws every row.
     */
    public void addData(ChannelManageBean info) {
        if (list == null)
            list = new ArrayList<ChannelManageBean>();
        list.add(info);
        notifyDataSetChanged();
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.channel_search_list_item;
    }

    /**
     * Sets the cap that RowClickListener checks; picks already made are not removed.
     */
    public void setSize(int size) {
        this.size = size;
    }

    /**
     * Callback for the edit icon, with the row position and its bean.
     */
    public interface Click {

        void onClickItem(int position, ChannelManageBean info);
    }

}
