/*
 * Every upload runs on a new thread: the bytes come from the caller or are read whole from a file,
 * go to the account server in one blocking OkHttp call, and the outcome is posted to the main
 * looper. There the callback gets a Message whose obj is a pooled ParcelablePoolObject, taken and
 * freed around each callback.
 */
package com.galrafen.yun.other;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.galrafen.yun.request.Model;
import com.galrafen.yun.request.location.HttpResultCallBack;
import com.galrafen.yun.request.location.Retrofit;
import com.galrafen.yun.request.parcelabledata.ParcelablePoolObject;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ByteArrayOutputStream;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Uploads files to the file service of the account server (POST api/v1/file/upload?name=&type=,
 * reply {"code":0,"body":{"url":...}}): the user's avatar (reply 65605, "picture" = its URL), log
 * archives (progress 65719 with arg2 = percent, result 65718 with "logcat_url") and OSD files
 * (reply 20597 with arg2 = the caller's code, "picture" = its URL, "iotId" = the file name before its last '_').
 */
public class AliyunUploadFile {

    private static final MediaType OCTET = MediaType.parse("application/octet-stream");
    private static AliyunUploadFile mInstance;
    /**
     * Uses the main looper, so progress and results reach callbacks on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static AliyunUploadFile getInstance() {
        if (mInstance == null) {
            mInstance = new AliyunUploadFile();
        }
        return mInstance;
    }

    public void uploadFileUserImage(String fileDir, String fileName, HttpResultCallBack callBack) {
        upload(65605, 0, fileName, "image", null, new File(fileDir, fileName).getPath(), "picture", callBack);
    }

    public void uploadLogFile(String filePath, String fileName, HttpResultCallBack callBack) {
        upload(65718, 0, fileName, "log", null, filePath, "logcat_url", callBack);
    }

    /**
     * Sends bytes from memory, and what comes back as arg2 of the reply so the caller can match
     * it.
     */
    public void uploadOSDFile(String fileName, byte[] bytes, int what, HttpResultCallBack callBack) {
        upload(20597, what, fileName, "osd", bytes, null, "picture", callBack);
    }

    private void upload(final int what, final int arg2, final String name, final String type, final byte[] bytes, final String filePath,
                        final String urlKey, final HttpResultCallBack callBack) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String url = null;
                String error = null;
                try {
                    // Only OSD uploads pass bytes; image and log uploads pass a path instead.
                    byte[] content = bytes != null ? bytes : readFile(filePath);
                    // Log uploads alone report progress, and only 0 before and 100 after the post,
                    // since the body goes in one piece.
                    if (what == 65718) progress(callBack, 0);
                    url = post(name, type, content);
                    if (what == 65718) progress(callBack, 100);
                } catch (Exception e) {
                    // Any read or post failure becomes the error text. An exception without a
                    // message uses its toString instead.
                    error = e.getMessage() == null ? e.toString() : e.getMessage();
                }
                // The reply comes whether or not the upload worked. An OSD name such as
                // cam01_osd.bin gives the iotId cam01.
                reply(what, arg2, "osd".equals(type) ? name.substring(0, name.lastIndexOf('_')) : null, urlKey, url, error, callBack);
            }
        }).start();
    }

    private static byte[] readFile(String filePath) throws IOException {
        InputStream in = new FileInputStream(filePath);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            // Reads 8 KB at a time until the end of the file, holding the whole file in memory.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }

    private static String post(String name, String type, byte[] content) throws IOException {
        Retrofit retrofit = Retrofit.getInstence();
        OkHttpClient client = retrofit.creatBuilder().build();
        String base = retrofit.getBaseAccountUrl();
        okhttp3.HttpUrl url = okhttp3.HttpUrl.get(base).newBuilder()
                .addPathSegments("api/v1/file/upload")
                .addQueryParameter("name", name)
                .addQueryParameter("type", type)
                .build();
        Request request = new Request.Builder().url(url).post(RequestBody.create(OCTET, content)).build();
        // execute blocks until the reply arrives, which is why upload runs off the main thread.
        Response response = client.newCall(request).execute();
        try {
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("HTTP " + response.code());
            }
            JsonObject js = new JsonParser().parse(response.body().string()).getAsJsonObject();
            // A reply without code counts as success. Any other code fails with the server's msg,
            // or with text like "code 5" when there is none.
            int code = js.has("code") ? js.get("code").getAsInt() : 0;
            if (code != 0) {
                throw new IOException(js.has("msg") ? js.get("msg").getAsString() : "code " + code);
            }
            // A reply lacking body or url throws here too, and that ends up as the error text.
            return js.getAsJsonObject("body").get("url").getAsString();
        } finally {
            response.close();
        }
    }

    private void progress(final HttpResultCallBack callBack, final int percent) {
        if (callBack == null) return;
        handler.post(new Runnable() {
            @Override
            public void run() {
                ParcelablePoolObject poolObject = Model.peekInstance().getPoolObject();
                // Progress is message 65719 with arg1 0 and arg2 the percent; its pool object
                // carries no data.
                callBack.CallBack(Message.obtain(null, 65719, 0, percent, poolObject));
                Model.peekInstance().freePoolObject(poolObject);
            }
        });
    }

    private void reply(final int what, final int arg2, final String iotId, final String urlKey, final String url, final String error, final HttpResultCallBack callBack) {
        if (callBack == null) return;
        handler.post(new Runnable() {
            @Override
            public void run() {
                ParcelablePoolObject poolObject = Model.peekInstance().getPoolObject();
                // Success puts the URL under urlKey, plus iotId for OSD, with arg1 0. Failure puts
                // the text under error_msg, with arg1 1.
                if (error == null) {
                    poolObject.getData().putString(urlKey, url);
                    if (iotId != null) poolObject.getData().putString("iotId", iotId);
                } else {
                    poolObject.getData().putString("error_msg", error);
                }
                callBack.CallBack(Message.obtain(null, what, error == null ? 0 : 1, arg2, poolObject));
                // The object is freed as soon as the callback returns, so the callback must not
                // keep the object or its Bundle.
                Model.peekInstance().freePoolObject(poolObject);
            }
        });
    }
}
