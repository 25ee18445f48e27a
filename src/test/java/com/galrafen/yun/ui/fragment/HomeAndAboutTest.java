/*
 * Covers what the main activity shows after start. That includes the home pager and its tabs, the
 * update dialog, server notices and the maintenance dialog, About with its version mark, the
 * agreement page and the QR share page, and the mall tab. Each test calls home with a JSON
 * fragment for the vendor server. home seeds that data, starts the account server, signs in u1 and
 * builds MainAcitivty. The shared SERVER text offers version 2 with log lines, an apk link and one
 * notice. waitTop, the idle loops and texts poll the fragment manager or the view tree because
 * results arrive asynchronously. stopServer tears down the activity, stops the server and clears
 * the controllers and properties each test set.
 */
package com.galrafen.yun.ui.fragment;

import static com.galrafen.yun.JobTestSupport.idle;
import static com.galrafen.yun.JobTestSupport.seed;
import static com.galrafen.yun.JobTestSupport.startAccountServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.webkit.WebView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.galrafen.yun.R;
import com.galrafen.yun.bean.UserInfoBean;
import com.galrafen.yun.controller.CustomVersionFeaturesController;
import com.galrafen.yun.controller.SystemController;
import com.galrafen.yun.controller.UserInfoController;
import com.galrafen.yun.downfile.MD5Util;
import com.galrafen.yun.ui.activity.MainAcitivty;
import com.galrafen.yun.ui.activity.WebViewActivity;
import com.galrafen.yun.ui.fragment2.UpdateVersionFragment;
import com.galrafen.yun.util.FileUtils;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Map;

import standin.AccountServer;

/** The home pager (and its mall page), the update and notice dialogs at home start, About and its app-sharing page. */
@RunWith(RobolectricTestRunner.class)
public class HomeAndAboutTest {

    /**
     * Most tests share this vendor-server data: version 2 with upgradeType 4, two log lines
     * separated by a semicolon, an apk link and one notice. Tests adjust it with String.replace,
     * so the exact substrings they replace must stay in this text.
     */
    private static final String SERVER = "\"users\":[{\"account\":\"13800000000\",\"userId\":\"u1\",\"token\":\"tok-1\"}],"
            + "\"version\":{\"version\":\"2\",\"upgradeType\":4,\"logs\":\"Faster;Fixes\",\"uri\":\"http://127.0.0.1/app.apk\"},"
            + "\"notices\":[{\"title\":\"Upgrade tonight\",\"message\":\"The service pauses at 2:00\",\"beginTime\":\"1\"}]";
    /**
     * home sets both fields, so every test must call home before teardown uses them.
     */
    private AccountServer server;
    private ActivityController<MainAcitivty> activity;

    @After
    public void stopServer() {
        activity.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
        // clean() on both singleton controllers keeps this test's state out of the next test.
        UserInfoController.getInstance().clean();
        SystemController.getInstance().clean();
        System.clearProperty("standin.seed");
        System.clearProperty("app.server.url");
    }

    @Test
    public void tabsSwitchThePager() throws Exception {
        MainAcitivty main = home(SERVER);
        Fragment page = main.getSupportFragmentManager().findFragmentByTag("MainPageFragment");
        ViewPager pager = page.getView().findViewById(R.id.homepage_layout_vp);
        // The my tab must select the last pager page and leave PersonalCenterFragment resumed in
        // the page's child manager. The file tab must then select page 1.
        page.getView().findViewById(R.id.homepage_layout_my).performClick();
        idle(1);
        assertEquals(pager.getAdapter().getCount() - 1, pager.getCurrentItem());
        assertTrue(page.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof PersonalCenterFragment && f.isResumed()));
        page.getView().findViewById(R.id.homepage_layout_file).performClick();
        idle(1);
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void newerServerVersionOpensTheUpdateDialog() throws Exception {
        MainAcitivty main = home(SERVER);
        Fragment top = waitTop(main, UpdateVersionFragment.class);
        // Each entry of logs, split at the semicolon, appears on its own line followed by CRLF, so
        // Faster;Fixes becomes Faster\r\nFixes\r\n.
        assertEquals("Faster\r\nFixes\r\n", ((TextView) top.getView().findViewById(R.id.updata_version_log)).getText().toString());
    }

    @Test
    public void acceptedUpdateDownloadsAndInstallsTheApk() throws Exception {
        // The download body is arbitrary bytes; the test checks only its MD5 and its copy on disk.
        byte[] apk = "PK-not-really-an-apk".getBytes(StandardCharsets.UTF_8);
        HttpServer files = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Serves the apk from its own server and port, and its link replaces the uri in SERVER
        // below.
        files.createContext("/app.apk", exchange -> {
            exchange.sendResponseHeaders(200, apk.length);
            exchange.getResponseBody().write(apk);
            exchange.close();
        });
        files.start();
        String link = "http://127.0.0.1:" + files.getAddress().getPort() + "/app.apk";
        try {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO,
                    Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED);
            // FileProvider keeps each authority's roots in a static cache: an earlier test's entry names that test's storage folders.
            Field roots = FileProvider.class.getDeclaredField("sCache");
            // setAccessible is needed because sCache is private, and get(null) reads it as a
            // static field.
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
            // The hex MD5 of the served bytes is inserted as md5 just before upgradeType, so the
            // announced checksum matches the file that will be downloaded.
            MainAcitivty main = home(SERVER.replace("http://127.0.0.1/app.apk", link)
                    .replace("\"upgradeType\"", "\"md5\":\"" + MD5Util.bytesToHexString(MessageDigest.getInstance("MD5").digest(apk)) + "\",\"upgradeType\""));
            // Accepting the dialog starts the download. The loop idles up to 900 times until the
            // application records a started activity, which must be the install intent with the
            // apk MIME type.
            waitTop(main, UpdateVersionFragment.class).getView().findViewById(R.id.updata_version_sure).performClick();
            Intent install = null;
            for (int i = 0; i < 900 && install == null; i++) {
                idle(0);
                install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            assertEquals("application/vnd.android.package-archive", install.getType());
            // The downloaded file must sit as app.apk in the temp storage path and hold exactly
            // the served bytes.
            assertTrue(Arrays.equals(apk, Files.readAllBytes(new File(FileUtils.getFileStoragePathTemp(), "app.apk").toPath())));
        } finally {
            // The file server is stopped even when an assertion fails.
            files.stop(0);
        }
    }

    @Test
    public void serverNoticeShowsOnce() throws Exception {
        // The notice dialog appears asynchronously after start, so the loop waits up to 600 idles
        // for the tag SystemMsgFragment. texts then collects every TextView in its window.
        MainAcitivty main = home(SERVER);
        DialogFragment notice = null;
        for (int i = 0; i < 600 && notice == null; i++) {
            idle(0);
            notice = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("SystemMsgFragment");
        }
        assertNotNull(notice);
        assertTrue(texts(notice.getDialog().getWindow().getDecorView()).contains("The service pauses at 2:00"));
    }

    @Test
    public void maintenanceShowsTheRedDialog() throws Exception {
        // The server data here sets only maintenance, and the maintenance text must appear in the
        // dialog tagged StandardDialogFragment.
        MainAcitivty main = home("\"maintenance\":true");
        DialogFragment dialog = null;
        for (int i = 0; i < 600 && dialog == null; i++) {
            idle(0);
            dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("StandardDialogFragment");
        }
        assertNotNull(dialog);
        assertTrue(texts(dialog.getDialog().getWindow().getDecorView()).contains(main.getString(R.string.server_maintenance_world)));
    }

    @Test
    public void aboutShowsVersionAndOpensTheAgreement() throws Exception {
        // The server data holds only an empty user list, with no version or notices.
        MainAcitivty main = home("\"users\":[]");
        main.creatAboutFragment();
        idle(1);
        Fragment about = main.getSupportFragmentManager().findFragmentById(R.id.home);
        // The label is the now_version string followed directly by the app version, 1.0 here.
        assertEquals(main.getString(R.string.now_version) + "1.0", ((TextView) about.getView().findViewById(R.id.about_layout_version)).getText().toString());
        // The view tops are compared after layout to check that the title bar sits above the logo.
        assertTrue("the title bar comes first", about.getView().findViewById(R.id.about_layout_title).getTop() < about.getView().findViewById(R.id.about_layout_logo).getTop());
        about.getView().findViewById(R.id.about_layout_user_agreement).performClick();
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals("com.galrafen.yun.ui.activity.WebViewActivity", web.getComponent().getClassName());
        // The agreement must open WebViewActivity with a url extra whose path contains the user
        // agreement API.
        assertTrue(web.getStringExtra("url").contains("/api/v3/userAgreement/"));
    }

    @Test
    public void backOnTheAgreementPageGoesBackThroughItsLinksFirst() throws Exception {
        MainAcitivty main = home("\"users\":[]");
        main.creatAboutFragment();
        idle(1);
        main.getSupportFragmentManager().findFragmentById(R.id.home).getView().findViewById(R.id.about_layout_user_agreement).performClick();
        // The started intent is used to build WebViewActivity itself, so its back handling can be
        // tested.
        ActivityController<WebViewActivity> page = Robolectric.buildActivity(WebViewActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        // The WebView is taken as the second child of the page's root layout.
        WebView web = (WebView) ((android.view.ViewGroup) page.get().findViewById(R.id.show_web_layout_root)).getChildAt(1);
        String agreement = web.getUrl();
        // With two history entries, the agreement and a followed link, back can step from the link
        // to the agreement instead of finishing the activity.
        shadowOf(web).pushEntryToHistory(agreement);
        shadowOf(web).pushEntryToHistory("https://link.example/"); // a link followed on the page
        // Back must leave the activity running and return the WebView to the agreement URL.
        page.get().onBackPressed();
        assertFalse(page.get().isFinishing());
        assertEquals(agreement, web.getUrl());
        page.pause().stop().destroy();
    }

    @Test
    public void aboutMarksTheNewVersionAndOffersIt() throws Exception {
        MainAcitivty main = home(SERVER);
        // The update dialog is dismissed with back first, so About is on top when the new-version
        // mark is checked.
        waitTop(main, UpdateVersionFragment.class);
        main.onBackPressed();
        idle(1);
        main.creatAboutFragment();
        idle(1);
        Fragment about = main.getSupportFragmentManager().findFragmentByTag("AboutAppFragment");
        View mark = about.getView().findViewById(R.id.has_updata_version);
        // The mark becomes visible asynchronously. Tapping the version row must then open the
        // update dialog again.
        for (int i = 0; i < 600 && mark.getVisibility() != View.VISIBLE; i++) {
            idle(0);
        }
        assertEquals(View.VISIBLE, mark.getVisibility());
        about.getView().findViewById(R.id.about_layout_updata_version).performClick();
        waitTop(main, UpdateVersionFragment.class);
    }

    @Test
    public void appSharingShowsTheDownloadLinkAsQr() throws Exception {
        // Server version 1 is not newer than the app's 1.0, so no update dialog covers About, and
        // the share page still carries the apk link.
        MainAcitivty main = home(SERVER.replace("\"2\"", "\"1\""));
        main.creatAboutFragment();
        idle(1);
        Fragment about = main.getSupportFragmentManager().findFragmentById(R.id.home);
        about.getView().findViewById(R.id.about_layout_share_friend).performClick();
        idle(1);
        Fragment share = about.getChildFragmentManager().findFragmentById(R.id.about_layout_fl);
        ImageView qr = share.getView().findViewById(R.id.share_device_show_qr_layout_qrimage);
        for (int i = 0; i < 600 && qr.getDrawable() == null; i++) {
            idle(0);
        }
        Bitmap bits = ((BitmapDrawable) qr.getDrawable()).getBitmap();
        // The drawable's pixels are read out and decoded with ZXing's QR reader, which must yield
        // the apk link from SERVER.
        int[] pixels = new int[bits.getWidth() * bits.getHeight()];
        bits.getPixels(pixels, 0, bits.getWidth(), 0, 0, bits.getWidth(), bits.getHeight());
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bits.getWidth(), bits.getHeight(), pixels)))).getText();
        assertEquals("http://127.0.0.1/app.apk", text);
    }

    @Test
    public void mallTabShowsTheStore() throws Exception {
        // ckMall is a private field on the features object, set by reflection to turn the mall tab
        // on. The finally block resets it to false because the controller is a singleton shared
        // with later tests.
        Field ckMall = CustomVersionFeaturesController.getInstance().getFeatures().getClass().getDeclaredField("ckMall");
        ckMall.setAccessible(true);
        ckMall.setBoolean(CustomVersionFeaturesController.getInstance().getFeatures(), true);
        try {
            MainAcitivty main = home("\"users\":[]");
            Fragment page = main.getSupportFragmentManager().findFragmentByTag("MainPageFragment");
            ViewPager pager = page.getView().findViewById(R.id.homepage_layout_vp);
            // With the mall turned on, page 2 holds CKMallFragment, whose WebView must have loaded
            // the store address.
            pager.setCurrentItem(2);
            idle(1);
            Fragment mall = page.getChildFragmentManager().getFragments().stream().filter(f -> f instanceof CKMallFragment).findFirst().get();
            assertEquals("https://shop.example", shadowOf((WebView) mall.getView().findViewById(R.id.position_layout_webView)).getLastLoadedUrl());
            // The discover tab must start an ACTION_VIEW intent rather than switch pages.
            page.getView().findViewById(R.id.homepage_layout_discover).performClick();
            assertEquals(Intent.ACTION_VIEW, shadowOf(main).getNextStartedActivity().getAction());
        } finally {
            ckMall.setBoolean(CustomVersionFeaturesController.getInstance().getFeatures(), false);
        }
    }

    /**
     * Seeds the given vendorServer JSON, starts the account server, signs in u1 with token tok-1
     * and builds the activity with the start extra. It sets server and activity for teardown.
     */
    private MainAcitivty home(String vendorServer) throws Exception {
        seed("{\"vendorServer\":{" + vendorServer + "}}");
        server = startAccountServer();
        UserInfoBean user = new UserInfoBean();
        user.setAccount("13800000000");
        user.setUserId("u1");
        user.setToken("tok-1");
        UserInfoController.getInstance().setUserInfoBean(user);
        Intent intent = new Intent().setClass(RuntimeEnvironment.getApplication(), MainAcitivty.class)
                .putExtra("home.activiyt.show.fragment.tag", 12293);
        activity = Robolectric.buildActivity(MainAcitivty.class, intent).setup();
        idle(1);
        return activity.get();
    }

    /**
     * Idles up to 600 rounds until the fragment in R.id.home is of the given type, then asserts
     * it, so a timeout fails here.
     */
    private static Fragment waitTop(MainAcitivty main, Class<?> type) throws InterruptedException {
        Fragment top = null;
        for (int i = 0; i < 600 && !type.isInstance(top); i++) {
            idle(0);
            top = main.getSupportFragmentManager().findFragmentById(R.id.home);
        }
        assertTrue(type.isInstance(top));
        return top;
    }

    /**
     * Depth-first concatenation of the text of every TextView, each followed by a newline. A view
     * that is neither a TextView nor a ViewGroup adds nothing.
     */
    private static String texts(android.view.View v) {
        if (v instanceof TextView) {
            return ((TextView) v).getText() + "\n";
        }
        StringBuilder all = new StringBuilder();
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                all.append(texts(((android.view.ViewGroup) v).getChildAt(i)));
            }
        }
        return all.toString();
    }
}
