/*
 * Sends a feedback entry through UserInfoController and turns the reply into view messages and a
 * toast. sendFeedbackInfo starts the request with this presenter as the callback and then sends
 * 65592 with arg1 65564 to the view. CallBack answers with 65593 carrying 65564, then 65564 with
 * arg1 0 on success or 1 on failure. onDestory cancels any request still registered for this
 * presenter.
 */
package com.galrafen.yun.presenter;

import android.os.BaseBundle;
import android.os.Message;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.galrafen.yun.R;
import com.galrafen.yun.controller.UserInfoController;
import com.galrafen.yun.other.SeeApplication;
import com.galrafen.yun.request.Model;
import com.galrafen.yun.request.location.HttpResultCallBack;
import com.galrafen.yun.request.parcelabledata.ParcelablePoolObject;
import com.galrafen.yun.util.HttpErrorCodeUtils;
import com.galrafen.yun.util.ToastUtils;

/**
 * <p>Description       : 意见反馈Presenter。</p>
 */
public class OpinionBackPersenter extends BaseFragmentPersenter implements HttpResultCallBack {

    @Override
    public void CallBack(Message msg) {
        ParcelablePoolObject obj = (ParcelablePoolObject) msg.obj;
        BaseBundle bundle = obj.getData();
        switch (msg.what) {
            case 65564:
                // Sent before the success check, so the view gets it on both outcomes; it pairs
                // with the 65592 sent by sendFeedbackInfo.
                MessageToView(Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0) {
                    MessageToView(Message.obtain(null, 65564, 0, 0));

                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.feedback) + SeeApplication.getResourcesContext().getResources().getString(R.string.success));
                } else {
                    String errorMessage = "error_msg";
                    int errorCode = -1;
                    // getInt returns 0 when the key is absent, so a missing, zero or negative code
                    // uses the server text instead of the code table.
                    if (bundle.getInt("error_code") > 0) {
                        errorCode = bundle.getInt("error_code");
                        errorMessage = HttpErrorCodeUtils.errorCodeToString(errorCode);
                    } else {
                        // errorMessage still holds "error_msg" here and serves as the bundle key,
                        // so the text stored under that key replaces it.
                        errorMessage = bundle.getString(errorMessage);
                    }
                    MessageToView(Message.obtain(null, 65564, 1, 0));
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.feedback) + SeeApplication.getResourcesContext().getResources().getString(R.string.failed) + ":" + errorMessage);
                }


                break;
        }
    }


    @Override
    public void onCreat() {

    }

    @Override
    public void onDestory() {
        super.onDestory();
        // Runs after the base teardown, so a reply that has not arrived yet is not delivered to
        // this destroyed presenter.
        Model.peekInstance().cancelHttp(this);
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    /**
     * 发送意见反馈信息
     */
    public void sendFeedbackInfo(String context, String contact, String picInfo, String opinionType) {

        UserInfoController.getInstance().sendFeedbackInfo(context, contact, picInfo, opinionType, this);
        // Sent after the request is started.
        MessageToView(Message.obtain(null, 65592, 65564, 0));
    }

}
