/*
 * Wraps an account query result whose body holds a user id and an identity id, both Parcelable so
 * the whole result can be passed between components. writeToParcel hands the body to writeValue,
 * which stores its class name and then calls BodyBean.writeToParcel; the Parcel constructor
 * reverses this with readValue, so a null body comes back null.
 */
package com.galrafen.yun.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class HttpResultQueryAccount implements Parcelable {
    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public HttpResultQueryAccount() {
    }

    protected HttpResultQueryAccount(Parcel in) {
        // This class's loader is passed so readValue can find BodyBean's CREATOR by name.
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

    public static final Creator<HttpResultQueryAccount> CREATOR = new Creator<HttpResultQueryAccount>() {
        @Override
        public HttpResultQueryAccount createFromParcel(Parcel in) {
            return new HttpResultQueryAccount(in);
        }

        @Override
        public HttpResultQueryAccount[] newArray(int size) {
            return new HttpResultQueryAccount[size];
        }
    };

    /**
     * The body fields carry no Gson annotation, so under default Gson settings they match the JSON
     * keys userId and identityId exactly.
     */
    public static class BodyBean implements Parcelable {
        private String userId;
        private String identityId;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getIdentityId() {
            return identityId;
        }

        public void setIdentityId(String identityId) {
            this.identityId = identityId;
        }

        public BodyBean() {
        }

        protected BodyBean(Parcel in) {
            // userId then identityId, matching the write order.
            userId = in.readString();
            identityId = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(userId);
            dest.writeString(identityId);
        }

        @Override
        public int describeContents() {
            return 0;
        }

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
