package com.galrafen.yun.util;

import com.galrafen.yun.bean.struct.PointParam;
import com.galrafen.yun.bean.struct.RectParam;
import com.galrafen.yun.bean.struct.SmartFrameModel;
import com.galrafen.yun.bean.struct.SmartResultModel;
import com.galrafen.yun.yuv.MyGLSurfaceView;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;

/**
 * Reads the smart-rule SEI payloads (little endian, emulation bytes already removed) into the overlay's maps.
 * Layout after the 8-byte header (int length, int EventType): int count, then per item int id, int ivsFrameType,
 * int n and n points (two floats, fractions of the picture) for rules, or n rectangles (four floats) for results.
 * A video frame's payload carries an int "no video" flag at byte 8.
 */
public class SmartUtils {

    /** Rule frames (I frame): replaces the rules of the overlay. */
    public static void decodeIFrame(ByteBuffer buffer, int length, MyGLSurfaceView view) {
        if (view == null || length < 12)
            return;
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        buffer.position(8);
        int count = buffer.getInt();
        synchronized (view.rulePointsDic) {
            view.rulePointsDic.clear();
            for (int i = 0; i < count && buffer.remaining() >= 12; i++) {
                int id = buffer.getInt();
                SmartFrameModel model = new SmartFrameModel();
                model.ivsFrameType = buffer.getInt();
                int n = buffer.getInt();
                model.extPointsArr = new ArrayList<>();
                for (int j = 0; j < n && buffer.remaining() >= 8; j++) {
                    model.extPointsArr.add(new PointParam(buffer.getFloat(), buffer.getFloat()));
                }
                view.rulePointsDic.put(id, model);
            }
        }
        view.requestRender();
    }

    /**
     * Detection results (P frame).
     *
     * @return the number of results in the low 16 bits: 0 means no motion
     */
    public static int decodePFrame(ByteBuffer buffer, int length, MyGLSurfaceView view) {
        if (view == null || length < 12)
            return 0;
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        buffer.position(8);
        int count = buffer.getInt();
        int found = 0;
        synchronized (view.resultRectsDic) {
        view.resultRectsDic.clear();
        for (int i = 0; i < count && buffer.remaining() >= 12; i++) {
            int id = buffer.getInt();
            SmartResultModel model = new SmartResultModel();
            model.ivsFrameType = buffer.getInt();
            int n = buffer.getInt();
            model.extRectsArray = new ArrayList<>();
            for (int j = 0; j < n && buffer.remaining() >= 16; j++) {
                RectParam rect = new RectParam();
                rect.x = buffer.getFloat();
                rect.y = buffer.getFloat();
                rect.w = buffer.getFloat();
                rect.h = buffer.getFloat();
                model.extRectsArray.add(rect);
            }
            view.resultRectsDic.put(id, model);
            found++;
        }
        }
        view.requestRender();
        return found & 0xFFFF;
    }

    /** Face results of a P frame: the payload layout above carries none, so the face map is emptied. */
    public static void decodeFacePFrame(ByteBuffer buffer, int length, MyGLSurfaceView view) {
        if (view == null)
            return;
        view.faceDic.clear();
    }

    public static boolean showNoVideo(ByteBuffer buffer) {
        if (buffer.capacity() < 12)
            return false;
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        return buffer.getInt(8) != 0;
    }
}
