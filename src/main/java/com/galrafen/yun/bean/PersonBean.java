/*
 * Carries a configuration record of a header code plus a large block of detection and capture
 * settings, and moves it between Android components as a Parcel. PersonBean holds two nested
 * parcelables: HeaderBean with one int, and DataBean with ints, one boxed Integer, one String and
 * five DetectRegionBean rectangles of four floats each. Writing always goes from the outer bean
 * down: PersonBean writes Header then Data, and DataBean writes its fields and then the nested
 * regions at fixed positions. Reading runs the same sequence through the Parcel constructors, so
 * each writeToParcel and its matching constructor must keep the same order of values.
 */
package com.galrafen.yun.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Wraps the two parts as separate nested parcelables, so either may be null: writeParcelable
 * records a null part and readParcelable returns null for it.
 */
public class PersonBean implements Parcelable {

    private HeaderBean Header;
    private DataBean Data;

    /**
     * Reads Header and then Data, mirroring writeToParcel. Each class's own loader is passed so
     * the parcel can resolve the nested class and find its CREATOR.
     */
    public PersonBean(Parcel in) {
        Header = in.readParcelable(HeaderBean.class.getClassLoader());
        Data = in.readParcelable(DataBean.class.getClassLoader());
    }

    /**
     * The Parcelable machinery finds this public static field named CREATOR to rebuild instances
     * and typed arrays, so its name and modifiers must stay as they are.
     */
    public static final Creator<PersonBean> CREATOR = new Creator<PersonBean>() {
        @Override
        public PersonBean createFromParcel(Parcel in) {
            return new PersonBean(in);
        }

        @Override
        public PersonBean[] newArray(int size) {
            return new PersonBean[size];
        }
    };

    /**
     * Leaves Header and Data null until the setters fill them.
     */
    public PersonBean() {

    }

    /**
     * Zero means none of the contents, nested beans included, carry file descriptors.
     */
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
        // The flags are passed on unchanged to both nested writes, and this order is what the
        // Parcel constructor expects.
        dest.writeParcelable(Header, flags);
        dest.writeParcelable(Data, flags);
    }


    /**
     * Holds one int; its whole parcel form is that single int.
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
     * The parcel layout follows the order of the reads and writes below, not the order of the
     * getters or setters, so a field's position there is part of the format.
     */
    public static class DataBean implements Parcelable {

        private int ExtRatioW;
        private int RecMode;
        private int EnableKeyScore;
        private int LandMark;
        private int CaptureQuality;
        private int CaptureInNum;
        private DetectRegionBean DetectRegion;
        private int RecEnable;
        private int FtpEnable;
        private int OnlyMaxEnable;
        private int CaptureIntervalSec;
        private int Enable;
        private int CaptureOutNum;
        private int ExposureDelaySec;
        private int CaptureType;
        private int EnableDraw;
        private int EnableMaxImageWidth;
        private int EnableMaxWidth;
        private int DetectIntervalMSec;
        private int ExposureBrightness;
        private int SnapFullJpeg;
        private int CaptureMaxPersonWidth;
        private int CaptureInSec;
        private int HttpEnable;
        private int SnapEnable;
        private int RecIntervalMSec;
        private int MinSize;
        private int CaptureMaxWidth;
        /**
         * Boxed, unlike the other numbers, so a directly built bean can hold null; a parcel round
         * trip cannot keep that null (see writeToParcel).
         */
        private Integer Sensitivity;
        private int ExtRatioH;
        private int EnableExposure;
        private int CaptureIntervalMSec;
        private int RecSimilarity;
        /**
         * May be null; writeString and readString carry a null across unchanged.
         */
        private String DrawRGB;
        private int CaptureInMSec;
        private DetectRegionBean MaskRegion2;
        private DetectRegionBean MaskRegion3;
        private DetectRegionBean MaskRegion0;
        private DetectRegionBean MaskRegion1;
        private int CaptureFullQuality;
        private int EnableRectOnVideo;
        private int EnablePersonTrack;

        /**
         * Reads every value in exactly the sequence writeToParcel writes it. A field added to only
         * one side shifts everything after it: an extra int written after RecMode would be read
         * into EnableKeyScore, and each later field would take its neighbour's value.
         */
        public DataBean(Parcel in) {
            ExtRatioW = in.readInt();
            RecMode = in.readInt();
            EnableKeyScore = in.readInt();
            LandMark = in.readInt();
            CaptureQuality = in.readInt();
            CaptureInNum = in.readInt();
            // A null region written by writeParcelable comes back as null here, not as an empty
            // rectangle.
            DetectRegion = in.readParcelable(DetectRegionBean.class.getClassLoader());
            RecEnable = in.readInt();
            FtpEnable = in.readInt();
            OnlyMaxEnable = in.readInt();
            CaptureIntervalSec = in.readInt();
            Enable = in.readInt();
            CaptureOutNum = in.readInt();
            ExposureDelaySec = in.readInt();
            CaptureType = in.readInt();
            EnableDraw = in.readInt();
            EnableMaxImageWidth = in.readInt();
            EnableMaxWidth = in.readInt();
            DetectIntervalMSec = in.readInt();
            ExposureBrightness = in.readInt();
            SnapFullJpeg = in.readInt();
            CaptureMaxPersonWidth = in.readInt();
            CaptureInSec = in.readInt();
            HttpEnable = in.readInt();
            SnapEnable = in.readInt();
            RecIntervalMSec = in.readInt();
            MinSize = in.readInt();
            CaptureMaxWidth = in.readInt();
            // readInt gives a primitive that is autoboxed, so after a read this field is never
            // null.
            Sensitivity = in.readInt();
            ExtRatioH = in.readInt();
            EnableExposure = in.readInt();
            CaptureIntervalMSec = in.readInt();
            RecSimilarity = in.readInt();
            DrawRGB = in.readString();
            CaptureInMSec = in.readInt();
            // The masks sit in the parcel as 2, 3, 0, 1, which must match the write order exactly.
            MaskRegion2 = in.readParcelable(DetectRegionBean.class.getClassLoader());
            MaskRegion3 = in.readParcelable(DetectRegionBean.class.getClassLoader());
            MaskRegion0 = in.readParcelable(DetectRegionBean.class.getClassLoader());
            MaskRegion1 = in.readParcelable(DetectRegionBean.class.getClassLoader());
            CaptureFullQuality = in.readInt();
            EnableRectOnVideo = in.readInt();
            EnablePersonTrack = in.readInt();
        }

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

        /**
         * Starts every int at 0 and Sensitivity, DrawRGB and all five regions at null.
         */
        public DataBean() {
        }

        public int getEnableRectOnVideo() {
            return EnableRectOnVideo;
        }

        public int getEnablePersonTrack() {
            return EnablePersonTrack;
        }

        public int getExtRatioW() {
            return ExtRatioW;
        }

        public int getRecMode() {
            return RecMode;
        }

        public int getEnableKeyScore() {
            return EnableKeyScore;
        }

        public int getLandMark() {
            return LandMark;
        }

        public int getCaptureQuality() {
            return CaptureQuality;
        }

        public int getCaptureInNum() {
            return CaptureInNum;
        }

        public DetectRegionBean getDetectRegion() {
            return DetectRegion;
        }

        public int getRecEnable() {
            return RecEnable;
        }

        public int getFtpEnable() {
            return FtpEnable;
        }

        public int getOnlyMaxEnable() {
            return OnlyMaxEnable;
        }

        public int getCaptureIntervalSec() {
            return CaptureIntervalSec;
        }

        public int getEnable() {
            return Enable;
        }

        public int getCaptureOutNum() {
            return CaptureOutNum;
        }

        public int getExposureDelaySec() {
            return ExposureDelaySec;
        }

        public int getCaptureType() {
            return CaptureType;
        }

        public int getEnableDraw() {
            return EnableDraw;
        }

        public int getEnableMaxImageWidth() {
            return EnableMaxImageWidth;
        }

        public int getEnableMaxWidth() {
            return EnableMaxWidth;
        }

        public int getDetectIntervalMSec() {
            return DetectIntervalMSec;
        }

        public int getExposureBrightness() {
            return ExposureBrightness;
        }

        public int getSnapFullJpeg() {
            return SnapFullJpeg;
        }

        public int getCaptureMaxPersonWidth() {
            return CaptureMaxPersonWidth;
        }

        public int getCaptureInSec() {
            return CaptureInSec;
        }

        public int getHttpEnable() {
            return HttpEnable;
        }

        public int getSnapEnable() {
            return SnapEnable;
        }

        public int getRecIntervalMSec() {
            return RecIntervalMSec;
        }

        public int getMinSize() {
            return MinSize;
        }

        public int getCaptureMaxWidth() {
            return CaptureMaxWidth;
        }

        /**
         * Can return null only for a bean built or set directly; a bean read from a parcel always
         * holds an Integer.
         */
        public Integer getSensitivity() {
            return Sensitivity;
        }

        public int getExtRatioH() {
            return ExtRatioH;
        }

        public int getEnableExposure() {
            return EnableExposure;
        }

        public int getCaptureIntervalMSec() {
            return CaptureIntervalMSec;
        }

        public int getRecSimilarity() {
            return RecSimilarity;
        }

        public String getDrawRGB() {
            return DrawRGB;
        }

        public int getCaptureInMSec() {
            return CaptureInMSec;
        }

        public DetectRegionBean getMaskRegion2() {
            return MaskRegion2;
        }

        public DetectRegionBean getMaskRegion3() {
            return MaskRegion3;
        }

        public DetectRegionBean getMaskRegion0() {
            return MaskRegion0;
        }

        public DetectRegionBean getMaskRegion1() {
            return MaskRegion1;
        }

        public int getCaptureFullQuality() {
            return CaptureFullQuality;
        }

        public void setEnableRectOnVideo(int EnableRectOnVideo) {
            this.EnableRectOnVideo = EnableRectOnVideo;
        }

        public void setEnablePersonTrack(int EnablePersonTrack) {
            this.EnablePersonTrack = EnablePersonTrack;
        }

        public void setExtRatioW(int ExtRatioW) {
            this.ExtRatioW = ExtRatioW;
        }

        public void setRecMode(int RecMode) {
            this.RecMode = RecMode;
        }

        public void setEnableKeyScore(int EnableKeyScore) {
            this.EnableKeyScore = EnableKeyScore;
        }

        public void setLandMark(int LandMark) {
            this.LandMark = LandMark;
        }

        public void setCaptureQuality(int CaptureQuality) {
            this.CaptureQuality = CaptureQuality;
        }

        public void setCaptureInNum(int CaptureInNum) {
            this.CaptureInNum = CaptureInNum;
        }

        public void setDetectRegion(DetectRegionBean DetectRegion) {
            this.DetectRegion = DetectRegion;
        }

        public void setRecEnable(int RecEnable) {
            this.RecEnable = RecEnable;
        }

        public void setFtpEnable(int FtpEnable) {
            this.FtpEnable = FtpEnable;
        }

        public void setOnlyMaxEnable(int OnlyMaxEnable) {
            this.OnlyMaxEnable = OnlyMaxEnable;
        }

        public void setCaptureIntervalSec(int CaptureIntervalSec) {
            this.CaptureIntervalSec = CaptureIntervalSec;
        }

        public void setEnable(int Enable) {
            this.Enable = Enable;
        }

        public void setCaptureOutNum(int CaptureOutNum) {
            this.CaptureOutNum = CaptureOutNum;
        }

        public void setExposureDelaySec(int ExposureDelaySec) {
            this.ExposureDelaySec = ExposureDelaySec;
        }

        public void setCaptureType(int CaptureType) {
            this.CaptureType = CaptureType;
        }

        public void setEnableDraw(int EnableDraw) {
            this.EnableDraw = EnableDraw;
        }

        public void setEnableMaxImageWidth(int EnableMaxImageWidth) {
            this.EnableMaxImageWidth = EnableMaxImageWidth;
        }

        public void setEnableMaxWidth(int EnableMaxWidth) {
            this.EnableMaxWidth = EnableMaxWidth;
        }

        public void setDetectIntervalMSec(int DetectIntervalMSec) {
            this.DetectIntervalMSec = DetectIntervalMSec;
        }

        public void setExposureBrightness(int ExposureBrightness) {
            this.ExposureBrightness = ExposureBrightness;
        }

        public void setSnapFullJpeg(int SnapFullJpeg) {
            this.SnapFullJpeg = SnapFullJpeg;
        }

        public void setCaptureMaxPersonWidth(int CaptureMaxPersonWidth) {
            this.CaptureMaxPersonWidth = CaptureMaxPersonWidth;
        }

        public void setCaptureInSec(int CaptureInSec) {
            this.CaptureInSec = CaptureInSec;
        }

        public void setHttpEnable(int HttpEnable) {
            this.HttpEnable = HttpEnable;
        }

        public void setSnapEnable(int SnapEnable) {
            this.SnapEnable = SnapEnable;
        }

        public void setRecIntervalMSec(int RecIntervalMSec) {
            this.RecIntervalMSec = RecIntervalMSec;
        }

        public void setMinSize(int MinSize) {
            this.MinSize = MinSize;
        }

        public void setCaptureMaxWidth(int CaptureMaxWidth) {
            this.CaptureMaxWidth = CaptureMaxWidth;
        }

        /**
         * Accepts null, which writeToParcel later writes as 0.
         */
        public void setSensitivity(Integer Sensitivity) {
            this.Sensitivity = Sensitivity;
        }

        public void setExtRatioH(int ExtRatioH) {
            this.ExtRatioH = ExtRatioH;
        }

        public void setEnableExposure(int EnableExposure) {
            this.EnableExposure = EnableExposure;
        }

        public void setCaptureIntervalMSec(int CaptureIntervalMSec) {
            this.CaptureIntervalMSec = CaptureIntervalMSec;
        }

        public void setRecSimilarity(int RecSimilarity) {
            this.RecSimilarity = RecSimilarity;
        }

        public void setDrawRGB(String DrawRGB) {
            this.DrawRGB = DrawRGB;
        }

        public void setCaptureInMSec(int CaptureInMSec) {
            this.CaptureInMSec = CaptureInMSec;
        }

        public void setMaskRegion2(DetectRegionBean MaskRegion2) {
            this.MaskRegion2 = MaskRegion2;
        }

        public void setMaskRegion3(DetectRegionBean MaskRegion3) {
            this.MaskRegion3 = MaskRegion3;
        }

        public void setMaskRegion0(DetectRegionBean MaskRegion0) {
            this.MaskRegion0 = MaskRegion0;
        }

        public void setMaskRegion1(DetectRegionBean MaskRegion1) {
            this.MaskRegion1 = MaskRegion1;
        }

        public void setCaptureFullQuality(int CaptureFullQuality) {
            this.CaptureFullQuality = CaptureFullQuality;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The write sequence below is the parcel format that the Parcel constructor reads back,
         * one value per field.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(ExtRatioW);
            dest.writeInt(RecMode);
            dest.writeInt(EnableKeyScore);
            dest.writeInt(LandMark);
            dest.writeInt(CaptureQuality);
            dest.writeInt(CaptureInNum);
            dest.writeParcelable(DetectRegion, flags);
            dest.writeInt(RecEnable);
            dest.writeInt(FtpEnable);
            dest.writeInt(OnlyMaxEnable);
            dest.writeInt(CaptureIntervalSec);
            dest.writeInt(Enable);
            dest.writeInt(CaptureOutNum);
            dest.writeInt(ExposureDelaySec);
            dest.writeInt(CaptureType);
            dest.writeInt(EnableDraw);
            dest.writeInt(EnableMaxImageWidth);
            dest.writeInt(EnableMaxWidth);
            dest.writeInt(DetectIntervalMSec);
            dest.writeInt(ExposureBrightness);
            dest.writeInt(SnapFullJpeg);
            dest.writeInt(CaptureMaxPersonWidth);
            dest.writeInt(CaptureInSec);
            dest.writeInt(HttpEnable);
            dest.writeInt(SnapEnable);
            dest.writeInt(RecIntervalMSec);
            dest.writeInt(MinSize);
            dest.writeInt(CaptureMaxWidth);
            // Parcel.writeInt needs a primitive, so a null Sensitivity is written as 0 to avoid an
            // unboxing NullPointerException. For example, with setSensitivity(null) this writes 0,
            // and the reading constructor then sets Sensitivity to 0, so null and 0 cannot be told
            // apart after the trip.
            dest.writeInt(Sensitivity != null ? Sensitivity : 0);
            dest.writeInt(ExtRatioH);
            dest.writeInt(EnableExposure);
            dest.writeInt(CaptureIntervalMSec);
            dest.writeInt(RecSimilarity);
            dest.writeString(DrawRGB);
            dest.writeInt(CaptureInMSec);
            // Same 2, 3, 0, 1 order as the constructor reads. Each call writes either the region
            // or a null entry.
            dest.writeParcelable(MaskRegion2, flags);
            dest.writeParcelable(MaskRegion3, flags);
            dest.writeParcelable(MaskRegion0, flags);
            dest.writeParcelable(MaskRegion1, flags);
            dest.writeInt(CaptureFullQuality);
            dest.writeInt(EnableRectOnVideo);
            dest.writeInt(EnablePersonTrack);
        }

        /**
         * Four floats named W, X, H and Y, with no checks on range or sign. It is used for
         * DetectRegion and the four mask regions.
         */
        public static class DetectRegionBean implements Parcelable {

            private float W;
            private float X;
            private float H;
            private float Y;

            /**
             * Reads W, X, H, Y in that order, matching writeToParcel; the order is not X, Y, W, H.
             */
            public DetectRegionBean(Parcel source) {
                W = source.readFloat();
                X = source.readFloat();
                H = source.readFloat();
                Y = source.readFloat();
            }

            /**
             * Lets readParcelable in DataBean rebuild regions once it has found this class through
             * the loader passed there.
             */
            public static final Creator<DetectRegionBean> CREATOR = new Creator<DetectRegionBean>() {
                @Override
                public DetectRegionBean createFromParcel(Parcel in) {
                    return new DetectRegionBean(in);
                }

                @Override
                public DetectRegionBean[] newArray(int size) {
                    return new DetectRegionBean[size];
                }
            };

            /**
             * All four values start at 0.
             */
            public DetectRegionBean() {

            }

            public float getH() {
                return H;
            }

            public float getW() {
                return W;
            }

            public float getX() {
                return X;
            }

            public float getY() {
                return Y;
            }

            public void setH(float H) {
                this.H = H;
            }

            public void setW(float W) {
                this.W = W;
            }

            public void setX(float X) {
                this.X = X;
            }

            public void setY(float Y) {
                this.Y = Y;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // This order, width first and Y last, is the parcel format; changing it here alone
                // would swap the values on read.
                dest.writeFloat(W);
                dest.writeFloat(X);
                dest.writeFloat(H);
                dest.writeFloat(Y);
            }
        }
    }
}
