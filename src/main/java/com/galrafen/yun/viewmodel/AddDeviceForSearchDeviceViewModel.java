/*
 * Binds a device found by search and retries failed binds on a timer. bindDevice4Search skips
 * devices already in the list and otherwise hands the bind to DeviceListController, with this
 * object as the callback. On success, CallBack posts a SearchDnBean on the "AddForSearchDevice"
 * channel; on failure it schedules another bind on the shared handler. clearDataFor0nDestroyView
 * must run when the view goes away so that pending retries are dropped.
 */
package com.galrafen.yun.viewmodel;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.galrafen.yun.R;
import com.galrafen.yun.bean.AliyunDeviceBean;
import com.galrafen.yun.bean.AliyunIoTResponse;
import com.galrafen.yun.bean.SearchDnBean;
import com.galrafen.yun.controller.DeviceListController;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.other.SeeApplication;
import com.galrafen.yun.request.location.HttpResultCallBack;
import com.galrafen.yun.request.parcelabledata.ParcelablePoolObject;

public class AddDeviceForSearchDeviceViewModel extends BaseFragmentViewModel implements HttpResultCallBack {
    /**
     * Built with the looper of the thread that creates the view model, so retries run on that
     * thread. All scheduled retries share it, so one removeCallbacksAndMessages call clears them
     * all.
     */
    public final Handler handler = new Handler();

    /**
     * Entry point for a first attempt, which starts with a fail count of 0.
     */
    public void bindDevice4Search(AliyunDeviceBean aliyunDeviceBean, String nickname, int requestCode) {
        if (DeviceListController.getInstance().checkDeviceIsExist(aliyunDeviceBean.dn, aliyunDeviceBean.pk))
            return;
        DeviceListController.getInstance().bindDevice4Search(aliyunDeviceBean, nickname, requestCode, 0, this);
    }

    public void bindDevice4Search(AliyunDeviceBean aliyunDeviceBean, String nickname, int requestCode, int failCount) {
        if (DeviceListController.getInstance().checkDeviceIsExist(aliyunDeviceBean.dn, aliyunDeviceBean.pk))
            return;
        DeviceListController.getInstance().bindDevice4Search(aliyunDeviceBean, nickname, requestCode, failCount, this);
    }

    @Override
    public void CallBack(Message msg) {
        ParcelablePoolObject mBundle = (ParcelablePoolObject) msg.obj;
        Bundle bundle = mBundle.getData();
        AliyunDeviceBean aliyunDevice = null;

        switch (msg.what) {
            case 65856:
                aliyunDevice = bundle.getParcelable("AliyunDeviceBean");
                if (msg.arg1 == 0) {
                    SearchDnBean searchResult = new SearchDnBean();
                    searchResult.setDn(aliyunDevice.dn);
                    searchResult.setMsg(SeeApplication.getResourcesContext().getResources().getString(R.string.search_lan_string17));
                    LiveDataBusController.getInstance().sendBusMessage("AddForSearchDevice", Message.obtain(null, msg.what, msg.arg1, 0, searchResult));
                } else {
                    // The fail count, bean and nickname come back in the reply, so the retry can
                    // rebuild the same request.
                    int failcount = bundle.getInt("ailyun_request_failcount");
                    AliyunDeviceBean aliyunDeviceBean = bundle.getParcelable("AliyunDeviceBean");
                    String nickName = bundle.getString("nickName");
                    // -1 is kept when "error_msg" is not an AliyunIoTResponse, and it lets the
                    // retry go ahead.
                    int code = -1;
                    Object errorString = bundle.get("error_msg");
                    if (errorString instanceof AliyunIoTResponse) {
                        code = ((AliyunIoTResponse) errorString).getCode();
                    }
                    // retry up to three times unless the error code is 6618 or 6221
                    if (failcount < 3 && (6618 != code && 6221 != code)) {
                        // Example: a first try fails with failcount 0, so retries run 3000 ms
                        // apart with counts 1, 2 and 3. The reply for count 3 fails the failcount
                        // < 3 test, and nothing more is scheduled or posted.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                bindDevice4Search(aliyunDeviceBean, nickName, 65856, failcount + 1);
                            }
                        }, 3000);

                    }
                }
                break;
            default:

                break;
        }
    }

    @Override
    public void clearDataFor0nDestroyView() {
        // Removes every pending retry, so none fires after the view is destroyed.
        handler.removeCallbacksAndMessages(null);
    }
}
