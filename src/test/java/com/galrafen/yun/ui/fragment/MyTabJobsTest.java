/*
 * Opens each row of the "My" tab on a signed-in main activity and checks what the opened screen
 * does: clearing caches, storing a local switch, tools, the demo page, feedback, station messages
 * and share notices. Setup seeds one user, a share rule, a notice and two share notices, one from
 * Alice and one from Bob. It then points Retrofit at the local account server, builds the activity
 * and switches to the My tab. row() clicks a row and returns whatever R.id.home then holds. Tests
 * that wait on the server poll idle(0) a bounded number of times before asserting. Teardown shuts
 * down the activity and the server, then resets the shared controllers and AliyunCloud.
 */
package com.galrafen.yun.ui.fragment;

import static com.galrafen.yun.JobTestSupport.idle;
import static com.galrafen.yun.JobTestSupport.seed;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.BaseUrlBean;
import com.galrafen.yun.bean.UserInfoBean;
import com.galrafen.yun.controller.SystemController;
import com.galrafen.yun.controller.UserInfoController;
import com.galrafen.yun.downfile.MD5Util;
import com.galrafen.yun.other.StringConstantResource;
import com.galrafen.yun.request.location.Retrofit;
import com.galrafen.yun.ui.activity.MainAcitivty;
import com.galrafen.yun.util.AndroidDes3Util;
import com.galrafen.yun.util.FileUtils;
import com.galrafen.yun.util.LogCatCollectUtil;
import com.galrafen.yun.util.SharedPreferencesUtils;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

import standin.AccountServer;
import standin.AliyunCloud;

/** The rows of the "My" tab and the screens they open: cache, local settings, tools, video tutorial, feedback, messages (share notices and station messages). */
@RunWith(RobolectricTestRunner.class)
public class MyTabJobsTest {

    private AccountServer server;
    /**
     * Kept so teardown can drive pause, stop and destroy in order.
     */
    private ActivityController<MainAcitivty> activity;
    private MainAcitivty main;

    @Before
    public void startServer() throws Exception {
        // Bob's share waits on the vendor server under the password the receiver's app makes of it.
        String password = MD5Util.getStringMD5Lower("Bob_CAM009_u1_" + RuntimeEnvironment.getApplication().getString(R.string.app_vendor));
        // The two share notices are found later by matching their content text, so their order on
        // screen does not matter. Bob's batch names product key "pk9" and device "CAM009", which
        // together give the device id the share rule and the final binding check use.
        seed("{\"vendorServer\":{\"users\":[{\"account\":\"13800000000\",\"userId\":\"u1\",\"token\":\"tok-1\"}],"
                + "\"shareRules\":{\"pk9CAM009\":[{\"iotId\":\"pk9CAM009\",\"qrcode\":\"" + password + "\",\"rule\":\"{\\\"power\\\":1,\\\"rule\\\":{\\\"week\\\":127,\\\"time\\\":[]}}\"}]},"
                + "\"notices\":[{\"title\":\"Upgrade tonight\",\"message\":\"The service pauses\",\"beginTime\":\"1\"}]},"
                + "\"shareNotices\":[{\"recordId\":\"r1\",\"deviceName\":\"CAM001\",\"initiatorAlias\":\"Alice\",\"receiverAlias\":\"Me\",\"isReceiver\":1,\"gmtCreate\":1700000000000},"
                + "{\"batchId\":\"b9\",\"productKey\":\"pk9\",\"deviceName\":\"CAM009\",\"initiatorAlias\":\"Bob\",\"receiverAlias\":\"Me\",\"isReceiver\":1,\"status\":-1,\"gmtCreate\":1700000000001}]}");
        // The address is read back through baseUrl() and is never fixed in the test.
        server = AccountServer.start(0);
        String url = server.baseUrl();
        // The account, oauth and h5 addresses all point at the one server, with h5 under url +
        // "h5", which the demo page test checks.
        Retrofit.getInstence().setBaseUrl(new Gson().fromJson("{\"account\":\"" + url + "\",\"oauth\":\"" + url + "\",\"h5\":\"" + url + "h5\"}", BaseUrlBean.class));
        UserInfoBean user = new UserInfoBean();
        user.setAccount("13800000000");
        user.setUserId("u1");
        // Token and user id match the seeded account.
        user.setToken("tok-1");
        UserInfoController.getInstance().setUserInfoBean(user);
        Intent intent = new Intent().setClass(RuntimeEnvironment.getApplication(), MainAcitivty.class)
                .putExtra("home.activiyt.show.fragment.tag", 12293);
        // This is built directly with Robolectric and not through OpenedActivities, so teardown
        // has to close it by hand.
        activity = Robolectric.buildActivity(MainAcitivty.class, intent).setup();
        main = activity.get();
        idle(1);
        // Switches MainPageFragment to the My tab, which is where row() looks for
        // PersonalCenterFragment.
        main.getSupportFragmentManager().findFragmentByTag("MainPageFragment").getView().findViewById(R.id.homepage_layout_my).performClick();
        idle(1);
    }

    @After
    public void stopServer() {
        activity.pause().stop().destroy();
        // Runs the work that destruction posted to the main looper before the server goes down.
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
        UserInfoController.getInstance().clean();
        SystemController.getInstance().clean();
        AliyunCloud.reset();
        System.clearProperty("standin.seed");
        System.clearProperty("app.server.url");
    }

    @Test
    public void clearCacheEmptiesTheDownloadFolder() throws Exception {
        File download = new File(FileUtils.getFileStoragePathTemp(), "part.apk");
        download.getParentFile().mkdirs();
        // Writes a 4096-byte file into the temp download folder so the clear has something to
        // delete.
        Files.write(download.toPath(), new byte[4096]);
        Fragment cache = row(R.id.personal_center_cache);
        cache.getView().findViewById(R.id.clear_cache_layout_download_file).performClick();
        idle(0);
        // The confirm dialog lives in the cache fragment's child manager under this tag.
        DialogFragment sure = (DialogFragment) cache.getChildFragmentManager().findFragmentByTag("StandardKindTipsDialogFragment");
        sure.getDialog().findViewById(R.id.dialog_layout_sure).performClick();
        idle(0);
        assertFalse(download.exists());
    }

    @Test
    public void clearingThePictureCacheShowsItsNewSize() throws Exception {
        com.bumptech.glide.Glide.tearDown(); // a process has one Glide; an earlier test's points at that test's cache folder
        // The file is written into Glide's photo cache folder, which the picture-cache row should
        // empty.
        File picture = new File(com.bumptech.glide.Glide.getPhotoCacheDir(RuntimeEnvironment.getApplication()), "p.0");
        Files.write(picture.toPath(), new byte[4096]);
        Fragment cache = row(R.id.personal_center_cache);
        TextView size = cache.getView().findViewById(R.id.clear_cache_layout_im_cache_tv_right);
        String before = size.getText().toString();
        cache.getView().findViewById(R.id.clear_cache_layout_im_cache).performClick();
        idle(0);
        DialogFragment sure = (DialogFragment) cache.getChildFragmentManager().findFragmentByTag("StandardKindTipsDialogFragment");
        sure.getDialog().findViewById(R.id.dialog_layout_sure).performClick();
        // Polls up to 300 rounds until the size label differs from its value before the clear.
        for (int i = 0; i < 300 && before.equals(size.getText().toString()); i++) idle(0);
        assertFalse(picture.exists());
        // An empty cache is shown as "0B".
        assertEquals("0B", size.getText().toString());
    }

    @Test
    public void localSettingsSwitchIsStored() throws Exception {
        Fragment local = row(R.id.personal_center_local_config);
        RecyclerView list = local.getView().findViewById(R.id.local_set_layout_rl);
        // Position 2 is the third row. findViewHolderForAdapterPosition returns null when that row
        // is not laid out, which would throw here.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertTrue(SharedPreferencesUtils.getSharedPreferencesDataBool(StringConstantResource.SHAREDPREFERENCES_NAME, "record_play"));
    }

    @Test
    public void detectionToolsOpenDiagnosisAndSwitchLogging() throws Exception {
        // Granting these means the app's permission checks pass, so the tool click goes ahead.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED);
        Fragment tools = row(R.id.personal_center_tool);
        tools.getView().findViewById(R.id.tool_find_dev_psw_ly).performClick();
        // getNextStartedActivity also takes the intent off the queue, so each started activity is
        // checked only once.
        assertEquals("com.aliyun.aiot.lv.netdetect.ui.AllDetectActivity", shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        idle(1);
        // The same switch is clicked twice, so the flag must go true and then back to false.
        tools.getView().findViewById(R.id.select).performClick();
        idle(1);
        assertTrue(LogCatCollectUtil.getInstance().getLogcatFlag());
        idle(1);
        tools.getView().findViewById(R.id.select).performClick();
        idle(1);
        assertFalse(LogCatCollectUtil.getInstance().getLogcatFlag());
    }

    @Test
    public void toolsShowThePasswordOfAScannedDeviceQr() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Fragment tools = row(R.id.personal_center_tool);
        tools.getView().findViewById(R.id.tool_save).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult scan = shadowOf(main).getNextStartedActivityForResult();
        assertEquals("com.galrafen.yun.ui.activity.ScanCodeActivity", scan.intent.getComponent().getClassName());
        // The scan is launched with request code 11005, and the same code is handed back below.
        assertEquals(11005, scan.requestCode);
        // The temp password is stored encoded in the QR, and the popup must show the plain
        // "8Ka3x1".
        String qr = "{\"model\":1,\"sn\":\"SN0001\",\"temp_password\":\"" + AndroidDes3Util.encodeBase1_2("8Ka3x1") + "\"}";
        // Calling onActivityResult directly stands for the scan screen returning, with the QR text
        // in the "QRScanResult" extra.
        main.onActivityResult(11005, Activity.RESULT_OK, new Intent().putExtra("QRScanResult", qr));
        idle(0);
        // Reads the newest popup the application has shown.
        PopupWindow shown = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("8Ka3x1", ((TextView) shown.getContentView().findViewById(R.id.pup_showinfo_tv2)).getText().toString());
    }

    @Test
    public void videoTutorialLoadsTheDemoPage() throws Exception {
        Fragment demo = row(R.id.personal_center_demo);
        WebView web = find(demo.getView(), WebView.class);
        // startsWith allows any extra query text after the userId.
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith(server.baseUrl() + "h5/demonstrate/index.html?userId=u1"));
    }

    @Test
    public void feedbackReachesTheServer() throws Exception {
        Fragment choose = row(R.id.personal_center_feedback);
        ListView kinds = choose.getView().findViewById(R.id.opinion_back_choose_lv);
        // Clicks position 1 with id 1, the second feedback kind; the view argument can be null for
        // this call.
        kinds.performItemClick(null, 1, 1);
        idle(1);
        // After the kind is chosen, R.id.home holds the feedback form.
        Fragment form = main.getSupportFragmentManager().findFragmentById(R.id.home);
        ((EditText) form.getView().findViewById(R.id.opinion_back_content)).setText("Live view stalls");
        form.getView().findViewById(R.id.opinion_back_submit).performClick();
        // Reads AccountServer's private "feedback" array by reflection. The loop below rechecks
        // this one object, so it sees only entries added to this same array.
        Field feedback = AccountServer.class.getDeclaredField("feedback");
        feedback.setAccessible(true);
        JSONArray got = (JSONArray) feedback.get(server);
        for (int i = 0; i < 600 && got.isEmpty(); i++) {
            idle(0);
        }
        // The first stored entry must carry the text typed into the form.
        assertTrue(got.getJSONObject(0).toJSONString().contains("Live view stalls"));
    }

    @Test
    public void stationMessagesListTheServerNotices() throws Exception {
        // Called before the row opens, so the station-message list has server notices to show.
        SystemController.getInstance().queryMaintenanceServerInfo();
        Fragment station = row(R.id.personal_center_system_msg);
        RecyclerView list = station.getView().findViewById(R.id.station_msg_rv);
        // Waits for adapter items and for at least one row laid out, because getChildAt(0) needs a
        // laid-out view.
        for (int i = 0; i < 600 && (list.getAdapter().getItemCount() == 0 || list.getChildCount() == 0); i++) {
            idle(0);
        }
        list.getChildAt(0).performClick();
        idle(0);
        // Tapping a notice opens a dialog under this tag in the station fragment's child manager.
        DialogFragment notice = (DialogFragment) station.getChildFragmentManager().findFragmentByTag("SystemMsgFragment");
        assertNotNull(notice);
        assertEquals("Upgrade tonight", ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void messageCentreListsShareNotices() throws Exception {
        Fragment centre = row(R.id.personal_center_message);
        RecyclerView list = centre.getView().findViewById(R.id.message_center_rv);
        for (int i = 0; i < 600 && list.getChildCount() == 0; i++) {
            idle(0);
        }
        // Exactly the two seeded share notices are listed.
        assertEquals(2, list.getAdapter().getItemCount());
        View alice = null;
        View bob = null;
        // Only laid-out children are searched, which with two items covers both of them.
        for (int i = 0; i < list.getChildCount(); i++) {
            String content = ((TextView) list.getChildAt(i).findViewById(R.id.message_center_item_content)).getText().toString();
            if (content.contains("Alice")) alice = list.getChildAt(i);
            if (content.contains("Bob")) bob = list.getChildAt(i);
        }
        assertNotNull(alice);
        int[] back = new int[2];
        int[] rows = new int[2];
        centre.getView().findViewById(R.id.message_center_back).getLocationOnScreen(back);
        list.getLocationOnScreen(rows);
        // A smaller on-screen y means the back button sits above the list.
        assertTrue("the title bar leads the screen", back[1] < rows[1]);

        // Bob's pending share, accepted: the device is bound to the account and joins the share on the vendor server.
        bob.performClick();
        idle(1);
        // Tapping a notice opens its details in R.id.fl of the centre's child manager.
        Fragment details = centre.getChildFragmentManager().findFragmentById(R.id.fl);
        details.getView().findViewById(R.id.argee).performClick();
        // The expected toast comes from a string resource, so the check does not depend on the
        // locale.
        String added = main.getString(R.string.share_choose15);
        for (int i = 0; i < 600 && !added.equals(ShadowToast.getTextOfLatestToast()); i++) {
            idle(0);
        }
        assertEquals(added, ShadowToast.getTextOfLatestToast());
        idle(1);
        // "pk9CAM009" is product key plus device name from Bob's notice.
        assertNotNull("the shared device stays bound", AliyunCloud.device("pk9CAM009"));
    }

    @Test
    public void aRefusedShareClosesTheLoadingDialog() throws Exception {
        Fragment centre = row(R.id.personal_center_message);
        RecyclerView list = centre.getView().findViewById(R.id.message_center_rv);
        // Waits until both rows are laid out so Bob's row can be found among them.
        for (int i = 0; i < 600 && list.getChildCount() < 2; i++) {
            idle(0);
        }
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((TextView) list.getChildAt(i).findViewById(R.id.message_center_item_content)).getText().toString().contains("Bob")) {
                list.getChildAt(i).performClick();
            }
        }
        idle(1);
        centre.getChildFragmentManager().findFragmentById(R.id.fl).getView().findViewById(R.id.refuse).performClick();
        String refused = main.getString(R.string.share_choose17);
        for (int i = 0; i < 600 && !refused.equals(ShadowToast.getTextOfLatestToast()); i++) {
            idle(0);
        }
        assertEquals(refused, ShadowToast.getTextOfLatestToast());
        idle(1);
        // Passes only when no LoadingDialogFragment is still added to the activity's manager.
        assertTrue("no loading dialog is left", main.getSupportFragmentManager().getFragments().stream()
                .noneMatch(f -> f instanceof com.galrafen.yun.ui.dialog.LoadingDialogFragment && f.isAdded()));
    }

    @Test
    public void messageCentreLoadsTheLastPartlyFilledPage() throws Exception {
        // 201 share notices: a full first page of 200, and one more on the second page.
        StringBuilder notices = new StringBuilder();
        // Builds 201 notices with a comma before every entry except the first; the ids and
        // gmtCreate values differ by i.
        for (int i = 0; i < 201; i++) {
            notices.append(i == 0 ? "" : ",").append("{\"recordId\":\"n").append(i).append("\",\"deviceName\":\"CAM").append(i)
                    .append("\",\"initiatorAlias\":\"Alice\",\"receiverAlias\":\"Me\",\"isReceiver\":1,\"gmtCreate\":").append(1700000000000L + i).append("}");
        }
        // Re-seeds and resets AliyunCloud before opening the row, so the list is filled from the
        // 201-notice data.
        seed("{\"vendorServer\":{\"users\":[{\"account\":\"13800000000\",\"userId\":\"u1\",\"token\":\"tok-1\"}]},\"shareNotices\":[" + notices + "]}");
        AliyunCloud.reset();
        Fragment centre = row(R.id.personal_center_message);
        RecyclerView list = centre.getView().findViewById(R.id.message_center_rv);
        for (int i = 0; i < 600 && list.getAdapter().getItemCount() < 200; i++) {
            idle(0);
        }
        // The first page stops at 200, leaving one notice for the next request.
        assertEquals(200, list.getAdapter().getItemCount());
        // scrolled to the end, the list asks for more
        list.scrollToPosition(199);
        idle(0);
        // The fling after reaching position 199 pushes past the end, and the loop waits until the
        // count moves off 200.
        list.fling(0, 20000);
        for (int i = 0; i < 600 && list.getAdapter().getItemCount() == 200; i++) {
            idle(0);
        }
        assertEquals(201, list.getAdapter().getItemCount());
    }

    /**
     * Finds PersonalCenterFragment among MainPageFragment's child fragments; findFirst().get()
     * throws if the My tab was never created. Clicks the row, idles, and returns what R.id.home
     * holds.
     */
    private Fragment row(int id) throws InterruptedException {
        Fragment page = main.getSupportFragmentManager().findFragmentByTag("MainPageFragment");
        Fragment my = page.getChildFragmentManager().getFragments().stream().filter(f -> f instanceof PersonalCenterFragment).findFirst().get();
        my.getView().findViewById(id).performClick();
        idle(1);
        return main.getSupportFragmentManager().findFragmentById(R.id.home);
    }

    /**
     * Searches the view and its children depth-first, returns the first view of the given type,
     * and returns null when none matches.
     */
    private static <T> T find(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
