/*
 * Holds the string list found under the JSON key List and passes it through a Parcel as a string
 * list.
 */
package com.galrafen.yun.bean;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class ConfigAbilityBean implements Parcelable {
    @SerializedName("List")
    private List<String> list;

    public List<String> getList() {
        return list;
    }

    public ConfigAbilityBean() {
    }

    protected ConfigAbilityBean(Parcel in) {
        // createStringArrayList returns a new ArrayList, or null when writeStringList was given
        // null. getList can therefore return null on both the parsed path and the unparceled path.
        list = in.createStringArrayList();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(list);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ConfigAbilityBean> CREATOR = new Creator<ConfigAbilityBean>() {
        @Override
        public ConfigAbilityBean createFromParcel(Parcel in) {
            return new ConfigAbilityBean(in);
        }

        @Override
        public ConfigAbilityBean[] newArray(int size) {
            return new ConfigAbilityBean[size];
        }
    };
}
