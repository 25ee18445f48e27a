/*
 * Carries one integer taken from the JSON key Scene and passes it between Android components as a
 * Parcelable. With no setter, the value comes only from parsing or the parcel.
 */
package com.galrafen.yun.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class UsageSceneBean implements Parcelable {
    @SerializedName("Scene")
    private int scene;

    public int getScene() {
        return scene;
    }

    public UsageSceneBean() {
    }

    protected UsageSceneBean(Parcel in) {
        // This single readInt must match the single writeInt in writeToParcel; a field added later
        // needs the same position in both methods.
        scene = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(scene);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UsageSceneBean> CREATOR = new Creator<UsageSceneBean>() {
        @Override
        public UsageSceneBean createFromParcel(Parcel in) {
            return new UsageSceneBean(in);
        }

        @Override
        public UsageSceneBean[] newArray(int size) {
            return new UsageSceneBean[size];
        }
    };
}
