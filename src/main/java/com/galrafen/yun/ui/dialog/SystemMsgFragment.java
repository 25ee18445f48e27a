package com.galrafen.yun.ui.dialog;

import com.galrafen.yun.bean.ServerNotifyBean;

/**
 * Server notice (maintenance and the like): its title and message with one button that closes it.
 */
public class SystemMsgFragment extends StandardBigDialogFragment<ServerNotifyBean> {

    public static final String TAG = "SystemMsgFragment";

    public void setData(ServerNotifyBean serverNotifyBean) {
        setT(serverNotifyBean);
        initContent(serverNotifyBean.title, serverNotifyBean.message, 0, false);
        hideCanle();
    }
}
