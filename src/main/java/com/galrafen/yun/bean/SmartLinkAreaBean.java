/*
 * Holds a device's polygon detection areas. Gson fills the DetectArea JSON text and the two
 * support counts, detectAreaStrToBean turns that text into a list of SmartLinkDetectAreaBean, and
 * the list is then looked up by area id, redrawn as a default polygon, and written back by
 * toJSONObject. Call detectAreaStrToBean before any lookup, because until then the list is null
 * and every lookup returns null. The Parcel form carries the parsed list and the two counts but
 * not the raw text.
 */
package com.galrafen.yun.bean;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public class SmartLinkAreaBean implements Parcelable {
    /**
     * Parsed areas; null until detectAreaStrToBean finds non-empty text. This is the list the
     * other methods read and change.
     */
    private List<SmartLinkDetectAreaBean> detectAreaBean;
    /** The areas as the device sends them: JSON text of [{AreaId, DetectLine, Point: [[x, y], ...]}, ...]. */
    @com.google.gson.annotations.SerializedName("DetectArea")
    private String detectArea;
    @com.google.gson.annotations.SerializedName("SupportRegionNum")
    private Integer supportRegionNum;
    @com.google.gson.annotations.SerializedName("SupportPointNum")
    private Integer supportPointNum;

    /** Reads the DetectArea text into detectAreaBean. */
    public void detectAreaStrToBean() {
        if (detectArea == null || detectArea.isEmpty()) return;
        // UPPER_CAMEL_CASE maps field names to capitalised keys, so areaId reads AreaId and point
        // reads Point; the new list replaces any list parsed earlier.
        detectAreaBean = new com.google.gson.GsonBuilder().setFieldNamingPolicy(com.google.gson.FieldNamingPolicy.UPPER_CAMEL_CASE).create().fromJson(detectArea,
                new com.google.gson.reflect.TypeToken<List<SmartLinkDetectAreaBean>>() {
                }.getType());
    }

    public List<SmartLinkDetectAreaBean> getDetectAreaBean() {
        return detectAreaBean;
    }

    public Integer getSupportRegionNum() {
        return supportRegionNum;
    }

    public Integer getSupportPointNum() {
        return supportPointNum;
    }

    /** The area whose AreaId is sn, or null. */
    public SmartLinkDetectAreaBean getDetectAreaForSN(int sn) {
        if (detectAreaBean != null) {
            for (SmartLinkDetectAreaBean area : detectAreaBean) {
                // The null check comes first because comparing the Integer id with an int unboxes
                // it; if ids repeat, the first match wins.
                if (area.getAreaId() != null && area.getAreaId() == sn) {
                    return area;
                }
            }
        }
        return null;
    }

    /** Redraws area sn as a default polygon of corners corners (3 to 6) in the middle of the picture. */
    public void clear(Integer sn, com.galrafen.yun.viewhelp.DeviceSetFragmentHelp.BaseType type, Integer corners) {
        // sn is unboxed for the lookup, so it must not be null; an id that matches no area changes
        // nothing.
        SmartLinkDetectAreaBean area = getDetectAreaForSN(sn);
        if (area != null) {
            area.creatPolygon(corners == null ? 4 : corners);
        }
    }

    /** The areas in the device's form: {DetectArea: JSON text, SupportRegionNum, SupportPointNum}. */
    public org.json.JSONObject toJSONObject() throws org.json.JSONException {
        org.json.JSONObject json = new org.json.JSONObject();
        // DetectArea goes out as a string holding JSON, not as a nested array; Gson writes a null
        // list as the text null.
        json.put("DetectArea", new com.google.gson.GsonBuilder().setFieldNamingPolicy(com.google.gson.FieldNamingPolicy.UPPER_CAMEL_CASE).create().toJson(detectAreaBean));
        json.put("SupportRegionNum", supportRegionNum);
        json.put("SupportPointNum", supportPointNum);
        return json;
    }

    public SmartLinkAreaBean() {
    }

    /**
     * Reads in the order writeToParcel writes, and readValue keeps null for each field.
     */
    protected SmartLinkAreaBean(Parcel in) {
        detectAreaBean = (List<SmartLinkDetectAreaBean>) in.readValue(getClass().getClassLoader());
        supportRegionNum = (Integer) in.readValue(Integer.class.getClassLoader());
        supportPointNum = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(detectAreaBean);
        dest.writeValue(supportRegionNum);
        dest.writeValue(supportPointNum);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SmartLinkAreaBean> CREATOR = new Creator<SmartLinkAreaBean>() {
        @Override
        public SmartLinkAreaBean createFromParcel(Parcel in) {
            return new SmartLinkAreaBean(in);
        }

        @Override
        public SmartLinkAreaBean[] newArray(int size) {
            return new SmartLinkAreaBean[size];
        }
    };
}
