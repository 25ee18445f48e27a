/*
 * Runs two startup queries and keeps their results: the device batch table and the server
 * maintenance notices. The singleton is its own HttpResultCallBack, so CallBack receives both
 * replies and tells them apart by code 65634 or 65633. A batch result is cached in
 * SharedPreferences. On failure the cached copy is used, and if there is none, a default table
 * built from a resource array. Failed notice queries are re-sent after a delay, with failCount
 * limiting how many times; clean resets that counter.
 */
package com.galrafen.yun.controller;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.aliyun.alink.linksdk.alcs.jsengine.AliyunRequestHelper;
import com.google.gson.Gson;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.DeviceBatchBean;
import com.galrafen.yun.bean.ServerNotifyBean;
import com.galrafen.yun.other.StringConstantResource;
import com.galrafen.yun.request.Model;
import com.galrafen.yun.request.location.HttpResultCallBack;
import com.galrafen.yun.request.parcelabledata.ParcelablePoolObject;
import com.galrafen.yun.util.LanguageUtil;
import com.galrafen.yun.util.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class SystemController extends BaseController implements HttpResultCallBack {
    /**
     * Loaded once when the class is initialised. It is used only to build the default batch map
     * when neither the server nor the cache has data.
     */
    private static final String[] Devtags = AliyunRequestHelper.getStringArray(R.array.initial_batch);
    private static SystemController mSystemController = null;
    /**
     * Raw list of ServerNotifyBean entries, replaced as a whole by setServerNotifyBean2; null
     * until the first successful notice query.
     */
    public ArrayList serverNotifyBeanList = null;
    public ServerNotifyBean serverNotifyBean = null;
    private DeviceBatchBean mDeviceBatchBean;
    private int failCount = 0; // 失败次数， 连续3次没有得到返回值则不再发起请求

    public static SystemController getInstance() {
        if (null == mSystemController) {
            synchronized (SystemController.class) {
                if (null == mSystemController) {
                    mSystemController = new SystemController();
                }
            }
        }
        return mSystemController;
    }

    /**
     * Resets the retry counter and asks Model to cancel HTTP work registered with this callback.
     */
    public void clean() {
        failCount = 0;
        Model.peekInstance().cancelHttp(this);
    }

    /**
     * 查询设备批次
     */
    public boolean queryDeviceBatch(String tag) {
        // The tag is stored as "liveBus_tag" so that CallBack can forward the outcome to that
        // LiveData bus channel.
        try {
            ParcelablePoolObject poolObject;
            poolObject = Model.peekInstance().getPoolObject();
            Bundle data = poolObject.getData();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("name", StringConstantResource.APP_VENDOR);
            String str = jsonObject.toString();
            data.putString("httpRequest", str);
            data.putString("liveBus_tag", tag);
            Message msg = Message.obtain(null, 65634, 1, 0, poolObject);
            Model.peekInstance().request(msg, this);
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 查询设备批次
     */
    public boolean queryDeviceBatch() {
        // Without a tag, the result is only stored and cached; no bus message is sent.
        try {
            ParcelablePoolObject poolObject;
            poolObject = Model.peekInstance().getPoolObject();
            Bundle data = poolObject.getData();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("name", StringConstantResource.APP_VENDOR);
            String str = jsonObject.toString();
            data.putString("httpRequest", str);
            Message msg = Message.obtain(null, 65634, 1, 0, poolObject);
            Model.peekInstance().request(msg, this);
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 查询系统维护信息
     */
    public boolean queryMaintenanceServerInfo() {
        // The notice language comes from LanguageUtil, so the text matches the app's current
        // language setting.
        String language = LanguageUtil.getLanguageToSystemService();
        try {
            ParcelablePoolObject poolObject;
            poolObject = Model.peekInstance().getPoolObject();
            Bundle data = poolObject.getData();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("language", language);
            String str = jsonObject.toString();
            data.putString("httpRequest", str);
            Message msg = Message.obtain(null, 65633, 1, 0, poolObject);
            Model.peekInstance().request(msg, this);
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void CallBack(Message msg) {
        // msg.arg1 of 0 means success in both branches below; any other value takes the failure
        // path.
        ParcelablePoolObject poolObject = (ParcelablePoolObject) msg.obj;
        Bundle data = poolObject.getData();
        switch (msg.what) {
            case 65634:
                String liveBusTag = data.getString("liveBus_tag");
                if (!TextUtils.isEmpty(liveBusTag)) {
                    // The forwarded message carries only the success flag in arg1. Receivers read
                    // the batch data through getmDeviceBatchBean.
                    LiveDataBusController.getInstance().sendBusMessage(liveBusTag, Message.obtain(null, 65634, msg.arg1, 0));
                }
                if (msg.arg1 == 0) {
                    mDeviceBatchBean = data.getParcelable("success_msg");
                    String js = new Gson().toJson(mDeviceBatchBean);
                    // Each successful result overwrites the cached JSON under "device_batch",
                    // which later failures fall back on.
                    SharedPreferencesUtils.setSharedPreferencesDataString(StringConstantResource.SHAREDPREFERENCES_NAME, "device_batch", js);
                } else {
                    String js = SharedPreferencesUtils.getSharedPreferencesDataString(StringConstantResource.SHAREDPREFERENCES_NAME, "device_batch");
                    if (!TextUtils.isEmpty(js)) {
                        mDeviceBatchBean = AppHelper.fromJsonString(js, DeviceBatchBean.class);
                    } else {
                        // Fallback when nothing is cached: each tag in Devtags is mapped to "0".
                        // The null check guards against a bean created without a map.
                        mDeviceBatchBean = new DeviceBatchBean();
                        if (mDeviceBatchBean.getMap() == null) {
                            mDeviceBatchBean.setMap(new HashMap<String, String>());
                        }
                        for (String tag : Devtags) {
                            mDeviceBatchBean.getMap().put(tag, "0");
                        }
                    }
                }
                break;
            case 65633:
                if (msg.arg1 == 0) {
                    failCount = 0;
                    ArrayList<ServerNotifyBean> successMsg = data.getParcelableArrayList("success_msg");
                    setServerNotifyBean2(successMsg);
                    LiveDataBusController.getInstance().sendBusMessage("StationMsgFragment", Message.obtain(null, 65633));
                } else {
                    int errorCode = data.getInt("error_code");
                    // 连续三次没有得到成功的返回值则不再发起请求，错误码1018时不需要再发起请求
                    if (failCount < 3 && errorCode != 1018) {
                        // new Handler() binds to the calling thread's Looper, so this path needs
                        // CallBack to run on a thread that has one. Otherwise the Android
                        // constructor throws.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                queryMaintenanceServerInfo();
                                failCount++;
                            }
                        }, 5 * 1000L);
                    }
                }
                break;
            default:
                break;
        }
    }

    public ArrayList<ServerNotifyBean> getServerMaintenanceBean() {
        return serverNotifyBeanList;
    }

    /**
     * Returns the first notice whose model is 1 and that reports an advance notice. It returns
     * null when the list is unset or nothing matches.
     */
    public ServerNotifyBean getServerMaintenanceInfo() {
        if (null != serverNotifyBeanList) {
            for (ServerNotifyBean item : (ArrayList<ServerNotifyBean>) (serverNotifyBeanList)) {
                if (1 == item.model && item.isAdvanceNotice()) {
                    return item;
                }
            }
        }
        return null;
    }

    public ServerNotifyBean getServerNotifyBean() {
        return serverNotifyBean;
    }

    /**
     * Keeps the first entry. A null or empty list throws inside the try, and the exception is
     * swallowed, leaving the previous value in place.
     */
    public void setServerNotifyBean(ArrayList<ServerNotifyBean> serverNotifyBeans) {
        try {
            serverNotifyBean = serverNotifyBeans.get(0);
        } catch (Exception e) {
        }
    }

    public DeviceBatchBean getmDeviceBatchBean() {
        return mDeviceBatchBean;
    }

    public void setmDeviceBatchBean(DeviceBatchBean mDeviceBatchBean) {
        this.mDeviceBatchBean = mDeviceBatchBean;
    }

    public void setServerNotifyBean2(ArrayList<ServerNotifyBean> serverNotifyBeans) {
        serverNotifyBeanList = serverNotifyBeans;
    }
}
