/*
 * Turns touches on four direction buttons into numeric pan-tilt commands sent to a remote
 * listener. Each constructor stores the context and reads the type attribute when an AttributeSet
 * is given. It then inflates the layout and registers this view as touch listener on the four
 * buttons. A press maps the touched view's id through checkCmd and sends that code at the shared
 * speed. A release either schedules the code 100 on a main-looper handler, or for TYPE_I8H resends
 * the held code with mode -1 and calls onCloseViewImage; a new press clears any release still
 * pending.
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

public class PTZPositionView extends ConstraintLayout implements View.OnTouchListener{
    private Context context = null;
    /**
     * Code of the button currently held; set on each press and on a move to a different code, and
     * read when an I8H release resends it.
     */
    public int mCmd = 100;
    /**
     * Code held before the last move changed buttons; reset to 100 on every press.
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

    /**
     * Receiver of every command; while it is null nothing is sent and a press does not vibrate.
     */
    private RemoteControlView.RemoteListener remoteListener;

    /**
     * Bound to the main looper, so the delayed release runs on the UI thread and the next press
     * can cancel it.
     */
    Handler handler = new PTZPositionHandler(Looper.getMainLooper());


    public interface RemoteListener{
        void onRemoteListener(int cmd, int speed, int mode);
        void onCloseViewImage();
    }

    public static final int TYPE_OTHER = 0;
    public static final int TYPE_I8H = 1;

    /**
     * Picks the release behaviour in onTouch and whether changeBc swaps images; set from XML
     * attribute index 0 or by setType.
     */
    int type = TYPE_OTHER;

    public PTZPositionView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    /**
     * Attributes are read before init, so type is settled before any touch can arrive.
     */
    public PTZPositionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        obtainAttributes(context,attrs);
        init();

    }

    public PTZPositionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        obtainAttributes(context,attrs);
        init();
    }

    private void init(){

        // Inflating with this as root attaches the layout's children to this view, so the
        // findViewById calls search inside it.
        inflatedView = LayoutInflater.from(context).inflate(R.layout.ptz_position_4_directions_layout, this);
        ptzTop = inflatedView.findViewById(R.id.ptz_top);
        ptzLeft = inflatedView.findViewById(R.id.ptz_left);
        ptzBottom = inflatedView.findViewById(R.id.ptz_bottom);
        ptzRight = inflatedView.findViewById(R.id.ptz_right);


        // Only these four buttons report touches, and onTouch tells them apart by view id.
        ptzTop.setOnTouchListener(this);
        ptzLeft.setOnTouchListener(this);
        ptzBottom.setOnTouchListener(this);
        ptzRight.setOnTouchListener(this);
    }

    private void obtainAttributes(Context context,AttributeSet attrs){
        // Index 0 of the styleable becomes type, with TYPE_OTHER when unset; recycle must follow
        // the read because the array is returned for reuse.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PTZPositionView);
        type = typedArray.getInt(0, TYPE_OTHER);
        typedArray.recycle();
    }

    /**
     * Static, so setSpeed on any instance changes the speed every PTZPositionView sends.
     */
    public static int mSpeed = 5;
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                if(handler !=null){
                    // Drops a release stop still waiting: lifting and pressing again within 200 ms
                    // keeps a stale 100 from following the new command.
                    handler.removeCallbacksAndMessages(null);
                }
                // Example: a press on ptz_left gives 103, which is stored and sent with mode 0.
                int cmd = checkCmd(v.getId());
                this.mCmd = cmd;
                mlastCmd = 100;
                if(remoteListener!=null){
                    remoteListener.onRemoteListener(cmd,mSpeed,0);
                    VibrateUtil.vibrate(context,200);

                }
                break;
            case MotionEvent.ACTION_MOVE:
                int cCmd = checkCmd(v.getId());
                // Sends only on a change to a real code, so moves that keep the same code, or an
                // id mapping to 100, send nothing.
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
                        // TYPE_OTHER sends 100 after 200 ms; mSpeed is read when the runnable
                        // runs, not at release.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                remoteListener.onRemoteListener(100, mSpeed, 0);
                            }
                        },200);
                    }else {
                        // Other types resend the held code with mode -1 at once, unless it is 100,
                        // then always call onCloseViewImage.
                        if(PTZPositionView.this.mCmd !=100) {
                            remoteListener.onRemoteListener(PTZPositionView.this.mCmd, mSpeed, -1);
                        }
                        remoteListener.onCloseViewImage();
                    }
                }
                break;
        }
        // Consuming every event keeps the rest of the gesture coming to this listener.
        return true;
    }

    /**
     * Top gives 101, bottom 102, left 103, right 104, the diagonals 105 to 108; any other id gives
     * 100.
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

    public void setRemoteListener(RemoteControlView.RemoteListener remoteListener) {
        this.remoteListener = remoteListener;
    }

    /**
     * Swaps a button between pressed and normal images; skipped for TYPE_I8H and a null view.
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
                ptzTop.setBackgroundResource(pressDown?R.mipmap.ptz_top_b:R.mipmap.ptz_top);
                break;
            case R.id.ptz_left_top:
                ptzLeftTop.setBackgroundResource(pressDown?R.mipmap.ptz_left_top_b:R.mipmap.ptz_left_top);
                break;
            case R.id.ptz_left:
                ptzLeft.setBackgroundResource(pressDown?R.mipmap.ptz_left_b:R.mipmap.ptz_left);
                break;
            case R.id.ptz_bottom_left:
                ptzLeftBottom.setBackgroundResource(pressDown?R.mipmap.ptz_bottom_left_b:R.mipmap.ptz_bottom_left);
                break;
            case R.id.ptz_bottom:
                ptzBottom.setBackgroundResource(pressDown?R.mipmap.ptz_bottom_b:R.mipmap.ptz_bottom);
                break;
            case R.id.ptz_right:
                ptzRight.setBackgroundResource(pressDown?R.mipmap.ptz_right_b:R.mipmap.ptz_right);
                break;
            case R.id.ptz_right_bottom:
                ptzRightBottom.setBackgroundResource(pressDown?R.mipmap.ptz_right_bottom_b:R.mipmap.ptz_right_bottom);
                break;
            case R.id.ptz_right_top:
                ptzRightTop.setBackgroundResource(pressDown?R.mipmap.ptz_right_top_b:R.mipmap.ptz_right_top);
                break;
        }
    }

    /**
     * Since mSpeed is static, this also changes what a pending release sends.
     */
    public void setSpeed(int speed) {
        mSpeed = speed;
    }

    public void setType(int type) {
        this.type = type;
    }
}
