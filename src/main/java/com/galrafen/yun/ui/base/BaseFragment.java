package com.galrafen.yun.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.galrafen.yun.view.TitleView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the ButterKnife fragments (clicks: BaseClickFragment): inflates getLayoutId(), binds the @BindView fields, then calls initCreat().
 * Child fragments are stacked on container ids of this fragment's view.
 *
 * @param <T> type of the parent fragment that getMyParentFragment() hands out
 */
public abstract class BaseFragment<T> extends BaseClickFragment implements TitleView.titleClick,
        com.galrafen.yun.controller.LiveDataBusController.LiveDataBusCallBack {

    private Unbinder mUnbinder;

    public abstract void initCreat();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view is cleared of touches falling through to the fragment below it.
        view.setClickable(true);
        initCreat();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    /**
     * Left (back) button of the title bar.
     */
    @Override
    public void leftClick() {
    }

    /**
     * Title text of the title bar.
     */
    @Override
    public void centerTvClick() {
    }

    /**
     * Right button of the title bar.
     */
    @Override
    public void rigthClick() {
    }

    /**
     * Lets the top child fragment take the title's back: it handles Back itself, or it is closed.
     *
     * @return false when there is no child fragment, so the caller goes back itself
     */
    public boolean flagLeftClick() {
        if (!isAdded()) {
            return false;
        }
        FragmentManager manager = getChildFragmentManager();
        java.util.List<Fragment> fragments = manager.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment top = fragments.get(i);
            if (top == null || !top.isAdded()) {
                continue;
            }
            if (top instanceof BaseFragment && ((BaseFragment<?>) top).onBackPressed()) {
                return true;
            }
            if (top instanceof com.galrafen.yun.ui.fragment2.BaseFragment
                    && ((com.galrafen.yun.ui.fragment2.BaseFragment<?>) top).onBackPressed()) {
                return true;
            }
            FragmentStack.remove(manager, top, 0, 0);
            return true;
        }
        return false;
    }

    public FragmentManager getChildManager() {
        return getChildFragmentManager();
    }

    @SuppressWarnings("unchecked")
    public T getMyParentFragment() {
        return (T) getParentFragment();
    }

    // ---- child fragment stack --------------------------------------------------------------------------------

    public boolean addFragment(Fragment fragment, int layoutId, String fragmentTag) {
        return FragmentStack.add(getChildFragmentManager(), fragment, layoutId, fragmentTag, FragmentStack.ENTER_ANIM, FragmentStack.EXIT_ANIM);
    }

    public boolean addFragment(Fragment fragment, int layoutId, String fragmentTag, int enterAnim, int exitAnim) {
        return FragmentStack.add(getChildFragmentManager(), fragment, layoutId, fragmentTag, enterAnim, exitAnim);
    }

    public boolean addNoAnimFragment(Fragment fragment, int layoutId, String fragmentTag) {
        return FragmentStack.add(getChildFragmentManager(), fragment, layoutId, fragmentTag, 0, 0);
    }

    public boolean replaceFragment(Fragment fragment, int layoutId, String fragmentTag) {
        return FragmentStack.replace(getChildFragmentManager(), fragment, layoutId, fragmentTag, FragmentStack.ENTER_ANIM, FragmentStack.EXIT_ANIM);
    }

    public Fragment getFragment(int layoutId) {
        return isAdded() ? FragmentStack.get(getChildFragmentManager(), layoutId) : null;
    }

    public Fragment getFragment(String fragmentTag) {
        return isAdded() ? FragmentStack.get(getChildFragmentManager(), fragmentTag) : null;
    }

    public boolean removeFragment(Fragment fragment) {
        return FragmentStack.remove(getChildFragmentManager(), fragment, FragmentStack.ENTER_ANIM, FragmentStack.EXIT_ANIM);
    }

    public boolean removeFragment(Fragment fragment, int enterAnim, int exitAnim) {
        return FragmentStack.remove(getChildFragmentManager(), fragment, enterAnim, exitAnim);
    }

    public boolean removeFragment(int layoutId) {
        return removeFragment(getFragment(layoutId));
    }

    public boolean removeFragment(String fragmentTag) {
        return removeFragment(getFragment(fragmentTag));
    }

    public boolean removeNoAnimFragment(Fragment fragment) {
        return FragmentStack.remove(getChildFragmentManager(), fragment, 0, 0);
    }

    public boolean removeNoAnimFragment(int layoutId) {
        return removeNoAnimFragment(getFragment(layoutId));
    }
}
