/*
 * Edits the first HumanoidParamDTO of the channel bean that AIVideoHumanFragment's static mMap
 * holds for its static mCurChannel. param() looks this parameter up again on every load and save
 * instead of keeping it. Integer corner lists are copied into float corners for editing and
 * rounded back when saved.
 */
package com.galrafen.yun.ui.fragment;

import com.galrafen.yun.bean.VideoPersonBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Humanoid area of a video-intercom camera: the corner points (counterPoint, 0..scale) of the first humanoid
 * parameter of the channel chosen in AIVideoHumanFragment; saved through DeviceConfigForAIFragment.setVideoPersonBean.
 */
public class AIVideoHumanAreaSetFragment extends AIAreaSetBaseFragment {

    private VideoPersonBean.DataDTO.HumanoidParamDTO param() {
        VideoPersonBean.DataDTO data = AIVideoHumanFragment.mMap.get(AIVideoHumanFragment.mCurChannel);
        // Null when the channel has no bean or no humanoid parameters, which makes loadArea return
        // false.
        if (data == null || data.getHumanoidParam() == null || data.getHumanoidParam().isEmpty()) {
            return null;
        }
        return data.getHumanoidParam().get(0);
    }

    @Override
    protected boolean loadArea() {
        VideoPersonBean.DataDTO.HumanoidParamDTO param = param();
        if (param == null || param.getCounterPoint() == null) {
            return false;
        }
        // A missing, zero or negative scale falls back to 1.
        scale = param.getScale() == null || param.getScale() <= 0 ? 1 : param.getScale();
        List<List<Integer>> corners = param.getCounterPoint();
        points = new float[corners.size()][];
        for (int i = 0; i < corners.size(); i++) {
            // Each corner list is read as x at index 0 and y at index 1.
            points[i] = new float[]{corners.get(i).get(0), corners.get(i).get(1)};
        }
        return true;
    }

    @Override
    protected void saveArea() {
        VideoPersonBean.DataDTO.HumanoidParamDTO param = param();
        List<List<Integer>> corners = param.getCounterPoint();
        // The list is refilled in place, so the bean in mMap carries the new corners. Example: a
        // corner dragged to (12.6, 40.4) is stored as [13, 40].
        corners.clear();
        for (float[] point : points) {
            corners.add(new ArrayList<>(Arrays.asList(Math.round(point[0]), Math.round(point[1]))));
        }
        getMyParentFragment().setVideoPersonBean(AIVideoHumanFragment.mMap.get(AIVideoHumanFragment.mCurChannel), 1, 1);
    }
}
