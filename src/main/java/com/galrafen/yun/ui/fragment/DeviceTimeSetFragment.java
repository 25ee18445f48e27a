/*
 * Shows a device's clock settings in two lists and sends the user's edits back through the
 * presenter. The first list holds sync, live device time, time zone, NTP switch, NTP server and
 * sync interval; the second holds daylight saving time (DST) rows. initCreat requests both
 * settings, and the results arrive in handleMessage, which stores each bean with a baseline
 * snapshot, rebuilds the rows and starts a one-second tick for the shown device time. Row clicks
 * and the child pickers in device_set_layout_fl edit the two beans in place. Saving compares them
 * with the snapshots and sends only the parts that changed.
 */
package com.galrafen.yun.ui.fragment;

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

import com.google.gson.GsonBuilder;
import com.galrafen.yun.R;
import com.galrafen.yun.adapter.DeviceSetAdapter;
import com.galrafen.yun.bean.DaylightSavingTimeBean;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.bean.TimeSetBean;
import com.galrafen.yun.bean.TitleItemBean;
import com.galrafen.yun.presenter.DeviceTimeSetPresenter;
import com.galrafen.yun.ui.activity.MainAcitivty;
import com.galrafen.yun.ui.base.BasePresenterFragment;
import com.galrafen.yun.ui.dialog.StandardTypeSelectionFragment;
import com.galrafen.yun.ui.dialog.TimeSelectionFragment;
import com.galrafen.yun.util.DataPropertyComparUtil;
import com.galrafen.yun.util.FragmentCheckUtil;
import com.galrafen.yun.util.ShowLoadWindowUtil;
import com.galrafen.yun.util.TimeUtils;
import com.galrafen.yun.util.TimeZoneUtil;
import com.galrafen.yun.util.ToastUtils;
import com.galrafen.yun.view.TitleView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click listener for the first list's rows and right-side icons, and as the result
 * sink for StandardTypeSelectionFragment pickers. The second list gets its own anonymous click
 * listener in initCreat.
 */
public class DeviceTimeSetFragment extends BasePresenterFragment<DeviceTimeSetPresenter> implements DeviceSetAdapter.OnItemClick, StandardTypeSelectionFragment.SelectResult, DeviceSetAdapter.OnRightClick {
    public static final String TAG = "DeviceTimeSetFragment";
    @BindView(R.id.device_set_layout_title)
    TitleView deviceSetLayoutTitle;
    @BindView(R.id.device_set_layout_rl)
    RecyclerView deviceSetLayoutRl;
    @BindView(R.id.device_set_layout_rl2)
    RecyclerView deviceSetLayoutRl2;
    @BindView(R.id.device_set_layout_fl)
    FrameLayout deviceSetLayoutFl;
    @BindView(R.id.device_set_layout_delet_device)
    TextView deviceSetLayoutDeletDevice;
    /**
     * Working time settings edited by the UI and advanced by 1000 ms on every tick. It is null
     * until the first time result arrives and again after onDestroyView.
     */
    private TimeSetBean mTimeSetBean;
    /**
     * Phone clock minus device clock in milliseconds, taken when a time result arrives. The 20557
     * case folds it into the shown device time and resets it to 0.
     */
    private long localOffsetTime;
    private DeviceInfoBean mDeviceInfoBean;
    /**
     * First-list rows, rebuilt as a new list by initItemData. Because creatTitleBean never returns
     * null, index i always matches title i, so index 1 is the live time row and index 4 is the NTP
     * server row that updateSystem and rigthClick read.
     */
    private ArrayList<TitleItemBean> mTitleItemBeanlist;
    /**
     * DST rows. When enable is not 1, only the switch row is present, so indexes 1 to 3 (start,
     * stop, offset) exist only while DST is on.
     */
    private ArrayList<TitleItemBean> mTitleItemBeanlist2;
    private DeviceSetAdapter deviceSetAdapter;
    private DeviceSetAdapter deviceSetAdapter2;
    private TimeSelectionFragment mTimeSelectionFragment;
    final int UPDATE_SYSTEM_TIME = 1;
    /**
     * Each message calls updateSystem, and updateSystem posts the next message one second later,
     * so one message keeps a one-second loop running until removeCallbacksAndMessages(null) clears
     * it. The no-argument Handler binds to the creating thread's looper.
     */
    Handler hande = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            updateSystem();
        }
    };
    private StandardTypeSelectionFragment mChannelEncodeSetDialogFragment;
    private StandardTypeSelectionFragment offsetTimeChooseFragment;
    private DaylightSavingTimeBean mDaylightSavingTimeBean;
    /**
     * Baselines set by setTimeSetBean and setDaylightSavingTimeBean; rigthClick compares the
     * working beans against these to decide what to send.
     */
    private TimeSetBean copyTimeSetBean;
    private DaylightSavingTimeBean copyDaylightSavingTimeBean;

    @Override
    public DeviceTimeSetPresenter creatPersenter() {//创建一个设备类型的Persenter
        return new DeviceTimeSetPresenter();
    }

    @Override
    public void initCreat() {//初始化
        // Clears the NTP server dialog state left from a previous view of this fragment.
        timeServieStr = "";
        flag = 0;
        deviceSetLayoutDeletDevice.setVisibility(View.GONE);
        ((MainAcitivty) mActivity).changeStatusColor(R.color.white);
        deviceSetLayoutTitle.setTitleColor(R.color.font_base_color_new);
        deviceSetLayoutTitle.setLayoutBg(R.color.white);
        deviceSetLayoutTitle.initTitleView(R.mipmap.arrow_left, mActivity.getResources().getString(R.string.time_zone_time), mActivity.getResources().getString(R.string.light_bord_save), this);
        LinearLayoutManager localStorageLayoutManager = new LinearLayoutManager(mActivity);
        deviceSetAdapter = new DeviceSetAdapter();
        deviceSetLayoutRl.setLayoutManager(localStorageLayoutManager);
        deviceSetLayoutRl.setAdapter(deviceSetAdapter);
        deviceSetAdapter.setListener(this);
        deviceSetAdapter.setRightClick(this);
        LinearLayoutManager localStorageLayoutManager2 = new LinearLayoutManager(mActivity);
        deviceSetAdapter2 = new DeviceSetAdapter();
        deviceSetLayoutRl2.setLayoutManager(localStorageLayoutManager2);
        deviceSetLayoutRl2.setAdapter(deviceSetAdapter2);
        // Handles the DST rows. Rows 547 to 549 only open pickers while DST is enabled; otherwise
        // a toast asks the user to turn it on first.
        deviceSetAdapter2.setListener(new DeviceSetAdapter.OnItemClick() {
            @Override
            public void OnItemViewClick(TitleItemBean beanV2, int position) {
                switch (beanV2.getItemType()) {
                    case 546:// 夏令时
                        // Flips enable between 0 and 1, then rebuilds the list so the start, stop
                        // and offset rows appear or disappear.
                        mDaylightSavingTimeBean.setEnable(mDaylightSavingTimeBean.getEnable() == 0 ? 1 : 0);
                        initDaylightSavingTimeItemData();
                        break;
                    case 547:// 开始时间
                        if (mDaylightSavingTimeBean.getEnable() == 0) {
                            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_select_daylight_saving_time));
                        } else {
                            creatChooseTime(547);
                        }
                        break;
                    case 548:// 结束时间
                        if (mDaylightSavingTimeBean.getEnable() == 0) {
                            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_select_daylight_saving_time));
                        } else {
                            creatChooseTime(548);
                        }
                        break;
                    case 549://偏移时间
                        if (mDaylightSavingTimeBean.getEnable() == 0) {
                            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_select_daylight_saving_time));
                        } else {
                            ArrayList<String> offsetTimeList = new ArrayList<>();
                            // Builds four choices, 30, 60, 90 and 120 minutes. Choice index i
                            // stands for (i + 1) * 30, the same mapping typeSelectResult uses for
                            // type 549.
                            for (int i = 0; i < 4; i++) {
                                offsetTimeList.add(((i + 1) * 30) + mActivity.getResources().getString(R.string.minute));
                            }
                            creatOffSetTime(549, mActivity.getResources().getString(R.string.please_select_offset_time), offsetTimeList);
                        }
                        break;
                }
            }
        });
        // Both requests pass 1. Their results come back in the 65590/65591 and 65649 cases of
        // handleMessage.
        getTimeSet(1);
        getDaylightSavingTime(1);
    }

    @Override
    public int getLayoutId() {//获取资源ID
        return R.layout.device_set_time_layout;
    }

    @Override
    public boolean handleMessage(Message msg) {//处理消息
        switch (msg.what) {
            // Stops the tick, adds the phone-minus-device difference to the device time, zeroes
            // the difference, then rebuilds the rows and restarts the tick. Example: device
            // 10:00:00 and phone 10:00:05 give an offset of 5000 ms, so the shown time jumps ahead
            // 5 s.
            case 20557:
                if (hande != null && mTimeSetBean != null) {
                    hande.removeCallbacksAndMessages(null);
                    // Java evaluates left to right, so the two longs are added before + "" turns
                    // the sum into decimal text.
                    mTimeSetBean.setTime(mTimeSetBean.getMillisecond() + localOffsetTime + "");
                    mTimeSetBean.setMillisecond(mTimeSetBean.getMillisecond() + localOffsetTime);
                }
                localOffsetTime = 0;
                initItemData();
                updateSystem();
                break;
            case 65590:
            case 65591:
                // With arg2 == 2 the current state is left as is and the settings are requested
                // again with type 1.
                if (msg.arg2 == 2) {
                    getTimeSet(1);
                    return false;
                }
                // The snapshot is taken here, before parseTime, and localOffsetTime is computed
                // only after parseTime, so it reads the millisecond value parseTime leaves in the
                // bean.
                setTimeSetBean((TimeSetBean) msg.obj);
                mTimeSetBean.parseTime();
                localOffsetTime = System.currentTimeMillis() - mTimeSetBean.getMillisecond();
                initItemData();
                // Drops any pending tick before starting a new one. Without this, each refresh
                // would add another delayed-message chain and the shown clock would gain an extra
                // second per second for each chain.
                hande.removeCallbacksAndMessages(null);
                updateSystem();
                break;
            case 65592:
                ((MainAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), msg.arg1);
                break;
            case 65593:
                ((MainAcitivty) mActivity).cancleLoadDialog(msg.arg1);
                break;
            case 65649:
                // With arg2 == 2 the snapshot is re-taken from the current DST bean, so a later
                // save sees no DST change until the user edits again.
                if (msg.arg2 == 2) {
                    setDaylightSavingTimeBean(mDaylightSavingTimeBean);
                    return false;
                }
                // Month and week are raised by one for display, and selectSure2 lowers them by one
                // on submit. Example: a received month 2 shows as 3 and is sent back as 2. The
                // snapshot is taken after the shift, so the comparison uses display values.
                mDaylightSavingTimeBean = (DaylightSavingTimeBean) msg.obj;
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
                break;
        }
        return false;
    }

    @Override
    public void onFastClick(View v) {

    }

    /**
     * Reuses one TimeSelectionFragment and shows it only if it is not already added. It is preset
     * from the start day for 547 and the stop day for 548, and the row type is passed as caller
     * id, matching the type values daylightSavingTime switches on.
     */
    private void creatChooseTime(int typeTime) {
        if (mTimeSelectionFragment == null)
            mTimeSelectionFragment = new TimeSelectionFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(mTimeSelectionFragment)) {
            if (typeTime == 547) {//夏令时开始时间选择
                mTimeSelectionFragment.setDefaultValue(mDaylightSavingTimeBean.getStartDay().getMonth(), mDaylightSavingTimeBean.getStartDay().getWeek(), mDaylightSavingTimeBean.getStartDay().getDay(), mDaylightSavingTimeBean.getStartDay().getHour(), mDaylightSavingTimeBean.getStartDay().getMinute());
            } else if (typeTime == 548) {//夏令时结束时间选择
                mTimeSelectionFragment.setDefaultValue(mDaylightSavingTimeBean.getStopDay().getMonth(), mDaylightSavingTimeBean.getStopDay().getWeek(), mDaylightSavingTimeBean.getStopDay().getDay(), mDaylightSavingTimeBean.getStopDay().getHour(), mDaylightSavingTimeBean.getStopDay().getMinute());
            }
            mTimeSelectionFragment.setCallerId(typeTime);
            // Replaces whatever is in the overlay container; onBackPressed removes it again.
            replaceFragment(mTimeSelectionFragment, R.id.device_set_layout_fl, "TimeSelectionFragment");
        }
    }

    /**
     * Creates a new picker on every call and preselects the entry whose text equals the current
     * offset plus the minute label. Example: offset 60 matches index 1, while an offset outside 30
     * to 120 in steps of 30 leaves index -1.
     */
    private void creatOffSetTime(int type, String title, List<String> mList) {
        offsetTimeChooseFragment = new StandardTypeSelectionFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(offsetTimeChooseFragment)) {
            int index = -1;
            for (int i = 0; i < mList.size(); i++) {
                if ((mDaylightSavingTimeBean.getOffset() + mActivity.getResources().getString(R.string.minute)).equals(mList.get(i))) {
                    index = i;
                    break;
                }
            }
            offsetTimeChooseFragment.initData(type, title, "", mList, index, this);
            addFragment(offsetTimeChooseFragment, R.id.device_set_layout_fl, "StandardTypeSelectionFragment", R.anim.slide_down_in, R.anim.slide_down_out);
        }
    }

    /**
     * Calls the activity's back handling only when flagLeftClick returns false, and then always
     * calls the base leftClick.
     */
    @Override
    public void leftClick() {
        if (!flagLeftClick())
            mActivity.onBackPressed();
        super.leftClick();
    }

    @Override
    public void rigthClick() {
        super.rigthClick();
        //提交时间和夏令时数据
        JSONObject setObject = creatSetTimeBean(mTimeSetBean, localOffsetTime, false);
        boolean timeSetChange = DataPropertyComparUtil.moreConsistentToTimeSetDedicated(mTimeSetBean, copyTimeSetBean);
        boolean daylightSavingTimeChange = DataPropertyComparUtil.moreConsistent(mDaylightSavingTimeBean, copyDaylightSavingTimeBean);
        // With no difference from either baseline, nothing is sent and a toast asks the user to
        // change something first.
        if (!timeSetChange && !daylightSavingTimeChange) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.modify_data_before_submitting));
            return;
        }
        if (timeSetChange) {
            if (mTitleItemBeanlist != null && mTimeSetBean != null) {
                // Row 4 holds the NTP server text. A server name with CJK ideographs is refused
                // for any device whose list type is not 0.
                if (isContainChinese(mTitleItemBeanlist.get(4).getItemRightInfo()) && mDeviceInfoBean.getDeviceListType() != 0) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.ipc_device_can_not_contain_chinese));
                } else {
                    setTimeBean(setObject);
                }
            } else {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.current_parameter_cannot_set));
            }
        }
        // Runs apart from the time branch, so one save can send both requests.
        if (daylightSavingTimeChange) {//是否在设置夏令时
            selectSure2();
        }
    }

    /**
     * Writes the picked values into the start day for type 547 and into the stop day for any other
     * type. It then formats them and refreshes only row 1 or 2 of the DST list; those rows exist
     * only while DST is enabled, which is also the only state in which the picker is opened.
     */
    public void daylightSavingTime(int selectMonth, int selectWeek, int selectDay, int selectHour, int selectMinute, int type) {// 夏令时回调
        switch (type) {
            case 547:
                mDaylightSavingTimeBean.getStartDay().setMonth(selectMonth);
                mDaylightSavingTimeBean.getStartDay().setWeek(selectWeek);
                mDaylightSavingTimeBean.getStartDay().setDay(selectDay);
                mDaylightSavingTimeBean.getStartDay().setHour(selectHour);
                mDaylightSavingTimeBean.getStartDay().setMinute(selectMinute);
                mDaylightSavingTimeBean.getStartDay().formatTime();
                mDaylightSavingTimeBean.getStartDay().formatMonthWeekDay();
                mTitleItemBeanlist2.get(1).setItemRightInfo(formatDaylightSavingTime(mDaylightSavingTimeBean.getStartDay()));
                deviceSetAdapter2.notifyItemChanged(1);
                break;
            default:
                mDaylightSavingTimeBean.getStopDay().setMonth(selectMonth);
                mDaylightSavingTimeBean.getStopDay().setWeek(selectWeek);
                mDaylightSavingTimeBean.getStopDay().setDay(selectDay);
                mDaylightSavingTimeBean.getStopDay().setHour(selectHour);
                mDaylightSavingTimeBean.getStopDay().setMinute(selectMinute);
                mDaylightSavingTimeBean.getStopDay().formatTime();
                mDaylightSavingTimeBean.getStopDay().formatMonthWeekDay();
                mTitleItemBeanlist2.get(2).setItemRightInfo(formatDaylightSavingTime(mDaylightSavingTimeBean.getStopDay()));
                deviceSetAdapter2.notifyItemChanged(2);
                break;
        }
    }

    /**
     * Five-argument overload; its body is empty and it changes nothing.
     */
    public void daylightSavingTime(int month, int week, int day, int hour, int minute) {
    }

    /**
     * Text last typed in the NTP server dialog, and whether it changed (1) since the dialog opened
     * (0). Both are reset on each open.
     */
    private String timeServieStr = "";
    private int flag = 0;

    @Override
    public void OnItemViewClick(TitleItemBean beanV2, int position) {//选择时区和NTP服务器POSITION
        switch (beanV2.getItemType()) {
            // NTP server editing is blocked while NTP is off. The dialog starts with the current
            // row 4 text.
            case 545:
                if (mTimeSetBean.getEnableNTP() == 0)
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_open_ntp));
                else {
                    timeServieStr = "";
                    flag = 0;
                    final TitleItemBean beanV = mTitleItemBeanlist.get(4);
                    ShowLoadWindowUtil.showMsgEditCS(mActivity, mActivity.getResources().getString(R.string.time_server), beanV.getItemRightInfo().toString().trim(), true, new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int count, int after) {
                            timeServieStr = s.toString();
                            flag = 1;
                        }

                        @Override
                        public void afterTextChanged(Editable s) {

                        }
                    }, mActivity.getResources().getString(R.string.cancle), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ShowLoadWindowUtil.dismiss();
                        }
                    }, mActivity.getResources().getString(R.string.sure), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // On confirm: unchanged text just closes the dialog, changed non-empty
                            // text is checked for length, and text emptied by the user keeps the
                            // dialog open with a toast.
                            if (flag == 0)
                                ShowLoadWindowUtil.dismiss();
                            else if (flag == 1 && !TextUtils.isEmpty(timeServieStr)) {
                                // Trimmed length must be under 63 characters. Example: 62
                                // characters are accepted, while 63 show the limit toast and leave
                                // the dialog open.
                                if (timeServieStr.trim().toCharArray().length < 63) {
                                    // Updates both the row bean captured when the dialog opened
                                    // and the working bean, so the change survives later row
                                    // rebuilds.
                                    beanV.setItemRightInfo(timeServieStr.trim());
                                    mTimeSetBean.setNTPServer(timeServieStr.trim());
                                    deviceSetAdapter.notifyDataSetChanged();
                                    ShowLoadWindowUtil.dismiss();
                                } else
                                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.time_service_length_limit));
                            } else if (TextUtils.isEmpty(timeServieStr)) {
                                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.time_server_can_not_null));
                            }
                        }
                    });
                }

                break;
            case 543:
                // Offers every time zone label for this device's list type, in the order the map's
                // values iterate.
                chooseChannelFragment(543, mActivity.getResources().getString(R.string.choose_time_zone), new ArrayList<String>(TimeZoneUtil.getTimeZoneHashMap(mDeviceInfoBean.getDeviceListType()).values()));
                break;
            case 578:
                // The sync interval can only be chosen while NTP is on.
                if (mTimeSetBean.getEnableNTP() == 0)
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_open_ntp));
                else
                    chooseChannelFragment(578, mActivity.getResources().getString(R.string.choose_time_interval), TimeZoneUtil.dayHour());
                break;
            case 544:
                // Toggles NTP and rebuilds the rows so the check icon and the NTP-gated rows
                // reflect the new state.
                mTimeSetBean.setEnableNTP(mTimeSetBean.getEnableNTP() == 0 ? 1 : 0);
                initItemData();
                break;
        }
    }

    @Override
    public void OnRightClick(TitleItemBean bean, int position) {
        // The right icon either toggles NTP (544) or syncs to the phone's time zone (541). Any
        // other row type returns early, so no rebuild happens.
        switch (bean.getItemType()) {
            case 544:
                mTimeSetBean.setEnableNTP(mTimeSetBean.getEnableNTP() == 0 ? 1 : 0);
                break;
            case 541:
                syncPhoneTime();
                break;
            default:
                return;
        }
        initItemData();
    }

    /**
     * Blanks the right text of the rows at position + 1, + 2 and + 4 in the first list and
     * refreshes each one; all three indexes must exist in that list.
     */
    private void cancleDaylightSavingTime(int position) {
        //夏令时关闭的时候，时间和时间月
        mTitleItemBeanlist.get(position + 1).setItemRightInfo("");
        mTitleItemBeanlist.get(position + 2).setItemRightInfo("");
        mTitleItemBeanlist.get(position + 4).setItemRightInfo("");

        deviceSetAdapter.notifyItemChanged(position + 1);
        deviceSetAdapter.notifyItemChanged(position + 2);
        deviceSetAdapter.notifyItemChanged(position + 4);
    }

    private void chooseChannelFragment(int type, String title, final List<String> mList) {
        // A new picker is made on each call. The preselected index is -1 when the current value is
        // not in the list.
        mChannelEncodeSetDialogFragment = new StandardTypeSelectionFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(mChannelEncodeSetDialogFragment)) {
            int index = -1;
            for (int i = 0; i < mList.size(); i++) {
                // Preselect the entry equal to the current interval (578) or to the label of the
                // current time zone, or -1 if absent.
                if (mList.get(i).equals(type == 578 ? mTimeSetBean.getTimeInterval() + "" : TimeZoneUtil.getTimeZoneHashMap(mDeviceInfoBean.getDeviceListType()).get(mTimeSetBean.getTimeZone()))) {
                    index = i;
                    break;
                }
            }
            mChannelEncodeSetDialogFragment.initData(type, title, "", mList, index, this);
            addFragment(mChannelEncodeSetDialogFragment, R.id.device_set_layout_fl, "StandardTypeSelectionFragment", R.anim.slide_down_in, R.anim.slide_down_out);
        }
    }

    @Override
    public void typeSelectResult(int type, int typeChild, String value) {
        switch (type) {
            case 543:
                // Reverse lookup from the picked label to its zone key; the first entry with an
                // equal label wins. If none matches, nothing is changed and the rows are not
                // rebuilt.
                Iterator<Map.Entry<Integer, String>> entries = TimeZoneUtil.getTimeZoneHashMap(mDeviceInfoBean.getDeviceListType()).entrySet().iterator();
                while (entries.hasNext()) {
                    Map.Entry<Integer, String> entry = entries.next();
                    if (entry.getValue().equals(value)) {
                        mTimeSetBean.setTimeZone(entry.getKey());
                        // Characters 4 to 9 of the label are stored as the offset. This is the
                        // same slice syncPhoneTime parses as a signed hh:mm value, such as +08:00.
                        mTimeSetBean.setOffset(entry.getValue().substring(4, 10));
                        initItemData();
                        return;
                    }
                }
                return;
            case 578:
                // The picked text must parse as an integer; otherwise parseInt throws
                // NumberFormatException.
                mTimeSetBean.setTimeInterval(Integer.parseInt(value));
                break;
            case 549:// 偏移时间
                // Picker index to minutes: 0 gives 30 and 3 gives 120, matching the labels built
                // in initCreat. Only row 3 is refreshed, without a full rebuild.
                mDaylightSavingTimeBean.setOffset((typeChild + 1) * 30);
                mTitleItemBeanlist2.get(3).setItemRightInfo(mDaylightSavingTimeBean.getOffset() + mActivity.getResources().getString(R.string.minute));// 偏移
                deviceSetAdapter2.notifyItemChanged(3);
                return;
            default:
                return;
        }
        initItemData();
    }

    /**
     * Matches the title text against entries 0 to 5 of device_time_set to pick the row type, icon
     * and right text. Any other title gives an empty bean from init(). If two entries had the same
     * text, the earlier one would win.
     */
    private TitleItemBean creatTitleBean(String data, int position) {
        TitleItemBean mTitleItemBean = new TitleItemBean();
        int rightImg = 0;
        int type = 0;
        String titleInfo = "";
        if (mActivity.getResources().getStringArray(R.array.device_time_set)[0].equals(data)) {//时间
            rightImg = R.mipmap.synchronize;
            type = 541;
        } else if (mActivity.getResources().getStringArray(R.array.device_time_set)[1].equals(data)) {//时间
            rightImg = 0;
            titleInfo = TimeUtils.msecToString(mTimeSetBean.getMillisecond());
            type = 542;
        } else if (mActivity.getResources().getStringArray(R.array.device_time_set)[2].equals(data)) {//时区
            titleInfo = TimeZoneUtil.getTimeZoneHashMap(mDeviceInfoBean.getDeviceListType()).get(mTimeSetBean.getTimeZone());
            rightImg = R.mipmap.arrow_right_gray;
            type = 543;
        } else if (mActivity.getResources().getStringArray(R.array.device_time_set)[3].equals(data)) {//ntp开关
            rightImg = mTimeSetBean.getEnableNTP() == 0 ? R.mipmap.check_select_false : R.mipmap.check_select_true;
            type = 544;
        } else if (mActivity.getResources().getStringArray(R.array.device_time_set)[4].equals(data)) {//时间服务器
            rightImg = 0;
            titleInfo = mTimeSetBean.getNTPServer();
            type = 545;
        } else if (mActivity.getResources().getStringArray(R.array.device_time_set)[5].equals(data)) {//校时间隔
            rightImg = 0;
            titleInfo = mTimeSetBean.getTimeInterval() + "";
            type = 578;
        } else {
            mTitleItemBean.init();
            return mTitleItemBean;
        }
        // 同步按钮和NTP开关只显示右侧图标
        if (type == 541 || type == 544)
            mTitleItemBean.init(data, rightImg, type);
        else
            mTitleItemBean.init(data, rightImg, titleInfo, type);
        return mTitleItemBean;
    }

    /**
     * Two payloads. With timeOffsetChange true, Time is phone now plus localOffsetTime taken as
     * minutes, together with TimeZone. Example: 120 adds 120 * 60 * 1000 = 7,200,000 ms. With
     * false, Time comes from the bean and all NTP fields are included.
     */
    private JSONObject creatSetTimeBean(TimeSetBean timeSetBean, long localOffsetTime, boolean timeOffsetChange) {
        JSONObject jsonObject = new JSONObject();
        try {
            if (timeOffsetChange) {
                jsonObject.put("Time", timeSetBean.assembleTime(System.currentTimeMillis() + localOffsetTime * 60 * 1000));
                jsonObject.put("TimeZone", timeSetBean.getTimeZone());
            } else {
                jsonObject.put("Time", timeSetBean.assembleTime(timeSetBean.getMillisecond()));
                jsonObject.put("TimeZone", timeSetBean.getTimeZone());
                jsonObject.put("NTPServer", timeSetBean.getNTPServer());
                jsonObject.put("EnableNTP", timeSetBean.getEnableNTP());
                jsonObject.put("TimeInterval", timeSetBean.getTimeInterval());
            }
        } catch (Exception e) {
            // Any failure while building makes the method return null instead of a partial object.
            jsonObject = null;
        }
        return jsonObject;
    }

    private void initItemData() {
        // Uses all titles except the last four, which creatTitleBean2 turns into the DST rows.
        String[] titles = mActivity.getResources().getStringArray(R.array.device_time_set);
        mTitleItemBeanlist = new ArrayList<>();
        for (int i = 0; i < titles.length - 4; i++) {
            TitleItemBean mTitleItemBean = creatTitleBean(titles[i], i);
            if (mTitleItemBean != null)
                mTitleItemBeanlist.add(mTitleItemBean);
        }
        deviceSetAdapter.setData(mTitleItemBeanlist);
    }

    /**
     * Must be called before initCreat; getTimeSet, the time zone lookups and every send read the
     * device id or list type from this bean.
     */
    public void setDeviceInfoBean(DeviceInfoBean mDeviceInfoBean) {
        this.mDeviceInfoBean = mDeviceInfoBean;
    }

    /**
     * Does nothing if the presenter has not been created.
     */
    public void getTimeSet(int getTimeSetType) {
        if (mPersenter != null)
            mPersenter.getTimeSet(mDeviceInfoBean.getDeviceId(), getTimeSetType);
    }

    public void setTimeSetBean(TimeSetBean timeSetBean) {
        this.mTimeSetBean = timeSetBean;
        //复制一份对象，不需要引用
        copyTimeSetBean = DataPropertyComparUtil.copyData(timeSetBean, TimeSetBean.class);
    }

    public void getDaylightSavingTime(int getTimeSetType) {//获取夏令时
        if (mPersenter != null)
            mPersenter.getDaylightSavingTime(mDeviceInfoBean.getDeviceId(), getTimeSetType);
    }

    public void setDaylightSavingTimeBean(DaylightSavingTimeBean mDaylightSavingTimeBean) {
        this.mDaylightSavingTimeBean = mDaylightSavingTimeBean;
        //复制一份对象，不需要引用
        copyDaylightSavingTimeBean = DataPropertyComparUtil.copyData(mDaylightSavingTimeBean, DaylightSavingTimeBean.class);
    }

    public void selectSure2() {
        // Without DST data nothing can be sent, so a toast is shown instead.
        if (mDaylightSavingTimeBean == null) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.current_parameter_cannot_set));
            return;
        }
        //提交一份对象，不需要引用
        DaylightSavingTimeBean submitDaylightSavingTimeBean = new DaylightSavingTimeBean();
        submitDaylightSavingTimeBean.setEnable(mDaylightSavingTimeBean.getEnable());
        submitDaylightSavingTimeBean.setOffset(mDaylightSavingTimeBean.getOffset());
        submitDaylightSavingTimeBean.setType(mDaylightSavingTimeBean.getType());
        submitDaylightSavingTimeBean.setStartDay(new DaylightSavingTimeBean.DayBean());
        submitDaylightSavingTimeBean.setStopDay(new DaylightSavingTimeBean.DayBean());
        submitDaylightSavingTimeBean.getStartDay().setMonth(mDaylightSavingTimeBean.getStartDay().getMonth() - 1);
        submitDaylightSavingTimeBean.getStartDay().setWeek(mDaylightSavingTimeBean.getStartDay().getWeek() - 1);
        submitDaylightSavingTimeBean.getStartDay().setDay(mDaylightSavingTimeBean.getStartDay().getDay());
        submitDaylightSavingTimeBean.getStartDay().setHour(mDaylightSavingTimeBean.getStartDay().getHour());
        submitDaylightSavingTimeBean.getStartDay().setMinute(mDaylightSavingTimeBean.getStartDay().getMinute());
        submitDaylightSavingTimeBean.getStartDay().setSecond(mDaylightSavingTimeBean.getStartDay().getSecond());
        submitDaylightSavingTimeBean.getStartDay().formatTime();
        submitDaylightSavingTimeBean.getStartDay().formatMonthWeekDay();
        submitDaylightSavingTimeBean.getStopDay().setMonth(mDaylightSavingTimeBean.getStopDay().getMonth() - 1);
        submitDaylightSavingTimeBean.getStopDay().setWeek(mDaylightSavingTimeBean.getStopDay().getWeek() - 1);
        submitDaylightSavingTimeBean.getStopDay().setDay(mDaylightSavingTimeBean.getStopDay().getDay());
        submitDaylightSavingTimeBean.getStopDay().setHour(mDaylightSavingTimeBean.getStopDay().getHour());
        submitDaylightSavingTimeBean.getStopDay().setMinute(mDaylightSavingTimeBean.getStopDay().getMinute());
        submitDaylightSavingTimeBean.getStopDay().setSecond(mDaylightSavingTimeBean.getStopDay().getSecond());
        submitDaylightSavingTimeBean.getStopDay().formatTime();
        submitDaylightSavingTimeBean.getStopDay().formatMonthWeekDay();
        // Gson writes only fields marked @Expose. Method 2 is then added to that JSON, and a
        // JSONException is printed with nothing sent.
        String data = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(submitDaylightSavingTimeBean);
        try {
            JSONObject jsonObject = new JSONObject(data);
            jsonObject.put("Method", 2);
            setDaylightSavingTime(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void setDaylightSavingTime(JSONObject jsonObject) {
        if (mPersenter != null)
            mPersenter.setDaylightSavingTime(mDeviceInfoBean.getDeviceId(), jsonObject);
    }

    // 设置夏令时
    private TitleItemBean creatTitleBean2(String title, int postion) {
        // Titles 6 to 9 map to types 546 to 549. The start, stop and offset rows return null
        // unless enable is 1, and the list builder drops null rows.
        TitleItemBean mTitleItemBean = new TitleItemBean();
        int rightImg = 0;
        String titleInfo = "";
        if (mActivity.getResources().getStringArray(R.array.device_time_set)[6].equals(title)) {
            rightImg = mDaylightSavingTimeBean.getEnable() == 0 ? R.mipmap.check_select_false : R.mipmap.check_select_true;
            mTitleItemBean.init(title, rightImg, 546);

        } else if (mActivity.getResources().getStringArray(R.array.device_time_set)[7].equals(title)) {
            if (mDaylightSavingTimeBean.getEnable() != 1)
                return null;
            rightImg = R.mipmap.arrow_right_gray;
            titleInfo = formatDaylightSavingTime(mDaylightSavingTimeBean.getStartDay());
            mTitleItemBean.init(title, rightImg, titleInfo, 547);

        } else if (mActivity.getResources().getStringArray(R.array.device_time_set)[8].equals(title)) {
            if (mDaylightSavingTimeBean.getEnable() != 1)
                return null;
            rightImg = R.mipmap.arrow_right_gray;
            titleInfo = formatDaylightSavingTime(mDaylightSavingTimeBean.getStopDay());
            mTitleItemBean.init(title, rightImg, titleInfo, 548);
        } else if (mActivity.getResources().getStringArray(R.array.device_time_set)[9].equals(title)) {
            if (mDaylightSavingTimeBean.getEnable() != 1)
                return null;
            rightImg = R.mipmap.arrow_right_gray;
            titleInfo = (1 == mDaylightSavingTimeBean.getEnable() ? mDaylightSavingTimeBean.getOffset() : 0) + mActivity.getResources().getString(R.string.minute);
            mTitleItemBean.init(title, rightImg, titleInfo, 549);
        } else {
            mTitleItemBean = new TitleItemBean();
            mTitleItemBean.init();
            return mTitleItemBean;
        }
        return mTitleItemBean;
    }

    private String formatDaylightSavingTime(DaylightSavingTimeBean.DayBean dayBean) {
        // While DST is off, a fixed placeholder with zeros in the month, week, hour and minute
        // slots is returned.
        if (mDaylightSavingTimeBean.getEnable() == 0) {
            return "0" + mActivity.getResources().getString(R.string.month) + mActivity.getResources().getString(R.string.how_many_weeks).replace("%d", "0") + " 0" + mActivity.getResources().getString(R.string.hour) + "0" + mActivity.getResources().getString(R.string.minute2);
        }
        StringBuilder stringBuilder = new StringBuilder();
        // A month or week of 0 is shown as 1. The week number replaces %d in how_many_weeks, and
        // the weekday name comes from intToWeek. Example: month 3, week 2, hour 2, minute 0 gives
        // "3", the month label, the week text with 2, the weekday, " 2", the hour label, "0" and
        // the minute label.
        if (dayBean.getMonth() == 0)
            stringBuilder.append(1);
        else
            stringBuilder.append(dayBean.getMonth());
        stringBuilder.append(mActivity.getResources().getString(R.string.month));
        stringBuilder.append(mActivity.getResources().getString(R.string.how_many_weeks).replace("%d", "" + (dayBean.getWeek() == 0 ? 1 : dayBean.getWeek())));
        stringBuilder.append(TimeUtils.intToWeek(dayBean.getDay()));
        stringBuilder.append(" ");
        stringBuilder.append(dayBean.getHour());
        stringBuilder.append(mActivity.getResources().getString(R.string.hour));
        stringBuilder.append(dayBean.getMinute());
        stringBuilder.append(mActivity.getResources().getString(R.string.minute2));
        return stringBuilder.toString();
    }

    private void initDaylightSavingTimeItemData() {
        // Builds rows from title 6 onward. With DST enabled there are four rows at indexes 0 to 3,
        // which are the fixed indexes used by daylightSavingTime, typeSelectResult and
        // changeOffsetTime.
        String[] titles = mActivity.getResources().getStringArray(R.array.device_time_set);
        mTitleItemBeanlist2 = new ArrayList<>();
        for (int i = 6; i < titles.length; i++) {
            TitleItemBean mTitleItemBean = creatTitleBean2(titles[i], i);
            if (mTitleItemBean != null)
                mTitleItemBeanlist2.add(mTitleItemBean);
        }
        deviceSetAdapter2.setData(mTitleItemBeanlist2);
    }

    @Override
    public void onSingleClick(View v) {

    }

    @Override
    public boolean onBackPressed() {
        // A picker shown in the overlay container takes the back press and is removed. With the
        // container empty, false leaves back handling to the caller.
        if (getFragment(R.id.device_set_layout_fl) == null) {
            return false;
        } else {
            removeFragment(R.id.device_set_layout_fl);
            return true;
        }
    }

    /**
     * True when any character falls in U+4E00 to U+9FA5. A null str makes Pattern.matcher throw
     * NullPointerException.
     */
    public static boolean isContainChinese(String str) {//是否包含中文判断
        Pattern p = Pattern.compile("[\u4E00-\u9FA5]");
        Matcher m = p.matcher(str);
        if (m.find()) {
            return true;
        }
        return false;
    }

    private void updateSystem() {
        // Adds a fixed 1000 ms per message rather than measuring elapsed time, refreshes row 1 and
        // posts the next message. It needs mTimeSetBean and the first list to be non-null.
        mTimeSetBean.setMillisecond(mTimeSetBean.getMillisecond() + 1000);
        mTitleItemBeanlist.get(1).setItemRightInfo(TimeUtils.msecToString(mTimeSetBean.getMillisecond()));
        deviceSetAdapter.notifyItemChanged(1);
        hande.sendEmptyMessageDelayed(UPDATE_SYSTEM_TIME, 1000);
    }

    private void setTimeBean(JSONObject jsonObject) {
        try {
            String data = jsonObject.toString();
            // Adds Method 2 before sending. Any exception, including one from a null jsonObject,
            // is swallowed and nothing is sent.
            jsonObject.put("Method", 2);
            setTimeBeanHttp(jsonObject);
        } catch (Exception e) {

        }
    }

    private void setTimeBean2(JSONObject jsonObject) {
        try {
            String data = jsonObject.toString();
            // Same as setTimeBean, but sends through the presenter's setTimeBean2; syncPhoneTime
            // uses this path.
            jsonObject.put("Method", 2);
            setTimeBeanHttp2(jsonObject);
        } catch (Exception e) {
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mTimeSetBean = null;
        localOffsetTime = 0;
        mTitleItemBeanlist = null;
        mDaylightSavingTimeBean = null;
        mTitleItemBeanlist2 = null;
        // Clearing pending messages stops the tick loop, which would otherwise call updateSystem
        // on the fields just set to null.
        hande.removeCallbacksAndMessages(null);
    }

    public void setTimeBeanHttp(JSONObject jsonObject) {
        if (mPersenter != null)
            mPersenter.setTimeBean(mDeviceInfoBean.getDeviceId(), jsonObject);
    }

    public void setTimeBeanHttp2(JSONObject jsonObject) {
        if (mPersenter != null)
            mPersenter.setTimeBean2(mDeviceInfoBean.getDeviceId(), jsonObject);
    }

    /**
     * Sets the DST offset and refreshes row 3, so the DST list must be in its enabled, four-row
     * form.
     */
    public void changeOffsetTime(Integer value) {
        mDaylightSavingTimeBean.setOffset(value);
        mTitleItemBeanlist2.get(3).setItemRightInfo(mDaylightSavingTimeBean.getOffset() + mActivity.getResources().getString(R.string.minute));
        deviceSetAdapter2.notifyItemChanged(3);
    }

    private void syncPhoneTime() {
        try {
            if (mTitleItemBeanlist != null && mTimeSetBean != null) {
                // Phone offset in minutes, truncated toward zero; both branches of the conditional
                // give the same cast.
                double timeOffset = TimeZoneUtil.localTimeToGMTHour();
                int offsetPhone = timeOffset * 60 > 0 ? (int) (timeOffset * 60) : (int) (timeOffset * 60);
                int countDownMinute = 0;
                Iterator<Map.Entry<Integer, String>> entries = TimeZoneUtil.getTimeZoneHashMap(mDeviceInfoBean.getDeviceListType()).entrySet().iterator();
                //获取本地时区的索引
                while (entries.hasNext()) {
                    Map.Entry<Integer, String> entry = entries.next();
                    // Reads each label's signed hh:mm slice and turns it into minutes. Example:
                    // +05:30 gives 5 * 60 + 30 = 330, and -03:30 gives -180 - 30 = -210.
                    String[] timeZoneValue = entry.getValue().substring(4, 10).split(":");
                    int offsetValue = Integer.parseInt(timeZoneValue[0]) * 60 < 0 ? Integer.parseInt(timeZoneValue[0]) * 60 - Integer.parseInt(timeZoneValue[1]) : Integer.parseInt(timeZoneValue[0]) * 60 + Integer.parseInt(timeZoneValue[1]);
                    if (offsetValue == offsetPhone) {
                        // For list type 1 the current zone key is taken as minutes. Other types
                        // parse the current zone's label instead. Example: current +05:30 (330)
                        // with the phone at +08:00 (480) gives -150.
                        if (mDeviceInfoBean.getDeviceListType() == 1)
                            countDownMinute = mTimeSetBean.getTimeZone() - offsetPhone;
                        else {
                            String selectTimeZoneValue = TimeZoneUtil.getTimeZoneHashMap(mDeviceInfoBean.getDeviceListType()).get(mTimeSetBean.getTimeZone());
                            String[] currentTimeZoneValue = selectTimeZoneValue.substring(4, 10).split(":");
                            int currentOffsetValue = Integer.parseInt(currentTimeZoneValue[0]) * 60 < 0 ? Integer.parseInt(currentTimeZoneValue[0]) * 60 - Integer.parseInt(currentTimeZoneValue[1]) : Integer.parseInt(currentTimeZoneValue[0]) * 60 + Integer.parseInt(currentTimeZoneValue[1]);
                            countDownMinute = currentOffsetValue - offsetPhone;
                        }
                        // Switches to the first zone whose offset equals the phone's. If none
                        // matches, the zone and countDownMinute (0) stay as they were, but the
                        // offset is still rewritten and the request is still sent.
                        mTimeSetBean.setTimeZone(entry.getKey());
                        break;
                    }
                }
                int absOffsetPhone = Math.abs(offsetPhone);
                // Formats the phone offset as a signed, zero-padded hh:mm value. Example: -210
                // gives abs 210, then 03 and 30, so "-03:30"; 480 gives "+08:00".
                String value0 = ((absOffsetPhone / 60 > 9) ? (absOffsetPhone / 60) : ("0" + absOffsetPhone / 60)) + ":";
                value0 += (absOffsetPhone % 60 > 9 ? absOffsetPhone % 60 : ("0" + absOffsetPhone % 60));
                value0 = (offsetPhone >= 0 ? "+" : "-") + value0;
                mTimeSetBean.setOffset(value0);
                // Passes true, so only Time (phone now plus countDownMinute minutes) and the
                // updated TimeZone are sent. Any exception, such as a label shorter than ten
                // characters, skips the send silently.
                JSONObject jsonObject = DeviceTimeSetFragment.this.creatSetTimeBean(DeviceTimeSetFragment.this.mTimeSetBean, countDownMinute, true);
                DeviceTimeSetFragment.this.setTimeBean2(jsonObject);
            }
        } catch (Exception e) {

        }
    }
}
