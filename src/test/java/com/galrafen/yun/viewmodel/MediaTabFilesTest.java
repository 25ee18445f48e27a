/*
 * Writes three small files at the paths FileNameUtils gives for live-view snapshots and
 * recordings. It then checks that MultimediaViewModel finds them, groups them by day, counts them
 * by type and filters them by device name. User u1 is set before any path is built. write creates
 * missing parent directories and returns each file's absolute path for comparison.
 */
package com.galrafen.yun.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.galrafen.yun.bean.MediaFileFilterBean;
import com.galrafen.yun.bean.MediaFileListBean;
import com.galrafen.yun.bean.MediaFileNewBean;
import com.galrafen.yun.bean.UserInfoBean;
import com.galrafen.yun.controller.UserInfoController;
import com.galrafen.yun.util.FileNameUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * A snapshot and a recording saved under the live view's file names show in the media tab, by day,
 * and the filter keeps one device's files.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaTabFilesTest {

    @Test
    public void savedSnapshotsAndRecordingsShowInTheMediaTab() throws Exception {
        UserInfoBean user = new UserInfoBean();
        user.setUserId("u1");
        UserInfoController.getInstance().setUserInfoBean(user);
        // Two snapshots for two device names and one recording for Door.
        String door = write(FileNameUtils.creatScreenShotFileName("iot-cam-1", "Door"));
        write(FileNameUtils.creatScreenShotFileName("iot-cam-2", "Yard"));
        String clip = write(FileNameUtils.creatRecordFileName("iot-cam-1", "Door"));

        MultimediaViewModel model = new MultimediaViewModel();
        // Each media type is scanned by its own call, JPG first, then MP4.
        model.updateMediaFile(MediaFileNewBean.MediaFileTypeJPG);
        model.updateMediaFile(MediaFileNewBean.MediaFileTypeMP4);

        assertEquals(2, model.getPicNum());
        assertEquals(1, model.getVideoNum());
        List<MediaFileListBean> days = model.getPicMediaFile();
        // Both snapshots are written in the same run, so one day group holds both files.
        assertEquals(1, days.size());
        assertEquals(2, days.get(0).getList().size());
        assertEquals(clip, model.getVideoMediaFile().get(0).getList().get(0).getFilePath());
        List<String> names = model.getAllDeviceName(MediaFileNewBean.MediaFileTypeJPG);
        assertTrue(names.contains("Door") && names.contains("Yard"));

        MediaFileFilterBean filter = new MediaFileFilterBean();
        filter.setFilterDeviceName("Door");
        // Filtering by the name Door keeps one of the two snapshots, and it must be the Door file
        // written above.
        List<MediaFileListBean> doorOnly = model.filterMediaFile(filter, MediaFileNewBean.MediaFileTypeJPG);
        assertEquals(1, doorOnly.get(0).getList().size());
        assertEquals(door, doorOnly.get(0).getList().get(0).getFilePath());
    }

    private static String write(String path) throws Exception {
        File file = new File(path);
        // mkdirs returns false when the directory already exists, and the write goes ahead either
        // way.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Three bytes make each file non-empty; the content itself is not checked.
            out.write(new byte[]{1, 2, 3});
        }
        return file.getAbsolutePath();
    }
}
