package com.i8h.ipconnection.bean;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public class I8HDevicePermissionBean implements Parcelable {
    private boolean diskPermission;
    private boolean intercomPermission;
    private boolean resetPermission;
    private boolean setPermission;
    private List<String> ptzPermission;
    private List<String> previewPermission;
    private List<String> playbackPermission;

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

    public List<String> getPtzPermission() {
        return ptzPermission;
    }

    public List<String> getPreviewPermission() {
        return previewPermission;
    }

    public List<String> getPlaybackPermission() {
        return playbackPermission;
    }

    public I8HDevicePermissionBean() {
    }

    protected I8HDevicePermissionBean(Parcel in) {
        diskPermission = in.readByte() != 0;
        intercomPermission = in.readByte() != 0;
        resetPermission = in.readByte() != 0;
        setPermission = in.readByte() != 0;
        ptzPermission = in.createStringArrayList();
        previewPermission = in.createStringArrayList();
        playbackPermission = in.createStringArrayList();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (diskPermission ? 1 : 0));
        dest.writeByte((byte) (intercomPermission ? 1 : 0));
        dest.writeByte((byte) (resetPermission ? 1 : 0));
        dest.writeByte((byte) (setPermission ? 1 : 0));
        dest.writeStringList(ptzPermission);
        dest.writeStringList(previewPermission);
        dest.writeStringList(playbackPermission);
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
