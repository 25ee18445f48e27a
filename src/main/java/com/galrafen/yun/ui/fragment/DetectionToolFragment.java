/*
 * Shows diagnostic tools: a back button, an entry to a network diagnosis activity, a QR scan that
 * can recover a device password, and a switch for log collection. initCreat wires the click
 * listeners and sets the switch image from the shared logcat flag, and the clicks reach
 * onSingleClick. A scan starts with request code 11005, and handleMessage acts on a message with
 * that same what. Only a password-query code leads to real work: it either shows the decoded
 * password in a popup or asks the presenter to find the device password.
 */
package com.galrafen.yun.ui.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.aliyun.aiot.lv.netdetect.ui.AllDetectActivity;
import com.aliyun.alink.linksdk.alcs.jsengine.AliyunRequestHelper;
import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.google.gson.Gson;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.FindDevPwd;
import com.galrafen.yun.controller.AppHelper;
import com.galrafen.yun.presenter.PersonalCenterPersenter;
import com.galrafen.yun.ui.activity.MainAcitivty;
import com.galrafen.yun.ui.activity.ScanCodeActivity;
import com.galrafen.yun.ui.base.BasePresenterFragment;
import com.galrafen.yun.ui.dialog.StandardDialogFragment;
import com.galrafen.yun.util.AndroidDes3Util;
import com.galrafen.yun.util.DeviceQrUtil2;
import com.galrafen.yun.util.LogCatCollectUtil;
import com.galrafen.yun.util.ScreenUtil;
import com.galrafen.yun.util.ToastUtils;
import com.galrafen.yun.util.Utils;

public class DetectionToolFragment extends BasePresenterFragment<PersonalCenterPersenter> implements View.OnClickListener {
    @BindView(R.id.tool_find_dev_psw_ly)
    LinearLayout toolFindDevPswLy;
    @BindView(R.id.select)
    ImageView select;
    public static final String TAG = "DetectionToolFragment";
    @BindView(R.id.line)
    View mLineView;
    /**
     * Popup that shows a decoded password. It is null until the first model-1 scan, and each such
     * scan dismisses it and replaces it with a new instance.
     */
    PopupWindow mTextWindow;
    @BindView(R.id.tool_back)
    ImageView toolBack;
    @BindView(R.id.tool_save)
    TextView toolSave;


    /**
     * Returns false on every path. msg.obj must be an Intent carrying a QRScanResult string extra;
     * the cast and extra lookup run outside the try block.
     */
    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what ==  11005) {
            Intent data = (Intent) msg.obj;
            String s = data.getExtras().getString("QRScanResult");
            // The scanned text is classified first. Device, user and share codes only produce a
            // five-second hint naming the kind of code scanned, and an unknown code gives the
            // parse-error toast.
            DeviceQrUtil2.QRType qrType = DeviceQrUtil2.parseQRtype(s);
            switch (qrType) {
                case DO_NOT_KNOW_QR:
                    AliyunRequestHelper.showToast(mActivity, R.string.parse_qr_error, ToastUtils.getToastUtils(), mActivity);
                    return false;
                case DEVICE_SERIAL_NUMBER_QR:
                case SERIAL_NUMBER_ERROR:
                case DEVICE_ACTIVATED_QR_IOT:
                case DEVICE_ACTIVATED_QR:
                case DEVICE_NO_ACTIVATED_QR:
                case SERIAL_NUMBER_HAS_PK_DN:
                case SERIAL_NUMBER_ERROR_HAS_PK_DN:
                case DEVICE_SERIAL_NUMBER_QR_HAS_TAG:
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.qr_code_device_qr_code), 5000);
                    return false;
                case USER_INFO_QR:
                    ToastUtils.getToastUtils().showToast(mActivity,mActivity.getResources().getString(R.string.qr_code_user_qr_code),5000);
                    return false;
                case SHARE_QR:
                    ToastUtils.getToastUtils().showToast(mActivity,mActivity.getResources().getString(R.string.qr_code_sharing_device),5000);
                    return false;
                case QUERY_DEVICE_PASSWORD:
                    try {
                        if(!TextUtils.isEmpty(s)){
                            // The scanned text itself is parsed as JSON. Bad JSON, or any
                            // exception further down, ends in the catch and shows the parse-error
                            // toast.
                            FindDevPwd pwdBean = new Gson().fromJson(s, FindDevPwd.class);
                            if(pwdBean != null){
                                // An empty temp_password becomes "" instead of being decoded, so
                                // later steps get a non-null value.
                                String pwd = TextUtils.isEmpty(pwdBean.getTemp_password())?"":(Utils.decodePwd(pwdBean.getTemp_password()));
                                // The null check comes before == 1 because comparing an Integer
                                // unboxes it. An absent model therefore goes to the else branch
                                // instead of throwing.
                                if(pwdBean.getModel()!= null && pwdBean.getModel() == 1){
                                    //型号1直接显示密码弹框
                                    if(mTextWindow != null){
                                        mTextWindow.dismiss();
                                    }
                                    // Built with an empty title and the password as its text.
                                    // Inflation and sizing both use the application instance. The
                                    // window is then shown centred, provided toolBack is attached.
                                    initTextWindow(AApplication.getInstance(),"",pwd);
                                    if(!mTextWindow.isShowing()){
                                        showTextWindow(toolBack);
                                    }else{
                                        mTextWindow.dismiss();
                                    }
                                }else{
                                    //其余型号请求找回设备密码
                                    String phone = TextUtils.isEmpty(pwdBean.getPhone())?"":pwdBean.getPhone();
                                    // Only the email is decoded; the phone is passed on as
                                    // scanned. The request is sent only if at least one of the two
                                    // is non-empty; otherwise the user is asked for an email.
                                    String email = TextUtils.isEmpty(pwdBean.getEmail())?"":(Utils.decodePwd(pwdBean.getEmail()));
                                    if(!TextUtils.isEmpty(phone) || !TextUtils.isEmpty(email)){
                                        // An empty test_self becomes "1", so test = 1. A
                                        // non-numeric value makes Integer.valueOf throw, which
                                        // ends in the parse-error toast. The password, possibly
                                        // empty, is re-encoded with encode2 before it is sent.
                                        String num = TextUtils.isEmpty(pwdBean.getTest_self())?"1":(pwdBean.getTest_self());
                                        String newpwd = AndroidDes3Util.encode2(pwd);
                                        int test = Integer.valueOf(num);
                                        if(mPersenter != null){
                                            mPersenter.findDevicePsw(email,phone,test,newpwd);
                                        }
                                    }else{
                                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(),getString(R.string.tool_please_input_email));
                                    }

                                }
                            }
                        }

                    }catch (Exception e){
                        e.printStackTrace();
                        AppHelper.showToastResource(R.string.parse_qr_error, ToastUtils.getToastUtils(), AApplication.getInstance());
                    }

                    return false;
            }
        }
        return false;
    }

    @Override
    public void onFastClick(View v) {
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()){
            case R.id.tool_back:
                if (!flagLeftClick()) {
                    mActivity.onBackPressed();
                }
                break;
            case R.id.tool_find_dev_psw_ly:
                //跳转全网诊断页面
                Intent intent = new Intent();
                intent.setClass(mActivity, AllDetectActivity.class);
                mActivity.startActivity(intent);
                break;
            case R.id.tool_save:
                // the scanner answers 11005, which handleMessage reads
                if (((MainAcitivty) mActivity).checkAppPermission(true, Manifest.permission.CAMERA)) {
                    // 11005 is both the extra and the request code. Nothing happens on this tap
                    // unless checkAppPermission returns true for CAMERA.
                    mActivity.startActivityForResult(new Intent(mActivity, ScanCodeActivity.class).putExtra("requestCode", 11005), 11005);
                }
                break;
            case R.id.select:
                // When the flag is on, this tap turns it off and hides the log view at once.
                // Turning it on needs the storage read and write permission check to pass; the tap
                // then updates the image and shows a dialog.
                if (getLogcatFlag()) {
                    select.setBackgroundResource(R.mipmap.switch_close);
                    setLogcatFlag(false);
                    ((MainAcitivty) mActivity).hideLogcat();
                } else {
                    boolean checkAppPermission = ((MainAcitivty) mActivity).checkAppPermission(true, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    if (checkAppPermission) {
                        // 设置内存卡文件日志采集开关
                        setLogcatFlag(true);
                        select.setBackgroundResource(R.mipmap.switch_open);
                        creatDialog(v.getId(), AliyunRequestHelper.getString(R.string.logcat_start_when_reset));
                    }
                }
                break;
        }

    }

    @Override
    public PersonalCenterPersenter creatPersenter() {
        return new PersonalCenterPersenter();
    }


    /**
     * Passes the message and the clicked view id to initContent, calls hideCanle, and shows the
     * dialog through the child fragment manager.
     */
    private void creatDialog(int id, String msg) {
        StandardDialogFragment dialog = new StandardDialogFragment();
        dialog.initContent(msg, id, true);
        dialog.hideCanle();
        dialog.show(getChildManager(), "StandardDialogFragment");
    }

    /**
     * The flag is held in the LogCatCollectUtil instance, not in this fragment, so initCreat reads
     * it to set the switch image.
     */
    private boolean getLogcatFlag() {
        return LogCatCollectUtil.getInstance().getLogcatFlag();
    }

    private void setLogcatFlag(Boolean flag) {
        LogCatCollectUtil.getInstance().setLogcatFlag(flag);
    }


    @Override
    public int getLayoutId() {
        return R.layout.detection_tool_layout;
    }

    @Override
    public void initCreat() {
        toolBack.setOnClickListener(this);
        toolFindDevPswLy.setOnClickListener(this);
        toolSave.setOnClickListener(this);
        select.setBackgroundResource(getLogcatFlag() ? R.mipmap.switch_open : R.mipmap.switch_close);
        select.setOnClickListener(this);

    }

    /**
     * Each call creates a new popup and overwrites mTextWindow without dismissing the old one, so
     * the caller must dismiss first, as handleMessage does. The size is 7/24 of screen height by
     * 3/4 of width: for 1920 by 1080 that is 560 by 810 pixels. The context is used only for
     * sizing. A tap on the root layout dismisses the popup.
     */
    public void initTextWindow(Context context,String title,String info){

        View view = ((LayoutInflater) AApplication.getInstance().getSystemService(AApplication.getInstance().LAYOUT_INFLATER_SERVICE)).inflate(R.layout.pup_showinfo, null);
        int textWindowHeight = ScreenUtil.getSrceenHeightv2(context) * 7 / 24;
        int textWindowWidth = ScreenUtil.getSrceenWidth(context) * 3 / 4;
        mTextWindow = new PopupWindow(view, textWindowWidth,textWindowHeight );
        mTextWindow.setFocusable(true);
        mTextWindow.setOutsideTouchable(true);
        TextView popInfo1 = view.findViewById(R.id.pup_showinfo_tv1);
        TextView popInfo2 = view.findViewById(R.id.pup_showinfo_tv2);
        popInfo1.setText(title);
        popInfo2.setText(info);
        RelativeLayout rootRl = view.findViewById(R.id.pup_showinfo_rl);
        rootRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTextWindow.dismiss();
            }
        });
    }
    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * initTextWindow must have run first. The popup is centred in the anchor's window, whatever
     * the anchor's own position. Nothing is shown if the anchor is null or detached.
     */
    public void showTextWindow(View anchorView) {
        if(anchorView != null && anchorView.isAttachedToWindow()){
            mTextWindow.showAtLocation(anchorView, Gravity.CENTER, 0, 0);
        }
    }

}
