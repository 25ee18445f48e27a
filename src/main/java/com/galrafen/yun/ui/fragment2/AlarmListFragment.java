/*
 * Shows one device's alarm messages in a swipe-refresh list with paging, a date filter, an
 * event-type filter and an edit mode for selecting, deleting or marking messages read. User
 * actions call the view model, and its results come back later as bus messages to handleMessage
 * under TAG. There the list, the load state, the select-all box and the loading dialogs are
 * updated. The calendar, the type chooser and the confirm dialog are stacked into the R.id.fl
 * container; the calendar reports through setDate and the confirm dialog through selectTrue.
 * Playback from an alarm first checks ownership or share rights, then queries recordings around
 * the alarm time and opens the player on the first match.
 */
package com.galrafen.yun.ui.fragment2;

import android.os.Message;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.aliyun.alink.linksdk.alcs.jsengine.AliyunRequestHelper;
import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.galrafen.yun.R;
import com.galrafen.yun.adapter.AlarmListMsgAdapter;
import com.galrafen.yun.bean.AlarmEventIdPicBean;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.bean.DevicePropertyBean;
import com.galrafen.yun.bean.DevicePushSetBean;
import com.galrafen.yun.bean.PushMessageBean;
import com.galrafen.yun.bean.PushSetBean;
import com.galrafen.yun.bean.ShareChBean;
import com.galrafen.yun.bean.ShareRuleHasPowerBean;
import com.galrafen.yun.controller.AppHelper;
import com.galrafen.yun.controller.DeviceListController;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.databinding.AlarmListLayoutBinding;
import com.galrafen.yun.other.StringConstantResource;
import com.galrafen.yun.ui.activity.MainAcitivty;
import com.galrafen.yun.ui.dialog.ContextDialogFragment;
import com.galrafen.yun.util.DevicePkTypeUtil;
import com.galrafen.yun.util.FragmentCheckUtil;
import com.galrafen.yun.util.ShareWeekAndContentUtils;
import com.galrafen.yun.util.SharedPreferencesUtils;
import com.galrafen.yun.util.TimeUtils;
import com.galrafen.yun.util.TimeZoneUtil;
import com.galrafen.yun.util.ToastUtils;
import com.galrafen.yun.view.EndlessRecyclerOnScrollListener;
import com.galrafen.yun.view.TitleViewForStandard;
import com.galrafen.yun.view.timebar.TimeRuleView2;
import com.galrafen.yun.viewmodel.AlarmListViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AlarmListFragment extends BaseViewModelFragment<AlarmListViewModel, AlarmListLayoutBinding> implements
    LiveDataBusController.LiveDataBusCallBack,
    SwipeRefreshLayout.OnRefreshListener,
    TitleViewForStandard.TitleClick, AlarmListMsgAdapter.AlarmMessageNewAdapterLongClick,
    ContextDialogFragment.Click, CalendarFragment.Click
{

    public static final String TAG = "AlarmListFragment";

    /**
     * The device whose alarms are listed, set by setInfoBean and read by almost every request.
     */
    private DeviceInfoBean infoBean;
    /**
     * Start of the recording-search window in seconds. queryHasRecord saves it, and it is handed
     * to the player when the 65565 result arrives.
     */
    private long startTime;

    /**
     * 查询日期   -1 表示查询所有的报警消息   默认-1
     */
    private ObservableField<Long> time;
    /**
     * 当前筛选的报警类型   默认 全部类型
     */
    private ObservableField<String> type;
    /**
     * 是否处于编辑状态 默认 false
     */
    private ObservableField<Boolean> edit;
    /**
     * 编辑状态下 已经选择全部 按钮的选择状态
     */
    private ObservableField<Boolean> select;

    private AlarmListMsgAdapter alarmListMsgAdapter;

    private AlarmTypeSelectionFragment alarmTypeSelectionFragment;
    private CalendarFragment calendarFragment;
    /**
     * Set when the type list was requested because the user tapped the type filter before it was
     * loaded. The 65611 result then reopens the chooser once and clears the flag.
     */
    private boolean typeFlag;


    @Override
    public int getLayoutId() {
        return R.layout.alarm_list_layout;
    }

    @Override
    public Class<AlarmListViewModel> getModelClass() {
        return AlarmListViewModel.class;
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

    @Override
    public void init() {
        // Registering under TAG routes the view model's bus results to handleMessage;
        // onDestroyView removes the same registration.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        String title;
        // The title falls back to deviceName when the nickname is empty, and to an empty string
        // when no device was set.
        if (infoBean == null) {
            title = "";
        }else {
            if (TextUtils.isEmpty(infoBean.getDeviceNickName())) {
                title = infoBean.deviceName;
            }else {
                title = infoBean.deviceNickName;
            }
        }
        getViewDataBinding().title.setInit(title, mActivity.getResources().getString(R.string.complete), this);

        // The right-hand "complete" text stays hidden until setEdit(true) shows it.
        getViewDataBinding().title.setTvRightShow(false);
        // Starting at -1 makes onRefresh and paging use the request overloads without a date.
        time = new ObservableField<>(-1L);
        getViewDataBinding().setTime(time);
        getViewDataBinding().time.setText(mActivity.getResources().getString(R.string.any_date));
        type = new ObservableField<>(mActivity.getResources().getString(R.string.all_type));

        edit = new ObservableField<>(false);
        select = new ObservableField<>(false);
        getViewDataBinding().setEdit(edit);
        getViewDataBinding().setType(type);
        getViewDataBinding().setSelect(select);
        getViewDataBinding().sl.setOnRefreshListener(this);
        getViewDataBinding().sl.setColorSchemeResources(R.color.base_blue,
            android.R.color.holo_green_light,
            android.R.color.holo_orange_light,
            android.R.color.holo_red_light);
        getViewDataBinding().clear.setOnClickListener(this);
        getViewDataBinding().edit.setOnClickListener(this);
        getViewDataBinding().selectAll.setOnClickListener(this);
        getViewDataBinding().delete.setOnClickListener(this);
        getViewDataBinding().read.setOnClickListener(this);
        getViewDataBinding().type.setOnClickListener(this);
        getViewDataBinding().time.setOnClickListener(this);




        alarmListMsgAdapter = new AlarmListMsgAdapter();
        alarmListMsgAdapter.setDeviceInfo(infoBean);
        alarmListMsgAdapter.setListener(this);

        ((DefaultItemAnimator)getViewDataBinding().rv.getItemAnimator()).setSupportsChangeAnimations(false);
        // Turning off change animations stops rows from cross-fading each time
        // notifyDataSetChanged or a selection change rebinds them.
        getViewDataBinding().rv.setAdapter(alarmListMsgAdapter);
        // The first load must run after the adapter exists, since onRefresh resets the adapter's
        // selection.
        onRefresh();

        typeFlag = false;

        getViewDataBinding().rv.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                // Load state 2 is set only when a page arrives (65609), so each arrival allows one
                // more page request. The state becomes 1 while that page is pending and 3 when the
                // view model reports no more. After that, scrolling requests nothing until a later
                // 65609 resets it to 2.
                if (alarmListMsgAdapter.getLoadState() == 2) {
                    //上拉加载更多
                    boolean hasMore = false;
                    // Uses the same overload as onRefresh for the current date filter, so further
                    // pages continue the same query.
                    if (time.get() == -1L) {
                        hasMore = baseViewModel.getMoreAlarmMessageData(infoBean.deviceId);
                    }else {
                        hasMore = baseViewModel.getMoreAlarmMessageData(infoBean.deviceId, time.get());
                    }
                    if (hasMore) {
                        alarmListMsgAdapter.setLoadState(1);
                        getViewDataBinding().rv.scrollToPosition(alarmListMsgAdapter.getItemCount() - 1);
                    }else {
                        alarmListMsgAdapter.setLoadState(3);
                        AppHelper.showToastResource(R.string.no_more_message, ToastUtils.getToastUtils(), AApplication.getInstance());
                    }
                }
            }
        });
    }

    @Override
    public boolean onBackPressed() {
        // Only the top fragment in the R.id.fl overlay container is considered. Known overlays are
        // removed by the tag they were added with, and anything else by container. True tells the
        // caller the back press was consumed; with no overlay it returns false.
        Fragment fragment = getFragment(R.id.fl);
        if (fragment != null) {
            String tag;
            if (fragment instanceof ContextDialogFragment) {
                tag = ContextDialogFragment.TAG;
            }else if (fragment instanceof AlarmTypeSelectionFragment) {
                tag = "AlarmTypeSelectionFragment";
            }else if (fragment instanceof CalendarFragment) {
                tag = "CalendarFragment";
            }else {
                removeFragment(R.id.fl);
                return true;
            }
            removeNoAnimFragment(tag);
            return true;
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        // Dropping the cached type list forces a fresh push-setting request the next time the view
        // is built.
        listType = null;
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        // Sends code 20564 with this device's id to the bus receiver registered as
        // "DeviceListNewFragment"; infoBean must still be set here.
        LiveDataBusController.getInstance().sendBusMessage("DeviceListNewFragment", Message.obtain(null, 20564, infoBean.getDeviceId()));

        super.onDestroyView();
    }

    @Override
    public void onFastClick(View view) {

    }

    @Override
    public void onRefresh() {
        // Clears the view model's loaded messages and the adapter's selection before asking again,
        // so the list restarts from its first page under the current date filter. Results arrive
        // as bus messages handled below.
        baseViewModel.clearDataFor0nDestroyView();
        alarmListMsgAdapter.setSelectAllNo();
        setSelect(false);
        alarmListMsgAdapter.notifyDataSetChanged();
        if (time.get() == -1) {
            baseViewModel.getHistoryMessage(infoBean.deviceId);
        }else {
            baseViewModel.getHistoryMessage(infoBean.deviceId, time.get());
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Every branch reacts to a bus message, and the method returns false on every path,
        // including the early exits of the recording branch.
        switch (msg.what) {
            // AlarmController: its query finished (65595), or its messages changed, e.g. a device was deleted (65608)
            case 65595:
                getViewDataBinding().sl.setRefreshing(false);
                break;
            case 65608:
                onRefresh();
                break;
            // Replaces the list with the view model's messages filtered by the current type,
            // without carrying over the previous selection state.
            case 65594:
                getViewDataBinding().sl.setRefreshing(false);
                List<PushMessageBean> re21 = baseViewModel.getPushMessageList(type.get());
                alarmListMsgAdapter.setData(re21);
                break;
            case 65609:
                getViewDataBinding().sl.setRefreshing(false);
                // Re-arms paging, then syncs the select-all box. Equal counts mean every shown
                // message is selected, and a longer list means a new page came in unselected; a
                // shorter list leaves the box as it was. Example: 20 loaded with 20 selected gives
                // true, and after a page brings 30, 30 > 20 gives false. An empty list with
                // nothing selected also counts as all selected.
                alarmListMsgAdapter.setLoadState(2);
                List<PushMessageBean> re2 = baseViewModel.getPushMessageList(type.get());
                List<String> selectList = alarmListMsgAdapter.getSelectList(type.get());
                if (re2.size() == selectList.size()) {
                    setSelect(true);
                }else if (re2.size() > selectList.size()){
                    setSelect(false);
                }
                alarmListMsgAdapter.setDataKeepSelect(re2);

                break;
            case 69643:
                alarmListMsgAdapter.notifyDataSetChanged();
                break;
            case 65611:
                // Builds listType before the simulated type click, so the chooser finds it
                // non-empty; initList always adds at least the first array entry.
                DevicePushSetBean bean=(DevicePushSetBean) msg.obj;
                initList(bean);
                if (typeFlag) {
                    typeFlag = false;
                    onSingleClick(getViewDataBinding().type);
                }
                break;
            case 65565://查询是否有录像
                List<TimeRuleView2.TimePart> arr = (List<TimeRuleView2.TimePart>)msg.obj;
                // msg.obj holds the recording parts, and only the first is used. Its iotid picks
                // this device or one of its children from DeviceListController; when none matches,
                // the method returns without a toast. The player then gets the window start saved
                // by queryHasRecord, the part's own start, and msg.arg1 read as seconds. That
                // value is widened to long before multiplying by 1000 so it cannot overflow int;
                // for example, arg1 100 becomes 100000 ms before conversion to a date.
                if (arr != null && arr.size() > 0) {
                    TimeRuleView2.TimePart timePart = arr.get(0);
                    DeviceInfoBean deviceInfoBean;
                    if (infoBean.getDeviceId().equals(timePart.iotid)) {
                        deviceInfoBean = infoBean;
                    }else {
                        deviceInfoBean = null;
                        List<DeviceInfoBean> deviceChild = DeviceListController.getInstance().getDeviceChild(infoBean.getDeviceId());
                        if (deviceChild == null) {
                            return false;
                        }
                        for (DeviceInfoBean bean1 : deviceChild) {
                            if (bean1.getDeviceId().equals(timePart.iotid)) {
                                deviceInfoBean = bean1;
                                break;
                            }
                        }
                        if (deviceInfoBean == null) {
                            return false;
                        }
                    }
                    ((MainAcitivty)mActivity).enterMediaPlayVideoNewFragmentFormAlarm(deviceInfoBean,
                        startTime,
                        timePart.startTime,
                        TimeUtils.millisecondToDate((long)msg.arg1 * 1000)
                    );

                }else {
                    // A null or empty list means no recording lies in the alarm window.
                    AliyunRequestHelper.showToast(mActivity, R.string.current_alarm_no_associated_with_alarm_recording, ToastUtils.getToastUtils(), mActivity);
                }

                break;
            case 65616: //标记已读
                // First closes the loading dialog keyed 65616. An arg1 of 0 means success, which
                // clears the selection and rebinds the rows; any other value shows a failure
                // toast.
                handleMessage(Message.obtain(null, 65593, 65616, 0));
                if (msg.arg1 == 0) {
                    alarmListMsgAdapter.setSelectAllNo();
                    setSelect(false);
                    alarmListMsgAdapter.notifyDataSetChanged();
                }else {
                    AliyunRequestHelper.showToast(mActivity, R.string.alarm_message_read_fail, ToastUtils.getToastUtils(), mActivity);
                }
                break;
            case 65610://删除报警消息
                // Same pattern for deletion. The dialog keyed 65610 is closed first, and on
                // success (arg1 0) the list is reloaded from the view model under the current type
                // filter.
                handleMessage(Message.obtain(null, 65593, 65610, 0));
                if (msg.arg1 == 0) {
                    alarmListMsgAdapter.setSelectAllNo();
                    setSelect(false);
                    alarmListMsgAdapter.setData(baseViewModel.getPushMessageList(type.get()));
                    AliyunRequestHelper.showToast(mActivity, R.string.delet_message_success, ToastUtils.getToastUtils(), mActivity);
                }else {
                    AliyunRequestHelper.showToast(mActivity, R.string.delet_message_fail, ToastUtils.getToastUtils(), mActivity);
                }
                break;
            // Loading dialogs are keyed by msg.arg1, the code of the operation they wait for, so
            // 65593 with the same arg1 closes the matching one. Example: a delete shows it with
            // arg1 65610, and the 65610 result closes it.
            case 65592:
                ((MainAcitivty)(mActivity)).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), msg.arg1);
                break;
            case 65593:
                ((MainAcitivty)(mActivity)).cancleLoadDialog(msg.arg1);
                break;
        }
        return false;
    }

    /**
     * Builds a confirm dialog sized from the 260 and 120 dp dimension resources and stacks it in
     * R.id.fl. The type value is returned to selectTrue, where 0 clears all messages, 1 deletes
     * the selection and 2 marks the selection read.
     */
    public void creatSureCancleDialog(String text, int type) {
        ContextDialogFragment instance = ContextDialogFragment.getInstance();
        int[] windowsPX = new int[2];
        windowsPX[0] = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_260);
        windowsPX[1] = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_120);
        instance.setInit(mActivity.getResources().getString(R.string.kind_tips), new SpannableString(text),
            windowsPX, true, true, false, this, type);
        addNoAnimFragment(instance, R.id.fl, ContextDialogFragment.TAG);
    }

    @Override
    public void onSingleClick(View v) {
        // Dispatches by view id. The 65611 branch also calls this with the type view to reuse the
        // type case outside a real click.
        switch (v.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.tv_right:
                setEdit(false);
                break;
            case R.id.clear:
                // Checks the unfiltered message list, so clearing is offered even when the type
                // filter hides every row. The ids to delete come from getKidsList, which must be
                // non-empty.
                if (baseViewModel.getPushMessageList().size() == 0) {
                    AliyunRequestHelper.showToast(mActivity, R.string.no_alert_messages_clear, ToastUtils.getToastUtils(), mActivity);
                    return;
                }else {
                    if (baseViewModel.getKidsList().size() > 0) {
                        String string = mActivity.getResources().getString(R.string.whether_confirm_clear_all_current_alarm_data);
                        creatSureCancleDialog(string, 0);
                    }else {
                        AliyunRequestHelper.showToast(mActivity, R.string.data_error, ToastUtils.getToastUtils(), mActivity);
                    }
                }
                break;
            case R.id.delete:
                if (alarmListMsgAdapter != null) {
                    // Confirmation is offered only when at least one row is selected; otherwise a
                    // toast asks for a selection.
                    List<String> ids = alarmListMsgAdapter.getSelectList(type.get());
                    if (ids.size() > 0 && baseViewModel !=null) {
                        String string = mActivity.getResources().getString(R.string.whether_confirm_delete_selected_alarm_data);
                        creatSureCancleDialog(string, 1);
                    }else {
                        AliyunRequestHelper.showToast(mActivity, R.string.select_file_you_want_delete, ToastUtils.getToastUtils(), mActivity);
                    }
                }
                break;
            case R.id.read:
                if (alarmListMsgAdapter != null) {
                    List<String> ids = alarmListMsgAdapter.getSelectList(type.get());
                    if (ids.size() > 0 && baseViewModel !=null) {
                        String string = mActivity.getResources().getString(R.string.whether_confirm_selected_alarm_data_read);
                        creatSureCancleDialog(string, 2);
                    }else {
                        AliyunRequestHelper.showToast(mActivity, R.string.select_file_you_want_read, ToastUtils.getToastUtils(), mActivity);
                    }
                }
                break;

            case R.id.edit:
                // Edit mode is refused while the adapter holds no rows, and it always starts with
                // nothing selected.
                if (alarmListMsgAdapter.getList() == null || alarmListMsgAdapter.getList().size() <= 0) {
                    AliyunRequestHelper.showToast(mActivity, R.string.there_are_currently_no_alarm_messages, ToastUtils.getToastUtils(), mActivity);
                }else {
                    setEdit(true);
                    setSelect(false);
                    alarmListMsgAdapter.setSelectAllNo();
                }
                break;
            case R.id.time:
                creatCalendarFragment();
                break;
            case R.id.type:
                // mAllTypes is loaded here on first use, before removeType can index into it.
                if (mAllTypes == null) {
                    mAllTypes = mActivity.getResources().getStringArray(R.array.alarm_event_array2);
                }
                // With a cached type list the chooser opens at once on the current type. Otherwise
                // the types are requested, and typeFlag makes the result open the chooser.
                if (listType != null && listType.size() > 0) {
                    creatAlarmTypeChooseFragment(listType, type.get());
                }else {
                    //请求报警类型
                    getAlarmTypeUpdata();
                }
                break;
            case R.id.select_all:
                // Flips the box and applies the new value to every row.
                select.set(!select.get());
                if (select.get()) {
                    alarmListMsgAdapter.selectAll();
                }else {
                    alarmListMsgAdapter.setSelectAllNo();
                }
                break;
        }
    }

    @Override
    public void selectTrue(int type) {
        switch (type) {
            case 0:
                // Clear-all passes every id from getKidsList to the same delete request used for a
                // selection, so its result also arrives as 65610.
                List<String> kidsList = baseViewModel.getKidsList();
                if (kidsList.size() > 0) {
                    // A loading dialog keyed 65610 is shown only when deletMessage returns false,
                    // and the 65610 result branch closes it.
                    boolean b = baseViewModel.deletMessage(kidsList);
                    if (!b) {
                        handleMessage(Message.obtain(null, 65592, 65610, 0));
                    }
                }else {
                    AliyunRequestHelper.showToast(mActivity, R.string.data_error, ToastUtils.getToastUtils(), mActivity);
                }
                break;
            case 1:
                if (alarmListMsgAdapter == null) {
                    return;
                }
                // The int parameter type shadows the field, hence this.type for the filter. The
                // local select likewise hides the select field inside this branch.
                List<String> select = alarmListMsgAdapter.getSelectList(this.type.get());
                if (select.size() > 0 && baseViewModel !=null) {
                    boolean b = baseViewModel.deletMessage(select);
                    if (!b) {
                        handleMessage(Message.obtain(null, 65592, 65610, 0));
                    }
                }else {
                    AliyunRequestHelper.showToast(mActivity, R.string.select_file_you_want_read, ToastUtils.getToastUtils(), mActivity);
                }
                break;
            case 2:
                List<String> currentShowIds = alarmListMsgAdapter.getSelectList(this.type.get());

                // 一次最多标记 10 条未读消息
                if (currentShowIds.size() > 10) {
                    List<PushMessageBean> selectedBeans = alarmListMsgAdapter.getSelectList2(this.type.get());
                    Collections.sort(selectedBeans);
                    List<String> n = new ArrayList<>();
                    for (PushMessageBean keyId : selectedBeans) {
                        if (keyId.getIsRead() != 1) {
                            n.add(keyId.getKeyId());
                        }
                        if (n.size() == 10) {
                            break;
                        }
                    }
                    currentShowIds = n;
                }

                // As with deletion, the loading dialog keyed 65616 is shown only when the call
                // returns false.
                boolean b = baseViewModel.changeReadMessage(currentShowIds);
                if (!b) {
                    handleMessage(Message.obtain(null, 65592, 65616, 0));
                }
                break;
        }
    }

    @Override
    public void onclick(View v, PushMessageBean bean) {
        switch (v.getId()) {
            case R.id.root:
                // Tapping a row marks an unread message (isRead 0) read, with no loading dialog.
                // It then opens the detail screen whether or not the request was accepted.
                if (bean.getIsRead() == 0) {
                    ArrayList<String> keyIds = new ArrayList<>();
                    keyIds.add(bean.getKeyId());
                    baseViewModel.changeReadMessage(keyIds);
                }

                ((MainAcitivty)mActivity).creatAlarmParticularsFragment(bean);
                break;
            case R.id.play:
                // Playback rights are checked first; only then is the recording query run around
                // the alarm time.
                if (checkHasShare(bean)) {
                    queryHasRecord(bean);
                }
                break;
        }
    }

    @Override
    public AlarmEventIdPicBean hasPic(PushMessageBean bean) {
        // Looks up the picture entry for the message's event id in the view model; getExtData is
        // dereferenced, so it must be non-null.
        return baseViewModel.getAlarmEventIdPicBean(bean.getExtData().getEventId());
    }

    private boolean checkHasShare(PushMessageBean bean) {
        // Status 3 is reported as offline and blocks playback before any rights check.
        if (infoBean.getStatus() == 3) {
            AppHelper.showToastResource(R.string.device_offline, ToastUtils.getToastUtils(), AApplication.getInstance());
            return false;
        }
        // Owners (owned 1) may always play. Others need a share rule from DeviceListController,
        // and a missing rule refuses without a toast.
        if (infoBean.getOwned() == 1) {
            return true;
        }else {
            ShareRuleHasPowerBean shareRule = DeviceListController.getInstance().getShareRule(infoBean);
            if (shareRule == null) {
                return false;
            }
            // A message without a gateway id is judged by rule time and power only. Playback is
            // allowed when checkRuleTime passes and hasRecord is negative. Otherwise a positive
            // hasRecord gives the no-playback-permission toast, and any other case gives the
            // no-view-permission toast.
            if (TextUtils.isEmpty(bean.getGatewayId())) {
                if (TimeZoneUtil.checkRuleTime(shareRule.rule) && ShareWeekAndContentUtils.hasRecord(shareRule.power) < 0) {
                    return true;
                }else {
                    if (ShareWeekAndContentUtils.hasRecord(shareRule.power) > 0) {
                        ToastUtils.getToastUtils().showToast(mActivity, getResources().getString(R.string.no_card_playback_permission));
                        return false;
                    }else {
                        ToastUtils.getToastUtils().showToast(mActivity, getResources().getString(R.string.not_have_permission_view));
                        return false;
                    }
                }
            }else {
                List<ShareChBean> sharelist = shareRule.sharelist;
                // && binds tighter than ||, so this reads (sharelist != null &&
                // hasThisChannel(...)) || isGunBall(infoBean). A gun-ball device therefore skips
                // the channel check even with a null sharelist. The same time and power rules as
                // above then apply.
                if (sharelist != null && hasThisChannel(sharelist, bean) || DevicePkTypeUtil.isGunBall(infoBean)) {
                    if (TimeZoneUtil.checkRuleTime(shareRule.rule) && ShareWeekAndContentUtils.hasRecord(shareRule.power) < 0) {
                        return true;
                    }else {
                        if (ShareWeekAndContentUtils.hasRecord(shareRule.power) > 0) {
                            ToastUtils.getToastUtils().showToast(mActivity, getResources().getString(R.string.no_card_playback_permission));
                            return false;
                        }else {
                            ToastUtils.getToastUtils().showToast(mActivity, getResources().getString(R.string.not_have_permission_view));
                            return false;
                        }
                    }
                }else {
                    // The message's channel is absent from the share list, which is reported as no
                    // playback permission.
                    ToastUtils.getToastUtils().showToast(mActivity, getResources().getString(R.string.no_card_playback_permission));
                    return false;
                }
            }
        }
    }

    /**
     * Scans linearly, matching the message's iotId against each shared channel's iotId; an empty
     * list gives false.
     */
    private boolean hasThisChannel(List<ShareChBean> sharelist, PushMessageBean bean) {
        for (ShareChBean chBean : sharelist) {
            if (chBean.getIotId().equals(bean.getIotId())) {
                return true;
            }
        }
        return false;
    }



    private void queryHasRecord(PushMessageBean bean) {
        // The lead time in seconds comes from shared preferences and defaults to the first entry
        // of R.array.message_advance_second. A stored value that is not an integer makes parseInt
        // throw NumberFormatException.
        String s = SharedPreferencesUtils.getSharedPreferencesDataString(StringConstantResource.SHAREDPREFERENCES_NAME,"message_advance", mActivity.getResources().getStringArray(R.array.message_advance_second)[0]);
        int mess = Integer.parseInt(s);
        // The window spans mess seconds on each side of the alarm. Example: gmtCreate 5,000,000 ms
        // is 5,000 s, so with mess 15 the query covers 4,985 to 5,015, and 4,985 is kept in
        // startTime for the player.
        int alarmHappenTime = (int) (bean.getGmtCreate() / 1000);
        int beginTime = alarmHappenTime - mess;
        startTime = beginTime;
        int endTime = alarmHappenTime + mess;


        boolean b = baseViewModel.queryHasRecord(bean, beginTime, endTime);

        // A loading dialog keyed 65565 is shown only when the query was started.
        if (b) {
            handleMessage(Message.obtain(null, 65592, 65565, 0));
        }
    }


    @Override
    public void selsectChange() {
        // Adapter callback after a row's selection changes; the select-all box follows
        // checkIsSelectAll.
        setSelect(alarmListMsgAdapter.checkIsSelectAll());
    }


    public void setSelect(Boolean select) {
        // ObservableField.set notifies only when the new value differs by reference, so
        // notifyChange forces bound views to rebind even for an equal value. The setters below
        // follow the same pattern.
        this.select.set(select);
        this.select.notifyChange();
    }

    public void setType(String type) {
        this.type.set(type);
        this.type.notifyChange();
    }

    public void setTime(Long time) {
        this.time.set(time);
        this.time.notifyChange();
    }

    public void setEdit(Boolean edit) {
        this.edit.set(edit);
        this.edit.notifyChange();
        // The title's right-hand text is shown only while editing, and the adapter, when present,
        // switches its rows into edit mode.
        getViewDataBinding().title.setTvRightShow(edit);
        if (alarmListMsgAdapter != null) {
            alarmListMsgAdapter.setEdit(edit);
        }
    }

    public void setInfoBean(DeviceInfoBean infoBean) {
        // Must be called before the view is built, because init and onRefresh read
        // infoBean.deviceId.
        this.infoBean = infoBean;
    }



    private String[] mAllTypes;
    private ArrayList<String> listType;

    /**
     * A single chooser instance is reused and added only when not already attached, so repeated
     * taps don't stack copies. Its data is refreshed only on that add.
     */
    private void creatAlarmTypeChooseFragment(ArrayList<String> listType, String type) {
        if (alarmTypeSelectionFragment == null) {
            alarmTypeSelectionFragment = new AlarmTypeSelectionFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(alarmTypeSelectionFragment)) {
            alarmTypeSelectionFragment.setData(listType, type);
            addNoAnimFragment(alarmTypeSelectionFragment, R.id.fl, "AlarmTypeSelectionFragment");
        }

    }

    /**
     * 按设备的智能能力筛选可用的报警类型
     * @param bean
     * @return
     */
    private List<String> removeType(List<PushSetBean> bean) {
        DeviceInfoBean deviceInfoBean;
        DevicePropertyBean v2;
        // Capabilities come from the parent device when this one has a father id. A parent unknown
        // to DeviceListController leaves v2 null.
        if (TextUtils.isEmpty(infoBean.getFatherDeviceId())) {
            deviceInfoBean = infoBean;
            v2 = deviceInfoBean.getDevicePropertyBean();
        }else {
            deviceInfoBean = DeviceListController.getInstance().getDeviceInfoBean(infoBean.getFatherDeviceId());
            if (deviceInfoBean == null) {
                v2 = null;
            }else {
                v2 = deviceInfoBean.getDevicePropertyBean();
            }
        }

        ArrayList<String> re2 = new ArrayList<>();
        if (bean != null) {
            // Without smart-ability data, only the types at mAllTypes[1] and [4] are kept. Keying
            // by event name drops duplicate names while keeping each name's first position.
            if (v2 == null || v2.getSmartAbilityV2() == null) {
                LinkedHashMap<String, PushSetBean> ma2 = new LinkedHashMap<>();
                for (PushSetBean pushSetBean : bean) {
                    ma2.put(pushSetBean.getEventName(), pushSetBean);
                }
                for (Map.Entry<String, PushSetBean> entry : ma2.entrySet()) {
                    if (entry.getKey().equals(mAllTypes[1])) {
                        re2.add(entry.getValue().getEventName());
                    }else if (entry.getKey().equals(mAllTypes[4]))  {
                        re2.add(entry.getValue().getEventName());
                    }
                }
            }else {
                // The ability list is copied into a map used as a set, so each v2Ma.get(n) != null
                // tests whether ability n is present. Example: abilities [5, 16] let mAllTypes[2]
                // and [3] through, alongside [1] and [4], which need none. [6] depends on
                // isNvrDevice instead.
                LinkedHashMap<Integer, Integer> v2Ma = new LinkedHashMap<>();
                for (Integer integer : v2.getSmartAbilityV2()) {
                    v2Ma.put(integer, integer);
                }


                LinkedHashMap<String, PushSetBean> ma2 = new LinkedHashMap<>();
                for (PushSetBean pushSetBean : bean) {
                    ma2.put(pushSetBean.getEventName(), pushSetBean);
                }

                for (Map.Entry<String, PushSetBean> entry : ma2.entrySet()) {
                    String eventName = entry.getValue().getEventName();
                    if (entry.getKey().equals(mAllTypes[1])) {
                        re2.add(eventName);
                    }else if (entry.getKey().equals(mAllTypes[2]) && v2Ma.get(5) != null)  {
                        re2.add(eventName);
                    }else if (entry.getKey().equals(mAllTypes[3]) && v2Ma.get(16) != null)  {
                        re2.add(eventName);
                    }else if (entry.getKey().equals(mAllTypes[4]))  {
                        re2.add(eventName);
                    }else if (entry.getKey().equals(mAllTypes[5]) && v2Ma.get(18) != null)  {
                        re2.add(eventName);
                    }else if (entry.getKey().equals(mAllTypes[6]) && DevicePkTypeUtil.isNvrDevice(infoBean))  {
                        re2.add(eventName);
                    }else if (entry.getKey().equals(mAllTypes[7]) && v2Ma.get(19) != null)  {
                        re2.add(eventName);
                    }else if (entry.getKey().equals(mAllTypes[8]) && v2Ma.get(17) != null)  {
                        re2.add(eventName);
                    }else if (entry.getKey().equals(mAllTypes[9]) && v2Ma.get(3) != null)  {
                        re2.add(eventName);
                    }else if (entry.getKey().equals(mAllTypes[10]) && v2Ma.get(6) != null)  {
                        re2.add(eventName);
                    }else if (entry.getKey().equals(mAllTypes[11]) && v2Ma.get(1) != null)  {
                        re2.add(eventName);
                    }else if (entry.getKey().equals(mAllTypes[12]) && v2Ma.get(2) != null)  {
                        re2.add(eventName);
                    }else if (entry.getKey().equals(mAllTypes[13]) && v2Ma.get(21) != null)  {
                        re2.add(eventName);
                    }else if (entry.getKey().equals(mAllTypes[14]) && v2Ma.get(22) != null)  {
                        re2.add(eventName);
                    }else if (entry.getKey().equals(mAllTypes[15]) && v2Ma.get(23) != null)  {
                        re2.add(eventName);
                    }
                }
            }
        }
        // The result is empty when bean is null.
        return re2;
    }

    /**
     * Requests push settings without setting typeFlag, so the 65611 result only rebuilds listType.
     */
    private void getAlarmType() {
        baseViewModel.getPushSet(infoBean.deviceId);
    }
    /**
     * Same request, but the flag makes the 65611 result reopen the type chooser.
     */
    private void getAlarmTypeUpdata() {
        baseViewModel.getPushSet(infoBean.deviceId);
        typeFlag = true;
    }
    private void initList(DevicePushSetBean pushSetBeans) {
        // The first entry of alarm_event_array2 always leads the list, followed by each event name
        // from getPownBean in order. A null bean or list leaves only that entry.
        listType = new ArrayList<>();
        listType.add(mActivity.getResources().getStringArray(R.array.alarm_event_array2)[0]);
        if (pushSetBeans != null) {
            if (pushSetBeans.getPownBean() != null) {
                for (PushSetBean pownBean : pushSetBeans.getPownBean()) {
                    listType.add(pownBean.getEventName());
                }
            }
        }
    }

    private void creatCalendarFragment() {
        // A fresh calendar is created on each tap. It gets the current date filter (-1 when none)
        // and this fragment as its Click callback.
        calendarFragment = new CalendarFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(calendarFragment)) {
            calendarFragment.setClick(this);
            calendarFragment.setNowDate(time.get());
            addNoAnimFragment(calendarFragment, R.id.fl, "CalendarFragment");
        }
    }

    @Override
    public void setDate(Long date) {
        // Empties the adapter at once so rows from the old date disappear, then reloads for the
        // new date through onRefresh.
        setTime(date);
        alarmListMsgAdapter.setData(new ArrayList<>());
        onRefresh();
    }

    public void setTypeFormChoose(String type) {
        // Applies a chosen type and triggers a back press on the activity. The already loaded
        // messages are then refiltered without a new request. The select-all box is synced with
        // the same count rule as the 65609 branch.
        setType(type);
        mActivity.onBackPressed();
        List<PushMessageBean> re21 = baseViewModel.getPushMessageList(this.type.get());
        List<String> selectList = alarmListMsgAdapter.getSelectList(this.type.get());
        if (re21.size() == selectList.size()) {
            setSelect(true);
        }else if (re21.size() > selectList.size()){
            setSelect(false);
        }
        alarmListMsgAdapter.setDataKeepSelect(re21);
    }
}
