/*
 * Declares the abstract binding for channel_info_layout. It holds final references to the layout's
 * row containers, arrow images, title and text views, plus four bindable values: three observable
 * strings and a ChannelManageBean. Subclasses must implement the setters for those values. Each
 * static inflate and bind factory goes through ViewDataBinding with R.layout.channel_info_layout
 * and casts the result to this type. The overloads that take no component use DataBindingUtil's
 * default component. The getters return whatever the last setter call stored, and null before any
 * call.
 */
package com.galrafen.yun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;
import com.galrafen.yun.bean.ChannelManageBean;
import com.galrafen.yun.view.TitleViewForStandard;

public abstract class ChannelInfoLayoutBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clAgreement;

    @NonNull
    public final ConstraintLayout clIP;

    @NonNull
    public final ConstraintLayout clNetworkCard;

    @NonNull
    public final ConstraintLayout clNetworkType;

    @NonNull
    public final ConstraintLayout clPassword;

    @NonNull
    public final ConstraintLayout clPort;

    @NonNull
    public final ConstraintLayout clUserName;

    @NonNull
    public final FrameLayout fl;

    @NonNull
    public final AppCompatImageView ivArrow;

    @NonNull
    public final AppCompatImageView ivArrow1;

    @NonNull
    public final AppCompatImageView ivArrow2;

    @NonNull
    public final AppCompatImageView ivArrow3;

    @NonNull
    public final AppCompatImageView ivArrow4;

    @NonNull
    public final AppCompatImageView ivArrow5;

    @NonNull
    public final AppCompatImageView ivArrow6;

    /**
     * Assigned by the subclass's setCardType. In ChannelInfoLayoutBindingImpl, its value is shown
     * in tvNetworkCardText, not in a view with card in its id.
     */
    public ObservableField<String> mCardType;

    /**
     * Its string is written into tvAgreementText whenever the agreement-type dirty bit or the
     * full-invalidate bit is set.
     */
    public ObservableField<String> mAgreementType;

    /**
     * Its string is written into tvNetworkTypeText.
     */
    public ObservableField<String> mNetworkType;

    /**
     * The bean's ip, port and userName fill tvIPText, tvPortText and tvUserNameText. No value from
     * it reaches tvPasswordText.
     */
    public ChannelManageBean mBean;

    @NonNull
    public final TitleViewForStandard title;

    @NonNull
    public final AppCompatTextView tvAgreement;

    @NonNull
    public final AppCompatTextView tvAgreementText;

    @NonNull
    public final AppCompatTextView tvIP;

    @NonNull
    public final AppCompatTextView tvIPText;

    @NonNull
    public final AppCompatTextView tvNetworkCard;

    @NonNull
    public final AppCompatTextView tvNetworkCardText;

    @NonNull
    public final AppCompatTextView tvNetworkType;

    @NonNull
    public final AppCompatTextView tvNetworkTypeText;

    @NonNull
    public final AppCompatTextView tvPassword;

    @NonNull
    public final AppCompatTextView tvPasswordText;

    @NonNull
    public final AppCompatTextView tvPort;

    @NonNull
    public final AppCompatTextView tvPortText;

    @NonNull
    public final AppCompatTextView tvSave;

    @NonNull
    public final AppCompatTextView tvUserName;

    @NonNull
    public final AppCompatTextView tvUserNameText;

    /**
     * The final 4 is the count of local observable ids, 0 to 3, that the subclass registers for
     * its four variables. The order of the parameters must match the order of the casts in the
     * subclass's constructor.
     */
    public ChannelInfoLayoutBinding(Object _bindingComponent, View _root, ConstraintLayout clAgreement, ConstraintLayout clIP, ConstraintLayout clNetworkCard, ConstraintLayout clNetworkType, ConstraintLayout clPassword, ConstraintLayout clPort, ConstraintLayout clUserName, FrameLayout fl, AppCompatImageView ivArrow, AppCompatImageView ivArrow1, AppCompatImageView ivArrow2, AppCompatImageView ivArrow3, AppCompatImageView ivArrow4, AppCompatImageView ivArrow5, AppCompatImageView ivArrow6, TitleViewForStandard title, AppCompatTextView tvAgreement, AppCompatTextView tvAgreementText, AppCompatTextView tvIP, AppCompatTextView tvIPText, AppCompatTextView tvNetworkCard, AppCompatTextView tvNetworkCardText, AppCompatTextView tvNetworkType, AppCompatTextView tvNetworkTypeText, AppCompatTextView tvPassword, AppCompatTextView tvPasswordText, AppCompatTextView tvPort, AppCompatTextView tvPortText, AppCompatTextView tvSave, AppCompatTextView tvUserName, AppCompatTextView tvUserNameText) {
        super(_bindingComponent, _root, 4);
        this.clAgreement = clAgreement;
        this.clIP = clIP;
        this.clNetworkCard = clNetworkCard;
        this.clNetworkType = clNetworkType;
        this.clPassword = clPassword;
        this.clPort = clPort;
        this.clUserName = clUserName;
        this.fl = fl;
        this.ivArrow = ivArrow;
        this.ivArrow1 = ivArrow1;
        this.ivArrow2 = ivArrow2;
        this.ivArrow3 = ivArrow3;
        this.ivArrow4 = ivArrow4;
        this.ivArrow5 = ivArrow5;
        this.ivArrow6 = ivArrow6;
        this.title = title;
        this.tvAgreement = tvAgreement;
        this.tvAgreementText = tvAgreementText;
        this.tvIP = tvIP;
        this.tvIPText = tvIPText;
        this.tvNetworkCard = tvNetworkCard;
        this.tvNetworkCardText = tvNetworkCardText;
        this.tvNetworkType = tvNetworkType;
        this.tvNetworkTypeText = tvNetworkTypeText;
        this.tvPassword = tvPassword;
        this.tvPasswordText = tvPasswordText;
        this.tvPort = tvPort;
        this.tvPortText = tvPortText;
        this.tvSave = tvSave;
        this.tvUserName = tvUserName;
        this.tvUserNameText = tvUserNameText;
    }

    /**
     * Implementations register an observer on the field, so that later set calls on it mark the
     * text dirty again.
     */
    public abstract void setCardType(@Nullable ObservableField<String> cardType);

    /**
     * This returns the field as it was last assigned. A direct write to the public field skips the
     * setter's observer registration and rebind.
     */
    @Nullable
    public ObservableField<String> getCardType() {
        return this.mCardType;
    }

    public abstract void setAgreementType(@Nullable ObservableField<String> agreementType);

    @Nullable
    public ObservableField<String> getAgreementType() {
        return this.mAgreementType;
    }

    public abstract void setNetworkType(@Nullable ObservableField<String> networkType);

    @Nullable
    public ObservableField<String> getNetworkType() {
        return this.mNetworkType;
    }

    /**
     * Implementations observe the bean as a whole, so changes it reports refresh the ip, port and
     * user-name texts together.
     */
    public abstract void setBean(@Nullable ChannelManageBean bean);

    @Nullable
    public ChannelManageBean getBean() {
        return this.mBean;
    }

    @NonNull
    public static ChannelInfoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Passes the default component to the deprecated overload, which does the real inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ChannelInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot is passed through unchanged. The cast depends on the layout id mapping to a
        // subclass of this binding.
        return (ChannelInfoLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.channel_info_layout, root, attachToRoot, component);
    }

    @NonNull
    public static ChannelInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, so the inflated root is not attached anywhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ChannelInfoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the root's layout params from XML are not
        // resolved against a parent. The caller must add the returned root to a container itself.
        return (ChannelInfoLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.channel_info_layout, null, false, component);
    }

    /**
     * Binds a view that has already been inflated. That view must be the root of
     * channel_info_layout.
     */
    public static ChannelInfoLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ChannelInfoLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up or creates the binding for the view under this layout id and casts it to this
        // type.
        return (ChannelInfoLayoutBinding)ViewDataBinding.bind(component, view, R.layout.channel_info_layout);
    }
}
