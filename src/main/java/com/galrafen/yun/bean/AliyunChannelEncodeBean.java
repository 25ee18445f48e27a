/*
 * Holds one channel's video encoding settings as numeric codes read from JSON, and converts
 * between those codes and the labels shown to the user. For most settings the labels come from
 * maps in a ChannelEcondeAbilityBean. The ToString methods look up the stored code, and the ToInt
 * methods find the code for a picked label so it can be stored with the matching setter. Stream
 * type and picture quality use fixed string resources instead, and bitrate has a separate
 * custom-rate path through inBit. The bean is Parcelable and writes its ten int fields in
 * declaration order.
 */
package com.galrafen.yun.bean;

import android.os.Parcel;
import android.os.Parcelable;
import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.galrafen.yun.R;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class AliyunChannelEncodeBean implements Parcelable {
    @SerializedName("Bitrate")
    private int bitrate;
    @SerializedName("InBit")
    private int inBit;
    @SerializedName("Resolution")
    private int resolution;
    @SerializedName("FrameRate")
    private int frameRate;
    @SerializedName("IFrameInterval")
    private int iFrameInterval;
    @SerializedName("AVType")
    private int aVType;
    @SerializedName("PicQuality")
    private int picQuality;
    @SerializedName("VideoEncType")
    private int videoEncType;
    @SerializedName("BitType")
    private int bitType;
    /**
     * Has only a getter; streamTypeToInt returns a code but does not store it here.
     */
    @SerializedName("StreamType")
    protected int streamType;

    public int getBitrate() {
        return bitrate;
    }

    public void setBitrate(int bitrate) {
        this.bitrate = bitrate;
    }

    public int getInBit() {
        return inBit;
    }

    public void setInBit(int inBit) {
        this.inBit = inBit;
    }

    public int getResolution() {
        return resolution;
    }

    public void setResolution(int resolution) {
        this.resolution = resolution;
    }

    public int getFrameRate() {
        return frameRate;
    }

    public void setFrameRate(int frameRate) {
        this.frameRate = frameRate;
    }

    public int getIFrameInterval() {
        return iFrameInterval;
    }

    public void setIFrameInterval(int iFrameInterval) {
        this.iFrameInterval = iFrameInterval;
    }

    public int getAVType() {
        return aVType;
    }

    public void setAVType(int aVType) {
        this.aVType = aVType;
    }

    public int getPicQuality() {
        return picQuality;
    }

    public void setPicQuality(int picQuality) {
        this.picQuality = picQuality;
    }

    public int getVideoEncType() {
        return videoEncType;
    }

    public void setVideoEncType(int videoEncType) {
        this.videoEncType = videoEncType;
    }

    public int getBitType() {
        return bitType;
    }

    public void setBitType(int bitType) {
        this.bitType = bitType;
    }

    public int getStreamType() {
        return streamType;
    }

    public AliyunChannelEncodeBean() {
    }

    /** 0 for the main-stream label, 1 for any other (the sub stream). */
    public int streamTypeToInt(String label) {
        // Any label other than the main-stream text gives 1, null included; for example, the
        // child-stream label gives 1.
        return text(R.string.stream_type_main).equals(label) ? 0 : 1;
    }

    public String streamTypeToString() {
        // Only code 0 shows the main-stream label; every other code, such as 1 or 2, shows the
        // child-stream label.
        return text(streamType == 0 ? R.string.stream_type_main : R.string.stream_type_child);
    }

    public int avTypeToInt(String value, ChannelEcondeAbilityBean ability) {
        // Gives -1 when no ability is loaded or the label is missing from the AV-type map. The
        // other ToInt lookups below follow the same rule.
        return ability == null ? -1 : codeOf(ability.getAVTypeMap(), value);
    }

    public String avTypeToString(ChannelEcondeAbilityBean ability) {
        // Gives empty text when ability is null or the code has no entry. The other ToString
        // lookups below behave the same way.
        return ability == null ? "" : valueOf(ability.getAVTypeMap(), aVType);
    }

    public int resolutionToInt(String value, ChannelEcondeAbilityBean ability) {
        return ability == null ? -1 : codeOf(ability.getResolutionMap(), value);
    }

    public String resolutionToString(ChannelEcondeAbilityBean ability) {
        return ability == null ? "" : valueOf(ability.getResolutionMap(), resolution);
    }

    public int bitTypeToInt(String value, ChannelEcondeAbilityBean ability) {
        return ability == null ? -1 : codeOf(ability.getBitTypeMap(), value);
    }

    public String bitTypeToString(ChannelEcondeAbilityBean ability) {
        return ability == null ? "" : valueOf(ability.getBitTypeMap(), bitType);
    }

    /** The picked bitrate's code; -1 for the custom entry (whatever code marks it in the map). */
    public int bitRateToInt(String value, ChannelEcondeAbilityBean ability) {
        // This check runs before the ability check, so the custom label gives -1 even when ability
        // is null.
        if (ChannelEcondeAbilityBean.customBitRateName().equals(value)) {
            return -1;
        }
        return ability == null ? -1 : codeOf(ability.getBitRateMap(), value);
    }

    public String bitRateToString(ChannelEcondeAbilityBean ability) {
        return ability == null ? "" : valueOf(ability.getBitRateMap(), bitrate);
    }

    /** The custom rate to send: the one set, else the bitrate code when it is a rate itself. */
    public int bitRateToInbit() {
        // For example, inBit 512 gives 512; inBit 0 with bitrate 2048 gives 2048; inBit 0 with
        // bitrate -1 gives 0, so a negative code is never returned as a rate.
        return inBit > 0 ? inBit : Math.max(bitrate, 0);
    }

    public int frameRateToInt(String value, ChannelEcondeAbilityBean ability) {
        return ability == null ? -1 : codeOf(ability.getFrameRateMap(), value);
    }

    public String frameRateToString(ChannelEcondeAbilityBean ability) {
        return ability == null ? "" : valueOf(ability.getFrameRateMap(), frameRate);
    }

    public int videoEncTypeToInt(String value, ChannelEcondeAbilityBean ability) {
        return ability == null ? -1 : codeOf(ability.getVideoEncTypeMap(), value);
    }

    public String videoEncTypeToString(ChannelEcondeAbilityBean ability) {
        return ability == null ? "" : valueOf(ability.getVideoEncTypeMap(), videoEncType);
    }

    /** The position of the label among pic_quality_0..5, -1 when none. */
    public int picQualityToInt(String label) {
        // A linear scan of the six resources; the index found is the stored code, so the
        // pic_quality_2 text gives 2.
        for (int i = 0; i < PIC_QUALITY.length; i++) {
            if (text(PIC_QUALITY[i]).equals(label)) {
                return i;
            }
        }
        return -1;
    }

    public String picQualityToString() {
        // The range check stops a code outside 0..5, such as 6 or -1, from indexing past the
        // array. Such codes show as empty text.
        return picQuality >= 0 && picQuality < PIC_QUALITY.length ? text(PIC_QUALITY[picQuality]) : "";
    }

    public String iFrameIntervalToString() {
        // Returns the raw value as decimal text, so 50 gives "50"; no ability map is involved.
        return String.valueOf(iFrameInterval);
    }

    /**
     * The array position is the picQuality code, so reordering the entries changes which label
     * each code shows.
     */
    private static final int[] PIC_QUALITY = {R.string.pic_quality_0, R.string.pic_quality_1, R.string.pic_quality_2,
            R.string.pic_quality_3, R.string.pic_quality_4, R.string.pic_quality_5};

    private static String text(int id) {
        // Every fixed label is resolved as a string resource through the application instance, so
        // labels follow the app's current resources and need that instance to exist.
        return AApplication.getInstance().getString(id);
    }

    /**
     * Returns the key of the first entry, in the map's iteration order, whose label equals value.
     * When two codes share a label, whichever comes first wins. A null map or no match gives -1.
     */
    private static int codeOf(Map<Integer, String> map, String value) {
        if (map != null) {
            for (Map.Entry<Integer, String> entry : map.entrySet()) {
                if (entry.getValue().equals(value)) {
                    return entry.getKey();
                }
            }
        }
        return -1;
    }

    private static String valueOf(Map<Integer, String> map, int code) {
        // A missing code and a null map both become empty text rather than null, so the result can
        // be shown directly.
        String value = map == null ? null : map.get(code);
        return value == null ? "" : value;
    }

    protected AliyunChannelEncodeBean(Parcel in) {
        // Reads the ten ints in the same order writeToParcel writes them; both sides must change
        // together.
        bitrate = in.readInt();
        inBit = in.readInt();
        resolution = in.readInt();
        frameRate = in.readInt();
        iFrameInterval = in.readInt();
        aVType = in.readInt();
        picQuality = in.readInt();
        videoEncType = in.readInt();
        bitType = in.readInt();
        streamType = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(bitrate);
        dest.writeInt(inBit);
        dest.writeInt(resolution);
        dest.writeInt(frameRate);
        dest.writeInt(iFrameInterval);
        dest.writeInt(aVType);
        dest.writeInt(picQuality);
        dest.writeInt(videoEncType);
        dest.writeInt(bitType);
        dest.writeInt(streamType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AliyunChannelEncodeBean> CREATOR = new Creator<AliyunChannelEncodeBean>() {
        @Override
        public AliyunChannelEncodeBean createFromParcel(Parcel in) {
            return new AliyunChannelEncodeBean(in);
        }

        @Override
        public AliyunChannelEncodeBean[] newArray(int size) {
            return new AliyunChannelEncodeBean[size];
        }
    };
}
