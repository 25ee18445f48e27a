/*
 * Wraps the per-channel status list found under the JSON key ChannelStatus and carries it across
 * Android components as a Parcelable. The outer object writes the list with writeValue, which tags
 * each ChannelStatusBean element with its class so readValue can rebuild it with this class's
 * loader. Each ChannelStatusBean stores a status, a channel number, a name and two rate strings.
 * Only channel and channelName can be read back through getters; the rest leave only through the
 * Parcel or reflection.
 */
package com.galrafen.yun.bean;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class ChannelListInfoBean implements Parcelable {
    @SerializedName("ChannelStatus")
    private List<ChannelStatusBean> channelStatus;

    public List<ChannelStatusBean> getChannelStatus() {
        return channelStatus;
    }

    public void setChannelStatus(List<ChannelStatusBean> channelStatus) {
        this.channelStatus = channelStatus;
    }

    public ChannelListInfoBean() {
    }

    /**
     * readValue returns an ArrayList for a written list and null when null was written, so
     * getChannelStatus can return null after unparceling.
     */
    protected ChannelListInfoBean(Parcel in) {
        channelStatus = (List<ChannelStatusBean>) in.readValue(getClass().getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(channelStatus);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ChannelListInfoBean> CREATOR = new Creator<ChannelListInfoBean>() {
        @Override
        public ChannelListInfoBean createFromParcel(Parcel in) {
            return new ChannelListInfoBean(in);
        }

        @Override
        public ChannelListInfoBean[] newArray(int size) {
            return new ChannelListInfoBean[size];
        }
    };

    /**
     * None of these fields is annotated, so Gson uses the field names unchanged as JSON keys.
     */
    public static class ChannelStatusBean implements Parcelable {
        private int status;
        private int channel;
        private String channelName;
        private String mainRate;
        private String subRate;

        public void setStatus(int status) {
            this.status = status;
        }

        public int getChannel() {
            return channel;
        }

        public void setChannel(int channel) {
            this.channel = channel;
        }

        public String getChannelName() {
            return channelName;
        }

        public void setChannelName(String channelName) {
            this.channelName = channelName;
        }

        public void setMainRate(String mainRate) {
            this.mainRate = mainRate;
        }

        public void setSubRate(String subRate) {
            this.subRate = subRate;
        }

        public ChannelStatusBean() {
        }

        /**
         * The field order here is int, int, string, string, string. It must stay identical to
         * writeToParcel, or every later field reads the wrong bytes.
         */
        protected ChannelStatusBean(Parcel in) {
            status = in.readInt();
            channel = in.readInt();
            channelName = in.readString();
            mainRate = in.readString();
            subRate = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(status);
            dest.writeInt(channel);
            dest.writeString(channelName);
            dest.writeString(mainRate);
            dest.writeString(subRate);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<ChannelStatusBean> CREATOR = new Creator<ChannelStatusBean>() {
            @Override
            public ChannelStatusBean createFromParcel(Parcel in) {
                return new ChannelStatusBean(in);
            }

            @Override
            public ChannelStatusBean[] newArray(int size) {
                return new ChannelStatusBean[size];
            }
        };
    }
}
