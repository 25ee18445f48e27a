package com.galrafen.yun.bean;

import java.util.List;

public class SmartLinkDetectAreaBean {
    private Integer detectLine;
    private List<List<Float>> point;
    private Integer areaId;

    public Integer getDetectLine() {
        return detectLine;
    }

    public void setDetectLine(Integer detectLine) {
        this.detectLine = detectLine;
    }

    public List<List<Float>> getPoint() {
        return point;
    }

    public Integer getAreaId() {
        return areaId;
    }
}
