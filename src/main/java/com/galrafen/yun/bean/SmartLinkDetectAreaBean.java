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

    /** An area the device sent empty: a default quadrilateral, detection on. */
    public void creatClean(Integer areaId) {
        this.areaId = areaId;
        this.detectLine = 0;
        creatPolygon(4);
    }

    /** A regular polygon of the given corners around the middle of the picture (coordinates 0..1). */
    public void creatPolygon(int corners) {
        point = new java.util.ArrayList<>();
        for (int i = 0; i < corners; i++) {
            double angle = Math.PI * 2 * i / corners - Math.PI / 2;
            point.add(new java.util.ArrayList<>(java.util.Arrays.asList((float) (0.5 + 0.25 * Math.cos(angle)), (float) (0.5 + 0.25 * Math.sin(angle)))));
        }
    }

    public Integer getAreaId() {
        return areaId;
    }
}
