/*
 * Updates the drive settings views from a DriveSetBean by recording changed inputs as bits in
 * mDirtyFlags and then refreshing only the views those bits feed. setBean and onChangeBean set
 * bits under the instance lock, and requestRebind schedules a pass. executeBindings zeroes the
 * flags under that same lock before it reads the bean. Bit 1 is a new bean or field id 0, bits 2,
 * 4 and 8 come from bean field ids 69, 68 and 63, and bit 16 comes from invalidateAll. Light and
 * audio pick switch images for two ImageViews, and duration drives both the mic text and the seek
 * bar.
 */
package com.galrafen.yun.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.galrafen.yun.R;
import com.galrafen.yun.bean.DriveSetBean;
import com.galrafen.yun.util.PlayLayoutUtils;
import com.galrafen.yun.view.TitleViewForStandard;

public class I8hDriveSetLayoutBindingImpl extends I8hDriveSetLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps view ids in the layout to slots 5 to 9 of the array that mapBindings fills; the private
     * constructor reads the slots back by the same indexes.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    private final ImageView mboundView1;

    @NonNull
    private final ImageView mboundView2;
    private long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.light_alarm_cl, 6);
        sViewsWithIds.put(R.id.sound_alarm_cl, 7);
        sViewsWithIds.put(R.id.alarm_time_cl, 8);
        sViewsWithIds.put(R.id.mic_tv, 9);
    }

    public I8hDriveSetLayoutBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // mapBindings collects 10 views: the id-mapped ones plus slots 0 to 4, which the private
        // constructor casts to the root, two image views, the second mic text and the seek bar.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 10, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        Drawable drawable;
        SpannableString spannableString;
        Drawable drawable2;
        int duration = 0;
        synchronized (this) {
            // Taking and clearing the flags in one locked step means a change reported during this
            // pass sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        DriveSetBean driveSetBean = this.bean;
        // 31 is the union of all input bits (1, 2, 4, 8, 16); with none set, every value stays
        // null and no view is written below.
        if ((31 & dirtyFlags) != 0) {
            // 19 is 16 | 2 | 1, so the light image refreshes on a full invalidate, a new bean or
            // field id 69. Only an enableLight of exactly 1 shows the open switch; 0, 2 or a null
            // bean show the closed one.
            long lightFlags = dirtyFlags & 19;
            if (lightFlags != 0) {
                int enableLight = driveSetBean != null ? driveSetBean.getEnableLight() : 0;
                boolean lightOn = enableLight == 1;
                if (lightFlags != 0) {
                    dirtyFlags |= lightOn ? 256L : 128L;
                }
                if (lightOn) {
                    drawable2 = getRoot().getContext().getDrawable(R.mipmap.switch_open);
                } else {
                    drawable2 = getRoot().getContext().getDrawable(R.mipmap.switch_close);
                }
            } else {
                drawable2 = null;
            }
            // 21 is 16 | 4 | 1, the same pattern for the audio image, driven by field id 68.
            long audioFlags = dirtyFlags & 21;
            if (audioFlags != 0) {
                int enableAudio = driveSetBean != null ? driveSetBean.getEnableAudio() : 0;
                boolean audioOn = enableAudio == 1;
                if (audioFlags != 0) {
                    dirtyFlags |= audioOn ? 64L : 32L;
                }
                Context context = getRoot().getContext();
                if (audioOn) {
                    drawable = context.getDrawable(R.mipmap.switch_open);
                } else {
                    drawable = context.getDrawable(R.mipmap.switch_close);
                }
            } else {
                drawable = null;
            }
            // 25 is 16 | 8 | 1, and duration falls back to 0 for a null bean. For example, a
            // duration of 30 sets the seek bar progress to 30, and PlayLayoutUtils receives 30
            // together with the fixed 60 to build the mic text.
            if ((dirtyFlags & 25) != 0) {
                duration = driveSetBean != null ? driveSetBean.getDuration() : 0;
                spannableString = PlayLayoutUtils.seekbarTextColor(Integer.valueOf(duration), 60);
            } else {
                spannableString = null;
            }
        } else {
            drawable = null;
            spannableString = null;
            drawable2 = null;
        }
        // The write masks repeat the compute masks, so a view is set only when its value was
        // computed in this pass, and a null from a skipped branch never reaches it.
        if ((dirtyFlags & 19) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView1, drawable2);
        }
        if ((dirtyFlags & 21) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView2, drawable);
        }
        if ((dirtyFlags & 25) != 0) {
            TextViewBindingAdapter.setText(this.micTv2, spannableString);
            SeekBarBindingAdapter.setProgress(this.seekbarMic, duration);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit counts as pending, including the all-ones value from the
            // constructor.
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: bit 16 alone is enough, since every compute mask includes
            // it.
            this.mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the bean, is registered, so any other slot reports no change.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeBean((DriveSetBean) object, fieldId);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object value) {
        // 29 is the id this binding accepts for the bean; other ids return false so the caller
        // knows the variable is not in this layout.
        if (29 != variableId) {
            return false;
        }
        setBean((DriveSetBean) value);
        return true;
    }

    private I8hDriveSetLayoutBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (ConstraintLayout) bindings[8], (ConstraintLayout) bindings[6], (TextView) bindings[9], (TextView) bindings[3], (ConstraintLayout) bindings[0], (SeekBar) bindings[4], (ConstraintLayout) bindings[7], (TitleViewForStandard) bindings[5]);
        // Set to all ones before invalidateAll, which then replaces the value with 16.
        this.mDirtyFlags = -1L;
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.micTv2.setTag(null);
        this.root.setTag(null);
        this.seekbarMic.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    private boolean onChangeBean(DriveSetBean driveSetBean, int fieldId) {
        // Field id 0 sets bit 1, which every mask includes, so it refreshes all three outputs; an
        // unknown field id returns false and leaves the flags unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 69) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == 68) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else if (fieldId != 63) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
    }

    @Override // com.galrafen.yun.databinding.I8hDriveSetLayoutBinding
    public void setBean(@Nullable DriveSetBean driveSetBean) {
        // Registering in slot 0 before storing moves the change listener onto the new bean, so its
        // later property changes reach onFieldChange.
        updateRegistration(0, driveSetBean);
        this.bean = driveSetBean;
        synchronized (this) {
            // Bit 1 refreshes every output, since the whole bean may differ.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(29);
        requestRebind();
    }
}
