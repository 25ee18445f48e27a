/*
 * Wraps the WeChat Open SDK for login and sharing. The singleton's constructor creates an IWXAPI
 * with the app id from resources and registers it. isWXAppInstalled and shareWebUrl then use that
 * instance. getWeChatCode sends an authorization request, and setWeChatCode broadcasts a received
 * code to two screens over the LiveData bus.
 */
package com.galrafen.yun.controller;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Message;
import android.text.TextUtils;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.galrafen.yun.R;
import com.galrafen.yun.other.SeeApplication;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WeixinController extends BaseController {
    private static WeixinController mAlarmController = null;
    /**
     * Read from string resources once, when the class is initialised, so the resource context must
     * be ready before this class is first used.
     */
    public static final String APP_ID = SeeApplication.getResourcesContext().getString(R.string.wx_app_id);
    private IWXAPI api;//微信api服务

    /**
     * Every instance registers with WeChat on construction; getInstance keeps only one.
     */
    public WeixinController() {
        regToWx();
    }

    /**
     * 获取单例对象
     *
     * @return this object
     */
    public static WeixinController getInstance() {
        if (null == mAlarmController) {
            synchronized (WeixinController.class) {
                if (null == mAlarmController) {
                    mAlarmController = new WeixinController();
                }
            }
        }
        return mAlarmController;
    }

    private void regToWx() {
        //通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(SeeApplication.getMyApplication(), APP_ID, true);

        //将应用的appId注册到微信
        api.registerApp(APP_ID);
    }

    //获取微信反馈码
    public void getWeChatCode() {
        //通过工厂获取IWXAPI实例
        IWXAPI api = WXAPIFactory.createWXAPI(AApplication.getInstance(), null);

        //将应用的appId注册到微信
        api.registerApp(APP_ID);
        // The auth request asks for the "snsapi_userinfo" scope. It goes through a separate IWXAPI
        // created with a null app id and then registered with APP_ID, not through the field
        // instance.
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        api.sendReq(req);
    }

    /**
     * 是否安装微信
     */
    public boolean isWXAppInstalled() {
        // Relies on the api field set up in the constructor.
        return api.isWXAppInstalled();
    }

    /**
     * 微信反馈码
     *
     * @param wechatCode
     */
    public void setWeChatCode(String wechatCode) {
        // Empty or null codes are dropped. A non-empty code is sent as obj with what 20560 to both
        // the "BindingOtherAccountFragment" and "LoginFragment" channels.
        if (!TextUtils.isEmpty(wechatCode)) {
            LiveDataBusController.getInstance().sendBusMessage(LiveDataBusController.getInstance().creatChannelList("BindingOtherAccountFragment",
                    "LoginFragment"), Message.obtain(null, 20560, wechatCode));
        }
    }

    /**
     * 分享网页
     *
     * @param title
     * @param content
     * @param url
     */
    public void shareWebUrl(String title, String content, String url) {
        // Sends a webpage card with the launcher icon as its thumbnail. The WXSceneSession scene
        // posts it to a chat session rather than the timeline.
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = content;
        Bitmap thumb = BitmapFactory.decodeResource(SeeApplication.getResourcesContext().getResources(), R.mipmap.ic_launcher);
        msg.setThumbImage(thumb);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage";
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }
}
