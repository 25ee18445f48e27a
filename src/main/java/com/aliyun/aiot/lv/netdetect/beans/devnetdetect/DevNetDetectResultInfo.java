/*
 * Tracks the results of one device detection group in a map keyed by detection type, kept in the
 * order the keys were first added. setPendingDetectTypes seeds the keys with null placeholders.
 * The create and update methods fill or replace the entries, and an update for a type that has no
 * entry creates one. getResults skips placeholders, and allTaskComplete needs every key to hold a
 * result that has left STATE_RUNNING. Every method that reads or writes the map is synchronized on
 * the instance, or is only called from one that is, so calls from different threads are
 * serialized.
 */
package com.aliyun.aiot.lv.netdetect.beans.devnetdetect;

import com.aliyun.aiot.lv.netdetect.beans.devnetdetect.result.DevNetBandWidthTaskResult;
import com.aliyun.aiot.lv.netdetect.beans.devnetdetect.result.DevNetBaseResult;
import com.aliyun.aiot.lv.netdetect.beans.devnetdetect.result.DevNetMtuTaskResult;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The results of one device detection group, one per detection type (2 = MTU, 4 = bandwidth), in
 * the order the types were asked for.
 */
public class DevNetDetectResultInfo {
    private String taskId;
    private String iotId;
    /**
     * A null value marks a type that was asked for but has not started. Putting an existing key
     * again keeps that key's place in the order.
     */
    private final Map<Integer, DevNetBaseResult> results = new LinkedHashMap<>();

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setIotId(String iotId) {
        this.iotId = iotId;
    }

    public synchronized void setPendingDetectTypes(List<Integer> types) {
        // Clearing first drops the types of an earlier run. Duplicates in the list collapse into
        // one key.
        results.clear();
        for (Integer type : types) {
            results.put(type, null);
        }
    }

    public synchronized List<DevNetBaseResult> getResults() {
        List<DevNetBaseResult> list = new ArrayList<>();
        for (DevNetBaseResult result : results.values()) {
            if (result != null) {
                list.add(result);
            }
        }
        return list;
    }

    /**
     * A new result of the type, in the running state, replacing any earlier one.
     */
    public synchronized DevNetBaseResult createLoadingStateTask(int type) {
        // Any type other than 4 gets an MTU result, so type 2 and any unknown type take the MTU
        // shape.
        DevNetBaseResult result = type == 4 ? new DevNetBandWidthTaskResult() : new DevNetMtuTaskResult();
        results.put(type, result);
        return result;
    }

    private DevNetBaseResult find(int type) {
        DevNetBaseResult result = results.get(type);
        // This also adds the key when it is missing. It only runs inside a synchronized caller, so
        // the get and the put happen under one lock.
        return result != null ? result : createLoadingStateTask(type);
    }

    public synchronized DevNetBaseResult updateTaskId(int type, String networkDetectTaskId) {
        DevNetBaseResult result = find(type);
        result.setNetworkDetectTaskId(networkDetectTaskId);
        return result;
    }

    public synchronized DevNetBaseResult updateTaskError(int type, int code, String errMsg) {
        DevNetBaseResult result = find(type);
        // The code becomes the state, so any code other than 0 makes allTaskComplete treat this
        // type as finished.
        result.setState(code);
        result.setErrorMsg(errMsg);
        return result;
    }

    /**
     * Reads the MTU list ("mtuResult": [{ip, mtu}]) or the bandwidth samples ("bandwidthResult":
     * {uploadSpeed, downloadSpeed}) of the cloud's answer.
     */
    public synchronized DevNetBaseResult updateTaskSuccess(int type, String networkDetectTaskId, JSONObject data) {
        DevNetBaseResult result = find(type);
        result.setNetworkDetectTaskId(networkDetectTaskId);
        // The branch follows the stored result's class, not the type argument. The two match when
        // the result was created here, since type 4 builds the bandwidth shape.
        if (result instanceof DevNetBandWidthTaskResult) {
            // A missing "bandwidthResult" object gives two empty speed lists, not null.
            JSONObject bandwidth = data.optJSONObject("bandwidthResult");
            ((DevNetBandWidthTaskResult) result).setSpeed(
                    toStrings(bandwidth == null ? null : bandwidth.optJSONArray("uploadSpeed")),
                    toStrings(bandwidth == null ? null : bandwidth.optJSONArray("downloadSpeed")));
        } else {
            List<DevNetMtuTaskResult.MtuBean> mtuList = new ArrayList<>();
            JSONArray array = data.optJSONArray("mtuResult");
            // A missing "mtuResult" gives an empty list, and entries that are not objects are
            // skipped. An entry without "mtu" gets 0 and one without "ip" gets an empty string,
            // from the opt defaults.
            for (int i = 0; array != null && i < array.length(); i++) {
                JSONObject item = array.optJSONObject(i);
                if (item != null) {
                    DevNetMtuTaskResult.MtuBean bean = new DevNetMtuTaskResult.MtuBean();
                    bean.setIp(item.optString("ip"));
                    bean.setMtu(item.optInt("mtu"));
                    mtuList.add(bean);
                }
            }
            ((DevNetMtuTaskResult) result).setMtuList(mtuList);
        }
        return result;
    }

    private static List<String> toStrings(JSONArray array) {
        List<String> list = new ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++) {
            // Each element becomes its string form: [12.5, 8] gives ["12.5", "8"].
            list.add(array.optString(i));
        }
        return list;
    }

    /**
     * True once every type asked for has left the running state.
     */
    public synchronized boolean allTaskComplete() {
        for (DevNetBaseResult result : results.values()) {
            // A null placeholder counts as unfinished, so a seeded type that never started keeps
            // this false. An empty map gives true.
            if (result == null || result.getState() == DevNetTaskState.STATE_RUNNING) {
                return false;
            }
        }
        return true;
    }

    @Override
    public synchronized String toString() {
        return "DevNetDetectResultInfo{taskId='" + taskId + "', iotId='" + iotId + "', results=" + results.values() + "}";
    }
}
