/*
 * Holds typed references to the views of the add_device_vaa9_layout resource and offers static
 * bind and inflate entry points, each ending in ViewDataBinding.bind or inflateInternal with that
 * layout id. Most views form seven groups named 4g, Ap, Nvr, Qr, Sn, Wifi and Wlan. Each group has
 * a ConstraintLayout, an icon, a title, a context text and a right arrow, and every group except
 * Wifi also has its own Guideline. Outside the groups sit two text views, a TitleViewForStandard,
 * a separate Guideline, a plain View named line, and a ConstraintLayout named videoLy with the
 * videoTutorial text. The binding watches no observable fields and has no variables.
 */
package com.galrafen.yun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;
import com.galrafen.yun.view.TitleViewForStandard;

public abstract class AddDeviceVaa9LayoutBinding extends ViewDataBinding {

    /**
     * These two text views belong to none of the named groups.
     */
    @NonNull
    public final AppCompatTextView addDeviceTv;

    @NonNull
    public final AppCompatTextView addDeviceTypeTv;

    /**
     * First field of the 4g group. Each group declares its fields in the same alphabetical order:
     * ArrowRight, Context, Gl, Icon, Ly, Title.
     */
    @NonNull
    public final AppCompatImageView device4gArrowRight;

    @NonNull
    public final AppCompatTextView device4gContext;

    @NonNull
    public final Guideline device4gGl;

    @NonNull
    public final AppCompatImageView device4gIcon;

    @NonNull
    public final ConstraintLayout device4gLy;

    @NonNull
    public final AppCompatTextView device4gTitle;

    @NonNull
    public final AppCompatImageView deviceApArrowRight;

    @NonNull
    public final AppCompatTextView deviceApContext;

    @NonNull
    public final Guideline deviceApGl;

    @NonNull
    public final AppCompatImageView deviceApIcon;

    @NonNull
    public final ConstraintLayout deviceApLy;

    @NonNull
    public final AppCompatTextView deviceApTitle;

    @NonNull
    public final AppCompatImageView deviceNvrArrowRight;

    @NonNull
    public final AppCompatTextView deviceNvrContext;

    @NonNull
    public final Guideline deviceNvrGl;

    @NonNull
    public final AppCompatImageView deviceNvrIcon;

    @NonNull
    public final ConstraintLayout deviceNvrLy;

    @NonNull
    public final AppCompatTextView deviceNvrTitle;

    @NonNull
    public final AppCompatImageView deviceQrArrowRight;

    @NonNull
    public final AppCompatTextView deviceQrContext;

    @NonNull
    public final Guideline deviceQrGl;

    @NonNull
    public final AppCompatImageView deviceQrIcon;

    @NonNull
    public final ConstraintLayout deviceQrLy;

    @NonNull
    public final AppCompatTextView deviceQrTitle;

    @NonNull
    public final AppCompatImageView deviceSnArrowRight;

    @NonNull
    public final AppCompatTextView deviceSnContext;

    @NonNull
    public final Guideline deviceSnGl;

    @NonNull
    public final AppCompatImageView deviceSnIcon;

    @NonNull
    public final ConstraintLayout deviceSnLy;

    @NonNull
    public final AppCompatTextView deviceSnTitle;

    /**
     * The Wifi group has no Guideline field. Code that handles every group alike must not expect a
     * deviceWifiGl.
     */
    @NonNull
    public final AppCompatImageView deviceWifiArrowRight;

    @NonNull
    public final AppCompatTextView deviceWifiContext;

    @NonNull
    public final AppCompatImageView deviceWifiIcon;

    @NonNull
    public final ConstraintLayout deviceWifiLy;

    @NonNull
    public final AppCompatTextView deviceWifiTitle;

    @NonNull
    public final AppCompatImageView deviceWlanArrowRight;

    @NonNull
    public final AppCompatTextView deviceWlanContext;

    @NonNull
    public final Guideline deviceWlanGl;

    @NonNull
    public final AppCompatImageView deviceWlanIcon;

    @NonNull
    public final ConstraintLayout deviceWlanLy;

    @NonNull
    public final AppCompatTextView deviceWlanTitle;

    /**
     * A Guideline separate from the per-group ones.
     */
    @NonNull
    public final Guideline gl;

    /**
     * Typed as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View line;

    /**
     * Typed as TitleViewForStandard, so the view the layout supplies here must be that class or a
     * subclass.
     */
    @NonNull
    public final TitleViewForStandard title;

    /**
     * The one ConstraintLayout outside the seven named groups.
     */
    @NonNull
    public final ConstraintLayout videoLy;

    @NonNull
    public final AppCompatTextView videoTutorial;

    /**
     * Parameters follow the field order exactly. Many share the AppCompatTextView or
     * AppCompatImageView type, so swapping two of them still compiles but attaches the wrong view
     * to a field.
     */
    public AddDeviceVaa9LayoutBinding(Object _bindingComponent, View _root,
        AppCompatTextView addDeviceTv,
        AppCompatTextView addDeviceTypeTv,
        AppCompatImageView device4gArrowRight,
        AppCompatTextView device4gContext,
        Guideline device4gGl,
        AppCompatImageView device4gIcon,
        ConstraintLayout device4gLy,
        AppCompatTextView device4gTitle,
        AppCompatImageView deviceApArrowRight,
        AppCompatTextView deviceApContext,
        Guideline deviceApGl,
        AppCompatImageView deviceApIcon,
        ConstraintLayout deviceApLy,
        AppCompatTextView deviceApTitle,
        AppCompatImageView deviceNvrArrowRight,
        AppCompatTextView deviceNvrContext,
        Guideline deviceNvrGl,
        AppCompatImageView deviceNvrIcon,
        ConstraintLayout deviceNvrLy,
        AppCompatTextView deviceNvrTitle,
        AppCompatImageView deviceQrArrowRight,
        AppCompatTextView deviceQrContext,
        Guideline deviceQrGl,
        AppCompatImageView deviceQrIcon,
        ConstraintLayout deviceQrLy,
        AppCompatTextView deviceQrTitle,
        AppCompatImageView deviceSnArrowRight,
        AppCompatTextView deviceSnContext,
        Guideline deviceSnGl,
        AppCompatImageView deviceSnIcon,
        ConstraintLayout deviceSnLy,
        AppCompatTextView deviceSnTitle,
        AppCompatImageView deviceWifiArrowRight,
        AppCompatTextView deviceWifiContext,
        AppCompatImageView deviceWifiIcon,
        ConstraintLayout deviceWifiLy,
        AppCompatTextView deviceWifiTitle,
        AppCompatImageView deviceWlanArrowRight,
        AppCompatTextView deviceWlanContext,
        Guideline deviceWlanGl,
        AppCompatImageView deviceWlanIcon,
        ConstraintLayout deviceWlanLy,
        AppCompatTextView deviceWlanTitle,
        Guideline gl,
        View line,
        TitleViewForStandard title,
        ConstraintLayout videoLy,
        AppCompatTextView videoTutorial) {
        // A count of 0 observed fields, so this binding registers no change listeners and has
        // nothing to rebind on data changes.
        super(_bindingComponent, _root, 0);
        this.addDeviceTv = addDeviceTv;
        this.addDeviceTypeTv = addDeviceTypeTv;
        this.device4gArrowRight = device4gArrowRight;
        this.device4gContext = device4gContext;
        this.device4gGl = device4gGl;
        this.device4gIcon = device4gIcon;
        this.device4gLy = device4gLy;
        this.device4gTitle = device4gTitle;
        this.deviceApArrowRight = deviceApArrowRight;
        this.deviceApContext = deviceApContext;
        this.deviceApGl = deviceApGl;
        this.deviceApIcon = deviceApIcon;
        this.deviceApLy = deviceApLy;
        this.deviceApTitle = deviceApTitle;
        this.deviceNvrArrowRight = deviceNvrArrowRight;
        this.deviceNvrContext = deviceNvrContext;
        this.deviceNvrGl = deviceNvrGl;
        this.deviceNvrIcon = deviceNvrIcon;
        this.deviceNvrLy = deviceNvrLy;
        this.deviceNvrTitle = deviceNvrTitle;
        this.deviceQrArrowRight = deviceQrArrowRight;
        this.deviceQrContext = deviceQrContext;
        this.deviceQrGl = deviceQrGl;
        this.deviceQrIcon = deviceQrIcon;
        this.deviceQrLy = deviceQrLy;
        this.deviceQrTitle = deviceQrTitle;
        this.deviceSnArrowRight = deviceSnArrowRight;
        this.deviceSnContext = deviceSnContext;
        this.deviceSnGl = deviceSnGl;
        this.deviceSnIcon = deviceSnIcon;
        this.deviceSnLy = deviceSnLy;
        this.deviceSnTitle = deviceSnTitle;
        this.deviceWifiArrowRight = deviceWifiArrowRight;
        this.deviceWifiContext = deviceWifiContext;
        this.deviceWifiIcon = deviceWifiIcon;
        this.deviceWifiLy = deviceWifiLy;
        this.deviceWifiTitle = deviceWifiTitle;
        this.deviceWlanArrowRight = deviceWlanArrowRight;
        this.deviceWlanContext = deviceWlanContext;
        this.deviceWlanGl = deviceWlanGl;
        this.deviceWlanIcon = deviceWlanIcon;
        this.deviceWlanLy = deviceWlanLy;
        this.deviceWlanTitle = deviceWlanTitle;
        this.gl = gl;
        this.line = line;
        this.title = title;
        this.videoLy = videoLy;
        this.videoTutorial = videoTutorial;
    }

    /**
     * Shorthand for bind with the default component.
     */
    public static AddDeviceVaa9LayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with the default component and no parent.
     */
    @NonNull
    public static AddDeviceVaa9LayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Marked deprecated. The component goes first in the call to ViewDataBinding.bind, then the
     * view, and the result is cast to this type.
     */
    @Deprecated
    public static AddDeviceVaa9LayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (AddDeviceVaa9LayoutBinding)ViewDataBinding.bind(component, view, R.layout.add_device_vaa9_layout);
    }

    /**
     * Passes the default component. With a non-null root and attachToRoot false, LayoutInflater
     * uses root only for layout parameters and does not add the view to it.
     */
    @NonNull
    public static AddDeviceVaa9LayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AddDeviceVaa9LayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate overload ends here or in the two-argument component form. The cast assumes
        // this layout id maps to this binding type.
        return (AddDeviceVaa9LayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.add_device_vaa9_layout, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static AddDeviceVaa9LayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller must add the returned root view
        // to a hierarchy.
        return (AddDeviceVaa9LayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.add_device_vaa9_layout, null, false, component);
    }
}
