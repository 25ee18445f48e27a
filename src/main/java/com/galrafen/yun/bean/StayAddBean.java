package com.galrafen.yun.bean;

public class StayAddBean {
    public String time;
    public int type;
    public String tokenstr;
    private long timeLong;
    public String id;
    public int state;
    private String name;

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
