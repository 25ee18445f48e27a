package com.galrafen.yun.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.text.SpannableString;

import com.galrafen.yun.OpenedActivities;
import com.galrafen.yun.R;
import com.galrafen.yun.ui.base.BaseFragmentActivityTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The confirm box that screens put over their page (data-binding base): its buttons read Cancel | OK unless the caller
 * names them; sure closes it and answers selectTrue with the screen's type, cancel closes it and answers selectFalse.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ContextDialogFragmentTest {

    private final OpenedActivities opened = new OpenedActivities();

    @After
    public void destroyActivities() {
        opened.destroy();
    }

    @Test
    public void sureAndCancelCloseTheBoxAndAnswer() {
        BaseFragmentActivityTest.StackActivity activity = opened.build(BaseFragmentActivityTest.StackActivity.class, null).setup().get();
        final int[] answer = {0, 0};
        ContextDialogFragment.Click click = new ContextDialogFragment.Click() {
            @Override
            public void selectTrue(int type) {
                answer[0] = type;
            }

            @Override
            public void selectFalse(int type) {
                answer[1] = type;
            }
        };
        int fl = R.id.web_layout_fl;

        ContextDialogFragment sureBox = ContextDialogFragment.getInstance();
        sureBox.setInit("tips", new SpannableString("delete?"), new int[]{300, 100}, true, true, false, click, 7);
        activity.addNoAnimFragment(sureBox, fl, ContextDialogFragment.TAG);
        assertSame(sureBox, activity.getFragment(fl));
        assertEquals("delete?", sureBox.getViewDataBinding().context.getText().toString());
        // a box given less height than its title, message and buttons take grows to show the whole message
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        android.widget.TextView message = sureBox.getViewDataBinding().context;
        assertTrue(message.getHeight() >= message.getLineHeight() + message.getPaddingTop() + message.getPaddingBottom());
        // a caller that names no buttons still gets Cancel | OK
        assertEquals(activity.getString(R.string.cancle), sureBox.getViewDataBinding().textLeft.getText().toString());
        assertEquals(activity.getString(R.string.sure), sureBox.getViewDataBinding().textRight.getText().toString());
        sureBox.getViewDataBinding().textRight.performClick();
        assertEquals(7, answer[0]);
        assertNull(activity.getFragment(fl));

        ContextDialogFragment cancelBox = ContextDialogFragment.getInstance();
        cancelBox.setInit("tips", new SpannableString("delete?"), new int[]{300, 200}, true, true, false, click, 9);
        activity.addNoAnimFragment(cancelBox, fl, ContextDialogFragment.TAG);
        cancelBox.getViewDataBinding().textLeft.performClick();
        assertEquals(9, answer[1]);
        assertNull(activity.getFragment(fl));
    }
}
