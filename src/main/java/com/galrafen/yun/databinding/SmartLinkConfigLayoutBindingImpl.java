package com.galrafen.yun.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;

/**
 * Finds the views of R.layout.smart_link_config_layout by id and the root by its tag; the layout binds no expressions, so the
 * variables are only kept for the screen.
 */
public class SmartLinkConfigLayoutBindingImpl extends SmartLinkConfigLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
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
    private long mDirtyFlags = -1L;

    public SmartLinkConfigLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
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
        this.mArmingTime = armingTime;
    }

    @Override
    public void setEnableSwitch(@Nullable androidx.databinding.ObservableField<Integer> enableSwitch) {
        this.mEnableSwitch = enableSwitch;
        notifyPropertyChanged(70);
    }

    @Override
    public void setLightDuration(@Nullable androidx.databinding.ObservableField<String> lightDuration) {
        this.mLightDuration = lightDuration;
    }

    @Override
    public void setNumberNroadcasts(@Nullable androidx.databinding.ObservableField<String> numberNroadcasts) {
        this.mNumberNroadcasts = numberNroadcasts;
    }

    @Override
    public void setPromptVoice(@Nullable androidx.databinding.ObservableField<Integer> promptVoice) {
        this.mPromptVoice = promptVoice;
    }

    @Override
    public void setPtzEnableSwitch(@Nullable androidx.databinding.ObservableField<Integer> ptzEnableSwitch) {
        this.mPtzEnableSwitch = ptzEnableSwitch;
        notifyPropertyChanged(150);
    }

    @Override
    public void setPtzNumber(@Nullable androidx.databinding.ObservableField<String> ptzNumber) {
        this.mPtzNumber = ptzNumber;
    }

    @Override
    public void setType(@Nullable androidx.databinding.ObservableField<Integer> type) {
        this.mType = type;
        notifyPropertyChanged(250);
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
    }
}
