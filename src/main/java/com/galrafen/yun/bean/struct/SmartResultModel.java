/*
 * Holds a frame type with a list of RectParam, and is the base class of SmartResultCountModel.
 */
package com.galrafen.yun.bean.struct;

import java.util.List;

public class SmartResultModel {
    public int ivsFrameType;
    public List<RectParam> extRectsArray;
}
