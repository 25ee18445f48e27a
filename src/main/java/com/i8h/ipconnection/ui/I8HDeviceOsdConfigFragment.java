/*
 * Edits a device's on-screen overlay: the time stamp and one or more title strings, their corners,
 * formats and font sizes for the main and sub streams. setDeviceInfo picks one of four device
 * kinds. init fills the bound ObservableFields with defaults and asks the view model for the
 * current settings, and handleMessage passes the reply through one of the initData overloads into
 * those same fields. Option dialogs and the text editor are added over R.id.fl and report back
 * through typeSelectResult and setContext, which only update fields. setOsd reads the fields,
 * converts them into the JSON shape for the current device kind, renders titles to Base64 bitmaps
 * where needed, and hands the result to the view model.
 */
package com.i8h.ipconnection.ui;

import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.google.gson.Gson;
import com.i8h.ipconnection.ViewModel.I8HDeviceOsdConfigViewModel;
import com.i8h.ipconnection.bean.I8HDeviceInfo;
import com.i8h.ipconnection.bean.I8HNvrOSDBean;
import com.i8h.ipconnection.bean.I8HSettingsRequestBean;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.IpcOSDBean;
import com.galrafen.yun.bean.LatticeBean;
import com.galrafen.yun.bean.LatticeDTO;
import com.galrafen.yun.bean.LatticeOsdBean;
import com.galrafen.yun.bean.OsdConfigBean;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.databinding.I8hDeviceOsdConfigLayoutBinding;
import com.galrafen.yun.other.SeeApplication;
import com.galrafen.yun.ui.dialog.StandardTypeSelectFragment;
import com.galrafen.yun.ui.fragment2.BaseViewModelFragment;
import com.galrafen.yun.ui.fragment2.EditDeviceOsdContextFragment;
import com.galrafen.yun.util.FragmentCheckUtil;
import com.galrafen.yun.util.OsdStringToLatticeUtils;
import com.galrafen.yun.util.ToastUtils;
import com.galrafen.yun.util.Utils;
import com.galrafen.yun.view.TitleViewForStandard;

import java.util.ArrayList;

/**
 * Fragment that hosts the overlay form. It is also its own title-bar, bus, option-dialog and
 * text-editor callback, so every dialog result and every device reply arrives on this one instance
 * and changes the shared ObservableFields.
 */
public class I8HDeviceOsdConfigFragment extends BaseViewModelFragment<I8HDeviceOsdConfigViewModel, I8hDeviceOsdConfigLayoutBinding>
    implements TitleViewForStandard.TitleClick, LiveDataBusController.LiveDataBusCallBack, StandardTypeSelectFragment.SelectResult, EditDeviceOsdContextFragment.OsdContextBack {
    /**
     * Request codes 0 to 8 tag which option dialog or text editor produced a result, and
     * typeSelectResult and setContext match on them. They reuse the numbers of the device kinds
     * below, but the two sets are never compared with each other.
     */
    public static final int TYPE_FROM_CONTEXT = 4;
    public static final int TYPE_FROM_CONTEXT1 = 5;
    public static final int TYPE_FROM_CONTEXT2 = 6;
    /**
     * 次码流字体大小
     */
    public static final int TYPE_FROM_SUB_FONT = 8;
    public static final int TYPE_FROM_TIME_FORMAT = 0;
    public static final int TYPE_FROM_TIME_FORMAT_SHOW = 3;
    public static final int TYPE_FROM_TIME_SHOW = 1;
    public static final int TYPE_FROM_CONTEXT_SHOW = 2;
    /**
     * 主码流字体大小
     */
    public static final int TYPE_FROM_MAIN_FONT = 7;

    /**
     * Device kinds chosen in setDeviceInfo. Each kind selects its own fetch call in init, its own
     * reply branch in handleMessage and its own payload shape in setOsd.
     */
    public static final int TYPE_WIFI = 0;
    public static final int TYPE_IPC = 1;
    public static final int TYPE_NVR = 2;
    public static final int TYPE_NVR_WIFI = 3;

    public static final String TAG = "I8HDeviceOsdConfigFragment";
    /**
     * Form state bound to the layout in initViewData. These are raw ObservableFields holding
     * Integer or String, so every read casts back, and casting a null Integer field to int throws
     * on unboxing. typeObservable mirrors the device kind for the layout and the text editor.
     */
    public final ObservableField typeObservable = new ObservableField<>();
    public final ObservableField timeShow = new ObservableField<>();
    public final ObservableField timeFormat = new ObservableField<>();
    public final ObservableField mainStreamFont = new ObservableField<>();
    public final ObservableField subStreamFont = new ObservableField<>();
    /**
     * Corner codes 1 to 4 set by the corner buttons: 1 left-up, 2 right-up, 3 left-down, 4
     * right-down. An initData overload turns a device value of 0 into 1.
     */
    public final ObservableField timeWhere = new ObservableField<>();
    public final ObservableField timeShowFormat = new ObservableField<>();
    public final ObservableField contextShow = new ObservableField<>();
    public final ObservableField contextContext = new ObservableField<>();
    public final ObservableField contextContext1 = new ObservableField<>();
    public final ObservableField contextContext2 = new ObservableField<>();
    public final ObservableField contextWhere = new ObservableField<>();
    /**
     * Flags toggled between 1 and 0 by the enable rows. Only the WIFI and NVR_WIFI payloads send
     * them.
     */
    public final ObservableField titleEnable = new ObservableField<>();
    public final ObservableField timeEnable = new ObservableField<>();
    /**
     * Defaults to TYPE_IPC but is overwritten by setDeviceInfo. setDeviceInfo must run before
     * init, because init and setOsd branch on this value and pass mI8HDeviceInfo to the view
     * model.
     */
    public int type = TYPE_IPC;
    private I8HDeviceInfo mI8HDeviceInfo;
    /**
     * Reply stored by the 20777 branch of handleMessage. setOsd edits its DataDTO in place, so
     * fields this form does not touch go back as the device reported them. onDestroyView clears
     * it.
     */
    private OsdConfigBean osdConfigBean;
    /**
     * Last IPC reply. setOsd copies its font name, colour and top-left coordinates into the
     * outgoing payload and leaves them unset if no reply has arrived.
     */
    private IpcOSDBean mOsdBean;
    /**
     * Last NVR reply. Of its fields, only oSDAttribute is carried into the save payload.
     */
    private I8HNvrOSDBean mNvrOsdBean;
    /**
     * The option-dialog reference is replaced by a new instance each time a dialog is opened. The
     * editor reference below is created once and reused.
     */
    private StandardTypeSelectFragment standardTypeSelectFragment;
    private EditDeviceOsdContextFragment editDeviceOsdContextFragment;

    @Override
    public int getLayoutId() {
        return R.layout.i8h_device_osd_config_layout;
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public Class<I8HDeviceOsdConfigViewModel> getModelClass() {
        return I8HDeviceOsdConfigViewModel.class;
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

    /**
     * Registers on the bus under TAG before the fetch starts, so the reply can reach
     * handleMessage. Defaults are bound first so the form shows values until that reply arrives.
     * If setDeviceInfo set type to -1, no branch matches and nothing is fetched.
     */
    @Override
    public final void init() {
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        initViewData();
        initViewListener();
        if (type == TYPE_IPC) {
            baseViewModel.getOSDInfo(mI8HDeviceInfo);
        } else if (type == TYPE_WIFI) {
            baseViewModel.getWifiOSDInfo(mI8HDeviceInfo);
        } else if (type == TYPE_NVR_WIFI) {
            baseViewModel.getNvrWifiOSDInfo(mI8HDeviceInfo);
        } else if (type == TYPE_NVR) {
            // For NVR the two font views are hidden before its settings are requested.
            getViewDataBinding().osdFontBody.setVisibility(View.GONE);
            getViewDataBinding().osdFontTitle.setVisibility(View.GONE);
            baseViewModel.getNvrOSDInfo(mI8HDeviceInfo);
        }
        // Runs after the fetch branch because it only reads type, which is already set.
        setTitleWhereMarginTop();
    }

    /**
     * Closes whatever overlay sits in R.id.fl, using the same kind of transition it was added
     * with: the slide for option dialogs and no animation for the editor. Returns true to consume
     * the press; with nothing in the container, the host handles back.
     */
    @Override
    public boolean onBackPressed() {
        Fragment fragment = getFragment(R.id.fl);
        if (fragment != null) {
            if (fragment instanceof StandardTypeSelectFragment) {
                removeFragment(fragment, R.anim.slide_down_in, R.anim.slide_down_out);
            } else if (fragment instanceof EditDeviceOsdContextFragment) {
                removeNoAnimFragment(fragment);
            } else {
                removeFragment(fragment);
            }
            return true;
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        // Dropping the cached reply means a recreated view starts from the defaults until a new
        // fetch arrives. Unregistering under the same TAG used in init stops further bus callbacks
        // to this fragment.
        osdConfigBean = null;
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.tv:
            case R.id.im:
                //是否显示时间
                createTimeShowTypeFragment();
                break;
            case R.id.tv_right:
                //保存
                setOsd();
                break;
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.osd_font_cl:
                //选择主码流字体大小
                creatMainFontTypeFragment();
                break;
            case R.id.osd_font_sub_cl:
                //选择次码流字体大小
                creatSubFontTypeFragment();
                break;
            case R.id.time_format_tv:
            case R.id.time_format_im:
                createTimeFormatTypeFragment();
                break;
            // Corner buttons write the fixed codes 1 to 4 directly. setOsd later refuses a save if
            // the time and title codes are equal.
            case R.id.time_left_up:
                setTimewhere(1);
                break;

            case R.id.time_right_up:
                setTimewhere(2);
                break;

            case R.id.time_left_down:
                setTimewhere(3);
                break;

            case R.id.time_right_down:
                setTimewhere(4);
                break;
            case R.id.time_show_format_cl_tv:
            case R.id.time_show_format_cl_im:
                createShowTimeFormatTypeFragment();
                break;
            case R.id.context_context_tv:
            case R.id.context_context_im:
                // All three title rows open the same editor. The request code decides which field
                // setContext writes when the edited text comes back.
                createShowEditName(TYPE_FROM_CONTEXT, (String) contextContext.get(), mActivity.getResources().getString(R.string.title_content));
                break;

            case R.id.context_context_tv1:
            case R.id.context_context_im1:
                createShowEditName(TYPE_FROM_CONTEXT1, (String) contextContext1.get(), mActivity.getResources().getString(R.string.osd_string10));
                break;
            case R.id.context_context_tv2:
            case R.id.context_context_im2:
                createShowEditName(TYPE_FROM_CONTEXT2, (String) contextContext2.get(), mActivity.getResources().getString(R.string.osd_string11));
                break;

            case R.id.context_show_tv:
            case R.id.context_show_im:
                createContextShowTypeFragment();
                break;

            case R.id.context_left_up:
                setContextwhere(1);
                break;

            case R.id.context_right_up:
                setContextwhere(2);
                break;

            case R.id.context_left_down:
                setContextwhere(3);
                break;

            case R.id.context_right_down:
                setContextwhere(4);
                break;
            // Flips the flag: 1 becomes 0 and any other value becomes 1. A null field throws here
            // on unboxing.
            case R.id.time_enable_cl:
                setTimeEnble((int) timeEnable.get() == 1 ? 0 : 1);
                break;
            case R.id.context_context_enable_cl:
                setTitleEnble((int) titleEnable.get() == 1 ? 0 : 1);
                break;
        }
    }

    /**
     * Option 0 is show and option 1 is hide, but contextShow stores 1 for shown. The preselected
     * index is therefore inverted: contextShow 1 preselects index 0, and contextShow 0 preselects
     * index 1.
     */
    private void createContextShowTypeFragment() {
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add(SeeApplication.getResourcesContext().getResources().getString(R.string.show_time));
        arrayList.add(SeeApplication.getResourcesContext().getResources().getString(R.string.hide_time));
        if (FragmentCheckUtil.fragmentIsAdd(standardTypeSelectFragment = new StandardTypeSelectFragment()))
            return;
        standardTypeSelectFragment.initData(TYPE_FROM_CONTEXT_SHOW, mActivity.getResources().getString(R.string.title_display), mActivity.getResources().getString(R.string.please_select_title_display_option), arrayList, (int) contextShow.get() == 0 ? 1 : 0, this);
        addFragment(standardTypeSelectFragment, R.id.fl, "StandardTypeSelectFragment", R.anim.slide_down_in, R.anim.slide_down_out);
    }

    /**
     * Reuses one editor instance across the three title rows and returns early if it is already
     * added. The editor gets a pixel size read from the dp_315 and dp_176 dimensions, the request
     * code that setContext routes on, and the current device kind from typeObservable.
     */
    public void createShowEditName(int type, String s, String title) {
        if (editDeviceOsdContextFragment == null) {
            editDeviceOsdContextFragment = new EditDeviceOsdContextFragment();
        }
        if (FragmentCheckUtil.fragmentIsAdd(editDeviceOsdContextFragment))
            return;
        editDeviceOsdContextFragment.setInit(title, s, new int[]{getResources().getDimensionPixelSize(R.dimen.dp_315), getResources().getDimensionPixelSize(R.dimen.dp_176)}, true, true, true, type, (Integer) typeObservable.get(), this);
        addNoAnimFragment(editDeviceOsdContextFragment, R.id.fl, EditDeviceOsdContextFragment.TAG);
    }

    /**
     * Index 0 is the 12-hour clock and index 1 the 24-hour clock. timeShowFormat holds that index
     * directly, and the preselection reads it without conversion.
     */
    private void createShowTimeFormatTypeFragment() {
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add(SeeApplication.getResourcesContext().getResources().getString(R.string.hour_clock_12));
        arrayList.add(SeeApplication.getResourcesContext().getResources().getString(R.string.hour_clock_24));
        if (FragmentCheckUtil.fragmentIsAdd(standardTypeSelectFragment = new StandardTypeSelectFragment()))
            return;
        standardTypeSelectFragment.initData(TYPE_FROM_TIME_FORMAT_SHOW, mActivity.getResources().getString(R.string.time_format), mActivity.getResources().getString(R.string.please_select_time_display_option), arrayList, (Integer) timeShowFormat.get(), this);
        addFragment(standardTypeSelectFragment, R.id.fl, "StandardTypeSelectFragment", R.anim.slide_down_in, R.anim.slide_down_out);
    }

    private void createTimeFormatTypeFragment() {

        ArrayList<String> arrayList2 = new ArrayList<>();
        // The selected index is stored unchanged as the format code and sent as is, so the order
        // of these labels decides which code each label stands for. For NVR, index 0 is month
        // first; for the other kinds, index 0 is year first. Index 2 is day first for all kinds.
        if (type == TYPE_NVR) {
            arrayList2.add("mm-dd-yyyy hh:mm:ss");
            arrayList2.add("yyyy-mm-dd hh:mm:ss");
        } else {
            arrayList2.add("yyyy-mm-dd hh:mm:ss");
            arrayList2.add("mm-dd-yyyy hh:mm:ss");
        }
        arrayList2.add("dd-mm-yyyy hh:mm:ss");
        if (FragmentCheckUtil.fragmentIsAdd(standardTypeSelectFragment = new StandardTypeSelectFragment()))
            return;
        standardTypeSelectFragment.initData(TYPE_FROM_TIME_FORMAT, mActivity.getResources().getString(R.string.osd_string3), mActivity.getResources().getString(R.string.please_select_time_format), arrayList2, (Integer) timeFormat.get(), this);
        addFragment(standardTypeSelectFragment, R.id.fl, "StandardTypeSelectFragment", R.anim.slide_down_in, R.anim.slide_down_out);
    }

    /**
     * Same inversion as the title show dialog: timeShow 1 means shown and preselects index 0;
     * timeShow 0 preselects index 1, hide.
     */
    private void createTimeShowTypeFragment() {
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add(SeeApplication.getResourcesContext().getResources().getString(R.string.show_time));
        arrayList.add(SeeApplication.getResourcesContext().getResources().getString(R.string.hide_time));
        if (FragmentCheckUtil.fragmentIsAdd(standardTypeSelectFragment = new StandardTypeSelectFragment()))
            return;
        standardTypeSelectFragment.initData(TYPE_FROM_TIME_SHOW, mActivity.getResources().getString(R.string.time_show), mActivity.getResources().getString(R.string.please_select_time_display_option), arrayList, (int) timeShow.get() == 0 ? 1 : 0, this);
        addFragment(standardTypeSelectFragment, R.id.fl, "StandardTypeSelectFragment", R.anim.slide_down_in, R.anim.slide_down_out);
    }

    /**
     * Offers 12 to 60 pt. getMainFontIndex converts the current size into the list index to
     * preselect, for example 48 → 4. It returns -1 for a size not in the list, such as the -1 an
     * unknown NVR value leaves behind.
     */
    private void creatMainFontTypeFragment() {
        ArrayList<String> arrayList2 = new ArrayList<>();
        arrayList2.add("12pt");
        arrayList2.add("18pt");
        arrayList2.add("24pt");
        arrayList2.add("36pt");
        arrayList2.add("48pt");
        arrayList2.add("60pt");
        if (FragmentCheckUtil.fragmentIsAdd(standardTypeSelectFragment = new StandardTypeSelectFragment()))
            return;
        int flag = getMainFontIndex((Integer) mainStreamFont.get());
        standardTypeSelectFragment.initData(TYPE_FROM_MAIN_FONT, mActivity.getResources().getString(R.string.main_stream_font_size), mActivity.getResources().getString(R.string.please_select_font_size), arrayList2, flag, this);
        addFragment(standardTypeSelectFragment, R.id.fl, "StandardTypeSelectFragment", R.anim.slide_down_in, R.anim.slide_down_out);
    }

    /**
     * Offers only 12 and 18 pt. It reuses getMainFontIndex, whose indices 0 and 1 correspond to
     * these two entries.
     */
    private void creatSubFontTypeFragment() {
        ArrayList<String> arrayList2 = new ArrayList<>();
        arrayList2.add("12pt");
        arrayList2.add("18pt");
        if (FragmentCheckUtil.fragmentIsAdd(standardTypeSelectFragment = new StandardTypeSelectFragment()))
            return;
        int flag = getMainFontIndex((Integer) subStreamFont.get());
        standardTypeSelectFragment.initData(TYPE_FROM_SUB_FONT, mActivity.getResources().getString(R.string.substream_font_size), mActivity.getResources().getString(R.string.please_select_font_size), arrayList2, flag, this);
        addFragment(standardTypeSelectFragment, R.id.fl, "StandardTypeSelectFragment", R.anim.slide_down_in, R.anim.slide_down_out);
    }

    /**
     * Sets the defaults before binding: time and title display off (0), format index 0, 12-hour
     * index 0, both overlays top-left (1), empty titles, main 48 pt, sub 18 pt, and both enable
     * flags on. Starting the titles as empty strings rather than null lets setOsd take the length
     * of contextContext without a fetched value.
     */
    private void initViewData() {
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.osd_string1), mActivity.getResources().getString(R.string.light_bord_save), this);
        setTimeshow(0);
        setTimeformat(0);
        setTimeshowformat(0);
        setTimewhere(1);
        setContextcontext("");
        setContextcontext1("");
        setContextcontext2("");
        setContextshow(0);
        setContextwhere(1);
        setSubStreamFont(18);
        setMainStreamFont(48);
        setTimeEnble(1);
        setTitleEnble(1);
        getViewDataBinding().setTimeenble(timeEnable);
        getViewDataBinding().setTitleenble(titleEnable);
        getViewDataBinding().setMainStreamFont(mainStreamFont);
        getViewDataBinding().setSubStreamFont(subStreamFont);
        getViewDataBinding().setContextcontext(contextContext);
        getViewDataBinding().setContextcontext1(contextContext1);
        getViewDataBinding().setContextcontext2(contextContext2);
        getViewDataBinding().setContextshow(contextShow);
        getViewDataBinding().setContextwhere(contextWhere);
        getViewDataBinding().setTimeformat(timeFormat);
        getViewDataBinding().setTimeshow(timeShow);
        getViewDataBinding().setTimeshowformat(timeShowFormat);
        getViewDataBinding().setTimewhere(timeWhere);
        getViewDataBinding().setType(typeObservable);
    }

    /**
     * Every clickable view routes to onSingleClick. A view left out here never reaches its case
     * there.
     */
    private void initViewListener() {
        getViewDataBinding().tv.setOnClickListener(this);
        getViewDataBinding().im.setOnClickListener(this);
        getViewDataBinding().osdFontCl.setOnClickListener(this);
        getViewDataBinding().osdFontSubCl.setOnClickListener(this);
        getViewDataBinding().timeFormatTv.setOnClickListener(this);
        getViewDataBinding().timeFormatIm.setOnClickListener(this);
        getViewDataBinding().timeLeftUp.setOnClickListener(this);
        getViewDataBinding().timeRightUp.setOnClickListener(this);
        getViewDataBinding().timeLeftDown.setOnClickListener(this);
        getViewDataBinding().timeRightDown.setOnClickListener(this);
        getViewDataBinding().timeShowFormatClIm.setOnClickListener(this);
        getViewDataBinding().timeShowFormatClTv.setOnClickListener(this);
        getViewDataBinding().contextContextIm.setOnClickListener(this);
        getViewDataBinding().contextContextTv.setOnClickListener(this);
        getViewDataBinding().contextContextIm1.setOnClickListener(this);
        getViewDataBinding().contextContextTv1.setOnClickListener(this);
        getViewDataBinding().contextContextIm2.setOnClickListener(this);
        getViewDataBinding().contextContextTv2.setOnClickListener(this);
        getViewDataBinding().contextShowIm.setOnClickListener(this);
        getViewDataBinding().contextShowTv.setOnClickListener(this);
        getViewDataBinding().contextLeftUp.setOnClickListener(this);
        getViewDataBinding().contextRightUp.setOnClickListener(this);
        getViewDataBinding().contextLeftDown.setOnClickListener(this);
        getViewDataBinding().contextRightDown.setOnClickListener(this);
        getViewDataBinding().timeEnableCl.setOnClickListener(this);
        getViewDataBinding().contextContextEnableCl.setOnClickListener(this);
    }

    /**
     * The NVR reply carries font sizes as indices 0 to 4, which are mapped here to 12 to 48 pt.
     * Any other index becomes -1, which setMainStreamFont keeps because it only replaces null or
     * 0, and which makes setOsd omit that size. An exception midway is swallowed, leaving the
     * later fields at their previous values.
     */
    private void initData(I8HNvrOSDBean resultData) {
        try {
            int b = resultData.getFirstStreamOsdSize();
            switch (b) {
                case 0:
                    setMainStreamFont(12);
                    break;
                case 1:
                    setMainStreamFont(18);
                    break;
                case 2:
                    setMainStreamFont(24);
                    break;
                case 3:
                    setMainStreamFont(36);
                    break;
                case 4:
                    setMainStreamFont(48);
                    break;
                default:
                    setMainStreamFont(-1);
            }

            int b2 = resultData.getSecondStreamOsdSize();
            switch (b2) {
                case 0:
                    setSubStreamFont(12);
                    break;
                case 1:
                    setSubStreamFont(18);
                    break;
                case 2:
                    setSubStreamFont(24);
                    break;
                case 3:
                    setSubStreamFont(36);
                    break;
                case 4:
                    setSubStreamFont(48);
                    break;
                default:
                    setSubStreamFont(-1);
            }
            // The week-display flag drives the same timeShow field that the time show/hide dialog
            // uses.
            setTimeshow(resultData.getIsDisplayWeek());
            setTimewhere(resultData.getTimeLocation());
            setTimeformat(resultData.getoSDType());
            // The NVR hour type is stored as the dialog index with no inversion, unlike the IPC
            // reply.
            setTimeshowformat(resultData.getoSDHourType());
            setContextshow(resultData.getIsShowChanName());
            setContextcontext(resultData.getChanName());
            setContextwhere(resultData.getChanNameLocation());

        } catch (Exception e) {

        }

    }

    private void initData(OsdConfigBean resultData) {
        if (resultData != null) {
            try {
                // A location of 0 is read as 1, top-left, so the corner buttons always have a
                // selection.
                setTimewhere(resultData.getData().getTimeOsd().getLocation() == 0 ? 1 : resultData.getData().getTimeOsd().getLocation());
                setTimeformat(resultData.getData().getTimeOsd().getFormat());
                setContextcontext1(resultData.getData().getTitleOsd().getFirstTiTle());
                setContextcontext2(resultData.getData().getTitleOsd().getSecondTiTle());
                // Device font sizes arrive at 5/6 scale and are scaled back with integer division:
                // 40 gives 40/5*6 = 48, and 42 also gives 8*6 = 48.
                setMainStreamFont(resultData.getData().getMainFontSize() / 5 * 6);
                setSubStreamFont(resultData.getData().getSubFontSize() / 5 * 6);
                // A null enable flag from the device counts as enabled (1).
                setTimeEnble(resultData.getData().getTimeOsd().getEnable() == null ? 1 : resultData.getData().getTimeOsd().getEnable());
                setTitleEnble(resultData.getData().getTitleOsd().getEnable() == null ? 1 : resultData.getData().getTitleOsd().getEnable());
                setContextwhere(resultData.getData().getTitleOsd().getLocation() == 0 ? 1 : resultData.getData().getTitleOsd().getLocation());
            } catch (Exception e) {

            }

        }
    }

    private void initData(IpcOSDBean resultData) {
        if (resultData != null) {
            try {
                setTimeshow(resultData.getIsShowOSD());
                setTimewhere(resultData.getTimeLocation() == 0 ? 1 : resultData.getTimeLocation());
                setTimeformat(resultData.getoSDType());
                // Device hour type 0 becomes index 1 (24-hour), and any other value becomes index
                // 0 (12-hour). setOsd reverses this for IPC.
                setTimeshowformat(resultData.getoSDHourType() == 0 ? 1 : 0);
                setContextshow(resultData.getIsShowChanName());
                // Same 5/6 scaling as the WIFI reply: 15 → 18 and 40 → 48.
                setMainStreamFont(resultData.getFirstStreamOsdSize() / 5 * 6);
                setSubStreamFont(resultData.getSecondStreamOsdSize() / 5 * 6);
                setContextcontext(resultData.getChanName());
                setContextwhere(resultData.getChanNameLocation() == 0 ? 1 : resultData.getChanNameLocation());

            } catch (Exception e) {

            }

        }
    }

    /**
     * Builds a payload from the form for the current device kind and passes it to the view model
     * as JSON. All casts and bitmap rendering run inside one try, so any exception, such as a null
     * title or an unboxed null, ends in a data_error toast with nothing sent.
     */
    private void setOsd() {
        // Compares the two boxed corner codes with ==. When they compare equal, a toast is shown
        // and nothing is sent.
        if (timeWhere.get() == contextWhere.get()) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.not_set_the_time_and_title_same_place));
            return;
        }
        try {
            if (type == TYPE_IPC) {
                LatticeOsdBean latticeOsdBean = new LatticeOsdBean();
                latticeOsdBean.setEnable((Integer) contextShow.get());
                latticeOsdBean.setEnableDateOSD((Integer) timeShow.get());
                latticeOsdBean.setChanNameLocation((Integer) contextWhere.get());
                latticeOsdBean.setTimeLocation((Integer) timeWhere.get());
                // Reverses the inversion in initData: index 0 (12-hour) sends 1, and index 1 sends
                // 0.
                if ((int) timeShowFormat.get() == 0) {
                    latticeOsdBean.setDateOSDHourType(1);
                } else {
                    latticeOsdBean.setDateOSDHourType(0);

                }
                latticeOsdBean.setTimeLocation((Integer) timeWhere.get());
                latticeOsdBean.setChanNameLocation((Integer) contextWhere.get());
                // Sizes are kept in points and sent at 5/6 scale: 48 → 48/6*5 = 40, and 18 → 15.
                // Every offered size is a multiple of 6, so the division loses nothing.
                latticeOsdBean.setMainStreamFontSize(((int) mainStreamFont.get()) / 6 * 5);
                latticeOsdBean.setSubStreamFontSize(((int) subStreamFont.get()) / 6 * 5);
                latticeOsdBean.setText((String) contextContext.get());
                latticeOsdBean.setTextLength(((String) contextContext.get()).length());
                // Font name, colour and both top-left positions come only from the fetched reply.
                // Without a reply they are not set on the payload.
                if (mOsdBean != null) {
                    latticeOsdBean.setFontName(mOsdBean.getFontName());
                    latticeOsdBean.setBitColor(mOsdBean.getBitColor());
                    latticeOsdBean.setPosX(mOsdBean.getChanNameTopLeftX());
                    latticeOsdBean.setPosY(mOsdBean.getChanNameTopLeftY());
                    latticeOsdBean.setDateOSDPosX(mOsdBean.getoSDTopLeftX());
                    latticeOsdBean.setDateOSDPosY(mOsdBean.getoSDTopLeftY());
                }
                latticeOsdBean.setDateOSDType((Integer) timeFormat.get());
                LatticeOsdBean.MainDTO mainDTO = new LatticeOsdBean.MainDTO();
                // The title text is rendered twice, with a size argument of 4/3 the point value:
                // 48 pt → 64 for the main stream and 18 pt → 24 for the sub stream. Each
                // rendering's bytes are Base64-encoded without line breaks and sent with their
                // byte count and the bitmap's width and height.
                LatticeBean latticeBean = OsdStringToLatticeUtils.StringToLattice((String) contextContext.get(), ((int) mainStreamFont.get()) / 3 * 4);
                mainDTO.setBytesArray(Base64.encodeToString(latticeBean.getB(), Base64.NO_WRAP));
                mainDTO.setBytesLength(latticeBean.getB().length);
                mainDTO.setWidth(latticeBean.getBmp().getWidth());
                mainDTO.setHeight(latticeBean.getBmp().getHeight());
                latticeOsdBean.setMain(mainDTO);

                LatticeOsdBean.MainDTO mainDTO1 = new LatticeOsdBean.MainDTO();
                LatticeBean latticeBean1 = OsdStringToLatticeUtils.StringToLattice((String) contextContext.get(), ((int) subStreamFont.get()) / 3 * 4);
                mainDTO1.setBytesArray(Base64.encodeToString(latticeBean1.getB(), Base64.NO_WRAP));
                mainDTO1.setBytesLength(latticeBean1.getB().length);
                mainDTO1.setWidth(latticeBean1.getBmp().getWidth());
                mainDTO1.setHeight(latticeBean1.getBmp().getHeight());
                latticeOsdBean.setSub(mainDTO1);
                Gson gson = new Gson();
                String json = gson.toJson(latticeOsdBean);
                baseViewModel.setOSDInfo(mI8HDeviceInfo, json);
            } else if (type == TYPE_WIFI) {
                OsdConfigBean.DataDTO dataDTO;
                // Reuses the fetched DataDTO when there is one. Otherwise it creates empty time
                // and title parts, so the getTimeOsd and getTitleOsd calls below never return
                // null.
                if (osdConfigBean != null && osdConfigBean.getData() != null) {
                    dataDTO = osdConfigBean.getData();
                } else {
                    dataDTO = new OsdConfigBean.DataDTO();
                    dataDTO.setTimeOsd(new OsdConfigBean.DataDTO.TimeOsdDTO());
                    dataDTO.setTitleOsd(new OsdConfigBean.DataDTO.TitleOsdDTO());
                }

                dataDTO.getTimeOsd().setFormat((Integer) timeFormat.get());
                dataDTO.getTimeOsd().setLocation((Integer) timeWhere.get());
                dataDTO.setMainFontSize(((int) mainStreamFont.get()) / 6 * 5);
                dataDTO.setSubFontSize(((int) subStreamFont.get()) / 6 * 5);
                dataDTO.getTimeOsd().setEnable((Integer) timeEnable.get());
                dataDTO.getTitleOsd().setFirstTiTle((String) contextContext1.get());
                dataDTO.getTitleOsd().setSecondTiTle((String) contextContext2.get());
                dataDTO.getTitleOsd().setEnable((Integer) titleEnable.get());
                // Both titles are rendered again on every save, at 4/3 of the main and sub point
                // sizes.
                dataDTO.getTitleOsd().setLattice(setWifiLattice((String) contextContext1.get(), (String) contextContext2.get(), ((int) mainStreamFont.get()) / 3 * 4, ((int) subStreamFont.get()) / 3 * 4));
                dataDTO.getTitleOsd().setLocation((Integer) contextWhere.get());
                Gson gson = new Gson();
                String jsonString = gson.toJson(dataDTO);
                baseViewModel.setOSDConfig(mI8HDeviceInfo, jsonString);
            } else if (type == TYPE_NVR) {
                I8HNvrOSDBean i8HNvrOSDBean = new I8HNvrOSDBean();

                // The NVR payload is built fresh rather than from the reply. The four top-left
                // size fields are zeroed, and the corner codes are passed both to the location
                // setters and to the bean's LoctionToXY methods.
                i8HNvrOSDBean.setChanName((String) contextContext.get());
                i8HNvrOSDBean.setChanNameTopLeftH(0);
                i8HNvrOSDBean.setChanNameTopLeftW(0);
                i8HNvrOSDBean.setoSDTopLeftH(0);
                i8HNvrOSDBean.setoSDTopLeftW(0);
                i8HNvrOSDBean.setTimeLocation((Integer) timeWhere.get());
                i8HNvrOSDBean.osdTimeLoctionToXY((Integer) timeWhere.get());
                i8HNvrOSDBean.setChanNameLocation((Integer) contextWhere.get());
                i8HNvrOSDBean.osdContextLoctionToXY((Integer) contextWhere.get());
                // -1 marks a size the NVR reply could not map, so it is left out. Otherwise
                // getNvrFontSize turns points back into the 0 to 4 index, for example 36 → 3.
                if ((int) mainStreamFont.get() != -1) {
                    i8HNvrOSDBean.setFirstStreamOsdSize(getNvrFontSize((Integer) mainStreamFont.get()));
                }
                if ((int) subStreamFont.get() != -1) {
                    i8HNvrOSDBean.setSecondStreamOsdSize(getNvrFontSize((Integer) subStreamFont.get()));
                }
                if (mNvrOsdBean != null) {
                    i8HNvrOSDBean.setoSDAttribute(mNvrOsdBean.getoSDAttribute());
                }
                // NVR sends the hour index unchanged, matching how its initData stored it.
                i8HNvrOSDBean.setoSDHourType((Integer) timeShowFormat.get());
                i8HNvrOSDBean.setoSDType((Integer) timeFormat.get());
                i8HNvrOSDBean.setIsDisplayWeek((Integer) timeShow.get());
                i8HNvrOSDBean.setIsShowChanName((Integer) contextShow.get());
                Gson gson = new Gson();
                String jsonString = gson.toJson(i8HNvrOSDBean);
                baseViewModel.setOSDNvrInfo(mI8HDeviceInfo, jsonString);

            } else if (type == TYPE_NVR_WIFI) {
                OsdConfigBean.DataDTO dataDTO;
                // Same in-place reuse as the WIFI branch. The field values are the same; only the
                // view model call differs.
                if (osdConfigBean != null && osdConfigBean.getData() != null) {
                    dataDTO = osdConfigBean.getData();
                } else {
                    dataDTO = new OsdConfigBean.DataDTO();
                    dataDTO.setTimeOsd(new OsdConfigBean.DataDTO.TimeOsdDTO());
                    dataDTO.setTitleOsd(new OsdConfigBean.DataDTO.TitleOsdDTO());
                }
                dataDTO.setMainFontSize(((int) mainStreamFont.get()) / 6 * 5);
                dataDTO.setSubFontSize(((int) subStreamFont.get()) / 6 * 5);
                dataDTO.getTimeOsd().setFormat((Integer) timeFormat.get());
                dataDTO.getTimeOsd().setLocation((Integer) timeWhere.get());
                dataDTO.getTitleOsd().setFirstTiTle((String) contextContext1.get());
                dataDTO.getTitleOsd().setSecondTiTle((String) contextContext2.get());
                dataDTO.getTitleOsd().setLattice(setWifiLattice((String) contextContext1.get(), (String) contextContext2.get(), ((int) mainStreamFont.get()) / 3 * 4, ((int) subStreamFont.get()) / 3 * 4));
                dataDTO.getTitleOsd().setLocation((Integer) contextWhere.get());
                dataDTO.getTitleOsd().setEnable((Integer) titleEnable.get());
                dataDTO.getTimeOsd().setEnable((Integer) timeEnable.get());
                Gson gson = new Gson();
                String jsonString = gson.toJson(dataDTO);
                baseViewModel.setNvrOSDConfig(mI8HDeviceInfo, jsonString);
            }
        } catch (Exception e) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.data_error));
        }

    }

    /**
     * Always returns main and sub containers. Each non-empty title is rendered twice, with size
     * for main and size2 for sub, and both renderings are stored under firstTitle or secondTitle.
     * A null or empty title leaves its slot unset in both containers, so a blank title sends no
     * bitmap.
     */
    private LatticeDTO setWifiLattice(String s1, String s2, int size, int size2) {
        LatticeDTO latticeDTO = new LatticeDTO();
        LatticeDTO.MainDTO mainDTO = new LatticeDTO.MainDTO();
        LatticeDTO.MainDTO mainDTO2 = new LatticeDTO.MainDTO();
        latticeDTO.setMain(mainDTO);
        latticeDTO.setSub(mainDTO2);
        if (!TextUtils.isEmpty(s1)) {
            LatticeDTO.MainDTO.FirstTitleDTO firstTitleDTO = new LatticeDTO.MainDTO.FirstTitleDTO();
            LatticeDTO.MainDTO.FirstTitleDTO firstTitleDTO2 = new LatticeDTO.MainDTO.FirstTitleDTO();
            LatticeBean latticeBean = OsdStringToLatticeUtils.StringToLattice(s1, size);
            LatticeBean latticeBean2 = OsdStringToLatticeUtils.StringToLattice(s1, size2);
            String b64 = Base64.encodeToString(latticeBean.getB(), Base64.NO_WRAP);
            firstTitleDTO.setLength(latticeBean.getB().length);
            firstTitleDTO.setWidth(latticeBean.getBmp().getWidth());
            firstTitleDTO.setHeight(latticeBean.getBmp().getHeight());
            firstTitleDTO.setData(b64);

            String b64_2 = Base64.encodeToString(latticeBean2.getB(), Base64.NO_WRAP);
            firstTitleDTO2.setLength(latticeBean2.getB().length);
            firstTitleDTO2.setWidth(latticeBean2.getBmp().getWidth());
            firstTitleDTO2.setHeight(latticeBean2.getBmp().getHeight());
            firstTitleDTO2.setData(b64_2);
            mainDTO.setFirstTitle(firstTitleDTO);
            mainDTO2.setFirstTitle(firstTitleDTO2);
        }
        // The second title uses the same DTO class as the first but is stored through
        // setSecondTitle.
        if (!TextUtils.isEmpty(s2)) {
            LatticeDTO.MainDTO.FirstTitleDTO firstTitleDTO = new LatticeDTO.MainDTO.FirstTitleDTO();
            LatticeDTO.MainDTO.FirstTitleDTO firstTitleDTO2 = new LatticeDTO.MainDTO.FirstTitleDTO();
            LatticeBean latticeBean = OsdStringToLatticeUtils.StringToLattice(s2, size);
            LatticeBean latticeBean2 = OsdStringToLatticeUtils.StringToLattice(s2, size2);
            String b64 = Base64.encodeToString(latticeBean.getB(), Base64.NO_WRAP);
            firstTitleDTO.setLength(latticeBean.getB().length);
            firstTitleDTO.setWidth(latticeBean.getBmp().getWidth());
            firstTitleDTO.setHeight(latticeBean.getBmp().getHeight());
            firstTitleDTO.setData(b64);
            String b64_2 = Base64.encodeToString(latticeBean2.getB(), Base64.NO_WRAP);
            firstTitleDTO2.setLength(latticeBean2.getB().length);
            firstTitleDTO2.setWidth(latticeBean2.getBmp().getWidth());
            firstTitleDTO2.setHeight(latticeBean2.getBmp().getHeight());
            firstTitleDTO2.setData(b64_2);
            mainDTO.setSecondTitle(firstTitleDTO);
            mainDTO2.setSecondTitle(firstTitleDTO2);
        }
        return latticeDTO;
    }

    /**
     * Handles the view model's replies. Each of the four codes first posts a bus message to the
     * IpConnectionActivity entry, with what 65593 and the code itself in arg1. It then treats arg1
     * == 0 as success; on failure, the toast appends arg2 as the error code. Always returns false.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 20775:
                LiveDataBusController.getInstance().sendBusMessage("IpConnectionActivity", Message.obtain(null, 65593, 20775, 0));
                if (msg.arg1 == 0) {
                    I8HSettingsRequestBean i8HSettingsRequestBean = (I8HSettingsRequestBean) msg.obj;
                    // Keeps the IPC reply so that a later save can copy its font, colour and
                    // coordinates.
                    mOsdBean = (IpcOSDBean) i8HSettingsRequestBean.getResultData();
                    if (mOsdBean != null) {
                        initData(mOsdBean);
                    }
                } else {
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), AApplication.getInstance().getResources().getString(R.string.error_code) + msg.arg2);
                }
                break;
            case 20776:
                LiveDataBusController.getInstance().sendBusMessage("IpConnectionActivity", Message.obtain(null, 65593, 20776, 0));
                if (msg.arg1 == 0) {
                    I8HSettingsRequestBean i8HSettingsRequestBean = (I8HSettingsRequestBean) msg.obj;
                    // Keeps the NVR reply so that a later save can copy its attribute field.
                    mNvrOsdBean = (I8HNvrOSDBean) i8HSettingsRequestBean.getResultData();
                    if (mNvrOsdBean != null) {
                        initData(mNvrOsdBean);
                    }
                } else {
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), AApplication.getInstance().getResources().getString(R.string.error_code) + msg.arg2);
                }
                break;
            case 20777:
                LiveDataBusController.getInstance().sendBusMessage("IpConnectionActivity", Message.obtain(null, 65593, 20777, 0));

                if (msg.arg1 == 0) {
                    I8HSettingsRequestBean i8HSettingsRequestBean = (I8HSettingsRequestBean) msg.obj;
                    osdConfigBean = (OsdConfigBean) i8HSettingsRequestBean.getResultData();
                    // The reply is stored even when its data is null, but the form is filled only
                    // when data exists. setOsd repeats the same null check before reusing it.
                    if (osdConfigBean != null && osdConfigBean.getData() != null) {
                        initData(osdConfigBean);
                    }
                } else {
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), AApplication.getInstance().getResources().getString(R.string.error_code) + msg.arg2);
                }
                break;
            // The save result only shows a toast. The form is not reloaded from the device.
            case 20778:
                LiveDataBusController.getInstance().sendBusMessage("IpConnectionActivity", Message.obtain(null, 65593, 20778, 0));
                if (msg.arg1 == 0) {
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), AApplication.getInstance().getResources().getString(R.string.osd_configured_successfully));
                } else {
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), AApplication.getInstance().getResources().getString(R.string.osd_configuration_failed));
                }
                break;
        }
        return false;
    }

    /**
     * position is the chosen index and key is its label. The two show/hide dialogs invert the
     * index back, so index 0 (show) stores 1. Font dialogs parse the label instead, so "36pt"
     * becomes 36.
     */
    @Override
    public void typeSelectResult(int requestCode, int position, String key) {
        switch (requestCode) {
            case TYPE_FROM_TIME_SHOW:
                setTimeshow(position == 1 ? 0 : 1);
                break;
            case TYPE_FROM_TIME_FORMAT:
                setTimeformat(position);
                break;
            case TYPE_FROM_TIME_FORMAT_SHOW:
                setTimeshowformat(position);
                break;
            case TYPE_FROM_CONTEXT_SHOW:
                setContextshow(position == 1 ? 0 : 1);
                break;
            case TYPE_FROM_MAIN_FONT:
                setMainStreamFont(Integer.parseInt(key.replace("pt", "")));
                break;
            case TYPE_FROM_SUB_FONT:
                setSubStreamFont(Integer.parseInt(key.replace("pt", "")));
                break;
        }
    }

    /**
     * TYPE_FROM_CONTEXT fills the single title that the IPC and NVR payloads send. The two
     * numbered codes fill the two titles that the WIFI kinds send.
     */
    @Override
    public void setContext(int type, String context) {
        switch (type) {
            case TYPE_FROM_CONTEXT:
                setContextcontext(context);
                break;
            case TYPE_FROM_CONTEXT1:
                setContextcontext1(context);
                break;
            case TYPE_FROM_CONTEXT2:
                setContextcontext2(context);
                break;
        }
    }

    /**
     * Each setter calls notifyChange after set. ObservableField.set raises no change when given
     * the same object it already holds, so the explicit call makes bound views refresh regardless.
     */
    public void setContextcontext(String contextcontext) {
        this.contextContext.set(contextcontext);
        this.contextContext.notifyChange();
    }

    public void setContextcontext1(String contextcontext1) {
        this.contextContext1.set(contextcontext1);
        this.contextContext1.notifyChange();
    }

    public void setContextcontext2(String contextcontext2) {
        this.contextContext2.set(contextcontext2);
        this.contextContext2.notifyChange();
    }

    public void setContextshow(Integer contextshow) {
        this.contextShow.set(contextshow);
        this.contextShow.notifyChange();
    }

    public void setContextwhere(Integer contextwhere) {
        this.contextWhere.set(contextwhere);
        this.contextWhere.notifyChange();
    }

    /**
     * Channel -1 marks a standalone device. An IPC becomes TYPE_WIFI only when isXhr is true and
     * Utils.isT41 is false, and TYPE_IPC otherwise; any other device type gets -1. A device with a
     * channel number becomes TYPE_NVR_WIFI or TYPE_NVR under the same test. For example, channel 2
     * with isXhr true and not T41 gives TYPE_NVR_WIFI.
     */
    public void setDeviceInfo(I8HDeviceInfo i8HDeviceInfo) {
        mI8HDeviceInfo = i8HDeviceInfo;
        int type_ftp;
        int channelNo = mI8HDeviceInfo.getChannelNO();
        if (channelNo == -1) {
            if (mI8HDeviceInfo.getDeviceType() == I8HDeviceInfo.I8HDeviceType.IPC) {
                type_ftp = !mI8HDeviceInfo.isXhr() || Utils.isT41(mI8HDeviceInfo) ? TYPE_IPC : TYPE_WIFI;
            } else {
                type_ftp = -1;
            }
        } else {
            type_ftp = !mI8HDeviceInfo.isXhr() || Utils.isT41(mI8HDeviceInfo) ? TYPE_NVR : TYPE_NVR_WIFI;
        }
        type = type_ftp;

        setType(type_ftp);
    }

    /**
     * null or 0 falls back to 48. -1 from an unknown NVR index is kept, so setOsd can skip it.
     */
    public void setMainStreamFont(Integer mainStreamFont) {
        if (mainStreamFont == null || mainStreamFont == 0) {
            mainStreamFont = 48;
        }
        this.mainStreamFont.set(mainStreamFont);
        this.mainStreamFont.notifyChange();
    }

    /**
     * null or 0 falls back to 18. -1 is kept, as for the main stream.
     */
    public void setSubStreamFont(Integer subStreamFont) {
        if (subStreamFont == null || subStreamFont == 0) {
            subStreamFont = 18;
        }
        this.subStreamFont.set(subStreamFont);
        this.subStreamFont.notifyChange();
    }

    public void setTimeEnble(Integer timeEnable) {
        this.timeEnable.set(timeEnable);
        this.timeEnable.notifyChange();
    }

    public void setTimeformat(Integer timeformat) {
        this.timeFormat.set(timeformat);
        this.timeFormat.notifyChange();
    }

    public void setTimeshow(Integer timeshow) {
        this.timeShow.set(timeshow);
        this.timeShow.notifyChange();
    }

    public void setTimeshowformat(Integer timeshowformat) {
        this.timeShowFormat.set(timeshowformat);
        this.timeShowFormat.notifyChange();
    }

    public void setTimewhere(Integer timewhere) {
        this.timeWhere.set(timewhere);
        this.timeWhere.notifyChange();
    }

    public void setTitleEnble(Integer titleEnable) {
        this.titleEnable.set(titleEnable);
        this.titleEnable.notifyChange();
    }

    public void setType(Integer type) {
        this.typeObservable.set(type);
        this.typeObservable.notifyChange();
    }

    /**
     * Maps a point size to its index in the main font list, for example 36 → 3 and 60 → 5. null or
     * an unlisted size returns -1. It is also used for the sub list, whose entries share indices 0
     * and 1.
     */
    private int getMainFontIndex(Integer flag) {
        if (flag == null) {
            return -1;
        }
        switch (flag) {
            case 12:
                return 0;
            case 18:
                return 1;
            case 24:
                return 2;
            case 36:
                return 3;
            case 48:
                return 4;
            case 60:
                return 5;
        }
        return -1;
    }

    /**
     * Reverse of the NVR mapping in initData, from points to the 0 to 4 index. 60 and any other
     * unlisted size fall through to 0, the 12 pt index.
     */
    private Integer getNvrFontSize(Integer flag) {
        int result = 0;
        switch (flag) {
            case 12:
                result = 0;
                break;
            case 18:
                result = 1;
                break;
            case 24:
                result = 2;
                break;
            case 36:
                result = 3;
                break;
            case 48:
                result = 4;
                break;
        }
        return result;
    }

    /**
     * For NVR and IPC only, sets the top margin of the title-position block to the dp_96
     * dimension. The WIFI kinds keep the margin from the layout.
     */
    private void setTitleWhereMarginTop() {
        if (type == TYPE_NVR || type == TYPE_IPC) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) getViewDataBinding().contextWhereCl.getLayoutParams();
            layoutParams.topMargin = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_96);
            getViewDataBinding().contextWhereCl.setLayoutParams(layoutParams);
        }
    }
}
