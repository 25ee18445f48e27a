/*
 * Exercises SD-card and cloud playback for one camera, iot-cam-1, under Robolectric with a tall
 * h2000dp screen. Each test first calls seed, which writes a seed file with one recording an hour
 * after local midnight, maps the product key to an IPC type, signs in u1 and adds the device to
 * the shared list. The test then calls open, enters a screen, and polls with waitFor until the
 * fragment or player reaches the state it checks. card and player reach the child fragment under
 * R.id.video_cl and its private videoPlayHelper by reflection. close resets every property,
 * singleton and server a test may have set; it checks activity and server for null because some
 * tests never create them.
 */
package com.galrafen.yun.ui.fragment2;

import static com.galrafen.yun.JobTestSupport.idleSeconds;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.galrafen.yun.R;
import com.galrafen.yun.bean.BaseUrlBean;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.bean.DevicePropertyBean;
import com.galrafen.yun.bean.UserInfoBean;
import com.galrafen.yun.controller.DeviceListController;
import com.galrafen.yun.controller.UserInfoController;
import com.galrafen.yun.databinding.MediaPlayNewLayoutBinding;
import com.galrafen.yun.databinding.RemoteRecordLayoutBinding;
import com.galrafen.yun.request.location.Retrofit;
import com.galrafen.yun.ui.activity.MainAcitivty;
import com.galrafen.yun.util.TimeUtils;
import com.galrafen.yun.view.PlayView.VideoPlayHelper2;
import com.google.gson.Gson;

import org.junit.After;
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
import java.util.Collections;

import javax.imageio.ImageIO;

import standin.AccountServer;
import standin.AliyunCloud;
import standin.Seed;

/**
 * SD-card playback: full screen and a snapshot while a recording plays, and the same screen opened from the
 * live view's playback button; the live view's cloud badge names the device's plan.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class PlaybackScreenTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<MainAcitivty> activity;
    private MainAcitivty main;
    private AccountServer server;

    @After
    public void close() throws Exception {
        if (activity != null) {
            // One second of idling lets work already posted run before the lifecycle is wound
            // down.
            idleSeconds(1);
            activity.pause().stop().destroy();
            shadowOf(Looper.getMainLooper()).idle();
        }
        if (server != null) {
            server.stop();
            // Nulling both Retrofit singletons drops the base URL aimed at the stopped server, so
            // it does not carry into later tests.
            Retrofit.INSTENCE = null;
            Retrofit.INSTENCESERVICE = null;
        }
        // Undoes seed's addDeviceInfoBean on the shared DeviceListController.
        DeviceListController.getInstance().removeDeviceInfoBeanNoSendMessage("iot-cam-1");
        UserInfoController.getInstance().setUserInfoBean(null);
        for (String p : new String[]{"standin.seed", "app.product.types"}) System.clearProperty(p);
        Seed.reset();
        AliyunCloud.reset();
    }

    @Test
    public void fullScreenAndASnapshotWhileARecordingPlays() throws Exception {
        DeviceInfoBean bean = seed("{}");
        open();
        assertTrue(main.enterMediaPlayVideoNewFragmentFromDeviceList(bean));
        // The test waits for PREPARE_PLAY and treats it as the point where the recording is
        // playing; later clicks rely on it.
        waitFor(() -> card() != null && player() != null && player().getPlayStatus() == VideoPlayHelper2.PlayStatus.PREPARE_PLAY, "playing");
        RemoteRecordLayoutBinding b = card().getViewDataBinding();
        // Under each button of the playback row, a word says what it does.
        android.view.ViewGroup words = (android.view.ViewGroup) b.functionCl.getChildAt(1);
        // functionCl holds the button row at child 0 and the word row at child 1; equal child
        // counts mean each button has a word, and word 7 must read full_screen.
        assertEquals(((android.view.ViewGroup) b.functionCl.getChildAt(0)).getChildCount(), words.getChildCount());
        assertEquals(main.getString(R.string.full_screen), ((android.widget.TextView) words.getChildAt(7)).getText().toString());

        click(b.fullScreen);
        // A height of 0 in ConstraintLayout means match-constraint, so in full screen the video
        // fills its constraints, the ruler is anchored to the video's bottom, and the day row is
        // gone.
        assertEquals(0, b.videoCl.getLayoutParams().height);
        assertEquals(R.id.video_cl, ((ConstraintLayout.LayoutParams) b.timeRule.getLayoutParams()).bottomToBottom);
        assertEquals(View.GONE, b.dayCl.getVisibility());

        click(b.shotLand);
        assertEquals(View.VISIBLE, b.showshot.getVisibility());
        // screenCapturePath is private, so it is read by reflection; ImageIO.read returns null for
        // a file it cannot decode, so a non-null image proves a real picture was written.
        Field path = RemoteRecordFragment.class.getDeclaredField("screenCapturePath");
        path.setAccessible(true);
        assertNotNull(ImageIO.read(new File((String) path.get(card()))));
    }

    @Test
    public void aCloudRecordingOfTheDayIsPickedAndDeleted() throws Exception {
        // The date is turned into milliseconds; /1000 gives seconds and +7200 adds two hours, the
        // 02:00:00 begin written into the recording; day formats that same instant as yyyy-MM-dd.
        long begin = TimeUtils.dateToMillisecond(TimeUtils.getNowTimeDay()) / 1000 + 7200;
        String day = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).format(new java.util.Date(begin * 1000));
        // The extra argument adds a top-level recordings array holding one cloud file, cloud-1,
        // for iot-cam-1, lasting one minute.
        DeviceInfoBean bean = seed("{}", ",\"recordings\":[{\"iotId\":\"iot-cam-1\",\"fileName\":\"cloud-1\",\"beginTime\":\"" + day
                + " 02:00:00\",\"endTime\":\"" + day + " 02:01:00\",\"recordType\":1}]");
        open();
        main.enterNewMediaPlay(bean, PreviewFragment.EnterDeviceType.ENTER_TYPE_IPC, Collections.singletonList(bean));
        idleSeconds(2);
        // performClick is called directly here; the 500 ms wait in click is needed only for the
        // screen's own guarded buttons.
        main.findViewById(R.id.playback).performClick();
        waitFor(() -> card() != null, "the playback screen");
        RemoteRecordBaseFragment base = (RemoteRecordBaseFragment) main.getSupportFragmentManager().findFragmentById(R.id.home);
        // yun_model switches the playback screen to its cloud child, which must then list exactly
        // one part for the day.
        click(base.getView().findViewById(R.id.yun_model));
        waitFor(() -> cloud(base) != null && cloud(base).getDayParts().size() == 1, "the day's cloud recording");
        View setYun = base.getView().findViewById(R.id.set_yun);
        assertEquals("the cloud button says what it opens", main.getString(R.string.video_cloud_storage),
                ((android.widget.TextView) ((android.view.ViewGroup) setYun.getParent()).getChildAt(1)).getText().toString());
        click(setYun);
        // Row 0 of CloudRecordList picks the recording and row 1 of CloudRecordAction acts on it;
        // the empty day and the empty query below show that the action deleted it.
        pick(base, "CloudRecordList", 0);
        pick(base, "CloudRecordAction", 1);
        waitFor(() -> cloud(base).getDayParts().isEmpty(), "the recording gone from the day");
        // The cloud is queried directly for ten seconds on either side of begin, so the check
        // covers the stored file and not only what the screen shows.
        Object left = AliyunCloud.call("/vision/customer/record/query", java.util.Map.of("iotId", "iot-cam-1", "beginTime", begin - 10, "endTime", begin + 10)).data;
        assertEquals(0, ((com.alibaba.fastjson.JSONObject) left).getJSONArray("recordFileList").size());
    }

    /**
     * Returns the cloud child only once it has a view, so a poll keeps waiting through the
     * transaction instead of touching a half-built fragment.
     */
    private static RemoteRecordYunFragment cloud(RemoteRecordBaseFragment base) {
        Fragment f = base.getChildFragmentManager().findFragmentById(R.id.video_cl);
        return f instanceof RemoteRecordYunFragment && f.getView() != null ? (RemoteRecordYunFragment) f : null;
    }

    /** Taps row `row` of the chooser added under tag. */
    private void pick(RemoteRecordBaseFragment base, String tag, int row) throws Exception {
        waitFor(() -> base.getChildFragmentManager().findFragmentByTag(tag) != null, tag);
        androidx.recyclerview.widget.RecyclerView rows = base.getChildFragmentManager().findFragmentByTag(tag).getView().findViewById(R.id.rv);
        // The chooser's list is measured and laid out by hand at 1080x1920 so its rows exist as
        // child views before getChildAt(row) reads them.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        click(rows.getChildAt(row).findViewById(R.id.tv));
    }

    @Test
    public void thePlaybackButtonOfTheLiveViewOpensTheDevicesRecordings() throws Exception {
        DeviceInfoBean bean = seed("{}");
        open();
        main.enterNewMediaPlay(bean, PreviewFragment.EnterDeviceType.ENTER_TYPE_IPC, Collections.singletonList(bean));
        idleSeconds(2);
        main.findViewById(R.id.playback).performClick();
        // Waits for exactly one part on the ruler.
        waitFor(() -> card() != null && card().getViewDataBinding().timeRule.getmTimePartList() != null
                && card().getViewDataBinding().timeRule.getmTimePartList().size() == 1, "the day's recording on the ruler");
        // startTime 3600 is seconds after the start of the day, matching seed's recording at
        // midnight plus 3600.
        assertEquals(3600, card().getViewDataBinding().timeRule.getmTimePartList().get(0).startTime);
        // The player must carry this camera's iotId, so the recording that opened is the device's
        // own.
        waitFor(() -> player() != null && "iot-cam-1".equals(player().getIotid()), "the device's recording playing");
    }

    @Test
    public void theDayOfACameraInAnotherZoneListedInSlicesShowsItsRecording() throws Exception {
        java.util.TimeZone phone = java.util.TimeZone.getDefault();
        // TimeZone.setDefault affects the whole JVM, so the phone's zone is put back in finally
        // even when an assertion fails.
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("GMT-11:00"));
        try {
            // The camera keeps UTC+13, so its day is always the phone's next day, and it has so
            // many recordings that its day is listed in six 4-hour slices.
            DeviceInfoBean bean = seed("{}");
            com.galrafen.yun.bean.TimeConfigPropertyBean time = new com.galrafen.yun.bean.TimeConfigPropertyBean();
            // 780 minutes is 13 hours; against the phone's GMT-11:00, the camera is 24 hours
            // ahead.
            time.setTimeZoneOffset(780);
            bean.getDevicePropertyBean().setTimeConfigProperty(time);
            // day is derived from now in GMT+13:00 and turned into seconds, so the moved entry
            // below runs from one hour to one hour plus 60 s after it.
            long day = TimeUtils.dateToMillisecondHasZone(TimeUtils.millisecondToDateHasZone(System.currentTimeMillis(), "GMT+13:00"), "GMT+13:00") / 1000;
            com.alibaba.fastjson.JSONObject services = AliyunCloud.device("iot-cam-1").getJSONObject("services");
            // QueryRecordPrepare answering NeedSlice 1 makes the screen list the day slice by
            // slice; the one TimeList entry is then rewritten to the camera's 01:00.
            services.put("QueryRecordPrepare", com.alibaba.fastjson.JSON.parseObject("{\"FileTotalCount\":1,\"NeedSlice\":1}"));
            services.getJSONObject("QueryRecordTimeList").getJSONArray("TimeList").getJSONObject(0).fluentPut("BeginTime", day + 3600).fluentPut("EndTime", day + 3660);
            open();
            assertTrue(main.enterMediaPlayVideoNewFragmentFromDeviceList(bean));
            waitFor(() -> card() != null && card().getViewDataBinding().timeRule.getmTimePartList() != null
                    && card().getViewDataBinding().timeRule.getmTimePartList().size() == 1, "the camera's recording at 01:00 its time");
            // 3600 places the part at 01:00 on the camera's own day, the time given to the
            // rewritten entry.
            assertEquals(3600, card().getViewDataBinding().timeRule.getmTimePartList().get(0).startTime);
        } finally {
            java.util.TimeZone.setDefault(phone);
        }
    }

    @Test
    public void theCloudBadgeNamesThePlanTheDeviceListFetched() throws Exception {
        // The vendor server holds a cloud plan named Plan 30 for serial SN1; the bean's serial is
        // set to SN1 below so that queryHasCloud matches it.
        DeviceInfoBean bean = seed("{\"clouds\":{\"SN1\":{\"Status\":1,\"WorkingProduct\":{\"EndTime\":1900000000,\"Product\":{\"name\":\"Plan 30\"}}}}}");
        server = AccountServer.start(0);
        String url = server.baseUrl();
        // Only the account, oauth, _4g and oss URLs are aimed at the local server.
        Retrofit.getInstence().setBaseUrl(new Gson().fromJson("{\"account\":\"" + url + "\",\"oauth\":\"" + url + "\",\"_4g\":\""
                + url + "\",\"oss\":\"" + url + "\"}", BaseUrlBean.class));
        bean.getDevicePropertyBean().setSerialNo("SN1");
        // The plan is fetched before the activity exists; the live view must read it from the
        // bean's getCloudNewBean when it opens.
        DeviceListController.getInstance().queryHasCloud(bean);
        waitFor(() -> bean.getCloudNewBean() != null, "the cloud plan");
        open();
        main.enterNewMediaPlay(bean, PreviewFragment.EnterDeviceType.ENTER_TYPE_IPC, Collections.singletonList(bean));
        idleSeconds(2);
        // mediaPlayNewLayoutBinding is private to PreviewFragment, so it is read by reflection;
        // yunService must show the product name from WorkingProduct.
        Field f = PreviewFragment.class.getDeclaredField("mediaPlayNewLayoutBinding");
        f.setAccessible(true);
        MediaPlayNewLayoutBinding pane = (MediaPlayNewLayoutBinding) f.get(main.getSupportFragmentManager().findFragmentById(R.id.home));
        assertEquals("Plan 30", pane.yunService.getText().toString());
    }

    /** Seeds one signed-in user's camera with one recording today at 01:00 and this vendor server, and lists it. */
    private DeviceInfoBean seed(String vendorServer) throws Exception {
        return seed(vendorServer, "");
    }

    /** extra: more top-level seed keys, each with its leading comma. */
    private DeviceInfoBean seed(String vendorServer, String extra) throws Exception {
        // begin is local midnight today in seconds plus 3600, that is 01:00; the seeded TimeList
        // entry runs 60 seconds from there.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        long begin = c.getTimeInMillis() / 1000 + 3600;
        // The seed is written to a temp file and its path passed through the standin.seed
        // property; Seed and AliyunCloud are reset only after both properties are set.
        File seed = File.createTempFile("seed", ".json");
        Files.write(seed.toPath(), ("{\"devices\":[{\"iotId\":\"iot-cam-1\",\"productKey\":\"pki\",\"deviceName\":\"CAM001\",\"owned\":1,\"status\":1,"
                + "\"services\":{\"QueryRecordByMonth\":{\"QueryResult\":3},\"QueryRecordTimeList\":{\"TimeList\":[{\"BeginTime\":" + begin
                + ",\"EndTime\":" + (begin + 60) + ",\"Type\":0}]}}}],\"vendorServer\":" + vendorServer + extra + "}").getBytes());
        System.setProperty("standin.seed", seed.getAbsolutePath());
        // The pki product key is mapped to DEVICE_TYPE_IPC through this property.
        System.setProperty("app.product.types", "pki=DEVICE_TYPE_IPC");
        Seed.reset();
        AliyunCloud.reset();
        UserInfoBean user = new UserInfoBean();
        user.setUserId("u1");
        UserInfoController.getInstance().setUserInfoBean(user);
        // Storage and media permissions are granted before any screen opens, so no runtime prompt
        // is needed.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED);
        // The bean repeats the seeded device's id, name and product key. Its DevicePropertyBean
        // starts empty and tests fill it, for example with the time config or the serial.
        DeviceInfoBean bean = new DeviceInfoBean();
        bean.setDeviceId("iot-cam-1");
        bean.setDeviceName("CAM001");
        bean.setProductKey("pki");
        bean.setStatus(1);
        bean.setOwned(1);
        bean.setDevicePropertyBean(new DevicePropertyBean());
        DeviceListController.getInstance().addDeviceInfoBean(bean);
        return bean;
    }

    private void open() {
        // Every test in this file opens MainAcitivty with the same extra, 12289, as
        // PreviewLiveJobsTest.
        activity = Robolectric.buildActivity(MainAcitivty.class, new Intent(app, MainAcitivty.class)
                .putExtra("home.activiyt.show.fragment.tag", 12289)).setup();
        main = activity.get();
    }

    private RemoteRecordFragment card() {
        Fragment home = main.getSupportFragmentManager().findFragmentById(R.id.home);
        // Returns null until the home fragment is a RemoteRecordBaseFragment with a view and its
        // video_cl child is a RemoteRecordFragment with a view, so polling it never throws.
        if (!(home instanceof RemoteRecordBaseFragment) || home.getView() == null) return null;
        Fragment f = home.getChildFragmentManager().findFragmentById(R.id.video_cl);
        return f instanceof RemoteRecordFragment && f.getView() != null ? (RemoteRecordFragment) f : null;
    }

    /**
     * Field.get on an instance field throws NullPointerException when given null, so callers check
     * card() != null first, as in the && chains of waitFor.
     */
    private VideoPlayHelper2 player() throws Exception {
        Field f = RemoteRecordFragment.class.getDeclaredField("videoPlayHelper");
        f.setAccessible(true);
        return (VideoPlayHelper2) f.get(card());
    }

    /**
     * Lets a poll condition throw checked exceptions, as the reflective player() does.
     */
    private interface Check {
        boolean ok() throws Exception;
    }

    /**
     * Polls at most 1500 times, each advancing the looper 20 ms and sleeping 10 ms of real time:
     * up to 30 s of looper time and at least 15 s of wall time, so background threads can post
     * results. On timeout the message names what was awaited and adds the latest toast.
     */
    private static void waitFor(Check done, String what) throws Exception {
        for (int i = 0; i < 1500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (done.ok()) return;
            Thread.sleep(10);
        }
        throw new AssertionError("no " + what + "; toast " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /** Clicks past the screen's 500 ms (real clock) double-click guard. */
    private static void click(View v) throws InterruptedException {
        // The sleep comes before the click so that the guard's real-clock window has passed;
        // idling a second afterwards runs what the click posts.
        Thread.sleep(500);
        v.performClick();
        idleSeconds(1);
    }
}
