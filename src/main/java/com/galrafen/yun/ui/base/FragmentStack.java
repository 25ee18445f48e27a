package com.galrafen.yun.ui.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.galrafen.yun.R;

/**
 * The fragment stack that the base activity and the base fragments keep on a container id: the fragment added
 * last to a container is its top. Every change runs at once, so the next getFragment already sees it.
 */
final class FragmentStack {

    static final int ENTER_ANIM = R.anim.slide_right_in;
    static final int EXIT_ANIM = R.anim.slide_right_out;

    private FragmentStack() {
    }

    static boolean add(FragmentManager manager, Fragment fragment, int containerId, String tag, int enterAnim, int exitAnim) {
        if (manager == null || fragment == null || fragment.isAdded() || manager.isDestroyed()) {
            return false;
        }
        FragmentTransaction transaction = manager.beginTransaction();
        if (enterAnim != 0 || exitAnim != 0) {
            transaction.setCustomAnimations(enterAnim, exitAnim);
        }
        transaction.add(containerId, fragment, tag).commitNowAllowingStateLoss();
        return true;
    }

    static boolean replace(FragmentManager manager, Fragment fragment, int containerId, String tag, int enterAnim, int exitAnim) {
        if (manager == null || fragment == null || manager.isDestroyed()) {
            return false;
        }
        FragmentTransaction transaction = manager.beginTransaction();
        if (enterAnim != 0 || exitAnim != 0) {
            transaction.setCustomAnimations(enterAnim, exitAnim);
        }
        transaction.replace(containerId, fragment, tag).commitNowAllowingStateLoss();
        return true;
    }

    static boolean remove(FragmentManager manager, Fragment fragment, int enterAnim, int exitAnim) {
        if (manager == null || fragment == null || manager.isDestroyed() || fragment.getFragmentManager() != manager) {
            return false;
        }
        FragmentTransaction transaction = manager.beginTransaction();
        if (enterAnim != 0 || exitAnim != 0) {
            transaction.setCustomAnimations(enterAnim, exitAnim);
        }
        transaction.remove(fragment).commitNowAllowingStateLoss();
        return true;
    }

    static Fragment get(FragmentManager manager, int containerId) {
        return manager == null ? null : manager.findFragmentById(containerId);
    }

    static Fragment get(FragmentManager manager, String tag) {
        return manager == null ? null : manager.findFragmentByTag(tag);
    }

    /**
     * Pops the container until the fragment with this tag is on top (it stays). Returns false when that fragment is
     * not in the stack, and then removes nothing.
     */
    static boolean removeToTag(FragmentManager manager, int containerId, String tag) {
        Fragment target = get(manager, tag);
        if (target == null || target.getId() != containerId) {
            return false;
        }
        Fragment top = get(manager, containerId);
        while (top != null && top != target) {
            remove(manager, top, 0, 0);
            top = get(manager, containerId);
        }
        return top == target;
    }

    /**
     * Removes every fragment of the container.
     */
    static void removeAll(FragmentManager manager, int containerId) {
        Fragment top = get(manager, containerId);
        while (top != null && remove(manager, top, 0, 0)) {
            top = get(manager, containerId);
        }
    }
}
