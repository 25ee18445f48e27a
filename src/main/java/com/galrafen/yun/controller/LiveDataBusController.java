package com.galrafen.yun.controller;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Message bus addressed by tag: a screen registers under its tag, and view models and controllers
 * send their results to that tag. Several listeners may share one tag; each of them receives every
 * message sent to it.
 */
public class LiveDataBusController {

    public interface LiveDataBusCallBack {
        boolean handleMessage(Message msg);
    }

    private static LiveDataBusController mLiveDataBusController = null;

    private final HashMap<String, List<Entry>> channels = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private static class Entry {
        final LiveDataBusCallBack callBack;
        final Handler handler;

        Entry(LiveDataBusCallBack callBack, Handler handler) {
            this.callBack = callBack;
            this.handler = handler;
        }
    }

    public static LiveDataBusController getInstance() {
        if (null == mLiveDataBusController) {
            synchronized (LiveDataBusController.class) {
                if (null == mLiveDataBusController) {
                    mLiveDataBusController = new LiveDataBusController();
                }
            }
        }
        return mLiveDataBusController;
    }

    /**
     * Registers callBack under tag. Messages reach it on handler's thread, or on the main thread
     * when handler is null. A listener registered twice under one tag is kept once.
     */
    public synchronized void addRegister(String tag, LiveDataBusCallBack callBack, Handler handler) {
        if (tag == null || callBack == null) return;
        List<Entry> list = channels.get(tag);
        if (list == null) {
            list = new ArrayList<>();
            channels.put(tag, list);
        }
        for (Entry entry : list) {
            if (entry.callBack == callBack) return;
        }
        list.add(new Entry(callBack, handler));
    }

    public synchronized void removeRegister(String tag, LiveDataBusCallBack callBack, Handler handler) {
        List<Entry> list = channels.get(tag);
        if (list == null) return;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).callBack == callBack) {
                list.remove(i);
                break;
            }
        }
        if (list.isEmpty()) channels.remove(tag);
    }

    public List<String> creatChannelList(String... tags) {
        return new ArrayList<>(Arrays.asList(tags));
    }

    /**
     * Delivers msg to every listener of tag. On the listener's own thread it is delivered at once,
     * so a pooled msg.obj is still filled; from other threads it is posted.
     */
    public void sendBusMessage(String tag, final Message msg) {
        List<Entry> targets;
        synchronized (this) {
            List<Entry> list = channels.get(tag);
            if (list == null || list.isEmpty()) return;
            targets = new ArrayList<>(list);
        }
        for (final Entry entry : targets) {
            Handler handler = entry.handler != null ? entry.handler : mainHandler;
            if (Looper.myLooper() == handler.getLooper()) {
                entry.callBack.handleMessage(msg);
            } else {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        entry.callBack.handleMessage(msg);
                    }
                });
            }
        }
    }

    public void sendBusMessage(List<String> tags, Message msg) {
        if (tags == null) return;
        for (String tag : tags) {
            sendBusMessage(tag, msg);
        }
    }
}
