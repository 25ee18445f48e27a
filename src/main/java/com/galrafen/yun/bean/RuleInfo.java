/*
 * Bundles a share rule with the device it applies to; setInfo overwrites all five public fields at
 * once, so callers pass every value each time.
 */
package com.galrafen.yun.bean;

public class RuleInfo {
    public String mainId;
    public String deviceName;
    public String iotId;
    public String rule;
    public int identityId;

    public void setInfo(String mainId, String deviceName, String iotId, String rule, int identityId) {
        this.mainId = mainId;
        this.deviceName = deviceName;
        this.iotId = iotId;
        this.rule = rule;
        this.identityId = identityId;
    }
}
