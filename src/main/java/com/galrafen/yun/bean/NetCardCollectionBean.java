/*
 * Holds the list of network interfaces a device reports, each a NetCardsBean with a description
 * and an interface name. Both the outer bean and each entry are Parcelables. The outer bean sends
 * its whole list through writeValue, which writes each element as a Parcelable.
 */
package com.galrafen.yun.bean;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;

public class NetCardCollectionBean implements Parcelable {
    private ArrayList<NetCardsBean> netCards;

    public ArrayList<NetCardsBean> getNetCards() {
        return netCards;
    }

    public void setNetCards(ArrayList<NetCardsBean> netCards) {
        this.netCards = netCards;
    }

    public NetCardCollectionBean() {
    }

    protected NetCardCollectionBean(Parcel in) {
        // The class loader is passed so readValue can find NetCardsBean when it rebuilds each
        // element. A stored null list comes back as null.
        netCards = (ArrayList<NetCardsBean>) in.readValue(getClass().getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(netCards);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<NetCardCollectionBean> CREATOR = new Creator<NetCardCollectionBean>() {
        @Override
        public NetCardCollectionBean createFromParcel(Parcel in) {
            return new NetCardCollectionBean(in);
        }

        @Override
        public NetCardCollectionBean[] newArray(int size) {
            return new NetCardCollectionBean[size];
        }
    };

    /**
     * One interface entry. Its fields can be set, but this class exposes no getters for them.
     */
    public static class NetCardsBean implements Parcelable {
        private String describe;
        private String ifName;

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public void setIfName(String ifName) {
            this.ifName = ifName;
        }

        public NetCardsBean() {
        }

        protected NetCardsBean(Parcel in) {
            // Reads describe first, then ifName, the order writeToParcel writes them.
            describe = in.readString();
            ifName = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(describe);
            dest.writeString(ifName);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * readValue looks up this CREATOR on each element's class to rebuild it.
         */
        public static final Creator<NetCardsBean> CREATOR = new Creator<NetCardsBean>() {
            @Override
            public NetCardsBean createFromParcel(Parcel in) {
                return new NetCardsBean(in);
            }

            @Override
            public NetCardsBean[] newArray(int size) {
                return new NetCardsBean[size];
            }
        };
    }
}
