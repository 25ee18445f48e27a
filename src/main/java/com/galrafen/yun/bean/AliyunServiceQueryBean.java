/*
 * Holds a content text and a time text; with no setters, both are only read here.
 */
package com.galrafen.yun.bean;

public class AliyunServiceQueryBean {
    private String content;
    private String time;

    public String getContent() {
        return content;
    }

    public String getTime() {
        return time;
    }
}
