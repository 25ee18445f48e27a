/*
 * Sets up the phone-number one-click login page on a PhoneNumberAuthHelper. configAuthPage first
 * registers a click listener that parses each event's JSON payload and reacts by event code: it
 * closes the page, shows a toast when the agreement box is unchecked, or posts a bus message to
 * "LoginFragment". It then replaces any registered custom views with a layout whose back button
 * posts that same message. Finally it applies the page styling: privacy links, colours, hidden
 * navigation, logo and slogan, offsets and screen orientation.
 */
package com.galrafen.yun.view;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.AuthUIControlClickListener;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate;
import com.galrafen.yun.R;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.request.location.Retrofit;
import com.galrafen.yun.util.Utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the activity, its application context and the helper passed in, all exposed as public
 * fields.
 */
public class OneClickCustomXmlConfig {

    private final String TAG = "CustomXmlConfig";
    public PhoneNumberAuthHelper mAuthHelper;
    public Activity mActivity;
    public Context mContext;

    public OneClickCustomXmlConfig(Activity activity, PhoneNumberAuthHelper mAuthHelper) {
        this.mActivity = activity;
        // The application context is used for toasts and resource lookups, so they do not depend
        // on the activity's own context.
        this.mContext = mActivity.getApplicationContext();
        this.mAuthHelper = mAuthHelper;
    }


    public void configAuthPage() {

        mAuthHelper.setUIClickListener(new AuthUIControlClickListener() {
            @Override
            public void onClick(String code, Context context, String payload) {

                JSONObject json;
                try {
                    // An empty payload or malformed JSON gives an empty object, so
                    // optString and optBoolean then return their defaults.
                    if (!TextUtils.isEmpty(payload)) {
                        json = new JSONObject(payload);
                    } else {
                        json = new JSONObject();
                    }
                } catch (JSONException e) {
                    json = new JSONObject();
                }

                // code is the event code reported by the auth page, and payload is its JSON payload.
                switch (code) {
                    // Closes the auth page through the helper.
                    case "700000":
                        mAuthHelper.quitLoginPage();
                        break;
                    case "700004":
                        String operatorType = json.optString("name");
                        String url = json.optString("url");

                        break;
                    case "700002":
                        // optBoolean returns false when the key is missing, so an empty or
                        // unparsable payload also shows the unchecked-agreement toast.
                        boolean isChecked = json.optBoolean("isChecked");
                        if (!isChecked) {
                            //用户协议未选择
                            Toast.makeText(mContext, R.string.user_agreement_not_agreed, Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case "700010":
                    // Both codes post the same message to the "LoginFragment" bus; Message.obtain
                    // with a null handler only sets the message's what value.
                    case "700011":
                        LiveDataBusController.getInstance().sendBusMessage("LoginFragment", Message.obtain(null, 20627));

                        break;
                    default:
                        break;
                }
            }
        });

        // Existing configs are removed before adding, so calling configAuthPage again replaces the
        // custom layout instead of stacking another one.
        mAuthHelper.removeAuthRegisterXmlConfig();
        mAuthHelper.removeAuthRegisterViewConfig();
        AuthUIConfig.Builder authUIConfigBuilder = new AuthUIConfig.Builder();
        // Exactly API level 26 uses SCREEN_ORIENTATION_BEHIND; every other level locks to sensor
        // portrait.
        int screenOrientation =  Build.VERSION.SDK_INT == Build.VERSION_CODES.O ? ActivityInfo.SCREEN_ORIENTATION_BEHIND : ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        mAuthHelper.addAuthRegisterXmlConfig(new AuthRegisterXmlConfig.Builder().setLayout(R.layout.one_click_ui_customize, new AbstractPnsViewDelegate() {
            @Override
            public void onViewCreated(View view) {
                // findViewById here searches the custom layout. The back button sends the same bus
                // message as codes 700010 and 700011.
                findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LiveDataBusController.getInstance().sendBusMessage("LoginFragment", Message.obtain(null, 20627));
                    }
                });
            }
        }).build());
        // Both privacy links pass URLs from the Retrofit singleton through
        // Utils.userAgreementAndPrivacyCN_TW. The checkbox is shown and starts unchecked, which is
        // the state the 700002 toast reports. The number field sits at Y offset 300 dp and the
        // login button at 350 dp.
        mAuthHelper.setAuthUIConfig(authUIConfigBuilder.setAppPrivacyOne(mContext.getResources().getString(R.string.privacy_policy), Utils.userAgreementAndPrivacyCN_TW(Retrofit.getInstence().getPrivacyUrl()))
                .setAppPrivacyTwo(mContext.getResources().getString(R.string.user_agreement), Utils.userAgreementAndPrivacyCN_TW(Retrofit.getInstence().getUserAgreementUrl() ))
                .setAppPrivacyColor(mContext.getResources().getColor(R.color.font_base_color_gray_new), mContext.getResources().getColor(R.color.base_blue))
                .setNavHidden(true)
                .setLogoHidden(true)
                .setSloganHidden(true)
                .setSwitchAccHidden(true)
                .setPrivacyState(false)
                .setCheckboxHidden(false)
                .setLightColor(false)
                .setStatusBarHidden(true)
                .setLogBtnTextColor(mContext.getResources().getColor(R.color.white))
                .setNavColor(mContext.getResources().getColor(R.color.base_blue))
                .setWebViewStatusBarColor(mContext.getResources().getColor(R.color.base_blue))
                .setStatusBarColor(mContext.getResources().getColor(R.color.base_blue))
                .setStatusBarUIFlag(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                .setWebNavTextSizeDp(20)
                .setNumberSizeDp(20)
                .setNumFieldOffsetY(300)
                .setLogBtnOffsetY(350)
                .setLogBtnBackgroundPath("login_btn_bg")
                .setLogBtnBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.rounded_rectangle_blue_base_25)).setNumberColor(mContext.getResources().getColor(R.color.font_base_color_gray_new)).setScreenOrientation(screenOrientation).create());

    }
}
