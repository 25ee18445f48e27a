/*
 * Holds a device's recording plan as read by Gson and turns its parts into the forms the settings
 * screens show. The schedule arrives as JSON text in recordSched, and recordSchedMap is only
 * derived from it when parseRecordSched is called; setRecordSched alone does not refresh the map.
 * The record mode, pre-record time and record time are held as indexes into string-array
 * resources, and each ...ToInt/...ToString pair maps between an index and its label. The NVR
 * variants use separate arrays. Parcelable support writes the six fields in one fixed order that
 * the Parcel constructor reads back.
 */
package com.galrafen.yun.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.galrafen.yun.R;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONException;

public class RecordPlanBean implements Parcelable {
    @SerializedName("RecordMode")
    private int recordMode;
    @SerializedName("RecordSchedMap")
    private Map<Integer, List<RecordPlanTime>> recordSchedMap;
    @SerializedName("PreRecordTime")
    private int preRecordTime;
    @SerializedName("RecordTime")
    private int recordTime;
    /**
     * Raw schedule text; parseSched expects a JSON array of 7 days, each an array of slots.
     */
    @SerializedName("RecordSched")
    private String recordSched;
    @SerializedName("Iotid")
    private String iotid;

    public int getRecordMode() {
        return recordMode;
    }

    public void setRecordMode(int recordMode) {
        this.recordMode = recordMode;
    }

    public Map<Integer, List<RecordPlanTime>> getRecordSchedMap() {
        return recordSchedMap;
    }

    public int getPreRecordTime() {
        return preRecordTime;
    }

    public void setPreRecordTime(int preRecordTime) {
        this.preRecordTime = preRecordTime;
    }

    public int getRecordTime() {
        return recordTime;
    }

    public void setRecordTime(int recordTime) {
        this.recordTime = recordTime;
    }

    public String getRecordSched() {
        return recordSched;
    }

    public void setRecordSched(String recordSched) {
        this.recordSched = recordSched;
    }

    public void setIotid(String iotid) {
        this.iotid = iotid;
    }

    /**
     * Builds a new map each time, so any edits made to the lists of the previous map are dropped.
     */
    public void parseRecordSched() {
        recordSchedMap = parseSched(recordSched);
    }

    /**
     * Reads a 7 x 8 x {startHour, startMinute, endHour, endMinute} plan into each day's eight slots, in place (missing
     * ones all zero): the plan screens skip the empty ones when showing and write added periods into them.
     */
    public static Map<Integer, List<RecordPlanTime>> parseSched(String sched) {
        Map<Integer, List<RecordPlanTime>> map = new HashMap<>();
        // Invalid JSON is treated like an empty text, so the result is still 7 days of 8 zeroed
        // slots rather than an exception.
        JSONArray days = null;
        if (!TextUtils.isEmpty(sched)) {
            try {
                days = new JSONArray(sched);
            } catch (JSONException e) {
                days = null;
            }
        }
        for (int day = 0; day < 7; day++) {
            List<RecordPlanTime> list = new ArrayList<>();
            // optJSONArray gives null for a missing or non-array entry, so a short or malformed
            // day falls back to zeroed slots.
            JSONArray slots = days == null ? null : days.optJSONArray(day);
            for (int i = 0; i < 8; i++) {
                JSONArray slot = slots == null ? null : slots.optJSONArray(i);
                RecordPlanTime time = new RecordPlanTime();
                // A slot with fewer than four numbers stays all zero, and entries past the fourth
                // are ignored. For example, "[[[8,0,18,30]]]" gives day 0, slot 0 as 08:00-18:30
                // and leaves the other 55 slots at 00:00-00:00.
                if (slot != null && slot.length() >= 4) {
                    time.setStartHour(slot.optInt(0));
                    time.setStartMinute(slot.optInt(1));
                    time.setEndHour(slot.optInt(2));
                    time.setEndMinute(slot.optInt(3));
                }
                list.add(time);
            }
            map.put(day, list);
        }
        return map;
    }

    /**
     * Reads the string-array resource through the application instance, so these helpers need it
     * to exist.
     */
    private static String[] array(int id) {
        return AApplication.getInstance().getResources().getStringArray(id);
    }

    /**
     * Returns the label's position in the array, or -1 when the text is not one of the labels.
     */
    private static int toInt(int id, String text) {
        return Arrays.asList(array(id)).indexOf(text);
    }

    private static String toText(int id, int value) {
        String[] texts = array(id);
        // An index outside the array gives an empty string instead of throwing. Examples are -1
        // from toInt, or a stored 5 checked against a 3-entry array.
        return value >= 0 && value < texts.length ? texts[value] : "";
    }

    public int recordModeToInt(String text) {
        return toInt(R.array.record_mode, text);
    }

    public String recordModeToString() {
        return toText(R.array.record_mode, recordMode);
    }

    public int preRecordTimeToInt(String text) {
        return toInt(R.array.record_pre_time, text);
    }

    public String preRecordTimeToString() {
        return toText(R.array.record_pre_time, preRecordTime);
    }

    /**
     * The NVR variants read the same field against a different label array, so one stored index
     * can show a different label.
     */
    public int preRecordTimeNvrToInt(String text) {
        return toInt(R.array.nvr_record_pre_time, text);
    }

    public String preRecordTimeNvrToString() {
        return toText(R.array.nvr_record_pre_time, preRecordTime);
    }

    public int recordTimeToInt(String text) {
        return toInt(R.array.record_delay_time, text);
    }

    public String recordTimeToString() {
        return toText(R.array.record_delay_time, recordTime);
    }

    public int recordTimeNvrToInt(String text) {
        return toInt(R.array.nvr_record_delay_time, text);
    }

    public String recordTimeNvrToString() {
        return toText(R.array.nvr_record_delay_time, recordTime);
    }

    public RecordPlanBean() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: int, map, int, int, string, string.
     */
    protected RecordPlanBean(Parcel in) {
        recordMode = in.readInt();
        // The map is rebuilt by readValue, and this class's loader lets its RecordPlanTime values
        // be recreated as Parcelables.
        recordSchedMap = (Map<Integer, List<RecordPlanTime>>) in.readValue(getClass().getClassLoader());
        preRecordTime = in.readInt();
        recordTime = in.readInt();
        recordSched = in.readString();
        iotid = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(recordMode);
        dest.writeValue(recordSchedMap);
        dest.writeInt(preRecordTime);
        dest.writeInt(recordTime);
        dest.writeString(recordSched);
        dest.writeString(iotid);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RecordPlanBean> CREATOR = new Creator<RecordPlanBean>() {
        @Override
        public RecordPlanBean createFromParcel(Parcel in) {
            return new RecordPlanBean(in);
        }

        @Override
        public RecordPlanBean[] newArray(int size) {
            return new RecordPlanBean[size];
        }
    };
}
