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
