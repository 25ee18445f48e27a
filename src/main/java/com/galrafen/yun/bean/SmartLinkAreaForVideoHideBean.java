package com.galrafen.yun.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SmartLinkAreaForVideoHideBean implements Parcelable {
    private float w;
    private float h;
    private float x;
    private float y;

    /** The masked area as the device sends it: the first {X, Y, W, H} of the array. */
    public void praseArray(com.google.gson.JsonArray array) {
        if (array.size() == 0) return;
        SmartLinkAreaForVideoHideBean area = new com.google.gson.GsonBuilder().setFieldNamingPolicy(com.google.gson.FieldNamingPolicy.UPPER_CAMEL_CASE).create().fromJson(array.get(0), SmartLinkAreaForVideoHideBean.class);
        x = area.x;
        y = area.y;
        w = area.w;
        h = area.h;
    }

    /** Empties the masked area. */
    public void clear() {
        x = 0;
        y = 0;
        w = 0;
        h = 0;
    }

    /** After a drag: keeps the corner at X, Y the top left one, so W and H are not negative. */
    public void resetPorint() {
        if (w < 0) {
            x += w;
            w = -w;
        }
        if (h < 0) {
            y += h;
            h = -h;
        }
    }

    /** The masked area in the device's form: JSON text of [{X, Y, W, H}] (read back by praseArray). */
    public String toJSONObject() {
        com.google.gson.JsonObject area = new com.google.gson.JsonObject();
        area.addProperty("X", x);
        area.addProperty("Y", y);
        area.addProperty("W", w);
        area.addProperty("H", h);
        com.google.gson.JsonArray array = new com.google.gson.JsonArray();
        array.add(area);
        return array.toString();
    }

    public float getW() {
        return w;
    }

    public void setW(float w) {
        this.w = w;
    }

    public float getH() {
        return h;
    }

    public void setH(float h) {
        this.h = h;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    public SmartLinkAreaForVideoHideBean() {
    }

    protected SmartLinkAreaForVideoHideBean(Parcel in) {
        w = in.readFloat();
        h = in.readFloat();
        x = in.readFloat();
        y = in.readFloat();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(w);
        dest.writeFloat(h);
        dest.writeFloat(x);
        dest.writeFloat(y);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SmartLinkAreaForVideoHideBean> CREATOR = new Creator<SmartLinkAreaForVideoHideBean>() {
        @Override
        public SmartLinkAreaForVideoHideBean createFromParcel(Parcel in) {
            return new SmartLinkAreaForVideoHideBean(in);
        }

        @Override
        public SmartLinkAreaForVideoHideBean[] newArray(int size) {
            return new SmartLinkAreaForVideoHideBean[size];
        }
    };
}
