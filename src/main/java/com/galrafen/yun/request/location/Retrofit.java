/*
 * Builds and caches Retrofit HttpPostService proxies for several backends (account, OAuth, OAuth
 * with an 8-second call timeout, burn, 4G and cloud), each on an OkHttpClient whose interceptor
 * stamps every request with app and device headers. Each base URL comes from the BaseUrlBean given
 * to setBaseUrl, falling back to a constant when no bean is set or its field is empty. Getters
 * build a service lazily and then return the same proxy, and setBaseUrl nulls only the caches
 * whose resolved URL changes, so the next getter call rebuilds them against the new URL. Page URLs
 * such as agreement, privacy, help, share and H5 are computed from the same resolution and are not
 * cached by the instance methods.
 */
package com.galrafen.yun.request.location;

import android.content.pm.PackageInfo;
import android.os.Build;
import android.text.TextUtils;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.BaseUrlBean;
import com.galrafen.yun.other.SeeApplication;
import com.galrafen.yun.other.StringConstantResource;
import com.galrafen.yun.util.LanguageUtil;
import com.galrafen.yun.util.SharedPreferencesUtils;

import java.io.IOException;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Used as a single shared instance obtained through getInstence; all service caches except the
 * account one live on that instance.
 */
public class Retrofit {
    /**
     * Created on the first getInstence call and reused afterwards.
     */
    public static Retrofit INSTENCE;

    /**
     * Stays null until setBaseUrl receives a non-null bean; every resolver treats null here, or an
     * empty field, as "use the default constant".
     */
    private BaseUrlBean mBaseUrlBean;

    public static final String HTTP_ACCOUNT_URL = StringConstantResource.getHttpBaseUrl1();
    /**
     * Static, unlike the other service caches; setBaseUrl nulls it when the resolved account URL
     * changes.
     */
    public static HttpPostService INSTENCESERVICE;

    public static Retrofit getInstence() {
        if (INSTENCE == null) {
            INSTENCE = new Retrofit();
        }
        return INSTENCE;
    }
    /**
     * Builds the account service on first use or after setBaseUrl cleared it; otherwise returns
     * the cached proxy with its old base URL.
     */
    public HttpPostService getSrevice() {
        if (INSTENCESERVICE == null) {
            requsetHttp();
        }
        return INSTENCESERVICE;
    }
    /**
     * Builds a new, uncached service on every call, against the fixed base URL below and the
     * standard 10-second client.
     */
    public HttpPostService getSreviceTest() {
        return new retrofit2.Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(creatBuilder().build())
                .baseUrl("http://m2m.example")
                .build()
                .create(HttpPostService.class);
    }

    /**
     * Connect timeout and whole-call timeout are both 10 seconds; the shared header interceptor is
     * added before the builder is returned.
     */
    public OkHttpClient.Builder creatBuilder() {
        OkHttpClient.Builder mClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .callTimeout(10, TimeUnit.SECONDS);
        buildAddInterceptor(mClient);
        return mClient;
    }

    /**
     * 8秒超时
     */
    private OkHttpClient.Builder creatBuilderTimeOut8() {
        OkHttpClient.Builder mClient = new OkHttpClient.Builder();

        // Only the whole-call timeout is set here, so the connect timeout stays at OkHttp's
        // default.
        mClient .callTimeout(8, TimeUnit.SECONDS);
        buildAddInterceptor(mClient);
        return mClient;
    }

    private void buildAddInterceptor(OkHttpClient.Builder mClient) {
        try {
            // Looked up again each time a client is built; if the lookup throws, pInfo keeps its
            // earlier value, and while it is null the pack-name and version headers are sent as
            // empty strings.
            pInfo = AApplication.getInstance().getPackageManager().getPackageInfo(StringConstantResource.LOCAL_FILE_ADDRESS, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mClient.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                okhttp3.Request original = chain.request();
                // Request customization: add request headers
                okhttp3.Request.Builder requestBuilder = original.newBuilder();
                // Goes through the static bridge with the outer instance so the headers come from
                // this Retrofit's pInfo and stored device id.
                requestBuilder = applyRequestHeaders(Retrofit.this, requestBuilder);

                // Copies the original method and body, so the request passed on differs from the
                // original only in its headers.
                requestBuilder.method(original.method(), original.body());
                okhttp3.Request request = requestBuilder.build();
                return chain.proceed(request);
            }
        });
    }

    private PackageInfo pInfo = null;

    /**
     * Static entry point that lets the anonymous interceptor reach the private addRequestHeader of
     * a given instance.
     */
    public static okhttp3.Request.Builder applyRequestHeaders(Retrofit instence, okhttp3.Request.Builder requestBuilder) {
        return instence.addRequestHeader(requestBuilder);
    }

    private okhttp3.Request.Builder addRequestHeader(okhttp3.Request.Builder requestBuilder) {
        // header() replaces any value already present under the same name; client-name joins model
        // and SDK level, e.g. model X on SDK 30 gives "X&30"; device-id is read through getUUID on
        // every request.
        requestBuilder .header("client-type", "Android")
                .header("client-name", Build.MODEL + "&" + Build.VERSION.SDK_INT)
                .header("pack-name", pInfo == null ? "" : pInfo.packageName)
                .header("version", pInfo == null ? "" : pInfo.versionName)
                .header("app-vendor", SeeApplication.getResourcesContext().getResources().getString(R.string.app_vendor))
                .header("Connection", "close")
                .header("device-id", getUUID())
        ;


        return requestBuilder;
    }

    /**
     * Returns a device id that is generated once and then stored in SharedPreferences under
     * "appUUID", so later requests and later launches send the same value; an empty stored value
     * is treated as missing and replaced.
     */
    private String getUUID() {
        String token = StringConstantResource.SHAREDPREFERENCES_NAME;
        String uuid = SharedPreferencesUtils.getSharedPreferencesDataString(token, "appUUID");
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            SharedPreferencesUtils.setSharedPreferencesDataString(token, "appUUID", uuid);
        }
        return uuid;
    }




    /**
     * Overwrites the static cache with a service whose base URL is the bean's account URL, or
     * HTTP_ACCOUNT_URL when there is no bean or that field is empty.
     */
    public void requsetHttp() {
        INSTENCESERVICE = new retrofit2.Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(creatBuilder().build())
                .baseUrl(mBaseUrlBean==null||android.text.TextUtils.isEmpty(mBaseUrlBean.getAccount())?HTTP_ACCOUNT_URL:mBaseUrlBean.getAccount())
                .build()
                .create(HttpPostService.class);
    }

    public static final String HTTP_OAUTH_URL = StringConstantResource.getHttpBaseUrl();
    private HttpPostService INSTENCESERVICE_OAUTH;
    private HttpPostService INSTENCESERVICE_OAUTH8;

    /**
     * Shares the OAuth base URL with the 8-second variant; the two caches differ only in the
     * client timeout settings.
     */
    public HttpPostService getSreviceOauth() {
        if (INSTENCESERVICE_OAUTH == null) {
            requsetHttpOauth();
        }
        return INSTENCESERVICE_OAUTH;
    }

    /**
     * Lazily builds the OAuth service whose client has an 8-second call timeout.
     */
    public HttpPostService getSreviceOauthTimeOut8() {
        if (INSTENCESERVICE_OAUTH8 == null) {
            requsetHttpOauthTimeOut8();
        }
        return INSTENCESERVICE_OAUTH8;
    }

    public void requsetHttpOauth() {
        INSTENCESERVICE_OAUTH = new retrofit2.Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(creatBuilder().build())
                .baseUrl( mBaseUrlBean == null  || android.text.TextUtils.isEmpty(mBaseUrlBean.getOauth()) ? HTTP_OAUTH_URL:mBaseUrlBean.getOauth())
                .build()
                .create(HttpPostService.class);
    }

    public void requsetHttpOauthTimeOut8() {
        INSTENCESERVICE_OAUTH8 = new retrofit2.Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(creatBuilderTimeOut8().build())
                .baseUrl( mBaseUrlBean == null  || android.text.TextUtils.isEmpty(mBaseUrlBean.getOauth())  ? HTTP_OAUTH_URL:mBaseUrlBean.getOauth())
                .build()
                .create(HttpPostService.class);
    }

    /**
     * Evaluated once at class initialisation as scheme resource + burn host + ":" + port, so the
     * application's resources context must already be available when this class is first loaded.
     */
    public static final String HTTP_BURN_URL = SeeApplication.getResourcesContext().getResources().getString(R.string.https) + StringConstantResource.HTTP_BURN_URL + ":" + StringConstantResource.BURN_PROT;
    private HttpPostService INSTENCESERVICE_BURN;

    /**
     * Lazily builds the burn service; the proxy is rebuilt only after setBaseUrl clears it.
     */
    public HttpPostService getSreviceBurn() {
        if (INSTENCESERVICE_BURN == null) {
            requsetHttpBurn();
        }
        return INSTENCESERVICE_BURN;
    }

    public void requsetHttpBurn() {
        INSTENCESERVICE_BURN = new retrofit2.Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(creatBuilder().build())
                .baseUrl( mBaseUrlBean == null || android.text.TextUtils.isEmpty(mBaseUrlBean.getBurn())  ?HTTP_BURN_URL:mBaseUrlBean.getBurn())
                .build()
                .create(HttpPostService.class);
    }




    public static final  String HTTP_H5_URL = SeeApplication.getResourcesContext().getResources().getString(R.string.https) + SeeApplication.getResourcesContext().getResources().getString(R.string.h5_service) + ":" + StringConstantResource.BURN_PROT;

    /**
     * Resolved on every call, so it reflects the latest setBaseUrl without any cache to clear.
     */
    public String getH5Url() {
        return mBaseUrlBean==null || android.text.TextUtils.isEmpty(mBaseUrlBean.getH5()) ?HTTP_H5_URL :mBaseUrlBean.getH5() ;
    }

    /**
     * 用户协议地址
     */
    public static  String USER_PRIVACY_AGREEMENT_URL = getInstence().getBaseAccountUrl()+"/api/v3/userAgreement/"+SeeApplication.getResourcesContext().getResources().getString(R.string.application_id)+"/"+ LanguageUtil.getLanguageToCN_TW_EN();
    /**
     * Recomputed on each call with the current account URL, whereas the static field above was
     * fixed during class initialisation, when no bean had been set, and therefore always holds the
     * HTTP_ACCOUNT_URL form.
     */
    public String getUserAgreementUrl() {
       return  getInstence().getBaseAccountUrl()+"/api/v3/userAgreement/"+SeeApplication.getResourcesContext().getResources().getString(R.string.application_id)+"/"+ LanguageUtil.getLanguageToCN_TW_EN();

    }

    /**
     * 第4G模组连接 HTTP_4G_URL
     */
    public static final  String HTTP_4G_URL = SeeApplication.getResourcesContext().getResources().getString(R.string.http) + SeeApplication.getResourcesContext().getResources().getString(R.string.hoats_4g)+":"+SeeApplication.getResourcesContext().getResources().getString(R.string.port_4g);
    private HttpPostService INSTENCESERVICE_4G;

    /**
     * Lazily builds the 4G service; its default URL uses plain http plus the 4G host and port
     * resources.
     */
    public HttpPostService getSrevice4G() {
        if (INSTENCESERVICE_4G == null) {
            requsetHttp4G();
        }
        return INSTENCESERVICE_4G;
    }

    public void requsetHttp4G() {
        INSTENCESERVICE_4G = new retrofit2.Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(creatBuilder().build())
                .baseUrl( mBaseUrlBean == null || android.text.TextUtils.isEmpty(mBaseUrlBean.get4g())  ?HTTP_4G_URL:mBaseUrlBean.get4g())
                .build()
                .create(HttpPostService.class);
    }


    /**
     * Default share URL is the download URI resource followed directly by the vendor string, with
     * no separator added.
     */
    public static final String HTTP_SHARE_URL = SeeApplication.getResourcesContext().getResources().getString(R.string.apk_download_uri) + SeeApplication.getResourcesContext().getResources().getString(R.string.app_vendor);

    /**
     * 隐私政策地址
     */
    public static  String USER_PRIVACY_POLICY_URL = getInstence().getBaseAccountUrl()+"/api/v3/privacy/"+SeeApplication.getResourcesContext().getResources().getString(R.string.application_id)+"/"+LanguageUtil.getLanguageToCN_TW_EN();
    /**
     * Same pattern as getUserAgreementUrl: the static field above keeps the default-account form,
     * this method uses the current override.
     */
    public String getPrivacyUrl() {
       return getInstence().getBaseAccountUrl()+"/api/v3/privacy/"+SeeApplication.getResourcesContext().getResources().getString(R.string.application_id)+"/"+LanguageUtil.getLanguageToCN_TW_EN();
    }

    /**
     * Cloud default uses its own port constant; its override comes from the bean's oss field.
     */
    public static final  String HTTP_CLOUD_URL = SeeApplication.getResourcesContext().getResources().getString(R.string.https) + SeeApplication.getResourcesContext().getResources().getString(R.string.cloud_url) + ":" + StringConstantResource.ClOUD_PROT;

    private HttpPostService INSTENCESERVICE_CLOUD;

    public HttpPostService getSreviceCloud() {
        if (INSTENCESERVICE_CLOUD == null) {
            requsetHttpCloud();
        }
        return INSTENCESERVICE_CLOUD;
    }
    /**
     * Resolves the cloud base URL from getOss, falling back to HTTP_CLOUD_URL.
     */
    public void requsetHttpCloud() {
        INSTENCESERVICE_CLOUD  = new retrofit2.Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(creatBuilder().build())
                .baseUrl( mBaseUrlBean == null || android.text.TextUtils.isEmpty(mBaseUrlBean.getOss())   ? HTTP_CLOUD_URL:mBaseUrlBean.getOss())
                .build()
                .create(HttpPostService.class);
    }


    public static String HELP_URL = getInstence().getBaseAccountUrl() + "/api/v1/help/" + SeeApplication.getResourcesContext().getResources().getString(R.string.app_vendor)+"/"+SeeApplication.getResourcesContext().getResources().getString(R.string.language);
    /**
     * Path segments are vendor and language resources, unlike the agreement and privacy URLs,
     * which use application id and LanguageUtil.
     */
    public String getHelpUrl() {
        return getInstence().getBaseAccountUrl() + "/api/v1/help/" + SeeApplication.getResourcesContext().getResources().getString(R.string.app_vendor)+"/"+SeeApplication.getResourcesContext().getResources().getString(R.string.language);
    }


    /**
     * Resolution shared by the account service and the agreement, privacy and help URLs.
     */
    public String getBaseAccountUrl() {
        return mBaseUrlBean==null || android.text.TextUtils.isEmpty(mBaseUrlBean.getAccount()) ?HTTP_ACCOUNT_URL :mBaseUrlBean.getAccount() ;
    }
    public String getShareUrl() {
        return mBaseUrlBean==null ||  android.text.TextUtils.isEmpty(mBaseUrlBean.getAppShare()) ?HTTP_SHARE_URL:mBaseUrlBean.getAppShare()+ "/download/v1/app/" + SeeApplication.getResourcesContext().getResources().getString(R.string.app_vendor) ;

    }

    /**
     * A null bean is ignored and keeps the current URLs; H5, share and page URLs are never cached
     * here, so only the service caches are checked.
     */
    public void setBaseUrl(BaseUrlBean data) {
        if (data == null) {
            return;
        }
        // A cache is cleared only when the base URL its role resolves to changes.
        if (!orDefault(data.getOauth(), HTTP_OAUTH_URL).equals(orDefault(mBaseUrlBean == null ? null : mBaseUrlBean.getOauth(), HTTP_OAUTH_URL))){
            INSTENCESERVICE_OAUTH = null;
            INSTENCESERVICE_OAUTH8 = null;
        }
        if (!orDefault(data.getAccount(), HTTP_ACCOUNT_URL).equals(orDefault(mBaseUrlBean == null ? null : mBaseUrlBean.getAccount(), HTTP_ACCOUNT_URL))){
            INSTENCESERVICE = null;
        }

        if (!orDefault(data.get4g(), HTTP_4G_URL).equals(orDefault(mBaseUrlBean == null ? null : mBaseUrlBean.get4g(), HTTP_4G_URL))){
            INSTENCESERVICE_4G = null;
        }

        if (!orDefault(data.getBurn(), HTTP_BURN_URL).equals(orDefault(mBaseUrlBean == null ? null : mBaseUrlBean.getBurn(), HTTP_BURN_URL))){
            INSTENCESERVICE_BURN = null;
        }
        if (!orDefault(data.getOss(), HTTP_CLOUD_URL).equals(orDefault(mBaseUrlBean == null ? null : mBaseUrlBean.getOss(), HTTP_CLOUD_URL))){
            INSTENCESERVICE_CLOUD = null;
        }
        // Assigned after the comparisons because they must read the old bean.
        this.mBaseUrlBean = data;
    }

    /**
     * Null and "" both count as unset and yield the fallback.
     */
    private static String orDefault(String value, String fallback) {
        return android.text.TextUtils.isEmpty(value) ? fallback : value;
    }

}
