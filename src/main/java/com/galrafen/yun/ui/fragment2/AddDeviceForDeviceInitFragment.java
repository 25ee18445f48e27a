/*
 * Shows the step that puts a device into network-setup mode and plays a spoken prompt for it. init
 * builds the highlighted instruction text, wires the two links and loads the prompt into the
 * shared SoundPool. The load-complete listener plays the prompt only while soundFlag is still
 * true. tv2 moves on to the Wi-Fi setup fragment of whichever host activity is present, passing
 * along type. onDestroyView clears the flag, then stops and unloads the sound.
 */
package com.galrafen.yun.ui.fragment2;

import android.media.SoundPool;
import android.text.SpannableString;
import android.view.View;

import com.i8h.ipconnection.ui.IpConnectionActivity;
import com.galrafen.yun.R;
import com.galrafen.yun.controller.AppHelper;
import com.galrafen.yun.controller.SoundPoolController;
import com.galrafen.yun.databinding.AddDeviceForDeviceInitLayoutBinding;
import com.galrafen.yun.other.SeeApplication;
import com.galrafen.yun.ui.activity.MainAcitivty;
import com.galrafen.yun.ui.dialog.StandardBigDialogFragment;
import com.galrafen.yun.util.LanguageUtil;
import com.galrafen.yun.util.SpanUtil;
import com.galrafen.yun.view.TitleViewForStandard;

/**
 * 设备初始化过程,先让其进入配网状态
 */
public class AddDeviceForDeviceInitFragment extends BaseFragment<AddDeviceForDeviceInitLayoutBinding> implements TitleViewForStandard.TitleClick {

    /**
     * Chosen by the caller through setType; tv2 passes it on to the host's Wi-Fi setup fragment.
     */
    private AddDeviceType type = AddDeviceType.WIFI_ADD;
    /**
     * Cleared in onDestroyView, so a load that finishes after the view is gone does not start
     * playback.
     */
    private boolean soundFlag;
    public static final String TAG = "AddDeviceForDeviceInitFragment";

    @Override
    public int getLayoutId() {
        return R.layout.add_device_for_device_init_layout;
    }

    @Override
    public void init() {
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.initialize_device), this);
        String temp1 = mActivity.getResources().getString(R.string.see_add_device_wifi_init);
        String temp2 = mActivity.getResources().getString(R.string.open_mobile_client_WIFI_configuration);
        // The step number is written as "1" and the second string is inserted for %s. The next
        // line colours the first "1" in the result, a span one character long.
        temp1 = temp1.replace("%d", "1").replace("%s", temp2);
        SpannableString spannableString = SpanUtil.getSpannableStringColor(temp1, temp1.indexOf("1"), temp1.indexOf("1") + 1, R.color.food_orange);
        getViewDataBinding().tv1.setText(spannableString);
        getViewDataBinding().tv3.setText(SpanUtil.addLine(mActivity.getResources().getString(R.string.did_not_hear_voice_prompt)));
        getViewDataBinding().tv2.setOnClickListener(this);
        getViewDataBinding().tv3.setOnClickListener(this);
        soundFlag = true;
        initSound();
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.tv2:
                if (mActivity != null) {
                    if (mActivity instanceof MainAcitivty) {
                        ((MainAcitivty) mActivity).creatAddDeviceSetWifiFragment(type);
                    } else if (mActivity instanceof IpConnectionActivity) {
                        ((IpConnectionActivity) mActivity).createAddDeviceSetWifiFragment(type);
                    }
                }
                break;
            case R.id.tv3:
                showDialogBigFragment(mActivity.getResources().getString(R.string.did_not_hear_voice_prompt),
                        mActivity.getResources().getString(R.string.did_not_hear_voice_prompt_explan)
                        , 0, new int[]{AppHelper.getDimensionSize(R.dimen.encode_set_dialog_fragment_w), AppHelper.getDimensionSize(R.dimen.dp_200)});
                break;
        }
    }

    int voiceId = 0;
    int streamId = 0;

    private void initSound() {
        SoundPool soundPool = SoundPoolController.getInstance().getSoundPool();
        // The Chinese or English clip is picked from LanguageUtil's result; the returned sound id
        // is kept for play, stop and unload.
        voiceId = soundPool.load(SeeApplication.getMyApplication(), LanguageUtil.getLanguageToCN_EN2() == "CN" ? R.raw.add_wifi_device_init : R.raw.add_wifi_device_init_en, 1);
        // The listener is set on the shared pool. It plays only when the load status is 0
        // (success), at full volume, priority 1, no loop and normal rate.
        SoundPoolController.getInstance().getSoundPool().setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int i, int i1) {
                if (i1 == 0 && soundFlag) {
                    streamId = soundPool.play(voiceId, 1, 1, 1, 0, 1f);
                }
            }
        });
    }

    /**
     * Back is always consumed while an activity is attached: the host activity leaves the Wi-Fi
     * add flow. It returns false only when there is no activity.
     */
    @Override
    public boolean onBackPressed() {
        if (mActivity == null) {
            return false;
        }
        if (mActivity instanceof MainAcitivty) {
            ((MainAcitivty) mActivity).addDeviceForWifiExit();
        } else if (mActivity instanceof IpConnectionActivity) {
            ((IpConnectionActivity) mActivity).addDeviceForWifiExit();
        }
        return true;
    }

    @Override
    public void onFastClick(View v) {

    }

    public void setType(AddDeviceType type) {
        this.type = type;
    }

    public enum AddDeviceType {
        WIFI_ADD, QR_ADD, I8_WIFI_ADD
    }

    @Override
    public void onDestroyView() {
        soundFlag = false;
        // Stops the stream and releases the loaded clip from the shared pool, so it does not stay
        // loaded after this view is gone.
        SoundPoolController.getInstance().getSoundPool().stop(streamId);
        SoundPoolController.getInstance().getSoundPool().unload(voiceId);
        super.onDestroyView();
    }

    /**
     * Shown with showNow on the child fragment manager, sized by the given width and height pair,
     * with line spacing 1.2.
     */
    private void showDialogBigFragment(String title, String content, int type, int[] ints) {
        StandardBigDialogFragment standardDialogFragment = new StandardBigDialogFragment();
        SpanUtil.getSpannableStringSize(content, 0, content.length(), R.dimen.font_size_14);
        standardDialogFragment.initContent(title, content, type, true);
        standardDialogFragment.setInts(ints);
        standardDialogFragment.setLineSpacing(1.2);
        standardDialogFragment.showNow(getChildFragmentManager(), "StandardDialogFragment");
    }
}
