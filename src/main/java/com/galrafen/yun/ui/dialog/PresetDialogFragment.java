/*
 * The caller passes the picture path and number through init before the box is shown. initCreat
 * shows the number as text, with the decoded picture above it scaled to the dp_260 width.
 * onSingleClick closes the box on either button. For sure, it also builds the name from the preset
 * string and the number and passes both to the parent. The parent gets that call only if it is one
 * of the two preview screens.
 */
package com.galrafen.yun.ui.dialog;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.galrafen.yun.R;
import com.galrafen.yun.ui.base.BaseDialogFragment;
import com.galrafen.yun.ui.fragment2.PreviewFragment;
import com.galrafen.yun.ui.fragment2.PreviewGunBallFragment;

import butterknife.BindView;

/**
 * Confirms a new preset point: the picture just taken for it and its number. Sure saves it through the parent
 * fragment's setPresetPorint2(name, number), named "Preset <number>" (the list finds the picture by the number).
 */
public class PresetDialogFragment extends BaseDialogFragment {

    @BindView(R.id.dialog_layout_sure)
    TextView sure;
    @BindView(R.id.dialog_layout_cancel)
    TextView cancle;
    @BindView(R.id.dialog_layout_content)
    TextView content;

    private String path;
    private int number;

    /**
     * @param path   the picture of the preset point
     * @param number the preset point's number
     */
    public void init(String path, int number) {
        this.path = path;
        this.number = number;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.LoadWindowEditDialogStyle);
    }

    @Override
    public int[] getDialogWH() {
        return new int[]{mActivity.getResources().getDimensionPixelSize(R.dimen.dp_315), mActivity.getResources().getDimensionPixelSize(R.dimen.dp_315)};
    }

    @Override
    public int getLayoutId() {
        return R.layout.standard_dlog_layout;
    }

    @Override
    public void initCreat() {
        content.setText(String.valueOf(number));
        // No path, or a file that cannot be decoded, leaves the number shown without a picture.
        Bitmap bitmap = path == null ? null : BitmapFactory.decodeFile(path);
        if (bitmap != null) {
            int width = mActivity.getResources().getDimensionPixelSize(R.dimen.dp_260);
            BitmapDrawable drawable = new BitmapDrawable(mActivity.getResources(), bitmap);
            // The height keeps the picture's aspect at the fixed width, and max(1, …) keeps a zero
            // width from dividing by zero. A 1920×1080 picture at 780 px wide gets 780 × 1080 /
            // 1920 = 438 px.
            drawable.setBounds(0, 0, width, width * bitmap.getHeight() / Math.max(1, bitmap.getWidth()));
            content.setCompoundDrawables(null, drawable, null, null);
        }
        sure.setOnClickListener(this);
        cancle.setOnClickListener(this);
    }

    @Override
    public void onSingleClick(View v) {
        int id = v.getId();
        if (id == R.id.dialog_layout_sure) {
            // The box closes before the parent is called; a parent of any other type gets nothing.
            dismissAllowingStateLoss();
            Fragment fragment = getParentFragment();
            // With number 3 this is the preset string, a space and "3".
            String name = getString(R.string.preset) + " " + number;
            if (fragment instanceof PreviewFragment) {
                ((PreviewFragment) fragment).setPresetPorint2(name, number);
            } else if (fragment instanceof PreviewGunBallFragment) {
                ((PreviewGunBallFragment) fragment).setPresetPorint2(name, number);
            }
        } else if (id == R.id.dialog_layout_cancel) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onFastClick(View v) {
    }
}
