/*
 * Launch screen that decides which screen the app opens next. onCreate applies per-build splash
 * layout variants and, for ACTION_VIEW intents, captures share parameters to forward. initCreat
 * either starts the startup work at once (country list, presenter queries, flag resets, then
 * IpConnectionActivity or login) or first shows a privacy dialog; init runs the same work. Login
 * and presenter replies arrive in handleMessage, which schedules one of three MainAcitivty
 * destinations through postDelayedToActivity. All delayed work shares one main-looper handler, and
 * each navigation method clears it first, so whichever scheduled navigation fires first is the
 * only one that runs.
 */
package com.galrafen.yun.ui.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.aliyun.iot.aep.sdk.IoTSmart;
import com.aliyun.iot.ble.util.Log;
import com.i8h.ipconnection.ui.IpConnectionActivity;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.CustomVersionFeaturesBean;
import com.galrafen.yun.controller.CustomVersionFeaturesController;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.controller.PreferenceController;
import com.galrafen.yun.controller.UserInfoController;
import com.galrafen.yun.other.SeeApplication;
import com.galrafen.yun.other.StringConstantResource;
import com.galrafen.yun.presenter.WelcomeActivityPersenter;
import com.galrafen.yun.request.location.HttpResultCallBack;
import com.galrafen.yun.request.location.Retrofit;
import com.galrafen.yun.request.parcelabledata.ParcelablePoolObject;
import com.galrafen.yun.ui.base.BaseFragmentActivity;
import com.galrafen.yun.ui.dialog.PrivacyDialogFragment;
import com.galrafen.yun.ui.dialog.PrivacyDialogNewFragment;
import com.galrafen.yun.ui.dialog.StandardDialogFragment;
import com.galrafen.yun.util.FileUtils;
import com.galrafen.yun.util.FragmentCheckUtil;
import com.galrafen.yun.util.LogCatCollectUtil;
import com.galrafen.yun.util.ScreenUtil;
import com.galrafen.yun.util.SharedPreferencesUtils;
import com.galrafen.yun.util.SpanUtil;
import com.galrafen.yun.util.ToastUtils;
import com.galrafen.yun.util.Utils;

import java.util.List;

public class WelcomeActivity extends BaseFragmentActivity<WelcomeActivityPersenter> implements HttpResultCallBack {

    public static final String TAG = "WelcomeActivity";
    /**
     * Destination codes for postDelayedToActivity. Any tag other than 1 or 3 leads to the main
     * destination, so 2 acts only as a label.
     */
    final int ACTIVITY_TAG_LOGIN = 1;
    final int ACTIVITY_TAG_WITHOUT_LOGIN = 3;
    final int ACTIVITY_TAG_MAIN = 2;
    private PrivacyDialogFragment privacyDlogFragment;
    /**
     * Set to the chosen destination each time a navigation is scheduled.
     */
    int nowActivityTag = ACTIVITY_TAG_LOGIN;
    ImageView startLayoutIm;
    /**
     * Main-looper handler shared by every delayed post in this class. The empty subclass has no
     * handleMessage of its own, so it only runs posted Runnables. removeCallbacksAndMessages(null)
     * on it cancels every pending navigation, including the 15-second login fallback.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
    };


    /**
     * Opens WebViewActivity with the privacy policy URL after it passes through
     * Utils.userAgreementAndPrivacyCN_TW. No "liveBus_tag" is set, so WebViewActivity sends no
     * close message back.
     */
    public void creatShowWebFragment() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("type", 2);
        bundle.putString("title", getResources().getString(R.string.privacy_policy));
        bundle.putString("url", Utils.userAgreementAndPrivacyCN_TW(Retrofit.getInstence().getPrivacyUrl()));
        intent.putExtras(bundle);
        intent.setClass(this, WebViewActivity.class);
        startActivity(intent);
    }

    /**
     * Same as creatShowWebFragment, but with the user agreement title and URL.
     */
    public void creatShowWebFragment2() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("type", 2);
        bundle.putString("title", getResources().getString(R.string.user_agreement));
        bundle.putString("url", Utils.userAgreementAndPrivacyCN_TW(Retrofit.getInstence().getUserAgreementUrl()));
        intent.putExtras(bundle);
        intent.setClass(this, WebViewActivity.class);
        startActivity(intent);
    }


    /**
     * Built from a deep link in onCreate; it is forwarded only by toMainActivity.
     */
    private String shareInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with SeeApplication.removeActivity in onDestroy.
        SeeApplication.setActivity(this);
        // Typed as View, but the GUOFENG branch casts it to ImageView, so the layout must provide
        // an ImageView for start_layout_skip.
        View skip = findViewById(R.id.start_layout_skip);
        View bcakView = (ImageView) findViewById(R.id.start_layout_im);
        ImageView skip2 = (ImageView) findViewById(R.id.start_layout_skip2);
        // Must be assigned here because CallBack writes to it without a null check.
        debugMode = (TextView) findViewById(R.id.debug_mode);
        debugMode.setOnClickListener(this);
        getBaseUrl();
        CustomVersionFeaturesController con = CustomVersionFeaturesController.getInstance();
        // Build identifiers are checked in order and the first match wins. For FEIXUNKE the skip
        // view is centred in the parent as a square 28% of screen width; for example, 1080 px
        // gives 302 px, since 302.4 is truncated by the int cast.
        if (con.applicationIdentification(CustomVersionFeaturesBean.SEE2_F)) {
            skip.setVisibility(View.VISIBLE);
            bcakView.setBackgroundResource(R.mipmap.welcome);
        } else if (con.applicationIdentification(CustomVersionFeaturesBean.FEIXUNKE)) {
            skip.setVisibility(View.VISIBLE);
            ConstraintLayout.LayoutParams p = (ConstraintLayout.LayoutParams) skip.getLayoutParams();
            p.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            p.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            p.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
            p.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
            p.topMargin = 0;
            p.width = (int) (ScreenUtil.getSrceenWidth(WelcomeActivity.this) * 0.28f);
            p.height = (int) (ScreenUtil.getSrceenWidth(WelcomeActivity.this) * 0.28f);
            skip.setLayoutParams(p);
            bcakView.setBackgroundResource(R.mipmap.welcome);
        } else if (con.applicationIdentification(CustomVersionFeaturesBean.GUOFENG + CustomVersionFeaturesBean.GUOFENG_F)) {
            skip.setVisibility(View.VISIBLE);
            // A resource id of 0 removes the background, leaving only the launcher icon set below.
            skip.setBackgroundResource(0);
            bcakView.setBackgroundResource(R.mipmap.welcome);
            ConstraintLayout.LayoutParams p = (ConstraintLayout.LayoutParams) skip.getLayoutParams();
            p.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            p.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
            p.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
            p.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
            int statusBarHeigth = ScreenUtil.getStatusBarHeight(WelcomeActivity.this);
            p.width = SeeApplication.getMyApplication().getApContext().getResources().getDimensionPixelOffset(R.dimen.dp_150);
            p.height = SeeApplication.getMyApplication().getApContext().getResources().getDimensionPixelOffset(R.dimen.dp_150);
            p.bottomMargin = 0;
            // The top margin is dp_185 minus the status bar height. For example, with dp_185 at
            // 555 px and a 72 px status bar, the margin is 483 px.
            p.topMargin = SeeApplication.getMyApplication().getApContext().getResources().getDimensionPixelOffset(R.dimen.dp_185) - statusBarHeigth;
            skip.setLayoutParams(p);
            ((ImageView) skip).setImageResource(R.mipmap.ic_launcher_round);
            skip2.setImageResource(R.mipmap.guo_feng_cctv);
            skip2.setVisibility(View.VISIBLE);
        } else {
            // All other builds hide the skip view; the CK build also gets a base_blue status bar.
            skip.setVisibility(View.GONE);
            if (con.applicationIdentification(CustomVersionFeaturesBean.CK)) {
                setStatusBarColor(R.color.base_blue);
            }
        }

        Intent intent = getIntent();
        // Only VIEW intents are parsed, and getData is used without a null check. A missing query
        // parameter is concatenated as the text "null", e.g. "app-vendor=null&qrKey=abc".
        if (intent != null && Intent.ACTION_VIEW.equals(intent.getAction())) {
            Uri data = intent.getData();
            shareInfo = "app-vendor=" + data.getQueryParameter("app-vendor") + "&qrKey=" + data.getQueryParameter("qrKey");
        }
    }

    /**
     * Uses a 2000 ms delay.
     */
    public void postDelayedToActivity(int tag) {
        postDelayedToActivity(2000, tag);
    }

    @Override
    public WelcomeActivityPersenter creatPersenter() {
        return new WelcomeActivityPersenter();
    }

    /**
     * The delay is in milliseconds. Tag 1 goes to login, tag 3 to without-login, and any other
     * value to main.
     */
    public void postDelayedToActivity(int millis, int tag) {
        // Each call posts on the field handler, so handler.removeCallbacksAndMessages also
        // cancels these posts.
        Handler mHandler = handler;
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (tag == ACTIVITY_TAG_LOGIN) {
                    toLoginActivity();
                } else if (tag == ACTIVITY_TAG_WITHOUT_LOGIN) {
                    toWithoutLoginActivity();
                } else {
                    toMainActivity();
                }
            }
        }, millis);
    }

    /**
     * The dialog uses dlogFlg and true as passed to initContent. show commits asynchronously,
     * unlike showNow below.
     */
    private void creatDialog(int dlogFlg, SpannableString s) {
        StandardDialogFragment<SpannableString> dialogFragment = new StandardDialogFragment<SpannableString>();
        dialogFragment.initContent(s, dlogFlg, true);
        dialogFragment.show(getSupportFragmentManager(), "StandardDialogFragment");
    }


    /**
     * showNow commits synchronously, and the reference is kept so onBackPressed can check whether
     * this dialog is showing.
     */
    private void creatPrivacyFragment() {
        privacyDlogFragment = new PrivacyDialogFragment();
        privacyDlogFragment.showNow(getSupportFragmentManager(), "PrivacyDialogFragment");
    }

    /**
     * The new dialog is not stored, so onBackPressed never sees it and falls through to the
     * default back handling.
     */
    private void createNewPrivacyFragment() {
        PrivacyDialogNewFragment privacyDialogNewFragment = new PrivacyDialogNewFragment();
        privacyDialogNewFragment.showNow(getSupportFragmentManager(), "PrivacyDialogNewFragment");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_welcome_layout;
    }

    private void getBaseUrl() {
        UserInfoController.getInstance().getBaseUrl();
    }


    @Override
    public boolean handleMessage(Message msg) {
        // Message codes from the presenter or bus. 20604 retries login after 1 s. 1009 schedules
        // the login destination. 65548 carries a result in arg1 and arg2.
        switch (msg.what) {
            case 20604:
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        login();
                    }
                }, 1000);
                break;

            case 65548:

                // Cancels everything pending first, including the 15-second fallback from login,
                // so only the navigation chosen below can run.
                handler.removeCallbacksAndMessages(null);
                if (msg.arg1 == 1) {
                    //维护表标识
                    SharedPreferencesUtils.removeSharedPreferencesKey(StringConstantResource.SHAREDPREFERENCES_NAME, "automatic_login");
                    // arg2 1024 shows the maintenance dialog and schedules no navigation, so the
                    // screen stays. Other arg2 values go to login (1009) or without-login after 1
                    // s.
                    if (msg.arg2 == 1024) {
                        creatDialog(0,
                                SpanUtil.getSpannableStringSizeColor(
                                        getResources().getString(R.string.server_maintenance_world),
                                        0,
                                        getResources().getString(R.string.server_maintenance_world).length(),
                                        R.dimen.font_size_18,
                                        R.color.red
                                ));
                    } else if (msg.arg2 == 1009) {
                        nowActivityTag = ACTIVITY_TAG_LOGIN;
                        postDelayedToActivity(1000, ACTIVITY_TAG_LOGIN);
                    } else {
                        nowActivityTag = ACTIVITY_TAG_WITHOUT_LOGIN;
                        postDelayedToActivity(1000, ACTIVITY_TAG_WITHOUT_LOGIN);
                    }
                } else {
                    // Any arg1 other than 1 leads to the main destination after 1 s.
                    nowActivityTag = ACTIVITY_TAG_MAIN;
                    postDelayedToActivity(1000, ACTIVITY_TAG_MAIN);
                }
                break;
            case 1009:
                nowActivityTag = ACTIVITY_TAG_LOGIN;
                postDelayedToActivity(1000, ACTIVITY_TAG_LOGIN);
                break;
        }

        // Returns false for every code, handled or not.
        return false;
    }

    /**
     * Repeats the first-run startup of initCreat, plus SeeApplication init. A failed country list
     * lookup is ignored.
     */
    public void init() {

        IoTSmart.getCountryList(new IoTSmart.ICountryListGetCallBack() {
            @Override
            public void onSucess(List<IoTSmart.Country> list) {
                if (mPersenter != null) {
                    mPersenter.setCountryList(list);
                }
            }

            @Override
            public void onFail(String s, int i, String s1) {
            }
        });

        SeeApplication.getMyApplication().init();
        mPersenter.queryMaintenanceServerInfo();
        mPersenter.queryDeviceBatchBean();
        // Both smart flags are reset to false on every startup path.
        SharedPreferencesUtils.setSharedPreferencesDataBool(StringConstantResource.SHAREDPREFERENCES_NAME, "opensmartrule", false);
        SharedPreferencesUtils.setSharedPreferencesDataBool(StringConstantResource.SHAREDPREFERENCES_NAME, "opensmartresult", false);
        // When the "toI8h" preference is set, the app goes to IpConnectionActivity and login is
        // skipped.
        if (isToI8hActivity()) {
            toI8hActivity();
        } else {
            login();
        }
    }

    @Override
    public void initCreat() {
        startLayoutIm = (ImageView) findViewById(R.id.start_layout_im);
        SharedPreferences preferences = PreferenceController.getSharedPreferences(" first_time0413");
        // When getFirstTime reports true for this store, startup runs immediately without
        // SeeApplication init. Otherwise a privacy dialog is shown first.
        if (PreferenceController.getFirstTime(preferences)) {
            IoTSmart.getCountryList(new IoTSmart.ICountryListGetCallBack() {
                @Override
                public void onSucess(List<IoTSmart.Country> list) {
                    if (mPersenter != null) {
                        mPersenter.setCountryList(list);
                    }
                }

                @Override
                public void onFail(String s, int i, String s1) {
                    Log.e(TAG, "2");
                }
            });
            mPersenter.queryMaintenanceServerInfo();
            mPersenter.queryDeviceBatchBean();
            SharedPreferencesUtils.setSharedPreferencesDataBool(StringConstantResource.SHAREDPREFERENCES_NAME, "opensmartrule", false);
            SharedPreferencesUtils.setSharedPreferencesDataBool(StringConstantResource.SHAREDPREFERENCES_NAME, "opensmartresult", false);
            if (isToI8hActivity()) {
                toI8hActivity();
            } else {
                login();
            }
        } else {
            // UPDATA_FOR_GOOGLE picks which privacy dialog to show; only the older one is tracked
            // for back handling.
            if (!StringConstantResource.UPDATA_FOR_GOOGLE) {
                createNewPrivacyFragment();
            } else {
                creatPrivacyFragment();
            }
        }
    }


    @Override
    public void onFastClick(View view) {

    }

    @Override
    public void onSingleClick(View view) {
        switch (view.getId()) {
            case R.id.debug_mode:
                // With debug mode open, a tap uploads logs, and a non-zero upload code is appended
                // to the failure toast.
                if (CustomVersionFeaturesController.getInstance().getFeatures().isDebugModelOpen()) {
                    int i = LogCatCollectUtil.getInstance().uploadLogCat(WelcomeActivity.this);
                    if (0 != i) {
                        ToastUtils.getToastUtils().showToast(WelcomeActivity.this, getResources().getString(R.string.submit_log_fail) + i);
                    }
                } else {
                    // click is never reset. Taps 3 to 6 show the remaining count (4, 3, 2, 1). Tap
                    // 7 shows nothing, and every tap after it shows the notice again and
                    // re-enables log collection.
                    click++;
                    if (click > 2 && click < 7) {
                        ToastUtils.getToastUtils().showToast(WelcomeActivity.this, (7 - click) + "");
                    } else if (click > 7) {
                        ToastUtils.getToastUtils().showToast(WelcomeActivity.this, getResources().getString(R.string.logcat_start_when_reset));
                        LogCatCollectUtil.getInstance().setLogcatFlag(true);
                    }
                }

                break;

        }
    }

    /**
     * Needs a stored tid and uid and a presenter; otherwise the login destination follows after
     * the default 2 s.
     */
    private void login() {
        SharedPreferences sp = PreferenceController.getSharedPreferences("user_login");
        if (sp != null) {
            String tid = PreferenceController.getTid(sp);
            String uid = PreferenceController.getUid(sp);
            if (!TextUtils.isEmpty(tid) && !TextUtils.isEmpty(uid) && mPersenter != null) {
                // The login reply is expected via handleMessage. If no 65548 result clears the
                // handler within 15 s, the fallback schedules without-login 1 s later, about 16 s
                // in total.
                mPersenter.withoutCodeLogin(tid, uid);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        nowActivityTag = ACTIVITY_TAG_WITHOUT_LOGIN;
                        postDelayedToActivity(1000, ACTIVITY_TAG_WITHOUT_LOGIN);
                    }
                },15000);
                return;
            }
        }
        nowActivityTag = ACTIVITY_TAG_LOGIN;
        postDelayedToActivity(ACTIVITY_TAG_LOGIN);
    }

    private void toMainActivity() {
        // Clearing the handler first stops any other scheduled destination or fallback from
        // launching a second screen.
        handler.removeCallbacksAndMessages(null);
        Intent i = new Intent();
        i.setClass(WelcomeActivity.this, MainAcitivty.class);
        i.putExtra("home.activiyt.show.fragment.tag", 12293);
        // Share parameters reach only this destination; the login and without-login paths drop
        // them.
        if (!TextUtils.isEmpty(shareInfo)) {
            i.putExtra("startAppForShareInfo", shareInfo);
        }
        startActivity(i);
        finish();
        unregisterLiveData();
    }

    private void toLoginActivity() {
        handler.removeCallbacksAndMessages(null);
        Intent i = new Intent();
        i.setClass(WelcomeActivity.this, MainAcitivty.class);
        i.putExtra("home.activiyt.show.fragment.tag", 12289);
        startActivity(i);
        finish();
        unregisterLiveData();
    }

    private void toWithoutLoginActivity() {
        handler.removeCallbacksAndMessages(null);
        Intent i = new Intent();
        i.setClass(WelcomeActivity.this, MainAcitivty.class);
        i.putExtra("home.activiyt.show.fragment.tag", 12320);
        startActivity(i);
        finish();
        unregisterLiveData();
    }

    /**
     * Tap counter for debugMode; it lives as long as this activity instance.
     */
    private TextView debugMode;
    int click = 0;

    public void select() {
        finish();
    }

    /**
     * Ends the whole process, not just this activity.
     */
    public void privacyCancle() {
        System.exit(0);
    }

    @Override
    public void onBackPressed() {
        // Only the older privacy dialog is tracked; a back press while it shows exits the app.
        if (FragmentCheckUtil.dialogFragmentIsShow(privacyDlogFragment)) {
            privacyCancle();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void registerLiveData() {
        // Registered under the same name that unregisterLiveData removes. Each navigation method
        // unregisters right after finish.
        LiveDataBusController.getInstance().addRegister("WelcomeActivity", WelcomeActivity.this, null);

    }

    @Override
    public void unregisterLiveData() {
        LiveDataBusController.getInstance().removeRegister("WelcomeActivity", WelcomeActivity.this, null);
    }


    private boolean isToI8hActivity() {
        return SharedPreferencesUtils.getSharedPreferencesDataBool(StringConstantResource.SHAREDPREFERENCES_NAME, "toI8h");
    }

    private void toI8hActivity() {
        Intent intent = new Intent();
        intent.setClass(WelcomeActivity.this, IpConnectionActivity.class);
        // IpConnectionActivity receives 0 as its FROM_ACTIVITY extra.
        intent.putExtra("FROM_ACTIVITY", 0);
        startActivity(intent);
        finish();
        unregisterLiveData();
    }

    @Override
    public void onDestroy() {
        SeeApplication.removeActivity(this);
        // Clears pending posts so no navigation can start after this activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * 65719 shows upload progress from arg2, e.g. 42 becomes "42%". 65718 reports the upload
     * result: obj must be a ParcelablePoolObject, and arg1 0 means success.
     */
    @Override
    public void CallBack(Message msg) {
        switch (msg.what) {
            case 65719:
                debugMode.setText(msg.arg2 + "%");
                break;
            case 65718:
                String logcatUrl = ((ParcelablePoolObject) msg.obj).getData().getString("logcat_url");
                // On success the label is reset, collection is turned off and the uploaded folder
                // at logcat_url is deleted. On failure the label reset is posted with
                // runOnUiThread.
                if (msg.arg1 == 0) {
                    ToastUtils.getToastUtils().showToast(WelcomeActivity.this, getResources().getString(R.string.log_submission_successful));
                    debugMode.setText(R.string.submit_log);
                    LogCatCollectUtil.getInstance().setLogcatFlag(false);
                    //删除已上传的log
                    FileUtils.deleteFolderFile(logcatUrl);
                } else {
                    ToastUtils.getToastUtils().showToast(WelcomeActivity.this, getResources().getString(R.string.log_submission_fail));
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            debugMode.setText(R.string.submit_log);
                        }
                    });
                }
                break;
        }
    }


}
