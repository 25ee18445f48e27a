/*
 * Exercises BaseFragmentActivity and BaseFragment through StackActivity and Page, minimal
 * subclasses that record creation and count click kinds. One test pushes pages onto one container
 * and checks which one is on top as pages are removed singly, down to a tag, and all together.
 * Another starts a loading dialog, sends the screen to the background until the countdown ends,
 * and checks the dialog is gone. The last test shows that a second click at the same looper time
 * is a fast click, while a click 500 ms later counts as a single click again.
 */
package com.galrafen.yun.ui.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.galrafen.yun.OpenedActivities;
import com.galrafen.yun.R;
import com.galrafen.yun.presenter.BasePresenter;
import com.galrafen.yun.ui.dialog.LoadingDialogFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;

/**
 * A screen on the base classes opens, stacks its pages on a container and closes them, and tells single clicks
 * from repeated ones.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BaseFragmentActivityTest {

    /**
     * Every activity built here, destroyed after each test.
     */
    private final OpenedActivities opened = new OpenedActivities();

    @After
    public void destroyActivities() {
        opened.destroy();
    }

    /**
     * Counts single and fast clicks from the base class's click handling and records that
     * initCreat ran; the lifecycle and message hooks do nothing.
     */
    public static class StackActivity extends BaseFragmentActivity<BasePresenter> {
        int singles;
        int fasts;
        boolean created;

        @Override
        public BasePresenter creatPersenter() {
            return null;
        }

        @Override
        public int getLayoutId() {
            // This layout holds the web_layout_fl container the stack test adds pages to.
            return R.layout.activity_webview_layout;
        }

        @Override
        public void initCreat() {
            created = true;
        }

        @Override
        public void onSingleClick(View view) {
            singles++;
        }

        @Override
        public void onFastClick(View view) {
            fasts++;
        }

        @Override
        public void registerLiveData() {
        }

        @Override
        public void unregisterLiveData() {
        }

        @Override
        public boolean handleMessage(Message msg) {
            return false;
        }
    }

    /**
     * A page that only records that initCreat ran; it uses the same layout as the activity.
     */
    public static class Page extends BaseFragment {
        boolean created;

        @Override
        public int getLayoutId() {
            return R.layout.activity_webview_layout;
        }

        @Override
        public void initCreat() {
            created = true;
        }

        @Override
        public void onSingleClick(View v) {
        }

        @Override
        public void onFastClick(View v) {
        }
    }

    @Test
    public void pagesStackOnTheContainerAndClose() {
        // A null intent is enough here, since the activity reads no extras.
        StackActivity activity = opened.build(StackActivity.class, null).setup().get();
        assertTrue(activity.created);
        int home = R.id.web_layout_fl;
        Page first = new Page();
        Page second = new Page();
        Page third = new Page();
        // first and second are added with the animated call and third without animation, all on
        // the same container with their own tags.
        activity.addFragment(first, home, "first");
        activity.addFragment(second, home, "second");
        activity.addNoAnimFragment(third, home, "third");
        // initCreat has already run on an added page by this point, with no looper step needed.
        assertTrue(second.created);
        // Looking up by container id gives the page on top, and by tag the page with that tag.
        assertSame(third, activity.getFragment(home));
        assertSame(second, activity.getFragment("second"));

        // Removing by container takes off the top page only, leaving second on top.
        activity.removeFragment(home);
        assertSame(second, activity.getFragment(home));

        activity.addFragment(third, home, "third");
        // Removes pages above the one tagged "first", leaving first on top and second gone.
        activity.removeListToTagFragment(home, "first");
        assertSame(first, activity.getFragment(home));
        assertNull(activity.getFragment("second"));

        // Clears every page on the container, so none is left on top.
        activity.removeListFragment(home);
        assertNull(activity.getFragment(home));
    }

    @Test
    public void aLoadingCountdownEndingInTheBackgroundClosesTheDialog() {
        ActivityController<StackActivity> screen = opened.build(StackActivity.class, null).setup();
        // Starts a loading dialog with a countdown; the test then moves the looper clock 3 s
        // forward.
        screen.get().creatLoadDialog("Loading", 1, 3);
        // The countdown ends while the screen is paused and stopped, which is the case being
        // checked.
        screen.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(screen.get().getSupportFragmentManager().findFragmentByTag(LoadingDialogFragment.TAG));
        // The screen is brought back to the foreground so teardown destroys it from a resumed
        // state.
        screen.start().resume();
    }

    @Test
    public void aClickSoonAfterAnotherIsFast() {
        StackActivity activity = opened.build(StackActivity.class, null).setup().get();
        View view = new View(activity);
        activity.onClick(view);
        // Two clicks with no time between them: the first counts as single and the second as fast.
        activity.onClick(view);
        assertEquals(1, activity.singles);
        assertEquals(1, activity.fasts);

        // Moving the looper clock 500 ms forward is enough for the next click to count as single
        // again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        activity.onClick(view);
        assertEquals(2, activity.singles);
        assertEquals(1, activity.fasts);
    }
}
