package com.galrafen.yun.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.galrafen.yun.permissions.helper.PermissionHelper;

/**
 * Runtime permission checks and requests of PermissionsNewUtils.
 */
public class EasyPermissions {

    private EasyPermissions() {
    }

    public static boolean hasPermissions(@NonNull Context context, @NonNull String... perms) {
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Asks for the permissions, first with the rationale when the system says the user should be told why.
     */
    public static void requestPermissions(@NonNull Activity host, @NonNull String rationale, int requestCode, @NonNull String... perms) {
        if (hasPermissions(host, perms)) {
            // Already granted: the host hears so at once, as from the system.
            int[] grantResults = new int[perms.length];
            if (host instanceof ActivityCompat.OnRequestPermissionsResultCallback) {
                ((ActivityCompat.OnRequestPermissionsResultCallback) host).onRequestPermissionsResult(requestCode, perms, grantResults);
            }
            return;
        }
        PermissionHelper.newInstance(host).requestPermissions(rationale, host.getString(android.R.string.ok),
                host.getString(android.R.string.cancel), -1, requestCode, perms);
    }

    /**
     * A denied permission the system will no longer ask for ("don't ask again"): not granted and no rationale.
     */
    public static boolean permissionPermanentlyDenied(@NonNull Activity host, @NonNull String deniedPermission) {
        return !hasPermissions(host, deniedPermission) && !ActivityCompat.shouldShowRequestPermissionRationale(host, deniedPermission);
    }

    /**
     * True when one of the permissions was denied before (the system would show a rationale for it).
     */
    public static boolean somePermissionDenied(@NonNull Activity host, @NonNull String... perms) {
        for (String perm : perms) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(host, perm)) {
                return true;
            }
        }
        return false;
    }
}
