/*
 * Holds a channel's talk settings as Gson reads them: the list under Support and the mode under
 * TalkMode. It is Parcelable, with the list passed by writeValue and readValue and the mode as a
 * plain int, in that order on both sides.
 */
package com.galrafen.yun.bean;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

public class ChIsBroadcastTalkBean implements Parcelable {
    @SerializedName("Support")
    private ArrayList<Integer> support;
    @SerializedName("TalkMode")
    private int talkMode;

    public ArrayList<Integer> getSupport() {
        return support;
    }

    public void setSupport(ArrayList<Integer> support) {
        this.support = support;
    }

    public int getTalkMode() {
        return talkMode;
    }

    public void setTalkMode(int talkMode) {
        this.talkMode = talkMode;
    }

    public ChIsBroadcastTalkBean() {
    }

    protected ChIsBroadcastTalkBean(Parcel in) {
        // readValue rebuilds the written list as an ArrayList of Integer, which the cast needs; a
        // null list comes back as null.
        support = (ArrayList<Integer>) in.readValue(getClass().getClassLoader());
        talkMode = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(support);
        dest.writeInt(talkMode);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ChIsBroadcastTalkBean> CREATOR = new Creator<ChIsBroadcastTalkBean>() {
        @Override
        public ChIsBroadcastTalkBean createFromParcel(Parcel in) {
            return new ChIsBroadcastTalkBean(in);
        }

        @Override
        public ChIsBroadcastTalkBean[] newArray(int size) {
            return new ChIsBroadcastTalkBean[size];
        }
    };
}
