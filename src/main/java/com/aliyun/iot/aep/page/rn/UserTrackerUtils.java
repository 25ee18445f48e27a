/*
 * Turns StateTracker data into tracking events for preload timing, load timing, runtime errors and
 * bundle download failures. Each send method serialises the tracker's user data and its tracks or
 * error track to JSON strings, keeping "" for any conversion that throws. It then passes them
 * through sendUserTrack, which fixes page "UT" and event id "19999", on to sendTrackEvent.
 * sendTrackEvent builds the property map and only writes it to the debug log.
 */
package com.aliyun.iot.aep.page.rn;

import com.aliyun.alink.alirn.performancetrack.StateTracker;
import com.aliyun.alink.linksdk.tools.ALog;

import com.galrafen.yun.util.AppUtils;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class UserTrackerUtils {
    private static final String TAG = "UserTrackerUtils";

    public static void sendPreloadPerformance() {
        StateTracker stateTracker = StateTracker.getPreloadStateTracker();
        String userTrack = "";
        String userData = "";
        // If the first conversion succeeds and the second throws, userData keeps its JSON while
        // userTrack stays "", and that partial event is still sent.
        try {
            userData = new JSONObject(stateTracker.getUserData()).toString();
            userTrack = new JSONObject(stateTracker.getTracks()).toString();
        } catch (Exception e) {
            ALog.e(TAG, "exception happens in sendPerformance : ");
            e.printStackTrace();
        }
        sendUserTrack("bone_mobile_rn_preload_performance", userData, "", userTrack);
    }

    /**
     * User data comes only from the given tracker, while the tracks come from the shared loading
     * tracker merged with the given one.
     */
    public static void sendLoadPerformance(StateTracker stateTracker) {
        StateTracker loadingStateTracker = StateTracker.getLoadingStateTracker();
        String userTrack = "";
        String userData = "";
        try {
            userData = new JSONObject(stateTracker.getUserData()).toString();
            Map<String, Long> tracks = loadingStateTracker.getTracks();
            // putAll lets the given tracker's entries overwrite loading-tracker entries with the
            // same key, and the merge is written into the map getTracks returned.
            tracks.putAll(stateTracker.getTracks());
            userTrack = new JSONObject(tracks).toString();
        } catch (Exception e) {
            ALog.e(TAG, "exception happens in sendPerformance : ");
            e.printStackTrace();
        }
        sendUserTrack("bone_mobile_rn_load_performance", userData, "", userTrack);
    }

    public static void sendRuntimeError(StateTracker stateTracker) {
        String userTrack = "";
        String userData = "";
        try {
            userData = new JSONObject(stateTracker.getUserData()).toString();
            // Runtime-error and download-failure events carry the error track instead of timing
            // tracks and differ only in event name.
            userTrack = new JSONObject(stateTracker.getErrorTrack()).toString();
        } catch (Exception e) {
            ALog.e(TAG, "exception happens in sendRuntimeError : ");
            e.printStackTrace();
        }
        sendUserTrack("bone_mobile_rn_runtime_error", userData, "", userTrack);
    }

    public static void sendDownloadFailed(StateTracker stateTracker) {
        String userTrack = "";
        String userData = "";
        try {
            userData = new JSONObject(stateTracker.getUserData()).toString();
            userTrack = new JSONObject(stateTracker.getErrorTrack()).toString();
        } catch (Exception e) {
            ALog.e(TAG, "exception happens in sendDownLoadFailed : ");
            e.printStackTrace();
        }
        sendUserTrack("bone_mobile_rn_bundle_error", userData, "", userTrack);
    }

    /**
     * The event name becomes ARG1 and the three arguments shift to ARG2, ARG3 and ARGS; the send
     * methods above always pass "" as ARG3.
     */
    public static void sendUserTrack(String pageEvent, String arg1, String arg2, String arg3) {
        String PAGE = "UT";
        String EVENTID = "19999";
        sendTrackEvent(PAGE, EVENTID, pageEvent, arg1, arg2, arg3);
    }

    public static void sendTrackEvent(String page,
                                      String eventId,
                                      String arg1,
                                      String arg2,
                                      String arg3,
                                      String args) {
        // The map holds PAGE, EVENTID and the four ARG keys; the debug log line below is its only
        // output.
        HashMap properties = AppUtils.mapOf("PAGE", page, "EVENTID", eventId);
        properties.put("ARG1", arg1);
        properties.put("ARG2", arg2);
        properties.put("ARG3", arg3);
        properties.put("ARGS", args);
        ALog.d(TAG, "send():" + new JSONObject(properties));
    }
}
