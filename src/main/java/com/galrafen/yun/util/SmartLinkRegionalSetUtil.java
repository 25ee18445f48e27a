package com.galrafen.yun.util;

import androidx.databinding.ObservableField;

import com.aliyun.alink.linksdk.alcs.jsengine.AliyunRequestHelper;
import com.galrafen.yun.R;
import com.galrafen.yun.viewhelp.DeviceSetFragmentHelp;

/**
 * What the detection-area screen (SmartLinkRegionalSetFragment and its binding) shows for each smart alarm kind:
 * motion detection, video hide and person detection are drawn on the picture only; the line crossing has numbered
 * lines and a direction, the retrograde a test line, and the other kinds numbered polygon areas (3 to 6 corners).
 */
public class SmartLinkRegionalSetUtil {

    private static boolean isDrawOnly(DeviceSetFragmentHelp.BaseType type) {
        return type == DeviceSetFragmentHelp.BaseType.smart_motiondetect || type == DeviceSetFragmentHelp.BaseType.smart_videohide
                || type == DeviceSetFragmentHelp.BaseType.smart_persondetect;
    }

    public static boolean showRegional(DeviceSetFragmentHelp.BaseType type) {
        return !isDrawOnly(type);
    }

    public static boolean showDirection(DeviceSetFragmentHelp.BaseType type) {
        return type == DeviceSetFragmentHelp.BaseType.smart_detectwire;
    }

    public static boolean showTestLine(DeviceSetFragmentHelp.BaseType type) {
        return type == DeviceSetFragmentHelp.BaseType.smart_retrograde;
    }

    public static boolean showAreaType(DeviceSetFragmentHelp.BaseType type) {
        return showRegional(type) && !showDirection(type);
    }

    public static String regionalName(DeviceSetFragmentHelp.BaseType type) {
        return AliyunRequestHelper.getString(showDirection(type) ? R.string.smart_string_warning_line : R.string.smart_string_region);
    }

    /**
     * The chosen area or line by its number (name holds its AreaId or LineId, counted from 1).
     */
    public static String regionalContext(DeviceSetFragmentHelp.BaseType type, ObservableField<Integer> name) {
        return regionalName(type) + " " + (name == null || name.get() == null ? 0 : name.get());
    }

    /**
     * The shape by its number of corners: 3 triangle, 4 quadrilateral, 5 pentagon, 6 hexagon.
     */
    public static String areaType(ObservableField<Integer> areaType) {
        int corners = areaType == null || areaType.get() == null ? 3 : areaType.get();
        switch (corners) {
            case 4:
                return AliyunRequestHelper.getString(R.string.quadrilateral);
            case 5:
                return AliyunRequestHelper.getString(R.string.pentagon);
            case 6:
                return AliyunRequestHelper.getString(R.string.hexagon);
            default:
                return AliyunRequestHelper.getString(R.string.triangle);
        }
    }

    public static String precautions(DeviceSetFragmentHelp.BaseType type) {
        if (isDrawOnly(type)) {
            return AliyunRequestHelper.getString(R.string.smart_string_precautions_grid);
        }
        return AliyunRequestHelper.getString(showDirection(type) ? R.string.smart_string_precautions_line : R.string.smart_string_precautions_area);
    }
}
