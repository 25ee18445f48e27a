/*
 * Pairs an event id with a picture URL, both read-only here.
 */
package com.galrafen.yun.bean;

public class AlarmEventIdPicBean {
    private String eventId;
    private String picUrl;

    public String getEventId() {
        return eventId;
    }

    public String getPicUrl() {
        return picUrl;
    }
}
