/*
 * Robolectric tests for the alarm list of one seeded camera, iot-cam-1. It has three unread
 * messages: k1 motion at TODAY+1h, k2 human at TODAY+2h and k3 motion two days earlier. Its device
 * services report one recording around k1. The setup logs in u1, builds MainAcitivty through
 * OpenedActivities and waits on a LiveDataBus callback for the device list. Each test then opens
 * the list with alarms(n), acts through click() and checks the rows shown or, through cloud(), the
 * isRead flags AliyunCloud holds. The h2000dp screen qualifier makes the display tall enough that
 * every row is laid out, since getChildCount counts only laid-out rows.
 */
package com.galrafen.yun.ui.fragment2;

import static com.galrafen.yun.JobTestSupport.seed;
import static com.galrafen.yun.JobTestSupport.startAccountServer;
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

import com.alibaba.fastjson.JSONObject;
import com.galrafen.yun.OpenedActivities;
import com.galrafen.yun.R;
import com.galrafen.yun.ui.fragment.AlarmPicShowFragment;
import com.galrafen.yun.bean.UserInfoBean;
import com.galrafen.yun.controller.DeviceListController;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.controller.UserInfoController;
import com.galrafen.yun.ui.activity.MainAcitivty;
import com.galrafen.yun.ui.dialog.ContextDialogFragment;
import com.galrafen.yun.view.calendarview.CalendarView;
import com.galrafen.yun.viewmodel.DeviceListNewViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.AccountServer;
import standin.AliyunCloud;
import standin.Seed;

/**
 * A device's alarm messages opened as the device card opens them (MainAcitivty.creatAlarmFragment): marking
 * selected messages read and deleting them, the type and date filters, playing an alarm's recording; and
 * the global receive-alarm switch from My.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class AlarmMessageJobsTest {

    /**
     * Tracks the activities this class builds so closeApp can destroy them together.
     */
    private final OpenedActivities opened = new OpenedActivities();

    /**
     * Local midnight of the day the class is loaded. Every message time and the calendar tap are
     * offsets from it.
     */
    private static final long TODAY;

    static {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        TODAY = c.getTimeInMillis();
    }

    private AccountServer server;
    private MainAcitivty main;
    private boolean listed;
    /**
     * The callback is a field so the same instance can be registered in the setup and removed in
     * closeApp. It sets listed when a message with what 69632 arrives.
     */
    private final LiveDataBusController.LiveDataBusCallBack list = msg -> {
        if (msg.what == 69632) listed = true;
        return false;
    };

    /**
     * Builds one unread message for iot-cam-1. For example, ("k1", "Motion detection", t) gives
     * keyId k1, gmtCreate t in milliseconds and extData eventId "e-k1".
     */
    private static String message(String keyId, String title, long time) {
        return "{\"keyId\":\"" + keyId + "\",\"iotId\":\"iot-cam-1\",\"title\":\"" + title + "\",\"isRead\":0,\"gmtCreate\":" + time
                + ",\"extData\":{\"iotId\":\"iot-cam-1\",\"eventId\":\"e-" + keyId + "\"}}";
    }

    @Before
    public void openApp() throws Exception {
        // The motion alarm k1 falls at 01:00 today. The seeded recording spans 20 s before to 40 s
        // after it, in seconds.
        long motion = TODAY + 3_600_000L;
        // The "-" binds tighter than "<<", so QueryResult is 1 << (day − 1). On the 5th that is 1
        // << 4 = 16, which marks only today as having recordings. The two notice entries, motion
        // and human, give the type chooser its three rows with "all".
        seed("{\"devices\":[{\"iotId\":\"iot-cam-1\",\"productKey\":\"pki\",\"deviceName\":\"CAM001\",\"owned\":1,"
                + "\"notices\":[{\"eventId\":1,\"eventName\":\"Motion detection\",\"noticeEnabled\":true},"
                + "{\"eventId\":3,\"eventName\":\"Human shape detection\",\"noticeEnabled\":true}],"
                + "\"services\":{\"QueryRecordByMonth\":{\"QueryResult\":" + (1 << Calendar.getInstance().get(Calendar.DAY_OF_MONTH) - 1) + "},\"QueryRecordTimeList\":{\"TimeList\":[{\"BeginTime\":" + (motion / 1000 - 20) + ",\"EndTime\":" + (motion / 1000 + 40) + ",\"Type\":1}]}}}],"
                + "\"messages\":[" + message("k1", "Motion detection", motion) + "," + message("k2", "Human shape detection", TODAY + 7_200_000L) + ","
                + message("k3", "Motion detection", TODAY - 2 * 86_400_000L) + "],"
                + "\"vendorServer\":{\"users\":[{\"account\":\"13800000000\",\"userId\":\"u1\",\"token\":\"t1\"}],"
                + "\"devices\":{\"u1\":[{\"iotId\":\"iot-cam-1\"}]}}}");
        System.setProperty("app.product.types", "pki=DEVICE_TYPE_IPC");
        AliyunCloud.reset();
        server = startAccountServer();
        UserInfoBean user = new UserInfoBean();
        user.setUserId("u1");
        user.setToken("t1");
        user.setAccount("13800000000");
        UserInfoController.getInstance().setUserInfoBean(user);
        main = opened.build(MainAcitivty.class, new Intent().setClass(RuntimeEnvironment.getApplication(), MainAcitivty.class)
                .putExtra("home.activiyt.show.fragment.tag", 12293)).setup().get();
        // Registering before getDeviceList runs ensures the 69632 message cannot arrive before
        // anyone listens.
        LiveDataBusController.getInstance().addRegister("DeviceListNewFragment", list, null);
        new DeviceListNewViewModel().getDeviceList();
        // Also waits for the device bean, since alarms() passes it to creatAlarmFragment.
        waitFor(() -> listed && DeviceListController.getInstance().getDeviceInfoBean("iot-cam-1") != null, "the device list");
    }

    @After
    public void closeApp() {
        opened.destroy();
        LiveDataBusController.getInstance().removeRegister("DeviceListNewFragment", list, null);
        // Removes the bean without sending a message, so no list update fires into the destroyed
        // activity.
        DeviceListController.getInstance().removeDeviceInfoBeanNoSendMessage("iot-cam-1");
        server.stop();
        System.clearProperty("standin.seed");
        System.clearProperty("app.server.url");
        System.clearProperty("app.product.types");
        Seed.reset();
        AliyunCloud.reset();
    }

    /**
     * Each of up to 1500 rounds advances the looper 20 ms, checks, then sleeps 10 ms. Unlike a
     * silent timeout, it fails with the awaited thing's name and the latest toast text, which
     * often tells what the app reported instead.
     */
    private static void waitFor(BooleanSupplier done, String what) throws InterruptedException {
        for (int i = 0; i < 1500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (done.getAsBoolean()) return;
            Thread.sleep(10);
        }
        throw new AssertionError("no " + what + " toast " + ShadowToast.getTextOfLatestToast());
    }

    /** A user's click, past the screens' double-click guards. */
    private static void click(View v) throws InterruptedException {
        // Advances the looper clock by a second and real time by at least 310 ms, so the previous
        // click is well in the past on both clocks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Thread.sleep(310);
        v.performClick();
    }

    private Fragment top() {
        return main.getSupportFragmentManager().findFragmentById(R.id.home);
    }

    /** Opens the device's alarm list as the device card does and waits for n rows. */
    private AlarmListFragment alarms(int n) throws InterruptedException {
        // Passes the same bean the setup waited for. The wait needs both the list screen on top
        // and exactly n rows laid out.
        main.creatAlarmFragment(DeviceListController.getInstance().getDeviceInfoBean("iot-cam-1"));
        waitFor(() -> top() instanceof AlarmListFragment && rv().getChildCount() == n, n + " alarm rows");
        return (AlarmListFragment) top();
    }

    private RecyclerView rv() {
        // Always reads the current top fragment's list. Once another screen is on top it returns
        // that screen's R.id.rv, or fails if there is none.
        return top().getView().findViewById(R.id.rv);
    }

    /** The titles of the rows shown. */
    private List<String> titles() {
        List<String> titles = new ArrayList<>();
        // Reads the R.id.type text of each laid-out row in display order.
        for (int i = 0; i < rv().getChildCount(); i++) titles.add(((TextView) rv().getChildAt(i).findViewById(R.id.type)).getText().toString());
        return titles;
    }

    /** The device's messages in the cloud, keyId -> isRead. */
    private static java.util.Map<String, Integer> cloud() {
        // A TreeMap sorts by keyId, so a failing assertion prints k1, k2, k3 in order.
        java.util.Map<String, Integer> read = new java.util.TreeMap<>();
        // Queries the cloud's push-message endpoint directly for iot-cam-1, bypassing the app, so
        // the flags are what was stored and not what the screen shows.
        JSONObject page = (JSONObject) AliyunCloud.call("/message/center/query/push/message", java.util.Map.of("iotId", "iot-cam-1")).data;
        for (Object m : page.getJSONArray("data")) read.put(((JSONObject) m).getString("keyId"), ((JSONObject) m).getInteger("isRead"));
        return read;
    }

    private void confirm(Fragment screen) throws InterruptedException {
        // The confirmation appears as a ContextDialogFragment in the screen's child container
        // R.id.fl. Its right-hand button confirms.
        waitFor(() -> screen.getChildFragmentManager().findFragmentById(R.id.fl) instanceof ContextDialogFragment, "the confirm dialog");
        click(screen.getChildFragmentManager().findFragmentById(R.id.fl).getView().findViewById(R.id.text_right));
    }

    @Test
    public void selectedMessagesAreMarkedReadThenDeleted() throws Exception {
        // Rows are shown newest first: row 0 is k2 (02:00), row 1 is k1 (01:00) and row 2 is k3.
        // Selecting rows 0 and 1 therefore marks k2 and k1 read and leaves k3 at 0.
        AlarmListFragment alarms = alarms(3);
        click(alarms.getViewDataBinding().edit);
        click(rv().getChildAt(0));
        click(rv().getChildAt(1));
        click(alarms.getViewDataBinding().read);
        confirm(alarms);
        waitFor(() -> cloud().get("k1") == 1, "marked read");
        assertEquals(java.util.Map.of("k1", 1, "k2", 1, "k3", 0), cloud());
        click(alarms.getViewDataBinding().edit);
        // After a new edit, row 0 is still k2, so deleting it leaves k1 and k3 in the cloud.
        click(rv().getChildAt(0));
        click(alarms.getViewDataBinding().delete);
        confirm(alarms);
        waitFor(() -> rv().getChildCount() == 2, "the row removed");
        assertEquals(java.util.Map.of("k1", 1, "k3", 0), cloud());
    }

    @Test
    public void theTypeAndTheDateFilterTheList() throws Exception {
        AlarmListFragment alarms = alarms(3);
        click(alarms.getViewDataBinding().type);
        waitFor(() -> alarms.getChildFragmentManager().findFragmentById(R.id.fl) instanceof AlarmTypeSelectionFragment, "the type chooser");
        RecyclerView types = alarms.getChildFragmentManager().findFragmentById(R.id.fl).getView().findViewById(R.id.rv);
        // Three type rows: all plus the two seeded notices.
        waitFor(() -> types.getChildCount() == 3, "all, motion and human");
        for (int i = 0; i < types.getChildCount(); i++) {
            TextView t = types.getChildAt(i).findViewById(R.id.tv);
            if (t.getText().toString().equals("Motion detection")) click(t);
        }
        waitFor(() -> rv().getChildCount() == 2, "the motion rows");
        // Only k1 and k3 are motion alarms.
        assertEquals(List.of("Motion detection", "Motion detection"), titles());
        click(alarms.getViewDataBinding().type);
        waitFor(() -> alarms.getChildFragmentManager().findFragmentById(R.id.fl) instanceof AlarmTypeSelectionFragment, "the type chooser again");
        RecyclerView again = alarms.getChildFragmentManager().findFragmentById(R.id.fl).getView().findViewById(R.id.rv);
        waitFor(() -> again.getChildCount() == 3, "the types again");
        // Row 0 of the chooser is "all", which brings back all three rows.
        click(again.getChildAt(0).findViewById(R.id.tv));
        waitFor(() -> rv().getChildCount() == 3, "all rows back");
        click(alarms.getViewDataBinding().type);
        waitFor(() -> alarms.getChildFragmentManager().findFragmentById(R.id.fl) instanceof AlarmTypeSelectionFragment, "the type chooser a third time");
        RecyclerView third = alarms.getChildFragmentManager().findFragmentById(R.id.fl).getView().findViewById(R.id.rv);
        waitFor(() -> third.getChildCount() == 3, "the types a third time");
        for (int i = 0; i < third.getChildCount(); i++) {
            TextView t = third.getChildAt(i).findViewById(R.id.tv);
            if (t.getText().toString().equals("Motion detection")) click(t);
        }
        waitFor(() -> rv().getChildCount() == 2, "the motion rows again");
        // The type filter is applied again before the date is chosen, so the date check below
        // combines both filters while the date label still reads "all dates".
        assertEquals(alarms.getString(R.string.all_date), alarms.getViewDataBinding().time.getText().toString());
        click(alarms.getViewDataBinding().time);
        waitFor(() -> alarms.getChildFragmentManager().findFragmentById(R.id.fl) instanceof CalendarFragment, "the calendar");
        CalendarView month = alarms.getChildFragmentManager().findFragmentById(R.id.fl).getView().findViewById(R.id.calendarView_layout_calendarView);
        waitFor(() -> month.getWidth() > 0, "the month laid out");
        Calendar today = Calendar.getInstance();
        Calendar first = (Calendar) today.clone();
        first.set(Calendar.DAY_OF_MONTH, 1);
        // The cell index assumes Sunday-first columns: the first day's weekday offset plus today's
        // day − 1. For example, a month starting on Wednesday (DAY_OF_WEEK 4) with today the 10th
        // gives 3 + 9 = 12, which is column 5, row 1.
        int index = first.get(Calendar.DAY_OF_WEEK) - 1 + today.get(Calendar.DAY_OF_MONTH) - 1;
        // x is the centre of column index % 7. y is the centre of row index / 7, with rows taken
        // as 44 dp high. In the example that is width/7 × 5.5 and 44dp × 1.5.
        float x = month.getWidth() / 7f * (index % 7 + 0.5f), y = 44 * month.getResources().getDisplayMetrics().density * (index / 7 + 0.5f);
        long t = SystemClock.uptimeMillis();
        month.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        month.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        waitFor(() -> rv().getChildCount() == 1, "today's motion row");
        // Motion on today leaves only k1. k3, two days earlier, is outside the chosen day.
        assertEquals(List.of("Motion detection"), titles());
    }

    @Test
    public void selectAllGoesOffWhenARowOfTheTypeShownIsUnselected() throws Exception {
        AlarmListFragment alarms = alarms(3);
        click(alarms.getViewDataBinding().edit);
        // Select all is pressed while all three rows are shown. The type filter then narrows the
        // list to the two motion rows, both of which are selected.
        click(alarms.getViewDataBinding().selectAll);
        click(alarms.getViewDataBinding().type);
        waitFor(() -> alarms.getChildFragmentManager().findFragmentById(R.id.fl) instanceof AlarmTypeSelectionFragment, "the type chooser");
        RecyclerView types = alarms.getChildFragmentManager().findFragmentById(R.id.fl).getView().findViewById(R.id.rv);
        waitFor(() -> types.getChildCount() == 3, "all, motion and human");
        for (int i = 0; i < types.getChildCount(); i++) {
            TextView t = types.getChildAt(i).findViewById(R.id.tv);
            if (t.getText().toString().equals("Motion detection")) click(t);
        }
        waitFor(() -> rv().getChildCount() == 2, "the motion rows");
        // Data binding applies changes on its next frame. Executing pending bindings makes the
        // label text current before it is read.
        alarms.getViewDataBinding().executePendingBindings();
        assertEquals(alarms.getString(R.string.no_select_all), alarms.getViewDataBinding().selectAll.getText().toString());
        click(rv().getChildAt(0));
        alarms.getViewDataBinding().executePendingBindings();
        // Unselecting one of the shown motion rows turns the label back from the all-selected text
        // to select_all.
        assertEquals(alarms.getString(R.string.select_all), alarms.getViewDataBinding().selectAll.getText().toString());
    }

    @Test
    public void tappingAnAlarmRowOpensItsPictureAndMarksItRead() throws Exception {
        alarms(3);
        // Row 0 is k2. The wait only needs any message to have become read.
        click(rv().getChildAt(0));
        waitFor(() -> top() instanceof AlarmPicShowFragment, "the alarm's picture screen");
        waitFor(() -> cloud().containsValue(1), "the alarm marked read");
        // Device, alarm type, content and picture read one under another.
        View page = top().getView(), name = page.findViewById(R.id.alarm_particulars_move_device_name),
                type = page.findViewById(R.id.alarm_particulars_move_alarm_title), content = page.findViewById(R.id.alarm_particulars_move_alarm_content);
        waitFor(() -> name.getHeight() > 0, "the details laid out");
        // Checks the four views do not overlap and stack top to bottom: each bottom edge at or
        // above the next top edge.
        assertTrue(name.getBottom() <= type.getTop() && type.getBottom() <= content.getTop()
                && content.getBottom() <= page.findViewById(R.id.alarm_particulars_move_alarm_pic1).getTop());
    }

    @Test
    public void anAlarmWithARecordingOpensItsPlayback() throws Exception {
        alarms(3);
        for (int i = 0; i < rv().getChildCount(); i++) {
            // The human alarm k2 at 02:00 lies outside the recording window around 01:00, so its
            // play button yields the no-recording toast and the list stays on top.
            if (((TextView) rv().getChildAt(i).findViewById(R.id.type)).getText().toString().startsWith("Human")) click(rv().getChildAt(i).findViewById(R.id.play));
        }
        waitFor(() -> main.getString(R.string.current_alarm_no_associated_with_alarm_recording).equals(ShadowToast.getTextOfLatestToast()), "no recording for the human alarm");
        assertTrue(top() instanceof AlarmListFragment);
        for (int i = 0; i < rv().getChildCount(); i++) {
            // The loop stops at the first motion row, which in newest-first order is k1, inside
            // the recording window, so its playback opens.
            if (((TextView) rv().getChildAt(i).findViewById(R.id.type)).getText().toString().startsWith("Motion")) {
                click(rv().getChildAt(i).findViewById(R.id.play));
                break;
            }
        }
        waitFor(() -> top() instanceof RemoteRecordBaseFragment, "the playback screen");
    }

    @Test
    public void theReceiveAlarmSwitchIsStoredAndReadBack() throws Exception {
        waitFor(() -> main.findViewById(R.id.personal_center_notification) != null, "My");
        click(main.findViewById(R.id.personal_center_notification));
        waitFor(() -> top() instanceof ReceiveAlarmSwitchFragment, "the notification screen");
        ReceiveAlarmSwitchFragment screen = (ReceiveAlarmSwitchFragment) top();
        // The switch starts at 1 only once the cloud's answer has been bound into mBean.
        waitFor(() -> Integer.valueOf(1).equals(screen.getViewDataBinding().mBean.get()), "on as the cloud answers");
        click(screen.getViewDataBinding().soundAlarmCl);
        waitFor(() -> Integer.valueOf(0).equals(screen.getViewDataBinding().mBean.get()), "switched off");
        // The cloud's stored notice config is read back directly to prove the switch-off reached
        // it.
        assertEquals("MESSAGE", AliyunCloud.call("/living/message/device/notice/user/config/get", null).data);
    }
}
