/*
 * Lists strings in a calendar popup item. On a row tap it reports the text, the adapter's current
 * textType and the row position to the onClick callback.
 */
package com.galrafen.yun.adapter;

import android.view.View;
import android.widget.TextView;

import com.galrafen.yun.R;

public class TextAdapter extends BaseAdapter<String, TextAdapter.onClick> {
    /**
     * The year and month values tag taps. textType defaults to month, and setTextType changes what
     * every later tap reports.
     */
    public static int YEAR_TYPE = 0;
    public static int MONTH_TYPE = 1;
    public int textType = MONTH_TYPE;

    @Override
    public final void bindItem(SmipleViewHolder holder, int position) {
        final String text = list.get(position);
        TextView tv = (TextView) holder.getView(R.id.calendar_popup_layout_tv);
        tv.setText(text);
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(text, textType,position);
                }
            }
        });
    }

    public interface onClick {
        void onItemClick(String text, int type,int pos);
    }

    @Override
    public int getLayoutId(int position) {
        return R.layout.calendar_popup_item;
    }

    public void setTextType(int textType) {
        this.textType = textType;
    }
}
