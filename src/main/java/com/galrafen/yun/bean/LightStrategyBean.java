/*
 * Reads SupportExposureLights as a list of ints and ExposureLightMode as an int from JSON, and
 * passes both through Android parcels. It has getters only.
 */
package com.galrafen.yun.bean;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class LightStrategyBean implements Parcelable {
    @SerializedName("SupportExposureLights")
    private List<Integer> supportExposureLights;
    @SerializedName("ExposureLightMode")
    private int exposureLightMode;

    public List<Integer> getSupportExposureLights() {
        return supportExposureLights;
    }

    public int getExposureLightMode() {
        return exposureLightMode;
    }

    public LightStrategyBean() {
    }

    protected LightStrategyBean(Parcel in) {
        // readValue returns the stored list as an ArrayList, or null if none was set. The mode
        // follows as an int, which is 0 when its key was absent.
        supportExposureLights = (List<Integer>) in.readValue(getClass().getClassLoader());
        exposureLightMode = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(supportExposureLights);
        dest.writeInt(exposureLightMode);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LightStrategyBean> CREATOR = new Creator<LightStrategyBean>() {
        @Override
        public LightStrategyBean createFromParcel(Parcel in) {
            return new LightStrategyBean(in);
        }

        @Override
        public LightStrategyBean[] newArray(int size) {
            return new LightStrategyBean[size];
        }
    };
}
