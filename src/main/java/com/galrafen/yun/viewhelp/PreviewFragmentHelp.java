package com.galrafen.yun.viewhelp;

import android.app.Activity;
import android.content.res.Configuration;

import com.galrafen.yun.R;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.bean.ShareRuleHasPowerBean;
import com.galrafen.yun.controller.DeviceListController;
import com.galrafen.yun.ui.fragment2.PreviewFragment;
import com.galrafen.yun.util.DevicePkTypeUtil;
import com.galrafen.yun.util.ShareWeekAndContentUtils;
import com.galrafen.yun.util.TimeZoneUtil;
import com.galrafen.yun.view.NewMediaPlayLayout;
import com.galrafen.yun.view.PlayView.VideoPlayHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The device list of the live view and its paging: which devices the panes of a page play, the device of the single pane,
 * the pane of a view, and the PTZ permission of a device.
 */
public class PreviewFragmentHelp {
    private static final int[] PANE_IDS = new int[]{R.id.mediaplaylayoutvideo1, R.id.mediaplaylayoutvideo2,
            R.id.mediaplaylayoutvideo3, R.id.mediaplaylayoutvideo4, R.id.mediaplaylayoutvideo5, R.id.mediaplaylayoutvideo6,
            R.id.mediaplaylayoutvideo7, R.id.mediaplaylayoutvideo8, R.id.mediaplaylayoutvideo9, R.id.mediaplaylayoutvideo10,
            R.id.mediaplaylayoutvideo11, R.id.mediaplaylayoutvideo12, R.id.mediaplaylayoutvideo13, R.id.mediaplaylayoutvideo14,
            R.id.mediaplaylayoutvideo15, R.id.mediaplaylayoutvideo16};

    private final List<DeviceInfoBean> deviceListAvailable = new ArrayList<>();
    private DeviceInfoBean enterDevice;
    private PreviewFragment.EnterDeviceType enterDeviceType;
    // index in deviceListAvailable of the device in pane 0 of the page shown
    private int pageStart;
    // index in deviceListAvailable of the device of the single pane
    private int oneIndex;

    public void setData(List<DeviceInfoBean> list) {
        deviceListAvailable.clear();
        if (list != null) {
            for (DeviceInfoBean bean : list) {
                if (bean != null)
                    deviceListAvailable.add(bean);
            }
        }
        pageStart = 0;
        oneIndex = 0;
    }

    public void setDeviceType(DeviceInfoBean enterDevice) {
        this.enterDevice = enterDevice;
        // An NVR entry plays the NVR's channels.
        if (enterDeviceType == PreviewFragment.EnterDeviceType.ENTER_TYPE_NVR && enterDevice != null)
            setData(getMediaPlayList(enterDevice));
    }

    public void setEnterDeviceType(PreviewFragment.EnterDeviceType enterDeviceType) {
        this.enterDeviceType = enterDeviceType;
    }

    public List<DeviceInfoBean> getDeviceListAvailable() {
        return deviceListAvailable;
    }

    /** The channels (NVR) or devices the channel list shows. */
    public List<DeviceInfoBean> getMediaPlayList(DeviceInfoBean enterDevice) {
        if (enterDevice != null && DevicePkTypeUtil.isNvrDevice(enterDevice)) {
            List<DeviceInfoBean> child = DeviceListController.getInstance().getDeviceChild(enterDevice.getDeviceId());
            if (child != null)
                return child;
        }
        return new ArrayList<>(deviceListAvailable);
    }

    public int getDeviceIndex(String iotId) {
        for (int i = 0; i < deviceListAvailable.size(); i++) {
            if (deviceListAvailable.get(i).getDeviceId().equals(iotId))
                return i;
        }
        return -1;
    }

    public DeviceInfoBean getDeviceInfo(String iotId) {
        int index = getDeviceIndex(iotId);
        return index < 0 ? null : deviceListAvailable.get(index);
    }

    public DeviceInfoBean getDeviceFormChannel(int channel) {
        for (DeviceInfoBean bean : deviceListAvailable) {
            if (bean.getChannelNo() != null && bean.getChannelNo() == channel)
                return bean;
        }
        return null;
    }

    /** The device of pane index on the page shown. */
    public DeviceInfoBean getIndexDeviceInfo(int index) {
        int i = pageStart + index;
        return i >= 0 && i < deviceListAvailable.size() ? deviceListAvailable.get(i) : null;
    }

    /** The devices of a page of spil panes that begins with bean. */
    public List<DeviceInfoBean> getPlayList(DeviceInfoBean bean, int spil) {
        int index = bean == null ? 0 : Math.max(0, getDeviceIndex(bean.getDeviceId()));
        pageStart = index;
        return page(index, spil);
    }

    public void setInitOneIndex(DeviceInfoBean bean) {
        if (bean != null)
            changeOneIndex(bean);
        pageStart = oneIndex;
    }

    public void changeOneIndex(DeviceInfoBean bean) {
        int index = getDeviceIndex(bean.getDeviceId());
        if (index >= 0)
            oneIndex = index;
    }

    /** Going from one pane to spil panes: the devices after the single one, for the other panes. */
    public List<DeviceInfoBean> getOneToFourDeviceInfoList(int selectIndex, int spil) {
        List<DeviceInfoBean> list = page(pageStart, spil);
        DeviceInfoBean selected = getIndexDeviceInfo(selectIndex);
        if (selected != null)
            list.remove(selected);
        return list;
    }

    public boolean checkIsRepeat(String iotId, List<DeviceInfoBean> list) {
        for (DeviceInfoBean bean : list) {
            if (bean.getDeviceId().equals(iotId))
                return true;
        }
        return false;
    }

    /** Whether pane index of the page shows another device than iotId. */
    public boolean isChangesrc(String iotId, int index) {
        DeviceInfoBean bean = getIndexDeviceInfo(index);
        return bean == null || !bean.getDeviceId().equals(iotId);
    }

    /** Going from spil panes to one: the device of pane index becomes the single one and heads the page. */
    public void fourToOneSpliChangIndex(int index) {
        oneIndex = Math.min(Math.max(pageStart + index, 0), Math.max(deviceListAvailable.size() - 1, 0));
        pageStart = oneIndex;
    }

    public void fourToOneSpliChangIndexReset(int deviceIndex) {
        if (deviceIndex < 0)
            return;
        oneIndex = deviceIndex;
        pageStart = deviceIndex;
    }

    /** The next page of spil panes (after the last one, the first). */
    public ArrayList<DeviceInfoBean> getNext(int index, int spil) {
        int start = pageStart + index + spil;
        pageStart = start >= deviceListAvailable.size() ? 0 : start;
        return page(pageStart, spil);
    }

    /** The page before (before the first one, the last). */
    public ArrayList<DeviceInfoBean> getLast(int index, int spil) {
        int start = pageStart + index - (2 * spil - 1);
        if (start < 0)
            start = deviceListAvailable.isEmpty() ? 0 : ((deviceListAvailable.size() - 1) / spil) * spil;
        pageStart = start;
        return page(pageStart, spil);
    }

    public ArrayList<DeviceInfoBean> getNextOne(int index, String iotId) {
        return one(iotId, 1);
    }

    public ArrayList<DeviceInfoBean> getLastOne(int index, String iotId) {
        return one(iotId, -1);
    }

    private ArrayList<DeviceInfoBean> one(String iotId, int step) {
        ArrayList<DeviceInfoBean> list = new ArrayList<>();
        int size = deviceListAvailable.size();
        int index = getDeviceIndex(iotId);
        if (size < 2 || index < 0)
            return list;
        oneIndex = (index + step + size) % size;
        pageStart = oneIndex;
        list.add(deviceListAvailable.get(oneIndex));
        return list;
    }

    private ArrayList<DeviceInfoBean> page(int start, int spil) {
        ArrayList<DeviceInfoBean> list = new ArrayList<>();
        for (int i = start; i < deviceListAvailable.size() && list.size() < spil; i++) {
            list.add(deviceListAvailable.get(i));
        }
        return list;
    }

    public int getSelectIndex(int viewId) {
        for (int i = 0; i < PANE_IDS.length; i++) {
            if (PANE_IDS[i] == viewId)
                return i;
        }
        return 0;
    }

    /**
     * @return 0 the user may move the camera; 1 the share gives no view now; 2 the share gives no control
     */
    public int hasPTZpermission(DeviceInfoBean bean) {
        if (bean == null)
            return 1;
        DeviceInfoBean owner = bean;
        DeviceInfoBean father = DeviceListController.getInstance().getDeviceInfoBean(bean.getFatherDeviceId());
        if (father != null)
            owner = father;
        if (owner.getOwned() == 1)
            return 0;
        ShareRuleHasPowerBean shareRule = DeviceListController.getInstance().getShareRule(owner);
        if (shareRule == null || !TimeZoneUtil.checkRuleTime(shareRule.rule))
            return 1;
        int power;
        try {
            power = Integer.parseInt(String.valueOf(shareRule.power));
        } catch (Exception e) {
            return 2;
        }
        return ShareWeekAndContentUtils.hasVideoControl(power) < 0 ? 0 : 2;
    }

    /** The PTZ panel shows under the video in portrait. */
    public Boolean calculatePtzShow(Activity activity) {
        return activity != null && activity.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * Marks the direction of a PtzControl command on the pane (101 up, 102 down, 103 left, 104 right, 105 up left,
     * 106 up right, 107 down left, 108 down right); any other command clears the marks.
     */
    public void showImgTag(int tag, VideoPlayHelper videoHelper) {
        if (videoHelper == null || videoHelper.getPlayLayout() == null)
            return;
        NewMediaPlayLayout layout = videoHelper.getPlayLayout();
        layout.showHideDirectionUp(tag == 101);
        layout.showHideDirectionDown(tag == 102);
        layout.showHideDirectionLeft(tag == 103);
        layout.showHideDirectionRight(tag == 104);
        layout.showHideDirectionLeftUp(tag == 105);
        layout.showHideDirectionRightUp(tag == 106);
        layout.showHideDirectionLeftDown(tag == 107);
        layout.showHideDirectionRightDown(tag == 108);
    }
}
