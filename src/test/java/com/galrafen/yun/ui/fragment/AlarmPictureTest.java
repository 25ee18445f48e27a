/*
 * Checks the picture on the alarm details screen: it must appear, open full screen, be saved into
 * the media store and be shared from there, or report a failed download. openAlarm starts a local
 * HTTP server that answers with the JPEG bytes, or with 404 once missing is set. It then seeds one
 * push message whose picUrl points at that server, installs Gallery as the media store provider,
 * grants storage permissions and opens the details for that message. Gallery keeps rows and bytes
 * in static collections, so both are cleared before each test and then read by the assertions.
 * waitFor, click and idle advance the main looper in steps and sleep briefly so work on other
 * threads can post back.
 */
package com.galrafen.yun.ui.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import com.galrafen.yun.R;
import com.galrafen.yun.bean.PushMessageBean;
import com.galrafen.yun.bean.UserInfoBean;
import com.galrafen.yun.controller.UserInfoController;
import com.galrafen.yun.ui.activity.MainAcitivty;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.AliyunCloud;
import standin.Seed;

/** An alarm's details show its picture; the full-screen picture is saved to the gallery and shared from there. */
@RunWith(RobolectricTestRunner.class)
public class AlarmPictureTest {

    /**
     * These are the bytes the picture server sends, and the save test expects the gallery to hold
     * exactly these.
     */
    private static final byte[] JPEG = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 1, 2, 3, 4, (byte) 0xFF, (byte) 0xD9};
    private HttpServer pictures;
    private ActivityController<MainAcitivty> activity;
    private MainAcitivty main;
    /**
     * The test thread writes this flag and the HTTP server's thread reads it, hence volatile. Once
     * it is true, every request gets 404 with no body.
     */
    private volatile boolean missing;

    /** The phone's media store (Robolectric has none): rows by RELATIVE_PATH and DISPLAY_NAME, their bytes in memory. */
    public static class Gallery extends ContentProvider {
        /**
         * These are static because Robolectric creates the provider instance and the test reads
         * through the class. Index i holds the row whose _ID is i + 1.
         */
        static final List<ContentValues> rows = new ArrayList<>();
        static final Map<Long, ByteArrayOutputStream> bytes = new HashMap<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            ContentValues row = new ContentValues(values);
            // A trailing slash is added to the stored path, so query matches a selection argument
            // only when that argument also ends in the slash.
            row.put(MediaStore.Images.Media.RELATIVE_PATH, values.getAsString(MediaStore.Images.Media.RELATIVE_PATH) + "/");
            // The id is the row count after the add, 1 for the first row. The same number is
            // appended to the returned Uri and used as the key in bytes, and the share test
            // expects a Uri ending in 1.
            row.put(MediaStore.Images.Media._ID, rows.size() + 1L);
            rows.add(row);
            Uri item = ContentUris.withAppendedId(uri, rows.size());
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            bytes.put((long) rows.size(), out);
            // Registering the stream with the shadow content resolver sends writes to the returned
            // Uri into this in-memory buffer, so the saved bytes can be compared.
            shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerOutputStream(item, out);
            return item;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Only rows whose stored RELATIVE_PATH equals args[0] are returned, with columns in
            // projection order. The selection string itself is never read.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (ContentValues row : rows) {
                if (!args[0].equals(row.getAsString(MediaStore.Images.Media.RELATIVE_PATH))) continue;
                Object[] values = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) values[i] = row.get(projection[i]);
                cursor.addRow(values);
            }
            return cursor;
        }

        /**
         * getType, delete and update answer null or 0 and change nothing.
         */
        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void openAlarm() throws Exception {
        // Port 0 lets the system choose a free port, which is read back below to build picUrl.
        pictures = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        pictures.createContext("/", exchange -> {
            // The flag is checked on each request, so a test can set it after the screen has
            // already loaded the picture once.
            if (missing) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            exchange.sendResponseHeaders(200, JPEG.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(JPEG);
            }
        });
        pictures.start();
        String picUrl = "http://127.0.0.1:" + pictures.getAddress().getPort() + "/e-pic1.jpg";
        // The same JSON is used twice: as the seed file's only message, and parsed with Gson as
        // the PushMessageBean handed to the details screen. Both therefore carry the same picUrl.
        String message = "{\"keyId\":\"p1\",\"iotId\":\"iot-cam-1\",\"title\":\"Motion detection\",\"isRead\":1,\"picUrl\":\"" + picUrl + "\","
                + "\"extData\":{\"iotId\":\"iot-cam-1\",\"eventId\":\"e-pic1\"}}";
        File seed = File.createTempFile("seed", ".json");
        Files.write(seed.toPath(), ("{\"messages\":[" + message + "]}").getBytes());
        // The seed file is named through this property, and the resets that follow drop state kept
        // from earlier tests.
        System.setProperty("standin.seed", seed.getAbsolutePath());
        Seed.reset();
        AliyunCloud.reset();
        Gallery.rows.clear();
        Gallery.bytes.clear();
        // The provider is registered under the media store authority so that inserts and queries
        // against MediaStore reach Gallery.
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        // Both the older storage permissions and the newer media permissions are granted, so
        // whichever set is checked is already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED);
        UserInfoBean user = new UserInfoBean();
        user.setUserId("u1");
        UserInfoController.getInstance().setUserInfoBean(user);
        activity = Robolectric.buildActivity(MainAcitivty.class, new Intent(RuntimeEnvironment.getApplication(), MainAcitivty.class)
                .putExtra("home.activiyt.show.fragment.tag", 12289)).setup();
        main = activity.get();
        main.creatAlarmParticularsFragment(new Gson().fromJson(message, PushMessageBean.class));
        // Setup waits until the fragment exists and its first picture view is visible. waitFor
        // fails with an error once its attempts run out.
        waitFor(() -> screen() != null && screen().alarmParticularsMoveAlarmPic1.getVisibility() == View.VISIBLE, "the alarm picture");
    }

    @After
    public void close() throws Exception {
        // Queued work is flushed before the activity is torn down and again afterwards, so it runs
        // before the picture server is stopped.
        idle();
        activity.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        pictures.stop(0);
        UserInfoController.getInstance().setUserInfoBean(null);
        System.clearProperty("standin.seed");
        Seed.reset();
        AliyunCloud.reset();
    }

    @Test
    public void thePictureIsShownSavedAndShared() throws Exception {
        // Tapping the small picture opens the full-screen layout, whose download and share buttons
        // are used next.
        click(screen().alarmParticularsMoveAlarmPic1);
        assertEquals(View.VISIBLE, screen().alarmParticularsBigImageLayout.getVisibility());
        click(screen().alarmParticularsBigImageLayoutDown);
        // The save finishes asynchronously, so its success toast is awaited before Gallery is
        // read.
        waitFor(() -> main.getString(R.string.image_saved_successfully).equals(ShadowToast.getTextOfLatestToast()), "the saved toast");
        // The display name equals the last segment of picUrl. The first row has id 1, so its bytes
        // are stored under key 1L.
        assertEquals("e-pic1.jpg", Gallery.rows.get(0).getAsString(MediaStore.Images.Media.DISPLAY_NAME));
        assertArrayEquals(JPEG, Gallery.bytes.get(1L).toByteArray());

        click(screen().alarmParticularsBigImageLayoutShare);
        // The started intent wraps the send intent in EXTRA_INTENT. Its stream must be the gallery
        // Uri with id 1, which is the row saved just before.
        Intent send = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void aPictureThatFailsToDownloadIsReportedNotSaved() throws Exception {
        click(screen().alarmParticularsMoveAlarmPic1);
        // The flag is set only after the full-screen picture is open, so the display works and
        // only the save request gets 404.
        missing = true;
        click(screen().alarmParticularsBigImageLayoutDown);
        // The toast is matched by prefix because more text may follow the failure string.
        // String.valueOf turns a missing toast into "null" instead of throwing.
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith(main.getString(R.string.file_download_failed)), "the failure toast");
        // After a failed save, the full-screen layout stays open.
        assertEquals(View.VISIBLE, screen().alarmParticularsBigImageLayout.getVisibility());
    }

    /**
     * The fragment is looked up by tag on every call, so this is null until it is added and
     * follows any replacement.
     */
    private AlarmPicShowFragment screen() {
        return (AlarmPicShowFragment) main.getSupportFragmentManager().findFragmentByTag("AlarmPicShowFragment");
    }

    private interface Check {
        boolean ok() throws Exception;
    }

    /**
     * Polls up to 1500 times. Each round advances the looper 20 ms and sleeps 10 ms, so about 30 s
     * of looper time and 15 s of real sleep in all. On timeout the error names what was awaited
     * and the latest toast.
     */
    private static void waitFor(Check done, String what) throws Exception {
        for (int i = 0; i < 1500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (done.ok()) return;
            Thread.sleep(10);
        }
        throw new AssertionError("no " + what + "; toast " + ShadowToast.getTextOfLatestToast());
    }

    /**
     * Idling before and after the click lets earlier work settle and lets the click's results
     * post.
     */
    private static void click(View v) throws InterruptedException {
        idle();
        v.performClick();
        idle();
    }

    /**
     * Ten rounds of 100 ms looper time with a 10 ms real sleep after each, one second of looper
     * time in all, give other threads room to post back.
     */
    private static void idle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }
}
