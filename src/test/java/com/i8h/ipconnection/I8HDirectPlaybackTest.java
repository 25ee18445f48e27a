/*
 * Calls I8HPlayBackViewModel and I8HVideoDownloadViewModel directly, using a user handle from
 * I8HAPI.Loginv2. The seed holds two recordings on 2026-12-10, one from 08:00 to 09:00 and one
 * from 10:00 to 10:30, both backed by the same clip file. Replies come through
 * LiveDataBusController under a fragment tag and a what code; await keeps the first match and take
 * polls for it. Frames stores the second stamp of each frame the SDK streams back. Pausing, speed
 * and seeking are all checked by counting and comparing those stamps.
 */
package com.i8h.ipconnection;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Message;

import com.galrafen.yun.bean.DownloadVideoBean;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.view.timebar.TimeRuleView2;
import com.i8h.ipconnection.ViewModel.I8HPlayBackViewModel;
import com.i8h.ipconnection.ViewModel.I8HVideoDownloadViewModel;
import com.i8h.ipconnection.bean.I8HDeviceInfo;
import com.i8h.ipconnection.bean.I8HReplayRequsetBean;
import com.i8h.ipconnection.bean.I8HSettingsRequestBean;
import com.i8h.ipconnection.controller.IPDirectConnectionController;
import com.i8hsdk.I8H.I8HAPI;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.Seed;

/**
 * Playback of a camera's SD recordings (month calendar, day list, play, pause, speed, seek) and download of a piece.
 */
@RunWith(RobolectricTestRunner.class)
public class I8HDirectPlaybackTest {

    /**
     * Kept so the download test can compare its output with this file byte for byte.
     */
    private File clip;

    @Before
    public void seed() throws Exception {
        File dir = Files.createTempDirectory("i8h").toFile();
        clip = new File(dir, "clip.h264");
        Files.write(clip.toPath(), new byte[]{0, 0, 0, 1, 0x67, 0x42, 0, 0x1e, (byte) 0x95, (byte) 0xa8,
                0, 0, 0, 1, 0x68, (byte) 0xce, 0x38, (byte) 0x80, 0, 0, 0, 1, 0x65, (byte) 0x88, (byte) 0x84, 0x21});
        File seed = new File(dir, "seed.json");
        Files.write(seed.toPath(), ("{\"i8hDevices\":[{\"ip\":\"127.0.0.1\",\"port\":80,\"user\":\"admin\",\"password\":\"123456\","
                + "\"serial\":\"I8H0000000001\",\"channels\":1,\"stream\":\"" + clip.getAbsolutePath() + "\"}],"
                + "\"i8hRecordings\":[{\"serial\":\"I8H0000000001\",\"start\":\"2026-12-10 08:00:00\",\"stop\":\"2026-12-10 09:00:00\","
                + "\"fileType\":1,\"file\":\"" + clip.getAbsolutePath() + "\"},{\"serial\":\"I8H0000000001\",\"start\":\"2026-12-10 10:00:00\","
                + "\"stop\":\"2026-12-10 10:30:00\",\"fileType\":1,\"file\":\"" + clip.getAbsolutePath() + "\"}]}").getBytes());
        System.setProperty("standin.seed", seed.getAbsolutePath());
        Seed.reset();
        // Creates the controller before any test uses it.
        IPDirectConnectionController.getInstance();
    }

    /** Lets the controller's queue run dry and its answers reach the main thread before the next test. */
    @After
    public void restore() throws InterruptedException {
        for (int i = 0; i < 40 && !IPDirectConnectionController.getInstance().messageQueue.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        System.clearProperty("standin.seed");
        Seed.reset();
    }

    /** The playback callback the SDK calls by name: keeps the second stamp of each video frame. */
    public static class Frames {
        /**
         * Written by the SDK's callback thread and read by the test thread, hence a copy-on-write
         * list.
         */
        final List<Integer> seconds = new CopyOnWriteArrayList<>();

        public void StreamDataCB(long handle, int channel, int frameType, byte[] data, int length, Object user, String extra) {
            // Reads bytes 12 to 15 as an unsigned little-endian int; for example 0x10, 0x0E, 0, 0
            // gives 0x0E10 = 3600. Any data shorter than 16 bytes throws here.
            seconds.add((data[12] & 0xff) | (data[13] & 0xff) << 8 | (data[14] & 0xff) << 16 | (data[15] & 0xff) << 24);
        }
    }

    private static Message[] await(String tag, int what) {
        final Message[] reply = new Message[1];
        LiveDataBusController.getInstance().addRegister(tag, msg -> {
            // Keeps only the first matching message and ignores later ones with the same code.
            if (msg.what == what && reply[0] == null) reply[0] = Message.obtain(msg);
            return false;
        }, null);
        return reply;
    }

    private static Message take(Message[] reply) throws InterruptedException {
        for (int i = 0; i < 300 && reply[0] == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(reply[0]);
        return reply[0];
    }

    private static void waitFor(Frames frames, int count) throws InterruptedException {
        // Waits up to 300 × 20 ms, about 6 s, without idling the looper, because frames come
        // straight from the callback.
        for (int i = 0; i < 300 && frames.seconds.size() < count; i++) Thread.sleep(20);
        assertTrue(frames.seconds.size() >= count);
    }

    private static long play(I8HPlayBackViewModel viewModel, long user, long time, Frames frames) throws InterruptedException {
        Message[] play = await("I8HPlayBackFragment", 20547);
        // The same code is passed in and awaited, and the Frames object is handed over as the
        // callback.
        viewModel.startReplay4IPC(user, time, 1, 0, 0, 0, "admin", "123456", frames, 20547);
        Message reply = take(play);
        assertEquals(0, reply.arg1);
        // A reply with arg1 0 carries the replay handle as a Long in its result data.
        return (Long) ((I8HReplayRequsetBean) reply.obj).getResultData();
    }

    @Test
    public void calendarDayListPlayPauseSpeedAndSeek() throws Exception {
        long user = I8HAPI.Loginv2("127.0.0.1", 80, 554, "admin", "123456", new byte[1024]);
        I8HPlayBackViewModel viewModel = new I8HPlayBackViewModel();
        Message[] month = await("I8HPlayBackFragment", 20491);
        viewModel.queryRecordFile4Month(user, "2026-12", 1);
        Message days = take(month);
        assertEquals(0, days.arg1);
        // The only recorded day is the 10th, and it shows as bit 9, which is 512.
        assertEquals(1 << 9, days.arg2);

        Message[] day = await("I8HPlayBackFragment", 20493);
        viewModel.queryRecordList4IPC(user, "2026-12-10", 1, 0, 0, 20493, 0);
        Message list = take(day);
        assertEquals(0, list.arg1);
        List<TimeRuleView2.TimePart> parts = (List<TimeRuleView2.TimePart>) ((I8HReplayRequsetBean) list.obj).getResultData();
        assertEquals(2, parts.size());
        // The first part lasts 3600 s, 08:00 to 09:00. The second starts 7200 s later, at 10:00.
        assertEquals(3600, parts.get(0).endTime - parts.get(0).startTime);
        assertEquals(7200, parts.get(1).startTime - parts.get(0).startTime);

        // Timestamp.valueOf reads the text in the JVM default zone. Dividing by 1000 turns
        // milliseconds into epoch seconds.
        long start = java.sql.Timestamp.valueOf("2026-12-10 08:00:00").getTime() / 1000;
        Frames frames = new Frames();
        long handle = play(viewModel, user, start, frames);
        waitFor(frames, 2);
        int first = frames.seconds.get(0);

        viewModel.setPause(handle, 1, 20545);
        // The first 300 ms lets in-flight frames land. The second 300 ms must then add none while
        // paused.
        Thread.sleep(300);
        int paused = frames.seconds.size();
        Thread.sleep(300);
        assertEquals(paused, frames.seconds.size());
        viewModel.setPause(handle, 2, 20545);
        waitFor(frames, paused + 2);
        int before = frames.seconds.size();
        Thread.sleep(400);
        // normal counts the frames in a 400 ms window. After setSpeed with 8, the same window must
        // hold more than twice that many.
        int normal = frames.seconds.size() - before;
        viewModel.setSpeed(handle, 8, 20537);
        // Waits 100 ms so the new speed is in effect before counting starts.
        Thread.sleep(100);
        before = frames.seconds.size();
        Thread.sleep(400);
        assertTrue(frames.seconds.size() - before > 2 * normal);

        Message[] stop = await("I8HPlayBackFragment", 20763);
        viewModel.stopReplay(handle, 20763);
        assertEquals(0, take(stop).arg1);
        Frames seeked = new Frames();
        // Seeks by replaying from 600 s later into a fresh Frames. The first stamp received must
        // then be exactly 600 above the first stamp of the earlier run.
        long again = play(viewModel, user, start + 600, seeked);
        waitFor(seeked, 1);
        assertEquals(first + 600, (int) seeked.seconds.get(0));
        // This stop is awaited under a different code from the first one, and each reply is
        // checked under the code it was given.
        Message[] end = await("I8HPlayBackFragment", 20536);
        viewModel.stopReplay(again, 20536);
        assertEquals(0, take(end).arg1);
    }

    @Test
    public void downloadWritesThePieceToTheAskedFile() throws Exception {
        I8HDeviceInfo device = new I8HDeviceInfo();
        device.setOperator(I8HAPI.Loginv2("127.0.0.1", 80, 554, "admin", "123456", new byte[1024]));
        device.setChannelNO(-1);
        File target = new File(Files.createTempDirectory("dl").toFile(), "piece.h264");
        I8HVideoDownloadViewModel viewModel = new I8HVideoDownloadViewModel();
        Message[] started = await("I8HDiskFormatFragment", 20809);
        // Asks for the 08:10 to 08:20 piece of the 08:00 recording, whose file is the clip.
        viewModel.downloadFile(device, new DownloadVideoBean("2026-12-10", "08:10:00", "08:20:00", target.getAbsolutePath()));
        Message reply = take(started);
        assertEquals(0, reply.arg1);
        long file = ((DownloadVideoBean) ((I8HSettingsRequestBean) reply.obj).getResultData()).getFileHandle();
        Object position = null;
        // Asks for progress up to 20 times until it reads 100. A fresh await is needed each round
        // because await keeps only the first match.
        for (int i = 0; i < 20 && !Integer.valueOf(100).equals(position); i++) {
            Message[] progress = await("I8HDiskFormatFragment", 20811);
            viewModel.getDownloadProgress(file);
            position = ((I8HSettingsRequestBean) take(progress).obj).getResultData();
        }
        assertEquals(100, position);
        // The whole clip is expected in the target file, byte for byte.
        assertArrayEquals(Files.readAllBytes(clip.toPath()), Files.readAllBytes(target.toPath()));
        Message[] stopped = await("I8HDiskFormatFragment", 20810);
        viewModel.stopDownloadFile(file);
        assertEquals(0, take(stopped).arg1);
    }
}
