/*
 * Registers listeners under two tags on the shared LiveDataBusController and sends messages by tag
 * and by channel list. Each listener must get only its own tag's messages, and none after it is
 * removed. Every listener is removed at the end because the bus is a singleton that outlives the
 * test.
 */
package com.galrafen.yun.controller;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Message;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** A message sent to a tag reaches the listeners of that tag only, and stops after removeRegister. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LiveDataBusControllerTest {

    /**
     * Records each message's what value in the order received; returning false does not stop
     * delivery to the other listener on the same tag.
     */
    private static class Listener implements LiveDataBusController.LiveDataBusCallBack {
        final List<Integer> got = new ArrayList<>();

        @Override
        public boolean handleMessage(Message msg) {
            got.add(msg.what);
            return false;
        }
    }

    @Test
    public void deliversToTheTagOnly() {
        LiveDataBusController bus = LiveDataBusController.getInstance();
        Listener login = new Listener();
        Listener register = new Listener();
        Listener sameTag = new Listener();
        bus.addRegister("LoginFragment", login, null);
        bus.addRegister("RegisterAccountFragment", register, null);
        bus.addRegister("RegisterAccountFragment", sameTag, null);

        bus.sendBusMessage("LoginFragment", Message.obtain(null, 65538));
        // The channel list for one tag delivers to both listeners registered under it.
        bus.sendBusMessage(bus.creatChannelList("RegisterAccountFragment"), Message.obtain(null, 65539));
        bus.removeRegister("LoginFragment", login, null);
        // login was removed before this send, so it keeps only the first value.
        bus.sendBusMessage("LoginFragment", Message.obtain(null, 65540));

        assertEquals(List.of(65538), login.got);
        assertEquals(List.of(65539), register.got);
        assertEquals(List.of(65539), sameTag.got);
        // The remaining listeners are removed so the singleton bus does not deliver to them in
        // later tests.
        bus.removeRegister("RegisterAccountFragment", register, null);
        bus.removeRegister("RegisterAccountFragment", sameTag, null);
    }
}
