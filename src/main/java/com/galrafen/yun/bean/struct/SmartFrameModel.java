/*
 * Holds a frame type and two lists of PointParam. The public fields can be set directly, while
 * counter_DetectType is private and has both a getter and a setter.
 */
package com.galrafen.yun.bean.struct;

import java.util.List;

public class SmartFrameModel {
    public int ivsFrameType;
    public List<PointParam> arrowPointsArr;
    public List<PointParam> extPointsArr;
    private int counter_DetectType;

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
