/*
 * Carries a single nullable integer result that Gson reads from the JSON key "QueryResult", and
 * can be passed between Android components as a Parcelable.
 */
package com.galrafen.yun.bean;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

public class QueryByMonthBean implements Parcelable {
    @SerializedName("QueryResult")
    private Integer queryResult;

    public Integer getQueryResult() {
        return queryResult;
    }

    public QueryByMonthBean() {
    }

    protected QueryByMonthBean(Parcel in) {
        // readValue and writeValue keep null apart from zero, which a plain int write would not,
        // and the two must stay in the same order.
        queryResult = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(queryResult);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<QueryByMonthBean> CREATOR = new Creator<QueryByMonthBean>() {
        @Override
        public QueryByMonthBean createFromParcel(Parcel in) {
            return new QueryByMonthBean(in);
        }

        @Override
        public QueryByMonthBean[] newArray(int size) {
            return new QueryByMonthBean[size];
        }
    };
}
