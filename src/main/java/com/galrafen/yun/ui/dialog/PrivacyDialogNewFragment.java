package com.galrafen.yun.ui.dialog;

/**
 * The first-run consent shown by builds that are not for Google Play; it asks and acts as PrivacyDialogFragment.
 */
public class PrivacyDialogNewFragment extends PrivacyDialogFragment {
}
