package com.i8h.ipconnection.ui;

import android.os.Message;
import android.view.MotionEvent;

import com.galrafen.yun.view.timebar.TimeRuleView2;

/**
 * Timeline listener: touches update the shown time, and a time change seeks playback after a
 * delay.
 */
class MediaPlayVideo4DirectFragment$5 implements TimeRuleView2.OnTimeChangedListener{
    public final MediaPlayVideo4DirectFragment fragment;

    public MediaPlayVideo4DirectFragment$5(MediaPlayVideo4DirectFragment mediaPlayVideo4DirectFragment) {
        this.fragment = mediaPlayVideo4DirectFragment;
    }

    @Override
    public void onReflashVideoPath(TimeRuleView2.TimePart timePart) {
    }

    @Override
    public void ruleOnTouch(MotionEvent motionEvent, int selectTime) {
        // 0, 1 and 2 are MotionEvent ACTION_DOWN, ACTION_UP and ACTION_MOVE. In full screen, down
        // cancels pending message 2 and up re-posts it 5 s later, so it cannot fire mid-drag.
        switch (motionEvent.getAction()) {
            case 0:
                if (MediaPlayVideo4DirectFragment.getFullScreenOf(fragment).get()) {
                    this.fragment.uiHandler.removeMessages(2);
                }
                fragment.setVideoTime(selectTime);
                return;
            case 1:
                if (MediaPlayVideo4DirectFragment.getFullScreenOf(fragment).get()) {
                    this.fragment.uiHandler.sendMessageDelayed(Message.obtain(null, 2, Integer.valueOf(0)), 5000L);
                }
                fragment.setVideoTime(selectTime);
                return;
            case 2:
                fragment.setVideoTime(selectTime);
                return;
            default:
                return;
        }
    }

    @Override
    public void onTimeChanged(int time) {
        long selectTime = time;
        MediaPlayVideo4DirectFragment.setTimeOf(this.fragment, selectTime);
        this.fragment.seeking = true;
        // Removes every pending task on timeHandler, so rapid changes leave only the last seek to
        // run.
        this.fragment.timeHandler.removeCallbacksAndMessages(null);
        this.fragment.getViewDataBinding().video.cleanBuf();
        this.fragment.getViewDataBinding().video.getFrameTime();
        this.fragment.timeHandler.postDelayed(new MediaPlayVideo4DirectFragment$5$1(this, time), 1500L);
        // Holds the chosen offset before the delayed seek runs.
        this.fragment.lastPlayPosition = selectTime;
    }

    @Override
    public void onTimeNotTimePart() {
        MediaPlayVideo4DirectFragment.pauseOf(this.fragment);
    }
}
