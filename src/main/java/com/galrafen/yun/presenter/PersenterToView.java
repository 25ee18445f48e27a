package com.galrafen.yun.presenter;

import android.os.Message;

/**
 * The view side of a presenter: BasePresenter.MessageToView hands each message to it on the main thread.
 */
public interface PersenterToView {
    boolean handleMessage(Message msg);
}
