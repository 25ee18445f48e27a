package com.galrafen.yun.ui.fragment2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.galrafen.yun.OpenedActivities;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.BaseUrlBean;
import com.galrafen.yun.controller.PreferenceController;
import com.galrafen.yun.controller.UserInfoController;
import com.galrafen.yun.request.location.Retrofit;
import com.galrafen.yun.ui.activity.MainAcitivty;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import standin.AccountServer;
import standin.Seed;

/** A6: login → one-click: the number-auth service's token for the SIM's number logs that account in. */
@RunWith(RobolectricTestRunner.class)
public class OneClickLoginTest {

    private final OpenedActivities opened = new OpenedActivities();

    private AccountServer server;

    @Before
    public void startServer() throws Exception {
        File seed = File.createTempFile("seed", ".json");
        Files.write(seed.toPath(), ("{\"vendorServer\":{\"users\":[{\"account\":\"13800000000\",\"password\":\"secret12\","
                + "\"userId\":\"u1\",\"identityId\":\"id1\",\"location\":\"CN\"}]},"
                + "\"numberAuth\":{\"phoneNumber\":\"13800000000\"}}").getBytes(StandardCharsets.UTF_8));
        System.setProperty("standin.seed", seed.getAbsolutePath());
        Seed.reset();
        server = AccountServer.start(0);
        String url = server.baseUrl();
        Retrofit.getInstence().setBaseUrl(new Gson().fromJson("{\"account\":\"" + url + "\",\"oauth\":\"" + url + "\"}", BaseUrlBean.class));
    }

    @After
    public void stopServer() {
        opened.destroy();
        UserInfoController.getInstance().setUserInfoBean(null);
        server.stop();
        System.clearProperty("standin.seed");
        System.clearProperty("app.server.url");
        Seed.reset();
    }

    @Test
    public void simNumberLogsInToTheHomeScreen() throws Exception {
        Intent intent = new Intent().setClass(RuntimeEnvironment.getApplication(), MainAcitivty.class)
                .putExtra("home.activiyt.show.fragment.tag", 12289);
        MainAcitivty main = opened.build(MainAcitivty.class, intent).setup().get();
        idle(1);
        main.getSupportFragmentManager().findFragmentById(R.id.home).getView().findViewById(R.id.login_other_one_click).performClick();
        Fragment top = null;
        for (int i = 0; i < 300 && (top == null || !top.getClass().getSimpleName().equals("MainPageFragment")); i++) {
            idle(0);
            top = main.getSupportFragmentManager().findFragmentById(R.id.home);
        }
        assertEquals("MainPageFragment", top.getClass().getSimpleName());
        assertEquals("u1", PreferenceController.getUid(PreferenceController.getSharedPreferences("user_login")));
    }

    private static void idle(int seconds) throws InterruptedException {
        for (int i = 0; i <= seconds * 4; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(seconds == 0 ? 10 : 250));
            Thread.sleep(20);
        }
    }
}
