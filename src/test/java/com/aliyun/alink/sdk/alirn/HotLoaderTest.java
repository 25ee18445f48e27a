/*
 * Serves a fixed bundle from a local HttpServer and counts each request to it. A load through
 * HotLoader must hand the cached file's path to the CatalystInstanceImpl and write the served
 * bytes there. A second load of the same URL must come from the cache without another request. A
 * path the server has no handler for must end in "download_failed" and leave no cache entry. The
 * helper turns the listener's callbacks into one returned string.
 */
package com.aliyun.alink.sdk.alirn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.aliyun.alink.alirn.RNGlobalConfig;
import com.facebook.react.bridge.CatalystInstanceImpl;
import com.facebook.react.bridge.ReactContext;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/** A plugin bundle is downloaded from the server, kept in the cache and loaded into the React instance. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HotLoaderTest {
    private static final byte[] BUNDLE = "__d(function(){/* panel */});".getBytes(StandardCharsets.UTF_8);

    private HttpServer server;
    /**
     * Counts downloads, so the test can tell a cached load from a second fetch.
     */
    private final AtomicInteger requests = new AtomicInteger();

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system choose a free port, which the test reads back from getAddress().
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/plugin/index.bundle", exchange -> {
            requests.incrementAndGet();
            // The body length is sent up front, so the response is not chunked.
            exchange.sendResponseHeaders(200, BUNDLE.length);
            exchange.getResponseBody().write(BUNDLE);
            exchange.close();
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /** Loads url and answers the loaded path, or the failure code. */
    private static String load(HotLoader loader, String url) throws InterruptedException {
        // onStart with a target path arrives before success, so the path is recorded here and
        // reported by onSuccess.
        AtomicReference<String> path = new AtomicReference<>();
        AtomicReference<String> outcome = new AtomicReference<>();
        loader.loadBundleAsync(url, url, new HotLoadListener() {
            public void onStart(String entryUrl) { }
            public void onStart(String entryUrl, String targetPath) { path.set(targetPath); }
            public void onSuccess(String entryUrl) { outcome.set(path.get()); }
            public void onFailure(String entryUrl, String errorCode, Exception error) { outcome.set(errorCode); }
        });
        // Waits at most 600 × 25 ms, about 15 s. If neither callback has fired by then, null is
        // returned.
        for (int i = 0; i < 600 && outcome.get() == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return outcome.get();
    }

    @Test
    public void downloadsCachesAndLoadsTheBundle() throws Exception {
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/plugin/index.bundle";
        ReactContext reactContext = new ReactContext(RuntimeEnvironment.getApplication());
        CatalystInstanceImpl instance = new CatalystInstanceImpl();
        reactContext.initializeWithInstance(instance);
        // The cache holder comes from RNGlobalConfig and is shared, so the second load sees the
        // file the first one stored.
        HotLoader loader = new HotLoader(reactContext, RNGlobalConfig.getCacheHolder());

        String path = load(loader, url);
        assertEquals(Collections.singletonList(path), instance.getLoadedScripts());
        assertEquals(new String(BUNDLE, StandardCharsets.UTF_8), new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8));

        assertEquals(path, load(loader, url));
        // Two successful loads but only one request proves the second load was served from the
        // cache.
        assertEquals(1, requests.get());

        String missing = "http://127.0.0.1:" + server.getAddress().getPort() + "/plugin/none.bundle";
        // No context matches this path, so HttpServer answers 404.
        assertEquals("download_failed", load(loader, missing));
        assertNull(RNGlobalConfig.getCacheHolder().getCache().getCacheFile(reactContext, missing));
    }
}
