/*
 * Carries a server notice made of a begin time, title, message text, an integer model and an
 * advance-notice flag. The first four are public fields with lower-case setters, and the whole
 * notice can be passed through a Parcel.
 */
package com.galrafen.yun.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ServerNotifyBean implements Parcelable {
    public String beginTime;
    public String title;
    public String message;
    public int model;
    private boolean advanceNotice;

    public void setbeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public void settitle(String title) {
        this.title = title;
    }

    public void setmessage(String message) {
        this.message = message;
    }

    public void setmodel(int model) {
        this.model = model;
    }

    public boolean isAdvanceNotice() {
        return advanceNotice;
    }

    public void setAdvanceNotice(boolean advanceNotice) {
        this.advanceNotice = advanceNotice;
    }

    public ServerNotifyBean() {
    }

    /**
     * Fields must be read in the order writeToParcel writes them: three strings, one int, then the
     * flag's byte.
     */
    protected ServerNotifyBean(Parcel in) {
        beginTime = in.readString();
        title = in.readString();
        message = in.readString();
        model = in.readInt();
        // The boolean travels as one byte, and any non-zero byte reads back as true, which matches
        // the 1 or 0 written below.
        advanceNotice = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(beginTime);
        dest.writeString(title);
        dest.writeString(message);
        dest.writeInt(model);
        // Writing the flag as a byte keeps it one field wide; the constructor above must read
        // exactly one byte in this place.
        dest.writeByte((byte) (advanceNotice ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ServerNotifyBean> CREATOR = new Creator<ServerNotifyBean>() {
        @Override
        public ServerNotifyBean createFromParcel(Parcel in) {
            return new ServerNotifyBean(in);
        }

        @Override
        public ServerNotifyBean[] newArray(int size) {
            return new ServerNotifyBean[size];
        }
    };
}
