/*
 * Holds a list of configuration ability names, which Gson fills from the JSON key List, and passes
 * that list through a Parcel as a string list.
 */
package com.galrafen.yun.bean;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DeviceConfigAbilityBean implements Parcelable {
    @SerializedName("List")
    private List<String> configAbility;

    /**
     * There is no setter, so the list is set only by Gson or by the Parcel constructor and is null
     * until then.
     */
    public List<String> getConfigAbility() {
        return configAbility;
    }

    public DeviceConfigAbilityBean() {
    }

    protected DeviceConfigAbilityBean(Parcel in) {
        // createStringArrayList pairs with writeStringList, returns an ArrayList, and gives null
        // back when null was written.
        configAbility = in.createStringArrayList();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(configAbility);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DeviceConfigAbilityBean> CREATOR = new Creator<DeviceConfigAbilityBean>() {
        @Override
        public DeviceConfigAbilityBean createFromParcel(Parcel in) {
            return new DeviceConfigAbilityBean(in);
        }

        @Override
        public DeviceConfigAbilityBean[] newArray(int size) {
            return new DeviceConfigAbilityBean[size];
        }
    };
}
