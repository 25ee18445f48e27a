/*
 * Shows a list of SmartConfigItemBean settings rows, each with an arrow icon, people and car
 * views, and a tappable row. Taps go to the ItemClick callback, and its boolean return decides
 * what the adapter does next. For people and car taps, true redraws the row. For row taps, true
 * flips the bean's switch value for certain toggle types. updateItem lets the caller push new
 * right-hand text into the first row of a given type.
 */
package com.galrafen.yun.adapter;

import android.view.View;

import com.galrafen.yun.R;
import com.galrafen.yun.bean.SmartConfigItemBean;
import com.galrafen.yun.databinding.SmartConfigDetailedItemLayoutBinding;

public class SmartConfigDetailedAdapter extends BaseLoadAdapter<SmartConfigItemBean, SmartConfigDetailedAdapter.ItemClick> {
    @Override
    public final void bindItem(SmipleLoadViewHolder holder, int position) {
        // Only rows of the TYPE_ITEM view type are bound here; other view types are left as they
        // are.
        if (holder.getViewType() == TYPE_ITEM) {
            final SmartConfigItemBean bean = list.get(position);
            SmartConfigDetailedItemLayoutBinding viewDataBingding = (SmartConfigDetailedItemLayoutBinding) holder.getViewDataBingding();
            viewDataBingding.setBean(bean);
            // The configuration types listed in isRightArrow get a right arrow; every other type
            // shows a down arrow.
            viewDataBingding.ivArrow.setBackgroundResource(isRightArrow(bean.getType()) ? R.mipmap.arrow_right_gray : R.mipmap.arrow_down_gray);
            viewDataBingding.people.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        // The people and car views share this logic. The listener gets the view id
                        // to tell them apart and returns true when the row must be redrawn.
                        boolean refresh = listener.onViewClick(view.getId(), bean);
                        if (refresh) {
                            notifyItemChanged(position);
                        }
                    }
                }
            });
            viewDataBingding.car.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        boolean refresh = listener.onViewClick(view.getId(), bean);
                        if (refresh) {
                            notifyItemChanged(position);
                        }
                    }
                }
            });

            viewDataBingding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // A true return only flips the bean's switch value for the toggle types;
                        // this path issues no notifyItemChanged itself.
                        boolean refresh = listener.onItemClick(bean);
                        if (refresh) {
                            itemClickRefresh(bean, position);
                        }
                    }
                }
            });
        }
    }

    private boolean isRightArrow(SmartConfigItemBean.Type type) {
        return type == SmartConfigItemBean.Type.type_set_area || type == SmartConfigItemBean.Type.type_general_linkage_set
                || type == SmartConfigItemBean.Type.type_lighting_linkage_set|| type == SmartConfigItemBean.Type.type_sound_linkage_set || type == SmartConfigItemBean.Type.type_alarm_in_parameter;
    }

    public interface ItemClick {
        boolean onItemClick(SmartConfigItemBean bean);

        boolean onViewClick(int viewId, SmartConfigItemBean bean);
    }

    @Override
    public int getLayoutId(int position) {
        int layoutId = super.getLayoutId(position);
        if (layoutId == 0) {
            return R.layout.smart_config_detailed_item_layout;
        }
        return layoutId;
    }

    public void updateItem(SmartConfigItemBean.Type type, String rightString) {
        // The loop stops at the first bean whose type matches. A type with no row leaves the list
        // unchanged, and nothing is redrawn.
        for (int i = 0; i < list.size(); i++) {
            SmartConfigItemBean bean = list.get(i);
            if (bean.getType() == type) {
                bean.setRightString(rightString);
                notifyItemChanged(i);
                break;
            }
        }
    }

    private void itemClickRefresh(SmartConfigItemBean bean, int position) {
        // Only these four toggle types flip their switch; other types are ignored.
        if (bean.getType() == SmartConfigItemBean.Type.type_video_stream_overlay_detection_frame
                || bean.getType() == SmartConfigItemBean.Type.type_enable_humanoid_tracking
                || bean.getType() == SmartConfigItemBean.Type.type_enable_track_zoom
                || bean.getType() == SmartConfigItemBean.Type.type_sleep_detection) {
            int value = bean.getSwich();
            // Zero becomes 1 and any nonzero value becomes 0, e.g. 0 -> 1, 1 -> 0, 2 -> 0.
            bean.setSwich(value == 0 ? 1 : 0);

        }
    }
}
