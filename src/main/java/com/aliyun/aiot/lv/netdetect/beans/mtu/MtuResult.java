/*
 * The MTU found by one probe. It reads 0 until set.
 */
package com.aliyun.aiot.lv.netdetect.beans.mtu;

public class MtuResult {
    private int mtu;

    public int getMtu() {
        return mtu;
    }

    public void setMtu(int mtu) {
        this.mtu = mtu;
    }

    @Override
    public String toString() {
        return "MtuResult{" + "mtu=" + mtu + "}";
    }
}
