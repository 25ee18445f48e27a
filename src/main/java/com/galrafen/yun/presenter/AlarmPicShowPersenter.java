package com.galrafen.yun.presenter;

import android.os.Message;

import com.galrafen.yun.bean.PushMessageBean;
import com.galrafen.yun.controller.AlarmController;
import com.galrafen.yun.request.location.HttpResultCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * Alarm details: an unread message that is opened is marked read on the cloud (AlarmController.changeReadMessage,
 * 65616); on success the shown message is marked read too.
 */
public class AlarmPicShowPersenter extends BaseFragmentPersenter implements HttpResultCallBack {
    private PushMessageBean readBean;

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onCreat() {
    }

    public void changePushMessageReadState(PushMessageBean bean) {
        readBean = bean;
        List<String> ids = new ArrayList<>();
        ids.add(bean.getKeyId());
        AlarmController.getInstance().changeReadMessage(ids, this);
    }

    @Override
    public void CallBack(Message msg) {
        if (msg.what == 65616 && msg.arg1 == 0 && readBean != null) {
            readBean.setIsRead(1);
        }
    }
}
