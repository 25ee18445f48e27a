/*
 * Holds a device's do-not-disturb setup. The JSON supplies a plan text and a list of client flags,
 * and parse() turns them into a day-to-slots map and a list of booleans that the getters serve.
 * Only the parsed forms and resultCode go into a Parcel, so parse() must run before the bean is
 * parceled. After unparceling, notDisturbTime and clientList are null.
 */
package com.galrafen.yun.bean;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import java.util.List;
import java.util.Map;

public class NotDisturbBean implements Parcelable {
    private Map<Integer, List<RecordPlanTime>> mRecordSchedMap;
    @SerializedName("ResultCode")
    private int resultCode;
    @SerializedName("ClientBoolean")
    private List<Boolean> clientBoolean;
    /** As the device sends them: the 7 x 8 x {startHour, startMinute, endHour, endMinute} plan as JSON text, and 1/0 a push client. */
    @SerializedName("NotDisturbTime")
    private String notDisturbTime;
    @SerializedName("ClientList")
    private List<Integer> clientList;

    /** Reads NotDisturbTime into each day's eight slots (the screen's rows, all-zero when unset) and ClientList into clientBoolean. */
    public void parse() {
        mRecordSchedMap = RecordPlanBean.parseSched(notDisturbTime);
        clientBoolean = new java.util.ArrayList<>();
        if (clientList != null) {
            for (Integer client : clientList) {
                // Nulls and zeros become false and any other value true, so [1, 0, null, 2] gives
                // [true, false, false, true]. A null clientList leaves an empty list, not null.
                clientBoolean.add(client != null && client != 0);
            }
        }
    }

    public Map<Integer, List<RecordPlanTime>> getmRecordSchedMap() {
        return mRecordSchedMap;
    }

    public int getResultCode() {
        return resultCode;
    }

    public List<Boolean> getClientBoolean() {
        return clientBoolean;
    }

    public NotDisturbBean() {
    }

    protected NotDisturbBean(Parcel in) {
        // Reads back the map, resultCode and flags in the order writeToParcel writes them. The raw
        // JSON fields are not part of the parcel.
        mRecordSchedMap = (Map<Integer, List<RecordPlanTime>>) in.readValue(getClass().getClassLoader());
        resultCode = in.readInt();
        clientBoolean = (List<Boolean>) in.readValue(getClass().getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(mRecordSchedMap);
        dest.writeInt(resultCode);
        dest.writeValue(clientBoolean);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<NotDisturbBean> CREATOR = new Creator<NotDisturbBean>() {
        @Override
        public NotDisturbBean createFromParcel(Parcel in) {
            return new NotDisturbBean(in);
        }

        @Override
        public NotDisturbBean[] newArray(int size) {
            return new NotDisturbBean[size];
        }
    };
}
