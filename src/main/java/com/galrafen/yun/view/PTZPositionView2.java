/*
 * Turns touches on four direction buttons into numeric pan-tilt commands for a remote listener,
 * following the same press, move and release flow as PTZPositionView. A press cancels any pending
 * release on the main-looper handler, maps the view id to a code, sends it at the shared speed and
 * vibrates. On release, TYPE_OTHER schedules code 100 with speed 0 after 200 ms, while TYPE_I8H
 * resends the held code with mode -1 and calls onCloseViewImage. Its background images use the _l
 * and _l_w variants.
 */
package com.galrafen.yun.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.galrafen.yun.R;
import com.galrafen.yun.util.VibrateUtil;

public class PTZPositionView2 extends ConstraintLayout implements View.OnTouchListener{
    private Context context = null;
    /**
     * Last code sent by a press or a move; an I8H release resends it unless it is still 100.
     */
    public int mCmd = 100;
    /**
     * Previous code after a move switched buttons; every press resets it to 100.
     */
    public int mlastCmd = 100;
    private View inflatedView;

    private View ptzTop;
    private View ptzLeftTop;
    private View ptzLeft;
    private View ptzLeftBottom;
    private View ptzBottom;
    private View ptzRight;
    private View ptzRightBottom;
    private View ptzRightTop;
    private View ptzMiddle;

    private RemoteControlView.RemoteListener remoteListener;

    /**
     * Runs the delayed release on the UI thread and is cleared on each press, so only the release
     * of the latest touch can fire.
     */
    Handler handler = new PTZPositionHandler2(Looper.getMainLooper());


    public interface RemoteListener{
        void onRemoteListener(int cmd, int speed, int mode);
        void onCloseViewImage();
    }

    public static final int TYPE_OTHER = 0;
    public static final int TYPE_I8H = 1;

    /**
     * Read at release time in onTouch and by changeBc; defaults to TYPE_OTHER.
     */
    int type = TYPE_OTHER;

    public PTZPositionView2(Context context) {
        super(context);
        this.context = context;
        init();
    }

    /**
     * obtainAttributes uses the context parameter, so reading attributes before the field is set
     * still works; type is known before init.
     */
    public PTZPositionView2(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        obtainAttributes(context,attrs);
        this.context = context;
        init();
    }

    public PTZPositionView2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        obtainAttributes(context,attrs);
        init();
    }

    private void init(){

        // Inflates into this view as root; the four button lookups below search that inflated
        // tree.
        inflatedView = LayoutInflater.from(context).inflate(R.layout.ptz_position_4_directions_layout, this);
        ptzTop = inflatedView.findViewById(R.id.ptz_top);
        ptzLeft = inflatedView.findViewById(R.id.ptz_left);
        ptzBottom = inflatedView.findViewById(R.id.ptz_bottom);
        ptzRight = inflatedView.findViewById(R.id.ptz_right);


        // Only these four buttons report touches; checkCmd separates them by id.
        ptzTop.setOnTouchListener(this);
        ptzLeft.setOnTouchListener(this);
        ptzBottom.setOnTouchListener(this);
        ptzRight.setOnTouchListener(this);
    }

    private void obtainAttributes(Context context,AttributeSet attrs){
        // Shares the PTZPositionView styleable; index 0 becomes type, defaulting to TYPE_OTHER,
        // and the array is recycled after the read.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PTZPositionView);
        type = typedArray.getInt(0, TYPE_OTHER);
        typedArray.recycle();
    }

    /**
     * Static field of this class, shared by all PTZPositionView2 instances and separate from
     * PTZPositionView's speed.
     */
    public static int mSpeed = 5;
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                if(handler !=null){
                    // Cancels a stop still pending from an earlier release, so a quick re-press is
                    // not cut off 200 ms later.
                    handler.removeCallbacksAndMessages(null);
                }
                // Example: ptz_bottom maps to 102, which becomes mCmd and is sent with mode 0.
                int cmd = checkCmd(v.getId());
                this.mCmd = cmd;
                mlastCmd = 100;
                if(remoteListener!=null){
                    remoteListener.onRemoteListener(cmd,mSpeed,0);
                    // The vibration happens only when a listener is set.
                    VibrateUtil.vibrate(context,200);

                }
                break;
            case MotionEvent.ACTION_MOVE:
                int cCmd = checkCmd(v.getId());
                // A move sends only when the code changes to one other than 100; mlastCmd keeps
                // the code it replaced.
                if(mCmd!=cCmd&&cCmd!=100){
                    mlastCmd = mCmd;
                    mCmd = cCmd;
                    if(remoteListener!=null){
                        remoteListener.onRemoteListener(mCmd,mSpeed,0);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if(remoteListener!=null){
                    if(type == TYPE_OTHER){
                        // The delayed stop sends code 100 with speed 0, whatever mSpeed is.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                remoteListener.onRemoteListener(100, 0, 0);
                            }
                        },200);
                    }else {
                        // Mode -1 marks this resend of the held code; it is skipped when the press
                        // mapped to 100, but onCloseViewImage is still called.
                        if(mCmd!=100) {
                            remoteListener.onRemoteListener(mCmd, mSpeed, -1);
                        }
                        remoteListener.onCloseViewImage();
                    }
                }
                break;
        }
        // Returning true claims the gesture, so its moves and release come back to this listener.
        return true;
    }

    /**
     * Example: ptz_right_top gives 107 and ptz_left_top gives 105; an id matching no case falls
     * through and returns 100.
     */
    private int checkCmd(int id){
        int cmd = 100;
        switch (id){
            case R.id.ptz_top:
                cmd = 101;
                break;
            case R.id.ptz_left_top:
                cmd = 105;
                break;
            case R.id.ptz_left:
                cmd = 103;
                break;
            case R.id.ptz_bottom_left:
                cmd = 106;
                break;
            case R.id.ptz_bottom:
                cmd = 102;
                break;
            case R.id.ptz_right:
                cmd = 104;
                break;
            case R.id.ptz_right_bottom:
                cmd = 108;
                break;
            case R.id.ptz_right_top:
                cmd = 107;
                break;
        }
        return cmd;
    }

    /**
     * The listener takes RemoteControlView's interface type; setting null silences sends and
     * vibration.
     */
    public void setRemoteListener(RemoteControlView.RemoteListener remoteListener) {
        this.remoteListener = remoteListener;
    }

    /**
     * Picks the pressed (_w) or normal image for the given button; it returns early for TYPE_I8H
     * and for a null view.
     */
    private void changeBc(View v, boolean pressDown){
        if(type == TYPE_I8H){
            return;
        }
        if(v == null){
            return;
        }

        switch (v.getId()){
            case R.id.ptz_top:
                ptzTop.setBackgroundResource(pressDown?R.mipmap.ptz_top_l_w:R.mipmap.ptz_top_l);
                break;
            case R.id.ptz_left_top:
                ptzLeftTop.setBackgroundResource(pressDown?R.mipmap.ptz_left_top_l_w:R.mipmap.ptz_left_top_l);
                break;
            case R.id.ptz_left:
                ptzLeft.setBackgroundResource(pressDown?R.mipmap.ptz_left_l_w:R.mipmap.ptz_left_l);
                break;
            case R.id.ptz_bottom_left:
                ptzLeftBottom.setBackgroundResource(pressDown?R.mipmap.ptz_left_bottom_l_w:R.mipmap.ptz_left_bottom_l);
                break;
            case R.id.ptz_bottom:
                ptzBottom.setBackgroundResource(pressDown?R.mipmap.ptz_bottom_l_w:R.mipmap.ptz_bottom_l);
                break;
            case R.id.ptz_right:
                ptzRight.setBackgroundResource(pressDown?R.mipmap.ptz_right_l_w:R.mipmap.ptz_right_l);
                break;
            case R.id.ptz_right_bottom:
                ptzRightBottom.setBackgroundResource(pressDown?R.mipmap.ptz_right_bottom_l_w:R.mipmap.ptz_right_bottom_l);
                break;
            case R.id.ptz_right_top:
                ptzRightTop.setBackgroundResource(pressDown?R.mipmap.ptz_right_top_l_w:R.mipmap.ptz_right_top_l);
                break;
        }
    }

    /**
     * Writes the static speed, so every instance uses it on its next press or move.
     */
    public void setSpeed(int speed) {
        mSpeed = speed;
    }

    /**
     * Changes release handling from the next ACTION_UP or ACTION_CANCEL onward.
     */
    public void setType(int type) {
        this.type = type;
    }
}
