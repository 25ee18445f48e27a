// Stand-in for LinkVisual's two-way talk with a camera: opens the talk channel to an online device of the
// in-memory cloud (standin.AliyunCloud) and reports ready, recorder start and end on the main thread.
package com.aliyun.iotx.linkvisual.media.liveintercom;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.aliyun.iotx.linkvisual.media.audio.AudioParams;
import com.aliyun.iotx.linkvisual.media.liveintercom.bean.LVLiveIntercomError;
import com.aliyun.iotx.linkvisual.media.liveintercom.bean.LVLiveIntercomMode;
import com.aliyun.iotx.linkvisual.media.liveintercom.listener.ILVLiveIntercomListener;

import standin.AliyunCloud;

public class LVLiveIntercom {
    private final Handler main = new Handler(Looper.getMainLooper());
    private ILVLiveIntercomListener listener;
    private boolean talking;

    public LVLiveIntercom(Context context, AudioParams audioParams) {
    }

    public void setLiveIntercomMode(LVLiveIntercomMode mode) {
    }

    /**
     * The gain level is ignored here; LinkVisual applies it to the talk audio.
     */
    public void setGainLevel(int level) {
    }

    public void setLiveIntercomListener(ILVLiveIntercomListener listener) {
        this.listener = listener;
    }

    public void start(final String iotId) {
        main.post(() -> {
            if (listener == null) return;
            JSONObject device = AliyunCloud.device(iotId);
            if (device == null || device.containsKey("status") && device.getIntValue("status") != 1) {
                listener.onError(new LVLiveIntercomError("device offline: " + iotId));
                return;
            }
            talking = true;
            // No audio is captured or sent here, and onRecorderVolume is never called.
            listener.onTalkReady();
            listener.onRecorderStart();
        });
    }

    public void stop() {
        main.post(() -> {
            if (talking && listener != null) listener.onRecorderEnd();
            talking = false;
        });
    }

    public void release() {
        stop();
    }
}
