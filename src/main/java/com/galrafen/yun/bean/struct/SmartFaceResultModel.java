package com.galrafen.yun.bean.struct;

import java.util.List;

public class SmartFaceResultModel {
    private List<String> smartFaceModels;

    public List<String> getSmartFaceModels() {
        return smartFaceModels;
    }
}
