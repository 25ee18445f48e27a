/*
 * Keeps two lists: deviceList, set by setData, and availableList, rebuilt by setDeviceType from
 * either an NVR's channels or deviceList. Index lookups, pages and steps work on availableList and
 * identify entries by key: the serial, plus the channel number unless that is -1. Paging wraps
 * around through getAt. The shared playIndex moves with getPlayList, getNext, getLast, the
 * one-step moves and the index setters. setData must come before setDeviceType for a non-NVR
 * device, and setDeviceType resets playIndex to 0.
 */
package com.i8h.ipconnection.help;

import android.content.res.Configuration;

import androidx.fragment.app.FragmentActivity;

import com.galrafen.yun.R;
import com.google.gson.Gson;
import com.i8h.ipconnection.bean.I8HDeviceInfo;
import com.i8h.ipconnection.view.I8HVideoPlayHelper;
import com.i8h.ipconnection.view.I8hPlayLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Bookkeeping of the direct-IP preview: which devices (or, for an NVR, which channels) can be
 * played, which one each window shows, and paging through them. playIndex is the list position
 * shown in window 0.
 */
public class I8HMediaPlayHelp {
    /**
     * Window view ids in window order. A position in this array is the window index that
     * getSelectIndex returns, so reordering it remaps the windows.
     */
    private static final int[] WINDOW_IDS = {R.id.mediaplaylayoutvideo1, R.id.mediaplaylayoutvideo2, R.id.mediaplaylayoutvideo3,
            R.id.mediaplaylayoutvideo4, R.id.mediaplaylayoutvideo5, R.id.mediaplaylayoutvideo6, R.id.mediaplaylayoutvideo7,
            R.id.mediaplaylayoutvideo8, R.id.mediaplaylayoutvideo9, R.id.mediaplaylayoutvideo10, R.id.mediaplaylayoutvideo11,
            R.id.mediaplaylayoutvideo12, R.id.mediaplaylayoutvideo13, R.id.mediaplaylayoutvideo14, R.id.mediaplaylayoutvideo15,
            R.id.mediaplaylayoutvideo16};

    private final ArrayList<I8HDeviceInfo> deviceList = new ArrayList<>();
    /**
     * Entries that can be played. Both getters below return this same live list, so a caller's
     * changes show up in later paging.
     */
    private final ArrayList<I8HDeviceInfo> availableList = new ArrayList<>();
    /**
     * Position in availableList shown in window 0; window i shows the entry at playIndex + i,
     * wrapped.
     */
    private int playIndex;

    /**
     * Replaces the stored list with the given entries; availableList is unchanged until the next
     * setDeviceType.
     */
    public void setData(List<I8HDeviceInfo> list) {
        deviceList.clear();
        deviceList.addAll(list);
    }

    /**
     * An NVR plays its channels (those with preview rights, else all): one entry per channel, a
     * copy of the NVR with that channel number. Other devices play the list given by setData.
     */
    public void setDeviceType(I8HDeviceInfo deviceInfo) {
        availableList.clear();
        playIndex = 0;
        if (deviceInfo != null && deviceInfo.getDeviceType() == I8HDeviceInfo.I8HDeviceType.NVR) {
            Gson gson = new Gson();
            List<Integer> channels = new ArrayList<>();
            // Explicit channel numbers win. With none, channels 1 through chanNum are used, so a
            // chanNum of 0 and no list leave availableList empty.
            if (deviceInfo.getChannelList() != null && !deviceInfo.getChannelList().isEmpty()) {
                // Each entry is read as a Number, so boxed values of any numeric type are
                // accepted.
                for (Object channel : deviceInfo.getChannelList()) {
                    channels.add(((Number) channel).intValue());
                }
            } else {
                for (int i = 1; i <= deviceInfo.getChanNum(); i++) {
                    channels.add(i);
                }
            }
            for (int channel : channels) {
                // The Gson round-trip makes a separate copy for each channel. For example,
                // channelList [1, 3] gives two copies with channelNO 1 and 3, keyed serial_1 and
                // serial_3.
                I8HDeviceInfo channelInfo = gson.fromJson(gson.toJson(deviceInfo), I8HDeviceInfo.class);
                channelInfo.setOperator(deviceInfo.getOperator());
                // Setting the permission bean again makes every copy share the NVR's own bean
                // instead of a Gson-built copy.
                channelInfo.setPermissionBean(deviceInfo.getPermissionBean());
                channelInfo.setChannelNO(channel);
                availableList.add(channelInfo);
            }
        } else {
            // A non-NVR device plays deviceList. The given device goes first if no entry has its
            // key, and a null device just yields deviceList.
            availableList.addAll(deviceList);
            if (deviceInfo != null && getDeviceIndex(deviceInfo) < 0) {
                availableList.add(0, deviceInfo);
            }
        }
    }

    public ArrayList<I8HDeviceInfo> getDeviceListAvailable() {
        return availableList;
    }

    public ArrayList<I8HDeviceInfo> getMediaPlayList() {
        return availableList;
    }

    public I8HDeviceInfo getFirstBean() {
        return availableList.isEmpty() ? null : availableList.get(0);
    }

    private static String key(I8HDeviceInfo info) {
        // For example, serial ABC with channel 2 gives ABC_2, and channel -1 gives ABC.
        return info.getChannelNO() == -1 ? info.getSerialNo() : info.getSerialNo() + "_" + info.getChannelNO();
    }

    /**
     * Returns the first position whose key matches, or -1 for a null info or no match.
     */
    public int getDeviceIndex(I8HDeviceInfo info) {
        if (info == null) return -1;
        String key = key(info);
        for (int i = 0; i < availableList.size(); i++) {
            if (key.equals(key(availableList.get(i)))) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The device saved as serial, or serial + "_" + channel.
     */
    public I8HDeviceInfo getDeviceInfo(String key) {
        // Returns the first entry in availableList whose key equals the given one, or null.
        for (I8HDeviceInfo info : availableList) {
            if (key(info).equals(key)) {
                return info;
            }
        }
        return null;
    }

    /**
     * Wraps any position, negative or past the end, into the list. With 5 entries, -1 gives 4 and
     * 7 gives 2. An empty list gives null.
     */
    private I8HDeviceInfo getAt(int position) {
        int size = availableList.size();
        if (size == 0) return null;
        return availableList.get(((position % size) + size) % size);
    }

    /**
     * Returns min(spil, size) entries starting at from, wrapping. With 3 entries, from 2 and spil
     * 4 give positions 2, 0, 1 with no repeats. A spil of 0 or less gives an empty list.
     */
    private ArrayList<I8HDeviceInfo> page(int from, int spil) {
        ArrayList<I8HDeviceInfo> list = new ArrayList<>();
        for (int i = 0; i < Math.min(spil, availableList.size()); i++) {
            list.add(getAt(from + i));
        }
        return list;
    }

    public void setInitOneIndex(I8HDeviceInfo info) {
        // Behaves exactly like changeOneIndex.
        changeOneIndex(info);
    }

    public void changeOneIndex(I8HDeviceInfo info) {
        int index = getDeviceIndex(info);
        // Moves playIndex to info's position; an unknown or null info leaves it unchanged.
        if (index >= 0) playIndex = index;
    }

    /**
     * The devices of a split of spil windows, starting at info.
     */
    public List<I8HDeviceInfo> getPlayList(I8HDeviceInfo info, int spil) {
        int index = getDeviceIndex(info);
        // An unknown info keeps the current playIndex, so the page starts where it was.
        if (index >= 0) playIndex = index;
        return page(playIndex, spil);
    }

    public List<I8HDeviceInfo> getOneToFourDeviceInfoList(int selectIndex, int spil) {
        // selectIndex is not used; the page always starts at playIndex.
        return page(playIndex, spil);
    }

    public I8HDeviceInfo getIndexDeviceInfo(int index) {
        // index is a window index relative to playIndex. With 4 entries, playIndex 3 and index 2
        // give position 1.
        return getAt(playIndex + index);
    }

    /**
     * Matches by key, so a copy with the same serial and channel counts as a repeat; a null info
     * never does.
     */
    public boolean checkIsRepeat(I8HDeviceInfo info, List<I8HDeviceInfo> list) {
        if (info == null) return false;
        for (I8HDeviceInfo item : list) {
            if (key(item).equals(key(info))) return true;
        }
        return false;
    }

    /**
     * True when window index would show another device than info.
     */
    public boolean isChangesrc(I8HDeviceInfo info, int index) {
        I8HDeviceInfo at = getIndexDeviceInfo(index);
        // False when either side is null.
        return info != null && at != null && !key(at).equals(key(info));
    }

    /**
     * The selected window's device moves to window 0.
     */
    public void fourToOneSpliChangIndex(int nowSelectIndex) {
        // For example, 6 entries, playIndex 4 and window 3 give (4 + 3) % 6 = 1. Math.max keeps an
        // empty list from dividing by zero.
        playIndex = ((playIndex + nowSelectIndex) % Math.max(1, availableList.size()));
    }

    public void fourToOneSpliChangIndexReset(int deviceIndex) {
        // A negative index, such as a failed lookup, is ignored.
        if (deviceIndex >= 0) playIndex = deviceIndex;
    }

    public ArrayList<I8HDeviceInfo> getNext(int index, int spil) {
        // Moves a full page forward, wrapping. With 6 entries, playIndex 4 and spil 4 give 2, so
        // the page is 2, 3, 4, 5. index is not used.
        playIndex = (playIndex + spil) % Math.max(1, availableList.size());
        return page(playIndex, spil);
    }

    public ArrayList<I8HDeviceInfo> getLast(int index, int spil) {
        int size = Math.max(1, availableList.size());
        // Moves a full page back, and the extra + size keeps the result non-negative. With 6
        // entries, playIndex 2 and spil 4 give (-2 % 6 + 6) % 6 = 4.
        playIndex = ((playIndex - spil) % size + size) % size;
        return page(playIndex, spil);
    }

    public ArrayList<I8HDeviceInfo> getNextOne(int selectIndex, I8HDeviceInfo info) {
        // selectIndex is not used by either one-step move.
        return one(info, 1);
    }

    public ArrayList<I8HDeviceInfo> getLastOne(int selectIndex, I8HDeviceInfo info) {
        return one(info, -1);
    }

    /**
     * Steps from info's own position rather than from playIndex, then moves playIndex there. The
     * list is empty when info is not found or fewer than two entries exist. With 3 entries, index
     * 0 and step -1 give 2.
     */
    private ArrayList<I8HDeviceInfo> one(I8HDeviceInfo info, int step) {
        ArrayList<I8HDeviceInfo> list = new ArrayList<>();
        int index = getDeviceIndex(info);
        if (index >= 0 && availableList.size() > 1) {
            int size = availableList.size();
            playIndex = ((index + step) % size + size) % size;
            list.add(availableList.get(playIndex));
        }
        return list;
    }

    /**
     * The window index of a window view id, 0 when it is none of them.
     */
    public int getSelectIndex(int viewId) {
        for (int i = 0; i < WINDOW_IDS.length; i++) {
            if (WINDOW_IDS[i] == viewId) return i;
        }
        // An unknown id falls back to window 0 rather than -1.
        return 0;
    }

    /**
     * The PTZ pad fits under the video only in portrait.
     */
    public Boolean calculatePtzShow(FragmentActivity activity) {
        // A null activity gives false, and so does any orientation other than portrait.
        return activity != null && activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    /**
     * Shows the direction arrow of a PTZ move (101 up, 102 down, 103 left, 104 right, 105 left-up,
     * 106 left-down, 107 right-up, 108 right-down) on the window; 100 hides them.
     */
    public void showImgTag(int type, I8HVideoPlayHelper helper) {
        // Nothing changes without a helper or its layout.
        if (helper == null || helper.getPlayLayout() == null) return;
        I8hPlayLayout layout = helper.getPlayLayout();
        // Each arrow is set by its own test, so for 101 to 108 exactly one arrow shows, and any
        // other value, not just 100, hides all eight.
        layout.showHideDirectionUp(type == 101);
        layout.showHideDirectionDown(type == 102);
        layout.showHideDirectionLeft(type == 103);
        layout.showHideDirectionRight(type == 104);
        layout.showHideDirectionLeftUp(type == 105);
        layout.showHideDirectionLeftDown(type == 106);
        layout.showHideDirectionRightUp(type == 107);
        layout.showHideDirectionRightDown(type == 108);
    }
}
