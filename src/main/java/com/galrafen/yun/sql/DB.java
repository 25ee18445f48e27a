/*
 * One SQLiteOpenHelper is kept for the whole process and built lazily on the application context.
 * Every public method is synchronized on it, so calls through it run one at a time. Each table has
 * a composite primary key of user id plus device fields. The insert-or-update methods use
 * CONFLICT_REPLACE on that key, so saving the same key again replaces the whole row. Null ids pass
 * through nonNull and become empty strings, so a null id and an empty id reach the same rows.
 */
package com.galrafen.yun.sql;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.galrafen.yun.bean.AliyunServiceQueryBean;
import com.galrafen.yun.controller.UserInfoController;
import com.galrafen.yun.other.SeeApplication;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.i8h.ipconnection.bean.I8HDeviceInfo;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The app's SQLite store: direct-IP devices per user, cached device service replies per user and
 * device, and how often each device was opened.
 */
public class DB extends SQLiteOpenHelper {

    private static final String NAME = "see.db";
    private static final int VERSION = 1;
    private static DB mDB;

    private DB(Context context) {
        super(context, NAME, null, VERSION);
    }

    public static synchronized DB getInstance() {
        if (mDB == null) {
            mDB = new DB(SeeApplication.getMyApplication());
        }
        return mDB;
    }

    /**
     * Runs only when see.db does not exist yet. The primary keys declared here are what make the
     * CONFLICT_REPLACE writes below act as upserts.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE i8h_device (user_id TEXT NOT NULL, serial_no TEXT NOT NULL, ip TEXT, port INTEGER,"
                + " rtsp_port INTEGER, user_name TEXT, password TEXT, device_name TEXT, dvr_type INTEGER,"
                + " PRIMARY KEY (user_id, serial_no))");
        db.execSQL("CREATE TABLE aliyun_service (user_id TEXT NOT NULL, iot_id TEXT NOT NULL, service TEXT NOT NULL,"
                + " content TEXT, time INTEGER, PRIMARY KEY (user_id, iot_id, service))");
        db.execSQL("CREATE TABLE device_click (user_id TEXT NOT NULL, iot_id TEXT NOT NULL, count INTEGER,"
                + " PRIMARY KEY (user_id, iot_id))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Android rejects null selection arguments when it binds them, so every key is turned into a
     * string first.
     */
    private static String nonNull(String value) {
        return value == null ? "" : value;
    }

    /** The direct-IP devices of user, by serial number. */
    public synchronized Map<String, I8HDeviceInfo> queryI8HDeviceInfo(String userId) {
        // A LinkedHashMap keeps the cursor's row order. Serial numbers are unique within one user,
        // so no entry is overwritten.
        Map<String, I8HDeviceInfo> map = new LinkedHashMap<>();
        Cursor cursor = getReadableDatabase().rawQuery(
                "SELECT serial_no, ip, port, rtsp_port, user_name, password, device_name, dvr_type FROM i8h_device WHERE user_id = ?",
                new String[]{nonNull(userId)});
        try {
            while (cursor.moveToNext()) {
                I8HDeviceInfo info = new I8HDeviceInfo();
                info.setSerialNo(cursor.getString(0));
                info.setIp(cursor.getString(1));
                info.setPort(cursor.getInt(2));
                info.setRtspPort(cursor.getInt(3));
                info.setUserName(cursor.getString(4));
                info.setPassWord(cursor.getString(5));
                info.setDeviceName(cursor.getString(6));
                // setDeviceTypeStr keeps the raw number as text. Only type 3 becomes IPC; every
                // other value becomes NVR.
                info.setDeviceTypeStr(String.valueOf(cursor.getInt(7)));
                info.setDeviceType(cursor.getInt(7) == 3 ? I8HDeviceInfo.I8HDeviceType.IPC : I8HDeviceInfo.I8HDeviceType.NVR);
                info.setIsLogin(3);
                map.put(cursor.getString(0), info);
            }
        } finally {
            cursor.close();
        }
        return map;
    }

    public synchronized boolean queryI8HDeviceInfoExist(String userId, String serialNo) {
        Cursor cursor = getReadableDatabase().rawQuery(
                "SELECT 1 FROM i8h_device WHERE user_id = ? AND serial_no = ?", new String[]{nonNull(userId), nonNull(serialNo)});
        try {
            // moveToFirst is true only when some row matched. SELECT 1 avoids reading any columns.
            return cursor.moveToFirst();
        } finally {
            cursor.close();
        }
    }

    /**
     * The key columns are left out so that update cannot change a row's key. The upsert adds them
     * itself.
     */
    private static ContentValues i8hValues(String ip, int port, int rtspPort, String userName, String password, String deviceName, int dvrType) {
        ContentValues values = new ContentValues();
        values.put("ip", ip);
        values.put("port", port);
        values.put("rtsp_port", rtspPort);
        values.put("user_name", userName);
        values.put("password", password);
        values.put("device_name", deviceName);
        values.put("dvr_type", dvrType);
        return values;
    }

    public synchronized void updataI8HDeviceInfo(String userId, String serialNo, String ip, int port, int rtspPort,
                                                 String userName, String password, String deviceName, int dvrType) {
        // Changes nothing when no row matches. A row must first be made with
        // insterOrUpdataI8HDeviceInfo.
        getWritableDatabase().update("i8h_device", i8hValues(ip, port, rtspPort, userName, password, deviceName, dvrType),
                "user_id = ? AND serial_no = ?", new String[]{nonNull(userId), nonNull(serialNo)});
    }

    public synchronized void insterOrUpdataI8HDeviceInfo(String userId, String serialNo, String ip, int port, int rtspPort,
                                                         String userName, String password, String deviceName, int dvrType) {
        ContentValues values = i8hValues(ip, port, rtspPort, userName, password, deviceName, dvrType);
        values.put("user_id", nonNull(userId));
        values.put("serial_no", nonNull(serialNo));
        // On a key clash the old row is deleted and this one inserted, so every column takes the
        // new values.
        getWritableDatabase().insertWithOnConflict("i8h_device", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public synchronized void deletI8HDeviceInfo(String userId, String serialNo) {
        getWritableDatabase().delete("i8h_device", "user_id = ? AND serial_no = ?", new String[]{nonNull(userId), nonNull(serialNo)});
    }

    /** Keeps the latest reply content of one device service. */
    public synchronized void insterOrUpdataAliyunService(String userId, String iotId, String service, String content) {
        ContentValues values = new ContentValues();
        values.put("user_id", nonNull(userId));
        values.put("iot_id", nonNull(iotId));
        values.put("service", nonNull(service));
        values.put("content", content);
        // The save time in epoch milliseconds; queryAliyunService returns it as "Time".
        values.put("time", System.currentTimeMillis());
        getWritableDatabase().insertWithOnConflict("aliyun_service", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** The kept reply of one device service, or null. */
    public synchronized AliyunServiceQueryBean queryAliyunService(String userId, String iotId, String service) {
        Cursor cursor = getReadableDatabase().rawQuery(
                "SELECT content, time FROM aliyun_service WHERE user_id = ? AND iot_id = ? AND service = ?",
                new String[]{nonNull(userId), nonNull(iotId), nonNull(service)});
        try {
            // No kept reply for this key gives null.
            if (!cursor.moveToFirst()) return null;
            JsonObject json = new JsonObject();
            // The columns become JSON keys "Content" and "Time", with the time as a string. Gson
            // then fills the bean only through fields that map to those names.
            json.addProperty("Content", cursor.getString(0));
            json.addProperty("Time", String.valueOf(cursor.getLong(1)));
            return new Gson().fromJson(json, AliyunServiceQueryBean.class);
        } finally {
            cursor.close();
        }
    }

    public synchronized void deletAliyunService(String userId, String iotId, String service) {
        getWritableDatabase().delete("aliyun_service", "user_id = ? AND iot_id = ? AND service = ?",
                new String[]{nonNull(userId), nonNull(iotId), nonNull(service)});
    }

    /** Stores how often the signed-in user opened device iotId. */
    public synchronized void insterOrUpdataDeviceClickCount(String iotId, Integer count) {
        // Without a signed-in user the count is stored under the empty user id.
        String userId = UserInfoController.getInstance().getUserInfoBean() == null ? ""
                : UserInfoController.getInstance().getUserInfoBean().getUserId();
        ContentValues values = new ContentValues();
        values.put("user_id", nonNull(userId));
        values.put("iot_id", nonNull(iotId));
        // The stored count is replaced, not added to, so callers pass the new total. For example,
        // a stored 4 and a call with 5 leave 5. A null count stores 0.
        values.put("count", count == null ? 0 : count);
        getWritableDatabase().insertWithOnConflict("device_click", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * Maps iot id to open count for one user. A user with no rows gets an empty map.
     */
    public synchronized Map<String, Integer> queryDeviceClickCount(String userId) {
        Map<String, Integer> map = new HashMap<>();
        Cursor cursor = getReadableDatabase().rawQuery("SELECT iot_id, count FROM device_click WHERE user_id = ?",
                new String[]{nonNull(userId)});
        try {
            while (cursor.moveToNext()) {
                map.put(cursor.getString(0), cursor.getInt(1));
            }
        } finally {
            cursor.close();
        }
        return map;
    }
}
