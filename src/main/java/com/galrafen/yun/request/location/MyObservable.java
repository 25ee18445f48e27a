/*
 * Abstract RxJava observer that carries a request Message and an optional HttpResultCallBack, and
 * writes outcomes into the Bundle of the ParcelablePoolObject held in msg.obj. arg1 becomes 0 on
 * success and 1 on error, with the text or data under the keys success_msg, error_msg and
 * error_code. On error it sends a crash report, marks reset errors with arg2 = 2, formats the
 * error and calls callBack. callBack unregisters the observer from HttpUtil2, delivers the message
 * and returns the pool object. Subscriptions collect in mComDis so that HttpUtil2 cancellation can
 * dispose them.
 */
package com.galrafen.yun.request.location;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Message;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.galrafen.yun.bean.UserInfoBean;
import com.galrafen.yun.controller.UserInfoController;
import com.galrafen.yun.other.SeeApplication;
import com.galrafen.yun.other.StringConstantResource;
import com.galrafen.yun.request.Model;
import com.galrafen.yun.request.parcelabledata.ParcelablePoolObject;
import com.galrafen.yun.util.CrashReportBuglyUtil;
import com.galrafen.yun.util.HttpErrorCodeUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.text.ParseException;
import java.util.ArrayList;

import org.json.JSONException;

import retrofit2.HttpException;

abstract public class MyObservable<T> implements HttpResultFailed, Observer<T> {
    public static final String TAG = "MyObservable";
    public HttpResultCallBack callBack;
    public Message msg;
    public CompositeDisposable mComDis = new CompositeDisposable();

    public MyObservable(Message msg) {
        this.msg = msg;
    }

    public MyObservable(Message msg, HttpResultCallBack callBack) {
        this.msg = msg;
        this.callBack = callBack;
    }

    /**
     * Every format method expects msg.obj to be a ParcelablePoolObject; any other object causes a
     * ClassCastException.
     */
    public void formatErrorMsg(Message msg, String str) {
        msg.arg1 = 1;
        ParcelablePoolObject p = (ParcelablePoolObject) msg.obj;
        p.getData().putString("error_msg", str);
    }

    /**
     * error_msg first gets str, and the mapped text from HttpErrorCodeUtils replaces it only when
     * that text is non-empty; an empty mapping keeps str.
     */
    public void formatErrorMsg(Message msg, int errorCode, String str) {
        msg.arg1 = 1;
        ParcelablePoolObject p = (ParcelablePoolObject) msg.obj;
        p.getData().putInt("error_code", errorCode);
        p.getData().putString("error_msg", str);
        String errromsg = HttpErrorCodeUtils.errorCodeToString(errorCode);
        if (!TextUtils.isEmpty(errromsg)) {
            p.getData().putString("error_msg", errromsg);
        }
    }

    public void formatSuccessMsg(Message msg, String str) {
        msg.arg1 = 0;
        ParcelablePoolObject p = (ParcelablePoolObject) msg.obj;
        // A null string is stored as "", so readers never get a missing success_msg from this
        // overload.
        p.getData().putString("success_msg", str != null ? str : "");
    }

    public void formatSuccessMsg(Message msg, JsonElement data) {
        msg.arg1 = 0;
        ParcelablePoolObject p = (ParcelablePoolObject) msg.obj;
        p.getData().putString("success_msg", data != null ? data.toString() : "");
    }

    /**
     * Parcelable, list and string results all share the key success_msg, so the reader must know
     * which type a request stores.
     */
    public <T extends Parcelable> void formatSuccessMsg(Message msg, T success) {
        msg.arg1 = 0;
        ParcelablePoolObject p = (ParcelablePoolObject) msg.obj;
        p.getData().putParcelable("success_msg", success);
    }

    /**
     * putParcelableArrayList expects the list elements to be Parcelable.
     */
    public <T extends ArrayList> void formatSuccessMsg(Message msg, T success) {
        msg.arg1 = 0;
        ParcelablePoolObject p = (ParcelablePoolObject) msg.obj;
        p.getData().putParcelableArrayList("success_msg", success);
    }

    /**
     * Builds a text report from the exception type, the request's what, the user id, the app
     * version and the device model. The outer catch keeps reporting from throwing into onError.
     */
    private void formatReportExeption(Throwable e) {
        try {
            // 获取一些需要关注个App运行时保存值
            UserInfoBean user = UserInfoController.getInstance().getUserInfoBean();
            // JSON and parse exceptions match the empty branch below, so their report keeps this
            // default text.
            String exceptionInfo = " http exeption";
            if (e instanceof HttpException) {
                HttpException httpException = (HttpException) e;
                exceptionInfo = " http exeption: httpException code=" + httpException.code() + "\n"
                        + e.getMessage();
            } else if (e instanceof JsonParseException || e instanceof JSONException
                    || e instanceof ParseException) {
            } else if (e instanceof ConnectException) {
                exceptionInfo = " http exeption: ConnectException \n" + e.getMessage();
            } else if (e instanceof SocketTimeoutException) {
                exceptionInfo = " http exeption: SocketTimeoutException \n" + e.getMessage();
            } else {
                exceptionInfo = " http exeption: Exception \n" + e.getMessage();
            }
            // 获取用户上条请求 可能会触发异常的服务
            exceptionInfo += "\n" + (msg.what) + "\n" + (user != null ? user.getUserId() : "");
            // If the package lookup fails, the report is still sent, just without the version and
            // model.
            try {
                PackageManager manager = SeeApplication.getMyApplication().getPackageManager();
                PackageInfo info = manager.getPackageInfo(StringConstantResource.LOCAL_FILE_ADDRESS, 0);
                exceptionInfo += "\n" + info.versionName + "\n" + Build.MODEL;
            } catch (Exception e1) {
            }
            CrashReportBuglyUtil.exceptionReport(exceptionInfo);
        } catch (Exception e2) {
        }
    }

    /**
     * Order matters: the observer leaves the map first, then the callback reads the message, and
     * only after that is the pool object freed. Freeing it earlier would empty the data the
     * callback reads. Failures while freeing are ignored.
     */
    public void callBack(Message msg) {
        HttpUtil2.getIntance().removeMsg(this);
        if (callBack != null) {
            callBack.CallBack(msg);
        }
        try {
            ParcelablePoolObject p = (ParcelablePoolObject) msg.obj;
            Model.peekInstance().freePoolObject(p);
        } catch (Exception e) {
        }
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable e) {
        mComDis.clear();
        //处理异常，返回定义的错误码
        String errorMsg = ApiException.whatException(e);
        formatReportExeption(e);
        // arg2 = 2 tells the receiver that ApiException classed this error as a reset.
        if (ApiException.isReset(e)) {
            msg.arg2 = 2;
        }
        formatErrorMsg(msg, errorMsg);
        callBack(msg);
    }

    @Override
    public void onNext(T t) {
        // Clearing after the first item disposes the subscription, so no later items and no
        // onComplete arrive.
        mComDis.clear();
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Keeping the disposable lets onNext, onError and HttpUtil2.cancelHttp dispose the running
        // request.
        mComDis.add(d);
    }
}
