/*
 * Gson model of one device found by a LAN search: serial, network interfaces, ports and a device
 * type code, along with credentials, a Select value and a failure code. The nested NetInfosBean
 * holds one interface's address, mask, gateway and MAC. Keys are the capitalized names in the
 * annotations, so a renamed field keeps its JSON key.
 */
package com.i8h.ipconnection.bean;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Username, Password, Select and FailureCode have setters and can be changed after parsing. The
 * serial, interfaces, ports and type code are read-only here.
 */
public class IPConnnectionSearchBean {
    @SerializedName("SerialNo")
    private String serialNo;
    @SerializedName("NetInfos")
    private List<NetInfosBean> netInfos;
    @SerializedName("Username")
    private String username;
    @SerializedName("Password")
    private String password;
    @SerializedName("Select")
    private int select;
    @SerializedName("FailureCode")
    private String failureCode;
    /**
     * Gson leaves this null when the key is absent from the reply.
     */
    @SerializedName("Ports")
    private List<Integer> ports;
    /**
     * Read from the key DRVType, which is spelled differently from the DVRType key of the device
     * info bean, so the two codes are not filled from the same key.
     */
    @SerializedName("DRVType")
    private int dRVType;

    public String getSerialNo() {
        return serialNo;
    }

    public List<NetInfosBean> getNetInfos() {
        return netInfos;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getSelect() {
        return select;
    }

    public void setSelect(int select) {
        this.select = select;
    }

    public String getFailureCode() {
        return failureCode;
    }

    public void setFailureCode(String failureCode) {
        this.failureCode = failureCode;
    }

    public List<Integer> getPorts() {
        return ports;
    }

    public int getDRVType() {
        return dRVType;
    }

    /**
     * One network interface of a found device; every field except the MAC address can be
     * overwritten.
     */
    public static class NetInfosBean {
        @SerializedName("LocalIP")
        private String localIP;
        @SerializedName("Netmask")
        private String netmask;
        @SerializedName("Gateway")
        private String gateway;
        /**
         * Read from the key MACAddress; this field has a getter only.
         */
        @SerializedName("MACAddress")
        private String mACAddress;

        public String getLocalIP() {
            return localIP;
        }

        public void setLocalIP(String localIP) {
            this.localIP = localIP;
        }

        public String getNetmask() {
            return netmask;
        }

        public void setNetmask(String netmask) {
            this.netmask = netmask;
        }

        public String getGateway() {
            return gateway;
        }

        public void setGateway(String gateway) {
            this.gateway = gateway;
        }

        public String getMACAddress() {
            return mACAddress;
        }
    }
}
