/*
 * Drives the personal-info screen of a main activity against a local account server seeded with
 * user u1. The nickname test types a new name and saves it, then waits until both the on-screen
 * name and the server's stored user show it. The avatar test chooses the album entry and checks
 * that an image picker is requested. It then hands a freshly written PNG back through
 * onActivityResult and waits for an upload whose name ends in .png. Both tests read the server's
 * private users and files fields by reflection to see what reached it. The server and the opened
 * activities are set up for each test and torn down in stopServer.
 */
package com.galrafen.yun.ui.fragment;

import static org.junit.Assert.assertFalse;
import static com.galrafen.yun.JobTestSupport.idle;
import static com.galrafen.yun.JobTestSupport.seed;
import static com.galrafen.yun.JobTestSupport.startAccountServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSONArray;
import com.galrafen.yun.OpenedActivities;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.UserInfoBean;
import com.galrafen.yun.controller.PreferenceController;
import com.galrafen.yun.controller.UserInfoController;
import com.galrafen.yun.ui.activity.MainAcitivty;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Map;

import standin.AccountServer;

/** Personal settings → nickname: the saved nickname is stored on the server and shown on the screen; an avatar picked from the album is uploaded. */
@RunWith(RobolectricTestRunner.class)
public class EditNicknameTest {

    /**
     * Every activity built through this helper is destroyed together in teardown.
     */
    private final OpenedActivities opened = new OpenedActivities();

    private AccountServer server;

    @Before
    public void startServer() throws Exception {
        // The seeded userId and token equal those of the bean each test signs in, so the server
        // accepts the calls as user u1.
        seed("{\"vendorServer\":{\"users\":[{\"account\":\"13800000000\",\"password\":\"secret12\","
                + "\"userId\":\"u1\",\"identityId\":\"id1\",\"location\":\"CN\",\"token\":\"tok-1\"}]}}");
        server = startAccountServer();
    }

    @After
    public void stopServer() {
        opened.destroy();
        server.stop();
        System.clearProperty("standin.seed");
        System.clearProperty("app.server.url");
    }

    @Test
    public void savedNicknameIsStoredAndShown() throws Exception {
        // Only this test also stores the token and uid in the user_login preferences. Using commit
        // rather than apply writes them synchronously, before the activity is built.
        PreferenceController.getSharedPreferences("user_login").edit()
                .putString(PreferenceController.KEY_TID, "tok-1").putString(PreferenceController.KEY_UID, "u1").commit();
        UserInfoBean user = new UserInfoBean();
        user.setAccount("13800000000");
        user.setUserId("u1");
        user.setToken("tok-1");
        UserInfoController.getInstance().setUserInfoBean(user);
        Intent intent = new Intent().setClass(RuntimeEnvironment.getApplication(), MainAcitivty.class)
                .putExtra("home.activiyt.show.fragment.tag", 12289);
        MainAcitivty main = opened.build(MainAcitivty.class, intent).setup().get();
        idle(1);
        main.creatUserInfoFragment();
        idle(1);
        Fragment info = main.getSupportFragmentManager().findFragmentById(R.id.home);
        info.getView().findViewById(R.id.user_info_layout_edit_nickname).performClick();
        idle(1);
        Fragment edit = info.getChildFragmentManager().findFragmentById(R.id.user_info_layout_fl);
        assertEquals("UserInfomationEditFragment", edit.getClass().getSimpleName());
        // The edit fragment's view also holds an old-password field, and it must not be shown when
        // editing the nickname.
        assertFalse("the nickname screen shows no password field", edit.getView().findViewById(R.id.edit_user_oldpassword).isShown());
        ((EditText) edit.getView().findViewById(R.id.edit_user_nickname)).setText("Newnick");
        // idle(0) lets work queued by the typing run before save is tapped.
        idle(0);
        // The save button is found by its label text through findText.
        findText(edit.getView(), main.getString(R.string.light_bord_save)).performClick();
        TextView shown = info.getView().findViewById(R.id.user_info_layout_edit_nickname).findViewById(R.id.user_name);
        // The update arrives asynchronously. Up to 600 idles wait for the on-screen name, and the
        // assertions below fail if it never changes.
        for (int i = 0; i < 600 && !"Newnick".equals(shown.getText().toString()); i++) {
            idle(0);
        }
        // users is a private JSONArray on AccountServer, read by reflection. Index 0 is the single
        // seeded user.
        Field users = AccountServer.class.getDeclaredField("users");
        users.setAccessible(true);
        assertEquals("Newnick", ((JSONArray) users.get(server)).getJSONObject(0).getString("nickName"));
        assertEquals("Newnick", shown.getText().toString());
    }

    @Test
    public void albumPictureIsUploadedAsTheAvatar() throws Exception {
        UserInfoBean user = new UserInfoBean();
        user.setAccount("13800000000");
        user.setUserId("u1");
        user.setToken("tok-1");
        UserInfoController.getInstance().setUserInfoBean(user);
        Intent intent = new Intent().setClass(RuntimeEnvironment.getApplication(), MainAcitivty.class)
                .putExtra("home.activiyt.show.fragment.tag", 12289);
        MainAcitivty main = opened.build(MainAcitivty.class, intent).setup().get();
        idle(1);
        main.creatUserInfoFragment();
        idle(1);
        Fragment info = main.getSupportFragmentManager().findFragmentById(R.id.home);
        info.getView().findViewById(R.id.user_info_layout_user_icon).performClick();
        idle(1);
        Fragment sheet = info.getChildFragmentManager().findFragmentById(R.id.user_info_layout_fl);
        findText(sheet.getView(), main.getString(R.string.photo_album)).performClick();
        idle(1);
        // The picker request must use ACTION_PICK_IMAGES. It is never launched here; its result is
        // supplied directly below.
        Intent picker = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_PICK_IMAGES, picker.getAction());
        File png = File.createTempFile("album", ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // A real 64 by 64 PNG is written, so the returned file is a valid image.
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The result goes straight to the activity, with the request code and a file Uri of the
        // PNG, as a picker would return it.
        main.onActivityResult(11017, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        // files is a private map on AccountServer, read by reflection. The loop waits up to 600
        // idles for it to hold an entry, then expects a key ending in .png.
        Field files = AccountServer.class.getDeclaredField("files");
        files.setAccessible(true);
        Map<?, ?> uploaded = (Map<?, ?>) files.get(server);
        for (int i = 0; i < 600 && uploaded.isEmpty(); i++) {
            idle(0);
        }
        assertTrue(uploaded.keySet().stream().anyMatch(name -> name.toString().endsWith(".png")));
    }

    /**
     * Depth-first search that returns the first TextView whose text equals the given text, or null
     * when none matches. Children of a ViewGroup are searched in index order.
     */
    private static View findText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
