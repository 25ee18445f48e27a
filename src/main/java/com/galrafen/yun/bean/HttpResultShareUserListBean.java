/*
 * Wraps a list of share users, each with an id, an identity and an account, and passes the list
 * through Android parcels. writeValue on the list writes each BodyBean through its own
 * writeToParcel, so the read order in each class must mirror its write order.
 */
package com.galrafen.yun.bean;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public class HttpResultShareUserListBean implements Parcelable {
    /**
     * Null until set or read back; a null list is written and read back as null.
     */
    private List<HttpResultShareUserListBean.BodyBean> body;

    public List<HttpResultShareUserListBean.BodyBean> getBody() {
        return body;
    }

    public void setBody(List<HttpResultShareUserListBean.BodyBean> body) {
        this.body = body;
    }

    public HttpResultShareUserListBean() {
    }

    protected HttpResultShareUserListBean(Parcel in) {
        // This class's loader lets the parcel find BodyBean by the class name stored for each
        // element, and each element is rebuilt through BodyBean.CREATOR.
        body = (List<HttpResultShareUserListBean.BodyBean>) in.readValue(getClass().getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(body);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<HttpResultShareUserListBean> CREATOR = new Creator<HttpResultShareUserListBean>() {
        @Override
        public HttpResultShareUserListBean createFromParcel(Parcel in) {
            return new HttpResultShareUserListBean(in);
        }

        @Override
        public HttpResultShareUserListBean[] newArray(int size) {
            return new HttpResultShareUserListBean[size];
        }
    };

    /**
     * One row of the share list. All three fields are plain strings and any of them may be null,
     * which writeString and readString carry through unchanged.
     */
    public static class BodyBean implements Parcelable {
        /** One user the device is shared with, named as in the device list's shareInfo. */
        private String shareId;
        private String shareIdentity;
        /** The user's account, which the share list's row shows. */
        private String account;

        public String getShareId() {
            return shareId;
        }

        public void setShareId(String shareId) {
            this.shareId = shareId;
        }

        public String getShareIdentity() {
            return shareIdentity;
        }

        public void setShareIdentity(String shareIdentity) {
            this.shareIdentity = shareIdentity;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public BodyBean() {
        }

        /**
         * Reads the three strings in the order writeToParcel wrote them. Swapping any two would
         * put one field's value into another without any error.
         */
        protected BodyBean(Parcel in) {
            shareId = in.readString();
            shareIdentity = in.readString();
            account = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(shareId);
            dest.writeString(shareIdentity);
            dest.writeString(account);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Lets the outer list rebuild each BodyBean element by calling the protected constructor.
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
