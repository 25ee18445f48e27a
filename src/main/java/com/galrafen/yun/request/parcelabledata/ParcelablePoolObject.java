/*
 * Wraps one Bundle so that it can ride in Message.obj and be written to a Parcel and read back.
 * clear() empties that Bundle in place, which lets the pool reuse the same instance.
 */
package com.galrafen.yun.request.parcelabledata;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A reusable holder of one Bundle, handed out by ParcelableObjectPool and carried in Message.obj
 * from a request to its result.
 */
public class ParcelablePoolObject implements Parcelable {

    private Bundle data = new Bundle();

    public ParcelablePoolObject() {
    }

    protected ParcelablePoolObject(Parcel in) {
        // readBundle returns null when a null Bundle was written, so the fallback keeps getData()
        // from ever returning null.
        data = in.readBundle(getClass().getClassLoader());
        if (data == null) data = new Bundle();
    }

    public Bundle getData() {
        return data;
    }

    /**
     * Empties the Bundle in place, so any reference taken earlier from getData() also sees it
     * empty.
     */
    public void clear() {
        data.clear();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBundle(data);
    }

    public static final Creator<ParcelablePoolObject> CREATOR = new Creator<ParcelablePoolObject>() {
        @Override
        public ParcelablePoolObject createFromParcel(Parcel in) {
            return new ParcelablePoolObject(in);
        }

        @Override
        public ParcelablePoolObject[] newArray(int size) {
            return new ParcelablePoolObject[size];
        }
    };
}
