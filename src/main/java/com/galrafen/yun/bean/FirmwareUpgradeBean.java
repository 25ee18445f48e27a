/*
 * Describes one firmware package offered for upgrade: build date, version, an upgrade flag, file
 * size, MD5 and download URI, plus a list of log entries, all filled by Gson from the annotated
 * JSON keys. The bean and its nested log entry type are both Parcelable, and writeToParcel hands
 * the whole list to writeValue, so each entry is written through LogListBean's own writeToParcel
 * and rebuilt through its CREATOR.
 */
package com.galrafen.yun.bean;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class FirmwareUpgradeBean implements Parcelable {
    @SerializedName("BuildDate")
    private String buildDate;
    @SerializedName("Version")
    private String version;
    @SerializedName("Upgrade")
    private int upgrade;
    /**
     * An int, so sizes up to 2,147,483,647 fit; an absent FileSize key leaves 0.
     */
    @SerializedName("FileSize")
    private int fileSize;
    @SerializedName("Md5")
    private String md5;
    @SerializedName("Uri")
    private String uri;
    @SerializedName("LogList")
    private List<LogListBean> logList;

    public String getBuildDate() {
        return buildDate;
    }

    public void setBuildDate(String buildDate) {
        this.buildDate = buildDate;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public int getUpgrade() {
        return upgrade;
    }

    public void setUpgrade(int upgrade) {
        this.upgrade = upgrade;
    }

    public int getFileSize() {
        return fileSize;
    }

    public void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public List<LogListBean> getLogList() {
        return logList;
    }

    public void setLogList(List<LogListBean> logList) {
        this.logList = logList;
    }

    public FirmwareUpgradeBean() {
    }

    protected FirmwareUpgradeBean(Parcel in) {
        buildDate = in.readString();
        version = in.readString();
        upgrade = in.readInt();
        fileSize = in.readInt();
        md5 = in.readString();
        uri = in.readString();
        // readValue reads the list marker that writeValue wrote, then rebuilds each element by
        // class name using this class's loader, which also loads the nested LogListBean; the cast
        // to List<LogListBean> is unchecked by the compiler.
        logList = (List<LogListBean>) in.readValue(getClass().getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(buildDate);
        dest.writeString(version);
        dest.writeInt(upgrade);
        dest.writeInt(fileSize);
        dest.writeString(md5);
        dest.writeString(uri);
        // writeValue on a null list writes a null marker, so logList comes back null, not empty.
        dest.writeValue(logList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FirmwareUpgradeBean> CREATOR = new Creator<FirmwareUpgradeBean>() {
        @Override
        public FirmwareUpgradeBean createFromParcel(Parcel in) {
            return new FirmwareUpgradeBean(in);
        }

        @Override
        public FirmwareUpgradeBean[] newArray(int size) {
            return new FirmwareUpgradeBean[size];
        }
    };

    /**
     * A level and a text line for one log entry; only the text has a getter, and neither field has
     * a Gson annotation.
     */
    public static class LogListBean implements Parcelable {
        private int level;
        private String log;

        public void setLevel(int level) {
            this.level = level;
        }

        public String getLog() {
            return log;
        }

        public void setLog(String log) {
            this.log = log;
        }

        public LogListBean() {
        }

        protected LogListBean(Parcel in) {
            // Level first, then log, the same order as writeToParcel.
            level = in.readInt();
            log = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(level);
            dest.writeString(log);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<LogListBean> CREATOR = new Creator<LogListBean>() {
            @Override
            public LogListBean createFromParcel(Parcel in) {
                return new LogListBean(in);
            }

            @Override
            public LogListBean[] newArray(int size) {
                return new LogListBean[size];
            }
        };
    }
}
