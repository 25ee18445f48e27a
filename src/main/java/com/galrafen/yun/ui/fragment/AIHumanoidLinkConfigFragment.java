/*
 * Shows and edits a device's alarm linkage options, using data held by the parent
 * DeviceConfigForAIFragment. Parameters arrive as messages. The sound bean comes first: it is
 * stored and then triggers the parent's request for the link bean. When the link bean arrives,
 * setView copies its fields into the checkboxes, labels and channel list; the user edits these
 * through a channel popup and list-picker fragments, and save reads them back into the same link
 * bean and passes it to the parent's setPersonLinkBean. Fields map to widgets by fixed rules: a
 * one-based sound index, a zero-based preset index, a per-channel alarm-output bitmask and bit 9
 * of the handle type.
 */
package com.galrafen.yun.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.google.gson.Gson;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.ChannelCheck;
import com.galrafen.yun.bean.PersonLinkBean;
import com.galrafen.yun.bean.PersonSoundBean;
import com.galrafen.yun.controller.AppHelper;
import com.galrafen.yun.ui.base.BaseFragment;
import com.galrafen.yun.ui.dialog.StandardTypeSelectionFragment;
import com.galrafen.yun.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The parent fragment is used to request the link bean, to read the alarm output count and to
 * receive the saved bean; this class also handles its own clicks.
 */
public class AIHumanoidLinkConfigFragment extends BaseFragment<DeviceConfigForAIFragment> implements View.OnClickListener {
    public final static String TAG = AIHumanoidLinkConfigFragment.class.getSimpleName();

    @BindView(R.id.linkconfig_back)
    ImageView mBackView;
    @BindView(R.id.linkconfig_save)
    TextView mSaveView;
    @BindView(R.id.linkconfig_ptz_cb)
    CheckBox mPTZCheckBox;
    @BindView(R.id.linkconfig_ptz_ly)
    LinearLayout mPTZLayout;
    @BindView(R.id.linkconfig_ptz_view)
    LinearLayout mPTZLayoutView;
    @BindView(R.id.linkconfig_ptz_tv)
    TextView mPTZTextView;
    @BindView(R.id.linkconfig_sound_cb)
    CheckBox mSoundCheckBox;
    @BindView(R.id.linkconfig_sound_ly)
    LinearLayout mSoundLayout;
    @BindView(R.id.linkconfig_sound_tv)
    TextView mSoundTextView;
    @BindView(R.id.linkconfig_email_view)
    LinearLayout mEmailLayoutView;
    @BindView(R.id.linkconfig_email_cb)
    CheckBox mEmailCheckBox;
    @BindView(R.id.linkconfig_light_view)
    LinearLayout mLightLayoutView;
    @BindView(R.id.linkconfig_light_cb)
    CheckBox mLightCheckBox;
    @BindView(R.id.linkconfig_alarm_ly)
    LinearLayout mAlarmLayout;
    @BindView(R.id.linkconfig_alarm_iv)
    ImageView mAlarmView;
    @BindView(R.id.linkconfig_alarm_cb)
    CheckBox mAlarmCheckBox;

    /**
     * Sound bean data; save refuses to run while this or mLinkConfigParam is still null.
     */
    PersonSoundBean.DataBean mLinkSoundParam;

    /**
     * Sound clip names in response order, so position i matches audio number i + 1.
     */
    List<String> mSoundLists = new ArrayList<>();

    /**
     * The link bean, edited in place by save and handed back to the parent.
     */
    PersonLinkBean.DataBean mLinkConfigParam;

    /**
     * Preset labels built in init; position i matches preset number i.
     */
    List<String> mPTZLists = new ArrayList<>();

    PopupWindow mPopupWindow = null;
    MyAdapter mMyAdapter;
    /**
     * One entry per alarm output channel, shared by setView, the alarm checkbox listener, the
     * popup adapter and save, which packs the flags into the alarm-out bitmask.
     */
    List<ChannelCheck> mLists = new ArrayList<>();

    /**
     * Covers shown over the preset (cover1) and sound (cover2) rows while those options are
     * disabled.
     */
    @BindView(R.id.linkconfig_cover1)
    View mCover1Layout;
    @BindView(R.id.linkconfig_cover2)
    View mCover2Layout;


    /**
     * Called from the picker fragment's callback with the chosen text, and only the label changes
     * here; save later turns the label back into an index by matching it against mSoundLists or
     * mPTZLists. Any other id is ignored.
     */
    public void editChange(String value, int viewId, int viewPos) {
        switch (viewId) {
            case 594:
                mSoundTextView.setText(value);
                break;
            case 595:
                mPTZTextView.setText(value);
                break;
        }
    }

    @Override
    public void initCreat() {
        init();
    }

    Gson gson = new Gson();
    /**
     * 1 shows the light option, any other value shows the email and PTZ options.
     */
    int mFromSome = 1;

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // sound parameters received
            case 65794:
                if (msg.obj != null) {
                    PersonSoundBean bean = (PersonSoundBean) msg.obj;
                    if (bean.getData() != null) {
                        mLinkSoundParam = bean.getData();
                        new Gson().toJson(mLinkSoundParam);
                        // Link data is requested only after sound data is stored, so mSoundLists
                        // can be filled when setView runs for the link bean and the stored audio
                        // number can be shown as a name.
                        getMyParentFragment().getPersonLinkBean();
                    } else {
                        AppHelper.showToastResource(R.string.data_error, ToastUtils.getToastUtils(), AApplication.getInstance());
                    }
                }
                break;
            // link parameters received
            case 65795:
                if (msg.obj != null) {
                    PersonLinkBean bean = (PersonLinkBean) msg.obj;
                    if (bean.getData() != null) {
                        mLinkConfigParam = bean.getData();
                        setView();
                        new Gson().toJson(mLinkConfigParam);
                    } else {
                        AppHelper.showToastResource(R.string.data_error, ToastUtils.getToastUtils(), AApplication.getInstance());
                    }
                }
                break;
        }
        return false;
    }

    /**
     * Fills the sound name list from the sound bean, then sets every linkage widget from the link
     * bean; without a link bean only the name list changes.
     */
    public void setView() {
        if (mLinkSoundParam != null) {
            // A missing or empty list keeps the previous names.
            if (mLinkSoundParam.getResList() != null && mLinkSoundParam.getResList().size() > 0) {
                mSoundLists.clear();
                for (int i = 0; i < mLinkSoundParam.getResList().size(); i++) {
                    PersonSoundBean.DataBean.ResListBean resListBean = mLinkSoundParam.getResList().get(i);
                    mSoundLists.add(resListBean.getName());
                }
            }
        }
        if (mLinkConfigParam != null) {
            if (mLinkConfigParam.getEnableAudio() == 1) {
                mSoundCheckBox.setChecked(true);
                mCover2Layout.setVisibility(View.GONE);
            } else {
                mSoundCheckBox.setChecked(false);
                mCover2Layout.setVisibility(View.VISIBLE);
                // setOnClickListener, even with null, makes a view clickable, so the visible cover
                // takes taps at its position instead of letting them through.
                mCover2Layout.setOnClickListener(null);
            }

            if (mSoundLists != null && mSoundLists.size() > 0) {
                // AudioNo is one-based: an audio number of 3 shows mSoundLists.get(2), while 0 or
                // a number past the end leaves the label as it was.
                if (mLinkConfigParam.getAudioNo() - 1 >= 0 && mLinkConfigParam.getAudioNo() - 1 < mSoundLists.size()) {
                    mSoundTextView.setText(mSoundLists.get(mLinkConfigParam.getAudioNo() - 1));
                }
            }

            // A negative value hides the alarm row; zero or more is a bitmask with bit i for
            // channel i + 1.
            int ad = mLinkConfigParam.getAlarmOut();
            if (ad > 0) {
                // setChecked fires the alarm checkbox listener, which sets the flag on each entry
                // of the old list; the list is rebuilt below after this call, so the per-bit flags
                // are the ones kept.
                mAlarmCheckBox.setChecked(true);
            } else {
                mAlarmCheckBox.setChecked(false);
            }
            if (ad < 0) {
                mAlarmLayout.setVisibility(View.GONE);
            } else {
                mAlarmLayout.setVisibility(View.VISIBLE);
                mLists.clear();
                // Two channels when the device has no property bean, otherwise its AONum.
                int num = 2;
                if (getMyParentFragment().getDeviceInfoBean().getDevicePropertyBean() != null) {
                    num = getMyParentFragment().getDeviceInfoBean().getDevicePropertyBean().getAONum();
                }

                // Example: ad = 5 and num = 2 gives channel 1 checked (bit 0 is 1) and channel 2
                // unchecked (bit 1 is 0); bits at or above num are not shown.
                for (int i = 0; i < num; i++) {
                    boolean flag = false;
                    if (((ad >> i) & 0x01) == 1) {
                        flag = true;
                    }
                    ChannelCheck check = new ChannelCheck();
                    check.setChannel(i + 1);
                    check.setFlag(flag);
                    mLists.add(check);
                }
            }

            int type = mLinkConfigParam.getHandleType();
            // Bit 9 (value 512) of the handle type is the light option, so 0x201 checks the box.
            if (((type >> 9) & 0x01) == 1) {
                mLightCheckBox.setChecked(true);
            } else {
                mLightCheckBox.setChecked(false);
            }

            if (mLinkConfigParam.getEnablePreset() == 1) {
                mPTZCheckBox.setChecked(true);
                mCover1Layout.setVisibility(View.GONE);
            } else {
                mPTZCheckBox.setChecked(false);
                mCover1Layout.setVisibility(View.VISIBLE);
                mCover1Layout.setOnClickListener(null);
            }
            // The preset number is a zero-based index into the eight labels; outside 0 to 7 the
            // label is left unchanged.
            if (mLinkConfigParam.getPresetNo() >= 0 && mLinkConfigParam.getPresetNo() < mPTZLists.size()) {
                mPTZTextView.setText(mPTZLists.get(mLinkConfigParam.getPresetNo()));
            }
        }
    }

    /**
     * Writes the widget state into the link bean and passes it to the parent; nothing is written
     * until both beans have arrived.
     */
    public void save() {
        if (mLinkSoundParam == null) {
            AppHelper.showToastResource(R.string.current_parameter_cannot_set, ToastUtils.getToastUtils(), AApplication.getInstance());
            return;
        }
        if (mLinkConfigParam == null) {
            AppHelper.showToastResource(R.string.current_parameter_cannot_set, ToastUtils.getToastUtils(), AApplication.getInstance());
            return;
        }

        mLinkConfigParam.setEnableAudio(mSoundCheckBox.isChecked() ? 1 : 0);

        // The first name equal to the label wins; if none matches, the stored audio number stays.
        for (int i = 0; i < mSoundLists.size(); i++) {
            if (mSoundLists.get(i).equals(mSoundTextView.getText().toString())) {
                mLinkConfigParam.setAudioNo(i + 1);
                break;
            }
        }

        // Each flagged channel c adds 1 << (c - 1), so channels 1 and 3 flagged give 1 + 4 = 5.
        int cb = 0;
        for (int i = 0; i < mLists.size(); i++) {
            int channel = mLists.get(i).getChannel();
            if (mLists.get(i).isFlag()) {
                cb = cb + ((0x01) << (channel - 1));
            }
        }
        // A negative value marks no alarm output, so it is kept instead of being replaced by the
        // packed mask.
        if (mLinkConfigParam.getAlarmOut() >= 0) {
            mLinkConfigParam.setAlarmOut(cb);
        }

        mLinkConfigParam.setEnablePreset(mPTZCheckBox.isChecked() ? 1 : 0);

        // Same text match for presets, storing the zero-based position.
        for (int i = 0; i < mPTZLists.size(); i++) {
            if (mPTZLists.get(i).equals(mPTZTextView.getText().toString())) {
                mLinkConfigParam.setPresetNo(i);
                break;
            }
        }

        // bit 9 of the handle type carries the light option
        int type = mLinkConfigParam.getHandleType();
        // Clearing bit 9 first and then setting it from the checkbox leaves the other bits
        // untouched: 0x201 with the box unchecked becomes 0x001, and 0x001 with it checked becomes
        // 0x201.
        if (((type >> 9) & 0x01) == 1) {
            type -= 0x01 << 9;
        }
        if (mLightCheckBox.isChecked()) {
            type = type | 0x01 << 9;
        }
        mLinkConfigParam.setHandleType(type);

        // These two fields are overwritten with fixed values on each save, whatever the bean held.
        mLinkConfigParam.setDetectLinkType(16);
        mLinkConfigParam.setAlarmTimeType(1);
        gson.toJson(mLinkConfigParam);
        getMyParentFragment().setPersonLinkBean(mLinkConfigParam);
    }


    /**
     * Runs from initCreat, wiring listeners and seeding default lists before any data message
     * arrives, so the lists exist even if setView never runs.
     */
    public void init() {
        mBackView.setOnClickListener(this);
        mSaveView.setOnClickListener(this);
        mAlarmView.setOnClickListener(this);
        mPTZLayout.setOnClickListener(this);
        mSoundLayout.setOnClickListener(this);

        // Toggling the preset or sound checkbox shows or hides its cover the same way setView
        // does.
        mPTZCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mCover1Layout.setVisibility(View.GONE);
                } else {
                    mCover1Layout.setVisibility(View.VISIBLE);
                    mCover1Layout.setOnClickListener(null);
                }
            }
        });
        mSoundCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mCover2Layout.setVisibility(View.GONE);
                } else {
                    mCover2Layout.setVisibility(View.VISIBLE);
                    mCover2Layout.setOnClickListener(null);
                }
            }
        });

        // Ticking or unticking the alarm box sets every channel flag to match, so the popup and
        // save see all on or all off.
        mAlarmCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!isChecked) {
                    for (int i = 0; i < mLists.size(); i++) {
                        mLists.get(i).setFlag(false);
                    }
                } else {
                    for (int i = 0; i < mLists.size(); i++) {
                        mLists.get(i).setFlag(true);
                    }
                }
            }
        });

        mPTZLists.clear();
        // Eight preset labels: the preset string followed by 0 to 7.
        for (int i = 0; i < 8; i++) {
            mPTZLists.add(getString(R.string.preset) + i);

        }

        mLists.clear();
        // Four unflagged channels, kept until setView rebuilds the list from the device's channel
        // count.
        for (int i = 0; i < 4; i++) {
            ChannelCheck check = new ChannelCheck();
            check.setChannel(i + 1);
            check.setFlag(false);
            mLists.add(check);
        }

        // mFromSome picks which option rows are visible.
        if (mFromSome == 1) {
            mEmailLayoutView.setVisibility(View.GONE);
            mPTZLayoutView.setVisibility(View.GONE);

            mLightLayoutView.setVisibility(View.VISIBLE);

        } else {
            mEmailLayoutView.setVisibility(View.VISIBLE);
            mPTZLayoutView.setVisibility(View.VISIBLE);

            mLightLayoutView.setVisibility(View.GONE);

        }

    }


    /**
     * initPopupWindow must run first, since mPopupWindow starts out null.
     */
    public void showPopupWindow(View v) {
        mPopupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linkconfig_back:
                // flagLeftClick is checked first, and the activity goes back only when it returns
                // false.
                if (!flagLeftClick()) {
                    mActivity.onBackPressed();
                }
                break;
            case R.id.linkconfig_save:
                save();
                break;
            case R.id.linkconfig_alarm_iv:
                // A new popup and adapter are built on each tap, so the list shows the current
                // flags in mLists.
                initPopupWindow();
                if (!mPopupWindow.isShowing()) {
                    showPopupWindow(mAlarmCheckBox);
                } else {
                    mPopupWindow.dismiss();
                }
                break;
            // Both rows pick from a list; editChange takes the choice under 594 for the sound
            // label or 595 for the preset label.
            case R.id.linkconfig_sound_ly:
            case R.id.linkconfig_ptz_ly:
                boolean sound = v.getId() == R.id.linkconfig_sound_ly;
                List<String> choices = sound ? mSoundLists : mPTZLists;
                StandardTypeSelectionFragment choiceFragment = new StandardTypeSelectionFragment();
                // The picker opens on the entry equal to the current label, or on index -1 from
                // indexOf when the label is not in the list; its callback passes the id and value
                // on to editChange.
                choiceFragment.initData(sound ? 594 : 595, getString(sound ? R.string.voice_string21 : R.string.preset_position), "", choices,
                        choices.indexOf((sound ? mSoundTextView : mPTZTextView).getText().toString()), (id, index, value) -> editChange(value, id, index));
                addFragment(choiceFragment, R.id.fl, "StandardTypeSelectionFragment");
                break;
        }

    }

    @Override
    public void onSingleClick(View v) {
    }

    @Override
    public void onFastClick(View v) {
    }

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
    public int getLayoutId() {
        return R.layout.channel_human_link_config_layout;
    }

    /**
     * Builds a focusable, outside-touchable popup with a background, so a tap outside closes it.
     * It lists mLists with one checkbox per channel, and a tap on its root layout also dismisses
     * it.
     */
    public void initPopupWindow() {
        View view = ((LayoutInflater) (AApplication.getInstance().getSystemService(AApplication.LAYOUT_INFLATER_SERVICE))).inflate(R.layout.pup_push_set, null);
        int w = mActivity.getResources().getDimensionPixelSize(R.dimen.authority_fail_dialog_fragment_h);// 宽
        int h = mActivity.getResources().getDimensionPixelSize(R.dimen.encode_set_dialog_fragment_h);// 高
        mPopupWindow = new PopupWindow(view, w, h);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        ColorDrawable cd = new ColorDrawable(Color.parseColor("#f1f3fc"));
        mPopupWindow.setBackgroundDrawable(cd);

        ListView mListView = (ListView) view.findViewById(R.id.pup_push_set_lv);
        mListView.setAdapter(mMyAdapter = new MyAdapter(AApplication.getInstance()));
        RelativeLayout rootview = (RelativeLayout) view.findViewById(R.id.pup_push_set_ly);
        rootview.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });

    }

    /**
     * Adapts mLists directly, so a change to a row's checkbox is seen by save without any copying.
     */
    public class MyAdapter extends BaseAdapter {
        LayoutInflater mLayoutInflater = null;
        Context mContext;

        public MyAdapter(Context context) {
            mContext = context;
            mLayoutInflater = LayoutInflater.from(context);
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
        public View getView(int position, View convertView, ViewGroup parent) {
            ChannelCheck channelCheck = mLists.get(position);
            // a fresh view each time, so no old listener is carried over
            View view = mLayoutInflater.inflate(R.layout.item_push_set, parent, false);
            ViewHolder viewHolder = new ViewHolder();
            viewHolder.channelText = (TextView) view.findViewById(R.id.item_push_set_tv);
            viewHolder.checkBox = (CheckBox) view.findViewById(R.id.item_push_set_cb);
            view.setTag(viewHolder);
            viewHolder.channelText.setText(channelCheck.getChannel() + "");
            // The checked state is set before the listener is attached, so filling the row does
            // not write back to mLists.
            viewHolder.checkBox.setChecked(channelCheck.isFlag());
            viewHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Updates the ChannelCheck held in mLists itself; the set call stores the same
                    // object at the same position.
                    channelCheck.setFlag(isChecked);
                    mLists.set(position, channelCheck);
                }
            });

            return view;
        }

        public class ViewHolder {
            public CheckBox checkBox;
            public TextView channelText;
        }

    }
}
