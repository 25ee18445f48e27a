/*
 * Shows a titled dialog inside a fragment with one bound text field and two buttons, set up by one
 * of three setInit overloads before display. init sizes the dialog from ints and binds the title,
 * text, right-button label and two visibility flags. It also routes both buttons to onSingleClick.
 * The right button reports the current text to the SelectResult callback, then falls through to
 * the left-button case, so either button closes the fragment through the activity's back handling.
 */
package com.galrafen.yun.ui.dialog;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ObservableField;

import com.aliyun.alink.linksdk.alcs.jsengine.AliyunRequestHelper;
import com.galrafen.yun.R;
import com.galrafen.yun.databinding.WhiteBlueDlogLayoutBinding;
import com.galrafen.yun.ui.fragment2.BaseFragment;

public class HasTitleBlueWhiteDialogFragment extends BaseFragment<WhiteBlueDlogLayoutBinding> {
    public static String TAG = "EditHasTitleDialogFragment";

    public interface SelectResult {
        void typeSelectResult(int typeFrom, int selectIndex, String name);
    }

    /**
     * Bound text; created on the first setInit and updated in place afterwards, so an existing
     * binding keeps the same object.
     */
    public ObservableField<String> contextName;
    private ObservableField<Boolean> gropShow = new ObservableField<>(true), titleShow
            = new ObservableField<>(true);
    /**
     * rText is the right-button label; the overloads without a label parameter use the sure
     * string.
     */
    public String title = "", rText = "";
    public int[] ints;
    public SelectResult back = null;
    public int typeFrom = 0;

    /**
     * Takes the right-button label from the caller and resets both visibility flags to true.
     */
    public void setInit(String title, String name, String rightText, int[] ints, int typeFrom, SelectResult back) {
        this.title = title;
        this.rText = rightText;

        if (this.contextName == null)
            this.contextName = new ObservableField<>(name);
        else
            this.contextName.set(name);
        setInts(ints);
        gropShow.set(true);
        titleShow.set(true);
        this.typeFrom = typeFrom;
        this.back = back;
    }

    public void setInit(String title, String name, int[] ints, int typeFrom, SelectResult back) {
        this.title = title;
        // Fragment.getResources reads through the fragment's context, so this overload only works
        // once the fragment is attached.
        this.rText =  getResources().getString(R.string.sure);

        if (this.contextName == null)
            this.contextName = new ObservableField<>(name);
        else
            this.contextName.set(name);
        setInts(ints);
        gropShow.set(true);
        titleShow.set(true);
        this.typeFrom = typeFrom;
        this.back = back;
    }

    /**
     * This is the only overload that lets the caller hide the group and title views instead of
     * forcing both visible.
     */
    public void setInit(String title, String name, int[] ints, int typeFrom, boolean gropShow, boolean titleShow, SelectResult back) {
        this.title = title;
        this.rText = AliyunRequestHelper.getString(R.string.sure);
        if (this.contextName == null)
            this.contextName = new ObservableField<>(name);
        else
            this.contextName.set(name);
        setInts(ints);
        this.gropShow.set(gropShow);
        this.titleShow.set(titleShow);
        this.typeFrom = typeFrom;
        this.back = back;
    }



    public static HasTitleBlueWhiteDialogFragment getInstance() {
        return new HasTitleBlueWhiteDialogFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.white_blue_dlog_layout;
    }

    @Override
    public void init() {
        resetView();
        getViewDataBinding().context.setHint("");
        getViewDataBinding().title.setText(title);
        getViewDataBinding().setContext(contextName);
        getViewDataBinding().textRight.setText(rText);
        getViewDataBinding().textLeft.setOnClickListener(this);
        getViewDataBinding().textRight.setOnClickListener(this);
        getViewDataBinding().setGropShow(gropShow);
        getViewDataBinding().setTitleShow(titleShow);
    }

    @Override
    public boolean onBackPressed() {
        // Always returns true; there is no state to change it.
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.text_right:
                // A null callback just skips the report; with no break, the close below still
                // runs.
                if (back != null) {
                    back.typeSelectResult(typeFrom, -1, contextName.get());
                }
            case R.id.text_left:
                mActivity.onBackPressed();
                break;

        }
    }

    @Override
    public void onFastClick(View v) {

    }

    public void setInts(int[] ints) {
        this.ints = ints;
    }

    private void resetView() {
        // Null ints, or a zero width or height, keeps the layout's size; otherwise ints[0] and
        // ints[1] become the pixel width and height.
        if (ints == null || ints[0] == 0 || ints[1] == 0) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = getViewDataBinding().dialogCl.getLayoutParams();
        layoutParams.width = ints[0];
        layoutParams.height = ints[1];
        getViewDataBinding().dialogCl.setLayoutParams(layoutParams);
    }

}
