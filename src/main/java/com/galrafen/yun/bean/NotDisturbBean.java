package com.galrafen.yun.bean;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import java.util.List;
import java.util.Map;

public class NotDisturbBean implements Parcelable {
    @SerializedName("MRecordSchedMap")
    private Map mRecordSchedMap;
    @SerializedName("ResultCode")
    private int resultCode;
    @SerializedName("ClientBoolean")
    private List<String> clientBoolean;

    public Map getmRecordSchedMap() {
        return mRecordSchedMap;
    }

    public int getResultCode() {
        return resultCode;
    }

    public List<String> getClientBoolean() {
        return clientBoolean;
    }

    public NotDisturbBean() {
    }

    protected NotDisturbBean(Parcel in) {
        mRecordSchedMap = (Map) in.readValue(getClass().getClassLoader());
        resultCode = in.readInt();
        clientBoolean = in.createStringArrayList();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(mRecordSchedMap);
        dest.writeInt(resultCode);
        dest.writeStringList(clientBoolean);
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
