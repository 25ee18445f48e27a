/*
 * Turns arrays of Android permission names into error codes and user-facing texts, records
 * refusals and request times in shared preferences, and rewrites storage permission lists into the
 * media permissions used from Android 13 on, with thin pass-throughs to EasyPermissions. Nearly
 * every method first joins the array into one string with no separator and tests it with equals or
 * contains, so the first matching branch wins. A joined key only matches again when the same
 * permissions arrive in the same order. The refusal marker written by setRefusePermission is the
 * one permissionsNoRefuse reads back.
 */
package com.galrafen.yun.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.aliyun.alink.linksdk.alcs.jsengine.AliyunRequestHelper;
import com.galrafen.yun.R;
import com.galrafen.yun.other.SeeApplication;
import com.galrafen.yun.permissions.EasyPermissions;

import java.util.ArrayList;
import java.util.List;

public class PermissionsNewUtils {
    public final static int REQUEST_ALL_PERMISSION = 100;
    /**
     * Name of the preference store holding both the refusal markers and the request timestamps;
     * each entry in it is keyed by a prefix plus the joined permission names.
     */
    public final static String SHAREDPREFERENCES_LAST_REQUEST_TIME = "last_request_time";
    /**
     * Key prefix for refusal markers, giving keys such as "permission_refused_" followed by the
     * joined names.
     */
    public final static String PERMISSION_REFUSED = "permission_refused";
    public final static String PERMISSION_ACCESS_FINE_LOCATION = Manifest.permission.ACCESS_FINE_LOCATION;
    public final static String PERMISSION_ACCESS_COARSE_LOCATION = Manifest.permission.ACCESS_COARSE_LOCATION;
    public final static String PERMISSION_RECORD_AUDIO = Manifest.permission.RECORD_AUDIO;
    public final static String PERMISSION_WRITE_EXTERNAL_STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    public final static String PERMISSION_READ_EXTERNAL_STORAGE = Manifest.permission.READ_EXTERNAL_STORAGE;
    public final static String READ_MEDIA_IAMGES = Manifest.permission.READ_MEDIA_IMAGES;
    public final static String READ_MEDIA_VIDEO = Manifest.permission.READ_MEDIA_VIDEO;
    public final static String READ_MEDIA_AUDIO = Manifest.permission.READ_MEDIA_AUDIO;
    public final static String READ_MEDIA_VISUAL_USER_SELECTED = Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED;
    public final static String PERMISSION_BLUETOOTH_SCAN = Manifest.permission.BLUETOOTH_SCAN;
    public final static String PERMISSION_BLUETOOTH_CONNECT = Manifest.permission.BLUETOOTH_CONNECT;
    public final static String PERMISSION_BLUETOOTH = Manifest.permission.BLUETOOTH;
    public final static String PERMISSION_BLUETOOTH_ADMIN = Manifest.permission.BLUETOOTH_ADMIN;
    public final static String PERMISSION_CAMERA = Manifest.permission.CAMERA;
    public final static String PERMISSION_READ_PHONE_STATE = Manifest.permission.READ_PHONE_STATE;//读取手机状态权限
    public final static String PERMISSION_GET_ACCOUNTS = Manifest.permission.GET_ACCOUNTS;//获取手机账号
    public static final String PERMISSION_CALL_PHONE = Manifest.permission.CALL_PHONE;//拨打电话权限
    public static final String PERMISSION_SYSTEM_ALERT_WINDOW = Manifest.permission.SYSTEM_ALERT_WINDOW;//弹窗权限
    public final static String ACCESS_WIFI_STATE = Manifest.permission.ACCESS_WIFI_STATE;
    /**
     * Key prefix for the request timestamps written by setRequestTime.
     */
    public static final String SHAREDPREFERENCES_AUTHORITY = "Authority";
    public static final String PERMISSION_AUTHORITY = "permission_authority";//权限请求

    /**
     * 权限string变成错误码（APP公共）
     */
    public static int denyPermissionType(String[] permissions) {
        // Joining with no separator means camera matches only when the array is exactly the camera
        // permission alone, while the other groups match through contains anywhere in the joined
        // text.
        String permissionsStr = "";
        for (String permission : permissions) {
            permissionsStr += permission;
        }
        // Example trace: {CAMERA, RECORD_AUDIO} joined is not equal to CAMERA and has no storage
        // or phone-state entry, so it reaches the audio branch and returns 20613; an array with
        // none of the listed permissions returns -1.
        if (permissionsStr.equals(PERMISSION_CAMERA)) {
            return 20610;
        } else if (permissionsStr.contains(PERMISSION_WRITE_EXTERNAL_STORAGE) || permissionsStr.contains(PERMISSION_READ_EXTERNAL_STORAGE)) {
            return 20611;
        } else if (permissionsStr.contains(PERMISSION_READ_PHONE_STATE)) {
            return 20612;
        } else if (permissionsStr.contains(PERMISSION_RECORD_AUDIO)) {
            return 20613;
        } else if (permissionsStr.contains(PERMISSION_ACCESS_COARSE_LOCATION) || permissionsStr.contains(PERMISSION_ACCESS_FINE_LOCATION)) {
            return 20614;
        } else {
            return -1;
        }
    }

    /**
     * 缺失权限情况
     */
    public static String lackPermissions(String[] permissions) {
        String permissionsStr = "";
        for (String permission : permissions) {
            permissionsStr += permission;
        }
        // The default asks the user to enable permissions in system settings and is kept when no
        // branch matches, e.g. for a Bluetooth-only array; the branch order mirrors
        // denyPermissionType, so an array gets the text that matches its error code.
        String txt = AliyunRequestHelper.getString(R.string.turn_on_permissions_phone_system_settings);

        if (permissionsStr.equals(PERMISSION_CAMERA)) {
            txt = AliyunRequestHelper.getString(R.string.lack_camera_permissions_please_open_corresponding_permissions_phone_system_settings);
        } else if (permissionsStr.contains(PERMISSION_WRITE_EXTERNAL_STORAGE) || permissionsStr.contains(PERMISSION_READ_EXTERNAL_STORAGE)) {
            txt = AliyunRequestHelper.getString(R.string.lack_storage_permissions_please_open_corresponding_permissions_phone_system_settings);
        } else if (permissionsStr.contains(PERMISSION_READ_PHONE_STATE)) {
            txt = AliyunRequestHelper.getString(R.string.lack_phone_permissions_please_open_corresponding_permissions_phone_system_settings);
        } else if (permissionsStr.contains(PERMISSION_RECORD_AUDIO)) {
            txt = AliyunRequestHelper.getString(R.string.lack_microphone_permissions_please_open_corresponding_permissions_phone_system_settings);
        } else if (permissionsStr.contains(PERMISSION_ACCESS_COARSE_LOCATION) || permissionsStr.contains(PERMISSION_ACCESS_FINE_LOCATION)) {
            txt = AliyunRequestHelper.getString(R.string.lack_location_permissions_please_open_corresponding_permissions_phone_system_settings);
        }
        return txt;
    }


    public static String permissionDescription(String[] permissions) {
        String permissionsStr = "";
        for (String permission : permissions) {
            permissionsStr += permission;
        }
        // This default is read through the application resources, not AliyunRequestHelper.getString. Unlike the two
        // methods above, Bluetooth permissions also get their own text here.
        String description = SeeApplication.getMyApplication().getResources().getString(R.string.turn_on_permissions_phone_system_settings);

        if (permissionsStr.equals(PERMISSION_CAMERA)) {
            description = AliyunRequestHelper.getString(R.string.description_of_camera_permissions);
        } else if (permissionsStr.contains(PERMISSION_WRITE_EXTERNAL_STORAGE) || permissionsStr.contains(PERMISSION_READ_EXTERNAL_STORAGE) ) {
            description = AliyunRequestHelper.getString(R.string.description_of_file_read_and_write_permissions);
        } else if (permissionsStr.contains(PERMISSION_READ_PHONE_STATE)) {
            description = AliyunRequestHelper.getString(R.string.mobile_phone_status_permission_description);
        } else if (permissionsStr.contains(PERMISSION_RECORD_AUDIO)) {
            description = AliyunRequestHelper.getString(R.string.description_of_recording_permissions);
        } else if (permissionsStr.contains(PERMISSION_ACCESS_COARSE_LOCATION) || permissionsStr.contains(PERMISSION_ACCESS_FINE_LOCATION)) {
            description = AliyunRequestHelper.getString(R.string.description_of_location_information_permissions);
        } else if (permissionsStr.contains(PERMISSION_BLUETOOTH_SCAN) || permissionsStr.contains(PERMISSION_BLUETOOTH_CONNECT) || permissionsStr.contains(PERMISSION_BLUETOOTH) || permissionsStr.contains(PERMISSION_BLUETOOTH_ADMIN)) {
            description = AliyunRequestHelper.getString(R.string.description_of_bluetooth_information_permissions);
        }
        return description;
    }


    public static String permissionInstructions(String[] permissions) {
        String permissionsStr = "";
        for (String permission : permissions) {
            permissionsStr += permission;
        }

        // Base usage text; a matching branch prepends a permission-specific prefix read from the
        // resources context. Storage is tested before camera here, and audio matches only as the
        // sole entry, so {RECORD_AUDIO, CAMERA} keeps the plain base text.
        String description = AliyunRequestHelper.getString(R.string.permission_usage_instructions);
        if (permissionsStr.contains(PERMISSION_WRITE_EXTERNAL_STORAGE) || permissionsStr.contains(PERMISSION_READ_EXTERNAL_STORAGE)) {
            description = SeeApplication.getResourcesContext().getResources().getString(R.string.privacy_string_8) + description;
        } else if (permissionsStr.equals(PERMISSION_CAMERA)) {
            description = SeeApplication.getResourcesContext().getResources().getString(R.string.permission_camera) + description;
        } else if (permissionsStr.equals(PERMISSION_RECORD_AUDIO)) {
            description = SeeApplication.getResourcesContext().getResources().getString(R.string.permission_microphone) + description;
        } else if (permissionsStr.contains(PERMISSION_ACCESS_COARSE_LOCATION) || permissionsStr.contains(PERMISSION_ACCESS_FINE_LOCATION)) {
            description = SeeApplication.getResourcesContext().getResources().getString(R.string.privacy_string_6) + description;
        } else if (permissionsStr.contains(PERMISSION_BLUETOOTH_SCAN) || permissionsStr.contains(PERMISSION_BLUETOOTH_CONNECT) || permissionsStr.contains(PERMISSION_BLUETOOTH) || permissionsStr.contains(PERMISSION_BLUETOOTH_ADMIN)) {
            description = SeeApplication.getResourcesContext().getResources().getString(R.string.permission_bluetooth) + description;
        }
        return description;
    }

    //权限请求
    /**
     * 当前权限是否被禁止过
     */
    public static boolean permissionsNoRefuse(String... permissions) {
        // True means a refusal marker exists for this exact joined list; an empty list, or one
        // never passed to setRefusePermission, gives false.
        String permission = "";
        for (String str : permissions) {
            permission += str;
        }
        if (TextUtils.isEmpty(permission)) {
            return false;
        }
        // Any stored value above zero counts as refused; setRefusePermission writes 1.
        long requestTime = SharedPreferencesUtils.getSharedPreferencesDataLong(SHAREDPREFERENCES_LAST_REQUEST_TIME, PERMISSION_REFUSED + "_" + permission);
        if (requestTime > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 记录权限被禁止
     */
    public static void setRefusePermission(String[] permissions) {
        String permission = "";
        for (String str : permissions) {
            permission += str;
        }
        if (!TextUtils.isEmpty(permission)) {
            // Stores 1 as a flag rather than a time, under the same key permissionsNoRefuse reads;
            // the array order must match for that later lookup to find it.
            SharedPreferencesUtils.setSharedPreferencesDataLong(SHAREDPREFERENCES_LAST_REQUEST_TIME, PERMISSION_REFUSED + "_" + permission, 1);
        }
    }

    public static void setRequestTime(String... permissions) {
        // Timestamps are recorded only when the app language resolves to "CN"; otherwise the call
        // does nothing. The Authority prefix keeps these keys apart from the refusal markers.
        if (LanguageUtil.getLanguageToCN_EN().equals("CN")) {
            String permission = "";
            for (String str : permissions) {
                permission += str;
            }
            if (!TextUtils.isEmpty(permission)) {
                long currentTime = System.currentTimeMillis();
                SharedPreferencesUtils.setSharedPreferencesDataLong(SHAREDPREFERENCES_LAST_REQUEST_TIME, SHAREDPREFERENCES_AUTHORITY + "_" + permission, currentTime);
            }
        }
    }

    /**
     * Returns true as soon as one permission is not permanently denied according to
     * EasyPermissions, and false only when every one is, or when the array is empty.
     */
    public static boolean checkRequestRefusePermission(Activity context, String... permissions) {
        for (String permission : permissions) {
            if (!EasyPermissions.permissionPermanentlyDenied(context, permission)) {
                return true;
            }
        }
        return false;
    }

    /**
     * @return true 安卓13需要添加，false 安卓13不需要添加
     */
    public static boolean checkWhetherReplaceReadPermission(String... permissions) {
        // True only on API 33 (TIRAMISU) or later and only when READ_EXTERNAL_STORAGE itself is in
        // the list; WRITE_EXTERNAL_STORAGE alone gives false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            for (String permission : permissions) {
                if (PERMISSION_READ_EXTERNAL_STORAGE.equals(permission)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean hasPermissions(Context context, String... perms) {
        return EasyPermissions.hasPermissions(context, perms);
    }

    public static boolean permissionsPermanentlyDenied(Activity context, String... perms) {
        return EasyPermissions.somePermissionDenied(context, perms);
    }

    public static String[] readPermissionAdaptationAndroid13(String... permissions) {
        // Drops both storage permissions and always appends the three media permissions, whether
        // or not storage was requested and without removing duplicates, e.g. {CAMERA,
        // READ_EXTERNAL_STORAGE} becomes {CAMERA, READ_MEDIA_AUDIO, READ_MEDIA_IMAGES,
        // READ_MEDIA_VIDEO}.
        List<String> filterList = new ArrayList<>();
        for (String permission : permissions) {
            if (!PERMISSION_READ_EXTERNAL_STORAGE.equals(permission) && !PERMISSION_WRITE_EXTERNAL_STORAGE.equals(permission)) {
                filterList.add(permission);
            }
        }

        filterList.add(READ_MEDIA_AUDIO);
        filterList.add(READ_MEDIA_IAMGES);
        filterList.add(READ_MEDIA_VIDEO);

        return filterList.toArray(new String[filterList.size()]);
    }

    //安卓14的权限适配
    public static String[] readPermissionAdaptationAndroid14(String[] permissions) {
        // Same filtering as the Android 13 variant, with READ_MEDIA_VISUAL_USER_SELECTED added
        // ahead of the three media permissions; no SDK check is made here, so the caller chooses
        // which variant applies.
        List<String> filterList = new ArrayList<>();
        for (String permission : permissions) {
            if (!PERMISSION_READ_EXTERNAL_STORAGE.equals(permission) && !PERMISSION_WRITE_EXTERNAL_STORAGE.equals(permission)) {
                filterList.add(permission);
            }
        }

        filterList.add(READ_MEDIA_VISUAL_USER_SELECTED);
        filterList.add(READ_MEDIA_AUDIO);
        filterList.add(READ_MEDIA_IAMGES);
        filterList.add(READ_MEDIA_VIDEO);

        return filterList.toArray(new String[filterList.size()]);
    }

    public static void requestPermissions(Activity activity, String rationale, int requestCode, String... perms) {
        EasyPermissions.requestPermissions(activity, rationale, requestCode, perms);
    }
}
