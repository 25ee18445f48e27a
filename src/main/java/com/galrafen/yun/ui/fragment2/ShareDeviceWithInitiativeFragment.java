/*
 * Shares a device with a friend account, which is either typed in as digits or an address
 * containing '@', or read from a scanned user QR code. Input goes to the parent
 * ShareDeviceFragment's getIdentityFromServer. Results come back as LiveDataBus messages to
 * handleMessage, which refuses the user's own account and accounts without an identity; otherwise
 * it stores the identity in the id field and calls creatShareRule2. A later 65817 success message
 * uses that same id to call shareDevicesAndScenes, so the rule step must finish before the share
 * step. The fragment registers on the bus in init and unregisters in onDestroyView.
 */
package com.galrafen.yun.ui.fragment2;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;

import com.aliyun.alink.linksdk.alcs.jsengine.AliyunRequestHelper;
import com.google.gson.Gson;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.HttpResultQueryAccount;
import com.galrafen.yun.bean.ShareRuleHasPowerBean;
import com.galrafen.yun.controller.AppHelper;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.controller.UserInfoController;
import com.galrafen.yun.databinding.ShareDeviceWithInitiativeLayoutBinding;
import com.galrafen.yun.other.StringConstantResource;
import com.galrafen.yun.ui.activity.MainAcitivty;
import com.galrafen.yun.ui.activity.ScanCodeActivity2;
import com.galrafen.yun.util.DeviceQrUtil2;
import com.galrafen.yun.util.MatchesUtil;
import com.galrafen.yun.util.SpanUtil;
import com.galrafen.yun.util.ToastUtils;
import com.galrafen.yun.view.TitleViewForStandard;

public class ShareDeviceWithInitiativeFragment extends BaseFragment<ShareDeviceWithInitiativeLayoutBinding> implements LiveDataBusController.LiveDataBusCallBack, TitleViewForStandard.TitleClick {

    public static final String TAG = "ShareDeviceWithInitiativeFragment";
    /**
     * Two-way bound to the account input. It stays null unless init ran with a bean set, which is
     * why setText checks for null.
     */
    private ObservableField<String> text;
    private ShareRuleHasPowerBean shareRuleHasPowerBean;

    @Override
    public int getLayoutId() {
        return R.layout.share_device_with_initiative_layout;
    }


    /**
     * Returns false on every path. Apart from 65830 and the scan case, arg1 of 0 means success;
     * any other value means obj holds an error text that is shown as a toast.
     */
    @Override
    public boolean handleMessage(Message message) {
        int byId;
        switch (message.what) {
            // Reply to an identity lookup. A null result or body is ignored silently.
            case 65816:
                if (message.arg1 == 0) {
                    HttpResultQueryAccount result = (HttpResultQueryAccount) message.obj;
                    if (result != null && result.getBody() != null) {
                        String account = result.getBody().getUserId();
                        // Sharing with oneself is refused. The parent is also sent what 65593 with
                        // arg1 65816 under its bus tag, and the own-account toast is shown.
                        if (account.equals(UserInfoController.getInstance().getUserInfoBean().getUserId())) {
                            byId = R.string.share_choose11;
                            LiveDataBusController.getInstance().sendBusMessage("ShareDeviceFragment", Message.obtain(null, 65593, 65816, 0));
                            ToastUtils.getToastUtils().showToast(mActivity, getString(byId));
                        } else {
                            // The identity is kept in the shared id field because the 65817 case
                            // needs it after the parent has built the rule with creatShareRule2.
                            id = result.getBody().getIdentityId();
                            if (!TextUtils.isEmpty(id)) {
                                ((ShareDeviceFragment) getParentFragment()).creatShareRule2(shareRuleHasPowerBean,account);
                            } else {
                                byId = R.string.share_choose10;
                                LiveDataBusController.getInstance().sendBusMessage("ShareDeviceFragment", Message.obtain(null, 65593, 65816, 0));
                                ToastUtils.getToastUtils().showToast(mActivity, getString(byId));
                            }
                        }
                    }
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, (String) message.obj);
                }
                break;
            // Reply to creatShareRule2. On success, shareDevicesAndScenes runs only when an id was
            // stored earlier by the 65816 or QR path.
            case 65817:
                if (message.arg1 == 0) {
                    if (!TextUtils.isEmpty(id)) {
                        ((ShareDeviceFragment) getParentFragment()).shareDevicesAndScenes(id);
                    }
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, (String) message.obj);
                }
                break;
            // Carries an account string. An empty string shows the empty-input toast; any other
            // value starts the same identity lookup as the share button.
            case 65830:
                String account = (String) message.obj;
                if (TextUtils.isEmpty(account)) {
                    byId = R.string.share_choose9;
                    ToastUtils.getToastUtils().showToast(mActivity, getString(byId));
                } else {
                    ((ShareDeviceFragment) getParentFragment()).getIdentityFromServer(account);
                }
                break;
            // obj is an Intent whose extras hold the scanned text under "QRScanResult". A QR code
            // for a device, a shared device or a password query only gets an explanatory toast,
            // shown for 5000 ms.
            case 65815: {
                Bundle bundle = ((Intent) message.obj).getExtras();
                String scanCodeResult = bundle.getString("QRScanResult");
                DeviceQrUtil2.QRType qrType = DeviceQrUtil2.parseQRtype(scanCodeResult);
                switch (qrType) {

                    case QUERY_DEVICE_PASSWORD:
                        byId = R.string.qr_code_qurey_device_qr_code;
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(byId), 5000);
                        break;
                    case SHARE_QR:
                        byId = R.string.qr_code_sharing_device;
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(byId), 5000);
                        break;
                    case SERIAL_NUMBER_ERROR:
                    case SERIAL_NUMBER_ERROR_HAS_PK_DN:
                    case DEVICE_ACTIVATED_QR_IOT:
                    case DEVICE_ACTIVATED_QR:
                    case SERIAL_NUMBER_HAS_PK_DN:
                    case DEVICE_NO_ACTIVATED_QR:
                    case DEVICE_SERIAL_NUMBER_QR_HAS_TAG:
                    case DEVICE_SERIAL_NUMBER_QR:
                        byId = R.string.qr_code_device_qr_code;
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(byId), 5000);

                        break;
                    case DO_NOT_KNOW_QR:
                        byId = R.string.parse_qr_error;
                        AliyunRequestHelper.showToast(mActivity, byId, ToastUtils.getToastUtils(), mActivity);
                        break;
                    // share_choose37 is the default message, kept for text that does not start
                    // with "v=" and shown if anything in the parsing throws.
                    case USER_INFO_QR:
                        byId = R.string.share_choose37;
                        try {
                            if (scanCodeResult.startsWith("v=")) {
                                String[] strs = scanCodeResult.split("&");
                                Gson gson = new Gson();
                                gson.toJson(strs);
                                String v = "";
                                String u = "";
                                String i = "";
                                // Fields are read by position, not by key. Example:
                                // "v=X&u=user1&i=42" gives v "X", u "user1", i "42". Text with
                                // only two parts leaves i empty and is refused as having no
                                // identity.
                                if (strs.length >= 1) {
                                    v = strs[0].replace("v=", "");
                                }

                                if (strs.length >= 2) {
                                    u = strs[1].replace("u=", "");
                                }
                                if (strs.length >= 3) {
                                    i = strs[2].replace("i=", "");
                                }
                                // Only codes whose v matches APP_VENDOR are accepted, and any
                                // other vendor gets share_choose8. A code with an identity skips
                                // the server lookup and goes straight to creatShareRule2 with u as
                                // the account.
                                if (v.equals(StringConstantResource.APP_VENDOR)) {
                                    if (!TextUtils.isEmpty(i)) {
                                        //有身份信息
                                       id = i;
                                        ((ShareDeviceFragment) getParentFragment()).creatShareRule2(shareRuleHasPowerBean,u);

                                    } else {
                                        //无身份信息
                                        byId = R.string.share_choose10;
                                        ToastUtils.getToastUtils().showToast(mActivity, getString(byId));
                                    }
                                } else {
                                    byId = R.string.share_choose8;
                                    ToastUtils.getToastUtils().showToast(mActivity, getString(byId));
                                }
                            } else {
                                ToastUtils.getToastUtils().showToast(mActivity, getString(byId));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.share_choose37));
                        }

                        break;
                    default:
                        break;
                }
            }
            break;
        }
        return false;
    }

    @Override
    public void onSingleClick(View view) {
        switch (view.getId()) {
            case R.id.back: {
                mActivity.onBackPressed();
            }
            break;
            case R.id.scan: {
                startQRCode();
            }
            break;
            case R.id.clear: {
                setText("");
            }
            break;
            case R.id.share: {
                // Accepts only all-digit input or input containing '@'; anything else gets the
                // wrong-account toast. The empty check inside is reached only when isDigit accepts
                // an empty string. text is non-null here because this listener is attached only in
                // the same init branch that creates it.
                if (MatchesUtil.isDigit(text.get()) || text.get().contains("@")) {
                    if (TextUtils.isEmpty(text.get())) {
                        ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.share_choose9));
                    } else {
                        //查询身份
                        ((ShareDeviceFragment) getParentFragment()).getIdentityFromServer(text.get());
                    }

                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.please_enter_the_correct_friend_account));
                }
            }
            break;
            default:
                break;
        }
    }
    /**
     * Identity of the target account, written by the 65816 and USER_INFO_QR paths and read by the
     * 65817 path. It is cleared in init when a bean is present.
     */
    private String id = "";


    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void init() {

        // Registered under TAG so bus messages reach handleMessage. It is removed in
        // onDestroyView, so messages stop once the view is gone.
        LiveDataBusController.getInstance().addRegister(this.TAG, this, null);

        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.shared_friend), this);

        String t = mActivity.getResources().getString(R.string.share_note);
        String t1 = mActivity.getResources().getString(R.string.notice) + ":";
        String s = AppHelper.concatThree(t1, "\n\n", t);
        // The coloured range starts at the end of the label and runs to the end of the text, so
        // the two line breaks and the note use red_base while the label keeps the default colour.
        // Example: a label of 7 characters starts the range at index 7.
        SpannableString spannableString = SpanUtil.getSpannableStringColor(s,
                t1.length(),
                s.length(),
                R.color.red_base);

        getViewDataBinding().tv2.setText(spannableString);

        // With no bean, the scan, share and clear buttons get no listeners and no text field is
        // bound.
        if (shareRuleHasPowerBean != null) {
            getViewDataBinding().scan.setOnClickListener(this);
            getViewDataBinding().share.setOnClickListener(this);
            getViewDataBinding().clear.setOnClickListener(this);
            text = new ObservableField<>("");
            getViewDataBinding().setText(text);
            id = "";
        }
    }

    private void startQRCode() {
        // The scanner opens only when checkAppPermission reports the camera permission as granted.
        // The cast assumes the host activity is a MainAcitivty.
        boolean per = ((MainAcitivty) mActivity).checkAppPermission(true, Manifest.permission.CAMERA);
        if (per) {
            Intent i = new Intent(mActivity, ScanCodeActivity2.class);
            // 11006 is passed both as an extra and as the request code for startActivityForResult.
            i.putExtra("requestCode", 11006);
            mActivity.startActivityForResult(i, 11006);
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // After the state is restored, the input is cleared so a restored account is not shown
        // again.
        setText("");
    }

    public void setShareRuleHasPowerBean(ShareRuleHasPowerBean shareRuleHasPowerBean) {
        this.shareRuleHasPowerBean = shareRuleHasPowerBean;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LiveDataBusController.getInstance().removeRegister(this.TAG, this, null);
    }

    public void setText(String text1) {
        // Does nothing before init has created the field. notifyChange pushes the value to the
        // binding even when it equals the current one.
        if (text != null) {
            text.set(text1);
            text.notifyChange();
        }
    }
}
