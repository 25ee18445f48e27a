/*
 * Holds what a logged-in user may do on a device: four device-wide flags plus per-channel preview,
 * playback and PTZ flags. The static converters build it from the Gson rights reply, keeping every
 * channel for an NVR and only the first channel for an IPC. The bean travels between Android
 * components as a Parcelable whose read order mirrors its write order.
 */
package com.i8h.ipconnection.bean;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;
import java.util.List;

public class I8HDevicePermissionBean implements Parcelable {
    private boolean diskPermission;
    private boolean intercomPermission;
    private boolean resetPermission;
    private boolean setPermission;
    /**
     * The three lists start empty, so beans from the public constructor or the converters never
     * hold null lists. The getters hand out the live lists, so a caller that changes one changes
     * the bean.
     */
    private List<Boolean> ptzPermission = new ArrayList<>();
    private List<Boolean> previewPermission = new ArrayList<>();
    private List<Boolean> playbackPermission = new ArrayList<>();

    public boolean getDiskPermission() {
        return diskPermission;
    }

    public void setDiskPermission(boolean diskPermission) {
        this.diskPermission = diskPermission;
    }

    public boolean getIntercomPermission() {
        return intercomPermission;
    }

    public void setIntercomPermission(boolean intercomPermission) {
        this.intercomPermission = intercomPermission;
    }

    public boolean getResetPermission() {
        return resetPermission;
    }

    public void setResetPermission(boolean resetPermission) {
        this.resetPermission = resetPermission;
    }

    public boolean getSetPermission() {
        return setPermission;
    }

    public void setSetPermission(boolean setPermission) {
        this.setPermission = setPermission;
    }

    public List<Boolean> getPtzPermission() {
        return ptzPermission;
    }

    public List<Boolean> getPreviewPermission() {
        return previewPermission;
    }

    public List<Boolean> getPlaybackPermission() {
        return playbackPermission;
    }

    public I8HDevicePermissionBean() {
    }

    /** An NVR's rights: every channel's flags. Null when the reply held no rights. */
    public static I8HDevicePermissionBean nvrPermissionToDevicePermission(I8HPermissionBean permission) {
        // Passing Integer.MAX_VALUE removes the length cap in copyFlags.
        return toDevicePermission(permission, Integer.MAX_VALUE);
    }

    /** An IPC's rights: the IPC has one channel, so only the first flag of each list counts. */
    public static I8HDevicePermissionBean ipcPermissionToDevicePermission(I8HPermissionBean permission) {
        return toDevicePermission(permission, 1);
    }

    /**
     * Copies the four device-wide flags as they are and passes the three per-channel lists through
     * copyFlags, capped at channels entries.
     */
    private static I8HDevicePermissionBean toDevicePermission(I8HPermissionBean permission, int channels) {
        if (permission == null) {
            return null;
        }
        I8HDevicePermissionBean bean = new I8HDevicePermissionBean();
        bean.setDiskPermission(permission.isDisk());
        bean.setIntercomPermission(permission.isIntercom());
        bean.setResetPermission(permission.isReset());
        bean.setSetPermission(permission.isSet());
        copyFlags(permission.getPreview(), bean.previewPermission, channels);
        copyFlags(permission.getPlayback(), bean.playbackPermission, channels);
        copyFlags(permission.getPtz(), bean.ptzPermission, channels);
        return bean;
    }

    /**
     * Appends at most channels entries, in order. A null source leaves the target empty, and null
     * elements become false. For example, [true, null, false] with channels 1 gives [true]; with
     * no cap it gives [true, false, false].
     */
    private static void copyFlags(List<Boolean> from, List<Boolean> to, int channels) {
        if (from != null) {
            for (int i = 0; i < from.size() && i < channels; i++) {
                to.add(Boolean.TRUE.equals(from.get(i)));
            }
        }
    }

    /**
     * Reads the four flags as bytes, then the lists in the order ptz, preview, playback, matching
     * writeToParcel. Changing one order without the other swaps the lists.
     */
    protected I8HDevicePermissionBean(Parcel in) {
        diskPermission = in.readByte() != 0;
        intercomPermission = in.readByte() != 0;
        resetPermission = in.readByte() != 0;
        setPermission = in.readByte() != 0;
        ptzPermission = (List<Boolean>) in.readValue(getClass().getClassLoader());
        previewPermission = (List<Boolean>) in.readValue(getClass().getClassLoader());
        playbackPermission = (List<Boolean>) in.readValue(getClass().getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (diskPermission ? 1 : 0));
        dest.writeByte((byte) (intercomPermission ? 1 : 0));
        dest.writeByte((byte) (resetPermission ? 1 : 0));
        dest.writeByte((byte) (setPermission ? 1 : 0));
        dest.writeValue(ptzPermission);
        dest.writeValue(previewPermission);
        dest.writeValue(playbackPermission);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this static CREATOR to rebuild the bean from a parcel.
     */
    public static final Creator<I8HDevicePermissionBean> CREATOR = new Creator<I8HDevicePermissionBean>() {
        @Override
        public I8HDevicePermissionBean createFromParcel(Parcel in) {
            return new I8HDevicePermissionBean(in);
        }

        @Override
        public I8HDevicePermissionBean[] newArray(int size) {
            return new I8HDevicePermissionBean[size];
        }
    };
}
