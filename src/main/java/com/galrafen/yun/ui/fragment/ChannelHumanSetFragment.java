/*
 * Lets the user view and edit one channel's person-detection settings (enable, minimum size
 * 30–300, tracking, boxes on video) and its linked alarm actions (output channels, light bit,
 * alarm audio, volume), and hands them to the parent fragment. Loading is a chain driven by
 * handleMessage: init asks the parent for the detection bean, that reply fills the form and asks
 * for the link bean, and the link reply builds the output channel grid and asks for the voice
 * list. Each loaded bean is kept with a snapshot copy, and Save writes the controls into the live
 * beans and compares them with the snapshots before passing them on. The voice picker opens as a
 * child fragment in R.id.fl, which a back press closes first.
 */
package com.galrafen.yun.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.aliyun.alink.linksdk.alcs.jsengine.AliyunRequestHelper;
import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.google.gson.Gson;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.AlarmVoiceBean;
import com.galrafen.yun.bean.AudioBean;
import com.galrafen.yun.bean.ChannelCheck;
import com.galrafen.yun.bean.PersonBean;
import com.galrafen.yun.bean.PersonLinkBean;
import com.galrafen.yun.bean.VoiceConfigBean;
import com.galrafen.yun.controller.AppHelper;
import com.galrafen.yun.other.SeeApplication;
import com.galrafen.yun.ui.base.BaseFragment;
import com.galrafen.yun.ui.dialog.StandardTypeSelectionFragment;
import com.galrafen.yun.util.DataPropertyComparUtil;
import com.galrafen.yun.util.FragmentCheckUtil;
import com.galrafen.yun.util.ToastUtils;
import com.galrafen.yun.util.Utils;
import com.galrafen.yun.view.GridView4NoScroll;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ChannelHumanSetFragment  extends BaseFragment<DeviceConfigForAIFragment> implements View.OnClickListener, StandardTypeSelectionFragment.SelectResult , CompoundButton.OnCheckedChangeListener{
    //侦测人形的通道
    static PersonBean.DataBean mDetectPersonChObj;
    /**
     * Snapshot made by setDetectPersonChObj. save compares the live bean against it, and it is
     * retaken after a successful set reply. The live bean above is static, so every instance
     * shares it, and onDestroyView clears it.
     */
    PersonBean.DataBean copyDetectPersonChObj = null;

    public static final String TAG = "ChannelHumanSetFragment";

    @BindView(R.id.person_back)
    ImageView mBackView;

    @BindView(R.id.person_sw)
    Switch mEnableSwitch;

    @BindView(R.id.person_enabletv)
    TextView mIsenableTextView;

    @BindView(R.id.person_time)
    LinearLayout mTimeLayout;

    @BindView(R.id.person_link)
    LinearLayout mLinkLayout;

    @BindView(R.id.person_zone)
    LinearLayout mZoneLayout;

    @BindView(R.id.person_cover)
    View mCover1Layout;

    @BindView(R.id.sw_tracking)
    Switch mSwTracking;

    @BindView(R.id.sw_videoStream)
    Switch mSwVideoStream;

    @BindView(R.id.person_et)
    EditText mMinSizeEditText;

    @BindView(R.id.person_progress)
    TextView mProgressText;

    @BindView(R.id.person_sb)
    SeekBar mSeekBar;

    @BindView(R.id.person_save)
    TextView mSaveTextView;

    /**
     * Voice picker dialog, kept so that chooseVoiceFragment can see whether one is still attached
     * before it adds another.
     */
    private StandardTypeSelectionFragment mChannelEncodeSetDialogFragment;

    @BindView(R.id.person_alarm_iv)
    ImageView mAlarmImageView;

    @BindView(R.id.person_alarm_sw1)
    Switch mAlarmSwitch1;       //消息推送

    @BindView(R.id.person_alarm_sw2)
    Switch mAlarmSwitch2;       //告警输出

    @BindView(R.id.person_alarm_sw3)
    Switch mAlarmSwitch3;       //告警音

    @BindView(R.id.person_alarm_sw4)
    Switch mAlarmSwitchLight4;      //白光灯开关

    @BindView(R.id.person_alarm_sb)
    SeekBar mAlarmSeekBar;

    @BindView(R.id.person_alarm_tv)
    TextView mAlarmTextView;

    @BindView(R.id.person_alarm_all_ly)
    LinearLayout mAlarmAllLayout;

    @BindView(R.id.person_alarm_gv)
    GridView4NoScroll mAlarmGridView;

    @BindView(R.id.person_alarm_ly)
    LinearLayout mAlarmLayout;

    @BindView(R.id.person_alarm_ly1)
    LinearLayout mAlarmLayout1;

    @BindView(R.id.person_alarm_ly2)
    LinearLayout mAlarmLayout2;

    @BindView(R.id.person_alarm_ly3)
    LinearLayout mAlarmLayout3;

    @BindView(R.id.person_alarm_ly4)
    LinearLayout mAlarmLayout4;

    @BindView(R.id.person_alarm_ly5)
    LinearLayout mAlarmLayout5;

    @BindView(R.id.person_alarm_ly6)
    LinearLayout mAlarmLayout6;

    @BindView(R.id.person_simi_iv)
    ImageView mSimiImageView;

    @BindView(R.id.person_simi_ly)
    LinearLayout mSimiLayout;

    @BindView(R.id.person_simi_bar_ly)
    LinearLayout mSimiLayout1;

    @BindView(R.id.person_alarm_sound_ly)
    LinearLayout mAlarmSoundLayout;

    @BindView(R.id.person_alarm_sound_tv)
    TextView mAlarmSoundTextView;

    @Override
    public void onSingleClick(View view) {

    }


    /**
     * Stores the bean by reference plus a copy from DataPropertyComparUtil.copyData. Both are set
     * together because save and the set reply rely on the pair.
     */
    public void setDetectPersonChObj(PersonBean.DataBean detectPersonChObj) {
        mDetectPersonChObj = detectPersonChObj;
        copyDetectPersonChObj = DataPropertyComparUtil.copyData(detectPersonChObj,PersonBean.DataBean.class);
    }

    @Override
    public void onFastClick(View view) {

    }

    /**
     * Grid adapter over mLists, with one checkbox per alarm output channel. Ticking a box writes
     * the flag straight back into the shared ChannelCheck, which setLink later turns into a
     * bitmask.
     */
    public class MyAdapter extends BaseAdapter {
        Context mContext;
        LayoutInflater mLayoutInflater = null;

        public MyAdapter(Context context1) {
            mContext = context1;
            mLayoutInflater = LayoutInflater.from(context1);
        }

        @Override
        public int getCount() {
            return mLists.size();
        }

        @Override
        public Object getItem(int position) {
            return mLists.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }


        @Override
        public View getView(int position, View view, ViewGroup parent) {
            final ChannelCheck check = mLists.get(position);
            // A new row is inflated on every call and the recycled view is ignored, so the
            // listener below is always attached to a fresh checkbox and cannot fire for another
            // position.
            View view1 = mLayoutInflater.inflate(R.layout.item_push_set, parent, false);
            ViewHolder holder = new ViewHolder();
            holder.textView = (TextView) view1.findViewById(R.id.item_push_set_tv);
            holder.checkBox = (CheckBox) view1.findViewById(R.id.item_push_set_cb);
            view1.setTag(holder);

            // The label is the ai_config_string7 text followed by the 1-based channel number;
            // channel 3 gives that text plus "3".
            holder.textView.setText(getString(R.string.ai_config_string7) + check.getChannel());
            holder.checkBox.setChecked(check.isFlag());
            holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    check.setFlag(isChecked);
                    mLists.set(position, check);
                }
            });

            return view1;
        }

        public class ViewHolder {
            public TextView textView;
            public CheckBox checkBox;
        }
    }

    //报警输出所选通道
    List<ChannelCheck> mLists = new ArrayList<>();
    /**
     * Created afresh on each link config reply. The alarm output switch listener calls
     * notifyDataSetChanged on it, and that listener is only attached once this is set.
     */
    MyAdapter mMyAdapter;



    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            // Both saves always run, even when the first fails validation. Each returns -1 only
            // when its moreConsistent check is false, and only when both do is the
            // modify-before-submitting toast shown. A validation failure returns 0 and shows its
            // own toast instead.
            case R.id.person_save:
                //访问设备，配置
                int isChange = save();
                int isChange2 = setLink();
                if (isChange == -1 && isChange2 == -1) {
                    AliyunRequestHelper.showToast(mActivity, R.string.modify_data_before_submitting, ToastUtils.getToastUtils(), mActivity);
                }
                break;

            case R.id.person_back:
                // When flagLeftClick returns false, the activity's back handling runs, and
                // onBackPressed below closes any child dialog in R.id.fl first.
                if (!flagLeftClick()) {
                    mActivity.onBackPressed();
                }
                break;
            // These three sub-screens are opened by the parent. They are refused with a toast
            // until a detection bean has been loaded or created.
            case R.id.person_link:
                if (mDetectPersonChObj == null) {
                    AppHelper.showToastResource(R.string.current_parameter_cannot_set,
                            ToastUtils.getToastUtils(), AApplication.getInstance());
                    return;
                }
                getMyParentFragment().creatPersonLinkConfigFragment();
                break;
            case R.id.person_zone:
                if (mDetectPersonChObj == null) {
                    AppHelper.showToastResource(R.string.current_parameter_cannot_set,
                            ToastUtils.getToastUtils(), AApplication.getInstance());
                    return;
                }
                getMyParentFragment().creatPersonZoneSettingFragment();
                break;
            case R.id.person_time:
                if (mDetectPersonChObj == null) {
                    AppHelper.showToastResource(R.string.current_parameter_cannot_set,
                            ToastUtils.getToastUtils(), AApplication.getInstance());
                    return;
                }
                getMyParentFragment().creatPersonTheirTimeFragment();
                break;
            // The alarm and sensitivity sections act as an accordion: opening one collapses the
            // other and resets its arrow.
            case R.id.person_alarm_ly:
                if (mAlarmAllLayout.getVisibility() == View.VISIBLE) {
                    mAlarmAllLayout.setVisibility(View.GONE);
                    mAlarmImageView.setBackgroundResource(R.mipmap.arrow_down_gray);
                } else {
                    mAlarmAllLayout.setVisibility(View.VISIBLE);
                    mAlarmImageView.setBackgroundResource(R.mipmap.arrow_up_gray);
                    mSimiLayout1.setVisibility(View.GONE);
                    mSimiImageView.setBackgroundResource(R.mipmap.arrow_down_gray);
                }
                break;
            case R.id.person_simi_ly:
                if (mSimiLayout1.getVisibility() == View.VISIBLE) {
                    mSimiLayout1.setVisibility(View.GONE);
                    mSimiImageView.setBackgroundResource(R.mipmap.arrow_down_gray);
                } else {
                    mSimiLayout1.setVisibility(View.VISIBLE);
                    mSimiImageView.setBackgroundResource(R.mipmap.arrow_up_gray);
                    mAlarmAllLayout.setVisibility(View.GONE);
                    mAlarmImageView.setBackgroundResource(R.mipmap.arrow_down_gray);
                }
                break;
            // Offers the titles of mList in order, so the index the dialog returns maps straight
            // back to an mList entry in typeSelectResult. The current label preselects the
            // matching row.
            case R.id.person_alarm_sound_ly:
                List<String> list = new ArrayList<>();
                for (AlarmVoiceBean bean : mList) {
                    list.add(bean.getTitle());
                }
                String currentTitle = mAlarmSoundTextView.getText().toString();
                chooseVoiceFragment(v.getId(), currentTitle,getString(R.string.voice_string21), list);
                break;
            default:
                break;
        }
    }

    /**
     * Returns 0 after a toast when nothing can be sent: no bean, or a minimum size that is empty,
     * not an integer, or outside 30–300. It also returns 0 when moreConsistent is true, after
     * giving the updated bean to the parent. Otherwise it returns -1.
     */
    public int save() {
        if (mDetectPersonChObj == null) {
            AppHelper.showToastResource(R.string.current_parameter_cannot_set,
                    ToastUtils.getToastUtils(), AApplication.getInstance());
            return 0;
        }

        // The value is read from the edit box, which the seek bar and initdata keep in step
        // with the progress text.
        String textString = mMinSizeEditText.getText().toString().trim();
        if (TextUtils.isEmpty(textString)) {
            ToastUtils.getToastUtils().showToast(AApplication.getInstance(),
                    getString(R.string.smart_string_person_min) + getString(R.string.can_not_empty));
            return 0;
        }

        if (!Utils.isInteger(textString)) {
            ToastUtils.getToastUtils().showToast(AApplication.getInstance(),
                    getString(R.string.please_input_number));
            return 0;
        }

        int parseInt = Integer.valueOf(textString);

        // The bounds are inclusive, so "30" and "300" pass while "29" and "301" are refused. The
        // text watcher already caps typed integers at 300, so typed values above the range are
        // corrected before they reach this check.
        if (parseInt < 30 || parseInt > 300) {
            ToastUtils.getToastUtils().showToast(AApplication.getInstance(),
                    getString(R.string.please_input_number_from_30_to_300));
            return 0;
        }

        // A switch maps to 1 when on and 0 when off. The values are written into the live bean, so
        // after this the snapshot is the only record of the loaded values.
        mDetectPersonChObj.setEnable(mEnableSwitch.isChecked() ? 1 : 0);
        mDetectPersonChObj.setMinSize(parseInt);
        mDetectPersonChObj.setEnablePersonTrack(mSwTracking.isChecked() ? 1 : 0);
        mDetectPersonChObj.setEnableRectOnVideo(mSwVideoStream.isChecked() ? 1 : 0);
        boolean isConsistent = DataPropertyComparUtil.moreConsistent(mDetectPersonChObj, copyDetectPersonChObj);
        if (isConsistent) {
            getMyParentFragment().setPersonBean(mDetectPersonChObj);
            return 0;
        }

        return -1;
    }




    //告警输出所有选择的通道
    private boolean isInitAlarmIn = false;

    /**
     * Decodes the alarm output bitmask into mLists, where bit i means channel i+1. The channel
     * count is the device's AONum, or 2 when there is no property bean, and bits above it are
     * ignored. With alarmin 5 and AONum 3, channels 1 and 3 are ticked and channel 2 is not; with
     * alarmin 4 and the default 2, neither is ticked. Because of isInitAlarmIn this runs once per
     * instance, so later link replies keep the user's ticks.
     */
    private void initAlarmIn(int alarmin) {

       if(isInitAlarmIn){
           return;
       }
        mLists.clear();

        int num = 2;

        if (getMyParentFragment().getDeviceInfoBean().getDevicePropertyBean()!=null) {
            num = getMyParentFragment().getDeviceInfoBean().getDevicePropertyBean().getAONum();
        }
        for (int i = 0; i < num; i++) {
            ChannelCheck check = new ChannelCheck();
            boolean f = ((alarmin >> i) & 1) == 1;
            check.setChannel(i + 1);
            check.setFlag(f);
            mLists.add(check);
        }

        isInitAlarmIn = true;
    }

    //设置联动
    public int setLink() {
        // Follows the same return convention as save. It returns 0 with a toast when no link
        // config is loaded, 0 after handing the bean to the parent when moreConsistent is true,
        // and -1 otherwise.
        if (mLinkConfigParam == null) {
            AppHelper.showToastResource(R.string.current_parameter_cannot_set,
                    ToastUtils.getToastUtils(), AApplication.getInstance());
            return 0;
        }

        int alarmOut = 0;   //四个设备的
        // Rebuilds the bitmask from the ticks, with channel c adding 1 << (c-1); ticks on channels
        // 1 and 3 give 1 + 4 = 5. Channel numbers stay distinct because init2 and initAlarmIn
        // number them 1, 2, 3 and so on.
        for (int i = 0; i < mLists.size(); i++) {
            int channel = mLists.get(i).getChannel();
            boolean isChecked = mLists.get(i).isFlag();
            if (isChecked) {
                alarmOut += 1 << (channel - 1);
            }
        }

        // A negative alarmOut in the loaded bean is left as it is in both branches. Otherwise the
        // switch chooses between the ticked mask and 0.
        if (mAlarmSwitch2.isChecked()) {
            if (mLinkConfigParam.getAlarmOut() >= 0) {
                mLinkConfigParam.setAlarmOut(alarmOut);
            }
        } else {
            if (mLinkConfigParam.getAlarmOut() >= 0) {
                mLinkConfigParam.setAlarmOut(0);
            }
        }

        // Bit 9 (value 512) carries the light switch: it is cleared and then set again only when
        // the switch is on, and the other bits stay as loaded. For example, 515 becomes 3 with the
        // switch off and stays 515 with it on.
        int outType = mLinkConfigParam.getHandleType();
        if (((outType >> 9) & 1) == 1) {
            outType -= 512;
        }

        if (mAlarmSwitchLight4.isChecked()) {
            outType |= (1 << 9);
        }

        mLinkConfigParam.setHandleType(outType);
        // The audio number is the last voice picked, or the loaded bean's value if no voice was
        // picked. The detect link type and alarm time type are forced to 0x10 and 1 on every save.
        mLinkConfigParam.setAudioNo(mCurAudioNo);
        mLinkConfigParam.setEnableAudio(mAlarmSwitch3.isChecked() ? 1 : 0);
        mLinkConfigParam.setDetectLinkType(0x10);
        mLinkConfigParam.setAlarmTimeType(1);


        boolean isConsistent = DataPropertyComparUtil.moreConsistent(mLinkConfigParam, copyLinkConfigParam);

        if (isConsistent) {
            new Gson().toJson(mLinkConfigParam);
            getMyParentFragment().setPersonLinkBean(mLinkConfigParam);
            return 0;
        }

        return -1;
    }

    PersonLinkBean.DataBean mLinkConfigParam = null;
    PersonLinkBean.DataBean copyLinkConfigParam = null;

    /**
     * Pairs the live link bean with a copy for setLink to compare against, as setDetectPersonChObj
     * does. It is called again on the set reply to retake the snapshot.
     */
    public void setLinkConfigParam(PersonLinkBean.DataBean linkConfigParam) {
        mLinkConfigParam = linkConfigParam;
        copyLinkConfigParam = DataPropertyComparUtil.copyData(linkConfigParam,PersonLinkBean.DataBean.class);
    }


    //-------------------------告警音--------------------------
    int mCurAudioNo = 1;

    /**
     * Voice options parsed from the voice config reply, kept in reply order. It is separate from
     * mLists, which holds the alarm output channels, and it supplies the picker's titles.
     */
    List<AlarmVoiceBean> mList = new ArrayList<>();

    /**
     * Finds the position of value in list to preselect it, or -1 when it is absent or list is
     * null. Then it adds the dialog into R.id.fl with this fragment as the result callback.
     */
    private void chooseVoiceFragment(int request, String value ,String title, List<String> list) {

        // The previous dialog is checked first, so a second tap does not stack another one.
        if (mChannelEncodeSetDialogFragment != null
                && FragmentCheckUtil.fragmentIsAdd(mChannelEncodeSetDialogFragment)) {
            return;
        }
        mChannelEncodeSetDialogFragment = new StandardTypeSelectionFragment();

        int index = -1;
        for (int i = 0; list != null && i < list.size(); i++) {
            if (list.get(i).equals(value)) {
                index = i;
                break;
            }
        }
        mChannelEncodeSetDialogFragment.initData(request, title, "", list, index, this);

        addFragment(mChannelEncodeSetDialogFragment, R.id.fl, "StandardTypeSelectionFragment",
                R.anim.slide_down_in, R.anim.slide_down_out);
    }

    /**
     * index is a position in mList because the picker was filled from mList in order. An
     * out-of-range index such as -1 throws inside the try and is dropped, leaving the label and
     * mCurAudioNo unchanged.
     */
    @Override
    public void typeSelectResult(int request, int index, String value) {
        try {
            AlarmVoiceBean alarmBean = mList.get(index);
            mAlarmSoundTextView.setText(alarmBean.getTitle());//告警名字
            mCurAudioNo = alarmBean.getAudioNo();
            // Audio number 8 leads to the recording screen. Posting it with a 100 ms delay makes
            // it run after this callback has returned rather than inside it.
            if (alarmBean.getAudioNo() == 8) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getMyParentFragment().creatVoiceRecordFragment();
                    }
                }, 100);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Registers the accordion and sound-row clicks and seeds mLists with channels 1–4, all
     * unticked. initAlarmIn later clears the list and rebuilds it with the device's channel count.
     */
    public void init2() {
        mAlarmLayout.setOnClickListener(this);
        mAlarmAllLayout.setOnClickListener(this);
        mAlarmLayout1.setOnClickListener(this);
        mAlarmLayout2.setOnClickListener(this);
        mAlarmLayout3.setOnClickListener(this);
        mAlarmLayout4.setOnClickListener(this);
        mSimiLayout.setOnClickListener(this);
        mSimiLayout1.setOnClickListener(this);
        mAlarmSoundLayout.setOnClickListener(this);

        mLists.clear();
        for (int i = 0; i < 4; i++) {
            ChannelCheck check = new ChannelCheck();
            check.setChannel(i + 1);
            check.setFlag(false);
            mLists.add(check);
        }
    }

    /**
     * Called from initCreat. It wires every listener before asking the parent for the detection
     * bean, so the reply handled in handleMessage finds the form ready.
     */
    public void init() {


        mBackView.setOnClickListener(this);
        mSaveTextView.setOnClickListener(this);
        mTimeLayout.setOnClickListener(this);
        mZoneLayout.setOnClickListener(this);
        mLinkLayout.setOnClickListener(this);

        mEnableSwitch.setOnCheckedChangeListener(this);
        mSwTracking.setOnCheckedChangeListener(this);
        mSwVideoStream.setOnCheckedChangeListener(this);

        mMinSizeEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty or non-numeric text is left for save to reject, and only values above 300
                // are corrected here. Replacing the text calls this watcher again, which then
                // stops because 300 is not above 300.
                if (TextUtils.isEmpty(s.toString())) {
                    return;
                }
                if (!Utils.isInteger(s.toString())) {
                    return;
                }

                int parseInt = Integer.valueOf(s.toString());
                if (parseInt > 300) {
                    mMinSizeEditText.setText("300");
                }
            }
        });

        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Mirrors the progress into both the edit box and the label. This also fires when
                // initdata calls setProgress and the progress changes, not only when the user
                // drags.
                mMinSizeEditText.setText("" + progress);
                mProgressText.setText("" + progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        init2();

        // Starts the load chain; the answer comes back through handleMessage.
        getMyParentFragment().getChannelPersonBean();
    }



    /**
     * Only the enable switch is handled here. The tracking and video switches are registered too,
     * but their state is read only in save.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int viewId = buttonView.getId();
        switch (viewId) {
            case R.id.person_sw:
                if (isChecked) {
                    mIsenableTextView.setText(getString(R.string.start_using));
                    mCover1Layout.setVisibility(View.GONE);
                } else {
                    mIsenableTextView.setText(getString(R.string.forbidden));
                    mCover1Layout.setVisibility(View.VISIBLE);

                    // Setting a click listener, even a null one, makes the view clickable. The
                    // visible cover therefore consumes taps instead of passing them to views below
                    // it.
                    mCover1Layout.setOnClickListener(null);

                }
                break;

        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.channel_human_set_layout;
    }

    @Override
    public void initCreat() {
        init();
    }

    /**
     * Replies arrive as messages keyed by what, and each successful reply triggers the next
     * request in the order detection bean, link bean, voice list. Every branch returns false.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 65792:

                // A null obj only shows a toast and stays on the screen, while a bean without data
                // shows a toast and leaves the screen.
                if (msg.obj != null) {
                    PersonBean bean = (PersonBean) msg.obj;
                    if (bean == null || bean.getData() == null || bean.getData() == null) {
                        AppHelper.showToastResource(R.string.humanoid_detection_data_acquisition_failed,
                                ToastUtils.getToastUtils(), AApplication.getInstance());
                        mActivity.onBackPressed();
                        return false;
                    }
                    // The snapshot is taken before initdata fills the form. The link bean is
                    // requested only after the detection bean is in place.
                    setDetectPersonChObj(bean.getData());
                    initdata();
                    getMyParentFragment().getPersonLinkBean();


                } else {
                    //什么都没有获取到
                    AppHelper.showToastResource(R.string.humanoid_detection_data_acquisition_failed,
                            ToastUtils.getToastUtils(), AApplication.getInstance());

                }

                break;

            case 65793:

                // On a successful set reply (arg1 0), the snapshot is retaken from the bean just
                // sent, so the next Save compares against what was sent.
                if (msg.arg1 == 0) {
                    //设置通道配置回复
                    setDetectPersonChObj(mDetectPersonChObj);

                }
                break;

            case 65795://人形链接配置RESP
                if (msg.obj != null) {
                    PersonLinkBean bean2 = (PersonLinkBean) msg.obj;
                    if (bean2 == null || bean2.getData() == null || bean2.getData() == null) {
                        AppHelper.showToastResource(R.string.data_error,
                                ToastUtils.getToastUtils(), AApplication.getInstance());
                        return false;
                    }
                    final PersonLinkBean.DataBean bean20 = bean2.getData();
                    setLinkConfigParam(bean20);
                    if (bean20.getEnableAudio() == 1) {
                        mAlarmSwitch3.setChecked(true);
                    } else {
                        mAlarmSwitch3.setChecked(false);
                    }

                    int allAlarm = bean20.getAlarmOut();

                    // Any positive mask turns the output switch on. 0 turns it off; a negative
                    // value also leaves it off and skips initAlarmIn, so mLists keeps its earlier
                    // entries.
                    if (allAlarm > 0) {
                        mAlarmSwitch2.setChecked(true);
                    } else {
                        mAlarmSwitch2.setChecked(false);
                    }
                    if (allAlarm >= 0) {
                        initAlarmIn(allAlarm);      //初始化
                    }

                    if (mAlarmSwitch3.isChecked()) {
                        mAlarmLayout2.setVisibility(View.GONE);
                    } else {
                        mAlarmLayout2.setVisibility(View.GONE);
                    }
                    if (mAlarmSwitch2.isChecked()) {
                        mAlarmLayout4.setVisibility(View.VISIBLE);
                    } else {
                        mAlarmLayout4.setVisibility(View.GONE);
                    }

                    // The adapter is built after initAlarmIn, so the grid shows the decoded
                    // channels.
                    mMyAdapter = new MyAdapter(AApplication.getInstance());
                    mAlarmGridView.setAdapter(mMyAdapter);

                    int handleType = bean20.getHandleType();
                    mAlarmSwitch3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            if (isChecked) {
                                mAlarmLayout2.setVisibility(View.GONE);
                            } else {
                                mAlarmLayout2.setVisibility(View.GONE);
                            }

                        }
                    });

                    // Attached only after the switches were set from the bean above, so loading
                    // does not fire it. Turning it on by hand ticks every channel and turning it
                    // off clears them all, replacing the decoded mask.
                    mAlarmSwitch2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            if (isChecked) {
                                mAlarmLayout4.setVisibility(View.VISIBLE);
                                for (int i = 0; i < mLists.size(); i++) {
                                    mLists.get(i).setFlag(true);
                                }

                            } else {
                                mAlarmLayout4.setVisibility(View.GONE);
                                for (int i = 0; i < mLists.size(); i++) {
                                    mLists.get(i).setFlag(false);
                                }
                            }
                            mMyAdapter.notifyDataSetChanged();
                        }
                    });


                    // This is the same bit 9 that setLink clears and rewrites from this switch.
                    int light = (handleType >> 9) & 1;  //白光灯
                    if (light == 1) {
                        mAlarmSwitchLight4.setChecked(true);

                    } else {
                        mAlarmSwitchLight4.setChecked(false);

                    }
                    mCurAudioNo = bean20.getAudioNo();     //告警语音

                    // Requests the voice list under 65922, the what under which its reply is
                    // handled below.
                    getMyParentFragment().getAIVoiceConfig(65922);    //获取语音

                }
                break;
            case 65796://人形链接配置设置RESP
                // The reply obj is a String appended to the ai_config_string1 text. The link
                // snapshot is retaken whatever that string says.
                String ss = (String) msg.obj;
                ToastUtils.getToastUtils().showToast(AApplication.getInstance(),
                        SeeApplication.getResourcesContext().getResources().getString(R.string.ai_config_string1) + ss);
                setLinkConfigParam(mLinkConfigParam);
                break;
            case 65922://获取语音
                // An entry with Id 8 gets the local voice_string23 title whatever its Name, and
                // other entries are kept only with a non-empty Name. For example,
                // [{"Id":1,"Name":"A"},{"Id":2,"Name":""},{"Id":8,"Name":"x"}] yields two entries:
                // 1 titled "A" and 8 titled from voice_string23.
                if (msg.arg1 == 0) {
                    if (msg.obj != null) {
                        VoiceConfigBean bean2 = (VoiceConfigBean) msg.obj;
                        if (bean2 == null || bean2.getResultCode() != 0) {
                            return false;
                        }
                        String s = bean2.getResList();

                        if (!TextUtils.isEmpty(s)) {
                            try {
                                JSONArray array = new JSONArray(s);
                                // mList is cleared before parsing, so a JSON error part way
                                // through leaves only the entries read so far.
                                mList.clear();
                                for (int k = 0; k < array.length(); k++) {
                                    JSONObject obj = array.getJSONObject(k);
                                    int audioNo = obj.getInt("Id");
                                    AlarmVoiceBean bean3 = new AlarmVoiceBean();
                                    if (audioNo == 8) {
                                        bean3.setTitle(getString(R.string.voice_string23));
                                        bean3.setAudioNo(8);
                                        mList.add(bean3);
                                    } else {
                                        String sName = obj.getString("Name");
                                        bean3.setTitle(sName);
                                        bean3.setAudioNo(audioNo);
                                        if (!TextUtils.isEmpty(bean3.getTitle())) {
                                            mList.add(bean3);
                                        }
                                    }

                                }


                                // The label shows the title of the first entry whose audio number
                                // matches mCurAudioNo. With no match the label keeps its earlier
                                // text.
                                if (mList != null && mList.size() > 0) {
                                    //当前通道的否存在
                                    for (AlarmVoiceBean voice : mList) {
                                        if (voice.getAudioNo() == mCurAudioNo) {
                                            mAlarmSoundTextView.setText(voice.getTitle());
                                            break;
                                        }
                                    }
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }

                    }

                } else {
                    //语音获取错误的回复
                    String rString = (String) msg.obj;
                    // On failure, obj is a message String that is shown as it is.
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), rString);
                }
                break;
            case 65859: {
                Object o = msg.obj;
                if (o != null) {
                    AudioBean answerResponseBean = (AudioBean) o;
                    if (answerResponseBean == null || answerResponseBean.getData() == null) {
                        AppHelper.showToastResource(R.string.data_error,
                                ToastUtils.getToastUtils(), AApplication.getInstance());
                    } else {
                        final AudioBean.DataBean bean1 = answerResponseBean.getData();
                        // Volume is shown in the label and the bar before the listener is
                        // attached. After that, dragging updates the label, and releasing writes
                        // the progress into the reply's data bean.
                        int volume = bean1.getAudioOutVol();
                        mAlarmTextView.setText("(" + volume + ")");
                        mAlarmSeekBar.setProgress(volume);
                        mAlarmSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                            @Override
                            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                                mAlarmTextView.setText("(" + progress + ")");
                            }

                            @Override
                            public void onStartTrackingTouch(SeekBar seekBar) {

                            }

                            @Override
                            public void onStopTrackingTouch(SeekBar seekBar) {
                                bean1.setAudioOutVol(seekBar.getProgress());
                            }
                        });
                    }
                    String orJsonString = new Gson().toJson(answerResponseBean);
                }
            }
            break;
        }
        return false;
    }


    /**
     * Fills the controls from the detection bean: the enable switch with its label and cover, the
     * tracking and video switches, and the minimum size in the edit box, label and bar.
     */
    public void initdata() {
        if (mDetectPersonChObj != null) {
            int isEnrle = mDetectPersonChObj.getEnable();

            if (isEnrle == 1) {
                mEnableSwitch.setChecked(true);
                mIsenableTextView.setText(getString(R.string.start_using));
                mCover1Layout.setVisibility(View.GONE);
            } else {
                mEnableSwitch.setChecked(false);
                mIsenableTextView.setText(getString(R.string.forbidden));
                mCover1Layout.setVisibility(View.VISIBLE);
                mCover1Layout.setOnClickListener(null);
            }

            mSwTracking.setChecked(mDetectPersonChObj.getEnablePersonTrack() == 1);
            mSwVideoStream.setChecked(mDetectPersonChObj.getEnableRectOnVideo() == 1);

            int minValue = mDetectPersonChObj.getMinSize();
            // For example, minValue 450 puts "450" into the edit box, and the watcher at once
            // replaces it with "300". The bar is then set to 300, and if that changes the
            // progress, its callback also writes "300" into the label.
            mMinSizeEditText.setText("" + minValue);
            mProgressText.setText("" + minValue);
            if (minValue > 300) {
                mSeekBar.setProgress(300);
            } else {
                mSeekBar.setProgress(minValue);
            }
        }


        // When no bean is loaded, a blank one is created with an empty detect region and four
        // empty mask regions, then snapshotted. The null checks in onClick and save then pass.
        if (mDetectPersonChObj == null) {
            mDetectPersonChObj = new PersonBean.DataBean();
            mDetectPersonChObj.setDetectRegion(new PersonBean.DataBean.DetectRegionBean());
            mDetectPersonChObj.setMaskRegion0(new PersonBean.DataBean.DetectRegionBean());
            mDetectPersonChObj.setMaskRegion1(new PersonBean.DataBean.DetectRegionBean());
            mDetectPersonChObj.setMaskRegion2(new PersonBean.DataBean.DetectRegionBean());
            mDetectPersonChObj.setMaskRegion3(new PersonBean.DataBean.DetectRegionBean());

            setDetectPersonChObj(mDetectPersonChObj);

        }

    }

    /**
     * Closes a child fragment in R.id.fl, such as the voice picker, and returns true to consume
     * the press. It returns false when no child is shown.
     */
    @Override
    public boolean onBackPressed() {
        Fragment fragment = getFragment(R.id.fl);
        if (fragment != null) {
            removeFragment((BaseFragment) fragment, R.anim.slide_down_in, R.anim.slide_down_out);
            return true;
        }
        return false;
    }

    /**
     * Has the same effect as a picker result, but is applied directly and without a delay. Audio
     * number 8 opens the recording screen at once.
     */
    public void editChange2(AlarmVoiceBean bean) {
        mAlarmSoundTextView.setText(bean.getTitle());
        mCurAudioNo = bean.getAudioNo();
        if (bean.getAudioNo() == 8) {
            getMyParentFragment().creatVoiceRecordFragment();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onDestroyView() {
        // Cleared before the view goes because the field is static and would otherwise carry this
        // channel's bean into the next instance.
        mDetectPersonChObj = null;
        super.onDestroyView();
    }
}
