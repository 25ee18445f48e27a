package com.galrafen.yun.ui.fragment;

import com.galrafen.yun.bean.AlarmConfigBean;
import com.galrafen.yun.bean.RecordPlanTime;
import com.galrafen.yun.ui.fragment2.SmartLinkTimeTimeListFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Arming periods of one block of the Wi-Fi alarm config (from: 1 push, 2 light, 3 audio, 4 alarm output). The
 * block's AlarmTime is a list of {startHour, startMinute, endHour, endMinute}; the periods are edited as in the
 * smart-link period screen and written back into the shared AlarmConfigBean, which WifiDeviceAlarmConfigFragment saves.
 */
public class WifiDeviceAlarmConfigTimeFragment extends SmartLinkTimeTimeListFragment {
    private int from;
    private AlarmConfigBean alarmConfigBean;

    public void setFrom(int from) {
        this.from = from;
    }

    public void setAlarmConfigBean(AlarmConfigBean alarmConfigBean) {
        this.alarmConfigBean = alarmConfigBean;
        List<RecordPlanTime> list = new ArrayList<>();
        List<List<Integer>> alarmTime = getAlarmTime();
        if (alarmTime != null) {
            for (List<Integer> period : alarmTime) {
                if (period != null && period.size() >= 4) {
                    RecordPlanTime time = new RecordPlanTime();
                    time.setStartHour(period.get(0));
                    time.setStartMinute(period.get(1));
                    time.setEndHour(period.get(2));
                    time.setEndMinute(period.get(3));
                    list.add(time);
                }
            }
        }
        setData(list);
    }

    private List<List<Integer>> getAlarmTime() {
        AlarmConfigBean.DataDTO data = alarmConfigBean.getData();
        switch (from) {
            case 1:
                return data.getPushCfg().getAlarmTime();
            case 2:
                return data.getLightCfg().getAlarmTime();
            case 3:
                return data.getAudioCfg().getAlarmTime();
            default:
                return data.getIOAlarmCfg().getAlarmTime();
        }
    }

    @Override
    protected void saveTimes() {
        List<List<Integer>> alarmTime = new ArrayList<>();
        for (RecordPlanTime time : times) {
            alarmTime.add(new ArrayList<>(Arrays.asList(time.getStartHour(), time.getStartMinute(), time.getEndHour(), time.getEndMinute())));
        }
        AlarmConfigBean.DataDTO data = alarmConfigBean.getData();
        switch (from) {
            case 1:
                data.getPushCfg().setAlarmTime(alarmTime);
                break;
            case 2:
                data.getLightCfg().setAlarmTime(alarmTime);
                break;
            case 3:
                data.getAudioCfg().setAlarmTime(alarmTime);
                break;
            default:
                data.getIOAlarmCfg().setAlarmTime(alarmTime);
                break;
        }
    }

    /**
     * Confirmed in StandardBigDialogFragment: keep the periods.
     */
    public void selectSure2(int type) {
        if (checkTimes()) {
            saveTimes();
            close();
        }
    }

    /**
     * Declined in StandardBigDialogFragment: leave without keeping them.
     */
    public void selectCancle(int type) {
        close();
    }
}
