/*
 * Holds a device's RTMP push settings as read by Gson. These are an overall enable flag, the port
 * as text, a list of push entries, and the query's result and support codes. Each PushCfgDTO
 * carries enable and audio flags plus a URL for a main stream and a sub stream. The outer bean and
 * its entries are both Parcelable. copy returns a separate entry whose fields can be changed
 * without altering the one held in the list.
 */
package com.galrafen.yun.bean;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class RtmpConfigBean implements Parcelable {
    /**
     * Boxed so a missing key stays null rather than becoming 0.
     */
    @SerializedName("Enable")
    private Integer enable;
    @SerializedName("RTMPPort")
    private String rTMPPort;
    @SerializedName("PushCfg")
    private List<PushCfgDTO> pushCfg;
    /**
     * resultCode and isSupport have getters only and are filled by Gson from the response.
     */
    @SerializedName("ResultCode")
    private int resultCode;
    @SerializedName("IsSupport")
    private int isSupport;

    public Integer getEnable() {
        return enable;
    }

    public void setEnable(Integer enable) {
        this.enable = enable;
    }

    public String getrTMPPort() {
        return rTMPPort;
    }

    public void setrTMPPort(String rTMPPort) {
        this.rTMPPort = rTMPPort;
    }

    public List<PushCfgDTO> getPushCfg() {
        return pushCfg;
    }

    public void setPushCfg(List<PushCfgDTO> pushCfg) {
        this.pushCfg = pushCfg;
    }

    public int getResultCode() {
        return resultCode;
    }

    public int getIsSupport() {
        return isSupport;
    }

    public RtmpConfigBean() {
    }

    protected RtmpConfigBean(Parcel in) {
        // readValue with Integer's loader restores either null or the number that writeValue
        // wrote.
        enable = (Integer) in.readValue(Integer.class.getClassLoader());
        rTMPPort = in.readString();
        // readValue rebuilds the list and recreates each PushCfgDTO through its CREATOR, located
        // with this class's loader.
        pushCfg = (List<PushCfgDTO>) in.readValue(getClass().getClassLoader());
        // The two ints follow the list, so this order must match writeToParcel.
        resultCode = in.readInt();
        isSupport = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(enable);
        dest.writeString(rTMPPort);
        dest.writeValue(pushCfg);
        dest.writeInt(resultCode);
        dest.writeInt(isSupport);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RtmpConfigBean> CREATOR = new Creator<RtmpConfigBean>() {
        @Override
        public RtmpConfigBean createFromParcel(Parcel in) {
            return new RtmpConfigBean(in);
        }

        @Override
        public RtmpConfigBean[] newArray(int size) {
            return new RtmpConfigBean[size];
        }
    };

    /**
     * One push target: int switches for main and sub video and audio, and a URL for each stream.
     */
    public static class PushCfgDTO implements Parcelable {
        @SerializedName("MainEnable")
        private int mainEnable;
        @SerializedName("MainEnableAudio")
        private int mainEnableAudio;
        @SerializedName("SubEnable")
        private int subEnable;
        @SerializedName("SubEnableAudio")
        private int subEnableAudio;
        @SerializedName("MainUrl")
        private String mainUrl;
        @SerializedName("SubUrl")
        private String subUrl;

        public int getMainEnable() {
            return mainEnable;
        }

        public void setMainEnable(int mainEnable) {
            this.mainEnable = mainEnable;
        }

        public int getMainEnableAudio() {
            return mainEnableAudio;
        }

        public void setMainEnableAudio(int mainEnableAudio) {
            this.mainEnableAudio = mainEnableAudio;
        }

        public int getSubEnable() {
            return subEnable;
        }

        public void setSubEnable(int subEnable) {
            this.subEnable = subEnable;
        }

        public int getSubEnableAudio() {
            return subEnableAudio;
        }

        public void setSubEnableAudio(int subEnableAudio) {
            this.subEnableAudio = subEnableAudio;
        }

        public String getMainUrl() {
            return mainUrl;
        }

        public void setMainUrl(String mainUrl) {
            this.mainUrl = mainUrl;
        }

        public String getSubUrl() {
            return subUrl;
        }

        public void setSubUrl(String subUrl) {
            this.subUrl = subUrl;
        }

        /**
         * Copies each field; the URL strings are shared, but Strings are immutable, so changing
         * the copy never affects this entry.
         */
        public PushCfgDTO copy() {
            PushCfgDTO item = new PushCfgDTO();
            item.mainEnable = mainEnable;
            item.mainEnableAudio = mainEnableAudio;
            item.subEnable = subEnable;
            item.subEnableAudio = subEnableAudio;
            item.mainUrl = mainUrl;
            item.subUrl = subUrl;
            return item;
        }

        public PushCfgDTO() {
        }

        /**
         * Reads four ints and then two strings, mirroring writeToParcel.
         */
        protected PushCfgDTO(Parcel in) {
            mainEnable = in.readInt();
            mainEnableAudio = in.readInt();
            subEnable = in.readInt();
            subEnableAudio = in.readInt();
            mainUrl = in.readString();
            subUrl = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(mainEnable);
            dest.writeInt(mainEnableAudio);
            dest.writeInt(subEnable);
            dest.writeInt(subEnableAudio);
            dest.writeString(mainUrl);
            dest.writeString(subUrl);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<PushCfgDTO> CREATOR = new Creator<PushCfgDTO>() {
            @Override
            public PushCfgDTO createFromParcel(Parcel in) {
                return new PushCfgDTO(in);
            }

            @Override
            public PushCfgDTO[] newArray(int size) {
                return new PushCfgDTO[size];
            }
        };
    }
}
