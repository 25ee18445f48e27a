package com.galrafen.yun.bean;

public class SearchDnBean {
    private String dn;

    public void setDn(String dn) {
        this.dn = dn;
    }
}
