/*
 * The order-entry type held in the orderInfo list of Card4GInfoBean2. It has no fields, so
 * parceling writes nothing beyond the class name that writeValue adds, and reading yields an empty
 * instance.
 */
package com.galrafen.yun.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Card4gOrderInfoBean2 implements Parcelable {

    public Card4gOrderInfoBean2() {
    }

    protected Card4gOrderInfoBean2(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Card4gOrderInfoBean2> CREATOR = new Creator<Card4gOrderInfoBean2>() {
        @Override
        public Card4gOrderInfoBean2 createFromParcel(Parcel in) {
            return new Card4gOrderInfoBean2(in);
        }

        @Override
        public Card4gOrderInfoBean2[] newArray(int size) {
            return new Card4gOrderInfoBean2[size];
        }
    };
}
