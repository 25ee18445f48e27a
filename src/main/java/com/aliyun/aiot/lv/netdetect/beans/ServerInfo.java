/*
 * Holds three host-and-port pairs, one each for the stream-fetching service, the local-file
 * playback service and the cloud-file playback service. It is a plain mutable bean filled through
 * setters and read through getters, with no validation or defaults. An unset domain stays null and
 * an unset port stays 0.
 */
package com.aliyun.aiot.lv.netdetect.beans;

/**
 * 服务器地址信息
 */
public class ServerInfo {
    /**
     * 取流服务
     */
    private String streamingDomain;
    /**
     * Port paired with streamingDomain, which stays 0 until setStreamingPort is called.
     */
    private int streamingPort;
    /**
     * 本地文件点播服务
     */
    private String localFileVodDomain;
    private int localFileVodPort;
    /**
     * 点播服务
     */
    private String cloudFileVodDomain;
    private int cloudFileVodPort;

    public String getCloudFileVodDomain() {
        return cloudFileVodDomain;
    }

    public String getLocalFileVodDomain() {
        return localFileVodDomain;
    }

    public int getCloudFileVodPort() {
        return cloudFileVodPort;
    }

    @Override
    public String toString() {
        // Domains are printed inside single quotes and ports are printed bare, so an unset domain
        // shows as 'null' and an unset port shows as 0.
        return "ServerInfo{" +
                "streamingDomain='" + streamingDomain + '\'' +
                ", streamingPort=" + streamingPort +
                ", localFileVodDomain='" + localFileVodDomain + '\'' +
                ", localFileVodPort=" + localFileVodPort +
                ", cloudFileVodDomain='" + cloudFileVodDomain + '\'' +
                ", cloudFileVodPort=" + cloudFileVodPort +
                '}';
    }

    public void setCloudFileVodPort(int cloudFileVodPort) {
        this.cloudFileVodPort = cloudFileVodPort;
    }

    public void setStreamingPort(int streamingPort) {
        this.streamingPort = streamingPort;
    }

    public void setLocalFileVodPort(int localFileVodPort) {
        this.localFileVodPort = localFileVodPort;
    }

    public void setCloudFileVodDomain(String cloudFileVodDomain) {
        this.cloudFileVodDomain = cloudFileVodDomain;
    }

    public void setStreamingDomain(String streamingDomain) {
        this.streamingDomain = streamingDomain;
    }

    public void setLocalFileVodDomain(String localFileVodDomain) {
        this.localFileVodDomain = localFileVodDomain;
    }

    public int getLocalFileVodPort() {
        return localFileVodPort;
    }

    public String getStreamingDomain() {
        return streamingDomain;
    }

    public int getStreamingPort() {
        return streamingPort;
    }
}
