/*
 * Listens to the TimeRuleView2 timeline for the playback fragment. Touch events only update the
 * displayed time, and in full screen they hold back the landscape controls while dragging. A
 * finished change records the position, marks the fragment as seeking, clears the video buffer and
 * schedules the seek task to run 1.5 s later. onTimeNotTimePart pauses playback.
 */
package com.i8h.ipconnection.ui;

import android.os.Message;
import android.view.MotionEvent;

import com.galrafen.yun.view.timebar.TimeRuleView2;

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
        // In full screen, down cancels the pending SHOW_LANDSCAPE_FUNCTION message and up re-posts
        // it 5 s later, so it cannot fire mid-drag.
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (MediaPlayVideo4DirectFragment.getFullScreenOf(fragment).get()) {
                    this.fragment.uiHandler.removeMessages(MediaPlayVideo4DirectFragment.SHOW_LANDSCAPE_FUNCTION);
                }
                fragment.setVideoTime(selectTime);
                return;
            case MotionEvent.ACTION_UP:
                if (MediaPlayVideo4DirectFragment.getFullScreenOf(fragment).get()) {
                    this.fragment.uiHandler.sendMessageDelayed(Message.obtain(null, MediaPlayVideo4DirectFragment.SHOW_LANDSCAPE_FUNCTION, Integer.valueOf(0)), 5000L);
                }
                fragment.setVideoTime(selectTime);
                return;
            case MotionEvent.ACTION_MOVE:
                fragment.setVideoTime(selectTime);
                return;
            default:
                return;
        }
    }

    @Override
    public void onTimeChanged(int time) {
        long selectTime = time;
        // The new position is stored before the delayed seek, so lastPlayPosition and the
        // fragment's time already reflect it while seeking is true.
        MediaPlayVideo4DirectFragment.setTimeOf(this.fragment, selectTime);
        this.fragment.seeking = true;
        // Clearing the queue drops any seek still pending, so quick changes collapse into one.
        // Example: changes at 0 s and 1 s leave only the second, which runs at 2.5 s.
        this.fragment.timeHandler.removeCallbacksAndMessages(null);
        this.fragment.getViewDataBinding().video.cleanBuf();
        this.fragment.getViewDataBinding().video.getFrameTime();
        this.fragment.timeHandler.postDelayed(new MediaPlayVideo4DirectFragment$5$1(this, time), 1500L);
        this.fragment.lastPlayPosition = selectTime;
    }

    @Override
    public void onTimeNotTimePart() {
        // Reached when the chosen time falls outside any time part; playback is paused rather than
        // sought.
        MediaPlayVideo4DirectFragment.pauseOf(this.fragment);
    }
}
