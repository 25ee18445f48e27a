package com.galrafen.yun.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.databinding.ObservableField;

import com.galrafen.yun.R;
import com.galrafen.yun.yuv.MyGLSurfaceView;

/**
 * Video pane of the live-view screens: NewMediaPlayLayout2 with the connection-type label, the smart-rule overlay
 * calls and a listener whose swipe answer is a boolean (no resume callback).
 */
public class NewMediaPlayLayout extends NewMediaPlayLayout2 {

    private ObservableField<String> networkType;

    public NewMediaPlayLayout(Context context) {
        super(context);
        inflate.setNetworkType(networkType = new ObservableField<>(""));
    }

    public NewMediaPlayLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate.setNetworkType(networkType = new ObservableField<>(""));
    }

    public void setClick(PlayLayoutListener l) {
        super.setClick(l == null ? null : new NewMediaPlayLayout2.PlayLayoutListener() {
            public void offlineHelp() { l.offlineHelp(); }
            public void PlayLayoutRefreshVideo() { l.PlayLayoutRefreshVideo(); }
            public void playLayoutResumeVideo(boolean IsClickRefush) { }
            public int getNowScreenSpil() { return l.getNowScreenSpil(); }
            public void calculateDistanceTraveled(float starX, float starY, float endX, float endY) {
                l.calculateDistanceTraveled(starX, starY, endX, endY);
            }
        });
    }

    /**
     * Callbacks from the play layout. mListener may be null, and every call site checks for that.
     */
    public interface PlayLayoutListener {
        void offlineHelp();

        void PlayLayoutRefreshVideo();

        int getNowScreenSpil();

        boolean calculateDistanceTraveled(float starX, float starY, float endX, float endY);
    }

    /** The detection overlay that showSmartFrameView added, or null. */
    public MyGLSurfaceView getVmjDrawViewT() {
        return findViewById(R.id.mediaplay_smart_frame);
    }

    /**
     * Adds the overlay at the pane's size when it is missing, and shows it only when the smart rule is on.
     */
    public void creatSmartView(boolean show) {
        showSmartFrameView(new int[]{0, 0});
        showSmartView(show);
    }

    public void showSmartView(boolean show) {
        if (show) {
            showSmartView();
        } else {
            hideSmartView();
        }
    }

    public void setRulePointColor(boolean changeColor) {
        setRulePointColor(changeColor, false);
    }

    public void setRulePointColor(boolean changeColor, boolean update) {
        if (getVmjDrawViewT() != null)
            getVmjDrawViewT().setRulePointColor(changeColor, update);
    }

    /**
     * Shows the connection type (LOCAL/P2P/RELAY/IPV6 and bitrate) in the pane's corner; an empty text hides it.
     */
    public void showNetworkType(String networkType) {
        if (inflate == null)
            return;
        this.networkType.set(networkType);
    }
}
