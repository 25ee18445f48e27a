/*
 * Builds disk requests for a directly connected device: a disk-info query and two kinds of format
 * command. Each one is queued through AppHelper to IPDirectConnectionController, and then a bus
 * message to "IpConnectionActivity" carries the same operation id. The query picks its id by
 * device type. The two format calls share the "frmHDFormat" URL and use fixed ids, but serialize
 * different bean shapes. Each call formats exactly one disk.
 */
package com.i8h.ipconnection.persenter;

import android.os.Message;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.i8h.ipconnection.bean.I8HDeviceInfo;
import com.i8h.ipconnection.bean.I8HSettingsRequestBean;
import com.i8h.ipconnection.controller.IPDirectConnectionController;
import com.galrafen.yun.bean.DiskFormat4NVRBean;
import com.galrafen.yun.bean.DiskFormatBean;
import com.galrafen.yun.controller.AppHelper;
import com.galrafen.yun.presenter.BaseFragmentPersenter;

import java.util.ArrayList;

public class I8HDiskInfoManagePresenter extends BaseFragmentPersenter {

    /**
     * 获取设备磁盘信息
     *
     * @param device 设备
     */
    public void getDiskInfo(I8HDeviceInfo device) {
        I8HSettingsRequestBean bean = new I8HSettingsRequestBean();
        JsonObject object = new JsonObject();
        bean.setUserHandler(device.getOperator());
        bean.setUrl("frmGetHDInfo");
        bean.setChannel(1);
        // Type 0 with an empty Data string marks a read request, matching the time-query envelope.
        object.addProperty("Type", 0);
        object.addProperty("Dev", 1);
        object.addProperty("Ch", 1);
        object.addProperty("Data", "");
        bean.setContext(new Gson().toJson(object));
        // The id is 20779 for IPC and 20780 for other types. It must match the arg1 of the bus
        // message below.
        int opId = 20779;
        if (device.getDeviceType() != I8HDeviceInfo.I8HDeviceType.IPC)
            opId = 20780;
        AppHelper.addTaskMessage(null, opId, bean, IPDirectConnectionController.getInstance())
                .sendBusMessage("IpConnectionActivity", Message.obtain(null, 65592, opId, 0));
    }

    /**
     * 格式化磁盘
     *
     * @param device
     * @param position
     */
    public void setDiskFormat(I8HDeviceInfo device, int position) {
        I8HSettingsRequestBean bean = new I8HSettingsRequestBean();
        bean.setUserHandler(device.getOperator());
        bean.setUrl("frmHDFormat");
        bean.setChannel(1);
        DiskFormatBean bean1 = new DiskFormatBean();
        DiskFormatBean.DataBean dataBean = new DiskFormatBean.DataBean();
        // The list holds a single entry, the caller's position, so one call formats one disk.
        // Formatting several disks means adding more entries here.
        ArrayList<Integer> formatList = new ArrayList<>();
        formatList.add(position);
        dataBean.setFormatList(formatList);
        bean1.setType(1);
        bean1.setDev(1);
        bean1.setCh(1);
        bean1.setData(dataBean);
        bean.setContext(new Gson().toJson(bean1));
        AppHelper.addTaskMessage(null, 20781, bean, IPDirectConnectionController.getInstance())
                .sendBusMessage("IpConnectionActivity", Message.obtain(null, 65592, 20781, 0));

    }

    /**
     * 格式化NVR磁盘
     *
     * @param device
     * @param disk
     */
    public void setDiskNVRFormat(I8HDeviceInfo device, int disk, int type) {
        I8HSettingsRequestBean bean = new I8HSettingsRequestBean();
        bean.setUserHandler(device.getOperator());
        bean.setUrl("frmHDFormat");
        bean.setChannel(1);
        // The NVR payload describes each disk as an object with an id and a type, instead of the
        // plain integer used by setDiskFormat.
        DiskFormat4NVRBean bean1 = new DiskFormat4NVRBean();
        DiskFormat4NVRBean.DataBean dataBean = new DiskFormat4NVRBean.DataBean();
        ArrayList<DiskFormat4NVRBean.DataBean.FormatListBean> formatList = new ArrayList<>();
        DiskFormat4NVRBean.DataBean.FormatListBean bean2 = new DiskFormat4NVRBean.DataBean.FormatListBean();
        bean2.setDiskId(disk);
        bean2.setDiskType(type);
        formatList.add(bean2);
        // FormatNum is hard-coded to 1 to match the one-entry list below. If entries are added,
        // this count must change with them.
        dataBean.setFormatNum(1);
        dataBean.setFormatList(formatList);
        bean1.setType(1);
        bean1.setCh(1);
        bean1.setData(dataBean);
        bean.setContext(new Gson().toJson(bean1));
        // The NVR format uses its own fixed id, 20782, while setDiskFormat uses 20781.
        AppHelper.addTaskMessage(null, 20782, bean, IPDirectConnectionController.getInstance())
                .sendBusMessage("IpConnectionActivity", Message.obtain(null, 65592, 20782, 0));

    }


    public void deviceReboot(String userName, String pwd, String vendor, int position) {


    }

    public void getDiskProgress(String userName, String pwd, String vendor, int position) {


    }

    public void getDiskNVRProgress(String userName, String pwd, String vendor, int position) {


    }

    /**
     * These lifecycle hooks do nothing, because this presenter keeps no state.
     */
    @Override
    public void onResume() {

    }

    @Override
    public void onCreat() {

    }

    @Override
    public void onPause() {

    }
}
