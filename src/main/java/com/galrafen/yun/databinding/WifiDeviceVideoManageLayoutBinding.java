/*
 * Declares the typed view handles of R.layout.wifi_device_video_manage_layout and one data input,
 * a VideoManageBean.DataDTO. Its setter is abstract, so a subclass registers the DTO and schedules
 * the view updates. getDto returns the public dto field that the setter stores into. The static
 * inflate and bind overloads resolve to ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with that layout and cast the result to this type. They use
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.galrafen.yun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;

public abstract class WifiDeviceVideoManageLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout fl;
    @NonNull
    public final android.widget.ImageView im;
    @NonNull
    public final android.widget.ImageView im1;
    @NonNull
    public final com.galrafen.yun.view.TitleViewForStandard title;
    @NonNull
    public final android.widget.LinearLayout videoManageAlltimeLy;
    @NonNull
    public final android.widget.LinearLayout videoManageEtime;
    @NonNull
    public final android.widget.TextView videoManageEtimeTv;
    /**
     * The subclass writes the record-mode text here. It also writes the SD total space to
     * videoManageSdInfo and the free space to videoManageSdRemain.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView videoManageRb1;
    @NonNull
    public final android.widget.TextView videoManageSdDay;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView videoManageSdFormat;
    @NonNull
    public final android.widget.TextView videoManageSdInfo;
    @NonNull
    public final android.widget.TextView videoManageSdRemain;
    @NonNull
    public final android.widget.TextView videoManageSdStats;
    @NonNull
    public final android.widget.LinearLayout videoManageStime;
    @NonNull
    public final android.widget.TextView videoManageStimeTv;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout videoModel;

    public WifiDeviceVideoManageLayoutBinding(Object _bindingComponent, View _root, android.widget.FrameLayout fl, android.widget.ImageView im, android.widget.ImageView im1, com.galrafen.yun.view.TitleViewForStandard title, android.widget.LinearLayout videoManageAlltimeLy, android.widget.LinearLayout videoManageEtime, android.widget.TextView videoManageEtimeTv, androidx.appcompat.widget.AppCompatTextView videoManageRb1, android.widget.TextView videoManageSdDay, androidx.appcompat.widget.AppCompatTextView videoManageSdFormat, android.widget.TextView videoManageSdInfo, android.widget.TextView videoManageSdRemain, android.widget.TextView videoManageSdStats, android.widget.LinearLayout videoManageStime, android.widget.TextView videoManageStimeTv, androidx.constraintlayout.widget.ConstraintLayout videoModel) {
        // One observable slot is reserved, the slot 0 that the subclass uses for dto; registering
        // at any higher index would exceed it.
        super(_bindingComponent, _root, 1);
        this.fl = fl;
        this.im = im;
        this.im1 = im1;
        this.title = title;
        this.videoManageAlltimeLy = videoManageAlltimeLy;
        this.videoManageEtime = videoManageEtime;
        this.videoManageEtimeTv = videoManageEtimeTv;
        this.videoManageRb1 = videoManageRb1;
        this.videoManageSdDay = videoManageSdDay;
        this.videoManageSdFormat = videoManageSdFormat;
        this.videoManageSdInfo = videoManageSdInfo;
        this.videoManageSdRemain = videoManageSdRemain;
        this.videoManageSdStats = videoManageSdStats;
        this.videoManageStime = videoManageStime;
        this.videoManageStimeTv = videoManageStimeTv;
        this.videoModel = videoModel;
    }

    /**
     * The subclass setter registers the DTO for change callbacks and sets a dirty bit before
     * storing it. Writing the public dto field directly skips both steps, so the views keep their
     * old content.
     */
    public abstract void setDto(@Nullable com.galrafen.yun.bean.VideoManageBean.DataDTO dto);

    @Nullable
    public com.galrafen.yun.bean.VideoManageBean.DataDTO getDto() {
        return dto;
    }

    /**
     * May be null. The subclass then treats the record mode as 0 and passes null on to its text
     * helpers.
     */
    @Nullable
    public com.galrafen.yun.bean.VideoManageBean.DataDTO dto;

    @NonNull
    public static WifiDeviceVideoManageLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing the default component lets any DataBindingComponent installed through
        // DataBindingUtil apply to this layout.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static WifiDeviceVideoManageLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (WifiDeviceVideoManageLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.wifi_device_video_manage_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static WifiDeviceVideoManageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static WifiDeviceVideoManageLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is given and attachToRoot is false, so the caller must add the returned root
        // to a view tree.
        return (WifiDeviceVideoManageLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.wifi_device_video_manage_layout, null, false, bindingComponent);
    }
    public static WifiDeviceVideoManageLayoutBinding bind(@NonNull View view) {
        // The view should be the root of this layout, because the result is cast to this type.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static WifiDeviceVideoManageLayoutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return ((WifiDeviceVideoManageLayoutBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.wifi_device_video_manage_layout));
    }
}
