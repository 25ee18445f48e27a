/*
 * Starts the app as a launcher tap would and prints each screen it reaches. A seed file is chosen
 * and AccountServer is started before the test. The launcher intent then opens its activity
 * through a full lifecycle. The test lets 20 s of app time pass and follows whatever activity the
 * current one started, at most five times. Each screen is printed as a tree of its visible views,
 * its fragments, its own showing dialogs and the latest toast.
 */
package com.galrafen.yun;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URL;
import java.time.Duration;

import standin.AccountServer;
import standin.Seed;

/**
 * The start command: `mvn -B test -Dtest=StartApp -Dstandin.seed=<seed json>` (default src/test/resources/seed.json).
 * Robolectric creates the manifest's Application; this starts and seeds the stand-ins, opens the manifest's launcher
 * activity as a user's tap does, prints what each screen shows, lets app time run so delayed routing happens and
 * follows each activity the app starts.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    private AccountServer server;

    @Before
    public void startStandIns() throws Exception {
        // An unset or empty property falls back to seed.json on the test classpath.
        if (System.getProperty("standin.seed") == null || System.getProperty("standin.seed").isEmpty()) {
            URL seed = StartApp.class.getClassLoader().getResource("seed.json");
            System.setProperty("standin.seed", new File(seed.toURI()).getAbsolutePath());
        }
        // Seed is reset after the property is set, so it reads the chosen file.
        Seed.reset();
        server = AccountServer.start(0);
    }

    @After
    public void stopStandIns() {
        server.stop();
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("application: " + app.getClass().getName());
        // Built from the manifest's launcher entry; it is null when the manifest declares none.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("the manifest names a launcher activity", launch);
        Activity launcher = open(launch);
        View content = launcher.findViewById(android.R.id.content);
        assertTrue("the launcher screen shows", content instanceof ViewGroup && ((ViewGroup) content).getChildCount() > 0);
        Activity activity = launcher;
        // Each hop runs 20 s of app time before looking for a started activity. If all five hops
        // find one, the loop ends without the final "after 20 s" print.
        for (int hop = 0; hop < 5; hop++) {
            runFor(20);
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null) {
                show(activity, "after 20 s");
                break;
            }
            activity = open(next);
        }
    }

    /** Creates, starts and resumes the activity the intent names, as the system does, and prints its first screen. */
    @SuppressWarnings("unchecked")
    private Activity open(Intent intent) throws Exception {
        // Needs an intent with an explicit component, since the class is loaded by its name.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        runFor(1);
        show(activity, "opened");
        return activity;
    }

    /** Each visible view of the window, the fragments, the activity's dialogs and the last toast. */
    private static void show(Activity activity, String when) {
        // The header marks an activity that has already called finish.
        System.out.println("=== " + activity.getClass().getName() + " (" + when + (activity.isFinishing() ? ", finished" : "") + ")");
        print(activity.getWindow().getDecorView(), "  ");
        if (activity instanceof FragmentActivity) {
            for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                printFragment(f, "  ");
            }
        }
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Only dialogs that are still showing and owned by this activity are printed, so
            // dialogs from earlier screens are skipped.
            if (dialog.isShowing() && dialog.getOwnerActivity() == activity && dialog.getWindow() != null) {
                System.out.println("  dialog " + dialog.getClass().getSimpleName() + ":");
                print(dialog.getWindow().getDecorView(), "    ");
            }
        }
        // The latest toast is the latest one anywhere in the app, not only on this activity.
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    /** Lets app time pass on the main looper, with real time between steps for the request threads. */
    private static void runFor(int seconds) throws InterruptedException {
        // Each second is four 250 ms steps of app time with 25 ms of real sleep after each. For
        // example, runFor(20) makes 80 steps, which is 20 s of app time and about 2 s of real
        // time.
        for (int i = 0; i < seconds * 4; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            Thread.sleep(25);
        }
    }

    private static void printFragment(Fragment f, String indent) {
        System.out.println(indent + "fragment " + f.getClass().getSimpleName() + " tag=" + f.getTag()
                + (f.isVisible() || f instanceof DialogFragment ? "" : " (hidden)"));
        // Child fragments are read only while the fragment is added.
        if (f.isAdded()) {
            for (Fragment child : f.getChildFragmentManager().getFragments()) {
                printFragment(child, indent + "  ");
            }
        }
    }

    /** Each visible view: class, id name and text. */
    private static void print(View v, String indent) {
        // An invisible view is skipped together with all its children.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder(indent).append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            // An id with no resource entry throws here, so the number is printed instead.
            try {
                line.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (Exception e) {
                line.append(" #").append(v.getId());
            }
        }
        // Text is shown only for TextViews that are not empty.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            line.append(" \"").append(((TextView) v).getText()).append('"');
        }
        System.out.println(line);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                print(((ViewGroup) v).getChildAt(i), indent + "  ");
            }
        }
    }
}
