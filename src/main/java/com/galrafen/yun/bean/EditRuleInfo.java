/*
 * Mutable holder for a rule and its main, share and iot ids, all set at once by setInfo, which
 * takes the rule as its last argument.
 */
package com.galrafen.yun.bean;

public class EditRuleInfo {
    public String rule;
    public String mainId;
    public String shareId;
    public String iotId;

    public void setInfo(String mainId, String shareId, String iotId, String rule) {
        this.mainId = mainId;
        this.shareId = shareId;
        this.iotId = iotId;
        this.rule = rule;
    }
}
