/*
 * Wraps a host and casts it to Activity for the system calls. requestPermissions checks each
 * permission for a needed rationale, shows the subclass's dialog only when the host is a
 * FragmentActivity, and asks directly otherwise. newInstance supplies the subclass that reaches
 * the support fragment manager.
 */
package com.galrafen.yun.permissions.helper;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * Asks for runtime permissions on behalf of a host (an activity): straight away, or after a rationale dialog when
 * the system says one should be shown.
 */
public abstract class PermissionHelper<T> {

    private final T mHost;

    public PermissionHelper(@NonNull T host) {
        mHost = host;
    }

    /**
     * The helper of an activity; a FragmentActivity shows its rationale as a RationaleDialogFragmentCompat.
     */
    @NonNull
    public static PermissionHelper<? extends Activity> newInstance(final Activity host) {
        return new BaseSupportPermissionsHelper<Activity>(host) {
            @Override
            public FragmentManager getSupportFragmentManager() {
                // The cast holds only for FragmentActivity hosts, which is why requestPermissions
                // checks for that type before taking the rationale path.
                return ((FragmentActivity) getHost()).getSupportFragmentManager();
            }
        };
    }

    @NonNull
    public T getHost() {
        return mHost;
    }

    public void requestPermissions(@NonNull String rationale, @NonNull String positiveButton, @NonNull String negativeButton,
                                   @StyleRes int theme, int requestCode, @NonNull String... perms) {
        // For example, with CAMERA denied once the system wants a rationale, so a FragmentActivity
        // shows the dialog, while a plain Activity is asked directly with no explanation.
        if (shouldShowRationale(perms) && getHost() instanceof FragmentActivity) {
            showRequestPermissionRationale(rationale, positiveButton, negativeButton, theme, requestCode, perms);
        } else {
            directRequestPermissions(requestCode, perms);
        }
    }

    private boolean shouldShowRationale(@NonNull String... perms) {
        for (String perm : perms) {
            // One permission needing a rationale is enough to show it for the whole set.
            if (shouldShowRequestPermissionRationale(perm)) {
                return true;
            }
        }
        return false;
    }

    public void directRequestPermissions(int requestCode, @NonNull String... perms) {
        // The result reaches the host's onRequestPermissionsResult with requestCode.
        ActivityCompat.requestPermissions((Activity) getHost(), perms, requestCode);
    }

    public boolean shouldShowRequestPermissionRationale(@NonNull String perm) {
        return ActivityCompat.shouldShowRequestPermissionRationale((Activity) getHost(), perm);
    }

    public abstract void showRequestPermissionRationale(@NonNull String rationale, @NonNull String positiveButton,
                                                        @NonNull String negativeButton, @StyleRes int theme,
                                                        int requestCode, @NonNull String... perms);
}
