/*
 * Checks that Robolectric runs at SDK 35 and resolves the app_name string from the app's built
 * resources.
 */
package com.galrafen.yun;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Build;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The resource package that aapt builds is what Robolectric loads, on SDK 35. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BuildTest {
    @Test
    public void resourcesLoad() {
        assertEquals(35, Build.VERSION.SDK_INT);
        assertEquals("Yun", RuntimeEnvironment.getApplication().getString(R.string.app_name));
    }
}
