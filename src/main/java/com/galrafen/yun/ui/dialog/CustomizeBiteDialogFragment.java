/*
 * Digits typed into the name field are read as a custom rate. initCreat empties the field and
 * limits it to numbers. onSingleClick then acts on the tapped view: the clear cross empties the
 * field, and the left text closes the box. The right text closes the box only once the text parses
 * as a positive int, then passes that number to whichever of the two encoding screens is the
 * parent.
 */
package com.galrafen.yun.ui.dialog;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.galrafen.yun.R;
import com.galrafen.yun.bean.ChannelEcondeAbilityBean;
import com.galrafen.yun.ui.base.BaseDialogFragment;
import com.galrafen.yun.ui.fragment2.gunballDeviceSet.ChannelEncodeConfigByGunBallFragment;
import com.i8h.ipconnection.ui.I8HChannelEncodeConfigFragment;

import butterknife.BindView;

/**
 * Box for a custom bit rate (a whole number) of an encoding screen; sure hands it to the parent fragment's
 * customBite. It uses the edit box layout.
 */
public class CustomizeBiteDialogFragment extends BaseDialogFragment {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.context)
    EditText context;
    @BindView(R.id.text_left)
    TextView textLeft;
    @BindView(R.id.text_right)
    TextView textRight;
    @BindView(R.id.clear)
    View clear;

    private ChannelEcondeAbilityBean channelEcondeAbilityBean;

    public void setChannelEcondeAbilityBean(ChannelEcondeAbilityBean channelEcondeAbilityBean) {
        this.channelEcondeAbilityBean = channelEcondeAbilityBean;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate, before the dialog is built, so the edit-box window style applies to it.
        setStyle(STYLE_NORMAL, R.style.LoadWindowEditDialogStyle);
    }

    @Override
    public int[] getDialogWH() {
        // Width then height in pixels, taken from the dp_315 and dp_176 dimensions.
        return new int[]{mActivity.getResources().getDimensionPixelSize(R.dimen.dp_315), mActivity.getResources().getDimensionPixelSize(R.dimen.dp_176)};
    }

    @Override
    public int getLayoutId() {
        return R.layout.edit_device_name_dlog_layout;
    }

    @Override
    public void initCreat() {
        title.setText(R.string.custom_bit_rate);
        context.setText("");
        // The number keyboard limits what can be typed, but the right button still checks the text
        // before using it.
        context.setInputType(InputType.TYPE_CLASS_NUMBER);
        textLeft.setOnClickListener(this);
        textRight.setOnClickListener(this);
        clear.setOnClickListener(this);
    }

    @Override
    public void onSingleClick(View v) {
        int id = v.getId();
        if (id == R.id.clear) {
            context.setText("");
        } else if (id == R.id.text_left) {
            dismissAllowingStateLoss();
        } else if (id == R.id.text_right) {
            String text = context.getText().toString().trim();
            int rate;
            // Any text that is not a whole int fails here and the box stays open: an empty field,
            // "abc", or "99999999999", which is beyond int range; "1024" gives rate 1024.
            try {
                rate = Integer.parseInt(text);
            } catch (NumberFormatException e) {
                return;
            }
            // Zero is rejected too, so only rates of 1 and up leave the box.
            if (TextUtils.isEmpty(text) || rate <= 0) {
                return;
            }
            // The box closes before the hand-off; a parent of any other type gets no call, and the
            // number is dropped.
            dismissAllowingStateLoss();
            Fragment fragment = getParentFragment();
            if (fragment instanceof ChannelEncodeConfigByGunBallFragment) {
                ((ChannelEncodeConfigByGunBallFragment) fragment).customBite(rate);
            } else if (fragment instanceof I8HChannelEncodeConfigFragment) {
                ((I8HChannelEncodeConfigFragment) fragment).customBite(rate);
            }
        }
    }

    @Override
    public void onFastClick(View v) {
    }
}
