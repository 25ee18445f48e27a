/*
 * Builds the home screen: a ViewPager of child fragments under a bottom tab bar, with the selected
 * tab held in the bound ObservableField type. init checks for user info, wires the tab clicks, and
 * sets tab visibility from the version features. After 500 ms, initViewPage builds the page list,
 * whose order depends on the discovery/positioning and mall features. Tab clicks only move the
 * pager, and the page-selected callback maps the page index back to a tab type, then calls
 * selectChange for that child. Back presses and some bus messages are routed to the child for the
 * current type.
 */
package com.galrafen.yun.ui.fragment2;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.galrafen.yun.R;
import com.galrafen.yun.adapter.MainPageAdapter;
import com.galrafen.yun.bean.DeviceGroupInfo;
import com.galrafen.yun.controller.CustomVersionFeaturesController;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.controller.UserInfoController;
import com.galrafen.yun.databinding.MainPageLayoutBinding;
import com.galrafen.yun.other.SeeApplication;
import com.galrafen.yun.ui.activity.MainAcitivty;
import com.galrafen.yun.ui.fragment.CKMallFragment;
import com.galrafen.yun.ui.fragment.FeiXunKeMallFragment;
import com.galrafen.yun.ui.fragment.PersonalCenterFragment;
import com.galrafen.yun.ui.fragment.Vaa9DiscoverFragment;
import com.galrafen.yun.ui.fragment.Vaa9LocationFragment;
import com.galrafen.yun.util.CrashReportBuglyUtil;
import com.galrafen.yun.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页面的fragment
 */
public class MainPageFragment extends BaseFragment<MainPageLayoutBinding> implements LiveDataBusController.LiveDataBusCallBack {

    /**
     * Key under which this fragment registers with LiveDataBusController in init and unregisters
     * in onDestroyView.
     */
    public static final String TAG = "MainPageFragment";
    //下面依次对应0.设备列表，1.多媒体文件，2.发现，3.位置，4.我的
    private final int SELECT_DEVICE_LIST = 0;
    private final int SELECT_MEDIA_FILE = 1;
    private final int SELECT_DISCOVER = 2;
    private final int SELECT_MALL = 2;//与发现共用同一位置
    /**
     * Tab types double as page indices for device list and media, and for discover and location
     * when those pages exist; the mall and my tabs do not, because their page index depends on
     * which features are on.
     */
    private final int SELECT_POSITION = 3;
    private final int SELECT_MY = 4;
    private Handler initViewPageHandler;
    private DeviceListNewFragment mDeviceListFragment;
    private MultimediaFragment mMultimediaFragment;
    private PersonalCenterFragment mPersonalCenterFragment;
    private Vaa9DiscoverFragment mVaa9DiscoverFragment;
    private Vaa9LocationFragment mVaa9LocationFragment;
    private FeiXunKeMallFragment mFeiXunKeMallFragment;
    private CKMallFragment mCKMallFragment;
    /**
     * Current tab type, 0 to 4, bound to the layout so the tab bar follows it; it stays null if
     * init returns early for missing user info.
     */
    private ObservableField<Integer> type;
    private MainPageAdapter mMainPageAdapter;
    /**
     * Pages in pager order: device list, media, then discover and location when both features are
     * on, then mall if enabled, and personal center last; the page listener and the my tab rely on
     * personal center being the last entry.
     */
    private List<Fragment> mChildFragmentList = new ArrayList<Fragment>();

    /**
     * 检测当前版本是否包含商城
     */
    private boolean checkHasMall() {
        return CustomVersionFeaturesController.getInstance().getFeatures().isCkMall();
    }

    /**
     * 检测当前版本是否包含定位和发现功能
     */
    private boolean checkHasPosition() {
        // Both discovery and positioning must be enabled; either one alone counts as absent. The
        // features are read again on each call.
        return CustomVersionFeaturesController.getInstance().getFeatures().isHasNavigationBarDiscovery() &&
                CustomVersionFeaturesController.getInstance().getFeatures().isHasNavigationBarPositioning();
    }

    private void initViewPage() {

        if (getViewDataBinding().homepageLayoutVp != null) {
            // The pager holds at most six pages (two fixed, two optional, mall, my), so a limit of
            // five pages per side keeps every page alive once loaded.
            getViewDataBinding().homepageLayoutVp.setOffscreenPageLimit(5);//预加载
            getViewDataBinding().homepageLayoutVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // With discover and location present, the page index is used directly as the
                    // tab type up to the location page; the last page is "my", and a page between
                    // them is the mall.
                    if (checkHasPosition()) {
                        //包含定位和发现
                        if (position <= SELECT_POSITION) {
                            setType(position);
                        } else if (position == mChildFragmentList.size() - 1) {
                            setType(SELECT_MY);
                        } else {
                            // Example with all features on: pages are 0 device, 1 media, 2
                            // discover, 3 location, 4 mall, 5 my; position 4 reaches this branch
                            // and becomes type 2, and selectChange then tells mall from discover
                            // by the pager's current item.
                            setType(SELECT_MALL);
                        }
                    } else {
                        //不包含定位和发现，最后一页对应"我的"
                        if (checkHasMall()) {
                            // Without discovery and positioning, pages are device, media, mall and
                            // my, so positions 0 to 2 keep their own type and position 3 becomes
                            // my.
                            if (position <= SELECT_MALL) {
                                setType(position);
                            } else {
                                setType(SELECT_MY);
                            }
                        } else {
                            // With neither feature, pages are device, media and my, so position 2
                            // becomes type 4.
                            if (position <= SELECT_MEDIA_FILE) {
                                setType(position);
                            } else {
                                setType(SELECT_MY);
                            }
                        }
                    }

                    selectChange(type.get());
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            // All seven children are created regardless of features; only those added to the list
            // below become pages.
            mDeviceListFragment = new DeviceListNewFragment();
            mMultimediaFragment = new MultimediaFragment();
            mPersonalCenterFragment = new PersonalCenterFragment();
            mVaa9DiscoverFragment = new Vaa9DiscoverFragment();
            mVaa9LocationFragment = new Vaa9LocationFragment();
            mFeiXunKeMallFragment = new FeiXunKeMallFragment();
            mCKMallFragment = new CKMallFragment();
            mChildFragmentList.add(mDeviceListFragment);
            mChildFragmentList.add(mMultimediaFragment);

            if (checkHasPosition()) {
                //包含定位和发现
                mChildFragmentList.add(mVaa9DiscoverFragment);
                mChildFragmentList.add(mVaa9LocationFragment);
            }

            if (checkHasMall()) {
                //包含商城
                mChildFragmentList.add(mCKMallFragment);
            }

            mChildFragmentList.add(mPersonalCenterFragment);
            mMainPageAdapter = new MainPageAdapter(getChildFragmentManager());
            mMainPageAdapter.setData(mChildFragmentList);
            getViewDataBinding().homepageLayoutVp.setAdapter(mMainPageAdapter);
            // type is still 0 from init here, so the pager opens on the device list.
            getViewDataBinding().homepageLayoutVp.setCurrentItem(type.get());
            // Called directly so the first tab gets its status colour even if no page-selected
            // callback fires for the initial item.
            selectChange(type.get());
        }
    }

    /**
     * Only hides the soft keyboard; selectChange calls it on every tab change.
     */
    public void allChildFragmentStateClear() {
        Utils.HideKeyboard(mActivity);
    }

    @Override
    public int getLayoutId() {
        return R.layout.main_page_layout;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 11004:
                // Forwarded only while the device list tab is showing, otherwise dropped.
                if (type.get() == SELECT_DEVICE_LIST && mDeviceListFragment != null) {
                    mDeviceListFragment.handleMessage(msg);
                }
                break;
            case 20565:
                // Jumps back to the device list page unless it is already selected.
                if (type.get() != SELECT_DEVICE_LIST && getViewDataBinding() != null) {
                    getViewDataBinding().homepageLayoutVp.setCurrentItem(0);
                }
                break;
            case 20618:
                //隐藏底部导航栏
                getViewDataBinding().bottomBar.setVisibility(View.GONE);
                // The position and discover tabs are hidden and shown again only when both
                // features are on, matching the visibility init gave them.
                if (checkHasPosition()) {
                    getViewDataBinding().homepageLayoutPosition.setVisibility(View.GONE);
                    getViewDataBinding().homepageLayoutDiscover.setVisibility(View.GONE);
                }
                break;
            case 20619:
                //显示底部导航栏
                getViewDataBinding().bottomBar.setVisibility(View.VISIBLE);
                if (checkHasPosition()) {
                    getViewDataBinding().homepageLayoutPosition.setVisibility(View.VISIBLE);
                    getViewDataBinding().homepageLayoutDiscover.setVisibility(View.VISIBLE);
                }
                break;
        }
        // Always returns false, whether or not the message was handled.
        return false;
    }

    @Override
    public void init() {
        SeeApplication.getMyApplication().changeTW_TR(false);
        // Without user info the fragment reports the state, sends message 1010 to the activity
        // after 300 ms, and skips all setup, leaving type, the handler and the pager unset.
        if (UserInfoController.getInstance().getUserInfoBean() == null) {
            CrashReportBuglyUtil.crashReport("HomePageFragment=UserInfoController.getInstance().getUserInfoBean() == null");
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mActivity != null) {
                        ((MainAcitivty) mActivity).handleMessage(Message.obtain(null, 1010));
                    }
                }
            }, 300L);
            return;
        }
        // Registration must be undone in onDestroyView with the same TAG.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        // type must exist before setType or the page listener runs, which is why initViewPage is
        // posted only after this.
        type = new ObservableField<>(SELECT_DEVICE_LIST);
        getViewDataBinding().setType(type);
        getViewDataBinding().homepageLayoutDevice.setOnClickListener(this);
        getViewDataBinding().homepageLayoutDiscover.setOnClickListener(this);
        getViewDataBinding().homepageLayoutFile.setOnClickListener(this);
        getViewDataBinding().homepageLayoutMy.setOnClickListener(this);
        getViewDataBinding().homepageLayoutPosition.setOnClickListener(this);

        if (checkHasPosition()) {
            //包含定位和发现
            getViewDataBinding().homepageLayoutDiscover.setVisibility(View.VISIBLE);
            getViewDataBinding().homepageLayoutPosition.setVisibility(View.VISIBLE);
        } else {
            // Without discovery and positioning, the discover tab slot is reused as the mall tab
            // by relabelling it.
            if (checkHasMall()) {
                getViewDataBinding().homepageLayoutDiscover.setVisibility(View.VISIBLE);
                getViewDataBinding().homepageLayoutDiscoverLabelTxt.setText(mActivity.getResources().getString(R.string.mall));
            } else {
                getViewDataBinding().homepageLayoutDiscover.setVisibility(View.GONE);
            }

            getViewDataBinding().homepageLayoutPosition.setVisibility(View.GONE);
        }


        initViewPageHandler = new Handler();
        // The pager is built 500 ms later, so selectChange and the child fragment fields are
        // unusable until then.
        initViewPageHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                initViewPage();
            }
        }, 500);

        ((MainAcitivty) mActivity).checkVersionForChangeState();

        // Uses the same handler so onDestroyView cancels this delayed call along with
        // initViewPage.
        initViewPageHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ((MainAcitivty) mActivity).CheckIsCreatAddDeviceShareFragment();
            }
        }, 1000);
    }

    /**
     * Delegates to the child for the current tab and returns its result; returns false if type is
     * unset or that child is missing.
     */
    @Override
    public boolean onBackPressed() {
        if (type != null) {
            if (type.get() == SELECT_DEVICE_LIST) {
                if (mDeviceListFragment != null) {
                    return mDeviceListFragment.onBackPressed();
                }
            } else if (type.get() == SELECT_MEDIA_FILE) {
                if (mMultimediaFragment != null) {
                    return mMultimediaFragment.onBackPressed();
                }
            } else if (type.get() == SELECT_DISCOVER) {
                // Type 2 is either discover or mall, so the pager's current item decides which
                // child handles the press.
                if (checkHasPosition() && getViewDataBinding().homepageLayoutVp.getCurrentItem() == SELECT_DISCOVER) {
                    if (mVaa9DiscoverFragment != null) {
                        return mVaa9DiscoverFragment.onBackPressed();
                    }
                } else if (checkHasMall()) {
                    if (mCKMallFragment != null) {
                        return mCKMallFragment.onBackPressed();
                    }
                }
            } else if (type.get() == SELECT_POSITION) {
                if (mVaa9LocationFragment != null) {
                    return mVaa9LocationFragment.onBackPressed();
                }
            } else if (type.get() == SELECT_MY) {
                if (mPersonalCenterFragment != null) {
                    return mPersonalCenterFragment.onBackPressed();
                }
            }
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        //用户信息为空时init提前返回，handler未创建
        if (initViewPageHandler != null) {
            // Cancels the pending initViewPage and activity calls so they cannot run after the
            // view is gone.
            initViewPageHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroyView();
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
    }

    @Override
    public void onFastClick(View view) {

    }

    /**
     * Each tab click returns early if its tab is already selected; otherwise it only moves the
     * pager, and the page-selected callback updates type and calls selectChange.
     */
    @Override
    public void onSingleClick(View view) {
        switch (view.getId()) {
            case R.id.homepage_layout_device:
                if (type.get() == SELECT_DEVICE_LIST) {
                    return;
                }
                getViewDataBinding().homepageLayoutVp.setCurrentItem(SELECT_DEVICE_LIST);
                break;
            case R.id.homepage_layout_file:
                if (type.get() == SELECT_MEDIA_FILE) {
                    return;
                }
                getViewDataBinding().homepageLayoutVp.setCurrentItem(SELECT_MEDIA_FILE);
                break;
            case R.id.homepage_layout_discover:
                // When the mall is enabled this tab opens the mall web page in a new task through
                // a VIEW intent and leaves the pager and type unchanged.
                if (checkHasMall()) {
                    //包含商城时，点击打开外部商城网页
                    Intent intent = new Intent("android.intent.action.VIEW",
                            Uri.parse("http://mall.example"));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    return;
                }
                if (type.get() == SELECT_DISCOVER) {
                    return;
                }
                getViewDataBinding().homepageLayoutVp.setCurrentItem(SELECT_DISCOVER);
                break;
            case R.id.homepage_layout_my:
                if (type.get() == SELECT_MY) {
                    return;
                }
                // The last page is always "my".
                getViewDataBinding().homepageLayoutVp.setCurrentItem(mChildFragmentList.size() - 1);
                break;
            case R.id.homepage_layout_position:
                if (type.get() == SELECT_POSITION) {
                    return;
                }
                // Location is at page 3 only when discovery and positioning are on, which is the
                // only case where this tab is visible.
                getViewDataBinding().homepageLayoutVp.setCurrentItem(SELECT_POSITION);
                break;
        }


    }

    public void refreshDeviceGroupList(DeviceGroupInfo deviceGroupInfo) {

    }

    /**
     * Needs initViewPage to have created the child fragments; the page listener only fires after
     * that.
     */
    public void selectChange(int position) {
        allChildFragmentStateClear();
        switch (position) {
            case SELECT_DEVICE_LIST:
                mDeviceListFragment.changeStatusColor();
                break;
            case SELECT_MEDIA_FILE:
                mMultimediaFragment.changeStatusColor();
                // Besides the status colour, the media tab sends message 20589 to its child and
                // asks the activity for storage read and write permission on each selection.
                mMultimediaFragment.handleMessage(Message.obtain(null, 20589));
                ((MainAcitivty) mActivity).checkAppPermission(true, Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;
            case SELECT_DISCOVER:
                // Mirrors onBackPressed: the current pager item decides whether type 2 means
                // discover or mall.
                if (checkHasPosition() && getViewDataBinding().homepageLayoutVp.getCurrentItem() == SELECT_DISCOVER) {
                    //包含定位和发现
                    mVaa9DiscoverFragment.changeStatusColor();
                } else if (checkHasMall()) {
                    //不包含定位和发现，该位置为商城
                    mCKMallFragment.changeStatusColor();
                }
                break;
            case SELECT_POSITION:
                mVaa9LocationFragment.changeStatusColor();
                break;
            case SELECT_MY:
                mPersonalCenterFragment.changeStatusColor();
                break;
        }
    }

    /**
     * ObservableField.set notifies only when the stored value changes, so notifyChange forces the
     * bound layout to refresh even when the same tab is set again.
     */
    public void setType(Integer place) {
        type.set(place);
        type.notifyChange();
    }
}
