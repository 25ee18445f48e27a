/*
 * Builds a fresh Retrofit client for each download whose OkHttp interceptor rewrites every request
 * to the bean's link and wraps the response body in DownloadResponseBody together with the bean
 * and listener. The fixed base URL only satisfies Retrofit's builder, since the interceptor
 * replaces the URL of each request. getSrevice returns the HttpDownService proxy bound to that
 * client; the singleton holds no per-download state.
 */
package com.galrafen.yun.downfile;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitDown {
    public static final String TAG = "RetrofitDown";
    /**
     * Applies to connect, read and write; the read timeout counts time between reads, so a long
     * download only fails if data stops for 15 seconds.
     */
    private static final int TIME_OUT_SECNOD = 15;
    private static RetrofitDown INSTENCE;

    private OkHttpClient.Builder creatBuilder(final DownLoadBean download, final DownListener listener) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        builder.connectTimeout(TIME_OUT_SECNOD, TimeUnit.SECONDS);
        builder.readTimeout(TIME_OUT_SECNOD, TimeUnit.SECONDS);
        builder.writeTimeout(TIME_OUT_SECNOD, TimeUnit.SECONDS);

        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {

            Request request = chain.request();
            request.url();

                Request.Builder builder1 = request.newBuilder();
                // newBuilder keeps the method and headers, such as the Range header, and swaps
                // only the URL.
                Request realRequest = builder1.url(download.mDownloadLink)
                        .build();

                Response response = chain.proceed(realRequest);
                // Wrapping the body hands the listener and bean to DownloadResponseBody, so they
                // travel with the body to whoever reads it.
                return response.newBuilder()
                        .body(new DownloadResponseBody(response.body(), listener, download))
                        .build();
            }
        });
        return builder;
    }

    public static RetrofitDown getInstence() {
        // Created lazily on the first call and reused afterwards.
        if (INSTENCE == null) {
            INSTENCE = new RetrofitDown();
        }
        return INSTENCE;
    }

    private Retrofit requsetHttp(DownLoadBean download, DownListener listener) {
        Retrofit.Builder builder = new Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(creatBuilder(download, listener).build())
                .baseUrl("http://203.0.113.10:8000");
        return builder.build();
    }

    public HttpDownService getSrevice(DownLoadBean downLoadBean,DownListener listener) {
        return requsetHttp(downLoadBean, listener).create(HttpDownService.class);
    }
}
