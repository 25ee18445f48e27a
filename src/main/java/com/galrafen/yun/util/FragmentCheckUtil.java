/*
 * Null-safe checks for whether a dialog fragment is currently showing and whether a fragment is
 * attached. Overloads cover the app's two base fragment classes and the AndroidX Fragment.
 */
package com.galrafen.yun.util;

import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;

import com.galrafen.yun.ui.base.BaseDialogFragment;
import com.galrafen.yun.ui.base.BaseFragment;

public class FragmentCheckUtil {

    /**
     * 判断dialogfragment dialog是否已显示
     *
     * @param baseDialogFragment
     * @return
     */
    public static boolean dialogFragmentIsShow(BaseDialogFragment baseDialogFragment) {
        // The short-circuit order matters: getDialog is tested for null before isShowing is called
        // on it. A fragment with a visible dialog still counts as not shown until it is added.
        return baseDialogFragment != null && baseDialogFragment.getDialog() != null
                && baseDialogFragment.getDialog().isShowing() && baseDialogFragment.isAdded();
    }

    /**
     * 判断dialogfragment dialog是否已显示
     *
     * @param baseDialogFragment
     * @return
     */
    public static boolean dialogFragmentIsShow(BaseDialogFragment baseDialogFragment, String tag, FragmentManager fragmentManager) {
        // The visible-dialog test is combined with a lookup of the non-empty tag in the given
        // manager. Both must hold, so a showing dialog registered under a different tag returns
        // false.
        return baseDialogFragment != null && baseDialogFragment.getDialog() != null
                && baseDialogFragment.getDialog().isShowing() && baseDialogFragment.isAdded() &&
                !TextUtils.isEmpty(tag) && fragmentManager != null && fragmentManager.findFragmentByTag(tag) != null;
    }

    /**
     * 判断fragment  是否已经add
     *
     * @param baseFragment
     * @return
     */
    public static boolean fragmentIsAdd(BaseFragment baseFragment) {
        return baseFragment != null && baseFragment.isAdded();
    }

    /**
     * 判断fragment  是否已经add
     *
     * @param baseFragment
     * @return
     */
    public static boolean fragmentIsAdd(com.galrafen.yun.ui.fragment2.BaseFragment baseFragment) {
        return baseFragment != null && baseFragment.isAdded();
    }

    /**
     * This overload accepts any AndroidX fragment; the two above are for the app's own base
     * classes.
     */
    public static boolean fragmentIsAdd(androidx.fragment.app.Fragment fragment) {
        return fragment != null && fragment.isAdded();
    }
}
