/*
 * Reuses AIHumanAreaSetFragment's load and save on the PersonBean that AIHumanSetNVRFragment's
 * static mPersonMap holds for its static mCurChannel. That channel must still be selected when the
 * user saves.
 */
package com.galrafen.yun.ui.fragment;

import com.galrafen.yun.bean.PersonBean;

/**
 * Person detection area of the NVR channel chosen in AIHumanSetNVRFragment; saved through
 * DeviceConfigForAIFragment.setNVRPersonBean.
 */
public class AIHumanAreaSetNVRFragment extends AIAreaSetBaseFragment {

    @Override
    protected boolean loadArea() {
        points = AIHumanAreaSetFragment.load(AIHumanSetNVRFragment.mPersonMap.get(AIHumanSetNVRFragment.mCurChannel), this);
        return points != null;
    }

    @Override
    protected void saveArea() {
        // The bean that save edits in place is sent together with its channel.
        PersonBean.DataBean bean = AIHumanSetNVRFragment.mPersonMap.get(AIHumanSetNVRFragment.mCurChannel);
        AIHumanAreaSetFragment.save(bean, points);
        getMyParentFragment().setNVRPersonBean(bean, AIHumanSetNVRFragment.mCurChannel);
    }
}
