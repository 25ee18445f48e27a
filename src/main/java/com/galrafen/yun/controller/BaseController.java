/*
 * Fans Messages out to registered AcceptFromController listeners and always delivers them on the
 * Android main thread.
 */
package com.galrafen.yun.controller;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class BaseController {

    public final Handler        handler          = new Handler(Looper.getMainLooper());
    public List<AcceptFromController> acceptFromList   = new LinkedList<>();

    /**
     * Adds a listener only if no equal one is already registered, so repeated calls do not cause
     * double delivery.
     */
    public void addAcceptFromController(AcceptFromController controller){
        for (int i = 0; i < acceptFromList.size(); i ++){
            if (acceptFromList.get(i).equals(controller)){
                return;
            }
        }
        acceptFromList.add(controller);
    }

    public void dispenseMessage(final Message message){
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // Iterates over a copy, so a handler can add or remove listeners during dispatch
            // without a ConcurrentModificationException.
            for (AcceptFromController controller : new ArrayList<>(acceptFromList)) {
                controller.handleMessage(message);
            }
        } else {
            // Off the main thread the same loop is posted to the main looper, so the handlers run
            // after this method returns.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    for (AcceptFromController controller : new ArrayList<>(acceptFromList)) {
                        controller.handleMessage(message);
                    }
                }
            });
        }
    }

    public void removeAcceptFromController(AcceptFromController controller){
        // Removes only the first equal listener. An unknown listener is ignored.
        for (int i = 0; i < acceptFromList.size(); i ++){
            if (acceptFromList.get(i).equals(controller)){
                acceptFromList.remove(i);
                break;
            }
        }
    }
}
