/*
 * Checks plain rules without opening screens. They cover the menu items built from a device's
 * ability keys, when an arming period is valid and how its times are formatted, and which parts of
 * the detection-area screen each alarm kind shows. The plain Application config keeps the app's
 * own Application class from starting.
 */
package com.galrafen.yun.ui.fragment2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.bean.DeviceSetItemBean;
import com.galrafen.yun.bean.RecordPlanTime;
import com.galrafen.yun.util.SmartLinkRegionalSetUtil;
import com.galrafen.yun.viewhelp.DeviceSetFragmentHelp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

/**
 * The rules the settings jobs rest on: the menu built from a device's ability keys, arming periods
 * and the detection-area screen per alarm kind.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SettingsRulesTest {

    @Test
    public void abilityKeysGiveTheirMenuItemsInOrder() {
        DeviceInfoBean device = new DeviceInfoBean();
        // Three keys give three items in the order passed; an empty device bean is enough.
        List<DeviceSetItemBean> items = new DeviceSetFragmentHelp().createBaseBean2(Arrays.asList("DeviceName", "OsdConfig", "AboutDevice"), device);
        assertEquals(3, items.size());
        assertEquals(DeviceSetFragmentHelp.BaseType.device_name_set, items.get(0).getType());
        assertEquals(DeviceSetFragmentHelp.BaseType.osd_set, items.get(1).getType());
        assertEquals(DeviceSetFragmentHelp.BaseType.about_device, items.get(2).getType());
    }

    private static RecordPlanTime period(int sh, int sm, int eh, int em) {
        RecordPlanTime time = new RecordPlanTime();
        time.setStartHour(sh);
        time.setStartMinute(sm);
        time.setEndHour(eh);
        time.setEndMinute(em);
        return time;
    }

    @Test
    public void aPeriodMustEndAfterItStartsUnlessUnset() {
        assertFalse(SmartLinkTimeTimeListFragment.isError(period(8, 0, 12, 30)));
        // An all-zero period counts as unset and is allowed even though start equals end; a set
        // period such as 9:15–9:15 is an error.
        assertFalse(SmartLinkTimeTimeListFragment.isError(period(0, 0, 0, 0)));
        assertTrue(SmartLinkTimeTimeListFragment.isError(period(12, 30, 8, 0)));
        assertTrue(SmartLinkTimeTimeListFragment.isError(period(9, 15, 9, 15)));
        // Hour and minute are each padded to two digits.
        assertEquals("09:05", SmartLinkTimeTimeListFragment.format(9, 5));
    }

    @Test
    public void areaScreenFollowsTheAlarmKind() {
        assertTrue(SmartLinkRegionalSetUtil.showDirection(DeviceSetFragmentHelp.BaseType.smart_detectwire));
        // Line crossing shows a direction but no area type, while regional invasion shows an area
        // type.
        assertFalse(SmartLinkRegionalSetUtil.showAreaType(DeviceSetFragmentHelp.BaseType.smart_detectwire));
        assertTrue(SmartLinkRegionalSetUtil.showAreaType(DeviceSetFragmentHelp.BaseType.smart_regionalinvasion));
        assertTrue(SmartLinkRegionalSetUtil.showTestLine(DeviceSetFragmentHelp.BaseType.smart_retrograde));
        assertFalse(SmartLinkRegionalSetUtil.showRegional(DeviceSetFragmentHelp.BaseType.smart_motiondetect));
    }
}
