/*
 * A settings list like DeviceSetAdapter's, but for TitleItemBean2 items: type 512 gives a title
 * row (view type 0) with nothing to bind, and every other item fills device_set_item_layout2 with
 * a left image, name, right-hand text, an upgrade mark and an optional right icon. A nonzero right
 * image id shows that icon and puts the text at its left; zero hides the icon and moves the text
 * to the parent edge with a margin. Row taps go through DeviceSetAdapter2$2 behind a 300 ms guard
 * shared by all rows. No right-icon listener is attached here.
 */
package com.galrafen.yun.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.TitleItemBean2;

public class DeviceSetAdapter2 extends BaseAdapter<TitleItemBean2, DeviceSetAdapter2.OnItemClick> {


    public interface OnItemClick{
        void OnItemViewClick(TitleItemBean2 bean, int position);
    }
    public interface OnRightClick{
        void OnRightClick(TitleItemBean2 bean, int position);
    }

    //防连点
    private long mLastClickTime;
    /**
     * Guard window in ms; because mLastClickTime is one field for the adapter, an accepted tap on
     * one row also blocks taps on the others for this long.
     */
    private long timeInterval = 300;

    /**
     * Static accessors give DeviceSetAdapter2$2, a separate class, access to the private guard
     * fields.
     */
    public static long getLastClickTime(DeviceSetAdapter2 adapter) {
        return adapter.mLastClickTime;
    }

    public static void setLastClickTime(DeviceSetAdapter2 adapter, long mLastClickTime) {
        adapter.mLastClickTime = mLastClickTime;
    }

    public static long getTimeInterval(DeviceSetAdapter2 adapter) {
        return adapter.timeInterval;
    }

  @Override
    public final void bindItem(SmipleViewHolder holder, int position) {
        TitleItemBean2 info = list.get(position);
        int type = holder.getViewType();
        if(type==0){
            // title rows have nothing to bind

        }else if(info!=null){
            TextView name =(TextView) holder.getView(R.id.device_set_item_layout_tv);
            TextView right =(TextView) holder.getView(R.id.device_set_item_layout_tv_right);
            ImageView selectIm =(ImageView) holder.getView(R.id.device_set_item_layout_select);
            name.setText(info.getItemName());
            right.setText(info.getItemRightInfo());
            // The left image is set or cleared on every bind, so a reused row never keeps another
            // item's icon.
            ImageView leftIm =(ImageView) holder.getView(R.id.device_set_item_layout_im);
            // A zero left image id clears the image view's background.
            if(info.getLeftImageResId()!=0){
                leftIm.setBackgroundResource(info.getLeftImageResId());
            }else{
                leftIm.setBackgroundResource(0);
            }

            View sign = holder.getView(R.id.device_set_item_layout_sign);
            if(info.isUpgradeStatus()){
                sign.setVisibility(View.VISIBLE);
            }else{
                sign.setVisibility(View.GONE);
            }

            // These params are changed in place and set back below, which applies the new
            // constraints.
            ConstraintLayout.LayoutParams rightParams = (ConstraintLayout.LayoutParams) (right.getLayoutParams());
            //判断是否显示选择状态
            if(info.getRightImageResId() != 0){
                if(selectIm.getVisibility() != View.VISIBLE)selectIm.setVisibility(View.VISIBLE);
                // For a selectable row the check image comes from selectStatus, so the stored id
                // only has to be nonzero to make the icon visible.
                if(info.getRightImIsSelect()){
                    if(info.getSelectStatus()){
                        selectIm.setBackgroundResource(R.mipmap.check_select_true);
                    }else{
                        selectIm.setBackgroundResource(R.mipmap.check_select_false);
                    }

                }else{
                    selectIm.setBackgroundResource(info.getRightImageResId());
                }
                rightParams.rightToRight =ConstraintLayout.LayoutParams.UNSET;
                rightParams.rightToLeft =R.id.device_set_item_layout_select;
                rightParams.rightMargin = 0;

            }else{
                if(selectIm.getVisibility() == View.VISIBLE)selectIm.setVisibility(View.GONE);
                rightParams.rightToRight =ConstraintLayout.LayoutParams.PARENT_ID;
                rightParams.rightToLeft =ConstraintLayout.LayoutParams.UNSET;
                rightParams.rightMargin= (int) AApplication.getInstance().getResources().getDimension(R.dimen.dp_20);
            }
            right.setLayoutParams(rightParams);

            // Each bind makes a new row listener holding the position of that bind.
            holder.getConvertView().setOnClickListener(new DeviceSetAdapter2$2(this, info, position));
        }

    }

    @Override
    public int getItemViewType(int position) {
        TitleItemBean2 info = list.get(position);
        // 512 marks a title row
        if(info.getItemType() == 512) {
            return 0;
        }else{
            return 1;
        }
    }

    @Override
    public int getLayoutId(int position) {
        // 0 matches the view type getItemViewType gives title rows; any other value gets the
        // second item layout.
        if(position==0){
            return R.layout.device_set_title_layout;
        }else{
            return R.layout.device_set_item_layout2;
        }
    }
}
