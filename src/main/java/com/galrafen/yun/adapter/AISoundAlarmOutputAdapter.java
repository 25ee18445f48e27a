/*
 * Shows one switch row per alarm-link entry in a ListView, with the entry's alarm text beside the
 * switch. Rows are recycled: a ViewHolder is created once per inflated view and kept as the view's
 * tag. Turning a switch writes the new state into that entry's check flag, then calls the
 * registered callback's selsectChange and then its onclick with option 1. refresh swaps in a new
 * list and redraws all rows.
 */
package com.galrafen.yun.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import com.galrafen.yun.R;
import com.galrafen.yun.bean.VoiceAlarmLinkBean;

import java.util.List;

public class AISoundAlarmOutputAdapter extends android.widget.BaseAdapter {

    private ButtonInterface buttonInterface;
    /**
     * Raw list whose items are cast to AlarmLinkBean at each use; null makes the adapter report
     * zero rows.
     */
    public List alarmLinks;
    public final LayoutInflater inflater;

    public AISoundAlarmOutputAdapter(Context context, List<VoiceAlarmLinkBean.AlarmLinkBean> list) {
        this.inflater = LayoutInflater.from(context);
        this.alarmLinks = list;
    }

    public interface ButtonInterface {
        /**
         * The only options value passed by this adapter is 1, sent when a switch is toggled.
         */
        void onclick(int position, VoiceAlarmLinkBean.AlarmLinkBean alarmLinkBe, int options);

        void selsectChange();
    }

    public void buttonSetOnclick(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }

    @Override
    public int getCount() {
        if (alarmLinks == null) {
            return 0;
        } else {
            return alarmLinks.size();
        }
    }

    @Override
    public Object getItem(int position) {
        if (alarmLinks == null) {
            return null;
        } else {
            return alarmLinks.get(position);
        }
    }

    @Override
    public long getItemId(int position) {
        if (alarmLinks == null) {
            return 0;
        } else {
            // The row id is the row's position, so ids are not stable when the list changes.
            return position;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if ((convertView == null)) {
            convertView = inflater.inflate(R.layout.item_voice_alarm_layout, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.switchView = convertView.findViewById(R.id.item_voice_alarm_sw);
            viewHolder.alarmText = convertView.findViewById(R.id.item_voice_alarm_tv);
            convertView.setTag(viewHolder);//通过setTag将ViewHolder与convertView绑定
        } else {
            viewHolder = (ViewHolder) convertView.getTag();//通过getTag将ViewHolder与convertView绑定
        }

        //设置数据
        viewHolder.switchView.setOnCheckedChangeListener(null);
        // The listener was cleared just above so that this setChecked on a recycled row does not
        // fire the listener bound for its previous position and rewrite that item's flag or
        // trigger callbacks.
        if (((VoiceAlarmLinkBean.AlarmLinkBean) alarmLinks.get(position)).isCheck()) {
            viewHolder.switchView.setChecked(true);
        } else {
            viewHolder.switchView.setChecked(false);
        }
        viewHolder.alarmText.setText(((VoiceAlarmLinkBean.AlarmLinkBean) alarmLinks.get(position)).getAlarm());
        // The captured position is current because a new listener is attached on every getView
        // call.
        viewHolder.switchView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    ((VoiceAlarmLinkBean.AlarmLinkBean) alarmLinks.get(position)).setCheck(true);
                } else {
                    ((VoiceAlarmLinkBean.AlarmLinkBean) alarmLinks.get(position)).setCheck(false);
                }
                // The entry's flag is updated even when no callback is registered; with one,
                // selsectChange runs before onclick.
                if (buttonInterface != null) {
                    buttonInterface.selsectChange();
                    buttonInterface.onclick(position, (VoiceAlarmLinkBean.AlarmLinkBean) alarmLinks.get(position), 1);
                }
            }
        });
        return convertView;
    }

    public class ViewHolder {
        public Switch switchView;
        public TextView alarmText;

        private ViewHolder() {
        }
    }

    /**
     * Stores the given list reference, so later changes the caller makes to that list show up on
     * the next redraw.
     */
    public void refresh(List<VoiceAlarmLinkBean.AlarmLinkBean> alarmLinks) {
        this.alarmLinks = alarmLinks;
        notifyDataSetChanged();
    }


}
