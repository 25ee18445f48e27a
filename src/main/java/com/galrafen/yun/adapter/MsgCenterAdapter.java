/*
 * Binds share-message rows for a list screen. Each bind resets the row's views, sets a status
 * label by numeric status, and builds the content line from string resources and names, in one of
 * two orders chosen by whether the user is the receiver. It also sets the creation time and a
 * fixed title. Row taps go to a single OnClick callback registered through setOnclick. Until a
 * callback is registered, taps do nothing.
 */
package com.galrafen.yun.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.aliyun.alink.linksdk.alcs.jsengine.AliyunRequestHelper;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.ShareMessageBean;
import com.galrafen.yun.other.SeeApplication;
import com.galrafen.yun.util.TimeUtils;

import java.util.List;

public class MsgCenterAdapter extends BaseAdapter<ShareMessageBean.DataBean, MsgCenterAdapter.OnClick> {

    /**
     * Read when a row is tapped, not when it is bound, so a callback set after binding still
     * receives taps on rows already shown.
     */
    private MsgCenterAdapter.OnClick buttonInterface;

    @Override
    public final void bindItem(SmipleViewHolder holder, int position) {
        // A null entry ends the bind early, so none of the row's views are updated for that
        // position.
        final ShareMessageBean.DataBean bean = list.get(position);
        if (bean == null) {
            return;
        }
        TextView titleTv = (TextView) holder.getView(R.id.message_center_item_title);
        TextView messageTimeTv = (TextView) holder.getView(R.id.message_center_item_time);
        TextView messageStatusTv = (TextView) holder.getView(R.id.message_center_item_do);
        TextView messageContentTv = (TextView) holder.getView(R.id.message_center_item_content);
        ImageView shareMsgIv = (ImageView) holder.getView(R.id.message_center_item_iv);
        ImageView im2 = (ImageView) holder.getView(R.id.im2);
        int status = bean.getStatus();

        // Reset on every bind because holders are reused: im2 is always hidden and the status text
        // always shown, whatever a previous row left.
        im2.setVisibility(View.GONE);
        messageStatusTv.setVisibility(View.VISIBLE);
        // Re-registered on every bind so the listener captures this row's position and bean rather
        // than those of a row the holder showed before.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buttonInterface != null) {
                    buttonInterface.onclick(position,bean);
                }
            }
        });

        // Statuses -1 to 6 each pass their own string to AliyunRequestHelper.setText. 99 and any unlisted value share
        // share_choose27.
        switch (status) {
            case -1:
                AliyunRequestHelper.setText(R.string.share_choose19, messageStatusTv);
                break;
            case 0:
                AliyunRequestHelper.setText(R.string.share_choose20, messageStatusTv);
                break;
            case 1:
                AliyunRequestHelper.setText(R.string.share_choose21, messageStatusTv);
                break;
            case 2:
                AliyunRequestHelper.setText(R.string.share_choose22, messageStatusTv);
                break;
            case 3:
                AliyunRequestHelper.setText(R.string.share_choose23, messageStatusTv);
                break;
            case 4:
                AliyunRequestHelper.setText(R.string.share_choose24, messageStatusTv);
                break;
            case 5:
                AliyunRequestHelper.setText(R.string.share_choose25, messageStatusTv);
                break;
            case 6:
                AliyunRequestHelper.setText(R.string.share_choose26, messageStatusTv);
                break;
            case 99:
            default:
                AliyunRequestHelper.setText(R.string.share_choose27, messageStatusTv);
                break;
        }

        // isReceiver 0 gives the "share" icon and resource 28 + device name + resource 29 +
        // receiver alias. Any other value puts the initiator alias first, then resource 31, the
        // device name and resource 32. TextUtils.isEmpty turns null or empty names into "", so a
        // missing alias just leaves a gap.
        if (bean.getIsReceiver() == 0) {
            shareMsgIv.setBackgroundResource(R.mipmap.message_share);
            messageContentTv.setText(SeeApplication.getResourcesContext().getResources().getString(R.string.share_choose28)
                    + (TextUtils.isEmpty(bean.getDeviceName()) ? "" : bean.getDeviceName())
                    + SeeApplication.getResourcesContext().getResources().getString(R.string.share_choose29)
                    + (TextUtils.isEmpty(bean.getReceiverAlias()) ? "" : bean.getReceiverAlias())
            );
        } else {
            shareMsgIv.setBackgroundResource(R.mipmap.message_share2);
            messageContentTv.setText(
                    (TextUtils.isEmpty(bean.getInitiatorAlias()) ? "" : bean.getInitiatorAlias())
                            + SeeApplication.getResourcesContext().getResources().getString(R.string.share_choose31)
                            + (TextUtils.isEmpty(bean.getDeviceName()) ? "" : bean.getDeviceName())
                            + SeeApplication.getResourcesContext().getResources().getString(R.string.share_choose32)
            );
        }

        // gmtCreate is handed to TimeUtils as a millisecond timestamp.
        messageTimeTv.setText(TimeUtils.millisecondToTime(bean.getGmtCreate()));

        // The title is the same resource string for every row, whatever the status.
        titleTv.setText(SeeApplication.getResourcesContext().getResources().getString(R.string.share_choose33));
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.message_center_item_layout;
    }


    @Override
    public void setData(List<ShareMessageBean.DataBean> data) {
        super.setData(data);
    }

    public void setOnclick(OnClick buttonInterface) {
        this.buttonInterface = buttonInterface;

    }

    /**
     * Receives the tapped row's position and its bean.
     */
    public interface OnClick {

        void onclick(int position, ShareMessageBean.DataBean item);
    }


}
