/*
 * Holds one event's push-notice setting: the enabled flag can be read and changed, while the event
 * name and id can only be read.
 */
package com.galrafen.yun.bean;

public class PushSetBean {
    private boolean noticeEnabled;
    private String eventName;
    private String eventId;

    public boolean isNoticeEnabled() {
        return noticeEnabled;
    }

    public void setNoticeEnabled(boolean noticeEnabled) {
        this.noticeEnabled = noticeEnabled;
    }

    public String getEventName() {
        return eventName;
    }

    public String getEventId() {
        return eventId;
    }
}
