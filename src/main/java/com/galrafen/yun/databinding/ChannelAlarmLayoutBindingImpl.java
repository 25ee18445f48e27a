/*
 * Fills text views for a video channel and an alarm channel from a parameter bean and two
 * observable indices. mapBindings collects a twenty-slot array: the root, seventeen id-mapped
 * views for the parent, and two tagged text views kept here. Setting the bean or either observable
 * marks the binding dirty and schedules a pass. executeBindings then registers the two observables
 * so later changes reach onFieldChange, and show writes the number, level and ID for each channel
 * from the bean's lists.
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
 * Finds the views of R.layout.channel_alarm_layout by id and the root by its tag; the layout binds no expressions, so the
 * variables are only kept for the screen.
 */
public class ChannelAlarmLayoutBindingImpl extends ChannelAlarmLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.alarm_eidt, 1);
        sViewsWithIds.put(R.id.alarm_level_im, 2);
        sViewsWithIds.put(R.id.alarm_level_ly, 3);
        sViewsWithIds.put(R.id.alarm_level_text, 4);
        sViewsWithIds.put(R.id.alarm_ly, 5);
        sViewsWithIds.put(R.id.alarm_number_ly, 6);
        sViewsWithIds.put(R.id.alarm_number_text, 7);
        sViewsWithIds.put(R.id.client_eidt, 8);
        sViewsWithIds.put(R.id.edit_fl, 9);
        sViewsWithIds.put(R.id.line1, 10);
        sViewsWithIds.put(R.id.title, 11);
        sViewsWithIds.put(R.id.video_channel_level_im, 12);
        sViewsWithIds.put(R.id.video_channel_level_ly, 13);
        sViewsWithIds.put(R.id.video_channel_level_text, 14);
        sViewsWithIds.put(R.id.video_channel_ly, 15);
        sViewsWithIds.put(R.id.video_channel_number_ly, 16);
        sViewsWithIds.put(R.id.video_channel_number_text, 17);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /** The chosen video and alarm channel (views tagged binding_18, binding_19). */
    private final android.widget.TextView videoChannel, alarmChannel;
    private long mDirtyFlags = -1L;

    public ChannelAlarmLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 20 covers the root, the seventeen ids above and the two tagged views in slots 18 and
        // 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private ChannelAlarmLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
                , (android.widget.FrameLayout) bindings[9]
                , (android.view.View) bindings[10]
                , (com.galrafen.yun.view.TitleViewForStandard) bindings[11]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.videoChannel = (android.widget.TextView) bindings[18];
        this.alarmChannel = (android.widget.TextView) bindings[19];
        // Clears the tags that mapBindings used to find these two views.
        this.videoChannel.setTag(null);
        this.alarmChannel.setTag(null);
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
        // Only id 140 is accepted, the same id setParameterBean notifies; the cast fails at
        // runtime for any other object type.
        if (140 == variableId) {
            setParameterBean((com.galrafen.yun.bean.GB28181ParameterBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setParameterBean(@Nullable com.galrafen.yun.bean.GB28181ParameterBean parameterBean) {
        this.parameterBean = parameterBean;
        // Notifies listeners of the bean property before scheduling the rebind through
        // invalidateAll.
        notifyPropertyChanged(140);
        invalidateAll();
    }

    @Override
    public void setNumberChannel(@Nullable androidx.databinding.ObservableField<Integer> numberChannel) {
        // Only stores the observable. Its listener is attached in executeBindings, so changes to
        // its value are seen only after the next pass has run.
        this.numberChannel = numberChannel;
        invalidateAll();
    }

    @Override
    public void setNumberAlarm(@Nullable androidx.databinding.ObservableField<Integer> numberAlarm) {
        this.numberAlarm = numberAlarm;
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            // Any change on either registered observable sets the one dirty bit, and returning
            // true makes ViewDataBinding schedule a new pass.
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before reading, so a change that arrives during the pass sets the flag again
            // and causes another pass.
            mDirtyFlags = 0;
        }
        // Re-registers slots 0 and 1 with the current observables, dropping the listener on any
        // observable replaced since the last pass; a null observable just removes it.
        updateRegistration(0, numberChannel);
        updateRegistration(1, numberAlarm);
        Integer channel = numberChannel == null ? null : (Integer) numberChannel.get();
        Integer alarm = numberAlarm == null ? null : (Integer) numberAlarm.get();
        com.galrafen.yun.bean.GB28181ParameterBean b = parameterBean;
        // Both channels follow the same rules. For example, numberChannel holding 2 with a
        // four-entry channel list shows 3, plus the level and ID of entry 2.
        show(channel, b == null ? null : b.getChanInfo(), videoChannel, videoChannelLevelText, videoChannelNumberText);
        show(alarm, b == null ? null : b.getAlarmInfo(), alarmChannel, alarmLevelText, alarmNumberText);
    }

    /** The channel's number (counted from 1), level and ID. */
    private static void show(Integer i, java.util.List<com.galrafen.yun.bean.GB28181ParameterBean.InfoBean> list, android.widget.TextView number,
                             android.widget.TextView level, android.widget.TextView id) {
        // A null index, from a null observable or a null value, leaves all three views as they
        // were.
        if (i == null) return;
        number.setText(String.valueOf(i + 1));
        // The bounds check covers indices past the list and below 0. Index 5 with four entries, or
        // -1, shows empty level and ID, while the number still shows 6 or 0.
        com.galrafen.yun.bean.GB28181ParameterBean.InfoBean info = list != null && i >= 0 && i < list.size() ? list.get(i) : null;
        level.setText(info == null ? "" : String.valueOf(info.level));
        // Level goes through String.valueOf, while the ID is set as the bean holds it; a missing
        // entry or a null chanID gives empty text.
        id.setText(info == null || info.chanID == null ? "" : info.chanID);
    }
}
