/*
 * Describes one entry by id, product key, device name, name and state, stamped with the time it
 * was created.
 */
package com.galrafen.yun.bean;

import com.galrafen.yun.util.TimeUtils;
import com.google.gson.annotations.SerializedName;

public class StayAddBean {
    public String time;
    public int type;
    public String tokenstr;
    /**
     * The constructor does not set this; it stays 0 until setTimeLong is called.
     */
    @SerializedName("TimeLong")
    private long timeLong;
    public String id;
    public int state;
    @SerializedName("Name")
    private String name;
    private String productKey;
    private String deviceName;

    /**
     * type and tokenstr are left at 0 and null.
     */
    public StayAddBean(String id, String productKey, String deviceName, String name, int state) {
        this.id = id;
        this.productKey = productKey;
        this.deviceName = deviceName;
        this.name = name;
        this.state = state;
        // The row shows when the add failed or began waiting.
        this.time = TimeUtils.millisecondToTime2(System.currentTimeMillis());
    }

    public String getTime() {
        return time;
    }

    public void setTimeLong(long timeLong) {
        this.timeLong = timeLong;
    }

    public String getName() {
        return name;
    }
}
