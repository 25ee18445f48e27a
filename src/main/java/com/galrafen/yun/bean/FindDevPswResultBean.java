/*
 * Parcelable model of a reply whose body carries a showMessage string. The outer object hands body
 * to writeValue, which records BodyBean's class so readValue can find BodyBean.CREATOR. BodyBean
 * then writes its one string itself.
 */
package com.galrafen.yun.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class FindDevPswResultBean implements Parcelable {
    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public FindDevPswResultBean() {
    }

    protected FindDevPswResultBean(Parcel in) {
        // Uses this class's loader to resolve BodyBean, and a null body that was written out is
        // read back as null.
        body = (BodyBean) in.readValue(getClass().getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(body);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android's entry point for rebuilding the outer object.
     */
    public static final Creator<FindDevPswResultBean> CREATOR = new Creator<FindDevPswResultBean>() {
        @Override
        public FindDevPswResultBean createFromParcel(Parcel in) {
            return new FindDevPswResultBean(in);
        }

        @Override
        public FindDevPswResultBean[] newArray(int size) {
            return new FindDevPswResultBean[size];
        }
    };

    public static class BodyBean implements Parcelable {
        private String showMessage;

        public String getShowMessage() {
            return showMessage;
        }

        public void setShowMessage(String showMessage) {
            this.showMessage = showMessage;
        }

        public BodyBean() {
        }

        protected BodyBean(Parcel in) {
            // readString returns null if writeString was given null, so a missing message survives
            // the round trip.
            showMessage = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(showMessage);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Used by readValue in the outer constructor to rebuild the body.
         */
        public static final Creator<BodyBean> CREATOR = new Creator<BodyBean>() {
            @Override
            public BodyBean createFromParcel(Parcel in) {
                return new BodyBean(in);
            }

            @Override
            public BodyBean[] newArray(int size) {
                return new BodyBean[size];
            }
        };
    }
}
