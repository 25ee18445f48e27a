package com.galrafen.yun;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** The activities a test builds; destroy() ends them after the test, so their screens leave the app-wide bus (LiveDataBusController). */
public class OpenedActivities {

    private final List<ActivityController<?>> opened = new ArrayList<>();

    public <T extends Activity> ActivityController<T> build(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        opened.add(controller);
        return controller;
    }

    public void destroy() {
        opened.forEach(c -> c.pause().stop().destroy());
        opened.clear();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
