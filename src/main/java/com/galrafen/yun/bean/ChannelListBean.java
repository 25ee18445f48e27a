/*
 * Gson-mapped container for channel lists that can also be passed between Android components as a
 * Parcelable. The JSON key ChannelListData fills channelListData, while ifAbility and searchData
 * use their field names as keys. searchData also has a setter, so it can be filled after parsing.
 * The Parcel form writes the three lists with writeValue and reads them back in the same order.
 * The nested NetworkCardBean follows the same pattern with a fixed string-then-int layout.
 */
package com.galrafen.yun.bean;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

public class ChannelListBean implements Parcelable {
    @SerializedName("ChannelListData")
    private List<ChannelManageBean> channelListData;
    private List<ChannelListBean.NetworkCardBean> ifAbility;
    private ArrayList<ChannelManageBean> searchData;

    public List<ChannelManageBean> getChannelListData() {
        return channelListData;
    }

    public List<ChannelListBean.NetworkCardBean> getIfAbility() {
        return ifAbility;
    }

    public ArrayList<ChannelManageBean> getSearchData() {
        return searchData;
    }

    public void setSearchData(ArrayList<ChannelManageBean> searchData) {
        this.searchData = searchData;
    }

    public ChannelListBean() {
    }

    /**
     * Reads must follow writeToParcel's order exactly. readValue restores each list as an
     * ArrayList, or as null if null was written, and uses this class's loader to find the
     * ChannelManageBean and NetworkCardBean element classes.
     */
    protected ChannelListBean(Parcel in) {
        channelListData = (List<ChannelManageBean>) in.readValue(getClass().getClassLoader());
        ifAbility = (List<ChannelListBean.NetworkCardBean>) in.readValue(getClass().getClassLoader());
        searchData = (ArrayList<ChannelManageBean>) in.readValue(getClass().getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(channelListData);
        dest.writeValue(ifAbility);
        dest.writeValue(searchData);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ChannelListBean> CREATOR = new Creator<ChannelListBean>() {
        @Override
        public ChannelListBean createFromParcel(Parcel in) {
            return new ChannelListBean(in);
        }

        @Override
        public ChannelListBean[] newArray(int size) {
            return new ChannelListBean[size];
        }
    };

    /**
     * Network card entry with a description and a physical id. Its JSON keys are the field names
     * ifDesription and phyId, unchanged.
     */
    public static class NetworkCardBean implements Parcelable {
        private String ifDesription;
        private int phyId;

        public String getIfDesription() {
            return ifDesription;
        }

        public int getPhyId() {
            return phyId;
        }

        public NetworkCardBean() {
        }

        /**
         * Reads the string before the int, matching writeToParcel.
         */
        protected NetworkCardBean(Parcel in) {
            ifDesription = in.readString();
            phyId = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(ifDesription);
            dest.writeInt(phyId);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<NetworkCardBean> CREATOR = new Creator<NetworkCardBean>() {
            @Override
            public NetworkCardBean createFromParcel(Parcel in) {
                return new NetworkCardBean(in);
            }

            @Override
            public NetworkCardBean[] newArray(int size) {
                return new NetworkCardBean[size];
            }
        };
    }
}
