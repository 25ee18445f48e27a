/*
 * Runnable that asks the fragment's baseViewModel to query the time zone of the device info
 * returned by getDeviceInfoOf.
 */
package com.i8h.ipconnection.ui;

class MediaPlayVideo4DirectFragment$3 implements Runnable{
    public final MediaPlayVideo4DirectFragment fragment;

    public MediaPlayVideo4DirectFragment$3(MediaPlayVideo4DirectFragment mediaPlayVideo4DirectFragment) {
        this.fragment = mediaPlayVideo4DirectFragment;
    }

    @Override
    public void run() {
        this.fragment.baseViewModel.queryTimeZone(MediaPlayVideo4DirectFragment.getDeviceInfoOf(this.fragment));
    }
}
