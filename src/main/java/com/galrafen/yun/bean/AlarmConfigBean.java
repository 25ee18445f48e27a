/*
 * Models an alarm configuration reply. Gson fills the fields from the JSON keys named by
 * @SerializedName, giving a Result code and a Data tree. The tree holds a master Enable flag, a
 * Sensitive level, a list of alarm entries, and audio, light, push and IO alarm sub-configs. Every
 * class here also implements Parcelable, but its parcel form carries only its nullable Integer
 * scalars, plus Title for ExtraDataDTO; lists, nested objects and the Data field are not written.
 * Each nullable Integer is sent as a flag byte, 0 for null, or 1 followed by the int. Each Parcel
 * constructor must read the fields in exactly the order its writeToParcel writes them.
 */
package com.galrafen.yun.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class AlarmConfigBean  implements Parcelable {

    /**
     * Root payload; only Gson fills it, because the parcel path neither writes nor reads it.
     */
    @SerializedName("Data")
    private DataDTO Data;
    /**
     * Nullable, so a key missing from the JSON leaves null rather than 0.
     */
    @SerializedName("Result")
    private Integer Result;

    /**
     * No-arg constructor used when Gson or a caller builds the object and then sets fields.
     */
    public AlarmConfigBean() {
    }

    /**
     * Reads the flag byte first: 0 restores null, and any other value means an int follows.
     * Example: the bytes 1 then 7 restore Result as 7, and a lone 0 restores null. Data stays null
     * on this path.
     */
    public AlarmConfigBean(Parcel in) {
        if (in.readByte() == 0) {
            Result = null;
        } else {
            Result = in.readInt();
        }
    }

    /**
     * Required by the Parcelable contract; Parcel readers use it to rebuild single instances and
     * typed arrays.
     */
    public static final Creator<AlarmConfigBean> CREATOR = new Creator<AlarmConfigBean>() {
        @Override
        public AlarmConfigBean createFromParcel(Parcel in) {
            return new AlarmConfigBean(in);
        }

        @Override
        public AlarmConfigBean[] newArray(int size) {
            // Returns an array of the given size whose slots all start as null.
            return new AlarmConfigBean[size];
        }
    };

    public DataDTO getData() {
        return Data;
    }

    public Integer getResult() {
        return Result;
    }

    public void setData(DataDTO Data) {
        this.Data = Data;
    }

    public void setResult(Integer Result) {
        this.Result = Result;
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A presence flag comes before the value because writeInt alone cannot carry a null Integer.
     * The flags argument is not consulted.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        if (Result == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            // Unboxing happens only after the null case has taken the other branch.
            parcel.writeInt(Result);
        }
    }

    /**
     * Body of the reply. Gson can fill all seven fields, but parceling keeps only Enable and
     * Sensitive, in that order.
     */
    public static class DataDTO implements Parcelable {

        /**
         * One entry per alarm kind, each with its own enable flag and list of extra data.
         */
        @SerializedName("AlarmList")
        private List<AlarmListDTO> AlarmList;
        @SerializedName("AudioCfg")
        private AudioCfgDTO AudioCfg;
        @SerializedName("Enable")
        private Integer Enable;
        @SerializedName("LightCfg")
        private LightCfgDTO LightCfg;
        @SerializedName("PushCfg")
        private PushCfgDTO PushCfg;
        @SerializedName("Sensitive")
        private Integer Sensitive;
        /**
         * The field shares its name with its nested type; Java keeps them apart because one names
         * a variable and the other a type.
         */
        @SerializedName("IOAlarmCfg")
        private IOAlarmCfg IOAlarmCfg;

        /**
         * Mirrors writeToParcel: the Enable flag and value first, then Sensitive. Reading them in
         * the other order would put Sensitive's value into Enable.
         */
        public DataDTO(Parcel in) {
            if (in.readByte() == 0) {
                Enable = null;
            } else {
                Enable = in.readInt();
            }
            if (in.readByte() == 0) {
                Sensitive = null;
            } else {
                Sensitive = in.readInt();
            }
        }

        public static final Creator<DataDTO> CREATOR = new Creator<DataDTO>() {
            @Override
            public DataDTO createFromParcel(Parcel in) {
                return new DataDTO(in);
            }

            @Override
            public DataDTO[] newArray(int size) {
                return new DataDTO[size];
            }
        };

        public List<AlarmListDTO> getAlarmList() {
            return AlarmList;
        }

        public AudioCfgDTO getAudioCfg() {
            return AudioCfg;
        }

        public Integer getEnable() {
            return Enable;
        }

        public LightCfgDTO getLightCfg() {
            return LightCfg;
        }

        public PushCfgDTO getPushCfg() {
            return PushCfg;
        }

        public Integer getSensitive() {
            return Sensitive;
        }

        public void setAlarmList(List<AlarmListDTO> AlarmList) {
            this.AlarmList = AlarmList;
        }

        public void setAudioCfg(AudioCfgDTO AudioCfg) {
            this.AudioCfg = AudioCfg;
        }

        public void setEnable(Integer Enable) {
            this.Enable = Enable;
        }

        public void setLightCfg(LightCfgDTO LightCfg) {
            this.LightCfg = LightCfg;
        }

        public void setPushCfg(PushCfgDTO PushCfg) {
            this.PushCfg = PushCfg;
        }

        public void setSensitive(Integer Sensitive) {
            this.Sensitive = Sensitive;
        }

        /**
         * No-arg constructor for Gson, which then sets the fields reflectively.
         */
        public DataDTO() {
        }

        public IOAlarmCfg getIOAlarmCfg() {
            return IOAlarmCfg;
        }

        public void setIOAlarmCfg(IOAlarmCfg IOAlarmCfg) {
            this.IOAlarmCfg = IOAlarmCfg;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Enable goes out before Sensitive; the Parcel constructor relies on this exact order.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            if (Enable == null) {
                parcel.writeByte((byte) 0);
            } else {
                parcel.writeByte((byte) 1);
                parcel.writeInt(Enable);
            }
            if (Sensitive == null) {
                parcel.writeByte((byte) 0);
            } else {
                parcel.writeByte((byte) 1);
                parcel.writeInt(Sensitive);
            }
        }

        /**
         * One alarm kind: a numeric AlarmType, an Enable flag and a list of ExtraData. Parceling
         * keeps AlarmType then Enable and leaves out ExtraData.
         */
        public static class AlarmListDTO implements Parcelable {

            @SerializedName("AlarmType")
            private Integer AlarmType;
            @SerializedName("Enable")
            private Integer Enable;
            @SerializedName("ExtraData")
            private List<ExtraDataDTO> ExtraData;

            /**
             * Reads AlarmType then Enable, each behind its own flag byte, in the same order
             * writeToParcel uses.
             */
            public AlarmListDTO(Parcel in) {
                if (in.readByte() == 0) {
                    AlarmType = null;
                } else {
                    AlarmType = in.readInt();
                }
                if (in.readByte() == 0) {
                    Enable = null;
                } else {
                    Enable = in.readInt();
                }
            }

            public static final Creator<AlarmListDTO> CREATOR = new Creator<AlarmListDTO>() {
                @Override
                public AlarmListDTO createFromParcel(Parcel in) {
                    return new AlarmListDTO(in);
                }

                @Override
                public AlarmListDTO[] newArray(int size) {
                    return new AlarmListDTO[size];
                }
            };

            public Integer getAlarmType() {
                return AlarmType;
            }

            public Integer getEnable() {
                return Enable;
            }

            public void setAlarmType(Integer AlarmType) {
                this.AlarmType = AlarmType;
            }

            public void setEnable(Integer Enable) {
                this.Enable = Enable;
            }

            public AlarmListDTO() {
            }

            public List<ExtraDataDTO> getExtraData() {
                return ExtraData;
            }

            public void setExtraData(List<ExtraDataDTO> extraData) {
                this.ExtraData = extraData;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Example: AlarmType 2 with a null Enable writes the bytes 1, 2, 0, and reading them
             * back restores the same pair.
             */
            @Override
            public void writeToParcel(Parcel parcel, int i) {
                if (AlarmType == null) {
                    parcel.writeByte((byte) 0);
                } else {
                    parcel.writeByte((byte) 1);
                    parcel.writeInt(AlarmType);
                }
                if (Enable == null) {
                    parcel.writeByte((byte) 0);
                } else {
                    parcel.writeByte((byte) 1);
                    parcel.writeInt(Enable);
                }
            }

            /**
             * Extra data for an alarm: a Region list of floats, an int State and a Title. Only
             * Title is parceled, so after a round trip State is 0 and Region is null.
             */
            public static class ExtraDataDTO implements Parcelable {
                @SerializedName("Region")
                private ArrayList<Float> Region;
                /**
                 * Primitive int, so a key missing from the JSON leaves 0, not null.
                 */
                @SerializedName("State")
                private int State;
                @SerializedName("Title")
                private String Title;

                /**
                 * Parcel strings can carry null on their own, so Title needs no flag byte, unlike
                 * the Integer fields.
                 */
                public ExtraDataDTO(Parcel in) {
                    Title = in.readString();
                }

                public ArrayList<Float> getRegion() {
                    return Region;
                }

                public int getState() {
                    return State;
                }

                public String getTitle() {
                    return Title;
                }

                public void setRegion(ArrayList<Float> region) {
                    Region = region;
                }

                public void setState(int state) {
                    State = state;
                }

                public void setTitle(String title) {
                    Title = title;
                }

                public static final Creator<ExtraDataDTO> CREATOR = new Creator<ExtraDataDTO>() {
                    @Override
                    public ExtraDataDTO createFromParcel(Parcel in) {
                        return new ExtraDataDTO(in);
                    }

                    @Override
                    public ExtraDataDTO[] newArray(int size) {
                        return new ExtraDataDTO[size];
                    }
                };

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel parcel, int i) {
                    // The single value written, matching the single readString in the Parcel
                    // constructor.
                    parcel.writeString(Title);
                }
            }
        }

        /**
         * Audio alarm settings. Enable, PlayCount and AlarmMode are parceled in that order, and
         * AlarmTime is not.
         */
        public static class AudioCfgDTO implements Parcelable {

            @SerializedName("AlarmMode")
            private Integer AlarmMode;
            /**
             * Nested integer lists taken as they come from the JSON; nothing here checks the
             * length or meaning of the inner lists.
             */
            @SerializedName("AlarmTime")
            private List<List<Integer>> AlarmTime;
            @SerializedName("Enable")
            private Integer Enable;
            @SerializedName("PlayCount")
            private Integer PlayCount;

            /**
             * Reads three flagged values in write order: Enable, PlayCount, AlarmMode. This order
             * differs from the field declaration order, so a new field must go in the same
             * position in both methods, whatever its place among the declarations.
             */
            public AudioCfgDTO(Parcel in) {
                if (in.readByte() == 0) {
                    Enable = null;
                } else {
                    Enable = in.readInt();
                }
                if (in.readByte() == 0) {
                    PlayCount = null;
                } else {
                    PlayCount = in.readInt();
                }
                if (in.readByte() == 0) {
                    AlarmMode = null;
                } else {
                    AlarmMode = in.readInt();
                }
            }

            public static final Creator<AudioCfgDTO> CREATOR = new Creator<AudioCfgDTO>() {
                @Override
                public AudioCfgDTO createFromParcel(Parcel in) {
                    return new AudioCfgDTO(in);
                }

                @Override
                public AudioCfgDTO[] newArray(int size) {
                    return new AudioCfgDTO[size];
                }
            };

            public Integer getAlarmMode() {
                return AlarmMode;
            }

            public List<List<Integer>> getAlarmTime() {
                return AlarmTime;
            }

            public Integer getEnable() {
                return Enable;
            }

            public Integer getPlayCount() {
                return PlayCount;
            }

            public void setAlarmMode(Integer AlarmMode) {
                this.AlarmMode = AlarmMode;
            }

            public void setAlarmTime(List<List<Integer>> AlarmTime) {
                this.AlarmTime = AlarmTime;
            }

            public void setEnable(Integer Enable) {
                this.Enable = Enable;
            }

            public void setPlayCount(Integer PlayCount) {
                this.PlayCount = PlayCount;
            }

            public AudioCfgDTO() {
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Example: Enable 1, PlayCount null and AlarmMode 3 write the bytes 1,1 then 0 then
             * 1,3, and the constructor restores the same three values.
             */
            @Override
            public void writeToParcel(Parcel parcel, int i) {
                if (Enable == null) {
                    parcel.writeByte((byte) 0);
                } else {
                    parcel.writeByte((byte) 1);
                    parcel.writeInt(Enable);
                }
                if (PlayCount == null) {
                    parcel.writeByte((byte) 0);
                } else {
                    parcel.writeByte((byte) 1);
                    parcel.writeInt(PlayCount);
                }
                if (AlarmMode == null) {
                    parcel.writeByte((byte) 0);
                } else {
                    parcel.writeByte((byte) 1);
                    parcel.writeInt(AlarmMode);
                }
            }
        }

        /**
         * Light alarm settings with the same shape as PushCfgDTO and IOAlarmCfg: Enable and
         * AlarmMode are parceled, and AlarmTime is not.
         */
        public static class LightCfgDTO implements Parcelable {

            @SerializedName("AlarmMode")
            private Integer AlarmMode;
            @SerializedName("AlarmTime")
            private List<List<Integer>> AlarmTime;
            @SerializedName("Enable")
            private Integer Enable;

            /**
             * Enable first, then AlarmMode, as writeToParcel writes them.
             */
            public LightCfgDTO(Parcel in) {
                if (in.readByte() == 0) {
                    Enable = null;
                } else {
                    Enable = in.readInt();
                }
                if (in.readByte() == 0) {
                    AlarmMode = null;
                } else {
                    AlarmMode = in.readInt();
                }
            }

            public static final Creator<LightCfgDTO> CREATOR = new Creator<LightCfgDTO>() {
                @Override
                public LightCfgDTO createFromParcel(Parcel in) {
                    return new LightCfgDTO(in);
                }

                @Override
                public LightCfgDTO[] newArray(int size) {
                    return new LightCfgDTO[size];
                }
            };

            public Integer getAlarmMode() {
                return AlarmMode;
            }

            public List<List<Integer>> getAlarmTime() {
                return AlarmTime;
            }

            public Integer getEnable() {
                return Enable;
            }

            public void setAlarmMode(Integer AlarmMode) {
                this.AlarmMode = AlarmMode;
            }

            public void setAlarmTime(List<List<Integer>> AlarmTime) {
                this.AlarmTime = AlarmTime;
            }

            public void setEnable(Integer Enable) {
                this.Enable = Enable;
            }

            public LightCfgDTO() {
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Each Integer is written as a flag byte plus an optional int, so a null Enable still
             * leaves AlarmMode readable at the right position.
             */
            @Override
            public void writeToParcel(Parcel parcel, int i) {
                if (Enable == null) {
                    parcel.writeByte((byte) 0);
                } else {
                    parcel.writeByte((byte) 1);
                    parcel.writeInt(Enable);
                }
                if (AlarmMode == null) {
                    parcel.writeByte((byte) 0);
                } else {
                    parcel.writeByte((byte) 1);
                    parcel.writeInt(AlarmMode);
                }
            }
        }

        /**
         * Push alarm settings. Parceling keeps Enable then AlarmMode and leaves out the AlarmTime
         * lists.
         */
        public static class PushCfgDTO implements Parcelable {

            @SerializedName("AlarmMode")
            private Integer AlarmMode;
            @SerializedName("AlarmTime")
            private List<List<Integer>> AlarmTime;
            @SerializedName("Enable")
            private Integer Enable;

            /**
             * Same read order as writeToParcel: Enable, then AlarmMode.
             */
            public PushCfgDTO(Parcel in) {
                if (in.readByte() == 0) {
                    Enable = null;
                } else {
                    Enable = in.readInt();
                }
                if (in.readByte() == 0) {
                    AlarmMode = null;
                } else {
                    AlarmMode = in.readInt();
                }
            }

            public static final Creator<PushCfgDTO> CREATOR = new Creator<PushCfgDTO>() {
                @Override
                public PushCfgDTO createFromParcel(Parcel in) {
                    return new PushCfgDTO(in);
                }

                @Override
                public PushCfgDTO[] newArray(int size) {
                    return new PushCfgDTO[size];
                }
            };

            public Integer getAlarmMode() {
                return AlarmMode;
            }

            public List<List<Integer>> getAlarmTime() {
                return AlarmTime;
            }

            public Integer getEnable() {
                return Enable;
            }

            public void setAlarmMode(Integer AlarmMode) {
                this.AlarmMode = AlarmMode;
            }

            public void setAlarmTime(List<List<Integer>> AlarmTime) {
                this.AlarmTime = AlarmTime;
            }

            public void setEnable(Integer Enable) {
                this.Enable = Enable;
            }

            public PushCfgDTO() {
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Example: Enable 0 with AlarmMode null writes the bytes 1, 0, 0; the first 0 is
             * Enable's value and the last is AlarmMode's null flag.
             */
            @Override
            public void writeToParcel(Parcel parcel, int i) {
                if (Enable == null) {
                    parcel.writeByte((byte) 0);
                } else {
                    parcel.writeByte((byte) 1);
                    parcel.writeInt(Enable);
                }
                if (AlarmMode == null) {
                    parcel.writeByte((byte) 0);
                } else {
                    parcel.writeByte((byte) 1);
                    parcel.writeInt(AlarmMode);
                }
            }
        }

        /**
         * IO alarm settings, laid out like LightCfgDTO and PushCfgDTO, with the same parceled
         * fields in the same order.
         */
        public static class IOAlarmCfg implements Parcelable {

            @SerializedName("AlarmMode")
            private Integer AlarmMode;
            @SerializedName("AlarmTime")
            private List<List<Integer>> AlarmTime;
            @SerializedName("Enable")
            private Integer Enable;

            /**
             * Enable then AlarmMode, each restored as null when its flag byte is 0.
             */
            public IOAlarmCfg(Parcel in) {
                if (in.readByte() == 0) {
                    Enable = null;
                } else {
                    Enable = in.readInt();
                }
                if (in.readByte() == 0) {
                    AlarmMode = null;
                } else {
                    AlarmMode = in.readInt();
                }
            }

            public static final Creator<IOAlarmCfg> CREATOR = new Creator<IOAlarmCfg>() {
                @Override
                public IOAlarmCfg createFromParcel(Parcel in) {
                    return new IOAlarmCfg(in);
                }

                @Override
                public IOAlarmCfg[] newArray(int size) {
                    return new IOAlarmCfg[size];
                }
            };

            public Integer getAlarmMode() {
                return AlarmMode;
            }

            public List<List<Integer>> getAlarmTime() {
                return AlarmTime;
            }

            public Integer getEnable() {
                return Enable;
            }

            public void setAlarmMode(Integer AlarmMode) {
                this.AlarmMode = AlarmMode;
            }

            public void setAlarmTime(List<List<Integer>> AlarmTime) {
                this.AlarmTime = AlarmTime;
            }

            public void setEnable(Integer Enable) {
                this.Enable = Enable;
            }

            public IOAlarmCfg() {
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Keep this order in step with the Parcel constructor above; any field added here must
             * also be read there at the same position.
             */
            @Override
            public void writeToParcel(Parcel parcel, int i) {
                if (Enable == null) {
                    parcel.writeByte((byte) 0);
                } else {
                    parcel.writeByte((byte) 1);
                    parcel.writeInt(Enable);
                }
                if (AlarmMode == null) {
                    parcel.writeByte((byte) 0);
                } else {
                    parcel.writeByte((byte) 1);
                    parcel.writeInt(AlarmMode);
                }
            }
        }

    }
}
