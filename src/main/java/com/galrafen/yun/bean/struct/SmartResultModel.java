package com.galrafen.yun.bean.struct;

import java.util.List;

public class SmartResultModel {
    public List<String> extRectsArray;
    public int ivsFrameType;
}
