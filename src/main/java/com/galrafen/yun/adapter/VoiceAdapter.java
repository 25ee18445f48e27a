/*
 * ListView adapter that shows the title of each AlarmVoiceBean in voices as a single text row.
 * Rows are reused through a ViewHolder kept in the view tag. refresh swaps in a new list and
 * redraws it. A ButtonInterface can be stored for callers through buttonSetOnclick.
 */
package com.galrafen.yun.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galrafen.yun.R;
import com.galrafen.yun.bean.AlarmVoiceBean;

import java.util.List;

public class VoiceAdapter extends android.widget.BaseAdapter {

    /**
     * Declared as a raw List, but getView casts each element to AlarmVoiceBean, so an element of
     * any other type throws ClassCastException when its row is bound.
     */
    public List voices;
    public final LayoutInflater inflater;
    private ButtonInterface buttonInterface;

    public VoiceAdapter(Context context, List<AlarmVoiceBean> voices) {
        this.inflater = LayoutInflater.from(context);
        this.voices = voices;
    }

    /**
     * 按钮点击事件对应的接口
     */
    public void buttonSetOnclick(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }

    public interface ButtonInterface {
        void onclick(int position, AlarmVoiceBean bean, int type);
        void selsectChange();
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so getView is never asked for a position.
        return voices == null ? 0 : voices.size();
    }

    @Override
    public Object getItem(int i) {
        return voices == null ? null : voices.get(i);
    }

    @Override
    public long getItemId(int i) {
        return voices == null ? 0 : i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        // The row is inflated and its text view looked up only once; recycled rows read the holder
        // back from the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_textview, viewGroup, false);
            holder = new ViewHolder();
            holder.textView = convertView.findViewById(R.id.item_textview_tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        AlarmVoiceBean bean = (AlarmVoiceBean) voices.get(position);
        holder.textView.setText(bean.getTitle());


        return convertView;
    }

    /**
     * Replaces the list data and refreshes the list view.
     */
    public void refresh(List<AlarmVoiceBean> voices) {
        // The list reference is stored as given, so that list's contents are what the next redraw
        // shows.
        this.voices = voices;
        notifyDataSetChanged();
    }

    public class ViewHolder {
        public TextView textView;

        private ViewHolder() {
        }
    }
}
