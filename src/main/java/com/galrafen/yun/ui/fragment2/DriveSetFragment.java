/*
 * Shows and saves a device's drive-away alarm settings: light alarm, sound alarm and a duration.
 * The caller sets the device (and optionally the type) through setInfoBean before the view is
 * built. init then registers on the bus and asks the view model for the current config, using the
 * ball calls for TYPE_BALL and the IPC/NVR calls otherwise. Replies come back through
 * handleMessage, which replaces and binds bean. Clicks and the seek bar edit bean in place, and
 * save sends it back through the matching view model call. A successful save forwards the duration
 * to the bus receiver "PreviewFragment", and onDestroyView drops bean and unregisters.
 */
package com.galrafen.yun.ui.fragment2;

import android.os.Message;
import android.view.View;
import android.widget.SeekBar;

import androidx.lifecycle.ViewModelStoreOwner;

import com.galrafen.yun.R;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.bean.DriveConfigBallBean;
import com.galrafen.yun.bean.DriveSetBean;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.databinding.DriveSetLayoutBinding;
import com.galrafen.yun.ui.activity.MainAcitivty;
import com.galrafen.yun.util.ToastUtils;
import com.galrafen.yun.view.TitleViewForStandard;
import com.galrafen.yun.viewmodel.DriveSetViewModel;

public class DriveSetFragment extends BaseViewModelFragment<DriveSetViewModel, DriveSetLayoutBinding> implements TitleViewForStandard.TitleClick,
        LiveDataBusController.LiveDataBusCallBack {
    public static final String TAG="DriveSetFragment";
    /**
     * infoBean comes from setInfoBean and must be set before init, or nothing is requested. bean
     * stays null until a config reply arrives, so toggles and seek bar moves made before then are
     * ignored.
     */
    private DeviceInfoBean infoBean;
    private DriveSetBean bean;
    /**
     * Picks which view model load/save pair is used; stays TYPE_IPC_NVR unless the two-argument
     * setInfoBean passes another value.
     */
    private int type=TYPE_IPC_NVR;
    public static final int TYPE_IPC_NVR=1;
    public static final int TYPE_BALL=2;
    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId())
        {
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.light_alarm_cl:
                // Flips the flag: 0 becomes 1 and any other value becomes 0, e.g. 1 → 0 and 0 → 1.
                if(bean!=null)
                    bean.setEnableLight(bean.getEnableLight()==0?1:0);
                break;
            case R.id.sound_alarm_cl:
                if(bean!=null)
                    bean.setEnableAudio(bean.getEnableAudio()==0?1:0);
                break;
            // The title's right-hand save button; it needs both a loaded bean and device info
            // before anything is sent.
            case R.id.tv_right:
                if(bean==null||infoBean==null)
                {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.current_parameter_cannot_set));
                    break;
                }
                // Saving with both alarms off is refused, so at least one of light or sound stays
                // enabled.
                if(bean.getEnableAudio()==0&&bean.getEnableLight()==0)
                {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.least_one_sound_alarm_light_alarm_must_selected));
                    break;
                }
                // The ball path takes only the device id, while the IPC/NVR path takes the whole
                // device info.
                if(type==TYPE_BALL)
                    baseViewModel.setBallDriveConfig(infoBean.getDeviceId(),bean);
                else
                    baseViewModel.setDriveSetBean(bean, infoBean);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.drive_set_layout;
    }

    @Override
    public void init() {
        // Registering under TAG is what routes the view model replies into handleMessage; it is
        // undone in onDestroyView.
        LiveDataBusController.getInstance().addRegister(TAG,this,null);
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.drive_set),
                mActivity.getResources().getString(R.string.light_bord_save), this);
        getViewDataBinding().lightAlarmCl.setOnClickListener(this);
        getViewDataBinding().soundAlarmCl.setOnClickListener(this);
        getViewDataBinding().alarmTimeCl.setOnClickListener(this);
        getViewDataBinding().root.setOnClickListener(this);
        getViewDataBinding().seekbarMic.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if(bean!=null)
                {
                    // The raw progress value is stored as the duration with no scaling, e.g.
                    // progress 30 sets duration 30.
                    bean.setDuration(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Without device info no request is made, bean stays null, and a later save only shows the
        // cannot-set toast.
        if(infoBean!=null)
        {
            if(type==TYPE_BALL)
                baseViewModel.getBallDriveConfig(infoBean.getDeviceId());
            else
                baseViewModel.getDriveSetBean(infoBean);
        }else
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.data_error));
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public Class<DriveSetViewModel> getModelClass() {
        return DriveSetViewModel.class;
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what)
        {
            // Both loading-dialog cases cast the host to MainAcitivty and pass arg1 through, so
            // this screen requires that activity as host.
            case 65593:
                ((MainAcitivty)mActivity).cancleLoadDialog(msg.arg1);
                break;
            case 65592:
                ((MainAcitivty)mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data),msg.arg1);
                break;
            case 65713:
                // An arg1 of 0 takes obj as the settings; any other value binds a blank
                // DriveSetBean so the screen still has something to edit and save.
                if(msg.arg1==0)
                {
                    bean= (DriveSetBean) msg.obj;
                    getViewDataBinding().setBean(bean);
                }else {
                    bean=new DriveSetBean();
                    getViewDataBinding().setBean(bean);
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.failed_get_drive_config_info));
                }
                break;
            case 65714:
                if(msg.arg1==0&&bean!=null)
                {
                    // The current duration travels as arg1 of a new message with what 20621;
                    // nothing is sent if the save reply is non-zero or bean was cleared.
                    LiveDataBusController.getInstance().sendBusMessage("PreviewFragment",Message.obtain(null, 20621,bean.getDuration(),0));
                }
            break;
            // Same forwarding as the case above, for the ball save reply.
            case 20871:
                if(msg.arg1==0&&bean!=null)
                {
                    LiveDataBusController.getInstance().sendBusMessage("PreviewFragment",Message.obtain(null, 20621,bean.getDuration(),0));
                }
            break;
            case 20870:
                if(msg.arg1==0)
                {
                    // The ball config is copied field by field into a DriveSetBean, so binding,
                    // toggles and the save check use one bean type for both device kinds.
                    DriveConfigBallBean configBean= (DriveConfigBallBean) msg.obj;
                    bean=new DriveSetBean();
                    bean.setDuration(configBean.getDuration());
                    bean.setEnableAudio(configBean.getEnableAudio());
                    bean.setEnableLight(configBean.getEnableLight());
                }else {
                    bean=new DriveSetBean();
                }
                getViewDataBinding().setBean(bean);
                break;
        }
        return false;
    }

    /**
     * Keeps the current type, so a previously set TYPE_BALL remains in effect.
     */
    public void setInfoBean(DeviceInfoBean infoBean) {
        this.infoBean = infoBean;
    }

    public void setInfoBean(DeviceInfoBean infoBean,int type) {
        this.infoBean = infoBean;
        this.type=type;
    }

    @Override
    public void onDestroyView() {
        // Clearing bean makes any later seek bar callback a no-op before the view goes away.
        bean=null;
        LiveDataBusController.getInstance().removeRegister(TAG,this,null);
        super.onDestroyView();
    }
}
