package com.i8h.ipconnection.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson target of the "Data" of the frmUserRights_V2 reply: the rights of one user. Preview, Playback
 * and PTZ hold one flag per channel (channel 1 first); the others hold one flag for the device.
 */
public class I8HPermissionBean {
    @SerializedName("Preview")
    private List<Boolean> preview;
    @SerializedName("Playback")
    private List<Boolean> playback;
    @SerializedName("PTZ")
    private List<Boolean> ptz;
    @SerializedName("Intercom")
    private boolean intercom;
    @SerializedName("Disk")
    private boolean disk;
    @SerializedName("Set")
    private boolean set;
    @SerializedName("Reset")
    private boolean reset;

    public List<Boolean> getPreview() {
        return preview;
    }

    public List<Boolean> getPlayback() {
        return playback;
    }

    public List<Boolean> getPtz() {
        return ptz;
    }

    public boolean isIntercom() {
        return intercom;
    }

    public boolean isDisk() {
        return disk;
    }

    public boolean isSet() {
        return set;
    }

    public boolean isReset() {
        return reset;
    }
}
