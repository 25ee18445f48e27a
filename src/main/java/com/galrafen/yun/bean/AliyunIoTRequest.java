/*
 * Describes one API request: path, API version, host, scheme, auth type and a map of parameters.
 * getParams returns the live map, so parameters are added to it in place. The request is
 * Parcelable: it writes the map and the scheme with writeValue, then the four strings.
 */
package com.galrafen.yun.bean;

import android.os.Parcel;
import android.os.Parcelable;
import com.aliyun.iot.aep.sdk.apiclient.emuns.Scheme;
import com.google.gson.annotations.SerializedName;
import java.util.HashMap;
import java.util.Map;

public class AliyunIoTRequest implements Parcelable {
    /**
     * Starts as an empty HashMap, so parameters can be added to a new request without a null
     * check.
     */
    private Map<String, Object> params = new HashMap<>();
    @SerializedName("Scheme")
    private Scheme scheme;
    @SerializedName("AuthType")
    private String authType;
    private String path;
    private String aPIVersion;
    private String host;

    public Map<String, Object> getParams() {
        return params;
    }

    public Scheme getScheme() {
        return scheme;
    }

    public void setScheme(Scheme scheme) {
        this.scheme = scheme;
    }

    public String getAuthType() {
        return authType;
    }

    public void setAuthType(String authType) {
        this.authType = authType;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getAPIVersion() {
        return aPIVersion;
    }

    public void setAPIVersion(String aPIVersion) {
        this.aPIVersion = aPIVersion;
    }

    public String getHost() {
        return host;
    }

    public AliyunIoTRequest() {
    }

    protected AliyunIoTRequest(Parcel in) {
        // Must read in the order writeToParcel writes: the map, the scheme, then authType, path,
        // aPIVersion and host.
        params = (Map<String, Object>) in.readValue(getClass().getClassLoader());
        scheme = (Scheme) in.readValue(getClass().getClassLoader());
        authType = in.readString();
        path = in.readString();
        aPIVersion = in.readString();
        host = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each key and value is written with writeValue, so a parameter of a type Parcel cannot
        // write makes this throw. Reading returns the map as a HashMap.
        dest.writeValue(params);
        // Scheme is an enum and therefore Serializable, so writeValue stores it that way and
        // readValue returns the same constant.
        dest.writeValue(scheme);
        dest.writeString(authType);
        dest.writeString(path);
        dest.writeString(aPIVersion);
        dest.writeString(host);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AliyunIoTRequest> CREATOR = new Creator<AliyunIoTRequest>() {
        @Override
        public AliyunIoTRequest createFromParcel(Parcel in) {
            return new AliyunIoTRequest(in);
        }

        @Override
        public AliyunIoTRequest[] newArray(int size) {
            return new AliyunIoTRequest[size];
        }
    };
}
