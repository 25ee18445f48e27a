/*
 * Describes one device and who it is shared with: its iotId, an owned flag, a rule, a userId and a
 * list of ShareInfoBean entries. There is no @SerializedName here, so by default Gson matches JSON
 * keys to field names. Both classes write their fields to a Parcel and read them back in the same
 * order. The share list goes through writeValue/readValue, which writes each element as a
 * Parcelable.
 */
package com.galrafen.yun.bean;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public class OurDeviceInfoBean implements Parcelable {
    /**
     * Most fields are public and also have getters, so code may read them either way; shareInfo is
     * the only private one.
     */
    public String iotId;
    public int owned;
    private List<OurDeviceInfoBean.ShareInfoBean> shareInfo;
    public String rule;
    public String userId;

    public String getIotId() {
        return iotId;
    }

    public int getOwned() {
        return owned;
    }

    public List<OurDeviceInfoBean.ShareInfoBean> getShareInfo() {
        return shareInfo;
    }

    public String getRule() {
        return rule;
    }

    public String getUserId() {
        return userId;
    }

    public OurDeviceInfoBean() {
    }

    protected OurDeviceInfoBean(Parcel in) {
        iotId = in.readString();
        owned = in.readInt();
        // readValue rebuilds the list and needs this class loader to find ShareInfoBean's CREATOR
        // for each element. The unchecked cast holds as long as the third value written in
        // writeToParcel stays shareInfo.
        shareInfo = (List<OurDeviceInfoBean.ShareInfoBean>) in.readValue(getClass().getClassLoader());
        rule = in.readString();
        // The full read order is iotId, owned, shareInfo, rule, userId, matching writeToParcel.
        userId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(iotId);
        dest.writeInt(owned);
        dest.writeValue(shareInfo);
        dest.writeString(rule);
        dest.writeString(userId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OurDeviceInfoBean> CREATOR = new Creator<OurDeviceInfoBean>() {
        @Override
        public OurDeviceInfoBean createFromParcel(Parcel in) {
            return new OurDeviceInfoBean(in);
        }

        @Override
        public OurDeviceInfoBean[] newArray(int size) {
            return new OurDeviceInfoBean[size];
        }
    };

    public static class ShareInfoBean implements Parcelable {
        /**
         * Three public strings per share, carried with writeString/readString, which keep null as
         * null.
         */
        public String rule;
        public String shareId;
        public String shareIdentity;

        public String getRule() {
            return rule;
        }

        public String getShareId() {
            return shareId;
        }

        public String getShareIdentity() {
            return shareIdentity;
        }

        public ShareInfoBean() {
        }

        protected ShareInfoBean(Parcel in) {
            rule = in.readString();
            shareId = in.readString();
            shareIdentity = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(rule);
            dest.writeString(shareId);
            dest.writeString(shareIdentity);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<ShareInfoBean> CREATOR = new Creator<ShareInfoBean>() {
            @Override
            public ShareInfoBean createFromParcel(Parcel in) {
                return new ShareInfoBean(in);
            }

            @Override
            public ShareInfoBean[] newArray(int size) {
                return new ShareInfoBean[size];
            }
        };
    }
}
