/*
 * Holds a Result code and a Data block of recording mode, schedule and SD values, moves both
 * through Android parcels, and turns the mode and schedule back into org.json request objects.
 * DataDTO extends BaseObservable, so bound views are notified when setRecordMode runs.
 * getRequestInfo and setRequestInfo both delegate to requestInfo and differ only in the Type
 * value, so both requests share one layout. Boxed Integer fields let a missing JSON key stay null
 * instead of becoming 0.
 */
package com.galrafen.yun.bean;

import android.os.Parcel;
import android.os.Parcelable;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import com.google.gson.annotations.SerializedName;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VideoManageBean implements Parcelable {
    @SerializedName("Data")
    private DataDTO data;
    @SerializedName("Result")
    private int result;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public VideoManageBean() {
    }

    protected VideoManageBean(Parcel in) {
        // data must be read before result because it was written first. readValue returns null for
        // a null block, or rebuilds a DataDTO through its CREATOR using this class loader.
        data = (DataDTO) in.readValue(getClass().getClassLoader());
        result = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(data);
        dest.writeInt(result);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<VideoManageBean> CREATOR = new Creator<VideoManageBean>() {
        @Override
        public VideoManageBean createFromParcel(Parcel in) {
            return new VideoManageBean(in);
        }

        @Override
        public VideoManageBean[] newArray(int size) {
            return new VideoManageBean[size];
        }
    };

    public static class DataDTO extends BaseObservable implements Parcelable {
        /**
         * Integer rather than int, so an absent RecordMode stays null and requestInfo then leaves
         * the key out.
         */
        @SerializedName("RecordMode")
        private Integer recordMode;
        @SerializedName("RecordSched")
        private List<Integer> recordSched;
        @SerializedName("SDStatus")
        private Integer sDStatus;
        /**
         * Recordable days is a string, unlike the other SD values, so it is parcelled with
         * writeString.
         */
        @SerializedName("SDRecordableDays")
        private String sDRecordableDays;
        @SerializedName("SDTotalSpace")
        private Integer sDTotalSpace;
        @SerializedName("SDFreeSpace")
        private Integer sDFreeSpace;

        @Bindable
        public Integer getRecordMode() {
            return recordMode;
        }

        public void setRecordMode(Integer recordMode) {
            this.recordMode = recordMode;
            // Raises a property-change notification to this BaseObservable's observers after the
            // new mode is stored; setRecordSched raises none.
            notifyPropertyChanged(154);
        }

        public List<Integer> getRecordSched() {
            return recordSched;
        }

        public void setRecordSched(List<Integer> recordSched) {
            this.recordSched = recordSched;
        }

        public Integer getSDStatus() {
            return sDStatus;
        }

        public String getSDRecordableDays() {
            return sDRecordableDays;
        }

        public Integer getSDTotalSpace() {
            return sDTotalSpace;
        }

        public Integer getSDFreeSpace() {
            return sDFreeSpace;
        }

        public DataDTO() {
        }

        /**
         * Builds an instance holding only mode and schedule; the four SD fields stay null.
         */
        public DataDTO(Integer recordMode, List<Integer> recordSched) {
            this.recordMode = recordMode;
            this.recordSched = recordSched;
        }

        /** The RecordConfig read request ({"Type":0,"Dev":1,"Ch":1,"Data":{this}}), as the device-set screens send it. */
        public JSONObject getRequestInfo() {
            return requestInfo(0);
        }

        /** The RecordConfig write request with this mode and schedule (Type 1). */
        public JSONObject setRequestInfo() {
            return requestInfo(1);
        }

        /**
         * Builds Type, Dev 1, Ch 1 and Data. For example, mode 2 with schedule [1,0,1] gives Data
         * {"RecordMode":2,"RecordSched":[1,0,1]}. A null mode is dropped, because JSONObject.put
         * removes the key for null, and a null schedule becomes an empty array.
         */
        private JSONObject requestInfo(int type) {
            JSONObject request = new JSONObject();
            try {
                JSONObject data = new JSONObject();
                data.put("RecordMode", recordMode);
                data.put("RecordSched", new JSONArray(recordSched == null ? new java.util.ArrayList<Integer>() : recordSched));
                request.put("Type", type);
                request.put("Dev", 1);
                request.put("Ch", 1);
                request.put("Data", data);
            } catch (JSONException e) {
                // On a JSONException, the stack trace is printed and the partly filled request is
                // still returned, so callers never receive null.
                e.printStackTrace();
            }
            return request;
        }

        protected DataDTO(Parcel in) {
            // Reads the six fields in writeToParcel's order. The Integer fields use readValue so
            // that null survives, and the schedule comes back as an ArrayList.
            recordMode = (Integer) in.readValue(Integer.class.getClassLoader());
            recordSched = (List<Integer>) in.readValue(getClass().getClassLoader());
            sDStatus = (Integer) in.readValue(Integer.class.getClassLoader());
            sDRecordableDays = in.readString();
            sDTotalSpace = (Integer) in.readValue(Integer.class.getClassLoader());
            sDFreeSpace = (Integer) in.readValue(Integer.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(recordMode);
            dest.writeValue(recordSched);
            dest.writeValue(sDStatus);
            dest.writeString(sDRecordableDays);
            dest.writeValue(sDTotalSpace);
            dest.writeValue(sDFreeSpace);
        }

        @Override
        public int describeContents() {
            return 0;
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
    }
}
