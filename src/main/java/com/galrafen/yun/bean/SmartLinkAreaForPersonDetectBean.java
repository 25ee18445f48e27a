/*
 * Holds a device's rectangular person-detection areas, each an X, Y, W, H box in fractions of the
 * picture. Gson fills the DetectArea JSON text, areaStrToBean parses it into a list of Area, and
 * creatDetectAreaBean supplies one box when there is none. The list is then looked up by position,
 * zeroed by clear and written back by toJSONObject. Only the parsed list goes through a Parcel.
 */
package com.galrafen.yun.bean;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public class SmartLinkAreaForPersonDetectBean implements Parcelable {
    /**
     * Parsed boxes; null until areaStrToBean finds text or creatDetectAreaBean runs.
     */
    private List<Area> detectAreaBean;
    /** The areas as the device sends them: JSON text of [{X, Y, W, H}, ...]. */
    @com.google.gson.annotations.SerializedName("DetectArea")
    private String detectArea;

    /** Reads the DetectArea text into detectAreaBean. */
    public void areaStrToBean() {
        if (detectArea == null || detectArea.isEmpty()) return;
        // UPPER_CAMEL_CASE matches the keys X, Y, W, H to the fields x, y, w, h.
        detectAreaBean = new com.google.gson.GsonBuilder().setFieldNamingPolicy(com.google.gson.FieldNamingPolicy.UPPER_CAMEL_CASE).create().fromJson(detectArea,
                new com.google.gson.reflect.TypeToken<List<Area>>() {
                }.getType());
    }

    public List<Area> getDetectAreaBean() {
        return detectAreaBean;
    }

    /** The sn-th area, or null. */
    public Area getDetectAreaForSN(int sn) {
        // Looks up by list position, not by an id: with two areas, sn 0 and 1 return them, while
        // -1 or 2 return null.
        return detectAreaBean != null && sn >= 0 && sn < detectAreaBean.size() ? detectAreaBean.get(sn) : null;
    }

    /** One default area (the middle quarter of the picture) when the device sent none. */
    public void creatDetectAreaBean() {
        // Replaces any existing list. The box runs from 0.25 to 0.75 on each axis, so it covers a
        // quarter of the picture's area.
        detectAreaBean = new java.util.ArrayList<>();
        Area area = new Area();
        area.setX(0.25f);
        area.setY(0.25f);
        area.setW(0.5f);
        area.setH(0.5f);
        detectAreaBean.add(area);
    }

    /** Empties every area. */
    public void clear() {
        if (detectAreaBean != null) {
            // The boxes stay in the list with zero size, so the number of areas and their
            // positions are kept.
            for (Area area : detectAreaBean) {
                area.setX(0);
                area.setY(0);
                area.setW(0);
                area.setH(0);
            }
        }
    }

    /** The areas in the device's form: {DetectArea: JSON text of [{X, Y, W, H}]}. */
    public org.json.JSONObject toJSONObject() throws org.json.JSONException {
        org.json.JSONObject json = new org.json.JSONObject();
        // DetectArea goes out as JSON text inside a string; a null list becomes the text null.
        json.put("DetectArea", new com.google.gson.GsonBuilder().setFieldNamingPolicy(com.google.gson.FieldNamingPolicy.UPPER_CAMEL_CASE).create().toJson(detectAreaBean));
        return json;
    }

    public SmartLinkAreaForPersonDetectBean() {
    }

    protected SmartLinkAreaForPersonDetectBean(Parcel in) {
        detectAreaBean = (List<Area>) in.readValue(getClass().getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(detectAreaBean);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SmartLinkAreaForPersonDetectBean> CREATOR = new Creator<SmartLinkAreaForPersonDetectBean>() {
        @Override
        public SmartLinkAreaForPersonDetectBean createFromParcel(Parcel in) {
            return new SmartLinkAreaForPersonDetectBean(in);
        }

        @Override
        public SmartLinkAreaForPersonDetectBean[] newArray(int size) {
            return new SmartLinkAreaForPersonDetectBean[size];
        }
    };

    /**
     * Serializable so that Parcel.writeValue can store each box of the list.
     */
    public static class Area implements java.io.Serializable {
        private float w;
        private float h;
        private float x;
        private float y;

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
    }
}
