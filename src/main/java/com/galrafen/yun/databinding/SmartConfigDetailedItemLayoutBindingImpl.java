/*
 * Renders one smart-detection settings row from a SmartConfigItemBean. setBean, or setVariable
 * with id 29, stores the bean, marks the binding dirty and requests a rebind, and executeBindings
 * then chooses from the bean's type which controls to show. mapBindings fills an 8-slot array:
 * slot 0 is the root, slots 1 to 3 are the tag-found title, value and switch views kept here, and
 * slots 4 to 7 are the id-mapped car, guideline, arrow and people views handed to the parent.
 */
package com.galrafen.yun.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;

/**
 * Finds the views of R.layout.smart_config_detailed_item_layout by id and the root by its tag; the bean's title, value, switch
 * and detection targets are shown in the row.
 */
public class SmartConfigDetailedItemLayoutBindingImpl extends SmartConfigDetailedItemLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Ids start at slot 4 because slots 1 to 3 are taken by tag-found views, and each id's
        // slot must match the cast at that index in the private constructor.
        sViewsWithIds.put(R.id.car, 4);
        sViewsWithIds.put(R.id.gl1, 5);
        sViewsWithIds.put(R.id.ivArrow, 6);
        sViewsWithIds.put(R.id.people, 7);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView titleView;
    @NonNull
    private final android.widget.TextView valueView;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView switchView;
    private long mDirtyFlags = -1L;

    public SmartConfigDetailedItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots means the root, three tagged views, and four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private SmartConfigDetailedItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 4 to 7 become the parent's car, gl1, ivArrow and people fields, which
        // executeBindings later shows or hides.
        super(bindingComponent, root
                , (android.widget.TextView) bindings[4]
                , (androidx.constraintlayout.widget.Guideline) bindings[5]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
                , (android.widget.TextView) bindings[7]
        );
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        this.valueView = (android.widget.TextView) bindings[2];
        this.valueView.setTag(null);
        this.switchView = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
        this.switchView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (29 == variableId) {
            setBean((com.galrafen.yun.bean.SmartConfigItemBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBean(@Nullable com.galrafen.yun.bean.SmartConfigItemBean bean) {
        this.mBean = bean;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        com.galrafen.yun.bean.SmartConfigItemBean bean = mBean;
        // A null bean returns before any view is touched, so the row keeps its previous state.
        if (bean == null) {
            return;
        }
        com.galrafen.yun.bean.SmartConfigItemBean.Type type = bean.getType();
        // the on/off rows show a switch, the detection target its two choices, every other row its value and arrow
        boolean toggle = type == com.galrafen.yun.bean.SmartConfigItemBean.Type.type_enable
                || type == com.galrafen.yun.bean.SmartConfigItemBean.Type.type_enable_humanoid_tracking
                || type == com.galrafen.yun.bean.SmartConfigItemBean.Type.type_video_stream_overlay_detection_frame
                || type == com.galrafen.yun.bean.SmartConfigItemBean.Type.type_enable_track_zoom
                || type == com.galrafen.yun.bean.SmartConfigItemBean.Type.type_sleep_detection;
        // The detection-target type shows the car and people choices instead of a switch or arrow.
        boolean target = type == com.galrafen.yun.bean.SmartConfigItemBean.Type.type_detection_target;
        titleView.setText(bean.getTitle());
        // the value in words: sensitivity low/middle/high, times with their unit, trigger level open/closed
        valueView.setText(com.galrafen.yun.viewhelp.SmartConfigDetailedHelp.itemFormatToString(type, bean.getRightString()));
        switchView.setVisibility(toggle ? View.VISIBLE : View.GONE);
        // Only a value of exactly 1 counts as on; 0, 2 or any other value shows switch_close.
        switchView.setBackgroundResource(bean.getSwich() == 1 ? R.mipmap.switch_open : R.mipmap.switch_close);
        // Worked case: a type_detection_target row hides the switch and the arrow and shows car
        // and people, while a type_enable row shows only the switch.
        ivArrow.setVisibility(toggle || target ? View.GONE : View.VISIBLE);
        car.setVisibility(target ? View.VISIBLE : View.GONE);
        people.setVisibility(target ? View.VISIBLE : View.GONE);
        // Both colours are resolved again on every binding pass from the root view's resources.
        int on = getRoot().getContext().getResources().getColor(R.color.base_blue);
        int off = getRoot().getContext().getResources().getColor(android.R.color.darker_gray);
        // The targets are compared as strings: "1" gives base_blue, while "0", any other text or
        // null gives the grey colour.
        car.setTextColor("1".equals(bean.getTargetTypeCar()) ? on : off);
        people.setTextColor("1".equals(bean.getTargetTypePeople()) ? on : off);
    }
}
