/*
 * Drives the direct-IP screens of IpConnectionActivity under Robolectric, against a device and
 * recordings described in a JSON file that is written fresh before each test. Each test opens the
 * device list and waits for the saved device to log in. It then clicks through live view,
 * playback, settings or the advanced menu, and checks either the views or what the device now
 * holds, read back with I8HAPI.TranData or by reflection. Background threads and main-looper tasks
 * take turns in idle(), which waitUntil() repeats until a condition holds. restore() drains the
 * controller's message queue and deletes the device, so the next test starts from the seeded
 * state.
 */
package com.i8h.ipconnection;

import static com.galrafen.yun.JobTestSupport.pickTime;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.galrafen.yun.R;
import com.galrafen.yun.adapter.BaseLoadAdapter;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.sql.DB;
import com.galrafen.yun.util.MonthBinaryUtils;
import com.galrafen.yun.view.calendarview.CalendarView;
import com.galrafen.yun.view.timebar.TimeRuleView2;
import com.i8h.ipconnection.bean.I8HDeviceInfo;
import com.i8h.ipconnection.controller.IPDirectConnectionController;
import com.i8h.ipconnection.ui.I8HDiskFormatFragment;
import com.i8h.ipconnection.ui.I8hDeviceSetFragment;
import com.i8h.ipconnection.ui.I8hEditDeviceNickNameFragment;
import com.i8h.ipconnection.ui.I8hPreviewFragment;
import com.i8h.ipconnection.ui.IpConnectionActivity;
import com.i8h.ipconnection.ui.MediaPlayVideo4DirectFragment;
import com.i8hsdk.I8H.I8HAPI;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

import standin.Seed;

/**
 * Direct-IP jobs run from the screens: the live view's PTZ and preset tabs, playback from the live view and the download of a piece of the shown day, the settings menu from the device list, the
 * time screen's phone-time sync on a camera without daylight saving, the disk screen, the record plan and the
 * encoding screen from its advanced part.
 */
@RunWith(RobolectricTestRunner.class)
public class I8HDirectScreensTest {

    /**
     * Fixed once per test instance. The seeded recordings and the expected dates, day bits and
     * years all come from it, so they agree within one test.
     */
    private final LocalDate today = LocalDate.now();
    /**
     * Set by openList(). It stays null in a test that never opens the activity, and restore()
     * checks for that before tearing the screens down.
     */
    private ActivityController<IpConnectionActivity> screen;
    /** The recording days the playback screen hands the calendar, by packed year and month. */
    private final Map<Object, Integer> marks = new ConcurrentHashMap<>();
    /**
     * Stores the arg1 of every bus message with what 65617 under its obj key, so a later message
     * for the same month overwrites an earlier one. It is registered only in the playback test but
     * removed after every test.
     */
    private final LiveDataBusController.LiveDataBusCallBack calendarBus = msg -> {
        if (msg.what == 65617) marks.put(msg.obj, msg.arg1);
        return false;
    };

    /**
     * Writes a clip and the JSON description into a new temp directory and points the system
     * property at that file before calling Seed.reset(). It then replaces any device left in the
     * controller with a fresh database row for the same serial.
     */
    @Before
    public void seed() throws Exception {
        File dir = Files.createTempDirectory("i8h").toFile();
        File clip = new File(dir, "clip.h264");
        // A short byte clip. Its absolute path becomes the device's stream and the file of every
        // seeded recording.
        Files.write(clip.toPath(), new byte[]{0, 0, 0, 1, 0x67, 0x42, 0, 0x1e, (byte) 0x95, (byte) 0xa8,
                0, 0, 0, 1, 0x68, (byte) 0xce, 0x38, (byte) 0x80, 0, 0, 0, 1, 0x65, (byte) 0x88, (byte) 0x84, 0x21});
        // The zone offset in minutes, split below into hours and minutes by Java's truncating
        // division and remainder. UTC+05:30 gives 330, so 5 and 30; UTC−03:30 gives −210, so −3
        // and −30.
        int offset = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60000;
        File seed = new File(dir, "seed.json");
        // The params object is keyed by the command names later sent through I8HAPI.TranData. The
        // plan holds one period, 08:00–12:00, on its first day. The disk list has one disk, format
        // progress is already 100, and the device clock starts in 2020. Five recordings follow:
        // today at 08:00 (type 1), 12:00 (type 8) and 14:00 (type 2), the first of this month at
        // 10:00, and the second of last month at 10:00.
        Files.write(seed.toPath(), ("{\"i8hDevices\":[{\"ip\":\"127.0.0.1\",\"port\":80,\"user\":\"admin\",\"password\":\"123456\","
                + "\"serial\":\"I8H0000000001\",\"channels\":1,\"info\":{\"deviceType\":\"IPC\",\"channelNO\":-1},\"stream\":\"" + clip.getAbsolutePath() + "\",\"params\":{"
                + "\"frmDevicePara\":{\"DeviceTypeString\":\"IPC-Xhr\"},\"frmVideoPlanPara\":{\"RecordTime\":60,\"PreRecordTime\":5,\"RecordMode\":1,\"RecordSched\":[[[8,0,12,0]]]},\"frmGetHDInfo\":{\"HDInfoList\":[{\"HDNo\":0,\"Capacity\":30000,\"FreeSpace\":1200}]},\"frmHDFormat\":{},"
                + "\"frmGetHDFormatProgress\":{\"ProgressList\":[{\"DiskNo\":0,\"DiskProgress\":100}]},\"frmNetNtpPara\":{\"TimeOffsetHour\":" + offset / 60
                + ",\"TimeOffsetMinute\":" + offset % 60 + ",\"EnableNTP\":0,\"NTPServer\":\"127.0.0.1\",\"TimeInterval\":24},\"frmDeviceTimeCtrl\":{\"Time\":[2020,1,1,0,0,0]},"
                + "\"frmVideoCompressAbility\":{\"BaudRate\":[[\"Main\",0]],\"Resolution\":[[\"1080P\",3],[\"720P\",1]],\"FrameRate\":[[\"25\",25]],"
                + "\"BitrateType\":[[\"CBR\",0]],\"Bitrate\":[[\"2048\",2048]],\"VideoEncType\":[[\"H264\",0]]},"
                + "\"frmVideoIPCSetPara\":{\"AbilityType\":0,\"StreamType\":0,\"Resolution\":1,\"BitrateType\":0,\"VideoBitrate\":2048,"
                + "\"VideoEncType\":0,\"VideoFrameRate\":25,\"PicQuality\":1,\"IFrameInterval\":50,\"VideoH264Profile\":0}}}],"
                + "\"i8hRecordings\":[" + recording(today, "08:00:00", "09:00:00", clip, 1) + "," + recording(today, "12:00:00", "12:30:00", clip, 8) + ","
                + recording(today, "14:00:00", "14:30:00", clip, 2) + "," + recording(today.withDayOfMonth(1), "10:00:00", "10:30:00", clip, 1) + ","
                + recording(today.minusMonths(1).withDayOfMonth(2), "10:00:00", "10:30:00", clip, 1) + "]}").getBytes());
        // The property is set before Seed.reset() here, and cleared before the reset in restore(),
        // so each test's reset sees its own file.
        System.setProperty("standin.seed", seed.getAbsolutePath());
        Seed.reset();
        // The singleton controller may still hold the device from an earlier test. Deleting it
        // first keeps the row inserted next as the only entry for this serial.
        I8HDeviceInfo stale = IPDirectConnectionController.getInstance().getDeviceInfo("I8H0000000001");
        if (stale != null) IPDirectConnectionController.getInstance().deletI8hDeivce(stale);
        // openList() waits until the device with this serial is logged in and shown in the list.
        DB.getInstance().insterOrUpdataI8HDeviceInfo("0", "I8H0000000001", "127.0.0.1", 80, 554, "admin", "123456", "door", 3);
    }

    /**
     * Builds the key used to look up marks. The test expects a bus message's obj to equal this
     * packed year-and-month value.
     */
    private static Object month(LocalDate day) {
        return MonthBinaryUtils.yearMonthPolymerization(day.getYear(), day.getMonthValue());
    }

    /** A recording of the device; fileType is the device's kind (1 timed, 2 motion, 4 smart, 8 alarm). */
    private static String recording(LocalDate day, String start, String stop, File clip, int fileType) {
        // LocalDate prints in ISO yyyy-MM-dd form, so start and stop read as "yyyy-MM-dd HH:mm:ss"
        // with the given times.
        return "{\"serial\":\"I8H0000000001\",\"start\":\"" + day + " " + start + "\",\"stop\":\"" + day + " " + stop
                + "\",\"fileType\":" + fileType + ",\"file\":\"" + clip.getAbsolutePath() + "\"}";
    }

    /** Closes the screens, lets the controller's queue run dry and its answers land, and forgets the device. */
    @After
    public void restore() throws InterruptedException {
        // The activity is unwound through pause, stop and destroy before the queue is drained and
        // the device is deleted below.
        if (screen != null) screen.pause().stop().destroy();
        // Runs after every test, although only the playback test adds this listener.
        LiveDataBusController.getInstance().removeRegister("CalendarFragment", calendarBus, null);
        IPDirectConnectionController controller = IPDirectConnectionController.getInstance();
        // While the controller still has queued messages, idles up to 40 rounds: about 2 s of real
        // sleep and 4 s of looper time. The extra idle after the loop lets answers posted back to
        // the main thread run.
        for (int i = 0; i < 40 && !controller.messageQueue.isEmpty(); i++) idle();
        idle();
        // The device is deleted only after the queue has drained. The idle that follows runs
        // whatever the deletion leaves on the main looper.
        I8HDeviceInfo device = controller.getDeviceInfo("I8H0000000001");
        if (device != null) controller.deletI8hDeivce(device);
        idle();
        System.clearProperty("standin.seed");
        Seed.reset();
    }

    /**
     * Sleeps 50 ms of real time so background threads can advance. It then runs the paused main
     * looper through 100 ms of its clock, so delayed posts move on too.
     */
    private static void idle() throws InterruptedException {
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * Checks before each round, for up to 300 rounds: about 15 s of real sleep and 30 s of looper
     * time. The final assert fails the test if the condition never held.
     */
    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) idle();
        assertTrue(done.getAsBoolean());
    }

    /** Whether the view is shown with a size, wholly inside its window. */
    private static boolean onScreen(View view) {
        // at[1] is the view's top in window coordinates, and adding the height gives its bottom
        // edge, which must not pass the root view's height. A shown view with zero height, or one
        // cut off at the bottom, counts as off screen.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return view.isShown() && view.getHeight() > 0 && at[1] + view.getHeight() <= view.getRootView().getHeight();
    }

    /** The row view of a list, laid out afresh. */
    private static View row(RecyclerView list, int position) {
        // Measuring at exactly 1080×1920 and laying out binds view holders for the positions that
        // fit. A position outside that area has no holder, and reading itemView then throws
        // NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int indexOf(RecyclerView list, String type) {
        // Each item's getType() is called by reflection because the adapters hold different item
        // classes. String.valueOf lets an enum or a string compare by name, and a null type reads
        // as "null".
        List<?> items = ((BaseLoadAdapter<?, ?>) list.getAdapter()).getList();
        for (int i = 0; i < items.size(); i++) {
            try {
                // The first match wins, so a duplicated type resolves to its lower position.
                if (type.equals(String.valueOf(items.get(i).getClass().getMethod("getType").invoke(items.get(i))))) return i;
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
        // Reaching the end means the list has no entry of that type, and the type goes into the
        // error message.
        throw new AssertionError(type);
    }

    /** The direct-IP start: the device list's row of the saved device, once it is logged in. */
    private View openList() throws InterruptedException {
        // Opens with FROM_ACTIVITY set to 1. setup() drives the activity through create, start and
        // resume before the list is looked up.
        screen = Robolectric.buildActivity(IpConnectionActivity.class, new Intent().putExtra("FROM_ACTIVITY", 1)).setup();
        RecyclerView list = screen.get().findViewById(R.id.tv);
        // All three must hold at once: the controller knows the serial, getIsLogin() returns 1,
        // and the adapter's list contains that same device object.
        BooleanSupplier listed = () -> {
            I8HDeviceInfo device = IPDirectConnectionController.getInstance().getDeviceInfo("I8H0000000001");
            return device != null && device.getIsLogin() == 1 && ((BaseLoadAdapter<?, ?>) list.getAdapter()).getList().contains(device);
        };
        waitUntil(listed);
        // The device is fetched again and located with indexOf on the adapter list, so the
        // returned row belongs to it wherever the list placed it.
        return row(list, ((BaseLoadAdapter<?, ?>) list.getAdapter()).getList().indexOf(IPDirectConnectionController.getInstance().getDeviceInfo("I8H0000000001")));
    }

    private static <T extends Fragment> T fragment(IpConnectionActivity activity, String tag) {
        // The unchecked cast is checked only where the caller assigns the result, so a fragment of
        // the wrong type fails there with ClassCastException. A tag that is not present gives
        // null.
        return (T) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    @Test
    public void playbackFromTheLiveViewPlaysTodayAndTheDayPickedInTheCalendar() throws Exception {
        // The play button on the device row opens the live view, whose function list holds the
        // PLAYBACK entry.
        openList().findViewById(R.id.play).performClick();
        IpConnectionActivity activity = screen.get();
        idle();
        I8hPreviewFragment live = fragment(activity, I8hPreviewFragment.TAG);
        RecyclerView functions = live.getView().findViewById(R.id.rv_operation);
        row(functions, indexOf(functions, "PLAYBACK")).performClick();
        MediaPlayVideo4DirectFragment playback = fragment(activity, MediaPlayVideo4DirectFragment.TAG);
        assertNotNull(playback);
        TimeRuleView2 timebar = playback.getView().findViewById(R.id.time_rule);
        // A nonzero replay handle shows that playback of today has started. The time bar is then
        // checked in seconds of the day: 28800 for 08:00 and 43200 for 12:00.
        waitUntil(() -> playback.replayHandle != 0);
        assertEquals(8 * 3600, timebar.getmTimePartList().get(0).startTime);
        assertEquals(12 * 3600, timebar.getmTimePartList().get(1).startTime);
        RecyclerView recordings = playback.getView().findViewById(R.id.rv);
        assertEquals(3, recordings.getAdapter().getItemCount());
        // Scheduled, motion and alarm recording (R.array.video_type) each list the one of their kind.
        int[][] kinds = {{1, 8}, {2, 14}, {4, 12}};
        // Trace: changeVideoType(1) leaves the type 1 recording at 8 h, 2 leaves the type 2 one at
        // 14 h, and 4 leaves the type 8 one at 12 h. Each filter must show exactly one item.
        for (int[] kind : kinds) {
            playback.changeVideoType(kind[0]);
            List<?> shown = ((BaseLoadAdapter<?, ?>) recordings.getAdapter()).getList();
            assertEquals(1, shown.size());
            assertEquals(kind[1] * 3600, ((TimeRuleView2.TimePart) shown.get(0)).startTime);
        }
        // Type 0 brings all three back. The handle is kept so a later replay of another day can be
        // told apart from this one.
        playback.changeVideoType(0);
        assertEquals(3, recordings.getAdapter().getItemCount());
        long first = playback.replayHandle;

        // Registered before the calendar opens, so the day bits sent when it opens are not missed.
        LiveDataBusController.getInstance().addRegister("CalendarFragment", calendarBus, null);
        playback.getView().findViewById(R.id.month_day).performClick();
        waitUntil(() -> marks.containsKey(month(today)));
        // Bit n−1 stands for day n, and both the first of the month and today are set. On the 15th
        // that is 1 | 1 << 14 = 16385; on the 1st both fall on bit 0 and the value is 1.
        assertEquals(1 | 1 << (today.getDayOfMonth() - 1), (int) marks.get(month(today)));

        CalendarView calendar = playback.getView().findViewById(R.id.calendarView_layout_calendarView);
        calendar.measure(View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY));
        calendar.layout(0, 0, 700, 700);
        // getValue() runs from Monday 1 to Sunday 7, so % 7 puts Sunday in column 0. Seven columns
        // across 700 px are 100 px each, so x = 100·column + 50 hits the middle of the first day's
        // cell. y lies 22 dp down, in the first row.
        int column = today.withDayOfMonth(1).getDayOfWeek().getValue() % 7;
        float x = 100 * column + 50, y = 22 * calendar.getResources().getDisplayMetrics().density;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point, with no move between them, form a tap on that cell.
        calendar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        calendar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        // A handle other than the first one shows that a new replay started for the picked day.
        waitUntil(() -> playback.replayHandle != 0 && playback.replayHandle != first);
        // The first of the month's recording starts at 10:00. When today is itself the 1st,
        // today's 08:00 recording comes first instead.
        assertEquals((today.getDayOfMonth() == 1 ? 8 : 10) * 3600, timebar.getmTimePartList().get(0).startTime);
        // The calendar's last button moves to the previous month, whose seeded recording on the
        // 2nd must come back as bit 1 alone.
        playback.getChildFragmentManager().findFragmentByTag("CalendarFragment").getView().findViewById(R.id.last).performClick();
        waitUntil(() -> marks.containsKey(month(today.minusMonths(1))));
        assertEquals(1 << 1, (int) marks.get(month(today.minusMonths(1))));
    }

    @Test
    public void ptzPanelTabsShowThePadOrThePresets() throws Exception {
        // The PTZ entry adds a child fragment tagged I8hPtzControlFragment. It opens on the pad,
        // with the preset field hidden.
        openList().findViewById(R.id.play).performClick();
        idle();
        I8hPreviewFragment live = fragment(screen.get(), I8hPreviewFragment.TAG);
        RecyclerView functions = live.getView().findViewById(R.id.rv_operation);
        row(functions, indexOf(functions, "PTZ")).performClick();
        idle();
        View panel = live.getChildFragmentManager().findFragmentByTag("I8hPtzControlFragment").getView();
        assertTrue(panel.findViewById(R.id.ptz).isShown());
        assertFalse(panel.findViewById(R.id.preset_et).isShown());
        // The preset tab swaps the pad for the preset field and its set and transfer buttons.
        panel.findViewById(R.id.preset_model).performClick();
        idle();
        assertTrue(panel.findViewById(R.id.preset_et).isShown());
        assertTrue(panel.findViewById(R.id.set).isShown());
        assertFalse(panel.findViewById(R.id.ptz).isShown());
        // A typed preset number is the one set and called on the camera (taps half a second apart, as a finger's).
        ((TextView) panel.findViewById(R.id.preset_et)).setText("5");
        // Six idles move the looper 600 ms on before set is clicked. lastPtz() must then read
        // command 115 with the typed 5 in the speed slot.
        for (int i = 0; i < 6; i++) idle();
        panel.findViewById(R.id.set).performClick();
        waitUntil(() -> "115:5".equals(lastPtz()));
        ((TextView) panel.findViewById(R.id.preset_et)).setText("12");
        // The same spacing comes before transfer, which must send command 116 carrying 12.
        for (int i = 0; i < 6; i++) idle();
        panel.findViewById(R.id.transfer).performClick();
        waitUntil(() -> "116:12".equals(lastPtz()));
    }

    @Test
    public void ptzPadDragStraightRightOrDownPansThatWay() throws Exception {
        openList().findViewById(R.id.play).performClick();
        idle();
        I8hPreviewFragment live = fragment(screen.get(), I8hPreviewFragment.TAG);
        RecyclerView functions = live.getView().findViewById(R.id.rv_operation);
        row(functions, indexOf(functions, "PTZ")).performClick();
        idle();
        View pad = live.getChildFragmentManager().findFragmentByTag("I8hPtzControlFragment").getView().findViewById(R.id.touch_view);
        long now = SystemClock.uptimeMillis();
        // A 100 px move along x alone, from (100,100) to (200,100), is expected to reach the
        // camera as command 104 at speed 2 while the finger is still down.
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 200, 100, 0));
        waitUntil(() -> "104:2".equals(lastPtz()));
        // Lifting ends the first drag, and a fresh down starts the second from the same point.
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 200, 100, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
        // The same 100 px along y alone is expected as command 102 at speed 2.
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 100, 200, 0));
        waitUntil(() -> "102:2".equals(lastPtz()));
    }

    /** The PTZ command the stand-in camera got last on channel 1, as "command:speed" (a preset's number goes as the speed). */
    @SuppressWarnings("unchecked")
    private static String lastPtz() {
        // Reads the static devices list of I8HAPI by reflection and takes its first entry, the one
        // seeded device, then the object stored under ptz#1. The result is null until a command
        // reaches channel 1, so waitUntil keeps polling.
        try {
            Field devices = I8HAPI.class.getDeclaredField("devices");
            devices.setAccessible(true);
            JSONObject ptz = ((List<JSONObject>) devices.get(null)).get(0).getJSONObject("ptz#1");
            return ptz == null ? null : ptz.get("Command") + ":" + ptz.get("Speed");
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void downloadFromPlaybackStartsForTheShownDay() throws Exception {
        // Both storage permissions are granted to the application before the download button is
        // reached.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        openList().findViewById(R.id.play).performClick();
        IpConnectionActivity activity = screen.get();
        idle();
        I8hPreviewFragment live = fragment(activity, I8hPreviewFragment.TAG);
        RecyclerView functions = live.getView().findViewById(R.id.rv_operation);
        row(functions, indexOf(functions, "PLAYBACK")).performClick();
        MediaPlayVideo4DirectFragment playback = fragment(activity, MediaPlayVideo4DirectFragment.TAG);
        waitUntil(() -> playback.replayHandle != 0);
        // The download button adds a child fragment tagged I8HDiskFormatFragment, and its time
        // fields are found in that fragment's view.
        playback.getView().findViewById(R.id.download).performClick();
        idle();
        // The four fields give 08:10 to 08:20, inside today's seeded 08:00–09:00 recording.
        View download = playback.getChildFragmentManager().findFragmentByTag("I8HDiskFormatFragment").getView();
        ((TextView) download.findViewById(R.id.start1)).setText("08");
        ((TextView) download.findViewById(R.id.start2)).setText("10");
        ((TextView) download.findViewById(R.id.stop1)).setText("08");
        ((TextView) download.findViewById(R.id.stop2)).setText("20");
        // The one-slot array lets the lambda hand back the message. Message.obtain(msg) stores a
        // copy, so its fields stay readable after the bus is done with the original.
        Message[] started = new Message[1];
        LiveDataBusController.LiveDataBusCallBack reply = msg -> {
            if (msg.what == 20809) started[0] = Message.obtain(msg);
            return false;
        };
        // Registered under the download fragment's tag before the click, so the reply to the start
        // is caught. The listener is removed once the reply arrives, and that reply's arg1 must be
        // 0.
        LiveDataBusController.getInstance().addRegister("I8HDiskFormatFragment", reply, null);
        download.findViewById(R.id.tv_download).performClick();
        waitUntil(() -> started[0] != null);
        LiveDataBusController.getInstance().removeRegister("I8HDiskFormatFragment", reply, null);
        assertEquals(0, started[0].arg1);
    }

    @Test
    public void settingsFromTheListRenamesTheDevice() throws Exception {
        // The row's set button opens the settings menu as I8hDeviceSetFragment in the activity.
        openList().findViewById(R.id.set).performClick();
        IpConnectionActivity activity = screen.get();
        idle();
        I8hDeviceSetFragment settings = fragment(activity, I8hDeviceSetFragment.TAG);
        // Once the menu knows the device's type, no loading box is left over it.
        waitUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("LoadingDialogFragment") == null);
        RecyclerView menu = settings.getView().findViewById(R.id.base_body);
        row(menu, indexOf(menu, "device_name_set")).performClick();
        idle();
        I8hEditDeviceNickNameFragment edit = (I8hEditDeviceNickNameFragment) settings.getChildFragmentManager().findFragmentByTag("I8hEditDeviceNickNameFragment");
        // The new name goes into the binding's search field, and tv_right saves it.
        edit.getViewDataBinding().search.setText("porch");
        edit.getView().findViewById(R.id.tv_right).performClick();
        // The database row for "0", the controller's device and the child fragment manager must
        // all reflect the save: the name is "porch" and the edit page is removed.
        waitUntil(() -> "porch".equals(DB.getInstance().queryI8HDeviceInfo("0").get("I8H0000000001").getDeviceName()));
        waitUntil(() -> !edit.isAdded());
        assertEquals("porch", IPDirectConnectionController.getInstance().getDeviceInfo("I8H0000000001").getDeviceName());
        assertNull(settings.getChildFragmentManager().findFragmentByTag("I8hEditDeviceNickNameFragment"));
    }

    @Test
    public void diskScreenFromTheAdvancedMenuFormatsTheCard() throws Exception {
        openList().findViewById(R.id.set).performClick();
        IpConnectionActivity activity = screen.get();
        idle();
        I8hDeviceSetFragment settings = fragment(activity, I8hDeviceSetFragment.TAG);
        RecyclerView menu = settings.getView().findViewById(R.id.base_body);
        // The advanced entry opens I8HAdvancedConfigFragment as a child of settings, and its list
        // holds the disinfo entry.
        row(menu, indexOf(menu, "advanced_set")).performClick();
        idle();
        RecyclerView advanced = settings.getChildFragmentManager().findFragmentByTag("I8HAdvancedConfigFragment").getView().findViewById(R.id.rv);
        row(advanced, indexOf(advanced, "disinfo")).performClick();
        Fragment disk = fragment(activity, "I8HDiskInfoManageFragment");
        ListView disks = disk.getView().findViewById(R.id.hd_lv);
        // Exactly one row is expected, matching the single disk in the seeded frmGetHDInfo.
        waitUntil(() -> disks.getAdapter() != null && disks.getAdapter().getCount() == 1);
        ((View) disks.getAdapter().getView(0, null, disks).findViewById(R.id.item_hd_tvt7).getParent()).performClick();
        idle();
        // After the disk row is clicked, the page placed in R.id.fl offers text_right, which leads
        // to the format progress fragment.
        disk.getChildFragmentManager().findFragmentById(R.id.fl).getView().findViewById(R.id.text_right).performClick();
        waitUntil(() -> disk.getChildFragmentManager().findFragmentByTag("I8HDiskFormatFragment") != null);
        // The progress page shows its title with back and, once the card reports 100, the result.
        I8HDiskFormatFragment format = (I8HDiskFormatFragment) disk.getChildFragmentManager().findFragmentByTag("I8HDiskFormatFragment");
        // The seeded progress is already 100, so the status is expected to show the success
        // string.
        waitUntil(() -> activity.getString(R.string.disk_formatted_successfully).contentEquals(format.getViewDataBinding().status.getText()));
        idle();
        // onScreen() requires both views to be shown, to have a height and to end inside the
        // window.
        assertTrue(onScreen(format.getView().findViewById(R.id.back)) && onScreen(format.getViewDataBinding().status));
        // A Type 0 request on frmHDFormat reads back what the screen sent. FormatList must hold 0,
        // the HDNo of the seeded disk.
        byte[] out = new byte[4096];
        int[] length = new int[1];
        I8HAPI.TranData(IPDirectConnectionController.getInstance().getDeviceInfo("I8H0000000001").getOperator(), "frmHDFormat",
                "{\"Type\":0,\"Ch\":1}".getBytes(), out, length);
        assertEquals("[0]", JSON.parseObject(new String(out, 0, length[0])).getJSONObject("Data").getString("FormatList"));
    }

    @Test
    public void fullRestoreOfAWirelessCameraWarnsOfTheUnbinding() throws Exception {
        // The row is kept so its set button can be clicked after the type change.
        View device = openList();
        // A Type 1 frmDevicePara call writes the new device type string before settings open.
        I8HAPI.TranData(IPDirectConnectionController.getInstance().getDeviceInfo("I8H0000000001").getOperator(), "frmDevicePara",
                "{\"Type\":1,\"Ch\":1,\"Data\":{\"DeviceTypeString\":\"ipc_guard_wifi\"}}".getBytes(), new byte[4096], new int[1]);
        device.findViewById(R.id.set).performClick();
        IpConnectionActivity activity = screen.get();
        idle();
        I8hDeviceSetFragment settings = fragment(activity, I8hDeviceSetFragment.TAG);
        RecyclerView menu = settings.getView().findViewById(R.id.base_body);
        // Waits until isXhr() is true for the changed device before using the advanced menu.
        waitUntil(() -> IPDirectConnectionController.getInstance().getDeviceInfo("I8H0000000001").isXhr());
        row(menu, indexOf(menu, "advanced_set")).performClick();
        idle();
        Fragment advanced = settings.getChildFragmentManager().findFragmentByTag("I8HAdvancedConfigFragment");
        RecyclerView items = advanced.getView().findViewById(R.id.rv);
        // The fully_restore entry opens a ContextDialogFragment, whose context text must be the
        // unbinding warning.
        row(items, indexOf(items, "fully_restore")).performClick();
        idle();
        TextView text = advanced.getChildFragmentManager().findFragmentByTag("ContextDialogFragment").getView().findViewById(R.id.context);
        assertEquals(activity.getString(R.string.restore_all_configuration_data_device_and_actively_unbind_user_relationship), text.getText().toString());
    }

    @Test
    public void recordPlanSavesPeriodsAddedOnADayWithPeriodsAndOnAnEmptyDay() throws Exception {
        openList().findViewById(R.id.set).performClick();
        idle();
        I8hDeviceSetFragment settings = fragment(screen.get(), I8hDeviceSetFragment.TAG);
        // recordPlan() returns once the first period row is shown.
        Fragment plan = recordPlan(settings);
        View add = plan.getView().findViewById(R.id.channel_video_set_layout_add_time_quantum);
        // Add reveals the second slot, which is given 22:10 to 23:30.
        add.performClick();
        pickTime(plan, R.id.channel_video_set_layout_time_quantum_cl_start2, 22, 10);
        pickTime(plan, R.id.channel_video_set_layout_time_quantum_cl_end2, 23, 30);
        // week_cl opens the day picker inside R.id.fl, and its row 1 is chosen.
        plan.getView().findViewById(R.id.channel_video_set_layout_week_cl).performClick();
        idle();
        RecyclerView week = plan.getChildFragmentManager().findFragmentById(R.id.fl).getView().findViewById(R.id.rv);
        row(week, 1).findViewById(R.id.tv).performClick();
        idle();
        // Tuesday holds no period, so Monday's rows are gone.
        assertFalse(plan.getView().findViewById(R.id.channel_video_set_layout_time_quantum_cl_start1).isShown());
        // On the empty day, add reveals the first slot. Only its start, 06:00, is picked, and the
        // saved plan must show the end as 23:59.
        add.performClick();
        pickTime(plan, R.id.channel_video_set_layout_time_quantum_cl_start1, 6, 0);
        // tv_right saves the plan, then the device's plan is polled until the new first-day period
        // is in it.
        plan.getView().findViewById(R.id.tv_right).performClick();
        waitUntil(() -> plannedDays().contains("[22,10,23,30]"));
        // The first day keeps 08:00–12:00 and gains 22:10–23:30, and an unused slot follows as
        // zeros.
        assertTrue(plannedDays().startsWith("[[[8,0,12,0],[22,10,23,30],[0,0,0,0]"));
        assertTrue(plannedDays().contains("[[6,0,23,59],[0,0,0,0]"));
        // Back is pressed only while the plan is still added, then the test waits for it to be
        // gone.
        if (plan.isAdded()) screen.get().onBackPressed();
        waitUntil(() -> !plan.isAdded());
        // Reopening loads the plan from the device again, and the second slot's right text must
        // read 22:10.
        TextView second = recordPlan(settings).getView().findViewById(R.id.channel_video_set_layout_time_quantum_cl_start2_tv_right);
        waitUntil(() -> second.isShown() && "22:10".contentEquals(second.getText()));
    }

    /** The record plan opened from the settings menu, once it shows the device's periods. */
    private static Fragment recordPlan(I8hDeviceSetFragment settings) throws InterruptedException {
        // Clicks video_set, then waits for the plan fragment and its first period row.
        RecyclerView menu = settings.getView().findViewById(R.id.base_body);
        row(menu, indexOf(menu, "video_set")).performClick();
        // The tag is checked first, so the second condition never reads the view of a fragment
        // that is not there.
        waitUntil(() -> settings.getChildFragmentManager().findFragmentByTag("DeviceConfigVideoSetFragment") != null
                && settings.getChildFragmentManager().findFragmentByTag("DeviceConfigVideoSetFragment").getView().findViewById(R.id.channel_video_set_layout_time_quantum_cl_start1).isShown());
        return settings.getChildFragmentManager().findFragmentByTag("DeviceConfigVideoSetFragment");
    }

    /** The days of the record plan the device holds now, as JSON. */
    private static String plannedDays() {
        // length[0] receives the reply size inside the 4096-byte buffer. Spaces are stripped so
        // contains and startsWith compare compact JSON.
        byte[] out = new byte[4096];
        int[] length = new int[1];
        I8HAPI.TranData(IPDirectConnectionController.getInstance().getDeviceInfo("I8H0000000001").getOperator(), "frmVideoPlanPara",
                "{\"Type\":0,\"Ch\":1}".getBytes(), out, length);
        return JSON.parseObject(new String(out, 0, length[0])).getJSONObject("Data").getString("RecordSched").replace(" ", "");
    }

    @Test
    public void timeScreenSynchronisesThePhoneTime() throws Exception {
        openList().findViewById(R.id.set).performClick();
        IpConnectionActivity activity = screen.get();
        idle();
        I8hDeviceSetFragment settings = fragment(activity, I8hDeviceSetFragment.TAG);
        RecyclerView menu = settings.getView().findViewById(R.id.base_body);
        row(menu, indexOf(menu, "advanced_set")).performClick();
        idle();
        RecyclerView advanced = settings.getChildFragmentManager().findFragmentByTag("I8HAdvancedConfigFragment").getView().findViewById(R.id.rv);
        row(advanced, indexOf(advanced, "time_set")).performClick();
        Fragment time = fragment(activity, "I8HDeviceTimeSetFragment");
        RecyclerView rows = time.getView().findViewById(R.id.device_set_layout_rl);
        RecyclerView daylightSaving = time.getView().findViewById(R.id.device_set_layout_rl2);
        // Both the time rows and the daylight-saving rows must be filled before row 0's select is
        // tapped.
        waitUntil(() -> rows.getAdapter().getItemCount() > 0 && daylightSaving.getAdapter().getItemCount() > 0);
        row(rows, 0).findViewById(R.id.device_set_item_layout_select).performClick();
        // The device clock starts in 2020, so reaching today's year shows that the phone time was
        // written.
        waitUntil(() -> deviceYear() == today.getYear());
    }

    @Test
    public void timeScreenKeepsTheNtpServerWhenAnEditWasCancelled() throws Exception {
        openList().findViewById(R.id.set).performClick();
        IpConnectionActivity activity = screen.get();
        idle();
        I8hDeviceSetFragment settings = fragment(activity, I8hDeviceSetFragment.TAG);
        RecyclerView menu = settings.getView().findViewById(R.id.base_body);
        row(menu, indexOf(menu, "advanced_set")).performClick();
        idle();
        RecyclerView advanced = settings.getChildFragmentManager().findFragmentByTag("I8HAdvancedConfigFragment").getView().findViewById(R.id.rv);
        row(advanced, indexOf(advanced, "time_set")).performClick();
        Fragment time = fragment(activity, "I8HDeviceTimeSetFragment");
        RecyclerView rows = time.getView().findViewById(R.id.device_set_layout_rl);
        // More than four rows are needed, since rows 3 and 4 are tapped.
        waitUntil(() -> rows.getAdapter().getItemCount() > 4);
        // NTP on, then the server typed over and cancelled; opened again and confirmed untouched (taps apart, as a finger's).
        row(rows, 3).performClick();
        // Eight idles move the looper 800 ms on before row 4 is tapped.
        for (int i = 0; i < 8; i++) idle();
        row(rows, 4).performClick();
        // getLatestAlertDialog() returns the dialog that row 4 just opened, and its first EditText
        // takes the new server.
        View dialog = ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView();
        ((TextView) views(dialog, EditText.class).get(0)).setText("time.example");
        // The first button in layout order ends the edit, and another 800 ms pass before the
        // dialog is opened again.
        views(dialog, Button.class).get(0).performClick();
        for (int i = 0; i < 8; i++) idle();
        row(rows, 4).performClick();
        // On the reopened dialog the second button is clicked. The row's right text must still
        // show the seeded 127.0.0.1.
        views(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), Button.class).get(1).performClick();
        assertEquals("127.0.0.1", ((TextView) row(rows, 4).findViewById(R.id.device_set_item_layout_tv_right)).getText().toString());
    }

    /** The views of a type under root, in layout order. */
    private static List<View> views(View root, Class<?> type) {
        // Walks depth-first, root before its children and children in index order, so the list
        // follows the order in the layout.
        List<View> found = new ArrayList<>();
        if (type.isInstance(root)) found.add(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) found.addAll(views(((ViewGroup) root).getChildAt(i), type));
        }
        return found;
    }

    /** The year of the clock the device holds now. */
    private static int deviceYear() {
        // Sends a Type 0 frmDeviceTimeCtrl request, and the first element of Data.Time is the
        // year.
        byte[] out = new byte[4096];
        int[] length = new int[1];
        I8HAPI.TranData(IPDirectConnectionController.getInstance().getDeviceInfo("I8H0000000001").getOperator(), "frmDeviceTimeCtrl",
                "{\"Type\":0,\"Ch\":1}".getBytes(), out, length);
        return JSON.parseObject(new String(out, 0, length[0])).getJSONObject("Data").getJSONArray("Time").getIntValue(0);
    }

    @Test
    public void encodingScreenListsTheStreamAndSaves() throws Exception {
        openList().findViewById(R.id.set).performClick();
        IpConnectionActivity activity = screen.get();
        idle();
        I8hDeviceSetFragment settings = fragment(activity, I8hDeviceSetFragment.TAG);
        RecyclerView menu = settings.getView().findViewById(R.id.base_body);
        row(menu, indexOf(menu, "advanced_set")).performClick();
        idle();
        Fragment advanced = settings.getChildFragmentManager().findFragmentByTag("I8HAdvancedConfigFragment");
        RecyclerView items = advanced.getView().findViewById(R.id.rv);
        row(items, indexOf(items, "coding_set")).performClick();
        idle();
        // The coding_set entry adds I8HChannelEncodeConfigFragment as a child of the advanced
        // fragment.
        Fragment encode = advanced.getChildFragmentManager().findFragmentByTag("I8HChannelEncodeConfigFragment");
        RecyclerView rows = encode.getView().findViewById(R.id.channel_channel_encode_set_layout_rl);
        // More than two rows means the screen has been filled from the seeded ability and stream
        // parameters.
        waitUntil(() -> rows.getAdapter().getItemCount() > 2);
        Message[] saved = new Message[1];
        // Only a bus message with what 65593 and arg1 20594 counts, and it is kept as a copy.
        LiveDataBusController.LiveDataBusCallBack done = msg -> {
            if (msg.what == 65593 && msg.arg1 == 20594) saved[0] = Message.obtain(msg);
            return false;
        };
        // Registered under IpConnectionActivity before save is clicked, and removed once the
        // matching message has arrived.
        LiveDataBusController.getInstance().addRegister("IpConnectionActivity", done, null);
        encode.getView().findViewById(R.id.tv_right).performClick();
        waitUntil(() -> saved[0] != null);
        LiveDataBusController.getInstance().removeRegister("IpConnectionActivity", done, null);
    }
}
