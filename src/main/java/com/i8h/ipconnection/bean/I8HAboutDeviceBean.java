/*
 * A plain holder of a device's version and vendor strings, with one getter and one setter for each
 * and no checks.
 */
package com.i8h.ipconnection.bean;

public class I8HAboutDeviceBean {
    private String version;
    private String vendor;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getVendor() {
        return vendor;
    }

    public void setVendor(String vendor) {
        this.vendor = vendor;
    }
}
