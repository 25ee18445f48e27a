/*
 * Binds the smart link config layout. mapBindings fills 28 slots: twenty named views go to the
 * base class, slot 0 is the root, and slots 21 to 27 become the value views of the rows. Every
 * setter stores an observable holder and calls invalidateAll, which sets the single dirty bit and
 * asks for a rebind. executeBindings then registers all eight holders, so a later change inside
 * any of them also triggers a rebind, and redraws the rows from their current values. A missing
 * holder or value reads as 0 or as an empty string.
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
 * Finds the views of R.layout.smart_link_config_layout by id and the root by its tag; the rows of the linkage kind are shown
 * with their values and switches.
 */
public class SmartLinkConfigLayoutBindingImpl extends SmartLinkConfigLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 20 follow the order of the base constructor's parameters; the root takes slot
        // 0, and the seven value views, which are not in this table, take slots 21 to 27.
        sViewsWithIds.put(R.id.alarm_output, 1);
        sViewsWithIds.put(R.id.arm_time, 2);
        sViewsWithIds.put(R.id.audition, 3);
        sViewsWithIds.put(R.id.fl, 4);
        sViewsWithIds.put(R.id.gl1, 5);
        sViewsWithIds.put(R.id.gl2, 6);
        sViewsWithIds.put(R.id.gl3, 7);
        sViewsWithIds.put(R.id.gl4, 8);
        sViewsWithIds.put(R.id.gl5, 9);
        sViewsWithIds.put(R.id.gl6, 10);
        sViewsWithIds.put(R.id.gl7, 11);
        sViewsWithIds.put(R.id.light_duration, 12);
        sViewsWithIds.put(R.id.link_enble, 13);
        sViewsWithIds.put(R.id.number_broadcasts, 14);
        sViewsWithIds.put(R.id.prompt_voice, 15);
        sViewsWithIds.put(R.id.ptz_enble, 16);
        sViewsWithIds.put(R.id.ptz_number, 17);
        sViewsWithIds.put(R.id.rv, 18);
        sViewsWithIds.put(R.id.str, 19);
        sViewsWithIds.put(R.id.title, 20);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /** The enable switch, arming time, prompt voice, broadcasts, light duration, preset switch and preset number values. */
    private View[] views;
    private long mDirtyFlags = -1L;

    public SmartLinkConfigLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }

    private SmartLinkConfigLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (android.widget.FrameLayout) bindings[4]
                , (androidx.constraintlayout.widget.Guideline) bindings[5]
                , (androidx.constraintlayout.widget.Guideline) bindings[6]
                , (androidx.constraintlayout.widget.Guideline) bindings[7]
                , (androidx.constraintlayout.widget.Guideline) bindings[8]
                , (androidx.constraintlayout.widget.Guideline) bindings[9]
                , (androidx.constraintlayout.widget.Guideline) bindings[10]
                , (androidx.constraintlayout.widget.Guideline) bindings[11]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
                , (androidx.recyclerview.widget.RecyclerView) bindings[18]
                , (android.widget.TextView) bindings[19]
                , (com.galrafen.yun.view.TitleViewForStandard) bindings[20]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The seven value views are copied in the order the field comment lists, and
        // executeBindings relies on that order: index 0 and index 5 get switch images, and the
        // others are cast to TextView. Each view's tag is cleared once the view has been found.
        this.views = new View[7];
        for (int i = 0; i < 7; i++) {
            views[i] = (View) bindings[21 + i];
            views[i].setTag(null);
        }
        setRootTag(root);
        // Setting the dirty bit here makes the first frame bind the rows even if no setter is ever
        // called.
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
        // Only three ids are routed here: 70 goes to setEnableSwitch, 150 to setPtzEnableSwitch
        // and 250 to setType. Any other id returns false, so the remaining holders can be set only
        // through their own setters.
        if (70 == variableId) {
            setEnableSwitch((androidx.databinding.ObservableField<Integer>) variable);
        }
        else if (150 == variableId) {
            setPtzEnableSwitch((androidx.databinding.ObservableField<Integer>) variable);
        }
        else if (250 == variableId) {
            setType((androidx.databinding.ObservableField<Integer>) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setArmingTime(@Nullable androidx.databinding.ObservableField<Integer> armingTime) {
        // Storing a holder redraws the whole layout through the single dirty bit; unlike the three
        // setters routed through setVariable, this one sends no property change.
        this.mArmingTime = armingTime;
        invalidateAll();
    }

    @Override
    public void setEnableSwitch(@Nullable androidx.databinding.ObservableField<Integer> enableSwitch) {
        this.mEnableSwitch = enableSwitch;
        invalidateAll();
        // Notifies listeners under the same id that setVariable uses to reach this setter.
        notifyPropertyChanged(70);
    }

    @Override
    public void setLightDuration(@Nullable androidx.databinding.ObservableField<String> lightDuration) {
        this.mLightDuration = lightDuration;
        invalidateAll();
    }

    @Override
    public void setNumberNroadcasts(@Nullable androidx.databinding.ObservableField<String> numberNroadcasts) {
        this.mNumberNroadcasts = numberNroadcasts;
        invalidateAll();
    }

    @Override
    public void setPromptVoice(@Nullable androidx.databinding.ObservableField<Integer> promptVoice) {
        this.mPromptVoice = promptVoice;
        invalidateAll();
    }

    @Override
    public void setPtzEnableSwitch(@Nullable androidx.databinding.ObservableField<Integer> ptzEnableSwitch) {
        this.mPtzEnableSwitch = ptzEnableSwitch;
        invalidateAll();
        notifyPropertyChanged(150);
    }

    @Override
    public void setPtzNumber(@Nullable androidx.databinding.ObservableField<String> ptzNumber) {
        this.mPtzNumber = ptzNumber;
        invalidateAll();
    }

    @Override
    public void setType(@Nullable androidx.databinding.ObservableField<Integer> type) {
        this.mType = type;
        invalidateAll();
        notifyPropertyChanged(250);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            // A change in any registered holder, whatever its id, sets the one dirty bit and
            // returns true, which tells the base class to schedule a rebind of every row.
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are cleared before the values are read, so a change that arrives during
            // the redraw marks the binding dirty again instead of being lost.
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<?>[] fields = {mArmingTime, mEnableSwitch, mLightDuration, mNumberNroadcasts, mPromptVoice, mPtzEnableSwitch, mPtzNumber, mType};
        for (int i = 0; i < fields.length; i++) {
            // Each holder is registered under its index in this array, 0 for arming time up to 7
            // for type, so onFieldChange fires when any of the stored holders changes its value.
            updateRegistration(i, fields[i]);
        }
        // the rows of the linkage kind: 0 general (preset, alarm output), 1 sound, 2 light
        int type = number(mType);
        // With type 1, the enable, prompt voice, audition and broadcasts rows show; type 2 shows
        // the enable and light duration rows. Type 0, which is also used when the holder or its
        // value is null, shows only the two ptz rows; any other value, such as 3, leaves just the
        // enable row.
        linkEnble.setVisibility(type != 0 ? View.VISIBLE : View.GONE);
        promptVoice.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        audition.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        numberBroadcasts.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        lightDuration.setVisibility(type == 2 ? View.VISIBLE : View.GONE);
        ptzEnble.setVisibility(type == 0 ? View.VISIBLE : View.GONE);
        ptzNumber.setVisibility(type == 0 ? View.VISIBLE : View.GONE);
        android.content.res.Resources res = getRoot().getResources();
        // Only a value of exactly 1 picks the open switch image; 0, null or any other number shows
        // the switch closed.
        views[0].setBackgroundResource(number(mEnableSwitch) == 1 ? R.mipmap.switch_open : R.mipmap.switch_close);
        views[5].setBackgroundResource(number(mPtzEnableSwitch) == 1 ? R.mipmap.switch_open : R.mipmap.switch_close);
        // Arming time 1 to 3 picks from these strings one-based, so 2 gives alarm_config_string14.
        // A value of 0, a missing value or anything above 3 leaves the text empty, which also
        // keeps the array index in range.
        int[] modes = {R.string.alarm_config_string13, R.string.alarm_config_string14, R.string.alarm_config_string15};
        // Prompt voice 0, or a missing one, shows the default string, and any other value shows
        // the custom one; the three remaining texts are copied as given and are empty when
        // missing.
        int mode = number(mArmingTime);
        ((android.widget.TextView) views[1]).setText(mode >= 1 && mode <= 3 ? res.getString(modes[mode - 1]) : "");
        ((android.widget.TextView) views[2]).setText(res.getString(number(mPromptVoice) == 0 ? R.string.default_str : R.string.user_custom));
        ((android.widget.TextView) views[3]).setText(text(mNumberNroadcasts));
        ((android.widget.TextView) views[4]).setText(text(mLightDuration));
        ((android.widget.TextView) views[6]).setText(text(mPtzNumber));
    }

    /**
     * Unboxes a holder's value, mapping a null holder or a null value to 0 so that the comparisons
     * in executeBindings never unbox null.
     */
    private static int number(androidx.databinding.ObservableField<Integer> field) {
        return field == null || field.get() == null ? 0 : field.get();
    }

    /**
     * Same rule for text: a null holder or a null value becomes an empty string.
     */
    private static String text(androidx.databinding.ObservableField<String> field) {
        return field == null || field.get() == null ? "" : field.get();
    }
}
