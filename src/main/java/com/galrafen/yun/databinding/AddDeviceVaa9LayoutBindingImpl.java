/*
 * Binds the 48 id-bearing views of its layout to the fields of the base class, and records whether
 * a bind pass is still pending. The public constructor walks the root once through mapBindings,
 * which uses sViewsWithIds to put each id's view at a fixed array slot. The private constructor
 * then casts each slot into the matching base field. No variable or observable field exists, so
 * the dirty flag is the only state: the constructor and invalidateAll set it, requestRebind queues
 * a pass, and executeBindings clears it.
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
 * Finds the views of R.layout.add_device_vaa9_layout by id and the root by its tag; the layout binds no expressions, so the
 * variables are only kept for the screen.
 */
public class AddDeviceVaa9LayoutBindingImpl extends AddDeviceVaa9LayoutBinding {

    /**
     * No layouts come in through include tags with their own bindings, so mapBindings gets null
     * here and builds no child bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Ids start at 1 because slot 0 is kept
     * for the root, which mapBindings finds by its layout tag. Each number must match the cast at
     * the same index in the private constructor: for example, R.id.device4g_ly goes to slot 7,
     * which is cast to ConstraintLayout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.add_device_tv, 1);
        sViewsWithIds.put(R.id.add_device_type_tv, 2);
        sViewsWithIds.put(R.id.device4g_arrow_right, 3);
        sViewsWithIds.put(R.id.device4g_context, 4);
        sViewsWithIds.put(R.id.device4g_gl, 5);
        sViewsWithIds.put(R.id.device4g_icon, 6);
        sViewsWithIds.put(R.id.device4g_ly, 7);
        sViewsWithIds.put(R.id.device4g_title, 8);
        sViewsWithIds.put(R.id.device_ap_arrow_right, 9);
        sViewsWithIds.put(R.id.device_ap_context, 10);
        sViewsWithIds.put(R.id.device_ap_gl, 11);
        sViewsWithIds.put(R.id.device_ap_icon, 12);
        sViewsWithIds.put(R.id.device_ap_ly, 13);
        sViewsWithIds.put(R.id.device_ap_title, 14);
        sViewsWithIds.put(R.id.device_nvr_arrow_right, 15);
        sViewsWithIds.put(R.id.device_nvr_context, 16);
        sViewsWithIds.put(R.id.device_nvr_gl, 17);
        sViewsWithIds.put(R.id.device_nvr_icon, 18);
        sViewsWithIds.put(R.id.device_nvr_ly, 19);
        sViewsWithIds.put(R.id.device_nvr_title, 20);
        sViewsWithIds.put(R.id.device_qr_arrow_right, 21);
        sViewsWithIds.put(R.id.device_qr_context, 22);
        sViewsWithIds.put(R.id.device_qr_gl, 23);
        sViewsWithIds.put(R.id.device_qr_icon, 24);
        sViewsWithIds.put(R.id.device_qr_ly, 25);
        sViewsWithIds.put(R.id.device_qr_title, 26);
        sViewsWithIds.put(R.id.device_sn_arrow_right, 27);
        sViewsWithIds.put(R.id.device_sn_context, 28);
        sViewsWithIds.put(R.id.device_sn_gl, 29);
        sViewsWithIds.put(R.id.device_sn_icon, 30);
        sViewsWithIds.put(R.id.device_sn_ly, 31);
        sViewsWithIds.put(R.id.device_sn_title, 32);
        sViewsWithIds.put(R.id.device_wifi_arrow_right, 33);
        sViewsWithIds.put(R.id.device_wifi_context, 34);
        sViewsWithIds.put(R.id.device_wifi_icon, 35);
        sViewsWithIds.put(R.id.device_wifi_ly, 36);
        sViewsWithIds.put(R.id.device_wifi_title, 37);
        sViewsWithIds.put(R.id.device_wlan_arrow_right, 38);
        sViewsWithIds.put(R.id.device_wlan_context, 39);
        sViewsWithIds.put(R.id.device_wlan_gl, 40);
        sViewsWithIds.put(R.id.device_wlan_icon, 41);
        sViewsWithIds.put(R.id.device_wlan_ly, 42);
        sViewsWithIds.put(R.id.device_wlan_title, 43);
        sViewsWithIds.put(R.id.gl, 44);
        sViewsWithIds.put(R.id.line, 45);
        sViewsWithIds.put(R.id.title, 46);
        sViewsWithIds.put(R.id.video_ly, 47);
        sViewsWithIds.put(R.id.video_tutorial, 48);
    }

    /**
     * Root ConstraintLayout taken from slot 0; the shown code uses it only to clear its tag.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Bit set of pending work. It starts at -1 (all 64 bits set), so hasPendingBindings is true
     * even before the constructor's invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    /**
     * The array size 49 is the root's slot 0 plus the 48 slots named in sViewsWithIds, so every
     * slot number there must stay below this size.
     */
    public AddDeviceVaa9LayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 49, sIncludes, sViewsWithIds));
    }

    /**
     * Each cast must match the view class the layout declares for that id, or it throws
     * ClassCastException. A slot whose id the layout lacks stays null and reaches its base field
     * as null, despite the NonNull marks.
     */
    private AddDeviceVaa9LayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.constraintlayout.widget.Guideline) bindings[5]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
                , (androidx.constraintlayout.widget.Guideline) bindings[11]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
                , (androidx.constraintlayout.widget.Guideline) bindings[17]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
                , (androidx.constraintlayout.widget.Guideline) bindings[23]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[27]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
                , (androidx.constraintlayout.widget.Guideline) bindings[29]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[30]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[33]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[34]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[35]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[37]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[38]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[39]
                , (androidx.constraintlayout.widget.Guideline) bindings[40]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[41]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[42]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[43]
                , (androidx.constraintlayout.widget.Guideline) bindings[44]
                , (android.view.View) bindings[45]
                , (com.galrafen.yun.view.TitleViewForStandard) bindings[46]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[47]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[48]
        );
        // Slot 0 holds the root itself, found through its tag rather than an id.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout tag that mapBindings used to recognise the root.
        this.mboundView0.setTag(null);
        // Stores this binding as a tag on the root, so DataBindingUtil.getBinding(root) can return
        // it later.
        setRootTag(root);
        // Marks the binding dirty and queues the first bind pass.
        invalidateAll();
    }

    /**
     * Sets the dirty bit under the lock, then asks ViewDataBinding to schedule executeBindings.
     * The write is locked because hasPendingBindings and executeBindings read and clear the same
     * flag, possibly from another thread.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction until the first executeBindings clears the flag, and true again after
     * each invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * No binding variables exist, so every variable id is refused with false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    /**
     * Returning false tells the base that no field change needs a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * A pass only clears the dirty flags. No view is written, so views keep whatever the layout
     * and callers set on them.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
