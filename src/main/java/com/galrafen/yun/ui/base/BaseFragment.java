package com.galrafen.yun.ui.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.galrafen.yun.R;
import com.galrafen.yun.view.TitleView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the ButterKnife fragments: inflates getLayoutId(), binds the @BindView fields, then calls initCreat().
 * Clicks go through onClick to onSingleClick, or to onFastClick when they come too soon after the last one.
 * Child fragments are stacked on container ids of this fragment's view.
 *
 * @param <T> type of the parent fragment that getMyParentFragment() hands out
 */
public abstract class BaseFragment<T> extends Fragment implements View.OnClickListener, TitleView.titleClick,
        com.galrafen.yun.controller.LiveDataBusController.LiveDataBusCallBack {

    private static final long MIN_CLICK_DELAY_TIME = 500;
    private long lastClickTime = -MIN_CLICK_DELAY_TIME;

    public FragmentActivity mActivity;
    private Unbinder mUnbinder;
    private boolean clickRepson;
    private boolean noClickEvent;

    public abstract int getLayoutId();

    public abstract void initCreat();

    public abstract void onSingleClick(View v);

    public abstract void onFastClick(View v);

    /**
     * Messages of the bus or the presenter; false when not handled.
     */
    public boolean handleMessage(Message msg) {
        return false;
    }

    /**
     * @return true when the fragment has handled Back itself
     */
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mActivity = (FragmentActivity) context;
    }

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

    @Override
    public void onClick(View v) {
        if (noClickEvent && v.getId() != R.id.back) {
            String info = noClickInfo();
            if (!TextUtils.isEmpty(info) && mActivity != null) {
                Toast.makeText(mActivity, info, Toast.LENGTH_SHORT).show();
            }
            return;
        }
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = now;
            onSingleClick(v);
        } else {
            onFastClick(v);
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

    /**
     * true: clicks (but the back button) only show noClickInfo(), the screen has nothing to act on.
     */
    public void setNoClickEvent(boolean noClickEvent) {
        this.noClickEvent = noClickEvent;
    }

    /**
     * Message shown for a click while clicks are off; none by default.
     */
    public String noClickInfo() {
        return null;
    }

    public boolean isClickRepson() {
        return clickRepson;
    }

    public void setClickRepson(boolean clickRepson) {
        this.clickRepson = clickRepson;
    }

    public void hideSoftInput() {
        if (mActivity == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View focus = mActivity.getCurrentFocus();
        if (imm != null) {
            imm.hideSoftInputFromWindow(focus != null ? focus.getWindowToken() : getView() != null ? getView().getWindowToken() : null, 0);
        }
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

    public boolean removeNoAnimFragment(String fragmentTag) {
        return removeNoAnimFragment(getFragment(fragmentTag));
    }
}
