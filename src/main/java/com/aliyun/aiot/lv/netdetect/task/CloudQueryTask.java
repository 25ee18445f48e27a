/*
 * Queries a device's cloud record list for the past day and turns the asynchronous panel callback
 * into a TmpResult passed to the ValueCallback. process starts a timer and issues the query
 * through the client that ClientManager holds for the request's iotId. One shared result object is
 * filled inside onComplete: successful replies are parsed inline from their JSON text, and failed
 * replies go to fillResult. Cost time is stamped and the callback fires on every onComplete.
 */
package com.aliyun.aiot.lv.netdetect.task;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.aliyun.alink.linksdk.tmp.device.panel.listener.IPanelCallback;
import com.aliyun.alink.linksdk.tools.AError;
import com.aliyun.aiot.lv.netdetect.api.ClientManager;
import com.aliyun.aiot.lv.netdetect.beans.lvndgoto.CloudQueryParams;
import com.aliyun.aiot.lv.netdetect.beans.omp.TmpResult;
import com.aliyun.aiot.lv.netdetect.task.async.BackgroundTask;

public class CloudQueryTask extends BackgroundTask<CloudQueryParams, TmpResult> {

    /**
     * Fills the result for a failed call. A String counts only when it starts with '{'; success
     * then means code 200, a missing code becomes 0, and localizedMsg wins over msg when
     * non-empty. Other strings and data of any other type leave the result untouched.
     */
    private void fillResult(TmpResult result, Object data) {
        if (data == null) {
            result.setSuccess(false);
            result.setCode(0);
            return;
        }

        if (data instanceof String) {
            String json = (String) data;
            if (json.startsWith("{")) {
                JSONObject jsonObject = JSON.parseObject(json);

                Integer code = jsonObject.getInteger("code");
                String id = jsonObject.getString("id");
                String localizedMsg = jsonObject.getString("localizedMsg");
                String msg = jsonObject.getString("msg");

                result.setCode(code == null ? 0 : code);
                result.setSuccess(result.getCode() == 200);
                result.setMessage(TextUtils.isEmpty(localizedMsg) ? msg : localizedMsg);
                result.setRequestId(id);
            }
        } else if (data instanceof AError) {
            AError aError = (AError) data;
            result.setCode(aError.getCode());
            result.setSuccess(false);
            result.setMessage(aError.getMsg());
            result.setRequestId("no id");
        }
    }

    @Override
    public void process(CloudQueryParams request, final ValueCallback<TmpResult> callback) {
        final TmpResult result = new TmpResult();
        // Window bounds are whole seconds since the epoch: with endTime at 1,000,000, startTime is
        // 913,600, exactly 86400 seconds earlier.
        int endTime = (int) (System.currentTimeMillis() / 1000);
        int startTime = endTime - 86400;
        // Millisecond start mark, separate from the second-based window, used only for costTime.
        final long startTimes = System.currentTimeMillis();
        ClientManager.getInstance().getClient(request.getIotId()).queryRecordList(startTime, endTime, 10, 0, new IPanelCallback() {
            @Override
            public void onComplete(boolean isSuccess, Object data) {
                long endTime = System.currentTimeMillis();
                long costTime = endTime - startTimes;

                if (isSuccess) {
                    // A null or empty payload on success leaves every field but costTime at its
                    // default.
                    if (data != null) {
                        String jsonString = "";
                        if (!String.valueOf(data).equals("")) {
                            jsonString = data.toString();
                            try {
                                // Unlike fillResult, this path reads the 'message' key, not
                                // localizedMsg or msg. Text that is not a JSON object, or a 'code'
                                // that cannot be read as an integer, throws and is reported as
                                // failure with code 0.
                                JSONObject tmp = JSON.parseObject(jsonString);
                                if (tmp.containsKey("id")) {
                                    result.setRequestId(tmp.getString("id"));
                                }

                                if (tmp.containsKey("message")) {
                                    result.setMessage(tmp.getString("message"));
                                }

                                if (tmp.containsKey("code")) {
                                    int code = tmp.getInteger("code");
                                    if (code == 200) {
                                        result.setSuccess(true);
                                    } else {
                                        result.setSuccess(false);
                                    }
                                    result.setCode(code);
                                } else {
                                    result.setSuccess(false);
                                    result.setCode(0);
                                }
                            } catch (Exception ex) {
                                result.setSuccess(false);
                                result.setCode(0);
                            }
                        }
                    }

                } else {
                    fillResult(result,data);
                }

                result.setCostTime(costTime);
                callback.onValue(result);
            }
        });

    }
}
