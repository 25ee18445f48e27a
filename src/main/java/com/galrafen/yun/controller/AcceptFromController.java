package com.galrafen.yun.controller;

import android.os.Message;

/**
 * Listener that a controller registers with BaseController.addAcceptFromController; every
 * message the controller dispenses reaches handleMessage on the main thread.
 */
public interface AcceptFromController {

    boolean handleMessage(Message msg);
}
