/*
 * Turns the numeric fields of a GB28181ParameterBean, and a selected list index held in an
 * ObservableField, into display strings. Most labels come from string resources through
 * AliyunRequestHelper.getString; the transport names are literals. Each method starts from a
 * default label and replaces it only when the bean is present and holds the matching code, so a
 * null bean always gives the default. The list getters return an empty string unless the index is
 * within the list's size.
 */
package com.galrafen.yun.util;

import androidx.databinding.ObservableField;

import com.aliyun.alink.linksdk.alcs.jsengine.AliyunRequestHelper;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.GB28181ParameterBean;

public class GB28181Util {

    /**
     * 获取sip服务器状态
     * @param sipServer
     * @return
     */
    public static String formatSIPServer(ObservableField<Integer> sipServer) {
        // Code 1 selects the alternative label. Any other value, or a null field, keeps the
        // first-choice label.
        String value = AliyunRequestHelper.getString(R.string.first_choice);
        if (sipServer != null && sipServer.get() == 1) {
            value = AliyunRequestHelper.getString(R.string.alternative);
        }
        return value;
    }

    /**
     * 在线状态
     * @param gb28181ParameterBean
     * @return
     */
    public static String getOnlineStatus(GB28181ParameterBean gb28181ParameterBean) {
        String streamTypeStr = AliyunRequestHelper.getString(R.string.online);
        // Only status 0 reads as offline. A null bean or any other status is shown as online.
        if (gb28181ParameterBean != null && gb28181ParameterBean.getOnlineStatus() == 0) {
            streamTypeStr = AliyunRequestHelper.getString(R.string.offline);
        }
        return streamTypeStr;
    }
    /**
     * 码流类型
     * @param gb28181ParameterBean
     * @return
     */
    public static String getSteamType(GB28181ParameterBean gb28181ParameterBean){
        String streamTypeStr = AliyunRequestHelper.getString(R.string.stream_type_main);
        // Stream type 1 is the sub stream; everything else, including a null bean, is the main
        // stream.
        if(gb28181ParameterBean != null && gb28181ParameterBean.getStreamType() == 1){
            streamTypeStr = AliyunRequestHelper.getString(R.string.stream_type_child);
        }
        return streamTypeStr;
    }
    /**
     * 传输模式
     * @param gb28181ParameterBean
     * @return
     */
    public static String getSignalingTransmissionMode(GB28181ParameterBean gb28181ParameterBean){
        String cmdTranTypeStr = "TCP";
        // Only cmdTranType 0 maps to "UDP". Any other value, and a null bean, shows "TCP".
        if(gb28181ParameterBean != null && gb28181ParameterBean.getCmdTranType() == 0){
            cmdTranTypeStr = "UDP";
        }
        return cmdTranTypeStr;
    }
    /**
     * 传流方式
     * @param gb28181ParameterBean
     * @return
     */
    public static String getStreamingModel(GB28181ParameterBean gb28181ParameterBean){
        String talkOverTCPStr = AliyunRequestHelper.getString(R.string.light_cofig_automatic);
        if(gb28181ParameterBean != null){
            // 1 is UDP, 2 is active TCP and 3 is passive TCP. 0, any unlisted value and a null
            // bean keep the automatic label.
            switch (gb28181ParameterBean.getTalkOverTCP()){
                case 1:
                    talkOverTCPStr = "UDP";
                    break;
                case 2:
                    talkOverTCPStr = AliyunRequestHelper.getString(R.string.tcp_active);
                    break;
                case 3:
                    talkOverTCPStr = AliyunRequestHelper.getString(R.string.tcp_passive);
                    break;
            }
        }

        return talkOverTCPStr;
    }
    /**
     * 告警类型
     * @param gb28181ParameterBean
     * @return
     */
    public static String getAlarmInfo(GB28181ParameterBean gb28181ParameterBean, ObservableField<Integer> shedSelectIndexObservableField){
        String chanID = "";
        // The selected index must be below the list size. For example, with 2 alarm entries, index
        // 2 returns an empty string instead of reading past the end.
        if(gb28181ParameterBean != null && gb28181ParameterBean.alarmInfo != null
                && shedSelectIndexObservableField != null && gb28181ParameterBean.alarmInfo.size() > shedSelectIndexObservableField.get()){
            chanID = gb28181ParameterBean.alarmInfo.get(shedSelectIndexObservableField.get()).chanID;
        }
        return chanID;
    }
    /**
     * 告警等级
     * @param gb28181ParameterBean
     * @return
     */
    public static String getAlarmLevelInfo(GB28181ParameterBean gb28181ParameterBean, ObservableField<Integer> shedSelectIndexObservableField){
        String level  = "";
        if(gb28181ParameterBean != null && gb28181ParameterBean.alarmInfo != null
                && shedSelectIndexObservableField != null && gb28181ParameterBean.alarmInfo.size() > shedSelectIndexObservableField.get()){
            // The numeric level is converted with String.valueOf. An out-of-range selection gives
            // an empty string rather than a number.
            level = String.valueOf(gb28181ParameterBean.alarmInfo.get(shedSelectIndexObservableField.get()).level);
        }
        return level;
    }
    /**
     * gb通道id
     * @param gb28181ParameterBean
     * @return
     */
    public static String getChanInfo(GB28181ParameterBean gb28181ParameterBean, ObservableField<Integer> shedSelectIndexObservableField){
        String chanID = "";
        // The same bounds rule as for alarms applies, but it reads the chanInfo list; the sibling
        // method below returns the level field of the same entry.
        if(gb28181ParameterBean != null  && gb28181ParameterBean.chanInfo != null
                && shedSelectIndexObservableField != null && gb28181ParameterBean.chanInfo.size() > shedSelectIndexObservableField.get()){
            chanID = gb28181ParameterBean.chanInfo.get(shedSelectIndexObservableField.get()).chanID;
        }
        return chanID;
    }
    /**
     * gb通道等级
     * @param gb28181ParameterBean
     * @return
     */
    public static String getChanLevelInfo(GB28181ParameterBean gb28181ParameterBean, ObservableField<Integer> shedSelectIndexObservableField){
        String chanID = "";
        if(gb28181ParameterBean != null  && gb28181ParameterBean.chanInfo != null
                && shedSelectIndexObservableField != null && gb28181ParameterBean.chanInfo.size() > shedSelectIndexObservableField.get()){
            chanID = String.valueOf(gb28181ParameterBean.chanInfo.get(shedSelectIndexObservableField.get()).level);
        }
        return chanID;
    }
}
