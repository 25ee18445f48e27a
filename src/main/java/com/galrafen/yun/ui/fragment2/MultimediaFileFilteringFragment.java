/*
 * Edits a media file filter made of a start date and a device name, and posts the result to the
 * MultimediaFragment bus channel. Before the page is shown, the caller supplies the device names,
 * an optional existing MediaFileFilterBean and a type through the setters; init fills placeholder
 * labels for unset values. The date comes back from a CalendarFragment2 through setDate and the
 * device from a StandardTypeSelectFragment through typeSelectResult. Both pickers are shown in
 * R.id.fl and are closed first on back.
 */
package com.galrafen.yun.ui.fragment2;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.galrafen.yun.R;
import com.galrafen.yun.bean.MediaFileFilterBean;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.databinding.MultimediaFileFilteringLayoutBinding;
import com.galrafen.yun.ui.dialog.StandardTypeSelectFragment;
import com.galrafen.yun.util.FragmentCheckUtil;
import com.galrafen.yun.util.TimeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MultimediaFileFilteringFragment extends BaseFragment<MultimediaFileFilteringLayoutBinding> implements CalendarFragment2.Click, StandardTypeSelectFragment.SelectResult {
    private CalendarFragment2 calendarFragment;
    private StandardTypeSelectFragment standardTypeSelectFragment;
    MediaFileFilterBean bean;
    List<String> deviceNameList = null;
    Map<String, TextView> map = new HashMap<>();

    int type = 0;

    public static final String TAG = "MultimediaFileFilteringFragment";

    @Override
    public int getLayoutId() {
        return R.layout.multimedia_file_filtering_layout;
    }

    @Override
    public void init() {
        // Reuses the bean passed in, so a previously applied filter shows again; otherwise starts
        // from an empty one.
        if (bean == null)
            bean = new MediaFileFilterBean();
        getViewDataBinding().setBean(bean);
        if (map != null && map.size() > 0)
            map.clear();
        getViewDataBinding().startTimeCl.setOnClickListener(this);
        getViewDataBinding().startTime.setOnClickListener(this);
        getViewDataBinding().startTimeIm.setOnClickListener(this);
        getViewDataBinding().filterDeviceIm.setOnClickListener(this);
        getViewDataBinding().filterDevice.setOnClickListener(this);
        getViewDataBinding().filterDeviceCl.setOnClickListener(this);
        getViewDataBinding().root.setOnClickListener(this);
        getViewDataBinding().sure.setOnClickListener(this);
        // A start time of 0 means no date and is shown as any_date; an empty device name is shown
        // as all_device.
        if (bean.getStartTimeInt() == 0)
            bean.setStartTime(mActivity.getResources().getString(R.string.any_date));
        if (TextUtils.isEmpty(bean.getFilterDeviceName()))
            bean.setFilterDeviceName(mActivity.getResources().getString(R.string.all_device));
    }

    @Override
    public boolean onBackPressed() {
        if (getFragment(R.id.fl) != null) {
            removeNoAnimFragment(R.id.fl);
            return true;
        }
        return false;
    }

    @Override
    public void onSingleClick(View view) {
        switch (view.getId()) {
            case R.id.root:
                mActivity.onBackPressed();
                break;
            case R.id.start_time_cl:
            case R.id.start_time:
            case R.id.start_time_im:
                creatCalendarFragment();
                break;
            case R.id.filter_device_cl:
            case R.id.filter_device:
            case R.id.filter_device_im:
                // The picker list is all_device followed by the names from setData, which must
                // have been called first because addAll fails on null. Example: names [A, B] with
                // B current gives [all_device, A, B] and preselects index 2.
                List<String> list = new ArrayList<>();
                list.addAll(deviceNameList);
                list.add(0, mActivity.getResources().getString(R.string.all_device));
                creatModelFragment(0, list, getStringIndex((ArrayList<String>) list, bean.getFilterDeviceName()));
                break;
            case R.id.sure:
                // The all_device label becomes an empty name in the bean sent out, the same empty
                // state that init shows as all devices; arg1 carries the value set by setType.
                MediaFileFilterBean cloneBean = bean.creatMediaFileFilterBean();
                String name = cloneBean.getFilterDeviceName();
                if (mActivity.getResources().getString(R.string.all_device).equals(name)) {
                    cloneBean.setFilterDeviceName("");
                }
                LiveDataBusController.getInstance().sendBusMessage("MultimediaFragment", Message.obtain(null, 20588, type, 0, cloneBean));
                // close the filter page after confirming
                mActivity.onBackPressed();
                break;
        }
    }

    private void creatCalendarFragment() {
        calendarFragment = new CalendarFragment2();
        if (!FragmentCheckUtil.fragmentIsAdd(calendarFragment)) {
            calendarFragment.setClick(this);
            // -1 tells the calendar that no date is chosen, and the same value comes back through
            // setDate to clear the date.
            calendarFragment.setNowDate(bean.getStartTimeInt() == 0 ? -1L : bean.getStartTimeInt());
            addNoAnimFragment(calendarFragment, R.id.fl, "CalendarFragment");
        }
    }

    private void creatModelFragment(int type, List<String> list, int index) {
        standardTypeSelectFragment = new StandardTypeSelectFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(standardTypeSelectFragment)) {
            standardTypeSelectFragment.initData(type, mActivity.getResources().getString(R.string.filter_device),
                    mActivity.getResources().getString(R.string.please_select_following_equipment), list, index, this);
            addFragment(standardTypeSelectFragment, R.id.fl, "StandardTypeSelectFragment", R.anim.slide_down_in, R.anim.slide_down_out);
        }
    }

    @Override
    public void onFastClick(View view) {

    }


    @Override
    public void setDate(Long time) {
        // -1 resets the time to 0 with the any_date label; any other value is stored as
        // milliseconds and shown as a formatted date.
        if (time == -1L) {
            bean.setStartTimeInt(0L);
            bean.setStartTime(mActivity.getResources().getString(R.string.any_date));
        } else {
            bean.setStartTimeInt(time);
            bean.setStartTime(TimeUtils.millisecondToDate(time));
        }

    }

    @Override
    public void typeSelectResult(int type, int index, String devicename) {
        if (bean != null) {
            bean.setFilterDeviceName(devicename);
        }
    }

    public static MultimediaFileFilteringFragment getInstance() {
        return new MultimediaFileFilteringFragment();
    }

    public void setData(List<String> list) {
        deviceNameList = list;
    }

    public void setMediaFileFilterBean(MediaFileFilterBean bean) {
        this.bean = bean;

    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Returns the first index whose entry equals value, or 0, the all_device entry, when the list
     * is null or nothing matches.
     */
    private int getStringIndex(ArrayList<String> list, String value) {
        if (list == null)
            return 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(value)) {
                return i;
            }
        }
        return 0;
    }
}
