/*
 * Base of the page fragments. onCreateView inflates the layout as a data binding tied to this
 * fragment's lifecycle, onViewCreated then runs the subclass's init, and onDestroyView unbinds.
 * The remaining methods manage child pages in this fragment's child FragmentManager. Each change
 * is committed at once with commitNowAllowingStateLoss, so the next lookup already sees it. The
 * remove helpers act only on fragments that belong to that same manager.
 */
package com.galrafen.yun.ui.fragment2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.galrafen.yun.R;
import com.galrafen.yun.ui.base.BaseClickFragment;

/**
 * Base of the data-binding fragments: inflates getLayoutId() through DataBindingUtil, hands the binding out with
 * getViewDataBinding() and calls init(); clicks as in BaseClickFragment. Child fragments are stacked on container ids of this fragment's view.
 */
public abstract class BaseFragment<B extends ViewDataBinding> extends BaseClickFragment {

    /**
     * Default slide animations, used by the add, replace and remove helpers that take no animation
     * ids.
     */
    private static final int ENTER_ANIM = R.anim.slide_right_in;
    private static final int EXIT_ANIM = R.anim.slide_right_out;

    /**
     * Null when the layout is not a data-binding layout; the view is then inflated plainly and
     * getViewDataBinding returns null.
     */
    private B mViewDataBinding;

    public abstract void init();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mViewDataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        View view;
        if (mViewDataBinding != null) {
            // Lets binding expressions observe LiveData for as long as this fragment is alive.
            mViewDataBinding.setLifecycleOwner(this);
            view = mViewDataBinding.getRoot();
        } else {
            view = inflater.inflate(getLayoutId(), container, false);
        }
        // Touches on the empty parts of this page do not fall through to the page below it.
        view.setClickable(true);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // init runs only once the view exists, so subclasses can use the binding's views there.
        init();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mViewDataBinding != null) {
            mViewDataBinding.unbind();
        }
    }

    public B getViewDataBinding() {
        return mViewDataBinding;
    }

    /**
     * Lets the user move the seek bar or not.
     */
    public void setSeekBarTouch(SeekBar seekBar, boolean enable) {
        seekBar.setEnabled(enable);
    }

    // ---- child fragment stack: the fragment added last to a container is its top -------------------------------

    public boolean addFragment(Fragment fragment, int layoutId, String fragmentTag) {
        return addFragment(fragment, layoutId, fragmentTag, ENTER_ANIM, EXIT_ANIM);
    }

    public boolean addFragment(Fragment fragment, int layoutId, String fragmentTag, int enterAnim, int exitAnim) {
        // Refuses a null fragment, one already added anywhere, or any add while this fragment is
        // not attached; the caller gets false.
        if (fragment == null || fragment.isAdded() || !isAdded()) {
            return false;
        }
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // Animation ids 0 and 0 mean no animation, which is how addNoAnimFragment adds.
        if (enterAnim != 0 || exitAnim != 0) {
            transaction.setCustomAnimations(enterAnim, exitAnim);
        }
        // add stacks the page on top of what the container already holds instead of replacing it.
        transaction.add(layoutId, fragment, fragmentTag).commitNowAllowingStateLoss();
        return true;
    }

    public boolean replaceFragment(Fragment fragment, int layoutId, String fragmentTag, int enterAnim, int exitAnim) {
        // Unlike addFragment, this does not check whether the page is already added. replace takes
        // every page out of the container before adding this one.
        if (fragment == null || !isAdded()) {
            return false;
        }
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (enterAnim != 0 || exitAnim != 0) {
            transaction.setCustomAnimations(enterAnim, exitAnim);
        }
        transaction.replace(layoutId, fragment, fragmentTag).commitNowAllowingStateLoss();
        return true;
    }

    /**
     * Empties the container.
     */
    public void removeListFragment(int layoutId) {
        // Pops from the top until the container is empty. Each removal commits at once, so the
        // next lookup returns the new top. The loop stops early if a removal is refused.
        Fragment top = getFragment(layoutId);
        while (top != null && removeNoAnimFragment(top)) {
            top = getFragment(layoutId);
        }
    }

    /**
     * Pops the container down to the fragment with this tag, that one included; nothing when it is not there.
     */
    public void removeListFragment(String fragmentTag, int layoutId) {
        Fragment target = getFragment(fragmentTag);
        // The tag must name a page in this container, since a fragment's id is the id of the
        // container it sits in.
        if (target == null || target.getId() != layoutId) {
            return;
        }
        Fragment top = getFragment(layoutId);
        // Removes the top page and stops once the page just removed was the target. With A, B, C
        // stacked and B the target, C and then B are removed, and A stays.
        while (top != null && removeNoAnimFragment(top) && top != target) {
            top = getFragment(layoutId);
        }
    }

    public boolean addNoAnimFragment(Fragment fragment, int layoutId, String fragmentTag) {
        return addFragment(fragment, layoutId, fragmentTag, 0, 0);
    }

    public boolean replaceFragment(Fragment fragment, int layoutId, String fragmentTag) {
        if (fragment == null || !isAdded()) {
            return false;
        }
        getChildFragmentManager().beginTransaction().setCustomAnimations(ENTER_ANIM, EXIT_ANIM)
                .replace(layoutId, fragment, fragmentTag).commitNowAllowingStateLoss();
        return true;
    }

    public Fragment getFragment(int layoutId) {
        // getChildFragmentManager throws while this fragment is not attached, so both lookups
        // return null instead.
        return isAdded() ? getChildFragmentManager().findFragmentById(layoutId) : null;
    }

    public Fragment getFragment(String fragmentTag) {
        return isAdded() ? getChildFragmentManager().findFragmentByTag(fragmentTag) : null;
    }

    public boolean removeFragment(Fragment fragment) {
        return removeFragment(fragment, ENTER_ANIM, EXIT_ANIM);
    }

    public boolean removeFragment(Fragment fragment, int enterAnim, int exitAnim) {
        if (fragment == null || !isAdded()) {
            return false;
        }
        FragmentManager manager = getChildFragmentManager();
        // Removes only pages of this fragment's own child manager; a page held by another manager,
        // or by none, gives false.
        if (fragment.getFragmentManager() != manager) {
            return false;
        }
        FragmentTransaction transaction = manager.beginTransaction();
        if (enterAnim != 0 || exitAnim != 0) {
            transaction.setCustomAnimations(enterAnim, exitAnim);
        }
        transaction.remove(fragment).commitNowAllowingStateLoss();
        return true;
    }

    public boolean removeFragment(int layoutId) {
        return removeFragment(getFragment(layoutId));
    }

    public boolean removeFragment(String fragmentTag) {
        return removeFragment(getFragment(fragmentTag));
    }

    public boolean removeNoAnimFragment(Fragment fragment) {
        return removeFragment(fragment, 0, 0);
    }

    public boolean removeNoAnimFragment(int layoutId) {
        return removeNoAnimFragment(getFragment(layoutId));
    }

    public boolean removeNoAnimFragment(String fragmentTag) {
        return removeNoAnimFragment(getFragment(fragmentTag));
    }
}
