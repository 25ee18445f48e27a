/*
 * Loads and edits an AI device's audio alarm output: which voice plays, and whether audio is
 * enabled for each alarm link type. The work is a chain of asynchronous requests on the parent
 * fragment. Each reply comes back through handleMessage under the code it was sent with. initCreat
 * asks for the voice list (65922), and that reply asks for the link types (65924). Each type's
 * link configuration is then fetched one at a time from a queue (65926). When the queue empties,
 * the progress bar is dismissed and the list adapter is built. Toggling a row sends that type's
 * stored config with the current audio number, and the reply arrives as 65925.
 */
package com.galrafen.yun.ui.fragment;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.google.gson.Gson;
import com.galrafen.yun.R;
import com.galrafen.yun.adapter.AISoundAlarmOutputAdapter;
import com.galrafen.yun.bean.AlarmVoiceBean;
import com.galrafen.yun.bean.PersonLinkBean;
import com.galrafen.yun.bean.VoiceAlarmLinkBean;
import com.galrafen.yun.bean.VoiceConfigBean;
import com.galrafen.yun.controller.AppHelper;
import com.galrafen.yun.ui.base.BaseFragment;
import com.galrafen.yun.ui.dialog.VoiceDialogFragment;
import com.galrafen.yun.util.FragmentCheckUtil;
import com.galrafen.yun.util.ToastUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 声AI音告警输出
 */
public class AISoundAlarmOutputFragment extends BaseFragment<DeviceConfigForAIFragment> implements View.OnClickListener {


    public static final String TAG = "AISoundAlarmOutputFragment";

    @BindView(R.id.voice_alarm_back)
    ImageView mBackView;

    @BindView(R.id.voice_alarm_save)
    TextView mSaveTextView;

    @BindView(R.id.voice_alarm_tv)
    TextView mVoiceTextView;

    @BindView(R.id.voice_alarm_lv)
    ListView mListView;

    AISoundAlarmOutputAdapter mAISoundAlarmOutputAdapter = null;

    /**
     * Every alarm link type from the last 65924 reply. It backs the list adapter and is searched
     * by detect link type to name a type in toasts.
     */
    List<VoiceAlarmLinkBean.AlarmLinkBean> mAlarmLinkList = new ArrayList<>();
    /**
     * Queue of link types whose configuration has not been requested yet. handleMessage takes the
     * head, requests it and removes it, so only one getAlarmLink call is pending at a time.
     */
    LinkedList<VoiceAlarmLinkBean.AlarmLinkBean> mAlarmLinkList2 = new LinkedList<>();

    @BindView(R.id.voice_alarm_img)
    ImageView mImgView;

    @BindView(R.id.voice_alarm_ly1)
    LinearLayout mVoiceLinearLayout;

    @BindView(R.id.voice_alarm_ly2)
    LinearLayout mTimeLinearLayout;

    @BindView(R.id.voice_alarm_ly3)
    LinearLayout mAlarmLinearLayout;

    @BindView(R.id.voice_alarm_ly4)
    LinearLayout mAlarm2LinearLayout;

    /**
     * Replaced with a new dialog on every tap of the voice row.
     */
    VoiceDialogFragment mVoiceDialogFragment = null;

    /**
     * Voice choices offered in the dialog, filled from the 65922 reply, where an Id of 8 becomes
     * the recording entry.
     */
    List<AlarmVoiceBean> mList = new ArrayList<>();

    /**
     * Audio number sent with every link update. It starts at 1, follows the default label once the
     * voice list loads, and changes when a voice is picked in the dialog.
     */
    int mCurAudioNo = 1;//声音输出编号，8-录音

    /**
     * Link configuration per detect link type, filled by successful 65926 replies. A type missing
     * here is shown unchecked, and its toggle sends nothing.
     */
    ConcurrentHashMap<Integer, PersonLinkBean.DataBean> mLinkConfigMap = new ConcurrentHashMap<>();

    @Override
    public int getLayoutId() {
        return R.layout.ai_sound_alarm_output_layout;
    }

    boolean isInit = false;

    @Override
    public void initCreat() {
        isInit = false;

        // Cleared so configs from an earlier load cannot mark rows as checked.
        mLinkConfigMap.clear();

        // The link list starts collapsed; tapping the link row expands it.
        mAlarm2LinearLayout.setVisibility(View.GONE);

        mBackView.setOnClickListener(this);
        mSaveTextView.setOnClickListener(this);

        mVoiceLinearLayout.setOnClickListener(this);
        mTimeLinearLayout.setOnClickListener(this);
        mAlarmLinearLayout.setOnClickListener(this);

        // The progress bar stays up until the link chain ends. It is dismissed on a failed 65924
        // reply, on an empty type list, or after the last 65926 reply.
        getMyParentFragment().showProgressBar(65927);
        getMyParentFragment().getAIVoiceConfig(65922);
    }


    /**
     * 弹出声音列表
     *
     * @param list
     */
    private void chooseVoiceFragment(List<AlarmVoiceBean> list) {

        mVoiceDialogFragment = null;

        if (FragmentCheckUtil.dialogFragmentIsShow(mVoiceDialogFragment = new VoiceDialogFragment())) {
            return;
        }

        // The list is passed as it stands, so it is empty if the 65922 reply has not arrived or
        // could not be parsed.
        mVoiceDialogFragment.initData(list);
        mVoiceDialogFragment.show(getChildManager(), "VoiceDialogFragment");
    }

    /**
     * Applies a picked voice by changing the label and mCurAudioNo, so later toggles send this
     * number. Audio number 8 also asks the parent to open the recording fragment.
     */
    public void editChange2(AlarmVoiceBean alarmVoiceBean) {
        mVoiceTextView.setText(alarmVoiceBean.getTitle());
        mCurAudioNo = alarmVoiceBean.getAudioNo();

        if (alarmVoiceBean.getAudioNo() == 8) {//录音
            getMyParentFragment().creatVoiceRecordFragment();
        }
    }


    /**
     * 返回
     */
    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onFastClick(View v) {
    }

    @Override
    public void onSingleClick(View v) {

        switch (v.getId()) {
            case R.id.voice_alarm_back:
                // The screen is closed only when flagLeftClick() returns false.
                if (!flagLeftClick()) {
                    mActivity.onBackPressed();
                }
                break;
            case R.id.voice_alarm_ly1://声音输出
                chooseVoiceFragment(mList);
                break;
            case R.id.voice_alarm_ly2://告警时段
                getMyParentFragment().creatVoiceTimeFragment();
                break;
            case R.id.voice_alarm_ly3://告警联动
                // Toggles the expanded link list and flips the arrow icon to match.
                if (mAlarm2LinearLayout.getVisibility() == View.VISIBLE) {
                    mAlarm2LinearLayout.setVisibility(View.GONE);
                    mImgView.setBackgroundResource(R.mipmap.arrow_down_gray);
                } else {
                    mAlarm2LinearLayout.setVisibility(View.VISIBLE);
                    mImgView.setBackgroundResource(R.mipmap.arrow_up_gray);
                }
                break;
        }
    }

    @Override
    public boolean handleMessage(Message message) {

        switch (message.what) {
            case 65922:
                // An arg1 of 0 marks success; otherwise obj holds the error text shown in the
                // toast.
                if (message.arg1 == 0) {
                    if (message.obj != null) {
                        VoiceConfigBean bean = (VoiceConfigBean) message.obj;
                        if (bean != null && bean.getResultCode() == 0) {
                            String resList = bean.getResList();

                            if (!TextUtils.isEmpty(resList)) {
                                try {
                                    // resList is a JSON array of objects with Id and Name. A parse
                                    // error is only printed, and the chain still continues below.
                                    JSONArray array = new JSONArray(resList);
                                    mList.clear();

                                    for (int i = 0; i < array.length(); i++) {
                                        JSONObject object = array.getJSONObject(i);
                                        int id = object.getInt("Id");

                                        AlarmVoiceBean alarmVoiceBean = new AlarmVoiceBean();
                                        // Entries with an empty Name are dropped, except Id 8,
                                        // which gets the local recording title instead of its
                                        // Name. For example, Ids 1 (named), 2 (empty name) and 8
                                        // give two entries: 1 and 8.
                                        if (id != 8) {
                                            alarmVoiceBean.setTitle(object.getString("Name"));
                                            alarmVoiceBean.setAudioNo(id);
                                            if (!TextUtils.isEmpty(alarmVoiceBean.getTitle())) {
                                                mList.add(alarmVoiceBean);
                                            }
                                        } else {
                                            alarmVoiceBean.setTitle(getString(R.string.voice_string23));
                                            alarmVoiceBean.setAudioNo(8);
                                            mList.add(alarmVoiceBean);
                                        }
                                    }

                                    // Shows the first entry as the default label and keeps
                                    // mCurAudioNo in step with it.
                                    if (mList != null && mList.size() > 0) {
                                        mVoiceTextView.setText(mList.get(0).getTitle());
                                        mCurAudioNo = mList.get(0).getAudioNo();
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                } else {
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), (String) message.obj);
                }

                // Runs after success and failure alike, so a failed voice load still leads to the
                // link types being fetched.
                getMyParentFragment().getSmartAbility(1, 65924);
                break;

            case 65924://告警联动
                new Gson().toJson(message.obj);
                if (message.arg1 == 0) {
                    if (message.obj != null) {
                        VoiceAlarmLinkBean bean = (VoiceAlarmLinkBean) message.obj;

                        if (bean != null && bean.getAlarmLinkList() != null) {
                            mAlarmLinkList.clear();

                            // The reply's list replaces the field, and the queue gets its own
                            // copy, so draining the queue leaves this list whole for the adapter.
                            mAlarmLinkList = bean.getAlarmLinkList();

                            mAlarmLinkList2.clear();

                            for (int j = 0; j < mAlarmLinkList.size(); j++) {
                                mAlarmLinkList2.add(mAlarmLinkList.get(j));
                            }
                            // Starts the chain with the first type. For types A, B, C: this asks
                            // for A, leaving [B, C]; the A reply asks for B, leaving [C]; the B
                            // reply asks for C, leaving []; and the C reply builds the list.
                            if (mAlarmLinkList2.size() > 0) {
                                VoiceAlarmLinkBean.AlarmLinkBean alarmLinkBean = mAlarmLinkList2.getFirst();
                                getMyParentFragment().getAlarmLink(alarmLinkBean.getDetectLinkType(), alarmLinkBean.getAlarmTimeType(), 65926);
                                mAlarmLinkList2.remove(alarmLinkBean);
                            } else {
                                getMyParentFragment().dissProgressBar(65927);
                            }
                        }
                    }
                } else {
                    getMyParentFragment().dissProgressBar(65927);
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), getString(R.string.voice_string29) +
                            getString(R.string.failed) + "(" + (String) message.obj + ")");
                }
                break;
            case 65925://联动类型
                // arg2 carries the detect link type the set request was for. It is matched against
                // mAlarmLinkList to put that type's alarm name before the message text.
                int type = message.arg2;
                String errorMsg = "";

                for (int i = 0; i < mAlarmLinkList.size(); i++) {
                    if (type == mAlarmLinkList.get(i).getDetectLinkType()) {
                        errorMsg = mAlarmLinkList.get(i).getAlarm();
                        break;
                    }
                }


                // Shown for every reply whatever its arg1, with an empty prefix if no type
                // matches.
                ToastUtils.getToastUtils().showToast(AApplication.getInstance(), new StringBuilder()
                        .append(errorMsg)
                        .append((String) message.obj).toString());

                break;
            case 65926://联动类型
                // arg2 names the detect link type whose config this reply carries, and it is the
                // key into mLinkConfigMap.
                int type2 = message.arg2;

                new Gson().toJson(message.obj);

                // A failed fetch only shows a toast. The type stays out of the map, and the chain
                // still moves on below.
                if (message.arg1 != 0) {
                    for (int i = 0; i < mAlarmLinkList.size(); i++) {
                        if (type2 == mAlarmLinkList.get(i).getDetectLinkType()) {
                            ToastUtils.getToastUtils().showToast(AApplication.getInstance(), new StringBuilder().append(mAlarmLinkList.get(i).getAlarm())
                                    .append(getString(R.string.http_error_code_1001))
                                    .append("(").append((String) message.obj).append(")").toString());
                            break;
                        }
                    }

                } else if (message.obj != null) {
                    PersonLinkBean bean = (PersonLinkBean) message.obj;
                    if (bean != null && bean.getData() != null) {
                        mLinkConfigMap.put(type2, bean.getData());
                    } else {
                        AppHelper.showToastResource(R.string.data_error,
                                ToastUtils.getToastUtils(),
                                AApplication.getInstance());
                    }
                }

                // The next queued type is requested whether this fetch passed or failed, so one
                // bad type does not stall the rest.
                if (mAlarmLinkList2.size() > 0) {
                    VoiceAlarmLinkBean.AlarmLinkBean alarmLinkBean = mAlarmLinkList2.getFirst();
                    getMyParentFragment().getAlarmLink(alarmLinkBean.getDetectLinkType(), alarmLinkBean.getAlarmTimeType(), 65926);
                    mAlarmLinkList2.remove(alarmLinkBean);
                } else {
                    getMyParentFragment().dissProgressBar(65927);
                    new Gson().toJson(mLinkConfigMap);
                    // A row is checked only when its stored config has enableAudio equal to 1;
                    // types with no stored config are unchecked.
                    for (int j = 0; j < mAlarmLinkList.size(); j++) {
                        VoiceAlarmLinkBean.AlarmLinkBean alarmLinkBean = mAlarmLinkList.get(j);
                        if (mLinkConfigMap.get(alarmLinkBean.getDetectLinkType()) != null) {
                            if (mLinkConfigMap.get(alarmLinkBean.getDetectLinkType()).getEnableAudio() == 1) {
                                alarmLinkBean.setCheck(true);
                            } else {
                                alarmLinkBean.setCheck(false);
                            }
                        } else {
                            alarmLinkBean.setCheck(false);
                        }
                    }

                    // The adapter is built over mAlarmLinkList itself, so it shows the same beans
                    // whose check state was just set.
                    mAISoundAlarmOutputAdapter = new AISoundAlarmOutputAdapter(mActivity, mAlarmLinkList);
                    mListView.setAdapter(mAISoundAlarmOutputAdapter);

                    mAISoundAlarmOutputAdapter.buttonSetOnclick(new AISoundAlarmOutputAdapter.ButtonInterface() {

                        @Override
                        public void onclick(int parentPosition, VoiceAlarmLinkBean.AlarmLinkBean bean, int childItemPosition) {
                            if (bean == null) {
                                return;
                            }

                            // The stored config is changed in place before sending, so the map
                            // keeps the last values sent for that type.
                            PersonLinkBean.DataBean dataBean = mLinkConfigMap.get(bean.getDetectLinkType());
                            // 该联动类型的配置未获取到时不下发
                            if (dataBean == null) {
                                return;
                            }
                            dataBean.setDetectLinkType(bean.getDetectLinkType());
                            dataBean.setAlarmTimeType(bean.getAlarmTimeType());
                            // Uses the voice chosen at the moment of the tap, not the one chosen
                            // when the list was built.
                            dataBean.setAudioNo(mCurAudioNo);
                            dataBean.setEnableAudio(bean.isCheck() ? 1 : 0);

                            // The reply arrives as 65925 and only produces a toast; the map is not
                            // refreshed from it.
                            getMyParentFragment().setAlarmLink(dataBean, 65925);
                        }

                        @Override
                        public void selsectChange() {
                        }
                    });
                }
                break;

            default:
                break;
        }
        return false;
    }
}
