// Stand-in for the Aliyun RN container's performance tracker (com.aliyun.alink.alirn.performancetrack): named time
// marks, user data and error marks of the preload and the page load.
package com.aliyun.alink.alirn.performancetrack;

import java.util.HashMap;
import java.util.Map;

public class StateTracker {
    private static final StateTracker PRELOAD = new StateTracker();
    private static final StateTracker LOADING = new StateTracker();

    private final Map<String, String> userData = new HashMap<>();
    private final Map<String, Long> tracks = new HashMap<>();
    private final Map<String, String> errorTrack = new HashMap<>();

    public static StateTracker getPreloadStateTracker() {
        return PRELOAD;
    }

    public static StateTracker getLoadingStateTracker() {
        return LOADING;
    }

    public Map<String, String> getUserData() {
        return userData;
    }

    public Map<String, Long> getTracks() {
        return tracks;
    }

    public Map<String, String> getErrorTrack() {
        return errorTrack;
    }
}
