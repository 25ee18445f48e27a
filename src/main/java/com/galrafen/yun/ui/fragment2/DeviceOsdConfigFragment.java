package com.galrafen.yun.ui.fragment2;

import android.os.Message;
import android.util.Base64;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

import com.aliyun.alink.linksdk.alcs.jsengine.a_2;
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
import com.galrafen.yun.util.FragmentCheckUtil;
import com.galrafen.yun.util.OsdStringToLatticeUtils;
import com.galrafen.yun.util.ToastUtils;
import com.galrafen.yun.view.TitleViewForStandard;
import com.galrafen.yun.viewmodel.DeviceOsdConfigViewModel;

import org.json.JSONObject;

/**
 * On-screen display of a device: reads frmIotOsdCfg (65673, IpcOSDBean), lets the title text and the display of the
 * title and of the time be changed, and saves them as a lattice OSD file (the title drawn as bitmaps for the main and
 * sub stream) that the device fetches through CommandFile (DeviceOsdConfigViewModel.setOSDInfo).
 */
public class DeviceOsdConfigFragment extends BaseViewModelFragment<DeviceOsdConfigViewModel, DeviceOsdConfigLayoutBinding>
        implements LiveDataBusController.LiveDataBusCallBack, TitleViewForStandard.TitleClick, EditDeviceOsdContextFragment.OsdContextBack {
    public static final String TAG = "DeviceOsdConfigFragment";
    static final int SET_CODE = 1048710;
    private DeviceInfoBean mDeviceInfoBean;
    private IpcOSDBean mOsdBean;
    private final ObservableField<String> contextContext = new ObservableField<>("");
    private final ObservableField<Integer> contextShow = new ObservableField<>(0);
    private final ObservableField<Integer> timeShow = new ObservableField<>(0);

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
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.device_set2_string6), mActivity.getResources().getString(R.string.light_bord_save), this);
        getViewDataBinding().setContextcontext(contextContext);
        getViewDataBinding().setContextshow(contextShow);
        getViewDataBinding().setTimeshow(timeShow);
        // The layout is shared with the direct-IP OSD screen: type 0 shows the title rows, the other fields stay empty.
        getViewDataBinding().setType(new ObservableField<>(0));
        getViewDataBinding().setTimeshowformat(new ObservableField<>());
        getViewDataBinding().setTimeformat(new ObservableField<>());
        getViewDataBinding().setMainStreamFont(new ObservableField<>());
        getViewDataBinding().setSubStreamFont(new ObservableField<>());
        getViewDataBinding().contextContextCl.setOnClickListener(this);
        getViewDataBinding().contextShowCl.setOnClickListener(this);
        getViewDataBinding().timeShowCl.setOnClickListener(this);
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
        bean.setPayloadLen(payload.length());
        bean.setPayload(payload);
        return bean;
    }

    /**
     * The lattice OSD file: the display switches, the title and its bitmaps (drawn at 4/3 of the stream's font
     * size), with the font, colour and positions of the last read.
     */
    public static String latticeJson(IpcOSDBean old, String text, int showTitle, int showTime) {
        LatticeOsdBean bean = new LatticeOsdBean();
        bean.setEnable(showTitle);
        bean.setEnableDateOSD(showTime);
        bean.setText(text);
        bean.setTextLength(text.length());
        int mainSize = 48;
        int subSize = 18;
        if (old != null) {
            bean.setChanNameLocation(old.getChanNameLocation());
            bean.setTimeLocation(old.getTimeLocation());
            bean.setFontName(old.getFontName());
            bean.setBitColor(old.getBitColor());
            bean.setPosX(old.getChanNameTopLeftX());
            bean.setPosY(old.getChanNameTopLeftY());
            mainSize = old.getFirstStreamOsdSize() > 0 ? old.getFirstStreamOsdSize() : mainSize;
            subSize = old.getSecondStreamOsdSize() > 0 ? old.getSecondStreamOsdSize() : subSize;
        }
        bean.setMainStreamFontSize(mainSize);
        bean.setSubStreamFontSize(subSize);
        bean.setMain(lattice(text, mainSize / 3 * 4));
        bean.setSub(lattice(text, subSize / 3 * 4));
        return new Gson().toJson(bean);
    }

    private static LatticeOsdBean.MainDTO lattice(String text, int size) {
        LatticeBean latticeBean = OsdStringToLatticeUtils.StringToLattice(text, size);
        LatticeOsdBean.MainDTO dto = new LatticeOsdBean.MainDTO();
        dto.setBytesArray(Base64.encodeToString(latticeBean.getB(), Base64.NO_WRAP));
        dto.setBytesLength(latticeBean.getB().length);
        dto.setWidth(latticeBean.getBmp().getWidth());
        dto.setHeight(latticeBean.getBmp().getHeight());
        return dto;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 65592:
                ((MainAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), msg.arg1);
                break;
            case 65593:
                ((MainAcitivty) mActivity).cancleLoadDialog(msg.arg1);
                break;
            case 65673:
                if (msg.obj instanceof IpcOSDBean) {
                    mOsdBean = (IpcOSDBean) msg.obj;
                    set(contextContext, mOsdBean.getChanName() == null ? "" : mOsdBean.getChanName());
                    set(contextShow, mOsdBean.getIsShowChanName() == null ? 0 : mOsdBean.getIsShowChanName());
                    set(timeShow, mOsdBean.getIsShowOSD() == null ? 0 : mOsdBean.getIsShowOSD());
                }
                break;
        }
        return false;
    }

    public static <T> void set(ObservableField<T> field, T value) {
        field.set(value);
        field.notifyChange();
    }

    @Override
    public void onSingleClick(View v) {
        if (v.getId() == R.id.back) {
            mActivity.onBackPressed();
        } else if (mOsdBean == null) {
            a_2.r(mActivity, R.string.current_parameter_cannot_set, ToastUtils.getToastUtils(), mActivity);
        } else if (v == getViewDataBinding().contextShowCl) {
            set(contextShow, contextShow.get() == 0 ? 1 : 0);
        } else if (v == getViewDataBinding().timeShowCl) {
            set(timeShow, timeShow.get() == 0 ? 1 : 0);
        } else if (v == getViewDataBinding().contextContextCl) {
            EditDeviceOsdContextFragment edit = new EditDeviceOsdContextFragment();
            if (!FragmentCheckUtil.fragmentIsAdd(edit)) {
                edit.setInit(mActivity.getResources().getString(R.string.device_set2_string6), contextContext.get(),
                        new int[]{getResources().getDimensionPixelSize(R.dimen.dp_315), getResources().getDimensionPixelSize(R.dimen.dp_176)},
                        true, true, true, 0, 0, this);
                addNoAnimFragment(edit, R.id.fl, EditDeviceOsdContextFragment.TAG);
            }
        } else if (v.getId() == R.id.tv_right) {
            TransControlV2Bean payload = new TransControlV2Bean();
            payload.setPayload(latticeJson(mOsdBean, contextContext.get(), contextShow.get(), timeShow.get()));
            baseViewModel.setOSDInfo(mDeviceInfoBean.getDeviceId(), payload, SET_CODE);
        }
    }

    @Override
    public void setContext(int type, String context) {
        set(contextContext, context);
    }

    @Override
    public void onFastClick(View v) {
    }

    @Override
    public boolean onBackPressed() {
        Fragment fragment = getFragment(R.id.fl);
        if (fragment != null) {
            removeNoAnimFragment(fragment);
            return true;
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }
}
