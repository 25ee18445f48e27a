/*
 * Gates device actions on the permission data attached to an I8HDeviceInfo, showing a toast and
 * returning false whenever access is not confirmed. Each check reads the device's permission bean.
 * Disk, intercom, reset and set are single flags, while PTZ, playback and preview are per-channel
 * lists indexed by channel number minus one. When the bean is still absent, most checks ask
 * IPDirectConnectionController to fetch the user's permissions and show a fetching toast, so a
 * later call can succeed once the bean is set. creatAdminPermission builds a bean with every
 * capability granted, and getChannelIndex maps a channel number to its position in a channel list.
 */
package com.i8h.ipconnection.util;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.i8h.ipconnection.bean.I8HDeviceInfo;
import com.i8h.ipconnection.bean.I8HDevicePermissionBean;
import com.i8h.ipconnection.controller.IPDirectConnectionController;
import com.galrafen.yun.R;
import com.galrafen.yun.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class I8HPermissionUtils {

    private static final String TAG = "I8HPermissionUtils";

    /**
     * 是否有硬盘权限
     */
    public static boolean checkPermissionHasDisk(I8HDeviceInfo device) {
        // A null device returns false silently, with no toast and no fetch. A missing bean starts
        // a permission request and shows the fetching toast instead of a denial toast.
        if (device != null) {
            if (device.getPermissionBean() != null) {
                if (device.getPermissionBean().getDiskPermission()) {
                    return true;
                } else {
                    showToast(R.string.no_permission, ToastUtils.getToastUtils(), AApplication.getInstance());
                }
            } else {
                IPDirectConnectionController.getInstance().getUserPermission(device);
                showToast(R.string.get_permission, ToastUtils.getToastUtils(), AApplication.getInstance());
            }
        }
        return false;
    }

    /**
     * 是否有对讲权限
     */
    public static boolean checkPermissionHasIntercom(I8HDeviceInfo device) {
        // Has the same three outcomes as the disk check: granted, denied with the intercom
        // message, or a fetch requested.
        if (device != null) {
            if (device.getPermissionBean() != null) {
                if (device.getPermissionBean().getIntercomPermission()) {
                    return true;
                } else {
                    showToast(R.string.no_intercom_permission, ToastUtils.getToastUtils(), AApplication.getInstance());
                }
            } else {
                IPDirectConnectionController.getInstance().getUserPermission(device);
                showToast(R.string.get_permission, ToastUtils.getToastUtils(), AApplication.getInstance());
            }
        }
        return false;
    }

    /**
     * 是否有云台权限
     */
    public static boolean checkPermissionHasPTZ(I8HDeviceInfo device, int chanNo) {
        // Denies silently by default. The fetching toast still appears when the bean is missing,
        // because that branch ignores showTips.
        return checkPermissionHasPTZ(device, chanNo, false);
    }

    /**
     * chanNo is 1-based, so channel 3 reads list index 2, and a list of size 3 is long enough
     * because the test is size >= chanNo. A chanNo of -1 means no channel and is always denied.
     */
    public static boolean checkPermissionHasPTZ(I8HDeviceInfo device, int chanNo, boolean showTips) {
        if (device != null) {
            // With chanNo -1 and no bean, this test fails and the next branch denies without
            // requesting permissions, so -1 takes precedence over the missing bean.
            if (device.getPermissionBean() != null && chanNo != -1) {
                if (device.getPermissionBean().getPtzPermission().size() >= chanNo) {
                    if (device.getPermissionBean().getPtzPermission().get(chanNo - 1)) {
                        return true;
                    }
                }
                // Reached both when the list is too short and when the channel's flag is false.
                if (showTips)
                    showToast(R.string.no_ptz_permission, ToastUtils.getToastUtils(), AApplication.getInstance());
            } else if (chanNo == -1) {
                if (showTips)
                    showToast(R.string.no_ptz_permission, ToastUtils.getToastUtils(), AApplication.getInstance());
            } else {
                IPDirectConnectionController.getInstance().getUserPermission(device);
                showToast(R.string.get_permission, ToastUtils.getToastUtils(), AApplication.getInstance());
            }
        }
        return false;
    }

    /**
     * 是否有回放权限
     */
    public static boolean checkPermissionHasPlayback(I8HDeviceInfo device, int chanNo) {
        if (device != null) {
            if (device.getPermissionBean() != null && chanNo != -1) {
                // Unlike the PTZ check, playback always shows the denial toast and has no showTips
                // option.
                if (chanNo >= 0 && device.getPermissionBean().getPlaybackPermission().size() >= chanNo) {
                    if (device.getPermissionBean().getPlaybackPermission().get(chanNo - 1)) {
                        return true;
                    }
                }
                showToast(R.string.no_playback_permission, ToastUtils.getToastUtils(), AApplication.getInstance());
            } else if (chanNo == -1) {
                showToast(R.string.no_playback_permission, ToastUtils.getToastUtils(), AApplication.getInstance());
            } else {
                IPDirectConnectionController.getInstance().getUserPermission(device);
                showToast(R.string.get_permission, ToastUtils.getToastUtils(), AApplication.getInstance());
            }
        }
        return false;
    }

    /**
     * 是否有预览权限
     */
    public static boolean checkPermissionHasPreview(I8HDeviceInfo device) {
        // Shows the denial toast by default.
        return checkPermissionHasPreview(device, true);
    }

    /**
     * 是否有重置权限
     */
    public static boolean checkPermissionHasReset(I8HDeviceInfo device) {
        if (device != null) {
            if (device.getPermissionBean() != null) {
                if (device.getPermissionBean().getResetPermission()) {
                    return true;
                }
                // Shows the denial toast only; the request path below runs only when no bean
                // exists.
                showToast(R.string.no_reset_permission, ToastUtils.getToastUtils(), AApplication.getInstance());
            } else {
                IPDirectConnectionController.getInstance().getUserPermission(device);
                showToast(R.string.get_permission, ToastUtils.getToastUtils(), AApplication.getInstance());
            }
        }
        return false;
    }

    /**
     * 是否有设置权限
     */
    public static boolean checkPermissionHasSet(I8HDeviceInfo device) {
        if (device != null) {
            if (device.getPermissionBean() != null) {
                if (device.getPermissionBean().getSetPermission()) {
                    return true;
                }
                showToast(R.string.no_set_permission, ToastUtils.getToastUtils(), AApplication.getInstance());
            } else {
                IPDirectConnectionController.getInstance().getUserPermission(device);
                showToast(R.string.get_permission, ToastUtils.getToastUtils(), AApplication.getInstance());
            }
        }
        return false;
    }

    /**
     * 是否正常
     */
    public static boolean checkPermissionIsOk(I8HDeviceInfo device) {
        // Reads the device's permission state rather than the bean, and device must not be null
        // because it is dereferenced without a guard. While a fetch is running (GETING_PERMISSION)
        // it only tells the user to wait, which avoids a second request; only NONE_PERMISSION
        // starts one. Any other non-OK state returns false with no toast.
        if (device.getPermissionType() == I8HDeviceInfo.I8HPermissionType.OK_PERMISSION) {
            return true;
        }
        if (device.getPermissionType() == I8HDeviceInfo.I8HPermissionType.GETING_PERMISSION) {
            showToast(R.string.getting_permission, ToastUtils.getToastUtils(), AApplication.getInstance());
        } else if (device.getPermissionType() == I8HDeviceInfo.I8HPermissionType.NONE_PERMISSION) {
            IPDirectConnectionController.getInstance().getUserPermission(device);
            showToast(R.string.get_permission, ToastUtils.getToastUtils(), AApplication.getInstance());
        }
        return false;
    }

    /**
     * 是否有预览权限
     */
    public static boolean checkPermissionHasPreview(I8HDeviceInfo device, int chanNo) {
        // Unlike the other checks, a null device here shows the preview denial toast.
        if (device == null) {
            showToast(R.string.no_preview_permission, ToastUtils.getToastUtils(), AApplication.getInstance());
            return false;
        }

        boolean isAuthSuccess = false;
        if (device.getPermissionBean() != null) {
            if (chanNo == -1) {
                // chanNo -1 falls back to the first channel's flag; an empty list leaves access
                // denied.
                if (device.getPermissionBean().getPreviewPermission().size() != 0) {
                    isAuthSuccess = device.getPermissionBean().getPreviewPermission().get(0);
                }
            } else {
                // Channel 2 reads index 1, and a list of size 1 leaves isAuthSuccess false.
                if (device.getPermissionBean().getPreviewPermission().size() >= chanNo) {
                    isAuthSuccess = device.getPermissionBean().getPreviewPermission().get(chanNo - 1);
                }
            }
        } else {
            IPDirectConnectionController.getInstance().getUserPermission(device);
            showToast(R.string.get_permission, ToastUtils.getToastUtils(), AApplication.getInstance());
            return false;
        }

        // One toast covers both a list that is too short and a false flag.
        if (!isAuthSuccess) {
            showToast(R.string.no_preview_permission, ToastUtils.getToastUtils(), AApplication.getInstance());
        }

        return isAuthSuccess;
    }

    /**
     * 是否有预览权限
     */
    public static boolean checkPermissionHasPreview(I8HDeviceInfo device, boolean showTips) {
        // Takes the channel from the device itself rather than from a parameter, and -1 again
        // means the first channel.
        if (device == null) {
            return false;
        }
        if (device.getPermissionBean() != null) {
            if (device.getChannelNO() == -1 && device.getPermissionBean().getPreviewPermission().size() != 0
                    && device.getPermissionBean().getPreviewPermission().get(0)) {
                return true;
            } else if (device.getChannelNO() != -1 && device.getPermissionBean().getPreviewPermission().size() >= device.getChannelNO()
                    && device.getPermissionBean().getPreviewPermission().get(device.getChannelNO() - 1)) {
                return true;
            }
            if (showTips)
                showToast(R.string.no_preview_permission, ToastUtils.getToastUtils(), AApplication.getInstance());
        } else {
            // Without a bean it requests permissions only in the NONE_PERMISSION state, so a fetch
            // that is already running is not repeated. Any other state returns false with no
            // toast.
            if (device.getPermissionType() == I8HDeviceInfo.I8HPermissionType.NONE_PERMISSION) {
                IPDirectConnectionController.getInstance().getUserPermission(device);
                showToast(R.string.get_permission, ToastUtils.getToastUtils(), AApplication.getInstance());
            }
        }
        return false;
    }


    /**
     * Grants every capability. It adds one true PTZ, preview and playback entry per channel and
     * appends the channel numbers 1 to chanNum to the device's channel list, creating the list if
     * absent. For chanNum 3, each list holds three trues and the channel list gains 1, 2, 3. The
     * channel list is appended to, not replaced, so a second call on the same device adds the
     * numbers again. A chanNum of 0 leaves the per-channel lists empty, so those checks deny.
     */
    public static void creatAdminPermission(I8HDeviceInfo deviceInfo) {
        if (deviceInfo != null) {
            I8HDevicePermissionBean permissionBean = new I8HDevicePermissionBean();

            permissionBean.setDiskPermission(true);
            permissionBean.setIntercomPermission(true);
            permissionBean.setSetPermission(true);
            permissionBean.setResetPermission(true);

            for (int i = 0; i < deviceInfo.getChanNum(); i++) {
                permissionBean.getPtzPermission().add(true);
                permissionBean.getPreviewPermission().add(true);
                permissionBean.getPlaybackPermission().add(true);
                if (deviceInfo.getChannelList() == null) {
                    deviceInfo.setChannelList(new ArrayList<>());
                }
                deviceInfo.getChannelList().add(i + 1);
            }

            // Setting OK_PERMISSION makes checkPermissionIsOk pass for this device.
            deviceInfo.setPermissionType(I8HDeviceInfo.I8HPermissionType.OK_PERMISSION);
            deviceInfo.setPermissionBean(permissionBean);
        }
    }

    /**
     * Returns the 0-based position of chanNo in the list, or -1 when it is absent or the list is
     * null. With duplicates, the first match wins. For the list [1, 2, 5] and chanNo 5, the result
     * is 2.
     */
    public static int getChannelIndex(List<Integer> channelNoList, int chanNo) {
        int retChanNo = -1;
        if (channelNoList != null) {
            for (int i = 0; i < channelNoList.size(); i++) {
                if (channelNoList.get(i) == chanNo)
                    return i;
            }
        }
        return retChanNo;
    }

    /**
     * 显示提示文字
     */
    private static void showToast(int resId, ToastUtils toastUtils, AApplication application) {
        // Resolves the message text through the application, so callers need only pass a resource
        // id.
        toastUtils.showToast(application, application.getString(resId));
    }
}
