package com.galrafen.yun.bean.struct;

import java.util.List;

public class SmartFrameModel {
    public int ivsFrameType;
    private int counter_DetectType;
    public List<String> arrowPointsArr;
    public List<String> extPointsArr;

    public int getIvsFrameType() {
        return ivsFrameType;
    }

    public int getCounter_DetectType() {
        return counter_DetectType;
    }

    public void setCounter_DetectType(int counter_DetectType) {
        this.counter_DetectType = counter_DetectType;
    }
}
