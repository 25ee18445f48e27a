/*
 * Defines the function buttons under the live view and turns them into list items. Each enum
 * constant pairs an icon resource with a text resource. createOperationEnum gives the constants in
 * declaration order. createOperationItemBean maps any chosen array of constants, in its order, to
 * item beans carrying those ids.
 */
package com.i8h.ipconnection.help;

import com.galrafen.yun.R;
import com.i8h.ipconnection.bean.OperationItemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The function buttons under the direct-IP live view. The preview dispatches a click on the
 * ordinal of its type, so the order of OperationEnum is the order of its cases.
 */
public class I8HDeviceOperationHelp {

    public enum OperationEnum {
        SCREEN_SHOT(R.mipmap.function_shot, R.string.screen_shot),
        VIDEO(R.mipmap.function_video, R.string.video),
        TALK(R.mipmap.function_talk, R.string.talkback),
        MONITOR(R.mipmap.funtion_jianting, R.string.monitor),
        DEFINITION(R.mipmap.function_sd, R.string.definition_sd),
        SPLIT_SCREEN(R.mipmap.function_four, R.string.screen_spilt),
        PLAYBACK(R.mipmap.function_playback, R.string.playback),
        PTZ(R.mipmap.function_ptz, R.string.ptz),
        SMART(R.mipmap.smart_hide, R.string.intelligent);

        private final int icon;
        private final int context;

        OperationEnum(int icon, int context) {
            this.icon = icon;
            this.context = context;
        }
    }

    /**
     * values() returns a fresh array on each call, so a caller may drop or reorder buttons without
     * touching the enum.
     */
    public OperationEnum[] createOperationEnum() {
        return OperationEnum.values();
    }

    /**
     * Makes one item per array element, in array order, duplicates included; an empty array gives
     * an empty list.
     */
    public List<OperationItemBean> createOperationItemBean(OperationEnum[] operationEnums) {
        List<OperationItemBean> list = new ArrayList<>();
        for (OperationEnum operationEnum : operationEnums) {
            OperationItemBean bean = new OperationItemBean();
            bean.setType(operationEnum);
            bean.setIcon(operationEnum.icon);
            bean.setContext(operationEnum.context);
            list.add(bean);
        }
        return list;
    }
}
