/*
 * Delayed seek task posted by the timeline listener: it stops video processing, sets the player's
 * frame time from the chosen offset, refreshes the monitor state and then stops replay to the
 * seekbar through replayHandle.
 */
package com.i8h.ipconnection.ui;

import java.util.TimeZone;

class MediaPlayVideo4DirectFragment$5$1 implements Runnable{
    public final MediaPlayVideo4DirectFragment$5 listener;
    public final int time;

    public MediaPlayVideo4DirectFragment$5$1(MediaPlayVideo4DirectFragment$5 listener, int time) {
        this.listener = listener;
        this.time = time;
    }

    @Override
    public void run() {
        this.listener.fragment.getViewDataBinding().video.stopProcessingData();
        // The frame time is (segment start + time) * 1000; when the channel number is not -1, the
        // default zone's raw offset is added. Example: start 1000, time 30 gives 1030000, plus
        // 3600000 for a UTC+1 default zone.
        if (MediaPlayVideo4DirectFragment.getDeviceInfoOf(this.listener.fragment).getChannelNO() == -1) {
            this.listener.fragment.getViewDataBinding().video.setFrameTime((this.listener.fragment.getCurStarttime() + this.time) * 1000L);
        } else {
            TimeZone defaultZone = TimeZone.getDefault();
            this.listener.fragment.getViewDataBinding().video.setFrameTime((this.listener.fragment.getCurStarttime() + this.time) * 1000L + defaultZone.getRawOffset());
        }
        this.listener.fragment.refreshMonitorState();
        MediaPlayVideo4DirectFragment.stopReplayToSeekbarOf(this.listener.fragment, this.listener.fragment.replayHandle);
    }
}
