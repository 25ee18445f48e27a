/*
 * Binds a settings-style list in which each row is either a title row (item type 512, view type 0)
 * or a setting row with a name, right-hand text and an optional right image. bindItem returns
 * early for title rows. For setting rows it sizes and shows or hides the right image and moves the
 * right-hand text's constraint to match. Each row click is debounced before it reaches the
 * OnItemClick listener, and rows flagged with getRightImIsSelect also flip their selected state
 * and check icon before the row is redrawn.
 */
package com.galrafen.yun.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.TitleItemBean2;
import com.galrafen.yun.other.SeeApplication;

public class DeviceSetAdapter3 extends BaseAdapter<TitleItemBean2, DeviceSetAdapter3.OnItemClick> {
    /**
     * Time of the last click passed to the listener; one value serves every row, so a click on any
     * row within the interval after one on another row is also dropped.
     */
    private long mLastClickTime;
    private long timeInterval = 300;
    @Override
    public final void bindItem(SmipleViewHolder smipleViewHolder, int position) {
        TitleItemBean2 bean = list.get(position);
        // Title rows get no data binding; only their layout from getLayoutId is inflated.
        if (smipleViewHolder.getViewType() == 0) {
            return;
        }
        if (bean != null) {
            TextView bolderFontView = (TextView) smipleViewHolder.getView(R.id.device_set_item_layout_tv);
            bolderFontView.setText(bean.getItemName());

            TextView tvRight = (TextView) smipleViewHolder.getView(R.id.device_set_item_layout_tv_right);
            ImageView rightImView = (ImageView) smipleViewHolder.getView(R.id.device_set_item_layout_select);
            tvRight.setText(bean.getItemRightInfo());
            // Both branches below rewrite every constraint they touch, because holders are
            // recycled and a row that had an image may be rebound as one without.
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) tvRight.getLayoutParams();
            if (bean.getRightImageResId() != 0) {
                if (rightImView.getVisibility() != View.VISIBLE) {
                    rightImView.setVisibility(View.VISIBLE);
                }

                // The arrow_down_gray icon gets a 24dp-wide box and any other image a 38dp one;
                // the text is then anchored to the image's left edge with no margin.
                if (bean.getRightImageResId() != R.mipmap.arrow_down_gray) {
                    ConstraintLayout.LayoutParams layoutParams1 = (ConstraintLayout.LayoutParams) rightImView.getLayoutParams();
                    layoutParams1.width = SeeApplication.getMyApplication().getResources().getDimensionPixelOffset(R.dimen.dp_38);
                    rightImView.setLayoutParams(layoutParams1);
                } else {
                    ConstraintLayout.LayoutParams layoutParams1 = (ConstraintLayout.LayoutParams) rightImView.getLayoutParams();
                    layoutParams1.width = SeeApplication.getMyApplication().getResources().getDimensionPixelOffset(R.dimen.dp_24);
                    rightImView.setLayoutParams(layoutParams1);
                }
                rightImView.setBackgroundResource(bean.getRightImageResId());

                layoutParams.rightToRight = ConstraintLayout.LayoutParams.UNSET;
                layoutParams.rightToLeft = R.id.device_set_item_layout_select;
                layoutParams.rightMargin = 0;
            } else {
                if (rightImView.getVisibility() == View.VISIBLE) {
                    rightImView.setVisibility(View.GONE);
                }

                // With no image, the text is pinned to the parent's right edge with a 20dp margin
                // instead.
                layoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
                layoutParams.rightToLeft = ConstraintLayout.LayoutParams.UNSET;
                layoutParams.rightMargin = (int) AApplication.getInstance().getResources().getDimension(R.dimen.dp_20);
            }
            tvRight.setLayoutParams(layoutParams);

            // Nothing happens on click while no listener is set, including the select toggle
            // below.
            smipleViewHolder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        long currentTime = System.currentTimeMillis();
                        // Strictly greater than 300 ms: a click at 1000 fires, one at 1200 is
                        // dropped (200), and one at 1301 fires (301).
                        if (currentTime - mLastClickTime > timeInterval) {
                            listener.OnItemViewClick(bean, position);
                            // 更新点击时间
                            mLastClickTime = currentTime;
                        }
                        // This toggle sits outside the time check, so it runs on every click, even
                        // one whose listener call was dropped.
                        if (bean.getRightImIsSelect()) {
                            bean.setSelectStatus(!bean.getSelectStatus());
                            bean.setRightImageResId(bean.getSelectStatus() ? R.mipmap.check_select_true :
                                    R.mipmap.check_select_false);
                            notifyItemChanged(position);
                        }
                    }
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Item type 512 maps to view type 0 (title layout); every other type maps to 1 (setting
        // row layout).
        if (list.get(position).getItemType() == 512) {
            return 0;
        }
        return 1;
    }

    @Override
    public int getLayoutId(int itemViewType) {
        if (itemViewType == 0) {
            return R.layout.device_set_title_layout;
        }
        return R.layout.device_set_item_layout3;
    }

    public interface OnItemClick {
        void OnItemViewClick(TitleItemBean2 t, int position);
    }

    public interface OnRightClick {
        void OnRightClick(TitleItemBean2 t, int position);
    }
}
