/*
 * Holds one device-add result: an iotId, pk and dn exposed as public fields, plus an error text
 * readable only through getError.
 */
package com.galrafen.yun.bean;

public class AddSearchDeviceResultBean {
    public String pk;
    public String dn;
    private String error;
    public String iotId;

    public AddSearchDeviceResultBean(String iotId, String pk, String dn, String error) {
        this.iotId = iotId;
        this.pk = pk;
        this.dn = dn;
        this.error = error;
    }

    public String getError() {
        return error;
    }
}
