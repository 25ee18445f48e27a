/*
 * Feeds WeChat SDK login responses into WXEntryActivity and follows the app to the home screen.
 * The seed gives the AccountServer one phone user bound to openid-1. Its thirdCodes map resolves
 * wx-code-1 to that openid and wx-code-2 to openid-2, which no user has. start builds MainAcitivty
 * so the login fragment is in R.id.home before weChatAnswers builds the entry activity and passes
 * it a success response. The bound code should reach MainPageFragment with the uid stored; the
 * unbound code opens a bind form first, which is filled using a code fetched from the server.
 */
package com.galrafen.yun.ui.fragment2;

import android.widget.TextView;
import static com.galrafen.yun.JobTestSupport.idle;
import static com.galrafen.yun.JobTestSupport.seed;
import static com.galrafen.yun.JobTestSupport.startAccountServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.galrafen.yun.OpenedActivities;
import com.galrafen.yun.R;
import com.galrafen.yun.controller.PreferenceController;
import com.galrafen.yun.controller.UserInfoController;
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

import java.util.ArrayList;
import java.util.List;

import standin.AccountServer;
import standin.Seed;

/** WeChat login (the WeChat app's answer at WXEntryActivity); a WeChat login bound to no account is bound to a phone account. */
@RunWith(RobolectricTestRunner.class)
public class ThirdPartyLoginTest {

    /**
     * Collects every activity built here, including each WXEntryActivity, so stopServer can
     * destroy them.
     */
    private final OpenedActivities opened = new OpenedActivities();

    private AccountServer server;
    private MainAcitivty main;

    @Before
    public void start() throws Exception {
        seed("{\"vendorServer\":{\"users\":[{\"account\":\"13800000000\",\"password\":\"secret12\","
                + "\"userId\":\"u1\",\"identityId\":\"id1\",\"location\":\"CN\",\"wechat\":\"openid-1\"}],"
                + "\"thirdCodes\":{\"wx-code-1\":\"openid-1\",\"wx-code-2\":\"openid-2\"}},"
                + "\"countries\":[{\"areaName\":\"China\",\"code\":\"86\",\"domainAbbreviation\":\"CN\"}]}");
        server = startAccountServer();
        Intent intent = new Intent().setClass(RuntimeEnvironment.getApplication(), MainAcitivty.class)
                .putExtra("home.activiyt.show.fragment.tag", 12289);
        main = opened.build(MainAcitivty.class, intent).setup().get();
        idle(1);
    }

    @After
    public void stopServer() {
        opened.destroy();
        // Clears the logged-in user on the singleton so the next test starts logged out.
        UserInfoController.getInstance().setUserInfoBean(null);
        server.stop();
        System.clearProperty("standin.seed");
        System.clearProperty("app.server.url");
        Seed.reset();
    }

    @Test
    public void boundWeChatLogsInToTheHomeScreen() throws Exception {
        weChatAnswers("wx-code-1");
        assertEquals("MainPageFragment", waitForHome().getClass().getSimpleName());
        // The uid stored under the user_login preferences is the seeded user's u1.
        assertEquals("kept for the next start", "u1", PreferenceController.getUid(PreferenceController.getSharedPreferences("user_login")));
    }

    @Test
    public void unboundWeChatIsBoundToAPhoneAccountAndLogsIn() throws Exception {
        weChatAnswers("wx-code-2");
        Fragment login = main.getSupportFragmentManager().findFragmentById(R.id.home);
        // The bind form is a child of the login fragment, in its R.id.fl container.
        Fragment bind = login.getChildFragmentManager().findFragmentById(R.id.fl);
        assertEquals("OtherLoginBindAccountFragment", bind.getClass().getSimpleName());
        List<EditText> fields = new ArrayList<>();
        collect(bind.getView(), fields);
        assertEquals(main.getString(R.string.get_verification_code), ((TextView) bind.getView().findViewById(R.id.get_verification_code)).getText().toString());
        for (EditText field : fields) {
            assertTrue("each field says what to enter", field.getHint() != null && field.getHint().length() > 0);
        }
        // A number not among the seeded users.
        fields.get(0).setText("13700000000");
        idle(1);
        bind.getView().findViewById(R.id.get_verification_code).performClick();
        // Polls up to 600 rounds until the server has sent a code to that number; the code is then
        // typed into the second field.
        for (int i = 0; i < 600 && server.lastCode("13700000000") == null; i++) {
            idle(0);
        }
        fields.get(1).setText(server.lastCode("13700000000"));
        idle(1);
        bind.getView().findViewById(R.id.agree_im).performClick();
        idle(1);
        bind.getView().findViewById(R.id.complete).performClick();
        assertEquals("MainPageFragment", waitForHome().getClass().getSimpleName());
        // Only checks that some uid is kept, since the new account's id is not known in advance.
        assertTrue("the new account's login is kept", !PreferenceController.getUid(PreferenceController.getSharedPreferences("user_login")).isEmpty());
    }

    /** The WeChat app returns an authorised login to the app's entry activity. */
    private void weChatAnswers(String code) throws Exception {
        // Built with a null intent, and the response is handed straight to onResp, so no SDK round
        // trip is needed.
        WXEntryActivity entry = opened.build(WXEntryActivity.class, null).setup().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        // 0 is the SDK's success code, so this is an authorised login.
        resp.errCode = 0;
        entry.onResp(resp);
        idle(2);
    }

    /**
     * Polls up to 900 rounds until R.id.home holds MainPageFragment, then returns the last
     * fragment seen so the caller's assertion names what was there.
     */
    private Fragment waitForHome() throws Exception {
        Fragment top = null;
        for (int i = 0; i < 900 && (top == null || !top.getClass().getSimpleName().equals("MainPageFragment")); i++) {
            idle(0);
            top = main.getSupportFragmentManager().findFragmentById(R.id.home);
        }
        return top;
    }

    /**
     * Depth-first in child order, so fields come out in layout order: phone first, code second.
     */
    private static void collect(View v, List<EditText> out) {
        if (v instanceof EditText) {
            out.add((EditText) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
