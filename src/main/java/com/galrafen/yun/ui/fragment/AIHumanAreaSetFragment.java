/*
 * Converts between the detection region's rectangle and the base class's corner list with two
 * static helpers, which the NVR variant also uses. This class reads and writes
 * ChannelHumanSetFragment's static mDetectPersonChObj. load returns null when there is no bean or
 * region, which makes loadArea report failure.
 */
package com.galrafen.yun.ui.fragment;

import com.galrafen.yun.bean.PersonBean;

/**
 * Person detection area of an IPC: the detection region of ChannelHumanSetFragment's channel settings, kept as a
 * rectangle (X, Y, W, H; values above 1 are taken as percent); saved through DeviceConfigForAIFragment.setPersonBean.
 */
public class AIHumanAreaSetFragment extends AIAreaSetBaseFragment {

    static float[][] load(PersonBean.DataBean bean, AIAreaSetBaseFragment fragment) {
        if (bean == null || bean.getDetectRegion() == null) {
            return null;
        }
        PersonBean.DataBean.DetectRegionBean r = bean.getDetectRegion();
        // If the rectangle reaches past 1 on either axis, for example X 10 + W 50 = 60, the values
        // are treated as 0..100; otherwise as 0..1.
        fragment.scale = r.getX() + r.getW() > 1 || r.getY() + r.getH() > 1 ? 100 : 1;
        return rectPoints(r.getX(), r.getY(), r.getW(), r.getH());
    }

    static void save(PersonBean.DataBean bean, float[][] points) {
        // Dragged corners need not stay a rectangle, so the saved region is their bounding box.
        // Example: corners (10,20), (45,15), (40,60), (5,55) give X 5, Y 15, W 40, H 45.
        float left = Float.MAX_VALUE, top = Float.MAX_VALUE, right = 0, bottom = 0;
        for (float[] point : points) {
            left = Math.min(left, point[0]);
            top = Math.min(top, point[1]);
            right = Math.max(right, point[0]);
            bottom = Math.max(bottom, point[1]);
        }
        // The region is changed in place on the bean passed in.
        PersonBean.DataBean.DetectRegionBean r = bean.getDetectRegion();
        r.setX(left);
        r.setY(top);
        r.setW(right - left);
        r.setH(bottom - top);
    }

    @Override
    protected boolean loadArea() {
        points = load(ChannelHumanSetFragment.mDetectPersonChObj, this);
        return points != null;
    }

    @Override
    protected void saveArea() {
        save(ChannelHumanSetFragment.mDetectPersonChObj, points);
        getMyParentFragment().setPersonBean(ChannelHumanSetFragment.mDetectPersonChObj);
    }
}
