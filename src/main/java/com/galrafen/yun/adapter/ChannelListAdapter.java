/*
 * Binds ChannelManageBean entries to channel-manage rows and keeps a selection mode on top of
 * them. A row whose MAC is empty is drawn as an empty slot that shows only an add icon, while a
 * row with a MAC shows its details and, in selection mode, a check icon. Taps go to
 * AddClickListener, RootClickListener and ConnStateToastListener. RootClickListener changes each
 * bean's flag and selectIndexList through the static accessors, so setSelect(true) clears both
 * before a new selection begins.
 */
package com.galrafen.yun.adapter;

import android.text.TextUtils;
import android.view.View;

import com.galrafen.yun.R;
import com.galrafen.yun.bean.ChannelManageBean;
import com.galrafen.yun.databinding.ChannelManageListItemBinding;

import java.util.ArrayList;
import java.util.List;

public class ChannelListAdapter extends BaseLoadAdapter<ChannelManageBean,ChannelListAdapter.Click> {
    /**
     * 全部添加
     */
    public static final int ALL_ADD = 1;
    public static final int NO_DATA = 2;
    public static final int HAS_NO_DATA = 3;
    /**
     * True while rows are in selection mode; it hides the add icons and lets RootClickListener
     * toggle rows.
     */
    private boolean isSelect;

    /**
     * Positions of selected rows in the order they were picked; RootClickListener adds and removes
     * them.
     */
    private List<Integer> selectIndexList = new ArrayList<>();

    /**
     * Static accessors let RootClickListener read the mode and reach the private selection list.
     */
    public static boolean isSelecting(ChannelListAdapter adapter) {
        return adapter.isSelect;
    }

    public static List peekSelectIndexList(ChannelListAdapter adapter) {
        return adapter.selectIndexList;
    }

    @Override
    public final void bindItem(SmipleLoadViewHolder holder, int position) {
        ChannelManageListItemBinding binding = (ChannelManageListItemBinding) holder.getViewDataBingding();
        ChannelManageBean info = list.get(position);

        // The check icon shows only in selection mode and only for rows that hold a device
        // (non-empty MAC), so empty slots can never be picked.
        binding.ivSelect.setVisibility(isSelect && !TextUtils.isEmpty(info.getMac())
                ? View.VISIBLE
                : View.GONE);

        // The add icon is the reverse case: an empty slot shown outside selection mode.
        binding.ivAdd.setVisibility(TextUtils.isEmpty(info.getMac())&&!isSelect ? View.VISIBLE : View.GONE);

        binding.ivSelect.setBackgroundResource(info.isSelect() ? R.mipmap.check_true : R.mipmap.search_add_no_select);

        binding.ivIcon.setBackgroundResource(getIcon(info.getConnState()));


        // The label comes from the row position, so position 0 reads "CH1" whatever the bean
        // holds.
        binding.tvChannel.setText("CH" + (position + 1));
        binding.tvSerialNumberText.setText(TextUtils.isEmpty(info.getMac()) ? "" : info.getDescription());
        binding.tvAgreementText.setText(TextUtils.isEmpty(info.getMac()) ? "" : getAgreement(info.getProtocolType()));
        binding.tvIPText.setText(TextUtils.isEmpty(info.getMac()) ? "" : info.getIp());
        binding.tvMacText.setText(info.getMac());
        binding.tvUserNameText.setText(TextUtils.isEmpty(info.getMac()) ? "" : info.getUserName());
        // The real password is never shown; a row with a device gets a fixed mask and an empty
        // slot gets nothing.
        binding.tvPasswordText.setText(!TextUtils.isEmpty(info.getMac()) ? "******" : "");
        binding.ivIcon.setOnClickListener(new ConnStateToastListener(info));

        binding.ivAdd.setOnClickListener(new AddClickListener(position,this,info));

        binding.clRoot.setOnClickListener(new RootClickListener(position,this,info));
    }

    /**
     * Maps a protocol type to its label: -1 gives an empty string, 22 gives "RTSP", 2 gives "I9",
     * 25 gives "SLNK", and any other value, 0 included, gives "ONVIF".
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
     * State 1 gives the red icon and 2 the manage icon; any other value, 0 included, keeps the
     * grey default.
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
     * Creates the list when none exists yet, then redraws every row.
     */
    public void addData(ChannelManageBean info) {
        if (list == null)
            list = new ArrayList<ChannelManageBean>();
        list.add(info);
        notifyDataSetChanged();
    }

    /**
     * Entering selection mode clears earlier picks and every bean's flag, so the index list and
     * the check icons start out matching; leaving it keeps both. The list must be non-null when
     * entering, since it is iterated.
     */
    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
        if(isSelect){
            selectIndexList.clear();
            for (ChannelManageBean bean : list) {
                bean.setSelect(false);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the live list rather than a copy, so callers see later picks and any change they
     * make reaches RootClickListener.
     */
    public List<Integer> getSelectIndexList() {
        return selectIndexList;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.channel_manage_list_item;
    }

    /**
     * Callback for the add icon; it receives the row position and its bean.
     */
    public interface Click  {

        public void onClickItem(int position, ChannelManageBean info);
    }

}
