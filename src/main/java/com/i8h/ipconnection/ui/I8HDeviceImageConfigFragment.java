/*
 * Lets the user view and adjust a device's luminance, contrast, saturation and hue while a
 * sub-stream preview plays. init registers with LiveDataBusController, binds the four observable
 * values to the layout and seekbars, starts the video, locks the seekbars and asks the view model
 * for the current colour settings. The reply comes back through handleMessage. On success it fills
 * the values and unlocks the seekbars; on failure it shows a retry dialog. A finished seekbar drag
 * or a restore-default click sends all four current values through the view model, and the outcome
 * is reported by a toast. setDeviceInfo must be called before init.
 */
package com.i8h.ipconnection.ui;

import android.os.Build;
import android.os.Message;
import android.view.View;
import android.widget.SeekBar;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModelStoreOwner;

import com.aliyun.alink.linksdk.securesigner.crypto.AndroidApiCompat;
import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.i8h.ipconnection.ViewModel.I8HDeviceImageConfigViewModel;
import com.i8h.ipconnection.bean.I8HDeviceInfo;
import com.i8h.ipconnection.bean.I8HSettingsRequestBean;
import com.i8h.ipconnection.bean.I8HVideoeffectBean;
import com.i8h.ipconnection.view.I8HSimpleVideoPlayHelper;
import com.galrafen.yun.R;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.controller.AliyunRequestHelper;
import com.galrafen.yun.databinding.I8hPreviewImageConfigLayoutBinding;
import com.galrafen.yun.other.SeeApplication;
import com.galrafen.yun.ui.dialog.RetrieveDialogFragment;
import com.galrafen.yun.ui.fragment2.BaseViewModelFragment;
import com.galrafen.yun.util.ToastUtils;
import com.galrafen.yun.view.TitleViewForStandard;

public class I8HDeviceImageConfigFragment extends BaseViewModelFragment<I8HDeviceImageConfigViewModel, I8hPreviewImageConfigLayoutBinding>
        implements LiveDataBusController.LiveDataBusCallBack, SeekBar.OnSeekBarChangeListener,
        TitleViewForStandard.TitleClick, RetrieveDialogFragment.RetrieveData {
    public static final String TAG = "I8HDeviceImageConfigFragment";
    /**
     * Target device. It must be set through setDeviceInfo before init, because initDataView reads
     * its channel number and every view model request passes it on.
     */
    private I8HDeviceInfo mDeviceInfoBean;

    /**
     * Observable values bound into the layout by initDataView. Each setter below writes to one of
     * these and moves the matching seekbar.
     */
    private ObservableField<Integer> speed = new ObservableField();
    private ObservableField<Integer> luminance = new ObservableField();
    private ObservableField<Integer> contrast = new ObservableField();
    private ObservableField<Integer> saturability = new ObservableField();
    private ObservableField<Integer> chroma = new ObservableField();
    private I8HSimpleVideoPlayHelper videoPlayHelper;

    @Override
    public int getLayoutId() {
        return R.layout.i8h_preview_image_config_layout;
    }

    @Override
    public Class<I8HDeviceImageConfigViewModel> getModelClass() {
        return I8HDeviceImageConfigViewModel.class;
    }

    @Override
    public final void init() {
        // Registration must happen before the colour request so that the reply routed to
        // handleMessage is received. onDestroyView removes it with the same TAG.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.image_set), this);

        initDataView();

        initPlay();

        // All four seekbars start locked so nothing can be sent before real values arrive.
        // handleMessage unlocks them only after a complete result.
        enalbSeekBar(false, getViewDataBinding().seekbarLuminance, getViewDataBinding().seekbarSaturability, getViewDataBinding().seekbarContrast, getViewDataBinding().seekbarChroma);
        baseViewModel.getColorInfo(mDeviceInfoBean);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Both branches first forward a bus message to the "IpConnectionActivity" registration,
        // carrying this message's what as arg1, whether the request succeeded or not.
        switch (msg.what) {
            // query result of the image colour settings
            case 20804:
                LiveDataBusController.getInstance().sendBusMessage("IpConnectionActivity", Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0) {
                    I8HSettingsRequestBean i8HSettingsRequestBean = (I8HSettingsRequestBean) msg.obj;
                    I8HVideoeffectBean videoeffectBean = (I8HVideoeffectBean) i8HSettingsRequestBean.getResultData();
                    // A null bean or any field equal to -1 leaves the form as it is: seekbars stay
                    // locked and isClickRepson stays unchanged, so edits remain blocked.
                    if (videoeffectBean == null || videoeffectBean.getBrigthness() == -1 || videoeffectBean.getContrast() == -1
                            || videoeffectBean.getHue() == -1 || videoeffectBean.getSaturation() == -1) {
                        break;
                    }
                    setLuminance(videoeffectBean.getBrigthness());
                    setContrast(videoeffectBean.getContrast());
                    setSaturability(videoeffectBean.getSaturation());
                    setChroma(videoeffectBean.getHue());
                    // Opens the click gate in onSingleClick, so restore_default and other views
                    // start working from here on.
                    setClickRepson(true);
                    enalbSeekBar(true, getViewDataBinding().seekbarLuminance, getViewDataBinding().seekbarSaturability, getViewDataBinding().seekbarContrast, getViewDataBinding().seekbarChroma);
                } else {
                    AliyunRequestHelper.showToastResource(R.string.failed_get_image_configuration_information, ToastUtils.getToastUtils(), AApplication.getInstance());
                    // retrieveData receives the user's choice from this dialog: retry the query,
                    // or leave the screen.
                    creatRetrieveDataDialogFragment();
                }
                break;
            // result of setting the image colour settings
            case 20805:
                LiveDataBusController.getInstance().sendBusMessage("IpConnectionActivity", Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0) {
                    AliyunRequestHelper.showToastResource(R.string.SET_SUCCESS, ToastUtils.getToastUtils(), AApplication.getInstance());
                } else {
                    AliyunRequestHelper.showToastResource(R.string.set_failed, ToastUtils.getToastUtils(), AApplication.getInstance());
                }
                break;
        }
        return false;
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

    @Override
    public void onDestroyView() {
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        // Video is stopped and released before super.onDestroyView while the helper is still
        // referenced. Nulling it lets a later initPlay build a fresh helper.
        videoPlayHelper.stopVideo(true);
        videoPlayHelper.release();
        videoPlayHelper = null;
        super.onDestroyView();
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Sets all four values to 128 and sends them at once. For example, after a restore every
     * slider shows 128 and the device gets (128, 128, 128, 128).
     */
    private void setColorDefault() {
        setLuminance(128);
        setContrast(128);
        setSaturability(128);
        setChroma(128);

        changeColour(luminance.get(), contrast.get(), saturability.get(), chroma.get());
    }

    @Override
    public void onSingleClick(View v) {
        // Clicks on back, root and root2 always get through. Any other view, such as
        // restore_default, gets through only once isClickRepson() is true; until then the user
        // sees the cannot-set toast. Clicks on root and root2 pass the gate but match no case.
        if (v.getId() == R.id.back || v.getId() == R.id.root || v.getId() == R.id.root2 || isClickRepson()) {


            switch (v.getId()) {
                case R.id.back:
                    mActivity.onBackPressed();
                    break;
                case R.id.restore_default:
                    setColorDefault();
                    break;
            }

        } else {
            com.aliyun.alink.linksdk.alcs.jsengine.AliyunRequestHelper.showToast(mActivity, R.string.current_parameter_cannot_set, ToastUtils.getToastUtils(), mActivity);
        }

    }

    @Override
    public void onFastClick(View v) {

    }

    /**
     * Keeps the bound value in step with the bar while it moves. Nothing is sent to the device
     * here; that waits for onStopTrackingTouch.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (seekBar.getId()) {
            case R.id.seekbar_luminance:
                setLuminance(progress);
                break;
            case R.id.seekbar_contrast:
                setContrast(progress);
                break;
            case R.id.seekbar_saturability:
                setSaturability(progress);
                break;
            case R.id.seekbar_chroma:
                setChroma(progress);
                break;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Records the final position of the released bar. An unknown seekbar id returns early, so
        // no request is sent.
        switch (seekBar.getId()) {
            case R.id.seekbar_luminance:
                setLuminance(seekBar.getProgress());
                break;
            case R.id.seekbar_contrast:
                setContrast(seekBar.getProgress());
                break;
            case R.id.seekbar_saturability:
                setSaturability(seekBar.getProgress());
                break;
            case R.id.seekbar_chroma:
                setChroma(seekBar.getProgress());
                break;
            default:
                return;
        }
        // All four current values are sent together, not just the one that changed.
        changeColour(luminance.get(), contrast.get(), saturability.get(), chroma.get());
    }

    private void creatRetrieveDataDialogFragment() {
        RetrieveDialogFragment.getInstence(mActivity.getResources().getString(R.string.failed_get_image_information), this)
                .show(getChildFragmentManager(), "RetrieveDialogFragment");
    }

    @Override
    public void retrieveData(boolean isRetrieve) {
        if (isRetrieve) {
            baseViewModel.getColorInfo(mDeviceInfoBean);
        } else {
            mActivity.onBackPressed();
        }
    }

    /**
     * Varargs lets one call lock or unlock any number of seekbars. setSeekBarTouch is applied to
     * each one.
     */
    private void enalbSeekBar(boolean isEnable, SeekBar... seekBars) {
        for (SeekBar item : seekBars) {
            setSeekBarTouch(item, isEnable);
        }
    }


    private void initPlay() {
        // An existing helper is reused. onDestroyView nulls it, so a new one is built only after
        // the view is destroyed.
        if (videoPlayHelper == null)
            videoPlayHelper = new I8HSimpleVideoPlayHelper(SeeApplication.getMyApplication());
        videoPlayHelper.setDeviceInfoBean(mDeviceInfoBean);
        videoPlayHelper.setTextureView(getViewDataBinding().video);
        // The preview asks for the sub stream, not the main stream.
        videoPlayHelper.setStreamType(I8HSimpleVideoPlayHelper.StreamType.SUB_STREAM);
        videoPlayHelper.startVideo();
    }

    private void initDataView() {
        setSpeed(0);
        // A channel number of -1 gives starting values and a seekbar minimum of 0; any other
        // channel number gives 1. The minimum helpers run only on Android O and later, the release
        // in which SeekBar gained a settable minimum.
        if (mDeviceInfoBean.getChannelNO() == -1) {
            setLuminance(0);
            setContrast(0);
            setSaturability(0);
            setChroma(0);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                AndroidApiCompat.setMinToZero(getViewDataBinding().seekbarLuminance);
                AndroidApiCompat.setMinToZero(getViewDataBinding().seekbarSaturability);
                AndroidApiCompat.setMinToZero(getViewDataBinding().seekbarContrast);
                AndroidApiCompat.setMinToZero(getViewDataBinding().seekbarChroma);
            }
        } else {
            setLuminance(1);
            setContrast(1);
            setSaturability(1);
            setChroma(1);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                AndroidApiCompat.setMinToOne(getViewDataBinding().seekbarLuminance);
                AndroidApiCompat.setMinToOne(getViewDataBinding().seekbarSaturability);
                AndroidApiCompat.setMinToOne(getViewDataBinding().seekbarContrast);
                AndroidApiCompat.setMinToOne(getViewDataBinding().seekbarChroma);
            }
        }
        getViewDataBinding().setSpeed(speed);
        getViewDataBinding().restoreDefault.setOnClickListener(this);
        getViewDataBinding().root.setOnClickListener(this);
        getViewDataBinding().root2.setOnClickListener(this);
        getViewDataBinding().setContrast(contrast);
        getViewDataBinding().setChroma(chroma);
        getViewDataBinding().setSaturability(saturability);
        getViewDataBinding().setLuminance(luminance);
        // The fragment is the change listener for all four bars. The same bars are also given the
        // fragment as click listener.
        getViewDataBinding().seekbarLuminance.setOnSeekBarChangeListener(this);
        getViewDataBinding().seekbarSaturability.setOnSeekBarChangeListener(this);
        getViewDataBinding().seekbarContrast.setOnSeekBarChangeListener(this);
        getViewDataBinding().seekbarChroma.setOnSeekBarChangeListener(this);

        getViewDataBinding().seekbarLuminance.setOnClickListener(this);
        getViewDataBinding().seekbarSaturability.setOnClickListener(this);
        getViewDataBinding().seekbarContrast.setOnClickListener(this);
        getViewDataBinding().seekbarChroma.setOnClickListener(this);
    }


    public void setSpeed(Integer speed) {
        this.speed.set(speed);
        this.speed.notifyChange();
    }

    /**
     * The seekbar null check covers a binding whose bar is absent. The value is still stored and
     * notified even then.
     */
    public void setLuminance(Integer luminance) {
        this.luminance.set(luminance);
        this.luminance.notifyChange();
        if (getViewDataBinding().seekbarLuminance != null)
            getViewDataBinding().seekbarLuminance.setProgress(luminance);
    }

    public void setContrast(Integer contrast) {
        this.contrast.set(contrast);
        this.contrast.notifyChange();
        if (getViewDataBinding().seekbarContrast != null)
            getViewDataBinding().seekbarContrast.setProgress(contrast);
    }

    public void setSaturability(Integer saturability) {
        this.saturability.set(saturability);
        this.saturability.notifyChange();
        if (getViewDataBinding().seekbarSaturability != null)
            getViewDataBinding().seekbarSaturability.setProgress(saturability);
    }

    public void setChroma(Integer chroma) {
        this.chroma.set(chroma);
        this.chroma.notifyChange();
        if (getViewDataBinding().seekbarChroma != null)
            getViewDataBinding().seekbarChroma.setProgress(chroma);
    }

    public void setDeviceInfo(I8HDeviceInfo deviceInfoBean) {
        this.mDeviceInfoBean = deviceInfoBean;
    }

    /**
     * Skipped when baseViewModel is null. The values go into I8HVideoeffectBean in the order
     * luminance, contrast, saturability, chroma.
     */
    public void changeColour(int luminance, int contrast, int saturability, int chroma) {
        if (baseViewModel != null)
            baseViewModel.setColorInfo(mDeviceInfoBean, new I8HVideoeffectBean(luminance, contrast, saturability, chroma));
    }
}
