/*
 * Drives IpConnectionActivity the way a user would: tap the saved device's play button, pick
 * PLAYBACK among the live view's functions, then act on MediaPlayVideo4DirectFragment once its
 * replayHandle is non-zero. Before each test, one device and a recording from 08:00 to 09:00 today
 * are seeded, and any leftover controller entry for that serial is removed. The device is then
 * stored in DB so that the list loads it and it logs in. After each test, the activity is
 * destroyed, the controller's messageQueue is drained, and the device and seed are cleared.
 */
package com.i8h.ipconnection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.galrafen.yun.R;
import com.galrafen.yun.adapter.BaseLoadAdapter;
import com.galrafen.yun.databinding.FragmentMediaPlayVideoLayoutDirectBinding;
import com.galrafen.yun.sql.DB;
import com.i8h.ipconnection.bean.I8HDeviceInfo;
import com.i8h.ipconnection.controller.IPDirectConnectionController;
import com.i8h.ipconnection.ui.I8hPreviewFragment;
import com.i8h.ipconnection.ui.IpConnectionActivity;
import com.i8h.ipconnection.ui.MediaPlayVideo4DirectFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.time.LocalDate;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.Seed;

/** Direct-IP playback: the month calendar, and full screen and a snapshot while a recording plays. */
@RunWith(RobolectricTestRunner.class)
public class I8HDirectPlaybackScreenTest {

    /**
     * Set only by openPlayback; restore checks for null because a test may fail before the screen
     * is built.
     */
    private ActivityController<IpConnectionActivity> screen;

    @Before
    public void seed() throws Exception {
        File dir = Files.createTempDirectory("i8h").toFile();
        File clip = new File(dir, "clip.h264");
        Files.write(clip.toPath(), new byte[]{0, 0, 0, 1, 0x67, 0x42, 0, 0x1e, (byte) 0x95, (byte) 0xa8,
                0, 0, 0, 1, 0x68, (byte) 0xce, 0x38, (byte) 0x80, 0, 0, 0, 1, 0x65, (byte) 0x88, (byte) 0x84, 0x21});
        // Uses today's date so that the seeded recording falls on the current day.
        String day = LocalDate.now().toString();
        File seed = new File(dir, "seed.json");
        Files.write(seed.toPath(), ("{\"i8hDevices\":[{\"ip\":\"127.0.0.1\",\"port\":80,\"user\":\"admin\",\"password\":\"123456\","
                + "\"serial\":\"I8H0000000001\",\"channels\":1,\"info\":{\"deviceType\":\"IPC\",\"channelNO\":-1},\"stream\":\"" + clip.getAbsolutePath() + "\"}],"
                + "\"i8hRecordings\":[{\"serial\":\"I8H0000000001\",\"start\":\"" + day + " 08:00:00\",\"stop\":\"" + day + " 09:00:00\","
                + "\"fileType\":1,\"file\":\"" + clip.getAbsolutePath() + "\"}]}").getBytes());
        System.setProperty("standin.seed", seed.getAbsolutePath());
        Seed.reset();
        // A device left in the controller by an earlier test would otherwise be reused instead of
        // the fresh DB row.
        I8HDeviceInfo stale = IPDirectConnectionController.getInstance().getDeviceInfo("I8H0000000001");
        if (stale != null) IPDirectConnectionController.getInstance().deletI8hDeivce(stale);
        DB.getInstance().insterOrUpdataI8HDeviceInfo("0", "I8H0000000001", "127.0.0.1", 80, 554, "admin", "123456", "door", 3);
    }

    @After
    public void restore() throws InterruptedException {
        if (screen != null) screen.pause().stop().destroy();
        IPDirectConnectionController controller = IPDirectConnectionController.getInstance();
        // Makes up to 40 idle passes while the queue still holds jobs. One further pass then lets
        // answers to the last job reach the main thread before the device is deleted.
        for (int i = 0; i < 40 && !controller.messageQueue.isEmpty(); i++) idle();
        idle();
        I8HDeviceInfo device = controller.getDeviceInfo("I8H0000000001");
        if (device != null) controller.deletI8hDeivce(device);
        idle();
        System.clearProperty("standin.seed");
        Seed.reset();
    }

    /**
     * The 50 ms real sleep lets worker threads make progress. Advancing the looper clock by 100 ms
     * then runs any posts that have come due, including delayed ones.
     */
    private static void idle() throws InterruptedException {
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * Allows up to 300 passes, about 15 s of real time and 30 s of looper time, then asserts so
     * that a timeout fails clearly.
     */
    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) idle();
        assertTrue(done.getAsBoolean());
    }

    /**
     * Measures and lays the list out at 1080×1920 so its rows are bound.
     * findViewHolderForAdapterPosition then has a holder to return for the position.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Opens the saved device's live view from the device list, then its playback, and waits for the recording. */
    private MediaPlayVideo4DirectFragment openPlayback() throws Exception {
        screen = Robolectric.buildActivity(IpConnectionActivity.class, new Intent().putExtra("FROM_ACTIVITY", 1)).setup();
        RecyclerView list = screen.get().findViewById(R.id.tv);
        List<?> devices = ((BaseLoadAdapter<?, ?>) list.getAdapter()).getList();
        // devices is the adapter's own list, so contains also sees rows added after setup.
        waitUntil(() -> {
            I8HDeviceInfo device = IPDirectConnectionController.getInstance().getDeviceInfo("I8H0000000001");
            return device != null && device.getIsLogin() == 1 && devices.contains(device);
        });
        row(list, devices.indexOf(IPDirectConnectionController.getInstance().getDeviceInfo("I8H0000000001"))).findViewById(R.id.play).performClick();
        idle();
        I8hPreviewFragment live = (I8hPreviewFragment) screen.get().getSupportFragmentManager().findFragmentByTag(I8hPreviewFragment.TAG);
        RecyclerView functions = live.getView().findViewById(R.id.rv_operation);
        List<?> items = ((BaseLoadAdapter<?, ?>) functions.getAdapter()).getList();
        for (int i = 0; i < items.size(); i++) {
            // Reads getType by reflection because the item type is left generic here, then clicks
            // each row whose type is PLAYBACK.
            if ("PLAYBACK".equals(String.valueOf(items.get(i).getClass().getMethod("getType").invoke(items.get(i))))) row(functions, i).performClick();
        }
        MediaPlayVideo4DirectFragment playback = (MediaPlayVideo4DirectFragment) screen.get().getSupportFragmentManager().findFragmentByTag(MediaPlayVideo4DirectFragment.TAG);
        // A non-zero replayHandle is taken as the sign that the recording has started.
        waitUntil(() -> playback.replayHandle != 0);
        return playback;
    }

    @Test
    public void theMonthCalendarShowsItsWeeksOverThePlayback() throws Exception {
        MediaPlayVideo4DirectFragment playback = openPlayback();
        // Waits 600 ms of real time so playback work on other threads can settle before the
        // calendar opens.
        Thread.sleep(600);
        playback.getViewDataBinding().monthDay.performClick();
        idle();
        View calendar = playback.getChildFragmentManager().findFragmentById(R.id.fl).getView();
        View month = calendar.findViewById(R.id.calendarView_layout_calendarView);
        // Every week row of the month is laid out (the list scrolls to them), over an opaque page.
        assertTrue(month.getHeight() >= 4 * 44 * month.getResources().getDisplayMetrics().density);
        assertEquals(0xFFFFFFFF, ((android.graphics.drawable.ColorDrawable) calendar.findViewById(R.id.sl).getBackground()).getColor());
        assertEquals(0xFFFFFFFF, ((android.graphics.drawable.ColorDrawable) ((View) calendar.findViewById(R.id.tv).getParent()).getBackground()).getColor());
    }

    @Test
    public void fullScreenAndASnapshotWhileARecordingPlays() throws Exception {
        MediaPlayVideo4DirectFragment playback = openPlayback();
        FragmentMediaPlayVideoLayoutDirectBinding b = playback.getViewDataBinding();

        b.fullScreen.performClick();
        idle();
        // Full screen leaves videoCl at height 0, pins the time rule to its bottom and hides the
        // day row.
        assertEquals(0, b.videoCl.getLayoutParams().height);
        assertEquals(R.id.video_cl, ((ConstraintLayout.LayoutParams) b.timeRule.getLayoutParams()).bottomToBottom);
        assertEquals(View.GONE, b.dayCl.getVisibility());

        // Storage permissions are granted before the shot, and a second of looper time passes
        // before the tap.
        shadowOf(screen.get().getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        b.shotLand.performClick();
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        // The shot reached the player and its answer came back; Robolectric's TextureView holds no picture to save.
        assertEquals(screen.get().getString(R.string.screen_shot_fail_video_is_play), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theNextDayIsRefusedOnTodayAndTodayPlaysAgainAfterAPause() throws Exception {
        MediaPlayVideo4DirectFragment playback = openPlayback();
        // The screen opens on today, so stepping forward is refused with this toast.
        playback.getViewDataBinding().nextMonth.performClick();
        assertEquals(screen.get().getString(R.string.selected_date_greater_than_the_current), ShadowToast.getTextOfLatestToast());
        screen.pause();
        idle();
        // After the pause and resume, the wait below checks that a replay handle is held again.
        screen.resume();
        waitUntil(() -> playback.replayHandle != 0);
    }

    @Test
    public void stepping4xDownTo2xPutsTheCameraBackToNormalPace() throws Exception {
        MediaPlayVideo4DirectFragment playback = openPlayback();
        FragmentMediaPlayVideoLayoutDirectBinding b = playback.getViewDataBinding();
        b.speedAdd.performClick();
        // Each tap is followed by 600 ms of looper time, the same kind of gap a finger leaves. Two
        // increases then one decrease take the pace from 4x down to 2x, as the test name says.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        b.speedAdd.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        b.speedRemove.performClick();
        idle();
        // Once the queue has drained the picture follows the camera: about 2 s of recording in 2 s, 4 s had it stayed at 4x.
        Thread.sleep(2000);
        long from = b.video.getFrameTime();
        Thread.sleep(2000);
        // The 3000 limit sits between the roughly 2000 expected at normal pace and the 4000 that a
        // leftover 4x pace would give.
        assertTrue(b.video.getFrameTime() - from < 3000);
    }
}
