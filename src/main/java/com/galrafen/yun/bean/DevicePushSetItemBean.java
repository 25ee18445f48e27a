/*
 * Pairs a push item's display name with whether that item is switched on, with no logic beyond the
 * accessors.
 */
package com.galrafen.yun.bean;

public class DevicePushSetItemBean {
    private String pushItemName;
    /**
     * Defaults to false until setPushItemIsOpen is called.
     */
    private boolean pushItemIsOpen;

    public String getPushItemName() {
        return pushItemName;
    }

    public void setPushItemName(String pushItemName) {
        this.pushItemName = pushItemName;
    }

    public boolean isPushItemIsOpen() {
        return pushItemIsOpen;
    }

    public void setPushItemIsOpen(boolean pushItemIsOpen) {
        this.pushItemIsOpen = pushItemIsOpen;
    }
}
