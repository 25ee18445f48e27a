/*
 * Connects a light-board configuration screen to eleven bindable values: ten ObservableFields and
 * one DeviceInfoBean. Each setter stores its value, listens to it in a numbered slot and sets the
 * matching bit of mDirtyFlags. A later change reported through onFieldChange sets that same bit.
 * When the binding runs, executeBindings takes and clears the flags under the lock. It converts
 * only the dirty values into text, progress and visibility through LightingConfigFragmentUtil and
 * PlayLayoutUtils, then writes them to the views. Values used by several outputs, such as
 * lightswitch, type and bean, fan out to every view that depends on them.
 */
package com.galrafen.yun.databinding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galrafen.yun.R;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.util.LightingConfigFragmentUtil;
import com.galrafen.yun.util.PlayLayoutUtils;
import com.galrafen.yun.view.NewMediaPlayLayout;
import com.galrafen.yun.view.TitleViewForStandard;

/**
 * Covers the casts from Object to generic ObservableField types in setVariable and onFieldChange.
 * A caller must pass the type each id expects, or a ClassCastException follows.
 */
@SuppressWarnings("unchecked")
public class DeviceLightBoardConfigLayoutBindingImpl extends DeviceLightBoardConfigLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because this layout includes no other bound layouts, so mapBindings has none to
        // resolve.
        sIncludes = null;
        // Puts views that are found by id into slots 15 to 30 of the bindings array. Slots 0 to 14
        // are filled from the tags of bound views instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 15);
        sViewsWithIds.put(R.id.video, 16);
        sViewsWithIds.put(R.id.im, 17);
        sViewsWithIds.put(R.id.v2, 18);
        sViewsWithIds.put(R.id.start_tv2, 19);
        sViewsWithIds.put(R.id.stop_tv2, 20);
        sViewsWithIds.put(R.id.light_model_cl, 21);
        sViewsWithIds.put(R.id.light_model_im, 22);
        sViewsWithIds.put(R.id.light_open_cl, 23);
        sViewsWithIds.put(R.id.light_open_im, 24);
        sViewsWithIds.put(R.id.v1, 25);
        sViewsWithIds.put(R.id.start_tv1, 26);
        sViewsWithIds.put(R.id.stop_tv1, 27);
        sViewsWithIds.put(R.id.contrast_tv, 28);
        sViewsWithIds.put(R.id.sure, 29);
        sViewsWithIds.put(R.id.fl, 30);
    }
    /**
     * Slot 0 of the bindings array. Its tag is cleared in the constructor like the other bound
     * views.
     */
    @NonNull
    private final ConstraintLayout rootView;

    public DeviceLightBoardConfigLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Scans the inflated tree once into a 31-element array, slots 0 to 30, and hands it to the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private DeviceLightBoardConfigLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads a fixed slot, so this order must match the base-class constructor's
        // parameter order. Swapping two entries would put a view in the wrong field or throw
        // ClassCastException.
        super(bindingComponent, root
            , (AppCompatTextView) bindings[28]
            , (AppCompatTextView) bindings[13]
            , (FrameLayout) bindings[30]
            , (AppCompatImageView) bindings[17]
            , (ConstraintLayout) bindings[2]
            , (ConstraintLayout) bindings[12]
            , (ConstraintLayout) bindings[21]
            , (AppCompatTextView) bindings[22]
            , (AppCompatTextView) bindings[7]
            , (ConstraintLayout) bindings[23]
            , (AppCompatTextView) bindings[24]
            , (AppCompatTextView) bindings[8]
            , (SeekBar) bindings[14]
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[10]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[26]
            , (AppCompatTextView) bindings[19]
            , (AppCompatTextView) bindings[11]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[27]
            , (AppCompatTextView) bindings[20]
            , (AppCompatTextView) bindings[29]
            , (ConstraintLayout) bindings[9]
            , (ConstraintLayout) bindings[4]
            , (TitleViewForStandard) bindings[15]
            , (AppCompatTextView) bindings[3]
            , (View) bindings[25]
            , (View) bindings[18]
            , (NewMediaPlayLayout) bindings[16]
            );
        // Clears the tags that mapBindings used to find bound views; they are not needed once the
        // array is built.
        this.contrastTv2.setTag(null);
        this.lightDayCl.setTag(null);
        this.lightLuminance.setTag(null);
        this.lightModelTv.setTag(null);
        this.lightOpenTv.setTag(null);
        this.rootView = (ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        this.seekbarLightLuminance.setTag(null);
        this.speed.setTag(null);
        this.start1.setTag(null);
        this.start2.setTag(null);
        this.stop1.setTag(null);
        this.stop2.setTag(null);
        this.time1.setTag(null);
        this.time2.setTag(null);
        this.tv.setTag(null);
        // Tags the root with this binding so a later lookup on the same view returns this
        // instance.
        setRootTag(root);
        // Marks everything dirty so the first pass writes every view, even if no variable has been
        // set yet. Unset variables are then read as null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x800 alone is enough because every mask tested in
                // executeBindings includes it.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own flags are checked, since the layout has no included bindings
        // whose pending state would also count.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by variable id. An id not handled here changes nothing and returns false, so
        // a caller setting variables generically can tell it was ignored.
        boolean variableSet = true;
        if (108 == variableId) {
            setLightswitch((ObservableField<Integer>) variable);
        }
        else if (211 == variableId) {
            setStartdaytime((ObservableField<Integer>) variable);
        }
        else if (120 == variableId) {
            setModle((ObservableField<String>) variable);
        }
        else if (110 == variableId) {
            setLuminance((ObservableField<Integer>) variable);
        }
        else if (212 == variableId) {
            setStarttime((ObservableField<Integer>) variable);
        }
        else if (250 == variableId) {
            setType((ObservableField<Integer>) variable);
        }
        else if (74 == variableId) {
            setEnddayTime((ObservableField<Integer>) variable);
        }
        else if (73 == variableId) {
            setEndTime((ObservableField<Integer>) variable);
        }
        else if (55 == variableId) {
            setDaylight((ObservableField<Integer>) variable);
        }
        else if (203 == variableId) {
            setSpeed((ObservableField<Integer>) variable);
        }
        else if (29 == variableId) {
            setBean((DeviceInfoBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLightswitch(@Nullable ObservableField<Integer> Lightswitch) {
        // Slot 0 must match case 0 in onFieldChange and dirty bit 0x1. updateRegistration stops
        // listening to whatever field held that slot before and starts listening to the new one.
        updateRegistration(0, Lightswitch);
        this.lightswitch = Lightswitch;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged lets observers of this binding see that the variable was swapped.
        // requestRebind then schedules the view update.
        notifyPropertyChanged(108);
        super.requestRebind();
    }
    @Override
    public void setStartdaytime(@Nullable ObservableField<Integer> Startdaytime) {
        updateRegistration(1, Startdaytime);
        this.startdaytime = Startdaytime;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(211);
        super.requestRebind();
    }
    @Override
    public void setModle(@Nullable ObservableField<String> Modle) {
        updateRegistration(2, Modle);
        this.modle = Modle;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(120);
        super.requestRebind();
    }
    @Override
    public void setLuminance(@Nullable ObservableField<Integer> Luminance) {
        updateRegistration(3, Luminance);
        this.luminance = Luminance;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }
    @Override
    public void setStarttime(@Nullable ObservableField<Integer> Starttime) {
        updateRegistration(4, Starttime);
        this.starttime = Starttime;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(212);
        super.requestRebind();
    }
    @Override
    public void setType(@Nullable ObservableField<Integer> Type) {
        updateRegistration(5, Type);
        this.type = Type;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(250);
        super.requestRebind();
    }
    @Override
    public void setEnddayTime(@Nullable ObservableField<Integer> EnddayTime) {
        updateRegistration(6, EnddayTime);
        this.enddayTime = EnddayTime;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }
    @Override
    public void setEndTime(@Nullable ObservableField<Integer> EndTime) {
        updateRegistration(7, EndTime);
        this.endTime = EndTime;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }
    @Override
    public void setDaylight(@Nullable ObservableField<Integer> Daylight) {
        updateRegistration(8, Daylight);
        this.daylight = Daylight;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }
    @Override
    public void setSpeed(@Nullable ObservableField<Integer> Speed) {
        // Slot 9, bit 0x200. The value is stored in speedValue because speed is the TextView field
        // that displays it.
        updateRegistration(9, Speed);
        this.speedValue = Speed;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(203);
        super.requestRebind();
    }
    @Override
    public void setBean(@Nullable DeviceInfoBean Bean) {
        // Slot 10, bit 0x400. The bean is observed as a whole, so a change it reports rebinds
        // every output that reads bean.
        updateRegistration(10, Bean);
        this.bean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration, and case n corresponds to dirty
        // bit 1 << n. For example, case 4 (starttime) sets 0x10.
        switch (localFieldId) {
            case 0 :
                return onChangeLightswitch((ObservableField<Integer>) object, fieldId);
            case 1 :
                return onChangeStartdaytime((ObservableField<Integer>) object, fieldId);
            case 2 :
                return onChangeModle((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeLuminance((ObservableField<Integer>) object, fieldId);
            case 4 :
                return onChangeStarttime((ObservableField<Integer>) object, fieldId);
            case 5 :
                return onChangeType((ObservableField<Integer>) object, fieldId);
            case 6 :
                return onChangeEnddayTime((ObservableField<Integer>) object, fieldId);
            case 7 :
                return onChangeEndTime((ObservableField<Integer>) object, fieldId);
            case 8 :
                return onChangeDaylight((ObservableField<Integer>) object, fieldId);
            case 9 :
                return onChangeSpeed((ObservableField<Integer>) object, fieldId);
            case 10 :
                return onChangeBean((DeviceInfoBean) object, fieldId);
        }
        // An unknown slot reports no change, so nothing is rebound.
        return false;
    }
    private boolean onChangeLightswitch(ObservableField<Integer> Lightswitch, int fieldId) {
        // Only field id 0, the id ObservableField.set reports, marks the value dirty. Returning
        // true tells the caller that a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStartdaytime(ObservableField<Integer> Startdaytime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModle(ObservableField<String> Modle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLuminance(ObservableField<Integer> Luminance, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStarttime(ObservableField<Integer> Starttime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeType(ObservableField<Integer> Type, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEnddayTime(ObservableField<Integer> EnddayTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEndTime(ObservableField<Integer> EndTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDaylight(ObservableField<Integer> Daylight, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSpeed(ObservableField<Integer> Speed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBean(DeviceInfoBean Bean, int fieldId) {
        // For the bean, notices carrying a property id other than 0 are ignored and trigger no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under one lock means a change that arrives while views are
        // being written sets fresh bits and schedules its own pass, instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads each field once into a local, so a setter called during this pass cannot change
        // the values this pass uses.
        ObservableField<Integer> lightswitch = this.lightswitch;
        ObservableField<Integer> startdaytime = this.startdaytime;
        ObservableField<String> modle = this.modle;
        ObservableField<Integer> luminance = this.luminance;
        ObservableField<Integer> starttime = this.starttime;
        ObservableField<Integer> type = this.type;
        ObservableField<Integer> enddayTime = this.enddayTime;
        ObservableField<Integer> endTime = this.endTime;
        ObservableField<Integer> daylight = this.daylight;
        ObservableField<Integer> speedValue = this.speedValue;
        DeviceInfoBean bean = this.bean;

        int lightDayVisibility = 0;
        int luminanceVisibility;
        int time1Visibility;
        int typeValue;
        // 0xc21 covers the full-rebind bit plus lightswitch, type and bean. Every value computed
        // in this block depends on one of them.
        if ((dirtyFlags & 0xc21L) != 0) {
            if ((dirtyFlags & 0x801L) != 0) {
                // read lightswitch.get()
                int lightswitchValue = safeUnbox(lightswitch != null ? lightswitch.get() : null);
                boolean lightswitchIsThree = lightswitchValue == 3;
                boolean lightswitchIsZero = lightswitchValue == 0;
                if ((dirtyFlags & 0x801L) != 0) {
                    dirtyFlags |= lightswitchIsThree ? 0x8000L : 0x4000L;
                }
                if ((dirtyFlags & 0x801L) != 0) {
                    dirtyFlags |= lightswitchIsZero ? 0x80000L : 0x40000L;
                }
                time1Visibility = lightswitchIsThree ? View.VISIBLE : View.GONE;
                luminanceVisibility = lightswitchIsZero ? View.GONE : View.VISIBLE;
            } else {
                time1Visibility = 0;
                luminanceVisibility = 0;
            }
            // type is read when either type or bean changed, because showDayLight below takes
            // both.
            if ((dirtyFlags & 0xc20L) != 0) {
                // read type.get()
                typeValue = safeUnbox(type != null ? type.get() : null);
            } else {
                typeValue = 0;
            }
        } else {
            typeValue = 0;
            luminanceVisibility = 0;
            time1Visibility = 0;
        }

        // Each text is computed only when its own bit or the full bit is set. Otherwise the local
        // stays null, and the matching setText below is skipped by the same mask.
        String startdaytimeText = (dirtyFlags & 0x802L) != 0 ? LightingConfigFragmentUtil.time(startdaytime) : null;
        String modleText = (dirtyFlags & 0x804L) != 0 ? LightingConfigFragmentUtil.dayLightMode(modle) : null;
        SpannableString luminanceText;
        int luminanceValue;
        // One luminance value drives both the videoColor text and the seek bar progress, so the
        // two stay in step. A null luminance gives progress 0.
        if ((dirtyFlags & 0x808L) != 0) {
            luminanceText = LightingConfigFragmentUtil.videoColor(luminance);
            // read luminance.get()
            luminanceValue = safeUnbox(luminance != null ? luminance.get() : null);
        } else {
            luminanceText = null;
            luminanceValue = 0;
        }
        String starttimeText = (dirtyFlags & 0x810L) != 0 ? LightingConfigFragmentUtil.time(starttime) : null;
        String enddayTimeText = (dirtyFlags & 0x840L) != 0 ? LightingConfigFragmentUtil.time(enddayTime) : null;
        String endTimeText = (dirtyFlags & 0x880L) != 0 ? LightingConfigFragmentUtil.time(endTime) : null;
        // Set when the full bit, bean or daylight is dirty. The time2 visibility below depends on
        // it.
        long daylightOrBeanDirty = dirtyFlags & 0xd00L;
        // The daylight text depends only on daylight (0x100) or the full bit, not on bean.
        String daylightText = daylightOrBeanDirty != 0 && (dirtyFlags & 0x900L) != 0
                ? LightingConfigFragmentUtil.dayLight(daylight) : null;
        // The Integer is passed without unboxing, so a null speed reaches calculateInternetSpeed
        // as null.
        String speedText = (dirtyFlags & 0xa00L) != 0
                ? PlayLayoutUtils.calculateInternetSpeed(speedValue != null ? speedValue.get() : null) : null;

        int time2Visibility;
        String lightOpenText;
        // 0xd21 is the union of the masks used inside: daylight or bean for time2, type or bean
        // for the day row, and lightswitch, type or bean for the switch text.
        if ((dirtyFlags & 0xd21L) != 0) {
            if (daylightOrBeanDirty != 0) {
                // A change to daylight alone (0x100) recomputes time2 here but leaves the day row
                // and the switch text untouched.
                boolean dayLightTimeShow = LightingConfigFragmentUtil.dayLightTimeShow(bean, daylight);
                if (daylightOrBeanDirty != 0) {
                    dirtyFlags |= dayLightTimeShow ? 0x20000L : 0x10000L;
                }
                time2Visibility = dayLightTimeShow ? View.VISIBLE : View.GONE;
            } else {
                time2Visibility = 0;
            }
            long typeOrBeanDirty = dirtyFlags & 0xc20L;
            if (typeOrBeanDirty != 0) {
                // Takes the unboxed typeValue, so a null type arrives as 0.
                boolean showDayLight = LightingConfigFragmentUtil.showDayLight(bean, typeValue);
                if (typeOrBeanDirty != 0) {
                    dirtyFlags |= showDayLight ? 0x2000L : 0x1000L;
                }
                // If this branch is skipped, lightDayVisibility keeps 0 (View.VISIBLE). It is then
                // not applied, because the write below uses the same 0xc20 mask.
                lightDayVisibility = showDayLight ? View.VISIBLE : View.GONE;
            }
            // dayLightSwitch receives the ObservableFields themselves rather than their values. It
            // is recomputed when lightswitch, type or bean changes.
            lightOpenText = (dirtyFlags & 0xc21L) != 0
                    ? LightingConfigFragmentUtil.dayLightSwitch(lightswitch, type, bean) : null;
        } else {
            lightOpenText = null;
            lightDayVisibility = 0;
            time2Visibility = 0;
        }

        // Each view write is gated by the same mask that computed its value, so a view is touched
        // only when one of its inputs changed. A mismatched mask would write a null or stale
        // local.
        if ((dirtyFlags & 0x808L) != 0) {
            TextViewBindingAdapter.setText(this.contrastTv2, luminanceText);
            SeekBarBindingAdapter.setProgress(this.seekbarLightLuminance, luminanceValue);
        }
        if ((dirtyFlags & 0xc20L) != 0) {
            this.lightDayCl.setVisibility(lightDayVisibility);
        }
        // Both visibilities come from lightswitch alone, so they share one check.
        if ((dirtyFlags & 0x801L) != 0) {
            this.lightLuminance.setVisibility(luminanceVisibility);
            this.time1.setVisibility(time1Visibility);
        }
        if ((dirtyFlags & 0x804L) != 0) {
            TextViewBindingAdapter.setText(this.lightModelTv, modleText);
        }
        if ((dirtyFlags & 0xc21L) != 0) {
            TextViewBindingAdapter.setText(this.lightOpenTv, lightOpenText);
        }
        if ((dirtyFlags & 0xa00L) != 0) {
            TextViewBindingAdapter.setText(this.speed, speedText);
        }
        if ((dirtyFlags & 0x810L) != 0) {
            TextViewBindingAdapter.setText(this.start1, starttimeText);
        }
        if ((dirtyFlags & 0x802L) != 0) {
            TextViewBindingAdapter.setText(this.start2, startdaytimeText);
        }
        if ((dirtyFlags & 0x880L) != 0) {
            TextViewBindingAdapter.setText(this.stop1, endTimeText);
        }
        if ((dirtyFlags & 0x840L) != 0) {
            TextViewBindingAdapter.setText(this.stop2, enddayTimeText);
        }
        // time2 follows daylight and bean, while the tv text below follows daylight only.
        if ((dirtyFlags & 0xd00L) != 0) {
            this.time2.setVisibility(time2Visibility);
        }
        if ((dirtyFlags & 0x900L) != 0) {
            TextViewBindingAdapter.setText(this.tv, daylightText);
        }
    }
    // bits 0-10 mark the bound variables as changed, bit 11 requests a full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
