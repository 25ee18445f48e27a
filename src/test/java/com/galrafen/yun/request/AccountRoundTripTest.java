/*
 * Runs a password login from UserInfoController through the request layer to a local AccountServer
 * and checks the parsed reply and the stored ids. Before each test the server is given one user
 * and started, and Retrofit's account and oauth addresses are set to the server's base URL. The
 * reply arrives on a callback; the test copies it into one-element arrays and polls the main
 * looper until it appears. A wrong password is then sent over the same path to check the failure
 * branch and its error code.
 */
package com.galrafen.yun.request;

import static com.galrafen.yun.JobTestSupport.seed;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.os.Message;

import com.galrafen.yun.bean.AuthCodeBean;
import com.galrafen.yun.bean.BaseUrlBean;
import com.galrafen.yun.controller.PreferenceController;
import com.galrafen.yun.controller.UserInfoController;
import com.galrafen.yun.request.location.HttpResultCallBack;
import com.galrafen.yun.request.location.Retrofit;
import com.galrafen.yun.request.parcelabledata.ParcelablePoolObject;
import com.galrafen.yun.util.AndroidDes3Util;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.AccountServer;

/** A password login goes through RequestApi to the account server and comes back parsed, keeping tid/uid. */
@RunWith(RobolectricTestRunner.class)
public class AccountRoundTripTest {

    private AccountServer server;

    @Before
    public void startServer() throws Exception {
        // The server's only user is this account with password secret12 and user id u1, which the
        // success assertions look for.
        seed("{\"vendorServer\":{\"users\":[{\"account\":\"13800000000\",\"password\":\"secret12\","
                + "\"userId\":\"u1\",\"identityId\":\"id1\",\"location\":\"CN\"}]}}");
        // The port is passed as 0 and the real address is read back from baseUrl() just below.
        server = AccountServer.start(0);
        // Retrofit keeps the server addresses it read first in this sandbox: point it at this server as the base-URL reply does.
        String url = server.baseUrl();
        // The reply is parsed from JSON with Gson into BaseUrlBean, the same type the real
        // base-URL reply is read into.
        Retrofit.getInstence().setBaseUrl(new Gson().fromJson("{\"account\":\"" + url + "\",\"oauth\":\"" + url + "\"}", BaseUrlBean.class));
    }

    @After
    public void stopServer() {
        server.stop();
        // Both properties are cleared so a later test in the same JVM does not read this test's
        // seed or server address.
        System.clearProperty("standin.seed");
        System.clearProperty("app.server.url");
    }

    /**
     * Polls up to 500 times, each round running the main looper's due tasks and then sleeping 10
     * ms so network threads can reply. It returns whatever the callback stored, or null if nothing
     * came within about five seconds of sleeps.
     */
    private Message await(final Message[] box) throws InterruptedException {
        for (int i = 0; i < 500 && box[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return box[0];
    }

    @Test
    public void loginReplyIsParsedAndStored() throws Exception {
        final Message[] box = new Message[1];
        final Bundle[] data = new Bundle[1];
        // The password is encoded and URL-encoded the same way the login screen sends it; a plain
        // "secret12" would not match on the server.
        String password = AndroidDes3Util.toURLEncoded(AndroidDes3Util.encodeBase1_2("secret12"));
        UserInfoController.getInstance().login("13800000000", password, new HttpResultCallBack() {
            @Override
            public void CallBack(Message msg) {
                // The bundle and the message are copied inside the callback so the test can still
                // read them after the callback returns and the original message is reused.
                data[0] = new Bundle(((ParcelablePoolObject) msg.obj).getData());
                box[0] = Message.obtain(msg);
            }
        });
        Message msg = await(box);
        assertNotNull(msg);
        // The value of what is pinned for the login request, and arg1 0 marks success.
        assertEquals(65538, msg.what);
        assertEquals(0, msg.arg1);
        AuthCodeBean bean = data[0].getParcelable("success_msg");
        assertEquals("u1", bean.getUserId());
        // Login must also write the user id and the token into the user_login preferences, and the
        // stored tid must equal the token in the parsed reply.
        assertEquals("u1", PreferenceController.getUid(PreferenceController.getSharedPreferences("user_login")));
        assertEquals(bean.getToken(), PreferenceController.getTid(PreferenceController.getSharedPreferences("user_login")));

        // The box is cleared so that await waits for the second reply instead of returning the
        // first at once.
        box[0] = null;
        String wrong = AndroidDes3Util.toURLEncoded(AndroidDes3Util.encodeBase1_2("wrong123"));
        UserInfoController.getInstance().login("13800000000", wrong, new HttpResultCallBack() {
            @Override
            public void CallBack(Message m) {
                data[0] = new Bundle(((ParcelablePoolObject) m.obj).getData());
                box[0] = Message.obtain(m);
            }
        });
        msg = await(box);
        // arg1 1 marks a failed login, and the error code in the bundle must be the server's
        // BAD_PASSWORD value.
        assertEquals(1, msg.arg1);
        assertEquals(AccountServer.BAD_PASSWORD, data[0].getInt("error_code"));
    }
}
