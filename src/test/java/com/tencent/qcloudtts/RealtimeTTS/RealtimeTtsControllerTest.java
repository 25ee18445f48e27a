/*
 * Runs RealtimeTtsController against a local TtsServer, with the credentials written to a
 * temporary seed JSON file whose path goes in the system property "standin.seed". Each test calls
 * init, then startTts, then polls a flag set by a callback while running the Robolectric main
 * looper, so work posted to the main thread gets done. The seed holds secretId "id-1" and
 * secretKey "key-1", the pair the two playback tests pass to init; the third test passes "wrong"
 * and expects the signature error code.
 */
package com.tencent.qcloudtts.RealtimeTTS;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.tencent.qcloudtts.callback.QCloudPlayerCallback;
import com.tencent.qcloudtts.exception.TtsException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import standin.Seed;
import standin.TtsServer;

/** Init, then startTts sends the signed request, and the answer is decoded and played to its end. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RealtimeTtsControllerTest {
    private TtsServer server;

    @Before
    public void startServer() throws Exception {
        File seed = File.createTempFile("seed", ".json");
        Files.write(seed.toPath(), "{\"tts\":{\"secretId\":\"id-1\",\"secretKey\":\"key-1\"}}".getBytes());
        System.setProperty("standin.seed", seed.getAbsolutePath());
        Seed.reset();
        server = TtsServer.start(0);
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("standin.seed");
        Seed.reset();
    }

    /**
     * Waits at most 600 rounds of 50 ms, about 30 s, and returns early once the flag is set; it
     * never fails on its own, so the assertion after it reports a timeout.
     */
    private static void waitFor(AtomicBoolean done) throws InterruptedException {
        for (int i = 0; i < 600 && !done.get(); i++) {
            Thread.sleep(50);
            // Running the idle main looper is what delivers callbacks posted to the main thread;
            // with only sleeping they would stay queued.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void speaksTheText() throws Exception {
        AtomicBoolean ended = new AtomicBoolean();
        AtomicReference<TtsException> failure = new AtomicReference<>();
        RealtimeTtsController tts = new RealtimeTtsController();
        tts.init(1L, "id-1", "key-1");
        tts.startTts("hello", failure::set, new QCloudPlayerCallback() {
            public void onTTSPlayStart() { }
            public void onTTSPlayEnd() { ended.set(true); }
            public void onTTSPlayStop() { }
        });
        waitFor(ended);
        assertTrue(ended.get());
        // No error may reach the handler, even though playback ended.
        assertEquals(null, failure.get());
    }

    @Test
    public void speaksAOneCharacterText() throws Exception {
        AtomicBoolean ended = new AtomicBoolean();
        RealtimeTtsController tts = new RealtimeTtsController();
        tts.init(1L, "id-1", "key-1");
        // A one-character text is the shortest non-empty input; it must still play to its end.
        tts.startTts("A", null, new QCloudPlayerCallback() {
            public void onTTSPlayStart() { }
            public void onTTSPlayEnd() { ended.set(true); }
            public void onTTSPlayStop() { }
        });
        waitFor(ended);
        assertTrue(ended.get());
    }

    @Test
    public void aWrongKeyReachesTheHandler() throws Exception {
        AtomicBoolean failed = new AtomicBoolean();
        AtomicReference<TtsException> failure = new AtomicReference<>();
        RealtimeTtsController tts = new RealtimeTtsController();
        tts.init(1L, "id-1", "wrong");
        tts.startTts("hello", e -> { failure.set(e); failed.set(true); }, null);
        waitFor(failed);
        // If the handler never ran within the wait, failure.get() is null and getErrCode throws,
        // which fails the test.
        assertEquals("AuthFailure.SignatureFailure", failure.get().getErrCode());
    }
}
