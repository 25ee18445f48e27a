/*
 * Every public call funnels into ptzControl, which fills a PTZ bean and queues it as message 36 on
 * the direct-connection controller. Moves pass the caller's command and speed. Presets reuse the
 * speed slot for the preset index.
 */
package com.i8h.ipconnection.ViewModel;

import android.os.Message;

import com.galrafen.yun.viewmodel.BaseFragmentViewModel;
import com.i8h.ipconnection.bean.I8HPtzControlBean;
import com.i8h.ipconnection.controller.IPDirectConnectionController;

/**
 * PTZ of the direct-IP preview: moves and presets go as PTZControl (request 36); for presets the
 * command is 115 set, 116 call, 117 delete and the preset number goes as the speed.
 */
public class I8hPreviewViewModel extends BaseFragmentViewModel {

    private static void ptzControl(long userId, int channel, int command, int stop, int speed) {
        I8HPtzControlBean bean = new I8HPtzControlBean();
        bean.setUserId(userId);
        bean.setChannel(channel);
        bean.setCommand(command);
        bean.setStop(stop);
        bean.setSpeed(speed);
        IPDirectConnectionController.getInstance().addTask(Message.obtain(null, 36, bean));
    }

    public void onRemoteListener(long userId, int channel, int type, int speed, int channle) {
        // Stop flag 0 starts the move for the given command.
        ptzControl(userId, channel, type, 0, speed);
    }

    public void onRemoteListenerStop(long userId, int channel, int type, int speed, int channle) {
        // The same command with stop flag 1 ends the move.
        ptzControl(userId, channel, type, 1, speed);
    }

    /**
     * Preset commands always go with stop flag 0.
     */
    public void addPreset(long userId, int index, int channel) {
        ptzControl(userId, channel, 115, 0, index);
    }

    public void callPreset(long userId, int index, int channel) {
        ptzControl(userId, channel, 116, 0, index);
    }

    public void deletePreset(long userId, int index, int channel) {
        ptzControl(userId, channel, 117, 0, index);
    }
}
