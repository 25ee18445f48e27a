/*
 * Declares the typed view handles and three observable string variables for the device transfer
 * layout, plus static inflate and bind entry points. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated variants. Those variants inflate or bind
 * R.layout.device_transfer_layout through ViewDataBinding and cast the result to this type. The
 * setters are abstract: DeviceTransferLayoutBindingImpl implements them so they also register an
 * observer and schedule a rebind, while the getters just return the stored field.
 */
package com.galrafen.yun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;
import com.galrafen.yun.view.TitleViewForStandard;

public abstract class DeviceTransferLayoutBinding extends ViewDataBinding {

	/**
	 * account and code are two-way bound by the impl to etAccount and etVerificationCode, while
	 * accountMy only feeds tvCodeAccount through Utils.processString. Writing these public fields
	 * directly bypasses the setters, so no observer is registered and no rebind is requested.
	 */
	public ObservableField<String> account;
	public ObservableField<String> code;
	public ObservableField<String> accountMy;

	/**
	 * View handles are final and filled once by the constructor; the impl takes each from a fixed
	 * slot of the array mapBindings builds, for example etAccount from slot 1 and tvCodeAccount
	 * from slot 2.
	 */
	@NonNull
    public final ConstraintLayout clAccount;
	@NonNull
    public final ConstraintLayout clCode;
	@NonNull
    public final ConstraintLayout clDeviceTransfer;
	@NonNull
    public final ConstraintLayout clExplain;
	@NonNull
    public final ConstraintLayout clTransfer;
	@NonNull
    public final ConstraintLayout clVerificationCode;
	@NonNull
    public final EditText etAccount;
	@NonNull
    public final EditText etVerificationCode;
	@NonNull
    public final FrameLayout fl;
	@NonNull
    public final Guideline gl;
	@NonNull
    public final AppCompatImageView ivTransfer;
	@NonNull
    public final ProgressBar loadingViewProgressbar;
	@NonNull
    public final TitleViewForStandard title;
	@NonNull
    public final AppCompatTextView tv1;
	@NonNull
    public final AppCompatTextView tv2;
	@NonNull
    public final AppCompatTextView tv3;
	@NonNull
    public final AppCompatTextView tv4;
	@NonNull
    public final AppCompatTextView tv5;
	@NonNull
    public final AppCompatTextView tvAccount;
	@NonNull
    public final AppCompatTextView tvBinding;
	@NonNull
    public final AppCompatTextView tvButton;
	@NonNull
    public final AppCompatTextView tvCodeAccount;
	@NonNull
    public final AppCompatTextView tvDeviceTransfer;
	@NonNull
    public final AppCompatTextView tvExplain;
	@NonNull
    public final AppCompatTextView tvFollowing;
	@NonNull
    public final AppCompatTextView tvSendCode;
	@NonNull
    public final AppCompatTextView tvToThisAccount;
	@NonNull
    public final AppCompatTextView tvTransfer;
	@NonNull
    public final AppCompatTextView tvTransferAgain;
	@NonNull
    public final AppCompatTextView tvVerificationCode;

	public DeviceTransferLayoutBinding(Object _bindingComponent, View _root, ConstraintLayout clAccount, ConstraintLayout clCode, ConstraintLayout clDeviceTransfer, ConstraintLayout clExplain, ConstraintLayout clTransfer, ConstraintLayout clVerificationCode, EditText etAccount, EditText etVerificationCode, FrameLayout fl, Guideline gl, AppCompatImageView ivTransfer, ProgressBar loadingViewProgressbar, TitleViewForStandard title, AppCompatTextView tv1, AppCompatTextView tv2, AppCompatTextView tv3, AppCompatTextView tv4, AppCompatTextView tv5, AppCompatTextView tvAccount, AppCompatTextView tvBinding, AppCompatTextView tvButton, AppCompatTextView tvCodeAccount, AppCompatTextView tvDeviceTransfer, AppCompatTextView tvExplain, AppCompatTextView tvFollowing, AppCompatTextView tvSendCode, AppCompatTextView tvToThisAccount, AppCompatTextView tvTransfer, AppCompatTextView tvTransferAgain, AppCompatTextView tvVerificationCode) {
		// 3 is the number of observable slots; the impl uses slots 0, 1 and 2 for accountMy, code
		// and account, and a slot number outside that range would have no place to register.
		super(_bindingComponent, _root, 3);
		this.clAccount = clAccount;
		this.clCode = clCode;
		this.clDeviceTransfer = clDeviceTransfer;
		this.clExplain = clExplain;
		this.clTransfer = clTransfer;
		this.clVerificationCode = clVerificationCode;
		this.etAccount = etAccount;
		this.etVerificationCode = etVerificationCode;
		this.fl = fl;
		this.gl = gl;
		this.ivTransfer = ivTransfer;
		this.loadingViewProgressbar = loadingViewProgressbar;
		this.title = title;
		this.tv1 = tv1;
		this.tv2 = tv2;
		this.tv3 = tv3;
		this.tv4 = tv4;
		this.tv5 = tv5;
		this.tvAccount = tvAccount;
		this.tvBinding = tvBinding;
		this.tvButton = tvButton;
		this.tvCodeAccount = tvCodeAccount;
		this.tvDeviceTransfer = tvDeviceTransfer;
		this.tvExplain = tvExplain;
		this.tvFollowing = tvFollowing;
		this.tvSendCode = tvSendCode;
		this.tvToThisAccount = tvToThisAccount;
		this.tvTransfer = tvTransfer;
		this.tvTransferAgain = tvTransferAgain;
		this.tvVerificationCode = tvVerificationCode;
	}

	/**
	 * The impl stores the value, registers it in slot 2 and requests a rebind; passing null drops
	 * the observer, and etAccount is then written with null text on the next pass.
	 */
	public abstract void setAccount(@Nullable ObservableField<String> account);
	/**
	 * Returns the field as last stored, or null if nothing has been set.
	 */
	@Nullable
	public ObservableField<String> getAccount() {
		return account;
	}

	public abstract void setCode(@Nullable ObservableField<String> code);
	@Nullable
	public ObservableField<String> getCode() {
		return code;
	}

	public abstract void setAccountMy(@Nullable ObservableField<String> accountMy);
	@Nullable
	public ObservableField<String> getAccountMy() {
		return accountMy;
	}

	/**
	 * attachToRoot follows LayoutInflater's meaning: when true the inflated view is added to root,
	 * which may be null.
	 */
	@NonNull
	public static DeviceTransferLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	/**
	 * Inflates with no parent and without attaching, by way of the overload that passes null and
	 * false.
	 */
	@NonNull
	public static DeviceTransferLayoutBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	/**
	 * Binds an already inflated view of device_transfer_layout using the default component.
	 */
	public static DeviceTransferLayoutBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	@Deprecated
	@NonNull
	public static DeviceTransferLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// inflateInternal receives the layout id so the binding generated for
		// device_transfer_layout is built; the cast relies on that binding,
		// DeviceTransferLayoutBindingImpl, extending this class.
		return (DeviceTransferLayoutBinding) inflateInternal(inflater, R.layout.device_transfer_layout, root, attachToRoot, component);
	}
	@Deprecated
	@NonNull
	public static DeviceTransferLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		return (DeviceTransferLayoutBinding) inflateInternal(inflater, R.layout.device_transfer_layout, null, false, component);
	}
	@Deprecated
	public static DeviceTransferLayoutBinding bind(@NonNull View view, @Nullable Object component) {
		return (DeviceTransferLayoutBinding) bind(component, view, R.layout.device_transfer_layout);
	}
}
