package com.galrafen.yun;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.galrafen.yun.bean.BaseUrlBean;
import com.galrafen.yun.request.location.Retrofit;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import standin.AccountServer;
import standin.Seed;

/** Set-up and waits shared by the job tests: the stand-ins answer on worker threads, so the main looper is idled in short steps. */
public class JobTestSupport {

    /** Writes the stand-ins' seed to a temp file, points "standin.seed" at it and makes the stand-ins read it again. */
    public static void seed(String json) throws IOException {
        File seed = File.createTempFile("seed", ".json");
        Files.write(seed.toPath(), json.getBytes(StandardCharsets.UTF_8));
        System.setProperty("standin.seed", seed.getAbsolutePath());
        Seed.reset();
    }

    /** Starts the account stand-in and points Retrofit, which keeps the first base URL, at it. */
    public static AccountServer startAccountServer() throws IOException {
        AccountServer server = AccountServer.start(0);
        String url = server.baseUrl();
        Retrofit.getInstence().setBaseUrl(new Gson().fromJson("{\"account\":\"" + url + "\",\"oauth\":\"" + url + "\"}", BaseUrlBean.class));
        return server;
    }

    /** Runs app time for about the given seconds in quarter-second steps (0: one short step). */
    public static void idle(int seconds) throws InterruptedException {
        for (int i = 0; i <= seconds * 4; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(seconds == 0 ? 10 : 250));
            Thread.sleep(20);
        }
    }

    /** Runs app time for exactly the given seconds in quarter-second steps (0: none). */
    public static void idleSeconds(int seconds) throws InterruptedException {
        for (int i = 0; i < seconds * 4; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            Thread.sleep(20);
        }
    }

    /** Taps a time row of the fragment, sets the time in the picker it opens and taps OK, as a user does. */
    public static void pickTime(androidx.fragment.app.Fragment screen, int row, int hour, int minute) throws InterruptedException {
        idle(1);
        screen.getView().findViewById(row).performClick();
        idle(0);
        androidx.fragment.app.DialogFragment picker = (androidx.fragment.app.DialogFragment) screen.getChildFragmentManager().findFragmentByTag("TimeSelectionDialogFragment");
        android.widget.TimePicker time = picker.getDialog().findViewById(R.id.time_picker);
        time.setHour(hour);
        time.setMinute(minute);
        idle(1);
        picker.getDialog().findViewById(R.id.dialog_sure).performClick();
        idle(0);
    }
}
