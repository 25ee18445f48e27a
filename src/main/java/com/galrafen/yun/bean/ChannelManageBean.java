/*
 * Editable channel record, used as the element type of ChannelListBean's channel and search lists.
 * Gson parses it from JSON, and it is passed between Android components as a Parcelable. It
 * extends the data-binding BaseObservable, but its setters only assign fields and raise no change
 * notifications. Gson keys are the field names, except ProtocolType and Select. The Parcel layout
 * is a fixed sequence of nineteen values whose order the Parcel constructor and writeToParcel must
 * share.
 */
package com.galrafen.yun.bean;

import android.os.Parcel;
import android.os.Parcelable;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import com.google.gson.annotations.SerializedName;

public class ChannelManageBean extends BaseObservable implements Parcelable {
    private String port;
    private String ip;
    private String domain;
    private String domainAux;
    private String linkProtocol;
    private String phyIdx;
    @SerializedName("ProtocolType")
    private int protocolType;
    private String videoPort;
    private String userName;
    private String password;
    private String agreement;
    private int connState;
    private String netMask;
    private String gateway;
    private String mac;
    private String description;
    /**
     * Set from the JSON key Select. added uses its own field name and, like select, is a plain
     * flag that also travels in the Parcel.
     */
    @SerializedName("Select")
    private boolean select;
    private boolean added;
    private int channel;

    public String getPort() {
        return port;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getDomainAux() {
        return domainAux;
    }

    public void setDomainAux(String domainAux) {
        this.domainAux = domainAux;
    }

    public String getLinkProtocol() {
        return linkProtocol;
    }

    public void setLinkProtocol(String linkProtocol) {
        this.linkProtocol = linkProtocol;
    }

    public String getPhyIdx() {
        return phyIdx;
    }

    public void setPhyIdx(String phyIdx) {
        this.phyIdx = phyIdx;
    }

    public int getProtocolType() {
        return protocolType;
    }

    public void setProtocolType(int protocolType) {
        this.protocolType = protocolType;
    }

    public String getVideoPort() {
        return videoPort;
    }

    public void setVideoPort(String videoPort) {
        this.videoPort = videoPort;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * agreement has a setter but no getter, yet it is still written to and read from the Parcel.
     */
    public void setAgreement(String agreement) {
        this.agreement = agreement;
    }

    public int getConnState() {
        return connState;
    }

    public void setConnState(int connState) {
        this.connState = connState;
    }

    public String getNetMask() {
        return netMask;
    }

    public void setNetMask(String netMask) {
        this.netMask = netMask;
    }

    public String getGateway() {
        return gateway;
    }

    public void setGateway(String gateway) {
        this.gateway = gateway;
    }

    /**
     * mac and description have getters but no setters, so they change only through Gson reflection
     * or the Parcel constructor.
     */
    public String getMac() {
        return mac;
    }

    public String getDescription() {
        return description;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isAdded() {
        return added;
    }

    public void setAdded(boolean added) {
        this.added = added;
    }

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public ChannelManageBean() {
    }

    /**
     * Reads fields in the exact order writeToParcel writes them: sixteen mixed strings and ints,
     * then the two booleans as bytes, then channel. Adding or moving a field on only one side
     * shifts every later read.
     */
    protected ChannelManageBean(Parcel in) {
        port = in.readString();
        ip = in.readString();
        domain = in.readString();
        domainAux = in.readString();
        linkProtocol = in.readString();
        phyIdx = in.readString();
        protocolType = in.readInt();
        videoPort = in.readString();
        userName = in.readString();
        password = in.readString();
        agreement = in.readString();
        connState = in.readInt();
        netMask = in.readString();
        gateway = in.readString();
        mac = in.readString();
        description = in.readString();
        // Any nonzero byte counts as true, which matches the 1 or 0 written for select and added.
        select = in.readByte() != 0;
        added = in.readByte() != 0;
        channel = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(port);
        dest.writeString(ip);
        dest.writeString(domain);
        dest.writeString(domainAux);
        dest.writeString(linkProtocol);
        dest.writeString(phyIdx);
        dest.writeInt(protocolType);
        dest.writeString(videoPort);
        dest.writeString(userName);
        dest.writeString(password);
        dest.writeString(agreement);
        dest.writeInt(connState);
        dest.writeString(netMask);
        dest.writeString(gateway);
        dest.writeString(mac);
        dest.writeString(description);
        // Each flag is stored as byte 1 for true and 0 for false.
        dest.writeByte((byte) (select ? 1 : 0));
        dest.writeByte((byte) (added ? 1 : 0));
        dest.writeInt(channel);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this to rebuild instances, including the ChannelManageBean elements that
     * readValue restores inside ChannelListBean's lists.
     */
    public static final Creator<ChannelManageBean> CREATOR = new Creator<ChannelManageBean>() {
        @Override
        public ChannelManageBean createFromParcel(Parcel in) {
            return new ChannelManageBean(in);
        }

        @Override
        public ChannelManageBean[] newArray(int size) {
            return new ChannelManageBean[size];
        }
    };
}
