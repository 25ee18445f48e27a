/*
 * Turns up to four RecordPlanTime objects into eight "hour:minute" strings and puts them into the
 * start and stop text views of the four rows. A setter, or an observed property change on a time,
 * ORs bits into the shared mDirtyFlags under the object lock and asks for a rebind.
 * executeBindings later takes and clears those bits in one step. It then rebuilds and sets only
 * the strings whose mask the bits hit. Each time has its own observation slot, a whole-object bit
 * and four property bits for start hour, start minute, end hour and end minute, as the flag
 * mapping at the end lists.
 */
package com.galrafen.yun.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galrafen.yun.R;
import com.galrafen.yun.bean.RecordPlanTime;
import com.galrafen.yun.util.AppUtils;
import com.galrafen.yun.util.TimeZoneUtil;

public class SmartLinkTimeTimeListLayoutBindingImpl extends SmartLinkTimeTimeListLayoutBinding {

    /**
     * No included layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Slots 9 to 27 are views found by id.
     * Slot 0 (the root) and slots 1 to 8 (the eight time texts) are not listed, so mapBindings
     * finds them by their binding tags instead.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 9);
        sViewsWithIds.put(R.id.sc, 10);
        sViewsWithIds.put(R.id.time1, 11);
        sViewsWithIds.put(R.id.v1, 12);
        sViewsWithIds.put(R.id.start_tv1, 13);
        sViewsWithIds.put(R.id.stop_tv1, 14);
        sViewsWithIds.put(R.id.time2, 15);
        sViewsWithIds.put(R.id.v2, 16);
        sViewsWithIds.put(R.id.start_tv2, 17);
        sViewsWithIds.put(R.id.stop_tv2, 18);
        sViewsWithIds.put(R.id.time3, 19);
        sViewsWithIds.put(R.id.v3, 20);
        sViewsWithIds.put(R.id.start_tv3, 21);
        sViewsWithIds.put(R.id.stop_tv3, 22);
        sViewsWithIds.put(R.id.time4, 23);
        sViewsWithIds.put(R.id.v4, 24);
        sViewsWithIds.put(R.id.start_tv4, 25);
        sViewsWithIds.put(R.id.stop_tv4, 26);
        sViewsWithIds.put(R.id.fl, 27);
    }
    /**
     * The layout root, held only so its tag can be cleared. It has no public field in the base
     * class.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SmartLinkTimeTimeListLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 is the size of the bindings array, covering slots 0 to 27, where 27 is fl, the
        // highest slot in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private SmartLinkTimeTimeListLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot numbers must match sViewsWithIds and the layout's tags. The time texts
        // alternate per row: start1 is slot 1, stop1 slot 2, start2 slot 3, up to stop4 at slot 8.
        super(bindingComponent, root
            , (android.widget.FrameLayout) bindings[27]
            , (android.widget.ScrollView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (com.galrafen.yun.view.TitleViewForStandard) bindings[9]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[24]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags used to locate the root and the eight time texts are cleared once the
        // references are held. setRootTag then tags the root with this binding.
        this.mboundView0.setTag(null);
        this.start1.setTag(null);
        this.start2.setTag(null);
        this.start3.setTag(null);
        this.start4.setTag(null);
        this.stop1.setTag(null);
        this.stop2.setTag(null);
        this.stop3.setTag(null);
        this.stop4.setTag(null);
        setRootTag(root);
        // Runs last, so every field is assigned before the first rebind is queued. It also
        // replaces the all-ones initial value of mDirtyFlags with flag 20.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100000 is flag 20, which is in every mask in executeBindings(), so all eight texts are
                // rebuilt. Assigning rather than OR-ing loses nothing, because flag 20 already
                // covers every text.
                mDirtyFlags = 0x100000L;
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
        boolean variableSet = true;
        if (228 == variableId) {
            setTime2((com.galrafen.yun.bean.RecordPlanTime) variable);
        }
        else if (227 == variableId) {
            setTime1((com.galrafen.yun.bean.RecordPlanTime) variable);
        }
        else if (230 == variableId) {
            setTime4((com.galrafen.yun.bean.RecordPlanTime) variable);
        }
        else if (229 == variableId) {
            setTime3((com.galrafen.yun.bean.RecordPlanTime) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTime1(@Nullable com.galrafen.yun.bean.RecordPlanTime Time1) {
        // 1 is time1's local field id. onFieldChange() sends id 1 to onChangeTime1, and time1's own dirty bit
        // is 0x2 (flag 1).
        updateRegistration(1, Time1);
        this.mTime1 = Time1;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells listeners on this binding that variable 227 changed. The ids used here match those
        // in setVariable.
        notifyPropertyChanged(227);
        requestRebind();
    }
    @Override
    public void setTime2(@Nullable com.galrafen.yun.bean.RecordPlanTime Time2) {
        // time2 uses local field id 0 and dirty bit 0x1. The ids do not follow slot numbers, so
        // always check them against onFieldChange() and the flag mapping.
        updateRegistration(0, Time2);
        this.mTime2 = Time2;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(228);
        requestRebind();
    }
    @Override
    public void setTime3(@Nullable com.galrafen.yun.bean.RecordPlanTime Time3) {
        // time3 takes slot 3 and whole-object bit 0x8. updateRegistration stops listening to the
        // previous time3 and starts listening to the new one (none for null), so its later
        // property changes reach onFieldChange with slot 3.
        updateRegistration(3, Time3);
        this.mTime3 = Time3;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(229);
        requestRebind();
    }
    @Override
    public void setTime4(@Nullable com.galrafen.yun.bean.RecordPlanTime Time4) {
        // time4 takes slot 2 and bit 0x4, the reverse of time3's pairing. Both numbers must agree
        // with onFieldChange case 2 and onChangeTime4.
        updateRegistration(2, Time4);
        this.mTime4 = Time4;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(230);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTime2((com.galrafen.yun.bean.RecordPlanTime) object, fieldId);
            case 1 :
                return onChangeTime1((com.galrafen.yun.bean.RecordPlanTime) object, fieldId);
            case 2 :
                return onChangeTime4((com.galrafen.yun.bean.RecordPlanTime) object, fieldId);
            case 3 :
                return onChangeTime3((com.galrafen.yun.bean.RecordPlanTime) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the whole object changed and sets time2's own bit, which both time2 masks
     * contain, so start2 and stop2 both rebuild. 208, 209, 71 and 72 set the startHour,
     * startMinute, endHour and endMinute bits given in the flag mapping. Returning true lets the
     * base class schedule a rebind, while any other fieldId is ignored.
     */
    private boolean onChangeTime2(com.galrafen.yun.bean.RecordPlanTime Time2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 208) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 209) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 71) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 72) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same scheme as onChangeTime2, moved to flags 8 to 11. For example, fieldId 71 sets 0x400
     * (time1.endHour). Only the stop1 mask 0x100c02 contains that bit, so start1 keeps its text.
     */
    private boolean onChangeTime1(com.galrafen.yun.bean.RecordPlanTime Time1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 208) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 209) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 71) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 72) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Uses flags 12 to 15. The property bits are laid out in slot order 0 to 3 (time2, time1,
     * time4, time3), not by time number.
     */
    private boolean onChangeTime4(com.galrafen.yun.bean.RecordPlanTime Time4, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 208) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 209) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 71) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 72) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Uses flags 16 to 19, the last property bits before flag 20.
     */
    private boolean onChangeTime3(com.galrafen.yun.bean.RecordPlanTime Time3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 208) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 209) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 71) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 72) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits in one locked step means a change arriving while strings
        // are being built sets new bits and triggers another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each time field is read once into a local, so both strings of a row come from the same
        // object.
        RecordPlanTime time2 = mTime2;
        RecordPlanTime time1 = mTime1;
        RecordPlanTime time4 = mTime4;
        RecordPlanTime time3 = mTime3;
        // Strings stay null for masks that are not hit. The setText calls below use the same
        // masks, so such a null is never written.
        String time2Stop = null;
        String time2Start = null;
        String time1Stop = null;
        String time1Start = null;
        String time4Stop = null;
        String time4Start = null;
        String time3Start = null;
        String time3Stop = null;

        // each text is built as "hour:minute"
        if ((dirtyFlags & 0x1000c1L) != 0) {
            int time2EndHour = 0;
            int time2EndMinute = 0;
            // A null time leaves hour and minute at 0, so the view shows formatTime(0) on both
            // sides of the colon.
            if (time2 != null) {
                // read time2.endHour
                time2EndHour = time2.getEndHour();
                // read time2.endMinute
                time2EndMinute = time2.getEndMinute();
            }
            String hourText = TimeZoneUtil.formatTime(time2EndHour);
            String minuteText = TimeZoneUtil.formatTime(time2EndMinute);
            time2Stop = AppUtils.concat(AppUtils.concat(hourText, ':'), minuteText);
        }
        // 0x100031 is flag 20 plus time2 (0x1), startHour (0x10) and startMinute (0x20).
        if ((dirtyFlags & 0x100031L) != 0) {
            int time2StartHour = 0;
            int time2StartMinute = 0;
            if (time2 != null) {
                // read time2.startHour
                time2StartHour = time2.getStartHour();
                // read time2.startMinute
                time2StartMinute = time2.getStartMinute();
            }
            String hourText = TimeZoneUtil.formatTime(time2StartHour);
            String minuteText = TimeZoneUtil.formatTime(time2StartMinute);
            time2Start = AppUtils.concat(AppUtils.concat(hourText, ':'), minuteText);
        }
        // 0x100c02 is flag 20 plus time1 (0x2), endHour (0x400) and endMinute (0x800).
        if ((dirtyFlags & 0x100c02L) != 0) {
            int time1EndHour = 0;
            int time1EndMinute = 0;
            if (time1 != null) {
                // read time1.endHour
                time1EndHour = time1.getEndHour();
                // read time1.endMinute
                time1EndMinute = time1.getEndMinute();
            }
            String hourText = TimeZoneUtil.formatTime(time1EndHour);
            String minuteText = TimeZoneUtil.formatTime(time1EndMinute);
            time1Stop = AppUtils.concat(AppUtils.concat(hourText, ':'), minuteText);
        }
        // 0x100302 pairs time1 (0x2) with its startHour (0x100) and startMinute (0x200) bits.
        if ((dirtyFlags & 0x100302L) != 0) {
            int time1StartMinute = 0;
            int time1StartHour = 0;
            if (time1 != null) {
                // read time1.startMinute
                time1StartMinute = time1.getStartMinute();
                // read time1.startHour
                time1StartHour = time1.getStartHour();
            }
            String minuteText = TimeZoneUtil.formatTime(time1StartMinute);
            // The minute is formatted first, but the concatenation still puts the hour before the
            // colon.
            time1Start = AppUtils.concat(AppUtils.concat(TimeZoneUtil.formatTime(time1StartHour), ':'), minuteText);
        }
        // 0x10c004 is flag 20 plus time4 (0x4), endHour (0x4000) and endMinute (0x8000).
        if ((dirtyFlags & 0x10c004L) != 0) {
            int time4EndMinute = 0;
            int time4EndHour = 0;
            if (time4 != null) {
                // read time4.endMinute
                time4EndMinute = time4.getEndMinute();
                // read time4.endHour
                time4EndHour = time4.getEndHour();
            }
            String minuteText = TimeZoneUtil.formatTime(time4EndMinute);
            time4Stop = AppUtils.concat(AppUtils.concat(TimeZoneUtil.formatTime(time4EndHour), ':'), minuteText);
        }
        // 0x103004 is flag 20 plus time4 (0x4), startHour (0x1000) and startMinute (0x2000).
        if ((dirtyFlags & 0x103004L) != 0) {
            int time4StartMinute = 0;
            int time4StartHour = 0;
            if (time4 != null) {
                // read time4.startMinute
                time4StartMinute = time4.getStartMinute();
                // read time4.startHour
                time4StartHour = time4.getStartHour();
            }
            String minuteText = TimeZoneUtil.formatTime(time4StartMinute);
            time4Start = AppUtils.concat(AppUtils.concat(TimeZoneUtil.formatTime(time4StartHour), ':'), minuteText);
        }
        // 0x130008 is flag 20 plus time3 (0x8), startHour (0x10000) and startMinute (0x20000).
        if ((dirtyFlags & 0x130008L) != 0) {
            int time3StartMinute = 0;
            int time3StartHour = 0;
            if (time3 != null) {
                // read time3.startMinute
                time3StartMinute = time3.getStartMinute();
                // read time3.startHour
                time3StartHour = time3.getStartHour();
            }
            String minuteText = TimeZoneUtil.formatTime(time3StartMinute);
            time3Start = AppUtils.concat(AppUtils.concat(TimeZoneUtil.formatTime(time3StartHour), ':'), minuteText);
        }
        // 0x1c0008 is flag 20 plus time3 (0x8), endHour (0x40000) and endMinute (0x80000).
        if ((dirtyFlags & 0x1c0008L) != 0) {
            int time3EndHour = 0;
            int time3EndMinute = 0;
            if (time3 != null) {
                // read time3.endHour
                time3EndHour = time3.getEndHour();
                // read time3.endMinute
                time3EndMinute = time3.getEndMinute();
            }
            String hourText = TimeZoneUtil.formatTime(time3EndHour);
            String minuteText = TimeZoneUtil.formatTime(time3EndMinute);
            time3Stop = AppUtils.concat(AppUtils.concat(hourText, ':'), minuteText);
        }

        // Each setText is guarded by the same mask as the block that built its string, so the two
        // lists must change together. A mismatch would write a null string or skip a freshly built
        // one. TextViewBindingAdapter.setText leaves the view alone when the new text equals the
        // current one.
        if ((dirtyFlags & 0x100302L) != 0) {
            TextViewBindingAdapter.setText(this.start1, time1Start);
        }
        if ((dirtyFlags & 0x100031L) != 0) {
            TextViewBindingAdapter.setText(this.start2, time2Start);
        }
        if ((dirtyFlags & 0x130008L) != 0) {
            TextViewBindingAdapter.setText(this.start3, time3Start);
        }
        if ((dirtyFlags & 0x103004L) != 0) {
            TextViewBindingAdapter.setText(this.start4, time4Start);
        }
        if ((dirtyFlags & 0x100c02L) != 0) {
            TextViewBindingAdapter.setText(this.stop1, time1Stop);
        }
        if ((dirtyFlags & 0x1000c1L) != 0) {
            TextViewBindingAdapter.setText(this.stop2, time2Stop);
        }
        if ((dirtyFlags & 0x1c0008L) != 0) {
            TextViewBindingAdapter.setText(this.stop3, time3Stop);
        }
        if ((dirtyFlags & 0x10c004L) != 0) {
            TextViewBindingAdapter.setText(this.stop4, time4Stop);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): time2
        flag 1 (0x2L): time1
        flag 2 (0x4L): time4
        flag 3 (0x8L): time3
        flag 4 (0x10L): time2.startHour
        flag 5 (0x20L): time2.startMinute
        flag 6 (0x40L): time2.endHour
        flag 7 (0x80L): time2.endMinute
        flag 8 (0x100L): time1.startHour
        flag 9 (0x200L): time1.startMinute
        flag 10 (0x400L): time1.endHour
        flag 11 (0x800L): time1.endMinute
        flag 12 (0x1000L): time4.startHour
        flag 13 (0x2000L): time4.startMinute
        flag 14 (0x4000L): time4.endHour
        flag 15 (0x8000L): time4.endMinute
        flag 16 (0x10000L): time3.startHour
        flag 17 (0x20000L): time3.startMinute
        flag 18 (0x40000L): time3.endHour
        flag 19 (0x80000L): time3.endMinute
        flag 20 (0x100000L): null
    flag mapping end*/
}
