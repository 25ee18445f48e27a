/*
 * Lets the user pick one video channel or one alarm channel from a GB28181 parameter bean, edit
 * that entry's level and channel ID, and save the bean through the view model. setData must run
 * before init, because init binds mGB28181ParameterBean and every click path reads it. The
 * selector rows open a StandardTypeSelectFragment listing 1-based channel numbers. The level and
 * number rows open an EditHasTitleDialogFragment prefilled from the selected entry. Both dialogs
 * sit in the edit_fl container and report back through typeSelectResult, keyed by the clicked
 * row's id, which either moves the selected index or writes into the bean and rebinds it.
 */
package com.galrafen.yun.ui.fragment2;

import android.os.Message;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

import com.aliyun.alink.linksdk.alcs.jsengine.AliyunRequestHelper;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.bean.GB28181ParameterBean;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.databinding.ChannelAlarmLayoutBinding;
import com.galrafen.yun.other.SeeApplication;
import com.galrafen.yun.ui.dialog.EditHasTitleDialogFragment;
import com.galrafen.yun.ui.dialog.StandardTypeSelectFragment;
import com.galrafen.yun.util.FragmentCheckUtil;
import com.galrafen.yun.view.TitleViewForStandard;
import com.galrafen.yun.viewmodel.GB28181ParameterViewModel;

import java.util.ArrayList;

public class GB28181ChannelAlarmFragment extends BaseViewModelFragment<GB28181ParameterViewModel, ChannelAlarmLayoutBinding>
        implements LiveDataBusController.LiveDataBusCallBack, TitleViewForStandard.TitleClick, StandardTypeSelectFragment.SelectResult {
    public static final String TAG = "GB28181ChannelAlarmFragment";
    /**
     * Zero-based index into chanInfo, read by every video edit and write path; the selector shows
     * index + 1, so label "1" is index 0.
     */
    ObservableField<Integer> numberChannel = new ObservableField<>(0);//当前选择的视频通道
    ObservableField<Integer> numberAlarm = new ObservableField<>(0);//当前选择的报警通道
    /**
     * Stays null until setData runs; every click path dereferences it.
     */
    GB28181ParameterBean mGB28181ParameterBean = null;
    DeviceInfoBean info = null;
    /**
     * Created lazily and reused for all four edit rows; each click calls setInit on it again with
     * that row's title, value and id.
     */
    private EditHasTitleDialogFragment mEditHasTitleDlogFragment;//标题精密编辑对话框

    public GB28181ChannelAlarmFragment() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.channel_alarm_layout;
    }

    @Override
    public Class<GB28181ParameterViewModel> getModelClass() {
        return GB28181ParameterViewModel.class;
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

    /**
     * Created lazily and shared by the video and alarm selectors; initData re-targets it on each
     * click.
     */
    private StandardTypeSelectFragment mStandardTypeSelectionFragment;

    @Override
    public void init() {
        // Registered under TAG here and removed under the same TAG in onDestroyView, so a
        // recreated view does not stay registered twice.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        getViewDataBinding().title.setInit(AliyunRequestHelper.getString(R.string.channel_alarm_configuration)
                , SeeApplication.getResourcesContext().getResources().getString(R.string.light_bord_save), this);
        // Index 0 assumes both lists are non-empty; with an empty list, clicking an edit row makes
        // get(0) throw IndexOutOfBoundsException.
        setNumber(0);//默认第一个通道
        setNumberAlarm(0);//默认第一个通道
        getViewDataBinding().setNumberChannel(numberChannel);
        getViewDataBinding().setNumberAlarm(numberAlarm);
        getViewDataBinding().setParameterBean(mGB28181ParameterBean);
        //视频通道
        getViewDataBinding().videoChannelLy.setOnClickListener(this);
        getViewDataBinding().videoChannelLevelLy.setOnClickListener(this);
        getViewDataBinding().videoChannelNumberLy.setOnClickListener(this);
        //报警通道
        getViewDataBinding().alarmLy.setOnClickListener(this);
        getViewDataBinding().alarmLevelLy.setOnClickListener(this);
        getViewDataBinding().alarmNumberLy.setOnClickListener(this);
    }

    @Override
    public boolean onBackPressed() {
        // Whichever dialog is open lives in edit_fl, so back closes it first and returns true to
        // consume the event; with nothing open, false leaves back handling to the caller.
        Fragment fragment = getFragment(R.id.edit_fl);
        if (fragment != null) {
            removeFragment(fragment);
            return true;
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }

    @Override
    public void onFastClick(View view) {

    }

    @Override
    public void onSingleClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.tv_right:
                // Counts are made to match the lists before sending, e.g. three alarm entries with
                // alarmNum 4 sets alarmNum to 3.
                if (mGB28181ParameterBean.getAlarmInfo().size() != mGB28181ParameterBean.alarmNum) {
                    mGB28181ParameterBean.setAlarmNum(mGB28181ParameterBean.getAlarmInfo().size());
                }
                if (mGB28181ParameterBean.getChanInfo().size() != mGB28181ParameterBean.chanNum) {
                    mGB28181ParameterBean.setChanNum(mGB28181ParameterBean.getChanInfo().size());
                }
                // The bean is sent together with the device info given to setData; this fragment
                // does nothing more with the result, since handleMessage returns false.
                baseViewModel.setGB28181Parameter(mGB28181ParameterBean, info);
                break;
            case R.id.video_channel_ly://选择视频通道
                creatSelectClient(view);
                break;
            case R.id.video_channel_level_ly://视频通道等级
            case R.id.video_channel_number_ly://视频通道编号
            case R.id.alarm_level_ly://报警通道等级
            case R.id.alarm_number_ly://报警通道编号
                creatEditHasTitleDlogFragment(view);
                break;
            case R.id.alarm_ly://选择告警通道
                creatSelectClient(view);
                break;
        }
    }

    /**
     * Call this before the fragment's init runs, because init binds the bean stored here.
     */
    public void setData(GB28181ParameterBean gb28181ParameterBean, DeviceInfoBean info) {
        this.info = info;
        this.mGB28181ParameterBean = gb28181ParameterBean;
    }

    /**
     * 根据点击的id创建对应的精确编辑对话框
     *
     * @param view
     */
    private void creatEditHasTitleDlogFragment(View view) {
        if (null == mEditHasTitleDlogFragment)
            mEditHasTitleDlogFragment = EditHasTitleDialogFragment.getInstance();
        // If the dialog is already attached, a repeated click is ignored, so the same fragment is
        // not added twice.
        if (FragmentCheckUtil.fragmentIsAdd(mEditHasTitleDlogFragment))
            return;
        String title = "";
        String hit = "";
        String content = "";
        int id = 0;
        // Each branch reads the current value from the entry at the selected index; e.g.
        // numberChannel 1 with the level row gives chanInfo[1].level as text. id carries the row's
        // id back into typeSelectResult.
        if (view.getId() == R.id.video_channel_level_ly) {
            //视频通道等级
            title = AliyunRequestHelper.getString(R.string.video_channel_level);
            hit = AliyunRequestHelper.getString(R.string.please_enter_video_channel_level);
            content = String.valueOf(mGB28181ParameterBean.getChanInfo().get(numberChannel.get()).level);
            id = R.id.video_channel_level_ly;
        } else if (view.getId() == R.id.video_channel_number_ly) {
            //视频通道编号
            title = AliyunRequestHelper.getString(R.string.video_channel_number);
            hit = AliyunRequestHelper.getString(R.string.please_enter_the_video_channel_number);
            content = String.valueOf(mGB28181ParameterBean.getChanInfo().get(numberChannel.get()).chanID);
            id = R.id.video_channel_number_ly;
        } else if (view.getId() == R.id.alarm_level_ly) {
            //报警通道等级
            title = AliyunRequestHelper.getString(R.string.alarm_level);
            hit = AliyunRequestHelper.getString(R.string.please_enter_the_alarm_channel_level);
            content = String.valueOf(mGB28181ParameterBean.getAlarmInfo().get(numberAlarm.get()).level);
            id = R.id.alarm_level_ly;
        } else if (view.getId() == R.id.alarm_number_ly) {
            //报警通道编号
            title = AliyunRequestHelper.getString(R.string.alarm_channel_number);
            hit = AliyunRequestHelper.getString(R.string.please_enter_the_alarm_channel_number);
            content = String.valueOf(mGB28181ParameterBean.getAlarmInfo().get(numberAlarm.get()).chanID);
            id = R.id.alarm_number_ly;
        } else {
            return;
        }
        // The dialog gets two pixel sizes from the dp_315 and dp_176 dimensions, and this fragment
        // as the listener that receives the entered text.
        mEditHasTitleDlogFragment.setInit(title, content, hit
                , new int[]{getResources().getDimensionPixelSize(R.dimen.dp_315)
                        , getResources().getDimensionPixelSize(R.dimen.dp_176)}, id, this);
        addNoAnimFragment(mEditHasTitleDlogFragment, R.id.edit_fl, EditHasTitleDialogFragment.TAG);
    }

    /**
     * 弹出通道选择
     *
     * @param view
     */
    private void creatSelectClient(View view) {
        if (null == mStandardTypeSelectionFragment)
            mStandardTypeSelectionFragment = new StandardTypeSelectFragment();
        // Same guard as for the edit dialog: a click while the selector is attached does nothing.
        if (FragmentCheckUtil.fragmentIsAdd(mStandardTypeSelectionFragment))
            return;
        ArrayList<String> mList = new ArrayList<>();
        String title = "";
        String hit = "";
        // Only the video row takes the first branch; every other caller, which in practice is
        // alarm_ly, builds the alarm list.
        if (view.getId() == R.id.video_channel_ly) {
            title = AliyunRequestHelper.getString(R.string.video_channel);
            hit = AliyunRequestHelper.getString(R.string.please_select_video_channel);
            // Labels run from 1 to the list size, e.g. three channels give "1", "2", "3"; the
            // chosen position comes back as the zero-based index.
            for (int i = 0; i < mGB28181ParameterBean.chanInfo.size(); i++) {
                mList.add(String.valueOf(i + 1));
            }
        } else {
            //告警通道
            title = AliyunRequestHelper.getString(R.string.alarm_channel);
            hit = AliyunRequestHelper.getString(R.string.please_select_alarm_channel);
            for (int i = 0; i < mGB28181ParameterBean.alarmInfo.size(); i++) {
                mList.add(String.valueOf(i + 1));
            }
        }
        // The current index is passed as the preselected item, and the view id is passed as the
        // fragmentId that typeSelectResult switches on.
        mStandardTypeSelectionFragment.initData(view.getId(), title, hit, mList
                , view.getId() == R.id.video_channel_ly ? numberChannel.get() : numberAlarm.get(), this);
        // Unlike the edit dialog, the selector is added with slide-down animations.
        addFragment(mStandardTypeSelectionFragment, R.id.edit_fl, "StandardTypeSelectionFragment", R.anim.slide_down_in, R.anim.slide_down_out);

    }

    /**
     * 设置当前选择的通道
     *
     * @param position 通道下标
     */
    public void setNumber(Integer position) {
        numberChannel.set(position);
        // ObservableField.set only notifies when the value changes, so notifyChange forces a
        // refresh even when the same index is set again.
        numberChannel.notifyChange();
    }

    /**
     * 设置当前选择的告警通道
     *
     * @param position 通道下标
     */
    public void setNumberAlarm(Integer position) {
        numberAlarm.set(position);
        numberAlarm.notifyChange();
    }

    @Override
    public void typeSelectResult(int fragmentId, int position, String result) {
        // Selection cases return early because the observable indices already refresh the layout;
        // edit cases break out to the rebind below; unknown ids return without changes.
        switch (fragmentId) {
            case R.id.video_channel_ly:
                //选择视频通道
                setNumber(position);
                return;
            case R.id.alarm_ly:
                //选择报警通道
                setNumberAlarm(position);
                return;
            case R.id.video_channel_level_ly:
                //设置视频通道等级
                mGB28181ParameterBean.getChanInfo().get(numberChannel.get()).setLevel(Integer.parseInt(result));
                break;
            case R.id.alarm_level_ly:
                //设置报警通道等级
                mGB28181ParameterBean.getAlarmInfo().get(numberAlarm.get()).setLevel(Integer.parseInt(result));
                break;
            case R.id.video_channel_number_ly:
                //设置视频通道编号
                mGB28181ParameterBean.getChanInfo().get(numberChannel.get()).setChanID(result);
                break;
            case R.id.alarm_number_ly:
                //设置报警通道编号
                mGB28181ParameterBean.getAlarmInfo().get(numberAlarm.get()).setChanID(result);
                break;
            default:
                return;
        }
        // The same bean is bound again so the layout re-reads the field just edited.
        getViewDataBinding().setParameterBean(mGB28181ParameterBean);

    }
}
