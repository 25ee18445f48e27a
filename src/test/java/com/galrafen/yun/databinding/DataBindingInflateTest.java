/*
 * Checks that inflating a layout through DataBindingUtil gives the generated binding class with
 * its views bound, and that the binding follows a shared ObservableField. Both tests share one
 * LayoutInflater built on the Robolectric application. A second test shows that a layout with no
 * data-binding root gives null instead of a binding.
 */
package com.galrafen.yun.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The path every screen takes: DataBindingUtil.inflate of its layout id. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataBindingInflateTest {

    /**
     * Built once per test instance from the Robolectric application; passing a null parent with
     * attach false leaves each inflated root detached.
     */
    private final LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());

    @Test
    public void layoutInflatesIntoItsBindingAndShowsItsField() {
        TitleViewForStandardLayoutBinding binding =
                DataBindingUtil.inflate(inflater, R.layout.title_view_for_standard_layout, null, false);
        // The generated Impl subclass is what DataBindingUtil hands back, so the test checks its
        // type as well as its views.
        assertTrue(binding instanceof TitleViewForStandardLayoutBindingImpl);
        assertNotNull(binding.back);
        assertNotNull(binding.imRight);
        assertNotNull(binding.tvRight);

        ObservableField<String> title = new ObservableField<>("Devices");
        binding.setTitle(title);
        // executePendingBindings applies the new variable at once rather than waiting for the next
        // frame, so the text can be read straight after.
        binding.executePendingBindings();
        assertEquals("Devices", binding.title.getText().toString());

        // Setting the same ObservableField again, without calling setTitle, shows the binding
        // observes the field and not a copy of its value.
        title.set("Settings");
        binding.executePendingBindings();
        assertEquals("Settings", binding.title.getText().toString());
    }

    @Test
    public void layoutWithoutBindingGivesNull() {
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.about_app_layout, null, false);
        // about_app_layout has no binding root, so DataBindingUtil returns null rather than
        // throwing.
        assertNull(binding);
    }
}
