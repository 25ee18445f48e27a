/*
 * Carries a linkage record of a header code plus alarm handling settings, and moves it between
 * Android components as a Parcel. PersonLinkBean writes Header then Data as nested parcelables,
 * and the Parcel constructors read them back in the same order. DataBean mixes plain ints, a
 * three-level list of Integers, a list of arbitrary values and a nullable boxed Integer.
 * RedBlueLight is never written to the parcel.
 */
package com.galrafen.yun.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class PersonLinkBean implements Parcelable {

    private HeaderBean Header;
    private DataBean Data;

    /**
     * Mirrors writeToParcel: Header first, then Data, each looked up through its own class loader.
     * A null part stays null.
     */
    public PersonLinkBean(Parcel in) {
        Header = in.readParcelable(HeaderBean.class.getClassLoader());
        Data = in.readParcelable(DataBean.class.getClassLoader());
    }

    public static final Creator<PersonLinkBean> CREATOR = new Creator<PersonLinkBean>() {
        @Override
        public PersonLinkBean createFromParcel(Parcel in) {
            return new PersonLinkBean(in);
        }

        @Override
        public PersonLinkBean[] newArray(int size) {
            return new PersonLinkBean[size];
        }
    };

    public PersonLinkBean() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    public DataBean getData() {
        return Data;
    }

    public HeaderBean getHeader() {
        return Header;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public void setHeader(HeaderBean Header) {
        this.Header = Header;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(Header, flags);
        dest.writeParcelable(Data, flags);
    }


    /**
     * Same shape as the header in PersonBean: one int, written and read as a single int.
     */
    public static class HeaderBean implements Parcelable {
        private int Code;

        public HeaderBean(Parcel source) {
            Code = source.readInt();
        }

        public static final Creator<HeaderBean> CREATOR = new Creator<HeaderBean>() {
            @Override
            public HeaderBean createFromParcel(Parcel in) {
                return new HeaderBean(in);
            }

            @Override
            public HeaderBean[] newArray(int size) {
                return new HeaderBean[size];
            }
        };

        public HeaderBean() {

        }

        @Override
        public int describeContents() {
            return 0;
        }

        public int getCode() {
            return Code;
        }

        public void setCode(int Code) {
            this.Code = Code;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(Code);
        }
    }

    /**
     * Its parcel format is the order of the reads in its constructor and the writes in
     * writeToParcel.
     */
    public static class DataBean implements Parcelable {
        private int AlarmOut;
        private int PresetNo;
        private int EnableHandle;
        private int SnapInterval;
        private int SnapCount;
        private int EnablePreset;
        private int AudioNo;
        private int HandleType;
        private int EnableAudio;
        /**
         * Lists of lists of lists of Integers, written with writeList, so every element at each
         * level goes through Parcel.writeValue.
         */
        private List<List<List<Integer>>> AlarmTime;
        /**
         * Not part of the parcel, so any instance built from a parcel holds -1 here, whatever
         * value was set before writing.
         */
        private int RedBlueLight=-1;
        /**
         * Elements are written with writeValue, so they must be types Parcel supports, or writing
         * throws.
         */
        private List<Object> Wiegand;
        private int AlarmTimeType;
        private int DetectLinkType;
        /**
         * Boxed, so a directly built bean may hold null. One read from a parcel holds the same
         * value, or null, that was written.
         */
        private Integer Rs485;

        /**
         * Field initializers run before this body, which is why RedBlueLight is -1 here.
         */
        public DataBean(Parcel in) {
            AlarmOut=in.readInt();
            PresetNo=in.readInt();
            EnableHandle=in.readInt();
            SnapInterval=in.readInt();
            SnapCount=in.readInt();
            EnablePreset=in.readInt();
            AudioNo=in.readInt();
            HandleType=in.readInt();
            EnableAudio=in.readInt();
            // readList adds into the list it is given, so a fresh ArrayList is created first.
            // Nested levels come back as whatever lists readValue builds.
            AlarmTime = new ArrayList<>();
            in.readList(AlarmTime, DataBean.class.getClassLoader());
            Wiegand=new ArrayList<>();
            in.readList(Wiegand, DataBean.class.getClassLoader());
            AlarmTimeType=in.readInt();
            DetectLinkType=in.readInt();
            // The cast is needed because readValue returns Object.
            Rs485=(Integer) in.readValue(Integer.class.getClassLoader());
        }

        /**
         * Leaves both lists and Rs485 null and RedBlueLight at -1.
         */
        public DataBean() {

        }

        public int getAlarmOut() {
            return AlarmOut;
        }

        public int getPresetNo() {
            return PresetNo;
        }

        public int getEnableHandle() {
            return EnableHandle;
        }

        public int getSnapInterval() {
            return SnapInterval;
        }

        public int getSnapCount() {
            return SnapCount;
        }

        public int getEnablePreset() {
            return EnablePreset;
        }

        public int getAudioNo() {
            return AudioNo;
        }

        public int getHandleType() {
            return HandleType;
        }

        public int getEnableAudio() {
            return EnableAudio;
        }

        public List<List<List<Integer>>> getAlarmTime() {
            return AlarmTime;
        }

        /**
         * Returns -1 unless set directly on this instance; a parcel never carries it.
         */
        public int getRedBlueLight() {
            return RedBlueLight;
        }

        public List<Object> getWiegand() {
            return Wiegand;
        }

        public int getAlarmTimeType() {
            return AlarmTimeType;
        }

        public int getDetectLinkType() {
            return DetectLinkType;
        }

        public Integer getRs485() {
            return Rs485;
        }

        public void setAlarmOut(int AlarmOut) {
            this.AlarmOut = AlarmOut;
        }

        public void setPresetNo(int PresetNo) {
            this.PresetNo = PresetNo;
        }

        public void setEnableHandle(int EnableHandle) {
            this.EnableHandle = EnableHandle;
        }

        public void setSnapInterval(int SnapInterval) {
            this.SnapInterval = SnapInterval;
        }

        public void setSnapCount(int SnapCount) {
            this.SnapCount = SnapCount;
        }

        public void setEnablePreset(int EnablePreset) {
            this.EnablePreset = EnablePreset;
        }

        public void setAudioNo(int AudioNo) {
            this.AudioNo = AudioNo;
        }

        public void setHandleType(int HandleType) {
            this.HandleType = HandleType;
        }

        public void setEnableAudio(int EnableAudio) {
            this.EnableAudio = EnableAudio;
        }

        public void setAlarmTime(List<List<List<Integer>>> AlarmTime) {
            this.AlarmTime = AlarmTime;
        }

        public void setRedBlueLight(int RedBlueLight) {
            this.RedBlueLight = RedBlueLight;
        }

        public void setWiegand(List<Object> Wiegand) {
            this.Wiegand = Wiegand;
        }

        public void setAlarmTimeType(int AlarmTimeType) {
            this.AlarmTimeType = AlarmTimeType;
        }

        public void setDetectLinkType(int DetectLinkType) {
            this.DetectLinkType = DetectLinkType;
        }

        public void setRs485(Integer Rs485) {
            this.Rs485 = Rs485;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the ints, the two lists, two more ints and Rs485, skipping RedBlueLight. The
         * constructor reads the same sequence.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(AlarmOut);
            dest.writeInt(PresetNo);
            dest.writeInt(EnableHandle);
            dest.writeInt(SnapInterval);
            dest.writeInt(SnapCount);
            dest.writeInt(EnablePreset);
            dest.writeInt(AudioNo);
            dest.writeInt(HandleType);
            dest.writeInt(EnableAudio);
            // Writes the list size and then each element through writeValue, recursing into the
            // inner lists.
            dest.writeList(AlarmTime);
            dest.writeList(Wiegand);
            dest.writeInt(AlarmTimeType);
            dest.writeInt(DetectLinkType);
            // writeValue writes a type tag before the value, so a null Rs485 survives the trip,
            // unlike a primitive written with writeInt.
            dest.writeValue(Rs485);
        }


        /**
         * Declared after the other members, which is allowed; the framework finds it only by this
         * public static name.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }
}
