/*
 * Builds the lists behind a device settings screen: ordered menu entries with a title, an icon and
 * a type, and the label/value rows of an about-device page. The work runs in two steps. A factory
 * method returns a fixed, ordered list of BaseType or AboutDeviceType values for one device
 * family, and a builder then turns each value into a DeviceSetItemBean or AboutDeviceItemBean,
 * dropping any value its switch has no case for. createBaseBean2 takes capability key strings
 * instead of enum values, and two static helpers turn alarm capability names or numeric codes into
 * smart_* types. The class has no fields, so every call starts from new lists.
 */
package com.galrafen.yun.viewhelp;

import android.content.res.Resources;
import android.text.TextUtils;

import com.aliyun.alink.linksdk.alcs.jsengine.AliyunRequestHelper;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.AboutDeviceItemBean;
import com.galrafen.yun.bean.DeviceConfigAbilityBean;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.bean.DevicePropertyBean;
import com.galrafen.yun.bean.DeviceSetItemBean;
import com.galrafen.yun.controller.DeviceListController;
import com.galrafen.yun.other.SeeApplication;
import com.galrafen.yun.util.DevicePkTypeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no state. The static alarm helpers need no instance, and one instance can build any number
 * of menus because each builder allocates its own result list.
 */
public class DeviceSetFragmentHelp {

    /**
     * Takes the capability names out of a DeviceConfigAbilityBean and hands them to the
     * String-list overload below. When the bean or its getConfigAbility() list is null, the
     * overload receives null and returns an empty list, so callers never get null back.
     */
    public static List<BaseType> creatAlarmTypeEnum(DeviceConfigAbilityBean alarmTypeBean) {
        List<String> creatAlarmTypeEnum = null;
        if (null != alarmTypeBean && null != alarmTypeBean.getConfigAbility()) {
            creatAlarmTypeEnum = alarmTypeBean.getConfigAbility();
        }
        // Delegating keeps all the name matching in the overload, so a new capability name only
        // has to be added there.
        return creatAlarmTypeEnum(creatAlarmTypeEnum);
    }


    /**
     * Maps capability names to smart_* menu types in input order, using exact, case-sensitive
     * String.equals tests. A name outside the twelve handled ones adds nothing, and a repeated
     * name adds its type again. Elements must be non-null, because each one is the receiver of
     * equals. Example: ["MaskConfig", "Foo", "SmartAlarm"] gives [smart_videohide,
     * smart_smartalarm].
     */
    public static List<BaseType> creatAlarmTypeEnum(List<String> alarmTypeBean) {
        List<BaseType> enumArrayList = new ArrayList<>();
        // A null list yields a new empty ArrayList rather than null, so the result can always be
        // iterated or appended to.
        if (alarmTypeBean == null) {
            return enumArrayList;
        }
        for (int i = 0; i < alarmTypeBean.size(); i++) {
            // The else-if chain stops at the first match, so each element adds at most one type.
            if (alarmTypeBean.get(i).equals("SmartAlarm")) {
                enumArrayList.add(BaseType.smart_smartalarm);
            }else if (alarmTypeBean.get(i).equals("PersonConfig")) {
                enumArrayList.add(BaseType.smart_personconfig);
            } else if (alarmTypeBean.get(i).equals("ElectricVehicleConfig")) {
                enumArrayList.add(BaseType.smart_electricvehicleconfig);
            } else if (alarmTypeBean.get(i).equals("MotionDetectionConfig")) {
                // Key names and type names do not always line up. MotionDetectionConfig becomes
                // smart_motiondetect and MaskConfig becomes smart_videohide, and the branches
                // below pair BoundaryDetectionConfig with smart_detectwire and
                // PersonnelLeavingConfig with smart_detectabsent.
                enumArrayList.add(BaseType.smart_motiondetect);
            } else if (alarmTypeBean.get(i).equals("MaskConfig")) {
                enumArrayList.add(BaseType.smart_videohide);
            } else if (alarmTypeBean.get(i).equals("AreaInvasionConfig")) {
                enumArrayList.add(BaseType.smart_regionalinvasion);
            } else if (alarmTypeBean.get(i).equals("BoundaryDetectionConfig")) {
                enumArrayList.add(BaseType.smart_detectwire);
            } else if (alarmTypeBean.get(i).equals("PersonnelStayConfig")) {
                enumArrayList.add(BaseType.smart_personstaying);
            } else if (alarmTypeBean.get(i).equals("PersonnelLeavingConfig")) {
                enumArrayList.add(BaseType.smart_detectabsent);
            } else if (alarmTypeBean.get(i).equals("IllegalParkingConfig")) {
                enumArrayList.add(BaseType.smart_parkingviolation);
            } else if (alarmTypeBean.get(i).equals("VehicleRetrogradeConfig")) {
                enumArrayList.add(BaseType.smart_retrograde);
            }else if (alarmTypeBean.get(i).equals("AlarmIn")) {
             enumArrayList.add(BaseType.smart_alarm_in);
         }
        }
        return enumArrayList;

    }

    /**
     * 根据告警类型编号创建智能检测菜单，部分类型插入到列表的固定位置
     *
     * @param alarmTypeBean
     * @return
     */
    public static List<BaseType> creatAlarmTypeEnum2(List<Integer> alarmTypeBean) {
        // Unlike the name-based overload, the result does not follow the input order. Code 21
        // always goes to the front and code 22 always goes to the back, while codes 2, 6, 17 and
        // 23 are inserted at fixed slots when the list is long enough. Each code is placed as it
        // arrives, so the slot a type ends up in depends on what was added before and after it.
        List<BaseType> enumArrayList = new ArrayList<>();
        // Null input gives an empty list, never null.
        if (alarmTypeBean == null) {
            return enumArrayList;
        }
        for (int i = 0; i < alarmTypeBean.size(); i++) {
            // intValue() unboxes the element, so a null element throws NullPointerException;
            // elements must be non-null.
            int alarmType = alarmTypeBean.get(i).intValue();
            // Trace for input [21, 23, 2, 6, 17, 22]. Code 21 puts regionalinvasion at 0. Code 23
            // sees size 1 and inserts parkingviolation at 1. Code 2 sees size 2, which is below 3,
            // and appends detectwire. Code 6 sees size 3 and inserts retrograde at 2. Code 17 sees
            // size 4 and inserts detectabsent at 4. Code 22 appends personstaying. Result:
            // regionalinvasion, parkingviolation, retrograde, detectwire, detectabsent,
            // personstaying.
            switch (alarmType) {
                case 2://禁区线检测
                    // List.add(index, e) throws IndexOutOfBoundsException when the index exceeds
                    // the size, so the slot is used only when at least that many items already
                    // exist; on a shorter list the type is appended. For example, with one item
                    // present, code 2 appends at index 1 instead of inserting at index 3.
                    if (enumArrayList.size() >= 3) {
                        enumArrayList.add(3, BaseType.smart_detectwire);
                    } else {
                        enumArrayList.add(BaseType.smart_detectwire);
                    }
                    break;
                case 6://车辆逆行
                    // Same guard with slot 2. With items [a, b, c] the result is [a, b,
                    // retrograde, c]; with only [a] it becomes [a, retrograde].
                    if (enumArrayList.size() >= 2) {
                        enumArrayList.add(2, BaseType.smart_retrograde);
                    } else {
                        enumArrayList.add(BaseType.smart_retrograde);
                    }
                    break;
                case 17://人员离岗
                    // Slot 4 needs four items already present; otherwise detectabsent goes to the
                    // end.
                    if (enumArrayList.size() >= 4) {
                        enumArrayList.add(4, BaseType.smart_detectabsent);
                    } else {
                        enumArrayList.add(BaseType.smart_detectabsent);
                    }
                    break;
                case 21://区域入侵
                    // Always inserts at the front, which is valid even on an empty list.
                    // Everything already present moves one slot right, so items placed earlier at
                    // fixed slots end up one place later. Input [22, 21] gives [regionalinvasion,
                    // personstaying].
                    enumArrayList.add(0, BaseType.smart_regionalinvasion);
                    break;
                case 22://人员停留
                    // Appended unconditionally, so it lands after whatever is present at that
                    // moment, and later front or slot inserts can still push it right.
                    enumArrayList.add(BaseType.smart_personstaying);
                    break;
                case 23://禁停区域
                    // Slot 1 needs at least one item; on an empty list the append puts
                    // parkingviolation at index 0.
                    if (enumArrayList.size() >= 1) {
                        enumArrayList.add(1, BaseType.smart_parkingviolation);
                    } else {
                        enumArrayList.add(BaseType.smart_parkingviolation);
                    }
                    break;
                // Any other code adds nothing. A repeated known code is placed again, which gives
                // duplicate entries.
                default:
                    break;
            }
        }
        return enumArrayList;
    }

    /**
     * 根据配置能力的key添加对应的设置菜单项
     *
     * @param key
     * @param aboutDeviceItemBeans
     * @param deviceInfoBean
     */
    private void addDeviceSetItemBeanList(String key, ArrayList<DeviceSetItemBean> aboutDeviceItemBeans, DeviceInfoBean deviceInfoBean) {
        // Stays null only on the unknown-key path, and that path returns before the add, so this
        // method never appends null to the list.
        DeviceSetItemBean deviceSetItemBean = null;
        // Titles are resolved from the application's Resources when the item is built, so they
        // follow the locale in effect at that moment. SeeApplication.getResourcesContext() must
        // already be available when this runs.
        Resources res = SeeApplication.getResourcesContext().getResources();
        // The title choice reads deviceInfoBean without a null check, so the bean must be non-null
        // for this key. isWifi is true when getFatherDeviceId() is non-empty; the channel_name
        // string is used in that case, otherwise search_lan_string9.
        if ("DeviceName".equals(key)) {//设备昵称
            boolean isWifi = !TextUtils.isEmpty(deviceInfoBean.getFatherDeviceId());
            String title = res.getString(isWifi ? R.string.channel_name : R.string.search_lan_string9);
            // This constructor takes the raw key first, then the type, icon and title, so the item
            // keeps the capability key that produced it. The enum-driven builders below use a
            // (title, type, icon) order and pass no key.
            deviceSetItemBean = new DeviceSetItemBean(key, DeviceSetFragmentHelp.BaseType.device_name_set, R.mipmap.set_device_nick, title);
        } else if ("OsdConfig".equals(key) || "OsdConfigv2".equals(key)) {//osd配置
            deviceSetItemBean = new DeviceSetItemBean(key, DeviceSetFragmentHelp.BaseType.osd_set, R.mipmap.set_osd, res.getString(R.string.device_set2_string6));
        } else if ("ImageConfig".equals(key) || "ScreenFlipping".equals(key)) {//镜像翻转配置
            deviceSetItemBean = new DeviceSetItemBean(key, DeviceSetFragmentHelp.BaseType.image_set, R.mipmap.set_video_flip, res.getString(R.string.video_flip));
        } else if ("LightConfig".equals(key) || "LightConfigv2".equals(key)) {//灯光配置
            deviceSetItemBean = new DeviceSetItemBean(key, DeviceSetFragmentHelp.BaseType.light_set, R.mipmap.set_light, res.getString(R.string.lighting_configuration));
        } else if ("ExposureLightConfig".equals(key)) { //灯光策略
            deviceSetItemBean = new DeviceSetItemBean(key, DeviceSetFragmentHelp.BaseType.light_strategy, R.mipmap.set_light_strategy, res.getString(R.string.light_strategy));
        } else if ("SoundConfig".equals(key)) {//声音配置
            deviceSetItemBean = new DeviceSetItemBean(key, DeviceSetFragmentHelp.BaseType.sound_set, R.mipmap.set_sound, res.getString(R.string.sound_configuration));
        } else if ("RecordConfig".equals(key)) { //视频设置
            deviceSetItemBean = new DeviceSetItemBean(key, DeviceSetFragmentHelp.BaseType.video_set, R.mipmap.set_video, res.getString(R.string.video_set));
        } else if ("PushConfig".equals(key)) { //推送设置
            deviceSetItemBean = new DeviceSetItemBean(key, DeviceSetFragmentHelp.BaseType.push_set, R.mipmap.set_push, res.getString(R.string.push_set));
        } else if ("AlarmSwitch".equals(key)) { //告警开关
            // AlarmSwitch produces push_switch, a type that none of the enum-driven builders in
            // this class has a case for.
            deviceSetItemBean = new DeviceSetItemBean(key, BaseType.push_switch, R.mipmap.push_switch, res.getString(R.string.alarm_switch));
        } else if ("SmartConfig".equals(key)) { //智能配置
            deviceSetItemBean = new DeviceSetItemBean(key, BaseType.smart_comfig_set, R.mipmap.smart_configuration, res.getString(R.string.smart_string_ai));
        } else if ("AdvancedConfig".equals(key)) { //高级设置
            deviceSetItemBean = new DeviceSetItemBean(key, BaseType.advanced_set, R.mipmap.advanced_configuration, res.getString(R.string.device_set2_string4));
        } else if ("AboutDevice".equals(key) || "AboutDevicev2".equals(key) || "AboutDevicev3".equals(key) || "AboutDevicev4".equals(key)) { //关于设备

            deviceSetItemBean = new DeviceSetItemBean(key, BaseType.about_device, R.mipmap.set_about, res.getString(R.string.about_device));
        } else if ("AboutChannel".equals(key)) { //关于通道
            deviceSetItemBean = new DeviceSetItemBean(key, BaseType.channel_info, R.mipmap.set_about, res.getString(R.string.about_channels));
        } else if ("DriveOutConfig".equals(key)) { //布撤防
            deviceSetItemBean = new DeviceSetItemBean(key, DeviceSetFragmentHelp.BaseType.drive_set, R.mipmap.set_drive, res.getString(R.string.drive_set));
        } else if ("SDConfigv2".equals(key)) { //视频管理
            deviceSetItemBean = new DeviceSetItemBean(key, BaseType.video_manage, R.mipmap.set_video, res.getString(R.string.video_manage_string1));
        } else if ("EncodeConfig".equals(key)) { //视频质量设置
            deviceSetItemBean = new DeviceSetItemBean(key, BaseType.coding_set, R.mipmap.set_coding, res.getString(R.string.encode_set));
        } else if ("SensorConfig".equals(key)) { //镜头设置
            // SensorConfig reuses the video-flip icon, with its own lens_config title and type.
            deviceSetItemBean = new DeviceSetItemBean(key, BaseType.lens_config, R.mipmap.set_video_flip, res.getString(R.string.lens_config));
        } else if ("SDConfig".equals(key) || "DiskConfig".equals(key)) { //磁盘信息
            deviceSetItemBean = new DeviceSetItemBean(key, DeviceSetFragmentHelp.BaseType.disinfo, R.mipmap.disk_info, res.getString(R.string.device_info_hd));
        } else if ("SwitchWiFi".equals(key)) { //切换wifi
            deviceSetItemBean = new DeviceSetItemBean(key, DeviceSetFragmentHelp.BaseType.wifi_set, R.mipmap.set_wifi, res.getString(R.string.switch_wifi));
        } else if ("TimeConfig".equals(key)) { //时间配置
            deviceSetItemBean = new DeviceSetItemBean(key, DeviceSetFragmentHelp.BaseType.time_set, R.mipmap.set_time, res.getString(R.string.time_zone_time));
        } else if ("FirmwareUpdate".equals(key) || "ChannelFirmwareUpdate".equals(key)) { //固件更新
            //标题右边显示更新提示
            boolean upgradeStatus = false;
            // The update badge is raised only for a non-null device whose type is not
            // DEVICE_TYPE_NVR and whose property bean reports isUpgradeStatus(). A null device
            // bean or a missing property bean leaves the badge false, so an NVR never shows it
            // through this path, whatever its upgrade status.
            if (null != deviceInfoBean && deviceInfoBean.getDeviceType() != DevicePkTypeUtil.DeviceType.DEVICE_TYPE_NVR) {
                if (deviceInfoBean.getDevicePropertyBean() != null && deviceInfoBean.getDevicePropertyBean().isUpgradeStatus()) {
                    upgradeStatus = true;
                }
            }
            // The five-argument constructor takes the badge flag after the title.
            deviceSetItemBean = new DeviceSetItemBean(key, DeviceSetFragmentHelp.BaseType.firmware_set, R.mipmap.set_firmware, res.getString(R.string.firmware_upgrade_title_up), upgradeStatus);
        } else if ("SimpleRecovery".equals(key) || "ChannelSimpleRecovery".equals(key)) { //简单恢复出厂
            // Both recovery keys produce simple_restore, not simple_restore_default.
            // createBaseBean has a case only for simple_restore_default, while createI8hBaseBean
            // and createAdvancedBean accept both.
            deviceSetItemBean = new DeviceSetItemBean(key, DeviceSetFragmentHelp.BaseType.simple_restore, R.mipmap.set_reset, res.getString(R.string.simple_restore_default));
        } else if ("FullRecovery".equals(key) || "ChannelFullRecovery".equals(key)) { //完全恢复出厂
            deviceSetItemBean = new DeviceSetItemBean(key, DeviceSetFragmentHelp.BaseType.fully_restore, R.mipmap.set_reset, res.getString(R.string.fully_restore_default));
        } else if ("Reboot".equals(key)) { //重启设备
            // Reboot gives reoot_set, whereas ChannelReboot below gives channel_restart; the two
            // share the reboot icon.
            deviceSetItemBean = new DeviceSetItemBean(key, DeviceSetFragmentHelp.BaseType.reoot_set, R.mipmap.set_reboot, res.getString(R.string.device_restart));
        } else if ("ChannelReboot".equals(key)) { //通道重启
            deviceSetItemBean = new DeviceSetItemBean(key, DeviceSetFragmentHelp.BaseType.channel_restart, R.mipmap.set_reboot, res.getString(R.string.channel_restart));
        } else if ("RestoreDefault".equals(key)) { //恢复出厂设置
            deviceSetItemBean = new DeviceSetItemBean(key, DeviceSetFragmentHelp.BaseType.reset_set, R.mipmap.set_reset, res.getString(R.string.restore_factory));
        } else if ("PasswordRecovery".equals(key)) { //密码修复
            deviceSetItemBean = new DeviceSetItemBean(key, DeviceSetFragmentHelp.BaseType.device_password, R.mipmap.retrieve_password, res.getString(R.string.recover_password));
        } else if ("ChannelConfig".equals(key)) { //通道管理
            deviceSetItemBean = new DeviceSetItemBean(key, DeviceSetFragmentHelp.BaseType.channel_manage, R.mipmap.set_channel_manage, res.getString(R.string.channel_manage));
        } else if ("EquipmentTransfer".equals(key)) { //设备转移
            deviceSetItemBean = new DeviceSetItemBean(key, DeviceSetFragmentHelp.BaseType.device_transfer, R.mipmap.set_device_transfer, res.getString(R.string.device_transfer));
        } else if ("AutomaticMaintenance".equals(key)) { //自动维护
            deviceSetItemBean = new DeviceSetItemBean(key, DeviceSetFragmentHelp.BaseType.automatic_maintenance, R.mipmap.automatic_maintenance, res.getString(R.string.automatic_maintenance));
        } else if ("SceneConfig".equals(key)) { //使用场景
            deviceSetItemBean = new DeviceSetItemBean(key, DeviceSetFragmentHelp.BaseType.usage_scenarios, R.mipmap.set_usage_scenariost, res.getString(R.string.usage_scenarios));
        } else if ("PTZAdjusted".equals(key)) { //云台回正
            deviceSetItemBean = new DeviceSetItemBean(key, DeviceSetFragmentHelp.BaseType.ptz_correction, R.mipmap.set_ptz_correction, res.getString(R.string.ptz_correction));
        } else {
            // An unrecognised key, null included, returns without touching the list. Every equals
            // call is made on a literal, so a null key reaches this branch instead of throwing.
            return;
        }

        // Items are appended, so the menu order is the order of the keys handed to
        // createBaseBean2.
        aboutDeviceItemBeans.add(deviceSetItemBean);


    }


    /**
     * Builds a menu straight from capability key strings, one item per recognised key, in key
     * order; unknown keys are skipped. baseKey must be non-null, because the for-each loop
     * dereferences it. deviceInfoBean must be non-null whenever the DeviceName key is present.
     * Duplicate keys give duplicate items.
     */
    public List<DeviceSetItemBean> createBaseBean2(List<String> baseKey, DeviceInfoBean deviceInfoBean) {

        List<DeviceSetItemBean> baseList = new ArrayList<>();
        for (String key : baseKey) {
            // The cast succeeds because baseList was created as an ArrayList just above, and the
            // helper appends into it in place.
            addDeviceSetItemBeanList(key, (ArrayList<DeviceSetItemBean>) baseList, deviceInfoBean);
        }

        return baseList;

    }

    /**
     * Turns an ordered list of menu types into items whose titles come from
     * AliyunRequestHelper.getString, keeping the input order. Types with no case, such as
     * simple_restore, fully_restore, channel_restart, push_switch, lens_config, usage_scenarios or
     * ptz_correction, are dropped without notice. A device_transfer item for an NVR that fails the
     * channel check is dropped too. A null element makes the switch throw NullPointerException.
     */
    public List<DeviceSetItemBean> createBaseBean(List<BaseType> aboutDeviceType, DeviceInfoBean deviceInfoBean) {
        List<DeviceSetItemBean> baseList = new ArrayList<>();
        for (BaseType temp : aboutDeviceType) {
            // Reset for every element, so a type without a case leaves null and is filtered out
            // after the switch instead of repeating the previous item.
            DeviceSetItemBean deviceSetItemBean = null;
            switch (temp) {
                case device_name_set://设备昵称
                    // deviceInfoBean is read without a null check, so it must be non-null when
                    // device_name_set is in the list. A non-empty getFatherDeviceId() selects the
                    // channel_name title.
                    boolean isWifi = !TextUtils.isEmpty(deviceInfoBean.getFatherDeviceId());
                    String title = AliyunRequestHelper.getString(isWifi ? R.string.channel_name : R.string.search_lan_string9);
                    deviceSetItemBean = new DeviceSetItemBean(title, temp, R.mipmap.set_device_nick);
                    break;
                case osd_set://osd配置
                    deviceSetItemBean = new DeviceSetItemBean(AliyunRequestHelper.getString(R.string.device_set2_string6), temp, R.mipmap.set_osd);
                    break;
                case image_set://镜像翻转配置
                    deviceSetItemBean = new DeviceSetItemBean(AliyunRequestHelper.getString(R.string.video_flip), temp, R.mipmap.set_video_flip);
                    break;
                case light_set://灯光配置
                    deviceSetItemBean = new DeviceSetItemBean(AliyunRequestHelper.getString(R.string.lighting_configuration), temp, R.mipmap.set_light);
                    break;
                case light_strategy://灯光策略
                    deviceSetItemBean = new DeviceSetItemBean(AliyunRequestHelper.getString(R.string.light_strategy), temp, R.mipmap.set_light_strategy);
                    break;
                case sound_set://声音配置
                    deviceSetItemBean = new DeviceSetItemBean(AliyunRequestHelper.getString(R.string.sound_configuration), temp, R.mipmap.set_sound);
                    break;
                case drive_set://布撤防
                    deviceSetItemBean = new DeviceSetItemBean(AliyunRequestHelper.getString(R.string.drive_set), temp, R.mipmap.set_drive);
                    break;
                case video_set://视频设置
                    // video_set gets the video_manage_string1 title when
                    // DevicePkTypeUtil.isWIFI(deviceInfoBean) is true and the video_set title
                    // otherwise. The type stays video_set in both cases, so only the label
                    // changes.
                    deviceSetItemBean = new DeviceSetItemBean(DevicePkTypeUtil.isWIFI(deviceInfoBean) ? AliyunRequestHelper.getString(R.string.video_manage_string1) : AliyunRequestHelper.getString(R.string.video_set), temp, R.mipmap.set_video);
                    break;
                case video_manage://视频管理
                    deviceSetItemBean = new DeviceSetItemBean(AliyunRequestHelper.getString(R.string.video_manage_string1), temp, R.mipmap.set_video);
                    break;
                case push_set://推送设置
                    deviceSetItemBean = new DeviceSetItemBean(AliyunRequestHelper.getString(R.string.push_set), temp, R.mipmap.set_push);
                    break;
                case intelligent_set://智能检测
                    deviceSetItemBean = new DeviceSetItemBean(AliyunRequestHelper.getString(R.string.smart_alarm), temp, R.mipmap.smart_alarm);
                    break;
                case smart_comfig_set://智能配置
                    deviceSetItemBean = new DeviceSetItemBean(AliyunRequestHelper.getString(R.string.smart_string_ai), temp, R.mipmap.smart_configuration);
                    break;
                case advanced_set://高级设置
                    deviceSetItemBean = new DeviceSetItemBean(AliyunRequestHelper.getString(R.string.device_set2_string4), temp, R.mipmap.advanced_configuration);
                    break;
                case about_device://关于设备
                    deviceSetItemBean = new DeviceSetItemBean(AliyunRequestHelper.getString(R.string.about_device), temp, R.mipmap.set_about);
                    break;
                case time_set://时间配置
                    deviceSetItemBean = new DeviceSetItemBean(AliyunRequestHelper.getString(R.string.time_zone_time), temp, R.mipmap.set_time);
                    break;
                case device_password://密码修复
                    deviceSetItemBean = new DeviceSetItemBean(AliyunRequestHelper.getString(R.string.recover_password), temp, R.mipmap.retrieve_password);
                    break;
                case firmware_set://固件更新
                    boolean upgradeStatus = false;
                    // Here the badge needs a device type equal to DEVICE_TYPE_NVR plus a reported
                    // isUpgradeStatus(). addDeviceSetItemBeanList and createAdvancedBean use other
                    // conditions, so the same device can get different badge states from different
                    // builders. A null deviceInfoBean leaves the flag false.
                    if (null != deviceInfoBean && deviceInfoBean.getDeviceType() == DevicePkTypeUtil.DeviceType.DEVICE_TYPE_NVR) {
                        if (deviceInfoBean.getDevicePropertyBean() != null && deviceInfoBean.getDevicePropertyBean().isUpgradeStatus()) {
                            upgradeStatus = true;
                        }
                    }
                    deviceSetItemBean = new DeviceSetItemBean(AliyunRequestHelper.getString(R.string.firmware_upgrade_title_up), temp, R.mipmap.set_firmware, upgradeStatus);
                    break;
                case reset_set://恢复出厂设置
                    deviceSetItemBean = new DeviceSetItemBean(AliyunRequestHelper.getString(R.string.restore_factory), temp, R.mipmap.set_reset);
                    break;
                case simple_restore_default://简单恢复出厂
                    deviceSetItemBean = new DeviceSetItemBean(AliyunRequestHelper.getString(R.string.simple_restore_default), temp, R.mipmap.set_reset);
                    break;
                case fully_restore_default://完全恢复出厂
                    deviceSetItemBean = new DeviceSetItemBean(AliyunRequestHelper.getString(R.string.fully_restore_default), temp, R.mipmap.set_reset);
                    break;
                case reoot_set://重启设备
                    deviceSetItemBean = new DeviceSetItemBean(AliyunRequestHelper.getString(R.string.device_restart), temp, R.mipmap.set_reboot);
                    break;
                case coding_set://编码设置
                    deviceSetItemBean = new DeviceSetItemBean(AliyunRequestHelper.getString(R.string.encode_set), temp, R.mipmap.set_coding);
                    break;
                case video_flip_set://镜像翻转
                    deviceSetItemBean = new DeviceSetItemBean(AliyunRequestHelper.getString(R.string.video_flip), temp, R.mipmap.set_video_flip);
                    break;
                case wifi_set://切换WIFI
                    deviceSetItemBean = new DeviceSetItemBean(AliyunRequestHelper.getString(R.string.switch_wifi), temp, R.mipmap.set_wifi);
                    break;
                case disinfo://磁盘信息
                    deviceSetItemBean = new DeviceSetItemBean(AliyunRequestHelper.getString(R.string.device_info_hd), temp, R.mipmap.disk_info);
                    break;
                case channel_info://关于通道
                    deviceSetItemBean = new DeviceSetItemBean(AliyunRequestHelper.getString(R.string.about_channels), temp, R.mipmap.set_about);
                    break;
                case automatic_maintenance://自动维护
                    deviceSetItemBean = new DeviceSetItemBean(AliyunRequestHelper.getString(R.string.automatic_maintenance), temp, R.mipmap.automatic_maintenance);
                    break;
                case channel_manage://通道管理
                    deviceSetItemBean = new DeviceSetItemBean(AliyunRequestHelper.getString(R.string.channel_manage), temp, R.mipmap.set_channel_manage);
                    break;
                case device_transfer://设备转移
                    // An NVR's item is built first and then kept or cleared depending on its
                    // channel list; any other device skips that check.
                    if (deviceInfoBean!=null && deviceInfoBean.getDeviceType()==DevicePkTypeUtil.DeviceType.DEVICE_TYPE_NVR){
                        deviceSetItemBean = new DeviceSetItemBean(AliyunRequestHelper.getString(R.string.device_transfer), temp, R.mipmap.set_device_transfer);
                        // The child device beans are fetched from the DeviceListController
                        // singleton by this device's deviceId field. This is the only call in the
                        // class that consults the shared device list.
                        List<DeviceInfoBean> childDeviceList = DeviceListController.getInstance().getChildDeviceInfoBean(deviceInfoBean.deviceId);
                        //NVR只有在通道列表存在且不超过16个时才显示设备转移
                        if (childDeviceList == null || childDeviceList.size() > 16) {
                            // With exactly 16 children the item survives, and an empty list of
                            // size 0 keeps it as well. A list of 17 children, or a null list,
                            // clears the item here, and the null check after the switch then
                            // leaves it out.
                            deviceSetItemBean = null;
                        }
                    }else {
                        // Any non-NVR device, and a null deviceInfoBean as well, gets the transfer
                        // item without a channel check.
                        deviceSetItemBean = new DeviceSetItemBean(AliyunRequestHelper.getString(R.string.device_transfer), temp, R.mipmap.set_device_transfer);
                    }

                    break;
                default:
                    break;
            }
            // Drops types that produced no item; this is how unhandled types and a cleared
            // transfer item disappear from the result.
            if (deviceSetItemBean != null) {
                baseList.add(deviceSetItemBean);
            }
        }
        return baseList;
    }
    /**
     * Variant of createBaseBean that needs no device bean. device_name_set always gets
     * search_lan_string9 and video_set always gets the video_set title. It adds cases for
     * simple_restore, fully_restore and channel_restart. It has none for light_strategy, push_set,
     * smart_comfig_set, firmware_set, wifi_set, device_transfer or automatic_maintenance, so those
     * are dropped; the light_strategy entry of createI8hEnum, for instance, produces no item here.
     */
    public List<DeviceSetItemBean> createI8hBaseBean(List<BaseType> aboutDeviceType) {
        List<DeviceSetItemBean> baseList = new ArrayList<>();
        for (BaseType temp : aboutDeviceType) {
            DeviceSetItemBean deviceSetItemBean = null;
            switch (temp) {
                case device_name_set://设备昵称
                    deviceSetItemBean = new DeviceSetItemBean(AliyunRequestHelper.getString(R.string.search_lan_string9), temp, R.mipmap.set_device_nick);
                    break;
                case osd_set://osd配置
                    deviceSetItemBean = new DeviceSetItemBean(AliyunRequestHelper.getString(R.string.device_set2_string6), temp, R.mipmap.set_osd);
                    break;
                case image_set://镜像翻转配置
                    deviceSetItemBean = new DeviceSetItemBean(AliyunRequestHelper.getString(R.string.video_flip), temp, R.mipmap.set_video_flip);
                    break;
                case light_set://灯光配置
                    deviceSetItemBean = new DeviceSetItemBean(AliyunRequestHelper.getString(R.string.lighting_configuration), temp, R.mipmap.set_light);
                    break;
                case sound_set://声音配置
                    deviceSetItemBean = new DeviceSetItemBean(AliyunRequestHelper.getString(R.string.sound_configuration), temp, R.mipmap.set_sound);
                    break;
                case drive_set://布撤防
                    deviceSetItemBean = new DeviceSetItemBean(AliyunRequestHelper.getString(R.string.drive_set), temp, R.mipmap.set_drive);
                    break;
                case video_set://视频设置
                    deviceSetItemBean = new DeviceSetItemBean(AliyunRequestHelper.getString(R.string.video_set), temp, R.mipmap.set_video);
                    break;
                case video_manage://视频管理
                    deviceSetItemBean = new DeviceSetItemBean(AliyunRequestHelper.getString(R.string.video_manage_string1), temp, R.mipmap.set_video);
                    break;
                case advanced_set://高级设置
                    deviceSetItemBean = new DeviceSetItemBean(AliyunRequestHelper.getString(R.string.device_set2_string4), temp, R.mipmap.advanced_configuration);
                    break;
                case about_device://关于设备
                    deviceSetItemBean = new DeviceSetItemBean(AliyunRequestHelper.getString(R.string.about_device), temp, R.mipmap.set_about);
                    break;
                case time_set://时间配置
                    deviceSetItemBean = new DeviceSetItemBean(AliyunRequestHelper.getString(R.string.time_zone_time), temp, R.mipmap.set_time);
                    break;
                case reset_set://恢复出厂设置
                    deviceSetItemBean = new DeviceSetItemBean(AliyunRequestHelper.getString(R.string.restore_factory), temp, R.mipmap.set_reset);
                    break;
                case simple_restore_default://简单恢复出厂
                // The two restore types share one title and icon. The bean still records the exact
                // type it was given, so either type can appear in a list.
                case simple_restore://简单恢复出厂
                    deviceSetItemBean = new DeviceSetItemBean(AliyunRequestHelper.getString(R.string.simple_restore_default), temp, R.mipmap.set_reset);
                    break;
                case fully_restore_default://完全恢复出厂
                case fully_restore://完全恢复出厂
                    deviceSetItemBean = new DeviceSetItemBean(AliyunRequestHelper.getString(R.string.fully_restore_default), temp, R.mipmap.set_reset);
                    break;
                case reoot_set://重启设备
                    deviceSetItemBean = new DeviceSetItemBean(AliyunRequestHelper.getString(R.string.device_restart), temp, R.mipmap.set_reboot);
                    break;
                case coding_set://编码设置
                    deviceSetItemBean = new DeviceSetItemBean(AliyunRequestHelper.getString(R.string.encode_set), temp, R.mipmap.set_coding);
                    break;
                case video_flip_set://镜像翻转
                    deviceSetItemBean = new DeviceSetItemBean(AliyunRequestHelper.getString(R.string.video_flip), temp, R.mipmap.set_video_flip);
                    break;
                case disinfo://磁盘信息
                    deviceSetItemBean = new DeviceSetItemBean(AliyunRequestHelper.getString(R.string.device_info_hd), temp, R.mipmap.disk_info);
                    break;
                case channel_info://关于通道
                    deviceSetItemBean = new DeviceSetItemBean(AliyunRequestHelper.getString(R.string.about_channels), temp, R.mipmap.set_about);
                    break;
                case channel_restart://通道重启
                    deviceSetItemBean = new DeviceSetItemBean(AliyunRequestHelper.getString(R.string.channel_restart), temp, R.mipmap.set_reboot);
                    break;
                default:
                    break;
            }
            // Only types that matched a case reach the list; otherwise the input order is kept.
            if (deviceSetItemBean != null) {
                baseList.add(deviceSetItemBean);
            }
        }
        return baseList;
    }

    /**
     * 高级设置菜单
     *
     * @param aboutDeviceType
     * @param deviceInfoBean
     * @return
     */
    public List<DeviceSetItemBean> createAdvancedBean(List<BaseType> aboutDeviceType, DeviceInfoBean deviceInfoBean) {
        // Collects the advanced-settings items in input order. Every type returned by the advanced
        // factory methods in this class has a case here, while types such as device_name_set or
        // push_set have none and are skipped.
        List<DeviceSetItemBean> advancedList = new ArrayList<>();
        for (BaseType temp : aboutDeviceType) {
            DeviceSetItemBean deviceSetItemBean = null;
            switch (temp) {
                case time_set://时间配置
                    deviceSetItemBean = new DeviceSetItemBean(AliyunRequestHelper.getString(R.string.time_zone_time), temp, R.mipmap.set_time);
                    break;
                case firmware_set://固件更新
                    boolean upgradeStatus = false;
                    // Three checks gate the badge: the device bean is non-null,
                    // getFatherDeviceId() is empty, and
                    // DevicePkTypeUtil.isNvrDevice(deviceInfoBean) is false. A device with a
                    // parent, or an NVR, therefore never shows the badge here, even when
                    // isUpgradeStatus() is true.
                    if (null != deviceInfoBean && TextUtils.isEmpty(deviceInfoBean.getFatherDeviceId()) && !DevicePkTypeUtil.isNvrDevice(deviceInfoBean)) {
                        if (deviceInfoBean.getDevicePropertyBean() != null && deviceInfoBean.getDevicePropertyBean().isUpgradeStatus()) {
                            upgradeStatus = true;
                        }
                    }
                    deviceSetItemBean = new DeviceSetItemBean(AliyunRequestHelper.getString(R.string.firmware_upgrade_title_up), temp, R.mipmap.set_firmware, upgradeStatus);
                    break;
                case reset_set://恢复出厂设置
                    deviceSetItemBean = new DeviceSetItemBean(AliyunRequestHelper.getString(R.string.restore_factory), temp, R.mipmap.set_reset);
                    break;
                case simple_restore_default://简单恢复出厂
                case simple_restore://简单恢复出厂
                    deviceSetItemBean = new DeviceSetItemBean(AliyunRequestHelper.getString(R.string.simple_restore_default), temp, R.mipmap.set_reset);
                    break;
                case fully_restore_default://完全恢复出厂
                case fully_restore://完全恢复出厂
                    deviceSetItemBean = new DeviceSetItemBean(AliyunRequestHelper.getString(R.string.fully_restore_default), temp, R.mipmap.set_reset);
                    break;
                case reoot_set://重启设备
                    deviceSetItemBean = new DeviceSetItemBean(AliyunRequestHelper.getString(R.string.device_restart), temp, R.mipmap.set_reboot);
                    break;
                case coding_set://编码设置
                    deviceSetItemBean = new DeviceSetItemBean(AliyunRequestHelper.getString(R.string.encode_set), temp, R.mipmap.set_coding);
                    break;
                case video_flip_set://镜像翻转
                    deviceSetItemBean = new DeviceSetItemBean(AliyunRequestHelper.getString(R.string.video_flip), temp, R.mipmap.set_video_flip);
                    break;
                case wifi_set://切换WIFI
                    deviceSetItemBean = new DeviceSetItemBean(AliyunRequestHelper.getString(R.string.switch_wifi), temp, R.mipmap.set_wifi);
                    break;
                case disinfo://磁盘信息
                    deviceSetItemBean = new DeviceSetItemBean(AliyunRequestHelper.getString(R.string.device_info_hd), temp, R.mipmap.disk_info);
                    break;
                case automatic_maintenance://自动维护
                    deviceSetItemBean = new DeviceSetItemBean(AliyunRequestHelper.getString(R.string.automatic_maintenance), temp, R.mipmap.automatic_maintenance);
                    break;
                case channel_restart://通道重启
                    deviceSetItemBean = new DeviceSetItemBean(AliyunRequestHelper.getString(R.string.channel_restart), temp, R.mipmap.set_reboot);
                    break;
                case usage_scenarios://使用场景
                    deviceSetItemBean = new DeviceSetItemBean(AliyunRequestHelper.getString(R.string.usage_scenarios), temp, R.mipmap.set_usage_scenariost);
                    break;
                case lens_config://镜头配置
                    // lens_config reuses the video-flip icon, matching the SensorConfig entry in
                    // addDeviceSetItemBeanList.
                    deviceSetItemBean = new DeviceSetItemBean(AliyunRequestHelper.getString(R.string.lens_config), temp, R.mipmap.set_video_flip);
                    break;
                case rtmp_config://rtmp配置
                    deviceSetItemBean = new DeviceSetItemBean(AliyunRequestHelper.getString(R.string.rtmp_configuration), temp, R.mipmap.rtmp_icon);
                    break;
                case gb28181_config://gb28181配置
                    deviceSetItemBean = new DeviceSetItemBean(AliyunRequestHelper.getString(R.string.gb28181_configuration), temp, R.mipmap.gb_icon);
                    break;
                case ptz_correction://云台回正
                    // This title comes from SeeApplication.getResourcesContext() rather than from
                    // AliyunRequestHelper.getString, the same source the ptz_correction entry in
                    // addDeviceSetItemBeanList uses.
                    deviceSetItemBean = new DeviceSetItemBean(SeeApplication.getResourcesContext().getString(R.string.ptz_correction), temp, R.mipmap.set_ptz_correction);
                    break;
                default:
                    break;
            }
            if (deviceSetItemBean != null) {
                advancedList.add(deviceSetItemBean);
            }
        }
        return advancedList;
    }

    /**
     * 关于设备的组网方式
     */
    private AboutDeviceItemBean getNetWorking(DevicePropertyBean devicePropertyBean, String[] baseInfo, AboutDeviceType type) {
        // Starts from the disk_state_unknown string and keeps it when the property bean or its net
        // default config is null, or when the net type is none of 1, 2 or 3.
        String networking = AliyunRequestHelper.getString(R.string.disk_state_unknown);
        if (devicePropertyBean != null && devicePropertyBean.getNetDefaultConfigBean() != null) {
            // Net type 1 gets the localised wired string, while types 2 and 3 use the fixed labels
            // WIFI and 4G without translation. Example: net type 3 shows the value 4G.
            switch (devicePropertyBean.getNetDefaultConfigBean().getNetType()) {
                case 1://有线
                    networking = AliyunRequestHelper.getString(R.string.wired);
                    break;
                case 2:
                    networking = "WIFI";
                    break;
                case 3:
                    networking = "4G";
                    break;
                default:
                    break;
            }
        }
        // The label comes from baseInfo[8], so the array must hold at least nine entries. Both
        // trailing ints are -1; rows that carry an icon pass a mipmap id such as R.mipmap.copy in
        // the first of these slots.
        return new AboutDeviceItemBean(baseInfo[8], networking, type, -1, -1);
    }

    /**
     * 关于设备的运营商及4G信号强度
     */
    private AboutDeviceItemBean getOperator(DeviceInfoBean deviceInfoBean, AboutDeviceType type) {
        // Reads getDevicePropertyBean().getNetLteConfigBean() without null checks, so both must be
        // non-null. createAboutDeviceList checks both before calling.
        int operatorRes;
        // The service info is compared with exact String.equals against three fixed escaped
        // strings, each paired with its own string resource. Any other value, null included, falls
        // through to no_information.
        if ("\u4e2d\u56fd\u79fb\u52a8".equals(deviceInfoBean.getDevicePropertyBean().getNetLteConfigBean().getServiceInfo())) {
            operatorRes = R.string.china_mobile;
        } else if ("\u4e2d\u56fd\u7535\u4fe1".equals(deviceInfoBean.getDevicePropertyBean().getNetLteConfigBean().getServiceInfo())) {
            operatorRes = R.string.china_telecom;
        } else if ("\u4e2d\u56fd\u8054\u901a".equals(deviceInfoBean.getDevicePropertyBean().getNetLteConfigBean().getServiceInfo())) {
            operatorRes = R.string.china_unicom;
        } else {
            operatorRes = R.string.no_information;
        }
        String operator = AliyunRequestHelper.getString(operatorRes);
        int signalStrength = deviceInfoBean.getDevicePropertyBean().getNetLteConfigBean().getSignalStrength();
        int signalIcon;
        // The strength buckets are 20 wide and are tested from the bottom up: 0 to 19 gives
        // signal_intensity5, 20 to 39 intensity4, 40 to 59 intensity3, and 60 to 79 intensity2.
        // Values of 80 and above, and any negative value, fall through to intensity1. Example: 45
        // fails the first two tests and matches 40 to 59, giving intensity3.
        if (signalStrength >= 0 && signalStrength < 20) {
            signalIcon = R.mipmap.signal_intensity5_black_4g;
        } else if (signalStrength >= 20 && signalStrength < 40) {
            signalIcon = R.mipmap.signal_intensity4_black_4g;
        } else if (signalStrength >= 40 && signalStrength < 60) {
            signalIcon = R.mipmap.signal_intensity3_black_4g;
        } else if (signalStrength >= 60 && signalStrength < 80) {
            signalIcon = R.mipmap.signal_intensity2_black_4g;
        } else {
            signalIcon = R.mipmap.signal_intensity1_black_4g;
        }
        // Unlike the other rows, this one fills the first int slot with the chosen signal icon and
        // takes its title from SeeApplication's resources rather than from baseInfo.
        return new AboutDeviceItemBean(SeeApplication.getResourcesContext().getString(R.string.network_operator), operator, type, signalIcon, -1);
    }

    /**
     * 创建关于设备的信息列表
     *
     * @param aboutDeviceType
     * @param deviceInfoBean
     * @return
     */
    public List<AboutDeviceItemBean> createAboutDeviceList(List<AboutDeviceType> aboutDeviceType, DeviceInfoBean deviceInfoBean) {
        // Rows come out in the order of aboutDeviceType. Each type yields at most one row, and a
        // type whose data is missing yields none, except ip_address, which always yields a row.
        // deviceInfoBean must be non-null, because several cases dereference it without a check.
        List<AboutDeviceItemBean> aboutList = new ArrayList<>();
        // Most row labels are picked by index from the device_base_info array resource. Indices 1
        // to 8, 10, 12 and 15 are read, so the array needs at least 16 entries, or the rows that
        // use the missing indices throw ArrayIndexOutOfBoundsException. The array is read once per
        // call.
        String[] baseInfo = AliyunRequestHelper.getStringArray(R.array.device_base_info);
        for (AboutDeviceType temp : aboutDeviceType) {
            AboutDeviceItemBean aboutDeviceItemBean = null;
            switch (temp) {
                case device_name://设备名称
                    // The nickname is preferred; when getDeviceNickName() is null or empty, the
                    // deviceName field is shown instead.
                    aboutDeviceItemBean = new AboutDeviceItemBean(AliyunRequestHelper.getString(R.string.device_name), TextUtils.isEmpty(deviceInfoBean.getDeviceNickName()) ? deviceInfoBean.deviceName : deviceInfoBean.getDeviceNickName(), temp, -1, -1);
                    break;
                case device_type://设备类型
                    // Built even without a property bean, because the value comes from
                    // getDeviceTypeForPKStr() on the device bean itself.
                    aboutDeviceItemBean = new AboutDeviceItemBean(baseInfo[1], deviceInfoBean.getDeviceTypeForPKStr(), temp, -1, -1);
                    break;
                case device_sn://设备序列号
                    // This row and the other property-backed rows are left out when
                    // getDevicePropertyBean() is null, so the page simply has fewer rows.
                    if (deviceInfoBean.getDevicePropertyBean() != null) {
                        // The serial row carries the copy icon, as do the device ID, ICCID and
                        // IMEI rows.
                        aboutDeviceItemBean = new AboutDeviceItemBean(baseInfo[2], deviceInfoBean.getDevicePropertyBean().getSerialNo(), temp, R.mipmap.copy, -1);
                    }
                    break;
                case video_channel_no://视频通道数
                    if (deviceInfoBean.getDevicePropertyBean() != null) {
                        // A value the device did not report shows empty.
                        aboutDeviceItemBean = new AboutDeviceItemBean(baseInfo[3], java.util.Objects.toString(deviceInfoBean.getDevicePropertyBean().getChanNum(), ""), temp, -1, -1);
                    }
                    break;
                case alarm_in://报警输入
                    if (deviceInfoBean.getDevicePropertyBean() != null) {
                        aboutDeviceItemBean = new AboutDeviceItemBean(baseInfo[4], java.util.Objects.toString(deviceInfoBean.getDevicePropertyBean().getAlarmInCount(), ""), temp, -1, -1);
                    }
                    break;
                case alarm_out://报警输出
                    if (deviceInfoBean.getDevicePropertyBean() != null) {
                        aboutDeviceItemBean = new AboutDeviceItemBean(baseInfo[5], java.util.Objects.toString(deviceInfoBean.getDevicePropertyBean().getAlarmOutCount(), ""), temp, -1, -1);
                    }
                    break;
                case firmware_version://固件版本
                    if (deviceInfoBean.getDevicePropertyBean() != null) {
                        // The version and build date are joined with one space, for example "V1.2
                        // 20200101"; a missing part is left out.
                        aboutDeviceItemBean = new AboutDeviceItemBean(baseInfo[6], (java.util.Objects.toString(deviceInfoBean.getDevicePropertyBean().getDevVersion(), "") + " " + java.util.Objects.toString(deviceInfoBean.getDevicePropertyBean().getBuildDate(), "")).trim(), temp, -1, -1);
                    }
                    break;
                case p2p_version://p2p版本
                    if (deviceInfoBean.getDevicePropertyBean() != null) {
                        aboutDeviceItemBean = new AboutDeviceItemBean(baseInfo[7], java.util.Objects.toString(deviceInfoBean.getDevicePropertyBean().getP2PVersion(), ""), temp, -1, -1);
                    }
                    break;
                case deviceid://设备ID
                    // The device ID row needs no property bean; its value is formed by
                    // concatenating the ID onto an empty string.
                    aboutDeviceItemBean = new AboutDeviceItemBean(AliyunRequestHelper.getString(R.string.device_cloud_id), "" + deviceInfoBean.getDeviceId(), temp, R.mipmap.copy, -1);
                    break;
                case networking://组网方式
                    if (deviceInfoBean.getDevicePropertyBean() != null) {
                        // Delegates to getNetWorking, which maps the net type to a label and falls
                        // back to the unknown text when the net config is missing.
                        aboutDeviceItemBean = getNetWorking(deviceInfoBean.getDevicePropertyBean(), baseInfo, temp);
                    }
                    break;
                case ssid://只有WIFI组网时显示
                    // SSID appears only when the net config reports type 2 and a non-empty SSID
                    // exists. On a wired or 4G device, or when no SSID is reported, the row is
                    // dropped even though ssid is in the list.
                    if (deviceInfoBean.getDevicePropertyBean() != null
                            && deviceInfoBean.getDevicePropertyBean().getNetDefaultConfigBean() != null
                            && deviceInfoBean.getDevicePropertyBean().getNetDefaultConfigBean().getNetType() == 2
                            && !TextUtils.isEmpty(deviceInfoBean.getDevicePropertyBean().getSSID())) {
                        aboutDeviceItemBean = new AboutDeviceItemBean("SSID", deviceInfoBean.getDevicePropertyBean().getSSID(), temp, -1, -1);
                    }
                    break;
                case ip_address://ip地址
                    // The IP row is always emitted. With no property bean, or an empty
                    // getLocalIP(), its value is the empty string instead of the row being
                    // dropped.
                    if (deviceInfoBean.getDevicePropertyBean() != null && !TextUtils.isEmpty(deviceInfoBean.getDevicePropertyBean().getLocalIP())) {
                        aboutDeviceItemBean = new AboutDeviceItemBean(AliyunRequestHelper.getString(R.string.search_lan_string11), deviceInfoBean.getDevicePropertyBean().getLocalIP(), temp, -1, -1);
                    } else {
                        aboutDeviceItemBean = new AboutDeviceItemBean(AliyunRequestHelper.getString(R.string.search_lan_string11), "", temp, -1, -1);
                    }
                    break;
                case operator://运营商，只有4G组网时显示
                    // These rows are skipped when getNetDefaultConfigBean() is null. The row
                    // appears only for net type 3.
                    if (deviceInfoBean.getDevicePropertyBean() != null
                            && deviceInfoBean.getDevicePropertyBean().getNetLteConfigBean() != null
                            && deviceInfoBean.getDevicePropertyBean().getNetDefaultConfigBean() != null
                            && deviceInfoBean.getDevicePropertyBean().getNetDefaultConfigBean().getNetType() == 3) {
                        // The LTE bean check in this condition is what lets getOperator
                        // dereference that bean without its own checks.
                        aboutDeviceItemBean = getOperator(deviceInfoBean, temp);
                    }
                    break;
                case ccid://只有4G组网时显示
                    if (deviceInfoBean.getDevicePropertyBean() != null
                            && deviceInfoBean.getDevicePropertyBean().getNetLteConfigBean() != null
                            && deviceInfoBean.getDevicePropertyBean().getNetDefaultConfigBean() != null
                            && deviceInfoBean.getDevicePropertyBean().getNetDefaultConfigBean().getNetType() == 3) {
                        // The label is the fixed text ICCID rather than a resource string, so it
                        // is not localised.
                        aboutDeviceItemBean = new AboutDeviceItemBean("ICCID", deviceInfoBean.getDevicePropertyBean().getNetLteConfigBean().getCCID(), temp, R.mipmap.copy, -1);
                    }
                    break;
                case imei://只有4G组网时显示
                    if (deviceInfoBean.getDevicePropertyBean() != null
                            && deviceInfoBean.getDevicePropertyBean().getNetLteConfigBean() != null
                            && deviceInfoBean.getDevicePropertyBean().getNetDefaultConfigBean() != null
                            && deviceInfoBean.getDevicePropertyBean().getNetDefaultConfigBean().getNetType() == 3) {
                        // The IMEI label comes from baseInfo[10], behind the same type-3 and LTE
                        // gate as the two rows above.
                        aboutDeviceItemBean = new AboutDeviceItemBean(baseInfo[10], deviceInfoBean.getDevicePropertyBean().getNetLteConfigBean().getIMEI(), temp, R.mipmap.copy, -1);
                    }
                    break;
                case last_online://最后一次在线
                    // The offline time is concatenated onto an empty string, so it is shown in its
                    // plain string form without formatting. This row needs no property bean.
                    aboutDeviceItemBean = new AboutDeviceItemBean(baseInfo[12], "" + deviceInfoBean.getOfflineTime(), temp, -1, -1);
                    break;
                case device_model://设备型号
                    // The model row needs a non-empty getDeviceModel(); otherwise it is left out.
                    if (deviceInfoBean.getDevicePropertyBean() != null && !TextUtils.isEmpty(deviceInfoBean.getDevicePropertyBean().getDeviceModel())) {
                        aboutDeviceItemBean = new AboutDeviceItemBean(baseInfo[15], deviceInfoBean.getDevicePropertyBean().getDeviceModel(), temp, -1, -1);
                    }
                    break;
                // A type without a case here produces no row.
                default:
                    break;
            }
            if (aboutDeviceItemBean != null) {
                aboutList.add(aboutDeviceItemBean);
            }
        }
        return aboutList;
    }


    /**
     * Returns a new list of five entries: image_set, video_set, push_set, advanced_set and
     * about_device. It has no device_name_set, so a menu built from it has no rename entry.
     */
    public List<BaseType> creatDoubleEyeEnum() {
        List<BaseType> enumArrayList = new ArrayList<>();
        enumArrayList.add(BaseType.image_set);
        enumArrayList.add(BaseType.video_set);
        enumArrayList.add(BaseType.push_set);
        enumArrayList.add(BaseType.advanced_set);
        enumArrayList.add(BaseType.about_device);
        return enumArrayList;
    }

    /**
     * Thirteen entries. Compared with creatOtherEnum it adds drive_set after sound_set, and
     * compared with creatGunBallEnum it has video_set where that list has video_manage.
     */
    public List<BaseType> creatWifiEnum() {
        List<BaseType> enumArrayList = new ArrayList<>();
        enumArrayList.add(BaseType.device_name_set);
        enumArrayList.add(BaseType.osd_set);
        enumArrayList.add(BaseType.image_set);
        enumArrayList.add(BaseType.light_set);
        enumArrayList.add(BaseType.light_strategy);
        enumArrayList.add(BaseType.sound_set);
        enumArrayList.add(BaseType.drive_set);
        enumArrayList.add(BaseType.video_set);
        enumArrayList.add(BaseType.push_set);
        enumArrayList.add(BaseType.smart_comfig_set);
        enumArrayList.add(BaseType.advanced_set);
        enumArrayList.add(BaseType.device_transfer);
        enumArrayList.add(BaseType.about_device);
        return enumArrayList;
    }

    /**
     * Same as creatOtherEnum except that video_manage replaces video_set, so the video entry gets
     * the video_manage_string1 title.
     */
    public List<BaseType> creatT41Enum() {
        List<BaseType> enumArrayList = new ArrayList<>();
        enumArrayList.add(BaseType.device_name_set);
        enumArrayList.add(BaseType.osd_set);
        enumArrayList.add(BaseType.image_set);
        enumArrayList.add(BaseType.light_set);
        enumArrayList.add(BaseType.light_strategy);
        enumArrayList.add(BaseType.sound_set);
        enumArrayList.add(BaseType.video_manage);
        enumArrayList.add(BaseType.push_set);
        enumArrayList.add(BaseType.smart_comfig_set);
        enumArrayList.add(BaseType.advanced_set);
        enumArrayList.add(BaseType.device_transfer);
        enumArrayList.add(BaseType.about_device);
        return enumArrayList;
    }


    /**
     * Nine entries, with no push_set, smart_comfig_set or device_transfer. It still lists
     * light_strategy, which createI8hBaseBean has no case for, so that builder leaves it out.
     */
    public List<BaseType> createI8hEnum() {
        List<BaseType> enumArrayList = new ArrayList<>();
        enumArrayList.add(BaseType.device_name_set);
        enumArrayList.add(BaseType.osd_set);
        enumArrayList.add(BaseType.image_set);
        enumArrayList.add(BaseType.light_set);
        enumArrayList.add(BaseType.light_strategy);
        enumArrayList.add(BaseType.sound_set);
        enumArrayList.add(BaseType.video_set);
        enumArrayList.add(BaseType.advanced_set);
        enumArrayList.add(BaseType.about_device);
        return enumArrayList;
    }


    /**
     * createI8hEnum plus drive_set, with video_manage in place of video_set.
     */
    public List<BaseType> createI8hWifiEnum() {
        List<BaseType> enumArrayList = new ArrayList<>();
        enumArrayList.add(BaseType.device_name_set);
        enumArrayList.add(BaseType.osd_set);
        enumArrayList.add(BaseType.image_set);
        enumArrayList.add(BaseType.light_set);
        enumArrayList.add(BaseType.light_strategy);
        enumArrayList.add(BaseType.sound_set);
        enumArrayList.add(BaseType.drive_set);
        enumArrayList.add(BaseType.video_manage);
        enumArrayList.add(BaseType.advanced_set);
        enumArrayList.add(BaseType.about_device);
        return enumArrayList;
    }


    /**
     * Twelve entries ending with device_transfer and about_device. The firmware, restore and
     * reboot types are not in this list; they appear in the advanced lists further down.
     */
    public List<BaseType> creatOtherEnum() {
        List<BaseType> enumArrayList = new ArrayList<>();
        enumArrayList.add(BaseType.device_name_set);
        enumArrayList.add(BaseType.osd_set);
        enumArrayList.add(BaseType.image_set);
        enumArrayList.add(BaseType.light_set);
        enumArrayList.add(BaseType.light_strategy);
        enumArrayList.add(BaseType.sound_set);
        enumArrayList.add(BaseType.video_set);
        enumArrayList.add(BaseType.push_set);
        enumArrayList.add(BaseType.smart_comfig_set);
        enumArrayList.add(BaseType.advanced_set);
        enumArrayList.add(BaseType.device_transfer);
        enumArrayList.add(BaseType.about_device);
        return enumArrayList;
    }


    /**
     * Ten entries with no device_name_set or device_transfer, ending in channel_info instead of
     * about_device. creatNVRWifiEnum returns the same sequence.
     */
    public List<BaseType> creatNVROtherEnum() {
        List<BaseType> enumArrayList = new ArrayList<>();
        enumArrayList.add(BaseType.osd_set);
        enumArrayList.add(BaseType.image_set);
        enumArrayList.add(BaseType.light_set);
        enumArrayList.add(BaseType.light_strategy);
        enumArrayList.add(BaseType.sound_set);
        enumArrayList.add(BaseType.video_set);
        enumArrayList.add(BaseType.push_set);
        enumArrayList.add(BaseType.smart_comfig_set);
        enumArrayList.add(BaseType.advanced_set);
        enumArrayList.add(BaseType.channel_info);
        return enumArrayList;
    }


    /**
     * Eight entries: creatNVROtherEnum without push_set and smart_comfig_set.
     * createI8hNvrSonWifiEnum returns the same sequence.
     */
    public List<BaseType> createI8hNvrSonEnum() {
        List<BaseType> enumArrayList = new ArrayList<>();
        enumArrayList.add(BaseType.osd_set);
        enumArrayList.add(BaseType.image_set);
        enumArrayList.add(BaseType.light_set);
        enumArrayList.add(BaseType.light_strategy);
        enumArrayList.add(BaseType.sound_set);
        enumArrayList.add(BaseType.video_set);
        enumArrayList.add(BaseType.advanced_set);
        enumArrayList.add(BaseType.channel_info);
        return enumArrayList;
    }
    /**
     * Identical in content and order to createI8hNvrSonEnum.
     */
    public List<BaseType> createI8hNvrSonWifiEnum() {
        List<BaseType> enumArrayList = new ArrayList<>();
        enumArrayList.add(BaseType.osd_set);
        enumArrayList.add(BaseType.image_set);
        enumArrayList.add(BaseType.light_set);
        enumArrayList.add(BaseType.light_strategy);
        enumArrayList.add(BaseType.sound_set);
        enumArrayList.add(BaseType.video_set);
        enumArrayList.add(BaseType.advanced_set);
        enumArrayList.add(BaseType.channel_info);
        return enumArrayList;
    }




    /**
     * Identical in content and order to creatNVROtherEnum.
     */
    public List<BaseType> creatNVRWifiEnum() {
        List<BaseType> enumArrayList = new ArrayList<>();
        enumArrayList.add(BaseType.osd_set);
        enumArrayList.add(BaseType.image_set);
        enumArrayList.add(BaseType.light_set);
        enumArrayList.add(BaseType.light_strategy);
        enumArrayList.add(BaseType.sound_set);
        enumArrayList.add(BaseType.video_set);
        enumArrayList.add(BaseType.push_set);
        enumArrayList.add(BaseType.smart_comfig_set);
        enumArrayList.add(BaseType.advanced_set);
        enumArrayList.add(BaseType.channel_info);
        return enumArrayList;
    }

    /**
     * Twelve entries. Unlike the camera lists above, this list puts firmware_set,
     * automatic_maintenance, reset_set and reoot_set at the top level, and createBaseBean has a
     * case for each of them. Its device_transfer is the entry that builder drops when the channel
     * list is null or holds more than 16 devices.
     */
    public List<BaseType> creatNVREnum() {
        List<BaseType> enumArrayList = new ArrayList<>();
        enumArrayList.add(BaseType.device_name_set);
        enumArrayList.add(BaseType.channel_manage);
        enumArrayList.add(BaseType.disinfo);
        enumArrayList.add(BaseType.time_set);
        enumArrayList.add(BaseType.device_password);
        enumArrayList.add(BaseType.push_set);
        enumArrayList.add(BaseType.firmware_set);
        enumArrayList.add(BaseType.automatic_maintenance);
        enumArrayList.add(BaseType.reset_set);
        enumArrayList.add(BaseType.reoot_set);
        enumArrayList.add(BaseType.device_transfer);
        enumArrayList.add(BaseType.about_device);
        return enumArrayList;
    }

    /**
     * 获取关于设备的其他类型设备的list
     *
     * @return
     */
    public List<AboutDeviceType> creatAboutOtherEnum() {
        // Twelve rows with no networking, SSID or 4G rows. creatAboutWifiEnum and creatAbout4GEnum
        // insert their extra rows between deviceid and ip_address.
        List<AboutDeviceType> enumArrayList = new ArrayList<>();
        enumArrayList.add(AboutDeviceType.device_name);
        enumArrayList.add(AboutDeviceType.device_model);
        enumArrayList.add(AboutDeviceType.device_type);
        enumArrayList.add(AboutDeviceType.device_sn);
        enumArrayList.add(AboutDeviceType.video_channel_no);
        enumArrayList.add(AboutDeviceType.alarm_in);
        enumArrayList.add(AboutDeviceType.alarm_out);
        enumArrayList.add(AboutDeviceType.firmware_version);
        enumArrayList.add(AboutDeviceType.p2p_version);
        enumArrayList.add(AboutDeviceType.deviceid);
        enumArrayList.add(AboutDeviceType.ip_address);
        enumArrayList.add(AboutDeviceType.last_online);
        return enumArrayList;
    }

    /**
     * Thirteen entries: creatWifiEnum with video_manage instead of video_set.
     */
    public List<BaseType> creatGunBallEnum() {
        List<BaseType> enumArrayList = new ArrayList<>();
        enumArrayList.add(BaseType.device_name_set);
        enumArrayList.add(BaseType.osd_set);
        enumArrayList.add(BaseType.image_set);
        enumArrayList.add(BaseType.light_set);
        enumArrayList.add(BaseType.light_strategy);
        enumArrayList.add(BaseType.sound_set);
        enumArrayList.add(BaseType.drive_set);
        enumArrayList.add(BaseType.video_manage);
        enumArrayList.add(BaseType.push_set);
        enumArrayList.add(BaseType.smart_comfig_set);
        enumArrayList.add(BaseType.advanced_set);
        enumArrayList.add(BaseType.device_transfer);
        enumArrayList.add(BaseType.about_device);
        return enumArrayList;
    }


    /**
     * 创建关于设备的WIFI摄像机的list
     *
     * @return
     */
    public List<AboutDeviceType> creatAboutWifiEnum() {
        // creatAboutOtherEnum plus networking and ssid after deviceid. The ssid row still appears
        // only when the device reports net type 2.
        List<AboutDeviceType> enumArrayList = new ArrayList<>();
        enumArrayList.add(AboutDeviceType.device_name);
        enumArrayList.add(AboutDeviceType.device_model);
        enumArrayList.add(AboutDeviceType.device_type);
        enumArrayList.add(AboutDeviceType.device_sn);
        enumArrayList.add(AboutDeviceType.video_channel_no);
        enumArrayList.add(AboutDeviceType.alarm_in);
        enumArrayList.add(AboutDeviceType.alarm_out);
        enumArrayList.add(AboutDeviceType.firmware_version);
        enumArrayList.add(AboutDeviceType.p2p_version);
        enumArrayList.add(AboutDeviceType.deviceid);
        enumArrayList.add(AboutDeviceType.networking);
        enumArrayList.add(AboutDeviceType.ssid);
        enumArrayList.add(AboutDeviceType.ip_address);
        enumArrayList.add(AboutDeviceType.last_online);
        return enumArrayList;
    }


    /**
     * 创建关于设备的4G摄像机的list
     *
     * @return
     */
    public List<AboutDeviceType> creatAbout4GEnum() {
        // creatAboutOtherEnum plus networking, operator, ccid and imei after deviceid. The last
        // three rows render only when the device reports net type 3 and has an LTE config.
        List<AboutDeviceType> enumArrayList = new ArrayList<>();
        enumArrayList.add(AboutDeviceType.device_name);
        enumArrayList.add(AboutDeviceType.device_model);
        enumArrayList.add(AboutDeviceType.device_type);
        enumArrayList.add(AboutDeviceType.device_sn);
        enumArrayList.add(AboutDeviceType.video_channel_no);
        enumArrayList.add(AboutDeviceType.alarm_in);
        enumArrayList.add(AboutDeviceType.alarm_out);
        enumArrayList.add(AboutDeviceType.firmware_version);
        enumArrayList.add(AboutDeviceType.p2p_version);
        enumArrayList.add(AboutDeviceType.deviceid);
        enumArrayList.add(AboutDeviceType.networking);
        enumArrayList.add(AboutDeviceType.operator);
        enumArrayList.add(AboutDeviceType.ccid);
        enumArrayList.add(AboutDeviceType.imei);
        enumArrayList.add(AboutDeviceType.ip_address);
        enumArrayList.add(AboutDeviceType.last_online);
        return enumArrayList;
    }

    /**
     * Thirteen advanced entries, with wifi_set and no disinfo; creatAdvancedWifiEnum returns the
     * same sequence. Every type here has a case in createAdvancedBean.
     */
    public List<BaseType> createAdvancedT41WifiEnum() {
        List<BaseType> enumArrayList = new ArrayList<>();
        enumArrayList.add(BaseType.coding_set);
        enumArrayList.add(BaseType.usage_scenarios);
        enumArrayList.add(BaseType.lens_config);
        enumArrayList.add(BaseType.ptz_correction);
        enumArrayList.add(BaseType.rtmp_config);
        enumArrayList.add(BaseType.gb28181_config);
        enumArrayList.add(BaseType.wifi_set);
        enumArrayList.add(BaseType.time_set);
        enumArrayList.add(BaseType.firmware_set);
        enumArrayList.add(BaseType.automatic_maintenance);
        enumArrayList.add(BaseType.simple_restore);
        enumArrayList.add(BaseType.fully_restore);
        enumArrayList.add(BaseType.reoot_set);
        return enumArrayList;
    }
    /**
     * Six entries. It uses video_flip_set instead of the usage_scenarios, lens_config and
     * ptz_correction entries found in the other advanced lists, and it has no firmware_set.
     */
    public List<BaseType> createI8hAdvancedWifiEnum() {
        List<BaseType> enumArrayList = new ArrayList<>();
        enumArrayList.add(BaseType.coding_set);
        enumArrayList.add(BaseType.video_flip_set);
        enumArrayList.add(BaseType.time_set);
        enumArrayList.add(BaseType.simple_restore);
        enumArrayList.add(BaseType.fully_restore);
        enumArrayList.add(BaseType.reoot_set);
        return enumArrayList;
    }
    /**
     * createI8hAdvancedWifiEnum plus disinfo before time_set.
     */
    public List<BaseType> createI8hAdvancedIpcEnum() {
        List<BaseType> enumArrayList = new ArrayList<>();
        enumArrayList.add(BaseType.coding_set);
        enumArrayList.add(BaseType.video_flip_set);
        enumArrayList.add(BaseType.disinfo);
        enumArrayList.add(BaseType.time_set);
        enumArrayList.add(BaseType.simple_restore);
        enumArrayList.add(BaseType.fully_restore);
        enumArrayList.add(BaseType.reoot_set);
        return enumArrayList;
    }

    /**
     * Six entries, with reset_set instead of the simple and full restore pair. Every type here has
     * a case in both createBaseBean and createI8hBaseBean.
     */
    public List<BaseType> createI8hNvrEnum() {
        List<BaseType> enumArrayList = new ArrayList<>();
        enumArrayList.add(BaseType.device_name_set);
        enumArrayList.add(BaseType.disinfo);
        enumArrayList.add(BaseType.time_set);
        enumArrayList.add(BaseType.reset_set);
        enumArrayList.add(BaseType.reoot_set);
        enumArrayList.add(BaseType.about_device);
        return enumArrayList;
    }

    /**
     * Same sequence as createAdvancedT41WifiEnum.
     */
    public List<BaseType> creatAdvancedWifiEnum() {
        List<BaseType> enumArrayList = new ArrayList<>();
        enumArrayList.add(BaseType.coding_set);
        enumArrayList.add(BaseType.usage_scenarios);
        enumArrayList.add(BaseType.lens_config);
        enumArrayList.add(BaseType.ptz_correction);
        enumArrayList.add(BaseType.rtmp_config);
        enumArrayList.add(BaseType.gb28181_config);
        enumArrayList.add(BaseType.wifi_set);
        enumArrayList.add(BaseType.time_set);
        enumArrayList.add(BaseType.firmware_set);
        enumArrayList.add(BaseType.automatic_maintenance);
        enumArrayList.add(BaseType.simple_restore);
        enumArrayList.add(BaseType.fully_restore);
        enumArrayList.add(BaseType.reoot_set);
        return enumArrayList;
    }


    /**
     * Thirteen entries, with disinfo in the slot that the Wi-Fi variants give to wifi_set.
     * creatAdvanced4GEnum and creatAdvancedIpcEnum return the same sequence.
     */
    public List<BaseType> createAdvancedT41Enum() {
        List<BaseType> enumArrayList = new ArrayList<>();
        enumArrayList.add(BaseType.coding_set);
        enumArrayList.add(BaseType.usage_scenarios);
        enumArrayList.add(BaseType.lens_config);
        enumArrayList.add(BaseType.ptz_correction);
        enumArrayList.add(BaseType.rtmp_config);
        enumArrayList.add(BaseType.gb28181_config);
        enumArrayList.add(BaseType.disinfo);
        enumArrayList.add(BaseType.time_set);
        enumArrayList.add(BaseType.firmware_set);
        enumArrayList.add(BaseType.automatic_maintenance);
        enumArrayList.add(BaseType.simple_restore);
        enumArrayList.add(BaseType.fully_restore);
        enumArrayList.add(BaseType.reoot_set);
        return enumArrayList;
    }

    /**
     * Same sequence as createAdvancedT41Enum, disinfo included.
     */
    public List<BaseType> creatAdvanced4GEnum() {
        List<BaseType> enumArrayList = new ArrayList<>();
        enumArrayList.add(BaseType.coding_set);
        enumArrayList.add(BaseType.usage_scenarios);
        enumArrayList.add(BaseType.lens_config);
        enumArrayList.add(BaseType.ptz_correction);
        enumArrayList.add(BaseType.rtmp_config);
        enumArrayList.add(BaseType.gb28181_config);
        enumArrayList.add(BaseType.disinfo);
        enumArrayList.add(BaseType.time_set);
        enumArrayList.add(BaseType.firmware_set);
        enumArrayList.add(BaseType.automatic_maintenance);
        enumArrayList.add(BaseType.simple_restore);
        enumArrayList.add(BaseType.fully_restore);
        enumArrayList.add(BaseType.reoot_set);
        return enumArrayList;
    }


    /**
     * Twelve entries with neither wifi_set nor disinfo. creatAdvancedWifi4gEnum returns the same
     * sequence.
     */
    public List<BaseType> createAdvancedT41Wifi4gEnum() {
        List<BaseType> enumArrayList = new ArrayList<>();
        enumArrayList.add(BaseType.coding_set);
        enumArrayList.add(BaseType.usage_scenarios);
        enumArrayList.add(BaseType.lens_config);
        enumArrayList.add(BaseType.ptz_correction);
        enumArrayList.add(BaseType.rtmp_config);
        enumArrayList.add(BaseType.gb28181_config);
        enumArrayList.add(BaseType.time_set);
        enumArrayList.add(BaseType.firmware_set);
        enumArrayList.add(BaseType.automatic_maintenance);
        enumArrayList.add(BaseType.simple_restore);
        enumArrayList.add(BaseType.fully_restore);
        enumArrayList.add(BaseType.reoot_set);
        return enumArrayList;
    }

    /**
     * Same sequence as createAdvancedT41Wifi4gEnum.
     */
    public List<BaseType> creatAdvancedWifi4gEnum() {
        List<BaseType> enumArrayList = new ArrayList<>();
        enumArrayList.add(BaseType.coding_set);
        enumArrayList.add(BaseType.usage_scenarios);
        enumArrayList.add(BaseType.lens_config);
        enumArrayList.add(BaseType.ptz_correction);
        enumArrayList.add(BaseType.rtmp_config);
        enumArrayList.add(BaseType.gb28181_config);
        enumArrayList.add(BaseType.time_set);
        enumArrayList.add(BaseType.firmware_set);
        enumArrayList.add(BaseType.automatic_maintenance);
        enumArrayList.add(BaseType.simple_restore);
        enumArrayList.add(BaseType.fully_restore);
        enumArrayList.add(BaseType.reoot_set);
        return enumArrayList;
    }

    /**
     * Eight entries, without usage_scenarios, ptz_correction, rtmp_config or gb28181_config.
     * creatAdvancedGunBall4gEnum returns the same sequence.
     */
    public List<BaseType> creatAdvancedGunBallIpcEnum() {
        List<BaseType> enumArrayList = new ArrayList<>();
        enumArrayList.add(BaseType.coding_set);
        enumArrayList.add(BaseType.lens_config);
        enumArrayList.add(BaseType.time_set);
        enumArrayList.add(BaseType.firmware_set);
        enumArrayList.add(BaseType.automatic_maintenance);
        enumArrayList.add(BaseType.simple_restore);
        enumArrayList.add(BaseType.fully_restore);
        enumArrayList.add(BaseType.reoot_set);
        return enumArrayList;
    }

    /**
     * Same sequence as creatAdvancedGunBallIpcEnum.
     */
    public List<BaseType> creatAdvancedGunBall4gEnum() {
        List<BaseType> enumArrayList = new ArrayList<>();
        enumArrayList.add(BaseType.coding_set);
        enumArrayList.add(BaseType.lens_config);
        enumArrayList.add(BaseType.time_set);
        enumArrayList.add(BaseType.firmware_set);
        enumArrayList.add(BaseType.automatic_maintenance);
        enumArrayList.add(BaseType.simple_restore);
        enumArrayList.add(BaseType.fully_restore);
        enumArrayList.add(BaseType.reoot_set);
        return enumArrayList;
    }
    /**
     * creatAdvancedGunBallIpcEnum plus wifi_set after lens_config.
     */
    public List<BaseType> creatAdvancedGunBallWifiEnum() {
        List<BaseType> enumArrayList = new ArrayList<>();
        enumArrayList.add(BaseType.coding_set);
        enumArrayList.add(BaseType.lens_config);
        enumArrayList.add(BaseType.wifi_set);
        enumArrayList.add(BaseType.time_set);
        enumArrayList.add(BaseType.firmware_set);
        enumArrayList.add(BaseType.automatic_maintenance);
        enumArrayList.add(BaseType.simple_restore);
        enumArrayList.add(BaseType.fully_restore);
        enumArrayList.add(BaseType.reoot_set);
        return enumArrayList;
    }


    /**
     * Eight entries. It keeps usage_scenarios and ptz_correction but has no lens_config,
     * rtmp_config, gb28181_config or automatic_maintenance.
     */
    public List<BaseType> creatAdvancedDoubleEyeEnum() {
        List<BaseType> enumArrayList = new ArrayList<>();
        enumArrayList.add(BaseType.coding_set);
        enumArrayList.add(BaseType.usage_scenarios);
        enumArrayList.add(BaseType.ptz_correction);
        enumArrayList.add(BaseType.time_set);
        enumArrayList.add(BaseType.firmware_set);
        enumArrayList.add(BaseType.simple_restore);
        enumArrayList.add(BaseType.fully_restore);
        enumArrayList.add(BaseType.reoot_set);
        return enumArrayList;
    }
    /**
     * Same thirteen entries as createAdvancedT41Enum.
     */
    public List<BaseType> creatAdvancedIpcEnum() {
        List<BaseType> enumArrayList = new ArrayList<>();
        enumArrayList.add(BaseType.coding_set);
        enumArrayList.add(BaseType.usage_scenarios);
        enumArrayList.add(BaseType.lens_config);
        enumArrayList.add(BaseType.ptz_correction);
        enumArrayList.add(BaseType.rtmp_config);
        enumArrayList.add(BaseType.gb28181_config);
        enumArrayList.add(BaseType.disinfo);
        enumArrayList.add(BaseType.time_set);
        enumArrayList.add(BaseType.firmware_set);
        enumArrayList.add(BaseType.automatic_maintenance);
        enumArrayList.add(BaseType.simple_restore);
        enumArrayList.add(BaseType.fully_restore);
        enumArrayList.add(BaseType.reoot_set);
        return enumArrayList;
    }

    /**
     * Eight entries with no time_set or reoot_set; channel_restart closes the list instead.
     * creatAdvancedNvrWifiEnum returns the same sequence.
     */
    public List<BaseType> creatAdvancedNvrIpcEnum() {
        List<BaseType> enumArrayList = new ArrayList<>();
        enumArrayList.add(BaseType.coding_set);
        enumArrayList.add(BaseType.usage_scenarios);
        enumArrayList.add(BaseType.lens_config);
        enumArrayList.add(BaseType.ptz_correction);
        enumArrayList.add(BaseType.firmware_set);
        enumArrayList.add(BaseType.simple_restore);
        enumArrayList.add(BaseType.fully_restore);
        enumArrayList.add(BaseType.channel_restart);
        return enumArrayList;
    }

    /**
     * Same sequence as creatAdvancedNvrIpcEnum.
     */
    public List<BaseType> creatAdvancedNvrWifiEnum() {
        List<BaseType> enumArrayList = new ArrayList<>();
        enumArrayList.add(BaseType.coding_set);
        enumArrayList.add(BaseType.usage_scenarios);
        enumArrayList.add(BaseType.lens_config);
        enumArrayList.add(BaseType.ptz_correction);
        enumArrayList.add(BaseType.firmware_set);
        enumArrayList.add(BaseType.simple_restore);
        enumArrayList.add(BaseType.fully_restore);
        enumArrayList.add(BaseType.channel_restart);
        return enumArrayList;
    }
    /**
     * Five entries ending in channel_restart. createI8hAdvancedNvrWifiEnum returns the same
     * sequence.
     */
    public List<BaseType> createI8hAdvancedNvrIpcEnum() {
        List<BaseType> enumArrayList = new ArrayList<>();
        enumArrayList.add(BaseType.coding_set);
        enumArrayList.add(BaseType.video_flip_set);
        enumArrayList.add(BaseType.simple_restore);
        enumArrayList.add(BaseType.fully_restore);
        enumArrayList.add(BaseType.channel_restart);
        return enumArrayList;
    }

    /**
     * Same sequence as createI8hAdvancedNvrIpcEnum.
     */
    public List<BaseType> createI8hAdvancedNvrWifiEnum() {
        List<BaseType> enumArrayList = new ArrayList<>();
        enumArrayList.add(BaseType.coding_set);
        enumArrayList.add(BaseType.video_flip_set);
        enumArrayList.add(BaseType.simple_restore);
        enumArrayList.add(BaseType.fully_restore);
        enumArrayList.add(BaseType.channel_restart);
        return enumArrayList;
    }


    /**
     * The flag changes both ends of one list. With isNvrSon false the list is device_name_set,
     * time_set, simple_restore, fully_restore, reoot_set, about_device. With true it is time_set,
     * simple_restore, fully_restore, channel_restart, channel_info. The restore types and
     * channel_restart have cases in createI8hBaseBean but not in createBaseBean.
     */
    public List<BaseType> createI8hOtherEnum(boolean isNvrSon) {
        List<BaseType> enumArrayList = new ArrayList<>();
        if (!isNvrSon) {
            enumArrayList.add(BaseType.device_name_set);
        }
        enumArrayList.add(BaseType.time_set);
        enumArrayList.add(BaseType.simple_restore);
        enumArrayList.add(BaseType.fully_restore);
        if (!isNvrSon) {
            enumArrayList.add(BaseType.reoot_set);
            enumArrayList.add(BaseType.about_device);
        } else {
            enumArrayList.add(BaseType.channel_restart);
            enumArrayList.add(BaseType.channel_info);
        }
        return enumArrayList;
    }

    /**
     * Menu entry kinds shared by the factory lists, the key mapping in addDeviceSetItemBeanList
     * and the alarm helpers. Each builder has its own switch, so a new constant appears in a menu
     * only after a case for it is added to the builder that renders that menu.
     */
    public enum BaseType {
        device_name_set,             //设备昵称
        osd_set,                     //Osd设置
        image_set,                   //镜像翻转
        light_set,                   //灯光设置
        sound_set,                    //声音配置
        drive_set,                   //布撤防
        video_set,                   //视频设置
        push_set,                    //推送设置
        about_device,                //关于设备
        time_set,                    //时间配置
        firmware_set,                //固件更新
        reset_set,                   //恢复出厂
        reoot_set,                   //重启设备
        coding_set,                  //编码设置（高级设置）
        video_flip_set,              //镜像翻转（高级设置）
        ptz_flip_set,                //云台翻转
        wifi_set,                    //切换WIFI（高级设置）
        device_password,             //密码修复
        push_switch,                 //告警开关
        push_config,                 //告警配置
        push_time,                   //定时推送
        electric_vehicle_config,     //机动车配置
        humanoid_configuration,      //人形检测配置
        disinfo,                     //硬盘信息
        intelligent_set,             //智能检测
        smart_comfig_set,            //智能配置
        advanced_set,                //高级设置
        simple_restore_default,      //简单模式恢复出厂
        fully_restore_default,       //完全恢复出厂
        smart_motiondetect,          //移动侦测
        smart_videohide,             //视频遮挡
        smart_persondetect,          //人形识别
        smart_regionalinvasion,      //区域入侵
        smart_detectwire,            //禁区线检测
        smart_personstaying,         //人员停留
        smart_detectabsent,          //人员离岗
        smart_parkingviolation,      //禁停区域
        smart_retrograde,            //车辆逆行
        channel_info,                //通道详细信息
        simple_restore,              //简单恢复出厂
        fully_restore,               //完全恢复出厂
        channel_restart,             //通道重启（nvr通道重启）
        channel_manage,              //通道管理
        video_manage,                //视频管理
        lens_config,                 //镜头配置
        light_strategy,              //灯光策略
        smart_smartalarm,            //智能警戒，对应 SmartAlarm
        smart_personconfig,          //人形检测配置，对应PersonConfig
        smart_electricvehicleconfig, //机动车检测配置，对应ElectricVehicleConfig
        /**
         * Produced by creatAlarmTypeEnum for the AlarmIn capability.
         */
        smart_alarm_in,
        smart_alarm_in_parameter,
        device_transfer,              //转移设备
        rtmp_config,                  //rtmp配置
        gb28181_config,               //gb28181配置
        automatic_maintenance,        //自动维护
        usage_scenarios,             //使用场景
        ptz_correction               //云台回正
    }
    /**
     * Row kinds for the about-device page. createAboutDeviceList decides for each kind whether a
     * row is built, and the creatAbout factory methods fix the row order.
     */
    public enum AboutDeviceType {
        device_name,            //设备名称
        device_type,            //设备类型
        device_sn,              //设备SN（序列号）
        video_channel_no,       //视频通道数
        alarm_in,               //报警输入
        alarm_out,              //报警输出
        firmware_version,       //固件版本
        p2p_version,            //p2p版本
        deviceid,               //设备ID
        networking,             //组网方式
        ip_address,             //ip地址
        ccid,                   //ccid(4g机器有)
        imei,                   //imei(4g机器有)
        last_online,            //最后一次在线
        channel_number,         //通道号
        front_end_device_serial_number,//前端设备序列号
        hardware_version_number,//硬件版本号
        software_version_number,//软件版本号
        system_manufacturer,    //系统厂商
        device_model,           //设备型号
        operator,               //运营商(4g机器有)
        /**
         * Row shown only when the net config reports type 2 and a non-empty SSID is reported; its
         * label is the fixed text SSID.
         */
        ssid
    }

}
