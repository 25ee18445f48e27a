/*
 * A small dialog-style editor for one text value, such as on-screen display content. The caller
 * configures it through setInit before it is shown. init sizes the dialog from ints, binds the
 * text and visibility fields, and after 200 ms puts the cursor at the end and opens the keyboard.
 * Confirming checks the weighted length, passes the text and type to the OsdContextBack callback,
 * then closes through the activity's back handling.
 */
package com.galrafen.yun.ui.fragment2;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.databinding.ObservableField;

import com.galrafen.yun.R;
import com.galrafen.yun.databinding.EditDeviceNameDlogLayoutBinding;
import com.galrafen.yun.util.ToastUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EditDeviceOsdContextFragment extends BaseFragment<EditDeviceNameDlogLayoutBinding> {
    public static String TAG = "EditOsdContextFragment";
    String title = "";
    /**
     * Starting text from setInit; while it is null the confirm button does nothing.
     */
    String context;
    private ObservableField<String> contextName;
    private ObservableField<Boolean> gropShow = new ObservableField<>(true);
    private ObservableField<Boolean> titleShow = new ObservableField<>(true);
    private boolean outSide = true;
    OsdContextBack back;
    /**
     * Optional dialog width and height in pixels; null or a zero in either slot keeps the layout's
     * own size.
     */
    public int[] ints;
    private int deviceType = -1;
    /**
     * Passed back unchanged to the callback so the caller can tell which field was edited.
     */
    private int type = -1;
    /**
     * Created with the thread's looper; its pending runnable is removed in onDestroyView so it
     * cannot touch a destroyed binding.
     */
    Handler handler=new Handler();

    public EditDeviceOsdContextFragment() {
    }

    public static EditDeviceOsdContextFragment getInstance() {
        return new EditDeviceOsdContextFragment();
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.text_left:
                mActivity.onBackPressed();
                break;
            case R.id.text_right:
                if (context != null) {
                    String verify_name = checkDeviceNewName(contextName.get());
                    if (!TextUtils.isEmpty(verify_name)) {
                        ToastUtils.getToastUtils().showToast(mActivity, verify_name);
                        break;
                    }

                    // The callback is optional; without one the dialog still closes and the edit
                    // is discarded.
                    if (back != null) back.setContext(type, contextName.get());
                    mActivity.onBackPressed();
                }
                break;
            case R.id.clear:
                // contextName exists only after init, so this and the confirm path rely on init
                // having run.
                contextName.set("");
                break;
        }
    }

    private String checkDeviceNewName(String new_name) {
        // E.g. for device type 6, 10 ideographs plus 2 others weigh 32, over 31 and rejected; for
        // other types, 12 ideographs plus 7 others weigh 31, over 30 and rejected.
        int china = getChina(new_name);
        int other = new_name.length() - china;
        // device type 6 counts Chinese characters as three and allows 31, others count two and allow 30
        if (deviceType != 6) {
            if (china * 2 + other > 30)
                return mActivity.getResources().getString(R.string.please_limit_to_30_characters);
        } else if (china * 3 + other > 31) {
            return mActivity.getResources().getString(R.string.please_limit_to_30_characters).replace("30", "31");
        }

        return "";
    }

    public int getChina(String filter) {
        // Counts characters in U+4E00–U+9FA5, one per match.
        Pattern p = Pattern.compile("[\u4e00-\u9fa5]");
        Matcher m = p.matcher(filter);
        int count = 0;
        while (m.find()) {
            count++;
        }
        return count;
    }

    public interface OsdContextBack {
        void setContext(int type, String context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.edit_device_name_dlog_layout;
    }

    @Override
    public void init() {
        resetView();
        // The observable is rebuilt from context on every init, so edits made before a view
        // rebuild are not kept.
        contextName = new ObservableField<>(context == null ? "" : context);
        getViewDataBinding().title.setText(title);
        getViewDataBinding().setContext(contextName);
        getViewDataBinding().textLeft.setOnClickListener(this);
        getViewDataBinding().textRight.setOnClickListener(this);
        getViewDataBinding().clear.setOnClickListener(this);
        getViewDataBinding().setGropShow(gropShow);
        getViewDataBinding().setTitleShow(titleShow);
        // The delay lets the view attach before focus is requested; without it the keyboard
        // request may not take effect.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getViewDataBinding().context.setSelection(getViewDataBinding().context.getText().length());
                showInputTips(getViewDataBinding().context);
            }
        },200);
    }

    @Override
    public boolean onBackPressed() {
        // The value comes from setInit and is handed back to the base class's back handling.
        return outSide;
    }

    private void resetView() {
        if (ints == null) {
            return;
        }
        if (ints[0] == 0 || ints[1] == 0) {
            return;
        }
        ViewGroup.LayoutParams lp = getViewDataBinding().dialogCl.getLayoutParams();
        lp.width = ints[0];
        lp.height = ints[1];
        getViewDataBinding().dialogCl.setLayoutParams(lp);
    }

    private void showInputTips(EditText et){
        et.setFocusable(true);
        et.setFocusableInTouchMode(true);
        et.requestFocus();
        // Focusable-in-touch-mode and requestFocus must come first, since showSoftInput needs the
        // EditText focused.
        InputMethodManager imm = (InputMethodManager) et.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(et, 0);
    }


    public void setInts(int[] ints) {
        this.ints = ints;
    }

    public void setInit(String t, String c, int[] ints, boolean gps, boolean titlee, boolean outSide, int type, int deviceType, OsdContextBack back) {
        this.title = t;
        this.context = c;
        setInts(ints);
        gropShow.set(gps);
        titleShow.set(titlee);
        this.outSide = outSide;
        this.type = type;
        this.back = back;
        this.deviceType = deviceType;
    }

    @Override
    public void onDestroyView() {
        handler.removeCallbacksAndMessages(null);
        hideSoftInput();
        super.onDestroyView();
    }
}
