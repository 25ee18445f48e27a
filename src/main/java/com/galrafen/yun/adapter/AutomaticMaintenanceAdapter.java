/*
 * Draws a set of day toggles for a maintenance schedule, either seven weekday labels or numbered
 * days of the month, depending on layoutType. Each list entry is an Integer flag bound to its cell
 * through an ObservableField. Tapping a cell reports the current value to Click.onclick, then
 * flips the entry between 0 and 1 and pushes the new value into that field, so the cell redraws
 * without rebinding. setType does not redraw; it only affects rows bound afterwards.
 */
package com.galrafen.yun.adapter;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;

import com.galrafen.yun.R;
import com.galrafen.yun.databinding.AutomaticMaintenanceItemLayoutBinding;
import com.galrafen.yun.other.SeeApplication;

public class AutomaticMaintenanceAdapter extends BaseLoadAdapter<Integer, AutomaticMaintenanceAdapter.Click> {

    /**
     * The layout step treats any layoutType other than WEEK as month width, while setText treats
     * any value other than MONTH as weekday labels.
     */
    public static int AUTOMATIC_MAINTENANCE_TYPE_WEEK = 0;
    public static int AUTOMATIC_MAINTENANCE_TYPE_MONTH =1;
    public int layoutType;

    /**
     * Defaults to the weekday layout.
     */
    public AutomaticMaintenanceAdapter() {
        this.layoutType = AUTOMATIC_MAINTENANCE_TYPE_WEEK;
    }

    @Override
    public final void bindItem(SmipleLoadViewHolder smipleLoadViewHolder, int position) {
        Integer item=list.get(position);
        // A null entry leaves the row unbound, so a recycled view keeps its previous content.
        if (item!=null){
            AutomaticMaintenanceItemLayoutBinding b= (AutomaticMaintenanceItemLayoutBinding) smipleLoadViewHolder.getViewDataBingding();
            ConstraintLayout.LayoutParams params= (ConstraintLayout.LayoutParams) b.tv.getLayoutParams();
            // Weekday labels wrap their text with 16dp side padding; month cells get a fixed 32dp
            // width and no padding.
            if (layoutType==AUTOMATIC_MAINTENANCE_TYPE_WEEK){
              params.width= ConstraintLayout.LayoutParams.WRAP_CONTENT;
              b.tv.setPadding(SeeApplication.getResourcesContext().getResources().getDimensionPixelOffset(R.dimen.dp_16),0, SeeApplication.getResourcesContext().getResources().getDimensionPixelOffset(R.dimen.dp_16),0);
            }else {
                params.width=SeeApplication.getResourcesContext().getResources().getDimensionPixelOffset(R.dimen.dp_32);
                b.tv.setPadding(0,0,0,0);
            }
            b.tv.setLayoutParams(params);
            setText(b,position);

            // A fresh field per bind holds this row's flag, and the click handler updates it so
            // only this cell's binding refreshes.
            ObservableField<Integer> observableField=new ObservableField<>(item);
            b.setB(observableField);
            b.tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                     if (listener!=null){
                         // The listener gets the current value from the list, which is the value
                         // before this toggle.
                         listener.onclick(v,list.get(position),position);
                         // 0 becomes 1 and any other value becomes 0; for example, a stored 1 is
                         // reported to the listener as 1 and then replaced by 0. The flip happens
                         // only when a listener is set.
                         int position1=list.get(position);
                         if (position1==0){
                             list.set(position,1);
                         }else {
                             list.set(position,0);
                         }
                         position1=list.get(position);
                         observableField.set(position1);
                         observableField.notifyChange();
                     }
                }
            });
        }
    }

    /**
     * Month mode shows position+1, so index 0 reads "1"; week mode maps 0 to 6 onto Sunday to
     * Saturday and sets no text for positions past 6.
     */
    private void setText(AutomaticMaintenanceItemLayoutBinding b,int position){
        if (layoutType==AUTOMATIC_MAINTENANCE_TYPE_MONTH){
            b.tv.setText((position+1)+"");
        }else {
            switch (position){
                case 0:
                    b.tv.setText(SeeApplication.getResourcesContext().getString(R.string.sunday));
                    break;
                case 1:
                    b.tv.setText(SeeApplication.getResourcesContext().getString(R.string.monday));
                    break;
                case 2:
                    b.tv.setText(SeeApplication.getResourcesContext().getString(R.string.tuesday));
                    break;
                case 3:
                    b.tv.setText(SeeApplication.getResourcesContext().getString(R.string.wednesday));
                    break;
                case 4:
                    b.tv.setText(SeeApplication.getResourcesContext().getString(R.string.thursday));
                    break;
                case 5:
                    b.tv.setText(SeeApplication.getResourcesContext().getString(R.string.friday));
                    break;
                case 6:
                    b.tv.setText(SeeApplication.getResourcesContext().getString(R.string.saturday));
                    break;
            }
        }
    }
    /**
     * Overrides the base without checking the type, so the footer type gets this layout too.
     */
    @Override
    public int getLayoutId(int type) {
           return R.layout.automatic_maintenance_item_layout;
    }

    public interface Click{
        void onclick(View v,Integer i,int position);
    }

    public void setType(int tp){
        this.layoutType=tp;
    }
}
