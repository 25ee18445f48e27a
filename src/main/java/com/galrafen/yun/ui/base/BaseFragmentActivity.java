package com.galrafen.yun.ui.base;

import android.os.Bundle;
import android.os.Message;
import android.os.SystemClock;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.presenter.BasePresenter;
import com.galrafen.yun.presenter.PersenterToView;
import com.galrafen.yun.ui.dialog.LoadingDialogFragment;
import com.galrafen.yun.util.FragmentCheckUtil;

/**
 * Base of the app's activities: shows getLayoutId(), wires the presenter to the life cycle, keeps a fragment stack
 * on container ids, shows one loading dialog and splits clicks into single and fast (repeated) ones.
 */
public abstract class BaseFragmentActivity<P extends BasePresenter> extends AppCompatActivity
        implements PersenterToView, LiveDataBusController.LiveDataBusCallBack, View.OnClickListener {

    /**
     * A click this soon after the last one counts as a fast click.
     */
    private static final long MIN_CLICK_DELAY_TIME = 500;
    private long lastClickTime = -MIN_CLICK_DELAY_TIME;

    public P mPersenter;

    private LoadingDialogFragment mLoadingDialogFragment;
    private boolean loadDialogQueued;

    public abstract P creatPersenter();

    public abstract int getLayoutId();

    public abstract void initCreat();

    public abstract void onSingleClick(View view);

    public abstract void onFastClick(View view);

    public abstract void registerLiveData();

    public abstract void unregisterLiveData();

    @Override
    public abstract boolean handleMessage(Message msg);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        mPersenter = creatPersenter();
        if (mPersenter != null) {
            mPersenter.attchView(this);
            mPersenter.setLifeCycleStatus(BasePresenter.lifeCycle.onCreat);
            mPersenter.onCreat();
        }
        registerLiveData();
        initCreat();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mPersenter != null) {
            mPersenter.setLifeCycleStatus(BasePresenter.lifeCycle.onResume);
            mPersenter.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mPersenter != null) {
            mPersenter.setLifeCycleStatus(BasePresenter.lifeCycle.onPause);
            mPersenter.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        unregisterLiveData();
        if (mPersenter != null) {
            mPersenter.setLifeCycleStatus(BasePresenter.lifeCycle.onDestory);
            mPersenter.onDestory();
            mPersenter.cleanAllMessage();
            mPersenter.deatchView();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = now;
            onSingleClick(v);
        } else {
            onFastClick(v);
        }
    }

    /**
     * Paints the status bar with this colour resource.
     */
    public void setStatusBarColor(int colorRes) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().setStatusBarColor(getResources().getColor(colorRes));
    }

    // ---- fragment stack -------------------------------------------------------------------------------------

    public boolean addFragment(Fragment fragment, int layoutId, String fragmentTag) {
        return FragmentStack.add(getSupportFragmentManager(), fragment, layoutId, fragmentTag, FragmentStack.ENTER_ANIM, FragmentStack.EXIT_ANIM);
    }

    public boolean addFragment(Fragment fragment, int layoutId, String fragmentTag, int enterAnim, int exitAnim) {
        return FragmentStack.add(getSupportFragmentManager(), fragment, layoutId, fragmentTag, enterAnim, exitAnim);
    }

    public boolean addNoAnimFragment(Fragment fragment, int layoutId, String fragmentTag) {
        return FragmentStack.add(getSupportFragmentManager(), fragment, layoutId, fragmentTag, 0, 0);
    }

    public boolean replaceFragment(BaseFragment fragment, int layoutId, String fragmentTag) {
        return replaceFragment((Fragment) fragment, layoutId, fragmentTag);
    }

    public boolean replaceFragment(Fragment fragment, int layoutId, String fragmentTag) {
        return FragmentStack.replace(getSupportFragmentManager(), fragment, layoutId, fragmentTag, FragmentStack.ENTER_ANIM, FragmentStack.EXIT_ANIM);
    }

    public boolean replaceNoAnimFragment(Fragment fragment, int layoutId, String fragmentTag) {
        return FragmentStack.replace(getSupportFragmentManager(), fragment, layoutId, fragmentTag, 0, 0);
    }

    public Fragment getFragment(int layoutId) {
        return FragmentStack.get(getSupportFragmentManager(), layoutId);
    }

    public Fragment getFragment(String fragmentTag) {
        return FragmentStack.get(getSupportFragmentManager(), fragmentTag);
    }

    public boolean removeFragment(Fragment fragment) {
        return FragmentStack.remove(getSupportFragmentManager(), fragment, FragmentStack.ENTER_ANIM, FragmentStack.EXIT_ANIM);
    }

    public boolean removeFragment(Fragment fragment, int enterAnim, int exitAnim) {
        return FragmentStack.remove(getSupportFragmentManager(), fragment, enterAnim, exitAnim);
    }

    /**
     * Removes the top fragment of the container.
     */
    public boolean removeFragment(int layoutId) {
        return removeFragment(getFragment(layoutId));
    }

    public boolean removeFragment(String fragmentTag) {
        return removeFragment(getFragment(fragmentTag));
    }

    public boolean removeFragment(String fragmentTag, int enterAnim, int exitAnim) {
        return removeFragment(getFragment(fragmentTag), enterAnim, exitAnim);
    }

    public boolean removeNoAnimFragment(Fragment fragment) {
        return FragmentStack.remove(getSupportFragmentManager(), fragment, 0, 0);
    }

    public boolean removeNoAnimFragment(int layoutId) {
        return removeNoAnimFragment(getFragment(layoutId));
    }

    public boolean removeNoAnimFragment(String fragmentTag) {
        return removeNoAnimFragment(getFragment(fragmentTag));
    }

    /**
     * Removes a fragment that is none of the app's base fragments (any androidx Fragment).
     */
    public boolean removeNoBaseFragment(Fragment fragment) {
        return removeFragment(fragment);
    }

    /**
     * Removes a data-binding (ui.fragment2) fragment by its tag.
     */
    public boolean removeMvvmFragment(String fragmentTag) {
        return removeFragment(fragmentTag);
    }

    /**
     * Empties the container.
     */
    public void removeListFragment(int layoutId) {
        FragmentStack.removeAll(getSupportFragmentManager(), layoutId);
    }

    /**
     * Pops the container until the fragment with this tag is on top.
     */
    public boolean removeListToTagFragment(int layoutId, String fragmentTag) {
        return FragmentStack.removeToTag(getSupportFragmentManager(), layoutId, fragmentTag);
    }

    // ---- loading dialog -------------------------------------------------------------------------------------

    public void creatLoadDialog(String text, int eventTag) {
        creatLoadDialog(text, eventTag, false);
    }

    public void creatLoadDialog(String text, int eventTag, boolean flag) {
        creatLoadDialog(text, eventTag, 0, flag);
    }

    /**
     * @param countdown seconds after which the dialog closes by itself (shown after the text), 0 for none
     */
    public void creatLoadDialog(String text, int eventTag, int countdown) {
        creatLoadDialog(text, eventTag, countdown, false);
    }

    /**
     * Shows the loading dialog for the request eventTag; a shown dialog only takes the new text and tag.
     *
     * @param flag true: the dialog also swallows the back key
     */
    public void creatLoadDialog(String text, int eventTag, int countdown, boolean flag) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (mLoadingDialogFragment == null) {
            mLoadingDialogFragment = new LoadingDialogFragment();
        }
        mLoadingDialogFragment.setFlag(flag);
        mLoadingDialogFragment.setCountdown(countdown);
        mLoadingDialogFragment.setText(text, eventTag);
        if (!mLoadingDialogFragment.isAdded() && !loadDialogQueued && getSupportFragmentManager().findFragmentByTag(LoadingDialogFragment.TAG) == null
                && !getSupportFragmentManager().isStateSaved()) {
            mLoadingDialogFragment.show(getSupportFragmentManager(), LoadingDialogFragment.TAG);
            try {
                getSupportFragmentManager().executePendingTransactions();
            } catch (IllegalStateException inTransaction) {
                // Asked from a screen being added (its onViewCreated): the dialog is added once that ends; until then it is not shown twice.
                loadDialogQueued = true;
                getWindow().getDecorView().post(() -> loadDialogQueued = false);
            }
        }
    }

    /**
     * Closes the loading dialog whatever request it shows.
     */
    public void cancleLoadDialog() {
        if (mLoadingDialogFragment != null && mLoadingDialogFragment.isAdded()) {
            mLoadingDialogFragment.dismissAllowingStateLoss();
        }
    }

    /**
     * Closes the loading dialog only when it was opened for this request, also while it is still queued (a quick reply can come first).
     */
    public void cancleLoadDialog(int eventTag) {
        if ((FragmentCheckUtil.dialogFragmentIsShow(mLoadingDialogFragment) || loadDialogQueued) && mLoadingDialogFragment.getEventTag() == eventTag) {
            mLoadingDialogFragment.dismissAllowingStateLoss();
        }
    }

    /**
     * Like cancleLoadDialog(int), without asking whether its window is showing yet (it may still be on its way).
     */
    public void cancleLoadDialogNoCheckIsShow(int eventTag) {
        if (mLoadingDialogFragment != null && mLoadingDialogFragment.isAdded() && mLoadingDialogFragment.getEventTag() == eventTag) {
            mLoadingDialogFragment.dismissAllowingStateLoss();
        }
    }
}
