// Stand-in for the Aliyun local-communication plugin's probe result.
package com.aliyun.alink.linksdk.alcs.lpbs.data;

public class PalProbeResult {
    public int probeResult;
    public String probePluginId;

    public PalProbeResult(int probeResult, String probePluginId) {
        this.probeResult = probeResult;
        this.probePluginId = probePluginId;
    }
}
