/*
 * Builds the rationale dialog from arguments that newInstance stores in a Bundle, so they survive
 * the fragment being recreated. onCreateDialog reads them back into an AlertDialog that back
 * presses and outside taps can't dismiss. The positive button sends the request through the parent
 * fragment when there is one, and through the activity otherwise.
 */
package com.galrafen.yun.permissions;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Explains why permissions are needed; the positive button asks the system for them (the answer comes to the
 * host's onRequestPermissionsResult with the request code), the negative one closes it.
 */
public class RationaleDialogFragmentCompat extends AppCompatDialogFragment {

    /**
     * These are the Bundle keys. newInstance writes them and onCreateDialog reads them, so both
     * must use the same names.
     */
    private static final String KEY_RATIONALE = "rationale";
    private static final String KEY_POSITIVE = "positiveButton";
    private static final String KEY_NEGATIVE = "negativeButton";
    private static final String KEY_THEME = "theme";
    private static final String KEY_REQUEST_CODE = "requestCode";
    private static final String KEY_PERMISSIONS = "permissions";

    public static RationaleDialogFragmentCompat newInstance(@NonNull String rationale, @NonNull String positiveButton,
                                                            @NonNull String negativeButton, @StyleRes int theme,
                                                            int requestCode, @NonNull String[] permissions) {
        RationaleDialogFragmentCompat fragment = new RationaleDialogFragmentCompat();
        Bundle args = new Bundle();
        args.putString(KEY_RATIONALE, rationale);
        args.putString(KEY_POSITIVE, positiveButton);
        args.putString(KEY_NEGATIVE, negativeButton);
        // A theme of 0 or less means the default dialog theme; EasyPermissions passes -1 through
        // PermissionHelper.
        args.putInt(KEY_THEME, theme);
        args.putInt(KEY_REQUEST_CODE, requestCode);
        args.putStringArray(KEY_PERMISSIONS, permissions);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Shows the dialog even after the host's state was saved.
     */
    public void showAllowingStateLoss(FragmentManager manager, String tag) {
        // After onSaveInstanceState a plain show would throw IllegalStateException. Committing
        // with state loss allowed still adds the dialog, though it won't be restored with the
        // saved state.
        if (manager.isStateSaved()) {
            manager.beginTransaction().add(this, tag).commitAllowingStateLoss();
        } else {
            show(manager, tag);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Both the fragment and the dialog are made non-cancelable, so only the two buttons close
        // it.
        setCancelable(false);
        final Bundle args = requireArguments();
        int theme = args.getInt(KEY_THEME);
        AlertDialog.Builder builder = theme > 0 ? new AlertDialog.Builder(requireContext(), theme) : new AlertDialog.Builder(requireContext());
        return builder.setCancelable(false)
                .setMessage(args.getString(KEY_RATIONALE))
                .setPositiveButton(args.getString(KEY_POSITIVE), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String[] permissions = args.getStringArray(KEY_PERMISSIONS);
                        int requestCode = args.getInt(KEY_REQUEST_CODE);
                        // A nested dialog sends the request from its parent fragment, so the
                        // answer reaches that fragment's onRequestPermissionsResult rather than
                        // the activity's.
                        Fragment parent = getParentFragment();
                        if (parent != null) {
                            parent.requestPermissions(permissions, requestCode);
                        } else {
                            androidx.core.app.ActivityCompat.requestPermissions(requireActivity(), permissions, requestCode);
                        }
                    }
                })
                .setNegativeButton(args.getString(KEY_NEGATIVE), null)
                .create();
    }
}
