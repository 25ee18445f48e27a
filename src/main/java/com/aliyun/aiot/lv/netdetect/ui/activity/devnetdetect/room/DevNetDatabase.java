/*
 * Holds one Room database per process for the two detection tables, built lazily on the first
 * request.
 */
package com.aliyun.aiot.lv.netdetect.ui.activity.devnetdetect.room;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

@Database(entities = {DevNetGroupTask.class, DevNetSubTask.class}, version = 1, exportSchema = false)
public abstract class DevNetDatabase extends RoomDatabase {
    // volatile lets the outer unlocked check see a fully built instance; the inner check stops two
    // threads from building it twice.
    private static volatile DevNetDatabase instance;

    public abstract DevNetDao devNetDao();

    public static DevNetDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (DevNetDatabase.class) {
                if (instance == null) {
                    // The application context keeps the database from holding on to an activity.
                    instance = Room.databaseBuilder(context.getApplicationContext(),
                            DevNetDatabase.class, "lv_dev_net_detect.db").build();
                }
            }
        }
        return instance;
    }
}
