/*
 * Holds one channel's on-screen display settings: a channel-name label box and a time OSD box,
 * each with top-left X, Y, W and H, plus show flags, type, location and per-stream OSD size
 * values, named by Gson to match the device's JSON keys. The two location methods turn a box's X/Y
 * into one of four corner codes, and the matching ToXY methods turn a chosen code back into fixed
 * coordinates that lie inside the same ranges, so a code survives the round trip. Instances also
 * move between Android components as Parcelables, so writeToParcel and the Parcel constructor must
 * keep one shared field order.
 */
package com.i8h.ipconnection.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class I8HNvrOSDBean implements Parcelable {

    /**
     * Defaults for a fresh object: 100 by 25 boxes and -1 for both stream sizes. Gson uses this
     * no-arg constructor, so these values remain when the JSON lacks those keys, while every other
     * Integer starts as null.
     */
    public I8HNvrOSDBean(){
        chanNameTopLeftW = 100;
        chanNameTopLeftH = 25;
        oSDTopLeftW = 100;
        oSDTopLeftH = 25;
        firstStreamOsdSize = -1;
        secondStreamOsdSize = -1;
    }
    @SerializedName("ChanName")
    private String chanName;
    @SerializedName("FirstStreamOsdSize")
    private Integer firstStreamOsdSize;
    @SerializedName("SecondStreamOsdSize")
    private Integer secondStreamOsdSize;

    /**
     * Fields are Integer rather than int so a key absent from the JSON stays null; the parcel code
     * writes a presence byte for each so that null also survives a parcel round trip.
     */
    @SerializedName("IsShowChanName")
    private Integer isShowChanName;
    @SerializedName("ChanNameTopLeftX")
    private Integer chanNameTopLeftX;
    @SerializedName("ChanNameTopLeftY")
    private Integer chanNameTopLeftY;
    @SerializedName("ChanNameTopLeftW")
    private Integer chanNameTopLeftW;
    @SerializedName("ChanNameTopLeftH")
    private Integer chanNameTopLeftH;
    @SerializedName("OSDTopLeftX")
    private Integer oSDTopLeftX;
    @SerializedName("OSDTopLeftY")
    private Integer oSDTopLeftY;
    @SerializedName("OSDTopLeftW")
    private Integer oSDTopLeftW;
    @SerializedName("OSDTopLeftH")
    private Integer oSDTopLeftH;
    @SerializedName("OSDType")
    private Integer oSDType;
    @SerializedName("IsDisplayWeek")
    private Integer isDisplayWeek;
    @SerializedName("OSDAttribute")
    private Integer oSDAttribute;
    @SerializedName("OSDHourType")
    private Integer oSDHourType;
    @SerializedName("TimeLocation")
    private Integer timeLocation;
    @SerializedName("ChanNameLocation")
    private Integer chanNameLocation;

    /**
     * Reads in exactly the order writeToParcel writes: chanName, then for each Integer a presence
     * byte (0 means null) followed by an int only when the byte is non-zero.
     */
    public I8HNvrOSDBean(Parcel in) {
        // These defaults are overwritten by the reads below, with null whenever the stored
        // presence byte is 0.
        chanNameTopLeftW = 100;
        chanNameTopLeftH = 25;
        oSDTopLeftW = 100;
        oSDTopLeftH = 25;
        // The stream sizes start at -1 here and are replaced by the parcelled values, read last.
        firstStreamOsdSize = -1;
        secondStreamOsdSize = -1;
        chanName = in.readString();
        if (in.readByte() == 0) {
            isShowChanName = null;
        } else {
            isShowChanName = in.readInt();
        }
        if (in.readByte() == 0) {
            chanNameTopLeftX = null;
        } else {
            chanNameTopLeftX = in.readInt();
        }
        if (in.readByte() == 0) {
            chanNameTopLeftY = null;
        } else {
            chanNameTopLeftY = in.readInt();
        }
        if (in.readByte() == 0) {
            chanNameTopLeftW = null;
        } else {
            chanNameTopLeftW = in.readInt();
        }
        if (in.readByte() == 0) {
            chanNameTopLeftH = null;
        } else {
            chanNameTopLeftH = in.readInt();
        }
        if (in.readByte() == 0) {
            oSDTopLeftX = null;
        } else {
            oSDTopLeftX = in.readInt();
        }
        if (in.readByte() == 0) {
            oSDTopLeftY = null;
        } else {
            oSDTopLeftY = in.readInt();
        }
        if (in.readByte() == 0) {
            oSDTopLeftW = null;
        } else {
            oSDTopLeftW = in.readInt();
        }
        if (in.readByte() == 0) {
            oSDTopLeftH = null;
        } else {
            oSDTopLeftH = in.readInt();
        }
        if (in.readByte() == 0) {
            oSDType = null;
        } else {
            oSDType = in.readInt();
        }

        if (in.readByte() == 0) {
            isDisplayWeek = null;
        } else {
            isDisplayWeek = in.readInt();
        }

        if (in.readByte() == 0) {
            oSDAttribute = null;
        } else {
            oSDAttribute = in.readInt();
        }

        if (in.readByte() == 0) {
            oSDHourType = null;
        } else {
            oSDHourType = in.readInt();
        }

        if (in.readByte() == 0) {
            timeLocation = null;
        } else {
            timeLocation = in.readInt();
        }

        if (in.readByte() == 0) {
            chanNameLocation = null;
        } else {
            chanNameLocation = in.readInt();
        }

        // writeValue stored a type tag, so a null stream size comes back as null here, not as the
        // -1 default.
        firstStreamOsdSize = (Integer) in.readValue(Integer.class.getClassLoader());
        secondStreamOsdSize = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Lets Android rebuild single instances and arrays from a Parcel; each element is built
     * through the Parcel constructor.
     */
    public static final Creator<I8HNvrOSDBean> CREATOR = new Creator<I8HNvrOSDBean>() {
        @Override
        public I8HNvrOSDBean createFromParcel(Parcel in) {
            return new I8HNvrOSDBean(in);
        }

        @Override
        public I8HNvrOSDBean[] newArray(int size) {
            return new I8HNvrOSDBean[size];
        }
    };

    /**
     * Nothing written to the parcel is a file descriptor, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Getters return the boxed values, so a caller that unboxes any of the Integer fields may meet
     * null, for example after a parcel that carried a null.
     */
    public String getChanName() {
        return chanName;
    }

    public Integer getChanNameLocation() {
        return chanNameLocation;
    }

    public Integer getChanNameTopLeftH() {
        return chanNameTopLeftH;
    }

    public Integer getChanNameTopLeftW() {
        return chanNameTopLeftW;
    }

    public Integer getChanNameTopLeftX() {
        return chanNameTopLeftX;
    }

    public Integer getChanNameTopLeftY() {
        return chanNameTopLeftY;
    }

    public Integer getFirstStreamOsdSize() {
        return firstStreamOsdSize;
    }

    public Integer getIsDisplayWeek() {
        return isDisplayWeek;
    }

    public Integer getIsShowChanName() {
        return isShowChanName;
    }

    public Integer getSecondStreamOsdSize() {
        return secondStreamOsdSize;
    }

    public Integer getTimeLocation() {
        return timeLocation;
    }

    public Integer getoSDAttribute() {
        return oSDAttribute;
    }

    public Integer getoSDHourType() {
        return oSDHourType;
    }

    public Integer getoSDTopLeftH() {
        return oSDTopLeftH;
    }

    public Integer getoSDTopLeftW() {
        return oSDTopLeftW;
    }

    public Integer getoSDTopLeftX() {
        return oSDTopLeftX;
    }

    public Integer getoSDTopLeftY() {
        return oSDTopLeftY;
    }

    public Integer getoSDType() {
        return oSDType;
    }

    /**
     * Maps the label's top-left X/Y to a corner code. X in 0..20 with Y in 267..287 gives 3; X in
     * 331..351 gives 2 when Y is in 0..20 and 4 when Y is in 267..287; every other position gives
     * 1. Example: X=341, Y=277 gives 4. Both fields are unboxed here, so they must be non-null.
     */
    public int osdContextLoction(){
        int loction = 1;
        if (chanNameTopLeftX >= 0 && chanNameTopLeftX <= 20){
            // The outer test excludes Y in 0..20, so X and Y both in 0..20 falls through to the
            // default 1; the inner test then accepts only the bottom band.
            if (chanNameTopLeftY < 0 ||chanNameTopLeftY > 20){
                if (chanNameTopLeftY <= 287 && chanNameTopLeftY >= 267){
                    loction = 3;
                }
            }

        }else if (chanNameTopLeftX <= 351 && chanNameTopLeftX >= 331){
            if (chanNameTopLeftY >= 0 && chanNameTopLeftY <= 20){
                loction = 2;
            }else if (chanNameTopLeftY <= 287 && chanNameTopLeftY >= 267){
                loction = 4;
            }
        }
        return loction;
    }

    /**
     * Sets the label's X/Y to the centre of each range osdContextLoction checks: 1 is (10,10), 2
     * is (341,10), 3 is (10,277), 4 is (341,277). Any other position leaves X and Y unchanged, and
     * W and H are never touched.
     */
    public void osdContextLoctionToXY(int position){
        if (position == 1){
            chanNameTopLeftY = 10;
            chanNameTopLeftX  = 10;
        }else if (position == 2){
            chanNameTopLeftY = 10;
            chanNameTopLeftX  = 341;
        }else if (position == 3){
            chanNameTopLeftY = 277;
            chanNameTopLeftX  = 10;
        }else if (position == 4){
            chanNameTopLeftY = 277;
            chanNameTopLeftX  = 341;
        }
    }

    /**
     * Same corner mapping as osdContextLoction, applied to the time OSD box. Example: X=10, Y=270
     * gives 3, and X=400 gives 1 whatever Y is. oSDTopLeftX and oSDTopLeftY must be non-null.
     */
    public int osdTimeLoction(){
        int loction = 1;
        if (oSDTopLeftX >= 0 && oSDTopLeftX <= 20){
            if (oSDTopLeftY < 0 ||oSDTopLeftY > 20){
                if (oSDTopLeftY <= 287 && oSDTopLeftY >= 267){
                    loction = 3;
                }
            }

        }else if (oSDTopLeftX <= 351 && oSDTopLeftX >= 331){
            if (oSDTopLeftY >= 0 && oSDTopLeftY <= 20){
                loction = 2;
            }else if (oSDTopLeftY <= 287 && oSDTopLeftY >= 267){
                loction = 4;
            }
        }
        return loction;
    }
    /**
     * Inverse of osdTimeLoction, using the same fixed coordinates as osdContextLoctionToXY;
     * positions outside 1..4 change nothing.
     */
    public void osdTimeLoctionToXY(int position){
        if (position == 1){
            oSDTopLeftY = 10;
            oSDTopLeftX  = 10;
        }else if (position == 2){
            oSDTopLeftY = 10;
            oSDTopLeftX  = 341;
        }else if (position == 3){
            oSDTopLeftY = 277;
            oSDTopLeftX  = 10;
        }else if (position == 4){
            oSDTopLeftY = 277;
            oSDTopLeftX  = 341;
        }

    }

    public void setChanName(String chanName) {
        this.chanName = chanName;
    }

    public void setChanNameLocation(Integer chanNameLocation) {
        this.chanNameLocation = chanNameLocation;
    }

    public void setChanNameTopLeftH(Integer chanNameTopLeftH) {
        this.chanNameTopLeftH = chanNameTopLeftH;
    }

    public void setChanNameTopLeftW(Integer chanNameTopLeftW) {
        this.chanNameTopLeftW = chanNameTopLeftW;
    }

    /**
     * Setting X or Y directly can place the label outside every range osdContextLoction
     * recognises, in which case it reports 1.
     */
    public void setChanNameTopLeftX(Integer chanNameTopLeftX) {
        this.chanNameTopLeftX = chanNameTopLeftX;
    }

    public void setChanNameTopLeftY(Integer chanNameTopLeftY) {
        this.chanNameTopLeftY = chanNameTopLeftY;
    }

    public void setFirstStreamOsdSize(Integer firstStreamOsdSize) {
        this.firstStreamOsdSize = firstStreamOsdSize;
    }

    public void setIsDisplayWeek(Integer isDisplayWeek) {
        this.isDisplayWeek = isDisplayWeek;
    }

    public void setIsShowChanName(Integer isShowChanName) {
        this.isShowChanName = isShowChanName;
    }

    public void setSecondStreamOsdSize(Integer secondStreamOsdSize) {
        this.secondStreamOsdSize = secondStreamOsdSize;
    }

    public void setTimeLocation(Integer timeLocation) {
        this.timeLocation = timeLocation;
    }

    public void setoSDAttribute(Integer oSDAttribute) {
        this.oSDAttribute = oSDAttribute;
    }

    public void setoSDHourType(Integer oSDHourType) {
        this.oSDHourType = oSDHourType;
    }

    public void setoSDTopLeftH(Integer oSDTopLeftH) {
        this.oSDTopLeftH = oSDTopLeftH;
    }

    public void setoSDTopLeftW(Integer oSDTopLeftW) {
        this.oSDTopLeftW = oSDTopLeftW;
    }

    public void setoSDTopLeftX(Integer oSDTopLeftX) {
        this.oSDTopLeftX = oSDTopLeftX;
    }

    public void setoSDTopLeftY(Integer oSDTopLeftY) {
        this.oSDTopLeftY = oSDTopLeftY;
    }

    public void setoSDType(Integer oSDType) {
        this.oSDType = oSDType;
    }

    /**
     * Writes chanName, then a presence byte plus an int for each Integer, in the exact order the
     * Parcel constructor reads them. The two stream sizes are written last as nullable values.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(chanName);
        // The order of these blocks is a contract with the Parcel constructor. Adding or moving a
        // field needs the same change in both places, or every later field is read from the wrong
        // offset.
        if (isShowChanName == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(isShowChanName);
        }
        if (chanNameTopLeftX == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(chanNameTopLeftX);
        }
        if (chanNameTopLeftY == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(chanNameTopLeftY);
        }
        if (chanNameTopLeftW == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(chanNameTopLeftW);
        }
        if (chanNameTopLeftH == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(chanNameTopLeftH);
        }
        if (oSDTopLeftX == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(oSDTopLeftX);
        }
        if (oSDTopLeftY == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(oSDTopLeftY);
        }
        if (oSDTopLeftW == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(oSDTopLeftW);
        }
        if (oSDTopLeftH == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(oSDTopLeftH);
        }
        if (oSDType == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(oSDType);
        }

        if (isDisplayWeek == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(isDisplayWeek);
        }

        if (oSDAttribute == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(oSDAttribute);
        }

        if (oSDHourType == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(oSDHourType);
        }

        if (timeLocation == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(timeLocation);
        }

        if (chanNameLocation == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(chanNameLocation);
        }
        // writeValue records a type tag before the value, so these two must be read back with
        // readValue rather than with the byte-plus-int pattern used above.
        dest.writeValue(firstStreamOsdSize);
        dest.writeValue(secondStreamOsdSize);
    }
}
