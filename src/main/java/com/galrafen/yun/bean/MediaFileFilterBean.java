/*
 * Keeps the filter chosen for the media list: a start time, both as a number and as text, and a
 * device name. It tells bound views when either text field changes.
 */
package com.galrafen.yun.bean;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

public class MediaFileFilterBean extends BaseObservable {
    private long startTimeInt;
    private String filterDeviceName;
    private String startTime;

    public long getStartTimeInt() {
        return startTimeInt;
    }

    public void setStartTimeInt(long startTimeInt) {
        this.startTimeInt = startTimeInt;
    }

    @Bindable
    public String getFilterDeviceName() {
        return filterDeviceName;
    }

    public void setFilterDeviceName(String filterDeviceName) {
        this.filterDeviceName = filterDeviceName;
        // notifyPropertyChanged makes bound views re-read the property with this id.
        // setStartTimeInt sends no notice, so nothing bound refreshes when only the number
        // changes.
        notifyPropertyChanged(79);
    }

    @Bindable
    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
        notifyPropertyChanged(210);
    }

    public MediaFileFilterBean creatMediaFileFilterBean() {
        // Copies the three fields straight into a new instance and skips the setters, so no change
        // notice fires and the copy starts with no listeners.
        MediaFileFilterBean bean = new MediaFileFilterBean();
        bean.startTimeInt = startTimeInt;
        bean.filterDeviceName = filterDeviceName;
        bean.startTime = startTime;
        return bean;
    }
}
