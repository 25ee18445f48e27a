/*
 * Holds a dn and a message, which can be set but not read here.
 */
package com.galrafen.yun.bean;

public class SearchDnBean {
    private String dn;
    private String msg;

    public void setDn(String dn) {
        this.dn = dn;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
