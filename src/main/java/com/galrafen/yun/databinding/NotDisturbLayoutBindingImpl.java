/*
 * An Integer observable picks a week day, and this class shows that day's label. It also fills
 * eight rows with that day's periods from a NotDisturbBean, and chooses on or off art for four
 * client views from four Boolean observables. Every setter stores its value and calls
 * invalidateAll, which sets the single dirty bit and asks for a rebind. executeBindings then
 * clears the bit, re-registers the five observables in slots 0 to 4, and rewrites every bound view
 * in one pass. A change inside any watched observable reaches onFieldChange, which marks the
 * binding dirty so the same full pass runs again.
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
 * Finds the views of R.layout.not_disturb_layout by id and the root by its tag; shows the chosen week day (the view tagged
 * binding_57), that day's eight periods as "HH:mm" and each client's on/off art, following the observable fields.
 */
public class NotDisturbLayoutBindingImpl extends NotDisturbLayoutBinding {

    /**
     * The layout has no included layouts, so mapBindings has none to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its index in the bindings array. mapBindings puts the view with
        // that id at that index, so index 1 is allow_interruption and 56 is week_ly. Changing an
        // index here requires changing the matching cast in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.allow_interruption, 1);
        sViewsWithIds.put(R.id.allow_interruption1, 2);
        sViewsWithIds.put(R.id.allow_interruption2, 3);
        sViewsWithIds.put(R.id.allow_interruption3, 4);
        sViewsWithIds.put(R.id.allow_interruption4, 5);
        sViewsWithIds.put(R.id.client1, 6);
        sViewsWithIds.put(R.id.client2, 7);
        sViewsWithIds.put(R.id.client3, 8);
        sViewsWithIds.put(R.id.client4, 9);
        sViewsWithIds.put(R.id.client_eidt, 10);
        sViewsWithIds.put(R.id.fl, 11);
        sViewsWithIds.put(R.id.line, 12);
        sViewsWithIds.put(R.id.line1, 13);
        sViewsWithIds.put(R.id.time1, 14);
        sViewsWithIds.put(R.id.time1_end, 15);
        sViewsWithIds.put(R.id.time1_start, 16);
        sViewsWithIds.put(R.id.time1_tv, 17);
        sViewsWithIds.put(R.id.time1_tv1, 18);
        sViewsWithIds.put(R.id.time2, 19);
        sViewsWithIds.put(R.id.time2_end, 20);
        sViewsWithIds.put(R.id.time2_start, 21);
        sViewsWithIds.put(R.id.time2_tv, 22);
        sViewsWithIds.put(R.id.time2_tv1, 23);
        sViewsWithIds.put(R.id.time3, 24);
        sViewsWithIds.put(R.id.time3_end, 25);
        sViewsWithIds.put(R.id.time3_start, 26);
        sViewsWithIds.put(R.id.time3_tv, 27);
        sViewsWithIds.put(R.id.time3_tv1, 28);
        sViewsWithIds.put(R.id.time4, 29);
        sViewsWithIds.put(R.id.time4_end, 30);
        sViewsWithIds.put(R.id.time4_start, 31);
        sViewsWithIds.put(R.id.time4_tv, 32);
        sViewsWithIds.put(R.id.time4_tv1, 33);
        sViewsWithIds.put(R.id.time5, 34);
        sViewsWithIds.put(R.id.time5_end, 35);
        sViewsWithIds.put(R.id.time5_start, 36);
        sViewsWithIds.put(R.id.time5_tv, 37);
        sViewsWithIds.put(R.id.time5_tv1, 38);
        sViewsWithIds.put(R.id.time6, 39);
        sViewsWithIds.put(R.id.time6_end, 40);
        sViewsWithIds.put(R.id.time6_start, 41);
        sViewsWithIds.put(R.id.time6_tv, 42);
        sViewsWithIds.put(R.id.time6_tv1, 43);
        sViewsWithIds.put(R.id.time7, 44);
        sViewsWithIds.put(R.id.time7_end, 45);
        sViewsWithIds.put(R.id.time7_start, 46);
        sViewsWithIds.put(R.id.time7_tv, 47);
        sViewsWithIds.put(R.id.time7_tv1, 48);
        sViewsWithIds.put(R.id.time8, 49);
        sViewsWithIds.put(R.id.time8_end, 50);
        sViewsWithIds.put(R.id.time8_start, 51);
        sViewsWithIds.put(R.id.time8_tv, 52);
        sViewsWithIds.put(R.id.time8_tv1, 53);
        sViewsWithIds.put(R.id.title, 54);
        sViewsWithIds.put(R.id.week_gp, 55);
        sViewsWithIds.put(R.id.week_ly, 56);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The -1L marks everything dirty before the first pass. The constructor's invalidateAll then
     * narrows it to the single bit 0x1 this class uses, and any non-zero value means a rebind is
     * pending.
     */
    private long mDirtyFlags = -1L;
    /**
     * Has no entry in sViewsWithIds, lives at index 57 of the bindings array, and is reached only
     * through this private field.
     */
    private final android.widget.TextView weekDay;

    public NotDisturbLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 58 slots in all: index 0 for the root, 1 to 56 from sViewsWithIds, and 57 for the day
        // label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 58, sIncludes, sViewsWithIds));
    }

    private NotDisturbLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts run in index order and must match the superclass constructor's parameter
        // order. A view of the wrong type fails with ClassCastException when the layout is bound.
        super(bindingComponent, root
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
                , (android.widget.FrameLayout) bindings[11]
                , (android.view.View) bindings[12]
                , (android.view.View) bindings[13]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
                , (android.view.View) bindings[18]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
                , (android.view.View) bindings[23]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
                , (android.view.View) bindings[28]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
                , (android.view.View) bindings[33]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[35]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[36]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[37]
                , (android.view.View) bindings[38]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[40]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[41]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[42]
                , (android.view.View) bindings[43]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[44]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[45]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[46]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[47]
                , (android.view.View) bindings[48]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[49]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[50]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[51]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[52]
                , (android.view.View) bindings[53]
                , (com.galrafen.yun.view.TitleViewForStandard) bindings[54]
                , (androidx.constraintlayout.widget.Group) bindings[55]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[56]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the lookup used, now that the root has been found.
        this.mboundView0.setTag(null);
        this.weekDay = (android.widget.TextView) bindings[57];
        this.weekDay.setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding(root) can return it later.
        setRootTag(root);
        // Schedules the first full pass, so the views show the initial state before any setter
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets, rather than ORs, the one bit this class uses. All changes share that bit, so
            // every pass redraws every bound view.
            mDirtyFlags = 0x1L;
        }
        // requestRebind lets ViewDataBinding run the pass later, so several setter calls in a row
        // can collapse into one pass.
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
        // Only variable id 132 is accepted, and it goes to setNumber. Any other id returns false,
        // so the client fields and the bean must be set through their typed setters.
        if (132 == variableId) {
            setNumber((androidx.databinding.ObservableField<Integer>) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClient1(@Nullable androidx.databinding.ObservableField<Boolean> client1) {
        // Storing a new field registers no listener yet; the next executeBindings does that.
        this.client1Field = client1;
        invalidateAll();
    }

    @Override
    public void setClient2(@Nullable androidx.databinding.ObservableField<Boolean> client2) {
        this.client2Field = client2;
        invalidateAll();
    }

    @Override
    public void setClient3(@Nullable androidx.databinding.ObservableField<Boolean> client3) {
        this.client3Field = client3;
        invalidateAll();
    }

    @Override
    public void setClient4(@Nullable androidx.databinding.ObservableField<Boolean> client4) {
        this.client4Field = client4;
        invalidateAll();
    }

    @Override
    public void setNotDistur(@Nullable com.galrafen.yun.bean.NotDisturbBean notDistur) {
        // The bean is never registered for observation, so edits to its schedule map show only
        // when this setter or another invalidation runs again.
        this.notDistur = notDistur;
        invalidateAll();
    }

    @Override
    public void setNumber(@Nullable androidx.databinding.ObservableField<Integer> number) {
        this.numberField = number;
        // Tells listeners on this binding that variable 132 changed, before the rebind is
        // requested.
        notifyPropertyChanged(132);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            // A change in any of the five watched fields sets the same bit. Returning true lets
            // ViewDataBinding request the rebind.
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flag is cleared before the fields are read, so a change that arrives mid-pass
            // marks the binding dirty again instead of being lost.
            mDirtyFlags = 0;
        }
        // Order matters here: index 0 is numberField and 1 to 4 are the clients. The client loop
        // below reads observed[i + 1] and relies on that order.
        androidx.databinding.ObservableField<?>[] observed = {numberField, client1Field, client2Field, client3Field, client4Field};
        for (int i = 0; i < observed.length; i++) {
            // Re-registering on every pass makes slot i follow whichever field is stored now. A
            // null entry leaves that slot with nothing to watch.
            updateRegistration(i, observed[i]);
        }
        android.content.res.Resources res = getRoot().getResources();
        // A null field or a null value leaves number null. The label is then left unchanged, and
        // the schedule lookup yields no list.
        Integer number = numberField == null ? null : (Integer) numberField.get();
        if (number != null) {
            String[] weeks = res.getStringArray(R.array.week_array);
            // 0 shows all_week. From 1 up to the array length, the label picks weeks[number - 1],
            // so 3 shows the third entry. A larger number shows an empty string.
            weekDay.setText(number == 0 ? res.getString(R.string.all_week) : number <= weeks.length ? weeks[number - 1] : "");
        }
        // The day's list comes from AppHelper.getMapValueByOffset with the number and an offset of
        // 1. If the bean, the number or the map is null, day stays null and every row falls back
        // to defaults.
        java.util.List<?> day = notDistur == null || number == null || notDistur.getmRecordSchedMap() == null ? null
                : (java.util.List<?>) com.galrafen.yun.controller.AppHelper.getMapValueByOffset(number, 1, notDistur.getmRecordSchedMap());
        android.widget.TextView[][] times = {{time1Tv, time1Start, time1End}, {time2Tv, time2Start, time2End}, {time3Tv, time3Start, time3End},
                {time4Tv, time4Start, time4End}, {time5Tv, time5Start, time5End}, {time6Tv, time6Start, time6End}, {time7Tv, time7Start, time7End},
                {time8Tv, time8Start, time8End}};
        for (int i = 0; i < times.length; i++) {
            // A row gets t = null when day is null or has fewer than i + 1 entries. Entries past
            // the eighth are never shown.
            com.galrafen.yun.bean.RecordPlanTime t = day != null && i < day.size() ? (com.galrafen.yun.bean.RecordPlanTime) day.get(i) : null;
            times[i][0].setText(res.getString(R.string.time_period, i + 1));
            // Locale.US keeps the digits ASCII: hour 7 and minute 5 give 07:05, and a missing
            // entry shows 00:00.
            times[i][1].setText(t == null ? "00:00" : String.format(java.util.Locale.US, "%02d:%02d", t.getStartHour(), t.getStartMinute()));
            times[i][2].setText(t == null ? "00:00" : String.format(java.util.Locale.US, "%02d:%02d", t.getEndHour(), t.getEndMinute()));
        }
        android.view.View[] clients = {client1, client2, client3, client4};
        for (int i = 0; i < clients.length; i++) {
            // observed[i + 1] skips numberField at index 0, so client1 reads client1Field.
            Object on = observed[i + 1] == null ? null : observed[i + 1].get();
            // Only Boolean.TRUE shows switch_open; false, a null value or a null field all show
            // switch_close.
            clients[i].setBackgroundResource(Boolean.TRUE.equals(on) ? R.mipmap.switch_open : R.mipmap.switch_close);
        }
    }
}
