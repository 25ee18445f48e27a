/*
 * Shows and edits a device's clock settings in two lists. The top list (sync, current time, time
 * zone, NTP switch, NTP server, sync interval) is built from mTimeSetBean, and the bottom list
 * (daylight saving switch, start, stop, offset) is built from mDaylightSavingTimeBean. initCreat
 * wires both adapters, shows a loading dialog and asks the presenter for the settings.
 * handleMessage stores the returned beans, rebuilds both lists and starts a one-second clock
 * ticker. Row clicks and the selection overlays edit the beans in place and refresh the rows. The
 * title bar's right button sends both beans through the presenter, and a successful set fetches
 * the settings again.
 */
package com.i8h.ipconnection.ui;

import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.i8h.ipconnection.bean.I8HDeviceInfo;
import com.i8h.ipconnection.bean.I8HSettingsRequestBean;
import com.i8h.ipconnection.persenter.I8HDeviceTimeSetPresenter;
import com.galrafen.yun.R;
import com.galrafen.yun.adapter.DeviceSetAdapter;
import com.galrafen.yun.bean.DaylightSavingTimeBean;
import com.galrafen.yun.bean.TimeSetBean;
import com.galrafen.yun.bean.TitleItemBean;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.other.SeeApplication;
import com.galrafen.yun.ui.base.BasePresenterFragment;
import com.galrafen.yun.ui.dialog.StandardTypeSelectionFragment;
import com.galrafen.yun.ui.dialog.TimeSelectionFragment;
import com.galrafen.yun.util.DataPropertyComparUtil;
import com.galrafen.yun.util.FragmentCheckUtil;
import com.galrafen.yun.util.ShowLoadWindowUtil;
import com.galrafen.yun.util.TimeUtils;
import com.galrafen.yun.util.TimeZoneUtil;
import com.galrafen.yun.util.ToastUtils;
import com.galrafen.yun.view.LoadDialog;
import com.galrafen.yun.view.TitleView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Acts as the click listener for the top list and as the result receiver for the selection
 * overlays, which are shown inside the frame device_set_layout_fl.
 */
public class I8HDeviceTimeSetFragment extends BasePresenterFragment<I8HDeviceTimeSetPresenter> implements DeviceSetAdapter.OnItemClick, StandardTypeSelectionFragment.SelectResult,
        DeviceSetAdapter.OnRightClick, LoadDialog.LoadDialogListener {
    public static final String TAG = "I8HDeviceTimeSetFragment";
    @BindView(R.id.device_set_layout_title)
    TitleView deviceSetLayoutTitle;
    @BindView(R.id.device_set_layout_rl)
    RecyclerView deviceSetLayoutRl;
    @BindView(R.id.device_set_layout_delet_device)
    TextView deviceSetLayoutDeletDevice;
    @BindView(R.id.device_set_layout_rl2)
    RecyclerView deviceSetLayoutRl2;
    @BindView(R.id.device_set_layout_fl)
    FrameLayout deviceSetLayoutFl;
    /**
     * Must be set through setDeviceInfoBean before initCreat runs, because the fetch and every
     * device-type check dereference it.
     */
    private I8HDeviceInfo mDeviceInfoBean;
    private DeviceSetAdapter deviceSetAdapter;
    /**
     * Snapshots taken by the two setters whenever a working bean is replaced by a freshly fetched
     * one.
     */
    private DaylightSavingTimeBean copyDaylightSavingTimeBean;
    private TimeSetBean copyTimeSetBean;
    private StandardTypeSelectionFragment mChannelEncodeSetDialogFragment;
    private TimeSelectionFragment mTimeSelectionFragment;
    private LoadDialog dialog;
    private StandardTypeSelectionFragment offsetTimeChooseFragment;
    /**
     * Working copy that the UI edits in place; it is null until the first successful fetch and
     * again after onDestroyView.
     */
    private TimeSetBean mTimeSetBean;
    /**
     * Rows of the top list, addressed by index (1 for the current time, 4 for the NTP server);
     * createTitleBean never returns null, so each index matches its position in the string array.
     */
    private ArrayList<TitleItemBean> mTitleItemList;
    private DaylightSavingTimeBean mDaylightSavingTimeBean;
    /**
     * Rows of the bottom list; while daylight saving is off it holds only the switch row, so
     * indexes 1 to 3 exist only while it is on.
     */
    private ArrayList<TitleItemBean> mTitleItemList2;
    private DeviceSetAdapter deviceSetAdapter2;
    /**
     * Phone clock minus device clock, in milliseconds, measured when the settings arrive; it is
     * cleared in onDestroyView.
     */
    private long localOffsetTime;
    /**
     * Edit state of the NTP server dialog: flag becomes 1 once the user types, and timeServiceStr
     * holds the latest text.
     */
    private int flag = 0;
    private String timeServiceStr="";


    /**
     * Assigns the final message code that the clock ticker posts to itself.
     */
    public I8HDeviceTimeSetFragment() {
        UPDATE_SYSTEM_TIME = 1;
    }

    /**
     * Handles row taps in the top list, dispatching on the item type that createTitleBean gave
     * each row.
     */
    @Override
    public void OnItemViewClick(TitleItemBean bean, int position) {
        int type;
        String title;
        List<String> list;
        switch (bean.getItemType()) {
            case 543://时区
                type = 543;
                title = mActivity.getResources().getString(R.string.choose_time_zone);
                // The zone table is chosen by device type (1 for IPC, 0 otherwise), and its
                // display strings become the choices.
                list = new ArrayList<>(TimeZoneUtil.getTimeZoneHashMap(mDeviceInfoBean.getDeviceType() == I8HDeviceInfo.I8HDeviceType.IPC ? 1 : 0).values());
                chooseChannelFragment(type, title, list);
                break;
            case 544://NTP同步
                // Flips the 0/1 switch, then rebuilds every row so the check icon follows the new
                // value.
                mTimeSetBean.setEnableNTP(mTimeSetBean.getEnableNTP() == 0 ? 1 : 0);
                initItemData();
                break;
            case 545://NTP服务器
                if (mTimeSetBean.getEnableNTP() == 0) {//未开启NTP开关
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_open_ntp));
                } else {//开启了NTP开关
                    // Index 4 is the server row because the top rows follow the string array
                    // order.
                    TitleItemBean titleItemBean = mTitleItemList.get(4);
                    // Resets the edit state so that confirming without typing simply closes the
                    // dialog and keeps the old server.
                    flag = 0;
                    timeServiceStr = "";
                    ShowLoadWindowUtil.showMsgEditCS(mActivity, mActivity.getResources().getString(R.string.time_server), titleItemBean.getItemRightInfo().toString().trim(),true, new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                }

                                @Override
                                public void onTextChanged(CharSequence s, int start, int count, int after) {
                                    // Records the whole current text on each change and marks the
                                    // field as touched.
                                    timeServiceStr = s.toString();
                                    flag = 1;
                                }

                                @Override
                                public void afterTextChanged(Editable s) {

                                }
                            }, mActivity.getResources().getString(R.string.cancle), v -> ShowLoadWindowUtil.dismiss(), mActivity.getResources().getString(R.string.sure),
                            v -> {
                                // An untouched field means nothing to save, so the dialog just
                                // closes.
                                if (flag == 0) {
                                    ShowLoadWindowUtil.dismiss();
                                } else if (flag == 1 && !TextUtils.isEmpty(timeServiceStr)) {
                                    // The trimmed text must be under 63 characters: 62 characters
                                    // are accepted, 63 show the length toast and leave the dialog
                                    // open.
                                    if (timeServiceStr.trim().toCharArray().length < 63) {
                                        // Updates both the visible row and the bean, so the next
                                        // save sends the new server without rebuilding the list.
                                        titleItemBean.setItemRightInfo(timeServiceStr.trim());
                                        mTimeSetBean.setNTPServer(timeServiceStr.trim());
                                        deviceSetAdapter.notifyDataSetChanged();
                                        ShowLoadWindowUtil.dismiss();
                                    } else {//长度不能超过62个字符
                                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.time_service_length_limit));
                                    }
                                } else if (!TextUtils.isEmpty(timeServiceStr)) {

                                } else {
                                    // The text was typed and then cleared, so the dialog stays
                                    // open with a toast.
                                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.time_server_can_not_null));
                                }
                            });

                }
                break;
            case 578://校时周期
                if (mTimeSetBean.getEnableNTP() == 0) {//未开启NTP开关
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_open_ntp));
                } else {//开启了NTP开关
                    type = 578;
                    title = mActivity.getResources().getString(R.string.choose_time_interval);
                    // typeSelectResult parses the chosen entry with Integer.parseInt, so each
                    // entry must be a plain number string.
                    list = TimeZoneUtil.dayHour();
                    chooseChannelFragment(type, title, list);
                }
                break;
        }

    }

    @Override
    public I8HDeviceTimeSetPresenter creatPersenter() {
        return new I8HDeviceTimeSetPresenter();
    }

    /**
     * Saves the settings. It refuses while either bean or the top rows are missing, which is the
     * case before the first successful fetch.
     */
    @Override
    public void rigthClick() {
        super.rigthClick();
        if (mTitleItemList == null || mTimeSetBean == null || mDaylightSavingTimeBean == null) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.current_parameter_cannot_set));
            return;
        }
        // For IPC devices it rejects an NTP server text that contains characters matched by
        // isContainChinese.
        if(isContainChinese(mTitleItemList.get(4).getItemRightInfo())&&mDeviceInfoBean.getDeviceType() == I8HDeviceInfo.I8HDeviceType.IPC){
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.ipc_device_can_not_contain_chinese));
            return;
        }
        // Rebuilds the bean's time fields from its millisecond value, which the ticker has been
        // advancing, before sending.
        mTimeSetBean.assembleTime(mTimeSetBean.getMillisecond());
        // selectSure supplies a converted copy of the daylight saving bean, so the values shown on
        // screen are left unchanged.
        mPersenter.setTimeBean(mDeviceInfoBean, mTimeSetBean, selectSure());
    }


    /**
     * Creates a new selection overlay on each call, preselects the current value and slides it
     * into the overlay frame.
     */
    private void chooseChannelFragment(int type, String title, List<String> list) {
        mChannelEncodeSetDialogFragment = new StandardTypeSelectionFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(mChannelEncodeSetDialogFragment)) {
            int mSelect = -1;
            for (int i = 0; i < list.size(); i++) {
                // For the interval (578) it compares against the interval as a string; otherwise
                // against the display string of the current zone key. If nothing matches, mSelect
                // stays -1.
                if (list.get(i).equals(type == 578 ? mTimeSetBean.getTimeInterval() + "" : TimeZoneUtil.getTimeZoneHashMap(mDeviceInfoBean.getDeviceType() == I8HDeviceInfo.I8HDeviceType.IPC ? 1 : 0).get(mTimeSetBean.getTimeZone()))) {
                    mSelect = i;
                    break;
                }
            }
            mChannelEncodeSetDialogFragment.initData(type, title, "", list, mSelect, this);
            addFragment(mChannelEncodeSetDialogFragment,
                    R.id.device_set_layout_fl, "StandardTypeSelectionFragment", R.anim.slide_down_in, R.anim.slide_down_out);
        }
    }

    /**
     * Listener hook for LoadDialog; nothing needs to happen when it is dismissed.
     */
    @Override
    public void dismiss() {

    }

    /**
     * Receives the choice from a selection overlay, where type is the id passed to initData.
     */
    @Override
    public void typeSelectResult(int type, int position, String value) {
        switch (type) {
            case 543://时区
                // Reverse lookup from display string to zone key by scanning the entries; the
                // first entry whose value is equal wins.
                Iterator iterator = TimeZoneUtil.getTimeZoneHashMap(mDeviceInfoBean.getDeviceType() == I8HDeviceInfo.I8HDeviceType.IPC ? 1 : 0).entrySet().iterator();
                Map.Entry entry;
                while (iterator.hasNext()) {
                    entry = (Map.Entry) iterator.next();
                    if (entry.getValue().equals(value)) {
                        mTimeSetBean.setTimeZone((Integer) entry.getKey());
                        // The offset is read from characters 4 to 9 of the display string, so
                        // every display string must be at least 10 characters long.
                        mTimeSetBean.setOffset(entry.getValue().toString().substring(4, 10));
                        initItemData();
                        break;
                    }
                }
                break;
            case 578://校时周期
                mTimeSetBean.setTimeInterval(Integer.parseInt(value));
                initItemData();
                break;
            case 549://过渡时间
                // Position 0 to 3 maps to 30, 60, 90 or 120 minutes, matching the list that
                // initAdapterListener builds for item 549.
                mDaylightSavingTimeBean.setOffset((position + 1) * 30);
                // Row 3 is the offset row, which exists because this overlay opens only while
                // daylight saving is on.
                mTitleItemList2.get(3).setItemRightInfo(mDaylightSavingTimeBean.getOffset() + mActivity.getResources().getString(R.string.minute));
                deviceSetAdapter2.notifyItemChanged(3);
                break;
            default:
                break;
        }
    }

    /**
     * 创建选择页面--时间选择
     *
     * @param callerId 547 开始时间 548 结束时间
     */
    private void createChooseTime(int callerId) {
        if (mTimeSelectionFragment == null) {
            mTimeSelectionFragment = new TimeSelectionFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mTimeSelectionFragment)) {
            if (callerId == 547) {
                mTimeSelectionFragment.setDefaultValue(
                        mDaylightSavingTimeBean.getStartDay().getMonth(),
                        mDaylightSavingTimeBean.getStartDay().getWeek(),
                        mDaylightSavingTimeBean.getStartDay().getDay(),
                        mDaylightSavingTimeBean.getStartDay().getHour(),
                        mDaylightSavingTimeBean.getStartDay().getMinute()
                );
            } else if (callerId == 548) {
                mTimeSelectionFragment.setDefaultValue(
                        mDaylightSavingTimeBean.getStopDay().getMonth(),
                        mDaylightSavingTimeBean.getStopDay().getWeek(),
                        mDaylightSavingTimeBean.getStopDay().getDay(),
                        mDaylightSavingTimeBean.getStopDay().getHour(),
                        mDaylightSavingTimeBean.getStopDay().getMinute()
                );
            }
            mTimeSelectionFragment.setCallerId(callerId);
            // Unlike the selection overlays, the picker replaces the frame's content and is shown
            // without a slide animation.
            replaceFragment(mTimeSelectionFragment, R.id.device_set_layout_fl, "TimeSelectionFragment");
        }
    }


    /**
     * Opens the offset selection overlay with the current offset preselected.
     */
    private void createOffSetTime(int callerId, String title, List<String> list) {
        offsetTimeChooseFragment = new StandardTypeSelectionFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(offsetTimeChooseFragment)) {
            int mSelect = -1;
            for (int i = 0; i < list.size(); i++) {
                // The match works on labels: an offset of 60 becomes "60" plus the minute suffix,
                // the same form as the list entries.
                if ((mDaylightSavingTimeBean.getOffset() + mActivity.getResources().getString(R.string.minute)).equals(list.get(i))) {
                    mSelect = i;
                    break;
                }
            }
            offsetTimeChooseFragment.initData(callerId, title, "", list, mSelect, this);
            addFragment(offsetTimeChooseFragment,
                    R.id.device_set_layout_fl, "StandardTypeSelectionFragment", R.anim.slide_down_in, R.anim.slide_down_out);
        }
    }


    /**
     * 创建显示信息
     */
    private TitleItemBean createTitleBean(String title, int position) {
        TitleItemBean<Object> titleItemBean = new TitleItemBean<>();
        String[] mTitle = mActivity.getResources().getStringArray(R.array.device_time_set);
        if (mTitle[0].equals(title)) {
            titleItemBean.init(title, R.mipmap.synchronize, 541);
        } else if (mActivity.getResources().getStringArray(R.array.device_time_set)[1].equals(title)) {
            // The current-time row shows the bean's millisecond value; updateSystem later
            // refreshes this row in place.
            titleItemBean.init(title, 0, TimeUtils.msecToString(mTimeSetBean.getMillisecond()), 542);
        } else if (mActivity.getResources().getStringArray(R.array.device_time_set)[2].equals(title)) {
            titleItemBean.init(title, R.mipmap.arrow_right_gray, TimeZoneUtil.getTimeZoneHashMap(mDeviceInfoBean.getDeviceType() == I8HDeviceInfo.I8HDeviceType.IPC ? 1 : 0).get(mTimeSetBean.getTimeZone()), 543);
        } else if (mActivity.getResources().getStringArray(R.array.device_time_set)[3].equals(title)) {
            titleItemBean.init(title, mTimeSetBean.getEnableNTP() == 0 ? R.mipmap.check_select_false : R.mipmap.check_select_true, 544);
        } else if (mActivity.getResources().getStringArray(R.array.device_time_set)[4].equals(title)) {
            titleItemBean.init(title, 0, mTimeSetBean.getNTPServer(), 545);
        } else if (mActivity.getResources().getStringArray(R.array.device_time_set)[5].equals(title)) {
            titleItemBean.init(title, 0, mTimeSetBean.getTimeInterval() + "", 578);
        } else {
            titleItemBean.init();
        }
        return titleItemBean;
    }

    /**
     * 创建显示信息
     */
    private TitleItemBean createTitleBean2(String title, int position) {
        TitleItemBean<Object> titleItemBean = new TitleItemBean<>();
        String[] mTitle = mActivity.getResources().getStringArray(R.array.device_time_set);
        if (mTitle[6].equals(title)) {
            titleItemBean.init(title, mDaylightSavingTimeBean.getEnable() == 0 ? R.mipmap.check_select_false : R.mipmap.check_select_true, 546);
        } else if (mActivity.getResources().getStringArray(R.array.device_time_set)[7].equals(title)) {
            if (mDaylightSavingTimeBean.getEnable() == 1) {
                titleItemBean.init(title, R.mipmap.arrow_right_gray, formatDaylightSavingTime(mDaylightSavingTimeBean.getStartDay()), 547);
            } else {
                titleItemBean = null;
            }
        } else if (mActivity.getResources().getStringArray(R.array.device_time_set)[8].equals(title)) {
            if (mDaylightSavingTimeBean.getEnable() == 1) {
                titleItemBean.init(title, R.mipmap.arrow_right_gray, formatDaylightSavingTime(mDaylightSavingTimeBean.getStopDay()), 548);
            } else {
                titleItemBean = null;
            }
        } else if (mActivity.getResources().getStringArray(R.array.device_time_set)[9].equals(title)) {
            if (mDaylightSavingTimeBean.getEnable() == 1) {
                titleItemBean.init(title, R.mipmap.arrow_right_gray, (mDaylightSavingTimeBean.getEnable() == 0 ? "0" : mDaylightSavingTimeBean.getOffset()) + mActivity.getResources().getString(R.string.minute), 549);
            } else {
                titleItemBean = null;
            }
        } else {
            titleItemBean.init();
        }
        return titleItemBean;
    }

    /**
     * Builds the text for a start or stop day. While daylight saving is off it returns a fixed
     * all-zero text.
     */
    private String formatDaylightSavingTime(DaylightSavingTimeBean.DayBean dayBean) {
        if (mDaylightSavingTimeBean.getEnable() == 0) {
            return "0" + mActivity.getResources().getString(R.string.month)
                    + mActivity.getResources().getString(R.string.how_many_weeks).replace("%d", "0") + " 0"
                    + mActivity.getResources().getString(R.string.hour) + "0"
                    + mActivity.getResources().getString(R.string.minute2);
        }
        // Month and week 0 are shown as 1. For example, month 3, week 2, day d and 2:30 give "3"
        // plus the month label, the week label with %d replaced by 2, the weekday name for d, then
        // " 2" plus the hour label, "30" and the minute label.
        return (dayBean.getMonth() == 0 ? 1 : dayBean.getMonth()) + mActivity.getResources().getString(R.string.month)
                + mActivity.getResources().getString(R.string.how_many_weeks).replace("%d", "" + (dayBean.getWeek() == 0 ? 1 : dayBean.getWeek()))
                + TimeUtils.intToWeek(dayBean.getDay()) + " " + dayBean.getHour() + mActivity.getResources().getString(R.string.hour) + dayBean.getMinute() + mActivity.getResources().getString(R.string.minute2);
    }

    /**
     * Called on creation. It registers on the bus under TAG (undone in onDestroyView), clears the
     * NTP edit state and sets up the title bar with a save button on the right.
     */
    @Override
    public void initCreat() {
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        flag=0;
        timeServiceStr="";
        deviceSetLayoutDeletDevice.setVisibility(View.GONE);
        ((IpConnectionActivity) mActivity).changeStatusColor(R.color.white);
        deviceSetLayoutTitle.setTitleColor(R.color.font_base_color_new);
        deviceSetLayoutTitle.setLayoutBg(R.color.white);
        deviceSetLayoutTitle.initTitleView(R.mipmap.arrow_left, mActivity.getResources().getString(R.string.time_zone_time), mActivity.getResources().getString(R.string.light_bord_save), this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mActivity);
        deviceSetAdapter = new DeviceSetAdapter();
        deviceSetLayoutRl.setLayoutManager(mLayoutManager);
        deviceSetLayoutRl.setAdapter(deviceSetAdapter);
        // The top list reports both row taps and right-icon taps to this fragment.
        deviceSetAdapter.setListener(this);
        deviceSetAdapter.setRightClick(this);


        LinearLayoutManager mLayoutManager2 = new LinearLayoutManager(mActivity);
        deviceSetAdapter2 = new DeviceSetAdapter();
        deviceSetLayoutRl2.setLayoutManager(mLayoutManager2);
        deviceSetLayoutRl2.setAdapter(deviceSetAdapter2);
        // The bottom list gets its own listener, because both lists share the OnItemClick callback
        // type.
        deviceSetAdapter2.setListener(initAdapterListener());
        // The dialog created here is the one that handleMessage dismisses when the fetch result
        // arrives.
        showLoadDialog(mActivity.getResources().getString(R.string.loading_data), 0, false);
        getTimeSet();
    }

    /**
     * Handles taps on the bottom list. Editing the start, stop or offset requires daylight saving
     * to be on.
     */
    private DeviceSetAdapter.OnItemClick initAdapterListener() {
        return new DeviceSetAdapter.OnItemClick() {
            @Override
            public void OnItemViewClick(TitleItemBean bean, int position) {
                switch (bean.getItemType()) {
                    case 546://开启夏令时
                        // Toggling rebuilds the whole list, which adds or removes the three detail
                        // rows.
                        mDaylightSavingTimeBean.setEnable(mDaylightSavingTimeBean.getEnable() == 0 ? 1 : 0);
                        initDaylightSavingTimeItemData();
                        break;
                    case 547://开始时间
                        if (mDaylightSavingTimeBean.getEnable() == 0) {//未开启夏令时开关
                            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_select_daylight_saving_time));
                        } else {//开启了夏令时开关
                            createChooseTime(547);
                        }
                        break;
                    case 548://结束时间
                        if (mDaylightSavingTimeBean.getEnable() == 0) {//未开启夏令时开关
                            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_select_daylight_saving_time));
                        } else {//开启了夏令时开关
                            createChooseTime(548);
                        }
                        break;
                    case 549://过渡时间
                        if (mDaylightSavingTimeBean.getEnable() == 0) {//未开启夏令时开关
                            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_select_daylight_saving_time));
                        } else {//开启了夏令时开关
                            List<String> list = new ArrayList<>();
                            // Builds the labels for 30, 60, 90 and 120 minutes. typeSelectResult
                            // maps a position back to a value with the same formula.
                            for (int i = 0; i < 4; i++) {
                                list.add(((i + 1) * 30) + mActivity.getResources().getString(R.string.minute));
                            }
                            createOffSetTime(549, mActivity.getResources().getString(R.string.please_select_offset_time), list);
                        }

                        break;
                }
            }
        };
    }

    /**
     * Rebuilds the bottom rows from array index 6 to the end, skipping the null rows, and hands
     * the new list to the adapter.
     */
    private void initDaylightSavingTimeItemData() {
        String[] mTitle = mActivity.getResources().getStringArray(R.array.device_time_set);
        mTitleItemList2 = new ArrayList<>();
        TitleItemBean titleItemBean;
        for (int i = 6; i < mTitle.length; i++) {
            titleItemBean = createTitleBean2(mTitle[i], i);
            if (titleItemBean != null) {
                mTitleItemList2.add(titleItemBean);
            }
        }
        deviceSetAdapter2.setData(mTitleItemList2);
    }

    private void initItemData() {
        String[] mTitle = mActivity.getResources().getStringArray(R.array.device_time_set);
        mTitleItemList = new ArrayList<>();
        TitleItemBean titleItemBean;
        // Builds from all but the last four entries; for a ten-entry array this is indexes 0 to 5,
        // the titles that createTitleBean recognizes.
        for (int i = 0; i < mTitle.length - 4; i++) {
            titleItemBean = createTitleBean(mTitle[i], i);
            if (titleItemBean != null) {
                mTitleItemList.add(titleItemBean);
            }
        }
        deviceSetAdapter.setData(mTitleItemList);
    }

    @Override
    public int getLayoutId() {
        return R.layout.i8h_device_set_time_layout;
    }

    /**
     * Lets a child overlay handle the back action first and leaves the screen only if none did.
     */
    @Override
    public void leftClick() {
        if (!flagLeftClick()) {//子fragment没有处理
                mActivity.onBackPressed();
        }
        super.leftClick();
    }

    /**
     * Handles taps on a row's right icon. Types other than 541 and 544 return early and skip the
     * rebuild.
     */
    @Override
    public void OnRightClick(TitleItemBean bean, int position) {
        switch (bean.getItemType()) {
            case 541://系统时间
                TimeZone locationTimeZone = TimeZone.getDefault();
                TimeZone gmtTimeZone = TimeZone.getTimeZone("GMT");
                // The GMT raw offset is 0, so this is the default zone's standard offset without
                // daylight saving. For example, UTC+8 gives 28,800,000 ms, which is sent as 480
                // minutes.
                long rawOffset = locationTimeZone.getRawOffset()-gmtTimeZone.getRawOffset();
                mTimeSetBean.setTime(TimeUtils.millisecondToTime(System.currentTimeMillis()));
                mPersenter.setSyncTime(mDeviceInfoBean, mTimeSetBean,(int)(rawOffset/(1000*60)));
                break;
            case 544://NTP同步
                mTimeSetBean.setEnableNTP(mTimeSetBean.getEnableNTP() == 0 ? 1 : 0);
                break;
            default:
                return;
        }
        initItemData();
    }

    /**
     * Does nothing if the presenter has not been created yet.
     */
    public void getTimeSet() {
        if (mPersenter != null) {
            mPersenter.getTimeSet(mDeviceInfoBean);
        }
    }

    /**
     * Receives presenter results. Here arg1 == 0 means success, arg2 carries the error code shown
     * in the toast, and what is forwarded to the activity as arg1 of a bus message.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 20787:
            case 20788:
                // The fetch result closes the loading dialog opened in initCreat.
                dialog.dismiss();
                LiveDataBusController.getInstance().sendBusMessage("IpConnectionActivity", Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0) {
                    I8HSettingsRequestBean settingsRequestBean = (I8HSettingsRequestBean) msg.obj;
                    // The result data is the time bean and the request data is the daylight saving
                    // bean; both are unpacked into fields before the rows are built.
                    setTimeSetBean((TimeSetBean) settingsRequestBean.getResultData());
                    mTimeSetBean.parseTime();
                    // parseTime must run first so that getMillisecond reflects the fetched time.
                    localOffsetTime = System.currentTimeMillis() - mTimeSetBean.getMillisecond();
                    initItemData();
                    // Pending ticks are removed before a new ticker starts, so repeated fetches do
                    // not stack tickers that would each add a second.
                    systemTimeHandler.removeCallbacksAndMessages(null);
                    updateSystem();
                    mDaylightSavingTimeBean = (DaylightSavingTimeBean) settingsRequestBean.getRequestData();
                    // Month and week are stored one higher for display, and selectSure subtracts 1
                    // before sending; a month of 0 from the device is shown as 1.
                    mDaylightSavingTimeBean.getStartDay().setMonth(mDaylightSavingTimeBean.getStartDay().getMonth() + 1);
                    mDaylightSavingTimeBean.getStartDay().setWeek(mDaylightSavingTimeBean.getStartDay().getWeek() + 1);
                    mDaylightSavingTimeBean.getStartDay().formatTime();
                    mDaylightSavingTimeBean.getStartDay().formatMonthWeekDay();
                    mDaylightSavingTimeBean.getStopDay().setMonth(mDaylightSavingTimeBean.getStopDay().getMonth() + 1);
                    mDaylightSavingTimeBean.getStopDay().setWeek(mDaylightSavingTimeBean.getStopDay().getWeek() + 1);
                    mDaylightSavingTimeBean.getStopDay().formatTime();
                    mDaylightSavingTimeBean.getStopDay().formatMonthWeekDay();
                    setDaylightSavingTimeBean(mDaylightSavingTimeBean);
                    initDaylightSavingTimeItemData();
                } else {
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), AApplication.getInstance().getResources().getString(R.string.error_code) + msg.arg2);
                }
                break;
            // Results of a save or sync. On success the settings are fetched again, so the screen
            // shows what the device stored.
            case 20789:
            case 20790:
                LiveDataBusController.getInstance().sendBusMessage("IpConnectionActivity", Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0) {
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(),  SeeApplication.getResourcesContext().getResources().getString(R.string.time_set_success));
                    getTimeSet();
                } else {
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), AApplication.getInstance().getResources().getString(R.string.error_code) + msg.arg2);
                }
                break;
            // On success it only fetches again, without a toast.
            case 20791:
                LiveDataBusController.getInstance().sendBusMessage("IpConnectionActivity", Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0) {
                    getTimeSet();
                } else {
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), AApplication.getInstance().getResources().getString(R.string.error_code) + msg.arg2);
                }
                break;
        }
        // Always returns false.
        return false;
    }

    /**
     * The message code the ticker posts, assigned in the constructor.
     */
    private final int UPDATE_SYSTEM_TIME;
    /**
     * A handler created with no arguments is bound to the creating thread's Looper. Each message
     * runs updateSystem, which posts the next message, forming a one-second loop.
     */
    public final Handler systemTimeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            updateSystem();
        }
    };


    /**
     * Advances the displayed device time by one second, refreshes row 1 and schedules the next
     * tick. It needs mTimeSetBean and mTitleItemList, which is why onDestroyView stops the loop
     * before they are nulled.
     */
    private void updateSystem() {
        mTimeSetBean.setMillisecond(mTimeSetBean.getMillisecond() + 1000);
        mTitleItemList.get(1).setItemRightInfo(TimeUtils.msecToString(mTimeSetBean.getMillisecond()));
        deviceSetAdapter.notifyItemChanged(1);
        systemTimeHandler.sendEmptyMessageDelayed(UPDATE_SYSTEM_TIME, 1000);
    }

    /**
     * Builds the bean to send by copying every field into new day objects and lowering month and
     * week by 1. For example, a displayed month 4, week 2 is sent as 3 and 1. The working bean is
     * left untouched, so saving twice sends the same values.
     */
    public DaylightSavingTimeBean selectSure() {
        DaylightSavingTimeBean daylightSavingTimeBean = new DaylightSavingTimeBean();
        daylightSavingTimeBean.setEnable(mDaylightSavingTimeBean.getEnable());
        daylightSavingTimeBean.setOffset(mDaylightSavingTimeBean.getOffset());
        daylightSavingTimeBean.setType(mDaylightSavingTimeBean.getType());
        daylightSavingTimeBean.setStartDay(new DaylightSavingTimeBean.DayBean());
        daylightSavingTimeBean.setStopDay(new DaylightSavingTimeBean.DayBean());
        daylightSavingTimeBean.getStartDay().setMonth(mDaylightSavingTimeBean.getStartDay().getMonth() - 1);
        daylightSavingTimeBean.getStartDay().setWeek(mDaylightSavingTimeBean.getStartDay().getWeek() - 1);
        daylightSavingTimeBean.getStartDay().setDay(mDaylightSavingTimeBean.getStartDay().getDay());
        daylightSavingTimeBean.getStartDay().setHour(mDaylightSavingTimeBean.getStartDay().getHour());
        daylightSavingTimeBean.getStartDay().setMinute(mDaylightSavingTimeBean.getStartDay().getMinute());
        daylightSavingTimeBean.getStartDay().setSecond(mDaylightSavingTimeBean.getStartDay().getSecond());
        daylightSavingTimeBean.getStartDay().formatTime();
        daylightSavingTimeBean.getStartDay().formatMonthWeekDay();

        daylightSavingTimeBean.getStopDay().setMonth(mDaylightSavingTimeBean.getStopDay().getMonth() - 1);
        daylightSavingTimeBean.getStopDay().setWeek(mDaylightSavingTimeBean.getStopDay().getWeek() - 1);
        daylightSavingTimeBean.getStopDay().setDay(mDaylightSavingTimeBean.getStopDay().getDay());
        daylightSavingTimeBean.getStopDay().setHour(mDaylightSavingTimeBean.getStopDay().getHour());
        daylightSavingTimeBean.getStopDay().setMinute(mDaylightSavingTimeBean.getStopDay().getMinute());
        daylightSavingTimeBean.getStopDay().setSecond(mDaylightSavingTimeBean.getStopDay().getSecond());
        daylightSavingTimeBean.getStopDay().formatTime();
        daylightSavingTimeBean.getStopDay().formatMonthWeekDay();
        return daylightSavingTimeBean;
    }

    @Override
    public boolean onBackPressed() {
        // If an overlay is showing in the frame it is removed, and returning true consumes the
        // back press.
        if (getFragment(R.id.device_set_layout_fl) != null) {//如果弹窗不为空 则关闭弹窗
            removeFragment(R.id.device_set_layout_fl);
            return true;
        }
        return false;
    }

    @Override
    public void onSingleClick(View v) {

    }

    @Override
    public void onFastClick(View v) {

    }

    /**
     * Unregisters from the bus, clears the loaded state and removes pending ticks, so the ticker
     * cannot run against the nulled fields.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        mTimeSetBean = null;
        localOffsetTime = 0;
        mTitleItemList = null;
        mDaylightSavingTimeBean = null;
        mTitleItemList2 = null;
        systemTimeHandler.removeCallbacksAndMessages(null);
    }

    /**
     * The dialog is created only on the first call; later calls reuse its first message and type
     * and just show it again.
     */
    public void showLoadDialog(String message, int type, boolean cancelable) {
        if (dialog == null) {
            dialog = new LoadDialog(mActivity, message, type);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setDialogListener(this);
        }
        dialog.show();
    }

    public void setDeviceInfoBean(I8HDeviceInfo mDeviceInfoBean) {
        this.mDeviceInfoBean = mDeviceInfoBean;
    }

    /**
     * Replaces the working bean and keeps a copy made through DataPropertyComparUtil.
     */
    public void setTimeSetBean(TimeSetBean ipcTimeSetBean) {
        this.mTimeSetBean = ipcTimeSetBean;
        copyTimeSetBean = DataPropertyComparUtil.copyData(mTimeSetBean, TimeSetBean.class);
    }

    public void setDaylightSavingTimeBean(DaylightSavingTimeBean daylightSavingTimeBean) {
        this.mDaylightSavingTimeBean = daylightSavingTimeBean;
        copyDaylightSavingTimeBean = DataPropertyComparUtil.copyData(mDaylightSavingTimeBean, DaylightSavingTimeBean.class);
    }

    /**
     * Result from the time picker. Caller 547 updates the start day and any other id updates the
     * stop day. Rows 1 and 2 of the bottom list are those days, and they exist because the picker
     * opens only while daylight saving is on.
     */
    public void daylightSavingTime(int month, int week, int day, int hours, int minute, int callerId) {
        int item = 1;
        DaylightSavingTimeBean.DayBean dayBean;
        if (callerId == 547) {
            mDaylightSavingTimeBean.getStartDay().setMonth(month);
            mDaylightSavingTimeBean.getStartDay().setWeek(week);
            mDaylightSavingTimeBean.getStartDay().setDay(day);
            mDaylightSavingTimeBean.getStartDay().setHour(hours);
            mDaylightSavingTimeBean.getStartDay().setMinute(minute);
            mDaylightSavingTimeBean.getStartDay().formatTime();
            mDaylightSavingTimeBean.getStartDay().formatMonthWeekDay();
            dayBean = mDaylightSavingTimeBean.getStartDay();
        } else {
            item = 2;
            mDaylightSavingTimeBean.getStopDay().setMonth(month);
            mDaylightSavingTimeBean.getStopDay().setWeek(week);
            mDaylightSavingTimeBean.getStopDay().setDay(day);
            mDaylightSavingTimeBean.getStopDay().setHour(hours);
            mDaylightSavingTimeBean.getStopDay().setMinute(minute);
            mDaylightSavingTimeBean.getStopDay().formatTime();
            mDaylightSavingTimeBean.getStopDay().formatMonthWeekDay();
            dayBean = mDaylightSavingTimeBean.getStopDay();
        }
        mTitleItemList2.get(item).setItemRightInfo(formatDaylightSavingTime(dayBean));
        deviceSetAdapter2.notifyItemChanged(item);
    }
    /**
     * Returns true if any single character of str falls in the regex range, which covers common
     * CJK ideographs. The pattern is compiled on every call.
     */
    public static boolean isContainChinese(String str) {
        Pattern p = Pattern.compile("[\u4e00-\u9fa5]");
        Matcher m = p.matcher(str);
        if (m.find()) {
            return true;
        }
        return false;
    }
}
