/*
 * Shows a large confirm dialog with a title, a body and two buttons. Callers configure it with an
 * initContent overload and optional setters before showing it. initCreat runs once the views are
 * bound and copies that configuration into them: a spannable body wins over plain text, empty
 * button labels keep the layout's text, and the cancel button can be hidden. Either button
 * dismisses the dialog and, for certain parent fragment types, passes the caller's type code back.
 * When mOutSide is set, outside touches no longer cancel the dialog and onKey consumes every key.
 */
package com.galrafen.yun.ui.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.Unbinder;

import com.galrafen.yun.R;
import com.galrafen.yun.controller.AppHelper;
import com.galrafen.yun.ui.base.BaseDialogFragment;
import com.galrafen.yun.ui.fragment.WifiDeviceAlarmConfigTimeFragment;
import com.galrafen.yun.ui.fragment.WifiModifyFragment;

/**
 * T only types a payload that callers attach with setT and read back with getT.
 */
public class StandardBigDialogFragment<T> extends BaseDialogFragment {
    public static final String TAG = StandardBigDialogFragment.class
            .getSimpleName();
    @BindView(R.id.big_dialog_layout_sure)
    TextView dialogLayoutSure;
    @BindView(R.id.big_dialog_layout_cancel)
    TextView dialogLayoutCancel;
    @BindView(R.id.sharing_permission_description_title)
    TextView sharingPermissionDescriptionTitle;
    @BindView(R.id.sharing_permission_description_log)
    TextView dialogLayoutContent;
    Unbinder unbinder;
    private T t;
    /**
     * Plain body text, used only while spannableStringSizeColor is null.
     */
    String content="";
    SpannableString spannableStringSizeColor=null;
    /**
     * Caller-chosen code handed unchanged to the parent fragment's callbacks; defaults to 0.
     */
    int type=0;
    private boolean hideCancel;
    private String title;
    /**
     * Body line spacing multiplier; 0 leaves the layout's spacing, while 1.5 makes each line one
     * and a half times its normal height.
     */
    private double mLineSpacing=0;
    /**
     * Button labels; an empty or null value keeps the text defined in the layout.
     */
    private String rightText ="";
    private String leftText ="";
    private boolean mOutSide;
    /**
     * The size pair returned by getDialogWH is resolved when the instance is built, and setInts
     * replaces the whole array.
     */
    private int[] ints={AppHelper.getDimensionSize(R.dimen.encode_set_dialog_fragment_w), AppHelper.getDimensionSize(R.dimen.dp_315)};

    /**
     * Returns a raw-typed instance, so T goes unchecked for callers that use this factory.
     */
    public static StandardBigDialogFragment getInstence(){
     return new StandardBigDialogFragment<>();
    }

    public void initContent(String title,String content){
        initContent(title,content,0);
    }

    public void initContent(String title,String content,int type){
        initContent(title,content, type,false);
    }

    public void initContent(String title,String content,String rightText, int type,boolean mOutSide){
        this.title=title;
        this.content=content;
        this.rightText=rightText;
        this.type=type;
        this.mOutSide=mOutSide;
    }

    public void initContent(String title,String content,String leftText,String rightText, int type,boolean mOutSide){
        this.title=title;
        this.content=content;
        this.leftText=leftText;
        this.rightText=rightText;
        this.type=type;
        this.mOutSide=mOutSide;
    }

    /**
     * Does not reset button labels or an earlier spannable body, so values from a previous call on
     * the same instance remain, and such a spannable still takes precedence over this content.
     */
    public void initContent(String title,String content,int type,boolean mOutSide){
        this.title=title;
        this.content=content;
        this.type=type;
        this.mOutSide=mOutSide;
    }

    public void initContent(SpannableString spannableStringSizeColor, int type){
        initContent(spannableStringSizeColor,type,false);
    }

    /**
     * Leaves the title as it was, so it shows whatever an earlier overload set.
     */
    public void initContent(SpannableString spannableStringSizeColor, int type,boolean mOutSide){
        this.spannableStringSizeColor=spannableStringSizeColor;
        this.type=type;
        this.mOutSide=mOutSide;
    }

    @Override
    public int[] getDialogWH() {
        return ints;
    }

    @Override
    public int getLayoutId() {
        return R.layout.standard_big_layout;
    }

    public void hideCanle(){
        hideCancel=true;
    }

    @Override
    public void initCreat() {
        // This can only disable outside-touch cancel; with mOutSide false the dialog keeps its
        // default behaviour.
        if (mOutSide){
            getDialog().setCanceledOnTouchOutside(false);
        }
        if (spannableStringSizeColor!=null){
            dialogLayoutContent.setText(spannableStringSizeColor);
        }else {
            dialogLayoutContent.setText(content);
        }
        // Applied only when non-zero, with no extra additive spacing.
        if (mLineSpacing!=0)
        dialogLayoutContent.setLineSpacing(0,(float)mLineSpacing);
        sharingPermissionDescriptionTitle.setText(title);
        if (!TextUtils.isEmpty(leftText)){
            dialogLayoutCancel.setText(leftText);
        }

        if (!TextUtils.isEmpty(rightText)){
            dialogLayoutSure.setText(rightText);
        }

        dialogLayoutCancel.setVisibility(hideCancel ? View.GONE : View.VISIBLE);
        dialogLayoutSure.setOnClickListener(this);
        dialogLayoutCancel.setOnClickListener(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Dims the content behind the dialog to half; the dialog window exists by this point.
        getDialog().getWindow().setDimAmount(0.5f);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run before the dialog is created, which is why it sits in onCreate.
        setStyle(STYLE_NORMAL, R.style.LoadWindowEditDialogStyle);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Because the flag is cleared here, a reused instance shows cancel again unless hideCanle
        // is called before the next show.
        hideCancel=false;
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Returning true reports every key as handled, so the base class's key handling is skipped
        // while mOutSide is set.
        if (mOutSide){
            return true;
        }


        return super.onKey(dialog, keyCode, event);
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.big_dialog_layout_cancel:
                // Dismisses first, then notifies; only WifiDeviceAlarmConfigTimeFragment gets a
                // cancel callback, and any other parent just sees the dialog close.
                dismissAllowingStateLoss();
                Fragment fragment1= getParentFragment();
                if (fragment1 instanceof WifiDeviceAlarmConfigTimeFragment){
                    ((WifiDeviceAlarmConfigTimeFragment)fragment1).selectCancle(type);
                }
                break;
            case R.id.big_dialog_layout_sure:
                // Confirm goes to selectSure2 with the stored type on either known parent; with
                // any other parent, or none, nothing is notified.
                dismissAllowingStateLoss();
                Fragment fragment=getParentFragment();
                if (fragment instanceof WifiModifyFragment){
                    ((WifiModifyFragment)fragment).selectSure2(type);
                }else if (fragment instanceof WifiDeviceAlarmConfigTimeFragment){
                    ((WifiDeviceAlarmConfigTimeFragment)fragment).selectSure2(type);
                }

                break;
        }
    }

    public T getT() {
        return t;
    }

    public void setT(T t) {
        this.t = t;
    }

    public void setOutSide(boolean mOutSide) {
        this.mOutSide = mOutSide;
    }

    public void setInts(int[] ints) {
        this.ints = ints;
    }

    public void setLineSpacing(double lineSpacing) {
        mLineSpacing = lineSpacing;
    }
}
