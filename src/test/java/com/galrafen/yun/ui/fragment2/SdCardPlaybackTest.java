/*
 * Tests SD-card playback using one owned, online camera. Its seeded QueryRecordTimeList answer
 * holds three one-minute recordings: yesterday at 01:30 (type 0), today at 01:00 (type 0) and
 * today at 02:00 (type 1). openPlayback writes that seed, maps product key pki to the IPC type,
 * sets a user, adds the device to DeviceListController and opens playback, then waits until the
 * ruler lists today's two parts. card finds the RemoteRecordFragment in the home fragment's
 * R.id.video_cl, overlay finds the child in R.id.fl, and player reads the private videoPlayHelper
 * field. The h2000dp qualifier gives a tall screen.
 */
package com.galrafen.yun.ui.fragment2;

import static com.galrafen.yun.JobTestSupport.idleSeconds;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galrafen.yun.R;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.bean.UserInfoBean;
import com.galrafen.yun.controller.DeviceListController;
import com.galrafen.yun.controller.UserInfoController;
import com.galrafen.yun.ui.activity.MainAcitivty;
import com.galrafen.yun.view.PlayView.VideoPlayHelper2;
import com.galrafen.yun.view.calendarview.CalendarView;
import com.galrafen.yun.view.timebar.TimeRuleView2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Calendar;
import java.util.List;

import standin.AliyunCloud;
import standin.Seed;

/**
 * SD-card playback opened from the device card (MainAcitivty.enterMediaPlayVideoNewFragmentFromDeviceList):
 * The day's recordings on the time ruler, playing, and another day picked in the calendar; the record-type filter.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class SdCardPlaybackTest {

    /**
     * Both values are local-midnight epoch seconds, so seeded times are offsets into a day: TODAY
     * + 3600 is 01:00 today.
     */
    private static final long TODAY = midnight(0), YESTERDAY = midnight(-1);
    private ActivityController<MainAcitivty> activity;
    private MainAcitivty main;
    private RemoteRecordBaseFragment base;

    /**
     * Calendar.add rolls the month and year as needed, so on the 1st midnight(-1) falls on the
     * last day of the previous month. Dividing by 1000 gives the seconds the seed uses.
     */
    private static long midnight(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis() / 1000;
    }

    /**
     * One record entry lasting 60 s; for example, part(TODAY + 3600, 0) runs from TODAY + 3600 to
     * TODAY + 3660 with Type 0.
     */
    private static String part(long begin, int type) {
        return "{\"BeginTime\":" + begin + ",\"EndTime\":" + (begin + 60) + ",\"Type\":" + type + "}";
    }

    @Before
    public void openPlayback() throws Exception {
        File seed = File.createTempFile("seed", ".json");
        Files.write(seed.toPath(), ("{\"devices\":[{\"iotId\":\"iot-cam-1\",\"productKey\":\"pki\",\"deviceName\":\"CAM001\",\"owned\":1,\"status\":1,"
                + "\"services\":{\"QueryRecordByMonth\":{\"QueryResult\":3},\"QueryRecordTimeList\":{\"TimeList\":["
                + part(YESTERDAY + 5400, 0) + "," + part(TODAY + 3600, 0) + "," + part(TODAY + 7200, 1) + "]}}}]}").getBytes());
        System.setProperty("standin.seed", seed.getAbsolutePath());
        // Maps product key pki, the one used in the seed and the bean, to DEVICE_TYPE_IPC.
        System.setProperty("app.product.types", "pki=DEVICE_TYPE_IPC");
        Seed.reset();
        AliyunCloud.reset();
        UserInfoBean user = new UserInfoBean();
        user.setUserId("u1");
        UserInfoController.getInstance().setUserInfoBean(user);
        activity = Robolectric.buildActivity(MainAcitivty.class, new Intent(RuntimeEnvironment.getApplication(), MainAcitivty.class)
                .putExtra("home.activiyt.show.fragment.tag", 12289)).setup();
        main = activity.get();
        DeviceInfoBean bean = new DeviceInfoBean();
        bean.setDeviceId("iot-cam-1");
        bean.setDeviceName("CAM001");
        bean.setProductKey("pki");
        bean.setStatus(1);
        bean.setOwned(1);
        // The device goes into the shared controller; close removes it so the singleton does not
        // keep it between tests.
        DeviceListController.getInstance().addDeviceInfoBean(bean);
        assertTrue(main.enterMediaPlayVideoNewFragmentFromDeviceList(bean));
        // Yesterday's entry is left out of the day view, which is why the wait expects exactly 2
        // parts.
        waitFor(() -> card() != null && ruler().getmTimePartList() != null && ruler().getmTimePartList().size() == 2, "today's recordings on the ruler");
        // base is read only after the wait, once the playback fragment sits in R.id.home.
        base = (RemoteRecordBaseFragment) main.getSupportFragmentManager().findFragmentById(R.id.home);
    }

    @After
    public void close() throws Exception {
        idleSeconds(1);
        // The activity is torn down and the looper drained before the singletons and properties
        // are reset, so pending work still runs against this test's state.
        activity.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        DeviceListController.getInstance().removeDeviceInfoBeanNoSendMessage("iot-cam-1");
        UserInfoController.getInstance().setUserInfoBean(null);
        System.clearProperty("standin.seed");
        System.clearProperty("app.product.types");
        Seed.reset();
        AliyunCloud.reset();
    }

    @Test
    public void theDayPlaysOnTheRulerAndTheCalendarPicksAnotherDay() throws Exception {
        // The ruler counts seconds from midnight, so the entry at TODAY + 3600 shows as 3600.
        assertEquals(3600, ruler().getmTimePartList().get(0).startTime);
        waitFor(() -> player().getPlayStatus() == VideoPlayHelper2.PlayStatus.PREPARE_PLAY, "playing");
        assertEquals("iot-cam-1", player().getIotid());
        // Playback starts at the first part's start time.
        assertEquals(3600, ruler().getCurrentTime());

        click(card().getViewDataBinding().monthDay);
        waitFor(() -> overlay() instanceof CalendarFragment, "the calendar");
        CalendarView month = overlay().getView().findViewById(R.id.calendarView_layout_calendarView);
        waitFor(() -> month.getWidth() > 0, "the month laid out");
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(YESTERDAY * 1000);
        // When today is the 1st, yesterday is in the previous month, so the calendar is first
        // moved back one month.
        if (day.get(Calendar.MONTH) + 1 != month.getMonth()) click(overlay().getView().findViewById(R.id.last));
        Calendar first = (Calendar) day.clone();
        first.set(Calendar.DAY_OF_MONTH, 1);
        // Cell index in a Sunday-first grid: DAY_OF_WEEK of the 1st minus 1 gives the leading
        // blanks, and day-of-month minus 1 is added. For example, a month starting on Wednesday
        // (4) puts the 10th at 3 + 9 = 12, row 1, column 5.
        int index = first.get(Calendar.DAY_OF_WEEK) - 1 + day.get(Calendar.DAY_OF_MONTH) - 1;
        // Aims at the cell centre, taking seven equal columns across the width and rows 44 dp
        // tall.
        float x = month.getWidth() / 7f * (index % 7 + 0.5f), y = 44 * month.getResources().getDisplayMetrics().density * (index / 7 + 0.5f);
        long t = SystemClock.uptimeMillis();
        // The day is picked with a down and an up at the same point, 50 ms apart.
        month.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        month.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        waitFor(() -> ruler().getmTimePartList().size() == 1, "yesterday's recording");
        // Yesterday's entry at YESTERDAY + 5400 shows as 5400, i.e. 01:30.
        assertEquals(5400, ruler().getmTimePartList().get(0).startTime);
    }

    @Test
    public void theTypeFilterListsOnlyThatType() throws Exception {
        click(card().getViewDataBinding().videoType);
        waitFor(() -> overlay() instanceof RemoteRecordTypeSelectionFragment, "the type chooser");
        View panel = overlay().getView().findViewById(R.id.cl);
        waitFor(() -> panel.getHeight() > 0, "the chooser laid out");
        assertEquals("the chooser sits at the bottom, clear of the title", overlay().getView().getHeight(), panel.getBottom());
        RecyclerView types = overlay().getView().findViewById(R.id.rv);
        // Row 4 of the video_type array is chosen; the assertions expect it to keep only the type
        // 1 part at 7200.
        String alarm = main.getResources().getStringArray(R.array.video_type)[4];
        // row searches only attached child views, so the last row must be scrolled into view
        // first.
        types.scrollToPosition(4);
        waitFor(() -> row(types, alarm) != null, "the last type");
        click(row(types, alarm));
        waitFor(() -> !(overlay() instanceof RemoteRecordTypeSelectionFragment), "the chooser closed");
        // The adapter's list after the filter has been applied.
        List<TimeRuleView2.TimePart> listed = rows().list;
        assertEquals(1, listed.size());
        assertEquals(7200, listed.get(0).startTime);
        assertEquals(1, listed.get(0).type);
    }

    @Test
    public void releasingTheRulerBetweenRecordingsStopsThereAndTheLineStays() throws Exception {
        waitFor(() -> player().getPlayStatus() == VideoPlayHelper2.PlayStatus.PREPARE_PLAY, "playing");
        idleSeconds(2);
        // Takes the ruler as 120 dp per hour, so seconds per pixel is 3600 / (120 × density); at
        // density 1 that is 30 s per pixel.
        float secondsPerPixel = 3600f / (120 * ruler().getResources().getDisplayMetrics().density);
        // The current time is below 5000, so dx is negative, and dragging left by it should move
        // the time to about 5000 s. That lies between the first part's end at 3660 and the second
        // part's start at 7200.
        float dx = (ruler().getCurrentTime() - 5000) / secondsPerPixel;
        long t = SystemClock.uptimeMillis();
        ruler().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        ruler().dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100 + dx, 10, 0));
        ruler().dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 100 + dx, 10, 0));
        int released = ruler().getCurrentTime();
        // Only landing in the gap is asserted, not exactly 5000.
        assertTrue(released > 3660 && released < 7200);
        idleSeconds(2);
        // Two seconds later playback has stopped (NO_PALY), and the next check shows the ruler
        // stayed where it was released rather than jumping to a recording.
        assertEquals(VideoPlayHelper2.PlayStatus.NO_PALY, player().getPlayStatus());
        assertEquals(released, ruler().getCurrentTime());
    }

    /**
     * Returns the matching TextView itself, which is the view clicked; null if no attached row has
     * that text.
     */
    private static View row(RecyclerView rows, String text) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView tv = rows.getChildAt(i).findViewById(R.id.tv);
            if (text.equals(tv.getText().toString())) return tv;
        }
        return null;
    }

    /**
     * Returns null until both the base fragment and the card have views, so waitFor conditions can
     * call it before the screen is ready.
     */
    private RemoteRecordFragment card() {
        Fragment home = main.getSupportFragmentManager().findFragmentById(R.id.home);
        if (!(home instanceof RemoteRecordBaseFragment) || home.getView() == null) return null;
        Fragment f = home.getChildFragmentManager().findFragmentById(R.id.video_cl);
        return f instanceof RemoteRecordFragment && f.getView() != null ? (RemoteRecordFragment) f : null;
    }

    private Fragment overlay() {
        return base.getChildFragmentManager().findFragmentById(R.id.fl);
    }

    private TimeRuleView2 ruler() {
        return card().getViewDataBinding().timeRule;
    }

    private com.galrafen.yun.adapter.RecordAlarmAdapter rows() {
        return (com.galrafen.yun.adapter.RecordAlarmAdapter) card().getViewDataBinding().rv.getAdapter();
    }

    /**
     * Reads the private videoPlayHelper field by reflection; this throws if the field is renamed
     * or removed.
     */
    private VideoPlayHelper2 player() throws Exception {
        Field f = RemoteRecordFragment.class.getDeclaredField("videoPlayHelper");
        f.setAccessible(true);
        return (VideoPlayHelper2) f.get(card());
    }

    private interface Check {
        boolean ok() throws Exception;
    }

    /**
     * Up to 1500 polls, each 20 ms of looper time plus a 10 ms real sleep, about 30 s of looper
     * time. The looper advances once before the first check. On failure the message names what was
     * awaited and the latest toast.
     */
    private static void waitFor(Check done, String what) throws Exception {
        for (int i = 0; i < 1500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (done.ok()) return;
            Thread.sleep(10);
        }
        throw new AssertionError("no " + what + "; toast " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /**
     * Idles a second first so pending layout and posted work finish before the click.
     */
    private static void click(View v) throws InterruptedException {
        idleSeconds(1);
        v.performClick();
    }
}
