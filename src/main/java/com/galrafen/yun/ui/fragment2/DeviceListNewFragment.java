/*
 * Shows the signed-in user's devices in tabs and routes taps on them to screens that MainAcitivty
 * opens. Device data comes from the shared DeviceListController cache. When the view model's
 * requests finish, messages arrive at handleMessage, which rebuilds ipcList and nvrList, filters
 * them by the title's search text, sorts them and hands them to the adapter. The current tab,
 * display mode and sort order are ObservableFields bound to the layouts, and mode and sort are
 * saved per user so that init can restore them. Some flows span more than one message and carry
 * state between them in tempDeviceInfoBean, setDeviceInfoBean and lastClick, while loading dialogs
 * open and close through codes posted back into handleMessage with matching tags.
 */
package com.galrafen.yun.ui.fragment2;

import android.Manifest;
import android.content.Intent;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.galrafen.yun.R;
import com.galrafen.yun.adapter.DeviceListAdapter;
import com.galrafen.yun.adapter.TextAdapter;
import com.galrafen.yun.bean.AliyunDeviceBean;
import com.galrafen.yun.bean.AliyunDevice_IoTResponseBean;
import com.galrafen.yun.bean.AliyunIoTResponse;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.bean.DevicePropertyBean;
import com.galrafen.yun.bean.DeviceSetConfigBean;
import com.galrafen.yun.controller.AcceptFromController;
import com.galrafen.yun.controller.AddDeviceController;
import com.galrafen.yun.controller.AppHelper;
import com.galrafen.yun.controller.CustomVersionFeaturesController;
import com.galrafen.yun.controller.DeviceListController;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.controller.PreferenceController;
import com.galrafen.yun.controller.UserInfoController;
import com.galrafen.yun.databinding.DeviceListFilterLayoutBinding;
import com.galrafen.yun.databinding.DeviceListNewLayoutBinding;
import com.galrafen.yun.other.StringConstantResource;
import com.galrafen.yun.request.parcelabledata.ParcelablePoolObject;
import com.galrafen.yun.ui.activity.MainAcitivty;
import com.galrafen.yun.ui.activity.ScanCodeActivity;
import com.galrafen.yun.util.DevicePkTypeUtil;
import com.galrafen.yun.util.FragmentCheckUtil;
import com.galrafen.yun.util.ScreenUtil;
import com.galrafen.yun.util.SharedPreferencesUtils;
import com.galrafen.yun.util.TimeZoneUtil;
import com.galrafen.yun.util.ToastUtils;
import com.galrafen.yun.view.TitleViewForSearch;
import com.galrafen.yun.viewmodel.DeviceListNewViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the callback target for every source it registers with. The bus and
 * AddDeviceController deliver messages, the title bar, text watcher and refresh gesture drive
 * search and reload, and the adapters report taps. The fields below are shared between these
 * callbacks, so a change made in one handler alters what the next handler sees.
 */
public class DeviceListNewFragment extends BaseViewModelFragment<DeviceListNewViewModel, DeviceListNewLayoutBinding> implements LiveDataBusController.LiveDataBusCallBack, TitleViewForSearch.TitleClick, TextWatcher, SwipeRefreshLayout.OnRefreshListener, DeviceListAdapter.itemClick, TextAdapter.onClick, AcceptFromController {
    /**
     * Display modes kept in the saved filter. SHOW_MODEL_BIG selects the vertical
     * LinearLayoutManager, and any other value selects the two-column GridLayoutManager.
     */
    public static final int SHOW_MODEL_BIG = 0;
    public static final int SHOW_MODEL_MIN = 1;
    /**
     * Sort codes passed to the view model's sortDeviceList. The sort_user button stores a third
     * code, 2.
     */
    public static final int DEFULT_SORT = 0;
    public static final int ON_OFF_LINE_SORT = 1;

    /**
     * Key under which init registers with LiveDataBusController and under which onDestroyView
     * removes the registration.
     */
    public static final String TAG = "DeviceListNewFragment";
    private TextAdapter textAdapter;
    private PopupWindow mPopupWindowScan;
    private PopupWindow mPopupWindow;
    private StayAddFragment mToBeAddFragment;
    private DeviceListFilterLayoutBinding inflatePopup;
    private DeviceListAdapter deviceListAdapter;
    private ObservableField<Integer> model;//显示模式（大图展示还是小图展示，默认大图）
    private ObservableField<Integer> sort;//排序方式（默认 在线离线  只看我的）
    private GridLayoutManager gridLayoutManager;
    private LinearLayoutManager linearLayoutManager;
    private ObservableField<String> total;//总数IP+NVR
    private ObservableField<Integer> selectType;//当前选中的设备类型，默认IPC
    private ObservableField<Boolean> hasIpcType;//是否有IPC设备
    private ObservableField<Boolean> hasNvrType;//是否有NVR设备
    private ObservableField<Boolean> hasCustomizeType;
    private VirtuaDeviceFragment virtuaDeviceFragment;
    /**
     * Current split of the cached device list. Cases 65542 and 69632 rebuild it into fresh lists,
     * and each device lands in exactly one of them. Both stay null until one of those cases runs,
     * and searchDeviceList treats null as empty.
     */
    private ArrayList<DeviceInfoBean> ipcList;
    private ArrayList<DeviceInfoBean> nvrList;
    /**
     * Button from the last share, play, alarm or playback tap. Case 65550 passes it back into
     * onClick so the same branch runs again once the children arrive.
     */
    View lastClick = null;
    /**
     * Device whose settings were last asked for through the set button. Cases 20819 and 65637 open
     * its settings page.
     */
    private DeviceInfoBean setDeviceInfoBean;
    /**
     * Carries a device from one message to the next. Case 1048664 or 65708 sets it, and case 69632
     * (to open the first-name editor) or 65545 (to apply a nickname) reads it. onClick, onRefresh,
     * onBackPressed and 65708 clear it first, so any of them cancels a pending step.
     */
    private DeviceInfoBean tempDeviceInfoBean;
    /**
     * Template from R.string.total_devices. Its "%d" is replaced each time the filter popup opens.
     */
    private String totalDevices = "";

    public static final int CLICK_FREQUENCY = 2;

    @Override
    public int getLayoutId() {
        return R.layout.device_list_new_layout;
    }

    @Override
    public Class<DeviceListNewViewModel> getModelClass() {
        return DeviceListNewViewModel.class;
    }


    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

    @Override
    public void init() {
        // Both registrations here are undone in onDestroyView.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        AddDeviceController.getInstance().addAcceptFromController(this);
        getViewDataBinding().title.setTextWatcher(this);
        getViewDataBinding().title.setClick(this);
        getViewDataBinding().sl.setOnRefreshListener(this);
        getViewDataBinding().sl.setColorSchemeResources(R.color.base_blue, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
        deviceListAdapter = new DeviceListAdapter();
        deviceListAdapter.setListener(this);
        getViewDataBinding().noData.setOnClickListener(this);
        getViewDataBinding().retryGetList.setOnClickListener(this);
        getViewDataBinding().deviceIpc.setOnClickListener(this);
        getViewDataBinding().deviceNvr.setOnClickListener(this);
        getViewDataBinding().deviceCustom.setOnClickListener(this);
        getViewDataBinding().tvToBeAdded.setOnClickListener(this);
        deviceListAdapter.setLoadState(2);
        RecyclerView.ItemAnimator itemAnimator = getViewDataBinding().rv.getItemAnimator();
        // Turning off change animations makes notifyItemChanged redraw one row in place without a
        // cross-fade, which would otherwise flash on every status update.
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
        // The observable flags are created before setSelectType and before the has-type setters
        // run, because those setters read all of them.
        selectType = new ObservableField<>(0);
        hasIpcType = new ObservableField<>(false);
        hasNvrType = new ObservableField<>(false);
        hasCustomizeType = new ObservableField<>(false);
        // Restores the tab this user last chose. Only the IPC and NVR tab clicks save it.
        setSelectType(PreferenceController.getSelectDeviceType(UserInfoController.getInstance().getUserInfoBean().getUserId()));
        getViewDataBinding().setHasIpcType(hasIpcType);
        getViewDataBinding().setHasNvrType(hasNvrType);
        getViewDataBinding().setHasCustomizeType(hasCustomizeType);
        getViewDataBinding().setSelectType(selectType);
        // Stable ids must be switched on before setAdapter, because RecyclerView refuses this
        // change once the adapter has observers.
        deviceListAdapter.setHasStableIds(true);
        getViewDataBinding().rv.setAdapter(deviceListAdapter);
        totalDevices = mActivity.getResources().getString(R.string.total_devices);
        // Order matters. creatPopup inflates inflatePopup, which initFilter then binds to model,
        // sort and total. The layout-manager choice below reads model, so initFilter must run
        // before it.
        creatPopup();
        creatPopup2();
        initFilter();
        // The refresh indicator is switched on before the first load. onRefresh or a later handler
        // case switches it off.
        getViewDataBinding().sl.setRefreshing(true);
        onRefresh();
        linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        gridLayoutManager = new GridLayoutManager(mActivity, 2);
        // Big mode uses the vertical list, and any other stored mode uses the two-column grid.
        getViewDataBinding().rv.setLayoutManager(model.get() == SHOW_MODEL_BIG ? linearLayoutManager : gridLayoutManager);
        deviceListAdapter.setShowModel(model.get());

    }

    /**
     * Opens the settings page for the device, with stackList naming the config abilities it
     * reported. A null device only shows a data-error toast.
     */
    private void createDeviceSetNewFragment(DeviceInfoBean deviceInfoBean, int tempDeviceType, String[] stackList) {
        if (deviceInfoBean != null) {
            ((MainAcitivty) mActivity).createDeviceSetNewFragment(deviceInfoBean, tempDeviceType, stackList);
        } else {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.data_error));
        }
    }

    /**
     * Builds the per-type suffix for the total line. For example, 3 IPC and 2 NVR give "(IPC:3
     * NVR:2)", and only 2 NVR give "(NVR:2)". With no devices the result is an empty string with
     * no parentheses.
     */
    private String getIPCNVRCount() {
        String count = "";
        if (ipcList != null && ipcList.size() > 0) {
            count = "IPC:" + ipcList.size();
        }
        if (nvrList != null && nvrList.size() > 0) {
            count = (TextUtils.isEmpty(count) ? "" : count + "  ") + "NVR:" + nvrList.size();
        }
        return TextUtils.isEmpty(count) ? count : "(" + count + ")";
    }


    private void initFilter() {
        // Reads this user's saved filter as "model:sort", so "1:2" restores grid mode with sort 2.
        // If there is no controller instance, or the stored text does not split into exactly two
        // parts, both values fall back to 0: the big list and the default sort.
        String[] split = (UserInfoController.getInstance() == null ? "" : SharedPreferencesUtils.getSharedPreferencesDataString("device_filtter", UserInfoController.getInstance().getUserInfoBean().getUserId())).split(":");
        if (split.length == 2) {
            model = new ObservableField<>(Integer.parseInt(split[0]));
            sort = new ObservableField<>(Integer.parseInt(split[1]));
        } else {
            model = new ObservableField<>(0);
            sort = new ObservableField<>(0);
        }
        // total starts empty and is filled each time the filter popup opens.
        total = new ObservableField<>("");
        inflatePopup.setMode(model);
        inflatePopup.setSort(sort);
        inflatePopup.setTotal(total);
    }

    /**
     * Opens the scanner only when checkAppPermission returns true for the camera. 11004 is put
     * both into the intent and used as the request code, so the activity's onActivityResult
     * receives the scan.
     */
    private void startQRCode() {
        if (((MainAcitivty) mActivity).checkAppPermission(true, Manifest.permission.CAMERA)) {
            Intent intent = new Intent(mActivity, ScanCodeActivity.class);
            intent.putExtra("requestCode", 11004);
            mActivity.startActivityForResult(intent, 11004);
        }
    }

    /**
     * Same as the no-argument startQRCode, but with the caller's request code in both places.
     */
    private void startQRCode(int requestCode) {
        if (((MainAcitivty) mActivity).checkAppPermission(true, Manifest.permission.CAMERA)) {
            Intent intent = new Intent(mActivity, ScanCodeActivity.class);
            intent.putExtra("requestCode", requestCode);
            mActivity.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Appends each device in source to nvrList if DevicePkTypeUtil counts it as NVR, and to
     * ipcList otherwise, so every device lands in exactly one list. It appends without clearing,
     * which is why callers pass newly created lists.
     */
    private void checkHasIPCNVR(ArrayList<DeviceInfoBean> source, ArrayList<DeviceInfoBean> ipcList, ArrayList<DeviceInfoBean> nvrList) {
        for (DeviceInfoBean deviceInfoBean : source) {
            if (DevicePkTypeUtil.isNvrDevice(deviceInfoBean)) {
                nvrList.add(deviceInfoBean);
            } else {
                ipcList.add(deviceInfoBean);
            }
        }
    }

    /**
     * Returns true when the click must wait. For a type-0 device or a gun-ball whose children are not cached, it
     * starts the fetch and opens a loading dialog tagged 65550. Case 65550 closes the dialog and
     * replays the click through lastClick.
     */
    private Boolean checkIsGetChildList(DeviceInfoBean deviceInfoBean) {
        // A gun-ball's two lenses are its children, fetched as an NVR's channels are.
        if (deviceInfoBean.getDeviceListType() == 0 || DevicePkTypeUtil.isGunBall(deviceInfoBean)) {
            // A null result means no children are cached yet. An empty list counts as cached, so
            // the click goes ahead.
            List<DeviceInfoBean> arrayList = DeviceListController.getInstance().getDeviceChild(deviceInfoBean.getDeviceId());
            if (arrayList == null) {
                baseViewModel.getChildList(deviceInfoBean);
                handleMessage(Message.obtain(null, 65592, 65550, 0));
                return true;
            }
        }
        return false;
    }

    private void creatShowEditName(DeviceInfoBean deviceInfoBean) {
        ((MainAcitivty) mActivity).creatShowEditName(deviceInfoBean);
    }

    /**
     * Creates the child once and reuses it. It is added to R.id.virtua_device_fl only when not
     * already added, so repeated tab selections do not stack copies.
     */
    private void creatVirtuaDeviceFragment() {
        if (virtuaDeviceFragment == null) {
            virtuaDeviceFragment = new VirtuaDeviceFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(virtuaDeviceFragment)) {
            addNoAnimFragment(virtuaDeviceFragment, R.id.virtua_device_fl, VirtuaDeviceFragment.class.getSimpleName());
        }
    }

    /**
     * 待添加列表
     */
    private void createStayAddFragment() {
        // Same create-once, add-if-absent pattern as the virtual device child, in the same
        // container.
        if (mToBeAddFragment == null) {
            mToBeAddFragment = new StayAddFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mToBeAddFragment)) {
            addNoAnimFragment(mToBeAddFragment, R.id.virtua_device_fl, StayAddFragment.class.getSimpleName());
        }
    }

    /**
     * Picks the preview entry type from the device type, and uses IPC for anything that is not NVR
     * or binocular. The list passed along is the current tab's sorted list: ipcList when the tab
     * is 0, and nvrList for any other tab.
     */
    private void enterMediaPlay(DeviceInfoBean deviceInfoBean) {
        PreviewFragment.EnterDeviceType enterDeviceType = PreviewFragment.EnterDeviceType.ENTER_TYPE_IPC;
        if (deviceInfoBean.getDeviceType() == DevicePkTypeUtil.DeviceType.DEVICE_TYPE_NVR) {
            enterDeviceType = PreviewFragment.EnterDeviceType.ENTER_TYPE_NVR;
        } else if (deviceInfoBean.getDeviceType() == DevicePkTypeUtil.DeviceType.DEVICE_TYPE_BINOCULAR) {
            enterDeviceType = PreviewFragment.EnterDeviceType.ENTER_TYPE_BINOCULAR;
        }
        ((MainAcitivty) mActivity).enterNewMediaPlay(deviceInfoBean, enterDeviceType, sortDeviceList(selectType.get() == 0 ? ipcList : nvrList));
    }

    /**
     * Dispatches on msg.what, and arg1, arg2 and obj mean different things in each case. Several
     * cases call handleMessage again with a new message, either to open (65592) or close (65593) a
     * loading dialog tagged by arg1, or to reuse another case's steps. The method returns false
     * for every code.
     */
    @Override
    public boolean handleMessage(Message msg) {


        switch (msg.what) {

            case 20562:
            case 65666:
                // Redraws only the first adapter row whose device id equals the String in msg.obj.
                // An empty or non-String obj does nothing.
                if (deviceListAdapter != null) {
                    if (msg.obj instanceof String && !TextUtils.isEmpty((String) msg.obj)) {
                        List<DeviceInfoBean> data = deviceListAdapter.getList();
                        if (null != data) {
                            for (int i = 0; i < data.size(); i++) {
                                if (data.get(i).getDeviceId().equals((String) msg.obj)) {
                                    deviceListAdapter.notifyItemChanged(i);
                                    break;
                                }
                            }
                        }
                    }
                }
                break;
            case 20563:
                if (deviceListAdapter != null) {
                    // Redraws every row.
                    deviceListAdapter.notifyDataSetChanged();
                }
                break;
            case 20564:
                if (!TextUtils.isEmpty((String) msg.obj)) {
                    // Clears the per-user, per-device flag that case 1048660 sets. The key is
                    // userId*deviceId*notice_num, so user "u1" and device "d9" give
                    // "u1*d9*notice_num". All rows are then redrawn.
                    SharedPreferencesUtils.setSharedPreferencesDataBool(StringConstantResource.SHAREDPREFERENCES_NAME, UserInfoController.getInstance().getUserInfoBean().getUserId() + "*" + (String) msg.obj + "*notice_num", false);
                    deviceListAdapter.notifyDataSetChanged();

                }
                break;
            case 20606: {
                ArrayList<DeviceInfoBean> deviceList = DeviceListController.getInstance().getDeviceList();
                // Acts only when the cache is still empty, and swaps the empty-state view for the
                // retry button. The failure toast shows only when obj is a String, so any other
                // obj switches the views silently.
                if (deviceList == null || deviceList.size() == 0) {
                    getViewDataBinding().noData.setVisibility(View.GONE);
                    getViewDataBinding().retryGetList.setVisibility(View.VISIBLE);
                    if (msg.obj instanceof String) {
                        AppHelper.showToastResource(R.string.failed_get_device_list, ToastUtils.getToastUtils(), AApplication.getInstance());
                    }
                }
                break;
            }
            case 20608: {
                // The dialog tagged 20608 is closed first, before either branch.
                Message message = Message.obtain(null, 65593, 20608, 0);
                handleMessage(message);
                // arg1 == 1 means obj holds error text to show. Otherwise obj is the device id
                // whose row is redrawn.
                if (msg.arg1 == 1) {
                    ToastUtils.getToastUtils().showToast(mActivity, (String) msg.obj);
                } else {
                    if (deviceListAdapter != null) {
                        if (msg.obj instanceof String && !TextUtils.isEmpty((String) msg.obj)) {
                            List<DeviceInfoBean> data = deviceListAdapter.getList();
                            if (null != data) {
                                for (int i = 0; i < data.size(); i++) {
                                    if (data.get(i).getDeviceId().equals((String) msg.obj)) {
                                        deviceListAdapter.notifyItemChanged(i);
                                        break;
                                    }
                                }
                            }
                        }
                    }

                    // arg2 picks the toast: 0 shows string_new_alarmon3, and any other value shows
                    // string_new_alarmon1.
                    if (msg.arg2 == 0) {
                        AppHelper.showToastResource(R.string.string_new_alarmon3, ToastUtils.getToastUtils(), AApplication.getInstance());
                    } else {
                        AppHelper.showToastResource(R.string.string_new_alarmon1, ToastUtils.getToastUtils(), AApplication.getInstance());

                    }
                    // Forwards the same code to DeviceCardDetailedFragment over the bus, only on
                    // the non-error path.
                    LiveDataBusController.getInstance().sendBusMessage(DeviceCardDetailedFragment.class.getSimpleName(), Message.obtain(null, 20608));
                }
                break;
            }
            case 20819: {
                // Starts as an empty array, so the settings page always receives a non-null list,
                // even on failure or when no abilities were reported.
                String[] split1 = new String[0];

                if (msg.arg1 == 0) {
                    DeviceSetConfigBean deviceSetConfigBean = (DeviceSetConfigBean) msg.obj;
                    if (deviceSetConfigBean != null) {
                        if (deviceSetConfigBean.getConfigAbility() != null && deviceSetConfigBean.getConfigAbility().length > 0) {
                            split1 = deviceSetConfigBean.getConfigAbility();
                        }

                    }
                }
                // Opens settings for setDeviceInfoBean, which the set button stored. If that field
                // is null, a data-error toast appears instead.
                createDeviceSetNewFragment(setDeviceInfoBean, 0, split1);
                break;
            }
            case 20823:

                getViewDataBinding().sl.setRefreshing(false);

                break;
            case 20876: {
                String s;
                ArrayList<DeviceInfoBean> list;
                // arg1 == 0 switches to the NVR tab and any other value to the IPC tab. The tab's
                // current list is then shown, filtered by the search text, before a fresh reload
                // starts.
                if (msg.arg1 == 0) {
                    setSelectType(1);
                    s = getViewDataBinding().title.getEdit();
                    list = nvrList;
                } else {
                    setSelectType(0);
                    s = getViewDataBinding().title.getEdit();
                    list = ipcList;
                }
                searchDeviceList(s, list);
                getViewDataBinding().retryGetList.setVisibility(View.GONE);
                onRefresh();
                break;
            }
            case 65542:
                // Only arg1 == 1 is handled. The lists are rebuilt from the cache and shown
                // sorted. Unlike case 69632, this case does not change the tab, apply the search
                // text or read tempDeviceInfoBean.
                if (msg.arg1 == 1) {
                    ArrayList<DeviceInfoBean> deviceList = DeviceListController.getInstance().getDeviceList();
                    ipcList = new ArrayList<>();
                    nvrList = new ArrayList<>();
                    Boolean hasData2;
                    if (deviceList != null && deviceList.size() != 0) {
                        getViewDataBinding().retryGetList.setVisibility(View.GONE);
                        getViewDataBinding().noData.setVisibility(View.GONE);
                        checkHasIPCNVR(deviceList, ipcList, nvrList);
                        // setHasIpcType runs before setHasNvrType, so the customize flag may
                        // briefly use the old NVR flag. Once setHasNvrType runs, the flag equals
                        // hasIpc or hasNvr.
                        setHasIpcType(ipcList.size() > 0);
                        hasData2 = nvrList.size() > 0;
                    } else {
                        getViewDataBinding().noData.setVisibility(View.VISIBLE);
                        getViewDataBinding().retryGetList.setVisibility(View.GONE);
                        hasData2 = false;
                        setHasIpcType(hasData2);
                    }

                    setHasNvrType(hasData2);
                    getViewDataBinding().retryGetList.setVisibility(View.GONE);
                    getViewDataBinding().sl.setRefreshing(false);
                    // Shows the current tab's list: ipcList for tab 0, and nvrList for every other
                    // tab.
                    deviceListAdapter.setData(sortDeviceList(selectType.get() == 0 ? ipcList : nvrList));
                }
                break;
            case 65544:
            case 65556:

                //添加设备回调
                if (msg.arg1 == 0) {
                    // arg1 == 0 means success. With arg2 == 10006, obj is an AliyunDeviceBean. The
                    // tab then switches by product key, a reload starts, and the first-name editor
                    // opens right away.
                    if (msg.arg2 == 10006) {
                        AliyunDeviceBean aliyunDeviceBean = (AliyunDeviceBean) msg.obj;
                        boolean isIpc = !DevicePkTypeUtil.isNvrDevice(aliyunDeviceBean.pk);
                        handleMessage(Message.obtain(null, 65707, isIpc ? 1 : 0, 1));
                        ((MainAcitivty) mActivity).creatFristEditName(aliyunDeviceBean);
                    } else {
                        // Any other success carries a ParcelablePoolObject whose "success_msg"
                        // parcelable holds the response, and its data is JSON parsed into the new
                        // device. Case 1048664 then switches the tab, reloads and keeps the device
                        // so that case 69632 can open the name editor after the rebuild.
                        AliyunIoTResponse successResponse = (AliyunIoTResponse) ((ParcelablePoolObject) msg.obj).getData().getParcelable("success_msg");
                        DeviceInfoBean addedDevice = JSON.parseObject(successResponse.getData(), DeviceInfoBean.class);
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.add_device_success));
                        boolean isIpc = !DevicePkTypeUtil.isNvrDevice(addedDevice.getProductKey());
                        handleMessage(Message.obtain(null, 1048664, isIpc ? 1 : 0, 1, addedDevice));
                    }

                } else {
                    // On failure, arg2 == -1 means obj is a message to show, and otherwise obj is
                    // an AliyunDevice_IoTResponseBean. A response with code 2064 gets no failure
                    // dialog, and a missing response gets a generic failure toast.
                    if (msg.arg2 == -1) {
                        ToastUtils.getToastUtils().showToast(mActivity, (String) msg.obj);
                    } else {
                        AliyunDevice_IoTResponseBean aliyunDevice_ioTResponseBean = (AliyunDevice_IoTResponseBean) msg.obj;
                        AliyunIoTResponse aliyunIoTResponse = aliyunDevice_ioTResponseBean.getAliyunIoTResponse();
                        if (aliyunIoTResponse != null) {

                            if (aliyunIoTResponse.getCode() != 2064) {
                                ((MainAcitivty) mActivity).creatAddDeviceFail(aliyunIoTResponse, "", "");
                            }

                        } else {
                            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.add_device_fail));
                        }
                    }
                }

                break;
            case 65545:
                // Closes the dialog that case 65708 opened under tag 65545, before the result is
                // handled.
                handleMessage(Message.obtain(null, 65593, 65545, 0));
                // arg1 == 1 means failure, with the text in obj. That path leaves
                // tempDeviceInfoBean unchanged.
                if (msg.arg1 == 1) {
                    ToastUtils.getToastUtils().showToast(mActivity, (String) msg.obj);
                } else {
                    mActivity.onBackPressed();
                    // On success the new nickname from tempDeviceInfoBean is written to the device,
                    // its row is redrawn with it, and the field is cleared.
                    if (tempDeviceInfoBean != null) {
                        baseViewModel.setNickName(tempDeviceInfoBean.getDeviceId(), tempDeviceInfoBean.getDeviceNickName());
                        handleMessage(Message.obtain(null, 20562, tempDeviceInfoBean.getDeviceId()));
                    }
                    tempDeviceInfoBean = null;
                }
                break;
            case 65550:
                // Closes the dialog that checkIsGetChildList opened. The click is replayed only
                // when arg1 == 0 and obj is non-null, and obj must then be a DeviceInfoBean.
                handleMessage(Message.obtain(null, 65593, 65550, 0));
                if (msg.arg1 == 0) {
                    Object obj = msg.obj;
                    if (obj != null) {
                        onClick(lastClick, (DeviceInfoBean) msg.obj);
                    }
                }
                break;
            // Opens the activity's loading dialog with arg1 as its tag. Case 65593 closes the
            // dialog with the same tag.
            case 65592:
                ((MainAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), msg.arg1);
                break;
            case 65593:
                ((MainAcitivty) mActivity).cancleLoadDialog(msg.arg1);
                break;
            case 65637:
                // arg1 == 0 opens settings for setDeviceInfoBean with no config abilities. Other
                // values do nothing.
                if (msg.arg1 == 0) {
                    createDeviceSetNewFragment(setDeviceInfoBean, 0, new String[0]);
                }
                break;
            case 65707: {
                // Same tab switch as case 20876, but only when arg2 == 1. The retry button is
                // hidden and a reload starts either way.
                if (msg.arg2 == 1) {
                    String s;
                    ArrayList<DeviceInfoBean> list;
                    if (msg.arg1 == 0) {
                        setSelectType(1);
                        s = getViewDataBinding().title.getEdit();
                        list = nvrList;
                    } else {
                        setSelectType(0);
                        s = getViewDataBinding().title.getEdit();
                        list = ipcList;
                    }
                    searchDeviceList(s, list);
                }
                getViewDataBinding().retryGetList.setVisibility(View.GONE);
                onRefresh();
                break;
            }
            case 65708:
                // Any earlier pending device is dropped before this edit starts.
                tempDeviceInfoBean = null;
                if (msg.arg1 == 0) {
                    if (msg.obj instanceof DeviceInfoBean) {
                        tempDeviceInfoBean = (DeviceInfoBean) msg.obj;
                        // The dialog tagged 65545 opens only when editNickName returns true. Case
                        // 65545 closes it later and, on success, applies the new nickname locally.
                        // An arg1 other than 0 only leaves the current screen.
                        Boolean aBoolean = baseViewModel.editNickName((DeviceInfoBean) msg.obj);

                        if (aBoolean) {
                            Message tempMessage = Message.obtain(null, 65592, 65545, 0);
                            handleMessage(tempMessage);
                        }
                    }
                } else {
                    mActivity.onBackPressed();
                }
                break;
            case 69632: {

                // Rebuilds the tabs from the refreshed cache, switching the refresh indicator off
                // first if it is still on.
                if (getViewDataBinding().sl.isRefreshing()) {
                    getViewDataBinding().sl.setRefreshing(false);
                }
                ArrayList<DeviceInfoBean> arrayList = DeviceListController.getInstance().getDeviceList();
                ipcList = new ArrayList<>();
                nvrList = new ArrayList<>();
                Boolean hasData2;
                if (arrayList != null && arrayList.size() != 0) {
                    getViewDataBinding().retryGetList.setVisibility(View.GONE);
                    getViewDataBinding().noData.setVisibility(View.GONE);
                    checkHasIPCNVR(arrayList, ipcList, nvrList);
                    setHasIpcType(ipcList.size() > 0);
                    setHasNvrType(nvrList.size() > 0);
                    hasData2 = nvrList.size() > 0;
                } else {
                    getViewDataBinding().noData.setVisibility(View.VISIBLE);
                    getViewDataBinding().retryGetList.setVisibility(View.GONE);
                    hasData2 = false;
                    setHasIpcType(hasData2);
                }
                setHasNvrType(hasData2);
                // Moves to the only tab that has devices: only IPC devices select tab 0, and only
                // NVR devices select tab 1. With both or neither present, the tab stays as it is,
                // including tabs 2 and 3.
                if (hasIpcType.get() && !hasNvrType.get()) {
                    setSelectType(0);
                } else if (hasNvrType.get() && !hasIpcType.get()) {
                    setSelectType(1);
                }
                // In search mode the rebuilt list is filtered by the title text, and otherwise it
                // is shown whole. Both paths sort it.
                if (getViewDataBinding().title.getIsSearch()) {
                    searchDeviceList(getViewDataBinding().title.getEdit(), selectType.get() == 0 ? ipcList : nvrList);

                } else {

                    deviceListAdapter.setData(sortDeviceList(selectType.get() == 0 ? ipcList : nvrList));
                }
                // Uses the device stored by case 1048664. The first-name editor opens with its
                // device name and product key, and the field is then cleared so the editor opens
                // only once.
                if (tempDeviceInfoBean != null) {
                    AliyunDeviceBean aliyunDeviceBean = new AliyunDeviceBean();
                    aliyunDeviceBean.dn = tempDeviceInfoBean.deviceName;
                    aliyunDeviceBean.pk = tempDeviceInfoBean.productKey;
                    ((MainAcitivty) mActivity).creatFristEditName(aliyunDeviceBean);
                    tempDeviceInfoBean = null;
                }
                // Sends code 1048723 to PreviewFragment over the bus after every rebuild.
                LiveDataBusController.getInstance().sendBusMessage(PreviewFragment.class.getSimpleName(), Message.obtain(null, 1048723, 0, 0));
                break;
            }
            case 1048658: {
                // Closes the activity's dialog with tag -1 through the activity's own
                // handleMessage, provided the activity is attached.
                if (mActivity != null) {
                    ((MainAcitivty) mActivity).handleMessage(Message.obtain(null, 65593, -1, 0));
                }
                int arg1 = msg.arg1;
                AliyunDevice_IoTResponseBean aliyunDevice_ioTResponseBean = (AliyunDevice_IoTResponseBean) msg.obj;

                // arg1 == 0 shows the failure dialog with the bound user's account and vendor. Any
                // other value shows it with empty strings, and with a null response when obj is
                // null.
                if (arg1 == 0) {
                    String account = aliyunDevice_ioTResponseBean.getmDeviceBindedUserInfoBean().getAccount();
                    String vendor = aliyunDevice_ioTResponseBean.getmDeviceBindedUserInfoBean().getVendor();

                    ((MainAcitivty) mActivity).creatAddDeviceFail(aliyunDevice_ioTResponseBean.aliyunIoTResponse, account, vendor);
                } else {
                    AliyunIoTResponse aliyunIoTResponse = aliyunDevice_ioTResponseBean != null ? aliyunDevice_ioTResponseBean.aliyunIoTResponse : null;
                    ((MainAcitivty) mActivity).creatAddDeviceFail(aliyunIoTResponse, "", "");
                }
                break;
            }
            case 1048660:
                if (!TextUtils.isEmpty((String) msg.obj)) {
                    // Looks up the parent device for the id in obj. The flag is set and
                    // DeviceCardDetailedFragment is notified only while the flag is still false,
                    // so repeats do nothing until case 20564 clears it.
                    DeviceInfoBean deviceInfoBean = baseViewModel.getFatherDeviceForIot((String) msg.obj);
                    if (deviceInfoBean != null) {
                        if (!SharedPreferencesUtils.getSharedPreferencesDataBool(StringConstantResource.SHAREDPREFERENCES_NAME, UserInfoController.getInstance().getUserInfoBean().getUserId() + "*" + deviceInfoBean.getDeviceId() + "*notice_num")) {
                            SharedPreferencesUtils.setSharedPreferencesDataBool(StringConstantResource.SHAREDPREFERENCES_NAME, UserInfoController.getInstance().getUserInfoBean().getUserId() + "*" + deviceInfoBean.getDeviceId() + "*notice_num", true);
                            LiveDataBusController.getInstance().sendBusMessage(DeviceCardDetailedFragment.class.getSimpleName(), Message.obtain(null, 1048660, 0, 0, deviceInfoBean.getDeviceId()));
                            if (null != deviceListAdapter) {
                                deviceListAdapter.notifyDataSetChanged();
                            }

                        }
                    }
                }
                break;
            case 1048664: {
                // Same tab switch as case 20876, applied only when arg2 == 1.
                if (msg.arg2 == 1) {
                    String s;
                    ArrayList<DeviceInfoBean> list;
                    if (msg.arg1 == 0) {
                        setSelectType(1);
                        s = getViewDataBinding().title.getEdit();
                        list = nvrList;
                    } else {
                        setSelectType(0);
                        s = getViewDataBinding().title.getEdit();
                        list = ipcList;
                    }
                    searchDeviceList(s, list);
                }
                // Order matters. onRefresh clears tempDeviceInfoBean, so the new device is stored
                // after it and stays there until case 69632 reads it.
                onRefresh();
                tempDeviceInfoBean = (DeviceInfoBean) msg.obj;
                break;
            }
        }

        return false;
    }


    @Override
    public boolean onBackPressed() {
        // Back drops any pending temp device. The method returns true and consumes the press only
        // when a child sits in R.id.fl, which it then removes. Otherwise the press passes on.
        tempDeviceInfoBean = null;
        if (getFragment(R.id.fl) != null) {
            removeFragment(R.id.fl);
            return true;
        }
        return false;
    }


    /**
     * Stores the tapped view so that case 65550 can replay the click with it.
     */
    public void updataLastView(View view) {
        lastClick = view;
    }


    @Override
    public void onDestroyView() {
        // Undoes both registrations made in init, before the base teardown runs.
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        AddDeviceController.getInstance().removeAcceptFromController(this);
        super.onDestroyView();
    }

    @Override
    public void onFastClick(View v) {

    }

    /**
     * Removal runs only if the child was ever created, and the instance is kept for reuse.
     */
    private void removeVirtuaDeviceFragment() {
        if (virtuaDeviceFragment != null) {
            removeNoAnimFragment(virtuaDeviceFragment);
        }
    }

    private void removeStayAddFragment() {
        if (mToBeAddFragment != null) {
            removeNoAnimFragment(mToBeAddFragment);
        }
    }

    /**
     * Handles taps inside a device row, and case 65550 calls it again with lastClick. Share, play,
     * alarm and playback first go through checkIsGetChildList and stop there when it returns true,
     * because the replay will run them again.
     */
    @Override
    public void onClick(View view, DeviceInfoBean deviceInfoBean) {
        tempDeviceInfoBean = null;
        switch (view.getId()) {
            case R.id.share:

                updataLastView(view);
                if (!checkIsGetChildList(deviceInfoBean)) {
                    // owned == 1 opens the owner's sharing screen. Any other value opens the
                    // screen for a device shared with this user.
                    if (deviceInfoBean.owned == 1) {
                        ((MainAcitivty) mActivity).creatShareNewFragment(deviceInfoBean);

                    } else {
                        ((MainAcitivty) mActivity).creatSharerFragment(deviceInfoBean);

                    }
                }

                break;
            case R.id.set:

                // Kept for cases 20819 and 65637, which open the settings page for this device.
                // The firmware-progress request is sent first.
                setDeviceInfoBean = deviceInfoBean;
                baseViewModel.deviceFirmwareUpgradeProgress(deviceInfoBean.getDeviceId());
                break;
            case R.id.yun:
                // Opens the cloud service page when the build has either the cloud feature or the
                // 4G feature. Otherwise it shows a not-supported toast.
                if (CustomVersionFeaturesController.getInstance().getFeatures().isHasYun() || CustomVersionFeaturesController.getInstance().getFeatures().isHas4G()) {
                    ((MainAcitivty) mActivity).creatServiceYunFragment(deviceInfoBean);
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.not_supported_yet));
                }

                break;
            case R.id.view_help:

                ((MainAcitivty) mActivity).creatDeviceOfflineHelpFragment();
                break;
            case R.id.play:
            case R.id.play2:

                updataLastView(view);
                if (!checkIsGetChildList(deviceInfoBean)) {
                    // A status of 3 blocks playback with an offline toast.
                    if (deviceInfoBean.getStatus() == 3) {
                        AppHelper.showToastResource(R.string.device_offline, ToastUtils.getToastUtils(), AApplication.getInstance());
                        return;
                    }

                    // A device not owned (owned != 1) needs a cached share rule whose time window
                    // TimeZoneUtil accepts. If the rule is not cached, it is requested and the tap
                    // ends with a toast, so the user must tap again after the rule arrives.
                    if (deviceInfoBean.getOwned() != 1) {
                        if (DeviceListController.getInstance().getShareRule(deviceInfoBean.getDeviceId(), UserInfoController.getInstance().getUserInfoBean().getUserId()) == null) {
                            // 分享规则未获取，先请求
                            baseViewModel.requestShareRule(deviceInfoBean.getDeviceId());
                            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.share_rule_geting));
                            return;
                        }
                        if (!TimeZoneUtil.checkRuleTime(DeviceListController.getInstance().getShareRule(deviceInfoBean.getDeviceId(), UserInfoController.getInstance().getUserInfoBean().getUserId()).rule)) {
                            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.not_have_permission_view));
                            return;
                        }
                    }
                    // The click count is recorded only after preview has been entered, so blocked
                    // taps are not counted.
                    enterMediaPlay(deviceInfoBean);
                    DeviceListController.getInstance().addClickCount(deviceInfoBean.getDeviceId());
                }

                break;
            case R.id.alarm:

                updataLastView(view);
                if (!checkIsGetChildList(deviceInfoBean)) {
                    // Alarm access uses the same share-rule checks as playback, but has no offline
                    // check.
                    if (deviceInfoBean.getOwned() != 1) {
                        if (DeviceListController.getInstance().getShareRule(deviceInfoBean.getDeviceId(), UserInfoController.getInstance().getUserInfoBean().getUserId()) == null) {
                            // 分享规则未获取，先请求
                            baseViewModel.requestShareRule(deviceInfoBean.getDeviceId());
                            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.share_rule_geting));
                            return;
                        }
                        if (!TimeZoneUtil.checkRuleTime(DeviceListController.getInstance().getShareRule(deviceInfoBean.getDeviceId(), UserInfoController.getInstance().getUserInfoBean().getUserId()).rule)) {
                            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.not_have_permission_view));
                            return;
                        }
                    }
                    ((MainAcitivty) mActivity).creatAlarmFragment(deviceInfoBean);
                }


                break;

            case R.id.deivce_nick_name:
                creatShowEditName(deviceInfoBean);
                break;
            case R.id.playback:
                updataLastView(view);
                if (!checkIsGetChildList(deviceInfoBean)) {
                    // Offline devices are refused. The detail card fragment is removed only when
                    // entering playback succeeds.
                    if (deviceInfoBean.getStatus() == 3) {
                        AppHelper.showToastResource(R.string.device_offline, ToastUtils.getToastUtils(), AApplication.getInstance());
                    } else {
                        boolean isSuccess = ((MainAcitivty) mActivity).enterMediaPlayVideoNewFragmentFromDeviceList(deviceInfoBean);
                        if (isSuccess) {
                            ((MainAcitivty) mActivity).removeMvvmFragment(DeviceCardDetailedFragment.class.getSimpleName());

                        }
                    }
                }

                break;
            case R.id.device_arm:

                // Only owners may arm, and a device with no property bean is ignored. An arm state
                // of 0 is set to 1 and any other state to 0, so the button toggles.
                if (deviceInfoBean.getOwned() != 1) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.no_permission));
                    return;
                }
                DevicePropertyBean devicePropertyBeanForAldevRunInfo = deviceInfoBean.getDevicePropertyBean();

                if (null != devicePropertyBeanForAldevRunInfo) {
                    if (devicePropertyBeanForAldevRunInfo.getArmState() == 0) {
                        baseViewModel.setArmedState(deviceInfoBean.getDeviceId(), 1);
                    } else {
                        baseViewModel.setArmedState(deviceInfoBean.getDeviceId(), 0);
                    }
                }


                break;
            case R.id.item_min_root:

                ((MainAcitivty) mActivity).creatDeviceDetailedFragment(this, deviceInfoBean);

                break;
        }

    }

    /**
     * The view model does the sorting with the current sort code, and every list given to the
     * adapter goes through here.
     */
    private List<DeviceInfoBean> sortDeviceList(List<DeviceInfoBean> deviceInfoBeans) {
        return baseViewModel.sortDeviceList(deviceInfoBeans, sort.get());
    }

    /**
     * Filters source with a plain, case-sensitive substring test on the nickname or the device
     * name, then sorts the result. For example, "Door" matches the nickname "Front Door" but not
     * "front door". An empty query shows the whole source, and a null source shows an empty list.
     */
    private void searchDeviceList(String s, ArrayList<DeviceInfoBean> source) {
        if (source == null) {
            source = new ArrayList<>();
        }
        if (TextUtils.isEmpty(s)) {
            deviceListAdapter.setData(sortDeviceList(source));
        } else {
            ArrayList<DeviceInfoBean> deviceInfoBeans = new ArrayList<>();
            for (DeviceInfoBean deviceInfoBean : source) {
                String nickname = deviceInfoBean.getDeviceNickName();
                String name = deviceInfoBean.getDeviceName();
                if ((!TextUtils.isEmpty(nickname) && nickname.contains(s)) || (!TextUtils.isEmpty(name) && name.contains(s))) {
                    deviceInfoBeans.add(deviceInfoBean);
                }
            }
            deviceListAdapter.setData(sortDeviceList(deviceInfoBeans));
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Tab 2 hands the text to VirtuaDeviceFragment. Tab 0 filters ipcList, and any other tab
        // filters nvrList.
        if (selectType.get() == 2) {
            if (virtuaDeviceFragment != null) {
                virtuaDeviceFragment.searchDeviceList(editable.toString());
            }
        } else {
            searchDeviceList(editable.toString(), selectType.get() == 0 ? ipcList : nvrList);
        }

    }

    /**
     * Child fragments in R.id.virtua_device_fl follow the tab. Tab 2 shows VirtuaDeviceFragment.
     * Tabs 0 and 1 remove both children. Tab 3 removes the virtual one and shows StayAddFragment.
     */
    public void setSelectType(int selectType) {

        // set notifies only when the stored object changes, so the notifyChange that follows
        // forces bound views to update even when the same tab is set again.
        this.selectType.set(selectType);
        this.selectType.notifyChange();
        // The title bar is also told the tab directly.
        getViewDataBinding().title.selectType(selectType);
        if (selectType != 3) {
            removeStayAddFragment();
            if (selectType == 2) {
                creatVirtuaDeviceFragment();
                return;
            }
        }
        removeVirtuaDeviceFragment();
        if (selectType == 3) {
            createStayAddFragment();
        }


    }

    @Override
    public void onRefresh() {
        // Any reload drops the pending device. Callers that need one, like case 1048664, set it
        // after calling this.
        tempDeviceInfoBean = null;
        // Tab 2 refreshes the virtual device child instead of the cached list.
        if (selectType.get() == 2) {
            if (virtuaDeviceFragment != null) {
                virtuaDeviceFragment.onRefresh();
            }
        } else {
            if (baseViewModel != null) {
                // When getDeviceList returns false, the indicator is switched off here. When it
                // returns true, the indicator stays on until a handler case such as 20823, 65542
                // or 69632 switches it off.
                boolean b = baseViewModel.getDeviceList();
                if (!b) {
                    getViewDataBinding().sl.setRefreshing(false);
                }
            }
        }

    }

    /**
     * Sets the status bar color to white through the activity, but only while it is attached.
     */
    public void changeStatusColor() {
        if (mActivity != null) {
            ((MainAcitivty) mActivity).changeStatusColor(R.color.white);
        }
    }

    /**
     * Builds the filter popup once, and must run before initFilter, which binds to inflatePopup.
     * The popup is as wide as the screen and focusable, with outside touches enabled, so a tap
     * outside it dismisses it.
     */
    public void creatPopup() {
        if (mPopupWindow == null) {
            mPopupWindow = new PopupWindow();
            inflatePopup = DataBindingUtil.inflate(LayoutInflater.from(mActivity), R.layout.device_list_filter_layout, null, true);
            mPopupWindow.setContentView(inflatePopup.getRoot());
            mPopupWindow.setHeight((int) mActivity.getResources().getDimension(R.dimen.dp_260));
            mPopupWindow.setWidth(ScreenUtil.getSrceenWidth(mActivity));
            mPopupWindow.setOutsideTouchable(true);
            mPopupWindow.setFocusable(true);
            inflatePopup.modeBig.setOnClickListener(this);
            inflatePopup.modeSmall.setOnClickListener(this);
            inflatePopup.sortDefault.setOnClickListener(this);
            inflatePopup.sortOnline.setOnClickListener(this);
            inflatePopup.sortUser.setOnClickListener(this);
            mPopupWindow.setAnimationStyle(R.style.pop_animation);
            // Every dismissal, including a tap outside, sets the title's dropdown state back to
            // closed, so the next dropdown tap opens the popup again.
            mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    getViewDataBinding().title.changeDropDown(false);

                }
            });

        }


    }

    /**
     * Builds the add-device popup once. Its two rows are scan and then manual add, and onItemClick
     * depends on that order: position 0 is scan and any other position is manual add.
     */
    public void creatPopup2() {
        if (mPopupWindowScan == null) {
            mPopupWindowScan = new PopupWindow();
            View contentView = LayoutInflater.from(mActivity).inflate(R.layout.calendar_popup_layout, null);
            mPopupWindowScan.setContentView(contentView);

            mPopupWindowScan.setHeight((int) mActivity.getResources().getDimension(R.dimen.dp_80));
            mPopupWindowScan.setWidth((int) mActivity.getResources().getDimension(R.dimen.dp_150));
            mPopupWindowScan.setOutsideTouchable(true);
            mPopupWindowScan.setFocusable(true);
            RecyclerView rl = (RecyclerView) contentView.findViewById(R.id.calendar_popup_layout_rl);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            rl.addItemDecoration(new DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL));
            rl.setLayoutManager(linearLayoutManager);
            textAdapter = new TextAdapter();
            textAdapter.setListener(this);
            ArrayList<String> data = new ArrayList<>();
            data.add(mActivity.getResources().getString(R.string.scan_qr_describe));
            data.add(mActivity.getResources().getString(R.string.manual_add));
            textAdapter.setData(data);
            rl.setAdapter(textAdapter);
        }
    }

    @Override
    public void onSingleClick(View v) {
        // Handles plain view clicks from this layout, the title bar and the filter popup, all of
        // which register this fragment as listener.
        switch (v.getId()) {
            case R.id.sacn_qr_code:
                startQRCode();
                break;
            case R.id.tvToBeAdded:
                if (selectType.get() != 3) {
                    setSelectType(3);
                }
                break;
            case R.id.device_ipc:
                // Only the IPC and NVR tab clicks save the tab as the user's preference. The
                // custom and to-be-added tabs do not.
                if (selectType.get() != 0) {
                    PreferenceController.setSelectDeviceType(0, UserInfoController.getInstance().getUserInfoBean().getUserId());
                    setSelectType(0);
                    // Showing the new tab through searchDeviceList keeps any search text applied.
                    searchDeviceList(getViewDataBinding().title.getEdit(), ipcList);
                }

                break;
            case R.id.device_nvr:
                if (selectType.get() != 1) {
                    PreferenceController.setSelectDeviceType(1, UserInfoController.getInstance().getUserInfoBean().getUserId());
                    setSelectType(1);
                    searchDeviceList(getViewDataBinding().title.getEdit(), nvrList);
                }

                break;
            case R.id.device_custom:
                if (selectType.get() != 2) {
                    setSelectType(2);

                }
                break;
            case R.id.no_data:

                // The empty-state button opens the special add screen when that feature is on.
                // Otherwise it starts a scan once the camera permission check passes.
                if (CustomVersionFeaturesController.getInstance().getFeatures().isVaa9AddDeviceType()) {
                    ((MainAcitivty) mActivity).creatAddDeviceForVaa9Fragment();
                } else {
                    if (((MainAcitivty) mActivity).checkAppPermission(true, Manifest.permission.CAMERA)) {
                        startQRCode();

                    }
                }


                break;
            case R.id.cancle:
                getViewDataBinding().title.setEdit("");
                hideSoftInput();
                getViewDataBinding().title.changeIsSearch();


                break;
            case R.id.search_device:
                getViewDataBinding().title.changeIsSearch();
                break;
            case R.id.retry_get_list:
                getViewDataBinding().retryGetList.setVisibility(View.GONE);
                getViewDataBinding().sl.setRefreshing(true);
                onRefresh();
                break;
            // Toggles the title's dropdown state, and the popup follows it. Before the popup
            // opens, the total line is filled: with a controller map of 5 entries, 3 IPC and 2
            // NVR, "%d" becomes "5(IPC:3  NVR:2)". It opens only while the title is attached,
            // because showAsDropDown needs an attached anchor.
            case R.id.dropdown:
                getViewDataBinding().title.changeDropDown();
                if (getViewDataBinding().title.getDropDown()) {
                    if (!mPopupWindow.isShowing()) {
                        if (getViewDataBinding().title.isAttachedToWindow()) {
                            String iPCNVRCount = getIPCNVRCount();
                            setTotal(totalDevices.replace("%d", DeviceListController.getInstance().map.size() + iPCNVRCount));
                            mPopupWindow.showAsDropDown(getViewDataBinding().title);
                        }
                    }
                } else {
                    if (mPopupWindow.isShowing()) {
                        mPopupWindow.dismiss();
                    }
                }
                break;
            case R.id.clear:
                getViewDataBinding().title.setEdit("");
                break;
            case R.id.p2p_model:
                getViewDataBinding().title.changeType(true);
                break;
            case R.id.ip_model:
                getViewDataBinding().title.changeType(false);
                break;
            case R.id.add_device:
                // The special add screen takes over when that feature is on. Otherwise the button
                // toggles the scan popup, which shows 24 pixels below the add button and only
                // while that button is attached.
                if (CustomVersionFeaturesController.getInstance().getFeatures().isVaa9AddDeviceType()) {
                    ((MainAcitivty) mActivity).creatAddDeviceForVaa9Fragment();
                    return;
                }
                if (!mPopupWindowScan.isShowing()) {
                    if (getViewDataBinding().title.getAddDevice() != null) {
                        if (getViewDataBinding().title.getAddDevice().isAttachedToWindow()) {

                            mPopupWindowScan.showAsDropDown(getViewDataBinding().title.getAddDevice(), 0, 24);
                        }
                    }
                } else if (mPopupWindowScan.isShowing()) {
                    mPopupWindowScan.dismiss();
                }
                break;
            case R.id.mode_big:

                if (model.get() != SHOW_MODEL_BIG) {
                    setModel(SHOW_MODEL_BIG);
                }
                break;
            case R.id.mode_small:

                if (model.get() != SHOW_MODEL_MIN) {
                    setModel(SHOW_MODEL_MIN);
                }
                break;
            case R.id.sort_default:
                // Mode and sort buttons act only when the value actually changes. setSort only
                // stores the code, so the new order is applied by running searchDeviceList again
                // with the current text.
                if (sort.get() != DEFULT_SORT) {
                    setSort(DEFULT_SORT);
                    searchDeviceList(getViewDataBinding().title.getEdit(), selectType.get() == 0 ? ipcList : nvrList);
                }
                break;
            case R.id.sort_online:
                if (sort.get() != ON_OFF_LINE_SORT) {
                    setSort(ON_OFF_LINE_SORT);
                    searchDeviceList(getViewDataBinding().title.getEdit(), selectType.get() == 0 ? ipcList : nvrList);
                }
                break;
            case R.id.sort_user:

                if (sort.get() != 2) {
                    setSort(2);
                    searchDeviceList(getViewDataBinding().title.getEdit(), selectType.get() == 0 ? ipcList : nvrList);
                }
                break;
        }
    }

    /**
     * Returns the title text only in search mode and an empty string otherwise, so callers get no
     * filter when search is off.
     */
    public String getSearchContext() {
        if (getViewDataBinding().title.getIsSearch()) {
            return getViewDataBinding().title.getEdit();
        } else {
            return "";
        }
    }

    /**
     * Keeps hasCustomizeType equal to hasIpcType or hasNvrType. It becomes false only when both
     * are false, and true as soon as either is true. For example, no IPC, no NVR and customize
     * true sets it to false, while IPC true sets it to true if it is not already.
     */
    public void setHasIpcType(Boolean hasDevice) {
        this.hasIpcType.set(hasDevice);
        this.hasIpcType.notifyChange();
        if (!hasDevice && !this.hasNvrType.get() && this.hasCustomizeType.get()) {
            setHasCustomizeType(false);
        } else if (hasDevice || this.hasNvrType.get()) {
            if (!this.hasCustomizeType.get()) {
                setHasCustomizeType(true);
            }
        }

    }

    /**
     * Mirror of setHasIpcType for the NVR flag, under the same rule that the customize flag equals
     * hasIpc or hasNvr.
     */
    public void setHasNvrType(Boolean hasDevice) {
        this.hasNvrType.set(hasDevice);
        this.hasNvrType.notifyChange();
        if (!hasDevice && !this.hasIpcType.get() && this.hasCustomizeType.get()) {
            setHasCustomizeType(false);
        } else if (hasDevice || this.hasIpcType.get()) {
            if (!this.hasCustomizeType.get()) {
                setHasCustomizeType(true);
            }
        }
    }

    /**
     * Switching the flag on also removes StayAddFragment from the shared child container.
     */
    public void setHasCustomizeType(Boolean hasDevice) {
        this.hasCustomizeType.set(hasDevice);
        this.hasCustomizeType.notifyChange();
        if (hasDevice) {
            removeStayAddFragment();
        }
    }

    /**
     * Saves "model:sort" for the user before updating, so initFilter restores the pair next time;
     * grid mode with sort 1 stores "1:1". It needs init to have created both layout managers, and
     * it switches the list between them together with the adapter's show mode.
     */
    public void setModel(Integer model) {
        if (UserInfoController.getInstance() != null) {
            SharedPreferencesUtils.setSharedPreferencesDataString("device_filtter", UserInfoController.getInstance().getUserInfoBean().getUserId(), model + ":" + this.sort.get());
        }
        this.model.set(model);
        this.model.notifyChange();
        getViewDataBinding().rv.setLayoutManager(this.model.get() == SHOW_MODEL_BIG ? linearLayoutManager : gridLayoutManager);
        deviceListAdapter.setShowModel(this.model.get());
    }

    public void setTotal(String total) {
        this.total.set(total);
        this.total.notifyChange();
    }

    /**
     * Saves "model:sort" the same way setModel does, but only updates the stored code. Callers run
     * searchDeviceList again to reorder the rows.
     */
    public void setSort(Integer sort) {
        if (UserInfoController.getInstance() != null) {
            SharedPreferencesUtils.setSharedPreferencesDataString("device_filtter", UserInfoController.getInstance().getUserInfoBean().getUserId(), this.model.get() + ":" + sort);
        }
        this.sort.set(sort);
        this.sort.notifyChange();
    }

    /**
     * Position 0 starts a scan with request code 11004 once the camera permission check passes,
     * and any other position opens manual add. The popup is dismissed in both cases.
     */
    @Override
    public void onItemClick(String qcode, int pager, int position) {

        MainAcitivty mainAcitivty = (MainAcitivty) mActivity;
        if (position == 0) {
            if (mainAcitivty.checkAppPermission(true, Manifest.permission.CAMERA)) {
                startQRCode(11004);
            }
        } else {

            mainAcitivty.creatAddDeviceForDeviceTypeFragment();
        }

        mPopupWindowScan.dismiss();
    }


}
