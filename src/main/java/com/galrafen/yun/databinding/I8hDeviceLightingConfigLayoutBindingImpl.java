/*
 * Connects eleven ObservableField variables to the lighting configuration screen, turning their
 * values into text, seek bar progress and view visibility through LightingConfigFragmentUtil and
 * PlayLayoutUtils. Each setter or observed field change sets a bit in mDirtyFlags and asks for a
 * rebind. executeBindings() later takes all pending bits at once, computes only the values whose
 * masks match, and then writes only those views. The bit a setter sets, the index it registers
 * under and the case in onFieldChange() must agree, or a change will update the wrong views or
 * none.
 */
package com.galrafen.yun.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;
import com.galrafen.yun.util.LightingConfigFragmentUtil;

/**
 * Binds eleven observable fields to the lighting config layout. Each variable owns one dirty bit,
 * from 0x1 for lightConfigType up to 0x400 for speed. The bit for each setter is 1 shifted left by
 * the index it passes to updateRegistration().
 */
public class I8hDeviceLightingConfigLayoutBindingImpl extends I8hDeviceLightingConfigLayoutBinding  {

    /**
     * Null because this layout has no included layouts that need their own binding objects.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout view ids to slots 15 to 30 of the bindings array, for the views that are
        // only looked up by id, such as the title and the play layout.
        sViewsWithIds = new android.util.SparseIntArray();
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
     * The layout's root ConstraintLayout in slot 0; the base class has no field for it, so this
     * class keeps it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings fills a 31-slot array, slots 0 to 30, with the layout's views; its length must
     * cover the highest slot in sViewsWithIds, which is 30.
     */
    public I8hDeviceLightingConfigLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to the type of the base-class field in the same argument position, so the
     * argument order must match the base constructor's parameter order exactly.
     */
    private I8hDeviceLightingConfigLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[13]
            , (android.widget.FrameLayout) bindings[30]
            , (android.widget.ImageView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.TextView) bindings[8]
            , (android.widget.SeekBar) bindings[14]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.galrafen.yun.view.TitleViewForStandard) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[18]
            , (com.i8h.ipconnection.view.I8hPlayLayout) bindings[16]
            );
        // Clears the tag each bound view carried in the layout, which mapBindings used to place
        // the view in the array.
        this.contrastTv2.setTag(null);
        this.lightDayCl.setTag(null);
        this.lightLuminance.setTag(null);
        this.lightModelTv.setTag(null);
        this.lightOpenTv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.seekbarLightLuminance.setTag(null);
        this.speed.setTag(null);
        this.start1.setTag(null);
        this.start2.setTag(null);
        this.stop1.setTag(null);
        this.stop2.setTag(null);
        this.time1.setTag(null);
        this.time2.setTag(null);
        this.tv.setTag(null);
        // Marks the root view as owned by this binding, so it can later be found from that view.
        setRootTag(root);
        // Runs last, after every view field is assigned, and schedules the first full pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, is enough here. Every mask tested in executeBindings() includes
                // 0x800, for example 0x841 and 0x804, so this one bit refreshes every view.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the setters use; the flags return to zero only when
        // executeBindings() takes them, so this stays true from any setter call until that pass.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (106 == variableId) {
            setLightConfigType((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else if (108 == variableId) {
            setLightswitch((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else if (211 == variableId) {
            setStartdaytime((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else if (120 == variableId) {
            setModle((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (110 == variableId) {
            setLuminance((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else if (212 == variableId) {
            setStarttime((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else if (250 == variableId) {
            setType((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else if (74 == variableId) {
            setEnddayTime((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else if (73 == variableId) {
            setEndTime((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else if (55 == variableId) {
            setDaylight((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else if (203 == variableId) {
            setSpeed((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else {
            // An unknown id changes nothing and returns false, so callers can tell the variable
            // does not belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLightConfigType(@Nullable androidx.databinding.ObservableField<java.lang.Integer> LightConfigType) {
        // Three things must stay in step: the index passed to updateRegistration(), the matching case in onFieldChange(), and
        // the dirty bit 1 shifted left by that index. For example, luminance uses index 4, case 4
        // and bit 0x10.
        updateRegistration(0, LightConfigType);
        this.lightConfigType = LightConfigType;
        synchronized(this) {
            // The bit is set under the lock before requestRebind(), so the scheduled pass is sure
            // to see this change.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners of this binding object that the variable itself was replaced, which
        // differs from a change inside the field that onFieldChange() handles.
        notifyPropertyChanged(106);
        requestRebind();
    }
    @Override
    public void setLightswitch(@Nullable androidx.databinding.ObservableField<java.lang.Integer> lightswitch) {
        // Passing null drops the listener registered at slot 1, so a field that is no longer set
        // stops triggering rebinds.
        updateRegistration(1, lightswitch);
        this.lightswitch = lightswitch;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(108);
        requestRebind();
    }
    @Override
    public void setStartdaytime(@Nullable androidx.databinding.ObservableField<java.lang.Integer> startdaytime) {
        updateRegistration(2, startdaytime);
        this.startdaytime = startdaytime;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(211);
        requestRebind();
    }
    @Override
    public void setModle(@Nullable androidx.databinding.ObservableField<java.lang.String> modle) {
        updateRegistration(3, modle);
        this.modle = modle;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(120);
        requestRebind();
    }
    @Override
    public void setLuminance(@Nullable androidx.databinding.ObservableField<java.lang.Integer> luminance) {
        updateRegistration(4, luminance);
        this.luminance = luminance;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(110);
        requestRebind();
    }
    @Override
    public void setStarttime(@Nullable androidx.databinding.ObservableField<java.lang.Integer> starttime) {
        updateRegistration(5, starttime);
        this.starttime = starttime;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(212);
        requestRebind();
    }
    @Override
    public void setType(@Nullable androidx.databinding.ObservableField<java.lang.Integer> type) {
        updateRegistration(6, type);
        this.type = type;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(250);
        requestRebind();
    }
    @Override
    public void setEnddayTime(@Nullable androidx.databinding.ObservableField<java.lang.Integer> enddayTime) {
        updateRegistration(7, enddayTime);
        this.enddayTime = enddayTime;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(74);
        requestRebind();
    }
    @Override
    public void setEndTime(@Nullable androidx.databinding.ObservableField<java.lang.Integer> endTime) {
        updateRegistration(8, endTime);
        this.endTime = endTime;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(73);
        requestRebind();
    }
    @Override
    public void setDaylight(@Nullable androidx.databinding.ObservableField<java.lang.Integer> daylight) {
        updateRegistration(9, daylight);
        this.daylight = daylight;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(55);
        requestRebind();
    }
    @Override
    public void setSpeed(@Nullable androidx.databinding.ObservableField<java.lang.Integer> speed) {
        updateRegistration(10, speed);
        // Stored in speedValue because the name speed already belongs to the TextView that shows
        // the computed speed text.
        this.speedValue = speed;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(203);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot index given to updateRegistration(). Returning true lets the
        // base class request a rebind, while any slot outside 0 to 10 falls through and returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeLightConfigType((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeLightswitch((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeStartdaytime((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeModle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeLuminance((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeStarttime((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeType((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeEnddayTime((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeEndTime((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 9 :
                return onChangeDaylight((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 10 :
                return onChangeSpeed((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLightConfigType(androidx.databinding.ObservableField<java.lang.Integer> LightConfigType, int fieldId) {
        // An ObservableField reports a change of its value with field id 0; any other id is
        // ignored and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLightswitch(androidx.databinding.ObservableField<java.lang.Integer> lightswitch, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStartdaytime(androidx.databinding.ObservableField<java.lang.Integer> startdaytime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModle(androidx.databinding.ObservableField<java.lang.String> modle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLuminance(androidx.databinding.ObservableField<java.lang.Integer> luminance, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStarttime(androidx.databinding.ObservableField<java.lang.Integer> starttime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeType(androidx.databinding.ObservableField<java.lang.Integer> type, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEnddayTime(androidx.databinding.ObservableField<java.lang.Integer> enddayTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEndTime(androidx.databinding.ObservableField<java.lang.Integer> endTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDaylight(androidx.databinding.ObservableField<java.lang.Integer> daylight, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSpeed(androidx.databinding.ObservableField<java.lang.Integer> speed, int fieldId) {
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
        // Taking the flags and zeroing them in one locked step means a change that arrives during
        // this pass sets fresh bits and gets its own pass, instead of being erased.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading each field once into a local keeps a setter called mid-pass from mixing old and
        // new fields in one pass.
        androidx.databinding.ObservableField<java.lang.Integer> lightConfigType = this.lightConfigType;
        androidx.databinding.ObservableField<java.lang.Integer> lightswitch = this.lightswitch;
        androidx.databinding.ObservableField<java.lang.Integer> startdaytime = this.startdaytime;
        androidx.databinding.ObservableField<java.lang.String> modle = this.modle;
        androidx.databinding.ObservableField<java.lang.Integer> luminance = this.luminance;
        androidx.databinding.ObservableField<java.lang.Integer> starttime = this.starttime;
        androidx.databinding.ObservableField<java.lang.Integer> type = this.type;
        androidx.databinding.ObservableField<java.lang.Integer> enddayTime = this.enddayTime;
        androidx.databinding.ObservableField<java.lang.Integer> endTime = this.endTime;
        androidx.databinding.ObservableField<java.lang.Integer> daylight = this.daylight;
        androidx.databinding.ObservableField<java.lang.Integer> speed = this.speedValue;

        // These defaults are only written to views when their mask matched and they were
        // recomputed, so the zero or null here never reaches a view.
        boolean showDayLightGetLightConfigTypeInt0 = false;
        boolean showDaylightGetLightswitchInt3OrlightswitchInt0Byte1 = false;
        boolean showDaylightGetLightswitchInt3OrlightswitchInt0Byte2 = false;
        int showDayLightGetLightConfigTypeInt0ViewVISIBLEViewGONE = 0;
        java.lang.String dayLightSwitchLightswitchLightConfigTypeTypeLightConfigType = null;
        boolean daylightTimeShowLightConfigTypeTypeDaylight = false;
        int daylightTimeShowViewVISIBLEViewGONE = 0;
        android.text.SpannableString videoColorLuminance = null;
        java.lang.String timeStartdaytime = null;
        java.lang.String dayLightModleLabelModle = null;
        int showDaylightGetLightswitchInt3OrlightswitchInt0ViewGONEViewVISIBLE = 0;
        java.lang.String dayLightDaylight = null;
        java.lang.String timeStarttime = null;
        java.lang.String timeEnddayTime = null;
        java.lang.String timeEndTime = null;
        int luminanceGetValueMod = 0;
        java.lang.String calculateInternetSpeedSpeed = null;
        int showDaylightGetLightswitchInt3OrlightswitchInt0ViewVISIBLEViewGONE = 0;

        // 0x841 combines lightConfigType (0x1), type (0x40) and the full-rebind bit (0x800), the
        // inputs that decide whether lightDayCl is shown.
        if ((dirtyFlags & 0x841L) != 0) {
            // safeUnbox turns a missing type field or a null value into 0, so showDayLight2 always
            // receives an int.
            showDayLightGetLightConfigTypeInt0 = com.galrafen.yun.util.LightingConfigFragmentUtil.showDayLight2(lightConfigType, androidx.databinding.ViewDataBinding.safeUnbox(type != null ? type.get() : null));
            if((dirtyFlags & 0x841L) != 0) {
                if(showDayLightGetLightConfigTypeInt0) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }

            // A false result gives GONE, so the view is removed from layout instead of only being
            // hidden.
            showDayLightGetLightConfigTypeInt0ViewVISIBLEViewGONE = ((showDayLightGetLightConfigTypeInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x843 adds lightswitch (0x2) to the mask above, because the text for lightOpenTv depends
        // on lightswitch, type and lightConfigType together.
        if ((dirtyFlags & 0x843L) != 0) {
            // Only lightswitch or a full rebind needs the two visibility values, so a change to
            // type alone skips this block.
            if ((dirtyFlags & 0x802L) != 0) {
                // the switch value is read once and compared against 3 and 0
                int lightswitchValue = androidx.databinding.ViewDataBinding.safeUnbox(lightswitch != null ? lightswitch.get() : null);
                showDaylightGetLightswitchInt3OrlightswitchInt0Byte1 = lightswitchValue == 3;
                showDaylightGetLightswitchInt3OrlightswitchInt0Byte2 = lightswitchValue == 0;
                if((dirtyFlags & 0x802L) != 0) {
                    if(showDaylightGetLightswitchInt3OrlightswitchInt0Byte1) {
                        dirtyFlags |= 0x20000L;
                    }
                    else {
                        dirtyFlags |= 0x10000L;
                    }
                }
                if((dirtyFlags & 0x802L) != 0) {
                    if(showDaylightGetLightswitchInt3OrlightswitchInt0Byte2) {
                        dirtyFlags |= 0x80000L;
                    }
                    else {
                        dirtyFlags |= 0x40000L;
                    }
                }
                // Worked example: a switch value of 3 shows time1 and lightLuminance; 1 hides
                // time1 but shows lightLuminance; 0, a null value or a null field hides both.
                showDaylightGetLightswitchInt3OrlightswitchInt0ViewVISIBLEViewGONE = ((showDaylightGetLightswitchInt3OrlightswitchInt0Byte1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                showDaylightGetLightswitchInt3OrlightswitchInt0ViewGONEViewVISIBLE = ((showDaylightGetLightswitchInt3OrlightswitchInt0Byte2) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }

            // Passes the three fields themselves rather than their values, so null fields reach
            // dayLightSwitch2 as null.
            dayLightSwitchLightswitchLightConfigTypeTypeLightConfigType = LightingConfigFragmentUtil.dayLightSwitch2(lightswitch, type, lightConfigType);
        }
        // Each of the next four blocks formats one time field, tied to its own bit, for example
        // startdaytime (0x4) and endTime (0x100).
        if ((dirtyFlags & 0x804L) != 0) {

            timeStartdaytime = com.galrafen.yun.util.LightingConfigFragmentUtil.time(startdaytime);
        }
        if ((dirtyFlags & 0x808L) != 0) {

            dayLightModleLabelModle = com.galrafen.yun.util.LightingConfigFragmentUtil.dayLightMode(modle);
        }
        // 0x810 is luminance (0x10) or a full rebind; one read feeds both the contrast text and
        // the seek bar.
        if ((dirtyFlags & 0x810L) != 0) {

            videoColorLuminance = com.galrafen.yun.util.LightingConfigFragmentUtil.videoColor(luminance);
            // A null field or value gives progress 0.
            luminanceGetValueMod = androidx.databinding.ViewDataBinding.safeUnbox(luminance != null ? luminance.get() : null);
        }
        if ((dirtyFlags & 0x820L) != 0) {

            timeStarttime = com.galrafen.yun.util.LightingConfigFragmentUtil.time(starttime);
        }
        if ((dirtyFlags & 0x880L) != 0) {

            timeEnddayTime = com.galrafen.yun.util.LightingConfigFragmentUtil.time(enddayTime);
        }
        if ((dirtyFlags & 0x900L) != 0) {

            timeEndTime = com.galrafen.yun.util.LightingConfigFragmentUtil.time(endTime);
        }
        // 0xa41 is lightConfigType, type, daylight (0x200) and the full bit, the inputs of
        // dayLightTimeShow2 that decide whether time2 is shown.
        if ((dirtyFlags & 0xa41L) != 0) {
            daylightTimeShowLightConfigTypeTypeDaylight = LightingConfigFragmentUtil.dayLightTimeShow2(type, lightConfigType, daylight);
            if((dirtyFlags & 0xa41L) != 0) {
                if(daylightTimeShowLightConfigTypeTypeDaylight) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }

            daylightTimeShowViewVISIBLEViewGONE = ((daylightTimeShowLightConfigTypeTypeDaylight) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

            // Nested here because 0xa00 is a subset of 0xa41, so this check can only pass when the
            // outer one did.
            if ((dirtyFlags & 0xa00L) != 0) {

                dayLightDaylight = com.galrafen.yun.util.LightingConfigFragmentUtil.dayLight(daylight);
            }
        }
        // 0xc00 is speed (0x400) or a full rebind.
        if ((dirtyFlags & 0xc00L) != 0) {

            // Unlike the other integer fields, this value is not unboxed, so a null value reaches
            // calculateInternetSpeed as null.
            calculateInternetSpeedSpeed = com.galrafen.yun.util.PlayLayoutUtils.calculateInternetSpeed(speed != null ? speed.get() : null);
        }

        // Views are written only after every value is computed, and each write uses the same mask
        // as its value, so a view is never set to an uncomputed default.
        if ((dirtyFlags & 0x810L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contrastTv2, videoColorLuminance);
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.seekbarLightLuminance, luminanceGetValueMod);
        }
        if ((dirtyFlags & 0x841L) != 0) {

            this.lightDayCl.setVisibility(showDayLightGetLightConfigTypeInt0ViewVISIBLEViewGONE);
        }
        // Both visibility values come from one switch reading, so these two views always change in
        // the same pass.
        if ((dirtyFlags & 0x802L) != 0) {

            this.lightLuminance.setVisibility(showDaylightGetLightswitchInt3OrlightswitchInt0ViewGONEViewVISIBLE);
            this.time1.setVisibility(showDaylightGetLightswitchInt3OrlightswitchInt0ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x808L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lightModelTv, dayLightModleLabelModle);
        }
        // Uses the wider 0x843 mask, so a change to lightConfigType or type also rewrites this
        // text.
        if ((dirtyFlags & 0x843L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lightOpenTv, dayLightSwitchLightswitchLightConfigTypeTypeLightConfigType);
        }
        if ((dirtyFlags & 0xc00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.speed, calculateInternetSpeedSpeed);
        }
        if ((dirtyFlags & 0x820L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.start1, timeStarttime);
        }
        if ((dirtyFlags & 0x804L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.start2, timeStartdaytime);
        }
        if ((dirtyFlags & 0x900L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stop1, timeEndTime);
        }
        if ((dirtyFlags & 0x880L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stop2, timeEnddayTime);
        }
        // Uses the same 0xa41 mask as the value it applies, so time2 updates when type,
        // lightConfigType or daylight changes.
        if ((dirtyFlags & 0xa41L) != 0) {

            this.time2.setVisibility(daylightTimeShowViewVISIBLEViewGONE);
        }
        // Narrower than 0xa41: only daylight or a full rebind rewrites this text, matching the
        // mask that computed it.
        if ((dirtyFlags & 0xa00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv, dayLightDaylight);
        }
    }
    // bits 0-10 mark changed variables, bit 11 requests a full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
