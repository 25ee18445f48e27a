/*
 * Holds seven fields (logs, force, upgradeType, upgradeVersion, uri, version and md5), each with a
 * getter and a setter, and moves them between Android components as a Parcelable. Only Uri and Md5
 * have explicit Gson keys; the others take their JSON keys from Gson's naming of the field names.
 * The parcel constructor must read strings and ints in exactly the order writeToParcel writes
 * them.
 */
package com.galrafen.yun.bean;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

public class VersionBean implements Parcelable {
    private String logs;
    /**
     * force, upgradeType and upgradeVersion are primitives, so missing JSON keys leave them at 0.
     */
    private int force;
    private int upgradeType;
    private int upgradeVersion;
    @SerializedName("Uri")
    private String uri;
    private String version;
    @SerializedName("Md5")
    private String md5;

    public String getLogs() {
        return logs;
    }

    public int getForce() {
        return force;
    }

    public int getUpgradeType() {
        return upgradeType;
    }

    public int getUpgradeVersion() {
        return upgradeVersion;
    }

    public String getUri() {
        return uri;
    }

    public String getVersion() {
        return version;
    }

    public String getMd5() {
        return md5;
    }

    public void setLogs(String logs) {
        this.logs = logs;
    }

    public void setForce(int force) {
        this.force = force;
    }

    public void setUpgradeType(int upgradeType) {
        this.upgradeType = upgradeType;
    }

    public void setUpgradeVersion(int upgradeVersion) {
        this.upgradeVersion = upgradeVersion;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public VersionBean() {
    }

    /**
     * The order is string, int, int, int, string, string, string. For example, logs, 1, 2, 30,
     * uri, version, md5 land back in the same fields only if this sequence is kept in both
     * methods.
     */
    protected VersionBean(Parcel in) {
        logs = in.readString();
        force = in.readInt();
        upgradeType = in.readInt();
        upgradeVersion = in.readInt();
        uri = in.readString();
        version = in.readString();
        md5 = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(logs);
        dest.writeInt(force);
        dest.writeInt(upgradeType);
        dest.writeInt(upgradeVersion);
        dest.writeString(uri);
        dest.writeString(version);
        dest.writeString(md5);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<VersionBean> CREATOR = new Creator<VersionBean>() {
        @Override
        public VersionBean createFromParcel(Parcel in) {
            return new VersionBean(in);
        }

        @Override
        public VersionBean[] newArray(int size) {
            return new VersionBean[size];
        }
    };
}
