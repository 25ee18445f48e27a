/*
 * Receives WeChat SDK callbacks, passes the code of a successful login to WeixinController, and
 * then closes.
 */
package com.galrafen.yun.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.galrafen.yun.controller.WeixinController;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * The WeChat app returns here after a login or share request; an authorised login hands its code to
 * WeixinController.setWeChatCode (bus 20560 to the login and binding screens).
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created per activity instance with signature checking off (the third argument).
        api = WXAPIFactory.createWXAPI(this, WeixinController.APP_ID, false);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the latest delivery before it is handled.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // Requests started from WeChat are not processed; the activity just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Only an authorised SendAuth response passes its code on; cancelled or denied logins and
        // share responses just close the activity.
        if (baseResp instanceof SendAuth.Resp && baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
            WeixinController.getInstance().setWeChatCode(((SendAuth.Resp) baseResp).code);
        }
        finish();
    }
}
