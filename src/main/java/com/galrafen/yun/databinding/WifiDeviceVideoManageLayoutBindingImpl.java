/*
 * Fills the video-management screen from one DataDTO: record mode, start and end times, day value,
 * SD status, and SD total and free space. setDto and the DTO's change callbacks OR bits into
 * mDirtyFlags under the object lock and request a rebind. executeBindings takes and clears the
 * flags, reads the DTO once and derives every string through DeviceSetVideoManageWifiFragmentUtil.
 * It then writes only the views whose bits were set. Bit 0x1 means the DTO was replaced or
 * reported a whole-object change, 0x2 means a change with fieldId 154, and 0x4 comes from
 * invalidateAll.
 */
package com.galrafen.yun.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;

public class WifiDeviceVideoManageLayoutBindingImpl extends WifiDeviceVideoManageLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Eight views are found by id, in slots 9 to 16. Slots 0 to 8 hold the root and the eight
        // views that receive values; mapBindings locates them through their tags, which the
        // constructor then clears.
        sViewsWithIds.put(R.id.title, 9);
        sViewsWithIds.put(R.id.video_model, 10);
        sViewsWithIds.put(R.id.im, 11);
        sViewsWithIds.put(R.id.im1, 12);
        sViewsWithIds.put(R.id.video_manage_stime, 13);
        sViewsWithIds.put(R.id.video_manage_etime, 14);
        sViewsWithIds.put(R.id.video_manage_sd_format, 15);
        sViewsWithIds.put(R.id.fl, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public WifiDeviceVideoManageLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the array size, one past the highest slot, 16; mapping another view needs a larger
        // count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private WifiDeviceVideoManageLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not the slot order; for example,
        // bindings[1] becomes videoManageRb1 and bindings[7] becomes videoManageSdInfo.
        super(bindingComponent, root
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (com.galrafen.yun.view.TitleViewForStandard) bindings[9]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            );
        // The root is kept only in this field; it is not passed to the base class.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.videoManageAlltimeLy.setTag(null);
        this.videoManageEtimeTv.setTag(null);
        this.videoManageRb1.setTag(null);
        this.videoManageSdDay.setTag(null);
        this.videoManageSdInfo.setTag(null);
        this.videoManageSdRemain.setTag(null);
        this.videoManageSdStats.setTag(null);
        this.videoManageStimeTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside both masks used in executeBindings, 0x7 and 0x5, so a full
                // invalidation refreshes every bound view.
                mDirtyFlags = 0x4L;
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
        // Only id 62 is accepted; any other id returns false and changes nothing.
        if (62 == variableId) {
            setDto((com.galrafen.yun.bean.VideoManageBean.DataDTO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDto(@Nullable com.galrafen.yun.bean.VideoManageBean.DataDTO Dto) {
        // Observed in slot 0, matching case 0 in onFieldChange.
        updateRegistration(0, Dto);
        this.dto = Dto;
        synchronized(this) {
            // Bit 0x1 falls inside both masks, so a new DTO refreshes all eight bound views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDto((com.galrafen.yun.bean.VideoManageBean.DataDTO) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDto(com.galrafen.yun.bean.VideoManageBean.DataDTO Dto, int fieldId) {
        // fieldId 0 is a whole-object change and sets bit 0x1, which refreshes everything. 154
        // sets only bit 0x2. Any other id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 154) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swapping the flags under the lock keeps any change that lands during the view writes
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The DTO is read once into a local, so every value below comes from the same object even
        // if setDto replaces it meanwhile.
        com.galrafen.yun.bean.VideoManageBean.DataDTO dto = this.dto;
        java.lang.String dtoMb = null;
        java.lang.String dtoGetRecordMode2VideoManageSdRb2AndroidStringRecordModelM = null;
        java.lang.String videoManageEtimeTvAndroidStringDtoEndTimeDto = null;
        java.lang.String videoManageSdDayAndroidStringDtoDayDto = null;
        java.lang.Integer dtoGetRecordMode = null;
        java.lang.Integer dtoGetSDFreeSpace = null;
        int videoManageAlltimeLyAndroidViewViewGONEAndroidViewViewVISIBLE = 0;
        java.lang.Integer dtoGetSDTotalSpace = null;
        java.lang.String videoManageSdStatsAndroidStringDtoStatusDto = null;
        java.lang.String videoManageStimeTvAndroidStringDtoStartTimeDto = null;
        boolean dtoGetRecordModeTwo = false;
        java.lang.String videoManageSdRemainAndroidStringDtoMbDtoGetSDTotalSpaceDtoGetSDFreeSpaceDto = null;

        // Mask 0x7 lets any of the three bits through, so the record-mode outputs are recomputed
        // even for a fieldId-154 change. That change leaves the 0x5 block below untouched.
        if ((dirtyFlags & 0x7L) != 0) {





                // With a null DTO, dtoGetRecordMode stays null and safeUnbox reads it as 0, so
                // model receives 0 and the all-time row stays VISIBLE.
                if (dto != null) {
                    // read dto.getRecordMode()
                    dtoGetRecordMode = dto.getRecordMode();
                }


                // read DeviceSetVideoManageWifiFragmentUtil.model(safeUnbox(dto.getRecordMode()))
                dtoGetRecordMode2VideoManageSdRb2AndroidStringRecordModelM = com.galrafen.yun.util.DeviceSetVideoManageWifiFragmentUtil.model(ViewDataBinding.safeUnbox(dtoGetRecordMode));
                // read safeUnbox(dto.getRecordMode()) == 2
                dtoGetRecordModeTwo = ((ViewDataBinding.safeUnbox(dtoGetRecordMode)) == (2));
            if((dirtyFlags & 0x7L) != 0) {
                if(dtoGetRecordModeTwo) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read safeUnbox(dto.getRecordMode()) == 2 ? View.GONE : View.VISIBLE
                videoManageAlltimeLyAndroidViewViewGONEAndroidViewViewVISIBLE = dtoGetRecordModeTwo ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // Only a new DTO or a full invalidation reaches this block. The four text helpers receive
        // dto even when it is null, so handling null is left to them.
        if ((dirtyFlags & 0x5L) != 0) {



                // read DeviceSetVideoManageWifiFragmentUtil.endTime(dto)
                videoManageEtimeTvAndroidStringDtoEndTimeDto = com.galrafen.yun.util.DeviceSetVideoManageWifiFragmentUtil.endTime(dto);
                // read DeviceSetVideoManageWifiFragmentUtil.status(dto)
                videoManageSdStatsAndroidStringDtoStatusDto = com.galrafen.yun.util.DeviceSetVideoManageWifiFragmentUtil.status(dto);
                // read DeviceSetVideoManageWifiFragmentUtil.startTime(dto)
                videoManageStimeTvAndroidStringDtoStartTimeDto = com.galrafen.yun.util.DeviceSetVideoManageWifiFragmentUtil.startTime(dto);
                // read DeviceSetVideoManageWifiFragmentUtil.day(dto)
                videoManageSdDayAndroidStringDtoDayDto = com.galrafen.yun.util.DeviceSetVideoManageWifiFragmentUtil.day(dto);


                // Without a DTO, both space values stay null and are passed to mb as null.
                if (dto != null) {
                    // read dto.getSDTotalSpace()
                    dtoGetSDTotalSpace = dto.getSDTotalSpace();
                    // read dto.getSDFreeSpace()
                    dtoGetSDFreeSpace = dto.getSDFreeSpace();
                }


                // read DeviceSetVideoManageWifiFragmentUtil.mb(dto.getSDTotalSpace())
                dtoMb = com.galrafen.yun.util.DeviceSetVideoManageWifiFragmentUtil.mb(dtoGetSDTotalSpace);
                // read DeviceSetVideoManageWifiFragmentUtil.mb(dto.getSDFreeSpace())
                videoManageSdRemainAndroidStringDtoMbDtoGetSDTotalSpaceDtoGetSDFreeSpaceDto = com.galrafen.yun.util.DeviceSetVideoManageWifiFragmentUtil.mb(dtoGetSDFreeSpace);
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: getRecordMode() returns 2, so the comparison is true and
            // videoManageAlltimeLy becomes GONE; a value of 1 or null shows it.
            this.videoManageAlltimeLy.setVisibility(videoManageAlltimeLyAndroidViewViewGONEAndroidViewViewVISIBLE);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.videoManageRb1, dtoGetRecordMode2VideoManageSdRb2AndroidStringRecordModelM);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.videoManageEtimeTv, videoManageEtimeTvAndroidStringDtoEndTimeDto);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.videoManageSdDay, videoManageSdDayAndroidStringDtoDayDto);
            // videoManageSdInfo gets the total space and videoManageSdRemain gets the free space,
            // both formatted by mb.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.videoManageSdInfo, dtoMb);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.videoManageSdRemain, videoManageSdRemainAndroidStringDtoMbDtoGetSDTotalSpaceDtoGetSDFreeSpaceDto);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.videoManageSdStats, videoManageSdStatsAndroidStringDtoStatusDto);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.videoManageStimeTv, videoManageStimeTvAndroidStringDtoStartTimeDto);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
