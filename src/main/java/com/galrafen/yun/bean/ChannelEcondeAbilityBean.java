/*
 * Turns a channel's encoding abilities into option maps for display. Gson fills the six ability
 * strings and the result code; initMap then parses each string into a map from device code to
 * shown value, and the custom bitrate methods add one more entry to the bitrate map. The maps are
 * transient, so neither Gson nor the parcel carries them. The parcel constructor rebuilds them,
 * while an instance made by Gson or the no-arg constructor has null maps until initMap runs.
 */
package com.galrafen.yun.bean;

import android.os.Parcel;
import android.os.Parcelable;
import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.galrafen.yun.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.annotations.SerializedName;
import java.util.LinkedHashMap;
import java.util.Map;

public class ChannelEcondeAbilityBean implements Parcelable {
    private transient Map<Integer, String> resolutionMap;
    private transient Map<Integer, String> bitRateMap;
    private transient Map<Integer, String> videoEncTypeMap;
    private transient Map<Integer, String> frameRateMap;
    @SerializedName("ResultCode")
    private int resultCode;
    @SerializedName("AVType")
    private String aVType;
    @SerializedName("Resolution")
    private String resolution;
    @SerializedName("FrameRate")
    private String frameRate;
    @SerializedName("BitType")
    private String bitType;
    @SerializedName("BitRate")
    private String bitRate;
    @SerializedName("VideoEncType")
    private String videoEncType;
    private transient Map<Integer, String> aVTypeMap;
    private transient Map<Integer, String> bitTypeMap;

    public Map<Integer, String> getResolutionMap() {
        return resolutionMap;
    }

    public Map<Integer, String> getBitRateMap() {
        return bitRateMap;
    }

    public Map<Integer, String> getVideoEncTypeMap() {
        return videoEncTypeMap;
    }

    public Map<Integer, String> getFrameRateMap() {
        return frameRateMap;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public void setAVType(String aVType) {
        this.aVType = aVType;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public void setFrameRate(String frameRate) {
        this.frameRate = frameRate;
    }

    public void setBitType(String bitType) {
        this.bitType = bitType;
    }

    public void setBitRate(String bitRate) {
        this.bitRate = bitRate;
    }

    public void setVideoEncType(String videoEncType) {
        this.videoEncType = videoEncType;
    }

    public Map<Integer, String> getAVTypeMap() {
        return aVTypeMap;
    }

    public Map<Integer, String> getBitTypeMap() {
        return bitTypeMap;
    }

    public ChannelEcondeAbilityBean() {
    }

    /**
     * Builds the option maps (device code -> shown value) from the ability lists, each kept as the JSON
     * text of an array (or a comma list): a plain entry's code is its position, a [name, code] pair (the
     * bitrates) gives its own code. An empty text gives an empty map.
     */
    public void initMap() {
        // Each call builds new maps, so entries added earlier, such as the custom bitrate, are
        // dropped and must be added again.
        aVTypeMap = toMap(aVType);
        resolutionMap = toMap(resolution);
        frameRateMap = toMap(frameRate);
        bitTypeMap = toMap(bitType);
        bitRateMap = toMap(bitRate);
        videoEncTypeMap = toMap(videoEncType);
    }

    /** Adds the custom bitrate entry under code -1 (the custom marker of most devices). */
    public void addCustomBitRate() {
        // Positions never give -1, so only a pair entry with code -1 could be replaced; otherwise
        // the custom entry goes last.
        addCustomBitRate(-1);
    }

    /** Adds the custom bitrate entry under code 0 (the custom marker of device types 6 and 7). */
    public void addCustomBitRate2() {
        // Positional codes start at 0, so when the bitrates are a plain list this replaces the
        // first entry's name and keeps its place at the front of the map.
        addCustomBitRate(0);
    }

    private void addCustomBitRate(int code) {
        // Lets the method work before initMap has run; note that this builds every map, not only
        // the bitrate one.
        if (bitRateMap == null) {
            initMap();
        }
        bitRateMap.put(code, customBitRateName());
    }

    /** The shown value of the custom bitrate entry. */
    public static String customBitRateName() {
        // Needs the application instance to exist, because the text comes from its string
        // resources in the current locale.
        return AApplication.getInstance().getString(R.string.custom_bit_rate);
    }

    /**
     * For example, the text ["720P","1080P"] gives {0=720P, 1=1080P}; [["512K",512],["1M",1024]]
     * gives {512=512K, 1024=1M}; and 720P, 1080P without brackets gives the same result as the
     * first.
     */
    private static Map<Integer, String> toMap(String values) {
        Map<Integer, String> map = new LinkedHashMap<>();
        // A null or blank text returns an empty map rather than null.
        if (values == null || values.trim().isEmpty()) {
            return map;
        }
        if (values.trim().startsWith("[")) {
            // A text that starts with [ but is not valid JSON makes the parser throw, and an entry
            // that is a JSON object cannot be read as a string.
            for (JsonElement element : JsonParser.parseString(values).getAsJsonArray()) {
                if (element.isJsonArray() && element.getAsJsonArray().size() > 1) {
                    map.put(element.getAsJsonArray().get(1).getAsInt(), element.getAsJsonArray().get(0).getAsString());
                } else {
                    // The code is the map's size at this point, which matches the entry's position
                    // only while no pair has been added; a repeated code keeps the later name in
                    // the earlier place.
                    map.put(map.size(), element.getAsString());
                }
            }
        } else {
            for (String value : values.split(",")) {
                // Each piece is trimmed, so spaces after commas never reach the shown value.
                map.put(map.size(), value.trim());
            }
        }
        return map;
    }

    protected ChannelEcondeAbilityBean(Parcel in) {
        resultCode = in.readInt();
        aVType = in.readString();
        resolution = in.readString();
        frameRate = in.readString();
        bitType = in.readString();
        bitRate = in.readString();
        videoEncType = in.readString();
        // Rebuilds the transient maps that writeToParcel does not carry, so a read instance is
        // ready for the getters; custom bitrate entries added before parceling are not restored.
        initMap();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(resultCode);
        dest.writeString(aVType);
        dest.writeString(resolution);
        dest.writeString(frameRate);
        dest.writeString(bitType);
        dest.writeString(bitRate);
        dest.writeString(videoEncType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ChannelEcondeAbilityBean> CREATOR = new Creator<ChannelEcondeAbilityBean>() {
        @Override
        public ChannelEcondeAbilityBean createFromParcel(Parcel in) {
            return new ChannelEcondeAbilityBean(in);
        }

        @Override
        public ChannelEcondeAbilityBean[] newArray(int size) {
            return new ChannelEcondeAbilityBean[size];
        }
    };
}
