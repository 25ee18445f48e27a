/*
 * Holds one page of a device listing, that is, the DeviceInfoBean list plus the page number, total
 * count and page size, and passes it through a Parcel.
 */
package com.galrafen.yun.bean;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public class DeviceInfoHasPageResultBean implements Parcelable {
    public List<DeviceInfoBean> data;
    public int pageNo;
    public int total;
    public double pageSize;

    public void setdata(List<DeviceInfoBean> data) {
        this.data = data;
    }

    public void setpageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void settotal(int total) {
        this.total = total;
    }

    public void setpageSize(double pageSize) {
        this.pageSize = pageSize;
    }

    public DeviceInfoHasPageResultBean() {
    }

    protected DeviceInfoHasPageResultBean(Parcel in) {
        // writeValue writes the list element by element, each DeviceInfoBean as a Parcelable.
        // readValue needs this class's loader to find DeviceInfoBean's CREATOR; the list comes
        // back as an ArrayList, and null stays null.
        data = (List<DeviceInfoBean>) in.readValue(getClass().getClassLoader());
        pageNo = in.readInt();
        total = in.readInt();
        // pageSize is a double, so it must be read with readDouble to match writeDouble; readInt
        // would take only part of the stored value.
        pageSize = in.readDouble();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(data);
        dest.writeInt(pageNo);
        dest.writeInt(total);
        dest.writeDouble(pageSize);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DeviceInfoHasPageResultBean> CREATOR = new Creator<DeviceInfoHasPageResultBean>() {
        @Override
        public DeviceInfoHasPageResultBean createFromParcel(Parcel in) {
            return new DeviceInfoHasPageResultBean(in);
        }

        @Override
        public DeviceInfoHasPageResultBean[] newArray(int size) {
            return new DeviceInfoHasPageResultBean[size];
        }
    };
}
