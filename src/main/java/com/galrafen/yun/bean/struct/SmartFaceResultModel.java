/*
 * Wraps a list of face results; the getter returns the stored list itself.
 */
package com.galrafen.yun.bean.struct;

import java.util.List;

public class SmartFaceResultModel {
    private List<SmartFaceModel> smartFaceModels;

    public List<SmartFaceModel> getSmartFaceModels() {
        return smartFaceModels;
    }
}
