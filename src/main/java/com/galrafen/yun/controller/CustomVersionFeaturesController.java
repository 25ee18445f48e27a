package com.galrafen.yun.controller;

import com.galrafen.yun.bean.CustomVersionFeaturesBean;

/**
 * The feature switches of this build and which customer version it is.
 */
public class CustomVersionFeaturesController {

    /** The customer version of this build, one of CustomVersionFeaturesBean's identifications. */
    public static final int APPLICATION_IDENTIFICATION = CustomVersionFeaturesBean.SEE2_F;

    private static CustomVersionFeaturesController mController;
    private final CustomVersionFeaturesBean features = new CustomVersionFeaturesBean();

    public static CustomVersionFeaturesController getInstance() {
        if (mController == null) {
            synchronized (CustomVersionFeaturesController.class) {
                if (mController == null) {
                    mController = new CustomVersionFeaturesController();
                }
            }
        }
        return mController;
    }

    public CustomVersionFeaturesBean getFeatures() {
        return features;
    }

    /** Whether this build is the customer version identification. */
    public boolean applicationIdentification(int identification) {
        return APPLICATION_IDENTIFICATION == identification;
    }
}
