/*
 * Carries the result of a device MTU check as a list of IP-and-MTU pairs, built on
 * DevNetBaseResult with the type code fixed at 2. Storing the list through setMtuList is what
 * moves state from 0 to 1.
 */
package com.aliyun.aiot.lv.netdetect.beans.devnetdetect.result;

import java.util.List;

/**
 * 设备网络MTU值检测结果
 */
public class DevNetMtuTaskResult extends DevNetBaseResult {
    private List<MtuBean> mtuList;

    public DevNetMtuTaskResult() {
        super(2);
    }


    public List<MtuBean> getMtuList() {
        return mtuList;
    }

    public void setMtuList(List<MtuBean> mtuList) {
        this.mtuList = mtuList;
        // State becomes 1 even when the list is null or empty.
        this.setState(1);
    }

    /**
     * One measured entry, an IP string and its MTU as an int, neither of them validated. The mtu
     * value stays 0 and the ip stays null if they are never set.
     */
    public static class MtuBean {
        private String ip;
        private int mtu;

        @Override
        public String toString() {
            return "MtuBean{" +
                    "ip='" + ip + '\'' +
                    ", mtu=" + mtu +
                    '}';
        }

        public String getIp() {
            return ip;
        }

        public int getMtu() {
            return mtu;
        }

        public void setIp(String ip) {
            this.ip = ip;
        }

        public void setMtu(int mtu) {
            this.mtu = mtu;
        }
    }

    @Override
    public String toString() {
        // The base fields are printed first and mtuList last, and each MtuBean in the list is
        // printed through its own toString.
        return "DevNetMtuTaskResult{" +
                ", networkDetectType=" + networkDetectType +
                ", networkDetectTaskId='" + networkDetectTaskId + '\'' +
                ", state=" + state +
                ", errorMsg='" + errorMsg + '\'' +
                ", mtuList=" + mtuList +
                '}';
    }
}
