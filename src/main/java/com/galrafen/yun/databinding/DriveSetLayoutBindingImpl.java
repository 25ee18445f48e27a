/*
 * Binds a DriveSetBean to a drive-settings layout. Two ImageViews get an open or closed switch
 * background from the bean's enableLight and enableAudio values, and a TextView and a SeekBar show
 * its duration. setBean, or a property change on the observed bean, sets bits in mDirtyFlags and
 * requests a rebind. executeBindings then takes and clears those bits under the lock and rewrites
 * only the views whose bits are set. The constructor maps the inflated views into a ten-slot
 * array, clears their tags and calls invalidateAll, so the first pass writes every view.
 */
package com.galrafen.yun.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrafen.yun.R;

public class DriveSetLayoutBindingImpl extends DriveSetLayoutBinding  {

    /**
     * No included layouts exist, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 5 to 9 of the bindings array are filled by looking up these ids; the bound views in
     * slots 0 to 4 are not listed here.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.light_alarm_cl, 6);
        sViewsWithIds.put(R.id.sound_alarm_cl, 7);
        sViewsWithIds.put(R.id.alarm_time_cl, 8);
        sViewsWithIds.put(R.id.mic_tv, 9);
    }
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;

    public DriveSetLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 10 slots, and each index must match a cast in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DriveSetLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's order, not slot order: slot 8
        // (alarm_time_cl) goes first, and slot 0, the root layout, goes fifth.
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.SeekBar) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.galrafen.yun.view.TitleViewForStandard) bindings[5]
            );
        // The two switch images get no public field because only executeBindings writes them.
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.micTv2.setTag(null);
        this.root.setTag(null);
        this.seekbarMic.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned, so the first pass fills all views even before any
        // bean is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is set only here, and every mask tested in executeBindings (0x1f, 0x13,
                // 0x19, 0x15) includes it, so all three view groups refresh.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than 29 returns false, telling the caller this layout has no such variable.
        boolean variableSet = true;
        // 29 is the id of the bean variable
        if (29 == variableId) {
            setBean((com.galrafen.yun.bean.DriveSetBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.galrafen.yun.bean.DriveSetBean Bean) {
        // Observes the bean as local field 0, so its property changes reach onFieldChange with
        // localFieldId 0.
        updateRegistration(0, Bean);
        this.mBean = Bean;
        synchronized(this) {
            // Bit 0x1 is part of every group mask, so a new bean refreshes all views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBean((com.galrafen.yun.bean.DriveSetBean) object, fieldId);
        }
        return false;
    }
    /**
     * Each property id sets its own bit (whole bean 0x1, enableLight 0x2, enableAudio 0x4,
     * duration 0x8); true requests a rebind, and any other id changes nothing.
     */
    private boolean onChangeBean(com.galrafen.yun.bean.DriveSetBean Bean, int fieldId) {
        // whole bean
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // bean.enableLight
        else if (fieldId == 69) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // bean.enableAudio
        else if (fieldId == 68) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // bean.duration
        else if (fieldId == 63) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a change during this pass sets a fresh
        // bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // One local read keeps every group on the same bean even if setBean runs meanwhile.
        com.galrafen.yun.bean.DriveSetBean bean = mBean;
        boolean beanEnableAudioInt1IntEnable = false;
        boolean beanEnableLightInt1IntEnable = false;
        // These defaults apply when the bean is null: both switches show closed and the SeekBar
        // progress becomes 0.
        int beanDuration = 0;
        android.graphics.drawable.Drawable enableAudioBoolean = null;
        android.text.SpannableString seekbarTextColorJavaLangIntegerBeanDurationInt60J = null;
        int beanEnableAudio = 0;
        android.graphics.drawable.Drawable enableLightBoolean = null;
        int beanEnableLight = 0;

        if ((dirtyFlags & 0x1fL) != 0) {

            // The light switch refreshes when the bean (0x1), enableLight (0x2) or invalidateAll
            // (0x10) is dirty; only a value of exactly 1 shows switch_open.
            if((dirtyFlags & 0x13L) != 0) {

                    if (bean != null) {
                        // read bean.enableLight
                        beanEnableLight = bean.getEnableLight();
                    }


                    // read bean.enableLight == 1
                    beanEnableLightInt1IntEnable = (beanEnableLight) == (1);
                if((dirtyFlags & 0x13L) != 0) {
                    if(beanEnableLightInt1IntEnable) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // switch image for bean.enableLight
                    enableLightBoolean = beanEnableLightInt1IntEnable ? getRoot().getContext().getDrawable(R.mipmap.switch_open) : getRoot().getContext().getDrawable(R.mipmap.switch_close);
            }
            // 0x19 is bean, duration (0x8) and invalidateAll; a change to enableAudio alone (0x4)
            // skips this block. seekbarTextColor gets the duration and 60, and its result becomes
            // the micTv2 text.
            if((dirtyFlags & 0x19L) != 0) {



                    if (bean != null) {
                        // read bean.duration
                        beanDuration = bean.getDuration();
                    }


                    // read PlayLayoutUtils.seekbarTextColor(bean.duration, 60)
                    seekbarTextColorJavaLangIntegerBeanDurationInt60J = com.galrafen.yun.util.PlayLayoutUtils.seekbarTextColor(beanDuration, 60);
            }
            // 0x15 is bean, enableAudio (0x4) and invalidateAll.
            if((dirtyFlags & 0x15L) != 0) {



                    if (bean != null) {
                        // read bean.enableAudio
                        beanEnableAudio = bean.getEnableAudio();
                    }


                    // read bean.enableAudio == 1
                    beanEnableAudioInt1IntEnable = (beanEnableAudio) == (1);
                if((dirtyFlags & 0x15L) != 0) {
                    if(beanEnableAudioInt1IntEnable) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // switch image for bean.enableAudio
                    enableAudioBoolean = beanEnableAudioInt1IntEnable ? getRoot().getContext().getDrawable(R.mipmap.switch_open) : getRoot().getContext().getDrawable(R.mipmap.switch_close);
            }
        }
        // Each view write uses the same mask that computed its value, so a value left at its
        // default is never applied by mistake.
        if ((dirtyFlags & 0x13L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, enableLightBoolean);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView2, enableAudioBoolean);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.micTv2, seekbarTextColorJavaLangIntegerBeanDurationInt60J);
            // The text and the progress come from one duration read, so they stay in step.
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.seekbarMic, beanDuration);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
