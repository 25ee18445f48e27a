/*
 * Write-only holder of one channel's address, login and protocol settings. Each field has a setter
 * and none has a getter, so the values leave the object only through reflection such as Gson
 * serialization. Gson keys are the field names, except protocolType, which maps to ProtocolType.
 */
package com.galrafen.yun.bean;

import com.google.gson.annotations.SerializedName;

public class ChannelListData {
    private String domain;
    private int connState;
    private String description;
    private String domainAux;
    private String ip;
    private String linkProtocol;
    private String netMask;
    private String phyIdx;
    private String userName;
    private String password;
    private String mac;
    /**
     * This is the only field with a capitalized key. connState and protocolType are ints, while
     * phyIdx and videoPort are held as strings.
     */
    @SerializedName("ProtocolType")
    private int protocolType;
    private String videoPort;

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setConnState(int connState) {
        this.connState = connState;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDomainAux(String domainAux) {
        this.domainAux = domainAux;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setLinkProtocol(String linkProtocol) {
        this.linkProtocol = linkProtocol;
    }

    public void setNetMask(String netMask) {
        this.netMask = netMask;
    }

    public void setPhyIdx(String phyIdx) {
        this.phyIdx = phyIdx;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setProtocolType(int protocolType) {
        this.protocolType = protocolType;
    }

    public void setVideoPort(String videoPort) {
        this.videoPort = videoPort;
    }
}
