/*
 * Edits a device's on-screen title and time over the bus tag TAG. init binds the observable fields
 * to the shared layout and sends a TransControlV2 read. The 65673 reply is kept in mOsdBean and
 * copied field by field into the observables; until it arrives, every tap except back only toasts.
 * Toggles, corner taps, the title editor and the pickers change only the observables. Save checks
 * that time and title sit in different corners, builds a LatticeOsdBean from mOsdBean and the
 * observables, and hands its JSON to the view model with SET_CODE. The static helpers build
 * requests and lattice files without needing a fragment instance.
 */
package com.galrafen.yun.ui.fragment2;

import android.os.Message;
import android.util.Base64;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

import com.aliyun.alink.linksdk.alcs.jsengine.AliyunRequestHelper;
import com.google.gson.Gson;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.bean.IpcOSDBean;
import com.galrafen.yun.bean.LatticeBean;
import com.galrafen.yun.bean.LatticeOsdBean;
import com.galrafen.yun.bean.TransControlV2Bean;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.databinding.DeviceOsdConfigLayoutBinding;
import com.galrafen.yun.ui.activity.MainAcitivty;
import com.galrafen.yun.ui.dialog.StandardTypeSelectFragment;
import com.galrafen.yun.util.FragmentCheckUtil;
import com.galrafen.yun.util.OsdStringToLatticeUtils;
import com.galrafen.yun.util.ToastUtils;
import com.galrafen.yun.view.TitleViewForStandard;
import com.galrafen.yun.viewmodel.DeviceOsdConfigViewModel;

import org.json.JSONObject;

import java.util.Arrays;
import java.util.List;

/**
 * On-screen display of a device: reads frmIotOsdCfg (65673, IpcOSDBean), lets the title text, the display of the
 * title and of the time, the font sizes, the time format and clock and the two positions be changed, and saves them
 * as a lattice OSD file (the title drawn as bitmaps for the main and sub stream) that the device fetches through
 * CommandFile (DeviceOsdConfigViewModel.setOSDInfo). The pickers and positions are those of the direct-IP OSD screen,
 * which sends the same file.
 */
public class DeviceOsdConfigFragment extends BaseViewModelFragment<DeviceOsdConfigViewModel, DeviceOsdConfigLayoutBinding>
        implements LiveDataBusController.LiveDataBusCallBack, TitleViewForStandard.TitleClick, EditDeviceOsdContextFragment.OsdContextBack,
        StandardTypeSelectFragment.SelectResult {
    public static final String TAG = "DeviceOsdConfigFragment";
    /**
     * Request code passed with the save to setOSDInfo; this fragment's handleMessage has no case
     * for it.
     */
    static final int SET_CODE = 1048710;
    private DeviceInfoBean mDeviceInfoBean;
    private IpcOSDBean mOsdBean;
    private final ObservableField<String> contextContext = new ObservableField<>("");
    private final ObservableField<Integer> contextShow = new ObservableField<>(0);
    private final ObservableField<Integer> timeShow = new ObservableField<>(0);
    /**
     * 48 and 18 are the main and sub font sizes used whenever the device reports none (0 or less),
     * both here and in latticeJson.
     */
    private final ObservableField<Integer> mainFont = new ObservableField<>(48);
    private final ObservableField<Integer> subFont = new ObservableField<>(18);
    /** OSDType: 0 yyyy-mm-dd, 1 mm-dd-yyyy, 2 dd-mm-yyyy (as OsdConfigFragmentUtil.OsdTimeFormat shows it). */
    private final ObservableField<Integer> timeFormat = new ObservableField<>(0);
    /** OSDHourType: 0 24-hour, 1 12-hour. */
    private final ObservableField<Integer> hourType = new ObservableField<>(0);
    /** TimeLocation and ChanNameLocation: 1 left up, 2 right up, 3 left down, 4 right down. */
    private final ObservableField<Integer> timeWhere = new ObservableField<>(1);
    private final ObservableField<Integer> contextWhere = new ObservableField<>(1);
    /**
     * Picker choices in points; a picked position maps back through these same lists in
     * typeSelectResult.
     */
    private static final List<Integer> MAIN_FONTS = Arrays.asList(12, 18, 24, 36, 48, 60);
    private static final List<Integer> SUB_FONTS = Arrays.asList(12, 18);
    /**
     * Picker ids that come back in typeSelectResult to tell the four pickers apart.
     */
    private static final int FROM_MAIN_FONT = 7;
    private static final int FROM_SUB_FONT = 8;
    private static final int FROM_TIME_FORMAT = 0;
    private static final int FROM_HOUR_TYPE = 3;

    public void setDeviceInfoBean(DeviceInfoBean deviceInfoBean) {
        this.mDeviceInfoBean = deviceInfoBean;
    }

    @Override
    public int getLayoutId() {
        return R.layout.device_osd_config_layout;
    }

    @Override
    public Class<DeviceOsdConfigViewModel> getModelClass() {
        return DeviceOsdConfigViewModel.class;
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

    @Override
    public void init() {
        // Registered before the read request at the end of init, so its reply has a receiver.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.device_set2_string6), mActivity.getResources().getString(R.string.light_bord_save), this);
        getViewDataBinding().setContextcontext(contextContext);
        getViewDataBinding().setContextshow(contextShow);
        getViewDataBinding().setTimeshow(timeShow);
        // The layout is shared with the direct-IP OSD screen: type 0 shows the title, time, font and position rows.
        getViewDataBinding().setType(new ObservableField<>(0));
        getViewDataBinding().setTimeshowformat(hourType);
        getViewDataBinding().setTimeformat(timeFormat);
        getViewDataBinding().setMainStreamFont(mainFont);
        getViewDataBinding().setSubStreamFont(subFont);
        getViewDataBinding().setTimewhere(timeWhere);
        getViewDataBinding().setContextwhere(contextWhere);
        DeviceOsdConfigLayoutBinding b = getViewDataBinding();
        // Seven tappable rows and all eight corner buttons go to onSingleClick, which tells them
        // apart by view identity.
        for (View v : new View[]{b.contextContextCl, b.contextShowCl, b.timeShowCl, b.osdFontCl, b.osdFontSubCl, b.timeFormatCl,
                b.timeShowFormatCl, b.timeLeftUp, b.timeRightUp, b.timeLeftDown, b.timeRightDown, b.contextLeftUp,
                b.contextRightUp, b.contextLeftDown, b.contextRightDown}) {
            v.setOnClickListener(this);
        }
        // 65673 is passed with the read and is the code handleMessage treats as its reply.
        baseViewModel.getOSDInfo(mDeviceInfoBean.getDeviceId(), readRequest("frmIotOsdCfg"), 65673);
    }

    /**
     * A TransControlv2 read (Type 0) of the given page of channel 1.
     */
    static TransControlV2Bean readRequest(String transUrl) {
        String payload = "{\"Type\":0,\"Dev\":1,\"Ch\":1,\"Data\":\"\"}";
        TransControlV2Bean bean = new TransControlV2Bean();
        bean.setTransType(1);
        bean.setOpt(1);
        bean.setTransUrl(transUrl);
        bean.setPayloadType(0);
        // PayloadLen is the character count of the string, which equals its byte count because the
        // string is plain ASCII.
        bean.setPayloadLen(payload.length());
        bean.setPayload(payload);
        return bean;
    }

    /**
     * The lattice OSD file: the display switches, the title and its bitmaps (drawn at 4/3 of the stream's font
     * size), with the font, colour and positions of the last read.
     */
    public static String latticeJson(IpcOSDBean old, String text, int showTitle, int showTime) {
        // With no old read, or a size of 0 or less, the sizes fall back to 48 and 18; e.g. a read
        // with main 0 and sub 12 gives 48 and 12.
        int mainSize = old != null && old.getFirstStreamOsdSize() > 0 ? old.getFirstStreamOsdSize() : 48;
        int subSize = old != null && old.getSecondStreamOsdSize() > 0 ? old.getSecondStreamOsdSize() : 18;
        return new Gson().toJson(latticeBean(old, text, showTitle, showTime, mainSize, subSize));
    }

    /**
     * The lattice OSD file with the given font sizes; time format, clock and positions as last read.
     */
    static LatticeOsdBean latticeBean(IpcOSDBean old, String text, int showTitle, int showTime, int mainSize, int subSize) {
        LatticeOsdBean bean = new LatticeOsdBean();
        bean.setEnable(showTitle);
        bean.setEnableDateOSD(showTime);
        bean.setText(text);
        // TextLength is the count of UTF-16 chars, so a four-character title gives 4 whatever its
        // script.
        bean.setTextLength(text.length());
        // Without an earlier read, positions, format, font and colour keep LatticeOsdBean's
        // defaults; the save in onSingleClick overwrites positions, format and clock afterwards in
        // any case.
        if (old != null) {
            bean.setChanNameLocation(old.getChanNameLocation());
            bean.setTimeLocation(old.getTimeLocation());
            bean.setDateOSDType(old.getoSDType());
            bean.setDateOSDHourType(old.getoSDHourType());
            bean.setFontName(old.getFontName());
            bean.setBitColor(old.getBitColor());
            bean.setPosX(old.getChanNameTopLeftX());
            bean.setPosY(old.getChanNameTopLeftY());
            bean.setDateOSDPosX(old.getoSDTopLeftX());
            bean.setDateOSDPosY(old.getoSDTopLeftY());
        }
        bean.setMainStreamFontSize(mainSize);
        bean.setSubStreamFontSize(subSize);
        // Integer division comes first: 48 / 3 * 4 = 64 and 18 / 3 * 4 = 24, while 20 gives 6 * 4
        // = 24, not 26.
        bean.setMain(lattice(text, mainSize / 3 * 4));
        bean.setSub(lattice(text, subSize / 3 * 4));
        return bean;
    }

    private static LatticeOsdBean.MainDTO lattice(String text, int size) {
        LatticeBean latticeBean = OsdStringToLatticeUtils.StringToLattice(text, size);
        LatticeOsdBean.MainDTO dto = new LatticeOsdBean.MainDTO();
        // The bitmap bytes go as one Base64 line (NO_WRAP adds no newlines), with the raw byte
        // count and the bitmap's width and height alongside.
        dto.setBytesArray(Base64.encodeToString(latticeBean.getB(), Base64.NO_WRAP));
        dto.setBytesLength(latticeBean.getB().length);
        dto.setWidth(latticeBean.getBmp().getWidth());
        dto.setHeight(latticeBean.getBmp().getHeight());
        return dto;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // 65592 and 65593 open and close the activity's loading dialog, as on the live-preview
            // screens.
            case 65592:
                ((MainAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), msg.arg1);
                break;
            case 65593:
                ((MainAcitivty) mActivity).cancleLoadDialog(msg.arg1);
                break;
            case 65673:
                // A reply of any other type is ignored, so the screen stays locked if no earlier
                // reply arrived.
                if (msg.obj instanceof IpcOSDBean) {
                    // Keeping the bean unlocks editing and is the base of every save. Below, null
                    // switches and null format become 0, sizes of 0 or less become 48 and 18, and
                    // a corner of 0 becomes 1 (left up).
                    mOsdBean = (IpcOSDBean) msg.obj;
                    set(contextContext, mOsdBean.getChanName() == null ? "" : mOsdBean.getChanName());
                    set(contextShow, mOsdBean.getIsShowChanName() == null ? 0 : mOsdBean.getIsShowChanName());
                    set(timeShow, mOsdBean.getIsShowOSD() == null ? 0 : mOsdBean.getIsShowOSD());
                    set(mainFont, mOsdBean.getFirstStreamOsdSize() > 0 ? mOsdBean.getFirstStreamOsdSize() : 48);
                    set(subFont, mOsdBean.getSecondStreamOsdSize() > 0 ? mOsdBean.getSecondStreamOsdSize() : 18);
                    set(timeFormat, mOsdBean.getoSDType() == null ? 0 : mOsdBean.getoSDType());
                    set(hourType, mOsdBean.getoSDHourType());
                    set(timeWhere, mOsdBean.getTimeLocation() == 0 ? 1 : mOsdBean.getTimeLocation());
                    set(contextWhere, mOsdBean.getChanNameLocation() == 0 ? 1 : mOsdBean.getChanNameLocation());
                }
                break;
        }
        return false;
    }

    /**
     * ObservableField.set notifies only when the new value is a different object; notifyChange
     * forces the bound views to refresh in every case.
     */
    public static <T> void set(ObservableField<T> field, T value) {
        field.set(value);
        field.notifyChange();
    }

    @Override
    public void onSingleClick(View v) {
        if (v.getId() == R.id.back) {
            mActivity.onBackPressed();
        } else if (mOsdBean == null) {
            AliyunRequestHelper.showToast(mActivity, R.string.current_parameter_cannot_set, ToastUtils.getToastUtils(), mActivity);
        } else if (v == getViewDataBinding().contextShowCl) {
            set(contextShow, contextShow.get() == 0 ? 1 : 0);
        } else if (v == getViewDataBinding().timeShowCl) {
            set(timeShow, timeShow.get() == 0 ? 1 : 0);
        } else if (v == getViewDataBinding().contextContextCl) {
            // Opened without animation on R.id.fl, where onBackPressed removes it; the edited text
            // comes back through setContext.
            EditDeviceOsdContextFragment edit = new EditDeviceOsdContextFragment();
            if (!FragmentCheckUtil.fragmentIsAdd(edit)) {
                edit.setInit(mActivity.getResources().getString(R.string.device_set2_string6), contextContext.get(),
                        new int[]{getResources().getDimensionPixelSize(R.dimen.dp_315), getResources().getDimensionPixelSize(R.dimen.dp_176)},
                        true, true, true, 0, 0, this);
                addNoAnimFragment(edit, R.id.fl, EditDeviceOsdContextFragment.TAG);
            }
        } else if (v == getViewDataBinding().osdFontCl) {
            // indexOf gives -1 when the device reported a size not in the list, e.g. 20, and -1 is
            // then passed as the selection.
            select(FROM_MAIN_FONT, R.string.main_stream_font_size, R.string.please_select_font_size, pt(MAIN_FONTS), MAIN_FONTS.indexOf(mainFont.get()));
        } else if (v == getViewDataBinding().osdFontSubCl) {
            select(FROM_SUB_FONT, R.string.substream_font_size, R.string.please_select_font_size, pt(SUB_FONTS), SUB_FONTS.indexOf(subFont.get()));
        } else if (v == getViewDataBinding().timeFormatCl) {
            // The list order is the OSDType value, so the current format is the selected index.
            select(FROM_TIME_FORMAT, R.string.osd_string3, R.string.please_select_time_format,
                    Arrays.asList("yyyy-mm-dd hh:mm:ss", "mm-dd-yyyy hh:mm:ss", "dd-mm-yyyy hh:mm:ss"), timeFormat.get());
        } else if (v == getViewDataBinding().timeShowFormatCl) {
            select(FROM_HOUR_TYPE, R.string.osd_clock, R.string.please_select_time_display_option,
                    Arrays.asList(AliyunRequestHelper.getString(R.string.hour_clock_24), AliyunRequestHelper.getString(R.string.hour_clock_12)), hourType.get());
        } else if (where(v, timeWhere, getViewDataBinding().timeLeftUp, getViewDataBinding().timeRightUp,
                getViewDataBinding().timeLeftDown, getViewDataBinding().timeRightDown)
                || where(v, contextWhere, getViewDataBinding().contextLeftUp, getViewDataBinding().contextRightUp,
                getViewDataBinding().contextLeftDown, getViewDataBinding().contextRightDown)) {
            // where returns true once it has stored the tapped corner, so nothing else runs for
            // that tap.
            return;
        } else if (v.getId() == R.id.tv_right) {
            // Time and title may not share a corner (as on the direct-IP OSD screen).
            if (timeWhere.get().equals(contextWhere.get())) {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.not_set_the_time_and_title_same_place));
                return;
            }
            // latticeBean copies positions, format and clock from the last read; the four setters
            // below replace them with the choices made here.
            LatticeOsdBean bean = latticeBean(mOsdBean, contextContext.get(), contextShow.get(), timeShow.get(), mainFont.get(), subFont.get());
            bean.setTimeLocation(timeWhere.get());
            bean.setChanNameLocation(contextWhere.get());
            bean.setDateOSDType(timeFormat.get());
            bean.setDateOSDHourType(hourType.get());
            // Only the payload is set on this bean; the request type and URL fields stay unset
            // here.
            TransControlV2Bean payload = new TransControlV2Bean();
            payload.setPayload(new Gson().toJson(bean));
            baseViewModel.setOSDInfo(mDeviceInfoBean.getDeviceId(), payload, SET_CODE);
        }
    }

    /**
     * E.g. [12, 18] becomes ["12pt", "18pt"] in the same order, so a picked index maps straight
     * back to the source list.
     */
    private static List<String> pt(List<Integer> sizes) {
        String[] texts = new String[sizes.size()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = sizes.get(i) + "pt";
        }
        return Arrays.asList(texts);
    }

    /**
     * from comes back as the from argument of typeSelectResult.
     */
    private void select(int from, int title, int hint, List<String> list, int selected) {
        StandardTypeSelectFragment select = new StandardTypeSelectFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(select)) {
            select.initData(from, mActivity.getResources().getString(title), mActivity.getResources().getString(hint), list, selected, this);
            addFragment(select, R.id.fl, "StandardTypeSelectFragment", R.anim.slide_down_in, R.anim.slide_down_out);
        }
    }

    /**
     * A tap on one of the four corners (1 left up, 2 right up, 3 left down, 4 right down) marks it.
     */
    private static boolean where(View v, ObservableField<Integer> field, View... corners) {
        // Corners arrive in the order left up, right up, left down, right down, so a tap on index
        // 2 (left down) stores 3.
        for (int i = 0; i < corners.length; i++) {
            if (v == corners[i]) {
                set(field, i + 1);
                return true;
            }
        }
        return false;
    }

    @Override
    public void typeSelectResult(int from, int index, String value) {
        // A negative index is ignored, which also keeps MAIN_FONTS.get and SUB_FONTS.get from
        // throwing.
        if (index < 0) {
            return;
        }
        // Fonts are stored as point values looked up by index, e.g. index 4 of MAIN_FONTS is 48;
        // format and clock store the index itself.
        if (from == FROM_MAIN_FONT) {
            set(mainFont, MAIN_FONTS.get(index));
        } else if (from == FROM_SUB_FONT) {
            set(subFont, SUB_FONTS.get(index));
        } else if (from == FROM_TIME_FORMAT) {
            set(timeFormat, index);
        } else if (from == FROM_HOUR_TYPE) {
            set(hourType, index);
        }
    }

    /**
     * type is ignored; the editor's text becomes the title.
     */
    @Override
    public void setContext(int type, String context) {
        set(contextContext, context);
    }

    @Override
    public void onFastClick(View v) {
    }

    @Override
    public boolean onBackPressed() {
        // Both the title editor and the pickers sit on R.id.fl; whichever is there is removed
        // without animation, and Back is reported handled.
        Fragment fragment = getFragment(R.id.fl);
        if (fragment != null) {
            removeNoAnimFragment(fragment);
            return true;
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        // Removes the registration made in init.
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }
}
