package com.galrafen.yun.ui.fragment2;

import static com.galrafen.yun.JobTestSupport.idle;
import static com.galrafen.yun.JobTestSupport.seed;
import static com.galrafen.yun.JobTestSupport.startAccountServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galrafen.yun.OpenedActivities;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.CustomVersionFeaturesBean;
import com.galrafen.yun.bean.LoginThirdParty;
import com.galrafen.yun.bean.UserInfoBean;
import com.galrafen.yun.controller.CustomVersionFeaturesController;
import com.galrafen.yun.controller.UserInfoController;
import com.galrafen.yun.request.parcelabledata.ParcelablePoolObject;
import com.galrafen.yun.ui.activity.MainAcitivty;
import com.galrafen.yun.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import standin.AccountServer;
import standin.Seed;

/** Personal settings → third-party binding (a build with WeChat login): bind WeChat, then unbind it. */
@RunWith(RobolectricTestRunner.class)
public class WeChatBindingTest {

    private final OpenedActivities opened = new OpenedActivities();

    private AccountServer server;
    private Field wechatFeature;

    @Before
    public void start() throws Exception {
        // thirdCodes maps the code that the test later returns in the WeChat reply to an openid;
        // weChatLoginStatus asks about this same code.
        seed("{\"vendorServer\":{\"users\":[{\"account\":\"13800000000\",\"password\":\"secret12\","
                + "\"userId\":\"u1\",\"identityId\":\"id1\",\"location\":\"CN\",\"token\":\"tok-1\"}],"
                + "\"thirdCodes\":{\"wx-code-3\":\"openid-3\"}}}");
        server = startAccountServer();
        // hasLoginWechat is a private field of the features bean returned by the controller, so it
        // is written through reflection; stop sets it back to false.
        wechatFeature = CustomVersionFeaturesBean.class.getDeclaredField("hasLoginWechat");
        wechatFeature.setAccessible(true);
        wechatFeature.set(CustomVersionFeaturesController.getInstance().getFeatures(), true);
        // Registers a package named com.tencent.mm with Robolectric's package manager, so lookups
        // for the installed WeChat app find it.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[]{new Signature("3082")};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
    }

    @After
    public void stop() throws Exception {
        opened.destroy();
        wechatFeature.set(CustomVersionFeaturesController.getInstance().getFeatures(), false);
        UserInfoController.getInstance().setUserInfoBean(null);
        server.stop();
        System.clearProperty("standin.seed");
        System.clearProperty("app.server.url");
        Seed.reset();
    }

    @Test
    public void weChatIsBoundThenUnbound() throws Exception {
        UserInfoBean user = new UserInfoBean();
        user.setAccount("13800000000");
        user.setUserId("u1");
        user.setToken("tok-1");
        UserInfoController.getInstance().setUserInfoBean(user);
        Intent intent = new Intent().setClass(RuntimeEnvironment.getApplication(), MainAcitivty.class)
                .putExtra("home.activiyt.show.fragment.tag", 12293);
        // opened keeps each activity it builds, so stop can destroy them all.
        MainAcitivty main = opened.build(MainAcitivty.class, intent).setup().get();
        // The idle calls run posted main-thread work before the next step reads views or
        // fragments.
        idle(1);
        main.creatUserInfoFragment();
        idle(1);
        Fragment info = main.getSupportFragmentManager().findFragmentById(R.id.home);
        // Clicking this row opens the binding list as a child fragment in user_info_layout_fl,
        // which is looked up next.
        info.getView().findViewById(R.id.user_info_layout_bind_phone).performClick();
        idle(2);
        Fragment binding = info.getChildFragmentManager().findFragmentById(R.id.user_info_layout_fl);
        RecyclerView rows = binding.getView().findViewById(R.id.rv);
        // Row 0 of the binding list starts binding; the authorisation reply is then delivered by
        // hand below rather than by a real app.
        rows.getChildAt(0).performClick();
        // the WeChat app authorises and returns to the app's entry activity
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "wx-code-3";
        // WXEntryActivity is built without an intent and gets onResp directly; its code wx-code-3
        // matches the seeded thirdCodes entry.
        opened.build(WXEntryActivity.class, null).setup().get().onResp(resp);
        idle(2);
        assertEquals("bound: WeChat logs in", 0, weChatLoginStatus());

        // Clicking the same row again, now bound, opens a confirmation dialog in binding's child
        // fl container instead of unbinding at once.
        rows.getChildAt(0).performClick();
        idle(1);
        Fragment dialog = binding.getChildFragmentManager().findFragmentById(R.id.fl);
        assertNotNull("unbind is confirmed first", dialog);
        // text_right is the button that confirms the unbind.
        dialog.getView().findViewById(R.id.text_right).performClick();
        idle(2);
        assertEquals("unbound: WeChat has no account", 1, weChatLoginStatus());
    }

    /** The server's answer to a WeChat login with the code bound above: 0 signs in, 1 is not bound. */
    private static int weChatLoginStatus() throws Exception {
        // A one-element array lets the lambda, which may capture only effectively final locals,
        // hand the reply back.
        final LoginThirdParty[] box = new LoginThirdParty[1];
        UserInfoController.getInstance().loginThirdParty("wx-code-3", "wechat", "",
                msg -> box[0] = ((ParcelablePoolObject) msg.obj).getData().getParcelable("success_msg"));
        // Polls up to 600 idle rounds until the callback fills box; if none arrives, box[0] stays
        // null and getStatus throws, failing the test.
        for (int i = 0; i < 600 && box[0] == null; i++) {
            idle(0);
        }
        return box[0].getStatus();
    }
}
