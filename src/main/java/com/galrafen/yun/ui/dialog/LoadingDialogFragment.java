/*
 * Shows a non-cancelable loading dialog with a message and an optional seconds countdown that
 * dismisses it at zero. setText stores the text and a caller tag, and setCountdown stores a
 * starting value. initCreat applies the text, falling back to the loading string, and starts the
 * countdown, after which the handler calls updataCountdown once a second. onDestroyView stops the
 * countdown and sets the tag to -1.
 */
package com.galrafen.yun.ui.dialog;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.galrafen.yun.R;
import com.galrafen.yun.ui.base.BaseDialogFragment;

public class LoadingDialogFragment extends BaseDialogFragment {

    public static final String TAG = "LoadingDialogFragment";
    @BindView(R.id.tv)
    TextView tv;
    boolean flag = false;
    /**
     * Caller tag from setText, read through getEventTag; it becomes -1 once the view is destroyed.
     */
    int tag = 0;
    int countdown = 0;

    public void setFlag(boolean flag) {
        this.flag = flag;
    }


    public int getEventTag() {
        return tag;
    }

    /**
     * Every message, whatever its what value, advances the countdown by one step.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            updataCountdown();
        }
    };
    String text = "";
    public void setText(String s, int tag) {
        this.text = s;
        this.tag = tag;
        // Before the view is bound, tv is null and the text waits for initCreat; empty text never
        // overwrites the label.
        if(tv != null &&!TextUtils.isEmpty(text)){
            tv.setText(text);
        }
    }

    public void updataText() {
        if(tv != null &&!TextUtils.isEmpty(text)){
            tv.setText(text);
        }
    }


    @Override
    public int[] getDialogWH() {
        int w, h;
        w = mActivity.getResources().getDimensionPixelSize(R.dimen.loading_dialog_fragment_w);
        h = mActivity.getResources().getDimensionPixelSize(R.dimen.loading_dialog_fragment_h);

        return new int[]{w, h};
    }

    @Override
    public int getLayoutId() {
        return R.layout.loading_dlog_layout;
    }

    @Override
    public void initCreat() {
        setCancelable(false);
        if (!TextUtils.isEmpty(text)) {
            tv.setText(text);
        } else {
            text = mActivity.getResources().getString(R.string.loading_data);
            tv.setText(text);
        }
        if( countdown>0){
            updataCountdown();
        }
    }

    @Override
    public void onDestroyView() {
        handler.removeCallbacksAndMessages(null);
        // Zeroing countdown stops a reused instance from resuming the old countdown in initCreat;
        // tag is set after super, so it reads -1 from then on.
        countdown=0;
        super.onDestroyView();
        tag = -1;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode,
                         KeyEvent event) {
        // With flag set, every key, back included, is consumed.
        if (flag) return true;
        return super.onKey(dialog, keyCode, event);
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void onSingleClick(View v) {
    }

    public void setCountdown(int countdown) {
        this.countdown = countdown;
    }

    /**
     * Decrements before showing, so setCountdown(3) shows "(2)" at creation and "(1)" a second
     * later, then dismisses after one more second, about two seconds in all; a start of 1
     * dismisses at once.
     */
    public void updataCountdown() {
        countdown--;
        if(countdown>0){
            tv.setText(text+"("+countdown+")");
            handler.sendEmptyMessageDelayed(1,1000);
        }else{
            dismissAllowingStateLoss();
        }


    }
}
